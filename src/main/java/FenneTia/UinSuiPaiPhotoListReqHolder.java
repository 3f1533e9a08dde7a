/*
 * mutable box that lets a call hand back a request through its argument
 */
package FenneTia;

public final class UinSuiPaiPhotoListReqHolder
{
  public UinSuiPaiPhotoListReq value;
  
  public UinSuiPaiPhotoListReqHolder() {}
  
  public UinSuiPaiPhotoListReqHolder(UinSuiPaiPhotoListReq value)
  {
    this.value = value;
  }
}
