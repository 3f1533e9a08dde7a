/*
 * Carries a single praise operation request as a JCE struct: a request head, an int op, the owner
 * uin, photo and album IDs and two optional strings. writeTo and readFrom share tags 0 to 6. Tags
 * 0 through 4 are read as required, and tags 5 and 6 as optional. Because op takes tag 1, the
 * owner uin and IDs sit one tag later than in the list request, so the two request types cannot be
 * decoded as each other.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiPraiseOpReq extends JceStruct
{
  /**
   * Shared tag-0 prototype for readFrom, created lazily on first decode and reused by all
   * instances.
   */
  static SvcRequestHead cache_requestHead;
  public long iOwnerUin = 0L;
  /**
   * Passed through unchanged; this class neither checks nor interprets any value of op.
   */
  public int op = 0;
  public String praiseKey = "";
  public SvcRequestHead requestHead = null;
  public String sAlbumID = "";
  public String sPhotoID = "";
  public String sSloc = "";

  public SuiPaiPraiseOpReq()
  {
  }

  /**
   * Argument order follows tag order 0 to 6, not the field declaration order above.
   */
  public SuiPaiPraiseOpReq(SvcRequestHead requestHead, int op, long iOwnerUin, String sPhotoID, String sAlbumID, String sSloc, String praiseKey)
  {
    this.requestHead = requestHead;
    this.op = op;
    this.iOwnerUin = iOwnerUin;
    this.sPhotoID = sPhotoID;
    this.sAlbumID = sAlbumID;
    this.sSloc = sSloc;
    this.praiseKey = praiseKey;
  }

  public String className()
  {
    return "FenneTia.SuiPaiPraiseOpReq";
  }

  /**
   * Delegates to super.clone(); on CloneNotSupportedException the method returns null unless
   * assertions are enabled.
   */
  public Object clone()
  {
    Object result = null;
    try
    {
      Object cloned = super.clone();
      result = cloned;
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
    }
    return result;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.requestHead, "requestHead");
    displayer.display(this.op, "op");
    displayer.display(this.iOwnerUin, "iOwnerUin");
    displayer.display(this.sPhotoID, "sPhotoID");
    displayer.display(this.sAlbumID, "sAlbumID");
    displayer.display(this.sSloc, "sSloc");
    displayer.display(this.praiseKey, "praiseKey");
  }

  /**
   * Compares all seven fields through JceUtil.equals; a null or foreign-type argument fails the
   * instanceof test and gives false.
   */
  public boolean equals(Object obj)
  {
    if (!(obj instanceof SuiPaiPraiseOpReq))
      return false;
    SuiPaiPraiseOpReq other = (SuiPaiPraiseOpReq)obj;
    return (JceUtil.equals(this.requestHead, other.requestHead)) && (JceUtil.equals(this.op, other.op)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin)) && (JceUtil.equals(this.sPhotoID, other.sPhotoID)) && (JceUtil.equals(this.sAlbumID, other.sAlbumID)) && (JceUtil.equals(this.sSloc, other.sSloc)) && (JceUtil.equals(this.praiseKey, other.praiseKey));
  }

  public long getIOwnerUin()
  {
    return this.iOwnerUin;
  }

  public int getOp()
  {
    return this.op;
  }

  public String getPraiseKey()
  {
    return this.praiseKey;
  }

  public SvcRequestHead getRequestHead()
  {
    return this.requestHead;
  }

  public String getSAlbumID()
  {
    return this.sAlbumID;
  }

  public String getSPhotoID()
  {
    return this.sPhotoID;
  }

  public String getSSloc()
  {
    return this.sSloc;
  }

  /**
   * Decodes tags 0 to 6 in the same order writeTo emits them; changing a tag on one side only
   * breaks round trips.
   */
  public void readFrom(JceInputStream inputStream)
  {
    if (cache_requestHead == null)
      cache_requestHead = new SvcRequestHead();
    this.requestHead = ((SvcRequestHead)inputStream.read(cache_requestHead, 0, true));
    this.op = inputStream.read(this.op, 1, true);
    this.iOwnerUin = inputStream.read(this.iOwnerUin, 2, true);
    this.sPhotoID = inputStream.readString(3, true);
    this.sAlbumID = inputStream.readString(4, true);
    // sSloc and praiseKey are read as optional, so a message ending after tag 4 still decodes.
    this.sSloc = inputStream.readString(5, false);
    this.praiseKey = inputStream.readString(6, false);
  }

  public void setIOwnerUin(long iOwnerUin)
  {
    this.iOwnerUin = iOwnerUin;
  }

  public void setOp(int op)
  {
    this.op = op;
  }

  public void setPraiseKey(String praiseKey)
  {
    this.praiseKey = praiseKey;
  }

  public void setRequestHead(SvcRequestHead requestHead)
  {
    this.requestHead = requestHead;
  }

  public void setSAlbumID(String sAlbumID)
  {
    this.sAlbumID = sAlbumID;
  }

  public void setSPhotoID(String sPhotoID)
  {
    this.sPhotoID = sPhotoID;
  }

  public void setSSloc(String sSloc)
  {
    this.sSloc = sSloc;
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.requestHead, 0);
    outputStream.write(this.op, 1);
    outputStream.write(this.iOwnerUin, 2);
    outputStream.write(this.sPhotoID, 3);
    outputStream.write(this.sAlbumID, 4);
    // Null optional strings are skipped rather than written, which matches their optional reads in
    // readFrom; tags 0 to 4 are always written.
    if (this.sSloc != null)
      outputStream.write(this.sSloc, 5);
    if (this.praiseKey != null)
      outputStream.write(this.praiseKey, 6);
  }
}
