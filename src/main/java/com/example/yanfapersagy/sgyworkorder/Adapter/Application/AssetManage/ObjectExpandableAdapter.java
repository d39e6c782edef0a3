/*
 * Adapts asset-detail data for an ExpandableListView: each group shows one tag title, and its
 * children are Universal_Cell_Class rows whose cell_Type picks how the row renders. The four
 * handled types are a plain title and value, a list of downloadable file names, a strip of image
 * thumbnails that open a full-size view, and a list of linked objects that open a detail page
 * chosen from their ID. Group and child views are reused through holders stored in each view's
 * tag. Download controllers created while binding file rows are kept in a map, so cancelDownload
 * can stop any that are still running.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_Equipment_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_Space_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.WheelView;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.Service_space;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.ManageEquipTagAndCountModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipDynamicInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.DownLoadController;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Children are not selectable; clicks are handled only by the file names, thumbnails and link
 * names built inside each child row.
 */
public class ObjectExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Index g here pairs with children.get(g), so both lists must have the same length or
     * getChildrenCount throws IndexOutOfBoundsException.
     */
    private List<ManageEquipTagAndCountModel.Contents> contents;//组名称列表
    private List<List<Universal_Cell_Class>> children;//具体的消息内容列表
    /**
     * Layout resource IDs inflated for group and child rows. The group layout must contain
     * item_object_title, and the child layout must contain the four equipment_detail IDs looked up
     * in getChildView.
     */
    private int parentId;
    private int childId;
    /**
     * Passed to every detail page opened from a cell5 link.
     */
    private String project_id;
    /**
     * Keyed by file key, so binding a file with a key already present replaces the stored
     * controller; the map grows as rows are bound and is never cleared here.
     */
    private Map<String,DownLoadController> mMap_download=new HashMap<>();
    public ObjectExpandableAdapter(Context context, List<ManageEquipTagAndCountModel.Contents> contents,
                                   List<List<Universal_Cell_Class>> children,int parentId,int childId,String project_id){
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.contents=contents;
        this.children=children;
        this.parentId=parentId;
        this.childId=childId;
        this.project_id=project_id;
    }
    @Override
    public int getGroupCount() {
        // Group count comes from contents alone; children is only indexed by these positions.
        return contents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return contents.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are plain positions, so group 3 always has ID 3 whatever data sits there.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Stops only controllers whose isLoading() is true; idle ones stay in the map untouched, and
     * nothing is removed.
     */
    public void cancelDownload(){
        if(!CommonUtils.IsNull(mMap_download)){
            for(String key:mMap_download.keySet()){
                DownLoadController controller=mMap_download.get(key);
                if(controller.isLoading()){
                    controller.stop();
                }
            }
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            // Inflated without a parent, so the group layout's root layout params are not applied
            // against the list.
            convertView = inflater.inflate(parentId, null);
            //初始化GroupHolder的视图
            groupHolder.tv_title =  convertView.findViewById(R.id.item_object_title);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The header text is the group's tag field; the holder keeps findViewById from running on
        // each rebind.
        groupHolder.tv_title.setText(contents.get(groupPosition).tag);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The row model is read first because its cell_Type decides which holder views are shown
        // below.
        Universal_Cell_Class child = children.get(groupPosition).get(childPosition);
        ChildeHolder childeHolder;
        if (convertView == null) {
            childeHolder = new ChildeHolder();
            convertView = inflater.inflate(childId, null);
            //初始化ChildeHolder的视图
            childeHolder.title = convertView.findViewById(R.id.equipment_detail_title2);
            childeHolder.value =  convertView.findViewById(R.id.equipment_detail_value2);
            childeHolder.linearLayout3 = convertView.findViewById(R.id.equipment_detail_value_layout3);
            childeHolder.linearLayout4 = convertView.findViewById(R.id.equipment_detail_value_layout4);
            convertView.setTag(childeHolder);
        } else {
            childeHolder = (ChildeHolder) convertView.getTag();
        }



        //判断是哪个cell
        if(child.cell_Type.equals("cell2")){
            // cell2 uses only the value text, so both dynamic containers are hidden in case this
            // view was recycled from a file or image row.
            childeHolder.linearLayout3.setVisibility(View.GONE);
            childeHolder.linearLayout4.setVisibility(View.GONE);
            // cell_Value must be a HashMap with "title" and "value" entries; a missing entry makes
            // toString() throw NullPointerException.
            HashMap<String,Object> map = (HashMap<String, Object>) child.cell_Value;
            childeHolder.title.setText(map.get("title").toString());
            childeHolder.value.setVisibility(View.VISIBLE);
            childeHolder.value.setText(map.get("value").toString());
        }
       else if(child.cell_Type.equals("cell3")){

            childeHolder.value.setVisibility(View.GONE);
            childeHolder.linearLayout4.setVisibility(View.GONE);
            childeHolder.linearLayout3.setVisibility(View.VISIBLE);
            // Clearing is needed because a recycled view still holds the previous row's file
            // entries, which would otherwise pile up.
            childeHolder.linearLayout3.removeAllViews();
            HashMap<String,Object> map = (HashMap<String, Object>) child.cell_Value;
            childeHolder.title.setText(map.get("title").toString());
            List<EquipDynamicInfoModel.Info_Points.Att_value> files =(ArrayList)map.get("value");
            // A null or empty list falls back to showing "--" in the value text instead of the
            // container.
            if(files==null||files.size()==0){
                childeHolder.linearLayout3.setVisibility(View.GONE);
                childeHolder.value.setText("--");
                childeHolder.value.setVisibility(View.VISIBLE);
            }else {
                for(int i=0;i<files.size();i++){

                    LinearLayout layout= (LinearLayout) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.management_equipment_detail_right_item3_item, null);
                    TextView file_value=layout.findViewById(R.id.equipment_detail_value3);
                    file_value.setText(files.get(i).name+"");
                    // The request path is relative: for key "k1" it becomes "file_get?systemId=" +
                    // system_code + "&key=k1". Building the controller does not start a download;
                    // only a tap on the name calls start().
                    DownLoadController downLoadController=new DownLoadController(context,"file_get?systemId=" + Constant.system_code + "&key="+files.get(i).key,false);
                    // Registered so cancelDownload can reach this controller later.
                    mMap_download.put(files.get(i).key,downLoadController);
                    file_value.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            downLoadController.start();
                        }
                    });
                    childeHolder.linearLayout3.addView(layout);

                }
            }

        }else if(child.cell_Type.equals("cell4")){
            childeHolder.value.setVisibility(View.GONE);
            // cell4 mirrors cell3 but fills linearLayout4 with thumbnails instead of file names.
            childeHolder.linearLayout4.setVisibility(View.VISIBLE);
            childeHolder.linearLayout3.setVisibility(View.GONE);
            childeHolder.linearLayout4.removeAllViews();
            HashMap<String,Object> map = (HashMap<String, Object>) child.cell_Value;
            childeHolder.title.setText(map.get("title").toString());
            List<EquipDynamicInfoModel.Info_Points.Att_value> files =(ArrayList)map.get("value");
            if(files==null||files.size()==0){
                childeHolder.linearLayout3.setVisibility(View.GONE);
                childeHolder.value.setText("--");
                childeHolder.value.setVisibility(View.VISIBLE);
            }else {
                for(int i=0;i<files.size();i++){

                    LinearLayout layout= (LinearLayout) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.management_equipment_detail_right_item4_item, null);
                    ImageView file_value=layout.findViewById(R.id.equipment_detail_value4);
                    String url= files.get(i).key;
                    Log.e(WheelView.TAG, "onBindViewHolder: " + files.get(i));

                    // The image address is ServerImageDown with the attachment key appended,
                    // loaded with rounded corners.
                    GlideUtils.loadImageViewCornersByPath(MyApplication.getContext(), API.IP.ServerImageDown + url,
                            file_value);
                    String url2=files.get(i).key;
                    // Copied into an effectively final local so the click listener can capture the
                    // index of this thumbnail.
                    int finalI = i;
                    file_value.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> urls = new ArrayList();
                            for (int i = 0; i < files.size(); i++) {
                                urls.add(files.get(i).key);
                            }

                            // Opens only the tapped image, addressed the same way as its
                            // thumbnail.
                            LookBigPicActivity.launch(context,API.IP.ServerImageDown+files.get(finalI).key,false);
                        }
                    });
                    childeHolder.linearLayout4.addView(layout);

                }


            }

        }else if(child.cell_Type.equals("cell5")){
            childeHolder.linearLayout4.setVisibility(View.GONE);
            // cell5 reuses linearLayout3 for linked objects, clearing entries left by a recycled
            // row.
            childeHolder.linearLayout3.removeAllViews();
            HashMap<String,Object> map = (HashMap<String, Object>) child.cell_Value;
            childeHolder.title.setText(map.get("title").toString());
            // "value" holds the related objects for this row; when CommonUtils.IsNull reports it
            // empty or null, "--" is shown and the method returns early.
            List<Service_space> child_service_spaces=(List<Service_space>) map.get("value");
            if(CommonUtils.IsNull(child_service_spaces)){
                childeHolder.linearLayout3.setVisibility(View.GONE);
                childeHolder.value.setText("--");
                childeHolder.value.setVisibility(View.VISIBLE);
                return convertView;
            }
            childeHolder.value.setVisibility(View.GONE);
            childeHolder.linearLayout3.setVisibility(View.VISIBLE);
            for(int i=0;i<child_service_spaces.size();i++){
                // Each related object becomes one clickable name view added to the container.
                View view = View.inflate(context, R.layout.item_object_skip, null);
                TextView name = view.findViewById(R.id.item_object_skip_name);
                name.setText(child_service_spaces.get(i).name);
                int finalI = i;
                name.setOnClickListener(v -> {
                    // The target page is chosen by ID substring, tested in the order Eq, Sp, Bd,
                    // Fl, Sy, Sh, and the first match wins. For example, an ID containing both
                    // "Sp" and "Eq" opens the equipment page with type 1. An ID matching none of
                    // these does nothing.
                    if( child_service_spaces.get(finalI).id.contains("Eq")){
                        Asset_Management_Equipment_Detail_Page.launch(context,project_id,child_service_spaces.get(finalI).id,1,child_service_spaces.get(finalI).name,"equip","");

                    }else  if( child_service_spaces.get(finalI).id.contains("Sp")){
                        // Spaces open the equipment detail page with type 2 and kind "space",
                        // passing the object's name.
                        Asset_Management_Equipment_Detail_Page.launch(context,project_id,child_service_spaces.get(finalI).id,2,child_service_spaces.get(finalI).name,"space","");

                    }else  if( child_service_spaces.get(finalI).id.contains("Bd")){
                        // Building, floor, system and shaft open the space detail page with type
                        // codes 6, 5, 3 and 4 and an empty name.
                        Asset_Management_Space_Detail_Page.launch(context,project_id,child_service_spaces.get(finalI).id,6,"","build");

                    }else  if( child_service_spaces.get(finalI).id.contains("Fl")){
                        Asset_Management_Space_Detail_Page.launch(context,project_id,child_service_spaces.get(finalI).id,5,"","floor");

                    }else  if( child_service_spaces.get(finalI).id.contains("Sy")){
                        Asset_Management_Space_Detail_Page.launch(context,project_id,child_service_spaces.get(finalI).id,3,"","system");

                    }else  if( child_service_spaces.get(finalI).id.contains("Sh")){
                        Asset_Management_Space_Detail_Page.launch(context,project_id,child_service_spaces.get(finalI).id,4,"","shaft");

                    }

                });
                childeHolder.linearLayout3.addView(view);
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * 组
     */
    class GroupHolder {
       TextView tv_title;
    }

    /**
     * 子
     */
    class ChildeHolder {
        TextView title;
        TextView value;
        RelativeLayout layout_order_bottom;
        TextView tv_task_desc,tv_task_opertion, tv_task_time;
        ImageView iv_notview;

        /**
         * Container for file-name entries in cell3 and linked-object names in cell5.
         */
        LinearLayout linearLayout3;
        /**
         * Container for image thumbnails in cell4.
         */
        LinearLayout linearLayout4;

    }






}
