/*
 * A ListView subclass that only forwards both inflation constructors and adds no behaviour of its
 * own.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PopupListView extends ListView {
	
	public PopupListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public PopupListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
