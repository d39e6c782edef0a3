/*
 * Adds no behaviour of its own: it only passes the view model interface and activity to
 * BaseTaskViewModel, which does all its work.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;

public class NodeUnqualifiedLowerViewModel extends BaseTaskViewModel {
    public NodeUnqualifiedLowerViewModel(BaseViewModelInterface viewModelInterface, FatherActivity fatherActivity) {
        super(viewModelInterface, fatherActivity);
    }
}
