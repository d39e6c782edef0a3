/*
 * Shows one review or acceptance item and lets the user act on it. The launch helpers put extras
 * into an Intent, and onResume reads them back. onResume then builds a ChoseReViewViewModel whose
 * callback receives string directives such as "load_success" and "commit_success". Depending on
 * the isType extra, it either queries the pre-apply state or loads the item details. On load,
 * checkName turns the backend's pending-type string into the int type. getMyTitle then rebuilds
 * the adapter and picks the visible widgets for that type, and setData fills the shared list the
 * adapter shows. The bvName button drives an apply-for-review confirmation dialog, and the nav
 * bar's right button submits the option chosen in the top adapter.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.ChoseReViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.ChoseReViewNineAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.event.RefreshMessageEvent;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseCBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseReviewListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ReviewCondition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ReviewList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ReviewStatus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DragBottomView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.ChoseReViewViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for bvName and as the option callback of the top
 * ChoseReViewNineAdapter, which reports the chosen text and position.
 */
public class ChoseReviewAppActivity extends FatherActivity implements View.OnClickListener, ChoseReViewNineAdapter.onChoseNineClick {
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.bv_name)
    TextView bvName;
    @BindView(R.id.node_audit_dragBV)
    DragBottomView mDragBottomView;
    @BindView(R.id.rv_lisr)
    RelativeLayout rvLisr;
    @BindView(R.id.rv_main)
    RelativeLayout rvMain;
    /**
     * Starts from the "type" extra (default 0) and is overwritten by checkName; getMyTitle and
     * setData both branch on it, so it must be final before they run.
     */
    private int type;
    private ChoseReViewViewModel choseReViewViewModel;
    /**
     * Latest loaded result; checkName's "confirmApply" branch reads it, so before the first load
     * that branch cannot set type.
     */
    ChoseCBean choseCBean;
    String typeName, project_id, title;
    /**
     * Rebuilt on each onResume with the single entry "type" and handed to the top adapter in the
     * type 2 layout.
     */
    List<String> stringList;
    String business_id;
    /**
     * Option position from onChoseNineClick, sent with valuename on submit; the default 1 stands
     * for the first answer when nothing was picked.
     */
    int typeCode = 1;

    /**
     * Text of the chosen option; if still null or empty on submit, it is derived from typeCode: 1
     * gives "同意", any other value gives "不同意".
     */
    String valuename;

    private ChoseReViewAdapter adapter;


    /**
     * Every launch variant uses the "businessid" key; this one also passes typeName, which
     * onResume maps through checkName.
     */
    public static void launch(Activity fromActivity, String business_id, String typeName, String project_id) {
        fromActivity.startActivity(new Intent(fromActivity, ChoseReviewAppActivity.class).putExtra("businessid", business_id).putExtra("typeName", typeName).putExtra("project_id", project_id));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required by Android when startActivity is called from a Context
     * that is not an Activity, such as a push handler.
     */
    public static void launch(Context fromActivity, String business_id, String typeName, boolean isPush, String project_id) {
        Intent intent = new Intent(fromActivity, ChoseReviewAppActivity.class).putExtra("businessid", business_id).putExtra("typeName", typeName).putExtra("project_id", project_id);
        if (isPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        fromActivity.startActivity(intent);
    }

    /**
     * Passes the layout type directly instead of a typeName string.
     */
    public static void launch(Activity fromActivity, int type, String business_id) {
        fromActivity.startActivity(new Intent(fromActivity, ChoseReviewAppActivity.class).putExtra("type", type).putExtra("businessid", business_id));
    }

    /**
     * isType true makes initListener reuse business_id as project_id and call
     * queryBeforeHandleReviewApply instead of loading details.
     */
    public static void launch(Activity fromActivity, boolean isType, String business_id, String title) {
        fromActivity.startActivity(new Intent(fromActivity, ChoseReviewAppActivity.class).putExtra("isType", isType).putExtra("businessid", business_id).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosereviceapp_view);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps a re-created
        // activity from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The retry lambda reads choseReViewViewModel and business_id when it runs, so it depends
        // on onResume having set both first.
        initShowExceptionView(rvMain, () -> choseReViewViewModel.getChoseItemDeatils(business_id)).setNotice_noContent("暂无内容");
    }

    @Override

    protected void onResume() {
        // All setup happens here rather than in onCreate, so each return to the screen re-reads
        // the extras, builds a new view model and reloads the data.
        super.onResume();
        myNav.setTitle("");
        // Starts with bvName disabled; only setData for type 1 with isProcess "0" enables it
        // again.
        setGay();
        type = getIntent().getIntExtra("type", 0);
        isType = getIntent().getBooleanExtra("isType", false);
        business_id = getIntent().getStringExtra("businessid");
        project_id = getIntent().getStringExtra("project_id");
        title = getIntent().getStringExtra("title");
        typeName = getIntent().getStringExtra("typeName");
        // Pre-sets type and title from typeName before any data arrives; with isType false the
        // "confirmApply" branch cannot change type. An "apply" or "transfer" name overrides the
        // "type" extra.
        checkName(typeName, false);
        myNav.setTitle(title);
        list = new ArrayList<>();
        stringList = new ArrayList<>();
        stringList.clear();
        stringList.add("type");
        list.clear();
        initListener();

    }

    @Override
    public void onClick(View v) {
        // Marks the dialog as the confirmation variant, so approving it submits the apply when
        // type is 1.
        if (v == bvName) {
            typevalue = true;
            showDialog();
        }
    }

    /**
     * true selects the "confirm apply" dialog opened from bvName, false selects the notice that
     * the completion rate is not met.
     */
    boolean typevalue;

    private void initListener() {
        bvName.setOnClickListener(this);
        // Cleared here; getMyTitle sets "提交" only for type 2, so only that layout shows the submit
        // action.
        myNav.setRightTitle("");
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int type) {
                // Posting RefreshMessageEvent(false) before finish lets other subscribers refresh
                // their lists; the "finish" directive does the same.
                EventBus.getDefault().post(new RefreshMessageEvent(false));
                finish();
            }

            @Override
            public void rightClick(View v, int type) {
                if (StringUtils.checkNull(valuename)) {
                    valuename = typeCode == 1 ? "同意" : "不同意";
                }
                choseReViewViewModel.saveHandleReviewProblem(valuename, typeCode, project_id);
            }
        });
        // The view model reports every result as a directive string plus an untyped payload, which
        // each case casts to the type it expects.
        choseReViewViewModel = new ChoseReViewViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String type, Object o) {
                switch (type) {

                    case "load_success":
                        choseCBean = (ChoseCBean) o;
                        // If the result, its details or its pending type is missing, the code
                        // falls back to the typeName mapping and shows the exception helper's "暂无"
                        // + title message.
                        if (StringUtils.checkNull(choseCBean) || StringUtils.checkNull(choseCBean.getDetails()) || StringUtils.checkNull(choseCBean.getReviewPendingType())) {
                            checkName(typeName, false);
                            myNav.setTitle(title);
                            mShowExceptionUIHelper.setNotice_noContent("暂无" + title);
                            mShowExceptionUIHelper.refreshUI(2);
                        } else {
//                            后台返回的type
                            getTypeInt();
                            // getMyTitle also creates the adapter over list, so it has to run
                            // before setData, which calls adapter.notifyDataSetChanged.
                            myNav.setTitle(getMyTitle());
                            setData();
                        }

                        break;
                    case "finish":
                        EventBus.getDefault().post(new RefreshMessageEvent(false));
                        finish();
                        break;
                    case "commit_success":
                        reviewStatus = (ReviewStatus) o;
                        // A missing status is ignored, and any open dialog is left as it is.
                        if (StringUtils.checkNull(reviewStatus) || StringUtils.checkNull(reviewStatus.getReviewStatus())) {
                            return;
                        }
                        // Status "5" reuses the dialog as the "rate not met" notice and stays on
                        // the screen; any other status closes the dialog and the activity.
                        if ("5".equals(reviewStatus.getReviewStatus())) {
                            typevalue = false;
                            showOK(false);
                        } else {
                            myDialogView.dismiss();
                            EventBus.getDefault().post(new RefreshMessageEvent(false));
                            finish();
                        }
                        break;
                    case "commit_failure":
                        String s = (String) o;
                        // Only this exact server message opens the notice dialog; other non-empty
                        // messages are shown as an error status, and empty ones are ignored.
                        if ("当前整改完成率不符合申请条件,不能进行复核申请".equals(s)) {
                            typevalue = false;
                            showDialog();
                        } else {
                            if (!StringUtils.checkNull(s)) {
                                showErrorWithStatus(s);
                            }
                        }
                        break;
                    case "commitReviewApplyfail":
                        // A failed apply leaves bvName disabled so the user cannot resubmit
                        // straight away.
                        setGay();
                        break;
                }
            }
        }, this);

        // An empty id only shows a toast; loading still goes ahead with it.
        if (StringUtils.checkNull(business_id)) {
            ToastUtils.showMyToast("id不能为空");
        }
        // Hides bvName, the drag view and the list container; getMyTitle reveals only the ones
        // that the loaded type needs.
        intView();

        if (isType) {
            project_id = business_id;
            myNav.setTitle(title);
            choseReViewViewModel.queryBeforeHandleReviewApply(business_id);

        } else {
            choseReViewViewModel.getChoseItemDeatils(business_id);

        }

    }

    @Override
    public void onChoseNineClick(String s, int postion) {
        this.valuename = s;
        typeCode = postion;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!mDragBottomView.isTopView) {
            if (hasFocus) {
                mDragBottomView.showTopView();
            }
        }
    }

    List<ChoseReviewListBean> list;
    ChoseReViewNineAdapter mTopAdapter;

    /**
     * Rebuilds list in place; the adapter holds this same list, so notifyDataSetChanged redraws
     * it. Types 1, 2, 3 and 5 each give four rows: a header (postion 1), two label-value rows
     * (postion 2) and a per-profession row (postion 3). Type 4 gives a header, one row per review
     * round, a conditions row and an acceptance-time row. Any other type leaves the list empty.
     */
    private void setData() {
        list.clear();
        if (!CommonUtils.IsNull(choseCBean)) {
            ChoseDetailsBean details = choseCBean.getDetails();
            switch (type) {
                case 1:
                case 2:
                case 3:
                case 5:
                    // Only type 1 with isProcess "0" enables bvName with the normal drawable;
                    // otherwise it keeps the disabled look set by setGay.
                    if (type == 1 && !StringUtils.checkNull(choseCBean.getIsProcess())) {
                        if ("0".equals(choseCBean.getIsProcess())) {
                            bvName.setEnabled(true);
                            bvName.setBackground(ContextCompat.getDrawable(ChoseReviewAppActivity.this, R.drawable.shape_rectangle_green_3bacb2_5));
                        }

                    }
                    for (int i = 0; i < 4; i++) {
                        ChoseReviewListBean chosereviewListBean = new ChoseReviewListBean();
                        chosereviewListBean.setStatus(type + "");
                        switch (i) {
                            case 0:
                                chosereviewListBean.setPostion(1);
                                String title1 = choseCBean.getTitle();

                                if (type == 3) {
                                    title1 = "[已处理]" + title1;
                                }
                                chosereviewListBean.setTitle(title1);
                                if (!StringUtils.checkNull(details)) {
                                    // The type 1 header omits the applicant name and the
                                    // application time.
                                    if (type != 1) {
                                        chosereviewListBean.setShenqingren("申请人:" + details.getOperationPersonName());
                                        chosereviewListBean.setShenqiantime("申请时间：" + DateUtil.fromatSysData(details.getOperationTime(), "yyyy.MM.dd HH:mm"));
                                    }
                                }
                                break;
                            case 1:
                                if (!StringUtils.checkNull(details)) {
                                    ReviewCondition reviewCondition = details.getReviewCondition();
                                    chosereviewListBean.setFuhename("允许复核时间");
                                    if (!StringUtils.checkNull(reviewCondition)) {
                                        chosereviewListBean.setFuhetime(DateUtil.fromatSysData(reviewCondition.getReviewAcceptTime(), "yyyy.MM.dd"));
                                    }
                                }
                                chosereviewListBean.setPostion(2);
                                break;
                            case 2:
                                if (!StringUtils.checkNull(details)) {
                                    ReviewCondition reviewCondition = details.getReviewCondition();
                                    chosereviewListBean.setFuhename("问题整改完成率");
                                    if (!StringUtils.checkNull(reviewCondition)) {
                                        chosereviewListBean.setFuhetime(ChoseReViewViewModel.checkDataPlus(reviewCondition.getCompletionRate(), "%"));
                                    }

                                }

                                chosereviewListBean.setPostion(2);
                                break;
                            case 3:
                                chosereviewListBean.setPostion(3);
                                chosereviewListBean.setZhuanyename("各个专业整改率");
                                // The per-profession list is set only when both details and that
                                // list are present.
                                if (!StringUtils.checkNull(details) && !CommonUtils.IsNull(details.getProfessionalCompleteList())) {
                                    chosereviewListBean.setCompletionRateList(details.getProfessionalCompleteList());
                                }
                                break;
                        }
                        list.add(chosereviewListBean);
                    }

                    break;
                case 4:
                    List<ReviewList> reviewList = details.getReviewList();

                    ChoseReviewListBean bean0000 = new ChoseReviewListBean();
                    bean0000.setPostion(1);
                    bean0000.setTitle(choseCBean.getTitle());
                    list.add(bean0000);
                    if (!StringUtils.checkNull(reviewList) && reviewList.size() > 0) {
                        for (int i = 0; i < reviewList.size(); i++) {
                            ChoseReviewListBean bean = new ChoseReviewListBean();
                            bean.setStatus(type + "");
                            bean.setPostion(2);
                            ReviewList reviewList1 = reviewList.get(i);
                            if (!StringUtils.checkNull(reviewList1)) {
                                // For example, round 2 with pass rate 80 gives "第2期合格率：80".
                                bean.setFuhename("第" + reviewList1.getRound() + "期合格率：" + reviewList1.getPassRate());
                                bean.setFuhetime("复合总数：" + reviewList1.getProblemTotal() + "            通过总数：" + reviewList1.getProblemPassTotal());
                            }
                            list.add(bean);
                        }
                    }
                    ChoseReviewListBean bean0 = new ChoseReviewListBean();
                    ChoseReviewListBean bean1 = new ChoseReviewListBean();
                    bean0.setFuhename("必备条件确认情况");
                    bean0.setPostion(2);
                    bean1.setPostion(2);
                    bean1.setFuhename("验收时间");
                    String time = "";

                    if (!StringUtils.checkNull(details)) {
                        bean0.setFuhetime(details.getMatterTotal() + "项必备条件已确认完毕");
                        // isOverdue "0" shows days remaining and "1" shows days overdue; for
                        // example, diffDays 3 with "1" gives "已超过验收时间3天". Any other value leaves
                        // the time empty.
                        if (!StringUtils.checkNull(details.getIsOverdue())) {
                            if ("0".equals(details.getIsOverdue())) {
                                time = "距预计验收时间还有" + details.getDiffDays() + "天";
                            } else if ("1".equals(details.getIsOverdue())) {
                                time = "已超过验收时间" + details.getDiffDays() + "天";
                            }
                        }
                    }
                    bean1.setFuhetime(time);
                    list.add(bean0);


                    list.add(bean1);


                    break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void intView() {
        bvName.setVisibility(View.GONE);
        mDragBottomView.setVisibility(View.GONE);
        rvLisr.setVisibility(View.GONE);
    }

    /**
     * Detaches all three recyclers from their old adapters, creates a fresh adapter over list, and
     * shows only the widgets for the current type. The result is also stored in this.title; type 0
     * or an unmatched type gives an empty title.
     */
    private String getMyTitle() {
        String title = "";
        rvItem.setAdapter(null);
        mDragBottomView.getBottomRv().setAdapter(null);
        mDragBottomView.getTopRv().setAdapter(null);
        adapter = new ChoseReViewAdapter(list, this);

        switch (type) {
            case 0:
                title = "";
                break;
            case 1:
                title = "移交验收";
                bvName.setText("申请复核");
                bvName.setVisibility(View.VISIBLE);
                initData();
                break;
            case 2:
                title = "复核申请确认";
                // In type 2 the rows go into the drag view's bottom panel and the options into its
                // top panel; rvLisr stays hidden because initData is not called.
                myNav.setRightTitle("提交");
                mDragBottomView.setVisibility(View.VISIBLE);
                mDragBottomView.getBottomRv().setLayoutManager(new LinearLayoutManager(this));
                mDragBottomView.getBottomRv().setAdapter(adapter);
                mTopAdapter = new ChoseReViewNineAdapter(stringList, this);
                mTopAdapter.setOnChoseNineClick(this);
                mDragBottomView.getTopRv().setLayoutManager(new LinearLayoutManager(this));
                mDragBottomView.getTopRv().setAdapter(mTopAdapter);

                break;
            case 3:
                title = "复核申请确认";
                initData();
                break;
            case 4:
                title = "进场确认";
                bvName.setText("生成验收列表");
                initData();
                // Type 4 sets the button text but keeps bvName hidden.
                bvName.setVisibility(View.GONE);
                break;
        }

        this.title = title;
        return title;
    }

    boolean isType;

    /**
     * Passes isType true, so for "confirmApply" the isProcess value picks the type: "0" gives 2
     * and "1" gives 3.
     */
    private void getTypeInt() {
        if (StringUtils.checkNull(choseCBean) || StringUtils.checkNull(choseCBean.getReviewPendingType())) {
            return;
        }
        checkName(choseCBean.getReviewPendingType(), true);
    }

    /**
     * The isType parameter shadows the field. Unknown names leave type and title unchanged, and
     * "confirmApply" sets the title even when it returns before setting the type.
     */
    private void checkName(String nmae, boolean isType) {
        if (StringUtils.checkNull(nmae)) {
            return;
        }
        switch (nmae) {
            case "apply":
                type = 1;
                title = "移交验收";
                break;
            case "transfer":
                title = "进场确认";
                type = 4;
                break;

            case "confirmApply":
                title = "复核申请确认";
                if (StringUtils.checkNull(choseCBean)) {
                    return;
                }
                if (!StringUtils.checkNull(choseCBean.getIsProcess()) && isType) {
                    if ("0".equals(choseCBean.getIsProcess())) {
                        type = 2;
                    } else if ("1".equals(choseCBean.getIsProcess()) && isType) {
                        type = 3;
                    }
                }
                break;
        }
    }

    ReviewStatus reviewStatus;

    /**
     * Used by types 1, 3 and 4 to show the rows in rvItem inside the rvLisr container.
     */
    private void initData() {
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.setAdapter(adapter);
        rvLisr.setVisibility(View.VISIBLE);
    }

    MyDialogView myDialogView;

    /**
     * The dialog is created once and reused. Its handlers read the activity's fields when clicked,
     * so type and typevalue at that moment decide the outcome: the apply is committed with
     * project_id only if type is 1 and typevalue is true, otherwise bvName is disabled.
     */
    private void showDialog() {
        if (myDialogView == null) {
            myDialogView = new MyDialogView(this) {
                @Override
                protected void onRejectClick() {
                    /*  反按钮  取消*/
                    ChoseReviewAppActivity.this.myDialogView.dismiss();
                }

                @Override
                protected void onApproveClick() {
                    /* 正按钮 确定 执行逻辑*/
                    ChoseReviewAppActivity.this.myDialogView.dismiss();
                    if (ChoseReviewAppActivity.this.type == 1 && ChoseReviewAppActivity.this.typevalue) {
                        choseReViewViewModel.commitReviewApply(ChoseReviewAppActivity.this.project_id);

                    } else {
                        ChoseReviewAppActivity.this.setGay();
                    }
                }
            };
        }
        showOK(typevalue);

    }

    /**
     * Disables bvName and swaps in the dimmed green drawable; used on each resume, after a failed
     * apply and when the notice is acknowledged.
     */
    public void setGay() {
        bvName.setEnabled(false);
        bvName.setBackground(ContextCompat.getDrawable(ChoseReviewAppActivity.this, R.drawable.shape_rectangle_green_3bacb2_55));
    }

    /**
     * The parameter shadows the field. true shows the confirmation with a cancel button; false
     * shows the notice with only an approve button.
     */
    private void showOK(boolean typevalue) {
        myDialogView.show();
        if (typevalue) {
            myDialogView.setApproveText("确定");
            myDialogView.setContentText("");
            myDialogView.setRejectButtonVISIBLE();
            myDialogView.setTitleContenText("确定申请复核？");

        } else {
            myDialogView.setContentText("当前整改完成率不符合申请条件，\n不能进行复核申请");
            myDialogView.setApproveText("知道了");
            myDialogView.setRejectButtonGone();
            myDialogView.setTitleContenText("异常提醒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Mirrors the guarded registration in onCreate so the destroyed activity no longer
        // receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

}
