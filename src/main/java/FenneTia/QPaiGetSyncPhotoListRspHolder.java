/*
 * Boxes one QPaiGetSyncPhotoListRsp in a public mutable field, which the empty constructor leaves
 * null.
 */
package FenneTia;

public final class QPaiGetSyncPhotoListRspHolder
{
	public QPaiGetSyncPhotoListRsp value;

	public QPaiGetSyncPhotoListRspHolder()
	{
	}

	public QPaiGetSyncPhotoListRspHolder(QPaiGetSyncPhotoListRsp value)
	{
		this.value = value;
	}
}
