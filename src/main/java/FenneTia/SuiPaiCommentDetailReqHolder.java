/*
 * Mutable box around one SuiPaiCommentDetailReq, so a call can hand a request back through the
 * public value field.
 */
package FenneTia;

public final class SuiPaiCommentDetailReqHolder
{
    public SuiPaiCommentDetailReq value;

    public SuiPaiCommentDetailReqHolder()
    {
    }

    public SuiPaiCommentDetailReqHolder(SuiPaiCommentDetailReq suipaicommentdetailreq)
    {
        value = suipaicommentdetailreq;
    }
}
