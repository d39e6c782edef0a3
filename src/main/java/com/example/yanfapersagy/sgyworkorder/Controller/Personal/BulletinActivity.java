/*
 * Shows the signed-in user's received bulletins as a searchable, filterable list with
 * pull-to-refresh and load-more paging. BulletinViewModel owns the list data and reports each
 * result through a callback with a control string, which decides how the empty view, adapters and
 * load-more footer are updated. The keyword box, the search icon, the clear icon and the filter
 * page all feed refreshParams before a query is issued. Filter choices and item removals come back
 * as EventBus events, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Personal.BulletinAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.eventbus.BulletinRemoveEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.BulletinViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公告
 */
public class BulletinActivity extends FatherActivity {

    @BindView(R.id.item_bulletin_iv)
    ImageView itemBulletinIv;
    @BindView(R.id.item_bulletin_edt)
    EditText itemBulletinEdt;
    @BindView(R.id.item_bulletin_delete)
    ImageView itemBulletinDelete;
    @BindView(R.id.item_bulletin_linear)
    LinearLayout itemBulletinLinear;

    @BindView(R.id.nav_view)
    MyNavView mNavView;
    @BindView(R.id.activity_bulletin_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BulletinViewModel mViewModel;
    private BulletinAdapter mAdapter;
    private RecyclerAdapterWithHF mAdapterHF;

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private Handler mHandler = new Handler();

    /**
     * The current filter selection. It is passed to the selection page and replaced whenever a
     * FilterEventBusBean event arrives, so search calls read the latest messageStatus and
     * bulletinType from here.
     */
    private FilterEventBusBean mFilterEventBusBean = new FilterEventBusBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin);
        ButterKnife.bind(this);

        // Registration happens before any view work so no event posted while the screen is alive
        // is missed. It is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initView() {

        // The retry lambda reads mViewModel only when it runs, by which time the view model below
        // has been assigned.
        initShowExceptionView(mSwipeRefreshLayout, () -> {
            mViewModel.queryReceivedBulletinList(true);
        });

        mNavView.menuClick(new MyNavClick() {

            @Override
            public void leftClick(View v, int id) {
                finish();
            }

            @Override
            public void rightClick(View v, int id) {
                // Hands the current filter to the selection page. A FilterEventBusBean posted back
                // on EventBus is handled by onEvent below.
                Common_Select_Page.launch(BulletinActivity.this, 57, mFilterEventBusBean);
            }

            @Override
            public void centerClick(View v, int id) {

            }
        });

        //region ===========数据层===========
        mViewModel = new BulletinViewModel((control, data) -> {
            // The view model reports its outcome through this string. Any value other than the
            // three cases is ignored.
            switch (control) {
                // Hides the loading indicator and recomputes whether load-more is allowed. It
                // switches to the content view only when the list holds items, then refreshes both
                // the inner adapter and the header/footer wrapper.
                case "load_success":
                    dismiss();
                    reSetUI();
                    if (!CommonUtils.IsNull(mViewModel.data_Array)) {
                        mShowExceptionUIHelper.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                    mAdapterHF.notifyDataSetChangedHF();
                    break;
                // The "no items" notice is shown only if the whole list is empty. A no_data result
                // while items are already listed leaves them on screen.
                case "no_data":
                    reSetUI();
                    mAdapterHF.notifyDataSetChanged();
                    if (CommonUtils.IsNull(mViewModel.data_Array)) {
                        mShowExceptionUIHelper.setNotice_noContent("暂无公告").showNoContent();
                    }
                    break;
                // Ends the load-more footer with false, which here marks that no further page
                // follows.
                case "no_more":
                    mSwipeRefreshHelper.loadMoreComplete(false); //加载更多完成
                    reSetUI();
                    break;
            }
        }, this);
        //endregion

        //region ===========输入框===========
        itemBulletinEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible exactly while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    itemBulletinDelete.setVisibility(View.GONE);
                } else {
                    itemBulletinDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // An empty box never triggers a search. Any action other than IME search is ignored.
        // Returning false in every case lets the system's default editor handling continue.
        itemBulletinEdt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (TextUtils.isEmpty(itemBulletinEdt.getText().toString())) {
                return false;
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dismissSoftKeyboard();
                // Parameters must be refreshed before the query so the request carries the new
                // keyword together with the current filter.
                mViewModel.refreshParams(itemBulletinEdt.getText().toString(), mFilterEventBusBean.messageStatus, mFilterEventBusBean.bulletinType);
                mViewModel.queryReceivedBulletinList(true);
            }
            return false;
        });
        //endregion

        //region ===========列表===========
        mAdapter = new BulletinAdapter(this, mViewModel.data_Array);
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light);

        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            // After a 500 ms delay, any refresh or load-more indicator is closed. The page is
            // reset to 1 so the reload starts from the first page.
            mHandler.postDelayed(() -> {
                resetRefreshState();

                mViewModel.bean.page = 1;
                mViewModel.queryReceivedBulletinList(true);
            }, 500);
        });
        mSwipeRefreshHelper.setOnLoadMoreListener(() -> {
            mHandler.postDelayed(() -> {
                // Closes a pending load-more footer, then asks for the next page with false so
                // existing items are kept.
                if (mSwipeRefreshHelper.isLoadingMore()) {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }

                mViewModel.queryReceivedBulletinList(false);
            }, 500);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapterHF);
        //endregion

        mViewModel.queryReceivedBulletinList(true);

    }

    /**
     * Load-more is enabled only when at least 10 items are listed. For example, 7 items disables
     * it and 10 enables it, while an empty list also disables it.
     */
    private void reSetUI() {

        if (mViewModel.data_Array.size() == 0) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.data_Array.size() < 10) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * Stops the pull-to-refresh spinner. It also closes the load-more footer if one is still
     * running, so both indicators are idle before a new first-page request.
     */
    private void resetRefreshState() {
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BulletinActivity.class);
        activity.startActivity(intent);
    }

    //region ===========eventbus回调===========
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        // Keeps the new filter and updates the query parameters with the current keyword, but
        // issues no query. The list reloads on the next search, retry or refresh.
        mFilterEventBusBean = bean;
        mViewModel.refreshParams(itemBulletinEdt.getText().toString(), bean.messageStatus, bean.bulletinType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BulletinRemoveEventBus bean) {
        // Drops the entry at the posted position from the shared list and refreshes both adapters.
        // The position must be a valid index into data_Array, otherwise remove throws.
        mAdapter.notifyItemRemoved(bean.position);
        mViewModel.data_Array.remove(bean.position);
        mAdapter.notifyDataSetChanged();
        mAdapterHF.notifyDataSetChangedHF();
    }
    //endregion

    @OnClick({R.id.item_bulletin_iv, R.id.item_bulletin_delete})
    public void onViewClicked(View view) {
        // The search icon searches with whatever is typed, even empty text. The clear icon empties
        // the box and reloads with an empty keyword, keeping the current filter.
        switch (view.getId()) {
            case R.id.item_bulletin_iv:
                mViewModel.refreshParams(itemBulletinEdt.getText().toString(), mFilterEventBusBean.messageStatus, mFilterEventBusBean.bulletinType);
                mViewModel.queryReceivedBulletinList(true);
                break;
            case R.id.item_bulletin_delete:
                itemBulletinEdt.setText("");
                mViewModel.refreshParams("", mFilterEventBusBean.messageStatus, mFilterEventBusBean.bulletinType);
                mViewModel.queryReceivedBulletinList(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
