/*
 * Applies request outcomes to the NewestMessagePage views on the looper it was built with, which
 * the page supplies as the activity's main looper. msg.what picks the action: 1 shows a fetched
 * page, 2 and 3 end a load, and 4 redraws the count badges. msg.arg1 names the tab: 11 comment, 12
 * praise, 13 at-me. Callbacks fill the page's result and has-more fields before posting what 1,
 * and this handler moves each result into the matching item list and adapter.
 */
package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphoto.R;

final class FeedHandler extends Handler {
    final NewestMessagePage page;

	FeedHandler(NewestMessagePage page, Looper looper)
    {
		super(looper);
		this.page = page;
    }

    @Override
    public final void handleMessage(Message msg)
    {
    	switch (msg.what) {
        default:
            break;
        case 2:	// '\002'
        case 3: // '\003'
            // Only the comment and at-me tabs are matched here; arg1 12 or 0, sent by the praise
            // callback and by failed results, only reaches the steps after this switch. The retry
            // view is shared, so a load ending on any tab can change it.
            switch (msg.arg1) {
            case 11:
                // Retry is shown only when nothing is listed; otherwise the footer goes from its
                // loading look back to the plain more label.
                if (page.commentItems.isEmpty()) {
                	page.retryView.setVisibility(View.VISIBLE);
            } else {
                page.retryView.setVisibility(View.GONE);
                page.commentFooter.findViewById(R.id.progress).setVisibility(View.GONE);
                ((TextView)page.commentFooter.findViewById(R.id.more)).setText(R.string.more);
            }
                break;
            case 13:
                if (page.atMeItems.isEmpty()) {
                	page.retryView.setVisibility(View.VISIBLE);
                } else {
                    page.retryView.setVisibility(View.GONE);
                    page.atMeFooter.findViewById(R.id.progress).setVisibility(View.GONE);
                    ((TextView)page.atMeFooter.findViewById(R.id.more)).setText(R.string.more);
                }
                break;
            }
            // Runs for every what 2 or 3, ending the busy state that loadCurrentTab or a footer
            // click set.
            page.progressView.setVisibility(View.GONE);
            page.setLoadingState(View.GONE);
            break;
        case 4:
            page.updateCounts();
            break;
        case 1:	// '\001'
            // A result for a tab that is no longer selected is not applied, and that tab's list is
            // left as it is.
            if (page.currentTab != msg.arg1){
                break;
            }
            page.progressView.setVisibility(View.GONE);
            page.retryView.setVisibility(View.GONE);
            page.setLoadingState(View.GONE);
            switch (msg.arg1) {
            default:
                break;
            case 11:
                // A null result means nothing came back; the empty picture appears only when no
                // items are held.
                if (page.commentResult == null){
                    if (page.commentItems.isEmpty())
                        page.emptyImage.setVisibility(View.VISIBLE);
                } else {
                    // rootLayout is set in buildContent; before that, the view fields used below
                    // are still unset.
                    if (page.rootLayout == null){
                        break;
                    }
                    page.emptyImage.setVisibility(View.GONE);
                    // Appends rather than replaces: the callback has already cleared commentItems
                    // for a refresh, so this gives either the fresh first page or the old pages
                    // plus the next one.
                    page.commentItems.addAll(page.commentResult);
                    page.commentAdapter.setFeeds(page.commentItems);
                    page.commentList.setVisibility(View.VISIBLE);
                    // Example: iHasMoreFeed 1 makes commentHasMore true, so the footer offers
                    // more. iHasMoreFeed 0 shows the all-loaded label and disables the footer, so
                    // FooterClickListener gets no further clicks from it.
                    if (page.commentHasMore) {
                        page.commentFooter.findViewById(R.id.progress).setVisibility(View.GONE);
                        ((TextView)page.commentFooter.findViewById(R.id.more)).setText(R.string.get_more);
                        page.commentFooter.setVisibility(View.VISIBLE);
                    } else {
                        page.commentFooter.findViewById(R.id.progress).setVisibility(View.GONE);
                        ((TextView)page.commentFooter.findViewById(R.id.more)).setText(R.string.getted_all);
                        // An empty final page on an empty list swaps the list for the empty
                        // picture.
                        if (page.commentItems.isEmpty()){
                            page.commentList.setVisibility(View.GONE);
                            page.emptyImage.setVisibility(View.VISIBLE);
                        }
                        page.commentFooter.setVisibility(View.VISIBLE);
                        page.commentFooter.setEnabled(false);
                    }
                }
                break;
            case 12:
                if (page.praiseResult == null){
                    if (page.praiseItems.isEmpty())
                        page.emptyImage.setVisibility(View.VISIBLE);
                } else {
                    if (page.rootLayout == null){
                        break;
                    }
                    page.emptyImage.setVisibility(View.GONE);
                    // Praise follows the comment steps, but its list visibility is not set here.
                    page.praiseItems.addAll(page.praiseResult);
                    page.praiseAdapter.setFeeds(page.praiseItems);
                    if (page.praiseHasMore) {
                        page.praiseFooter.findViewById(R.id.progress).setVisibility(View.GONE);
                        ((TextView)page.praiseFooter.findViewById(R.id.more)).setText(R.string.get_more);
                        page.praiseFooter.setVisibility(View.VISIBLE);
                    } else {
                        page.praiseFooter.findViewById(R.id.progress).setVisibility(View.GONE);
                        ((TextView)page.praiseFooter.findViewById(R.id.more)).setText(R.string.getted_all);
                        page.praiseFooter.setVisibility(View.VISIBLE);
                        page.praiseFooter.setEnabled(false);
                    }
                }
                break;
            case 13:
                if (page.atMeResult == null){
                    if (page.atMeItems.isEmpty())
                        page.emptyImage.setVisibility(View.VISIBLE);
                } else {
                    if (page.rootLayout == null){
                        break;
                    }
                    page.emptyImage.setVisibility(View.GONE);
                    // Same append rule as the comment case: AtMeCallback has already decided
                    // whether atMeItems was cleared.
                    page.atMeItems.addAll(page.atMeResult);
                    page.atMeAdapter.setFeeds(page.atMeItems);
                    page.atMeList.setVisibility(View.VISIBLE);
                    if (page.atMeHasMore) {
                        page.atMeFooter.findViewById(R.id.progress).setVisibility(View.GONE);
                        ((TextView)page.atMeFooter.findViewById(R.id.more)).setText(R.string.get_more);
                        page.atMeFooter.setVisibility(View.VISIBLE);
                    } else {
                        page.atMeFooter.findViewById(R.id.progress).setVisibility(View.GONE);
                        ((TextView)page.atMeFooter.findViewById(R.id.more)).setText(R.string.getted_all);
                        if (page.atMeItems.isEmpty()) {
                            page.atMeList.setVisibility(View.GONE);
                            page.emptyImage.setVisibility(View.VISIBLE);
                        }
                        page.atMeFooter.setVisibility(View.VISIBLE);
                        page.atMeFooter.setEnabled(false);
                    }
                }
                break;
            }
    	}
    }
    
}
