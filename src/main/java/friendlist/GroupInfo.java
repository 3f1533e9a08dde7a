/*
 * Holds one group's byte id and its name, and moves them through a Jce stream with the id at tag 0
 * and the name at tag 1, both read as required. GetGroupListResp uses a GroupInfo as the element
 * template of its list, so these tag numbers must stay the same in readFrom and writeTo.
 */
package friendlist;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One friend group: the id friends refer to and its name. Both tags (0, 1) are required.
 */
public final class GroupInfo extends JceStruct {
	public byte groupId = 0;
	/**
	 * Starts as the empty string rather than null, so display and writeTo have a value before any
	 * read.
	 */
	public String groupname = "";

	public GroupInfo() {
	}

	public final byte getGroupId() {
		return groupId;
	}

	public final String getGroupname() {
		return groupname;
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
		_ds.display(this.groupId, "groupId");
		_ds.display(this.groupname, "groupname");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof GroupInfo)) {
			return false;
		}
		GroupInfo o = (GroupInfo) _o;
		return JceUtil.equals(this.groupId, o.groupId)
				&& JceUtil.equals(this.groupname, o.groupname);
	}

	public final void readFrom(JceInputStream _is) {
		this.groupId = _is.read(this.groupId, 0, true);
		// The name is read after the id, following the tag order 0 then 1 that writeTo uses.
		this.groupname = _is.readString(1, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.groupId, 0);
		_os.write(this.groupname, 1);
	}
}
