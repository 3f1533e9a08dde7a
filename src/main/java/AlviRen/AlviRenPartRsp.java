/*
 * Carries a part response as a JCE struct of three required tags: responseHead at 0, iNext at 1
 * and sCookie at 2. writeTo emits all three without null checks, and readFrom reads them back in
 * the same tag order, so both methods must change together. The static cache_responseHead is
 * created on the first readFrom and then shared by all instances as the type prototype for tag 0.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AlviRenPartRsp extends JceStruct {
    /**
     * Prototype for tag 0, built lazily in readFrom and reused by every later read on any
     * instance.
     */
    static SvcResponseRetHead cache_responseHead;
    public SvcResponseRetHead responseHead = null;
    public long iNext = 0;
    public String sCookie = "";

    public AlviRenPartRsp() {}

    public AlviRenPartRsp(SvcResponseRetHead responseHead, long iNext, String sCookie) {
        this.responseHead = responseHead;
        this.iNext = iNext;
        this.sCookie = sCookie;
    }

    public final String className() {
        return "AlviRen.AlviRenPartRsp";
    }

    /**
     * The copy comes from super.clone; if that throws, the assert fires when assertions are
     * enabled, and otherwise null is returned.
     */
    public final Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public final void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.responseHead, "responseHead");
        jceDisplayer.display(this.iNext, "iNext");
        jceDisplayer.display(this.sCookie, "sCookie");
    }

    /**
     * Compares responseHead, iNext and sCookie through JceUtil.equals; null or any
     * non-AlviRenPartRsp object is unequal.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof AlviRenPartRsp)) {
            return false;
        }
        AlviRenPartRsp alviRenPartRsp = (AlviRenPartRsp) obj;
        return JceUtil.equals(this.responseHead, alviRenPartRsp.responseHead) && JceUtil.equals(this.iNext, alviRenPartRsp.iNext) && JceUtil.equals(this.sCookie, alviRenPartRsp.sCookie);
    }

    public final long getINext() {
        return this.iNext;
    }

    public final SvcResponseRetHead getResponseHead() {
        return this.responseHead;
    }

    public final String getSCookie() {
        return this.sCookie;
    }

    public final void readFrom(JceInputStream jceInputStream) {
        if (cache_responseHead == null) {
            cache_responseHead = new SvcResponseRetHead();
        }
        this.responseHead = (SvcResponseRetHead) jceInputStream.read(cache_responseHead, 0, true);
        // Passing the current iNext selects the long overload of read and serves as its default;
        // the tag is required here.
        this.iNext = jceInputStream.read(this.iNext, 1, true);
        this.sCookie = jceInputStream.readString(2, true);
    }

    public final void setINext(long iNext) {
        this.iNext = iNext;
    }

    public final void setResponseHead(SvcResponseRetHead svcResponseRetHead) {
        this.responseHead = svcResponseRetHead;
    }

    public final void setSCookie(String sCookie) {
        this.sCookie = sCookie;
    }

    /**
     * Writes all three tags unconditionally, since readFrom requires each of them.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.responseHead, 0);
        jceOutputStream.write(this.iNext, 1);
        jceOutputStream.write(this.sCookie, 2);
    }
}
