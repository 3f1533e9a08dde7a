package AlviRen;

/**
 * Mutable box for one AlviRenPicAllRsp; value stays null unless supplied or assigned.
 */
public final class AlviRenPicAllRspHolder {
    public AlviRenPicAllRsp value;

    public AlviRenPicAllRspHolder() {}

    public AlviRenPicAllRspHolder(AlviRenPicAllRsp alviRenPicAllRsp) {
        this.value = alviRenPicAllRsp;
    }
}
