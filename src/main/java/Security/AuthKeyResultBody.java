package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Result of a key request, under the key "AuthandGetKeyResult". resultCode (tag 0) is required;
 * encKey (tag 1) is optional.
 */
public final class AuthKeyResultBody extends JceStruct {
	public int resultCode = 0;
	public byte[] encKey = null;

	public AuthKeyResultBody() {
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
		_ds.display(this.resultCode, "resultCode");
		_ds.display(this.encKey, "encKey");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof AuthKeyResultBody)) {
			return false;
		}
		AuthKeyResultBody o = (AuthKeyResultBody) _o;
		return JceUtil.equals(this.resultCode, o.resultCode)
				&& JceUtil.equals(this.encKey, o.encKey);
	}

	public final void readFrom(JceInputStream _is) {
		this.resultCode = _is.read(this.resultCode, 0, true);
		// An absent optional array keeps the field's current value.
		this.encKey = _is.read(this.encKey, 1, false);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.resultCode, 0);
		_os.write(this.encKey, 1);
	}
}
