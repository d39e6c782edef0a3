/*
 * Shows a paged, searchable list of work orders that can be grabbed, and drives the grab, start,
 * return and cancel actions on them. A GrabOrderRecordViewModel runs the list request and reports
 * back through string directives in SendDircetive. Those directives switch between the list and
 * the empty layout, or pass an item's button to a RoutingController. When a routing command
 * finishes, afterAddRouting updates the list, shows a dialog or toast, and asks the hosting
 * GrabOrder_Page to reload. Paging state (page, from_time, pageStatus) is shared by initData, the
 * Handler behind pull-up and pull-down, and setType, and setType must run before anything casts
 * context to GrabOrder_Page.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Grab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.GrabOrder.GrabOrder_List_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.GrabManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.RoutingController;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel.GrabOrder_Model;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RefreshBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogThreebtnView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.RecycleView.RefreshRecyclerView;
import com.example.yanfapersagy.sgyworkorder.VMModel.GrabOrder.GrabOrderRecordViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 *  待办-抢单
 */
public class CrabOrder_Fragment extends BaseFragment {

    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.iv_layout_nodata)
    ImageView ivLayoutNodata;
    @BindView(R.id.tv_layout_nodata)
    TextView tvLayoutNodata;
    @BindView(R.id.myRecyclerview)
    MaintenanceDetails myRecyclerview;

    @BindView(R.id.et_search_new)
    EditText et_search_new;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    /**
     * Root view inflated in onCreateView; initPage looks the list widget up inside it.
     */
    private View myView;

    /**
     * Page number sent with each request; reset to 1 by pull-down refresh and setType, and raised
     * by one on each pull-up while pageStatus is true.
     */
    public int page = 1;
    public int page_size = 10;
    private String keyword;
    /**
     * Item whose button or body was last tapped; afterAddRouting and the success dialog's buttons
     * act on this item, not on a position in the list.
     */
    private GrabOrder_Model model;
    /**
     * True while the search bar is open; success responses are then dropped while keyword is
     * empty, and setNodata leaves the empty layout alone.
     */
    private boolean isSearch;

    public Fragment context;
    public MyNavView myNavView;

    public GrabOrderRecordViewModel my_ViewModel;
    public RoutingController routingController;

    public MaintenanceDetails maintenanceDetails;
    /**
     * Stays true until a response returns fewer than 10 rows; once false, pull-up shows the
     * no-more footer instead of requesting another page.
     */
    public Boolean pageStatus = true;

    private String order_field;
    private String orderby;
    private String overdue;
    private String urgency_name;
    private String specialty;

    public String order_type;
    public String type;
    /**
     * Paging cursor sent with every request: the current time on pull-down refresh, or the
     * create_time of the last loaded item on pull-up.
     */
    public String from_time;

    Unbinder unbinder;
    /**
     * Set by initData; when true the loading indicator is neither shown nor dismissed for that
     * request.
     */
    boolean isRefresh;

    /**
     * Passed unchanged as the last argument of every queryCanGrabWo call.
     */
    private final WillDoOrderBean willDoOrderBean;

    public CrabOrder_Fragment(WillDoOrderBean willDoOrderBean) {
        this.willDoOrderBean = willDoOrderBean;
    }

    /**
     * Used when the system recreates the fragment. No bean is available then.
     */
    public CrabOrder_Fragment() {
        // Requests made from a fragment built this way send a null bean.
        this.willDoOrderBean = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the root layout's own layout parameters are not applied.
        myView = inflater.inflate(R.layout.fragment_graborder_record, null);
        unbinder = ButterKnife.bind(this, myView);
        initPage();
        initListener();

        return myView;
    }

    public void initPage() {

        my_ViewModel = new GrabOrderRecordViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String directive, Object viewRelatedData) {

                switch (directive) {
                    case "queryCanGrabWoForProject_success":                            //抢单列表请求成功
                        // Only dismiss when initData(false) may have shown the loading indicator,
                        // so the two calls stay paired.
                        if (!isRefresh) {
                            dismiss();
                        }
                        // In search mode with no keyword the list was cleared on purpose, so the
                        // response is ignored and the list stays empty.
                        if (isSearch && TextUtils.isEmpty(keyword)) {   //搜索时关键字为空不处理
                            return;
                        }

                        // The view model passes the number of rows in this page; with page_size
                        // 10, a reply of 7 sets pageStatus false, while a reply of 10 lets the
                        // next pull-up ask for page 2.
                        int size = (int) viewRelatedData;
                        if (size < 10) {
                            pageStatus = false;
                        }
                        if (my_ViewModel.order_model == null || my_ViewModel.order_model.size() == 0) {
                            setNodata();
                        } else {
                            setDataList();
                        }
                        // Pushes the view model's rebuilt data_Array to the list so the new page
                        // appears.
                        maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                        break;

                    case "queryCanGrabWoForProject_failure":                            //抢单列表请求失败
                        if (!isRefresh) {
                            dismiss();
                        }
                        // On failure the rows already loaded stay shown; the empty layout appears
                        // only when nothing has been loaded.
                        if (my_ViewModel.order_model == null || my_ViewModel.order_model.size() == 0) {
                            setNodata();
                        } else {
                            setDataList();
                        }
                        break;

                    case "order_btn":               //抢单按钮
                        model = (GrabOrder_Model) viewRelatedData;
                        // The grab, cancel, start and return commands all use the item's first
                        // recommend_control, so each item must have at least one.
                        RecommendControl grabControl = model.recommend_control.get(0);
                        routingController.sendCommand("order_btn", grabControl, model.project_id);
                        break;

                    case "order_cancle_btn":      //取消按钮
                        model = (GrabOrder_Model) viewRelatedData;
                        RecommendControl cancleControl = model.recommend_control.get(0);
                        routingController.sendCommand("order_cancle_btn", cancleControl, model.project_id);
                        break;

                    case "order_body":              //点击工单主体
                            model = (GrabOrder_Model) viewRelatedData;
                            GrabOrder_Position_Page.launch(getMyActivity(), model);
                        break;
                }
            }
        }, getMyActivity());

        routingController = new RoutingController(getMyActivity(), new RoutingController.CallBack() {
            @Override
            public void CallBack() {
                afterAddRouting();
            }
        });

        // The same view ButterKnife bound to myRecyclerview.
        maintenanceDetails = myView.findViewById(R.id.myRecyclerview);

        // The adapter is built over the view model's data_Array, the same list later passed to
        // shuaXin_Data.
        maintenanceDetails.init_Data(my_ViewModel.data_Array, new GrabOrder_List_Adapter(my_ViewModel.data_Array, 1, getActivity()));
        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class cell_class) {
            }
        });

        // Only loading at the bottom is used, because paging moves forward from the from_time
        // cursor.
        maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);                         //关闭顶部加载更多
        maintenanceDetails.my_RecyclerView.setHeaderResource(R.layout.recyclerview_item_footer);      //设置顶部加载样式
        maintenanceDetails.my_RecyclerView.setLoadMoreEnable(true);                              //打开底部加载更多
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);      //设置底部加载样式

    }

    /**
     * 路由命令完成后的处理
     */
    public void afterAddRouting() {

        // Closes the loading indicator that was open while the routing command ran.
        dismiss();

        // routingController.type tells which command just finished: grab, sure, back or ignore.
        if (routingController.type.equals("grab")) {

            // The grabbed item is removed locally and the cell list rebuilt, so it leaves the
            // screen before the page reloads.
            my_ViewModel.order_model.remove(model);        //将抢单后的工单从列表删除
            my_ViewModel.initUIData();                         //刷新UI
            maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);

            // The three buttons act on the item that was just grabbed: view its details, start it
            // (order_sure_btn) or return it (order_back_btn), and each choice goes back through
            // afterAddRouting.
            MyDialogThreebtnView myDialogThreebtnView = new MyDialogThreebtnView(getContext()) {
                @Override
                protected void onDetailClick() {
                    dismiss();
                    // A from_data of "1" opens the repair-order detail screen; any other value
                    // opens the general order screen.
                    if ("1".equals(CrabOrder_Fragment.this.model.from_data)){ //故障
                        Intent intent = new Intent(getContext(), RepairOrderInfoActivity.class);
                        intent.putExtra("order_id", CrabOrder_Fragment.this.model.order_id);
                        intent.putExtra("order_type", "grab");
                        intent.putExtra("recommend_controls", CrabOrder_Fragment.this.model.recommend_control);
                        CrabOrder_Fragment.this.startActivity(intent);
                    }else {
                        Intent intent = new Intent(getContext(), OrderInfoActivity.class);
                        intent.putExtra("order_id", CrabOrder_Fragment.this.model.order_id);
                        intent.putExtra("order_type", "grab");
                        intent.putExtra("recommend_controls", CrabOrder_Fragment.this.model.recommend_control);
                        CrabOrder_Fragment.this.startActivity(intent);
                    }
                }

                @Override
                protected void onSureClick() {
                    dismiss();
                    RecommendControl sureControl = CrabOrder_Fragment.this.model.recommend_control.get(0);
                    CrabOrder_Fragment.this.routingController.sendCommand("order_sure_btn", sureControl, CrabOrder_Fragment.this.model.project_id);
                }

                @Override
                protected void onBackClick() {
                    dismiss();
                    RecommendControl backControl = CrabOrder_Fragment.this.model.recommend_control.get(0);
                    CrabOrder_Fragment.this.routingController.sendCommand("order_back_btn", backControl, CrabOrder_Fragment.this.model.project_id);
                }
            };

            myDialogThreebtnView.show();
            myDialogThreebtnView.setTitleText(true, "抢单成功");
            myDialogThreebtnView.setContentText("成功抢到工单，如已确认请开始执行该工单");
            myDialogThreebtnView.setDetailButtonText("查看详情");
            myDialogThreebtnView.setDetailTextColor(getResources().getColor(R.color.TextBlue_3895f3));
            myDialogThreebtnView.setSureButtonText("开始执行");
            myDialogThreebtnView.setSureTextColor(getResources().getColor(R.color.TextBlue_3895f3));

            myDialogThreebtnView.setBackButtonText("退单");
            myDialogThreebtnView.setBackTextColor(getResources().getColor(R.color.black_272727));

            // Touching outside does not close the dialog, so one of the three buttons has to be
            // chosen.
            myDialogThreebtnView.setCanceledOnTouchOutside(false);

        } else if (routingController.type.equals("sure")) {

            // After a successful start, open the execute list for that order and post a RefreshBus
            // so other screens can reload.
            ToastUtils.showToast("接单成功", Toast.LENGTH_SHORT);
            //刷新数据
            OrderExecuteListActivity.launch(getMyActivity(), routingController.orderId, "execute");
            EventBus.getDefault().post(new RefreshBus(true, false, false));

        } else if (routingController.type.equals("back")) {

            ToastUtils.showToast("退单成功", Toast.LENGTH_SHORT);

        } else if (routingController.type.equals("ignore")) {

            ToastUtils.showToast("工单已被移除列表！", Toast.LENGTH_SHORT);
        }
        ((GrabOrder_Page) context).initData(true);

    }

    /**
     * Does nothing on empty input; otherwise stores the keyword and sends message 1, which reloads
     * from page 1 with that keyword.
     */
    private void search() {
        if (!TextUtils.isEmpty(et_search_new.getText().toString())) {
            keyword = et_search_new.getText().toString();
            mHandler.sendEmptyMessage(1);
        }
    }

    private void initListener() {
        // Returning false lets the keyboard keep its normal handling of the search action.
        et_search_new.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });
        et_search_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box clears the keyword and the list without a request, and turns
                // off pull-to-refresh until new results arrive.
                if (s.toString().length() > 0) {
                    iv_del.setVisibility(View.VISIBLE);
                } else {
                    iv_del.setVisibility(View.GONE);
                    keyword = "";
                    my_ViewModel.order_model.clear();
                    my_ViewModel.data_Array.clear();
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    maintenanceDetails.srl.setEnabled(false);
                }
            }
        });

        maintenanceDetails.my_RecyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMoreListener() {
                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);                        //关闭到底不再加载
                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);      //设置底部加载样式
                // The 200 ms delay lets the footer show before message 0 loads the next page.
                mHandler.sendEmptyMessageDelayed(0, 200);
            }

        }, new RefreshRecyclerView.OnLoadHeadMoreListener() {                    //顶部加载更多不处理
            @Override
            public void OnLoadHeadMoreListener() {
            }
        });

        maintenanceDetails.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {        //下拉刷新
            @Override
            public void onRefresh() {
                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);                        //关闭到底不再加载
                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);      //设置底部加载样式
                // Message 1 resets paging and reloads; the next line also asks the host activity
                // to re-query the grab count, which requires the host to be a GrabManageActivity.
                mHandler.sendEmptyMessageDelayed(1, 200);
                ((GrabManageActivity) getActivity()).my_ViewModel.sendRequest_queryGrabCount(((GrabManageActivity) getActivity()).mRequestQueryGrabCountBean);
            }
        });

    }

    public void setDataList() {
        if (layoutNodata != null) {
            layoutNodata.setVisibility(View.GONE);
        }
        maintenanceDetails.setVisibility(View.VISIBLE);
        // Pull-to-refresh is on only while rows are shown; setNodata and the search-clearing paths
        // turn it off.
        maintenanceDetails.srl.setEnabled(true);
    }

    public void setNodata() {
        // While searching, the empty layout is not shown so that the search bar stays in view.
        if (!isSearch) {
            if (layoutNodata != null) {
                layoutNodata.setVisibility(View.VISIBLE);
            }
        }
        maintenanceDetails.setVisibility(View.GONE);
        maintenanceDetails.srl.setEnabled(false);
    }

    /**
     * Stores the host page and the filter and sort values and resets paging, but sends no request;
     * the type argument goes to order_type, which is what initData sends.
     */
    public void setType(Fragment context, String type,
                        String from_time,
                        String specialty, String urgency_name,
                        String overdue, String order_field,
                        String orderby) {
        this.context = context;
        order_type = type;
        this.from_time = from_time;
        this.specialty = specialty;
        this.urgency_name = urgency_name;
        this.overdue = overdue;
        this.order_field = order_field;
        this.orderby = orderby;
        page = 1;
        pageStatus = true;
        // The widgets may not exist yet when this runs before onCreateView, so the footer reset is
        // skipped then.
        if (maintenanceDetails != null && maintenanceDetails.my_RecyclerView != null) {
            maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
            maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
        }
    }


    /**
     * Message 0 means pull-up and message 1 means refresh; both are sent from listeners, and
     * onDestroy drops any still pending.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:         //上拉
                    //发送网络请求
                    if (pageStatus) {
                        // The page number goes up and from_time moves to the last loaded item's
                        // create_time, so the next page continues after it.
                        page = page + 1;
                        //以当前最后一条的创建时间作为下一页的起点
                        if (my_ViewModel.order_model != null && my_ViewModel.order_model.size() != 0) {
                            from_time = my_ViewModel.order_model.get(my_ViewModel.order_model.size() - 1).create_time;
                        }
                        initData(false);
                    } else {
                        // No more pages: switch to the no-more footer and redraw the rows already
                        // loaded.
                        maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(true);                  //设置到底不再加载
                        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_nomore);
                        maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    }
                    break;
                case 1:       //下拉刷新
                    // The spinner is stopped at once; the loading indicator from initData shows
                    // progress instead, since page is now 1.
                    maintenanceDetails.srl.setRefreshing(false);
                    page = 1;
                    pageStatus = true;
                    // The cursor becomes the current time as a 14-digit year-to-second string, so
                    // the reload starts from the newest orders.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date date = new Date();
                    from_time = sdf.format(date).toString();
                    initData(false);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, using whatever page, from_time and filters are
        // current.
        initData(false);
    }

    //请求接口数据
    public void initData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (my_ViewModel.isHaveInternet()) {
            // The full-screen indicator is shown only for the first page of a normal load; pull-up
            // pages and refreshes started by the host page skip it.
            if (page == 1 && !isRefresh) {
                showWithStatus("正在加载数据");
            }

            my_ViewModel.queryCanGrabWo(order_type,
                    page,
                    page_size,
                    from_time,
                    specialty,
                    urgency_name,
                    overdue,
                    order_field,
                    orderby,
                    keyword,
                    willDoOrderBean);

        } else {
            // With no network no request is made; the list is hidden, and in search mode no empty
            // layout is shown either.
            showErrorWithStatus("请检查网络设置");
            setNodata();
        }

    }

    @OnClick({R.id.iv_search, R.id.tv_cancel, R.id.iv_del, R.id.ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                search();
                break;
            case R.id.iv_del:
                // Clears the keyword, the box and the list, and turns off pull-to-refresh, without
                // sending a request.
                keyword = "";
                et_search_new.setText("");
                my_ViewModel.order_model.clear();
                my_ViewModel.data_Array.clear();
                maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                maintenanceDetails.srl.setEnabled(false);
                break;
            case R.id.tv_cancel:
                // Leaving search restores the title and the normal header, reloads the full list
                // through message 1, and lets the host pager swipe again.
                isSearch = false;
                keyword = "";
                et_search_new.setText("");
                ((GrabOrder_Page) context).showTitleUI(true);
                ll.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
                mHandler.sendEmptyMessage(1);
                ((GrabOrder_Page) context).vpTask.setScrollble(true);
                break;
            case R.id.ll:
                // Entering search hides the title, empties the list, and stops pull-to-refresh and
                // pager swiping until a keyword is searched or search is cancelled.
                isSearch = true;
                ((GrabOrder_Page) context).showTitleUI(false);
                ll.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                my_ViewModel.order_model.clear();
                my_ViewModel.data_Array.clear();
                maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                maintenanceDetails.srl.setEnabled(false);
                ((GrabOrder_Page) context).vpTask.setScrollble(false);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending delayed load and refresh messages so they do not run after the
            // fragment is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


}
