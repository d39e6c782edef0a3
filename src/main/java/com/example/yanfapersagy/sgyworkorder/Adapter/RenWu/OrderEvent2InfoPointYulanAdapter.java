/*
 * A preview form of the info point row that shows each MatterSteps2Confirm's object label and a
 * single line of its info point and custom names. For system_class and equip_class objects it can
 * turn the label into a red tap target. Whether a row is tappable is decided on each bind from
 * MyApplication.getSelf().yulan_textcolor. A tap starts YuLanSysEquActivity for a result with
 * SELECT_OBJECT, passing the step id given to the constructor and the row's own object id and
 * type. The context must be a CreateYuLanActivity, because the click handlers cast it to start the
 * activity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateYuLanActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.YuLanSysEquActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class OrderEvent2InfoPointYulanAdapter extends BaseRecyclerViewAdapter<MatterSteps2Confirm> {

    private Context context;
    private SparseBooleanArray infoPointArray;
    private SparseBooleanArray customsArray;

    /**
     * Request code given to startActivityForResult, so the result of the object selection can be
     * told apart from other results in the hosting activity.
     */
    public static final int SELECT_OBJECT = 2000;

    private String step_id;//步骤id
    /**
     * Sent as the matter_obj_id extra, and only from system_class rows.
     */
    private String obj_id;//任务id

    public OrderEvent2InfoPointYulanAdapter(Context context, String step_id, String obj_id, List<MatterSteps2Confirm> datas) {
        super(context,datas);
        this.context = context;
        infoPointArray = new SparseBooleanArray();
        customsArray = new SparseBooleanArray();
        this.step_id = step_id;
        this.obj_id =obj_id;
    }

    @Override
    protected void onBindDataToView(ViewHolder holderHelper, MatterSteps2Confirm bean) {

        /**
         * 跳转选择对象
         */
        RelativeLayout info_point_layout = (RelativeLayout) holderHelper.getView(R.id.info_point_Equip_layout);
        TextView info_point_Equip = holderHelper.getView(R.id.info_point_Equip);
        TextView image_text = holderHelper.getView(R.id.image_text);
        ImageView image_imageview = holderHelper.getView(R.id.image);

        // The hint text, the icon and the click listener are reset on every bind because holders
        // are recycled. Without this, a plain row could keep the tap target and hint of a
        // system_class or equip_class row bound earlier.
        image_text.setVisibility(View.GONE);
        image_imageview.setVisibility(View.GONE);
        info_point_layout.setOnClickListener(null);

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
        String Equip = "";
        //对象名称的颜色：可点击选择对象时为红色，否则为黑色
        int colorId = R.color.black_272727;
        //设备名相当于就是需要现场对象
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
                //跳转到系统页面
                if(MyApplication.getSelf().yulan_textcolor){
                    image_text.setVisibility(View.VISIBLE);
                    image_imageview.setVisibility(View.VISIBLE);

                    info_point_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                             Intent intent = new Intent((CreateYuLanActivity)context,YuLanSysEquActivity.class);
                             intent.putExtra("step_id",step_id);
                             intent.putExtra("obj_id",bean.obj_id);//系统跳转的id
                             intent.putExtra("matter_obj_id",obj_id);
                             intent.putExtra("obj_type",bean.obj_type);
                             ((CreateYuLanActivity)context).startActivityForResult(intent,SELECT_OBJECT);
                        }
                    });
                    colorId = R.color.red_D44D44;
                }
            }else if (bean.obj_type.equals("equip_class")){
                Equip = bean.obj_name+"(设备类)";
                if(MyApplication.getSelf().yulan_textcolor){
                    image_text.setVisibility(View.VISIBLE);
                    image_imageview.setVisibility(View.VISIBLE);

                    info_point_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Unlike the system_class branch, no matter_obj_id extra is added
                            // here, so the selection screen receives only step_id, obj_id and
                            // obj_type.
                            Intent intent = new Intent((CreateYuLanActivity)context,YuLanSysEquActivity.class);
                            intent.putExtra("step_id",step_id);
                            intent.putExtra("obj_id",bean.obj_id);
                            intent.putExtra("obj_type",bean.obj_type);
                            ((CreateYuLanActivity)context).startActivityForResult(intent,SELECT_OBJECT);
                        }
                    });
                    colorId = R.color.red_D44D44;
                }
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
        info_point_Equip.setText(Equip);
        // colorId is still black_272727 unless a tappable branch above changed it to red_D44D44.
        info_point_Equip.setTextColor(MyApplication.getContext().getResources().getColor(colorId));


        // Every name, info points first and then customs, is followed by three spaces, so names A
        // and B give "A   B   " including the trailing gap. With no names, the text is empty.
        StringBuffer sb1 = new StringBuffer("");
        if (bean.info_points != null && bean.info_points.size() != 0) {
            for (int i = 0; i < bean.info_points.size(); i++) {
                sb1.append(bean.info_points.get(i).name);
                sb1.append("   ");
            }
        }
        if (bean.customs != null && bean.customs.size() != 0) {
            for (int i = 0; i < bean.customs.size(); i++) {
                sb1.append(bean.customs.get(i).name);
                sb1.append("   ");
            }
        }
        holderHelper.setText(R.id.info_point_Tv,sb1.toString());
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_orderinfo_event_point_yulan;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
