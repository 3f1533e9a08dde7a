/*
 * Holds one SuiPaiDelReplyReq in a public, reassignable value field, which starts null.
 */
package FenneTia;

public final class SuiPaiDelReplyReqHolder
{
    public SuiPaiDelReplyReqHolder()
    {
    }

    public SuiPaiDelReplyReqHolder(SuiPaiDelReplyReq value)
    {
        this.value = value;
    }

    public SuiPaiDelReplyReq value;
}
