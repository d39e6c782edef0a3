/*
 * Shows an SOP's operation steps in a RecyclerView and can let the user confirm that SOP. launch
 * starts this screen for a result with the SOP id, version and request code, and initView hides
 * the bottom confirm bar when that code is 0. The view model reports back by event name:
 * "success_look_sop" refreshes the list, and "preViewNextSop" opens another instance for the view
 * model's current sopId and sopVersion with code 0, so that instance has no confirm bar. The
 * confirm button returns RESULT_OK with isCertain set to true.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.CaoZuoLiuCheng_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChaKanSopViewM0del;

/**
 * Description:<SOP查看详情><br>
 */
public class SopDetailsActivity extends BaseMultiMediaActivity {

    private ChaKanSopViewM0del mViewModel;
    /**
     * True when the screen was started with request code 0 or with no code at all.
     */
    private boolean notHasCertainBtn;
    private CaoZuoLiuCheng_Adapter mAdapter;

    /**
     * requestCode is both passed to startActivityForResult and stored as an extra, so the new
     * screen can decide whether to show its confirm bar.
     */
    public static void launch(Activity activity, String sopId, String sopVersion, int requestCode) {

        Intent intent = new Intent(activity, SopDetailsActivity.class);
        intent.putExtra("sopId", sopId);
        intent.putExtra("sopVersion", sopVersion);
        intent.putExtra("requestCode", requestCode);

        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.myNav)
    MyNavView myNav;

    @BindView(R.id.rv_sop)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sop_details);

        MyApplication.getSelf().addCreateOrderPageActivity(this);
        // Binding must come before initView, which reads llBottom, myNav and mRecyclerView.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        notHasCertainBtn = 0 == intent.getIntExtra("requestCode", 0);

        if (notHasCertainBtn) {
            llBottom.setVisibility(View.GONE);
        }

        // Nav button 0 closes every registered create-order page, and button 1 closes only this
        // screen.
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int btnId) {
                switch (btnId) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllOrderPages();
                        break;
                    case 1:
                        finish();
                        break;
                }
            }
        });

        mViewModel = new ChaKanSopViewM0del((name, params) -> {

            if ("preViewNextSop".equals(name)) {
                launch(this, mViewModel.sopId, mViewModel.sopVersion, 0);
                return;
            }

            switch (name) {
                case "success_look_sop":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);

        // The adapter wraps data_Array before previewSop is called, and it must be assigned before
        // the success callback, which calls notifyDataSetChanged on it.
        mAdapter = new CaoZuoLiuCheng_Adapter(mViewModel.data_Array, this, null, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        String sopId = getIntent().getStringExtra("sopId");
        String sopVersion = getIntent().getStringExtra("sopVersion");

        mViewModel.previewSop(sopId, sopVersion);
    }

    /**
     * The confirm button lives in llBottom, so it can be pressed only when the screen was launched
     * with a nonzero request code.
     */
    @OnClick(R.id.btn_certain)
    public void onViewClicked() {

        Intent intent = new Intent();
        intent.putExtra("isCertain", true);

        setResult(RESULT_OK, intent);
        finish();
    }
}
