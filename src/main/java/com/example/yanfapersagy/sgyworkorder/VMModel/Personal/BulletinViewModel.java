/*
 * Loads received bulletins page by page into the inherited data_Array and reports each outcome
 * through my_FaSheQi directives. The filter lives in the public bean: refreshParams sets it before
 * queryReceivedBulletinList is called, and that call then sets bean.page and sends bean as the
 * request body. A refresh clears the list and restarts at page 1, while a non-refresh asks for the
 * next page and appends to it; a failure steps the page counter back by one.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request.ReqQueryReceivedBulletinList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.QueryReceivedBulletinListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;

public class BulletinViewModel extends Base_ViewModel {

    /**
     * Shared request state: every query moves its page field, and its filter fields stay as they
     * are across calls until refreshParams changes them.
     */
    public ReqQueryReceivedBulletinList bean = new ReqQueryReceivedBulletinList();
    public BulletinViewModel(BaseViewModelInterface mobject, FatherActivity activity) {
        super(mobject, activity);
    }

    /**
     * isRefresh true clears data_Array and asks for page 1; false increments the page, so after
     * pages 1 and 2 have loaded the next call requests page 3.
     */
    public void queryReceivedBulletinList(final boolean isRefresh){
        if(isRefresh){
            data_Array.clear();
            bean.page = 1;
        }else{
            bean.page ++ ;
        }
        sendRequest(RetrofitFactory.getInstance().queryReceivedBulletinList(getRequestBody(bean,1)),
                new BaseObserver<ArrayList<QueryReceivedBulletinListModel>>(mActivity){
                    @Override
                    protected void onSuccess(ArrayList<QueryReceivedBulletinListModel> queryReceivedBulletinListModel) {
                        if(isRefresh){
                            // Clears again when the response arrives, so after a refresh the list
                            // holds only the fresh page 1 results.
                            data_Array.clear();
                        }
                        if(!CommonUtils.IsNull(queryReceivedBulletinListModel)){
                            for(int index = 0 ; index < queryReceivedBulletinListModel.size() ; index++){
                                // Each result item is wrapped in a Universal_Cell_Class cell and
                                // appended in server order.
                                data_Array.add(new Universal_Cell_Class().set_Cell_Value(queryReceivedBulletinListModel.get(index)));
                            }
                        }else{
                            // An empty or null page sends no_more if rows are already present,
                            // otherwise no_data.
                            if(data_Array.size() > 0){
                                my_FaSheQi.SendDircetive("no_more",null);
                            }else{
                                my_FaSheQi.SendDircetive("no_data",null);
                            }
                        }
                        // Sent after every successful response, including the no_more and no_data
                        // cases.
                        my_FaSheQi.SendDircetive("load_success",null);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Undoes the increment so the next non-refresh call asks for the same page
                        // again; a failed page 3 leaves page at 2.
                        bean.page --;
                        super.onFailure(msg);
                        my_FaSheQi.SendDircetive("load_failure","");
                    }

                    @Override
                    public void onError(Throwable e) {
                        bean.page --;
                        super.onError(e);
                        my_FaSheQi.SendDircetive("load_failure","");
                    }
                }, true);
    }

    /**
     * Only stores the filters; they take effect on the next queryReceivedBulletinList call.
     */
    public void refreshParams(String title,String record_state,String bulletin_type){
        bean.title = title;
        bean.record_state = record_state;
        bean.bulletin_type = bulletin_type;
    }
}
