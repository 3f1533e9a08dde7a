/*
 * Holds the parameters of a paged passive-feed-list request as a JCE struct and converts them to
 * tagged binary form in writeTo and back in readFrom, using tags 0 to 5. Tags 0 to 3 are required
 * when reading, and tags 4 and 5 are optional. sICParam is written only when it is non-null, which
 * the optional read of tag 4 allows.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetPassiveFeedListReq extends JceStruct {
    /**
     * Shared, lazily built template that tells the stream which struct type tag 0 holds. readFrom
     * keeps the stream's result in requestHead.
     */
    static SvcRequestHead cacheRequestHead = null;
    public int feedtype;
    public int iNum;
    public int iPageNo;
    public long iUin;
    public String sICParam;
    public SvcRequestHead requestHead;

    /**
     * sICParam starts as an empty string rather than null, so writeTo emits tag 4 for a
     * default-built request.
     */
    public GetPassiveFeedListReq() {
        requestHead = null;
        iUin = 0;
        iPageNo = 0;
        iNum = 0;
        sICParam = "";
        feedtype = 0;
    }

    /**
     * Arguments follow tag order 0 to 5; passing null for sICParam2 makes writeTo omit tag 4.
     */
    public GetPassiveFeedListReq(SvcRequestHead requestHead2, long iUin2, int iPageNo2, int iNum2, String sICParam2, int feedtype2) {
        requestHead = null;
        iUin = 0;
        iPageNo = 0;
        iNum = 0;
        sICParam = "";
        feedtype = 0;
        requestHead = requestHead2;
        iUin = iUin2;
        iPageNo = iPageNo2;
        iNum = iNum2;
        sICParam = sICParam2;
        feedtype = feedtype2;
    }

    public final String className() {
        return "FenneTia.GetPassiveFeedListReq";
    }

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
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.requestHead, "requestHead");
        _os.display(this.iUin, "iUin");
        _os.display(this.iPageNo, "iPageNo");
        _os.display(this.iNum, "iNum");
        _os.display(this.sICParam, "sICParam");
        _os.display(this.feedtype, "feedtype");
    }

    /**
     * Equal only when all six fields match through JceUtil.equals. Null or another class gives
     * false.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof GetPassiveFeedListReq)) {
            return false;
        }
        GetPassiveFeedListReq t = (GetPassiveFeedListReq) o;
        return JceUtil.equals(this.requestHead, t.requestHead) && JceUtil.equals(this.iUin, t.iUin) && JceUtil.equals(this.iPageNo, t.iPageNo) && JceUtil.equals(this.iNum, t.iNum) && JceUtil.equals(this.sICParam, t.sICParam) && JceUtil.equals(this.feedtype, t.feedtype);
    }

    public final int getFeedtype() {
        return this.feedtype;
    }

    public final int getINum() {
        return this.iNum;
    }

    public final int getIPageNo() {
        return this.iPageNo;
    }

    public final long getIUin() {
        return this.iUin;
    }

    public final SvcRequestHead getRequestHead() {
        return this.requestHead;
    }

    public final String getSICParam() {
        return this.sICParam;
    }

    /**
     * A missing tag 0 to 3 makes the read throw, while an absent tag 5 leaves feedtype unchanged.
     */
    public final void readFrom(JceInputStream _is) {
        if (cacheRequestHead == null) {
            cacheRequestHead = new SvcRequestHead();
        }
        this.requestHead = (SvcRequestHead) _is.read(cacheRequestHead, 0, true);
        this.iUin = _is.read(this.iUin, 1, true);
        this.iPageNo = _is.read(this.iPageNo, 2, true);
        this.iNum = _is.read(this.iNum, 3, true);
        // Unlike the numeric reads, readString takes no current value. sICParam therefore gets
        // whatever the stream returns for an absent tag 4, rather than keeping its prior value.
        this.sICParam = _is.readString(4, false);
        this.feedtype = _is.read(this.feedtype, 5, false);
    }

    public final void setFeedtype(int feedtype2) {
        this.feedtype = feedtype2;
    }

    public final void setINum(int iNum2) {
        this.iNum = iNum2;
    }

    public final void setIPageNo(int iPageNo2) {
        this.iPageNo = iPageNo2;
    }

    public final void setIUin(long iUin2) {
        this.iUin = iUin2;
    }

    public final void setRequestHead(SvcRequestHead requestHead2) {
        this.requestHead = requestHead2;
    }

    public final void setSICParam(String sICParam2) {
        this.sICParam = sICParam2;
    }

    /**
     * Fields go out in tag order 0 to 5. feedtype is written even when 0.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.requestHead, 0);
        _os.write(this.iUin, 1);
        _os.write(this.iPageNo, 2);
        _os.write(this.iNum, 3);
        // Tag 4 is left out when sICParam is null; because readFrom reads it as optional, such a
        // stream still decodes.
        if (this.sICParam != null) {
            _os.write(this.sICParam, 4);
        }
        _os.write(this.feedtype, 5);
    }
}
