package com.tencent.qqphoto.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.qqphoto.helper.BaseSuiPai;

/**
 * Checks of the active network connection.
 */
public final class NetworkUtil {

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        return BaseSuiPai.isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        return BaseSuiPai.isWifiConnected(context);
    }

    /**
     * True when the active connection is a mobile one through a WAP access point (an APN name
     * containing "wap", e.g. cmwap), where only viewing works and uploads do not.
     */
    public static boolean isWapNetwork(Context context) {
        NetworkInfo info = getActiveInfo(context);
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        String apn = info.getExtraInfo();
        return apn != null && apn.toLowerCase().contains("wap");
    }
}
