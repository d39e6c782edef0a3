/*
 * Shows earlier remarks as list rows and deletes single remarks on the server. deleteRemarkById
 * only reports the deleted id through LOAD_DELETE_SUCCESS. removeData takes a remark list and that
 * id, drops the matching entry and rebuilds the rows through initData.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.NodeTask;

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

/**
 * 历史评论的ViewModel
 */
public class NodeHistoryRemarkViewModel extends BaseTaskViewModel {

    /**
     * Directive sent after a successful delete, with the deleted remark_id as payload.
     */
    public final static String LOAD_DELETE_SUCCESS = "LOAD_DELETE_SUCCESS";

    public NodeHistoryRemarkViewModel(BaseViewModelInterface father_faSheQi, FatherActivity mActivity) {
        super(father_faSheQi, mActivity);
    }

    /**
     * Replaces all rows with one per remark in input order, or sends no_data when
     * CommonUtils.IsNull holds.
     */
    public void initData(List<Remarks> remarks) {
        data_Array.clear();

        if (CommonUtils.IsNull(remarks)) {
            my_FaSheQi.SendDircetive("no_data", null);
        } else {

            for (int i = 0; i < remarks.size(); i++) {
                Universal_Cell_Class cell_class = new Universal_Cell_Class();
                cell_class.set_Cell_Value(remarks.get(i));
                data_Array.add(cell_class);
            }

            my_FaSheQi.SendDircetive("load_success", null);
        }
    }
    public void deleteRemarkById(final Remarks remark, String project_id){

        ReqDeleteRemarkById aModel =new ReqDeleteRemarkById();
        aModel.project_id =project_id;
        // The user id is read from the shared Constant.user_id, which must be set before a delete.
        aModel.user_id = Constant.user_id;
        aModel.remark_id =remark.remark_id;

        sendRequest(RetrofitFactory.getInstance().deleteRemarkById(getRequestBody(aModel,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing object) {
                // remark is final so this callback can read its id; the local list is not changed
                // here.
                my_FaSheQi.SendDircetive(LOAD_DELETE_SUCCESS,remark.remark_id);
            }
        },true);
    }

    /**
     * Removes only the first remark whose remark_id equals remarkId, in place, and rebuilds rows;
     * with no match, rows and list stay unchanged. Every remark_id checked must be non-null.
     */
    public List<Remarks> removeData(List<Remarks> remarks,String remarkId){
        for (int i=0;i<remarks.size();i++){
            if(remarks.get(i).remark_id.equals(remarkId)){
                remarks.remove(i);
                // Breaking right after remove stops the loop from reading shifted indices.
                initData(remarks);
                break;
            }
        }
        return remarks;
    }
}
