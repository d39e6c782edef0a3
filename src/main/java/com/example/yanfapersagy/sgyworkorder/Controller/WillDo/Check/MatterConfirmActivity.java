/*
 * Shows the prerequisite items for one project, lets the user confirm each item with an optional
 * note, and submits them all at once. `launch` passes the project id through the Intent.
 * `onCreate` binds views, then `initView` and `initData` run in that order. `initData` reads the
 * id, builds the view model and requests the list. The view model reports back through
 * `SendDircetive` as string messages. Each list result rebuilds the adapter and decides whether
 * submitting is allowed, each single confirmation reloads the list, and a successful submit closes
 * the screen after a second.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Check.MatterConfirmAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MatterConfirmModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check.MatterConfirmViewModel;

import java.util.List;

/**
 * * 必备条件确认
 */

public class MatterConfirmActivity extends FatherActivity {


    @BindView(R.id.my_Nav)
    MyNavView my_Nav;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl)
    RelativeLayout rl;


    /**
     * Read from the Intent extra in `initData`. It is reused for every load, confirmation and
     * submit call.
     */
    private String project_id;
    private MatterConfirmViewModel mViewModel;
    /**
     * Replaced with a new instance each time a list result arrives. The note dialog refreshes
     * whichever instance is current.
     */
    private MatterConfirmAdapter mAdapter;
    /**
     * Kept as a field so `onApproveClick` can read the dialog's edit text.
     */
    private MyDialogView myDialogView;
    /**
     * The only shown way to supply the project id. If the activity is started without the extra,
     * `project_id` stays null.
     */
    public static void launch(Activity activity, String project_id) {
        activity.startActivity(new Intent(activity, MatterConfirmActivity.class)
                .putExtra("project_id",project_id));
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matter_confirm);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
        initData();
    }

    private void initView() {
        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int tagkey) {
                finish();
            }

            @Override
            public void centerClick(View view, int tagkey) {

            }

            @Override
            public void rightClick(View view, int tagkey) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        project_id = getIntent().getStringExtra("project_id");
        mViewModel = new MatterConfirmViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String message, Object obj) {
                // Messages that match no case are ignored.
                switch (message){
                    //监听请求结果
                    case "no_data_for_custom":
                        dismiss();
                        mShowExceptionUIHelper.setNotice_noContent("暂无必备条件确认").showNoContent();
                        break;



                    // Handles both the first load and every reload after a confirmation.
                    case"success_getReviewConfirmMatterList":
                        List<MatterConfirmModel> list = (List<MatterConfirmModel>) obj;
                        if (!CommonUtils.IsNull(list)){
                            // `ll` is only made visible here and is never hidden again in this
                            // class.
                            ll.setVisibility(View.VISIBLE);
                            // Submitting is allowed only when every item has a non-empty
                            // `confirmPerson`. For example, with three items where one
                            // `confirmPerson` is empty, `can_submit` ends up false, and the button
                            // is dimmed to 0.5 alpha and disabled.
                            Boolean can_submit = true;
                            for (MatterConfirmModel matterConfirmModel : list) {
                                if (TextUtils.isEmpty(matterConfirmModel.confirmPerson)){
                                    can_submit = false;
                                }
                            }
                            mShowExceptionUIHelper.refreshUI(3);
                            mAdapter = new MatterConfirmAdapter(MatterConfirmActivity.this,list);
                            recyclerView.setAdapter(mAdapter);
                            mAdapter.setOnConfirmMatter(new MatterConfirmAdapter.OnConfirmMatter() {
                                @Override
                                public void onConfirm(MatterConfirmModel matterConfirmModel) {
                                    // Sends the item's current `matterDesc` along with the
                                    // confirmation, so a note entered in the dialog beforehand
                                    // goes with it.
                                    mViewModel.handleReviewMatter(project_id,matterConfirmModel.matterId,matterConfirmModel.matterDesc);
                                }

                                @Override
                                public void addMatterDesc(MatterConfirmModel matterConfirmModel) {
                                    MatterConfirmActivity.this.showMatterDescDialog(matterConfirmModel);
                                }
                            });
                            if (can_submit){
                                tv_submit.setAlpha(1);
                                tv_submit.setEnabled(true);
                            }else {
                                tv_submit.setAlpha(0.5f);
                                tv_submit.setEnabled(false);
                            }

                        }else {
                            mShowExceptionUIHelper.setNotice_noContent("暂无必备条件确认").showNoContent();
                        }
                        dismiss();
                        break;

                    case "fail_getReviewConfirmMatterList":
                        mShowExceptionUIHelper.refreshUI(0);
                        break;

                    case"success_handleReviewMatter":
                        mViewModel.getReviewConfirmMatterList(project_id,false);
                        break;

                    case"success_commintAllReviewMatter":
                        showSuccessWithStatus("提交成功");
                        // Posting the delay on a view waits 1000 ms, so the success status stays
                        // visible before `finish()` closes the screen.
                        my_Nav.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);

                        break;
                }
            }
        }, this);
        // The retry action repeats the same request as the first load.
        initShowExceptionView(rl, () -> mViewModel.getReviewConfirmMatterList(project_id,true));
        mViewModel.getReviewConfirmMatterList(project_id,true);
    }

    @OnClick({ R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_submit:
                // Only reachable while the button is enabled, that is, when every loaded item had
                // a `confirmPerson`.
                mViewModel.commintAllReviewMatter(project_id);
                break;
        }
    }
    private void showMatterDescDialog(final MatterConfirmModel matterConfirmModel) {
        myDialogView = new MyDialogView(this) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }
            @Override
            protected void onApproveClick() {
                // Writes the note into the same model object the adapter holds. Nothing is sent to
                // the server here; the note goes out only with the later confirmation.
                matterConfirmModel.matterDesc  = myDialogView.edittext.getText().toString();
                dismiss();
                // Redraws all rows so the edited note shows.
                mAdapter.notifyDataSetChanged();
            }
        };

        myDialogView.show();
        myDialogView.setTitleText(true,"备注信息");
        myDialogView.setEditHint("请输入备注信息，不超过200个汉字");
        // Passes the same limit of 200 that the hint text states.
        myDialogView.setTextChangedListener(200,MatterConfirmActivity.this);

        // Prefills an existing note and puts the cursor after its last character.
        if (!TextUtils.isEmpty(matterConfirmModel.matterDesc)) {
            myDialogView.setEditText(matterConfirmModel.matterDesc);
            myDialogView.setSelection(matterConfirmModel.matterDesc.length());
        }
        // Touching outside does not close the dialog, so it is closed only through its reject or
        // approve actions.
        myDialogView.setCanceledOnTouchOutside(false);


    }
}
