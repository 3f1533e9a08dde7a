/*
 * Mutable wrapper exposing one TSuiPaiPhotoDetail in a public, replaceable field.
 */
package FenneTia;

public final class TSuiPaiPhotoDetailHolder
{

	public TSuiPaiPhotoDetailHolder()
	{
	}

	public TSuiPaiPhotoDetailHolder(TSuiPaiPhotoDetail detail)
	{
		value = detail;
	}

	public TSuiPaiPhotoDetail value;
}
