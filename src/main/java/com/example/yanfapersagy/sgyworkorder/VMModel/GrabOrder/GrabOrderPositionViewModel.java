/*
 * Turns a list of PIT entries into list rows held in the inherited data_Array, one "cell1" row per
 * entry, each marked as selected. Each row's click delegate forwards the link function name and
 * its parameter to my_FaSheQi.SendDircetive without changing them.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.GrabOrder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PIT;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class GrabOrderPositionViewModel extends Base_ViewModel {

    public List<PIT> pit_positions;
    public GrabOrderPositionViewModel(BaseViewModelInterface object, FatherActivity mActivity) {
        super(object, mActivity);
    }

    public void initUIData(List<PIT> pit_positions){
        // Clearing comes before the null and empty check, so a null or empty input leaves
        // data_Array empty instead of keeping earlier rows; for example, three entries followed by
        // a call with null gives zero rows.
        data_Array.clear();
        if (pit_positions == null || pit_positions.size() == 0){
            return;
        }else {
            for (int i = 0; i < pit_positions.size(); i++) {
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell1")
                        .set_Cell_Value(pit_positions.get(i))
                        .set_Parameter(new AbsCellDelegate() {
                            @Override
                            public void cellClickFunction(String link_function, Object parameter) {
                                // Passes on the parameter the cell supplies, not the PIT entry the
                                // row was built from.
                                my_FaSheQi.SendDircetive(link_function,parameter);
                            }
                        })
                        .set_Is_Select(true)
                );
            }
        }
    }
}
