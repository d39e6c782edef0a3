/*
 * Shows a paged list of the user's messages, filtered by the status, type, message-type and
 * business-type extras that the caller sets through launch. onCreate reads those extras and builds
 * the project list. It then calls initPage to wire the nav bar, view model and recycler, initData
 * to request page 1, and initListener to attach pull-to-refresh and load-more. The view model
 * answers through one callback keyed by name strings, and the page responds by switching the empty
 * view, redrawing from my_ViewModel.data_Array, opening the detail page or finishing. Paging state
 * lives in page and pageStatus, which the callback and the delayed load-more and refresh handlers
 * all share.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Message.Personal_MyMessage_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Eventbus.MessageRefreshEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.MessageModel;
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
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonalMessageViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class Personal_MyMessage_Page extends FatherActivity {

    @BindView(R.id.iv_layout_nodata)
    ImageView ivLayoutNodata;
    @BindView(R.id.tv_layout_nodata)
    TextView tvLayoutNodata;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;


    public MyNavView myNavView;


    /*************************数据部分******************************/
    public PersonalMessageViewModel my_ViewModel;
    /**
     * The message last tapped; the "message" callback sets it and skip reads it, so skip must only
     * run after a tap has set it.
     */
    private MessageModel.Content ItemModel;
    /*************************数据部分******************************/


    private String mMessageStatus;
    private String mMessageType;
    private String mMsgType;
    private String mBusinessType;

    /**
     * Rebuilt in onCreate with a first entry that has an empty projectId, followed by the
     * logged-in user's projects.
     */
    public ArrayList<UserContent> list = new ArrayList<UserContent>();
    public UserContent myModel;

    /**
     * Runs the 2-second delayed load-more and refresh work; onDestroy clears its pending
     * callbacks.
     */
    private Handler mHandler = new Handler();
    /**
     * 1-based page number sent to queryMessage. Load-more raises it, refresh resets it to 1, and a
     * failed load lowers it again so the same page is retried.
     */
    public int page = 1;
    public int page_size = 10;
    /**
     * Whether more pages may exist. It turns false once a load returns fewer than 10 items, and
     * after that load-more shows the no-more footer instead of requesting.
     */
    public Boolean pageStatus = true;
    public String projectId = Constant.project_id;
    public int selectIndex = 0;
    public static SelectListPopupWindow selectListPopupWindow;
    public MaintenanceDetails maintenanceDetails;
    public MyPopWindow leftMenu;            //左侧弹出框
    public MyPopWindow navMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_mymessage_list);
        ButterKnife.bind(this);
        // Either launch overload leaves some of these extras unset; getStringExtra then returns
        // null, and that null is passed on to queryMessage unchanged.
        mMessageStatus = getIntent().getStringExtra("messageStatus");
        mMessageType = getIntent().getStringExtra("messageType");
        mMsgType = getIntent().getStringExtra("msgType");
        mBusinessType = getIntent().getStringExtra("businessType");
        list = new ArrayList<>();
        // Index 0 is a synthetic entry with an empty projectId. When the user model has no
        // content, it is the only entry.
        UserContent model = new UserContent();
        model.projectId = "";
        model.projectName = "全部";
        list.add(model);
        if (MyApplication.getSelf().userModel.content != null) {
            for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                list.add(MyApplication.getSelf().userModel.content.get(i));
            }
        }
        // Order matters: initPage creates my_ViewModel and maintenanceDetails, and both initData
        // and initListener dereference them.
        initPage();
        initData();
        initListener();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //正确关闭Handler
        if (mHandler != null) {
            // Passing a null token removes every pending runnable, so a delayed refresh or
            // load-more cannot touch the views of a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void initPage(){
        myNavView = findViewById(R.id.nav_view);
        myNavView.setSelectAll();
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }
        });
        // Copies the select-all state to every loaded message's isCheck and redraws; onViewClicked
        // later collects the checked ids for deletion.
        myNavView.setOnCheckChange(isCheck -> {
            for(int i=0;i < my_ViewModel.messageModel.size(); i++){
                my_ViewModel.messageModel.get(i).isCheck = isCheck;
            }
            maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
        });

        // The callback gets a name and a payload: "message" carries the tapped
        // MessageModel.Content, and the other names report load, mark-read and delete results.
        my_ViewModel = new PersonalMessageViewModel((name, params) -> {
            if(name.equals("message")){
                ItemModel = (MessageModel.Content)params;

                // An unread message (status "0") is marked read first, and navigation waits for
                // "commit_success", which calls skip; any other status opens the detail page at
                // once.
                if(ItemModel.status.equals("0")){
                    markReadMsg(ItemModel.msg_id);
                }else {
                    skip();
                }

                return;
            }
            switch (name){
                case "load_success":
                    // A fresh first page clears the select-all tick so it does not claim items
                    // that were not loaded when it was set.
                    if (page == 1){
                        myNavView.setSelectCheck(false);
                    }
                    dismiss();
                    // params must be the returned item count as a numeric string, otherwise
                    // parseInt throws. For example, 7 items on page 3 is under 10, so it is
                    // treated as the last page.
                    if (Integer.parseInt((String) params) < 10){
                        pageStatus = false;
                    }
                    if (CommonUtils.IsNull(my_ViewModel.messageModel)){
                        setNodata();
                    }else {
                        setDataList();
                    }
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    break;
                case "load_failure":
                    // Undoes the increment made by load-more so the next attempt asks for the same
                    // page; page 1 stays at 1.
                    if (page > 1){
                        page--;
                    }
                    // Rows from earlier successful pages stay visible after a failure; the empty
                    // view appears only when nothing is loaded.
                    if (!CommonUtils.IsNull(my_ViewModel.messageModel)){
                        setDataList();
                    }else {
                        setNodata();
                    }
                    break;
                case "commit_success":     //消息已读
                    dismiss();
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    skip();
                    break;
                // Other screens are told to refresh through EventBus before this page closes.
                case "SET_DELETE_SCUESS":   //删除回调
                    dismiss();
                    //发送消息刷新通知
                    EventBus.getDefault().post(new MessageRefreshEventBus());
                    finish();
                    break;
            }
        },this);


        maintenanceDetails = findViewById(R.id.myRecyclerview);

        // The adapter and the recycler share my_ViewModel.data_Array, so each shuaXin_Data call
        // after the view model updates it redraws the current contents.
        Personal_MyMessage_Adapter my_adapter = new Personal_MyMessage_Adapter(my_ViewModel.data_Array,true);
        maintenanceDetails.init_Data(my_ViewModel.data_Array,my_adapter);
        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class cell_class) {

            }
        });
        my_adapter.SetOnSwipeClick(new Personal_MyMessage_Adapter.SwipeClick() {
            @Override
            public void OnDelete(String msgId) {

            }

            @Override
            public void OnRefresh() {
                maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
            }

            @Override
            public void OnNotAllSelect() {
                // Unticking any single row also clears the nav bar's select-all tick.
                myNavView.setSelectCheck(false);
            }

            @Override
            public void OnRead(String msgId,String msgStatus) {

            }
        });
        // Top pull-loading is off because the swipe layout handles refresh; bottom load-more is
        // on, using the loading footer.
        maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
        maintenanceDetails.my_RecyclerView.setHeaderResource(R.layout.recyclerview_item_footer);
        maintenanceDetails.my_RecyclerView.setLoadMoreEnable(true);
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
    * 跳转
    * */
    private void skip(){
        Intent it = new Intent(this,Personal_MyMessage_Detail_Page.class);
        // The whole message travels as an extra; the detail page reads it back under the key
        // "message".
        it.putExtra("message",ItemModel);
        startActivity(it);
    }

    //初始化监听
    private void initListener() {
        maintenanceDetails.my_RecyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMoreListener() {
                // Puts the footer back into its loading state before the delayed check decides
                // whether there is a next page.
                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Requests the next page only while pageStatus allows it; otherwise the
                        // no-more footer is shown and the list is redrawn so that footer appears.
                        if (pageStatus){
                            page++;
                            initData();
                        }else {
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
                    }
                }, 2000);
            }
        });

        maintenanceDetails.srl.setEnabled(true);
        maintenanceDetails.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets the footer, then after 2 seconds stops the spinner, returns to
                // page 1, re-enables paging and reloads.
                maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
                maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
     * 设置数据显示
     */
    public void setDataList() {
        // Guarded in case the empty-state view was not bound.
        if (layoutNodata != null){
            layoutNodata.setVisibility(View.GONE);
        }
        maintenanceDetails.setVisibility(View.VISIBLE);
    }

    /**
     * 设置没有数据展示空白页
     */
    public void setNodata() {
        // The list is hidden only when the empty view exists, so without it the list stays
        // visible.
        if(layoutNodata != null){
            layoutNodata.setVisibility(View.VISIBLE);
            maintenanceDetails.setVisibility(View.GONE);
        }

    }




    /**
     * 加载数据
     */
    public void initData() {
        // The blocking loading indicator is shown only for page 1, because later pages use the
        // footer; dismiss in "load_success" closes it.
        if (page == 1){
            showWithStatus("正在加载数据");
        }
        my_ViewModel.queryMessage(projectId,page,page_size,"", "",mMsgType,mBusinessType,false,mMessageStatus,mMessageType);

    }

    /**
     * 已读该消息
     */
    public void markReadMsg(String msgId) {
        // Requests status "1" for the message; the view model reports back with "commit_success",
        // which redraws and opens the detail page.
        my_ViewModel.markReadMsg(msgId,"1",true);
    }

    /**
     * Both overloads start this page with request code 17. This one sets the status, type and
     * message-type extras.
     */
    public static void launch(Activity activity, String ms, String mt, String msgT) {
        Intent intent = new Intent(activity, Personal_MyMessage_Page.class);
        intent.putExtra("messageStatus", ms);
        intent.putExtra("messageType", mt);
        intent.putExtra("msgType", msgT);
        activity.startActivityForResult(intent, 17);
    }

    /**
     * Sets the business-type, message-type and status extras.
     */
    public static void launch(Activity activity, String msgT, String businessType,String mt, String ms) {
        Intent intent = new Intent(activity, Personal_MyMessage_Page.class);
        intent.putExtra("businessType", businessType);
        intent.putExtra("msgType", msgT);
        intent.putExtra("messageStatus", ms);
        activity.startActivityForResult(intent, 17);
    }


    /**
     * Sends the ids of all checked messages to the view model, which is an empty list when none
     * are ticked; success returns as "SET_DELETE_SCUESS", which closes the page.
     */
    @OnClick(R.id.message_delete_btn)
    public void onViewClicked() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < my_ViewModel.messageModel.size(); i++) {
            if (my_ViewModel.messageModel.get(i).isCheck) {
                stringArrayList.add(my_ViewModel.messageModel.get(i).msg_id);
            }
        }
        my_ViewModel.removeMsgList(stringArrayList);
    }
}
