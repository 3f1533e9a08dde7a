/*
 * Request for a page of photo details about one owner, encoded under Jce tags 0 to 5. The tags
 * carry a request head, the owner id, a TPengyouInfo struct, a page number, an item count and an
 * optional string. readFrom decodes the nested structs through static prototype instances that are
 * created on first use and shared by all instances of the class. writeTo emits the same tags in
 * the same order. Object fields start as null and the string as empty.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UinSuiPaiPhotoDetailListReq extends JceStruct {
	/**
	 * Prototypes passed to _is.read so that the stream knows which struct type to decode; the cast
	 * return value becomes the field.
	 */
	static SvcRequestHead cache_requestHead;
	static TPengyouInfo cache_stPengyou;
	public SvcRequestHead requestHead;
	public long iOwnerUin;
	public TPengyouInfo stPengyou;
	public int iPageNo;
	public int iNum;
	public String sICParam;

	public UinSuiPaiPhotoDetailListReq() {
		this.requestHead = null;
		this.iOwnerUin = 0;
		this.stPengyou = null;
		this.iPageNo = 0;
		this.iNum = 0;
		this.sICParam = "";
	}

	/**
	 * Same default-then-overwrite pattern as the no-arg constructor. requestHead and stPengyou are
	 * stored by reference, so the caller's objects are shared.
	 */
	public UinSuiPaiPhotoDetailListReq(SvcRequestHead requestHead,
			long iOwnerUin, TPengyouInfo stPengyou, int iPageNo, int iNum,
			String sICParam) {
		this.requestHead = null;
		this.iOwnerUin = 0L;
		this.stPengyou = null;
		this.iPageNo = 0;
		this.iNum = 0;
		this.sICParam = "";
		this.requestHead = requestHead;
		this.iOwnerUin = iOwnerUin;
		this.stPengyou = stPengyou;
		this.iPageNo = iPageNo;
		this.iNum = iNum;
		this.sICParam = sICParam;
	}

	public final String className() {
		return "FenneTia.UinSuiPaiPhotoDetailListReq";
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
		_os.display(this.requestHead, "requestHead");
		_os.display(this.iOwnerUin, "iOwnerUin");
		_os.display(this.stPengyou, "stPengyou");
		_os.display(this.iPageNo, "iPageNo");
		_os.display(this.iNum, "iNum");
		_os.display(this.sICParam, "sICParam");
	}

	/**
	 * null or any other type gives false; the nested structs are compared through JceUtil.equals.
	 */
	public final boolean equals(Object o) {
		if (!(o instanceof UinSuiPaiPhotoDetailListReq)) {
			return false;
		}
		UinSuiPaiPhotoDetailListReq t = (UinSuiPaiPhotoDetailListReq) o;
		return (JceUtil.equals(this.requestHead, t.requestHead))
				&& (JceUtil.equals(this.iOwnerUin, t.iOwnerUin))
				&& (JceUtil.equals(this.stPengyou, t.stPengyou))
				&& (JceUtil.equals(this.iPageNo, t.iPageNo))
				&& (JceUtil.equals(this.iNum, t.iNum))
				&& (JceUtil.equals(this.sICParam, t.sICParam));
	}

	/**
	 * Plain accessors with no copying; the struct getters return the shared references.
	 */
	public final int getINum() {
		return this.iNum;
	}

	public final long getIOwnerUin() {
		return this.iOwnerUin;
	}

	public final int getIPageNo() {
		return this.iPageNo;
	}

	public final SvcRequestHead getRequestHead() {
		return this.requestHead;
	}

	public final String getSICParam() {
		return this.sICParam;
	}

	public final TPengyouInfo getStPengyou() {
		return this.stPengyou;
	}

	/**
	 * Tags 0 to 4 are required, and only tag 5 (sICParam) is optional. Each null check builds its
	 * prototype only on the first call, so later reads in any instance reuse it.
	 */
	public final void readFrom(JceInputStream _is) {
		if (null == cache_requestHead) {
			cache_requestHead = new SvcRequestHead();
		}
		this.requestHead = (SvcRequestHead) _is.read(cache_requestHead, 0,
				true);
		this.iOwnerUin = _is.read(this.iOwnerUin, 1, true);
		if (null == cache_stPengyou) {
			cache_stPengyou = new TPengyouInfo();
		}
		this.stPengyou = (TPengyouInfo) _is.read(cache_stPengyou, 2, true);
		this.iPageNo = _is.read(this.iPageNo, 3, true);
		this.iNum = _is.read(this.iNum, 4, true);
		this.sICParam = _is.readString(5, false);
	}

	/**
	 * Setters assign as given, with no validation of page number, count or null.
	 */
	public final void setINum(int iNum) {
		this.iNum = iNum;
	}

	public final void setIOwnerUin(long iOwnerUin) {
		this.iOwnerUin = iOwnerUin;
	}

	public final void setIPageNo(int iPageNo) {
		this.iPageNo = iPageNo;
	}

	public final void setRequestHead(SvcRequestHead requestHead) {
		this.requestHead = requestHead;
	}

	public final void setSICParam(String sICParam) {
		this.sICParam = sICParam;
	}

	public final void setStPengyou(TPengyouInfo stPengyou) {
		this.stPengyou = stPengyou;
	}

	/**
	 * Writes tags 0 to 4 unconditionally and skips sICParam when it is null, which matches
	 * readFrom, where only tag 5 is optional.
	 */
	public final void writeTo(JceOutputStream _os) {
		_os.write(this.requestHead, 0);
		_os.write(this.iOwnerUin, 1);
		_os.write(this.stPengyou, 2);
		_os.write(this.iPageNo, 3);
		_os.write(this.iNum, 4);
		if (this.sICParam != null) {
			_os.write(this.sICParam, 5);
		}
	}
}
