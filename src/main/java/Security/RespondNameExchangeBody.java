/*
 * Holds a uin exchange reply as five optional JCE fields, four byte arrays and a note string at
 * tags 0 to 4, so a reply may carry either the login keys or a verify picture and note. readFrom
 * passes each array's current value as its default, so reading into a fresh instance leaves absent
 * arrays null. writeTo emits all five fields in tag order.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Uin exchange reply, under the key "ResponseNameExchangeUin": the keys for the next login, or
 * a verify picture and note. All tags (0 to 4) are optional.
 */
public final class RespondNameExchangeBody extends JceStruct {
	public byte[] authKey = null;
	public byte[] picData = null;
	public byte[] ksid = null;
	public byte[] sigSession = null;
	public String noteStr = "";

	public RespondNameExchangeBody() {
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
		_ds.display(this.ksid, "ksid");
		_ds.display(this.sigSession, "sigSession");
		_ds.display(this.noteStr, "noteStr");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof RespondNameExchangeBody)) {
			return false;
		}
		RespondNameExchangeBody o = (RespondNameExchangeBody) _o;
		return JceUtil.equals(this.authKey, o.authKey)
				&& JceUtil.equals(this.picData, o.picData)
				&& JceUtil.equals(this.ksid, o.ksid)
				&& JceUtil.equals(this.sigSession, o.sigSession)
				&& JceUtil.equals(this.noteStr, o.noteStr);
	}

	public final void readFrom(JceInputStream _is) {
		// An absent optional array keeps the field's current value.
		this.authKey = _is.read(this.authKey, 0, false);
		this.picData = _is.read(this.picData, 1, false);
		this.ksid = _is.read(this.ksid, 2, false);
		this.sigSession = _is.read(this.sigSession, 3, false);
		// noteStr gets no default from this object, so after a read without tag 4 it holds
		// whatever readString yields for a missing optional tag, rather than its previous value.
		this.noteStr = _is.readString(4, false);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.authKey, 0);
		_os.write(this.picData, 1);
		_os.write(this.ksid, 2);
		_os.write(this.sigSession, 3);
		_os.write(this.noteStr, 4);
	}
}
