/*
 * Holds a page of a passive-feed-list reply as a JCE struct: a response head, counts, a list of
 * feed entries, a time value and a paging string. writeTo and readFrom use tags 0 to 6 for it.
 * Tags 0 to 4 are required when reading, and tags 5 and 6 are optional. readFrom stores its last
 * four fields through the public setters, so a change to a setter also changes how a reply is
 * decoded.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPassiveFeedListRsp extends JceStruct {
    /**
     * Lazily built and shared. It only gives the stream the struct type to decode tag 0 into.
     */
    static SvcResponseRetHead cacheResponseHead = null;
    /**
     * Shared list holding one sample TPassiveFeed, which gives the stream the element type for tag
     * 3. It is built once, on the first readFrom.
     */
    static ArrayList cacheVPassiveFeed = null;
    public int iHasMoreFeed;
    public int iTotal;
    public long iUin;
    public long newtime;
    public SvcResponseRetHead responseHead;
    public String sICParam;
    public ArrayList vPassiveFeed;

    /**
     * vPassiveFeed starts null and sICParam starts empty, so a default-built reply writes tag 5
     * but has no list to write at tag 3.
     */
    public GetPassiveFeedListRsp() {
        responseHead = null;
        iUin = 0;
        iTotal = 0;
        vPassiveFeed = null;
        newtime = 0;
        sICParam = "";
        iHasMoreFeed = 0;
    }

    /**
     * Stores the list reference as given, in tag order 0 to 6.
     */
    public GetPassiveFeedListRsp(SvcResponseRetHead responseHead2, long iUin2, int iTotal2, ArrayList vPassiveFeed2, long newtime2, String sICParam2, int iHasMoreFeed2) {
        responseHead = null;
        iUin = 0;
        iTotal = 0;
        vPassiveFeed = null;
        newtime = 0;
        sICParam = "";
        iHasMoreFeed = 0;
        responseHead = responseHead2;
        iUin = iUin2;
        iTotal = iTotal2;
        vPassiveFeed = vPassiveFeed2;
        newtime = newtime2;
        sICParam = sICParam2;
        iHasMoreFeed = iHasMoreFeed2;
    }

    public final String className() {
        return "FenneTia.GetPassiveFeedListRsp";
    }

    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.responseHead, "responseHead");
        _os.display(this.iUin, "iUin");
        _os.display(this.iTotal, "iTotal");
        _os.display(this.vPassiveFeed, "vPassiveFeed");
        _os.display(this.newtime, "newtime");
        _os.display(this.sICParam, "sICParam");
        _os.display(this.iHasMoreFeed, "iHasMoreFeed");
    }

    /**
     * Equal only when all seven fields match through JceUtil.equals, including the feed list and
     * responseHead. Null or another class gives false.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof GetPassiveFeedListRsp)) {
            return false;
        }
        GetPassiveFeedListRsp t = (GetPassiveFeedListRsp) o;
        return JceUtil.equals(this.responseHead, t.responseHead) && JceUtil.equals(this.iUin, t.iUin) && JceUtil.equals(this.iTotal, t.iTotal) && JceUtil.equals(this.vPassiveFeed, t.vPassiveFeed) && JceUtil.equals(this.newtime, t.newtime) && JceUtil.equals(this.sICParam, t.sICParam) && JceUtil.equals(this.iHasMoreFeed, t.iHasMoreFeed);
    }

    public final int getIHasMoreFeed() {
        return this.iHasMoreFeed;
    }

    public final int getITotal() {
        return this.iTotal;
    }

    public final long getIUin() {
        return this.iUin;
    }

    public final long getNewtime() {
        return this.newtime;
    }

    public final SvcResponseRetHead getResponseHead() {
        return this.responseHead;
    }

    public final String getSICParam() {
        return this.sICParam;
    }

    public final ArrayList getVPassiveFeed() {
        return this.vPassiveFeed;
    }

    /**
     * Order matters only per tag, not per line. Tags 0 to 4 must be present, or the stream throws.
     * An absent tag 6 leaves iHasMoreFeed as it was, since its current value is passed as the
     * fallback.
     */
    public final void readFrom(JceInputStream _is) {
        if (cacheResponseHead == null) {
            cacheResponseHead = new SvcResponseRetHead();
        }
        this.responseHead = (SvcResponseRetHead) _is.read(cacheResponseHead, 0, true);
        this.iUin = _is.read(this.iUin, 1, true);
        this.iTotal = _is.read(this.iTotal, 2, true);
        // The sample element must exist before tag 3 is read, because the list template is what
        // tells the stream how to build each entry.
        if (cacheVPassiveFeed == null) {
            cacheVPassiveFeed = new ArrayList<>();
            TPassiveFeed tPassiveFeed = new TPassiveFeed();
            cacheVPassiveFeed.add(tPassiveFeed);
        }
        setVPassiveFeed((ArrayList) _is.read(cacheVPassiveFeed, 3, true));
        setNewtime(_is.read(this.newtime, 4, true));
        // readString receives no current value, so an absent tag 5 sets sICParam to whatever the
        // stream returns in that case.
        setSICParam(_is.readString(5, false));
        setIHasMoreFeed(_is.read(this.iHasMoreFeed, 6, false));
    }

    public final void setIHasMoreFeed(int iHasMoreFeed2) {
        this.iHasMoreFeed = iHasMoreFeed2;
    }

    public final void setITotal(int iTotal2) {
        this.iTotal = iTotal2;
    }

    public final void setIUin(long iUin2) {
        this.iUin = iUin2;
    }

    public final void setNewtime(long newtime2) {
        this.newtime = newtime2;
    }

    public final void setResponseHead(SvcResponseRetHead responseHead2) {
        this.responseHead = responseHead2;
    }

    public final void setSICParam(String sICParam2) {
        this.sICParam = sICParam2;
    }

    public final void setVPassiveFeed(ArrayList vPassiveFeed2) {
        this.vPassiveFeed = vPassiveFeed2;
    }

    /**
     * All fields are written in tag order, and numbers are written even when 0, so tag 6 is always
     * present.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.responseHead, 0);
        _os.write(this.iUin, 1);
        _os.write(this.iTotal, 2);
        _os.write(this.vPassiveFeed, 3);
        _os.write(this.newtime, 4);
        // Skipping tag 5 for a null sICParam is allowed because readFrom treats that tag as
        // optional.
        if (this.sICParam != null) {
            _os.write(this.sICParam, 5);
        }
        _os.write(this.iHasMoreFeed, 6);
    }
}
