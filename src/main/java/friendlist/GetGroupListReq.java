/*
 * Carries the four values of a friend group list request and encodes them in JCE tag order: uin at
 * 0, start at 1, count at 2 and flag at 3. readFrom and writeTo must use the same tag for each
 * field.
 */
package friendlist;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Friend group list request, sent under the key "GL". All tags (0 to 3) are required.
 */
public final class GetGroupListReq extends JceStruct {
	public long uin = 0L;
	/**
	 * start and count are bytes, so a group page runs from -128 to 127; casting a larger int
	 * wraps, so (byte)130 arrives as -126.
	 */
	public byte start = 0;
	public byte count = 0;
	public byte flag = 0;

	public GetGroupListReq() {
	}

	public GetGroupListReq(long uin, byte start, byte count, byte flag) {
		this.uin = uin;
		this.start = start;
		this.count = count;
		this.flag = flag;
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
		_ds.display(this.start, "start");
		_ds.display(this.count, "count");
		_ds.display(this.flag, "flag");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof GetGroupListReq)) {
			return false;
		}
		GetGroupListReq o = (GetGroupListReq) _o;
		return JceUtil.equals(this.uin, o.uin)
				&& JceUtil.equals(this.start, o.start)
				&& JceUtil.equals(this.count, o.count)
				&& JceUtil.equals(this.flag, o.flag);
	}

	/**
	 * Reads in tag order with each tag required; the current field value only selects the type to
	 * decode.
	 */
	public final void readFrom(JceInputStream _is) {
		this.uin = _is.read(this.uin, 0, true);
		this.start = _is.read(this.start, 1, true);
		this.count = _is.read(this.count, 2, true);
		this.flag = _is.read(this.flag, 3, true);
	}

	/**
	 * Writes all four tags, zero values included, matching what readFrom requires.
	 */
	public final void writeTo(JceOutputStream _os) {
		_os.write(this.uin, 0);
		_os.write(this.start, 1);
		_os.write(this.count, 2);
		_os.write(this.flag, 3);
	}
}
