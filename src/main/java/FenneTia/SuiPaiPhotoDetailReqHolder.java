/*
 * Box holding one SuiPaiPhotoDetailReq reference in a public, reassignable field.
 */
package FenneTia;

public final class SuiPaiPhotoDetailReqHolder {
	public SuiPaiPhotoDetailReq value;

	public SuiPaiPhotoDetailReqHolder() {
	}

	public SuiPaiPhotoDetailReqHolder(SuiPaiPhotoDetailReq value) {
		this.value = value;
	}
}
