/*
 * Carries a praise-list request as a JCE struct: a request head, the owner uin, photo and album
 * IDs, a page number and count, and two optional strings. writeTo encodes each field under a fixed
 * numeric tag from 0 to 7, and readFrom decodes the same tags. The two methods must stay in step
 * whenever a field is added or renumbered. Tags 0 through 5 are read as required and tags 6 and 7
 * as optional. display and equals walk the fields in that same tag order.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiPraiseListReq extends JceStruct
{
  /**
   * Shared prototype passed to the stream in readFrom so it knows which struct type sits at tag 0.
   * It is created lazily on the first decode and reused by every instance afterwards.
   */
  static SvcRequestHead cache_requestHead;
  public long iOwnerUin = 0L;
  public int iNum = 0;
  public int iPageNo = 0;
  public String praiseKey = "";
  public SvcRequestHead requestHead = null;
  public String sAlbumID = "";
  public String sPhotoID = "";
  public String sSloc = "";

  public SuiPaiPraiseListReq()
  {
  }

  /**
   * Arguments follow tag order 0 to 7 rather than field declaration order, and each is stored as
   * given with no checks, so a null head or string reaches writeTo unchanged.
   */
  public SuiPaiPraiseListReq(SvcRequestHead requestHead, long iOwnerUin, String sPhotoID, String sAlbumID, int iPageNo, int iNum, String sSloc, String praiseKey)
  {
    this.requestHead = requestHead;
    this.iOwnerUin = iOwnerUin;
    this.sPhotoID = sPhotoID;
    this.sAlbumID = sAlbumID;
    this.iPageNo = iPageNo;
    this.iNum = iNum;
    this.sSloc = sSloc;
    this.praiseKey = praiseKey;
  }

  public String className()
  {
    return "FenneTia.SuiPaiPraiseListReq";
  }

  /**
   * Delegates to super.clone(); if that throws CloneNotSupportedException the result stays null,
   * and the assert only stops execution when assertions are enabled.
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
    displayer.display(this.iOwnerUin, "iOwnerUin");
    displayer.display(this.sPhotoID, "sPhotoID");
    displayer.display(this.sAlbumID, "sAlbumID");
    displayer.display(this.iPageNo, "iPageNo");
    displayer.display(this.iNum, "iNum");
    displayer.display(this.sSloc, "sSloc");
    displayer.display(this.praiseKey, "praiseKey");
  }

  /**
   * A null or foreign-type argument fails the instanceof test and gives false; otherwise every
   * field, including the nested head, must match through JceUtil.equals.
   */
  public boolean equals(Object obj)
  {
    if (!(obj instanceof SuiPaiPraiseListReq))
      return false;
    SuiPaiPraiseListReq other = (SuiPaiPraiseListReq)obj;
    return (JceUtil.equals(this.requestHead, other.requestHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin)) && (JceUtil.equals(this.sPhotoID, other.sPhotoID)) && (JceUtil.equals(this.sAlbumID, other.sAlbumID)) && (JceUtil.equals(this.iPageNo, other.iPageNo)) && (JceUtil.equals(this.iNum, other.iNum)) && (JceUtil.equals(this.sSloc, other.sSloc)) && (JceUtil.equals(this.praiseKey, other.praiseKey));
  }

  public int getINum()
  {
    return this.iNum;
  }

  public long getIOwnerUin()
  {
    return this.iOwnerUin;
  }

  public int getIPageNo()
  {
    return this.iPageNo;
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
   * Tags here must mirror writeTo exactly; reading a field under the wrong tag would silently swap
   * values between fields of the same type.
   */
  public void readFrom(JceInputStream inputStream)
  {
    if (cache_requestHead == null)
      cache_requestHead = new SvcRequestHead();
    // The cast relies on the stream returning a struct of the prototype's type for tag 0.
    this.requestHead = ((SvcRequestHead)inputStream.read(cache_requestHead, 0, true));
    this.iOwnerUin = inputStream.read(this.iOwnerUin, 1, true);
    this.sPhotoID = inputStream.readString(2, true);
    this.sAlbumID = inputStream.readString(3, true);
    this.iPageNo = inputStream.read(this.iPageNo, 4, true);
    this.iNum = inputStream.read(this.iNum, 5, true);
    // sSloc and praiseKey are the only optional tags, so a message that stops after tag 5 still
    // decodes.
    this.sSloc = inputStream.readString(6, false);
    this.praiseKey = inputStream.readString(7, false);
  }

  public void setINum(int iNum)
  {
    this.iNum = iNum;
  }

  public void setIOwnerUin(long iOwnerUin)
  {
    this.iOwnerUin = iOwnerUin;
  }

  public void setIPageNo(int iPageNo)
  {
    this.iPageNo = iPageNo;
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
    outputStream.write(this.iOwnerUin, 1);
    outputStream.write(this.sPhotoID, 2);
    outputStream.write(this.sAlbumID, 3);
    outputStream.write(this.iPageNo, 4);
    outputStream.write(this.iNum, 5);
    // Only the two optional strings are null-checked, so a null sSloc or praiseKey omits tag 6 or
    // 7, which readFrom reads as optional; tags 0 to 5 are written unconditionally.
    if (this.sSloc != null)
      outputStream.write(this.sSloc, 6);
    if (this.praiseKey != null)
      outputStream.write(this.praiseKey, 7);
  }
}
