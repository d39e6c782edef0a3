/*
 * Shows the signed-in user's messages as a paged, filterable list with pull-to-refresh and
 * load-more, and routes a tapped message to the screen that handles it. initPage builds
 * PersonalMessageViewModel, and that view model reports back through one callback keyed by event
 * name; that callback updates the list, the empty state and the paging flags. Paging and filtering
 * share page, pageStatus and the m* filter fields, and every reload passes all of them to
 * queryMyMsgList. Filter changes and refresh requests arrive over EventBus. The "message" callback
 * stores the tapped item in mItemModel, and skip() later reads it on "commit_success" to choose a
 * target screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.Message.Personal_MyMessage_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Personal_MyMessage_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Personal_MyMessage_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.taikang.TKHomeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterExamimeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.ApprovalPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.AuditPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeApplyDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Eventbus.MessageRefreshEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.MessageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonalMessageViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends BaseFragment {

    @BindView(R.id.myRecyclerview)
    MaintenanceDetails maintenanceDetails;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.rl_info_type)
    RelativeLayout mRl_info_type;
    public UserContent myModel;
    /**
     * Project choices, rebuilt in onCreateView: the first entry is "全部" with an empty projectId,
     * followed by the user's own projects.
     */
    public ArrayList<UserContent> list = new ArrayList<UserContent>();
    public PersonalMessageViewModel my_ViewModel;
    public String mOrderField;
    public String mOrderby;
    /**
     * One-based page number; pull-to-refresh, a filter event and a project change all reset it to
     * 1, and load-more increments it.
     */
    public int page = 1;
    public int page_size = 10;
    /**
     * Becomes false once a load reports fewer than 10 items; load-more then shows the no-more
     * footer instead of requesting another page. Every reset of page to 1 sets it back to true.
     */
    public Boolean pageStatus = true;
    /**
     * Taken from the global Constant.project_id when the fragment is created; onHiddenChanged
     * re-syncs it when the global value has changed.
     */
    public String projectId = Constant.project_id;
    /**
     * Runs the 2000 ms delayed refresh and load-more steps; onDestroyView clears its queue so no
     * runnable touches views after they are unbound.
     */
    private Handler mHandler = new Handler();
    public MyPopWindow navMenu;
    public MyPopWindow leftMenu;
    Unbinder unbinder;
    /**
     * Default message-status filter "0"; it is sent with every query and handed to the filter and
     * batch-delete pages.
     */
    private String mMessageStatus = "0";
    private String mMessageType;
    private String mMsgType;
    private ArrayList<String> mListMore;
    private MyPopWindow mPopupMore;
    /**
     * The item reported by the "message" callback; skip() reads it, so it must be set before a
     * "commit_success" arrives.
     */
    private MessageModel.Content mItemModel;
    /**
     * Chooses the empty-state text: "筛选无结果" after a real filter, otherwise "暂无消息".
     */
    private boolean mIsRealFilter;

    /**
     * Request code checked in onActivityResult; a RESULT_OK result with it reloads through
     * initData.
     */
    public static final int CODE_DELETE = 17;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list,container,false);
        // Views must be bound before initShowExceptionView and initPage use maintenanceDetails and
        // myNavView.
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with unregister in onDestroyView, so each view lifecycle
        // subscribes once.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        UserContent userContent = new UserContent();
        userContent.projectId = "";
        userContent.projectName = "全部";
        list.add(userContent);
        // When the user model has no project content, the list holds only the "全部" entry.
        if (MyApplication.getSelf().userModel.content != null) {
            list.addAll(MyApplication.getSelf().userModel.content);
        }

        // The retry lambda reads my_ViewModel only when clicked, so it may be registered before
        // initPage creates the view model. It retries with the current page and filters.
        initShowExceptionView(maintenanceDetails, () -> {
            //点击异常情况屏幕的刷新按钮执行的操作
            my_ViewModel.queryMyMsgList(projectId, page, page_size, mOrderField, mOrderby, mMessageStatus, mMessageType, mMsgType, false);
        });
        // Order matters: initPage creates my_ViewModel, which initData and the listeners then use.
        initPage();
        initData();
        initListener();

        return view;
    }

    private void initListener() {
        // Load-more resets the footer to the loading layout, then after 2 s either fetches the
        // next page or, when pageStatus is false, swaps in the no-more footer and redisplays the
        // current data.
        maintenanceDetails.my_RecyclerView.setOnLoadMoreListener(() -> {
            maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
            maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
            mHandler.postDelayed(() -> {
                if (pageStatus) {
                    page++;
                    initData();
                } else {
                    //显示尾部没有更多数据
                    maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(true);
                    maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_nomore);
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                }
            }, 2000);
        }, () -> mHandler.postDelayed(() -> {

        }, 2000));

        maintenanceDetails.srl.setEnabled(true);

        // Pull-to-refresh waits 2 s, stops the spinner, returns to page 1, clears the no-more
        // state and reloads.
        maintenanceDetails.srl.setOnRefreshListener(() -> {
            maintenanceDetails.my_RecyclerView.setHasNoMoreEnable(false);
            maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
            mHandler.postDelayed(() -> {
                maintenanceDetails.srl.setRefreshing(false);
                page = 1;
                pageStatus = true;
                initData();
            }, 2000);
        });
    }

    public void setDataList() {
        maintenanceDetails.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the list and the info-type bar and sets the notice text. The caller decides which
     * exception view to show.
     */
    public void setNodata() {
        if (mIsRealFilter) {
            mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
        } else {
            mShowExceptionUIHelper.setNotice_noContent("暂无消息");
        }
        maintenanceDetails.setVisibility(View.GONE);
        mRl_info_type.setVisibility(View.GONE);
    }

    /**
     * Shows the loading dialog only for the first page, so appending pages does not block the
     * screen; the final argument is false here, whereas the filter event passes true.
     */
    public void initData() {
        if (page == 1) {
            showWithStatus("正在加载数据");
        }
        my_ViewModel.queryMyMsgList(projectId, page, page_size, mOrderField, mOrderby, mMessageStatus, mMessageType, mMsgType, false);
    }

    public void markReadMsg(String msg_id) {
        // Marks one message with read state "1" and passes true as the last flag, unlike the swipe
        // and refresh-event paths, which pass false.
        my_ViewModel.markReadMsg(msg_id, "1", true);
    }

    public void initPage() {
        // The left button goes back to TKHomeActivity. On the right, tag 6 opens the filter page
        // with code 32 and the current filter values, and tag 7 toggles the more menu.
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
                TKHomeActivity.launch(MessageListFragment.this.getActivity());
            }

            @Override
            public void rightClick(View view, int tag) {
                //进入筛选界面
                if (tag == 6) {
                    Common_Select_Page.launch(MessageListFragment.this.getActivity(), 32,
                            new FilterEventBusBean()
                                .setOrder_field(mOrderField)
                                .setOrderby(mOrderby)
                                .setMessageStatus(mMessageStatus)
                                .setMessageType(mMessageType)
                                .setMsgType(mMsgType));
                } else if(tag == 7){
                    showMorePopup(view);//更多菜单
                }
            }
        });

        // Single callback for all view-model events; "message" is handled first and returns, and
        // the remaining names go through the switch.
        my_ViewModel = new PersonalMessageViewModel((name, params) -> {
            if (name.equals("message")) {
                mItemModel = (MessageModel.Content) params;
                markReadMsg(mItemModel.msg_id);
                return;
            }

            switch (name) {
                case "load_success":
                    dismiss();
                    //是否显示页面异常情况
                    mShowExceptionUIHelper.refreshUI(3);
                    // params carries the number of items loaded, as a string. For example, "7" is
                    // below 10, so pageStatus becomes false and the next load-more shows the
                    // no-more footer, while "10" keeps paging on.
                    if (Integer.parseInt((String) params) < 10) {
                        pageStatus = false;
                    }
                    // Whether messageModel is empty decides the result: with data, refreshUI(3)
                    // stays and the list is shown; with no data, the no-content view is shown and
                    // refreshUI(2) is applied.
                    if (!CommonUtils.IsNull(my_ViewModel.messageModel)) {
                        setDataList();
                    } else {
                        setNodata();
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    break;
                case "load_failure":
                    // On failure, data already loaded is kept on screen. Only an empty model
                    // switches to the no-content notice.
                    if (CommonUtils.IsNull(my_ViewModel.messageModel)) {
                        if (mIsRealFilter) {
                            mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
                        } else {
                            mShowExceptionUIHelper.setNotice_noContent("暂无消息");
                        }
                        mShowExceptionUIHelper.refreshUI(2);
                    } else {
                        mShowExceptionUIHelper.refreshUI(3);
                        setDataList();
                    }
                    break;
                case "commit_success":
                    dismiss();
                    // skip() navigates using mItemModel, then the list is redrawn, for example to
                    // show the new read state.
                    skip();
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    break;
                case "SET_READ_SCUESS":
                    dismiss();
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    break;
                case "SET_DELETE_SCUESS":
                    dismiss();
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    break;
                default:
                    break;
            }
        }, getMyActivity());

        // The adapter and the list view share my_ViewModel.data_Array, so shuaXin_Data redraws
        // whatever the view model has put into that array.
        final Personal_MyMessage_Adapter adapter = new Personal_MyMessage_Adapter(my_ViewModel.data_Array, false);

        maintenanceDetails.init_Data(my_ViewModel.data_Array, adapter);
        maintenanceDetails.setOnItemClickListener((v, data) -> {

        });

        // Swipe actions act directly on the view model. Read passes the row's current is_read
        // through, and delete wraps the single id in a list for removeMsgList.
        adapter.SetOnSwipeClick(new Personal_MyMessage_Adapter.SwipeClick() {
            @Override
            public void OnRead(final String msg_id, final String is_read) {
                //滑动
                my_ViewModel.markReadMsg(msg_id, is_read, false);
            }

            @Override
            public void OnDelete(final String msg_id) {
                ArrayList<String> list = new ArrayList<>();
                list.add(msg_id);
                my_ViewModel.removeMsgList(list);
            }

            @Override
            public void OnNotAllSelect() {

            }

            @Override
            public void OnRefresh() {

            }
        });

        //上拉加载时禁用下拉
        maintenanceDetails.my_RecyclerView.setLoadHeadMoreEnable(false);
        // The header loader is turned off so pulling down uses only the SwipeRefreshLayout, while
        // the footer loader drives paging.
        maintenanceDetails.my_RecyclerView.setHeaderResource(R.layout.recyclerview_item_footer);
        //打开上拉刷新功能
        maintenanceDetails.my_RecyclerView.setLoadMoreEnable(true);
        maintenanceDetails.my_RecyclerView.setFooterResource(R.layout.recyclerview_item_footer);
    }

    public void showMorePopup(View v) {
        // The popup is built once and kept; later calls only toggle whether it is shown.
        if (mPopupMore == null) {
            mListMore = new ArrayList<>();
            mListMore.add("当前页标记已读");
            mListMore.add("批量删除");

            mPopupMore = new MyPopWindow(getContext()) {
                @Override
                protected void onItemClick(int position) {
                    // Dispatch compares the label text, so the strings added to mListMore must
                    // match these case labels exactly.
                    switch (mListMore.get(position)) {
                        // 当前页面标记为已读
                        case "当前页标记已读": {
                            ArrayList<String> ids = new ArrayList<>();
                            // Collects the ids of every loaded message whose record_state is "0".
                            // If there is none, an empty list is still passed to markReadMsgList.
                            for (int i = 0; i < my_ViewModel.messageModel.size(); i++) {
                                if (my_ViewModel.messageModel.get(i).record_state.equals("0")) {
                                    ids.add(my_ViewModel.messageModel.get(i).msg_id);
                                }
                            }
                            my_ViewModel.markReadMsgList(ids);
                            break;
                        }

                        // 批量删除
                        case "批量删除": {
                            // Batch delete happens on a separate page, which receives the current
                            // status and type filters.
                            Personal_MyMessage_Page.launch(MessageListFragment.this.getActivity(), mMessageStatus,
                                mMessageType, mMsgType);
                            break;
                        }
                    }
                }
            };
            mPopupMore.addPopWindow(mListMore, R.drawable.men_bg, 7);
        }

        if (mPopupMore.isShowing()) {
            mPopupMore.dismiss();
        } else {
            mPopupMore.showPopWindowByDown(v);
        }
    }

    //消息界面点击跳转
    private void skip() {
        // Routing by message type: "0" and "1" open task-node screens, "2" goes to the order
        // routing in skip(content), and any other type opens the generic detail page with the
        // whole item as extra "message".
        switch (mItemModel.type) {
            //跳转到节点execute报工页面
            case "0":
            case "1":
                // If control_code is neither "execute" nor "audit", no screen is opened.
                if (mItemModel.control_code.equals("execute")) {
                    NodeDetailActivity.launch(getActivity(), mItemModel.task_node_id, mItemModel.project_id, mItemModel.task_id);
                } else if (mItemModel.control_code.equals("audit")) {
                    // A non-empty node id that differs from the task id opens the apply detail in
                    // mode "0" with the node id. Otherwise mode "1" is used, with the task id when
                    // the node id is empty. For example, node "" with task "B" gives "B" and "1".
                    if (!mItemModel.task_node_id.equals(mItemModel.task_id) && !TextUtils.isEmpty(mItemModel.task_node_id)) {
                        NodeApplyDetailActivity.launch(getActivity(), TextUtils.isEmpty(mItemModel.task_node_id) ? mItemModel.task_id : mItemModel.task_node_id, mItemModel.project_id, "0", mItemModel.task_id,mItemModel.application_type);
                    } else {
                        NodeApplyDetailActivity.launch(getActivity(), TextUtils.isEmpty(mItemModel.task_node_id) ? mItemModel.task_id : mItemModel.task_node_id, mItemModel.project_id, "1", mItemModel.task_id,mItemModel.application_type);

                    }
                }
                break;
            case "2":
                skip(mItemModel);
                break;
            default:
                //默认进入详情界面
                Intent intent = new Intent(getMyActivity(), Personal_MyMessage_Detail_Page.class);
                intent.putExtra("message", mItemModel);
                startActivity(intent);
                break;
        }
    }

    private void skip(MessageModel.Content content) {
        // Returns without navigating when the fragment is detached or the item is null.
        if (getActivity() == null) {
            return;
        }
        if (CommonUtils.IsNull(content)) {
            return;
        }

        // A derived description is passed as the third launch argument, and the raw control_code
        // is passed later.
        String control_code = CommonUtils.getCheckDescription(content.control_code, true);

        // Checks run in order and the first match wins. "robbing" is checked first, then the
        // msg_type values "audit_result", "auditPause" and "approvalPause", then the remaining
        // control_code values.
        if (content.control_code.equals("robbing")) {
            // Rewrites the item itself from "robbing" to "execute", so the order screen receives
            // "execute" and any later read of this item sees it too.
            content.control_code = "execute";
            //工单抢单，待执行
            if ("1".equals(content.from_data)) {
                // from_data "1" selects RepairOrderInfoActivity; any other value, including null,
                // selects OrderInfoActivity.
                RepairOrderInfoActivity.launch(getActivity(), content.order_id, "wait", "", null, content.control_code, true);
            } else {
                OrderInfoActivity.launch(getActivity(), content.order_id, "wait", "", null, content.control_code, true);
            }
        } else if (content.msg_type.equals("audit_result")) {
            //审核结果
            if ("1".equals(content.from_data)) {
                RepairOrderInfoActivity.launch(getActivity(), content.order_id, "nothing", "", null, content.control_code, true);
            } else {
                OrderInfoActivity.launch(getActivity(), content.order_id, "nothing", "", null, content.control_code, true);
            }
        } else if (content.msg_type.equals("auditPause")) {
            //暂停申请审核
            AuditPauseActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false);
        } else if (content.msg_type.equals("approvalPause")) {
            //暂停申请审批
            ApprovalPauseActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false);
        } else if (content.control_code.equals("auditMatters")) {
            //提交事项审核
            OrderApplyMatterExamimeActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false);
        } else if (content.control_code.equals("approvalMatters")) {
            //提交事项审批
            OrderApplyMatterApprovalActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false);
        } else if (content.control_code.equals("auditAddingPeople")) {
            //申请加人审核
            OrderApplyAddExamineActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false);
        } else if (content.control_code.equals("approvalAddingPeople")) {
            //申请加人审批
            OrderApplyAddApprovalActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false);
        } else if (content.control_code.equals("auditReplacePeople")) {
            //申请换人审核
            OrderApplyChangeExamineActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false);
        } else if (content.control_code.equals("approvalReplacePeople")) {
            //申请换人审批
            OrderApplyChangeApprovalActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false);
        } else if (content.control_code.equals("auditDelay")) {
            //申请延时审核
            OrderApplyDelayExamineActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false);
        } else if (content.control_code.equals("approvalDelay")) {
            //申请延时审批
            OrderApplyDelayApprovalActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false);
        } else if (content.control_code.equals("auditClose")) {
            //申请终止申请审核
            OrderApplyPauseExamineActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false, content.from_data);
        } else if (content.control_code.equals("approvalClose")) {
            //申请终止申请审批
            OrderApplyPauseApprovalActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false, content.from_data);
        } else if (content.control_code.equals("auditStop")) {
            //申请暂停审核
            OrderApplyPauseExamineActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false, content.from_data);
        } else if (content.control_code.equals("approvalStop")) {
            //申请暂停审批
            OrderApplyPauseApprovalActivity.launch(getActivity(), true, control_code, "", content.order_id, content.control_code, "", false, content.from_data);
        } else if (content.control_code.equals("assign")) {
            // Assigned and executing orders both open the order screen in "wait" mode, split by
            // from_data as above.
            if ("1".equals(content.from_data)) {
                RepairOrderInfoActivity.launch(getActivity(), content.order_id, "wait", "", null, content.control_code, true);
            } else {
                OrderInfoActivity.launch(getActivity(), content.order_id, "wait", "", null, content.control_code, true);
            }
        } else if (content.control_code.equals("execute")) {
            if ("1".equals(content.from_data)) {
                RepairOrderInfoActivity.launch(getActivity(), content.order_id, "wait", "", null, content.control_code, true);
            } else {
                OrderInfoActivity.launch(getActivity(), content.order_id, "wait", "", null, content.control_code, true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending delayed refresh and load-more runnables before unbinding, because they
        // dereference the bound views.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        // Only beans flagged isRefresh apply. They copy every filter field, restart at page 1 and
        // query with the final flag set to true.
        if (bean.isRefresh) {
            mOrderField = bean.order_field;
            mOrderby = bean.orderby;
            mMessageStatus = bean.messageStatus;
            mMessageType = bean.messageType;
            mMsgType = bean.msgType;
            mIsRealFilter = bean.isRealFilter;
            page = 1;
            pageStatus = true;
            my_ViewModel.queryMyMsgList(projectId, page, page_size, mOrderField, mOrderby, mMessageStatus, mMessageType, mMsgType, true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after the global project changed, it reloads from page
        // 1 for the new project. The filters are kept.
        if (hidden == false && !projectId.equals(Constant.project_id)) {
            projectId = Constant.project_id;
            page = 1;
            pageStatus = true;
            my_ViewModel.queryMyMsgList(projectId, page, page_size, mOrderField, mOrderby, mMessageStatus, mMessageType, mMsgType, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count. CODE_DELETE reloads the current page, and any other
        // request code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_DELETE:
                    initData();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageRefreshEventBus bean) {
        // An empty msg_id reloads the list; otherwise only that message is marked read, with read
        // state "1".
        if (TextUtils.isEmpty(bean.msg_id)) {
            initData();
        } else {
            my_ViewModel.markReadMsg(bean.msg_id, "1", false);
        }
    }
}
