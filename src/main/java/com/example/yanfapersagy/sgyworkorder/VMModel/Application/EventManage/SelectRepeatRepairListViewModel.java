/*
 * Loads repeat repair candidates for an event and reports whether any was picked. initParams sets
 * the event and project ids on the request bean. sendRequest_getRepeatEventList posts it, appends
 * each returned RepeatEventBean to the inherited data_Array as a cell, then sends load_success.
 * getSelected scans those cells. Only success is handled in this class.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestRepeatEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.RepeatEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

/**
 * 选择重复维修列表ViewModel
 */

public class SelectRepeatRepairListViewModel extends Base_ViewModel {

    private RequestRepeatEventBean mRequestBean = new RequestRepeatEventBean();

    //构造
    public SelectRepeatRepairListViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public void sendRequest_getRepeatEventList() {
        sendRequest(RetrofitFactory.getInstance().queryRepeatEventList(getRequestBody(mRequestBean, 1)), new BaseObserver<List<RepeatEventBean>>(mActivity) {

            @Override
            protected void onSuccess(List<RepeatEventBean> repeatEventBeen) {
                initData(repeatEventBeen);

                my_FaSheQi.SendDircetive("load_success","");
            }
        },true);
    }

    private void initData(List<RepeatEventBean> repeatEventBeen) {
        // A result that CommonUtils.IsNull reports adds no cells, yet load_success is still sent
        // afterwards.
        if (CommonUtils.IsNull(repeatEventBeen))
            return;
        // Cells are appended without clearing, so a second request adds its items after the first
        // set.
        for (int i = 0; i < repeatEventBeen.size(); i++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(repeatEventBeen.get(i)));
        }
    }

    public void initParams(String event_id, String project_id) {
        mRequestBean.eventId = event_id;
        mRequestBean.projectId = project_id;
    }

    /**
     * 判断是否用户选择了维修列表
     */
    public boolean getSelected() {
        // Each cell is cast to RepeatEventBean, which matches what initData adds. The loop returns
        // true at the first selected bean, and false when none is selected or the list is empty.
        for (int i = 0; i < data_Array.size(); i++) {
            RepeatEventBean bean = (RepeatEventBean)data_Array.get(i).cell_Value;
            if (bean.isSelected) {
                return true;
            }
        }
        return false;
    }
}
