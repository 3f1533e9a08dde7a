/*
 * mutable box that lets a call hand back a response through its argument
 */
package FenneTia;

public final class UinSuiPaiPhotoListRspHolder
{
  public UinSuiPaiPhotoListRsp value;
  
  public UinSuiPaiPhotoListRspHolder() {}
  
  public UinSuiPaiPhotoListRspHolder(UinSuiPaiPhotoListRsp value)
  {
    this.value = value;
  }
}
