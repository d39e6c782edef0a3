/*
 * Loads the user's message subscription settings, shows them as a flat list of parent and child
 * rows, and saves a toggled child setting back to the server. querySubConfiguration keeps the
 * server tree in models, caches it as JSON in preferences, and calls initView to build data_Array.
 * saveOrUpdateSubConfiguration flips one child inside models, sends the whole models list, and
 * rebuilds the rows on success, so it expects models to have been filled by a query first.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Message;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqQuerySubConfiguration;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqSaveOrUpdateSubConfiguration;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.Child_objs;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QuerySubConfigurationModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MessageSettingViewModel extends Base_ViewModel {
    /**
     * Directive name sent after a setting has been saved.
     */
    public static final String CHANGE_SETTING_SCUESS = "CHANGE_SETTING_SCUESS";

    public MessageSettingViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity) {
        super(my_FaSheQi, mActivity);
    }

    @Override
    public void querySubConfiguration(boolean isRefresh) {
        ReqQuerySubConfiguration bean = new ReqQuerySubConfiguration();
        bean.person_id = Constant.person_id;
        bean.user_id = Constant.user_id;
        sendRequest(RetrofitFactory.getInstance().querySubConfiguration(getRequestBody(bean, 1)), new BaseObserver<List<QuerySubConfigurationModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QuerySubConfigurationModel> querySubConfigurationModels) {
                models = querySubConfigurationModels;
                // The same list is kept as JSON under the key SubConfiguration in preferences.
                PreferencesUtility.getInstance(mActivity).setSomething("SubConfiguration", new Gson().toJson(querySubConfigurationModels));
                initView(querySubConfigurationModels);
                my_FaSheQi.SendDircetive("load_success", null);
            }
        }, true);
    }

    /**
     * Rebuilds data_Array from scratch: one cell1 row per parent followed by a cell2 row per
     * child, so parent P with children C1 and C2 gives P, C1, C2. Each child gets its parent's
     * message_code in fatherMessageCode, which saveOrUpdateSubConfiguration uses to find it.
     */
    private void initView(List<QuerySubConfigurationModel> querySubConfigurationModels) {
        data_Array.clear();
        for (int i = 0; i < querySubConfigurationModels.size(); i++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(querySubConfigurationModels.get(i)).set_Cell_Type("cell1"));
            if (!CommonUtils.IsNull(querySubConfigurationModels.get(i).child_objs)) {
                for (int j = 0; j < querySubConfigurationModels.get(i).child_objs.size(); j++) {
                    querySubConfigurationModels.get(i).child_objs.get(j).fatherMessageCode = querySubConfigurationModels.get(i).message_code;
                    data_Array.add(new Universal_Cell_Class().set_Cell_Value(querySubConfigurationModels.get(i).child_objs.get(j)).set_Cell_Type("cell2"));
                }
            }
        }
    }

    public List<QuerySubConfigurationModel> models = new ArrayList<>();

    public void saveOrUpdateSubConfiguration(String message_code, String message_state, String fatherMessageCode) {
        for (int i = 0; i < models.size(); i++) {
            if (!CommonUtils.IsNull(models.get(i).child_objs)) {
                for (int j = 0; j < models.get(i).child_objs.size(); j++) {
                    // A child is matched only when both its parent code and its own code match, so
                    // a child with the same message_code under another parent is left alone.
                    if (models.get(i).child_objs.get(j).fatherMessageCode.equals(fatherMessageCode)) {
                        if (models.get(i).child_objs.get(j).message_code.equals(message_code)) {
                            Child_objs child_objs = models.get(i).child_objs.get(j);
                            // The new state is the opposite of the passed one: "0" becomes "1",
                            // and any other value, including "1", becomes "0". The change stays in
                            // models whether or not the request below succeeds.
                            child_objs.message_state = message_state.equals("0") ? "1" : "0";
                        }
                    }
                }
            }
        }

        ReqSaveOrUpdateSubConfiguration bean = new ReqSaveOrUpdateSubConfiguration();
        // The full subscription tree is sent, not just the changed child.
        bean.subscription = models;
        sendRequest(RetrofitFactory.getInstance().saveOrUpdateSubConfiguration(getRequestBody(bean, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                initView(models);
                my_FaSheQi.SendDircetive(CHANGE_SETTING_SCUESS, null);
            }
        }, true);

    }
}
