/*
 * Mutable box around one SuiPaiCommentDetailRsp, so a call can hand a response back through the
 * public value field.
 */
package FenneTia;

public final class SuiPaiCommentDetailRspHolder
{
    public SuiPaiCommentDetailRsp value;

    public SuiPaiCommentDetailRspHolder()
    {
    }

    public SuiPaiCommentDetailRspHolder(SuiPaiCommentDetailRsp suipaicommentdetailrsp)
    {
        value = suipaicommentdetailrsp;
    }
}
