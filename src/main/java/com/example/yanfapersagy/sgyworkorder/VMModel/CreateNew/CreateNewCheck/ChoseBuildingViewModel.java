/*
 * Fetches the buildings of a project for a list dialog and tracks which of them are ticked.
 * setSelectedData should run before the request, so initDataBuilding can pre-tick the building
 * whose build_id matches the earlier choice's obj_id. The rows live in the inherited data_Array.
 * getBuilding and clearSelected cast each cell value back to QueryBuildListBean, so data_Array
 * must hold only buildings.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseBuildingViewModel extends Base_ViewModel{
    /**
     * Earlier choice passed in by the caller. It stays null when setSelectedData receives no
     * items.
     */
    private ChuanZhiBean mChuanZhiBean;
    public ChoseBuildingViewModel(BaseViewModelInterface object, FatherActivity mActivity) {
        super(object, mActivity);
    }

    /**
     * 获取建筑
     * @param projectId
     */
    public void sendRequest_getBuilding(String projectId){
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("project_id",projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryBuilding( getRequestBody(object,1)),
                new BaseObserver<List<QueryBuildListBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryBuildListBean> beans) {
                        // The list is rebuilt before "load_success" is sent, so the view reads the
                        // new rows.
                        initDataBuilding(beans);
                        my_FaSheQi.SendDircetive("load_success",null);

                    }
                },true);
    }
    /**
     * 初始化建筑
     * @param beans
     */
    private void initDataBuilding(List<QueryBuildListBean> beans) {
        // Cleared first, so a repeated request replaces the rows instead of appending to them.
        data_Array.clear();
        for (int i = 0; i < beans.size(); i++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(beans.get(i)));
            // An empty or missing obj_id ticks nothing. For example, obj_id "12" ticks only a
            // building whose build_id is "12".
            if (mChuanZhiBean != null && !TextUtils.isEmpty(mChuanZhiBean.obj_id)) {//判断是否选中
                if (mChuanZhiBean.obj_id.equals(beans.get(i).build_id)) {
                    beans.get(i).isChoice = true;
                }
            }
        }
    }

    /**
     * 获取建筑，ListDialog点击确定时使用
     * @return
     */
    public List<QueryBuildListBean> getBuilding() {
        // Returns the ticked rows in list order. If nothing is ticked, or nothing is loaded yet,
        // the list is empty.
        List<QueryBuildListBean> list = new ArrayList<>();
        for (int i = 0; i < data_Array.size(); i++) {
            QueryBuildListBean cell_value = (QueryBuildListBean) data_Array.get(i).cell_Value;
            if (cell_value.isChoice) {
                list.add(cell_value);
            }
        }
        return list;
    }
    /**
     * CommonPopupWindow清空点击后的
     */
    public void clearSelected() {
        // Only the ticks are reset; the rows themselves stay loaded.
        for (int i = 0; i < data_Array.size(); i++) {
            QueryBuildListBean model = (QueryBuildListBean) data_Array.get(i).cell_Value;
            model.isChoice = false;
        }
    }


    /**
     * 初始化传送的数据
     * @param childBean
     */
    public void setSelectedData(ArrayList<ChuanZhiBean> childBean) {
        // Only the first item is used. Input that CommonUtils.IsNull treats as empty keeps the
        // previous choice.
        if (!CommonUtils.IsNull(childBean)) {
            mChuanZhiBean = childBean.get(0);
        }
    }
}
