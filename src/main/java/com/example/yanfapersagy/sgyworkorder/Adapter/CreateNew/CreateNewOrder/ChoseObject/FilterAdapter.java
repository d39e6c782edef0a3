/*
 * Shows a single-column filter list, in which each row holds one of many bean kinds. Each row
 * shows that bean's name, drawn blue when the row is chosen and gray otherwise. A tap first
 * reports the position and this adapter's tag to an optional listener, then makes the tapped row
 * the only chosen one. Two selection schemes exist: the isChoice flag of BaseChoiceBean values,
 * and the is_Select flag of rows whose value is itself a Universal_Cell_Class. The tag lets one
 * listener tell apart several FilterAdapter instances that share it. clearFilterState resets the
 * first scheme only.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject;

import android.content.Context;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.BaseChoiceBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXBottomBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXTopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSystemBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SchduleTreeBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ShaiXuanSopBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * 选择对象
 */
public class FilterAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * This listener is optional; while it is null, a tap only updates the selection.
     */
    private onFilterAdapterListener mListener;
    /**
     * The tag is 0 until setTag is called, and it is passed with every click report.
     */
    private int TAG = 0;

    public FilterAdapter(Context context, List<Universal_Cell_Class> bean) {
        super(context, bean);
    }

    /**
     * Returns this so it can be chained with setTag after construction.
     */
    public FilterAdapter setListener(onFilterAdapterListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // The background is reset on every bind, so a reused holder never keeps a color from an
        // earlier row.
        holder.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.color_transparency));
        // The first matching kind sets the name. The field read differs by kind (getObj_name,
        // getName, getSystem_name, build_local_name, projectName or floor_local_name), and
        // setTextNotNull is used for all of them.
        if (bean.cell_Value instanceof ChoseSystemBean.ContentBeanX) {
            ChoseSystemBean.ContentBeanX value = (ChoseSystemBean.ContentBeanX) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.getObj_name());
        } else if (bean.cell_Value instanceof ChoseLouCengBean.ContentBeanX) {
            ChoseLouCengBean.ContentBeanX value = (ChoseLouCengBean.ContentBeanX) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.getObj_name());

        } else if (bean.cell_Value instanceof ChoseLouCengBean.ContentBeanX.ContentBean) {
            ChoseLouCengBean.ContentBeanX.ContentBean value = (ChoseLouCengBean.ContentBeanX.ContentBean) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.getObj_name());
        } else if (bean.cell_Value instanceof ChoseSheBeiBean.ContentBeanXX) {
            ChoseSheBeiBean.ContentBeanXX value = (ChoseSheBeiBean.ContentBeanXX) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.getObj_name());

        } else if (bean.cell_Value instanceof ChoseSheBeiBean.ContentBeanXX.ContentBeanX) {
            ChoseSheBeiBean.ContentBeanXX.ContentBeanX value = (ChoseSheBeiBean.ContentBeanXX.ContentBeanX) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.getObj_name());
        } else if (bean.cell_Value instanceof ChoseSheBeiBean.ContentBeanXX.ContentBeanX.ContentBean) {
            ChoseSheBeiBean.ContentBeanXX.ContentBeanX.ContentBean value = (ChoseSheBeiBean.ContentBeanXX.ContentBeanX.ContentBean) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.getObj_name());
        } else if (bean.cell_Value instanceof ChoseSBSXTopBean.ContentBean) {
            ChoseSBSXTopBean.ContentBean value = (ChoseSBSXTopBean.ContentBean) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.getName());
        } else if (bean.cell_Value instanceof ChoseSBSXBottomBean.ContentBean) {
            ChoseSBSXBottomBean.ContentBean value = (ChoseSBSXBottomBean.ContentBean) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.getSystem_name());
        } else if (bean.cell_Value instanceof ShaiXuanSopBean.ItemBean.CriteriaBean.OrderTypeBean) {
            ShaiXuanSopBean.ItemBean.CriteriaBean.OrderTypeBean value = (ShaiXuanSopBean.ItemBean.CriteriaBean.OrderTypeBean) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.getName());
        } else if (bean.cell_Value instanceof ShaiXuanSopBean.ItemBean.CriteriaBean.FitObjsBean) {
            ShaiXuanSopBean.ItemBean.CriteriaBean.FitObjsBean value = (ShaiXuanSopBean.ItemBean.CriteriaBean.FitObjsBean) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.getObj_name());
        } else if (bean.cell_Value instanceof QueryBuildListBean) {
            QueryBuildListBean value = (QueryBuildListBean) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.build_local_name);
        } else if (bean.cell_Value instanceof UserContent) {
            UserContent value = (UserContent) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.projectName);
        } else if (bean.cell_Value instanceof QueryFloorWithOrderBean) {
            QueryFloorWithOrderBean value = (QueryFloorWithOrderBean) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, value.floor_local_name);
        } else if (bean.cell_Value instanceof SchduleTreeBean.Content) {
            SchduleTreeBean.Content cell_Value = (SchduleTreeBean.Content) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, cell_Value.getObj_name());
        } else if (bean.cell_Value instanceof SchduleTreeBean.Child_objs) {
            SchduleTreeBean.Child_objs cell_Value = (SchduleTreeBean.Child_objs) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, cell_Value.getObj_name());
        } else if (bean.cell_Value instanceof SchduleTreeBean.Child_objs1) {
            SchduleTreeBean.Child_objs1 cell_Value = (SchduleTreeBean.Child_objs1) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, cell_Value.getObj_name());
            Log.e("cell_Value.toString()", cell_Value.getObj_name());
        }

        // The color step is separate from the name chain. Any value that is a BaseChoiceBean is
        // colored by isChoice, whichever branch above set its name.
        if (bean.cell_Value instanceof BaseChoiceBean) {
            BaseChoiceBean baseChoiceBean = (BaseChoiceBean) bean.cell_Value;
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(baseChoiceBean.isChoice ? R.color.TextBlue_2f48b7 : R.color.TextGray_262626));
        }
        // A wrapped cell overrides the name with its inner value's toString(), and its is_Select
        // flag decides the color.
        if (bean.cell_Value instanceof Universal_Cell_Class) {
            Universal_Cell_Class cell_Value = (Universal_Cell_Class) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_name, cell_Value.cell_Value.toString());
            Log.e("TAG", "onBindDataToView: " + cell_Value.is_Select);
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(cell_Value.is_Select ? R.color.TextBlue_2f48b7 : R.color.TextGray_262626));
        }
    }

    //自定义条目点击事件
    @Override
    protected void onItemClick(int position) {
        // The listener runs before the selection changes, so a listener that reads the beans still
        // sees the previous choice.
        if (mListener != null) {
            mListener.onItemClick(position, TAG);
        }
        if (mBeans.get(position).cell_Value instanceof BaseChoiceBean) {
            // Every row is cast to BaseChoiceBean, so a list whose tapped row holds one must hold
            // one in every row. Example: with three rows, tapping position 1 leaves the flags as
            // false, true, false.
            for (int i = 0; i < mBeans.size(); i++) {
                BaseChoiceBean baseChoiceBean = (BaseChoiceBean) mBeans.get(i).cell_Value;
                baseChoiceBean.isChoice = (i == position);
            }
            // A redraw is needed so the old and the new chosen rows both get their colors updated.
            notifyDataSetChanged();
        }
        if (mBeans.get(position).cell_Value instanceof Universal_Cell_Class) {
            // This is the same one-chosen rule for wrapped cells. It also assumes that every row's
            // value is a Universal_Cell_Class.
            for (int i = 0; i < mBeans.size(); i++) {
                Universal_Cell_Class cell_Value = (Universal_Cell_Class) mBeans.get(i).cell_Value;
                cell_Value.is_Select = (i == position);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int internalLayoutType) {
        // Every row uses one text layout, whatever kind of bean it holds.
        return R.layout.common_single_text_item_type3;
    }

    /**
     * Clears isChoice on every row and redraws. Every row must hold a BaseChoiceBean, and
     * is_Select on wrapped cells is left unchanged.
     */
    public void clearFilterState() {
        for (int i = 0; i < mBeans.size(); i++) {
            BaseChoiceBean baseChoiceBean = (BaseChoiceBean) mBeans.get(i).cell_Value;
            baseChoiceBean.isChoice = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 设置TAG
     */
    public FilterAdapter setTag(int TAG) {
        // Returns this so it can be chained with setListener.
        this.TAG = TAG;
        return this;
    }

    public int getTag() {
        return TAG;
    }

    /**
     * The listener receives the tapped position and the tag of the adapter that reported it.
     */
    public interface onFilterAdapterListener {
        public void onItemClick(int position, int TAG);
    }
}
