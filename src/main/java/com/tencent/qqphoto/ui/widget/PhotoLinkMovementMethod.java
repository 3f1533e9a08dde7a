/*
 * Movement method that fires the clickable span under a tap in a TextView. DOWN and UP over a span
 * are both consumed, but only UP calls onClick; other actions and taps off any span fall through
 * to LinkMovementMethod.
 */
package com.tencent.qqphoto.ui.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 负责提供多个ClickableSpan的点击支持
 * 
 */
public final class PhotoLinkMovementMethod extends LinkMovementMethod {
	/**
	 * Created on the first getInstance call and shared by all later callers.
	 */
	private static LinkMovementMethod instance;

	/**
	 * 提供PhotoLinkMovementMethod的单例对象
	 * 
	 * @return PhotoLinkMovementMethod的单例
	 */
	public static MovementMethod getInstance() {
		if (instance == null)
			instance = new PhotoLinkMovementMethod();
		return instance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			// 获取点击的位置
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Event coordinates are relative to the view; removing the padding and adding the
			// scroll offset turns them into layout coordinates.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			// 得到点击位置在第几行
			int line = layout.getLineForVertical(y);
			// 在该行点击的是第几个字符
			int off = layout.getOffsetForHorizontal(line, x);

			// 在该位置寻找ClickableSpan来进行触发
			ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

			if (link.length != 0) {
				// Consuming DOWN as well keeps the gesture here so that the UP reaches this
				// method; when spans overlap, only the first one returned runs.
				if (action == MotionEvent.ACTION_UP)
					link[0].onClick(widget);
				return true;
			}
		}

		// 不需要处理
		return super.onTouchEvent(widget, buffer, event);
	}
}
