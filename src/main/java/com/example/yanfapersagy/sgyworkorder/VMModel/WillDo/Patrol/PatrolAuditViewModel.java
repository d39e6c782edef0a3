/*
 * Adds nothing of its own: the constructor only forwards the interface and activity to
 * Base_ViewModel, which supplies all state and behaviour.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Patrol;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

public class PatrolAuditViewModel extends Base_ViewModel {
    public PatrolAuditViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }
}
