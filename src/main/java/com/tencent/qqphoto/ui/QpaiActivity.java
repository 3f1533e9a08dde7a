package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.qqphoto.helper.SuiPaiApplication;

/**
 * Base screen that finishes in onCreate when requireLogin is true and no one is logged in.
 */
public class QpaiActivity extends Activity {
    public boolean requireLogin = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses must clear requireLogin before calling super.onCreate to stay open while no one
        // is logged in.
        if (requireLogin
                && !(((SuiPaiApplication) getApplication()).isLoggedIn())) {
            finish();
            return;
        }
    }
}
