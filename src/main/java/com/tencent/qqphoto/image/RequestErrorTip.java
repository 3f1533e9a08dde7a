package com.tencent.qqphoto.image;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;

/**
 * Tells the user that a request failed, as a short toast over whatever screen is showing. It takes
 * no Context, so it uses the application's; call it on the main thread.
 */
public final class RequestErrorTip {

    public static void show() {
        ToastUtil.showToast(SuiPaiApplication.getInstance(), R.string.request_fail);
    }
}
