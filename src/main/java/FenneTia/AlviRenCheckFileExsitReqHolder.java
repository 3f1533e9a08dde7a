/*
 * Mutable box around one AlviRenCheckFileExsitReq, letting a callee hand a request back through
 * value.
 */
package FenneTia;

public final class AlviRenCheckFileExsitReqHolder
{

    public AlviRenCheckFileExsitReqHolder()
    {
    }

    public AlviRenCheckFileExsitReqHolder(AlviRenCheckFileExsitReq qpaiuploadcheckfileexsitreq)
    {
        value = qpaiuploadcheckfileexsitreq;
    }

    public AlviRenCheckFileExsitReq value;
}
