/*
 * Models a reply-adding request as a JCE struct with eight public fields, each bound to a fixed
 * tag from 0 (requestHead) to 7 (sAlbumid). writeTo encodes the fields in tag order and readFrom
 * decodes them by the same tags, so a change to any tag number or field type has to be made in
 * both methods. readFrom treats tags 0 to 5 as required and tags 6 and 7 as optional, and writeTo
 * leaves those two out when they are null. The static cache_requestHead is shared by all instances
 * and serves only as the type sample for decoding tag 0.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiAddReplyReq extends JceStruct
{
    /**
     * Created by the first readFrom call and then reused by every later call on any instance; it
     * is handed to stream.read as the type to decode, and the object that call returns is what
     * gets stored in requestHead.
     */
    static SvcRequestHead cache_requestHead;
    public SvcRequestHead requestHead = null;

    public long iOwnerUin = 0L;

    public String sNick = "";

    public String sPhotoID = "";

    public String sCommentId = "";

    public String sContent = "";

    public String sSloc = "";

    public String sAlbumid = "";

    public SuiPaiAddReplyReq() {
    }

    /**
     * Stores each argument as given, with no null checks; nulls in sNick through sContent still
     * reach writeTo, which writes tags 2 to 5 unconditionally.
     */
    public SuiPaiAddReplyReq(SvcRequestHead requestHead, long iOwnerUin, String sNick, String sPhotoID, String sCommentId, String sContent, String sSloc, String sAlbumid) {
        this.requestHead = requestHead;
        this.iOwnerUin = iOwnerUin;
        this.sNick = sNick;
        this.sPhotoID = sPhotoID;
        this.sCommentId = sCommentId;
        this.sContent = sContent;
        this.sSloc = sSloc;
        this.sAlbumid = sAlbumid;
    }

    public String className() {
        return "FenneTia.SuiPaiAddReplyReq";
    }

    /**
     * Delegates to super.clone; the catch only asserts, so with assertions disabled a
     * CloneNotSupportedException makes this return null.
     */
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
     * Appends each field, labelled with its name and in tag order, through a JceDisplayer built on
     * the given builder and indent.
     */
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.requestHead, "requestHead");
        displayer.display(this.iOwnerUin, "iOwnerUin");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.sPhotoID, "sPhotoID");
        displayer.display(this.sCommentId, "sCommentId");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.sSloc, "sSloc");
        displayer.display(this.sAlbumid, "sAlbumid");
    }

    /**
     * Compares all eight fields with JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SuiPaiAddReplyReq)) {
            return false;
        }
        SuiPaiAddReplyReq other = (SuiPaiAddReplyReq)obj;
        return (JceUtil.equals(this.requestHead, other.requestHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin)) && (JceUtil.equals(this.sNick, other.sNick)) && (JceUtil.equals(this.sPhotoID, other.sPhotoID)) && (JceUtil.equals(this.sCommentId, other.sCommentId)) && (JceUtil.equals(this.sContent, other.sContent)) && (JceUtil.equals(this.sSloc, other.sSloc)) && (JceUtil.equals(this.sAlbumid, other.sAlbumid));
    }

    public long getIOwnerUin()
    {
        return this.iOwnerUin;
    }

    public SvcRequestHead getRequestHead()
    {
        return this.requestHead;
    }

    public String getSAlbumid()
    {
        return this.sAlbumid;
    }

    public String getSCommentId()
    {
        return this.sCommentId;
    }

    public String getSContent()
    {
        return this.sContent;
    }

    public String getSNick()
    {
        return this.sNick;
    }

    public String getSPhotoID()
    {
        return this.sPhotoID;
    }

    public String getSSloc()
    {
        return this.sSloc;
    }

    public void readFrom(JceInputStream stream) {
        if (cache_requestHead == null) {
            cache_requestHead = new SvcRequestHead();
        }
        this.requestHead = ((SvcRequestHead)stream.read(cache_requestHead, 0, true));

        // Each read passes the field's current value, and its Java type selects the overload, so
        // iOwnerUin, a long, is decoded by the long variant at tag 1.
        this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);

        this.sNick = stream.readString(2, true);

        this.sPhotoID = stream.readString(3, true);

        this.sCommentId = stream.readString(4, true);

        this.sContent = stream.readString(5, true);

        // Tags 6 and 7 are read with the required flag false, and these are the same two tags
        // writeTo skips when they are null.
        this.sSloc = stream.readString(6, false);

        this.sAlbumid = stream.readString(7, false);
    }

    public void setIOwnerUin(long iOwnerUin)
    {
        this.iOwnerUin = iOwnerUin;
    }

    public void setRequestHead(SvcRequestHead requestHead)
    {
        this.requestHead = requestHead;
    }

    public void setSAlbumid(String sAlbumid)
    {
        this.sAlbumid = sAlbumid;
    }

    public void setSCommentId(String sCommentId)
    {
        this.sCommentId = sCommentId;
    }

    public void setSContent(String sContent)
    {
        this.sContent = sContent;
    }

    public void setSNick(String sNick)
    {
        this.sNick = sNick;
    }

    public void setSPhotoID(String sPhotoID)
    {
        this.sPhotoID = sPhotoID;
    }

    public void setSSloc(String sSloc)
    {
        this.sSloc = sSloc;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.requestHead, 0);
        stream.write(this.iOwnerUin, 1);
        stream.write(this.sNick, 2);
        stream.write(this.sPhotoID, 3);
        stream.write(this.sCommentId, 4);
        // Tags 0 to 5 are written whatever their value; for example, with sSloc set to null and
        // sAlbumid set, the stream carries tags 0 to 5 and then 7.
        stream.write(this.sContent, 5);
        // optional fields are only written when present
        if (this.sSloc != null) {
            stream.write(this.sSloc, 6);
        }
        if (this.sAlbumid != null)
            stream.write(this.sAlbumid, 7);
    }
}
