/*
 * Static helpers for the app's storage paths, relative time text, network state, soft keyboard,
 * file copying and free space. The directory helpers start from getSdcardPath, which returns the
 * external storage path with a trailing slash, or null when it is not mounted. Callers append
 * relative names such as dcim/QpaiPic or qpai/cache/ and turn null into false, an empty string or
 * null.
 */
package com.tencent.qqphoto.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.qphone.base.util.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CommonUtil {

    /**
     * Shared format instances used by formatTime for full date, same-day time and month-day
     * output.
     */
    public static SimpleDateFormat dateTimeFormat;

    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd HH:mm");

    public static int maxCount = 30;

    public static int pageSize = 50;

    public static int maxLength = 100;

    static {
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /**
     * 0 创建一张图片存放的文件夹
     * 
     * @return 是否创建成功
     */
    public static boolean createPicDir() {
        // sd卡不存在时，返回false
        if (getSdcardPath() == null)
            return false;
        // Returns true if the directory already exists; otherwise the result of mkdirs decides,
        // including when a plain file holds the name.
        File picFile = new File(getSdcardPath() + "dcim/QpaiPic");
        // 路径已存在
        if (picFile.exists()) {
            if (!picFile.isDirectory()) {
                // 如果存在的是同名的文件，则尝试创建文件夹
                return picFile.mkdirs();
            } else {
                // 当前已经存在文件夹，不需要再创建
                return true;
            }
        }
        // 文件不存在
        else {
            return picFile.mkdirs();
        }
    }

    /**
     * 0 图片存放的文件夹是否存在
     * 
     * @return 图片存放的文件夹是否存在
     */
    public static boolean picDirExists() {
        // sd卡不存在时，返回false
        if (getSdcardPath() == null)
            return false;

        File picFile = new File(getSdcardPath() + "dcim/QpaiPic");
        // 路径存在，且是文件夹
        if (picFile.exists() && picFile.isDirectory())
            return true;

        return false;
    }

    /**
     * 0 图片存放的文件夹路径
     * 
     * @return 图片存放的文件夹路径，如/sdcard/dcim/QpaiPic，如
     *         果sdcard不存在则返回空字符串
     */
    public static String getPicDirPath() {
        // sd卡不存在时，返回空字符串
        if (getSdcardPath() == null)
            return "";

        return getSdcardPath() + "dcim/QpaiPic";
    }

    public static void prepare() {

    }

    /**
     * Takes seconds since the epoch. A different year gives the full date. The same month and day
     * gives 刚刚 up to 5 minutes, N 分钟前 up to 30 minutes, and 今天 HH:mm after that. The same month
     * one day later gives 昨天 HH:mm, and anything else gives MM-dd HH:mm.
     */
    public static CharSequence formatTime(long time) {
        time *= 1000;
        Date dt = new Date(time);
        long now = System.currentTimeMillis();
        Date dt1 = new Date(now);
        // This holds whole minutes elapsed; 12 minutes ago gives 12 分钟前, and future times go
        // negative and show 刚刚.
        long sec = (now - time) / 1000 / 60;
        // Day and month are compared as calendar fields, so the first of a month and the last day
        // of the previous month fall through to MM-dd HH:mm.
        long dayInv = dt1.getDate() - dt.getDate();
        long myInv = dt1.getMonth() - dt.getMonth();
        long yearInv = dt1.getYear() - dt.getYear();
        return yearInv != 0 ? dateTimeFormat.format(dt) : (myInv == 0 && dayInv == 0 ? (sec <= 5 ? "刚刚"
                : (sec <= 30 ? sec + " 分钟前" : "今天 " + timeFormat.format(dt))) : (myInv == 0
                && dayInv == 1 ? "昨天 " + timeFormat.format(dt) : monthDayFormat.format(dt)));
    }

    public static String getSdcardPath() {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalFile = Environment.getExternalStorageDirectory();
            String path = externalFile.getPath() + "/";
            return path;
        }
        return null;
    }

    /**
     * Null without external storage; otherwise the URL's MD5 names the file, so the same URL
     * always maps to the same cache path.
     */
    public static String getCachePath(String url) {
        String path = null;
        if ((path = getSdcardPath()) == null)
            return null;

        return path + "qpai/cache/" + MD5.toMD5(url);
    }

    /**
     * The uin appears in two path segments and in the fragment; uin 10001 with size 100 ends in
     * /logo/10001/10001/100#10001.
     */
    public static String getAvatarUrl(long uin, int size) {
        return "http://avatar.example/logo/" + uin + "/" + uin + "/" + size + "#" + uin;
    }

    public static String md5ToPngName(String url) {
        return MD5.toMD5(url) + ".png";
    }

    public static void sendMessage(Handler handler, int what, Object obj) {
        // obtainMessage takes a pooled Message already targeted at this handler.
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network counts as disconnected.
        if (netInfo != null) {
            return netInfo.isConnected();
        }
        return false;
    }

    public static boolean hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = getInputMethodManager(context);
        // Returns the input method manager's report of whether hiding by the view's window token
        // succeeded.
        return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean showKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = getInputMethodManager(context);
        return inputMethodManager.showSoftInput(view, 0);
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Copies in 1 KB chunks, overwriting dst. It returns false on any IOException, including a
     * missing source, and closes both streams in finally.
     */
    public static boolean copyFile(String src, String dst) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            byte[] buffer = new byte[1024];
            int read;

            while ((read = in.read(buffer)) > 0)
                out.write(buffer, 0, read);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * 0 判断空间是否够用，目前只是简单的判断，是否剩余约1.5M
     * 
     * @return 空间是否够用，sdcard不存在时返回false
     */
    public static boolean hasEnoughSpace() {
        if (getSdcardPath() == null) {
            return false;
        }
        try {
            File path = Environment.getExternalStorageDirectory();
            String pathName = path.toString();
            StatFs statFs = new StatFs(pathName);
            // The float cast on the first operand keeps blocks times block size from overflowing
            // int. True means more than 1,500,000 bytes are free; for example, 400 blocks of 4,096
            // bytes (1,638,400) passes.
            return (float) statFs.getAvailableBlocks() * statFs.getBlockSize() / 1.5E06F > 1.0;
        } catch (Exception e) {
            return false;
        }
    }
}
