/*
 * Renders ChoseWarringItemBean rows in two layouts, chosen by each bean's getPostion value: a
 * header showing a total label and number, and a body holding a nested list driven by
 * ChoseWarringViewItemAdapter. getItemViewType turns the bean value into an ITEM_TYPE ordinal.
 * getViewHolder inflates the layout for that ordinal, and onBindViewHolder dispatches on the
 * holder's class. The adapter keeps the caller's list by reference, so the caller must notify it
 * after changes.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseWarringItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;

import java.util.List;

public class ChoseWaringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ChoseWarringItemBean> list;
    Context mContext;
    private onChoseAllPriJectClick priJectClick;
    private LayoutInflater inflater;
    private static String ONE_TASK = "one_item";
    private static String TWO_TASK = "two_item";

    public ChoseWaringAdapter(List<ChoseWarringItemBean> list, Context mcontex) {
        this.list = list;
        this.mContext = mcontex;
        inflater = LayoutInflater.from(mcontex);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class was set from this position's view type, so the cast matches the
        // bean's kind of row.
        if (holder instanceof ChoseWarringAdapterHeadViewHolder) {
            ((ChoseWarringAdapterHeadViewHolder) holder).bind(position, list.get(position));
        } else if (holder instanceof ChoseWarringAdapterBodyViewHolder) {
            ((ChoseWarringAdapterBodyViewHolder) holder).bind(position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean decides the layout. For example, getPostion() of 2 gives TWO_TASK's ordinal 1,
        // which is the body row with the nested list.
        return getItemType(list.get(position).getPostion());
    }

    public void setPriJectClick(onChoseAllPriJectClick priJectClick) {
        this.priJectClick = priJectClick;
    }

    public interface onChoseAllPriJectClick {
        void onChoseAllPriJectClick(UserContent bean);
    }

    /**
     * Compares against the ITEM_TYPE ordinals that getItemType produces, so both methods must
     * agree on the ordering.
     */
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ONE_TASK.ordinal()) {
            return new ChoseWarringAdapterHeadViewHolder(inflater.inflate(R.layout.item_chose_warring_view_head_view,
                    parent, false));
        } else if (viewType == ITEM_TYPE.TWO_TASK.ordinal()) {
            return new ChoseWarringAdapterBodyViewHolder(inflater.inflate(R.layout.item_chose_waringview_footlist_view, parent, false));
        }
        return null;
    }

    /**
     * Maps bean value 1 to 0 and 2 to 1. Any other value, such as 3, also returns 0, which is
     * ONE_TASK's ordinal, and gets the header layout.
     */
    private int getItemType(int postion) {
        if (postion == 1) {
            return ITEM_TYPE.ONE_TASK.ordinal();
        } else if (postion == 2) {
            return ITEM_TYPE.TWO_TASK.ordinal();
        }
        return 0;
    }

    /**
     * The ordinals of these constants are the adapter's view type ids.
     */
    public enum ITEM_TYPE {
        ONE_TASK, TWO_TASK
    }

    class ChoseWarringAdapterHeadViewHolder extends RecyclerView.ViewHolder {
        TextView tv_totla;
        TextView tv_totla_num;

        public ChoseWarringAdapterHeadViewHolder(View itemView) {
            super(itemView);
            tv_totla = (TextView) itemView.findViewById(R.id.tv_totla);
            tv_totla_num = itemView.findViewById(R.id.tv_totla_num);
        }

        public void bind(int postion, ChoseWarringItemBean choseReviewListBean) {
            // When StringUtils.checkNull flags the bean, binding stops, and a recycled header
            // keeps its previous text.
            if (StringUtils.checkNull(choseReviewListBean)) return;
            tv_totla.setText(choseReviewListBean.getTv_totla());
            tv_totla_num.setText(choseReviewListBean.getTv_totlanumber());
        }
    }

    class ChoseWarringAdapterBodyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_item;
        /**
         * Holds the nested adapter from the latest bind.
         */
        ChoseWarringViewItemAdapter choseWarringViewItemAdapter;

        public ChoseWarringAdapterBodyViewHolder(View itemView) {
            super(itemView);
            rv_item = itemView.findViewById(R.id.rv_item);
        }

        public void bind(int postion, ChoseWarringItemBean choseReviewListBean) {
            if (StringUtils.checkNull(choseReviewListBean)) return;
            // Every bind builds a new nested adapter and LinearLayoutManager from this bean's
            // getProfessionalCompleteList. A recycled body row therefore always shows the current
            // bean's entries.
            choseWarringViewItemAdapter = new ChoseWarringViewItemAdapter(
                    choseReviewListBean.getProfessionalCompleteList(), mContext);
            rv_item.setLayoutManager(new LinearLayoutManager(mContext));
            rv_item.setAdapter(choseWarringViewItemAdapter);
            choseWarringViewItemAdapter.notifyDataSetChanged();
        }
    }
}
