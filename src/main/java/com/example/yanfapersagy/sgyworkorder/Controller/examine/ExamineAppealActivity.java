/*
 * Lets the user write appeal text with attached media for a task problem and send it. launch puts
 * the task problem id and task id into the Intent, and initView reads them back. initView also
 * caps the text at 200 characters with a live counter and wires the navigation bar. The right
 * navigation button passes the text, mList_image_keys and both ids to the view model's apply. A
 * "load_success" callback dismisses the progress indicator and closes the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineAppealViewModel;

/**
 * 申诉
 */
public class ExamineAppealActivity extends BaseMultiMediaActivity {

    /**
     * Assigned at the end of initView; the right-button listener reads it only when tapped, which
     * cannot happen before onCreate finishes.
     */
    private ExamineAppealViewModel mViewModel;

    private String mTaskProblemId;
    private String mTaskId;

    @BindView(R.id.common_title_nav)
    MyNavView mNavView;

    @BindView(R.id.item_patrol_cell2_content)
    EditText mEditText;

    /**
     * 图文控件的问题描述
     */
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuestionDescriptionViews;

    @BindView(R.id.item_patrol_cell2_num)
    TextView mNumTextView;

    /**
     * 记录处理前EditText的光标位置
     */
    private int editStart;
    /**
     * 记录光标结束位置
     */
    private int editEnd;

    /**
     * These extra keys must match the getStringExtra keys read in initView.
     */
    public static void launch(Context context, String taskProblemId, String taskId) {
        Intent intent = new Intent(context, ExamineAppealActivity.class);
        intent.putExtra("taskProblemId", taskProblemId);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.activity_examine_appeal);
        // Views must be bound before initView, which touches every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //1 图文控件初始化
        setMultiMediaType(2, mQuestionDescriptionViews, null);
        //2 参数
        mTaskProblemId = getIntent().getStringExtra("taskProblemId");
        mTaskId = getIntent().getStringExtra("taskId");
        //3 监听
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
                editStart = mEditText.getSelectionStart();
                editEnd = mEditText.getSelectionEnd();
                // When over 200 characters, removes the characters past 200 just before the
                // cursor, e.g. 201 characters with the cursor at the end removes index 200, leaving
                // 200. setText then fires this watcher again, which only refreshes the counter.
                if (mEditText.getText().length() > 200) {
                    /** 提示字数超限 */
                    showErrorWithStatus("文字需少于200字");
                    //删除多余输入的字（不会显示出来）
                    int excess = s.length() - 200;
                    // Math.max stops the cut from starting before index 0 when the cursor sits
                    // nearer the start than the excess. For example, pasting 5 characters too many
                    // with the cursor at 3 deletes indices 0 to 5.
                    int cutStart = Math.max(0, editStart - excess);
                    s.delete(cutStart, cutStart + excess);
                    int tempSelection = cutStart;
                    mEditText.setText(s);
                    mEditText.setSelection(tempSelection);//恢复光标位置
                }
                //4 显示当前输入的字数
                mNumTextView.setText(s.toString().length() + "/" + 200);
            }
        };
        mEditText.addTextChangedListener(mTextWatcher);

        //4 导航条监听
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

            @Override
            public void centerClick(View view, int position) {

            }

            @Override
            public void rightClick(View view, int position) {
                // The send runs only when CommonUtils.is1Time() returns false; a true result drops
                // the tap.
                if (!CommonUtils.is1Time()) {
                    mViewModel.apply(mTaskProblemId, mEditText.getText().toString(), mList_image_keys,mTaskId);
                }
            }
        });

        //5 viewModel
        mViewModel = new ExamineAppealViewModel((name, of) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    finish();
                    break;
                default:
                    break;
            }
        }, this);
    }


}
