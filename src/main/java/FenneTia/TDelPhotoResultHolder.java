/*
 * Wraps one TDelPhotoResult in a mutable value field, which stays null until set.
 */
package FenneTia;

public final class TDelPhotoResultHolder {

    public TDelPhotoResult value;

    public TDelPhotoResultHolder() {
    }

    public TDelPhotoResultHolder(TDelPhotoResult tDelPhotoResult) {
        this.value = tDelPhotoResult;
    }
}
