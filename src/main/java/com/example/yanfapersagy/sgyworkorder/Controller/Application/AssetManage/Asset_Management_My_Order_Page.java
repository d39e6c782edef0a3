/*
 * Shows the work orders for one asset object whose kind comes from the int extra type, reloading
 * in onResume with the view-model query that matches that type. ManagementOrderListViewModel
 * reports through a callback keyed by event name, and its data_Array is shared with
 * AssetManagementMyAdapter, so "load_success" only needs to notify the adapter. The nav bar opens
 * either the create-order popup or Asset_Management_Equipment_Order_Page, carrying over the same
 * object extras and a title picked by type. launch fills the project, object and type extras that
 * onCreate reads.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.AssetManagementMyAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipRelWorkOrderModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.AssetManage.ManagementOrderListViewModel;

import java.util.List;

/*
 *资产模块：显示我名下的工单界面
 * */
public class Asset_Management_My_Order_Page extends FatherActivity {
    private MyPopWindow popWindow_1;

    public MyNavView myNavView;
    DisplayMetrics dm;

    public String order_type, order_state;
    public String project_id, obj_id, from_time = "", obj_code;
    public ManagementOrderListViewModel my_ViewModel;
    public MyPopWindow navMenu, leftMenu;

    private AssetManagementMyAdapter mAdapter;

    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    public int page = 1, page_size = 10;
    public String obj_type;
    /**
     * While true, tapped orders in the "order" callback open no detail page.
     */
    public boolean popStatus = false;
    private String obj_name;
    private String project_name;
    private int type;//工单类型；0:资产我的工单;设备;1:为设备全部工单;2:空间全部工单;3:系统全部工单;4:竖井全部工单;5:楼层全部工单;6:建筑全部工单;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.management_my_orderlist);
        ButterKnife.bind(this);
        MyLog.getCassName();
        // Filled from the default display when the page is created.
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        project_id = getIntent().getStringExtra("project_id");
        obj_name = getIntent().getStringExtra("obj_name");
        obj_id =  getIntent().getStringExtra("obj_id");
        obj_code =  getIntent().getStringExtra("obj_code");
        obj_type =  getIntent().getStringExtra("obj_type");
        // Defaults to 0 when the extra is absent. initData has no case for 0, so no query runs
        // then.
        type =  getIntent().getIntExtra("type",0);
        project_name =  getIntent().getStringExtra("project_name");
        Log.e("type",""+type);

        initPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops anything still queued on mHandler, so no posted work runs after the page is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Created at construction, on the looper of the thread that builds the activity.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so returning from a detail page or
        // the equipment list reloads the data.
        initData();
    }

    public void initPage() {
        RecyclerView recyclerView = findViewById(R.id.my_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myNavView = findViewById(R.id.myNavView);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                Asset_Management_My_Order_Page.this.finish();
            }

            @Override
            public void rightClick(View view, int index) {
                // Index 7 opens the full order list for this object, passing the object id both as
                // equip_id and as obj_id.
                if (index == 7) {
                    Intent intent = new Intent(Asset_Management_My_Order_Page.this, Asset_Management_Equipment_Order_Page.class);
                    intent.putExtra("project_id", project_id);
                    intent.putExtra("equip_id", obj_id);
                    intent.putExtra("obj_name", obj_name);
                    intent.putExtra("obj_code", obj_code);
                    intent.putExtra("obj_id", obj_id);
                    intent.putExtra("obj_type", obj_type);
                    // 工单类型；0:资产我的工单;设备;1:为设备全部工单;2:空间全部工单;3:系统全部工单;4:竖井全部工单;5:楼层全部工单;6:建筑全部工单;
                    if (type == 1) {
                        intent.putExtra("title", "设备全部工单");
                    }else if (type == 2) {
                        intent.putExtra("title", "空间全部工单");
                    }else if (type == 3) {
                        intent.putExtra("title", "系统全部工单");
                    }else if (type == 4) {
                        intent.putExtra("title", "竖井全部工单");
                    }else if (type == 5) {
                        intent.putExtra("title", "楼层全部工单");
                    }else if (type == 6) {
                        intent.putExtra("title", "建筑全部工单");
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (index == 6) {
                    setObjInfo(obj_id, obj_name, obj_code, obj_type);
                    // 创建工单弹窗
                    showCreateNewPopup(view);
                }

            }
        });
        my_ViewModel = new ManagementOrderListViewModel((consumerName, obj) -> {
            switch (consumerName) {
                case "order":
                    dismiss();
                    // popStatus gates navigation; the detail page depends on from_data, where "1"
                    // means the repair-order page and anything else the general one.
                    if (!popStatus) {
                        EquipRelWorkOrderModel order = ((EquipRelWorkOrderModel) obj);
                        Log.e(consumerName, "我的工单" + order.summary);
                        if ("1".equals(order.from_data)) {
                            Intent intent = new Intent(this, RepairOrderInfoActivity.class);
                            intent.putExtra("order_id", order.order_id);
                            intent.putExtra("obj_id", obj_id);
                            intent.putExtra("order_type", "asset_management");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, OrderInfoActivity.class);
                            intent.putExtra("order_id", order.order_id);
                            intent.putExtra("obj_id", obj_id);
                            intent.putExtra("order_type", "asset_management");
                            startActivity(intent);
                        }
                    }
                    break;
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                // Stores the returned list in list_hasRightContent, then calls selectProjectPop.
                case "success_get_create_right_project_list":
                    list_hasRightContent = (List) obj;
                    selectProjectPop();
                    break;
            }
        }, this);
        // The adapter gets the shared data_Array plus the page's project and object context,
        // including type.
        mAdapter = new AssetManagementMyAdapter(this, my_ViewModel.data_Array, project_id,type,project_name,obj_id,obj_code,obj_name,obj_type);
        recyclerView.setAdapter(mAdapter);
        // The project id comes from the click, but the object id sent is always the page's obj_id,
        // not the click's objId.
        mAdapter.setOnH5Click((projectId, objId) -> {
            my_ViewModel.querySiteSnBySpaceId(projectId, obj_id);
        });

    }

    public void initData() {
        //type 字段工单类型；0:资产我的工单;设备;1:为设备全部工单;2:空间全部工单;3:系统全部工单;4:竖井全部工单;5:楼层全部工单;6:建筑全部工单;
        switch (type) {
            case 1:
                my_ViewModel.queryEquipPublicInfo(project_id, obj_id, order_type,getProjectName(project_id));
                break;
            case 2:
                my_ViewModel.querySpaceDynamicDetails(project_id, obj_id, order_type,getProjectName(project_id));
                break;
            case 3:
                my_ViewModel.querySystemPublicInfo(project_id, obj_id, order_type,getProjectName(project_id));
                break;
            case 4:
                my_ViewModel.queryShaftById(project_id, obj_id, order_type,getProjectName(project_id));
                break;
            case 5:
                my_ViewModel.queryFloorById(project_id, obj_id, order_type,getProjectName(project_id));
                break;
            case 6:
                my_ViewModel.queryBuildInfo(project_id, obj_id, order_type,getProjectName(project_id),obj_code);
                break;
        }
    }

    /**
     * Does not set project_name, so a page opened this way passes null project_name to its
     * adapter.
     */
    public static void launch(Activity activity, String mProjectId, String obj_name, String obj_id, int type, String obj_code, String obj_type) {
        Intent intent = new Intent(activity, Asset_Management_My_Order_Page.class);
        intent.putExtra("project_id", mProjectId);
        intent.putExtra("obj_name", obj_name);
        intent.putExtra("obj_id", obj_id);
        intent.putExtra("obj_code", obj_code);
        intent.putExtra("obj_type", obj_type);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        // Finishes the caller, so Back from this page skips it.
        activity.finish();
    }

}
