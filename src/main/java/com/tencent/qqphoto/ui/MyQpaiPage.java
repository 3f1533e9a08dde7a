/*
 * Shows a photo feed list with comments, either for the signed-in user or for another uin, inside
 * a QpaiMainActivity. buildContent must run first, because setUin and the load methods use the
 * views it finds. setUin picks the user and calls loadFirstPage. Requests go through a
 * PhotoDetailListHelper whose PhotoListCallback posts to PhotoListHandler, which updates the views
 * and clears this page's isFirstLoad, isRefreshing and isLoadingMore flags. loadMore and retry
 * read those flags and refuse to start while the other kind of load is pending.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.helper.request.PhotoDetailListHelper;
import com.tencent.qqphoto.image.ToastUtil;
import com.tencent.qqphoto.ui.adapter.PhotoCommentAdapter;
import com.tencent.qqphoto.ui.widget.HeadBar;
import com.tencent.qqphoto.ui.widget.HeaderListView;

/**
 * 我的随拍和亲随拍界面<br/>
 * 通过setUin方法区分亲随拍和我的随拍<br/>
 * setUin=0表示我的随拍, 否则是亲随拍<br/>
 * 
 */
public class MyQpaiPage extends ActivityPanel {

	PhotoCommentAdapter adapter;
	View retryLayout;
	private View retryButton;
	ProgressBar topProgress;
	ProgressBar footerProgress;
	TextView footerText;
	View footerView;
	TextView noneTip;
	View noneView;
	/**
	 * Set by loadFirstPage and retry and cleared by PhotoListHandler after a non-empty result;
	 * while it is true, loadMore is refused and a result replaces the list.
	 */
	boolean isFirstLoad; 		//表明是否进入第一次加载数据
	/**
	 * While true, a status message 0 shows the full-page retry layout instead of resetting the
	 * footer.
	 */
	boolean isRefreshing;		//表明是否正在刷新
	/**
	 * While true, retry shows a wait toast instead of reloading.
	 */
	boolean isLoadingMore;		//表明是否正在获取更多
	private PhotoDetailListHelper loader = new PhotoDetailListHelper(activity,
			new PhotoListCallback(this));
	View loadingLayout;
	View progressLayout;
	HeaderListView listView;
	long uin;	// 用来标明正在加载的uin
	public boolean isSelf;
	/**
	 * The handler is created in a field initializer with no Looper argument, so it runs messages
	 * on the looper of the thread that constructs the page.
	 */
	Handler handler = new PhotoListHandler(this);
	HeadBar headBar;
	/**
	 * Tab that onRefresh switches back to; it starts at 0 and keeps the last value passed to
	 * setSortType other than 9.
	 */
	private int sortType;

	public MyQpaiPage(Activity activity) {
		super(activity);
	}

	/**
	 * A uin of 0 selects the signed-in user and is replaced by the application's uin. Another uin
	 * needs headBar, so buildContent must already have run. For example, calling setUin(0, t)
	 * twice reloads only on the first call.
	 */
	public final MyQpaiPage setUin(long uin, String titleName) {
		if (uin == 0) {
			isSelf = true;
			uin = SuiPaiApplication.getInstance().getUin();
		} else {
			isSelf = false;
			// The title is looked up by the uin's decimal string, with titleName passed as the
			// default.
			headBar.setTitle(SuiPaiApplication.getConfigOrDefault(uin+"", titleName));
		}
		// If the uin has not changed, the current list and flags stay as they are; a new uin
		// clears all three flags before starting a full reload.
		if (uin != this.uin) {
			this.uin = uin;
			isFirstLoad = false;
			isRefreshing = false;
			isLoadingMore = false;
			loadFirstPage();
		}
		return this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.tencent.qqphoto.ui.ActivityPanel#buildContent(android.view.ViewGroup
	 * )
	 */
	@Override
	public final void buildContent(ViewGroup content) {
		// The content container must be a RelativeLayout, or this cast throws.
		RelativeLayout layout = (RelativeLayout) content;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		View mainView = inflater.inflate(R.layout.my_qpai, null);
		layout.addView(mainView, params);
		loadingLayout = mainView.findViewById(R.id.loading_layout);
		progressLayout = mainView.findViewById(R.id.progress_layout);
		retryLayout = mainView.findViewById(R.id.retry_layout);
		retryButton = mainView.findViewById(R.id.retry);
		noneView = mainView.findViewById(R.id.my_qpai_none);
		noneTip = (TextView) mainView.findViewById(R.id.my_qpai_none_tip);

		headBar = (HeadBar) mainView.findViewById(R.id.header);
		topProgress = (ProgressBar) headBar.findViewById(R.id.progress);
		listView = (HeaderListView) mainView.findViewById(R.id.list);

		headBar.setRightClickListener(new RetryClickListener2(this));
		headBar.setLeftClickListener(new TabClickListener(this));

		retryButton.setOnClickListener(new RefreshClickListener2(this));

		footerView = inflater.inflate(R.layout.listview_footer_view, null);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.progress);
		footerText = (TextView) footerView.findViewById(R.id.more);

		// The footer is added before setAdapter, since older Android list views accept footers
		// only before an adapter is set.
		listView.getListView().addFooterView(footerView);
		adapter = new PhotoCommentAdapter((BaseActivity) activity, this);
		listView.getListView().setAdapter(adapter);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tencent.qqphoto.ui.ActivityPanel#onInit()
	 */
	@Override
	protected final void onInit() {
		// DO NOTHING
	}

	public final void updateItem(int position) {
		adapter.setReplyCount(position);
	}

	/**
	 * Does not reload; it goes back to the page this one was opened from, kept in sortType.
	 */
	@Override
	public final void onRefresh() {
		// The cast requires the hosting activity to be a QpaiMainActivity.
		QpaiMainActivity activity = (QpaiMainActivity) this.activity;
		activity.switchTab(this.sortType);
	}

	public final void keySend(String destString) {
		adapter.sendComment(destString);
	}

	/**
	 * A type of 9, the user page itself, keeps the previous page in place.
	 */
	public final MyQpaiPage setSortType(int type) {
		// sort type 9 is ignored
		if (type != 9) {
			this.sortType = type;
		}
		return this;
	}
	
	/**
	 * Sets both isFirstLoad and isRefreshing, so PhotoListHandler replaces the list on a result
	 * and falls back to the retry layout on a status message.
	 */
	public final void loadFirstPage() {
		// restore UI of loading
		isFirstLoad = true;
		isRefreshing = true;
		loadingLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.VISIBLE);
		retryLayout.setVisibility(View.GONE);
		
		// don't show refresh button until finish
		headBar.setRightVisibility(View.INVISIBLE);
		topProgress.setVisibility(View.VISIBLE);
		noneView.setVisibility(View.GONE);
		noneTip.setVisibility(View.GONE);
		// start load it
		loader.reloadPhotos(this.uin);
	}
	
	/**
	 * Unlike loadFirstPage, this leaves isRefreshing and the loading overlay unchanged and only
	 * shows the header progress.
	 */
	public final void retry() {
		// retry load uin's photos
		if (!isLoadingMore) {
			isFirstLoad = true;
			headBar.setRightVisibility(View.INVISIBLE);
			topProgress.setVisibility(View.VISIBLE);
			loader.reloadPhotos(this.uin);
		} else {
			ToastUtil.showToast(activity,
					R.string.wait_getting_data);
		}
	}
	
	/**
	 * Refused while a first-page load is pending (isFirstLoad true), so a page is never appended
	 * before the list it belongs to has arrived.
	 */
	public final void loadMore() {
		// trigger by click footer view
		if (!isFirstLoad) {
			isLoadingMore = true;
			isFirstLoad = false;
			footerProgress.setVisibility(View.VISIBLE);
			footerText.setText(R.string.footerview_loading_text);
			loader.loadPhotos(this.uin);
		} else {
			ToastUtil.showToast(activity, R.string.wait_refresh);
		}
	}
	
	/**
	 * 回到第一位置
	 */
	@Override
	public final void onResume() {
		// Scrolls the list back to its first row; PhotoListHandler also calls this after replacing
		// the list.
		listView.getListView().setSelection(0);
	}

	public final void clearData() {
		adapter.removeMainComment();
	}
}
