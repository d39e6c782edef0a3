/*
 * Turns the logged-in user's project entries into a flat list of rows for the settings page and
 * sends profile updates. For each UserContent, initUIData adds a "cell1" project-name row. It then
 * adds "cell2" detail rows: an optional main-post row, one row per non-null deputy post, and a
 * closing row with specialties and employee number. "is_last" is "1" only on that closing row.
 * Both updatePersonById variants post the shared mRequestBean and report success through
 * my_FaSheQi with "commit_success".
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request.RequestUpdatePersonalInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryPersonDetailByIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingViewModel extends Base_ViewModel {
    /**
     * Shared request body. Callers fill its fields before calling the no-argument
     * updatePersonById, which sends it unchanged.
     */
    public RequestUpdatePersonalInfoBean mRequestBean = new RequestUpdatePersonalInfoBean();

    public SettingViewModel(BaseViewModelInterface dataUpdateListener, FatherActivity mActivity) {
        super(dataUpdateListener, mActivity);
        initUIData();
    }

    /**
     * The list is cleared before the checks, so a missing or empty user model leaves data_Array
     * empty rather than holding stale rows.
     */
    public void initUIData() {
        data_Array.clear();
        if (MyApplication.getSelf().userModel == null) {
            return;
        }
        if (CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
            return;
        }
        for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
            UserContent userContent = MyApplication.getSelf().userModel.content.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("project_name", userContent.projectName);
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(map).set_Cell_Type("cell1"));

            // The main-post row is emitted only when positionId is non-empty. Empty department or
            // position names are shown as "--" rather than left blank.
            if (!TextUtils.isEmpty(userContent.positionId)) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("dept", "部门：" + ((TextUtils.isEmpty(userContent.dept_name) ? "--" : userContent.dept_name)));
                map1.put("position", "主岗：" + ((TextUtils.isEmpty(userContent.positionName) ? "--" : userContent.positionName)));
                map1.put("is_last", "0");
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(map1).set_Cell_Type("cell2"));
            }

            if (!CommonUtils.IsNull(userContent.position_deputy)) {
                // Deputy entries that are null are skipped, so a list of three with one null
                // yields two rows. Each row gets "is_last" "0" because the closing row always
                // follows.
                for (QueryPersonDetailByIdBean.PositionDeputy mPositionDeputy : userContent.position_deputy) {
                    if (mPositionDeputy == null) {
                        continue;
                    }
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("dept", "部门：" + ((TextUtils.isEmpty(mPositionDeputy.dept_deputy_name) ? "--" : mPositionDeputy.dept_deputy_name)));
                    map2.put("position", "副岗：" + ((TextUtils.isEmpty(mPositionDeputy.position_deputy_name) ? "--" : mPositionDeputy.position_deputy_name)));
                    map2.put("is_last", "0");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Value(map2).set_Cell_Type("cell2"));
                }
            }

            Map<String, Object> map3 = new HashMap<>();

            // Names are joined with "、" and no separator after the last one. For example,
            // ["A","B","C"] becomes "专业：A、B、C" and a single ["A"] gives "专业：A".
            if (!CommonUtils.IsNull(userContent.domain_names)) {
                StringBuilder types = new StringBuilder();
                for (int j = 0; j < userContent.domain_names.size(); j++) {
                    String Domain_Name = userContent.domain_names.get(j);
                    types.append(Domain_Name);
                    if (j == userContent.domain_names.size() - 1) {
                        types.append("");
                    } else {
                        types.append("、");
                    }
                }
                map3.put("dept", "专业：" + types.toString());
            } else {
                map3.put("dept", "专业：--");
            }

            map3.put("position", "员工编号：" + ((TextUtils.isEmpty(userContent.personNum) ? "--" : userContent.personNum)));
            // Marks the final row of each project group. Two projects, each with a main post and
            // one deputy post, produce 4 rows apiece, 8 in total, with exactly two rows flagged
            // "1".
            map3.put("is_last", "1");
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(map3).set_Cell_Type("cell2"));
        }
    }

    /**
     * Sends mRequestBean as it stands and reports "commit_success" with a null parameter. A null
     * parameter is how a listener can tell this case apart from the avatar upload below.
     */
    public void updatePersonById() {
        sendRequest(RetrofitFactory.getInstance().updatePersonById(getRequestBody(mRequestBean, 0)), new BaseObserver<List<BaseModel.Nothing>>(mActivity) {
            @Override
            protected void onSuccess(List<BaseModel.Nothing> page) {
                my_FaSheQi.SendDircetive("commit_success", null);
            }
        }, true);
    }

    /**
     * Overwrites head_portrait[0] and then sends the same request as the no-argument version, so
     * other fields already set on the bean go along. The array must already have a slot, or the
     * assignment throws.
     */
    public void updatePersonById(String imageData) {
        mRequestBean.head_portrait[0] = imageData;
        sendRequest(RetrofitFactory.getInstance().updatePersonById(getRequestBody(mRequestBean, 0)), new BaseObserver<List<BaseModel.Nothing>>(mActivity) {
            @Override
            protected void onSuccess(List<BaseModel.Nothing> page) {
                my_FaSheQi.SendDircetive("commit_success", "头像上传成功");
            }
        }, true);
    }
}
