/*
 * Carries a response with a response head and a comment id string, and converts it to and from the
 * tagged JCE binary form. The id sits at tag 2 in both readFrom and writeTo, with tag 1 unused.
 * Both fields are required on read and always written. A static sample head, built on first decode
 * and shared by all instances, tells the stream what to decode at tag 0.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiAddCommentRsp extends JceStruct
{

    /**
     * sCommentId defaults to an empty string, so a fresh instance has a value to write at tag 2.
     */
    public SuiPaiAddCommentRsp()
    {
        responseHead = null;
        sCommentId = "";
    }

    public SuiPaiAddCommentRsp(SvcResponseRetHead svcresponseretHead, String commentId)
    {
        responseHead = null;
        sCommentId = "";
        responseHead = svcresponseretHead;
        sCommentId = commentId;
    }

    public final String className()
    {
        return "FenneTia.SuiPaiAddCommentRsp";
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
        jcedisplayer.display(sCommentId, "sCommentId");
    }

    public final boolean equals(Object obj)
    {
        if (!(obj instanceof SuiPaiAddCommentRsp))
        {
            return false;
        }
        SuiPaiAddCommentRsp suipaiaddcommentrsp = (SuiPaiAddCommentRsp)obj;
        return JceUtil.equals(responseHead, suipaiaddcommentrsp.responseHead) && JceUtil.equals(sCommentId, suipaiaddcommentrsp.sCommentId);
    }

    public final SvcResponseRetHead getResponseHead()
    {
        return responseHead;
    }

    public final String getSCommentId()
    {
        return sCommentId;
    }

    public final void readFrom(JceInputStream jceinputstream)
    {
        if(cache_responseHead == null)
            cache_responseHead = new SvcResponseRetHead();
        responseHead = (SvcResponseRetHead)jceinputstream.read(cache_responseHead, 0, true);
        // Tag 2, not 1, holds the id; changing either readFrom or writeTo alone would break the
        // match between them and with the peer's encoding.
        sCommentId = jceinputstream.readString(2, true);
    }

    public final void setResponseHead(SvcResponseRetHead svcresponseretHead)
    {
        responseHead = svcresponseretHead;
    }

    public final void setSCommentId(String commentId)
    {
        sCommentId = commentId;
    }

    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(responseHead, 0);
        jceoutputstream.write(sCommentId, 2);
    }

    /**
     * Shared per-class type sample for readFrom, built on first use.
     */
    static SvcResponseRetHead cache_responseHead;
    public SvcResponseRetHead responseHead;
    public String sCommentId;
}
