/*
 * Prepares audit data in two steps that share the mMap field. initData stores the node, the
 * current and all audit processes and two flags in a new mMap, then emits AUDIT_TOP_LOAD_SCUESS.
 * getNodesByTaskNodeIdTop then fetches the child nodes, adds them to that same map and appends it
 * as one cell1 row. Separately, initData1 and resolveData1 flatten a node tree into numbered cell6
 * rows, marking those whose task_node_id appears in a list of Modified_nodes.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.RequestGetNodesByTaskNodeId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetNodesByTaskNodeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Modified_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskAuditTopViewModel extends BaseTaskViewModel {

    public static final String AUDIT_TOP_LOAD_SCUESS = "AUDIT_TOP_LOAD_SCUESS";

    public static final String AUDIT_TOP_NODE_LIST_SCUESS = "AUDIT_TOP_NODE_LIST_SCUESS";


    /**
     * Created by initData and read by getNodesByTaskNodeIdTop, so initData must run first or the
     * success callback meets a null map.
     */
    private HashMap<String, Object> mMap;

    public TaskAuditTopViewModel(BaseViewModelInterface viewModelInterface, FatherActivity fatherActivity) {
        super(viewModelInterface, fatherActivity);
    }

    public void initData(GetTaskNodeByIdModel nodeModel, Audit_process audit_process, ArrayList<Audit_process> audit_processList,
                         String extension_flag, String replace_person_flag) {
        // The rows are cleared but not refilled here; the single row is added only once the node
        // list request succeeds.
        data_Array.clear();
        mMap = new HashMap<>();
        mMap.put("nodeModel", nodeModel);
        mMap.put("value", audit_process);
        mMap.put("processes", audit_processList);
        mMap.put("extension_flag", extension_flag);
        mMap.put("replace_person_flag", replace_person_flag);

        my_FaSheQi.SendDircetive(AUDIT_TOP_LOAD_SCUESS, null);
    }

    public void getNodesByTaskNodeIdTop(String node_id, ArrayList<Modified_nodes> nodesList, String task_node_id) {
        final RequestGetNodesByTaskNodeId nodeModel = new RequestGetNodesByTaskNodeId();
        // An empty or null node_id falls back to task_node_id, so the request names one of the
        // two.
        if (TextUtils.isEmpty(node_id)) {
            nodeModel.task_node_id = task_node_id;
        } else {
            nodeModel.task_node_id = node_id;
        }
        nodeModel.user_id = Constant.user_id;
        sendRequest(RetrofitFactory.getInstance().getNodesByTaskNodeId(getRequestBody(nodeModel, 1)), new BaseObserver<List<GetNodesByTaskNodeIdModel>>(mActivity) {
            @Override
            protected void onSuccess(List<GetNodesByTaskNodeIdModel> getNodesByTaskNodeIdModelList) {
                // Listeners get the raw node list before the row is added to data_Array.
                my_FaSheQi.SendDircetive(AUDIT_TOP_NODE_LIST_SCUESS, getNodesByTaskNodeIdModelList);
                // The same mMap is reused, so each successful call adds another cell1 row pointing
                // at that one map; data_Array is not cleared here.
                mMap.put("nodeList", getNodesByTaskNodeIdModelList);
                Universal_Cell_Class cell = new Universal_Cell_Class();
                cell.set_Cell_Type("cell1").set_Cell_Value(mMap);
                data_Array.add(cell);
            }

            @Override
            protected void onFailure(String msg) {
                // Failure only emits load_failure with a null argument; data_Array and mMap stay
                // as they are.
                my_FaSheQi.SendDircetive("load_failure", null);
            }
        }, true);
    }

    public void initData1(List<GetNodesByTaskNodeIdModel> nodesList, ArrayList<Modified_nodes> nodesList1) {
        // Rows are appended in depth-first order without clearing data_Array: each top node is
        // followed by all of its descendants before the next top node.
        for (int i = 0; i < nodesList.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            // Top-level numbers are Integer values 1, 2, 3 with father true, while resolveData1
            // stores strings joined by dashes with father false.
            map.put("number", (i + 1));
            map.put("father", true);
            map.put("value", nodesList.get(i));
            boolean isCheck = false;
            // isCheck is the string "true" when the node's task_node_id equals that of any
            // Modified_nodes entry, else "false"; a null or empty list leaves every row unchecked.
            if (!CommonUtils.IsNull(nodesList1)) {
                for (int j = 0; j < nodesList1.size(); j++) {
                    if (nodesList.get(i).task_node_id.equals(nodesList1.get(j).task_node_id)) {
                        map.put("isCheck", "true");
                        isCheck = true;
                        break;
                    }
                }
            }
            if (!isCheck) {
                map.put("isCheck", "false");
            }
            Universal_Cell_Class cell6 = new Universal_Cell_Class();
            cell6.set_Cell_Type("cell6").set_Cell_Value(map);
            data_Array.add(cell6);
            if (!CommonUtils.IsNull(nodesList.get(i).nodes)) {
                // Children are numbered under their parent's position, e.g. the children of the
                // second top node start at 2-1.
                resolveData1(nodesList.get(i).nodes, (i + 1) + "", nodesList1);
            }
        }
    }

    /**
     * Each call walks one level of the tree and recurses into a node's children right after that
     * node's row, building each number by appending its 1-based index to num.
     */
    private void resolveData1(List<GetNodesByTaskNodeIdModel> nodesList, String num, ArrayList<Modified_nodes> nodesList1) {

        for (int i = 0; i < nodesList.size(); i++) {
            HashMap<String, Object> mapChild = new HashMap<>();
            String children = (i + 1) + "";
            // Example: num "2" and i 2 give "2-3"; that node's first child, at i 0, then gets
            // "2-3-1".
            String new_num = num + "-" + children;
            mapChild.put("number", new_num);
            mapChild.put("value", nodesList.get(i));
            mapChild.put("father", false);
            boolean isCheck = false;
            if (!CommonUtils.IsNull(nodesList1)) {
                for (int j = 0; j < nodesList1.size(); j++) {
                    if (nodesList.get(i).task_node_id.equals(nodesList1.get(j).task_node_id)) {
                        mapChild.put("isCheck", "true");
                        isCheck = true;
                        break;
                    }
                }
            }
            if (!isCheck) {
                mapChild.put("isCheck", "false");
            }
            Universal_Cell_Class cell6 = new Universal_Cell_Class();
            cell6.set_Cell_Type("cell6").set_Cell_Value(mapChild);
            data_Array.add(cell6);
            if (!CommonUtils.IsNull(nodesList.get(i).nodes)) {
                resolveData1(nodesList.get(i).nodes, new_num, nodesList1);
            }
        }
    }
}
