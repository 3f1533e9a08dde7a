/*
 * Downloads a file from a URL on its own thread into external storage, or into the app's private
 * files directory when none is mounted, and reports through a DownloadHandler created when the
 * object is constructed. run picks the directory and measures free space, then download streams
 * the body while posting start, progress and finish messages that the handler turns into widget
 * updates and notification 123. On finish, showInstallNotification swaps in a notification that
 * opens the file with the package installer. cancel can be called from another thread to stop the
 * loop and discard the partial file, and onComplete, onCancelled and onFailed are empty hooks for
 * subclasses.
 */
package com.tencent.qqphoto.http;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.tencent.qqphoto.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadThread extends Thread {

    private String url;

    private String saveDir;

    /**
     * Bytes written so far; DownloadHandler reads this to compute progress.
     */
    int downloaded;

    /**
     * Taken from getContentLength; it is -1 when the server gives no length, which switches the
     * handler to the KB display.
     */
    int contentLength;

    /**
     * Set in download before the start message is sent; updateNotification and
     * showInstallNotification read its name.
     */
    File apkFile;

    /**
     * Free bytes on the target storage, measured in run; it stays -1 if external storage is
     * unmounted between the two state checks.
     */
    private long availableSpace;

    private Handler handler = new DownloadHandler(this);

    /**
     * Written by cancel on the caller's thread and polled by the read loop, hence volatile.
     */
    private volatile boolean cancelled = false;

    private static String DEFAULT_FILE_NAME = "qpai.apk";

    TextView textView;

    ProgressBar progressBar;

    Context context;

    Notification notification;

    NotificationManager notificationManager;

    RemoteViews remoteViews;

    /**
     * Prepares an ongoing notification with the custom download layout; nothing is shown until
     * updateNotification posts it.
     */
    public DownloadThread(Context context, ProgressBar progressBar, TextView textView, String url) {
        this.context = context;
        this.progressBar = progressBar;
        this.textView = textView;
        this.url = url;
        // 1,创建一个Notication
        notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.icon = android.R.drawable.stat_sys_download; // 设置图标
        notification.contentIntent = PendingIntent.getActivity(this.context, 0, null, 0);
        remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.update_download_dialog);
        remoteViews.setImageViewResource(R.id.dgc_download_icon, android.R.drawable.sym_def_app_icon);
        notification.contentView = remoteViews;
    }

    private static String getFileName(URLConnection conn) {
        try {
            Map<String, List<String>> hf = conn.getHeaderFields();
            if (hf != null) {
                List<String> contentDisposition = hf.get("content-disposition");
                if (contentDisposition != null) {
                    for (int i = 0; i < contentDisposition.size(); i++) {
                        String value = contentDisposition.get(i);
                        // Captures the leading run of letters, digits, dots and underscores after
                        // filename=", so attachment; filename="app_1.2.apk" yields app_1.2.apk.
                        String pat = ".*filename=\"([0-9a-zA-Z._]+)";
                        Pattern p = Pattern.compile(pat);
                        Matcher m = p.matcher(value);
                        if (m.find()) {
                            return m.group(1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_FILE_NAME;
    }

    /**
     * Codes 1, 2 and 3 stand for file creation, network and free space failures. Known codes
     * remove the progress notification, and the failure runnable is always posted so onFailed runs
     * on the handler's thread.
     */
    private void showError(int errorCode) {
        String message = null;
        switch (errorCode) {
            case 1:
                message = "文件创建失败";
                break;
            case 2:
                message = "网络错误";
                break;
            case 3:
                message = "没有足够的空间";
                break;
            default:
                break;
        }
        if (message != null) {
            notificationManager.cancel(123);
        }
        handler.post(new ErrorRunnable(this, message));
    }

    /**
     * Needs apkFile to be set. The ticker changes only at 0 and 100 percent, and reposting id 123
     * refreshes the same notification.
     */
    void updateNotification(int percent) {
        // 更新通知栏中的进度条信息
        remoteViews.setProgressBar(R.id.dgc_download_pb, 100, percent, false);
        remoteViews.setTextViewText(R.id.dgc_download_tv, "已下载： " + percent + "%");
        // 通知Notification的更新
        if (percent == 0) {
            notification.tickerText = apkFile.getName() + "开始下载";
        } else if (100 == percent) {
            notification.tickerText = apkFile.getName() + "下载完成";
        }
        notificationManager.notify(123, notification);
    }

    private void download(String uri, String saveDir) throws IOException {
        URL url = new URL(uri);
        URLConnection conn = url.openConnection();
        conn.setConnectTimeout(10 * 1000);
        conn.connect();
        String fileName = getFileName(conn);
        // saveDir always ends with a slash, as set in run, so plain concatenation forms the path.
        File apk = new File(saveDir + fileName);
        this.apkFile = apk;
        if (apk.exists()) {
            apk.delete();
        }
        InputStream is = conn.getInputStream();
        contentLength = conn.getContentLength();
        // Checked before anything is written; an unknown length of -1 never fails this test,
        // because availableSpace is at least -1.
        if (availableSpace < contentLength) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                }
            }
            showError(3);
            return;
        }
        if (is != null) {
            FileOutputStream fos = new FileOutputStream(apk);
            try {
                byte[] buf = new byte[4096];
                int numread = 0;
                downloaded = 0;
                int blockSize = 0;
                handler.sendEmptyMessage(0);
                while ((numread = is.read(buf)) != -1) {
                    fos.write(buf, 0, numread);
                    downloaded += numread;
                    blockSize += numread;
                    // Throttles progress messages: with full 4096-byte reads the counter first
                    // passes 131,072 on the 33rd read, at 135,168 bytes.
                    if (blockSize > 128 * 1024) {
                        handler.sendEmptyMessage(1);
                        blockSize = 0;
                    }
                    // Checked after each write, so at most one more buffer is written after
                    // cancel.
                    if (cancelled) {
                        break;
                    }
                }
                // A known length must match exactly, while an unknown length counts as finished
                // when the stream ended without cancel. A short stream of known length sends
                // neither a finish message nor an error.
                if (contentLength == downloaded || (contentLength < 0 && !cancelled)) {
                    handler.sendEmptyMessage(2);
                }
            } finally {
                try {
                    is.close();
                } catch (IOException ignore) {
                }
                try {
                    fos.close();
                } catch (IOException ignore) {
                }
            }
            return;
        }
        showError(2);
    }

    /**
     * Reuses id 123 so this replaces the progress notification; auto-cancel removes it once
     * tapped, and the tap opens the file as an APK through ACTION_VIEW.
     */
    void showInstallNotification() {
        Uri readUri = Uri.fromFile(apkFile);
        Intent handlerIntent = new Intent(Intent.ACTION_VIEW);
        handlerIntent.setDataAndType(readUri, "application/vnd.android.package-archive");
        PendingIntent pt = PendingIntent.getActivity(context, 0, handlerIntent, 0);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = android.R.drawable.stat_sys_download_done;
        notification.tickerText = apkFile.getName() + "下载完成";
        remoteViews.setImageViewResource(R.id.dgc_download_icon, android.R.drawable.sym_def_app_icon);
        notification.setLatestEventInfo(context, apkFile.getName(), "下载完成，点击安装", pt);
        notificationManager.notify(123, notification);
    }

    protected void onFailed() {
    }

    public void onComplete() {
    }

    public void onCancelled() {
    }

    protected final File getApkFile() {
        return this.apkFile;
    }

    /**
     * Order matters: the flag stops the read loop, queued progress and finish messages are
     * dropped, and the cancel message is sent last so the removal does not discard it.
     */
    public final void cancel() {
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
        if (this.apkFile != null && apkFile.exists()) {
            apkFile.delete();
        }
        if (notificationManager != null) {
            notificationManager.cancel(123);
        }
        handler.sendEmptyMessage(-1);
    }

    @Override
    public void run() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath();
            this.saveDir = path + "/qpai/cache/updates/";
            File file = new File(this.saveDir);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    showError(1);
                    return;
                }
            }
            this.availableSpace = -1L;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize = sf.getBlockSize();
                long availCount = sf.getAvailableBlocks();
                // Multiplying the long block counts gives free bytes, for example 1,000 blocks of
                // 4,096 bytes gives 4,096,000.
                this.availableSpace = availCount * blockSize;
            }
        } else {
            // Without external storage the file goes to the private files directory, and space is
            // measured on the data partition.
            saveDir = this.context.getFilesDir().getPath() + "/";
            File path = Environment.getDataDirectory();
            StatFs sf = new StatFs(path.getPath());
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            availableSpace = availCount * blockSize;
        }
        try {
            download(this.url, saveDir);
        } catch (FileNotFoundException e) {
            showError(1);
        } catch (IOException e) {
            // Any other I/O failure discards the partial file and the notification first, so the
            // handler runs onCancelled and then onFailed, in that order.
            cancel();
            showError(2);
            e.printStackTrace();
        }
    }

}
