/*
 * Lists the work-order types passed in by launch and filters them by a keyword typed into a
 * ChooseEditText. launch refuses a null or empty list with a toast. Otherwise initData turns each
 * ChuanZhiBean's obj_name and obj_id into an OrderType cell for ChoseOrderTypeAdapter. A search,
 * started from the editor's listener or the icon, hands the text to the adapter. The adapter's
 * isNoData flag then decides whether the list or the no-data stub is shown.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseOrderTypeAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.OrderTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.SearchEdit.ChooseEditText;

import java.util.ArrayList;

public class ChoseOrderTypeActivity extends FatherActivity {

    @BindView(R.id.mTitle)
    MyNavView mTitle;
    @BindView(R.id.top_line)
    LinearLayout topLine;
    @BindView(R.id.mChoseView)
    ChooseEditText mChoseView;
    @BindView(R.id.mChoseIcon)
    ImageView mChoseIcon;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNoDataView)
    ViewStub mNoDataView;
    /**
     * Cells backing the adapter; they are filled once from the intent before the adapter is
     * created.
     */
    private ArrayList<Universal_Cell_Class> mBeans = new ArrayList<>();
    private ChoseOrderTypeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_order_type);
        MyLog.getCassName();
        ButterKnife.bind(this);
        // Registers this page with the application's list of order-creation pages.
        MyApplication.getSelf().addCreateOrderPageActivity(this);
        earlyInit();
        lateInit();
    }

    private void lateInit() {

    }

    private void earlyInit() {
        // The search listener registered in initListener uses mAdapter, which initData creates
        // next; searches only happen on user action after onCreate returns.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int pos) {
                super.leftClick(v, pos);
                if (pos == 1) {
                    finish();
                }
            }
        });
    }

    private void initListener() {
        mChoseView.setOnSearchListener(() -> sendRequest_search());
    }

    private void sendRequest_search() {
        // Turns the pending text into an item before reading all the text as the keyword.
        mChoseView.lastTextToItem();
        String key = mChoseView.getAllText();
        // The adapter filters with the key and sets isNoData, which decides which view is shown.
        mAdapter.setKeyWord(key);
        if (!mAdapter.isNoData) {
            mNoDataView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // Making the ViewStub visible inflates its layout the first time.
            mNoDataView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        mTitle.setTitle(getResources().getString(R.string.str_event_xzgdlx));
        Intent in = getIntent();
        // A missing extra leaves mBeans empty, so the adapter shows no rows.
        ArrayList<ChuanZhiBean> ll = (ArrayList<ChuanZhiBean>) in.getSerializableExtra("orderType");
        if (ll != null) {
            for (int i = 0; i < ll.size(); i++) {
                mBeans.add(new Universal_Cell_Class().set_Cell_Value(new OrderTypeBean.OrderType(ll.get(i).obj_name, ll.get(i).obj_id)));
            }
        }
        mAdapter = new ChoseOrderTypeAdapter(this, mBeans);
        mRecyclerView.setAdapter(mAdapter);

    }

    public static void launch(Activity activity, ArrayList<ChuanZhiBean> list) {
        // A null or empty list stops here with a toast, and the page is not opened.
        if(CommonUtils.IsNull(list)){
            ToastUtils.showMyToast("工单类型为空！");
            return;
        }
        Intent intent = new Intent(activity, ChoseOrderTypeActivity.class);
        intent.putExtra("orderType", list);
        activity.startActivity(intent);
    }

    @OnClick(R.id.mChoseIcon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mChoseIcon:
                // The icon runs the same search as the editor's listener.
                sendRequest_search();
                break;
        }
    }
}
