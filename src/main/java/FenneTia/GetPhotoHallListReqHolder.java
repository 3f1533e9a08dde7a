/*
 * Boxes one GetPhotoHallListReq in a public mutable field, which the empty constructor leaves
 * null.
 */
package FenneTia;

public final class GetPhotoHallListReqHolder
{
	public GetPhotoHallListReq value;

	public GetPhotoHallListReqHolder()
	{
	}

	public GetPhotoHallListReqHolder(GetPhotoHallListReq value)
	{
		this.value = value;
	}
}
