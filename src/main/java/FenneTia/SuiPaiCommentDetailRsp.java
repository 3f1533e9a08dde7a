/*
 * Response struct returning one comment: a response head at tag 0, the owner id at tag 1 and a
 * TSuiPaiPhotoCmt at tag 2. All three are read as required and written unconditionally. Two static
 * template objects tell the stream which struct types sit at tags 0 and 2; they are created lazily
 * on the first readFrom and shared by every instance. Matching tag numbers with the peer is what
 * lets readFrom and writeTo interoperate.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiCommentDetailRsp extends JceStruct
{

    public SuiPaiCommentDetailRsp()
    {
        responseHead = null;
        iOwnerUin = 0L;
        stComment = null;
    }

    /**
     * Arguments are stored without checks, so a null head or comment passed here reaches writeTo,
     * which writes tags 0 and 2 unconditionally.
     */
    public SuiPaiCommentDetailRsp(SvcResponseRetHead svcresponserethead, long ownerUin, TSuiPaiPhotoCmt tsuipaiphotocmt)
    {
        responseHead = null;
        iOwnerUin = 0L;
        stComment = null;
        responseHead = svcresponserethead;
        iOwnerUin = ownerUin;
        stComment = tsuipaiphotocmt;
    }

    public String className()
    {
        return "FenneTia.SuiPaiCommentDetailRsp";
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

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(responseHead, "responseHead");
        jcedisplayer.display(iOwnerUin, "iOwnerUin");
        jcedisplayer.display(stComment, "stComment");
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof SuiPaiCommentDetailRsp))
        {
            return false;
        }
        SuiPaiCommentDetailRsp suipaicommentdetailrsp = (SuiPaiCommentDetailRsp)obj;
        // True only when head, owner id and comment all match through JceUtil.equals; null or an
        // object of another class gives false.
        return JceUtil.equals(responseHead, suipaicommentdetailrsp.responseHead) && JceUtil.equals(iOwnerUin, suipaicommentdetailrsp.iOwnerUin) && JceUtil.equals(stComment, suipaicommentdetailrsp.stComment);
    }

    public long getIOwnerUin()
    {
        return iOwnerUin;
    }

    public SvcResponseRetHead getResponseHead()
    {
        return responseHead;
    }

    public TSuiPaiPhotoCmt getStComment()
    {
        return stComment;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_responseHead == null)
            cache_responseHead = new SvcResponseRetHead();
        responseHead = (SvcResponseRetHead)jceinputstream.read(cache_responseHead, 0, true);
        iOwnerUin = jceinputstream.read(iOwnerUin, 1, true);
        // The comment template is created on first use only; later reads reuse the same static
        // object as the type hint.
        if(cache_stComment == null)
            cache_stComment = new TSuiPaiPhotoCmt();
        stComment = (TSuiPaiPhotoCmt)jceinputstream.read(cache_stComment, 2, true);
    }

    public void setIOwnerUin(long ownerUin)
    {
        iOwnerUin = ownerUin;
    }

    public void setResponseHead(SvcResponseRetHead svcresponserethead)
    {
        responseHead = svcresponserethead;
    }

    public void setStComment(TSuiPaiPhotoCmt tsuipaiphotocmt)
    {
        stComment = tsuipaiphotocmt;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(responseHead, 0);
        jceoutputstream.write(iOwnerUin, 1);
        // Emits the three fields in tag order 0, 1, 2, mirroring readFrom.
        jceoutputstream.write(stComment, 2);
    }

    static SvcResponseRetHead cache_responseHead;
    static TSuiPaiPhotoCmt cache_stComment;
    public SvcResponseRetHead responseHead;
    public long iOwnerUin;
    public TSuiPaiPhotoCmt stComment;
}
