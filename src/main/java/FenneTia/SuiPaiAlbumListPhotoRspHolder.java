/*
 * Mutable box around one SuiPaiAlbumListPhotoRsp, so a call can hand a response back through the
 * public value field.
 */
package FenneTia;

public final class SuiPaiAlbumListPhotoRspHolder
{
    public SuiPaiAlbumListPhotoRsp value;

    public SuiPaiAlbumListPhotoRspHolder()
    {
    }

    public SuiPaiAlbumListPhotoRspHolder(SuiPaiAlbumListPhotoRsp suipaialbumlistphotorsp)
    {
        value = suipaialbumlistphotorsp;
    }
}
