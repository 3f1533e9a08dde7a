package com.tencent.qqphoto.ui;

import android.view.View;

/**
 * Click handler that only finishes the selection recommend screen.
 */
final class RecommendCloseListener implements View.OnClickListener {
	private final SelectionRecommendActivity activity;

	RecommendCloseListener(SelectionRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
