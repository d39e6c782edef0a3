/*
 * Builds the row list for an equipment or space detail screen from three server responses and
 * tells the screen when data arrives. Each query method posts a request model through sendRequest;
 * on success it stores the result in a field, calls initUIData with the caller's flag, and then
 * sends a directive through my_FaSheQi. initUIData rebuilds data_Array from scratch. Flag 1
 * renders equipModel, flag 2 renders spaceInfoModel, and in both cases setDynamic then appends the
 * groups held in dynamicModel. As rows are added, mPosition counts them, and each group header's
 * row index and tag go into mMapList. Because every success rebuilds from whatever fields are set
 * at that moment, the queries can complete in any order.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.AssetManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.PointList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryEquipDynamicDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QuerySpaceDynamicDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestEquipDynamicInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestEquipPublicInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestSpaceInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipDynamicInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Relies on inherited members that are not declared here: data_Array, the row list the screen
 * shows; sendRequest and getRequestBody for network calls; mActivity, passed to each BaseObserver;
 * and my_FaSheQi, which carries directives back to the view. All row building writes into
 * data_Array, and only initUIData clears it.
 */
public class ManagementEquipmentDetailViewModel extends Base_ViewModel
{
    /**
     * Directive key sent by queryEquipDynamicInfo and querySpaceDynamicDetails when they succeed.
     * queryEquipPublicInfo sends the literal "load_success" instead, so a listener must handle
     * both keys to see every success.
     */
    public static final String LOAD_SUCCESS1 = "EquipDynamicInfo_LOAD_SUCCESS";

    /**
     * Null until queryEquipPublicInfo succeeds. A flag 1 render that runs earlier skips the
     * equipment rows and shows only the dynamicModel groups.
     */
    private QueryEquipDynamicDetailsModel equipModel;
    /**
     * Null until querySpaceDynamicDetails succeeds. A flag 2 render that runs earlier shows only
     * the dynamicModel groups.
     */
    private QuerySpaceDynamicDetailsModel spaceInfoModel;
    /**
     * Groups appended by queryEquipDynamicInfo. Every initUIData call renders them after the
     * static equipment or space groups, whatever the flag is.
     */
    private List<PointList> dynamicModel = new ArrayList<>();
    /**
     * Set from EquipLocalID or RoomLocalID only when the first-point block runs. initUIData does
     * not reset it, so if no static rows are built it keeps the value from an earlier render.
     */
    public String localID;
    /**
     * Running count of rows appended during one initUIData pass. Its value when a group header is
     * added is stored as that header's position in mMapList.
     */
    private int mPosition = 0;
    /**
     * One entry per group header, static and dynamic, in render order. Each entry has "position",
     * the header's row index held as a decimal string, and "title", the group tag. For example,
     * the first equipment group gives position "0" and its tag.
     */
    public List<HashMap<String,String>> mMapList = new ArrayList<>();

    /**
     * Only hands both arguments to Base_ViewModel. No request runs until one of the query methods
     * is called.
     */
    public ManagementEquipmentDetailViewModel(BaseViewModelInterface baseViewModelInterface,FatherActivity activity){
        super(baseViewModelInterface,activity);
    }


    /**
     * Rebuilds every row from the stored responses. flag 1 reads equipModel, flag 2 reads
     * spaceInfoModel, and any other value adds no static rows but still appends the dynamic
     * groups. Each group adds one "cell1" header row and then one row per recognised info point.
     * The fixed name and ID rows are inserted only at the first point of the first group. Each
     * query's onSuccess calls this before it sends its directive.
     */
    public void initUIData(int flag){
        // All three collections are reset together so the indices in mMapList match the new
        // data_Array. Without this, a second response would append a second copy of every row.
        data_Array.clear();
        mPosition = 0;
        mMapList.clear();
        // The flag only chooses the source of the static rows. Per-point handling below is the
        // same for equipment and space, except for the null guards and the empty StrArr value.
        if (flag == 1){
            // IsNull covers both a missing response and a response without point groups. In either
            // case this block adds nothing and rendering continues with the dynamic groups.
            if (equipModel != null && !CommonUtils.IsNull(equipModel.pointList)){
                for (int j=0;j<equipModel.pointList.size();j++){
                    // Header row. A null "value" separates it from the key-value rows that follow,
                    // and its index is recorded in mMapList before mPosition advances.
                    HashMap<String,String> title_map = new HashMap<>();
                    title_map.put("title",equipModel.pointList.get(j).tag);
                    title_map.put("value",null);
                    HashMap<String,String> mMap = new HashMap<>();
                    mMap.put("position",""+mPosition);
                    mMap.put("title", equipModel.pointList.get(j).tag);
                    mMapList.add(mMap);
                    mPosition = mPosition+1;
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(title_map).set_Is_Select(true));
                    // info_Points must be non-null here because size() is called on it directly. A
                    // group with an empty list adds only its header.
                    for (int i=0;i<equipModel.pointList.get(j).info_Points.size();i++){
                        // The fixed rows depend on there being at least one point in the first
                        // group. If that group is empty, none of the name, ID, location or
                        // relation rows appear. Each empty field shows "--".
                        if(j==0&&i ==0){
                            HashMap<String,String> name_map = new HashMap<>();
                            name_map.put("title","名称");
                            name_map.put("value",TextUtils.isEmpty(equipModel.EquipLocalName)?"--":equipModel.EquipLocalName);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(name_map).set_Is_Select(true));
                            mPosition = mPosition+1;
                            HashMap<String,String> number_map = new HashMap<>();
                            number_map.put("title","编号");
                            localID = equipModel.EquipLocalID;
                            number_map.put("value",TextUtils.isEmpty(equipModel.EquipLocalID)?"--":equipModel.EquipLocalID);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(number_map).set_Is_Select(true));
                            mPosition = mPosition+1;

                            // With Constant.SOHO set, rows for building and floor are added here
                            // and a domain row comes later. A group header that follows therefore
                            // moves down by three rows: with three points in the first group, the
                            // second header is at position 16 instead of 13.
                            if(Constant.SOHO) {
                                HashMap<String,String> build_map = new HashMap<>();
                                build_map.put("title","所属建筑");
                                build_map.put("value",TextUtils.isEmpty(equipModel.build_name)?"--":equipModel.build_name);
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(build_map).set_Is_Select(true));
                                mPosition = mPosition+1;
                            }

                            if(Constant.SOHO) {
                                HashMap<String,String> floor_map = new HashMap<>();
                                floor_map.put("title","所属楼层");
                                floor_map.put("value",TextUtils.isEmpty(equipModel.floor_name)?"--":equipModel.floor_name);
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(floor_map).set_Is_Select(true));
                                mPosition = mPosition+1;
                            }
                            HashMap<String,String> position_map = new HashMap<>();
                            position_map.put("title","区域位置");
                            position_map.put("value",TextUtils.isEmpty(equipModel.position)?"--":equipModel.position);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(position_map).set_Is_Select(true));
                            mPosition = mPosition+1;

                            if(Constant.SOHO) {
                                HashMap<String,String> domain_Map = new HashMap<>();
                                domain_Map.put("title","所属专业");
                                domain_Map.put("value",TextUtils.isEmpty(equipModel.domain_name)?"--":equipModel.domain_name);
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(domain_Map).set_Is_Select(true));
                                mPosition = mPosition+1;
                            }
                            // Exactly one system row is added either way. The SOHO case labels
                            // system_class_name and the other case labels system_name, so the row
                            // count here does not depend on the flag.
                            if(Constant.SOHO) {
                                HashMap<String,String> system_Map = new HashMap<>();
                                system_Map.put("title","所属系统类型");

                                system_Map.put("value",TextUtils.isEmpty(equipModel.system_class_name)?"--":equipModel.system_class_name);
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(system_Map).set_Is_Select(true));
                                mPosition = mPosition+1;
                            } else {
                                HashMap<String,String> system_Map = new HashMap<>();
                                system_Map.put("title","所属系统");

                                system_Map.put("value",TextUtils.isEmpty(equipModel.system_name)?"--":equipModel.system_name);
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(system_Map).set_Is_Select(true));
                                mPosition = mPosition+1;
                            }
                            HashMap<String,String> category_Map = new HashMap<>();
                            category_Map.put("title","设备类型");
                            category_Map.put("value",TextUtils.isEmpty(equipModel.equip_category_name)?"--":equipModel.equip_category_name);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(category_Map).set_Is_Select(true));
                            mPosition = mPosition+1;

                            // This repeats the enclosing condition, so the four relation rows
                            // follow the same first-point rule as the rows above.
                            if (j==0&&i ==0){
                                // Relation rows use "cell5", and the map is typed
                                // HashMap<String,Object> so that the model's service_space value
                                // is stored as it is, without conversion. Each of the four
                                // relation rows also carries canSkip set to true.
                                HashMap<String,Object> service_space = new HashMap<>();
                                service_space.put("title","服务空间");
                                service_space.put("value",equipModel.service_space);
                                service_space.put("canSkip",true);
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(service_space).set_Is_Select(true));
                                mPosition = mPosition+1;

                                HashMap<String,Object> distribution_relation = new HashMap<>();
                                distribution_relation.put("title","配电关系");
                                distribution_relation.put("value",equipModel.distribution_relation);
                                distribution_relation.put("canSkip",true);
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(distribution_relation).set_Is_Select(true));
                                mPosition = mPosition+1;

                                HashMap<String,Object> control_relation = new HashMap<>();
                                control_relation.put("title","控制对象");
                                control_relation.put("value",equipModel.control_relation);
                                control_relation.put("canSkip",true);
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(control_relation).set_Is_Select(true));
                                mPosition = mPosition+1;

                                HashMap<String,Object> controlled_relation = new HashMap<>();
                                controlled_relation.put("title","控制该设备的对象");
                                controlled_relation.put("value",equipModel.controlled_relation);
                                controlled_relation.put("canSkip",true);
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(controlled_relation).set_Is_Select(true));
                                mPosition = mPosition+1;
                            }

                        }

                        // Branch order matters. The attachment codes are tested before data_type,
                        // so an image or file point becomes a "cell4" or "cell3" row whatever its
                        // data_type. In this equipment branch, saas_cmpt_code and data_type are
                        // used with equals directly, so both must be non-null.
                        if (equipModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("pupload_attachment_image")){
                            //图片
                            mPosition = mPosition+1;
                            // Rows built from points add to mPosition before the row is appended.
                            // The net effect is the same: one increment for each point row.
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("title",equipModel.pointList.get(j).info_Points.get(i).info_name);

                            // The attachment entries are copied into new Att_value objects with
                            // name, type and key. The cell therefore holds its own list and
                            // objects, not the ones inside the response. An empty or null
                            // att_value gives an empty list.
                            ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> attList = new ArrayList<>();
                            if (!CommonUtils.IsNull(equipModel.pointList.get(j).info_Points.get(i).att_value)){
                                for (int k=0;k<equipModel.pointList.get(j).info_Points.get(i).att_value.size();k++){
                                    EquipDynamicInfoModel.Info_Points.Att_value att_value =  new EquipDynamicInfoModel.Info_Points.Att_value();
                                    att_value.name = equipModel.pointList.get(j).info_Points.get(i).att_value.get(k).name;
                                    att_value.type = equipModel.pointList.get(j).info_Points.get(i).att_value.get(k).type;
                                    att_value.key = equipModel.pointList.get(j).info_Points.get(i).att_value.get(k).key;
                                    attList.add(att_value);
                                }
                            }

                            map.put("value",attList);

                            // Image attachments use "cell4". File attachments and Att points use
                            // "cell3", so the row type tells the adapter which attachment layout
                            // to use.
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map).set_Is_Select(true));

                        } else if (equipModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("pupload_attachment_file")){
                            //文件
                            mPosition = mPosition+1;
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("title",equipModel.pointList.get(j).info_Points.get(i).info_name);

                            ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> attList = new ArrayList<>();
                            if (!CommonUtils.IsNull(equipModel.pointList.get(j).info_Points.get(i).att_value)){
                                for (int k=0;k<equipModel.pointList.get(j).info_Points.get(i).att_value.size();k++){
                                    EquipDynamicInfoModel.Info_Points.Att_value att_value =  new EquipDynamicInfoModel.Info_Points.Att_value();
                                    att_value.name = equipModel.pointList.get(j).info_Points.get(i).att_value.get(k).name;
                                    att_value.key = equipModel.pointList.get(j).info_Points.get(i).att_value.get(k).key;
                                    att_value.type = equipModel.pointList.get(j).info_Points.get(i).att_value.get(k).type;
                                    attList.add(att_value);
                                }
                            }

                            map.put("value",attList);

                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map).set_Is_Select(true));

                        } else if (equipModel.pointList.get(j).info_Points.get(i).data_type.equals("Att")){
                            //附件
                            mPosition = mPosition+1;
                            // An Att point reaching this branch gets a title and, only when one of
                            // the inner codes matches, a "value" list.
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("title",equipModel.pointList.get(j).info_Points.get(i).info_name);

                            if (equipModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("pupload_attachment_image")){
                                //图片
                                ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> attList = new ArrayList<>();
                                if (!CommonUtils.IsNull(equipModel.pointList.get(j).info_Points.get(i).att_value)){
                                    for (int k=0;k<equipModel.pointList.get(j).info_Points.get(i).att_value.size();k++){
                                        EquipDynamicInfoModel.Info_Points.Att_value att_value =  new EquipDynamicInfoModel.Info_Points.Att_value();
                                        att_value.name = equipModel.pointList.get(j).info_Points.get(i).att_value.get(i).name;
                                        att_value.type = equipModel.pointList.get(j).info_Points.get(i).att_value.get(i).type;
                                        att_value.key = equipModel.pointList.get(j).info_Points.get(i).att_value.get(i).key;
                                        attList.add(att_value);
                                    }
                                }

                                map.put("value",attList);
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map).set_Is_Select(true));

                            } else if (equipModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("pupload_attachment_file")){
                                //文件
                                ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> attList = new ArrayList<>();
                                if (!CommonUtils.IsNull(equipModel.pointList.get(j).info_Points.get(i).att_value)){
                                    for (int k=0;k<equipModel.pointList.get(j).info_Points.get(i).att_value.size();k++){
                                        EquipDynamicInfoModel.Info_Points.Att_value att_value =  new EquipDynamicInfoModel.Info_Points.Att_value();
                                        att_value.name = equipModel.pointList.get(j).info_Points.get(i).att_value.get(k).name;
                                        att_value.key = equipModel.pointList.get(j).info_Points.get(i).att_value.get(k).key;
                                        att_value.type = equipModel.pointList.get(j).info_Points.get(i).att_value.get(k).type;
                                        attList.add(att_value);
                                    }
                                }

                                map.put("value",attList);
                            }

                            // The Att row is appended here once the inner code checks are done.
                            // mPosition was increased once for it at the top of the branch.
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map).set_Is_Select(true));

                        } else if (equipModel.pointList.get(j).info_Points.get(i).data_type.equals("Str")){
                            //字符串类型
                            mPosition = mPosition+1;
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("title",equipModel.pointList.get(j).info_Points.get(i).info_name);

                            // TextUtils.isEmpty comes first so that a null or empty saas_cmpt_code
                            // falls through to the plain-text case below instead of failing in
                            // equals.
                            if (!TextUtils.isEmpty(equipModel.pointList.get(j).info_Points.get(i).saas_cmpt_code) && equipModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("ptime_timeymdhm")){
                                //时间
                                String s = "";
                                // str_value must be non-null because toString is called on it. An
                                // empty value, or a format result that is empty, shows "--";
                                // otherwise the formatter's "yyyy.MM.dd" output is shown.
                                if (!TextUtils.isEmpty(equipModel.pointList.get(j).info_Points.get(i).str_value.toString())){
                                    s= DateUtil.fromatSysData(equipModel.pointList.get(j).info_Points.get(i).str_value.toString(), "yyyy.MM.dd");
                                }

                                if (TextUtils.isEmpty(s)){
                                    s = "--";
                                }
                                map.put("value",s);

                            } else if (!TextUtils.isEmpty(equipModel.pointList.get(j).info_Points.get(i).saas_cmpt_code) && equipModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("pcombobox_normal")){
                                //下拉选择类型
                                if(!TextUtils.isEmpty(equipModel.pointList.get(j).info_Points.get(i).str_value.toString())){
                                    // Maps the stored code to its option name. If cmpt_data has
                                    // code "1" with name "A", a str_value of "1" shows "A". A
                                    // str_value of "3" finds no match, so the raw str_value object
                                    // is shown.
                                    String cmptName = getCmptData(equipModel.pointList.get(j).info_Points.get(i));
                                    Object s = cmptName;
                                    if (TextUtils.isEmpty(cmptName)){
                                        s = equipModel.pointList.get(j).info_Points.get(i).str_value;
                                    }
                                    map.put("value",s);
                                }else {
                                    map.put("value","--");
                                }

                            }else {
                                // Plain text is the value followed directly by its unit. str_value
                                // "25" with unit "m" shows "25m"; an empty value shows "--" and
                                // the unit is dropped.
                                map.put("value",TextUtils.isEmpty(equipModel.pointList.get(j).info_Points.get(i).str_value.toString())?"--":(equipModel.pointList.get(j).info_Points.get(i).str_value+equipModel.pointList.get(j).info_Points.get(i).unit));
                            }
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map).set_Is_Select(true));

                        } else if (equipModel.pointList.get(j).info_Points.get(i).data_type.equals("StrArr")){
                            //字符串数组类型
                            mPosition = mPosition+1;
                            // Multi-value points are joined into one text row with a full-width
                            // comma. When cmpt_data is present each code is replaced by its option
                            // name; otherwise the raw values are joined.
                            StringBuilder sb = new StringBuilder();
                            if(equipModel.pointList.get(j).info_Points.get(i).str_arr_value != null){
                                if (equipModel.pointList.get(j).info_Points.get(i).cmpt_data != null){
                                    for (int k=0;k<equipModel.pointList.get(j).info_Points.get(i).str_arr_value.size();k++){
                                        for (int m=0;m<equipModel.pointList.get(j).info_Points.get(i).cmpt_data.size();m++){
                                            // Codes are checked in str_arr_value order against
                                            // every cmpt_data entry. Values ["a","b"] with entries
                                            // a→X and b→Y give "X，Y", and a code listed twice in
                                            // cmpt_data adds its name twice.
                                            if (equipModel.pointList.get(j).info_Points.get(i).cmpt_data.get(m).code.equals(equipModel.pointList.get(j).info_Points.get(i).str_arr_value.get(k))){
                                                if (k == 0){
                                                    sb.append(equipModel.pointList.get(j).info_Points.get(i).cmpt_data.get(m).name);
                                                } else {
                                                    sb.append("，");
                                                    sb.append(equipModel.pointList.get(j).info_Points.get(i).cmpt_data.get(m).name);
                                                }

                                            }
                                        }
                                    }
                                } else {
                                    // Without cmpt_data the values are joined as they are, so
                                    // ["a","b"] gives "a，b".
                                    for (int k=0;k<equipModel.pointList.get(j).info_Points.get(i).str_arr_value.size();k++){
                                        if (k == 0){
                                            sb.append(equipModel.pointList.get(j).info_Points.get(i).str_arr_value.get(k));
                                        } else {
                                            sb.append("，");
                                            sb.append(equipModel.pointList.get(j).info_Points.get(i).str_arr_value.get(k));
                                        }
                                    }
                                }
                            }
                            // In this equipment branch a null str_arr_value leaves the builder
                            // empty, so the row shows an empty string rather than "--".
                            HashMap<String,String> stringMap = new HashMap<>();
                            stringMap.put("title",equipModel.pointList.get(j).info_Points.get(i).info_name);
                            stringMap.put("value",sb.toString());
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(stringMap).set_Is_Select(true));
                        }
                    }
                }
            }

        } else if (flag == 2){
            // The space branch has the same layout as the equipment one: one header per group, the
            // fixed rows at the first point, then one row per recognised point. The fixed rows
            // come from the room fields of spaceInfoModel.
            if (spaceInfoModel != null && !CommonUtils.IsNull(spaceInfoModel.pointList)){
                for (int j=0;j<spaceInfoModel.pointList.size();j++){
                    HashMap<String,String> title_map = new HashMap<>();
                    title_map.put("title",spaceInfoModel.pointList.get(j).tag);
                    title_map.put("value",null);
                    HashMap<String,String> mMap = new HashMap<>();
                    mMap.put("position",""+mPosition);
                    mMap.put("title", spaceInfoModel.pointList.get(j).tag);
                    mMapList.add(mMap);
                    mPosition = mPosition+1;
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(title_map).set_Is_Select(true));
                    for (int i=0;i<spaceInfoModel.pointList.get(j).info_Points.size();i++){
                        // Three text rows come from RoomLocalName, RoomLocalID and
                        // RoomFuncTypeName, and two "cell5" relation rows follow. That makes five
                        // fixed rows, so with three points in the first group the second header is
                        // at position 9.
                        if(j==0&&i==0){
                            HashMap<String,String> name_map = new HashMap<>();
                            name_map.put("title","名称");
                            name_map.put("value",TextUtils.isEmpty(spaceInfoModel.RoomLocalName)?"--":spaceInfoModel.RoomLocalName);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(name_map).set_Is_Select(true));
                            mPosition = mPosition+1;
                            HashMap<String,String> number_map = new HashMap<>();
                            number_map.put("title","编号");
                            localID = spaceInfoModel.RoomLocalID;
                            number_map.put("value",TextUtils.isEmpty(spaceInfoModel.RoomLocalID)?"--":spaceInfoModel.RoomLocalID);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(number_map).set_Is_Select(true));
                            mPosition = mPosition+1;

                            HashMap<String,String> type_map = new HashMap<>();
                            type_map.put("title","空间功能区类型");
                            type_map.put("value",TextUtils.isEmpty(spaceInfoModel.RoomFuncTypeName)?"--":spaceInfoModel.RoomFuncTypeName);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(type_map).set_Is_Select(true));
                            mPosition = mPosition+1;

                            // As in the equipment branch, the relation values are stored
                            // unconverted in an Object-valued map and marked canSkip.
                            HashMap<String,Object> service_system = new HashMap<>();
                            service_system.put("title","服务于该空间的系统");
                            service_system.put("value",spaceInfoModel.service_system);
                            service_system.put("canSkip",true);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(service_system).set_Is_Select(true));
                            mPosition = mPosition+1;

                            HashMap<String,Object> service_equip = new HashMap<>();
                            service_equip.put("title","服务于该空间的设备");
                            service_equip.put("value",spaceInfoModel.service_equip);
                            service_equip.put("canSkip",true);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(service_equip).set_Is_Select(true));
                            mPosition = mPosition+1;
                        }

                        // Unlike the equipment branch, saas_cmpt_code and data_type are checked
                        // with TextUtils.isEmpty before equals. A null code or type skips that
                        // test instead of failing on it.
                        if (!TextUtils.isEmpty(spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code) && spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("pupload_attachment_image")){
                            //图片
                            mPosition = mPosition+1;
                            // The image row is built the same way as in the equipment branch: a
                            // "cell4" row holding fresh Att_value copies.
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("title",spaceInfoModel.pointList.get(j).info_Points.get(i).info_name);

                            ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> attList = new ArrayList<>();
                            if (!CommonUtils.IsNull(spaceInfoModel.pointList.get(j).info_Points.get(i).att_value)){
                                for (int k=0;k<spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.size();k++){
                                    EquipDynamicInfoModel.Info_Points.Att_value att_value =  new EquipDynamicInfoModel.Info_Points.Att_value();
                                    att_value.name = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(k).name;
                                    att_value.type = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(k).type;
                                    att_value.key = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(k).key;
                                    attList.add(att_value);
                                }
                            }

                            map.put("value",attList);

                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map).set_Is_Select(true));

                        } else if (!TextUtils.isEmpty(spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code) && spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("pupload_attachment_file")){
                            //文件
                            mPosition = mPosition+1;
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("title",spaceInfoModel.pointList.get(j).info_Points.get(i).info_name);

                            ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> attList = new ArrayList<>();
                            if (!CommonUtils.IsNull(spaceInfoModel.pointList.get(j).info_Points.get(i).att_value)){
                                for (int k=0;k<spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.size();k++){
                                    EquipDynamicInfoModel.Info_Points.Att_value att_value =  new EquipDynamicInfoModel.Info_Points.Att_value();
                                    att_value.name = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(k).name;
                                    att_value.key = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(k).key;
                                    att_value.type = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(k).type;
                                    attList.add(att_value);
                                }
                            }

                            map.put("value",attList);

                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map).set_Is_Select(true));

                        } else if (!TextUtils.isEmpty(spaceInfoModel.pointList.get(j).info_Points.get(i).data_type) && spaceInfoModel.pointList.get(j).info_Points.get(i).data_type.equals("Att")){
                            //附件
                            mPosition = mPosition+1;
                            // An Att point reaching this branch gets a title and, only when one of
                            // the inner codes matches, a "value" list.
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("title",spaceInfoModel.pointList.get(j).info_Points.get(i).info_name);

                            if (!TextUtils.isEmpty(spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code) && spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("pupload_attachment_image")){
                                //图片
                                ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> attList = new ArrayList<>();
                                if (!CommonUtils.IsNull(spaceInfoModel.pointList.get(j).info_Points.get(i).att_value)){
                                    for (int k=0;k<spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.size();k++){
                                        EquipDynamicInfoModel.Info_Points.Att_value att_value =  new EquipDynamicInfoModel.Info_Points.Att_value();
                                        att_value.name = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(i).name;
                                        att_value.type = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(i).type;
                                        att_value.key = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(i).key;
                                        attList.add(att_value);
                                    }
                                }

                                map.put("value",attList);
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map).set_Is_Select(true));

                            } else if (!TextUtils.isEmpty(spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code) && spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("pupload_attachment_file")){
                                //文件
                                ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> attList = new ArrayList<>();
                                if (!CommonUtils.IsNull(spaceInfoModel.pointList.get(j).info_Points.get(i).att_value)){
                                    for (int k=0;k<spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.size();k++){
                                        EquipDynamicInfoModel.Info_Points.Att_value att_value =  new EquipDynamicInfoModel.Info_Points.Att_value();
                                        att_value.name = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(k).name;
                                        att_value.key = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(k).key;
                                        att_value.type = spaceInfoModel.pointList.get(j).info_Points.get(i).att_value.get(k).type;
                                        attList.add(att_value);
                                    }
                                }

                                map.put("value",attList);
                            }

                            // The Att row is appended here after the inner code checks. mPosition
                            // was increased once for it at the top of the branch.
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map).set_Is_Select(true));

                        } else if (!TextUtils.isEmpty(spaceInfoModel.pointList.get(j).info_Points.get(i).data_type) && spaceInfoModel.pointList.get(j).info_Points.get(i).data_type.equals("Str")){
                            //字符串类型
                            mPosition = mPosition+1;
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("title",spaceInfoModel.pointList.get(j).info_Points.get(i).info_name);

                            if (!TextUtils.isEmpty(spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code) &&  spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("ptime_timeymdhm")){
                                //时间
                                String s = "";
                                // As in the equipment branch, str_value must be non-null. An empty
                                // value, or an empty formatted date, shows "--".
                                if (!TextUtils.isEmpty(spaceInfoModel.pointList.get(j).info_Points.get(i).str_value.toString())){
                                    s = DateUtil.fromatSysData(spaceInfoModel.pointList.get(j).info_Points.get(i).str_value.toString(), "yyyy.MM.dd");
                                }

                                if (TextUtils.isEmpty(s)){
                                    s = "--";
                                }
                                map.put("value",s);
                            } else if (!TextUtils.isEmpty(spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code) &&  spaceInfoModel.pointList.get(j).info_Points.get(i).saas_cmpt_code.equals("pcombobox_normal")) {
                                //下拉选择类型
                                if (!TextUtils.isEmpty(spaceInfoModel.pointList.get(j).info_Points.get(i).str_value.toString())) {
                                    // Same lookup and fallback as the equipment combobox: the
                                    // matching option's name if one exists, otherwise the raw
                                    // str_value.
                                    String cmptName = getCmptData(spaceInfoModel.pointList.get(j).info_Points.get(i));
                                    Object s = cmptName;
                                    if (TextUtils.isEmpty(cmptName)) {
                                        s = spaceInfoModel.pointList.get(j).info_Points.get(i).str_value;
                                    }
                                    map.put("value", s);
                                } else {
                                    map.put("value", "--");
                                }
                            }else {
                                // Value followed by unit, or "--" when str_value's text is empty.
                                map.put("value",TextUtils.isEmpty(spaceInfoModel.pointList.get(j).info_Points.get(i).str_value.toString())?"--":(spaceInfoModel.pointList.get(j).info_Points.get(i).str_value+spaceInfoModel.pointList.get(j).info_Points.get(i).unit));
                            }
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map).set_Is_Select(true));

                        }else if (spaceInfoModel.pointList.get(j).info_Points.get(i).data_type.equals("StrArr")){
                            //字符串数组类型
                            mPosition = mPosition+1;
                            StringBuilder sb = new StringBuilder();
                            // Here a null str_arr_value is shown as "--", unlike the equipment
                            // branch, which shows an empty string.
                            if (spaceInfoModel.pointList.get(j).info_Points.get(i).str_arr_value != null){
                                if (spaceInfoModel.pointList.get(j).info_Points.get(i).cmpt_data != null){
                                    for (int k=0;k<spaceInfoModel.pointList.get(j).info_Points.get(i).str_arr_value.size();k++){
                                        for (int m=0;m<spaceInfoModel.pointList.get(j).info_Points.get(i).cmpt_data.size();m++){
                                            if (spaceInfoModel.pointList.get(j).info_Points.get(i).cmpt_data.get(m).code.equals(spaceInfoModel.pointList.get(j).info_Points.get(i).str_arr_value.get(k))){
                                                if (k == 0){
                                                    sb.append(spaceInfoModel.pointList.get(j).info_Points.get(i).cmpt_data.get(m).name);
                                                } else {
                                                    sb.append("，");
                                                    sb.append(spaceInfoModel.pointList.get(j).info_Points.get(i).cmpt_data.get(m).name);
                                                }

                                            }
                                        }
                                    }
                                } else {
                                    for (int k=0;k<spaceInfoModel.pointList.get(j).info_Points.get(i).str_arr_value.size();k++){
                                        if (k == 0){
                                            sb.append(spaceInfoModel.pointList.get(j).info_Points.get(i).str_arr_value.get(k));
                                        } else {
                                            sb.append("，");
                                            sb.append(spaceInfoModel.pointList.get(j).info_Points.get(i).str_arr_value.get(k));
                                        }
                                    }
                                }
                            } else {
                                sb.append("--");
                            }

                            HashMap<String,String> stringMap = new HashMap<>();
                            stringMap.put("title",spaceInfoModel.pointList.get(j).info_Points.get(i).info_name);
                            stringMap.put("value",sb.toString());
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(stringMap).set_Is_Select(true));
                        }
                    }
                }
            }
        }

        // The dynamic section headers follow the static ones in mMapList. The static rows built
        // above stay in data_Array, and mPosition carries on from them. So the first dynamic
        // header is recorded after the last static row, not at 0.
        if (!CommonUtils.IsNull(dynamicModel)){
            // The dynamic groups are appended in list order, each through setDynamic, which shares
            // mPosition and mMapList with the static groups.
            for (int i=0;i<dynamicModel.size();i++){
                setDynamic(dynamicModel.get(i));
            }
        }

    }
    /**
     * 查询对应的值
     */
    private String getCmptData(EquipDynamicInfoModel.Info_Points info_points){
        // Returns the name of the first cmpt_data entry whose code equals str_value's text. If
        // there is no match, or cmpt_data is null or empty, it returns "", and callers treat that
        // as a signal to show the raw value.
        String result = "";
        if (!CommonUtils.IsNull(info_points.cmpt_data)) {
            for (int m = 0; m <info_points.cmpt_data.size(); m++) {
               // str_value must be non-null because toString is called on it. The break makes the
               // first match win when several entries share a code.
               if (info_points.str_value.toString().equals(info_points.cmpt_data.get(m).code)){
                   result = info_points.cmpt_data.get(m).name;
                   break;
               }
            }
        }
        return result;
    }
    /**
     * Appends one group: a "cell1" header recorded in mMapList at the current mPosition, then one
     * row per recognised point. Unlike the static branches, it adds no fixed name or ID rows and
     * reads every point through the local variable points.
     */
    private void setDynamic(PointList dynamicModel){
        HashMap<String,String> title_map = new HashMap<>();
        title_map.put("title",dynamicModel.tag);
        title_map.put("value",null);
        HashMap<String,String> mMap = new HashMap<>();
        mMap.put("title", dynamicModel.tag);
        mMap.put("position",""+mPosition);
        mMapList.add(mMap);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(title_map).set_Is_Select(true));
        mPosition =mPosition+1;
        // A null info_Points leaves the group as a header with no rows. The header still counts
        // toward mPosition.
        if (dynamicModel.info_Points != null){
            for (int i=0;i<dynamicModel.info_Points.size();i++){
                EquipDynamicInfoModel.Info_Points points = dynamicModel.info_Points.get(i);
                // Attachment codes are tested before data_type, as in the static branches. Both
                // tests guard against a null code with TextUtils.isEmpty.
                if (!TextUtils.isEmpty(points.saas_cmpt_code) && points.saas_cmpt_code.equals("pupload_attachment_image")){
                    //图片
                    mPosition =mPosition+1;
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("title",points.info_name);
                    ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> attList = new ArrayList<>();
                    if (!CommonUtils.IsNull(points.att_value)){
                        for (int j=0;j<points.att_value.size();j++){
                            EquipDynamicInfoModel.Info_Points.Att_value att_value = new EquipDynamicInfoModel.Info_Points.Att_value();
                            att_value.name = points.att_value.get(j).name;
                            att_value.type = points.att_value.get(j).type;
                            att_value.key = points.att_value.get(j).key;
                            attList.add(att_value);
                        }
                    }

                    map.put("value",attList);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map).set_Is_Select(true));
                    // This moves straight to the next point, so an image point is never also
                    // handled by the data_type switch.
                    continue;
                } else if (!TextUtils.isEmpty(points.saas_cmpt_code) && points.saas_cmpt_code.equals("pupload_attachment_file")){
                    //文件
                    mPosition =mPosition+1;
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("title",points.info_name);
                    ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> attList = new ArrayList<>();
                    if (!CommonUtils.IsNull(points.att_value)){
                        for (int j=0;j<points.att_value.size();j++){
                            EquipDynamicInfoModel.Info_Points.Att_value att_value = new EquipDynamicInfoModel.Info_Points.Att_value();
                            att_value.name = points.att_value.get(j).name;
                            att_value.key = points.att_value.get(j).key;
                            att_value.type = points.att_value.get(j).type;
                            attList.add(att_value);
                        }
                    }

                    map.put("value",attList);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map).set_Is_Select(true));
                    continue;
                } else {
                    // A switch on a String throws if data_type is null, so every point reaching it
                    // needs a data_type. Any type other than "Att", "Str" or "StrArr" adds no row
                    // and leaves mPosition unchanged.
                    switch (points.data_type) {
                        case "Att":
                            mPosition =mPosition+1;
                            ArrayList<EquipDynamicInfoModel.Info_Points.Att_value> att_values = new ArrayList<>();
                            // A null att_value gives an empty list, the same result as the IsNull
                            // checks used in the other branches.
                            if (points.att_value!=null){
                                for (int j=0;j<points.att_value.size();j++){
                                    EquipDynamicInfoModel.Info_Points.Att_value att_value = new EquipDynamicInfoModel.Info_Points.Att_value();
                                    att_value.name = points.att_value.get(j).name;
                                    att_value.key = points.att_value.get(j).key;
                                    att_value.type = points.att_value.get(j).type;
                                    att_values.add(att_value);
                                }
                            }
                            HashMap<String,Object> att_value_map = new HashMap<>();
                            att_value_map.put("title",points.info_name);
                            att_value_map.put("value",att_values);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(att_value_map).set_Is_Select(true));
                            break;
                        case "Str":
                            mPosition =mPosition+1;
                            HashMap<String,Object> str_map = new HashMap<>();
                            str_map.put("title",points.info_name);
                            // Dates are formatted to "yyyy.MM.dd", and an empty value or empty
                            // result shows "--".
                            if (!TextUtils.isEmpty(points.saas_cmpt_code) && points.saas_cmpt_code.equals("ptime_timeymdhm")){
                                //时间
                                String s = "";
                                if (!TextUtils.isEmpty(points.str_value.toString())){
                                    s = DateUtil.fromatSysData(points.str_value.toString(), "yyyy.MM.dd");
                                }
                                if (TextUtils.isEmpty(s)){
                                    s = "--";
                                }
                                str_map.put("value",s);
                            } else if (!TextUtils.isEmpty(points.cmpt) && points.cmpt.equals("pcombobox_normal")) {
                                //下拉选择类型
                                if (!TextUtils.isEmpty(points.str_value.toString())) {
                                    // The combobox case here is chosen by points.cmpt, not
                                    // saas_cmpt_code. A point whose type code is set only in
                                    // saas_cmpt_code falls to the plain value-plus-unit text
                                    // instead.
                                    String cmptName = getCmptData(points);
                                    Object s = cmptName;
                                    if (TextUtils.isEmpty(cmptName)) {
                                        s = points.str_value;
                                    }
                                    str_map.put("value", s);
                                } else {
                                    str_map.put("value", "--");
                                }
                            } else {
                                // str_value must be non-null for toString. A value "12" with unit
                                // "kg" shows "12kg", and an empty value shows "--".
                                str_map.put("value",TextUtils.isEmpty(points.str_value.toString())?"--":(points.str_value+points.unit));
                            }
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(str_map).set_Is_Select(true));
                            break;
                        case "StrArr":
                            mPosition =mPosition+1;
                            // A null str_arr_value leaves the builder empty, so the row shows "".
                            // When it is present, values are joined with a full-width comma, using
                            // option names if cmpt_data exists.
                            StringBuilder sb = new StringBuilder();
                            if (points.str_arr_value != null){
                                if (points.cmpt_data != null){
                                    for (int j=0;j<points.str_arr_value.size();j++){
                                        for (int k=0;k<points.cmpt_data.size();k++){
                                            if (points.cmpt_data.get(k).code.equals(points.str_arr_value.get(j))){
                                                if (j == 0){
                                                    sb.append(points.cmpt_data.get(k).name);
                                                } else {
                                                    sb.append("，");
                                                    sb.append(points.cmpt_data.get(k).name);
                                                }

                                            }
                                        }
                                    }
                                } else {
                                    for (int j=0;j<points.str_arr_value.size();j++){
                                        if (j == 0){
                                            sb.append(points.str_arr_value.get(j));
                                        } else {
                                            sb.append("，");
                                            sb.append(points.str_arr_value.get(j));
                                        }
                                    }
                                }
                            }
                            HashMap<String,String> str_arr_map = new HashMap<>();
                            str_arr_map.put("title",points.info_name);
                            str_arr_map.put("value",sb.toString());
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(str_arr_map).set_Is_Select(true));
                            break;
                    }
                }
            }
        }
    }
    /**
     * Requests the equipment's fixed details. On success it stores them as equipModel, rebuilds
     * all rows with the given flag, and then sends "load_success" with no payload. No onFailure is
     * overridden here, so failures go to BaseObserver's own handling.
     */
    public void queryEquipPublicInfo(String project_id,String equip_id,int flag){
        RequestEquipPublicInfoModel model = new RequestEquipPublicInfoModel();
        // The user ID is taken from the global Constant, not from the caller. Only the project and
        // equipment IDs come in as arguments.
        model.user_id = Constant.user_id;
        model.project_id = project_id;
        model.equip_id = equip_id;

        // The request goes to the endpoint named queryEquipDynamicDetails, and the response is
        // parsed as QueryEquipDynamicDetailsModel.
        sendRequest(RetrofitFactory.getInstance().queryEquipDynamicDetails(getRequestBody(model,1)), new BaseObserver<QueryEquipDynamicDetailsModel>(mActivity) {
            @Override
            protected void onSuccess(QueryEquipDynamicDetailsModel equipPublicInfoModel) {
                // The rows are rebuilt before the directive goes out, so a listener that refreshes
                // its list on "load_success" sees data_Array already filled.
                equipModel = equipPublicInfoModel;
                initUIData(flag);
                my_FaSheQi.SendDircetive("load_success", null);
            }
        },true);
    }
    /**
     * Requests the equipment's dynamic groups. On success it adds them to dynamicModel, rebuilds
     * the rows with the given flag, and sends LOAD_SUCCESS1 with the whole dynamicModel list.
     */
    public void queryEquipDynamicInfo(String project_id,String equip_id,int flag ){
        RequestEquipDynamicInfoModel model = new RequestEquipDynamicInfoModel();
        model.user_id = Constant.user_id;
        model.project_id = project_id;
        model.equip_id = equip_id;
        sendRequest(RetrofitFactory.getInstance().queryEquipDynamicInfo(getRequestBody(model,1)), new BaseObserver<List<PointList>>(mActivity) {
            @Override
            protected void onSuccess(List<PointList> equipDynamicInfoModels) {
                if (!CommonUtils.IsNull(equipDynamicInfoModels)){
                    // addAll appends, and nothing in this class clears dynamicModel, so each
                    // successful call grows the list that every later initUIData renders. A null
                    // or empty response adds nothing, but the rebuild and the directive still run.
                    dynamicModel.addAll(equipDynamicInfoModels);
                }
                initUIData(flag);
                // The payload is the accumulated dynamicModel list, not just this response.
                my_FaSheQi.SendDircetive(ManagementEquipmentDetailViewModel.LOAD_SUCCESS1, dynamicModel);
            }
        },true);
    }
    /**
     * Requests the space's fixed details. This is the only query here that overrides onFailure; on
     * success it stores spaceInfoModel, rebuilds with the given flag, and sends LOAD_SUCCESS1 with
     * the response.
     */
    public void querySpaceDynamicDetails(String project_id, String obj_id, int flag ){
        RequestSpaceInfoModel model = new RequestSpaceInfoModel();
        model.user_id = Constant.user_id;
        model.project_id = project_id;
        // The caller's obj_id is sent as space_id, so this method takes a space ID even though the
        // parameter is named generically.
        model.space_id = obj_id;
        sendRequest(RetrofitFactory.getInstance().querySpaceDynamicDetails(getRequestBody(model,1)), new BaseObserver<QuerySpaceDynamicDetailsModel>(mActivity) {
            @Override
            protected void onSuccess(QuerySpaceDynamicDetailsModel infoModel) {
                spaceInfoModel = infoModel;
                initUIData(flag);
                // Unlike the equipment dynamic query, the payload here is the response object
                // itself.
                my_FaSheQi.SendDircetive(ManagementEquipmentDetailViewModel.LOAD_SUCCESS1, infoModel);
            }

            @Override
            protected void onFailure(String msg) {
                // Only this query reports failure to the view, as "load_failure" with the message.
                // It leaves spaceInfoModel and the current rows as they were.
                my_FaSheQi.SendDircetive("load_failure",msg);
            }
        },true);
    }
}
