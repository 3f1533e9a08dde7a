/*
 * holds one photo list request as five tagged fields and moves it to and from the JCE wire format.
 * writeTo emits tags 0 to 4 in order, and readFrom reads the same tags back with each one marked
 * required, so the two methods must keep the same tag numbers and types. The static cache fields
 * are prototypes that the first readFrom creates and every instance then shares. display and
 * equals walk the same five fields in tag order.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UinSuiPaiPhotoListReq
  extends JceStruct
{
  /**
   * prototype handed to the stream so tag 0 decodes as a SvcRequestHead; built lazily on the first
   * readFrom
   */
  static SvcRequestHead cache_requestHead;
  /**
   * prototype for tag 2, created once and reused by every later readFrom
   */
  static TPengyouInfo cache_stPengyou;
  public int iNum = 0;
  public long iOwnerUin = 0L;
  public int iPageNo = 0;
  public SvcRequestHead requestHead = null;
  public TPengyouInfo stPengyou = null;
  
  public UinSuiPaiPhotoListReq() {}
  
  public UinSuiPaiPhotoListReq(SvcRequestHead requestHead, long iOwnerUin, TPengyouInfo stPengyou, int iPageNo, int iNum)
  {
    this.requestHead = requestHead;
    this.iOwnerUin = iOwnerUin;
    this.stPengyou = stPengyou;
    this.iPageNo = iPageNo;
    this.iNum = iNum;
  }
  
  public final String className()
  {
    return "FenneTia.UinSuiPaiPhotoListReq";
  }
  
  @Override
  public final Object clone()
  {
    // stays null if super.clone throws and assertions are off, so a caller can get null back
    Object result = null;
    try
    {
      Object copy = super.clone();
      result = copy;
    }
    catch (CloneNotSupportedException e)
    {
      assert (false);
    }
    return result;
  }
  
  @Override
  public final void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    // fields are printed with their names in tag order at the given nesting level
    displayer.display(this.requestHead, "requestHead");
    displayer.display(this.iOwnerUin, "iOwnerUin");
    displayer.display(this.stPengyou, "stPengyou");
    displayer.display(this.iPageNo, "iPageNo");
    displayer.display(this.iNum, "iNum");
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (!(o instanceof UinSuiPaiPhotoListReq))
    {
      return false;
    }
    UinSuiPaiPhotoListReq other = (UinSuiPaiPhotoListReq)o;
    // two requests are equal only when all five fields match; the check runs in tag order and
    // stops at the first mismatch
    return (JceUtil.equals(this.requestHead, other.requestHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin)) && (JceUtil.equals(this.stPengyou, other.stPengyou)) && (JceUtil.equals(this.iPageNo, other.iPageNo)) && (JceUtil.equals(this.iNum, other.iNum));
  }
  
  public final int getINum()
  {
    return this.iNum;
  }
  
  public final long getIOwnerUin()
  {
    return this.iOwnerUin;
  }
  
  public final int getIPageNo()
  {
    return this.iPageNo;
  }
  
  public final SvcRequestHead getRequestHead()
  {
    return this.requestHead;
  }
  
  public final TPengyouInfo getStPengyou()
  {
    return this.stPengyou;
  }
  
  @Override
  public final void readFrom(JceInputStream stream)
  {
    if (cache_requestHead == null) {
      cache_requestHead = new SvcRequestHead();
    }
    // the required flag means a stream without tag 0 makes the read fail instead of leaving
    // requestHead null
    this.requestHead = ((SvcRequestHead)stream.read(cache_requestHead, 0, true));
    // the current value is passed as the default; with required set it mainly selects the long
    // overload
    this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);
    if (cache_stPengyou == null) {
      cache_stPengyou = new TPengyouInfo();
    }
    this.stPengyou = ((TPengyouInfo)stream.read(cache_stPengyou, 2, true));
    this.iPageNo = stream.read(this.iPageNo, 3, true);
    this.iNum = stream.read(this.iNum, 4, true);
  }
  
  public final void setINum(int iNum)
  {
    this.iNum = iNum;
  }
  
  public final void setIOwnerUin(long iOwnerUin)
  {
    this.iOwnerUin = iOwnerUin;
  }
  
  public final void setIPageNo(int iPageNo)
  {
    this.iPageNo = iPageNo;
  }
  
  public final void setRequestHead(SvcRequestHead requestHead)
  {
    this.requestHead = requestHead;
  }
  
  public final void setStPengyou(TPengyouInfo stPengyou)
  {
    this.stPengyou = stPengyou;
  }
  
  @Override
  public final void writeTo(JceOutputStream stream)
  {
    // tag numbers here must match readFrom, or a round trip puts values into the wrong fields
    stream.write(this.requestHead, 0);
    stream.write(this.iOwnerUin, 1);
    stream.write(this.stPengyou, 2);
    stream.write(this.iPageNo, 3);
    stream.write(this.iNum, 4);
  }
}
