/*
 * Binds a mixed list with two row kinds: asset summary rows (cell_Type "cell1") and work-order
 * rows ("cell2"). An asset row's model class depends on the type code passed to the constructor,
 * and a tap on it opens a detail page for the adapter-wide object given at construction, not for
 * that row. A work-order row shows the order's fields and flags, and a tap on it or on its button
 * hands the row to skip. skip chooses a screen from the order's first recommended control code and
 * launches it. Space rows whose function type is "2001" also show an extra button that reports
 * through the H5Click callback set by setOnH5Click.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_Equipment_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_My_Order_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_Space_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyAdd.OrderApplyAddExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyChange.OrderApplyChangeExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay.OrderApplyDelayExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd.OrderApplyPauseExamineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter.OrderApplyMatterExamimeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.ApprovalPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyPause.AuditPauseActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.RepairOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryBuildInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryEquipDynamicDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryFloorByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryShaftByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QuerySpaceDynamicDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QuerySystemPublicInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;

import java.util.List;

/**
 * Every row is a Universal_Cell_Class. Its cell_Type picks the layout and the binding branch, and
 * its cell_Value holds the model that branch casts to.
 */
public class AssetManagementMyAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * Type code that fixes which model class every cell1 row carries: 1 equipment, 2 space, 3
     * system, 4 shaft, 5 floor, 6 building. It also picks the detail page opened in onItemClick.
     */
    private int mType;
    /**
     * Passed on to both detail pages in onItemClick.
     */
    private String project_id;
    private String project_name;
    /**
     * Non-null only when the constructor's context is an Activity. skip returns at once while it
     * is null, so work-order taps then do nothing.
     */
    private Activity mActivity;
    /**
     * The obj_* fields are read only in onItemClick. Every cell1 row therefore opens the same
     * object, whatever data it shows.
     */
    private String obj_id;
    private String obj_code;
    private String obj_name;
    private String obj_type;

    /**
     * Stores the screen-level values that the binding and click handlers read later; none of them
     * is checked for null or empty here.
     */
    public AssetManagementMyAdapter(Context context, List<Universal_Cell_Class> mBeans,String project_id,int type,String project_name,String obj_id,
                                    String obj_code,String obj_name,String obj_type) {
        // The base class keeps the list as mBeans and the context as mContext. getItemViewType and
        // onItemClick read both.
        super(context, mBeans);
        this.project_id=project_id;
        mType = type;
        this.project_name=project_name;
        this.obj_id = obj_id;
        this.obj_code = obj_code;
        this.obj_name = obj_name;
        this.obj_type = obj_type;
        // The cast is guarded so that a non-Activity context leaves mActivity null instead of
        // throwing.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * Maps the view types from getItemViewType to layouts: 0 gives the asset title layout and 1
     * the row layout used for work orders.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_asset_management_my_title;
            case 1:
                return R.layout.item_asset_management_my;
        }
        // Any other view type returns 0, which is not a layout resource. getItemViewType only
        // yields 0 or 1, so this branch is not reached through it.
        return 0;
    }

    /**
     * Fills a recycled holder from one row. Every branch sets both the shown and the hidden state
     * of the views it touches, because a holder can keep values from an earlier binding. A cell1
     * row with an mType outside 1 to 6 binds nothing and keeps those old values.
     */
    @Override
    protected void onBindDataToView(final ViewHolder holder, Universal_Cell_Class data) {
        switch (data.cell_Type) {
            case "cell1":
                // The cast in each branch must match mType. A row whose cell_Value is of another
                // class throws ClassCastException here.
                switch (mType){
                    case 3://系统


                        // The title fallback below is the same in all six branches. It uses the
                        // model's projectName, then the adapter's project_name, then a fixed
                        // placeholder label. Example: a model projectName of "" and a project_name
                        // of "Tower A" give the title "Tower A".
                        QuerySystemPublicInfoModel systemMyModel = (QuerySystemPublicInfoModel) data.cell_Value;
                        if(TextUtils.isEmpty(systemMyModel.system_local_name)){
                            System.out.println(123);
                        }
                        String projectName3="";
                        if(TextUtils.isEmpty(systemMyModel.projectName)){
                            if(!TextUtils.isEmpty(project_name)){
                                projectName3=project_name;
                            }else{
                                projectName3="项目名称";
                            }
                        }else{
                            projectName3=systemMyModel.projectName;
                        }
                        // The location line is hidden here and filled only in the equipment
                        // branch, mType 1, which shows it again.
                        holder.setInVisible(R.id.item_asset_location);
                        // Each field is prefixed with its label, and an empty value is replaced by
                        // a fixed "none" text, so a row never shows a bare label.
                        holder.setText(R.id.item_asset_title,projectName3)
                                .setText(R.id.item_asset_name,"名称："+(TextUtils.isEmpty(systemMyModel.system_local_name)?"无":systemMyModel.system_local_name))
                                .setText(R.id.item_asset_code,"编号："+(TextUtils.isEmpty(systemMyModel.system_local_id)?"无":systemMyModel.system_local_id))
                                .setText(R.id.item_asset_type,"系统类型："+(TextUtils.isEmpty(systemMyModel.system_category_name)?"无":systemMyModel.system_category_name));
                        break;
                    case 6://建筑


                        // Building rows fill the type line from build_func_type_name. The other
                        // text lines follow the same rules as the system branch.
                        QueryBuildInfoModel buildMyModel = (QueryBuildInfoModel) data.cell_Value;
                        if(TextUtils.isEmpty(buildMyModel.build_local_name)){
                            System.out.println(123);
                        }
                        String projectName="";
                        if(TextUtils.isEmpty(buildMyModel.projectName)){
                            if(!TextUtils.isEmpty(project_name)){
                                projectName=project_name;
                            }else{
                                projectName="项目名称";
                            }
                        }else{
                            projectName=buildMyModel.projectName;
                        }
                        // The location view must be hidden in this branch as well, since the
                        // holder may last have shown an equipment row.
                        holder.setInVisible(R.id.item_asset_location);
                        holder.setText(R.id.item_asset_title,projectName)
                                .setText(R.id.item_asset_name,"名称："+(TextUtils.isEmpty(buildMyModel.build_local_name)?"无":buildMyModel.build_local_name))
                                .setText(R.id.item_asset_code,"编号："+(TextUtils.isEmpty(buildMyModel.build_local_id)?"无":buildMyModel.build_local_id))
                                .setText(R.id.item_asset_type,"建筑类型："+(TextUtils.isEmpty(buildMyModel.build_func_type_name)?"无":buildMyModel.build_func_type_name));
                        break;
                    case 5://楼层

                        // Floor rows have no type text. The type line is set to "" instead of
                        // being left alone, which clears any text from a reused holder.
                        QueryFloorByIdModel floorMyModel = (QueryFloorByIdModel) data.cell_Value;
                        if(TextUtils.isEmpty(floorMyModel.floor_local_name)){
                            System.out.println(123);
                        }
                        String projectName1="";
                        if(TextUtils.isEmpty(floorMyModel.projectName)){
                            if(!TextUtils.isEmpty(project_name)){
                                projectName1=project_name;
                            }else{
                                projectName1="项目名称";
                            }
                        }else{
                            projectName1=floorMyModel.projectName;
                        }
                        holder.setInVisible(R.id.item_asset_location);
                        holder.setText(R.id.item_asset_title,projectName1)
                                .setText(R.id.item_asset_name,"名称："+(TextUtils.isEmpty(floorMyModel.floor_local_name)?"无":floorMyModel.floor_local_name))
                                .setText(R.id.item_asset_code,"编号："+(TextUtils.isEmpty(floorMyModel.floor_local_id)?"无":floorMyModel.floor_local_id))
                                .setText(R.id.item_asset_type,"");
                        break;
                    case 4://竖井


                        // Shaft rows also blank the type line, for the same reason as floors.
                        QueryShaftByIdModel mShaftModel = (QueryShaftByIdModel) data.cell_Value;
                        if(TextUtils.isEmpty(mShaftModel.shaft_local_name)){
                            System.out.println(123);
                        }
                        String projectName2="";
                        if(TextUtils.isEmpty(mShaftModel.projectName)){
                            if(!TextUtils.isEmpty(project_name)){
                                projectName2=project_name;
                            }else{
                                projectName2="项目名称";
                            }
                        }else{
                            projectName2=mShaftModel.projectName;
                        }
                        // Hides any location a reused holder showed for an equipment row.
                        holder.setInVisible(R.id.item_asset_location);
                        holder.setText(R.id.item_asset_title,projectName2)
                                .setText(R.id.item_asset_name,"名称："+(TextUtils.isEmpty(mShaftModel.shaft_local_name)?"无":mShaftModel.shaft_local_name))
                                .setText(R.id.item_asset_code,"编号："+(TextUtils.isEmpty(mShaftModel.shaft_local_id)?"无":mShaftModel.shaft_local_id))
                                .setText(R.id.item_asset_type,"");
                        break;
                    case 1://设备


                        // Equipment is the only branch that shows the location line, filled from
                        // the model's position field.
                        QueryEquipDynamicDetailsModel e_model = (QueryEquipDynamicDetailsModel) data.cell_Value;
                        if(TextUtils.isEmpty(e_model.EquipLocalName)){
                            System.out.println(123);
                        }
                        String projectName5="";
                        if(TextUtils.isEmpty(e_model.projectName)){
                            if(!TextUtils.isEmpty(project_name)){
                                projectName5=project_name;
                            }else{
                                projectName5="项目名称";
                            }
                        }else{
                            projectName5=e_model.projectName;
                        }
                        // It must be made visible again because the other branches hide it on the
                        // same shared view.
                        holder.setVisible(R.id.item_asset_location);
                        holder.setText(R.id.item_asset_title,projectName5)
                                .setText(R.id.item_asset_name,"名称："+(TextUtils.isEmpty(e_model.EquipLocalName)?"无":e_model.EquipLocalName))
                                .setText(R.id.item_asset_code,"编号："+(TextUtils.isEmpty(e_model.EquipLocalID)?"无":e_model.EquipLocalID))
                                .setText(R.id.item_asset_type,"设备类型："+(TextUtils.isEmpty(e_model.equip_category_name)?"无":e_model.equip_category_name))
                                .setText(R.id.item_asset_location,"设备位置："+(TextUtils.isEmpty(e_model.position)?"无":e_model.position));
                        break;
                    case 2://空间


                        // Space rows add an extra button beside the usual text lines. Its
                        // visibility depends on the room function type.
                        QuerySpaceDynamicDetailsModel s_model = (QuerySpaceDynamicDetailsModel) data.cell_Value;
                        if(TextUtils.isEmpty(s_model.RoomLocalName)){
                            System.out.println(123);
                        }
                        // projectName2111 is never null after this block, as each path assigns a
                        // non-null string before the log call.
                        String projectName2111="";
                        if(TextUtils.isEmpty(s_model.projectName)){
                            if(!TextUtils.isEmpty(project_name)){
                                projectName2111=project_name;
                            }else{
                                projectName2111="项目名称";
                            }
                        }else{
                            projectName2111=s_model.projectName;
                        }
                        Log.e("projectName2--",projectName2111);
                        holder.setInVisible(R.id.item_asset_location);
                        holder.setText(R.id.item_asset_title,projectName2111)
                                .setText(R.id.item_asset_name,"名称："+(TextUtils.isEmpty(s_model.RoomLocalName)?"无":s_model.RoomLocalName))
                                .setText(R.id.item_asset_code,"编号："+(TextUtils.isEmpty(s_model.RoomLocalID)?"无":s_model.RoomLocalID))
                                .setText(R.id.item_asset_type,"空间类型："+(TextUtils.isEmpty(s_model.RoomFuncTypeName)?"无":s_model.RoomFuncTypeName));
                        // The button is shown only when RoomFuncType is exactly the string "2001".
                        // Any other value, including null, hides it with GONE.
                        if("2001".equals(s_model.RoomFuncType)){
                            holder.getView(R.id.item_asset_h5).setVisibility(View.VISIBLE);
                        }else{
                            holder.getView(R.id.item_asset_h5).setVisibility(View.GONE);
                        }
                        // The listener is attached on every bind, whatever the visibility. It
                        // captures this row's model, so a reused holder reports the room it was
                        // last bound to.
                        holder.getView(R.id.item_asset_h5).setOnClickListener( v -> {
                            // h5Click is read at tap time, so setOnH5Click may be called after
                            // binding. Until it is called, taps do nothing.
                            if (h5Click != null) {
                                h5Click.onH5Click(s_model.RoomLocalName,s_model.RoomLocalID);
                            }
                        });
                        break;
                }
                break;
            case "cell2":

                // The cast assumes each cell2 value is a GetCheckAssignExecuteListBean.
                GetCheckAssignExecuteListBean orderbean = (GetCheckAssignExecuteListBean) data.cell_Value;
                // summary is read before the wo_name check, so it must be non-null even when
                // wo_name is set. All whitespace is stripped, e.g. "a b\n c" becomes "abc". The
                // button label reads recommend_control.get(0), and is left empty when the list has
                // no entry.
                Log.e("model.summary",orderbean.summary.replaceAll("\\s*",""));
                // The title uses wo_name when it is non-empty and the whitespace-stripped summary
                // otherwise. The work type falls back to "--". The three times are formatted with
                // the pattern "yyyy.MM.dd HH:mm". urgency and order_type_name are shown as they
                // are.
                holder.setText(R.id.item_asset_title,TextUtils.isEmpty(orderbean.wo_name)?orderbean.summary.replaceAll("\\s*",""):orderbean.wo_name)
                        .setText(R.id.item_asset_level,orderbean.urgency)
                        .setText(R.id.item_asset_type,TextUtils.isEmpty(orderbean.work_type_name)?"--":orderbean.work_type_name)
                        .setText(R.id.item_asset_order_type,orderbean.order_type_name)
                        .setText(R.id.item_asset_stime, DateUtil.fromatSysData(orderbean.ask_start_time, "yyyy.MM.dd HH:mm"))
                        .setText(R.id.item_asset_etime, DateUtil.fromatSysData(orderbean.ask_end_time, "yyyy.MM.dd HH:mm"))
                        .setText(R.id.item_asset_ctime, DateUtil.fromatSysData(orderbean.create_time, "yyyy.MM.dd HH:mm"))
                        .setText(R.id.item_asset_button, CommonUtils.IsNull(orderbean.recommend_control) ? "" : OrderDataHelper.getControlName(orderbean.recommend_control.get(0).recommend_control_code));

                // 紧急程度背景色
                if ("高".equals(orderbean.urgency))
                    holder.getView(R.id.item_asset_level).setBackgroundResource(R.drawable.bg_red_fff0f0);
                else
                    holder.getView(R.id.item_asset_level).setBackgroundResource(R.drawable.bg_gray_f2f3f6);

                // Each flag shows its marker only for the exact string "1". Any other value,
                // including null, hides it, which also resets a marker left by a reused holder.
                if ("1".equals(orderbean.overdue_flag))
                    holder.setVisible(R.id.ll_yuqi);
                else
                    holder.setInVisible(R.id.ll_yuqi);

                // Missed-detection marker, with the same "1" rule.
                if ("1".equals(orderbean.missed_detection_flag))
                    holder.setVisible(R.id.ll_miss_detect);
                else
                    holder.setInVisible(R.id.ll_miss_detect);

                // Info-point marker, with the same "1" rule.
                if ("1".equals(orderbean.info_point_flag))
                    holder.setVisible(R.id.ll_have_point);
                else
                    holder.setInVisible(R.id.ll_have_point);
                // The root listener captures this row's bean. skip then decides whether any screen
                // opens.
                holder.getView(R.id.item_asset_root).setOnClickListener( v -> {
                    skip(orderbean);
                });
                // The button starts the same navigation by clicking the root, so the two stay in
                // step if the root handler changes.
                holder.getView(R.id.item_asset_button).setOnClickListener( v -> {
                    holder.getView(R.id.item_asset_root).performClick();
                });
                break;
            // Unknown cell types bind nothing.
            default:
                break;
        }
    }

    /**
     * Turns a floor property code into its label: "" for a null or empty code, one of four labels
     * for "1" to "4", and null for any other code.
     */
    private String getFloorType(String floor_property_type) {
        if(TextUtils.isEmpty(floor_property_type)){
            return "";
        }
        if(floor_property_type.equals("1"))
            return "普通楼层";
        if(floor_property_type.equals("2"))
            return "中庭";
        if(floor_property_type.equals("3"))
            return "室外";
        if(floor_property_type.equals("4"))
            return "其他";
        // Any other non-empty code returns null, not "".
        return null;
    }

    /**
     * Same pattern for shaft property codes: "" for null or empty input, labels for "1" to "7",
     * null otherwise.
     */
    private String getShaftType(String shaft_property_type) {
        if(TextUtils.isEmpty(shaft_property_type)){
            return "";
        }
        if(shaft_property_type.equals("1"))
            return "中庭";
        if(shaft_property_type.equals("2"))
            return "电梯井";
        if(shaft_property_type.equals("3"))
            return "强电井";
        if(shaft_property_type.equals("4"))
            return "弱电井";
        if(shaft_property_type.equals("5"))
            return "水管井";
        if(shaft_property_type.equals("6"))
            return "风管井";
        if(shaft_property_type.equals("7"))
            return "其他";
        return null;
    }

    /**
     * Opens the screen for a work order's next step. Only the first entry of recommend_control is
     * used.
     */
    private void skip(GetCheckAssignExecuteListBean model) {
        if (mActivity == null)
            return;
        // There is nothing to route on when CommonUtils.IsNull reports the control list.
        if (CommonUtils.IsNull(model.recommend_control)) {
            return;
        }
        // The first control's code is compared with equals on its own value below, so that code
        // must be non-null. If it matches none of the branches, no screen opens.
        RecommendControl control = model.recommend_control.get(0);
        // The title comes from CommonUtils.getCheckDescription for the control code. The content
        // text is wo_name, falling back to summary. Unlike the list title, the summary here is not
        // whitespace-stripped.
        String title = CommonUtils.getCheckDescription(control.recommend_control_code, true);
        String content = TextUtils.isEmpty(model.wo_name) ? model.summary : model.wo_name;
        // Each audit/approval pair opens its own screen. Every one gets the same arguments: the
        // activity, true, title, content, order id, control code, routing control id and false.
        if (control.recommend_control_code.equals("auditPause")) {
            AuditPauseActivity.launch(mActivity,true,title,content,model.order_id,control.recommend_control_code,control.routing_control_id,false);
        } else if (control.recommend_control_code.equals("approvalPause")) {
            ApprovalPauseActivity.launch(mActivity,true,title,content,model.order_id,control.recommend_control_code,control.routing_control_id,false);
        } else if (control.recommend_control_code.equals("auditMatters")) {
            OrderApplyMatterExamimeActivity.launch(mActivity,true,title,content,model.order_id,control.recommend_control_code,control.routing_control_id,false);
        } else if (control.recommend_control_code.equals("approvalMatters")) {
            OrderApplyMatterApprovalActivity.launch(mActivity,true,title,content, model.order_id, control.recommend_control_code,control.routing_control_id,false);
        } else if (control.recommend_control_code.equals("auditAddingPeople")) {
            OrderApplyAddExamineActivity.launch(mActivity,true,title,content,model.order_id,control.recommend_control_code,control.routing_control_id,false);
        } else if (control.recommend_control_code.equals("approvalAddingPeople")) {
            OrderApplyAddApprovalActivity.launch(mActivity,true,title,content,model.order_id,control.recommend_control_code,control.routing_control_id,false);
        }
        else if (control.recommend_control_code.equals("auditReplacePeople")) {
            OrderApplyChangeExamineActivity.launch(mActivity,true,title,content, model.order_id, control.recommend_control_code,control.routing_control_id,false);
        } else if (control.recommend_control_code.equals("approvalReplacePeople")) {
            OrderApplyChangeApprovalActivity.launch(mActivity,true,title,content, model.order_id, control.recommend_control_code,control.routing_control_id,false);
        } else if (control.recommend_control_code.equals("auditDelay")) {
            OrderApplyDelayExamineActivity.launch(mActivity,true,title,content,model.order_id,control.recommend_control_code,control.routing_control_id,false);
        } else if (control.recommend_control_code.equals("approvalDelay")) {
            OrderApplyDelayApprovalActivity.launch(mActivity,true,title,content,model.order_id,control.recommend_control_code,control.routing_control_id,false);
        } else if (control.recommend_control_code.equals("auditClose")) {
            // Close and stop requests share the two Pause screens, told apart only by the control
            // code passed through. These four launches also pass from_data.
            OrderApplyPauseExamineActivity.launch(mActivity,true,title,content, model.order_id, control.recommend_control_code, control.routing_control_id,false,model.from_data);
        } else if (control.recommend_control_code.equals("approvalClose")) {
            OrderApplyPauseApprovalActivity.launch(mActivity,true,title,content, model.order_id, control.recommend_control_code, control.routing_control_id,false,model.from_data);
        }else if (control.recommend_control_code.equals("auditStop")) {
            OrderApplyPauseExamineActivity.launch(mActivity,true,title,content, model.order_id, control.recommend_control_code, control.routing_control_id,false,model.from_data);
        } else if (control.recommend_control_code.equals("approvalStop")) {
            OrderApplyPauseApprovalActivity.launch(mActivity,true,title,content, model.order_id, control.recommend_control_code, control.routing_control_id,false,model.from_data);
        } else if (control.recommend_control_code.equals("assign")) {
            // receipt_ignore_flag picks the info screen's initial state: "1" gives "doing" and
            // anything else gives "wait". from_data "1" picks the repair variant. Example: flag
            // "1" and from_data "0" open OrderInfoActivity in the "doing" state.
            String receipt_ignore_flag = model.recommend_control.get(0).receipt_ignore_flag;
            // The full control list is passed on, not only the first entry.
            if ("1".equals(model.from_data))
                RepairOrderInfoActivity.launch(mActivity, model.order_id, "1".equals(receipt_ignore_flag) ? "doing" : "wait", "", model.recommend_control,"");
            else
                OrderInfoActivity.launch(mActivity, model.order_id, "1".equals(receipt_ignore_flag) ? "doing" : "wait", "", model.recommend_control,"");
        } else if (control.recommend_control_code.equals("execute")) {
            // When the receipt step is skipped (flag "1"), execution opens directly. Repair orders
            // (from_data "1") also get the row's project name and id. Otherwise the order's info
            // screen opens in the "wait" state.
            if ("1".equals(model.recommend_control.get(0).receipt_ignore_flag)) {
                if ("1".equals(model.from_data))
                    RepairOrderActivity.launch(mActivity, model.order_id, control.recommend_control_code,model.project_name,model.project_id);
                else
                    OrderExecuteListActivity.launch(mActivity, model.order_id, control.recommend_control_code);
            } else {
                // Receipt is not skipped, so the user lands on the info screen first.
                if ("1".equals(model.from_data))
                    RepairOrderInfoActivity.launch(mActivity, model.order_id, "wait", "", model.recommend_control,"");
                else
                    OrderInfoActivity.launch(mActivity, model.order_id, "wait", "", model.recommend_control,"");
            }
        }
    }

    /**
     * The return values match the cases in getItemLayoutId. A cell2 row at position 3 gives 1,
     * which selects the row layout.
     */
    @Override
    public int getItemViewType(int position) {
        // cell_Type must be non-null, since switching on a null String throws
        // NullPointerException.
        String type = mBeans.get(position).cell_Type;
        switch (type) {
            case "cell1":
                return 0;
            case "cell2":
                return 1;
        }
        // Unknown types fall back to 0, the cell1 layout.
        return 0;
    }

    /**
     * Reacts to a tap on a whole row by its position in mBeans.
     */
    @Override
    protected void onItemClick(int position) {
        // A null cell_Type would throw here as well.
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                // 设备(1)与空间(2)进入设备详情页，其余进入空间详情页
                if(mType==1||mType==2){
                    // mContext is cast to Asset_Management_My_Order_Page, so this adapter must be
                    // created with that activity as its context, or the tap throws
                    // ClassCastException.
                    Asset_Management_Equipment_Detail_Page.launch((Asset_Management_My_Order_Page)mContext,project_id,obj_id,mType,obj_name,obj_type,obj_code);
                }else{
                    // The space detail page is launched without obj_name.
                    Asset_Management_Space_Detail_Page.launch((Asset_Management_My_Order_Page)mContext,project_id,obj_id,mType,obj_code,obj_type);
                }
                break;
            // Work-order taps are handled by the root listener set in onBindDataToView, so nothing
            // happens here.
            case "cell2":
                break;
            default:
                break;
        }
    }

    /**
     * Receives taps on the extra button shown on space rows. It stays null until setOnH5Click is
     * called.
     */
    private H5Click h5Click;

    /**
     * Replaces any earlier callback. Passing null turns the button taps off again.
     */
    public void setOnH5Click(H5Click h5Click) {
        this.h5Click = h5Click;
    }

    /**
     * The callback gets the room's local name and local id from the bound space model. Either may
     * be null or empty, because the binding does not check them before the call.
     */
    public interface H5Click{
        void onH5Click(String RoomLocalName,String RoomLocalID);
    }
}
