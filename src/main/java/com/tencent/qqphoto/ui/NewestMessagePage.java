/*
 * Builds the newest-messages panel with three tabs: comments (11), praise (12) and at-me (13),
 * each with its own list, adapter, footer, item list and request helper. loadCurrentTab or a tab
 * click starts a refresh, and a footer or retry click asks for the next page. Each helper reports
 * to its tab's callback, which sets the loading flags and result fields here and posts to handler;
 * FeedHandler then copies the result into the items and adapter on the main looper. The
 * package-private fields are read and written directly by the listener, callback and handler
 * classes, so they form the state these parts share.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.request.PassiveFeedHelper;
import com.tencent.qqphoto.ui.adapter.NewestMessagesAdapter;

public class NewestMessagePage extends ActivityPanel {

    /**
     * Shared spinner, shown while a tab that has no items loads its first page.
     */
    View progressView;
    /**
     * Retry view, shown by the handler when a load ends and the tab holds no items.
     */
    View retryView;
    /**
     * Set in buildContent; FeedHandler skips showing results while it is null.
     */
    View rootLayout;
    ListView commentList;
    ListView atMeList;
    ListView praiseList;
    NewestMessagesAdapter commentAdapter;
    NewestMessagesAdapter atMeAdapter;
    NewestMessagesAdapter praiseAdapter;
    ImageView emptyImage;

    FrameLayout commentTab;
    FrameLayout atMeTab;
    FrameLayout praiseTab;

    View commentFooter;
    View atMeFooter;
    View praiseFooter;

    private View retryTextView;
    private ImageButton headRightButton;
    private ProgressBar progressBar;
    private TextView  commentCountView;
    private TextView atMeCountView;

    /**
     * Accumulated items for each tab, which the adapters display; the handler appends each fetched
     * page here.
     */
    ArrayList commentItems = new ArrayList();
    ArrayList atMeItems = new ArrayList();
    ArrayList praiseItems = new ArrayList();

    /**
     * Last page fetched for each tab; each callback result replaces it, and the handler then
     * appends it to the items.
     */
    ArrayList atMeResult = new ArrayList();
    ArrayList commentResult = new ArrayList();
    ArrayList praiseResult = new ArrayList();

    /**
     * 0x0B is 11, the comment tab, which matches the comment tab being selected in buildContent.
     */
    int currentTab = 0x0000000B;
    
    /**
     * Set from iHasMoreFeed > 0 on each result; false makes the footer show the all-loaded label.
     */
    boolean commentHasMore = true;
    boolean atMeHasMore = true;
    boolean praiseHasMore = true;
    
    /**
     * True while a first-page refresh is pending, so loadCurrentTab does not start a second one;
     * the callbacks reset it and, on a result, clear the old items.
     */
    boolean commentLoading = false;
    boolean atMeLoading = false;
    boolean praiseLoading = false;

    /**
     * Read by the comment and at-me callbacks: when it is set without the loading flag, as
     * requestMore does, the held items are kept so the next page is appended.
     */
    boolean commentRefreshing = false;
    boolean atMeRefreshing = false;

    private PassiveFeedHelper commentRequester;
    private PassiveFeedHelper atMeRequester;
    private PassiveFeedHelper praiseRequester;

    private LayoutInflater layoutInflater;

     /**
      * The callbacks passed here are already built, because field initializers run after
      * super(activity) and before this body, in textual order.
      */
     public NewestMessagePage(Activity activity){
            super(activity);
            commentRequester = new PassiveFeedHelper(activity, commentCallback);
            atMeRequester = new PassiveFeedHelper(activity, atMeCallback);
            praiseRequester = new PassiveFeedHelper(activity, praiseCallback);
            this.layoutInflater = LayoutInflater.from(activity);
    }

    private View.OnClickListener tabClickListener = new TabClickListener2(this);  

	private View.OnClickListener footerClickListener = new FooterClickListener(this);
    
    private BroadcastReceiver feedReceiver = new FeedReceiver(this);

    /**
     * Asks the helper for the next page of the given tab. Comment and at-me set their refreshing
     * flag so the callback keeps the existing items; praise has no such flag, and its callback
     * clears items only while praiseLoading is set. An unknown tab value does nothing.
     */
    final void requestMore(int tab) {
        switch (tab) {
        case 11:
            // Set before the request, whose result can come back at once.
            commentRefreshing = true;
            commentRequester.loadPassiveFeeds();
            break;
        case 13:
            atMeRefreshing = true;
            atMeRequester.loadAlterFeeds();
            break;
        case 12:
            praiseRequester.loadPraiseFeeds();
            break;
        }
    }
    /**
     * Built on the activity's main looper so handleMessage runs on the UI thread, and initialized
     * before the callbacks that post to it.
     */
    Handler handler = new FeedHandler(this, activity.getMainLooper());
    private RequestCallback commentCallback = new CommentCallback(this);
    private RequestCallback atMeCallback = new AtMeCallback(this);
    private RequestCallback praiseCallback = new PraiseCallback(this);

    /**
     * VISIBLE means busy: header spinner shown, refresh button hidden, and footers disabled so
     * no further page is requested meanwhile. Any other value restores the idle state.
     */
    final void setLoadingState(int visibility)
    {
        if (visibility == 0)
        {
            progressBar.setVisibility(View.VISIBLE);
            headRightButton.setVisibility(View.GONE);
            commentFooter.setEnabled(false);
            atMeFooter.setEnabled(false);
            praiseFooter.setEnabled(false);
        }
        else
        {
            progressBar.setVisibility(View.GONE);
            headRightButton.setVisibility(View.VISIBLE);
            commentFooter.setEnabled(true);
            atMeFooter.setEnabled(true);
            praiseFooter.setEnabled(true);
        }
    }



	@Override
	public final void buildContent(ViewGroup group) {

        // The cast requires the host group to be a RelativeLayout, which matches the
        // RelativeLayout params used when the content is added.
        group = (RelativeLayout)group;
        rootLayout = group;
        View contentView = layoutInflater.inflate(R.layout.newest_message, null);
        progressView = contentView.findViewById(R.id.newest_messages_progress);;
        retryView = contentView.findViewById(R.id.newest_messages_retry);;
        retryTextView = contentView.findViewById(R.id.newest_message_textview_retry);;
        emptyImage = (ImageView)contentView.findViewById(R.id.id_no_newest_messages);
        headRightButton = ((ImageButton)contentView.findViewById(R.id.newest_message_head_right_btn));
        progressBar = ((ProgressBar)contentView.findViewById(R.id.newest_message_head_right_progress));
        commentCountView = ((TextView)contentView.findViewById(R.id.newest_messages_comment_number));
        atMeCountView = ((TextView)contentView.findViewById(R.id.newest_messages_at_number));
        commentCountView.setVisibility(View.GONE);
        atMeCountView.setVisibility(View.GONE);
        commentTab = ((FrameLayout)contentView.findViewById(R.id.newest_messages_btn_comment));
        atMeTab = ((FrameLayout)contentView.findViewById(R.id.newest_messages_btn_at_me));
        praiseTab = ((FrameLayout)contentView.findViewById(R.id.newest_messages_btn_praise));
        commentTab.setOnClickListener(tabClickListener);
        atMeTab.setOnClickListener(tabClickListener);
        praiseTab.setOnClickListener(tabClickListener);
        commentTab.setSelected(true);
        atMeTab.setSelected(false);
        praiseTab.setSelected(false);

        // One footer per list, each inflated separately from the same layout so its spinner and
        // label can change on their own; each stays hidden until the handler has a page to show.
        commentFooter = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.listview_footer_view, null, false);
        atMeFooter = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.listview_footer_view, null, false);
        praiseFooter = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.listview_footer_view, null, false);
        commentFooter.setVisibility(View.GONE);
        atMeFooter.setVisibility(View.GONE);
        praiseFooter.setVisibility(View.GONE);
        commentFooter.setOnClickListener(footerClickListener);
        atMeFooter.setOnClickListener(footerClickListener);
        praiseFooter.setOnClickListener(footerClickListener);

        commentList = ((ListView)contentView.findViewById(R.id.newest_messages_comment_list));
        // addFooterView comes before setAdapter, which older ListView versions require.
        commentList.addFooterView(commentFooter);
        commentList.setDivider(null);
        commentList.setFooterDividersEnabled(false);
        commentList.setHeaderDividersEnabled(false);
        commentList.setBackgroundColor(0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        commentAdapter = new NewestMessagesAdapter(activity);
        commentList.setAdapter(commentAdapter);
        atMeList = ((ListView)contentView.findViewById(R.id.newest_messages_at_me_list));
        atMeList.addFooterView(atMeFooter);
        atMeList.setDivider(null);
        atMeList.setFooterDividersEnabled(false);
        atMeList.setHeaderDividersEnabled(false);
        atMeList.setBackgroundColor(0);
        atMeAdapter =  new NewestMessagesAdapter(activity);
        atMeList.setAdapter(atMeAdapter);
        praiseList = ((ListView)contentView.findViewById(R.id.newest_messages_praise_list));
        praiseList.addFooterView(praiseFooter);
        praiseList.setDivider(null);
        praiseList.setFooterDividersEnabled(false);
        praiseList.setHeaderDividersEnabled(false);
        praiseList.setBackgroundColor(0);
        praiseAdapter = new NewestMessagesAdapter(activity);
        praiseList.setAdapter(praiseAdapter);
        headRightButton.setOnClickListener(new RetryClickListener3(this));
        retryTextView.setOnClickListener(new ReloadClickListener2(this));
        layoutParams.addRule(RelativeLayout.BELOW);
        group.addView(contentView,layoutParams);
        // Starts the first refresh for currentTab, then what 4 fills the count badges.
        loadCurrentTab();
        handler.sendEmptyMessage(4);
	}

    @Override
    protected final void onInit() {
        // Registers feedReceiver, which unregisterFeedReceiver must later remove, and seeds the
        // at-me badge. Example: a count of 7 shows 7 and 12 shows 10+; a count of 0 leaves the
        // text untouched.
        IntentFilter filter = new IntentFilter();
        filter.addAction("get_new_feed_action");
        activity.registerReceiver(feedReceiver, filter);
        int i = ((QpaiMainActivity)activity).getAtMeCount();
        if(i > 0)
            atMeCountView.setText(i <= 10 ? (new StringBuilder()).append(i).toString() : "10+");
    }

    @Override
    public final void onRefresh() {
        // Refresh here sends the whole task to the background instead of reloading data.
        activity.moveTaskToBack(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Scrolls the selected tab's list back to the top.
        if(atMeTab.isSelected())
            atMeList.setSelection(0);
        if(commentTab.isSelected())
            commentList.setSelection(0);
        if(praiseTab.isSelected())
            praiseList.setSelection(0);
    }

    /**
     * Starts a first-page refresh for currentTab. The busy state is set before the switch, so it
     * is set even when a refresh is already pending or the tab is unknown; FeedHandler restores
     * idle when a load ends.
     */
    public final void loadCurrentTab() {
    	emptyImage.setVisibility(View.GONE);
        setLoadingState(View.VISIBLE);
        switch(currentTab)
        {
        default:
            return;

        case 11: // '\013'
            if(!commentLoading)
            {
                // Both flags make CommentCallback clear the old items when the first page arrives.
                // The spinner appears only when the list is empty; otherwise the old items stay
                // visible until they are replaced.
                commentLoading = true;
                commentRequester.refreshPassiveFeeds();
                commentRefreshing = true;
                retryView.setVisibility(View.GONE);
                if(commentItems.isEmpty())
                {
                    progressView.setVisibility(View.VISIBLE);
                    commentFooter.setVisibility(View.GONE);
                }
                commentList.setSelection(0);
            }
            return;

        case 12: // '\f'
            if(!praiseLoading)
            {
                // Praise has no refreshing flag; praiseLoading alone makes PraiseCallback clear
                // the old items.
                praiseLoading = true;
                praiseRequester.refreshPraiseFeeds();
                retryView.setVisibility(View.GONE);
                if(praiseItems.isEmpty())
                {
                    progressView.setVisibility(View.VISIBLE);
                    praiseFooter.setVisibility(View.GONE);
                }
                praiseList.setSelection(0);
            }
            return;

        case 13: // '\r'
            if(!atMeLoading)
            {
                atMeLoading = true;
                atMeRequester.refreshAlterFeeds();
                atMeRefreshing = true;
                retryView.setVisibility(View.GONE);
                if(atMeItems.isEmpty())
                {
                    progressView.setVisibility(View.VISIBLE);
                    atMeFooter.setVisibility(View.GONE);
                }
                atMeList.setSelection(0);
            }
            break;
        }
    }

    public final void updateCounts()
    {
        // Example: a count of 5 shows 5 when exact and 5+ otherwise, and a count of 0 or less
        // hides the badge. This overwrites the 10+ cap set in onInit.
        int i = ((QpaiMainActivity)activity).getCommentCount();
        int j = ((QpaiMainActivity)activity).getAtMeCount();
        TextView textview = commentCountView;
        String s;
        if(((QpaiMainActivity)activity).isCommentCountExact())
            s = (new StringBuilder()).append(i).toString();
        else
            s = (new StringBuilder()).append(i).append("+").toString();
        textview.setText(s);
        textview = atMeCountView;
        if(((QpaiMainActivity)activity).isAtMeCountExact())
            s = (new StringBuilder()).append(j).toString();
        else
            s = (new StringBuilder()).append(j).append("+").toString();
        textview.setText(s);
        if(i > 0)
            commentCountView.setVisibility(View.VISIBLE);
        else
            commentCountView.setVisibility(View.GONE);
        if(j > 0)
        {
            atMeCountView.setVisibility(View.VISIBLE);
            return;
        } else
        {
            atMeCountView.setVisibility(View.GONE);
            return;
        }
    }

    public final void refreshAdapter() {
        // Calls removeComment only on the comment or at-me adapter; for the praise tab or any
        // other value, nothing happens.
        switch (currentTab) {
        case 11:
            commentAdapter.removeComment();
            break;
        case 13:
            atMeAdapter.removeComment();
            break;
        }
        
    }

    public final void unregisterFeedReceiver()
    {
        // Pairs with the registration in onInit; without that registration, unregisterReceiver
        // throws.
        activity.unregisterReceiver(feedReceiver);
    }



}
