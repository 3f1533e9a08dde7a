/*
 * Holds the fields of the reply to a new-feed-count request as a JCE struct, with a response head
 * and nine numbers, and converts them to tagged binary form in writeTo and back in readFrom. Each
 * field has a fixed tag from 0 to 9, shared by writeTo and readFrom, and the two must agree on it
 * for a reply to round-trip. Tags 0 to 5 must be present when reading. Tags 6 to 9 may be absent,
 * and then the fields keep whatever this instance already held. display and equals cover the same
 * ten fields, in the same tag order.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetNewFeedNumRsp extends JceStruct {
    /**
     * Created once, on the first readFrom, and shared by every instance. It serves only as the
     * type template the stream decodes tag 0 into, and the decoded result goes into responseHead.
     */
    static SvcResponseRetHead cacheResponseHead = null;
    public int iFriendFeedNum;
    public int iFriendPrecise;
    public int iPassiveAtNum;
    public int iPassiveAtPrecise;
    public int iPassiveFeedNum;
    public int iPassivePraiseNum;
    public int iPassivePraisePrecise;
    public int iPassivePrecise;
    public long iUin;
    public SvcResponseRetHead responseHead;

    /**
     * Defaults are responseHead null and every number 0. A fresh instance reports these for any
     * optional tag the stream leaves out.
     */
    public GetNewFeedNumRsp() {
        responseHead = null;
        iUin = 0;
        iFriendFeedNum = 0;
        iFriendPrecise = 0;
        iPassiveFeedNum = 0;
        iPassivePrecise = 0;
        iPassivePraiseNum = 0;
        iPassivePraisePrecise = 0;
        iPassiveAtNum = 0;
        iPassiveAtPrecise = 0;
    }

    /**
     * Arguments follow tag order 0 to 9, matching writeTo, which keeps positional calls easy to
     * check against the wire layout.
     */
    public GetNewFeedNumRsp(SvcResponseRetHead responseHead2, long iUin2, int iFriendFeedNum2, int iFriendPrecise2, int iPassiveFeedNum2, int iPassivePrecise2, int iPassivePraiseNum2, int iPassivePraisePrecise2, int iPassiveAtNum2, int iPassiveAtPrecise2) {
        this.responseHead = null;
        this.iUin = 0;
        this.iFriendFeedNum = 0;
        this.iFriendPrecise = 0;
        this.iPassiveFeedNum = 0;
        this.iPassivePrecise = 0;
        this.iPassivePraiseNum = 0;
        this.iPassivePraisePrecise = 0;
        this.iPassiveAtNum = 0;
        this.iPassiveAtPrecise = 0;
        this.responseHead = responseHead2;
        this.iUin = iUin2;
        this.iFriendFeedNum = iFriendFeedNum2;
        this.iFriendPrecise = iFriendPrecise2;
        this.iPassiveFeedNum = iPassiveFeedNum2;
        this.iPassivePrecise = iPassivePrecise2;
        this.iPassivePraiseNum = iPassivePraiseNum2;
        this.iPassivePraisePrecise = iPassivePraisePrecise2;
        this.iPassiveAtNum = iPassiveAtNum2;
        this.iPassiveAtPrecise = iPassiveAtPrecise2;
    }

    /**
     * A fixed string, independent of the class's actual name or package.
     */
    public final String className() {
        return "FenneTia.GetNewFeedNumRsp";
    }

    /**
     * When super.clone throws, the result is null with assertions disabled, or an AssertionError
     * with them enabled.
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
     * Prints the fields by name in tag order at the given nesting level. New fields must be added
     * here by hand.
     */
    public final void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.responseHead, "responseHead");
        _os.display(this.iUin, "iUin");
        _os.display(this.iFriendFeedNum, "iFriendFeedNum");
        _os.display(this.iFriendPrecise, "iFriendPrecise");
        _os.display(this.iPassiveFeedNum, "iPassiveFeedNum");
        _os.display(this.iPassivePrecise, "iPassivePrecise");
        _os.display(this.iPassivePraiseNum, "iPassivePraiseNum");
        _os.display(this.iPassivePraisePrecise, "iPassivePraisePrecise");
        _os.display(this.iPassiveAtNum, "iPassiveAtNum");
        _os.display(this.iPassiveAtPrecise, "iPassiveAtPrecise");
    }

    /**
     * Equal only if the other object is a GetNewFeedNumRsp and all ten fields, responseHead
     * included, match through JceUtil.equals. Null or another class gives false.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof GetNewFeedNumRsp)) {
            return false;
        }
        GetNewFeedNumRsp t = (GetNewFeedNumRsp) o;
        return JceUtil.equals(this.responseHead, t.responseHead) && JceUtil.equals(this.iUin, t.iUin) && JceUtil.equals(this.iFriendFeedNum, t.iFriendFeedNum) && JceUtil.equals(this.iFriendPrecise, t.iFriendPrecise) && JceUtil.equals(this.iPassiveFeedNum, t.iPassiveFeedNum) && JceUtil.equals(this.iPassivePrecise, t.iPassivePrecise) && JceUtil.equals(this.iPassivePraiseNum, t.iPassivePraiseNum) && JceUtil.equals(this.iPassivePraisePrecise, t.iPassivePraisePrecise) && JceUtil.equals(this.iPassiveAtNum, t.iPassiveAtNum) && JceUtil.equals(this.iPassiveAtPrecise, t.iPassiveAtPrecise);
    }

    public final int getIFriendFeedNum() {
        return this.iFriendFeedNum;
    }

    public final int getIFriendPrecise() {
        return this.iFriendPrecise;
    }

    public final int getIPassiveAtNum() {
        return this.iPassiveAtNum;
    }

    public final int getIPassiveAtPrecise() {
        return this.iPassiveAtPrecise;
    }

    public final int getIPassiveFeedNum() {
        return this.iPassiveFeedNum;
    }

    public final int getIPassivePraiseNum() {
        return this.iPassivePraiseNum;
    }

    public final int getIPassivePraisePrecise() {
        return this.iPassivePraisePrecise;
    }

    public final int getIPassivePrecise() {
        return this.iPassivePrecise;
    }

    public final long getIUin() {
        return this.iUin;
    }

    public final SvcResponseRetHead getResponseHead() {
        return this.responseHead;
    }

    /**
     * Tags 0 to 5 are required, and a missing one makes the stream throw. Optional tags fall back
     * to the field's current value, so reusing an instance carries old values forward. Example: on
     * an instance whose iPassivePraiseNum is 4, a stream with tags 0 to 5 and 8 leaves
     * iPassivePraiseNum at 4, while iPassiveAtNum takes the value from tag 8.
     */
    public final void readFrom(JceInputStream _is) {
        // Built lazily on first use; every later read reuses the same template.
        if (cacheResponseHead == null) {
            cacheResponseHead = new SvcResponseRetHead();
        }
        this.responseHead = (SvcResponseRetHead) _is.read(cacheResponseHead, 0, true);
        this.iUin = _is.read(this.iUin, 1, true);
        this.iFriendFeedNum = _is.read(this.iFriendFeedNum, 2, true);
        this.iFriendPrecise = _is.read(this.iFriendPrecise, 3, true);
        this.iPassiveFeedNum = _is.read(this.iPassiveFeedNum, 4, true);
        this.iPassivePrecise = _is.read(this.iPassivePrecise, 5, true);
        // Optional from this tag on: the value passed in is also what comes back when the tag is
        // absent.
        this.iPassivePraiseNum = _is.read(this.iPassivePraiseNum, 6, false);
        this.iPassivePraisePrecise = _is.read(this.iPassivePraisePrecise, 7, false);
        this.iPassiveAtNum = _is.read(this.iPassiveAtNum, 8, false);
        this.iPassiveAtPrecise = _is.read(this.iPassiveAtPrecise, 9, false);
    }

    public final void setIFriendFeedNum(int iFriendFeedNum2) {
        this.iFriendFeedNum = iFriendFeedNum2;
    }

    public final void setIFriendPrecise(int iFriendPrecise2) {
        this.iFriendPrecise = iFriendPrecise2;
    }

    public final void setIPassiveAtNum(int iPassiveAtNum2) {
        this.iPassiveAtNum = iPassiveAtNum2;
    }

    public final void setIPassiveAtPrecise(int iPassiveAtPrecise2) {
        this.iPassiveAtPrecise = iPassiveAtPrecise2;
    }

    public final void setIPassiveFeedNum(int iPassiveFeedNum2) {
        this.iPassiveFeedNum = iPassiveFeedNum2;
    }

    public final void setIPassivePraiseNum(int iPassivePraiseNum2) {
        this.iPassivePraiseNum = iPassivePraiseNum2;
    }

    public final void setIPassivePraisePrecise(int iPassivePraisePrecise2) {
        this.iPassivePraisePrecise = iPassivePraisePrecise2;
    }

    public final void setIPassivePrecise(int iPassivePrecise2) {
        this.iPassivePrecise = iPassivePrecise2;
    }

    public final void setIUin(long iUin2) {
        this.iUin = iUin2;
    }

    public final void setResponseHead(SvcResponseRetHead responseHead2) {
        this.responseHead = responseHead2;
    }

    /**
     * Every field is written under its tag, numbers even when 0. A reply produced here therefore
     * always includes tags 6 to 9, and readFrom restores all ten fields from it.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.responseHead, 0);
        _os.write(this.iUin, 1);
        _os.write(this.iFriendFeedNum, 2);
        _os.write(this.iFriendPrecise, 3);
        _os.write(this.iPassiveFeedNum, 4);
        _os.write(this.iPassivePrecise, 5);
        _os.write(this.iPassivePraiseNum, 6);
        _os.write(this.iPassivePraisePrecise, 7);
        _os.write(this.iPassiveAtNum, 8);
        _os.write(this.iPassiveAtPrecise, 9);
    }
}
