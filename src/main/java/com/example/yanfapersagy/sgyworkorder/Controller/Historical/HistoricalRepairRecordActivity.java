/*
 * Shows a refreshable list of earlier repair events for one object within a project. A launch
 * method passes a field bean, a project id and, in one overload, an event id and a filter flag as
 * intent extras. initView reads them, takes the object id from the bean's first field value and
 * asks the view model for the events. When the view model reports load_success, the activity
 * copies its list into the one shared with the adapter, optionally drops the current event, and
 * redraws. Pull-to-refresh and the error view's retry repeat the same query, and tapping a row
 * opens that event's details.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Historical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.HistoricalRepairRecord.HistoricalRepairRecordAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.WillDoCheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RepeatedProjectBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FullyLinearLayoutManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Historical.HistoricalRepairRecordViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 历史报修记录
 */
public class HistoricalRepairRecordActivity extends FatherActivity implements SwipeRefreshLayout.OnRefreshListener, HistoricalRepairRecordAdapter.OnItemClickListener {
    @BindView(R.id.swipe_Refresh_View)
    RecyclerView recyclerView;
    @BindView(R.id.my_Nav)
    MyNavView myNav;
    private HistoricalRepairRecordAdapter historicalRepairRecordAdapter;
    /**
     * This same list instance is handed to the adapter, so it is only cleared and refilled in
     * place, never reassigned.
     */
    private List<RepeatedProjectBean> list = new ArrayList<>();
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private HistoricalRepairRecordViewModel viewModel;
    QueryCreateFieldsBean bean;
    /**
     * objIds comes from the bean, and projectId and eventId come from the extras; all three are
     * passed unchanged to every query.
     */
    private String objIds, projectId, eventId;
    /**
     * When true, setData hides the event whose id equals eventId; only the five-argument launch
     * sets it, otherwise it stays false.
     */
    private boolean istype = false;

    /**
     * Starts the screen from a fragment; eventId and istype are not passed, so the new screen
     * reads eventId as null and istype as false.
     */
    public static void launch(QueryCreateFieldsBean bean, String projectId, Activity activity, Fragment fragment) {
        Intent intent = new Intent(activity, HistoricalRepairRecordActivity.class);
        intent.putExtra("HistoricalRep", bean);
        intent.putExtra("projectId", projectId);
        fragment.startActivity(intent);
    }

    public static void launch(QueryCreateFieldsBean bean, String projectId, Activity activity) {
        Intent intent = new Intent(activity, HistoricalRepairRecordActivity.class);
        intent.putExtra("HistoricalRep", bean);
        intent.putExtra("projectId", projectId);
        activity.startActivity(intent);
    }

    /**
     * Only this overload passes eventId and istype, which together let setData filter the current
     * event out of its own history.
     */
    public static void launch(QueryCreateFieldsBean bean, String projectId, Activity activity, boolean istype, String eventId) {
        Intent intent = new Intent(activity, HistoricalRepairRecordActivity.class);
        intent.putExtra("HistoricalRep", bean);
        intent.putExtra("projectId", projectId);
        intent.putExtra("eventId", eventId);
        intent.putExtra("istype", istype);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historicalrepairrecord_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // These keys must match the ones written by the launch methods.
        bean = (QueryCreateFieldsBean) getIntent().getSerializableExtra("HistoricalRep");
        projectId = getIntent().getStringExtra("projectId");
        eventId = getIntent().getStringExtra("eventId");
        istype = getIntent().getBooleanExtra("istype", false);
        // If the bean is missing, setup stops here, so the navigation bar, adapter and refresh
        // listener are never wired.
        if (StringUtils.checkNull(bean)) {
            return;
        }
        // The object id comes from the first map's obj_id entry; with an empty field value objIds
        // stays null and the query is sent with null.
        List<Map<String, String>> field_value = (List<Map<String, String>>) bean.getFieldValue();
        if (field_value.size() > 0) {
            objIds = field_value.get(0).get("obj_id");
        }
        // The retry callback runs later, so it can refer to viewModel even though viewModel is
        // assigned just below.
        initShowExceptionView(swipeRefreshLayout, () -> viewModel.getListRepeatedProjectEvents(objIds, projectId, eventId)).setNotice_noContent("暂无消息");

        viewModel = new HistoricalRepairRecordViewModel((name, params) -> {
            // dismiss runs for every event name; only load_success touches the list.
            dismiss();
            switch (name) {
                case "load_success":
                    list.clear();
                    // The shared list is refilled, filtered and then the adapter is notified, so
                    // the adapter and its data stay in step.
                    list.addAll(viewModel.list);
                    setData();
                    historicalRepairRecordAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        viewModel.getListRepeatedProjectEvents(objIds, projectId, eventId);
        viewModel.setmShowExceptionUIHelper(mShowExceptionUIHelper);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);
        myNav.setTitle("历史报修记录");
        myNav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int IsImg) {
                finish();
            }

            @Override
            public void centerClick(View v, int IsImg) {

            }

            @Override
            public void rightClick(View v, int IsImg) {

            }
        });
        historicalRepairRecordAdapter = new HistoricalRepairRecordAdapter(this, list);
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(
                this);
        historicalRepairRecordAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(historicalRepairRecordAdapter);
    }

    /**
     * Example: with istype true, eventId "E1" and rows for events E1 and E2, only the E2 row
     * remains.
     */
    public void setData() {
        if (istype) {
            Iterator<RepeatedProjectBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                RepeatedProjectBean repeatedProjectBean = iterator.next();
                // With no eventId nothing can match, so every row is kept.
                if (StringUtils.checkNull(eventId)) {
                    continue;
                }
                if (eventId.equals(repeatedProjectBean.getEventId())) {
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // looping.
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once rather than when loading ends; new rows still arrive
        // through load_success.
        swipeRefreshLayout.setRefreshing(false);
        viewModel.getListRepeatedProjectEvents(objIds, projectId, eventId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void OnItemClickListener(RepeatedProjectBean repeatedProjectBean) {
        if (!StringUtils.checkNull(repeatedProjectBean)) {
            // Opens the details with the row's own event, state, type and project ids; the
            // remaining arguments are fixed values.
            WillDoCheckDetailsActivity.launch(this, true, repeatedProjectBean.getEventId(), repeatedProjectBean.getEventStateId(), repeatedProjectBean.getEventTypeId(), repeatedProjectBean.getProjectId(), true, "0", false);
        }
    }
}
