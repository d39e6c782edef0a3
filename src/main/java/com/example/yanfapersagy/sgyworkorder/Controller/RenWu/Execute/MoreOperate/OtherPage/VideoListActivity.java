/*
 * Lists the video entries for one object. The first list arrives in the launch intent, and later
 * lists come from the view model. The adapter is built over the view model's data_Array, so the
 * view model must exist first. The view model reports through named events: "VIDEO_SCUESS" feeds
 * the queried list into initData, and "load_success" hides the loading indicator and redraws the
 * adapter. A refresh requested by the adapter queries again with the four id strings read here.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.VideoListAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryObjectVideoURLBySpEqIDModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.VideoListViewModel;

import java.util.ArrayList;

public class VideoListActivity extends FatherActivity {

    @BindView(R.id.ListView_OrderContent_Video)
    RecyclerView mRecyclerView;//视频列表
    @BindView(R.id.my_nav)
    MyNavView mNavView;

    private VideoListAdapter mAdapter;
    private int currentPos_matter, currentPos_obj, currentPos_step;
    private VideoListViewModel mViewModel;
    private ArrayList<QueryObjectVideoURLBySpEqIDModel> mModels = new ArrayList<>();
    private String mObjId, mObjCode, mObjName, mProjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mObjId = getIntent().getStringExtra("objId");
        mObjCode = getIntent().getStringExtra("objCode");
        mObjName = getIntent().getStringExtra("objName");
        mProjectId = getIntent().getStringExtra("projectId");
        currentPos_matter = getIntent().getIntExtra("currentPos_matter", 0);
        currentPos_obj = getIntent().getIntExtra("currentPos_obj", 0);
        currentPos_step = getIntent().getIntExtra("currentPos_step", 0);
        // This replaces the empty list from the field initializer with the list sent by launch.
        mModels = (ArrayList<QueryObjectVideoURLBySpEqIDModel>) getIntent().getSerializableExtra("models");

        /*返回*/
        mNavView.menuClick(new MyNavClick() {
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

        // The callback reads mViewModel when an event arrives, which is after this assignment.
        mViewModel = new VideoListViewModel((name, params) -> {
            switch (name) {
                case "VIDEO_SCUESS":
                    mViewModel.initData((ArrayList<QueryObjectVideoURLBySpEqIDModel>) params);
                    break;
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));//:LayoutManager负责 RecyclerView 中元素的放置和复用，可以理解为 RecyclerView 的排版工人。
        // The adapter gets the view model's data_Array object, so it sees what initData puts there
        // once "load_success" triggers notifyDataSetChanged.
        mAdapter = new VideoListAdapter(this, mViewModel.data_Array, currentPos_matter, currentPos_obj, currentPos_step);
        mRecyclerView.setAdapter(mAdapter);//:Adapter负责接管 RecyclerView 中 ViewHolder 的事务，为 RecyclerView 提供 ViewHolder。
        // Called after setAdapter, so the intent's list is shown through the adapter that is
        // already attached.
        mViewModel.initData(mModels);

        /*刷新*/
        mAdapter.setOnRefresh(() -> mViewModel.queryObjectVideoURLBySpEqID(mObjId, mObjCode, mObjName, mProjectId));
    }

    public static void launch(Context context, String mObjId, String mObjCode, String mObjName, String mProjectId, int currentPos_matter, int currentPos_obj, int currentPos_step, ArrayList<QueryObjectVideoURLBySpEqIDModel> models) {
        Intent launchIntent = new Intent(context, VideoListActivity.class);
        launchIntent.putExtra("objId", mObjId);
        launchIntent.putExtra("objCode", mObjCode);
        launchIntent.putExtra("objName", mObjName);
        launchIntent.putExtra("projectId", mProjectId);
        launchIntent.putExtra("currentPos_matter", currentPos_matter);
        launchIntent.putExtra("currentPos_obj", currentPos_obj);
        launchIntent.putExtra("currentPos_step", currentPos_step);
        launchIntent.putExtra("models", models);
        context.startActivity(launchIntent);
    }
}
