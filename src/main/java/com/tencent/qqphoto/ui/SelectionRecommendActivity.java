package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.ui.widget.HeadBar;

/**
 * Selection recommend screen, opened from the more page. There are no picks to show, so it says
 * so; the title bar's left button closes it.
 */
public class SelectionRecommendActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selection_recommend);
		HeadBar header = (HeadBar) findViewById(R.id.header);
		header.setLeftClickListener(new RecommendCloseListener(this));
	}
}
