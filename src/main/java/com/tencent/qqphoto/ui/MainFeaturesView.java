/*
 * Panel that inflates the main features layout to fill a RelativeLayout parent; it keeps no state
 * of its own.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.qqphoto.R;

public final class MainFeaturesView extends ActivityPanel{
    public MainFeaturesView(Activity activity) {
        super(activity);
    }

    @Override
    public final void buildContent(ViewGroup parent) {
        RelativeLayout layout = (RelativeLayout) parent;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Fills the parent, pinned to its top.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(LayoutInflater.from(this.activity).inflate(R.layout.main_features, null), layoutParams);
    }

    @Override
    public final void onRefresh() {
        // Refresh sends the whole task to the background with moveTaskToBack(true), so the
        // activity stays alive instead of finishing.
        activity.moveTaskToBack(true);
    }
}
