/*
 * Mutable box holding one UinSuiPaiPhotoDetailListRsp reference in value, null until it is
 * assigned.
 */
package FenneTia;

public final class UinSuiPaiPhotoDetailListRspHolder {
	public UinSuiPaiPhotoDetailListRsp value;

	public UinSuiPaiPhotoDetailListRspHolder() {
	}

	public UinSuiPaiPhotoDetailListRspHolder(UinSuiPaiPhotoDetailListRsp value) {
		this.value = value;
	}
}
