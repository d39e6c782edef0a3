/*
 * Shows matters to be confirmed and sends the user's taps on a row back through the
 * OnConfirmMatter listener. Each row's state comes from its model. A matter with no confirmPerson
 * is still open: its note text and confirm button are clickable. A confirmed matter shows who
 * confirmed it and when, and its note text no longer reacts to taps. The listener is read when a
 * tap happens, so it may be set after the rows are bound.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Check;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MatterConfirmModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

/**
 * 事件确认列表
 */
public class MatterConfirmAdapter extends BaseRecyclerViewAdapter<MatterConfirmModel> {
    /**
     * 事件确认
     */
    public interface OnConfirmMatter {
        /**
         * Called when the note text of an unconfirmed matter is tapped.
         */
        void addMatterDesc(MatterConfirmModel groupBeans);
        /**
         * Called when the confirm button of an unconfirmed matter is tapped.
         */
        void onConfirm(MatterConfirmModel groupBeans);
    }

    public void setOnConfirmMatter(OnConfirmMatter onConfirmMatter) {
        this.onConfirmMatter = onConfirmMatter;
    }

    private OnConfirmMatter onConfirmMatter;

    public MatterConfirmAdapter(Context mContext, List<MatterConfirmModel> mBeans) {
        super(mContext, mBeans);
    }

    @Override

    protected int getItemLayoutId(int viewType) {
        return R.layout.item_matter_confirm;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, MatterConfirmModel matterConfirmModel) {
        if (matterConfirmModel != null) {
            holder.setTextNotNull(R.id.tv_matterName,matterConfirmModel.matterName);
            TextView tv_matterDesc = (TextView) holder.getView(R.id.tv_matterDesc);
            // A non-empty note is shown plainly in gray with no icon; an empty one shows a leading
            // icon and a pale placeholder prompt. Both branches set the icon, the colour and the
            // text, so recycled rows are fully reset.
            if(!TextUtils.isEmpty(matterConfirmModel.matterDesc)){
                tv_matterDesc.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_matterDesc.setTextColor(mContext.getResources().getColor(R.color.gray_646C73));
                tv_matterDesc.setText(matterConfirmModel.matterDesc);
            }else{
                tv_matterDesc.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.desc_icon),null,null,null);
                tv_matterDesc.setTextColor(mContext.getResources().getColor(R.color.gray_C3C7CB));
                tv_matterDesc.setText("添加备注信息");
            }
            // An empty or null confirmPerson means the matter is still open.
            if(TextUtils.isEmpty(matterConfirmModel.confirmPerson)){
                holder.setVisible(R.id.tv_confirm);
                tv_matterDesc.setOnClickListener(v -> {
                    if(onConfirmMatter != null){
                        onConfirmMatter.addMatterDesc(matterConfirmModel);
                    }
                });
                holder.getView(R.id.tv_confirm).setOnClickListener(v -> {
                    if(onConfirmMatter != null){
                        onConfirmMatter.onConfirm(matterConfirmModel);
                    }
                });
                holder.setInVisible(R.id.ll_confirm_info);
            }else{
                holder.setInVisible(R.id.tv_confirm);
                // A no-op listener replaces any note listener left on a recycled holder by an
                // earlier open matter.
                tv_matterDesc.setOnClickListener(v -> {});
                holder.setTextNotNull(R.id.tv_confirm_person,"确认人："+matterConfirmModel.confirmPerson);
                // confirmTime is converted from yyyyMMddHHmmss to yyyy.MM.dd HH:mm for display.
                String confirmTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", matterConfirmModel.confirmTime);
                holder.setTextNotNull(R.id.tv_confirm_time,confirmTime);
                holder.setVisible(R.id.ll_confirm_info);
            }
            }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
