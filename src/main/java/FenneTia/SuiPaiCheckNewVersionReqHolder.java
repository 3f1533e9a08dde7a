/*
 * Mutable box around one SuiPaiCheckNewVersionReq, so a call can hand a request back through the
 * public value field.
 */
package FenneTia;

public final class SuiPaiCheckNewVersionReqHolder
{
    public SuiPaiCheckNewVersionReq value;

    public SuiPaiCheckNewVersionReqHolder()
    {
    }

    public SuiPaiCheckNewVersionReqHolder(SuiPaiCheckNewVersionReq suipaichecknewversionreq)
    {
        value = suipaichecknewversionreq;
    }
}
