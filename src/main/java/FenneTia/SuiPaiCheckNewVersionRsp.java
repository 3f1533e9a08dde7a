/*
 * Response struct for a version check: a required response head at tag 0, a long at tag 1 and an
 * optional list of strings at tag 2. readFrom decodes the tags in ascending order and writeTo
 * emits them in the same order, so the tag numbers form the contract with the peer. Both static
 * cache fields are shared by all instances and serve only as type templates for the stream.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SuiPaiCheckNewVersionRsp extends JceStruct
{

    public SuiPaiCheckNewVersionRsp()
    {
        responseHead = null;
        iKBytes = 0L;
        vNewFeature = null;
    }

    public SuiPaiCheckNewVersionRsp(SvcResponseRetHead svcresponserethead, long kBytes, ArrayList arraylist)
    {
        responseHead = null;
        iKBytes = 0L;
        vNewFeature = null;
        responseHead = svcresponserethead;
        iKBytes = kBytes;
        vNewFeature = arraylist;
    }

    public String className()
    {
        return "FenneTia.SuiPaiCheckNewVersionRsp";
    }

    public Object clone()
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

    /**
     * Appends each field with its label at the given indent level, in tag order.
     */
    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(responseHead, "responseHead");
        jcedisplayer.display(iKBytes, "iKBytes");
        jcedisplayer.display(vNewFeature, "vNewFeature");
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof SuiPaiCheckNewVersionRsp))
        {
            return false;
        }
        SuiPaiCheckNewVersionRsp suipaichecknewversionrsp = (SuiPaiCheckNewVersionRsp)obj;
        return JceUtil.equals(responseHead, suipaichecknewversionrsp.responseHead) && JceUtil.equals(iKBytes, suipaichecknewversionrsp.iKBytes) && JceUtil.equals(vNewFeature, suipaichecknewversionrsp.vNewFeature);
    }

    public long getIKBytes()
    {
        return iKBytes;
    }

    public SvcResponseRetHead getResponseHead()
    {
        return responseHead;
    }

    public ArrayList getVNewFeature()
    {
        return vNewFeature;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_responseHead == null)
            cache_responseHead = new SvcResponseRetHead();
        responseHead = (SvcResponseRetHead)jceinputstream.read(cache_responseHead, 0, true);
        // Tag 1 is optional: when it is absent the stream returns the value passed in, so iKBytes
        // keeps its current value, which is 0 on a fresh instance.
        iKBytes = jceinputstream.read(iKBytes, 1, false);
        if(cache_vNewFeature == null)
        {
            // sample element tells the stream the list holds strings
            cache_vNewFeature = new ArrayList();
            cache_vNewFeature.add("");
        }
        // Tag 2 is optional, so when it is absent the result is null and is stored as is; writeTo
        // then skips the tag, so a round trip keeps it absent.
        ArrayList arraylist = (ArrayList)jceinputstream.read(cache_vNewFeature, 2, false);
        setVNewFeature(arraylist);
    }

    public void setIKBytes(long kBytes)
    {
        iKBytes = kBytes;
    }

    public void setResponseHead(SvcResponseRetHead svcresponserethead)
    {
        responseHead = svcresponserethead;
    }

    public void setVNewFeature(ArrayList arraylist)
    {
        vNewFeature = arraylist;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(responseHead, 0);
        // iKBytes is written even when it is 0, so the reader's fallback to its own current value
        // does not apply to messages built here.
        jceoutputstream.write(iKBytes, 1);
        if(vNewFeature != null)
            jceoutputstream.write(vNewFeature, 2);
    }

    static SvcResponseRetHead cache_responseHead;
    static ArrayList cache_vNewFeature;
    public SvcResponseRetHead responseHead;
    public long iKBytes;
    public ArrayList vNewFeature;
}
