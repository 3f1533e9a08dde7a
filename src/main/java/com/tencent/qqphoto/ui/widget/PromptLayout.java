/*
 * A status panel inflated from prompt_layout that shows one of two states. The first is a progress
 * indicator with the "requesting" text; the second is a message with the progress hidden.
 * showLoading and both showMessage overloads switch between these states by toggling the progress
 * view and replacing the message text.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphoto.R;

public class PromptLayout extends LinearLayout {
	
	private Context context;
	private View progressView;
	private TextView messageView;
	
	public PromptLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView(context);
	}
	
	public PromptLayout(Context context) {
		super(context);
		
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		
		// Inflated with attachToRoot true, so the returned view is this layout itself and the
		// children are found within it.
		View view = LayoutInflater.from(this.context).inflate(R.layout.prompt_layout, this, true);
		progressView = view.findViewById(R.id.progress);
		messageView = (TextView) view.findViewById(R.id.msg);
	}
	
	public final void showLoading() {
		progressView.setVisibility(VISIBLE);
		messageView.setText(R.string.requesting);
	}
	
	public final void showMessage(int resid) {
		// GONE rather than INVISIBLE, so the message takes over the space the progress indicator
		// used.
		progressView.setVisibility(GONE);
		messageView.setText(resid);
	}
	
	public final void showMessage(String msg) {
		progressView.setVisibility(GONE);
		messageView.setText(msg);
	}
}
