/*
 * Response record of five required tags: SvcResponseRetHead at 0, long iOwnerUin at 1, a
 * TSuiPaiPhoto at 2, int iCmtCount at 3 and a list at 4. readFrom decodes them in ascending tag
 * order using three static prototypes. writeTo encodes the same fields in the same order with no
 * null checks. The prototypes are shared by every instance and built on first use.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SuiPaiPhotoDetailRsp extends JceStruct {
	static SvcResponseRetHead cache_responseHead;
	/**
	 * Prototype that lets the reader decode tag 2 as a TSuiPaiPhoto.
	 */
	static TSuiPaiPhoto cache_stPhoto;
	/**
	 * One-element list whose TSuiPaiPhotoCmt element tells the reader the element type for tag 4.
	 */
	static ArrayList cache_vComment;
	public SvcResponseRetHead responseHead = null;
	public long iOwnerUin = 0L;
	public TSuiPaiPhoto stPhoto = null;
	/**
	 * Read and written separately from vComment, and nothing here ties its value to the size of
	 * that list.
	 */
	public int iCmtCount = 0;
	public ArrayList vComment = null;

	public SuiPaiPhotoDetailRsp() {
	}

	public SuiPaiPhotoDetailRsp(SvcResponseRetHead responseHead, long iOwnerUin, TSuiPaiPhoto stPhoto, int iCmtCount, ArrayList vComment) {
		this.responseHead = responseHead;
		this.iOwnerUin = iOwnerUin;
		this.stPhoto = stPhoto;
		this.iCmtCount = iCmtCount;
		this.vComment = vComment;
	}

	public final String className() {
		return "FenneTia.SuiPaiPhotoDetailRsp";
	}

	@Override
	public final Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return copy;
	}

	@Override
	public final void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.responseHead, "responseHead");
		displayer.display(this.iOwnerUin, "iOwnerUin");
		displayer.display(this.stPhoto, "stPhoto");
		displayer.display(this.iCmtCount, "iCmtCount");
		displayer.display(this.vComment, "vComment");
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof SuiPaiPhotoDetailRsp)) {
			return false;
		}
		SuiPaiPhotoDetailRsp other = (SuiPaiPhotoDetailRsp) obj;
		return (JceUtil.equals(this.responseHead, other.responseHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin))
				&& (JceUtil.equals(this.stPhoto, other.stPhoto)) && (JceUtil.equals(this.iCmtCount, other.iCmtCount))
				&& (JceUtil.equals(this.vComment, other.vComment));
	}

	public final int getICmtCount() {
		return this.iCmtCount;
	}

	public final long getIOwnerUin() {
		return this.iOwnerUin;
	}

	public final SvcResponseRetHead getResponseHead() {
		return this.responseHead;
	}

	public final TSuiPaiPhoto getStPhoto() {
		return this.stPhoto;
	}

	public final ArrayList getVComment() {
		return this.vComment;
	}

	@Override
	public final void readFrom(JceInputStream stream) {
		if (cache_responseHead == null) {
			cache_responseHead = new SvcResponseRetHead();
		}
		this.responseHead = ((SvcResponseRetHead) stream.read(cache_responseHead, 0, true));
		this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);
		if (cache_stPhoto == null) {
			cache_stPhoto = new TSuiPaiPhoto();
		}
		this.stPhoto = ((TSuiPaiPhoto) stream.read(cache_stPhoto, 2, true));
		this.iCmtCount = stream.read(this.iCmtCount, 3, true);
		if (cache_vComment == null) {
			cache_vComment = new ArrayList();
			cache_vComment.add(new TSuiPaiPhotoCmt());
		}
		// The list is the only field this method assigns through a setter.
		setVComment((ArrayList) stream.read(cache_vComment, 4, true));
	}

	public final void setICmtCount(int iCmtCount) {
		this.iCmtCount = iCmtCount;
	}

	public final void setIOwnerUin(long iOwnerUin) {
		this.iOwnerUin = iOwnerUin;
	}

	public final void setResponseHead(SvcResponseRetHead responseHead) {
		this.responseHead = responseHead;
	}

	public final void setStPhoto(TSuiPaiPhoto stPhoto) {
		this.stPhoto = stPhoto;
	}

	public final void setVComment(ArrayList vComment) {
		this.vComment = vComment;
	}

	@Override
	public final void writeTo(JceOutputStream stream) {
		stream.write(this.responseHead, 0);
		stream.write(this.iOwnerUin, 1);
		stream.write(this.stPhoto, 2);
		stream.write(this.iCmtCount, 3);
		stream.write(this.vComment, 4);
	}
}
