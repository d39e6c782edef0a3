/*
 * Backs the nested list inside the review footer row. Each CompletionRateList entry shows its name
 * and its completed-problem rate, formatted by ChoseReViewViewModel.checkData. The view iv_back is
 * shown on every row except the last, and the inner holder works this out from the adapter's own
 * list size.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CompletionRateList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.ChoseReViewViewModel;

import java.util.List;

public class ChoseReViewItemAdapter extends RecyclerView.Adapter<ChoseReViewItemAdapter.ChoseAllPriJectViewHolder> {
    private List<CompletionRateList> list;
    Context mContext;
    private onChoseAllPriJectClick priJectClick;
    private LayoutInflater inflater;

    public ChoseReViewItemAdapter(List<CompletionRateList> list, Context mcontex) {
        this.list = list;
        this.mContext = mcontex;
        inflater = LayoutInflater.from(mcontex);
    }

    @Override
    public ChoseAllPriJectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoseAllPriJectViewHolder(inflater.inflate(
                R.layout.item_chosereview_footitem_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ChoseAllPriJectViewHolder holder, int position) {
        // The position is passed along so the holder can tell whether it is binding the last row.
        holder.bind(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public void setPriJectClick(onChoseAllPriJectClick priJectClick) {
        this.priJectClick = priJectClick;
    }

    public interface onChoseAllPriJectClick {
        void onChoseAllPriJectClick(UserContent bean);
    }

    class ChoseAllPriJectViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_number;
        TextView tv_item_name;
        View iv_back;

        public ChoseAllPriJectViewHolder(View itemView) {
            super(itemView);
            tv_item_number = (TextView) itemView.findViewById(R.id.tv_item_number);
            tv_item_name = (TextView) itemView.findViewById(R.id.tv_item_name);
            iv_back = itemView.findViewById(R.id.iv_back);
            tv_item_number.getPaint().setFakeBoldText(true);
        }

        public void bind(int postion, CompletionRateList choseReviewListBean) {
            if (StringUtils.checkNull(choseReviewListBean)) return;
            // iv_back is made visible before the last-row check because a recycled holder may come
            // from a last row where it was GONE. With 3 entries, positions 0 and 1 show it and
            // position 2 hides it.
            iv_back.setVisibility(View.VISIBLE);
            // list here is the enclosing adapter's field, reached from the inner holder class, so
            // the check uses the current list size.
            if (postion == list.size() - 1) {
                iv_back.setVisibility(View.GONE);
            }
            tv_item_name.setText(choseReviewListBean.getName());
            // The raw rate goes through ChoseReViewViewModel.checkData, and the text shown is
            // whatever that method returns.
            tv_item_number.setText(
                    ChoseReViewViewModel.checkData(choseReviewListBean.getCompletedProblemRate()));
        }
    }
}
