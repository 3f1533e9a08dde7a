/*
 * Mutable box holding one SuiPaiAddCommentRsp in value, for passing a response out of a call.
 */
package FenneTia;

public final class SuiPaiAddCommentRspHolder
{

    public SuiPaiAddCommentRspHolder()
    {
    }

    public SuiPaiAddCommentRspHolder(SuiPaiAddCommentRsp suipaiaddcommentrsp)
    {
        value = suipaiaddcommentrsp;
    }

    public SuiPaiAddCommentRsp value;
}
