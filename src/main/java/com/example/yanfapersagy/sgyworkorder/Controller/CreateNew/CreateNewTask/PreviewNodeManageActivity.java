/*
 * Template node detail screen. It lists the nodes from MyApplication.getTaskTempletByIdNodesList
 * through NodeManageViewModel.initPreviewNodeData into PreviewNodeManageAdapter. Unlike
 * NodeManageActivity, it has no add or delete actions. Nav position 0 closes every registered
 * create-task page. Position 1 puts the list into an Intent as a Serializable "mNodes" extra, sets
 * RESULT_OK and finishes.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask.PreviewNodeManageAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskTempletDetailModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask.NodeManageViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 节点模板详情页
 * */
public class PreviewNodeManageActivity extends FatherActivity {


    @BindView(R.id.nav_view)
    MyNavView mNavView;
    @BindView(R.id.node_manage_recycler)
    RecyclerView mRecyclerView;
    /**
     * onCreate replaces this with the application's getTaskTempletByIdNodesList before initView
     * runs, so the view model and the result intent both use that list.
     */
    private List<TaskTempletDetailModel> mNodes = new ArrayList<>();
    private PreviewNodeManageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_node_manage);

        ButterKnife.bind(this);
        MyApplication.getSelf().addCreateTaskPageActivity(this);
        mNodes = MyApplication.getSelf().getTaskTempletByIdNodesList;
        initView();
    }

    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(PreviewNodeManageActivity.this));

        mNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                switch (position) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllTaskPages();
                        break;
                    case 1:
                        Intent intent = new Intent();
                        intent.putExtra("mNodes", (Serializable) mNodes);
                        PreviewNodeManageActivity.this.setResult(RESULT_OK, intent);
                        PreviewNodeManageActivity.this.finish();
                        break;
                }
            }
        });

        // A local view model: only the lambdas created here keep a reference to it, including the
        // retry action below. Its callback handles the same two results as NodeManageActivity.
        NodeManageViewModel mViewModel = new NodeManageViewModel((type, object) -> {
            // 监听ViewModel加载结果
            switch (type) {
                case "load_success":          //加载成功
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(3);
                    mAdapter.notifyDataSetChanged();
                    break;
                case "no_data":          //加载空数据
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
            }
        }, this);

        // The retry action reloads from the same mNodes list that the first load uses.
        initShowExceptionView(mRecyclerView, () -> mViewModel.initPreviewNodeData(mNodes));
        // The adapter shares data_Array with the view model, so initPreviewNodeData fills what the
        // recycler shows.
        mAdapter = new PreviewNodeManageAdapter(this,
                mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);

        mViewModel.initPreviewNodeData(mNodes);
    }


    /**
     * No data is put in the intent, because the screen reads its nodes from MyApplication.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PreviewNodeManageActivity.class);
        activity.startActivity(intent);
    }

}
