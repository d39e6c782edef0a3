/*
 * Fills data_Array with ten "cell1" rows that carry no value and start unselected.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

public class Chose_Sop_ViewModel extends Base_ViewModel {
    public Chose_Sop_ViewModel(BaseViewModelInterface mSuper, FatherActivity activity) {
        super(mSuper, activity);
    }

    /**
     * Rows are appended without clearing, and no directive is sent, so the caller refreshes the
     * view itself and must not call this twice on the same list.
     */
    public void InitUIData() {
        for (int i = 0; i < 10; i++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(null).set_Is_Select(false));
        }
    }
}
