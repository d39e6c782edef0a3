/*
 * Loads the child items of one problem-tree item and keeps them in queryTaskItemModelList for the
 * view. queryItemListByParentId clears the list and sends the parent id. It then filters the
 * response through dealTaskItem and reports it with the "queryTaskItem" directive.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题树Model
 */

public class ExamineChoseTaskItemViewModel extends ExamineBaseViewModel {
    public ExamineChoseTaskItemViewModel(BaseViewModelInterface viewModel, FatherActivity activity) {
        super(viewModel, activity);
    }

    public ReqQueryTaskItemModel reqQueryTaskItemModel = new ReqQueryTaskItemModel();
    public List<QueryTaskItemModel> queryTaskItemModelList = new ArrayList<>();

    /**
     * 根据接口返回的每次访问的数据整理queryTaskItemModelList
     */
    public void dealTaskItem(List<QueryTaskItemModel> model){
        if (!CommonUtils.IsNull(model)){
            // The first entry is dropped unless its itemType is "2". remove works on the caller's
            // own list, so whoever passed the list sees it shortened too.
            if (!"2".equals(model.get(0).itemType)) model.remove(0);
            queryTaskItemModelList.addAll(model);
        }
    }

    /**
     * 根据Id查询子级问题
     * @param id  问题项Id
     */
    public void queryItemListByParentId(String id){
        // Cleared before the request is sent, so the list stays empty until a successful response
        // arrives.
        queryTaskItemModelList.clear();
        reqQueryTaskItemModel.content.taskItemId = id;

        sendRequest(RetrofitFactory.getInstance().queryItemListByParentId(getRequestBody(reqQueryTaskItemModel, 1)),
                new BaseObserver<List<QueryTaskItemModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryTaskItemModel> success) {
                        dealTaskItem(success);
                        // success is the same list that dealTaskItem trimmed, so the view receives
                        // it without the dropped first entry.
                        my_FaSheQi.SendDircetive("queryTaskItem", success);
                    }
                }, true);
    }
}
