/*
 * Mutable box exposing one SuiPaiAddStatisticsRsp through its public value field, null by default.
 */
package FenneTia;

public final class SuiPaiAddStatisticsRspHolder
{
    public SuiPaiAddStatisticsRsp value;

    public SuiPaiAddStatisticsRspHolder()
    {
    }

    public SuiPaiAddStatisticsRspHolder(SuiPaiAddStatisticsRsp value)
    {
        this.value = value;
    }
}
