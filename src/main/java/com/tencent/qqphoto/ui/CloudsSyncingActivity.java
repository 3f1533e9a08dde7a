/*
 * Runs and displays a multi-photo upload of the list passed in the intent, started by onCreate
 * through PhotoUploadFacade. onPhotoSynced and onPhotoFailed each advance currentIndex and call
 * updateProgress, which rewrites the tip text and the progress bar. onPhotoSynced also caches the
 * photo, adds it to syncedList and shows it in the grid. The back key opens a stop confirmation,
 * and stopSync asks the facade to stop behind a modal wait dialog. showSyncInfo passes the
 * uploaded tasks, the total and the stopped flag to CloudsSyncInfoActivity, then closes this
 * screen.
 */
package com.tencent.qqphoto.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.helper.db.CloudPhotoCache;
import com.tencent.qqphoto.helper.request.PhotoUploadFacade;
import com.tencent.qqphoto.helper.request.PhotoUploader;
import com.tencent.qqphoto.ui.adapter.AlbumItemAdapter;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;
import com.tencent.qqphoto.ui.widget.HeadBar;

import java.util.ArrayList;

public class CloudsSyncingActivity extends QpaiActivity
{
	private TextView tipsText;
	TextView syncedText;
	private ProgressBar uploadProgress;
	private AlertDialog stopDialog;
	GridView photoGrid;
	Handler handler;
	AlbumItemAdapter photoAdapter;
	private BroadcastReceiver mediaReceiver;
	ArrayList<PhotoUploadTask> photoList = new ArrayList<PhotoUploadTask>();
	ArrayList<PhotoUploadTask> syncedList = new ArrayList<PhotoUploadTask>();
	int successCount = 0;
	int currentIndex = 0;
	boolean stopped = false;
	/**
	 * Progress within the current photo, in hundredths of a photo, because updateProgress scales
	 * finished photos by 100. It is reset to 0 whenever a photo finishes.
	 */
	int progressOffset = 0;
	ProgressDialog waitDialog;
	PhotoUploadFacade syncManager;
	private PhotoTaskCallback syncListener = new SyncingRequestCallback(this);

	final void updateProgress()
	{
		int listSize = this.photoList.size();
		// Remaining photos are those not yet processed. Failures are processed photos that did not
		// succeed.
		int remainSize = listSize - this.currentIndex;
		int failCount = this.currentIndex - this.successCount;	
		if (failCount == 0)
		{
			this.tipsText.setText(Html.fromHtml(getString(R.string.sync_info, this.successCount, remainSize)));
		}
		else
		{
			this.tipsText.setText(Html.fromHtml(getString(R.string.syncing_fail, this.successCount, failCount, remainSize)));
		}
		
		// The result is a percentage of the whole list. Example: with 4 photos, currentIndex 1 and
		// progressOffset 50, the bar gets (100 + 50) / 4 = 37 after integer division.
		int progress = this.currentIndex * 100 + this.progressOffset;
		this.uploadProgress.setProgress(progress / listSize);
	}

	final void onPhotoFailed(Object result)
	{
		// uploadState + 1 is taken as the number of photos processed so far. A failure advances
		// the index without touching successCount, so the failure count grows by one.
		this.currentIndex = ((PhotoUploadTask) result).uploadState + 1;
		this.progressOffset = 0;
		updateProgress();
	}
	
	final void confirmStop()
	{
		if (this.stopDialog == null)
		{
			// The dialog is built once and reused. The neutral button hands the choice to
			// SyncingCancelListener, and the negative button has no listener, so it only closes
			// the dialog.
			this.stopDialog = new AlertDialog.Builder(this).setTitle(R.string.sync_stop).setMessage(R.string.sync_not_complete)
			.setNeutralButton(R.string.define, new SyncingCancelListener(this))
			.setNegativeButton(R.string.cancel, null).show();
		}
		else
		{
			stopDialog.show();
		}
	}

	final void onPhotoSynced(Object result)
	{
		this.syncedText.setVisibility(View.VISIBLE);
		PhotoUploadTask task = (PhotoUploadTask) result;
		CloudPhotoCache cache = new CloudPhotoCache();
		// Records the uploaded photo's md5 and path in the local cloud cache as ready, before the
		// task joins the synced list.
		cache.savePhoto(task.md5, task.file.getPath(), System.currentTimeMillis(), CloudPhotoCache.STATUS_READY, 0);
		cache.close();
		task.hashed = true;
		this.syncedList.add(task);
		this.currentIndex = task.uploadState + 1;
		this.successCount++;
		this.photoAdapter.addAlbum(task);
		this.handler.sendEmptyMessageDelayed(4, 50);
		this.progressOffset = 0;
		updateProgress();
	}

	final void showSyncInfo()
	{
		Intent intent = new Intent();
		intent.setClass(this, CloudsSyncInfoActivity.class);
		// The synced list, the total and the stopped flag decide which status line
		// CloudsSyncInfoActivity shows. finish keeps this screen out of the back stack.
		intent.putExtra("photo_list", this.syncedList);
		intent.putExtra("total", this.photoList.size());
		intent.putExtra("forceStop", this.stopped);
		startActivity(intent);
		finish();
	}

	final void markStopped()
	{
		this.stopped = true;
	}

	final void stopSync()
	{
		// The stop is requested first, and then the wait dialog is shown. The dialog object is
		// created on first use and reused after that.
		this.syncManager.stop();
		if (this.waitDialog == null)
		{
			this.waitDialog = new ProgressDialog(this);
			this.waitDialog.setMessage(getString(R.string.stopping_wait));
			// Not cancelable, so the user cannot dismiss the wait while stop() is taking effect.
			this.waitDialog.setCancelable(false);
		}
		this.waitDialog.show();
	}

	public void onCreate(Bundle cicle)
	{
		super.onCreate(cicle);
		mediaReceiver = new SyncingMediaReceiver(this);
		IntentFilter mediaFilter = new IntentFilter();
		mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		mediaFilter.addAction(Intent.ACTION_MEDIA_EJECT);
		mediaFilter.addDataScheme("file");
		registerReceiver(mediaReceiver, mediaFilter);
		setContentView(R.layout.clouds_syncing);
		photoList = (ArrayList<PhotoUploadTask>) getIntent().getSerializableExtra("photo_list");
		this.tipsText = (TextView) findViewById(R.id.syncing_tips);
		this.syncedText = (TextView) findViewById(R.id.synced_text);
		this.uploadProgress = (ProgressBar) findViewById(R.id.photo_upload_progress);
		this.photoGrid = (GridView) findViewById(R.id.synced_photos);
		this.photoAdapter = new AlbumItemAdapter(this);
		this.photoGrid.setAdapter(this.photoAdapter);
		// updateProgress runs before the handler and the upload are set up, since it needs only
		// the views and photoList.
		updateProgress();
		this.handler = new SyncingHandler(this);
		((HeadBar)findViewById(R.id.header)).setRightClickListener(new SyncingClickListener(this));	
		syncManager = new PhotoUploadFacade(this, syncListener);
		syncManager.uploadPhotos(photoList, PhotoUploader.MODE_MULTI);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(mediaReceiver);

		// Dismisses any dialog that is still showing as the activity goes away.
		if (this.waitDialog != null)
		{
			if (this.waitDialog.isShowing())
			{
				this.waitDialog.dismiss();
			}

		}

		if (this.stopDialog != null)
		{
			if (this.stopDialog.isShowing())
			{
				this.stopDialog.dismiss();
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// Back never leaves this screen directly: it asks for stop confirmation and
				// consumes the key.
				confirmStop();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
