/*
 * Wraps one SvcResponseRetHead in a public, mutable field that is null until set.
 */
package FenneTia;

public final class SvcResponseRetHeadHolder {
    public SvcResponseRetHead value;

    public SvcResponseRetHeadHolder() {
    }

    public SvcResponseRetHeadHolder(SvcResponseRetHead value) {
        this.value = value;
    }
}
