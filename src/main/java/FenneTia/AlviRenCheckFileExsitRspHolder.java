/*
 * Mutable box holding one AlviRenCheckFileExsitRsp in value, for passing a response back out of a
 * call.
 */
package FenneTia;

public final class AlviRenCheckFileExsitRspHolder
{

    public AlviRenCheckFileExsitRspHolder()
    {
    }

    public AlviRenCheckFileExsitRspHolder(AlviRenCheckFileExsitRsp qpaiuploadcheckfileexsitrsp)
    {
        value = qpaiuploadcheckfileexsitrsp;
    }

    public AlviRenCheckFileExsitRsp value;
}
