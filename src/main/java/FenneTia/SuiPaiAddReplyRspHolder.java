/*
 * Mutable box for one SuiPaiAddReplyRsp in a public value field.
 */
package FenneTia;

public final class SuiPaiAddReplyRspHolder
{
    public SuiPaiAddReplyRsp value;

    public SuiPaiAddReplyRspHolder()
    {
    }

    public SuiPaiAddReplyRspHolder(SuiPaiAddReplyRsp value)
    {
        this.value = value;
    }
}
