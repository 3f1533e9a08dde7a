/*
 * Mutable box around one SuiPaiCommentListRsp, so a call can hand a response back through its
 * value field.
 */
package FenneTia;

public final class SuiPaiCommentListRspHolder
{
    public SuiPaiCommentListRsp value;

    public SuiPaiCommentListRspHolder()
    {
    }

    public SuiPaiCommentListRspHolder(SuiPaiCommentListRsp suipaicommentlistrsp)
    {
        value = suipaicommentlistrsp;
    }
}
