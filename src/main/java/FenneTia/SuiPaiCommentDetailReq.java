/*
 * Request struct asking for the details of one comment: a request head, a long owner id, photo and
 * comment id strings, and two optional strings at tags 4 and 5. Fields default to a null head, 0
 * and empty strings. readFrom fills them in tag order and writeTo emits them in the same order, so
 * the tag numbers are the wire contract. Tags 0 to 3 are read as required, while tags 4 and 5 may
 * be missing in either direction.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiCommentDetailReq extends JceStruct
{

    public SuiPaiCommentDetailReq()
    {
        requestHead = null;
        iOwnerUin = 0L;
        sPhotoID = "";
        sCommentId = "";
        sSloc = "";
        sAlbumid = "";
    }

    /**
     * After the defaults are reset, the arguments are assigned as given, null included; a null
     * string for tag 4 or 5 is later left off the wire by writeTo.
     */
    public SuiPaiCommentDetailReq(SvcRequestHead svcrequesthead, long ownerUin, String photoId, String commentId, String sloc, String albumId)
    {
        requestHead = null;
        iOwnerUin = 0L;
        sPhotoID = "";
        sCommentId = "";
        sSloc = "";
        sAlbumid = "";
        requestHead = svcrequesthead;
        iOwnerUin = ownerUin;
        sPhotoID = photoId;
        sCommentId = commentId;
        sSloc = sloc;
        sAlbumid = albumId;
    }

    public String className()
    {
        return "FenneTia.SuiPaiCommentDetailReq";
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
        jcedisplayer.display(iOwnerUin, "iOwnerUin");
        jcedisplayer.display(sPhotoID, "sPhotoID");
        jcedisplayer.display(sCommentId, "sCommentId");
        jcedisplayer.display(sSloc, "sSloc");
        jcedisplayer.display(sAlbumid, "sAlbumid");
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof SuiPaiCommentDetailReq))
        {
            return false;
        }
        SuiPaiCommentDetailReq suipaicommentdetailreq = (SuiPaiCommentDetailReq)obj;
        // A null obj fails instanceof and gives false; otherwise every field, head included, must
        // match through JceUtil.equals, so two requests that differ only in sAlbumid are unequal.
        return JceUtil.equals(requestHead, suipaicommentdetailreq.requestHead) && JceUtil.equals(iOwnerUin, suipaicommentdetailreq.iOwnerUin) && JceUtil.equals(sPhotoID, suipaicommentdetailreq.sPhotoID) && JceUtil.equals(sCommentId, suipaicommentdetailreq.sCommentId) && JceUtil.equals(sSloc, suipaicommentdetailreq.sSloc) && JceUtil.equals(sAlbumid, suipaicommentdetailreq.sAlbumid);
    }

    public long getIOwnerUin()
    {
        return iOwnerUin;
    }

    public SvcRequestHead getRequestHead()
    {
        return requestHead;
    }

    public String getSAlbumid()
    {
        return sAlbumid;
    }

    public String getSCommentId()
    {
        return sCommentId;
    }

    public String getSPhotoID()
    {
        return sPhotoID;
    }

    public String getSSloc()
    {
        return sSloc;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_requestHead == null)
            cache_requestHead = new SvcRequestHead();
        // The static cache object is only a type template for tag 0; it is built once and shared
        // by all instances.
        requestHead = (SvcRequestHead)jceinputstream.read(cache_requestHead, 0, true);
        iOwnerUin = jceinputstream.read(iOwnerUin, 1, true);
        sPhotoID = jceinputstream.readString(2, true);
        sCommentId = jceinputstream.readString(3, true);
        // Tags 4 and 5 are optional, so a message without them leaves these strings null rather
        // than the empty default from the constructor.
        sSloc = jceinputstream.readString(4, false);
        sAlbumid = jceinputstream.readString(5, false);
    }

    public void setIOwnerUin(long ownerUin)
    {
        iOwnerUin = ownerUin;
    }

    public void setRequestHead(SvcRequestHead svcrequesthead)
    {
        requestHead = svcrequesthead;
    }

    public void setSAlbumid(String albumId)
    {
        sAlbumid = albumId;
    }

    public void setSCommentId(String commentId)
    {
        sCommentId = commentId;
    }

    public void setSPhotoID(String photoId)
    {
        sPhotoID = photoId;
    }

    public void setSSloc(String sloc)
    {
        sSloc = sloc;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Tags 0 to 3 are written with no null check because readFrom requires them; tags 4 and 5
        // are skipped when null.
        jceoutputstream.write(requestHead, 0);
        jceoutputstream.write(iOwnerUin, 1);
        jceoutputstream.write(sPhotoID, 2);
        jceoutputstream.write(sCommentId, 3);
        if(sSloc != null)
            jceoutputstream.write(sSloc, 4);
        if(sAlbumid != null)
            jceoutputstream.write(sAlbumid, 5);
    }

    static SvcRequestHead cache_requestHead;
    public SvcRequestHead requestHead;
    public long iOwnerUin;
    public String sPhotoID;
    public String sCommentId;
    public String sSloc;
    public String sAlbumid;
}
