package com.example.yanfapersagy.sgyworkorder.Base.Adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.StickyHeaderViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

/**
 * 维修(带头)
 */
public class BaseRecyclerAdapterWithHF extends RecyclerAdapterWithHF implements StickyRecyclerHeadersAdapter {

    /**
     * Holds the same list as the wrapped adapter, so positions here must match the wrapped
     * adapter's rows.
     */
    private ArrayList<Universal_Cell_Class> mBeans;

    private int currentPos;

    private String title = "";


    public BaseRecyclerAdapterWithHF(RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter, ArrayList<Universal_Cell_Class> mBeans) {
        super(mAdapter);
        this.mBeans = mBeans;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows past the data, such as footers, get -1 (no header).
        if (mBeans.size() <= 0 || position >= mBeans.size()) {
            return -1;
        }
        //获取第一个标签的title
        EventListBean.Content.Contents.Contents_Child cell_value = (EventListBean.Content.Contents.Contents_Child) mBeans.get(position).cell_Value;
        // A null name counts as "". Leading rows without a name share id
        // 0.
        String projectName = TextUtils.isEmpty(cell_value.projectName) ? "" : cell_value.projectName;
        // Consecutive rows with the same project name share the position of the first row in the
        // run, so they form one group. For names A,A,B the ids are 0,0,2. The run start is found
        // by looking back from the row, so the id does not depend on the order of calls.
        int start = position;
        while (start > 0 && projectName.equals(projectNameAt(start - 1))) {
            start--;
        }
        currentPos = start;
        title = projectName;
        return start;
    }

    private String projectNameAt(int position) {
        EventListBean.Content.Contents.Contents_Child cell_value = (EventListBean.Content.Contents.Contents_Child) mBeans.get(position).cell_Value;
        return TextUtils.isEmpty(cell_value.projectName) ? "" : cell_value.projectName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_all_title, null);
        StickyHeaderViewHolder holder = new StickyHeaderViewHolder(view);
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mBeans.size() <= 0 || position >= mBeans.size()) {
            return;
        }
        StickyHeaderViewHolder viewHolder = (StickyHeaderViewHolder) holder;
        EventListBean.Content.Contents.Contents_Child cell_value = (EventListBean.Content.Contents.Contents_Child) mBeans.get(position).cell_Value;
        // The raw projectName is shown here, not the name made non-null in getHeaderId.
        viewHolder.setTitle(cell_value.projectName);
    }

}
