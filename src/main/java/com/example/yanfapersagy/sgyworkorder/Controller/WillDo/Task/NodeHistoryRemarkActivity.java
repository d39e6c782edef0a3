/*
 * Shows a list of remarks passed in by the caller and lets the user delete one after confirming in
 * a bottom popup. onCreate reads the remarks, the project id and the delete flag from the Intent.
 * initDate then wires up the nav bar, a NodeHistoryRemarkViewModel whose string events drive the
 * exception view and the adapter, and the adapter's delete callback. A confirmed delete goes to
 * the view model; its success event prunes mRemarks and posts a DeleteRemarkEvent carrying the
 * same string on the default EventBus.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeHistoryRemarkAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeleteRemarkEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Remarks;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeHistoryRemarkViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史备注页面
 */
public class NodeHistoryRemarkActivity extends BaseMultiMediaActivity {

    @BindView(R.id.node_histpry_remask_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.include_towtopmenu)
    MyNavView mMyNav;

    private NodeHistoryRemarkViewModel mViewModel;

    private NodeHistoryRemarkAdapter mAdapter;

    private SelectListPopupWindow mPopup;//删除弹窗

    /**
     * Kept in step with deletions, because the retry callback reads this field when it runs and
     * rebuilds from whatever remarks remain.
     */
    private List<Remarks> mRemarks;//历史备注数据

    private String mProjectId;//项目id

    private boolean isDelete;//是否可删除

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_history_remark);
        ButterKnife.bind(this);
        // Unchecked cast of the serialized extra; the key must match the one launch writes.
        mRemarks = (List<Remarks>) getIntent().getSerializableExtra("remarks");
        mProjectId = getIntent().getStringExtra("project_id");
        // Falls back to false when the caller put no such extra into the Intent.
        isDelete = getIntent().getBooleanExtra("isDelete",false);
        initDate();
    }

    private void initDate() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMyNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                //取消下载
                mAdapter.cancelDownload();
                finish();
            }

            @Override
            public void rightClick(View v, int index) {
                showCreateNewPopup(v);
            }
        });

        // Events arrive as string keys, and any key not listed below is ignored; the second
        // argument hands this activity to the view model.
        mViewModel = new NodeHistoryRemarkViewModel((event, data) -> {
            switch (event){
                //无数据
                case "no_data":
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
                //加载成功
                case "load_success":
                    mShowExceptionUIHelper.refreshUI(3);
                    // The adapter was given data_Array at construction, so this only asks it to
                    // redraw whatever the view model has put there.
                    mAdapter.notifyDataSetChanged();
                    break;
                //删除成功
                case "LOAD_DELETE_SUCCESS":
                    // data is cast to String and used both to prune the local list and as the
                    // event payload, so a non-String payload would throw ClassCastException here.
                    mRemarks = mViewModel.removeData(mRemarks, (String) data);
                    EventBus.getDefault().post(new DeleteRemarkEvent((String) data)); //通知备注已删除
                    dismiss();
                    break;
            }
        },this);

        // Created after the view model because it reads mViewModel.data_Array; isDelete is passed
        // on unchanged.
        mAdapter = new NodeHistoryRemarkAdapter(this,mViewModel.data_Array,isDelete);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnDeleteRemark(remarks -> {
            showDeletePopup(remarks);
        });
        // The retry action re-runs initData with the current mRemarks instead of fetching
        // anything.
        initShowExceptionView(mRecyclerView, () -> {
            mViewModel.initData(mRemarks);
        }).setNotice_noContent("暂无历史备注");

        // First load; initData reports back through the events above, and the load_success branch
        // uses mAdapter, which is already set by now.
        mViewModel.initData(mRemarks);

    }

    /**
     * 弹窗确认删除备注
     */
    private void showDeletePopup(Remarks remarks) {
        // A new popup is built on every delete request and replaces mPopup, and this lambda reads
        // mPopup when it runs, so it closes the most recent one.
        mPopup = new SelectListPopupWindow(this,(v) -> {
            mPopup.dismiss();
        });
        List<String> list = new ArrayList<>();
        list.add("确认删除");
        list.add("取消");
        mPopup.setBtn(false,"");
        mPopup.setTitle(false,"");
        mPopup.setBtnbottom(false,"");
        mPopup.setOnItemClickListener(position -> {
            // Dispatch is by the entry's text, so the case labels must stay identical to the
            // strings added above. The confirm branch starts the delete but does not close the
            // popup itself, while cancel closes it at once.
            switch (list.get(position)){
                case "确认删除":
                    mViewModel.deleteRemarkById(remarks ,mProjectId);
                    break;
                case "取消":
                    mPopup.dismissImmediately();
                    break;
            }
        });
        // Position 0 is the confirm entry in list.
        mPopup.setRedText(0);
        mPopup.setList(list,"String");
        // Anchored at bottom centre with no offset to the view with id root, so the layout must
        // contain that id.
        mPopup.showAtLocation(findViewById(R.id.root) , Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 跳转
     */
    public static void launch(Activity activity , List<Remarks> data , String project_id){
        Intent intent = new Intent(activity,NodeHistoryRemarkActivity.class);
        // The cast to Serializable compiles for any list, but it throws ClassCastException at run
        // time if the list's class is not Serializable; ArrayList is Serializable.
        intent.putExtra("remarks" , (Serializable) data);
        intent.putExtra("project_id" , project_id);
        activity.startActivity(intent);
    }
}
