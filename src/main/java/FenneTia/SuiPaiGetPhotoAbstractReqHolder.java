/*
 * Holds one SuiPaiGetPhotoAbstractReq in a public, reassignable value field; the no-argument
 * constructor leaves it null.
 */
package FenneTia;

public final class SuiPaiGetPhotoAbstractReqHolder
{
    public SuiPaiGetPhotoAbstractReqHolder()
    {
    }

    public SuiPaiGetPhotoAbstractReqHolder(SuiPaiGetPhotoAbstractReq value)
    {
        this.value = value;
    }

    public SuiPaiGetPhotoAbstractReq value;
}
