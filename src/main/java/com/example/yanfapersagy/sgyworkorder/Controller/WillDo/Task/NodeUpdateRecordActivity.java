/*
 * Shows a read-only list of update records passed in by launch under the "Update_infos" extra. The
 * list goes to NodeUpdateRecordAdapter as it is, and a null or empty list switches the exception
 * view to its no-content state.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeUpdateRecordAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Update_infos;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.io.Serializable;
import java.util.List;

public class NodeUpdateRecordActivity extends FatherActivity {

    @BindView(R.id.main_nav_view)
    MyNavView mNavView;
    @BindView(R.id.node_update_record_recycler)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_update_record);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // getSerializableExtra returns null when the extra is absent; that null goes to the
        // adapter unchanged.
        List<Update_infos> mList = (List<Update_infos>) getIntent().getSerializableExtra("Update_infos");

        // The retry callback is empty because the records come only from the intent and there is
        // nothing to reload.
        initShowExceptionView(mRecyclerView, () -> {

        }).setNotice_noContent("暂无操作记录");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View item, int index) {
                finish();
            }

            @Override
            public void rightClick(View item, int index) {
                showCreateNewPopup(item);
            }
        });

        NodeUpdateRecordAdapter mAdapter = new NodeUpdateRecordAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        // Only the empty case sets a state (2); a non-empty list sets no state here.
        if (CommonUtils.IsNull(mList)) {
            mShowExceptionUIHelper.refreshUI(2);
        }
    }

    /**
     * Callers should open this screen through this method so the extra key matches the one
     * initView reads.
     */
    public static void launch(Activity context, List<Update_infos> mLog) {
        Intent intent = new Intent(context, NodeUpdateRecordActivity.class);
        // The cast only succeeds when the runtime List implementation is Serializable, such as
        // ArrayList; otherwise a ClassCastException is thrown here.
        intent.putExtra("Update_infos", (Serializable) mLog);
        context.startActivity(intent);
    }
}
