/*
 * Lists the photo albums found on the device with scan and sync counts, and rescans each time it
 * is created or gets a new intent. startScan resets the counters and texts, hides the list behind
 * the scanning view, and runs AlbumScanRunnable on a new thread.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.ui.adapter.AlbumListAdapter;
import com.tencent.qqphoto.ui.widget.HeadBar;

import java.util.ArrayList;

public class MobileAlbumListActivity extends QpaiActivity {
    View progressView;
    TextView totalView;
    TextView pathView;
    TextView notSyncView;
    TextView tipsView;
    HeadBar header;
    private ListView listView;
    
    private ArrayList albums;
    int photoCount;
    int unsyncedCount;
    Handler scanHandler;
    
    AlbumListAdapter albumAdapter;
    
    /**
     * Zeroes both counters and the displayed totals, and hides the header's right button while
     * scanning. A new handler replaces the old one before the thread starts.
     */
    final void startScan() {
        header.setRightVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
        photoCount = 0;
        unsyncedCount = 0;
        totalView.setText(getString(R.string.scan_photo_tips, 
                Integer.valueOf(0)));
        pathView.setText(null);
        notSyncView.setText(Html.fromHtml(getString(R.string.not_sync_tips, 
                0)));
        findViewById(R.id.list_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.scanning).setVisibility(View.VISIBLE);
        
        scanHandler = new AlbumListHandler(this);
        new Thread(new AlbumScanRunnable(this)).start();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mobile_album_list);
        
        tipsView = (TextView)findViewById(R.id.mobile_album_tips);
        listView = (ListView)findViewById(R.id.list);
        albumAdapter = new AlbumListAdapter(this, albums);
        listView.setAdapter(albumAdapter);
        listView.setOnItemClickListener(new AlbumListItemClickListener(this));
        
        totalView = (TextView)findViewById(R.id.total);
        pathView = (TextView)findViewById(R.id.path);
        notSyncView = (TextView)findViewById(R.id.not_sync);        
        progressView = (View)findViewById(R.id.progress_l);
        header = (HeadBar)findViewById(R.id.header);
        header.setLeftClickListener(new CloseClickListener(this));
        header.setRightClickListener(new RefreshClickListener(this));
        
        startScan();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        startScan();
    }
}
