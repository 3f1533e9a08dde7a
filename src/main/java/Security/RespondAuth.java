package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Reply body under "RespondAuth": the verify picture and note for a login or business request
 * that needs one, or the note of a refused login. All tags (0 to 3) are optional.
 */
public final class RespondAuth extends JceStruct {
	public byte[] authKey = null;
	public byte[] picData = null;
	public String noteStr = "";
	/**
	 * Verify session id that a business verify request sends back with the code.
	 */
	public String sid = "";

	public RespondAuth() {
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
		_ds.display(this.noteStr, "noteStr");
		_ds.display(this.sid, "sid");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof RespondAuth)) {
			return false;
		}
		RespondAuth o = (RespondAuth) _o;
		return JceUtil.equals(this.authKey, o.authKey)
				&& JceUtil.equals(this.picData, o.picData)
				&& JceUtil.equals(this.noteStr, o.noteStr)
				&& JceUtil.equals(this.sid, o.sid);
	}

	public final void readFrom(JceInputStream _is) {
		// An absent optional array keeps the field's current value.
		this.authKey = _is.read(this.authKey, 0, false);
		this.picData = _is.read(this.picData, 1, false);
		this.noteStr = _is.readString(2, false);
		this.sid = _is.readString(3, false);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.authKey, 0);
		_os.write(this.picData, 1);
		_os.write(this.noteStr, 2);
		_os.write(this.sid, 3);
	}
}
