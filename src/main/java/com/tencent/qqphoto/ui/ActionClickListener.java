package com.tencent.qqphoto.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    ActionClickListener(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void onClick(View view) {
        // Hands the button press to the login page's login click.
        outer.onClick(view);
    }

    final LoginPage outer;
}
