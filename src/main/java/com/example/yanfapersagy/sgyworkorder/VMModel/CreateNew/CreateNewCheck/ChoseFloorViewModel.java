/*
 * Drives a floor picker that has a building filter. sendRequest_getBuilding loads the project's
 * buildings into data_Arrays as one group for the filter, whose title comes from getFilterTitle.
 * sendRequest_getFloor loads the floors of one building into data_Array. Each request signals
 * completion with its own LaunchCommand string, so the view can tell which list changed.
 * setSelectedData supplies an earlier choice whose obj_id pre-ticks the matching floor. getFloor
 * returns the ticked floors and clearSelected unticks them. getBuilding(buildId) looks up a
 * building among the loaded filter rows.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.FilterBean;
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

public class ChoseFloorViewModel extends Base_ViewModel {


    public ChoseFloorViewModel(BaseViewModelInterface object, FatherActivity mActivity) {
        super(object, mActivity);
    }


    /**
     * Directive names sent to the view once each list is loaded. Keeping them distinct lets one
     * listener tell floor results from building results.
     */
    public static class LaunchCommand {
        public static final String SUCCESS_GET_FLOOR = "success_get_floor";
        public static final String SUCCESS_GET_BUILDING = "success_get_building";
    }

    //参数
    private ChuanZhiBean mChuanZhiBean;
    /**
     * Replaced with a new array on every getFilterTitle call.
     */
    public FilterBean[] mFilterBeans ;

    /**
     * Builds a single filter entry titled "建筑" with the value 1.
     */
    public FilterBean[] getFilterTitle() {
        mFilterBeans = new FilterBean[]{
                new FilterBean("建筑", 1),
        };
        return mFilterBeans;
    }


    /**
     * 获取楼层
     * @param projectId
     * @param build_id
     */
    public void sendRequest_getFloor(String projectId,String build_id){
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("project_id",projectId);
            // build_id limits the returned floors to the chosen building.
            object.put("build_id",build_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryFloorByBuilding( getRequestBody(object,1)),
                new BaseObserver<List<QueryFloorWithOrderBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryFloorWithOrderBean> beans) {
                        // Floors are stored before SUCCESS_GET_FLOOR is sent, so the view reads
                        // the fresh rows.
                        initDataFloor(beans);
                        my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_FLOOR,null);

                    }
                },true);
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
                        initDataBuilding(beans);
                        my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_BUILDING,null);

                    }
                },true);
    }
    /**
     * 初始化楼层
     * @param beans
     */
    private void initDataFloor(List<QueryFloorWithOrderBean> beans) {
        // Cleared first, so switching buildings replaces the floor rows instead of adding to them.
        data_Array.clear();
        for (int i = 0; i < beans.size(); i++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(beans.get(i)));
            if (mChuanZhiBean != null && !TextUtils.isEmpty(mChuanZhiBean.obj_id)) {//判断是否选中
                // Compared against floor_id, not build_id. For example, obj_id "5" pre-ticks only
                // the floor whose floor_id is "5".
                if (mChuanZhiBean.obj_id.equals(beans.get(i).floor_id)) {
                    beans.get(i).isChoice = true;
                }
            }
        }
    }

    /**
     * 初始化建筑
     * @param beans
     */
    private void initDataBuilding(List<QueryBuildListBean> beans) {
        // data_Arrays is emptied and then given exactly one group, so getBuilding can read that
        // group at index 0.
        data_Arrays.clear();
        List<Universal_Cell_Class> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            list.add(new Universal_Cell_Class().set_Cell_Value(beans.get(i)));
        }
        data_Arrays.add(list);
    }

    /**
     * 获取楼层，ListDialog点击确定时使用
     * @return
     */
    public List<QueryFloorWithOrderBean> getFloor() {
        List<QueryFloorWithOrderBean> list = new ArrayList<>();
        for (int i = 0; i < data_Array.size(); i++) {
            QueryFloorWithOrderBean cell_value = (QueryFloorWithOrderBean) data_Array.get(i).cell_Value;
            if (cell_value.isChoice) {
                list.add(cell_value);
            }
        }
        return list;
    }
    /**
     * 获取建筑，ListDialog点击确定时使用
     * @return
     */
    public List<QueryBuildListBean> getBuilding(String buildId) {
        List<QueryBuildListBean> list = new ArrayList<>();
        // Returns an empty list when no buildings are loaded yet or buildId is empty. Otherwise it
        // returns every loaded building whose build_id equals buildId; for example, "7" gives the
        // building with id "7".
        if(data_Arrays.size()>0){
            if(!TextUtils.isEmpty(buildId)){
                for (int i = 0; i < data_Arrays.get(0).size(); i++) {
                    QueryBuildListBean cell_value = (QueryBuildListBean) data_Arrays.get(0).get(i).cell_Value;
                    if (cell_value.build_id.equals(buildId)) {
                        list.add(cell_value);
                    }
                }
            }
        }
        Log.e("tag","list'size========="+list.size());
        return list;
    }
    /**
     * 初始化传送的数据
     * @param childBean
     */
    public void setSelectedData(ArrayList<ChuanZhiBean> childBean) {
        // Only the first item is kept. Input that CommonUtils.IsNull treats as empty leaves the
        // previous choice in place.
        if (!CommonUtils.IsNull(childBean)) {
            mChuanZhiBean = childBean.get(0);
        }
    }

    /**
     * CommonPopupWindow清空点击后的
     */
    public void clearSelected() {
        // Only floor rows in data_Array are unticked; the building group in data_Arrays is left as
        // it is.
        for (int i = 0; i < data_Array.size(); i++) {
            QueryFloorWithOrderBean model = (QueryFloorWithOrderBean) data_Array.get(i).cell_Value;
            model.isChoice = false;
        }
    }
}
