/*
 * Presents a searchable tree picker for one of many entity kinds, chosen by the integer "type"
 * extra. Candidates load through CommonSearchViewModel, and the user's choice goes back to the
 * caller as a ChuanZhiBean posted on EventBus before the screen finishes. The view model's
 * SendDircetive callback fills mZhiBeans, builds the tree adapter, echoes the earlier selections
 * carried in the "bean" extra's childBean list, and wires the floating chip bar so that tree,
 * chips and selectNum stay in step. Text search filters mZhiBeans into mSearchBeans, which an
 * overlay RecyclerView shows; confirming either merges those checks back into mZhiBeans or goes
 * straight to sureClick. sureClick builds a single-item or multi-item result and enforces
 * canEmpty. For type 791 it also checks an end time set through a duration popup or a date-time
 * picker.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask.CommonSearchTreeAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.CommonSearchAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyToastView.MyErrorBottomToast;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask.CommonSearchViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * All configuration comes from the launching Intent. The two launch methods below write exactly
 * the extras that initView and initTitle read, so adding a new option means touching both places.
 */
public class CommonSearchActivity extends FatherActivity {
    @BindView(R.id.common_search_cancel)
    TextView mCancelTv;
    @BindView(R.id.common_search_edt)
    EditText mEditText;
    @BindView(R.id.common_search_listview)
    ListView mListView;
    @BindView(R.id.common_search_delete)
    ImageView mDeleteIv;
    @BindView(R.id.common_search_recycler_search)
    RecyclerView mSearchRecycler;
    /**
     * Adapter for the search overlay. It is built over the mSearchBeans list object itself, so
     * search results reach the screen by refilling that list and notifying the adapter.
     */
    private CommonSearchAdapter mSearchAdapter;
    @BindView(R.id.common_search_iv)
    ImageView mSeachIv;
    private CommonSearchTreeAdapter mAdapter;//树形图
    @BindView(R.id.common_search_floating_view)
    FloatingSearchView mFloatingView;
    @BindView(R.id.common_search_scroll)
    ScrollView mScrollView;
    @BindView(R.id.common_search_linear)
    LinearLayout sureLinear;
    @BindView(R.id.common_search_sure)
    Button commonSearchSure;
    @BindView(R.id.common_search_frame)
    FrameLayout mSearchFrame;
    @BindView(R.id.my_Nav)
    MyNavView mNavView;
    @BindView(R.id.common_search_tv_title)
    TextView mTvTitle;

    //自定义问题现象/原因
    @BindView(R.id.common_search_tv_head)
    LinearLayout common_search_tv_head;
    @BindView(R.id.common_search_tv_head_custom)
    TextView common_search_tv_head_custom;
    @BindView(R.id.common_search_tv_head_standard)
    TextView common_search_tv_head_standard;
    @BindView(R.id.common_search_tv_head_linear)
    LinearLayout common_search_tv_head_linear;
    @BindView(R.id.common_search_tv_head_add)
    TextView common_search_tv_head_add;

    private boolean mIsMulti;//单选还是多选
    private boolean mIsFatherSelect;//是否允许选择父级
    private String mProjectId;//搜索项目的时候会用到
    /**
     * Bean from the "bean" extra. Its childBean list holds the earlier selections to echo back.
     * Its flags (addTaskFlag, canEmpty, isAll, representationCustom, causeCustom, maxSelectNum,
     * notChildBean) steer this screen, and many of its context fields are copied back into the
     * result by initReturnBean.
     */
    private ChuanZhiBean mOldBean;
    /**
     * Full candidate list delivered by the view model. The isCheck flag on its items is the
     * selection state that sureClick finally reads to build the result.
     */
    private ArrayList<ChuanZhiBean> mZhiBeans = new ArrayList<>();
    /**
     * Filtered search results. The same list object is held by mSearchAdapter, so this class only
     * clears and refills it and never assigns a new list to the field.
     */
    private ArrayList<ChuanZhiBean> mSearchBeans = new ArrayList<>();
    private ArrayList<ChuanZhiBean> mSearchOperatedBeans = new ArrayList<>();
    private CommonSearchViewModel mViewModel;
    private SelectListPopupWindow mPopup_selected;
    /**
     * Integer type code from the "type" extra, defaulting to 0. It picks the data query, the
     * search hint, the title and chip-bar visibility, and the extra UI (all-people checkbox,
     * custom header, end-time row).
     */
    private int mEnter;
    /**
     * Set to true in sureClick as soon as a checked item is found. The empty-result block at the
     * end of sureClick posts only while it is still false.
     */
    private boolean hasData;
    /**
     * Handle of the running keyboard-triggered search, delivered through the SHOW_DIALOG_IN_MAIN
     * directive. It is disposed before each new keyboard search and in onDestroy.
     */
    private Disposable disposable;
    MyDialogView mDialog;//弹窗

    //任务发布 选择过期
    private TimePickerView pvTime;
    @BindView(R.id.my_Nav5)
    RelativeLayout rl_endTime;
    @BindView(R.id.my_Nav6)
    RelativeLayout my_Nav6;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.orderendtime_tv)
    TextView tv_endTime;
    /**
     * Total hours from the last confirmed duration, as a decimal string. sureClick adds it to
     * askStartTime when the end-time label holds a duration.
     */
    private String timeHour;
    /**
     * Hours text last confirmed in the duration popup, restored into its first field when it
     * reopens. The picker's submit button clears it, together with mDay.
     */
    private String mHour;
    private String mDay;
    /**
     * Fixed end time chosen in the picker, in yyyyMMddHHmmss form. Confirming a duration sets it
     * back to null, so only one of the two end-time modes is in effect at a time.
     */
    private String send_endTime;

    /**
     * Chips shown in the floating view. After a load they are the echoed matches followed by the
     * earlier selections. After a search confirm for 805 or 806 they are the checked matches.
     */
    ArrayList<ChuanZhiBean> chuanZhiBeans = new ArrayList<>();//回显数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes the window pan instead of resizing when the keyboard opens, and keeps the keyboard
        // hidden when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_search);
        // Binding has to come before initView, which uses the bound views throughout.
        ButterKnife.bind(this);
        MyLog.getCassName();
        // initView must run before initNavView, because initNavView reads mEnter and mOldBean that
        // initView sets. The "取消" left title set there therefore replaces the "关闭" title that
        // initTitle sets for types 789, 790, 791 and 816 when addTaskFlag is on.
        initView();
        initNavView();
    }

    //指定导航页面
    private void initNavView() {
        // Types 800 and 801, and any bean flagged addTaskFlag, register this screen with the
        // application's creation page list. The left-button type 0 handler can then close the
        // whole creation flow at once.
        if (mEnter == 801 || mEnter == 800) {
            mNavView.setLeftTitle("取消");
            MyApplication.getSelf().addCreateOrderPageActivity(this);
        }
        if (mOldBean.addTaskFlag) {
            mNavView.setLeftTitle("取消");
            MyApplication.getSelf().addCreateTaskPageActivity(this);
        }
    }

    private void initView() {
        // The three extras read here have fallbacks. Missing booleans become false, and a missing
        // type becomes 0, which matches no case in the switches below. The bean has no fallback
        // and is read right after.
        mIsMulti = getIntent().getBooleanExtra("isMulti", false);
        mIsFatherSelect = getIntent().getBooleanExtra("isFatherSelect", false);
        mEnter = getIntent().getIntExtra("type", 0);
        mProjectId = getIntent().getStringExtra("project_id");
        mOldBean = (ChuanZhiBean) getIntent().getSerializableExtra("bean");
        // initTitle reads only mEnter, mOldBean and the Intent. It runs before the adapters exist
        // and before mOldBean.childBean is adjusted below.
        initTitle();
        // Types 768 and 776 open with the confirm bar showing and the chip bar hidden. This
        // overrides the chip-bar visibility that initTitle just set for them.
        if (768 == mEnter || 776 == mEnter) {
            sureLinear.setVisibility(View.VISIBLE);
            mFloatingView.setVisibility(View.GONE);
        }
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives mSearchBeans as the live row list, plus the multi-select flag,
        // mOldBean.notChildBean and the type code.
        mSearchAdapter = new CommonSearchAdapter(this, mSearchBeans, mIsMulti, mOldBean.notChildBean, mEnter);
        mSearchRecycler.setAdapter(mSearchAdapter);
        // Keeps the confirm button in step with the overlay. Checking an item enables it at once.
        // Unchecking rescans mSearchBeans and leaves the button enabled only while some item is
        // still checked. Example: with two results checked, unchecking one finds the other still
        // checked and keeps the button enabled.
        mSearchAdapter.setOnCheckListener(bean -> {
            boolean isCheck = false;
            if (bean.isCheck) {
                mSearchOperatedBeans.add(bean);
                commonSearchSure.setEnabled(true);
            } else {
                for (int i = 0; i < mSearchBeans.size(); i++) {
                    if (mSearchBeans.get(i).isCheck) {
                        isCheck = true;
                    }
                }
                commonSearchSure.setEnabled(isCheck);
            }
        });
        //需要兼容多选父级模式，和一级和二级关联
        for (int i = 0; i < mOldBean.childBean.size(); i++) {
            // An earlier selection that carries multiplePositionId gets a stub parent holding only
            // that id. The parent comparison in the echo match below can then tell the same obj_id
            // apart under different parents.
            if (!TextUtils.isEmpty(mOldBean.childBean.get(i).multiplePositionId)) {
                mOldBean.childBean.get(i).parent = new ChuanZhiBean();
                mOldBean.childBean.get(i).parent.obj_id = mOldBean.childBean.get(i).multiplePositionId;
            }
        }
        // Directives from the view model arrive here. When params is present, it is the loaded
        // list, and its items are copied into mZhiBeans rather than replacing the field's list
        // object.
        mViewModel = new CommonSearchViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String name, Object params) {
                // A null params keeps the previous mZhiBeans, so a directive without data still
                // refreshes the state view from the old list.
                if (params != null) {
                    ArrayList<ChuanZhiBean> beans = (ArrayList<ChuanZhiBean>) params;
                    mZhiBeans.clear();
                    mZhiBeans.addAll(beans);
                }

                // refreshUI is given 2 when the loaded list is empty and 3 otherwise. This happens
                // before the directive name is examined, so it applies to every directive,
                // including NO_NET.
                if (CommonUtils.IsNull(mZhiBeans)) {
                    mShowExceptionUIHelper.refreshUI(2);
                } else {
                    mShowExceptionUIHelper.refreshUI(3);
                }
                switch (name) {
                    // NO_NET only closes the progress dialog. It returns before the tree, chip and
                    // clear-all listeners below are registered.
                    case "NO_NET":
                        dismiss();
                        return;
                    case "load_success":
                    case "QUERY_EVENT_TYPE_SCUESS":
                    case "QUERY_TASK_NODE_SCUESS":
                    case "QUERY_PROJECT_SCUESS":
                    case "QUERY_DEPARTMENT_SCUESS":
                    case "QUERY_TASK_TYPE_SCUESS":
                    case "QUERY_MIDDLEWARE_CUSTOMIZE_SOURCES_SCUESS":
                    case "QUERY_URGENCY_SCUESS":
                    case "QUERY_PERSON_SCUESS":
                    case "QUERY_POSITION_SCUESS":
                        dismiss();
                        // A fresh tree adapter is built on every successful load. This is why the
                        // floating-view listener below is attached again after each directive
                        // rather than once.
                        mAdapter = new CommonSearchTreeAdapter(mListView, CommonSearchActivity.this, mZhiBeans, 1,
                                mIsMulti, mIsFatherSelect, mEnter, mOldBean.notChildBean, mOldBean.maxSelectNum);
                        mListView.setAdapter(mAdapter);
                        // The echo list is rebuilt from scratch for each load, so a reload never
                        // keeps chips from the previous one.
                        chuanZhiBeans.clear();
                        //开始回显，并后删除选中的标志
                        for (int i = 0; i < mZhiBeans.size(); i++) {
                            for (int j = 0; j < mOldBean.childBean.size(); j++) {
                                // An item counts as previously selected when obj_id and obj_name
                                // both match and, if both sides have a parent, the parents' obj_id
                                // match too. Example: item X under parent P1 and an earlier X with
                                // stub parent P2 do not match; if either side has no parent, X
                                // matches on id and name alone.
                                if (mZhiBeans.get(i).obj_id.equals(mOldBean.childBean.get(j).obj_id)
                                        && mZhiBeans.get(i).obj_name.equals(mOldBean.childBean.get(j).obj_name)
                                        && (mZhiBeans.get(i).parent == null || mOldBean.childBean.get(j).parent == null
                                        || (mZhiBeans.get(i).parent.obj_id.equals(mOldBean.childBean.get(j).parent.obj_id)))) {
                                    // tip gets the slash-joined ancestor path from initParentName.
                                    // The same path is written onto the earlier selection, so
                                    // loaded item and chip carry the same hint.
                                    mZhiBeans.get(i).tip = initParentName(mZhiBeans.get(i), "");
                                    mOldBean.childBean.get(j).tip = initParentName(mZhiBeans.get(i), "");
                                    //需要兼容多选父级模式，和一级和二级关联
                                    if (!TextUtils.isEmpty(mOldBean.childBean.get(j).multiplePositionId)) {
                                        mOldBean.childBean.get(j).parent = new ChuanZhiBean();
                                        mOldBean.childBean.get(j).parent.obj_id = mOldBean.childBean.get(j).multiplePositionId;
                                    }
                                    chuanZhiBeans.add(mZhiBeans.get(i));
                                }
                            }
                        }
                        for (int i = 0; i < chuanZhiBeans.size(); i++) {
                            for (int j = 0; j < chuanZhiBeans.size(); j++) {
                                if (chuanZhiBeans.get(j).obj_id.equals(chuanZhiBeans.get(i).obj_id)) {
                                    chuanZhiBeans.remove(j);
                                    j--;
                                }
                            }
                        }
                        // The checked items already in the loaded list are collected and handed to
                        // setUnClickItem below, so the tree adapter can mark them.
                        ArrayList<ChuanZhiBean> zhiBeans = new ArrayList<>();
                        for (int i = 0; i < mZhiBeans.size(); i++) {
                            if (mZhiBeans.get(i).isCheck) {
                                zhiBeans.add(mZhiBeans.get(i));
                            }
                        }
                        // The final chip list is the echoed matches that survive the loop above,
                        // followed by every earlier selection from mOldBean.childBean. selectNum
                        // is set to that combined size.
                        chuanZhiBeans.addAll(mOldBean.childBean);
                        mFloatingView.setItems(chuanZhiBeans);
                        mAdapter.setUnClickItem(zhiBeans);
                        selectNum = chuanZhiBeans.size();
                        break;
                }
                // For 805 and 806 the content state is forced to 3 after the directive is handled,
                // even when the loaded list is empty.
                if (mEnter == 805 || mEnter == 806) {
                    mShowExceptionUIHelper.refreshUI(3);
                }
                // The tree reports its whole data set after each change. The checked subset
                // becomes the chip list, the non-removable set and the new selectNum.
                mAdapter.setOnFloatingView(datas -> {
                    ArrayList<ChuanZhiBean> zhiBeans = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isCheck) {
                            zhiBeans.add(datas.get(i));
                        }
                    }
                    selectNum = zhiBeans.size();
                    mFloatingView.setItems(zhiBeans);
                    //更新不能删除
                    if (mAdapter != null) {
                        mAdapter.setUnClickItem(zhiBeans);
                    }
                    // For types 800 and 801, whose chip bar initTitle hides, a tap in the tree
                    // goes straight to sureClick instead of waiting for a confirm button.
                    if (801 == mEnter || 800 == mEnter) {
                        sureClick();
                    }
                });
                // Removing one chip: the view model returns the updated list, which becomes
                // mZhiBeans. The tree then redraws, and the non-removable set is recomputed from
                // the items still checked.
                mFloatingView.setOnDeleteChose(bean -> {
                    mZhiBeans = mViewModel.changeChose(mZhiBeans, bean, mEnter);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // selectNum goes down by one per removed chip rather than being recounted from
                    // the list.
                    selectNum--;
                    ArrayList<ChuanZhiBean> zhiBeans = new ArrayList<>();
                    for (int i = 0; i < mZhiBeans.size(); i++) {
                        if (mZhiBeans.get(i).isCheck) {
                            zhiBeans.add(mZhiBeans.get(i));
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.setUnClickItem(zhiBeans);
                    }
                });
                // Clear-all unchecks every loaded item, zeroes selectNum and empties the tree's
                // non-removable set.
                mFloatingView.setOnAllClear(() -> {
                    for (int i = 0; i < mZhiBeans.size(); i++) {
                        mZhiBeans.get(i).isCheck = false;
                    }
                    selectNum = 0;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setUnClickItem(new ArrayList<ChuanZhiBean>());
                    }
                });
            }
        }, this);

        //决定搜索框的样式
        switch (mEnter) {
            // Only the hint text and extra nav controls differ per type in this switch; titles and
            // chip-bar visibility come from initTitle. Types with no case, including 0, keep the
            // layout's default hint.
            case 771:
            case 772:
            case 773:
            case 784:
            case 793:
            case 808:
            case 816:
                mEditText.setHint("搜索人员");
                break;
            case 768:
                mEditText.setHint("搜索任务类型");
                break;
            case 769:
            case 800:
                mEditText.setHint("搜索项目");
                break;
            case 770:
                mEditText.setHint("搜索部门");
                break;
            case 774:
            case 803:
                mEditText.setHint("搜索问题类型");
                break;
            case 775:
                mEditText.setHint("搜索部门岗位");
                break;
            case 776:
                mEditText.setHint("搜索节点类型");
                break;
            case 777:
                mEditText.setHint("搜索重要级别");
                break;
            case 785:
                mEditText.setHint("搜索专业");
                break;
            case 786:
            case 802:
                mEditText.setHint("搜索系统");
                break;
            case 787:
                mEditText.setHint("搜索供应商");
                // Only type 787 gets this second right title. Its click arrives as type 10 in
                // rightClick below.
                mNavView.setRightTitle2("查看全部");
                break;
            case 788:
            case 806:
                mEditText.setHint("搜索问题原因");
                break;
            case 789:
            case 790:
                //搜索人需要增加是否全网需求
                mNavView.setSelectAll2();
                mEditText.setHint("搜索人员");
                //是否全部
                mNavView.setOnCheckChange(isCheck -> {
                    // Only a check is acted on. It reloads people with the all flag, disables the
                    // box so it cannot be unchecked, and records isAll on mOldBean, which
                    // initReturnBean and the single-select result pass back.
                    if (isCheck) {
                        mViewModel.queryPersonForWo(mOldBean, true, mEnter);
                        mNavView.setSelectCheck2Enable(false);
                        mOldBean.isAll = true;
                    }
                });
                // A bean that was returned earlier with isAll set reopens with the box already
                // checked.
                if (mOldBean.isAll) {
                    mNavView.setSelectCheck2(true);
                }
                break;
            case 791:
                mNavView.setSelectAll2();
                mEditText.setHint("搜索人员");
                mNavView.setOnCheckChange(isCheck -> {
                    if (isCheck) {
                        // Same all-people checkbox behaviour as for 789 and 790, followed by the
                        // end-time setup that only this type gets.
                        mViewModel.queryPersonForWo(mOldBean, true, mEnter);
                        mNavView.setSelectCheck2Enable(false);
                        mOldBean.isAll = true;
                    }
                });
                if (mOldBean.isAll) {
                    mNavView.setSelectCheck2(true);
                }
                // The end-time row shows only when a current order exists, its woBody has no
                // askEndTime yet, and the type is 791. sureClick checks the same condition before
                // it validates and returns an end time.
                if (MyApplication.getInstance().nowChoseOrderContent != null
                        && MyApplication.getInstance().nowChoseOrderContent.workOrder != null
                        && MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody != null
                        && TextUtils.isEmpty(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.askEndTime)
                        && mEnter == 791) {
                    rl_endTime.setVisibility(View.VISIBLE);
                    tv_endTime.setVisibility(View.VISIBLE);
                    space.setVisibility(View.VISIBLE);
                    my_Nav6.setVisibility(View.VISIBLE);
                } else {
                    rl_endTime.setVisibility(View.GONE);
                    tv_endTime.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                    my_Nav6.setVisibility(View.GONE);
                }
                // Entry 0 opens the duration popup and entry 1 the date-time picker. These indices
                // match the cases handled in the my_Nav5 branch of onViewClicked.
                mList_endTimes.add("自定义时间段");
                mList_endTimes.add("自定义时间点");
                errorBottomToast = new MyErrorBottomToast(this);
                Calendar resetcal = Calendar.getInstance();
                mResetCalendar = resetcal;
                Calendar endDate = Calendar.getInstance();
                // Calendar months are zero-based, so 11 is December. The picker's range runs from
                // now to the last day of the year twenty years ahead.
                endDate.set(resetcal.get(Calendar.YEAR) + 20, 11, 31);
                pvTime = new TimePickerBuilder(this, (date, v) -> {
                    // The picker passes back the view it was shown for. The result is stored only
                    // for a show against rl_endTime, whose id is my_Nav5.
                    if (v.getId() == R.id.my_Nav5) {
                        mDate[1] = date;
                        // The chosen time must be strictly later than mDate[0], or later than 0
                        // when that slot is null. Otherwise a failure message shows and nothing is
                        // stored.
                        if (mDate[1].getTime() <= (CommonUtils.IsNull(mDate[0]) ? 0 : mDate[0].getTime())) {
                            showFail("完成时间不能小于开始时间");
                            return;
                        }
                        // The label uses getTime's dotted form. send_endTime keeps the compact
                        // yyyyMMddHHmmss digits that sureClick parses as a number.
                        tv_endTime.setText(getTime(date));
                        send_endTime = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                    }
                })
                        .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                            final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                            final Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clearing the saved hours and days makes the duration popup
                                    // reopen blank once a fixed time has been chosen. returnData
                                    // then fires the time-select callback above with the current
                                    // wheel values.
                                    mHour = "";
                                    mDay = "";
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvTime.dismiss();
                                }
                            });
                        })
                        .setType(new boolean[]{true, true, true, true, true, false})//年月日时分
                        .setLabel("年", "月", "日", "时", "分", "")
                        .setDividerColor(Color.DKGRAY)
                        .setContentTextSize(20)
                        .setDate(resetcal)
                        .setRangDate(resetcal, endDate)
                        .setDecorView((ViewGroup) findViewById(R.id.root))
                        .setBackgroundId(Color.argb(0xb0, 0x00, 0x00, 0x00))
                        .setOutSideCancelable(false)
                        .build();
                // With outside taps and the back key both disabled, only the two custom buttons
                // close the picker.
                pvTime.setKeyBackCancelable(false);
                break;
            case 801:
                mEditText.setHint("搜索工单类型");
                break;
            case 804:
                mEditText.setHint("搜索供应商系统");
                break;
            case 805:
                mEditText.setHint("搜索问题现象");
                break;
            case 807:
                mEditText.setHint("搜索数据源");
                break;
            default:
                break;
        }
        // Left type 0 closes the whole creation flow: the task pages when addTaskFlag is set,
        // otherwise this screen plus the order pages. Type 1 only finishes this screen.
        mNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int type) {
                switch (type) {
                    case 0:
                        if (mOldBean.addTaskFlag)
                            MyApplication.getSelf().exitCreateAllTaskPages();//退出创建任务的所有页面
                        else {
                            finish();
                            MyApplication.getSelf().exitCreateAllOrderPages();//退出创建工单的所有页面
                        }
                        break;
                    case 1:
                        finish();
                        break;
                }
            }

            @Override
            public void rightClick(View view, int type) {
                switch (type) {
                    // Right type 6 opens the search overlay. The state view moves onto the result
                    // list with no retry action, confirm starts disabled, the confirm bar shows
                    // and the chip bar hides.
                    case 6:
                        initShowExceptionView(mSearchRecycler, null);
                        commonSearchSure.setEnabled(false);
                        mSearchFrame.setVisibility(View.VISIBLE);
                        sureLinear.setVisibility(View.VISIBLE);
                        mFloatingView.setVisibility(View.GONE);
                        break;
                    case 10:
                        if (787 == mEnter) {
                            // The title is cleared so the button is gone afterwards. The supplier
                            // and system filters on mOldBean are emptied before the same load is
                            // requested again, so the reload is not narrowed by them.
                            mNavView.setRightTitle2("");
                            //清空关联数据
                            mOldBean.supplierClazz = new ArrayList<>();
                            mOldBean.systemClazz = new ArrayList<>();
                            mViewModel.initData(mEnter, mProjectId, mOldBean);
                        }
                        break;
                }
            }
        });
        // These three view-model fields must be set before the initData call below, which is the
        // first load for type 807.
        if (807 == mEnter) {//重新赋值
            mViewModel.config_name = getIntent().getStringExtra("config_name");
            mViewModel.type_id = getIntent().getStringExtra("type_id");
            mViewModel.field_id = getIntent().getStringExtra("field_id");
        }

        // The state view's retry action repeats the initial load with the same type, project id
        // and bean.
        initShowExceptionView(mScrollView, () -> mViewModel.initData(mEnter, mProjectId, mOldBean));
        // First load. Its result returns through SendDircetive above, which builds the tree and
        // echoes the earlier selections.
        mViewModel.initData(mEnter, mProjectId, mOldBean);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false on empty text starts no search and leaves the editor action
                // unconsumed.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dismissSoftKeyboard();
                    //取消异步线程
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    // The search runs in three directives. SHOW_DIALOG_IN_MAIN hands over the
                    // disposable and shows the progress text. DEAL_IO_DATA filters mZhiBeans into
                    // mSearchBeans and signals the emitter. DEAL_DATA_NEXT then refreshes the
                    // list, the state view and the confirm button.
                    LocalDataOperation.getInstance().dealLocalData(CommonSearchActivity.this, new BaseViewModelInterface() {
                        @Override
                        public void SendDircetive(String name, Object params) {
                            switch (name) {
                                case "DEAL_IO_DATA":
                                    ObservableEmitter<String> close = (ObservableEmitter<String>) params;
                                    mSearchBeans.clear();
                                    mSearchBeans.addAll(mViewModel.searchData(mZhiBeans, mEditText.getText().toString(), mEnter));
                                    //判断已经选择的内容
                                    ArrayList<ChuanZhiBean> beans = new ArrayList<>();
                                    for (ChuanZhiBean bean : mSearchBeans) {
                                        if (bean.isCheck) {
                                            beans.add(bean);
                                        }
                                    }
                                    // The results already checked are handed to the adapter so it
                                    // can show them as chosen.
                                    mSearchAdapter.setChooseData(beans);
                                    // onNext on the emitter signals that filtering has finished.
                                    close.onNext("");
                                    break;
                                case "DEAL_DATA_NEXT":
                                    mSearchAdapter.notifyDataSetChanged();
                                    // Confirm is enabled when some result is checked. With no
                                    // results it is disabled and the state view gets 2. With
                                    // results but none checked, the button keeps its previous
                                    // state.
                                    if (!CommonUtils.IsNull(mSearchBeans)) {
                                        mShowExceptionUIHelper.refreshUI(3);
                                        for (int j = 0; j < mSearchBeans.size(); j++) {
                                            if (mSearchBeans.get(j).isCheck) {
                                                commonSearchSure.setEnabled(true);
                                                break;
                                            }
                                        }
                                    } else {
                                        commonSearchSure.setEnabled(false);
                                        mShowExceptionUIHelper.refreshUI(2);
                                    }
                                    // The progress dialog opened in SHOW_DIALOG_IN_MAIN is closed
                                    // once the list has been refreshed.
                                    dismiss();
                                    break;
                                case "SHOW_DIALOG_IN_MAIN":
                                    // The disposable is stored before the progress text appears,
                                    // so a later keyboard search or onDestroy can cancel this one.
                                    disposable = (Disposable) params;
                                    showWithStatus("正在搜索");
                                    break;
                            }
                        }
                    });
                }
                return false;
            }
        });

        mSeachIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the keyboard action, the icon filters at once, with no empty-text check,
                // no progress dialog and no change to the state view. An empty query is passed to
                // searchData as it is.
                dismissSoftKeyboard();
                mSearchBeans.clear();
                mSearchBeans.addAll(mViewModel.searchData(mZhiBeans, mEditText.getText().toString(), mEnter));
                //判断已经选择的内容
                ArrayList<ChuanZhiBean> beans = new ArrayList<>();
                for (ChuanZhiBean bean : mSearchBeans) {
                    if (bean.isCheck) {
                        beans.add(bean);
                    }
                }
                mSearchAdapter.setChooseData(beans);
                mSearchAdapter.notifyDataSetChanged();
                if (!CommonUtils.IsNull(mSearchBeans)) {
                    for (int j = 0; j < mSearchBeans.size(); j++) {
                        if (mSearchBeans.get(j).isCheck) {
                            commonSearchSure.setEnabled(true);
                            break;
                        }
                    }
                } else {
                    commonSearchSure.setEnabled(false);
                }
            }
        });
        //拦截点击，避免穿透到下层列表
        mSearchFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    //零时关联的数据，用于提示
    private String initParentName(ChuanZhiBean chuanZhiBean, String s) {
        if (chuanZhiBean.parent != null) {
            String x = TextUtils.isEmpty(s) ? chuanZhiBean.parent.obj_name : chuanZhiBean.parent.obj_name + "/" + s;
            return initParentName(chuanZhiBean.parent, x);
        } else {
            return s;
        }
    }

    private void initTitle() {
        //最大可选择执行人数
        if (!TextUtils.isEmpty(mOldBean.maxSelectNum)) {
            int maxSelectNum = Integer.parseInt(mOldBean.maxSelectNum);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText("选择执行人员(" + maxSelectNum + "人)");
        }
        // Sets the nav title and chip-bar visibility per type. 800 and 801 get a hidden chip bar,
        // and their tree taps confirm at once through the listener in SendDircetive.
        switch (mEnter) {
            case 771:
            case 772:
            case 773:
            case 793:
                mNavView.setTitle("选择人");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 789:
            case 790:
            case 791:
            case 816:
                mNavView.setTitle("选择人");
                // Types 789, 790, 791 and 816 get a "关闭" left title. initNavView, which runs
                // afterwards, replaces it with "取消" when addTaskFlag is set.
                mNavView.setLeftImage(0);
                mNavView.setLeftTitle("关闭");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 768:
            case 776:
                mNavView.setTitle("选择类型");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 769:
                mNavView.setTitle("选择项目");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 770:
                mNavView.setTitle("选择部门");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 774:
            case 803:
                mNavView.setTitle("问题类型");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 775:
                mNavView.setTitle("选择岗位");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 777:
                mNavView.setTitle("重要级别");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 784:
                mNavView.setTitle("选择审核流");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 785:
                mNavView.setTitle("选择专业");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 786:
            case 802:
                mNavView.setTitle("选择系统");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 787:
                mNavView.setTitle("供应商");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 788:
                mNavView.setTitle("选择问题原因");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 800:
                mNavView.setTitle("选择项目");
                mFloatingView.setVisibility(View.GONE);
                break;
            case 801://工单类型
                mNavView.setTitle("工单类型");
                mFloatingView.setVisibility(View.GONE);
                break;
            case 804:
                mNavView.setTitle("选择供应商系统");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 805://问题现象
                mNavView.setTitle("选择问题现象");
                mFloatingView.setVisibility(View.VISIBLE);
                // The custom header appears only when the bean allows custom entries. Each
                // confirmed dialog entry becomes a removable chip in common_search_tv_head_linear,
                // which initCustomList reads when the result is built.
                if (mOldBean.representationCustom) {
                    common_search_tv_head.setVisibility(View.VISIBLE);
                    common_search_tv_head_custom.setText("自定义问题现象");
                    common_search_tv_head_standard.setText("标准问题现象");
                    common_search_tv_head_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog = new MyDialogView(CommonSearchActivity.this) {
                                @Override
                                protected void onRejectClick() {
                                    dismiss();
                                }

                                @Override
                                protected void onApproveClick() {
                                    // Input that is empty after trimming shows a toast and keeps
                                    // the dialog open. Otherwise the chip shows the untrimmed
                                    // input.
                                    if (TextUtils.isEmpty(mDialog.getEditTextString().trim())) {
                                        ToastUtils.showMyToast("请输入问题现象");
                                    } else {
                                        dismiss();
                                        final View itemView = View.inflate(CommonSearchActivity.this, R.layout.item_common_custom, null);
                                        ImageView delIv = (ImageView) itemView.findViewById(R.id.item_common_custom_del);
                                        TextView contentTv = (TextView) itemView.findViewById(R.id.item_common_custom_name);
                                        contentTv.setText(mDialog.getEditTextString());
                                        // The delete icon removes only its own chip, which the
                                        // listener captures through the final itemView.
                                        delIv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                common_search_tv_head_linear.removeView(itemView);
                                            }
                                        });
                                        common_search_tv_head_linear.addView(itemView);
                                    }
                                }
                            };
                            mDialog.show();
                            // The edit field is capped at 20 characters, and the hint text states
                            // the same limit.
                            mDialog.setEditShow("请输入问题现象名称，不超过20个字", 20);
                            mDialog.setTitleText(false, "添加自定义问题现象");
                            mDialog.setApproveText("确定");
                            mDialog.setRejectText("取消");
                        }
                    });
                } else {
                    common_search_tv_head.setVisibility(View.GONE);
                }
                break;
            case 806://问题原因
                mNavView.setTitle("选择问题原因");
                mFloatingView.setVisibility(View.VISIBLE);
                // Same custom-entry flow as type 805, with cause wording and gated by causeCustom
                // instead of representationCustom.
                if (mOldBean.causeCustom) {
                    common_search_tv_head.setVisibility(View.VISIBLE);
                    common_search_tv_head_custom.setText("自定义问题原因");
                    common_search_tv_head_standard.setText("标准问题原因");
                    common_search_tv_head_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog = new MyDialogView(CommonSearchActivity.this) {
                                @Override
                                protected void onRejectClick() {
                                    dismiss();
                                }

                                @Override
                                protected void onApproveClick() {
                                    if (TextUtils.isEmpty(mDialog.getEditTextString().trim())) {
                                        ToastUtils.showMyToast("请输入问题原因");
                                    } else {
                                        dismiss();
                                        final View itemView = View.inflate(CommonSearchActivity.this, R.layout.item_common_custom, null);
                                        ImageView delIv = (ImageView) itemView.findViewById(R.id.item_common_custom_del);
                                        TextView contentTv = (TextView) itemView.findViewById(R.id.item_common_custom_name);
                                        contentTv.setText(mDialog.getEditTextString());
                                        delIv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                common_search_tv_head_linear.removeView(itemView);
                                            }
                                        });
                                        common_search_tv_head_linear.addView(itemView);
                                    }
                                }
                            };
                            mDialog.show();
                            mDialog.setEditShow("请输入问题原因名称，不超过20个字", 20);
                            mDialog.setTitleText(false, "添加自定义问题原因");
                            mDialog.setApproveText("确定");
                            mDialog.setRejectText("取消");
                        }
                    });
                } else {
                    common_search_tv_head.setVisibility(View.GONE);
                }
                break;
            case 807:
                // The heading is "选择" followed by the "title" extra, which only the longer launch
                // overload sets.
                mNavView.setTitle("选择" + getIntent().getStringExtra("title"));
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            case 808:
                mNavView.setTitle("执行人");
                mFloatingView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The chip bar's confirm goes straight to sureClick, whatever the type.
        mFloatingView.setSureClick(v -> sureClick());
    }

    /**
     * Starts the picker with the common extras. Type 807 needs the longer overload, because
     * initView reads config_name, type_id and field_id for it.
     */
    public static void launch(Activity activity, boolean isMulti, boolean isFatherSelect, String project_id, int type, ChuanZhiBean bean) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        intent.putExtra("isMulti", isMulti);
        intent.putExtra("isFatherSelect", isFatherSelect);
        intent.putExtra("type", type);
        intent.putExtra("project_id", project_id);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    /**
     * Adds the data-source fields that type 807 copies into the view model, and the title used to
     * build its heading.
     */
    public static void launch(Activity activity, boolean isMulti, boolean isFatherSelect, String project_id, int type, ChuanZhiBean bean, String config_name, String type_id, String field_id, String title) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        intent.putExtra("isMulti", isMulti);
        intent.putExtra("isFatherSelect", isFatherSelect);
        intent.putExtra("type", type);
        intent.putExtra("project_id", project_id);
        intent.putExtra("bean", bean);
        intent.putExtra("config_name", config_name);
        intent.putExtra("type_id", type_id);
        intent.putExtra("field_id", field_id);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Count of chosen items. It is set from chip lists after loads and tree changes, decremented
     * per chip removal and zeroed on clear-all.
     */
    public int selectNum = 0;

    @OnClick({R.id.common_search_cancel, R.id.common_search_delete, R.id.common_search_sure, R.id.my_Nav5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // For 805 and 806 the confirm bar only applies the overlay's checks to the tree,
            // rebuilds the chips and closes the overlay; the screen stays open. Other types finish
            // through sureClick.
            case R.id.common_search_sure:
                if (mEnter == 806 || mEnter == 805) {
                    dismissSoftKeyboard();
                    mEditText.setText("");
                    ArrayList<ChuanZhiBean> beans = new ArrayList<>();
                    for (ChuanZhiBean bean : mSearchBeans) {
                        if (bean.isCheck) {
                            beans.add(bean);
                        }
                    }
                    // Checked results are given back to the search adapter before it redraws, just
                    // ahead of the list being emptied below.
                    mSearchAdapter.setChooseData(beans);
                    mSearchAdapter.notifyDataSetChanged();
                    mSearchFrame.setVisibility(View.GONE);
                    sureLinear.setVisibility(View.GONE);
                    if (mEnter != 801) {
                        mFloatingView.setVisibility(View.VISIBLE);
                    }
                    chuanZhiBeans.clear();
                    // Matching here is by obj_id alone. Every loaded item that shares a result's
                    // id takes that result's check state, and the chips are rebuilt from the
                    // checked matches only.
                    for (int i = 0; i < mSearchBeans.size(); i++) {
                        for (int j = 0; j < mZhiBeans.size(); j++) {
                            if (mSearchBeans.get(i).obj_id.equals(mZhiBeans.get(j).obj_id)) {
                                mZhiBeans.get(j).isCheck = mSearchBeans.get(i).isCheck;
                                if (mZhiBeans.get(j).isCheck) {
                                    chuanZhiBeans.add(mZhiBeans.get(j));
                                }
                            }
                        }
                    }
                    mFloatingView.setItems(chuanZhiBeans);
                    // The overlay list is emptied after its state has been copied into mZhiBeans.
                    mSearchBeans.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    sureClick();
                }
                break;
            case R.id.common_search_cancel:
                // Cancel puts the state view back on the scroll content with the load retry. It
                // then clears the query and results, redraws both lists and closes the overlay.
                initShowExceptionView(mScrollView, () -> mViewModel.initData(mEnter, mProjectId, mOldBean));
                dismissSoftKeyboard();
                mEditText.setText("");
                mSearchBeans.clear();
                mSearchAdapter.notifyDataSetChanged();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                mSearchFrame.setVisibility(View.GONE);
                sureLinear.setVisibility(View.GONE);
                if (mEnter != 801) {
                    mFloatingView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.common_search_delete:
                // Clears only the query. Results already shown stay until the next search or
                // cancel.
                dismissSoftKeyboard();
                mEditText.setText("");
                break;
            //任务发布 选择过期
            case R.id.my_Nav5:
                // The list popup offers the two end-time modes from mList_endTimes. Its own click
                // listener dismisses it.
                mPopup_selected = new SelectListPopupWindow(this, v -> mPopup_selected.dismiss());
                mPopup_selected.setBtn(false, "");
                mPopup_selected.setTitle(false, "");
                mPopup_selected.setBtnbottom(false, "");
                mPopup_selected.setList(mList_endTimes, "String");
                mPopup_selected
                        .setOnItemClickListener(index -> {
                            switch (index) {
                                case 0:
                                    showendtimepop();
                                    break;
                                case 1:
                                    // If a fixed time was chosen before, the picker opens on it
                                    // instead of the time it was built with.
                                    if (!CommonUtils.IsNull(mDate[1])) {
                                        mResetCalendar.setTime(mDate[1]);
                                        pvTime.setDate(mResetCalendar);//弹出前重新设置已选时间
                                    }
                                    pvTime.show(rl_endTime, true);
                                    break;
                            }
                        });
                mPopup_selected
                        .showAtLocation(
                                findViewById(R.id.root),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Builds and posts the result, then finishes. If the overlay is open, its checks are first
     * merged into mZhiBeans. Single-select returns the first checked item as a bean that lists
     * itself as its only child, multi-select returns one child per checked item, and an empty
     * result is posted only when mOldBean.canEmpty is set.
     */
    private void sureClick() {
        String askEndTime = "";
        int selectSrc = -1;
        dismissSoftKeyboard();
        //如果搜索界面还开启着
        if (mSearchFrame.getVisibility() == View.VISIBLE) {
            //验证是否有选择项
            boolean isData = false;
            // With the overlay open, at least one checked result is required regardless of
            // canEmpty.
            for (int i = 0; i < mSearchBeans.size(); i++) {
                if (mSearchBeans.get(i).isCheck) {
                    isData = true;
                    break;
                }
            }
            if (!isData) {
                // Types 791 and 816 show their own messages; every other type shows a generic
                // toast. The same three-way choice is repeated at each empty-selection exit below.
                if (mEnter == 791) {
                    showFail("执行人未选择");
                } else if (mEnter == 816) {
                    showErrorWithStatus("请选择负责人");
                } else {
                    ToastUtils.showMyToast("您还未选择");
                }
                return;
            }
            // Each loaded item takes the state of the first result with the same obj_id whose
            // parent does not conflict. A result with the same id under a different parent
            // unchecks it. Items with no result of the same id keep their current state.
            for (int i = 0; i < mZhiBeans.size(); i++) {
                for (int j = 0; j < mSearchBeans.size(); j++) {
                    if (mZhiBeans.get(i).obj_id.equals(mSearchBeans.get(j).obj_id)) {
                        if (mZhiBeans.get(i).parent != null && mSearchBeans.get(j).parent != null
                                && !mZhiBeans.get(i).parent.obj_id.equals(mSearchBeans.get(j).parent.obj_id)) {
                            mZhiBeans.get(i).isCheck = false;
                        } else {
                            if (mSearchBeans.get(j).isCheck) {
                                mZhiBeans.get(i).isCheck = true;
                                //判断是否单选
                                if (!mIsMulti) {
                                    // selectSrc ends as the highest index matched to a checked
                                    // result. Example: checked matches at indices 2 and 5 leave
                                    // only index 5 checked after the loop below.
                                    selectSrc = i;
                                }
                                break;
                            } else {
                                mZhiBeans.get(i).isCheck = false;
                            }
                        }
                    }
                }
            }
            //如果是单选，那么久需要给他选中一个，并且其他取消
            if (!mIsMulti && selectSrc != -1) {
                for (int i = 0; i < mZhiBeans.size(); i++) {
                    if (i != selectSrc) {
                        mZhiBeans.get(i).isCheck = false;
                    }
                }
            }
        }
        //返回数据
        if (!mIsMulti && !CommonUtils.IsNull(mZhiBeans)) {
            ChuanZhiBean bean = new ChuanZhiBean();
            for (int i = 0; i < mZhiBeans.size(); i++) {
                // For type 786 only checked items with obj_type "ps" qualify; for other types any
                // checked item does. The first qualifying item wins, and the loop stops after
                // posting.
                if ((mZhiBeans.get(i).isCheck && mEnter != 786)
                        || (mEnter == 786 && mZhiBeans.get(i).isCheck && mZhiBeans.get(i).obj_type.equals("ps"))) {//选中
                    hasData = true;

                    // customList holds the custom chip names and is empty when none were added.
                    bean.customList = initCustomList();
                    bean.obj_name = mZhiBeans.get(i).obj_name;
                    bean.representation_obj_id = mZhiBeans.get(i).representation_obj_id;
                    bean.representation_obj_type = mZhiBeans.get(i).representation_obj_type;
                    bean.problem_representation_id = mZhiBeans.get(i).problem_representation_id;
                    bean.representation_position = mZhiBeans.get(i).representation_position;
                    bean.representation_location_position = mZhiBeans.get(i).representation_location_position;

                    bean.obj_id = mZhiBeans.get(i).obj_id;
                    bean.parent = mZhiBeans.get(i).parent;
                    bean.control_code = mZhiBeans.get(i).control_code;
                    bean.deploy_flag = mZhiBeans.get(i).deploy_flag;
                    bean.urgentId = mZhiBeans.get(i).urgentId;
                    bean.limitTime = mZhiBeans.get(i).limitTime;
                    bean.woFlowPlanId = mZhiBeans.get(i).woFlowPlanId;
                    bean.executeCount = mZhiBeans.get(i).executeCount;
                    bean.handDeptName = mZhiBeans.get(i).handDeptName;
                    bean.routing_flag = mZhiBeans.get(i).routing_flag;
                    bean.position_id = mZhiBeans.get(i).position_id;
                    bean.supplierClass = mZhiBeans.get(i).supplierClass;
                    bean.supplierClassName = mZhiBeans.get(i).supplierClassName;
                    bean.handDeptId = mZhiBeans.get(i).handDeptId;
                    bean.type = mZhiBeans.get(i).type;
                    bean.urgentName = mZhiBeans.get(i).urgentName;
                    bean.domainName = mZhiBeans.get(i).domainName;
                    bean.domainId = mZhiBeans.get(i).domainId;
                    bean.systemClassId = mZhiBeans.get(i).systemClassId;
                    bean.systemClassName = mZhiBeans.get(i).systemClassName;
                    bean.deploy_flag = mZhiBeans.get(i).deploy_flag;
                    // multiplePositionId carries the parent's id. When this bean is passed back in
                    // on a later launch, initView can rebuild the stub parent for echo matching.
                    if (mZhiBeans.get(i).parent != null) {
                        bean.multiplePositionId = mZhiBeans.get(i).parent.obj_id;
                    }
                    bean.enter = mEnter;
                    // The bean is added to its own childBean list, so a receiver that reads
                    // childBean finds the single choice there as well.
                    bean.childBean.add(bean);
                    bean.taskNodeType = mOldBean.taskNodeType;
                    bean.eventId = mOldBean.eventId;
                    bean.duty = mOldBean.duty;
                    bean.isAll = mOldBean.isAll;
                    bean.domain_list = mOldBean.domain_list;
                    bean.time = mOldBean.time;
                    bean.maxSelectNum = mOldBean.maxSelectNum;
                    // The result goes to ChuanZhiBean subscribers on the default EventBus, and the
                    // screen then closes.
                    EventBus.getDefault().post(bean);
                    finish();
                    break;
                }
            }
            // If nothing qualified and canEmpty is not set, an error shows and the screen stays.
            // With canEmpty, control falls through to the empty-result block at the end.
            if (!hasData) {
                if (!mOldBean.canEmpty)//设置是否可以为空
                {
                    if (mEnter == 791) {
                        showFail("执行人未选择");
                    } else if (mEnter == 816) {
                        showErrorWithStatus("请选择负责人");
                    } else {
                        ToastUtils.showMyToast("您还未选择");
                    }
                    return;
                }
            }
        } else if (!CommonUtils.IsNull(mZhiBeans)) {
            // Reached for multi-select with a non-empty loaded list. The outer bean carries the
            // shared context, and each checked item becomes one child copy.
            ChuanZhiBean bean = new ChuanZhiBean();
            bean.enter = mEnter;
            for (int i = 0; i < mZhiBeans.size(); i++) {
                if (mZhiBeans.get(i).isCheck) {
                    //选中
                    hasData = true;
                    ChuanZhiBean bean_c = new ChuanZhiBean();
                    bean.customList = initCustomList();
                    bean_c.obj_name = mZhiBeans.get(i).obj_name;
                    bean_c.representation_obj_id = mZhiBeans.get(i).representation_obj_id;
                    bean_c.representation_obj_type = mZhiBeans.get(i).representation_obj_type;
                    bean_c.problem_representation_id = mZhiBeans.get(i).problem_representation_id;
                    bean_c.representation_position = mZhiBeans.get(i).representation_position;
                    bean_c.representation_location_position = mZhiBeans.get(i).representation_location_position;
                    bean_c.obj_id = mZhiBeans.get(i).obj_id;
                    bean_c.parent = mZhiBeans.get(i).parent;
                    bean_c.position_id = mZhiBeans.get(i).position_id;
                    bean_c.deploy_flag = mZhiBeans.get(i).deploy_flag;
                    if (mZhiBeans.get(i).parent != null) {
                        bean_c.multiplePositionId = mZhiBeans.get(i).parent.obj_id;
                    }
                    //重要级别需要传urgentId,工单类型需要供应商类型的返回
                    bean_c.urgentId = mZhiBeans.get(i).urgentId;
                    bean_c.type = mZhiBeans.get(i).type;
                    bean_c.supplierClass = mZhiBeans.get(i).supplierClass;
                    bean_c.supplierClassName = mZhiBeans.get(i).supplierClassName;
                    bean_c.limitTime = mZhiBeans.get(i).limitTime;
                    bean_c.woFlowPlanId = mZhiBeans.get(i).woFlowPlanId;
                    bean_c.executeCount = mZhiBeans.get(i).executeCount;
                    bean_c.domainId = mZhiBeans.get(i).domainId;
                    bean_c.handDeptName = mZhiBeans.get(i).handDeptName;//责任部门名称
                    bean_c.handDeptId = mZhiBeans.get(i).handDeptId;//责任部门名称id
                    bean_c.urgentName = mZhiBeans.get(i).urgentName;//重要级别名称
                    bean_c.domainName = mZhiBeans.get(i).domainName;//业务域名称
                    bean_c.systemClassId = mZhiBeans.get(i).systemClassId;//系统id
                    bean_c.systemClassName = mZhiBeans.get(i).systemClassName;//系统名称
                    bean_c.deploy_flag = mZhiBeans.get(i).deploy_flag;
                    bean_c.routing_flag = mZhiBeans.get(i).routing_flag;
                    bean.childBean.add(bean_c);
                }
            }
            // Same canEmpty rule as in single-select. With canEmpty and nothing checked, the bean
            // is still posted below, with no children.
            if (!hasData) {
                if (!mOldBean.canEmpty)//设置是否可以为空
                {
                    if (mEnter == 791) {
                        showFail("执行人未选择");
                    } else if (mEnter == 816) {
                        showErrorWithStatus("请选择负责人");
                    } else {
                        ToastUtils.showMyToast("您还未选择");
                    }
                    return;
                }
            }
            //初始化保存返回的数据
            initReturnBean(bean);
            //返回要求完成时间，需要进行判断
            if (MyApplication.getInstance().nowChoseOrderContent != null
                    && MyApplication.getInstance().nowChoseOrderContent.workOrder != null
                    && MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody != null
                    && TextUtils.isEmpty(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.askEndTime)
                    && mEnter == 791) {
                // The end time comes from one of three sources. An empty label means none. A label
                // with 天 or 小时, written by the duration popup, means timeHour hours after
                // askStartTime. Otherwise it is the fixed time from the picker.
                String askEndTimeLimit = "";
                if (TextUtils.isEmpty(tv_endTime.getText().toString())) {
                    askEndTime = "";
                } else if (tv_endTime.getText().toString().contains("天") || tv_endTime.getText().toString().contains("小时")) {
                    askEndTimeLimit = timeHour;
                } else if (send_endTime != null) {
                    Log.e("endtime", send_endTime);
                    askEndTime = send_endTime;
                }

                String askStartTime = MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.askStartTime;
                // Example: a "1天5小时" label stores timeHour 29, and DateUtil.dateAdd moves
                // askStartTime 29 hours forward, giving the end in the same yyyyMMddHHmmss form.
                if (!TextUtils.isEmpty(askEndTimeLimit)) {
                    askEndTime = "";
                    //得到结束时间
                    askEndTime = DateUtil.dateAdd(askStartTime, "HH", Integer.parseInt(askEndTimeLimit), "yyyyMMddHHmmss");
                }
                // An empty end becomes "0". With a non-empty start, the difference below is then
                // negative, and the earlier-than-start message is shown.
                if (TextUtils.isEmpty(askEndTime)) {
                    askEndTime = "0";
                }
                if (TextUtils.isEmpty(askStartTime)) {
                    askStartTime = "0";
                }
                // Both values are fixed-width yyyyMMddHHmmss digit strings, so comparing them as
                // longs follows time order. A value with non-digits would make parseLong throw.
                long from = Long.parseLong(askEndTime);
                long to = Long.parseLong(askStartTime);
                long days = from - to;
                if (days < 0) {
                    dismiss();
                    showFail("要求完成时间不能早于要求开始时间");
                    return;
                } else {
                    long startdX = Long.parseLong(askEndTime);
                    // The end must also not fall before the present moment, formatted in the same
                    // way.
                    long enddX = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
                    long time = startdX - enddX;
                    if (time < 0) {
                        dismiss();
                        showFail("要求完成时间不能小于当前时间");
                        return;
                    }
                }
                // The end time and the hour count are returned. ask_end_limit stays empty when a
                // fixed time was picked.
                bean.askEndTime = askEndTime;
                bean.ask_end_limit = askEndTimeLimit;
            }
            // Posting and finishing end the multi-select path. The return skips the empty-result
            // block below.
            EventBus.getDefault().post(bean);
            finish();
            return;
        } else if (!hasData) {
            if (!mOldBean.canEmpty)//设置是否可以为空
            {
                if (mEnter == 791) {
                    showFail("执行人未选择");
                } else if (mEnter == 816) {
                    showErrorWithStatus("请选择负责人");
                } else {
                    ToastUtils.showMyToast("您还未选择");
                }
                return;
            }
        }
        // Empty result: no children, only the context copied from mOldBean, plus an optional end
        // time for type 791.
        if (!hasData) {
            ChuanZhiBean bean = new ChuanZhiBean();
            bean.enter = mEnter;
            bean.taskNodeType = mOldBean.taskNodeType;
            //初始化保存返回的数据
            initReturnBean(bean);
            //返回要求完成时间，需要进行判断
            if (MyApplication.getInstance().nowChoseOrderContent != null
                    && MyApplication.getInstance().nowChoseOrderContent.workOrder != null
                    && MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody != null
                    && TextUtils.isEmpty(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.askEndTime)
                    && mEnter == 791) {
                String askEndTimeLimit = "";
                if (TextUtils.isEmpty(tv_endTime.getText().toString())) {
                    askEndTime = "";
                } else if (tv_endTime.getText().toString().contains("天") || tv_endTime.getText().toString().contains("小时")) {
                    askEndTimeLimit = timeHour;
                } else if (send_endTime != null) {
                    Log.e("endtime", send_endTime);
                    askEndTime = send_endTime;
                }

                String askStartTime = MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.askStartTime;
                if (!TextUtils.isEmpty(askEndTimeLimit)) {
                    askEndTime = "";
                    //得到结束时间
                    askEndTime = DateUtil.dateAdd(askStartTime, "HH", Integer.parseInt(askEndTimeLimit), "yyyyMMddHHmmss");
                }
                // Unlike the multi-select path, an empty end stays empty here and the time checks
                // are skipped. An empty selection can therefore go back without an end time.
                if (TextUtils.isEmpty(askEndTime)) {
                    askEndTime = "";
                }
                if (TextUtils.isEmpty(askStartTime)) {
                    askStartTime = "0";
                }
                if (!TextUtils.isEmpty(askEndTime)) {
                    long from = Long.parseLong(askEndTime);
                    long to = Long.parseLong(askStartTime);
                    long days = from - to;
                    if (days < 0) {
                        dismiss();
                        showFail("要求完成时间不能早于要求开始时间");
                        return;
                    } else {
                        long startdX = Long.parseLong(askEndTime);
                        long enddX = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
                        long time = startdX - enddX;
                        if (time < 0) {
                            dismiss();
                            showFail("要求完成时间不能小于当前时间");
                            return;
                        }
                    }
                }
                bean.askEndTime = askEndTime;
                bean.ask_end_limit = askEndTimeLimit;
            }
            EventBus.getDefault().post(bean);
            finish();
        }
    }

    //收集自定义项名称
    private ArrayList<String> initCustomList() {
        // Reads the name text of each chip in the custom header, in display order. Returns an
        // empty list when there are none.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < common_search_tv_head_linear.getChildCount(); i++) {
            strings.add(((TextView) common_search_tv_head_linear
                    .getChildAt(i).findViewById(R.id.item_common_custom_name)).getText().toString());
        }
        return strings;
    }

    /**
     * Copies the context fields of the incoming bean onto a result, so the caller gets back the
     * context it passed in alongside the selection.
     */
    private void initReturnBean(ChuanZhiBean bean) {
        bean.customList = initCustomList();
        bean.control_code = mOldBean.control_code;
        bean.representation_obj_id = mOldBean.representation_obj_id;
        bean.representation_obj_type = mOldBean.representation_obj_type;
        bean.problem_representation_id = mOldBean.problem_representation_id;
        bean.representation_position = mOldBean.representation_position;
        bean.representation_location_position = mOldBean.representation_location_position;
        bean.isAll = mOldBean.isAll;
        bean.type = mOldBean.type;
        bean.taskNodeType = mOldBean.taskNodeType;
        bean.eventId = mOldBean.eventId;
        bean.deploy_flag = mOldBean.deploy_flag;
        bean.duty = mOldBean.duty;
        bean.supplierClass = mOldBean.supplierClass;
        bean.supplierClassName = mOldBean.supplierClassName;
        bean.domain_list = mOldBean.domain_list;
        bean.domainId = mOldBean.domainId;
        bean.time = mOldBean.time;
        bean.canEmpty = mOldBean.canEmpty;
        bean.maxSelectNum = mOldBean.maxSelectNum;
    }

    /**
     * Option labels for the end-time list popup, filled in initView for type 791.
     */
    private ArrayList<String> mList_endTimes = new ArrayList<>();
    private MyErrorBottomToast errorBottomToast;
    /**
     * Slot 1 holds the fixed end time chosen in the picker. Slot 0 is the lower bound it is
     * compared against.
     */
    private Date[] mDate = new Date[2];
    /**
     * Reused to preset the picker with the last chosen fixed time before it is shown again.
     */
    private Calendar mResetCalendar = Calendar.getInstance();

    /**
     * Duration popup for the end time. Hours go in the first field and days in the second, each
     * limited to two characters. A confirmed total is stored in timeHour and shown on the end-time
     * label as days and hours.
     */
    public void showendtimepop() {
        // This inflated parent view serves only as the anchor passed to showAtLocation.
        View viewparent = LayoutInflater.from(this).inflate(R.layout.activity_create_order_page, null);
        View view = LayoutInflater.from(this).inflate(R.layout.endtime_popuwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // Example: at density 2.0 the popup is 600 px wide and shown 320 px from the top.
        popupWindow.setWidth(dp2Px(this, 300));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setScreenBgLight();
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.BgTransparentWhite_00000000)));
        popupWindow.showAtLocation(viewparent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, dp2Px(this, 160));
        // The screen is darkened while the popup shows, and the dismiss listener restores it.
        setScreenBgDarken();


        final TextView quedingtv = view.findViewById(R.id.quedingtv);
        TextView quxiaotv = view.findViewById(R.id.quxiaotv);
        final EditText my_order_tv1 = view.findViewById(R.id.orderendtime_tv1);
        TextView poptitle = view.findViewById(R.id.poptitle);
        TextView timelimit = view.findViewById(R.id.timelimit);
        poptitle.setText("时间周期");
        timelimit.setText("处理时长限制在");
        my_order_tv1.setText(mHour);
        EditText my_order_tv2 = view.findViewById(R.id.orderendtime_tv2);
        my_order_tv2.setText(mDay);
        my_order_tv1.addTextChangedListener(new TextWatchMaxLengthListener(my_order_tv1, 2, null, CommonSearchActivity.this));
        my_order_tv2.addTextChangedListener(new TextWatchMaxLengthListener(my_order_tv2, 2, null, CommonSearchActivity.this));
        quxiaotv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSoftKeyboard();
                popupWindow.dismiss();
                setScreenBgLight();
            }
        });
        quedingtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSoftKeyboard();
                // Confirming a duration discards any fixed time, so sureClick takes the duration
                // path.
                mDate[1] = null;
                if (send_endTime != null) {
                    send_endTime = null;
                }
                // With both fields empty, the popup stays open and nothing changes.
                if (TextUtils.isEmpty(my_order_tv1.getText().toString().trim()) && TextUtils.isEmpty(my_order_tv2.getText().toString())) {
                    return;
                } else {
                    // Total hours are days times 24 plus hours. Example: 1 day and 5 hours give
                    // 29, shown as "1天5小时"; 2 days and 0 hours give 48, shown as "2天".
                    int number1 = 0;
                    if (!TextUtils.isEmpty(my_order_tv2.getText().toString()))
                        number1 = Integer.parseInt(my_order_tv2.getText().toString()) * 24;
                    int number2 = 0;
                    if (!TextUtils.isEmpty(my_order_tv1.getText().toString().trim()))
                        number2 = Integer.parseInt(my_order_tv1.getText().toString().trim());
                    String totalHours = number1 + number2 + "";
                    // A total of zero changes nothing and leaves the popup open.
                    if (!totalHours.equals("0")) {
                        timeHour = totalHours;
                        if (totalHours.equals("")) //选择自定义
                        {
                            errorBottomToast.showError("请输入时长限制");
                        } else {
                            // The total is split back into whole days and leftover hours for the
                            // label, and a zero part is left out.
                            int day = Integer.parseInt(timeHour) / 24;
                            int hour = Integer.parseInt(timeHour) - day * 24;
                            StringBuilder strs = new StringBuilder();
                            if (day != 0) {
                                strs.append("" + day);
                                strs.append("天");
                            }
                            if (hour != 0) {
                                strs.append("" + hour);
                                strs.append("小时");
                            }
                            tv_endTime.setText(strs.toString());
                            popupWindow.dismiss();
                            setScreenBgLight();
                            if (send_endTime != null) {
                                send_endTime = null;
                            }
                        }
                        popupWindow.dismiss();
                        // The raw field texts are kept so the popup reopens with them.
                        mHour = my_order_tv1.getText().toString().trim();
                        mDay = my_order_tv2.getText().toString();
                        setScreenBgLight();
                    }
                }
            }
        });
    }

    /**
     * Converts dp to pixels at the screen density, rounding to the nearest pixel by adding 0.5
     * before truncating. Example: 300 dp at density 2.75 is 825.5 before truncation, so 825 px.
     */
    public int dp2Px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Display form for the chosen fixed end time, formatted with the device's default locale.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消异步线程
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
