/*
 * Encodes and decodes the upgrade check request as four JCE fields at tags 0 to 3: cmdType, the
 * uinList strings, forceCheck and the appIdList integers. readFrom reads them in tag order. It
 * decodes the two lists through static prototypes that it creates the first time it runs, and all
 * instances share them.
 */
package KQQConfig;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Upgrade check request, sent under the key "SDKUpgradeReq": the uins and app ids to check. All
 * tags (0 to 3) are required.
 */
public final class SdkUpgradeReq extends JceStruct {
	/**
	 * Each prototype holds one element because the stream takes a list's element type from its
	 * first element. Here that element is an empty string; in cache_appIdList it is a boxed 0.
	 */
	static ArrayList<String> cache_uinList;
	static ArrayList<Integer> cache_appIdList;
	public int cmdType = 0;
	public ArrayList<String> uinList = null;
	/**
	 * A boolean sent at tag 2. The read picks the boolean overload from this field's type.
	 */
	public boolean forceCheck = false;
	public ArrayList<Integer> appIdList = null;

	public SdkUpgradeReq() {
	}

	/**
	 * Shallow copy; both lists are shared with the original.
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
		_ds.display(this.cmdType, "cmdType");
		_ds.display(this.uinList, "uinList");
		_ds.display(this.forceCheck, "forceCheck");
		_ds.display(this.appIdList, "appIdList");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof SdkUpgradeReq)) {
			return false;
		}
		SdkUpgradeReq o = (SdkUpgradeReq) _o;
		return JceUtil.equals(this.cmdType, o.cmdType)
				&& JceUtil.equals(this.uinList, o.uinList)
				&& JceUtil.equals(this.forceCheck, o.forceCheck)
				&& JceUtil.equals(this.appIdList, o.appIdList);
	}

	public final void readFrom(JceInputStream _is) {
		this.cmdType = _is.read(this.cmdType, 0, true);
		if (cache_uinList == null) {
			cache_uinList = new ArrayList<String>();
			cache_uinList.add("");
		}
		this.uinList = (ArrayList<String>) _is.read(cache_uinList, 1, true);
		this.forceCheck = _is.read(this.forceCheck, 2, true);
		if (cache_appIdList == null) {
			cache_appIdList = new ArrayList<Integer>();
			cache_appIdList.add(0);
		}
		this.appIdList = (ArrayList<Integer>) _is.read(cache_appIdList, 3, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.cmdType, 0);
		_os.write(this.uinList, 1);
		_os.write(this.forceCheck, 2);
		_os.write(this.appIdList, 3);
	}
}
