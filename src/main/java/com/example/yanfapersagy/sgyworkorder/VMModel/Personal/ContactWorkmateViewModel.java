/*
 * Loads a project's address list for the current user and hands the view a grouped structure. Each
 * returned model is one group, and its persons list becomes one entry in childs, so index i in
 * childs matches index i in the parent list. Both lists go out together in one map under "child"
 * and "parent" with load_success. An empty result sends no_data, and a failure sends load_failure.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request.ReqQueryPersonsByProjectIdForAddressList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.Persons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.QueryPersonsByProjectIdForAddressListModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactWorkmateViewModel extends Base_ViewModel {
    /**
     * Rebuilt on each successful response; its indices line up with the parent list sent alongside
     * it.
     */
    public List<List<Persons>> childs = new ArrayList<>();

    public ContactWorkmateViewModel(BaseViewModelInterface mobject, FatherActivity activity) {
        super(mobject, activity);
    }

    public void queryPersonsByProjectIdForAddressList(String project_id){
        ReqQueryPersonsByProjectIdForAddressList request = new ReqQueryPersonsByProjectIdForAddressList();
        // user_id comes from the global Constant, and project_id comes from the caller.
        request.user_id = Constant.user_id;
        request.project_id = project_id;
        sendRequest(RetrofitFactory.getInstance().queryPersonsByProjectIdForAddressList(getRequestBody(request,1)),
                new BaseObserver<List<QueryPersonsByProjectIdForAddressListModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryPersonsByProjectIdForAddressListModel> queryPersonsByProjectIdForAddressListModels) {
                        // A new list rather than clear(), so the list inside a map already sent is
                        // not changed.
                        childs = new ArrayList<>();
                        if(!CommonUtils.IsNull(queryPersonsByProjectIdForAddressListModels)){
                            for(int index = 0 ; index < queryPersonsByProjectIdForAddressListModels.size() ; index++){
                                // A null persons list is added as it is, which keeps group and
                                // child positions aligned.
                                childs.add(queryPersonsByProjectIdForAddressListModels.get(index).persons);
                            }
                            // 设置数据
                            HashMap<String,Object> hashMap = new HashMap<>();
                            // Three groups give a childs list of size 3 under "child" and the
                            // three models under "parent".
                            hashMap.put("child",childs);
                            hashMap.put("parent",queryPersonsByProjectIdForAddressListModels);
                            my_FaSheQi.SendDircetive("load_success",hashMap);
                        }else{
                            // Reached for a null or empty result.
                            my_FaSheQi.SendDircetive("no_data",null);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        my_FaSheQi.SendDircetive("load_failure",null);
                    }
                },true);
    }
}
