/*
 * Lets the user name a key time point and pick its date, then returns it to the caller as a
 * Critical_times result. launch starts the screen for a result, passing the existing list, an
 * optional item to edit and an optional older item. initView reads these extras, locks the name
 * box when the older item already has a name, and prefills the name and date when editing. The
 * date picker writes the chosen day into addKeyTime as yyyy-MM-dd, and the text watcher and picker
 * handlers enable the confirm button from the name and date state. On confirm, a new item gets a
 * random key not used in the list, or the edited item's fields are overwritten, and it is sent
 * back with RESULT_OK under the extra "Critical_times".
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 功能描述： 添加关键时间点页面
 */

public class AddKeyTimeActivity extends FatherActivity {
    public static final int ADD_KEY_TIME_SCUESS = 0x101;
    @BindView(R.id.add_key_edt)
    EditText mEditText;
    @BindView(R.id.add_key_button)
    Button mButton;
    @BindView(R.id.add_key_time)
    TextView addKeyTime;
    @BindView(R.id.add_key_num)
    TextView mKeyNum;
    @BindView(R.id.navView)
    MyNavView mNavView;
    private List<Critical_times> mCriticalTimes;// 关键时间点集合
    /**
     * Built once in initCalendar; its custom Submit button returns the date through the builder
     * callback, and Cancel only closes it.
     */
    private TimePickerView mPvTime;
    /**
     * Item being edited; null means confirm builds a new item with a fresh key.
     */
    private Critical_times mCriticalTime;
    /**
     * Only its name is checked; a non-empty name disables the name box.
     */
    private Critical_times oldCriticalTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_key_time);
        // Binding must run before initView, which reads and configures the bound views.
        ButterKnife.bind(this);
        MyApplication.getSelf().addCreateTaskPageActivity(this);
        initView();
    }

    private void initView() {
        // A missing extra gives null; when no item is being edited, the list must be non-null
        // because initKeyNum iterates it on confirm.
        mCriticalTimes = (List<Critical_times>) getIntent().getSerializableExtra("critical_times");
        mCriticalTime = (Critical_times) getIntent().getSerializableExtra("criticalTime");
        oldCriticalTimes = (Critical_times) getIntent().getSerializableExtra("oldCriticalTimes");
        if (oldCriticalTimes != null && !TextUtils.isEmpty(oldCriticalTimes.name)){
            mEditText.setEnabled(false);
            mEditText.setTextColor(getResources().getColor(R.color.gray_4D272727));
        }
        initCalendar();
        mNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int menuItmeNo) {
                // Item 0 calls MyApplication's exitCreateAllTaskPages, which this page registered
                // with in onCreate; item 1 closes only this page.
                switch (menuItmeNo) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllTaskPages();
                        break;
                    case 1:
                        finish();
                        break;
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter always shows length over 10, e.g. typing four characters shows 4/10.
                mKeyNum.setText(s.toString().length() + "/" + 10);
                mButton.setEnabled(!TextUtils.isEmpty(s.toString()) && !addKeyTime.getText().equals("选择时间"));
            }
        });
        if (mCriticalTime != null){
            if (!TextUtils.isEmpty(mCriticalTime.name)){
                // Caps the name at its current length, so an edited six-character name can be
                // shortened but never exceed six characters.
                mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCriticalTime.name.length())});// 限制编辑框长度
                mEditText.setText(mCriticalTime.name);
                mEditText.setSelection(mCriticalTime.name.length());
            }
            // Converts the stored 14-digit yyyyMMddHHmmss value to the 10-character yyyy-MM-dd
            // display form, dropping the time of day.
            addKeyTime.setText(CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy-MM-dd", mCriticalTime.time));
        }else {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});// 限制编辑框长度
        }
    }


    /**
     * The list is cast to Serializable for the Intent, so the list passed in must be a
     * serializable implementation such as ArrayList.
     */
    public static void launch(Activity activity, List<Critical_times> critical_times, int requestCode, Critical_times criticalTime, Critical_times oldCriticalTimes) {
        Intent intent = new Intent(activity, AddKeyTimeActivity.class);
        intent.putExtra("critical_times", (Serializable) critical_times);
        intent.putExtra("criticalTime", criticalTime);
        intent.putExtra("oldCriticalTimes", oldCriticalTimes);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.add_key_button, R.id.add_key_relative_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_key_button:
                Intent intent = new Intent();
                if (mCriticalTime == null){
                    Critical_times critical_times = new Critical_times();
                    // Turns the displayed yyyy-MM-dd text back into the 14-digit stored form.
                    critical_times.time = CommonUtils.formatDate("yyyy-MM-dd", "yyyyMMddHHmmss", addKeyTime.getText().toString());
                    critical_times.name = mEditText.getText().toString();
                    // The key is "T" plus a number from 0 to 998, e.g. "T42".
                    critical_times.time_key = "T" + initKeyNum();
                    intent.putExtra("Critical_times", critical_times);
                }else {
                    // Editing keeps the item's existing time_key and replaces only its time and
                    // name.
                    mCriticalTime.time = CommonUtils.formatDate("yyyy-MM-dd", "yyyyMMddHHmmss", addKeyTime.getText().toString());
                    mCriticalTime.name = mEditText.getText().toString();
                    intent.putExtra("Critical_times", mCriticalTime);
                }

                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.add_key_relative_time:
                dismissSoftKeyboard();
                mPvTime.show(view, true);
                // Runs right after the picker opens, before any date is chosen, so it reflects the
                // state at that moment; the picker callback updates the button again after a
                // selection.
                mButton.setEnabled(!TextUtils.isEmpty(mEditText.getText().toString()) && !addKeyTime.getText().toString().equals("选择时间"));
                break;
        }
    }

    /**
     * 初始化一个关键时间点的key
     */
    private int initKeyNum() {
        // nextInt(999) yields 0 to 998.
        int key = new Random().nextInt(999);
        for (int i = 0; i < mCriticalTimes.size(); i++) {
            // Strips every "T" and parses the rest, so "T42" becomes 42; every existing time_key
            // must be "T" plus an integer or parsing throws. A clash draws a new number through
            // recursion.
            if (key == Integer.parseInt(mCriticalTimes.get(i).time_key.replaceAll("T", ""))) {
                return initKeyNum();
            }
        }
        return key;
    }

    public void initCalendar() {
        //时间选择器
        Calendar currentDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Months are zero-based, so 00 and 01 mean January 1st, twenty years before the current
        // year.
        currentDate.set(currentDate.get(Calendar.YEAR) - 20, 00, 01);
        // Month 11 is December, so the range ends on December 31st twenty years ahead; for current
        // year Y the range is Y-20-01-01 to Y+20-12-31.
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31);
        LogUtils.e("currentDate.get(Calendar.YEAR)" + currentDate.get(Calendar.YEAR));
        LogUtils.e("currentDate.get(Calendar.MONTH)" + currentDate.get(Calendar.WEEK_OF_YEAR));

        // Called when returnData runs; the date is already set here, so only the name is checked
        // for enabling the button.
        mPvTime = new TimePickerBuilder(this, (date, v) -> {
                    addKeyTime.setText(DateUtil.formatDate(date, "yyyy-MM-dd"));
                    mButton.setEnabled(!TextUtils.isEmpty(mEditText.getText().toString()));
                })
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                    Button btnCancel = (Button) v.findViewById(R.id.btnCancel);

                    btnSubmit.setOnClickListener(v1 -> {
                        // returnData fires the builder callback above, which fills addKeyTime,
                        // then dismiss closes the picker.
                        mPvTime.returnData();
                        mPvTime.dismiss();
                    });
                    btnCancel.setOnClickListener(v12 -> mPvTime.dismiss());
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())// 如果不设置的话，默认是系统时间
                .setRangDate(currentDate, endDate)
                .setDecorView((ViewGroup) findViewById(R.id.rl_root))
                .setBackgroundId(0xb0000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .build();
    }


}
