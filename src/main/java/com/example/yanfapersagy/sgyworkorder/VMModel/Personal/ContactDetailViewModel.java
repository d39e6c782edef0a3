/*
 * Builds the rows of a contact's detail screen from an already loaded QueryPersonDetailByIdBean,
 * with no network call. initData replaces data_Array with one "cell1" header row followed by
 * "cell2" rows, and then sends load_success. Each cell2 row holds two label and value pairs under
 * the dept_ and position_ keys.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryPersonDetailByIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;

public class ContactDetailViewModel extends Base_ViewModel {
    public ContactDetailViewModel(BaseViewModelInterface mobject, FatherActivity activity) {
        super(mobject, activity);
    }

    /**
     * bean must be non-null. Rows come in this order: the header, the main position row only when
     * position_id is non-empty, one row per non-null deputy entry, then the phone and mail row.
     */
    public void initData(QueryPersonDetailByIdBean bean){
        // Clearing first keeps repeated calls from stacking rows.
        data_Array.clear();

        // cell1 用户头像、姓名
        HashMap<String,Object> headMap = new HashMap<>();
        headMap.put("name",bean.name);
        headMap.put("head_portrait",bean.head_portrait);
        // The header map carries name and head_portrait as they are, so empty values reach the
        // view unchanged.
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(headMap).set_Cell_Type("cell1"));

        // 部门、主岗
        if(!TextUtils.isEmpty(bean.position_id)){
            HashMap<String,Object> mainMap = new HashMap<>();
            mainMap.put("dept_left","部门");
            // An empty or null value shows as "--" instead of a blank cell.
            mainMap.put("dept_right",!TextUtils.isEmpty(bean.dept_name)?bean.dept_name:"--");
            mainMap.put("position_left","主岗");
            mainMap.put("position_right",!TextUtils.isEmpty(bean.position_name)?bean.position_name:"--");
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(mainMap).set_Cell_Type("cell2"));
        }

        // 部门、副岗
        if(!CommonUtils.IsNull(bean.position_deputy)){
            // Null entries in the deputy list are skipped, so a list of three with one null gives
            // two rows.
            for(QueryPersonDetailByIdBean.PositionDeputy deputy : bean.position_deputy){
                if(deputy != null){
                    HashMap<String,Object> vicMap = new HashMap<>();
                    vicMap.put("dept_left","部门");
                    vicMap.put("dept_right",!TextUtils.isEmpty(deputy.dept_deputy_name)?deputy.dept_deputy_name:"--");
                    vicMap.put("position_left","副岗");
                    vicMap.put("position_right",!TextUtils.isEmpty(deputy.position_deputy_name)?deputy.position_deputy_name:"--");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Value(vicMap).set_Cell_Type("cell2"));
                }
            }
        }

        // 电话、邮箱
        HashMap<String,Object> mailMap = new HashMap<>();
        // The phone and mail row reuses the dept_ and position_ keys, so the same cell2 layout
        // renders it.
        mailMap.put("dept_left","电话");
        mailMap.put("dept_right",!TextUtils.isEmpty(bean.phone_num)?bean.phone_num:"--");
        mailMap.put("position_left","邮箱");
        mailMap.put("position_right",!TextUtils.isEmpty(bean.person_mail)?bean.person_mail:"--");
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(mailMap).set_Cell_Type("cell2"));

        // The payload is null because the rows are already in data_Array.
        my_FaSheQi.SendDircetive("load_success", null);
    }
}
