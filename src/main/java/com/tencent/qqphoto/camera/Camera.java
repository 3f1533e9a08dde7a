/*
 * Runs a full-screen camera screen: it opens the hardware camera through CameraHolder, shows its
 * preview on a SurfaceView, tunes frame rate, picture size, zoom and flash, and reflects storage
 * state with a toast image. A captured JPEG is decoded, cropped to a centered square, written to
 * the app-private temp.jpg and handed to ImageFilterActivity, while an image picked from the
 * gallery goes to CropImage; on success both paths finish this activity. Preview and focus state
 * live in shared fields (previewRunning, paused, initialized, focusState, focusStatus) that the
 * package's listener and callback classes also change through the static helper methods. The
 * preview is started from onResume and again from surfaceChanged once a surface exists; first-time
 * setup is queued as a SET_UP_CAMERA message to mainHandler until initialized is set, later calls
 * run setUpCamera directly, and onPause stops the preview, releases the camera and unregisters the
 * media receiver.
 */
package com.tencent.qqphoto.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.BitmapDecoder;
import com.tencent.qqphoto.image.BitmapUtil;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.media.CropImage;
import com.tencent.qqphoto.ui.ImageFilterActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class Camera extends Activity implements SurfaceHolder.Callback {

    public static boolean sDebugEnabled = false;

    /**
     * Holds one of the STATUS_ codes below; it starts equal to STATUS_NO_SD and is recomputed on
     * each updateStorageIcon call.
     */
    private int mStorageStatus = -1;

    /**
     * STORAGE STATUS
     */
    private static final int STATUS_NO_SPACE = -3;
    private static final int STATUS_ACCESS_FAILED = -2;
    private static final int STATUS_NO_SD = -1;
    /**
     * The codes are only compared with each other; STATUS_OK reaches the default case in
     * updateStorageIcon, which fades the toast out.
     */
    private static final int STATUS_OK = -4;

    /**
     * HANDLER MESSAGES
     */
    private static final int SET_UP_CAMERA = 2;
    /**
     * keepScreenOn posts this message 120000 ms after its latest call, and onPause removes it
     * together with the keep-screen-on flag.
     */
    private static final int FIRST_SCREEN_ON = 4;


    /**
     * triggerAutoFocus(true) starts a focus run only while this is positive.
     */
    private int focusMode;
    private DisplayMetrics displayMetrics;
    private View bottomBar;
    private ImageView coverLayer;
    /**
     * Index handed to CameraHolder.open whenever startPreview finds no camera open.
     */
    private int cameraId = 0;

    /**
     * These static hooks let the package's listener and callback classes change this activity's
     * preview and focus fields.
     */
    static void markPreviewStopped(Camera activity) {
        activity.previewRunning = false;
    }

    /**
     * focusState 2 makes isPreviewIdle false and keeps triggerAutoFocus(false) from cancelling a
     * running autofocus.
     */
    static void markSnapOnFocus(Camera activity) {
        activity.focusState = 2;
    }

    static void stopAutoFocus(Camera activity) {
        activity.triggerAutoFocus(false);
    }

    static void resetFocusStatus(Camera activity) {
        activity.focusStatus = 0;
    }

    private void setBottomVisibility(int visibility) {
        this.bottomBar.setVisibility(visibility);
    }

    /**
     * On any failure the camera is released before rethrowing, so camera is null afterwards and
     * the next startPreview opens it again.
     */
    private void setPreviewDisplay(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            return;
        } catch (Throwable e) {
            releaseCamera();
            throw new RuntimeException("setPreviewDisplay failed", e);
        }
    }

    /**
     * Crops the taken picture to a centered square, stores it as temp.jpg and opens the filter screen.
     */
    static void savePicture(Camera activity, byte[] data) {
        Uri uri = Uri.fromFile(new File("temp.jpg"));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        OutputStream fileStream = null;
        try {
            // decodeBitmap returns null when decoding runs out of memory; message 3 is then sent
            // to mainHandler, the same as for the OutOfMemoryError below, and the screen stays
            // open.
            Bitmap bitmap = decodeBitmap(data);
            if (bitmap == null) {
                activity.mainHandler.sendEmptyMessage(3);
                System.gc();
                return;
            }
            int height = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The square's side is the shorter side. Example: 1024x768 gives a 768x768 square
            // starting at x = 128; 768x1024 gives one starting at y = 128.
            Bitmap squareBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - height) / 2,
                    (bitmap.getHeight() - height) / 2, height, height);
            // The full bitmap is recycled right after cropping, so it is not held while
            // createSaveBitmap allocates another; a square picture is its own crop and stays.
            if (squareBitmap != bitmap)
                bitmap.recycle();
            // The square passes through BitmapUtil with an identity Matrix before compression.
            Bitmap outputBitmap = BitmapUtil.createSaveBitmap(BitmapUtil.applyMatrix(new Matrix(),
                    squareBitmap));
            // Compressed at JPEG quality 80 into memory first, then written to the file in a
            // single write.
            outputBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            fileStream = activity.openFileOutput("temp.jpg", MODE_PRIVATE);
            fileStream.write(stream.toByteArray());
            fileStream.flush();
            fileStream.close();
            outputBitmap.recycle();
            Intent intent = new Intent();
            intent.putExtra("data", uri);
            intent.setClass(activity, ImageFilterActivity.class);
            // finish removes this screen once the filter screen is started, so Back does not
            // return to the camera.
            activity.startActivity(intent);
            activity.finish();
        } catch (OutOfMemoryError err) {
            activity.mainHandler.sendEmptyMessage(3);
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
                if (fileStream != null) {
                    fileStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With start true, a focus run begins only when the preview is idle (focusState 1, focusStatus
     * 0), running, and focusMode is positive; it records the start time, sets focusStatus 1, and
     * the result arrives on autoFocusCallback. With start false, it ends the focus state instead.
     */
    private void triggerAutoFocus(boolean start) {
        if (start) {
            if (isPreviewIdle() && this.previewRunning && this.focusMode > 0) {
                focusStartTime = System.currentTimeMillis();
                focusStatus = 1;
                camera.autoFocus(this.autoFocusCallback);
            }
            return;
        }
        // While focusState is 2 no cancel is sent and the running autofocus is left to finish;
        // otherwise statuses 1, 3 and 4 cancel it.
        if ((this.focusState != 2) && ((this.focusStatus == 1)
                || (this.focusStatus == 3) || (this.focusStatus == 4))) {
            this.camera.cancelAutoFocus();
        }
        // Status 2 survives this call; every other value returns to 0, which isPreviewIdle needs.
        if (this.focusStatus != 2) {
            this.focusStatus = 0;
        }
    }

    /**
     * Both buttons are disabled while storage is checked and enabled again in either branch at the
     * end. No SD path gives STATUS_NO_SD; otherwise free bytes on external storage are compared
     * with one 1.5E06-byte picture, and a StatFs failure gives STATUS_ACCESS_FAILED.
     */
    final void updateStorageIcon() {
        galleryButton.setEnabled(false);
        shutterButton.setEnabled(false);
        if (CommonUtil.getSdcardPath() == null) {
            mStorageStatus = STATUS_NO_SD;

        }
        else {
            try {
                String storagePath = Environment.getExternalStorageDirectory().toString();
                StatFs sf = new StatFs(storagePath);
                // Keeping the block count as a float makes the product below a float, so large
                // cards do not overflow as an int product of block count and block size would.
                float availableBlocks = sf.getAvailableBlocks();
                int blockSize = sf.getBlockSize();
                float spaceSize = availableBlocks * blockSize;
                float pictureSize = 1.5E06F;
                // Example: 300 free blocks of 4096 bytes give 1228800 bytes, a ratio of about
                // 0.82, so the status is STATUS_NO_SPACE; 400 blocks give 1638400 bytes, a ratio
                // of about 1.09, and STATUS_OK.
                if (spaceSize / pictureSize < 1.0) {
                    mStorageStatus = STATUS_NO_SPACE;
                }
                else {
                    mStorageStatus = STATUS_OK;
                }
            }
            catch (Exception e) {
                mStorageStatus = STATUS_ACCESS_FAILED;
            }

        }
        boolean showToast = false;
        switch (mStorageStatus) {
        case STATUS_NO_SPACE:
            toastView.setImageResource(R.drawable.camera_toast_no_space);
            showToast = true;
            break;
        case STATUS_ACCESS_FAILED:
            toastView.setImageResource(R.drawable.camera_toast_access_sd_fail);
            showToast = true;
            break;
        case STATUS_NO_SD:
            // With no SD path, a card that is still being checked shows the preparing image
            // instead of the no-card image.
            if (Environment.MEDIA_CHECKING.equals(Environment.getExternalStorageState())) {
                toastView.setImageResource(R.drawable.camera_toast_preparing);
            }
            else {
                toastView.setImageResource(R.drawable.camera_toast_no_card);
            }
            showToast = true;
        default:
            break;
        }
        // GalleryClickListener reads the toast's visibility, so a shown toast also keeps the
        // gallery from opening.
        if (showToast) {
            galleryButton.setEnabled(true);
            shutterButton.setEnabled(true);
            toastView.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1);
            alphaAnimation1.setDuration(400);
            toastView.startAnimation(alphaAnimation1);
        }
        else {
            galleryButton.setEnabled(true);
            shutterButton.setEnabled(true);
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(400);
            toastView.startAnimation(animation);
            toastView.setVisibility(View.GONE);
        }
    }

    /**
     * In mask, 0x1 covers frame rate and picture size, 0x2 covers zoom. -1 sets
     * every bit. Parameters are always re-read first and written back at the end, even when no bit
     * is set.
     */
    final void applyCameraParameters(int mask) {
        this.cameraParameters = this.camera.getParameters();
        if ((mask & 0x1) != 0) {
            List<Integer> frameRates = cameraParameters.getSupportedPreviewFrameRates();
            if (frameRates != null) {
                // The highest supported preview frame rate is chosen; a null list leaves the rate
                // unchanged.
                Integer maxFrameRate = Collections.max(frameRates);
                cameraParameters.setPreviewFrameRate(maxFrameRate.intValue());
            }
            int pictureWidth = -1;
            int pictureHeight = -1;
            List<android.hardware.Camera.Size> list = cameraParameters.getSupportedPictureSizes();
            android.hardware.Camera.Size tempSize;
            // smallest picture size above 600x600
            for (int i = 0; i < list.size(); i++) {
                tempSize = list.get(i);
                if (tempSize.height > 600 && tempSize.width > 600) {
                    // A candidate replaces the current pick when its area is smaller. With
                    // 800x1200 picked, 1000x700 replaces it because 700000 < 960000.
                    if ((pictureWidth == -1) || (pictureHeight == -1)
                            || (tempSize.width * tempSize.height < pictureWidth * pictureHeight)) {
                        pictureWidth = tempSize.width;
                        pictureHeight = tempSize.height;
                    }
                }

            }
            // If no supported size exceeds 600 in both dimensions, the current picture size is
            // kept.
            if ((pictureWidth != -1) && (pictureHeight != -1)) {
                cameraParameters.setPictureSize(pictureWidth, pictureHeight);
            }
        }
        if (((mask & 0x2) != 0) && (cameraParameters.isZoomSupported())) {
            // Applied only when the camera reports zoom support; onResume resets zoomIndex to 0,
            // so the first preview after a resume starts unzoomed.
            cameraParameters.setZoom(this.zoomIndex);
        }
        this.camera.setParameters(cameraParameters);
    }

    /**
     * Media broadcasts carry a file: data Uri, so the filter needs the file scheme to match them.
     * receiverRegistered lets onPause unregister it once.
     */
    final void registerMediaReceiver() {
        IntentFilter filter = new IntentFilter("android.intent.action.MEDIA_MOUNTED");
        filter.addAction("android.intent.action.MEDIA_UNMOUNTED");
        filter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
        filter.addAction("android.intent.action.MEDIA_CHECKING");
        filter.addDataScheme("file");
        registerReceiver(this.mediaReceiver, filter);
        this.receiverRegistered = true;
    }

    /**
     * Repeats the setup steps of initializeFirstTime, without the brightness change and idle
     * handler, for resumes and surface changes after initialized is set.
     */
    private void setUpCamera() {
        updateStorageIcon();
        createToneGenerator();
        updateZoomControls();
        updateFlashButton();
        registerMediaReceiver();
    }

    /**
     * maxZoom is cached for the zoom buttons; with a maximum of 0 or 1 the buttons keep whatever
     * visibility they had.
     */
    final void updateZoomControls() {
        if ((!this.cameraParameters.isZoomSupported())) {
            this.zoomInButton.setVisibility(View.GONE);
            this.zoomOutButton.setVisibility(View.GONE);
            return;
        }
        this.maxZoom = cameraParameters.getMaxZoom();
        if (this.maxZoom > 1) {
            this.zoomInButton.setVisibility(View.VISIBLE);
            this.zoomOutButton.setVisibility(View.VISIBLE);
        }
    }

    final void updateFlashButton() {
        // The mode saved in shared preferences, off when nothing is saved, picks the button image.
        String defaultFlash = getSharedPreferences("qpai.pref", MODE_PRIVATE).getString("flash_mode", "off");
        List<String> supportedFlashModes = this.cameraParameters.getSupportedFlashModes();
        // A null list means the camera reports no flash modes, so the button is hidden; an empty
        // list hides it too.
        if (supportedFlashModes == null) {
            this.flashButton.setVisibility(View.GONE);
            return;
        }
        if (supportedFlashModes.size() > 0) {
            if (defaultFlash.equals("auto")) {
                this.flashButton.setImageDrawable(getResources().getDrawable(
                        R.drawable.camera_flash_automatic));
            }
            else if (defaultFlash.equals("on")) {
                this.flashButton.setImageDrawable(getResources().getDrawable(
                        R.drawable.camera_flash_open));
            }
            else {
                this.flashButton.setImageDrawable(getResources().getDrawable(
                        R.drawable.camera_flash_close));
            }
            this.flashButton.setVisibility(View.VISIBLE);

            // The saved mode is also written to the camera right away, outside
            // applyCameraParameters.
            cameraParameters.setFlashMode(defaultFlash);
            camera.setParameters(cameraParameters);
        }
        else {
            this.flashButton.setVisibility(View.GONE);
        }
    }

    /**
     * Any previous generator is released first, so repeated setup calls hold at most one.
     */
    final void createToneGenerator() {
        try {
            if (this.toneGenerator != null) {
                this.toneGenerator.release();
            }
            // If creation fails the field is left null, so users must check for null.
            this.toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);
        } catch (Throwable e) {
            this.toneGenerator = null;
        }
    }

    /**
     * Nothing happens when no camera is held; otherwise the CameraHolder singleton releases it and
     * previewRunning is cleared since the preview ends with it.
     */
    private void releaseCamera() {
        if (this.camera != null) {
            CameraHolder.getInstance().release();
            this.camera = null;
            this.previewRunning = false;
        }

    }

    /**
     * The dialog cannot be dismissed with Back; its only button is handled by
     * FinishOnClickListener.
     */
    private void showCameraError() {
        Resources resources = getResources();
        String title = resources.getString(R.string.camera_error_title);
        String message = resources.getString(R.string.cannot_connect_camera);
        FinishOnClickListener finishListener = new FinishOnClickListener(this);
        new AlertDialog.Builder(this).setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert).setTitle(title).setMessage(message)
                .setNeutralButton(R.string.details_ok, finishListener).show();
    }

    /**
     * Only CameraException is caught and turned into the error dialog and a false result; the
     * RuntimeException thrown when binding the display or starting the preview fails passes on to
     * the caller.
     */
    final boolean openCameraPreview() {
        try {
            startPreview();
            shutterButton.setEnabled(true);
            galleryButton.setEnabled(true);
            closeButton.setEnabled(true);
            return true;
        } catch (CameraException e) {
            showCameraError();
        }
        return false;
    }

    /**
     * Does nothing while paused or finishing. Otherwise it opens the camera if needed, stops a
     * running preview before rebinding the surface, applies every parameter with mask -1 and only
     * then starts the preview, setting focusState 1 so isPreviewIdle can become true.
     */
    final void startPreview() throws CameraException {
        if (!this.paused) {
            if (!isFinishing()) {

                if (this.camera == null) {
                    this.camera = CameraHolder.getInstance().open(this.cameraId);
                }
                if (this.previewRunning) {
                    stopPreview();
                }
                setPreviewDisplay(this.surfaceHolder);
                applyCameraParameters(-1);
                this.camera.setErrorCallback(this.errorCallback);
                try {
                    Log.v("camera", "startPreview");
                    this.camera.startPreview();
                } catch (Throwable e) {
                    releaseCamera();
                    throw new RuntimeException("startPreview failed", e);
                }
                this.previewRunning = true;
                this.focusState = 1;

            }
        }
    }

    /**
     * The flags are cleared even when no camera is open, so a later start sees a stopped preview.
     */
    private void stopPreview() {
        if ((this.camera != null) && (this.previewRunning)) {
            Log.v("camera", "stopPreview");
            this.camera.stopPreview();
        }
        this.previewRunning = false;
        this.focusStatus = 0;
    }

    /**
     * Runs the first-time setup once the preview is up.
     */
    static void initializeFirstTime(Camera activity) {
        // initialized guards the whole block and is never reset here, so these steps run at most
        // once per activity instance.
        if (!activity.initialized) {
            activity.registerMediaReceiver();
            Window window = activity.getWindow();
            // Brightness is raised to 0.7 for this window only when the system uses automatic
            // brightness; a missing setting reads as 0, which is manual mode.
            if (Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.screenBrightness = 0.7F;
                window.setAttributes(attributes);
            }
            activity.createToneGenerator();
            activity.updateZoomControls();
            activity.updateFlashButton();
            activity.updateStorageIcon();
            activity.initialized = true;
            // The IdleQueueListener is added to the calling thread's message queue and runs when
            // that queue goes idle.
            Looper.myQueue().addIdleHandler(new IdleQueueListener(activity));
        }
    }

    /**
     * Applies pending parameters now if the preview is idle, otherwise retries after a second.
     */
    static void updateCameraParameters(Camera activity) {
        activity.pendingParamFlags |= 0;
        // Without a camera the pending bits are dropped. When the preview is busy, one retry is
        // posted as message 5 a second later, and hasMessages keeps a second one from being
        // queued.
        if (activity.camera == null) {
            activity.pendingParamFlags = 0;
        } else if (activity.isPreviewIdle()) {
            activity.applyCameraParameters(activity.pendingParamFlags);
            activity.pendingParamFlags = 0;
        } else if (!activity.mainHandler.hasMessages(5)) {
            activity.mainHandler.sendEmptyMessageDelayed(5, 1000L);
        }
    }

    /**
     * Idle means the preview was started (focusState 1) and no focus run is active (focusStatus
     * 0).
     */
    final boolean isPreviewIdle() {
        return (this.focusState == 1) && (this.focusStatus == 0);
    }

    private void keepScreenOn() {
        this.mainHandler.removeMessages(FIRST_SCREEN_ON);
        // Every call restarts the 120000 ms timer, and onUserInteraction calls this on each touch.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.mainHandler.sendEmptyMessageDelayed(FIRST_SCREEN_ON, 120000);

    }

    private static Bitmap decodeBitmap(byte[] data) {
        Bitmap bitmap = null;
        try {
            // The first pass only reads the bounds; the second decodes full pixels as ARGB_8888,
            // and running out of memory yields null instead of an error.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        } catch (OutOfMemoryError err) {
        }
        return bitmap;
    }

    protected final void openGallery() {
        // The request code 1001 is matched in onActivityResult.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
        getContent.addCategory(Intent.CATEGORY_OPENABLE);
        getContent.setType("image/*");
        startActivityForResult(getContent, 1001);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent content) {
        // Other request codes are ignored.
        switch (requestCode) {
        case 1001:
            // Any other result than RESULT_OK restores landscape. On success the activity
            // finishes, so orientation is not restored there.
            if (RESULT_OK != resultCode) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            else {
                Uri data = content.getData();
                try {
                    Intent intent = new Intent();
                    // The picked image's Uri goes to CropImage and this screen finishes; if
                    // starting it throws, the error is only printed and this screen stays open.
                    intent.setClass(Camera.this, CropImage.class);
                    intent.setData(data);
                    Camera.this.startActivity(intent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public long shutterTime;
    public long pictureTime;
    public long previewTime;
    public long idleTime;
    public long focusTime;

    /**
     * Set once startPreview succeeds; stopPreview, releaseCamera and markPreviewStopped clear it.
     */
    boolean previewRunning;
    /**
     * True from onPause until onResume; startPreview and surfaceChanged do nothing while it is
     * set.
     */
    boolean paused;
    boolean touchFocusEnabled;
    /**
     * Set by initializeFirstTime; until then the camera and focus keys are ignored and setup goes
     * through a SET_UP_CAMERA message.
     */
    boolean initialized;
    long lastSnapTime;
    long focusStartTime;
    long lastResumeTime;
    long lastFlashTime;
    boolean flashSupported;
    long lastIdleTime;
    /**
     * Parameter mask bits that updateCameraParameters applies once the preview is idle.
     */
    int pendingParamFlags;
    ImageButton flashButton;
    ImageView zoomInButton;
    ImageView zoomOutButton;
    /**
     * Written to the parameters under mask bit 0x2; onResume resets it to 0.
     */
    int zoomIndex;
    int maxZoom;
    android.hardware.Camera.Parameters cameraParameters;
    android.hardware.Camera camera;
    SurfaceView surfaceView;
    /**
     * 1 after startPreview, 2 after markSnapOnFocus; isPreviewIdle needs 1.
     */
    int focusState = 1;
    private SurfaceHolder surfaceHolder = null;
    /**
     * Read after the preview thread is joined in onCreate, and in onResume, where a set flag stops
     * a new preview attempt.
     */
    boolean surfaceError = false;
    /**
     * Created in onResume and set to null in onPause; the camera key takes a picture through it.
     */
    CaptureController shutterController = null;
    ImageView galleryButton;
    ImageView closeButton;
    ImageView shutterButton;
    /**
     * 0 when no focus run is active, 1 once triggerAutoFocus starts one; stopPreview and
     * resetFocusStatus return it to 0.
     */
    int focusStatus = 0;
    final ShutterLagCallback pictureListener = new ShutterLagCallback(this);
    final PostViewCallback autoFocusListener = new PostViewCallback(this);
    final RawCallback errorListener = new RawCallback(this);
    private final FocusDoneCallback autoFocusCallback = new FocusDoneCallback(this);
    private final MediaServerErrorCallback errorCallback = new MediaServerErrorCallback();
    private boolean receiverRegistered = false;
    ImageView toastView;
    /**
     * Receives SET_UP_CAMERA, FIRST_SCREEN_ON and the numbered messages 3 and 5 sent in this
     * class.
     */
    final Handler mainHandler = new CameraMessageHandler(this);
    private final BroadcastReceiver mediaReceiver = new MediaReceiver(this);
    ToneGenerator toneGenerator;

    /**
     * The StartPreviewRunnable thread runs while the views are looked up and is joined before
     * onCreate returns, after which surfaceError decides whether the error dialog appears.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera);
        this.surfaceView = ((SurfaceView) findViewById(R.id.camera_preview));
        this.surfaceView.setOnTouchListener(new ShutterTouchListener(this));
        final Thread previewThread = new Thread(new StartPreviewRunnable(this));
        previewThread.start();
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);

        this.coverLayer = ((ImageView) findViewById(R.id.camera_cover_layer));
        int height = this.displayMetrics.heightPixels;
        int width = this.displayMetrics.widthPixels;
        // The cover frame image is picked by screen size, with a few pixels of slack: 480x320
        // gives camera_frame, 800x480 camera_frame800, 854x480 camera_frame854, 960x540
        // camera_frame540; any other size leaves the cover empty.
        if ((width > 475 && width < 485) && height == 320) {
            this.coverLayer.setImageBitmap(BitmapDecoder.decodeResource(this,
                    R.drawable.camera_frame));
        }
        else if ((width > 798 && width < 802) && height == 480) {
            this.coverLayer.setImageBitmap(BitmapDecoder.decodeResource(this,
                    R.drawable.camera_frame800));
        }
        else if ((width > 850 && width < 860) && height == 480) {
            this.coverLayer.setImageBitmap(BitmapDecoder.decodeResource(this,
                    R.drawable.camera_frame854));
        }
        else if ((width > 955 && width < 965) && (height > 535 && height < 545)) {
            this.coverLayer.setImageBitmap(BitmapDecoder.decodeResource(this,
                    R.drawable.camera_frame540));
        }
        this.shutterButton = ((ImageView) findViewById(R.id.btn_shutter));
        this.toastView = ((ImageView) findViewById(R.id.camera_toast_view));
        this.flashButton = ((ImageButton) findViewById(R.id.id_flashmode));
        this.galleryButton = ((ImageView) findViewById(R.id.btn_pick_gallery));
        this.closeButton = ((ImageView) findViewById(R.id.btn_camera_close));
        this.zoomInButton = ((ImageView) findViewById(R.id.zoom_in_btn));
        this.zoomOutButton = ((ImageView) findViewById(R.id.zoom_out_btn));
        this.zoomInButton.setOnClickListener(this.buttonClickListener);
        this.zoomOutButton.setOnClickListener(this.buttonClickListener);
        this.bottomBar = findViewById(R.id.camera_bottom);
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        this.galleryButton.setOnClickListener(new GalleryClickListener(this));
        this.flashButton.setOnClickListener(new FlashModeClickListener(this));
        this.shutterButton.setOnClickListener(new ShutterClickListener(this));
        SurfaceHolder holder = this.surfaceView.getHolder();
        holder.addCallback(this);
        // Camera preview surfaces need push buffers on older Android versions.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        try {
            // If the join is interrupted, the surfaceError check is skipped.
            previewThread.join();
            if (this.surfaceError) {
                showCameraError();
            }
        } catch (InterruptedException e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed and do nothing here. The camera key takes a picture and the
        // focus key starts autofocus, each only after setup and only on the first event of a held
        // key.
        switch (keyCode) {
        case KeyEvent.KEYCODE_VOLUME_UP:
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            break;

        case KeyEvent.KEYCODE_CAMERA:
            if ((this.initialized) && (event.getRepeatCount() == 0)) {
                Log.v("camera", "doSnap: mFocusState=" + this.focusStatus);
                this.shutterController.takePicture();
            }
            break;

        case KeyEvent.KEYCODE_FOCUS:
            if ((this.initialized) && (event.getRepeatCount() == 0)) {
                triggerAutoFocus(true);
            }
            break;

        default:
            return super.onKeyDown(keyCode, event);
        }

        return true;

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the focus key ends autofocus through triggerAutoFocus(false) and reports the
        // key as handled; before setup it is reported handled with no action.
        boolean handled = true;
        switch (keyCode) {
        default:
            handled = super.onKeyUp(keyCode, event);
            break;
        case KeyEvent.KEYCODE_FOCUS:
            if (!this.initialized) {
                break;
            }
            triggerAutoFocus(false);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        // paused is set first so startPreview and surfaceChanged stay idle during teardown; the
        // preview is stopped before the camera is released.
        this.paused = true;
        stopPreview();
        releaseCamera();
        this.mainHandler.removeMessages(FIRST_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (this.toneGenerator != null) {
            this.toneGenerator.release();
            this.toneGenerator = null;
        }
        if (this.receiverRegistered) {
            unregisterReceiver(this.mediaReceiver);
            this.receiverRegistered = false;
        }
        this.shutterController = null;
        setBottomVisibility(View.GONE);
        // Pending message 3 and setup messages are dropped so neither runs while paused.
        this.mainHandler.removeMessages(3);
        this.mainHandler.removeMessages(SET_UP_CAMERA);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setBottomVisibility(View.VISIBLE);
        this.paused = false;
        this.lastIdleTime = 0;
        // Zoom starts at 0 on each resume, and the next full parameter write applies it.
        this.zoomIndex = 0;
        this.shutterController = new CaptureController(this);
        this.shutterButton.setEnabled(true);
        this.galleryButton.setEnabled(true);
        this.closeButton.setEnabled(true);
        // openCameraPreview runs only when no preview is running and no surface error was seen; if
        // it fails, setup and the screen-on timer are skipped. Setup here also needs a stored
        // surface; without one, surfaceChanged does it later.
        if (this.previewRunning || this.surfaceError || openCameraPreview()) {
            if (this.surfaceHolder != null) {
                if (!this.initialized) {
                    this.mainHandler.sendEmptyMessage(SET_UP_CAMERA);
                }
                else {
                    setUpCamera();
                }
            }
            keepScreenOn();
        }
    }

    @Override
    public boolean onSearchRequested() {
        return true;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        keepScreenOn();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
        // Calls without a surface are ignored. The holder is stored before the camera and pause
        // checks, so a later onResume can use it.
        if (holder.getSurface() == null) {
            Log.d("camera", "holder.getSurface() == null");
            return;
        }
        this.surfaceHolder = holder;
        if ((this.camera == null) || (this.paused)) {
            return;
        }
        if (!isFinishing()) {
            // A running preview on a surface that is still being created only needs the display
            // rebound; otherwise the full preview start runs.
            if ((this.previewRunning) && (holder.isCreating())) {
                setPreviewDisplay(holder);
            }
            else {
                openCameraPreview();
            }
            if (!this.initialized) {
                this.mainHandler.sendEmptyMessage(SET_UP_CAMERA);
            }
            else {
                setUpCamera();
            }
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder makes onResume skip setup until surfaceChanged brings a new surface.
        stopPreview();
        this.surfaceHolder = null;
    }

    /**
     * One listener serves both zoom buttons.
     */
    private View.OnClickListener buttonClickListener = new ZoomClickListener(this);

    Handler uiHandler = new ZoomHandler(this);

    long lastZoomTime;
    long lastTouchTime;

    android.hardware.Camera.AutoFocusCallback autoFocusCallbackListener = new AutoFocusCaptureCallback(this);

    android.hardware.Camera.PictureCallback pictureCallback = new PictureSaveCallback(this);

}
