/*
 * Shows the user's list of repair events, with paged loading, pull-to-refresh and a project
 * filter. onCreate picks a starting project id, then initPage builds the navigation bar, a
 * PersonalMyRepairViewModel and the list view, initData runs the first query, and initListener
 * wires paging. Results come back through the view model callback as "repair" (an item was
 * chosen), "load_success" or "load_failure", and the screen switches between the list and an
 * empty-state layout. The fields page and pageStatus are shared by the load-more, refresh and
 * filter paths: load-more increments page, while refresh and a filter event reset it to 1.
 * EventBus is registered in onCreate and unregistered in onDestroy, where pending delayed handler
 * tasks are also removed.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.Repair_List_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.SearchEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.RecycleView.RefreshRecyclerView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonalMyRepairViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 我的报修列表
 */
public class Personal_MyRepair_Page extends FatherActivity {

    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.tv_layout_nodata)
    TextView tv_layout_nodata;

    @BindView(R.id.rl_title_time)
    RelativeLayout rlTitleTime;

    @BindView(R.id.filter_cell3)
    ImageView filter_cell3;

    /**
     * Holds the current project filter; its project_id is sent with every list query and passed to
     * the filter page.
     */
    private FilterEventBusBean mFilterEventBusBean;
    /**
     * ButterKnife.bind must run before initPage, because initPage uses filter_cell3 and the load
     * callbacks use the bound layouts.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_myrepair_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mFilterEventBusBean = new FilterEventBusBean();

        // Uses Constant.project_id when it is non-empty. Otherwise it falls back to the first
        // entry of the user's project list unless CommonUtils.IsNull flags that list; in that case
        // project_id keeps the bean's default.
        if (TextUtils.isEmpty(Constant.project_id)){
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
            }
        } else {
            mFilterEventBusBean.project_id = Constant.project_id;
        }
        // projectId mirrors the filter so the details screen opens with the same project.
        projectId = mFilterEventBusBean.project_id;
        // Builds the project choices with a "全部" (all) entry first, holding an empty projectId,
        // followed by the user's projects; for a user with two projects the list has three
        // entries.
        list = new ArrayList<>();
        UserContent bean = new UserContent();
        bean.projectId = "";
        bean.projectName = "全部";
        list.add(bean);
        if (MyApplication.getSelf().userModel.content != null) {
            for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                list.add(MyApplication.getSelf().userModel.content.get(i));
            }
        }
        // initPage must run first, because it creates my_ViewModel and maintenanceDetails, which
        // initData and initListener use directly.
        initPage();
        initData();
        initListener();
    }

    /**
     * Reloads with the current page value when a refresh event arrives; page and pageStatus are
     * not reset here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenterInfoBus eventCenterInfoBus){
        // 刷新数据
        if (eventCenterInfoBus.isRefresh){
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and cancels any pending two-second load or refresh runnables,
        // so none of them runs after the activity is destroyed.
        EventBus.getDefault().unregister(this);
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, Personal_MyRepair_Page.class);
        activity.startActivity(intent);
    }

    public MyNavView myNavView;
    public MaintenanceDetails maintenanceDetails;
    public UserContent myModel;
    public PersonalMyRepairViewModel my_ViewModel;


    public MyPopWindow leftMenu;
    public MyPopWindow navMenu;

    public static SelectListPopupWindow selectListPopupWindow;
    /**
     * popStatus gates the "repair" callback: only while it is false does tapping an item open the
     * details screen.
     */
    public boolean popStatus = false;

    public ArrayList<UserContent> list = new ArrayList<>();

    /**
     * page is 1-based and increases by one for each load-more; pageStatus stays true while the
     * server total is larger than the number of items loaded so far.
     */
    public int page = 1;
    public Boolean pageStatus = true;

    public String projectId = "";
    public int selectIndex = 0;

    public void initPage() {
        myNavView = findViewById(R.id.my_Nav);
        // The left button closes the page. Right-button index 6 opens Common_Select_Page with the
        // code 33 and the current filter bean.
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View button, int index) {
                finish();
            }

            @Override
            public void rightClick(View button, int index) {
                if (index == 6) { // 条件筛选
                    Common_Select_Page.launch(Personal_MyRepair_Page.this,33,mFilterEventBusBean);
                }
            }
        });

        filter_cell3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The view model reports events as a name plus a payload; the payload's type depends on
        // the name.
        my_ViewModel = new PersonalMyRepairViewModel((name, info) -> {
            // A "repair" event carries the chosen row's Contents. Its event id, state and type,
            // together with projectId, are passed to the details screen, and the early return
            // skips the switch.
            if ("repair".equals(name) && popStatus == false) {
                SearchEventListBean.Content.Contents contents = (SearchEventListBean.Content.Contents) info;
                CheckDetailsActivityHelp.launch(Personal_MyRepair_Page.this, false, contents.eventId, contents.eventStateId, contents.eventTypeId, projectId, true, "", false);
                return;
            }
            // When popStatus is true, a "repair" event falls through to this switch, matches no
            // case and is ignored.
            switch (name) {
                case "load_success":
                    dismiss();
                    // info is the total count as a string. With a total of "25", 25 loaded items
                    // set pageStatus to false, while 20 loaded items leave it true. A non-numeric
                    // total makes parseInt throw NumberFormatException.
                    if (Integer.parseInt((String) info) <= my_ViewModel.data_Array.size()) {
                        pageStatus = false;
                    }
                    // Shows the list when the returned model has contents, and the empty state
                    // otherwise.
                    if (CommonUtils.IsNull(my_ViewModel.repair_model) == false && CommonUtils.IsNull(my_ViewModel.repair_model.contents) == false) {
                        setRepair();
                    } else {
                        setNodata();
                    }
                    // Redraws the list from data_Array, which the view model fills and the adapter
                    // shares.
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    break;
                // On failure only the visibility changes, based on whatever repair_model already
                // holds; the list is not redrawn.
                case "load_failure":
                    if (CommonUtils.IsNull(my_ViewModel.repair_model) == false && CommonUtils.IsNull(my_ViewModel.repair_model.contents) == false) {
                        setRepair();
                    } else {
                        setNodata();
                    }
            }
        }, this);
        maintenanceDetails = findViewById(R.id.myRecyclerview);
        // The view and its adapter receive the same data_Array instance, so shuaXin_Data can
        // redraw from the view model's list.
        maintenanceDetails.init_Data(my_ViewModel.data_Array, new Repair_List_Adapter(my_ViewModel.data_Array));
        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View v, Universal_Cell_Class model) {

            }
        });

        // Loading at the head is turned off and loading more at the footer is turned on, both
        // using the loading footer layout.
        maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
        maintenanceDetails.my_RecyclerView.setHeaderResource(R.layout.recyclerview_item_footer);
        maintenanceDetails.my_RecyclerView.setLoadMoreEnable(true);
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
    }

    /**
     * Created with the activity, so it posts the delayed paging and refresh tasks to the main
     * thread.
     */
    private Handler mHandler = new Handler();

    private void initListener() {

        // Load-more shows the loading footer, then after two seconds either fetches the next page
        // or switches to the "no more" footer when pageStatus is false.
        maintenanceDetails.my_RecyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMoreListener() {
// 改变加载的状态
                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
// 增加数据
                        if (pageStatus == true) {
                            // For example, page goes from 1 to 2 before initData queries it.
                            page++;
                            initData();
                        } else {
                            maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(true);
                            maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_nomore);
                            maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                        }
                    }
                }, 2000);
            }
        }, new RefreshRecyclerView.OnLoadHeadMoreListener() {
            @Override
            public void OnLoadHeadMoreListener() {
                // The head-load listener schedules an empty task, so pulling at the head loads
                // nothing.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 2000);
            }
        });

        // 是否支持下拉刷新

        maintenanceDetails.srl.setEnabled(true);

        // 监听下拉刷新

        maintenanceDetails.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            // Pull-to-refresh resets the footer and, two seconds later, stops the spinner and
            // reloads from page 1 with pageStatus set back to true.
            @Override
            public void onRefresh() {

// 改变加载的状态
                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

// header停止刷新
                        maintenanceDetails.srl.setRefreshing(false);
                        page = 1;
                        pageStatus = true;
                        initData();

                    }
                }, 2000);
            }
        });
    }

    /**
     * Hides the empty state when it is bound and shows the list and its title row.
     */
    public void setRepair() {
        if (layoutNodata != null) {
            layoutNodata.setVisibility(View.GONE);
        }
        maintenanceDetails.setVisibility(View.VISIBLE);
        rlTitleTime.setVisibility(View.VISIBLE);
    }

    /**
     * Every change here happens only when layoutNodata is bound; otherwise the list and title row
     * keep their current visibility.
     */
    public void setNodata() {
        if (layoutNodata != null) {
            layoutNodata.setVisibility(View.VISIBLE);

            tv_layout_nodata.setText("暂无事件");
            maintenanceDetails.setVisibility(View.GONE);
            rlTitleTime.setVisibility(View.GONE);
        }
    }

    /**
     * Sends no query without a network connection and shows an error instead. The loading
     * indicator appears only for page 1, so loading further pages shows none.
     */
    public void initData() {
        if (isHaveInternet()) {
            if (page == 1) {
                showWithStatus("正在加载数据");
            }
            // The result arrives later through the view model callback set in initPage.
            my_ViewModel.queryMyRepairList(mFilterEventBusBean.project_id, page);
        } else {
            showErrorWithStatus("请检查网络设置");
        }
    }

    public void onStart() {
        super.onStart();

    }

    /**
     * A posted filter copies its project id into the filter and projectId, resets paging to page 1
     * and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean filterEventBusBean) {
        mFilterEventBusBean.project_id = filterEventBusBean.project_id;
        projectId = filterEventBusBean.project_id;
        page = 1;
        pageStatus = true;
        initData();
    }

}
