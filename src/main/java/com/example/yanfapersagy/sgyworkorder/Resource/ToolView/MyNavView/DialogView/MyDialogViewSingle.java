/*
 * Shows a one-button notice dialog with a content line, an optional info line and a checkbox whose
 * state is saved as the tips_status setting. Checking or unchecking the box updates both the
 * static Constant.tips_status and the stored preference under the same key, so code reading either
 * one sees the same value. Tapping the bottom button runs onBottomClick and then dismisses the
 * dialog.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;

public abstract class MyDialogViewSingle extends Dialog {
    private TextView tv_info;
    private TextView contentview;
    private TextView bottomview;
    private CheckBox checkBox;

    public MyDialogViewSingle(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_KEEP_SCREEN_ON keeps the display from turning off while this dialog's window is
        // shown; it is added to the window before the content is built.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_newcreate_dialog);
        contentview = (TextView) findViewById(R.id.contentTV);
        tv_info = findViewById(R.id.tv_info);
        bottomview = (TextView) findViewById(R.id.IKnowTV);
        checkBox = (CheckBox) findViewById(R.id.check_single);

        //判断是否选中
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // checkBox.isChecked() reads the same state as the isChecked argument here, so
                // each branch writes the new value to both stores.
                if (checkBox.isChecked()) {
                    Constant.tips_status = true;
                    PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("tips_status", true);
                } else {
                    Constant.tips_status = false;
                    PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("tips_status", false);
                }
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.IKnowTV:
                        // onBottomClick may throw InterruptedException; it is caught and printed,
                        // so the dismiss below still runs in that case.
                        try {
                            onBottomClick();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        dismiss();
                        break;

                }
            }
        };
        bottomview.setOnClickListener(onClickListener);
    }

    protected abstract void onBottomClick() throws InterruptedException;

    public void setContent(String content){
        contentview.setText(content);
    }

    /**
     * Looks tv_info up again if the field is still null, then makes it visible on every call; this
     * class has no method that hides it again.
     */
    public void setInfo(String info){
        if (tv_info==null){
            tv_info = findViewById(R.id.tv_info);
        }
        tv_info.setVisibility(View.VISIBLE);
        tv_info.setText(info);
    }

    public void setButtonNotice(String notice){
        bottomview.setText(notice);
    }

    /**
     * With false, the back key no longer cancels the dialog.
     */
    public void setCancel(boolean iscanceled){
        setCancelable(iscanceled);
    }

    /**
     * Does the same as setButtonNotice but returns this for chaining; setContentviewText likewise
     * mirrors setContent.
     */
    public MyDialogViewSingle setButtonviewText(String leftText) {
        bottomview.setText(leftText);
        return this;
    }

    public MyDialogViewSingle setContentviewText(String rightText) {
        contentview.setText(rightText);

        return this;
    }


}
