/*
 * Fetches the system tree for a project and flattens it for a two-level picker. Each top-level
 * system becomes a cell in the inherited data_Array, and its children become one list appended to
 * data_Arrays at the matching position. After both are built, the "load_success" directive carries
 * the raw response to the listener. getFilterTitle supplies the single filter heading.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject;

import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSystemBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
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

public class ChoseSystemViewModel extends Base_ViewModel {
    public ChoseSystemViewModel(BaseViewModelInterface view, FatherActivity act) {
        super(view, act);
    }

    public FilterBean[] mFilterBeans;

    //查询系统
    public void sendRequest_getSystem(String project_id) {

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("user_id", Constant.user_id); //用户id
            jsonParams.put("project_id", project_id); //项目id
            // Parent links are requested for systems.
            jsonParams.put("need_back_parents", true); //是否返回父级关联关系 false true
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //查询
        sendRequest(RetrofitFactory.getInstance().querysystem(getRequestBody(jsonParams,1)), new BaseObserver<List<ChoseSystemBean.ContentBeanX>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseSystemBean.ContentBeanX> datas) {
                // The cells are built before the directive is sent, so the listener can read
                // data_Array and data_Arrays straight away.
                initData(datas);
                my_FaSheQi.SendDircetive("load_success", datas);
            }
        },false);
    }

    /**
     * Neither data_Array nor data_Arrays is cleared here, so a second load appends after the
     * first, and position i lines up in both lists only while they grow in step. Example from
     * empty: systems S1 with 4 children and S2 with 1 leave data_Array with 2 cells and
     * data_Arrays as [[4 cells], [1 cell]], which is logged as "2==2==4".
     */
    private void initData(List<ChoseSystemBean.ContentBeanX> datas) {
        // When CommonUtils.IsNull flags the list, nothing is added, though the caller still sends
        // "load_success".
        if(CommonUtils.IsNull(datas))
            return;
        for (int j = 0; j < datas.size(); j++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(datas.get(j)));
        }
        //初始化二级数据
        List<Universal_Cell_Class> list_second ;
        for (int i = 0; i < datas.size(); i++) {
            list_second = new ArrayList<>();
            // Each system's getContent() must be non-null, or this loop throws.
            for (int j = 0; j < datas.get(i).getContent().size(); j++) {
                list_second.add(new Universal_Cell_Class().set_Cell_Value(datas.get(i).getContent().get(j)));
            }
            data_Arrays.add(list_second);
        }
        Log.e("tagChoseSystemViewModel",data_Array.size()+"=="+ data_Arrays.size()+"=="+ data_Arrays.get(0).size());
    }

    /**
     * Builds a fresh one-entry array on each call, the heading "专业" with the value 1, and keeps it
     * in mFilterBeans.
     */
    public FilterBean[] getFilterTitle(){
        mFilterBeans = new FilterBean[]{
                new FilterBean("专业", 1)
        };
        return mFilterBeans;
    }

}
