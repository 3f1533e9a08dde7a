/*
 * Summary screen for a finished sync run. It shows how many photos were uploaded, their total file
 * size, and a status line chosen from the intent's total and its forceStop flag. The back key
 * returns to QpaiMainActivity instead of the previous screen.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.FileUtil;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;
import com.tencent.qqphoto.ui.widget.HeadBar;

import java.io.File;
import java.util.ArrayList;

public class CloudsSyncInfoActivity extends QpaiActivity
{
	private TextView stopText;
	private boolean forceStop = false;
	
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clouds_sync_info);
		ArrayList<PhotoUploadTask> synced = (ArrayList<PhotoUploadTask>) getIntent().getSerializableExtra("photo_list");
		int total = getIntent().getIntExtra("total", 0);
		int syncedCount = synced.size();
		forceStop = getIntent().getBooleanExtra("forceStop", false);
		stopText= (TextView) findViewById(R.id.synced_stop);
		
		((TextView)findViewById(R.id.synced_photo_num)).setText(getString(R.string.synced_photo_num, synced.size()));
		TextView dataText = (TextView) findViewById(R.id.synced_photo_data);
		int count = synced.size();
		long dataTotal = 0;
		// Sums the on-disk length of each uploaded file. A missing file adds 0, which is what
		// File.length returns for it.
		for (int index = 0; index < count; ++index)
		{
			File file = synced.get(index).file;
			dataTotal += file.length();
		}
		dataText.setText(FileUtil.formatFileSize(dataTotal));
		
		final int fTotal = total;
		final int fSync = syncedCount;
		TextView temp = stopText;
		// Counts the photos that were not uploaded. Example: total 10 with 7 synced gives 3, shown
		// through sync_completed, while 10 of 10 gives sync_finished.
		int stop = fTotal - fSync;
		// When nothing was uploaded, forceStop tells a user stop apart from a failure.
		if (fSync == 0)
		{
			if (forceStop)
			{
				temp.setText(R.string.sync_stoped);
			}
			else
			{
				temp.setText(R.string.sync_failure);
			}
		}
		else if (stop == 0)
		{
			temp.setText(R.string.sync_finished);
		}
		else
		{
			temp.setText(getString(R.string.sync_completed, stop));
		}

		findViewById(R.id.see_clounds_album).setOnClickListener(new CloudsSyncAlbumClickListener(this));
		((HeadBar)findViewById(R.id.header)).setLeftClickListener(new CloudsSyncQpaiClickListener(this));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent qpaiIntent = new Intent(this, QpaiMainActivity.class);
			// CLEAR_TOP with SINGLE_TOP reuses an existing main activity and drops the screens
			// above it, instead of stacking a new instance.
			qpaiIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(qpaiIntent);
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

}
