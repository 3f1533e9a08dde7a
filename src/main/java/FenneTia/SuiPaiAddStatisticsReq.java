/*
 * Carries a statistics report as a JCE struct with a request head, the owner uin, an action type
 * and sub-action type, a return code, a time value and a string, bound to tags 0 through 6.
 * readFrom requires tags 0 to 3 and reads tags 4 to 6 as optional. writeTo emits tags 0 to 5
 * unconditionally and writes tag 6 only when sMobileSP is non-null. The tag numbers and types have
 * to stay the same in both methods. The static cache_requestHead is built on the first readFrom
 * and shared by all instances as the type sample for tag 0.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiAddStatisticsReq extends JceStruct
{
    /**
     * Type sample for decoding tag 0, created lazily and shared across instances.
     */
    static SvcRequestHead cache_requestHead;
    public SvcRequestHead requestHead = null;

    public long iOwnerUin = 0L;

    public int iActionType = 0;

    public int iSubActionType = 0;

    public int iRetCode = 0;

    public long iTimeUse = 0L;

    public String sMobileSP = "";

    public SuiPaiAddStatisticsReq()
    {
    }

    /**
     * Assigns every argument as given; a null sMobileSP is allowed and simply leaves tag 6 out of
     * what writeTo produces.
     */
    public SuiPaiAddStatisticsReq(SvcRequestHead requestHead, long iOwnerUin, int iActionType, int iSubActionType, int iRetCode, long iTimeUse, String sMobileSP)
    {
        this.requestHead = requestHead;
        this.iOwnerUin = iOwnerUin;
        this.iActionType = iActionType;
        this.iSubActionType = iSubActionType;
        this.iRetCode = iRetCode;
        this.iTimeUse = iTimeUse;
        this.sMobileSP = sMobileSP;
    }

    public String className() {
        return "FenneTia.SuiPaiAddStatisticsReq";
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
        displayer.display(this.requestHead, "requestHead");
        displayer.display(this.iOwnerUin, "iOwnerUin");
        displayer.display(this.iActionType, "iActionType");
        displayer.display(this.iSubActionType, "iSubActionType");
        displayer.display(this.iRetCode, "iRetCode");
        displayer.display(this.iTimeUse, "iTimeUse");
        displayer.display(this.sMobileSP, "sMobileSP");
    }

    /**
     * Compares all seven fields through JceUtil.equals and stops at the first one that differs; a
     * null or foreign obj fails the instanceof test.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SuiPaiAddStatisticsReq)) {
            return false;
        }
        SuiPaiAddStatisticsReq other = (SuiPaiAddStatisticsReq)obj;
        return (JceUtil.equals(this.requestHead, other.requestHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin)) && (JceUtil.equals(this.iActionType, other.iActionType)) && (JceUtil.equals(this.iSubActionType, other.iSubActionType)) && (JceUtil.equals(this.iRetCode, other.iRetCode)) && (JceUtil.equals(this.iTimeUse, other.iTimeUse)) && (JceUtil.equals(this.sMobileSP, other.sMobileSP));
    }

    public int getIActionType()
    {
        return this.iActionType;
    }

    public long getIOwnerUin()
    {
        return this.iOwnerUin;
    }

    public int getIRetCode()
    {
        return this.iRetCode;
    }

    public int getISubActionType()
    {
        return this.iSubActionType;
    }

    public long getITimeUse()
    {
        return this.iTimeUse;
    }

    public SvcRequestHead getRequestHead()
    {
        return this.requestHead;
    }

    public String getSMobileSP()
    {
        return this.sMobileSP;
    }

    public void readFrom(JceInputStream stream) {
        if (cache_requestHead == null) {
            cache_requestHead = new SvcRequestHead();
        }
        this.requestHead = ((SvcRequestHead)stream.read(cache_requestHead, 0, true));

        // The current value passed to read picks the overload by its Java type: iOwnerUin and
        // iTimeUse use the long variant, and the three int fields use the int variant.
        this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);

        this.iActionType = stream.read(this.iActionType, 2, true);

        this.iSubActionType = stream.read(this.iSubActionType, 3, true);

        // Tags 4 to 6 are read as optional, so a sender may supply only tags 0 to 3.
        this.iRetCode = stream.read(this.iRetCode, 4, false);

        this.iTimeUse = stream.read(this.iTimeUse, 5, false);

        this.sMobileSP = stream.readString(6, false);
    }

    public void setIActionType(int iActionType)
    {
        this.iActionType = iActionType;
    }

    public void setIOwnerUin(long iOwnerUin)
    {
        this.iOwnerUin = iOwnerUin;
    }

    public void setIRetCode(int iRetCode)
    {
        this.iRetCode = iRetCode;
    }

    public void setISubActionType(int iSubActionType)
    {
        this.iSubActionType = iSubActionType;
    }

    public void setITimeUse(long iTimeUse)
    {
        this.iTimeUse = iTimeUse;
    }

    public void setRequestHead(SvcRequestHead requestHead)
    {
        this.requestHead = requestHead;
    }

    public void setSMobileSP(String sMobileSP)
    {
        this.sMobileSP = sMobileSP;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.requestHead, 0);
        stream.write(this.iOwnerUin, 1);
        stream.write(this.iActionType, 2);
        stream.write(this.iSubActionType, 3);
        // iRetCode and iTimeUse are written even when they are 0, although readFrom treats both as
        // optional.
        stream.write(this.iRetCode, 4);
        stream.write(this.iTimeUse, 5);
        if (this.sMobileSP != null)
            stream.write(this.sMobileSP, 6);
    }
}
