/*
 * Builds the rows for one execution step, shown as a list: a "cell1" header, a fixed "工单备注" label
 * row, then one "cell2" row per information point and per custom entry. It then sends
 * "load_success". initData clears data_Array first, so each call replaces the rows.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;

public class ChoseVideoViewModel extends BaseOrderViewModel {

    public ChoseVideoViewModel(BaseViewModelInterface mSuper, FatherActivity activity) {
        super(mSuper, activity);
    }

    public void initData(MatterSteps2 mZhiXingbuZhou) {
        data_Array.clear();
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1"));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value("工单备注"));
        // Each confirm result adds its info_points first, then its customs. Both lists must be
        // non-null. For example, one result with 2 points and 1 custom gives 2 + 3 = 5 rows.
        for (int i = 0; i < mZhiXingbuZhou.confirm_result.size(); i++) {
            for (int j = 0; j < mZhiXingbuZhou.confirm_result.get(i).info_points.size(); j++) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(mZhiXingbuZhou.confirm_result.get(i).info_points.get(j)));
            }
            for (int k = 0; k < mZhiXingbuZhou.confirm_result.get(i).customs.size(); k++) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(mZhiXingbuZhou.confirm_result.get(i).customs.get(k)));
            }
        }
        my_FaSheQi.SendDircetive("load_success", null);

    }
}
