/*
 * Shows the signed-in person's saved drafts in one list with three sections: order drafts, event
 * drafts and task drafts. Each section is a set of JSON strings in preferences, keyed by
 * Constant.person_id plus a section resource string. readFromCache fills mList with a header row
 * ("cell4") followed by that section's drafts, newest first, and initView rebuilds the whole list
 * on every resume and on each draft-change event. Tapping a draft reopens its editor. Deleting one
 * goes through a confirm dialog, then resetCollection rewrites the stored set, and the header
 * counts and empty view are refreshed.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Personal.PersonalDraftRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2ActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.CaoGaoBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.CreateTaskActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.EventDraftBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.TaskDraftBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.eventbus.PersonCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalDraftActivity extends FatherActivity {
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.layout_nodata)
    RelativeLayout myViewStub;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_layout_nodata)
    TextView tvLayoutNodata;

    /**
     * Replaced by a new adapter on every initView call, so it always wraps the current mList.
     */
    PersonalDraftRVAdapter mAdapter;
    /**
     * Rows are either "cell4" headers whose cell_Value is a label string, or
     * "cell1"/"cell2"/"cell3" drafts whose cell_Value is the parsed bean and whose parameter is
     * the raw JSON string read from preferences.
     */
    List<Universal_Cell_Class> mList = new ArrayList<>();

    /**
     * In-memory copies of the three stored sets. readFromCache replaces them, deleteThisItem edits
     * them before they are written back, and their sizes feed the header counts.
     */
    private Set<String> mSet_order = new HashSet<>();
    private Set<String> mSet_event = new HashSet<>();
    private Set<String> mSet_task = new HashSet<>();

    public static void launch(Activity aty) {
        Intent intent = new Intent(aty, PersonalDraftActivity.class);
        aty.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_draft);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives events for the
        // activity's whole lifetime, including while another screen is on top.
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from an editor reloads any drafts that were saved or
        // changed there.
        initView();
    }

    private void initView() {
        tvLayoutNodata.setText("草稿箱是空的");
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int type) {
                finish();
            }

            @Override
            public void rightClick(View view, int type) {
                showCreateNewPopup(view);
            }
        });

        // Cleared before reading; without this, each resume would append a second copy of every
        // row.
        mList.clear();
        readFromCache();

        mAdapter = new PersonalDraftRVAdapter(this, mList);
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.btn_delete) {
                /**
                 * 显示对话框
                 * */
                MyDialogView myDialogView = new MyDialogView(this) {
                    @Override
                    protected void onRejectClick() {
                        dismiss();
                    }

                    @Override
                    protected void onApproveClick() {
                        dismiss();
                        // Passes the raw JSON kept in parameter, which equals the stored set
                        // entry, so the entry is found by string equality. It must be read before
                        // mList.remove(position) below shifts the rows.
                        resetCollection((String) mList.get(position).parameter,mList.get(position).cell_Type);
                        /**
                         * 更新适配器
                         * */
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        // Header labels are recomputed from the set sizes; for example, deleting
                        // one of three order drafts turns "工单(3)" into "工单(2)".
                        setHeaderItemByValue();
                        initEmptyData();
                    }
                };
                myDialogView.show();
                myDialogView.setTitleText(true,"确定删除草稿");
                myDialogView.setContentText("删除后草稿内容将不可恢复");
                myDialogView.setApproveText("确定");
                myDialogView.setRejectText("取消");
            } else {
                // Header rows ("cell4") match none of these branches, so tapping one only rechecks
                // the empty view.
                if (mList.get(position).cell_Type.equals("cell1")) {
                    CaoGaoBean it = (CaoGaoBean) mList.get(position).cell_Value;
                    CreateOrderPage.launch(this,true,mGson.toJson(it,CaoGaoBean.class));
                } else if (mList.get(position).cell_Type.equals("cell2")) {
                    EventDraftBean bean = (EventDraftBean) mList.get(position).cell_Value;
                    String data = mGson.toJson(bean,EventDraftBean.class);
                    // Event drafts whose type is "5" open the V2 check editor; any other type,
                    // including null, opens the first editor.
                    if ("5".equals(bean.type)) {
                        CreateNewCheckV2ActivityHelp.launch(this,true,data);
                    } else {
                        CreateNewCheckActivityHelp.launch(this,true,data);
                    }
                } else if (mList.get(position).cell_Type.equals("cell3")) {
                    TaskDraftBean bean = (TaskDraftBean) mList.get(position).cell_Value;
                    if (bean != null) {
                        // Task drafts are handed over through the SelectDataOperation singleton
                        // rather than as JSON in the launch call.
                        SelectDataOperation.getInstance().setTaskDraftBean(bean);
                        CreateTaskActivity.launch(this,true);
                    }
                }
                initEmptyData();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 本地缓存数据
     */
    private void readFromCache() {
        List<Universal_Cell_Class> clone = new ArrayList<>();
        // Blank entries are skipped. Each kept entry is parsed with the inherited mGson, and its
        // JSON string is kept as the row parameter so a later delete can match the stored entry.
        mSet_order = PreferencesUtility.getInstance(this).getCollection(Constant.person_id + getString(R.string.str_common_new_order));
        for (String sss : mSet_order) {
            if (!TextUtils.isEmpty(sss)) {
                CaoGaoBean it = mGson.fromJson(sss, CaoGaoBean.class);
                clone.add(new Universal_Cell_Class().set_Cell_Value(it).set_Parameter(sss).set_Cell_Type("cell1"));
            }
        }

        /**
         * 创建新工单 排序
         * */
        Collections.sort(clone, (lhs, rhs) -> {
            CaoGaoBean shopPayBean1 = (CaoGaoBean) lhs.cell_Value;
            CaoGaoBean shopPayBean2 = (CaoGaoBean) rhs.cell_Value;
            // The operands are reversed, so the sort is descending by currentTime: drafts with
            // times 200 and 100 come out 200 first, and the newest sits at the top.
            return Double.compare(shopPayBean2.currentTime, shopPayBean1.currentTime);
        });

        /**
         * 创建新工单 设置头部
         * */
        if (!CommonUtils.IsNull(clone)) {
            // A header is added only when the section has drafts, and its label carries the count;
            // three order drafts give "工单(3)".
            mList.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value("工单" + "(" + clone.size() + ")"));
        }
        mList.addAll(clone);

        List<Universal_Cell_Class> clone2 = new ArrayList<>();

        // Same pattern for event drafts: parse, keep the JSON string, tag the row "cell2", sort
        // newest first, then add a header with the count.
        mSet_event = PreferencesUtility.getInstance(this).getCollection(Constant.person_id + getString(R.string.str_common_new_event));
        for (String sss : mSet_event) {
            if (!TextUtils.isEmpty(sss)) {
                EventDraftBean it = mGson.fromJson(sss, EventDraftBean.class);
                clone2.add(new Universal_Cell_Class().set_Cell_Value(it).set_Parameter(sss).set_Cell_Type("cell2"));
            }
        }

        /**
         * 创建新事件  排序
         * */
        Collections.sort(clone2, (lhs, rhs) -> {
            EventDraftBean shopPayBean1 = (EventDraftBean) lhs.cell_Value;
            EventDraftBean shopPayBean2 = (EventDraftBean) rhs.cell_Value;
            return Double.compare(shopPayBean2.currentTime, shopPayBean1.currentTime);
        });

        /**
         * 创建新事件  设置头部
         * */
        if (!CommonUtils.IsNull(clone2)) {
            mList.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value("事件" + "(" + clone2.size() + ")"));
        }
        mList.addAll(clone2);

        List<Universal_Cell_Class> clone3 = new ArrayList<>();
        // Same pattern for task drafts, tagged "cell3".
        mSet_task = PreferencesUtility.getInstance(this).getCollection(Constant.person_id + getString(R.string.str_common_new_task));
        for (String sss : mSet_task) {
            if (!TextUtils.isEmpty(sss)) {
                TaskDraftBean it = mGson.fromJson(sss, TaskDraftBean.class);
                clone3.add(new Universal_Cell_Class().set_Cell_Value(it).set_Parameter(sss).set_Cell_Type("cell3"));
            }
        }

        /**
         * 创建新任务 排序
         * */
        Collections.sort(clone3, (lhs, rhs) -> {
            TaskDraftBean shopPayBean1 = (TaskDraftBean) lhs.cell_Value;
            TaskDraftBean shopPayBean2 = (TaskDraftBean) rhs.cell_Value;
            return Double.compare(shopPayBean2.currentTime, shopPayBean1.currentTime);
        });

        /**
         * 创建新任务 设置头部
         * */
        if (!CommonUtils.IsNull(clone3)) {
            mList.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value("任务" + "(" + clone3.size() + ")"));
        }
        mList.addAll(clone3);
        initEmptyData();
    }

    /**
     * First stores null under the section's preference key, then removes each entry equal to sss
     * from the matching in-memory set. A blank sss removes nothing, and an unknown flag does
     * nothing. Removing through the iterator avoids the ConcurrentModificationException a direct
     * remove would throw during iteration.
     */
    private void deleteThisItem(String sss,String flag) {
        if (flag.equals("cell1")) {
            PreferencesUtility.getInstance(this).setSetToSet(Constant.person_id + getString(R.string.str_common_new_order), null);
            Iterator<String> it = mSet_order.iterator();
            while (it.hasNext()) {
                String x = it.next();
                if (!TextUtils.isEmpty(sss)) {
                    if (sss.equals(x)) {
                        it.remove();
                    }
                }
            }
        } else if (flag.equals("cell2")) {
            PreferencesUtility.getInstance(this).setSetToSet(Constant.person_id + getString(R.string.str_common_new_event), null);
            Iterator<String> it = mSet_event.iterator();
            while (it.hasNext()) {
                String x = it.next();
                if (!TextUtils.isEmpty(sss)) {
                    if (sss.equals(x)) {
                        it.remove();
                    }
                }
            }
        } else if (flag.equals("cell3")) {
            PreferencesUtility.getInstance(this).setSetToSet(Constant.person_id + getString(R.string.str_common_new_task), null);
            Iterator<String> it = mSet_task.iterator();
            while (it.hasNext()) {
                String x = it.next();
                if (!TextUtils.isEmpty(sss)) {
                    if (sss.equals(x)) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * 重新赋值
     * */
     final void resetCollection(String sss,String flag) {
        // The in-memory set is written back only after deleteThisItem has removed the entry, so
        // the stored set loses exactly that draft.
        deleteThisItem(sss,flag);

        if (flag.equals("cell1")) {
            PreferencesUtility.getInstance(this).setSetToSet(Constant.person_id + getString(R.string.str_common_new_order), mSet_order);
        } else if (flag.equals("cell2")) {
            PreferencesUtility.getInstance(this).setSetToSet(Constant.person_id + getString(R.string.str_common_new_event), mSet_event);
        } else if (flag.equals("cell3")) {
            PreferencesUtility.getInstance(this).setSetToSet(Constant.person_id + getString(R.string.str_common_new_task), mSet_task);
        }

        setHeaderItemByValue();
    }

    /**
     * Matches header rows by their label text and rewrites each label with the current size of the
     * matching set. It calls initEmptyData first, so the empty view reflects mList as it is on
     * entry.
     */
    final void setHeaderItemByValue() {
        initEmptyData();

        for (int i=0;i<mList.size();i++) {
            if (mList.get(i).cell_Value instanceof String) {
                String str = (String) mList.get(i).cell_Value;
                if (str.contains("工单")) {
                    mList.get(i).cell_Value = "工单" + "(" + mSet_order.size() + ")";
                } else if (str.contains("事件")) {
                    mList.get(i).cell_Value = "事件" + "(" + mSet_event.size() + ")";
                } else if (str.contains("任务")) {
                    mList.get(i).cell_Value = "任务" + "(" + mSet_task.size() + ")";
                }
            }
        }
    }

    final void initEmptyData() {
        // The empty view also shows when only one row is left. For example, when a section's last
        // draft is deleted and no other section exists, its header stays as the single row.
        if (CommonUtils.IsNull(mList) || mList.size() == 1) {
            myViewStub.setVisibility(View.VISIBLE);
        } else {
            myViewStub.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonCenterEventBus eventBus){
        // Only events that set isDraftChanged trigger a rebuild. ThreadMode.MAIN delivers them on
        // the UI thread, so initView can touch the views directly.
        if (eventBus.isDraftChanged) {
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
