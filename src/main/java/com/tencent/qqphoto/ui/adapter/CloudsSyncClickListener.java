/*
 * Link span on the tail of the cloud-sync tip row: clicking it opens CloudsSyncActivity, records
 * the choice in preferences and refreshes both the main activity's tip and the list.
 */
package com.tencent.qqphoto.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.tencent.qqphoto.span.TextLinkSpan;
import com.tencent.qqphoto.ui.CloudsSyncActivity;
import com.tencent.qqphoto.ui.QpaiMainActivity;

final class CloudsSyncClickListener extends TextLinkSpan {
	final PhotoCommentAdapter adapter;
	CloudsSyncClickListener(PhotoCommentAdapter adapter){
		super();
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View view){
		Intent intent = new Intent(adapter.activity, CloudsSyncActivity.class);
		adapter.activity.startActivity(intent);
		SharedPreferences.Editor editor = adapter.activity.getSharedPreferences("qpai.pref", Context.MODE_PRIVATE).edit();
		editor.putBoolean("clouds_sync_show", true);
		editor.commit();
		((QpaiMainActivity)adapter.activity).updateCloudsSyncTip();
		// loadSyncTips re-reads clouds_sync_tips_show, which the first load already set to true,
		// so the tip row disappears; the activity must be a QpaiMainActivity for the cast above.
		adapter.loadSyncTips();
		adapter.notifyDataSetChanged();
	}
}
