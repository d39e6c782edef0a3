/*
 * Drives the equipment-choice screen with three requests that share the inherited data_Array and
 * directive sender. Two of them fetch filter trees: the equipment-class tree (major, system,
 * class) and the project's space tree (building, floor, space). initFilterData turns each tree
 * into one map cell and adds it to data_Array. The object query sends the filter selection held in
 * mEquipmentFilterInfoBean and fills mList_choseInfo with the matching equipment, so the bean's
 * fields must be set before sendRequest_getEquipment is called. Each success is reported with a
 * LaunchCommand string.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject;

import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiRightBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request.RequestEquipmentFilterInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.FilterBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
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

public class ChoseEquipmentViewModel extends Base_ViewModel {
    public ChoseEquipmentViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
    }

    public FilterBean[] mFilterBeans;

    /**
     * Each call builds a new two-entry array and also stores it in mFilterBeans, so the field
     * holds only the latest array and stays null until the first call. The entry order, equipment
     * type and then space, fixes the order of the filter titles.
     */
    public FilterBean[] getFilterTitle() {
        this.mFilterBeans = new FilterBean[]{
                new FilterBean("设备类型", 3),
                new FilterBean("空间", 3),
        };
        return mFilterBeans;
    }


    public List<Universal_Cell_Class> mList_choseInfo = new ArrayList<>(); //查询到的设备对象
    /**
     * The bean's fields are read only when the request body is built, so changes made after
     * sendRequest_getEquipment runs affect only the next query.
     */
    public RequestEquipmentFilterInfoBean mEquipmentFilterInfoBean = new RequestEquipmentFilterInfoBean();//需要上传的筛选数据


    //查询对象
    public void sendRequest_getEquipment(String project_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id", project_id);
            jsonObject.put("domain_code", mEquipmentFilterInfoBean.domain_code);
            jsonObject.put("system_id", mEquipmentFilterInfoBean.system_id);
            jsonObject.put("equip_code", mEquipmentFilterInfoBean.equip_code);
            jsonObject.put("build_id", mEquipmentFilterInfoBean.build_id);
            jsonObject.put("space_id", mEquipmentFilterInfoBean.space_id);
            jsonObject.put("need_back_parents",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the list is rebuilt first, and the raw response is also sent as the directive
        // payload. Both failure paths send FAILURE_QUERY_EQUIP_OBJECT with no payload after the
        // base handler runs.
        sendRequest(RetrofitFactory.getInstance().queryshebei(getRequestBody(jsonObject, 1)), new BaseObserver<List<ChoseSheBeiRightBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseSheBeiRightBean.ContentBean> contentBean) {
                initData(contentBean);
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_EQUIP_OBJECT, contentBean);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive(LaunchCommand.FAILURE_QUERY_EQUIP_OBJECT, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive(LaunchCommand.FAILURE_QUERY_EQUIP_OBJECT, null);
            }
        }, true);
    }

    private void initData(List<ChoseSheBeiRightBean.ContentBean> contentBean) {
        // Cleared before refilling, so each query replaces the earlier result. This list is kept
        // separate from data_Array, which holds the filter trees.
        mList_choseInfo.clear();
        for (int i = 0; i < contentBean.size(); i++) {
            mList_choseInfo.add(new Universal_Cell_Class().set_Cell_Value(contentBean.get(i)));
        }
    }


    //获取设备类型
    public void sendRequest_getEquipmentClass() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("need_back_parents",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This request and the space request override only onSuccess, so a failed filter load
        // sends no LaunchCommand directive and only BaseObserver's own handling runs. The class
        // directive carries an empty string as its payload.
        sendRequest(RetrofitFactory.getInstance().queryEquipClass(getRequestBody(jsonObject, 1)), new BaseObserver<List<ChoseSheBeiBean.ContentBeanXX>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseSheBeiBean.ContentBeanXX> contentBeanXX) {
                initFilterData(contentBeanXX, false);
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_EQUIPMENT_CLASS, "");
            }
        }, true);
    }

    //获取空间结构树
    public void sendRequest_getEquipmentFilter_space(String project_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id", project_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().chosesblefttree(getRequestBody(jsonObject, 1)), new BaseObserver<List<ChoseSheBeiBean.ContentBeanXX>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseSheBeiBean.ContentBeanXX> contentBeanXXES) {
                initFilterData(contentBeanXXES, true);
                // Unlike the class request, the space directive passes the raw tree as its
                // payload.
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_SPACE, contentBeanXXES);
            }
        }, false);
    }

    //筛选设备类型，或者空间
    private void initFilterData(List<ChoseSheBeiBean.ContentBeanXX> contentBean, boolean isSpace) {
        // The three lists run in parallel by index. list_second.get(i) holds the children of
        // list_first.get(i), and list_third.get(i).get(j) holds the children of child j of node i.
        // For example, two buildings with 3 and 2 floors give list_first size 2, list_second sizes
        // [3, 2], and list_third with 3 and 2 inner lists. isSpace only picks the key names; the
        // shape of the tree is the same either way.
        Map<String, Object> map = new HashMap<>();

        List<Universal_Cell_Class> list_first = new ArrayList<>();
        for (int i = 0; i < contentBean.size(); i++) {
            list_first.add(new Universal_Cell_Class().set_Cell_Value(contentBean.get(i)));
        }
        map.put(isSpace ? "building" : "major", list_first);

        List<List<Universal_Cell_Class>> list_second = new ArrayList<>();
        for (int i = 0; i < contentBean.size(); i++) {
            List<Universal_Cell_Class> list_second_ = new ArrayList<>();
            for (int j = 0; j < contentBean.get(i).getContent().size(); j++) {
                list_second_.add(new Universal_Cell_Class().set_Cell_Value(contentBean.get(i).getContent().get(j)));
            }
            list_second.add(list_second_);
        }
        Log.e("list_second.size()", "" + list_second.size());
        map.put(isSpace ? "floor" : "system", list_second);

        List<List<List<Universal_Cell_Class>>> list_third = new ArrayList<>();
        for (int i = 0; i < contentBean.size(); i++) {
            List<List<Universal_Cell_Class>> list_third_ = new ArrayList<>();
            for (int j = 0; j < contentBean.get(i).getContent().size(); j++) {
                List<Universal_Cell_Class> list_fourth_ = new ArrayList<>();
                for (int k = 0; k < contentBean.get(i).getContent().get(j).getContent().size(); k++) {
                    list_fourth_.add(new Universal_Cell_Class().set_Cell_Value(contentBean.get(i).getContent().get(j).getContent().get(k)));
                }
                list_third_.add(list_fourth_);
            }
            list_third.add(list_third_);
        }

        map.put(isSpace ? "space" : "equipmentClass", list_third);

        // The whole map is wrapped in one cell and appended without clearing, so each successful
        // class or space response adds one more cell to data_Array, in the order the responses
        // arrive.
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(map));
    }


    /**
     * These values are the directive names sent through my_FaSheQi. A listener has to compare
     * against these same constants to tell the three outcomes apart.
     */
    public static class LaunchCommand {
        public static final String SUCCESS_QUERY_EQUIPMENT_CLASS = "success_query_equipment_class",
                SUCCESS_QUERY_SPACE = "success_query_space",
                SUCCESS_QUERY_EQUIP_OBJECT = "success_query_equip_object",
                FAILURE_QUERY_EQUIP_OBJECT = "failure_query_equip_object";
    }
}
