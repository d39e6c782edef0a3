/*
 * Shows the details of one event and lets the user act on it. onCreate reads the intent extras,
 * creates the view model in initPage and asks it for the event details. The view model's callback
 * stores the first returned Content in mEventDetailsBean and calls lateInit, which runs fillData
 * and then hides or relabels views by event type, event state and the is_edit flag. Button clicks
 * lead to converting the event to a work order, opening a work order, correcting the problem, or
 * closing the event with a reason. Closing goes through getCloseRequestBean, which combines
 * eventId with ui_closeType, and answers from child pages arrive through onActivityResult or
 * EventBus events.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.Repair_Detail_Image_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewEvent.CreateEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescObjBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_DetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_Objs;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestMarkRecordHasRead;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestUpdateEventStateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.sendvalue.CorrectEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DividerLine;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AlertDialog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DividerGridItemDecoration;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.RepairDetailViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends FatherActivity, which supplies the dismiss() and checkCallPhonePermission() calls used
 * below. The whole screen is driven by one loaded EventDetailsBean.Content plus the few intent
 * extras kept in fields.
 */
public class Repair_Detail_Page
        extends FatherActivity
{

    public Repair_DetailModel myModel;
    /**
     * Assigned in initPage by a findViewById lookup on the same id that ButterKnife binds to
     * myNav, so both fields refer to the same view.
     */
    public MyNavView myNavView;
    public MyPopWindow leftMenu;
    public MyPopWindow navMenu;
    public ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
    /////////////////////////////////////////////////////////
    DisplayMetrics dm;
    /**
     * Created lazily in fillData the first time a load brings pictures. Later loads reuse it, so
     * the height passed to its constructor comes from the first picture count only.
     */
    Repair_Detail_Image_Adapter adapter;
    /**
     * Phone picker popup, rebuilt on every right nav click with index 6.
     */
    public SelectListPopupWindow selectListPopupWindow;
    /**
     * Close-reason popup, rebuilt on every click of button2 so its list and listener always come
     * fresh.
     */
    public SelectListPopupWindow selectProjectPopupWindow;
    public ArrayList<String> list = new ArrayList<>();
    /////////////////////////////////////////////////////////
    public RepairDetailViewModel my_ViewModel;
    /**
     * Starts as an empty Content, so code that runs before the first load finds an object rather
     * than null. Each load_success replaces it with element 0 of the returned list, and every
     * fill, click and request bean reads from it.
     */
    private EventDetailsBean.Content mEventDetailsBean = new EventDetailsBean.Content();// 请求返回的数据封装类
    /////////////////////////////////////////////////////////
    /******上/下流activity请求码******/
    private static final int REPAIR_RESULT = 1001;
    /**
     * Passed to CreateEventActivity.launch by both correction buttons. A RESULT_OK for it reloads
     * the details so the correction panel shows the new data.
     */
    private static final int RESULT_RECORRECTION = 1002;
    /**
     * Request code for the free-text close reason page. Its close_reason extra becomes the
     * closeRemark of the close request.
     */
    private static final int OTHER_REASON_RESULT = 1003;
    /******其他变量******/
    private String eventId;//默认事件Id
    private String projectId;
    private String projectName;
    /**
     * When this is "0" and the loaded event state is "0", the load callback sends the mark-read
     * request before dismissing.
     */
    private String isRead;
    /**
     * Defaults to true when the extra is absent. When false, lateInit and fillData hide every
     * action button and the edit buttons inside the inflated panels.
     */
    private boolean isEdit;
    /**
     * Set from the reason popup to "0", "1" or "2", and empty until a reason is picked.
     * getCloseRequestBean falls back to it when no explicit close type is passed, and only the
     * value "1" lets a repeatedEventId into the request.
     */
    private String ui_closeType = "";
    @BindView(R.id.myViewStub)
    ViewStub myViewStub;
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.sv_content)
    ScrollView sv_content;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_subject_time)
    TextView tvSubjectTime;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_beginTime)
    TextView tvBeginTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_infoPoint)
    TextView tvInfoPoint;
    @BindView(R.id.tv_params)
    TextView tvParams;
    @BindView(R.id.tv_eventIntroduce)
    TextView tvEventIntroduce;
    @BindView(R.id.tv_eventIntroduceIntr)
    TextView tvEventIntroduceIntr;
    @BindView(R.id.iv_subject)
    CustomHeadImageView ivSubject;
    /**
     * Used only as the anchor for both bottom popups through findViewById.
     */
    @BindView(R.id.imageView)
    View imageView;
    /**
     * Parent of the two panels inflated at run time. Each panel is inserted right after a child
     * found by its tag, so the tags in the layout fix where they appear.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Read from the repair_id extra in onCreate, separately from eventId. It is only forwarded to
     * the other-reason page.
     */
    private String repair_id;
    @BindView(R.id.recyclerviewImage)
    RecyclerView recyclerviewImage;

    @BindView(R.id.button1)
    TextView button1;
    @BindView(R.id.button2)
    TextView button2;
    @BindView(R.id.tv_questionType)
    TextView tvQuestionType;
    @BindView(R.id.tv_repairLocation)
    TextView tvRepairLocation;
    @BindView(R.id.tv_connectObj)
    TextView tvConnectObj;
    @BindView(R.id.tv_connectObjIntro)
    TextView tvConnectObjIntro;
    @BindView(R.id.orderTypeLabel)
    TextView orderTypeLabel;
    @BindView(R.id.orderTypeNameLabel)
    TextView orderTypeNameLabel;
    @BindView(R.id.contentLabel)
    TextView contentLabel;
    @BindView(R.id.time_alarmLabel)
    TextView timeAlarmLabel;
    @BindView(R.id.orderTimeLabel)
    TextView orderTimeLabel;
    @BindView(R.id.timeLabel)
    TextView timeLabel;
    @BindView(R.id.order_detail)
    TextView orderDetail;
    @BindView(R.id.typeLabel)
    TextView typeLabel;
    @BindView(R.id.order_detail_layout)
    RelativeLayout orderDetailLayout;
    @BindView(R.id.time_alarmImage)
    ImageView timeAlarmImage;
    @BindView(R.id.time_image)
    ImageView timeImage;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.rl_subject_info)
    RelativeLayout rlSubjectInfo;
    @BindView(R.id.bottomTitleView)
    RelativeLayout bottomTitleView;
    @BindView(R.id.repairTopView)
    RelativeLayout repairTopView;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R.id.orderTypeNameLabel_Layout)
    LinearLayout orderTypeNameLabelLayout;
    @BindView(R.id.time_alarmLayout)
    LinearLayout timeAlarmLayout;
    @BindView(R.id.time_Layout)
    LinearLayout timeLayout;
    /**
     * Its visibility is set several times in one pass: fillData shows or hides it by reviseData,
     * then lateInit may hide it by event type or when isEdit is false. The last write wins.
     */
    @BindView(R.id.btn_problemCorrection)
    TextView btnProblemCorrection;
    @BindView(R.id.rl_event_introduce)
    RelativeLayout rlEventIntroduce;
    @BindView(R.id.rl_event_introduce2)
    RelativeLayout rlEventIntroduce2;
    @BindView(R.id.rl_informationPoint)
    RelativeLayout rlInformationPoint;
    @BindView(R.id.rl_connect)
    RelativeLayout rlConnect;
    @BindView(R.id.rl_connectObj)
    RelativeLayout rlConnectObj;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_connect_name)
    TextView tvConnectName;
    /**
     * Shown only when the event state is "2". tvNotice is hidden in the same step.
     */
    @BindView(R.id.rl_close_notice)
    RelativeLayout rl_close_notice;
    @BindView(R.id.tv_eventType)
    TextView tvEventType;
    @BindView(R.id.tv_urgency)
    TextView tvUrgency;
    @BindView(R.id.tv_processDepartment)
    TextView tv_processDepartment;
    /**
     * Replaced with a new bean before each correction launch, so objects added by an earlier click
     * do not carry over.
     */
    private CorrectEventBean mCorrectEventBean = new CorrectEventBean();

    /**
     * The steps run in a fixed order: views are bound, the page subscribes to the bus, the view
     * model is built, the extras are read into it, and only then is the load requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_detail);
        // Must run before initPage and before any bound field is touched. Until it runs, the
        // @BindView fields are null.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. It makes onEvent receive EventCenterInfoBus posts,
        // including the ones this page posts itself.
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        dm = new DisplayMetrics();//获取屏幕分辨率
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only onCreate reads this extra, and launch() below does not set it, so it comes only
        // from callers that build their own Intent.
        repair_id = getIntent().getStringExtra("repair_id");
        // Has to come before getParams_2, because getParams_2 calls my_ViewModel.initRequestBean
        // and my_ViewModel is only created in initPage.
        initPage();//界面初始化
        getParams_2();//跳转参数
        // Asynchronous. The result comes back as load_success or load_failure in the callback
        // registered in initPage.
        sendRequest_getEventDetails();//请求事件详情
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Without this, the default bus would keep a reference to the finished activity and keep
        // delivering to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may touch views and finish the activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenterInfoBus event)
    {
        // Closes the event with event.closeType. That value takes precedence over ui_closeType in
        // getCloseRequestBean whenever it is non-empty; if it is empty, the popup choice is used.
        // When both flags are set, only this close branch runs.
        if (event.IsCloseOrder)//整改完成
        {
            sendRequest_closeEvent(getCloseRequestBean("", "", event.closeType));
        } else if (event.isRefresh)
        {
            // Also reached by this page's own refresh post after update_success, which already
            // calls finish itself.
            finish();
        }
    }

    /**
     * Dispatches the six bound click targets. btn_call and line_call share no case, so a click on
     * line_call falls to the empty default.
     */
    @OnClick({R.id.btn_call, R.id.button1, R.id.button2, R.id.btn_srcOrder, R.id.btn_problemCorrection, R.id.line_call})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_call://联系人电话 事件详情的“联系人电话”
                showCallNoticeDialog();
                break;
            case R.id.btn_problemCorrection://上流动作 “问题整改”
                // Prefills the correction page from the original report data. If originalData is
                // null, the click does nothing.
                mCorrectEventBean = new CorrectEventBean();
                if (mEventDetailsBean.originalData != null)
                {
                    mCorrectEventBean.problemType = mEventDetailsBean.originalData.originalProblemType;
                    mCorrectEventBean.problemTypeId = mEventDetailsBean.originalData.originalProblemTypeId;
                    mCorrectEventBean.problemIntroduce = mEventDetailsBean.originalData.originalEventDescribe;
                    // Copies only type, name and id of each original associated object. Names of
                    // the object types and positions are not passed on.
                    for (int i = 0; i < mEventDetailsBean.originalData.originalAssociationObject.size(); i++)
                    {
                        Repair_Objs repairObjs = new Repair_Objs();
                        repairObjs.obj_type = mEventDetailsBean.originalData.originalAssociationObject.get(i).obj_type;
                        repairObjs.obj_name = mEventDetailsBean.originalData.originalAssociationObject.get(i).obj_name;
                        repairObjs.obj_id = mEventDetailsBean.originalData.originalAssociationObject.get(i).obj_id;
                        mCorrectEventBean.list_objs.add(repairObjs);
                    }

                    // The correction page reports back with RESULT_RECORRECTION, which triggers a
                    // reload in onActivityResult.
                    CreateEventActivity.launch(this, false, RESULT_RECORRECTION, eventId, projectId, mCorrectEventBean);
                }
                break;
            case R.id.btn_srcOrder://原来的工单
                // Opens the source work order in the "nothing" mode string, the same mode used for
                // viewing an ordinary work order.
                OrderInfoActivity.launch(this, mEventDetailsBean.srcWorkOrderId, "nothing", "", null, "");
                break;
            case R.id.button1://转工单 查看工单
                // The branch depends on the current label, which lateInit sets from the event
                // state. State "0" gives 转工单, or 处理工单 for type SJLX040200, and states "1" and "2"
                // give 查看工单. A label change in lateInit must match these comparisons, or the click
                // does nothing.
                if (button1.getText().equals("转工单"))
                {
                    // Builds the work-order subject from eventTypeName plus "-" and the problem
                    // type, if there is one. For example, eventTypeName "A" with problem type "B"
                    // gives "A-B", and an empty problem type gives "A".
                    StringBuffer matterSubject = new StringBuffer();
                    matterSubject.append(mEventDetailsBean.eventTypeName);
                    Intent intent = new Intent(this, CreateOrderPage.class);
                    intent.putExtra("project_id", projectId);
                    intent.putExtra("project_name", projectName);
                    // Looks up the user's position for this project in the cached user model. It
                    // is an empty string when there is no match.
                    intent.putExtra("position_id", getPositionId(projectId));
                    intent.putExtra("photos", mEventDetailsBean.pictures);
                    intent.putExtra("event_id", mEventDetailsBean.eventId);
                    intent.putExtra("type", "zhuanorder");
                    intent.putExtra("urgency", mEventDetailsBean.urgency);
                    ArrayList<DescObjBean> descObjBeans = new ArrayList<>();
                    // Revised data wins only when it exists and has at least one associated
                    // object. Otherwise the original data supplies the objects, the subject
                    // suffix, the description and woFlowPlanId. With neither present, only the
                    // common extras and an empty object list are sent.
                    if (mEventDetailsBean.reviseData != null && mEventDetailsBean.reviseData.reviseAssociationObject.size() > 0)
                    {
                        for (int i = 0; i < mEventDetailsBean.reviseData.reviseAssociationObject.size(); i++)
                        {
                            DescObjBean descObjBean = new DescObjBean();
                            descObjBean.obj_type = mEventDetailsBean.reviseData.reviseAssociationObject.get(i).obj_type;
                            descObjBean.obj_id = mEventDetailsBean.reviseData.reviseAssociationObject.get(i).obj_id;
                            descObjBean.obj_name = mEventDetailsBean.reviseData.reviseAssociationObject.get(i).obj_name;
                            descObjBeans.add(descObjBean);
                        }
                        if (!TextUtils.isEmpty(mEventDetailsBean.reviseData.reviseProblemType))
                            matterSubject.append("-" + mEventDetailsBean.reviseData.reviseProblemType);
                        intent.putExtra("description", mEventDetailsBean.reviseData.reviseEventDescribe);
                        intent.putExtra("woFlowPlanId", mEventDetailsBean.reviseData.woFlowPlanId);
                    } else if (mEventDetailsBean.originalData != null)
                    {
                        for (int i = 0; i < mEventDetailsBean.originalData.originalAssociationObject.size(); i++)
                        {
                            DescObjBean descObjBean = new DescObjBean();
                            descObjBean.obj_type = mEventDetailsBean.originalData.originalAssociationObject.get(i).obj_type;
                            descObjBean.obj_id = mEventDetailsBean.originalData.originalAssociationObject.get(i).obj_id;
                            descObjBean.obj_name = mEventDetailsBean.originalData.originalAssociationObject.get(i).obj_name;
                            descObjBeans.add(descObjBean);
                        }
                        if (!TextUtils.isEmpty(mEventDetailsBean.originalData.originalProblemType))
                            matterSubject.append("-" + mEventDetailsBean.originalData.originalProblemType);
                        intent.putExtra("description", mEventDetailsBean.originalData.originalEventDescribe);
                        intent.putExtra("woFlowPlanId", mEventDetailsBean.originalData.woFlowPlanId);
                    }
                    // Always attached, even when no data branch ran, so the work-order page
                    // receives an empty list rather than no extra.
                    intent.putExtra("list_objs", descObjBeans);
                    intent.putExtra("matter_name", matterSubject.toString());
                    startActivity(intent);
                } else if (button1.getText().equals("处理工单"))
                {
                    // 处理工单 opens the source work order in the "eventdoing" mode.
                    OrderInfoActivity.launch(this, mEventDetailsBean.srcWorkOrderId, "eventdoing", "", null, "");
                } else if (button1.getText().equals("查看工单"))
                {
                    // 查看工单 opens workOrderId, the order linked to this event, rather than
                    // srcWorkOrderId.
                    OrderInfoActivity.launch(this, mEventDetailsBean.workOrderId, "nothing", "", null, "");
                }
                break;
            case R.id.button2:
                // closeType 关闭(不转)原因（0：误报，1：重复报修 2：其他原因）
                reasonList = new ArrayList<String>();
                reasonList.add("误报");
                reasonList.add("重复报修，该问题已处理");
                reasonList.add("其他原因");
                selectProjectPopupWindow = new SelectListPopupWindow(Repair_Detail_Page.this, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        selectListPopupWindow.dismiss();
                    }
                });
                // The button argument is false and the title argument true, so the popup shows the
                // title text in place of the 全部 button.
                selectProjectPopupWindow.setBtn(false, "全部");
                selectProjectPopupWindow.setTitle(true, "请选择不转工单的原因");
                selectProjectPopupWindow.setOnItemClickListener(new SelectListPopupWindow.OnRecyclerViewItemClickListener()
                {
                    @Override
                    public void onItemClick(int position)
                    {
                        // Each choice first records ui_closeType. Only choice 0 closes right away;
                        // the others wait for a child page's result.
                        switch (position)
                        {
                            case 0:
                                // 	误报 //closeType是0 不跳页面
                                ui_closeType = "0";
                                // Passes empty strings for all three arguments, so closeType falls
                                // back to the "0" set just above and no remark or repeated id is
                                // added.
                                sendRequest_closeEvent(getCloseRequestBean("", "", ""));
                                break;
                            case 1:
                                //     重复报修，该问题已处理 //需要重复事件id
                                ui_closeType = "1";
                                // The picker returns the id of the duplicate event through
                                // REPAIR_RESULT. ui_closeType is already "1" at that point, which
                                // getCloseRequestBean needs before it keeps the repeated id.
                                Intent intent = new Intent(Repair_Detail_Page.this, Repair_Detail_SelectList_Page.class);
                                intent.putExtra("projectId", projectId);
                                intent.putExtra("event_id", eventId);
                                startActivityForResult(intent, REPAIR_RESULT);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                break;
                            case 2:
                                //     其他原因
                                ui_closeType = "2";
                                // The reason text returns through OTHER_REASON_RESULT and is sent
                                // as closeRemark, with closeType "2".
                                Intent intent2 = new Intent(Repair_Detail_Page.this, Repair_Detail_OtherReason_Page.class);
                                intent2.putExtra("repair_id", repair_id);
                                startActivityForResult(intent2, OTHER_REASON_RESULT);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                break;
                            default:
                                break;
                        }
                    }
                });
                selectProjectPopupWindow.setSelect(-1);
                selectProjectPopupWindow.setList(reasonList, "String");
                // Shown at the bottom centre of the window, anchored on the imageView field's
                // view.
                selectProjectPopupWindow.showAtLocation(findViewById(R.id.imageView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:

                break;

        }
    }

    /**
     * The extra keys match the ones launch() writes. projectId and projectName are stored here
     * under different key names from the project_id and project_name extras sent to
     * CreateOrderPage.
     */
    private void getParams_2()
    {
        eventId = getIntent().getStringExtra("event_id");
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        isRead = getIntent().getStringExtra("is_read");
        isEdit = getIntent().getBooleanExtra("is_edit", true);
        // Gives the view model the event id before any load. sendRequest_getEventDetails relies on
        // this having happened.
        my_ViewModel.initRequestBean(eventId);
    }

    /**
     * Also called after a correction returns, so a reload goes through the same callback and
     * lateInit pass as the first load.
     */
    private void sendRequest_getEventDetails()
    {
        my_ViewModel.getEventDetails();
    }

    /**
     * Copies state and id from the loaded bean. It is only called from load_success for a pending,
     * unread event, and completion comes back as has_read.
     */
    private void sendRequest_hasRead()
    {
        RequestMarkRecordHasRead requestMarkRecordHasRead = new RequestMarkRecordHasRead();
        requestMarkRecordHasRead.eventState = mEventDetailsBean.eventState;
        requestMarkRecordHasRead.eventId = mEventDetailsBean.eventId;
        my_ViewModel.sendRequest_hasRead(requestMarkRecordHasRead);
    }

    /**
     * Both panels are inflated once and kept, so each later call to lateInit or fillData reuses
     * them instead of adding another copy to llRoot.
     */
    private View view_close, mView_correct;

    /**
     * fillData runs first, and each later step overwrites what earlier steps set. The type switch
     * hides views, the status switch relabels buttons and rewrites times, the isEdit check hides
     * actions, and finally the bottom bar collapses. Visibility set by fillData can therefore be
     * undone here; the order has to stay.
     */
    private void lateInit(final String status, final String type, String close_type)
    {
        //初始化数据
        fillData(type);
        //按事件类型调整控件显示
        switch (type)
        {
            // Event types not listed here fall to the empty default and keep the visibility set by
            // fillData and the layout.
            case "SJLX010000":
                orderLayout.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.GONE);
                rlInformationPoint.setVisibility(View.GONE);
                rlConnectObj.setVisibility(View.GONE);
                break;
            case "SJLX020000":
                orderLayout.setVisibility(View.GONE);
                rlInformationPoint.setVisibility(View.GONE);
                break;
            case "SJLX030000":
                orderLayout.setVisibility(View.GONE);
                tvQuestionType.setVisibility(View.GONE);
                tvRepairLocation.setVisibility(View.GONE);
                rlInformationPoint.setVisibility(View.GONE);
                rlConnectObj.setVisibility(View.GONE);
                break;
            case "SJLX040100":
                orderLayout.setVisibility(View.GONE);
                tvQuestionType.setVisibility(View.GONE);
                tvNotice.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.GONE);
                btnProblemCorrection.setVisibility(View.GONE);
                // This type reuses tvBeginTime for the collection time, which replaces the start
                // time fillData wrote. An empty value shows "--".
                if (!TextUtils.isEmpty(mEventDetailsBean.infoCollectionTime))
                    tvBeginTime.setText("数据采集时间： " + mEventDetailsBean.infoCollectionTime);
                else
                    tvBeginTime.setText("数据采集时间：--");
                break;
            case "SJLX040200":
                // The two separator lines start hidden in the layout and are shown only for this
                // type, while most of the report views are hidden.
                findViewById(R.id.line_introduce).setVisibility(View.VISIBLE);
                findViewById(R.id.line_personalInfo).setVisibility(View.VISIBLE);
                orderLayout.setVisibility(View.GONE);
                tvQuestionType.setVisibility(View.GONE);
                tvNotice.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.GONE);
                repairTopView.setVisibility(View.GONE);
                btnProblemCorrection.setVisibility(View.GONE);
                rlConnect.setVisibility(View.GONE);
                tvQuestionType.setVisibility(View.GONE);
                tvRepairLocation.setVisibility(View.GONE);
                rlConnectObj.setVisibility(View.GONE);
                // Shows createTime under a different label, replacing the start time written by
                // fillData. An empty createTime gives "--".
                tvBeginTime.setText("工单超时时间：" + (TextUtils.isEmpty(mEventDetailsBean.createTime) ? "--" : mEventDetailsBean.createTime));//超时工单类型不显示开始时间，但是需要显示超时时间
                break;
            default:
                break;
        }
        //状态更新 (0待处理 1处理中 2关闭)
        switch (status)
        {
            case "0":
                // The label chosen here selects the branch onViewClicked takes for button1.
                if (type.equals("SJLX040200"))
                {
                    button1.setText("处理工单");
                } else
                {
                    button1.setText("转工单");
                }
                // button2 stays visible only in the pending state, so the close-reason popup is
                // offered only for pending events.
                button2.setText("关闭");
                break;
            case "1":
                //事件处理中
                tvStatus.setText("处理中");
                button1.setText("查看工单");
                // tvStatus keeps its layout text for state "0"; only this branch writes it.
                button2.setVisibility(View.GONE);
                break;
            case "2":
                //事件关闭
                tvNotice.setVisibility(View.GONE);
                rl_close_notice.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvBeginTime.setVisibility(View.VISIBLE);
                // The closed state reuses the begin and end time views for the resolver and close
                // time, at a fixed text size of 16. This overwrites what fillData and the type
                // switch put there.
                tvBeginTime.setText("解决人：" + mEventDetailsBean.handlePersons);
                tvBeginTime.setTextSize(16);
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText("关闭时间 ：" + mEventDetailsBean.closeTime);
                tvEndTime.setTextSize(16);
                findViewById(R.id.close_space).setVisibility(View.VISIBLE);
                findViewById(R.id.view_space1).setVisibility(View.VISIBLE);
                button1.setText("查看工单");
                button2.setVisibility(View.GONE);
                // Inserted right after the child tagged rl_status. If no child has that tag,
                // indexOfChild returns -1 and the panel goes in at index 0, the top of llRoot.
                if (view_close == null)
                {
                    view_close = LayoutInflater.from(Repair_Detail_Page.this).inflate(R.layout.repair_detail_close, null);
                    View v = llRoot.findViewWithTag("rl_status");
                    int index = llRoot.indexOfChild(v);
                    llRoot.addView(view_close, index + 1);
                    TextView btnRepeatEvent = view_close.findViewById(R.id.close_btn_repeatEvent);
                    // The isEdit hide is set only once, at inflation. Close types "0", "2", "3",
                    // "4" and "5" then set the button INVISIBLE, while type "1" keeps whatever was
                    // set before.
                    if (!isEdit) btnRepeatEvent.setVisibility(View.GONE);
                    btnRepeatEvent.setOnClickListener(v1 ->
                    {
                        // Opens another copy of this page for the duplicate event. It passes "1"
                        // as is_read, so no mark-read request is sent, and true as is_edit,
                        // together with this page's project id and name.
                        launch(this, mEventDetailsBean.repeatedEventId, projectId, projectName, "1", true);
                    });
                }
                // Looked up again outside the inflate block, because this code runs on every
                // state-"2" load, not only the first.
                TextView btnRepeatEvent = view_close.findViewById(R.id.close_btn_repeatEvent);
                TextView tvReason = view_close.findViewById(R.id.close_tv_reason);
                TextView tvNote = view_close.findViewById(R.id.close_tv_note);
                String rejectOrfinish_type = close_type;
                // Close types "0" to "2" match the popup choices. "3" to "5" have no popup choice
                // and reach this page only as stored close types, for example through onEvent.
                // Other values leave the reason text from the layout.
                switch (rejectOrfinish_type)
                {
                    case "0":
                        tvNote.setVisibility(View.GONE);
                        tvReason.setText("原因：误报");
                        btnRepeatEvent.setVisibility(View.INVISIBLE);
                        break;
                    case "1":
                        tvNote.setVisibility(View.GONE);
                        tvReason.setText("原因：重复报修");
                        break;
                    case "2":
                        btnRepeatEvent.setVisibility(View.INVISIBLE);
                        tvReason.setText("原因：其他");
                        break;
                    case "3"://工单已完成
                        tvNote.setVisibility(View.GONE);
                        btnRepeatEvent.setVisibility(View.INVISIBLE);
                        tvReason.setText("原因：工单已完成");
                        break;
                    case "4"://工单已终止
                        tvNote.setVisibility(View.GONE);
                        btnRepeatEvent.setVisibility(View.INVISIBLE);
                        tvReason.setText("原因：工单已终止");
                        break;
                    case "5"://工单已指派
                        tvNote.setVisibility(View.GONE);
                        btnRepeatEvent.setVisibility(View.INVISIBLE);
                        tvReason.setText("原因：工单已指派");
                        break;
                    default:
                        break;
                }
                // The remark text is always written, even for close types that hide tvNote, so the
                // view is up to date if it is shown again.
                if (!TextUtils.isEmpty(mEventDetailsBean.closeRemark))
                {
                    tvNote.setText("备注信息：" + mEventDetailsBean.closeRemark);
                } else
                {
                    tvNote.setText("备注信息：--");
                }
                break;
            default:
                break;
        }
        // Runs after both switches, so it overrides any button shown for a type or state.
        if (!isEdit)
        {
            btnProblemCorrection.setVisibility(View.GONE);
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            findViewById(R.id.btn_srcOrder).setVisibility(View.GONE);
        }
        // btnProblemCorrection does not count here. The bottom bar and its line collapse once
        // button1, button2 and btn_srcOrder are all GONE, whatever the reason each one was hidden.
        if (button1.getVisibility() == View.GONE && button2.getVisibility() == View.GONE && findViewById(R.id.btn_srcOrder).getVisibility() == View.GONE)
        {
            findViewById(R.id.ll_bottom4Btn).setVisibility(View.GONE);
            findViewById(R.id.view_bottom_line).setVisibility(View.GONE);
        }
        // The scroll content is made visible only after every text and visibility change above has
        // been applied.
        sv_content.setVisibility(View.VISIBLE);
    }

    /**
     * Writes texts and the basic visibility from mEventDetailsBean. Fields left empty keep their
     * layout text unless a placeholder is written. lateInit may later override what is set here.
     */
    private void fillData(String type)
    {
        //设置开始和结束时间不为空时 //设置时间提示,0:未超时，1:已超时，2:超时24小时
        if (!TextUtils.isEmpty(mEventDetailsBean.startTime))
        {
            tvBeginTime.setText("开始服务时间 " + mEventDetailsBean.startTime);
        }
        if (!TextUtils.isEmpty(mEventDetailsBean.endTime))
        {
            tvEndTime.setText("要求完成时间 " + mEventDetailsBean.endTime);
        }
        // Any isOutTime other than "0", "1" or "2" leaves tvNotice with its layout text and
        // colours. A "0" with an empty timeField hides the notice.
        if ("0".equals(mEventDetailsBean.isOutTime))
        {
            if (!TextUtils.isEmpty(mEventDetailsBean.timeField))
            {
                tvNotice.setText("距离开始服务时间还有" + mEventDetailsBean.timeField);
                tvNotice.setBackgroundColor(getResources().getColor(R.color.BgBlue_D9E9FF));
                tvNotice.setTextColor(getResources().getColor(R.color.BgBlue_2F48B7));
            } else
            {
                tvNotice.setVisibility(View.GONE);
            }
        } else if ("1".equals(mEventDetailsBean.isOutTime))
        {
            tvNotice.setText("已到达开始服务时间 请尽快处理");
            tvNotice.setBackgroundColor(getResources().getColor(R.color.BGPink_FFDCD9));
            tvNotice.setTextColor(getResources().getColor(R.color.red_D44D44));
        } else if ("2".equals(mEventDetailsBean.isOutTime))
        {
            tvNotice.setText("已超24小时无人处理");
            tvNotice.setBackgroundColor(getResources().getColor(R.color.BGPink_FFDCD9));
            tvNotice.setTextColor(getResources().getColor(R.color.red_D44D44));
        }
        //报事人 提交
        tvSubjectName.setText(mEventDetailsBean.creater + " 提交");
        //创建时间
        tvSubjectTime.setText(mEventDetailsBean.createTime);
        //报事人信息
        if (!TextUtils.isEmpty(mEventDetailsBean.contacts))
            tvConnectName.setText("联系人：" + mEventDetailsBean.contacts);
        // The number shown here is the one showCallNoticeDialog dials. With no number, the call
        // button is hidden, so that dialog cannot open with an empty number.
        if (!TextUtils.isEmpty(mEventDetailsBean.phone))
            tvPhone.setText(mEventDetailsBean.phone);//联系人电话
        else findViewById(R.id.btn_call).setVisibility(View.GONE);//电话不存在隐藏拨打电话按钮
        // Empty values show "--" instead of an empty label.
        tvEventType.setText("事件来源：" + (TextUtils.isEmpty(mEventDetailsBean.eventTypeName) ? "--" : mEventDetailsBean.eventTypeName));
        tvUrgency.setText("紧急程度：" + (TextUtils.isEmpty(mEventDetailsBean.urgency) ? "--" : mEventDetailsBean.urgency));
        //处理部门信息
        if (!TextUtils.isEmpty(mEventDetailsBean.deptName))
            tv_processDepartment.setText("处理部门：" + mEventDetailsBean.deptName);
        // Everything in this block reads originalData. When it is null, these views keep their
        // layout text, while the correction panel and pictures below are still filled.
        if (mEventDetailsBean.originalData != null)
        {
            if (!TextUtils.isEmpty(mEventDetailsBean.originalData.originalProblemType))
                tvQuestionType.setText("问题类型：" + mEventDetailsBean.originalData.originalProblemType);
            if (!TextUtils.isEmpty(mEventDetailsBean.originalData.originalRepairPositionName))
                tvRepairLocation.setText("报修位置：@" + mEventDetailsBean.originalData.originalRepairPositionName);
            else if (!TextUtils.isEmpty(mEventDetailsBean.originalData.originalRepairPositionString))
                tvRepairLocation.setText("报修位置：" + mEventDetailsBean.originalData.originalRepairPositionString);
            //事件描述
            if (!TextUtils.isEmpty(mEventDetailsBean.originalData.originalEventDescribe))
                tvEventIntroduce.setText(mEventDetailsBean.originalData.originalEventDescribe);
            else
                tvEventIntroduce.setText("--");
            //信息点
            if (!TextUtils.isEmpty(mEventDetailsBean.originalData.infoPointName))
                tvInfoPoint.setText("信息点：" + mEventDetailsBean.originalData.infoPointName);
            else
                tvInfoPoint.setText("信息点：--");

            // A single actualValue plus unit wins over the list. A list is joined with 、 and the
            // unit goes after each entry, so values ["3","5"] with unit "V" give "实际参数：3V、5V".
            // With neither, "--" is shown.
            StringBuilder sbParams = new StringBuilder();
            if (!TextUtils.isEmpty(mEventDetailsBean.originalData.actualValue))
            {
                sbParams.append("实际参数：" + mEventDetailsBean.originalData.actualValue);
                if (!TextUtils.isEmpty(mEventDetailsBean.originalData.unit))
                    sbParams.append(mEventDetailsBean.originalData.unit);
            } else if (!CommonUtils.IsNull(mEventDetailsBean.originalData.actualValues))
            {
                sbParams.append("实际参数：");
                for (int i = 0; i < mEventDetailsBean.originalData.actualValues.size(); i++)
                {
                    sbParams.append(mEventDetailsBean.originalData.actualValues.get(i));
                    if (!TextUtils.isEmpty(mEventDetailsBean.originalData.unit))
                        sbParams.append(mEventDetailsBean.originalData.unit);
                    if (i != mEventDetailsBean.originalData.actualValues.size() - 1)
                        sbParams.append("、");
                }
            } else
            {
                sbParams.append("实际参数：--");
            }
            // The abnormal range goes on a new line. A wrongs list is preferred over wrongRanges
            // and is joined the same way as the values.
            if (!CommonUtils.IsNull(mEventDetailsBean.originalData.wrongs))
            {
                sbParams.append("\n异常范围：");
                for (int i = 0; i < mEventDetailsBean.originalData.wrongs.size(); i++)
                {
                    sbParams.append(mEventDetailsBean.originalData.wrongs.get(i));
                    if (!TextUtils.isEmpty(mEventDetailsBean.originalData.unit))
                        sbParams.append(mEventDetailsBean.originalData.unit);
                    sbParams.append(i == mEventDetailsBean.originalData.wrongs.size() - 1 ? "" : "、");
                }
            } else if (!CommonUtils.IsNull(mEventDetailsBean.originalData.wrongRanges))
            {
                sbParams.append("\n异常范围：");
                for (int i = 0; i < mEventDetailsBean.originalData.wrongRanges.size(); i++)
                {
                    // A "range" entry prints its first two values with the unit around "~", so
                    // ["10","20"] with unit "V" gives "10V~20V". Any other type prints the symbol
                    // from getWrongRangesType, then values.toString() and the unit.
                    if ("range".equals(mEventDetailsBean.originalData.wrongRanges.get(i).type))
                    {
                        ArrayList<String> values = (ArrayList) mEventDetailsBean.originalData.wrongRanges.get(i).values;
                        if (!CommonUtils.IsNull(values))
                        {
                            sbParams.append(values.get(0) + mEventDetailsBean.originalData.unit + "~" + values.get(1) + mEventDetailsBean.originalData.unit);
                        }
                    } else
                    {
                        sbParams.append(getWrongRangesType(mEventDetailsBean.originalData.wrongRanges.get(i).type));
                        sbParams.append(mEventDetailsBean.originalData.wrongRanges.get(i).values.toString() + mEventDetailsBean.originalData.unit);
                    }
                    sbParams.append(i == mEventDetailsBean.originalData.wrongRanges.size() - 1 ? "" : "、");
                }
            } else
            {
                sbParams.append("\n异常范围：--");
            }
            tvParams.setText(sbParams.toString());
            // The info-point row is hidden for every type except SJLX040100.
            if (!"SJLX040100".equals(type))
                rlInformationPoint.setVisibility(View.GONE);
            //关联对象
            if (!CommonUtils.IsNull(mEventDetailsBean.originalData.originalAssociationObject))
            {
                StringBuffer sb = new StringBuffer();
                sb.append("关联对象：");
                for (int i = 0; i < mEventDetailsBean.originalData.originalAssociationObject.size(); i++)
                {
                    EventDetailsBean.Content.OriginalData.OriginalAssociationObject originalAssociationObject = mEventDetailsBean.originalData.originalAssociationObject.get(i);
                    sb.append(originalAssociationObject.obj_name + " - " + originalAssociationObject.obj_type_name + "、");
                    if (!TextUtils.isEmpty(originalAssociationObject.positionMes))
                    {
                        sb.append("报修位置：" + originalAssociationObject.positionMes + "、");
                    }
                }
                String strResult;
                String str = sb.toString();
                if (str.endsWith("、"))
                {
                    strResult = str.substring(0, str.length() - 1);//去掉最后一个顿号
                } else
                {
                    strResult = str;
                }
                tvConnectObjIntro.setText(strResult);
            } else
            {
                tvConnectObjIntro.setText("关联对象：--");
            }
        }
        CommonUtils.IsNull(mEventDetailsBean.pictures);
        // Inserted right after the child whose tag equals the str_version2_addview string
        // resource. If no child has that tag, index -1 + 1 puts the panel at the top.
        if (mView_correct == null)
        {
            mView_correct = LayoutInflater.from(Repair_Detail_Page.this).inflate(R.layout.repair_detail_dealing, null);
            TextView tv_reCorrection = mView_correct.findViewById(R.id.dealing_btn_ReCorrection);//编辑按钮 已被flag控制
            if (!isEdit) tv_reCorrection.setVisibility(View.GONE);
            // Prefills the correction page from reviseData. Unlike btn_problemCorrection, it still
            // launches with an empty bean when reviseData is null.
            tv_reCorrection.setOnClickListener(v ->
            {
                mCorrectEventBean = new CorrectEventBean();
                if (mEventDetailsBean.reviseData != null)
                {
                    mCorrectEventBean.problemType = mEventDetailsBean.reviseData.reviseProblemType;
                    mCorrectEventBean.problemTypeId = mEventDetailsBean.reviseData.reviseProblemTypeId;
                    mCorrectEventBean.problemIntroduce = mEventDetailsBean.reviseData.reviseEventDescribe;
                    for (int i = 0; i < mEventDetailsBean.reviseData.reviseAssociationObject.size(); i++)
                    {
                        Repair_Objs repairObjs = new Repair_Objs();
                        repairObjs.obj_id = mEventDetailsBean.reviseData.reviseAssociationObject.get(i).obj_id;
                        repairObjs.obj_name = mEventDetailsBean.reviseData.reviseAssociationObject.get(i).obj_name;
                        repairObjs.obj_type = mEventDetailsBean.reviseData.reviseAssociationObject.get(i).obj_type;
                        mCorrectEventBean.list_objs.add(repairObjs);
                    }
                }
                CreateEventActivity.launch(this, false, RESULT_RECORRECTION, eventId, projectId, mCorrectEventBean);
            });
            View v = llRoot.findViewWithTag(getResources().getString(R.string.str_version2_addview));
            int index = llRoot.indexOfChild(v);
            llRoot.addView(mView_correct, index + 1);
        }
        // reviseData decides between the correction panel and the problem-correction button.
        // lateInit can still hide that button afterwards, by type or when isEdit is false.
        if (mEventDetailsBean.reviseData != null)//整改信息  如果“整改信息”数据为空，则隐藏
        {
            //如果整改信息有数据 不显示状态下的“问题整改“按钮
            findViewById(R.id.line_call).setVisibility(View.GONE);
            mView_correct.setVisibility(View.VISIBLE);
            TextView tvCorrectionInfo = mView_correct.findViewById(R.id.dealing_tv_correctionInfo);
            TextView tvProblemType = mView_correct.findViewById(R.id.dealing_tv_problemType);
            TextView tvRepairLocation = mView_correct.findViewById(R.id.dealing_tv_repairLocation);
            TextView tvEventIntro = mView_correct.findViewById(R.id.dealing_tv_eventIntro);
            TextView tvConnectObjIntro = mView_correct.findViewById(R.id.dealing_tv_connectObjIntro);
            RelativeLayout rl_connectObj = mView_correct.findViewById(R.id.dealing_rl_connectObj);
            // Header text is the reviser's name, then 修改于 and the revision date.
            tvCorrectionInfo.setText(mEventDetailsBean.reviseData.revisePersonName + "，" + "修改于" + mEventDetailsBean.reviseData.reviseDate);
            //问题类型
            if (!TextUtils.isEmpty(mEventDetailsBean.reviseData.reviseProblemType))
            {
                tvProblemType.setText("问题类型：" + mEventDetailsBean.reviseData.reviseProblemType);
            } else
            {
                tvProblemType.setText("问题类型：--");
            }
            //报修位置
            if (!TextUtils.isEmpty(mEventDetailsBean.reviseData.reviseRepairPositionName))//@某位置
                tvRepairLocation.setText("报修位置：@" + mEventDetailsBean.reviseData.reviseRepairPositionName);
            else if (!TextUtils.isEmpty(mEventDetailsBean.reviseData.reviseRepairPositionString))//普通位置
                tvRepairLocation.setText("报修位置：" + mEventDetailsBean.reviseData.reviseRepairPositionString);
            else
                tvRepairLocation.setText("报修位置：--");

            //关联对象
            if (!CommonUtils.IsNull(mEventDetailsBean.reviseData.reviseAssociationObject))
            {
                // Same joining as the original objects: name, type name and an optional position,
                // each followed by 、, with the last one removed.
                StringBuffer sb = new StringBuffer();
                sb.append("关联对象：");
                for (int i = 0; i < mEventDetailsBean.reviseData.reviseAssociationObject.size(); i++)
                {
                    EventDetailsBean.Content.ReviseData.ReviseAssociationObject reviseAssociationObject = mEventDetailsBean.reviseData.reviseAssociationObject.get(i);
                    sb.append(reviseAssociationObject.obj_name + " - " + reviseAssociationObject.obj_type_name + "、");
                    if (!TextUtils.isEmpty(reviseAssociationObject.positionMes))
                    {
                        sb.append("报修位置：" + reviseAssociationObject.positionMes + "、");
                    }
                }
                String strResult;
                String str = sb.toString();
                if (str.endsWith("、"))
                    strResult = str.substring(0, str.length() - 1);//去掉最后一个顿号
                else strResult = str;
                tvConnectObjIntro.setText(strResult);
            } else
            {
                tvConnectObjIntro.setText("关联对象：--");
            }
            if (!TextUtils.isEmpty(mEventDetailsBean.reviseData.reviseEventDescribe))
            {
                tvEventIntro.setText(mEventDetailsBean.reviseData.reviseEventDescribe);
                mView_correct.findViewById(R.id.dealing_rl_event_introduce2).setVisibility(View.VISIBLE);
            } else
            {
                mView_correct.findViewById(R.id.dealing_rl_event_introduce2).setVisibility(View.GONE);
            }
            btnProblemCorrection.setVisibility(View.GONE);
        } else
        {
            mView_correct.setVisibility(View.GONE);
            btnProblemCorrection.setVisibility(View.VISIBLE);
        }
        // The adapter and its height are set up once, for 3 columns with 9 * 3 dp converted to
        // pixels as the spacing argument. Later loads only swap the items, so the height stays
        // sized to the first picture count.
        if (mEventDetailsBean.pictures.size() > 0)
        {
            if (adapter == null)
            {
                int height = CommonUtils.setImageRecyclerViewHeight(recyclerviewImage, DensityUtils.dp2px(this, 9 * 3), 3, mEventDetailsBean.pictures.size(), true);
                adapter = new Repair_Detail_Image_Adapter(height);
                recyclerviewImage.setAdapter(adapter);
            }
            adapter.setItems(mEventDetailsBean.pictures, this, 0);
            adapter.notifyDataSetChanged();
        } else
        {
            // With no pictures, the whole block above the images is hidden, not just the grid.
            repairTopView.setVisibility(View.GONE);
        }
        //头像
        GlideUtils.loadHeadImg(MyApplication.getContext(), mEventDetailsBean.head_portrait, mEventDetailsBean.creater, ivSubject);
        // lateInit sets only the label of button1 for state "2", not its visibility, so this hide
        // stays in place.
        if (TextUtils.isEmpty(mEventDetailsBean.workOrderId))//没有工单且事件已关闭时，不显示查看工单的按钮
        {
            if ("2".equals(mEventDetailsBean.eventState))
            {
                button1.setVisibility(View.GONE);
            }
        }
        //是否显示原工单信息
        if ("SJLX040100".equals(mEventDetailsBean.eventViewType) || ("SJLX040200".equals(mEventDetailsBean.eventViewType) && "2".equals(mEventDetailsBean.eventState)))
        {
            if (!TextUtils.isEmpty(mEventDetailsBean.srcWorkOrderId))
            {
                findViewById(R.id.btn_srcOrder).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps a comparison code to the symbol printed before a range value: gt becomes >, gte >=, lte
     * <= and lt <. Any other code, such as eq, yields an empty string, so only the value is shown.
     */
    private String getWrongRangesType(String type)
    {
        switch (type)
        {
            case "gt":
                type = ">";
                break;
            case "gte":
                type = ">=";
                break;
            case "lte":
                type = "<=";
                break;
            case "lt":
                type = "<";
                break;
            default:
                type = "";
                break;
        }
        return type;
    }

    // region 页面初始化
    public void initPage()
    {
        // Same view instance as the ButterKnife-bound myNav.
        myNavView = (MyNavView) findViewById(R.id.myNav);
        myNavView.menuClick(new MyNavClickDelegate()
        {
            @Override
            public void leftClick(View v, int i)
            {
                Repair_Detail_Page.this.finish();
            }

            @Override
            public void rightClick(View v, int i)
            {
                // Only the right nav item with index 6 reacts, and only while phonelist is
                // non-null. The picker shows the strings in phonelist.
                if (i == 6 && phonelist != null)
                {
                    selectListPopupWindow = new SelectListPopupWindow(Repair_Detail_Page.this, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {

                        }
                    });
                    selectListPopupWindow.setBtn(false, "全部");
                    selectListPopupWindow.setTitle(false, "请选择电话");
                    //获取电话list
                    selectListPopupWindow.setList(phonelist, "String");
                    selectListPopupWindow.setOnItemClickListener(new SelectListPopupWindow.OnRecyclerViewItemClickListener()
                    {
                        @Override
                        public void onItemClick(final int position)
                        {
                            Log.e("项目名称：", "" + phonelist.get(position));
                            // The approve button is labelled 取消 and only dismisses. The reject
                            // button is labelled 呼叫 and places the call, so the callback names are
                            // the reverse of the labels.
                            MyDialogView summitDialog = new MyDialogView(Repair_Detail_Page.this)
                            {
                                @Override
                                protected void onApproveClick()
                                {
                                    dismiss();
                                }

                                @Override
                                protected void onRejectClick()
                                {
                                    dismiss();
                                    try
                                    {
                                        // Dials only if the inherited permission check passes. Any
                                        // exception from starting the call is printed and the
                                        // dialog is already gone.
                                        if (checkCallPhonePermission())//检查是否有拨号权限
                                        {
                                            Intent intentCall = new Intent(
                                                    Intent.ACTION_CALL, Uri
                                                    .parse("tel:" + phonelist.get(position)));
                                            startActivity(intentCall);
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            summitDialog.show();
                            // The title and button texts are set after show(). The selected number
                            // becomes the title.
                            summitDialog.setTitleText(false, "" + phonelist.get(position));
                            summitDialog.setApproveText("取消");
                            summitDialog.setRejectText("呼叫");
                        }
                    });
                    selectListPopupWindow.showAtLocation(findViewById(R.id.imageView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        // The view model reports each result through a string key plus an optional object. Keys
        // not listed here are ignored.
        my_ViewModel = new RepairDetailViewModel((str, object) -> {
            switch (str)
            {
                case "load_success":
                    // An object that is not a List is ignored, and the page keeps its previous
                    // state. Element 0 of the list is taken as the event.
                    if (object != null && object instanceof List)
                    {
                        List<EventDetailsBean.Content> contents = (List<EventDetailsBean.Content>) object;
                        mEventDetailsBean = contents.get(0);
                        myViewStub.setVisibility(View.GONE);
                        String status = mEventDetailsBean.eventState;
                        String type = mEventDetailsBean.eventType;
                        String close_type = mEventDetailsBean.closeType;
                        MyLog.e("status=" + status + ",type=" + type + ",close_type=" + close_type);
                        lateInit(status, type, close_type);
                        // Only a pending event opened as unread triggers the mark-read request,
                        // whose completion (has_read) calls dismiss. Every other load calls
                        // dismiss right away.
                        if ("0".equals(mEventDetailsBean.eventState) && "0".equals(isRead))
                        {
                            sendRequest_hasRead();
                        } else
                        {
                            dismiss();
                        }
                    }
                    break;
                case "load_failure":
                    // Shows the error stub. The content keeps whatever the last successful load
                    // filled in.
                    myViewStub.setVisibility(View.VISIBLE);
                    break;
                case "has_read":
                    dismiss();
                    // Tells other bus subscribers that the event was read. This page's onEvent
                    // only reacts to the close and refresh flags.
                    EventBus.getDefault().post(new EventCenterInfoBus().setHasRead("1"));
                    break;
                case "update_success":
                    // After a successful state update, a refresh event is posted, which this page
                    // also receives through onEvent, and the page closes.
                    dismiss();
                    EventBus.getDefault().post(new EventCenterInfoBus().setRefresh(true));
                    finish();
                    break;
            }
        }
                , this);
        // The 3 columns match the column count given to setImageRecyclerViewHeight in fillData.
        recyclerviewImage.setLayoutManager(new GridLayoutManager(this, 3));//相册
        // Scrolling is left to the surrounding ScrollView. The grid's height is set from the
        // picture count instead.
        recyclerviewImage.setNestedScrollingEnabled(false);//禁止RecyclerView滚动
        recyclerviewImage.addItemDecoration(new DividerGridItemDecoration(this));
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(0);
        dividerLine.setColor(0xFFEAF2F7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK is handled. A cancelled child page leaves the event unchanged, and
        // ui_closeType keeps the last picked reason.
        switch (resultCode)
        {
            case RESULT_OK:
                switch (requestCode)
                {
                    // The returned id becomes repeatedEventId. getCloseRequestBean keeps it
                    // because choice 1 set ui_closeType to "1" before launching the picker.
                    case REPAIR_RESULT:
                        //重复报修
                        if (data != null && !TextUtils.isEmpty(data.getStringExtra("event_id")))
                            sendRequest_closeEvent(getCloseRequestBean("", data.getStringExtra("event_id"), ""));
                        break;
                    case RESULT_RECORRECTION:
                        //问题整改之后刷新页面
                        sendRequest_getEventDetails();
                        break;
                    case OTHER_REASON_RESULT:
                        //其他原因
                        String close_reason = data.getStringExtra("close_reason");
                        if (data != null && !TextUtils.isEmpty(close_reason))
                            sendRequest_closeEvent(getCloseRequestBean(close_reason.replace("%", ""), "", ""));
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scans userModel.content in order and returns the positionId of the first entry whose
     * projectId matches. With no user model or no match, the result is an empty string.
     */
    private String getPositionId(String projectId)
    {
        if (MyApplication.getSelf().userModel != null)
        {
            for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++)
            {
                UserContent userContent = MyApplication.getSelf().userModel.content.get(i);
                if (userContent != null && projectId.equals(userContent.projectId))
                {
                    return userContent.positionId;
                }
            }
        }
        return "";
    }


    //关闭事件初始化
    public ArrayList<String> reasonList = new ArrayList<>();
    /**
     * Source of the numbers shown by the phone picker in initPage.
     */
    public ArrayList<String> phonelist = new ArrayList<>();

    /**
     * Writes the five extras that getParams_2 reads, under the same keys. No repair_id extra is
     * set.
     */
    public static void launch(Activity activity, String eventId, String project_id, String project_name, String is_read, boolean is_edit)
    {
        Intent intent = new Intent(activity, Repair_Detail_Page.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("projectId", project_id);
        intent.putExtra("projectName", project_name);
        intent.putExtra("is_read", is_read);
        intent.putExtra("is_edit", is_edit);
        activity.startActivity(intent);
    }
    // endregion

    //获得关闭事件的bean
    public RequestUpdateEventStateBean getCloseRequestBean(String closeRemark, String repeatedEventId, String eventType)
    {
        RequestUpdateEventStateBean recycleUpdateEventStateBean = new RequestUpdateEventStateBean();
        // The person id comes from a static field of Constant, not from this page's extras.
        recycleUpdateEventStateBean.person_id = Constant.person_id;
        recycleUpdateEventStateBean.eventId = eventId;
        recycleUpdateEventStateBean.eventState = ("2");
        recycleUpdateEventStateBean.closeType = TextUtils.isEmpty(eventType) ? ui_closeType : eventType;
        if (!TextUtils.isEmpty(closeRemark)) recycleUpdateEventStateBean.closeRemark = closeRemark;
        if (ui_closeType.equals("1"))
        {
            if (!TextUtils.isEmpty(repeatedEventId))
                recycleUpdateEventStateBean.repeatedEventId = repeatedEventId;
        }
        return recycleUpdateEventStateBean;
    }

    /**
     * 关闭事件
     *
     * @param requestUpdateEventStateBean 关闭事件的请求参数
     */
    public void sendRequest_closeEvent(RequestUpdateEventStateBean requestUpdateEventStateBean)
    {
        my_ViewModel.sendRequest_closeEvent(requestUpdateEventStateBean);
    }

    /**
     * Dials the number currently shown in tvPhone, trimmed. The confirm button checks the call
     * permission before starting the call, and the dialog is dismissed whether or not the call
     * starts.
     */
    private void showCallNoticeDialog()
    {
        AlertDialog alertDialog = new AlertDialog(Repair_Detail_Page.this);
        String phone = tvPhone.getText().toString().trim();
        alertDialog.setShowData("", phone);
        alertDialog.setConfirmText("确定");
        alertDialog.setCancleText("取消");
        alertDialog.hideTitle();
        alertDialog.show();
        alertDialog.getTv_dialog_confirm().setOnClickListener(v -> {
            if (checkCallPhonePermission())//检查是否有拨号权限
            {
                Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intentCall);
            }
            alertDialog.dismiss();
        });
        alertDialog.getTv_dialog_cancle().setOnClickListener(v -> alertDialog.dismiss());
    }
}
