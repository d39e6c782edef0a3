/*
 * Loads and assembles the data behind a maintenance-item form for a work order and reports each
 * stage to the view through my_FaSheQi directives. Loading is a strict chain:
 * queryMaintenanceConfiguration stores which sections are shown and required, then
 * queryOperatedWorkOrderPerson stores the people on the order, then queryMaintenanceItem stores
 * any saved item and calls initData. initData reads the shared fields configurationModel,
 * personModels and the first saved item to fill data_Array with header and content rows. It also
 * adds people and configured custom fields that the saved data lacks. Saving and the warehouse
 * lookup are separate requests that report success the same way.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqQueryMaintenanceConfiguration;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqQueryOperatedWorkOrderPerson;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqSaveMaintenanceItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Custom;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Manhour;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryMaintenanceConfigurationModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryMaintenanceItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryOperatedWorkOrderPersonModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage.BaseConsumablesOrToolsViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reuses the request helpers, activity and directive sender of the consumables/tools base view
 * model, and adds the maintenance-form loading chain on top.
 */
public class MaintenanceViewModel extends BaseConsumablesOrToolsViewModel {

    /**
     * Directive names sent to the view; each one marks a stage, and the view tells them apart by
     * string value.
     */
    public static final String WARE_HOUSE_LOAD_SUCCESS = "WARE_HOUSE_LOAD_SUCCESS";
    public static final String QUERY_ORDER_MAINTENANCE = "QUERY_ORDER_MAINTENANCE";
    public static final String QUERY_ORDER_MAINTENANCE_FAILE = "QUERY_ORDER_MAINTENANCE_FAILE";
    /**
     * Section settings for the form; each section carries is_show and is_must flags, and the
     * location and cause sections also carry customizable. Replaced on each configuration
     * response.
     */
    public QueryMaintenanceConfigurationModel configurationModel = new QueryMaintenanceConfigurationModel();
    /**
     * People on the work order, set by queryOperatedWorkOrderPerson and used to fill in one
     * manhour entry per person.
     */
    private ArrayList<QueryOperatedWorkOrderPersonModel> personModels = new ArrayList<>();
    public static final String SAVEMAINTENANCE = "SAVEMAINTENANCE";
    /**
     * Saved maintenance items from the server; after queryMaintenanceItem succeeds it always holds
     * at least one element, and only element 0 feeds the form.
     */
    public ArrayList<QueryMaintenanceItemModel> maintenanceItemModels = new ArrayList<>();

    public MaintenanceViewModel(BaseViewModelInterface delegate, FatherActivity Activity) {
        super(delegate, Activity);
    }

    /**
     * Rebuilds the list rows from the three loaded fields, so it must run only after the whole
     * query chain has finished. Each shown section adds a "cell1" header row (image, title,
     * isMust) followed by a content row whose cell type ("cell2" to "cell7") tells the adapter
     * which layout to use.
     */
    public void initData() {
        // Clearing first makes each call produce a fresh list instead of appending duplicate
        // sections.
        data_Array.clear();
        HashMap<String, Object> map;
        //所属位置 是否显示需要组合一下 所属 问题表象 问题原因
        if (configurationModel != null && (configurationModel.object.is_show || configurationModel.problem_representation.is_show || configurationModel.problem_cause.is_show)) {
            map = new HashMap<>();
            map.put("image", R.mipmap.icon_maintenance_location);
            map.put("title", "所属位置");

            if (configurationModel.object.is_must || configurationModel.problem_cause.is_must || configurationModel.problem_representation.is_must) {
                map.put("isMust", true);
            } else {
                map.put("isMust", false);
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));

            // The content row passes each sub-field's show flag and customizable flag, so the view
            // can hide or unlock each part on its own.
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("objectShow", configurationModel.object.is_show);
            map1.put("representationShow", configurationModel.problem_representation.is_show);
            map1.put("representationCustom", configurationModel.problem_representation.customizable);
            map1.put("causeShow", configurationModel.problem_cause.is_show);
            map1.put("causeCustom", configurationModel.problem_cause.customizable);
            // Saved values are read only when a saved item exists; otherwise the row has no
            // "value" key and the view starts empty.
            if (!CommonUtils.IsNull(maintenanceItemModels)) {
                map1.put("value", maintenanceItemModels.get(0).location);
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map1));
        }

//        质保期 是否显示
        if (configurationModel != null && configurationModel.warranty.is_show) {
            map = new HashMap<>();
            map.put("image", R.mipmap.icon_warranty);
            map.put("title", "质保期");

            if (configurationModel.warranty.is_must) {
                map.put("isMust", true);
            } else {
                map.put("isMust", false);
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));

            HashMap<String, Object> map1 = new HashMap<>();
            if (!CommonUtils.IsNull(maintenanceItemModels)) {
                map1.put("value", maintenanceItemModels.get(0).warranty);
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map1));
        }

//        执行人工时 是否显示 exe_manhour
        if (configurationModel != null && (configurationModel.exe_manhour.is_show || configurationModel.manhour.is_show)) {
            map = new HashMap<>();
            map.put("image", R.mipmap.icon_exe_manhour);
            map.put("title", "执行人工时");

            if (configurationModel.exe_manhour.is_must || configurationModel.manhour.is_must) {
                map.put("isMust", true);
            } else {
                map.put("isMust", false);
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));

            HashMap<String, Object> map1 = new HashMap<>();
            // The full person list goes in alongside the saved hours, so the view can show
            // everyone working on the order.
            map1.put("personList", personModels);
            map1.put("exeManhourShow", configurationModel.exe_manhour.is_show);
            map1.put("manhourShow", configurationModel.manhour.is_show);
            if (!CommonUtils.IsNull(maintenanceItemModels)) {
                // Merges people into the saved hour list by person_id. For example, with people A
                // and B and saved hours only for A, B is appended with exe_manhour "0", so each
                // person gets a row.
                for (int i = 0; i < personModels.size(); i++) {
                    boolean isNew = true;
                    for (int j = 0; j < maintenanceItemModels.get(0).manhour.size(); j++) {
                        if (personModels.get(i).person_id.equals(maintenanceItemModels.get(0).manhour.get(j).person_id)) {
                            isNew = false;
                        }
                    }
                    // isNew stays true only when no saved entry matched this person_id across the
                    // whole inner loop.
                    if (isNew) {
                        Manhour manhour = new Manhour();
                        manhour.person_id = personModels.get(i).person_id;
                        manhour.person_name = personModels.get(i).person_name;
                        manhour.exe_manhour = "0";
                        maintenanceItemModels.get(0).manhour.add(manhour);
                    }
                }
                // The merged list is the same object held in maintenanceItemModels, so edits the
                // view makes to these entries change the saved item directly.
                map1.put("value", maintenanceItemModels.get(0).manhour);
                map1.put("laborCost", maintenanceItemModels.get(0).labor_cost);
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map1));
        }

//        材料 是否显示
        if (configurationModel != null && configurationModel.material.is_show) {
            map = new HashMap<>();
            map.put("image", R.mipmap.icon_material);
            map.put("title", "材料");

            if (configurationModel.material.is_must) {
                map.put("isMust", true);
            } else {
                map.put("isMust", false);
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));

            HashMap<String, Object> map1 = new HashMap<>();
            if (!CommonUtils.IsNull(maintenanceItemModels)) {
                map1.put("consumableList", maintenanceItemModels.get(0).consumable);
                map1.put("consumable_cost", maintenanceItemModels.get(0).consumable_cost);
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(map1));
        }

//        维修项备注
        if (configurationModel != null && configurationModel.feedback_remarks.is_show) {
            map = new HashMap<>();
            map.put("image", R.mipmap.icon_maintenance_remark);
            map.put("title", "维修项备注");

            if (configurationModel.feedback_remarks.is_must) {
                map.put("isMust", true);
            } else {
                map.put("isMust", false);
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));

            HashMap<String, Object> map1 = new HashMap<>();
            if (!CommonUtils.IsNull(maintenanceItemModels)) {
                map1.put("feedbackRemarks", maintenanceItemModels.get(0).feedback_remarks);
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map1));
        }

//        自定义字段 如果已保存过数据 则子项数据为保存的数据
        if (CommonUtils.IsNull(maintenanceItemModels)) {
            if (configurationModel != null && CommonUtils.IsNull(configurationModel.custom)) {
                map = new HashMap<>();
                map.put("image", R.mipmap.icon_maintenance_custom);
                map.put("custom", configurationModel.custom);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell7").set_Cell_Value(map));
            }
        } else {
            //如果之前保存过，将之前保存的数据和配置比较，增加新增的值
            if (CommonUtils.IsNull(maintenanceItemModels.get(0).custom)) {
                map = new HashMap<>();
                map.put("image", R.mipmap.icon_maintenance_custom);
                if (!CommonUtils.IsNull(configurationModel.custom)) {
                    for (int i = 0; i < configurationModel.custom.size(); i++) {
                        boolean isNew = true;
                        if (!CommonUtils.IsNull(maintenanceItemModels.get(0).custom)) {
                            for (int j = 0; j < maintenanceItemModels.get(0).custom.size(); j++) {
                                // Matching is by name: a configured name counts as present if any
                                // saved entry has an equal name.
                                if (maintenanceItemModels.get(0).custom.get(j).name.equals(configurationModel.custom.get(i))) {
                                    isNew = false;
                                }
                            }
                        }

                        if (isNew) {
                            Custom custom = new Custom();
                            custom.name = configurationModel.custom.get(i);
                            if (CommonUtils.IsNull(maintenanceItemModels.get(0).custom)) {
                                maintenanceItemModels.get(0).custom = new ArrayList<>();
                            }
                            maintenanceItemModels.get(0).custom.add(custom);
                        }
                    }
                }
                map.put("custom", maintenanceItemModels.get(0).custom);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell7").set_Cell_Value(map));
            } else {
                // When saved custom entries exist, they are kept with their values and only the
                // configured names they lack are appended.
                map = new HashMap<>();
                map.put("image", R.mipmap.icon_maintenance_custom);
                if (!CommonUtils.IsNull(configurationModel.custom)) {
                    for (int i = 0; i < configurationModel.custom.size(); i++) {
                        boolean isNew = true;
                        for (int j = 0; j < maintenanceItemModels.get(0).custom.size(); j++) {
                            if (maintenanceItemModels.get(0).custom.get(j).name.equals(configurationModel.custom.get(i))) {
                                isNew = false;
                            }
                        }
                        // For example, with configured names X and Y and a saved entry only for X,
                        // Y is added with an empty value, and X keeps its saved value.
                        if (isNew) {
                            Custom custom = new Custom();
                            custom.name = configurationModel.custom.get(i);
                            custom.value = "";
                            maintenanceItemModels.get(0).custom.add(custom);
                        }
                    }
                }
                map.put("custom", maintenanceItemModels.get(0).custom);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell7").set_Cell_Value(map));
            }
        }

        // Tells the view the rows are ready; it is sent once per initData call, after every
        // section has been added.
        my_FaSheQi.SendDircetive("load_success", null);
    }

    /**
     * First step of the loading chain; only order_id goes into this request, and the other ids are
     * passed along for the later steps.
     */
    public void queryMaintenanceConfiguration(String project_id, String order_id, String matter_id) {
        ReqQueryMaintenanceConfiguration bean = new ReqQueryMaintenanceConfiguration();
        bean.order_id = order_id;
        sendRequest(RetrofitFactory.getInstance().queryMaintenanceConfiguration(getRequestBody(bean, 1)), new BaseObserver<QueryMaintenanceConfigurationModel>(mActivity) {
            @Override
            protected void onSuccess(QueryMaintenanceConfigurationModel model) {
                // A null response is replaced by a model with a fresh object for each section that
                // initData reads, so its is_show and is_must checks have objects to read.
                if (model == null) {
                    model = new QueryMaintenanceConfigurationModel();
                    model.object = new com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Object();
                    model.problem_representation = new com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Object();
                    model.problem_cause = new com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Object();
                    model.warranty = new com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Object();
                    model.exe_manhour = new com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Object();
                    model.audit_manhour = new com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Object();
                    model.manhour = new com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Object();
                    model.feedback_remarks = new com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Object();
                    model.material = new com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Object();
                }
                // The configuration is stored before the next request starts, so it is in place
                // when initData runs at the end of the chain.
                configurationModel = model;
                queryOperatedWorkOrderPerson(project_id, order_id, matter_id);
            }
        }, true);
    }

    /**
     * Second step; it runs only after a configuration response, and only order_id goes into the
     * request.
     */
    public void queryOperatedWorkOrderPerson(String project_id, String order_id, String matter_id) {
        ReqQueryOperatedWorkOrderPerson bean1 = new ReqQueryOperatedWorkOrderPerson();
        bean1.order_id = order_id;
        sendRequest(RetrofitFactory.getInstance().queryOperatedWorkOrderPerson(getRequestBody(bean1, 1)), new BaseObserver<ArrayList<QueryOperatedWorkOrderPersonModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryOperatedWorkOrderPersonModel> models) {
                // The stored list is what queryMaintenanceItem and initData later use to add one
                // manhour entry per person.
                personModels = models;
                queryMaintenanceItem(project_id, order_id, matter_id);
            }
        }, true);
    }

    /**
     * Last step; it asks for saved items by user, project and order. It always ends by calling
     * initData after the people list is in place.
     */
    public void queryMaintenanceItem(String project_id, String order_id, String matter_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id", project_id);
            jsonObject.put("order_id", order_id);
            // matter_id is added only when non-empty, so the same request serves orders with and
            // without a matter.
            if (!TextUtils.isEmpty(matter_id)) {
                jsonObject.put("matter_id", matter_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On success the response replaces the whole saved-item list, dropping any earlier
        // in-memory edits.
        sendRequest(RetrofitFactory.getInstance().queryMaintenanceItem(getRequestBody(jsonObject, 1)), new BaseObserver<ArrayList<QueryMaintenanceItemModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryMaintenanceItemModel> models) {
                maintenanceItemModels = models;

                // With no saved item, a blank item is built with one "0" hour entry per person.
                // The form then still opens with defaults.
                if (CommonUtils.IsNull(maintenanceItemModels)) {
                    QueryMaintenanceItemModel model = new QueryMaintenanceItemModel();
                    for (int i = 0; i < personModels.size(); i++) {
                        Manhour manhour = new Manhour();
                        manhour.person_name = personModels.get(i).person_name;
                        manhour.person_id = personModels.get(i).person_id;
                        manhour.exe_manhour = "0";
                        model.manhour.add(manhour);
                    }
                    if (maintenanceItemModels == null) {
                        maintenanceItemModels = new ArrayList<>();
                    }
                    // After this line the list has one element, so initData reads its saved-item
                    // branches even though nothing was saved.
                    maintenanceItemModels.add(model);

                    // This failure directive only means no saved data was found; the blank item is
                    // in place and initData still runs below.
                    my_FaSheQi.SendDircetive(QUERY_ORDER_MAINTENANCE_FAILE, null);
                } else {
                    // Every saved item, not only the first, gets an hour entry for each person it
                    // lacks; entries added here set only person_id and person_name.
                    for (int i = 0; i < maintenanceItemModels.size(); i++) {
                        for (int j = 0; j < personModels.size(); j++) {
                            if (CommonUtils.IsNull(maintenanceItemModels.get(i).manhour)) {
                                Manhour manhour = new Manhour();
                                manhour.person_id = personModels.get(j).person_id;
                                manhour.person_name = personModels.get(j).person_name;
                                maintenanceItemModels.get(i).manhour.add(manhour);
                            } else {
                                // Person matching uses person_id equality across all existing
                                // entries, so a person already listed is never added twice.
                                boolean isNew = true;
                                for (int q = 0; q < maintenanceItemModels.get(i).manhour.size(); q++) {
                                    if (maintenanceItemModels.get(i).manhour.get(q).person_id.equals(personModels.get(j).person_id)) {
                                        isNew = false;
                                    }
                                }
                                if (isNew) {
                                    Manhour manhour = new Manhour();
                                    manhour.person_id = personModels.get(j).person_id;
                                    manhour.person_name = personModels.get(j).person_name;
                                    maintenanceItemModels.get(i).manhour.add(manhour);
                                }
                            }
                        }
                    }

                    // Sent before initData, so the view learns that saved data exists before the
                    // "load_success" rows arrive.
                    my_FaSheQi.SendDircetive(QUERY_ORDER_MAINTENANCE, null);
                }

                // initData runs in both branches, after the saved-item list has been settled.
                initData();
            }
        }, true);
    }

    /**
     * Posts the form data built by the caller; on success the view gets SAVEMAINTENANCE. Nothing
     * here reloads the form afterwards.
     */
    public void saveMaintenanceItem(ReqSaveMaintenanceItemModel bean) {
        sendRequest(RetrofitFactory.getInstance().saveMaintenanceItem(getRequestBody(bean, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(SAVEMAINTENANCE, null);
            }
        }, true);
    }

    /**
     * Wraps the base class's warehouse query and turns its success callback into the
     * WARE_HOUSE_LOAD_SUCCESS directive.
     */
    public void queryWarehouseList(String project_id) {
        // Only success is forwarded; failure, timeout, error and invalid callbacks send no
        // directive, so the view hears nothing in those cases.
        queryWarehouseList(project_id, new InternetDelegate() {
            @Override
            public void success(Object object) {
                my_FaSheQi.SendDircetive(WARE_HOUSE_LOAD_SUCCESS, null);
            }

            @Override
            public void faile(Object object) {

            }

            @Override
            public void timeOut(Object object) {

            }

            @Override
            public void Error(Object object) {

            }

            @Override
            public void invalid(Object object) {

            }
        });
    }
}
