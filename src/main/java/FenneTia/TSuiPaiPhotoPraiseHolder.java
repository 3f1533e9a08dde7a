/*
 * Mutable wrapper exposing one TSuiPaiPhotoPraise in a public, replaceable field.
 */
package FenneTia;

public final class TSuiPaiPhotoPraiseHolder
{

	public TSuiPaiPhotoPraiseHolder()
	{
	}

	public TSuiPaiPhotoPraiseHolder(TSuiPaiPhotoPraise praise)
	{
		value = praise;
	}

	public TSuiPaiPhotoPraise value;
}
