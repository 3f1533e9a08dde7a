/*
 * Saves each settings checkbox to SharedPreferences under its key with the user's uin appended, so
 * each account keeps its own value.
 */
package com.tencent.qqphoto.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.tencent.qqphoto.R;

/**
 * 设置分享到微博的勾选
 */
final class ShareSettingCheckListener implements CompoundButton.OnCheckedChangeListener {

	final AccountSettingsView page;

	ShareSettingCheckListener(AccountSettingsView fr) {
		page = fr;
	}

	public final void onCheckedChanged(CompoundButton btn, boolean checked) {
		SharedPreferences.Editor pe = page.prefs.edit();
		switch (btn.getId()) {
		case R.id.id_share_to_weibo_check:
			pe.putBoolean("share_by_tencent_weibo" + page.userUin, checked);
			// commit writes synchronously; checkboxes with other ids change nothing.
			pe.commit();
			break;
		case R.id.id_save_to_local_album_check:
			pe.putBoolean("save_locale" + page.userUin, checked);
			pe.commit();
			break;
		}
	}

}
