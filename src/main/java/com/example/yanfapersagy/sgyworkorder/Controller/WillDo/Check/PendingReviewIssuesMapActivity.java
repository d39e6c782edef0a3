/*
 * Shows one project's buildings, the review issues for each floor of the chosen building, and a
 * control to end the review. launch passes project_id, jumpType and title through the Intent.
 * onCreate binds the views, wires the toolbar and the building dropdown, and builds a
 * PendingReviewIssuesViewModel whose single callback routes every result by a type string. Each
 * resume refetches the building list; its first entry becomes build_id, which starts the issue
 * query, and the adapters then redraw from lists the view model owns. Tapping a floor opens a map
 * screen for it, and jumpType picks both the request flags and the empty-state wording.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinolix.cadengine.MapActivity;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.ChooseBuildingAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Check.CheckReviewCountTypeAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event.WillDoEventMapFloorRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ShowListAndChoseLocationActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestGetReviewProblemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.GetReviewProblemByBuildIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check.PendingReviewIssuesViewModel;

import java.util.List;

public class PendingReviewIssuesMapActivity extends FatherActivity {


    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.ll_end_review)
    LinearLayout ll_end_review;
    @BindView(R.id.tv_review_pass)
    TextView tv_review_pass;
    @BindView(R.id.tv_end_review)
    TextView tv_end_review;
    @BindView(R.id.horizontalRecyclerView)
    RecyclerView horizontalRecyclerView;
    @BindView(R.id.ll_choose_floor)
    LinearLayout ll_choose_floor;
    @BindView(R.id.tv_floor_name)
    TextView tv_floor_name;
    @BindView(R.id.iv_choose_floor)
    ImageView iv_choose_floor;
    @BindView(R.id.buildRecyclerView)
    RecyclerView buildRecyclerView;
    @BindView(R.id.verticalRecyclerView)
    RecyclerView verticalRecyclerView;
    /**
     * Floor list adapter; it reads mViewModel.data_Array directly, so after the view model refills
     * that list a notifyDataSetChanged is all a refresh needs.
     */
    private WillDoEventMapFloorRVAdapter mAdapter;
    private PendingReviewIssuesViewModel mViewModel;
    private ChooseBuildingAdapter chooseBuildingAdapter;
    private CheckReviewCountTypeAdapter checkReviewCountTypeAdapter;
    private String project_id;
    /**
     * 1,待办
     */
    private int jumpType;


    /**
     * Order matters: views must be bound before initView touches them, and initData creates the
     * view model and adapters that the first onResume query relies on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_review_issues_map);
        ButterKnife.bind(this);
        MyLog.getCassName();

        initView();
        initData();
    }

    private void initView() {

        myNav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View btn, int id) {
                finish();
            }

            @Override
            public void centerClick(View btn, int id) {
            }

            @Override
            public void rightClick(View btn, int id) {
                // Only the right button reporting id 6 closes the screen; any other id is ignored.
                if (id == 6) {
                    finish();
                }
            }
        });

        // Horizontal count strip on top, building dropdown list, then the vertical floor list.
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        buildRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        verticalRecyclerView.setLayoutManager(new LinearLayoutManager( this));
        ll_choose_floor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow's rotation doubles as the dropdown's open state: 180 means the
                // building list is showing, so a tap turns it back to 0 and hides the list, while
                // any other rotation opens it.
                if (iv_choose_floor.getRotation() == 180) {
                    iv_choose_floor.setRotation(0);
                    buildRecyclerView.setVisibility(View.GONE);
                } else {
                    iv_choose_floor.setRotation(180);
                    buildRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData() {
        project_id = getIntent().getStringExtra("project_id");
        // A missing extra counts as jumpType 1.
        jumpType = getIntent().getIntExtra("jumpType", 1);
        myNav.setTitle(getIntent().getStringExtra("title"));
        // The retry action refetches buildings; it reads mViewModel only when it runs, which is
        // after the assignment below.
        initShowExceptionView(verticalRecyclerView, () -> mViewModel.queryBuilding(project_id));
        mViewModel = new PendingReviewIssuesViewModel((type, data) -> {
            switch (type) {
                // Nothing to review at all: the empty notice wording depends on jumpType, and the
                // building dropdown is closed.
                case "no_data_for_custom":
                    dismiss();
                    if (jumpType == 1) {
                        mShowExceptionUIHelper.setNotice_noContent("暂无待执行复核").showNoContent();
                    } else {
                        mShowExceptionUIHelper.setNotice_noContent("暂无复核验收").showNoContent();
                    }
                    buildRecyclerView.setVisibility(View.GONE);
                    break;
                // Both failure types share one error state of the exception helper.
                case "fail_get_building":
                case "load_failure":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                // Empty issue list for the chosen building: the count strip still redraws, and for
                // jumpType 1 the response is still checked for a pass or fail result before the
                // empty notice appears.
                case "no_data":
                    dismiss();
                    checkReviewCountTypeAdapter.notifyDataSetChanged();
                    if (jumpType == 1) {
                        GetReviewProblemByBuildIdBean getReviewProblemByBuildIdBean = (GetReviewProblemByBuildIdBean) data;
                        showCheckReviewPassrateView(getReviewProblemByBuildIdBean);
                        mShowExceptionUIHelper.setNotice_noContent("暂无待执行复核").showNoContent();
                    } else {
                        mShowExceptionUIHelper.setNotice_noContent("暂无复核验收").showNoContent();
                    }
                    buildRecyclerView.setVisibility(View.GONE);
                    break;
                // Only jumpType 1 checks the pass or fail result; both adapters redraw because the
                // view model has already refilled their lists.
                case "load_success":
                    if (jumpType == 1) {
                        GetReviewProblemByBuildIdBean getReviewProblemByBuildIdBean = (GetReviewProblemByBuildIdBean) data;
                        showCheckReviewPassrateView(getReviewProblemByBuildIdBean);
                    }
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(3);
                    buildRecyclerView.setVisibility(View.GONE);

                    checkReviewCountTypeAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                    break;
                // Buildings arrived: the first one is selected by default and its issues are
                // loaded. Because this follows each onResume, returning to the screen resets the
                // selection to the first building.
                case "success_get_building":
                    List<QueryBuildListBean> list = (List<QueryBuildListBean>) data;
                    boolean isNull = CommonUtils.IsNull(list);
                    if (!isNull) {
                        QueryBuildListBean queryBuildListBean = list.get(0);
                        tv_floor_name.setText(TextUtils.isEmpty(queryBuildListBean.build_local_name) ? "--" : queryBuildListBean.build_local_name);
                        build_id = queryBuildListBean.build_id;
                        build_name = queryBuildListBean.build_local_name;
                        chooseBuildingAdapter = new ChooseBuildingAdapter(this, list);
                        chooseBuildingAdapter.choseBuildId = queryBuildListBean.build_id;
                        buildRecyclerView.setAdapter(chooseBuildingAdapter);
                        // Picking a building resets the arrow, marks the new choice, updates the
                        // shared build_id and build_name, and reloads issues; the list itself is
                        // hidden once the reload answers with load_success or no_data.
                        chooseBuildingAdapter.setOnItemClickListener((adapter, view, position) -> {
                            iv_choose_floor.setRotation(0);
                            QueryBuildListBean data2 = list.get(position);
                            if (data2 != null) {
                                chooseBuildingAdapter.choseBuildId = data2.build_id;
                                chooseBuildingAdapter.notifyDataSetChanged();
                                build_id = data2.build_id;
                                build_name = data2.build_local_name;
                                tv_floor_name.setText(TextUtils.isEmpty(data2.build_local_name) ? "--" : data2.build_local_name);
                                mViewModel.setBuild(build_id);
                                mViewModel.getReviewProblemByBuildId(true);

                            }


                        });
                        // The third argument follows the same rule as isAcceptance in the floor
                        // click: "0" for jumpType 1, "1" otherwise.
                        mViewModel.initRequestBeanForMap(project_id, Constant.person_id, jumpType == 1 ? "0" : "1", build_id);
                        mViewModel.getReviewProblemByBuildId(false);
                    } else {
                        dismiss();
                        tv_floor_name.setText("--");
                        buildRecyclerView.setVisibility(View.GONE);
                        mViewModel.initRequestBeanForMap(project_id, Constant.person_id, jumpType == 1 ? "0" : "1", build_id);
                        mViewModel.getReviewProblemByBuildId(false);
                    }
                    break;
                // Review ended: show the success message, then close the screen 1000 ms later so
                // the message can be seen.
                case "success_finishReview":
                    showSuccessWithStatus("结束成功");
                    myNav.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    break;

            }
        }, this);
        // Both adapters wrap lists owned by the view model, so they must be built after it and
        // before any callback calls notifyDataSetChanged; the first query only starts in onResume,
        // which runs after this.
        checkReviewCountTypeAdapter = new CheckReviewCountTypeAdapter(this, mViewModel.checkReviewCountTypeModelList, "map");
        horizontalRecyclerView.setAdapter(checkReviewCountTypeAdapter);
        mAdapter = new WillDoEventMapFloorRVAdapter(this, mViewModel.data_Array);
        // Wrapper around the floor adapter; its click positions are used as indexes into
        // data_Array.
        RecyclerAdapterWithHF mAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
        verticalRecyclerView.setAdapter(mAdapterWithHF);
        mAdapterWithHF.setOnItemClickListener((adapter, holder, position) -> {
            // Each row's cell_Value is cast to a Content for one floor; its floorId, floorName and
            // floorMap go to the next screen along with the selected building.
            GetReviewProblemByBuildIdBean.Content cell_Value = (GetReviewProblemByBuildIdBean.Content) mViewModel.data_Array.get(position).cell_Value;
            RequestGetReviewProblemBean bean = new RequestGetReviewProblemBean();
            bean.person_id = Constant.person_id;
            bean.project_id = project_id;
            bean.isAcceptance = jumpType == 1 ? "0" : "1";
            bean.isGod = "0";
            bean.build = build_id;
            bean.buildName = build_name;
            bean.floorId = cell_Value.floorId;
            bean.floorName = cell_Value.floorName;

            // Projects flagged as digital-map open MapActivity; others open the list-and-location
            // screen with the same arguments.
            if (LocalDataOperation.getInstance().isDigitalMap(project_id)) {
                MapActivity.Companion.launch(PendingReviewIssuesMapActivity.this, bean, true, cell_Value.floorMap, true);
            } else {

                ShowListAndChoseLocationActivity.launch(PendingReviewIssuesMapActivity.this, bean, true, cell_Value.floorMap, true);
            }


        });

    }

    /**
     * Holds the most recent dialog, either the fail notice or the end-review confirmation.
     */
    private MyDialogView myDialogView;

    // 根据复核状态显示合格提示或不合格弹窗
    private void showCheckReviewPassrateView(GetReviewProblemByBuildIdBean getReviewProblemByBuildIdBean) {
        // Status "4" with a ratio shows the end-review bar unless isFinishRecheck is "1". Status
        // "5" with a ratio shows a blocking dialog. Any other status, or an empty completeRatio,
        // changes nothing.
        if ("4".equals(getReviewProblemByBuildIdBean.reviewStatus) && !TextUtils.isEmpty(getReviewProblemByBuildIdBean.completeRatio)) {
            if ("1".equals(getReviewProblemByBuildIdBean.isFinishRecheck)) {
                ll_end_review.setVisibility(View.GONE);
            } else {
                // The ratio is a fraction turned into a whole percent by flooring: "0.856" gives
                // 85.6, which floors to 85. Non-numeric text makes parseFloat throw
                // NumberFormatException.
                int rate = (int) Math.floor(Float.parseFloat(getReviewProblemByBuildIdBean.completeRatio) * 100);
                tv_review_pass.setText("复核合格率高于" + rate + "%,本期本次复核合格！");
                ll_end_review.setVisibility(View.VISIBLE);
            }
        } else if ("5".equals(getReviewProblemByBuildIdBean.reviewStatus) && !TextUtils.isEmpty(getReviewProblemByBuildIdBean.completeRatio)) {
            int rate = (int) Math.floor(Float.parseFloat(getReviewProblemByBuildIdBean.completeRatio) * 100);
            // Only the approve button is offered (reject is hidden below), and outside taps do not
            // close the dialog; approving closes both the dialog and this screen.
            myDialogView = new MyDialogView(PendingReviewIssuesMapActivity.this) {

                @Override
                protected void onRejectClick() {

                }

                @Override
                protected void onApproveClick() {
                    // Inside this dialog subclass, dismiss() resolves to the dialog's own method,
                    // not the activity's.
                    dismiss();
                    PendingReviewIssuesMapActivity.this.finish();
                }
            };
            myDialogView.show();
            myDialogView.setRejectButtonGone();
            myDialogView.setContentText("本期本次复核合格率低于" + rate + "%，复核不合格，验收未达到合格要求，已清空本次待办任务");
            myDialogView.setContentTextColor(getResources().getColor(R.color.gray_646C73));
            myDialogView.setApproveText("我知道了");
            myDialogView.setTitleText(true, "复核不合格");
            myDialogView.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Currently selected building, set from the building list or the picker and copied into each
     * floor request.
     */
    public String build_id;
    public String build_name;

    @Override
    protected void onResume() {

        super.onResume();

        // Runs on every resume, including the first one after onCreate; the building response
        // drives all further loading.
        mViewModel.queryBuilding(project_id);

    }

    @OnClick({R.id.tv_end_review})
    public void onViewClicked(View view) {
        // Confirming asks the view model to finish the review, and its success_finishReview
        // callback then closes the screen; cancelling only closes the dialog.
        if (view.getId() == R.id.tv_end_review) {
            myDialogView = new MyDialogView(PendingReviewIssuesMapActivity.this) {
                @Override
                protected void onRejectClick() {
                    dismiss();
                }

                @Override
                protected void onApproveClick() {
                    dismiss();
                    mViewModel.finishReview(project_id);
                }
            };
            myDialogView.show();
            myDialogView.setTitleContentGone();
            myDialogView.setApproveText("确定");
            myDialogView.setContentText("确定结束复核");
            myDialogView.setContentBold();
            myDialogView.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * param becomes project_id and extraCodes becomes jumpType, where 1 selects the pending-task
     * wording and flags.
     */
    public static void launch(Activity startActivity, String param, int extraCodes, String title) {
        Intent intent = new Intent(startActivity, PendingReviewIssuesMapActivity.class).putExtra("project_id", param).putExtra("jumpType", extraCodes).putExtra("title", title);
        startActivity.startActivity(intent);
    }
}
