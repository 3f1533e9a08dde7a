/*
 * Carries the response to a whole-picture request as a JCE struct. responseHead at tag 0 is the
 * only required field; the five strings at tags 1 to 5 and the two ints at tags 6 and 7 are
 * optional on read. writeTo emits the same tags in the same order. It skips a string tag when the
 * string is null but writes iWidth and iHeight every time, so readFrom and writeTo must change
 * together. The static cache_responseHead prototype is created on the first readFrom and then
 * shared by all instances.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AlviRenPicAllRsp extends JceStruct {
    /**
     * Prototype for tag 0, built lazily in readFrom and reused by later reads on any instance.
     */
    static SvcResponseRetHead cache_responseHead;
    public SvcResponseRetHead responseHead = null;
    /**
     * Strings default to empty, so a fresh instance writes all of tags 1 to 5; only a null string
     * omits its tag.
     */
    public String sSURL = "";
    public String sBURL = "";
    public String sAlbumID = "";
    public String sPhotoID = "";
    public String sSloc = "";
    /**
     * Dimensions default to 0 and, being primitives, are written on every writeTo.
     */
    public int iWidth = 0;
    public int iHeight = 0;

    public AlviRenPicAllRsp() {}

    /**
     * Stores the eight arguments in tag order, with no copying or checks.
     */
    public AlviRenPicAllRsp(SvcResponseRetHead responseHead, String sSURL, String sBURL, String sAlbumID, String sPhotoID, String sSloc, int iWidth, int iHeight) {
        this.responseHead = responseHead;
        this.sSURL = sSURL;
        this.sBURL = sBURL;
        this.sAlbumID = sAlbumID;
        this.sPhotoID = sPhotoID;
        this.sSloc = sSloc;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    public final String className() {
        return "AlviRen.AlviRenPicAllRsp";
    }

    /**
     * The copy comes from super.clone; if that throws, the assert fires when assertions are
     * enabled, and otherwise null is returned.
     */
    public final Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Debug dump of every field; level is the indent level handed to JceDisplayer.
     */
    public final void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.responseHead, "responseHead");
        jceDisplayer.display(this.sSURL, "sSURL");
        jceDisplayer.display(this.sBURL, "sBURL");
        jceDisplayer.display(this.sAlbumID, "sAlbumID");
        jceDisplayer.display(this.sPhotoID, "sPhotoID");
        jceDisplayer.display(this.sSloc, "sSloc");
        jceDisplayer.display(this.iWidth, "iWidth");
        jceDisplayer.display(this.iHeight, "iHeight");
    }

    /**
     * Compares all eight fields through JceUtil.equals, the two ints included; null or any
     * non-AlviRenPicAllRsp object is unequal.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof AlviRenPicAllRsp)) {
            return false;
        }
        AlviRenPicAllRsp alviRenPicAllRsp = (AlviRenPicAllRsp) obj;
        return JceUtil.equals(this.responseHead, alviRenPicAllRsp.responseHead) && JceUtil.equals(this.sSURL, alviRenPicAllRsp.sSURL) && JceUtil.equals(this.sBURL, alviRenPicAllRsp.sBURL) && JceUtil.equals(this.sAlbumID, alviRenPicAllRsp.sAlbumID) && JceUtil.equals(this.sPhotoID, alviRenPicAllRsp.sPhotoID) && JceUtil.equals(this.sSloc, alviRenPicAllRsp.sSloc) && JceUtil.equals(this.iWidth, alviRenPicAllRsp.iWidth) && JceUtil.equals(this.iHeight, alviRenPicAllRsp.iHeight);
    }

    public final int getIHeight() {
        return this.iHeight;
    }

    public final int getIWidth() {
        return this.iWidth;
    }

    public final SvcResponseRetHead getResponseHead() {
        return this.responseHead;
    }

    public final String getSAlbumID() {
        return this.sAlbumID;
    }

    public final String getSBURL() {
        return this.sBURL;
    }

    public final String getSPhotoID() {
        return this.sPhotoID;
    }

    public final String getSSURL() {
        return this.sSURL;
    }

    public final String getSSloc() {
        return this.sSloc;
    }

    /**
     * Only tag 0 is read as required; every other read passes false, so the URL, ID, location and
     * size tags may be absent from the stream.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        if (cache_responseHead == null) {
            cache_responseHead = new SvcResponseRetHead();
        }
        this.responseHead = (SvcResponseRetHead) jceInputStream.read(cache_responseHead, 0, true);
        this.sSURL = jceInputStream.readString(1, false);
        this.sBURL = jceInputStream.readString(2, false);
        this.sAlbumID = jceInputStream.readString(3, false);
        this.sPhotoID = jceInputStream.readString(4, false);
        this.sSloc = jceInputStream.readString(5, false);
        // iWidth and iHeight pass their current values as the default that read returns when tag 6
        // or 7 is missing. On a reused instance, a missing tag therefore keeps the old dimension;
        // for example, a prior width of 640 stays 640.
        this.iWidth = jceInputStream.read(this.iWidth, 6, false);
        this.iHeight = jceInputStream.read(this.iHeight, 7, false);
    }

    public final void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public final void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public final void setResponseHead(SvcResponseRetHead svcResponseRetHead) {
        this.responseHead = svcResponseRetHead;
    }

    public final void setSAlbumID(String sAlbumID) {
        this.sAlbumID = sAlbumID;
    }

    public final void setSBURL(String sBURL) {
        this.sBURL = sBURL;
    }

    public final void setSPhotoID(String sPhotoID) {
        this.sPhotoID = sPhotoID;
    }

    public final void setSSURL(String sSURL) {
        this.sSURL = sSURL;
    }

    public final void setSSloc(String sSloc) {
        this.sSloc = sSloc;
    }

    /**
     * String tags 1 to 5 are null-guarded to match their optional reads. Tags 6 and 7 are written
     * every time, so a receiver always gets dimensions, which are 0 when never set.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.responseHead, 0);
        if (this.sSURL != null) {
            jceOutputStream.write(this.sSURL, 1);
        }
        if (this.sBURL != null) {
            jceOutputStream.write(this.sBURL, 2);
        }
        if (this.sAlbumID != null) {
            jceOutputStream.write(this.sAlbumID, 3);
        }
        if (this.sPhotoID != null) {
            jceOutputStream.write(this.sPhotoID, 4);
        }
        if (this.sSloc != null) {
            jceOutputStream.write(this.sSloc, 5);
        }
        jceOutputStream.write(this.iWidth, 6);
        jceOutputStream.write(this.iHeight, 7);
    }
}
