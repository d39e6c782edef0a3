/*
 * Shows the work orders the user has taken part in as a paged list, with a filter screen and a
 * calendar that anchors the list at a chosen day. Every load goes through initData, which hands
 * the current filter values, the paging counters, the direction and from_time to
 * PersonalMyOrderViewModel. The view model reports back through the callback built in initPage,
 * which updates the empty state, the paging flags and the list. With no from_time the list only
 * pages downward and allows pull-to-refresh; once a day is picked, it also loads pages at the head
 * and pull-to-refresh is turned off. Filter choices come back as FilterEventBusBean events,
 * received between EventBus registration in onCreateView and unregistration in onDestroyView.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

/**
 * 我参与的工单
 */
public class OrderRecordJoinFragment extends BaseFragment {

    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.iv_layout_nodata)
    ImageView ivLayoutNodata;
    @BindView(R.id.tv_layout_nodata)
    TextView tvLayoutNodata;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.iv_record_calendar)
    ImageView ivRecordCalendar;

    @BindView(R.id.layout_record_filter)
    RelativeLayout layoutRecordFilter;
    private View myView;
    Unbinder unbinder;
    public PersonalMyOrderViewModel my_ViewModel;
    public String project_id;
    public String order_type;
    public String order_state;
    public String urgency;
    /**
     * True while the calendar popup is showing. It blocks opening an order from the list and stops
     * a second popup from being shown.
     */
    public boolean popStatus = false;
    /**
     * page counts downward pages and upPage counts head pages; both restart at 1 on refresh, on a
     * new filter and on a new day.
     */
    public int page = 1;
    public int page_size = 10;
    /**
     * Cleared once a downward page returns fewer than 10 rows; while false, load-more only shows
     * the no-more footer.
     */
    public Boolean pageStatus = true;
    public Boolean upPageStatus = true;
    public int upPage = 1;
    /**
     * Direction of the next request, "down" or "up"; it is sent to the view model and also decides
     * which flag a short page clears.
     */
    public String updown = "down";
    /**
     * Empty means undated mode; otherwise it holds a yyyyMMddHHmmss string set from the calendar,
     * ending in 235959.
     */
    public String from_time = "";
    public CalenderPopupWindow calenderPopupWindow;
    public MyPopWindow leftMenu;
    public MyPopWindow navMenu;
    public MyNavView myNavView;
    DisplayMetrics dm;
    public MaintenanceDetails maintenanceDetails;
    @BindView(R.id.myRecyclerview)
    MaintenanceDetails myRecyclerview;
    /**
     * Holds the current filter; it is handed to the filter screen and replaced by the bean that
     * comes back in onEvent.
     */
    public FilterEventBusBean mFilterEventBusBean;
    private String domain_require;
    private String overDue;

    private int type;
    private static final int SELECT_RESULT = 1001;
    private static final int TIME_RESULT = 1001;

    private Handler mHandler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before initPage, which uses timeTv, and the other views.
        myView = inflater.inflate(R.layout.fragment_order_record, null);
        unbinder = ButterKnife.bind(this, myView);
        // Registered here and unregistered in onDestroyView, so events are only received while the
        // view exists.
        EventBus.getDefault().register(this);
        mFilterEventBusBean = new FilterEventBusBean();
        // A non-empty Constant.project_id wins; otherwise the first project in the user's content
        // list is used. If that list fails CommonUtils.IsNull, project_id stays unset.
        if (TextUtils.isEmpty(Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content))
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
        } else
            mFilterEventBusBean.project_id = Constant.project_id;
        // The order matters. initPage creates my_ViewModel and maintenanceDetails, which initData
        // and initListener both use.
        initPage();
        initData();
        initListener();
        return myView;
    }

    public void initPage() {
        timeTv.setText("创建时间");
        // One callback handles every view model event, keyed by name: item taps and the success
        // and failure of the participant query.
        my_ViewModel = new PersonalMyOrderViewModel((name, params) -> {
            switch (name) {
                case "order":
                    // A tap on a list item while the calendar popup is open is ignored.
                    if (popStatus) {
                        return;
                    }

                    MyOrderListModel.Content content = (MyOrderListModel.Content) params;
                    Log.e(name, "我的工单" + content.summary);
                    // from_data "1" opens the repair order screen; any other value, null included,
                    // opens the general order screen.
                    if ("1".equals(content.from_data)) {
                        RepairOrderInfoActivity.launch(getActivity(), content.order_id, "nothing", "", null, "");
                    } else {
                        OrderInfoActivity.launch(getActivity(), content.order_id, "nothing", "", null, "");
                    }
                    break;

                case "success_get_my_join_in":

                    dismiss();
                    // params must be a numeric string. A value under 10, matching the default
                    // page_size, means the current direction has no more pages.
                    if (Integer.parseInt((String) params) < 10) {
                        if (updown.equals("down")) {
                            // The list stays, and the next load-more shows the no-more footer
                            // instead of sending a request.
                            pageStatus = false;
                        } else {
                            // When head loading is used up, the fragment drops back to undated
                            // mode. It clears from_time, resets both counters, re-enables
                            // pull-to-refresh and reloads the first page.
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
                    // The result of CommonUtils.IsNull on order_model chooses between the list and
                    // the empty view; the list is redrawn from data_Array after either.
                    if (!CommonUtils.IsNull(my_ViewModel.order_model)) {
                        setDataList();
                    } else {
                        setNodata();
                    }
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    break;
                case "failure_get_my_join_in":
                    // On failure the error is shown and the visibility is reset, but the list is
                    // not redrawn.
                    dismiss();
                    showErrorWithStatus(params.toString());
                    if (!CommonUtils.IsNull(my_ViewModel.order_model)) {
                        setDataList();
                    } else {
                        setNodata();
                    }
                    break;
            }
        }, getMyActivity());

        // The same view id as the bound myRecyclerview field.
        maintenanceDetails = myView.findViewById(R.id.myRecyclerview);
        // The adapter gets the view model's own data_Array, so shuaXin_Data calls draw whatever
        // the view model has loaded.
        maintenanceDetails.init_Data(my_ViewModel.data_Array, new Personal_MyOrder_List_Adapter(getActivity(), my_ViewModel.data_Array));
        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class data) {

            }
        });

        // from_time is still empty here, so the fragment starts in undated mode: no head loading,
        // pull-to-refresh on. The same switch is repeated wherever from_time or the filter
        // changes.
        if (TextUtils.isEmpty(from_time)) {
            maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
            maintenanceDetails.srl.setEnabled(true);
        } else {
            maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(true);
            maintenanceDetails.srl.setEnabled(false);
        }

        // The header and the footer both use the loading footer layout. Load-more is on from the
        // start; the no-more state is set only when pageStatus is false.
        maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
        maintenanceDetails.my_RecyclerView.setHeaderResource(R.layout.recyclerview_item_footer);
        maintenanceDetails.my_RecyclerView.setLoadMoreEnable(true);
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
        //申明默认的project_id
        if (TextUtils.isEmpty(Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content))
                project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
        } else
            project_id = Constant.project_id;

    }

    /**
     * Each trigger waits 2000 ms on mHandler before acting. onDestroy clears these pending
     * runnables.
     */
    private void initListener() {
        maintenanceDetails.my_RecyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMoreListener() {
                // Resets the footer to the loading layout before the delay, in case an earlier
                // pass left the no-more layout in place.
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
                            // With no pages left, swaps to the no-more footer and redraws the
                            // current data instead of requesting.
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
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Head loading only runs in dated mode and while upPageStatus holds.
                        if (!TextUtils.isEmpty(from_time)) {
                            if (upPageStatus) {
                                updown = "up";
                                initData();
                                // initData has already read upPage, so the request uses the old
                                // value. For example, the first head load sends upPage 1, and the
                                // next one sends 2.
                                upPage++;
                            }
                        }
                    }
                }, 2000);
            }
        });
        maintenanceDetails.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the spinner, then resets both counters and both flags so the
                        // reload starts from the first page in each direction.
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

    /**
     * 列表不为空
     */
    public void setDataList() {
        // layoutNodata is null after unbind, so a late callback skips it.
        if (layoutNodata != null)
            layoutNodata.setVisibility(View.GONE);
        maintenanceDetails.setVisibility(View.VISIBLE);
    }

    /**
     * 列表为空
     */
    public void setNodata() {
        // The list is hidden only when the empty layout exists to take its place.
        if (layoutNodata != null) {
            layoutNodata.setVisibility(View.VISIBLE);
            maintenanceDetails.setVisibility(View.GONE);
        }
    }


    public void initData() {
        // The loading indicator shows only for a fresh downward first page; load-more and head
        // loads show none.
        if (page == 1 && upPage == 1 && updown.equals("down")) {
            showWithStatus("正在加载数据");
        }
        // order_type, order_state, urgency, domain_require and overDue stay null until the first
        // filter event arrives.
        my_ViewModel.queryMyParticipantWorkOrder(project_id, order_type, order_state, page, upPage, page_size, updown, from_time, urgency, domain_require, overDue);
    }


    /**
     * Bound through OrderRecordJoinFragment_ViewBinding, which routes both views here.
     */
    @OnClick({R.id.rl_record_calendar, R.id.order_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_iv:
                //筛选的选择
                Common_Select_Page.launch(getMyActivity(), 18, mFilterEventBusBean);
                break;
            case R.id.rl_record_calendar:
                dismiss();
                // popStatus is read after dismiss(), so a tap while the calendar is open or just
                // closing does nothing.
                if (popStatus)
                    return;
                // The popup is built once with its listeners and reused; later taps only show it
                // again.
                if (calenderPopupWindow == null) {
                    calenderPopupWindow = new CalenderPopupWindow(getMyActivity(), 2, project_id, "", order_type, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int tag = (Integer) v.getTag();
                            switch (tag) {
                                case 0://“‹”
                                    calenderPopupWindow.leftClick();
                                    break;
                                case 1://“›”
                                    calenderPopupWindow.rightClick();
                                    break;
                            }
                        }
                    });
                    calenderPopupWindow.setOnSelectPopChangeListener(new CalenderPopupWindow.OnSelectPopChangeListener() {
                        @Override
                        public void selectChange(Date date) {
                            Log.e("选择日期", date.toString());
                            SimpleDateFormat sdf_time = new SimpleDateFormat("yyyyMMddHHmmss");
                            // The first eight characters, the year, month and day, get 235959
                            // appended, so any time on the picked day becomes the last second of
                            // that day.
                            from_time = sdf_time.format(date).substring(0, 8) + "235959";
                            // A new day restarts both page counters and switches to dated mode.
                            // from_time is always non-empty at that point, so head loading turns
                            // on and upPageStatus is re-armed.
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
                            calenderPopupWindow.dismiss();
                            ((OrderRecordActivity) getActivity()).setScreenBgLight();
                        }

                        @Override
                        public void selectError(final String error) {
                            calenderPopupWindow.dismiss();
                            ((OrderRecordActivity) getActivity()).setScreenBgLight();
                            // popStatus is cleared and the error is toasted 1000 ms after the
                            // popup closes.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    popStatus = false;
                                    ToastUtils.showMyToast(error);
                                }
                            }, 1000);
                        }
                    });
                    calenderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((OrderRecordActivity) getActivity()).setScreenBgLight();
                            // popStatus stays true for 100 ms after the popup closes, so a tap in
                            // that window still does not open an order.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    popStatus = false;
                                }
                            }, 100);
                        }
                    });
                }
                // The host must be an OrderRecordActivity; it supplies ll_title as the anchor and
                // dims the screen.
                calenderPopupWindow.showAsDropDown(((OrderRecordActivity) getActivity()).ll_title);
                ((OrderRecordActivity) getActivity()).setScreenBgDarken();
                popStatus = true;
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views to null, which the null checks in setDataList and setNodata rely
        // on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending 2000 ms load runnables and popup timers so none run after the fragment
        // is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        // Only events flagged for refresh and tagged 18, the code sent to the filter screen, are
        // applied.
        if (bean.isRefresh && bean.type == 18) {
            mFilterEventBusBean = bean;
            project_id = bean.project_id;
            order_type = bean.order_type;
            // The bean's specialty, nodeOverdue and urgency_name fields become the query's
            // domain_require, overDue and urgency.
            domain_require = bean.specialty;
            overDue = bean.nodeOverdue;
            order_state = bean.order_state;
            urgency = bean.urgency_name;
            // A new filter resets paging like a new day does, but keeps from_time, so the current
            // mode carries on.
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
        }
    }
}
