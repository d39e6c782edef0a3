/*
 * Shows the routing control points a work order can be handed over to, lets the user pick people
 * for each point, then verifies and submits the hand-over. The list comes in through the
 * "recommendControl" extra set by launch and is loaded into the view model's data_Array, which the
 * adapter renders. Tapping a row (skip) opens CommonSearchActivity with request code 789. The
 * chosen people come back as a ChuanZhiBean on the EventBus and are written into the row at
 * mCurrentPos. Confirm runs the view model's verify step, and the real submit happens only when
 * its callback reports "ROUTING_SUCCESS".
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OrderDeliverAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.Request.AddRoutingControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.OrderInfoEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderDeliverViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's row listener: skip opens the person picker for a row and clear empties
 * that row's people.
 */
public class OrderDeliverActivity extends FatherActivity implements OrderDeliverAdapter.onItemClickListener{

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private OrderDeliverViewModel mViewModel;
    private OrderDeliverAdapter mAdapter;
    /**
     * Index of the row whose picker was opened last. onEvent writes its result into this row, so
     * skip must set it before launching the search.
     */
    private int mCurrentPos;
    /**
     * Reused across picks and replaced by the bean returned in onEvent, so a later skip starts
     * from the last returned bean and overwrites only the fields it sets.
     */
    private ChuanZhiBean sendValueBean = new ChuanZhiBean();
    private DataController mDataController;
    /**
     * Starts false so the first onResume, which comes right after onCreate, only arms the flag and
     * does not reload.
     */
    private boolean needRefresh = false;
    private String orderId;    //初始的工单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_deliver);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initView();
        mDataController = new DataController(this, () -> {}, "");
        // Records the order that was selected when the screen opened, so onResume can tell whether
        // another screen has since changed the globally selected order.
        orderId = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume: needRefresh is false, so the flag is set to true. Later resumes: if the
        // app-wide selected order has changed (for example, this screen opened for order A and the
        // selection is now order B), a "detail" command is sent for A. Once set, the flag stays
        // true.
        if(needRefresh && !TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null
                && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
            mDataController.sendCommand("detail", orderId, "evaluate",
                    "", true);
        }
        else {
            needRefresh = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        sendValueBean = bus;
        if (bus.enter == 789) {
            //完整的工单对象是ArrayList<RecommendControl>
            RecommendControl data = (RecommendControl) mViewModel.data_Array.get(mCurrentPos).cell_Value;
            // The row's people are replaced, not merged. A null or empty childBean leaves the row
            // with no people.
            data.persons.clear();
            if(!CommonUtils.IsNull(bus.childBean)) {
                for(int i = 0; i < bus.childBean.size(); i ++) {
                    PersonByPosition.Persons person = new PersonByPosition.Persons();
                    // The person's position id comes from the picked child's parent node, and the
                    // person id and name come from the child itself.
                    person.position_id = bus.childBean.get(i).parent.obj_id;
                    person.person_id = bus.childBean.get(i).obj_id;
                    person.name = bus.childBean.get(i).obj_name;
                    data.persons.add(person);
                }
            }
            mAdapter.notifyDataSetChanged();
            Log.e("tag", "size="+(bus.childBean == null ? 0 : bus.childBean.size()));
        }
    }

    private void initView(){

        // Retry action for the error view: reloads the list from the same intent extra used by
        // setParams.
        initShowExceptionView(mRecyclerView, () -> {
            mViewModel.initUIData((ArrayList<RecommendControl>)
                    getIntent().getSerializableExtra("recommendControl"));
        });

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int MenuNum) {
                finish();
            }
        });

        // Callback keyed by command string. Normal flow: verifyRoutingControl, then
        // "ROUTING_SUCCESS", then addRoutingControl, then "addRoutingControl_success". A failed
        // check ("ROUTING_FALI") re-queries the order, and "queryRoutingControlId_success"
        // rebuilds the list.
        mViewModel = new OrderDeliverViewModel((command, result) -> {
            switch (command) {
                case "queryRoutingControlId_success":
                    dismiss();
                    ArrayList<RecommendControl> data = (ArrayList<RecommendControl>) result;
                    mViewModel.initUIData(data);
                    mAdapter.notifyDataSetChanged();
                    break;
                case "ROUTING_SUCCESS":
                    // The request is rebuilt from the current selections, so changes made after
                    // confirm are included.
                    AddRoutingControl addRoutingControls = mViewModel.getRoutingControls();
                    showWithStatus("提交数据中");
                    mViewModel.addRoutingControl(addRoutingControls, null);
                    break;
                case "ROUTING_FALI":
                    dismiss();
                    showFail("当前工单状态已改变，请重新选择");
                    //再次查询当前工单的状态并重新组合UI
                    mViewModel.queryRoutingControlId(MyApplication.getSelf().nowChoseOrderContent.
                            workOrder.orderId);
                    break;
                case "addRoutingControl_success":
                    showSuccessWithStatus("提交成功");
                    // The refresh event is posted after finish so the order detail screen reloads
                    // with the new routing.
                    finish();
                    EventBus.getDefault().post(new OrderInfoEventBus().setRefresh(true));
                    break;
            }
        }, this);
        // The adapter gets the data_Array reference held at this moment, and later
        // notifyDataSetChanged calls redraw from that same list.
        mAdapter = new OrderDeliverAdapter(OrderDeliverActivity.this, mViewModel.data_Array);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Runs after the adapter is attached, so the first data load is shown straight away.
        setParams();
    }

    /**
     * 设置带入该界面的参数
     */
    private void setParams() {
        mViewModel.initUIData((ArrayList<RecommendControl>) getIntent().getSerializableExtra("recommendControl"));
        // A null or empty list shows the "no hand-over person" notice instead of the list.
        if(CommonUtils.IsNull(mViewModel.data_Array)) {
            mShowExceptionUIHelper.setNotice_noContent("暂无转交人").showNoContent();
        }
        else {
            mShowExceptionUIHelper.showContent();
        }
    }

    /**
     * The extras put here are read back by setParams ("recommendControl") and by skip (project,
     * order and type).
     */
    public static void launch(Activity activity, ArrayList<RecommendControl> recommendControl,
                              String projectId, String orderId, String orderType) {
        Intent intent = new Intent(activity, OrderDeliverActivity.class);
        intent.putExtra("recommendControl", recommendControl);
        intent.putExtra("projectId", projectId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        activity.startActivity(intent);
    }

    @Override
    public void skip(int position) {
        mCurrentPos = position;
        sendValueBean.project_id = getIntent().getStringExtra("projectId");
        sendValueBean.order_id = getIntent().getStringExtra("orderId");
        sendValueBean.order_type = getIntent().getStringExtra("orderType");
        sendValueBean.childBean = mViewModel.getSelectedList(position);
        RecommendControl recommendControl = (RecommendControl) mViewModel.data_Array.get(position).cell_Value;
        sendValueBean.control_code = recommendControl.recommend_control_code;
        sendValueBean.isAll = false;
        CommonSearchActivity.launch(this, true, false,
                getIntent().getStringExtra("projectId"), 789, sendValueBean);
    }

    @Override
    public void clear(int position) {
        mViewModel.clearPersons(position);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_certain})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_certain:
                //确认转交
                AddRoutingControl routingControls = mViewModel.getRoutingControls();
                if(routingControls == null) {
                    ToastUtils.showMyToast("请选择要转交的人");
                    return;
                }
                if(!mViewModel.hasPositionId()) {
                    ToastUtils.showMyToast("当前工单为历史工单，不可操作");
                    return;
                }
                // 校验所选的路由控制点
                ArrayList<String> pointIds = new ArrayList<>();
                for(int i = 0; i < routingControls.update_records.size(); i ++) {
                    pointIds.add(routingControls.update_records.get(i).routing_control_id);
                }
                mViewModel.verifyRoutingControl(pointIds);
                break;
        }
    }
}
