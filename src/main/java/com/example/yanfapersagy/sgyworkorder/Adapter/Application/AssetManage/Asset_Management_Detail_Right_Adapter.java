/*
 * Binds a list of Universal_Cell_Class rows into four kinds of cell for a detail page, chosen by
 * cell_Type: a title, a label with a value that can open another detail page, a list of files that
 * download when tapped, and a list of images that open in a picture dialog. Each cell's data is a
 * HashMap in cell_Value, read through the keys "title", "value", "id" and "canSkip".
 * onCreateViewHolder treats viewType as an index into arrayList, so the view type for a row must
 * point to an entry with the same cell_Type as the row being bound. Each file cell creates a
 * DownLoadController per attachment and records it in mMap_download, so cancelDownload can stop
 * any that are still loading.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_Equipment_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_Space_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.WheelView;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.PicDialog;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipDynamicInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.DownLoadController;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Asset_Management_Detail_Right_Adapter extends MaintenanceDetails_Adapter {

    /**
     * Used to read resources, launch detail pages, create download controllers and show the
     * picture dialog.
     */
    private Activity activity;
    /**
     * Passed unchanged to every detail page this adapter launches.
     */
    private String project_id;

    /**
     * Assigns the list to the inherited arrayList field, which all the binding below reads.
     */
    public Asset_Management_Detail_Right_Adapter(ArrayList<Universal_Cell_Class> arrayList, Activity activity,String project_id) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.project_id = project_id;
    }

    @Override
    public ManagementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A cell_Type other than the four below leaves view null; the null check further down then
        // skips the listener and the tag.
        View view = null;
        switch (arrayList.get(viewType).cell_Type) {
            case "cell1":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.management_equipment_detail_right_item1, parent, false);
                break;
            case "cell2":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.management_equipment_detail_right_item2, parent, false);
                break;
            case "cell3":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.management_equipment_detail_right_item3, parent, false);
                break;
            case "cell4":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.management_equipment_detail_right_item4, parent, false);
                break;
        }
        // The holder looks up only the views that belong to this cell type.
        ManagementHolder holder = new ManagementHolder(view,arrayList.get(viewType).cell_Type);

        if (view != null) {
            // Only rows marked is_Select get the adapter itself as their click handler, and the
            // tag stores viewType so the row can be recovered from the clicked view.
            if (arrayList.get(viewType).is_Select == true) {
                view.setOnClickListener(this);
            }
            view.setTag(viewType);
        }
        return holder;
    }

    /**
     * Keyed by attachment key. Binding a key again replaces the earlier controller, so only the
     * latest one for each key can be stopped by cancelDownload.
     */
    private Map<String, DownLoadController> mMap_download = new HashMap<>();

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows are dispatched by cell_Type, and the cast to ManagementHolder relies on the holder
        // having been built for that same type; "title" must be present because toString is called
        // on it.
        if (arrayList.get(position).cell_Type.equals("cell1")) {
            HashMap info_value = (HashMap) arrayList.get(position).cell_Value;
            ((ManagementHolder) holder).equipment_detail_title1.setText(info_value.get("title").toString());

        } else if (arrayList.get(position).cell_Type.equals("cell2")) {
            HashMap info_value = (HashMap) arrayList.get(position).cell_Value;
            ManagementHolder mHolder = (ManagementHolder) holder;
            mHolder.equipment_detail_title2.setText(info_value.get("title").toString());
            // When canSkip is absent or false the value is plain black text with a no-op
            // listener.
            if(info_value.get("canSkip") !=null && (boolean) info_value.get("canSkip")){
                if ((boolean) info_value.get("canSkip")) {
                    // An empty value shows "--" in black, and the click listener is replaced with
                    // a no-op so a recycled view does not keep a navigation handler from another
                    // row.
                    if (TextUtils.isEmpty(info_value.get("value").toString())) {
                        mHolder.equipment_detail_value2.setText("--");
                        mHolder.equipment_detail_value2.setVisibility(View.VISIBLE);
                        mHolder.equipment_detail_value2.setTextColor(activity.getResources().getColor(R.color.black_272727));
                        mHolder.equipment_detail_value2.setOnClickListener(view -> {

                        });

                    } else {
                        mHolder.equipment_detail_value2.setText(info_value.get("value").toString());
                        mHolder.equipment_detail_value2.setTextColor(activity.getResources().getColor(R.color.blue_2F48B7));

                        // The tap routes on substrings of "id", checked in order so the first
                        // match wins: an id containing both "Eq" and "Sp" opens the equipment page
                        // with 1. An id matching none of the six substrings does nothing.
                        mHolder.equipment_detail_value2.setOnClickListener(view -> {
                            /** 跳转到设备或空间详情界面 */
                            String choice_id = info_value.get("id").toString();
                            if (choice_id.contains("Eq")) {
                                //跳设备详情
                                Asset_Management_Equipment_Detail_Page.launch(activity,  project_id, choice_id, 1,"","","");
                            }else if (choice_id.contains("Sp")){
                                //跳集合空间详情
                                Asset_Management_Equipment_Detail_Page.launch(activity,  project_id, choice_id, 2,"","","");
                            }else if (choice_id.contains("Bd")) {
                                //跳建筑详情
                                Asset_Management_Space_Detail_Page.launch(activity,  project_id,  choice_id, 6,"","");
                            } else if (choice_id.contains("Fl")) {
                                //跳楼层详情
                                Asset_Management_Space_Detail_Page.launch(activity,  project_id, choice_id,  5,"","");
                            } else if (choice_id.contains("Sy")) {
                                //跳系统详情
                                Asset_Management_Space_Detail_Page.launch(activity,  project_id,  choice_id, 3,"","");
                            } else if (choice_id.contains("Sh")) {
                                //跳区域详情
                                Asset_Management_Space_Detail_Page.launch(activity,  project_id, choice_id, 4,"","");
                            }
                        });
                    }
                }
            }else{
                // When canSkip is absent or false, the listener is still reset to a no-op, which
                // clears any navigation handler left from an earlier bind of this holder.
                mHolder.equipment_detail_value2.setText(info_value.get("value").toString());
                mHolder.equipment_detail_value2.setTextColor(activity.getResources().getColor(R.color.black_272727));
                mHolder.equipment_detail_value2.setOnClickListener(view -> {
                });
            }

        } else if (arrayList.get(position).cell_Type.equals("cell3")) {
            ManagementHolder mHolder = (ManagementHolder) holder;
            // Recycled holders still hold the children from their previous bind, so without this
            // the attachment entries would pile up on each rebind.
            mHolder.equipment_detail_value_layout3.removeAllViews();

            HashMap info_value = (HashMap) arrayList.get(position).cell_Value;
            mHolder.equipment_detail_title3.setText(info_value.get("title").toString());
            ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> list = (ArrayList<EquipDynamicInfoModel.Info_Points.Att_value>) info_value.get("value");
            // A missing or empty list leaves the layout empty, with only the title shown.
            if (list == null || list.size() == 0) {
            } else {
                for (int j = 0; j < list.size(); j++) {
                    View item1 = null;
                    item1 = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.management_equipment_detail_right_item3_item, null);
                    TextView equipment_detail_value3 = (TextView) item1.findViewById(R.id.equipment_detail_value3);
                    equipment_detail_value3.setText("" + list.get(j).name);

                    // For example, key "abc" gives "file_get?systemId=" followed by
                    // Constant.system_code and then "&key=abc".
                    String url = "file_get?systemId=" + Constant.system_code + "&key=" + list.get(j).key;
                    // One controller is created per attachment on each bind, but the download only
                    // begins when the name is tapped.
                    DownLoadController downLoadController = new DownLoadController(activity, url, false);
                    // Recording the controller lets cancelDownload reach it after the row has
                    // scrolled away.
                    mMap_download.put(list.get(j).key, downLoadController);
                    equipment_detail_value3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            downLoadController.start();
                        }
                    });

                    mHolder.equipment_detail_value_layout3.addView(item1);
                }
            }
        } else if (arrayList.get(position).cell_Type.equals("cell4")) {
            ManagementHolder mHolder = (ManagementHolder) holder;
            // The cell4 holder also looks up equipment_detail_value2, only so that it can be
            // hidden here.
            mHolder.equipment_detail_value2.setVisibility(View.GONE);
            // Cleared for the same reason as the file list: recycled holders keep their previous
            // images.
            mHolder.equipment_detail_value_layout4.removeAllViews();
            HashMap info_value = (HashMap) arrayList.get(position).cell_Value;
            mHolder.equipment_detail_title4.setText(info_value.get("title").toString());
            ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> list = (ArrayList<EquipDynamicInfoModel.Info_Points.Att_value>) info_value.get("value");
            if (list == null || list.size() == 0) {
            } else {
                for (int j = 0; j < list.size(); j++) {
                    View item1 = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.management_equipment_detail_right_item4_item, null);

                    ImageView equipment_detail_value4 = (ImageView) item1.findViewById(R.id.equipment_detail_value4);
                    int width = DensityUtils.dp2px(activity, 250.0F);
                    int height = DensityUtils.dp2px(activity, 175.0F);
                    String str = list.get(j).key;
                    Log.e(WheelView.TAG, "onBindViewHolder: "+list.get(j));
                    // The image URL is API.IP.ServerImageDown followed directly by the attachment
                    // key.
                    GlideUtils.loadImageViewCornersByPath(MyApplication.getContext(), API.IP.ServerImageDown + str, equipment_detail_value4);

                        String keyStr = list.get(j).key;
                        // A copy of the loop index is captured so each image's handler remembers
                        // its own position in the list.
                        int finalJ = j;
                        equipment_detail_value4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳图片详情
                                ArrayList<String> list2 = new ArrayList<String>();
                                for (int i = 0; i < list.size(); i++) {
                                    list2.add(list.get(i).key);
                                }
                                // The dialog is given only the tapped image's URL, found through
                                // the captured index.
                                new PicDialog(activity, API.IP.ServerImageDown+list.get(finalJ).key,false).show();
                            }
                        });

                    mHolder.equipment_detail_value_layout4.addView(item1);
                }
            }
        }
    }

    /**
     * Walks every recorded controller and stops each one whose isLoading() returns true;
     * controllers stay in the map afterwards. Nothing is done when CommonUtils.IsNull reports the
     * map as null or empty.
     */
    public void cancelDownload() {
        if (!CommonUtils.IsNull(mMap_download)) {
            Set keys = mMap_download.keySet();

            for (Iterator i = keys.iterator(); i.hasNext(); ) {
                Object next = i.next();
                DownLoadController downLoadController = mMap_download.get(next);
                // get cannot return null here, because every key comes from the map itself and
                // each stored value is a newly built controller.
                if (downLoadController.isLoading()) {
                    downLoadController.stop();
                }
            }
        }
    }

    /**
     * A holder fills only the fields for its own cell type and leaves the rest null, so binding
     * code must read only the fields of the row's matching type.
     */
    class ManagementHolder extends MyViewHolder {

        LinearLayout choice_layout1 = null, choice_layout2 = null, choice_layout3 = null,choice_layout4 = null;
        TextView equipment_detail_title1 = null, equipment_detail_title2 = null;
        TextView equipment_detail_value2 = null;
        LinearLayout equipment_detail_value_layout3 = null;
        TextView equipment_detail_title3 = null;
        LinearLayout equipment_detail_value_layout4 = null;
        TextView equipment_detail_title4 = null;

        public ManagementHolder(View itemView,String cell_Type) {
            super(itemView,null);
            if(cell_Type.equals("cell1")){
                choice_layout1 = itemView.findViewById(R.id.choice_layout1);
                equipment_detail_title1 = itemView.findViewById(R.id.equipment_detail_title1);
            }else if(cell_Type.equals("cell2")){
                choice_layout2 = itemView.findViewById(R.id.choice_layout2);
                equipment_detail_title2 = itemView.findViewById(R.id.equipment_detail_title2);
                equipment_detail_value2 = itemView.findViewById(R.id.equipment_detail_value2);
            }else if(cell_Type.equals("cell3")){
                choice_layout3 = itemView.findViewById(R.id.choice_layout3);
                equipment_detail_value_layout3 = itemView.findViewById(R.id.equipment_detail_value_layout3);
                equipment_detail_title3 = itemView.findViewById(R.id.equipment_detail_title3);
            }else if(cell_Type.equals("cell4")){
                equipment_detail_value2 = itemView.findViewById(R.id.equipment_detail_value2);
                choice_layout4 = itemView.findViewById(R.id.choice_layout4);
                equipment_detail_value_layout4 = itemView.findViewById(R.id.equipment_detail_value_layout4);
                equipment_detail_title4 = itemView.findViewById(R.id.equipment_detail_title4);
            }
        }
    }
}
