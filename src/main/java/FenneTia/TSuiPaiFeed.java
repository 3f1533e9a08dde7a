/*
 * Carries one feed entry (an owner id, a main photo, comment and praise lists, extra photos and
 * several counts) and converts it to and from the JCE tagged binary format. readFrom and writeTo
 * use the same tag numbers 0 to 10 in declaration order, so each field's tag must match on both
 * sides. Tags 0 to 3 are read as required and 4 to 10 as optional. The static cache_ objects are
 * built on the first readFrom and shared by every instance as decoding templates. display and
 * equals walk the same eleven fields in the same order.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TSuiPaiFeed extends JceStruct
{
  /**
   * Template objects handed to the decoder so it knows which type to build for each struct or list
   * element; each is created lazily on the first readFrom and then reused by every instance.
   */
  static TSuiPaiPhoto cache_stPhoto;
  static ArrayList cache_vComment;
  static ArrayList cache_vMorePhoto;
  static ArrayList cache_vPraise;
  public long iUin;
  public TSuiPaiPhoto stPhoto;
  public int iCmtCount;
  public ArrayList vComment;
  public int iOmitNum;
  public int iPraiseCount;
  public int iPraiseOmitNum;
  public ArrayList vPraise;
  public int isPraised;
  public ArrayList vMorePhoto;
  public int iAlbumPicNum;

  /**
   * Starts with zero counts and null lists, so a feed built this way carries null in vComment,
   * vPraise and vMorePhoto until they are set or read.
   */
  public TSuiPaiFeed()
  {
    this.iUin = 0L;
    this.stPhoto = null;
    this.iCmtCount = 0;
    this.vComment = null;
    this.iOmitNum = 0;
    this.iPraiseCount = 0;
    this.iPraiseOmitNum = 0;
    this.vPraise = null;
    this.isPraised = 0;
    this.vMorePhoto = null;
    this.iAlbumPicNum = 0;
  }

  public TSuiPaiFeed(long iUin, TSuiPaiPhoto stPhoto, int iCmtCount, ArrayList vComment, int iOmitNum, int iPraiseCount, int iPraiseOmitNum, ArrayList vPraise, int isPraised, ArrayList vMorePhoto, int iAlbumPicNum)
  {
    this.iUin = iUin;
    this.stPhoto = stPhoto;
    this.iCmtCount = iCmtCount;
    this.vComment = vComment;
    this.iOmitNum = iOmitNum;
    this.iPraiseCount = iPraiseCount;
    this.iPraiseOmitNum = iPraiseOmitNum;
    this.vPraise = vPraise;
    this.isPraised = isPraised;
    this.vMorePhoto = vMorePhoto;
    this.iAlbumPicNum = iAlbumPicNum;
  }

  public final String className()
  {
    return "FenneTia.TSuiPaiFeed";
  }

  /**
   * Returns whatever super.clone() gives; if the superclass throws CloneNotSupportedException,
   * control reaches the assert, and with assertions disabled null is returned.
   */
  public final Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    assert (false);
    return null;
  }

  public final void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iUin, "iUin");
    displayer.display(this.stPhoto, "stPhoto");
    displayer.display(this.iCmtCount, "iCmtCount");
    displayer.display(this.vComment, "vComment");
    displayer.display(this.iOmitNum, "iOmitNum");
    displayer.display(this.iPraiseCount, "iPraiseCount");
    displayer.display(this.iPraiseOmitNum, "iPraiseOmitNum");
    displayer.display(this.vPraise, "vPraise");
    displayer.display(this.isPraised, "isPraised");
    displayer.display(this.vMorePhoto, "vMorePhoto");
    displayer.display(this.iAlbumPicNum, "iAlbumPicNum");
  }

  /**
   * Returns false for null or any other type, then compares all eleven fields pairwise through
   * JceUtil.equals, stopping at the first one that differs.
   */
  public final boolean equals(Object o)
  {
    if (!(o instanceof TSuiPaiFeed))
      return false;
    TSuiPaiFeed feed = (TSuiPaiFeed)o;
    return (JceUtil.equals(this.iUin, feed.iUin)) && (JceUtil.equals(this.stPhoto, feed.stPhoto)) && (JceUtil.equals(this.iCmtCount, feed.iCmtCount)) && (JceUtil.equals(this.vComment, feed.vComment)) && (JceUtil.equals(this.iOmitNum, feed.iOmitNum)) && (JceUtil.equals(this.iPraiseCount, feed.iPraiseCount)) && (JceUtil.equals(this.iPraiseOmitNum, feed.iPraiseOmitNum)) && (JceUtil.equals(this.vPraise, feed.vPraise)) && (JceUtil.equals(this.isPraised, feed.isPraised)) && (JceUtil.equals(this.vMorePhoto, feed.vMorePhoto)) && (JceUtil.equals(this.iAlbumPicNum, feed.iAlbumPicNum));
  }

  public final int getIAlbumPicNum()
  {
    return this.iAlbumPicNum;
  }

  public final int getICmtCount()
  {
    return this.iCmtCount;
  }

  public final int getIOmitNum()
  {
    return this.iOmitNum;
  }

  public final int getIPraiseCount()
  {
    return this.iPraiseCount;
  }

  public final int getIPraiseOmitNum()
  {
    return this.iPraiseOmitNum;
  }

  public final long getIUin()
  {
    return this.iUin;
  }

  public final int getIsPraised()
  {
    return this.isPraised;
  }

  public final TSuiPaiPhoto getStPhoto()
  {
    return this.stPhoto;
  }

  public final ArrayList getVComment()
  {
    return this.vComment;
  }

  public final ArrayList getVMorePhoto()
  {
    return this.vMorePhoto;
  }

  public final ArrayList getVPraise()
  {
    return this.vPraise;
  }

  /**
   * Each stream.read receives the field's current value as the default, so an optional tag missing
   * from the input leaves that field unchanged; for example, a freshly constructed feed read from
   * input that stops after tag 3 keeps iPraiseCount at 0.
   */
  public final void readFrom(JceInputStream stream)
  {
    this.iUin = stream.read(this.iUin, 0, true);
    // The photo template serves only as a type guide for decoding tag 1; the value the stream
    // returns is what gets stored in stPhoto.
    if (cache_stPhoto == null)
    {
      cache_stPhoto = new TSuiPaiPhoto();
    }
    this.stPhoto = ((TSuiPaiPhoto)stream.read(cache_stPhoto, 1, true));
    this.iCmtCount = stream.read(this.iCmtCount, 2, true);
    // One TSuiPaiPhotoCmt element in the template list tells the decoder to build each vComment
    // entry as that type; vPraise and vMorePhoto below follow the same pattern with their own
    // element types.
    if (cache_vComment == null)
    {
      cache_vComment = new ArrayList();
      TSuiPaiPhotoCmt cmt = new TSuiPaiPhotoCmt();
      cache_vComment.add(cmt);
    }
    setVComment((ArrayList)stream.read(cache_vComment, 3, true));
    setIOmitNum(stream.read(this.iOmitNum, 4, false));
    setIPraiseCount(stream.read(this.iPraiseCount, 5, false));
    setIPraiseOmitNum(stream.read(this.iPraiseOmitNum, 6, false));
    if (cache_vPraise == null)
    {
      cache_vPraise = new ArrayList();
      TSuiPaiPhotoPraise praise = new TSuiPaiPhotoPraise();
      cache_vPraise.add(praise);
    }
    setVPraise((ArrayList)stream.read(cache_vPraise, 7, false));
    setIsPraised(stream.read(this.isPraised, 8, false));
    if (cache_vMorePhoto == null)
    {
      cache_vMorePhoto = new ArrayList();
      TSuiPaiPhoto photo = new TSuiPaiPhoto();
      cache_vMorePhoto.add(photo);
    }
    setVMorePhoto((ArrayList)stream.read(cache_vMorePhoto, 9, false));
    setIAlbumPicNum(stream.read(this.iAlbumPicNum, 10, false));
  }

  public final void setIAlbumPicNum(int iAlbumPicNum)
  {
    this.iAlbumPicNum = iAlbumPicNum;
  }

  public final void setICmtCount(int iCmtCount)
  {
    this.iCmtCount = iCmtCount;
  }

  public final void setIOmitNum(int iOmitNum)
  {
    this.iOmitNum = iOmitNum;
  }

  public final void setIPraiseCount(int iPraiseCount)
  {
    this.iPraiseCount = iPraiseCount;
  }

  public final void setIPraiseOmitNum(int iPraiseOmitNum)
  {
    this.iPraiseOmitNum = iPraiseOmitNum;
  }

  public final void setIUin(long iUin)
  {
    this.iUin = iUin;
  }

  public final void setIsPraised(int isPraised)
  {
    this.isPraised = isPraised;
  }

  public final void setStPhoto(TSuiPaiPhoto stPhoto)
  {
    this.stPhoto = stPhoto;
  }

  public final void setVComment(ArrayList vComment)
  {
    this.vComment = vComment;
  }

  public final void setVMorePhoto(ArrayList vMorePhoto)
  {
    this.vMorePhoto = vMorePhoto;
  }

  public final void setVPraise(ArrayList vPraise)
  {
    this.vPraise = vPraise;
  }

  /**
   * Writes the tags readFrom expects; vPraise and vMorePhoto are left out when null, which a
   * reader sees as absent optional tags, while every other field, vComment included, is always
   * written.
   */
  public final void writeTo(JceOutputStream stream)
  {
    stream.write(this.iUin, 0);
    stream.write(this.stPhoto, 1);
    stream.write(this.iCmtCount, 2);
    stream.write(this.vComment, 3);
    stream.write(this.iOmitNum, 4);
    stream.write(this.iPraiseCount, 5);
    stream.write(this.iPraiseOmitNum, 6);
    if (this.vPraise != null)
    {
      stream.write(this.vPraise, 7);
    }
    stream.write(this.isPraised, 8);
    if (this.vMorePhoto != null)
    {
      stream.write(this.vMorePhoto, 9);
    }
    stream.write(this.iAlbumPicNum, 10);
  }
}
