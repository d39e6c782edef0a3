/*
 * Adds nothing to BaseTaskViewModel; the constructor only passes the interface and activity on.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.NodeTask;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;

public class NodeUnqualifiedLowerViewModel extends BaseTaskViewModel {
    public NodeUnqualifiedLowerViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }
}
