/*
 * Shows the photos of one synced album in a grid, taking the album from the "album" intent extra.
 * onCreate wires views and listeners, then loadPhotos asks SyncPhotoListHelper for a refresh;
 * onPhotosLoaded and onPhotosLoadFailed take the activity and update its views. isLoadingMore
 * decides whether a reply replaces the adapter's photos or is appended to them, and hasLoaded
 * decides whether a failure covers the grid with a retry view.
 */
package com.tencent.qqphoto.ui;

import FenneTia.QPaiGetSyncPhotoListRsp;
import FenneTia.TSyncAlbumInfo;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.request.SyncPhotoListHelper;
import com.tencent.qqphoto.ui.adapter.CloudAlbumAdapter;
import com.tencent.qqphoto.ui.widget.HeadBar;

public class CloudsAlbumActivity extends QpaiActivity {

    // 数据请求与读取
    SyncPhotoListHelper albumLoader;
    // 照片列表适配器
    CloudAlbumAdapter photoAdapter;
    // 照片数量
    int totalNumber = 0;
    /** 消息处理 */
    Handler handler;

    TSyncAlbumInfo albumInfo;
    ProgressBar footerProgressBar;
    TextView footerText;
    boolean isLoadingMore;
    boolean hasLoaded;// 是否已经成功加载过数据

    // 照片数据Grid
    private GridView photoGrid;
    HeadBar headBar;
    View loadingLayout, retryLayout, progressLayout;
    View footerView, headerProgressLayout;

    /** 重新加载数据 */
    final void loadPhotos() {
        // Setting isLoadingMore first makes the reply replace the adapter's photos via setPhotos,
        // and keeps showLoadingState from showing the footer spinner.
        isLoadingMore = true;
        showLoadingState();
        albumLoader.refreshPhotos(albumInfo);
    }

    /** 照片列表加载成功后更新界面 */
    static void onPhotosLoaded(CloudsAlbumActivity activity, Object result) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.headBar.setRightVisibility(View.VISIBLE);
        activity.headerProgressLayout.setVisibility(View.GONE);
        activity.footerProgressBar.setVisibility(View.GONE);
        QPaiGetSyncPhotoListRsp rsp = (QPaiGetSyncPhotoListRsp) result;
        // This is true after loadPhotos, so the list is replaced, and false after requestPhotos,
        // so the new page is added to the end.
        if (activity.isLoadingMore) {
            activity.photoAdapter.setPhotos(rsp.vPhotoInfo);
        } else {
            activity.photoAdapter.addPhotos(rsp.vPhotoInfo);
        }
        // 还有未加载的照片时允许点击查看更多
        if (rsp.iTotalNumber > activity.photoAdapter.getCount()) {
            // For example, iTotalNumber 50 with 30 photos in the adapter enables the footer as get
            // more; 30 of 30 shows getted_all and disables it.
            activity.footerText.setText(R.string.get_more);
            activity.footerView.setEnabled(true);
        } else {
            activity.footerText.setText(R.string.getted_all);
            activity.footerView.setEnabled(false);
        }
        activity.totalNumber = rsp.iTotalNumber;
        // From here on, failures keep the grid and only hide the loading overlay.
        activity.hasLoaded = true;
        activity.isLoadingMore = false;
    }

    /** 照片列表加载失败后显示错误信息 */
    static void onPhotosLoadFailed(CloudsAlbumActivity activity, String message) {
        activity.headBar.setRightVisibility(View.VISIBLE);
        activity.headerProgressLayout.setVisibility(View.GONE);
        activity.footerProgressBar.setVisibility(View.GONE);
        // Only before the first success does a failure replace the content with the retry view and
        // its message.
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
        // The refresh button on the right stays hidden until either result method shows it again.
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
        // The footer spinner only appears for an appending request, not for a full refresh.
        if (!isLoadingMore) {
            footerProgressBar.setVisibility(View.VISIBLE);
            footerText.setText(R.string.footerview_loading_text);
        }

    }

    /** 请求照片列表 */
    static void requestPhotos(CloudsAlbumActivity activity) {
        // isLoadingMore is left as it is, which is false after any finished load, so the result is
        // appended.
        activity.showLoadingState();
        activity.albumLoader.requestPhotos(activity.albumInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clouds_album);
        // The extra must be present: albumInfo is dereferenced for the title below and passed with
        // every request.
        albumInfo = (TSyncAlbumInfo) this.getIntent().getSerializableExtra("album");
        handler = new AlbumMessageHandler(this);
        albumLoader = new SyncPhotoListHelper(this, new AlbumRequestCallback(this));

        footerView = findViewById(R.id.listview_footer_view);
        footerView.setOnClickListener(new AlbumRefreshClickListener(this));
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.progress);
        footerText = (TextView) footerView.findViewById(R.id.more);
        photoGrid = (GridView) findViewById(R.id.grid);
        photoAdapter = new CloudAlbumAdapter(this);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(new AlbumItemClickListener2(this));

        loadingLayout = findViewById(R.id.loading_layout);
        progressLayout = findViewById(R.id.progress_layout);
        retryLayout = findViewById(R.id.retry_layout);

        headBar = (HeadBar) findViewById(R.id.header);
        headerProgressLayout = findViewById(R.id.progress_l);
        headBar.setTitle(albumInfo.sAlbumName);
        retryLayout.findViewById(R.id.retry).setOnClickListener(new CloudsAlbumUpdateListener(this));
        headBar.setLeftClickListener(new CloudsAlbumCloseListener(this));
        headBar.setRightClickListener(new CloudsAlbumRefreshListener(this));
        loadPhotos();// 加载照片列表
    }
}
