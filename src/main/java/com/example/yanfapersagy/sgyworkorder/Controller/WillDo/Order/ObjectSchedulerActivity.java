/*
 * Lists the schedule entries for one object inside a project. The project, object id and object
 * type are passed in as intent extras by launch. The view model is created with a tag callback and
 * owns data_Array, which the adapter displays. The query starts at the end of initView. When the
 * view model reports "load_success", the progress indicator is dismissed and the whole list is
 * redrawn.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.ObjectSchedulerAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order.ObjectSchedulerViewModel;

public class ObjectSchedulerActivity extends FatherActivity {

    private ObjectSchedulerAdapter mAdapter;

    @BindView(R.id.my_nav)
    MyNavView myNav;
    @BindView(2131298390)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_object_scheduler);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // These extras are read back under the same keys launch writes; a missing extra comes
        // through as null and is passed to the query unchanged.
        String obj_id = getIntent().getStringExtra("obj_id");
        String project_id = getIntent().getStringExtra("project_id");
        String obj_type = getIntent().getStringExtra("obj_type");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only the left navigation button has an action, which closes the screen; the center and
        // right buttons do nothing.
        myNav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void centerClick(View view, int index) {

            }

            @Override
            public void rightClick(View view, int index) {

            }
        });

        ObjectSchedulerViewModel viewModel = new ObjectSchedulerViewModel((tag, errorTag) -> {

            // Only "load_success" is acted on; any other tag is ignored, so a failed load leaves
            // the list as it was.
            switch (tag) {
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }, this);
        // The adapter is set before queryObjectScheduler runs, so the success callback always has
        // an adapter to notify.
        mAdapter = new ObjectSchedulerAdapter(this,viewModel.data_Array);
        recyclerView.setAdapter(mAdapter);
        viewModel.queryObjectScheduler(project_id,obj_id,obj_type);
    }


    /**
     * All three values travel as string extras; they are read once, in initView.
     */
    public static void launch(Activity activity, String project_id, String obj_id,String obj_type) {
        Intent intent = new Intent(activity,ObjectSchedulerActivity.class);
        intent.putExtra("project_id",project_id);
        intent.putExtra("obj_id",obj_id);
        intent.putExtra("obj_type",obj_type);
        activity.startActivity(intent);
    }
}
