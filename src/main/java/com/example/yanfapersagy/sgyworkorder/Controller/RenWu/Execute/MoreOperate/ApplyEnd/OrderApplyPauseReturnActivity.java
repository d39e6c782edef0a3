/*
 * Lets the user choose the people a work order is sent back to, and hands that choice back to the
 * screen that opened it. launch starts this screen for a result, passing a status and an
 * execution-control record. onCreate binds the views, and initData then reads the current order
 * from MyApplication, builds a Duty whose next_route holds the order type's execute duties, and
 * asks ControlModel for the people in each position. ControlModel reports back through one event
 * callback, which shows progress and errors and, once the person list arrives, pre-selects people
 * and fills a ZhiPaiAdapter. Submit checks the selection with isCheckPerson and returns
 * personByPositions with RESULT_OK.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ZhiPaiAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.PostAndDuty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;

import java.util.ArrayList;

/**
 * 选择工单驳回人
 */

public class OrderApplyPauseReturnActivity extends BaseMultiMediaActivity {


    /**
     * Built only when the person-list event arrives, so it is null before then.
     */
    public ZhiPaiAdapter adapter;
    @BindView(R.id.my_nav_view)
    MyNavView myNavView;
    @BindView(R.id.lv_assign_group)
    RecyclerView lvAssignGroup;
    @BindView(R.id.tv_assign_submit)
    TextView tvAssignSubmit;
    @BindView(R.id.lv_assign_title)
    TextView lvAssignTitle;

    public OrderContentItem content;

    /**
     * The list from the person-list event. Its selected flags are set in the callback, the same
     * list is given to the adapter, and it is returned as the result on submit.
     */
    private ArrayList<PersonByPosition> personByPositions; //选中的人数据
    private OrderContentWorkOrder workOrder; //工单
    private Duty duty;
    private OrderContentWoExecControl execControl; //执行数据


    /**
     * Read from the launch extra and 0 when missing. Values 2 and 4 set the send-back titles, and
     * values 1 or 2 pick the first success toast text.
     */
    int status ;
    /**
     * A Duty built in initData with empty code and name whose next_route lists the execute duties;
     * it is the query argument for the person lookup.
     */
    private Duty executeDuty;
    private ArrayList<PostAndDuty> postAndDutys = new ArrayList<>();
    private boolean canClick = false;
    /**
     * Posts the delayed success toast; onDestroy clears its pending callbacks.
     */
    private Handler mHandler = new Handler();
    private ControlModel myViewModel;

    /**
     * The result reaches the caller's onActivityResult under requestCode. execControl is read back
     * with getSerializableExtra, so it travels as a Serializable extra.
     */
    public static void launch(Activity activity, int status,OrderContentWoExecControl execControl,
                              int requestCode) {

        Intent intent = new Intent(activity, OrderApplyPauseReturnActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("execControl", execControl);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and both must run before initView and
        // initData, because those two use the bound views.
        setContentView(R.layout.activity_order_return);
        ButterKnife.bind(this);
        MyApplication.getSelf().executeoorderaddActivity(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the 500 ms toast if it is still pending when the screen is destroyed.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }
    private void initData() {

        //工单内容
        content = MyApplication.getSelf().nowChoseOrderContent;
        // With no current order this returns before myViewModel is created. No query is sent, and
        // submit then fails its check and shows the failure message.
        if (content == null || content.workOrder == null) {
            return;
        }
        workOrder = content.workOrder;



        duty = MyApplication.getSelf().duty;

        execControl = (OrderContentWoExecControl) getIntent().getSerializableExtra("execControl");

        Intent intent = getIntent();
        status = intent.getIntExtra("status", 0);

        // Statuses 2 and 4 set the same texts; any other status keeps the texts from the layout.
        if(status == 2){
            myNavView.setTitle("选择驳回人");
            lvAssignTitle.setText("请选择将工单驳回给");
            tvAssignSubmit.setText("确认");
        }else if(status == 4){
            myNavView.setTitle("选择驳回人");
            lvAssignTitle.setText("请选择将工单驳回给");
            tvAssignSubmit.setText("确认");
        }
        // Each case of this callback is keyed by the event name ControlModel passes in; model
        // carries that event's payload.
        myViewModel = new  ControlModel(duty, (event, model) -> {
            switch (event) {
                case "show_progressbar": // 显示进度框
                    showWithStatus("正在请求");
                    break;
                case "hide_progressbar": // 隐藏进度框
                    dismiss();
                    // The toast is shown 500 ms later, while executeoorderexit below runs at once,
                    // right after the progress dialog closes.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (status == 1 || status == 2){
                                ToastUtils.showMyToast("审核成功");

                            }else {
                                ToastUtils.showMyToast("审批成功");
                            }

                        }
                    }, 500);
                    //退出当前
                    MyApplication.getSelf().executeoorderexit();
                    break;
                case "load_failure": // 网络请求失败
                    canClick = false;
                    showErrorWithStatus(model.toString());
                    dismiss();
                    break;
                case "queryPersonListByPositionIds_success": // 查询人员
                    dismiss();
                    // This event's payload is cast to the person list, so the model must send an
                    // ArrayList of PersonByPosition here.
                    personByPositions = (ArrayList<PersonByPosition>) model; //网络获取的数据
                    for (int i = 0; i < personByPositions.size(); i++) {
                        PersonByPosition personByPosition = personByPositions.get(i);
                        personByPosition.selected = false;
                        if (personByPosition.persons == null || personByPosition.persons.size() == 0) {
                            continue;
                        }
                        for (int j = 0; j < personByPosition.persons.size(); j++) {
                            personByPosition.persons.get(j).selected = false;
                            // When CommonUtils.IsNull reports next_route_ids empty, only the
                            // person whose id equals apply_person_id is selected. Otherwise a
                            // person is selected when, at the same index k, next_route_ids[k]
                            // equals their id and next_route_position_ids[k] equals the group's
                            // position_id. For example, with ids ["p1","p2"] and positions
                            // ["a","b"], p2 is selected under position b but not under position a.
                            if (CommonUtils.IsNull(execControl.next_route_ids)) { //申请结束之后办理人初始化

                                if (!TextUtils.isEmpty(execControl.apply_person_id) && execControl.apply_person_id.equals(personByPosition.persons.get(j).person_id)) {
                                    personByPosition.persons.get(j).selected = true;
                                }
                            } else {
                                for (int k = 0; k < execControl.next_route_ids.size(); k++) {
                                    if (!TextUtils.isEmpty(execControl.next_route_ids.get(k))) {
                                        if (execControl.next_route_ids.get(k).equals(personByPosition.persons.get(j).person_id) && execControl.next_route_position_ids.get(k).equals(personByPosition.position_id)) {//申请通过之后办理人初始化
                                            personByPosition.persons.get(j).selected = true;
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }
                    // A group is marked selected only when every one of its persons is selected.
                    // With 3 persons and 2 selected it stays false. Groups with no persons are
                    // skipped and keep the false set above.
                    for (int i = 0; i < personByPositions.size(); i++) {
                        int count = 0;
                        PersonByPosition personByPosition = personByPositions.get(i);
                        if (personByPosition.persons == null || personByPosition.persons.size() == 0) {
                            continue;
                        }
                        for (int j = 0; j < personByPosition.persons.size(); j++) {
                            if (personByPosition.persons.get(j).selected) {
                                count++;
                            }
                        }
                        if (count == personByPosition.persons.size()) {
                            personByPosition.selected = true;
                        }
                    }
                    if (personByPositions != null) {
                        adapter = new ZhiPaiAdapter(this, personByPositions, 2, false);
                        lvAssignGroup.setLayoutManager(new LinearLayoutManager(this));
                        lvAssignGroup.setAdapter(adapter);

                        // Turns each person from queryPersonIds into a ChuanZhiBean with name, id
                        // and position id. The tip is the position_name of the first group whose
                        // position_id matches. The beans go to adapter.setUnclick.
                        ArrayList<PersonByPosition.Persons> personIds = queryPersonIds(personByPositions);
                        ArrayList<ChuanZhiBean> beans = new ArrayList<>();
                        for (int i = 0; i < personIds.size(); i++) {
                            ChuanZhiBean bean = new ChuanZhiBean();
                            bean.obj_name = personIds.get(i).name;
                            bean.obj_id = personIds.get(i).person_id;
                            bean.multiplePositionId = personIds.get(i).position_id;
                            for (int j = 0; j < personByPositions.size(); j++) {
                                if (personByPositions.get(j).position_id.equals(personIds.get(i).position_id)) {
                                    bean.tip = personByPositions.get(j).position_name;
                                    break;
                                }
                            }
                            beans.add(bean);
                        }
                        adapter.setUnclick(beans);
                        adapter.notifyDataSetChanged();
                        // After every item click the bean list is rebuilt in the same way from the
                        // current flags, so the adapter reflects the latest selection.
                        adapter.setOnItemClick(() -> {
                            ArrayList<PersonByPosition.Persons> personIds1 = queryPersonIds(personByPositions);
                            ArrayList<ChuanZhiBean> beans1 = new ArrayList<>();
                            for (int i1 = 0; i1 < personIds1.size(); i1++) {
                                ChuanZhiBean bean = new ChuanZhiBean();
                                bean.obj_name = personIds1.get(i1).name;
                                bean.obj_id = personIds1.get(i1).person_id;
                                bean.multiplePositionId = personIds1.get(i1).position_id;
                                for (int j = 0; j < personByPositions.size(); j++) {
                                    if (personByPositions.get(j).position_id.equals(personIds1.get(i1).position_id)) {
                                        bean.tip = personByPositions.get(j).position_name;
                                        break;
                                    }
                                }
                                beans1.add(bean);
                            }
                            adapter.setUnclick(beans1);
                            adapter.notifyDataSetChanged();
                        });
                    }
                    break;
            }
        }, this);


        // Takes the execute duties from the current order's type body. It reads
        // nowChoseOrderContent again, which the early return above has already checked for null.
        postAndDutys = getExecuteDutys(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body);
        executeDuty = new Duty();
        executeDuty.code = "";
        executeDuty.name = "";
        executeDuty.executie_mode = "execute";
        executeDuty.next_route = postAndDutys;


        queryPersonListByPositionIdsForExecute();

    }

    /**
     * 查询人员-执行数据
     */
    private void queryPersonListByPositionIdsForExecute() {
        // Sends the project id, the order's source id, the synthetic executeDuty and the domain
        // list. The two empty strings, false and null are passed as given; the reply comes back as
        // the queryPersonListByPositionIds_success event.
        myViewModel.queryPersonListByPositionIds(workOrder.woBody.projectId, workOrder.woBody.order_from_id, executeDuty, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.domain_list, "", "", false, null);
    }

    //初始化view
    private void initView() {
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int id) {
                // Finishes without setResult, so the caller receives RESULT_CANCELED.
                finish();
            }

            @Override
            public void centerClick(View v, int id) {

            }

            @Override
            public void rightClick(View v, int id) {

            }
        });
    }

    @OnClick({R.id.tv_assign_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_assign_submit:
                // A network state below zero stops submission with the same failure message.
                if (NetUtil.getNetWorkState(MyApplication.getContext()) < 0) {
                    showFail("请选择要驳回的人");
                } else {
                    // Needs the model to exist and isCheckPerson to accept the current list before
                    // the result is returned.
                    if (myViewModel == null || !myViewModel.isCheckPerson(personByPositions)) {
                        showFail("请选择要驳回的人");
                    } else {
                        Intent intent = new Intent();
                        // The whole list, with its selected flags, is returned under the
                        // personByPositions key.
                        intent.putExtra("personByPositions", personByPositions);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }
}
