/*
 * Shows a right-side panel for sorting and filtering many list screens. A caller starts it through
 * launch with an integer type and a FilterEventBusBean that holds the current choices. onCreate
 * copies those choices into fields. initPage then creates the view model, whose callback turns
 * fetched option lists into filter groups, and initViewAndData picks the sort and filter groups
 * for the type. Each chip click writes its code into one of the shared fields, chosen by the group
 * title. Reset clears the fields and rebuilds every group, while confirm packs all fields into a
 * new FilterEventBusBean, posts it on the default EventBus and closes the panel.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.FilterModel.FilterChildBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.Child_objs;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.CommonSelectViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心
 * 工单状态选择的界面
 */
public class Common_Select_Page extends FatherActivity {

    /**
     * 工单协同 - 单据审批
     */
    public final static int ORDER_WILL_DO = 24;
    /**
     * Every constant here is a value for the "type" extra that launch writes. initViewAndData and
     * the click handlers compare type against them, so a value not listed reaches the default
     * branch and no sort or filter groups are added.
     */
    public final static int ORDER_AUDIT = 25;//工单审核
    /**
     * 工单协同 - 工单清单
     */
    public final static int TYPE_ORDER_CREATE = 17;//工单创建
    public final static int TYPE_ORDER_JOIN = 18;// 参与工单
    public final static int TYPE_ASSET_ORDER = 19;//资产工单清单
    public final static int TYPE_GRAB_ORDER = 20;// 可抢工单清单
    public final static int ORDER_EVALUATE = 34;//工单评价
    public final static int ORDER_ASSIGN = 35;//工单分派
    public final static int ORDER_RECEIPT = 36;//工单接单
    /**
     * 工单协同 - 日常工作 - 我的任务清单
     */
    public final static int TYPE_TASK = 21;//任务清单
    /**
     * 项目事务 - 待办事件
     */
    public final static int TYPE_EVENT = 22; //待办事件
    public final static int TYPE_MY_NODE = 23;//我的节点
    /**
     * 系统消息
     */
    public final static int TYPE_MESSAGE = 32;//系统消息
    /**
     * 报修管理
     */
    public final static int TYPE_REPAIR = 33;//报修申请查询

    public final static int NEW_EVENT = 37; // 新建事件
    public final static int NEW_CHECK = 38; // 新建检查
    public final static int CHECK_TODO = 40; // 待办检查
    public final static int EVENT_TODO = 39; // 待办事件
    public final static int TASK_MINE_CREATE = 41; // 我下发的任务
    public final static int PERSONAL_CONTACT = 49; // 通讯录
    public final static int TASK_MINE_JOIN = 48; // 我参与的任务
    public final static int CHECK_MAP = 50; // 待办巡检
    public final static int CHECK_LIST = 51; // 已办巡检
    public final static int APPLICATION_CHECK_MAP = 52; // 待办补检地图
    public final static int APPLICATION_CHECK_LIST = 53; // 已办补检列表
    public final static int MESSAGE = 54; // 消息
    public final static int NODE_AUDIT = 55; // 节点审核
    public final static int TASK_MANAGE = 56; // 任务管理

    public final static int BULLETIN_TYPE = 57; // 简报类型

    //新增的几种工单
    public final static int OUT_BOUND_ORDER_TYPE = 64;//出库工单
    public final static int IN_BOUND_ORDER_TYPE = 65;//入库工单
    public final static int TOOL_MANAGE_TYPE = 66;//工具管理

    public final static int CHECK_REVIEW_LIST = 67;// 巡检复核--待办复核
    public final static int CHECK_REVIEW_LIST_APPLICATION = 68;// 申请复核--待办申请
    public final static int CHECK_NEWWORK_MESSAGE = 69;// 网络巡检
    public final static int CHECK_NEWWORK_MESSAGE_WRARING = 70;// 告警列表
    public final static int CHECK_NEWWORK_MESSAGE_ERROR = 71;// 故障列表
    public final static int CHECK_REVIEW_LIST_APPLICATION_MAP = 72;// 申请复核---地图列表

    public final static int PATROL_EXECUTE = 73; // 我的巡检清单 - 巡检执行

    // 大流量项目 - 大流量巡检
    public final static int EXMAINE_EXECUTE_LIST = 80; // 巡检执行
    public final static int EXMAINE_QUESTION_LIST = 81; // 问题质询
    public final static int EXMAINE_AUDIT_APPEAL_LIST = 82; // 复核校验-申诉审核
    public final static int EXMAINE_HANDLE_LIST = 83; // 复核校验-处理复核
    public final static int EXMAINE_AUDIT_RECTIFY_LIST = 84; // 复核校验-整改复核

    /**
     * linearFilter holds the sort groups built by setSortData and linearFilter2 holds the filter
     * groups built by setFilterData. tvSort, tvFilter and lineFilter are hidden together with one
     * container when a type uses only sorting or only filtering.
     */
    @BindView(R.id.linear_filter)
    LinearLayout linearFilter;
    @BindView(R.id.linear_filter2)
    LinearLayout linearFilter2;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.line_filter)
    View lineFilter;
    /**
     * Copied from the launch model. Only the MESSAGE type reads it, to build the message source
     * group, and only when it is present.
     */
    private List<Child_objs> mChildObjs;
    /**
     * Created in initPage. Every option builder and query goes through it, so it must exist before
     * initViewAndData runs.
     */
    public CommonSelectViewModel my_ViewModel;
    /**
     * Panel width in pixels, 83% of the screen width, set in onCreate. The chip widths in both
     * group builders are derived from it.
     */
    private int mActivityWidth;
    /**
     * Screen type from the intent extra, 0 when the extra is absent. It selects the groups in
     * initViewAndData, changes how several titles map to fields in the filter click handler, and
     * picks the sort defaults on reset.
     */
    private int type;
    public int status = 0;
    /**
     * Starts as the global Constant.project_id and is replaced by the model's project when a model
     * is given. Reset sets it back to Constant.project_id, and the "项目" group writes the chosen
     * chip code here.
     */
    public String project_id = Constant.project_id;
    /**
     * The "工单类型" and "工作类型" groups both write the same chip code into order_type and work_type, so
     * the two always carry one value after a pick.
     */
    public String order_type = "";
    public String work_type = "";
    public String order_state = "";
    private String dept_id = "";
    /**
     * Holds the chip name, not the code, of the chosen urgency; the code goes to urgency_code.
     * Confirm sends the name "全部" as an empty string.
     */
    private String urgency_name = "";
    private String event_type = "";
    private String nodeStatus = "";
    private String nodeOverdue = "";
    /**
     * Sort column and direction. order_field comes from the view model's getOrderField for the
     * clicked sort group, and orderby is the clicked chip's code. Reset gives the four EXMAINE
     * list types fixed values and empties both for every other type.
     */
    private String order_field = "";
    private String orderby = "";
    /**
     * Written by the "消息类型" and "已读未读" groups, and by the "状态" group when the type is
     * BULLETIN_TYPE.
     */
    private String messageStatus = "";
    private String bulletinType = "";
    private String messageType = "";

    /**
     * Written by the untitled group on message screens. It is cleared whenever a message source
     * chip is picked, so a sub-type chosen under the earlier source is not sent.
     */
    private String msgType = "";
    /**
     * Code of the "其他" group, which only TYPE_ASSET_ORDER builds.
     */
    private String personId = "";
    /**
     * taskType is set by the "任务类型" and "问题类型" groups. taskState is set by the status groups on
     * the task and examine-execute types, and by the untitled group on the two TASK_MINE types.
     */
    private String taskType = "";
    private String taskState = "";
    private String outboundOrderState = "";  // 出库工单的状态
    private String inboundOrderState = "";  // 入库工单的状态
    private String toolManageState = "";//工具管理的状态

    private String specialty = "";
    /**
     * Given by the model and never cleared on reset. Check-style types copy it into event_types
     * before asking for urgencies, and the "事件类型" group overwrites both.
     */
    private String eventTypeId;
    private String task_from_type;
    private String messageEnter;
    /**
     * The "复核" group sets round, frequency and peoblemType together. The chip named "移交验收" sets
     * peoblemType to "1" and empties the other two, and any other chip sets "0" with its code and
     * codeNew. Reset restores all three from the launch model instead of clearing them.
     */
    public String round = "";//评审轮次：1、2、3(第一次、第二次、第三次评审)
    public String frequency = "";//第几次校验：1、2、3(第一次、第二次、第三次)
    public String peoblemType = "";//问题类型：0评审，1移交验收
    private boolean isInit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires requestWindowFeature before setContentView and throws if content
        // was already added, so this order cannot change.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无title
        setContentView(R.layout.personal_myorder_state_select);
        setFinishOnTouchOutside(true); //点击外部 可以消失

        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);

        WindowManager.LayoutParams p = getWindow().getAttributes();
        // With a 1080-pixel-wide screen the panel is (int)(1080 × 0.83) = 896 pixels wide. The
        // same value goes to the window width on the next line and stays in mActivityWidth for
        // sizing chips.
        mActivityWidth = (int) (metrics.widthPixels * 0.83);
        p.width = (int) (metrics.widthPixels * 0.83);
        // The height is the full screen less the status bar, and END gravity pins the panel to the
        // trailing edge, so it appears as a side sheet.
        p.height = ScreenUtils.getScreenHeight(this) - ScreenUtils.getStatusHeight(this);
        p.gravity = Gravity.END;
        // Changes to the layout params only take effect once they are written back with
        // setAttributes.
        getWindow().setAttributes(p);

        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        // The model carries the caller's current choices. When it is present, each value is copied
        // into its field so that the option builders receive it and confirm sends it back
        // unchanged unless the user picks something else.
        model = (FilterEventBusBean) getIntent().getSerializableExtra("model");
        if (!CommonUtils.IsNull(model)) {
            LogUtils.e("===" + model.toString());
            project_id = model.project_id;
            order_type = model.order_type;
            order_state = model.order_state;
            time_type = model.time_type;
            dept_id = model.deptId;
            urgency_name = model.urgency_name;
            event_type = model.eventType;
            nodeFinishTime = model.nodeFinishTime;
            nodeCreateTime = model.nodeCreateTime;
            nodeStatus = model.nodeStatus;
            nodeOverdue = model.nodeOverdue;
            order_field = model.order_field;
            orderby = model.orderby;
            work_type = model.order_type;
            personId = model.persionId;
            messageStatus = model.messageStatus;
            bulletinType = model.bulletinType;
            messageType = model.messageType;
            msgType = model.msgType;
            work_type = model.order_type;
            event_state = model.eventState;
            event_sources = model.eventSources;
            event_types = model.eventTypes;
            urgency_code = model.urgencyCode;
            eventTypeId = model.eventTypeId;
            taskType = model.taskType;
            taskState = model.taskState;
            outboundOrderState = model.outboundOrderState;
            inboundOrderState = model.inboundOrderState;
            toolManageState = model.toolManageState;//工具管理的状态
            mChildObjs = model.childObjs;
            specialty = model.specialty;
            reCheckStatus = model.reCheckStatus;
            round = model.round;
            frequency = model.frequency;
            peoblemType = model.peoblemType;
            task_from_type = model.task_from_type;
            messageEnter = model.messageEnter;
        }
        // initPage has to come first, because every branch of initViewAndData that adds a group
        // calls my_ViewModel.
        initPage();
        initViewAndData();

    }

    /**
     * Starts the panel from another activity with the screen type and the current filter bean as
     * extras. The bean travels as a Serializable that onCreate reads back with
     * getSerializableExtra. The result comes back as the event posted on confirm, not as an
     * activity result.
     */
    public static void launch(Activity activity, int type, FilterEventBusBean model) {
        Intent intent = new Intent(activity, Common_Select_Page.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        activity.startActivity(intent);
    }

    /**
     * Builds the groups for the current type from the current field values. The numbers passed to
     * setFilterData and the query methods are ordering keys, not indexes: linearFilter2 is kept
     * sorted by them, so a group whose options arrive later still lands in its place. Reset calls
     * this again after emptying both containers.
     */
    private void initViewAndData() {
        switch (type) {
            case ORDER_WILL_DO://工单协同 - 单据审批 - 待办审批
                // The last argument selects the family of sort columns that getOrderField uses on
                // click: 0 for the order screens, 1 for event and check screens, and 2 to 5 for
                // the four examine lists.
                setSortData("创建时间", my_ViewModel.initOrderTime("创建时间", order_field, orderby), 0);
                setSortData("按要求完成时间", my_ViewModel.initOrderTime("按要求完成时间", order_field, orderby), 0);
                setFilterData(1, "紧急程度", my_ViewModel.initUrgency(urgency_name));
                setFilterData(2, "是否逾期", my_ViewModel.initOrderOverdue(nodeOverdue));
                // Slot 3 is handed to the view model here. Its options come back through the
                // callback set in initPage, which inserts the group by that number.
                queryGeneralDictByKey(3);
                break;
            case ORDER_AUDIT://工单协同 - 单据审批 - 已办审批
                setSortData("创建时间", my_ViewModel.initOrderTime("创建时间", order_field, orderby), 0);
                setSortData("按要求完成时间", my_ViewModel.initOrderTime("按要求完成时间", order_field, orderby), 0);
                setFilterData(1, "紧急程度", my_ViewModel.initUrgency(urgency_name));
                setFilterData(2, "是否逾期", my_ViewModel.initOrderOverdue(nodeOverdue));
                queryGeneralDictByKey(3);
                break;
            case TYPE_ORDER_CREATE://工单协同 - 工单清单 - 我下发的工单
                // Filter-only layout. The sort container, divider and heading are hidden, and no
                // setSortData call is made for these types.
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                setFilterData(1, "紧急程度", my_ViewModel.initUrgency(urgency_name));
                queryWorkOrderState(2);
                queryWorkTypeList(3);
                setFilterData(4, "是否逾期", my_ViewModel.initOrderOverdue(nodeOverdue));
                queryGeneralDictByKey(5);
                // A group titled "项目" gets full-width rows in setFilterData instead of three chips
                // per row.
                setFilterData(6, "项目", my_ViewModel.initProjectData(false, project_id));
                break;
            case TYPE_ORDER_JOIN://工单协同 - 工单清单 - 我参与的工单
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                setFilterData(1, "紧急程度", my_ViewModel.initUrgency(urgency_name));
                queryWorkOrderState(2);
                queryWorkTypeList(3);
                setFilterData(4, "是否逾期", my_ViewModel.initOrderOverdue(nodeOverdue));
                queryGeneralDictByKey(5);
                setFilterData(6, "项目", my_ViewModel.initProjectData(false, project_id));
                break;
            case TYPE_ASSET_ORDER: //工单协同 - 工单清单 - 资产工单
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                setFilterData(1, "紧急程度", my_ViewModel.initUrgency(urgency_name));
                queryWorkOrderState(2);
                queryWorkTypeList(3);
                // This is the only type that builds the "其他" group, whose clicks write personId.
                setFilterData(4, "其他", my_ViewModel.initOther(personId));
                break;
            case TYPE_GRAB_ORDER: //工单协同 - 工单清单 - 可抢工单
                setSortData("按要求完成时间", my_ViewModel.initOrderTime("按要求完成时间", order_field, orderby), 0);
                setFilterData(1, "紧急程度", my_ViewModel.initUrgency(urgency_name));
                setFilterData(2, "是否逾期", my_ViewModel.initOrderOverdue(nodeOverdue));
                queryGeneralDictByKey(3);
                queryWorkTypeList(4);
                break;
            case TYPE_TASK: //工单协同 - 日常工作 - 我的任务清单
                setSortData("创建时间", my_ViewModel.initOrderTime("创建时间", order_field, orderby), 0);
                setSortData("按要求完成时间", my_ViewModel.initOrderTime("按要求完成时间", order_field, orderby), 0);
                setSortData("按要求开始时间", my_ViewModel.initOrderTime("按要求开始时间", order_field, orderby), 0);
                setFilterData(1, "紧急程度", my_ViewModel.initUrgency(urgency_name));
                queryWorkOrderState(2);
                queryWorkTypeList(3);
                queryGeneralDictByKey(4);
                setFilterData(5, "是否逾期", my_ViewModel.initOrderOverdue(nodeOverdue));
                break;
            case TYPE_EVENT://项目事务 - 待办事件 - 已办事件
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                queryDeptList(1);
                setFilterData(2, "紧急程度", my_ViewModel.initUrgency(urgency_name));
                // Event screens build the overdue options with initNodeOverdue rather than
                // initOrderOverdue. Both are titled "是否逾期" and write nodeOverdue.
                setFilterData(3, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                queryEventTypeService(4);
                setFilterData(5, "项目", my_ViewModel.initProjectData(false, project_id));
                break;
            case TYPE_MY_NODE://项目事务 - 待办事件 - 我的节点
                setSortData("按要求完成时间", my_ViewModel.initOrderTime("按要求完成时间", order_field, orderby), 0);
                setSortData("创建时间", my_ViewModel.initOrderTime("创建时间", order_field, orderby), 0);
                setFilterData(1, "节点状态", my_ViewModel.initNodeStatus(nodeStatus));
                setFilterData(2, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                break;
            case TYPE_MESSAGE://项目消息 - 项目消息 - 消息
                setSortData("创建时间", my_ViewModel.initOrderTime("创建时间", order_field, orderby), 0);
                setFilterData(1, "消息类型", my_ViewModel.initMessageStatus(messageStatus));
                setFilterData(2, "消息来源", my_ViewModel.initMessageType(messageType));
                // An empty title hides the group heading. Clicks then reach the empty-title case
                // of the click switch, which stores msgType for this type.
                setFilterData(3, "", my_ViewModel.initMsgType(messageType, msgType));
                break;
            case TYPE_REPAIR://项目事务 - 报修管理 - 报修申请查询
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                setFilterData(1, "项目", my_ViewModel.initProjectData(false, project_id));
                break;
            case ORDER_EVALUATE://工单协同 - 单据审批 - 待办评价
                setSortData("创建时间", my_ViewModel.initOrderTime("创建时间", order_field, orderby), 0);
                setSortData("按要求完成时间", my_ViewModel.initOrderTime("按要求完成时间", order_field, orderby), 0);
                setFilterData(1, "紧急程度", my_ViewModel.initUrgency(urgency_name));
                setFilterData(2, "是否逾期", my_ViewModel.initOrderOverdue(nodeOverdue));
                queryGeneralDictByKey(3);
                break;
            case ORDER_ASSIGN://工单协同 - 单据审批 - 待办派单
                setSortData("创建时间", my_ViewModel.initOrderTime("创建时间", order_field, orderby), 0);
                setSortData("按要求完成时间", my_ViewModel.initOrderTime("按要求完成时间", order_field, orderby), 0);
                setFilterData(1, "紧急程度", my_ViewModel.initUrgency(urgency_name));
                setFilterData(2, "是否逾期", my_ViewModel.initOrderOverdue(nodeOverdue));
                queryGeneralDictByKey(3);
                break;
            case ORDER_RECEIPT://工单协同 - 单据审批 - 待办接单
                setSortData("创建时间", my_ViewModel.initOrderTime("创建时间", order_field, orderby), 0);
                setSortData("按要求完成时间", my_ViewModel.initOrderTime("按要求完成时间", order_field, orderby), 0);
                setFilterData(1, "紧急程度", my_ViewModel.initUrgency(urgency_name));
                setFilterData(2, "是否逾期", my_ViewModel.initOrderOverdue(nodeOverdue));
                queryGeneralDictByKey(3);
                break;
            case NEW_EVENT: // 新事件页面，待办事件
                // Event and check screens use initEventTime and pass 1, so getOrderField resolves
                // event sort columns instead of order columns.
                setSortData("创建时间", my_ViewModel.initEventTime("创建时间", order_field, orderby), 1);
                setSortData("按要求完成时间", my_ViewModel.initEventTime("按要求完成时间", order_field, orderby), 1);
                setSortData("按要求开始时间", my_ViewModel.initEventTime("按要求开始时间", order_field, orderby), 1);
                // The urgency query sends event_types along, which is why the check types set
                // event_types from eventTypeId just before this call.
                queryUrgenciesByTypeId(1);
                setFilterData(2, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                // The second argument is forwarded to the view model as frameId. NEW_EVENT passes
                // 0 and every other caller passes 1.
                queryEventStates(3, 0);
                queryEventSources(4);
                queryEventTypes(5);
                break;
            case NEW_CHECK: // 新事件页面，待办检查
                setSortData("创建时间", my_ViewModel.initEventTime("创建时间", order_field, orderby), 1);
                setSortData("按要求完成时间", my_ViewModel.initEventTime("按要求完成时间", order_field, orderby), 1);
                setSortData("按要求开始时间", my_ViewModel.initEventTime("按要求开始时间", order_field, orderby), 1);
                // 这个要给默认值待办检查的eventTypeId，
                event_types = eventTypeId;
                // event_types was just set from eventTypeId, so this urgency list is requested for
                // the check's own event type.
                queryUrgenciesByTypeId(1);
                setFilterData(2, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                queryEventStates(3, 1);
                setFilterData(5, "项目", my_ViewModel.initProjectData(false, project_id));
                break;
            case EVENT_TODO: // 事件 待办
                setSortData("创建时间", my_ViewModel.initEventTime("创建时间", order_field, orderby), 1);
                setSortData("按要求完成时间", my_ViewModel.initEventTime("按要求完成时间", order_field, orderby), 1);
                setSortData("按要求开始时间", my_ViewModel.initEventTime("按要求开始时间", order_field, orderby), 1);
                queryUrgenciesByTypeId(1);
                setFilterData(2, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                queryEventSources(3);
                queryEventTypes(4);
                break;
            case CHECK_TODO: // 检查 待办
                setSortData("创建时间", my_ViewModel.initEventTime("创建时间", order_field, orderby), 1);
                setSortData("按要求完成时间", my_ViewModel.initEventTime("按要求完成时间", order_field, orderby), 1);
                setSortData("按要求开始时间", my_ViewModel.initEventTime("按要求开始时间", order_field, orderby), 1);
                // 这个要给默认值待办检查的eventTypeId，
                event_types = eventTypeId;
                queryUrgenciesByTypeId(1);
                setFilterData(2, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                queryEventSources(3);
                break;
            case TASK_MINE_CREATE: // 任务 我下发和我参与的
                setSortData("创建时间", my_ViewModel.initOrderTime("创建时间", order_field, orderby), 0);
                setFilterData(1, "任务类型", my_ViewModel.initTaskType(taskType));
                setFilterData(2, "状态", my_ViewModel.initTaskState(taskState));
                setFilterData(3, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                setFilterData(4, "项目", my_ViewModel.initProjectData(false, project_id));
                break;
            case TASK_MINE_JOIN: // 任务：我参与的
                setSortData("创建时间", my_ViewModel.initOrderTime("创建时间", order_field, orderby), 0);
                setFilterData(1, "任务类型", my_ViewModel.initTaskType(taskType));
                setFilterData(2, "状态", my_ViewModel.initTaskState(taskState));
                setFilterData(3, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                setFilterData(4, "项目", my_ViewModel.initProjectData(false, project_id));
                break;
            case PERSONAL_CONTACT: // 通讯录项目
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                setFilterData(1, "项目", my_ViewModel.initProjectData(false, project_id));
                break;
            case CHECK_MAP: // 待办补检地图
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                // The map types build only filters, but they still seed event_types first so the
                // urgency query gets the check's event type.
                event_types = eventTypeId;
                queryUrgenciesByTypeId(1);
                setFilterData(2, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                break;
            case CHECK_LIST: // 待办补检列表
                setSortData("创建时间", my_ViewModel.initEventTime("创建时间", order_field, orderby), 1);
                setSortData("按要求完成时间", my_ViewModel.initEventTime("按要求完成时间", order_field, orderby), 1);
                setSortData("按要求开始时间", my_ViewModel.initEventTime("按要求开始时间", order_field, orderby), 1);
                event_types = eventTypeId;
                queryUrgenciesByTypeId(1);
                setFilterData(2, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                break;
            case APPLICATION_CHECK_MAP: // 待办补检地图
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                event_types = eventTypeId;
                queryUrgenciesByTypeId(1);
                setFilterData(2, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                queryEventStates(3, 1);
                break;
            case APPLICATION_CHECK_LIST: // 已办补检列表
                setSortData("创建时间", my_ViewModel.initEventTime("创建时间", order_field, orderby), 1);
                setSortData("按要求完成时间", my_ViewModel.initEventTime("按要求完成时间", order_field, orderby), 1);
                setSortData("按要求开始时间", my_ViewModel.initEventTime("按要求开始时间", order_field, orderby), 1);
                event_types = eventTypeId;
                queryUrgenciesByTypeId(1);
                // The slots are not given in call order here (urgency 1, overdue 3, state 2).
                // Ordering by tag still shows them as 1, 2, 3, whichever group is added first.
                setFilterData(3, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                queryEventStates(2, 1);
                break;
            case MESSAGE: // 消息
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                setFilterData(1, "消息类型", my_ViewModel.initMessageStatus(messageStatus));
                // The source group is built only when the launch model brought child objects.
                if (!CommonUtils.IsNull(mChildObjs)) {
                    setFilterData(2, "消息来源", my_ViewModel.initMessageType(mChildObjs, messageType));
                }
                break;
            case NODE_AUDIT: // 节点审核待办、已办
                setSortData("创建时间", my_ViewModel.initOrderTime("创建时间", order_field, orderby), 0);
                // Sort-only layout. The filter container, divider and heading are hidden, so only
                // the creation time sort is offered.
                linearFilter2.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvFilter.setVisibility(View.GONE);
                break;
            case TASK_MANAGE: // 任务管理待办、已办、我参与、我下发
                setSortData("创建时间", my_ViewModel.initEventTime("创建时间", order_field, orderby), 1);
                // Creation time uses the event family (1) while the two required-time sorts use
                // the order family (0). getOrderField therefore maps each group with a different
                // family.
                setSortData("按要求完成时间", my_ViewModel.initOrderTime("按要求完成时间", order_field, orderby), 0);
                setSortData("按要求开始时间", my_ViewModel.initOrderTime("按要求开始时间", order_field, orderby), 0);
                setFilterData(1, "任务状态", my_ViewModel.initTaskManageState(taskState));
                setFilterData(2, "是否逾期", my_ViewModel.initNodeOverdue(nodeOverdue));
                break;
            case BULLETIN_TYPE:
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                setFilterData(1, "状态", my_ViewModel.initMessageStatus(messageStatus));
                setFilterData(2, "类型", my_ViewModel.initBulletinFrom(bulletinType));
                break;
            case OUT_BOUND_ORDER_TYPE://出库工单
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                setFilterData(1, "状态", my_ViewModel.initOutBoundOrderState(outboundOrderState));
                setFilterData(2, "项目", my_ViewModel.initProjectData(false, project_id));
                break;
            case IN_BOUND_ORDER_TYPE://入库工单
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                setFilterData(1, "状态", my_ViewModel.initInBoundOrderState(inboundOrderState));
                setFilterData(2, "项目", my_ViewModel.initProjectData(false, project_id));
                break;
            case TOOL_MANAGE_TYPE: //工具管理
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                // This type has no slot 1 group. Only the relative order of tags matters, so
                // starting at 2 is fine.
                setFilterData(2, "项目", my_ViewModel.initProjectData(false, project_id));
                break;
            case CHECK_REVIEW_LIST:
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                event_types = eventTypeId;
                queryUrgenciesByTypeId(1);
                // "复核是否逾期" writes the same nodeOverdue field as "是否逾期".
                setFilterData(2, "复核是否逾期", my_ViewModel.initCheckReviewOverdue(nodeOverdue));
                setFilterData(3, "复核状态", my_ViewModel.initCheckReviewState(reCheckStatus));
                queryGeneralDictByKey(4);
                queryEventStates(5, 1);
                break;
            case CHECK_REVIEW_LIST_APPLICATION:
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                event_types = eventTypeId;
                // The current project and review selection are sent along. The options return as
                // the "复核" group in slot 1.
                queryTotalRound(1, project_id, peoblemType, round, frequency);
                queryUrgenciesByTypeId(2);
                setFilterData(3, "复核是否逾期", my_ViewModel.initCheckReviewOverdue(nodeOverdue));
                setFilterData(4, "复核状态", my_ViewModel.initCheckReviewState(reCheckStatus));
                queryGeneralDictByKey(5);
                queryEventStates(6, 1);
                break;
            case CHECK_REVIEW_LIST_APPLICATION_MAP:
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                event_types = eventTypeId;
                queryTotalRound(1, project_id, peoblemType, round, frequency);
                break;
            case EXMAINE_EXECUTE_LIST: // 巡检执行
                linearFilter.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvSort.setVisibility(View.GONE);
                setFilterData(1, "任务状态", my_ViewModel.initExamineExecuteList(taskState));
                break;
            case EXMAINE_QUESTION_LIST:
                setSortData("问题提报时间", my_ViewModel.initOrderTime("问题提报时间", order_field, orderby), 2);
                setFilterData(1, "申诉状态", my_ViewModel.initExamineAppealList(event_state));
                // This list calls the view model directly, passing the slot with the current
                // taskType and dept_id. The results come back under the problem type and
                // attribution department names handled in initPage.
                my_ViewModel.queryProblemTypeList(2,taskType); // 问题类型
                my_ViewModel.queryAttributionDeptList(3,dept_id); //归属部门
                break;
            case EXMAINE_AUDIT_APPEAL_LIST:
                // Each examine list passes its own family number (3, 4 or 5), so getOrderField
                // picks that list's column.
                setSortData("申请提交时间", my_ViewModel.initOrderTime("申请提交时间", order_field, orderby), 3);
                linearFilter2.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvFilter.setVisibility(View.GONE);
                break;
            case EXMAINE_HANDLE_LIST:
                setSortData("要求整改完成时间", my_ViewModel.initOrderTime("要求整改完成时间", order_field, orderby), 4);
                linearFilter2.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvFilter.setVisibility(View.GONE);
                break;
            case EXMAINE_AUDIT_RECTIFY_LIST:
                setSortData("申请提交时间", my_ViewModel.initOrderTime("申请提交时间", order_field, orderby), 5);
                linearFilter2.setVisibility(View.GONE);
                lineFilter.setVisibility(View.GONE);
                tvFilter.setVisibility(View.GONE);
                break;
            // Unknown types add no groups; the panel shows only what the layout itself contains.
            default:
                break;
        }
    }

    /**
     * Creates the view model with a callback that receives a result name and a params map. Each
     * recognised name becomes one filter group with a title chosen here. That title decides which
     * field a click writes in setFilterData, so changing a title here also changes the mapping.
     */
    public void initPage() {

        my_ViewModel = new CommonSelectViewModel((name, params) -> {
            // dismiss() runs for every result, recognised or not, before the map is read.
            dismiss();
            // params must be a HashMap holding "list" as an ArrayList of FilterChildBean and "num"
            // as an Integer. A missing num fails when it is unboxed, and a wrong type fails the
            // cast.
            HashMap<String, Object> hashMap = (HashMap<String, Object>) params;
            ArrayList<FilterChildBean> list = (ArrayList<FilterChildBean>) hashMap.get("list");
            // num is the slot the caller passed to the query, and it becomes the group's ordering
            // tag.
            int num = (int) hashMap.get("num");
            switch (name) {
                case "success_order_type":
                    setFilterData(num, "工单类型", list);
                    break;
                case "success_work_type":
                    setFilterData(num, "工作类型", list);
                    break;
                case "success_order_state":
                    setFilterData(num, "工单状态", list);
                    break;
                case "SUCCESS_SPECIALTY":
                    setFilterData(num, "专业", list);
                    break;
                case "SUCCESS_EVENT_URGENCY":
                    setFilterData(num, "紧急程度", list);
                    break;
                case "SUCCESS_EVENT_SOURCES":
                    // The heading differs by type, but both titles map to the same source fields
                    // in the click switch.
                    if (type == CHECK_TODO || type == NEW_CHECK) {
                        setFilterData(num, "承接查验来源", list);
                    } else {
                        setFilterData(num, "事件来源", list);
                    }
                    break;
                case "success_dept_list":
                    setFilterData(num, "处理部门", list);
                    break;
                case "SUCCESS_EVENT_TYPES":
                    setFilterData(num, "事件类型", list);
                    break;
                case "success_event_state":
                    // "事件状态" and "状态" share one case in the click switch, so only the heading
                    // changes.
                    if (type == CHECK_REVIEW_LIST) {
                        setFilterData(num, "事件状态", list);
                    } else {
                        setFilterData(num, "状态", list);
                    }
                    break;
                case "success_event_type":
                    setFilterData(num, "事件来源", list);
                    break;
                case "success_queryTotalRound":
                    // The "复核" title sends clicks to the branch that sets peoblemType, round and
                    // frequency together.
                    setFilterData(num, "复核", list);
                    break;
                case "QUREY_ATTRIBUTION_DEPT_LIST": // 大流量归属部门
                    setFilterData(num, "归属部门", list);
                    break;
                case "QUREY_PROBLEM_TYPE_LIST":
                    setFilterData(num, "问题类型", list);
                    break;
                // Unknown result names are dropped once dismiss() has run.
                default:
                    break;
            }
        },this);
    }

    /**
     * Starts empty. Together with the chip's isCheck, it decides whether a sort click changes
     * anything.
     */
    private String mTitle = "";// 把点当前点击的title存起来，防止状态重复触发

    /**
     * 设置排序的数据内容
     *
     * @param title
     * @param contents
     */
    private void setSortData(String title, ArrayList<FilterChildBean> contents, int isEvent) {
        // Builds one sort group, a heading plus one chip per option, and appends it to
        // linearFilter in call order. Options whose isCheck is true start highlighted. The whole
        // panel has only one sort selection: picking a chip clears the highlight of every chip in
        // every sort group, so only one column and direction is shown as active.
        View view = View.inflate(this, R.layout.item_filter, null);
        TextView title_tv = view.findViewById(R.id.equipment_detail_title1);
        title_tv.setText(title);
        WordWrapView view_wordwrap = view.findViewById(R.id.view_wordwrap);
        view_wordwrap.removeAllViews();
        for (int i = 0; i < contents.size(); i++) {
            TextView textview = new TextView(this);
            textview.setText(contents.get(i).name);
            textview.setSingleLine(); // 居中之后必须加上这俩
            textview.setLines(2);
            // Three chips fit per row. With mActivityWidth 896 and dp2px(56) returning 168
            // (density 3), each chip is (896 − 168) / 3 = 242 pixels wide.
            textview.setWidth((mActivityWidth - DensityUtils.dp2px(this, 56)) / 3);
            textview.setGravity(Gravity.CENTER);
            textview.setTextSize(12);
            textview.setHeight(DensityUtils.dp2px(this, 30));
            if (contents.get(i).isCheck) {
                textview.setBackgroundResource(R.drawable.shape_filter_selected);
                textview.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextWhite_ffffff));
            } else {
                textview.setBackgroundResource(R.drawable.shape_filter_normal);
                textview.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextGray_262626));
            }
            view_wordwrap.addView(textview);
            // The index is copied into an effectively final local so the click lambda can capture
            // it.
            int finalI = i;
            textview.setOnClickListener(v -> {
                // 这里要判断，谁之前选中了而不是要点的是哪个，我要的是那个选中的颜色被覆盖了,就是不能越过一个条目直接设置达到颜色无法使用的问题
                if (!mTitle.equals(title) || (mTitle.equals(title) && contents.get(finalI).isCheck != true)// 不能重复触发，或者之前选择了某个条目，再次点击停止在该条目上
                ) {
                    // Reached when the click is in a different sort group from the last one, or on
                    // an unselected chip in the same group. Clicking the selected chip of the last
                    // used group does nothing, so a sort cannot be deselected.
                    mTitle = title;
                    // 设置之前,都清空
                    for (int j = 0; j < linearFilter.getChildCount(); j++) {
                        // Every child of linearFilter is an inflated item_filter, so each one has
                        // the word-wrap view and only TextView children. Adding another kind of
                        // child would break these casts.
                        View view1 = linearFilter.getChildAt(j);
                        WordWrapView view_wordwrap1 = view1.findViewById(R.id.view_wordwrap);
                        for (int k = 0; k < view_wordwrap1.getChildCount(); k++) {
                            TextView textview1 = (TextView) view_wordwrap1.getChildAt(k);
                            textview1.setBackgroundResource(R.drawable.shape_filter_normal);
                            textview1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextGray_262626));
                        }
                    }
                    // 集合也要清空
                    for (int j = 0; j < contents.size(); j++) {
                        // This group's beans are cleared and the clicked one is set below, so
                        // rebuilding the group from the same list shows only the new choice.
                        contents.get(j).isCheck = false;
                        TextView textview2 = (TextView) view_wordwrap.getChildAt(j);
                        textview2.setBackgroundResource(R.drawable.shape_filter_normal);
                        textview2.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextGray_262626));
                    }
                    // 设置选择每一个条目样式
                    textview.setBackgroundResource(R.drawable.shape_filter_selected);
                    textview.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextWhite_ffffff));
                    // 集合选择条目
                    contents.get(finalI).isCheck = true;

                    // 工单的排序
                    if (title.equals("创建时间") || title.equals("发布时间") || title.equals("结束时间") ||
                            title.equals("按要求完成时间") || title.equals("接单时间") || title.equals("按要求开始时间") ||
                            title.equals("问题提报时间") || title.equals("要求整改完成时间") ||
                            title.equals("申请提交时间")
                    ) {
                        // getOrderField turns the group title and family number into the column
                        // sent back as order_field, and the chip code holds the direction. Titles
                        // outside this list only change the highlight.
                        order_field = my_ViewModel.getOrderField(title, isEvent);
                        // 升序 降序
                        orderby = contents.get(finalI).code;
                    }
                }
            });
        }
        // Sort groups appear in the order setSortData is called, because each one is appended.
        linearFilter.addView(view);
    }

    /**
     * Launch model as read in onCreate; it may be null. Reset reads round, frequency and
     * peoblemType back from it.
     */
    private FilterEventBusBean model;

    /**
     * @param num      筛选条目的排序位置
     * @param title    筛选名称
     * @param contents 筛选中的内容
     */
    /** Runs a filter item's click (the listener setFilterData put on textView) for CommonSelectFilterClickListener. */
    void onFilterItemClick(ArrayList list, int position, ViewGroup group, TextView textView, String text, View view) {
        // Replays the click listener that setFilterData put on textView, so a programmatic pick
        // runs the same selection and field updates as a tap.
        textView.performClick();
    }

    /**
     * Builds one filter group titled title, with a chip per option, tags it with num, and inserts
     * it into linearFilter2 so the tags stay in ascending order. A chip click selects it
     * exclusively within the group and writes its code into the field chosen by the title and, for
     * some titles, by the type. title must not be null, because it is compared with equals below.
     */
    private void setFilterData(int num, String title, ArrayList<FilterChildBean> contents) {
        View view = View.inflate(this, R.layout.item_filter, null);
        TextView title_tv = view.findViewById(R.id.equipment_detail_title1);
        RelativeLayout item_filter_relative = view.findViewById(R.id.item_filter_relative);
        // An empty title hides the heading row. The group still works, and its clicks reach the
        // empty-title case.
        if (TextUtils.isEmpty(title)) {
            title_tv.setVisibility(View.GONE);
            item_filter_relative.setVisibility(View.GONE);
        }
        title_tv.setText(title);
        // The tag is read back as an int when ordering groups, so every child of linearFilter2
        // must carry an Integer tag. Every child comes from this method.
        view.setTag(num);
        ViewGroup parentView;
        // Project groups use the vertical linear container with one full-width row per project.
        // All other titles use the wrapping container with three chips per row.
        if (title.equals("项目")) {
            parentView = view.findViewById(R.id.item_filter_linear);
        } else {
            parentView = view.findViewById(R.id.view_wordwrap);
        }

        parentView.removeAllViews();
        for (int i = 0; i < contents.size(); i++) {
            TextView textview = new TextView(this);
            int finalI = i;
            // Runs once after the chip is first laid out, then unregisters itself. Text that wraps
            // onto more than two lines is cut at the end of the second line: if that line ends at
            // character 20, the first 19 characters are kept and "..." is appended.
            textview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    textview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (textview.getLineCount() > 2) {
                        int lineEndIndex2 = textview.getLayout().getLineEnd(1);
                        String text2 = textview.getText().subSequence(0, lineEndIndex2 - 1) + "...";
                        textview.setText(text2);
                    }
                }
            });
            textview.setText(contents.get(i).name);
            textview.setGravity(Gravity.CENTER);
            textview.setTextSize(12);
            textview.setHeight(DensityUtils.dp2px(this, 40));
            if (title.equals("项目")) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Project rows are spaced 10dp apart and sized by layout params instead of the
                // fixed third-of-panel width.
                layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(this, 10));
                textview.setWidth(parentView.getWidth());
                textview.setLayoutParams(layoutParams);
            } else {
                // Same width as the sort chips: a third of the panel after a 56dp allowance.
                textview.setWidth((mActivityWidth - DensityUtils.dp2px(this, 56)) / 3);
            }
            // The initial highlight follows isCheck, so a list built with the current value marked
            // shows that choice when the panel opens.
            if (contents.get(i).isCheck) {
                textview.setBackgroundResource(R.drawable.shape_filter_selected);
                textview.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextWhite_ffffff));
            } else {
                textview.setBackgroundResource(R.drawable.shape_filter_normal);
                textview.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextGray_262626));
            }
            parentView.addView(textview);
            // Clicking the chip that is already selected does nothing. A group keeps its choice
            // until another chip is picked or reset rebuilds it.
            textview.setOnClickListener(view1 -> {
                // 如果点击的是没有选中的条目
                if (contents.get(finalI).isCheck != true) {
                    // 把所有条目恢复为未选中
                    for (int i1 = 0; i1 < contents.size(); i1++) {
                        // Child index i1 matches bean index i1 because parentView was emptied and
                        // the chips were added in list order, so each bean and its visible chip
                        // are reset together.
                        contents.get(i1).isCheck = false;
                        TextView textview1 = (TextView) parentView.getChildAt(i1);
                        textview1.setBackgroundResource(R.drawable.shape_filter_normal);
                        textview1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextGray_262626));
                    }
                    // 设置现在选中的条目
                    textview.setBackgroundResource(R.drawable.shape_filter_selected);
                    textview.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextWhite_ffffff));
                    // 改变逻辑位置
                    contents.get(finalI).isCheck = true;
                    // The group title picks the field, so the titles given in initViewAndData and
                    // in the initPage callback must match these cases exactly. A title with no
                    // case only changes the highlight.
                    switch (title) {
                        case "承接查验来源":
                        case "事件来源":
                            // Both source titles write the chip code to event_type and
                            // event_sources, so either field can be read downstream.
                            event_type = contents.get(finalI).code;
                            event_sources = contents.get(finalI).code;
                            break;
                        case "复核是否逾期":
                        case "是否逾期":
                            nodeOverdue = contents.get(finalI).code;
                            break;
                        case "":
                            // Untitled groups are used only where initViewAndData passes an empty
                            // title. The type decides whether the code is a task, outbound,
                            // inbound or message sub-type.
                            if (type == TASK_MINE_CREATE || type == TASK_MINE_JOIN) {
                                taskState = contents.get(finalI).code;
                            } else if (type == OUT_BOUND_ORDER_TYPE) {
                                outboundOrderState = contents.get(finalI).code;
                            } else if (type == IN_BOUND_ORDER_TYPE) {
                                inboundOrderState = contents.get(finalI).code;
                            } else {
                                msgType = contents.get(finalI).code;
                            }
                            break;
                        case "专业":
                            specialty = contents.get(finalI).code;
                            break;
                        case "其他":
                            personId = contents.get(finalI).code;
                            break;
                        case "复核":
                            // The match is on the chip name, not its code, so the review list must
                            // keep that exact name for this option.
                            if ("移交验收".equals(contents.get(finalI).name)) {
                                peoblemType = "1";
                                round = "";
                                frequency = "";
                            } else {
                                peoblemType = "0";
                                round = contents.get(finalI).code;
                                frequency = contents.get(finalI).codeNew;
                            }
                            break;
                        case "状态":
                        case "事件状态":
                        case "任务状态":
                        case "申诉状态":
                            // Task, task-manage and examine-execute screens store a task state.
                            // The stock order and bulletin types have their own fields, and all
                            // other types store an event state.
                            if (type == TASK_MINE_CREATE || type == TASK_MINE_JOIN || type == TASK_MANAGE || type == EXMAINE_EXECUTE_LIST) {
                                taskState = contents.get(finalI).code;
                            } else if (type == OUT_BOUND_ORDER_TYPE) {
                                outboundOrderState = contents.get(finalI).code;
                            } else if (type == IN_BOUND_ORDER_TYPE) {
                                inboundOrderState = contents.get(finalI).code;
                            } else if (type == BULLETIN_TYPE) {
                                messageStatus = contents.get(finalI).code;
                            } else {
                                event_state = contents.get(finalI).code;//状态
                            }
                            break;
                        case "类型":
                            bulletinType = contents.get(finalI).code;
                            break;
                        case "项目":
                            project_id = contents.get(finalI).code;
                            break;
                        case "事件类型":
                            event_types = contents.get(finalI).code;
                            eventTypeId = contents.get(finalI).code;
                            // Changing the event type reloads the urgency options into slot 1. The
                            // new group replaces the old one because setFilterData removes an
                            // urgency group that sits first in linearFilter2.
                            queryUrgenciesByTypeId(1);
                            break;
                        case "任务类型":
                        case "问题类型":
                            taskType = contents.get(finalI).code;
                            break;
                        case "复核状态":
                            reCheckStatus = contents.get(finalI).code;
                            break;
                        case "处理部门":
                        case "归属部门":
                            dept_id = contents.get(finalI).code;
                            break;
                        case "工作类型":
                        case "工单类型":
                            // Both order type fields get the same code, so a later pick from
                            // either group overwrites both.
                            work_type = order_type = contents.get(finalI).code;
                            break;
                        case "工单状态":
                            order_state = contents.get(finalI).code;
                            break;
                        case "已读未读":
                        case "消息类型":
                            messageStatus = contents.get(finalI).code;
                            break;
                        case "消息来源":
                            messageType = contents.get(finalI).code;
                            msgType = "";
                            break;
                        case "紧急程度":
                            // The name and the code are kept separately: confirm checks the name
                            // for "全部", while the urgency query sends the code.
                            urgency_name = contents.get(finalI).name;
                            urgency_code = contents.get(finalI).code;
                            break;
                        case "节点状态":
                            nodeStatus = contents.get(finalI).code;
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        // 两种，一种是不是第一个
        // 一种是再次点击重置之后，重置把全部清空，在放进去当前点击的统计
        if (title.equals("紧急程度")) {
            // Before an urgency group is inserted, an existing one at position 0 is removed, so a
            // reload replaces it instead of adding a second. Only position 0 is checked, so
            // replacement happens only when the old urgency group is first in the container.
            if (linearFilter2.getChildCount() > 0) {
                View view1 = linearFilter2.getChildAt(0);
                TextView view_title = view1.findViewById(R.id.equipment_detail_title1);
                if (view_title.getText().toString().equals("紧急程度")) {
                    linearFilter2.removeViewAt(0);
                }
            }
        }

        if (linearFilter2.getChildCount() == 0) {
            // An empty container simply takes the group.
            linearFilter2.addView(view);
        } else {
            for (int i = 0; i < linearFilter2.getChildCount(); i++) {
                // 当前条目的tag tag表示这个条目的优先级别
                int num_cur = (int) linearFilter2.getChildAt(i).getTag();
                // 后面条目的tag，判断是不是最后一个
                int num_next = 0;
                // num_next is the tag of the following group, or Integer.MAX_VALUE for the last
                // group, so a num at or above the last tag is appended at the end.
                if (i <= linearFilter2.getChildCount() - 2) {
                    num_next = (int) linearFilter2.getChildAt(i + 1).getTag();
                } else {
                    num_next = Integer.MAX_VALUE;// 只要是最后一个条目
                }
                // The group goes right after the first child whose tag is at or below num and
                // whose successor's tag is above it. With tags [1, 3, 5], num 4 lands between 3
                // and 5, num 6 goes last, num 3 goes after the existing 3, and num 0 fails the
                // first test at i = 0, so the next branch puts it at the front.
                if ((num >= (num_cur)) && (num < (num_next))) {
                    linearFilter2.addView(view, i + 1);
                    break;
                } else if (num < (int) linearFilter2.getChildAt(0).getTag()) {
                    linearFilter2.addView(view, 0);
                    break;
                }
            }
        }
    }

    private String time_type = "";// 日期类型：1 正常，2 超期
    /**
     * time_type, nodeFinishTime and nodeCreateTime are only taken from the launch model and passed
     * back unchanged on confirm; nothing on this panel edits them.
     */
    private String nodeFinishTime = "";
    private String nodeCreateTime = "";
    private String event_type_unused_guard = null;
    /**
     * Written by the status groups on event and check screens, and read by queryEventStates as the
     * current state.
     */
    private String event_state = "";
    /**
     * Set by the source groups together with event_type, and sent by queryEventSources as the
     * current source.
     */
    private String event_sources = "";
    /**
     * Event type filter. Check-style types seed it from eventTypeId, and queryUrgenciesByTypeId
     * sends it so the urgency options match that type.
     */
    private String event_types = "";
    /**
     * Written by the "复核状态" group and cleared on reset.
     */
    private String reCheckStatus = "";

    /**
     * Butter Knife routes taps on the reset and confirm buttons here, and the view id picks the
     * action.
     */
    @OnClick({R.id.reset_Button, R.id.sure_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_Button:
                // Reset returns to the global project, not to the project in the launch model.
                project_id = Constant.project_id;
                order_type = "";
                work_type = "";
                order_state = "";
                dept_id = "";
                urgency_name = "";
                event_type = "";
                nodeOverdue = "";
                reCheckStatus = "";
                // The review round, frequency and problem type go back to what the caller passed
                // in rather than to empty.
                if (!CommonUtils.IsNull(model)) {
                    round = model.round;
                    frequency = model.frequency;
                    peoblemType = model.peoblemType;
                }

                // The four examine lists always keep a sort: ascending on a fixed column, which is
                // create_time except for the handle list, which uses ask_end_time. Every other
                // type has no sort after reset.
                if (type == EXMAINE_QUESTION_LIST || type == EXMAINE_AUDIT_APPEAL_LIST || type == EXMAINE_HANDLE_LIST || type == EXMAINE_AUDIT_RECTIFY_LIST) {
                    orderby = "asc";
                } else {
                    orderby = "";
                }

                if (type == EXMAINE_QUESTION_LIST) {
                    order_field = "create_time";
                } else if (type == EXMAINE_AUDIT_APPEAL_LIST) {
                    order_field = "create_time";
                } else if (type == EXMAINE_HANDLE_LIST) {
                    order_field = "ask_end_time";
                } else if (type == EXMAINE_AUDIT_RECTIFY_LIST) {
                    order_field = "create_time";
                } else {
                    order_field = "";
                }
                nodeStatus = "";
                personId = "";
                messageStatus = "";
                bulletinType = "";
                messageType = "";
                msgType = "";
                event_types = "";
                event_sources = "";
                event_state = "";

                urgency_code = ""; // 清空筛选的紧急程度的code值
                taskType = "";
                taskState = "";
                outboundOrderState = "";//出库工单状态
                inboundOrderState = "";//入库工单状态
                toolManageState = "";//工具管理状态
                specialty = "";
                // Both containers are emptied before rebuilding; otherwise initViewAndData would
                // add a second copy of every group. Fields that reset leaves alone, such as
                // eventTypeId, still feed the rebuilt groups, which is how the check types get
                // their event type back.
                linearFilter.removeAllViews();
                linearFilter2.removeAllViews();
                initViewAndData();
                break;
            case R.id.sure_Button:
                // The urgency name "全部" is sent as an empty string, so it counts as no urgency
                // filter.
                if (!TextUtils.isEmpty(urgency_name)) {
                    if ("全部".equals(urgency_name)) {
                        urgency_name = "";
                    }
                }
                // Every field is copied into a new bean with refresh set, whether or not the user
                // changed anything.
                FilterEventBusBean bean = new FilterEventBusBean().setRefresh(true).setType(type).setProjectId(project_id).setNodeOverdue(nodeOverdue).setUrgencyName(urgency_name)
                        .setOrder_field(order_field).setOrderby(orderby).setDeptId(dept_id).setEventType(event_type)
                        .setNodeCreateTime(nodeCreateTime).setNodeFinishTime(nodeFinishTime).setNodeStatus(nodeStatus)
                        .setTimeType(time_type).setOrderState(order_state).setWork_type(work_type).setOrderType(order_type)
                        .setPersionId(personId).setMessageStatus(messageStatus).setMessageType(messageType)
                        .setMsgType(msgType).setOrderType(order_type).setEventState(event_state)
                        .setEventSources(event_sources).setEventTypes(event_types).setErgencyCode(urgency_code)
                        .setTaskType(taskType).setTaskState(taskState).setEventTypeId(eventTypeId)
                        .setSpecialty(specialty).setMessageEnter(messageEnter)
                        .setOutboundOrderState(outboundOrderState)
                        .setInboundOrderState(inboundOrderState)
                        .setToolManageState(toolManageState)
                        .setBulletinType(bulletinType)
                        .setReCheckStatus(reCheckStatus)
                        .setRound(round)
                        .setFrequency(frequency)
                        .setPeoblemType(peoblemType);

                // isRealFilter is false only when every listed field is empty. project_id,
                // order_field and orderby are not part of the test, so a project or sort choice
                // alone leaves it false, while a non-empty eventTypeId keeps it true.
                if (TextUtils.isEmpty(nodeOverdue) && TextUtils.isEmpty(urgency_name) && TextUtils.isEmpty(dept_id) &&
                        TextUtils.isEmpty(event_type) && TextUtils.isEmpty(nodeStatus) &&
                        TextUtils.isEmpty(order_state) && TextUtils.isEmpty(work_type) &&
                        TextUtils.isEmpty(order_type) && TextUtils.isEmpty(personId) &&
                        TextUtils.isEmpty(messageStatus) && TextUtils.isEmpty(messageType) &&
                        TextUtils.isEmpty(msgType) && TextUtils.isEmpty(order_type) &&
                        TextUtils.isEmpty(event_state) && TextUtils.isEmpty(event_sources) &&
                        TextUtils.isEmpty(event_types) && TextUtils.isEmpty(urgency_code) &&
                        TextUtils.isEmpty(taskType) && TextUtils.isEmpty(taskState) &&
                        TextUtils.isEmpty(inboundOrderState) && TextUtils.isEmpty(toolManageState) &&
                        TextUtils.isEmpty(outboundOrderState) && TextUtils.isEmpty(eventTypeId) && TextUtils.isEmpty(specialty) &&
                        TextUtils.isEmpty(bulletinType) && TextUtils.isEmpty(reCheckStatus) &&
                        TextUtils.isEmpty(round) && TextUtils.isEmpty(frequency) && TextUtils.isEmpty(peoblemType)) {
                    bean.isRealFilter = false;
                } else {
                    bean.isRealFilter = true;
                }
                LogUtils.e("---" + bean.toString());
                // The bean goes to whatever is subscribed for FilterEventBusBean on the default
                // bus, and the panel then closes without setting an activity result.
                EventBus.getDefault().post(bean);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Code of the chosen urgency, kept beside urgency_name. The urgency query sends it together
     * with event_types.
     */
    private String urgency_code;//紧急程度的id

    public void queryWoTypeList(int query_type) {
        // Each query helper forwards one stored field together with the slot number, so the view
        // model gets the current choice and the position for the group it builds.
        my_ViewModel.queryWoTypeList(order_type, query_type);
    }

    public void queryWorkOrderState(int query_type) {
        // Sends the current project as well as the current order state, so the state options are
        // requested for that project.
        my_ViewModel.queryWorkOrderState(project_id, order_state, query_type);
    }

    /**
     * @param query_type
     */
    private void queryEventStates(int query_type, int frameId) {
        // frameId is passed through unchanged; NEW_EVENT uses 0 and every other caller uses 1.
        my_ViewModel.queryEventStates(query_type, event_state, frameId);
    }

    private void queryEventTypes(int query_type) {
        my_ViewModel.queryEventTypes(query_type, event_types);
    }

    private void queryUrgenciesByTypeId(int query_type) {
        // The urgency options are asked for with the current urgency code and event_types. Callers
        // that need a specific event type set event_types first.
        my_ViewModel.queryUrgenciesByTypeId(query_type, urgency_code, event_types);
    }

    private void queryTotalRound(int query_type, String projectId, String processState, String round, String frequency) {
        // Unlike the other helpers, it takes its values as arguments; every caller passes the
        // project_id, peoblemType, round and frequency fields.
        my_ViewModel.queryTotalRound(query_type, projectId, processState, round, frequency);
    }

    private void queryEventSources(int query_type) {
        // Sends the stored event_sources, which the source groups fill and reset clears.
        my_ViewModel.queryEventSources(query_type, event_sources);
    }

    public void queryWorkTypeList(int query_type) {
        // Sends the stored order_type, which the work type and order type groups both fill.
        my_ViewModel.queryWorkTypeList(order_type, query_type);
    }

    // 是否逾期，专业过滤数据
    public void queryGeneralDictByKey(int query_type) {
        // Sends the stored specialty, which the "专业" group fills.
        my_ViewModel.queryGeneralDictByKey(specialty, query_type);
    }

    public void queryDeptList(int query_type) {
        // Sends the stored dept_id, which the department groups fill.
        my_ViewModel.queryDeptList(dept_id, query_type);
    }

    public void queryEventTypeService(int query_type) {
        // Sends event_type, which the source groups set together with event_sources.
        my_ViewModel.queryEventTypeService(event_type, query_type);
    }

}
