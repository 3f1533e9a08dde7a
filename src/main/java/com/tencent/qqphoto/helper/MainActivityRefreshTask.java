/*
 * Runs on the main thread after a no-login error. It sends the user to login through the live
 * QpaiMainActivity, or through the helper's context if that is one; otherwise it does nothing.
 */
package com.tencent.qqphoto.helper;

import com.tencent.qqphoto.ui.QpaiMainActivity;

final class MainActivityRefreshTask implements Runnable {

	final BaseSuiPai helper;

	MainActivityRefreshTask(BaseSuiPai mfBaseSource) {
		helper = mfBaseSource;
	}

	@Override
	public final void run() {
		QpaiMainActivity mainActivity = QpaiMainActivity.getInstance();
		if (mainActivity != null) {
			mainActivity.gotoLogin();
		} else if ((helper.context instanceof QpaiMainActivity)) {
			((QpaiMainActivity) helper.context).gotoLogin();
		}

	}

}
