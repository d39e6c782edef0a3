/*
 * Turns nested node lists into a flat list in the inherited data_Array, walking depth-first so
 * each parent comes just before its descendants. Each cell wraps a map with the node under "value"
 * and its outline number under "num", such as "1", "1-2" or "1-2-1". initData does this for Nodes
 * and also writes the number into each node's orderby. initPreviewNodeData does the same walk for
 * TaskTempletDetailModel without changing the nodes. Both send "no_data" or "load_success" when
 * done.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskTempletDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.BaseTaskViewModel;

import java.util.HashMap;
import java.util.List;

public class NodeManageViewModel extends BaseTaskViewModel {

    public NodeManageViewModel(BaseViewModelInterface view, FatherActivity act) {
        super(view, act);
    }

    public void initData(List<Nodes> nodes) {
        // When CommonUtils.IsNull flags the input, data_Array is left as it was and only "no_data"
        // is sent.
        if (CommonUtils.IsNull(nodes)) {
            my_FaSheQi.SendDircetive("no_data", null);
            return;
        }
        // Clearing before the walk makes the list reflect only this tree.
        data_Array.clear();
        parseData(nodes, "");
        my_FaSheQi.SendDircetive("load_success", null);
    }

    /**
     * Recursive pre-order walk in which number is the parent's outline number, empty at the top
     * level. Example: [A[B, C], D] yields A "1", B "1-1", C "1-2", D "2", in that order. The
     * recursion depth equals the nesting depth.
     */
    private void parseData(List<Nodes> nodes, String number) {
        for (int i = 0; i < nodes.size(); i++) {
            String fatherNums;
            if(TextUtils.isEmpty(number)) {
                fatherNums = String.valueOf(i + 1);
            }else{
                fatherNums = number + "-" + (i + 1);
            }
            HashMap<String,Object> hashMap = new HashMap<>();
            // Writes into the caller's Nodes object, so the numbering stays on the input list
            // after the call.
            nodes.get(i).orderby = fatherNums;//节点排序
            hashMap.put("value", nodes.get(i));
            hashMap.put("num", fatherNums);
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(hashMap));
            if (!CommonUtils.IsNull(nodes.get(i).nodes)) {
                parseData(nodes.get(i).nodes, fatherNums);
            }
        }
    }

    public void initPreviewNodeData(List<TaskTempletDetailModel> nodes) {
        if (CommonUtils.IsNull(nodes)) {
            my_FaSheQi.SendDircetive("no_data", null);
            return;
        }
        data_Array.clear();
        parsePreviewNodeData(nodes, "");
        my_FaSheQi.SendDircetive("load_success", null);
    }

    /**
     * The same walk and numbering as parseData, except that the nodes themselves are not modified.
     */
    private void parsePreviewNodeData(List<TaskTempletDetailModel> nodes, String number) {
        for (int i = 0; i < nodes.size(); i++) {
            String fatherNums;
            if(TextUtils.isEmpty(number)) {
                fatherNums = (i + 1)+"";
            }else{
                fatherNums = number + "-" + (i + 1);
            }
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("value", nodes.get(i));
            hashMap.put("num", fatherNums);
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(hashMap));
            if (!CommonUtils.IsNull(nodes.get(i).nodes)) {
                parsePreviewNodeData(nodes.get(i).nodes, fatherNums);
            }
        }
    }
}
