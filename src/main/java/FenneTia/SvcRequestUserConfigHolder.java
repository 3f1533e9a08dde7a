/*
 * Wraps one SvcRequestUserConfig in a public, mutable field that is null until set.
 */
package FenneTia;

public final class SvcRequestUserConfigHolder {
    public SvcRequestUserConfig value;

    public SvcRequestUserConfigHolder() {
    }

    public SvcRequestUserConfigHolder(SvcRequestUserConfig value) {
        this.value = value;
    }
}
