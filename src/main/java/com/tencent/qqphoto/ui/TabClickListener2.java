/*
 * Switches NewestMessagePage between its three tabs on click. It stores the tab id, clears the
 * indicators and loads the tab if it holds nothing yet, then shows only that tab's list and marks
 * only that tab selected.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.R;

final class TabClickListener2 implements View.OnClickListener {

	final NewestMessagePage page;

    TabClickListener2(NewestMessagePage page)
    {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View view)
    {
        // A view with any other id leaves currentTab unchanged, and the steps below then redisplay
        // that tab.
        switch(view.getId())
        {
        default:
            break;

        case R.id.newest_messages_btn_comment:
            page.currentTab = 11;
            break;

        case R.id.newest_messages_btn_at_me:
            page.currentTab = 13;
            break;

        case R.id.newest_messages_btn_praise:
            page.currentTab = 12;
            break;
        }
        page.emptyImage.setVisibility(View.GONE);
        page.progressView.setVisibility(View.GONE);
        // Idle is restored first; loadCurrentTab below sets busy again when the new tab has to
        // load.
        page.setLoadingState(View.GONE);
        switch(page.currentTab)
        {
        default:
            break;

        case 11: // '\013'
            // Only an empty tab is fetched; a tab that has items shows what it already holds
            // without a new request.
            if(page.commentItems == null || page.commentItems.isEmpty())
            {
                page.loadCurrentTab();
                page.progressView.setVisibility(View.VISIBLE);
            }
            page.atMeList.setVisibility(View.GONE);
            page.commentList.setVisibility(View.VISIBLE);
            page.praiseList.setVisibility(View.GONE);
            // The retry view is shared across tabs, so it is hidden on every switch.
            page.retryView.setVisibility(View.GONE);
            page.atMeTab.setSelected(false);
            page.commentTab.setSelected(true);
            page.praiseTab.setSelected(false);
            break;

        case 12: // '\f'
            // Praise keeps the same rule; its list is made visible here, since FeedHandler does
            // not set praiseList visibility.
            if(page.praiseItems == null || page.praiseItems.isEmpty())
            {
                page.loadCurrentTab();
                page.progressView.setVisibility(View.VISIBLE);
            }
            page.atMeList.setVisibility(View.GONE);
            page.commentList.setVisibility(View.GONE);
            page.praiseList.setVisibility(View.VISIBLE);
            page.retryView.setVisibility(View.GONE);
            page.atMeTab.setSelected(false);
            page.commentTab.setSelected(false);
            page.praiseTab.setSelected(true);
            break;

        case 13: // '\r'
            if(page.atMeItems == null || page.atMeItems.isEmpty())
            {
                page.loadCurrentTab();
                page.progressView.setVisibility(View.VISIBLE);
            }
            page.atMeTab.setSelected(true);
            page.commentTab.setSelected(false);
            page.praiseTab.setSelected(false);
            page.atMeList.setVisibility(View.VISIBLE);
            page.commentList.setVisibility(View.GONE);
            page.praiseList.setVisibility(View.GONE);
            page.retryView.setVisibility(View.GONE);
            break;
        }
    }
}
