/*
 * Request struct asking for a page of comments on one photo. It carries a request head, owner id,
 * photo id, page number and page size at required tags 0 to 4, plus two optional strings at tags 5
 * and 6. readFrom and writeTo walk the tags in the same ascending order, and the no-argument
 * constructor defaults are null, 0 and empty strings. Changing a tag number or a required flag
 * breaks the exchange with any peer that uses the current layout.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiCommentListReq extends JceStruct
{

    public SuiPaiCommentListReq()
    {
        requestHead = null;
        iOwnerUin = 0L;
        sPhotoID = "";
        iPageNo = 0;
        iNum = 0;
        sSloc = "";
        sAlbumid = "";
    }

    /**
     * Page number and count are stored as given with no range check, so 0 or negative values pass
     * straight through to the wire.
     */
    public SuiPaiCommentListReq(SvcRequestHead svcrequesthead, long ownerUin, String photoId, int pageNo, int num, String sloc, String albumId)
    {
        requestHead = null;
        iOwnerUin = 0L;
        sPhotoID = "";
        iPageNo = 0;
        iNum = 0;
        sSloc = "";
        sAlbumid = "";
        requestHead = svcrequesthead;
        iOwnerUin = ownerUin;
        sPhotoID = photoId;
        iPageNo = pageNo;
        iNum = num;
        sSloc = sloc;
        sAlbumid = albumId;
    }

    public String className()
    {
        return "FenneTia.SuiPaiCommentListReq";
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
        jcedisplayer.display(iPageNo, "iPageNo");
        jcedisplayer.display(iNum, "iNum");
        jcedisplayer.display(sSloc, "sSloc");
        jcedisplayer.display(sAlbumid, "sAlbumid");
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof SuiPaiCommentListReq))
        {
            return false;
        }
        SuiPaiCommentListReq suipaicommentlistreq = (SuiPaiCommentListReq)obj;
        // Compares all seven fields through JceUtil.equals, so two requests for the same photo but
        // different pages, e.g. iPageNo 1 and 2, are unequal.
        return JceUtil.equals(requestHead, suipaicommentlistreq.requestHead) && JceUtil.equals(iOwnerUin, suipaicommentlistreq.iOwnerUin) && JceUtil.equals(sPhotoID, suipaicommentlistreq.sPhotoID) && JceUtil.equals(iPageNo, suipaicommentlistreq.iPageNo) && JceUtil.equals(iNum, suipaicommentlistreq.iNum) && JceUtil.equals(sSloc, suipaicommentlistreq.sSloc) && JceUtil.equals(sAlbumid, suipaicommentlistreq.sAlbumid);
    }

    public int getINum()
    {
        return iNum;
    }

    public long getIOwnerUin()
    {
        return iOwnerUin;
    }

    public int getIPageNo()
    {
        return iPageNo;
    }

    public SvcRequestHead getRequestHead()
    {
        return requestHead;
    }

    public String getSAlbumid()
    {
        return sAlbumid;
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
        // The static cache object only tells the stream which struct type to decode at tag 0; it
        // is built on the first readFrom.
        requestHead = (SvcRequestHead)jceinputstream.read(cache_requestHead, 0, true);
        iOwnerUin = jceinputstream.read(iOwnerUin, 1, true);
        sPhotoID = jceinputstream.readString(2, true);
        // The paging values are required ints, so the field value passed in serves only as a type
        // hint and is never used as a fallback.
        iPageNo = jceinputstream.read(iPageNo, 3, true);
        iNum = jceinputstream.read(iNum, 4, true);
        // Tags 5 and 6 are optional, so a message lacking them leaves these fields null instead of
        // the constructor's empty strings.
        sSloc = jceinputstream.readString(5, false);
        sAlbumid = jceinputstream.readString(6, false);
    }

    public void setINum(int num)
    {
        iNum = num;
    }

    public void setIOwnerUin(long ownerUin)
    {
        iOwnerUin = ownerUin;
    }

    public void setIPageNo(int pageNo)
    {
        iPageNo = pageNo;
    }

    public void setRequestHead(SvcRequestHead svcrequesthead)
    {
        requestHead = svcrequesthead;
    }

    public void setSAlbumid(String albumId)
    {
        sAlbumid = albumId;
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
        jceoutputstream.write(requestHead, 0);
        jceoutputstream.write(iOwnerUin, 1);
        jceoutputstream.write(sPhotoID, 2);
        jceoutputstream.write(iPageNo, 3);
        jceoutputstream.write(iNum, 4);
        // Null optional strings are left off the wire, which readFrom accepts because tags 5 and 6
        // are read as optional.
        if(sSloc != null)
            jceoutputstream.write(sSloc, 5);
        if(sAlbumid != null)
            jceoutputstream.write(sAlbumid, 6);
    }

    static SvcRequestHead cache_requestHead;
    public SvcRequestHead requestHead;
    public long iOwnerUin;
    public String sPhotoID;
    public int iPageNo;
    public int iNum;
    public String sSloc;
    public String sAlbumid;
}
