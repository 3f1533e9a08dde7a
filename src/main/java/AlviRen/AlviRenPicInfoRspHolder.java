/*
 * Wraps one AlviRenPicInfoRsp in a public mutable value field.
 */
package AlviRen;

public final class AlviRenPicInfoRspHolder {
    public AlviRenPicInfoRsp value;

    public AlviRenPicInfoRspHolder() {
    }

    public AlviRenPicInfoRspHolder(AlviRenPicInfoRsp value) {
        this.value = value;
    }
}
