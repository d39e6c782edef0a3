/*
 * Shows the positions of an order that can be grabbed, one row per PIT held as cell_Value in the
 * base adapter's arrayList. Rows whose cell_Type is "cell1" get the position layout, with the
 * required specialties and a button; other cells get an empty View. While a position's state is
 * "0", the button shows the grab label, and a tap sends "grab" with the row index to the cell's
 * CellDelegate. Otherwise the button shows the name of the person holding the position.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.GrabOrder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PIT;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;

public class GrabOrder_Position_Adapter extends MaintenanceDetails_Adapter {

    public GrabOrder_Position_Adapter(ArrayList<Universal_Cell_Class> _list) {
        arrayList = _list;
    }

    @NonNull
    @Override
    public RepairListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // viewType is used as an index into arrayList, so it must be a valid list position;
        // non-"cell1" cells get a plain empty View so a holder can still be built.
        if (arrayList.get(viewType).cell_Type.equals("cell1"))
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.graborder_position_item, parent, false);
        else
            v = new View(parent.getContext());
        RepairListHolder holder = new RepairListHolder(v, arrayList.get(viewType).cell_Type);
        if (arrayList.get(viewType).is_Select) {
            v.setOnClickListener(this);
        }
        v.setTag(viewType);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Logs on every bind, including rows that are not "cell1".
        Log.e("TAG", "success: 加载数据详情");
        if (arrayList.get(position).cell_Type.equals("cell1")) {

            final PIT myModel = (PIT) arrayList.get(position).cell_Value;
            StringBuilder stringBuilder=new StringBuilder();
            // 专业要求以“、”连接显示
            if (myModel.pit_position_ask_names != null && myModel.pit_position_ask_names.size() != 0) {
                // Joins the names with "、" placed before every name except the first, e.g.
                // ["A","B","C"] gives "A、B、C"; a null or empty list shows "无专业要求" instead.
                for (int i = 0; i < myModel.pit_position_ask_names.size(); i++) {
                    if (i == 0) {
                        stringBuilder.append(myModel.pit_position_ask_names.get(i));
                    } else {
                        stringBuilder.append("、");
                        stringBuilder.append(myModel.pit_position_ask_names.get(i));
                    }
                }
                ((RepairListHolder) holder).tv_task_code.setText(stringBuilder.toString());
            } else {
                ((RepairListHolder) holder).tv_task_code.setText("无专业要求");
            }

            // State "0" is the only state that shows the grab label; any other state shows the
            // holder's name, or "--" when that name is null.
            if(myModel.pit_position_state.equals("0")){
                ((RepairListHolder) holder).tv_task_btn.setText("抢这个位置");
            }else{
                ((RepairListHolder) holder).tv_task_btn.setText(myModel.pit_position_person_name==null?"--":myModel.pit_position_person_name);
            }


            ((RepairListHolder) holder).tv_task_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is checked again at tap time on the model captured at bind; the
                    // delegate gets the row position rather than the PIT, so it must look the
                    // position up in its own list.
                    if(myModel.pit_position_state.equals("0"))
                        ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("grab",position);
                }
            });


        }

    }

    class RepairListHolder extends MyViewHolder {

        TextView tv_task_code = null, tv_task_price = null;


        TextView tv_task_btn = null;

        /**
         * Views are found only for "cell1"; the empty View made for other cells leaves all three
         * fields null.
         */
        public RepairListHolder(@NonNull View itemView, String cell_type) {
            super(itemView, null);

            if (cell_type.equals("cell1")) {
                tv_task_code = (TextView) itemView.findViewById(R.id.tv_task_code);
                tv_task_price = (TextView) itemView.findViewById(R.id.tv_task_price);
                tv_task_btn = (TextView) itemView.findViewById(R.id.tv_task_btn);
            }
        }
    }


}
