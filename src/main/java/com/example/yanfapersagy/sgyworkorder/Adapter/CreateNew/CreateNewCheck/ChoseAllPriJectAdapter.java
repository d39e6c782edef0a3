/*
 * Shows projects as a clickable list, writing each UserContent.projectName into a row and
 * reporting the tapped entry through an onChoseAllPriJectClick listener. onBindViewHolder hands
 * each position's item to its holder's bind method, which stores it. The click handler therefore
 * reports whatever item the recycled holder last displayed.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ChoseAllPriJectAdapter extends RecyclerView.Adapter<ChoseAllPriJectAdapter.ChoseAllPriJectViewHolder> {
    Context mContext;
    private LayoutInflater inflater;
    private List<UserContent> list;
    /**
     * This listener is optional; taps are ignored until setPriJectClick supplies one, and it can
     * be replaced at any time.
     */
    private onChoseAllPriJectClick priJectClick;

    public ChoseAllPriJectAdapter(List<UserContent> list, Context mcontex) {
        this.list = list;
        this.mContext = mcontex;
        inflater = LayoutInflater.from(mcontex);
    }

    @Override
    public ChoseAllPriJectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoseAllPriJectViewHolder(inflater.inflate(R.layout.item_choseall_project_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ChoseAllPriJectViewHolder holder, int position) {
        holder.bind(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return list == null ? 0 : list.size();
    }

    public void setPriJectClick(onChoseAllPriJectClick priJectClick) {
        this.priJectClick = priJectClick;
    }

    class ChoseAllPriJectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout rv_item;
        TextView tv_name;
        /**
         * This is overwritten on each bind, because RecyclerView reuses holders across positions.
         */
        UserContent usermode;

        public ChoseAllPriJectViewHolder(View itemView) {
            super(itemView);
            rv_item = itemView.findViewById(R.id.rv_item);
            tv_name = itemView.findViewById(R.id.tv_name);
            // The listener is attached once per holder, to the rv_item container rather than to
            // the text view.
            rv_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener the tap is dropped silently.
            if (priJectClick != null)
                priJectClick.onChoseAllPriJectClick(usermode);
        }

        public void bind(int postion, UserContent userModel) {
            usermode = userModel;
            tv_name.setText(userModel.projectName);
        }
    }

    public interface onChoseAllPriJectClick {
        void onChoseAllPriJectClick(UserContent model);
    }
}
