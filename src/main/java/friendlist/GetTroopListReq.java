/*
 * Carries one long uin at tag 0. writeTo writes it there, and readFrom reads it back as a required
 * field. equals, display and clone all work on that one value.
 */
package friendlist;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Troop list request, sent under the key "GTL": the asking uin at tag 0 (required).
 */
public final class GetTroopListReq extends JceStruct {
	public long uin = 0L;

	public GetTroopListReq() {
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
		_ds.display(this.uin, "uin");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof GetTroopListReq)) {
			return false;
		}
		GetTroopListReq o = (GetTroopListReq) _o;
		return JceUtil.equals(this.uin, o.uin);
	}

	public final void readFrom(JceInputStream _is) {
		// Passing the current uin gives the stream the type to read. The value read then replaces
		// the field.
		this.uin = _is.read(this.uin, 0, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.uin, 0);
	}
}
