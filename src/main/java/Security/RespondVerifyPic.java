package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Reply body under "RespondVerifyPic" to a wrong verify code: a new picture to answer. All tags
 * (0 to 2) are optional.
 */
public final class RespondVerifyPic extends JceStruct {
	public byte[] authKey = null;
	public byte[] picData = null;
	/**
	 * Verify session id that a business verify request sends back with the code.
	 */
	public String sid = "";

	public RespondVerifyPic() {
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
		_ds.display(this.authKey, "authKey");
		_ds.display(this.picData, "picData");
		_ds.display(this.sid, "sid");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof RespondVerifyPic)) {
			return false;
		}
		RespondVerifyPic o = (RespondVerifyPic) _o;
		return JceUtil.equals(this.authKey, o.authKey)
				&& JceUtil.equals(this.picData, o.picData)
				&& JceUtil.equals(this.sid, o.sid);
	}

	public final void readFrom(JceInputStream _is) {
		// An absent optional array keeps the field's current value.
		this.authKey = _is.read(this.authKey, 0, false);
		this.picData = _is.read(this.picData, 1, false);
		this.sid = _is.readString(2, false);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.authKey, 0);
		_os.write(this.picData, 1);
		_os.write(this.sid, 2);
	}
}
