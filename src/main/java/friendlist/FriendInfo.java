package friendlist;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One friend: uin, the id of the group it belongs to and its remark (the name shown). The
 * screens also build it from the local database and pass it in Intents. All tags (0 to 2) are
 * required.
 */
public final class FriendInfo extends JceStruct {
	public long friendUin = 0L;
	public byte groupId = 0;
	public String remark = "";

	public FriendInfo() {
	}

	public final long getFriendUin() {
		return friendUin;
	}

	public final void setFriendUin(long friendUin) {
		this.friendUin = friendUin;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final byte getGroupId() {
		return groupId;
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
		_ds.display(this.friendUin, "friendUin");
		_ds.display(this.groupId, "groupId");
		_ds.display(this.remark, "remark");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof FriendInfo)) {
			return false;
		}
		FriendInfo o = (FriendInfo) _o;
		return JceUtil.equals(this.friendUin, o.friendUin)
				&& JceUtil.equals(this.groupId, o.groupId)
				&& JceUtil.equals(this.remark, o.remark);
	}

	public final void readFrom(JceInputStream _is) {
		this.friendUin = _is.read(this.friendUin, 0, true);
		this.groupId = _is.read(this.groupId, 1, true);
		this.remark = _is.readString(2, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.friendUin, 0);
		_os.write(this.groupId, 1);
		_os.write(this.remark, 2);
	}
}
