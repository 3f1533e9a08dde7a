package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Main account of the user, under the key "UserMainAccount". accountType 2 means
 * mainAccountBytes holds a main account. accountType (tag 0) is required, mainAccountBytes (tag
 * 1) optional.
 */
public final class UserMainAccountBody extends JceStruct {
	public long accountType = 0L;
	public byte[] mainAccountBytes = null;

	public UserMainAccountBody() {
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
		_ds.display(this.accountType, "accountType");
		_ds.display(this.mainAccountBytes, "mainAccountBytes");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof UserMainAccountBody)) {
			return false;
		}
		UserMainAccountBody o = (UserMainAccountBody) _o;
		return JceUtil.equals(this.accountType, o.accountType)
				&& JceUtil.equals(this.mainAccountBytes, o.mainAccountBytes);
	}

	public final void readFrom(JceInputStream _is) {
		this.accountType = _is.read(this.accountType, 0, true);
		// An absent optional array keeps the field's current value.
		this.mainAccountBytes = _is.read(this.mainAccountBytes, 1, false);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.accountType, 0);
		_os.write(this.mainAccountBytes, 1);
	}
}
