package com.tencent.qqphoto.image;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import java.util.LinkedList;

/**
 * Shows short messages as toasts. lock, queue and dialog hold the queued-message dialog that
 * DialogUpdateHandler advances: it shows the message at the head of queue, or dismisses the
 * dialog when the queue is empty.
 */
public final class ToastUtil {

    static final Object lock = new Object();

    static final LinkedList queue = new LinkedList();

    static AlertDialog dialog;

    static void releaseDialog() {
        dialog = null;
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
