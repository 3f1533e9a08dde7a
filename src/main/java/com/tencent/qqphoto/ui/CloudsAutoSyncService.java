/*
 * Uploads new gallery images in batches and reports progress to bound clients. It listens for SD
 * card mount and eject, changes in the external image store and network changes, and
 * startCheckIfIdle starts a scan thread when no sync runs. addSyncBatch either starts a run with a
 * first batch or queues the batch behind the running one; onBatchFinished adds up the counts, then
 * uploads the next queued batch while the network is up, or calls stopSync, which resets state and
 * posts a result notification. Progress goes as a Bundle in handler message 4, and the broadcast
 * methods pass state on through RemoteCallbackList.
 */
package com.tencent.qqphoto.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.provider.MediaStore;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.helper.request.PhotoUploadFacade;
import com.tencent.qqphoto.helper.request.PhotoUploader;
import com.tencent.qqphoto.image.NetworkUtil;
import com.tencent.qqphoto.provider.db.LoginLog;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 自动同步服务
 */
public class CloudsAutoSyncService extends Service {
    
    /**
     * One fixed id, so each notification replaces the previous one instead of adding another.
     */
    private final int notificationId = 19172439;
    /**
     * Message 1 is reposted three seconds after every notification, cancelling any earlier pending
     * one.
     */
    private final int idleMessageId = 1;
    
    /**
     * 上次同步时间
     */
    long lastSyncTime;
    /**
     * 上次检测图片最大id
     */
    long lastMediaId = -1;
    int lastSyncCount;

    /**
     * Counters of one run: syncedTotal sums the upload counts of finished batches, successCount
     * adds the current batch's count to it, totalCount grows as batches are queued, and
     * batchOffset counts the images of finished batches so positions run across the whole run.
     */
    int syncedTotal;// 已同步数量
    int successCount;// 已同步且上传成功的数量
    int totalCount;// 待同步数量
    int batchOffset;// 每批上传图片的偏移量

    Handler handler = new CloudsAutoSyncHandler(this);

    /**
     * 是否正在执行同步
     */
    boolean syncRunning = false;
    boolean isStarted = false;
    /** 是否已请求停止同步 */
    boolean stopRequested;
    boolean isMediaMounted;

    /** 待同步图片列表 */
    Queue pendingBatches = new ConcurrentLinkedQueue();
    /** 当前正在同步的图片列表 */
    ArrayList currentBatch;
    /** 当前正在获取的图片数据 */
    PhotoUploadTask currentItem;

    // 图片上传类库
    PhotoUploadFacade uploader;
    // IPC Callbacks
    RemoteCallbackList callbacks = new RemoteCallbackList();

    /** 同步绑定服务 */
    private SyncBinder binder = new CloudsAutoSyncCallback(this);

    /** 获取手机SDCard变化通知事件 */
    private BroadcastReceiver mediaReceiver;
    /**获取多媒体图片变化通知事件*/
    private ContentObserver mediaObserver = new CloudsAutoSyncMediaObserver(this,new Handler());
    /** 获取手机网络变化通知事件 */
    private BroadcastReceiver connectivityReceiver = new CloudsAutoSyncReceiver(this);
    /**上传完毕回调事件请求回调处理对象*/
    private PhotoTaskCallback uploadListener = new CloudsAutoSyncUploadListener(this);

    /** 从数据库中获取，最后同步时间 */
    final void queryLastSyncState() {
        // Runs its queries only while no sync time is known; a stored time of 0 leaves it at 0, so
        // the next call queries again.
        if (lastSyncTime == 0) {
            long uin = SuiPaiApplication.uin;
            // Newest LoginLog row for the current uin; "limit 1" is appended to the sort clause so
            // only one row comes back.
            Cursor cursor = this.getContentResolver().query(
                    LoginLog.CONTENT_URI,
                    new String[] { "auto_sync_time" },
                    "uin=?",
                    new String[] { uin + "" }, "time DESC limit 1");
            if (cursor.moveToNext()) {
                lastSyncTime = cursor.getLong(0);
            }
            cursor.close();
            // 获取系统多媒体库中图片的最大id
            if (lastMediaId < 0) {
                // The max(_id) projection returns one row with the highest image id, kept as
                // lastMediaId; a null cursor leaves it at -1.
                cursor = getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { "max(_id)" }, null, null, null);
                if(cursor!=null){
                    if (cursor.moveToNext()) {
                        lastMediaId=cursor.getLong(0);
                    }
                    cursor.close();
                }
            }
        }
    }

    /** 通知所有回调当前的同步进度 */
    static void broadcastProgress(CloudsAutoSyncService service, Bundle bundle) {
        // beginBroadcast must be paired with finishBroadcast below, and the Bundle keys must match
        // those written by postProgress and addSyncBatch.
        int count = service.callbacks.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                ((SyncCallback) service.callbacks.getBroadcastItem(i)).onRectChanged(
                        bundle.getInt("position"), bundle.getInt("current_percent"),
                        bundle.getInt("total_num"), bundle.getInt("success_num"));
            } catch (RemoteException e) {
                // A RemoteException from one client ends the loop, so the clients after it miss
                // this update.
                break;
            }
        }
        service.callbacks.finishBroadcast();
    }

    /** 发送当前图片的上传进度消息 */
    static void postProgress(CloudsAutoSyncService service, PhotoUploadTask task, int uploadedCount) {
        // E.g. syncedTotal 10 from earlier batches and 3 uploaded now give successCount 13;
        // batchOffset 20 and uploadState 2 give position 23.
        service.successCount = service.syncedTotal + uploadedCount;
        int percent = task.progress;
        int position = service.batchOffset + task.uploadState + 1;
        Bundle bundle = new Bundle();
        bundle.putInt("total_num", service.totalCount);
        bundle.putInt("success_num", service.successCount);
        bundle.putInt("current_percent", percent);
        bundle.putInt("position", position);
        Message message = service.handler.obtainMessage(4);
        message.setData(bundle);
        service.handler.sendMessage(message);
    }

    /** 启动多媒体图片上传处理 */
    final void startUpload(ArrayList uploadList) {
        // A new facade per batch replaces the previous reference, so onDestroy can only stop the
        // latest one.
        uploader = new PhotoUploadFacade(this, uploadListener);
        uploader.uploadPhotos(uploadList, PhotoUploader.MODE_ONE);
    }

    /**
     * 加入一批待同步的图片；正在同步时排入队列，否则作为当前批次开始同步
     * 
     * @return 是否开始了新的同步
     */
    static boolean addSyncBatch(CloudsAutoSyncService service, ArrayList batch) {
        boolean started = false;
        // While a run is active the batch waits in the queue, the total grows at once, and the
        // current progress is resent so clients see the new total; with no current item it reports
        // 0 percent at position 1.
        if (service.syncRunning) {
            service.pendingBatches.offer(batch);
            service.totalCount += batch.size();
            int percent = service.currentItem == null ? 0 : service.currentItem.progress;
            int position = service.currentItem != null
                    ? service.batchOffset + service.currentItem.uploadState + 1 : 1;
            Bundle bundle = new Bundle();
            bundle.putInt("total_num", service.totalCount);
            bundle.putInt("success_num", service.successCount);
            bundle.putInt("current_percent", percent);
            bundle.putInt("position", position);
            Message message = service.handler.obtainMessage(4);
            message.setData(bundle);
            service.handler.sendMessage(message);
        } else {
            // A new run resets totalCount and syncedTotal; successCount is reset by stopSync at
            // the end of the previous run.
            service.currentBatch = batch;
            service.totalCount = batch.size();
            service.syncedTotal = 0;
            service.syncRunning = true;
            // Message 2 goes to the handler; the upload itself is not started in this method.
            service.handler.sendEmptyMessage(2);
            service.showSyncNotification(R.drawable.notification_sync_start,
                    service.getString(R.string.auto_sync_start),
                    service.getString(R.string.auto_sync),
                    service.getString(R.string.auto_sync_start));
            started = true;
        }
        return started;
    }

    /** 停止多媒体图片上传，并且显示上传结果消息 */
    final void stopSync() {
        syncRunning = false;
        batchOffset = 0;
        currentItem = null;
        successCount = 0;
        currentBatch = null;
        handler.sendEmptyMessage(3);// 停止同步服务

        // totalCount 0 means nothing was queued and gives the no-new notice; otherwise a count
        // notice appears only if syncedTotal is not 0, e.g. 5 queued but 0 uploaded shows nothing.
        if (totalCount == 0) {
            showSyncNotification(R.drawable.notification_sync_fail,
                    getString(R.string.auto_sync_stop_no_new),
                    getString(R.string.auto_sync),
                    getString(R.string.auto_sync_stop_no_new));
        } else if (syncedTotal != 0) {
            showSyncNotification(R.drawable.notification_sync_complete,
                    getString(R.string.auto_sync_stop, syncedTotal),
                    getString(R.string.auto_sync),
                    getString(R.string.auto_sync_stop, syncedTotal));
        }
        totalCount = 0;
    }

    /** 未在同步时，启动线程检测待同步的图片 */
    static void startCheckIfIdle(CloudsAutoSyncService service) {
        // Only starts the scan thread while no run is active; during a run nothing is checked.
        if (!service.syncRunning) {
            new Thread(new CloudsAutoSyncScanTask(service)).start();
        }
    }

    /** 一批图片上传完毕后，继续上传队列中的下一批或停止同步 */
    static void onBatchFinished(CloudsAutoSyncService service, int uploadedCount) {
        // currentBatch must be set here. E.g. a batch of 5 with 4 uploaded adds 4 to syncedTotal
        // and 5 to batchOffset, so positions in the next batch start at the sixth image.
        service.syncedTotal += uploadedCount;
        service.batchOffset += service.currentBatch.size();
        // A stop request is only honoured here, between batches, and drops every queued batch.
        if (service.stopRequested) {
            service.stopRequested = false;
            service.pendingBatches.clear();
            service.stopSync();
        } else if (!service.pendingBatches.isEmpty() && NetworkUtil.isNetworkAvailable(service)) {
            service.currentBatch = (ArrayList) service.pendingBatches.poll();
            service.startUpload(service.currentBatch);
        } else {
            service.pendingBatches.clear();
            service.stopSync();
        }
    }

    /** 通知所有回调同步状态变化 */
    static void broadcastSyncStateChanged(CloudsAutoSyncService service) {
        boolean running = service.syncRunning;
        int count = service.callbacks.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                ((SyncCallback) service.callbacks.getBroadcastItem(i)).onFlagChanged(running);
            } catch (RemoteException e) {
                break;
            }
        }
        service.callbacks.finishBroadcast();
    }

    /** 请求在当前批次完成后停止同步 */
    static void requestStop(CloudsAutoSyncService service) {
        // Only sets the flag; the running batch finishes first and onBatchFinished then ends the
        // run.
        service.stopRequested = true;
    }

    /** 通知所有回调当前的同步状态 */
    static void broadcastSyncStateRefreshed(CloudsAutoSyncService service) {
        boolean running = service.syncRunning;
        int count = service.callbacks.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                ((SyncCallback) service.callbacks.getBroadcastItem(i)).onModeChanged(running);
            } catch (RemoteException e) {
                break;
            }
        }
        service.callbacks.finishBroadcast();
    }

    /**
     * 显示上传结果提示消息
     * @param icon 显示的图标
     * @param tickerText 状态图标显示的文本
     * @param contentTitle 展开后的标题
     * @param contentText 展开后的内容
     */
    protected final void showSyncNotification(int icon, String tickerText,
            String contentTitle, String contentText) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        notification.icon = icon;
        notification.tickerText = tickerText;
        notification.when = System.currentTimeMillis();
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(this, contentTitle, contentText,
                PendingIntent.getActivity(this, 0, null, 0));
        nm.notify(notificationId, notification);
        handler.removeMessages(idleMessageId);
        handler.sendEmptyMessageDelayed(idleMessageId, 3000);
    }
    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        // 注册广播接收器侦听操作SD卡操作
        mediaReceiver = new CloudsAutoSyncMediaReceiver(this);
        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        mediaFilter.addDataScheme("file");
        registerReceiver(mediaReceiver, mediaFilter);
        // 注册ContentObserver侦听事件
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mediaObserver);

        // 注册网络变化监听
        IntentFilter connectFilter = new IntentFilter();
        connectFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, connectFilter);

        queryLastSyncState();
    }

    @Override
    public void onDestroy() {
        // 服务销毁时：解除注册SD卡操作接收器、ContentObserver侦听事件、网络监听事件
        unregisterReceiver(mediaReceiver);
        // Stops the upload in progress, if one was ever started, before the callbacks are killed.
        if(uploader!=null){
            uploader.stop();
        }
        unregisterReceiver(connectivityReceiver);
        getContentResolver().unregisterContentObserver(mediaObserver);
        callbacks.kill();
        super.onDestroy();
    }

}
