/*
 * Acknowledges a statistics report with a JCE struct that holds only a response head at tag 0.
 * writeTo writes that tag and readFrom reads it back as required, decoding against the static
 * cache_responseHead, which the first readFrom creates and every instance then shares.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiAddStatisticsRsp extends JceStruct
{
    /**
     * Type sample only; readFrom assigns the object that stream.read returns to responseHead.
     */
    static SvcResponseRetHead cache_responseHead;
    public SvcResponseRetHead responseHead = null;

    public SuiPaiAddStatisticsRsp() {
    }

    public SuiPaiAddStatisticsRsp(SvcResponseRetHead responseHead) {
        this.responseHead = responseHead;
    }

    public String className() {
        return "FenneTia.SuiPaiAddStatisticsRsp";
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

    /**
     * Prints the single field under its name through a JceDisplayer on the given builder and
     * indent.
     */
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.responseHead, "responseHead");
    }

    /**
     * Equality depends solely on responseHead.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SuiPaiAddStatisticsRsp)) {
            return false;
        }
        SuiPaiAddStatisticsRsp other = (SuiPaiAddStatisticsRsp)obj;
        return JceUtil.equals(this.responseHead, other.responseHead);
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
    }

    public void setResponseHead(SvcResponseRetHead responseHead)
    {
        this.responseHead = responseHead;
    }

    /**
     * A null responseHead is passed straight to the stream, with no check made here.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.responseHead, 0);
    }
}
