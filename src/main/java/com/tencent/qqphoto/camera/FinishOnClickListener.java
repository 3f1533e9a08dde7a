/*
 * A dialog listener that finishes the given activity whichever button is pressed.
 */
package com.tencent.qqphoto.camera;

import android.app.Activity;
import android.content.DialogInterface;

// 完成点击事件监听
final class FinishOnClickListener implements android.content.DialogInterface.OnClickListener {
    private final Activity activity;

    FinishOnClickListener(Activity a) {
        activity = a;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        activity.finish();
    }
}
