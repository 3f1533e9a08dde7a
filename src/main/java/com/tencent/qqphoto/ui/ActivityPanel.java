/*
 * Base for a content panel hosted by an activity. The constructor builds an empty, full-size
 * RelativeLayout as the root view, and init() lets the subclass fill it through buildContent() and
 * then runs onInit(), once per panel. onPause, onResume and onDestroy are empty hooks, so a
 * subclass overrides only the ones it needs. buildContent and onRefresh must be supplied by the
 * subclass.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public abstract class ActivityPanel {

    public Activity activity;
    public LayoutInflater inflater;
    private boolean isInit;
    private ViewGroup rootView;

    public ActivityPanel(Activity activity) {
        isInit = false;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        RelativeLayout relativelayout = new RelativeLayout(activity);
        relativelayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView = relativelayout;
    }

    public abstract void buildContent(ViewGroup viewgroup);

    public final View getRootView() {
        return rootView;
    }

    protected final String getString(int resId) {
        return activity.getResources().getString(resId);
    }

    public final void init() {
        // isInit is set only after both calls return. If buildContent or onInit throws, a later
        // init() builds the content again.
        if (!isInit) {
            buildContent(rootView);
            onInit();
            isInit = true;
        }
    }

    protected void onInit() {
    }

    public void onPause() {
    }

    public abstract void onRefresh();

    public void onResume() {
    }

    public void onDestroy() {
    }
}
