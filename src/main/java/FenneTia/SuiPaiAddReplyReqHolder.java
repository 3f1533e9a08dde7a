/*
 * Mutable box for one SuiPaiAddReplyReq in a public value field.
 */
package FenneTia;

public final class SuiPaiAddReplyReqHolder
{
    public SuiPaiAddReplyReq value;

    public SuiPaiAddReplyReqHolder()
    {
    }

    public SuiPaiAddReplyReqHolder(SuiPaiAddReplyReq value)
    {
        this.value = value;
    }
}
