/*
 * Mutable box holding one TSyncPhotoInfo reference in value, which stays null until it is set.
 */
package FenneTia;

public final class TSyncPhotoInfoHolder {
	public TSyncPhotoInfo value;

	public TSyncPhotoInfoHolder() {
	}

	public TSyncPhotoInfoHolder(TSyncPhotoInfo value) {
		this.value = value;
	}
}
