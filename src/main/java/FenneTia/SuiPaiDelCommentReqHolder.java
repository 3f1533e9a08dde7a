/*
 * Holds one SuiPaiDelCommentReq in a public, reassignable value field; the no-argument constructor
 * leaves it null.
 */
package FenneTia;

public final class SuiPaiDelCommentReqHolder
{
    public SuiPaiDelCommentReqHolder()
    {
    }

    public SuiPaiDelCommentReqHolder(SuiPaiDelCommentReq value)
    {
        this.value = value;
    }

    public SuiPaiDelCommentReq value;
}
