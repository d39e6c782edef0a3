/*
 * Looks up object information for the information points of one execution step of the order
 * currently selected in MyApplication. It then fills data_Array with one unselected row per
 * returned item. queryObjInfos collects the point codes from the step's confirm results and sends
 * them with the project and object ids. It then tells the view "load_success" or "no_data" through
 * my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryObjInfosModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.ReqQueryObjInfos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.ArrayList;

public class ChoseDataViewModel extends BaseOrderViewModel {

    public ChoseDataViewModel(BaseViewModelInterface mSuper, FatherActivity activity) {
        super(mSuper, activity);
    }

    /**
     * MTposition picks the matter, mPosition picks the matter step inside it, and zhixingWei picks
     * the step inside that. All three must be valid indexes into the current order, or the lookup
     * throws.
     */
    public void queryObjInfos(String pro_id, String obj_id, int MTposition, int mPosition, int zhixingWei) {
        // Old rows are dropped before anything else, so even the early "no_data" exit leaves the
        // list empty.
        data_Array.clear();
        ReqQueryObjInfos mReq = new ReqQueryObjInfos();
        mReq.project_id = pro_id;
        mReq.obj_id = obj_id;
        // Codes from every confirm result are gathered in order. Results whose info_points
        // CommonUtils.IsNull rejects are skipped. For example, two results with 2 and 1 points
        // give three codes in mReq.info_codes.
        for (int ran = 0; ran < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(MTposition).matter_steps.get(mPosition).steps.get(zhixingWei).confirm_result.size(); ran++) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(MTposition).matter_steps.get(mPosition).steps.get(zhixingWei).confirm_result.get(ran).info_points)) {
                for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(MTposition).matter_steps.get(mPosition).steps.get(zhixingWei).confirm_result.get(ran).info_points.size(); i++) {
                    mReq.info_codes.add(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(MTposition).matter_steps.get(mPosition).steps.get(zhixingWei).confirm_result.get(ran).info_points.get(i).code);
                }
            }
        }
        // With no codes there is nothing to ask the server about, so the view gets "no_data" and
        // no request is made.
        if (CommonUtils.IsNull(mReq.info_codes)) {
            my_FaSheQi.SendDircetive("no_data", null);
            return;
        }

        sendRequest(RetrofitFactory.getInstance().queryObjInfos(getRequestBody(mReq, 1)), new BaseObserver<ArrayList<QueryObjInfosModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryObjInfosModel> baseResponse) {
                if (!CommonUtils.IsNull(baseResponse)) {
                    // Items whose data is empty are removed in place, and the index steps back so
                    // the item that slides into the freed slot is also checked. For example, [a,
                    // "", "", b] becomes [a, b]: i=1 is removed, i goes back to 0, then the next
                    // "" at index 1 is removed too.
                    for (int i = 0; i < baseResponse.size(); i++) {
                        if (TextUtils.isEmpty(baseResponse.get(i).data)) {
                            baseResponse.remove(i);
                            i -= 1;
                        }
                    }
                }
                // This test runs again after filtering, because a reply made only of empty items
                // ends up empty and should be reported as "no_data".
                if (!CommonUtils.IsNull(baseResponse)) {
                    for (int i = 0; i < baseResponse.size(); i++) {
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(baseResponse.get(i)).set_Is_Select(false));
                    }
                    my_FaSheQi.SendDircetive("load_success", null);
                } else {
                    my_FaSheQi.SendDircetive("no_data", null);
                }

            }
        }, true);

    }


}
