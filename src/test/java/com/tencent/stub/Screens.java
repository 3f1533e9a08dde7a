package com.tencent.stub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.BaseSuiPai;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as a phone's launcher would, against the stand-in, and drives it as a person would. */
public final class Screens {
    private static final Random RANDOM = new Random();

    /** Set once the host's first native bitmap decode has run. */
    private static boolean decoded;

    private Screens() {
    }

    /** Starts the launcher activity the manifest names, with the stand-in running. */
    public static Activity launch() throws IOException {
        Stand.server();
        firstDecode();
        restartHelperThread();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        try {
            Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            pump(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The host's native graphics set up their JNI state at the first bitmap decode; done at the
     * same moment on two of the app's loader threads, that has aborted the JVM ("JniConstants:
     * Class not found: java/nio/FloatBuffer") or hung it, so it is done once here, on the main
     * thread, before the app starts.
     */
    private static void firstDecode() {
        if (!decoded) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
            decoded = true;
        }
    }

    /**
     * As at a process start, the request layer's shared helper thread starts anew with the first
     * request: it works with the context of the helper that started it, and one JVM runs many apps
     * in turn.
     */
    private static void restartHelperThread() {
        try {
            Field field = BaseSuiPai.class.getDeclaredField("handler");
            field.setAccessible(true);
            Handler handler = (Handler) field.get(null);
            if (handler != null) {
                handler.getLooper().quitSafely();
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app and logs in through the login page. */
    public static Activity launchLoggedIn(String uin, String password) throws IOException {
        Activity activity = launch();
        if (activity.findViewById(R.id.id_qq_number).isShown()) {
            login(activity, uin, password);
        }
        return activity;
    }

    /**
     * Types the account and password into the login page and waits for the main tabs, answering
     * "later" to the follow prompt of an account's first login.
     */
    public static void login(Activity activity, String uin, String password) {
        ((TextView) activity.findViewById(R.id.id_qq_number)).setText(uin);
        ((TextView) activity.findViewById(R.id.id_qq_password)).setText(password);
        activity.findViewById(R.id.id_login_button).performClick();
        waitForMainTabs(activity);
    }

    /** Waits for the main tabs after a login, answering an account's first-run follow prompt with "later". */
    public static void waitForMainTabs(Activity activity) {
        View tabs = activity.findViewById(R.id.tab_bar);
        waitUntil(() -> tabs.getVisibility() == View.VISIBLE || followPrompt() != null);
        if (followPrompt() != null) {
            followPrompt().findViewById(R.id.cancel).performClick();
            waitUntil(() -> tabs.getVisibility() == View.VISIBLE);
        }
        pump(300);
    }

    /** The follow prompt shown after an account's first login, or null. */
    public static Dialog followPrompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.sure) != null ? dialog : null;
    }

    /** Runs the main looper while background threads work, until the condition holds (20 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline);
            sleep(20);
        }
    }

    /** Runs the main looper for about the given time, letting background replies arrive. */
    public static void pump(int millis) {
        for (int i = 0; i < millis / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
    }

    private static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts (or else the hints) of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.isShown() && view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A small JPEG of random pixels. */
    public static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                bitmap.setPixel(x, y, 0xff000000 | RANDOM.nextInt());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
