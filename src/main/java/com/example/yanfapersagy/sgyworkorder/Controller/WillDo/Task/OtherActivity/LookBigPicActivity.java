/*
 * Shows one picture full screen in a zoomable PhotoView, taking everything it needs from Intent
 * extras. onCreate reads the extras and shows a bottom bar with the project name and time only for
 * type 1. initView then wires the navigation bar and picks the image source: localPath first, then
 * path, then url through Glide, stopping at the first non-empty one. When editing is allowed the
 * right nav button reads 删除. Pressing the right button posts a DeletePicEvent on the default
 * EventBus and closes the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeletePicEvent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;

//查看大图界面
public class LookBigPicActivity extends FatherActivity {

    @BindView(R.id.my_nav_view)
    MyNavView mMyNavView;
    @BindView(R.id.look_big_pic_iv)
    PhotoView mImageView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * These are copied from the Intent in onCreate; id, key, path and position are sent back
     * unchanged inside the DeletePicEvent.
     */
    private String mUrl;
    private String mId;
    private String mPath;
    private String mKey;
    private boolean mCanEdit;
    private int position;
    private String localPath;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_big_pic);
        ButterKnife.bind(this);
        mUrl = getIntent().getStringExtra("url");
        mId = getIntent().getStringExtra("id");
        mKey = getIntent().getStringExtra("key");
        mPath = getIntent().getStringExtra("path");
        localPath = getIntent().getStringExtra("localPath");
        mCanEdit = getIntent().getBooleanExtra("canEdit", false);
        position = getIntent().getIntExtra("position", 0);
        type = getIntent().getIntExtra("type", 0);
        // Only type 1 shows the bottom bar; the default 0 and every other value hide it. Of the
        // three launch helpers, only the seven-argument one sets type.
        if (1 == type) {
            ll_bottom.setVisibility(View.VISIBLE);
            String projectName = getIntent().getStringExtra("projectName");
            // An empty or missing name leaves tv_project_name with whatever text the layout gives
            // it.
            if (!TextUtils.isEmpty(projectName))
                tv_project_name.setText(projectName);
            String time = getIntent().getStringExtra("time");
            if (!TextUtils.isEmpty(time)) {
                // Converts the yyyyMMddHHmmss stamp into yyyy.MM.dd HH:mm; only the converted text
                // is put on screen.
                String chageTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", time);
                tv_time.setText(chageTime);
            }
        } else
            ll_bottom.setVisibility(View.GONE);

        initView();
    }

    private void initView() {
        // With editing off the right title is set to an empty string rather than hidden.
        if (mCanEdit)
            mMyNavView.setRightTitle("删除");
        else
            mMyNavView.setRightTitle("");
        mMyNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

            @Override
            public void rightClick(View view, int position) {
                // LookBigPicActivity.this.position is required because the callback's own position
                // parameter shadows the field.
                EventBus.getDefault().post(new DeletePicEvent(mId, mKey, LookBigPicActivity.this.position, mPath));
                finish();
            }
        });
        // A non-empty localPath wins and is decoded scaled to MyApplication.width; each return
        // keeps a later source from replacing the image already set.
        if (!TextUtils.isEmpty(localPath)) {
            mImageView.setImageBitmap(getScaledBitmap(localPath, MyApplication.width));
            return;
        }
        if (!TextUtils.isEmpty(mPath)) {
            Bitmap bitmap = Tool_Class.getLoacalBitmap(mPath);
            mImageView.setImageBitmap(bitmap);
            return;
        }
        // With no localPath, path or url the PhotoView is left without an image.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // isFile is read from the Intent here, defaulting to false, and passed to GlideUtils
        // together with 1.0F.
        GlideUtils.showImgWithThumbnail(LookBigPicActivity.this, mUrl, 1.0F, mImageView, getIntent().getBooleanExtra("isFile", false));
    }


    /**
     * Opens the viewer for a url only, so type stays 0 (no bottom bar) and isFile stays false.
     */
    public static void launch(Context activity, String path, boolean canEdit) {
        activity.startActivity(new Intent(activity, LookBigPicActivity.class).putExtra("url", path).putExtra("canEdit", canEdit));
    }

    public static void launch(Context activity, String path, boolean canEdit, boolean isFile) {
        activity.startActivity(new Intent(activity, LookBigPicActivity.class).putExtra("url", path).putExtra("canEdit", canEdit).putExtra("isFile", isFile));
    }

    /**
     * The only overload that sets type, time and projectName; passing type 1 shows them in the
     * bottom bar.
     */
    public static void launch(Context activity, String path, boolean canEdit, int type, String time, String projectName, boolean isFile) {
        activity.startActivity(new Intent(activity, LookBigPicActivity.class).putExtra("url", path).putExtra("canEdit", canEdit)
                .putExtra("type", type).putExtra("time", time).putExtra("projectName", projectName).putExtra("isFile", isFile));
    }
}
