/*
 * Queries the problems waiting for the current user as handler in the current project, sorted by
 * the required completion time. The filter screen's choice controls only whether that sort is
 * ascending.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryMyPendingHandleTaskProblem;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 待处理问题列表
 */
public class ExamineHandleListViewModel extends ExamineBaseViewModel {
    /**
     * Kept across calls, so a sort order set by initParam applies to the next query.
     */
    ReqQueryMyPendingHandleTaskProblem bean = new ReqQueryMyPendingHandleTaskProblem();

    public ExamineHandleListViewModel(BaseViewModelInterface itModel, FatherActivity mActivity) {
        super(itModel, mActivity);
    }

    public void queryMyPendingHandleTaskProblem() {
        bean.projectId = Constant.project_id;
        bean.content.memberType = "handler";
        bean.content.orderByColumn = "ask_end_time";
        queryMyPendingHandleTaskProblem(bean);
    }

    public void initParam(FilterEventBusBean params){
       // Only the exact string "asc" makes the sort ascending; any other value, including null,
       // sets isAsc to false.
       bean.content.isAsc = "asc".equals(params.orderby);
    }
}
