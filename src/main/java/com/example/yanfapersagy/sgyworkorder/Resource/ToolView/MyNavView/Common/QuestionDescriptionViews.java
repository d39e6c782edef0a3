/*
 * Extended variant of the question-description view that binds the layout's children to public
 * fields, so callers can attach adapters and listeners directly. The three-argument constructor
 * inflates the layout and binds the fields, reads the XML type, then calls initView(). initView()
 * switches hints, visibility and a 200-character limit for each type from 0 to 11. It also wires
 * the record title so a click opens the bottom media panel. That panel is supplied later through
 * setBottomButtonView, and every listener reads it at event time, so setting it after construction
 * works. Touches on the text field let it scroll inside scrolling parents and hide the recorder
 * panel.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseReviewAppActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

public class QuestionDescriptionViews extends RelativeLayout implements View.OnTouchListener {
    public View mCurrentView;
    private int mType = 0;
    public LinearLayout mLl_video;
    public TextView mTv_video;
    public ImageView mIv_video;
    public RelativeLayout mRl_video;
    public EditText mEditText;
    /**
     * Kept so the type switch can test which Activity hosts the view and so the text watcher
     * receives it.
     */
    private Context context;
    public TextView mTextView;
    public LinearLayout root;
    public RecyclerView mRV_image;
    public RecyclerView mRv_record;
    public RelativeLayout mRl_record;
    public TextView mTvImageNum;
    public ImageView mIv_video_play;
    public ImageView mIv_video_delete;
    public RelativeLayout mRl_attachment;
    public LinearLayout mAttaLinear;
    public TextView mAttaAdd;
    public RelativeLayout rl_record_title;
    public CommonMediaBottomButtonView mBottomButtonView;

    public QuestionDescriptionViews(Context context) {
        this(context, null);
        this.context = context;
    }

    public QuestionDescriptionViews(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.context = context;

    }

    public QuestionDescriptionViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Binds every field before initView() runs, since the switch dereferences them without
        // null checks.
        initView(context);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QuestionDescriptionView);
            // Uses the same styleable and index as QuestionDescriptionView, so both classes read
            // their type from the same XML attribute.
            mType = array.getInt(0, 0);
            array.recycle();
        }
        initView();

    }

    /**
     * 根据type对相关View进行设置
     */
    public void initView() {
        // Calling initView() again re-applies the same type and registers one more text watcher
        // for the types that add one.
        switch (mType) {
            case 0:
                mEditText.setHint("请输入问题的文字描述");
                break;
            case 1:
                mEditText.setHint("请输入备注文字");
                // Attaches the 200 limit but leaves the counter text as the layout defines it.
                setTextChangedListener(200);
                break;
            case 2:
                mEditText.setHint("添加审批意见（选填，不超出200个汉字）");
                mRV_image.setVisibility(GONE);
                // The counter format depends on the host: inside ChoseReviewAppActivity it is
                // plain "0/200", elsewhere "（0/200）" with full-width brackets.
                if (context instanceof ChoseReviewAppActivity) {
                    initNoticeTwo(mTextView, "200");
                } else
                    initNotice(mTextView, "200");
                setTextChangedListener(200);
                break;
            case 3:

                // Types 3 and 8 share the hint, counter and limit; type 8 additionally hides the
                // video row.
                mRl_record.setVisibility(VISIBLE);
                mEditText.setHint("添加申请说明");
                initNotice(mTextView, "200");
                setTextChangedListener(200);
                break;
            case 4:
                mRl_record.setVisibility(VISIBLE);
                mEditText.setVisibility(GONE);
                mTextView.setVisibility(GONE);
                break;
            case 5:
                // 图片
                mEditText.setVisibility(GONE);
                mTextView.setVisibility(GONE);
                break;
            case 6:
                // 音频
                mEditText.setVisibility(GONE);
                mTextView.setVisibility(GONE);
                mRV_image.setVisibility(GONE);
                break;
            case 7:
                // 不可编辑，不显示标题
                mRl_record.setVisibility(VISIBLE);
                // Looked up directly because the rl_record_title field is only assigned after this
                // switch.
                getView(R.id.rl_record_title).setVisibility(GONE);
                mEditText.setVisibility(GONE);
                mTextView.setVisibility(GONE);
                break;
            case 8:
                // 申请说明可以加音频
                mRl_record.setVisibility(VISIBLE);
                mLl_video.setVisibility(GONE);
                mEditText.setHint("添加申请说明");
                initNotice(mTextView, "200");
                setTextChangedListener(200);
                break;
            case 9:
                mRl_record.setVisibility(GONE);
                mLl_video.setVisibility(VISIBLE);
                mEditText.setVisibility(GONE);
                mTextView.setVisibility(GONE);
                mRV_image.setVisibility(GONE);
                break;
            case 10:
                mRl_record.setVisibility(VISIBLE);
                mLl_video.setVisibility(GONE);
                mEditText.setVisibility(GONE);
                mTextView.setVisibility(GONE);
                mRV_image.setVisibility(GONE);
                break;
            case 11:
                mEditText.setHint("添加审核意见（选填，不超出200个汉字）");
                mRV_image.setVisibility(VISIBLE);
                mTvImageNum.setText("添加图片");
                mTvImageNum.setTextColor(getResources().getColor(R.color.black_272727));
                mTvImageNum.setVisibility(VISIBLE);
                // Type 11 always uses the plain "0/200" counter, whatever the host Activity.
                initNoticeTwo(mTextView, "200");
                mTextView.setVisibility(VISIBLE);
                setTextChangedListener(200);
                break;
            default:
                break;
        }

        // Runs for every type, including unknown ones that hit default.
        rl_record_title = (RelativeLayout) getView(R.id.rl_record_title);
        rl_record_title.setOnClickListener(view -> {
            // Clicks before a bottom panel has been supplied do nothing.
            if (mBottomButtonView != null) {
                mBottomButtonView.showCloseBtn();
                mBottomButtonView.startAnim(getContext(), true);
            }
        });
    }

    public void setTextChangedListener(int maxNum) {
        // Each call adds a new watcher, and none is removed. The watcher enforces maxNum on
        // mEditText and passes back a tip string, which is written into the counter.
        mEditText.addTextChangedListener(new TextWatchMaxLengthListener(mEditText, maxNum, tipString -> {
            mTextView.setText(tipString);
        }, context));
    }

    /**
     * 设置底部弹出框
     *
     * @param bottomButtonView
     */
    public void setBottomButtonView(CommonMediaBottomButtonView bottomButtonView) {
        mBottomButtonView = bottomButtonView;
    }

    private void initView(Context context) {
        mCurrentView = LayoutInflater.from(context).inflate(R.layout.common_question_description, null);
        addView(mCurrentView);
        mEditText = mCurrentView.findViewById(R.id.descEt);
        mTextView = mCurrentView.findViewById(R.id.descNum);
        root = mCurrentView.findViewById(R.id.root);
        mRV_image = mCurrentView.findViewById(R.id.recyclerviewImage);
        mRv_record = mCurrentView.findViewById(R.id.recyclerViewRecord);
        mRl_record = mCurrentView.findViewById(R.id.rl_record);
        mLl_video = mCurrentView.findViewById(R.id.ll_video);
        mTv_video = mCurrentView.findViewById(R.id.tv_video);
        mIv_video = mCurrentView.findViewById(R.id.iv_video);
        mRl_video = mCurrentView.findViewById(R.id.rl_video);
        mTvImageNum = mCurrentView.findViewById(R.id.tv_image_num);
        mIv_video_play = mCurrentView.findViewById(R.id.iv_video_play);
        mIv_video_delete = mCurrentView.findViewById(R.id.iv_video_delete);
        mRl_attachment = mCurrentView.findViewById(R.id.rl_attachment);
        mAttaLinear = mCurrentView.findViewById(R.id.desc_attachment_linear);
        mAttaAdd = mCurrentView.findViewById(R.id.desc_attachment_add);
        // This is the only place the touch listener is registered, so onTouch receives only this
        // EditText.
        mEditText.setOnTouchListener(this);


    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.descEt) {
            if (canVerticalScroll(mEditText)) {
                // Stops a scrolling parent from stealing vertical drags while the text itself can
                // scroll. ACTION_UP releases it so the parent can intercept the next gesture
                // again.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                //手指松开时恢复父布局的拦截
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Any touch on the text field collapses the recorder, whether or not the field scrolls.
        if (mBottomButtonView != null) {
            mBottomButtonView.hideRecord();
        }
        // Returning false leaves the event to the EditText's own handling, such as cursor
        // placement, focus and scrolling.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        // -1 tests whether it can scroll up and 1 whether it can scroll down; either one counts as
        // scrollable.
        return editText.canScrollVertically(-1) || editText.canScrollVertically(1);
    }

    /**
     * color is a color resource id, resolved through getResources(), not a packed ARGB value.
     */
    public void setBackGroundColor(int color) {
        mRV_image.setBackgroundColor(getResources().getColor(color));
        mRv_record.setBackgroundColor(getResources().getColor(color));
        root.setBackgroundColor(getResources().getColor(color));
    }

    private RecyclerView getImageRecyclerView() {
        return (RecyclerView) getView(R.id.recyclerviewImage);
    }

    /**
     * Also resets the counter to "0/max" as a side effect. The result is the width of "max/max"
     * plus 40dp in pixels.
     */
    private int getMargin(String maxNotice) {
        TextView view = (TextView) getView(R.id.descNum);
        initNotice(view, maxNotice);
        return (int) view.getPaint().measureText(maxNotice + "/" + maxNotice) + DensityUtils.dp2px(mCurrentView.getContext(), 40);
    }

    private void initNotice(TextView tv, String maxNotice) {
        tv.setText("（0/" + maxNotice + "）");
    }

    private void initNoticeTwo(TextView tv, String maxNotice) {
        tv.setText("0/" + maxNotice);
    }

    public View getView(int id) {
        return mCurrentView.findViewById(id);
    }

    public int getChildWidth(String maxNotice) {
        return CommonUtils.setImageRecyclerViewHeight(getImageRecyclerView(), getMargin(maxNotice));
    }

    public void setRecyclerViewInVisible() {
        // Writes the height directly into the existing params; it applies at the next layout pass.
        getImageRecyclerView().getLayoutParams().height = 0;
    }

    /**
     * 不允许编辑
     */
    public void clearET() {
        // No method in this class re-enables editing once the key listener is removed.
        mEditText.setEnabled(false);
        mEditText.setFocusable(false);
        mEditText.setKeyListener(null);

    }

    /**
     * 设置提示文字
     *
     * @param hint
     */
    public void setEditHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * 设置图片数量文字是否显示
     *
     * @param visible
     */
    public void setNumVisible(int visible) {
        // Expects View.VISIBLE, INVISIBLE or GONE.
        mTvImageNum.setVisibility(visible);
    }

    /**
     * 设置图片数量文字
     *
     * @param text
     */
    public void setNumText(String text) {
        mTvImageNum.setText(text);
    }

    /**
     * 隐藏视频标题文字
     */
    public void setVideoTvGone() {
        mTv_video.setVisibility(GONE);
    }

    public interface onClickListener {
        void onImageClick(View view, int position);
    }
}
