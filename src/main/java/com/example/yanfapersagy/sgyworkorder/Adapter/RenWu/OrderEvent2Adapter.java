/*
 * Binds each MatterSteps item into one layout that holds two nested lists: its steps, shown
 * through EventAdapter, and its feedback, shown through InfoFeedBackAdapter. Every
 * InfoFeedBackAdapter shares the MediaManager passed in. Each bind creates fresh nested adapters
 * and layout managers. For rows with feedback, bind also builds a one-line summary of distinct
 * executor names, cut to 14 characters.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 事项
 */

public class OrderEvent2Adapter extends BaseRecyclerViewAdapter<MatterSteps> {
    private Context context;
    private SparseBooleanArray eventArray, backArray;
    /**
     * Passed unchanged to each feedback adapter, so all feedback rows use one media manager.
     */
    private MediaManager mMediaManager;

    public OrderEvent2Adapter(Context context, List<MatterSteps> datas, MediaManager mediaManager) {
        super(context, datas);
        this.context = context;
        eventArray = new SparseBooleanArray();
        backArray = new SparseBooleanArray();
        mMediaManager = mediaManager;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_orderinfo_event_2;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row uses item_orderinfo_event_2.
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, final MatterSteps matterSteps) {
        Log.e("tag", "onBindDataToView!");
        LinearLayout desc_layout = (LinearLayout) holder.getView(R.id.tv_event_desc_layout);
        if (matterSteps != null) {
            // The description block is shown only when the matter has an object id.
            if (TextUtils.isEmpty(matterSteps.obj_id)) {
                desc_layout.setVisibility(View.GONE);
            } else {
                desc_layout.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_event_desc, !TextUtils.isEmpty(matterSteps.description) ? matterSteps.description : "暂无");
                holder.setText(R.id.tv_event_object, matterSteps.obj_name);
            }
        } else {
            holder.setText(R.id.tv_event_desc, "暂无");
            holder.setText(R.id.tv_event_object, matterSteps.obj_name);
        }
        // The tip and description views are hidden after the block above is set, so only the
        // object name stays visible inside it.
        View desc_tip = holder.getView(R.id.tv_event_desc_tip);
        desc_tip.setVisibility(View.GONE);
        View desc = holder.getView(R.id.tv_event_desc);
        desc.setVisibility(View.GONE);

        RecyclerView event_recyclerview = (RecyclerView) holder.getView(R.id.lv_item_event);
        LinearLayout layoutBack = (LinearLayout) holder.getView(R.id.layout_orderinfo_feedback);
        if (matterSteps.steps != null && matterSteps.steps.size() > 0) {
            event_recyclerview.setVisibility(View.VISIBLE);
            // obj_id is passed for both trailing parameters. Scrolling is left to the outer list
            // via setNestedScrollingEnabled(false).
            EventAdapter eventAdapter = new EventAdapter(context, matterSteps.steps, matterSteps.obj_id, matterSteps.obj_id);
            event_recyclerview.setLayoutManager(new LinearLayoutManager(context));
            event_recyclerview.setNestedScrollingEnabled(false);
            event_recyclerview.setAdapter(eventAdapter);
        } else {
            event_recyclerview.setVisibility(View.GONE);
        }

        if (matterSteps.feedback != null && matterSteps.feedback.size() > 0) {
            Log.e("tag=============", "反馈结果" + matterSteps.feedback.size());
            layoutBack.setVisibility(View.VISIBLE);
            holder.getView(R.id.textView2).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_orderinfo_people).setVisibility(View.VISIBLE);
            RecyclerView backRecyclerView = (RecyclerView) holder.getView(R.id.lv_item_feedback);
            backRecyclerView.setNestedScrollingEnabled(false);
            backRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            backRecyclerView.setAdapter(new InfoFeedBackAdapter(context, matterSteps.feedback, mMediaManager));

            //  执行人
            StringBuffer buffer = new StringBuffer("执行人：\t");
            List<String> names = new ArrayList<>();
            MatterStepsFB feedback;
            // Non-empty names are added once in order of first appearance, while each empty name
            // adds "---". For example, [A, "", A, B] gives "执行人：\tA --- B ".
            for (int i = 0, size = matterSteps.feedback.size(); i < size; i++) {
                feedback = matterSteps.feedback.get(i);
                if (TextUtils.isEmpty(feedback.executor_name)) {
                    buffer.append("---").append(" ");
                } else {
                    if (!names.contains(feedback.executor_name)) {
                        buffer.append(feedback.executor_name).append(" ");
                        names.add(feedback.executor_name);
                    }
                }
            }

            String str = buffer.toString();
            // The prefix with its tab is already 5 characters, so at most 9 characters of names
            // show before "..." is added.
            if (!TextUtils.isEmpty(str) && str.length() > 14) str = str.substring(0, 14) + "...";
            holder.setText(R.id.tv_orderinfo_people, str);
        } else {
            // All three feedback views are hidden so a recycled row does not keep a previous row's
            // feedback.
            layoutBack.setVisibility(View.GONE);
            holder.getView(R.id.textView2).setVisibility(View.GONE);
            holder.getView(R.id.tv_orderinfo_people).setVisibility(View.GONE);
        }
    }
}
