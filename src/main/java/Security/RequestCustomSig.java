/*
 * Carries a custom signature request as two required JCE fields, the flag at tag 0 and the
 * reserved bytes at tag 1, which writeTo emits and readFrom reads back in that order. The static
 * cache_reserved array, built once on the first read, is only a one-byte template telling the
 * stream to expect a byte array.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Asks for custom signatures (key "RequestCustomSig"). Both tags (0, 1) are required.
 */
public final class RequestCustomSig extends JceStruct {
	static byte[] cache_reserved;
	public long ulCustumFlag = 0L;
	public byte[] reserved = null;

	public RequestCustomSig() {
	}

	public final Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.ulCustumFlag, "ulCustumFlag");
		_ds.display(this.reserved, "reserved");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof RequestCustomSig)) {
			return false;
		}
		RequestCustomSig o = (RequestCustomSig) _o;
		return JceUtil.equals(this.ulCustumFlag, o.ulCustumFlag)
				&& JceUtil.equals(this.reserved, o.reserved);
	}

	public final void readFrom(JceInputStream _is) {
		// The flag is read against its current value only to pick the long type; being required, a
		// missing tag 0 makes the read fail rather than keep 0L.
		this.ulCustumFlag = _is.read(this.ulCustumFlag, 0, true);
		if (cache_reserved == null) {
			cache_reserved = new byte[1];
			cache_reserved[0] = 0;
		}
		this.reserved = _is.read(cache_reserved, 1, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.ulCustumFlag, 0);
		_os.write(this.reserved, 1);
	}
}
