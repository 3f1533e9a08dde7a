/*
 * Box holding one SuiPaiGetPhotoAbstractRsp reference in a public, reassignable field.
 */
package FenneTia;

public final class SuiPaiGetPhotoAbstractRspHolder {
	public SuiPaiGetPhotoAbstractRsp value;

	public SuiPaiGetPhotoAbstractRspHolder() {
	}

	public SuiPaiGetPhotoAbstractRspHolder(SuiPaiGetPhotoAbstractRsp value) {
		this.value = value;
	}
}
