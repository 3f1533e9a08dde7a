/*
 * Wraps one SuipaiFocusOnOpRsp in a public, mutable field that is null until set.
 */
package FenneTia;

public final class SuipaiFocusOnOpRspHolder {
    public SuipaiFocusOnOpRsp value;

    public SuipaiFocusOnOpRspHolder() {
    }

    public SuipaiFocusOnOpRspHolder(SuipaiFocusOnOpRsp value) {
        this.value = value;
    }
}
