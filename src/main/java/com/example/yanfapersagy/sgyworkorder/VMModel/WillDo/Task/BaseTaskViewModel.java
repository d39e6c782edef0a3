/*
 * Loads work-order task data from the server and reshapes it for list and tree screens. Each
 * network method builds a request bean or JSONObject that carries Constant.user_id. It passes that
 * body through getRequestBody and sendRequest. The result then either goes to an InternetDelegate
 * or, for node lists, fills the inherited data_Array, with the outcome signalled as a my_FaSheQi
 * directive. The tree builders flatten nested server models into ChuanZhiBean rows with preorder
 * ids, parent ids, levels and check marks, and the Nodes helpers edit a nested Nodes list in place
 * by matching orderby. The long run of getXxx accessors reads a GetTaskNodeByIdModel field, falls
 * back to its config_infos entries, and caches what it finds back on the model.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.QueryProblemTypesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.ReqGetTaskTempletById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqGetTaskById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqGetTaskNodeById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryDeptPositionPersonTree;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.RequestGetNodesByTaskNodeId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_stream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.FieldConfig;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetNodesByTaskNodeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Modified_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Obj_msg;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskTempletDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own; every piece of state it touches (mActivity, my_FaSheQi, data_Array)
 * comes from Base_ViewModel, apart from the static Constant.user_id.
 */
public class BaseTaskViewModel extends Base_ViewModel {

    /**
     * Passes the view callback and the hosting activity straight to Base_ViewModel, which supplies
     * the mActivity, my_FaSheQi and data_Array used by every method here.
     */
    public BaseTaskViewModel(BaseViewModelInterface interface1L, FatherActivity father_ac) {
        super(interface1L, father_ac);
    }

    /**
     * 根据ID获取任务节点
     */
    public void getTaskNodeById(String task_node_id, String project_id, InternetDelegate delegate) {
        // The request carries the node id, the project id and the logged-in user from
        // Constant.user_id. Only onSuccess is overridden, so the delegate hears nothing when the
        // call fails. A null delegate turns a success into a no-op.
        ReqGetTaskNodeById reqGetTaskNodeById = new ReqGetTaskNodeById();
        reqGetTaskNodeById.project_id = project_id;
        reqGetTaskNodeById.user_id = Constant.user_id;
        reqGetTaskNodeById.task_node_id = task_node_id;
        sendRequest(RetrofitFactory.getInstance().getTaskNodeById(getRequestBody(reqGetTaskNodeById, 1)), new BaseObserver<GetTaskNodeByIdModel>(mActivity) {
            @Override
            protected void onSuccess(GetTaskNodeByIdModel getTaskNodeByIdModels) {
                if (delegate != null) {
                    delegate.success(getTaskNodeByIdModels);
                }
            }
        }, true);
    }

    //获取单位数据
    protected void queryDeptPositionPersonTree(String support_id, final InternetDelegate delegate) {
        // Unlike the V2 variant, this request scopes the tree to a project: the support_id
        // argument is sent as project_id. On failure the delegate is not called; the load_failure
        // directive is sent through my_FaSheQi with no payload instead, so the screen has to
        // listen for it.
        ReqQueryDeptPositionPersonTree reqQueryDeptPositionPersonTree = new ReqQueryDeptPositionPersonTree();
        reqQueryDeptPositionPersonTree.project_id = support_id;
        reqQueryDeptPositionPersonTree.user_id = Constant.user_id;
        sendRequest(RetrofitFactory.getInstance().queryDeptPositionPersonTree(getRequestBody(reqQueryDeptPositionPersonTree, 1)), new BaseObserver<List<QueryDeptPositionPersonTreeModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryDeptPositionPersonTreeModel> data) {
                if (delegate != null) {
                    delegate.success(data);
                }
            }

            @Override
            protected void onFailure(String e) {
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        }, true);
    }

    //获取单位数据
    protected void queryDeptPositionPersonTreeV2(String support_id, final InternetDelegate delegate) {
        // Sends only the user id. The support_id parameter is accepted but never placed in the
        // request, so it has no effect on what is returned. Success and failure are handled
        // exactly as in queryDeptPositionPersonTree.
        ReqQueryDeptPositionPersonTree reqParams = new ReqQueryDeptPositionPersonTree();
        reqParams.user_id = Constant.user_id;
        sendRequest(RetrofitFactory.getInstance().queryDeptPositionPersonTreeV2(getRequestBody(reqParams, 1)), new BaseObserver<List<QueryDeptPositionPersonTreeModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryDeptPositionPersonTreeModel> data) {
                if (delegate != null) {
                    delegate.success(data);
                }
            }

            @Override
            protected void onFailure(String e) {
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        }, true);
    }

    /**
     * 根据任务ID获取任务
     */
    public void getTaskById(String task_id, String project_id, final InternetDelegate delegate) {
        // Fetches a whole task rather than a single node, but parses the response into the same
        // GetTaskNodeByIdModel, so the getXxx accessors below work on either result.
        ReqGetTaskById reqGetTaskById = new ReqGetTaskById();
        reqGetTaskById.project_id = project_id;
        reqGetTaskById.task_id = task_id;
        reqGetTaskById.user_id = Constant.user_id;
        sendRequest(RetrofitFactory.getInstance().getTaskById(getRequestBody(reqGetTaskById, 1)), new BaseObserver<GetTaskNodeByIdModel>(mActivity) {
            @Override
            protected void onSuccess(GetTaskNodeByIdModel model) {
                // Copies task_templet_id into task_templet_node_id before the delegate sees the
                // model. As a result, code reading task_templet_node_id gets a template id whether
                // the model came from getTaskById or getTaskNodeById.
                model.task_templet_node_id = model.task_templet_id;
                if (delegate != null) {
                    delegate.success(model);
                }
            }
        }, true);
    }

    /**
     * 根据任务节点ID获取节点列表
     */
    public void getNodesByTaskNodeId(String task_node_id, final ArrayList<Modified_nodes> nodes_temp, String task_id) {
        RequestGetNodesByTaskNodeId reqParams = new RequestGetNodesByTaskNodeId();
        // When no node id is given, the task id is sent in its place. For example, task_node_id ""
        // with task_id "T9" sends task_node_id "T9". TextUtils.isEmpty treats null the same as
        // empty.
        if (TextUtils.isEmpty(task_node_id)) {
            reqParams.task_node_id = task_id;
        } else {
            reqParams.task_node_id = task_node_id;
        }
        reqParams.user_id = Constant.user_id;
        sendRequest(RetrofitFactory.getInstance().getNodesByTaskNodeId(getRequestBody(reqParams, 1)), new BaseObserver<List<GetNodesByTaskNodeIdModel>>(mActivity) {
            @Override
            protected void onSuccess(List<GetNodesByTaskNodeIdModel> data) {
                // Results go to data_Array rather than to a delegate. initData runs before
                // load_success is sent, so a listener that redraws from data_Array sees the new
                // rows. A null or empty list sends no_data and leaves data_Array untouched.
                if (!CommonUtils.IsNull(data)) {
                    initData(data, nodes_temp);
                    LogUtils.e("sizesizesize" + data_Array.size());
                    my_FaSheQi.SendDircetive("load_success", null);
                } else {
                    my_FaSheQi.SendDircetive("no_data", null);
                }
            }

            @Override
            protected void onFailure(String e) {
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        }, true);
    }

    /**
     * Flattens the node tree into data_Array in preorder, one "cell6" cell per node: each root is
     * followed directly by all of its descendants. Roots get "father" true and a numeric "number";
     * resolveData gives descendants a dashed String path. Nothing clears data_Array first, so a
     * second call appends a second copy of the rows.
     */
    public void initData(List<GetNodesByTaskNodeIdModel> data, ArrayList<Modified_nodes> nodes_temp) {
        for (int i = 0; i < data.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            // The unary plus leaves i + 1 an int, boxed to Integer, while child numbers are
            // Strings. Code that reads "number" must therefore accept both types.
            map.put("number", +(i + 1));
            map.put("father", true);
            map.put("value", data.get(i));
            boolean ischeck = false;
            //判断根节点选中状态
            if (!CommonUtils.IsNull(nodes_temp)) {
                // A root is checked when any entry in nodes_temp has the same task_node_id, and
                // the scan stops at the first hit. Each data node's task_node_id must be non-null,
                // since equals is called on it. "isCheck" is stored as the String "true" or
                // "false", not as a Boolean.
                for (int j = 0; j < nodes_temp.size(); j++) {
                    if (data.get(i).task_node_id.equals(nodes_temp.get(j).task_node_id)) {
                        ischeck = true;
                        map.put("isCheck", "true");
                        break;
                    }
                }
            }
            if (!ischeck) {
                map.put("isCheck", "false");
            }
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map));
            if (!CommonUtils.IsNull(data.get(i).nodes)) {
                // The child prefix is the root's number turned into a String, so the first root's
                // children become "1-1", "1-2", and so on.
                resolveData(data.get(i).nodes, (i + 1) + "", nodes_temp);
            }
        }
    }

    /**
     * Recursive step of initData. It appends one cell per node with "father" false and a dashed
     * number built from the parent's. For example, under parent "2" the third child gets "2-3" and
     * that child's first child gets "2-3-1". Recursion depth follows the depth of the tree, and
     * the check test is the same task_node_id match as for roots.
     */
    private void resolveData(List<GetNodesByTaskNodeIdModel> node, String number, ArrayList<Modified_nodes> nodes_temp) {
        for (int i = 0; i < node.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            String child_number = number + "-" + (i + 1);
            map.put("number", child_number);
            map.put("value", node.get(i));
            map.put("father", false);
            boolean ischeck = false;
            //判断子节点选中状态
            if (!CommonUtils.IsNull(nodes_temp)) {
                for (int j = 0; j < nodes_temp.size(); j++) {
                    if (node.get(i).task_node_id.equals(nodes_temp.get(j).task_node_id)) {
                        ischeck = true;
                        map.put("isCheck", "true");
                        break;
                    }
                }
            }
            if (!ischeck) {
                map.put("isCheck", "false");
            }
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map));
            if (!CommonUtils.IsNull(node.get(i).nodes)) {
                resolveData(node.get(i).nodes, child_number, nodes_temp);
            }
        }
    }

    /**
     * Counts the completion_ask entries, and returns 0 when CommonUtils.IsNull reports reasons as
     * null. completion_ask itself is read without a check, so it must be non-null whenever reasons
     * is present.
     */
    public int dataSize(Reasons reasons) {
        if (CommonUtils.IsNull(reasons)) {
            return 0;
        } else {
            return reasons.completion_ask.size();
        }
    }

    /**
     * Two-way lookup between three submit-mode keys and their Chinese labels. Passing a key
     * returns its label and passing a label returns its key: "auto_submit" gives "自动提交", and
     * "自动提交" gives back "auto_submit". Null, empty or any other text returns "".
     */
    public String getComplete(String get_complete) {
        if (TextUtils.isEmpty(get_complete)) {
            return "";
        }
        switch (get_complete) {
            case "auto_submit":
                return "自动提交";
            case "manual_submit":
                return "手动提交";
            case "auto_complete":
                return "自动完成";
            case "自动提交":
                return "auto_submit";
            case "手动提交":
                return "manual_submit";
            case "自动完成":
                return "auto_complete";
        }
        return "";
    }

    public void getTaskTempletById(String task_templet_id, final InternetDelegate delegate) {
        // Sends task_templet_id in the request's task_id field and hands the parsed template
        // detail to the delegate. The delegate must be non-null here, because onSuccess calls it
        // directly with no check.
        ReqGetTaskTempletById reqParams = new ReqGetTaskTempletById();
        reqParams.task_id = task_templet_id;
        sendRequest(RetrofitFactory.getInstance().getTaskTempletById(getRequestBody(reqParams, 1)), new BaseObserver<TaskTempletDetailModel>(mActivity) {
            @Override
            protected void onSuccess(TaskTempletDetailModel data) {
                delegate.success(data);
            }
        }, true);

    }

    /**
     * 获取表单配置信息
     */
    public void getFieldConfigByTypeId(String type_id, String config_name, final InternetDelegate delegate) {
        // The body is a plain JSONObject rather than a request bean. If put throws, the stack
        // trace is printed and the request is still sent with whatever keys were added before the
        // exception.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("config_name", config_name);
            jsonObject.put("type_id", type_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getFieldConfigByTypeId(getRequestBody(jsonObject, 1)), new BaseObserver<FieldConfig>(mActivity) {
            @Override
            protected void onSuccess(FieldConfig data) {
                if (delegate != null) {
                    delegate.success(data);
                }
            }
        }, true);
    }

    /**
     * Flattens a nested QueryDeptPositionPersonTreeModel list into userTreeNodes in preorder and
     * returns the next unused id. Each call raises level by one, so passing level 0 makes the top
     * rows level 1. Example starting at id 1: root A gets id 1, its first child B gets id 2 with
     * pId 1 and level 2, and B's child gets 3. The next root after A's subtree continues from the
     * returned id.
     */
    public int initTreeData(List<QueryDeptPositionPersonTreeModel> child_objs, ArrayList<ChuanZhiBean> userTreeNodes, int id, int pId, int level, ChuanZhiBean tree_temp, String position, String parent_id) {
        level += 1;

        for (int i = 0; i < child_objs.size(); i++) {
            ChuanZhiBean mTreeNodeBean = new ChuanZhiBean();
            mTreeNodeBean.obj_name = child_objs.get(i).obj_name;
            mTreeNodeBean.obj_type = child_objs.get(i).obj_type;
            mTreeNodeBean.deploy_flag = child_objs.get(i).deploy_flag;
            mTreeNodeBean.routing_flag = child_objs.get(i).routing_flag;
            mTreeNodeBean.wo_count = child_objs.get(i).wo_count;
            mTreeNodeBean.obj_id = child_objs.get(i).obj_id;
            // A null tree_temp checks nothing. Otherwise a row is checked when tree_temp.childBean
            // holds an entry with the same obj_id and one more condition holds: that entry has no
            // parent, or parent_id is empty, or the entry's parent obj_id equals parent_id. The
            // parent comparison means an obj_id listed under two parents is checked only where the
            // stored parent matches.
            if (tree_temp != null) {
                for (int j = 0; j < tree_temp.childBean.size(); j++) {
                    if (child_objs.get(i).obj_id.equals(tree_temp.childBean.get(j).obj_id)) {
                        if (tree_temp.childBean.get(j).parent == null || TextUtils.isEmpty(parent_id)) {
                            mTreeNodeBean.isCheck = true;
                            break;
                        } else if (tree_temp.childBean.get(j).parent.obj_id.equals(parent_id)) {
                            mTreeNodeBean.isCheck = true;
                            break;
                        }
                    }
                }
            }
            // id numbers this row itself, and pId points at the row whose children list produced
            // it, so the flat list can be rebuilt into a tree by matching pId to id.
            mTreeNodeBean.id = id;
            mTreeNodeBean.pId = pId;
            mTreeNodeBean.level = level;
            mTreeNodeBean.position = position;
            userTreeNodes.add(mTreeNodeBean);
            // id is bumped before recursing, so children start at the next number. The recursive
            // call returns the first free id after the whole subtree, which keeps every id unique
            // across the flattened list.
            id += 1;
            if (!CommonUtils.IsNull(child_objs.get(i).child_objs)) {
                // Children of rows typed "p1", "p2" or "p3" receive that row's obj_name as their
                // position; children of any other row get "". Every child receives its parent's
                // obj_id as parent_id, which feeds the check test above.
                if ("p1".equals(child_objs.get(i).obj_type) || "p2".equals(child_objs.get(i).obj_type) || "p3".equals(child_objs.get(i).obj_type)) {
                    id = initTreeData(child_objs.get(i).child_objs, userTreeNodes, id, mTreeNodeBean.id, level, tree_temp, child_objs.get(i).obj_name, child_objs.get(i).obj_id);
                } else {
                    id = initTreeData(child_objs.get(i).child_objs, userTreeNodes, id, mTreeNodeBean.id, level, tree_temp, "", child_objs.get(i).obj_id);
                }
            }
        }
        return id;
    }

    /**
     * Uses the same preorder id, pId and level scheme as initTreeData, but for
     * QueryProblemTypesByTypeIdModel trees, copying each problem type's fields onto a ChuanZhiBean
     * and returning the next unused id. The check test here matches obj_id only, with no parent
     * comparison, and a null tree_temp checks nothing.
     */
    public int initEventTypeTreeData(List<QueryProblemTypesByTypeIdModel> model, ArrayList<ChuanZhiBean> problem_types,
                                     int id, int pId, int level, ChuanZhiBean tree_temp, String position) {
        level += 1;
        for (int i = 0; i < model.size(); i++) {
            ChuanZhiBean mEventTypeNodeBean = new ChuanZhiBean();
            mEventTypeNodeBean.obj_name = model.get(i).problemTypeName;
            // A type named "其他", or one whose type is "1", is marked obj_type "ps". Every other
            // type gets an empty obj_type.
            if ("其他".equals(model.get(i).problemTypeName) || "1".equals(model.get(i).type)) {
                mEventTypeNodeBean.obj_type = "ps";
            } else {
                mEventTypeNodeBean.obj_type = "";
            }
            mEventTypeNodeBean.obj_id = model.get(i).problemTypeId;
            mEventTypeNodeBean.urgentId = model.get(i).urgentId;
            mEventTypeNodeBean.limitTime = model.get(i).limitTime;
            mEventTypeNodeBean.woFlowPlanId = model.get(i).woFlowPlanId;
            mEventTypeNodeBean.executeCount = model.get(i).executeCount;
            mEventTypeNodeBean.handDeptName = model.get(i).handDeptName;
            mEventTypeNodeBean.supplierClass = model.get(i).supplierClass;
            mEventTypeNodeBean.supplierClassName = model.get(i).supplierClassName;
            mEventTypeNodeBean.handDeptId = model.get(i).handDeptId;
            mEventTypeNodeBean.urgentName = model.get(i).urgentName;
            mEventTypeNodeBean.domainName = model.get(i).domainName;
            mEventTypeNodeBean.systemClassId = model.get(i).systemClass;
            mEventTypeNodeBean.domainId = model.get(i).domainId;
            mEventTypeNodeBean.systemClassName = model.get(i).systemClassName;
            if (tree_temp != null) {
                for (int j = 0; j < tree_temp.childBean.size(); j++) {
                    if (model.get(i).problemTypeId.equals(tree_temp.childBean.get(j).obj_id)) {
                        mEventTypeNodeBean.isCheck = true;
                        break;
                    }
                }
            }
            mEventTypeNodeBean.id = id;
            mEventTypeNodeBean.pId = pId;
            mEventTypeNodeBean.level = level;
            mEventTypeNodeBean.position = position;
            problem_types.add(mEventTypeNodeBean);
            id += 1;
            if (!CommonUtils.IsNull(model.get(i).childs)) {
                // Children get the parent's problemTypeName as position only when the parent is
                // marked "ps" above. Otherwise their position is "".
                if ("其他".equals(model.get(i).problemTypeName) || "1".equals(model.get(i).type)) {
                    id = initEventTypeTreeData(model.get(i).childs, problem_types, id, mEventTypeNodeBean.id, level, tree_temp, model.get(i).problemTypeName);
                } else {
                    id = initEventTypeTreeData(model.get(i).childs, problem_types, id, mEventTypeNodeBean.id, level, tree_temp, "");
                }
            }
        }
        return id;
    }

    /**
     * Returns the same list it was given, edited in place. lastnodes is only another reference to
     * it, not a copy, so the caller's list changes too.
     */
    public List<Nodes> replaceData(List<Nodes> nodes, Nodes nodes_temp) {
        List<Nodes> lastnodes = nodes;
        replaceChildData(lastnodes, nodes_temp);
        return lastnodes;
    }

    /**
     * Depth-first search by orderby. At each level the first match is swapped for nodes_temp at
     * the same index and the rest of that level is skipped; a node that does not match has its
     * children searched next. Every visited node's orderby must be non-null, because equals is
     * called on it.
     */
    private void replaceChildData(List<Nodes> lastnodes, Nodes nodes_temp) {
        for (int i = 0; i < lastnodes.size(); i++) {
            if (lastnodes.get(i).orderby.equals(nodes_temp.orderby)) {
                // Calling remove and then add at the same index keeps sibling order: [a, b, c]
                // with b replaced by b2 becomes [a, b2, c]. The old node's subtree goes with it,
                // replaced by whatever children nodes_temp carries.
                lastnodes.remove(i);
                lastnodes.add(i, nodes_temp);
                break;
            } else {
                if (!CommonUtils.IsNull(lastnodes.get(i).nodes)) {
                    replaceChildData(lastnodes.get(i).nodes, nodes_temp);
                }
            }
        }
    }

    /**
     * Appends at the top level of nodes, in place. With ischuire false, data itself is appended
     * once. With ischuire true, one copy is appended per obj_msg entry, each holding only that
     * entry and named data.name + "-" + the entry's obj_name. For example, data "Check" with
     * entries X and Y yields "Check-X" holding [X] and "Check-Y" holding [Y]. An empty obj_msg
     * then appends nothing.
     */
    public List<Nodes> AddData(List<Nodes> nodes, Nodes data, boolean ischuire) {
        List<Nodes> lastnodes = nodes;
        if (ischuire) {
            // chuan_shu is a separate ArrayList, so the clear() that copyData runs on each copy's
            // obj_msg cannot change the list being iterated.
            List<Obj_msg> chuan_shu = new ArrayList<>(data.obj_msg);
            for (int i = 0; i < chuan_shu.size(); i++) {
                Nodes temp = copyData(data);
                temp.name = data.name + "-" + chuan_shu.get(i).obj_name;
                temp.obj_msg.add(chuan_shu.get(i));
                lastnodes.add(temp);
            }
        } else {
            lastnodes.add(data);
        }
        return lastnodes;
    }

    /**
     * Clones a node through Nodes.deepClone and empties the clone's obj_msg, so the caller can add
     * exactly one entry. If any exception is thrown, the trace is printed and null is returned.
     */
    private Nodes copyData(Nodes nodes) {
        Nodes nodes_temp = null;
        try {
            nodes_temp = (Nodes) nodes.deepClone();
            nodes_temp.obj_msg.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nodes_temp;
    }

    /**
     * Like AddData, but it appends beneath nodes whose orderby matches, anywhere in the tree. It
     * returns the same list, edited in place.
     */
    public List<Nodes> AddChildData(List<Nodes> nodes, Nodes data, String orderby, boolean ischuire) {
        List<Nodes> lastnodes = nodes;
        addChildrenData(lastnodes, data, orderby, ischuire);
        return lastnodes;
    }

    /**
     * Unlike replaceChildData, there is no break after a match, so every sibling at this level
     * whose orderby matches receives the new children. A matched node's own children are not
     * searched. The matched node's nodes list must already exist, because add is called on it
     * directly. With ischuire set, copies are built per obj_msg entry exactly as in AddData.
     */
    private void addChildrenData(List<Nodes> lastnodes, Nodes data, String orderby, boolean ischuire) {
        for (int i = 0; i < lastnodes.size(); i++) {
            if (lastnodes.get(i).orderby.equals(orderby)) {
                if (ischuire) {
                    List<Obj_msg> chuan_shu = new ArrayList<>(data.obj_msg);
                    for (int j = 0; j < chuan_shu.size(); j++) {
                        Nodes temp = copyData(data);
                        temp.obj_msg.add(chuan_shu.get(j));
                        temp.name = data.name + "-" + chuan_shu.get(j).obj_name;
                        lastnodes.get(i).nodes.add(temp);
                    }
                } else {
                    lastnodes.get(i).nodes.add(data);
                }
            } else {
                if (!CommonUtils.IsNull(lastnodes.get(i).nodes)) {
                    addChildrenData(lastnodes.get(i).nodes, data, orderby, ischuire);
                }
            }
        }
    }

    /**
     * Removes nodes by orderby anywhere in the tree and returns the same list, edited in place.
     */
    public List<Nodes> deleteNode(List<Nodes> nodes, String orderby) {
        List<Nodes> last_nodes = nodes;
        deleteChildNode(last_nodes, orderby);
        return last_nodes;
    }

    /**
     * A matching node is removed together with its whole subtree, and nodes that do not match have
     * their children searched. A node whose nodes list is null or empty is not descended into.
     */
    private void deleteChildNode(List<Nodes> last_nodes, String orderby) {
        for (int i = 0; i < last_nodes.size(); i++) {
            if (last_nodes.get(i).orderby.equals(orderby)) {
                last_nodes.remove(i);
            } else {
                if (!CommonUtils.IsNull(last_nodes.get(i).nodes)) {
                    deleteChildNode(last_nodes.get(i).nodes, orderby);
                }
            }
        }
    }

    /**
     * Turns a source-type code into a fixed label: "2", "3", "4", "5" and "9" each map to one
     * label, while null, empty or any other code gives "无". The method is package-private, so only
     * classes in this package can call it.
     */
    String initFromType(String task_from_type) {
        if (TextUtils.isEmpty(task_from_type)) {
            return "无";
        }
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
        }
        return "无";
    }

    //获取任务ID
    public String getTaskId(GetTaskNodeByIdModel mModel) {
        // Pattern shared by the scalar getters below. A non-empty model field is returned
        // directly. Otherwise the first config_infos entry whose key matches is used: its value is
        // written back to the model and returned, so later calls hit the field. Id-style getters
        // like this one match return_field_key and cast return_field_value to String without an
        // instanceof test, so a non-String value throws ClassCastException. A null model, missing
        // config_infos or no match gives "".
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.task_id)) {
            return mModel.task_id;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "task_id".equals(config_info.return_field_key)) {
                mModel.task_id = (String) config_info.return_field_value;
                return mModel.task_id;
            }
        }
        return "";
    }

    //获取任务名称
    public String getTaskName(GetTaskNodeByIdModel mModel) {
        // Unlike most getters here, this one ignores any name already on the model; it rescans
        // config_infos on every call and overwrites mModel.name. Label-style getters match
        // field_key. If the first matching entry's field_value is not a String, they return ""
        // without looking further and leave the model unchanged.
        if (mModel == null) {
            return "";
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "name".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    mModel.name = (String) config_info.field_value;
                    return mModel.name;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取任务节点ID
    public String getTaskNodeId(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.task_node_id)) {
            return mModel.task_node_id;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            // Same id pattern keyed on "task_node_id" in return_field_key; the result is cached in
            // mModel.task_node_id.
            if (config_info != null && "task_node_id".equals(config_info.return_field_key)) {
                mModel.task_node_id = (String) config_info.return_field_value;
                return mModel.task_node_id;
            }
        }
        return "";
    }

    //获取专业名称
    public String getSpecialtyName(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.specialty_name)) {
            return mModel.specialty_name;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "specialty_name".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    // An empty value is stored as "", which fails the isEmpty test at the top of
                    // this method, so each later call scans config_infos again.
                    mModel.specialty_name = TextUtils.isEmpty((String) config_info.field_value) ? "" : (String) config_info.field_value;
                    return mModel.specialty_name;
                } else {
                    return "";
                }
            }
        }
        return "";
    }


    //获取项目ID
    public String getProjectId(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.project_id)) {
            return mModel.project_id;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            // Same id pattern keyed on "project_id"; the value is cast to String and cached in
            // mModel.project_id.
            if (config_info != null && "project_id".equals(config_info.return_field_key)) {
                mModel.project_id = (String) config_info.return_field_value;
                return mModel.project_id;
            }
        }
        return "";
    }

    //获取项目名称
    public String getProjectName(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.project_name)) {
            return mModel.project_name;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "project_name".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    mModel.project_name = (String) config_info.field_value;
                    return mModel.project_name;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取项目状态
    public String getProjectState(GetTaskNodeByIdModel mModel) {
        // Reads the "state" label entry and caches it in mModel.state, the same field that any
        // other reader of state on this model sees.
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.state)) {
            return mModel.state;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "state".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    mModel.state = (String) config_info.field_value;
                    return mModel.state;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取修程修制ID
    public String getTypeId(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.type_id)) {
            return mModel.type_id;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            // Same id pattern keyed on "type_id", cached in mModel.type_id.
            if (config_info != null && "type_id".equals(config_info.return_field_key)) {
                mModel.type_id = (String) config_info.return_field_value;
                return mModel.type_id;
            }
        }
        return "";
    }

    //获取修程修制名称
    public String getTypeName(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.type_name)) {
            return mModel.type_name;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "type_name".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    mModel.type_name = (String) config_info.field_value;
                    return mModel.type_name;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取来源Id
    public String getTaskFromId(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.task_from_id)) {
            return mModel.task_from_id;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            // Same id pattern keyed on "task_from_id", cached in mModel.task_from_id.
            if (config_info != null && "task_from_id".equals(config_info.return_field_key)) {
                mModel.task_from_id = (String) config_info.return_field_value;
                return mModel.task_from_id;
            }
        }
        return "";
    }

    //获取来源类型
    public String getTaskFromType(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.task_from_type)) {
            return mModel.task_from_type;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            // The code is returned exactly as stored; it is not passed through initFromType here.
            if (config_info != null && "task_from_type".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    mModel.task_from_type = (String) config_info.field_value;
                    return mModel.task_from_type;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取执行人
    public List<Executers> getExecuters(GetTaskNodeByIdModel mModel) {
        // List getters follow the same cache-then-parse idea. A non-empty cached list is returned
        // as is. Otherwise the first entry keyed "executers" is parsed as a List of Maps, giving
        // one Executers per non-null map, with person_id, person_name and position_id cast to
        // String. Only a non-empty result is cached on the model, so an empty result is rebuilt on
        // every call.
        if (mModel != null && !CommonUtils.IsNull(mModel.executers)) {
            return mModel.executers;
        }
        List<Executers> executers = new ArrayList<>();
        if (mModel != null && !CommonUtils.IsNull(mModel.config_infos)) {
            for (Config_Infos config_info : mModel.config_infos) {
                if (config_info != null && "executers".equals(config_info.field_key)) {
                    if (config_info.field_value instanceof List) {
                        List<Map> temp_list = (List<Map>) config_info.field_value;
                        if (!CommonUtils.IsNull(temp_list)) {
                            for (Map map_data : temp_list) {
                                if (map_data != null) {
                                    Executers executers1 = new Executers();
                                    executers1.person_id = (String) map_data.get("person_id");
                                    executers1.person_name = (String) map_data.get("person_name");
                                    executers1.position_id = (String) map_data.get("position_id");
                                    executers.add(executers1);
                                }
                            }
                        }
                    }
                    // The break sits outside the instanceof test, so a matching entry whose value
                    // is not a List ends the scan and yields an empty list.
                    break;
                }
            }
        }
        if (mModel != null && !CommonUtils.IsNull(executers)) {
            mModel.executers = executers;
        }
        return executers;
    }

    //获取关键时间
    public List<Critical_times> getCriticalTimes(GetTaskNodeByIdModel mModel) {
        // Parses the "critical_times" maps into name, time_key and time. time is kept as the raw
        // String and is not reformatted through DateUtil the way the ask times are.
        if (mModel != null && !CommonUtils.IsNull(mModel.critical_times)) {
            return mModel.critical_times;
        }
        List<Critical_times> critical_times = new ArrayList<>();
        if (mModel != null && !CommonUtils.IsNull(mModel.config_infos)) {
            for (Config_Infos config_info : mModel.config_infos) {
                if (config_info != null && "critical_times".equals(config_info.field_key)) {
                    if (config_info.field_value instanceof List) {
                        List<Map> temp_list = (List<Map>) config_info.field_value;
                        if (!CommonUtils.IsNull(temp_list)) {
                            for (Map map_data : temp_list) {
                                if (map_data != null) {
                                    Critical_times critical_times1 = new Critical_times();
                                    critical_times1.name = (String) map_data.get("name");
                                    critical_times1.time_key = (String) map_data.get("time_key");
                                    critical_times1.time = (String) map_data.get("time");
                                    critical_times.add(critical_times1);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
        if (mModel != null && !CommonUtils.IsNull(critical_times)) {
            mModel.critical_times = critical_times;
        }
        return critical_times;
    }

    //获取计划负责人
    public String getPrincipalPersonId(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.principal_person_id)) {
            return mModel.principal_person_id;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            // Same id pattern keyed on "principal_person_id", cached in
            // mModel.principal_person_id.
            if (config_info != null && "principal_person_id".equals(config_info.return_field_key)) {
                mModel.principal_person_id = (String) config_info.return_field_value;
                return mModel.principal_person_id;
            }
        }
        return "";
    }

    //获取计划负责人名称
    public String getPrincipalPersonName(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.principal_person_name)) {
            return mModel.principal_person_name;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "principal_person_name".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    mModel.principal_person_name = (String) config_info.field_value;
                    return mModel.principal_person_name;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取开始时间
    public String getAskStartTime(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.ask_start_time)) {
            return mModel.ask_start_time;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "ask_start_time".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    // The raw value is reformatted by DateUtil.fromatSysData into the "yyyy.MM.dd
                    // HH:mm" pattern. It is formatted twice, once for the emptiness test and once
                    // for the stored value, and an empty result is stored as "". The cache
                    // therefore holds the formatted text, so later calls return it without
                    // formatting again.
                    mModel.ask_start_time = TextUtils.isEmpty(DateUtil.fromatSysData((String) config_info.field_value, "yyyy.MM.dd HH:mm")) ? "" : DateUtil.fromatSysData((String) config_info.field_value, "yyyy.MM.dd HH:mm");
                    return mModel.ask_start_time;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取结束时间
    public String getAskEndTime(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.ask_end_time)) {
            return mModel.ask_end_time;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "ask_end_time".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    // Formats the value exactly as getAskStartTime does, but caches it in
                    // ask_end_time.
                    mModel.ask_end_time = TextUtils.isEmpty(DateUtil.fromatSysData((String) config_info.field_value, "yyyy.MM.dd HH:mm")) ? "" : DateUtil.fromatSysData((String) config_info.field_value, "yyyy.MM.dd HH:mm");
                    return mModel.ask_end_time;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取部门ID
    public String getDepartmentId(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.department_id)) {
            return mModel.department_id;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            // Same id pattern keyed on "department_id", cached in mModel.department_id.
            if (config_info != null && "department_id".equals(config_info.return_field_key)) {
                mModel.department_id = (String) config_info.return_field_value;
                return mModel.department_id;
            }
        }
        return "";
    }

    //获取部门名称
    public String getDepartmentName(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.department_name)) {
            return mModel.department_name;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "department_name".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    mModel.department_name = TextUtils.isEmpty((String) config_info.field_value) ? "" : (String) config_info.field_value;
                    return mModel.department_name;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取紧急等级
    public String getUrgency(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.urgency)) {
            return mModel.urgency;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            // Same id pattern keyed on "urgency", cached in mModel.urgency.
            if (config_info != null && "urgency".equals(config_info.return_field_key)) {
                mModel.urgency = (String) config_info.return_field_value;
                return mModel.urgency;
            }
        }
        return "";
    }

    //获取紧急等级名称
    public String getUrgencyName(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.urgency_name)) {
            return mModel.urgency_name;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "urgency_name".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    mModel.urgency_name = TextUtils.isEmpty((String) config_info.field_value) ? "" : (String) config_info.field_value;
                    return mModel.urgency_name;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取完成条件
    public String getCompleteSet(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        // There is no cached-field check here, so every call rescans config_infos and overwrites
        // complete_set. The value is returned raw, without going through getComplete.
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "complete_set".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    mModel.complete_set = (String) config_info.field_value;
                    return mModel.complete_set;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取审核流程
    public List<Audit_stream> getAuditStream(GetTaskNodeByIdModel mModel) {
        // Builds Audit_stream objects from the "audit_stream" entry. Each scalar field is copied
        // only when the map value is a String, so numbers or nulls leave that field at its default
        // instead of throwing. Nested "audit_nodes" are read only when they form a non-empty List;
        // each map supplies an id and a name, both cast to String without a check.
        if (mModel != null && !CommonUtils.IsNull(mModel.audit_stream)) {
            return mModel.audit_stream;
        }
        List<Audit_stream> audit_streams = new ArrayList<>();
        if (mModel != null && !CommonUtils.IsNull(mModel.config_infos)) {
            for (Config_Infos config_info : mModel.config_infos) {
                if (config_info != null && "audit_stream".equals(config_info.field_key)) {
                    if (config_info.field_value instanceof List) {
                        List<Map> temp_list = (List<Map>) config_info.field_value;
                        if (!CommonUtils.IsNull(temp_list)) {
                            for (Map map_data : temp_list) {
                                if (map_data != null) {
                                    Audit_stream audit_stream = new Audit_stream();
                                    if (map_data.get("id") instanceof String) {
                                        audit_stream.id = (String) map_data.get("id");
                                    }
                                    if(map_data.get("state") instanceof String){
                                        audit_stream.state = (String) map_data.get("state");
                                    }
                                    if(map_data.get("extension_state") instanceof String){
                                        audit_stream.extension_state = (String) map_data.get("extension_state");
                                    }
                                    if(map_data.get("replace_person_state") instanceof String){
                                        audit_stream.replace_person_state = (String) map_data.get("replace_person_state");
                                    }
                                    if (map_data.get("name") instanceof String) {
                                        audit_stream.name = (String) map_data.get("name");
                                    }
                                    if (map_data.get("audit_nodes") instanceof List&& !CommonUtils.IsNull((List<Map>) map_data.get("audit_nodes"))) {
                                        List<Map> temp_list1 = (List<Map>) map_data.get("audit_nodes");
                                        for (Map map_data2 : temp_list1) {
                                            if (map_data2 != null) {
                                                Audit_nodes audit_nodes = new Audit_nodes();
                                                audit_nodes.id = (String) map_data2.get("id");
                                                audit_nodes.name = (String) map_data2.get("name");
                                                audit_stream.audit_nodes.add(audit_nodes);
                                            }
                                        }
                                    }
                                    if (map_data.get("display") instanceof String) {
                                        audit_stream.display = (String) map_data.get("display");
                                    }
                                    audit_streams.add(audit_stream);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
        // As with the other list getters, only a non-empty list is cached, so a missing or empty
        // "audit_stream" entry is looked up again on each call.
        if (mModel != null && !CommonUtils.IsNull(audit_streams)) {
            mModel.audit_stream = audit_streams;
        }
        return audit_streams;
    }

    //获取描述
    public String getDescribe(GetTaskNodeByIdModel mModel) {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.describe)) {
            return mModel.describe;
        }
        if (CommonUtils.IsNull(mModel.config_infos)) {
            return "";
        }
        for (Config_Infos config_info : mModel.config_infos) {
            if (config_info != null && "describe".equals(config_info.field_key)) {
                if (config_info.field_value instanceof String) {
                    mModel.describe = TextUtils.isEmpty((String) config_info.field_value) ? "" : (String) config_info.field_value;
                    return mModel.describe;
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    //获取照片
    public List<String> getPhotos(GetTaskNodeByIdModel mModel) {
        // Photo entries are copied into a new list with addAll. The unchecked cast to List<String>
        // means element types are not verified at this point.
        if (mModel != null && !CommonUtils.IsNull(mModel.photos)) {
            return mModel.photos;
        }
        List<String> photos = new ArrayList<>();
        if (mModel != null && !CommonUtils.IsNull(mModel.config_infos)) {
            for (Config_Infos config_info : mModel.config_infos) {
                if (config_info != null && "photos".equals(config_info.field_key)) {
                    if (config_info.field_value instanceof List) {
                        List<String> temp_list = (List<String>) config_info.field_value;
                        if (!CommonUtils.IsNull(temp_list)) {
                            photos.addAll(temp_list);
                        }
                    }
                    break;
                }
            }
        }
        if (mModel != null && !CommonUtils.IsNull(photos)) {
            mModel.photos = photos;
        }
        return photos;
    }

    //获取附件
    public List<Attachments> getAttachments(GetTaskNodeByIdModel mModel) {
        // Reads the entry keyed "attachments_", with the trailing underscore matching the model
        // field, and converts its maps through getAttachmentsBase.
        if (mModel != null && !CommonUtils.IsNull(mModel.attachments_)) {
            return mModel.attachments_;
        }
        ArrayList<Attachments> attachments = new ArrayList<>();
        if (mModel != null && !CommonUtils.IsNull(mModel.config_infos)) {
            for (Config_Infos config_info : mModel.config_infos) {
                if (config_info != null && "attachments_".equals(config_info.field_key)) {
                    if (config_info.field_value instanceof List) {
                        List<Map> temp_list = (List<Map>) config_info.field_value;
                        if (!CommonUtils.IsNull(temp_list)) {
                            this.getAttachmentsBase(temp_list, attachments);
                        }
                    }
                    break;
                }
            }
        }
        if (mModel != null && !CommonUtils.IsNull(attachments)) {
            mModel.attachments_ = attachments;
        }
        return attachments;
    }

    /**
     * Appends one Attachments per non-null map to the caller's list, filling it in place instead
     * of returning a new one. A String type is kept as is, and an Integer becomes its decimal text
     * (2 gives "2"). A missing or null type becomes "file", and any other value type leaves type
     * unset. itemType is always set to 0.
     */
    public void getAttachmentsBase(List<Map> temp_list, ArrayList<Attachments> photos) {
        for (Map map_data : temp_list) {
            if (map_data != null) {
                Attachments photos_temp = new Attachments();
                if (map_data.get("type") != null) {
                    if (map_data.get("type") instanceof String) {
                        photos_temp.type = (String) map_data.get("type");
                    } else if (map_data.get("type") instanceof Integer) {
                        photos_temp.type = String.valueOf((int) map_data.get("type"));
                    }
                } else {
                    photos_temp.type = "file";
                }
                photos_temp.name = (String) map_data.get("name");
                // Falls back to the "value" key when "name" is null or empty, so {name: "", value:
                // "a.pdf"} yields the name "a.pdf".
                if (TextUtils.isEmpty(photos_temp.name)) {
                    photos_temp.name = (String) map_data.get("value");
                }
                photos_temp.key = (String) map_data.get("key");
                photos_temp.itemType = 0;
                photos.add(photos_temp);
            }
        }
    }
}
