/*
 * Carries the new sid of a sid re-fetch reply as one required JCE byte array at tag 0. readFrom
 * reads it against a one-byte static template built on first use. getSidBytes returns the array
 * itself rather than a copy, so changes made through it alter this object.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Reply to a sid re-fetch, under the key "RespondReFetchSid": the new sid at tag 0 (required).
 */
public final class RespondReFetchSidBody extends JceStruct {
	static byte[] cache_sid;
	public byte[] sid = null;

	public RespondReFetchSidBody() {
	}

	public final byte[] getSidBytes() {
		return sid;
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
		_ds.display(this.sid, "sid");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof RespondReFetchSidBody)) {
			return false;
		}
		RespondReFetchSidBody o = (RespondReFetchSidBody) _o;
		return JceUtil.equals(this.sid, o.sid);
	}

	public final void readFrom(JceInputStream _is) {
		if (cache_sid == null) {
			cache_sid = new byte[1];
			cache_sid[0] = 0;
		}
		// Required: a reply without tag 0 fails the read rather than leaving sid null.
		this.sid = _is.read(cache_sid, 0, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.sid, 0);
	}
}
