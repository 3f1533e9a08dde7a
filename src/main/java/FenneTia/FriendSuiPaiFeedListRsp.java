/*
 * Response struct for a feed list page under JCE tags 0 to 5: a response head, a total count, a
 * list of feed items, a long time value, an optional string parameter and a has-more flag.
 * readFrom decodes the tags in ascending order, with 0 to 3 required and 4 and 5 optional, and
 * stores most values through the setters. writeTo writes the same tags. Static prototypes for the
 * head and the feed list are built on the first decode and shared across instances.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class FriendSuiPaiFeedListRsp extends JceStruct {

    public SvcResponseRetHead responseHead = null;
    public int iTotal = 0;
    public ArrayList vSuiPaiFeed = null;
    public long newtime = 0L;
    public String sICParam = "";
    public int iHasMoreFeed = 0;

    public final String className(){
        return "FenneTia.FriendSuiPaiFeedListRsp";
    }

    public final Object clone(){
        Object obj = null;
        // Null is returned if cloning fails and assertions are off.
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
        jcedisplayer.display(iTotal, "iTotal");
        jcedisplayer.display(vSuiPaiFeed, "vSuiPaiFeed");
        jcedisplayer.display(newtime, "newtime");
        jcedisplayer.display(sICParam, "sICParam");
        jcedisplayer.display(iHasMoreFeed, "iHasMoreFeed");
    }

    public final boolean equals(Object obj){
        if (!(obj instanceof FriendSuiPaiFeedListRsp)) {
            return false;
        }
        FriendSuiPaiFeedListRsp friendsuipaifeedlistrsp = (FriendSuiPaiFeedListRsp) obj;
        return JceUtil.equals(responseHead, friendsuipaifeedlistrsp.responseHead) &&
            JceUtil.equals(iTotal, friendsuipaifeedlistrsp.iTotal) &&
            JceUtil.equals(vSuiPaiFeed, friendsuipaifeedlistrsp.vSuiPaiFeed) &&
            JceUtil.equals(newtime, friendsuipaifeedlistrsp.newtime) &&
            JceUtil.equals(sICParam, friendsuipaifeedlistrsp.sICParam) &&
            JceUtil.equals(iHasMoreFeed, friendsuipaifeedlistrsp.iHasMoreFeed);
    }

    public final int getIHasMoreFeed(){
        return iHasMoreFeed;
    }

    public final int getITotal(){
        return iTotal;
    }

    public final long getNewtime(){
        return newtime;
    }

    public final SvcResponseRetHead getResponseHead(){
        return responseHead;
    }

    public final String getSICParam(){
        return sICParam;
    }

    public final ArrayList getVSuiPaiFeed(){
        return vSuiPaiFeed;
    }

    public final void readFrom(JceInputStream jceinputstream){
        if(cacheResponseHead == null){
            cacheResponseHead = new SvcResponseRetHead();
        }
        responseHead = (SvcResponseRetHead) jceinputstream.read(cacheResponseHead, 0, true);
        iTotal = jceinputstream.read(iTotal, 1, true);
        // The single TSuiPaiFeed sample tells the decoder to build each list element as that
        // struct.
        if(cacheVSuiPaiFeed == null){
            cacheVSuiPaiFeed = new ArrayList();
            TSuiPaiFeed tsuipaifeed = new TSuiPaiFeed();
            cacheVSuiPaiFeed.add(tsuipaifeed);
        }
        setVSuiPaiFeed((ArrayList) jceinputstream.read(cacheVSuiPaiFeed, 2, true));
        // newtime is required, and the current field selects the long overload.
        setNewtime(jceinputstream.read(newtime, 3, true));
        // Optional string: the false flag means a message without tag 4 still decodes.
        setSICParam(jceinputstream.readString(4, false));
        // The current value acts as the type hint and is returned unchanged when tag 5 is absent;
        // for example, a fresh instance keeps 0.
        setIHasMoreFeed(jceinputstream.read(iHasMoreFeed, 5, false));
    }

    public final void setIHasMoreFeed(int iHasMoreFeed){
        this.iHasMoreFeed = iHasMoreFeed;
    }

    public final void setITotal(int iTotal){
        this.iTotal = iTotal;
    }

    public final void setNewtime(long newtime){
        this.newtime = newtime;
    }

    public final void setResponseHead(SvcResponseRetHead responseHead){
        this.responseHead = responseHead;
    }

    public final void setSICParam(String sICParam){
        this.sICParam = sICParam;
    }

    public final void setVSuiPaiFeed(ArrayList vSuiPaiFeed){
        this.vSuiPaiFeed = vSuiPaiFeed;
    }

    public final void writeTo(JceOutputStream jceoutputstream){
        jceoutputstream.write(responseHead, 0);
        jceoutputstream.write(iTotal, 1);
        jceoutputstream.write(vSuiPaiFeed, 2);
        jceoutputstream.write(newtime, 3);
        // Only sICParam is guarded. iHasMoreFeed is a primitive and is always written at tag 5,
        // even though reading treats it as optional.
        if(sICParam != null){
            jceoutputstream.write(sICParam, 4);
        }
        jceoutputstream.write(iHasMoreFeed, 5);
    }

    public FriendSuiPaiFeedListRsp(){
    }

    /**
     * Parameter order matches tag order 0 to 5.
     */
    public FriendSuiPaiFeedListRsp(SvcResponseRetHead responseHead, int iTotal, ArrayList vSuiPaiFeed, long newtime, String sICParam, int iHasMoreFeed){
        this.responseHead = responseHead;
        this.iTotal = iTotal;
        this.vSuiPaiFeed = vSuiPaiFeed;
        this.newtime = newtime;
        this.sICParam = sICParam;
        this.iHasMoreFeed = iHasMoreFeed;
    }

    /**
     * Both caches are static, so once they exist every instance decodes against the same prototype
     * objects.
     */
    static SvcResponseRetHead cacheResponseHead;
    static ArrayList cacheVSuiPaiFeed;
}
