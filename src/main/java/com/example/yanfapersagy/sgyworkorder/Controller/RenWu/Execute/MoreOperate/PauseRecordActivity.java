/*
 * Read-only list of a work order's pause records. launch puts the records into the intent as a
 * Serializable extra, and PauseRecordViewModel loads them into data_Array, the same list the
 * adapter is built on. initView has to run first because the exception view's retry callback and
 * initData both use mViewModel. When the model reports no_data, the exception helper shows an
 * empty-state notice instead of the list.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.PauseRecordRVAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PauseRecordBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.PauseRecordViewModel;

import java.util.ArrayList;

public class PauseRecordActivity extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private PauseRecordViewModel mViewModel;
    private PauseRecordRVAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pause_record);
        ButterKnife.bind(this);
        initView();
        // The retry callback reloads from the same intent extra, since nothing else supplies the
        // records.
        initShowExceptionView(mRecyclerView,
                () -> mViewModel.initData((ArrayList<PauseRecordBean>) getIntent().getSerializableExtra("pause")));
        initData();
    }

    private void initView() {
        mViewModel = new PauseRecordViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String method, Object params) {
                switch (method) {
                    case "no_data":{
                        // Switches the screen to the empty state with its notice text.
                        mShowExceptionUIHelper.setNotice_noContent("暂无暂停记录").showNoContent();
                        break;
                    }
                }
            }
        },this);
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the view model's data_Array itself, not a copy of it.
        mAdapter = new PauseRecordRVAdapter(this,mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mViewModel.initData((ArrayList<PauseRecordBean>) getIntent().getSerializableExtra("pause"));
    }


    /**
     * The records travel inside the intent, so each PauseRecordBean must be serializable.
     */
    public static void launch(Activity activity, ArrayList<PauseRecordBean> pause){
        Intent intent = new Intent(activity,PauseRecordActivity.class);
        intent.putExtra("pause",pause);
        activity.startActivity(intent);
    }

}
