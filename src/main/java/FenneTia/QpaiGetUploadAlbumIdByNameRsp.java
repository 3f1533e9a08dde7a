/*
 * Carries a response pairing a response head with a string-to-string map, and converts it to and
 * from the tagged JCE binary form. Both tags, 0 and 1, are required on read and always written, so
 * neither field has an optional path. A static sample map, built on first decode and shared across
 * instances, tells the stream to decode both keys and values as strings.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class QpaiGetUploadAlbumIdByNameRsp extends JceStruct
{

    public QpaiGetUploadAlbumIdByNameRsp()
    {
        responseHead = null;
        mapAlbumNameId = null;
    }

    public QpaiGetUploadAlbumIdByNameRsp(SvcResponseRetHead svcresponseretHead, Map map)
    {
        responseHead = null;
        mapAlbumNameId = null;
        responseHead = svcresponseretHead;
        mapAlbumNameId = map;
    }

    public final String className()
    {
        return "FenneTia.QpaiGetUploadAlbumIdByNameRsp";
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
        jcedisplayer.display(mapAlbumNameId, "mapAlbumNameId");
    }

    /**
     * Compares head and map with JceUtil.equals; an object of any other type is never equal.
     */
    public final boolean equals(Object obj)
    {
        if (!(obj instanceof QpaiGetUploadAlbumIdByNameRsp))
        {
            return false;
        }
        QpaiGetUploadAlbumIdByNameRsp qpaigetuploadalbumidbynamersp = (QpaiGetUploadAlbumIdByNameRsp)obj;
        return JceUtil.equals(responseHead, qpaigetuploadalbumidbynamersp.responseHead) && JceUtil.equals(mapAlbumNameId, qpaigetuploadalbumidbynamersp.mapAlbumNameId);
    }

    public final Map getMapAlbumNameId()
    {
        return mapAlbumNameId;
    }

    public final SvcResponseRetHead getResponseHead()
    {
        return responseHead;
    }

    /**
     * Reads the head at tag 0 and then the map at tag 1, both required; the sample entry mapping
     * an empty string to an empty string fixes the key and value types only.
     */
    public final void readFrom(JceInputStream jceinputstream)
    {
        if(cache_responseHead == null)
            cache_responseHead = new SvcResponseRetHead();
        responseHead = (SvcResponseRetHead)jceinputstream.read(cache_responseHead, 0, true);
        if(cache_mapAlbumNameId == null)
        {
            cache_mapAlbumNameId = new HashMap();
            cache_mapAlbumNameId.put("", "");
        }
        setMapAlbumNameId((Map)jceinputstream.read(cache_mapAlbumNameId, 1, true));
    }

    public final void setMapAlbumNameId(Map map)
    {
        mapAlbumNameId = map;
    }

    public final void setResponseHead(SvcResponseRetHead svcresponseretHead)
    {
        responseHead = svcresponseretHead;
    }

    /**
     * Writes both tags unconditionally, matching readFrom, which treats neither as optional.
     */
    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(responseHead, 0);
        jceoutputstream.write(mapAlbumNameId, 1);
    }

    /**
     * Type samples for readFrom, created once per class and shared; their contents never reach the
     * decoded object.
     */
    static SvcResponseRetHead cache_responseHead;
    static Map cache_mapAlbumNameId;
    public SvcResponseRetHead responseHead;
    public Map mapAlbumNameId;
}
