package com.tencent.qqphoto.ui;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.media.ZoomPhotoView;
import com.tencent.qqphoto.media.ZoomState;
import com.tencent.qqphoto.media.ZoomTouchListener;
import com.tencent.qqphoto.ui.widget.HeadBar;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Full-size viewer for the image at the "url" extra. It finishes at once when the extra is
 * missing.
 */
public class PhotoViewActivity extends QpaiActivity {
  ZoomPhotoView zoomView;			//显示大图的ImageView
  ProgressBar progressBar;			//显示大图进度的ProgressBar
  HeadBar header;
  private final int requestIdLoad = 1001;
  private final int requestIdBack = 1002;
  private final int zoomInId = 30; 
  private final int zoomOutId = 31; 
  private final int fitId = 32; 
  ZoomState zoomState;
  private ZoomTouchListener zoomTouchListener;
  String url;
  Bitmap bitmap;

  // Scales the image to 50x50 and registers it as a micro thumbnail in the media store
  private static final Bitmap createThumbnail(ContentResolver cr, Bitmap source, long id) {
      final int defaultWidth = 50;
      final int defaultHeight= 50;
  	
      Matrix m = new Matrix();
      // Independent scale factors, so aspect ratio is not kept: 400x300 gives 0.125 and about
      // 0.167.
      float bx = (float) (defaultWidth) / source.getWidth();
      float by = (float) (defaultHeight) / source.getHeight();
      m.setScale(bx, by);
      
      Bitmap ThumbBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
      ContentValues values = new ContentValues(4);
      values.put(MediaStore.Images.Thumbnails.KIND, MediaStore.Images.Thumbnails.MICRO_KIND);
      values.put(MediaStore.Images.Thumbnails.IMAGE_ID, (int) id);
      values.put(MediaStore.Images.Thumbnails.HEIGHT, ThumbBitmap.getHeight());
      values.put(MediaStore.Images.Thumbnails.WIDTH, ThumbBitmap.getWidth());
      
      Uri url = cr.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values);
      try {
    	  OutputStream thumbOut = cr.openOutputStream(url);
          ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, thumbOut);
          thumbOut.close();    	 
          return ThumbBitmap;
      } catch (FileNotFoundException e) {             
          return null;
      } catch (IOException ex) {            
          return null;
      }
  }
  
  /**
   * Adds the file at path to the media store as a JPEG and writes a micro thumbnail. The media
   * store takes no file path from the app (its _data column is its own), so the file's bytes are
   * written into the new row. Returns the new content Uri as a string, or null when path is null
   * or any step throws; in both cases the inserted row is deleted.
   */
  public static final String insertImage(ContentResolver cr, String path, 
                                         String name, String description) {
      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.Media.TITLE, name);
      values.put(MediaStore.Images.Media.DESCRIPTION, description);
      values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
      
      Uri url = null;
      String stringUrl = null;    /* value to be returned */

      try {
          url  = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
          if(path != null) {
	          InputStream in = new FileInputStream(path);
	          OutputStream out = null;
	          try {
	              out = cr.openOutputStream(url);
	              byte[] buffer = new byte[8192];
	              int count;
	              while ((count = in.read(buffer)) > 0)
	                  out.write(buffer, 0, count);
	          } finally {
	              in.close();
	              if (out != null)
	                  out.close();
	          }
	          long id = ContentUris.parseId(url);
	          // If any thumbnail step throws, the catch below removes the new row. When the media
	          // store has no mini thumbnail to give, the row stays without a micro thumbnail.
	          Bitmap source = MediaStore.Images.Thumbnails.getThumbnail(cr, id, MediaStore.Images.Thumbnails.MINI_KIND, null);
	          if (source != null) {
	              Bitmap thumb = createThumbnail(cr, source, id);
	              source.recycle();
	              if (thumb != null)
	                  thumb.recycle();
	          }
          } else {
        	  cr.delete(url, null, null);
              url = null;
          }
      } catch (Exception e) {
          if (url != null) {
              cr.delete(url, null, null);
              url = null;
          }
      }
      if (url != null)
          stringUrl = url.toString();
     
      return stringUrl;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState); 
	setContentView(R.layout.photo_view);
	
	zoomView = (ZoomPhotoView)findViewById(R.id.zoomView);
	progressBar = (ProgressBar)findViewById(R.id.progress);
    header = (HeadBar) findViewById(R.id.header);
    header.setLeftClickListener(new PhotoViewCloseListener(this));
    header.setRightClickListener(new PhotoViewSaveListener(this));
    // Save stays disabled until loading has finished.
    header.getRightButton().setEnabled(false);

    View zoomInView = findViewById(R.id.zoom_in);
    View zoomOutView = findViewById(R.id.zoom_out);
    zoomInView.setOnClickListener(new PhotoZoomInListener(this));
    zoomOutView.setOnClickListener(new PhotoZoomOutListener(this));
    
    zoomState = new ZoomState();
    zoomView.setZoomState(zoomState);
    zoomTouchListener = new ZoomTouchListener();
    zoomTouchListener.setZoomState(zoomState);
    zoomView.setOnTouchListener(zoomTouchListener);

    String url = this.getIntent().getStringExtra("url");
    if(url == null) {
        finish();
        return;
    }
    this.url = url;
    
	/* init bitmap as empty */
    zoomView.setBitmap((Bitmap)null);
    
    /* reset zoomState for new bitmap */
    zoomState.setCenterX(0.5f); 
    zoomState.setCenterY(0.5f);
    zoomState.setZoom(1f);
    zoomState.reset();	
    zoomState.notifyObservers();
    
    progressBar.setVisibility(View.VISIBLE);
    
    // A cached bitmap comes back at once and the handler is signalled directly. Otherwise
    // PhotoLoadCallback2 receives the later result.
    this.bitmap = BitmapCache.loadBitmap(url, new PhotoLoadCallback2(this), true);
    if(this.bitmap != null) {
    	progressBar.setVisibility(View.INVISIBLE);
    	handler.sendEmptyMessage(0);
    }
  }
  
  Handler handler = new PhotoViewHandler(this);
}
