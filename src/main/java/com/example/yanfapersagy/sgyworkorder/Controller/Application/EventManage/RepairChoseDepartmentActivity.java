/*
 * Lets the user pick one department and returns it to the calling activity. onCreate binds views,
 * makes the nav bar's left item close the screen, and requests the department list. The reply's
 * names and ids are copied into mBeans, which the adapter displays. Item clicks leave exactly one
 * entry selected. The confirm button puts the selected id and name on the intent and finishes with
 * RESULT_OK. A failed or empty load hides that button.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.RepairChoseDepartmentAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RepairFilterEventRequestBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventFilterDepartmentBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventFilterEventTypeBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;
import java.util.List;

public class RepairChoseDepartmentActivity extends FatherActivity implements RepairChoseDepartmentAdapter.OnItemClickListener {

    @BindView(R.id.title)
    MyNavView mMyNavView;
    @BindView(R.id.btn_certain)
    Button mBtnCertain;
    @BindView(R.id.rv_department)
    RecyclerView mRecyclerView;
    @BindView(R.id.myViewStub)
    ViewStub mViewStub;

    private RepairChoseDepartmentAdapter mAdapter;

    /**
     * Shared with the adapter. The isSelected flag on each entry is the only record of the user's
     * choice.
     */
    private List<EventFilterDepartmentBean.Content> mBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_chose_department);
        ButterKnife.bind(this);
        mMyNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                // Only index 1 of the left menu closes the screen; other indexes do nothing.
                if (index == 1)
                    finish();
            }
        });
        sendRequest();
    }

    private void sendRequest() {
        RepairFilterEventRequestBean.QueryDepartment query = new RepairFilterEventRequestBean.QueryDepartment();
        // The reply is typed as event-type content, and each entry is copied into a department
        // entry using only obj_name and obj_id.
        sendRequest(RetrofitFactory.getInstance()
                        .getDepartments(getRequestBody(query, 1)),
                new BaseObserver<List<EventFilterEventTypeBean.Content>>(this) {
                    @Override
                    protected void onSuccess(List<EventFilterEventTypeBean.Content> o) {
                        // When CommonUtils.IsNull reports the list, the confirm button is hidden
                        // and no adapter is created.
                        if (!CommonUtils.IsNull(o)) {
                            for (int i = 0; i < o.size(); i++) {
                                EventFilterDepartmentBean.Content bean = new EventFilterDepartmentBean.Content();
                                bean.obj_name = o.get(i).obj_name;
                                bean.obj_id = o.get(i).obj_id;
                                mBeans.add(bean);
                            }
                            showView(true);
                        } else {
                            showView(false);
                        }
                        // The progress dismiss happens only in this success path. The failure and
                        // error overrides call their superclass methods instead.
                        RepairChoseDepartmentActivity.this.dismiss();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        showView(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showView(false);
                    }
                }, true);
    }

    private void showView(boolean isSucceed) {
        // The adapter and layout manager are created only on success, so mAdapter stays null after
        // a failed load.
        if (isSucceed) {
            mBtnCertain.setVisibility(View.VISIBLE);
            mAdapter = new RepairChoseDepartmentAdapter(this, mBeans);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mBtnCertain.setVisibility(View.GONE);
        }
    }

    /**
     * status is used as the request code, so the caller's onActivityResult receives the same value
     * back.
     */
    public static void launch(Activity activity, String project_id, int status) {
        Intent intent = new Intent(activity, RepairChoseDepartmentActivity.class);
        intent.putExtra("projectId", project_id);
        activity.startActivityForResult(intent, status);
    }

    @OnClick(R.id.btn_certain)
    public void onViewClicked() {
        // With nothing selected, the button does nothing and the screen stays open.
        EventFilterDepartmentBean.Content bean = getSelected();
        if (bean != null) {
            // The results go on the intent that started this activity, under department_id and
            // department, and are returned with RESULT_OK.
            getIntent().putExtra("department_id", bean.obj_id);
            getIntent().putExtra("department", bean.obj_name);
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    private EventFilterDepartmentBean.Content getSelected() {
        // Returns the first selected entry. onItemClick ensures at most one entry is selected.
        for (int i = 0; i < mBeans.size(); i++) {
            if (mBeans.get(i).isSelected) {
                return mBeans.get(i);
            }
        }
        return null;
    }

    @Override
    public void onItemClick(int position) {
        // Clearing first makes the list single-choice. The flag is then always toggled from false,
        // so a click always selects, and tapping the chosen item again keeps it selected.
        clearSelected();
        mBeans.get(position).isSelected = !mBeans.get(position).isSelected;
        mAdapter.notifyDataSetChanged();
    }

    private void clearSelected(){
        for (int i = 0; i < mBeans.size(); i++) {
           mBeans.get(i).isSelected = false;
        }
    }
}
