/*
 * A plain View holding a TSuiPaiFeed field. Its onDraw returns without drawing when there is no
 * feed or the feed's praise count is zero.
 */
package com.tencent.qqphoto.ui.widget;

import FenneTia.TSuiPaiFeed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class PraiseView extends View {
	
	private TSuiPaiFeed feed;
	
	public PraiseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public PraiseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override protected void onDraw(Canvas canvas) {
		if (feed == null || feed.iPraiseCount == 0) {
			return;
		}
	}
}
