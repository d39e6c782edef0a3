/*
 * Screen for asking to add people to the work order held in
 * MyApplication.getSelf().nowChoseOrderContent: the user picks applicants, optional majors and a
 * head count, writes a note, and attaches media, and the nav bar's right button submits. Every
 * choice is written into one shared request object, nextExecControl, which initView pre-fills with
 * the control codes, the applicant and a timestamp. The picker screens send their results back as
 * EventBus events (ChoseMajorBus for majors, ChuanZhiBean with enter 790 for people), so the
 * activity registers in onCreate and unregisters in onDestroy. ControlModel does the requests and
 * answers through SendDircetive strings, which drive the progress UI, release the submit guard on
 * failure and close the screen on success.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseMajorDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Select_person;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.PostAndDuty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.ChoseMajorBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.Major;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also implements ListItemView.OnEditTextListener, so typed head-count text arrives in getData.
 */
public class OrderApplyAddActivity extends BaseMultiMediaActivity implements ListItemView.OnEditTextListener {

    @BindView(R.id.apply_add_num)
    ListItemView applyAddNum;
    @BindView(R.id.apply_add_major)
    ListItemView applyAddMajor;
    @BindView(R.id.apply_add_executor)
    ListItemView applyAddExecutor;
    @BindView(R.id.apply_person_num)
    CommonNumberControl applyPersonNum;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.layout_task_nonet)
    RelativeLayout layoutTaskNonet;


    public OrderContentItem content; //工单信息
    private Duty duty;
    private Duty executeDuty;//执行节点
    private OrderContentWoExecControl nextExecControl = new OrderContentWoExecControl();//请求提交参数model
    /**
     * Last head count parsed in getData; kept only as a number copy of nextExecControl.person_num.
     */
    private int num = 0;
    private List<Major> majors = new ArrayList<>();  //选择的专业
    private ArrayList<PostAndDuty> postAndDutys = new ArrayList<>();
    /**
     * Despite its name, this is true while a save request is in flight: rightClick sets it before
     * saveOrder and only load_failure sets it back, so repeated taps send one request.
     */
    private boolean canClick = false;
    private Handler mHandler = new Handler();
    /**
     * False until the first onResume, so the order check in onResume is skipped on first entry and
     * runs only on later returns.
     */
    private boolean needRefresh = false;

    private Context context;
    public static final int ZHIPAICODE = 5000;
    /**
     * Request sent to the people picker, replaced by the bean that comes back in
     * onEvent(ChuanZhiBean), so the next picker launch starts from the last selection.
     */
    private ChuanZhiBean sendValueBean = new ChuanZhiBean();

    private ControlModel applyModel;
    /**
     * Id of the order that was selected when this screen opened, compared in onResume against the
     * currently selected order.
     */
    private String orderId;
    private OrderContentWorkOrder workOrder;
    private DataController mDataController;

    public static void launch(Activity activity, Duty duty, String orderId) {
        Intent intent = new Intent(activity, OrderApplyAddActivity.class);
        intent.putExtra("duty", duty);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_add);
        MyLog.getCassName();
        ButterKnife.bind(this);

        // Registered before any picker can be opened, so the ChoseMajorBus and ChuanZhiBean
        // results are not missed.
        EventBus.getDefault().register(this);
        context = this;
        // initView reads duty from the intent and builds applyModel; both are in place before the
        // controller below is created.
        initView();

        // The controller's callback writes this screen's duty back into MyApplication as the
        // current duty.
        mDataController = new DataController(this, () -> MyApplication.getSelf().duty = duty, "");
        // Read after initView; content.workOrder was already taken from the same global there.
        orderId = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;


    }

    //    判断单子有没有被操作
    @Override
    public void onResume() {
        super.onResume();
        // Example: opened for order A, the user selects order B elsewhere and returns; the ids
        // differ, so an execute/doing command is sent again for A. On the first resume only
        // needRefresh is set.
        if (needRefresh && !TextUtils.isEmpty(orderId)  //已经进入过一次pager
                && MyApplication.getSelf().nowChoseOrderContent != null
                && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId))
            mDataController.sendCommand("execute", orderId, "execute", "doing",true);
        else
            needRefresh = true;
    }

    private void initView() {
        mQuesDesView.setNumVisible(0);
        // Applicants are marked required and majors not, matching rightClick, which checks only
        // person_ids; INVISIBLE keeps the major marker's space in the layout.
        applyAddExecutor.setMustVisibility(View.VISIBLE);
        applyAddMajor.setMustVisibility(View.INVISIBLE);

        //数字控制器
        applyPersonNum.setEditTextListener(num -> nextExecControl.person_num = num);

        //多媒体控制器
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);
        // The hint states a 200-character limit.
        mQuesDesView.setEditHint("输入申请说明，不超过200个汉字");

        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                onBackPressed();
            }

            @Override
            public void rightClick(View view, int position) {

                // Submission stops here until setNames has filled person_ids from the people
                // picker.
                if (nextExecControl.person_ids == null || nextExecControl.person_ids.size() == 0) {
                    ToastUtils.showMyToast("请选择执行人");
                    return;
                }

                // The base-class media lists are read right after these calls, so they are copied
                // as they stand at this point.
                upLoadImage();
                upLoadRecord();


                nextExecControl.apply_photos.clear();
                nextExecControl.apply_photos.addAll(mList_image_keys);
                nextExecControl.apply_pic_descs.clear();
                // One Picture per photo key, each with an empty description, so apply_pic_descs
                // stays index-aligned with apply_photos.
                for (int i = 0; i < nextExecControl.apply_photos.size(); i++) {
                    nextExecControl.apply_pic_descs.add(new OrderContentWoExecControl.Picture(mList_image_keys.get(i), ""));
                }
                nextExecControl.apply_sounds.clear();
                nextExecControl.apply_sounds.addAll(mList_records);

                // The same note text is sent both as opinion and as apply_content.
                nextExecControl.opinion = mQuesDesView.mEditText.getText().toString();
                nextExecControl.apply_content = mQuesDesView.mEditText.getText().toString();
                nextExecControl.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
                // The applicant and the operator are the same user, so both portraits share the
                // logged-in user's headPortrait.
                nextExecControl.apply_head_portrait = nextExecControl.operator_head_portrait;
                if (!canClick) {
                    canClick = true;
                    applyModel.saveOrder(nextExecControl, 0);
                }
            }

            @Override
            public void centerClick(View view, int position) {

            }
        });

        // setTvLeft returns the view, so the right-hand text can be chained.
        applyAddNum.setTvLeft("人数").setTvRight("人");
        applyAddMajor.setTvLeft("专业要求");
        applyAddMajor.setTvRight("选择专业");
        applyAddMajor.setTvRightColor(getResources().getColor(R.color.gray_4D272727));
        applyAddExecutor.setTvLeft("申请加入的人");
        applyAddExecutor.setTvRight("选择人");
        applyAddExecutor.setTvRightColor(getResources().getColor(R.color.gray_4D272727));

        // Read before ControlModel is constructed below, which receives this duty.
        duty = (Duty) getIntent().getSerializableExtra("duty");
        content = MyApplication.getSelf().nowChoseOrderContent;
        workOrder = content.workOrder;

        nextExecControl.controlCode = "applyAddingPeople";
        nextExecControl.controlName = "申请加人";
        nextExecControl.operatorId = Constant.person_id;
        nextExecControl.apply_control_code = "applyAddingPeople";
        // The readable control name is looked up from the code set just above rather than typed
        // twice.
        nextExecControl.apply_control_name = OrderDataHelper.getControlName(nextExecControl.apply_control_code);
        nextExecControl.operatorName = MyApplication.getSelf().my_UserModel.name;

        nextExecControl.apply_person_id = Constant.person_id;
        nextExecControl.apply_person_name = Constant.person_name;
        // The applicant's position comes from the recommended control and falls back to
        // Constant.order_position when that is empty.
        if (TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id))
            nextExecControl.apply_position_id = Constant.order_position;
        else
            nextExecControl.apply_position_id = MyApplication.getSelf().recommendControl.position_id;
        // Fourteen digits, year first down to seconds; java.sql.Date keeps the full milliseconds,
        // so the time part is formatted as well.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        nextExecControl.apply_time = format.format(new Date(System.currentTimeMillis()));

        applyModel = new ControlModel(duty, new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String method, Object params) {
                // Each directive string the model sends selects one UI reaction; any other string
                // is ignored.
                switch (method) {
                    case "load_failure": {
                        // Releases the submit guard so the user can retry after an error.
                        canClick = false;
                        OrderApplyAddActivity.this.showErrorWithStatus(params.toString());
                        break;
                    }
                    case "show_progressbar": {
                        showWithStatus("正在请求");
                        break;
                    }
                    case "hide_progressbar": {
                        // hide_progressbar is treated as a successful save: the dismissal and the
                        // success toast are posted 500 ms later, while finish() is called at once.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                OrderApplyAddActivity.this.dismiss();
                                ToastUtils.showMyToast("申请成功");
                            }
                        }, 500);
                        finish();
                        break;
                    }
                    // Success of the executor lookup only closes the progress indicator.
                    case "query_position_person_success": {
                        dismiss();
                        break;
                    }
                }
            }
        }, this);
        // Loads the executor list for the duty passed in the intent.
        applyModel.queryPersonByPosition(duty);  //查选执行人列表

        // executeDuty has an empty code and name, mode execute, and the order type's post-and-duty
        // routes as next_route; it is the duty used for the position-based person lookup.
        postAndDutys = getExecuteDutys(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body);
        executeDuty = new Duty();
        executeDuty.code = "";
        executeDuty.name = "";
        executeDuty.executie_mode = "execute";
        executeDuty.next_route = postAndDutys;
    }

    private void queryPersonListByPositionIdsForExecute() {
        // Queries people for the positions reachable through executeDuty, limited by the order's
        // project, source id and domain list.
        applyModel.queryPersonListByPositionIds(workOrder.woBody.projectId, workOrder.woBody.order_from_id,
                executeDuty, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.domain_list, "", "", false, null);
    }

    @OnClick({R.id.apply_add_executor, R.id.apply_add_major, R.id.apply_add_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_add_executor:
                // The picker is given the order's project, id and type, control code execute, and
                // canEmpty so that an empty selection can be returned.
                sendValueBean.project_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                sendValueBean.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId;
                sendValueBean.order_type = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderType;
                sendValueBean.control_code = "execute";
                sendValueBean.canEmpty = true;
                // 790 is the same enter value that onEvent(ChuanZhiBean) switches on, which is how
                // the returned selection is routed to setNames.
                CommonSearchActivity.launch(this, true, false, sendValueBean.project_id, 790, sendValueBean);
                break;
            case R.id.apply_add_major:
                // The current majors are passed along with the launch; the result returns through
                // onEvent(ChoseMajorBus).
                ChoseMajorDetailsActivity.launch(this, majors);
                break;
            case R.id.apply_add_num:
                // Toggles the soft keyboard, then moves focus into the count field so typed digits
                // reach getData.
                changedSoftKeyboard();
                applyAddNum.setEditTextFocus();
                break;
        }
    }

    public void setNames() {
        // The four lists are cleared and rebuilt from the whole returned selection, so deselected
        // people drop out and nobody is added twice.
        nextExecControl.person_ids.clear();
        nextExecControl.person_names.clear();
        nextExecControl.position_ids.clear();
        nextExecControl.select_person.clear();
        if (!CommonUtils.IsNull(sendValueBean.childBean)) {
            for (int i = 0; i < sendValueBean.childBean.size(); i++) {
                ChuanZhiBean persons = sendValueBean.childBean.get(i);
                nextExecControl.person_ids.add(persons.obj_id);
                nextExecControl.person_names.add(persons.obj_name);
                //封装指派返回人实体
                Select_person select_person = new Select_person();
                select_person.person_id = persons.obj_id;
                // The parent node of each picked person is used as that person's position.
                select_person.position_id = persons.parent.obj_id;
                nextExecControl.select_person.add(select_person);
                // A position id is added for every person in all three branches, so position_ids
                // stays index-aligned with person_ids: the parent's id when deploy_flag is set,
                // otherwise the recommended position, otherwise the position looked up for the
                // project.
                if (persons.deploy_flag) {
                    nextExecControl.position_ids.add(persons.parent.obj_id);
                } else if (!TextUtils.isEmpty(MyApplication.getSelf().recommendControl.position_id)) {
                    nextExecControl.position_ids.add(MyApplication.getSelf().recommendControl.position_id);
                } else {
                    nextExecControl.position_ids.add(getPositionId(workOrder.woBody.projectId));
                }
            }
        }

        // Joins the names with "、" and adds no separator after the last; [A, B, C] becomes
        // "A、B、C".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("");
        for (int i = 0; i < nextExecControl.person_names.size(); i++) {
            if (i == nextExecControl.person_names.size() - 1) {
                stringBuffer.append(nextExecControl.person_names.get(i));
            } else {
                stringBuffer.append(nextExecControl.person_names.get(i) + "、");
            }
        }
        // With no names the gray placeholder comes back; otherwise the joined names are shown in
        // black.
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            applyAddExecutor.setTvRight("选择人");
            applyAddExecutor.setTvRightColor(getResources().getColor(R.color.gray_4D272727));
        } else {
            applyAddExecutor.setTvRight(stringBuffer.toString());
            applyAddExecutor.setTvRightColor(getResources().getColor(R.color.black_272727));
        }
    }


    /*选择专业*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoseMajorBus bus) {
        MyLog.e(bus.majors.size() + "个返回！");
        // The returned list replaces the current selection and is passed again the next time the
        // major picker opens.
        majors = bus.majors;

        // An empty result clears both domain lists and restores the gray placeholder.
        if (majors == null || majors.size() == 0) {
            nextExecControl.domains.clear();
            nextExecControl.domain_names.clear();
            applyAddMajor.setTvRight("");
            applyAddMajor.setTvRight("选择专业");
            applyAddMajor.setTvRightColor(getResources().getColor(R.color.gray_4D272727));
        } else {
            // Fresh lists are assigned rather than cleared, so domains and domain_names hold
            // exactly the returned majors, in the same order.
            nextExecControl.domains = new ArrayList<>();
            nextExecControl.domain_names = new ArrayList<>();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < majors.size(); i++) {
                nextExecControl.domains.add(majors.get(i).domain_code);
                nextExecControl.domain_names.add(majors.get(i).domain_name);
                // Same join as setNames: two majors X and Y show as "X、Y".
                if (i == majors.size() - 1) {
                    stringBuffer.append(majors.get(i).domain_name);
                } else {
                    stringBuffer.append(majors.get(i).domain_name + "、");
                }
            }

            if (TextUtils.isEmpty(stringBuffer.toString())) {
                applyAddMajor.setTvRight("选择专业");
                applyAddMajor.setTvRightColor(getResources().getColor(R.color.gray_4D272727));
            } else {
                applyAddMajor.setTvRight(stringBuffer.toString());
                applyAddMajor.setTvRightColor(getResources().getColor(R.color.black_272727));
            }
        }
    }

    //    选择指派人返回handler
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        sendValueBean = bean;
        // Only results launched with enter 790 are handled; beans with any other enter value only
        // replace sendValueBean.
        switch (sendValueBean.enter) {
            case 790:
                setNames();
                Log.e("tag", "size=" + bean.childBean.size());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the global watermark flag when this screen goes away.
        Constant.WATER_MARK = false;
        // Drops pending posts, including the delayed dismissal and toast from hide_progressbar if
        // they have not run yet.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen straight away; the nav bar's left button calls this too.
        finish();
    }

    @Override
    public void getData(View v, String data) {
        // Empty text is ignored, so the previous count stays; Integer.parseInt throws
        // NumberFormatException on text that is not an integer. Example: "3" sets num to 3 and
        // person_num to "3".
        if (!TextUtils.isEmpty(data)) {
            num = Integer.parseInt(data);
            nextExecControl.person_num = num + "";
        }
    }
}
