/*
 * Mutable box around one SuiPaiCheckNewVersionRsp, so a call can hand a response back through the
 * public value field.
 */
package FenneTia;

public final class SuiPaiCheckNewVersionRspHolder
{
    public SuiPaiCheckNewVersionRsp value;

    public SuiPaiCheckNewVersionRspHolder()
    {
    }

    public SuiPaiCheckNewVersionRspHolder(SuiPaiCheckNewVersionRsp suipaichecknewversionrsp)
    {
        value = suipaichecknewversionrsp;
    }
}
