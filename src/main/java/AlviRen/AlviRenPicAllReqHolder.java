package AlviRen;

/**
 * Mutable box for one AlviRenPicAllReq; value stays null unless supplied or assigned.
 */
public final class AlviRenPicAllReqHolder {
    public AlviRenPicAllReq value;

    public AlviRenPicAllReqHolder() {}

    public AlviRenPicAllReqHolder(AlviRenPicAllReq alviRenPicAllReq) {
        this.value = alviRenPicAllReq;
    }
}
