/*
 * Holds a key type and an opaque byte-array parameter block as a JCE struct, serialized with
 * keyType at tag 0 and paras at tag 1; readFrom and writeTo must agree on these tags so a written
 * struct reads back intact.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AuthandGetKeyParas extends JceStruct {

	public AuthandGetKeyParas() {
		keyType = 0;
		paras = null;
	}

	public AuthandGetKeyParas(int keyType, byte[] paras) {
		this.keyType = 0;
		this.paras = null;
		this.keyType = keyType;
		this.paras = paras;
	}

	public final String getClassName() {
		return "Security.AuthandGetKeyParas";
	}

	public final void setKeyType(int keyType) {
		this.keyType = keyType;
	}

	public final void setParas(byte[] paras) {
		this.paras = paras;
	}

	public final int getKeyType() {
		return keyType;
	}

	public final byte[] getParas() {
		return paras;
	}

	@Override
	public final Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException _ex) {
			assert false;
		}
		return o;
	}

	@Override
	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(keyType, "KeyType");
		_ds.display(paras, "Paras");
	}

	@Override
	public final boolean equals(Object _o) {
		if (!(_o instanceof AuthandGetKeyParas)) {
			return false;
		}
		AuthandGetKeyParas _t = (AuthandGetKeyParas) _o;
		return JceUtil.equals(keyType, _t.keyType)
				&& JceUtil.equals(paras, _t.paras);
	}

	@Override
	public final void readFrom(JceInputStream _is) {
		// The true flag marks tag 0 as required in the incoming stream.
		keyType = _is.read(keyType, 0, true);
		// Template instance telling the stream to read a byte array
		if (__cache_paras == null) {
			__cache_paras = new byte[1];
			__cache_paras[0] = 0;
		}
		// The result comes back as Object, so it is cast; tag 1 is also required.
		paras = (byte[]) _is.read(__cache_paras, 1, true);
	}

	@Override
	public final void writeTo(JceOutputStream _os) {
		_os.write(keyType, 0);
		_os.write(paras, 1);
	}

	/**
	 * Shared across instances and created lazily on the first read; only its type matters to the
	 * stream.
	 */
	static byte __cache_paras[];

	public int keyType;
	public byte paras[];
}
