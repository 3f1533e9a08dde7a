/*
 * Screen for sharing one image. onCreate reads the image Uri and filter id from the intent and
 * restores the per-user weibo choice. onResume shows either the share form or a login area,
 * depending on the application's login state. The camera, share and login buttons all go to one
 * ShareClickListener. saveShareTask writes the share as a row through the upload task provider and
 * returns to QpaiMainActivity with that row's Uri.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.provider.db.UploadTask;

import java.util.Timer;

public class ShareImageActivity extends Activity
{

    RelativeLayout cameraButton;  // 返回 camera 段
    Button shareButton;         // 发布的按钮
    Button loginButton;         // 未登录情况的登录按钮
    private RelativeLayout shareBodyLayout;   // 可编辑(编辑内容和按钮)部分区域
    private RelativeLayout loginBodyLayout;   // 未登录时的按钮部分区域
    EditText contentInput;      // 分享时要处理的文本
    Uri imageUri;               // 待分享图片
    CheckBox weiboCheckBox;     // 是否需要分享到微博
    boolean shareToWeibo;       // 是否分享到微博的标志

    /**
     * Effect id from the "filter_id" extra, 0 when absent, saved as effect_id.
     */
    int filterId;

    /**
     * Read once in onCreate; it keys the per-user weibo preference.
     */
    private long userUin;

    /**
     * Created only on a logged-in resume and cancelled in onPause; null until the first such
     * resume.
     */
    private Timer timer;

    /**
     * One listener instance is shared by the camera, share and login buttons.
     */
    private View.OnClickListener clickListener = new ShareClickListener(this);

    // 保存分享记录并回到主界面
    static void saveShareTask(ShareImageActivity activity, String description)
    {
        // to_server is stored empty, and share_type is put only when the weibo box is checked, so
        // an unchecked share leaves that column out of the row.
        ContentValues values = new ContentValues();
        // owner_uin comes from the static SuiPaiApplication.uin, not from this activity's userUin
        // field.
        values.put("owner_uin", Long.valueOf(SuiPaiApplication.uin));
        values.put("file_url", activity.imageUri.getPath());
        values.put("description", description);
        values.put("to_server", "");
        values.put("effect_id", Integer.valueOf(activity.filterId));
        if (activity.weiboCheckBox.isChecked())
        {
            values.put("share_type", Integer.valueOf(1));
        }
        // insert returns the new row's Uri, which becomes the intent data for QpaiMainActivity.
        Uri uri = activity.getContentResolver().insert(UploadTask.CONTENT_URI, values);
        Intent intent = new Intent();
        intent.setClass(activity, QpaiMainActivity.class);
        // CLEAR_TOP with SINGLE_TOP removes activities above an existing QpaiMainActivity and
        // delivers this intent to it through onNewIntent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * Sets need_login in qpai.pref; commit writes synchronously and returns only after the write.
     */
    static void markNeedLogin(ShareImageActivity activity)
    {
        SharedPreferences.Editor editor = activity.getSharedPreferences("qpai.pref", MODE_PRIVATE).edit();
        editor.putBoolean("need_login", true);
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_image);
        getApplication();
        // Read before the preference lookup below, which builds its key from it.
        userUin = SuiPaiApplication.getUin();

        shareBodyLayout = (RelativeLayout) findViewById(R.id.id_share_body);
        loginBodyLayout = (RelativeLayout) findViewById(R.id.id_share_login_body);
        cameraButton = (RelativeLayout) findViewById(R.id.id_share_btn_camera);
        shareButton = (Button) findViewById(R.id.id_btn_share);

        // 默认是登录状态
        shareBodyLayout.setVisibility(View.VISIBLE);
        loginBodyLayout.setVisibility(View.GONE);

        contentInput = (EditText) findViewById(R.id.id_share_content);
        weiboCheckBox = (CheckBox) findViewById(R.id.id_weibo_checkbox);

        SharedPreferences pref = getSharedPreferences("qpai.pref", MODE_PRIVATE);
        // The UIN is appended to the key, e.g. UIN 12345 gives share_by_tencent_weibo12345, so
        // each account keeps its own choice.
        String userKey = "share_by_tencent_weibo" + userUin;
        shareToWeibo = pref.getBoolean(userKey, false);
        weiboCheckBox.setChecked(shareToWeibo);   // 默认值是不发微博
        // The listener is attached after setChecked, so restoring the saved value does not fire
        // it.
        weiboCheckBox.setOnCheckedChangeListener(new WeiboCheckListener(this));

        Intent intent = getIntent();
        imageUri = (Uri) intent.getParcelableExtra("data"); // 获取 Uri
        filterId = getIntent().getIntExtra("filter_id", 0);
        cameraButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
    }


    @Override
    public boolean onSearchRequested()
    {
        // 不启动系统搜索
        return true;
    }


    @Override
    protected void onResume()
    {
        super.onResume();

        SuiPaiApplication application = (SuiPaiApplication) getApplication();
        boolean loggedIn = application.isLoggedIn();

        // Buttons are re-enabled on every resume, so any disabling done on click lasts only until
        // the screen comes back.
        cameraButton.setEnabled(true);
        shareButton.setEnabled(true);

        if (!loggedIn)
        {
            this.shareBodyLayout.setVisibility(View.GONE);
            loginBodyLayout.setVisibility(View.VISIBLE);
            // The login button is looked up and wired only on a resume while logged out.
            loginButton = (Button) findViewById(R.id.id_share_login_btn);
            loginButton.setOnClickListener(clickListener);
            loginButton.setEnabled(true);
        }
        else
        {
            this.shareBodyLayout.setVisibility(View.VISIBLE);
            loginBodyLayout.setVisibility(View.GONE);
            timer = new Timer();
            // A new Timer on each logged-in resume runs ShareLoginDelayTask once after 200 ms;
            // leaving within that time cancels it in onPause.
            timer.schedule(new ShareLoginDelayTask(this), 200);
        }

    }

    @Override
    protected void onPause()
    {
        // The null check covers activities that never resumed logged in; cancelling an already
        // cancelled Timer has no effect.
        if (timer != null)
        {
            timer.cancel();
        }
        super.onPause();
    }

}
