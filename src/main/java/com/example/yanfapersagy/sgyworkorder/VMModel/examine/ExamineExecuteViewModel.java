/*
 * Binds an examine execution screen to the shared examine base view model and adds no state or
 * behaviour of its own.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;

public class ExamineExecuteViewModel extends ExamineBaseViewModel {

    public ExamineExecuteViewModel(BaseViewModelInterface itModel, FatherActivity mActivity) {
        super(itModel, mActivity);
    }
}
