package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphoto.R;

/**
 * Dispatches clicks from the account settings menu by view id. The update item asks
 * QpaiMainActivity to check for a new version, the about item opens AboutActivity, and other ids
 * do nothing.
 */
final class MainMenuClickListener implements View.OnClickListener {

    MainMenuClickListener(AccountSettingsView accountsettingsview) {
        outer = accountsettingsview;
    }

    @Override
    public final void onClick(View view) {
        switch(view.getId()) {
        case R.id.update:
            ((QpaiMainActivity) (outer.activity)).checkUpdateVersion();
            break;

        case R.id.id_to_about:
            Intent intent = new Intent();
            intent.setClass(outer.activity, com.tencent.qqphoto.ui.AboutActivity.class);
            outer.activity.startActivity(intent);
            break;
		default:
			break;

        }
    }

    final AccountSettingsView outer;
}
