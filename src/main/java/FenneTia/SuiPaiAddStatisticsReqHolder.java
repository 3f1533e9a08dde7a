/*
 * Mutable box exposing one SuiPaiAddStatisticsReq through its public value field, null by default.
 */
package FenneTia;

public final class SuiPaiAddStatisticsReqHolder
{
    public SuiPaiAddStatisticsReq value;

    public SuiPaiAddStatisticsReqHolder()
    {
    }

    public SuiPaiAddStatisticsReqHolder(SuiPaiAddStatisticsReq value)
    {
        this.value = value;
    }
}
