/*
 * Box holding one SuiPaiPhotoDetailRsp reference in a public, reassignable field.
 */
package FenneTia;

public final class SuiPaiPhotoDetailRspHolder {
	public SuiPaiPhotoDetailRsp value;

	public SuiPaiPhotoDetailRspHolder() {
	}

	public SuiPaiPhotoDetailRspHolder(SuiPaiPhotoDetailRsp value) {
		this.value = value;
	}
}
