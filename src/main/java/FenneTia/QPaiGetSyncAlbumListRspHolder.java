/*
 * Boxes one QPaiGetSyncAlbumListRsp in a public mutable field, which the empty constructor leaves
 * null.
 */
package FenneTia;

public final class QPaiGetSyncAlbumListRspHolder
{
	public QPaiGetSyncAlbumListRsp value;

	public QPaiGetSyncAlbumListRspHolder()
	{
	}

	public QPaiGetSyncAlbumListRspHolder(QPaiGetSyncAlbumListRsp value)
	{
		this.value = value;
	}
}
