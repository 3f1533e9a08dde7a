package com.tencent.qqphoto.ui;

import android.view.View;

/**
 * "Change picture" in the verify-code dialog: asks the server for a new picture.
 */
final class ChangeCodeClickListener implements View.OnClickListener {
	final LoginPage outer;

	ChangeCodeClickListener(LoginPage loginpage) {
		outer = loginpage;
	}

	@Override
	public final void onClick(View view) {
		LoginPage.refreshVerifyCode(outer);
	}
}
