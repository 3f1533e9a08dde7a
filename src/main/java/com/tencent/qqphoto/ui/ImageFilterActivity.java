/*
 * Shows the photo stored in the private file temp.jpg, offers a row of filter thumbnails below it,
 * and saves or shares the chosen result. onCreate decodes temp.jpg, sets up an unfiltered first
 * item plus one item per filter config, and attaches one shared click listener to all of them.
 * Static helpers that take the activity as a parameter let other classes highlight items, record
 * filter files, and load, show or save bitmaps. Filter output goes to a private file named by
 * filterName, and saveAndShare copies that file, or temp.jpg, to the gallery and to a share cache.
 * onDestroy deletes every recorded filter file and recycles both bitmaps.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvetro.tencent.qpai.filter.GFilterConfigStruct;
import com.talvetro.tencent.qpai.filter.GImageFilter;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.camera.Camera;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.BitmapDecoder;
import com.tencent.qqphoto.image.BitmapUtil;
import com.tencent.qqphoto.image.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ImageFilterActivity extends Activity {
    /**
     * The filter item whose icon has the selected background; null until highlightFilter is first
     * called.
     */
    View selectedFilterView = null;
    boolean dirty = true;
    private LinearLayout filterContainer;
    ImageView imageView;
    String filterName;
    private HorizontalScrollView filterScroll;
    Button backButton;
    Button shareButton;
    Uri savedUri;
    private SharedPreferences prefs;
    GImageFilter filter;
    /**
     * Filter configs from the engine: entry i fills container child i + 1 and gets view id i +
     * 1002.
     */
    ArrayList filterConfigs = new ArrayList();
    ProgressDialog progressDialog;
    /**
     * Only the keys (private file names) are used; onDestroy deletes each one.
     */
    HashMap tempFiles = new HashMap();
    Bitmap originalBitmap;
    Bitmap bitmap;
    int lastFilterIndex;

    static ConcurrentHashMap cache = new ConcurrentHashMap();
    private View.OnClickListener clickListener = new FilterItemClickListener(this);

    Handler handler = new FilterHandler(this);

    /**
     * Decodes a private file with inSampleSize 2, which halves each side (1200x800 becomes
     * 600x400). Returns null when the file is missing or cannot be decoded.
     */
    private Bitmap loadBitmapFile(String filename){
    	Bitmap ret = null;

    	FileInputStream in = null;
    	try{
    		in = openFileInput(filename);

    		BitmapFactory.Options options = new BitmapFactory.Options();
    		options.inSampleSize = 2;
    		ret = BitmapFactory.decodeStream(in, null, options);

    	} catch (FileNotFoundException e) {
			e.printStackTrace();

		} finally{
			if(in != null){
				try {
					in.close();

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

    	return ret;
    }

    /**
     * Fills a layout child that already exists rather than inflating one. The raw icon from
     * getFilterIcon is recycled right after BitmapUtil.process has made the image the view shows.
     */
    private View setupFilterItem(View anchor, String drawable, String name, int id) {
        anchor.setId(id);
        ImageView icon = (ImageView)anchor.findViewById(R.id.id_filter_item_icon);
        Bitmap image = filter.getFilterIcon(drawable);
        icon.setImageBitmap(BitmapUtil.process(image));
        ((TextView)anchor.findViewById(R.id.id_filter_item_text)).setText(name);
        anchor.setOnClickListener(this.clickListener);

        image.recycle();

        return anchor;
    }

    /**
     * Resets the previous item's icon to the normal background, then marks anchor as selected.
     * Passing null clears the selection.
     */
    private void highlightFilter(View anchor) {
        if(this.selectedFilterView != null) {
        	((ImageView)this.selectedFilterView.findViewById(R.id.id_filter_item_icon)).setBackgroundResource(R.drawable.image_filter_item_normal);
        }

        if(anchor != null) {
            ((ImageView)anchor.findViewById(R.id.id_filter_item_icon)).setBackgroundResource(R.drawable.image_filter_item_selected);
        }

        selectedFilterView = anchor;
    }

    static void applyHighlight(ImageFilterActivity activity, View view) {
        activity.highlightFilter(view);
    }

    // Remembers a generated filter file so it can be deleted in onDestroy
    static void rememberTempFile(ImageFilterActivity activity, String name, String value) {
        if(!activity.tempFiles.containsKey(name)) {
            activity.tempFiles.put(name, value);
        }
    }

    static Bitmap loadBitmap(ImageFilterActivity activity, String filename) {
        return activity.loadBitmapFile(filename);
    }

    static void showBitmap(ImageFilterActivity activity, Bitmap image) {
        activity.imageView.setImageBitmap(image);
    }

    // Writes the bitmap as JPEG to the private file named after the current filter, then recycles it
    static void saveBitmap(ImageFilterActivity activity, Bitmap image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        FileOutputStream out = null;
        try {
            // The file is named after the current filter, so applying the same filter again
            // overwrites its earlier output.
            out = activity.openFileOutput(activity.filterName, MODE_PRIVATE);
            out.write(bytes.toByteArray());
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if(out != null) {
                    out.close();
                }
                bytes.close();
                // The bitmap is recycled on every path, so callers must not use it after this
                // call.
                image.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes temp.jpg again only when bitmap is null or recycled; otherwise returns the cached
     * bitmap. On any failure bitmap keeps its old value, which may be null.
     */
    protected final Bitmap loadTempBitmap() {
        try {
    		if(bitmap == null || bitmap.isRecycled()){
    			InputStream in = openFileInput("temp.jpg");
    			try {
    				bitmap = BitmapDecoder.decodeStream(in);
    			} finally {
    				in.close();
    			}
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The source is temp.jpg when the selected name matches the unfiltered item's label, otherwise
     * the current filter's file. The new name is the time in seconds, so 1234567890 gives
     * 1234567890.jpg.
     */
    protected final void saveAndShare() {
    	// Stays disabled on success until onResume enables it again; only the failure paths below
    	// re-enable it.
    	shareButton.setEnabled(false);

    	String path;
    	if(filterName.trim().equals(getResources().getString(R.string.text_master_map).trim())) {
    	    path = getApplicationInfo().dataDir + "/files/temp.jpg";
    	} else {
            path = getApplicationInfo().dataDir + "/files/" + filterName;
        }

    	String sharePhotoName = (System.currentTimeMillis() / 1000) + ".jpg";

    	//保存图片到本地文件
    	long uin = SuiPaiApplication.getUin();
    	// The gallery copy is a per-account setting: key "save_locale" plus uin, defaulting to
    	// true.
    	if(this.prefs.getBoolean("save_locale" + uin, true)) {
	    	// The gallery copy needs free space and a picture directory that exists or can be
	    	// created. insertImage then registers the copy, and a null result means registration
	    	// failed.
	    	if(CommonUtil.hasEnoughSpace() && (CommonUtil.picDirExists() || CommonUtil.createPicDir())) {
	    		String filePath = CommonUtil.getPicDirPath();
	    		String fileName = filePath + "/" + sharePhotoName;
	    		boolean saved = CommonUtil.copyFile(path, fileName);
	    		saved = CommonUtil.copyFile(path, fileName);
	    		if(saved) {
	    			String local = PhotoViewActivity.insertImage(this.getContentResolver(), fileName, "" , "");
	    			if(local == null) {
	    	    		Toast.makeText(this, R.string.save_photo_fail, Toast.LENGTH_SHORT).show();
	    	    	}
	    		}
	    	} else {
	    		Toast.makeText(this, R.string.save_photo_fail, Toast.LENGTH_SHORT).show();
	    	}
    	}

    	//保存可分享的图片到本地文件
    	String shareFilePath = getApplicationInfo().dataDir + "/files/PicCache/";
    	// The share copy goes to files/PicCache whatever the gallery setting is.
    	File shareFileDir = new File(shareFilePath);
    	if(shareFileDir.exists() || shareFileDir.mkdirs()){
    		String shareFile = shareFilePath + sharePhotoName;
    		boolean saved = CommonUtil.copyFile(path, shareFile);
    		if(!saved) {
        		Toast.makeText(this, R.string.save_photo_fail, Toast.LENGTH_SHORT).show();
        		shareButton.setEnabled(true);
        	} else {
        		// savedUri holds the plain file path, parsed as a Uri.
        		savedUri = Uri.parse(shareFile);

        		File tempFile = new File("temp.jpg");
                // Once the share copy succeeds, temp.jpg is removed from the private files
                // directory; deleteFile uses only the name.
                deleteFile(tempFile.getName());

                // Posts message 9012 to the handler one second later.
                handler.sendEmptyMessageDelayed(9012, 1000);
        	}
    	} else {
    		Toast.makeText(this, R.string.save_photo_fail, Toast.LENGTH_SHORT).show();
    		shareButton.setEnabled(true);
    	}
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        

        setContentView(R.layout.imagefilter);
        
        InputStream in = null;
        this.prefs = getSharedPreferences("qpai.pref", MODE_PRIVATE);
        
        // If temp.jpg is missing, bitmap stays null and the image view is left empty.
        try {
        	in = openFileInput("temp.jpg");
        	byte[] data = BitmapDecoder.readStreamToBytes(in);      	
           	// Passes 600 * 600 = 360000 as the second argument to decodeByteArray.
           	this.bitmap = BitmapDecoder.decodeByteArray(data, 600 * 600);
        } catch (IOException e) {
        	e.printStackTrace();
        } finally{
        	if(in != null){
        		try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        }
        
        this.imageView = ((ImageView)findViewById(R.id.id_iamge_content));
        imageView.setImageBitmap(this.bitmap);
        shareButton = (Button)findViewById(R.id.id_btn_share);
        backButton = (Button)findViewById(R.id.id_btn_back);
        this.filterContainer = ((LinearLayout)findViewById(R.id.id_image_filter_bottom));
        this.filterScroll = ((HorizontalScrollView)findViewById(R.id.id_image_filter_bottom_view));
        filterScroll.setOnTouchListener(new FilterTouchListener(this));
        this.filter = new GImageFilter(getAssets());
        this.filterConfigs = this.filter.getFilterConfig();

        // The first child is the unfiltered item, with id 1001 and selected at start. Setting
        // filterName here makes saveAndShare use temp.jpg until another filter is chosen.
        this.filterName = (getResources().getString(R.string.text_master_map));
        highlightFilter(setupFilterItem(this.filterContainer.getChildAt(0), "filter_000.png", this.filterName, 1001));

        // Config i fills child i + 1 with id 1002 + i; for example, i = 2 fills child 3 with id
        // 1004. The layout must already hold at least configs + 1 children.
        for(int i = 0; i < this.filterConfigs.size(); i++) {
            GFilterConfigStruct cfg = (GFilterConfigStruct)filterConfigs.get(i);
            setupFilterItem(this.filterContainer.getChildAt(i + 1), cfg.icon, cfg.name, i + 1002);
        }

        shareButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
    }

    protected void onDestroy() {
        filterContainer.removeAllViews();
            
        filterContainer = null;
        filterConfigs = null;
        filter = null;
        
        if(originalBitmap != null && !originalBitmap.isRecycled()) {
        	originalBitmap.recycle();
        }
        
        if(bitmap != null && !bitmap.isRecycled()) {
        	bitmap.recycle();
        }
         
        // Deletes each filter output file recorded by rememberTempFile.
        if(!tempFiles.isEmpty()) {
            Iterator tempIter = tempFiles.keySet().iterator();
            while(tempIter.hasNext()) {
                String tempFile = (String)tempIter.next();

                getApplication().deleteFile(tempFile);
            }
        }      
        
        // The progress dialog is created in onResume.
        if(this.progressDialog.isShowing()) {
        	this.progressDialog.dismiss();
        	this.progressDialog = null;
        }

        super.onDestroy();

        System.gc();
    }

    @Override
    public boolean onSearchRequested() {
      // Returns true without calling super, so the search key starts no search.
      return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back opens the camera screen and finishes this one; the event is still passed to super
    	// afterwards.
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		startActivity(new Intent(this, Camera.class));
    		ImageFilterActivity.this.finish();
    	}
    	
    	return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Each resume re-enables both buttons and builds a new spinner dialog that cannot be
     * cancelled.
     */
    protected void onResume() {
        super.onResume();
        
        backButton.setEnabled(true);
        shareButton.setEnabled(true);
        
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.getResources().getString(R.string.text_image_filter_loading));
        this.progressDialog.setCancelable(false);
    }
}
