/*
 * Routes clicks on MorePage menu items by view id. Logout asks for confirmation in a dialog, two
 * items switch pages inside QpaiMainActivity, and the rest start activities. The two sync items
 * first check CommonUtil.getSdcardPath() and show a notice dialog instead when it is null. Opening
 * cloud sync also sets the clouds_sync_show flag in the "qpai.pref" preferences and asks the
 * activity to update its sync tip.
 */
package com.tencent.qqphoto.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.CommonUtil;

final class MenuClickListener implements
		android.view.View.OnClickListener {

	final MorePage owner;

	MenuClickListener(MorePage morePage) {
		this.owner = morePage;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.logout_button:
			// The button is disabled so a second tap can't open another dialog;
			// LogoutDismissListener enables it again when the dialog closes.
			v.setEnabled(false);
			// show() returns the dialog, so the dismiss listener is attached after it is shown;
			// the cancel button has no listener and only dismisses.
			new AlertDialog.Builder(owner.activity)// 新建一个对话框
					.setTitle(R.string.acc_label_logout_title)// 设置对话框标题
					.setMessage(R.string.acc_label_logout_confirm)// 设置显示的内容
					.setPositiveButton(R.string.details_ok, new LogoutConfirmListener(this))
					// 确定按键响应函数
					.setNegativeButton(R.string.cancel, null).show()
					// 取消按钮响应函数,直接取消对话框了
					.setOnDismissListener(new LogoutDismissListener(this, v));
			
			// 设置取消时退出，重置按钮
			break;
		// The two arguments are passed to switchPage as they are; this page and the settings page
		// differ only in the first one.
		case R.id.id_to_my_q_pai:
			((QpaiMainActivity) owner.activity).switchPage(4, 3);
			break;
		case R.id.id_to_selection_recmmend:
			intent = new Intent();
			intent.setClass(owner.activity, SelectionRecommendActivity.class);
			owner.activity.startActivity(intent);
			break;
		case R.id.id_to_suggestion_feedback:
			intent = new Intent();
			intent.setClass(owner.activity, SuggestionFeedbackActivity.class);
			owner.activity.startActivity(intent);
			break;
		case R.id.setting:
			((QpaiMainActivity) owner.activity).switchPage(5, 3);
			break;
		case R.id.sync_clounds:
			// With no SD card path, the sync screen is not opened; a notice dialog is shown and
			// the method returns before the preference is touched.
			if (CommonUtil.getSdcardPath() == null) {
				new AlertDialog.Builder(owner.activity).setTitle(R.string.tips)
						.setMessage(R.string.no_sdcard)
						.setNeutralButton(R.string.define, null).show();
				return;
			}
			intent = new Intent(owner.activity, CloudsSyncActivity.class);
			owner.activity.startActivity(intent);

			// commit() writes the flag synchronously, so it is stored before the activity is asked
			// to update the sync tip.
			SharedPreferences pref = owner.activity.getSharedPreferences(
					"qpai.pref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("clouds_sync_show", true);
			editor.commit();
			((QpaiMainActivity) owner.activity).updateCloudsSyncTip();
			break;
		case R.id.manual_sync:
			if (CommonUtil.getSdcardPath() == null) {
				new AlertDialog.Builder(owner.activity).setTitle(R.string.tips)
						.setMessage(R.string.no_sdcard)
						.setNeutralButton(R.string.define, null).show();
				return;
			}
			intent = new Intent(owner.activity, MobileAlbumListActivity.class);
			// FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing album-list activity in the task to
			// the front instead of stacking another copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			owner.activity.startActivity(intent);
			break;
		// Unlike the two sync items, opening the cloud album list does no SD card check.
		case R.id.see_clounds_album:
			intent = new Intent(owner.activity, CloudsAlbumListActivity.class);
			owner.activity.startActivity(intent);
			break;
		default:
			break;
		}
	}

}
