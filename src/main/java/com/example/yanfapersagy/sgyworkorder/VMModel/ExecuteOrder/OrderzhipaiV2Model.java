/*
 * Fetches a person list for one project and keeps it in the public list for the screen.
 * queryPersonListByOrderType posts the current user and person ids with wo_count_flag set. On
 * success it replaces the list contents, passes the list to FatherActivity.setPersonNotSelect, and
 * sends load_success. On a reported failure or a thrown error it sends load_failure instead.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderzhipaiV2Model  extends Base_ViewModel {
    public ArrayList<PersonByPosition> list=new ArrayList<>();
    private Duty duty;
    public OrderzhipaiV2Model(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
    }



    public void queryPersonListByOrderType(String projectIds){
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // put before it.
        try {
            jsonObject.put("user_id",Constant.user_id);
            jsonObject.put("person_id",Constant.person_id);
            jsonObject.put("wo_count_flag",true);
            jsonObject.put("project_id",projectIds);
        }catch (JSONException e){
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryPersonListByOrderType(
                getRequestBody(jsonObject,1)),
                new BaseObserver<List<PersonByPosition>>(mActivity) {
                @Override
                protected void onSuccess(List<PersonByPosition> beans) {
                    // Clearing first keeps the list equal to the latest response instead of
                    // growing with each call.
                    list.clear();
                    list.addAll(beans);//遍历接口的返回参数并添加到上面的list中
                    FatherActivity.setPersonNotSelect(list);

                    my_FaSheQi.SendDircetive("load_success", null);
                }

                // A reported failure and a thrown error both end in load_failure. Only the
                // reported failure shows its message as a toast, while onError first runs
                // BaseObserver's own handling.
                @Override
                protected void onFailure(String msg) {
                    ToastUtils.showMyToast(msg);
                    my_FaSheQi.SendDircetive("load_failure", null);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    my_FaSheQi.SendDircetive("load_failure", null);
                }
            }, false);
    }
}
