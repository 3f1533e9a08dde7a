/*
 * Mutable box around one TPassiveFeed; value stays null until set.
 */
package FenneTia;

public final class TPassiveFeedHolder {

	public TPassiveFeedHolder() {
	}

	public TPassiveFeedHolder(TPassiveFeed value) {
		this.value = value;
	}

	public TPassiveFeed value;

}
