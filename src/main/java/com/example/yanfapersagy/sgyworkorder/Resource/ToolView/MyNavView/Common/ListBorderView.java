/*
 * Renders one bordered label/value row of a detail screen. The row has a title and either a text
 * value or, for the status row, a colored status badge, plus optional video, voice, edit icon and
 * spacing changes. The setters return this so they can be chained. setTitle has to run before
 * setContent(String), because setContent chooses between badge and plain text from the title's
 * current text. The media setters pass the work to BaseMultiMediaActivity by casting the
 * construction context to it.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;

public class ListBorderView extends RelativeLayout {

    private View mContentView;
    private TextView mBorderTitle, mBorderContent,mBorderState;
    private ImageView mBorderEdit;
    private  QuestionDescriptionViews mVideoView,mVoiceView;
    /**
     * Stored in initView for the media casts and for setRootwihte. The media setters throw
     * ClassCastException unless the view was built with a BaseMultiMediaActivity context.
     */
    private Context context;
    private RelativeLayout root;

    public ListBorderView(Context context) {
        this(context, null);
    }

    public ListBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context=context;
        mContentView = LayoutInflater.from(context).inflate(R.layout.border_item, this, true);
        root=mContentView.findViewById(R.id.root);
        mBorderTitle = mContentView.findViewById(R.id.item_border_title);
        mBorderContent = mContentView.findViewById(R.id.item_border_content);
        mBorderEdit = mContentView.findViewById(R.id.item_border_edit);
        mBorderState=mContentView.findViewById(R.id.item_border_state);
        mVideoView=mContentView.findViewById(R.id.video_view);
        mVoiceView=mContentView.findViewById(R.id.voice_view);

    }

    public ListBorderView setTitle(String title) {
        mBorderTitle.setText(title);
        return this;
    }

    public ListBorderView setContent(String content) {
            // Status row: the value goes into the badge and the plain content is blanked.
            if(mBorderTitle.getText().equals("工单状态")){ //默认会清空文本
                mBorderState.setVisibility(VISIBLE);
                mBorderContent.setText("");
                mBorderState.setText(content);
                // Statuses are grouped by color. The four removal or abnormal ones are red, 审核中 is
                // yellow, the four not-yet-running ones are gray, the two running ones are blue,
                // and the two completed ones are green. Unlisted statuses keep whatever text color
                // and background the badge already had.
                switch (content){
                    case "删除":
                    case "异常结束":
                    case "异常完成":
                    case "已撤销":
                        mBorderState.setTextColor(getResources().getColor(R.color.red_E65959));
                        mBorderState.setBackgroundResource(R.drawable.bg_red_e65959);
                        break;
                    case "审核中":
                        mBorderState.setTextColor(getResources().getColor(R.color.yellow_E88946));
                        mBorderState.setBackgroundResource(R.drawable.bg_yellow_e88946);
                        break;
                    case "未完成":
                    case "指派中":
                    case "未开始":
                    case "抢单中":
                        mBorderState.setTextColor(getResources().getColor(R.color.gray_666666));
                        mBorderState.setBackgroundResource(R.drawable.bg_blue_666666);
                        break;
                    case "执行中":
                    case "进行中":
                        mBorderState.setTextColor(getResources().getColor(R.color.TextBlue_5079D9));
                        mBorderState.setBackgroundResource(R.drawable.bg_blue_5079d9);
                        break;
                    case "延期完成":
                    case "按时完成":
                        mBorderState.setTextColor(getResources().getColor(R.color.TextGreen_2C989E));
                        mBorderState.setBackgroundResource(R.drawable.bg_green_2c989e);
                        break;
                    default:
                        break;
                }
        }else{
            // Any other title hides the badge, so a reused view that moves away from the status
            // row drops it.
            mBorderState.setVisibility(GONE);
            mBorderContent.setText(content);
        }
        return this;
    }

    public ListBorderView setContentColor(int id) {
        mBorderContent.setTextColor(getResources().getColor(id));
        return this;
    }

    /**
     * Unlike the String overload, this ignores the title and leaves the badge's visibility as it
     * is.
     */
    public ListBorderView setContent(Spannable spannable) {
        mBorderContent.setText(spannable);
        return this;
    }
    public ListBorderView setVideo(ArrayList<Video> videos) {
        // Only the first video is shown, and only when it has both key and pic. Otherwise the
        // video view's visibility is left unchanged.
        if(!CommonUtils.IsNull(videos)&&videos.get(0).key!=null&&videos.get(0).pic!=null){
            mVideoView.setVisibility(VISIBLE);
            mVideoView.mTv_video.setVisibility(GONE);
          ((BaseMultiMediaActivity)context).setVideo(mVideoView,videos.get(0),false);

        }
        return this;
    }
    public ListBorderView setVoice(ArrayList<RecordBean>recordBeans) {
        // The view is shown, and the whole list is passed to the activity, only when
        // CommonUtils.IsNull returns false.
        if(!CommonUtils.IsNull(recordBeans)){
            mVoiceView.setVisibility(VISIBLE);
            ((BaseMultiMediaActivity)context).setOnlyReadMediaType(1,mVoiceView,recordBeans,null);
        }
        return this;
    }
    public ListBorderView setCanEdit(boolean canTouch){
        if(canTouch){
            mBorderEdit.setVisibility(VISIBLE);
        }else{
            mBorderEdit.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Restores the standard border drawable, for example after setRootwihte.
     */
    public ListBorderView resetBackground(){
        root.setBackgroundResource(R.drawable.list_border_bg);
        return this;
    }

    public TextView getBorderContent(){
        return mBorderContent;
    }

    /**
     * Hides the first spacer and shows the second, which changes the bottom spacing for the last
     * row.
     */
    public ListBorderView setLastItemDec(){
        mContentView.findViewById(R.id.view_space1).setVisibility(GONE);
        mContentView.findViewById(R.id.view_space2).setVisibility(VISIBLE);
        return this;
    }
    public void setRootwihte(){
        if(root!=null){
            // Loads the white color resource as a drawable and puts it in place of the border
            // background.
            root.setBackground(ContextCompat.getDrawable(context, R.color.white));
        }
    }
}
