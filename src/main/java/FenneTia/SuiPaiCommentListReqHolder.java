/*
 * Mutable box around one SuiPaiCommentListReq, so a call can hand a request back through its value
 * field.
 */
package FenneTia;

public final class SuiPaiCommentListReqHolder
{
    public SuiPaiCommentListReq value;

    public SuiPaiCommentListReqHolder()
    {
    }

    public SuiPaiCommentListReqHolder(SuiPaiCommentListReq suipaicommentlistreq)
    {
        value = suipaicommentlistreq;
    }
}
