/*
 * Shows the items that can be chosen for one step of the work order held in
 * MyApplication.nowChoseOrderContent, and writes the chosen values back. launch passes an object
 * id, a project id and three indices that locate the step; initView sets up the nav bar, the
 * select-all check, the view model and the adapter, then starts the query. The view model answers
 * with "load_success" or "no_data", which switches between the list and the empty state. On
 * confirm, each selected item's code is matched against the step's confirm_result entries. Info
 * point matches are collected into one RefreshDataEvent posted on EventBus, custom field matches
 * are written straight into the order, and the activity closes.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.ChoseDataAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryObjInfosModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RefreshDataEvent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.ChoseDataViewModel;

import org.greenrobot.eventbus.EventBus;

public class ChoseDataActivity extends FatherActivity {
    /**
     * The nav bar has a left button that closes the page, a right button that confirms, and a
     * select-all check.
     */
    @BindView(R.id.navView)
    MyNavView mNavView;
    @BindView(R.id.chose_data_title)
    TextView mTextView;
    @BindView(R.id.chose_data_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.chose_data_ll)
    LinearLayout mLinearLayout;

    /**
     * The view model's data_Array holds one row per item that can be chosen, each with an
     * is_Select flag and a cell_Value of type QueryObjInfosModel.
     */
    private ChoseDataViewModel mViewModel;

    private ChoseDataAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_data);
        ButterKnife.bind(this);

        initView();
    }


    private void initView(){
        // Missing int extras default to 0, so a launch without indices points at the first matter,
        // object and step.
        String obj_id = getIntent().getStringExtra("obj_id");
        String obj_code = getIntent().getStringExtra("obj_code");
        String obj_name = getIntent().getStringExtra("obj_name");
        String projectId = getIntent().getStringExtra("projectId");
        int currentPos_matter = getIntent().getIntExtra("currentPos_matter", 0);
        int currentPos_obj = getIntent().getIntExtra("currentPos_obj", 0);
        int currentPos_step = getIntent().getIntExtra("currentPos_step", 0);

        // The retry callback reads the mViewModel field when it runs, not now, so it works even
        // though the field is assigned further down.
        initShowExceptionView(mLinearLayout, ()->{
            mViewModel.queryObjInfos(projectId,obj_id,currentPos_matter,currentPos_obj,currentPos_step);
        });
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int position) {
                finish();
            }

            @Override
            public void rightClick(View v, int position) {
                // One event gathers the matches from all selected rows, so listeners get a single
                // refresh.
                RefreshDataEvent refreshDataEvent = new RefreshDataEvent();
                for(int i = 0; i < mViewModel.data_Array.size(); i ++){
                    if(mViewModel.data_Array.get(i).is_Select){
                        QueryObjInfosModel info = (QueryObjInfosModel) mViewModel.data_Array.get(i).cell_Value;
                        repalceOrderData(currentPos_matter,currentPos_obj,currentPos_step,info,refreshDataEvent);
                    }
                }
                // The event is posted even when no row is selected or nothing matched, and then
                // its list is empty.
                EventBus.getDefault().post(refreshDataEvent);
                finish();
            }

            @Override
            public void centerClick(View v, int position) {

            }
        });
        mNavView.setSelectAll2();
        // Toggling the header check sets every row to the same state and redraws the whole list.
        mNavView.setOnCheckChange(is_Select -> {
            for(int i = 0; i < mViewModel.data_Array.size(); i ++){
                mViewModel.data_Array.get(i).is_Select = is_Select;
            }
            mAdapter.notifyDataSetChanged();

        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only the detail strings "load_success" and "no_data" are handled; any other value is
        // ignored, and the value argument is not used.
        mViewModel = new ChoseDataViewModel((detail, value) -> {
            switch (detail){
                case "load_success":{
                    mNavView.setSelectAll2();
                    mNavView.setRightTitle("确定");
                    dismiss();
                    mShowExceptionUIHelper.showContent();
                    mAdapter.notifyDataSetChanged();
                    break;
                }
                case "no_data":{
                    mNavView.setRightTitle("");
                    mNavView.setSelectAll2Gone();
                    dismiss();
                    // On "no_data" the confirm title is cleared and the select-all check is
                    // hidden, so the page can only be closed.
                    mShowExceptionUIHelper.showNoContent();
                    break;
                }
            }
        },this);

        // The chain of get calls throws IndexOutOfBoundsException if any of the three indices is
        // beyond its list, so the launch indices must match the current order.
        mAdapter = new ChoseDataAdapter(this,mViewModel.data_Array,
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter)
                        .matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result);
        mRecyclerView.setAdapter(mAdapter);
        // Rechecks the header after a row changes. For three rows where the second is unselected,
        // the loop stops at i = 1 and unchecks the header. The header is checked only when no row
        // is unselected, which includes an empty list.
        mAdapter.setOnCheckChange(()->{
            boolean is_a = true;
            for(int i = 0; i < mViewModel.data_Array.size(); i ++){
                if(!mViewModel.data_Array.get(i).is_Select){
                    mNavView.setSelectCheck2(false);
                    is_a = false;
                    break;
                }
            }
            if(is_a){
                mNavView.setSelectCheck2(true);
            }
        });
        // The first load; its result comes back through the callback given to the view model
        // above.
        mViewModel.queryObjInfos(projectId,obj_id,currentPos_matter,currentPos_obj,currentPos_step);
    }

    // Matching info points are reported through the event; matching custom fields are updated in place.
    private void repalceOrderData(int currentPos_matter, int currentPos_obj, int currentPos_step, QueryObjInfosModel info, RefreshDataEvent refreshDataEvent) {
        // Every confirm_result entry of the step is searched, so a code can match in several
        // entries, and in both lists of the same entry.
        for(int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter)
                .matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.size(); i ++){
            for(int j = 0; j < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter)
                    .matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(i).info_points.size(); j ++){
                // Within one entry only the first info point with an equal code is used, because
                // of the break. info.code must not be null, since equals is called on it.
                if(info.code.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter)
                        .matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(i).info_points.get(j).code)){
                    // The bean records the entry index i, the info point index j and the new data,
                    // so the receiver can find the same slot.
                    RefreshDataEvent.RefreshBean refreshBean = new RefreshDataEvent.RefreshBean(i,j,info
                            .data);
                    refreshDataEvent.mList.add(refreshBean);
                    break;
                }
            }

            // In the same way, only the first custom field with an equal code in each entry is
            // updated.
            for(int j = 0; j < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter)
                    .matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(i).customs.size(); j ++){
                if(info.code.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter)
                        .matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(i).customs.get(j).code)){
                    // This writes straight into the shared order, so the change is visible to
                    // other screens without any event.
                    MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter)
                            .matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(i).customs.get(j).value =
                            info.data;
                    break;
                }
            }
        }

    }

    /**
     * The extra keys here must match the ones initView reads; the indices choose the matter, the
     * object within it, and the step.
     */
    public static void launch(Context context,String obj_id,String obj_code,String obj_name,String projectId,
                              int currentPos_matter,
                              int currentPos_obj,
                              int currentPos_step){
        Intent intent = new Intent(context, ChoseDataActivity.class);
        intent.putExtra("obj_id",obj_id);
        intent.putExtra("obj_code",obj_code);
        intent.putExtra("obj_name",obj_name);
        intent.putExtra("projectId",projectId);
        intent.putExtra("currentPos_matter",currentPos_matter);
        intent.putExtra("currentPos_obj",currentPos_obj);
        intent.putExtra("currentPos_step",currentPos_step);
        context.startActivity(intent);
    }
}
