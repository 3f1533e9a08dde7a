/*
 * Holds four strings about one friend and converts them to and from the JCE tagged format, with
 * sUincode, sUinName, sFaceURL and sRefer on tags 0 to 3. readFrom reads all four as required
 * through the setters, and writeTo writes them under the same tags. display, equals and clone work
 * field by field in that same order.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TPengyouInfo extends JceStruct {
	// 某个朋友的uin字符串
	public String sUincode;
	// 某个朋友的昵称
	public String sUinName;
	// 某个朋友的头像url
	public String sFaceURL;
	// http refer
	public String sRefer;

	/**
	 * Every field starts as the empty string, so a default-built instance has no null field when
	 * passed to writeTo.
	 */
	public TPengyouInfo() {
		this.sUincode = "";
		this.sUinName = "";
		this.sFaceURL = "";
		this.sRefer = "";
	}

	public TPengyouInfo(String sUincode, String sUinName, String sFaceURL,
			String sRefer) {
		this.sUincode = sUincode;
		this.sUinName = sUinName;
		this.sFaceURL = sFaceURL;
		this.sRefer = sRefer;
	}

	public final String className() {
		return "FenneTia.TPengyouInfo";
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
		_ds.display(this.sUincode, "sUincode");
		_ds.display(this.sUinName, "sUinName");
		_ds.display(this.sFaceURL, "sFaceURL");
		_ds.display(this.sRefer, "sRefer");
	}

	/**
	 * Compares all four strings in tag order; an argument that is null or of another type returns
	 * false.
	 */
	public final boolean equals(Object o) {
		if (!(o instanceof TPengyouInfo)) {
			return false;
		}
		TPengyouInfo t = (TPengyouInfo) o;
		return (JceUtil.equals(this.sUincode, t.sUincode)
				&& JceUtil.equals(this.sUinName, t.sUinName)
				&& JceUtil.equals(this.sFaceURL, t.sFaceURL) && JceUtil
				.equals(this.sRefer, t.sRefer));
	}

	public final String getSFaceURL() {
		return sFaceURL;
	}

	public final String getSRefer() {
		return sRefer;
	}

	public final String getSUinName() {
		return sUinName;
	}

	public final String getSUincode() {
		return sUincode;
	}

	/**
	 * Reads tags 0 to 3 in ascending order, each marked required, so input lacking any of them
	 * fails to decode.
	 */
	public final void readFrom(JceInputStream _is) {
		this.setSUincode(_is.readString(0, true));
		this.setSUinName(_is.readString(1, true));
		this.setSFaceURL(_is.readString(2, true));
		this.setSRefer(_is.readString(3, true));
	}

	public final void setSFaceURL(String sFaceURL) {
		this.sFaceURL = sFaceURL;
	}

	public final void setSRefer(String sRefer) {
		this.sRefer = sRefer;
	}

	public final void setSUinName(String sUinName) {
		this.sUinName = sUinName;
	}

	public final void setSUincode(String sUincode) {
		this.sUincode = sUincode;
	}

	/**
	 * Uses the same tag numbers as readFrom; the two must change together for a written record to
	 * read back.
	 */
	public final void writeTo(JceOutputStream _os) {
		_os.write(this.sUincode, 0);
		_os.write(this.sUinName, 1);
		_os.write(this.sFaceURL, 2);
		_os.write(this.sRefer, 3);
	}

}
