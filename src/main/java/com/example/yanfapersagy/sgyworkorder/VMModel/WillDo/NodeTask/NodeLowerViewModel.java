/*
 * Adds nothing to BaseTaskViewModel; its constructor only forwards the listener and activity.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.NodeTask;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;

/**
 * 下级节点的ViewModel
 */
public class NodeLowerViewModel extends BaseTaskViewModel {

    public NodeLowerViewModel(BaseViewModelInterface father_faSheQi, FatherActivity mActivity) {
        super(father_faSheQi, mActivity);
    }
}
