/*
 * A title bar layout that adds a centred, single-line, ellipsized title TextView at construction.
 * It picks up its left and right buttons from inflated children once inflation finishes. The title
 * text, size and colour are read by index from the styled attributes in AttrIds.ATTRS_GROUP.
 * Because the buttons are found by id in onFinishInflate, the button setters rely on the bar
 * having been inflated with those children.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqphoto.AttrIds;
import com.tencent.qqphoto.R;

public class HeadBar extends RelativeLayout {

	public HeadBar(final Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}
	
	public HeadBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}
	
	private TextView titleView;
	private View leftButton;
	private View rightButton;
	
	private void initView(final Context context, AttributeSet attrs) {
		// Fixed 10 px side padding, in raw pixels rather than dp.
		this.setPadding(10, 0, 10, 0);
		
		TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.ATTRS_GROUP);
		String text = a.getString(0);
		// Indices 0, 1 and 2 follow the order of AttrIds.ATTRS_GROUP: text, size, colour. The size
		// defaults to 10sp converted to pixels for the current display metrics.
		float textSize = a.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics()));
		int textColor = a.getColor(2, Color.BLACK);
		// The TypedArray is recycled as soon as the three values are read, since it is a pooled
		// resource.
		a.recycle();
		
		titleView = new TextView(context);
		titleView.setText(text);
		// The size is already in pixels, so it is set with COMPLEX_UNIT_PX to avoid scaling it a
		// second time.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		titleView.setSingleLine();
		titleView.setTextColor(textColor);
		// Maximum width is 200 px; longer titles are cut with a trailing ellipsis.
		titleView.setMaxWidth(200);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p.addRule(CENTER_IN_PARENT);
		this.addView(titleView, p);
	}
	
	public final View getRightButton() {
		return rightButton;
	}
	
	public final void setTitle(int resId) {
		titleView.setText(resId);
	}
	
	public final void setLeftClickListener(OnClickListener l) {
		leftButton.setOnClickListener(l);
	}
	
	public final void setTitle(String title) {
		titleView.setText(title);
	}
	
	public final void setRightVisibility(int visibility) {
		// Does nothing when the layout has no right_btn child.
		if (rightButton != null) {
			rightButton.setVisibility(visibility);
		}
	}
	
	public final void setRightClickListener(OnClickListener l) {
		rightButton.setOnClickListener(l);
	}
	
	@Override protected void onFinishInflate() {
		// Runs after the XML children are added, so buttons declared in the layout can be found by
		// id here.
		leftButton = findViewById(R.id.left_btn);
		rightButton = findViewById(R.id.right_btn);
		super.onFinishInflate();
	}
}
