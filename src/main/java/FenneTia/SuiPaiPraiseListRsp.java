/*
 * Holds a praise-list response as a JCE struct: a response head, the owner uin, two counters and a
 * list of praise entries under tags 0 to 4. readFrom decodes all five tags as required, and
 * writeTo encodes them in the same order. display and equals cover the same fields in that order.
 * Decoding the list relies on a shared one-element prototype list so the stream can build
 * TSuiPaiPhotoPraise elements.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SuiPaiPraiseListRsp extends JceStruct
{
  /**
   * Static prototypes shared by all instances and filled lazily in readFrom; they serve only as
   * type templates handed to the stream, not as storage for decoded results.
   */
  static ArrayList cache_vPraise;
  static SvcResponseRetHead cache_responseHead;
  public long iOwnerUin = 0L;
  public int iPraised = 0;
  public int iTotal = 0;
  public SvcResponseRetHead responseHead = null;
  /**
   * Starts null, so a struct built with the no-argument constructor has no list until readFrom or
   * setVPraise supplies one.
   */
  public ArrayList vPraise = null;

  public SuiPaiPraiseListRsp()
  {
  }

  /**
   * Arguments follow tag order 0 to 4 and are stored as given; the list reference is kept, not
   * copied.
   */
  public SuiPaiPraiseListRsp(SvcResponseRetHead responseHead, long iOwnerUin, int iTotal, int iPraised, ArrayList vPraise)
  {
    this.responseHead = responseHead;
    this.iOwnerUin = iOwnerUin;
    this.iTotal = iTotal;
    this.iPraised = iPraised;
    this.vPraise = vPraise;
  }

  public String className()
  {
    return "FenneTia.SuiPaiPraiseListRsp";
  }

  /**
   * A failed super.clone() leaves the result null, which callers receive when assertions are
   * disabled.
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
    displayer.display(this.responseHead, "responseHead");
    displayer.display(this.iOwnerUin, "iOwnerUin");
    displayer.display(this.iTotal, "iTotal");
    displayer.display(this.iPraised, "iPraised");
    displayer.display(this.vPraise, "vPraise");
  }

  /**
   * Both lists must match element by element through JceUtil.equals, and a non-SuiPaiPraiseListRsp
   * argument, including null, gives false.
   */
  public boolean equals(Object obj)
  {
    if (!(obj instanceof SuiPaiPraiseListRsp))
      return false;
    SuiPaiPraiseListRsp other = (SuiPaiPraiseListRsp)obj;
    return (JceUtil.equals(this.responseHead, other.responseHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin)) && (JceUtil.equals(this.iTotal, other.iTotal)) && (JceUtil.equals(this.iPraised, other.iPraised)) && (JceUtil.equals(this.vPraise, other.vPraise));
  }

  public long getIOwnerUin()
  {
    return this.iOwnerUin;
  }

  public int getIPraised()
  {
    return this.iPraised;
  }

  public int getITotal()
  {
    return this.iTotal;
  }

  public SvcResponseRetHead getResponseHead()
  {
    return this.responseHead;
  }

  public ArrayList getVPraise()
  {
    return this.vPraise;
  }

  /**
   * Every tag is required here, unlike the optional trailing tags in the request structs, so all
   * of tags 0 to 4 are expected in the input.
   */
  public void readFrom(JceInputStream inputStream)
  {
    if (cache_responseHead == null)
      cache_responseHead = new SvcResponseRetHead();
    this.responseHead = ((SvcResponseRetHead)inputStream.read(cache_responseHead, 0, true));
    this.iOwnerUin = inputStream.read(this.iOwnerUin, 1, true);
    this.iTotal = inputStream.read(this.iTotal, 2, true);
    this.iPraised = inputStream.read(this.iPraised, 3, true);
    if (cache_vPraise == null)
    {
      // prototype element tells the stream which element type the list holds
      cache_vPraise = new ArrayList();
      TSuiPaiPhotoPraise praise = new TSuiPaiPhotoPraise();
      cache_vPraise.add(praise);
    }
    // The decoded list is stored through setVPraise; the cast assumes the stream returns an
    // ArrayList for an ArrayList prototype.
    setVPraise((ArrayList)inputStream.read(cache_vPraise, 4, true));
  }

  public void setIOwnerUin(long iOwnerUin)
  {
    this.iOwnerUin = iOwnerUin;
  }

  public void setIPraised(int iPraised)
  {
    this.iPraised = iPraised;
  }

  public void setITotal(int iTotal)
  {
    this.iTotal = iTotal;
  }

  public void setResponseHead(SvcResponseRetHead responseHead)
  {
    this.responseHead = responseHead;
  }

  public void setVPraise(ArrayList vPraise)
  {
    this.vPraise = vPraise;
  }

  /**
   * Writes tags in ascending order 0 to 4, the same numbering readFrom expects.
   */
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.responseHead, 0);
    outputStream.write(this.iOwnerUin, 1);
    outputStream.write(this.iTotal, 2);
    outputStream.write(this.iPraised, 3);
    outputStream.write(this.vPraise, 4);
  }
}
