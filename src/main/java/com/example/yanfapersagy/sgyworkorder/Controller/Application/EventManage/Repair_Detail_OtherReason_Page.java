/*
 * Shows a single remark box that either displays an existing reason read-only or collects a remark
 * and broadcasts it over EventBus. launch packs a reason and a mode into the Intent. onCreate
 * inflates the layout and binds views, then initPage reads those extras and sets up the navigation
 * bar, and initData adds a length limit to the box. The right nav button calls submit, which
 * strips spaces, posts an EventDetailsEventBus whose close type depends on the mode, and closes
 * the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.EventDetailsEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import org.greenrobot.eventbus.EventBus;

public class Repair_Detail_OtherReason_Page extends FatherActivity {

    /**
     * Injected by ButterKnife.bind in onCreate and null until then, so initPage and initData must
     * run after binding.
     */
    @BindView(R.id.remarkEt)
    EditText remarkEt;
    public MyNavView myNavView;
    public UserContent myModel;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Last text read from the box by submit, after spaces are removed.
     */
    private String other_reason;
    private String reason;//其他原因
    /**
     * Mode taken from the Intent: 0 shows the reason read-only, while 1 and 2 are editable and
     * decide the close type that submit sends.
     */
    private int mType;


    //0:查看经过的原因     1：不通过的时候填写     2：关闭的时候填写
    public static void launch(Activity context, String reason, int type) {
        // The extra keys "reason" and "type" must match the ones initPage reads back.
        Intent intent = new Intent(context, Repair_Detail_OtherReason_Page.class);
        intent.putExtra("reason", reason);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_detail_otherreason);
        // Binding has to come after setContentView so the ids exist, and before initPage and
        // initData, which both use remarkEt.
        ButterKnife.bind(this);
        MyLog.getCassName();
        initPage();
        initData();

    }

    public void initPage() {
        // A missing "type" extra defaults to 1, the editable mode that posts close type 0.
        mType = getIntent().getIntExtra("type", 1);
        reason = getIntent().getStringExtra("reason");
        myNavView = findViewById(R.id.myNav);
        // The left button closes the screen without posting anything; the right button goes
        // through submit.
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
                finish();
            }

            @Override
            public void rightClick(View view, int tag) {
                submit();
            }
        });
        //0：查看    1：不通过的时候   2:关闭的时候
        if (mType == 0) {
            myNavView.setTitle("\u5173\u95ed\u539f\u56e0");
            myNavView.setRightTitle("");
            if (!TextUtils.isEmpty(reason)) {
                remarkEt.setText(reason);
            } else {
                remarkEt.setText("\u65e0");
            }
            remarkEt.setFocusable(false);
            remarkEt.setHint("");
        }

    }

    //提交
    private void submit() {
        other_reason = this.remarkEt.getText().toString();
        // Removes every space anywhere in the text, not only at the ends, so "a b " becomes "ab".
        other_reason = other_reason.replace(" ", "");
        if(TextUtils.isEmpty(other_reason)){
            other_reason = "";
        }
        // Mode 1 maps to close type 0 and mode 2 to close type 2; mode 0 posts nothing and only
        // finishes.
        if (mType == 1) {
            EventBus.getDefault().post(new EventDetailsEventBus().setClose(true).setCloseRemark(other_reason).setCloseType(0));

        } else if (mType == 2) {
            EventBus.getDefault().post(new EventDetailsEventBus().setClose(true).setCloseRemark(other_reason).setCloseType(2));

        }
        // Runs in every mode, so the screen closes right after any event is posted.
        finish();
    }

    /**
     * 限制备注输入的字数
     */
    public void initData() {


        remarkEt.addTextChangedListener(new TextWatcher() {

            // Holds the latest text from onTextChanged, which runs before afterTextChanged for the
            // same edit.
            private CharSequence temp;
            private int editStart ;
            private int editEnd ;

            public void afterTextChanged(Editable s) {

                editStart = remarkEt.getSelectionStart();
                editEnd = remarkEt.getSelectionEnd();
                // Past 200 characters, a toast is shown and the range from one character before
                // the cursor start to the cursor end is deleted. For example, typing a 201st
                // character with the cursor at 201 deletes range 200 to 201. The trimmed text is
                // written back and the cursor is put at the old start position.
                if (temp.length() > 200) {
                    Toast.makeText(Repair_Detail_OtherReason_Page.this,
                            "\u4f60\u8f93\u5165\u7684\u5b57\u6570\u5df2\u7ecf\u8d85\u8fc7\u4e86\u9650\u5236\uff01", Toast.LENGTH_SHORT).show();
                    s.delete(editStart-1, editEnd);
                    int tempSelection = editStart;
                    remarkEt.setText(s);
                    remarkEt.setSelection(tempSelection);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
            }
        });
    }

}
