/*
 * Mutable box holding one SuiPaiPraiseOpRsp; value stays null until assigned.
 */
package FenneTia;

public final class SuiPaiPraiseOpRspHolder
{
  public SuiPaiPraiseOpRsp value;

  public SuiPaiPraiseOpRspHolder()
  {
  }

  public SuiPaiPraiseOpRspHolder(SuiPaiPraiseOpRsp value)
  {
    this.value = value;
  }
}
