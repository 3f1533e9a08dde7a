/*
 * Handles clicks on the retry text: shows the spinner, hides the retry view, marks the page busy
 * and requests the current tab's next page through requestMore.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class ReloadClickListener2 implements View.OnClickListener
{

    ReloadClickListener2(NewestMessagePage page)
    {
    	this.page = page;
    	return;
    }
    
    @Override
    public final void onClick(View view)
    {
    	page.progressView.setVisibility(View.VISIBLE);
    	page.retryView.setVisibility(View.GONE);
    	page.setLoadingState(View.VISIBLE);
    	page.requestMore(page.currentTab);
    }
    final NewestMessagePage page;
}
