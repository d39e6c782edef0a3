/*
 * Fetches per-type counts of task nodes for a query type and shows each returned count model as
 * one untyped cell in data_Array, notifying the listener with load_success or no_data. It extends
 * Base_ViewModel directly rather than BaseTaskViewModel.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqGetTaskNodeTypeCount;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeTypeCountModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;

public class TaskTypeViewModel extends Base_ViewModel {

    public TaskTypeViewModel(BaseViewModelInterface viewModelInterface, FatherActivity fatherActivity) {
        super(viewModelInterface, fatherActivity);
    }

    /**
     * 按查询类型统计各任务节点类型的数量
     */
    public void getTaskNodeTypeCount(String type) {
        // The state filter always carries the four values 0, 5, 2 and 6 in that order, whatever
        // the query type.
        ReqGetTaskNodeTypeCount typeCount = new ReqGetTaskNodeTypeCount();
        typeCount.state.add("0");
        typeCount.state.add("5");
        typeCount.state.add("2");
        typeCount.state.add("6");
        typeCount.query_type = type;
        // type must be non-null, since equals is called on it; only execute adds the executor and
        // principal roles, and other types add no roles.
        if (type.equals("execute")) {
            typeCount.roleIds.add("executor");
            typeCount.roleIds.add("principal");
        }
        sendRequest(RetrofitFactory.getInstance().getTaskNodeTypeCount(getRequestBody(typeCount, 1)), new BaseObserver<ArrayList<GetTaskNodeTypeCountModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<GetTaskNodeTypeCountModel> getTaskNodeTypeCountModel) {
                // A non-empty reply replaces data_Array; an empty or null reply only sends no_data
                // and leaves the earlier rows in place.
                if (!CommonUtils.IsNull(getTaskNodeTypeCountModel)) {
                    data_Array.clear();
                    for (int i = 0; i < getTaskNodeTypeCountModel.size(); i++) {
                        final Universal_Cell_Class cell = new Universal_Cell_Class();
                        // Cells get no cell type here, unlike the other list builders in this
                        // package that set cell1.
                        cell.set_Cell_Value(getTaskNodeTypeCountModel.get(i));
                        data_Array.add(cell);
                    }
                    my_FaSheQi.SendDircetive("load_success", null);
                } else {
                    my_FaSheQi.SendDircetive("no_data", null);
                }
            }
        }, true);
    }
}
