/*
 * Carries a part request as a JCE struct, with fields under tags 0 to 6. writeTo emits the tags
 * and readFrom reads them back under the same numbers and in the same order, so the two methods
 * must change together. Tags 0 to 3 (requestHead, stPart, sMD5, sCookie) are read as required and
 * written without a null check. Tags 4 to 6 are read as optional and skipped on write when null.
 * Static cache_ objects are created on the first readFrom and then shared by every instance; they
 * tell the stream which type to decode for the struct and byte-array tags.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AlviRenPartReq extends JceStruct {
    /**
     * Prototype for tag 0, passed to read so the stream knows which struct type to decode; it is
     * built lazily in readFrom and reused by later reads on any instance.
     */
    static SvcRequestHead cache_requestHead;
    static QpaiPartInfo cache_stPart;
    /**
     * One-element placeholder arrays whose only role in readFrom is to select the byte[] overload
     * of read for tags 5 and 6.
     */
    static byte[] cache_vHA3;
    static byte[] cache_vMD5;
    public SvcRequestHead requestHead = null;
    public QpaiPartInfo stPart = null;
    /**
     * Strings start empty rather than null, so a freshly built instance still writes sHA3 under
     * tag 4; only an explicit null keeps that tag out of writeTo.
     */
    public String sMD5 = "";
    public String sCookie = "";
    public String sHA3 = "";
    /**
     * The byte arrays start as null, so tags 5 and 6 are left out of writeTo until a value is set.
     */
    public byte[] vMD5 = null;
    public byte[] vHA3 = null;

    public AlviRenPartReq() {}

    /**
     * Stores each argument by reference with no copying or checks; writeTo writes requestHead,
     * stPart, sMD5 and sCookie with no null guard.
     */
    public AlviRenPartReq(SvcRequestHead requestHead, QpaiPartInfo stPart, String sMD5, String sCookie, String sHA3, byte[] vMD5, byte[] vHA3) {
        this.requestHead = requestHead;
        this.stPart = stPart;
        this.sMD5 = sMD5;
        this.sCookie = sCookie;
        this.sHA3 = sHA3;
        this.vMD5 = vMD5;
        this.vHA3 = vHA3;
    }

    public final String className() {
        return "AlviRen.AlviRenPartReq";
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

    /**
     * Debug dump of every field; level is the indent handed to JceDisplayer.
     */
    public final void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.requestHead, "requestHead");
        jceDisplayer.display(this.stPart, "stPart");
        jceDisplayer.display(this.sMD5, "sMD5");
        jceDisplayer.display(this.sCookie, "sCookie");
        jceDisplayer.display(this.sHA3, "sHA3");
        jceDisplayer.display(this.vMD5, "vMD5");
        jceDisplayer.display(this.vHA3, "vHA3");
    }

    /**
     * Compares all seven fields through JceUtil.equals, byte arrays included; null or any object
     * that is not an AlviRenPartReq is unequal.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof AlviRenPartReq)) {
            return false;
        }
        AlviRenPartReq alviRenPartReq = (AlviRenPartReq) obj;
        return JceUtil.equals(this.requestHead, alviRenPartReq.requestHead) && JceUtil.equals(this.stPart, alviRenPartReq.stPart) && JceUtil.equals(this.sMD5, alviRenPartReq.sMD5) && JceUtil.equals(this.sCookie, alviRenPartReq.sCookie) && JceUtil.equals(this.sHA3, alviRenPartReq.sHA3) && JceUtil.equals(this.vMD5, alviRenPartReq.vMD5) && JceUtil.equals(this.vHA3, alviRenPartReq.vHA3);
    }

    public final SvcRequestHead getRequestHead() {
        return this.requestHead;
    }

    public final String getSCookie() {
        return this.sCookie;
    }

    public final String getSHA3() {
        return this.sHA3;
    }

    public final String getSMD5() {
        return this.sMD5;
    }

    public final QpaiPartInfo getStPart() {
        return this.stPart;
    }

    public final byte[] getVHA3() {
        return this.vHA3;
    }

    public final byte[] getVMD5() {
        return this.vMD5;
    }

    /**
     * Reads tags 0 to 6 in ascending order, matching writeTo; every field is assigned from the
     * stream, so calling this on a reused instance replaces all seven values.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        // Lazy creation of the shared prototype; it only tells read which struct type tag 0 holds,
        // and the read result is what gets assigned.
        if (cache_requestHead == null) {
            cache_requestHead = new SvcRequestHead();
        }
        this.requestHead = (SvcRequestHead) jceInputStream.read(cache_requestHead, 0, true);
        if (cache_stPart == null) {
            cache_stPart = new QpaiPartInfo();
        }
        this.stPart = (QpaiPartInfo) jceInputStream.read(cache_stPart, 1, true);
        this.sMD5 = jceInputStream.readString(2, true);
        this.sCookie = jceInputStream.readString(3, true);
        // The false flag makes tag 4 optional, matching the null guard on sHA3 in writeTo.
        this.sHA3 = jceInputStream.readString(4, false);
        // A one-element zero array only picks the byte[] overload of read for the optional tag 5.
        if (cache_vMD5 == null) {
            cache_vMD5 = new byte[1];
            cache_vMD5[0] = (byte) 0;
        }
        this.vMD5 = jceInputStream.read(cache_vMD5, 5, false);
        if (cache_vHA3 == null) {
            cache_vHA3 = new byte[1];
            cache_vHA3[0] = (byte) 0;
        }
        this.vHA3 = jceInputStream.read(cache_vHA3, 6, false);
    }

    public final void setRequestHead(SvcRequestHead requestHead) {
        this.requestHead = requestHead;
    }

    public final void setSCookie(String sCookie) {
        this.sCookie = sCookie;
    }

    public final void setSHA3(String sHA3) {
        this.sHA3 = sHA3;
    }

    public final void setSMD5(String sMD5) {
        this.sMD5 = sMD5;
    }

    public final void setStPart(QpaiPartInfo stPart) {
        this.stPart = stPart;
    }

    public final void setVHA3(byte[] vHA3) {
        this.vHA3 = vHA3;
    }

    public final void setVMD5(byte[] vMD5) {
        this.vMD5 = vMD5;
    }

    public final String toString() {
        // Prints iPartNum from stPart (or the word null), then vHA3, sHA3, sMD5 and vMD5, one per
        // line. The byte arrays are concatenated as objects, so their identity appears rather than
        // their bytes. requestHead and sCookie are left out.
        return "AlviRenPartReq:\n" + (this.stPart == null ? "null" : String.valueOf(this.stPart.iPartNum)) + "\n" + this.vHA3 + "\n" + this.sHA3 + "\n" + this.sMD5 + "\n" + this.vMD5 + "\n";
    }

    /**
     * Writes tags 0 to 3 unconditionally and tags 4 to 6 only when non-null, mirroring the
     * required flags used in readFrom.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.requestHead, 0);
        jceOutputStream.write(this.stPart, 1);
        jceOutputStream.write(this.sMD5, 2);
        jceOutputStream.write(this.sCookie, 3);
        if (this.sHA3 != null) {
            jceOutputStream.write(this.sHA3, 4);
        }
        if (this.vMD5 != null) {
            jceOutputStream.write(this.vMD5, 5);
        }
        if (this.vHA3 != null) {
            jceOutputStream.write(this.vHA3, 6);
        }
    }
}
