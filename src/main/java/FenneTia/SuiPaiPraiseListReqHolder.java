/*
 * Mutable box holding one SuiPaiPraiseListReq; value stays null until assigned.
 */
package FenneTia;

public final class SuiPaiPraiseListReqHolder
{
  public SuiPaiPraiseListReq value;

  public SuiPaiPraiseListReqHolder()
  {
  }

  public SuiPaiPraiseListReqHolder(SuiPaiPraiseListReq value)
  {
    this.value = value;
  }
}
