/*
 * Shows every remark attached to the inspection point or custom question held in MyApplication's
 * pageInfopoint, and lets the user delete or open one. Each time the page resumes, initData
 * rebuilds mList. The point's legacy fields (pictures, sounds, description) become a synthetic
 * first row, followed by each entry of its remark list. Editing and adding happen in
 * RemarkOrderPointsPage, which changes that same shared object in place, so the reload in onResume
 * shows its changes. Deleting removes the entry from the shared object directly and then rebuilds
 * the list.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.RemarkOrderPointsHistoryRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;
import java.util.List;

public class RemarkOrderPointsHistoryActivity extends BaseMultiMediaActivity implements RemarkOrderPointsHistoryRVAdapter.onItemClickListener {

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Decides whether the nav bar's right button and row editing are available, and is passed to
     * the adapter.
     */
    private boolean canEdit;
    /**标示是从哪点来的 0:巡检点，1：自定义问题*/
    private int mType;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<RemarkBean> mList = new ArrayList<>();

    private RemarkOrderPointsHistoryRVAdapter mAdapter;

    /**巡检点实体*/
    private MatterSteps2CInfoPoint infoPoint;
    /**
     * Assigned only in initData's non-zero branch, and read by deleteCertainItem when mType is not
     * 0.
     */
    private MatterSteps2CCustoms custom;
    private MyDialogView mCommitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_order_points_history);
        // Binding must come before initView, which uses myNav and mRecyclerView.
        ButterKnife.bind(this);
        getParams_2();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so edits saved by RemarkOrderPointsPage show
        // up after it finishes.
        initData();
    }

    private void getParams_2() {
        canEdit = getIntent().getBooleanExtra("can_edit", false);
        // Defaults to 1 (custom question) when the extra is missing.
        mType = getIntent().getIntExtra("type", 1);
    }

    private void initView() {
        // The retry callback is empty; this helper only switches between the list and the
        // no-content notice.
        initShowExceptionView(mRecyclerView, () -> {

        }).setNotice_noContent("暂无备注");

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View mView, int numOfCLick) {
                finish();
            }

            @Override
            public void rightClick(View mView, int numOfClick) {
                // The right button opens the editor for a new remark: isSecondEdit is false and
                // position is -1.
                RemarkOrderPointsPage.launch(RemarkOrderPointsHistoryActivity.this, canEdit, mType, false, -1);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RemarkOrderPointsHistoryRVAdapter(this, mList, mMediaManager, canEdit);
        mRecyclerView.setAdapter(mAdapter);
        // In read-only mode the right button is blanked and disabled, so no new remark can be
        // started.
        if (!canEdit) {
            myNav.setRightTitle("");
            myNav.setRightTextEnabled(false);
        }

    }

    private void initData() {
        mList.clear();
        // Row 0 is the legacy data only when any of its pictures, sounds or description is
        // non-empty. For example, legacy data plus remarks [A, B] gives rows [legacy, A, B]; with
        // empty legacy data the rows are just [A, B].
        if (mType == 0) {//巡检点
            infoPoint = (MatterSteps2CInfoPoint) MyApplication.getSelf().pageInfopoint;
            //添加老的备注数据到列表第一项
            if (!CommonUtils.IsNull(infoPoint.pictures) || !CommonUtils.IsNull(infoPoint.sounds) || !TextUtils.isEmpty(infoPoint.description)) {
                RemarkBean bean = new RemarkBean();
                bean.description = infoPoint.description;
                bean.pic_descs = infoPoint.pic_descs;
                bean.sounds = infoPoint.sounds;
                bean.path_list = infoPoint.path_list;
                bean.temp_sounds = infoPoint.temp_sounds;
                mList.add(bean);
            }
            for (int i = 0; i < infoPoint.remark.size(); i++) {
                mList.add(infoPoint.remark.get(i));
            }

        }else {
            custom = (MatterSteps2CCustoms) MyApplication.getSelf().pageInfopoint;
            if (custom != null) {
                //添加老的备注数据到列表第一项
                if (!CommonUtils.IsNull(custom.pictures) || !CommonUtils.IsNull(custom.sounds) || !TextUtils.isEmpty(custom.description)) {
                    RemarkBean bean = new RemarkBean();
                    bean.description = custom.description;
                    bean.pic_descs = custom.pic_descs;
                    bean.sounds = custom.sounds;
                    bean.path_list = custom.path_list;
                    bean.temp_sounds = custom.temp_sounds;
                    mList.add(bean);
                }
                for (int i = 0; i < custom.remark.size(); i++) {
                    mList.add(custom.remark.get(i));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // An empty list selects state 2 (the no-content notice set in initView); otherwise state 3
        // shows the list.
        if (CommonUtils.IsNull(mList)) {
            mShowExceptionUIHelper.refreshUI(2);
        }else {
            mShowExceptionUIHelper.refreshUI(3);
        }
    }

    public static void launch(Activity mContext, boolean canEdit, int mType) {
        Intent intent = new Intent(mContext, RemarkOrderPointsHistoryActivity.class);
        intent.putExtra("can_edit", canEdit);
        intent.putExtra("type", mType);
        mContext.startActivity(intent);
    }

    //MARK:-- onItemClick
    @Override
    public void delete(int position) {
        // Deletion only happens after the user confirms in the dialog.
        showSubmitDialog(position);
    }

    @Override
    public void skipEdit(int position) {
        // The raw row position is passed on; the editor removes the legacy-row offset itself.
        if (canEdit) {
            RemarkOrderPointsPage.launch(this, canEdit, mType, true, position);
        }
    }

    @Override
    public void SkipDefault(int position) {
    }

    private void showSubmitDialog(int position){
        mCommitDialog = new MyDialogView(this) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                // The item is deleted before the dialog is dismissed; deleteCertainItem then
                // reloads the list.
                deleteCertainItem(position);
                dismiss();
            }
        };
        mCommitDialog.show();
        mCommitDialog.setTitleText(false, "确定删除备注");
        mCommitDialog.setApproveText("确定");
        mCommitDialog.setRejectText("取消");
    }

    /**删除某项*/
    private void deleteCertainItem(int position) {
        if (mType == 0) {//巡检项
            // Maps the row back to the model with the same legacy-data test initData uses. With
            // rows [legacy, A, B], position 2 removes remark index 1 (B). Position 0 clears the
            // legacy fields instead, so the row is gone on reload.
            if (CommonUtils.IsNull(infoPoint.pictures) && CommonUtils.IsNull(infoPoint.sounds) && TextUtils.isEmpty(infoPoint.description)) {//老数据为空
                infoPoint.remark.remove(position);
            }else {
                if ((position - 1) >= 0) {
                    infoPoint.remark.remove(position - 1);
                }else {
                    infoPoint.pictures = null;
                    infoPoint.sounds = null;
                    infoPoint.description = null;
                }
            }
        }else {
            if (CommonUtils.IsNull(custom.pictures) && CommonUtils.IsNull(custom.sounds) && TextUtils.isEmpty(custom.description)) {//老数据为空
                custom.remark.remove(position);
            }else {
                if ((position - 1) >= 0) {
                    custom.remark.remove(position - 1);
                }else {
                    custom.pictures = null;
                    custom.sounds = null;
                    custom.description = null;
                }
            }
        }
        // Rebuilds mList from the changed model and refreshes the adapter and the empty state.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the global WATER_MARK flag when this page is destroyed.
        Constant.WATER_MARK = false;
    }
}
