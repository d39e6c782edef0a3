/*
 * Shows one pending application from a task's or node's audit history and lists the other audit
 * entries below it. A caller starts the screen through launch, which puts the audit list, a type
 * flag and a project id into the Intent. onCreate binds the views, reads those extras back and
 * runs initView. initView picks the pending entry, fills the header from it, removes it from the
 * list and gives the rest to NodeProcessDetailAdapter. The adapter receives the same list instance
 * that the header entry was taken out of.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeProcessDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.io.Serializable;
import java.util.List;

public class NodeProcessDetailActivity extends BaseMultiMediaActivity {
    @BindView(R.id.process_detail_title)
    TextView processDetailTitle;
    @BindView(R.id.process_detail_day)
    TextView processDetailDay;
    @BindView(R.id.process_detail_name)
    TextView processDetailName;
    @BindView(R.id.process_detail_time)
    TextView processDetailTime;
    @BindView(R.id.process_detail_contennt_title)
    TextView processDetailContenntTitle;
    @BindView(R.id.process_detail_contennt)
    TextView processDetailContennt;
    @BindView(R.id.process_detail_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews quesDesViewOnlyShow;
    @BindView(R.id.right_nav)
    MyNavView mNavView;
    @BindView(R.id.tv_change_person)
    TextView mChangePerson;
    /**
     * Audit entries read from the launching Intent. initView removes the pending entry from this
     * same list before handing it to the adapter.
     */
    private List<Audit_process> mAudits;
    /**
     * mType sets the title prefix: "1" selects the task prefix and any other value the node
     * prefix. project_id is only passed on to the adapter.
     */
    private String mType, project_id;
    //申请中的节点
    private Audit_process mApplyprocess;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_process_detail);
        // Binding must happen before initView, which writes to every bound view.
        ButterKnife.bind(this);
        // Cast back to the list type that launch stores under the key "audits".
        mAudits = (List<Audit_process>) getIntent().getSerializableExtra("audits");
        mType = getIntent().getStringExtra("type");
        project_id = getIntent().getStringExtra("project_id");
        initView();
    }

    private void initView() {
        // Only the left nav button does anything here (it closes the screen); the right and center
        // handlers are empty.
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int indexPath) {
                finish();
            }

            @Override
            public void rightClick(View view, int indexPath) {

            }

            @Override
            public void centerClick(View view, int indexPath) {

            }
        });

        // Scans in order and stops at the first entry whose audit_result is "3", so later matches
        // are ignored. For example, results ["1","3","3"] pick index 1.
        for (int i = 0; i < mAudits.size(); i++) {
            if (mAudits.get(i).audit_result.equals("3")) {
                mApplyprocess = mAudits.get(i);
                break;
            }
        }

        String title = (mType.equals("1") ? "任务-" : "节点-");
        String s;
        // application_type sets the title suffix and which optional rows show. "1" hides both the
        // delay-days row and the replacement-person row. "2" shows only delay days. Any other
        // value, null included since "1".equals is null-safe, shows only the replacement person.
        if ("1".equals(mApplyprocess.application_type)) {
            s = title + "申请完成";
            processDetailDay.setVisibility(View.GONE);
            mChangePerson.setVisibility(View.GONE);
        } else if ("2".equals(mApplyprocess.application_type)) {
            s = title + "申请延期";
            processDetailDay.setVisibility(View.VISIBLE);
            mChangePerson.setVisibility(View.GONE);
        } else {
            s = title + "申请换人";
            processDetailDay.setVisibility(View.GONE);
            // A null or empty replacement name is shown as "--".
            mChangePerson.setText("调换的人：" + (TextUtils.isEmpty(mApplyprocess.replace_person_info.replace_person_name) ? "--" : mApplyprocess.replace_person_info.replace_person_name));
            mChangePerson.setVisibility(View.VISIBLE);
        }
        processDetailTitle.setText(s);
        // The delay-days text is set in every branch, but the row is visible only when
        // application_type is "2".
        processDetailDay.setText("延期天数：" + mApplyprocess.apply_extension_days + "天");
        processDetailName.setText("申请人：" + mApplyprocess.submitter_name);
        // submit_time is parsed with the pattern yyyyMMddHHmmss and shown as yyyy.MM.dd HH:mm.
        processDetailTime.setText("申请时间：" + CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mApplyprocess.submit_time));
        // With no submit content, the heading and body rows are both hidden. Otherwise only the
        // body text is set and the heading keeps its layout visibility.
        if (TextUtils.isEmpty(mApplyprocess.submit_content)) {
            processDetailContenntTitle.setVisibility(View.GONE);
            processDetailContennt.setVisibility(View.GONE);
        } else {
            processDetailContennt.setText(mApplyprocess.submit_content);
        }
        // Hands the pending entry's sounds and photos to the base class for read-only display in
        // quesDesViewOnlyShow.
        setOnlyReadMediaType(0, quesDesViewOnlyShow, mApplyprocess.submit_sounds, mApplyprocess.submit_photos);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The pending entry is removed before the adapter is built, so it appears only in the
        // header and not again in the history list.
        mAudits.remove(mApplyprocess);
        NodeProcessDetailAdapter mAdapter = new NodeProcessDetailAdapter(this, mAudits, project_id);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The list must be Serializable at runtime because it is cast for putExtra. The three extras
     * use the same keys that onCreate reads.
     */
    public static void launch(Context mContext, List<Audit_process> mAudits, String type, String project_id) {
        Intent intent = new Intent(mContext, NodeProcessDetailActivity.class);
        intent.putExtra("audits", (Serializable) mAudits);
        intent.putExtra("type", type);
        intent.putExtra("project_id", project_id);
        mContext.startActivity(intent);
    }
}
