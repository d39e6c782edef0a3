/*
 * Shows a paged list of the tasks the user created. The list can be narrowed by a date chosen in a
 * calendar popup, which switches it to paging in both directions, and by a filter page whose
 * result comes back as a FilterEventBusBean event. onCreateView binds the views, registers for
 * events and seeds the filter bean. initPage then builds the view model, whose callback picks the
 * content or empty view, and initData runs a query from the current paging fields. initListener
 * wires bottom load, head load and swipe refresh. The paging fields page, upPage, updown,
 * pageStatus, upPageStatus and from_time are shared by every listener and are reset together when
 * a new date, filter or refresh starts.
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
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonTaskCreateViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonTaskCreateFragment extends BaseFragment {
    @BindView(R.id.iv_record_calendar)
    ImageView ivRecordCalendar;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.layout_record_filter)
    RelativeLayout layoutRecordFilter;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.myRecyclerview)
    MaintenanceDetails maintenanceDetails;

    private PersonTaskCreateViewModel mViewModel;
    /**
     * Page number for downward loading; starts at 1 and is raised by each bottom load while
     * pageStatus is true.
     */
    private int page = 1;
    /**
     * pageStatus turns false once a downward query returns fewer than 10 rows, and upPageStatus
     * does the same for upward queries; a refresh, a new date or a new filter sets them back to
     * true.
     */
    public Boolean pageStatus = true, upPageStatus = true;
    public int upPage = 1;
    public String updown = "down"; // 加载方向,"down" 或 "up"
    public String from_time = ""; // 选择的起始日期,未选择时为空
    private String type; //任务类型
    private String state; //任务状态
    /**
     * Holds "down" or "up", mapped from the filter bean's "desc" or "asc"; it stays null until a
     * filter event sets it.
     */
    private String orderBy;
    private String overdue_state;
    private String project_id;

    private CalenderPopupWindow calenderPopupWindow;
    /**
     * Every delayed list action is posted here, so onDestroy can drop all pending ones with one
     * call.
     */
    private Handler mHandler = new Handler();

    public FilterEventBusBean mFilterEventBusBean;
    /**
     * Chooses which no-content message setNodata shows.
     */
    private boolean mIsRealFilter;

    /**
     * True while the calendar popup is open, so a further click on the filter layout does not open
     * it again.
     */
    private boolean popStatus = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_join, null);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        mFilterEventBusBean = new FilterEventBusBean();
        // The project comes from Constant.project_id when that is set, otherwise from the first
        // entry of the user's project list; if that list is empty it stays unset.
        if (TextUtils.isEmpty(Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content))
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
        } else {
            mFilterEventBusBean.project_id = Constant.project_id;
        }

        // Order matters: initPage creates mViewModel and sets project_id, and initData uses both.
        initPage();
        initData();
        initListener();
        return view;
    }

    public void initData() {
        // The loading dialog appears only for the first downward page, so bottom and head loads do
        // not cover the screen.
        if (page == 1 && upPage == 1 && updown.equals("down"))
            showWithStatus("正在加载数据");

        // Page size is fixed at 10; the callback compares the returned row count with this value
        // to decide whether more pages exist.
        mViewModel.queryMyCreatedTask(project_id, type, state, page, upPage, 10, updown, from_time, overdue_state, orderBy);
    }

    /**
     * 初始化页面组件
     */
    private void initPage() {
        // Retry from the exception view reruns the query with the current fields, without the
        // loading dialog.
        initShowExceptionView(maintenanceDetails, () -> {
            mViewModel.queryMyCreatedTask(project_id, type, state, page, upPage, 10, updown, from_time, overdue_state, orderBy);
        });
        timeTv.setText("创建时间");
        // The callback is keyed on a state string; on success object is the row count as a string,
        // on failure it is the message.
        mViewModel = new PersonTaskCreateViewModel((taskState, object) -> {
            switch (taskState) {
                case "success_get_my_join_in":
                    dismiss();
                    int num = Integer.parseInt((String) object);
                    // Fewer than 10 rows ends paging in that direction. For example, 7 rows
                    // downward sets pageStatus false, and the next bottom load shows the no-more
                    // footer. On the upward side, head load is turned off, swipe refresh is turned
                    // on, the date is cleared and the list reloads from page 1 downward.
                    if (num < 10) {
                        if (updown.equals("down"))
                            pageStatus = false;
                        else {
                            upPageStatus = false;
                            maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
                            maintenanceDetails.srl.setEnabled(true);
                            updown = "down";
                            from_time = "";
                            page = upPage = 1;
                            pageStatus = true;
                            initData();
                        }
                    }
                    // The content or empty view follows whether mViewModel.mModel holds data.
                    if (!CommonUtils.IsNull(mViewModel.mModel))
                        setDataList();
                    else
                        setNodata();
                    // The list is redrawn from data_Array in every success case.
                    maintenanceDetails.shuaXin_Data(mViewModel.data_Array);
                    break;
                case "failure_get_my_join_in":
                    dismiss();
                    showErrorWithStatus(object.toString());
                    // After the error message, the view still follows mViewModel.mModel, so a
                    // failed query does not by itself switch to the empty notice.
                    if (!CommonUtils.IsNull(mViewModel.mModel))
                        setDataList();
                    else
                        setNodata();
                    break;
            }
        }, getMyActivity());
        // The adapter and the list share data_Array, which the view model fills.
        maintenanceDetails.init_Data(mViewModel.data_Array, new PersonTaskJoinAdapter(getActivity(), mViewModel.data_Array, "create"));
        // Head load is on only when a date is chosen, and swipe refresh is then off, so a pull at
        // the top loads earlier pages instead of refreshing.
        if (TextUtils.isEmpty(from_time)) {
            maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
            maintenanceDetails.srl.setEnabled(true);
        } else {
            maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(true);
            maintenanceDetails.srl.setEnabled(false);
        }
        maintenanceDetails.my_RecyclerView.setLoadMoreEnable(true);
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);

        if (TextUtils.isEmpty(Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content))
                project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
        } else {
            project_id = Constant.project_id;
        }
    }

    private void initListener() {
        // Bottom load restores the loading footer, waits 2 s, then either asks for the next page
        // or shows the no-more footer.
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
        }, () -> {  //顶部加载更多
            // Head load waits 2 s, then does nothing if no date is chosen or the upward pages are
            // used up.
            mHandler.postDelayed(() -> {
                if (TextUtils.isEmpty(from_time)) {
                    //未选择日期时不加载
                    return;
                }
                if (!upPageStatus)
                    return;
                updown = "up";
                initData();
                // upPage is raised after initData, so the query just issued carries the value it
                // had before.
                upPage++;
            }, 2000);
        });

        /*下拉刷新监听*/
        maintenanceDetails.srl.setOnRefreshListener(() -> {
            // Swipe refresh resets both page counters and both flags but leaves updown and
            // from_time unchanged.
            maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
            maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
            mHandler.postDelayed(() -> {
                maintenanceDetails.srl.setRefreshing(false);
                page = 1;
                upPage = 1;
                pageStatus = upPageStatus = true;
                initData();
            }, 2000);
        });
    }

    public void setDataList() {
        mShowExceptionUIHelper.refreshUI(3);
    }

    public void setNodata() {
        // The filter's isRealFilter flag decides between the filter-empty text and the plain
        // no-tasks text.
        if (mIsRealFilter) {
            mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
            mShowExceptionUIHelper.refreshUI(2);
        } else {
            mShowExceptionUIHelper.setNotice_noContent("暂无创建任务");
            mShowExceptionUIHelper.refreshUI(2);
        }
    }

    @OnClick({R.id.layout_record_filter, R.id.task_join_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_record_filter:
                dismiss();
                // The popup is built once, on the first click, and reused; its listeners write
                // straight into this fragment's paging fields.
                if (!popStatus) {
                    if (calenderPopupWindow == null) {
                        calenderPopupWindow = new CalenderPopupWindow(getMyActivity(), 4, project_id, "",
                                type, "", view1 -> {
                            // Each control's tag is 0 or 1, routed to the popup's leftClick or
                            // rightClick.
                            int position = (int) view1.getTag();
                            switch (position) {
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
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                                // Only the yyyyMMdd part of the formatted date is kept, and the
                                // time is replaced by six zeros; a date picked at any hour gives
                                // the same value for that day.
                                from_time = sdf.format(date).substring(0, 8) + "000000";
                                // A new date restarts paging at page 1 in the downward direction.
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
                                    // With a date set, head load is turned on, swipe refresh is
                                    // turned off and upward paging is allowed again.
                                    maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(true);
                                    maintenanceDetails.srl.setEnabled(false);
                                    upPageStatus = true;
                                }
                                initData();
                                calenderPopupWindow.dismiss();
                                ((PersonTaskActivity) getActivity()).setScreenBgLight();
                            }

                            @Override
                            public void selectError(final String info) {
                                calenderPopupWindow.dismiss();
                                ((PersonTaskActivity) getActivity()).setScreenBgLight();
                                // After an error the popup closes, and both the toast and the
                                // popStatus reset wait 1 s.
                                mHandler.postDelayed(() -> {
                                    popStatus = false;
                                    ToastUtils.showMyToast(info);
                                }, 1000);
                            }
                        });
                        calenderPopupWindow.setOnDismissListener(() -> {
                            ((PersonTaskActivity) getActivity()).setScreenBgLight();
                            // popStatus is cleared 100 ms after dismissal; until then, clicks on
                            // the filter layout do not reopen the popup.
                            mHandler.postDelayed(() -> popStatus = false, 100);
                        });
                    }
                    // The popup drops down below the host activity's mNavView, and the screen is
                    // dimmed while it is open.
                    calenderPopupWindow.showAsDropDown(((PersonTaskActivity) getActivity()).mNavView);
                    ((PersonTaskActivity) getActivity()).setScreenBgDarken();
                    popStatus = true;
                }
                break;
            case R.id.task_join_iv:
                // 41 tags this list; onEvent only acts on events carrying type 41.
                Common_Select_Page.launch(getMyActivity(), 41, mFilterEventBusBean);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        // Events with isRefresh false, or of any other type, are ignored.
        if (bean.isRefresh) {
            switch (bean.type) {
                case 41:
                    mFilterEventBusBean = bean;
                    project_id = bean.project_id;
                    type = bean.taskType;
                    state = bean.taskState;
                    overdue_state = bean.nodeOverdue;
                    mIsRealFilter = bean.isRealFilter;
                    page = 1;
                    upPage = 1;
                    // Only "desc" and "asc" change orderBy; any other value keeps the previous
                    // order.
                    if (!TextUtils.isEmpty(bean.orderby)) {
                        if (bean.orderby.equals("desc")) {
                            orderBy = "down";
                        } else if (bean.orderby.equals("asc")) {
                            orderBy = "up";
                        }
                    }
                    updown = "down";
                    pageStatus = true;
                    maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                    maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
                    // The chosen date survives a filter change, so the head-load setting is
                    // recomputed from from_time.
                    if (TextUtils.isEmpty(from_time)) {
                        maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
                        maintenanceDetails.srl.setEnabled(true);
                    } else {
                        maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(true);
                        maintenanceDetails.srl.setEnabled(false);
                        upPageStatus = true;
                    }
                    initData();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed loads are removed, so none of them runs after the fragment is destroyed.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }
}
