/*
 * Response for a page of photo details, encoded under Jce tags 0 to 6. The tags carry a response
 * head, the owner id, a TPengyouInfo struct, iTotal, a list of TSuiPaiPhotoDetail entries, an
 * optional string and iHasMoreFeed. readFrom decodes them in tag order through static prototypes
 * built on first use. These include a one-element list whose element serves as the template for
 * list entries. writeTo writes the same tags back. Defaults are set in field initializers, so both
 * constructors start from them.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UinSuiPaiPhotoDetailListRsp extends JceStruct {
	static SvcResponseRetHead cache_responseHead;
	static TPengyouInfo cache_stPengyou;
	/**
	 * Raw ArrayList prototype whose single blank TSuiPaiPhotoDetail element is the template the
	 * stream decodes list entries against.
	 */
	static ArrayList cache_vPhotoList;
	/**
	 * Initializers run before either constructor body, so the no-arg constructor keeps these
	 * defaults and the other constructor overwrites all seven fields.
	 */
	public SvcResponseRetHead responseHead = null;
	public long iOwnerUin = 0;
	public TPengyouInfo stPengyou = null;
	public int iTotal = 0;
	public ArrayList vPhotoList = null;
	public String sICParam = "";
	public int iHasMoreFeed = 0;

	public UinSuiPaiPhotoDetailListRsp() {
	}

	/**
	 * Stores every argument by reference; vPhotoList is the caller's own list, not a copy.
	 */
	public UinSuiPaiPhotoDetailListRsp(SvcResponseRetHead responseHead,
			long iOwnerUin, TPengyouInfo stPengyou, int iTotal,
			ArrayList vPhotoList, String sICParam, int iHasMoreFeed) {
		this.responseHead = responseHead;
		this.iOwnerUin = iOwnerUin;
		this.stPengyou = stPengyou;
		this.iTotal = iTotal;
		this.vPhotoList = vPhotoList;
		this.sICParam = sICParam;
		this.iHasMoreFeed = iHasMoreFeed;
	}

	public final String className() {
		return "FenneTia.UinSuiPaiPhotoDetailListRsp";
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

	public final void display(StringBuilder sb, int indentLevel) {
		JceDisplayer _os = new JceDisplayer(sb, indentLevel);
		_os.display(this.responseHead, "responseHead");
		_os.display(this.iOwnerUin, "iOwnerUin");
		_os.display(this.stPengyou, "stPengyou");
		_os.display(this.iTotal, "iTotal");
		_os.display(this.vPhotoList, "vPhotoList");
		_os.display(this.sICParam, "sICParam");
		_os.display(this.iHasMoreFeed, "iHasMoreFeed");
	}

	public final boolean equals(Object o) {
		if (!(o instanceof UinSuiPaiPhotoDetailListRsp)) {
			return false;
		}
		UinSuiPaiPhotoDetailListRsp t = (UinSuiPaiPhotoDetailListRsp) o;
		return (JceUtil.equals(this.responseHead, t.responseHead))
				&& (JceUtil.equals(this.iOwnerUin, t.iOwnerUin))
				&& (JceUtil.equals(this.stPengyou, t.stPengyou))
				&& (JceUtil.equals(this.iTotal, t.iTotal))
				&& (JceUtil.equals(this.vPhotoList, t.vPhotoList))
				&& (JceUtil.equals(this.sICParam, t.sICParam))
				&& (JceUtil.equals(this.iHasMoreFeed, t.iHasMoreFeed));
	}

	public final int getIHasMoreFeed() {
		return this.iHasMoreFeed;
	}

	public final long getIOwnerUin() {
		return this.iOwnerUin;
	}

	public final int getITotal() {
		return this.iTotal;
	}

	public final SvcResponseRetHead getResponseHead() {
		return this.responseHead;
	}

	public final String getSICParam() {
		return this.sICParam;
	}

	public final TPengyouInfo getStPengyou() {
		return this.stPengyou;
	}

	/**
	 * Returns the live raw list, so callers cast each element themselves, and changes made through
	 * it affect this object.
	 */
	public final ArrayList getVPhotoList() {
		return this.vPhotoList;
	}

	/**
	 * Tags 0 to 4 are required, and tags 5 and 6 are optional. From tag 4 on the values go through
	 * setters rather than direct assignment; those setters only assign, so the effect is the same.
	 */
	public final void readFrom(JceInputStream _is) {
		if (null == cache_responseHead) {
			cache_responseHead = new SvcResponseRetHead();
		}
		this.responseHead = (SvcResponseRetHead) _is.read(cache_responseHead,
				0, true);
		this.iOwnerUin = _is.read(this.iOwnerUin, 1, true);
		if (null == cache_stPengyou) {
			cache_stPengyou = new TPengyouInfo();
		}
		this.stPengyou = (TPengyouInfo) _is.read(cache_stPengyou, 2, true);
		this.iTotal = _is.read(this.iTotal, 3, true);
		// Built once: the one blank element added here is what the stream uses as the element
		// template for tag 4.
		if (null == cache_vPhotoList) {
			cache_vPhotoList = new ArrayList();
			TSuiPaiPhotoDetail tmp_stTSuiPaiPhotoDetail = new TSuiPaiPhotoDetail();
			cache_vPhotoList.add(tmp_stTSuiPaiPhotoDetail);
		}
		setVPhotoList((ArrayList) _is.read(cache_vPhotoList, 4, true));
		setSICParam(_is.readString(5, false));
		// The current iHasMoreFeed value is passed in to select the int overload for the optional
		// tag 6.
		setIHasMoreFeed(_is.read(this.iHasMoreFeed, 6, false));
	}

	/**
	 * Setters assign as given, with no checks on null or ranges.
	 */
	public final void setIHasMoreFeed(int iHasMoreFeed) {
		this.iHasMoreFeed = iHasMoreFeed;
	}

	public final void setIOwnerUin(long iOwnerUin) {
		this.iOwnerUin = iOwnerUin;
	}

	public final void setITotal(int iTotal) {
		this.iTotal = iTotal;
	}

	public final void setResponseHead(SvcResponseRetHead responseHead) {
		this.responseHead = responseHead;
	}

	public final void setSICParam(String sICParam) {
		this.sICParam = sICParam;
	}

	public final void setStPengyou(TPengyouInfo stPengyou) {
		this.stPengyou = stPengyou;
	}

	public final void setVPhotoList(ArrayList vPhotoList) {
		this.vPhotoList = vPhotoList;
	}

	/**
	 * Writes all tags from 0 to 6 and skips only a null sICParam; iHasMoreFeed is written even
	 * though readFrom reads it as optional.
	 */
	public final void writeTo(JceOutputStream _os) {
		_os.write(this.responseHead, 0);
		_os.write(this.iOwnerUin, 1);
		_os.write(this.stPengyou, 2);
		_os.write(this.iTotal, 3);
		_os.write(this.vPhotoList, 4);
		if (this.sICParam != null) {
			_os.write(this.sICParam, 5);
		}
		_os.write(this.iHasMoreFeed, 6);
	}
}
