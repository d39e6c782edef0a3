/*
 * Backs an SOP picker: it searches SOPs by name, loads recommended SOPs, and runs the search again
 * with filter conditions. A name search also builds data_Arrays, the filter menus, from the
 * criteria the server returns: index 0 holds order types and index 1 applicable objects, each
 * starting with a "全部" entry with an empty code or id. getFilterTitle returns the two matching
 * headers in that same order. Results reach the view as the directives named in LaunchCommand, and
 * SearSopAftersx reuses mShaiXuanBean, so its other filter fields keep their values between
 * searches.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ShaiXuanBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ShaiXuanSopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.TuiJianSopBean1;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.TuiJianSopBean2;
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

public class AddSopViewModel extends Base_ViewModel {


    /**
     * Directive names the view matches on to tell the three result kinds apart.
     */
    public static class LaunchCommand{
        public final static String SUCCESS_SEARCH_SOP = "success_search_sop";
        public final static String SUCCESS_FILTER_SOP = "success_filter_sop";
        public final static String SUCCESS_GET_RECOMMEND_SOP = "success_get_recommend_sop";
    }
    /**
     * Request body for filtered searches; it is public, and only project_id and sop_name are
     * overwritten here.
     */
    public ShaiXuanBean mShaiXuanBean;
    /**
     * Holds the last array made by getFilterTitle; it stays null until that method runs.
     */
    public FilterBean[] mFilterBeans;

    public  AddSopViewModel(BaseViewModelInterface fragment, FatherActivity activity){

        super(fragment, activity);
        mShaiXuanBean = new ShaiXuanBean();
    }

    /**
     * description: 获取筛选栏标题
     */
    public FilterBean[] getFilterTitle(){

         // A new array is made on each call; its order must match the order in which data_Arrays
         // is filled, order types then applicable objects.
         mFilterBeans = new FilterBean[]
                            {
                                    new FilterBean("工单类型",1),
                                    new FilterBean("适用对象",1)
                            };

        return mFilterBeans;
    }
    /**
     * description: 搜索sop列表
     */
    public void AddSop(String project_id,String sop_name){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id",project_id);
            // need_return_criteria asks the server to include the filter criteria that the success
            // callback reads to build the menus.
            jsonObject.put("need_return_criteria",true);
            jsonObject.put("sop_name",sop_name);
            jsonObject.put("is_contains_classObj",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().querySop(getRequestBody(jsonObject,1)), new BaseObserver<ShaiXuanSopBean.ItemBean>(mActivity )  {
            @Override
            protected void onSuccess(ShaiXuanSopBean.ItemBean bean) {
                // The menus are built only while data_Arrays does not hold two lists: the first
                // search fills it with 2, so later searches skip this and keep the existing menus.
                if(data_Arrays.size()!=2) { // 初始化筛选条件的集合
                    ShaiXuanSopBean.ItemBean.CriteriaBean criteriaBean = bean.getCriteria();
                    // With no criteria, data_Arrays is left as it was and only the search result
                    // is sent.
                    if (criteriaBean != null) {
                        // Clearing first drops any partial content so the two lists land at
                        // indexes 0 and 1.
                        data_Arrays.clear();
                        List<Universal_Cell_Class> universal_cell_classList = new ArrayList<>();// 工单类型
                        // The "全部" entry with an empty code is added ahead of the server's types,
                        // so 3 order types give a list of 4 cells.
                        ShaiXuanSopBean.ItemBean.CriteriaBean.OrderTypeBean orderTypeBean_first = new ShaiXuanSopBean.ItemBean.CriteriaBean.OrderTypeBean();// 初始化第一个
                        orderTypeBean_first.setCode("");
                        orderTypeBean_first.setName("全部");

                        Universal_Cell_Class universal_cell_orderTypeClass = new Universal_Cell_Class();
                        universal_cell_orderTypeClass.set_Cell_Value(orderTypeBean_first);
                        universal_cell_classList.add(universal_cell_orderTypeClass);
                        for (int i = 0; i < criteriaBean.getOrder_type().size(); i++) {
                            Universal_Cell_Class universal_cell_Class = new Universal_Cell_Class();
                            universal_cell_Class.set_Cell_Value(criteriaBean.getOrder_type().get(i));
                            universal_cell_classList.add(universal_cell_Class);
                        }
                        // This becomes index 0, matching the first filter header.
                        data_Arrays.add(universal_cell_classList);


                        List<Universal_Cell_Class> universal_cell_projectObjClassList = new ArrayList<>();// 适用对象
                        // Same pattern for applicable objects: a "全部" entry with an empty obj_id
                        // goes first.
                        ShaiXuanSopBean.ItemBean.CriteriaBean.FitObjsBean fitObjsBean = new ShaiXuanSopBean.ItemBean.CriteriaBean.FitObjsBean();
                        fitObjsBean.setObj_id("");
                        fitObjsBean.setObj_name("全部");
                        Universal_Cell_Class universal_cell_projectObjClass = new Universal_Cell_Class();
                        universal_cell_projectObjClass.set_Cell_Value(fitObjsBean);
                        universal_cell_projectObjClassList.add(universal_cell_projectObjClass);
                        for (int i = 0; i < criteriaBean.getFit_objs().size(); i++) {
                            Universal_Cell_Class universal_cell_Class = new Universal_Cell_Class();
                            universal_cell_Class.set_Cell_Value(criteriaBean.getFit_objs().get(i));
                            universal_cell_projectObjClassList.add(universal_cell_Class);
                        }
                        // This becomes index 1, matching the second filter header, which brings
                        // the size to 2 and stops later rebuilds.
                        data_Arrays.add(universal_cell_projectObjClassList);

                    }
                }
                // Sent whether or not the menus were rebuilt, so the view gets every search
                // result.
                my_FaSheQi.SendDircetive(AddSopViewModel.LaunchCommand.SUCCESS_SEARCH_SOP, bean);

            }
        },true);



    }
    /**
     * description: 获取推荐sop列表
     */
    public void SearTuiJianSop(TuiJianSopBean1  shaiXuanBean){

        // The caller's bean is sent as the body as it is; nothing is stored in this model.
        sendRequest(RetrofitFactory.getInstance().addtuijiansop(getRequestBody(shaiXuanBean,1)), new BaseObserver<List<TuiJianSopBean2.ContentBean>>(mActivity )  {
            @Override
            protected void onSuccess(List<TuiJianSopBean2.ContentBean> bean) {


                my_FaSheQi.SendDircetive(AddSopViewModel.LaunchCommand.SUCCESS_GET_RECOMMEND_SOP, bean);

            }
        },true);



    }
    /**
     * description: 根据筛选条件搜索sop列表
     */
    public void SearSopAftersx(String project_id,String sop_name){
        // Only these two fields are set; any filter values already on mShaiXuanBean go out with
        // the request.
        mShaiXuanBean.project_id = project_id;
        mShaiXuanBean.sop_name = sop_name;
        // Uses the same querySop endpoint as AddSop but never touches data_Arrays, so the menus
        // stay as built by the first name search.
        sendRequest(RetrofitFactory.getInstance().querySop(getRequestBody(mShaiXuanBean,1)), new BaseObserver<ShaiXuanSopBean.ItemBean>(mActivity )  {
            @Override
            protected void onSuccess(ShaiXuanSopBean.ItemBean bean) {

                my_FaSheQi.SendDircetive(AddSopViewModel.LaunchCommand.SUCCESS_FILTER_SOP, bean);
            }
        },true);
    }
}
