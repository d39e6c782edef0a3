/*
 * An auditor uses this screen to approve or reject a request to end or stop a work order, with an
 * optional opinion, photos, recordings, reject targets and man-hour confirmation. onCreate reads
 * the extras and initView wires the radio group and nav bar, then starts a DataController whose
 * callback sets isSure and runs initData, which builds the view models and the ControlModel. A
 * right nav click calls receiveOrder; when the ControlModel reports addRoutingControl_success,
 * submit fills nextExecControl and saves it, and hide_progressbar ends the flow. Order data is
 * read from the shared MyApplication fields nowChoseOrderContent, recommendControl and duty rather
 * than passed in.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OrderMaintenanceAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.RepairOrderAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.OrderApplyDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Comment.CommentActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.Manhour_audit;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterialBodysBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderPickingBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.AuditRepairOrderViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.MaintenanceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请结束审核
 * 1、审核人可以选择结束同意和不同意
 * 2，审核不通过可以指定驳回人
 */

public class OrderApplyPauseExamineActivity extends BaseMultiMediaActivity {
    @BindView(R.id.tv_state)
    TextView tv_state; //审核名称
    @BindView(R.id.hv_applyHead)
    CustomHeadImageView hv_applyHead; //申请人头像
    @BindView(R.id.tv_applyPerson)
    TextView tv_applyPerson; //申请人
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;  //申请时间
    @BindView(R.id.tv_applyContent)
    TextView tv_applyContent;  //申请说明
    @BindView(R.id.tv_moreDetail)
    TextView tv_moreDetail; //更多
    @BindView(R.id.rg_choice)
    RadioGroup rg_choice;
    @BindView(R.id.rb_agree)
    RadioButton rb_agree;
    @BindView(R.id.rb_disagree)
    RadioButton rb_disagree;
    @BindView(R.id.itemView_delayDate)
    ListItemView itemView_delayDate;  //工单顺延多久
    @BindView(R.id.itemView_endTime)
    ListItemView itemView_endTime; //结束时间
    @BindView(R.id.itemView_addPersonCount)
    ListItemView itemView_addPersonCount;  //加派人数
    @BindView(R.id.itemView_choseMajor)
    ListItemView itemView_choseMajor;   //添加专业
    @BindView(R.id.itemView_chosePerson)
    ListItemView itemView_chosePerson;   //加派指定人员
    @BindView(R.id.itemView_choseRejectPerson)
    ListItemView itemView_choseRejectPerson;   //选择驳回人
    @BindView(R.id.itemView_error)
    ListItemView itemView_error; //误工单理由
    @BindView(R.id.itemView_omit)
    ListItemView itemView_omit;  //漏掉设备
    @BindView(R.id.itemView_maintenance_rv)
    RecyclerView maintenanceRv;
    @BindView(R.id.executor_tv)
    TextView executor_tv;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;  //简介
    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews mQuesDesView_onlyShow;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;   //审核意见及上传图片
    @BindView(R.id.order_pre_photo_ll)
    LinearLayout order_pre_photo_ll;
    @BindView(R.id.order_pre_photo_quesview)
    QuestionDescriptionViews order_pre_photo_quesview;   //执行前图片
    @BindView(R.id.order_photo_ll)
    LinearLayout order_photo_ll;
    @BindView(R.id.order_photo_quesview)
    QuestionDescriptionViews order_photo_quesview;     //执行中图片
    @BindView(R.id.order_aft_photo_ll)
    LinearLayout order_aft_photo_ll;
    @BindView(R.id.order_aft_photo_quesview)
    QuestionDescriptionViews order_aft_photo_quesview;   //执行后图片
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;
    @BindView(R.id.order_audit_ll)
    LinearLayout order_audit_ll;    //维修工单
    @BindView(R.id.order_front_ll)
    LinearLayout orderFrontLl;
    @BindView(R.id.myNavView)
    MyNavView myNavView;   //导航栏
    @BindView(R.id.repair_order_recycler)
    RecyclerView repairOrderRecyclerView;
    /**
     * Null until initData reaches its end, and receiveOrder checks for that before using it.
     */
    private ControlModel controlModel;
    /**
     * The audit record that submit fills and passes to saveOrder; the radio listener, setNames and
     * initData all change its route and applicant fields.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();
    /**
     * Holds the chosen reject targets while "agree" is checked, so switching back to "disagree"
     * can restore them into nextExecControl.
     */
    private ArrayList<String> next_route_ids = new ArrayList<>();   //下一个路由id
    private ArrayList<Object> next_route_names = new ArrayList<>();   //下一个路由person_name
    /**
     * Set only by the DataController callback; until then a right nav click does nothing.
     */
    private boolean isSure;
    private OrderContentWorkOrder workOrder;
    private DataController mDataController;
    /**
     * Request code for the reject-person picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 10001;
    private Duty duty;
    private RepairOrderAdapter mAdapter;
    private SelectListPopupWindow mPopupPhone;
    private AuditRepairOrderViewModel mAuditRepairOrderViewModel;
    /**
     * The applyStop or applyClose record found in the work order; it stays null when none matches,
     * and then the applicant header, reject preset and history link stay unset.
     */
    private OrderContentWoExecControl execControl;
    private NineImageHelper mNineImageHelper;
    /**
     * False only for the first onResume, which follows initView's own request, so that call just
     * arms the flag instead of requesting again.
     */
    private boolean needRefresh = false;   //是否可以刷新历史记录
    /**
     * Makes only the first switch to "disagree" seed the reject target with the applicant; later
     * switches restore the saved choice.
     */
    private boolean isFirst = true; //是否是第一次
    private String mRoutingControlId;
    private MaintenanceViewModel mViewModel; //维护
    private String orderId;
    /**
     * Stays 0 until submit sets 1 (agree) or 2 (reject); hide_progressbar reads it to pick the
     * toast text and decide on the evaluation screen.
     */
    private int status;  //1同意审核 2不同意审核
    private String recommend_control_code;
    private String from_data;

    /**
     * The isJPush flag adds NEW_TASK and CLEAR_TOP, which a start from a non-Activity context
     * needs. Every other argument travels as an extra, and the misspelled recommand_control_code
     * is stored under the key "recommend_control_code".
     */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce, String orderId,
                              String recommand_control_code, String routing_control_id, boolean isJPush, String from_data) {
        Intent intent = new Intent(activity, OrderApplyPauseExamineActivity.class);
        if (isJPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("state", state);
        intent.putExtra("introduce", introduce);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isFromInfo", isFromInfo);
        intent.putExtra("recommend_control_code", recommand_control_code);
        intent.putExtra("routing_control_id", routing_control_id);
        intent.putExtra("from_data", from_data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_pause_examine);
        ButterKnife.bind(this);

        // Registers this screen with the application; hide_progressbar later calls
        // executeoorderexit on the same application object.
        MyApplication.getSelf().executeoorderaddActivity(this);

        // Must run before the from_data check and initView, because both read the fields it sets
        // from the intent.
        getParams_2();

        if ("1".equals(from_data)) {
            orderFrontLl.setVisibility(View.GONE);
        } else {
            orderFrontLl.setVisibility(View.VISIBLE);
        }

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a later resume, the "audit" command is sent again (last argument false) only when the
        // app-wide current order exists and differs from this orderId; with no current order
        // nothing is resent.
        if (needRefresh && !TextUtils.isEmpty(orderId)) {
            if (MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                mDataController.sendCommand("audit", orderId, recommend_control_code, "", false);
            }
        } else {
            needRefresh = true;
        }
    }

    private void getParams_2() {
        String state = getIntent().getStringExtra("state");
        // The state extra becomes the audit title as given; it is not stored.
        tv_state.setText(state);
        getIntent().getStringExtra("introduce");
        recommend_control_code = getIntent().getStringExtra("recommend_control_code");
        mRoutingControlId = getIntent().getStringExtra("routing_control_id");
        orderId = getIntent().getStringExtra("orderId");
        from_data = getIntent().getStringExtra("from_data");
    }

    private void initView() {
        mNineImageHelper = new NineImageHelper(this);

        mQuesDesView.mEditText.setHint("添加审核意见（选填，不超出200个汉字）");

        setMultiMediaType(0, mQuesDesView, mView_bottomButton);

        // These three rows are hidden here and nothing in this screen shows them again.
        itemView_addPersonCount.setVisibility(View.GONE);
        itemView_choseMajor.setVisibility(View.GONE);
        itemView_chosePerson.setVisibility(View.GONE);

        // Left click and back press both go through showFinishDialog; right click starts the audit
        // only after routing has loaded (isSure).
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int position) {
                showFinishDialog();
            }

            @Override
            public void rightClick(View v, int position) {
                if (isSure) {
                    receiveOrder();
                }
            }

            @Override
            public void centerClick(View v, int position) {

            }
        });
        //选中发生变化改变nextExecControl的State
        rg_choice.setOnCheckedChangeListener((group, checkedId) -> {

            // On agree, the current targets move into the backup lists and are cleared, so an
            // approval carries no reject target. On disagree, the first switch seeds the applicant
            // and later switches restore the backup. Example: the user picks A, checks agree
            // (backup [A], targets empty), then disagree again (targets [A]). Position ids are not
            // part of the backup.
            switch (checkedId) {
                case R.id.rb_agree:
                    nextExecControl.auditResult = "1";
                    next_route_ids.clear();
                    next_route_names.clear();
                    next_route_ids.addAll(nextExecControl.next_route_ids);
                    next_route_names.addAll(nextExecControl.next_route_names);
                    nextExecControl.next_route_ids.clear();
                    nextExecControl.next_route_names.clear();
                    itemView_choseRejectPerson.setVisibility(View.GONE);
                    break;

                case R.id.rb_disagree:
                    nextExecControl.auditResult = "0";
                    itemView_choseRejectPerson.setVisibility(View.VISIBLE);
                    if (isFirst) {    //如果是第一次进入，选择的是驳回人就是申请人
                        isFirst = false;
                        nextExecControl.next_route_ids.clear();
                        nextExecControl.next_route_names.clear();
                        nextExecControl.next_route_position_ids.clear();
                        nextExecControl.next_route_ids.add(nextExecControl.apply_person_id);
                        nextExecControl.next_route_names.add(nextExecControl.apply_person_name);
                        nextExecControl.next_route_position_ids.add(nextExecControl.apply_position_id);
                    } else {
                        nextExecControl.next_route_ids.addAll(next_route_ids);
                        nextExecControl.next_route_names.addAll(next_route_names);
                    }
                    break;
            }

        });
        // If the layout already has rb_agree checked, the listener will not fire, so the next line
        // sets auditResult to "1" directly to be sure of the default.
        rb_agree.setChecked(true);
        nextExecControl.auditResult = "1";
        //刷新recommendControl
        mDataController = new DataController(this, () -> {
            Log.e("tag", "路由设置成功！");
            isSure = true; //声明已设置路由
            initData();
        }, mRoutingControlId);
        mDataController.setIsFromInfo(getIntent().getBooleanExtra("isFromInfo", false));
        // The first load passes true as the last argument; onResume's reload passes false.
        mDataController.sendCommand("audit", orderId, recommend_control_code, "", true);
    }

    /**
     * 审核 驳回 结束
     */

    private void receiveOrder() {
        // controlModel can still be null after routing loads if initData returned early on a null
        // recommend_control_code; the user then sees the network-error message.
        if (controlModel != null) {
            //接单
            controlModel.receiverOrder(getIntent().getStringExtra("orderId"), MyApplication.getSelf().recommendControl);
        } else {
            showErrorWithStatus("网络异常，请重新加载");
        }
    }

    /**
     * 提交所有数据
     */

    private void submit() {
        //选择驳回的时候需要选择驳回人
        if ("0".equals(nextExecControl.auditResult) && CommonUtils.IsNull(nextExecControl.next_route_ids)) {
            ToastUtils.showMyToast("请选择驳回人");
            return;
        }
        // Both uploads are base-class methods; the photo keys and recordings read below come from
        // the base-class lists mList_image_keys and mList_records.
        upLoadImage();   //上传图片
        upLoadRecord(); //上传录音
        nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
        // An empty opinion is replaced with "同意" or "不同意" to match the chosen result.
        if (TextUtils.isEmpty(nextExecControl.opinion)) { //无填写的时候默认为同意审核/不同意审核
            nextExecControl.opinion = "1".equals(nextExecControl.auditResult) ? "同意" : "不同意";
        }
        nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;   //保存头像
        //图片
        nextExecControl.photos.clear();
        nextExecControl.pic_descs.clear();
        nextExecControl.photos.addAll(mList_image_keys);
        for (int i = 0; i < nextExecControl.photos.size(); i++) {
            nextExecControl.pic_descs.add(new OrderContentWoExecControl.Picture(nextExecControl.photos.get(i), ""));
        }
        //语音
        nextExecControl.sounds.clear();
        nextExecControl.sounds.addAll(mList_records);

        // Copies the original request's applicant fields so the saved record carries the request
        // it answers.
        if (execControl != null) {
            nextExecControl.apply_control_name = execControl.apply_control_name;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_content = execControl.apply_content;
            nextExecControl.apply_head_portrait = execControl.apply_head_portrait;
            nextExecControl.apply_control_code = execControl.apply_control_code;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_photos = execControl.apply_photos;
            nextExecControl.apply_pic_descs = execControl.apply_pic_descs;
            nextExecControl.apply_sounds = execControl.apply_sounds;
            nextExecControl.apply_replace_people_execute_routing_control_id = execControl.apply_replace_people_execute_routing_control_id;
            nextExecControl.applyType = execControl.applyType;
        }
        //执行总工时
        if (maintenanceRv.getVisibility() == View.VISIBLE) {
            ArrayList<Manhour_audit> list = new ArrayList<>();
            for (int i = 0; i < mViewModel.maintenanceItemModels.size(); i++) {
                Manhour_audit manhour_audit = new Manhour_audit();
                manhour_audit.matter_id = mViewModel.maintenanceItemModels.get(i).matter_id;
                manhour_audit.manhour = mViewModel.maintenanceItemModels.get(i).manhour;
                //处理
                for (int j = 0; j < manhour_audit.manhour.size(); j++) {
                    //如果审核工时字段为空，则填入执行工时字段（提交时给后台数据）
                    if (TextUtils.isEmpty(manhour_audit.manhour.get(j).audit_manhour)) {
                        manhour_audit.manhour.get(j).audit_manhour = manhour_audit.manhour.get(j).exe_manhour;
                    }
                }
                //填入
                list.add(manhour_audit);
            }

            controlModel.setManhourAudit(list);
        } else {
            controlModel.setManhourAudit(new ArrayList<>());
        }

        //审核同意/审核不同意
        if ("1".equals(nextExecControl.auditResult)) {
            status = 1; //审核同意
            controlModel.saveOrder(nextExecControl, 1);
        } else {
            status = 2;
            controlModel.saveOrder(nextExecControl, 2);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // On success, material_bodys are split by request_type: "material" refills the consumable
        // lists, "tool" refills the tool lists, and other types are ignored. If two bodies share a
        // type, the later one replaces the earlier. Success and failure both call showOrderData,
        // so the screen is shown either way.
        mAuditRepairOrderViewModel = new AuditRepairOrderViewModel((name, params) -> {
            switch (name) {
                case "load_success":   //填充物料和工具数据
                    final OrderPickingBean bean = (OrderPickingBean) params;
                    if (bean != null && !CommonUtils.IsNull(bean.material_bodys)) {
                        for (final MaterialBodysBean materialBodysBean : bean.material_bodys) {
                            if ("material".equals(materialBodysBean.request_type)) {
                                mAuditRepairOrderViewModel.mConsumableList.clear();
                                mAuditRepairOrderViewModel.mConsumableList.addAll(materialBodysBean.materials);
                                mAuditRepairOrderViewModel.mCustomConsumableList.clear();
                                mAuditRepairOrderViewModel.mCustomConsumableList.addAll(materialBodysBean.custom_materials);
                            } else if ("tool".equals(materialBodysBean.request_type)) {
                                mAuditRepairOrderViewModel.mToolsList.clear();
                                mAuditRepairOrderViewModel.mToolsList.addAll(materialBodysBean.materials);
                                mAuditRepairOrderViewModel.mCustomToolsList.clear();
                                mAuditRepairOrderViewModel.mCustomToolsList.addAll(materialBodysBean.custom_materials);
                            }
                        }
                    }

                    showOrderData();
                    break;
                case "load_failure":
                    showOrderData();
                    break;
            }
        }, this);

        // Reads the app-wide selected order with no null check.
        workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;
        tv_introduce.setText(workOrder.woBody.summary);

        duty = MyApplication.getSelf().duty;


        // With no recommend code, this returns before execControl, controlModel, mViewModel and
        // the photo views are set up, and the material query is never made.
        if (MyApplication.getSelf().recommendControl.recommend_control_code == null) {
            return;
        }

        itemView_endTime.setTvRight(getEndTime(workOrder));
        itemView_endTime.setRightIconGone(true);


        executor_tv.setText(getExecutorName(workOrder));

        //具体路由的工单发送过来，就要根据routing_control_code获取相应执行
        String routing_control_code2 = "";
        // Maps the audit or approval code to the apply record it answers: approvalStop/auditStop
        // go to applyStop, approvalClose/auditClose go to applyClose, and any other code leaves an
        // empty string.
        if (MyApplication.getSelf().recommendControl.recommend_control_code.equals("approvalStop") ||
                MyApplication.getSelf().recommendControl.recommend_control_code.equals("auditStop")) {
            routing_control_code2 = "applyStop";
        } else if (MyApplication.getSelf().recommendControl.recommend_control_code.equals("approvalClose") ||
                MyApplication.getSelf().recommendControl.recommend_control_code.equals("auditClose")) {
            routing_control_code2 = "applyClose";
        }

        execControl = OrderDataHelper.getExecControl(workOrder, routing_control_code2);   //获取相应执行控制记录routing_control_code2
        //请求物料和工具
        mAuditRepairOrderViewModel.queryMaterialOrToolsDetail(orderId, "");

        if (execControl != null) {
            Log.e("tag===", "申请人id" + execControl.apply_position_id);
            // Feeds the applicant's recordings and photos into the read-only view, which stays
            // hidden until "更多" is tapped.
            setOnlyReadMediaType(0, mQuesDesView_onlyShow, execControl.apply_sounds, execControl.apply_photos);    //执行控制中的录音和图片
            //申请内容
            tv_applyContent.setText(TextUtils.isEmpty(execControl.apply_content) ? "申请说明：无" : execControl.apply_content);
            //是否大于一行
            if ((tv_applyContent.getLineCount() > 1) || !CommonUtils.IsNull(mList_picture) || !CommonUtils.IsNull(mList_records1)) {//如果申请说明文字大于一行或有图片、录音，显示“更多”
                tv_applyContent.setSingleLine(); //显示一行
                tv_moreDetail.setVisibility(View.VISIBLE);
                // Expanding removes the line limit, hides the link and reveals the applicant's
                // media.
                tv_moreDetail.setOnClickListener(v -> {
                    tv_applyContent.setSingleLine(false); //显示所有行
                    tv_applyContent.setMaxLines(Integer.MAX_VALUE);
                    tv_moreDetail.setVisibility(View.GONE);
                    mQuesDesView_onlyShow.setVisibility(View.VISIBLE);
                });
            }
            //申请人
            String operatorName = execControl.operatorName;
            GlideUtils.loadHeadImg(this, execControl.apply_head_portrait, execControl.apply_person_name, hv_applyHead);
            tv_applyPerson.setText(operatorName);
            //申请时间

            String applyTime = DateUtil.fromatSysData(execControl.apply_time, "yyyy.MM.dd HH:mm");
            tv_applyTime.setText(applyTime);
            //申请人id
            nextExecControl.apply_person_id = execControl.apply_person_id;
            //申请人name
            nextExecControl.apply_person_name = execControl.apply_person_name;
            //申请时间
            nextExecControl.apply_time = execControl.apply_time;
            //申请内容
            nextExecControl.apply_content = execControl.apply_content;
            //申请路由
            nextExecControl.applyType = execControl.applyType;
            nextExecControl.apply_position_id = execControl.apply_position_id;
            // The reject row starts out showing the applicant and is greyed.
            itemView_choseRejectPerson.setTvRight(nextExecControl.apply_person_name);
            itemView_choseRejectPerson.setBackGroundGray();
        }
        //刷新时获取并赋值nextExecControl
        if (recommend_control_code.equals("auditClose")) {
            nextExecControl.controlName = "审核结束";
        } else if (recommend_control_code.equals("auditStop")) {
            nextExecControl.controlName = "审核终止";
        }
        nextExecControl.controlCode = MyApplication.getSelf().recommendControl.recommend_control_code;
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;

        // Drives the submit sequence. A successful routing-control add runs submit; a failed add
        // shows a notice dialog built from the intent code and the current order's id and
        // from_data.
        controlModel = new ControlModel(duty, (name, params) -> {
            switch (name) {
                case "addRoutingControl_success":   //审核结束路由控制记录
                    submit();
                    break;
                case "addRoutingControl_failure":
                    showNoticeDialog(getIntent().getStringExtra("recommend_control_code"), true, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "当前工单路由控制记录不可操作", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    break;
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar":
                    // The progress dialog is dismissed and the toast is shown 500 ms later. Status
                    // 1 or 2 gives "审核成功", and anything else gives "审批成功".
                    mHandler.postDelayed(() -> {
                        dismiss();
                        if (status == 1 || status == 2) {
                            ToastUtils.showMyToast("审核成功");
                        } else {
                            ToastUtils.showMyToast("审批成功");
                        }
                    }, 500);
                    //调用评价接口
                    if (status == 1 && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit != null) {
                        String auditor_evaluation_flag = MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.auditor_evaluation_flag;  //审核人是否参与评价
                        String work_type = MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.work_type;
                        if ("1".equals(auditor_evaluation_flag) && ("1".equals(work_type) || "2".equals(work_type))) {
                            CommentActivity.launch(this, orderId, 1, "");
                        }
                    }
                    MyApplication.getSelf().executeoorderexit();
                    break;
                case "load_failure":
                    // The failure message is shown after 500 ms, but the progress dialog is
                    // dismissed right away.
                    mHandler.postDelayed(() -> {
                        ToastUtils.showMyToast(params.toString());
                    }, 500);
                    dismiss();
                    break;
                default:
                    break;
            }
        }, this);
        // Shows the man-hour list only when both the audit and execution columns are enabled and
        // items exist; this visibility decides what submit sends as man-hours.
        mViewModel = new MaintenanceViewModel((name, params) -> {
            switch (name) {
                case "QUERY_ORDER_MAINTENANCE":
                    dismiss();
                    if (mViewModel.configurationModel.audit_manhour.is_show && mViewModel.configurationModel.exe_manhour.is_show
                            && !CommonUtils.IsNull(mViewModel.maintenanceItemModels)) {
                        maintenanceRv.setVisibility(View.VISIBLE);
                        maintenanceRv.setLayoutManager(new LinearLayoutManager(this));
                        OrderMaintenanceAdapter mAdapterM = new OrderMaintenanceAdapter(this, mViewModel.maintenanceItemModels);
                        maintenanceRv.setAdapter(mAdapterM);
                    }
                    break;
                case "QUERY_ORDER_MAINTENANCE_FAILE":
                    dismiss();
                    break;
            }
        }, this);
        // Orders with from_data "1" skip the maintenance query, the error/omit echo and the
        // before/during/after photo sections.
        if (!"1".equals(from_data)) {
            mViewModel.queryMaintenanceConfiguration(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId, orderId, "");
            //回显误工单和漏掉设备记录
            findErrorAndOmit(recommend_control_code, itemView_error, itemView_omit);
            //回显执行前/中/后的图片
            initPhotoView(order_photo_ll, order_pre_photo_ll, order_aft_photo_ll,
                    order_photo_quesview, order_pre_photo_quesview, order_aft_photo_quesview);
        }
    }

    private void showOrderData() {
        // This branch uses the order's own from_data, whereas onCreate used the intent extra.
        if ("1".equals(workOrder.woBody.from_data)) {
            // For from_data "1", both auditClose and approvalClose get the title "申请结束"; other
            // codes keep the existing title.
            if (recommend_control_code.equals("auditClose")) {
                myNavView.setTitle("申请结束");
            } else if (recommend_control_code.equals("approvalClose")) {
                myNavView.setTitle("申请结束");
            }
            order_audit_ll.setVisibility(View.VISIBLE);
            orderFrontLl.setVisibility(View.GONE);
            repairOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The view model's data_Array is rebuilt from the loaded lists before the adapter is
            // created from it.
            mAuditRepairOrderViewModel.initData();
            mAdapter = new RepairOrderAdapter(this, mAuditRepairOrderViewModel.data_Array, mNineImageHelper, workOrder.orderId, MyApplication.getSelf().nowChoseOrderContent.project_id);
            repairOrderRecyclerView.setAdapter(mAdapter);
            // Tapping a contact phone opens a bottom popup listing that single number; picking it
            // calls callPhone, and "取消" dismisses the popup. An empty number does nothing.
            mAdapter.setOnClickContactPhone(content -> {
                if (!TextUtils.isEmpty(content)) {
                    List<String> phoneList = new ArrayList<>();
                    phoneList.add(content);
                    mPopupPhone = new SelectListPopupWindow(this, v -> {
                        mPopupPhone.dismiss();
                    });
                    mPopupPhone.setBtn(false, "全部");
                    mPopupPhone.setTitle(true, "拨打电话");
                    mPopupPhone.setBtnbottom(true, "取消");
                    mPopupPhone.setOnItemClickListener(position -> {
                        callPhone(phoneList.get(position));
                    });
                    mPopupPhone.setSelect(-1);
                    mPopupPhone.setList(phoneList, "String");
                    mPopupPhone.showAtLocation(myNavView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });
            // In this branch the reject choice is labelled "驳回".
            rb_disagree.setText("驳回");
        } else {
            if (recommend_control_code.equals("auditClose")) {
                myNavView.setTitle("审核结束");
            } else if (recommend_control_code.equals("auditStop")) {
                myNavView.setTitle("审核终止");
            }
            orderFrontLl.setVisibility(View.VISIBLE);
            order_audit_ll.setVisibility(View.VISIBLE);
        }
        // Closes the progress dialog whichever branch ran.
        dismiss();
    }

    @OnClick({R.id.ll_introduce, R.id.itemView_choseRejectPerson, R.id.itemView_lookRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_introduce:   //看工单简介
                if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                    // Opens the order info page only when the current order's body is available.
                    OrderInfoActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId, "nothing", "", null, "");

                }
                break;
            //跳转到选择人员页面
            case R.id.itemView_choseRejectPerson:
                // Opens the picker in mode 4 with the current record; the selection comes back in
                // onActivityResult under REQUEST_CODE.
                OrderApplyPauseReturnActivity.launch(this, 4, nextExecControl, REQUEST_CODE);
                break;
            //查看历史记录  //审核
            case R.id.itemView_lookRecord:
                if (execControl != null) {
                    // execControl is assigned in the same initData pass that creates controlModel,
                    // after the early return, so controlModel is set whenever this branch runs.
                    OrderApplyDetailsActivity.launch(this, execControl, controlModel.getAuditOrApprovalList(execControl), false);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // A cancel or empty result leaves the current reject targets unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        final ArrayList<PersonByPosition> personByPositions = (ArrayList<PersonByPosition>) data.getSerializableExtra("personByPositions");
                        setNames(personByPositions);
                    }
                }
                break;
        }
    }

    //setNames:重置nextExecControl的下一路由人员并填入所选驳回人
    private void setNames(ArrayList<PersonByPosition> personByPositions) {
        StringBuilder names = new StringBuilder();
        // All three route lists are cleared first, so a result with no selected person leaves no
        // reject target and a blank label.
        nextExecControl.next_route_ids.clear();
        nextExecControl.next_route_names.clear();
        nextExecControl.next_route_position_ids.clear();
        if (!CommonUtils.IsNull(personByPositions)) {
            for (int i = 0; i < personByPositions.size(); i++) {
                final PersonByPosition personByPosition = personByPositions.get(i);
                if (personByPosition.persons == null || personByPosition.persons.size() == 0) {
                    continue;
                }
                // Only selected persons are added, each with its group's position_id. Example: P1
                // {Alice selected, Bob not} and P2 {Carol selected} give ids [Alice, Carol] and
                // the label "Alice、Carol" once the trailing 、 is trimmed.
                for (int j = 0; j < personByPosition.persons.size(); j++) {
                    if (personByPosition.persons.get(j).selected) {
                        names.append(personByPosition.persons.get(j).name + "、");
                        nextExecControl.next_route_ids.add(personByPosition.persons.get(j).person_id);
                        nextExecControl.next_route_names.add(personByPosition.persons.get(j).name);
                        nextExecControl.next_route_position_ids.add(personByPosition.position_id);
                    }
                }
            }
        }

        String strNames = names.toString();
        if (strNames.endsWith("、")) {
            strNames = strNames.substring(0, strNames.length() - 1);
        }

        itemView_choseRejectPerson.setTvRight(strNames);


    }

    @Override
    public void onBackPressed() {
        // The back key uses the same exit dialog as the left nav button instead of closing at
        // once.
        showFinishDialog();
    }
}
