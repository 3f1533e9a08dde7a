/*
 * Carries a video upload request as a JCE struct: readFrom decodes eleven tagged fields, and
 * writeTo encodes them under the matching tags 0 to 10. Tags 0 to 3 (request head, video info, MD5
 * string, cookie) are read as required and written without a null check. Tags 4 to 10 are optional
 * and skipped on write when null. The field declarations and the static prototype caches sit at
 * the end of the class; the caches are built on the first readFrom and reused by every instance.
 * There is no upload type or album field here, so a field shared with AlviRenPicInfoReq can carry
 * a different tag, for example sMD5 at 2 here and 3 there.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AlviRenVideoInfoReq extends JceStruct {

	/**
	 * Leaves the fields at the defaults declared at the bottom: null objects and arrays, empty
	 * strings.
	 */
	public AlviRenVideoInfoReq() {
	}

	/**
	 * Stores each argument as given, with no copying or checks.
	 */
	public AlviRenVideoInfoReq(SvcRequestHead requestHead,
			QpaiVideoInfo sVedioInfo, String sMD5, String sCookie, String sHA3,
			String sExt, String sST, byte vMD5[], byte vHA3[], byte vExt[],
			byte vST[]) {
		this.requestHead = requestHead;
		this.sVedioInfo = sVedioInfo;
		this.sMD5 = sMD5;
		this.sCookie = sCookie;
		this.sHA3 = sHA3;
		this.sExt = sExt;
		this.sST = sST;
		this.vMD5 = vMD5;
		this.vHA3 = vHA3;
		this.vExt = vExt;
		this.vST = vST;
	}

	public final String className() {
		return "AlviRen.AlviRenVideoInfoReq";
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

	/**
	 * Appends the eleven fields with their labels at the given indent level.
	 */
	public final void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.requestHead, "requestHead");
		_ds.display(this.sVedioInfo, "sVedioInfo");
		_ds.display(this.sMD5, "sMD5");
		_ds.display(this.sCookie, "sCookie");
		_ds.display(this.sHA3, "sHA3");
		_ds.display(this.sExt, "sExt");
		_ds.display(this.sST, "sST");
		_ds.display(this.vMD5, "vMD5");
		_ds.display(this.vHA3, "vHA3");
		_ds.display(this.vExt, "vExt");
		_ds.display(this.vST, "vST");
	}

	/**
	 * Compares all eleven fields with JceUtil.equals in declared order and gives false for null or
	 * another type.
	 */
	public final boolean equals(Object o) {
		if (!(o instanceof AlviRenVideoInfoReq)) {
			return false;
		}
		AlviRenVideoInfoReq req = (AlviRenVideoInfoReq) o;
		return JceUtil
				.equals(this.requestHead, req.requestHead)
				&& JceUtil.equals(this.sVedioInfo,
						req.sVedioInfo)
				&& JceUtil.equals(this.sMD5, req.sMD5)
				&& JceUtil.equals(this.sCookie, req.sCookie)
				&& JceUtil.equals(this.sHA3, req.sHA3)
				&& JceUtil.equals(this.sExt, req.sExt)
				&& JceUtil.equals(this.sST, req.sST)
				&& JceUtil.equals(this.vMD5, req.vMD5)
				&& JceUtil.equals(this.vHA3, req.vHA3)
				&& JceUtil.equals(this.vExt, req.vExt)
				&& JceUtil.equals(this.vST, req.vST);
	}

	/**
	 * The getters and setters hand out and store references directly, so a change to a returned
	 * array or struct changes this request.
	 */
	public final SvcRequestHead getRequestHead() {
		return this.requestHead;
	}

	public final String getSCookie() {
		return this.sCookie;
	}

	public final String getSExt() {
		return this.sExt;
	}

	public final String getSHA3() {
		return this.sHA3;
	}

	public final String getSMD5() {
		return this.sMD5;
	}

	public final String getSST() {
		return this.sST;
	}

	public final QpaiVideoInfo getSVedioInfo() {
		return this.sVedioInfo;
	}

	public final byte[] getVExt() {
		return this.vExt;
	}

	public final byte[] getVHA3() {
		return this.vHA3;
	}

	public final byte[] getVMD5() {
		return this.vMD5;
	}

	public final byte[] getVST() {
		return this.vST;
	}

	/**
	 * Reads tags in ascending order from 0 to 10; sVedioInfo at tag 1 is decoded against its own
	 * static template, which is created on first use like the others.
	 */
	public final void readFrom(JceInputStream _ds) {
		if (cache_requestHead == null) {
			cache_requestHead = new SvcRequestHead();
		}
		this.requestHead = (SvcRequestHead) _ds.read(cache_requestHead, 0,
				true);
		if (cache_sVedioInfo == null) {
			cache_sVedioInfo = new QpaiVideoInfo();
		}
		this.sVedioInfo = (QpaiVideoInfo) _ds.read(cache_sVedioInfo, 1, true);
		this.sMD5 = _ds.readString(2, true);
		this.sCookie = _ds.readString(3, true);
		this.sHA3 = _ds.readString(4, false);
		this.sExt = _ds.readString(5, false);
		this.sST = _ds.readString(6, false);
		// One-element arrays act as the type templates for the byte-array tags 7 to 10.
		if (cache_vMD5 == null) {
			cache_vMD5 = (new byte[] { 0 });
		}
		this.vMD5 = _ds.read(cache_vMD5, 7, false);
		if (cache_vHA3 == null) {
			cache_vHA3 = (new byte[] { 0 });
		}
		this.vHA3 = _ds.read(cache_vHA3, 8, false);
		if (cache_vExt == null) {
			cache_vExt = (new byte[] { 0 });
		}
		this.vExt = _ds.read(cache_vExt, 9, false);
		if (cache_vST == null) {
			cache_vST = (new byte[] { 0 });
		}
		this.vST = _ds.read(cache_vST, 10, false);
	}

	public final void setRequestHead(SvcRequestHead requestHead) {
		this.requestHead = requestHead;
	}

	public final void setSCookie(String sCookie) {
		this.sCookie = sCookie;
	}

	public final void setSExt(String sExt) {
		this.sExt = sExt;
	}

	public final void setSHA3(String sHA3) {
		this.sHA3 = sHA3;
	}
 
	public final void setSMD5(String sMD5) {
		this.sMD5 = sMD5;
	}

	public final void setSST(String sST) {
		this.sST = sST;
	}

	public final void setSVedioInfo(QpaiVideoInfo sVedioInfo) {
		this.sVedioInfo = sVedioInfo;
	}

	public final void setVExt(byte vExt[]) {
		this.vExt = vExt;
	}

	public final void setVHA3(byte vHA3[]) {
		this.vHA3 = vHA3;
	}

	public final void setVMD5(byte vMD5[]) {
		this.vMD5 = vMD5;
	}

	public final void setVST(byte vST[]) {
		this.vST = vST;
	}

	/**
	 * Tag numbers must match readFrom: sMD5 goes to 2 and vST to 10 here, each shifted from its
	 * place in AlviRenPicInfoReq.
	 */
	public final void writeTo(JceOutputStream stream) {
		stream.write(this.requestHead, 0);
		stream.write(this.sVedioInfo, 1);
		stream.write(this.sMD5, 2);
		stream.write(this.sCookie, 3);
		// Optional fields are left out when null, but an empty string is still written.
		if (this.sHA3 != null) {
			stream.write(this.sHA3, 4);
		}
		if (this.sExt != null) {
			stream.write(this.sExt, 5);
		}
		if (this.sST != null) {
			stream.write(this.sST, 6);
		}
		if (this.vMD5 != null) {
			stream.write(this.vMD5, 7);
		}
		if (this.vHA3 != null) {
			stream.write(this.vHA3, 8);
		}
		if (this.vExt != null) {
			stream.write(this.vExt, 9);
		}
		if (this.vST != null) {
			stream.write(this.vST, 10);
		}
	}

	/**
	 * Declared after the methods; object and array fields start null, and strings start empty.
	 */
	public SvcRequestHead requestHead = null;
	public QpaiVideoInfo sVedioInfo = null;
	public String sMD5 = "";
	public String sCookie = "";
	public String sHA3 = "";
	public String sExt = "";
	public String sST = "";
	public byte vMD5[] = null;
	public byte vHA3[] = null;
	public byte vExt[] = null;
	public byte vST[] = null;
	/**
	 * These are static and shared by every instance, and readFrom assigns them lazily.
	 */
	static SvcRequestHead cache_requestHead;
	static QpaiVideoInfo cache_sVedioInfo;
	static byte cache_vMD5[];
	static byte cache_vHA3[];
	static byte cache_vExt[];
	static byte cache_vST[];
}
