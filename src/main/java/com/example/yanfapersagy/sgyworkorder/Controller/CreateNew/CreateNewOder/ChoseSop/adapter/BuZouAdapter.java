/*
 * Shows a list of steps, each with a name and a selectable check button. The first three entries
 * are enabled or greyed out according to two flags. disableOrNot writes the enabled state onto
 * each bean's isclike field. It runs in the constructor, while both flags are still false, and
 * again in notifyDataChanged; the setters alone change nothing on screen. Selection is kept in the
 * public map keyed by adapter position. Row taps add and remove entries, and a bind clears the
 * entry of any row that is disabled.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.BuZouBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

/**
 * 布走弹框的适配器
 */
public class BuZouAdapter extends RecyclerView.Adapter<BuZouAdapter.ViewHoder> {

    private List<BuZouBean.ContentBean> list;
    private Context context;
    /**
     * Selected positions, each mapped to true; only the presence of a key matters.
     */
    public HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * Both flags start false, so the first pass of disableOrNot enables only the third entry.
     */
    private Boolean hasDataObj=false;
    private Boolean hasDiyObj=false;

    public Boolean getHasDataObj() {
        return hasDataObj;
    }

    public void setHasDataObj(Boolean hasDataObj) {
        this.hasDataObj = hasDataObj;
    }

    public Boolean getHasDiyObj() {
        return hasDiyObj;
    }

    public void setHasDiyObj(Boolean hasDiyObj) {
        this.hasDiyObj = hasDiyObj;
    }

    /**
     * The list must hold at least three entries, because disableOrNot writes to indices 0 to 2
     * before the constructor returns.
     */
    public BuZouAdapter(List<BuZouBean.ContentBean> list, Context context) {
        this.list = list;
        this.context = context;
           disableOrNot();

    }

    /**
     * 禁用控件 如有添加数据则不禁用 同理自定义
     */
    private void disableOrNot(){
        //新建：执行：关闭
        if(!hasDataObj && !hasDiyObj){
            // Only the first three beans are changed; entries from index 3 on keep whatever
            // isclike value they already had.
            list.get(0).isclike =false;
            list.get(1).isclike =false;
            list.get(2).isclike =true;
        } else if(!hasDataObj && hasDiyObj){
            //新建：执行：关闭：自定义：打开
            list.get(0).isclike =false;
            // Example: hasDataObj false and hasDiyObj true leave index 0 disabled and enable
            // indices 1 and 2; any case with hasDataObj true enables all three.
            list.get(1).isclike =true;
            list.get(2).isclike =true;
        } else {
            //新建：执行：打开
            list.get(0).isclike =true;
            list.get(1).isclike =true;
            list.get(2).isclike =true;
        }
    }

    /**
     * Call this after changing either flag. It recomputes the enabled entries and then rebinds
     * every row, which also removes map entries for rows that became disabled.
     */
    public void notifyDataChanged(){
        disableOrNot();
        notifyDataSetChanged();
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.buzou_item, null);
        ViewHoder vh = new ViewHoder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHoder holder, final int position) {
        holder.textView.setText(list.get(position).getName());
        if(list.get(position).isclike) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.black_272727));
            // The selected mark comes from the map, not the view, so a recycled holder shows the
            // right state.
            holder.checkBox.setSelected(map.containsKey(position));
            // The listener keeps the position from this bind, and each tap toggles the button and
            // the map entry together.
            holder.buzouline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.checkBox.isSelected()) {
                        holder.checkBox.setSelected(false);
                        map.remove(position);
                    } else {
                        holder.checkBox.setSelected(true);
                        map.put(position, true);
                    }
                }
            });
        }else{
            holder.textView.setTextColor(context.getResources().getColor(R.color.gray_A6A6A6));
            // Disabled rows ignore taps and lose any earlier selection, so after a full rebind the
            // map holds only enabled positions.
            holder.buzouline.setOnClickListener(null);
            holder.checkBox.setSelected(false);
            if(map.get(position)!=null) {
                map.remove(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves.
        return position;
    }
    class ViewHoder extends RecyclerView.ViewHolder{
        TextView textView;
        ImageButton checkBox;
        RelativeLayout buzouline;

        public ViewHoder(View itemView) {
            super(itemView);
            textView=(TextView) itemView.findViewById(R.id.saoma_tv);
            checkBox= (ImageButton) itemView.findViewById(R.id.check_img);
            buzouline= (RelativeLayout) itemView.findViewById(R.id.arrivesaoma);
        }
    }
}
