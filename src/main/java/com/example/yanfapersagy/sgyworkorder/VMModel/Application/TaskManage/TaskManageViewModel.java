/*
 * Loads the task list one page at a time for a list screen and reports each outcome as a directive
 * through my_FaSheQi. The shared request bean holds both the filters and the current page.
 * refreshParams or refreshParamsForProjectId change the filters. queryTaskList(true) then restarts
 * from page 1, while queryTaskList(false) asks for the next page. Each row of a successful page is
 * wrapped in a Universal_Cell_Class and appended to data_Array, which the screen reads.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.TaskManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.TaskManage.QueryTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.TaskManage.ReqQueryTaskList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;

public class TaskManageViewModel extends Base_ViewModel {
    /**
     * Request state kept between calls: every queryTaskList call sends these filters and this page
     * number until they are changed again.
     */
    public ReqQueryTaskList bean = new ReqQueryTaskList();
    public TaskManageViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object,activity);

    }

    /**
     * 获取数据
     */
    public void queryTaskList(final boolean isRefresh) {
        // A refresh empties the list at once and resets to page 1. A load-more advances the page
        // before sending, so two load-mores after a refresh request pages 2 and 3.
        if (isRefresh) {
            this.data_Array.clear();
            bean.page = 1;
        } else {
            ++bean.page;
        }
        sendRequest(RetrofitFactory.getInstance().queryTaskList(getRequestBody(bean, 1)), new BaseObserver<QueryTaskListModel>(mActivity) {
            @Override
            protected void onSuccess(QueryTaskListModel queryTaskListModel) {
                // The list is cleared again on success, so anything appended while the refresh was
                // in flight is dropped rather than left above the new rows.
                if (isRefresh) {
                    TaskManageViewModel.this.data_Array.clear();
                }
                if(!CommonUtils.IsNull(queryTaskListModel.result_list)){
                    for (int i = 0; i <queryTaskListModel.result_list.size() ; i++) {
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(queryTaskListModel.result_list.get(i)));
                    }
                    my_FaSheQi.SendDircetive("load_success",null);
                }else{
                    // An empty page after earlier rows means the end of the list. For example,
                    // page 3 comes back empty after two full pages, so the result is no_more. An
                    // empty first page gives no_data.
                    if(data_Array.size()>0){
                        my_FaSheQi.SendDircetive("no_more",null);
                    }else{
                        my_FaSheQi.SendDircetive("no_data",null);
                    }
                }
            }
            @Override
            protected void onFailure(String msg) {
                // Steps the page back by one, so that after a failed load-more the next call asks
                // for the same page again.
                bean.page--;
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure","");
            }
            @Override
            public void onError(Throwable e) {
                bean.page--;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure","");
            }
        }, true);
    }
    /**
     * 精确查询
     */
    public void refreshParams(String order_field,String orderby,String taskState,String nodeOverdue,String project_id){
        bean.order_field = order_field;
        bean.orderby = orderby;
        // A new list replaces any earlier state filter, and an empty taskState leaves it empty.
        // Nothing is sent from here, so follow with queryTaskList(true) to reload from page 1.
        bean.state = new ArrayList<>();
        if (!TextUtils.isEmpty(taskState))
            bean.state.add(taskState);
        bean.overdue_state = nodeOverdue;
        bean.project_id = project_id;
    }
    //下拉项目刷新
    public void refreshParamsForProjectId(String project_id){
        // Only the project changes. Sort, state and overdue filters set earlier stay in the bean.
        bean.project_id = project_id;
    }
}
