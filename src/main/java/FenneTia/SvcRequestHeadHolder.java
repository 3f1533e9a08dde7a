/*
 * Wraps one SvcRequestHead in a public, mutable field that is null until set.
 */
package FenneTia;

public final class SvcRequestHeadHolder {
    public SvcRequestHead value;

    public SvcRequestHeadHolder() {
    }

    public SvcRequestHeadHolder(SvcRequestHead value) {
        this.value = value;
    }
}
