/*
 * Screen where the user types a custom name of at most 20 characters and confirms it. Confirming
 * sends the project id, the trimmed text and the object type from the launching intent to
 * NewOrderDiyViewModel. When the model reports load_success, the returned obj_id is paired with
 * the text and handed back to the caller as a list under loucenglist with RESULT_OK. Leaving
 * through the back key or left nav group 1 instead adds the text without an id to CreateNewOrder's
 * static params and refreshParams. initData must run before initActivity, because initActivity and
 * the view-model callback use the title, the edit field and the list created there.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DiyBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.NewOrderDiyViewModel;

import java.util.ArrayList;

/**
 * 自定义弹窗
 */
public class NewOrderdiyActivity extends FatherActivity implements View.OnClickListener {

    private MyNavView mTitle;
    private TextView suretv;
    private EditText inputeditText;
    private String projectid;
    private String objtype;
    private NewOrderDiyViewModel viewModel;
    /**
     * Items handed back to CreateNewOrder. The list is created once in initData, so every add
     * accumulates for the life of this screen.
     */
    private ArrayList<ChuanZhiBean> toollist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neworder_diy);
        MyLog.getCassName();
        initData();
        initActivity();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    public void initData() {
        mTitle = findViewById(R.id.neworder_diy_Title);
        suretv = (TextView) findViewById(R.id.diy_sure);
        inputeditText = findViewById(R.id.neworder_diy_edit);
        suretv.setOnClickListener(this);
        toollist = new ArrayList<>();

        inputeditText.addTextChangedListener(new TextWatcher() {
            // Holds the text from the latest onTextChanged, which runs before afterTextChanged, so
            // the length check sees the text after the edit.
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            private int num = 20;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int selectionStart, selectionEnd;
                // The confirm button is enabled only while the field is non-empty, counting
                // spaces.
                if (s.length() == 0) {
                    suretv.setEnabled(false);
                    suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                } else {
                    suretv.setEnabled(true);
                    suretv.setBackgroundResource(R.drawable.chu_li_but_style);
                }
                selectionStart = inputeditText.getSelectionStart();
                selectionEnd = inputeditText.getSelectionEnd();
                // 超出长度时删掉光标前刚输入的字符
                if (temp.length() > num) {
                    // Removes the character just before the cursor. Typing a 21st character at the
                    // end leaves the cursor at 21, so delete(20, 21) drops that character and the
                    // cursor is put back at 20. setText re-enters this watcher, but the text is
                    // then 20 long, so nothing more is deleted.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    inputeditText.setText(s);
                    inputeditText.setSelection(tempSelection);
                    ToastUtils.showMyToast("最多只能输入20个字符");
                }
            }
        });

        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View leftView, int group) {
                super.leftClick(leftView, group);
                // Group 1 saves the typed text the same way the back key does. Group 0 leaves the
                // order-creation pages without calling getParams_2.
                if (group == 0) {
                    MyApplication.getSelf().exitCreateAllOrderPages();
                } else if (group == 1) {
                    getParams_2();
                    CreateNewOrder.refreshParams(toollist);
                    finish();
                }
            }
        });
    }

    public void initActivity() {
        Intent intent = getIntent();
        projectid = intent.getStringExtra("projectid");
        objtype = intent.getStringExtra("objtype");
        if ("6".equals(objtype)) {
            mTitle.setTitle("自定义物料");
        }
        // The callback reacts only to load_success. params is cast to DiyBean.ItemBean, so the
        // view model must send that type with this event.
        viewModel = new NewOrderDiyViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    CreateNewOrder.isFinished = true;
                    DiyBean.ItemBean bean = (DiyBean.ItemBean) params;
                    Intent lintent = new Intent();
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = inputeditText.getText().toString().trim();
                    chuanZhiBean.obj_id = bean.getObj_id();
                    chuanZhiBean.obj_type = objtype;
                    // The result carries the obj_id returned by the model; items added by
                    // getParams_2 have none.
                    toollist.add(chuanZhiBean);
                    lintent.putExtra("loucenglist", toollist);
                    setResult(RESULT_OK, lintent);
                    finish();
                    break;
            }
        }, this);
    }

    private void GoToNet(String projectid, String text, String objtype) {
        viewModel.AddCousmObj(projectid, text, objtype);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.diy_sure:
                // Whitespace-only input enables the button but is rejected here, because the check
                // uses the trimmed text.
                if (inputeditText.getText().toString().trim().length() == 0) {
                    ToastUtils.showMyToast("请输入内容");
                } else {
                    GoToNet(projectid, inputeditText.getText().toString().trim(), objtype);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty or whitespace-only text adds nothing and leaves custom_result unchanged. Otherwise the
     * item goes into toollist and the trimmed text into CreateNewOrder.params under custom_result.
     */
    private void getParams_2() {
        String str = inputeditText.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
            chuanZhiBean.obj_name = inputeditText.getText().toString().trim();
            chuanZhiBean.obj_type = objtype;
            toollist.add(chuanZhiBean);
            CreateNewOrder.params.put("custom_result", str);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is handled, and it saves like left nav group
        // 1. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            getParams_2();
            CreateNewOrder.refreshParams(toollist);
            finish();
        }
        return false;
    }

}
