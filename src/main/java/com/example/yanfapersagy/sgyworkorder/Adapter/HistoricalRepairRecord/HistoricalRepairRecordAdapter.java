/*
 * Shows a list of repair records as cards and reports taps to a listener. The constructor takes
 * the context and the record list, and the context is used to inflate rows and load state
 * drawables. Each row's holder binds one record to its views, showing a state badge, the reporter,
 * the time and the title. It keeps that record so a tap on the card can pass it to the adapter's
 * listener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.HistoricalRepairRecord;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RepeatedProjectBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.databinding.ItemHistoricarpairrecordViewBinding;

import java.util.ArrayList;
import java.util.List;

public class HistoricalRepairRecordAdapter extends RecyclerView.Adapter<HistoricalRepairRecordAdapter.HistoricalRepairRecordViewHolder> {
    /**
     * Replaced by the list given to the constructor, which may be null; getItemCount treats null
     * as empty, so no row is ever bound from it.
     */
    private List<RepeatedProjectBean> list=new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    public HistoricalRepairRecordAdapter(Context mContext,List<RepeatedProjectBean> list) {
        this.mContext=mContext;
        this.inflater=LayoutInflater.from(this.mContext);
        this.list=list;
    }

    @Override
    public HistoricalRepairRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the view itself.
        return new HistoricalRepairRecordViewHolder (inflater.inflate(R.layout.item_historicarpairrecord_view, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoricalRepairRecordViewHolder holder, int position) {
        holder.bind(position,list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
    /**
     * Not static, so each holder reads the adapter's mContext and its current onItemClickListener.
     */
    class HistoricalRepairRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemHistoricarpairrecordViewBinding binding;
        /**
         * Reset on every bind, so a recycled holder always reports the record it shows now, not
         * the one it was created for.
         */
        private RepeatedProjectBean repeatedProjectBean;
        public HistoricalRepairRecordViewHolder(View itemView) {
            super(itemView);
            binding=DataBindingUtil.bind(itemView);
            // The click listener is set once per holder at creation, not on each bind.
            binding.lvItem.setOnClickListener(this);
        }
        public void bind(int postion,RepeatedProjectBean bean){
            repeatedProjectBean=bean;
            // Any state id other than "1", including null, keeps this default: the pending label
            // "待处理" with the yellow-named drawable; only "1" switches to the in-progress label
            // "处理中".
            Drawable drawable =  ContextCompat.getDrawable(mContext,R.drawable.shape_line_radio_yellow);
            int color= Color.parseColor("#FFF3A855");
            String statu="待处理";
            if ("1".equals(bean.getEventStateId())){
                drawable =  ContextCompat.getDrawable(mContext,R.drawable.shape_line_radio_qingse);
                color= Color.parseColor("#FF3BACB2");
                statu="处理中";
            }
            binding.tvDaichuli.setText(statu);
            binding.tvDaichuli.setBackground(drawable);
            binding.tvDaichuli.setTextColor(color);
            // Turns a compact stamp in the pattern yyyyMMddHHmmss into yyyy.MM.dd HH:mm, dropping
            // the seconds.
            String time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", bean.getRepairTime());
            binding.tvPerson.setText("报修人："+bean.getRepairPersonName());
            binding.tvTime.setText("报修时间："+time);
            binding.tvTitle.setText(bean.getEventTitle());
        }

        @Override
        public void onClick(View v) {
            if (v==binding.lvItem){
                // A tap does nothing until setOnItemClickListener has been called.
                if(onItemClickListener!=null)
                    onItemClickListener.OnItemClickListener(repeatedProjectBean);
            }
        }
    }

    /**
     * One listener for the whole adapter, read at tap time, so it can be set before or after rows
     * are bound.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(RepeatedProjectBean repeatedProjectBean);
    }
}
