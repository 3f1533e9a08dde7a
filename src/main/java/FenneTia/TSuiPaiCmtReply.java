/*
 * Holds one reply to a comment and converts it to and from the JCE tagged format, with the reply
 * id, the replier's uin and nickname, the time, the content and the refer on tags 0 to 5. readFrom
 * and writeTo share those tags and treat every field as required, so a record written by one is
 * read back field for field by the other. display prints the same fields in the same order for
 * debugging, and clone copies the instance through super.clone.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * iReplyId is an int here, while TPassiveFeed.iReplyID is a long. A value copied from that class
 * into this one needs a narrowing cast.
 */
public final class TSuiPaiCmtReply extends JceStruct {
    // 回复id
    public int iReplyId;
    // 回复者uin
    public long iReplyUin;
    // 回复者的昵称
    public String sReplyNick;
    // 回复时间
    public long iReplyTime;
    // 回复内容
    public String sContent;
    // http refer
    public String sRefer;

    /**
     * Numbers start at zero and strings start empty, so a new instance has no null field when
     * written.
     */
    public TSuiPaiCmtReply() {
        this.iReplyId = 0;
        this.iReplyUin = 0L;
        this.sReplyNick = "";
        this.iReplyTime = 0L;
        this.sContent = "";
        this.sRefer = "";
    }

    /**
     * Arguments follow tag order 0 to 5 and are stored without checks.
     */
    public TSuiPaiCmtReply(int iReplyId, long iReplyUin, String sReplyNick,
            long iReplyTime, String sContent, String sRefer) {
        this.iReplyId = iReplyId;
        this.iReplyUin = iReplyUin;
        this.sReplyNick = sReplyNick;
        this.iReplyTime = iReplyTime;
        this.sContent = sContent;
        this.sRefer = sRefer;
    }

    public final String className() {
        return "FenneTia.TSuiPaiCmtReply";
    }

    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Lists the fields in tag order, each labelled with its field name, through one JceDisplayer
     * built with the given _level.
     */
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReplyId, "iReplyId");
        _ds.display(this.iReplyUin, "iReplyUin");
        _ds.display(this.sReplyNick, "sReplyNick");
        _ds.display(this.iReplyTime, "iReplyTime");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.sRefer, "sRefer");
    }

    /**
     * All six fields are compared.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof TSuiPaiCmtReply)) {
            return false;
        }
        TSuiPaiCmtReply t = (TSuiPaiCmtReply) o;
        return (JceUtil.equals(this.iReplyId, t.iReplyId) && JceUtil.equals(
                this.iReplyUin, t.iReplyUin)
                && JceUtil.equals(this.sReplyNick, t.sReplyNick)
                && JceUtil.equals(this.iReplyTime, t.iReplyTime)
                && JceUtil.equals(this.sContent, t.sContent) && JceUtil.equals(
                this.sRefer, t.sRefer));
    }

    public final int getIReplyId() {
        return iReplyId;
    }

    public final long getIReplyTime() {
        return iReplyTime;
    }

    public final long getIReplyUin() {
        return iReplyUin;
    }

    public final String getSContent() {
        return sContent;
    }

    public final String getSRefer() {
        return sRefer;
    }

    public final String getSReplyNick() {
        return sReplyNick;
    }

    /**
     * Reads tags 0 to 5 in ascending order, all required. Numeric reads get the current field
     * value as their fallback argument, and every result goes through its setter.
     */
    public final void readFrom(JceInputStream _is) {
        this.setIReplyId(_is.read(this.iReplyId, 0, true));
        this.setIReplyUin(_is.read(this.iReplyUin, 1, true));
        this.setSReplyNick(_is.readString(2, true));
        this.setIReplyTime(_is.read(this.iReplyTime, 3, true));
        this.setSContent(_is.readString(4, true));
        this.setSRefer(_is.readString(5, true));
    }

    public final void setIReplyId(int iReplyId) {
        this.iReplyId = iReplyId;
    }

    public final void setIReplyTime(long iReplyTime) {
        this.iReplyTime = iReplyTime;
    }

    public final void setIReplyUin(long iReplyUin) {
        this.iReplyUin = iReplyUin;
    }

    public final void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public final void setSRefer(String sRefer) {
        this.sRefer = sRefer;
    }

    public final void setSReplyNick(String sReplyNick) {
        this.sReplyNick = sReplyNick;
    }

    /**
     * Writes tags 0 to 5 in the order readFrom reads them; a tag number changed here must also
     * change there.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.iReplyId, 0);
        _os.write(this.iReplyUin, 1);
        _os.write(this.sReplyNick, 2);
        _os.write(this.iReplyTime, 3);
        _os.write(this.sContent, 4);
        _os.write(this.sRefer, 5);
    }

}
