/*
 * Pages through problems awaiting the user's audit whose applications are rectify or delay
 * requests, turning each returned item into a cell of data_Array. Page 1 replaces the list and
 * later pages append to it. An empty reply makes the view receive "no_data" or "no_more" instead
 * of "load_success". initParam sets only the sort direction, which later queries use.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryMyPendingAuditTaskProblem;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingAuditTaskProblemModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.ArrayList;

public class ExamineAuditRectifyListViewModel extends ExamineBaseViewModel {

    ReqQueryMyPendingAuditTaskProblem bean = new ReqQueryMyPendingAuditTaskProblem();
    /**
     * Sent as the page number on each query. Nothing here increments it, so paging is driven by
     * the caller.
     */
    public int page = 1 ;

    public ExamineAuditRectifyListViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
    }

    public void queryMyPendingAuditTaskProblem(){

        bean.content.page = page;
        // Resetting first keeps exactly these two types in the reused bean; without it, every
        // query would add both again.
        bean.content.applyTypes.clear();
        bean.content.applyTypes.add("rectify");
        bean.content.applyTypes.add("delay");
        bean.projectId = Constant.project_id;
        sendRequest(
                RetrofitFactory.getInstance().queryMyPendingAuditTaskProblem(
                        getRequestBody(bean,1)
                ),
                new BaseObserver<ArrayList<QueryMyPendingAuditTaskProblemModel>>(mActivity) {
                    @Override
                    protected void onSuccess(ArrayList<QueryMyPendingAuditTaskProblemModel> o) {
                        // The page-1 test runs before the empty check, so an empty first page
                        // still clears stale rows.
                        if (bean.content.page == 1) data_Array.clear();
                        if (! CommonUtils.IsNull(o)){
                            for (int i = 0; i < o.size(); i++) {
                                // Cells get no cell type, only the item as their value.
                                Universal_Cell_Class my_Cell_Class = new Universal_Cell_Class().set_Cell_Value(o.get(i));
                                data_Array.add(my_Cell_Class);
                            }
                        }
                        if (! CommonUtils.IsNull(o)){
                            my_FaSheQi.SendDircetive("load_success",null);
                        }else {
                            // For example, page 1 with no items leaves the list empty, giving
                            // "no_data", while page 4 with no items after 30 rows gives "no_more".
                            if (CommonUtils.IsNull(data_Array)){
                                my_FaSheQi.SendDircetive("no_data",null);
                            }else {
                                my_FaSheQi.SendDircetive("no_more",null);
                            }
                        }
                    }
                }
                ,false);
    }

    public void initParam(FilterEventBusBean filterEventBusBean) {
        // A null orderby gives false here rather than throwing.
        bean.content.isAsc = "asc".equals(filterEventBusBean.orderby);
    }
}
