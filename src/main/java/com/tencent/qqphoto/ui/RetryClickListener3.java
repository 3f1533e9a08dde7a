/*
 * Handles clicks on the header button by starting a first-page refresh of the current tab.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class RetryClickListener3 implements View.OnClickListener {
   final NewestMessagePage page;
   
    RetryClickListener3(NewestMessagePage page) {
		this.page = page;
		return;
	}

   @Override
    public final void onClick(View view)
    {
	   page.loadCurrentTab();
	}
}
