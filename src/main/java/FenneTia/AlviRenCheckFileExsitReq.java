/*
 * Carries a request that pairs a request head with a list of strings and a list of byte arrays,
 * and converts it to and from the tagged JCE binary form. writeTo always emits tags 0 and 1 and
 * emits tag 2 only when the byte-array list is set. readFrom requires tags 0 and 1 and treats tag
 * 2 as optional. readFrom relies on static sample objects, built on first use and shared by every
 * instance, to tell the stream which element types to decode.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AlviRenCheckFileExsitReq extends JceStruct
{

    public AlviRenCheckFileExsitReq()
    {
        requestHead = null;
        vMD5 = null;
        vvMD5 = null;
    }

    public AlviRenCheckFileExsitReq(SvcRequestHead svcrequesthead, ArrayList md5List, ArrayList md5BytesList)
    {
        requestHead = null;
        vMD5 = null;
        vvMD5 = null;
        requestHead = svcrequesthead;
        vMD5 = md5List;
        vvMD5 = md5BytesList;
    }

    public final String className()
    {
        return "FenneTia.AlviRenCheckFileExsitReq";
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
        jcedisplayer.display(vMD5, "vMD5");
        jcedisplayer.display(vvMD5, "vvMD5");
    }

    /**
     * Compares the three fields pairwise with JceUtil.equals; any object of another type,
     * including null, gives false.
     */
    public final boolean equals(Object obj)
    {
        if (!(obj instanceof AlviRenCheckFileExsitReq))
        {
            return false;
        }
        AlviRenCheckFileExsitReq qpaiuploadcheckfileexsitreq = (AlviRenCheckFileExsitReq)obj;
        return JceUtil.equals(requestHead, qpaiuploadcheckfileexsitreq.requestHead) && JceUtil.equals(vMD5, qpaiuploadcheckfileexsitreq.vMD5) && JceUtil.equals(vvMD5, qpaiuploadcheckfileexsitreq.vvMD5);
    }

    public final SvcRequestHead getRequestHead()
    {
        return requestHead;
    }

    public final ArrayList getVMD5()
    {
        return vMD5;
    }

    public final ArrayList getVvMD5()
    {
        return vvMD5;
    }

    /**
     * Fields are filled in tag order 0, 1, 2, with tags 0 and 1 marked required; each cached list
     * holds one sample element, an empty string or a one-byte array, only so the stream knows to
     * decode strings and byte arrays.
     */
    public final void readFrom(JceInputStream jceinputstream)
    {
        if(cache_requestHead == null)
            cache_requestHead = new SvcRequestHead();
        requestHead = (SvcRequestHead)jceinputstream.read(cache_requestHead, 0, true);
        if(cache_vMD5 == null)
        {
            cache_vMD5 = new ArrayList();
            cache_vMD5.add("");
        }
        setVMD5((ArrayList)jceinputstream.read(cache_vMD5, 1, true));
        if(cache_vvMD5 == null)
        {
            cache_vvMD5 = new ArrayList();
            byte sampleBytes[] = {
                0
            };
            cache_vvMD5.add(sampleBytes);
        }
        // Tag 2 is read as optional, matching writeTo, which leaves it out when vvMD5 is null.
        setVvMD5((ArrayList)jceinputstream.read(cache_vvMD5, 2, false));
    }

    public final void setRequestHead(SvcRequestHead svcrequesthead)
    {
        requestHead = svcrequesthead;
    }

    public final void setVMD5(ArrayList md5List)
    {
        vMD5 = md5List;
    }

    public final void setVvMD5(ArrayList md5BytesList)
    {
        vvMD5 = md5BytesList;
    }

    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(requestHead, 0);
        jceoutputstream.write(vMD5, 1);
        // Skipping a null vvMD5 keeps optional tag 2 off the wire, while tags 0 and 1 are written
        // unconditionally.
        if(vvMD5 != null)
            jceoutputstream.write(vvMD5, 2);
    }

    /**
     * Type samples for readFrom, built lazily and shared by all instances of this class; they are
     * never used as decoded values.
     */
    static SvcRequestHead cache_requestHead;
    static ArrayList cache_vMD5;
    static ArrayList cache_vvMD5;
    public SvcRequestHead requestHead;
    public ArrayList vMD5;
    public ArrayList vvMD5;
}
