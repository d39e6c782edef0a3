/*
 * Lists the projects in the stored user JSON and, when one is tapped, opens a follow-up screen for
 * that project, picked by the jumpType integer the caller gave to launch. onResume rebuilds the
 * list from Constant.userModel each time the screen comes back to the foreground, and then reads
 * jumpType from the launch intent. The click callback reads the jumpType field only at tap time,
 * so the order of those two steps in onResume does not change where a tap goes.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.ChoseAllPriJectAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.MatterConfirmActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PendingReviewIssuesActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChoseAllProjectActivity extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    /**
     * Backing list handed to the adapter; initData empties and refills it each time, so repeated
     * resumes do not duplicate rows.
     */
    private List<UserContent> list = new ArrayList<>();

    private ChoseAllPriJectAdapter choseAllPriJectAdapter;


    /**
     * Routing key for taps: 0 opens ChoseReviewAppActivity, 1 and 3 open
     * PendingReviewIssuesActivity with mode 1 or 2, 2 opens MatterConfirmActivity, and any other
     * value makes a tap do nothing.
     */
    private int jumpType;

    /**
     * Stores jumpType under the "jumpType" extra, which onResume reads back.
     */
    public static void launch(Activity context , int jumpType) {
        Intent intent = new Intent(context, ChoseAllProjectActivity.class).putExtra("jumpType", jumpType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheoseallproject_view);
        ButterKnife.bind(this);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        // A missing extra defaults to 0, so an intent started without jumpType sends taps to
        // ChoseReviewAppActivity.
        jumpType = getIntent().getIntExtra("jumpType", 0);
    }

    private void initData(){
        list.clear();
        // When no user JSON is stored, every step below is skipped, which leaves list empty and
        // attaches no new adapter.
        if(!StringUtils.checkNull(Constant.userModel)){
            UserModel userModel = new Gson().fromJson(Constant.userModel, UserModel.class);
            if(!StringUtils.checkNull(userModel)){
                list.addAll(userModel.content);
                // A new adapter and layout manager are built and attached on every resume,
                // replacing the ones set before.
                choseAllPriJectAdapter = new ChoseAllPriJectAdapter(list,this);
                rvItem.setLayoutManager(new LinearLayoutManager(this));
                rvItem.setAdapter(choseAllPriJectAdapter);

                choseAllPriJectAdapter.setPriJectClick(new ChoseAllPriJectAdapter.onChoseAllPriJectClick() {
                    @Override
                    public void onChoseAllPriJectClick(UserContent userContent) {
                        // Taps that deliver no row are ignored.
                        if(userContent == null)return;
                        switch (jumpType){
                            case 0:
                                ChoseReviewAppActivity.launch(ChoseAllProjectActivity.this,true,userContent.projectId,"复核申请确认");
                                break;
                            case 1:
                                PendingReviewIssuesActivity.launch(ChoseAllProjectActivity.this,userContent.projectId,1);
                                break;
                            case 2:
                                MatterConfirmActivity.launch(ChoseAllProjectActivity.this,userContent.projectId);
                                break;
                            case 3:
                                PendingReviewIssuesActivity.launch(ChoseAllProjectActivity.this,userContent.projectId,2);
                                break;
                        }
                    }
                });

            }
        }

    }

    private void initListener(){
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                // The left nav button closes the screen; the right button has no action here.
                finish();
            }
            @Override
            public void rightClick(View v, int index) {

            }
        });
    }
}
