/*
 * Mutable wrapper exposing one TSuiPaiPhoto in a public, replaceable field.
 */
package FenneTia;

public final class TSuiPaiPhotoHolder
{

	public TSuiPaiPhotoHolder()
	{
	}

	public TSuiPaiPhotoHolder(TSuiPaiPhoto photo)
	{
		value = photo;
	}

	public TSuiPaiPhoto value;
}
