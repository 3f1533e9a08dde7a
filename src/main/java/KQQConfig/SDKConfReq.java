/*
 * Encodes and decodes the SDK config request: three ints at JCE tags 0 to 2, then the uinList of
 * strings at tag 3. readFrom follows the same tag order as writeTo, and it decodes the list
 * through a static string prototype that it creates on first use. No constructor takes values, so
 * callers set the public fields before calling writeTo.
 */
package KQQConfig;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Asks the config service for the SDK config (key "SDKConfReq"), with the version and times of
 * the config the client already has. All tags (0 to 3) are required.
 */
public final class SDKConfReq extends JceStruct {
	/**
	 * Holds one empty string only so the stream can tell the element type of uinList.
	 */
	static ArrayList<String> cache_uinList;
	public int confVersion = 0;
	public int sdkLastTime = 0;
	public int getEspLastTime = 0;
	public ArrayList<String> uinList = null;

	public SDKConfReq() {
	}

	/**
	 * Shallow copy; both objects share uinList.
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
		_ds.display(this.confVersion, "confVersion");
		_ds.display(this.sdkLastTime, "sdkLastTime");
		_ds.display(this.getEspLastTime, "getEspLastTime");
		_ds.display(this.uinList, "uinList");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof SDKConfReq)) {
			return false;
		}
		SDKConfReq o = (SDKConfReq) _o;
		return JceUtil.equals(this.confVersion, o.confVersion)
				&& JceUtil.equals(this.sdkLastTime, o.sdkLastTime)
				&& JceUtil.equals(this.getEspLastTime, o.getEspLastTime)
				&& JceUtil.equals(this.uinList, o.uinList);
	}

	public final void readFrom(JceInputStream _is) {
		this.confVersion = _is.read(this.confVersion, 0, true);
		this.sdkLastTime = _is.read(this.sdkLastTime, 1, true);
		this.getEspLastTime = _is.read(this.getEspLastTime, 2, true);
		if (cache_uinList == null) {
			cache_uinList = new ArrayList<String>();
			cache_uinList.add("");
		}
		// Read last because the list sits at the highest tag. The unchecked cast relies on the
		// prototype being a list of strings.
		this.uinList = (ArrayList<String>) _is.read(cache_uinList, 3, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.confVersion, 0);
		_os.write(this.sdkLastTime, 1);
		_os.write(this.getEspLastTime, 2);
		_os.write(this.uinList, 3);
	}
}
