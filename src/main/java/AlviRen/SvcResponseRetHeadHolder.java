/*
 * Boxes one SvcResponseRetHead in a public field that callers can read or replace.
 */
package AlviRen;

public final class SvcResponseRetHeadHolder {

	public SvcResponseRetHeadHolder()
	{
	}

	public SvcResponseRetHeadHolder(SvcResponseRetHead value)
	{
		this.value = value;
	}

	public SvcResponseRetHead value;
}
