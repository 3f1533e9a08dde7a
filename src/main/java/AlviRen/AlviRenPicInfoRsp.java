/*
 * Carries the picture upload response as a JCE struct: readFrom decodes eight tagged fields, and
 * writeTo encodes them under the matching tags 0 to 7. Only the response head at tag 0 is read as
 * required; the five strings and the two ints are optional. Strings are written only when
 * non-null, while iWidth and iHeight are always written because an int cannot be null. The
 * response head is decoded against a static prototype that the first readFrom creates and that
 * every instance shares.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AlviRenPicInfoRsp extends JceStruct {

	public SvcResponseRetHead responseHead = null;
	public String sSURL = "";
	public String sBURL = "";
	public String sAlbumID = "";
	public String sPhotoID = "";
	/**
	 * Strings default to empty rather than null, so a fresh instance still writes all five string
	 * tags.
	 */
	public String sSloc = ""; 
	/**
	 * Width and height default to 0 and are always encoded, so this writer always emits tags 6 and
	 * 7.
	 */
	public int iWidth = 0;
	public int iHeight = 0;

	public AlviRenPicInfoRsp() {
	}

	public AlviRenPicInfoRsp(SvcResponseRetHead responseHead, String sSURL,
			String sBURL, String sAlbumID, String sPhotoID, String sSloc,
			int iWidth, int iHeight) {
		this.responseHead = responseHead;
		this.sSURL = sSURL;
		this.sBURL = sBURL;
		this.sAlbumID = sAlbumID;
		this.sPhotoID = sPhotoID;
		this.sSloc = sSloc;
		this.iWidth = iWidth;
		this.iHeight = iHeight;
	}

	public final String className() {
		return "AlviRen.AlviRenPicInfoRsp";
	}

	/**
	 * Superclass clone; if it throws and assertions are off, null is returned.
	 */
	public final Object clone() {
		Object o = null;

		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	public final void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.responseHead, "responseHead");
		_ds.display(this.sSURL, "sSURL");
		_ds.display(this.sBURL, "sBURL");
		_ds.display(this.sAlbumID, "sAlbumID");
		_ds.display(this.sPhotoID, "sPhotoID");
		_ds.display(this.sSloc, "sSloc");
		_ds.display(this.iWidth, "iWidth");
		_ds.display(this.iHeight, "iHeight");
	}

	/**
	 * Compares the eight fields in declared order and stops at the first difference; a null
	 * argument or one of another type gives false.
	 */
	public final boolean equals(Object o) {
		if (!(o instanceof AlviRenPicInfoRsp)) {
			return false;
		}
		AlviRenPicInfoRsp rsp = (AlviRenPicInfoRsp) o;
		return JceUtil.equals(this.responseHead,
				rsp.responseHead)
				&& JceUtil.equals(this.sSURL, rsp.sSURL)
				&& JceUtil.equals(this.sBURL, rsp.sBURL)
				&& JceUtil.equals(this.sAlbumID, rsp.sAlbumID)
				&& JceUtil.equals(this.sPhotoID, rsp.sPhotoID)
				&& JceUtil.equals(this.sSloc, rsp.sSloc)
				&& JceUtil.equals(this.iWidth, rsp.iWidth)
				&& JceUtil.equals(this.iHeight, rsp.iHeight);
	}

	public final int getIHeight() {
		return this.iHeight;
	}

	public final int getIWidth() {
		return this.iWidth;
	}

	public final SvcResponseRetHead getResponseHead() {
		return this.responseHead;
	}

	public final String getSAlbumID() {
		return this.sAlbumID;
	}

	public final String getSBURL() {
		return this.sBURL;
	}

	public final String getSPhotoID() {
		return this.sPhotoID;
	}

	public final String getSSURL() {
		return this.sSURL;
	}

	public final String getSSloc() {
		return this.sSloc;
	}

	/**
	 * Each int field's current value, passed as the first read argument, sets the type read at
	 * tags 6 and 7.
	 */
	public final void readFrom(JceInputStream _ds) {
		if (cache_responseHead == null) {
			cache_responseHead = new SvcResponseRetHead();
		}
		this.responseHead = (SvcResponseRetHead) _ds.read(cache_responseHead, 0, true);
		this.sSURL = _ds.readString(1, false);
		this.sBURL = _ds.readString(2, false);
		this.sAlbumID = _ds.readString(3, false);
		this.sPhotoID = _ds.readString(4, false);
		this.sSloc = _ds.readString(5, false);
		this.iWidth = _ds.read(this.iWidth, 6, false);
		this.iHeight = _ds.read(this.iHeight, 7, false);
	}

	public final void setIHeight(int iHeight) {
		this.iHeight = iHeight;
	}

	public final void setIWidth(int iWidth) {
		this.iWidth = iWidth;
	}

	public final void setResponseHead(SvcResponseRetHead responseHead) {
		this.responseHead = responseHead;
	}

	public final void setSAlbumID(String sAlbumID) {
		this.sAlbumID = sAlbumID;
	}

	public final void setSBURL(String sBURL) {
		this.sBURL = sBURL;
	}

	public final void setSPhotoID(String sPhotoID) {
		this.sPhotoID = sPhotoID;
	}

	public final void setSSURL(String sSURL) {
		this.sSURL = sSURL;
	}

	public final void setSSloc(String sSloc) {
		this.sSloc = sSloc;
	}

	/**
	 * responseHead goes to tag 0 without a null check, so an instance from the empty constructor
	 * hands null to the stream there.
	 */
	public final void writeTo(JceOutputStream stream) {
		stream.write(this.responseHead, 0);
		if (this.sSURL != null) {
			stream.write(this.sSURL, 1);
		}
		if (this.sBURL != null) {
			stream.write(this.sBURL, 2);
		}
		if (this.sAlbumID != null) {
			stream.write(this.sAlbumID, 3);
		}
		if (this.sPhotoID != null) {
			stream.write(this.sPhotoID, 4);
		}
		if (this.sSloc != null) {
			stream.write(this.sSloc, 5);
		}
		stream.write(this.iWidth, 6);
		stream.write(this.iHeight, 7);
	}

	/**
	 * Template for tag 0, built on the first readFrom and kept for all instances.
	 */
	static SvcResponseRetHead cache_responseHead;
}
