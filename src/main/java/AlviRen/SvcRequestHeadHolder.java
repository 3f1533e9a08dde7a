/*
 * Boxes one SvcRequestHead in a public field that callers can read or replace.
 */
package AlviRen;

public final class SvcRequestHeadHolder {

	public SvcRequestHeadHolder()
	{
	}

	public SvcRequestHeadHolder(SvcRequestHead value)
	{
		this.value = value;
	}

	public SvcRequestHead value;
}
