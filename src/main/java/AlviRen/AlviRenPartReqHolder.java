/*
 * Mutable box for one AlviRenPartReq; value stays null unless supplied or assigned.
 */
package AlviRen;

public final class AlviRenPartReqHolder {
    public AlviRenPartReq value;

    public AlviRenPartReqHolder() {}

    public AlviRenPartReqHolder(AlviRenPartReq alviRenPartReq) {
        this.value = alviRenPartReq;
    }
}
