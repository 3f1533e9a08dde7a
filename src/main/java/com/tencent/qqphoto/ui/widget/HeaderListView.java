/*
 * A RelativeLayout that fills itself with a ListView built in code and may hold a list_header
 * child from XML. The list gets no selector, divider, fading edge or cache colour hint. On SDK
 * levels above 7 it also gets a HeaderScrollListener built on this view. After inflation the
 * header is made clickable and hidden, and it is kept in a package-visible field.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tencent.qqphoto.R;

public class HeaderListView extends RelativeLayout {
	
	View header;
	private ListView listView;

    public HeaderListView(Context context, AttributeSet attrs) {
    	super(context, attrs);
        
        initListView();
    }
    
    public HeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        initListView();
    }
    
    private void initListView() {
    	listView = new ListView(getContext());
    	listView.setSelector(R.drawable.none);
    	listView.setVerticalFadingEdgeEnabled(false);
    	listView.setDivider(null);
        listView.setCacheColorHint(0);
    	this.addView(listView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		// The scroll listener is attached only above API level 7; on older levels no scroll
		// listener is set.
		if (Build.VERSION.SDK_INT > 7) { 
			listView.setOnScrollListener(new HeaderScrollListener(this));
		}
    }
    
    public final ListView getListView() {
    	return listView;
    }
	
	@Override protected void onFinishInflate() {
		header = findViewById(R.id.list_header);
		if (header != null) {
			// Clickable so that taps on the header are consumed by it rather than passing to the
			// list beneath.
			header.setClickable(true);
			header.setVisibility(GONE);
		}
	}
}
