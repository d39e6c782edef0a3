/*
 * Holds the request model and classify list for the task-allotting screen.
 * queryTaskClassifyByTaskId empties the list, calls the inherited overload with the model, appends
 * the results, then sends "load_success".
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys;

import java.util.ArrayList;
import java.util.List;

public class ExamineAllotTaskViewModel extends ExamineBaseViewModel {
    public ReqExamineTaskModel model = new ReqExamineTaskModel();
    public List<Classifys> classifysList = new ArrayList<>();
    public ExamineAllotTaskViewModel(BaseViewModelInterface delegate, FatherActivity ac) {
        super(delegate, ac);
    }

    public void queryTaskClassifyByTaskId(){
        classifysList.clear();
        // The list is cleared before the request, so it stays empty until the callback adds the
        // new results.
        queryTaskClassifyByTaskId(model, null, true, params -> {
            List<Classifys> tempList = (List<Classifys>) params;
            classifysList.addAll(tempList);
            my_FaSheQi.SendDircetive("load_success",null);
        });
    }
}
