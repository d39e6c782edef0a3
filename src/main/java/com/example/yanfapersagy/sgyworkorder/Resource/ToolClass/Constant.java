/*
 * Holds the app's shared constants and its process-wide mutable state, all as static members of
 * one class. Most permission flags, login fields and project fields are read from
 * PreferencesUtility through MyApplication.getInstance() when the class is first initialized, in
 * declaration order, so each one is a snapshot of the stored value at that moment. Fixed strings
 * serve as preference keys, bundle extra keys, cell and step types, order_type values and event
 * names, and nested classes group related sets. A static block at the end fills the event-right
 * label map once that map exists.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.os.Environment;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Touching any static member of this class for the first time runs every field initializer below,
 * including the many PreferencesUtility reads. The first access must therefore come only after
 * MyApplication.getInstance() can serve a context. The non-final fields keep the values read at
 * that time; a later write to the preferences shows up here only if some code assigns the field
 * again.
 */
public class Constant {
    /**
     * One Gson instance is shared by the whole process. It is public and not final, so any caller
     * can replace it, and toJson then uses the replacement.
     */
    public static Gson gson = new Gson();
    /**
     * Serializes through the shared gson field, so it uses that instance's default settings. Gson
     * instances are thread-safe, so callers on different threads may share it.
     */
    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    /** sp文件配置 */
    public static final String SP_NAME_OFFLINE = "JianDan_OFFLINE";
    //SP 任务ToAPP_TO_DO中的任务被查看时的下标
    public static final String SP_WillDOOrderListIndex = "SP_WillDOOrderListIndex";
    /**
     * Paired with SP_WillDOOrderListIndex above: one key stores the viewed position in the order
     * list and this one stores the position in the event list. The two must stay distinct strings,
     * or the two positions would overwrite each other in the same preference file.
     */
    public static final String SP_WillDOEventListIndex = "SP_WillDOEventListIndex";
    //SP 任务ToAPP_TO_DO
    public static final String SP_WillDOOrder = "SP_WillDOOrder";
    /**
     * The event-list counterpart of SP_WillDOOrder. The two keys differ only in their last word,
     * so the stored order and event data stay separate.
     */
    public static final String SP_WillDOEvent = "SP_WillDOEvent";
    //保存键盘高度
    public static final String SP_KEY_SOFTHIGHT = "keybork_hight";
    /** sp文件配置 */
    public static final String SP_NAME = "JianDan";

    /**专属融云Push*/
    public static final String SP_KEY_TASK = "key_task";
    /**
     * These keys group the push-related values. Each key string is the lookup name in storage, so
     * changing its text strands any value already saved under the old name.
     */
    public static final String SP_KEY_TASK_ALL = "key_task_all";
    public static final String SP_KEY_TASK_USERMODEL = "key_task_usermodel";
    public static final String SP_KEY_TASK_USERID = "key_task_userid";
    /**
     * Its value, "task_offon", lacks the "key_" prefix that the task keys above share, so code
     * that filters keys by that prefix would not match it.
     */
    public static final String SP_KEY_OFFON = "task_offon";

    /** Glide图片相关配置 */
    public static final String GLIDE_CARCH_DIR = "/JianDan";
    //最大图片内存 50M
    public static final int GLIDE_CATCH_SIZE = 1024 * 1024 * 50;

    // extra
    public static final String BUNDLE_KEY_OBJ_ID = "obj_id"; // 设备或项目的id

    // extra
    public static final String BUNDLE_KEY_PROJECT_ID = "project_id"; // 项目的id
    public static final String BUNDLE_KEY_PROJECT_NAME = "project_name"; // 项目的name
    /**
     * Bundle extra keys must be used with the same constant on both sides: the code that puts the
     * extra and the code that reads it. A reader using a different literal gets no value.
     */
    public static final String BUNDLE_KEY_ORDER = "order";
    public static final String BUNDLE_KEY_ORDER_ID = "order_id";
    public static final String BUNDLE_KEY_IMG_PATH = "imgPath_camera";
    public static final String BUNDLE_KEY_POSITION_ID = "position_id";
    public static final String BUNDLE_KEY_IS_FROM_INFO = "isFromInfo";
    public static final String BUNDLE_KEY_STEP = "step";
    /**
     * The key names are used as spelled. The _CODE variant is a separate extra, so a control list
     * and its code travel under two different keys.
     */
    public static final String BUNDLE_KEY_RCOMMEND_CONTROL = "recommend_controls";
    public static final String BUNDLE_KEY_RCOMMEND_CONTROL_CODE = "recommend_control_code";
    /**
     * The value stored under this key is expected to be one of the order_type strings defined
     * further down, such as CREATE or EXECUTE.
     */
    public static final String BUNDLE_KEY_ORDER_TYPE = "order_type";

    /**
     * Each code's string equals its own constant name. The gaps in numbering (ME0002,
     * ME0004–ME0010 and so on) simply have no entry in this class.
     */
    public static final String ME0001 = "ME0001";//左上角按钮
    public static final String ME0003 = "ME0003";//扫一扫
    public static final String ME0011 = "ME0011";//项目切换
    public static final String ME0012 = "ME0012";//专业和服务
    public static final String ME0013 = "ME0013";//应急响应
    public static final String ME0014 = "ME0014";//个人中心
    public static final String ME0015 = "ME0015";//消息提示
    public static final String ME0016 = "ME0016";//主页消息列表
    public static final String ME0021 = "ME0021";//物料管理
    public static final String ME0022 = "ME0022";//工器具管理
    public static final String ME0023 = "ME0023";//人员交接

    /**
     * TYPE1 is "String" and TYPE10 is "string". String.equals is case-sensitive, so these are two
     * different type tags; a comparison with equalsIgnoreCase would merge them.
     */
    public static final String TYPE1 = "String";
    public static final String TYPE2 = "UserContent";
    public static final String TYPE3 = "ScheduleConfigModel";
    public static final String TYPE4 = "Matters";
    public static final String TYPE5 = "ChuanZhiBean";
    public static final String TYPE6 = "EVENTMANAGER_QuestionType";
    public static final String TYPE7 = "HAS_RIGHT_PROJECT_LIST";
    public static final String TYPE8 = "list_urgency";
    public static final String TYPE9 = "list_major";
    /**
     * See TYPE1: only the case of the first letter separates this tag from that one.
     */
    public static final String TYPE10 = "string";
    // 异常详情/动态表单的单元类型
    public static final String T_diy_check_table = "T_diy_check_table";
    /**
     * The T_ and Cell_ strings name the unit types of a dynamic form. Each value equals its
     * constant name, so a type string taken from data can be matched directly against these.
     */
    public static final String T_diy_obj = "T_diy_obj";
    public static final String T_richTextEditor = "T_richTextEditor";
    public static final String T_voice = "T_voice";
    public static final String Cell_Normal_show_list = "Cell_Normal_show_list";
    /**
     * Cell_Nomal_Enter is a prefix of Cell_Nomal_Enter_integer. An exact equals comparison tells
     * them apart, but a startsWith test for the shorter one would also match the integer variant.
     */
    public static final String Cell_Nomal_Enter = "Cell_Nomal_Enter";
    public static final String Cell_Nomal_Enter_integer = "Cell_Nomal_Enter_integer";
    public static final String Cell_Read = "Cell_Read";
    public static final String Cell_Nomal_Data_picker = "Cell_Nomal_Data_picker";
    public static final String Cell_pic = "Cell_pic";
    public static final String Cell_StartAndEndTIme = "Cell_StartAndEndTIme";
    /**
     * The TYPE numbering resumes here after the cell-type block. From TYPE11 on, the values are
     * lowercase snake_case, unlike the mixed styles of TYPE1–TYPE10.
     */
    public static final String TYPE11 = "question_type";
    public static final String TYPE12 = "event_type";
    public static final String TYPE13 = "WarehouseList";
    public static final String TYPE14 = "SubtenancyList";
    public static final String TYPE15 = "deptList";
    public static final String TYPE16 = "examine_question_type";
    public static final String TYPE17 = "examine_question_reason";
    public static final String TYPE18 = "examine_dept";
    public static final String TYPE19 = "add_custom_obj_list";

    //相机照片目录
    public static final String CAMERA_PHOTO_DIR = "/JianDan/Camera";
    //图纸根目录
    public static final String RootPath = Environment.getExternalStorageDirectory() + "/JianDan/Camera";

    /**
     * RequestCode
     */
    // 请求获取定位权限
    public static final int SHOW_LOCATION = 0x826;


    //水印 标志位
    public static boolean WATER_MARK = false;

    //用户来源
    public static String USERFROM;


    /**
     * 集团权限控制
     */
    public static boolean appAddWorkOrder = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appAddWorkOrder");//新建工单
    /**
     * Like appAddWorkOrder above, each flag comes from getBoolean with the quoted key at class
     * initialization. The Java field name and the preference key are separate names, so renaming
     * the field does not change which key is read.
     */
    public static boolean appAddEvent = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appAddEvent");//添加事件
    public static boolean appAddCheck = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appAddCheck");//添加巡检
    public static boolean appAddTask = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appAddTask");//添加任务
    public static boolean appDangerInput = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appDangerInput");//隐患录入
    public static boolean appAccidentInput = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appAccidentInput");//事故录入
    public static boolean appMaterialApply = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appMaterialApply");//物料申请
    public static boolean appToolBorrow = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appToolBorrow");//工具申请
    /**
     * Each flag reflects whatever getBoolean returned for its key when Constant was first loaded.
     * A key that was never stored gets whatever getBoolean yields for a missing key.
     */
    public static boolean appAddScan = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appAddScan");//扫码

    /** 首页界面显示 */
    //首页状态 包括左上角、右上角 背面的camera
    public static boolean appHome_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appHome_status");
    //自己的等级
    public static boolean appMyLevel = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appMyLevel");
    //我的成就
    public static boolean appMyAchieve = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appMyAchieve");


    /** 传递状态控制 */
    //工单
    public static boolean appWorkorder_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appWorkorder_status");
    //待执行工单
    public static boolean appToExecute_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appToExecute_status");
    //待验证工单
    public static boolean appToAudit_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appToAudit_status");
    //待分派工单
    public static boolean appToAssign_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appToAssign_status");
    //待评价工单
    public static boolean appToEvaluate_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appToEvaluate_status");
    //抢单
    public static boolean grabOrder_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("grabOrder_status");
    /** 传递状态控制 */
    //任务
    public static boolean appTask_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appTask_status");
    //待执行任务
    public static boolean appToExecuteTask = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appToExecuteTask_status");
    //待验证任务
    public static boolean appToAuditTask = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appToAuditTask_status");

    /** 我的事件界面 */
    //事件界面 右上角有两个事件Item显示
    public static boolean appEvent = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appEvent_status");
    //添加维修事件
    public static boolean appAddRepairAssign = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appAddRepairAssign");
    //处理事件
    public static boolean appHandleEvent_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appHandleEvent_status");
    //审核事件
    public static boolean appAuditing = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appAuditing");

    /** 我的巡检界面 */
    //巡检界面 右上角有两个巡检Item显示
    public static boolean appCheck = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appCheck_status");
    //仓库管理 右上角有两个巡检Item显示
    public static boolean appDepotManage = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appDepotManage");

    /** 我的维修保养首页界面 */
    //任务加事问题处理加签字流程 右上角有两个Item显示
    public static boolean appRepair = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appRepair");
    //设备放行 右上角有两个Item显示
    public static boolean appTohandleRepair = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appTohandleRepair");
    //设备管理 右上角有两个Item显示
    public static boolean appEquipManage = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appEquipManage");
    //设备管理审批 右上角有两个Item显示
    public static boolean appEquipManageAudit = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appEquipManageAudit");
    //入厂离厂申请 右上角有两个Item显示
    public static boolean appEntryWithdrawalApproval = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appEntryWithdrawalApproval");
    //入厂申请 右上角有两个Item显示
    public static boolean appEntryApproval = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appEntryApproval");
    //离厂申请 右上角有两个Item显示
    public static boolean appWithdrawalApproval = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appWithdrawalApproval");
    //入厂申请记录
    public static boolean appEntryWithdrawalApprovalRecord = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appEntryWithdrawalApprovalRecord");
    //任务大纲
    public static boolean appUpdateTaskTemplate = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appUpdateTaskTemplate");
    //公共地址
    public static boolean appPublicAddress = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appPublicAddress");
    //通讯录
    public static boolean appAddressBook = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appAddressBook");

    /** 我的工程首页界面 */
    //任务加事问题处理加签字流程 右上角有两个Item显示
    public static boolean appAddRepair = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appAddRepair");
    //待处理任务
    public static boolean appToHandleCheck = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appToHandleCheck");
    //待执行任务
    public static boolean appCheckToExecuteTask = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appCheckToExecuteTask");
    //待验证任务
    public static boolean appCheckToAuditTask = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appCheckToAuditTask");
    //供电区域
    public static boolean appHandOver = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appHandOver");

    /** 我的防疫首页界面 */
    //任务加事问题处理加签字流程 右上角有两个Item显示
    //道闸复核确认
    public static boolean appReCheckConfirm = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appReCheckConfirm");
    //待复核
    public static boolean appPendingReCheck = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appPendingReCheck");
    //电梯复核
    public static boolean appPrerequisiteConfirm = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appPrerequisiteConfirm");
    //电梯确认
    public static boolean appReCheckAcceptanc = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appReCheckAcceptance");

    //资产盘点
    public static boolean asset_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appAsset");

    //事件管理
    public static boolean appEventManagement = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appEventManagement_status");

    //巡检管理
    public static boolean appCheckManagement = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appCheckManagement_status");

    //工单管理
    public static boolean appWorkOrderManagement = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appWorkOrderManagement_status");


    /** 任务相关 */
    //一个管理 显示是否是管理层
    public static boolean appTaskManagement = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appTaskManagement");
    //应急响应权限标志位
    public static boolean appUrgentResponse = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appUrgentResponse");
    //物料管理
    public static boolean appMaterialManage = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appMaterialManage");
    //工器具管理
    public static boolean appToolManage = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appToolManage");
    //人员交接
    public static boolean appStaffShift = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appStaffShift");
    //任务关闭
    public static boolean appTaskClose = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appTaskClose");
    //任务删除
    public static boolean appTaskDelete = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appTaskDelete");
    //任务转派
    public static boolean appTaskDeliver = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appTaskDeliver");

    //我的应急预案 专家屏蔽使用
    public static boolean appMyUrgentPlan = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appMyUrgentPlan");
    /**
     * These appMy flags carry no label, but they follow the same pattern: a key identical to the
     * field name, read once at class load.
     */
    public static boolean appMyBulletin = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appMyBulletin");
    public static boolean appMyDepotManage = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appMyDepotManage");
    public static boolean appMyAudit = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appMyAudit");
    public static boolean appMyTask = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appMyTask");
    //联合检查
    public static boolean appJointExamination = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appJointExamination");
    //值班详情
    public static boolean appExaminationDuty = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appExaminationDuty");
    //待办事项
    public static boolean appExaminationPending = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appExaminationPending");
    //整改
    public static boolean appExaminationRectify = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appExaminationRectify");
    //复查
    public static boolean appExaminationExamine = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appExaminationExamine");
    //申诉
    public static boolean appExaminationAppeal = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appExaminationAppeal");

    /** 工单状态 */
    public static boolean comment_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("comment_status");
    /**
     * These order status flags use keys that end in "_status", and the field names match the keys
     * exactly.
     */
    public static boolean assign_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("assign_status");
    public static boolean cancel_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("cancel_status");
    public static boolean stop_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("stop_status");
    public static boolean deliver_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("deliver_status");

    /** 我的排班 */
    public static boolean appScheduling = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("appScheduling_status");
    /** 巡检管理----执行巡检----点击及可打卡 */
    public static boolean gps_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("gps_status");
    /**
     * Read once at initialization like the other flags. Both this one and tips_status sit under
     * the patrol check-in heading, but each reads its own key.
     */
    public static boolean project_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("project_status");
    public static boolean tips_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getBoolean("tips_status");


    /**
     * 登录信息保存及初始化
     */
    //登录后端
    public static String NewServerIP = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("NewServerIP");
    //图片后台服务器
    public static String NewImageServerIP = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("NewImageServerIP");
    //状态是工程版还是运维版
    public static String execute_status = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("execute_status");

    //用户user_id
    public static String user_id = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("user_id");
    //用户person_id
    public static String person_id = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("person_id");
    //用户person_name
    public static String person_name = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("person_name");
    //用户身份
    public static String userModel = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("userModel");

    //用户竞拍身份的标志
    public static String my_UserModel = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("my_UserModel");
    //用户phone_num
    public static String phone_num = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("phone_num");
    //用户姓名
    public static String name = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("name");
    //用户密码
    public static String password = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("password");
    /**
     * The field name differs from its storage key: it reads the value stored under "pd". That is
     * the same text as the PD order_type constant, but one is a preference key and the other an
     * order_type value, so they do not interact.
     */
    public static String pdMD5Code = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("pd");


    /**
     * 我当前的项目 project 和岗位 position id_name
     */
    public static String project_id = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("project_id");
    /**
     * project_id and project_name are read at initialization and describe the current project.
     * They are public and non-final, so switching projects only shows up here if that code assigns
     * these fields as well.
     */
    public static String project_name = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("project_name");
    //个人所待项目岗位
    public static String project_position = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("project_position");
    //竞拍所待项目岗位
    public static String order_position = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("order_position");
    /**
     * The display name for project_position, read from its own key. Nothing here keeps the two in
     * step.
     */
    public static String project_position_name = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("project_position_name");

    //参数 图片服务器用
    public static String system_code = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("system_code");
    /**
     * Read once with system_code at class load, for requests to the image server. Code that later
     * changes the stored value must also assign this field.
     */
    public static String image_secret = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("image_secret");

    //版本限制
    public static int appVersion = 1000;
    /**
     * Every one of these flags starts as false in the shown code. They are public and non-final,
     * so any value other than false comes from an assignment made at run time.
     */
    public static boolean ObjectSign = false;
    public static boolean WANKE = false;
    /**
     * These deployment flags are independent booleans. Nothing in this class stops more than one
     * of them from being true at once.
     */
    public static boolean TAIKANG = false;
    public static boolean XINCHENG = false;
    public static boolean XIECHENG = false;
    public static boolean SOHO = false;
    public static boolean SHANGGEYUN = false;
    public static boolean TEST = false;
    public static boolean DEVELOP = false;
    public static boolean SUNING = false;
    /**
     * As with the flags above, WANDA is false until some code assigns it.
     */
    public static boolean WANDA = false;

    /**
     * Server selector values 0 and 1, matching the zero-based order of two choices. SERVER_2 is 1,
     * not 2.
     */
    public static final int SERVER_1 = 0;
    public static final int SERVER_2 = 1;


    //积分
    public static final String GOLD_URL = "http://app.example/gold";
    //等级
    public static final String GRADE_URL = "http://app.example/grade";


    //隐患、事故录入
    public static final String DANGER_AND_ACCIDENT_INPUT_URL = "http://203.0.113.15:9029";

    /**
     * 巡检类别：地点 设备 任务 问题 事件 工单
     */
    public static final String STEP_INPUT = "1";
    /**
     * Step types are kept as digit strings "1" to "7", not ints, so they must be compared with
     * equals against string data. Parsing the data to int and comparing with these constants would
     * not compile.
     */
    public static final String STEP_PHOTO = "2";
    public static final String STEP_CAMERA = "3";
    public static final String STEP_SCAN = "4";
    public static final String STEP_MULTI = "5";
    public static final String STEP_SIGN = "6";
    /**
     * Comes last in the sequence, after STEP_SIGN, as the step for items.
     */
    public static final String STEP_MATTER_CAMERA = "7";//入场离场 物品

    /**
     * 物料申领 类型 => order_type
     */
    public final static String CREATE = "create"; // 新建
    /**
     * These are the order_type values, compared by their exact text. Renaming a constant is
     * harmless, but changing its string changes every match that uses it.
     */
    public final static String GODASSIGN = "god_assign"; // 上帝派单
    public final static String ROBBING = "robbing"; // 工单抢单
    public final static String ASSIGN = "assign"; // 工单分派
    public final static String APPLY = "apply"; // 工单定时
    public final static String APPROVE = "approve"; // 工单审批
    public final static String GOD_UNDO = "undoWorkOrder"; // 上帝撤单
    public final static String EXECUTE = "execute"; // 工单执行
    public final static String AUDIT = "audit"; // 工单验证
    public final static String EVALUATE = "evaluate"; // 工单评价
    public final static String STOP = "stop"; //工单终止
    /**
     * PD is "pd", the same text as the preference key that pdMD5Code reads. The two are used in
     * different places, so they do not collide.
     */
    public final static String PD = "pd"; //工单打回
    /**
     * From here the values come in apply/approval/audit triplets for adding people, delay, matters
     * and replacing people. Each step of the same request has its own distinct string.
     */
    public final static String APPLYADDINGPEOPLES = "applyAddingPeople";
    public final static String APPLYDELAY = "applyDelay";
    public final static String APPLYMATTERS = "applyMatters";
    public final static String APPLYREPLACEPEOPLE = "applyReplacePeople";
    /**
     * The APPROVE constants hold values beginning with "approval", not "approve". Code matching by
     * string has to use these values, not text built from the constant names.
     */
    public final static String APPROVEADDINGPEOPLES = "approvalAddingPeople";
    public final static String APPROVEDELAY = "approvalDelay";
    public final static String APPROVEMATTERS = "approvalMatters";
    public final static String APPROVEREPLACEPEOPLE = "approvalReplacePeople";
    public final static String AUDITADDINGPEOPLES = "auditAddingPeople";
    public final static String AUDITDELAY = "auditDelay";
    public final static String AUDITMATTERS = "auditMatters";
    public final static String AUDITREPLACEPEOPLE = "auditReplacePeople";
    /**
     * 物料申领暂停申请 类型 => order_type
     */
    public final static String APPLY_PAUSE = "applyPause";
    /**
     * The pause triplet follows the same apply/approval/audit pattern as the groups above, and its
     * constant names use underscores.
     */
    public final static String APPROVE_PAUSE = "approvalPause";
    public final static String AUDIT_PAUSE = "auditPause";

    /**
     * 物料申领终止申请 类型 => order_type
     */
    public final static String APPLY_STOP = "applyStop";
    /**
     * The stop triplet. APPLY_STOP is "applyStop", a different string from STOP, which is "stop",
     * so a stop request and a direct stop stay distinct.
     */
    public final static String APPROVE_STOP = "approvalStop";
    public final static String AUDIT_STOP = "auditStop";
    /**
     * 物料申领关闭申请 类型 => order_type
     */
    public final static String APPLYCLOSE = "applyClose";
    /**
     * The close triplet. Its constant names drop the underscore, unlike the pause and stop groups,
     * but the values follow the same pattern.
     */
    public final static String APPROVECLOSE = "approvalClose";
    public final static String AUDITCLOSE = "auditClose";
    // 蒙层提示，达标要求每个
    public static final int COUNT_REQUIREMENT = 6;

    /**
     * The enum constants are the codes themselves, so Enum.valueOf on a code string finds the
     * matching entry; a code with no entry here throws IllegalArgumentException. ordinal() follows
     * declaration order, so inserting or reordering entries changes any ordinal stored elsewhere.
     */
    public enum respCode {
        A0503, // 申请加人
        A0504, // 申请关闭
        A0505, // 申请终止
        A0506, // 申请替岗
        A0507, // 申请延期
        A0508, // 申请其他
        A0509, // 申请暂停
        A0510, // 审批通过
        A0511, // 暂停验证
        A0512, // 审批驳回
        /**
         * A0610 and A0611 jump from the A05xx series to A06xx. They are still ordinary members of
         * the same enum, and their ordinal() values come right after A0512.
         */
        A0610, // 获取审批状态默认为待公示
        A0611, // 公示状态
    }

    /**
     * 首页第一个cardvew的类型
     */
    public static final int CARD_TYPE = 0;
    /**
     * Card types 0, 2, 3 and 4. These are plain ints, so any switch on them must list each value
     * it handles.
     */
    public static final int CARD_TYPE_DANNER = 2;
    public static final int CARD_TYPE_FEEDBACK = 3;
    public static final int CARD_TYPE_RECORD = 4;


    /**
     * SUCCESS, FAIL and ERROR are consecutive hex values, and SHOW_LOCATION follows them. Keeping
     * all four distinct lets one handler tell the outcomes apart from the location permission
     * request.
     */
    public static final int SUCCESS = 0x823;
    public static final int FAIL = 0x824;
    public static final int ERROR = 0x825;


    /**
     * Message Event Center 平台事件消息时间中心
     */
    public static class EventCenter {
        /**
         * Four of the source IDs in this class hold the same string. Comparing a source ID against
         * them cannot tell platform, data-exception, check and repair sources apart; only the type
         * IDs differ.
         */
        public static final String PROJECT_EVENT_SOURCE_ID = "SJLY02000000000000";//平台事件
        public static final String PROJECT_EVENT_TYPE_ID = "SJLX01000000000000";//平台类型id
        public static final String DATA_EXCEPTION_EVENT_SOURCE_ID = "SJLY02000000000000";//数据异常事件
        public static final String DATA_EXCEPTION_EVENT_TYPE_ID = "SJLX02000000000000";//数据异常类型id
        public static final String CHECK_EVENT_SOURCE_ID = "SJLY02000000000000"; //巡检事件来源id
        public static final String CHECK_EVENT_TYPE_ID = "SJLX04000000000000";//巡检事件类型id
        public static final String DATA_REPAIR_SOURCE_ID = "SJLY02000000000000";//平台事件
        public static final String DATA_REPAIR_TYPE_ID = "SJLX14000000000000";//数据异常类型id

        /**
         * A type ID with no paired source ID in this class.
         */
        public static final String XIAOCHENGXU = "SJLX11000000000000";
    }

    /**
     * Message Event Center 待提交时间中心
     */
    public static class Launch {
        /**
         * Event-name strings, each equal to the lowercase form of its constant name. Senders and
         * receivers must use the same constant for a message to match.
         */
        public static final String NO_DATA = "no_data";
        public static final String LOAD_COUNT = "load_count";
        public static final String NO_MORE = "no_more";
        public static final String LOAD_SUCCESS = "load_success";
        public static final String LOAD_FAILURE = "load_failure";
        public static final String COMMIT_SUCCESS = "commit_success";
        public static final String COMMIT_FAILURE = "commit_failure";
        public static final String SHOW_PROGRESSBAR = "show_progressbar";
        public static final String HIDE_PROGRESSBAR = "hide_progressbar";

        /**
         * Per its comment, this is sent after the query for the person responsible for the current
         * position, so a receiver can refresh the login identity.
         */
        public static final String QUERY_POSITION_PERSON_SUCCESS = "query_position_person_success"; // app紧急事件 查询当前岗位挂的责任人走完后刷新登录身份

        public static final String SUCCESS_GET_CREATE_RIGHT_PROJECT_LIST = "success_get_create_right_project_list";
        public static final String SUCCESS_GET_CREATE_EVENT_TYPE_LIST = "success_get_create_event_type_list";
        public static final String FAILURE_GET_CREATE_EVENT_TYPE_LIST = "failure_get_create_event_type_list";

        /**
         * These update events come as a set: one when the update check succeeds, then
         * UPDATE_SUCCESS or UPDATE_FAILURE.
         */
        public static final String SUCCESS_GET_AUTO_UPDATE = "success_get_auto_update";
        public static final String UPDATE_SUCCESS = "update_success";
        public static final String UPDATE_FAILURE = "update_failure";

        public static final String SUCCESS_QUERY_EVENT_DETAILS = "success_query_event_details";
        public static final String SUCCESS_QUERY_MAJOR = "success_query_major";

        public static final String SUCCESS_QUERY_URGENCY = "success_query_urgency";
    }

    /**
     * 获取经纬度
     */
    public static class Location {
        /**
         * Process-wide location holder. Before any assignment, latitude and longitude hold the
         * double default 0.0, and address is null.
         */
        public static double latitude;
        public static double longitude;
        /**
         * Stays null until some code stores an address, so readers must handle null.
         */
        public static String address;
    }

    /**
     * 配置照片相关尺寸
     */
    public static class PhotoSize {
        /**
         * Initialized when PhotoSize is first accessed, not when Constant loads, because Java
         * initializes nested classes lazily. dp2px then needs MyApplication.getContext() to be
         * ready at that point. Both values are fixed for the rest of the process.
         */
        public static final int PADDING = DensityUtils.dp2px(MyApplication.getContext(), 5);
        public static final int HORIZONTAL_MARGIN = DensityUtils.dp2px(MyApplication.getContext(), 16);
    }

    /**
     * 首页抬头 (开发工单、防疫工单) and (工程版、运维版)
     */
    public static class HomeTitle {
        /**
         * Like PhotoSize, HomeTitle loads its values only on its own first access, so the title
         * can be read later than the outer fields. The fields are non-final, so a new title shows
         * up only if it is assigned here as well.
         */
        public static String homeTitle = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("homeTitle");//判断首页标题
        public static String homeTitleId = PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("homeTitleId");//命令id
    }

    /**
     * 权限请求code
     */
    public static class PermissionRequestCode {
        /** 录音请求码 */
        public static final int REQUEST_CODE_RECORD = 0x10000;
    }

    /**
     * 平台与联合检查母平台IP切换
     */
    public static class IPConfig {
        /**
         * Each deployment has a NAME_ and IP_ pair. Several names repeat across different IPs, so
         * a name cannot be used as a unique key to find an address.
         */
        public static final String NAME_TAIKANG = "示例公司一";
        public static final String IP_TAIKANG = "203.0.113.4";

        public static final String NAME_TEST = "测试服";
        public static final String IP_TEST = "staging.example/app";

        //本地
        public static final String NAME_TEST_NEW = "测试服";
        /**
         * This entry has no port, while the external test entry and some others include one. Code
         * that builds a URL from these values must not add a port to an address that already
         * contains one.
         */
        public static final String IP_TEST_NEW = "192.168.100.222";

        //外网
        public static final String NAME_TEST_WAI = "测试服外网";
        /**
         * A host and port in one string. Its name differs from NAME_TEST, so the two test entries
         * can be told apart by name.
         */
        public static final String IP_TEST_WAI = "203.0.113.6:8081";

        public static final String NAME_DEVELOP = "开发服";
        public static final String IP_DEVELOP = "192.168.100.107";

        public static final String NAME_WANKE_KOUCHENG = "示例公司七";
        public static final String IP_WANKE_KOUCHENG = "203.0.113.9:9909";

        public static final String NAME_XINCHENG_TEST2 = "示例公司九";
        public static final String IP_XINCHENG_TEST2 = "203.0.113.14:9909";

        public static final String NAME_TAIKANG_TEST = "示例公司一";
        public static final String IP_TAIKANG_TEST = "10.130.217.192";

        public static final String NAME_SUNING = "示例公司二";
        public static final String IP_SUNING = "203.0.113.3";

        public static final String NAME_SHANGEYUN = "示例公司三";
        public static final String IP_SHANGGEYUN = "203.0.113.1";

        public static final String NAME_XINCHENG = "示例公司九";
        public static final String IP_XINCHENG = "203.0.113.11";


        public static final String NAME_XINCHENG_TEST = "示例公司九";
        public static final String IP_XINCHENG_TEST = "203.0.113.13";

        public static final String NAME_XINCHENG_NEW = "示例公司九";
        public static final String IP_XINCHENG_NEW = "203.0.113.12";

        /**
         * IP_TEST_TWO has no matching NAME_ constant in this class.
         */
        public static final String IP_TEST_TWO = "203.0.113.5";

        public static final String NAME_SOHO = "示例公司四";
        public static final String IP_SOHO = "203.0.113.2";

        public static final String NAME_WANKE = "示例公司六";
        public static final String IP_WANKE = "203.0.113.8";

        public static final String NAME_XIECHENG = "示例公司八";
        public static final String IP_XIECHENG = "203.0.113.10";

        public static final String NAME_WANDA = "示例公司五";
        public static final String IP_WANDA = "203.0.113.7";

    }

    /**
     * Maps an event-right key to its display label. It is a public mutable HashMap with no
     * synchronization, and get returns null for any key not listed below.
     */
    public static HashMap<String, String> map_eventRight = new HashMap<>();

    static {
        // Java runs static initializers in textual order, so this block must follow the map's
        // declaration; placed above it, the puts would run before the map exists. Keys are
        // lowercase, so lookups must be lowercase too.
        map_eventRight.put("create", "新建");
        map_eventRight.put("order", "转工单");
        map_eventRight.put("task", "转任务");
        map_eventRight.put("close", "关闭");
        map_eventRight.put("audit", "验证");
        map_eventRight.put("modify", "修正");
        // Seven entries in all. A later put with one of these keys replaces its label, because
        // HashMap keeps one value per key.
        map_eventRight.put("confirm", "确认");
    }

}
