/*
 * Renders a single-choice list in which only "cell2" rows show content: a name, an icon picked
 * from the kind of the row's value, and a checked or unchecked mark taken from is_Select.
 * getItemViewType turns the cell_Type string into 1–3, and getItemLayoutId turns that number into
 * a layout, so the same string picks both the layout and the binding branch. Tapping a cell2 row
 * clears is_Select on every bean, sets it on the tapped one, and redraws the whole list, so at
 * most one row ends up marked.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ChoseVideoAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public ChoseVideoAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(final BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class bean) {

        ImageView typeView = (ImageView) holder.getView(R.id.video2_type);
        ImageView checkView = (ImageView) holder.getView(R.id.video2_check);

        switch (bean.cell_Type) {
            case "cell1":
                break;
            case "cell2":

                // This check stands apart from the if/else-if chain below, which handles
                // MatterSteps2CCustoms and String values.
                if (bean.cell_Value instanceof MatterSteps2CInfoPoint) {
                    MatterSteps2CInfoPoint data = (MatterSteps2CInfoPoint) bean.cell_Value;

                    holder.setText(R.id.video2_name, data.name);
                    holder.setVisible(R.id.video2_type);
                    // A cmpt of "Image01" gets the photo icon; any other value, null included,
                    // gets the remark icon.
                    if ("Image01".equals(data.cmpt)) {
                        typeView.setImageResource(R.mipmap.icon_video_photo);
                    } else {
                        typeView.setImageResource(R.mipmap.icon_video_remark);
                    }
                }

                if (bean.cell_Value instanceof MatterSteps2CCustoms) {
                    MatterSteps2CCustoms data = (MatterSteps2CCustoms) bean.cell_Value;

                    holder.setText(R.id.video2_name, data.name);
                    holder.setVisible(R.id.video2_type);
                    // Only a type of "6" gets the photo icon; any other value, null included, gets
                    // the remark icon.
                    if ("6".equals(data.type)) {
                        typeView.setImageResource(R.mipmap.icon_video_photo);
                    } else {
                        typeView.setImageResource(R.mipmap.icon_video_remark);
                    }
                } else if (bean.cell_Value instanceof String) {

                    // A plain String value is shown as the name and always gets the remark icon.
                    holder.setText(R.id.video2_name, (String) bean.cell_Value);
                    holder.setVisible(R.id.video2_type);
                    typeView.setImageResource(R.mipmap.icon_video_remark);
                }

                if (bean.is_Select) {
                    checkView.setImageResource(R.mipmap.icon_single_sel);
                } else {
                    checkView.setImageResource(R.mipmap.icon_single_nor);
                }

                // The listener is set again on every bind and reads the holder's position when
                // tapped, so it marks the row the holder shows at that moment rather than the one
                // it was first bound to.
                holder.getView(R.id.video2_root).setOnClickListener(v -> {
                    for (int i = 0; i < mBeans.size(); i++) {
                        mBeans.get(i).is_Select = false;
                    }

                    mBeans.get(holder.getCurrentPosition()).is_Select = true;

                    // A full refresh is needed so the row that was marked before also redraws with
                    // the unchecked icon.
                    notifyDataSetChanged();
                });

                break;
            case "cell3":
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This string-to-number mapping must stay in step with the cases in getItemLayoutId.
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            case "cell3":
                return 3;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Type 3 binds nothing, like type 1, and shares its layout. Unknown types return 0.
        switch (viewType) {
            case 1:
                return R.layout.item_chose_video1;
            case 2:
                return R.layout.item_chose_video2;
            case 3:
                return R.layout.item_chose_video1;
        }
        return 0;
    }
}
