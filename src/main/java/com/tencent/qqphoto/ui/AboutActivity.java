package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.ui.widget.HeadBar;

/**
 * About screen, opened from the account settings: the app's name and version. The title bar's
 * left button closes it.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		TextView version = (TextView) findViewById(R.id.about_version);
		version.setText(getString(R.string.about_version, SuiPaiApplication.getVersionName(this)));
		HeadBar header = (HeadBar) findViewById(R.id.header);
		header.setLeftClickListener(new AboutCloseListener(this));
	}
}
