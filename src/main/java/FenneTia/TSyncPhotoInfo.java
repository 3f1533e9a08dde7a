/*
 * Holds one photo record as twenty public fields and converts it to and from the Jce tagged binary
 * form. writeTo emits each field under a fixed numeric tag from 0 to 19, and readFrom reads the
 * same tags back in the same order, so the tag numbers in both methods must change together.
 * Numbers start at 0 and strings at the empty string. display renders the fields as labelled text,
 * and equals compares all of them. The getters and setters are plain pass-throughs to the public
 * fields.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TSyncPhotoInfo extends JceStruct {
	/**
	 * Fields are declared in tag order: iVersion is tag 0 and sAppName is tag 19, the same
	 * numbering readFrom, writeTo and display follow.
	 */
	public int iVersion;
	public long iUin;
	public String sNick;
	public String sPhotoId;
	public String sTitle;
	public String sDesc;
	public String sPhotoUrl;
	public long iUploadTime;
	public int iWidth;
	public int iHeight;
	public long iShootTime;
	public String sMobile;
	public String sAlbumid;
	public String sAlbumName;
	public String sSloc;
	public String sHiBigURL;
	public String sSmallURL;
	public String sPicMD5;
	public int iOpStatus;
	public String sAppName;

	/**
	 * Gives every string the empty string and every number 0, so a fresh instance reaches display
	 * and writeTo with no null strings.
	 */
	public TSyncPhotoInfo() {
		this.iVersion = 0;
		this.iUin = 0;
		this.sNick = "";
		this.sPhotoId = "";
		this.sTitle = "";
		this.sDesc = "";
		this.sPhotoUrl = "";
		this.iUploadTime = 0;
		this.iWidth = 0;
		this.iHeight = 0;
		this.iShootTime = 0;
		this.sMobile = "";
		this.sAlbumid = "";
		this.sAlbumName = "";
		this.sSloc = "";
		this.sHiBigURL = "";
		this.sSmallURL = "";
		this.sPicMD5 = "";
		this.iOpStatus = 0;
		this.sAppName = "";
	}

	public TSyncPhotoInfo(int iVersion, long iUin, String sNick,
			String sPhotoId, String sTitle, String sDesc, String sPhotoUrl,
			long iUploadTime, int iWidth, int iHeight, long iShootTime,
			String sMobile, String sAlbumid, String sAlbumName, String sSloc,
			String sHiBigURL, String sSmallURL, String sPicMD5, int iOpStatus,
			String sAppName) {
		// Fields are first reset to the same defaults as the no-arg constructor and then
		// overwritten by the arguments, so the defaults have no lasting effect; a null string
		// argument is stored as null.
		this.iVersion = 0;
		this.iUin = 0L;
		this.sNick = "";
		this.sPhotoId = "";
		this.sTitle = "";
		this.sDesc = "";
		this.sPhotoUrl = "";
		this.iUploadTime = 0L;
		this.iWidth = 0;
		this.iHeight = 0;
		this.iShootTime = 0L;
		this.sMobile = "";
		this.sAlbumid = "";
		this.sAlbumName = "";
		this.sSloc = "";
		this.sHiBigURL = "";
		this.sSmallURL = "";
		this.sPicMD5 = "";
		this.iOpStatus = 0;
		this.sAppName = "";
		this.iVersion = iVersion;
		this.iUin = iUin;
		this.sNick = sNick;
		this.sPhotoId = sPhotoId;
		this.sTitle = sTitle;
		this.sDesc = sDesc;
		this.sPhotoUrl = sPhotoUrl;
		this.iUploadTime = iUploadTime;
		this.iWidth = iWidth;
		this.iHeight = iHeight;
		this.iShootTime = iShootTime;
		this.sMobile = sMobile;
		this.sAlbumid = sAlbumid;
		this.sAlbumName = sAlbumName;
		this.sSloc = sSloc;
		this.sHiBigURL = sHiBigURL;
		this.sSmallURL = sSmallURL;
		this.sPicMD5 = sPicMD5;
		this.iOpStatus = iOpStatus;
		this.sAppName = sAppName;
	}

	/**
	 * Returns the qualified name as a literal, so it does not follow a rename of the class or
	 * package.
	 */
	public final String className() {
		return "FenneTia.TSyncPhotoInfo";
	}

	/**
	 * Shallow copy through Object.clone: the copy shares the same String references, which are
	 * immutable. If super.clone throws, the catch returns null, or raises an AssertionError when
	 * assertions are enabled.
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

	/**
	 * Appends each field as a labelled entry to sb at the given indent, in tag order; the object
	 * itself is not changed.
	 */
	public final void display(StringBuilder sb, int indentLevel) {
		JceDisplayer _os = new JceDisplayer(sb, indentLevel);
		_os.display(this.iVersion, "iVersion");
		_os.display(this.iUin, "iUin");
		_os.display(this.sNick, "sNick");
		_os.display(this.sPhotoId, "sPhotoId");
		_os.display(this.sTitle, "sTitle");
		_os.display(this.sDesc, "sDesc");
		_os.display(this.sPhotoUrl, "sPhotoUrl");
		_os.display(this.iUploadTime, "iUploadTime");
		_os.display(this.iWidth, "iWidth");
		_os.display(this.iHeight, "iHeight");
		_os.display(this.iShootTime, "iShootTime");
		_os.display(this.sMobile, "sMobile");
		_os.display(this.sAlbumid, "sAlbumid");
		_os.display(this.sAlbumName, "sAlbumName");
		_os.display(this.sSloc, "sSloc");
		_os.display(this.sHiBigURL, "sHiBigURL");
		_os.display(this.sSmallURL, "sSmallURL");
		_os.display(this.sPicMD5, "sPicMD5");
		_os.display(this.iOpStatus, "iOpStatus");
		_os.display(this.sAppName, "sAppName");
	}

	/**
	 * All twenty fields take part in the comparison.
	 */
	public final boolean equals(Object o) {
		// A null argument or any other type gives false, since instanceof is false for null.
		if (!(o instanceof TSyncPhotoInfo)) {
			return false;
		}
		TSyncPhotoInfo t = (TSyncPhotoInfo) o;
		// Fields are compared in tag order, and && stops at the first mismatch.
		return (JceUtil.equals(this.iVersion, t.iVersion))
				&& (JceUtil.equals(this.iUin, t.iUin))
				&& (JceUtil.equals(this.sNick, t.sNick))
				&& (JceUtil.equals(this.sPhotoId, t.sPhotoId))
				&& (JceUtil.equals(this.sTitle, t.sTitle))
				&& (JceUtil.equals(this.sDesc, t.sDesc))
				&& (JceUtil.equals(this.sPhotoUrl, t.sPhotoUrl))
				&& (JceUtil.equals(this.iUploadTime, t.iUploadTime))
				&& (JceUtil.equals(this.iWidth, t.iWidth))
				&& (JceUtil.equals(this.iHeight, t.iHeight))
				&& (JceUtil.equals(this.iShootTime, t.iShootTime))
				&& (JceUtil.equals(this.sMobile, t.sMobile))
				&& (JceUtil.equals(this.sAlbumid, t.sAlbumid))
				&& (JceUtil.equals(this.sAlbumName, t.sAlbumName))
				&& (JceUtil.equals(this.sSloc, t.sSloc))
				&& (JceUtil.equals(this.sHiBigURL, t.sHiBigURL))
				&& (JceUtil.equals(this.sSmallURL, t.sSmallURL))
				&& (JceUtil.equals(this.sPicMD5, t.sPicMD5))
				&& (JceUtil.equals(this.iOpStatus, t.iOpStatus))
				&& (JceUtil.equals(this.sAppName, t.sAppName));
	}

	/**
	 * Accessors return the public fields directly, with no checks or copying.
	 */
	public final int getIHeight() {
		return this.iHeight;
	}

	public final int getIOpStatus() {
		return this.iOpStatus;
	}

	public final long getIShootTime() {
		return this.iShootTime;
	}

	public final long getIUin() {
		return this.iUin;
	}

	public final long getIUploadTime() {
		return this.iUploadTime;
	}

	public final int getIVersion() {
		return this.iVersion;
	}

	public final int getIWidth() {
		return this.iWidth;
	}

	public final String getSAlbumName() {
		return this.sAlbumName;
	}

	public final String getSAlbumid() {
		return this.sAlbumid;
	}

	public final String getSAppName() {
		return this.sAppName;
	}

	public final String getSDesc() {
		return this.sDesc;
	}

	public final String getSHiBigURL() {
		return this.sHiBigURL;
	}

	public final String getSMobile() {
		return this.sMobile;
	}

	public final String getSNick() {
		return this.sNick;
	}

	public final String getSPhotoId() {
		return this.sPhotoId;
	}

	public final String getSPhotoUrl() {
		return this.sPhotoUrl;
	}

	public final String getSPicMD5() {
		return this.sPicMD5;
	}

	public final String getSSloc() {
		return this.sSloc;
	}

	public final String getSSmallURL() {
		return this.sSmallURL;
	}

	public final String getSTitle() {
		return this.sTitle;
	}

	/**
	 * Reads each field by its tag in ascending order, 0 to 19. The third argument marks a tag as
	 * required (true) or optional (false). The required tags are iVersion, iUin, sPhotoId,
	 * sPhotoUrl, iUploadTime, iWidth, iHeight and iShootTime. For numeric reads the current field
	 * value is passed in, which selects the int or long overload.
	 */
	public final void readFrom(JceInputStream _is) {
		this.iVersion = _is.read(this.iVersion, 0, true);
		this.iUin = _is.read(this.iUin, 1, true);
		this.sNick = _is.readString(2, false);
		this.sPhotoId = _is.readString(3, true);
		this.sTitle = _is.readString(4, false);
		this.sDesc = _is.readString(5, false);
		this.sPhotoUrl = _is.readString(6, true);
		this.iUploadTime = _is.read(this.iUploadTime, 7, true);
		this.iWidth = _is.read(this.iWidth, 8, true);
		this.iHeight = _is.read(this.iHeight, 9, true);
		this.iShootTime = _is.read(this.iShootTime, 10, true);
		this.sMobile = _is.readString(11, false);
		this.sAlbumid = _is.readString(12, false);
		this.sAlbumName = _is.readString(13, false);
		this.sSloc = _is.readString(14, false);
		this.sHiBigURL = _is.readString(15, false);
		this.sSmallURL = _is.readString(16, false);
		this.sPicMD5 = _is.readString(17, false);
		// iOpStatus is the only optional numeric tag; the other numeric reads are all required.
		this.iOpStatus = _is.read(this.iOpStatus, 18, false);
		this.sAppName = _is.readString(19, false);
	}

	/**
	 * Setters store the value as given, null included, with no validation.
	 */
	public final void setIHeight(int iHeight) {
		this.iHeight = iHeight;
	}

	public final void setIOpStatus(int iOpStatus) {
		this.iOpStatus = iOpStatus;
	}

	public final void setIShootTime(long iShootTime) {
		this.iShootTime = iShootTime;
	}

	public final void setIUin(long iUin) {
		this.iUin = iUin;
	}

	public final void setIUploadTime(long iUploadTime) {
		this.iUploadTime = iUploadTime;
	}

	public final void setIVersion(int iVersion) {
		this.iVersion = iVersion;
	}

	public final void setIWidth(int iWidth) {
		this.iWidth = iWidth;
	}

	public final void setSAlbumName(String sAlbumName) {
		this.sAlbumName = sAlbumName;
	}

	public final void setSAlbumid(String sAlbumid) {
		this.sAlbumid = sAlbumid;
	}

	public final void setSAppName(String sAppName) {
		this.sAppName = sAppName;
	}

	public final void setSDesc(String sDesc) {
		this.sDesc = sDesc;
	}

	public final void setSHiBigURL(String sHiBigURL) {
		this.sHiBigURL = sHiBigURL;
	}

	public final void setSMobile(String sMobile) {
		this.sMobile = sMobile;
	}

	public final void setSNick(String sNick) {
		this.sNick = sNick;
	}

	public final void setSPhotoId(String sPhotoId) {
		this.sPhotoId = sPhotoId;
	}

	public final void setSPhotoUrl(String sPhotoUrl) {
		this.sPhotoUrl = sPhotoUrl;
	}

	public final void setSPicMD5(String sPicMD5) {
		this.sPicMD5 = sPicMD5;
	}

	public final void setSSloc(String sSloc) {
		this.sSloc = sSloc;
	}

	public final void setSSmallURL(String sSmallURL) {
		this.sSmallURL = sSmallURL;
	}

	public final void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	/**
	 * Writes fields in the same tag order as readFrom. Numbers are written unconditionally. Each
	 * string that readFrom treats as optional (tags 2, 4, 5, 11 to 17 and 19) is skipped when
	 * null, so a null there puts no tag in the output.
	 */
	public final void writeTo(JceOutputStream _os) {
		_os.write(this.iVersion, 0);
		_os.write(this.iUin, 1);
		if (this.sNick != null) {
			_os.write(this.sNick, 2);
		}
		_os.write(this.sPhotoId, 3);
		if (this.sTitle != null) {
			_os.write(this.sTitle, 4);
		}
		if (this.sDesc != null) {
			_os.write(this.sDesc, 5);
		}
		_os.write(this.sPhotoUrl, 6);
		_os.write(this.iUploadTime, 7);
		_os.write(this.iWidth, 8);
		_os.write(this.iHeight, 9);
		_os.write(this.iShootTime, 10);
		if (this.sMobile != null) {
			_os.write(this.sMobile, 11);
		}
		if (this.sAlbumid != null) {
			_os.write(this.sAlbumid, 12);
		}
		if (this.sAlbumName != null) {
			_os.write(this.sAlbumName, 13);
		}
		if (this.sSloc != null) {
			_os.write(this.sSloc, 14);
		}
		if (this.sHiBigURL != null) {
			_os.write(this.sHiBigURL, 15);
		}
		if (this.sSmallURL != null) {
			_os.write(this.sSmallURL, 16);
		}
		if (this.sPicMD5 != null) {
			_os.write(this.sPicMD5, 17);
		}
		// iOpStatus is written even though readFrom reads tag 18 as optional.
		_os.write(this.iOpStatus, 18);
		if (this.sAppName != null) {
			_os.write(this.sAppName, 19);
		}
	}
}
