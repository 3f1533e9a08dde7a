/*
 * Carries one passive-feed record and converts it to and from the JCE tagged binary format.
 * writeTo puts each field under a fixed tag from 0 to 20, and readFrom reads them back under the
 * same tags through the setters. Tags 0 to 14 are read as required and tags 15 to 20 as optional,
 * so input that stops after tag 14 still decodes. display prints the same fields in tag order for
 * debugging, equals compares them one by one, and clone copies the instance through super.clone.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * The fields are declared in tag order, from isSuiPai on tag 0 through ssloc on tag 15 to
 * sOwnerNick on tag 20.
 */
public final class TPassiveFeed extends JceStruct {
	/**
	 *  0为非随拍，1为随拍
	 */
	public int isSuiPai;
	/**
	 * 0为评论，1为回复
	 */
	public int isComment;
	/**
	 * 操作者uin
	 */
	public long iUin;
	/**
	 * 操作发生的时间
	 */
	public long iTime;
	/**
	 * 被操作的相册的uin
	 */
	public long iOwner;
	/**
	 * 被操作的照片的id
	 */
	public String sPhotoID;
	/**
	 * 在操作为回复的情况下，这是评论的id
	 */
	public String sCommentID;
	/**
	 * 在操作为回复的情况下，这是回复的id
	 */
	public long iReplyID;
	/**
	 * 操作为回复时，表示评论的回复数
	 */
	public int iReplyCnt;
	/**
	 * 操作者的昵称
	 */
	public String sNick;
	/**
	 * 操作内容
	 */
	public String sContent;
	/**
	 * 照片的小图url
	 */
	public String sSURL;
	/**
	 * 照片名
	 */
	public String sTitle;
	/**
	 * 相册名
	 */
	public String sDesc;
	/**
	 * 照片的http refer
	 */
	public String sRefer;
	public String ssloc;
	/**
	 * 相册id
	 * */
	public String sAlbumID;
	/**
	 * 该相片的大图地址
	 */
	public String sBURL;
	
	/**
	  * feed类型
	  */
	 public int feedtype;
	 
	 /**
	  * 上传视频集合预览图
	  */
	 public String sPhotoUrl;
	 
	 /**
	  * 上传视频集合所有者昵称
	  */
	 public String sOwnerNick;

	/**
	 * Every string starts empty and every number at zero. A default-built instance therefore has
	 * no null field, and writeTo emits all 21 tags, the optional ones included.
	 */
	public TPassiveFeed() {
		this.isSuiPai = 0;
		this.isComment = 0;
		this.iUin = 0L;
		this.iTime = 0L;
		this.iOwner = 0L;
		this.sPhotoID = "";
		this.sCommentID = "";
		this.iReplyID = 0L;
		this.iReplyCnt = 0;
		this.sNick = "";
		this.sContent = "";
		this.sSURL = "";
		this.sTitle = "";
		this.sDesc = "";
		this.sRefer = "";
		this.ssloc = "";
		this.sAlbumID = "";
		this.sBURL = "";
		this.feedtype = 0;
		this.sPhotoUrl = "";
		this.sOwnerNick = "";
	}

	/**
	 * Parameters follow tag order 0 to 20 and are stored as given, without checks. A null passed
	 * for ssloc, sAlbumID, sBURL, sPhotoUrl or sOwnerNick is later left out of writeTo's output.
	 */
	public TPassiveFeed(int isSuiPai, int isComment, long iUin, long iTime,
			long iOwner, String sPhotoID, String sCommentID, long iReplyID,
			int iReplyCnt, String sNick, String sContent, String sSURL,
			String sTitle, String sDesc, String sRefer, String ssloc,
			String sAlbumID, String sBURL, int feedtype, String sPhotoUrl, String sOwnerNick) {
		this.isSuiPai = isSuiPai;
		this.isComment = isComment;
		this.iUin = iUin;
		this.iTime = iTime;
		this.iOwner = iOwner;
		this.sPhotoID = sPhotoID;
		this.sCommentID = sCommentID;
		this.iReplyID = iReplyID;
		this.iReplyCnt = iReplyCnt;
		this.sNick = sNick;
		this.sContent = sContent;
		this.sSURL = sSURL;
		this.sTitle = sTitle;
		this.sDesc = sDesc;
		this.sRefer = sRefer;
		this.ssloc = ssloc;
		this.sAlbumID = sAlbumID;
		this.sBURL = sBURL;
		this.feedtype = feedtype;
		this.sPhotoUrl = sPhotoUrl;
		this.sOwnerNick = sOwnerNick;
	}

	/**
	 * Returns the package and class name joined with a dot.
	 */
	public final String className() {
		return "FenneTia.TPassiveFeed";
	}

	/**
	 * The catch keeps the checked exception out of the signature, so callers get the copy without
	 * a try block.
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
	 * Appends each field with its name through one JceDisplayer, in the same order as the wire
	 * tags. _level is passed straight to the displayer.
	 */
	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.isSuiPai, "isSuiPai");
		_ds.display(this.isComment, "isComment");
		_ds.display(this.iUin, "iUin");
		_ds.display(this.iTime, "iTime");
		_ds.display(this.iOwner, "iOwner");
		_ds.display(this.sPhotoID, "sPhotoID");
		_ds.display(this.sCommentID, "sCommentID");
		_ds.display(this.iReplyID, "iReplyID");
		_ds.display(this.iReplyCnt, "iReplyCnt");
		_ds.display(this.sNick, "sNick");
		_ds.display(this.sContent, "sContent");
		_ds.display(this.sSURL, "sSURL");
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sDesc, "sDesc");
		_ds.display(this.sRefer, "sRefer");
		_ds.display(this.ssloc, "ssloc");
		_ds.display(this.sAlbumID, "sAlbumID");
		_ds.display(this.sBURL, "sBURL");
		_ds.display(this.feedtype, "feedtype");
		_ds.display(this.sPhotoUrl, "sPhotoUrl");
		_ds.display(this.sOwnerNick, "sOwnerNick");
	}

	/**
	 * All 21 fields take part in the comparison.
	 */
	public final boolean equals(Object o) {
		// A null argument fails the instanceof test, so equals(null) returns false rather than
		// throwing.
		if (!(o instanceof TPassiveFeed)) {
			return false;
		}
		TPassiveFeed t = (TPassiveFeed) o;
		// JceUtil.equals serves both primitives and strings here, and the && chain stops at the
		// first field that differs.
		return (JceUtil.equals(this.isSuiPai, t.isSuiPai)
				&& JceUtil.equals(this.isComment, t.isComment)
				&& JceUtil.equals(this.iUin, t.iUin)
				&& JceUtil.equals(this.iTime, t.iTime)
				&& JceUtil.equals(this.iOwner, t.iOwner)
				&& JceUtil.equals(this.sPhotoID, t.sPhotoID)
				&& JceUtil.equals(this.sCommentID, t.sCommentID)
				&& JceUtil.equals(this.iReplyID, t.iReplyID)
				&& JceUtil.equals(this.iReplyCnt, t.iReplyCnt)
				&& JceUtil.equals(this.sNick, t.sNick)
				&& JceUtil.equals(this.sContent, t.sContent)
				&& JceUtil.equals(this.sSURL, t.sSURL)
				&& JceUtil.equals(this.sTitle, t.sTitle)
				&& JceUtil.equals(this.sDesc, t.sDesc)
				&& JceUtil.equals(this.sRefer, t.sRefer)
				&& JceUtil.equals(this.ssloc, t.ssloc)
				&& JceUtil.equals(this.sAlbumID, t.sAlbumID)
				&& JceUtil.equals(this.sBURL, t.sBURL)
				&& JceUtil.equals(this.feedtype, t.feedtype)
				&& JceUtil.equals(this.sPhotoUrl, t.sPhotoUrl)
				&& JceUtil.equals(this.sOwnerNick, t.sOwnerNick));
	}

	/**
	 * The getters and setters below are plain field access. readFrom goes through the setters, so
	 * any check added to a setter also applies to decoded data.
	 */
	public final int getFeedtype() {
		return feedtype;
	}

	public final long getIOwner() {
		return iOwner;
	}

	public final int getIReplyCnt() {
		return iReplyCnt;
	}

	public final long getIReplyID() {
		return iReplyID;
	}

	public final long getITime() {
		return iTime;
	}

	public final long getIUin() {
		return iUin;
	}

	public final int getIsComment() {
		return isComment;
	}

	public final int getIsSuiPai() {
		return isSuiPai;
	}

	public final String getSAlbumID() {
		return sAlbumID;
	}

	public final String getSBURL() {
		return sBURL;
	}

	public final String getSCommentID() {
		return sCommentID;
	}

	public final String getSContent() {
		return sContent;
	}

	public final String getSDesc() {
		return sDesc;
	}

	public final String getSNick() {
		return sNick;
	}

	public final String getSOwnerNick() {
		return sOwnerNick;
	}

	public final String getSPhotoID() {
		return sPhotoID;
	}

	public final String getSPhotoUrl() {
		return sPhotoUrl;
	}

	public final String getSRefer() {
		return sRefer;
	}

	public final String getSSURL() {
		return sSURL;
	}

	public final String getSTitle() {
		return sTitle;
	}

	public final String getSsloc() {
		return ssloc;
	}

	/**
	 * Reads fields in ascending tag order, the same order writeTo writes them. Tags 0 to 14 are
	 * required, so input lacking any of them fails to decode. For numeric fields the current value
	 * is passed in as the fallback argument.
	 */
	public final void readFrom(JceInputStream _is) {
		this.setIsSuiPai(_is.read(this.isSuiPai, 0, true));
		this.setIsComment(_is.read(this.isComment, 1, true));
		this.setIUin(_is.read(this.iUin, 2, true));
		this.setITime(_is.read(this.iTime, 3, true));
		this.setIOwner(_is.read(this.iOwner, 4, true));
		this.setSPhotoID(_is.readString(5, true));
		this.setSCommentID(_is.readString(6, true));
		this.setIReplyID(_is.read(this.iReplyID, 7, true));
		this.setIReplyCnt(_is.read(this.iReplyCnt, 8, true));
		this.setSNick(_is.readString(9, true));
		this.setSContent(_is.readString(10, true));
		this.setSSURL(_is.readString(11, true));
		this.setSTitle(_is.readString(12, true));
		this.setSDesc(_is.readString(13, true));
		this.setSRefer(_is.readString(14, true));
		// From here on each read passes false, marking the field optional. Data from a writer that
		// stops at tag 14 still decodes.
		this.setSsloc(_is.readString(15, false));
		this.setSAlbumID(_is.readString(16, false));
		this.setSBURL(_is.readString(17, false));
		// feedtype is read as optional with its current value as fallback, which is zero on a new
		// instance.
		this.setFeedtype(_is.read(this.feedtype, 18, false));
		this.setSPhotoUrl(_is.readString(19, false));
		this.setSOwnerNick(_is.readString(20, false));
	}

	public final void setFeedtype(int feedtype) {
		this.feedtype = feedtype;
	}

	public final void setIOwner(long iOwner) {
		this.iOwner = iOwner;
	}

	public final void setIReplyCnt(int iReplyCnt) {
		this.iReplyCnt = iReplyCnt;
	}

	public final void setIReplyID(long iReplyID) {
		this.iReplyID = iReplyID;
	}

	public final void setITime(long iTime) {
		this.iTime = iTime;
	}

	public final void setIUin(long iUin) {
		this.iUin = iUin;
	}

	public final void setIsComment(int isComment) {
		this.isComment = isComment;
	}

	public final void setIsSuiPai(int isSuiPai) {
		this.isSuiPai = isSuiPai;
	}

	public final void setSAlbumID(String sAlbumID) {
		this.sAlbumID = sAlbumID;
	}

	public final void setSBURL(String sBURL) {
		this.sBURL = sBURL;
	}

	public final void setSCommentID(String sCommentID) {
		this.sCommentID = sCommentID;
	}

	public final void setSContent(String sContent) {
		this.sContent = sContent;
	}

	public final void setSDesc(String sDesc) {
		this.sDesc = sDesc;
	}

	public final void setSNick(String sNick) {
		this.sNick = sNick;
	}

	public final void setSOwnerNick(String sOwnerNick) {
		this.sOwnerNick = sOwnerNick;
	}

	public final void setSPhotoID(String sPhotoID) {
		this.sPhotoID = sPhotoID;
	}

	public final void setSPhotoUrl(String sPhotoUrl) {
		this.sPhotoUrl = sPhotoUrl;
	}

	public final void setSRefer(String sRefer) {
		this.sRefer = sRefer;
	}

	public final void setSSURL(String sSURL) {
		this.sSURL = sSURL;
	}

	public final void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public final void setSsloc(String ssloc) {
		this.ssloc = ssloc;
	}

	/**
	 * Writes each field under the tag readFrom expects. Changing a tag number or field type on one
	 * side without the other breaks decoding of exchanged or stored data.
	 */
	public final void writeTo(JceOutputStream _os) {
		_os.write(this.isSuiPai, 0);
		_os.write(this.isComment, 1);
		_os.write(this.iUin, 2);
		_os.write(this.iTime, 3);
		_os.write(this.iOwner, 4);
		_os.write(this.sPhotoID, 5);
		_os.write(this.sCommentID, 6);
		_os.write(this.iReplyID, 7);
		_os.write(this.iReplyCnt, 8);
		_os.write(this.sNick, 9);
		_os.write(this.sContent, 10);
		_os.write(this.sSURL, 11);
		_os.write(this.sTitle, 12);
		_os.write(this.sDesc, 13);
		_os.write(this.sRefer, 14);
		// Optional strings are written only when non-null, so a null leaves that tag absent and
		// readFrom treats the field as missing.
		if (null != this.ssloc) {
			_os.write(this.ssloc, 15);
		}
		if (null != this.sAlbumID) {
			_os.write(this.sAlbumID, 16);
		}
		if (null != this.sBURL) {
			_os.write(this.sBURL, 17);
		}
		// feedtype is a primitive int and can never be null, so tag 18 is always written, even
		// when the strings on either side of it are skipped.
		_os.write(this.feedtype, 18);
		if (null != this.sPhotoUrl) {
			_os.write(this.sPhotoUrl, 19);
		}
		if (null != this.sOwnerNick) {
			_os.write(this.sOwnerNick, 20);
		}
	}

}
