/*
 * Response struct pairing a response head (tag 0) with a list of per-photo deletion results (tag
 * 1); both are required on read and always written. readFrom lazily builds static prototypes
 * shared across instances, then decodes each tag in order. writeTo emits the same tags, so the two
 * methods must keep matching numbers.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DelSuiPaiPhotoRsp extends JceStruct {

    public SvcResponseRetHead responseHead = null;
    public ArrayList vDelResult = null;

    public final String className(){
        return "FenneTia.DelSuiPaiPhotoRsp";
    }

    public final Object clone(){
        Object obj = null;
        // A failed super.clone yields null when assertions are disabled.
        try{
            obj = super.clone();
        }catch(CloneNotSupportedException cloneNotSupportedException){
            assert false;
        }
        return obj;
    }

    public final void display(StringBuilder sb, int level){
        JceDisplayer jcedisplayer = new JceDisplayer(sb, level);
        jcedisplayer.display(responseHead, "responseHead");
        jcedisplayer.display(vDelResult, "vDelResult");
    }

    public final boolean equals(Object obj){
        if (!(obj instanceof DelSuiPaiPhotoRsp)) {
            return false;
        }
        DelSuiPaiPhotoRsp delsuipaiphotorsp = (DelSuiPaiPhotoRsp) obj;
        return JceUtil.equals(responseHead, delsuipaiphotorsp.responseHead) &&
            JceUtil.equals(vDelResult, delsuipaiphotorsp.vDelResult);
    }

    public final SvcResponseRetHead getResponseHead(){
        return responseHead;
    }

    public final ArrayList getVDelResult(){
        return vDelResult;
    }

    public final void readFrom(JceInputStream jceinputstream){
        if(cacheResponseHead == null){
            cacheResponseHead = new SvcResponseRetHead();
        }
        responseHead = (SvcResponseRetHead) jceinputstream.read(cacheResponseHead, 0, true);
        // Unlike the request's string lists, this prototype's sample is a TDelPhotoResult, so each
        // decoded element is that struct type.
        if(cacheVDelResult == null){
            cacheVDelResult = new ArrayList();
            TDelPhotoResult tdelphotoresult = new TDelPhotoResult();
            cacheVDelResult.add(tdelphotoresult);
        }
        // This goes through the setter rather than direct assignment, which has the same effect
        // here because setVDelResult only stores the reference.
        setVDelResult((ArrayList) jceinputstream.read(cacheVDelResult, 1, true));
    }

    public final void setResponseHead(SvcResponseRetHead responseHead){
        this.responseHead = responseHead;
    }

    public final void setVDelResult(ArrayList vDelResult){
        this.vDelResult = vDelResult;
    }

    /**
     * There are no null checks because both fields are required on the reading side, so they are
     * always written.
     */
    public final void writeTo(JceOutputStream jceoutputstream){
        jceoutputstream.write(responseHead, 0);
        jceoutputstream.write(vDelResult, 1);
    }

    public DelSuiPaiPhotoRsp(){
    }

    public DelSuiPaiPhotoRsp(SvcResponseRetHead responseHead, ArrayList vDelResult){
        this.responseHead = responseHead;
        this.vDelResult = vDelResult;
    }

    static SvcResponseRetHead cacheResponseHead;
    static ArrayList cacheVDelResult;
}
