/*
 * Request struct carrying a request head plus three lists (photo IDs, sloc values and album ids)
 * under JCE tags 0 to 3. Tags 0 and 1 are required on read and always written. Tags 2 and 3 are
 * optional on read and written only when non-null, so a null list simply drops out of the encoded
 * message. The static cache fields hold prototype objects that tell the stream which types to
 * decode; they are built lazily on the first readFrom and shared by all instances.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DelSuiPaiPhotoReq extends JceStruct {

    public SvcRequestHead requestHead = null;
    public ArrayList vPhotoID = null;
    public ArrayList vSloc = null;
    public ArrayList vAlbumid = null;

    public final String className(){
        return "FenneTia.DelSuiPaiPhotoReq";
    }

    public final Object clone(){
        Object obj = null;
        // Returns null rather than throwing if cloning is unsupported and assertions are off.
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
        jcedisplayer.display(vPhotoID, "vPhotoID");
        jcedisplayer.display(vSloc, "vSloc");
        jcedisplayer.display(vAlbumid, "vAlbumid");
    }

    public final boolean equals(Object obj){
        if (!(obj instanceof DelSuiPaiPhotoReq)) {
            return false;
        }
        DelSuiPaiPhotoReq delsuipaiphotoreq = (DelSuiPaiPhotoReq) obj;
        return JceUtil.equals(requestHead, delsuipaiphotoreq.requestHead) &&
            JceUtil.equals(vPhotoID, delsuipaiphotoreq.vPhotoID) &&
            JceUtil.equals(vSloc, delsuipaiphotoreq.vSloc) &&
            JceUtil.equals(vAlbumid, delsuipaiphotoreq.vAlbumid);
    }

    public final SvcRequestHead getRequestHead(){
        return requestHead;
    }

    public final ArrayList getVAlbumid(){
        return vAlbumid;
    }

    public final ArrayList getVPhotoID(){
        return vPhotoID;
    }

    public final ArrayList getVSloc(){
        return vSloc;
    }

    public final void readFrom(JceInputStream jceinputstream){
        if(cacheRequestHead == null){
            cacheRequestHead = new SvcRequestHead();
        }
        // The true flag marks the head as required, and the result is cast back to SvcRequestHead,
        // the prototype's type.
        requestHead = (SvcRequestHead) jceinputstream.read(cacheRequestHead, 0, true);
        // The list prototype holds one String sample so that each element decodes as a String.
        if(cacheVPhotoID == null){
            cacheVPhotoID = new ArrayList();
            String photoIDSample = "";
            cacheVPhotoID.add(photoIDSample);
        }
        setVPhotoID((ArrayList) jceinputstream.read(cacheVPhotoID, 1, true));
        if(cacheVSloc == null){
            cacheVSloc = new ArrayList();
            String slocSample = "";
            cacheVSloc.add(slocSample);
        }
        // The false flag makes vSloc optional; the same single-sample pattern is repeated for
        // vAlbumid below.
        setVSloc((ArrayList) jceinputstream.read(cacheVSloc, 2, false));
        if(cacheVAlbumid == null){
            cacheVAlbumid = new ArrayList();
            String albumidSample = "";
            cacheVAlbumid.add(albumidSample);
        }
        setVAlbumid((ArrayList) jceinputstream.read(cacheVAlbumid, 3, false));
    }

    public final void setRequestHead(SvcRequestHead requestHead){
        this.requestHead = requestHead;
    }

    public final void setVAlbumid(ArrayList vAlbumid){
        this.vAlbumid = vAlbumid;
    }

    public final void setVPhotoID(ArrayList vPhotoID){
        this.vPhotoID = vPhotoID;
    }

    public final void setVSloc(ArrayList vSloc){
        this.vSloc = vSloc;
    }

    public final void writeTo(JceOutputStream jceoutputstream){
        jceoutputstream.write(requestHead, 0);
        jceoutputstream.write(vPhotoID, 1);
        // Skipping null lists here pairs with the optional reads of tags 2 and 3. vPhotoID has no
        // such check because tag 1 is required.
        if(vSloc != null){
            jceoutputstream.write(vSloc, 2);
        }
        if(vAlbumid != null){
            jceoutputstream.write(vAlbumid, 3);
        }
    }

    public DelSuiPaiPhotoReq(){
    }

    public DelSuiPaiPhotoReq(SvcRequestHead requestHead, ArrayList vPhotoID, ArrayList vSloc,
                             ArrayList vAlbumid){
        this.requestHead = requestHead;
        this.vPhotoID = vPhotoID;
        this.vSloc = vSloc;
        this.vAlbumid = vAlbumid;
    }

    /**
     * These are shared by every instance and never reset once set, so any decode after the first
     * reuses the same prototypes.
     */
    static SvcRequestHead cacheRequestHead;
    static ArrayList cacheVPhotoID;
    static ArrayList cacheVSloc;
    static ArrayList cacheVAlbumid;
}
