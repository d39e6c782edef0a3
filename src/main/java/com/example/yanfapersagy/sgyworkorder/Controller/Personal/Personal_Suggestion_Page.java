/*
 * Collects a free-text suggestion and submits the trimmed text through
 * PersonalSuggestionViewModel. initData binds the views, the back and submit click handlers and a
 * text watcher that ties the submit button's enabled state and look to whether the field is empty.
 * initActivity then builds the view model, whose callback closes the page with RESULT_OK once the
 * commit succeeds. A submit click goes through onClick, which rejects blank input, then through
 * GoToNet to AddSuggestion.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonalSuggestionViewModel;

public class Personal_Suggestion_Page extends FatherActivity implements View.OnClickListener {

    /**
     * Built in initActivity and used by GoToNet; callbacks come back as a type string plus a data
     * object.
     */
    private PersonalSuggestionViewModel viewModel;
    private LinearLayout backimg;
    private TextView suretv;
    private EditText inputeditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_suggestion_page);
        initData();
        initActivity();
    }

    public void initData() {
        backimg=findViewById(R.id.back_img);
        suretv=findViewById(R.id.diy_sure);
        inputeditText=findViewById(R.id.neworder_diy_edit);
        backimg.setOnClickListener(this);
        suretv.setOnClickListener(this);
        // Caps input at 500 characters. Whenever the text grows past the limit, the characters past
        // 500 just before the cursor are removed and a toast is shown.
        inputeditText.addTextChangedListener(new TextWatcher() {
            // Holds the sequence passed to onTextChanged so that afterTextChanged can check its
            // length.
            private CharSequence temp;
            private int selectionStart,selectionEnd;
            private int num=500;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp= s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button's state follows the raw length, so text made only of spaces still
                // enables it; onClick catches that case.
                if (s.length() == 0) {
                    suretv.setEnabled(false);
                    suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                }else {
                    suretv.setEnabled(true);
                    suretv.setBackgroundResource(R.drawable.chu_li_but_style);

                }
                selectionStart = inputeditText.getSelectionStart();
                selectionEnd = inputeditText.getSelectionEnd();
                if (temp.length() > num) {
                    // Worked example: 502 characters with the cursor at 300 gives excess 2 and
                    // cutStart 298, so characters 298 and 299 are removed, 500 remain and the
                    // cursor goes to 298. With the cursor at 1, cutStart clamps to 0 and the first
                    // two characters are removed.
                    int excess = s.length() - num;
                    int cutStart = Math.max(0, selectionStart - excess);
                    s.delete(cutStart, cutStart + excess);
                    int tempSelection = cutStart;
                    // setText runs this watcher again, and with the length now at num the trimming
                    // branch is skipped.
                    inputeditText.setText(s);
                    inputeditText.setSelection(tempSelection);//恢复光标位置
                    ToastUtils.showMyToast("最多只能输入500个字符");

                }

            }
        });
    }

    public void initActivity() {
        // Only "commit_success" is handled; any other type string is ignored.
        viewModel =new PersonalSuggestionViewModel((type, data) -> {
            switch (type){
                case "commit_success":
                    dismiss();
                    // An empty RESULT_OK intent tells the launching screen that the suggestion was
                    // accepted before this page closes.
                    setResult(RESULT_OK,new Intent());
                    finish();
                    break;
            }
        },this);
    }

    private void GoToNet(String contet) {//提交意见
        viewModel.AddSuggestion(contet);
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //返回
            case R.id.back_img:
                finish();
                break;
            case R.id.diy_sure:
                // Whitespace-only input shows a toast and sends nothing; otherwise the trimmed
                // text is submitted.
                if (inputeditText.getText().toString().trim().length() == 0) {
                    ToastUtils.showMyToast("请输入内容");
                } else {
                    GoToNet(inputeditText.getText().toString().trim());
                }

                break;
        }
    }





}
