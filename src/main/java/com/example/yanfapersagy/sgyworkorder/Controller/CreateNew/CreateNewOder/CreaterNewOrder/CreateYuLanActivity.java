/*
 * Shows a read-only preview of a draft work order, received as a CaoGaoBean, and publishes it.
 * Loading is a chain of YuLanViewModel callbacks: the preview fills the screen, then the flow plan
 * gives the Duty, then the candidate persons for that duty are fetched and shown. Publishing
 * starts at the title bar's right button. pushOrder resets newOrder and fetches the server time on
 * a worker thread, and message 100 brings control back to the main thread in dealOrderData. There
 * the order body is assembled, and PushOrderNet adds one routing record per receiver before
 * sending. After a successful save, other screens are told to refresh over EventBus, the create
 * flow is closed and the draft is removed from preferences.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.MaterialAndToolAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.CaoZuoLiuCheng_Adapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OrderPositionAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.OrderInfoVPAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.YulanAddToolsAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.CaoGaoBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderContentNameCardFragment;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderExceptionEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MaterielModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Objs;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentHeadfile;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentMattersPreviewItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoBody;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.OrderPlanModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RefreshBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.Request.AddRoutingControl;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.MaxHeightViewPager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.consumableAndToolsView.ConsumableAndToolsView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.YuLanViewModel;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the tool, material and person picker rows, and is registered on
 * the default EventBus from onCreate until onDestroy.
 */
public class CreateYuLanActivity extends BaseMultiMediaActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: SELECT_OBJECT for the
     * object instantiation screen, ADDYLTOOL for the tool picker and ADD_MATERIAL for the material
     * picker.
     */
    public static final int SELECT_OBJECT = 2000;
    public static final int ADDYLTOOL = 700;
    public static final int ADD_MATERIAL = 6000;
    public static final int ZHIPAICODE = 5000;
    private RecyclerView mLv_tools, mLv_material;
    private RelativeLayout topnotice;
    @BindView(R.id.order_matter_title)
    TextView order_matter_title;
    TextView ordertype, order_domain, order_name, tooltv, startime, endtime, selecttv, needtime
            , sendpersonal;
    TextView orderdengji, order_create_dept;
    @BindView(R.id.send_tv)
    TextView sendTv;
    /**
     * Tool names picked on this screen, kept apart from required_tools, which come with the
     * preview; onActivityResult drops names found in either list, and dealOrderData appends these
     * to required_tools before sending.
     */
    private ArrayList<String> toollist = new ArrayList<>();
    /**
     * Material names picked on this screen through ADD_MATERIAL; dealOrderData appends them to
     * required_material when publishing.
     */
    private ArrayList<String> material_list = new ArrayList<>();

    LinearLayout order_customField;
    private YuLanViewModel viewModel;
    private LinearLayout linear, addmaterical_line;
    private LinearLayout ll_sv_content;
    private LinearLayout addtooline;
    private TextView resulttv, shixianggaishu, needtools, needcare, biaozhun, sureqianti;
    /**
     * Creation history record built in pushOrder; its operateTime is filled from the server time
     * before dealOrderData appends it to the order.
     */
    OrderContentWoExecRecord execRecord;
    /**
     * Request object for publishing, created once in initData; its work_order part is replaced on
     * each pushOrder call, and its insert records are cleared in PushOrderNet, so an earlier
     * attempt does not leak into a retry.
     */
    public OrderContentModel newOrder;
    /**
     * Number of required tools after the extra picks are merged, set in dealOrderData.
     */
    int toosnumber;
    /**
     * Replaced in showView by the preview's own tool list, so later appends in dealOrderData go
     * into the same list object that orderYulan holds.
     */
    private ArrayList<String> required_tools = new ArrayList<>();
    /**
     * Starts empty; dealOrderData appends material_list to it and sends it as the body's
     * required_material.
     */
    private ArrayList<String> required_material = new ArrayList<>();
    private YulanAddToolsAdapter adapter;
    @BindView(R.id.lv_orderinfo_position)
    RecyclerView lvOrderinfoPosition;
    private OrderPositionAdapter positionAdapter;
    private RecyclerView lvOrderinfoEent;
    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, the main
     * thread, so message 100 sent from the time-fetch thread runs dealOrderData where views may be
     * touched.
     */
    Handler handler = new CreateYuLanHandler(this);

    /**
     * 关于选人的数据
     */

    @BindView(R.id.tv_event_desc)
    TextView tv_event_desc;
    @BindView(R.id.btn_expand)
    TextView btn_expand;

    /**
     * Candidate persons returned for the duty; in robbing mode dealOrderData turns them into
     * personIds through queryPersonIds.
     */
    private List<PersonByPosition> personByPositions;
    /**
     * Derived from the flow plan in the queryFlowPlanById_success callback and null until then;
     * onClick and pushOrder check for null before using it.
     */
    private Duty duty;
    /**
     * Receivers of the order: setNames fills it from the picker result, robbing mode refills it in
     * dealOrderData, and PushOrderNet builds one insert record per entry.
     */
    private ArrayList<PersonByPosition.Persons> personIds = new ArrayList<>();
    /**
     * One name-card fragment per matter, built in matterTitle and shown in mVp_content.
     */
    private List<OrderContentNameCardFragment> mList_fragmentTitle;
    /**
     * Index of the selected matter; it drives initMatterTitle, viewModel.initUIData and the arrow
     * navigation.
     */
    private int currentPos = 0;   //面板位置

    /**
     * Carries the picker state both ways: skip fills it before CommonSearchActivity opens, and
     * onEvent(ChuanZhiBean) replaces it with the picker's result, whose childBean entries become
     * personIds.
     */
    private ChuanZhiBean chuanZhiBean = new ChuanZhiBean();

    /**
     * Preview result stored by showView; it stays null until load_success, and pushOrder will not
     * publish while it is null.
     */
    private OrderContentMattersPreviewItem orderYulan;
    CaoZuoLiuCheng_Adapter eventAdapter;
    /**
     * Created in initData and sent unchanged by addRoutingControl().
     */
    private AddRoutingControl addRoutingControl;
    /**
     * Copied into every insert record built in PushOrderNet, together with routing_control_id as
     * the parent routing id.
     */
    public String order_id;
    public String routing_control_id;
    /**
     * Draft read from the launch Intent in initActivity; most fields of the order body are copied
     * from it in dealOrderData.
     */
    private CaoGaoBean caoGaoBean;

    public MaintenanceDetails maintenanceDetails;
    @BindView(R.id.order_rl_maintenance)
    RelativeLayout order_rl_maintenance;
    @BindView(R.id.consumable_tool_view)
    ConsumableAndToolsView mMaterialView;
    /**
     * Flow plan from queryFlowPlanById_success; dealOrderData places it in the order's head file.
     */
    private OrderPlanModel order_type_body;

    @BindView(R.id.rl_executeCount)
    RelativeLayout rl_executeCount;
    @BindView(R.id.tv_orderinfo_renshu)
    TextView tvOrderinfoRenshu;
    @BindView(R.id.mQuesDesView)
    QuestionDescriptionViews mQuesDesView;

    @BindView(R.id.personal_line)
    RelativeLayout personalLine;

    private MyNavView mTitle;
    @BindView(R.id.next_iv)
    ImageView next_iv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(2131299418)
    MaxHeightViewPager mVp_content;
    @BindView(R.id.indicator)
    CirclePageIndicator mCirclePageIndicator;
    /**
     * Holds the activity through a WeakReference so a queued message does not keep a finished
     * activity alive; if the activity has already been collected, the message is dropped.
     */
    private static class CreateYuLanHandler extends Handler {
        WeakReference<CreateYuLanActivity> weakReference;
        private CreateYuLanHandler(CreateYuLanActivity activity) {
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CreateYuLanActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Message 100 is sent by pushOrder once the server time has been written into
                    // execRecord.
                    case 100:
                        activity.dealOrderData();
                        break;
                    default:
                        break;
                }
            }
        }
    }
    /**
     * Second half of publishing, run on the main thread. It copies the draft, the preview and the
     * material view into a new body and checks the time window. It then sets the order state from
     * the duty's execution mode and calls PushOrderNet only if there is at least one receiver.
     * Both early exits close the progress indicator first.
     */
    private void dealOrderData(){
        // execRecord and the empty history list both come from pushOrder, so this method must not
        // run before it.
        newOrder.work_order.woExecRecord.add(execRecord);
        OrderContentWoBody body = new OrderContentWoBody();
        body.orderId = caoGaoBean.order_id;
        body.wo_name = caoGaoBean.wo_name;
        body.projectId = caoGaoBean.project_id;
        body.orderType = caoGaoBean.order_type;
        body.orderTypeName = caoGaoBean.order_type_name;
        body.work_type = caoGaoBean.work_type;
        body.work_type_name = caoGaoBean.work_type_name;
        body.executeType = caoGaoBean.execute_type;
        body.urgency = caoGaoBean.urgency;
        body.execute_count = caoGaoBean.execute_count;
        body.robbing_flag = caoGaoBean.robbing_flag;
        body.pit_positions = caoGaoBean.pit_positions;         //坑位

        body.startTimeType =caoGaoBean.start_time_type;
        body.remindSet = caoGaoBean.remindSet;

        body.customField.clear();
        body.customField = caoGaoBean.customField;

        body.responsible_department_id = caoGaoBean.responsible_department_id;
        body.responsible_department_name = caoGaoBean.responsible_department_name;

        // Start type "1" is shown in showView as starting right after sending, so the current time
        // from DateUtil is used; any other type takes the draft's chosen start.
        if(caoGaoBean.start_time_type.equals("1")){
            body.askStartTime = DateUtil.getCurrTime("yyyyMMddHHmmss");
        }else{
            body.askStartTime = caoGaoBean.ask_start_time;
        }

        body.askEndLimit = caoGaoBean.ask_end_limit;

        // A limit in hours takes priority over a fixed end time: for example, a limit of "8" gives
        // the start time plus 8 hours, in the same yyyyMMddHHmmss format.
        if(!TextUtils.isEmpty(caoGaoBean.ask_end_limit)){
            body.askEndTime = DateUtil.dateAdd(body.askStartTime,"HH", Integer.parseInt(caoGaoBean.ask_end_limit),"yyyyMMddHHmmss");
        }else{
            body.askEndTime  = caoGaoBean.ask_end_time;
        }

        // Empty values become "0" so that Long.parseLong below does not throw on an empty string.
        if(TextUtils.isEmpty(body.askEndTime)){
            body.askEndTime = "0";
        }
        if(TextUtils.isEmpty(body.askStartTime)){
            body.askStartTime = "0";
        }
        // When both values are full yyyyMMddHHmmss strings they have the same width, so numeric
        // order matches time order and a negative difference means the end comes before the start.
        long time = Long.parseLong(body.askEndTime) - Long.parseLong(body.askStartTime);            //要求 完成时间不能早于 要求开始 时间
        if(time<0){
            dismiss();                  //关闭土司
            showFail("要求完成时间不能早于要求开始时间");
            return;
        }

        // Extra tools picked on this screen are appended to the preview's tool list;
        // onActivityResult has already left out names present in either list.
        if(toollist!=null&&toollist.size()>0){

            for (int k = 0;k<toollist.size();k++){
                required_tools.add(toollist.get(k));//添加除了点击空间里面的以外添加的工具
            }
        }
        toosnumber = required_tools.size();                   //获取添加工具的数量
        body.requiredTools = required_tools;      // 等于添加的工具

        /*
        设置耗材信息
         */
        if (!CommonUtils.IsNull(material_list)) {
            // Same merge as for tools: names picked through ADD_MATERIAL are appended to
            // required_material.
            for (int i = 0; i < material_list.size(); i++) {
                required_material.add(material_list.get(i));//添加另外选择的耗材
            }
        }

        body.required_material = required_material;

        body.orderState = caoGaoBean.order_state;
        body.orderStateName = caoGaoBean.order_state_name;

        body.custom_state = caoGaoBean.custom_state;
        body.custom_state_name = caoGaoBean.custom_state_name;

        body.summary = orderYulan.summary;
        body.order_from_type = caoGaoBean.order_from_type;
        body.order_from_id = caoGaoBean.order_from_id;

        // The same from-type "3" later makes afterAddRouting post an EventCenterInfoBus refresh.
        if ("3".equals(caoGaoBean.order_from_type)) {
            newOrder.operation_type = "3";   // 处理事件发单   3
        }

        body.creatorId = caoGaoBean.creator_id;
        body.creator_position = caoGaoBean.creator_position;
        body.creatorName = caoGaoBean.creator_name;
        body.domain_list = orderYulan.domain_list;
        body.limit_domain = caoGaoBean.limit_domain;

        // Code and name are added together only when the domain has a non-empty name, so
        // domain_requires and domain_names stay the same length.
        if (caoGaoBean.domain != null && !TextUtils.isEmpty(caoGaoBean.domain.name)) {           //  作业领域
            body.domain_requires.add(caoGaoBean.domain.code);
            body.domain_names.add(caoGaoBean.domain.name);
        }

        body.do_after_start_time = caoGaoBean.do_after_start_time;
        body.start_minute = caoGaoBean.start_minute;
        body.end_minute = caoGaoBean.end_minute;
        body.real_finish_time = caoGaoBean.real_finish_time;
        body.obj_ids = caoGaoBean.obj_ids;
        body.obj_names = caoGaoBean.obj_names;

        body.matters = orderYulan.matters;

        // The flag follows the build-wide Constant switches, with WANDA checked before SOHO;
        // "common" applies when neither is set.
        if(Constant.WANDA){
            body.custom_material_flag = "WANDA";
        }else if(Constant.SOHO){
            body.custom_material_flag = "SOHO";
        }else{
            body.custom_material_flag = "common";
        }

        // Inventory and custom materials and tools are read from the ConsumableAndToolsView at
        // this moment. This includes lists that onEvent refilled from SelectDataOperation and the
        // preview tools that showView added as custom tools.
        body.inventory_material.addAll(mMaterialView.mConsumableList);
        body.inventory_custom_material.addAll(mMaterialView.mCustomConsumableList);
        body.inventory_tools.addAll(mMaterialView.mToolsList);
        body.inventory_custom_tools.addAll(mMaterialView.mCustomToolsList);

        newOrder.work_order.woBody = body;
        // The head file carries flag "0" and the flow plan loaded earlier.
        OrderContentHeadfile headfile = new OrderContentHeadfile();
        headfile.info_point_flag = "0";
        headfile.order_type_body = order_type_body;
        newOrder.work_order.head_file = headfile;

        // These values override the draft state copied above: robbing gives "2", assign gives "3",
        // and any other mode, such as execute, gives "4".
        if (duty.executie_mode.equals("robbing")) {
            newOrder.work_order.woBody.orderState = "2";
            newOrder.work_order.woBody.orderStateName = "抢单中";
        } else if (duty.executie_mode.equals("assign")) {
            newOrder.work_order.woBody.orderState = "3";
            newOrder.work_order.woBody.orderStateName = "指派中";

        } else {
            newOrder.work_order.woBody.orderState = "4";
            newOrder.work_order.woBody.orderStateName = "未开始";

        }

        // In robbing mode there is no manual pick, so the receivers come from queryPersonIds
        // applied to the candidates that the person-list callback passed through setPersonSelect.
        if (duty.executie_mode.equals("robbing")) {
            personIds = queryPersonIds(personByPositions);
        }

        // With no receivers nothing is sent: assign and execute modes show a prompt saying who
        // must be picked, and other modes just close the indicator.
        if (personIds != null && personIds.size() != 0) {
            PushOrderNet();
        } else {
            dismiss();
            if ("assign".equals(duty.executie_mode)) {
                showFail("请选择工单指派人");
            } else if ("execute".equals(duty.executie_mode)) {
                showFail("请选择工单执行人");
            }
        }
    }
    /**
     * The draft travels as a Serializable extra under "caoGaoBean", the same key that initActivity
     * reads back.
     */
    public static void launch(Activity activity, CaoGaoBean caoGaoBean){
        Intent intent = new Intent(activity,CreateYuLanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("caoGaoBean",caoGaoBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the layout from resizing when the keyboard opens, and the keyboard starts
        // hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_yulan);
        // Binding must happen before initData, which uses the bound order_rl_maintenance and the
        // other ButterKnife fields.
        ButterKnife.bind(this);
        // Registered before loading so picker results and exception events arrive; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        // initData runs first because initActivity uses views it finds, such as lvOrderinfoEent.
        initData();
        initActivity();
        // Registers this page with MyApplication so that exitCreateAllOrderPages, called from the
        // title bar or after publishing, reaches it together with the rest of the create flow.
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The shared inventory selection list is emptied so that no leftover pick remains for its
        // next use.
        SelectDataOperation.getInstance().getInventoryModelList().clear();
        // Removes a pending message 100 and any delayed page refresh posted by matterTitle, so
        // neither runs after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);

        }
    }

    //工单异常接口返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderExceptionEventBus.CreateException bean) {
        // Only an event with isException set shows the message.
        if (bean.isException) {
            showFail("该事件已被处理");
        }
    }

    //点击事件选人部分返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        // 793 is the code that onClick passes to CommonSearchActivity.launch, so only results of
        // this screen's person picker replace chuanZhiBean and redraw the names.
        if (bean.enter == 793) {
            chuanZhiBean = bean;
            setNames();
        }
    }

    public CreateYuLanActivity() {
    }

    /**
     * This constructor makes a plain event carrier, not a screen: onEvent(CreateYuLanActivity)
     * reads only its eventAction.
     */
    public CreateYuLanActivity(String eventAction) {
        this.eventAction = eventAction;
    }

    /**
     * Finds the views that ButterKnife does not bind, creates the request objects and wires the
     * title bar, whose right button at position 5 starts publishing.
     */
    public void initData() {
        mTitle = (MyNavView) findViewById(R.id.yulan_Title);
        ll_sv_content = findViewById(R.id.ll_sv_content);

        ordertype = (TextView) findViewById(R.id.order_type);
        order_domain = (TextView) findViewById(R.id.order_domain);
        order_name = (TextView) findViewById(R.id.order_name);
        order_customField=(LinearLayout)findViewById(R.id.order_customField);
        startime = (TextView) findViewById(R.id.star_time);
        needtime = (TextView) findViewById(R.id.need_time);
        tooltv = (TextView) findViewById(R.id.tools_text);
        endtime = (TextView) findViewById(R.id.end_time);
        sendpersonal = (TextView) findViewById(R.id.send_personals);
        selecttv = (TextView) findViewById(R.id.select_tv);
        orderdengji = (TextView) findViewById(R.id.order_dengji);
        order_create_dept=(TextView)findViewById(R.id.order_create_dept);
        topnotice = (RelativeLayout) findViewById(R.id.yulan_top);
        mLv_tools = (RecyclerView) findViewById(R.id.addtools_listview);
        mLv_material = (RecyclerView) findViewById(R.id.addmaterical_listview);
        linear = (LinearLayout) findViewById(R.id.addtools_line);
        addmaterical_line = (LinearLayout) findViewById(R.id.addmaterical_line);
        addtooline = (LinearLayout) findViewById(R.id.addtool_linart);
        lvOrderinfoEent = (RecyclerView) findViewById(R.id.lv_orderinfo_eent);

        newOrder = new OrderContentModel();
        addRoutingControl = new AddRoutingControl();

        linear.setOnClickListener(this);
        addmaterical_line.setOnClickListener(this);
        selecttv.setOnClickListener(this);
        order_rl_maintenance.setVisibility(View.GONE);

        // A one-column grid that refuses vertical scrolling, so the tool list lays out at full
        // height inside the scrolling page.
        GridLayoutManager toolsLayoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLv_tools.setLayoutManager(toolsLayoutManager);
        mLv_material.setLayoutManager(new LinearLayoutManager(this));
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                super.leftClick(view, position);
                // Left item 0 asks MyApplication to close every create-flow page; item 1 closes
                // only this one.
                switch (position) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllOrderPages();
                        break;
                    case 1:
                        finish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void rightClick(View view, int position) {
                // Position 5 is the publish button. Every custom material and tool must have a
                // name, and the first empty one stops publishing with a message.
                if (position == 5) {
                    for (MaterielModel material : mMaterialView.mCustomConsumableList) {
                        if (TextUtils.isEmpty(material.material_name)) {
                            showFail("耗材名称不能为空");
                            return;
                        }
                    }

                    for (MaterielModel material : mMaterialView.mCustomToolsList) {
                        if (TextUtils.isEmpty(material.material_name)) {
                            showFail("工具名称不能为空");
                            return;
                        }
                    }
                    // When CommonUtils.is1Time() returns true, the tap is ignored.
                    boolean is1Time = CommonUtils.is1Time();
                    if (!is1Time) {
                        showWithStatus("发布中");
                        pushOrder();

                        // The inherited image lists are cleared and refilled from the draft's
                        // matters, with desc_photos_cache paths and desc_photos keys, then
                        // upLoadImage runs. pushOrder has only started its background time request
                        // at this point, so the upload runs alongside publishing.
                        mList_image_path.clear();
                        mList_image_keys.clear();
                        if (caoGaoBean != null && !CommonUtils.IsNull(caoGaoBean.matters)) {
                            for (int i = 0; i < caoGaoBean.matters.size(); i++) {
                                mList_image_path.addAll(caoGaoBean.matters.get(i).desc_photos_cache);
                                mList_image_keys.addAll(caoGaoBean.matters.get(i).desc_photos);
                            }
                            upLoadImage();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the matter pager once the preview has loaded; with no matters it returns without
     * touching the pager.
     */
    private void matterTitle() {
        if (viewModel.mattersModel.matters.size() < 1) {
            return;
        }
        mVp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Arrows follow the page. With 3 matters, position 2 makes currentItem 3 equal the
                // size, so next hides and back shows. Position 0 hides back, and middle pages show
                // both.
                int currentItem = position + 1;
                if (currentItem == mList_fragmentTitle.size()) {
                    next_iv.setVisibility(View.GONE);
                    back_iv.setVisibility(View.VISIBLE);
                } else if (position == 0) {
                    back_iv.setVisibility(View.GONE);
                    next_iv.setVisibility(View.VISIBLE);
                } else {
                    next_iv.setVisibility(View.VISIBLE);
                    back_iv.setVisibility(View.VISIBLE);
                }
                order_matter_title.setText("执行以下工作事项（" + currentItem + "/" + mList_fragmentTitle.size() + "）");
                // The new index is stored before the delayed refresh so that the refresh and the
                // arrow clicks use it.
                currentPos = position;
                Log.e("tag", "position11111111=" + currentPos);

                // The refresh waits 400 ms, then rechecks the index against the matter count. It
                // reloads the description and photos, lets initUIData recompute steps for that
                // matter, and attaches a new adapter over viewModel.data_Array.
                handler.postDelayed(() -> {
                    if (viewModel.mattersModel.matters.size() > currentPos) {
                        initMatterTitle();
                        viewModel.initUIData(currentPos);
                        eventAdapter = new CaoZuoLiuCheng_Adapter(viewModel.data_Array, CreateYuLanActivity.this, null, null);
                        lvOrderinfoEent.setAdapter(eventAdapter);
                    }
                }, 400);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == 0) {
                    Log.e("tag", "position2222222222=" + currentPos);
                }
            }
        });

        mList_fragmentTitle = new ArrayList<>();

        for (int i = 0; i < viewModel.mattersModel.matters.size(); i++) {
            // Each fragment receives its matter, whether a previous and a next matter exist, its
            // 1-based position and the total; for example, the second of 3 gets true, true, 2, 3.
            mList_fragmentTitle.add(OrderContentNameCardFragment.newInstance(viewModel.mattersModel.matters.get(i), false, true, i != 0, i !=
                    (viewModel.mattersModel.matters.size() - 1), i + 1, viewModel.mattersModel.matters.size()));
        }

        // Initial arrow state: with a single matter both arrows hide; otherwise only back hides,
        // since the pager opens on the first page.
        if (mList_fragmentTitle.size() == 1) {
            back_iv.setVisibility(View.GONE);
            next_iv.setVisibility(View.GONE);
        } else
            back_iv.setVisibility(View.GONE);
        order_matter_title.setText("执行以下工作事项（" + (currentPos + 1) + "/" + mList_fragmentTitle.size() + "）");

        // Arrow clicks move one page from currentPos; ViewPager clamps an out-of-range item to the
        // first or last page.
        next_iv.setOnClickListener(v -> mVp_content.setCurrentItem(currentPos + 1));

        back_iv.setOnClickListener(v -> mVp_content.setCurrentItem(currentPos - 1));

        // Titles line up with mList_fragmentTitle by index and are passed together to the pager
        // adapter.
        String[] titles = new String[viewModel.mattersModel.matters.size()];

        for (int i = 0; i < viewModel.mattersModel.matters.size(); i++) {
            titles[i] = viewModel.mattersModel.matters.get(i).matter_name;
        }

        OrderInfoVPAdapter mAdapter = new OrderInfoVPAdapter(getSupportFragmentManager(), titles, mList_fragmentTitle);

        mVp_content.setAdapter(mAdapter);

        // The circle indicator follows the pager; radius is 3 dp converted to pixels for this
        // screen's density.
        mCirclePageIndicator.setViewPager(mVp_content);

        mCirclePageIndicator.setRadius(DensityUtils.dp2px(this, 3));

        mCirclePageIndicator.setBackgroundColor(getResources().getColor(R.color.BgGray_f7f7f7));

        mCirclePageIndicator.setPageColor(getResources().getColor(R.color.bgGray_bbbed6));

        mCirclePageIndicator.setFillColor(getResources().getColor(R.color.BgBlue_303b8a));

        mCirclePageIndicator.setStrokeColor(getResources().getColor(R.color.bgGray_bbbed6));

        mCirclePageIndicator.setStrokeWidth(1);
        // Fills the description and photos for currentPos, which is 0 unless a page was selected
        // earlier.
        initMatterTitle();
    }

    /**
     * Shows the selected matter's description, with "暂无" when empty, and its photos read-only;
     * returns early when there are no matters.
     */
    private void initMatterTitle() {
        if (viewModel.mattersModel.matters.size() < 1) {
            return;
        }

        tv_event_desc.setText(TextUtils.isEmpty(viewModel.mattersModel.matters.get(currentPos).description) ? "暂无" : viewModel.mattersModel.matters.get(currentPos).description);
        CommonUtils.showCheckAll(tv_event_desc, btn_expand);

        // Photos come from the draft's matters at the same index, so the draft and the loaded
        // preview must list matters in the same order and number. Cached paths are used with pic
        // type 1 when present; otherwise the desc_photos keys are used with type 0.
        ArrayList<String> desc_photos_cache = caoGaoBean.matters.get(currentPos).desc_photos_cache;
        if (!CommonUtils.IsNull(desc_photos_cache)) {
            setOnlyReadPicType(1).setOnlyReadMediaType(2, mQuesDesView, null, desc_photos_cache);
        } else {
            ArrayList<String> desc_photos = caoGaoBean.matters.get(currentPos).desc_photos;
            setOnlyReadPicType(0).setOnlyReadMediaType(2, mQuesDesView, null, desc_photos);
        }
    }

    /**
     * Prepares the material view and creates the view model, whose callback drives the load chain
     * and the save result. It then reads the draft and starts the preview load with YuLanOrder.
     */
    public void initActivity() {

        // Preview layout for the material view: two rows and both state labels hidden, the spacer
        // shown, and titles set to consumables and tools.
        mMaterialView.consumable_ll1.setVisibility(View.GONE);
        mMaterialView.consumable_ll4.setVisibility(View.GONE);
        mMaterialView.mConsumableState.setVisibility(View.GONE);
        mMaterialView.mToolState.setVisibility(View.GONE);
        mMaterialView.space2.setVisibility(View.VISIBLE);
        mMaterialView.mConsumableTitle.setText("耗材");
        mMaterialView.mToolTitle.setText("工具");

        viewModel = new YuLanViewModel((function, value) -> {
            switch (function) {
                // First step of the load chain: showView fills the screen and starts the flow plan
                // query, then the steps for the current matter are computed and the pager is
                // built.
                case "load_success":
                    dismiss();
                    showView(value);
                    viewModel.initUIData(currentPos);
                    eventAdapter.notifyDataSetChanged();
                    matterTitle();
                    break;
                // The Duty for the draft's current post under "create" decides the execution mode
                // from here on; it is also stored on MyApplication before persons are queried and
                // the picker label is set.
                case "queryFlowPlanById_success":
                    dismiss();
                    order_type_body = (OrderPlanModel) value;
                    duty = getDuty(order_type_body, caoGaoBean.currentPost, "create");
                    MyApplication.getSelf().duty = duty;

                    queryPersonListByPositionIds();
                    //动态修改发布人  selecttv
                    if("assign".equals(duty.executie_mode)){
                        sendTv.setText("工单指派人:");
                    }else if("execute".equals(duty.executie_mode)){
                        sendTv.setText("工单执行人:");
                    }
                    break;
                // Assign and execute modes show the person row for manual picking, while robbing
                // hides it and keeps the candidates marked by setPersonSelect for dealOrderData.
                // setNames then redraws the chosen names.
                case "queryPersonListByPositionIds_success":
                    dismiss();
                    personByPositions = (List<PersonByPosition>) value;

                    if (duty.executie_mode.equals("assign")) {
                        personalLine.setVisibility(View.VISIBLE);       //显示 选人 布局
                    } else if (duty.executie_mode.equals("execute")) {
                        personalLine.setVisibility(View.VISIBLE);     //显示 选人 布局
                    } else if (duty.executie_mode.equals("robbing")) {       //抢单

                        /**
                         *  抢单的 人记住
                         */
                        personByPositions = setPersonSelect(personByPositions);

                        personalLine.setVisibility(View.GONE);
                    }

                    setNames();
                    break;
                case "saveWorkOrder_success":

                    afterAddRouting();

                    break;
                case "saveWorkOrder_failure":
                    dismiss();
                    showErrorWithStatus("发布失败");
                    break;

                // Opens the instantiation screen for the tapped object; its result comes back as
                // SELECT_OBJECT.
                case "InstantiationClick":           //关联实例化相关
                    MatterSteps2Objs obj = (MatterSteps2Objs) value;
                    Intent intent = new Intent(CreateYuLanActivity.this, YuLanSysEquActivity.class);
                    intent.putExtra("obj_id", obj.obj_id);
                    intent.putExtra("obj_type", obj.obj_type);
                    startActivityForResult(intent, SELECT_OBJECT);
                    break;
            }
        }, this);

        // The Intent must carry the draft from launch, because its executie_mode, execute_count
        // and pit_positions are read right away.
        caoGaoBean = (CaoGaoBean) getIntent().getSerializableExtra("caoGaoBean");
        // In assign mode the execution count row is hidden; other modes show the draft's count
        // followed by "人".
        if (caoGaoBean.executie_mode.equals("assign")) {
            rl_executeCount.setVisibility(View.GONE);
        }
        tvOrderinfoRenshu.setText(caoGaoBean.execute_count + "人");

        Log.e("TAG", "showOrderData: " + caoGaoBean.pit_positions.size());
        positionAdapter = new OrderPositionAdapter(this, caoGaoBean.pit_positions);
        lvOrderinfoPosition.setLayoutManager(new LinearLayoutManager(this));
        lvOrderinfoPosition.setNestedScrollingEnabled(false);
        lvOrderinfoPosition.setAdapter(positionAdapter);

        // Created before loading so that load_success can notify it; it displays
        // viewModel.data_Array.
        eventAdapter = new CaoZuoLiuCheng_Adapter(viewModel.data_Array, CreateYuLanActivity.this, null, null);
        lvOrderinfoEent.setLayoutManager(new LinearLayoutManager(this));
        lvOrderinfoEent.setNestedScrollingEnabled(false);
        lvOrderinfoEent.setHasFixedSize(true);
        lvOrderinfoEent.setAdapter(eventAdapter);

        // Starts the load chain; results come back through the callback above.
        viewModel.YuLanOrder(caoGaoBean);

        mMaterialView.setProjectId(caoGaoBean.project_id);
    }

    /**
     * Fills the header from the draft once the preview arrives, then chains on to the flow plan
     * query; a null preview leaves the screen unchanged and stops the chain.
     */
    public void showView(Object value) {
        orderYulan = (OrderContentMattersPreviewItem) value;
        if (orderYulan != null) {
            ordertype.setText(caoGaoBean.order_type_name);

            if (caoGaoBean.start_time_type.equals("1")) {
                startime.setText("发单后立即开始");
            } else {
                String askStartTime = caoGaoBean.ask_start_time;
                if (!TextUtils.isEmpty(askStartTime)) {
                    // ask_start_time is in yyyyMMddHHmmss; the substrings produce yyyy.MM.dd
                    // HH:mm, and the seconds are dropped.
                    startime.setText(askStartTime.substring(0, 4) + "." + askStartTime.substring(4, 6) + "." +
                            askStartTime.substring(6, 8) + " " + askStartTime.substring(8, 10) + ":" + askStartTime.substring(10, 12));
                }
            }
            // End time display: a fixed end is formatted like the start; otherwise a limit is
            // turned into an end or a duration, and with neither set "--" is shown.
            if (!TextUtils.isEmpty(caoGaoBean.ask_end_time)) {
                String askStartTime = caoGaoBean.ask_end_time;
                endtime.setText(askStartTime.substring(0, 4) + "." + askStartTime.substring(4, 6) + "." +
                        askStartTime.substring(6, 8) + " " + askStartTime.substring(8, 10) + ":" + askStartTime.substring(10, 12));
            } else {
                if (!TextUtils.isEmpty(caoGaoBean.ask_end_limit)) {
                    // For a custom start, the end is the start plus the limit in hours, written
                    // back to caoGaoBean.ask_end_time, where queryPersonListByPositionIds and skip
                    // later read it.
                    if (caoGaoBean.start_time_type.equals("2")) {         // 开始时间类型   1 立即开始  2  自定义时间
                        caoGaoBean.ask_end_time = DateUtil.dateAdd(caoGaoBean.ask_start_time, "HH", Integer.parseInt(caoGaoBean.ask_end_limit), "yyyyMMddHHmmss");
                        String askStartTime = caoGaoBean.ask_end_time;
                        if (askStartTime != null && !askStartTime.equals("")) {
                            endtime.setText(askStartTime.substring(0, 4) + "." + askStartTime.substring(4, 6) + "." +
                                    askStartTime.substring(6, 8) + " " + askStartTime.substring(8, 10) + ":" + askStartTime.substring(10, 12));
                        }
                    } else {
                        // For an immediate start the limit is shown as a duration using integer
                        // division: 50 hours gives day 2 and hour 2, "2天2小时"; 48 gives "2天"; 0
                        // gives empty text.
                        int day = Integer.parseInt(caoGaoBean.ask_end_limit) / 24;
                        int hour = Integer.parseInt(caoGaoBean.ask_end_limit) - day * 24;
                        StringBuilder builder = new StringBuilder();
                        if (day != 0) {
                            builder.append(day).append("天");
                        }
                        if (hour != 0) {
                            builder.append(hour).append("小时");
                        }
                        endtime.setText(builder.toString());
                    }
                } else {
                    endtime.setText("--");
                }
            }
            String dengji = caoGaoBean.urgency;
            if (dengji != null && !dengji.equals("")) {
                orderdengji.setText(dengji);
            }

            String departmentName=caoGaoBean.responsible_department_name;

            if(!TextUtils.isEmpty(departmentName)){
                order_create_dept.setText(departmentName);
            }else{
                order_create_dept.setText("--");
            }

            /**
             * 作业领域
             **/
            if (caoGaoBean.domain != null && !TextUtils.isEmpty(caoGaoBean.domain.name)) {
                order_domain.setText(caoGaoBean.domain.name);
            } else {
                order_domain.setText("--");
            }

            /**
             * 工单名称
             **/
            if (caoGaoBean.wo_name != null && !TextUtils.isEmpty(caoGaoBean.wo_name)) {
                order_name.setText(caoGaoBean.wo_name);
            } else {
                order_name.setText("--");
            }

            // Old rows are removed first so that a repeated call does not duplicate custom fields;
            // an empty value shows "--".
            order_customField.removeAllViews();
            for(int i=0;i<caoGaoBean.customField.size();i++){
                View inflate = View.inflate(this, R.layout.item_orderinfo_yulan,null);

                TextView lable_position =(TextView)inflate.findViewById(R.id.tv_orderinfo_lable_position);
                TextView tv_orderinfo_position =(TextView)inflate.findViewById(R.id.tv_orderinfo_position);

                lable_position.setText(caoGaoBean.customField.get(i).fieldName);
                tv_orderinfo_position.setText(TextUtils.isEmpty(caoGaoBean.customField.get(i).value)?"--":caoGaoBean.customField.get(i).value);

                order_customField.addView(inflate);
            }

            // The preview's tools are listed as text rows and are also added as trimmed custom
            // tool entries, so they are sent along with the custom tools.
            required_tools = (orderYulan.required_tools);             //取得添加工具的数组
            if (!CommonUtils.IsNull(required_tools)) {
                addtooline.setVisibility(View.VISIBLE);               //显示工具布局
                tooltv.setVisibility(View.VISIBLE);
                addResult(required_tools);

                for (int i = 0;i < required_tools.size();i++){
                    MaterielModel materialInfo = new MaterielModel();
                    materialInfo.material_name = required_tools.get(i).trim();
                    mMaterialView.mCustomToolsList.add(materialInfo);
                }
                mMaterialView.mToolsCustomAdapter.notifyDataSetChanged();
            }

            // ViewGone may lock publishing, shixiangadd stores the preview globally, and
            // queryFlowPlanById moves the load chain on to the flow plan step.
            ViewGone();
            shixiangadd();
            queryFlowPlanById();
        }
    }

    /**
     * Handles a successful save: robbing mode sets the second flag of RefreshBus and other modes
     * the first, and a separate grab-hall refresh is posted in every case.
     */
    public void afterAddRouting() {
        dismiss();
        showSuccessWithStatus("发布成功");

        if (duty.executie_mode.equals("robbing")) {
            EventBus.getDefault().post(new RefreshBus(false,true, false));
        } else {
            EventBus.getDefault().post(new RefreshBus(true, false, false));
        }

        // From-type "3" also refreshes the event center detail screen.
        if(caoGaoBean.order_from_type.equals("3")){
            EventBus.getDefault().post(new EventCenterInfoBus().setRefresh(true));    //事件中心详情界面
        }

        // Asks MyApplication to close the create-flow pages; the rest of this method still runs
        // afterwards, so the draft is still deleted.
        MyApplication.getSelf().exitCreateAllOrderPages();

        EventBus.getDefault().post(new RefreshBus().setGrabRefresh(true));   // 抢单大厅

        deleteFromDraft();
    }

    /**
     * A currentTime of 0 skips the cleanup. Otherwise, every entry in this person's new-order set
     * whose text contains the timestamp digits is removed through the iterator, and the set is
     * written back to preferences.
     */
    private void deleteFromDraft(){
        long currentTime = caoGaoBean.currentTime;
        if(currentTime!=0){
            Set<String> set = PreferencesUtility.getInstance(this).getCollection(Constant.person_id+getString(R.string.str_common_new_order));
            Iterator<String> iterator = set.iterator();
            while(iterator.hasNext()){
               String s = iterator.next();
               if(s.contains(currentTime+"")){
                   iterator.remove();
               }
            }
            PreferencesUtility.getInstance(this).setSetToSet(Constant.person_id+getString(R.string.str_common_new_order),set);

        }
    }

    /**
     * Appends one inflated row per tool name to addtooline; existing rows are kept, so each call
     * adds to what is already shown.
     */
    public void addResult(ArrayList<String> str_add_tools) {
        for (int j = 0; j < str_add_tools.size(); j++) {
            LinearLayout tools_inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.add_tools, null);
            TextView toolstext = (TextView) tools_inflate.findViewById(R.id.result_objname);
            toolstext.setText(str_add_tools.get(j));
            addtooline.addView(tools_inflate);           //添加 工具布局
        }
    }

    //对象实列化限制
    private void ViewGone() {
        // Publishing starts unlocked; then every confirm result of every step of every matter is
        // checked. Any object of type system_class or equip_class shows the top notice and
        // disables the publish button, so rerunning this after SELECT_OBJECT can unlock it again.
        topnotice.setVisibility(View.GONE);
        mTitle.setRightTextEnabled(true);
        List<Matters> matters = orderYulan.matters;  //工作事项  该工单所对应的事项列表；0个或多个；
        if (matters != null && matters.size() > 0) {
            for (int i = 0; i < matters.size(); i++) {
                ArrayList<MatterSteps> matter_steps = matters.get(i).matter_steps;
                if (matter_steps != null && matter_steps.size() > 0) {
                    for (int q = 0; q < matter_steps.size(); q++) {
                        ArrayList<MatterSteps2> matterSteps2s = matter_steps.get(q).steps;
                        if (matterSteps2s != null && matterSteps2s.size() > 0) {
                            for (int w = 0; w < matterSteps2s.size(); w++) {
                                ArrayList<MatterSteps2Confirm> confirm_result = matterSteps2s.get(w).confirm_result;
                                if (confirm_result != null && confirm_result.size() > 0) {
                                    for (int e = 0; e < confirm_result.size(); e++) {
                                        if (confirm_result.get(e).obj_type.equals("system_class") || confirm_result.get(e).obj_type.equals("equip_class")) {
                                            topnotice.setVisibility(View.VISIBLE);
                                            mTitle.setRightTextEnabled(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 将预览的项目Id和事项保存到全局
     */
    public void shixiangadd() {
        // Skipped while the preview is missing; yulan_textcolor is set together with the project
        // id and matters.
        if (orderYulan != null) {
            MyApplication.getSelf().yulan_textcolor = true;
            MyApplication.getSelf().yulan_projectID = caoGaoBean.project_id;
            MyApplication.getSelf().yulan_matters = orderYulan.matters;
        }
    }

    @Override
    public void onClick(View view) {
        // Both pickers receive the project id and differ only by type ("material" or "yulan") and
        // request code.
        switch (view.getId()) {
            case R.id.addmaterical_line:
                Intent materialIntent = new Intent(this, ChoseToolsActivity.class);
                materialIntent.putExtra("type", "material");
                materialIntent.putExtra("project_id", caoGaoBean.project_id);
                startActivityForResult(materialIntent, ADD_MATERIAL);
                break;
            case R.id.addtools_line:
                Intent intent1 = new Intent(this, ChoseToolsActivity.class);
                intent1.putExtra("type", "yulan");
                intent1.putExtra("project_id", caoGaoBean.project_id);
                startActivityForResult(intent1, ADDYLTOOL);
                break;
            case R.id.select_tv:
                // The person picker needs the duty from the flow plan, so taps made before it
                // loads are ignored.
                if (duty == null) {
                    break;
                }
                skip();
                CommonSearchActivity.launch(this,true,false,caoGaoBean.project_id,793,chuanZhiBean);
                break;
            default:
                break;
        }

    }

    //面板选择回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // After instantiation, the steps for the current matter are recomputed, a new adapter
            // is attached and ViewGone rechecks whether class objects remain.
            case SELECT_OBJECT:
                if (resultCode == RESULT_OK) {
                    Log.e("对象实例化", "onActivityResult: ");
                    viewModel.initUIData(currentPos);
                    eventAdapter = new CaoZuoLiuCheng_Adapter(viewModel.data_Array, CreateYuLanActivity.this, null, null);
                    lvOrderinfoEent.setAdapter(eventAdapter);
                    ViewGone();
                }
                break;
            case ADDYLTOOL:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<ChuanZhiBean> get_tools = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                    if (get_tools != null && get_tools.size() > 0) {
                        // Walking backward lets remove(j) run without skipping the entry that
                        // slides into index j; names already in required_tools or toollist are
                        // dropped.
                        for (int j = get_tools.size() - 1; j >= 0; j--) {
                            if (required_tools.contains(get_tools.get(j).obj_name) || toollist.contains(get_tools.get(j).obj_name))
                                get_tools.remove(j);
                        }
                    }
                    if (!CommonUtils.IsNull(get_tools)) {
                        for (int i = 0; i < get_tools.size(); i++) {
                            toollist.add(get_tools.get(i).obj_name);
                        }
                    }
                    // The adapter is rebuilt over the whole toollist, so earlier and new picks
                    // appear together.
                    if (toollist != null) {
                        mLv_tools.setVisibility(View.VISIBLE);
                        adapter = new YulanAddToolsAdapter(this, toollist);
                        mLv_tools.setAdapter(adapter);
                    }
                }
                break;
            case ADD_MATERIAL:
                if (resultCode == RESULT_OK && data != null) {
                    // Same backward filtering, against required_material and material_list.
                    ArrayList<ChuanZhiBean> material = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                    if (material != null && material.size() > 0) {
                        for (int j = material.size() - 1; j >= 0; j--) {
                            if (required_material.contains(material.get(j).obj_name) || material_list.contains(material.get(j).obj_name))
                                material.remove(j);
                        }
                    }
                    if (!CommonUtils.IsNull(material)) {
                        for (int i = 0; i < material.size(); i++) {
                            material_list.add(material.get(i).obj_name);
                        }
                    }
                    if (material_list != null) {
                        mLv_material.setVisibility(View.VISIBLE);
                        adapter = new YulanAddToolsAdapter(this, material_list);
                        mLv_material.setAdapter(adapter);
                    }
                }
                break;
            default:
                break;

        }

    }

    //面板中姓名移动点击回来
    public void setNames() {

        // personIds is rebuilt from scratch from the picker's childBean entries, so a person
        // removed in the picker is removed here too. Each person's position id comes from the
        // picked entry's parent node. Names are joined with "、": A, B, C give "A、B、C".
        personIds.clear();
        StringBuffer sb = new StringBuffer();

        sb.append("");
        if (!CommonUtils.IsNull(chuanZhiBean.childBean)) {
            for (int i = 0; i < chuanZhiBean.childBean.size(); i++) {

                ChuanZhiBean child = chuanZhiBean.childBean.get(i);
                PersonByPosition.Persons persons = new PersonByPosition.Persons();

                persons.name = child.obj_name;
                persons.person_id = child.obj_id;
                persons.position_id = chuanZhiBean.childBean.get(i).parent.obj_id;   // 取到面板上的父id 赋给人员的 岗位 id

                personIds.add(persons);

                sb.append(persons.name).append(i == chuanZhiBean.childBean.size() - 1 ? "" : "、");
            }
        }

        sendpersonal.setText(sb.toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the page directly, without the showsingledialog confirmation; the method
        // returns false for every key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }

    /**
     * Leave confirmation: approving finishes the page, and rejecting calls dismiss from inside the
     * dialog.
     */
    public void showsingledialog() {
        MyDialogView myDialogView = new MyDialogView(this) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                CreateYuLanActivity.this.finish();
            }
        };
        myDialogView.show();
        myDialogView.setTitleText(false, "离开此页您所填写的内容将不会被保存");
        myDialogView.setApproveText("离开");
        myDialogView.setRejectText("留在本页");
    }

    /**
     * First half of publishing: checks that the preview and duty are ready and that no object
     * class is left uninstantiated, then resets the work_order part of newOrder and fetches the
     * server time off the main thread.
     */
    private void pushOrder() {

        // Without a loaded preview and flow plan there is nothing to publish; the progress
        // indicator is closed.
        if (orderYulan == null || duty == null) {
            dismiss();
            return;
        }

        // Publishing stops while viewModel still reports an object class that has not been
        // instantiated.
        if (viewModel.isContainObjectClass()) {
            showFail("请实例化对象类");
            dismiss();
            return;
        }

        newOrder.user_id = Constant.user_id;
        newOrder.person_id = Constant.person_id;
        newOrder.project_id = caoGaoBean.project_id;             // 项目id
        // work_order is replaced on each attempt so that a retry starts from an empty body, head
        // file and history.
        newOrder.work_order = new OrderContentWorkOrder();
        newOrder.work_order.orderId = "";
        newOrder.work_order.woBody = new OrderContentWoBody();
        newOrder.work_order.head_file = new OrderContentHeadfile();
        newOrder.work_order.woExecRecord = new ArrayList<OrderContentWoExecRecord>();     // 工单履历；0个或多个；用于存放创建当前工单过程中被触发的流程履历。
        execRecord = OrderDataHelper.saveProcessRecord("create");   //设置 创建工单 过程

        // The server time is fetched off the main thread. Only success continues, through message
        // 100. The other outcomes close the progress indicator and report the failure.
        new Thread(() -> viewModel.getCurrentTime(new InternetDelegate() {
            @Override
            public void success(Object value) {
                // The time is stored in its string form; the message then hands control to the
                // main thread, where dealOrderData appends execRecord.
                execRecord.operateTime = value.toString();

                Message message = new Message();
                message.what = 100;
                handler.sendMessage(message);
            }

            @Override
            public void faile(Object value) {
                onCurrentTimeFailed();
            }

            @Override
            public void invalid(Object value) {
                onCurrentTimeFailed();
            }

            @Override
            public void timeOut(Object value) {
                onCurrentTimeFailed();
            }

            @Override
            public void Error(Object value) {
                onCurrentTimeFailed();
            }
        })).start();

    }

    /**
     * Views are touched only inside the posted task, so the indicator closes and the error shows
     * on the main thread whichever thread reports the failure.
     */
    private void onCurrentTimeFailed() {
        handler.post(() -> {
            dismiss();
            showErrorWithStatus("发布失败");
        });
    }

    /**
     * Set only by the one-argument constructor; tells onEvent(CreateYuLanActivity) which list a
     * carrier event refreshes.
     */
    private String eventAction;

    /**
     * For "material" or "tool", the matching list is replaced with the items in
     * SelectDataOperation's shared inventory list, a new adapter is attached and delete handling
     * is reattached. The shared list is then cleared in every case so that the next pick starts
     * empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateYuLanActivity activity) {
        // 接收数据
        if ("material".equals(activity.eventAction)) {
            mMaterialView.mConsumableList.clear();
            mMaterialView.mConsumablesAdapter.notifyDataSetChanged();
            mMaterialView.mConsumableList.addAll(SelectDataOperation.getInstance().getInventoryModelList());
            mMaterialView.mConsumablesAdapter = new MaterialAndToolAdapter<MaterielsBean>(this, mMaterialView.mConsumableList, mMaterialView.canEdit, "material");
            mMaterialView.mConsumableRv.setAdapter(mMaterialView.mConsumablesAdapter);
            mMaterialView.setAdapterDelete();
        } else if ("tool".equals(activity.eventAction)) {
            mMaterialView.mToolsList.clear();
            mMaterialView.mToolsAdapter.notifyDataSetChanged();
            mMaterialView.mToolsList.addAll(SelectDataOperation.getInstance().getInventoryModelList());
            mMaterialView.mToolsAdapter = new MaterialAndToolAdapter<MaterielsBean>(this, mMaterialView.mToolsList, mMaterialView.canEdit, "tool");
            mMaterialView.mToolsRv.setAdapter(mMaterialView.mToolsAdapter);
            mMaterialView.setAdapterDelete();
        }
        SelectDataOperation.getInstance().getInventoryModelList().clear();
    }
    /**
     * Pages one matter back or forward, the same as the arrow clicks set up in matterTitle.
     */
    public void leftClick() {
        mVp_content.setCurrentItem(currentPos - 1);
    }

    public void rightClick() {
        mVp_content.setCurrentItem(currentPos + 1);

    }
    /**
     * Fetches the flow plan for the draft's order type; the answer arrives as
     * queryFlowPlanById_success.
     */
    private void queryFlowPlanById() {
        viewModel.queryFlowPlanById(caoGaoBean.order_type,true);
    }
    /**
     * Only execute mode sends a start time: now for an immediate start, the draft's start
     * otherwise; other modes pass an empty string. The end time may be the one showView computed.
     */
    private void queryPersonListByPositionIds() {
        String time = "";

        if ("execute".equals(duty.executie_mode)) {            // 如果执行方式是  执行

            time = caoGaoBean.start_time_type.equals("1") ? DateUtil.getCurrTime("yyyyMMddHHmmss") : caoGaoBean.ask_start_time;
        }

        viewModel.queryPersonListByPositionIds(caoGaoBean.project_id, caoGaoBean.order_from_id, duty, orderYulan.domain_list, time, caoGaoBean.ask_end_time, false, null);
    }

    /**
     * Fills chuanZhiBean for CommonSearchActivity with the same project, event, duty, domains and
     * time window used by queryPersonListByPositionIds, with canEmpty set.
     */
    private void skip() {
        String time = "";

        if ("execute".equals(duty.executie_mode)) {
            time = caoGaoBean.start_time_type.equals("1") ? DateUtil.getCurrTime("yyyyMMddHHmmss") : caoGaoBean.ask_start_time;
        }

        chuanZhiBean.project_id = caoGaoBean.project_id;
        chuanZhiBean.eventId = caoGaoBean.order_from_id;
        chuanZhiBean.duty = duty;
        chuanZhiBean.canEmpty = true;
        chuanZhiBean.domain_list = orderYulan.domain_list;
        chuanZhiBean.time = time;
        chuanZhiBean.ask_end_time = caoGaoBean.ask_end_time;
    }

    /**
     * Builds one insert record per receiver and a single update record, then sends newOrder; the
     * answer arrives as saveWorkOrder_success or saveWorkOrder_failure.
     */
    private void PushOrderNet() {

        Log.e("personIds", personIds.size() + "");

        // Cleared first so that records from an earlier attempt are not sent again.
        newOrder.insert_records.clear();

        if (personIds != null) {
            for (int i = 0; i < personIds.size(); i++) {
                AddRoutingControl.InsertRecords insert_records = new AddRoutingControl.InsertRecords();

                insert_records.order_id = order_id;
                insert_records.person_id = personIds.get(i).person_id;
                insert_records.position_id = personIds.get(i).position_id;
                insert_records.control_code = "create";                    //建单
                insert_records.last_routing_control_id = routing_control_id;   // 父路由id
                insert_records.receipt_ignore_flag = "2";      // 回单免检标识；1：不免检；2：免检；   运营端 默认 是免检
                insert_records.creator_person_id = Constant.person_id;   // 路由操作人id
                insert_records.operation_flag = "1";  // 路由操作；1：新增；0：删除；


                // Mode sets the record flags. Assign recommends assign, with receipt count 1,
                // robbing visibility 0 and force 1. Execute uses the draft's execute_count and
                // force 0. Robbing recommends execute, with the draft's count, robbing visibility
                // 1 and force 1.
                if (duty.executie_mode.equals("assign")) {
                    insert_records.recommend_control_code = duty.executie_mode;
                    insert_records.receipt_count = "1";
                    insert_records.robbing_visual_flag = "0";
                    insert_records.force_flag = "1";
                } else if (duty.executie_mode.equals("execute")) {
                    insert_records.recommend_control_code = duty.executie_mode;
                    insert_records.receipt_count = caoGaoBean.execute_count;
                    insert_records.robbing_visual_flag = "0";
                    insert_records.force_flag = "0";
                } else if (duty.executie_mode.equals("robbing")) {
                    insert_records.recommend_control_code = "execute";
                    insert_records.receipt_count = caoGaoBean.execute_count;
                    insert_records.robbing_visual_flag = "1";
                    insert_records.force_flag = "1";
                }

                insert_records.robbing_flag = "0";                    //强制抢单标识;0：不强制；1：强制；
                // Creation time is the device clock in yyyyMMddHHmmss; java.sql.Date extends
                // java.util.Date, so SimpleDateFormat accepts it.
                insert_records.create_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));

                newOrder.insert_records.add(insert_records);
            }
        }

        // A single update record with empty ids and operation flag "0" is attached on every
        // publish.
        newOrder.update_records = new ArrayList<>();
        AddRoutingControl.UpdateRecords updateRecords = new AddRoutingControl.UpdateRecords();

        updateRecords.order_id = "";
        updateRecords.routing_control_id = "";
        updateRecords.operation_flag = "0";
        updateRecords.receipt_flag = false;

        newOrder.update_records.add(updateRecords);

        // The indicator is shown again here and closed by the save callbacks.
        showWithStatus("发布中");

        viewModel.PushOrder(newOrder, "appEvent", null);            // 生效方式
    }

    /**
     * Logs the insert record count, then sends the addRoutingControl request created in initData
     * through the view model.
     */
    private void addRoutingControl() {
        Log.e("测试新建工单", "addRoutingControl: " + addRoutingControl.insert_records.size());

        viewModel.addRoutingControl(addRoutingControl, null);
    }

}
