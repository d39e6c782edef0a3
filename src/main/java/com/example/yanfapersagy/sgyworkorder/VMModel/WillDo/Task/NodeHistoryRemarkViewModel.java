/*
 * Shows a node's history remarks and deletes one on the server. initData rebuilds data_Array with
 * one row per Remarks and sends "no_data" or "load_success". deleteRemarkById posts the project
 * id, current user and remark id. On success it sends LOAD_DELETE_SUCCESS with the deleted
 * remark_id, the same key that removeData matches on to drop the remark locally and rebuild the
 * rows.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqDeleteRemarkById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Remarks;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.List;

public class NodeHistoryRemarkViewModel extends BaseTaskViewModel {

    public NodeHistoryRemarkViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public void initData(List<Remarks> remarks) {
        data_Array.clear();
        if (CommonUtils.IsNull(remarks)) {
            my_FaSheQi.SendDircetive("no_data", null);
        } else {
            for (int i = 0; i < remarks.size(); i++) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(remarks.get(i)));
            }
            my_FaSheQi.SendDircetive("load_success", null);
        }
    }

    /**
     * This is the directive name a listener compares against to recognise a finished delete, as
     * opposed to the two load directives.
     */
    public final static  String LOAD_DELETE_SUCCESS="LOAD_DELETE_SUCCESS";

    public void deleteRemarkById(Remarks bean, String project_id) {
        ReqDeleteRemarkById req = new ReqDeleteRemarkById();
        req.project_id = project_id;
        // The user id comes from the global Constant.user_id, so a user must already be set before
        // deleting.
        req.user_id = Constant.user_id;
        req.remark_id = bean.remark_id;
        sendRequest(RetrofitFactory.getInstance().deleteRemarkById(getRequestBody(req, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing object) {
                // Sending bean.remark_id lets the receiver know which row went away without a
                // fresh query.
                my_FaSheQi.SendDircetive(LOAD_DELETE_SUCCESS, bean.remark_id);
            }
        }, true);
    }

    /**
     * Removes the first remark whose id matches, changing the caller's list in place, and rebuilds
     * the rows through initData. Example: ids [a, b, c] with id b gives [a, c] and sends
     * "load_success". With no match, the list is returned untouched and no directive is sent.
     */
    public  List<Remarks> removeData(List<Remarks> remarks,String id){
        for (int i = 0; i < remarks.size(); i++) {
            if (remarks.get(i).remark_id.equals(id)) {
                remarks.remove(i);
                initData(remarks);
                return remarks;
            }
        }
        return remarks;
    }

}
