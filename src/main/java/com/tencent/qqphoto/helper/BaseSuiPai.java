/*
 * Shared base for request helpers. It owns one background Looper thread per process, whose Handler
 * lives in a static field, and it gives subclasses cached responses, network checks and update
 * notices. The first constructor call starts that thread through getHandler and waits for it, so
 * later helpers reuse the same handler. Responses are cached in the CacheData provider by owner
 * uin and request key: saveResponse writes a row and queryResponses reads the newest one.
 * Statistics reports are sampled and delayed by scheduleRetry, using cmdIdMap and the subclass's
 * getLastReportTime.
 */
package com.tencent.qqphoto.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tencent.qqphoto.image.PrefEditor;
import com.tencent.qqphoto.provider.db.CacheData;
import com.tencent.qqphoto.provider.db.CacheUpload;
import com.tencent.qqphoto.provider.db.LoginLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 基类
 */
public abstract class BaseSuiPai {

    /**
     * Maps callback method names to Chinese descriptions of each event; it is filled in the static
     * block below.
     */
    static HashMap errorMessages;
    public Context context = null;
    /**
     * Used only as the monitor that guards the one-time creation of the looper thread.
     */
    private static byte[] lock = new byte[0];
    /**
     * Assigned by LooperThread on its own thread and shared by all instances; volatile so the
     * spinning getHandler sees the write.
     */
    protected static volatile Handler handler = null;
    public static long lastSyncTime = 0;
    public static void placeholder(){}
    /**
     * Bound to the main thread; used for the delayed login redirect in handleNoLoginError.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Blocks until the background handler exists, so subclasses can post to it right after
     * construction.
     */
    protected BaseSuiPai(Context context) {
        this.context = context;
        handler = getHandler();
    }
    
    public final Handler getHandler() {
		// Starts the looper thread once, and waits until that thread has assigned handler.
		if (handler == null) {
			synchronized (lock) {
				if (handler == null) {
					// The second null test inside the lock stops two callers from each starting a
					// thread.
					LooperThread looperThread = new LooperThread(this);
					looperThread.start();
					while (handler == null) {
						Thread.yield();
					}
				}
			}
		}
		return handler;
	}
	    
    /**
     * Reports only whether the active network is connected; with no active network it returns
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = cm.getActiveNetworkInfo();
		if (networkinfo != null) {
			return networkinfo.isConnected();
		}
		return false;    	
    }
    
    public final boolean isNetworkConnected() {
        return BaseSuiPai.isNetworkAvailable(context);
    }
    
    /**
     * Checks the Wi-Fi network's state directly, whichever network is active.
     */
    public static boolean isWifiConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        return NetworkInfo.State.CONNECTED == wifi;
    }
    /**
     * Returns at most one CachedResponse, because the sort clause ends with limit 1: the newest
     * row for this uin and key whose res_date is greater than resDate. Any failure is printed and
     * gives an empty list.
     */
    public final ArrayList queryResponses(String uin, String reqKey, String resDate) {
		ArrayList responseList = new ArrayList();
        try{
            Cursor query = context.getContentResolver().query(CacheData.CONTENT_URI, new String[]{
                    "req_key",
                    "res_content",
                    "res_date"
            }, "owner_uin=? and req_key=? and res_date>?", new String[]{
                    uin, reqKey, resDate
            }, "res_date DESC limit 1");
            if(query.moveToFirst()){
                for(int row = 0; row < query.getCount(); row ++){
                    query.moveToPosition(row);
                    CachedResponse cachedResponse = new CachedResponse(this, 
                    		query.getString(0), 
                    		query.getBlob(1), 
                    		query.getString(2));
                    responseList.add(cachedResponse);
                }
            }
            query.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return responseList;
    }
    
    /**
     * Broadcasts the update type to receivers of the update action; does nothing without a
     * context.
     */
    public final void sendUpdateBroadcast(int type) {
        if (context != null) {
            Intent broadcastIntent =
                    new Intent("com.tencent.qqphoto.ui.ACTION_UPDATE_VERSION");
            broadcastIntent.putExtra("update_version_type", type);
            context.sendBroadcast(broadcastIntent);
        }
    }
    /**
     * Removes the upload record for this uin and resource id from CacheUpload; errors are printed,
     * not thrown.
     */
    public final void deleteResponse(String uin, String resId) {
		try{
			context.getContentResolver().delete(CacheUpload.CONTENT_URI,
					"owner_uin=? and res_id=? ",
					new String[]{uin + "", resId});
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    /**
     * Deletes every cached row for this uin and key before inserting, so repeated saves leave one
     * row per pair. The two steps fail independently, so a failed insert can leave no row at all.
     */
    public final void saveResponse(String uin, String key, String resId, byte[] data) {
        if(context == null){
            return;
        }
        try{
            context.getContentResolver().
            delete(CacheData.CONTENT_URI, "owner_uin=? and req_key=? ", new String[] {
                    uin + "",
                    key,
            });
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            ContentValues values = new ContentValues();
            values.put("owner_uin", uin);
            values.put("req_key", key);
            values.put("res_key", resId);
            values.put("res_content", data);
            // Stored in epoch milliseconds; queryResponses filters on this column.
            values.put("res_date", System.currentTimeMillis());
            context.getContentResolver().insert(CacheData.CONTENT_URI, values);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Saves title under the message key and msg under the URL key. It then posts message 1
     * carrying type to the background handler, even when context is null.
     */
    public final void saveUpdateInfo(int type, String title, String msg) {
		if (context != null) {
			PrefEditor prefsEditor = new PrefEditor(context,
            		"qpai.pref");
			prefsEditor.putString("update_version_msg", title);
			prefsEditor.putString("update_version_url", msg);
			prefsEditor.commit();
		}
		Message message = new Message();
		message.what = 1;
		message.obj = type;
		getHandler().sendMessage(message);    	
    }
    
    /**
     * Acts only when the exception's top stack frame is a method named onUserNoLogin; the login
     * redirect then runs on the main thread after 200 ms.
     */
    public final void handleNoLoginError(Exception e) {
        String methodName = e.getStackTrace()[0].getMethodName();

        if(methodName.equals("onUserNoLogin")){

            uiHandler.postDelayed(new MainActivityRefreshTask(this),  200);
        }

    }
    /**
     * Shows the no-network dialog with request code 10070, the same code resendPendingRequests
     * uses, if the application instance exists.
     */
    public final void notifyNoLogin() {
    	if (SuiPaiApplication.getInstance() != null) {
            SuiPaiApplication.getInstance().showNoNetworkDialog(
                    context, 10070);
		} else {
        	Log.i("BaseSuiPai","SuiPaiApplication is null.");
        }
    }
    
    /**
     * Maps request names to command id strings for statistics reports; a name not listed gives a
     * null id in scheduleRetry.
     */
    static HashMap cmdIdMap;
    static {
         errorMessages = new HashMap();
         errorMessages.put("onRecvBusinCode", " 收到业务验证码");
         errorMessages.put("onRecvBusinCodeTimeout", " 业务验证码超时");
         errorMessages.put("onRecvBusinResp", " 收到业务返回消息");
         errorMessages.put("onUserNoLogin", " 用户操作业务，没有登录");
         errorMessages.put("onSendMsgError", " 发送业务消息错误");
         errorMessages.put("onWaiteRespTimeout", " 发送业务消息超时");
         
         cmdIdMap = new HashMap();
         cmdIdMap.put("DownloadPhoto", "110039");
         cmdIdMap.put("FriendSuiPaiFeedListReq", "110040");
         cmdIdMap.put("UinSuiPaiPhotoDetailListReq", "110041");
         cmdIdMap.put("GetPhotoHallListReq", "110042");
         cmdIdMap.put("SuiPaiCommentListReq", "110043");
         cmdIdMap.put("SuiPaiPraiseListReq", "110044");
         cmdIdMap.put("GetPassiveFeedListReq", "110045");
         cmdIdMap.put("GetNewFeedNumReq", "110046");
         cmdIdMap.put("UploadPhoto", "110047");
         cmdIdMap.put("UploadUGCReq", "110048");
         cmdIdMap.put("DelSuiPaiPhotoReq", "110049");
         cmdIdMap.put("SuiPaiAddCommentReq", "110050");
         cmdIdMap.put("SuiPaiDelCommentReq", "110051");
         cmdIdMap.put("SuiPaiAddReplyReq", "110052");
         cmdIdMap.put("SuiPaiDelReplyReq", "110053");
         cmdIdMap.put("SuiPaiPraiseOpReq", "110054");
         cmdIdMap.put("Login", "110056");
         cmdIdMap.put("SvcRequestUserConfig", "110057");
         cmdIdMap.put("SuiPaiCommentDetailReq", "110058");
         cmdIdMap.put("SuiPaiAlbumListPhotoReq", "110059");
         cmdIdMap.put("FriendList", "110060");
         cmdIdMap.put("QpaiGetUploadAlbumIdByNameReq", "110061");
         cmdIdMap.put("AlviRenCheckFileExsitReq", "110062");
   	
    }
    
    /**
     * Epoch milliseconds of the last report, read by scheduleRetry.
     */
    protected abstract long getLastReportTime();

    static long lastServiceStartTime = 0;
    /**
     * Posts at most one start per 15 seconds. lastServiceStartTime is only updated when the posted
     * task runs, so calls made before then still post.
     */
    public final void startMessageService() {
        if (System.currentTimeMillis() - lastServiceStartTime > 15000L) {
            getHandler().post(new StartMessageServiceTask(this));
        }
    }
    
    /**
     * Resets is_focus to 0 on every LoginLog row whose is_focus is above 0; errors are printed.
     */
    public final void clearFocus(){

        try{
            ContentValues values = new ContentValues();
            values.put("is_focus", "0");
            context.getContentResolver().update(LoginLog.CONTENT_URI, values,
                    "is_focus>?", new String[] {
                    "0"
            });
            return;
        }catch(Exception e){
            e.printStackTrace();
            return;
        }
    }
    /**
     * Schedules a report 10 s later only when the last report was under 3 minutes ago (0 < valid <
     * 180000 ms) and a random draw in [0, duration) is at most timeout. For example, duration 100
     * and timeout 10 pass on draws 0..10, about 11 times in 100. The task gets cmdId, statusCode,
     * statusCode1, timeout and valid.
     */
    public final void scheduleRetry(String funcName, java.lang.Long statusCode, java.lang.Long statusCode1, java.lang.Long duration, java.lang.Long timeout){
        java.lang.Long lastReportTime = getLastReportTime();
        java.lang.Long valid = System.currentTimeMillis() - lastReportTime;
        int randomValue = (int) (java.lang.Math.random() * duration.longValue());
        String cmdId = (String)cmdIdMap.get(funcName);
        
        if(0 < valid && 
                valid < 180000 && 
                0 <= randomValue && 
                randomValue <= timeout && 
                handler != null) {
            handler.postDelayed(new DelayedReportTask(cmdId, statusCode, statusCode1, timeout, valid), 10000);
        }           
    }

}
