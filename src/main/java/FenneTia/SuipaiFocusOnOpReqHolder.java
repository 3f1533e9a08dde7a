/*
 * Wraps one SuipaiFocusOnOpReq in a public, mutable field that is null until set.
 */
package FenneTia;

public final class SuipaiFocusOnOpReqHolder {
    public SuipaiFocusOnOpReq value;

    public SuipaiFocusOnOpReqHolder() {
    }

    public SuipaiFocusOnOpReqHolder(SuipaiFocusOnOpReq value) {
        this.value = value;
    }
}
