/*
 * Holds a uin exchange request as two required ints (flag, type) and a required byte array (data)
 * at tags 0 to 2, written by writeTo and read back by readFrom in that order. The static
 * cache_data array is a one-byte template, created on the first read and shared by all instances,
 * that only signals the byte-array type.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Uin exchange request, sent under the key "RequestNameExchangeUin". Three required fields,
 * tags 0 to 2.
 */
public final class RequestNameExchangeBody extends JceStruct {
	static byte[] cache_data;
	public int flag = 0;
	public int type = 0;
	public byte[] data = null;

	/**
	 * Only a no-argument constructor exists, so callers set flag, type and data directly; data
	 * starts null.
	 */
	public RequestNameExchangeBody() {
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
		_ds.display(this.flag, "flag");
		_ds.display(this.type, "type");
		_ds.display(this.data, "data");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof RequestNameExchangeBody)) {
			return false;
		}
		RequestNameExchangeBody o = (RequestNameExchangeBody) _o;
		return JceUtil.equals(this.flag, o.flag)
				&& JceUtil.equals(this.type, o.type)
				&& JceUtil.equals(this.data, o.data);
	}

	public final void readFrom(JceInputStream _is) {
		this.flag = _is.read(this.flag, 0, true);
		this.type = _is.read(this.type, 1, true);
		if (cache_data == null) {
			cache_data = new byte[1];
			cache_data[0] = 0;
		}
		this.data = _is.read(cache_data, 2, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.flag, 0);
		_os.write(this.type, 1);
		_os.write(this.data, 2);
	}
}
