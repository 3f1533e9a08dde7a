/*
 * Holds a list of GroupInfo entries and moves it through a Jce stream at tag 0, read as a required
 * field. readFrom builds a shared static template list the first time it runs, holding one
 * GroupInfo, and passes it to the stream so the stream knows the element type. writeTo writes the
 * list at the same tag. equals and display look only at that list.
 */
package friendlist;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Friend group list reply, under the key "GLRESP": the groups at tag 0 (required).
 */
public final class GetGroupListResp extends JceStruct {
	/**
	 * A template shared by every instance and built at most once. Only its single element's type
	 * matters; the list it holds is never returned.
	 */
	static ArrayList<GroupInfo> cache_vecInfo;
	public ArrayList<GroupInfo> vecInfo = null;

	public GetGroupListResp() {
	}

	public final ArrayList<GroupInfo> getVecInfo() {
		return vecInfo;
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
		_ds.display(this.vecInfo, "vecInfo");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof GetGroupListResp)) {
			return false;
		}
		GetGroupListResp o = (GetGroupListResp) _o;
		return JceUtil.equals(this.vecInfo, o.vecInfo);
	}

	public final void readFrom(JceInputStream _is) {
		if (cache_vecInfo == null) {
			cache_vecInfo = new ArrayList<GroupInfo>();
			cache_vecInfo.add(new GroupInfo());
		}
		// The list read from the stream replaces vecInfo. The template is only passed in as a type
		// hint.
		this.vecInfo = (ArrayList<GroupInfo>) _is.read(cache_vecInfo, 0, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.vecInfo, 0);
	}
}
