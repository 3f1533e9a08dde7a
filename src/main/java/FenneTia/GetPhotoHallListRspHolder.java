/*
 * Boxes one GetPhotoHallListRsp in a public mutable field, which the empty constructor leaves
 * null.
 */
package FenneTia;

public final class GetPhotoHallListRspHolder
{
	public GetPhotoHallListRsp value;

	public GetPhotoHallListRspHolder()
	{
	}

	public GetPhotoHallListRspHolder(GetPhotoHallListRsp value)
	{
		this.value = value;
	}
}
