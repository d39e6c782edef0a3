/*
 * Shows a work order's pending stop or close application and lets the current user approve or
 * reject it, then sends the decision as a new routing control record. onCreate reads the Intent
 * extras. initView wires the nav bar and the approve/reject radio group and asks DataController
 * for the audit data; its callback sets isSure and runs initData. initData reads the order from
 * MyApplication's nowChoseOrderContent and recommendControl, finds the application record, and
 * builds the ControlModel, repair-material and maintenance view models. Pressing the right nav
 * button calls receiveOrder, and ControlModel's addRoutingControl_success event then calls submit,
 * which fills nextExecControl and saves it with status 3 for approval or 4 for rejection.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class OrderApplyPauseApprovalActivity extends BaseMultiMediaActivity {
    /**
     * Request code for the reject-person picker opened from itemView_choseRejectPerson;
     * onActivityResult reads a result only when it carries this code, RESULT_OK and non-null data.
     */
    private static final int REQUEST_CODE = 10001; // 驳回人返回码
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.myNavView)
    MyNavView myNavView;

    @BindView(R.id.tv_applyPerson)
    TextView tv_applyPerson;
    @BindView(R.id.tv_applyContent)
    TextView tv_applyContent;
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;
    @BindView(R.id.tv_moreDetail)
    TextView tv_moreDetail;
    @BindView(R.id.executor_tv)
    TextView executor_tv;
    @BindView(R.id.hv_applyHead)
    CustomHeadImageView hv_applyHead;
    @BindView(R.id.itemView_endTime)
    ListItemView itemView_endTime;
    @BindView(R.id.itemView_delayDate)
    ListItemView itemView_delayDate;

    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews mQuesDesView_onlyShow;
    @BindView(R.id.rg_choice)
    RadioGroup rg_choice;
    @BindView(R.id.rb_agree)
    RadioButton rb_agree;
    @BindView(R.id.rb_disagree)
    RadioButton rb_disagree;

    @BindView(R.id.itemView_addPersonCount)
    ListItemView itemView_addPersonCount;
    @BindView(R.id.itemView_chosePerson)
    ListItemView itemView_chosePerson;
    @BindView(R.id.itemView_choseMajor)
    ListItemView itemView_choseMajor;
    @BindView(R.id.itemView_choseRejectPerson)
    ListItemView itemView_choseRejectPerson;

    @BindView(R.id.order_audit_ll)
    LinearLayout order_audit_ll;
    @BindView(R.id.repair_order_recycler)
    RecyclerView repairOrderRecyclerView;

    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;

    /**
     * Set in initData from MyApplication's nowChoseOrderContent; showOrderData reads its
     * woBody.from_data, so it cannot run before initData.
     */
    private OrderContentWorkOrder workOrder;
    /**
     * Found in initData by OrderDataHelper.getExecControl and may stay null, in which case no
     * applicant details are shown and submit copies no apply_* fields from it.
     */
    private OrderContentWoExecControl execControl; //申请记录
    private AuditRepairOrderViewModel mAuditRepairOrderViewModel;
    private RepairOrderAdapter mAdapter;
    private NineImageHelper mNineImageHelper;
    /**
     * Set true only inside the DataController callback in initView, so rightClick does nothing for
     * taps made before the audit data arrives.
     */
    private boolean isSure;  //数据加载完成后才可提交
    /**
     * submit sets 3 on approval or 4 on rejection before saveOrder; the hide_progressbar handler
     * reads it to choose the toast and whether to open CommentActivity.
     */
    private int status;  //跳转页面判断的状态
    private String orderId;
    /**
     * Created near the end of initData; it stays null if initData returns early, and receiveOrder
     * then shows a network error instead of submitting.
     */
    private ControlModel reviewModel;
    private DataController mDataController;
    /**
     * True until the first switch to reject; that first switch defaults the recipient to the
     * applicant, and later switches restore the stashed route lists.
     */
    private boolean isFirst=true;
    private Duty duty;
    private SelectListPopupWindow mPopupPhone;

    /**
     * The record being built for submission; the radio group listener, setNames, initData and
     * submit all write into it, and saveOrder receives it.
     */
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();
    /**
     * Stash of nextExecControl's route ids and names, taken each time approve is selected so that
     * switching back to reject restores the chosen recipients. Only ids and names go into the
     * stash; next_route_position_ids is not part of it.
     */
    private ArrayList<String> next_route_ids = new ArrayList<>();
    private ArrayList<Object> next_route_names = new ArrayList<>();
    /**
     * Comes from the Intent and chooses the titles and controlName; controlCode and the
     * exec-control type come from MyApplication's recommendControl instead.
     */
    private String recommend_control_code;
    private String mRoutingControlId;
    /**
     * False until the first onResume, so the resume that follows onCreate does not repeat the load
     * that initView already started.
     */
    private boolean needRefresh = false;

    @BindView(R.id.itemView_omit)
    ListItemView itemView_omit;
    @BindView(R.id.itemView_error)
    ListItemView itemView_error;
    @BindView(R.id.order_photo_quesview)
    QuestionDescriptionViews order_photo_quesview;
    @BindView(R.id.order_aft_photo_quesview)
    QuestionDescriptionViews order_aft_photo_quesview;
    @BindView(R.id.order_pre_photo_quesview)
    QuestionDescriptionViews order_pre_photo_quesview;
    @BindView(R.id.order_photo_ll)
    LinearLayout order_photo_ll;
    @BindView(R.id.order_pre_photo_ll)
    LinearLayout order_pre_photo_ll;
    @BindView(R.id.order_aft_photo_ll)
    LinearLayout order_aft_photo_ll;
    @BindView(R.id.order_front_ll)
    LinearLayout orderFrontLl;
    @BindView(R.id.itemView_maintenance_rv)
    RecyclerView maintenanceRv;
    private MaintenanceViewModel mViewModel;
    /**
     * Intent value; the value 1 hides the order front section in onCreate and skips the
     * maintenance, error/omission and photo loading in initData. showOrderData instead branches on
     * the work order's own from_data.
     */
    private String from_data;

    /**
     * Packs the arguments as Intent extras under the keys that getParams_2 and initView read back;
     * recommand_control_code is stored under the key recommend_control_code.
     */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce,
                              String orderId, String recommand_control_code, String routing_control_id,
                              boolean isJPush, String from_data) {
        Intent intent = new Intent(activity, OrderApplyPauseApprovalActivity.class);
        // When isJPush is true, NEW_TASK lets the start work from a context that is not an
        // Activity, and CLEAR_TOP removes activities stacked above an existing instance of this
        // screen.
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
        setContentView(R.layout.activity_order_apply_pause_approval);
        // Binding must come before getParams_2, which writes straight into tv_state and
        // tv_introduce.
        ButterKnife.bind(this);
        // Pairs with the executeoorderexit call in the hide_progressbar handler.
        MyApplication.getSelf().executeoorderaddActivity(this);
        getParams_2();
        // from_data has to be read by getParams_2 before this check, or the front section would
        // always show.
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
        // After the first resume, if the app-wide chosen order no longer matches orderId, the
        // audit data for this order is requested again through the same DataController, whose
        // callback runs initData.
        if (needRefresh && !TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null
                && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
            mDataController.sendCommand("audit", orderId, recommend_control_code, "", false);
        } else {
            needRefresh = true;
        }
    }

    //从Intent读取参数
    private void getParams_2() {
        // setText is called on a bound view, so this must run after ButterKnife.bind; a missing
        // extra leaves the view empty.
        String state = getIntent().getStringExtra("state");
        tv_state.setText(state);
        String introduce = getIntent().getStringExtra("introduce"); //工单内容
        tv_introduce.setText(introduce);
        orderId = getIntent().getStringExtra("orderId");
        mRoutingControlId = getIntent().getStringExtra("routing_control_id");
        recommend_control_code = getIntent().getStringExtra("recommend_control_code");
        from_data = getIntent().getStringExtra("from_data");
    }

    private void initView() {
        mNineImageHelper = new NineImageHelper(this);

        mQuesDesView.mEditText.setHint("添加审批意见（选填，不超出200个汉字）");

        // Binds the editable media input and the bottom button bar through BaseMultiMediaActivity;
        // submit later reads the inherited mList_image_keys and mList_records.
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);

        // These three picker rows stay hidden here; the only picker row toggled later is
        // itemView_choseRejectPerson.
        itemView_addPersonCount.setVisibility(View.GONE);
        itemView_choseMajor.setVisibility(View.GONE);
        itemView_chosePerson.setVisibility(View.GONE);

        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int id) {
                showFinishDialog();
            }

            @Override
            public void rightClick(View v, int id) {
                // Has no effect until the audit data has loaded; the actual save runs only after
                // ControlModel reports addRoutingControl_success.
                if (isSure) {
                    receiveOrder();
                }
            }

            @Override
            public void centerClick(View v, int id) {

            }
        });
        // Approve stashes the current recipients into next_route_ids and next_route_names, then
        // empties nextExecControl's lists so that no recipients are sent. Reject shows the picker
        // row and fills the lists again.
        rg_choice.setOnCheckedChangeListener((group, checkedId) -> {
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
                    // The first reject defaults to the applicant, using the apply_* fields that
                    // initData copies from execControl. For example, approve, reject, approve,
                    // reject gives the applicant on the first reject and the stash, which is again
                    // the applicant, on the second.
                    if (isFirst){
                        isFirst=false;
                        nextExecControl.next_route_ids.clear();
                        nextExecControl.next_route_names.clear();
                        nextExecControl.next_route_position_ids.clear();
                        //默认驳回给申请人
                        nextExecControl.next_route_ids.add(nextExecControl.apply_person_id);
                        nextExecControl.next_route_names.add(nextExecControl.apply_person_name);
                        nextExecControl.next_route_position_ids.add(nextExecControl.apply_position_id);
                    }else{
                        // nextExecControl's lists are empty at this point because the earlier
                        // approve cleared them, so addAll restores exactly the stashed recipients.
                        nextExecControl.next_route_ids.addAll(next_route_ids);
                        nextExecControl.next_route_names.addAll(next_route_names);
                    }
                    break;
            }
        });
        // Starts in the approve state; if this changes the checked button, the listener above runs
        // and stashes the still-empty lists.
        rb_agree.setChecked(true);
        nextExecControl.auditResult = "1";

        // The callback marks the screen ready and builds all view models and data in initData.
        mDataController = new DataController(this, () -> {
            isSure = true;
            initData();
        }, mRoutingControlId);
        mDataController.setIsFromInfo(getIntent().getBooleanExtra("isFromInfo", false));
        mDataController.sendCommand("audit", orderId, recommend_control_code, "", true);
    }

    private void receiveOrder() {
        // reviewModel is null when initData has not run yet or returned early because
        // recommendControl had no code.
        if (reviewModel != null) {
            reviewModel.receiverOrder(getIntent().getStringExtra("orderId"),
                    MyApplication.getSelf().recommendControl);
        } else {
            showErrorWithStatus("网络异常，请重新加载");
        }
    }

    @OnClick({R.id.itemView_choseRejectPerson, R.id.itemView_lookRecord, R.id.ll_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemView_choseRejectPerson:
                // Passes the current nextExecControl to the picker; the result returns to
                // onActivityResult under REQUEST_CODE.
                OrderApplyPauseReturnActivity.launch(this, 4, nextExecControl, REQUEST_CODE);
                break;
            case R.id.itemView_lookRecord:
                // A null execControl means no application record was found, so the record details
                // screen is not opened.
                if (execControl != null)
                    OrderApplyDetailsActivity.launch(this, execControl,
                            reviewModel.getAuditOrApprovalList(execControl), false);
                break;
            case R.id.ll_introduce:
                // Opens the order details only when the chosen order, its workOrder and its body
                // are all loaded.
                if (MyApplication.getSelf().nowChoseOrderContent != null
                        && MyApplication.getSelf().nowChoseOrderContent.workOrder != null
                        && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null) {
                    OrderInfoActivity.launch(this, MyApplication.getSelf().nowChoseOrderContent.workOrder
                            .woBody.orderId, "nothing", "", null, "");
                }
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Rejection is blocked while CommonUtils.IsNull reports the recipient list; approval goes
        // ahead with the emptied route lists.
        if ("0".equals(nextExecControl.auditResult) && CommonUtils.IsNull(nextExecControl.next_route_ids)) {
            ToastUtils.showMyToast("请选择驳回人");
            return;
        }
        // The inherited uploads run before the photo keys and records are copied below.
        upLoadImage();
        upLoadRecord();

        nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
        // A blank opinion becomes a default that matches the decision; for example, a reject with
        // an empty box sends 不同意.
        if (TextUtils.isEmpty(nextExecControl.opinion)) {
            nextExecControl.opinion = "1".equals(nextExecControl.auditResult) ? "同意" : "不同意";
        }

        nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
        // Photos and sounds are replaced rather than appended, so a second submit does not
        // duplicate media; each photo gets a Picture entry with an empty description.
        nextExecControl.photos.clear();
        nextExecControl.photos.addAll(mList_image_keys);

        nextExecControl.pic_descs.clear();
        for (int i = 0; i < nextExecControl.photos.size(); i++) {
            nextExecControl.pic_descs.add(new OrderContentWoExecControl.Picture(nextExecControl.photos.get(i), ""));
        }
        nextExecControl.sounds.clear();
        nextExecControl.sounds.addAll(mList_records);

        // Copies the applicant's record onto the new control so the saved entry carries the
        // original application; initData already copied some of these fields.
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
        // Only the QUERY_ORDER_MAINTENANCE handler makes this list visible, and it does so only
        // when manhour data is configured and present; in every other case an empty manhour audit
        // is sent.
        if (maintenanceRv.getVisibility()==View.VISIBLE) {
            ArrayList<Manhour_audit> list = new ArrayList<>();
            // Each Manhour_audit shares the item's own manhour list, so on rejection blanking
            // audit_manhour also changes the items held by mViewModel.
            for (int i = 0; i < mViewModel.maintenanceItemModels.size(); i++) {
                Manhour_audit manhour_audit = new Manhour_audit();
                manhour_audit.matter_id = mViewModel.maintenanceItemModels.get(i).matter_id;
                manhour_audit.manhour = mViewModel.maintenanceItemModels.get(i).manhour;
                for (int j = 0; j < manhour_audit.manhour.size(); j++) {
                    if ("0".equals(nextExecControl.auditResult)) {
                        manhour_audit.manhour.get(j).audit_manhour = "";
                    }
                }
                list.add(manhour_audit);
            }
            reviewModel.setManhourAudit(list);
        } else {
            reviewModel.setManhourAudit(new ArrayList<>());
        }

        // status is set before saveOrder so that the hide_progressbar handler sees the right
        // value.
        if ("1".equals(nextExecControl.auditResult)) {
            status = 3;
            reviewModel.saveOrder(nextExecControl, 3);
        } else {
            status = 4;
            reviewModel.saveOrder(nextExecControl, 4);
        }
    }

    private void initData() {
        // On load_success, each material body replaces the consumable lists when its type is
        // material and the tool lists when it is tool; with two material bodies, only the last
        // one's items remain. With no break, load_success falls through to showOrderData.
        mAuditRepairOrderViewModel = new AuditRepairOrderViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    OrderPickingBean orderPickingBean = (OrderPickingBean) params;
                    if (orderPickingBean != null && !CommonUtils.IsNull(orderPickingBean.material_bodys)) {

                        for (MaterialBodysBean materialBodysBean : orderPickingBean.material_bodys) {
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
                    // 成功与失败都显示工单数据
                case "load_failure":
                    showOrderData();
                    break;
            }
        }, this);
        // Throws if nowChoseOrderContent is null; initData expects it to be set by the time the
        // DataController callback fires.
        workOrder = MyApplication.getSelf().nowChoseOrderContent.workOrder;

        // The Intent's introduce text takes priority; the order body's summary is used only when
        // that text is empty.
        if (TextUtils.isEmpty(getIntent().getStringExtra("introduce")))
            tv_introduce.setText(workOrder.woBody.summary);

        itemView_endTime.setTvRight(getEndTime(workOrder));
        itemView_endTime.setRightIconGone(true);
        executor_tv.setText(getExecutorName(workOrder));

        duty = MyApplication.getSelf().duty;
        // With no recommended code nothing below runs: there is no material query, so
        // showOrderData never runs, and reviewModel stays null.
        if (MyApplication.getSelf().recommendControl.recommend_control_code == null) return;
        String type = "";
        // Maps the recommended code to the application type to look up: approvalStop and auditStop
        // give applyStop, approvalClose and auditClose give applyClose, and any other code leaves
        // the type empty.
        if (MyApplication.getSelf().recommendControl.recommend_control_code.equals("approvalStop")
                || MyApplication.getSelf().recommendControl.recommend_control_code.equals("auditStop")) {
            type = "applyStop";
        }
        if (MyApplication.getSelf().recommendControl.recommend_control_code.equals("approvalClose")
                || MyApplication.getSelf().recommendControl.recommend_control_code.equals("auditClose")) {
            type = "applyClose";
        }
        execControl = OrderDataHelper.getExecControl(workOrder, type);
        // Either of its result events leads to showOrderData.
        mAuditRepairOrderViewModel.queryMaterialOrToolsDetail(orderId, "");

        if (execControl != null) {
            setOnlyReadMediaType(0, mQuesDesView_onlyShow, execControl.apply_sounds, execControl.apply_photos);
            tv_applyContent.setText(TextUtils.isEmpty(execControl.apply_content) ? "申请说明：无" : execControl.apply_content);
            // Collapses the text to one line with a more link when it spans several lines or the
            // inherited mList_picture or mList_records1 hold entries; tapping the link expands the
            // text and reveals the read-only media.
            if (tv_applyContent.getLineCount() > 1 || !CommonUtils.IsNull(mList_picture) || !CommonUtils.IsNull(mList_records1)) {
                tv_applyContent.setSingleLine();
                tv_moreDetail.setVisibility(View.VISIBLE);
                tv_moreDetail.setOnClickListener(v -> {
                    tv_applyContent.setSingleLine(false);
                    tv_applyContent.setMaxLines(Integer.MAX_VALUE);
                    tv_moreDetail.setVisibility(View.GONE);
                    mQuesDesView_onlyShow.setVisibility(View.VISIBLE);
                });
            }
            String applyName = execControl.apply_person_name;
            tv_applyPerson.setText(applyName);
            String applyTime = DateUtil.fromatSysData(execControl.apply_time, "yyyy.MM.dd HH:mm");
            GlideUtils.loadHeadImg(this, execControl.apply_head_portrait, execControl.apply_person_name, hv_applyHead);
            tv_applyTime.setText(applyTime);

            // Seeds the applicant fields that the first reject uses as its default recipient; the
            // reject row shows the applicant's name and is greyed through setBackGroundGray.
            nextExecControl.apply_person_id = execControl.apply_person_id;
            nextExecControl.apply_person_name = execControl.apply_person_name;
            nextExecControl.apply_time = execControl.apply_time;
            nextExecControl.apply_content = execControl.apply_content;
            nextExecControl.applyType = execControl.applyType;
            nextExecControl.apply_position_id = execControl.apply_position_id;
            itemView_choseRejectPerson.setTvRight(nextExecControl.apply_person_name);
            itemView_choseRejectPerson.setBackGroundGray();
        }
        // controlName is set only for the two approval codes; auditClose and auditStop leave it
        // unset.
        if (recommend_control_code.equals("approvalClose")) {
            nextExecControl.controlName = "审批结束";
        } else if (recommend_control_code.equals("approvalStop")) {
            nextExecControl.controlName = "审批终止";
        }

        // controlCode comes from the app-wide recommendControl, not from the Intent's
        // recommend_control_code.
        nextExecControl.controlCode = MyApplication.getSelf().recommendControl.recommend_control_code;
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;
        reviewModel = new ControlModel(duty, (name, params) -> {
            switch (name) {
                case "show_progressbar":
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar":
                    // The toast and the optional CommentActivity launch run 500 ms later, while
                    // executeoorderexit below runs at once.
                    mHandler.postDelayed(() -> {
                        dismiss();
                        if (status == 1 || status == 2) {
                            ToastUtils.showMyToast("审核成功");
                        } else {
                            ToastUtils.showMyToast("审批成功");
                            // After an approval, opens CommentActivity if the current person is
                            // among those that queryPersonIds returns for MyApplication's
                            // personByPositions; the loop stops at the first match.
                            if (status == 3) {
                                ArrayList<PersonByPosition.Persons> persons = queryPersonIds(MyApplication.getSelf().personByPositions);
                                if (!CommonUtils.IsNull(persons)) {
                                    for (int i = 0; i < persons.size(); i++) {
                                        if (persons.get(i).person_id.equals(Constant.person_id)) {
                                            CommentActivity.launch(this, orderId, 1, "");
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }, 500);
                    MyApplication.getSelf().executeoorderexit();
                    break;
                case "addRoutingControl_success":
                    // The only call to submit: the decision is saved only after ControlModel
                    // reports this event.
                    submit();
                    break;
                case "addRoutingControl_failure":
                    // Uses the global order's id and from_data rather than this screen's fields.
                    showNoticeDialog(getIntent().getStringExtra("recommend_control_code"), true,
                            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId,
                            "当前工单路由控制记录不可操作",
                            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.from_data);
                    break;
                case "load_failure":
                    // Dismisses the progress indicator at once and shows the error text from
                    // params after 500 ms.
                    mHandler.postDelayed(() -> ToastUtils.showMyToast(params.toString()), 500);
                    dismiss();
                    break;
            }
        }, this);
        // The manhour list is shown only when both audit and execution manhour are configured as
        // visible and items exist; submit's manhour branch depends on that visibility.
        mViewModel = new MaintenanceViewModel((name, params) -> {
            switch (name) {
                case "QUERY_ORDER_MAINTENANCE":
                    dismiss();
                    if (mViewModel.configurationModel.audit_manhour.is_show
                            && mViewModel.configurationModel.exe_manhour.is_show
                            && !CommonUtils.IsNull(mViewModel.maintenanceItemModels)) {
                        maintenanceRv.setVisibility(View.VISIBLE);
                        maintenanceRv.setLayoutManager(new LinearLayoutManager(this));
                        OrderMaintenanceAdapter adapter = new OrderMaintenanceAdapter(this, mViewModel.maintenanceItemModels);
                        maintenanceRv.setAdapter(adapter);
                    }
                    break;
                case "QUERY_ORDER_MAINTENANCE_FAILE":
                    dismiss();
                    break;
            }
        }, this);
        // Orders with from_data 1 skip the maintenance, error/omission and photo sections, so the
        // query that can reveal maintenanceRv is never made for them.
        if(!"1".equals(from_data)){
            mViewModel.queryMaintenanceConfiguration(MyApplication.getSelf()
                    .nowChoseOrderContent.workOrder.woBody.projectId, orderId, "");
            findErrorAndOmit(recommend_control_code, itemView_error, itemView_omit);
            initPhotoView(order_photo_ll, order_pre_photo_ll, order_aft_photo_ll,
                    order_photo_quesview, order_pre_photo_quesview, order_aft_photo_quesview);
        }
    }

    private void showOrderData() {
        // Branches on the work order's own from_data, not the Intent's; the value 1 shows the
        // repair order list in place of the front section.
        if ("1".equals(workOrder.woBody.from_data)) {
            // In this branch both codes give the same title.
            if (recommend_control_code.equals("auditClose")) {
                myNavView.setTitle("申请结束");
            } else if (recommend_control_code.equals("approvalClose")) {
                myNavView.setTitle("申请结束");
            }
            order_audit_ll.setVisibility(View.VISIBLE);
            orderFrontLl.setVisibility(View.GONE);
            repairOrderRecyclerView.setHasFixedSize(true);
            repairOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The view model's initData is called before the adapter is built, and the adapter
            // takes its data_Array.
            mAuditRepairOrderViewModel.initData();
            mAdapter = new RepairOrderAdapter(this, mAuditRepairOrderViewModel.data_Array,
                    mNineImageHelper, workOrder.orderId, MyApplication.getSelf().nowChoseOrderContent.project_id);
            repairOrderRecyclerView.setAdapter(mAdapter);
            // A phone link opens a bottom popup listing the single number, and picking it calls
            // callPhone; an empty number does nothing.
            mAdapter.setOnClickContactPhone(content -> {
                if (!TextUtils.isEmpty(content)) {
                    List<Object> list = new ArrayList<>();
                    list.add(content);
                    mPopupPhone = new SelectListPopupWindow(OrderApplyPauseApprovalActivity.this, v -> mPopupPhone.dismiss());
                    mPopupPhone.setBtn(false, "全部");
                    mPopupPhone.setTitle(true, "拨打电话");
                    mPopupPhone.setBtnbottom(true, "取消");
                    mPopupPhone.setOnItemClickListener(index -> callPhone((String) list.get(index)));
                    mPopupPhone.setSelect(-1);
                    mPopupPhone.setList(list, "String");
                    mPopupPhone.showAtLocation(myNavView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });
            // The reject label changes only in this branch.
            rb_disagree.setText("驳回");
        } else {
            if (recommend_control_code.equals("auditClose")) {
                myNavView.setTitle("审核结束");
            } else if (recommend_control_code.equals("auditStop")) {
                myNavView.setTitle("审核终止");
            } else if (recommend_control_code.equals("approvalStop")) {
                myNavView.setTitle("审批终止");
            } else if (recommend_control_code.equals("approvalClose")) {
                myNavView.setTitle("审批结束");
            }
            orderFrontLl.setVisibility(View.VISIBLE);
            order_audit_ll.setVisibility(View.VISIBLE);
        }
        // Hides the loading indicator whichever branch ran.
        dismiss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps the current recipients.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && null != data) {
            ArrayList<PersonByPosition> personByPositions = (ArrayList<PersonByPosition>) data.getSerializableExtra("personByPositions");
            setNames(personByPositions);
        }
    }

    /**
     * Rebuilds the three route lists from every selected person and shows their names joined by 、.
     * For example, A selected under position P1 and B under P2 give ids [A, B], position ids [P1,
     * P2] and the text A、B. A null result or no selection leaves the lists empty, so a later
     * reject submit is refused.
     */
    private void setNames(ArrayList<PersonByPosition> personByPositions) {
        StringBuilder sb = new StringBuilder();
        nextExecControl.next_route_ids.clear();
        nextExecControl.next_route_names.clear();
        nextExecControl.next_route_position_ids.clear();
        if (!CommonUtils.IsNull(personByPositions)) {
            for (int i = 0; i < personByPositions.size(); i++) {
                PersonByPosition positionModel = personByPositions.get(i);
                // Positions without persons are skipped.
                if (positionModel.persons == null || positionModel.persons.size() == 0) continue;

                for (int j = 0; j < positionModel.persons.size(); j++) {
                    if (positionModel.persons.get(j).selected) {
                        sb.append(positionModel.persons.get(j).name + "、");
                        nextExecControl.next_route_ids.add(positionModel.persons.get(j).person_id);
                        nextExecControl.next_route_names.add(positionModel.persons.get(j).name);
                        nextExecControl.next_route_position_ids.add(positionModel.position_id);
                    }
                }
            }
        }
        String tempName = sb.toString();
        // Drops the trailing separator left by the loop.
        if (tempName.endsWith("、")) {
            tempName = tempName.substring(0, tempName.length() - 1);
        }
        itemView_choseRejectPerson.setTvRight(tempName);
    }
    /**
     * Back goes through the same confirmation as the left nav button.
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }
}
