/*
 * Carries a video-info reply as a tagged JCE struct: a result header at tag 0, then two strings at
 * tags 1 and 2. writeTo and readFrom must use the same tag number for each field. readFrom decodes
 * the header through a shared template instance that it creates on first use. display, equals and
 * the accessors all cover the same three fields.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AlviRenVideoInfoRsp extends JceStruct {

    public SvcResponseRetHead responseHead = null;
    public String sURL = "";
    public String sVID = "";

    public AlviRenVideoInfoRsp() {
    }

    public AlviRenVideoInfoRsp(SvcResponseRetHead responseHead, String sURL, String sVID) {
        this.responseHead = responseHead;
        this.sURL = sURL;
        this.sVID = sVID;
    }

    /**
     * responseHead has no null guard here and readFrom requires it, so it should be set before
     * writing. The two strings are skipped when null and travel as absent tags, which readFrom
     * accepts because those tags are optional.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.responseHead, 0);
        if (this.sURL != null) {
            jceOutputStream.write(this.sURL, 1);
        }
        if (this.sVID != null) {
            jceOutputStream.write(this.sVID, 2);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // The template is built once, on the first read, and then shared by every instance. It is
        // passed to the stream as the struct type to decode at tag 0.
        if (cache_responseHead == null) {
            cache_responseHead = new SvcResponseRetHead();
        }
        // Because the header is required, a stream without tag 0 is treated as a decode error
        // rather than leaving responseHead at null.
        this.responseHead = (SvcResponseRetHead) jceInputStream.read(cache_responseHead, 0, true);
        this.sURL = jceInputStream.readString(1, false);
        this.sVID = jceInputStream.readString(2, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.responseHead, "responseHead");
        jceDisplayer.display(this.sURL, "sURL");
        jceDisplayer.display(this.sVID, "sVID");
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AlviRenVideoInfoRsp)) {
            return false;
        }
        AlviRenVideoInfoRsp alviRenVideoInfoRsp = (AlviRenVideoInfoRsp) obj;
        return JceUtil.equals(this.responseHead, alviRenVideoInfoRsp.responseHead) && JceUtil.equals(this.sURL, alviRenVideoInfoRsp.sURL) && JceUtil.equals(this.sVID, alviRenVideoInfoRsp.sVID);
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The assert marks the exception as unexpected; when assertions are disabled the
            // method returns null instead.
            assert false;
            return null;
        }
    }

    public final SvcResponseRetHead getResponseHead() {
        return this.responseHead;
    }

    public final void setResponseHead(SvcResponseRetHead responseHead) {
        this.responseHead = responseHead;
    }

    public final String getSURL() {
        return this.sURL;
    }

    public final void setSURL(String sURL) {
        this.sURL = sURL;
    }

    public final String getSVID() {
        return this.sVID;
    }

    public final void setSVID(String sVID) {
        this.sVID = sVID;
    }

    public final String className() {
        return "AlviRen.AlviRenVideoInfoRsp";
    }

    /**
     * Being static, one header template serves all instances of this class; readFrom fills it in
     * lazily.
     */
    static SvcResponseRetHead cache_responseHead;
}
