/*
 * Shows the list of problems recorded for one inspection task item and keeps a local ObjectBox
 * copy of that list for offline use. launch packs the task ids, an optional problem type and
 * security level filter, and a jump type into the intent; initView reads them back, wires the nav
 * bar and builds the view model whose callback drives the list. Online, the list always comes from
 * queryProblemList, and a successful load is written into the stored parent record chosen by jump
 * type when that record exists. Offline, the stored problems are shown instead, and the network
 * query runs only when no parent record is found. The adapter and the view model share data_Array,
 * so the adapter must exist before any query reports back.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineQuestionListAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel_;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineQuestionListViewModel;

import io.objectbox.Box;

import java.util.List;

public class ExamineQuestionListActivity extends FatherActivity {
    @BindView(R.id.activity_public_normal_list_nav)
    MyNavView mNavView;
    @BindView(R.id.activity_public_normal_list_rv)
    RecyclerView mRecyclerView;

    private ExamineQuestionListAdapter mAdapter;
    private String mTaskId;
    private String mTaskItemResultId;
    private String mTaskClassifyId;
    /**
     * These stay null when the shorter launch overload was used, since those extras are then
     * absent.
     */
    private String mProblemTypeIds;
    private String mSecurityLevelCode;
    /**
     * 1 selects the QueryTaskItemModel cache and 2 the QueryTaskGroupByClassifyIdModel cache; 0,
     * the default when the extra is missing, selects neither.
     */
    private int mJumpType;

    /**
     * Starts the screen without problem type or security level filters; both of those extras stay
     * unset.
     */
    public static void launch(Context context, String taskId, String taskItemResultId, String taskClassifyId,int jumpType) {
        Intent intent = new Intent(context, ExamineQuestionListActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskItemResultId", taskItemResultId);
        intent.putExtra("taskClassifyId", taskClassifyId);
        // Stored under the key "mJumpType", which initView reads back with a default of 0.
        intent.putExtra("mJumpType", jumpType);

        context.startActivity(intent);
    }

    public static void launch(Context context, String taskId, String taskItemResultId, String taskClassifyId,int jumpType,String problemTypeIds,String securityLevelCode) {
        Intent intent = new Intent(context, ExamineQuestionListActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskItemResultId", taskItemResultId);
        intent.putExtra("taskClassifyId", taskClassifyId);
        intent.putExtra("mJumpType", jumpType);
        intent.putExtra("problemTypeIds", problemTypeIds);
        intent.putExtra("securityLevelCode", securityLevelCode);

        context.startActivity(intent);
    }

    private ExamineQuestionListViewModel mViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.activity_examine_question_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTaskId = getIntent().getStringExtra("taskId");
        mTaskClassifyId = getIntent().getStringExtra("taskClassifyId");
        mTaskItemResultId = getIntent().getStringExtra("taskItemResultId");
        mProblemTypeIds = getIntent().getStringExtra("problemTypeIds");
        mSecurityLevelCode = getIntent().getStringExtra("securityLevelCode");

        mJumpType = getIntent().getIntExtra("mJumpType",0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int tag) {
                finish();
            }

            @Override
            public void centerClick(View v, int tag) {
            }

            @Override
            public void rightClick(View v, int tag) {
            }
        });
        // View model callback: "load_success" comes with the loaded List<QueryProblemListModel> as
        // data, and "no_data" signals an empty result; any other token is ignored.
        mViewModel = new ExamineQuestionListViewModel((token, data) -> {

            switch (token) {
                case "load_success":
                    mShowExceptionUIHelper.showContent();
                    mAdapter.notifyDataSetChanged();
                    dismiss();

                    // Cache the loaded problems for offline use (no offline store without ObjectBox's native library)
                    if (ObjectBox.get() == null) break;
                    if (mJumpType==1){

                        // Finds the cached task item by taskItemResultId; with no match, nothing
                        // is cached for this load.
                        Box<QueryTaskItemModel> boxFor = ObjectBox.get().boxFor(QueryTaskItemModel.class);
                        QueryTaskItemModel itemModel = boxFor.query().equal(QueryTaskItemModel_.taskItemResultId, mTaskItemResultId).build().findFirst();

                        if (itemModel!=null){
                            List<QueryProblemListModel> queryProblemListModels = (List<QueryProblemListModel>) data;

                            // problems is pointed at the stored relation, so the IsNull check and
                            // the removal see the rows linked before this load.
                            itemModel.problems = itemModel.queryProblems;

                            if (!CommonUtils.IsNull(itemModel.problems)){
                                // Deletes the previously stored problem rows from their box so
                                // that the reload replaces them.
                                ObjectBox.get().boxFor(QueryProblemListModel.class).remove(itemModel.queryProblems);
                            }

                            // The count comes from the fresh list; for example, 3 loaded problems
                            // give "3".
                            itemModel.problemCount = String.valueOf(queryProblemListModels.size());

                            itemModel.queryProblems.addAll(queryProblemListModels);

                            // put writes the parent together with its relation, and ObjectBox
                            // returns the stored id, which is positive once saved.
                            long put = boxFor.put(itemModel);

                            if (put>0){
                                LogUtils.e("devtag", "问题列表数据库更新");
                            }
                        }
                    } else if (mJumpType==2) {
                        Box<QueryTaskGroupByClassifyIdModel> boxFor = ObjectBox.get().boxFor(QueryTaskGroupByClassifyIdModel.class);
                        // Group records are matched on taskItemId against the taskItemResultId
                        // extra; the steps below mirror the jump type 1 branch.
                        QueryTaskGroupByClassifyIdModel model = boxFor.query().equal(QueryTaskGroupByClassifyIdModel_.taskItemId, mTaskItemResultId).build().findFirst();
                        if (model != null){

                            List<QueryProblemListModel> queryProblemListModels = (List<QueryProblemListModel>) data;

                            model.problems = model.queryProblems;

                            if (!CommonUtils.IsNull(model.problems)){
                                ObjectBox.get().boxFor(QueryProblemListModel.class).remove(model.queryProblems);
                            }

                            model.problemCount = String.valueOf(queryProblemListModels.size());

                            model.queryProblems.addAll(queryProblemListModels);

                            long put = boxFor.put(model);

                            if (put>0){
                                LogUtils.e("devtag", "问题列表数据库更新");
                            }
                        }
                    }
                    break;

                case "no_data":
                    dismiss();
                    // Refreshing makes the adapter reflect whatever data_Array now holds before
                    // the empty notice is shown.
                    mAdapter.notifyDataSetChanged();
                    mShowExceptionUIHelper.setNotice_noContent("页面内容为空").showNoContent();

                    break;
            }
        }, this);
        // Retry from the exception view reruns the same query with the same ids and filters.
        initShowExceptionView(mRecyclerView, () -> mViewModel.queryProblemList(mTaskId,mTaskItemResultId,mTaskClassifyId,mProblemTypeIds,mSecurityLevelCode));

        if (isHaveInternet()){
            // The adapter is created before the query because load_success calls
            // mAdapter.notifyDataSetChanged.
            mAdapter = new ExamineQuestionListAdapter(this, mViewModel.data_Array);
            mRecyclerView.setAdapter(mAdapter);
            mViewModel.queryProblemList(mTaskId,mTaskItemResultId,mTaskClassifyId,mProblemTypeIds,mSecurityLevelCode);
        }else {
            if (mJumpType==1){
                showWithStatus("正在加载");
                // Without an ObjectBox store both lookups yield null, and the page falls back to
                // the network query below.
                Box<QueryTaskItemModel> boxFor = ObjectBox.get() == null ? null : ObjectBox.get().boxFor(QueryTaskItemModel.class);
                QueryTaskItemModel itemModel = boxFor == null ? null : boxFor.query().equal(QueryTaskItemModel_.taskItemResultId, mTaskItemResultId).build().findFirst();

                if (itemModel!=null){
                    itemModel.problems = itemModel.queryProblems;

                    if (!CommonUtils.IsNull(itemModel.problems)){
                        // Builds the rows directly from the stored problems, wrapping each in a
                        // Universal_Cell_Class cell without going through the view model.
                        mViewModel.data_Array.clear();
                        for (QueryProblemListModel queryProblemListModels : itemModel.problems) {
                            mViewModel.data_Array.add(new Universal_Cell_Class().set_Cell_Value(queryProblemListModels));
                        }
                        mAdapter = new ExamineQuestionListAdapter(this, mViewModel.data_Array);
                        mRecyclerView.setAdapter(mAdapter);
                    }else {
                        // A cached item with no problems shows the empty notice and issues no
                        // query.
                        mShowExceptionUIHelper.setNotice_noContent("页面内容为空").showNoContent();
                    }
                    dismiss();
                }else {
                    // With no cached parent, the network is tried anyway even though the
                    // connectivity check failed.
                    dismiss();
                    mAdapter = new ExamineQuestionListAdapter(this, mViewModel.data_Array);
                    mRecyclerView.setAdapter(mAdapter);
                    mViewModel.queryProblemList(mTaskId,mTaskItemResultId,mTaskClassifyId,mProblemTypeIds,mSecurityLevelCode);
                }

            }else if (mJumpType==2){
                showWithStatus("正在加载");
                // This is the same offline flow for group records, matched on taskItemId.
                Box<QueryTaskGroupByClassifyIdModel> boxFor = ObjectBox.get() == null ? null : ObjectBox.get().boxFor(QueryTaskGroupByClassifyIdModel.class);
                QueryTaskGroupByClassifyIdModel model = boxFor == null ? null : boxFor.query().equal(QueryTaskGroupByClassifyIdModel_.taskItemId, mTaskItemResultId).build().findFirst();

                if (model!=null){
                    model.problems = model.queryProblems;

                    if (!CommonUtils.IsNull(model.problems)){
                        mViewModel.data_Array.clear();
                        for (QueryProblemListModel queryProblemListModels : model.problems) {
                            mViewModel.data_Array.add(new Universal_Cell_Class().set_Cell_Value(queryProblemListModels));
                        }
                        mAdapter = new ExamineQuestionListAdapter(this, mViewModel.data_Array);
                        mRecyclerView.setAdapter(mAdapter);
                    }else {
                        mShowExceptionUIHelper.setNotice_noContent("页面内容为空").showNoContent();
                    }
                    dismiss();
                }else {
                    dismiss();
                    mAdapter = new ExamineQuestionListAdapter(this, mViewModel.data_Array);
                    mRecyclerView.setAdapter(mAdapter);
                    mViewModel.queryProblemList(mTaskId,mTaskItemResultId,mTaskClassifyId,mProblemTypeIds,mSecurityLevelCode);
                }
            }
        }

    }
}
