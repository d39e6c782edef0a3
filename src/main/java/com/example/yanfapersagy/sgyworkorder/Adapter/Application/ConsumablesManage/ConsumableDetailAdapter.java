/*
 * Binds a list of generic cells for a consumable's detail screen. Each cell carries a type string
 * and a HashMap holding "title" and "value". getItemViewType maps the type to a view type,
 * getItemLayoutId turns that into a layout, and onBindDataToView fills it in. "cell1" rows show a
 * titled text value, while "cell2" rows show a titled three-column image grid built from one or
 * more image keys.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeNinePicNewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListBorderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 耗材的详情
 */
public class ConsumableDetailAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public ConsumableDetailAdapter(Context context, List<Universal_Cell_Class> beans) { super(context, beans); }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class item) {
        // Both cell types read their content from this map, so cell_Value must be a HashMap with a
        // "title" entry and a "value" entry.
        HashMap map = (HashMap) item.cell_Value;
        // Any cell_Type other than "cell1" or "cell2" gets the cell1 layout from getItemLayoutId
        // but is left unbound here.
        switch (item.cell_Type){
            case "cell1":
                ListBorderView listBorderView = holder.getView(R.id.item_node_detail);
                listBorderView.setTitle(map.get("title").toString());
                String value = map.get("value").toString();
                // An empty or null value is shown as "--" instead of a blank line.
                listBorderView.setContent(TextUtils.isEmpty(value) ? "--" : value);
                break;
            case "cell2":
                String title = map.get("title").toString();
                RecyclerView titleDetailRv = holder.getView(R.id.rv_tool_detail);
                // The title decides the shape of "value": for this one literal title it is a
                // single string key, and for every other title it is a list of string keys.
                if ("二维码".equals(title)) {
                    String url2 = map.get("value").toString();
                    if ((!TextUtils.isEmpty(url2))) {
                        // The single key is wrapped in a one-element list so the same grid adapter
                        // used for multi-image cells can show it.
                        List<Photos> photos2 = new ArrayList<>();
                        Photos photos5 = new Photos();
                        photos5.key = url2;
                        // itemType 0 is set on every photo built in this adapter, in both
                        // branches.
                        photos5.itemType = 0;
                        photos2.add(photos5);

                        // Three columns per row, so five keys, for example, lay out as rows of 3
                        // and 2.
                        titleDetailRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                        // A new grid adapter is created on every bind, replacing whatever a
                        // recycled holder showed before; the holder's current position and fixed
                        // flag values are passed along with the photos.
                        NodeNinePicNewAdapter producedetailAdapter2 = new NodeNinePicNewAdapter(mContext, photos2, "", false, holder.getCurrentPosition(), "2");
                        titleDetailRv.setAdapter(producedetailAdapter2);
                        titleDetailRv.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_tool_detail, title);
                        holder.setVisible(R.id.tv_tool_detail);
                    } else {
                        // With no key, the grid is removed from layout and the title label is
                        // hidden, so the row reserves no space for an image.
                        titleDetailRv.setVisibility(View.GONE);
                        holder.setInVisible(R.id.tv_tool_detail);
                    }
                } else {
                    List<String> urls2 = (List<String>) map.get("value");
                    // CommonUtils.IsNull decides emptiness here, and an empty result leads to the
                    // hidden branch below.
                    if (!CommonUtils.IsNull(urls2)) {
                        List<Photos> photos2 = new ArrayList<>();
                        for (String url : urls2) {
                            Photos photos3 = new Photos();
                            photos3.key = url;
                            photos3.itemType = 0;
                            photos2.add(photos3);
                        }
                        titleDetailRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                        NodeNinePicNewAdapter producedetailAdapter2 = new NodeNinePicNewAdapter(mContext, photos2, "", false, holder.getCurrentPosition(), "2");
                        titleDetailRv.setAdapter(producedetailAdapter2);
                        titleDetailRv.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_tool_detail, title);
                        holder.setVisible(R.id.tv_tool_detail);
                    } else {
                        titleDetailRv.setVisibility(View.GONE);
                        holder.setInVisible(R.id.tv_tool_detail);
                    }
                }
                break;
        }
    }

    //返回的key和定制cell的value需要对应
    @Override
    public int getItemViewType(int position) {
        // The numbers returned here must match the cases in getItemLayoutId: 2 selects the picture
        // layout, and 1 (or anything else) selects the text layout.
        Universal_Cell_Class cell_class = mBeans.get(position);
        switch (cell_class.cell_Type) {
            case "cell2":
                return 2;
            default:
                return 1;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 2:
                return R.layout.tool_detail_pic_item;
            default:
                return R.layout.item_node_detail_cell1;
        }
    }
}
