package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Password login reply body, under the key "ResponseAuthWlogin". On success only ksid matters;
 * when a verify code is needed authKey, picData and noteStr carry it. All tags (0 to 3) are
 * optional.
 */
public final class ResponseAuthWloginBody extends JceStruct {
	public byte[] ksid = null;
	public byte[] authKey = null;
	public byte[] picData = null;
	public String noteStr = "";

	public ResponseAuthWloginBody() {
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
		_ds.display(this.ksid, "ksid");
		_ds.display(this.authKey, "authKey");
		_ds.display(this.picData, "picData");
		_ds.display(this.noteStr, "noteStr");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof ResponseAuthWloginBody)) {
			return false;
		}
		ResponseAuthWloginBody o = (ResponseAuthWloginBody) _o;
		return JceUtil.equals(this.ksid, o.ksid)
				&& JceUtil.equals(this.authKey, o.authKey)
				&& JceUtil.equals(this.picData, o.picData)
				&& JceUtil.equals(this.noteStr, o.noteStr);
	}

	public final void readFrom(JceInputStream _is) {
		// An absent optional array keeps the field's current value.
		this.ksid = _is.read(this.ksid, 0, false);
		this.authKey = _is.read(this.authKey, 1, false);
		this.picData = _is.read(this.picData, 2, false);
		this.noteStr = _is.readString(3, false);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.ksid, 0);
		_os.write(this.authKey, 1);
		_os.write(this.picData, 2);
		_os.write(this.noteStr, 3);
	}
}
