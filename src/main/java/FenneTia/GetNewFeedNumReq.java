/*
 * Holds the fields of a new-feed-count request as a JCE struct and converts them to tagged binary
 * form in writeTo and back in readFrom. Each field has a fixed tag from 0 to 9, and writeTo and
 * readFrom must use the same tag for each field, because the tag, not the order of declaration,
 * links them. Tags 0 to 5 are required when reading. Tags 6 to 9 are optional, so a stream that
 * lacks them leaves those fields as they were before the call. display and equals walk the same
 * ten fields, for debug text and for value comparison.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetNewFeedNumReq extends JceStruct {
    /**
     * Shared by all instances and created lazily on the first readFrom. It only tells the stream
     * which struct type to decode tag 0 into, and readFrom stores the stream's result in
     * requestHead.
     */
    static SvcRequestHead cacheRequestHead = null;
    public long iAlterTime;
    public long iFriendTime;
    public long iPassiveTime;
    public long iPraiseTime;
    public long iUin;
    public int iNeedAlter;
    public int iNeedFrined;
    public int iNeedPassive;
    public int iNeedPraise;
    public SvcRequestHead requestHead;

    /**
     * Numbers start at 0 and requestHead at null. On a fresh instance these are also the values
     * that optional tags 6 to 9 keep when readFrom does not find them.
     */
    public GetNewFeedNumReq() {
        requestHead = null;
        iUin = 0;
        iFriendTime = 0;
        iNeedFrined = 0;
        iPassiveTime = 0;
        iNeedPassive = 0;
        iPraiseTime = 0;
        iNeedPraise = 0;
        iAlterTime = 0;
        iNeedAlter = 0;
    }

    /**
     * Parameters come in tag order 0 to 9, the same order in which writeTo emits the fields.
     */
    public GetNewFeedNumReq(SvcRequestHead requestHead2, long iUin2, long iFriendTime2, int iNeedFrined2, long iPassiveTime2, int iNeedPassive2, long iPraiseTime2, int iNeedPraise2, long iAlterTime2, int iNeedAlter2) {
        requestHead = null;
        iUin = 0;
        iFriendTime = 0;
        iNeedFrined = 0;
        iPassiveTime = 0;
        iNeedPassive = 0;
        iPraiseTime = 0;
        iNeedPraise = 0;
        iAlterTime = 0;
        iNeedAlter = 0;
        requestHead = requestHead2;
        iUin = iUin2;
        iFriendTime = iFriendTime2;
        iNeedFrined = iNeedFrined2;
        iPassiveTime = iPassiveTime2;
        iNeedPassive = iNeedPassive2;
        iPraiseTime = iPraiseTime2;
        iNeedPraise = iNeedPraise2;
        iAlterTime = iAlterTime2;
        iNeedAlter = iNeedAlter2;
    }

    /**
     * Returns a fixed string, so renaming or moving the class does not change what this reports.
     */
    public final String className() {
        return "FenneTia.GetNewFeedNumReq";
    }

    /**
     * If super.clone throws, the method returns null when assertions are off, and fails with an
     * AssertionError when they are on.
     */
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Appends each field under its name at the given indent level, in tag order. A field added to
     * the struct needs a line here too.
     */
    public final void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.requestHead, "requestHead");
        _os.display(this.iUin, "iUin");
        _os.display(this.iFriendTime, "iFriendTime");
        _os.display(this.iNeedFrined, "iNeedFrined");
        _os.display(this.iPassiveTime, "iPassiveTime");
        _os.display(this.iNeedPassive, "iNeedPassive");
        _os.display(this.iPraiseTime, "iPraiseTime");
        _os.display(this.iNeedPraise, "iNeedPraise");
        _os.display(this.iAlterTime, "iAlterTime");
        _os.display(this.iNeedAlter, "iNeedAlter");
    }

    /**
     * Two requests are equal only when all ten fields, requestHead included, match through
     * JceUtil.equals. Any object of another class, or null, gives false.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof GetNewFeedNumReq)) {
            return false;
        }
        GetNewFeedNumReq t = (GetNewFeedNumReq) o;
        return JceUtil.equals(this.requestHead, t.requestHead) && JceUtil.equals(this.iUin, t.iUin) && JceUtil.equals(this.iFriendTime, t.iFriendTime) && JceUtil.equals(this.iNeedFrined, t.iNeedFrined) && JceUtil.equals(this.iPassiveTime, t.iPassiveTime) && JceUtil.equals(this.iNeedPassive, t.iNeedPassive) && JceUtil.equals(this.iPraiseTime, t.iPraiseTime) && JceUtil.equals(this.iNeedPraise, t.iNeedPraise) && JceUtil.equals(this.iAlterTime, t.iAlterTime) && JceUtil.equals(this.iNeedAlter, t.iNeedAlter);
    }

    public final long getIAlterTime() {
        return this.iAlterTime;
    }

    public final long getIFriendTime() {
        return this.iFriendTime;
    }

    public final int getINeedAlter() {
        return this.iNeedAlter;
    }

    public final int getINeedFrined() {
        return this.iNeedFrined;
    }

    public final int getINeedPassive() {
        return this.iNeedPassive;
    }

    public final int getINeedPraise() {
        return this.iNeedPraise;
    }

    public final long getIPassiveTime() {
        return this.iPassiveTime;
    }

    public final long getIPraiseTime() {
        return this.iPraiseTime;
    }

    public final long getIUin() {
        return this.iUin;
    }

    public final SvcRequestHead getRequestHead() {
        return this.requestHead;
    }

    /**
     * A missing required tag (0 to 5) makes the read throw; it does not fall back to a default.
     * Example: reading a stream that holds only tags 0 to 5 into a fresh instance leaves
     * iPraiseTime, iNeedPraise, iAlterTime and iNeedAlter at 0.
     */
    public final void readFrom(JceInputStream _is) {
        if (cacheRequestHead == null) {
            cacheRequestHead = new SvcRequestHead();
        }
        this.requestHead = (SvcRequestHead) _is.read(cacheRequestHead, 0, true);
        this.iUin = _is.read(this.iUin, 1, true);
        this.iFriendTime = _is.read(this.iFriendTime, 2, true);
        this.iNeedFrined = _is.read(this.iNeedFrined, 3, true);
        this.iPassiveTime = _is.read(this.iPassiveTime, 4, true);
        this.iNeedPassive = _is.read(this.iNeedPassive, 5, true);
        // From here the tags are optional. An absent tag returns the value passed in, so the field
        // keeps its current value.
        this.iPraiseTime = _is.read(this.iPraiseTime, 6, false);
        this.iNeedPraise = _is.read(this.iNeedPraise, 7, false);
        this.iAlterTime = _is.read(this.iAlterTime, 8, false);
        this.iNeedAlter = _is.read(this.iNeedAlter, 9, false);
    }

    public final void setIAlterTime(long iAlterTime2) {
        this.iAlterTime = iAlterTime2;
    }

    public final void setIFriendTime(long iFriendTime2) {
        this.iFriendTime = iFriendTime2;
    }

    public final void setINeedAlter(int iNeedAlter2) {
        this.iNeedAlter = iNeedAlter2;
    }

    public final void setINeedFrined(int iNeedFrined2) {
        this.iNeedFrined = iNeedFrined2;
    }

    public final void setINeedPassive(int iNeedPassive2) {
        this.iNeedPassive = iNeedPassive2;
    }

    public final void setINeedPraise(int iNeedPraise2) {
        this.iNeedPraise = iNeedPraise2;
    }

    public final void setIPassiveTime(long iPassiveTime2) {
        this.iPassiveTime = iPassiveTime2;
    }

    public final void setIPraiseTime(long iPraiseTime2) {
        this.iPraiseTime = iPraiseTime2;
    }

    public final void setIUin(long iUin2) {
        this.iUin = iUin2;
    }

    public final void setRequestHead(SvcRequestHead requestHead2) {
        this.requestHead = requestHead2;
    }

    /**
     * Writes all ten fields by tag. Numbers are written even when they are 0, so every stream
     * produced here carries the optional tags 6 to 9 as well.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.requestHead, 0);
        _os.write(this.iUin, 1);
        _os.write(this.iFriendTime, 2);
        _os.write(this.iNeedFrined, 3);
        _os.write(this.iPassiveTime, 4);
        _os.write(this.iNeedPassive, 5);
        _os.write(this.iPraiseTime, 6);
        _os.write(this.iNeedPraise, 7);
        _os.write(this.iAlterTime, 8);
        _os.write(this.iNeedAlter, 9);
    }
}
