/*
 * Response struct for a page of comments: a response head, the owner id, a list of TSuiPaiPhotoCmt
 * comments and an int total at tags 0 to 3, each read as required. readFrom decodes the list
 * through a static sample list holding one comment and stores the list and total through their
 * setters. writeTo emits the four tags in the same order with no null checks. The static templates
 * are built once on the first read and shared by all instances.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SuiPaiCommentListRsp extends JceStruct
{

    public SuiPaiCommentListRsp()
    {
        responseHead = null;
        iOwnerUin = 0L;
        vComment = null;
        iTotal = 0;
    }

    /**
     * The list is stored as the same reference that is passed in, so later changes the caller
     * makes to it show up in this response.
     */
    public SuiPaiCommentListRsp(SvcResponseRetHead svcresponserethead, long ownerUin, ArrayList arraylist, int total)
    {
        responseHead = null;
        iOwnerUin = 0L;
        vComment = null;
        iTotal = 0;
        responseHead = svcresponserethead;
        iOwnerUin = ownerUin;
        vComment = arraylist;
        iTotal = total;
    }

    public String className()
    {
        return "FenneTia.SuiPaiCommentListRsp";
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
        jcedisplayer.display(vComment, "vComment");
        jcedisplayer.display(iTotal, "iTotal");
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof SuiPaiCommentListRsp))
        {
            return false;
        }
        SuiPaiCommentListRsp suipaicommentlistrsp = (SuiPaiCommentListRsp)obj;
        // The lists are compared through JceUtil.equals along with the head, owner id and total;
        // null or an object of another type gives false.
        return JceUtil.equals(responseHead, suipaicommentlistrsp.responseHead) && JceUtil.equals(iOwnerUin, suipaicommentlistrsp.iOwnerUin) && JceUtil.equals(vComment, suipaicommentlistrsp.vComment) && JceUtil.equals(iTotal, suipaicommentlistrsp.iTotal);
    }

    public long getIOwnerUin()
    {
        return iOwnerUin;
    }

    public int getITotal()
    {
        return iTotal;
    }

    public SvcResponseRetHead getResponseHead()
    {
        return responseHead;
    }

    public ArrayList getVComment()
    {
        return vComment;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_responseHead == null)
            cache_responseHead = new SvcResponseRetHead();
        responseHead = (SvcResponseRetHead)jceinputstream.read(cache_responseHead, 0, true);
        iOwnerUin = jceinputstream.read(iOwnerUin, 1, true);
        if(cache_vComment == null)
        {
            // sample element tells the stream the list holds comments
            cache_vComment = new ArrayList();
            TSuiPaiPhotoCmt tsuipaiphotocmt = new TSuiPaiPhotoCmt();
            cache_vComment.add(tsuipaiphotocmt);
        }
        // Tag 2 is required here, so a message without the comment list is rejected instead of
        // leaving vComment null.
        ArrayList arraylist = (ArrayList)jceinputstream.read(cache_vComment, 2, true);
        setVComment(arraylist);
        // iTotal is a separate required int read from tag 3, not derived from the list's size.
        setITotal(jceinputstream.read(iTotal, 3, true));
    }

    public void setIOwnerUin(long ownerUin)
    {
        iOwnerUin = ownerUin;
    }

    public void setITotal(int total)
    {
        iTotal = total;
    }

    public void setResponseHead(SvcResponseRetHead svcresponserethead)
    {
        responseHead = svcresponserethead;
    }

    public void setVComment(ArrayList arraylist)
    {
        vComment = arraylist;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(responseHead, 0);
        jceoutputstream.write(iOwnerUin, 1);
        // Written with no null check, since readFrom requires tag 2.
        jceoutputstream.write(vComment, 2);
        jceoutputstream.write(iTotal, 3);
    }

    static SvcResponseRetHead cache_responseHead;
    static ArrayList cache_vComment;
    public SvcResponseRetHead responseHead;
    public long iOwnerUin;
    public ArrayList vComment;
    public int iTotal;
}
