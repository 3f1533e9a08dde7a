/*
 * Holds one SuiPaiDelCommentRsp in a public, reassignable value field; the no-argument constructor
 * leaves it null.
 */
package FenneTia;

public final class SuiPaiDelCommentRspHolder
{
    public SuiPaiDelCommentRspHolder()
    {
    }

    public SuiPaiDelCommentRspHolder(SuiPaiDelCommentRsp value)
    {
        this.value = value;
    }

    public SuiPaiDelCommentRsp value;
}
