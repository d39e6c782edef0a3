/*
 * Plays a live stream from the URI in the launch intent with the Hik video player on a
 * TextureView, and lets the user capture a frame whose file path goes to ChoseVideoActivity along
 * with three position indices. initView creates the player, listens for the surface and starts a
 * 15-second timeout. Once the surface exists, playback starts on a worker thread. The player's
 * status callback runs on the UI thread and either cancels the timeout and hides the no-video
 * overlay or shows it. mPlayerStatus links these paths: onPause stops only a SUCCESS stream and
 * marks it STOPPING, and onResume restarts only from STOPPING.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderAddRemarkEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderRefreshImageEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderRreshEvent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoActivity extends FatherActivity implements HikVideoPlayerCallback, TextureView.SurfaceTextureListener {

    private static final String TAG = "MyUtils";

    @BindView(R.id.video_no_rl)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.video_textureview)
    TextureView mTextureView;
    @BindView(R.id.video_shut)
    ImageView mShutIv;
    @BindView(R.id.my_nav)
    MyNavView mNavView;
    /**
     * Indices read from the launch intent (0 when an extra is missing) and forwarded unchanged to
     * ChoseVideoActivity.
     */
    private int currentPos_matter, currentPos_obj, currentPos_step;
    /**
     * Set by getCaptureImagePath as a side effect and read by the capture click right after
     * executeCaptureEvent.
     */
    private String path;
    private HikVideoPlayer mPlayer;
    private String mUri = "";
    private PlayerStatus mPlayerStatus = PlayerStatus.IDLE;//视频播放状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        mUri = getIntent().getStringExtra("url");
        currentPos_matter = getIntent().getIntExtra("currentPos_matter", 0);
        currentPos_obj = getIntent().getIntExtra("currentPos_obj", 0);
        currentPos_step = getIntent().getIntExtra("currentPos_step", 0);
        // Created before any surface callback can arrive, since those callbacks call into it.
        mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();
        mTextureView.setSurfaceTextureListener(this);
        /*加载数据*/
        showWithStatus("正在加载数据");
        /*定时器*/
        mHandler.postDelayed(() -> {
            // Runs 15 * 1000 ms after start-up; a SUCCESS status removes this runnable and its
            // message, so the timeout path in mHandler runs only when the stream has not started
            // by then.
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);
        },15 * 1000);

        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void centerClick(View view, int index) {

            }

            @Override
            public void rightClick(View view, int index) {

            }
        });

        // The overlay is visible after a failure, exception or timeout, so capture is refused in
        // those states.
        mShutIv.setOnClickListener(v -> {
            //截图
            if (mRelativeLayout.getVisibility() == View.VISIBLE) {
                /*视频未播放*/
                showFail("未播放视频，不能截图");
                return;
            }

            // This call sets path through getCaptureImagePath, so it must come before path is
            // logged and passed on.
            executeCaptureEvent();
            LogUtil.e("path=" + path);
            ChoseVideoActivity.launch(this,currentPos_matter,currentPos_obj,currentPos_step,path);
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        mPlayer.setSurfaceTexture(mTextureView.getSurfaceTexture());
        // A false return is reported as FAILED with the player's last error, through the same
        // onPlayerStatus path the player itself uses.
        new Thread(() -> {
            if (!mPlayer.startRealPlay(mUri,this)) {
                onPlayerStatus(Status.FAILED, mPlayer.getLastError());
            }
        }).start();
    }

    /**
     * Used by onResume. It marks LOADING first, so a second onResume before the callback does not
     * start another stream.
     */
    private void startRealPlay(SurfaceTexture surface) {
        mPlayerStatus = PlayerStatus.LOADING;
        mPlayer.setSurfaceTexture(surface);
        new Thread(() -> {
            if (!mPlayer.startRealPlay(mUri, this)) {
                onPlayerStatus(Status.FAILED, mPlayer.getLastError());
            }
        }).start();
    }

    @Override
    public void onPlayerStatus(Status status, int errorCode) {
        // The FAILED report from the start threads arrives off the UI thread, so every view and
        // state change is posted to the UI thread; every status dismisses the loading indicator.
        runOnUiThread(() -> {
            dismiss();
            switch (status) {
                case SUCCESS:
                    // Cancels the pending timeout runnable and any timeout message it already
                    // queued.
                    mHandler.removeCallbacksAndMessages(null);
                    mRelativeLayout.setVisibility(View.GONE);
                    mPlayerStatus = PlayerStatus.SUCCESS;
                    mTextureView.setKeepScreenOn(true);
                    break;
                case FAILED:
                    mRelativeLayout.setVisibility(View.VISIBLE);
                    mPlayerStatus = PlayerStatus.FAILED;
                    break;
                case EXCEPTION:
                    mRelativeLayout.setVisibility(View.VISIBLE);
                    mPlayerStatus = PlayerStatus.EXCEPTION;
                    mPlayer.stopPlay();
                    break;
            }
        });
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Only a playing stream is stopped and marked STOPPING, the one state onResume restarts
        // from; in every other state, calls from the timeout, onPause or onDestroy change nothing
        // here.
        if (mPlayerStatus == PlayerStatus.SUCCESS) {
            mPlayerStatus = PlayerStatus.STOPPING;
            mPlayer.stopPlay();
        }
        // False tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onSurfaceTextureAvailable does not fire again for a surface that already exists, so
        // returning to this screen restarts by hand a stream that onPause stopped.
        if (mTextureView.isAvailable() && mPlayerStatus == PlayerStatus.STOPPING) {
            startRealPlay(mTextureView.getSurfaceTexture());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTextureView.isAvailable()) {
            onSurfaceTextureDestroyed(mTextureView.getSurfaceTexture());
        }
    }

    private void executeCaptureEvent() {
        if (mPlayerStatus != PlayerStatus.SUCCESS) {
            ToastUtils.showMyToast("没有视频在播放");
        }
        // The success toast appears only when capturePicture reports true for the new timestamped
        // file.
        if (mPlayer.capturePicture(getCaptureImagePath(this))) {
            ToastUtils.showMyToast("抓图成功");
        }
    }

    public String getCaptureImagePath(Context context) {
        // Builds a timestamp-named .jpg path in the app's external Pictures directory.
        path = context
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath()
                + File.separator
                + getFileName("")
                + ".jpg";
        Log.i(TAG, "getCaptureImagePath: " + path);
        return path;
    }

    /**
     * 拼接文件名
     */
    public static String getFileName(String type) {
        // Calendar.MONTH is zero-based, so January (0) becomes "01". The fields are padded to 4,
        // 2, 2, 2, 2, 2 and 3 digits, which gives 17 digits. For example, type "clip" gives
        // "clip_" followed by those digits.
        Calendar calendar = Calendar.getInstance();
        return type + "_" + String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d%03d",
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND),
                calendar.get(Calendar.MILLISECOND)
        );
    }

    public static void launch(Context context, String mUri, int currentPos_matter, int currentPos_obj, int currentPos_step) {
        Intent launchIntent = new Intent(context, VideoActivity.class);
        launchIntent.putExtra("url",mUri);
        launchIntent.putExtra("currentPos_matter",currentPos_matter);
        launchIntent.putExtra("currentPos_obj",currentPos_obj);
        launchIntent.putExtra("currentPos_step",currentPos_step);
        context.startActivity(launchIntent);
    }

    /**
     * Any of these three order events closes the screen on the main thread; the registration made
     * in onCreate is undone in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRreshEvent bus) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRefreshImageEvent bus) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderAddRemarkEvent bus) {
        finish();
    }

    /**
     * Bound at construction to the main thread's looper. Message 1 is the load timeout: it hides
     * the loading indicator, shows the overlay and runs the stop logic. Returning false lets
     * Handler's default handleMessage run, which does nothing.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == 1) {
            dismiss();
            mRelativeLayout.setVisibility(View.VISIBLE);
            onSurfaceTextureDestroyed(mTextureView.getSurfaceTexture());
        }
        return false;
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The line above stops only a SUCCESS stream, so stopPlay follows for the other states.
        onSurfaceTextureDestroyed(mTextureView.getSurfaceTexture());//关闭视频
        mPlayer.stopPlay();
        EventBus.getDefault().unregister(this);
    }
}
