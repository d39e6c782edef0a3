/*
 * Shows a paged list of already-grabbed work orders, with a search mode and actions to accept or
 * give back an order. Loading goes through mHandler: message 1 restarts at page 1 with the current
 * time as the from_time cursor, and message 0 fetches the next page using the last loaded order's
 * create_time. initData passes the current filters to the view model. Results come back as string
 * keys through the BaseViewModelInterface callback, which updates the shared data_Array and
 * redraws the list. setType must run first, because it stores the parent fragment that the click
 * handlers and afterAddRouting cast to GrabOrder_Page.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Grab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.RecycleView.RefreshRecyclerView;
import com.example.yanfapersagy.sgyworkorder.VMModel.GrabOrder.GrabOrderRecordViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CrabOrderHave_Fragment extends BaseFragment {

    /**
     * Owns order_model and data_Array, which stay filled across pages; every result or list action
     * comes back through the callback built in initPage.
     */
    public GrabOrderRecordViewModel my_ViewModel;
    public RoutingController routingController;
    public MaintenanceDetails maintenanceDetails;
    private View myView;
    /**
     * Holds the order taken from the most recent cell action ("order_body", "order_cancle_btn" or
     * "order_sure_btn").
     */
    private GrabOrder_Model model;
    //页码
    public int page = 1 ;
    /**
     * The success callback checks the page count against the literal 10, not this field, so the
     * two values have to change together.
     */
    public int page_size = 10 ;
    private static final int TIME_RESULT=1001;
    @BindView(R.id.iv_layout_nodata)
    ImageView ivLayoutNodata;
    @BindView(R.id.tv_layout_nodata)
    TextView tvLayoutNodata;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.myRecyclerview)
    MaintenanceDetails myRecyclerview;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_search_new)
    EditText et_search_new;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    //点击事件
    @OnClick({R.id.ll,R.id.tv_cancel, R.id.iv_del, R.id.iv_search})
    public void onViewClicked(View view) {
        // All four bound click targets arrive here; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_search:
                search();
                break;
            case R.id.iv_del:   //清除

                // Clearing empties the keyword and the list and turns off pull-to-refresh, but
                // stays in search mode, so the full list is not reloaded.
                keyword="";
                et_search_new.setText("");
                my_ViewModel.order_model.clear();
                my_ViewModel. data_Array.clear();
                maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                maintenanceDetails.srl.setEnabled(false);
                break;
            case R.id.tv_cancel:    //取消按钮

                // Leaving search mode restores the header and pager scrolling, and message 1
                // reloads page 1 with an empty keyword.
                isSearch=false;
                keyword="";
                et_search_new.setText("");
                ((GrabOrder_Page)context).showTitleUI(true);

                ll.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);

                mHandler.sendEmptyMessage(1);
                ((GrabOrder_Page)context).vpTask.setScrollble(true);
                break;
            case R.id.ll:
                // Entering search mode empties the list and locks pull-to-refresh and pager
                // swiping until cancel, so nothing is shown until a keyword is searched.
                isSearch=true;
                ((GrabOrder_Page)context).showTitleUI(false);
                ll.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                my_ViewModel.order_model.clear();
                my_ViewModel. data_Array.clear();
                maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                maintenanceDetails.srl.setEnabled(false);
                ((GrabOrder_Page)context).vpTask.setScrollble(false);
                break;

        }
    }
    /**
     * While true, results that arrive with an empty keyword are dropped, and setNodata keeps the
     * placeholder hidden.
     */
    private boolean isSearch =false;
    private String keyword;
    //搜索框按钮
    @SuppressWarnings("all")
    private void search() {

        // Only non-empty text starts a search; a string of spaces still counts as text.
        if(!TextUtils.isEmpty(et_search_new.getText().toString())){
            keyword=et_search_new.getText().toString();
            // Message 1 resets page, pageStatus and from_time before querying, so each new keyword
            // starts from the first page.
            mHandler.sendEmptyMessage(1);
        }
    }
    /**
     * Parent fragment set by setType and cast to GrabOrder_Page for the title, the pager and
     * reloads; it has to be set before any click or routing callback.
     */
    public Fragment context;
    public String order_type;
    private String specialty,urgency_name,overdue,order_field,orderby;
    public String order_state;
    /**
     * Time cursor for the query, in yyyyMMddHHmmss form: set to now on refresh, or to the last
     * loaded order's create_time when paging forward.
     */
    public String from_time;

    public MyNavView myNavView;

    /**
     * The bean is kept and passed with every queryHaveGrabbedWo call.
     */
    public CrabOrderHave_Fragment(WillDoOrderBean willDoOrderBean){
        this.willDoOrderBean=willDoOrderBean;
    }
    public CrabOrderHave_Fragment(){
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initPage must run before initListener, because the listeners are attached to
        // maintenanceDetails, which initPage creates.
        myView=inflater.inflate(R.layout.fragment_graborder_record, null);
        unbinder = ButterKnife.bind(this, myView);

        initPage();
        initListener();

        return myView;
    }

    public void initPage(){

        // The view model reports through string keys; keys not listed here are ignored.
        my_ViewModel=new GrabOrderRecordViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String result, Object object) {
                switch (result){
                    case "queryHaveGrabbedWoForProject_success":
                        // Drops a reply that lands after the search box was emptied, for example
                        // one still in flight when the user cleared the text.
                        if(isSearch && TextUtils.isEmpty(keyword))
                            return;
                        // The object is the number of items on this page: 7 sets pageStatus to
                        // false, so the next load-more shows the no-more footer, while 10 keeps
                        // paging on.
                        int size= (int) object;
                        if(size<10)   //最后一页或无数据
                            pageStatus=false;

                        // Chooses between the list and the placeholder from all accumulated
                        // orders, not from this page's size.
                        if (my_ViewModel.order_model==null || my_ViewModel.order_model.size()==0){  //无数据
                            setNodata();
                        }else {
                            setDataList();
                        }
                        maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                        break;
                    case "queryHaveGrabbedWoForProject_failure":
                        // On failure, orders already loaded stay visible; the placeholder shows
                        // only when nothing was loaded.
                        if (my_ViewModel.order_model==null || my_ViewModel.order_model.size()==0){  //无数据
                            setNodata();
                        }else {
                            setDataList();
                        }
                        break;
                    case "order_body":
                        model = (GrabOrder_Model) object;
                        // A from_data of "1" opens the repair detail screen and anything else
                        // opens the general one; both get the order id, the "grab" type and the
                        // control list.
                        if("1".equals(model.from_data)){
                            Intent intent=new Intent(getMyActivity(),RepairOrderInfoActivity.class);
                            intent.putExtra("order_id",model.order_id);
                            intent.putExtra("order_type","grab");
                            intent.putExtra("recommend_controls",model.recommend_control);
                            startActivity(intent);
                        }else {
                            Intent intent=new Intent(getMyActivity(),OrderInfoActivity.class);
                            intent.putExtra("order_id",model.order_id);
                            intent.putExtra("order_type","grab");
                            intent.putExtra("recommend_controls",model.recommend_control);
                            startActivity(intent);
                        }

                        break;
                    case "order_cancle_btn":     //撤销接单
                        model = (GrabOrder_Model) object;
                        // Sends the first recommend_control entry with the project id; the result
                        // comes back through afterAddRouting.
                        RecommendControl control = model.recommend_control.get(0);
                        routingController.sendCommand("order_back_btn", control, model.project_id);
                        break;
                    case "order_sure_btn":
                        model = (GrabOrder_Model) object;
                            RecommendControl control1=model.recommend_control.get(0);
                            routingController.sendCommand("order_sure_btn", control1, model.project_id);

                        break;


                }
            }
        },getMyActivity());

        // RoutingController calls afterAddRouting once a command has completed.
        routingController = new RoutingController(getMyActivity(), () -> afterAddRouting());

        maintenanceDetails=myView.findViewById(R.id.myRecyclerview);
        // The adapter is given the same data_Array instance, so clearing or filling that list and
        // calling shuaXin_Data is how the screen gets updated.
        maintenanceDetails.init_Data(my_ViewModel.data_Array,new GrabOrder_List_Adapter(my_ViewModel.data_Array,2,getActivity()));

        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class data) {

            }
        });
        // Pull-to-refresh and bottom load-more are enabled; loading at the head is disabled.
        maintenanceDetails.srl.setEnabled(true);
        maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
        maintenanceDetails.my_RecyclerView.setHeaderResource(R.layout.recyclerview_item_footer);
        maintenanceDetails.my_RecyclerView.setLoadMoreEnable(true);
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
    }
  /**
   * A routing type of "sure" means the order was accepted: it shows a toast, opens the execute
   * list for orderId and posts a RefreshBus. Any other type shows the removed message. Either way,
   * the parent reloads.
   */
  public void  afterAddRouting() {
        dismiss();
        if(routingController.type.equals("sure")){
            ToastUtils.showToast("接单成功", Toast.LENGTH_SHORT);
            //跳转至执行
            OrderExecuteListActivity.launch(getMyActivity(), routingController.orderId ,"execute");
            //首页数据更新
            EventBus.getDefault().post(new RefreshBus(true,false,false));
        }else {
            ToastUtils.showToast("工单已被移出列表！", Toast.LENGTH_SHORT);
        }
        ((GrabOrder_Page)context).initData(true);
    }
    /**
     * Set to false once a page comes back with fewer than 10 items; message 0 then only shows the
     * no-more footer.
     */
    public Boolean pageStatus=true; //false为加载完

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound by ButterKnife; the handler is cleared later, in onDestroy.
        unbinder.unbind();
    }
    private void initListener(){
        et_search_new.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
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
                // Emptying the text clears the keyword and the list, as the delete icon does.
                if(s.toString().length()>0){
                    iv_del.setVisibility(View.VISIBLE);
                }else{
                    iv_del.setVisibility(View.GONE);
                    keyword="";

                    my_ViewModel.order_model.clear();
                    my_ViewModel. data_Array.clear();
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    maintenanceDetails.srl.setEnabled(false);

                }
            }
        });
        maintenanceDetails.my_RecyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMoreListener() {
                // Resets the footer and asks for the next page after 200 ms through message 0.
                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
                mHandler.sendEmptyMessageDelayed(0,200);




            }
        },new RefreshRecyclerView.OnLoadHeadMoreListener(){

            @Override
            public void OnLoadHeadMoreListener() {

            }
        });
        maintenanceDetails.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 through message 1 and also refreshes the grab
                // count, which needs the host activity to be a GrabManageActivity.
                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
                mHandler.sendEmptyMessageDelayed(1,200);
                //刷新抢单数量
                ((GrabManageActivity)getActivity()).my_ViewModel.sendRequest_queryGrabCount(((GrabManageActivity)getActivity()).mRequestQueryGrabCountBean);

            }
        });
    }

    /**
     * Hides the placeholder if it is bound, shows the list and turns pull-to-refresh back on.
     */
    public void setDataList(){
        if (layoutNodata!=null){
            layoutNodata.setVisibility(View.GONE);
        }

        maintenanceDetails.setVisibility(View.VISIBLE);
        maintenanceDetails.srl.setEnabled(true);

    }
    public void setNodata(){
        // In search mode the placeholder stays hidden, while the list is hidden in both modes.
        if(!isSearch){
            if (layoutNodata!=null){
                layoutNodata.setVisibility(View.VISIBLE);
            }
        }


        maintenanceDetails.setVisibility(View.GONE);
        maintenanceDetails.srl.setEnabled(false);

    }
@Override
public void onDestroy() {
    super.onDestroy();
    // Removes pending delayed loads so they cannot run after the fragment is destroyed.
    if(mHandler!=null)
    mHandler.removeCallbacksAndMessages(null);
}
    /**
     * Message 0 loads the next page and message 1 reloads from the first page; other values are
     * ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case 0:

                    // For example, page 1 becomes 2 and from_time takes the create_time of the
                    // last order already loaded.
                    if(pageStatus) {
                        page++;
                        //从上一页的最后一条获取 from_time
                        if(my_ViewModel.order_model!=null && my_ViewModel.order_model.size()!=0) {
                            from_time = my_ViewModel.order_model.get(my_ViewModel.order_model.size() -1).create_time;
                        }
                        initData();
                    }else {
                        //加载完成
                        maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(true);
                        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_nomore);
                        maintenanceDetails.shuaXin_Data( my_ViewModel.data_Array);

                    }

                    break;
                case 1:
                    // Stops the refresh spinner, then resets paging so that page 1 is queried from
                    // the current moment.
                    maintenanceDetails.srl.setRefreshing(false);
                    page=1;
                    pageStatus=true;

                    // Uses the device's default time zone and locale, giving a 14-digit
                    // year-month-day-hour-minute-second string.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date date = new Date();
                    from_time =  sdf.format(date);
                    initData();

                    break;
            }
        }
    };
    /**
     * Stores the parent and the filters and resets paging, but sends no query; the next initData,
     * from onResume or the handler, uses these values.
     */
    public void setType(Fragment fragment,String type,String from_time,String specialty,String urgency_name,String overdue,String order_field,String orderby){
        this.context=fragment;
        this.order_type=type;
        this.from_time=from_time;
        this.specialty=specialty;
        this.urgency_name=urgency_name;
        this.overdue=overdue;
        this.order_field=order_field;
        this.orderby=orderby;

        this.page = 1 ;
        pageStatus=true;
        // The views may not exist yet if this is called before onCreateView, hence the null check.
        if(maintenanceDetails!=null && maintenanceDetails.my_RecyclerView!=null){
        maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);}



    }
    private WillDoOrderBean willDoOrderBean;
    /**
     * Queries with the current page, cursor, filters and keyword; with no network it shows the
     * no-data state without a request.
     */
    public void initData() {

        if (my_ViewModel.isHaveInternet()) {

            my_ViewModel.queryHaveGrabbedWo(order_type, page, page_size, from_time, specialty, urgency_name,
                    overdue, order_field, orderby,keyword,willDoOrderBean);
        } else {
            setNodata();
        }
    }

    /**
     * Reloads with whatever page and from_time are current at the time; it does not reset to page
     * 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
    private static final int SELECT_RESULT = 1001;
}
