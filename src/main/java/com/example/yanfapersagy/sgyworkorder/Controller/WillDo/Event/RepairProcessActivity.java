/*
 * Shows the processing records of one event as a list. launch puts the event and project ids into
 * the intent, and onCreate binds the views and calls initView. initView creates the view model
 * with a callback and attaches an adapter over the view model's data_Array. It then starts a
 * two-step load: getReviewProblemOperationsByEventId runs first, and queryEventOperationsById
 * follows once that step reports success or no result. The callback sorts the shared list in place
 * and refreshes the adapter, and tapping a row with a linked order fetches that order to choose
 * which detail screen opens.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event.RepairProcessAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.UniversalCellClassComparator;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event.RepairProcessViewModel;

import java.util.Collections;

/*
 * 事件的处理记录
 */
public class RepairProcessActivity extends FatherActivity {
    @BindView(R.id.nav)
    MyNavView mNavView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private RepairProcessViewModel mViewModel;
    private RepairProcessAdapter mAdapter;
    private String mEventId;
    private String mProjectId;

    /**
     * The extra keys "eventId" and "projectId" must match the keys initView reads back; the
     * project id is later handed to the adapter.
     */
    public static void launch(Context context, String eventId, String project_id) {
        Intent intent = new Intent(context, RepairProcessActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("projectId", project_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_process);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mEventId = getIntent().getStringExtra("eventId");
        mProjectId = getIntent().getStringExtra("projectId");
        // The retry lambda reads mViewModel only when it runs, which is after the assignment
        // below. A retry repeats only the second load step, not
        // getReviewProblemOperationsByEventId.
        initShowExceptionView(mRecyclerView, () -> mViewModel.queryEventOperationsById(mEventId)).setNotice_noContent("暂无处理记录");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void rightClick(View view, int index) {
                showCreateNewPopup(view);
            }

            @Override
            public void centerClick(View view, int index) {

            }
        });

        // A failure of either step resets the helper with refreshUI(0). Both success and no-result
        // from the first step move on to the operations query, so an empty review history does not
        // stop the list from loading.
        mViewModel = new RepairProcessViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    mShowExceptionUIHelper.showContent();
                    // The adapter holds the same data_Array reference, so sorting in place with
                    // UniversalCellClassComparator and then notifying is enough to redraw the rows
                    // in the new order.
                    Collections.sort(mViewModel.data_Array, new UniversalCellClassComparator());
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                case "fail_getReviewProblemOperations":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "success_getReviewProblemOperations":
                case "no_getReviewProblemOperations":
                    mViewModel.queryEventOperationsById(mEventId);
                    break;
                case "no_data":
                    dismiss();
                    // A no-data reply from the operations query can arrive while the shared list
                    // still holds rows. In that case the list is shown and sorted; only an empty
                    // list gets the no-content notice.
                    if (mViewModel.data_Array.size() > 0) {
                        mShowExceptionUIHelper.showContent();
                        Collections.sort(mViewModel.data_Array, new UniversalCellClassComparator());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mShowExceptionUIHelper.showNoContent();
                    }
                    break;
            }
        }, this);
        // Created after the view model because it takes data_Array from it.
        mAdapter = new RepairProcessAdapter(this, mViewModel.data_Array, mProjectId);
        mRecyclerView.setAdapter(mAdapter);
        // Starts the chain; the callback above continues it with queryEventOperationsById.
        mViewModel.getReviewProblemOperationsByEventId(mEventId);

        // Fetches the order for the tapped relationId as Constant.user_id. It opens
        // RepairOrderInfoActivity when the order's woBody.from_data is "1" and OrderInfoActivity
        // otherwise; writing "1".equals sends a null from_data to the second branch. The other
        // outcomes have empty bodies, so on those no screen opens.
        mAdapter.setOnSkipOrderActivity(relationId -> {
                mViewModel.getOrderContent(Constant.user_id, relationId, new InternetDelegate() {
                    @Override
                    public void success(Object object) {
                        OrderContentItem item = (OrderContentItem) object;
                        if ("1".equals(item.workOrder.woBody.from_data)) {
                            RepairOrderInfoActivity.launch(RepairProcessActivity.this, relationId, "nothing", "", null, "", true);
                        } else {
                            OrderInfoActivity.launch(RepairProcessActivity.this, relationId, "nothing", "", null, "", true);
                        }
                    }

                    @Override
                    public void invalid(Object object) {

                    }

                    @Override
                    public void timeOut(Object errorMessage) {

                    }

                    @Override
                    public void faile(Object errorMessage) {

                    }

                    @Override
                    public void Error(Object object) {

                    }
                });
        });
    }
}
