/*
 * Adds no behaviour of its own: the constructor only hands the interface and activity to
 * Base_ViewModel, so all state and requests come from that base class.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Patrol;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

public class PatrolAuditListViewModel extends Base_ViewModel {
    public PatrolAuditListViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }
}
