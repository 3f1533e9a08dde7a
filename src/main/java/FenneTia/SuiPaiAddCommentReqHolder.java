/*
 * Mutable box holding one SuiPaiAddCommentReq in value, for passing a request out of a call.
 */
package FenneTia;

public final class SuiPaiAddCommentReqHolder
{

    public SuiPaiAddCommentReqHolder()
    {
    }

    public SuiPaiAddCommentReqHolder(SuiPaiAddCommentReq suipaiaddcommentreq)
    {
        value = suipaiaddcommentreq;
    }

    public SuiPaiAddCommentReq value;
}
