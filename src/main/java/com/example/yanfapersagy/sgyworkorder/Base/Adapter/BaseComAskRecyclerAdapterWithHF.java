/*
 * Wraps an inner RecyclerView adapter through the header/footer base class and supplies sticky
 * header ids and header views from a list of Universal_Cell_Class rows. A "cell5" row starts a
 * header group and a "cell5add" row joins the group of the nearest earlier "cell5" row; every
 * other row gets -1. Header views come from one layout and are bound from the "canComEdit" entry
 * of the row's map value.
 */
package com.example.yanfapersagy.sgyworkorder.Base.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.StickyComAskHeaderViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseComAskRecyclerAdapterWithHF extends RecyclerAdapterWithHF implements StickyRecyclerHeadersAdapter {

    /**
     * Kept by reference from the constructor; both header methods index it by adapter position,
     * and positions past its end get no header.
     */
    private ArrayList<Universal_Cell_Class> mBeans;

    private int currentPos;

    public BaseComAskRecyclerAdapterWithHF(RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter, ArrayList<Universal_Cell_Class> mBeans) {
        super(mAdapter);
        this.mBeans = mBeans;
    }

    @Override
    public long getHeaderId(int position) {
        if (mBeans.size() <= 0 || position >= mBeans.size()) {
            return -1;
        }
        //"cell5add" 行沿用最近一个 "cell5" 行的位置作为头部 id
        String type = mBeans.get(position).cell_Type;
        if ("cell5".equals(type)) {
            // This is state kept across calls. A "cell5add" row looks back for its own "cell5"
            // row and only falls back to this value when no "cell5" row precedes it.
            currentPos = position;
        } else if ("cell5add".equals(type)) {
            // Example: types cell5, cell5add, cell5add at rows 0 to 2 give row 2 the id 0.
            int p = position;
            while (p >= 0 && !"cell5".equals(mBeans.get(p).cell_Type)) {
                p--;
            }
            position = p >= 0 ? p : this.currentPos;
        } else {
            return -1;
        }
        // A "cell5" row's own position is its group id.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Not attached to parent here, but parent's layout params are still applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_task_cell5, parent, false);
        StickyComAskHeaderViewHolder holder = new StickyComAskHeaderViewHolder(view);
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mBeans.size() <= 0 || position >= mBeans.size()) {
            return;
        }
        StickyComAskHeaderViewHolder viewHolder = (StickyComAskHeaderViewHolder) holder;
        // The row's cell_Value must be a HashMap, or this cast throws ClassCastException.
        HashMap<String, Object> cell_value = (HashMap<String, Object>) mBeans.get(position).cell_Value;
        // If the key is absent, a reused holder keeps its visibility from an earlier bind.
        if(cell_value.get("canComEdit")!= null)
        viewHolder.isVisible((Boolean) cell_value.get("canComEdit"));
    }

}
