/*
 * Form screen for a problem correction. The description box is limited to 100 characters and shows
 * a live "(n/100)" counter. The object and location rows open AddDuiXiangActivity with their own
 * request codes, and onActivityResult reads the "location" or "object" extra by request code and
 * only logs it. The type row shows a toast, the correct button returns RESULT_OK and closes, and
 * the nav bar's left button closes only for index 1.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.AddDuiXiangActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class QuestionCorrectionActivity extends FatherActivity {

    @BindView(R.id.mTitle)
    MyNavView mTitle;
    @BindView(R.id.createLayout2)
    LinearLayout createLayout2;
    @BindView(R.id.rl_object)
    LinearLayout rlObject;
    @BindView(R.id.createLayout3)
    LinearLayout createLayout3;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.contentLabel)
    TextView contentLabel;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R.id.createLayout4)
    RelativeLayout createLayout4;
    @BindView(R.id.imageView)
    View imageView;
    @BindView(R.id.buttonLayout1)
    RelativeLayout buttonLayout1;
    @BindView(R.id.btn_correct)
    Button btnCorrect;
    @BindView(R.id.descText)
    TextView descText;
    @BindView(R.id.descEt)
    EditText descEt;
    @BindView(R.id.descNum)
    TextView descNum;
    @BindView(R.id.equipmentLayout)
    LinearLayout equipmentLayout;

    /**
     * Request codes that let onActivityResult tell which picker answered.
     */
    public static final int REQUEST_LOCATION = 1000;
    public static final int REQUEST_OBJECT = 1001;

    public static void launch(Activity activity) {
        Intent it = new Intent(activity, QuestionCorrectionActivity.class);
        activity.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_correction);
        ButterKnife.bind(this);
        earlyInit();
    }

    /**
     * 界面初始化
     */
    private void earlyInit() {
        descEt.addTextChangedListener(new TextWatcher() {
            // Holds the sequence handed to beforeTextChanged; afterTextChanged measures it both to
            // enforce the limit and to fill the counter.
            CharSequence tempChar;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tempChar = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int textLength = tempChar.length();
                // Over 100 characters, everything from index 100 onward is deleted, the cursor is
                // put at 100 and a toast warns; for example, pasting to 120 characters keeps the
                // first 100.
                if (textLength > 100) {
                    int nCount = descEt.getText().toString().length();
                    s.delete(100, nCount);
                    descEt.setText(s);
                    descEt.setSelection(100);
                    ToastUtils.showMyToast("你输入的字数已经超过了限制！");
                }
                descNum.setText("(" + tempChar.length() + "/100)");
            }
        });

        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View nav_view, int Index) {
                super.leftClick(nav_view, Index);
                // Only index 1 of the nav bar's left side closes the screen.
                if(Index == 1){
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String msg = "";
        // A cancelled result or missing data leaves msg empty, so only "!" is logged.
        if(resultCode == RESULT_OK && data != null){
            if(requestCode == REQUEST_LOCATION){
                msg = data.getStringExtra("location");
            }else if(requestCode == REQUEST_OBJECT){
                msg = data.getStringExtra("object");
            }
        }
        MyLog.e(msg + "!");
    }

    @OnClick({R.id.rl_object, R.id.rl_type, R.id.rl_location, R.id.btn_correct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_object:
                // The same picker serves both rows; the last argument is 0 here and 1 for
                // location.
                AddDuiXiangActivity.launch(this, REQUEST_OBJECT, 0);
                break;
            case R.id.rl_type:
                //TODO 选择问题类型
                ToastUtils.showMyToast("popup窗体！");
                break;
            case R.id.rl_location:
                //TODO 选择位置
                AddDuiXiangActivity.launch(this, REQUEST_LOCATION, 1);
                break;
            case R.id.btn_correct:
                //TODO 完成提交，返回
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
}
