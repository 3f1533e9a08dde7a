/*
 * Mutable box exposing one SuiPaiAlbumListPhotoReq through its public value field, null by
 * default.
 */
package FenneTia;

public final class SuiPaiAlbumListPhotoReqHolder
{
    public SuiPaiAlbumListPhotoReq value;

    public SuiPaiAlbumListPhotoReqHolder()
    {
    }

    public SuiPaiAlbumListPhotoReqHolder(SuiPaiAlbumListPhotoReq value)
    {
        this.value = value;
    }
}
