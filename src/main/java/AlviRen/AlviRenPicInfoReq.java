/*
 * Carries a picture upload request as a JCE struct: readFrom decodes thirteen tagged fields from a
 * JceInputStream, and writeTo encodes the same fields under the same tags 0 to 12, so the two must
 * stay in step with each other and with the peer. Tags 0 to 4 (request head, upload type, picture
 * info, MD5 string, cookie) are read as required. The rest are optional, and writeTo leaves them
 * out when null. Nested struct and byte-array fields are decoded against static prototype
 * instances that the first readFrom creates and that every instance shares afterwards.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AlviRenPicInfoReq extends JceStruct {

    /**
     * Object fields start null and string fields start empty, so a fresh instance has no head or
     * picture info; writeTo passes tags 0 to 4 to the stream with no null check, whatever they
     * hold.
     */
    public SvcRequestHead requestHead = null;
    public int iUploadType = 0;
    public QpaiPicInfo stPicInfo = null;
    public String sMD5 = "";
    public String sCookie = "";
    public String sHA3 = "";
    public String sExt = "";
    public QpaiAlbumInfo stAlbumInfo = null;
    public String sST = "";
    /**
     * Byte arrays at tags 9 to 12 start null, so a default instance leaves all four out of its
     * encoding.
     */
    public byte vMD5[] = null;
    public byte vHA3[] = null;
    public byte vExt[] = null;
    public byte vST[] = null;

    public AlviRenPicInfoReq() {
    }

    /**
     * Stores each argument by reference, arrays and nested structs included, with no checks;
     * passing null for an optional field keeps it out of writeTo's output.
     */
    public AlviRenPicInfoReq(SvcRequestHead requestHead, int iUploadType, QpaiPicInfo stPicInfo, String sMD5, String sCookie, String sHA3,
            String sExt, QpaiAlbumInfo stAlbumInfo, String sST, byte vMD5[], byte vHA3[], byte vExt[], byte vST[]) {
        this.requestHead = requestHead;
        this.iUploadType = iUploadType;
        this.stPicInfo = stPicInfo;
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
        return "AlviRen.AlviRenPicInfoReq";
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the assert
     * fails only when assertions are enabled, and otherwise null is returned.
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
     * Appends each field with its label to sb through JceDisplayer at the given indent level, in
     * declaration order.
     */
    public final void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.requestHead, "requestHead");
        _ds.display(this.iUploadType, "iUploadType");
        _ds.display(this.stPicInfo, "stPicInfo");
        _ds.display(this.sMD5, "sMD5");
        _ds.display(this.sCookie, "sCookie");
        _ds.display(this.sHA3, "sHA3");
        _ds.display(this.sExt, "sExt");
        _ds.display(this.stAlbumInfo, "stAlbumInfo");
        _ds.display(this.sST, "sST");
        _ds.display(this.vMD5, "vMD5");
        _ds.display(this.vHA3, "vHA3");
        _ds.display(this.vExt, "vExt");
        _ds.display(this.vST, "vST");
    }

    /**
     * Gives false for null or any other type through instanceof, then compares all thirteen fields
     * with JceUtil.equals and stops at the first mismatch.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof AlviRenPicInfoReq)) {
            return false;
        }
        AlviRenPicInfoReq req = (AlviRenPicInfoReq) o;
        return JceUtil.equals(this.requestHead, req.requestHead)
                && JceUtil.equals(this.iUploadType, req.iUploadType)
                && JceUtil.equals(this.stPicInfo, req.stPicInfo)
                && JceUtil.equals(this.sMD5, req.sMD5)
                && JceUtil.equals(this.sCookie, req.sCookie)
                && JceUtil.equals(this.sHA3, req.sHA3)
                && JceUtil.equals(this.sExt, req.sExt)
                && JceUtil.equals(this.stAlbumInfo, req.stAlbumInfo)
                && JceUtil.equals(this.sST, req.sST)
                && JceUtil.equals(this.vMD5, req.vMD5)
                && JceUtil.equals(this.vHA3, req.vHA3)
                && JceUtil.equals(this.vExt, req.vExt) && JceUtil.equals(this.vST, req.vST);
    }

    /**
     * The getters and setters hand out and store references directly, so a caller that edits a
     * returned array or nested struct edits this request too.
     */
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
     * Decodes tags 0 to 12 in ascending order; the boolean argument marks tags 0 to 4 required and
     * the rest optional.
     */
    public final void readFrom(JceInputStream _ds) {
        // The static prototype is the template the stream decodes tag 0 against; the first call
        // builds it, and every later call on any instance reuses it.
        if (cache_requestHead == null) {
            cache_requestHead = new SvcRequestHead();
        }
        this.requestHead = (SvcRequestHead) _ds.read(cache_requestHead, 0, true);
        // The current iUploadType passed as the first argument tells the stream to read an int at
        // tag 1.
        this.iUploadType = _ds.read(this.iUploadType, 1, true);
        if (cache_stPicInfo == null) {
            cache_stPicInfo = new QpaiPicInfo();
        }
        this.stPicInfo = (QpaiPicInfo) _ds.read(cache_stPicInfo, 2, true);
        this.sMD5 = _ds.readString(3, true);
        this.sCookie = _ds.readString(4, true);
        this.sHA3 = _ds.readString(5, false);
        this.sExt = _ds.readString(6, false);
        if (cache_stAlbumInfo == null) {
            cache_stAlbumInfo = new QpaiAlbumInfo();
        }
        this.stAlbumInfo = (QpaiAlbumInfo) _ds.read(cache_stAlbumInfo, 7, false);
        this.sST = _ds.readString(8, false);
        // Each byte-array cache is a one-element array that serves as the type template for its
        // tag, and the same pattern repeats for tags 9 to 12.
        if (cache_vMD5 == null) {
            cache_vMD5 = (new byte[] {
                0
            });
        }
        this.vMD5 = _ds.read(cache_vMD5, 9, false);
        if (cache_vHA3 == null) {
            cache_vHA3 = (new byte[] {
                0
            });
        }
        this.vHA3 = _ds.read(cache_vHA3, 10, false);
        if (cache_vExt == null) {
            cache_vExt = (new byte[] {
                0
            });
        }
        this.vExt = _ds.read(cache_vExt, 11, false);
        if (cache_vST == null) {
            cache_vST = (new byte[] {
                0
            });
        }
        this.vST = _ds.read(cache_vST, 12, false);
    }

    public final void setIUploadType(int iUploadType) {
        this.iUploadType = iUploadType;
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

    public final void setStAlbumInfo(QpaiAlbumInfo stAlbumInfo) {
        this.stAlbumInfo = stAlbumInfo;
    }

    public final void setStPicInfo(QpaiPicInfo stPicInfo) {
        this.stPicInfo = stPicInfo;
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
     * Writes the tags in the numbering readFrom expects; renumbering one here without changing
     * readFrom and the peer breaks decoding.
     */
    public final void writeTo(JceOutputStream stream) {
        stream.write(this.requestHead, 0);
        stream.write(this.iUploadType, 1);
        stream.write(this.stPicInfo, 2);
        stream.write(this.sMD5, 3);
        stream.write(this.sCookie, 4);
        // Optional fields are written only when non-null, so a null stays off the wire, while an
        // empty string is still written.
        if (this.sHA3 != null) {
            stream.write(this.sHA3, 5);
        }
        if (this.sExt != null) {
            stream.write(this.sExt, 6);
        }
        if (this.stAlbumInfo != null) {
            stream.write(this.stAlbumInfo, 7);
        }
        if (this.sST != null) {
            stream.write(this.sST, 8);
        }
        if (this.vMD5 != null) {
            stream.write(this.vMD5, 9);
        }
        if (this.vHA3 != null) {
            stream.write(this.vHA3, 10);
        }
        if (this.vExt != null) {
            stream.write(this.vExt, 11);
        }
        if (this.vST != null) {
            stream.write(this.vST, 12);
        }
    }

    /**
     * These are shared by every instance and created lazily inside readFrom rather than at class
     * load.
     */
    static SvcRequestHead cache_requestHead;
    static QpaiPicInfo cache_stPicInfo;
    static QpaiAlbumInfo cache_stAlbumInfo;
    static byte cache_vMD5[];
    static byte cache_vHA3[];
    static byte cache_vExt[];
    static byte cache_vST[];
}
