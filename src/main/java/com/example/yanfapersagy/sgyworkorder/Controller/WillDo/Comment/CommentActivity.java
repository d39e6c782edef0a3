/*
 * Shows the executors of one work order as a list whose rows can each be scored, commented, reset
 * or submitted, and sends an evaluation to the view model. onCreate reads the intent extras,
 * builds the view model and an adapter over the view model's data_Array, then marks the item read
 * and requests the executor info. The view model answers with directive strings that arrive in
 * SendDircetive, which refreshes the list, toggles the bottom bar and the empty view, and reloads
 * after a successful commit. From the second onResume on, a "detail" command may go through
 * DataController when the app-wide chosen order differs from this one.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Comment.CommentRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.ExecutorInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryExecutorInfoBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Comment.CommentViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends FatherActivity implements CommentRVAdapter.ItemClickListener, BaseViewModelInterface {
    @BindView(R.id.rv_comment)
    RecyclerView mRv_Comment;
    @BindView(R.id.title)
    MyNavView mTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.myViewStub)
    ViewStub myViewStub;
    /**
     * Owns data_Array, the list the adapter draws; every change to rows goes through it.
     */
    private CommentViewModel mViewModel;
    private CommentRVAdapter mAdapter_Rv;
    private String orderId;
    private String routing_control_id;
    /**
     * Read from the intent, default 0; the value 1 swaps the nav bar's left image for a text
     * title.
     */
    private int type;
    private int mPos;
    private DataController mDataController;

    /**
     * The extra keys here must match those read in getParams_2, or the screen opens with a null
     * order id.
     */
    public static void launch(Activity activity, String order_id, int type, String routing_control_id) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("routing_control_id", routing_control_id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Stays false through the first onResume, which follows onCreate's own request, so only later
     * resumes can refresh.
     */
    private boolean needRefresh = false;
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Refreshes only when this order id is non-empty, an order is chosen app-wide, and
            // that order's orderId differs from this one.
            if (!TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                mDataController.sendCommand("detail", orderId, "evaluate", "", false);
            }
        } else {
            needRefresh = true;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Views must be bound before earlyInit, which sets up mRv_Comment and mTitle.
        ButterKnife.bind(this);
        // Extras are read first, because the two requests below need orderId and
        // routing_control_id.
        getParams_2();
        earlyInit();
        mViewModel.updateReadTag(routing_control_id, orderId);
        mViewModel.sendRequest_getExecutorInfo(this.orderId);
        mDataController = new DataController(this, () -> {}, "");
    }

    private void getParams_2() {
        this.orderId = getIntent().getStringExtra("order_id");
        // Missing string extras come back null; a missing type gives 0.
        this.type = getIntent().getIntExtra("type", 0);
        this.routing_control_id = getIntent().getStringExtra("routing_control_id");
    }

    private void earlyInit() {
        mViewModel = new CommentViewModel(this, this);
        ButterKnife.bind(this);

        mRv_Comment.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list object as the view model, so new rows appear after
        // notifyDataSetChanged, with no copy.
        mAdapter_Rv = new CommentRVAdapter(this, mViewModel.data_Array);
        mRv_Comment.setAdapter(mAdapter_Rv);

        if (type==1){
            mTitle.setLeftImage(0);
            mTitle.setLeftTitle("关闭");
        }

        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
                super.leftClick(view, tag);
                // Tags 0 and 1 both close the screen; other tags do nothing.
                switch (tag) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        finish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void rightClick(View view, int tag) {
                mViewModel.sendRequest_QueryHasCreatedRightProjectList();
            }
        });
    }

    @Override
    public void SendDircetive(String directive, Object iojectParam) {
        switch (directive) {
            case "load_success":
                lateInitUI();
                break;
            case "update_success":
                ll_bottom.setVisibility(View.VISIBLE);
                break;
            case "update_failure":
                ll_bottom.setVisibility(View.GONE);
                break;
            case "no_data"://内容为空
                // Empty result: the progress dialog is closed and the stub is shown in place of
                // the list.
                dismiss();
                myViewStub.setVisibility(View.VISIBLE);
                break;
            case "load_failure":
                myViewStub.setVisibility(View.VISIBLE);
                break;
            case "commit_success":
                dismiss();
                showSuccessWithStatus("提交成功");
                // Reloads the executors so the rows show what the server now holds after the
                // commit.
                mViewModel.sendRequest_getExecutorInfo(this.orderId);
                break;
            case "commit_failure":
                dismiss();
                // iojectParam must be non-null here; its toString is the toast text.
                ToastUtils.showMyToast(iojectParam.toString());
                break;

            case "success_get_create_right_project_list":
                this.list_hasRightContent = (List) iojectParam;
                selectProjectPop();
                break;

            case "show_progressbar":
                showWithStatus("正在加载数据...");
                break;
            case "hide_progressbar":
                dismiss();
                break;

            default:
                try {
                    throw new Exception(getResources().getString(R.string.str_exception_params));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    private void lateInitUI() {
        dismiss();
        mAdapter_Rv.notifyDataSetChanged();
    }

    /**
     * pos must be a valid index in data_Array. Setting score to "0.0" puts the row back in the
     * state that commit refuses.
     */
    public void reset(int pos) {
        QueryExecutorInfoBean.Content content = (QueryExecutorInfoBean.Content) mViewModel.data_Array.get(pos).cell_Value;
        content.comment = "";
        content.score = "0.0";
        mAdapter_Rv.notifyDataSetChanged();
    }

    public void commit(int pos) {
        QueryExecutorInfoBean.Content content = (QueryExecutorInfoBean.Content) mViewModel.data_Array.get(pos).cell_Value;
        // Only a real score is sent: with score "4.0" one ExecutorInfo (executor_person_id, "4.0",
        // comment) is built, while "" or "0.0" only shows the limit toast.
        if (!TextUtils.isEmpty(content.score) && !"0.0".equals(content.score)) {
            //提交点评
            dismissSoftKeyboard();
            mPos = pos;
            ExecutorInfo executorInfo = new ExecutorInfo(content.executor_person_id, content.score, content.comment);
            List<ExecutorInfo> list = new ArrayList<>();
            list.add(executorInfo);
            // The request body is set before the send call, which uses it.
            mViewModel.resetCommitRequestBean(orderId, list);
            mViewModel.sendRequest_commitComment();
        } else {
            ToastUtils.showMyToast(getResources().getString(R.string.str_comment_score_limit));
        }
    }


    /**
     * Submits all rows at once: the view model builds the list, and when CommonUtils.IsNull
     * reports it, a toast asks for a score and no request goes out.
     */
    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            List<ExecutorInfo> list = mViewModel.getCommandList();
            if (CommonUtils.IsNull(list)) {
                ToastUtils.showMyToast("你还未选择评分");
                return;
            }
            mViewModel.resetCommitRequestBean(orderId, list);
            mViewModel.sendRequest_commitComment();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
