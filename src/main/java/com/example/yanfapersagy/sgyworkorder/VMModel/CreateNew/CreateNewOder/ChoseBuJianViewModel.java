/*
 * Loads a project's objects through the queryTools endpoint and hands them to the page as
 * ChoseBuJianBean rows. QurryBuJian posts user_id, project_id and obj_type, then rebuilds each
 * ChoseDXSearchBean result as a new row and sends the list with one directive.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseBuJianBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseDXSearchBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseBuJianViewModel extends Base_ViewModel {
    public ChoseBuJianViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * obj_type is always "2" for this query. The result list goes out as ChoseBuJianBean rows with
     * "load_success", even when it is empty.
     */
    public void QurryBuJian(String projectid) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("project_id", projectid);
            object.put("obj_type", "2");
        } catch (JSONException e) {
            // JSONObject.put declares a checked JSONException. A failure is only printed, and the
            // request still goes out.
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryTools(getRequestBody(object, 1)), new BaseObserver<List<ChoseDXSearchBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseDXSearchBean.ContentBean> contentBeans) {
                List<ChoseBuJianBean.ContentBean> parts = new ArrayList<>();       // the page lists ChoseBuJianBean rows
                // Only obj_id and obj_name are copied over. The rows keep the server's order, one
                // row per returned entry.
                for (ChoseDXSearchBean.ContentBean c : contentBeans) {
                    ChoseBuJianBean.ContentBean part = new ChoseBuJianBean.ContentBean();
                    part.setObj_id(c.getObj_id());
                    part.setObj_name(c.getObj_name());
                    parts.add(part);
                }
                my_FaSheQi.SendDircetive("load_success", parts);
            }
        }, true);
    }
}
