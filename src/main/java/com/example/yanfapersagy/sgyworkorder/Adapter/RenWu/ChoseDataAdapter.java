/*
 * Lists collected data records, each with a selectable check icon, a value and a collection time.
 * Each row's cell_Value is cast to QueryObjInfosModel. Its display name is found by matching its
 * code against the info points of the confirm list passed in. Toggling the icon flips the cell's
 * is_Select flag and notifies an optional CheckChange listener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryObjInfosModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoseDataAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Source of info-point names; the constructor replaces this empty default with the list it is
     * given.
     */
    private ArrayList<MatterSteps2Confirm> confirmArrayList = new ArrayList<>();


    private CheckChange checkChange;

    public ChoseDataAdapter(Context context, List<Universal_Cell_Class> datas, ArrayList<MatterSteps2Confirm> confirmArrayList) {
        super(context, datas);
        this.confirmArrayList = confirmArrayList;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // The cast throws ClassCastException if a cell holds any other type.
        QueryObjInfosModel cell_value = (QueryObjInfosModel) universal_cell_class.cell_Value;
        //--------检索点名--------//
        if (!CommonUtils.IsNull(confirmArrayList))
            for (int i = 0; i < confirmArrayList.size(); i++) {
                if (!CommonUtils.IsNull(confirmArrayList.get(i).info_points))
                    for (int j = 0; j < confirmArrayList.get(i).info_points.size(); j++) {
                        // break leaves only the inner loop, so the outer loop keeps scanning later
                        // confirm entries, and a later matching code overwrites the name already
                        // set. With no match, the name view is not set in this bind.
                        if (confirmArrayList.get(i).info_points.get(j).code.equals(cell_value.code)) {
                            holder.setText(R.id.chose_data_name, confirmArrayList.get(i).info_points.get(j).name);
                            break;
                        }
                    }
            }
        ImageView imageView = holder.getView(R.id.chose_data_check);
        // The click flips the model flag and swaps the icon directly instead of rebinding, then
        // calls checkChange only if one has been registered.
        imageView.setOnClickListener(v -> {
            universal_cell_class.is_Select = !universal_cell_class.is_Select;
            if (universal_cell_class.is_Select)
                imageView.setImageResource(R.mipmap.icon_multi_sel);
            else
                imageView.setImageResource(R.mipmap.icon_multi_nor);
            if (checkChange != null)
                checkChange.onCheckChange();


        });
        // Redraws the icon from is_Select on each bind, so recycled rows do not keep another
        // cell's icon.
        if (universal_cell_class.is_Select)
            imageView.setImageResource(R.mipmap.icon_multi_sel);
        else
            imageView.setImageResource(R.mipmap.icon_multi_nor);

        holder.getView(R.id.chose_data_root).setOnClickListener(v -> {

        });
        // The receive time is formatted with the pattern yyyy.MM.dd HH:mm and shown after a label
        // prefix.
        holder.setText(R.id.chose_data_value, cell_value.data)
                .setText(R.id.chose_data_time, "采集时间：" + DateUtil.fromatSysData(cell_value.receivetime, "yyyy.MM.dd HH:mm"));
    }

    /**
     * Optional; until it is set, icon taps still update is_Select but notify no one.
     */
    public void setOnCheckChange(CheckChange checkChange) {
        this.checkChange = checkChange;
    }

    public interface CheckChange {
        void onCheckChange();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_chose_data;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
