package AlviRen;

/**
 * Mutable box for one AlviRenPartRsp; value stays null unless supplied or assigned.
 */
public final class AlviRenPartRspHolder {
    public AlviRenPartRsp value;

    public AlviRenPartRspHolder() {}

    public AlviRenPartRspHolder(AlviRenPartRsp alviRenPartRsp) {
        this.value = alviRenPartRsp;
    }
}
