/*
 * Response record whose eight fields map one to one onto tags 0 to 7. readFrom and writeTo handle
 * them in the same ascending order, and equals and display cover all eight. Every tag is read as
 * required, so a stream missing any of tags 0 through 7 fails to decode instead of leaving a
 * default. The static cache_responseHead prototype is shared across instances and created lazily
 * by the first readFrom.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiGetPushSettingRsp extends JceStruct {
	/**
	 * Prototype that lets the reader decode tag 0 as a SvcResponseRetHead. It is built once, on
	 * the first readFrom.
	 */
	static SvcResponseRetHead cache_responseHead;
	public SvcResponseRetHead responseHead = null;
	/**
	 * These defaults only matter for instances made with the no-argument constructor and not yet
	 * decoded, since readFrom overwrites all eight fields.
	 */
	public String sUserMID = "";
	public int iPushNews = 0;
	public int iPushFeed = 0;
	public int iStartH = 0;
	public int iStartM = 0;
	public int iEndH = 0;
	public int iEndM = 0;

	public SuiPaiGetPushSettingRsp() {
	}

	/**
	 * Parameters come in tag order, 0 through 7, and are stored as given.
	 */
	public SuiPaiGetPushSettingRsp(SvcResponseRetHead responseHead, String sUserMID, int iPushNews, int iPushFeed, int iStartH, int iStartM, int iEndH,
			int iEndM) {
		this.responseHead = responseHead;
		this.sUserMID = sUserMID;
		this.iPushNews = iPushNews;
		this.iPushFeed = iPushFeed;
		this.iStartH = iStartH;
		this.iStartM = iStartM;
		this.iEndH = iEndH;
		this.iEndM = iEndM;
	}

	public final String className() {
		return "FenneTia.SuiPaiGetPushSettingRsp";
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
		displayer.display(this.sUserMID, "sUserMID");
		displayer.display(this.iPushNews, "iPushNews");
		displayer.display(this.iPushFeed, "iPushFeed");
		displayer.display(this.iStartH, "iStartH");
		displayer.display(this.iStartM, "iStartM");
		displayer.display(this.iEndH, "iEndH");
		displayer.display(this.iEndM, "iEndM");
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof SuiPaiGetPushSettingRsp)) {
			return false;
		}
		SuiPaiGetPushSettingRsp other = (SuiPaiGetPushSettingRsp) obj;
		return (JceUtil.equals(this.responseHead, other.responseHead)) && (JceUtil.equals(this.sUserMID, other.sUserMID))
				&& (JceUtil.equals(this.iPushNews, other.iPushNews)) && (JceUtil.equals(this.iPushFeed, other.iPushFeed))
				&& (JceUtil.equals(this.iStartH, other.iStartH)) && (JceUtil.equals(this.iStartM, other.iStartM))
				&& (JceUtil.equals(this.iEndH, other.iEndH)) && (JceUtil.equals(this.iEndM, other.iEndM));
	}

	public final int getIEndH() {
		return this.iEndH;
	}

	public final int getIEndM() {
		return this.iEndM;
	}

	public final int getIPushFeed() {
		return this.iPushFeed;
	}

	public final int getIPushNews() {
		return this.iPushNews;
	}

	public final int getIStartH() {
		return this.iStartH;
	}

	public final int getIStartM() {
		return this.iStartM;
	}

	public final SvcResponseRetHead getResponseHead() {
		return this.responseHead;
	}

	public final String getSUserMID() {
		return this.sUserMID;
	}

	@Override
	public final void readFrom(JceInputStream stream) {
		if (cache_responseHead == null) {
			cache_responseHead = new SvcResponseRetHead();
		}
		this.responseHead = ((SvcResponseRetHead) stream.read(cache_responseHead, 0, true));
		this.sUserMID = stream.readString(1, true);
		this.iPushNews = stream.read(this.iPushNews, 2, true);
		this.iPushFeed = stream.read(this.iPushFeed, 3, true);
		this.iStartH = stream.read(this.iStartH, 4, true);
		this.iStartM = stream.read(this.iStartM, 5, true);
		this.iEndH = stream.read(this.iEndH, 6, true);
		this.iEndM = stream.read(this.iEndM, 7, true);
	}

	public final void setIEndH(int iEndH) {
		this.iEndH = iEndH;
	}

	public final void setIEndM(int iEndM) {
		this.iEndM = iEndM;
	}

	public final void setIPushFeed(int iPushFeed) {
		this.iPushFeed = iPushFeed;
	}

	public final void setIPushNews(int iPushNews) {
		this.iPushNews = iPushNews;
	}

	public final void setIStartH(int iStartH) {
		this.iStartH = iStartH;
	}

	public final void setIStartM(int iStartM) {
		this.iStartM = iStartM;
	}

	public final void setResponseHead(SvcResponseRetHead responseHead) {
		this.responseHead = responseHead;
	}

	public final void setSUserMID(String sUserMID) {
		this.sUserMID = sUserMID;
	}

	@Override
	public final void writeTo(JceOutputStream stream) {
		stream.write(this.responseHead, 0);
		stream.write(this.sUserMID, 1);
		stream.write(this.iPushNews, 2);
		stream.write(this.iPushFeed, 3);
		stream.write(this.iStartH, 4);
		stream.write(this.iStartM, 5);
		stream.write(this.iEndH, 6);
		stream.write(this.iEndM, 7);
	}
}
