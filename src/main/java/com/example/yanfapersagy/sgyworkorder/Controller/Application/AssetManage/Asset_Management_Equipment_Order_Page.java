/*
 * Shows a paged, pull-to-refresh list of the work orders tied to one asset, filtered from three
 * places: a date-range calendar popup, the search box, and a FilterEventBusBean delivered to
 * onEvent. Every filter change resets the refresh and load-more state and calls initData(true),
 * which hands all current filter fields to ManagementOrderListViewModel.queryEquipRelWorkOrder.
 * The view model answers through a callback keyed by event name. The adapter reads the view
 * model's own data_Array, so notifying it after "load_success" is enough to redraw. After each
 * load, reSetUI decides whether load-more stays enabled.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.New_Asset_Management_Order_List_Adapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipRelWorkOrderModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.RangeCanlenderPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.AssetManage.ManagementOrderListViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Asset_Management_Equipment_Order_Page extends FatherActivity {

    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.myRecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Owns data_Array, the same list instance the adapter is built on, so results the view model
     * writes there appear after a notify.
     */
    public ManagementOrderListViewModel my_ViewModel;
    public String project_id;
    public String equip_id;
    private New_Asset_Management_Order_List_Adapter adapter;

    public String title;
    /**
     * Also used by reSetUI to tell whether the last page came back full.
     */
    private int page_size = 10;//分页，默认规定十个一组
    /**
     * Both stay empty until a range is chosen in the calendar popup, then hold yyyyMMdd followed
     * by 000000.
     */
    public String from_time = "";
    public String to_time = "";
    /**
     * Null until text is typed; an IME search action turns null into "" before querying.
     */
    public String search;
    /**
     * Set only by onEvent, so both are null for queries made before a filter arrives.
     */
    public String order_type, order_state;
    private SwipeRefreshHelper swipeRefreshHelper;
    private String obj_id;
    private String obj_name;
    private String obj_code;
    private String obj_type;

    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Like order_type and order_state, these two are filled only from onEvent.
     */
    private String person_id;
    private String mUrgency;
    /**
     * Reused by the range listener to step the end date forward one day.
     */
    private Calendar calendar;
    private Date startDate;
    private  Date endDate;
    /**
     * Popup-supplied value saved with the range and handed back to updateChooseCalendar, so the
     * popup reopens on the previous choice.
     */
    private int pos;
    private RangeCanlenderPopWindow rangeCanlenderPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.management_equipment_orderlist);
        ButterKnife.bind(this);
        MyLog.getCassName();
        // Paired with unregister in onDestroy; without it a destroyed page would keep receiving
        // filter events.
        EventBus.getDefault().register(this);//注册
        project_id = getIntent().getStringExtra("project_id");
        equip_id = getIntent().getStringExtra("equip_id");
        title = getIntent().getStringExtra("title");
        obj_id = getIntent().getStringExtra("obj_id");
        obj_name = getIntent().getStringExtra("obj_name");
        obj_code = getIntent().getStringExtra("obj_code");
        obj_type = getIntent().getStringExtra("obj_type");
        // Must run after the extras are read, because it uses title and its first initData call
        // sends project_id and equip_id.
        initPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(Asset_Management_Equipment_Order_Page.this);
    }

    public void initPage() {
        myNavView.setTitle(title);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                Asset_Management_Equipment_Order_Page.this.finish();
            }

            @Override
            public void rightClick(View view, int index) {
                // Index 6 opens the create-order popup for this object; index 7 opens the filter
                // page.
                if (index == 6) {
                    setObjInfo(obj_id, obj_name, obj_code, obj_type);
                    showCreateNewPopup(view);
                } else if (index == 7) {
                    FilterEventBusBean b = new FilterEventBusBean();
                    b.project_id = project_id;
                    b.order_type = order_type;
                    b.order_state = order_state;
                    b.urgency_name = mUrgency;
                    b.persionId = person_id;

                    // Current filters are passed along so the filter page can start from them; any
                    // FilterEventBusBean posted on EventBus is handled by onEvent.
                    Common_Select_Page.launch(Asset_Management_Equipment_Order_Page.this, 19, b);
                }
            }
        });
        calendar = Calendar.getInstance();
        this.rangeCanlenderPopWindow = new RangeCanlenderPopWindow(this);
        this.rangeCanlenderPopWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Undoes the darkening applied in onViewClicked when the popup closes.
        this.rangeCanlenderPopWindow.setOnDismissListener(()->{
            setScreenBgLight();
        });

        final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        this.rangeCanlenderPopWindow.setOnCalendarRangeChooseListener((s, e, pos1) -> {
            Asset_Management_Equipment_Order_Page.this.startDate = s;
            Asset_Management_Equipment_Order_Page.this.endDate = e;
            pos = pos1;
            // The start day is taken from its beginning, midnight of that day.
            from_time =  formatter.format(startDate) + "000000";
            // The end day is moved forward one day at 000000, so the whole chosen end day is
            // covered. A range ending on day N gives to_time of day N+1, and Calendar carries over
            // month and year ends.
            calendar.setTime(e);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            to_time =  formatter.format(calendar.getTime()) + "000000";
            initData(true);
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; no query runs until the IME search action.
                search =s.toString();
            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Normalises a never-typed or cleared box to "" for the query.
                if (TextUtils.isEmpty(search)) {
                    search ="";
                }
                resetRefreshState();
                initData(true);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });


        // The view model reports by event name: "order" for a tapped row, "load_success",
        // "no_data", "no_more" and "load_failure" for list loads.
        my_ViewModel = new ManagementOrderListViewModel((consumerName, obj) -> {
            switch (consumerName) {
                case "order":
                    dismiss();
                    EquipRelWorkOrderModel order = ((EquipRelWorkOrderModel) obj);
                    Log.e(consumerName, "我的工单" + order.summary);
                    Intent intent;
                    // A from_data of "1" opens the repair-order detail page; any other value, null
                    // included, opens the general order detail. Both get equip_id as obj_id.
                    if ("1".equals(order.from_data)) {
                        intent = new Intent(Asset_Management_Equipment_Order_Page.this, RepairOrderInfoActivity.class);
                    } else {
                        intent = new Intent(Asset_Management_Equipment_Order_Page.this, OrderInfoActivity.class);
                    }
                    intent.putExtra("order_id", order.order_id);
                    intent.putExtra("obj_id", equip_id);
                    intent.putExtra("order_type", "asset_management");
                    startActivity(intent);
                    break;
                case "load_success":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(3);
                    adapter.notifyDataSetChanged();
                    break;
                case "no_data":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.setNotice_noContent("暂无数据").showNoContent();
                    break;
                case "no_more":
                    dismiss();
                    // The list is left as it is; only further paging is switched off.
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;
                case "load_failure":
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
            }
        }, this);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light);
        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        swipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // Both pull-to-refresh and load-more wait 500 ms before querying.
        swipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            myNavView.postDelayed(() -> {
                resetRefreshState();
                initData(true);
            }, 500);
        });
        swipeRefreshHelper.setOnLoadMoreListener(() -> {
            myNavView.postDelayed(() -> {
                // Closes the load-more footer first, then asks for the next page with needRefresh
                // false.
                if (swipeRefreshHelper.isLoadingMore()) {
                    swipeRefreshHelper.loadMoreComplete(true);
                }
                initData(false);
            }, 500);

        });
        // The retry action on the exception view reloads from the first page.
        initShowExceptionView(swipeRefreshLayout, () -> {
            initData(true);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new New_Asset_Management_Order_List_Adapter(this, my_ViewModel.data_Array);
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        recyclerView.setAdapter(recyclerAdapterWithHF);
        // First load, run once every listener and the adapter are in place.
        initData(true);
    }

    /**
     * Delivered on the main thread, so the refresh helper and the query are touched from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean eventBean) {
        this.order_type = eventBean.order_type;
        this.order_state = eventBean.order_state;
        this.person_id = eventBean.persionId;
        this.mUrgency = eventBean.urgency_name;
        resetRefreshState();
        initData(true);

    }

    /**
     * needRefresh is true for first load, refresh, search and filter changes, and false only for
     * load-more.
     */
    public void initData(boolean needRefresh) {
        my_ViewModel.queryEquipRelWorkOrder(project_id, equip_id, order_type, order_state, from_time, to_time, search, page_size, needRefresh,mUrgency,person_id);
    }

    /**
     * Tapping the search bar opens the date-range popup.
     */
    @OnClick(R.id.layout_search)
    public void onViewClicked() {
        dismissSoftKeyboard();
        // The popup is shown 50 ms later, after the soft keyboard has been asked to close.
        myNavView.postDelayed(()-> {
            // startDate stays null until a range is chosen, so the first opening shows the current
            // calendar.
            if (startDate != null) {
                rangeCanlenderPopWindow.updateChooseCalendar(startDate ,endDate,pos);
            }else{
                rangeCanlenderPopWindow.updateCurrentCalendar();
            }
            rangeCanlenderPopWindow.showAtLocation(myNavView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            setScreenBgDarken();
        }, 50L);
    }

    /**
     * Keeps load-more on only when the list holds a full set of pages. With page_size 10 and
     * param.page 2, 17 items gives 17 < 20, so load-more is turned off, while 20 items keeps it
     * on. An empty list always turns it off.
     */
    private void reSetUI(){
        if (my_ViewModel.data_Array.size() == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else if (my_ViewModel.data_Array.size() < page_size * my_ViewModel.param.page) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            swipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * Stops a running pull-to-refresh and closes any pending load-more, so a new first-page query
     * starts from a clean state.
     */
    private void resetRefreshState(){
        swipeRefreshHelper.refreshComplete();
        if (swipeRefreshHelper.isLoadingMore()) {
            swipeRefreshHelper.loadMoreComplete(true);
        }
    }
}
