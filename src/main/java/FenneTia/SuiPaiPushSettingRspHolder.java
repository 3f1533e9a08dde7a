/*
 * Wraps one SuiPaiPushSettingRsp in a public, mutable field that is null until set.
 */
package FenneTia;

/**
 * 随拍设置推送响应holder
 */
public final class SuiPaiPushSettingRspHolder {
	/** SuiPaiPushSettingRsp*/
    public SuiPaiPushSettingRsp value;

    /** 构造函数 */
    public SuiPaiPushSettingRspHolder() {
    }

	/**
	 * 构造函数
	 */
    public SuiPaiPushSettingRspHolder(SuiPaiPushSettingRsp value) {
        this.value = value;
    }

}
