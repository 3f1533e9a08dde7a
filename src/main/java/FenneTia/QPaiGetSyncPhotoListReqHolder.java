/*
 * Boxes one QPaiGetSyncPhotoListReq in a public mutable field, which the empty constructor leaves
 * null.
 */
package FenneTia;

public final class QPaiGetSyncPhotoListReqHolder
{
	public QPaiGetSyncPhotoListReq value;

	public QPaiGetSyncPhotoListReqHolder()
	{
	}

	public QPaiGetSyncPhotoListReqHolder(QPaiGetSyncPhotoListReq value)
	{
		this.value = value;
	}
}
