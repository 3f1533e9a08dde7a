/*
 * Carries a list of TSuiPaiPhotoDetail items as a JCE struct, together with a response head at tag
 * 0, the owner uin at tag 1 and an int iTotal at tag 2, with the list at tag 3. readFrom decodes
 * all four tags as required. The list is decoded against the static cache_vPhotoList, whose single
 * TSuiPaiPhotoDetail element sets the element type, and the result is stored through
 * setVPhotoList. Both static caches are created on the first readFrom and shared by all instances.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SuiPaiAlbumListPhotoRsp extends JceStruct
{
    static SvcResponseRetHead cache_responseHead;
    public SvcResponseRetHead responseHead = null;

    public long iOwnerUin = 0L;

    public int iTotal = 0;

    /**
     * Raw ArrayList, so callers get untyped elements and must cast them; after readFrom it holds
     * whatever stream.read returned for tag 3.
     */
    public ArrayList vPhotoList = null;
    /**
     * Built once with exactly one TSuiPaiPhotoDetail and never changed afterwards in this class;
     * it serves only as a decoding template.
     */
    static ArrayList cache_vPhotoList;

    public SuiPaiAlbumListPhotoRsp() {
    }

    /**
     * Keeps the given list reference as is, so later changes to that list show through this
     * object.
     */
    public SuiPaiAlbumListPhotoRsp(SvcResponseRetHead responseHead, long iOwnerUin, int iTotal, ArrayList vPhotoList) {
        this.responseHead = responseHead;
        this.iOwnerUin = iOwnerUin;
        this.iTotal = iTotal;
        this.vPhotoList = vPhotoList;
    }

    public String className() {
        return "FenneTia.SuiPaiAlbumListPhotoRsp";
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
        displayer.display(this.responseHead, "responseHead");
        displayer.display(this.iOwnerUin, "iOwnerUin");
        displayer.display(this.iTotal, "iTotal");
        displayer.display(this.vPhotoList, "vPhotoList");
    }

    /**
     * The list comparison also goes through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SuiPaiAlbumListPhotoRsp)) {
            return false;
        }
        SuiPaiAlbumListPhotoRsp other = (SuiPaiAlbumListPhotoRsp)obj;
        return (JceUtil.equals(this.responseHead, other.responseHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin)) && (JceUtil.equals(this.iTotal, other.iTotal)) && (JceUtil.equals(this.vPhotoList, other.vPhotoList));
    }

    public long getIOwnerUin()
    {
        return this.iOwnerUin;
    }

    public int getITotal()
    {
        return this.iTotal;
    }

    public SvcResponseRetHead getResponseHead()
    {
        return this.responseHead;
    }

    public ArrayList getVPhotoList()
    {
        return this.vPhotoList;
    }

    public void readFrom(JceInputStream stream) {
        if (cache_responseHead == null) {
            cache_responseHead = new SvcResponseRetHead();
        }
        this.responseHead = ((SvcResponseRetHead)stream.read(cache_responseHead, 0, true));

        this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);

        this.iTotal = stream.read(this.iTotal, 2, true);

        // The null check means the sample list is built only once, so repeated reads do not add
        // more sample elements.
        if (cache_vPhotoList == null) {
            cache_vPhotoList = new ArrayList();
            // sample element tells the reader which element type to decode
            TSuiPaiPhotoDetail detail = new TSuiPaiPhotoDetail();
            cache_vPhotoList.add(detail);
        }
        // Tag 3 is required, so a response with no photos still has to carry the list tag.
        setVPhotoList((ArrayList)stream.read(cache_vPhotoList, 3, true));
    }

    public void setIOwnerUin(long iOwnerUin)
    {
        this.iOwnerUin = iOwnerUin;
    }

    public void setITotal(int iTotal)
    {
        this.iTotal = iTotal;
    }

    public void setResponseHead(SvcResponseRetHead responseHead)
    {
        this.responseHead = responseHead;
    }

    public void setVPhotoList(ArrayList vPhotoList)
    {
        this.vPhotoList = vPhotoList;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.responseHead, 0);
        stream.write(this.iOwnerUin, 1);
        stream.write(this.iTotal, 2);
        // The list is written as given; nothing here ties its element count to iTotal.
        stream.write(this.vPhotoList, 3);
    }
}
