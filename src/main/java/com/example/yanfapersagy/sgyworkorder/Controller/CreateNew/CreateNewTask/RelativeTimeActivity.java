/*
 * Lets the user build a relative time expression from three parts and returns it to the calling
 * activity: a key time chosen from the list passed in, a number of days, and a before/after
 * direction. launch starts this page for a result with either REQUEST_CODE_START_TIME or
 * REQUEST_CODE_END_TIME. initView fills the fields from an existing start or end expression when
 * one is complete, and otherwise from the first key time. onViewClicked runs the two pickers, the
 * day stepper and the confirm button. Confirm packs the choice into an Ask_start_time_expression
 * or Ask_end_time_expression under the "TimeExpression" extra.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_end_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_start_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;

import java.util.ArrayList;

public class RelativeTimeActivity extends FatherActivity {

    @BindView(R.id.relative_time_keytime)
    TextView mKeyTime;
    @BindView(R.id.relative_time_around)
    TextView mAround;
    @BindView(R.id.relative_time_minus)
    ImageView mMinus;
    @BindView(R.id.relative_time_num)
    EditText mNum;
    @BindView(R.id.relative_time_add)
    ImageView mAdd;
    @BindView(R.id.relative_time_button)
    Button mButton;
    @BindView(R.id.nav_view)
    MyNavView mNavView;
    private SelectListPopupWindow mPopup_selected;
    /**
     * The request code selects which expression type confirm builds; the caller gets the same code
     * back because launch passes it to startActivityForResult.
     */
    public static final int REQUEST_CODE_START_TIME = 514;
    public static final int REQUEST_CODE_END_TIME = 515;
    /**
     * Copied from the "requestCode" extra, and 0 when that extra is missing; any value other than
     * the two constants makes confirm return an intent with no expression.
     */
    private int mRequestCode;
    private ArrayList<Critical_times> mCriticalTimes = new ArrayList<>();
    /**
     * The key time currently chosen; confirm copies its name and time_key into the returned
     * expression.
     */
    public Critical_times currentCritical = new Critical_times();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative_time);
        ButterKnife.bind(this);
        MyApplication.getSelf().addCreateTaskPageActivity(this);
        initView();
    }

    private void initView() {
        mNavView.menuClick(
                new MyNavClickDelegate() {
                    @Override
                    public void leftClick(View v, int tag) {
                        switch (tag) {
                            case 0:
                                MyApplication.getSelf().exitCreateAllTaskPages();
                                break;
                            case 1:
                                finish();
                                break;
                        }
                    }
                });
        // All four extras come from launch. When neither expression is complete, the list must
        // hold at least one entry, because the fallback reads its first element.
        mCriticalTimes = (ArrayList<Critical_times>) getIntent().getSerializableExtra("criticalTimes");
        Ask_start_time_expression ask_start_time_expression = (Ask_start_time_expression) getIntent().getSerializableExtra("askStartTimeExpression");
        Ask_end_time_expression ask_end_time_expression = (Ask_end_time_expression) getIntent().getSerializableExtra("askEndTimeExpression");
        mRequestCode = getIntent().getIntExtra("requestCode",0);

        // A start expression takes precedence over an end expression, and either is used only when
        // its name, day and around are all non-empty. For example, a start expression named X with
        // day "3" and around "front" shows X, 3 and 前, while an end expression with an empty day
        // is skipped.
        if (ask_start_time_expression!=null&&!TextUtils.isEmpty(ask_start_time_expression.name)&&!TextUtils.isEmpty(ask_start_time_expression.day)&&!TextUtils.isEmpty(ask_start_time_expression.around)){
            mKeyTime.setText(ask_start_time_expression.name);
            mNum.setText(ask_start_time_expression.day);
            mAround.setText(getAroundString(ask_start_time_expression.around));
            // Only name and time_key are copied into the existing currentCritical, so it is not
            // one of the objects in mCriticalTimes.
            currentCritical.name = ask_start_time_expression.name;
            currentCritical.time_key = ask_start_time_expression.time_key;
        }else if (ask_end_time_expression!=null&&!TextUtils.isEmpty(ask_end_time_expression.name)&&!TextUtils.isEmpty(ask_end_time_expression.day)&&!TextUtils.isEmpty(ask_end_time_expression.around)){
            mKeyTime.setText(ask_end_time_expression.name);
            mNum.setText(ask_end_time_expression.day);
            mAround.setText(getAroundString(ask_end_time_expression.around));
            currentCritical.name = ask_end_time_expression.name;
            currentCritical.time_key = ask_end_time_expression.time_key;
        }else {
            // With no usable expression, the first key time is preselected, and the day and
            // direction fields keep whatever text they already hold.
            currentCritical = mCriticalTimes.get(0);
            mKeyTime.setText(currentCritical.name);
        }

    }

    /**
     * 获得前后状态str
     */
    private String getAroundString(String around) {
        // An empty value defaults to 后, the same label as "after". An unrecognised value gives an
        // empty label, and confirm then leaves around unset.
        if (TextUtils.isEmpty(around)) {
            return "后";
        }
        switch (around) {
            case "after":
                return "后";
            case "front":
                return "前";
        }
        return "";
    }

    @OnClick({R.id.relative_time_keytime,R.id.relative_time_around,R.id.relative_time_minus,R.id.relative_time_add,R.id.relative_time_button})
    public void onViewClicked(View view) {
        // Every click, including the two pickers and confirm, is refused with a toast while the
        // day field is empty or exactly "0".
        if (TextUtils.isEmpty(mNum.getText().toString())||mNum.getText().toString().equals("0")){
            ToastUtils.showMyToast("请输入天数");
            return;
        }
        int day  = Integer.parseInt(mNum.getText().toString());
        switch (view.getId()) {
            case R.id.relative_time_keytime:
                ArrayList<String> type1_Array = new ArrayList<>();
                // Labels are added in list order, so a picked position indexes the matching entry
                // in mCriticalTimes.
                for (int i =0;i<mCriticalTimes.size();i++){
                    type1_Array.add(mCriticalTimes.get(i).name);
                }
                // A new popup is built on each tap, and the callback given to its constructor
                // dismisses it.
                mPopup_selected = new SelectListPopupWindow(RelativeTimeActivity.this,
                        v -> {
                            mPopup_selected.dismiss();
                        }
                );
                mPopup_selected.setBtn(false, "");
                mPopup_selected.setTitle(false, "");
                mPopup_selected.setBtnbottom(false, "");
                mPopup_selected.setList(type1_Array, "String");
                mPopup_selected.setOnItemClickListener(pos -> {
                    // Picking an entry makes currentCritical that list element itself, so its name
                    // and time_key are what confirm returns.
                    currentCritical = mCriticalTimes.get(pos);
                    mKeyTime.setText(mCriticalTimes.get(pos).name);
                });
                mPopup_selected.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.relative_time_around:

                ArrayList<String> type_Array = new ArrayList<>();
                type_Array.add("前");
                type_Array.add("后");
                mPopup_selected = new SelectListPopupWindow(RelativeTimeActivity.this,
                        v -> {
                            mPopup_selected.dismiss();
                        }
                );
                mPopup_selected.setBtn(false, "");
                mPopup_selected.setTitle(false, "");
                mPopup_selected.setBtnbottom(false, "");
                mPopup_selected.setList(type_Array, "String");
                mPopup_selected.setOnItemClickListener(pos -> {
                    // Only the label changes here; confirm derives the direction string from this
                    // label.
                    mAround.setText(type_Array.get(pos));
                });
                mPopup_selected.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.relative_time_minus:
                // The stepper never goes below 1: at day 1, minus only shows a toast; at day 3 it
                // writes "2", and plus then writes "3".
                if (day<=1){
                    ToastUtils.showMyToast("最少1天");
                    return;
                }
                mNum.setText(day-1+"");
                // Moves the cursor to the end of the rewritten number, so further typing appends
                // to it.
                mNum.setSelection(mNum.getText().length());
                break;
            case R.id.relative_time_add:
                mNum.setText(day+1+"");
                mNum.setSelection(mNum.getText().length());
                break;
            case R.id.relative_time_button:
                Intent intent =new Intent();
                // The label 后 becomes "after", 前 becomes "front", and any other label leaves
                // around unset. Day is returned as the typed text, not the parsed int.
                if (mRequestCode==REQUEST_CODE_START_TIME){
                    Ask_start_time_expression ask_start_time_expression = new Ask_start_time_expression();
                    ask_start_time_expression.name = currentCritical.name;
                    ask_start_time_expression.time_key = currentCritical.time_key;
                    ask_start_time_expression.day = mNum.getText().toString();
                    if (mAround.getText().toString().equals("后")){
                        ask_start_time_expression.around = "after";
                    }else if (mAround.getText().toString().equals("前")){
                        ask_start_time_expression.around = "front";
                    }
                    intent.putExtra("TimeExpression",ask_start_time_expression);
                }else if (mRequestCode==REQUEST_CODE_END_TIME){
                    Ask_end_time_expression ask_end_time_expression = new Ask_end_time_expression();
                    ask_end_time_expression.name = currentCritical.name;
                    ask_end_time_expression.time_key = currentCritical.time_key;
                    ask_end_time_expression.day = mNum.getText().toString();
                    if (mAround.getText().toString().equals("后")){
                        ask_end_time_expression.around = "after";
                    }else if (mAround.getText().toString().equals("前")){
                        ask_end_time_expression.around = "front";
                    }
                    intent.putExtra("TimeExpression",ask_end_time_expression);
                }
                // RESULT_OK is set even when the request code matched neither branch and the
                // intent carries no "TimeExpression".
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * 跳转
     */
    public static void launch(Activity context, ArrayList<Critical_times> criticalTimeModels, int requestCode, Ask_start_time_expression ask_start_time_expression,Ask_end_time_expression ask_end_time_expression) {
        // The key-time list and both expressions travel as serializable extras that initView reads
        // back; either expression may be null.
        Intent intent = new Intent(context, RelativeTimeActivity.class);
        intent.putExtra("criticalTimes", criticalTimeModels);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("askStartTimeExpression", ask_start_time_expression);
        intent.putExtra("askEndTimeExpression", ask_end_time_expression);
        context.startActivityForResult(intent, requestCode);
    }
}
