/*
 * Supplies task and task-node screens with server lookups and with helpers that reshape nested
 * trees into flat lists for display. Each request fills a request bean with the given ids plus
 * Constant.user_id and sends it through the inherited sendRequest with a BaseObserver. Results go
 * back either to the caller's InternetDelegate or into the inherited data_Array, with a directive
 * string sent through my_FaSheQi. The tree helpers walk task-node, department-person and
 * problem-type hierarchies depth first, giving each row its parent link, level and check state.
 * The Nodes helpers edit a task's node tree in place, matching nodes by their orderby key.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.NodeTask;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.QueryProblemTypesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqGetTaskById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqGetTaskNodeById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryDeptPositionPersonTree;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.RequestGetNodesByTaskNodeId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetNodesByTaskNodeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Modified_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Obj_msg;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no fields of its own; it uses the inherited mActivity, my_FaSheQi and data_Array, so these
 * methods assume Base_ViewModel has set them up.
 */
public class BaseTaskViewModel extends Base_ViewModel {

    public BaseTaskViewModel(BaseViewModelInterface mFaSheQi, FatherActivity mActivity) {
        // Both arguments are passed straight to Base_ViewModel.
        super(mFaSheQi, mActivity);
    }



    /**
     * 根据task_node_id获取任务节点
     */
    public void getTaskNodeById(String task_node_id , String project_id, final InternetDelegate delegate) {
        // The current user's id is always taken from Constant.user_id rather than from the caller.
        ReqGetTaskNodeById mdoel = new ReqGetTaskNodeById();
        mdoel.project_id = project_id;
        mdoel.user_id = Constant.user_id;
        mdoel.task_node_id = task_node_id;
        // Only onSuccess is overridden, so failures are handled entirely by BaseObserver's own
        // behaviour and the delegate is never told about them.
        sendRequest(RetrofitFactory.getInstance().getTaskNodeById(getRequestBody(mdoel,1)),new BaseObserver<GetTaskNodeByIdModel>(mActivity){
            @Override
            protected void onSuccess(GetTaskNodeByIdModel getTaskNodeByIdModels) {
                // A null delegate is allowed; the response is then discarded.
                if (delegate != null) {
                    delegate.success(getTaskNodeByIdModels);
                }
            }
        },true);
    }

    /**
     * 根据project_id获取部门岗位人员树
     */
    protected void queryDeptPositionPersonTree(String project_id, final InternetDelegate delegate) {
        ReqQueryDeptPositionPersonTree mdoel = new ReqQueryDeptPositionPersonTree();
        mdoel.project_id = project_id;
        mdoel.user_id = Constant.user_id;
        // Unlike getTaskNodeById, a failure here sends "load_failure" through my_FaSheQi while the
        // delegate receives nothing.
        sendRequest(RetrofitFactory.getInstance().queryDeptPositionPersonTree(getRequestBody(mdoel,1)),new BaseObserver<List<QueryDeptPositionPersonTreeModel>>(mActivity){
            @Override
            protected void onSuccess(List<QueryDeptPositionPersonTreeModel> getTaskNodeByIdModels) {
                if (delegate != null) {
                    delegate.success(getTaskNodeByIdModels);
                }
            }
            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        },true);
    }

    //根据task_id获取任务
    public void getTaskById(String task_id, String project_id, final InternetDelegate delegate) {
        ReqGetTaskById mdoel = new ReqGetTaskById();
        mdoel.project_id = project_id;
        mdoel.task_id = task_id;
        mdoel.user_id = Constant.user_id;
        // The response is parsed into the same model type as a single task node, so one screen can
        // show either a task or a node.
        sendRequest(RetrofitFactory.getInstance().getTaskById(getRequestBody(mdoel,1)),new BaseObserver<GetTaskNodeByIdModel>(mActivity){
            @Override
            protected void onSuccess(GetTaskNodeByIdModel model) {
                //task_templet_node_id 赋值为 task_templet_id
                model.task_templet_node_id = model.task_templet_id;
                // Because task_templet_node_id has just been overwritten with task_templet_id,
                // code reading the node-template field receives the task template id for a whole
                // task.
                if (delegate != null) {
                    delegate.success(model);
                }
            }
        },true);
    }

    /**
     * 根据task_node_id获取子节点列表
     */
    public void getNodesByTaskNodeId(String task_node_id, final ArrayList<Modified_nodes> nodes, String task_id) {
        RequestGetNodesByTaskNodeId mdoel = new RequestGetNodesByTaskNodeId();
        // With no task_node_id the task_id is sent in the same field, which asks for the task's
        // top-level nodes instead of one node's children.
        if (TextUtils.isEmpty(task_node_id)) {
            mdoel.task_node_id = task_id;
        } else {
            mdoel.task_node_id = task_node_id;
        }
        mdoel.user_id = Constant.user_id;

        sendRequest(RetrofitFactory.getInstance().getNodesByTaskNodeId(getRequestBody(mdoel,1)),
                new BaseObserver<List<GetNodesByTaskNodeIdModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<GetNodesByTaskNodeIdModel> getNodesByTaskNodeIdModels) {
                        // The list is flattened into rows appended to data_Array; nothing here
                        // clears data_Array first.
                        if (!CommonUtils.IsNull(getNodesByTaskNodeIdModels)) {
                            initData(getNodesByTaskNodeIdModels, nodes);
                            LogUtils.e("sizesizesize" + data_Array.size());
                            // "load_success" is sent only after the rows are in data_Array, so a
                            // listener can read them straight away.
                            my_FaSheQi.SendDircetive("load_success", null);
                        } else {
                            // An empty or null list sends "no_data" and leaves data_Array
                            // untouched.
                            my_FaSheQi.SendDircetive("no_data", null);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        my_FaSheQi.SendDircetive("load_failure", null);
                    }
                }
                , true);
    }


    /**
     * Top-level rows get an Integer number (1, 2, ...) and father true, while rows from
     * resolveData get String numbers and father false; code reading the map must allow for both
     * types.
     */
    private void initData(List<GetNodesByTaskNodeIdModel> completion_tacticsModels, ArrayList<Modified_nodes> nodes) {
        for (int i = 0; i < completion_tacticsModels.size(); i++) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("number", i + 1);//序号
            hashMap.put("father", true);
            hashMap.put("value", completion_tacticsModels.get(i));//值
            Boolean isCheck = false;
            // The given nodes mark which rows are already chosen; a null or empty list leaves
            // every row unchecked.
            if (!CommonUtils.IsNull(nodes)) {
                for (int j = 0; j < nodes.size(); j++) {
                    // The isCheck entry is stored as the String "true" or "false", not as a
                    // Boolean, and the scan stops at the first matching task_node_id.
                    if (completion_tacticsModels.get(i).task_node_id.equals(nodes.get(j).task_node_id)) {
                        hashMap.put("isCheck", "true");
                        isCheck = true;
                        break;
                    }
                }
            }
            if (!isCheck) {
                hashMap.put("isCheck", "false");
            }
            Universal_Cell_Class mUniversal_Cell_Class = new Universal_Cell_Class();
            // Each parent row is added before its children, so data_Array ends up in depth-first
            // pre-order.
            data_Array.add(mUniversal_Cell_Class.set_Cell_Value(hashMap));

            if (!CommonUtils.IsNull(completion_tacticsModels.get(i).nodes)) {
                resolveData(completion_tacticsModels.get(i).nodes, (i + 1) + "", nodes);
            }
        }
    }

    /**
     * number is the parent's label, and each child appends "-" and its 1-based index, at any
     * depth. For example, the third child of the second top row is "2-3", and that child's first
     * child is "2-3-1".
     */
    private void resolveData(List<GetNodesByTaskNodeIdModel> completion_tacticsModels, String number, ArrayList<Modified_nodes> nodes) {
        for (int i = 0; i < completion_tacticsModels.size(); i++) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("number", number + "-" + (i + 1));//序号
            hashMap.put("value", completion_tacticsModels.get(i));//值
            hashMap.put("father", false);
            Boolean isCheck = false;
            if (!CommonUtils.IsNull(nodes)) {
                for (int j = 0; j < nodes.size(); j++) {
                    if (completion_tacticsModels.get(i).task_node_id.equals(nodes.get(j).task_node_id)) {
                        hashMap.put("isCheck", "true");
                        isCheck = true;
                        break;
                    }
                }
            }
            if (!isCheck) {
                hashMap.put("isCheck", "false");
            }
            Universal_Cell_Class mUniversal_Cell_Class = new Universal_Cell_Class();
            data_Array.add(mUniversal_Cell_Class.set_Cell_Value(hashMap));
            if (!CommonUtils.IsNull(completion_tacticsModels.get(i).nodes)) {
                // Recursion continues for as long as nodes are nested, so the row labels grow one
                // segment per level.
                resolveData(completion_tacticsModels.get(i).nodes, number + "-" + (i + 1), nodes);
            }
        }
    }

    public int dataSize(Reasons reasons) {
        // A null Reasons counts as zero rows; otherwise completion_ask must be non-null, or the
        // size call throws.
        if (CommonUtils.IsNull(reasons)) {
            return 0;
        } else {
            return reasons.completion_ask.size();
        }
    }

    /**
     * Works both ways: an English code gives its Chinese label, and a Chinese label gives its
     * code, so the same call can fill a view and build a request. Empty or unrecognised input
     * gives "".
     */
    public String getComplete(String complete) {
        if (TextUtils.isEmpty(complete)) {
            return "";
        } else {
            switch (complete) {
                case "manual_submit":
                    return "手动提交";
                case "auto_complete":
                    return "自动完成";
                case "auto_submit":
                    return "自动提交";
                case "手动提交":
                    return "manual_submit";
                case "自动完成":
                    return "auto_complete";
                case "自动提交":
                    return "auto_submit";
                default:
                    return "";
            }
        }
    }

    /**
     * Flattens a department-position-person tree into listBean and returns the next unused id. id
     * is the running count, pId the parent's id and level one more than the caller's level.
     * Example: starting with count 1, pId 0 and level 0, a root gets id 1 and level 1, its two
     * children get ids 2 and 3 with pId 1 and level 2, and the next root gets id 4.
     */
    public int initTreeData(List<QueryDeptPositionPersonTreeModel> strings, ArrayList<ChuanZhiBean> listBean, int count, int pId, int level, ChuanZhiBean chuanZhiBean, String position) {
        int level_cell = level + 1;
        for (int i = 0; i < strings.size(); i++) {
            ChuanZhiBean mChuanZhiBean = new ChuanZhiBean();
            mChuanZhiBean.obj_name = strings.get(i).obj_name;
            mChuanZhiBean.obj_type = strings.get(i).obj_type;
            mChuanZhiBean.deploy_flag = strings.get(i).deploy_flag;
            mChuanZhiBean.routing_flag = strings.get(i).routing_flag;
            mChuanZhiBean.obj_id = strings.get(i).obj_id;

            // chuanZhiBean is handed unchanged to every recursive call, so its childBean list
            // marks chosen objects at all depths. When it is non-null, childBean must be non-null
            // as well.
            if (chuanZhiBean != null) {
                for (int j = 0; j < chuanZhiBean.childBean.size(); j++) {
                    if (strings.get(i).obj_id.equals(chuanZhiBean.childBean.get(j).obj_id)) {
                        mChuanZhiBean.isCheck = true;
                        break;
                    }
                }
            }

            mChuanZhiBean.id = count;

            mChuanZhiBean.pId = pId;
            mChuanZhiBean.level = level_cell;
            mChuanZhiBean.position = position;
            listBean.add(mChuanZhiBean);
            // count is bumped before the recursion and the returned value is taken back, so ids
            // stay unique across the whole flattened tree.
            count = count + 1;
            if (!CommonUtils.IsNull(strings.get(i).child_objs)) {
                // Only children of "p1", "p2" or "p3" objects receive the parent's obj_name as
                // position; children of other types get "". Since the value is passed down just
                // one level, a grandchild under a non-matching child also gets "".
                if (strings.get(i).obj_type.equals("p1") || strings.get(i).obj_type.equals("p2") || strings.get(i).obj_type.equals("p3")) {
                    count = initTreeData(strings.get(i).child_objs, listBean, count, mChuanZhiBean.id, level_cell, chuanZhiBean, strings.get(i).obj_name);
                } else {
                    count = initTreeData(strings.get(i).child_objs, listBean, count, mChuanZhiBean.id, level_cell, chuanZhiBean, "");
                }
            }
        }
        return count;
    }

    /**
     * 事件分类
     */
    public int initEventTypeTreeData(List<QueryProblemTypesByTypeIdModel> strings, ArrayList<ChuanZhiBean> listBean, int count, int pId, int level, ChuanZhiBean chuanZhiBean, String position) {
        // Follows the same numbering and id/pId/level scheme as initTreeData, but for problem
        // types, and also copies the routing, urgency, time-limit and department fields each row
        // carries.
        int level_cell = level + 1;
        for (int i = 0; i < strings.size(); i++) {
            ChuanZhiBean mChuanZhiBean = new ChuanZhiBean();
            mChuanZhiBean.obj_name = strings.get(i).problemTypeName;
            // A type named "其他" or with type "1" is marked "ps", and its children receive its name
            // as position. problemTypeName and type must be non-null, or equals is called on null.
            if (strings.get(i).problemTypeName.equals("其他") || strings.get(i).type.equals("1")) {
                mChuanZhiBean.obj_type = "ps";
            } else {
                mChuanZhiBean.obj_type = "";
            }
            mChuanZhiBean.obj_id = strings.get(i).problemTypeId;
            mChuanZhiBean.urgentId = strings.get(i).urgentId;
            mChuanZhiBean.limitTime = strings.get(i).limitTime;
            mChuanZhiBean.woFlowPlanId = strings.get(i).woFlowPlanId;
            mChuanZhiBean.executeCount = strings.get(i).executeCount;
            mChuanZhiBean.handDeptName = strings.get(i).handDeptName;
            mChuanZhiBean.supplierClass = strings.get(i).supplierClass;
            mChuanZhiBean.supplierClassName = strings.get(i).supplierClassName;
            mChuanZhiBean.handDeptId = strings.get(i).handDeptId;
            mChuanZhiBean.urgentName = strings.get(i).urgentName;
            mChuanZhiBean.domainName = strings.get(i).domainName;
            mChuanZhiBean.systemClassId = strings.get(i).systemClass;
            mChuanZhiBean.domainId = strings.get(i).domainId;
            mChuanZhiBean.systemClassName = strings.get(i).systemClassName;

            if (chuanZhiBean != null) {
                for (int j = 0; j < chuanZhiBean.childBean.size(); j++) {
                    if (strings.get(i).problemTypeId.equals(chuanZhiBean.childBean.get(j).obj_id)) {
                        mChuanZhiBean.isCheck = true;
                        break;
                    }
                }
            }

            mChuanZhiBean.id = count;

            mChuanZhiBean.pId = pId;
            mChuanZhiBean.level = level_cell;
            mChuanZhiBean.position = position;
            listBean.add(mChuanZhiBean);
            count = count + 1;
            if (!CommonUtils.IsNull(strings.get(i).childs)) {
                if (strings.get(i).problemTypeName.equals("其他") || strings.get(i).type.equals("1")) {
                    count = initEventTypeTreeData(strings.get(i).childs, listBean, count, mChuanZhiBean.id, level_cell, chuanZhiBean, strings.get(i).problemTypeName);
                } else {
                    count = initEventTypeTreeData(strings.get(i).childs, listBean, count, mChuanZhiBean.id, level_cell, chuanZhiBean, "");
                }
            }
        }
        return count;
    }

    /**
     * The list passed in is edited in place and returned, so the caller gets the same instance
     * back.
     */
    public List<Nodes> replaceData(List<Nodes> nodes_list, Nodes nodes) {
        replaceChildData(nodes_list, nodes);
        return nodes_list;
    }

    /**
     * At each level the first node whose orderby matches is swapped for the new node at the same
     * index, which keeps sibling order, and the scan of that level stops there. Subtrees of the
     * siblings before the match are still searched, so a matching key deeper down those subtrees
     * is replaced as well.
     */
    private void replaceChildData(List<Nodes> mnodes_list, Nodes nodes) {
        for (int i = 0; i < mnodes_list.size(); i++) {
            if (mnodes_list.get(i).orderby.equals(nodes.orderby)) {
                mnodes_list.remove(i);
                mnodes_list.add(i, nodes);
                break;
            } else {
                if (!CommonUtils.IsNull(mnodes_list.get(i).nodes)) {
                    replaceChildData(mnodes_list.get(i).nodes, nodes);
                }
            }
        }
    }

    public List<Nodes> AddData(List<Nodes> nodes_list, Nodes nodes, boolean is_batch) {
        if (is_batch) {
            // The obj_msg entries are copied into a new list first, so the loop does not depend on
            // the source node's list while it builds the copies.
            ArrayList<Obj_msg> obj_msgs = new ArrayList<>(nodes.obj_msg);
            for (int i = 0; i < obj_msgs.size(); i++) {
                // Batch mode makes one copy per object, each named after it and holding only that
                // object. For example, "巡检" with objects A and B gives "巡检-A" with [A] and "巡检-B"
                // with [B]; the source node itself is not added.
                Nodes nodes1 = copyData(nodes);
                nodes1.name = nodes1.name + "-" + obj_msgs.get(i).obj_name;
                nodes1.obj_msg.add(obj_msgs.get(i));
                nodes_list.add(nodes1);
            }
        } else {
            // Without batch mode the given instance is appended as it is, so later edits to it
            // show up in the list.
            nodes_list.add(nodes);
        }
        return nodes_list;
    }

    /**
     * The list fields become new ArrayList instances holding the same elements, so adding to or
     * removing from one copy's lists leaves the others alone while the elements stay shared. The
     * ArrayList copy constructor throws on null, so each copied list must be non-null.
     */
    private Nodes copyData(Nodes nodes) {
        Nodes mnodes = new Nodes();
        mnodes.name = nodes.name;
        mnodes.task_templet_node_id = nodes.task_templet_node_id;
        mnodes.task_templet_node_project_id = nodes.task_templet_node_project_id;
        mnodes.task_templet_node_principal_person_id = nodes.task_templet_node_principal_person_id;
        mnodes.task_templet_node_executers = nodes.task_templet_node_executers;
        mnodes.task_from_type = nodes.task_from_type;
        mnodes.task_from_id = nodes.task_from_id;
        mnodes.type_id = nodes.type_id;
        mnodes.specialty_code = nodes.specialty_code;
        mnodes.specialty_name = nodes.specialty_name;
        mnodes.executers = new ArrayList<>(nodes.executers);
        mnodes.principal_person_id = nodes.principal_person_id;
        mnodes.ask_start_time_expression = nodes.ask_start_time_expression;
        mnodes.ask_end_time_expression = nodes.ask_end_time_expression;
        mnodes.ask_start_time = nodes.ask_start_time;
        mnodes.ask_end_time = nodes.ask_end_time;
        mnodes.department_id = nodes.department_id;
        mnodes.urgency = nodes.urgency;
        mnodes.urgency_name = nodes.urgency_name;
        mnodes.complete_set = nodes.complete_set;
        mnodes.audit_stream = new ArrayList<>( nodes.audit_stream);
        mnodes.describe = nodes.describe;
        mnodes.photos = new ArrayList<>( nodes.photos);
        mnodes.attachments_ = new ArrayList<>( nodes.attachments_);
        mnodes.create_time = nodes.create_time;
        mnodes.creator_id = nodes.creator_id;
        mnodes.creator_name = nodes.creator_name;
        mnodes.department_name = nodes.department_name;
        mnodes.principal_person_name = nodes.principal_person_name;
        mnodes.task_node_id = nodes.task_node_id;
        mnodes.type_name = nodes.type_name;
        mnodes.field_extend_templet = new ArrayList<>(nodes.field_extend_templet);
        // obj_msg starts empty so the batch loops can add exactly one object to each copy.
        mnodes.obj_msg = new ArrayList<Obj_msg>();
        mnodes.nodes = new ArrayList<>(nodes.nodes);
        mnodes.orderby = nodes.orderby;
        mnodes.isSelectPerson = nodes.isSelectPerson;
        mnodes.isSelectExecuter = nodes.isSelectExecuter;
        return mnodes;
    }


    public List<Nodes> AddChildData(List<Nodes> nodes_list, Nodes nodes, String pids, boolean is_batch) {
        addChildrenData(nodes_list, nodes, pids, is_batch);
        return nodes_list;
    }

    /**
     * Every node at every level whose orderby equals pids gets the new child or children, and its
     * nodes list must be non-null for the add. A matched node's own subtree is not searched
     * further.
     */
    private void addChildrenData(List<Nodes> mnodes_list, Nodes nodes, String pids, boolean is_batch) {
        for (int i = 0; i < mnodes_list.size(); i++) {
            if (mnodes_list.get(i).orderby.equals(pids)) {
                if (is_batch) {
                    // Batch copies are built the same way as in AddData, but appended to the
                    // matched parent's nodes list instead of the top level.
                    ArrayList<Obj_msg> obj_msgs = new ArrayList<>(nodes.obj_msg);
                    for (int m = 0; m < obj_msgs.size(); m++) {
                        Nodes mnodes1 = copyData(nodes);
                        mnodes1.obj_msg.add(obj_msgs.get(m));
                        mnodes1.name = mnodes1.name + "-" + obj_msgs.get(m).obj_name;
                        mnodes_list.get(i).nodes.add(mnodes1);
                    }
                } else {
                    mnodes_list.get(i).nodes.add(nodes);
                }
            } else {
                if (!CommonUtils.IsNull(mnodes_list.get(i).nodes)) {
                    addChildrenData(mnodes_list.get(i).nodes, nodes, pids, is_batch);
                }
            }
        }
    }


    public List<Nodes> deleteNode(List<Nodes> nodes_list, String pids) {
        deleteChildNode(nodes_list, pids);
        return nodes_list;
    }

    /**
     * Removes every node whose orderby equals pids at every level, taking its whole subtree with
     * it. A removed node's subtree is not searched.
     */
    private void deleteChildNode(List<Nodes> mnodes_list, String pids) {
        for (int i = 0; i < mnodes_list.size(); i++) {
            if (mnodes_list.get(i).orderby.equals(pids)) {
                mnodes_list.remove(i);
                // Stepping i back keeps the loop on the element that moved into the removed slot,
                // so adjacent matches are not skipped.
                i--;
            } else {
                if (!CommonUtils.IsNull(mnodes_list.get(i).nodes)) {
                    deleteChildNode(mnodes_list.get(i).nodes, pids);
                }
            }
        }
    }


    /**
     * 将任务来源类型编码转换为显示名称
     */
    String initFromType(String task_from_type) {
        // Missing codes and any code outside the five listed map to "无", so a display never gets
        // null.
        if (TextUtils.isEmpty(task_from_type))
            return "无";
        switch (task_from_type) {
            case "2":
                return "事件";
            case "3":
                return "承接查验";
            case "4":
                return "计划";
            case "5":
                return "合同";
            case "9":
                return "其它";
            default:
                return "无";
        }
    }

}
