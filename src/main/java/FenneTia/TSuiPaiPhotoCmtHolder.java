/*
 * Mutable wrapper exposing one TSuiPaiPhotoCmt in a public, replaceable field.
 */
package FenneTia;

public final class TSuiPaiPhotoCmtHolder
{

	public TSuiPaiPhotoCmtHolder()
	{
	}

	public TSuiPaiPhotoCmtHolder(TSuiPaiPhotoCmt cmt)
	{
		value = cmt;
	}

	public TSuiPaiPhotoCmt value;
}
