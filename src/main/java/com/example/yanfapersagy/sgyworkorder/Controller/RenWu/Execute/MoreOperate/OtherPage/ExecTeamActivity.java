/*
 * Shows the execution team of one work order in three sections: current members (present plus
 * not-yet-received), members waiting to be assigned, and past members. launch passes order_id and
 * project_id as intent extras. onCreate binds the views, initView sets up the nav bar and the
 * ExecTeamlModel callback, and initData reads the extras and starts the query by order_id. When
 * the model reports "load_success", the result fills each section. An empty section hides its
 * header and list and shows its placeholder text. Tapping a person in the current or assign grid
 * opens ContactDetailActivity for that personId.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.TeamAdapterCurrent;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.TeamAdapterOther;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.ContactDetailActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentCurrent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentExecutor;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.ExecTeamlModel;

import java.util.ArrayList;

// 执行班组

public class ExecTeamActivity extends FatherActivity {

    /**
     * Created in initView; initData calls it, so initView must run first.
     */
    public ExecTeamlModel my_ViewModel;

    @BindView(R.id.rv_currentPerson)
    CustomRecycleView mRv_currentPerson;
    @BindView(R.id.rv_otherPerson)
    CustomRecycleView mRv_otherPerson;
    @BindView(R.id.rv_assignPerson)
    CustomRecycleView mRv_assignPerson;
    @BindView(R.id.tv_current_null)
    TextView tv_current_null;
    @BindView(R.id.tv_history_null)
    TextView tv_history_null;
    @BindView(R.id.tv_assign_null)
    TextView tv_assign_null;
    @BindView(R.id.team_current)
    LinearLayout team_current;
    @BindView(R.id.team_assign)
    LinearLayout team_assign;
    @BindView(R.id.team_past)
    LinearLayout team_past;
    @BindView(R.id.myNavView)
    MyNavView myNavView;

    /**
     * Read from the launch intent in initData; order_id drives the query and project_id is
     * forwarded to the contact page and the past-team adapter.
     */
    private String order_id;
    private String project_id;
    /**
     * Last loaded result, replaced on each "load_success".
     */
    private OrderContentExecutor executors;
    /**
     * Backing list of the current-team grid: current members first, then unreceived ones. The
     * click handler indexes it by adapter position, so it must stay the same list given to the
     * adapter.
     */
    private ArrayList<OrderContentCurrent> mCurrents = new ArrayList<>();

    /**
     * Starts this screen. Both ids travel as string extras under the keys initData reads back.
     */
    public static void launch(Activity fromActivity,String order_id,String project_id){
        Intent intent = new Intent(fromActivity,ExecTeamActivity.class);
        intent.putExtra("project_id",project_id);
        intent.putExtra("order_id",order_id);
        fromActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        ButterKnife.bind(this);
        // Order matters: initView creates my_ViewModel, which initData then uses.
        initView();
        initData();
    }

    private void initView() {
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int position) {
                finish();
            }

            @Override
            public void rightClick(View v, int position) {
                showCreateNewPopup(v);
            }

            @Override
            public void centerClick(View v, int position) {

            }
        });
        // The model reports events by name; only "load_success" is handled and every other name is
        // ignored.
        my_ViewModel = new ExecTeamlModel((name, params) -> {
            switch (name) {
                case "load_success":
                    // dismiss() runs before parsing, so it still happens if the cast below throws.
                    dismiss();
                    // If params is not an OrderContentExecutor, the ClassCastException is printed
                    // and no section is filled. A null result also leaves every section unchanged.
                    try {
                        executors = (OrderContentExecutor) params;
                        if (executors != null) {
                            initCurrentData(executors.current, executors.unReceipt);
                            initAssignData(executors.assign);
                            initPastData(executors.past);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }, this);
    }

    /**
     * Fills the to-be-assigned grid. A null or empty list hides the section header and the grid
     * and shows tv_assign_null instead.
     */
    private void initAssignData(ArrayList<OrderContentCurrent> willAssignGroup) {
        if (CommonUtils.IsNull(willAssignGroup)){
            team_assign.setVisibility(View.GONE);
            tv_assign_null.setVisibility(View.VISIBLE);
            mRv_assignPerson.setVisibility(View.GONE);
        }else {
            // Marks only the final item: for 3 items, indices 0 and 1 get isLast false and index 2
            // gets true.
            for (int i = 0; i < willAssignGroup.size(); i++)
                willAssignGroup.get(i).isLast = i == willAssignGroup.size() - 1;
            TeamAdapterCurrent teamAdapterCurrent = new TeamAdapterCurrent(this, willAssignGroup);
            // Four people per row. Nested scrolling is turned off so the grid does not scroll on
            // its own.
            mRv_assignPerson.setLayoutManager(new GridLayoutManager(this, 4));
            mRv_assignPerson.setNestedScrollingEnabled(false);
            mRv_assignPerson.setAdapter(teamAdapterCurrent);
            teamAdapterCurrent.setOnItemClickListener((adapter, view, position) -> {
                // position indexes willAssignGroup, the same list the adapter was built from.
                ContactDetailActivity.launch(ExecTeamActivity.this,willAssignGroup.get(position).personId,"",project_id);
            });
        }
    }

    private void initData() {
        order_id = getIntent().getStringExtra("order_id");
        project_id = getIntent().getStringExtra("project_id");
        my_ViewModel.queryRoutingControlPersonByControlCode(order_id);
    }

    /**
     * 初始化当前执行班组数据
     */
    private void initCurrentData(ArrayList<OrderContentCurrent> current, ArrayList<OrderContentCurrent> unReceipt) {
        // Both lists are appended to the field in order. For example, 2 current and 1 unreceived
        // give positions 0 and 1 as current and position 2 flagged isUnReceive.
        if (!CommonUtils.IsNull(current)) {
            mCurrents.addAll(current);
        }
        if (!CommonUtils.IsNull(unReceipt)) {
            for (int i = 0; i < unReceipt.size(); i++) {
                OrderContentCurrent executor = unReceipt.get(i);
                // Sets the flag on the caller's objects so the shared adapter can tell unreceived
                // members apart.
                executor.isUnReceive = true;
            }
            mCurrents.addAll(unReceipt);
        }
        // Tests the merged list, so the placeholder shows only when both inputs are null or empty.
        if (CommonUtils.IsNull(mCurrents)) {
            team_current.setVisibility(View.GONE);
            tv_current_null.setVisibility(View.VISIBLE);
            mRv_currentPerson.setVisibility(View.GONE);
        } else {
            TeamAdapterCurrent teamAdapterCurrent = new TeamAdapterCurrent(this, mCurrents);
            mRv_currentPerson.setLayoutManager(new GridLayoutManager(this, 4));
            mRv_currentPerson.setNestedScrollingEnabled(false);
            mRv_currentPerson.setAdapter(teamAdapterCurrent);
            teamAdapterCurrent.setOnItemClickListener((adapter, view, position) -> {
                ContactDetailActivity.launch(ExecTeamActivity.this, mCurrents.get(position).personId, "", project_id);
            });
        }
    }

    /**
     * 初始化历史执行班组数据
     */
    private void initPastData(ArrayList<OrderContentCurrent> past) {
        // A null or empty list hides the past section and shows tv_history_null.
        if (CommonUtils.IsNull(past)){
            team_past.setVisibility(View.GONE);
            tv_history_null.setVisibility(View.VISIBLE);
            mRv_otherPerson.setVisibility(View.GONE);
        }else {
            // Same last-item marking as the assign section.
            for (int i = 0; i < past.size(); i++)
                past.get(i).isLast = i == past.size() - 1;
            // The past section uses a one-column list and TeamAdapterOther, which also receives
            // project_id. No item click listener is set here.
            TeamAdapterOther teamAdapterOther = new TeamAdapterOther(this, past, project_id);
            mRv_otherPerson.setLayoutManager(new LinearLayoutManager(this));
            mRv_otherPerson.setNestedScrollingEnabled(false);
            mRv_otherPerson.setAdapter(teamAdapterOther);
        }
    }
}
