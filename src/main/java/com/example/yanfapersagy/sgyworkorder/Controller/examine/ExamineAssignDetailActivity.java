/*
 * Shows one task problem's details and lets the user appeal it or reassign it. launch passes the
 * task problem id, and onResume asks the view model to query it. On "load_success" the appeal
 * button is enabled only when mModel.appealState is "0", and the list adapter, which shares the
 * view model's data_Array, is refreshed. Reassigning opens CommonSearchActivity with 772 and waits
 * on EventBus for a ChuanZhiBean carrying that value. The first child of that bean is then passed
 * to assignTaskProblem.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineQuestionDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineAssignDetailViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下发任务详情
 */
public class ExamineAssignDetailActivity extends FatherActivity {

    private ExamineAssignDetailViewModel mViewModel;

    /**
     * 任务问题id
     */
    private String mTaskProblemId;

    @BindView(R.id.common_title_nav)
    MyNavView mNavView;

    @BindView(R.id.activity_examine_assign_detail_appeal)
    TextView activityExamineAssignDetailAppeal;

    @BindView(2131298390)
    RecyclerView mRecyclerView;

    /**
     * Built over mViewModel.data_Array, so content placed in that list appears after
     * notifyDataSetChanged without the adapter being replaced.
     */
    private ExamineQuestionDetailAdapter mAdapter;

    public static void launch(Context context, String taskProblemId) {
        Intent intent = new Intent(context, ExamineAssignDetailActivity.class);
        intent.putExtra("taskProblemId", taskProblemId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.activity_examine_assign_detail);
        ButterKnife.bind(this);
        // Subscribed before initView so onEvent can receive results from the search screen;
        // onDestroy removes the subscription.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        //1 传过来的任务问题id
        mTaskProblemId = getIntent().getStringExtra("taskProblemId");
        // 3 recycler
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 2.1 导航条监听
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

            @Override
            public void centerClick(View view, int position) {

            }

            @Override
            public void rightClick(View view, int position) {
            }
        });
        // The callback reads mViewModel, so it relies on being invoked only after this assignment
        // completes.
        mViewModel = new ExamineAssignDetailViewModel((name, of) -> {
            switch (name) {
                case "load_success":
                    // Any value other than "0", including null, disables the appeal button and
                    // grays it out.
                    if ("0".equals(mViewModel.mModel.appealState)){
                        activityExamineAssignDetailAppeal.setEnabled(true);
                        activityExamineAssignDetailAppeal.setTextColor(getResources().getColor(R.color.black_272727));
                        activityExamineAssignDetailAppeal.setBackgroundResource(R.drawable.bg_gray_e6e6e6);
                    }else {
                        activityExamineAssignDetailAppeal.setEnabled(false);
                        activityExamineAssignDetailAppeal.setTextColor(getResources().getColor(R.color.gray_4D272727));
                        activityExamineAssignDetailAppeal.setBackgroundResource(R.drawable.common_bg_f2f2f2_5);
                    }
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }, this);
        // 1.1 适配器
        mAdapter = new ExamineQuestionDetailAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求网络
        mViewModel.queryProblemById(mTaskProblemId);
    }

    @OnClick({R.id.activity_examine_assign_detail_appeal, R.id.activity_examine_assign_detail_assgin})
    public void onViewClicked(View view) {
        // Taps are dropped while CommonUtils.is1Time() returns true.
        if (CommonUtils.is1Time()){
            return;
        }
        switch (view.getId()) {
            case R.id.activity_examine_assign_detail_appeal:
                ExamineAppealActivity.launch(this,mTaskProblemId,mViewModel.mModel.taskId);
                break;
            case R.id.activity_examine_assign_detail_assgin:
                // onEvent acts only on beans whose enter is 772, the same value passed here, so
                // the two numbers must stay equal.
                CommonSearchActivity.launch(this, false, false, mViewModel.mModel.projectId, 772, new ChuanZhiBean());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        // Events arrive on the main thread. Beans with another enter value, or whose childBean
        // CommonUtils.IsNull reports as empty, are skipped. Only the first child is assigned.
        if (bean.enter == 772) {
            if (!CommonUtils.IsNull(bean.childBean)) {
                mViewModel.assignTaskProblem(bean.childBean.get(0),mTaskProblemId);
            }
        }
    }
}
