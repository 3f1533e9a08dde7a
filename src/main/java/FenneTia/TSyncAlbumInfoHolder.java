/*
 * Mutable wrapper exposing one TSyncAlbumInfo in a public, replaceable field.
 */
package FenneTia;

public final class TSyncAlbumInfoHolder
{

	public TSyncAlbumInfoHolder()
	{
	}

	public TSyncAlbumInfoHolder(TSyncAlbumInfo info)
	{
		value = info;
	}

	public TSyncAlbumInfo value;
}
