/*
 * Two separate queries supply floor data to a screen. queryFloorByPersonId asks for the floors of
 * the global Constant.person_id and sends the list straight out as the load_success payload.
 * queryFloorWithOrder asks for the floors of one building and returns them to the caller's
 * InternetDelegate instead of through my_FaSheQi. Each query builds an org.json JSONObject body
 * and passes it through getRequestBody.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OfflineMapModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineMapViewModel extends Base_ViewModel {
    public OfflineMapViewModel(BaseViewModelInterface mobject, FatherActivity activity) {
        super(mobject, activity);
    }

    //获取人员离线地图
    public void queryFloorByPersonId(){
        JSONObject object = new JSONObject();
        // A JSONException is only printed, and the request still goes out with whatever fields
        // were set.
        try {
            object.put("person_id",Constant.person_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryFloorByPersonId(getRequestBody(object, 1)),
                new BaseObserver<List<OfflineMapModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<OfflineMapModel> personOfflineMapModels) {
                        // The list is passed on as it is, including when it is null or empty.
                        my_FaSheQi.SendDircetive("load_success",personOfflineMapModels);

                    }
                }, true);
    }


    //按楼栋获取楼层
    public void queryFloorWithOrder(String project_id, String build_id, final InternetDelegate delegate){
        // Results go only to delegate.success; with a null delegate they are dropped, and no other
        // delegate method is called here.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("project_id",project_id);
            object.put("build_id", build_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body carries user_id, project_id and build_id, and the endpoint used is
        // queryFloorByBuilding.
        sendRequest(RetrofitFactory.getInstance().queryFloorByBuilding(getRequestBody(object, 1)),
                new BaseObserver<List<QueryFloorWithOrderBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryFloorWithOrderBean> queryReceivedBulletinListModel) {
                        if(delegate != null){
                            delegate.success(queryReceivedBulletinListModel);
                        }
                    }
                }, true);
    }
}
