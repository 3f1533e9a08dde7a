/*
 * Boxes one AlviRenVideoInfoRsp in a public field that callers can read or replace.
 */
package AlviRen;

public final class AlviRenVideoInfoRspHolder {

	public AlviRenVideoInfoRspHolder()
	{
	}

	public AlviRenVideoInfoRspHolder(AlviRenVideoInfoRsp value)
	{
		this.value = value;
	}

	public AlviRenVideoInfoRsp value;
}
