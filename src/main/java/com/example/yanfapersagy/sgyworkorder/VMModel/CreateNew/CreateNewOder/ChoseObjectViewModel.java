/*
 * Builds a local item list for the object-type picker, without any network call. initData fills
 * the inherited data_Array with one cell of type "title". That cell's value is the string array
 * R.array.array_create_order_object read from resources.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.Arrays;

/***
 * 创建新工单 选择对象  ViewModel
 */

public class ChoseObjectViewModel extends Base_ViewModel {

    public static class Type{
        public static final String   TYPE_TITLE="title";
    }

    public ChoseObjectViewModel(BaseViewModelInterface obj, FatherActivity activity) {
        super(obj, activity);
    }

    public void initData() {
        // Clearing first keeps data_Array at exactly one cell however many times initData runs.
        data_Array.clear();
        //分区头部  弹出条目

        data_Array.add(new Universal_Cell_Class()
                .set_Cell_Type(Type.TYPE_TITLE)
                .set_Cell_Value(Arrays.asList(mActivity.getResources().getStringArray(R.array.array_create_order_object))  ));

    }
}
