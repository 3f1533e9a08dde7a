package com.tencent.qqphoto.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.tencent.qqphoto.R;

/**
 * Small message box that holds a PromptLayout. It only informs: the screen behind it stays
 * undimmed, and touches outside it and keys keep going to that screen.
 */
public class PromptDialog extends Dialog {

	public PromptDialog(Context context) {
		super(context, R.style.Dialog_Prompt);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}
}
