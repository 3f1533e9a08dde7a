/*
 * Carries a request with a request head, a list of strings and an int, and converts it to and from
 * the tagged JCE binary form. writeTo always emits all three tags, 0 to 2, while readFrom requires
 * tags 0 and 1 and treats tag 2 as optional. A static sample list, created on first decode and
 * shared by all instances, tells the stream to decode the list elements as strings.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QpaiGetUploadAlbumIdByNameReq extends JceStruct
{

    /**
     * iAlbumType starts at 0, which is also the value a fresh instance keeps after readFrom when
     * tag 2 is absent.
     */
    public QpaiGetUploadAlbumIdByNameReq()
    {
        requestHead = null;
        vAlbumName = null;
        iAlbumType = 0;
    }

    public QpaiGetUploadAlbumIdByNameReq(SvcRequestHead svcrequesthead, ArrayList albumNames, int albumType)
    {
        requestHead = null;
        vAlbumName = null;
        iAlbumType = 0;
        requestHead = svcrequesthead;
        vAlbumName = albumNames;
        iAlbumType = albumType;
    }

    public final String className()
    {
        return "FenneTia.QpaiGetUploadAlbumIdByNameReq";
    }

    public final Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(requestHead, "requestHead");
        jcedisplayer.display(vAlbumName, "vAlbumName");
        jcedisplayer.display(iAlbumType, "iAlbumType");
    }

    public final boolean equals(Object obj)
    {
        if (!(obj instanceof QpaiGetUploadAlbumIdByNameReq))
        {
            return false;
        }
        QpaiGetUploadAlbumIdByNameReq qpaigetuploadalbumidbynamereq = (QpaiGetUploadAlbumIdByNameReq)obj;
        return JceUtil.equals(requestHead, qpaigetuploadalbumidbynamereq.requestHead) && JceUtil.equals(vAlbumName, qpaigetuploadalbumidbynamereq.vAlbumName) && JceUtil.equals(iAlbumType, qpaigetuploadalbumidbynamereq.iAlbumType);
    }

    public final int getIAlbumType()
    {
        return iAlbumType;
    }

    public final SvcRequestHead getRequestHead()
    {
        return requestHead;
    }

    public final ArrayList getVAlbumName()
    {
        return vAlbumName;
    }

    /**
     * Reads in tag order 0, 1, 2; the single empty-string element in the cached list is only a
     * type sample, not decoded data.
     */
    public final void readFrom(JceInputStream jceinputstream)
    {
        if(cache_requestHead == null)
            cache_requestHead = new SvcRequestHead();
        requestHead = (SvcRequestHead)jceinputstream.read(cache_requestHead, 0, true);
        if(cache_vAlbumName == null)
        {
            cache_vAlbumName = new ArrayList();
            cache_vAlbumName.add("");
        }
        setVAlbumName((ArrayList)jceinputstream.read(cache_vAlbumName, 1, true));
        // The current iAlbumType is passed as the default, so an absent optional tag 2 leaves the
        // field unchanged rather than resetting it.
        setIAlbumType(jceinputstream.read(iAlbumType, 2, false));
    }

    public final void setIAlbumType(int albumType)
    {
        iAlbumType = albumType;
    }

    public final void setRequestHead(SvcRequestHead svcrequesthead)
    {
        requestHead = svcrequesthead;
    }

    public final void setVAlbumName(ArrayList albumNames)
    {
        vAlbumName = albumNames;
    }

    /**
     * Unlike readFrom, which treats tag 2 as optional, writeTo writes tag 2 every time, since an
     * int field has no null to skip.
     */
    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(requestHead, 0);
        jceoutputstream.write(vAlbumName, 1);
        jceoutputstream.write(iAlbumType, 2);
    }

    /**
     * Per-class type sample for readFrom, built lazily and shared by every instance.
     */
    static SvcRequestHead cache_requestHead;
    static ArrayList cache_vAlbumName;
    public SvcRequestHead requestHead;
    public ArrayList vAlbumName;
    public int iAlbumType;
}
