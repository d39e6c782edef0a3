/*
 * Backs the nested list in the warning body row. Each CompletionRateList entry shows its name, its
 * completed-problem rate formatted by ChoseReViewViewModel.checkData, and its total problem count.
 * lv_head is visible only on the first row and iv_back is hidden on the last row, both decided
 * from the adapter's list size. Visibility is reset on each bind so recycled holders don't carry
 * state from other positions.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CompletionRateList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.ChoseReViewViewModel;

import java.util.List;

public class ChoseWarringViewItemAdapter extends RecyclerView.Adapter<ChoseWarringViewItemAdapter.ChoseAllPriJectViewHolder> {
    private List<CompletionRateList> list;
    Context mContext;
    private onChoseAllPriJectClick priJectClick;
    private LayoutInflater inflater;

    public ChoseWarringViewItemAdapter(List<CompletionRateList> list, Context mcontex) {
        this.list = list;
        this.mContext = mcontex;
        inflater = LayoutInflater.from(mcontex);
    }

    @Override
    public ChoseAllPriJectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoseAllPriJectViewHolder(inflater.inflate(
                R.layout.item_chosewarringview_footitem_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ChoseAllPriJectViewHolder holder, int position) {
        // The position is passed on so the holder can decide the first-row and last-row
        // visibility.
        holder.bind(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public void setPriJectClick(onChoseAllPriJectClick priJectClick) {
        this.priJectClick = priJectClick;
    }

    public interface onChoseAllPriJectClick {
        void onChoseAllPriJectClick(UserContent bean);
    }

    class ChoseAllPriJectViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_henggai;
        TextView tv_number;
        LinearLayout lv_head;

        View iv_back;

        public ChoseAllPriJectViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_henggai = itemView.findViewById(R.id.tv_henggai);
            tv_number = itemView.findViewById(R.id.tv_number);

            lv_head = itemView.findViewById(R.id.lv_head);
            iv_back =  itemView.findViewById(R.id.iv_back);
            // Bolds the rate and count through their text paint.
            tv_henggai.getPaint().setFakeBoldText(true);
            tv_number.getPaint().setFakeBoldText(true);
        }

        public void bind(int postion, CompletionRateList completionRateList) {
            if (StringUtils.checkNull(completionRateList)) return;
            // lv_head is hidden first and then shown only for position 0, because a recycled
            // holder may come from the first row.
            lv_head.setVisibility(View.GONE);
            if (postion == 0 && list.size() > 0){
                lv_head.setVisibility(View.VISIBLE);
            }
            // Again, the view is reset before the last-row check. With a single entry, position 0
            // is both first and last: lv_head is shown and iv_back is hidden.
            iv_back.setVisibility(View.VISIBLE);
            if (postion == list.size() - 1){
                iv_back.setVisibility(View.GONE);
            }
            tv_name.setText(completionRateList.getName());
            tv_henggai.setText(ChoseReViewViewModel.checkData( completionRateList.getCompletedProblemRate()));
            // Concatenating with "" turns the count into a String, so setText shows the number as
            // text instead of treating an int as a resource id.
            tv_number.setText("" + completionRateList.getTotalProblemNum());
        }
    }
}
