/*
 * Carries one upgrade entry through JCE: three required ints at tags 0 to 2, then the optional
 * strings downloadUrl, title and description at tags 3 to 5. readFrom reads them in tag order and
 * writeTo writes them back the same way. No field is interpreted here.
 */
package KQQConfig;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One available upgrade in an SdkUpgradeRes. appId, upgradeType and version (tags 0 to 2) are
 * required; the strings (tags 3 to 5) are optional.
 */
public final class UpgradeItem extends JceStruct {
	public int appId = 0;
	public int upgradeType = 0;
	public int version = 0;
	/**
	 * These start as empty strings. readFrom replaces each with whatever readString returns for
	 * its optional tag.
	 */
	public String downloadUrl = "";
	public String title = "";
	public String description = "";

	public UpgradeItem() {
	}

	/**
	 * All fields are ints or strings, so the shallow copy from Object.clone shares nothing that
	 * can change.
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
		_ds.display(this.appId, "appId");
		_ds.display(this.upgradeType, "upgradeType");
		_ds.display(this.version, "version");
		_ds.display(this.downloadUrl, "downloadUrl");
		_ds.display(this.title, "title");
		_ds.display(this.description, "description");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof UpgradeItem)) {
			return false;
		}
		UpgradeItem o = (UpgradeItem) _o;
		return JceUtil.equals(this.appId, o.appId)
				&& JceUtil.equals(this.upgradeType, o.upgradeType)
				&& JceUtil.equals(this.version, o.version)
				&& JceUtil.equals(this.downloadUrl, o.downloadUrl)
				&& JceUtil.equals(this.title, o.title)
				&& JceUtil.equals(this.description, o.description);
	}

	public final void readFrom(JceInputStream _is) {
		// The ints come first and are required, so a missing appId, upgradeType or version makes
		// the decode fail even when the strings are present.
		this.appId = _is.read(this.appId, 0, true);
		this.upgradeType = _is.read(this.upgradeType, 1, true);
		this.version = _is.read(this.version, 2, true);
		this.downloadUrl = _is.readString(3, false);
		this.title = _is.readString(4, false);
		this.description = _is.readString(5, false);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.appId, 0);
		_os.write(this.upgradeType, 1);
		_os.write(this.version, 2);
		_os.write(this.downloadUrl, 3);
		_os.write(this.title, 4);
		_os.write(this.description, 5);
	}
}
