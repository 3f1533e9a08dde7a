/*
 * Mutable box holding one SuiPaiPraiseListRsp; value stays null until assigned.
 */
package FenneTia;

public final class SuiPaiPraiseListRspHolder
{
  public SuiPaiPraiseListRsp value;

  public SuiPaiPraiseListRspHolder()
  {
  }

  public SuiPaiPraiseListRspHolder(SuiPaiPraiseListRsp value)
  {
    this.value = value;
  }
}
