/*
 * Submits a free-text suggestion from the signed-in person to the server and tells the screen once
 * the server replies with success.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalSuggestionViewModel extends Base_ViewModel {
    public PersonalSuggestionViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);

    }

    /**
     * The body carries user_id and person_id from Constant, the content as given and a from_type
     * of "app".
     */
    public void AddSuggestion(String content) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("person_id", Constant.person_id);
            // Putting null removes the key with Android's JSONObject, so no project_id is sent at
            // all.
            object.put("project_id", null);
            object.put("content", content);
            object.put("from_type", "app");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().commitSuggestion(getRequestBody(object, 1)),
                new BaseObserver<List<BaseModel.Nothing>>(mActivity) {
                    @Override
                    protected void onSuccess(List<BaseModel.Nothing> returned_eventLists) {
                        // The response list is ignored. Only a successful reply sends
                        // "commit_success", with an empty payload.
                        my_FaSheQi.SendDircetive("commit_success", "");
                    }
                }
                , true);

    }
}
