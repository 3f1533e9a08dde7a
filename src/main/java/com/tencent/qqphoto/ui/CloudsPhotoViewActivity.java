/*
 * Displays cloud-album photos one at a time in a ViewFlow and loads more photos page by page as
 * the viewer nears the end of what is already loaded. onCreate seeds a CloudPhotoAdapter with the
 * photo list, starting position and overall total passed in the intent, then calls updateIndex.
 * updateIndex sets the arrow visibility and the "n/total" counter, and it may ask
 * SyncPhotoListHelper for the next batch. onPhotoListReceived and onPhotoRequestFailed both reopen
 * the canLoad gate, so a new page request can only start after the previous one has been settled.
 */
package com.tencent.qqphoto.ui;

import FenneTia.QPaiGetSyncPhotoListRsp;
import FenneTia.TSyncAlbumInfo;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.request.SyncPhotoListHelper;
import com.tencent.qqphoto.image.RequestErrorTip;
import com.tencent.qqphoto.ui.adapter.CloudPhotoAdapter;
import com.tencent.qqphoto.ui.widget.HeadBar;
import com.tencent.qqphoto.ui.widget.ViewFlow;

import java.util.ArrayList;

public class CloudsPhotoViewActivity extends QpaiActivity
{
    private String tag = "CloudsPhotoViewActivity";
    Handler handler;
	private ViewFlow photoFlow;
	private ArrayList photos;
	private TextView countText;
	private int position;
	private int total;
	private HeadBar headBar;
	private ImageView prevImage;
	private ImageView nextImage;
	private TSyncAlbumInfo album;
	private SyncPhotoListHelper photoLoader;
	
	CloudPhotoAdapter photoAdapter;
	/**
	 * Gate that stops updateIndex from issuing a second page request while one is outstanding. It
	 * is cleared when a request starts and set again on success or failure.
	 */
	boolean canLoad = true;

    public void onCreate(Bundle cicle) {
        super.onCreate(cicle);
        setContentView(R.layout.clouds_photo_view);
 
        album = (TSyncAlbumInfo) getIntent().getSerializableExtra("album");
        position = getIntent().getIntExtra("position", 0);
       photos = (ArrayList) getIntent().getSerializableExtra("photos");
       total = getIntent().getIntExtra("total", 0);
         
        photoFlow = (ViewFlow) findViewById(R.id.photo);
        headBar = (HeadBar) findViewById(R.id.header);
        prevImage = (ImageView) findViewById(R.id.prev_image);
        countText = (TextView) findViewById(R.id.count);
        nextImage = (ImageView) findViewById(R.id.next_image);
        
        // The adapter is sized by the overall total from the intent, not by the number of photos
        // passed in, so later batches can be appended with addPhotos.
        photoAdapter = new CloudPhotoAdapter(this, total);
        photoAdapter.addPhotos(photos);
        photoFlow.setAdapter(photoAdapter);
        photoFlow.setSelection(position);
        headBar.setLeftClickListener(new CloudsPhotoCloseListener(this));

        handler = new CloudsPhotoViewHandler(this);
        photoFlow.setEnabled(false);
        photoFlow.setViewChangeListener(new CloudsPhotoViewPageListener(this));
        
        photoLoader = new SyncPhotoListHelper(this, new CloudsPhotoRequestCallback(this));
     
        updateIndex(position);
    }

	final void updateIndex(int pos)
	{
		// Both conditions hold only when total is 1, so a single photo shows neither arrow.
		if ((pos == 0) && (pos == total - 1))
		{
			prevImage.setVisibility(View.INVISIBLE);
			nextImage.setVisibility(View.INVISIBLE);
		}
		else if (pos == 0)
		{	
			prevImage.setVisibility(View.INVISIBLE);
			nextImage.setVisibility(View.VISIBLE);
		}
		else if (pos == total - 1)
		{
			prevImage.setVisibility(View.VISIBLE);
			nextImage.setVisibility(View.INVISIBLE);
		}
		else
		{
			prevImage.setVisibility(View.VISIBLE);
			nextImage.setVisibility(View.VISIBLE);
		}
		
		// Request the next page once the last loaded photo is reached
		if((pos + 1 >= photoAdapter.getPhotoCount() ) && (pos + 1 < total) && canLoad)
		{
		    canLoad = false;
		    photoLoader.requestPhotosAt(album, photoAdapter.getPhotoCount());		        		        
		}
		// The position is zero-based, so pos 19 of 50 reads "20/50".
		countText.setText(String.format("%d/%d", pos + 1, total));
	}

	final void onPhotoRequestFailed()
	{
		canLoad = true;
		RequestErrorTip.show();
	}

	final void onPhotoListReceived(Object result)
	{
		QPaiGetSyncPhotoListRsp rsp = (QPaiGetSyncPhotoListRsp) result;
		photoAdapter.addPhotos(rsp.vPhotoInfo);
		canLoad = true;
	}
}
