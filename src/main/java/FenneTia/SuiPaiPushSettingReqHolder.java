/*
 * Wraps one SuiPaiPushSettingReq in a public, mutable field that is null until passed to the
 * constructor or assigned.
 */
package FenneTia;

/**
 * 随拍设置推送请求holder
 */
public final class SuiPaiPushSettingReqHolder {
	/** SuiPaiPushSettingReq pushSettingReq*/
    public SuiPaiPushSettingReq value;

    /** 构造函数 */
    public SuiPaiPushSettingReqHolder() {
    }

    /**
     * 构造函数
     */
    public SuiPaiPushSettingReqHolder(SuiPaiPushSettingReq value) {
        this.value = value;
    }
}
