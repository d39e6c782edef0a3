/*
 * Fetches warehouse lists for a project and hands the parsed result straight to a caller-supplied
 * InternetDelegate instead of storing it or sending directives. One query covers the project. The
 * other adds the current person and is_need_location=false and goes to a separate keeper endpoint.
 * Both read user_id and person_id from Constant at call time. Only success is overridden, so
 * failures keep BaseObserver's own handling and the delegate hears nothing.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.WarehouseListModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseConsumablesOrToolsViewModel extends Base_ViewModel {
    public BaseConsumablesOrToolsViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * 获取项目下的仓库列表
     *
     * @param project_id 项目id
     * @param delegate   代理对象
     */
    public void queryWarehouseList(String project_id, InternetDelegate delegate) {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put only throws for a null key or a non-finite number, so with fixed string
        // keys this catch is not expected to run.
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id", project_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryWarehouseList(getRequestBody(jsonObject, 1)), new BaseObserver<List<WarehouseListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<WarehouseListModel> modelList) {
                // With a null delegate the request still runs, but its result is discarded.
                if (delegate != null) {
                    delegate.success(modelList);
                }
            }
        }, true);
    }

    /**
     * 获取个人项目下的仓库列表
     *
     * @param project_id 项目id
     * @param delegate   代理对象
     */
    public void queryKeeperWarehouseList(String project_id, InternetDelegate delegate) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id", project_id);
            // Besides the user and project, this variant sends the current person and explicitly
            // turns off location data.
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("is_need_location", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryKeeperWarehouseList(getRequestBody(jsonObject, 1)), new BaseObserver<List<WarehouseListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<WarehouseListModel> modelList) {
                // The delegate receives the list exactly as parsed, with no filtering or copying.
                if (delegate != null) {
                    delegate.success(modelList);
                }
            }
        }, true);
    }
}
