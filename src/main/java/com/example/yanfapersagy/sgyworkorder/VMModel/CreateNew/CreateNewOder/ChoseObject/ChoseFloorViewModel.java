/*
 * Loads a project's floors grouped by building for the floor-choice screen. sendRequest_getFloor
 * posts the user, the project and need_back_parents. On success, initData rebuilds two parallel
 * inherited lists: data_Array gets one cell per building, and data_Arrays gets that building's
 * floors at the same index. Only then is "load_success" sent. A failed load sends no directive,
 * because only onSuccess is overridden.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.FilterBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseFloorViewModel extends Base_ViewModel {

    public FilterBean[] mFilterBeans;

    /**
     * A single title, for building. The array is rebuilt and stored in mFilterBeans on every call.
     */
    public FilterBean[] getFilterTitle() {
        this.mFilterBeans = new FilterBean[]{
                new FilterBean("建筑", 1),
        };
        return mFilterBeans;
    }

    public ChoseFloorViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
    }

    public void sendRequest_getFloor(String project_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id", project_id);
            jsonObject.put("need_back_parents", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().querylouceng(getRequestBody(jsonObject, 1)), new BaseObserver<List<ChoseLouCengBean.ContentBeanX>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseLouCengBean.ContentBeanX> choseLouCengBeans) {
                initData(choseLouCengBeans);
                my_FaSheQi.SendDircetive("load_success", null);
            }
        }, false);
    }

    private void initData(List<ChoseLouCengBean.ContentBeanX> contentBeans) {
        // Both lists are cleared together so they stay aligned by index. For example, building A
        // with 4 floors and building B with 2 give data_Array size 2 and data_Arrays holding a
        // 4-cell list and a 2-cell list.
        data_Array.clear();
        data_Arrays.clear();
        for (int i = 0; i < contentBeans.size(); i++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(contentBeans.get(i)));
        }
        // A second pass over the same response, so data_Arrays.get(i) lines up with the building
        // cell at data_Array.get(i).
        for (int i = 0; i < contentBeans.size(); i++) {
            List<Universal_Cell_Class> list=new ArrayList<>();
            for (int j=0;j<contentBeans.get(i).getContent().size();j++){
                list.add(new Universal_Cell_Class().set_Cell_Value(contentBeans.get(i).getContent().get(j)));
            }
            data_Arrays.add(list);
        }

    }
}
