/*
 * Asks the server whether the person in Constant.person_id may start an examine task. It always
 * answers through the "load_success" directive: with the server's model on success, or with a
 * newly built IsExamineLeaderModel on failure or error. Listeners therefore get a model in all
 * three callbacks.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqIsExamineLeader;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.IsExamineLeaderModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

public class ExamineTodoListViewModel extends ExamineBaseViewModel {


    public ExamineTodoListViewModel(BaseViewModelInterface bvi, FatherActivity activity) {
        super(bvi, activity);
    }

    /**
     * 是否能开始任务
     */

    public void isExamineLeader() {
        ReqIsExamineLeader task = new ReqIsExamineLeader();
        task.content.personId = Constant.person_id;

        sendRequest(RetrofitFactory.getInstance().isExamineLeader(getRequestBody(task, 1)), new BaseObserver<IsExamineLeaderModel>(mActivity) {
            @Override
            protected void onSuccess(IsExamineLeaderModel t) {
                // The server's model is forwarded unchanged.
                my_FaSheQi.SendDircetive("load_success", t);
            }

            @Override
            protected void onFailure(String error) {
                // The base failure handling runs first, and the fallback directive is sent after
                // it.
                super.onFailure(error);
                // The blank model holds only the defaults set by its constructor or field
                // initializers.
                my_FaSheQi.SendDircetive("load_success", new IsExamineLeaderModel());
            }

            @Override
            public void onError(Throwable e) {
                // As with onFailure, the base handling runs before the blank model is sent.
                super.onError(e);
                my_FaSheQi.SendDircetive("load_success", new IsExamineLeaderModel());
            }
        }, true);
    }

}
