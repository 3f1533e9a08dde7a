/*
 * carries the reply to the photo list request: a response head, the owner uin, a TPengyouInfo,
 * iTotal and a photo list under tags 0 to 4. writeTo and readFrom must agree on those tags.
 * readFrom requires every tag, and on its first call it builds the static prototypes, including a
 * one-element sample list. After that, all instances share those prototypes.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UinSuiPaiPhotoListRsp
  extends JceStruct
{
  static SvcResponseRetHead cache_responseHead;
  static TPengyouInfo cache_stPengyou;
  /**
   * prototype for tag 4, built once on the first readFrom and reused by every later one
   */
  static ArrayList cache_vPhotoList;
  public long iOwnerUin = 0L;
  public int iTotal = 0;
  public SvcResponseRetHead responseHead = null;
  public TPengyouInfo stPengyou = null;
  /**
   * raw ArrayList, so element types are not checked at compile time; readFrom fills it with
   * entries decoded as TSuiPaiPhoto
   */
  public ArrayList vPhotoList = null;
  
  public UinSuiPaiPhotoListRsp() {}
  
  public UinSuiPaiPhotoListRsp(SvcResponseRetHead responseHead, long iOwnerUin, TPengyouInfo stPengyou, int iTotal, ArrayList vPhotoList)
  {
    this.responseHead = responseHead;
    this.iOwnerUin = iOwnerUin;
    this.stPengyou = stPengyou;
    this.iTotal = iTotal;
    this.vPhotoList = vPhotoList;
  }
  
  public final String className()
  {
    return "FenneTia.UinSuiPaiPhotoListRsp";
  }
  
  @Override
  public final Object clone()
  {
    // stays null if super.clone throws and assertions are off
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
    // same tag order as writeTo, each field printed with its name
    displayer.display(this.responseHead, "responseHead");
    displayer.display(this.iOwnerUin, "iOwnerUin");
    displayer.display(this.stPengyou, "stPengyou");
    displayer.display(this.iTotal, "iTotal");
    displayer.display(this.vPhotoList, "vPhotoList");
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (!(o instanceof UinSuiPaiPhotoListRsp))
      return false;
    UinSuiPaiPhotoListRsp other = (UinSuiPaiPhotoListRsp)o;
    // vPhotoList takes part in equality too, so two responses differing only in list contents are
    // not equal
    return (JceUtil.equals(this.responseHead, other.responseHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin)) && (JceUtil.equals(this.stPengyou, other.stPengyou)) && (JceUtil.equals(this.iTotal, other.iTotal)) && (JceUtil.equals(this.vPhotoList, other.vPhotoList));
  }
  
  public final long getIOwnerUin()
  {
    return this.iOwnerUin;
  }
  
  public final int getITotal()
  {
    return this.iTotal;
  }
  
  public final SvcResponseRetHead getResponseHead()
  {
    return this.responseHead;
  }
  
  public final TPengyouInfo getStPengyou()
  {
    return this.stPengyou;
  }
  
  public final ArrayList getVPhotoList()
  {
    // returns the stored list itself, so edits through it change this response
    return this.vPhotoList;
  }
  
  @Override
  public final void readFrom(JceInputStream stream)
  {
    if (cache_responseHead == null) {
      cache_responseHead = new SvcResponseRetHead();
    }
    // required read: a stream without tag 0 makes decoding fail rather than leaving responseHead
    // null
    this.responseHead = ((SvcResponseRetHead)stream.read(cache_responseHead, 0, true));
    this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);
    if (cache_stPengyou == null) {
      cache_stPengyou = new TPengyouInfo();
    }
    this.stPengyou = ((TPengyouInfo)stream.read(cache_stPengyou, 2, true));
    // iTotal comes from its own tag and nothing here ties it to the size of vPhotoList, so the two
    // can differ
    this.iTotal = stream.read(this.iTotal, 3, true);
    if (cache_vPhotoList == null)
    {
      // the sample element tells the stream which element type to decode
      cache_vPhotoList = new ArrayList();
      TSuiPaiPhoto photo = new TSuiPaiPhoto();
      cache_vPhotoList.add(photo);
    }
    // goes through the setter, which only stores the decoded list
    setVPhotoList((ArrayList)stream.read(cache_vPhotoList, 4, true));
  }
  
  public final void setIOwnerUin(long iOwnerUin)
  {
    this.iOwnerUin = iOwnerUin;
  }
  
  public final void setITotal(int iTotal)
  {
    this.iTotal = iTotal;
  }
  
  public final void setResponseHead(SvcResponseRetHead responseHead)
  {
    this.responseHead = responseHead;
  }
  
  public final void setStPengyou(TPengyouInfo stPengyou)
  {
    this.stPengyou = stPengyou;
  }
  
  public final void setVPhotoList(ArrayList vPhotoList)
  {
    this.vPhotoList = vPhotoList;
  }
  
  @Override
  public final void writeTo(JceOutputStream stream)
  {
    // tags must match readFrom for a round trip to restore the same fields
    stream.write(this.responseHead, 0);
    stream.write(this.iOwnerUin, 1);
    stream.write(this.stPengyou, 2);
    stream.write(this.iTotal, 3);
    stream.write(this.vPhotoList, 4);
  }
}
