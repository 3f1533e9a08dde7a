/*
 * Box holding one SuiPaiGetPushSettingReq reference in a public, reassignable field.
 */
package FenneTia;

public final class SuiPaiGetPushSettingReqHolder {
	public SuiPaiGetPushSettingReq value;

	public SuiPaiGetPushSettingReqHolder() {
	}

	public SuiPaiGetPushSettingReqHolder(SuiPaiGetPushSettingReq value) {
		this.value = value;
	}
}
