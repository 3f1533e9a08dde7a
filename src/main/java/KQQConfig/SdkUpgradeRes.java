/*
 * Decodes the upgrade check reply, which is a single list of UpgradeItem structs at JCE tag 0, and
 * can write it back at the same tag.
 */
package KQQConfig;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Upgrade check reply, under the key "SDKUpgradeRes": one UpgradeItem per app with an upgrade,
 * at tag 0 (required).
 */
public final class SdkUpgradeRes extends JceStruct {
	static ArrayList<UpgradeItem> cache_upgradeList;
	public ArrayList<UpgradeItem> upgradeList = null;

	public SdkUpgradeRes() {
	}

	/**
	 * Returns the live list, not a copy, so changes the caller makes alter this struct. It is null
	 * until readFrom runs or a caller sets the field.
	 */
	public final ArrayList<UpgradeItem> getUpgradeList() {
		return upgradeList;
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
		_ds.display(this.upgradeList, "upgradeList");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof SdkUpgradeRes)) {
			return false;
		}
		SdkUpgradeRes o = (SdkUpgradeRes) _o;
		return JceUtil.equals(this.upgradeList, o.upgradeList);
	}

	public final void readFrom(JceInputStream _is) {
		// The one blank UpgradeItem tells the stream which struct type to decode each element
		// into. It is built once and shared by all instances.
		if (cache_upgradeList == null) {
			cache_upgradeList = new ArrayList<UpgradeItem>();
			cache_upgradeList.add(new UpgradeItem());
		}
		this.upgradeList = (ArrayList<UpgradeItem>) _is.read(cache_upgradeList, 0, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.upgradeList, 0);
	}
}
