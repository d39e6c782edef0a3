/*
 * Builds the option lists for the app's filter selectors; each option is a FilterChildBean holding
 * a label, a code and a checked flag. There are two kinds of builder. The init… methods assemble
 * fixed or locally held options and return the list directly. The query… methods send a request
 * through the inherited sendRequest, convert the server's items into FilterChildBeans, and hand
 * the list together with the caller's num to my_FaSheQi.SendDircetive under one of the
 * LaunchCommand keys. In both kinds, the entry whose code matches the caller's current value is
 * marked checked, and most lists put an "all" entry (全部) with an empty code first, checked when
 * the current value is empty.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryTotalRoundBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqQueryEventSources;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqQueryEventStates;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqQueryEventTypes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqQueryUrgenciesByTypeId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryEventSourcesModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryEventStatesModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryEventTypesModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryUrgenciesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.FilterModel.FilterChildBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.Child_objs;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderStateModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RepairFilterEventRequestBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestPuserBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventFilterEventTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryAttributionDeptListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemTypeListModel;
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

/**
 * The view model inherits sendRequest, getRequestBody, my_FaSheQi and mActivity from
 * Base_ViewModel, and every query method here depends on them. It keeps no fields of its own, so
 * each call builds its result from its arguments, the server reply and the static values in
 * Constant and MyApplication.
 */
public class CommonSelectViewModel extends Base_ViewModel {

    /**
     * Both arguments go straight to Base_ViewModel. The my_faSheQi interface is the receiver of
     * every directive the query methods send, and mActivity is handed to each BaseObserver they
     * create.
     */
    public CommonSelectViewModel(BaseViewModelInterface my_faSheQi, FatherActivity mActivity) {
        super(my_faSheQi, mActivity);
    }

    /**
     * These strings are the directive names given to SendDircetive when a query finishes, so a
     * receiver can tell which list arrived. Each query method sends exactly one of them, except
     * queryTotalRound, which sends its own literal "success_queryTotalRound".
     * queryAttributionDeptList sends QUREY_ATTRIBUTION_DEPT_LIST, and the misspelling must match
     * whatever the receiver compares against.
     */
    public static class LaunchCommand {
        public static final String SUCCESS_ORDER_TYPE = "success_order_type";
        public static final String SUCCESS_ORDER_STATE = "success_order_state";
        /**
         * SUCCESS_EVENT_TYPE is sent by queryEventTypeService and SUCCESS_EVENT_TYPES by
         * queryEventTypes. Their values differ in case and wording, so a receiver has to handle
         * the two separately.
         */
        public static final String SUCCESS_EVENT_TYPE = "success_event_type";
        public static final String SUCCESS_DEPT_LIST = "success_dept_list";
        public static final String SUCCESS_EVENT_STATE = "success_event_state";
        public static final String SUCCESS_EVENT_TYPES = "SUCCESS_EVENT_TYPES";      //事件类型
        public static final String SUCCESS_EVENT_SOURCES = "SUCCESS_EVENT_SOURCES";      //事件来源
        public static final String SUCCESS_EVENT_URGENCY = "SUCCESS_EVENT_URGENCY";      //事件紧急程度
        public static final String SUCCESS_WORK_TYPE = "success_work_type";
        public static final String SUCCESS_SPECIALTY = "SUCCESS_SPECIALTY";
        public static final String QUREY_PROBLEM_TYPE_LIST = "QUREY_PROBLEM_TYPE_LIST";
        public static final String QUREY_ATTRIBUTION_DEPT_LIST = "QUREY_ATTRIBUTION_DEPT_LIST";
    }

    /**
     * 常规工单对应的类别
     */
    public void queryWoTypeList(final String order_type, final int num) {
        // The request body carries the current user's id and a fixed execute type of "all". put
        // only throws JSONException for a null key or a non-finite number, so the catch is not
        // reached with these literal keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            // A fixed "all" is sent, so the server returns every execute type, and the list is not
            // narrowed by the caller's order_type.
            jsonObject.put("wo_execute_type", "all");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is a list of OrderTypeModel.Content. onSuccess converts it into filter options
        // and then sends a directive, so callers get the result asynchronously and never through a
        // return value.
        sendRequest(RetrofitFactory.getInstance().queryWoTypeList(getRequestBody(jsonObject, 1)), new BaseObserver<List<OrderTypeModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<OrderTypeModel.Content> model) {
                List<FilterChildBean> list = new ArrayList<>();
                // CommonUtils.IsNull guards the loop. When the model is judged null, the list
                // stays empty and only the "all" entry is sent.
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        // equals is called on the server code with the caller's order_type as the
                        // argument, so a null or empty order_type matches no server item. This
                        // branch only ever sets isChoice to true and never clears it, so an item
                        // that arrived with isChoice already set stays checked.
                        if (model.get(i).code.equals(order_type)) {
                            model.get(i).isChoice = true;
                        }
                        FilterChildBean orderTypeBean =new FilterChildBean();
                        orderTypeBean.name = model.get(i).name;
                        orderTypeBean.code = model.get(i).code;
                        orderTypeBean.describe = model.get(i).description;
                        // isCheck is copied from isChoice after the match above, so the checked
                        // state reflects both the match and any isChoice the server sent.
                        orderTypeBean.isCheck = model.get(i).isChoice;
                        list.add(orderTypeBean);
                    }
                }
                // The "all" entry is built last but inserted at index 0, so it always heads the
                // list. Its empty code is what a receiver gets back when the user clears the
                // filter.
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.name = "全部类型";
                filterChildBean.code = "";
                // TextUtils.isEmpty is true for both null and "", so with no current type the
                // "all" entry is the one shown as checked. For example, order_type "" checks "all"
                // and, since no server code equals "", nothing else.
                filterChildBean.isCheck = TextUtils.isEmpty(order_type);
                // add(0, …) shifts every server-derived entry one position down. Any index a
                // receiver keeps therefore counts the "all" entry as position 0.
                list.add(0, filterChildBean);
                // The payload always holds two keys: "list", the filter options, and "num", the
                // caller's value returned unchanged. The receiver reads both from this map.
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                // The directive is sent only from onSuccess. This observer overrides no failure
                // handler, so a failed request sends no SUCCESS_ORDER_TYPE.
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.SUCCESS_ORDER_TYPE, map);
            }
        }, true);

    }

    /**
     * This method follows the same flow as queryWoTypeList but asks the general dictionary
     * endpoint for the "work_type" dictionary. It copies no description and sends
     * SUCCESS_WORK_TYPE.
     */
    public void queryWorkTypeList(final String order_type, final int num) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            // dict_type selects which dictionary queryGeneralDictByKey returns.
            // queryGeneralDictByKey further down uses the same endpoint with "domain_require".
            jsonObject.put("dict_type", "work_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is typed as OrderTypeModel.Content, so dictionary items are read through the
        // same name and code fields as order types.
        sendRequest(RetrofitFactory.getInstance().queryGeneralDictByKey(getRequestBody(jsonObject, 1)), new BaseObserver<List<OrderTypeModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<OrderTypeModel.Content> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        if (model.get(i).code.equals(order_type)) {
                            model.get(i).isChoice = true;
                        }
                        FilterChildBean orderTypeBean = new FilterChildBean();
                        // isCheck is read from isChoice, which the check just above sets to true
                        // when the code equals order_type. For example, with order_type "A" and
                        // server codes "A" and "B", only the first entry is checked, and "all" is
                        // not.
                        orderTypeBean.isCheck = model.get(i).isChoice;
                        orderTypeBean.name = model.get(i).name;
                        orderTypeBean.code = model.get(i).code;
                        list.add(orderTypeBean);
                    }
                }
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.code = "";
                filterChildBean.name = "全部类型";
                filterChildBean.isCheck = TextUtils.isEmpty(order_type);
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.SUCCESS_WORK_TYPE, map);
            }
        }, true);

    }

    /**
     * project_id scopes the state dictionary to one project. The selected state is matched by code
     * in the same way as in the order-type queries, and the result is sent as SUCCESS_ORDER_STATE.
     */
    public void queryWorkOrderState(String project_id, final String order_state, final int num) {
        JSONObject orderStateParam = new JSONObject();
        try {
            orderStateParam.put("user_id", Constant.user_id);
            orderStateParam.put("project_id", project_id);
            // The body asks for the "work_order_state" dictionary, alongside the user id and the
            // project id.
            orderStateParam.put("dict_type", "work_order_state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryWorkOrderState(getRequestBody(orderStateParam, 1)), new BaseObserver<List<OrderStateModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<OrderStateModel.Content> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        // The match runs on the server code, so if order_state is null no server
                        // state is checked and, because isEmpty(null) is true, the "all" entry is.
                        if (model.get(i).code.equals(order_state)) {
                            model.get(i).isChoice = true;
                        }
                        FilterChildBean agentTypeBean = new FilterChildBean();
                        agentTypeBean.name = model.get(i).name;
                        agentTypeBean.code = model.get(i).code;
                        agentTypeBean.describe = model.get(i).description;
                        agentTypeBean.isCheck = model.get(i).isChoice;
                        list.add(agentTypeBean);
                    }
                }
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.name = "全部状态";
                filterChildBean.code = "";
                filterChildBean.isCheck = TextUtils.isEmpty(order_state);
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.SUCCESS_ORDER_STATE, map);
            }
        }, true);
    }

    /**
     * 初始化所有项目筛选项
     *
     * @return 项目筛选
     */
    public ArrayList<FilterChildBean> initProjectData(boolean hasSaveLocation, String strId) {
        // The list is built only from the projects already held in MyApplication's userModel, so
        // no request is made. It has no "all" entry, and it is empty when content is null.
        ArrayList<FilterChildBean> list = new ArrayList<>();
        // The null check on content is the only guard. Each element is read through
        // userModel.content.get(i) on every access.
        if (MyApplication.getSelf().userModel.content != null) {
            for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                FilterChildBean filterBean = new FilterChildBean();
                filterBean.name = MyApplication.getSelf().userModel.content.get(i).projectName;
                filterBean.code = MyApplication.getSelf().userModel.content.get(i).projectId;
                // With hasSaveLocation set, the selection comes from the project stored in
                // Constant. Without it, the selection comes from the caller's strId.
                if (hasSaveLocation) {
                    // The empty test is on Constant.project_name, but the match below compares
                    // Constant.project_id. When no name is stored, the first project (i == 0) is
                    // checked by default. For example, with three projects and no stored name,
                    // only the first is checked.
                    if (TextUtils.isEmpty(Constant.project_name)) {
                        filterBean.isCheck = (i == 0);
                    } else {
                        // TextUtils.equals accepts nulls on either side, so a missing projectId or
                        // stored id does not throw. Two nulls count as equal.
                        filterBean.isCheck = TextUtils.equals(MyApplication.getSelf().userModel.content
                                .get(i).projectId, Constant.project_id);
                    }
                } else {
                    // With no strId and no saved location, every project is left unchecked, so no
                    // entry is selected at all.
                    if (TextUtils.isEmpty(strId)) {
                        filterBean.isCheck = false;

                    } else {
                        filterBean.isCheck = TextUtils.equals(MyApplication.getSelf().userModel.content
                                .get(i).projectId, strId);
                    }

                }
                // The entries keep the same order as userModel.content, which is the order the
                // projects appear in the selector.
                list.add(filterBean);
            }
        }
        return list;
    }

    /**
     * A department list is fetched with an empty QueryDepartment request. Each obj_id is matched
     * against dept_id, and the result is sent as SUCCESS_DEPT_LIST with an "all" entry first.
     */
    public void queryDeptList(final String dept_id, final int num) {
        // No field of the request bean is set here, so only whatever defaults the bean itself
        // carries are sent.
        RepairFilterEventRequestBean.QueryDepartment queryDepartment = new RepairFilterEventRequestBean.QueryDepartment();

        sendRequest(RetrofitFactory.getInstance().getDepartments(getRequestBody(queryDepartment, 1)), new BaseObserver<List<EventFilterEventTypeBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<EventFilterEventTypeBean.Content> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        FilterChildBean deptBean = new FilterChildBean();
                        // Here the check result is written straight into isCheck, with no isChoice
                        // flag in between. Only an obj_id equal to dept_id is checked, and a null
                        // dept_id checks none.
                        deptBean.isCheck = model.get(i).obj_id.equals(dept_id);
                        deptBean.name = model.get(i).obj_name;
                        deptBean.code = model.get(i).obj_id;
                        list.add(deptBean);
                    }
                }
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.name = "全部";
                filterChildBean.code = "";
                filterChildBean.isCheck = TextUtils.isEmpty(dept_id);
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.SUCCESS_DEPT_LIST, map);
            }
        }, true);


    }

    /**
     * The four urgency options are fixed: all, 高, 中 and 低. No code is assigned to any of them, so
     * they are matched and told apart by name, not by code.
     */
    public ArrayList<FilterChildBean> initUrgency(String urgency_name) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        // The "all" entry is added first and is checked when urgency_name is null or "".
        filterChildBeanTop.isCheck = TextUtils.isEmpty(urgency_name);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "高";
        // The comparison is made against the option's label, so urgency_name must be one of the
        // label strings itself, such as "高", to select it.
        filterChildBean1.isCheck = filterChildBean1.name.equals(urgency_name);
        list.add(filterChildBean1);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "中";
        filterChildBean2.isCheck = filterChildBean2.name.equals(urgency_name);
        list.add(filterChildBean2);

        FilterChildBean filterChildBean3 = new FilterChildBean();
        filterChildBean3.name = "低";
        filterChildBean3.isCheck = filterChildBean3.name.equals(urgency_name);
        list.add(filterChildBean3);

        return list;
    }

    /**
     * 事件类型
     */
    public void queryEventTypeService(final String event_type, final int num) {
        // An empty RequestPuserBean is sent to getEventType. The event types that come back are
        // matched by obj_id against event_type and sent as SUCCESS_EVENT_TYPE.
        RequestPuserBean requestBean = new RequestPuserBean();

        // This request passes 0 as getRequestBody's second argument, while the other requests in
        // this class pass 1.
        sendRequest(RetrofitFactory.getInstance().getEventType(getRequestBody(requestBean, 0)), new BaseObserver<List<EventFilterEventTypeBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<EventFilterEventTypeBean.Content> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        FilterChildBean eventTypeBean = new FilterChildBean();
                        eventTypeBean.isCheck = model.get(i).obj_id.equals(event_type);
                        eventTypeBean.name = model.get(i).obj_name;
                        eventTypeBean.code = model.get(i).obj_id;
                        list.add(eventTypeBean);
                    }
                }
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.name = "全部";
                filterChildBean.code = "";
                filterChildBean.isCheck = TextUtils.isEmpty(event_type);
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.SUCCESS_EVENT_TYPE, map);
            }
        }, true);


    }

    /**
     * Unlike the other query methods, this one also handles failure. Both paths send
     * SUCCESS_EVENT_URGENCY, so the receiver always gets at least the "all" entry.
     */
    public void queryUrgenciesByTypeId(final int num, final String urgency_code, String eventTypeId) {

        ReqQueryUrgenciesByTypeId urgencies = new ReqQueryUrgenciesByTypeId();

        // eventTypeId is the only field set on the request. The urgencies offered therefore depend
        // on the event type chosen elsewhere.
        urgencies.eventTypeId = eventTypeId;
        sendRequest(RetrofitFactory.getInstance().queryUrgenciesByTypeId(getRequestBody(urgencies, 1)), new BaseObserver<List<QueryUrgenciesByTypeIdModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryUrgenciesByTypeIdModel> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        FilterChildBean eventTypeBean = new FilterChildBean();
                        // urgentId is compared with urgency_code. A match marks that urgency as
                        // checked, and the "all" entry is checked only when urgency_code is empty.
                        eventTypeBean.isCheck = model.get(i).urgentId.equals(urgency_code);
                        eventTypeBean.name = model.get(i).urgentName;
                        eventTypeBean.code = model.get(i).urgentId;
                        list.add(eventTypeBean);
                    }
                }
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.name = "全部";
                filterChildBean.code = "";
                filterChildBean.isCheck = TextUtils.isEmpty(urgency_code);
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.SUCCESS_EVENT_URGENCY, map);
            }

            // On failure, the same directive name as on success is sent with a list holding only
            // "all". A receiver cannot tell the two cases apart from the directive.
            @Override
            protected void onFailure(String message) {
                List<FilterChildBean> list = new ArrayList<>();
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.name = "全部";
                filterChildBean.code = "";
                filterChildBean.isCheck = TextUtils.isEmpty(urgency_code);
                // add(0, …) on an empty list places the entry at index 0, exactly like a plain
                // add. This keeps the payload shape the same as on the success path.
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.SUCCESS_EVENT_URGENCY, map);
            }
        }, true);
    }

    /**
     * Event sources are fetched with an empty ReqQueryEventSources. Each eventSourceId is matched
     * against event_sources, and the result is sent as SUCCESS_EVENT_SOURCES.
     */
    public void queryEventSources(final int num, String event_sources) {
        ReqQueryEventSources queryEventSources = new ReqQueryEventSources();
        // Failure is not handled here, so no SUCCESS_EVENT_SOURCES is sent when the request fails.
        sendRequest(RetrofitFactory.getInstance().queryEventSources(getRequestBody(queryEventSources, 1)), new BaseObserver<List<QueryEventSourcesModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryEventSourcesModel> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        FilterChildBean eventTypeBean = new FilterChildBean();
                        // eventSourceId is the receiver of equals, so a null event_sources leaves
                        // every source unchecked, and the "all" entry is then checked.
                        eventTypeBean.isCheck = model.get(i).eventSourceId.equals(event_sources);
                        eventTypeBean.name = model.get(i).eventSourceName;
                        eventTypeBean.code = model.get(i).eventSourceId;
                        list.add(eventTypeBean);
                    }
                }
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.name = "全部";
                filterChildBean.code = "";
                filterChildBean.isCheck = TextUtils.isEmpty(event_sources);
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.SUCCESS_EVENT_SOURCES, map);
            }
        }, true);
    }

    /**
     * Event types are fetched through queryEventTypes, not getEventType, and keyed by eventTypeId.
     * The result is sent as SUCCESS_EVENT_TYPES, a key distinct from the one queryEventTypeService
     * sends.
     */
    public void queryEventTypes(final int num, String event_type) {
        ReqQueryEventTypes queryEventTypes = new ReqQueryEventTypes();
        sendRequest(RetrofitFactory.getInstance().queryEventTypes(getRequestBody(queryEventTypes, 1)), new BaseObserver<List<QueryEventTypesModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryEventTypesModel> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        FilterChildBean eventTypeBean = new FilterChildBean();
                        // A server eventTypeId equal to event_type becomes the checked entry. For
                        // example, event_type "7" checks the item whose id is "7" and leaves "all"
                        // unchecked.
                        eventTypeBean.isCheck = model.get(i).eventTypeId.equals(event_type);
                        eventTypeBean.name = model.get(i).eventTypeName;
                        eventTypeBean.code = model.get(i).eventTypeId;
                        list.add(eventTypeBean);
                    }
                }
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.name = "全部";
                filterChildBean.code = "";
                filterChildBean.isCheck = TextUtils.isEmpty(event_type);
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.SUCCESS_EVENT_TYPES, map);
            }
        }, true);
    }
    /**
     * 事件状态
     * @param type    查询类型
     */
    public void queryEventStates(final int num, final String event_state,int type) {
        ReqQueryEventStates queryEventStates = new ReqQueryEventStates();
        // flag is fixed at "1" for every call, and only queryType varies with the caller.
        queryEventStates.flag="1";
        // The int is turned into a string by concatenation, so a type of 2 is sent as "2".
        queryEventStates.queryType=type+"";
        sendRequest(RetrofitFactory.getInstance().queryEventStates(getRequestBody(queryEventStates, 1)), new BaseObserver<List<QueryEventStatesModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryEventStatesModel> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        FilterChildBean eventTypeBean = new FilterChildBean();
                        eventTypeBean.isCheck = model.get(i).eventStateId.equals(event_state);
                        eventTypeBean.name = model.get(i).eventStateName;
                        eventTypeBean.code = model.get(i).eventStateId;
                        list.add(eventTypeBean);
                    }
                }
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.name = "全部";
                filterChildBean.code = "";
                filterChildBean.isCheck = TextUtils.isEmpty(event_state);
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.SUCCESS_EVENT_STATE, map);
            }
        }, true);
    }

    /**
     * The query lists rounds and times for a project. process_status, round and time are the
     * current selection used to decide the checked entry. Unlike the other queries, the result has
     * no "all" entry and is sent under the literal name "success_queryTotalRound".
     */
    public void queryTotalRound(final int num, String project_id, String process_status, String round, String time) {
        // Only user_id and project_id are sent. process_status, round and time are used only
        // locally, when marking the checked entry.
        JSONObject timesParam = new JSONObject();
        try {
            timesParam.put("user_id", Constant.user_id);
            timesParam.put("project_id", project_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryTotalRound(getRequestBody(timesParam, 1)), new BaseObserver<List<QueryTotalRoundBean>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryTotalRoundBean> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        // An item whose processStatus is "0" is expanded into one entry per time.
                        // Any other status becomes a single entry labelled 移交验收.
                        if ("0".equals(model.get(i).processStatus)) {
                            // time must be a decimal integer string, because Integer.parseInt
                            // throws NumberFormatException otherwise. A value of 0 or less makes
                            // the inner loop produce no entries for that item.
                            int times = Integer.parseInt(model.get(i).time);
                            for (int j = 0; j < times; j++) {
                                FilterChildBean agentTypeBean = new FilterChildBean();
                                String timeIndex = String.valueOf(j + 1);
                                // An entry is checked only when both the round and the one-based
                                // time index match the current selection. For example, round "2"
                                // and time "3" check the third entry of round 2 only.
                                agentTypeBean.isCheck = model.get(i).round.equals(round) && timeIndex.equals(time);
                                // The label joins round and index. A round of "2" with time "3"
                                // produces 第2期第1次, 第2期第2次 and 第2期第3次.
                                agentTypeBean.name = "第" + model.get(i).round + "期第" + timeIndex + "次";
                                agentTypeBean.code = model.get(i).round;
                                // codeNew holds the one-based time index ("1", "2", …), and code
                                // holds the round. Together they identify the entry, since several
                                // entries share the same round.
                                agentTypeBean.codeNew = timeIndex;
                                list.add(agentTypeBean);
                            }
                        } else {
                            // The 移交验收 entry carries the status itself as its code. It is checked
                            // when that status equals process_status, whatever round and time are.
                            FilterChildBean agentTypeBean = new FilterChildBean();
                            agentTypeBean.isCheck = model.get(i).processStatus.equals(process_status);
                            agentTypeBean.name = "移交验收";
                            agentTypeBean.code = model.get(i).processStatus;
                            list.add(agentTypeBean);
                        }
                    }
                }
                // The list goes into the same "list" and "num" payload shape as the other queries,
                // even though it has no leading "all" entry.
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                // The directive name is a literal rather than a LaunchCommand constant, so a
                // receiver must compare against this exact string.
                my_FaSheQi.SendDircetive("success_queryTotalRound", map);
            }
        }, true);
    }

    /**
     * 节点状态
     */
    public ArrayList<FilterChildBean> initNodeStatus(String node_status) {
        // The node status options are fixed, with codes "0", "5", "2" and "6". Each is checked
        // when node_status equals its code, and "all" is checked when node_status is empty.
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBean0 = new FilterChildBean();
        filterChildBean0.name = "未提交";
        filterChildBean0.code = "0";
        filterChildBean0.isCheck = filterChildBean0.code.equals(node_status);
        list.add(filterChildBean0);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "审核中";
        filterChildBean1.code = "5";
        filterChildBean1.isCheck = filterChildBean1.code.equals(node_status);
        list.add(filterChildBean1);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "已驳回";
        filterChildBean2.code = "2";
        filterChildBean2.isCheck = filterChildBean2.code.equals(node_status);
        list.add(filterChildBean2);

        FilterChildBean filterChildBean3 = new FilterChildBean();
        filterChildBean3.name = "不同意";
        filterChildBean3.code = "6";
        filterChildBean3.isCheck = filterChildBean3.code.equals(node_status);
        list.add(filterChildBean3);

        // The "all" entry is built after the status options.
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(node_status);
        // Inserting at index 0 puts "all" first. The final order is all, 0, 5, 2, 6.
        list.add(0, filterChildBeanTop);
        return list;
    }

    /**
     * 节点按时/逾期
     */
    public ArrayList<FilterChildBean> initNodeOverdue(String orderOverdue) {
        // The options are all, 按时 (code "1") and 逾期 (code "0"). The "all" entry gets no code, and
        // it is checked when orderOverdue is null or "".
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(orderOverdue);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "按时";
        // In this node list, "1" means on time. initOrderOverdue further down uses "0" for on
        // time, so the two code sets are not interchangeable.
        filterChildBean1.code = "1";
        filterChildBean1.isCheck = filterChildBean1.code.equals(orderOverdue);
        list.add(filterChildBean1);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "逾期";
        filterChildBean2.code = "0";
        filterChildBean2.isCheck = filterChildBean2.code.equals(orderOverdue);
        list.add(filterChildBean2);
        return list;
    }

    /**
     * The options are all, 是 (code "1") and 否 (code "0"), each checked by code match. The "all"
     * entry is checked when orderOverdue is empty and is given no code.
     */
    public ArrayList<FilterChildBean> initCheckReviewOverdue(String orderOverdue) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(orderOverdue);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "是";
        filterChildBean1.code = "1";
        filterChildBean1.isCheck = filterChildBean1.code.equals(orderOverdue);
        list.add(filterChildBean1);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "否";
        filterChildBean2.code = "0";
        filterChildBean2.isCheck = filterChildBean2.code.equals(orderOverdue);
        list.add(filterChildBean2);
        return list;
    }

    /**
     * The review state options are all, 复核通过 (code "2"), 复核不通过 (code "1") and 复核中 (code "0"), in
     * that order. The list order is not sorted by code.
     */
    public ArrayList<FilterChildBean> initCheckReviewState(String status) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(status);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "复核通过";
        // Each option is checked only on an exact string match, so a status of "02" or " 2"
        // selects nothing but the options' own codes.
        filterChildBean1.code = "2";
        filterChildBean1.isCheck = filterChildBean1.code.equals(status);
        list.add(filterChildBean1);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "复核不通过";
        filterChildBean2.code = "1";
        filterChildBean2.isCheck = filterChildBean2.code.equals(status);
        list.add(filterChildBean2);

        FilterChildBean filterChildBean3 = new FilterChildBean();
        filterChildBean3.name = "复核中";
        filterChildBean3.code = "0";
        filterChildBean3.isCheck = filterChildBean3.code.equals(status);
        list.add(filterChildBean3);
        return list;
    }

    /**
     * 工单提交按时
     */
    public ArrayList<FilterChildBean> initOrderOverdue(String orderOverdue) {
        // The options are all, 按时 (code "0") and 逾期 (code "1"). The "all" entry has no code and is
        // checked when orderOverdue is empty.
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(orderOverdue);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "按时";
        // Here "0" means on time, the reverse of initNodeOverdue. A value taken from one list must
        // not be fed to the other.
        filterChildBean1.code = "0";
        filterChildBean1.isCheck = filterChildBean1.code.equals(orderOverdue);
        list.add(filterChildBean1);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "逾期";
        filterChildBean2.code = "1";
        filterChildBean2.isCheck = filterChildBean2.code.equals(orderOverdue);
        list.add(filterChildBean2);
        return list;
    }

    /**
     * The method always returns two options, 升序 (asc) and 降序 (desc). ask_context is translated by
     * getOrderField, once per table 0, 2, 3, 4 and 5, and an option is checked only when type
     * equals one of those translations and order names that direction. type and order are
     * dereferenced with equals, so both must be non-null for the branches that reach them.
     */
    public ArrayList<FilterChildBean> initOrderTime(String type, String ask_context, String order) {
        ArrayList<FilterChildBean> list = new ArrayList<>();

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "升序";
        // The branches are tried in the order 0, 2, 3, 4, 5, and the first translation equal to
        // type wins. For example, with ask_context "create_time" and type "创建时间", table 0 matches,
        // so ascending is checked only if order is "asc".
        if (type.equals(getOrderField(ask_context, 0))) {
            filterChildBean1.isCheck = order.equals("asc");
        } else if (type.equals(getOrderField(ask_context, 2))) {
            //问题提报时间
            filterChildBean1.isCheck = (order.equals("asc"));
        } else if (type.equals(getOrderField(ask_context, 3))) {
            //申请提交时间
            filterChildBean1.isCheck = (order.equals("asc"));
        } else if (type.equals(getOrderField(ask_context, 4))) {
            //要求整改完成时间
            filterChildBean1.isCheck = (order.equals("asc"));
        } else if (type.equals(getOrderField(ask_context, 5))) {
            //申请提交时间
            filterChildBean1.isCheck = (order.equals("asc"));
        } else {
            // When type matches no translation, ascending stays unchecked whatever order holds.
            filterChildBean1.isCheck = false;
        }
        filterChildBean1.code = "asc";
        list.add(filterChildBean1);


        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "降序";
        // The descending branches mirror the ascending ones, so for any matching type at most one
        // of the two options is checked by order alone.
        if (type.equals(getOrderField(ask_context, 0))) {
            filterChildBean2.isCheck = order.equals("desc");
            // In the table-0 branch, an empty order with type 创建时间 checks descending. For example,
            // type "创建时间", ask_context "create_time" and order "" give asc unchecked and desc
            // checked.
            if (type.equals("创建时间")) {
                //创建时间未指定排序时默认降序
                if (TextUtils.isEmpty(order)) {
                    filterChildBean2.isCheck = true;
                }
            }
        } else if (type.equals(getOrderField(ask_context, 2))) {
            //问题提报时间
            filterChildBean2.isCheck = order.equals("desc");
        } else if (type.equals(getOrderField(ask_context, 3))) {
            //申请提交时间
            filterChildBean2.isCheck = order.equals("desc");
        } else if (type.equals(getOrderField(ask_context, 4))) {
            //要求整改完成时间
            filterChildBean2.isCheck = order.equals("desc");
        } else if (type.equals(getOrderField(ask_context, 5))) {
            //申请提交时间
            filterChildBean2.isCheck = order.equals("desc");
        } else {
            // The default for 创建时间 also applies when nothing matched. With an empty ask_context,
            // getOrderField returns "" for every table, no branch matches, and type "创建时间" with
            // order "" still checks descending.
            filterChildBean2.isCheck = false;
            if (type.equals("创建时间")) {
                //创建时间未指定排序时默认降序
                if (TextUtils.isEmpty(order)) {
                    filterChildBean2.isCheck = true;
                }
            }
        }
        filterChildBean2.code = "desc";
        list.add(filterChildBean2);
        return list;
    }

    /**
     * The method translates in both directions between a display label and a field name, choosing
     * the table by value. A known key returns its partner, an empty or null code returns "", and
     * any other code, or a value outside 0 to 5, falls through to null.
     */
    public String getOrderField(String code, int value) {
        // An empty code returns "" rather than null. That is why initOrderTime's equals against
        // type finds no match instead of being handed null.
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // Table 1 uses camelCase field names, while table 0 below uses snake_case for the same
        // labels. For example, 创建时间 maps to "createTime" here and to "create_time" in table 0.
        if (value == 1) {
            switch (code) {
                case "按要求开始时间" :
                    return "askStartTime";
                case "askStartTime" :
                    return "按要求开始时间";
                case "创建时间" :
                   return "createTime";
                case "createTime" :
                    return "创建时间";
                case "按要求完成时间" :
                    return "askEndTime";
                case "askEndTime" :
                    return "按要求完成时间";

            }

        } else if (value == 0) {
            // Table 0 also holds the 接单时间 and receive_time pair, which no other table has.
            switch (code) {
                case "接单时间":
                    return "receive_time";
                case "按要求开始时间" :
                    return "ask_start_time";
                case "ask_start_time" :
                    return  "按要求开始时间";
                case "创建时间" :
                    return  "create_time";
                case "create_time" :
                    return "创建时间";
                case "按要求完成时间":
                    return "ask_end_time";
                case "ask_end_time":
                    return "按要求完成时间";
                case "receive_time":
                    return "接单时间";
            }

        } else if (value == 2) {
            //问题提报时间
            switch (code) {
                // Tables 2, 3 and 5 all map to "create_time". The reverse lookup of "create_time"
                // therefore gives a different label depending on value, such as 问题提报时间 for 2 and
                // 申请提交时间 for 3.
                case "问题提报时间":
                    return "create_time";
                case "create_time":
                    return "问题提报时间";
            }
        } else if (value == 3) {
            //申请提交时间
            switch (code) {
                case "申请提交时间":
                    return "create_time";
                case "create_time":
                    return "申请提交时间";
            }
        } else if (value == 4) {
            //要求整改完成时间
            switch (code) {
                case "要求整改完成时间":
                    return "ask_end_time";
                case "ask_end_time":
                    return "要求整改完成时间";
            }
        } else if (value == 5) {
            //申请提交时间
            switch (code) {
                case "申请提交时间":
                    return "create_time";
                case "create_time":
                    return "申请提交时间";
            }
        }

        // The null return is reached for a code missing from the selected table or for a value
        // outside 0 to 5. Callers comparing the result with equals, as initOrderTime does with
        // type.equals(…), get false rather than an exception.
        return null;
    }

    /**
     * The method returns the asc and desc options for event lists. orderField is translated
     * through getEventField, and an option is checked only when type equals the translation and
     * order names that direction.
     */
    public ArrayList<FilterChildBean> initEventTime(String type, String orderField, String order) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "升序";
        // Both branches give the ascending option the code "asc". Only its checked state depends
        // on whether type matched.
        if (type.equals(getEventField(orderField))) {
            filterChildBean1.isCheck = order.equals("asc");
            filterChildBean1.code = "asc";
        } else {
            filterChildBean1.isCheck = false;
            filterChildBean1.code = "asc";
        }
        list.add(filterChildBean1);
        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "降序";
        // The match is evaluated again for the descending option, with the same inputs, so it
        // gives the same result as the ascending test above.
        if (type.equals(getEventField(orderField))) {
            filterChildBean2.isCheck = order.equals("desc");
            if (type.equals("创建时间")) {
                //创建时间未指定排序时默认降序
                if (TextUtils.isEmpty(order)) {
                    filterChildBean2.isCheck = true;
                }
            }
            filterChildBean2.code = "desc";
        } else {
            filterChildBean2.isCheck = false;
            // Even when orderField did not translate to type, a type of 创建时间 with an empty order
            // checks descending. For example, orderField "" and order "" with type "创建时间" give asc
            // unchecked and desc checked.
            if (type.equals("创建时间")) {
                //创建时间未指定排序时默认降序
                if (TextUtils.isEmpty(order)) {
                    filterChildBean2.isCheck = true;
                }
            }
            filterChildBean2.code = "desc";
        }
        list.add(filterChildBean2);
        return list;
    }

    /**
     * The camelCase field names and display labels are translated in both directions, with the
     * same pairs as getOrderField's table 1. An empty code returns "", and an unknown one returns
     * null.
     */
    public String getEventField(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        switch (code) {
            case "按要求开始时间" :
                return "askStartTime";
            case "askStartTime" :
                return "按要求开始时间";
            case "创建时间" :
                return "createTime";
            case "createTime" :
                return "创建时间";
            case "按要求完成时间" :
                return "askEndTime";
            case "askEndTime" :
                return "按要求完成时间";

        }

        // null is returned only for a non-empty code that matches none of the six cases.
        return null;
    }

    /**
     * The options are all and 我参与的. The second option's code is the logged-in person's id from
     * Constant, so it is checked when person_id equals that id.
     */
    public ArrayList<FilterChildBean> initOther(String person_id) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(person_id);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "我参与的";
        // The code is read from Constant at call time, so a list built before Constant.person_id
        // changes keeps the old id.
        filterChildBean1.code = Constant.person_id;
        filterChildBean1.isCheck = filterChildBean1.code.equals(person_id);
        list.add(filterChildBean1);
        return list;
    }

    /**
     * The options are all, 已读 (code "1") and 未读 (code "0"). Each is checked by exact code match,
     * and "all" is checked when message_status is empty.
     */
    public ArrayList<FilterChildBean> initMessageStatus(String message_status) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(message_status);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "已读";
        filterChildBean1.code = "1";
        filterChildBean1.isCheck = filterChildBean1.code.equals(message_status);
        list.add(filterChildBean1);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "未读";
        filterChildBean2.code = "0";
        filterChildBean2.isCheck = filterChildBean2.code.equals(message_status);
        list.add(filterChildBean2);
        return list;
    }

    /**
     * The message category options are all, 工单 (code "2") and 节点 (code "1"). These codes are the
     * values initMsgType expects as its message_type.
     */
    public ArrayList<FilterChildBean> initMessageType(String message_type) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(message_type);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "工单";
        filterChildBean1.code = "2";
        filterChildBean1.isCheck = filterChildBean1.code.equals(message_type);
        list.add(filterChildBean1);

        FilterChildBean filterChildBean3 = new FilterChildBean();
        filterChildBean3.name = "节点";
        filterChildBean3.code = "1";
        filterChildBean3.isCheck = filterChildBean3.code.equals(message_type);
        list.add(filterChildBean3);
        return list;
    }

    /**
     * The subtype options depend on message_type: "1" gives the node subtypes prefixed tk_, and
     * "2" gives the work order subtypes prefixed or_. Any other value, empty included, returns an
     * empty list with no "all" entry.
     */
    public ArrayList<FilterChildBean> initMsgType(String message_type, String msg_type) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        // The empty check comes before the switch, because a switch on a null String throws
        // NullPointerException.
        if (!TextUtils.isEmpty(message_type)) {
            switch (message_type) {
                // Node messages offer all, 待办, 待审核 and 审核结果, with codes tk_execute, tk_audit and
                // tk_audit_result.
                case "1":
                    //节点
                    FilterChildBean filterChildBeanTop = new FilterChildBean();
                    filterChildBeanTop.name = "全部";
                    filterChildBeanTop.code = "";
                    filterChildBeanTop.isCheck = TextUtils.isEmpty(msg_type);
                    list.add(filterChildBeanTop);

                    FilterChildBean filterChildBean1 = new FilterChildBean();
                    filterChildBean1.name = "待办";
                    filterChildBean1.code = "tk_execute";
                    filterChildBean1.isCheck = filterChildBean1.code.equals(msg_type);
                    list.add(filterChildBean1);

                    FilterChildBean filterChildBean2 = new FilterChildBean();
                    filterChildBean2.name = "待审核";
                    filterChildBean2.code = "tk_audit";
                    filterChildBean2.isCheck = filterChildBean2.code.equals(msg_type);
                    list.add(filterChildBean2);

                    FilterChildBean filterChildBean3 = new FilterChildBean();
                    filterChildBean3.name = "审核结果";
                    filterChildBean3.code = "tk_audit_result";
                    filterChildBean3.isCheck = filterChildBean3.code.equals(msg_type);
                    list.add(filterChildBean3);
                    break;
                // Work order messages offer all plus eight subtypes with or_ codes. The list order
                // is the order the entries are added here, not the order of the local variable
                // names.
                case "2":
                    //工单
                    FilterChildBean filterChildBeanTop1 = new FilterChildBean();
                    filterChildBeanTop1.name = "全部";
                    filterChildBeanTop1.code = "";
                    filterChildBeanTop1.isCheck = TextUtils.isEmpty(msg_type);
                    list.add(filterChildBeanTop1);

                    FilterChildBean filterChildBean6 = new FilterChildBean();
                    filterChildBean6.name = "待抢单";
                    filterChildBean6.code = "or_robbing";
                    filterChildBean6.isCheck = filterChildBean6.code.equals(msg_type);
                    list.add(filterChildBean6);

                    FilterChildBean filterChildBean8 = new FilterChildBean();
                    filterChildBean8.name = "待指派";
                    filterChildBean8.code = "or_assign";
                    filterChildBean8.isCheck = filterChildBean8.code.equals(msg_type);
                    list.add(filterChildBean8);

                    FilterChildBean filterChildBean7 = new FilterChildBean();
                    filterChildBean7.name = "待执行";
                    filterChildBean7.code = "or_execute";
                    filterChildBean7.isCheck = filterChildBean7.code.equals(msg_type);
                    list.add(filterChildBean7);

                    FilterChildBean filterChildBean9 = new FilterChildBean();
                    filterChildBean9.name = "待审核";
                    filterChildBean9.code = "or_audit";
                    filterChildBean9.isCheck = filterChildBean9.code.equals(msg_type);
                    list.add(filterChildBean9);

                    FilterChildBean filterChildBean10 = new FilterChildBean();
                    filterChildBean10.name = "急需接单";
                    filterChildBean10.code = "or_receipt_remind";
                    filterChildBean10.isCheck = filterChildBean10.code.equals(msg_type);
                    list.add(filterChildBean10);

                    FilterChildBean filterChildBean11 = new FilterChildBean();
                    filterChildBean11.name = "急需抢单";
                    filterChildBean11.code = "or_robbing_remind";
                    filterChildBean11.isCheck = filterChildBean11.code.equals(msg_type);
                    list.add(filterChildBean11);

                    FilterChildBean filterChildBean12 = new FilterChildBean();
                    filterChildBean12.name = "急需指派";
                    filterChildBean12.code = "or_assign_remind";
                    filterChildBean12.isCheck = filterChildBean12.code.equals(msg_type);
                    list.add(filterChildBean12);

                    FilterChildBean filterChildBean13 = new FilterChildBean();
                    filterChildBean13.name = "急需执行";
                    filterChildBean13.code = "or_execute_remind";
                    filterChildBean13.isCheck = filterChildBean13.code.equals(msg_type);
                    list.add(filterChildBean13);

                    FilterChildBean filterChildBean14 = new FilterChildBean();
                    filterChildBean14.name = "审核结果";
                    filterChildBean14.code = "or_audit_result";
                    filterChildBean14.isCheck = filterChildBean14.code.equals(msg_type);
                    list.add(filterChildBean14);
                    break;
            }
        }
        // The list is returned even when no case matched. Callers then receive an empty list, not
        // null.
        return list;
    }

    /**
     * The options are all, 任务 (code "task") and 节点 (code "node"). Each is checked by exact match
     * of task_type, and "all" is checked when task_type is empty.
     */
    public ArrayList<FilterChildBean> initTaskType(String task_type) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(task_type);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "任务";
        filterChildBean1.code = "task";
        filterChildBean1.isCheck = filterChildBean1.code.equals(task_type);
        list.add(filterChildBean1);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "节点";
        filterChildBean2.code = "node";
        filterChildBean2.isCheck = filterChildBean2.code.equals(task_type);
        list.add(filterChildBean2);
        return list;
    }

    /**
     * The task state options are all followed by the codes 0, 5, 2, 6, 1, 3, 4 and 7. The first
     * four states appear in the same order as in initNodeStatus, and the codes are not in numeric
     * order.
     */
    public ArrayList<FilterChildBean> initTaskState(String task_state) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(task_state);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean0 = new FilterChildBean();
        filterChildBean0.name = "未提交";
        filterChildBean0.code = "0";
        filterChildBean0.isCheck = filterChildBean0.code.equals(task_state);
        list.add(filterChildBean0);

        FilterChildBean filterChildBean5 = new FilterChildBean();
        filterChildBean5.name = "审核中";
        filterChildBean5.code = "5";
        filterChildBean5.isCheck = filterChildBean5.code.equals(task_state);
        list.add(filterChildBean5);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "已驳回";
        filterChildBean2.code = "2";
        filterChildBean2.isCheck = filterChildBean2.code.equals(task_state);
        list.add(filterChildBean2);

        FilterChildBean filterChildBean3 = new FilterChildBean();
        filterChildBean3.name = "不同意";
        filterChildBean3.code = "6";
        filterChildBean3.isCheck = filterChildBean3.code.equals(task_state);
        list.add(filterChildBean3);

        FilterChildBean filterChildBean4 = new FilterChildBean();
        filterChildBean4.name = "已完成";
        filterChildBean4.code = "1";
        filterChildBean4.isCheck = filterChildBean4.code.equals(task_state);
        list.add(filterChildBean4);

        FilterChildBean filterChildBean6 = new FilterChildBean();
        filterChildBean6.name = "已终止";
        filterChildBean6.code = "3";
        filterChildBean6.isCheck = filterChildBean6.code.equals(task_state);
        list.add(filterChildBean6);

        FilterChildBean filterChildBean7 = new FilterChildBean();
        filterChildBean7.name = "已删除";
        filterChildBean7.code = "4";
        filterChildBean7.isCheck = filterChildBean7.code.equals(task_state);
        list.add(filterChildBean7);

        FilterChildBean filterChildBean8 = new FilterChildBean();
        filterChildBean8.name = "已失效";
        filterChildBean8.code = "7";
        filterChildBean8.isCheck = filterChildBean8.code.equals(task_state);
        list.add(filterChildBean8);
        return list;
    }

    /**
     * The outbound state options are all, 已出库 (code "5"), 待出库 (code "4") and 部分出库 (code "3"). They
     * are listed in descending code order.
     */
    public ArrayList<FilterChildBean> initOutBoundOrderState(String out_boundOrder_state) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(out_boundOrder_state);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean5 = new FilterChildBean();
        filterChildBean5.name = "已出库";
        filterChildBean5.code = "5";
        filterChildBean5.isCheck = filterChildBean5.code.equals(out_boundOrder_state);
        list.add(filterChildBean5);

        FilterChildBean filterChildBean4 = new FilterChildBean();
        filterChildBean4.name = "待出库";
        filterChildBean4.code = "4";
        filterChildBean4.isCheck = filterChildBean4.code.equals(out_boundOrder_state);
        list.add(filterChildBean4);

        FilterChildBean filterChildBean3 = new FilterChildBean();
        filterChildBean3.name = "部分出库";
        filterChildBean3.code = "3";
        filterChildBean3.isCheck = filterChildBean3.code.equals(out_boundOrder_state);
        list.add(filterChildBean3);
        return list;
    }

    /**
     * The inbound state options are all, 审批中 (code "1"), 驳回 (code "2") and 已入库 (code "3"). Each is
     * checked by exact match of in_boundOrder_state.
     */
    public ArrayList<FilterChildBean> initInBoundOrderState(String in_boundOrder_state) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(in_boundOrder_state);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean5 = new FilterChildBean();
        filterChildBean5.name = "审批中";
        filterChildBean5.code = "1";
        filterChildBean5.isCheck = filterChildBean5.code.equals(in_boundOrder_state);
        list.add(filterChildBean5);

        FilterChildBean filterChildBean4 = new FilterChildBean();
        filterChildBean4.name = "驳回";
        filterChildBean4.code = "2";
        filterChildBean4.isCheck = filterChildBean4.code.equals(in_boundOrder_state);
        list.add(filterChildBean4);

        FilterChildBean filterChildBean3 = new FilterChildBean();
        filterChildBean3.name = "已入库";
        filterChildBean3.code = "3";
        filterChildBean3.isCheck = filterChildBean3.code.equals(in_boundOrder_state);
        list.add(filterChildBean3);
        return list;
    }

    /**
     * The options have the same codes "1" to "3" as initInBoundOrderState, but the last is
     * labelled 同意 instead of 已入库.
     */
    public ArrayList<FilterChildBean> initToolManageState(String tool_manage_state) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(tool_manage_state);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean5 = new FilterChildBean();
        filterChildBean5.name = "审批中";
        filterChildBean5.code = "1";
        filterChildBean5.isCheck = filterChildBean5.code.equals(tool_manage_state);
        list.add(filterChildBean5);

        FilterChildBean filterChildBean4 = new FilterChildBean();
        filterChildBean4.name = "驳回";
        filterChildBean4.code = "2";
        filterChildBean4.isCheck = filterChildBean4.code.equals(tool_manage_state);
        list.add(filterChildBean4);

        FilterChildBean filterChildBean3 = new FilterChildBean();
        filterChildBean3.name = "同意";
        filterChildBean3.code = "3";
        filterChildBean3.isCheck = filterChildBean3.code.equals(tool_manage_state);
        list.add(filterChildBean3);
        return list;
    }

    /**
     * The options are the same as the first six of initTaskState: all, 0, 5, 2, 6, 1 and 3. The
     * 已删除 and 已失效 entries are left out.
     */
    public ArrayList<FilterChildBean> initTaskManageState(String requbackState) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(requbackState);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean0 = new FilterChildBean();
        filterChildBean0.name = "未提交";
        filterChildBean0.code = "0";
        filterChildBean0.isCheck = filterChildBean0.code.equals(requbackState);
        list.add(filterChildBean0);

        FilterChildBean filterChildBean5 = new FilterChildBean();
        filterChildBean5.name = "审核中";
        filterChildBean5.code = "5";
        filterChildBean5.isCheck = filterChildBean5.code.equals(requbackState);
        list.add(filterChildBean5);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "已驳回";
        filterChildBean2.code = "2";
        filterChildBean2.isCheck = filterChildBean2.code.equals(requbackState);
        list.add(filterChildBean2);

        FilterChildBean filterChildBean3 = new FilterChildBean();
        filterChildBean3.name = "不同意";
        filterChildBean3.code = "6";
        filterChildBean3.isCheck = filterChildBean3.code.equals(requbackState);
        list.add(filterChildBean3);

        FilterChildBean filterChildBean4 = new FilterChildBean();
        filterChildBean4.name = "已完成";
        filterChildBean4.code = "1";
        filterChildBean4.isCheck = filterChildBean4.code.equals(requbackState);
        list.add(filterChildBean4);

        FilterChildBean filterChildBean6 = new FilterChildBean();
        filterChildBean6.name = "已终止";
        filterChildBean6.code = "3";
        filterChildBean6.isCheck = filterChildBean6.code.equals(requbackState);
        list.add(filterChildBean6);
        return list;
    }

    /**
     * This overload builds the message types from a caller-supplied list instead of fixed values,
     * and puts "all" first. child_objs is iterated without a null check, so it must be non-null,
     * though it may be empty.
     */
    public ArrayList<FilterChildBean> initMessageType(List<Child_objs> child_objs, String message_type) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop1 = new FilterChildBean();
        filterChildBeanTop1.name = "全部";
        filterChildBeanTop1.code = "";
        filterChildBeanTop1.isCheck = TextUtils.isEmpty(message_type);
        list.add(filterChildBeanTop1);

        // Entries keep child_objs order, and each uses message_alias as its label and message_code
        // as its code.
        for (int i = 0; i < child_objs.size(); i++) {
            FilterChildBean filterChildBean = new FilterChildBean();
            filterChildBean.name = child_objs.get(i).message_alias;
            filterChildBean.code = child_objs.get(i).message_code;
            // equals is called on message_code, so each message_code must be non-null. A null
            // message_type checks none of these entries but checks "all".
            filterChildBean.isCheck = child_objs.get(i).message_code.equals(message_type);
            list.add(filterChildBean);
        }
        return list;
    }

    /**
     * Specialty options are fetched from the "domain_require" dictionary and sent as
     * SUCCESS_SPECIALTY. The code matching and the leading "all" entry work as in
     * queryWorkTypeList.
     */
    public void queryGeneralDictByKey(final String specialty, final int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            // The dictionary key is the only difference from queryWorkTypeList's request, and both
            // go through the queryGeneralDictByKey endpoint.
            jsonObject.put("dict_type", "domain_require");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryGeneralDictByKey(getRequestBody(jsonObject, 1)), new BaseObserver<List<OrderTypeModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<OrderTypeModel.Content> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        if (model.get(i).code.equals(specialty)) {
                            model.get(i).isChoice = true;
                        }
                        FilterChildBean orderTypeBean =new FilterChildBean();
                        orderTypeBean.isCheck = model.get(i).isChoice;
                        orderTypeBean.name = model.get(i).name;
                        orderTypeBean.code = model.get(i).code;
                        list.add(orderTypeBean);
                    }
                }
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.code = "";
                filterChildBean.name = "全部";
                filterChildBean.isCheck = TextUtils.isEmpty(specialty);
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                // The size argument is stored under "num", the same key the other queries use, so
                // a receiver reads it the same way.
                map.put("num", size);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.SUCCESS_SPECIALTY, map);
            }
        }, true);
    }

    /**
     * The options are all, 集团 (code "0") and 项目 (code "1"). Each is checked by exact match of
     * bulletinForm.
     */
    public ArrayList<FilterChildBean> initBulletinFrom(String bulletinForm) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(bulletinForm);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean0 = new FilterChildBean();
        filterChildBean0.name = "集团";
        filterChildBean0.code = "0";
        filterChildBean0.isCheck = filterChildBean0.code.equals(bulletinForm);
        list.add(filterChildBean0);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "项目";
        filterChildBean1.code = "1";
        filterChildBean1.isCheck = filterChildBean1.code.equals(bulletinForm);
        list.add(filterChildBean1);

        return list;
    }

    /**
     * Problem types are fetched with an empty BaseReqModel and matched by problemTypeId against
     * type. The list is delivered only through the QUREY_PROBLEM_TYPE_LIST directive.
     */
    public ArrayList<FilterChildBean> queryProblemTypeList(final int num, final String type) {
        BaseReqModel baseReq =new BaseReqModel();
        sendRequest(RetrofitFactory.getInstance().queryProblemTypeList(getRequestBody(baseReq, 1)), new BaseObserver<List<QueryProblemTypeListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryProblemTypeListModel> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        if (model.get(i).problemTypeId.equals(type)) {
                            model.get(i).isChoice = true;
                        }
                        FilterChildBean orderTypeBean =new FilterChildBean();
                        orderTypeBean.isCheck = model.get(i).isChoice;
                        orderTypeBean.name = model.get(i).problemTypeName;
                        orderTypeBean.code = model.get(i).problemTypeId;
                        list.add(orderTypeBean);
                    }
                }
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.code = "";
                filterChildBean.name = "全部";
                filterChildBean.isCheck = TextUtils.isEmpty(type);
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.QUREY_PROBLEM_TYPE_LIST, map);
            }
        }, true);

        // The method returns null before the request completes. The option list reaches the caller
        // only through the directive sent in onSuccess.
        return null;
    }

    /**
     * Attribution departments are fetched with an empty BaseReqModel and matched by deptId against
     * dept_id. The result is sent as QUREY_ATTRIBUTION_DEPT_LIST with "all" first.
     */
    public void queryAttributionDeptList(final int num, final String dept_id) {
        BaseReqModel baseReq =new BaseReqModel();
        sendRequest(RetrofitFactory.getInstance().queryAttributionDeptList(getRequestBody(baseReq, 1)), new BaseObserver<List<QueryAttributionDeptListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryAttributionDeptListModel> model) {
                List<FilterChildBean> list = new ArrayList<>();
                if (!CommonUtils.IsNull(model)) {
                    for (int i = 0; i < model.size(); i++) {
                        // A matching deptId sets isChoice, which is then copied into isCheck. For
                        // example, dept_id "12" checks the department whose deptId is "12", and
                        // "all" stays unchecked.
                        if (model.get(i).deptId.equals(dept_id)) {
                            model.get(i).isChoice = true;
                        }
                        FilterChildBean orderTypeBean =new FilterChildBean();
                        orderTypeBean.isCheck = model.get(i).isChoice;
                        orderTypeBean.name = model.get(i).deptName;
                        orderTypeBean.code = model.get(i).deptId;
                        list.add(orderTypeBean);
                    }
                }
                FilterChildBean filterChildBean = new FilterChildBean();
                filterChildBean.code = "";
                filterChildBean.name = "全部";
                filterChildBean.isCheck = TextUtils.isEmpty(dept_id);
                list.add(0, filterChildBean);
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", list);
                map.put("num", num);
                my_FaSheQi.SendDircetive(CommonSelectViewModel.LaunchCommand.QUREY_ATTRIBUTION_DEPT_LIST, map);
            }
        }, true);

    }

    /**
     * The inspection step options are all followed by codes "1" to "5" in ascending order, from
     * 组建成员 to 已完成. Each is checked by exact match of task_state.
     */
    public ArrayList<FilterChildBean> initExamineExecuteList(String task_state) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBean = new FilterChildBean();
        filterChildBean.name = "全部";
        filterChildBean.code = "";
        filterChildBean.isCheck = TextUtils.isEmpty(task_state);
        list.add(filterChildBean);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "组建成员";
        filterChildBean1.code = "1";
        filterChildBean1.isCheck = filterChildBean1.code.equals(task_state);
        list.add(filterChildBean1);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "待检查";
        filterChildBean2.code = "2";
        filterChildBean2.isCheck = filterChildBean2.code.equals(task_state);
        list.add(filterChildBean2);

        FilterChildBean filterChildBean3 = new FilterChildBean();
        filterChildBean3.name = "检查中";
        filterChildBean3.code = "3";
        filterChildBean3.isCheck = filterChildBean3.code.equals(task_state);
        list.add(filterChildBean3);

        FilterChildBean filterChildBean4 = new FilterChildBean();
        filterChildBean4.name = "额外扣分";
        filterChildBean4.code = "4";
        filterChildBean4.isCheck = filterChildBean4.code.equals(task_state);
        list.add(filterChildBean4);

        FilterChildBean filterChildBean5 = new FilterChildBean();
        filterChildBean5.name = "已完成";
        filterChildBean5.code = "5";
        filterChildBean5.isCheck = filterChildBean5.code.equals(task_state);
        list.add(filterChildBean5);
        return list;
    }

    /**
     * The appeal state options are all, 审核中 (code "1"), 申诉成功 (code "3") and 申诉失败 (code "2").
     * Success is listed before failure even though its code is higher.
     */
    public ArrayList<FilterChildBean> initExamineAppealList(String appeal_state) {
        ArrayList<FilterChildBean> list = new ArrayList<>();
        FilterChildBean filterChildBeanTop = new FilterChildBean();
        filterChildBeanTop.name = "全部";
        filterChildBeanTop.code = "";
        filterChildBeanTop.isCheck = TextUtils.isEmpty(appeal_state);
        list.add(filterChildBeanTop);

        FilterChildBean filterChildBean1 = new FilterChildBean();
        filterChildBean1.name = "审核中";
        filterChildBean1.code = "1";
        filterChildBean1.isCheck = filterChildBean1.code.equals(appeal_state);
        list.add(filterChildBean1);

        FilterChildBean filterChildBean3 = new FilterChildBean();
        filterChildBean3.name = "申诉成功";
        filterChildBean3.code = "3";
        filterChildBean3.isCheck = filterChildBean3.code.equals(appeal_state);
        list.add(filterChildBean3);

        FilterChildBean filterChildBean2 = new FilterChildBean();
        filterChildBean2.name = "申诉失败";
        filterChildBean2.code = "2";
        filterChildBean2.isCheck = filterChildBean2.code.equals(appeal_state);
        list.add(filterChildBean2);

        return list;
    }
}
