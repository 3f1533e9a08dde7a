/*
 * Carries a request built from a request head, a long owner id and five strings, and converts it
 * to and from the tagged JCE binary form. Tags 0 to 4 are required on read and always written.
 * Tags 5 and 6, sSloc and sAlbumid, are optional on read and skipped on write when null. Only the
 * request head needs a static sample object for decoding, built on first read and shared by all
 * instances; the primitive and string fields are read directly.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiAddCommentReq extends JceStruct
{

    /**
     * String fields start as empty strings, not null, so a default instance writes tags 5 and 6 as
     * empty strings rather than omitting them.
     */
    public SuiPaiAddCommentReq()
    {
        requestHead = null;
        iOwnerUin = 0L;
        sNick = "";
        sPhotoID = "";
        sContent = "";
        sSloc = "";
        sAlbumid = "";
    }

    /**
     * Arguments are stored as given; passing null for sloc or albumId makes writeTo drop tags 5
     * and 6.
     */
    public SuiPaiAddCommentReq(SvcRequestHead svcrequesthead, long ownerUin, String nick, String photoId, String content, String sloc, String albumId)
    {
        requestHead = null;
        iOwnerUin = 0L;
        sNick = "";
        sPhotoID = "";
        sContent = "";
        sSloc = "";
        sAlbumid = "";
        requestHead = svcrequesthead;
        iOwnerUin = ownerUin;
        sNick = nick;
        sPhotoID = photoId;
        sContent = content;
        sSloc = sloc;
        sAlbumid = albumId;
    }

    public final String className()
    {
        return "FenneTia.SuiPaiAddCommentReq";
    }

    public final Object clone()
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

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(requestHead, "requestHead");
        jcedisplayer.display(iOwnerUin, "iOwnerUin");
        jcedisplayer.display(sNick, "sNick");
        jcedisplayer.display(sPhotoID, "sPhotoID");
        jcedisplayer.display(sContent, "sContent");
        jcedisplayer.display(sSloc, "sSloc");
        jcedisplayer.display(sAlbumid, "sAlbumid");
    }

    /**
     * All seven fields must match under JceUtil.equals, and the long id is compared by value.
     */
    public final boolean equals(Object obj)
    {
        if (!(obj instanceof SuiPaiAddCommentReq))
        {
            return false;
        }
        SuiPaiAddCommentReq suipaiaddcommentreq = (SuiPaiAddCommentReq)obj;
        return JceUtil.equals(requestHead, suipaiaddcommentreq.requestHead) && JceUtil.equals(iOwnerUin, suipaiaddcommentreq.iOwnerUin) && JceUtil.equals(sNick, suipaiaddcommentreq.sNick) && JceUtil.equals(sPhotoID, suipaiaddcommentreq.sPhotoID) && JceUtil.equals(sContent, suipaiaddcommentreq.sContent) && JceUtil.equals(sSloc, suipaiaddcommentreq.sSloc) && JceUtil.equals(sAlbumid, suipaiaddcommentreq.sAlbumid);
    }

    public final long getIOwnerUin()
    {
        return iOwnerUin;
    }

    public final SvcRequestHead getRequestHead()
    {
        return requestHead;
    }

    public final String getSAlbumid()
    {
        return sAlbumid;
    }

    public final String getSContent()
    {
        return sContent;
    }

    public final String getSNick()
    {
        return sNick;
    }

    public final String getSPhotoID()
    {
        return sPhotoID;
    }

    public final String getSSloc()
    {
        return sSloc;
    }

    /**
     * Reads tags 0 to 6 in order; tags 1 to 4 are required, and the current iOwnerUin is passed as
     * the fallback for tag 1.
     */
    public final void readFrom(JceInputStream jceinputstream)
    {
        if(cache_requestHead == null)
            cache_requestHead = new SvcRequestHead();
        requestHead = (SvcRequestHead)jceinputstream.read(cache_requestHead, 0, true);
        iOwnerUin = jceinputstream.read(iOwnerUin, 1, true);
        sNick = jceinputstream.readString(2, true);
        sPhotoID = jceinputstream.readString(3, true);
        sContent = jceinputstream.readString(4, true);
        // Tags 5 and 6 are optional; whatever the stream returns for a missing tag replaces the
        // field, so an earlier value is not kept.
        sSloc = jceinputstream.readString(5, false);
        sAlbumid = jceinputstream.readString(6, false);
    }

    public final void setIOwnerUin(long ownerUin)
    {
        iOwnerUin = ownerUin;
    }

    public final void setRequestHead(SvcRequestHead svcrequesthead)
    {
        requestHead = svcrequesthead;
    }

    public final void setSAlbumid(String albumId)
    {
        sAlbumid = albumId;
    }

    public final void setSContent(String content)
    {
        sContent = content;
    }

    public final void setSNick(String nick)
    {
        sNick = nick;
    }

    public final void setSPhotoID(String photoId)
    {
        sPhotoID = photoId;
    }

    public final void setSSloc(String sloc)
    {
        sSloc = sloc;
    }

    /**
     * Tags 0 to 4 are written with no null check, matching their required status in readFrom, and
     * the tag numbers must stay aligned with readFrom.
     */
    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(requestHead, 0);
        jceoutputstream.write(iOwnerUin, 1);
        jceoutputstream.write(sNick, 2);
        jceoutputstream.write(sPhotoID, 3);
        jceoutputstream.write(sContent, 4);
        if(sSloc != null)
            jceoutputstream.write(sSloc, 5);
        if(sAlbumid != null)
            jceoutputstream.write(sAlbumid, 6);
    }

    /**
     * Type sample for decoding the request head, created lazily and shared by every instance.
     */
    static SvcRequestHead cache_requestHead;
    public SvcRequestHead requestHead;
    public long iOwnerUin;
    public String sNick;
    public String sPhotoID;
    public String sContent;
    public String sSloc;
    public String sAlbumid;
}
