/*
 * Mutable box holding one SuiPaiPraiseOpReq; value stays null until assigned.
 */
package FenneTia;

public final class SuiPaiPraiseOpReqHolder
{
  public SuiPaiPraiseOpReq value;

  public SuiPaiPraiseOpReqHolder()
  {
  }

  public SuiPaiPraiseOpReqHolder(SuiPaiPraiseOpReq value)
  {
    this.value = value;
  }
}
