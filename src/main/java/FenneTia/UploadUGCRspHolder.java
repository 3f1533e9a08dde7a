/*
 * mutable box that lets a call hand back an upload response through its argument
 */
package FenneTia;

public final class UploadUGCRspHolder
{
  public UploadUGCRsp value;
  
  public UploadUGCRspHolder() {}
  
  public UploadUGCRspHolder(UploadUGCRsp value)
  {
    this.value = value;
  }
}
