/*
 * Lists synced albums with a load-more footer, an empty-album view with a sync button, and a retry
 * view. onCreate builds the list and its footer, then loadAlbumList requests albums;
 * onAlbumsLoaded and onAlbumsLoadFailed take the activity and update its views. When isLoadingMore
 * is true a reply replaces the adapter's albums, and when it is false the reply is appended, while
 * hasLoaded decides whether a failure shows the full retry view.
 */
package com.tencent.qqphoto.ui;

import FenneTia.QPaiGetSyncAlbumListRsp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.request.SyncAlbumListHelper;
import com.tencent.qqphoto.ui.adapter.CloudAlbumAdapter2;
import com.tencent.qqphoto.ui.widget.HeadBar;

public class CloudsAlbumListActivity extends QpaiActivity {

    // 数据请求与读取
    SyncAlbumListHelper albumListLoader;
    // 相册列表适配器
    CloudAlbumAdapter2 albumListAdapter;
    /** 消息处理 */
    Handler handler;

    View footerView, loadingLayout, progressLayout, headerProgressLayout,
            retryLayout;
    HeadBar headBar;
    LinearLayout emptyAlbumLayout;
    ProgressBar footerProgressBar;
    TextView footerText;
    private Button syncButton;
    boolean isLoadingMore;
    boolean hasLoaded;// 是否已经成功加载过数据
    private ListView listView;

    /** 刷新数据 */
    final void loadAlbumList() {
        // isLoadingMore is not set here, so on the first call it is still false: the footer
        // spinner shows and the reply is appended to the empty adapter.
        showLoadingState();
        albumListLoader.requestAlbums();
    }

    /** 相册列表加载成功后更新界面 */
    static void onAlbumsLoaded(CloudsAlbumListActivity activity, Object result) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.headBar.setRightVisibility(View.VISIBLE);
        activity.headerProgressLayout.setVisibility(View.GONE);
        activity.footerProgressBar.setVisibility(View.GONE);
        QPaiGetSyncAlbumListRsp rsp = (QPaiGetSyncAlbumListRsp) result;
        if (activity.isLoadingMore) {
            activity.albumListAdapter.setAlbums(rsp.vAlbumInfo);
        } else {
            activity.albumListAdapter.addAlbums(rsp.vAlbumInfo);
        }
        // 没有相册时显示空相册提示，相册较少时不显示底部文字
        activity.emptyAlbumLayout.setVisibility(View.GONE);
        activity.footerText.setVisibility(View.VISIBLE);
        // iTotalNumber 0 shows the empty-album view; 1 to 20 hides the footer text; from 21 on the
        // footer offers more while the adapter holds fewer, e.g. 35 against 20, and otherwise
        // shows getted_all and is disabled. The footer's enabled state is left as it was in the
        // first two cases.
        if (rsp.iTotalNumber == 0) {
            activity.footerText.setVisibility(View.GONE);
            activity.emptyAlbumLayout.setVisibility(View.VISIBLE);
        } else if (rsp.iTotalNumber < 21) {
            activity.footerText.setVisibility(View.GONE);
        } else if (rsp.iTotalNumber > activity.albumListAdapter.getCount()) {
            activity.footerText.setText(R.string.get_more);
            activity.footerView.setEnabled(true);
        } else {
            activity.footerText.setText(R.string.getted_all);
            activity.footerView.setEnabled(false);
        }
        activity.hasLoaded = true;
        activity.isLoadingMore = false;
    }

    /** 相册列表加载失败后显示错误信息 */
    static void onAlbumsLoadFailed(CloudsAlbumListActivity activity, String message) {
        activity.headBar.setRightVisibility(View.VISIBLE);
        activity.headerProgressLayout.setVisibility(View.GONE);
        // The empty-album view is hidden so it does not show together with the retry view or the
        // earlier list.
        activity.emptyAlbumLayout.setVisibility(View.GONE);
        activity.footerProgressBar.setVisibility(View.GONE);
        // Only a failure before the first success shows the retry view with the message; later
        // failures keep the list.
        if (!activity.hasLoaded) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.retryLayout.setVisibility(View.VISIBLE);
            ((TextView) activity.retryLayout.findViewById(R.id.error)).setText(message);
        } else {
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    /** 显示数据加载中的状态 */
    final void showLoadingState() {
        headBar.setRightVisibility(View.INVISIBLE);
        headerProgressLayout.setVisibility(View.VISIBLE);
        // 当正在加载数据，在data view中显示加载信息
        if (!hasLoaded) {
            loadingLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
        if (!isLoadingMore) {
            footerProgressBar.setVisibility(View.VISIBLE);
            footerText.setText(R.string.footerview_loading_text);
        }

    }

    /** 重新请求相册列表 */
    static void reloadAlbumList(CloudsAlbumListActivity activity) {
        // Marking the load this way makes the reply replace the album list instead of appending to
        // it, and skips the footer spinner.
        activity.isLoadingMore = true;
        activity.showLoadingState();
        activity.albumListLoader.refreshAlbums();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clouds_album_list);
        handler = new CloudsAlbumListHandler(this);
        albumListLoader = new SyncAlbumListHelper(this, new CloudsAlbumListSyncCallback(this));
        listView = (ListView) findViewById(R.id.list);

        // The footer is inflated on its own rather than found in the content view, so its children
        // are looked up through footerView.
        footerView = getLayoutInflater().inflate(R.layout.listview_footer_view,
                null);
        footerView.setOnClickListener(new CloudsAlbumListRefreshListener(this));
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.progress);
        footerText = (TextView) footerView.findViewById(R.id.more);
        emptyAlbumLayout = (LinearLayout) findViewById(R.id.empty_album);
        syncButton = (Button) findViewById(R.id.sync_btn);
        syncButton.setOnClickListener(new CloudsAlbumListOpenListener(this));
        // The footer is attached before setAdapter, which older Android versions require for
        // addFooterView.
        listView.addFooterView(footerView);
        albumListAdapter = new CloudAlbumAdapter2(this);
        listView.setAdapter(albumListAdapter);
        // No divider is drawn above the footer.
        listView.setFooterDividersEnabled(false);
        listView.setOnItemClickListener(new CloudsAlbumListItemClickListener(this));

        loadingLayout = findViewById(R.id.loading_layout);
        progressLayout = findViewById(R.id.progress_layout);
        retryLayout = findViewById(R.id.retry_layout);

        headBar = (HeadBar) findViewById(R.id.header);
        headerProgressLayout = findViewById(R.id.progress_l);
        retryLayout.findViewById(R.id.retry).setOnClickListener(new CloudsAlbumListClickListener(this));
        headBar.setLeftClickListener(new CloudsAlbumListCloseListener(this));
        headBar.setRightClickListener(new CloudsAlbumListReloadListener(this));
        loadAlbumList();// 加载相册列表
    }
    

}
