/*
 * Carries a response made of a response head, a map from strings to integers and an optional list
 * of CheckFileExsitResult entries, and converts it to and from the tagged JCE binary form.
 * readFrom requires tags 0 and 1 and accepts a missing tag 2. writeTo mirrors that by omitting tag
 * 2 when the list is null. Static sample objects, created on first decode and shared across
 * instances, tell the stream what key, value and element types to build.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AlviRenCheckFileExsitRsp extends JceStruct
{

    public AlviRenCheckFileExsitRsp()
    {
        responseHead = null;
        mapResult = null;
        vResult = null;
    }

    public AlviRenCheckFileExsitRsp(SvcResponseRetHead svcresponseretHead, Map map, ArrayList arraylist)
    {
        responseHead = null;
        mapResult = null;
        vResult = null;
        responseHead = svcresponseretHead;
        mapResult = map;
        vResult = arraylist;
    }

    public final String className()
    {
        return "FenneTia.AlviRenCheckFileExsitRsp";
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
        jcedisplayer.display(responseHead, "responseHead");
        jcedisplayer.display(mapResult, "mapResult");
        jcedisplayer.display(vResult, "vResult");
    }

    /**
     * Field-by-field comparison via JceUtil.equals over head, map and list; an object of another
     * type yields false.
     */
    public final boolean equals(Object obj)
    {
        if (!(obj instanceof AlviRenCheckFileExsitRsp))
        {
            return false;
        }
        AlviRenCheckFileExsitRsp qpaiuploadcheckfileexsitrsp = (AlviRenCheckFileExsitRsp)obj;
        return JceUtil.equals(responseHead, qpaiuploadcheckfileexsitrsp.responseHead) && JceUtil.equals(mapResult, qpaiuploadcheckfileexsitrsp.mapResult) && JceUtil.equals(vResult, qpaiuploadcheckfileexsitrsp.vResult);
    }

    public final Map getMapResult()
    {
        return mapResult;
    }

    public final SvcResponseRetHead getResponseHead()
    {
        return responseHead;
    }

    public final ArrayList getVResult()
    {
        return vResult;
    }

    /**
     * Decodes in tag order. The sample map holds one empty-string key mapped to 0, and the sample
     * list holds one default CheckFileExsitResult, so the stream decodes string keys with integer
     * values and result structs.
     */
    public final void readFrom(JceInputStream jceinputstream)
    {
        if(cache_responseHead == null)
            cache_responseHead = new SvcResponseRetHead();
        responseHead = (SvcResponseRetHead)jceinputstream.read(cache_responseHead, 0, true);
        if(cache_mapResult == null)
        {
            cache_mapResult = new HashMap();
            Integer integer = Integer.valueOf(0);
            cache_mapResult.put("", integer);
        }
        setMapResult((Map)jceinputstream.read(cache_mapResult, 1, true));
        if(cache_vResult == null)
        {
            cache_vResult = new ArrayList();
            CheckFileExsitResult checkfileexsitresult = new CheckFileExsitResult();
            cache_vResult.add(checkfileexsitresult);
        }
        // Tag 2 is optional, so a peer that writes no result list is still accepted.
        setVResult((ArrayList)jceinputstream.read(cache_vResult, 2, false));
    }

    public final void setMapResult(Map map)
    {
        mapResult = map;
    }

    public final void setResponseHead(SvcResponseRetHead svcresponseretHead)
    {
        responseHead = svcresponseretHead;
    }

    public final void setVResult(ArrayList arraylist)
    {
        vResult = arraylist;
    }

    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(responseHead, 0);
        jceoutputstream.write(mapResult, 1);
        // A null vResult is left out, so the encoded form matches what readFrom accepts as
        // optional.
        if(vResult != null)
            jceoutputstream.write(vResult, 2);
    }

    /**
     * Shared per-class type samples for readFrom, created once and never returned as decoded data.
     */
    static SvcResponseRetHead cache_responseHead;
    static Map cache_mapResult;
    static ArrayList cache_vResult;
    public SvcResponseRetHead responseHead;
    public Map mapResult;
    public ArrayList vResult;
}
