/*
 * Wraps one AlviRenPicInfoReq in a public mutable value field.
 */
package AlviRen;

public final class AlviRenPicInfoReqHolder {
    public AlviRenPicInfoReq value;

    public AlviRenPicInfoReqHolder() {
    }

    public AlviRenPicInfoReqHolder(AlviRenPicInfoReq value) {
        this.value = value;
    }
}
