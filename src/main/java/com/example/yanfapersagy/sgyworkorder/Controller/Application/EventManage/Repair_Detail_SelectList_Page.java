/*
 * Lets the user pick one repair work order as the duplicate of the current one and returns that
 * order's id to the caller. onCreate reads the intent extras, builds the nav bar, the view model
 * callback and the list, then requests page 1. The view model reports back by event name, and the
 * callback updates event_id, the paging state and the empty-data view. Load-more and
 * pull-to-refresh each wait two seconds on mHandler before calling initData, and the confirm
 * button returns event_id with RESULT_OK only once a row has been picked.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.Repair_Detail_SelectList_Adapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.Close_RepeatEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectPicPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.RecycleView.RefreshRecyclerView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.RepairDetailSelectListViewModel;

/**
 * 选择与之重复的报修工单。
 */
public class Repair_Detail_SelectList_Page extends FatherActivity {

    /**
     * Request code passed by launch().
     */
    private static final int REPAIR_RESULT = 1001;
    private int type;
    /**
     * Project filter sent with every list request; onCreate replaces it with the projectId extra.
     */
    private String project_id="";
    /**
     * Id of the order from the launching intent, passed as the second argument of every
     * queryRepairList call.
     */
    private String event_id_translate="";

    public MyNavView myNavView;
    @BindView(R.id.sure_Button)
    Button sure_Button;
    @BindView(R.id.cell_layout)
    RelativeLayout cellLayout;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    DisplayMetrics dm;
    public MyPopWindow leftMenu;
    public MyPopWindow navMenu;
    public RepairDetailSelectListViewModel my_ViewModel;

    public SelectPicPopupWindow selectPicPopupWindow;
    public MaintenanceDetails maintenanceDetails;
    /**
     * Paging state: page starts at 1, page_size stays 10, and pageStatus turns false when
     * load_success delivers "0", which stops load-more from advancing page.
     */
    public int page = 1;
    public int page_size = 10;
    public Boolean pageStatus = true;
    /**
     * Runs the two-second delayed reloads; onDestroy clears its queue so no reload runs after the
     * page is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * Id of the row the user picked; empty means nothing is picked, and it is cleared when page 1
     * reloads or a non-repair event arrives.
     */
    private String event_id="";

    /**
     * Starts this page for a result with request code REPAIR_RESULT, so the caller's
     * onActivityResult receives the chosen event_id.
     */
    public static void launch(Activity activity, String event_id){
        Intent intent = new Intent(activity, Repair_Detail_SelectList_Page.class);
        intent.putExtra("event_id", event_id);
        activity.startActivityForResult(intent, REPAIR_RESULT);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.repair_list_select);
        ButterKnife.bind(this);
        MyLog.getCassName();

        // launch() puts only event_id, so type falls back to 0 and projectId is read as null
        // unless the starter added it.
        type = getIntent().getIntExtra("type",0);
        project_id = getIntent().getStringExtra("projectId");
        event_id_translate=getIntent().getStringExtra("event_id");
        // Order matters: initPage creates my_ViewModel and maintenanceDetails, and both initData
        // and initListener use them.
        initPage();
        initData();
        initListener();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending delayed reloads so none calls into the view model after the activity
            // is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //初始化页面
    public void initPage() {
        //1.增加nav
        myNavView = (MyNavView) findViewById(R.id.myNavView);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int position) {
                // Leaving through the nav's left button finishes without setResult, so the caller
                // sees a cancelled result.
                Repair_Detail_SelectList_Page.this.finish();
            }
        });

        //2.viewModel逻辑处理
        my_ViewModel = new RepairDetailSelectListViewModel((name, viewModel) -> {
            // The view model calls back with an event name and a payload: load_success carries a
            // string where "0" ends paging, repair carries the tapped row, and any other name
            // clears the pick.
            if (name.equals("load_success")) {//数据成功返回
                if (page==1){
                    // A first-page load drops the earlier pick, so a selection does not survive a
                    // refresh.
                    event_id="";
                }
                dismiss();
                if ("0".equals(viewModel)) {
                    pageStatus = false;
                }
                // Only the first group's contents decide between the list and the empty view.
                if (my_ViewModel.mList_contents == null || my_ViewModel.mList_contents.get(0).contents == null || my_ViewModel.mList_contents.get(0).contents.size() == 0) {
                    setNodata();
                } else {
                    setRepair();
                }
                // The list is refreshed from data_Array whichever view is shown.
                maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
            } else if (name.equals("load_failure")) {
                 // On failure, rows already loaded stay visible; the empty view appears only when
                 // the first group holds none.
                 if (my_ViewModel.mList_contents.size() > 0 && !CommonUtils.IsNull(my_ViewModel.mList_contents.get(0).contents)) {
                     setRepair();
                 } else {
                     setNodata();
                 }
             }else if (name.equals("repair")) {
                 Close_RepeatEventBean.Content.Contents list=(Close_RepeatEventBean.Content.Contents)viewModel;
                 // This eventId is what onViewClicked hands back to the caller.
                 event_id=list.eventId;
                 Log.e(name,"报修工单"+list.eventId);
                 // Both the adapter and the recycler are notified so the list redraws with the new
                 // selection.
                 maintenanceDetails.my_Main_Adapter.notifyDataSetChanged();
                 maintenanceDetails.my_RecyclerView.notifyData();
             }else{
                 // Any other event name clears the pick and redraws the list.
                 event_id="";
                 maintenanceDetails.my_Main_Adapter.notifyDataSetChanged();
                 maintenanceDetails.my_RecyclerView.notifyData();
             }

        },this);
        //3.recycleView
        maintenanceDetails = findViewById(R.id.myRecyclerview);

        // The view and its adapter get the same data_Array instance that the callback later passes
        // to shuaXin_Data.
        maintenanceDetails.init_Data(my_ViewModel.data_Array, new Repair_Detail_SelectList_Adapter(my_ViewModel.data_Array));
        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class repairModel) {
            }
        });
        // Only bottom load-more is enabled; head loading stays off.
        maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
        maintenanceDetails.my_RecyclerView.setHeaderResource(R.layout.recyclerview_item_footer);
        maintenanceDetails.my_RecyclerView.setLoadMoreEnable(true);
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
    }

    private void initListener() {
        maintenanceDetails.my_RecyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMoreListener() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After two seconds the page advances only while pageStatus is true; after
                        // the last page initData asks for the same page again.
                        if (pageStatus) {
                            page++;
                        }

                        initData();
                    }
                }, 2000);
            }

        }, new RefreshRecyclerView.OnLoadHeadMoreListener() {
            @Override
            public void OnLoadHeadMoreListener() {
                // Head loading is disabled, and this delayed task does nothing.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 2000);
            }
        });
        maintenanceDetails.srl.setEnabled(true);
        maintenanceDetails.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        maintenanceDetails.srl.setRefreshing(false);
                        // Refresh resets paging to page 1 and re-enables load-more; the
                        // load_success callback then clears event_id.
                        page = 1;
                        pageStatus = true;
                        initData();
                    }
                }, 2000);
            }
        });
    }

   //设置报修的list
    public void setRepair() {
        if (layoutNodata != null)
            layoutNodata.setVisibility(View.GONE);
        maintenanceDetails.setVisibility(View.VISIBLE);
    }

    public void setNodata() {
        // The list is hidden only when the empty view exists; otherwise the list keeps its
        // visibility.
        if (layoutNodata != null) {
            layoutNodata.setVisibility(View.VISIBLE);
            maintenanceDetails.setVisibility(View.GONE);
        }
    }

    //加载数据
    public void initData() {
        // Only the first page shows a blocking loading status; the load_success callback dismisses
        // it.
        if (page==1) {
            showWithStatus("正在加载数据");
        }
        my_ViewModel.queryRepairList(project_id,event_id_translate,page,page_size);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick(R.id.sure_Button)
    public void onViewClicked() {
        // Returns the pick only when one exists; otherwise the page stays open and asks the user
        // to choose.
        if (!TextUtils.isEmpty(event_id)){
            Intent intent=new Intent();
            intent.putExtra("event_id", event_id);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            ToastUtils.showMyToast("请选择与之重复的报修");
        }
    }
}
