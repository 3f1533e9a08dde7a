/*
 * Holds one response record for the JCE wire format and converts it to and from tagged streams.
 * readFrom decodes tags 0 to 8 into the public fields, and writeTo encodes the same fields under
 * the same tags; display, equals and the accessors work over those nine fields. Tags 0 to 2 are
 * read as required and tags 3 to 8 as optional, so a stream without the later tags still decodes.
 * The three static cache fields are prototypes shared by every instance and built lazily by the
 * first readFrom call.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SuiPaiGetPhotoAbstractRsp extends JceStruct {
	/**
	 * Prototype handed to the stream reader so it knows which struct type to decode for tag 0. It
	 * is shared by all instances and created only when readFrom first finds it null.
	 */
	static SvcResponseRetHead cache_responseHead;
	/**
	 * One-element prototype list whose TSuiPaiPhotoCmt element gives the reader the element type
	 * for tag 2. cache_vPraise plays the same role for tag 6 with a TSuiPaiPhotoPraise element.
	 */
	static ArrayList cache_vComment;
	static ArrayList cache_vPraise;
	/**
	 * These defaults are what a new instance holds. For optional int tags they also act as the
	 * fallback readFrom passes to the reader, so a missing tag keeps them.
	 */
	public SvcResponseRetHead responseHead = null;
	public int iCmtCount = 0;
	public ArrayList vComment = null;
	public int iOmitNum = 0;
	public int iPraiseCount = 0;
	public int iPraiseOmitNum = 0;
	public ArrayList vPraise = null;
	public int isPraised = 0;
	public String sPhotoID = "";

	public SuiPaiGetPhotoAbstractRsp() {
	}

	public SuiPaiGetPhotoAbstractRsp(SvcResponseRetHead responseHead, int iCmtCount, ArrayList vComment, int iOmitNum, int iPraiseCount, int iPraiseOmitNum,
			ArrayList vPraise, int isPraised, String sPhotoID) {
		this.responseHead = responseHead;
		this.iCmtCount = iCmtCount;
		this.vComment = vComment;
		this.iOmitNum = iOmitNum;
		this.iPraiseCount = iPraiseCount;
		this.iPraiseOmitNum = iPraiseOmitNum;
		this.vPraise = vPraise;
		this.isPraised = isPraised;
		this.sPhotoID = sPhotoID;
	}

	public final String className() {
		return "FenneTia.SuiPaiGetPhotoAbstractRsp";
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
		displayer.display(this.iCmtCount, "iCmtCount");
		displayer.display(this.vComment, "vComment");
		displayer.display(this.iOmitNum, "iOmitNum");
		displayer.display(this.iPraiseCount, "iPraiseCount");
		displayer.display(this.iPraiseOmitNum, "iPraiseOmitNum");
		displayer.display(this.vPraise, "vPraise");
		displayer.display(this.isPraised, "isPraised");
		displayer.display(this.sPhotoID, "sPhotoID");
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof SuiPaiGetPhotoAbstractRsp)) {
			return false;
		}
		SuiPaiGetPhotoAbstractRsp other = (SuiPaiGetPhotoAbstractRsp) obj;
		return (JceUtil.equals(this.responseHead, other.responseHead)) && (JceUtil.equals(this.iCmtCount, other.iCmtCount))
				&& (JceUtil.equals(this.vComment, other.vComment)) && (JceUtil.equals(this.iOmitNum, other.iOmitNum))
				&& (JceUtil.equals(this.iPraiseCount, other.iPraiseCount))
				&& (JceUtil.equals(this.iPraiseOmitNum, other.iPraiseOmitNum)) && (JceUtil.equals(this.vPraise, other.vPraise))
				&& (JceUtil.equals(this.isPraised, other.isPraised)) && (JceUtil.equals(this.sPhotoID, other.sPhotoID));
	}

	public final int getICmtCount() {
		return this.iCmtCount;
	}

	public final int getIOmitNum() {
		return this.iOmitNum;
	}

	public final int getIPraiseCount() {
		return this.iPraiseCount;
	}

	public final int getIPraiseOmitNum() {
		return this.iPraiseOmitNum;
	}

	public final int getIsPraised() {
		return this.isPraised;
	}

	public final SvcResponseRetHead getResponseHead() {
		return this.responseHead;
	}

	public final String getSPhotoID() {
		return this.sPhotoID;
	}

	public final ArrayList getVComment() {
		return this.vComment;
	}

	public final ArrayList getVPraise() {
		return this.vPraise;
	}

	@Override
	public final void readFrom(JceInputStream stream) {
		if (cache_responseHead == null) {
			cache_responseHead = new SvcResponseRetHead();
		}
		this.responseHead = ((SvcResponseRetHead) stream.read(cache_responseHead, 0, true));
		this.iCmtCount = stream.read(this.iCmtCount, 1, true);
		if (cache_vComment == null) {
			cache_vComment = new ArrayList();
			cache_vComment.add(new TSuiPaiPhotoCmt());
		}
		// The list comes back from the reader and is stored through setVComment. The same holds
		// for tag 6 and setVPraise below.
		setVComment((ArrayList) stream.read(cache_vComment, 2, true));
		setIOmitNum(stream.read(this.iOmitNum, 3, false));
		setIPraiseCount(stream.read(this.iPraiseCount, 4, false));
		setIPraiseOmitNum(stream.read(this.iPraiseOmitNum, 5, false));
		if (cache_vPraise == null) {
			cache_vPraise = new ArrayList();
			cache_vPraise.add(new TSuiPaiPhotoPraise());
		}
		setVPraise((ArrayList) stream.read(cache_vPraise, 6, false));
		setIsPraised(stream.read(this.isPraised, 7, false));
		// readString is given no fallback value. When tag 8 is missing, sPhotoID takes whatever
		// readString returns for an absent tag rather than keeping its earlier value.
		setSPhotoID(stream.readString(8, false));
	}

	public final void setICmtCount(int iCmtCount) {
		this.iCmtCount = iCmtCount;
	}

	public final void setIOmitNum(int iOmitNum) {
		this.iOmitNum = iOmitNum;
	}

	public final void setIPraiseCount(int iPraiseCount) {
		this.iPraiseCount = iPraiseCount;
	}

	public final void setIPraiseOmitNum(int iPraiseOmitNum) {
		this.iPraiseOmitNum = iPraiseOmitNum;
	}

	public final void setIsPraised(int isPraised) {
		this.isPraised = isPraised;
	}

	public final void setResponseHead(SvcResponseRetHead responseHead) {
		this.responseHead = responseHead;
	}

	public final void setSPhotoID(String sPhotoID) {
		this.sPhotoID = sPhotoID;
	}

	public final void setVComment(ArrayList vComment) {
		this.vComment = vComment;
	}

	public final void setVPraise(ArrayList vPraise) {
		this.vPraise = vPraise;
	}

	@Override
	public final void writeTo(JceOutputStream stream) {
		stream.write(this.responseHead, 0);
		stream.write(this.iCmtCount, 1);
		stream.write(this.vComment, 2);
		stream.write(this.iOmitNum, 3);
		stream.write(this.iPraiseCount, 4);
		stream.write(this.iPraiseOmitNum, 5);
		if (this.vPraise != null) {
			stream.write(this.vPraise, 6);
		}
		stream.write(this.isPraised, 7);
		if (this.sPhotoID != null) {
			stream.write(this.sPhotoID, 8);
		}
	}
}
