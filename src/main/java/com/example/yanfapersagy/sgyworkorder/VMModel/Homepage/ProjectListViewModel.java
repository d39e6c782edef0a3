/*
 * Fetches project introductions for a list screen, wraps each result in a Universal_Cell_Class
 * cell appended to the inherited data_Array, and then notifies the view through my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Homepage;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.request.RequestProjectIntroductionBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result.ProjectIntroductionBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class ProjectListViewModel extends Base_ViewModel {
    public ProjectListViewModel(BaseViewModelInterface object, FatherActivity context) {
        super(object, context);
    }
    /**
     * A null or empty result sends "no_data" with a null payload and leaves data_Array untouched.
     * Otherwise every bean is appended as a cell in server order, and "load_success" carries the
     * raw list. This method only appends to data_Array and never clears it.
     */
    public void getProjectIntroductions(RequestProjectIntroductionBean request) {

        sendRequest(RetrofitFactory.getInstance().getProjectIntroductions(getRequestBody(request, 1)),
                new BaseObserver<List<ProjectIntroductionBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ProjectIntroductionBean> homepageProjectBeans) {
                        if (homepageProjectBeans == null || homepageProjectBeans.size() == 0) {
                            my_FaSheQi.SendDircetive("no_data", null);
                        } else {
                            for (int i = 0; i < homepageProjectBeans.size(); i++) {
                                data_Array.add(new Universal_Cell_Class().set_Cell_Value(homepageProjectBeans.get(i)));
                            }
                            my_FaSheQi.SendDircetive("load_success", homepageProjectBeans);
                        }
                    }

                }, true);
    }
}
