/*
 * Activity that loads an image from the launching intent's URI, shows it in a zoomable crop view,
 * and lets the user zoom, rotate, pick another image or save a 600 by 600 crop. The bitmap field
 * is the one image shared by all the listener classes and by the handler, which rebuilds the zoom
 * state and view each time resetButtons posts to it. Back and discard both open a dialog that
 * leads to the picker or the camera. Picker results arrive in onActivityResult and replace the
 * current bitmap, recycling the old one.
 */
package com.tencent.qqphoto.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.ToastUtil;

import java.io.IOException;
import java.net.URISyntaxException;

public class CropImage extends Activity {
	/**
	 * Current image being shown and cropped. Rotations replace it, and it is recycled when a new
	 * image is picked or when the activity is destroyed.
	 */
	Bitmap		bitmap;
	
	ZoomTouchListener touchListener;
	ZoomState zoomState;
	ZoomImageView zoomView;
	Button		saveButton;
	Button		discardButton;
	
    private Handler handler = new CropImageHandler(this);
    
    private void resetButtons() {
    	discardButton.setEnabled(true);
    	// The rebind of the zoom view is posted rather than run inline, so it happens on the main
    	// thread after the current call, including onCreate, has returned.
    	handler.sendEmptyMessage(0);
    }
    
    /**
     * Draws the bitmap area under the crop frame, in bitmap pixels, into the frame's area scaled
     * onto a black 600x600 canvas. If any of this throws an Exception, the uncropped bitmap itself
     * is returned.
     */
    final Bitmap cropBitmap() {
    	Rect src = new Rect(), dst = new Rect();    	
    	Rect rect = zoomView.getCropRect();
    	dst = zoomView.getScaledCropRect();
    	
    	Bitmap scaleBitmap;
    	try {
    		scaleBitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
    		Canvas canvas = new Canvas(scaleBitmap);
    		// The black fill shows wherever the crop does not cover the 600x600 output, for
    		// example when the image leaves part of the frame empty.
    		canvas.drawColor(Color.BLACK);
    		Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
    		canvas.drawBitmap(bitmap, rect, dst, p);
    		
    	} catch(Exception e) {
    		return bitmap;
    	}
    	return scaleBitmap;
    }
    
    final void showChooseDialog() {
    	new AlertDialog.Builder(this).setTitle("返回到").setItems(new String[] {
    			"图片选取列表", "拍照"
    		}, new ChooseDialogListener(this)).show();
    }
    
    protected final void pickImage() {
    	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    	intent.addCategory(Intent.CATEGORY_OPENABLE);
    	intent.setType("image/*");
    	// onActivityResult matches request code 1111 to recognise this pick.
    	startActivityForResult(intent, 1111);
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results and other request codes are ignored, and the current image stays in
		// place.
		if (Activity.RESULT_OK == resultCode && 1111 == requestCode) {
			Uri imageUri = data.getData();
			Bitmap bitmap = null;
			try{
				bitmap = BitmapLoader.loadBitmap(this, imageUri.toString());
	    	} catch(OutOfMemoryError e) {
	    		e.printStackTrace();
	    	} catch (IOException e) {
				e.printStackTrace();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}

			// A failed load, including running out of memory, keeps the previous bitmap and only
			// shows a toast.
			if (bitmap == null) {
				ToastUtil.showToast(this, R.string.not_bitmap);
			}else {
				saveButton.setEnabled(true);
				// The old bitmap is recycled only after the new one has loaded, so a failed pick
				// never leaves the field empty.
				if (this.bitmap != null && !this.bitmap.isRecycled()) {
    				this.bitmap.recycle();
    				this.bitmap = null;
    			}
    			this.bitmap = bitmap;
				
				// The handler then passes the new bitmap to the zoom view with a fresh zoom state.
				resetButtons();
			}
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cropimage);
        
        Uri imageUri = getIntent().getData();
        
    	try{
    		bitmap = BitmapLoader.loadBitmap(this, imageUri.toString());
    	} catch(OutOfMemoryError e) {
    		e.printStackTrace();
    	} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		saveButton = (Button)findViewById(R.id.save);
    	// When loading fails, a 1x1 placeholder is used so the zoom view and the rotate listeners
    	// always get a non-null bitmap, and saving is disabled.
    	if (bitmap == null) {
    		saveButton.setEnabled(false);
    		ToastUtil.showToast(this, R.string.not_bitmap);
    		bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    	}else {
    		saveButton.setEnabled(true);
    	}
    	
    	discardButton = (Button)findViewById(R.id.discard);
    	discardButton.setOnClickListener(new DiscardClickListener(this));
    	saveButton.setOnClickListener(new SaveClickListener(this));
    	
    	zoomView = (ZoomImageView)findViewById(R.id.zoomView);
    	
    	// The posted rebind reads zoomView and bitmap, and both are assigned above this call.
    	resetButtons();
    	
    	View zoomInButton = findViewById(R.id.zoom_in);
        View zoomOutButton = findViewById(R.id.zoom_out);
        View reverseClockwise = findViewById(R.id.rotate_clockwise);
        View reverseAntiClockwise = findViewById(R.id.rotate_reverse_clockwise);
        zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));
        zoomInButton.setOnClickListener(new ZoomInClickListener(this));
        reverseClockwise.setOnClickListener(new RotateClockwiseListener(this));
        reverseAntiClockwise.setOnClickListener(new RotateReverseListener(this));
    }

	@Override
	protected void onDestroy() {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back is consumed (returns true) and shows the choose dialog instead of the default back
		// handling.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			this.showChooseDialog();
			result = true;
		}
		else {
			result = super.onKeyDown(keyCode, event);
		}
				
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	public boolean onSearchRequested() {
		// Returns true without starting a search, which swallows the search key.
		return true;
	}
}
