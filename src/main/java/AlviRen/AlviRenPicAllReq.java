/*
 * Carries a whole-picture request as a JCE struct with fourteen tags, numbered 0 to 13. writeTo
 * writes them and readFrom reads them back in that order with those numbers. Tags 0 to 5
 * (requestHead, iUploadType, stPicInfo, stPart, sMD5, sCookie) are required on read and written
 * unconditionally. Tags 6 to 13 are optional on read, and each is skipped on write when null.
 * Static cache_ prototypes are created lazily on the first readFrom and shared by every instance;
 * they tell the stream which struct type or byte-array overload to use. Adding a field means
 * giving it a new tag in both readFrom and writeTo, and adding it to the constructor, display and
 * equals.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AlviRenPicAllReq extends JceStruct {
    /**
     * Struct prototypes for tags 0, 2, 3 and 8, each created on the first readFrom that needs it
     * and reused by later reads on any instance.
     */
    static SvcRequestHead cache_requestHead;
    static QpaiAlbumInfo cache_stAlbumInfo;
    static QpaiPartInfo cache_stPart;
    static QpaiPicInfo cache_stPicInfo;
    /**
     * One-element placeholder arrays that only select the byte[] overload of read for tags 10 to
     * 13.
     */
    static byte[] cache_vExt;
    static byte[] cache_vHA3;
    static byte[] cache_vMD5;
    static byte[] cache_vST;
    public SvcRequestHead requestHead = null;
    /**
     * A primitive defaulting to 0; it is written under tag 1 on every writeTo and is required on
     * read.
     */
    public int iUploadType = 0;
    public QpaiPicInfo stPicInfo = null;
    public QpaiPartInfo stPart = null;
    /**
     * Strings start empty, so by default sHA3, sExt and sST are written under tags 6, 7 and 9;
     * only an explicit null omits one of them.
     */
    public String sMD5 = "";
    public String sCookie = "";
    public String sHA3 = "";
    public String sExt = "";
    /**
     * Defaults to null, so tag 8 is left out of writeTo until set, unlike stPicInfo and stPart,
     * whose tags are written without a guard.
     */
    public QpaiAlbumInfo stAlbumInfo = null;
    public String sST = "";
    /**
     * All four byte arrays start as null, so tags 10 to 13 stay out of writeTo until assigned.
     */
    public byte[] vMD5 = null;
    public byte[] vHA3 = null;
    public byte[] vExt = null;
    public byte[] vST = null;

    public AlviRenPicAllReq() {}

    /**
     * Takes all fourteen fields in tag order and stores each reference as given, with no copying
     * or null checks.
     */
    public AlviRenPicAllReq(SvcRequestHead requestHead, int iUploadType, QpaiPicInfo stPicInfo, QpaiPartInfo stPart, String sMD5, String sCookie, String sHA3, String sExt, QpaiAlbumInfo stAlbumInfo, String sST, byte[] vMD5, byte[] vHA3, byte[] vExt, byte[] vST) {
        this.requestHead = requestHead;
        this.iUploadType = iUploadType;
        this.stPicInfo = stPicInfo;
        this.stPart = stPart;
        this.sMD5 = sMD5;
        this.sCookie = sCookie;
        this.sHA3 = sHA3;
        this.sExt = sExt;
        this.stAlbumInfo = stAlbumInfo;
        this.sST = sST;
        this.vMD5 = vMD5;
        this.vHA3 = vHA3;
        this.vExt = vExt;
        this.vST = vST;
    }

    public final String className() {
        return "AlviRen.AlviRenPicAllReq";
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
        jceDisplayer.display(this.requestHead, "requestHead");
        jceDisplayer.display(this.iUploadType, "iUploadType");
        jceDisplayer.display(this.stPicInfo, "stPicInfo");
        jceDisplayer.display(this.stPart, "stPart");
        jceDisplayer.display(this.sMD5, "sMD5");
        jceDisplayer.display(this.sCookie, "sCookie");
        jceDisplayer.display(this.sHA3, "sHA3");
        jceDisplayer.display(this.sExt, "sExt");
        jceDisplayer.display(this.stAlbumInfo, "stAlbumInfo");
        jceDisplayer.display(this.sST, "sST");
        jceDisplayer.display(this.vMD5, "vMD5");
        jceDisplayer.display(this.vHA3, "vHA3");
        jceDisplayer.display(this.vExt, "vExt");
        jceDisplayer.display(this.vST, "vST");
    }

    /**
     * Compares all fourteen fields with JceUtil.equals, including iUploadType and the four byte
     * arrays; null or anything that is not an AlviRenPicAllReq is unequal.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof AlviRenPicAllReq)) {
            return false;
        }
        AlviRenPicAllReq alviRenPicAllReq = (AlviRenPicAllReq) obj;
        return JceUtil.equals(this.requestHead, alviRenPicAllReq.requestHead) && JceUtil.equals(this.iUploadType, alviRenPicAllReq.iUploadType) && JceUtil.equals(this.stPicInfo, alviRenPicAllReq.stPicInfo) && JceUtil.equals(this.stPart, alviRenPicAllReq.stPart) && JceUtil.equals(this.sMD5, alviRenPicAllReq.sMD5) && JceUtil.equals(this.sCookie, alviRenPicAllReq.sCookie) && JceUtil.equals(this.sHA3, alviRenPicAllReq.sHA3) && JceUtil.equals(this.sExt, alviRenPicAllReq.sExt) && JceUtil.equals(this.stAlbumInfo, alviRenPicAllReq.stAlbumInfo) && JceUtil.equals(this.sST, alviRenPicAllReq.sST) && JceUtil.equals(this.vMD5, alviRenPicAllReq.vMD5) && JceUtil.equals(this.vHA3, alviRenPicAllReq.vHA3) && JceUtil.equals(this.vExt, alviRenPicAllReq.vExt) && JceUtil.equals(this.vST, alviRenPicAllReq.vST);
    }

    public final int getIUploadType() {
        return this.iUploadType;
    }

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

    public final QpaiAlbumInfo getStAlbumInfo() {
        return this.stAlbumInfo;
    }

    public final QpaiPartInfo getStPart() {
        return this.stPart;
    }

    public final QpaiPicInfo getStPicInfo() {
        return this.stPicInfo;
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
     * Reads tags 0 to 13 in ascending order, matching writeTo; each read is assigned to its field,
     * so every field is replaced on each call.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        if (cache_requestHead == null) {
            cache_requestHead = new SvcRequestHead();
        }
        this.requestHead = (SvcRequestHead) jceInputStream.read(cache_requestHead, 0, true);
        // Passing the current iUploadType selects the int overload of read; the true flag makes
        // tag 1 required.
        this.iUploadType = jceInputStream.read(this.iUploadType, 1, true);
        if (cache_stPicInfo == null) {
            cache_stPicInfo = new QpaiPicInfo();
        }
        this.stPicInfo = (QpaiPicInfo) jceInputStream.read(cache_stPicInfo, 2, true);
        if (cache_stPart == null) {
            cache_stPart = new QpaiPartInfo();
        }
        this.stPart = (QpaiPartInfo) jceInputStream.read(cache_stPart, 3, true);
        this.sMD5 = jceInputStream.readString(4, true);
        this.sCookie = jceInputStream.readString(5, true);
        // From tag 6 onward every read passes false, matching the null guards in writeTo for the
        // same tags.
        this.sHA3 = jceInputStream.readString(6, false);
        this.sExt = jceInputStream.readString(7, false);
        // stAlbumInfo is the only optional struct tag; its prototype is still created before the
        // read, whether or not tag 8 is present.
        if (cache_stAlbumInfo == null) {
            cache_stAlbumInfo = new QpaiAlbumInfo();
        }
        this.stAlbumInfo = (QpaiAlbumInfo) jceInputStream.read(cache_stAlbumInfo, 8, false);
        this.sST = jceInputStream.readString(9, false);
        // Each of the four byte-array tags has its own lazily built one-byte placeholder, so the
        // cache for one tag never stands in for another.
        if (cache_vMD5 == null) {
            cache_vMD5 = new byte[1];
            cache_vMD5[0] = (byte) 0;
        }
        this.vMD5 = jceInputStream.read(cache_vMD5, 10, false);
        if (cache_vHA3 == null) {
            cache_vHA3 = new byte[1];
            cache_vHA3[0] = (byte) 0;
        }
        this.vHA3 = jceInputStream.read(cache_vHA3, 11, false);
        if (cache_vExt == null) {
            cache_vExt = new byte[1];
            cache_vExt[0] = (byte) 0;
        }
        this.vExt = jceInputStream.read(cache_vExt, 12, false);
        if (cache_vST == null) {
            cache_vST = new byte[1];
            cache_vST[0] = (byte) 0;
        }
        this.vST = jceInputStream.read(cache_vST, 13, false);
    }

    public final void setIUploadType(int iUploadType) {
        this.iUploadType = iUploadType;
    }

    public final void setRequestHead(SvcRequestHead svcRequestHead) {
        this.requestHead = svcRequestHead;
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

    public final void setStAlbumInfo(QpaiAlbumInfo qpaiAlbumInfo) {
        this.stAlbumInfo = qpaiAlbumInfo;
    }

    public final void setStPart(QpaiPartInfo qpaiPartInfo) {
        this.stPart = qpaiPartInfo;
    }

    public final void setStPicInfo(QpaiPicInfo qpaiPicInfo) {
        this.stPicInfo = qpaiPicInfo;
    }

    public final void setVExt(byte[] vExt) {
        this.vExt = vExt;
    }

    public final void setVHA3(byte[] vHA3) {
        this.vHA3 = vHA3;
    }

    public final void setVMD5(byte[] vMD5) {
        this.vMD5 = vMD5;
    }

    public final void setVST(byte[] vST) {
        this.vST = vST;
    }

    /**
     * Writes tags 0 to 5 without guards and tags 6 to 13 only when non-null; this pairs with the
     * required and optional flags used for the same tags in readFrom.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.requestHead, 0);
        jceOutputStream.write(this.iUploadType, 1);
        jceOutputStream.write(this.stPicInfo, 2);
        jceOutputStream.write(this.stPart, 3);
        jceOutputStream.write(this.sMD5, 4);
        jceOutputStream.write(this.sCookie, 5);
        // A null sHA3 drops tag 6 entirely, whereas the empty default still writes the tag.
        if (this.sHA3 != null) {
            jceOutputStream.write(this.sHA3, 6);
        }
        if (this.sExt != null) {
            jceOutputStream.write(this.sExt, 7);
        }
        if (this.stAlbumInfo != null) {
            jceOutputStream.write(this.stAlbumInfo, 8);
        }
        if (this.sST != null) {
            jceOutputStream.write(this.sST, 9);
        }
        if (this.vMD5 != null) {
            jceOutputStream.write(this.vMD5, 10);
        }
        if (this.vHA3 != null) {
            jceOutputStream.write(this.vHA3, 11);
        }
        if (this.vExt != null) {
            jceOutputStream.write(this.vExt, 12);
        }
        if (this.vST != null) {
            jceOutputStream.write(this.vST, 13);
        }
    }
}
