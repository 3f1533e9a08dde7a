/*
 * reply to an upload request: a response head under tag 0 and iUin under tag 1. writeTo writes
 * both fields, and readFrom reads them back with both required. The first readFrom builds the
 * static response head prototype, which all instances then share.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UploadUGCRsp
  extends JceStruct
{
  static SvcResponseRetHead cache_responseHead;
  public long iUin = 0L;
  public SvcResponseRetHead responseHead = null;
  
  public UploadUGCRsp() {}
  
  public UploadUGCRsp(SvcResponseRetHead responseHead, long iUin)
  {
    this.responseHead = responseHead;
    this.iUin = iUin;
  }
  
  public final String className()
  {
    return "FenneTia.UploadUGCRsp";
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
    displayer.display(this.responseHead, "responseHead");
    displayer.display(this.iUin, "iUin");
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (!(o instanceof UploadUGCRsp))
    {
      return false;
    }
    // the cast result is stored back into the Object-typed o, so each field access below still
    // needs its own cast
    o = (UploadUGCRsp)o;
    return (JceUtil.equals(this.responseHead, ((UploadUGCRsp)o).responseHead)) && (JceUtil.equals(this.iUin, ((UploadUGCRsp)o).iUin));
  }
  
  public final long getIUin()
  {
    return this.iUin;
  }
  
  public final SvcResponseRetHead getResponseHead()
  {
    return this.responseHead;
  }
  
  @Override
  public final void readFrom(JceInputStream stream)
  {
    // lazily built prototype so tag 0 decodes as a SvcResponseRetHead
    if (cache_responseHead == null) {
      cache_responseHead = new SvcResponseRetHead();
    }
    this.responseHead = ((SvcResponseRetHead)stream.read(cache_responseHead, 0, true));
    // required read: a stream without tag 1 makes decoding fail rather than keeping the old iUin
    this.iUin = stream.read(this.iUin, 1, true);
  }
  
  public final void setIUin(long iUin)
  {
    this.iUin = iUin;
  }
  
  public final void setResponseHead(SvcResponseRetHead responseHead)
  {
    this.responseHead = responseHead;
  }
  
  @Override
  public final void writeTo(JceOutputStream stream)
  {
    // tags must match readFrom for a round trip to restore both fields
    stream.write(this.responseHead, 0);
    stream.write(this.iUin, 1);
  }
}
