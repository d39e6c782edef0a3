/*
 * Shows one paged message list for the message type and business type passed in its arguments.
 * Pages are loaded through MessageVpFragmentViewModel, which reports back through a callback keyed
 * by action strings that this fragment uses to redraw. Every query reads the filter state held in
 * mFilterEventBusBean on the host activity, so the host must be a MessageVpActivity. This fragment
 * resets that shared filter when it becomes visible and replaces it when a FilterEventBusBean
 * event arrives. Pull-to-refresh restarts at page 1, load-more advances the page, and reSetUI then
 * uses the list size to decide whether more pages may be requested.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.Message.MessageVpFragmentAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Personal_MyMessage_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.event.RefreshMessageEvent;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.event.SystemMessageEvent;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.Child_objs;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryMessageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QuerySubConfigurationModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Message.MessageVpFragmentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageVpFragment extends BaseFragment {
    @BindView(R.id.message_vp_relative)
    RelativeLayout mMessageVpRl;

    @BindView(R.id.message_vp_filter)
    ImageView mIvFilter;
    @BindView(R.id.message_vp_more)
    ImageView mIvMore;
    private MessageVpFragmentViewModel mViewModel;
    private Handler mHandler = new Handler();
    private        MessageVpFragmentAdapter   mAdapter;
    private        List<QuerySubConfigurationModel> mSubConfigurationModels;
    /**
     * These are filled from the arguments in onCreateView and passed unchanged to every query, to
     * the adapter and to the batch actions.
     */
    private        String                     msgType, businessType, msgTypeName, businessName;
    private MyPopWindow         mPopupMore;
    private ArrayList<String>   mListMore      = new ArrayList<>();
    private SwipeRefreshHelper  mSwipeRefreshHelper;
    /**
     * This stays true until initView has built mViewModel, so setUserVisibleHint and filter events
     * that arrive before the view exists do not touch a null view model.
     */
    private boolean             isFirstInit    = true;
    /**
     * This gates the reload in onResume, the reaction to filter events and the RefreshMessageEvent
     * posted on load_success.
     */
    private boolean             isVisibleToUser;
    /**
     * This is set when a filter event arrives and cleared in onPause. An onResume right after a
     * filter event therefore skips its own reload, because onEvent has already queried.
     */
    private boolean             isFilter;
    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView                mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout          mSwipeRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_vp, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        ((MessageVpActivity) getActivity()).mFilterEventBusBean.messageStatus = "0";
        if (getArguments() != null) {
            businessName = getArguments().getString("business_name");
            businessType = getArguments().getString("business_type");
            msgType = getArguments().getString("message_type");
            msgTypeName = getArguments().getString("message_name");
        }
        mSwipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        // The JSON stored under "SubConfiguration" is parsed into the list that findFliter
        // searches; findFliter checks it with CommonUtils.IsNull before use.
        String something = PreferencesUtility.getInstance(getActivity()).getSomething("SubConfiguration");
        mSubConfigurationModels = new Gson().fromJson(something, new TypeToken<List<QuerySubConfigurationModel>>(){}.getType());
        initView();
        // For system messages the mMessageVpRl row is hidden.
        if ("system_message".equals(msgType)){
            mMessageVpRl.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * The bundle keys must match the ones read back in onCreateView.
     */
    public static MessageVpFragment newInstance(String name, String type, String message_type, String messageTypeName) {
        MessageVpFragment fragment = new MessageVpFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("business_name", name);
        bundle.putString("business_type", type);
        bundle.putString("message_type", message_type);
        bundle.putString("message_name", messageTypeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // The retry lambda reads mViewModel only when it runs, so it is safe that the view model
        // is assigned on the next statement.
        initShowExceptionView(mSwipeRefreshLayout, () -> mViewModel
        .queryMessage(msgType, businessType,  true, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageStatus, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageType, true ));
        mViewModel = new MessageVpFragmentViewModel((action, o) -> {
            switch (action) {
                // READ_ALL_DATE and RE_INIT_DATE both reload from page 1 with the same refresh
                // flags.
                case "READ_ALL_DATE":
                    mViewModel.page = 1 ;
                    mViewModel.queryMessage(msgType, businessType,  true, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageStatus, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageType, true );
                    break;
                case "RE_INIT_DATE":
                    mViewModel.page = 1 ;
                    mViewModel.queryMessage(msgType, businessType, true, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageStatus, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageType, true);
                    break;
                case "load_success":
                    // Only the visible fragment posts RefreshMessageEvent on success, while
                    // no_data and no_more post it unconditionally.
                    if (isVisibleToUser){
                        EventBus.getDefault().post(new RefreshMessageEvent(false));
                    }
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.showContent();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "no_data":
                    EventBus.getDefault().post(new RefreshMessageEvent(false));
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.setNotice_noContent("暂无消息").refreshUI(2);
                    break;
                case "no_more":
                    EventBus.getDefault().post(new RefreshMessageEvent(false));
                    dismiss();
                    // Load-more is closed with false before reSetUI recomputes whether it may be
                    // re-enabled.
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                    break;
            }
        }, getMyActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and its header/footer wrapper share mViewModel.data_Array, so
        // notifyDataSetChanged shows whatever the view model has written into that list.
        mAdapter = new MessageVpFragmentAdapter(getActivity(), mViewModel.data_Array, businessType, msgType, msgTypeName, businessName);
        BaseRecyclerAdapterWithHF headerAndFooterAdapter = new BaseRecyclerAdapterWithHF(mAdapter, mViewModel.data_Array);
        mRecyclerView.setAdapter(headerAndFooterAdapter);
        mAdapter.setOnClick(new MessageVpFragmentAdapter.Click() {
            @Override
            public void onDelete(QueryMessageModel mQueryMessageModel, int position) {
                mViewModel.deleteMessage(mQueryMessageModel, position);
            }

            @Override
            public void onRead(QueryMessageModel queryMessageModel, String mRecordState, boolean isSkip, String msgTypeName, String businessName, String businessType) {
                mViewModel.updateMessageState(queryMessageModel, mRecordState, isSkip, msgTypeName, businessName, businessType);
            }
        });
        // From here on, visibility changes and filter events may query through mViewModel.
        isFirstInit = false;

        // Refresh runs after a 2000 ms delay. It stops the spinner, ends any pending load-more and
        // requeries page 1.
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> mHandler.postDelayed(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            resetRefreshState();
            mViewModel.page = 1;
            mViewModel.queryMessage(msgType, businessType,  true, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageStatus, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageType, true );
        }, 2000));

        // Load-more runs after a 500 ms delay and advances the page, for example from 1 to 2. It
        // passes false where refresh passes true for the third query argument.
        mSwipeRefreshHelper.setOnLoadMoreListener(() -> mHandler.postDelayed(() -> {
            if (mSwipeRefreshHelper.isLoadingMore()) {
                mSwipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.page++;
            mViewModel.queryMessage(msgType, businessType,  false, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageStatus, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageType, true);
        }, 500));

    }

    /**
     * This pairs with onCreateView: the ButterKnife bindings are released and the EventBus
     * subscription registered there is removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on resume only when this tab is visible and no filter event has
        // arrived since the last pause.
        if (isVisibleToUser && !isFilter){
            mViewModel.page = 1 ;
            mViewModel.queryMessage(msgType, businessType,  true, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageStatus, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageType,true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFilter = false;
    }

    @OnClick({R.id.message_vp_filter, R.id.message_vp_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_vp_filter:
                ((MessageVpActivity)getActivity()).mFilterEventBusBean.childObjs = findFliter();
                Common_Select_Page.launch(getActivity(), 54, ((MessageVpActivity)getActivity()).mFilterEventBusBean);
                break;
            case R.id.message_vp_more:
                showMorePopup(mIvMore);
                break;
        }
    }

    /**
     * Finds the configuration whose message_name equals msgTypeName, then the child whose
     * message_code equals businessType, and returns that child's nested child_objs. For example,
     * with msgTypeName "A", businessType "x" and a config {A: [{x: [c1]}]}, the result is [c1].
     * The result is an empty list when the configuration is null, nothing matches, or businessType
     * is "check_review".
     */
    private List<Child_objs> findFliter(){
        if (!CommonUtils.IsNull(mSubConfigurationModels)){
            for (int i = 0; i< mSubConfigurationModels.size(); i++) {
                if (mSubConfigurationModels.get(i).message_name.equals(msgTypeName)) {
                    for (int j = 0; j < mSubConfigurationModels.get(i).child_objs.size(); j++) {
                        if (mSubConfigurationModels.get(i).child_objs.get(j).message_code.equals(businessType)
                        && !"check_review".equals(businessType)) {
                            return mSubConfigurationModels.get(i).child_objs.get(j).child_objs;
                        }
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Becoming visible after init discards any filter left in the host by another tab. A fresh
        // bean with status "0" is installed and page 1 is reloaded.
        if (!isFirstInit && isVisibleToUser) {
            ((MessageVpActivity)getActivity()).mFilterEventBusBean = new FilterEventBusBean();
            ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageStatus = "0";
            mViewModel.page = 1;
            mViewModel.queryMessage(msgType, businessType,  true, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageStatus, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageType, true);
        }
    }

    /**
     * The popup is built once on first use. Its click handler switches on the label text, so the
     * labels added here and the case strings must stay identical. Repeated taps toggle it open and
     * closed.
     */
    public void showMorePopup(View view) {
        if (mPopupMore == null) {
            mListMore = new ArrayList<>();
            mListMore.add("全部标记已读");
            mListMore.add("当前页标记已读");
            mListMore.add("批量删除");
            mPopupMore = new MyPopWindow(getContext()) {
                @Override
                protected void onItemClick(int position) {
                    switch (mListMore.get(position)) {
                        case "全部标记已读":
                            mViewModel.updateBatchMessageStateAll(msgType, businessType);
                            break;
                        case "当前页标记已读":
                            ArrayList<String> list = new ArrayList<>();
                            // Collects the msg_id of every loaded model whose record_state is "0"
                            // and sends them as one batch update.
                            for (int i = 0; i< mViewModel.mModels.size(); i++ ){
                                if (mViewModel.mModels.get(i).record_state.equals("0")){
                                    list.add(mViewModel.mModels.get(i).msg_id);
                                }
                            }
                            mViewModel.updateBatchMessageState(list);
                            break;
                        case "批量删除":
                            // Batch delete opens Personal_MyMessage_Page with msgType in two
                            // argument positions and the current shared status.
                            Personal_MyMessage_Page.launch(getActivity(), msgType, businessType, msgType, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageStatus);
                            break;
                        default:
                            break;
                    }
                }
            };
            mPopupMore.addPopWindow(mListMore, R.drawable.men_bg, 7);
        }
        if (mPopupMore.isShowing()) {
            mPopupMore.dismiss();
        } else {
            mPopupMore.showPopWindowByDown(view);
        }
    }

    /**
     * Load-more is enabled only when at least 10 items are loaded. For example, 7 items leave it
     * off and 10 turn it on. An empty list is also covered by the under-10 rule.
     */
    private void reSetUI() {
        if (mViewModel.data_Array.size() == 0) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            if (mViewModel.data_Array.size() < 10) {
                mSwipeRefreshHelper.setLoadMoreEnable(false);
            } else {
                mSwipeRefreshHelper.setLoadMoreEnable(true);
            }
        }
    }

    /**
     * Ends the refresh indicator and closes any load-more still in progress, so a new page-1 query
     * starts from a clean state.
     */
    private void resetRefreshState() {
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean event) {
        // This flag is set even when this tab is hidden, so that tab's next onResume also skips
        // its reload.
        isFilter = true;
        // Only the initialized, visible fragment adopts the event as the host's filter, and it
        // requeries only when isRefresh is set. isRealFilter chooses which empty-list notice text
        // is shown.
        if (!isFirstInit && isVisibleToUser) {
            ((MessageVpActivity)getActivity()).mFilterEventBusBean = event;
            if (event.isRefresh) {
                if (event.isRealFilter){
                    mShowExceptionUIHelper.setNotice_noContent("暂无任何消息");
                }else {
                    mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
                }
                resetRefreshState();
                mViewModel.page = 1;
                mViewModel.queryMessage(msgType, businessType,  true, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageStatus, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageType,true );
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SystemMessageEvent event) {
        // Types 0, 1 and 2 mirror the three popup entries, and other values are ignored. There is
        // no visibility check here, so every registered instance acts on the event.
        switch (event.type) {
            case 0:
                mViewModel.updateBatchMessageStateAll(msgType, businessType);
                break;
            case 1:
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i< mViewModel.mModels.size(); i++ ){
                    if (mViewModel.mModels.get(i).record_state.equals("0")){
                        list.add(mViewModel.mModels.get(i).msg_id);
                    }
                }
                mViewModel.updateBatchMessageState(list);
                break;
            case 2:
                Personal_MyMessage_Page.launch(getActivity(), msgType, businessType, msgType, ((MessageVpActivity)getActivity()).mFilterEventBusBean.messageStatus);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the delayed refresh and load-more runnables still queued on mHandler, so they do
        // not run against the fragment after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

}
