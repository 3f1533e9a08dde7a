/*
 * Encodes and decodes a five-field JCE struct: a request head, the owner uin, the album id string
 * sAlbumID, and two ints, iPageNo and iNum, on tags 0 to 4. Both writeTo and readFrom handle all
 * five tags and none is optional, so every field has to be set before writing and present when
 * reading. The static cache_requestHead is created on the first readFrom, shared by all instances,
 * and used as the sample type for tag 0.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiAlbumListPhotoReq extends JceStruct
{
    /**
     * Shared type sample for tag 0, created lazily.
     */
    static SvcRequestHead cache_requestHead;
    public SvcRequestHead requestHead = null;

    public long iOwnerUin = 0L;

    public String sAlbumID = "";

    public int iPageNo = 0;

    public int iNum = 0;

    public SuiPaiAlbumListPhotoReq() {
    }

    /**
     * Assigns each argument unchanged; iPageNo and iNum get no range checks, so zero or negative
     * values are encoded as given.
     */
    public SuiPaiAlbumListPhotoReq(SvcRequestHead requestHead, long iOwnerUin, String sAlbumID, int iPageNo, int iNum) {
        this.requestHead = requestHead;
        this.iOwnerUin = iOwnerUin;
        this.sAlbumID = sAlbumID;
        this.iPageNo = iPageNo;
        this.iNum = iNum;
    }

    public String className() {
        return "FenneTia.SuiPaiAlbumListPhotoReq";
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.requestHead, "requestHead");
        displayer.display(this.iOwnerUin, "iOwnerUin");
        displayer.display(this.sAlbumID, "sAlbumID");
        displayer.display(this.iPageNo, "iPageNo");
        displayer.display(this.iNum, "iNum");
    }

    /**
     * Compares the five fields in tag order with JceUtil.equals and returns false at the first
     * mismatch, or when obj is not this type, null included.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SuiPaiAlbumListPhotoReq)) {
            return false;
        }
        SuiPaiAlbumListPhotoReq other = (SuiPaiAlbumListPhotoReq)obj;
        return (JceUtil.equals(this.requestHead, other.requestHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin)) && (JceUtil.equals(this.sAlbumID, other.sAlbumID)) && (JceUtil.equals(this.iPageNo, other.iPageNo)) && (JceUtil.equals(this.iNum, other.iNum));
    }

    public int getINum()
    {
        return this.iNum;
    }

    public long getIOwnerUin()
    {
        return this.iOwnerUin;
    }

    public int getIPageNo()
    {
        return this.iPageNo;
    }

    public SvcRequestHead getRequestHead()
    {
        return this.requestHead;
    }

    public String getSAlbumID()
    {
        return this.sAlbumID;
    }

    public void readFrom(JceInputStream stream) {
        if (cache_requestHead == null) {
            cache_requestHead = new SvcRequestHead();
        }
        this.requestHead = ((SvcRequestHead)stream.read(cache_requestHead, 0, true));

        this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);

        // Every tag, including the album id string at tag 2, is read with the required flag true.
        this.sAlbumID = stream.readString(2, true);

        this.iPageNo = stream.read(this.iPageNo, 3, true);

        this.iNum = stream.read(this.iNum, 4, true);
    }

    public void setINum(int iNum)
    {
        this.iNum = iNum;
    }

    public void setIOwnerUin(long iOwnerUin)
    {
        this.iOwnerUin = iOwnerUin;
    }

    public void setIPageNo(int iPageNo)
    {
        this.iPageNo = iPageNo;
    }

    public void setRequestHead(SvcRequestHead requestHead)
    {
        this.requestHead = requestHead;
    }

    public void setSAlbumID(String sAlbumID)
    {
        this.sAlbumID = sAlbumID;
    }

    /**
     * Writes the five tags unconditionally, in the order readFrom reads them.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.requestHead, 0);
        stream.write(this.iOwnerUin, 1);
        stream.write(this.sAlbumID, 2);
        stream.write(this.iPageNo, 3);
        stream.write(this.iNum, 4);
    }
}
