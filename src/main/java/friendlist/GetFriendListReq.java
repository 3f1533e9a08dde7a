/*
 * Holds the nine values of a friend list page request and moves them to and from the JCE tagged
 * binary form. Each field has a fixed tag that follows its declaration order, from reqType at 0 to
 * groupCount at 8. writeTo and readFrom must keep the same tag for each field, or a written
 * request no longer reads back.
 */
package friendlist;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Friend list page request, sent under the key "FL": start and count select the page of
 * friends; withGroups, groupStart and groupCount ask for the groups too. All tags (0 to 8) are
 * required.
 */
public final class GetFriendListReq extends JceStruct {
	public int reqType = 0;
	public byte flag = 0;
	public long uin = 0L;
	/**
	 * start and count are shorts, so a page index or size tops out at 32767; an int cast down
	 * wraps, so 40000 arrives as -25536.
	 */
	public short start = 0;
	public short count = 0;
	public byte groupId = 0;
	/**
	 * The group fields are bytes, ranging from -128 to 127, so (byte)200 is sent as -56.
	 */
	public byte withGroups = 0;
	public byte groupStart = 0;
	public byte groupCount = 0;

	public GetFriendListReq() {
	}

	public GetFriendListReq(int reqType, byte flag, long uin, short start, short count, byte groupId, byte withGroups, byte groupStart, byte groupCount) {
		this.reqType = reqType;
		this.flag = flag;
		this.uin = uin;
		this.start = start;
		this.count = count;
		this.groupId = groupId;
		this.withGroups = withGroups;
		this.groupStart = groupStart;
		this.groupCount = groupCount;
	}

	/**
	 * Shallow copy through Object.clone; if CloneNotSupportedException is thrown, o stays null,
	 * and null is returned when assertions are off.
	 */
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
		_ds.display(this.reqType, "reqType");
		_ds.display(this.flag, "flag");
		_ds.display(this.uin, "uin");
		_ds.display(this.start, "start");
		_ds.display(this.count, "count");
		_ds.display(this.groupId, "groupId");
		_ds.display(this.withGroups, "withGroups");
		_ds.display(this.groupStart, "groupStart");
		_ds.display(this.groupCount, "groupCount");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof GetFriendListReq)) {
			return false;
		}
		GetFriendListReq o = (GetFriendListReq) _o;
		return JceUtil.equals(this.reqType, o.reqType)
				&& JceUtil.equals(this.flag, o.flag)
				&& JceUtil.equals(this.uin, o.uin)
				&& JceUtil.equals(this.start, o.start)
				&& JceUtil.equals(this.count, o.count)
				&& JceUtil.equals(this.groupId, o.groupId)
				&& JceUtil.equals(this.withGroups, o.withGroups)
				&& JceUtil.equals(this.groupStart, o.groupStart)
				&& JceUtil.equals(this.groupCount, o.groupCount);
	}

	/**
	 * Each read passes the current field value only to choose the type to decode; with required
	 * set, a missing tag fails the read instead of keeping that value.
	 */
	public final void readFrom(JceInputStream _is) {
		this.reqType = _is.read(this.reqType, 0, true);
		this.flag = _is.read(this.flag, 1, true);
		this.uin = _is.read(this.uin, 2, true);
		this.start = _is.read(this.start, 3, true);
		this.count = _is.read(this.count, 4, true);
		this.groupId = _is.read(this.groupId, 5, true);
		this.withGroups = _is.read(this.withGroups, 6, true);
		this.groupStart = _is.read(this.groupStart, 7, true);
		this.groupCount = _is.read(this.groupCount, 8, true);
	}

	/**
	 * Every field is written, zeros included, so a reader requiring all nine tags finds them.
	 */
	public final void writeTo(JceOutputStream _os) {
		_os.write(this.reqType, 0);
		_os.write(this.flag, 1);
		_os.write(this.uin, 2);
		_os.write(this.start, 3);
		_os.write(this.count, 4);
		_os.write(this.groupId, 5);
		_os.write(this.withGroups, 6);
		_os.write(this.groupStart, 7);
		_os.write(this.groupCount, 8);
	}
}
