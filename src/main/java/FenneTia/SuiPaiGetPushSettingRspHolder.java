/*
 * Box holding one SuiPaiGetPushSettingRsp reference in a public, reassignable field.
 */
package FenneTia;

public final class SuiPaiGetPushSettingRspHolder {
	public SuiPaiGetPushSettingRsp value;

	public SuiPaiGetPushSettingRspHolder() {
	}

	public SuiPaiGetPushSettingRspHolder(SuiPaiGetPushSettingRsp value) {
		this.value = value;
	}
}
