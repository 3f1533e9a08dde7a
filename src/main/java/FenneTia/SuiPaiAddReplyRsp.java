/*
 * Holds the answer to an add-reply call as a JCE struct with three fields: a response head at tag
 * 0, the owner uin at tag 1 and a reply id at tag 2. writeTo and readFrom use the same tag
 * numbers, and readFrom marks all three as required. The static cache_responseHead is created on
 * the first readFrom and shared by all instances as the type sample for tag 0.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiAddReplyRsp extends JceStruct
{
    /**
     * Used only as the type handed to stream.read; readFrom assigns whatever that call returns to
     * responseHead.
     */
    static SvcResponseRetHead cache_responseHead;
    public SvcResponseRetHead responseHead = null;

    public long iOwnerUin = 0L;

    public int iReplyID = 0;

    public SuiPaiAddReplyRsp() {
    }

    public SuiPaiAddReplyRsp(SvcResponseRetHead responseHead, long iOwnerUin, int iReplyID) {
        this.responseHead = responseHead;
        this.iOwnerUin = iOwnerUin;
        this.iReplyID = iReplyID;
    }

    public String className() {
        return "FenneTia.SuiPaiAddReplyRsp";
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
        displayer.display(this.iReplyID, "iReplyID");
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof SuiPaiAddReplyRsp)) {
            return false;
        }
        SuiPaiAddReplyRsp other = (SuiPaiAddReplyRsp)obj;
        return (JceUtil.equals(this.responseHead, other.responseHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin)) && (JceUtil.equals(this.iReplyID, other.iReplyID));
    }

    public long getIOwnerUin()
    {
        return this.iOwnerUin;
    }

    public int getIReplyID()
    {
        return this.iReplyID;
    }

    public SvcResponseRetHead getResponseHead()
    {
        return this.responseHead;
    }

    public void readFrom(JceInputStream stream) {
        if (cache_responseHead == null) {
            cache_responseHead = new SvcResponseRetHead();
        }
        this.responseHead = ((SvcResponseRetHead)stream.read(cache_responseHead, 0, true));

        this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);

        // iReplyID is an int, so the int overload of read is chosen for tag 2.
        this.iReplyID = stream.read(this.iReplyID, 2, true);
    }

    public void setIOwnerUin(long iOwnerUin)
    {
        this.iOwnerUin = iOwnerUin;
    }

    public void setIReplyID(int iReplyID)
    {
        this.iReplyID = iReplyID;
    }

    public void setResponseHead(SvcResponseRetHead responseHead)
    {
        this.responseHead = responseHead;
    }

    /**
     * Writes all three tags without null checks, in the same order readFrom reads them.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.responseHead, 0);
        stream.write(this.iOwnerUin, 1);
        stream.write(this.iReplyID, 2);
    }
}
