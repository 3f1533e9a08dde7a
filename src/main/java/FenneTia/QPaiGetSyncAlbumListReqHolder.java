/*
 * Boxes one QPaiGetSyncAlbumListReq in a public mutable field, which the empty constructor leaves
 * null.
 */
package FenneTia;

public final class QPaiGetSyncAlbumListReqHolder
{
	public QPaiGetSyncAlbumListReq value;

	public QPaiGetSyncAlbumListReqHolder()
	{
	}

	public QPaiGetSyncAlbumListReqHolder(QPaiGetSyncAlbumListReq value)
	{
		this.value = value;
	}
}
