/*
 * Request struct for a paged feed list under JCE tags 0 to 4: a request head, a page number, an
 * item count, a long time value and an optional string parameter. Tags 0 to 3 are required on read
 * and always written. sICParam at tag 4 is optional and written only when non-null. Only the head
 * needs a static prototype, because the primitive reads take the current field value as their type
 * hint.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FriendSuiPaiFeedListReq extends JceStruct {

    public SvcRequestHead requestHead = null;
    public int iPageNo = 0;
    public int iNum = 0;
    public long lasttime = 0L;
    public String sICParam = "";

    public final String className(){
        return "FenneTia.FriendSuiPaiFeedListReq";
    }

    public final Object clone(){
        Object obj = null;
        // As in the other structs, null comes back if cloning fails with assertions off.
        try{
            obj = super.clone();
        }catch(CloneNotSupportedException cloneNotSupportedException){
            assert false;
        }
        return obj;
    }

    public final void display(StringBuilder sb, int level){
        JceDisplayer jcedisplayer = new JceDisplayer(sb, level);
        jcedisplayer.display(requestHead, "requestHead");
        jcedisplayer.display(iPageNo, "iPageNo");
        jcedisplayer.display(iNum, "iNum");
        jcedisplayer.display(lasttime, "lasttime");
        jcedisplayer.display(sICParam, "sICParam");
    }

    public final boolean equals(Object obj){
        if (!(obj instanceof FriendSuiPaiFeedListReq)) {
            return false;
        }
        FriendSuiPaiFeedListReq friendsuipaifeedlistreq = (FriendSuiPaiFeedListReq) obj;
        return JceUtil.equals(requestHead, friendsuipaifeedlistreq.requestHead) &&
            JceUtil.equals(iPageNo, friendsuipaifeedlistreq.iPageNo) &&
            JceUtil.equals(iNum, friendsuipaifeedlistreq.iNum) &&
            JceUtil.equals(lasttime, friendsuipaifeedlistreq.lasttime) &&
            JceUtil.equals(sICParam, friendsuipaifeedlistreq.sICParam);
    }

    public final int getINum(){
        return iNum;
    }

    public final int getIPageNo(){
        return iPageNo;
    }

    public final long getLasttime(){
        return lasttime;
    }

    public final SvcRequestHead getRequestHead(){
        return requestHead;
    }

    public final String getSICParam(){
        return sICParam;
    }

    public final void readFrom(JceInputStream jceinputstream){
        if(cacheRequestHead == null){
            cacheRequestHead = new SvcRequestHead();
        }
        requestHead = (SvcRequestHead) jceinputstream.read(cacheRequestHead, 0, true);
        // Each primitive read passes the current field as its first argument, which selects the
        // int or long overload; the true flag marks the tag as required.
        iPageNo = jceinputstream.read(iPageNo, 1, true);
        iNum = jceinputstream.read(iNum, 2, true);
        lasttime = jceinputstream.read(lasttime, 3, true);
        // readString takes no prototype, and the false flag makes tag 4 optional, so a message
        // lacking it still decodes.
        sICParam = jceinputstream.readString(4, false);
    }

    public final void setINum(int iNum){
        this.iNum = iNum;
    }

    public final void setIPageNo(int iPageNo){
        this.iPageNo = iPageNo;
    }

    public final void setLasttime(long lasttime){
        this.lasttime = lasttime;
    }

    public final void setRequestHead(SvcRequestHead requestHead){
        this.requestHead = requestHead;
    }

    public final void setSICParam(String sICParam){
        this.sICParam = sICParam;
    }

    public final void writeTo(JceOutputStream jceoutputstream){
        jceoutputstream.write(requestHead, 0);
        jceoutputstream.write(iPageNo, 1);
        jceoutputstream.write(iNum, 2);
        jceoutputstream.write(lasttime, 3);
        // sICParam defaults to an empty string but can be set to null through the setter or
        // constructor. In that case this check leaves tag 4 out instead of writing it.
        if(sICParam != null){
            jceoutputstream.write(sICParam, 4);
        }
    }

    public FriendSuiPaiFeedListReq(){
    }

    public FriendSuiPaiFeedListReq(SvcRequestHead requestHead, int iPageNo, int iNum, long lasttime, String sICParam){
        this.requestHead = requestHead;
        this.iPageNo = iPageNo;
        this.iNum = iNum;
        this.lasttime = lasttime;
        this.sICParam = sICParam;
    }

    /**
     * Lazily created in readFrom and shared by all instances.
     */
    static SvcRequestHead cacheRequestHead;
}
