/*
 * A settings panel that inflates the account settings layout into a RelativeLayout parent. It
 * wires the update and about rows to one shared click listener, and both checkboxes to one shared
 * checked-change listener. It then restores the two checkbox states from the "qpai.pref"
 * preferences, keyed per user uin. The uin is read once in the constructor, so the keys stay tied
 * to the user logged in when the panel was created. onResume relies on buildContent having run
 * first, because scrollView is only assigned there.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.ui.widget.HeadBar;

public final class AccountSettingsView extends ActivityPanel {
    private String tag = "AccountSettingsView";
    private CheckBox shareWeiboCheck;
    private CheckBox saveLocalCheck;

    private boolean shareByTencentWeibo;
    private boolean saveLocale;
    private ScrollView scrollView;
    SharedPreferences prefs;
    long userUin;
    private CompoundButton.OnCheckedChangeListener checkedListener = new ShareSettingCheckListener(this);
    private View.OnClickListener clickListener = new MainMenuClickListener(this);

    public AccountSettingsView(Activity activity) {
        super(activity);
        SuiPaiApplication.getInstance();
        // The uin is captured once and appended to each preference key, so every account keeps
        // separate settings; uin 12345 gives the key "share_by_tencent_weibo12345".
        userUin = SuiPaiApplication.getUin();
    }

    @Override
    public final void buildContent(ViewGroup parent) {
        RelativeLayout layout = (RelativeLayout) parent;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        View content = LayoutInflater.from(this.activity).inflate(R.layout.account_settings, null);
        layout.addView(content, layoutParams);
        content.findViewById(R.id.update).setOnClickListener(clickListener);
        content.findViewById(R.id.id_to_about).setOnClickListener(clickListener);
        scrollView = (ScrollView) content.findViewById(R.id.scroll);
        scrollView.setSmoothScrollingEnabled(true);
        shareWeiboCheck = (CheckBox)content.findViewById(R.id.id_share_to_weibo_check);
        saveLocalCheck = (CheckBox)content.findViewById(R.id.id_save_to_local_album_check);
        shareWeiboCheck.setOnCheckedChangeListener(checkedListener);
        saveLocalCheck.setOnCheckedChangeListener(checkedListener);
        TextView updateInfo = (TextView) content.findViewById(R.id.update_info);
        String updateWithVer = activity.getResources().getString(R.string.update_with_ver);
        // The label is the update string followed by the version name in parentheses; a string
        // "Update" and version "2.0" give "Update(2.0)".
        updateInfo.setText(new StringBuilder(String.valueOf(updateWithVer)).append("(").append(SuiPaiApplication.getVersionName(activity)).append(")").toString());
        HeadBar headbar = (HeadBar) content.findViewById(R.id.header);
        headbar.setLeftClickListener(new PageClickListener(this));

         prefs = this.activity.getSharedPreferences("qpai.pref", Context.MODE_PRIVATE);
        // The two defaults differ: Weibo sharing is off and local saving is on when their keys are
        // absent.
        shareByTencentWeibo = prefs.getBoolean("share_by_tencent_weibo"+userUin, false);
        saveLocale = prefs.getBoolean("save_locale" + userUin, true);
        // The listener is already attached, so setChecked notifies it whenever the restored value
        // differs from the checkbox's current state.
        if(shareByTencentWeibo){
            shareWeiboCheck.setChecked(true);
        } else {
            shareWeiboCheck.setChecked(false);
        }
        if(saveLocale){
            saveLocalCheck.setChecked(true);
        } else {
            saveLocalCheck.setChecked(false);
        }
    }

    @Override
    public final void onInit() {

    }

    @Override
    public final void onRefresh() {
        ((QpaiMainActivity) activity).switchTab(QpaiMainActivity.PAGE_MORE);
    }

    @Override
    public final void onResume() {
        // Each resume returns the scroll position to the top.
        scrollView.smoothScrollTo(0, 0);
    }
}
