/*
 * Renders a list of ChoseReviewListBean rows in one of three layouts, chosen by each bean's
 * getPostion value: a header with a title and applicant details, a body with a name and a time,
 * and a footer that holds its own nested list driven by ChoseReViewItemAdapter. getItemViewType
 * turns the bean value into an ITEM_TYPE ordinal. onCreateViewHolder inflates the layout for that
 * ordinal, and onBindViewHolder dispatches on the holder's class. The adapter keeps the caller's
 * list by reference, so the caller must notify the adapter after changing that list.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseReviewListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;

import java.util.List;

public class ChoseReViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ChoseReviewListBean> list;
    Context mContext;
    private onChoseAllPriJectClick priJectClick;
    private LayoutInflater inflater;
    private static String ONE_TASK = "one_item";
    private static String TWO_TASK = "two_item";
    private static String THERE_TASKL = "there_item";
    public ChoseReViewAdapter(List<ChoseReviewListBean> list , Context mcontex) {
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
        // The holder's class was fixed in onCreateViewHolder from this position's view type, so
        // each bean is bound by the holder built for its kind of row.
        if (holder instanceof ChoseReViewAdapterHeadViewHolder){
            ((ChoseReViewAdapterHeadViewHolder) holder).bind(position, list.get(position));
        }else if (holder instanceof  ChoseReViewAdapterBodyViewHolder){
            ((ChoseReViewAdapterBodyViewHolder) holder).bind(position, list.get(position));
        }else if (holder instanceof  ChoseReViewAdapterFootViewHolder){
            ((ChoseReViewAdapterFootViewHolder) holder).bind(position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the bean, not from the position. For example, a bean whose
        // getPostion() is 2 maps to TWO_TASK's ordinal 1 and is shown with the body layout.
        return getItemType(list.get(position).getPostion());
    }



    public void setPriJectClick(onChoseAllPriJectClick priJectClick) {
        this.priJectClick = priJectClick;
    }

    public interface onChoseAllPriJectClick {
        void onChoseAllPriJectClick(UserContent bean);
    }

    /**
     * The viewType values compared here are the ITEM_TYPE ordinals that getItemType returns, so
     * the two methods must change together.
     */
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ONE_TASK.ordinal()) {
            return new ChoseReViewAdapterHeadViewHolder(inflater.inflate(R.layout.item_chose_review_head_view,
                    parent, false));
        }else if (viewType == ITEM_TYPE.TWO_TASK.ordinal()) {
            return new ChoseReViewAdapterBodyViewHolder(inflater.inflate(R.layout.item_chose_review_body_view, parent, false));
        }else if (viewType == ITEM_TYPE.THERE_TASKL.ordinal()){
            return new ChoseReViewAdapterFootViewHolder(inflater.inflate(R.layout.item_chose_review_footlist_view, parent, false));
        }
        return null;
    }

    /**
     * Maps bean value 1 to 0, 2 to 1 and 3 to 2. Any other value, such as 0 or 5, also returns 0,
     * which is ONE_TASK's ordinal, so that row is drawn with the header layout.
     */
    private int getItemType(int postion) {
        if (postion ==1) {
            return ITEM_TYPE.ONE_TASK.ordinal();
        }else  if (postion ==2) {
            return ITEM_TYPE.TWO_TASK.ordinal();
        }else  if (postion ==3) {
            return ITEM_TYPE.THERE_TASKL.ordinal();
        }
        return 0;
    }

    /**
     * The ordinals of these constants serve as the adapter's view type ids, on both the create
     * side and the type side.
     */
    public enum ITEM_TYPE {
        ONE_TASK, TWO_TASK,THERE_TASKL
    }


    class ChoseReViewAdapterHeadViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_shenqingren;
        TextView tv_shenqingtime;
        public ChoseReViewAdapterHeadViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            // Bolds the title by setting the text paint directly instead of through a typeface.
            tv_title.getPaint().setFakeBoldText(true);
            tv_shenqingren =itemView.findViewById(R.id.tv_shenqingren);
            tv_shenqingtime = itemView.findViewById(R.id.tv_shenqingtime);
        }

        public void bind(int postion, ChoseReviewListBean choseReviewListBean) {
            // When StringUtils.checkNull flags the bean, binding stops early, and a recycled
            // holder keeps the text from its previous bind.
            if (StringUtils.checkNull(choseReviewListBean)) return;
            tv_title.setText(choseReviewListBean.getTitle());
            // The applicant and time views are hidden when StringUtils.checkNull flags their
            // values. Visibility is set on every bind, so a recycled row never keeps a stale GONE
            // or VISIBLE.
            tv_shenqingren.setVisibility(StringUtils.checkNull(choseReviewListBean.getShenqingren())
                    ? View.GONE : View.VISIBLE);
            tv_shenqingtime.setVisibility(StringUtils.checkNull(choseReviewListBean.getShenqiantime())
                    ? View.GONE : View.VISIBLE);
            tv_shenqingren.setText(choseReviewListBean.getShenqingren());
            tv_shenqingtime.setText(choseReviewListBean.getShenqiantime());
        }
    }

    class ChoseReViewAdapterBodyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_fuheshijianname;
        TextView tv_fuhetime;
        public ChoseReViewAdapterBodyViewHolder(View itemView) {
            super(itemView);
            tv_fuheshijianname =itemView.findViewById(R.id.tv_fuheshijianname);
            tv_fuhetime =itemView.findViewById(R.id.tv_fuhetime);
            tv_fuhetime.getPaint().setFakeBoldText(true);
        }

        public void bind(int postion, ChoseReviewListBean choseReviewListBean) {
            if (StringUtils.checkNull(choseReviewListBean)) return;
            tv_fuheshijianname.setText(choseReviewListBean.getFuhename());
            tv_fuhetime.setText(choseReviewListBean.getFuhetime());
        }
    }

    class ChoseReViewAdapterFootViewHolder extends RecyclerView.ViewHolder {
        TextView tv_zhuanyename;
        RecyclerView rv_item;
        /**
         * Holds the nested adapter from the most recent bind; each bind replaces it.
         */
        ChoseReViewItemAdapter choseReViewItemAdapter;
        public ChoseReViewAdapterFootViewHolder(View itemView) {
            super(itemView);
            tv_zhuanyename =itemView.findViewById(R.id.tv_zhuanyename);
            rv_item =itemView.findViewById(R.id.rv_item);
        }

        public void bind(int postion, ChoseReviewListBean choseReviewListBean) {
            if (StringUtils.checkNull(choseReviewListBean)) return;
            tv_zhuanyename.setText(choseReviewListBean.getZhuanyename());
            // Every bind builds a fresh nested adapter and LinearLayoutManager from this bean's
            // getCompletionRateList. A recycled footer therefore never shows the previous bean's
            // entries.
            choseReViewItemAdapter = new ChoseReViewItemAdapter(
                    choseReviewListBean.getCompletionRateList(), mContext);
            rv_item.setLayoutManager(new LinearLayoutManager(mContext));
            rv_item.setAdapter(choseReViewItemAdapter);
            choseReViewItemAdapter.notifyDataSetChanged();
        }
    }
}
