/*
 * Fetches problem types from the server, shows them as groups with child entries in an expandable
 * list, and returns the chosen child to the caller through setResult. onCreate binds the views,
 * sets the title and listeners, starts the request, and then builds an adapter over the
 * still-empty lists. When the request succeeds, onSuccess replaces the group list and builds a
 * fresh adapter. Only one group stays expanded at a time. Picking a child reaches skip, the
 * ItemSkipListener callback, and only children of type "1" close the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.RepairChoseProblemTypeAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestPuserBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.QuestionTypeBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;
import java.util.List;

public class RepairChoseProblemTypeActivity extends FatherActivity implements RepairChoseProblemTypeAdapter.ItemSkipListener{

    @BindView(R.id.mExpandableListView)
    ExpandableListView mExpandableListView;
    @BindView(R.id.mTitle)
    MyNavView mTitle;
    private RepairChoseProblemTypeAdapter mAdapter;

    private List<QuestionTypeBean.Content> mQuestionTypeBean = new ArrayList<>();
    /**
     * Holds each group's childs list in the same order as mQuestionTypeBean, so index i here
     * belongs to group i there.
     */
    private List<List<QuestionTypeBean.Content.Child>> mList_child = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_chose_probleam_type);
        ButterKnife.bind(this);
        earlyInit();
        // This runs before the response arrives, while the group list is still empty, so no
        // children are added and the list starts with an empty adapter.
        lateInit();
    }

    private void lateInit() {
        // Skips building when the response has left the group list null.
        if(mQuestionTypeBean!= null){
            for(int i =0;i<mQuestionTypeBean.size();i++){
                mList_child.add(mQuestionTypeBean.get(i).childs);
            }

            mAdapter = new RepairChoseProblemTypeAdapter(this,mExpandableListView,mQuestionTypeBean ,mList_child,R.layout.activity_repair_chose_probleam_type_item,R.layout.activity_repair_chose_probleam_type_item);
            mExpandableListView.setAdapter(mAdapter);
        }

    }

    private void earlyInit() {
        initView();
        initListener();
        sendRequest();
    }

    private void sendRequest() {
        // On success the response list becomes the group data, the adapter is rebuilt from it by
        // lateInit, and only then is dismiss called.
        sendRequest(RetrofitFactory.getInstance().getQuestionType(getRequestBody(new RequestPuserBean(),0)), new BaseObserver<List<QuestionTypeBean.Content>>(this) {
            @Override
            protected void onSuccess(List<QuestionTypeBean.Content> content) {
                mQuestionTypeBean = content;
                lateInit();
                RepairChoseProblemTypeActivity.this.dismiss();
            }
        },true);

    }


    private void initListener() {
        // Collapses every other group so that only the one just expanded stays open; for example,
        // expanding group 2 while group 0 is open collapses 0.
        mExpandableListView.setOnGroupExpandListener((groupPosition)->{
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    mExpandableListView.collapseGroup(i);
                }
            }

            mAdapter.notifyDataSetChanged();
        });
        mTitle.menuClick(new MyNavClickDelegate(){
            @Override
            public void leftClick(View leftView, int leftBtnCount) {
                super.leftClick(leftView, leftBtnCount);
                // Only a left count of 1 closes the screen.
                if (leftBtnCount == 1)
                    finish();
            }
        });
    }

    private void initView() {
        mTitle.setTitle(getResources().getString(R.string.str_event_xzwtlx));
        mExpandableListView.setGroupIndicator(null);//删除自带指示器
    }

    /**
     * The caller gets the selection in onActivityResult under this requestCode.
     */
    public static void launch(Activity activity, int requestCode){
        activity.startActivityForResult(new Intent(activity, RepairChoseProblemTypeActivity.class),requestCode);
    }

    @Override
    public void skip(QuestionTypeBean.Content.Child childBean) {
        // Children of any other type are ignored and the screen stays open.
        if(childBean.type.equals("1")){
            String name = childBean.problemTypeName;
            String id = childBean.problemTypeId;
            // Integer division by 3600 drops the remainder; for example, 7200 gives 2 and 5400
            // gives 1.
            int time = childBean.limitTime/60/60;

            Intent intent = new Intent();
            intent.putExtra("problem_type",name);
            intent.putExtra("problem_type_id",id);
            // The hours go back as a string extra, not an int.
            intent.putExtra("limit_time",time+"");
            setResult(RESULT_OK,intent);
            finish();
        }

    }
}
