/*
 * Backs a read-only detail screen for one building, floor, shaft or system. It loads the record
 * from the server, turns it into an ordered list of title/value rows in data_Array, and then
 * signals the view with "load_success", or with "load_failure" and a message. A simple load needs
 * one request: querySystemPublicInfo or queryBuildInfo. A floor needs three requests in order:
 * getFloorIdentity, then queryFloorById, then queryFloorType. A shaft needs two: queryShaftById,
 * then queryShaftType. The code lists are fetched before rendering so that initUIData can turn
 * stored codes into readable names.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.AssetManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.GetFloorIdentityModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryBuildInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryFloorByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryShaftByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QuerySystemPublicInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.ReqQueryBuildInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.ReqQueryFloorById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.ReqQueryShaftById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.ReqQuerySystemPublicInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.ReqQueryFloorType;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.ReqQueryShaftType;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.QueryFloorTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.QueryShaftTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagementSpaceDetailViewModel extends Base_ViewModel {

    /**
     * Each of these record fields is null until its request succeeds. initUIData skips its whole
     * case while the field is null, so the list stays empty.
     */
    public QuerySystemPublicInfoModel systemModel;
    public QueryShaftByIdModel shaftModel;
    /**
     * This list maps each shaft_type code to its display name. getShaftType reads it during
     * initUIData(4), so queryShaftType must fill it before that render.
     */
    private List<QueryShaftTypeModel> shaftTypeModel;
    public QueryFloorByIdModel floorModel;
    /**
     * This list maps each floor_type code to its display name. getFloorType reads it during
     * initUIData(5), and queryFloorType fills it just before that call.
     */
    private List<QueryFloorTypeModel> floorTypeModels;
    public QueryBuildInfoModel buildModel;
    /**
     * The list starts empty rather than null, so getIdentity has something to check if a floor
     * renders before any identity list arrives. A successful getFloorIdentity replaces the whole
     * list with the server's list.
     */
    private List<GetFloorIdentityModel> identityModels = new ArrayList<>();

    public ManagementSpaceDetailViewModel(BaseViewModelInterface viewModelInterface, FatherActivity fatherActivity) {
        super(viewModelInterface, fatherActivity);
    }

    /**
     * Rebuilds data_Array for one kind of record: 3 is a system, 4 a shaft, 5 a floor and 6 a
     * building. Any other number leaves the list empty. Each case first adds a "cell2" header row
     * that has only a title, then one "cell1" row per attribute with both a title and a value.
     * Every row is marked with set_Is_Select(true).
     */
    public void initUIData(int type) {
        // The list is cleared first so that reloading or switching type replaces the rows instead
        // of appending a second copy after the old ones.
        data_Array.clear();
        switch (type) {
            case 6:
                // If the building request has not succeeded yet, this case adds nothing, not even
                // the header.
                if (buildModel != null) {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("title", "基础");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "建筑本地名称");
                    // The rule for every row: an empty or null field shows "--", and otherwise the
                    // raw string is shown. Unit suffixes are added only on the non-empty branch,
                    // so a missing value never shows as "--㎡".
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.build_local_name) ? "--" : buildModel.build_local_name);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "建筑本地编码");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.build_local_id) ? "--" : buildModel.build_local_id);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "所属建筑类型");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.build_func_type_name) ? "--" : buildModel.build_func_type_name);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "建筑总面积");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.GFA + "") ? "--" : buildModel.GFA + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "建筑地下车库面积");
                    // The area rows append ㎡ to the server string as it is. For example, "1200"
                    // becomes "1200㎡", and no number parsing or rounding takes place.
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.undergroundGarageArea) ? "--" : buildModel.undergroundGarageArea + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "地上面积");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.abovegroundArea) ? "--" : buildModel.abovegroundArea + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "地下面积");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.undergroundArea) ? "--" : buildModel.undergroundArea + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "占地面积");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.coveredArea) ? "--" : buildModel.coveredArea + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "空调面积");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.airConditioningArea) ? "--" : buildModel.airConditioningArea + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "公区面积");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.publicArea) ? "--" : buildModel.publicArea + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "租区面积");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.rentedArea) ? "--" : buildModel.rentedArea + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "办公面积");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.officeArea) ? "--" : buildModel.officeArea + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "商业面积");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.commercialArea) ? "--" : buildModel.commercialArea + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "餐饮面积");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.diningArea) ? "--" : buildModel.diningArea + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "超市面积");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.supermarketArea) ? "--" : buildModel.supermarketArea + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "建筑总层数");
                    // The total floor count gets no unit. Appending "" only turns the value into a
                    // String for the map.
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.totalFloorsNumber) ? "--" : buildModel.totalFloorsNumber + "");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "地上层数");
                    // The above-ground and underground floor counts are shown as raw strings with
                    // no suffix, unlike the height row, which appends "m".
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.abovegroundFloorsNumber) ? "--" : buildModel.abovegroundFloorsNumber);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "建筑总高度");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.tot_height) ? "--" : buildModel.tot_height + "m");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));

                    hashMap2 = new HashMap();
                    hashMap2.put("title", "地下层数");
                    hashMap2.put("value", TextUtils.isEmpty(buildModel.undergroundFloorsNumber) ? "--" : buildModel.undergroundFloorsNumber);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap2).set_Is_Select(true));
                }
                break;
            case 5:
                // Floor rows need both floorModel and floorTypeModels, plus identityModels for the
                // code row. The floor request chain fills all three before this case runs.
                if (floorModel != null) {
                    HashMap hashMap1 = new HashMap();
                    hashMap1.put("title", "基础");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "楼层本地名称");
                    hashMap1.put("value", TextUtils.isEmpty(floorModel.floor_local_name) ? "--" : floorModel.floor_local_name);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "楼层本地编码");
                    hashMap1.put("value", TextUtils.isEmpty(floorModel.floor_local_id) ? "--" : floorModel.floor_local_id);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "BIM模型中编码");
                    hashMap1.put("value", TextUtils.isEmpty(floorModel.BIMID) ? "--" : floorModel.BIMID);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "楼层性质");
                    // getFloorType runs twice here, once for the test and once for the value. It
                    // returns "" for an empty code and null for a code with no match, and
                    // TextUtils.isEmpty treats both as empty, so either case shows "--".
                    hashMap1.put("value", TextUtils.isEmpty(getFloorType(floorModel.floor_type)) ? "--" : getFloorType(floorModel.floor_type));
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "楼层编码");
                    // Only an empty raw floor_identity leads to "--". A non-empty code that
                    // matches no entry in identityModels makes getIdentity return "", so the row
                    // shows a blank value instead.
                    hashMap1.put("value", TextUtils.isEmpty(floorModel.floor_identity) ? "--" : getIdentity(floorModel.floor_identity));
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "楼层面积");
                    hashMap1.put("value", TextUtils.isEmpty(floorModel.area) ? "--" : floorModel.area + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "楼层高度");
                    hashMap1.put("value", TextUtils.isEmpty(floorModel.net_height) ? "--" : floorModel.net_height + "m");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "楼层常驻人数");
                    // The people-count rows append 人 to the raw value. For example, "35" is shown
                    // as "35人".
                    hashMap1.put("value", TextUtils.isEmpty(floorModel.permanent_people_num) ? "--" : floorModel.permanent_people_num + "人");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "逐时流出人数");
                    hashMap1.put("value", TextUtils.isEmpty(floorModel.out_people_flow) ? "--" : floorModel.out_people_flow + "人");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "逐时楼层内现有人数");
                    hashMap1.put("value", TextUtils.isEmpty(floorModel.exsit_people_num) ? "--" : floorModel.exsit_people_num + "人");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));
                }
                break;
            case 4:
                // Shaft rows depend on shaftModel and on shaftTypeModel for the type name.
                // queryShaftType sets both before it calls initUIData(4).
                if (shaftModel != null) {
                    HashMap hashMap1 = new HashMap();
                    hashMap1.put("title", "基础");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "竖井本地名称");
                    hashMap1.put("value", TextUtils.isEmpty(shaftModel.shaft_local_name) ? "--" : shaftModel.shaft_local_name);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "竖井本地编码");
                    hashMap1.put("value", TextUtils.isEmpty(shaftModel.shaft_local_id) ? "--" : shaftModel.shaft_local_id);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "BIM模型中编码");
                    hashMap1.put("value", TextUtils.isEmpty(shaftModel.BIMID) ? "--" : shaftModel.BIMID);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "竖井性质");
                    // The type row works like the floor one: an unmatched or empty shaft_type code
                    // leads to null or "", and either shows "--".
                    hashMap1.put("value", TextUtils.isEmpty(getShaftType(shaftModel.shaft_type)) ? "--" : getShaftType(shaftModel.shaft_type));
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "竖井面积");
                    hashMap1.put("value", TextUtils.isEmpty(shaftModel.area) ? "--" : shaftModel.area + "㎡");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));

                    hashMap1 = new HashMap();
                    hashMap1.put("title", "竖井高度");
                    hashMap1.put("value", TextUtils.isEmpty(shaftModel.height) ? "--" : shaftModel.height + "m");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1).set_Is_Select(true));
                }
                break;
            case 3:
                // System rows need no lookup lists. The category, building and domain names
                // already arrive as readable text in systemModel.
                if (systemModel != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("title", "基础");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(hashMap).set_Is_Select(true));

                    hashMap = new HashMap();
                    hashMap.put("title", "系统本地名称");
                    hashMap.put("value", TextUtils.isEmpty(systemModel.system_local_name) ? "--" : systemModel.system_local_name);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap).set_Is_Select(true));

                    hashMap = new HashMap();
                    hashMap.put("title", "系统本地编码");
                    hashMap.put("value", TextUtils.isEmpty(systemModel.system_local_id) ? "--" : systemModel.system_local_id);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap).set_Is_Select(true));

                    hashMap = new HashMap();
                    hashMap.put("title", "BIM模型中编码");
                    hashMap.put("value", TextUtils.isEmpty(systemModel.BIMID) ? "--" : systemModel.BIMID);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap).set_Is_Select(true));

                    hashMap = new HashMap();
                    hashMap.put("title", "所属系统类型");
                    hashMap.put("value", TextUtils.isEmpty(systemModel.system_category_name) ? "--" : systemModel.system_category_name);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap).set_Is_Select(true));

                    hashMap = new HashMap();
                    hashMap.put("title", "所属建筑");
                    hashMap.put("value", TextUtils.isEmpty(systemModel.build_local_name) ? "--" : systemModel.build_local_name);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap).set_Is_Select(true));

                    hashMap = new HashMap();
                    hashMap.put("title", "所属专业");
                    hashMap.put("value", TextUtils.isEmpty(systemModel.domain_name) ? "--" : systemModel.domain_name);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap).set_Is_Select(true));
                }
                break;
        }
    }

    /**
     * Turns a floor identity code into its display name by a linear search of identityModels. It
     * returns "" when CommonUtils.IsNull reports the list as absent, and also when no entry
     * matches.
     */
    private String getIdentity(String floor_identity) {
        if (CommonUtils.IsNull(identityModels))
            return "";
        for (int i = 0; i < identityModels.size(); i++) {
            // The first entry whose code equals the argument wins, so later duplicates of a code
            // are never reached. The call is made on each entry's code, so every entry needs a
            // non-null code.
            if (identityModels.get(i).code.equals(floor_identity))
                return identityModels.get(i).name;
        }
        return "";
    }

    /**
     * A one-step load: sends the current user, project and system ids, then renders case 3 on
     * success.
     */
    public void querySystemPublicInfo(String project_id, String system_id) {
        ReqQuerySystemPublicInfo model = new ReqQuerySystemPublicInfo();
        model.user_id = Constant.user_id;
        model.project_id = project_id;
        model.system_id = system_id;
        sendRequest(RetrofitFactory.getInstance().querySystemPublicInfo(getRequestBody(model, 1)), new BaseObserver<QuerySystemPublicInfoModel>(mActivity) {
            @Override
            protected void onSuccess(QuerySystemPublicInfoModel spaceInfoModel) {
                // The response is stored before initUIData(3) runs, because that method reads
                // systemModel rather than taking the response as an argument. If the order were
                // swapped, the rows would come from the previous record or the list would be
                // empty.
                systemModel = spaceInfoModel;
                initUIData(3);
                // The view is signalled only after data_Array has been rebuilt, so the view reads
                // the finished rows.
                my_FaSheQi.SendDircetive("load_success", null);
            }

            @Override
            protected void onFailure(String msg) {
                // The failure message is passed on to the view as the directive's payload.
                // data_Array keeps whatever it held before.
                my_FaSheQi.SendDircetive("load_failure", msg);
            }
        }, true);
    }

    /**
     * The first step of the shaft load. On success it stores the record and then starts the
     * shaft-type request instead of rendering right away.
     */
    public void queryShaftById(String project_id, String shaft_id) {
        ReqQueryShaftById model = new ReqQueryShaftById();
        model.user_id = Constant.user_id;
        model.project_id = project_id;
        model.shaft_id = shaft_id;
        sendRequest(RetrofitFactory.getInstance().queryShaftById(getRequestBody(model, 1)), new BaseObserver<QueryShaftByIdModel>(mActivity) {
            @Override
            protected void onSuccess(QueryShaftByIdModel spaceInfoModel) {
                shaftModel = spaceInfoModel;
                // Rendering is held back until the type list arrives, because getShaftType needs
                // shaftTypeModel to name the shaft's type.
                queryShaftType();
            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("load_failure", msg);
            }
        }, true);
    }

    /**
     * The second step of the shaft load. It sends an empty request object, with no user or project
     * id, and on success stores the full code list and renders case 4.
     */
    private void queryShaftType() {
        ReqQueryShaftType model = new ReqQueryShaftType();
        sendRequest(RetrofitFactory.getInstance().queryShaftType(getRequestBody(model, 1)), new BaseObserver<List<QueryShaftTypeModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryShaftTypeModel> queryShaftTypeModels) {
                shaftTypeModel = queryShaftTypeModels;
                // By this point both shaftModel, from the previous step, and shaftTypeModel are
                // set. This is the order initUIData(4) relies on.
                initUIData(4);
                my_FaSheQi.SendDircetive("load_success", null);
            }
        }, true);
    }


    /**
     * The second step of the floor load, reached from getFloorIdentity. It stores the floor record
     * and then asks for the floor-type list.
     */
    public void queryFloorById(String project_id, String floor_id) {
        ReqQueryFloorById model = new ReqQueryFloorById();
        model.user_id = Constant.user_id;
        model.project_id = project_id;
        model.floor_id = floor_id;
        sendRequest(RetrofitFactory.getInstance().queryFloorById(getRequestBody(model, 1)), new BaseObserver<QueryFloorByIdModel>(mActivity) {
            @Override
            protected void onSuccess(QueryFloorByIdModel spaceInfoModel) {
                floorModel = spaceInfoModel;
                // Rendering waits for the floor types, because getFloorType reads floorTypeModels
                // while the rows are built.
                queryFloorType();
            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("load_failure", msg);
            }
        }, true);
    }

    /**
     * The last step of the floor load. It sends an empty request object, stores the code list and
     * renders case 5 before signalling success.
     */
    private void queryFloorType() {
        ReqQueryFloorType model = new ReqQueryFloorType();
        sendRequest(RetrofitFactory.getInstance().queryFloorType(getRequestBody(model, 1)), new BaseObserver<List<QueryFloorTypeModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryFloorTypeModel> queryFloorTypeModels) {
                floorTypeModels = queryFloorTypeModels;
                // At this point identityModels, floorModel and floorTypeModels have all been set
                // by the three chained callbacks, in that order.
                initUIData(5);
                my_FaSheQi.SendDircetive("load_success", null);
            }
        }, true);
    }

    /**
     * A one-step building load. The request carries both build_id and build_code along with the
     * user and project ids, and case 6 is rendered on success.
     */
    public void queryBuildInfo(String project_id, String build_id, String build_code) {
        ReqQueryBuildInfo model = new ReqQueryBuildInfo();
        model.user_id = Constant.user_id;
        model.project_id = project_id;
        model.build_id = build_id;
        model.build_code = build_code;
        sendRequest(RetrofitFactory.getInstance().queryBuildInfo(getRequestBody(model, 1)), new BaseObserver<QueryBuildInfoModel>(mActivity) {
            @Override
            protected void onSuccess(QueryBuildInfoModel spaceInfoModel) {
                // As with the system load, the field is set before initUIData(6) reads it, and the
                // view is signalled only after the rows exist.
                buildModel = spaceInfoModel;
                initUIData(6);
                my_FaSheQi.SendDircetive("load_success", null);
            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("load_failure", msg);
            }
        }, true);
    }

    /**
     * Looks up a floor type's display name in floorTypeModels. It returns "" for an empty code,
     * the first matching name, or null when no code matches.
     */
    private String getFloorType(String floor_type) {
        if (TextUtils.isEmpty(floor_type))
            return "";
        for (QueryFloorTypeModel model : floorTypeModels) {
            // The argument is known to be non-empty here and is the receiver of equals, so a list
            // entry with a null code is simply skipped instead of throwing.
            if (floor_type.equals(model.code))
                return model.name;
        }
        return null;
    }

    /**
     * Works like getFloorType but uses the shaft-type list: "" for an empty code, the first
     * matching name, or null when nothing matches.
     */
    private String getShaftType(String shaft_type) {
        if (TextUtils.isEmpty(shaft_type))
            return "";
        for (QueryShaftTypeModel model : shaftTypeModel) {
            if (shaft_type.equals(model.code))
                return model.name;
        }
        return null;
    }

    /**
     * Starts the floor load. It fetches the floor identity code list first, and only on success
     * moves on to queryFloorById with the captured project_id and floor_id.
     */
    public void getFloorIdentity(String project_id, String floor_id, String obj_code) {
        // This request is built as a raw JSONObject rather than a request model, and only user_id
        // is put into it.
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put can only throw here for a non-finite number or a null key, so the
            // catch just logs. The request is still sent with whatever the object holds.
            jsonObject.put("user_id", Constant.user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getFloorIdentity(getRequestBody(jsonObject, 1)), new BaseObserver<List<GetFloorIdentityModel>>(mActivity) {
            @Override
            protected void onSuccess(List<GetFloorIdentityModel> model) {
                // The server list replaces the default empty list, so getIdentity searches the
                // fresh codes when the floor rows are built.
                identityModels = model;
                // The next request is started from inside the success callback. This makes the
                // three floor requests run one after another, so each list is in place before the
                // render at the end of the chain.
                queryFloorById(project_id, floor_id);
            }

            @Override
            protected void onFailure(String msg) {
                // A failure here stops the chain before the floor request is sent, so floorModel
                // is not updated by this call.
                my_FaSheQi.SendDircetive("load_failure", msg);
            }
        }, true);
    }
}
