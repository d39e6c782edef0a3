/*
 * Plays back a list of voice recordings, one row per RecordBean, with an animated icon that runs
 * while a recording plays. Each bean carries its own animation drawable and an animIsFinished
 * flag. Binding attaches a fresh drawable and starts or stops it according to that flag. Clicking
 * a row toggles the flag, tells the MediaPlayerListener to play or stop, and stops the animation
 * of every other bound row. After playback starts, a delayed handler task calls stopCurrentAnim
 * once the recording's stated duration has passed, and outside code can call stopCurrentAnim or
 * stopAnim to reset an icon.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.MediaPlayerListener;

import java.util.List;
import java.util.regex.Pattern;

public class RecordAdapter extends BaseRecyclerViewAdapter<RecordBean> {

    private MediaPlayerListener mMediaPlayerListener;
    /**
     * Created on the thread that builds the adapter; it runs the delayed stopCurrentAnim call that
     * ends the icon animation after a recording's duration.
     */
    private Handler mHandler = new Handler();
    private boolean isEdit;
    /**
     * Last record whose playback was started from a row click; stopCurrentAnim only ever acts on
     * this record.
     */
    private RecordBean mCurrentRecord;
    /**
     * When false, each bound row is narrowed to a fixed 120 dp width.
     */
    private boolean isFullWidth;

    public RecordAdapter(Context context, List<RecordBean> beans, boolean isEditRecord, boolean isFullWidth, MediaPlayerListener mediaPlayerListener) {
        super(context, beans);
        mMediaPlayerListener = mediaPlayerListener;
        isEdit = isEditRecord;
        //初始化动画状态
        for (int i = 0; i < beans.size(); i++) {
            // Every record starts in the stopped state, so no row shows a running animation on its
            // first bind.
            if(beans.get(i).animIsFinished == false){
                beans.get(i).animIsFinished = true;
            }
        }
        this.isFullWidth = isFullWidth;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, RecordBean record) {
        if (!isFullWidth) {
            //设置120dp的宽度
            RelativeLayout rlRecord = ((RelativeLayout) holder.getView(R.id.rl_record));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlRecord.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(mContext, 120);
            rlRecord.setLayoutParams(layoutParams);
        }
        // The duration text shown here is parsed again on click for its digits to time the
        // animation.
        holder.setText(R.id.tv_record_time, record.duration);
        //给item加点击事件
        holder.setClickListener(R.id.rl_record);
        //动画
        /*得到drawable,并关联动画
         */
        record.mAnim = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.anim_common_record);
        // A new drawable is loaded and stored on the bean on every bind, so later clicks and
        // stopCurrentAnim act on the drawable attached to the row's current icon.
        holder.getView(R.id.iv_anim).setBackgroundDrawable(record.mAnim);
        // Re-applies the bean's play state to the freshly attached drawable when a row is bound
        // again, for example after scrolling.
        if (record.animIsFinished) {
            //结束动画
            if (record.mAnim.isRunning()) {
                // 选择要显示的图片，让动画停留在第一帧
                record.mAnim.selectDrawable(0);
                record.mAnim.stop();
            }
        } else {
            //启动动画
            if (!record.mAnim.isRunning()) {
                record.mAnim.start();
            }
        }
        // Delete clicks reach onSingleViewClick only when the adapter was built in edit mode.
        if (!isEdit) {
            //非编辑不需要显示删除按钮
            holder.getView(R.id.btn_delete).setVisibility(View.GONE);
        } else {
            //给删除按钮加点击事件
            holder.setClickListener(R.id.btn_delete);
        }
    }

    @Override
    protected void onSingleViewClick(View view, int adapterPosition) {

        switch (view.getId()) {
            case R.id.btn_delete :
                // Removing the record is left to the listener's cancel method.
                mMediaPlayerListener.cancel(mBeans.get(adapterPosition));
                break;
            case R.id.rl_record :
                Log.e("tag", "pos=" + adapterPosition);
                //播放录音的点击事件
                final RecordBean record = mBeans.get(adapterPosition);
                //先判断录音是否正在播放
                if (record.animIsFinished == false) {
                    // A false flag means this row is playing, so the click stops playback and
                    // resets the icon to its first frame.
                    mMediaPlayerListener.stop(record);
                    record.animIsFinished = true;
                    record.mAnim.selectDrawable(0);
                    record.mAnim.stop();
                } else {
                    // Remembered so that the delayed task and stopCurrentAnim target this record.
                    mCurrentRecord = record;
                    record.animIsFinished = false;
                    // An empty key shows the damaged-file message, and play is still called
                    // afterwards.
                    if(TextUtils.isEmpty(record.key)){
                        ((BaseMultiMediaActivity)mContext).showFail("录音文件已损坏");
                    }
                    mMediaPlayerListener.play(record);
                    // Posted to the icon view, so the animation starts on the UI thread only after
                    // this click handler and the listener's play call have returned.
                    view.findViewById(R.id.iv_anim).post(new Runnable() {
                        @Override
                        public void run() {
                            record.mAnim.start();
                            // Strips every non-digit and reads the rest as seconds. A duration of
                            // "8s" becomes 8, so the stop is scheduled 8000 ms later.
                            int sec = Integer.parseInt(Pattern.compile("[^0-9]").matcher(record.duration).replaceAll("").trim());
                            mHandler.postDelayed(RecordAdapter.this::stopCurrentAnim, sec * 1000);
                        }
                    });
                    //关闭其他的动画
                    for (int i = 0; i < mBeans.size(); i++) {
                        // Rows never bound have a null drawable and are skipped; every other row
                        // is marked stopped and reset to frame 0.
                        if (adapterPosition != i && mBeans.get(i).mAnim != null) {
                            mBeans.get(i).animIsFinished = true;
                            mBeans.get(i).mAnim.selectDrawable(0);
                            mBeans.get(i).mAnim.stop();
                        }
                    }
                }
                break;
            default:break;
        }
    }

    /**
     * Expects a bound record, because mAnim is set only in onBindDataToView.
     */
    public void stopAnim(RecordBean record){
        // 选择要显示的图片，让动画停留在第一帧
        record.mAnim.selectDrawable(0);
        record.mAnim.stop();
    }

    public void stopCurrentAnim(){
        //如果录音正在播放
        if (mCurrentRecord != null && mCurrentRecord.mAnim.isRunning()){
            mCurrentRecord.animIsFinished = true;
            // 选择要显示的图片，让动画停留在第一帧
            mCurrentRecord.mAnim.selectDrawable(0);
            mCurrentRecord.mAnim.stop();
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.common_record_item_child;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, and getItemLayoutId ignores the value and always
        // inflates the same layout.
        return -1;
    }
}
