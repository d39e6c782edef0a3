/*
 * Binds checklist task groups into a two-level list. An adapter built with type 1 shows each group
 * as a collapsible header that holds a nested RecyclerView. It fills that nested list with a
 * second instance of itself built with type 2, which draws each child item with a state icon.
 * Tapping a child stores the clicked group and child in the hosting
 * ExamineExecuteTaskListActivity, copies task and project fields from it into one reused
 * ExtraTaskItemModel, and launches either the object-selection screen or the task execution
 * screen. The host must expose taskId, projectId, projectName and itemClassifys before any child
 * is clicked.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineExecuteTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineExecuteTaskListActivity;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExtraTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

/**
 * Description: 检查-任务-执行任务
 */
public class ExamineExecuteTaskListAdapter extends BaseRecyclerViewAdapter<QueryTaskGroupByClassifyIdModel> {
    /**
     * Set only when the context is an ExamineExecuteTaskListActivity; the child click handler
     * reads task and project fields from it and writes the clicked group and child back into it.
     */
    private ExamineExecuteTaskListActivity activity;

    /**
     * 1 selects the group layout with a nested list; any other value selects the child layout. It
     * is fixed for the adapter's lifetime, so every row of one adapter uses the same layout.
     */
    private int type;
    /**
     * A single instance per adapter, overwritten field by field on every child click before it is
     * handed to the launched screen.
     */
    private ExtraTaskItemModel extraTaskItemModel;

    public ExamineExecuteTaskListAdapter(Context context, List<QueryTaskGroupByClassifyIdModel> beans, int type) {
        super(context, beans);
        this.type = type;
        if (mContext instanceof ExamineExecuteTaskListActivity) {
            activity = (ExamineExecuteTaskListActivity) mContext;
        }


        extraTaskItemModel = new ExtraTaskItemModel();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (1 == type) {
            return R.layout.item_examine_execute_task_list;
        } else {
            return R.layout.item_examine_execute_task_list_two;
        }
    }

    /**
     * Always 0, because the layout is chosen by type for the whole adapter rather than per
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, QueryTaskGroupByClassifyIdModel queryTaskGroupByClassifyIdModel) {

        if (1 == type) {
            // For example, itemName "Fire", childFinishCount "3" and childCount "5" give
            // "Fire（3/5）".
            holder.setText(R.id.tv_name, queryTaskGroupByClassifyIdModel.itemName + "（" + queryTaskGroupByClassifyIdModel.childFinishCount + "/" + queryTaskGroupByClassifyIdModel.childCount + "）");
            ImageView iv = (ImageView) holder.getView(R.id.iv_arrow);

            // Tag "up" means the nested list is expanded and "down" means it is collapsed; the
            // click handler reads this tag, not the list's visibility, to decide which way to
            // toggle.
            iv.setTag("up");

            RecyclerView mRvBigList = (RecyclerView) holder.getView(R.id.rv_smallTaskList);
            holder.getView(R.id.rl).setOnClickListener(view -> {
                if ("up".equals(iv.getTag())) {
                    iv.setTag("down");
                    iv.setImageResource(R.mipmap.up);
                    mRvBigList.setVisibility(View.GONE);
                } else {
                    iv.setTag("up");
                    iv.setImageResource(R.mipmap.arrow_up);
                    // Expanding shows the list only when childCount parses to a positive integer,
                    // so a group with zero children stays hidden even with the arrow turned.
                    if (Integer.parseInt(queryTaskGroupByClassifyIdModel.childCount) > 0) {
                        mRvBigList.setVisibility(View.VISIBLE);
                    } else {
                        mRvBigList.setVisibility(View.GONE);
                    }

                }
            });


            if (!CommonUtils.IsNull(queryTaskGroupByClassifyIdModel.childs)) {
                mRvBigList.setLayoutManager(new LinearLayoutManager(mContext));
                // The nested adapter receives the group's own childs list and type 2, so its rows
                // use the child layout and its taps go to the listener registered below.
                ExamineExecuteTaskListAdapter examineExecuteTaskListAdapter = new ExamineExecuteTaskListAdapter(mContext, queryTaskGroupByClassifyIdModel.childs, 2);
                mRvBigList.setAdapter(examineExecuteTaskListAdapter);

                examineExecuteTaskListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    activity.itemClickBigQueryTaskGroupByClassifyIdModel = queryTaskGroupByClassifyIdModel;
                    // position indexes the same childs list the nested adapter was built from, so
                    // it selects the tapped child.
                    activity.itemClickQueryTaskGroupByClassifyIdModel = queryTaskGroupByClassifyIdModel.childs.get(position);

                    extraTaskItemModel.taskId = activity.taskId;
                    extraTaskItemModel.operateFlag = activity.itemClassifys.operateFlag;
                    extraTaskItemModel.state = activity.itemClassifys.state;
                    extraTaskItemModel.taskItemId = activity.itemClickQueryTaskGroupByClassifyIdModel.taskItemId;
                    extraTaskItemModel.itemName = activity.itemClickQueryTaskGroupByClassifyIdModel.itemName;
                    extraTaskItemModel.projectId = activity.projectId;
                    extraTaskItemModel.projectName = activity.projectName;

                    //是否启用了实例对象
                    if (activity.itemClickQueryTaskGroupByClassifyIdModel.instanceFlag) {
                        ExamineChoseObjectActivity.launch(activity, extraTaskItemModel);
                    } else {
                        ExamineExecuteTaskActivity.launch(activity, extraTaskItemModel, false);
                    }
                });

                // The initial expansion comes from the group's state: "1" starts collapsed with
                // the up icon, and any other value starts expanded. This overrides the "up" tag
                // set above whenever childs is present.
                if ("1".equals(queryTaskGroupByClassifyIdModel.state)) {
                    iv.setTag("down");
                    iv.setImageResource(R.mipmap.up);
                    mRvBigList.setVisibility(View.GONE);
                } else {
                    iv.setTag("up");
                    iv.setImageResource(R.mipmap.arrow_up);
                    mRvBigList.setVisibility(View.VISIBLE);
                }
            } else {
                // Without children the nested list stays hidden, although the header click can
                // still flip the arrow tag.
                mRvBigList.setVisibility(View.GONE);
            }

        } else {
            // Child rows: state "1" shows the green icon, and anything else shows the gray one.
            ImageView state = (ImageView) holder.getView(R.id.iv_state);
            if ("1".equals(queryTaskGroupByClassifyIdModel.state)) {
                state.setImageResource(R.mipmap.choseicon_green);
            } else {
                state.setImageResource(R.mipmap.choseicon_gray);
            }
            holder.setText(R.id.tv_name, queryTaskGroupByClassifyIdModel.itemName);
        }
    }
}
