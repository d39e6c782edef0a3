/*
 * Shows a list of CheckRate entries as rows, each with a title and three rate texts (pass,
 * checking, not passed). Rows are inflated from item_chose_workdatail_view, and the holder fills
 * its four TextViews from one bean.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CheckRate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;

import java.util.List;

public class ChoseWorkDatailAdapter extends RecyclerView.Adapter<ChoseWorkDatailAdapter.ChoseReViewNineViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached.
     */
    private List<CheckRate> list;
    private LayoutInflater inflater;
    Context mContext;

    public ChoseWorkDatailAdapter(List<CheckRate> list, Context mcontex) {
        this.list = list;
        this.mContext = mcontex;
        // The inflater is built once from the constructor's context and reused for every row
        // created later.
        this.inflater = LayoutInflater.from(mcontex);
    }

    @Override
    public ChoseReViewNineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        return new ChoseReViewNineViewHolder(inflater.inflate(R.layout.item_chose_workdatail_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ChoseReViewNineViewHolder holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the four TextViews once per created view, so rebinding a recycled row does not
     * repeat findViewById.
     */
    class ChoseReViewNineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title, tv_tongg, tv_fuhe, tv_not;

        public ChoseReViewNineViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_tongg = itemView.findViewById(R.id.tv_tongg);
            tv_fuhe = itemView.findViewById(R.id.tv_fuhe);
            tv_not = itemView.findViewById(R.id.tv_not);
        }

        public void bind(CheckRate bean, int postion) {
            // When StringUtils.checkNull reports the bean as null, binding stops here and the row
            // keeps the texts it showed before being recycled.
            if (StringUtils.checkNull(bean)) return;
            tv_tongg.setText(bean.getPassRate());
            tv_fuhe.setText(bean.getCheckeingRate());
            tv_not.setText(bean.getNoPassRate());
            tv_title.setText(bean.getName());
        }

        @Override
        public void onClick(View v) {
        }
    }
}
