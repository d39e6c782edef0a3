/*
 * Lists the tasks the user takes part in, with pages that load in two directions. onCreateView
 * binds views, registers for EventBus, resolves the project id, then calls initPage, initData and
 * initListener. Every request goes through initData, which passes the shared paging fields (page,
 * upPage, updown, from_time) and the filter fields to the view model. The view model's callback
 * reads the returned row count to decide whether more pages remain and switches between the list
 * and the empty view. Load-more, pull refresh, a calendar date pick and filter events each change
 * the paging state before calling initData.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.Personal.PersonTaskJoinAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.Canlender.CalenderPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonTaskJoinViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonTaskJoinFragment extends BaseFragment {
    @BindView(R.id.iv_record_calendar)
    ImageView ivRecordCalendar;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.layout_record_filter)
    RelativeLayout layoutRecordFilter;
    @BindView(R.id.myRecyclerview)
    MaintenanceDetails maintenanceDetails;
    @BindView(R.id.task_join_iv)
    ImageView taskJoinIv;
    Unbinder unbinder;
    private CalenderPopupWindow calenderPopupWindow;
    private String project_id;
    private String state;
    private String type;
    private PersonTaskJoinViewModel mViewModel;
    /**
     * Page number for downward loading; starts at 1, load-more increments it, and refresh, a date
     * pick or a filter event sets it back to 1.
     */
    private int page = 1;

    /**
     * Cleared when a downward request returns fewer than 10 rows; while false, load-more shows the
     * no-more footer instead of querying.
     */
    public Boolean pageStatus = true;
    /**
     * Page index for upward loading from the from_time anchor; it is incremented only after the up
     * request has been issued.
     */
    public int upPage = 1;
    /**
     * Direction sent with each query, either "down" or "up"; the callback reads it to decide which
     * end of the list has run out.
     */
    public String updown = "down";
    /**
     * Anchor time as yyyyMMddHHmmss, or empty for no anchor; when it is non-empty, head loading is
     * enabled and pull refresh is disabled.
     */
    public String from_time = "";
    /**
     * True while the calendar popup is showing, so tapping the filter row again does nothing; it
     * is cleared after a delay once the popup closes.
     */
    private boolean popStatus = false;

    public FilterEventBusBean mFilterEventBusBean;

    private String overdue_state;
    /**
     * Set from the last filter event; it only chooses which empty-list notice setNodata shows.
     */
    private boolean mIsRealFilter;
    /**
     * Stays null until a filter event maps "desc" to "down" or "asc" to "up".
     */
    private String orderBy;
    /**
     * Cleared when an upward request returns fewer than 10 rows, which stops further head loading.
     */
    public Boolean upPageStatus = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_task_join, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        mFilterEventBusBean = new FilterEventBusBean();
        // The filter bean's project comes from Constant.project_id when that is set, otherwise
        // from the first entry of the user's content list; if both are empty it stays unset.
        if (TextUtils.isEmpty(com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
            }
        } else {
            mFilterEventBusBean.project_id = com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.project_id;
        }

        // initPage must run first: it creates mViewModel and sets project_id, and initData
        // dereferences mViewModel straight away.
        initPage();

        initData();

        initListener();

        return view;
    }

    public void initData() {
        //第一次打开界面-显示弹窗加载
        if (page == 1 && upPage == 1 && updown.equals("down")){
            showWithStatus("正在加载数据");
        }
        // Page size is fixed at 10, and the callback's "fewer than 10" test depends on this value.
        mViewModel.queryMyParticipantTask(project_id, type, state, page, upPage, 10, updown, from_time,overdue_state,orderBy);
    }

    private void initPage() {
        // The retry action repeats the query with the current paging and filter state, without the
        // loading dialog; mViewModel is only read when retry fires, after it has been assigned
        // below.
        initShowExceptionView(maintenanceDetails, () -> {
            mViewModel.queryMyParticipantTask(project_id, type, state, page, upPage, 10, updown, from_time,overdue_state,orderBy);
        });
        timeTv.setText("创建时间");
        mViewModel = new PersonTaskJoinViewModel((name, params) -> {
            switch (name) {
                case "success_get_my_join_in":
                    dismiss();
                    // params carries the row count as a string. For example, 7 rows while loading
                    // down marks the bottom as reached. 7 rows while loading up turns head loading
                    // off, drops the anchor, resets both pages to 1 and immediately reloads
                    // downward from the start.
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
                    // A null or empty mModel decides between the list state and the empty notice.
                    if (!CommonUtils.IsNull(mViewModel.mModel)) {
                        setDataList();
                    } else {
                        setNodata();
                    }
                    // Redraws the list from the shared data_Array that the adapter also holds.
                    maintenanceDetails.shuaXin_Data(mViewModel.data_Array);
                    break;
                case "failure_get_my_join_in":
                    dismiss();
                    // After the error message, rows loaded earlier stay visible if mModel still
                    // has data.
                    showErrorWithStatus(params.toString());
                    if (!CommonUtils.IsNull(mViewModel.mModel)) {
                        setDataList();
                    } else {
                        setNodata();
                    }
                    break;
            }
        }, getMyActivity());

        // The widget and the adapter are handed the same data_Array, so rows the view model adds
        // appear when shuaXin_Data redraws.
        maintenanceDetails.init_Data(mViewModel.data_Array, new PersonTaskJoinAdapter(getActivity(), mViewModel.data_Array,"join"));

        // from_time is still empty on creation, so this sets head loading off and pull refresh on;
        // the same toggle is repeated wherever from_time or the filter changes.
        if (TextUtils.isEmpty(from_time)) {
            maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
            maintenanceDetails.srl.setEnabled(true);
        } else {
            maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(true);
            maintenanceDetails.srl.setEnabled(false);

        }
        maintenanceDetails.my_RecyclerView.setLoadMoreEnable(true);
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
        // project_id is resolved the same way as the filter bean's, before the first initData call
        // uses it.
        if (TextUtils.isEmpty(com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
            }
        } else {
            project_id = com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.project_id;
        }
    }

    /**
     * Every delayed step in this fragment is posted here, so onDestroy can cancel all of them at
     * once.
     */
    private Handler mHandler = new Handler();

    private void initListener() {
        //加载更多
        maintenanceDetails.my_RecyclerView.setOnLoadMoreListener(() -> {
            maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
            maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
            mHandler.postDelayed(() -> {
                if (pageStatus) {
                    page++;
                    updown = "down";
                    initData();
                } else {
                    maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(true);
                    maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_nomore);
                    maintenanceDetails.shuaXin_Data(mViewModel.data_Array);
                }
            }, 2000);
        }, () -> mHandler.postDelayed(() -> {
            if (!TextUtils.isEmpty(from_time) && upPageStatus) {
                updown = "up";
                initData();
                upPage++;
            }
        }, 2000));
        // Pull refresh resets both page counters and both status flags but keeps from_time and the
        // filter fields; it is only enabled while from_time is empty.
        maintenanceDetails.srl.setOnRefreshListener(() -> {
            maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
            maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
            mHandler.postDelayed(() -> {
                maintenanceDetails.srl.setRefreshing(false);
                page = 1;
                upPage = 1;
                pageStatus = true;
                upPageStatus = true;
                initData();
            }, 2000);
        });
    }


    @OnClick({R.id.layout_record_filter,R.id.task_join_iv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.layout_record_filter:
                dismiss();
                // The popup is created once and reused, so its listeners are attached only on the
                // first open.
                if (!popStatus) {
                    if (calenderPopupWindow == null) {
                        // Clicks on the popup's inner views are routed by their integer tag: tag 0
                        // goes to leftClick and tag 1 goes to rightClick.
                        calenderPopupWindow = new CalenderPopupWindow(getMyActivity(), 4, project_id, "", type, "", v -> {
                            switch ((int) v.getTag()) {
                                case 0:
                                    calenderPopupWindow.leftClick();
                                    break;
                                case 1:
                                    calenderPopupWindow.rightClick();
                                    break;
                            }
                        });
                        calenderPopupWindow.setOnSelectPopChangeListener(new CalenderPopupWindow.OnSelectPopChangeListener() {
                            @Override
                            public void selectChange(Date date) {
                                Log.e("选择日期", date.toString());
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                // Only the yyyyMMdd digits of the picked date are kept and the
                                // time part becomes 000000, so a pick at 14:22:05 anchors at the
                                // start of that day.
                                from_time = simpleDateFormat.format(date).substring(0, 8) + "000000";
                                page = 1;
                                upPage = 1;
                                updown = "down";
                                pageStatus = true;
                                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);

                                // from_time can never be empty after the concatenation above, so
                                // only the else branch runs here: head loading turns on, pull
                                // refresh turns off and upward paging is re-armed.
                                if (TextUtils.isEmpty(from_time)) {
                                    maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
                                    maintenanceDetails.srl.setEnabled(true);
                                } else {
                                    maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(true);
                                    maintenanceDetails.srl.setEnabled(false);
                                    upPageStatus = true;
                                }
                                initData();
                                // Dismissing also fires the dismiss listener below, which clears
                                // popStatus after 100 ms.
                                calenderPopupWindow.dismiss();
                                ((PersonTaskActivity) getActivity()).setScreenBgLight();
                            }

                            @Override
                            public void selectError(String text) {
                                calenderPopupWindow.dismiss();
                                ((PersonTaskActivity) getActivity()).setScreenBgLight();
                                // popStatus stays set for 1 s after an invalid pick, and the toast
                                // appears together with the reset.
                                mHandler.postDelayed(() -> {
                                    popStatus = false;
                                    ToastUtils.showMyToast(text);
                                }, 1000);
                            }
                        });
                        calenderPopupWindow.setOnDismissListener(() -> {
                            ((PersonTaskActivity) getActivity()).setScreenBgLight();
                            // Until this 100 ms delay passes, taps on the filter row are still
                            // ignored.
                            mHandler.postDelayed(() -> popStatus = false, 100);
                        });
                    }

                    // The popup is anchored under the host's title view, so the host activity must
                    // be a PersonTaskActivity or the cast throws.
                    calenderPopupWindow.showAsDropDown(((PersonTaskActivity) getActivity()).mTitle);
                    ((PersonTaskActivity) getActivity()).setScreenBgDarken();
                    popStatus = true;
                }
                break;
            case R.id.task_join_iv:
                // Code 48 is the same type value that onEvent requires, so the selection page's
                // result returns to this fragment through EventBus.
                Common_Select_Page.launch(getMyActivity(),48,mFilterEventBusBean);
                break;
        }
    }

    //加载成功
    public void setDataList() {
        // State 3 is the value this fragment passes after a load that returned rows.
        mShowExceptionUIHelper.refreshUI(3);
    }

    //加载无数据
    public void setNodata() {
        // Both branches pass state 2; only the notice text differs, depending on whether the last
        // filter event was a real filter.
        if (mIsRealFilter) {
            mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
            mShowExceptionUIHelper.refreshUI(2);
        } else {
            mShowExceptionUIHelper.setNotice_noContent("暂无参与任务");
            mShowExceptionUIHelper.refreshUI(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean filterEventBusBean) {
        // Only refresh events whose type is 48 are applied; filter events meant for other pages
        // are ignored.
        if (filterEventBusBean.isRefresh && filterEventBusBean.type == 48) {
            mFilterEventBusBean = filterEventBusBean;
            project_id = filterEventBusBean.project_id;
            type = filterEventBusBean.taskType;
            state = filterEventBusBean.taskState;
            overdue_state = filterEventBusBean.nodeOverdue;
            mIsRealFilter = filterEventBusBean.isRealFilter;
            page = 1;
            upPage = 1;
            // An empty orderby, or any value other than "desc" or "asc", leaves the previous
            // orderBy in place.
            if (!TextUtils.isEmpty(filterEventBusBean.orderby)){
                if (filterEventBusBean.orderby.equals("desc")){
                    orderBy = "down";
                }else if (filterEventBusBean.orderby.equals("asc")){
                    orderBy = "up";
                }
            }
            // from_time is not cleared here, so a date anchor survives filtering and upward paging
            // is re-armed only while that anchor exists.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering matches the register call in onCreateView, so no filter events arrive once
        // the views are unbound.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面销毁时清空handler的消息
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing a null token removes every pending callback, including the 2 s paging steps
            // and the popup delays.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
