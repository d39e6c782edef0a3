/*
 * Loads the person's repair records page by page for one project and shows them as list cells
 * under a fixed header cell. queryMyRepairList fills the reused request bean, sends it through
 * RetrofitFactory and merges the response into repair_model. It then rebuilds data_Array with
 * initUIData and reports "load_success" with the total count, or "load_failure", through
 * my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request.RequestSearchEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.SearchEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

public class PersonalMyRepairViewModel extends Base_ViewModel {

    public SearchEventListBean.Content repair_model;
    /**
     * Reused across calls, so project_id and page from the last query stay set on it. The page is
     * stored as text.
     */
    private RequestSearchEventListBean mRequestBean_search = new RequestSearchEventListBean();

    @Override
    public void initUIData() {
        // Expects repair_model and its contents list to be set, as they are after a successful
        // page-1 load. The result is one "cell3" header followed by one "cell2" cell per record.
        data_Array.clear();
        data_Array.add((new Universal_Cell_Class()).set_Cell_Value("发起时间").set_Cell_Type("cell3"));
        for (int i = 0; i < repair_model.contents.size(); i++) {
            final SearchEventListBean.Content.Contents myModel = repair_model.contents.get(i);

            data_Array.add((new Universal_Cell_Class()).set_Cell_Type("cell2").set_Cell_Value(myModel).
                    set_Parameter(new AbsCellDelegate() {
                        @Override
                        public void cellClickFunction(String functionTag, Object object) {
                            // Clicks forward the cell's tag together with the captured record.
                            my_FaSheQi.SendDircetive(functionTag, myModel);

                        }
                    }).set_Is_Select(true));

        }

    }

    public PersonalMyRepairViewModel(BaseViewModelInterface objectVMRef, FatherActivity activity) {
        super(objectVMRef, activity);
    }

    public void queryMyRepairList(String projectId, final int page) {
        mRequestBean_search.project_id = projectId;
        mRequestBean_search.page = page + "";
        sendRequest(RetrofitFactory.getInstance().queryMyRepairList(getRequestBody(mRequestBean_search, 1)), new BaseObserver<SearchEventListBean.Content>(mActivity) {
            @Override
            protected void onSuccess(SearchEventListBean.Content returned_eventLists) {
                // Page 1 replaces repair_model with the response, and later pages append their
                // records one by one. So after 10 and then 10 more rows the list holds 20, while
                // totalCount still comes from the page-1 response.
                if (page == 1) {
                    repair_model = returned_eventLists;
                } else {
                    for (int i = 0; i < returned_eventLists.contents.size(); i++) {
                        repair_model.contents.add(returned_eventLists.contents.get(i));
                    }
                }
                initUIData();
                // An empty or null totalCount is replaced with "0", so the success directive never
                // carries an empty count.
                if (TextUtils.isEmpty(repair_model.totalCount)) {
                    repair_model.totalCount = "0";
                }
                my_FaSheQi.SendDircetive("load_success", repair_model.totalCount);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                // Sent after the base handling so the screen hears of the failure as well. The
                // payload is empty.
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        },false);
    }

}
