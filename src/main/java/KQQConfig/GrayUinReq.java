/*
 * Encodes and decodes a gray check request as two JCE fields: appId at tag 0 and the uin string at
 * tag 1, read and written in that order.
 */
package KQQConfig;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Gray check request, sent under the key "req". Both tags (0, 1) are required.
 */
public final class GrayUinReq extends JceStruct {
	public int appId = 0;
	/**
	 * Held as a string, not a number, and read with readString.
	 */
	public String uin = "";

	public GrayUinReq() {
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
		_ds.display(this.appId, "appId");
		_ds.display(this.uin, "uin");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof GrayUinReq)) {
			return false;
		}
		GrayUinReq o = (GrayUinReq) _o;
		return JceUtil.equals(this.appId, o.appId)
				&& JceUtil.equals(this.uin, o.uin);
	}

	/**
	 * Both reads are required, so a stream that lacks either tag fails to decode instead of
	 * leaving the default values.
	 */
	public final void readFrom(JceInputStream _is) {
		this.appId = _is.read(this.appId, 0, true);
		this.uin = _is.readString(1, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.appId, 0);
		_os.write(this.uin, 1);
	}
}
