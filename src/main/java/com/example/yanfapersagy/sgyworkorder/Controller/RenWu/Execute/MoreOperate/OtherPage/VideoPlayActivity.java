/*
 * Plays a video file from the launch intent's path in a VideoView, with the media controller
 * hidden, and restarts it when playback ends so it loops. When canDelete is true, a retake button
 * posts a sticky ReTakeVideoEventbus and closes the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.ReTakeVideoEventbus;
import com.example.yanfapersagy.sgyworkorder.R;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayActivity extends AppCompatActivity {

    @BindView(R.id.video_play_back)
    ImageView mIvBack;
    @BindView(R.id.video_play_videoview)
    VideoView mVideoView;
    @BindView(R.id.video_play_retake)
    TextView mVideoRetake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String filePath = getIntent().getStringExtra("filePath");
        boolean canDelete = getIntent().getBooleanExtra("canDelete", false);

        // The event is posted sticky, so a subscriber that registers after this screen closes
        // still receives it.
        if (canDelete) {
            mVideoRetake.setVisibility(View.VISIBLE);
            mVideoRetake.setOnClickListener(v -> {
                EventBus.getDefault().postSticky(new ReTakeVideoEventbus());
                finish();
            });
        } else {
            mVideoRetake.setVisibility(View.GONE);
        }

        mIvBack.setOnClickListener(v -> finish());

        final MediaController mc = new MediaController(this);//创建MediaController对象

        mVideoView.setVideoPath(filePath);//步骤2.do somthing 提供一个视频文件的路径给 VideoView

        // The controller is attached but hidden and gone, so no playback controls appear.
        mc.hide();
        mc.setVisibility(View.GONE);

        mVideoView.setMediaController(mc);//绑定到一个 MediaController 对象

        mVideoView.seekTo(0);//步骤3.调用VideoView的seekTo（int）方法，控制视频或音乐的播放位置。

        mVideoView.requestFocus();//步骤4.调用VideoView的requestFocus（）方法，让VideoView获取焦点

        // Resetting the path before start replays the file from the beginning each time it ends.
        mVideoView.setOnCompletionListener(mp -> {
            //设置播放完毕后的操作，循环播放
            mVideoView.setVideoPath(filePath);
            mVideoView.start();
        });

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            /**当播放过程中出错时调用*/
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false leaves the error to VideoView's default handling, which can go
                // on to call the completion listener. For these three codes the no-op listener is
                // swapped in first so the loop stops; other codes keep looping.
                if (what == 1 || what == 100 || what == 200) {
                    //发生了错误，直接return
                    mVideoView.setOnCompletionListener(mp1 -> {
                    });
                    return false;
                }
                return false;
            }
        });

        mVideoView.start();//步骤5.调用VideoView的start（）方法去开始视频播放
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public static void launch(Context context, String filePath, boolean canDelete) {
        Intent launchIntent = new Intent(context, VideoPlayActivity.class);
        launchIntent.putExtra("filePath", filePath);
        launchIntent.putExtra("canDelete", canDelete);
        context.startActivity(launchIntent);
    }
}
