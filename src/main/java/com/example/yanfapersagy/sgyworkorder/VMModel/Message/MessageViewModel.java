/*
 * Fetches a count per message type and fills data_Array with one row per type for the message
 * category list. Failure handling depends on isError_show_up: when true the superclass handlers
 * run, when false the loading dialog is only dismissed.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Message;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqQueryCountByMessageType;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryCountByMessageTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

//总的消息分类model
public class MessageViewModel extends Base_ViewModel {
    public MessageViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity) {
        super(my_FaSheQi, mActivity);
    }

    public void queryCountByMessageType(boolean isError_show_up) {
        ReqQueryCountByMessageType bean = new ReqQueryCountByMessageType();
        sendRequest(RetrofitFactory.getInstance().queryCountByMessageType(getRequestBody(bean, 1)), new BaseObserver<List<QueryCountByMessageTypeModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryCountByMessageTypeModel> queryCountByMessageTypeModels) {
                // Rows are rebuilt from scratch in two passes over the same server list.
                data_Array.clear();
                //系统消息和订阅消息排在最前
                for (int i = 0; i < queryCountByMessageTypeModels.size(); i++) {
                    // The first pass keeps the server order between these two names, so a server
                    // list of A, 订阅消息, 系统消息, B ends as 订阅消息, 系统消息, A, B after the second pass.
                    if (queryCountByMessageTypeModels.get(i).msg_type_name.equals("系统消息")) {
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(queryCountByMessageTypeModels.get(i)));
                    }
                    if (queryCountByMessageTypeModels.get(i).msg_type_name.equals("订阅消息")) {
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(queryCountByMessageTypeModels.get(i)));
                    }
                }


                for (int i = 0; i < queryCountByMessageTypeModels.size(); i++) {
                    // The second pass adds every other type in server order, so each type is added
                    // exactly once across both passes.
                    if (!queryCountByMessageTypeModels.get(i).msg_type_name.equals("订阅消息") && !queryCountByMessageTypeModels.get(i).msg_type_name.equals("系统消息")) {
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(queryCountByMessageTypeModels.get(i)));
                    }
                }


                // The loading dialog is closed before the listener is signalled.
                mActivity.dismiss();
                my_FaSheQi.SendDircetive("load_success", null);


            }

            @Override
            protected void onFailure(String msg) {
                // No load_failure directive is sent on either path; with isError_show_up false the
                // failure shows nothing apart from closing the dialog.
                if (isError_show_up) {
                    super.onFailure(msg);
                } else {
                    mActivity.dismiss();
                }

            }

            @Override
            public void onError(Throwable e) {
                if (isError_show_up) {
                    super.onError(e);
                } else {
                    mActivity.dismiss();
                }
            }
        }, true);
    }
}
