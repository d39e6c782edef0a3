/*
 * Loads an object's run schedule and lays it out as rows. The first is one "cell1" row with the
 * run status text, followed by one "cell2" row per run time window, each row a map holding a
 * single "value" string. queryObjectScheduler sends project, object id and type, and the
 * BaseObserver callback builds all rows before signalling "load_success".
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqQueryObjectScheduler;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryObjectSchedulerModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;

public class ObjectSchedulerViewModel extends Base_ViewModel {

    public ObjectSchedulerViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * The arguments go into the request unchanged, and rows are appended to data_Array without
     * clearing.
     */
    public void queryObjectScheduler(String project_id, String obj_id, String obj_type) {
        ReqQueryObjectScheduler requestBean = new ReqQueryObjectScheduler();
        requestBean.project_id = project_id;
        requestBean.obj_id = obj_id;
        requestBean.obj_type = obj_type;

        sendRequest(RetrofitFactory.getInstance().queryObjectScheduler(getRequestBody(requestBean,1)), new BaseObserver<QueryObjectSchedulerModel>(mActivity) {
            @Override
            protected void onSuccess(QueryObjectSchedulerModel queryObjectSchedulerModel) {
                // An empty or null runStatus shows "--"; "1" shows 开启 and any other value shows
                // 关闭.
                if (TextUtils.isEmpty(queryObjectSchedulerModel.runStatus)) {
                    HashMap itemMap = new HashMap();
                    itemMap.put("value","--");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(itemMap));
                } else {
                    HashMap itemMap = new HashMap();
                    if (queryObjectSchedulerModel.runStatus.equals("1")) {
                        itemMap.put("value","开启");
                    } else {
                        itemMap.put("value","关闭");
                    }
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(itemMap));
                }

                // runTimes may be null or empty, in which case only the status row is added.
                if ((queryObjectSchedulerModel.runTimes!=null) && !(CommonUtils.IsNull(queryObjectSchedulerModel.runTimes))) {
                    for (int i = 0; i < queryObjectSchedulerModel.runTimes.size(); i++) {
                        HashMap itemMap = new HashMap();
                        StringBuilder stringBuilder = new StringBuilder();
                        // Times arrive as HHmmss and are shown as HH:mm, e.g. "083000" becomes
                        // "08:30". A missing start or end becomes "--", so a window with only an
                        // end of "173000" reads "--～17:30".
                        if (!TextUtils.isEmpty(queryObjectSchedulerModel.runTimes.get(i).startTime)) {
                            String startTime = CommonUtils.formatDate("HHmmss", "HH:mm", queryObjectSchedulerModel.runTimes.get(i).startTime);
                            stringBuilder.append(startTime);
                        } else {
                            stringBuilder.append("--");
                        }
                        stringBuilder.append("～");
                        if (!TextUtils.isEmpty(queryObjectSchedulerModel.runTimes.get(i).endTime)) {
                            String endTime = CommonUtils.formatDate("HHmmss", "HH:mm", queryObjectSchedulerModel.runTimes.get(i).endTime);
                            stringBuilder.append(endTime);
                        } else {
                            stringBuilder.append("--");
                        }
                        itemMap.put("value",stringBuilder.toString());
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(itemMap));
                    }
                }
                // Sent even when only the status row exists, since that row is always added.
                my_FaSheQi.SendDircetive("load_success", null);
            }
        }, true);
    }
}
