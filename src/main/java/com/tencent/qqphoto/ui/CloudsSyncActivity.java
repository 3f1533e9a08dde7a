/*
 * Shows and changes the auto-sync setting for the current uin. When auto-sync is on, it binds to
 * CloudsAutoSyncService and shows when and how much was last synced. The setting lives in the
 * LoginLog content provider: onCreate reads the newest row for SuiPaiApplication.uin, and
 * setAutoSync writes the flag back by updating or inserting. refreshSyncInfo redraws the button
 * and summary texts from the autoSync flag and the latest group in CloudPhotoCache, and
 * setAutoSync calls it on every change. The service binding made in onCreate is undone in
 * disableAutoSync or onDestroy, and a receiver for mounted media is held for the activity's
 * lifetime.
 */
package com.tencent.qqphoto.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.helper.db.CloudPhotoCache;
import com.tencent.qqphoto.image.TimeFormatter;
import com.tencent.qqphoto.provider.db.LoginLog;
import com.tencent.qqphoto.ui.model.IndexedId;
import com.tencent.qqphoto.ui.widget.HeadBar;

public class CloudsSyncActivity extends QpaiActivity
{
	TextView statusText;
	View autoSyncLayout;
	private CheckBox autoSyncBox;
	private TextView syncedTimeText;
	private TextView syncedCountText;
	ProgressBar progressBar;
	Button immediateButton;
	private BroadcastReceiver mediaReceiver;
	private View.OnClickListener clickListener = new CloudsAutoSyncClickListener(this);
	/**
	 * Column order matters, because onCreate reads auto_sync by index 2.
	 */
	private final String[] queryColumns = { "_id", "uin", "auto_sync", "auto_sync_time" };
	long syncTime;
	boolean autoSync;
	ProgressDialog progressDialog;
	/**
	 * onDestroy unregisters serviceCallback from this service only when the field is non-null.
	 */
	IPhotoService syncService;
	boolean syncEnabled;
	
	public void onCreate(Bundle cicle)
	{
		super.onCreate(cicle);
		mediaReceiver = new SyncStatusReceiver(this);
		IntentFilter mediaFilter = new IntentFilter();
		mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		mediaFilter.addDataScheme("file");
		// The receiver is unregistered in onDestroy, so each registration made here is paired with
		// exactly one removal.
		registerReceiver(mediaReceiver, mediaFilter);
		setContentView(R.layout.clouds_sync);
		((HeadBar)findViewById(R.id.header)).setLeftClickListener(new CloudsSyncCloseListener(this));
		autoSyncBox = (CheckBox) findViewById(R.id.auto_sync);
		autoSyncLayout = findViewById(R.id.auto_sync_layout);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		immediateButton = (Button) findViewById(R.id.auto_sync_immediate);
		statusText = (TextView) findViewById(R.id.synced_tip_status);
		syncedTimeText = (TextView) findViewById(R.id.synced_tip_time);
		syncedCountText = (TextView) findViewById(R.id.synced_tip_count);
		immediateButton.setOnClickListener(new CloudsSyncStartClickListener(this));
		long uin = SuiPaiApplication.uin;
		String[] selectionArgs = { uin + "" };
		// The "limit 1" rides in the sort clause, so only the newest login row for this uin comes
		// back.
		Cursor cursor = getContentResolver().query(LoginLog.CONTENT_URI, queryColumns, "uin=?", selectionArgs, "time DESC limit 1");
		boolean autoSync = false;
		// With no row for this uin, auto-sync stays off.
		if (cursor.moveToNext())
		{
			autoSync = cursor.getInt(2) == 1;
		}
		cursor.close();
		this.autoSync = autoSync;
		autoSyncBox.setChecked(this.autoSync);
		autoSyncLayout.setOnClickListener(this.clickListener);
		// The service is bound only when the stored flag is on, and onDestroy unbinds under the
		// same flag.
		if (autoSync)
		{
			Intent service = new Intent(this, CloudsAutoSyncService.class);
			bindService(service, this.serviceConnection, Context.BIND_AUTO_CREATE);
		}
		refreshSyncInfo();
	}

	/**
	 * Field initializers run during construction, before onCreate, so serviceConnection is already
	 * set when onCreate binds the service.
	 */
	CallbackStub serviceCallback = new CloudsSyncProgressListener(this);
	ServiceConnection serviceConnection = new CloudsSyncServiceConnection(this);

	final void refreshSyncInfo()
	{
		// The immediate-sync button appears only when auto-sync is on, and the progress bar starts
		// hidden on every refresh.
		this.immediateButton.setVisibility(this.autoSync ? View.VISIBLE : View.INVISIBLE);
		this.progressBar.setVisibility(View.INVISIBLE);
		if (this.autoSync)
		{
			CloudPhotoCache cache = new CloudPhotoCache();
			IndexedId lastGroup = cache.getLatestGroup();
			cache.close();
			
			// lastGroup.id is formatted as a month/day/time and lastGroup.index is shown as the
			// synced count. This branch leaves statusText's visibility as it was.
			if (lastGroup != null)
			{
				syncedTimeText.setVisibility(View.VISIBLE);
				syncedCountText.setVisibility(View.VISIBLE);
				syncedTimeText.setText(getString(R.string.synced_tip_time,TimeFormatter.formatMonthDayTime(lastGroup.id)));
				syncedCountText.setText(getString(R.string.synced_tip_count, lastGroup.index));
			}
			else
			{
				statusText.setVisibility(View.GONE);
				syncedTimeText.setVisibility(View.GONE);
				syncedCountText.setVisibility(View.GONE);
			}
		}
		else
		{
			statusText.setVisibility(View.GONE);
			syncedTimeText.setVisibility(View.GONE);
			syncedCountText.setVisibility(View.GONE);
		}
	}

	/**
	 * Updates the field, the checkbox and the summary first, then stores the flag with the current
	 * time. The update matches on uin alone, so it rewrites every LoginLog row for that uin. When
	 * no row exists, a single row is inserted instead.
	 */
	final void setAutoSync(boolean state)
	{
		this.autoSync = state;
		this.autoSyncBox.setChecked(state);
		refreshSyncInfo();
		long uin = SuiPaiApplication.uin;
		String[] selectionArgs = { uin + "" };
		Cursor cursor = getContentResolver().query(LoginLog.CONTENT_URI, this.queryColumns, "uin=?", selectionArgs, "time DESC limit 1");
		ContentValues values = new ContentValues();
		values.put("uin", Long.valueOf(uin));
		values.put("auto_sync", Integer.valueOf(state ? 1 : 0));
		values.put("auto_sync_time", Long.valueOf(System.currentTimeMillis()));	
		if (cursor.moveToNext())
		{
			getContentResolver().update(LoginLog.CONTENT_URI, values, "uin=?", selectionArgs);
		}
		else
		{
			getContentResolver().insert(LoginLog.CONTENT_URI, values);
		}
		
		cursor.close();
	}

	/**
	 * Sets only the in-memory flag: nothing is stored and the view is not refreshed.
	 */
	final void markAutoSyncOn()
	{
		this.autoSync = true;
	}

	final void disableAutoSync()
	{
		this.autoSync = false;
		setAutoSync(this.autoSync);
		// unbindService throws IllegalArgumentException when the connection is not bound. The
		// exception is ignored so that stopService still runs.
		try
		{
			unbindService(this.serviceConnection);
		}
		catch (IllegalArgumentException e)
		{
		}
		stopService(new Intent(this, CloudsAutoSyncService.class));
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(this.mediaReceiver);
		if (this.syncService != null)
		{
			try
			{
				this.syncService.unregisterCallback(this.serviceCallback);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		
		// Mirrors the bind condition in onCreate. autoSync may have changed since then, so the
		// exception from an unbound connection is ignored.
		if (autoSync)
		{
			try
			{
				unbindService(this.serviceConnection);
			}
			catch (IllegalArgumentException e)
			{
			}
		}
		super.onDestroy();
	}
}
