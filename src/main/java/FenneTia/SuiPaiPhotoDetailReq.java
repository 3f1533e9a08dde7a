/*
 * Request record pairing a SvcRequestHead at tag 0 with a long iOwnerUin at tag 1 and a String
 * sPhotoID at tag 2. readFrom reads all three as required in tag order, and writeTo writes them
 * back in that order. The static cache_requestHead is a lazily built prototype shared by every
 * instance.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiPhotoDetailReq extends JceStruct {
	/**
	 * Prototype for decoding tag 0. It is created on the first readFrom that finds it null and
	 * reused after that.
	 */
	static SvcRequestHead cache_requestHead;
	public SvcRequestHead requestHead = null;
	/**
	 * Written and read through the long overloads, so values outside the int range keep their full
	 * width.
	 */
	public long iOwnerUin = 0L;
	public String sPhotoID = "";

	public SuiPaiPhotoDetailReq() {
	}

	public SuiPaiPhotoDetailReq(SvcRequestHead requestHead, long iOwnerUin, String sPhotoID) {
		this.requestHead = requestHead;
		this.iOwnerUin = iOwnerUin;
		this.sPhotoID = sPhotoID;
	}

	public final String className() {
		return "FenneTia.SuiPaiPhotoDetailReq";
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
		displayer.display(this.requestHead, "requestHead");
		displayer.display(this.iOwnerUin, "iOwnerUin");
		displayer.display(this.sPhotoID, "sPhotoID");
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof SuiPaiPhotoDetailReq)) {
			return false;
		}
		SuiPaiPhotoDetailReq other = (SuiPaiPhotoDetailReq) obj;
		return (JceUtil.equals(this.requestHead, other.requestHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin))
				&& (JceUtil.equals(this.sPhotoID, other.sPhotoID));
	}

	public final long getIOwnerUin() {
		return this.iOwnerUin;
	}

	public final SvcRequestHead getRequestHead() {
		return this.requestHead;
	}

	public final String getSPhotoID() {
		return this.sPhotoID;
	}

	@Override
	public final void readFrom(JceInputStream stream) {
		if (cache_requestHead == null) {
			cache_requestHead = new SvcRequestHead();
		}
		this.requestHead = ((SvcRequestHead) stream.read(cache_requestHead, 0, true));
		this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);
		this.sPhotoID = stream.readString(2, true);
	}

	public final void setIOwnerUin(long iOwnerUin) {
		this.iOwnerUin = iOwnerUin;
	}

	public final void setRequestHead(SvcRequestHead requestHead) {
		this.requestHead = requestHead;
	}

	public final void setSPhotoID(String sPhotoID) {
		this.sPhotoID = sPhotoID;
	}

	@Override
	public final void writeTo(JceOutputStream stream) {
		stream.write(this.requestHead, 0);
		stream.write(this.iOwnerUin, 1);
		stream.write(this.sPhotoID, 2);
	}
}
