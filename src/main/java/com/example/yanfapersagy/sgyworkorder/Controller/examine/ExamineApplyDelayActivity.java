/*
 * Collects a request to extend a task problem: a number of days, a reason of up to 200 characters,
 * and attached media. launch passes a serializable QueryProblemByIdModel and the task problem id.
 * initView shows the model's askEndTime as yyyy.MM.dd HH:mm and attaches watchers to both text
 * fields. Those watchers enable submit only when the reason is non-empty and the day count is not
 * all zeros. On submit, leading zeros are stripped and values over 365 are rejected with a dialog;
 * otherwise the raw fields, mList_image_keys and ids go to the view model's apply.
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
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemByIdModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineApplyDelayViewModel;

/**
 * 申请延期
 */
public class ExamineApplyDelayActivity extends BaseMultiMediaActivity {

    @BindView(R.id.common_title_nav)
    MyNavView mNavView;

    @BindView(R.id.time_content)
    TextView timeContent;

    @BindView(R.id.delay_content)
    EditText delayContent;

    @BindView(R.id.delay_reason)
    EditText delayReason;

    /**
     * 图文控件的问题描述
     */
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuestionDescriptionViews;

    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.delay_reason_num)
    TextView delayReasonNum;

    /**
     * 项目信息展示
     */
    private QueryProblemByIdModel mModel;

    private String mTaskProblemId;

    /**
     * 记录处理前EditText的光标位置
     */
    private int editStart;

    /**
     * 记录光标结束位置
     */
    private int editEnd;

    /**
     * Kept in a field so the anonymous subclass's onBottomClick can dismiss this same dialog
     * instance.
     */
    MyDialogViewSingle myDialogViewSingle;

    public static void launch(Context context, QueryProblemByIdModel model, String mTaskProblemId) {
        Intent intent = new Intent(context, ExamineApplyDelayActivity.class);
        // The extra keys "mModel" and "mTaskProblemId" must match those read in initView.
        intent.putExtra("mModel", model);
        intent.putExtra("mTaskProblemId", mTaskProblemId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.activity_examine_apply_delay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //1 图文控件初始化
        setMultiMediaType(2, mQuestionDescriptionViews, null);
        //2 传过来的项目信息
        mModel = (QueryProblemByIdModel) getIntent().getSerializableExtra("mModel");
        mTaskProblemId = getIntent().getStringExtra("mTaskProblemId");
        timeContent.setText(DateUtil.fromatSysData(mModel.askEndTime, "yyyy.MM.dd HH:mm"));
        //2.1.1 导航条监听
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

            }
        });

        // On "load_success" this screen only dismisses the progress indicator and stays open.
        ExamineApplyDelayViewModel viewModel = new ExamineApplyDelayViewModel((name, of) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    break;
                default:
                    break;
            }
        }, this);

        submit.setOnClickListener(view -> {
            if (CommonUtils.is1Time()) {
                return;
            }

            // Stripping leading zeros makes the length test count significant digits. For example,
            // "0400" becomes "400", which passes the 3-digit test and then fails the 365 test.
            String asdf = delayContent.getText().toString().replaceFirst("^0*", "");

            // Thanks to short-circuiting, parseLong only sees strings of at most 3 digits; "1000"
            // is rejected by length alone.
            if (asdf.length() > 3 || Long.parseLong(asdf)>365) {
                myDialogViewSingle = new MyDialogViewSingle(this) {
                    @Override
                    protected void onBottomClick() throws InterruptedException {
                        myDialogViewSingle.dismiss();
                    }
                };
                myDialogViewSingle.show();
                myDialogViewSingle.setCancel(false);
                myDialogViewSingle.setContentviewText("提示");
                myDialogViewSingle.setInfo("延期时长不可超过365天，请重新填写");
                myDialogViewSingle.setButtonviewText("知道了");
                return;
            }


            // The unstripped day text is sent, so "007" reaches apply as "007" although the check
            // above saw "7".
            viewModel.apply(mModel, delayContent.getText().toString(), delayReason.getText().toString(), mList_image_keys, mTaskProblemId);
        });


        //4 监听
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Submit is enabled only when the reason is non-empty and the day field still has
                // digits after leading zeros are removed. For example, "000" becomes "" and leaves
                // submit disabled at 0.3 alpha, while "05" becomes "5" and enables it.
                String asdf = delayContent.getText().toString().replaceFirst("^0*", "");

                if (delayReason.getText().toString().length() != 0 && delayContent.getText().toString().length() != 0 && asdf.length() != 0) {
                    submit.setAlpha(1.0f);
                    submit.setEnabled(true);
                } else {
                    submit.setAlpha(0.3f);
                    submit.setEnabled(false);
                }

                /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
                editStart = delayReason.getSelectionStart();
                editEnd = delayReason.getSelectionEnd();
                // With 203 characters and the cursor at 203, excess is 3 and indices 200 to 203
                // are removed. A cursor closer to the start than the excess clamps the cut to
                // index 0.
                if (delayReason.getText().length() > 200) {
                    /** 提示字数超限 */
                    showErrorWithStatus("文字需少于200字");
                    //删除多余输入的字（不会显示出来）
                    int excess = s.length() - 200;
                    int cutStart = Math.max(0, editStart - excess);
                    s.delete(cutStart, cutStart + excess);
                    int tempSelection = cutStart;
                    // setText re-enters this watcher with 200 characters, which re-runs the enable
                    // check and counter but skips the trim.
                    delayReason.setText(s);
                    delayReason.setSelection(tempSelection);//恢复光标位置
                }
                //4.1 显示当前输入的字数
                delayReasonNum.setText(s.toString().length() + "/" + 200);
            }
        };

        delayReason.addTextChangedListener(mTextWatcher);

        // The day field needs its own watcher so that editing only the number updates the submit
        // state. It repeats the reason watcher's enable rule but has no length limit.
        delayContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String asdf = delayContent.getText().toString().replaceFirst("^0*", "");

                if (delayReason.getText().toString().length() != 0 && delayContent.getText().toString().length() != 0 && asdf.length() != 0) {
                    submit.setAlpha(1.0f);
                    submit.setEnabled(true);
                } else {
                    submit.setAlpha(0.3f);
                    submit.setEnabled(false);
                }
            }
        });

    }
}
