/*
 * mutable box that lets a call hand back an upload request through its argument
 */
package FenneTia;

public final class UploadUGCReqHolder
{
  public UploadUGCReq value;
  
  public UploadUGCReqHolder() {}
  
  public UploadUGCReqHolder(UploadUGCReq value)
  {
    this.value = value;
  }
}
