/*
 * Shows a paged list of the work orders the user created, loaded through PersonalMyOrderViewModel,
 * with downward paging by page, upward paging by upPage when a calendar date sets from_time, swipe
 * refresh, and filtering through EventBus. Every trigger (load-more, head-load, swipe, filter
 * event, date pick) resets the shared fields page, upPage, updown, pageStatus, upPageStatus and
 * from_time and then calls initData. The view-model callback reads updown to decide what a short
 * result means. onCreateView must bind views and run initPage before initData, because initData
 * needs my_ViewModel and project_id. The fragment casts its host to OrderRecordActivity, so it
 * only works inside that activity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.Personal_MyOrder_List_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.MyOrderListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.Canlender.CalenderPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.RecycleView.RefreshRecyclerView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonalMyOrderViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderRecordCreateFragment extends BaseFragment{
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.iv_layout_nodata)
    ImageView ivLayoutNodata;
    @BindView(R.id.tv_layout_nodata)
    TextView tvLayoutNodata;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    /**
     * 日历
     */
    @BindView(R.id.iv_record_calendar)
    ImageView ivRecordCalendar;
    /**
     * 筛选
     */
    @BindView(R.id.layout_record_filter)
    RelativeLayout layoutRecordFilter;
    @BindView(R.id.myRecyclerview)
    MaintenanceDetails myRecyclerview;
    /**
     * Root view inflated in onCreateView; initPage looks up maintenanceDetails in it.
     */
    private View myView;
    /**
     * Released in onDestroyView, which sets every bound field back to null.
     */
    Unbinder unbinder;
    /**
     * The same view as myRecyclerview, looked up by id a second time in initPage.
     */
    public MaintenanceDetails maintenanceDetails;
    public CalenderPopupWindow calenderPopupWindow;
    public MyNavView myNavView;
    public MyPopWindow navMenu, leftMenu;
    /**
     * True while the calendar popup is open; it blocks opening order details and reopening the
     * popup.
     */
    public boolean popStatus =false;
    private static final int SELECT_RESULT = 1001;
    public PersonalMyOrderViewModel my_ViewModel;
    /**
     * Current filter; it is handed to the filter page and replaced by each accepted filter event.
     */
    public FilterEventBusBean mFilterEventBusBean;
    public int page = 1;
    public int page_size = 10;
    /**
     * Becomes false when a downward load returns fewer than 10 rows, after which load-more shows
     * the no-more footer.
     */
    public Boolean pageStatus = true;
    /**
     * Becomes false when an upward load returns fewer than 10 rows; it stops further head loads.
     */
    public Boolean upPageStatus = true;
    public int upPage = 1;
    /**
     * Either "down" or "up"; it records the direction of the latest request so the callback can
     * handle a short page.
     */
    public String updown = "down";
    public String project_id, order_type, order_state, urgency;
    private  String domain_require,nodeOverdue;
    /**
     * Empty means no date anchor; a calendar pick sets it to the chosen day plus "235959", and
     * only then is head loading enabled.
     */
    public String from_time = "";
    /**
     * Runs the 2-second delays of the list gestures; onDestroyView clears its pending tasks.
     */
    private Handler mHandler = new Handler();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent.
        myView = inflater.inflate(R.layout.fragment_order_record, null);
        unbinder = ButterKnife.bind(this, myView);
        // Must stay paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        mFilterEventBusBean = new FilterEventBusBean();
        // A non-empty Constant.project_id wins; otherwise the first project in the user's content
        // list is used, and the id stays null if that list is null or empty.
        if (TextUtils.isEmpty(Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
            }
        } else {
            mFilterEventBusBean.project_id = Constant.project_id;
        }
        // initPage must come first because initData uses my_ViewModel and project_id.
        initPage();
        initData();
        initListener();

        return myView;
    }

    public void initPage() {
        timeTv.setText("创建时间");
        // One callback handles row clicks ("order"), successful loads and failed loads.
        my_ViewModel = new PersonalMyOrderViewModel((name, params) -> {
            // Row clicks are ignored while the calendar popup is open; from_data "1" opens the
            // repair detail page, and any other value opens the general detail page.
            if (name.equals("order") && popStatus == false) {
                MyOrderListModel.Content content = (MyOrderListModel.Content) params;
                Log.e(name, "我的工单" + content.summary);
                if("1".equals(content.from_data)){
                    RepairOrderInfoActivity.launch(getActivity(), content.order_id, "nothing", "", null,"");
                }else{
                    OrderInfoActivity.launch(getActivity(), content.order_id, "nothing", "", null,"");
                }
            } else
                switch (name) {
                    case "success_get_my_publish":
                    dismiss();
                    // params carries the row count as a string; a value that is not numeric would
                    // make parseInt throw.
                    if (Integer.parseInt((String) params) < 10) {
                        if (updown.equals("down")) {
                            pageStatus = false;
                        } else {
                            upPageStatus = false;
                            maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
                            maintenanceDetails.srl.setEnabled(true);
                            updown = "down";
                            from_time = "";
                            page = 1;
                            upPage = 1;
                            pageStatus = true;
                            initData();
                        }
                    }
                    // The list or the empty view is chosen by whether order_model is set, and the
                    // current data_Array is then pushed to the list.
                    if(!CommonUtils.IsNull(my_ViewModel.order_model)){
                        setDataList();
                    }else{
                        setNodata();
                    }
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    break;
                // On failure the error is shown, and the list or empty view still follows whatever
                // order_model holds.
                case "n_my_publish":
                    dismiss();
                    showErrorWithStatus(params.toString());
                    if(!CommonUtils.IsNull(my_ViewModel.order_model)){
                        setDataList();
                    }else{
                        setNodata();
                    }
                    break;
            }
        }, getMyActivity());
        maintenanceDetails = myView.findViewById(R.id.myRecyclerview);
        // The adapter and the list view share the view-model's data_Array, so later refreshes only
        // need to notify.
        maintenanceDetails.init_Data(my_ViewModel.data_Array, new Personal_MyOrder_List_Adapter(getActivity(), my_ViewModel.data_Array));
        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class item) {
            }
        });
        // Head loading and swipe refresh are never both on: with a date anchor, pulling from the
        // top pages upward; without one, it refreshes. The same switch is repeated in onEvent and
        // in the date-pick handler.
        if (TextUtils.isEmpty(from_time)) {
            maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
            maintenanceDetails.srl.setEnabled(true);
        } else {
            maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(true);
            maintenanceDetails.srl.setEnabled(false);
        }

        maintenanceDetails.my_RecyclerView.setHeaderResource(R.layout.recyclerview_item_footer);
        maintenanceDetails.my_RecyclerView.setLoadMoreEnable(true);
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
        // project_id is chosen by the same rule as the filter bean in onCreateView.
        if (TextUtils.isEmpty(Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
            }
        } else {
            project_id = Constant.project_id;
        }
    }

    private void initListener() {
        // Load-more first shows the loading footer, then after 2 seconds either requests the next
        // page or, once pageStatus is false, switches to the no-more footer.
        maintenanceDetails.my_RecyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMoreListener() {
                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pageStatus) {
                            page++;
                            updown = "down";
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
                // Head loads do nothing unless a date anchor is set and the top has not been
                // reached.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(from_time)) {
                            if (upPageStatus) {
                                updown = "up";
                                // initData reads upPage before the increment, so the first upward
                                // request sends upPage 1 and later ones send 2, 3 and so on.
                                initData();
                                upPage++;
                            }
                        }
                    }
                }, 2000);
            }
        });

        // Swipe refresh resets the footer, then after 2 seconds stops the spinner, resets both
        // page counters and both flags, and reloads; from_time is not touched.
        maintenanceDetails.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        maintenanceDetails.srl.setRefreshing(false);
                        page = 1;
                        upPage = 1;
                        pageStatus = true;
                        upPageStatus = true;
                        initData();
                    }
                }, 2000);
            }
        });
    }

    public void setDataList(){
        // The null checks cover results that arrive after onDestroyView has unbound the layout.
        if(layoutNodata != null) {
            layoutNodata.setVisibility(View.GONE);
        }
        maintenanceDetails.setVisibility(View.VISIBLE);
    }

    public void setNodata(){
        if(layoutNodata != null) {
            // The list is hidden only when the empty layout exists to take its place.
            layoutNodata.setVisibility(View.VISIBLE);
            maintenanceDetails.setVisibility(View.GONE);
        }
    }

    public void initData() {
        // The loading dialog appears only for the first downward page, so paging does not show it;
        // the callback dismisses it.
        if (page == 1 && upPage == 1 && updown.equals("down")) {
            showWithStatus("正在加载数据");
        }
        // Unset filters (order_type, order_state, urgency, domain_require, nodeOverdue) are passed
        // as null.
        my_ViewModel.queryMyPublishWorkOrder(project_id, order_type, order_state, page, upPage, page_size, updown, from_time, urgency,domain_require,nodeOverdue);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Drops pending delayed gesture tasks so they cannot run against the destroyed view.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Drops the popup so the next calendar click builds a new one from the current project and
        // filters.
        calenderPopupWindow = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bus) {
        // Only refresh events of type 17 are accepted, the same code the filter page is launched
        // with. Each accepted event replaces every filter field, including with nulls.
        if (bus.isRefresh && bus.type == 17) {
            mFilterEventBusBean = bus;
            project_id = bus.project_id;
            order_type = bus.order_type;
            order_state = bus.order_state;
            // The urgency filter comes from urgency_name and domain_require from specialty.
            urgency = bus.urgency_name;
            domain_require = bus.specialty;
            nodeOverdue=bus.nodeOverdue;
            page = 1;
            upPage = 1;
            updown = "down";
            pageStatus = true;
            maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
            maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
            // from_time is kept, so a date anchor survives a filter change and upward paging is
            // re-armed.
            if (TextUtils.isEmpty(from_time)) {
                maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
                maintenanceDetails.srl.setEnabled(true);
            } else {
                maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(true);
                maintenanceDetails.srl.setEnabled(false);
                upPageStatus = true;
            }
            initData();
        }

    }

    @OnClick({R.id.rl_record_calendar, R.id.order_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_iv:
                // Opens the filter page with type 17 and the current filter; its result comes back
                // through onEvent.
                Common_Select_Page.launch(getMyActivity(),17, mFilterEventBusBean);
                break;
            case R.id.rl_record_calendar:
                dismiss();
                // The popup opens only when it is not already showing; an existing instance is
                // reused until onResume clears it.
                if(!popStatus) {
                    if(calenderPopupWindow == null) {
                        calenderPopupWindow = new CalenderPopupWindow(getMyActivity(), 3, project_id, "", order_type, order_state, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The clicked view's tag selects the action: 0 calls leftClick and
                                // 1 calls rightClick, and other tags do nothing.
                                int position = (Integer) v.getTag();
                                switch (position) {
                                    case 0: // left
                                        calenderPopupWindow.leftClick();
                                        break;
                                    case 1: // right
                                        calenderPopupWindow.rightClick();
                                        break;
                                }
                            }
                        });
                        calenderPopupWindow.setOnSelectPopChangeListener(new CalenderPopupWindow.OnSelectPopChangeListener() {
                            @Override
                            public void selectChange(Date date) {
                                Log.e("选择日期", date.toString());
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                // Only the yyyyMMdd part of the chosen date is kept and 235959 is
                                // appended, so the anchor is the last second of that day.
                                from_time = simpleDateFormat.format(date).substring(0, 8) + "235959";
                                page = 1;
                                upPage = 1;
                                updown = "down";
                                pageStatus = true;
                                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
                                if (TextUtils.isEmpty(from_time)) {
                                    maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
                                    maintenanceDetails.srl.setEnabled(true);
                                } else {
                                    maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(true);
                                    maintenanceDetails.srl.setEnabled(false);
                                    upPageStatus = true;
                                }
                                initData();
                                // The popup is closed only after the new query has been issued,
                                // and the screen is then undimmed.
                                calenderPopupWindow.dismiss();
                                ((OrderRecordActivity) getActivity()).setScreenBgLight();
                            }

                            @Override
                            public void selectError(final String text) {
                                // The error toast and the popStatus reset wait 1 second after the
                                // popup closes.
                                calenderPopupWindow.dismiss();
                                ((OrderRecordActivity) getActivity()).setScreenBgLight();
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        popStatus = false;
                                        ToastUtils.showMyToast(text);
                                    }
                                }, 1000);
                            }
                        });
                        calenderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                ((OrderRecordActivity) getActivity()).setScreenBgLight();
                                // popStatus stays true for 100 ms after dismissal, so a click in
                                // that window neither opens an order nor reopens the popup.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        popStatus = false;
                                    }
                                }, 100);
                            }
                        });
                    }
                    // The popup drops below the host activity's title bar, the background is
                    // dimmed, and popStatus is set last.
                    calenderPopupWindow.showAsDropDown(((OrderRecordActivity) getActivity()).ll_title);
                    ((OrderRecordActivity) getActivity()).setScreenBgDarken();
                    popStatus = true;
                }
                break;
        }
    }
}
