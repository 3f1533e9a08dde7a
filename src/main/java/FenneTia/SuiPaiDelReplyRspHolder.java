/*
 * Holds one SuiPaiDelReplyRsp in a public, reassignable value field, which starts null.
 */
package FenneTia;

public final class SuiPaiDelReplyRspHolder
{
    public SuiPaiDelReplyRspHolder()
    {
    }

    public SuiPaiDelReplyRspHolder(SuiPaiDelReplyRsp value)
    {
        this.value = value;
    }

    public SuiPaiDelReplyRsp value;
}
