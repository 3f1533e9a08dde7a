/*
 * Carries one request head as a Jce struct with a single field, required, under tag 0. readFrom
 * and writeTo must agree with the peer on that tag, so renumbering it breaks the decoding of
 * existing messages. The display, equals and accessor methods all work on that one field.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiCheckNewVersionReq extends JceStruct
{

    public SuiPaiCheckNewVersionReq()
    {
        requestHead = null;
    }

    public SuiPaiCheckNewVersionReq(SvcRequestHead svcrequesthead)
    {
        requestHead = null;
        requestHead = svcrequesthead;
    }

    public String className()
    {
        return "FenneTia.SuiPaiCheckNewVersionReq";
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
        jcedisplayer.display(requestHead, "requestHead");
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof SuiPaiCheckNewVersionReq))
        {
            return false;
        }
        SuiPaiCheckNewVersionReq suipaichecknewversionreq = (SuiPaiCheckNewVersionReq)obj;
        return JceUtil.equals(requestHead, suipaichecknewversionreq.requestHead);
    }

    public SvcRequestHead getRequestHead()
    {
        return requestHead;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_requestHead == null)
            cache_requestHead = new SvcRequestHead();
        // The static cache_requestHead object is built once and only tells the stream which struct
        // type to decode; true marks tag 0 as required.
        requestHead = (SvcRequestHead)jceinputstream.read(cache_requestHead, 0, true);
    }

    public void setRequestHead(SvcRequestHead svcrequesthead)
    {
        requestHead = svcrequesthead;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Written with no null check, which matches the required read in readFrom.
        jceoutputstream.write(requestHead, 0);
    }

    static SvcRequestHead cache_requestHead;
    public SvcRequestHead requestHead;
}
