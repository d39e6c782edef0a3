/*
 * Lists order types with a keyword filter that highlights the matched text; picking one posts the
 * chosen type on EventBus and closes the hosting activity. The constructor snapshots the initial
 * beans into list_original. setKeyWord rebuilds the shown list from that snapshot each time, so
 * successive searches never narrow cumulatively, and it sets isNoData for the caller.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.OrderTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemChoiceView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.RichTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择工单类型列表
 */
public class ChoseOrderTypeAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    public boolean isNoData;
    private String keyWord;
    private List<Universal_Cell_Class> list_original = new ArrayList<>();

    public ChoseOrderTypeAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
        // The snapshot is taken once, so later changes to the passed-in list are not seen by
        // filtering.
        list_original.addAll(beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_chose_order_type_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        OrderTypeBean.OrderType bean = (OrderTypeBean.OrderType) universal_cell_class.cell_Value;
        RichTextView nameText = ((ListItemChoiceView) holder.getView(R.id.itemView)).findViewById(R.id.tv_name);
        // Highlighting uses the whole keyword string as last set by setKeyWord, applied to the
        // trimmed name.
        nameText.setText(bean.name.trim()).changedKeywordColor(bean.name.trim(), keyWord).show();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onItemClick(int position) {
        OrderTypeBean.OrderType bean = (OrderTypeBean.OrderType) mBeans.get(position).cell_Value;
        // The event carries the selected type with the refresh flag set, and it is posted before
        // the activity finishes.
        EventBus.getDefault().post(new CreateNewOrderEventBus().setIsRefresh(true).setOrderTypeBean(bean));
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // Terms are split on single spaces, and a name matches only if it contains every term, in
        // any order; e.g. "A B" keeps "AB" and "BA" but drops "A", whose finded count is 1 against
        // 2 terms. An empty term from repeated spaces matches any name.
        String[] s_array = keyWord.split(" ");
        mBeans.clear();
        // An empty keyword restores the full snapshot instead of filtering.
        if (TextUtils.isEmpty(keyWord)) {
            mBeans.addAll(list_original);
        } else {
            for (int i = 0; i < list_original.size(); i++) {
                OrderTypeBean.OrderType current_bean = (OrderTypeBean.OrderType) list_original.get(i).cell_Value;
                int finded = 0;//找到的匹配项,如果找到的匹配项 == 搜索词条数,则满足条件,正是要找的
                for (int k = 0; k < s_array.length; k++) {
                    if (current_bean.name.contains(s_array[k])) {
                        finded++;
                    }
                }
                if (finded == s_array.length) {
                    mBeans.add(list_original.get(i));
                }
            }
        }
        // isNoData is recomputed after every filter so the caller can show an empty-state view.
        isNoData = mBeans.size() == 0;
        notifyDataSetChanged();
    }

}
