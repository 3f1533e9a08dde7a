/*
 * Builds the More panel. It inflates the more layout into the host container, routes every menu
 * button to one MenuClickListener, and on init shows the user's nickname or number with an avatar.
 * Identity is read once in the constructor from SuiPaiApplication, so later changes are not seen
 * by this instance. buildContent must run before onInit and onResume, because both use views it
 * stores.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.CommonUtil;

public final class MorePage extends ActivityPanel {
    public MorePage(Activity activity) {
        super(activity);
        clickListener = new MenuClickListener(this);
        // The instance returned here is discarded; the values below come from static getters.
        SuiPaiApplication.getInstance();
        userId = SuiPaiApplication.getUin();
        // nickName stays null when no user config is loaded, and onInit then falls back to userId.
        if (SuiPaiApplication.getUserConfig() != null)
            nickName = SuiPaiApplication.getUserConfig().getSNick();
    }

    @Override
    public final void buildContent(ViewGroup buildcontent) {
        // The container must be a RelativeLayout, or this cast throws.
        RelativeLayout relativelayout = (RelativeLayout) ((RelativeLayout)buildcontent);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Inflating with a null root ignores the layout root's own layout params. The
        // MATCH_PARENT, top-aligned params above apply when the view is added.
        View view = LayoutInflater.from(activity).inflate(R.layout.more, null);
        relativelayout.addView(view, layoutparams);
        contentView = view;
        view.findViewById(R.id.sync_clounds).setOnClickListener(clickListener);
        view.findViewById(R.id.manual_sync).setOnClickListener(clickListener);
        view.findViewById(R.id.see_clounds_album).setOnClickListener(clickListener);
        view.findViewById(R.id.id_to_my_q_pai).setOnClickListener(clickListener);
        view.findViewById(R.id.setting).setOnClickListener(clickListener);
        view.findViewById(R.id.id_to_selection_recmmend).setOnClickListener(clickListener);
        view.findViewById(R.id.id_to_suggestion_feedback).setOnClickListener(clickListener);
        view.findViewById(R.id.logout_button).setOnClickListener(clickListener);
        scrollView = (ScrollView)view.findViewById(R.id.scroll);
        scrollView.setSmoothScrollingEnabled(true);
    }

    @Override
    public final void onInit() {
        TextView textview = (TextView)contentView.findViewById(R.id.id_person_nick_name_text);
        // A blank nickname counts as missing. For example, "  " trims to "", so the user number is
        // shown instead.
        if (nickName != null && !"".equals(nickName.trim()))
            textview.setText(nickName);
        else
            textview.setText((new StringBuilder(String.valueOf(userId))).toString());
        ImageView vv = (ImageView)contentView.findViewById(R.id.id_person_icon_view);
        String s = CommonUtil.getAvatarUrl(userId, CommonUtil.maxLength);
        // The avatar URL is both set as the view's tag and passed to BitmapCache with a callback
        // that holds the same view.
        vv.setTag(s);
        Bitmap bb = BitmapCache.loadBitmap(s, new PhotoLoadCallback(this, vv));
        // If no bitmap comes back right away, the default icon is shown. PhotoLoadCallback still
        // holds the view for a later update.
        if (bb == null)
            vv.setImageResource(R.drawable.default_icon);
        else
            vv.setImageBitmap(bb);
    }

    @Override
    public final void onRefresh() {
        // Refreshing this page sends the whole task to the background rather than reloading any
        // content.
        activity.moveTaskToBack(true);
    }

    @Override
    public final void onResume() {
        // Each resume returns the scroll to the top, so scrollView must already be set by
        // buildContent.
        scrollView.smoothScrollTo(0, 0);
    }

    private View.OnClickListener clickListener;
    private View contentView;
    private String nickName;
    private ScrollView scrollView;
    private long userId;
}
