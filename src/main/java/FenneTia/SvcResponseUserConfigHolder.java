/*
 * Wraps one SvcResponseUserConfig in a mutable value field, which the no-argument constructor
 * leaves null.
 */
package FenneTia;

public final class SvcResponseUserConfigHolder {

    public SvcResponseUserConfig value;

    public SvcResponseUserConfigHolder() {
    }

    public SvcResponseUserConfigHolder(SvcResponseUserConfig svcResponseUserConfig) {
        this.value = svcResponseUserConfig;
    }
}
