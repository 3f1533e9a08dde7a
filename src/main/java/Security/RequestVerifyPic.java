/*
 * Pairs two strings, sid and verifyCode, as a JCE struct under tags 0 and 1. Both start as empty
 * strings rather than null, so a default instance holds no null fields.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RequestVerifyPic extends JceStruct {
    public String sid = "";
    public String verifyCode = "";

	public RequestVerifyPic() {
	}
	/**
	 * Accepts whatever is passed, including null; only the no-argument constructor guarantees
	 * empty strings.
	 */
	public RequestVerifyPic(String sid, String verifyCode) {
		this.sid = sid;
		this.verifyCode = verifyCode;
	}

	public final String getClassName() {
		return "Security.RequestVerifyPic";
	}
	public final void setSid(String sid) {
		this.sid = sid;
	}
	public final String getSid() {
		return sid;
	}
	public final void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	public final String getVerifyCode() {
		return verifyCode;
	}

	public final Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException ex) {
			assert(false);
		}
		return o;
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sid, "sid");
		_ds.display(this.verifyCode, "verifyCode");
	}
	public final boolean equals(Object _o) {
		if (!(_o instanceof RequestVerifyPic)) {
			return false;
		}
		RequestVerifyPic o = (RequestVerifyPic)_o;
		return 
		JceUtil.equals(this.sid, o.sid) 
		&& JceUtil.equals(this.verifyCode, o.verifyCode);
	}
	public final void readFrom(JceInputStream _is) {
		// Strings use readString rather than the default-value read used for ints and arrays, and
		// both tags are required.
		this.sid = _is.readString(0, true);
		this.verifyCode = _is.readString(1, true);
	}
	public final void writeTo(JceOutputStream _os) {
		// Tag numbers must stay 0 and 1 to match readFrom.
		_os.write(this.sid, 0);
		_os.write(this.verifyCode, 1);
	}
}
