/*
 * Login panel: it validates the typed uin and password, hands an MD5 password hash to a
 * SyncRequestSender, and receives results through LoginEventHandler and a Handler. Verification
 * codes are shown in a lazily built dialog. After login, finishLogin records the account in the
 * LoginLog provider and sends 1001 or 1002 depending on the stored is_focus value. The need_login
 * preference is a one-shot flag that sends the user on to the share screen. buildContent must run
 * before onInit, which reads the inflated root.
 */
package com.tencent.qqphoto.ui;

import FenneTia.SvcResponseUserConfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.qphone.base.util.MD5;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.LoginCallback;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.helper.request.FriendListCache;
import com.tencent.qqphoto.helper.request.SyncRequestSender;
import com.tencent.qqphoto.helper.request.UserConfigHelper;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.provider.db.LoginLog;
import com.tencent.qqphoto.ui.widget.HeadBar;
import com.tencent.qqphoto.ui.widget.ConfirmDialog;

public class LoginPage extends ActivityPanel implements View.OnClickListener {

	/**
	 * Column order matters: finishLogin reads is_focus at index 6, and restoreLastUin reads uin
	 * and pwd at indexes 1 and 2.
	 */
	static final String[] USER_COLUMNS = { "_id", "uin", "pwd",
			"nick", "time", "auto_login", "is_focus" };

	String uin;
	EditText qqEdit;
	EditText pwdEdit;
	Button loginButton;
	boolean loginPending;
	String errorMessage;
	String pwd;
	/**
	 * Password hash from the latest login row; it is sent instead of hashing the field when
	 * useSavedPwd is set.
	 */
	private byte[] savedPwd;
	boolean useSavedPwd;
	SyncRequestSender loginManager;
	private View root;
	View deleteUinButton;
	View deletePwdButton;
	Dialog verifyDialog;
	View codeErrorView;
	ImageView codeImage;
	EditText codeEdit;
	ProgressBar codeProgress;
	boolean codeShown;
	QpaiMainActivity hostActivity;

	/**
	 * These are created with the page itself. loginCallback is handed to loginManager in onInit,
	 * and its events reach the UI through handler.
	 */
	LoginCallback loginCallback = new LoginEventHandler(this);
	Handler handler = new MessageHandler(this);
	private RequestCallback stateListener = new ConfigRequestListener(this);

	public LoginPage(Activity activity) {
		super(activity);
		uin = "";
		pwd = "";
		errorMessage = "";
		hostActivity = (QpaiMainActivity) activity;
	}

	/**
	 * Returns "0" when no uin was ever saved.
	 */
	public static String getCurrentUin(Activity activity) {
		SharedPreferences sp = activity.getSharedPreferences(
				"qpai_data_temp", Activity.MODE_PRIVATE);
		String uin = sp.getString("current_uin", "0");
		return uin;
	}

	/**
	 * commit writes synchronously, so the value is stored when this returns.
	 */
	public static void saveCurrentUin(Activity activity, String uin) {
		SharedPreferences sp = activity.getSharedPreferences(
				"qpai_data_temp", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("current_uin", uin);
		editor.commit();
	}

	// Stores the logged-in account in the login log and enters the app, through the follow prompt
	// while the account has not answered it.
	static void finishLogin(LoginPage page, boolean saveNick) {
		if (page.verifyDialog != null && page.verifyDialog.isShowing()) {
			page.verifyDialog.dismiss();
		}
		CommonUtil.hideKeyboard(page.hostActivity, page.qqEdit);
		String[] args = { page.uin };
		// Only the most recent row for this uin is read; its is_focus decides the prompt before
		// the row is overwritten.
		Cursor cursor = page.hostActivity.getContentResolver().query(
				LoginLog.CONTENT_URI, USER_COLUMNS, "uin=?", args,
				"time DESC limit 1");
		SvcResponseUserConfig config = SuiPaiApplication.getUserConfig();
		ContentValues values = new ContentValues();
		if (saveNick && config != null) {
			values.put("nick", config.getSNick());
		}
		// Only an MD5 hash of the typed password is stored, as bytes. The nick is written only
		// when requested and when a user config has been fetched.
		values.put("pwd", MD5.toMD5Byte(page.pwd));
		values.put("time", Long.valueOf(System.currentTimeMillis()));
		values.put("uin", page.uin);
		values.put("auto_login", Integer.valueOf(0));
		// is_focus is always written as 1, so the next login of the same uin skips the prompt
		// unless setFocused has cleared it.
		values.put("is_focus", Integer.valueOf(1));
		boolean askFocus = true;
		// Example: a uin with no row is inserted and askFocus stays true, so 1001 is sent. A row
		// with is_focus 1 is updated and 1002 is sent.
		if (cursor.moveToNext()) {
			askFocus = cursor.getInt(6) == 0;
			page.hostActivity.getContentResolver().update(
					LoginLog.CONTENT_URI, values, "uin=?", args);
		} else {
			page.hostActivity.getContentResolver().insert(
					LoginLog.CONTENT_URI, values);
		}
		cursor.close();
		page.handler.sendEmptyMessage(askFocus ? 1001 : 1002);
	}

	/**
	 * The bitmap is also kept as the image's tag so refreshVerifyCode can recycle it. The error
	 * view shows only when codeShown is set.
	 */
	static void showVerifyCode(LoginPage page, byte[] data) {
		page.codeErrorView.setVisibility(page.codeShown ? View.VISIBLE
				: View.INVISIBLE);
		page.codeProgress.setVisibility(View.GONE);
		page.codeImage.setVisibility(View.VISIBLE);
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		page.codeImage.setImageBitmap(bitmap);
		page.codeImage.setTag(bitmap);
		page.codeEdit.setText("");
	}

	/**
	 * Updates the row of the uin held by SuiPaiApplication, not page.uin.
	 */
	static void setFocused(LoginPage page, boolean focused) {
		ContentValues values = new ContentValues();
		values.put("is_focus", Integer.valueOf(focused ? 1 : 0));
		String[] args = new String[1];
		page.hostActivity.getApplication();
		String currentUin = String.valueOf(SuiPaiApplication.getUin());
		args[0] = new StringBuilder(currentUin).toString();
		page.hostActivity.getContentResolver().update(LoginLog.CONTENT_URI,
				values, "uin=?", args);
	}

	/**
	 * Dropping the dialog makes the next showVerifyDialog build a new one.
	 */
	static void clearVerifyDialog(LoginPage page) {
		page.verifyDialog = null;
	}

	/**
	 * The dialog and its views are built once and reused until clearVerifyDialog drops them.
	 * showVerifyCode and refreshVerifyCode use the code fields assigned here, so this must have
	 * run first.
	 */
	static void showVerifyDialog(LoginPage page) {
		if (page.verifyDialog == null) {
			page.verifyDialog = new Dialog(page.hostActivity,
					R.style.Dialog_Fullscreen);
			View view = page.inflater.inflate(R.layout.verification, null);
			page.codeImage = (ImageView) view.findViewById(R.id.image);
			page.codeEdit = (EditText) view.findViewById(R.id.code);
			page.codeErrorView = view.findViewById(R.id.error);
			View changeCodeButton = view.findViewById(R.id.change_code_btn);
			View submitButton = view.findViewById(R.id.submit);
			page.codeProgress = (ProgressBar) view.findViewById(R.id.progress);
			HeadBar headBar = (HeadBar) view.findViewById(R.id.header);
			changeCodeButton.setOnClickListener(new ChangeCodeClickListener(page));
			submitButton.setOnClickListener(new SubmitClickListener(page));
			headBar.setLeftClickListener(new DismissDialogClickListener(page));
			page.verifyDialog.setOnDismissListener(new DialogDismissListener(page));
			page.verifyDialog.setOnShowListener(new DialogShowListener(page));
			page.verifyDialog.setContentView(view);
		}
		page.verifyDialog.show();
	}

	/**
	 * need_login is cleared before the share screen is brought forward, and the feed tab is
	 * selected either way.
	 */
	final void enterMain() {
		hostActivity.dismissWaitDialog();
		SharedPreferences sharedPreferences = hostActivity
				.getSharedPreferences("qpai.pref", Activity.MODE_PRIVATE);
		if (sharedPreferences.getBoolean("need_login", false)) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("need_login", false);
			editor.commit();
			Intent intent = new Intent(hostActivity,
					com.tencent.qqphoto.ui.ShareImageActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			hostActivity.startActivity(intent);
			hostActivity.switchTab(QpaiMainActivity.PAGE_FEED);
		} else {
			hostActivity.switchTab(QpaiMainActivity.PAGE_FEED);
		}
	}

	static void clearLoginPending(LoginPage page) {
		page.loginPending = false;
	}

	/**
	 * Builds a new dialog on every call; its dismissal goes to DialogDismissRefreshListener.
	 */
	static void showFirstRunDialog(LoginPage page) {
		ConfirmDialog dialog = new ConfirmDialog(page.hostActivity);
		View view = page.inflater.inflate(R.layout.first_execute_dialog, null);
		View sureButton = view.findViewById(R.id.sure);
		View cancelButton = view.findViewById(R.id.cancel);
		sureButton.setOnClickListener(new FocusOpClickListener(page, dialog));
		cancelButton.setOnClickListener(new DismissAndEnableClickListener(page, dialog));
		dialog.setContentView(view);
		dialog.setOnDismissListener(new DialogDismissRefreshListener(page));
		dialog.show();
	}

	static void clearUseSavedPwd(LoginPage page) {
		page.useSavedPwd = false;
	}

	/**
	 * Recycles the shown code bitmap, shows the progress bar and asks for a new code for page.uin.
	 * If sending fails, the image is shown empty and the spinner is hidden.
	 */
	static void refreshVerifyCode(LoginPage page) {
		page.codeShown = false;
		Object tag = page.codeImage.getTag();
		if (tag != null && tag instanceof Bitmap) {
			((Bitmap) tag).recycle();
		}
		page.codeImage.setVisibility(View.GONE);
		page.codeProgress.setVisibility(View.VISIBLE);
		try {
			page.loginManager.sendCommand(page.uin);
		} catch (Exception e) {
			e.printStackTrace();
			page.codeImage.setImageBitmap(null);
			page.codeProgress.setVisibility(View.GONE);
			page.codeImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void buildContent(ViewGroup group) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		this.root = LayoutInflater.from(hostActivity).inflate(
				R.layout.login_qq, null);
		((RelativeLayout) group).addView(this.root, params);
	}

	@Override
	protected final void onInit() {
		super.onInit();
		qqEdit = (EditText) root.findViewById(R.id.id_qq_number);
		qqEdit.setTypeface(Typeface.MONOSPACE);
		pwdEdit = (EditText) root.findViewById(R.id.id_qq_password);
		loginButton = ((Button) root.findViewById(R.id.id_login_button));
		loginButton.setOnClickListener(this);
		loginManager = new SyncRequestSender(hostActivity, loginCallback);
		qqEdit.addTextChangedListener(new SearchTextWatcher2(this));
		pwdEdit.addTextChangedListener(new InputTextWatcher(this));
		deleteUinButton = root.findViewById(R.id.delete_uin);
		deleteUinButton.setOnClickListener(new ClearFieldClickListener(this));
		deletePwdButton = root.findViewById(R.id.delete_pwd);
		deletePwdButton.setOnClickListener(new ClearSearchClickListener(this));
	}

	@Override
	public final void onRefresh() {
		SharedPreferences sharedPreferences = hostActivity
				.getSharedPreferences("qpai.pref", Activity.MODE_PRIVATE);
		if (sharedPreferences.getBoolean("need_login", false)) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("need_login", false);
			editor.commit();
			Intent intent = new Intent(hostActivity, ShareImageActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			hostActivity.startActivity(intent);
			hostActivity.switchTab(QpaiMainActivity.PAGE_FEED);
		}
		hostActivity.finish();
	}

	@Override
	public final void onPause() {
		pwdEdit.clearFocus();
		qqEdit.clearFocus();
	}

	@Override
	public final void onDestroy() {
		pwdEdit.clearFocus();
		qqEdit.clearFocus();
	}

	/**
	 * Fires three independent requests. A RemoteException from the first is only printed, so the
	 * config and friend-list requests still go out.
	 */
	protected final void preloadData() {
		SyncRequestSender beaconSender = new SyncRequestSender(hostActivity,
				null);
		try {
			beaconSender.sendCommand(SuiPaiApplication.getUinString());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		new UserConfigHelper(hostActivity, this.stateListener)
				.requestUserConfig();
		new FriendListCache(hostActivity, null).refreshFriendList();
	}

	/**
	 * Fills the uin field from the most recent login row of any account and keeps that row's hash
	 * in savedPwd. With no rows, the field is emptied. Focus is requested 500 milliseconds later.
	 */
	public final void restoreLastUin() {
		ContentResolver contentResolver = hostActivity.getContentResolver();
		Cursor cursor = contentResolver.query(LoginLog.CONTENT_URI,
				USER_COLUMNS, null, null, "time DESC limit 1");
		String lastUin = "";
		if (cursor.moveToNext()) {
			lastUin = cursor.getString(1);
			savedPwd = cursor.getBlob(2);
		}
		cursor.close();
		qqEdit.setText(new StringBuilder(String.valueOf(lastUin)).toString());
		handler.postDelayed(new FocusRequestRunnable(this), 500L);
	}

	@Override
	public void onClick(View view) {
		loginPending = true;
		uin = qqEdit.getText().toString().trim();
		pwd = pwdEdit.getText().toString().trim();
		if (uin.length() == 0) {
			errorMessage = getString(R.string.hint_input_qq_number);
			handler.sendEmptyMessage(0);
			qqEdit.requestFocus();
			
		} else {
			if (Long.parseLong(uin) < 10001l) {
				errorMessage = getString(R.string.qq_uin_error);
				handler.sendEmptyMessage(0);
				qqEdit.requestFocus();
			} else {
				if (pwd.length() == 0) {
					errorMessage = getString(R.string.hint_input_qq_pwd);
					handler.sendEmptyMessage(0);
					pwdEdit.requestFocus();
					return;
				} else {
					// Disabling the button keeps a second login request from going out while this
					// one is pending.
					loginButton.setClickable(false);
					byte[] pwdByte = useSavedPwd ? savedPwd : MD5
							.toMD5Byte(pwd);
					try {
						hostActivity.showWaitDialog();
						loginManager.sendBuffer(uin, pwdByte);
					} catch (Exception e) {
						e.printStackTrace();
						errorMessage = String.valueOf(e.getMessage());
						handler.sendEmptyMessage(0);
						return;
					}

				}
			}
		}
	}
}
