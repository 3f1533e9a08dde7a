package com.tencent.qqphoto.ui.widget;

import android.app.Dialog;
import android.content.Context;

import com.tencent.qqphoto.R;

/**
 * Dialog without a title for a caller-built content view, such as a confirm prompt or a small
 * menu. The window itself is see-through, so the content view draws its own background.
 */
public class ConfirmDialog extends Dialog {

	public ConfirmDialog(Context context) {
		super(context, R.style.Dialog_Confirm);
	}
}
