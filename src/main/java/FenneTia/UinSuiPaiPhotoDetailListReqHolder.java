/*
 * Mutable box holding one UinSuiPaiPhotoDetailListReq reference in value, null until it is
 * assigned.
 */
package FenneTia;

public final class UinSuiPaiPhotoDetailListReqHolder {
	public UinSuiPaiPhotoDetailListReq value;

	public UinSuiPaiPhotoDetailListReqHolder() {
	}

	public UinSuiPaiPhotoDetailListReqHolder(UinSuiPaiPhotoDetailListReq value) {
		this.value = value;
	}
}
