/*
 * Shows audit-stream choices as a single-select list. Each row shows the name of its stream's
 * first audit node. Tapping a row moves the isCheck flag to that row, so it is drawn in blue and
 * the others in black.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.content.Context;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Audit_stream;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

// 审批流 适配器
public class ChoseAuditAdapter extends BaseRecyclerViewAdapter<Audit_stream> {

    public ChoseAuditAdapter(Context mContext, List<Audit_stream> mBeans) {
        super(mContext, mBeans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Audit_stream bean) {
        TextView itemChoseAuditTv = holder.getView(R.id.item_chose_audit_tv);
        if(bean.isCheck){
            itemChoseAuditTv.setTextColor(mContext.getResources().getColor(R.color.TextBlue_2F48B7));
        }else {
            itemChoseAuditTv.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
        }
        itemChoseAuditTv.setText(bean.audit_nodes.get(0).name);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_chose_audit;
    }

    @Override
    protected void onItemClick(int position) {
        for(int i=0;i<mBeans.size();i++){
            mBeans.get(i).isCheck=false;
        }
        mBeans.get(position).isCheck=true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
