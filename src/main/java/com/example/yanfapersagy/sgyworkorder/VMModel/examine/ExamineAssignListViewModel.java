/*
 * Queries the problems waiting for the current user to assign. One request bean is reused:
 * initParam sets its filters, and the query fills its fixed fields before delegating to the
 * inherited overload.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryMyPendingHandleTaskProblem;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ExamineAssignListViewModel extends ExamineBaseViewModel {

    /**
     * Kept across calls, so filters set by initParam stay in effect for every later query until
     * they are changed.
     */
    ReqQueryMyPendingHandleTaskProblem bean = new ReqQueryMyPendingHandleTaskProblem();

    public ExamineAssignListViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
    }

    public void queryMyPendingHandleTaskProblem(){
        bean.projectId = Constant.project_id;
        bean.content.memberType = "assign";
        bean.content.orderByColumn = "create_time";
        queryMyPendingHandleTaskProblem(bean);
    }

    public void initParam(FilterEventBusBean param) {
        bean.content.problemTypeId = param.taskType;
        bean.content.deptId = param.deptId;
        bean.content.appealState = param.eventState;
        // orderby must be non-null; any value other than "asc" sets isAsc to false.
        bean.content.isAsc = param.orderby.equals("asc");
    }
}
