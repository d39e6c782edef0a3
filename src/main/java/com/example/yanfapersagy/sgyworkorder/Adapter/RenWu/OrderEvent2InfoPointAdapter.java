/*
 * Displays each MatterSteps2Confirm as one row. The row has a label built from obj_name plus a
 * bracketed type suffix chosen by obj_type. Below it sits a nested vertical list of the item's
 * info point and custom item names. onBindDataToView fills the label first, then gathers the names
 * into one list and hands it to an EnventInfoPointAdapter inside the row's inner RecyclerView,
 * hiding that view when the list is empty.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.List;

public class OrderEvent2InfoPointAdapter extends BaseRecyclerViewAdapter<MatterSteps2Confirm> {

    private Context context;
    private SparseBooleanArray infoPointArray;
    private SparseBooleanArray customsArray;

    public OrderEvent2InfoPointAdapter(Context context, List<MatterSteps2Confirm> datas) {
        super(context,datas);
        this.context = context;
        infoPointArray = new SparseBooleanArray();
        customsArray = new SparseBooleanArray();
    }

    @Override
    protected void onBindDataToView(ViewHolder holderHelper, MatterSteps2Confirm bean) {

        StringBuffer sb = new StringBuffer();
        if (bean.parents!=null&& bean.parents.size()>0) {
            for (int i = 0; i < bean.parents.size(); i++) {
                if (bean.parents.get(i).parent_names!=null&&bean.parents.get(i).parent_names.size()>0) {
                    for (int z = 0; z < bean.parents.get(i).parent_names.size(); z++) {
                        if (z == bean.parents.get(i).parent_names.size() - 1)
                            sb.append(bean.parents.get(i).parent_names.get(z));
                        else
                            sb.append(bean.parents.get(i).parent_names.get(z) + "-");
                    }
                }
            }
        }
        // The label starts empty and is overwritten in every branch below. Each known obj_type key
        // appends its fixed suffix, while an unrecognised key or a null obj_type leaves plain
        // obj_name. Example: obj_name "AHU-1" with obj_type "equip" gives "AHU-1(设备实例)", while
        // obj_type "pump" gives just "AHU-1".
        String Equip = "";
        // Checked for null first because equals is called on obj_type itself.
        if (bean.obj_type!=null){
            if (bean.obj_type.equals("build")){
                Equip = bean.obj_name+"(建筑)";
            }else if (bean.obj_type.equals("floor")){
                Equip = bean.obj_name+"(楼层)";
            }else if (bean.obj_type.equals("space")){
                Equip = bean.obj_name+"(空间)";
            }else if (bean.obj_type.equals("system")){
                Equip = bean.obj_name+"(系统实例)";
            }else if (bean.obj_type.equals("equip")){
                Equip = bean.obj_name+"(设备实例)";
            }else if (bean.obj_type.equals("system_class")){
                Equip = bean.obj_name+"(系统类)";
            }else if (bean.obj_type.equals("equip_class")){
                Equip = bean.obj_name+"(设备类)";
            }else if (bean.obj_type.equals("component")){
                Equip = bean.obj_name+"(部件)";
            }else if (bean.obj_type.equals("tool")){
                Equip = bean.obj_name+"(工具)";
            }else{
                Equip = bean.obj_name;
            }
        }else{
            Equip = bean.obj_name;
        }
        ((TextView)holderHelper.getView(R.id.info_point_Equip)).setText(Equip);

        //收集信息点和自定义项的名称
        ArrayList<String> infoPoint = new ArrayList<>();
        // Info point names are added before custom names, so two info points and one custom give
        // three rows in that order; a null or empty list adds nothing.
        if (bean.info_points != null && bean.info_points.size() != 0) {
            for (int i = 0; i < bean.info_points.size(); i++) {
                infoPoint.add(bean.info_points.get(i).name);
            }
        }
        if (bean.customs != null && bean.customs.size() != 0) {
            for (int i = 0; i < bean.customs.size(); i++) {
                infoPoint.add(bean.customs.get(i).name);
            }
        }
        RecyclerView rv_infopoing = holderHelper.getView(R.id.lv_infopoing_names);
        // Visibility is set in both branches because row holders are recycled; without the GONE
        // branch, a row with no names could still show a list from an earlier binding.
        if (infoPoint.size() > 0) {
            rv_infopoing.setVisibility(View.VISIBLE);
            rv_infopoing.setLayoutManager(new LinearLayoutManager(context));
            // Nested scrolling is turned off so the inner list does not take scroll gestures of
            // its own inside the outer list.
            rv_infopoing.setNestedScrollingEnabled(false);
            // A fresh layout manager and adapter are attached on every bind, replacing whatever
            // the recycled holder showed before.
            rv_infopoing.setAdapter(new EnventInfoPointAdapter(context, infoPoint));
        } else {
            rv_infopoing.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_orderinfo_event_point;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
