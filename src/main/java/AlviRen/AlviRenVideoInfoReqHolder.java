/*
 * Wraps one AlviRenVideoInfoReq in a public mutable value field.
 */
package AlviRen;

public final class AlviRenVideoInfoReqHolder {
    public AlviRenVideoInfoReq value;

    public AlviRenVideoInfoReqHolder() {
    }

    public AlviRenVideoInfoReqHolder(AlviRenVideoInfoReq value) {
        this.value = value;
    }
}
