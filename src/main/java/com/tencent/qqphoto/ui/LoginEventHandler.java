/*
 * Turns login results from the sender into messages for LoginPage's handler. Failures store their
 * text in errorMessage before sending message 0, so the text is set when the handler reads it. A
 * verify-code image goes out as message 1 carrying its bytes, and success sends 2 and then stores
 * the uin as the current one.
 */
package com.tencent.qqphoto.ui;

import android.os.Message;

import com.tencent.qqphoto.helper.LoginCallback;

final class LoginEventHandler implements LoginCallback {
	final LoginPage loginPage;

	LoginEventHandler(LoginPage loginPage) {
		this.loginPage = loginPage;
	}
	@Override
	public final void onTimeout() {
		loginPage.errorMessage = "登录超时";
		loginPage.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onSendFailed(String errMsg) {
		loginPage.errorMessage = errMsg;
		loginPage.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onVerifyCodeReceived(byte data[]) {
		Message message = loginPage.handler.obtainMessage(1, data);
		loginPage.handler.sendMessage(message);
	}

	@Override
	public final void onLoginSucceeded() {
		loginPage.handler.sendEmptyMessage(2);
		LoginPage.saveCurrentUin(loginPage.hostActivity, loginPage.uin);
	}

	@Override
	public final void onLoginFailed(String errMsg) {
		loginPage.errorMessage = errMsg;
		loginPage.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onPasswordError(String errMsg) {
		loginPage.errorMessage = errMsg;
		loginPage.handler.sendEmptyMessage(0);
	}
}
