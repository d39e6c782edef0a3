/*
 * Loads the public tools of one warehouse for a picker list and merges in the borrow counts
 * already chosen locally. A caller sets the filter once with initRequestBean, then calls
 * queryPublicToolByWarehouse. The response lands in initData, which fills the shared
 * toolListModelList and then signals the view through my_FaSheQi with "no_data" or "load_success".
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request.ReqToolList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseToolsViewModel extends Base_ViewModel {

    /**
     * Read by the view after "load_success"; a refresh replaces its contents, and any other load
     * appends to them.
     */
    public List<ToolListModel> toolListModelList = new ArrayList<>();

    private ReqToolList bean = new ReqToolList();
    private boolean isShowProgress = false;
    public ChooseToolsViewModel(BaseViewModelInterface Class, FatherActivity controller){
        super(Class, controller);
    }

    /**
     * Must run before queryPublicToolByWarehouse, since every request reuses this one bean;
     * platform is always sent as "android".
     */
    public void initRequestBean(String warehouse_id,String entrance_type,String keyword){
        bean.warehouse_id = warehouse_id;
        bean.platform = "android";
        bean.entrance_type = entrance_type;
        bean.keyword = keyword;
    }

    public void queryPublicToolByWarehouse(final boolean isRefresh){
        // The flag passed to sendRequest is true only for a null or empty keyword, so keyword
        // searches run with it set to false.
        if(TextUtils.isEmpty(bean.keyword)){
            isShowProgress = true;
        }else {
            isShowProgress = false;
        }
        sendRequest(RetrofitFactory.getInstance().queryPublicToolByWarehouse(getRequestBody(bean, 1)), new BaseObserver<List<ToolListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<ToolListModel> toolListModels) {
                initData(toolListModels,isRefresh);
            }
        },isShowProgress);
    }

    /**
     * When CommonUtils.IsNull flags the response on a refresh, the list has already been cleared,
     * so the view gets "no_data" over an empty list; on a non-refresh the earlier rows stay. Each
     * tool's borrow_num comes from the locally stored selection with the same public_tool_id, else
     * "0"; a stored count of "3" shows as 3.
     */
    private synchronized void initData(List<ToolListModel> toolListModels,boolean isRefresh){
        if(isRefresh){
            toolListModelList.clear();
        }
        if(CommonUtils.IsNull(toolListModels)){
            my_FaSheQi.SendDircetive("no_data", null);
            return;
        }
        for(ToolListModel toolListModel:toolListModels){
            ToolListModel checkedToolListModel = SelectDataOperation.getInstance().isCheckedToolListModelForChooseToolDetail(toolListModel.public_tool_id);
            if(checkedToolListModel != null){
                toolListModel.borrow_num = checkedToolListModel.borrow_num;
            }else {
                toolListModel.borrow_num = "0";
            }
            toolListModelList.add(toolListModel);
        }
        my_FaSheQi.SendDircetive("load_success", null);
    }

}
