/*
 * Builds one event request from the dynamic form field beans and submits it to the create, confirm
 * or modify endpoint, or stores the fields as a per-user draft in preferences. The caller first
 * hands over the field list with initData or initDataTwo, sets titletype, startTime and data_list,
 * then calls initParams, optionally reSetStartTime, and finally sendRequest. All steps share the
 * single mRequest object: initParams fills it from type codes, constants and each field's
 * returnFieldValue, reSetStartTime rewrites its ask times, and the send methods serialize whatever
 * it holds at that moment. Results go back to the screen as "commit_success" or "commit_failure"
 * directives through my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.RequestSaveEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CommonSuccessBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.EventDraftBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shares the field list, data_Array and mRequest across every public method, so the call order in
 * the overview matters: sendRequest only posts what initParams and reSetStartTime have already
 * written.
 */
public class CreateNewCheckPreviewViewModel extends Base_ViewModel {

    /** Same role as CreateNewCheckViewModel.Precenter. */
    public interface Precenter extends CreateNewCheckViewModel.Precenter {
    }
    /**
     * Filled in place and never rebuilt, so calling initParams twice keeps values from the first
     * run unless a later step overwrites them; it is public so the screen can read or patch it
     * before sending.
     */
    public RequestSaveEventBean mRequest=new RequestSaveEventBean();
    /**
     * Compared only against "他人维修" and "自己维修" in initParams; any other value leaves
     * self_repair_flag at its event-type default and skips the execPerson logic.
     */
    private String titletype="";

    /**
     * When non-null it becomes maintainStartTime directly, except in "他人维修" mode, where it only
     * acts as a switch and the current time is used instead.
     */
    public String startTime;

    /**
     * Source of every value copied into mRequest, of the ask-time recalculation, and of the draft
     * saved to preferences.
     */
    private ArrayList<QueryCreateFieldsBean> mList_QueryCreateFieldsBean = new ArrayList<>();

    public CreateNewCheckPreviewViewModel(BaseViewModelInterface object, FatherActivity mActivity) {
        super(object, mActivity);
    }

    /**
     * Only read in initParams, to find the self_repair_flag field by fieldKey when deciding
     * maintainEndTime.
     */
    public void setData_list(ArrayList<Universal_Cell_Class> data_list) {
        this.data_list = data_list;
    }

    private ArrayList<Universal_Cell_Class> data_list;

    public void setTitletype(String titletype) {
        this.titletype = titletype;
    }

    /**
     * Scans the given cells in order and returns the first whose bean fieldKey equals the key, or
     * null when the list is null, empty or has no match; each cell_Value is cast, so every cell
     * must hold a QueryCreateFieldsBean.
     */
    private QueryCreateFieldsBean getItemBeanBAllPlus( ArrayList<Universal_Cell_Class> data_list,String returnFieldKey ){
        if (!CommonUtils.IsNull(data_list)  &&  data_list.size() > 0){
            for (int i = 0; i<data_list.size();i++){
                QueryCreateFieldsBean temp = (QueryCreateFieldsBean) data_list.get(i).cell_Value;
                if (returnFieldKey.equals(temp.fieldKey)){
                    return temp;
                }
            }
        }
        return null;
    }

    /**
     * Same first-match search by fieldKey, but over data_Array as built by initData; it returns
     * null when data_Array is null or nothing matches.
     */
    private QueryCreateFieldsBean getItemBeanBAllPlus( String returnFieldKey ){
        if (!CommonUtils.IsNull(data_Array)){
            for (int i = 0; i<data_Array.size();i++){
                QueryCreateFieldsBean temp = (QueryCreateFieldsBean) data_Array.get(i).cell_Value;
                if (returnFieldKey.equals(temp.fieldKey)){
                    return temp;
                }
            }
        }
        return null;
    }

    public void setStartTime(String startTime){
        this.startTime=startTime;
}

/**
 * 初始化参数
 *
 */
    public void initParams(String type,String isGod,String eventTypeId,String title) {
        // The whole build runs inside one try, so an exception part way through (for example
        // toString on a null value or a failed cast) is only printed and leaves mRequest partly
        // filled.
        try {
            // The type code picks operateType and default ids. Types 0, 1, 2 and 5 create, 3
            // confirms and only records isGod, and 4 modifies. For 3 and 4 the event type and
            // source ids come from the field loop further down.
            if ("0".equals(type)) {//从创建事件点击直接提交的
                mRequest.operateType = "create";
                mRequest.eventTypeId= eventTypeId;//通过传过来的固定值判断事件类型

                // A title of "报修" replaces the eventTypeId passed in; any other title keeps the
                // caller's value and only fixes the source id.
                if ("报修".equals(title)){
                    mRequest.eventTypeId="SJLX14000000000000";
                    mRequest.eventSourceId ="SJLY02000000000000";
                }else {
                    mRequest.eventSourceId ="SJLY02000000000000";
                }
            } else if ("1".equals(type)) {//(投诉创建)
                mRequest.operateType = "create";
                mRequest.eventTypeId = "SJLX04000000000000";
                mRequest.eventSourceId ="SJLY02000000000000";
            }else if ("2".equals(type)) {//(报修创建)
                mRequest.operateType = "create";
                mRequest.eventTypeId = "SJLX02000000000000";
                mRequest.eventSourceId ="SJLY02000000000000";
            }else if ("3".equals(type)) {//(确认)
                mRequest.operateType = "confirm";
                mRequest.isGod=isGod;//非空代表确认转完结  为null代表只是确认
                Log.e( "TAG", "isGod: "+isGod );
            } else if ("4".equals(type)) {
                mRequest.operateType = "modify";
            }else if ("5".equals(type)) {//(待办)
                mRequest.operateType = "create";
                mRequest.eventSourceId ="SJLY02000000000000";
                mRequest.eventTypeId = "SJLX14000000000000";
            }


            //客户标识 Constant.WANDA
            if (Constant.WANDA) {
                mRequest.custom_material_flag = "WANDA";
            } else if (Constant.SOHO) {
                mRequest.custom_material_flag = "SOHO";
            } else {
                mRequest.custom_material_flag="common";
            }


            // This default runs before the titletype check below, so a "他人维修" title still forces
            // "0" even for this event type.
            if ("SJLX14000000000000".equals(mRequest.eventTypeId)){
                mRequest.self_repair_flag = "1";//事件类型为报修字段默认为自己维修
            }

            if ( ("他人维修").equals(titletype)){//直接判断标题
                mRequest.self_repair_flag = "0";//1自己维修  0他人维修
            }

            // Repair time and person always describe the current user at the moment initParams
            // runs, formatted as a 14-digit yyyyMMddHHmmss string.
            mRequest.repairTime = CommonUtils.translateMillionToCertain(System.currentTimeMillis(), "yyyyMMddHHmmss");// 维修时间 选当前系统时间
            mRequest.repairPersonId = Constant.person_id;
            mRequest.repairPersonName = Constant.name;

            if ( ("他人维修").equals(titletype)){
                // Looks up the executor field by fieldKey in data_Array; if the field is absent
                // person_Array stays empty, and no maintainStartTime is set below.
                QueryCreateFieldsBean tempRole = getItemBeanBAllPlus("execPerson");
                ArrayList<Executers> person_Array = new ArrayList<>();
                if (!StringUtils.checkNull(tempRole)) {
                    person_Array.clear();
                    if (tempRole.returnFieldValue instanceof ArrayList) {//选人
                        // The value is serialized and re-parsed so that whatever element type the
                        // list holds becomes Executers. If the parse yields null, the return
                        // leaves initParams at once, skipping every later assignment.
                        Object permission_area_Object = mGSon.toJson(tempRole.returnFieldValue);
                        ArrayList<Executers> temp2 = (ArrayList<Executers>) mGSon.fromJson(permission_area_Object.toString(), new TypeToken<List<Executers>>(){}.getType());
                        if (StringUtils.checkNull(temp2)) return;
                        person_Array.addAll(temp2);
                    }
                }

                // An assignment exists only when at least one executor was parsed and startTime is
                // non-null; the start time is then "now", not the startTime value.
                if (!CommonUtils.IsNull(person_Array) &&  startTime!=null){//说明是指派
                    mRequest.maintainStartTime  = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));;
                }
            }else {
                if (startTime!=null){
                    mRequest.maintainStartTime=startTime;
                }
            }
            // Cleared on every call, then set to the current time only when the request is
            // self-repair ("1") and data_list's self_repair_flag field returned "0".
            mRequest.maintainEndTime = "";

            if (!StringUtils.checkNull(data_list) && data_list.size() > 0){
                QueryCreateFieldsBean tempPayway = getItemBeanBAllPlus(data_list,"self_repair_flag");
                if(mRequest.self_repair_flag.equals("1")  && !StringUtils.checkNull(tempPayway) && "0".equals(tempPayway.returnFieldValue)) {
                    mRequest.maintainEndTime = CommonUtils.translateMillionToCertain(System.currentTimeMillis(), "yyyyMMddHHmmss");
                }
            }

            // Looked up once, outside the loop: its returnFieldValue "0" enables repairContent and
            // completedPictures, and "1" enables inventory tools and material.
            QueryCreateFieldsBean tempPayway = getItemBeanBAllPlus("self_repair_flag");

            // Each bean is matched by returnFieldKey against independent if blocks, so a later
            // bean with the same key overwrites an earlier one.
            for (int i = 0; i < mList_QueryCreateFieldsBean.size(); i++) {
                QueryCreateFieldsBean tempBean = mList_QueryCreateFieldsBean.get(i);
                // Beans with no value are skipped, except the eventContent bean, whose data lives
                // in its own eventContent map rather than in returnFieldValue.
                if (tempBean.returnFieldValue == null &&  !"eventContent".equals(tempBean.returnFieldKey)) continue;
                if (tempBean.returnFieldKey.equals("urgentId")){
                    mRequest.urgentId = tempBean.returnFieldValue.toString();//紧急程度ID
                }
                if (tempBean.returnFieldKey.equals("handDeptId")){
                    mRequest.handDeptId = tempBean.returnFieldValue.toString();//处理部门ID
                }
                if (tempBean.returnFieldKey.equals("handPositionId")){
                    mRequest.handPositionId = tempBean.returnFieldValue.toString();//处理岗位ID
                }
                if (tempBean.returnFieldKey.equals("problemTypeId")){
                    mRequest.problemTypeId = tempBean.returnFieldValue.toString();//问题类型ID
                }
                if (tempBean.returnFieldKey.equals("relationObjs")){
                    mRequest.relationObjs = (List) tempBean.returnFieldValue;//关联id数组
                }
                // This check is keyed on fieldKey and copies the display fieldValue, unlike the
                // other fields, which use returnFieldKey and returnFieldValue.
                if (tempBean.fieldKey.equals("repairContent") && !StringUtils.checkNull(tempPayway) && "0".equals(tempPayway.getReturnFieldValue())){
                    mRequest.repairContent = tempBean.fieldValue.toString();//维修内容   报修必填
                }

                if (tempBean.returnFieldKey.equals("gisCoordinate")){//创建时是空的 修改是有的
                    // Accepts either a ready GisCoordinate or a generic Map holding string
                    // description, x, y and z; for any other value type gisCoordinate is left
                    // unchanged.
                    if (tempBean.returnFieldValue instanceof GisCoordinate){
                        mRequest.gisCoordinate = (GisCoordinate) tempBean.returnFieldValue;//gis对象
                    }else if (tempBean.returnFieldValue instanceof Map){//创建事件可能会进来
                        mRequest.gisCoordinate=new GisCoordinate();
                        Map<String, Object>mMap= (Map<String, Object>) tempBean.returnFieldValue;
                        mRequest.gisCoordinate.description= (String) mMap.get("description");
                        mRequest.gisCoordinate.x= (String) mMap.get("x");
                        mRequest.gisCoordinate.y = (String) mMap.get("y");
                        mRequest.gisCoordinate.z = (String) mMap.get("z");
                    }
                }

                if ( ("他人维修").equals(titletype)){
                    // In "他人维修" mode only the execPerson bean rebuilds the list, and a null parse
                    // result again returns from initParams.
                    if (tempBean.fieldKey.equals("execPerson")){
                        mRequest.execPerson=new ArrayList<>();//维修人员
                        mRequest.execPerson.clear();
                        if (tempBean.returnFieldValue instanceof ArrayList) {
                            Object permission_area_Object = mGSon.toJson(tempBean.returnFieldValue);
                            ArrayList<Executers> temp2 = (ArrayList<Executers>) mGSon.fromJson(permission_area_Object.toString(), new TypeToken<List<Executers>>(){}.getType());
                            if (StringUtils.checkNull(temp2)) return;
                            mRequest.execPerson.addAll(temp2);
                        }
                    }
                }else if (("自己维修").equals(titletype)){
                    // In "自己维修" mode this runs on every iteration, so the list always ends with
                    // exactly one executor, the current user.
                    mRequest.execPerson=new ArrayList<>();//维修人员
                    mRequest.execPerson.clear();
                    Executers tempEx = new Executers();
                    tempEx.person_id=Constant.person_id;
                    tempEx.person_name=Constant.person_name;
                    mRequest.execPerson.add(tempEx);
                }


                if (tempBean.returnFieldKey.equals("repairPosition")){
                    mRequest.repairPosition =tempBean.returnFieldValue.toString();//商场  我的项目赋值
                }
                if (tempBean.returnFieldKey.equals("build")){
                    mRequest.build =tempBean.returnFieldValue.toString();//楼栋   我的项目赋值
                }
                if (tempBean.returnFieldKey.equals("floor")){
                    mRequest.floor =tempBean.returnFieldValue.toString();//楼层   我的项目赋值
                }
                if (tempBean.returnFieldKey.equals("space")){
                    mRequest.space = tempBean.returnFieldValue.toString();//空间定位ID
                }
                if (tempBean.returnFieldKey.equals("staff")){
                    mRequest.staff = tempBean.returnFieldValue.toString();
                }

                if (tempBean.returnFieldKey.equals("domainId")){
                    Log.e( "TAG", "domainId: "+tempBean.returnFieldValue.toString());
                    mRequest.domainId = tempBean.returnFieldValue.toString();//领域ID
                }
                if (tempBean.returnFieldKey.equals("systemClass")){
                    Log.e( "TAG", "systemClass: "+tempBean.returnFieldValue.toString() );
                    mRequest.systemClass = tempBean.returnFieldValue.toString();//系统分类
                }


                if (tempBean.returnFieldKey.equals("supplierClass")){//供方分类
                    Log.e( "TAG", "supplierClass: "+tempBean.returnFieldValue.toString() );
                    mRequest.supplierClass = tempBean.returnFieldValue.toString();
                }
                if (tempBean.returnFieldKey.equals("supplierId")){
                    mRequest.supplierId = tempBean.returnFieldValue.toString();//供方
                }
                if (tempBean.returnFieldKey.equals("rootReasonId")){
                    mRequest.rootReasonId = tempBean.returnFieldValue.toString();//原因ID
                }
                if (tempBean.returnFieldKey.equals("system")){
                    mRequest.system = tempBean.returnFieldValue.toString();//所属系统
                }
                if (tempBean.returnFieldKey.equals("eventTitle")){
                    mRequest.eventTitle = tempBean.returnFieldValue.toString();//主题
                }
                if (tempBean.returnFieldKey.equals("eventDescribe")){
                    mRequest.eventDescribe = tempBean.returnFieldValue.toString();//描述
                }
                if (tempBean.returnFieldKey.equals("pictures")){
                    mRequest.pictures = (List) tempBean.returnFieldValue;//图片数组
                }
                if (tempBean.returnFieldKey.equals("files")){
                    mRequest.files = (List) tempBean.returnFieldValue;//文件数组
                }
                if (tempBean.returnFieldKey.equals("askStartTime")){
                    mRequest.askStartTime =tempBean.returnFieldValue.toString();//要求开始时间
                }
                if (tempBean.returnFieldKey.equals("askEndTime")){
                    mRequest.askEndTime =  tempBean.returnFieldValue.toString();//要求结束时间
                }
                // Contact fields are taken only under the same createFlag rule initData uses to
                // show fields for create types: flag 1 or 2, or flag 3 when type is "2".
                if (tempBean.returnFieldKey.equals("contactPhone") && ("1".equals(tempBean.createFlag)   ||   "2".equals(tempBean.createFlag) || ("2".equals(type) && "3".equals(tempBean.createFlag)))){
                    mRequest.contactPhone =  tempBean.returnFieldValue.toString();//联系电话
                }
                if (tempBean.returnFieldKey.equals("contactPerson") && ("1".equals(tempBean.createFlag)  || "2".equals(tempBean.createFlag) || ("2".equals(type) && "3".equals(tempBean.createFlag)))){
                    mRequest.contactPerson =  tempBean.returnFieldValue.toString();//联系人
                }

                // A field can override the operateType set from the type code, and sendRequest
                // dispatches on this final value.
                if (tempBean.returnFieldKey.equals("operateType")){
                    mRequest.operateType = tempBean.returnFieldValue.toString();
                }
                if (tempBean.returnFieldKey.equals("person_id")){
                    mRequest.person_id = tempBean.returnFieldValue.toString();
                }
                if (tempBean.returnFieldKey.equals("handPersonId")){
                    mRequest.handPersonId = tempBean.returnFieldValue.toString();
                }
                if (tempBean.returnFieldKey.equals("createDeptId")){
                    mRequest.createDeptId = tempBean.returnFieldValue.toString();
                }

                if (tempBean.returnFieldKey.equals("projectId")){
                    // This overwrites any fallback project_id set for an earlier bean further
                    // down, so the form's project wins over the constants.
                    mRequest.project_id = tempBean.returnFieldValue.toString();
                }
                if ("eventContent".equals( tempBean.returnFieldKey)){
                    // The bean's map replaces the request map only when it is non-empty; an empty
                    // or null map keeps the existing content.
                    Map<String, Object>  temp = tempBean.eventContent;
                    if (temp != null && temp.size()>0){
                        mRequest.eventContent = temp;
                    }
                }
                // Guarantees a map before the startTime and endTime puts below; reSetStartTime
                // also writes into this map and relies on it existing.
                if (mRequest.eventContent  == null)
                    mRequest.eventContent = new HashMap<>();
                if (tempBean.returnFieldKey.equals("askStartTime")){
                    mRequest.eventContent.put("startTime",tempBean.startTime);
                }
                if (tempBean.returnFieldKey.equals("askEndTime")){
                    mRequest.eventContent.put("endTime",tempBean.endTime);
                }
                if (tempBean.returnFieldKey.equals("video")){
                    ArrayList<Video> videos = (ArrayList<Video>) tempBean.returnFieldValue;//视频数组
                    // The list is accepted only when its first entry is non-null and has both pic
                    // and key; otherwise any earlier video value is kept.
                    if( !CommonUtils.IsNull(videos) && videos.get(0) != null     && videos.get(0).pic != null   && videos.get(0).key != null    ){
                        mRequest.video = videos;//视频数组
                    }
                }
                if (tempBean.returnFieldKey.equals("voice")){
                    mRequest.voice = (ArrayList) tempBean.returnFieldValue;//语音数组
                }

                //---------报修字段------------
                if (tempBean.returnFieldKey.equals("inventory_tools") && !StringUtils.checkNull(tempPayway) && "1".equals(tempPayway.getReturnFieldValue()) ){
                    // Stock tools and material are sent only when payway is "1", while the custom
                    // tool and material lists below are always copied.
                    mRequest.inventory_tools = (ArrayList) tempBean.returnFieldValue;//工具
                }
                if (tempBean.returnFieldKey.equals("inventory_custom_tools") ){
                    mRequest.inventory_custom_tools = (ArrayList) tempBean.returnFieldValue;//自带工具
                }
                if (tempBean.returnFieldKey.equals("inventory_material") && !StringUtils.checkNull(tempPayway) && "1".equals(tempPayway.getReturnFieldValue())){
                    mRequest.inventory_material = (ArrayList) tempBean.returnFieldValue;//耗材
                }
                if (tempBean.returnFieldKey.equals("inventory_custom_material")){
                    mRequest.inventory_custom_material = (ArrayList) tempBean.returnFieldValue;//自带耗材
                }
                if (tempBean.returnFieldKey.equals("completedPictures") && !StringUtils.checkNull(tempPayway) && "0".equals(tempPayway.getReturnFieldValue())){
                    // Completion photos are sent only when payway is "0", the same case that
                    // enables repairContent.
                    mRequest.completedPictures = (ArrayList) tempBean.returnFieldValue;//完工照片数组
                }
                //---------修改字段------------
                if (type.equals("3") || type.equals("4")){
                    // Only confirm (3) and modify (4) take the event's own ids, version and state
                    // from the fields, replacing any defaults.
                    if (tempBean.returnFieldKey.equals("eventTypeId")){
                        mRequest.eventTypeId = tempBean.returnFieldValue.toString();//事件分类ID
                    }
                    if (tempBean.returnFieldKey.equals("eventSourceId")){
                        mRequest.eventSourceId = tempBean.returnFieldValue.toString();//事件来源ID
                    }
                    if (tempBean.returnFieldKey.equals("version")){
                        // version must arrive as a Double, as a JSON number does: 3.0 becomes the
                        // int 3 and then "3". Any other type throws, and the outer catch ends the
                        // build.
                        int temp = (int) ((double)((Double) tempBean.returnFieldValue));
                        mRequest.version=  temp+"";
                    }
                    if (tempBean.returnFieldKey.equals("eventId")){
                        mRequest.eventId = tempBean.returnFieldValue.toString();//事件id
                    }
                    if (tempBean.returnFieldKey.equals("eventStateId")){
                        mRequest.eventStateId = tempBean.returnFieldValue.toString();
                    }

                }

                if ("2".equals(type)  ||  "5".equals(type)){
                    // Types 2 and 5 mark the request with eventFromType "2", and the last bean
                    // with a non-empty orderId supplies eventFromId.
                    mRequest.eventFromType = "2";
                    if (!TextUtils.isEmpty(tempBean.orderId)){
                        mRequest.eventFromId = tempBean.orderId;
                    }
                }
                //选中当前项目
                if (TextUtils.isEmpty(mRequest.project_id)) {
                    // The fallback fills project_id only while it is empty: Constant.project_id
                    // first, else the first project in the user's content list.
                    if (TextUtils.isEmpty(Constant.project_id)) {
                        mRequest.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
                    } else {
                        mRequest.project_id = Constant.project_id;
                    }
                }

            }


            // Logs the field count, the eventFromId and the full request as JSON after the loop
            // finishes.
            Log.e("tag======"+  mList_QueryCreateFieldsBean.size() +   mRequest.eventFromId , mGSon.toJson(mRequest));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取当前时间,指派重新设置开始时间
     */
    public void reSetStartTime(){
        // Nothing changes when there are no fields; otherwise mRequest.eventContent must already
        // exist, as initParams leaves it.
        if (CommonUtils.IsNull(mList_QueryCreateFieldsBean)) {
            return;
        }

        for (int i = 0; i < mList_QueryCreateFieldsBean.size(); i++) {
            QueryCreateFieldsBean tempBean = mList_QueryCreateFieldsBean.get(i);
            // Only the first askStartTime bean whose startTime type is "1" resets askStartTime to
            // the current time, and the loop then stops.
            if (tempBean.returnFieldKey !=null && tempBean.returnFieldKey.equals("askStartTime") && tempBean.startTime != null){
                if ("1".equals(tempBean.startTime.type)){
                    mRequest.askStartTime = CommonUtils.translateMillionToCertain(System.currentTimeMillis(), "yyyyMMddHHmmss");
                    mRequest.eventContent.put("startTime",tempBean.startTime);
                    break;
                }
            }
        }

        int askEndTime_int = 0;
        for (int i = 0; i < mList_QueryCreateFieldsBean.size(); i++) {
            QueryCreateFieldsBean tempBean = mList_QueryCreateFieldsBean.get(i);
            if (tempBean.returnFieldKey != null && tempBean.returnFieldKey.equals("askEndTime")){
                // Runs after the start-time loop on purpose, because the end time is counted from
                // the possibly just-reset askStartTime. Only relative values whose display text
                // contains "小时后结束" are recalculated.
                if (tempBean.fieldValue != null && tempBean.fieldValue.toString().contains("小时后结束")){//"4小时后结束"
                    //解析成数字  returnFieldValue可能是string double Integer Long
                    if (tempBean.returnFieldValue instanceof Double) {
                        askEndTime_int = (int) ((double) ((Double) tempBean.returnFieldValue));
                    }else if (tempBean.returnFieldValue instanceof  String){
                        askEndTime_int = Integer.parseInt((String) tempBean.returnFieldValue);
                    }else if (tempBean.returnFieldValue instanceof  Integer){
                        askEndTime_int = (int)tempBean.returnFieldValue;
                    }else if (tempBean.returnFieldValue instanceof  Long){
                        askEndTime_int = (int)((long) tempBean.returnFieldValue);
                    }

                    // With no askStartTime the current time is the base. For example, 4 hours adds
                    // 4*60*60*1000 = 14,400,000 ms before the result is formatted as
                    // yyyyMMddHHmmss.
                    long mStartTime = System.currentTimeMillis();
                    if (!StringUtils.checkNull( mRequest.askStartTime)){
                        mStartTime =  CommonUtils.dateToMillisecond("yyyyMMddHHmmss",  mRequest.askStartTime);
                    }
                    long mEndTime =  mStartTime +  askEndTime_int*60*60*1000L;
                    mRequest.askEndTime=CommonUtils.translateMillionToCertain(mEndTime, "yyyyMMddHHmmss");
                    break;
                }
            }
        }

    }

    /**
     * Stores the list and rebuilds data_Array, one cell per shown field with viewType as the cell
     * type.
     */
    public void initData(ArrayList<QueryCreateFieldsBean> mList_QueryCreateFieldsBean,String type) {
        this.mList_QueryCreateFieldsBean = mList_QueryCreateFieldsBean;

        data_Array.clear();
        for (int i = 0; i < mList_QueryCreateFieldsBean.size(); i++) {
            // For confirm (3) and modify (4) every field except viewFlag "0" is shown; for other
            // types a field is shown only when its createFlag is 1 or 2, or 3 when type is "2".
            if ("3".equals(type) || "4".equals(type)) {
                if ( "0".equals( mList_QueryCreateFieldsBean.get(i).viewFlag)) {//只需要展示可见的
                    continue;
                }
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(mList_QueryCreateFieldsBean.get(i)).set_Cell_Type(mList_QueryCreateFieldsBean.get(i).viewType));
            } else {
                if ( "1".equals( mList_QueryCreateFieldsBean.get(i).createFlag) || "2".equals( mList_QueryCreateFieldsBean.get(i).createFlag) || ("2".equals(type) &&  "3".equals( mList_QueryCreateFieldsBean.get(i).createFlag))) {//1默认显示接口传值显示不可编辑字段 2默认显示接口传值显示可编辑字段 3页面跳转传值  0不显示
                    data_Array.add(new Universal_Cell_Class().set_Cell_Value(mList_QueryCreateFieldsBean.get(i)).set_Cell_Type(mList_QueryCreateFieldsBean.get(i).viewType));
                }
            }
        }
    }

    /**
     * Replaces only the field list and leaves data_Array as it was, so the fieldKey lookups in
     * initParams still see the earlier cells.
     */
    public void initDataTwo(ArrayList<QueryCreateFieldsBean> mList_QueryCreateFieldsBean ){
        this.mList_QueryCreateFieldsBean = mList_QueryCreateFieldsBean;

    }

    /**
     * 提交事件
     */
    private void sendRequest_saveEvent() {

        // Serializes mRequest at call time, so initParams must already have run. An empty info
        // means success, and saving passes the new eventId with both outcomes.
        mActivity.showWithStatus("提交中");
        sendRequest(RetrofitFactory.getInstance().saveEvent(getRequestBody(mRequest,1)), new BaseObserver<CommonSuccessBean>(mActivity) {
            @Override
            protected void onSuccess(CommonSuccessBean mCommonSuccess) {
                if (TextUtils.isEmpty(mCommonSuccess.info)) {
                    // A non-empty info counts as failure even though the call itself succeeded;
                    // the eventId is still passed along.
                    my_FaSheQi.SendDircetive("commit_success", mCommonSuccess.eventId);
                }else{
                    my_FaSheQi.SendDircetive("commit_failure", mCommonSuccess.eventId);
                }
            }


            @Override
            public void onError(Throwable throwable) {
                // Network errors and server failures both call the base handler first, then report
                // "commit_failure" with no payload.
                super.onError(throwable);
                my_FaSheQi.SendDircetive("commit_failure", null);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("commit_failure", null);

            }
        },false);
    }



    /**
     * 修改事件
     */
    private void sendRequest_updateEvent() {

        // Same flow as saving, but success carries no payload and a failure reported through info
        // passes that info text on.
        mActivity.showWithStatus("修正中");
        sendRequest(RetrofitFactory.getInstance().updateEvent(getRequestBody(mRequest,1)), new BaseObserver<CommonSuccessBean>(mActivity) {
            @Override
            protected void onSuccess(CommonSuccessBean mCommonSuccess) {
                if (TextUtils.isEmpty(mCommonSuccess.info)) {
                    my_FaSheQi.SendDircetive("commit_success", null);
                }else{
                    my_FaSheQi.SendDircetive("commit_failure", mCommonSuccess.info);
                }

            }


            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                my_FaSheQi.SendDircetive("commit_failure", null);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("commit_failure", null);

            }
        },false);
    }




    /**
     * 确认  指派  维修维护
     */
    private void sendRequest_confirmEvent() {

        // Used for confirmation; like the update call, a non-empty info is forwarded as the
        // failure payload.
        mActivity.showWithStatus("确认中");
        sendRequest(RetrofitFactory.getInstance().confirmEvent(getRequestBody(mRequest,1)), new BaseObserver<CommonSuccessBean>(mActivity) {
            @Override
            protected void onSuccess(CommonSuccessBean mCommonSuccess) {
                if (TextUtils.isEmpty(mCommonSuccess.info)) {
                    my_FaSheQi.SendDircetive("commit_success", null);
                }else{
                    my_FaSheQi.SendDircetive("commit_failure", mCommonSuccess.info);
                }
            }


            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                my_FaSheQi.SendDircetive("commit_failure", null);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("commit_failure", null);

            }
        },false);
    }

    /**
     * 异步提交
     */
    public void sendRequest() {
        // Chooses the endpoint from the operateType left by initParams or by a field override; any
        // other value sends nothing and reports nothing.
        if (mRequest.operateType.equals("create")){
            sendRequest_saveEvent();
        }else if (mRequest.operateType.equals("confirm")){
            sendRequest_confirmEvent();
        }else if (mRequest.operateType.equals("modify")){
            sendRequest_updateEvent();
        }

    }


    public void saveToDraft(String currentTime,String type) {
        // When currentTime has at least 13 characters, every stored draft string containing it is
        // removed first, so saving again replaces the old draft instead of adding a duplicate.
        if(currentTime.length() >=13) {
            // Drafts are kept as a set of JSON strings under a key made of the person id and a
            // string resource, so each user has their own set.
            Set<String> temp = PreferencesUtility.getInstance(mActivity).getCollection(Constant.person_id + mActivity.getString(R.string.str_common_new_event));
            Iterator it = temp.iterator();
            while (it.hasNext()) {
                String mString = (String) it.next();
                if (!TextUtils.isEmpty(currentTime) && mString.contains(currentTime)){
                    it.remove();
                }
            }
            PreferencesUtility.getInstance(mActivity).setSetToSet(Constant.person_id + mActivity.getString(R.string.str_common_new_event),temp);
        }

        //重新取一次项目id
            QueryCreateFieldsBean temp1 = getItemBeanById("projectId");
            if (temp1 != null) {
                if (!"全部项目".equals(Constant.project_name)
                        && !TextUtils.isEmpty(Constant.project_name)) {
                    temp1.fieldValue = Constant.project_name;
                    temp1.returnFieldValue = Constant.project_id;
                }else{
                    if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                            temp1.fieldValue = MyApplication.getSelf().userModel.content.get(0).projectName;
                            temp1.returnFieldValue = MyApplication.getSelf().userModel.content.get(0).projectId;
                    }
                }
            }

        // Nothing is written when the field list is empty; otherwise the draft is stamped with the
        // save time and the given type.
        EventDraftBean tempDraftBean = getDraftBean();
        if (tempDraftBean != null){
            tempDraftBean.currentTime=System.currentTimeMillis();
            tempDraftBean.type=type;
            PreferencesUtility.getInstance(mActivity).setElementToSet(Constant.person_id + mActivity.getString(R.string.str_common_new_event),  mGSon.toJson(tempDraftBean));
        }
    }

    /**
     * Matches on returnFieldKey, unlike getItemBeanBAllPlus, which matches fieldKey; it returns
     * the first match, or null.
     */
    private QueryCreateFieldsBean getItemBeanById(String returnFieldKey ){
        if (mList_QueryCreateFieldsBean.size() > 0) {
            for (int i = 0; i < mList_QueryCreateFieldsBean.size(); i++) {
                QueryCreateFieldsBean  temp = mList_QueryCreateFieldsBean.get(i);
                if (returnFieldKey.equals(temp.returnFieldKey)){
                    return temp;
                }
            }
        }
        return null;
    }


    /**
     * The draft holds a reference to the live field list rather than a copy, so it reflects the
     * field edits made just before it is serialized.
     */
    private EventDraftBean getDraftBean(){
        if (!CommonUtils.IsNull(mList_QueryCreateFieldsBean)) {
            EventDraftBean temp2 = new EventDraftBean();
             temp2.beans=mList_QueryCreateFieldsBean;
            return temp2;
        }
        return null;
    }


}
