/*
 * Shows a list in which each row wraps one of three bean kinds (a system entry, a floor entry or a
 * floor's child entry), with the item's name and a choice indicator. The chosen state lives on the
 * beans themselves, so a tap flips that row's own flag and any code holding the same list sees the
 * change. Each tap changes only the tapped row, so any number of rows can be chosen at once. A row
 * whose value is none of the three kinds gets neither its name nor its indicator set here.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSystemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * 选择系统
 */
public class ChoseSystemRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    public ChoseSystemRVAdapter(Context context, List<Universal_Cell_Class> bean) {
        super(context, bean);
    }


    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {

        // The kinds are tested in turn and the first match wins; each branch reads the name and
        // the flag through the type it matched.
        if (bean.cell_Value instanceof ChoseSystemBean.ContentBeanX.ContentBean) {
            ChoseSystemBean.ContentBeanX.ContentBean value = (ChoseSystemBean.ContentBeanX.ContentBean) bean.cell_Value;
            holder.setText(R.id.tv_name, value.getObj_name());
            // The indicator's selected state follows the bean's flag, so rebinding after a toggle
            // is what updates it on screen.
            holder.getView(R.id.iv_choice).setSelected(value.ischose);
        } else if (bean.cell_Value instanceof ChoseLouCengBean.ContentBeanX) {
            ChoseLouCengBean.ContentBeanX valueSelf = (ChoseLouCengBean.ContentBeanX) bean.cell_Value;
            holder.setText(R.id.tv_name, valueSelf.getObj_name());
            holder.getView(R.id.iv_choice).setSelected(valueSelf.isChoice);

        } else if (bean.cell_Value instanceof ChoseLouCengBean.ContentBeanX.ContentBean) {
            ChoseLouCengBean.ContentBeanX.ContentBean valueChild = (ChoseLouCengBean.ContentBeanX.ContentBean) bean.cell_Value;
            holder.setText(R.id.tv_name, valueChild.getObj_name());
            holder.getView(R.id.iv_choice).setSelected(valueChild.isChoice);
        }
    }

    //自定义条目点击事件
    @Override
    protected void onItemClick(int position) {
        if (mBeans.get(position).cell_Value instanceof ChoseSystemBean.ContentBeanX.ContentBean){
            ChoseSystemBean.ContentBeanX.ContentBean valueSystem = (ChoseSystemBean.ContentBeanX.ContentBean) mBeans.get(position).cell_Value;
            // Only this row's flag is inverted. Tapping a chosen row unchooses it, and the other
            // rows keep their state.
            valueSystem.ischose =!valueSystem.ischose;
        }
        else if (mBeans.get(position).cell_Value instanceof ChoseLouCengBean.ContentBeanX){
            ChoseLouCengBean.ContentBeanX valueLouceng = (ChoseLouCengBean.ContentBeanX) mBeans.get(position).cell_Value;
            valueLouceng.isChoice = !valueLouceng.isChoice;
        }
        else if (mBeans.get(position).cell_Value instanceof ChoseLouCengBean.ContentBeanX.ContentBean){
            ChoseLouCengBean.ContentBeanX.ContentBean valueLoucengChild = (ChoseLouCengBean.ContentBeanX.ContentBean) mBeans.get(position).cell_Value;
            valueLoucengChild.isChoice = !valueLoucengChild.isChoice;
        }
        // The whole list is redrawn rather than just this position. This runs even when the value
        // matched none of the kinds and nothing changed.
        notifyDataSetChanged();


    }

    @Override
    public int getItemViewType(int i) {
        // Every row reports view type 0, so all rows share one layout.
        return 0;
    }

    @Override
    protected int getItemLayoutId(int internalLayoutType) {
        // The argument is ignored; every row uses the single-choice item layout.
        return R.layout.common_single_choice_item;
    }

}
