/*
 * Shows the repeat-event candidates for one event and project, lets the user pick exactly one row,
 * and reports that pick back. launch packs the two ids into the Intent, and onCreate binds the
 * views, reads the ids and builds the list. The view model loads rows into its data_Array, which
 * the adapter renders. The nav bar's right button calls submit, which posts an
 * EventDetailsEventBus with the close flag set and the chosen row's eventId, then finishes.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.SelectRepeatRepairEventRVAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.EventDetailsEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.RepeatEventBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.SelectRepeatRepairListViewModel;

import org.greenrobot.eventbus.EventBus;

public class SelectRepeatRepairListActivity extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private SelectRepeatRepairListViewModel mViewModel;
    private SelectRepeatRepairEventRVAdapter mAdapter;
    private String eventId;
    private String projectId;

    /**
     * The extra keys "eventId" and "projectId" must match the ones readParams reads; a missing
     * extra reads back as null.
     */
    public static void launch(Activity activity, String eventId, String projectId) {
        Intent intent = new Intent(activity, SelectRepeatRepairListActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("projectId", projectId);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_repeat_repair_list);
        // Views are bound before initView touches myNav and mRecyclerView. readParams runs before
        // initView because initView hands eventId and projectId to the view model before
        // requesting the list.
        ButterKnife.bind(this);
        readParams();
        initView();
    }

    private void initView() {
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View leftView, int menuId) {
                finish();
            }

            @Override
            public void rightClick(View rightView, int menuId) {
                submit();
            }
        });
        // Only "load_success" is handled: it closes the loading indicator and redraws the adapter,
        // which was built on the same data_Array; other events are ignored.
        mViewModel = new SelectRepeatRepairListViewModel((event, arg) -> {
            switch (event) {
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }, this);
        mAdapter = new SelectRepeatRepairEventRVAdapter(this, mViewModel.data_Array);
        // 单选：只保留点击的那一项为选中
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rewrites every row's flag so that only the clicked position stays true; with four
            // rows and a tap on position 2, rows 0, 1 and 3 become false.
            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                RepeatEventBean repeatEventBean = (RepeatEventBean) mViewModel.data_Array.get(i).cell_Value;
                repeatEventBean.isSelected = position==i;
            }
            mAdapter.notifyDataSetChanged();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mViewModel.initParams(eventId, projectId);
        mViewModel.sendRequest_getRepeatEventList();
    }

    private void submit() {
        // If getSelected reports nothing chosen, a toast asks for a selection and the screen stays
        // open.
        boolean isSelected = mViewModel.getSelected();
        if(!isSelected){
            ToastUtils.showMyToast("请选择重复的事件");
            return;
        }
        // Posts for the first selected row only and returns right after finishing, so at most one
        // event is sent per submit.
        for (int i = 0; i < mViewModel.data_Array.size(); i++) {
            RepeatEventBean repeatEventBean = (RepeatEventBean) mViewModel.data_Array.get(i).cell_Value;
            if(repeatEventBean.isSelected){
                EventBus.getDefault().post(new EventDetailsEventBus()
                        .setClose(true)
                        .setEventId(repeatEventBean.eventId));
                finish();
                return;
            }
        }
    }

    private void readParams() {
        eventId = getIntent().getStringExtra("eventId");
        projectId = getIntent().getStringExtra("projectId");
    }
}
