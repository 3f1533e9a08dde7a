/*
 * Carries the friend list reply as one JCE list at tag 0, decoded through a shared prototype list
 * and written back unchanged.
 */
package friendlist;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Friend list reply, under the key "FLRESP": the friends at tag 0 (required).
 */
public final class GetFriendListResp extends JceStruct {
	/**
	 * Static prototype shared by all replies: its single empty FriendInfo tells the JCE reader
	 * which element type the list holds.
	 */
	static ArrayList<FriendInfo> cache_vecFriendInfo;
	public ArrayList<FriendInfo> vecFriendInfo = null;

	public GetFriendListResp() {
	}

	public final ArrayList<FriendInfo> getVecFriendInfo() {
		return vecFriendInfo;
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
		_ds.display(this.vecFriendInfo, "vecFriendInfo");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof GetFriendListResp)) {
			return false;
		}
		GetFriendListResp o = (GetFriendListResp) _o;
		return JceUtil.equals(this.vecFriendInfo, o.vecFriendInfo);
	}

	public final void readFrom(JceInputStream _is) {
		// Built lazily on the first read and reused by every later read of any instance.
		if (cache_vecFriendInfo == null) {
			cache_vecFriendInfo = new ArrayList<FriendInfo>();
			cache_vecFriendInfo.add(new FriendInfo());
		}
		// read hands back an Object shaped like the prototype, so the result is cast back to a
		// list of FriendInfo.
		this.vecFriendInfo = (ArrayList<FriendInfo>) _is.read(cache_vecFriendInfo, 0, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.vecFriendInfo, 0);
	}
}
