/*
 * Adds nothing of its own and takes all state and behaviour from BaseTaskViewModel.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;

public class NodeLowerViewModel extends BaseTaskViewModel {

    public NodeLowerViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }
}
