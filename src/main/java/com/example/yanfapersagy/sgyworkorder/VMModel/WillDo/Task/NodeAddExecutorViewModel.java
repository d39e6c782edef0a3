/*
 * Builds a selectable list of people from a department/position/person tree and marks those
 * already chosen as executors. queryDeptPositionPersonTree asks the inherited request method for
 * the tree. On success, initData flattens it depth-first into "cell1" rows of data_Array, each
 * keyed "dept". Every node whose obj_type is "ps" gets an "isCheck" flag and is also collected
 * into mPersonList, which is sent with "load_success". The time-out, failure, error and invalid
 * callbacks are empty, so no directive is sent when the request does not succeed. Neither
 * data_Array nor mPersonList is cleared, so a second call appends to both.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeAddExecutorViewModel extends BaseTaskViewModel {
    /**
     * Collects every "ps" node found anywhere in the tree, in the same pre-order as the rows, and
     * is sent as the "load_success" payload.
     */
    private ArrayList<QueryDeptPositionPersonTreeModel> mPersonList = new ArrayList<>();

    public NodeAddExecutorViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public void queryDeptPositionPersonTree(List<Executers> executersList, String project_id) {
        queryDeptPositionPersonTree(project_id, new InternetDelegate() {
            @Override
            public void success(Object result) {
                // The delegate delivers an untyped Object, which is assumed to be a list of tree
                // nodes.
                List<QueryDeptPositionPersonTreeModel> list = (List<QueryDeptPositionPersonTreeModel>) result;
                initData(list, executersList);
                my_FaSheQi.SendDircetive("load_success", mPersonList);
            }

            @Override
            public void timeOut(Object error) {

            }

            @Override
            public void faile(Object error) {

            }

            @Override
            public void Error(Object error) {

            }

            @Override
            public void invalid(Object error) {

            }
        });
    }

    /**
     * Top-level nodes get a row without an "isCheck" key, then their whole subtree is expanded
     * right after them.
     */
    private void initData(List<QueryDeptPositionPersonTreeModel> list, List<Executers> executersList) {
        for (int i = 0; i < list.size(); i++) {
            Map<String, QueryDeptPositionPersonTreeModel> positionMap = new HashMap<>();
            positionMap.put("dept", list.get(i));
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(positionMap));
            resolveData(list.get(i), executersList);
        }
    }

    /**
     * Walks the tree recursively and calls child_objs.size() on every visited node, so each node's
     * child_objs must be non-null, even for leaves.
     */
    private void resolveData(QueryDeptPositionPersonTreeModel list, List<Executers> executersList) {
        for (int i = 0; i < list.child_objs.size(); i++) {
            Map<String, Object> positionMap = new HashMap<>();
            // Only "ps" nodes get "isCheck" and are added to mPersonList. Other child nodes still
            // get a row, but without that key.
            if (list.child_objs.get(i).obj_type.equals("ps")) {
                if (!CommonUtils.IsNull(executersList)) {
                    // Example: with executors [A, B] and a node whose id is B, j=0 puts "false",
                    // then j=1 matches, puts "true" and breaks, so "true" wins. With no match, the
                    // last write leaves "false".
                    for (int j = 0; j < executersList.size(); j++) {
                        if (executersList.get(j).person_id.equals(list.child_objs.get(i).obj_id)) {
                            positionMap.put("isCheck", "true");
                            break;
                        }
                        positionMap.put("isCheck", "false");
                    }
                } else {
                    positionMap.put("isCheck", "false");
                }
                mPersonList.add(list.child_objs.get(i));
            }
            // The row is added before recursing, so a parent always precedes its children in
            // data_Array.
            positionMap.put("dept", list.child_objs.get(i));
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(positionMap));
            resolveData(list.child_objs.get(i), executersList);
        }
    }
}
