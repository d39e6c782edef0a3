/*
 * Loads a project's shafts, grouped under their parent entries, for the shaft-choice screen, using
 * the same response type as the floor query. sendRequest_getShaft posts the user, the project and
 * need_back_parents to the shaft query. On success, initData adds one cell per top-level entry to
 * data_Array and a list of that entry's children to data_Arrays, then "load_success" is sent. A
 * failed load sends no directive, because only onSuccess is overridden.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject;

import android.util.Log;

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

public class ChoseShaftViewModel extends Base_ViewModel {

    public FilterBean[] mFilterBeans;

    /**
     * A single title, for building. Each call builds a new array and stores it in mFilterBeans.
     */
    public FilterBean[] getFilterTitle() {
        this.mFilterBeans = new FilterBean[]{
                new FilterBean("建筑", 1),
        };
        return mFilterBeans;
    }

    public ChoseShaftViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
    }

    public void sendRequest_getShaft(String project_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id", project_id);
            jsonObject.put("need_back_parents", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryShaft(getRequestBody(jsonObject, 1)), new BaseObserver<List<ChoseLouCengBean.ContentBeanX>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseLouCengBean.ContentBeanX> contentBeanXES) {
                initData(contentBeanXES);
                my_FaSheQi.SendDircetive("load_success", null);
            }
        }, false);
    }

    private void initData(List<ChoseLouCengBean.ContentBeanX> contentBeans) {
        // The first pass adds the parent cells, and the second adds one child list per parent in
        // the same order. So each child list in data_Arrays sits at the same position as its
        // parent's cell in data_Array.
        for (int i = 0; i < contentBeans.size(); i++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(contentBeans.get(i)));
        }
        for (int i = 0; i < contentBeans.size(); i++) {
            List<Universal_Cell_Class> list=new ArrayList<>();
            // A parent with no children still gets an empty list, which keeps the two lists the
            // same length as each other.
            for (int j=0;j<contentBeans.get(i).getContent().size();j++){
                list.add(new Universal_Cell_Class().set_Cell_Value(contentBeans.get(i).getContent().get(j)));
            }
            data_Arrays.add(list);
        }
        // Logs both list sizes after filling. With 3 parents in the response, each list grows by
        // 3.
        Log.e("tag",data_Array.size()+"=="+data_Arrays.size());
    }
}
