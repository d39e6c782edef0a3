/*
 * Turns the many pick-list sources of a create-and-search screen into one flat list of
 * ChuanZhiBean rows and hands it to the view through my_FaSheQi.SendDircetive. initData is the
 * single entry: an integer code picks one builder, which fetches data through sendRequest or an
 * inherited delegate-based query, or builds rows from data already in memory. Every builder gives
 * rows a level (1 for top rows, 2 for their children), an id and a pId, and pre-checks a row when
 * its id matches an entry of the caller's childBean, so earlier selections come back checked. The
 * rest of the class works on lists the view already holds: searchData finds rows by name in a
 * serialized deep copy, and changeChose clears checks by id.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.ReqQueryDomainSystemTree;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.ReqQueryGeneralDictByKey;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.ReqQueryRootReasonsByEventTypeId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.ReqQuerySupplierClassTree;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.ReqQuerySuppliers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryDomainSystemTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryRootReasonsByEventTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QuerySupplierClassTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QuerySuppliersModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request.ReqQueryDeptPositionTree;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request.ReqQueryPersonForWo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request.ReqQueryProblemTypesByTypeId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.QueryProblemTypesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.ReqQueryDeptTree;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.QueryMiddlewareCustomizeSourcesModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.QueryTaskTypeListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryMiddlewareCustomizeSources;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryTaskTypeList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryUrgencyList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryUrgencyListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.RequestBean.RequestQueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqQueryAllStandardProblemCauseList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqQueryAllStandardProblemRepresentationList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAllStandardProblemCauseListtModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAllStandardProblemRepresentationListModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.BaseTaskViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseTaskViewModel, which supplies mActivity, my_FaSheQi, sendRequest, getRequestBody,
 * isHaveInternet, initTreeData, initEventTypeTreeData and the delegate-taking overloads of
 * queryPersonListByPositionIds and queryDeptPositionPersonTree(V2); none of these are declared
 * here. Result lists go out either under the tag constants below or under the literal tags
 * "load_success" and "load_failure", depending on the builder.
 */
public class CommonSearchViewModel extends BaseTaskViewModel {
    /**
     * Tag strings sent as the first argument of SendDircetive together with the built list; the
     * receiver has to compare against these exact values, so changing a value changes which
     * handler fires.
     */
    public static final String QUERY_POSITION_SCUESS = "QUERY_POSITION_SCUESS";//岗位
    public static final String QUERY_PROJECT_SCUESS = "QUERY_PROJECT_SCUESS";//项目
    public static final String QUERY_EVENT_TYPE_SCUESS = "QUERY_EVENT_TYPE_SCUESS";//事件类型

    /**
     * Sent with a null payload only by queryProblemTypesByTypeId, when there is no network and no
     * cached event-type JSON exists for the current key.
     */
    public static final String NO_NET = "NO_NET";
    public static final String ORDER_ASSGIN_SCUESS = "ORDER_ASSGIN_SCUESS";

    public static final String QUERY_TASK_TYPE_SCUESS = "QUERY_TASK_TYPE_SCUESS";
    /**
     * 节点类型
     */
    public static final String QUERY_NODE_TYPE_SCUESS = "QUERY_TASK_NODE_SCUESS";
    /**
     * 紧急度
     */
    public static final String QUERY_URGENCY_SCUESS = "QUERY_URGENCY_SCUESS";
    public static final String QUERY_PERSON_SCUESS = "QUERY_PERSON_SCUESS";//人员
    public static final String QUERY_DEPARTMENT_SCUESS = "QUERY_DEPARTMENT_SCUESS";//部门
    public static final String QUERY_MIDDLEWARE_CUSTOMIZE_SOURCES_SCUESS = "QUERY_MIDDLEWARE_CUSTOMIZE_SOURCES_SCUESS";//自定义数据源
    private int mPId;

    /**
     * Public inputs for enter code 807: the caller assigns them before calling initData, and
     * queryMiddlewareCustomizeSources copies them into its request. Nothing else in this class
     * reads them, and if they are never set the request carries nulls.
     */
    public String config_name, field_id, type_id;

    /**
     * Hands the view callback and host activity to the base class, which keeps them as the shared
     * state the request helpers use.
     */
    public CommonSearchViewModel(BaseViewModelInterface baseView, FatherActivity activity) {
        super(baseView, activity);
    }


    /**
     * Routes by enter code to exactly one builder, and codes with no case do nothing. project_id
     * is passed to the builders that scope their query by project; the others read what they need
     * from content. Most builders dereference content.childBean to pre-check rows, so content and
     * its childBean should be non-null for those codes.
     */
    public void initData(int enter, String project_id, ChuanZhiBean content) {
        switch (enter) {
            case 793:
                queryPersonListByPositionIds(content);
                break;
            case 816:
                // If the caller already holds a principal or executer tree, the list is built from
                // it locally with no request; only when both are null is the V2 person tree
                // fetched.
                if (content.mOldPrincipals != null || content.mOldExecuters != null) {
                    initOldData(content);
                } else {
                    queryDeptPositionPersonTreeV2(project_id, content);
                }
                break;
            case 768:
                queryTaskTypeList(content);
                break;
            case 769:
                initProject(project_id, content);
                break;
            case 770:
                queryDeptTree(project_id, content);
                break;
            // Four codes share the same behaviour as 816 except that the network fallback uses the
            // non-V2 person tree query.
            case 771:
            case 772:
            case 773:
            case 784:
                if (content.mOldPrincipals != null || content.mOldExecuters != null) {
                    initOldData(content);
                } else {
                    queryDeptPositionPersonTree(project_id, content);
                }
                break;
            case 774:
            // Both codes pass content.eventTypeId as the request id; the same field also forms
            // part of the offline cache key inside the builder.
            case 803:
                queryProblemTypesByTypeId(content.eventTypeId, content);
                break;
            case 775:
                queryDeptPositionTree(project_id, content);
                break;
            case 776:
                queryNodeTypeList(content);
                break;
            case 777:
                queryUrgencyList(content);
                break;
            case 785:
                queryGeneralDictByKey(content);
                break;
            case 786:
            case 802:
                queryDomainSystemTree(content);
                break;
            case 787:
                querySuppliers(content, project_id);
                break;
            case 788:
                queryRootReasonsByEventTypeId(content);
                break;
            // The enter code is passed on as tag so queryPersonForWo can set its routing and
            // receipt flags; content.isAll picks current-project or all-project scope.
            case 789:
            case 790:
            case 791:
                queryPersonForWo(content, content.isAll, enter);
                break;
            case 800:
                queryProjectListByPersonIdControlCode(content);
                break;
            case 801:
                initOrderType(content);
                break;
            case 804:
                querySupplierClassTree(content);
                break;
            case 805:
                queryAllStandardProblemRepresentationList(content);
                break;
            case 806:
                queryAllStandardProblemCauseList(content);
                break;
            case 807:
                queryMiddlewareCustomizeSources(content);
                break;
            case 808:
                queryPersonListByOrderType(content);
                break;
        }
    }

    /**
     * Builds a two-level position/person list for the order-type person picker. Position rows get
     * obj_type "p" and person rows "ps". Unlike most builders here it reports every outcome: rows
     * on success, and "load_failure" on both a server failure and a transport error, so the view
     * can leave its loading state.
     */
    public void queryPersonListByOrderType(ChuanZhiBean oldBean) {
        // The body is a raw JSONObject holding the logged-in user and person ids, a flag asking
        // for work-order counts and the caller's project. A JSONException is only printed, and the
        // request is still sent with whatever keys were added.
        JSONObject orderTypeMap = new JSONObject();
        try {
            orderTypeMap.put("user_id", Constant.user_id);//登陆人的userid
            orderTypeMap.put("person_id", Constant.person_id);//登陆人的id
            orderTypeMap.put("wo_count_flag", true);//是否含工单量
            orderTypeMap.put("project_id", oldBean.project_id);//项目id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryPersonListByOrderType(getRequestBody(orderTypeMap, 1)), new BaseObserver<List<PersonByPosition>>(mActivity) {
            @Override
            protected void onSuccess(List<PersonByPosition> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                // A null or empty response still sends "load_success" with an empty list rather
                // than a failure tag.
                if (!CommonUtils.IsNull(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                        chuanZhiBean.obj_name = data.get(i).position_name;//岗位名称
                        chuanZhiBean.level = 1;
                        chuanZhiBean.obj_id = data.get(i).position_id;//岗位ID
                        // Position rows are numbered from 1 in response order and point pId at
                        // themselves, which marks them as roots; the third position (i = 2) gets
                        // id 3 and pId 3.
                        chuanZhiBean.id = i + 1;
                        chuanZhiBean.pId = chuanZhiBean.id;
                        chuanZhiBean.obj_type = "p";
                        // A position is pre-checked when any earlier selection carries its
                        // position_id as obj_id; every childBean entry needs a non-null obj_id for
                        // this equals call.
                        for (int ii = 0; ii < oldBean.childBean.size(); ii++) {
                            if (oldBean.childBean.get(ii).obj_id.equals(data.get(i).position_id)) {
                                chuanZhiBean.isCheck = true;
                                break;
                            }
                        }
                        chuanZhiBeanList.add(chuanZhiBean);

                        if (!CommonUtils.IsNull(data.get(i).persons)) {
                            for (int j = 0; j < data.get(i).persons.size(); j++) {
                                ChuanZhiBean chuanZhiBean2 = new ChuanZhiBean();
                                chuanZhiBean2.obj_name = data.get(i).persons.get(j).name;//人员姓名
                                chuanZhiBean2.level = 2;
                                chuanZhiBean2.obj_id = data.get(i).persons.get(j).person_id;//人员ID
                                chuanZhiBean2.wo_count = data.get(i).persons.get(j).wo_count;
                                // Person ids come from the parent's index, not the person's: every
                                // person under the third position (i = 2) gets id 10002 and pId 3,
                                // which ties them to that parent row.
                                chuanZhiBean2.id = i + 10000;

                                chuanZhiBean2.pId = chuanZhiBean.id;
                                chuanZhiBean2.obj_type = "ps";
                                for (int k = 0; k < oldBean.childBean.size(); k++) {
                                    // A person is pre-checked only when both the person id and the
                                    // recorded multiplePositionId match, so a person listed under
                                    // two positions is checked only under the one that was picked
                                    // before.
                                    if (oldBean.childBean.get(k).obj_id.equals(data.get(i).persons.get(j).person_id) && oldBean.childBean.get(k).multiplePositionId.equals(data.get(i).position_id)) {
                                        chuanZhiBean2.isCheck = true;
                                        break;
                                    }
                                }
                                chuanZhiBeanList.add(chuanZhiBean2);
                            }
                        }
                    }
                }
                my_FaSheQi.SendDircetive("load_success", chuanZhiBeanList);
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtils.showMyToast(msg);
                my_FaSheQi.SendDircetive("load_failure", null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", null);
            }

        }, false);
    }

    /**
     * Fetches the standard problem causes for one problem representation
     * (content.problem_representation_id) as a flat level-1 list. No rows are pre-checked, and no
     * failure handler is added beyond the base observer's.
     */
    private void queryAllStandardProblemCauseList(ChuanZhiBean content) {
        ReqQueryAllStandardProblemCauseList queryAllStandardProblemCauseList = new ReqQueryAllStandardProblemCauseList();
        queryAllStandardProblemCauseList.problem_representation_id = content.problem_representation_id;
        sendRequest(RetrofitFactory.getInstance().queryAllStandardProblemCauseList(getRequestBody(queryAllStandardProblemCauseList, 1)), new BaseObserver<ArrayList<QueryAllStandardProblemCauseListtModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryAllStandardProblemCauseListtModel> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    // The cause description is the display name and problem_cause_id the row key;
                    // obj_type "ps" lets searches with restricted tags keep these rows.
                    chuanZhiBean.obj_name = data.get(i).problem_cause_description;
                    chuanZhiBean.level = 1;
                    chuanZhiBean.obj_id = data.get(i).problem_cause_id;
                    chuanZhiBean.id = i + 1;
                    chuanZhiBean.pId = chuanZhiBean.id;
                    chuanZhiBean.obj_type = "ps";

                    chuanZhiBeanList.add(chuanZhiBean);
                }
                my_FaSheQi.SendDircetive("load_success", chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * Fetches the standard problem representations for the object given by
     * content.representation_obj_id and representation_obj_type as flat level-1 rows. Each row
     * also carries the server's type value, and nothing is pre-checked.
     */
    private void queryAllStandardProblemRepresentationList(ChuanZhiBean content) {
        ReqQueryAllStandardProblemRepresentationList queryAllStandardProblemCauseList = new ReqQueryAllStandardProblemRepresentationList();
        queryAllStandardProblemCauseList.obj_id = content.representation_obj_id;
        queryAllStandardProblemCauseList.obj_type = content.representation_obj_type;
        sendRequest(RetrofitFactory.getInstance().queryAllStandardProblemRepresentationList(getRequestBody(queryAllStandardProblemCauseList, 1)), new BaseObserver<ArrayList<QueryAllStandardProblemRepresentationListModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryAllStandardProblemRepresentationListModel> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = data.get(i).problem_representation_description;
                    chuanZhiBean.level = 1;
                    chuanZhiBean.obj_id = data.get(i).problem_representation_id;
                    chuanZhiBean.type = data.get(i).type;
                    chuanZhiBean.id = i + 1;
                    chuanZhiBean.pId = chuanZhiBean.id;
                    chuanZhiBean.obj_type = "ps";
                    chuanZhiBeanList.add(chuanZhiBean);
                }
                my_FaSheQi.SendDircetive("load_success", chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * Builds the supplier class tree for content.domainId in two levels. Class rows get obj_type
     * "d" and their suppliers "ps", and either kind is pre-checked when its obj_id appears in
     * content.childBean.
     */
    private void querySupplierClassTree(ChuanZhiBean content) {
        ReqQuerySupplierClassTree model = new ReqQuerySupplierClassTree();
        model.domainId = content.domainId;//领域ID
        sendRequest(RetrofitFactory.getInstance().querySupplierClassTree(getRequestBody(model, 1)), new BaseObserver<List<QuerySupplierClassTreeModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QuerySupplierClassTreeModel> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = data.get(i).obj_name;//供应商分类树名称
                    chuanZhiBean.level = 1;
                    chuanZhiBean.obj_id = data.get(i).obj_id;//供应商分类树ID
                    chuanZhiBean.obj_type = "d";

                    chuanZhiBean.id = i + 1;
                    chuanZhiBean.pId = chuanZhiBean.id;
                    for (int j = 0; j < content.childBean.size(); j++) {
                        if (content.childBean.get(j).obj_id.equals(data.get(i).obj_id)) {
                            chuanZhiBean.isCheck = true;
                            break;
                        }
                    }
                    chuanZhiBeanList.add(chuanZhiBean);

                    // Child suppliers are expanded only when the class row has a non-empty childs
                    // list; each child takes id i + 10000 from its class index and pId equal to
                    // that class row's id.
                    if (!CommonUtils.IsNull(data.get(i).childs)) {
                        for (int j = 0; j < data.get(i).childs.size(); j++) {
                            ChuanZhiBean chuanZhiBean2 = new ChuanZhiBean();
                            chuanZhiBean2.obj_name = data.get(i).childs.get(j).obj_name;//供应商名称
                            chuanZhiBean2.level = 2;
                            chuanZhiBean2.obj_id = data.get(i).childs.get(j).obj_id;//供应商ID
                            chuanZhiBean2.id = i + 10000;
                            chuanZhiBean2.pId = chuanZhiBean.id;
                            chuanZhiBean2.obj_type = "ps";
                            for (int k = 0; k < content.childBean.size(); k++) {
                                if (content.childBean.get(k).obj_id.equals(data.get(i).childs.get(j).obj_id)) {
                                    chuanZhiBean2.isCheck = true;
                                    break;
                                }
                            }
                            chuanZhiBeanList.add(chuanZhiBean2);
                        }
                    }
                }

                my_FaSheQi.SendDircetive("load_success", chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * Needs no request: decorates the caller's own orderType rows in place, numbering them from 1
     * as self-parented level-1 "ps" rows, and sends that same list object back, so the caller's
     * list is changed too.
     */
    private void initOrderType(ChuanZhiBean content) {
        for (int i = 0; i < content.orderType.size(); i++) {
            content.orderType.get(i).obj_type = "ps";
            content.orderType.get(i).id = i + 1;
            content.orderType.get(i).level = 1;
            content.orderType.get(i).pId = content.orderType.get(i).id;
            // A null or empty childBean leaves every row unchecked instead of failing.
            if (!CommonUtils.IsNull(content.childBean)) {
                for (int j = 0; j < content.childBean.size(); j++) {
                    // Rows or selections with an empty obj_id are skipped, so two blank ids never
                    // count as a match.
                    if (TextUtils.isEmpty(content.childBean.get(j).obj_id) || TextUtils.isEmpty(content.orderType.get(i).obj_id)) {
                        continue;
                    }
                    if (content.childBean.get(j).obj_id.equals(content.orderType.get(i).obj_id)) {
                        content.orderType.get(i).isCheck = true;
                        break;
                    }
                }
            }
        }
        my_FaSheQi.SendDircetive("load_success", content.orderType);
    }

    /**
     * Fetches the projects the user may create in, sending an empty request bean, and returns them
     * as flat level-1 "ps" rows. A project is pre-checked when its project_id is among
     * oldBean.childBean's obj_ids.
     */
    private void queryProjectListByPersonIdControlCode(ChuanZhiBean oldBean) {
        sendRequest(RetrofitFactory.getInstance().QueryHasCreatedRightProjectList(getRequestBody(new RequestQueryHasCreatedRightProjectListBean(), 1)), new BaseObserver<List<QueryHasCreatedRightProjectListBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryHasCreatedRightProjectListBean.Content> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = data.get(i).project_name;//项目名称
                    chuanZhiBean.level = 1;
                    chuanZhiBean.obj_id = data.get(i).project_id;//项目ID
                    chuanZhiBean.id = i + 1;
                    chuanZhiBean.pId = chuanZhiBean.id;
                    chuanZhiBean.obj_type = "ps";
                    for (int j = 0; j < oldBean.childBean.size(); j++) {
                        if (oldBean.childBean.get(j).obj_id.equals(data.get(i).project_id)) {
                            chuanZhiBean.isCheck = true;
                            break;
                        }
                    }
                    chuanZhiBeanList.add(chuanZhiBean);
                }
                my_FaSheQi.SendDircetive("load_success", chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * 查询岗位人员
     */
    private void queryPersonListByPositionIds(ChuanZhiBean oldBean) {
        // Passes the caller's project, event, duty, domain list and time window to the inherited
        // delegate query, then turns the returned positions and their persons into a two-level
        // list. Of the delegate callbacks, only success and Error do anything.
        queryPersonListByPositionIds(oldBean.project_id, oldBean.eventId, oldBean.duty, oldBean.domain_list
                , oldBean.time, oldBean.ask_end_time, false, new InternetDelegate() {
                    @Override
                    public void success(Object obj) {
                        // The delegate hands back an untyped Object that is cast to the position
                        // list; a null result would fail at data.size().
                        List<PersonByPosition> data = (List<PersonByPosition>) obj;
                        List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                            chuanZhiBean.obj_name = data.get(i).position_name;//岗位名称
                            chuanZhiBean.level = 1;
                            chuanZhiBean.obj_id = data.get(i).position_id;//岗位ID
                            chuanZhiBean.id = i + 1;
                            chuanZhiBean.pId = chuanZhiBean.id;
                            // Position rows take their position_id as obj_type here, whereas the
                            // other builders use fixed type strings such as "ps".
                            chuanZhiBean.obj_type = data.get(i).position_id;
                            for (int j = 0; j < oldBean.childBean.size(); j++) {
                                if (oldBean.childBean.get(j).obj_id.equals(data.get(i).position_id)) {
                                    chuanZhiBean.isCheck = true;
                                    break;
                                }
                            }
                            chuanZhiBeanList.add(chuanZhiBean);

                            if (!CommonUtils.IsNull(data.get(i).persons)) {
                                for (int j = 0; j < data.get(i).persons.size(); j++) {
                                    ChuanZhiBean chuanZhiBean2 = new ChuanZhiBean();
                                    chuanZhiBean2.obj_name = data.get(i).persons.get(j).name;//人员姓名
                                    chuanZhiBean2.level = 2;
                                    chuanZhiBean2.obj_id = data.get(i).persons.get(j).person_id;//人员ID
                                    chuanZhiBean2.id = i + 10000;
                                    chuanZhiBean2.pId = chuanZhiBean.id;
                                    chuanZhiBean2.obj_type = "ps";
                                    for (int k = 0; k < oldBean.childBean.size(); k++) {
                                        // A person is pre-checked when the ids match and the
                                        // earlier selection either has no parent or sits under
                                        // this same position, so a selection recorded without a
                                        // parent checks that person under every position.
                                        if (oldBean.childBean.get(k).obj_id.equals(data.get(i).persons.get(j).person_id) && (oldBean.childBean.get(k).parent == null || oldBean.childBean.get(k).parent.obj_id.equals(data.get(i).position_id))) {
                                            chuanZhiBean2.isCheck = true;
                                            break;
                                        }
                                    }
                                    chuanZhiBeanList.add(chuanZhiBean2);
                                }
                            }
                        }
                        my_FaSheQi.SendDircetive("load_success", chuanZhiBeanList);
                    }

                    @Override
                    public void Error(Object obj) {
                        // With no network a status prompt is shown; separately, if the activity
                        // has an exception UI helper, it is refreshed and the loading indicator
                        // dismissed. The two steps are independent, so both may run.
                        if (NetUtil.getNetWorkState(MyApplication.getContext()) < 0) {
                            mActivity.showErrorWithStatus("请检查网络设置");
                        }
                        if (mActivity.mShowExceptionUIHelper != null) {
                            mActivity.mShowExceptionUIHelper.refreshUI(0);
                            mActivity.dismiss();
                        }
                    }

                    @Override
                    public void timeOut(Object obj) {

                    }

                    @Override
                    public void faile(Object obj) {

                    }

                    @Override
                    public void invalid(Object obj) {

                    }
                });
    }

    /**
     * Rebuilds the person list from a tree the caller already holds. When both trees are set,
     * principals win and executers are ignored, and the list is sent at once under "load_success"
     * with no network call.
     */
    private void initOldData(ChuanZhiBean content) {
        List<ChuanZhiBean> data = new ArrayList<>();
        if (content.mOldPrincipals != null) {
            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
            // The root row keeps the stored obj_type instead of a fixed type and is always id 1,
            // so every child row points pId at 1.
            chuanZhiBean.obj_name = content.mOldPrincipals.obj_name;
            chuanZhiBean.level = 1;
            chuanZhiBean.obj_id = content.mOldPrincipals.obj_id;
            chuanZhiBean.id = 1;
            chuanZhiBean.pId = chuanZhiBean.id;
            chuanZhiBean.obj_type = content.mOldPrincipals.obj_type;
            for (int j = 0; j < content.childBean.size(); j++) {
                if (content.childBean.get(j).obj_id.equals(content.mOldPrincipals.obj_id)) {
                    chuanZhiBean.isCheck = true;
                    break;
                }
            }
            data.add(chuanZhiBean);

            if (!CommonUtils.IsNull(content.mOldPrincipals.child_objs)) {
                for (int j = 0; j < content.mOldPrincipals.child_objs.size(); j++) {
                    ChuanZhiBean chuanZhiBean2 = new ChuanZhiBean();
                    chuanZhiBean2.obj_name = content.mOldPrincipals.child_objs.get(j).obj_name;//人员姓名
                    chuanZhiBean2.level = 2;
                    chuanZhiBean2.obj_id = content.mOldPrincipals.child_objs.get(j).obj_id;//人员ID
                    // Child ids are j + 10000 by position in child_objs; the first child is 10000,
                    // the second 10001.
                    chuanZhiBean2.id = j + 10000;
                    chuanZhiBean2.pId = chuanZhiBean.id;
                    chuanZhiBean2.obj_type = "ps";
                    for (int k = 0; k < content.childBean.size(); k++) {
                        if (content.childBean.get(k).obj_id.equals(content.mOldPrincipals.child_objs.get(j).obj_id)) {
                            chuanZhiBean2.isCheck = true;
                            break;
                        }
                    }
                    data.add(chuanZhiBean2);
                }
            }
            my_FaSheQi.SendDircetive("load_success", data);
        } else if (content.mOldExecuters != null) {
            // Mirrors the principal branch exactly for the executer tree; a change to one branch
            // has to be repeated in the other.
            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
            chuanZhiBean.obj_name = content.mOldExecuters.obj_name;
            chuanZhiBean.level = 1;
            chuanZhiBean.obj_id = content.mOldExecuters.obj_id;
            chuanZhiBean.id = 1;
            chuanZhiBean.pId = chuanZhiBean.id;
            chuanZhiBean.obj_type = content.mOldExecuters.obj_type;
            for (int j = 0; j < content.childBean.size(); j++) {
                if (content.childBean.get(j).obj_id.equals(content.mOldExecuters.obj_id)) {
                    chuanZhiBean.isCheck = true;
                    break;
                }
            }
            data.add(chuanZhiBean);

            if (!CommonUtils.IsNull(content.mOldExecuters.child_objs)) {
                for (int j = 0; j < content.mOldExecuters.child_objs.size(); j++) {
                    ChuanZhiBean chuanZhiBean2 = new ChuanZhiBean();
                    chuanZhiBean2.obj_name = content.mOldExecuters.child_objs.get(j).obj_name;//人员姓名
                    chuanZhiBean2.level = 2;
                    chuanZhiBean2.obj_id = content.mOldExecuters.child_objs.get(j).obj_id;//人员ID
                    chuanZhiBean2.id = j + 10000;
                    chuanZhiBean2.pId = chuanZhiBean.id;
                    chuanZhiBean2.obj_type = "ps";
                    for (int k = 0; k < content.childBean.size(); k++) {
                        if (content.childBean.get(k).obj_id.equals(content.mOldExecuters.child_objs.get(j).obj_id)) {
                            chuanZhiBean2.isCheck = true;
                            break;
                        }
                    }
                    data.add(chuanZhiBean2);
                }
            }
            my_FaSheQi.SendDircetive("load_success", data);
        }
    }

    /**
     * Fetches the root reasons for content.eventTypeId as flat level-1 "ps" rows, pre-checking any
     * reason whose id appears in content.childBean.
     */
    private void queryRootReasonsByEventTypeId(ChuanZhiBean content) {
        ReqQueryRootReasonsByEventTypeId model = new ReqQueryRootReasonsByEventTypeId();
        model.eventTypeId = content.eventTypeId;
        sendRequest(RetrofitFactory.getInstance().queryRootReasonsByEventTypeId(getRequestBody(model, 1)), new BaseObserver<List<QueryRootReasonsByEventTypeIdModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryRootReasonsByEventTypeIdModel> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = data.get(i).rootReasonName;//根因名称
                    chuanZhiBean.level = 1;
                    chuanZhiBean.obj_id = data.get(i).rootReasonId;//根因ID
                    chuanZhiBean.id = i + 1;
                    chuanZhiBean.pId = chuanZhiBean.id;
                    chuanZhiBean.obj_type = "ps";
                    for (int j = 0; j < content.childBean.size(); j++) {
                        if (content.childBean.get(j).obj_id.equals(data.get(i).rootReasonId)) {
                            chuanZhiBean.isCheck = true;
                            break;
                        }
                    }
                    chuanZhiBeanList.add(chuanZhiBean);
                }
                my_FaSheQi.SendDircetive("load_success", chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * Filters suppliers by the caller's supplier classes and system classes plus the project.
     * content.supplierClazz and systemClazz must be non-null for addAll, and the request bean's
     * own lists must already exist.
     */
    private void querySuppliers(ChuanZhiBean content, String project_id) {
        ReqQuerySuppliers reqQuerySuppliers = new ReqQuerySuppliers();
        reqQuerySuppliers.supplierClazz.addAll(content.supplierClazz);
        reqQuerySuppliers.systemClazz.addAll(content.systemClazz);
        reqQuerySuppliers.project_id = project_id;
        sendRequest(RetrofitFactory.getInstance().querySuppliers(getRequestBody(reqQuerySuppliers, 1)), new BaseObserver<List<QuerySuppliersModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QuerySuppliersModel> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = data.get(i).obj_name;
                    chuanZhiBean.level = 1;
                    chuanZhiBean.obj_id = data.get(i).obj_id;
                    chuanZhiBean.id = i + 1;
                    chuanZhiBean.pId = chuanZhiBean.id;
                    chuanZhiBean.obj_type = "ps";
                    for (int j = 0; j < content.childBean.size(); j++) {
                        if (content.childBean.get(j).obj_id.equals(data.get(i).obj_id)) {
                            chuanZhiBean.isCheck = true;
                            break;
                        }
                    }
                    chuanZhiBeanList.add(chuanZhiBean);

                    // Second-level rows come from each supplier's childs; the ids follow the same
                    // scheme as elsewhere, i + 10000 with pId set to the parent's id.
                    if (!CommonUtils.IsNull(data.get(i).childs)) {
                        for (int j = 0; j < data.get(i).childs.size(); j++) {
                            ChuanZhiBean chuanZhiBean2 = new ChuanZhiBean();
                            chuanZhiBean2.obj_name = data.get(i).childs.get(j).obj_name;
                            chuanZhiBean2.level = 2;
                            chuanZhiBean2.obj_id = data.get(i).childs.get(j).obj_id;
                            chuanZhiBean2.id = i + 10000;
                            chuanZhiBean2.pId = chuanZhiBean.id;
                            chuanZhiBean2.obj_type = "ps";
                            for (int k = 0; k < content.childBean.size(); k++) {
                                if (content.childBean.get(k).obj_id.equals(data.get(i).childs.get(j).obj_id)) {
                                    chuanZhiBean2.isCheck = true;
                                    break;
                                }
                            }
                            chuanZhiBeanList.add(chuanZhiBean2);
                        }
                    }
                }
                my_FaSheQi.SendDircetive("load_success", chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * Builds the domain/system tree for content.domainId; the check rules differ from the other
     * builders and depend on the server's obj_type values.
     */
    private void queryDomainSystemTree(ChuanZhiBean content) {
        ReqQueryDomainSystemTree model = new ReqQueryDomainSystemTree();
        model.domainId = content.domainId;//领域ID
        sendRequest(RetrofitFactory.getInstance().queryDomainSystemTree(getRequestBody(model, 1)), new BaseObserver<List<QueryDomainSystemTreeModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryDomainSystemTreeModel> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = data.get(i).obj_name;//领域名称
                    chuanZhiBean.level = 1;
                    chuanZhiBean.obj_id = data.get(i).obj_id;//领域ID
                    chuanZhiBean.id = i + 1;
                    chuanZhiBean.pId = chuanZhiBean.id;
                    chuanZhiBean.obj_type = data.get(i).obj_type;
                    // Selections with a null obj_id are skipped. A domain row becomes checked only
                    // when a selection matches its id and the server obj_type is non-null and not
                    // "ps"; after every pass that does not break, the flag is set back to false,
                    // so only a breaking match leaves it true.
                    for (int j = 0; j < content.childBean.size(); j++) {
                        if (content.childBean.get(j).obj_id != null) {
                            if (content.childBean.get(j).obj_id.equals(data.get(i).obj_id) && data.get(i).obj_type != null) {
                                if (!data.get(i).obj_type.equals("ps")) {
                                    chuanZhiBean.isCheck = true;
                                    break;
                                }
                            }
                        }
                        chuanZhiBean.isCheck = false;
                    }
                    chuanZhiBeanList.add(chuanZhiBean);

                    if (!CommonUtils.IsNull(data.get(i).childs)) {
                        for (int j = 0; j < data.get(i).childs.size(); j++) {
                            ChuanZhiBean chuanZhiBean2 = new ChuanZhiBean();
                            chuanZhiBean2.obj_name = data.get(i).childs.get(j).obj_name;//系统名称
                            chuanZhiBean2.level = 2;
                            chuanZhiBean2.obj_id = data.get(i).childs.get(j).obj_id;//系统ID
                            // The server obj_type is copied and then replaced by "ps" a few lines
                            // down, so the row always ends as "ps", while the check below reads
                            // the server value directly.
                            chuanZhiBean2.obj_type = data.get(i).childs.get(j).obj_type;
                            chuanZhiBean2.id = i + 10000;
                            chuanZhiBean2.pId = chuanZhiBean.id;
                            chuanZhiBean2.obj_type = "ps";
                            for (int k = 0; k < content.childBean.size(); k++) {
                                if (content.childBean.get(k).obj_id != null) {
                                    // A system row is checked only when a selection matches its id
                                    // and the server's obj_type for that child is exactly "1";
                                    // like the domain rows, the flag is cleared after every pass
                                    // that does not break.
                                    if (content.childBean.get(k).obj_id.equals(data.get(i).childs.get(j).obj_id) && data.get(i).childs.get(j).obj_type != null) {
                                        if (data.get(i).childs.get(j).obj_type.equals("1")) {
                                            chuanZhiBean2.isCheck = true;
                                            break;
                                        }
                                    }
                                }
                                chuanZhiBean2.isCheck = false;
                            }
                            chuanZhiBeanList.add(chuanZhiBean2);
                        }
                    }
                }
                my_FaSheQi.SendDircetive("load_success", chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * Loads dictionary entries with an empty request bean and shows them as flat level-1 "ps"
     * rows.
     */
    private void queryGeneralDictByKey(ChuanZhiBean content) {
        sendRequest(RetrofitFactory.getInstance().queryGeneralDictByKey(getRequestBody(new ReqQueryGeneralDictByKey(), 1)), new BaseObserver<List<OrderTypeModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<OrderTypeModel.Content> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = data.get(i).name;
                    chuanZhiBean.level = 1;
                    // The dictionary code, not a numeric id, is used as obj_id, and it is also the
                    // value compared with the caller's selections.
                    chuanZhiBean.obj_id = data.get(i).code;
                    chuanZhiBean.id = i + 1;
                    chuanZhiBean.pId = chuanZhiBean.id;
                    chuanZhiBean.obj_type = "ps";
                    for (int j = 0; j < content.childBean.size(); j++) {
                        if (content.childBean.get(j).obj_id.equals(data.get(i).code)) {
                            chuanZhiBean.isCheck = true;
                            break;
                        }
                    }
                    chuanZhiBeanList.add(chuanZhiBean);
                }
                my_FaSheQi.SendDircetive("load_success", chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * 紧急度查询
     *
     * @param content 传递数据
     */
    private void queryUrgencyList(ChuanZhiBean content) {
        // Loads the urgency levels as flat level-1 "ps" rows and pre-checks those already
        // selected.
        sendRequest(RetrofitFactory.getInstance().queryUrgencyList(getRequestBody(new ReqQueryUrgencyList(), 1)), new BaseObserver<List<QueryUrgencyListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryUrgencyListModel> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = data.get(i).urgency_name;
                    chuanZhiBean.level = 1;
                    chuanZhiBean.obj_id = data.get(i).urgency_id;
                    chuanZhiBean.id = i + 1;
                    chuanZhiBean.pId = chuanZhiBean.id;
                    chuanZhiBean.obj_type = "ps";

                    for (int j = 0; j < content.childBean.size(); j++) {
                        if (content.childBean.get(j).obj_id.equals(data.get(i).urgency_id)) {
                            chuanZhiBean.isCheck = true;
                            break;
                        }
                    }

                    chuanZhiBeanList.add(chuanZhiBean);
                }
                // Unlike the other flat lists, this result goes out under QUERY_URGENCY_SCUESS, so
                // the receiver must listen for that tag and not for "load_success".
                my_FaSheQi.SendDircetive(QUERY_URGENCY_SCUESS, chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * 查询部门岗位树
     *
     * @param content 传递数据
     */
    private void queryDeptPositionTree(String project_id, ChuanZhiBean content) {
        // Requests the department/position tree for project_id and flattens it with the inherited
        // initTreeData.
        ReqQueryDeptPositionTree model = new ReqQueryDeptPositionTree();
        model.project_id = project_id;
        sendRequest(RetrofitFactory.getInstance().queryDeptPositionTree(getRequestBody(model, 1)), new BaseObserver<List<QueryDeptPositionPersonTreeModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryDeptPositionPersonTreeModel> data) {
                ArrayList<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                // Flattening starts at level 1 with zero counters and empty prefix strings, and
                // content supplies the earlier selections; the department, person and order-person
                // builders below call it the same way.
                initTreeData(data, chuanZhiBeanList, 1, 0, 0, content, "", "");
                my_FaSheQi.SendDircetive(QUERY_POSITION_SCUESS, chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * 查询事件类型，无网络时读取本地缓存
     *
     * @param content 传递数据
     */
    private void queryProblemTypesByTypeId(String id, ChuanZhiBean content) {
        // With a connection the tree is fetched and cached; without one, the last cached JSON for
        // the same person, project and event type is used instead.
        if (isHaveInternet()) {
            ReqQueryProblemTypesByTypeId model = new ReqQueryProblemTypesByTypeId();
            model.eventTypeId = id;
            sendRequest(RetrofitFactory.getInstance().queryProblemTypesByTypeId(getRequestBody(model, 1)), new BaseObserver<List<QueryProblemTypesByTypeIdModel>>(mActivity) {
                @Override
                protected void onSuccess(List<QueryProblemTypesByTypeIdModel> data) {
                    // The raw response is stored before it is converted, keyed by string
                    // concatenation; person "a", project "b" and event type "c" give the key
                    // "abcEVENT_TYPE". A later offline call only finds it if all three values are
                    // the same.
                    PreferencesUtility.getInstance(mActivity).setSomething(Constant.person_id + content.project_id + content.eventTypeId + "EVENT_TYPE", new Gson().toJson(data));
                    ArrayList<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                    initEventTypeTreeData(data, chuanZhiBeanList, 1, 0, 0, content, "");
                    my_FaSheQi.SendDircetive(QUERY_EVENT_TYPE_SCUESS, chuanZhiBeanList);
                }
            }, true);
        } else {
            // The read uses the same key recipe as the write, so any change to the key must be
            // made in both places.
            String json = PreferencesUtility.getInstance(mActivity).getSomething(Constant.person_id + content.project_id + content.eventTypeId + "EVENT_TYPE");
            if (TextUtils.isEmpty(json)) {
                my_FaSheQi.SendDircetive(NO_NET, null);
            } else {
                // A TypeToken gives Gson the generic list type so the elements come back as
                // QueryProblemTypesByTypeIdModel and not as plain maps.
                List<QueryProblemTypesByTypeIdModel> data = new Gson().fromJson(json, new TypeToken<List<QueryProblemTypesByTypeIdModel>>() {
                }.getType());
                ArrayList<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                initEventTypeTreeData(data, chuanZhiBeanList, 1, 0, 0, content, "");
                my_FaSheQi.SendDircetive(QUERY_EVENT_TYPE_SCUESS, chuanZhiBeanList);
            }
        }
    }

    /**
     * Builds the project list from the projects held on the application's user model, with no
     * request; ids are numbered from 1 and each row is its own parent.
     */
    private void initProject(String project_id, ChuanZhiBean content) {
        List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
        // MyApplication.getSelf().userModel and its content list must already be loaded, because
        // size() is called on them on every pass.
        for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
            chuanZhiBean.obj_name = MyApplication.getSelf().userModel.content.get(i).projectName;//项目名称
            chuanZhiBean.obj_id = MyApplication.getSelf().userModel.content.get(i).projectId;
            // Only the project whose id equals project_id is pre-checked, and a null project_id
            // checks none. obj_type is left unset on these rows.
            chuanZhiBean.isCheck = project_id != null && project_id.equals(MyApplication.getSelf().userModel.content.get(i).projectId);
            chuanZhiBean.level = 1;
            chuanZhiBean.id = i + 1;
            chuanZhiBean.pId = chuanZhiBean.id;
            chuanZhiBeanList.add(chuanZhiBean);
        }
        my_FaSheQi.SendDircetive(QUERY_PROJECT_SCUESS, chuanZhiBeanList);
    }

    /**
     * Loads a configured custom data source named by the public config_name, type_id and field_id
     * fields as flat level-1 "ps" rows.
     */
    private void queryMiddlewareCustomizeSources(ChuanZhiBean content) {
        ReqQueryMiddlewareCustomizeSources model = new ReqQueryMiddlewareCustomizeSources();
        model.config_name = config_name;//配置名称
        model.type_id = type_id;//类型Id
        model.field_id = field_id;//字段Id
        sendRequest(RetrofitFactory.getInstance().queryMiddlewareCustomizeSources(getRequestBody(model, 1)), new BaseObserver<QueryMiddlewareCustomizeSourcesModel>(mActivity) {
            @Override
            protected void onSuccess(QueryMiddlewareCustomizeSourcesModel data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();

                // A null response or an empty customize_value list still sends the tag with an
                // empty list.
                if (data != null) {
                    if (!CommonUtils.IsNull(data.customize_value)) {
                        for (int i = 0; i < data.customize_value.size(); i++) {
                            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                            chuanZhiBean.obj_name = data.customize_value.get(i).value;//名称
                            chuanZhiBean.level = 1;
                            // key 为空时用 value 作为 ID
                            chuanZhiBean.obj_id = !TextUtils.isEmpty(data.customize_value.get(i).key) ? data.customize_value.get(i).key : data.customize_value.get(i).value;//ID
                            chuanZhiBean.id = i + 1;
                            chuanZhiBean.pId = chuanZhiBean.id;
                            chuanZhiBean.obj_type = "ps";
                            // Selections are compared with the same value used as the row's
                            // obj_id, the key or, when the key is empty, the value, so a check
                            // survives even for entries that have no key.
                            for (int ii = 0; ii < content.childBean.size(); ii++) {
                                if (!TextUtils.isEmpty(data.customize_value.get(i).key)) {
                                    if (content.childBean.get(ii).obj_id.equals(data.customize_value.get(i).key)) {
                                        chuanZhiBean.isCheck = true;
                                        break;
                                    }
                                } else {
                                    if (content.childBean.get(ii).obj_id.equals(data.customize_value.get(i).value)) {
                                        chuanZhiBean.isCheck = true;
                                        break;
                                    }
                                }

                            }
                            chuanZhiBeanList.add(chuanZhiBean);
                        }
                    }
                }

                my_FaSheQi.SendDircetive(QUERY_MIDDLEWARE_CUSTOMIZE_SOURCES_SCUESS, chuanZhiBeanList);
            }

            @Override
            protected void onFailure(String msg) {
                // The base failure handling runs first, then "load_failure" is sent so the view
                // can clear its loading state.
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        }, true);
    }
    /**
     * 任务类型
     */

    private void queryTaskTypeList(ChuanZhiBean content) {
        // Requests the task types available to the logged-in user as flat level-1 "ps" rows,
        // pre-checking those already in content.childBean; results go out under
        // QUERY_TASK_TYPE_SCUESS.
        ReqQueryTaskTypeList model = new ReqQueryTaskTypeList();
        model.user_id = Constant.user_id;
        sendRequest(RetrofitFactory.getInstance().queryTaskTypeList(getRequestBody(model, 1)), new BaseObserver<List<QueryTaskTypeListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryTaskTypeListModel> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = data.get(i).type_name;//任务类型名称
                    chuanZhiBean.level = 1;
                    chuanZhiBean.obj_id = data.get(i).type_id;//任务类型ID
                    chuanZhiBean.id = i + 1;
                    chuanZhiBean.pId = chuanZhiBean.id;
                    chuanZhiBean.obj_type = "ps";

                    for (int j = 0; j < content.childBean.size(); j++) {
                        if (content.childBean.get(j).obj_id.equals(data.get(i).type_id)) {
                            chuanZhiBean.isCheck = true;
                            break;
                        }
                    }

                    chuanZhiBeanList.add(chuanZhiBean);
                }
                my_FaSheQi.SendDircetive(QUERY_TASK_TYPE_SCUESS, chuanZhiBeanList);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        }, true);
    }

    /**
     * Loads node types, reusing the task-type request and result classes with no fields set.
     * Selection comes from content.obj_id instead of childBean, and content may be null, in which
     * case nothing is checked.
     */
    private void queryNodeTypeList(ChuanZhiBean content) {
        ReqQueryTaskTypeList model = new ReqQueryTaskTypeList();
        sendRequest(RetrofitFactory.getInstance().queryNodeTypeList(getRequestBody(model, 1)), new BaseObserver<List<QueryTaskTypeListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryTaskTypeListModel> data) {
                List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = data.get(i).type_name;
                    chuanZhiBean.level = 1;
                    chuanZhiBean.obj_id = data.get(i).type_id;
                    chuanZhiBean.id = i + 1;
                    chuanZhiBean.pId = chuanZhiBean.id;
                    chuanZhiBean.obj_type = "ps";

                    if (content != null) {

                        // There is no break here, so every type whose type_id equals
                        // content.obj_id is checked; an empty obj_id checks none.
                        if (!TextUtils.isEmpty(content.obj_id)) {
                            if (content.obj_id.equals(data.get(i).type_id)) {
                                chuanZhiBean.isCheck = true;
                            }
                        }
                    }

                    chuanZhiBeanList.add(chuanZhiBean);
                }
                my_FaSheQi.SendDircetive(QUERY_NODE_TYPE_SCUESS, chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * 派单接单转单组织树和人员
     */
    public void queryPersonForWo(ChuanZhiBean content, boolean isAll, int tag) {
        // Builds the organisation/person tree used when dispatching, receiving or transferring an
        // order, scoped by the caller's order, order type, project and control code.
        ReqQueryPersonForWo model = new ReqQueryPersonForWo();
        // Tags 790 and 791 set routing_flag and only 790 adds receipt_flag, so 789 sends neither
        // flag and both keep the request bean's defaults.
        if (tag == 790 || tag == 791)
            model.routing_flag = true;
        model.order_id = content.order_id;
        model.order_type = content.order_type;
        model.project_id = content.project_id;
        model.control_code = content.control_code;
        model.all_flag = isAll;//全部标识 false:当前项目 true:全部项目
        if (tag == 790)
            model.receipt_flag = true;
        sendRequest(RetrofitFactory.getInstance().queryPersonForWo(getRequestBody(model, 1)), new BaseObserver<List<QueryDeptPositionPersonTreeModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryDeptPositionPersonTreeModel> data) {
                ArrayList<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                initTreeData(data, chuanZhiBeanList, 1, 0, 0, content, "", "");
                my_FaSheQi.SendDircetive(QUERY_PERSON_SCUESS, chuanZhiBeanList);
            }
        }, true);
    }

    /**
     * 人员查询
     */
    public void queryDeptPositionPersonTree(String project_id, ChuanZhiBean content) {
        // Fetches the department/position/person tree through the inherited delegate overload and
        // flattens it under QUERY_PERSON_SCUESS. Only faile reports back, with "load_failure";
        // Error, timeOut and invalid do nothing, so the view hears nothing in those cases.
        queryDeptPositionPersonTree(project_id, new InternetDelegate() {
            @Override
            public void success(Object obj) {
                List<QueryDeptPositionPersonTreeModel> data = (List<QueryDeptPositionPersonTreeModel>) obj;
                ArrayList<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                initTreeData(data, chuanZhiBeanList, 1, 0, 0, content, "", "");
                my_FaSheQi.SendDircetive(QUERY_PERSON_SCUESS, chuanZhiBeanList);
            }

            @Override
            public void Error(Object obj) {

            }

            @Override
            public void timeOut(Object obj) {

            }

            @Override
            public void faile(Object obj) {
                my_FaSheQi.SendDircetive("load_failure", null);
            }

            @Override
            public void invalid(Object obj) {

            }
        });
    }

    public void queryDeptPositionPersonTreeV2(String project_id, ChuanZhiBean content) {
        // Same flow as queryDeptPositionPersonTree but through the V2 overload; it is reached from
        // initData code 816, and its callbacks behave the same way.
        queryDeptPositionPersonTreeV2(project_id, new InternetDelegate() {
            @Override
            public void success(Object obj) {
                List<QueryDeptPositionPersonTreeModel> data = (List<QueryDeptPositionPersonTreeModel>) obj;
                ArrayList<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                initTreeData(data, chuanZhiBeanList, 1, 0, 0, content, "", "");
                my_FaSheQi.SendDircetive(QUERY_PERSON_SCUESS, chuanZhiBeanList);
            }

            @Override
            public void Error(Object obj) {

            }

            @Override
            public void timeOut(Object obj) {

            }

            @Override
            public void faile(Object obj) {
                my_FaSheQi.SendDircetive("load_failure", null);
            }

            @Override
            public void invalid(Object obj) {

            }
        });
    }

    /**
     * 部门查询
     *
     * @param project_id 项目id
     */
    public void queryDeptTree(String project_id, ChuanZhiBean content) {
        // Fetches the department tree for project_id and flattens it with initTreeData; a server
        // failure also sends "load_failure" after the base handling.
        ReqQueryDeptTree model = new ReqQueryDeptTree();
        model.project_id = project_id;
        sendRequest(RetrofitFactory.getInstance().queryDeptTree(getRequestBody(model, 1)), new BaseObserver<List<QueryDeptPositionPersonTreeModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryDeptPositionPersonTreeModel> data) {
                ArrayList<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
                initTreeData(data, chuanZhiBeanList, 1, 0, 0, content, "", "");
                my_FaSheQi.SendDircetive(QUERY_DEPARTMENT_SCUESS, chuanZhiBeanList);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        }, true);
    }


    /**
     * 搜索
     *
     * @param searchData 搜索数据
     * @param search     搜索关键字
     * @param search_tag 搜索tag
     */
    public ArrayList<ChuanZhiBean> searchData(ArrayList<ChuanZhiBean> searchData, String search, int search_tag) {
        // Returns a new list of matches and never changes searchData; an empty or null keyword
        // returns an empty list before any copying.
        ArrayList<ChuanZhiBean> resultSearchData = new ArrayList<>();

        if (TextUtils.isEmpty(search)) {
            return resultSearchData;
        }
        // Searching runs on a deep copy, so the returned rows are separate objects from those in
        // the shown tree, and changing their isCheck does not touch the original rows.
        ArrayList<ChuanZhiBean> copyData = copyData(searchData);

        searchChildBean(copyData, search, resultSearchData, search_tag);

        return resultSearchData;
    }

    /**
     * Wraps deepClone; any failure, such as an element that cannot be serialized, is printed and
     * null is returned.
     */
    private ArrayList<ChuanZhiBean> copyData(ArrayList<ChuanZhiBean> bean) {
        try {

            return (ArrayList<ChuanZhiBean>) deepClone(bean);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Copies by writing the whole list to an in-memory Java serialization stream and reading it
     * back, which duplicates every reachable object, children and parents included. This needs
     * ChuanZhiBean and everything it references to implement Serializable, or writeObject throws.
     */
    private Object deepClone(ArrayList<ChuanZhiBean> bean) throws Exception {
        // 将对象写到流里
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream objectOut = new ObjectOutputStream(byteOut);
        objectOut.writeObject(bean);
        // 从流里读出来
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream objectIn = new ObjectInputStream(byteIn);
        return (objectIn.readObject());
    }

    /**
     * Walks the tree depth first: each row whose non-empty obj_name contains the keyword
     * (case-sensitive substring) is considered for adding, and then its childBean list is searched
     * recursively whether or not the row matched.
     */
    private void searchChildBean(ArrayList<ChuanZhiBean> bean, String search, ArrayList<ChuanZhiBean> searchDataList, int tag) {
        for (int j = 0; j < bean.size(); j++) {
            if (!TextUtils.isEmpty(bean.get(j).obj_name)) {
                if (bean.get(j).obj_name.contains(search)) {
                    // For these tags only leaf-type "ps" rows are returned, so a matching parent
                    // heading is not added, though its matching children still are.
                    if (tag == 774 || tag == 771 || tag == 804 || tag == 772 || tag == 773) {
                        if ("ps".equals(bean.get(j).obj_type)) {
                            addSearchData(searchDataList, bean, j);
                        }
                    } else if (tag == 770) {
                        // For department search only rows whose obj_type starts with "d" are kept;
                        // obj_type must be non-null here.
                        if (bean.get(j).obj_type.startsWith("d")) {
                            addSearchData(searchDataList, bean, j);
                        }
                    } else {
                        if (tag == 775) {
                            // For the department/position tree only rows whose obj_type starts
                            // with "p1", "p2" or "p3" are kept, so plain "ps" person rows are left
                            // out.
                            if (bean.get(j).obj_type.startsWith("p1") || bean.get(j).obj_type.startsWith("p2") || bean.get(j).obj_type.startsWith("p3")) {
                                addSearchData(searchDataList, bean, j);
                            }
                        } else {
                            // Every other tag keeps all rows whose name matches, whatever their
                            // obj_type.
                            if (tag != 774 && tag != 771 && tag != 775 && tag != 772 && tag != 773 && tag != 770 && tag != 804) {
                                addSearchData(searchDataList, bean, j);
                            }
                        }
                    }
                }
            }
            // Recursion goes into childBean only when it is non-null and non-empty, so leaf rows
            // end the descent.
            if (!CommonUtils.IsNull(bean.get(j).childBean)) {
                searchChildBean(bean.get(j).childBean, search, searchDataList, tag);
            }
        }
    }


    /**
     * 添加ChildData数据
     *
     * @param searchDataList
     * @param searchData
     * @param j
     */
    private void addSearchData(ArrayList<ChuanZhiBean> searchDataList, ArrayList<ChuanZhiBean> searchData, int j) {
        // Guards against duplicates. A row that contains reports absent is added at once; one
        // reported present is added again only if no existing entry has both the same parent
        // obj_id and the same obj_id. Entries with a null parent on either side are skipped in
        // that scan, so a root-level row reported present is added again.
        if (searchDataList.contains(searchData.get(j))) {
            boolean isContain = false;
            for (ChuanZhiBean i : searchDataList) {
                if (searchData.get(j).parent == null || i.parent == null) {
                    continue;
                }
                if (searchData.get(j).parent.obj_id.equals(i.parent.obj_id)) {
                    if (searchData.get(j).obj_id.equals(i.obj_id)) {
                        isContain = true;
                        break;
                    }
                }
            }
            if (!isContain) {
                searchDataList.add(searchData.get(j));
            }
        } else {
            searchDataList.add(searchData.get(j));
        }
    }

    /**
     * 搜索添加数据
     *
     * @param searchData
     * @param resultSearchData
     */
    private void addSearchData(ArrayList<ChuanZhiBean> resultSearchData, ChuanZhiBean searchData) {
        // Adds searchData unless an entry under the same parent obj_id already has the same
        // obj_id; when either parent is null the comparison is skipped, so a row without a parent
        // is always added.
        boolean isContain = false;
        for (int i = 0; i < resultSearchData.size(); i++) {
            if (searchData.parent == null || resultSearchData.get(i).parent == null) {
                continue;
            }
            if (searchData.parent.obj_id.equals(resultSearchData.get(i).parent.obj_id)) {
                if (searchData.obj_id.equals(resultSearchData.get(i).obj_id)) {
                    isContain = true;
                    break;
                }
            }
        }
        if (!isContain) {
            resultSearchData.add(searchData);
        }
    }


    /**
     * 更改子节点上的选择
     */
    public ArrayList<ChuanZhiBean> changeChose(ArrayList<ChuanZhiBean> copyData, ChuanZhiBean bean, int tag) {
        // Unchecks, in place, every row whose obj_id equals bean.obj_id and returns the same list.
        // For tags 786 and 802 only rows with obj_type "ps" are cleared, so a domain row sharing
        // that id keeps its check; every row needs a non-null obj_id.
        for (int i = 0; i < copyData.size(); i++) {
            if (tag == 786 || tag == 802) {
                if (copyData.get(i).obj_id.equals(bean.obj_id) && "ps".equals(copyData.get(i).obj_type)) {
                    copyData.get(i).isCheck = false;
                }
            } else {
                if (copyData.get(i).obj_id.equals(bean.obj_id)) {
                    copyData.get(i).isCheck = false;
                }
            }
        }
        return copyData;
    }
}
