/*
 * Loads the filter groups for choosing a space (space class, floor, shaft) and the room list, each
 * through one POST whose JSON body carries the current user id. Every filter response goes through
 * initFilerData, which appends one cell to the inherited data_Array; that cell holds a map with
 * the top-level items under "first" and their child lists under "second". Only after that cell is
 * added does the matching LaunchCommand directive fire, with a null payload, so listeners read
 * data_Array. The room query reads obj_id, obj_type and room_func_type from
 * mRequestSpaceFilterInfoBean, so callers set those first; its result replaces mList_choseInfo and
 * is also sent as the directive payload.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSpaceBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request.RequestSpaceFilterInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.FilterBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseSpaceViewModel extends Base_ViewModel {
    /**
     * Room cells offered for picking, one per returned room in server order; initData clears and
     * refills this list on each successful room query.
     */
    public List<Universal_Cell_Class> mList_choseInfo = new ArrayList<>();
    //请求参数
    public RequestSpaceFilterInfoBean mRequestSpaceFilterInfoBean = new RequestSpaceFilterInfoBean();

    public ChoseSpaceViewModel(BaseViewModelInterface vm, FatherActivity vc) {
        super(vm, vc);
    }

    /**
     * Holds the array last built by getFilterTitle; it is null until that method runs.
     */
    public FilterBean[] mFilterBeans;

    //查询空间类型
    public void sendRequest_getSpace_type() {

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("user_id", Constant.user_id); //用户id
            // Space classes are fetched without a project_id and without parent links, unlike the
            // floor query.
            jsonParams.put("need_back_parents", false); //是否返回父级关联关系 false true
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //查询
        sendRequest(RetrofitFactory.getInstance().querySpaceClass(getRequestBody(jsonParams,1)), new BaseObserver<List<ChoseLouCengBean.ContentBeanX>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseLouCengBean.ContentBeanX> floors) {
                // The data is built before the directive is sent, so the listener already finds
                // the new cell in data_Array.
                initFilerData(floors);
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_SPACE_CLASS, null);
            }
        },false);
    }
    //查询楼层
    public void sendRequest_getFloor(String project_id) {

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("user_id", Constant.user_id); //用户id
            jsonParams.put("project_id", project_id); //项目id
            // Floors ask the server to return parent links; space classes and shafts do not.
            jsonParams.put("need_back_parents", true); //是否返回父级关联关系 false true
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //查询
        sendRequest(RetrofitFactory.getInstance().querylouceng(getRequestBody(jsonParams,1)), new BaseObserver<List<ChoseLouCengBean.ContentBeanX>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseLouCengBean.ContentBeanX> floors) {
                initFilerData(floors);
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_FLOOR, null);
            }
        },true);
    }

    //查询竖井
    public void sendRequest_getShaft(String project_id) {

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("user_id", Constant.user_id); //用户id
            jsonParams.put("project_id", project_id); //项目id
            jsonParams.put("need_back_parents", false); //是否返回父级关联关系 false true
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //查询
        sendRequest(RetrofitFactory.getInstance().queryShaft(getRequestBody(jsonParams,1)), new BaseObserver<List<ChoseLouCengBean.ContentBeanX>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseLouCengBean.ContentBeanX> shafts) {
                initFilerData(shafts);
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_SHAFT, null);
            }
        },false);
    }

    /**
     * Converts a two-level list into one data_Array entry. Example: floor A with children a1, a2,
     * a3 and floor B with none gives "first" = [A, B] and "second" = [[a1, a2, a3], []]. Index i
     * of "second" holds the children of index i of "first". Nothing clears data_Array here, so
     * each completed filter query adds one more entry, in the order the responses arrive.
     */
    private void initFilerData(List<ChoseLouCengBean.ContentBeanX> floors) {
        Map<String,Object> ExpendData = new HashMap<>();
        List<Universal_Cell_Class> list_first = new ArrayList<>();
        // When CommonUtils.IsNull flags the list, nothing is added, yet the callers still send
        // their success directive afterwards.
        if(CommonUtils.IsNull(floors))
            return;
        //初始化一级数据
        for (int i = 0; i < floors.size(); i++) {
            list_first.add(new Universal_Cell_Class().set_Cell_Value(floors.get(i)));
            ExpendData.put("first",list_first);
        }
        //初始化二级数据
        List<List<Universal_Cell_Class>> lists = new ArrayList<>();
        for (int i = 0; i < floors.size(); i++) {
            List<Universal_Cell_Class> list_second = new ArrayList<>();
            // Each item's getContent() must be non-null, or this loop throws.
            for (int j = 0; j < floors.get(i).getContent().size(); j++) {
                list_second.add(new Universal_Cell_Class().set_Cell_Value(floors.get(i).getContent().get(j)));
            }
            lists.add(list_second);
        }
        ExpendData.put("second",lists);
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(ExpendData));
    }
    //查询房间
    public void sendRequest_getSpace(String project_id) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("user_id", Constant.user_id); //用户id
            jsonParams.put("project_id", project_id); //项目id
            // These three values come from mRequestSpaceFilterInfoBean and narrow the rooms to the
            // chosen floor or shaft and the chosen function type.
            jsonParams.put("obj_id", mRequestSpaceFilterInfoBean.obj_id); //楼层/竖井id
            jsonParams.put("obj_type", mRequestSpaceFilterInfoBean.obj_type); //对象类型
            jsonParams.put("room_func_type", mRequestSpaceFilterInfoBean.room_func_type); //房间功能类型
            jsonParams.put("need_back_parents", true); //是否返回父级关联关系 false true
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //查询
        sendRequest(RetrofitFactory.getInstance().querykongjain(getRequestBody(jsonParams,1)), new BaseObserver<List<ChoseSpaceBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseSpaceBean.ContentBean> datas) {
                initData(datas);
                // The raw response list goes out as the payload, alongside the cells already
                // rebuilt in mList_choseInfo.
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_ROOM, datas);
            }

            @Override
            protected void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },true);
    }

    /**
     * Expects a non-null list. Clearing first makes mList_choseInfo reflect only the latest
     * response.
     */
    private void initData(List<ChoseSpaceBean.ContentBean> data) {
        mList_choseInfo.clear();
        Universal_Cell_Class entity;
        for (int i = 0; i < data.size(); i++) {
            entity = new Universal_Cell_Class().set_Cell_Value(data.get(i));
            mList_choseInfo.add(entity);
        }
    }

    /**
     * Builds a fresh array of three titles, each with the value 2, on every call, and stores it in
     * mFilterBeans before returning it.
     */
    public FilterBean[] getFilterTitle(){
        mFilterBeans = new FilterBean[]{
                new FilterBean("空间类型", 2),
                new FilterBean("楼层",2),
                new FilterBean("竖井",2)
        };
        return mFilterBeans;
    }

    /**
     * Directive names sent through my_FaSheQi; listeners match these exact strings.
     */
    public static class LaunchCommand {
        // 成功查询到空间分类
        public static final String SUCCESS_QUERY_SPACE_CLASS = "success_query_space_class";
        // 成功查询到楼层
        public static final String SUCCESS_QUERY_FLOOR = "success_query_floor";
        // 成功查询到竖井
        public static final String SUCCESS_QUERY_SHAFT = "success_query_shaft";
        // 成功查询到房间
        public static final String SUCCESS_QUERY_ROOM = "success_query_room";
        //查询房间失败
        public static final String FAILURE_QUERY_ROOM = "failure_query_room";
    }
}
