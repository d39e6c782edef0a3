/*
 * Fetches the details of one inspection item for a message id and passes them to the view through
 * the directive sender. It builds a JSON body from the message id and the global person id, posts
 * it through the shared Retrofit service with the base sendRequest, and on success turns the
 * untyped response into a ChoseCBean before sending "load_success". An empty response or a network
 * error instead refreshes the activity's exception view, and every callback calls the activity's
 * dismiss.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseCBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseWorkDatailViewModel extends Base_ViewModel{




    public ChoseWorkDatailViewModel(BaseViewModelInterface fragment, FatherActivity activity) {
        super(fragment, activity);
    }

    /**
     * description: 获取巡检update_tasks详情
     */
    public void getChoseItemDeatils(String messageId){
        // A JSONException from put is only printed, so the request still goes out with whichever
        // fields were set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("messageId",messageId);
            jsonObject.put("person_id", Constant.person_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getChoseWokrDeatilsv(getRequestBody(jsonObject, 1)), new BaseObserver<Object>(mActivity )  {
            @Override
            protected void onSuccess(Object bean) {
                // An empty response sends no directive; the exception view is refreshed with state
                // 2 instead.
                if (StringUtils.checkNull(bean)) {
                    mActivity.mShowExceptionUIHelper.refreshUI(2);
                }else {
                    // The observer is typed as Object, so the response is written back to JSON
                    // with Gson and parsed again to get a typed ChoseCBean.
                    String jsonstr = mGSon.toJson(bean);
                    ChoseCBean choseCBean = mGSon.fromJson(jsonstr,ChoseCBean.class);
                    my_FaSheQi.SendDircetive("load_success",choseCBean);
                }
                // Runs after both branches, so dismiss happens whether or not data came back.
                mActivity.dismiss();

            }

            @Override
            protected void onFailure(String msg) {
                mActivity.dismiss();
                mActivity.showErrorWithStatus(msg);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A thrown error uses state 0 of the exception view, unlike the empty-data state 2
                // above.
                mActivity.mShowExceptionUIHelper.refreshUI(0);
                mActivity.dismiss();
                // 网络或其他原因导致的错误

            }
        },false);



    }

}
