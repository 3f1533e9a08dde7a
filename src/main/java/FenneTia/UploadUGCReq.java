/*
 * packs an upload request: a request head, iUin, a photo list and iBitmap under tags 0 to 3, and
 * decodes it back. readFrom reads the tags in order with each one required. It creates the static
 * prototypes on first use, and every instance then shares them. writeTo must keep the same tag
 * numbers so that values land in the same fields after a round trip.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UploadUGCReq
  extends JceStruct
{
  /**
   * prototype telling the stream to decode tag 0 as a SvcRequestHead; created lazily on the first
   * readFrom
   */
  static SvcRequestHead cache_requestHead;
  /**
   * sample list for tag 2, built once on the first readFrom and shared afterwards
   */
  static ArrayList cache_stPhoto;
  public int iBitmap = 0;
  public long iUin = 0L;
  public SvcRequestHead requestHead = null;
  /**
   * raw ArrayList; readFrom fills it with entries decoded as TSuiPaiPhoto
   */
  public ArrayList stPhoto = null;
  
  public UploadUGCReq() {}
  
  public UploadUGCReq(SvcRequestHead requestHead, long iUin, ArrayList stPhoto, int iBitmap)
  {
    this.requestHead = requestHead;
    this.iUin = iUin;
    this.stPhoto = stPhoto;
    this.iBitmap = iBitmap;
  }
  
  public final String className()
  {
    return "FenneTia.UploadUGCReq";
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
    displayer.display(this.requestHead, "requestHead");
    displayer.display(this.iUin, "iUin");
    displayer.display(this.stPhoto, "stPhoto");
    displayer.display(this.iBitmap, "iBitmap");
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (!(o instanceof UploadUGCReq))
      return false;
    UploadUGCReq other = (UploadUGCReq)o;
    // equal only when all four fields match, compared in tag order
    return (JceUtil.equals(this.requestHead, other.requestHead)) && (JceUtil.equals(this.iUin, other.iUin)) && (JceUtil.equals(this.stPhoto, other.stPhoto)) && (JceUtil.equals(this.iBitmap, other.iBitmap));
  }
  
  public final int getIBitmap()
  {
    return this.iBitmap;
  }
  
  public final long getIUin()
  {
    return this.iUin;
  }
  
  public final SvcRequestHead getRequestHead()
  {
    return this.requestHead;
  }
  
  public final ArrayList getStPhoto()
  {
    // returns the stored list itself rather than a copy
    return this.stPhoto;
  }
  
  @Override
  public final void readFrom(JceInputStream stream)
  {
    if (cache_requestHead == null) {
      cache_requestHead = new SvcRequestHead();
    }
    // required read: a stream without tag 0 makes decoding fail
    this.requestHead = ((SvcRequestHead)stream.read(cache_requestHead, 0, true));
    this.iUin = stream.read(this.iUin, 1, true);
    if (cache_stPhoto == null)
    {
      // the sample element tells the stream which element type to decode
      cache_stPhoto = new ArrayList();
      TSuiPaiPhoto photo = new TSuiPaiPhoto();
      cache_stPhoto.add(photo);
    }
    // setter only stores the decoded list
    setStPhoto((ArrayList)stream.read(cache_stPhoto, 2, true));
    // read last; the current iBitmap is passed only as the default for the int overload
    setIBitmap(stream.read(this.iBitmap, 3, true));
  }
  
  public final void setIBitmap(int iBitmap)
  {
    this.iBitmap = iBitmap;
  }
  
  public final void setIUin(long iUin)
  {
    this.iUin = iUin;
  }
  
  public final void setRequestHead(SvcRequestHead requestHead)
  {
    this.requestHead = requestHead;
  }
  
  public final void setStPhoto(ArrayList stPhoto)
  {
    this.stPhoto = stPhoto;
  }
  
  @Override
  public final void writeTo(JceOutputStream stream)
  {
    // tag numbers here must match readFrom
    stream.write(this.requestHead, 0);
    stream.write(this.iUin, 1);
    stream.write(this.stPhoto, 2);
    stream.write(this.iBitmap, 3);
  }
}
