/*
 * Backs a schedule screen that has filters. It supplies the filter titles and fetches the monthly
 * schedule, the scheduling config and post info. It also loads an organisation tree and reshapes
 * it into three index-aligned levels, stored as one cell in data_Array. Each query builds its own
 * JSON body with Constant.user_id and reports back through my_FaSheQi using LaunchCommand strings.
 * The tree list is passed to the view only after it has been reshaped.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ScheduleManage;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SchduleTreeBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.FilterBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.SchduleNewModel.RequestSchedeleFilterInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleConfigModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.PostInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleNewManageViewModel extends Base_ViewModel {
    public RequestSchedeleFilterInfoBean mRequestSchedeleFilterInfoBean;
    /**
     * Each getFilterTitle call replaces this with a new array.
     */
    public  FilterBean[] mFilterBeans;
    public ScheduleNewManageViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
        mRequestSchedeleFilterInfoBean=new RequestSchedeleFilterInfoBean();
    }
    public FilterBean[] getFilterTitle() {
        // Builds three filter tabs in display order, labelled post, month and shift notes, each
        // with the integer shown (3, 1 and 0).
        mFilterBeans= new FilterBean[]{
                new FilterBean("岗位", 3),
                new FilterBean("月份", 1),
                new FilterBean("班次说明", 0),

        };
        return mFilterBeans;

    }





    //查询排班计划表
    public void queryMonthSchedulingForApp(final String project_id, String month, String user_type,String dept_id) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("user_id", Constant.user_id);
            mJsonObject.put("project_id", project_id);
            // The body matches the one in ScheduleManageViewModel, with dept_id added.
            mJsonObject.put("dept_id",dept_id);
            mJsonObject.put("position_id", user_type);
            mJsonObject.put("month", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryMonthSchedulingForApp(getRequestBody(mJsonObject, 1)), new BaseObserver<List<ScheduleModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<ScheduleModel.Content> t) {
                // SUCCESS is sent first whatever arrives, then FAILURE is added for a null or
                // empty list. The two checks exclude each other, so an empty list yields SUCCESS
                // with [] followed by exactly one FAILURE with null.
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_RANK_PLAN, t);
                if(t==null){
                    my_FaSheQi.SendDircetive(LaunchCommand.FAILURE_GET_RANK_PLAN, null);
                }
                if(t!=null&&t.size()<1){
                    my_FaSheQi.SendDircetive(LaunchCommand.FAILURE_GET_RANK_PLAN, null);
                }
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive(LaunchCommand.FAILURE_GET_RANK_PLAN, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive(LaunchCommand.FAILURE_GET_RANK_PLAN, null);
            }
        }, true);
    }

    //查询排班配置类型
    public void querySchedulingConfig(String project_id, String user_type) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("user_id", Constant.user_id);
            mJsonObject.put("project_id", project_id);
            mJsonObject.put("position_id", user_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().querySchedulingConfig(getRequestBody(mJsonObject, 1)), new BaseObserver<List<ScheduleConfigModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<ScheduleConfigModel.Content> t) {
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_RANK_TYPE, t);
            }
        }, true);
    }

    public void senRequest_getPostInfo(String dept_id) {
        JSONObject mJObject;
        mJObject=new JSONObject();
        try {
            mJObject.put("user_id",Constant.user_id);
            mJObject.put("project_id", dept_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getPostInfo(getRequestBody(mJObject, 1)), new BaseObserver<List<PostInfoBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<PostInfoBean.Content> list) {
                // This sends SUCCESS_JOB_POST rather than the other view model's
                // SUCCESS_QUERY_POST, so listeners must match this constant. As there, dept_id is
                // sent as project_id.
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_JOB_POST, list);
            }
        }, true);
    }

    public void senRequest_getJobTree() {
        JSONObject mJObject;
        mJObject=new JSONObject();
        try {
            mJObject.put("user_id", Constant.user_id);
            // The project comes from Constant.project_id, not from a parameter; dept_type and
            // query_person are sent as the fixed strings shown.
            mJObject.put("dept_type" , "d2");
            mJObject.put("project_id", Constant.project_id);
            mJObject.put("query_person","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getJobTree(getRequestBody(mJObject, 1)), new BaseObserver<List<SchduleTreeBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<SchduleTreeBean.Content> list) {
                // initFilterData inserts the "all" entry into this same list before it is sent, so
                // the view receives it at index 0. The list must be non-null and must accept add.
                initFilterData(list,true);
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_JOBTREE_POST, list);

            }
        }, true);
    }

    //数据筛选
    private void initFilterData(List<SchduleTreeBean.Content> contentBean,boolean isJob){
        // This raw map holds the keys company, department and job, and each of their lists is
        // indexed by top-level position i.
        HashMap hashMap=new HashMap();
        // A synthetic first entry with empty id and type, preselected via isChoice, and an empty
        // child list, so its department and job lists come out empty.
        SchduleTreeBean.Content content=new SchduleTreeBean.Content();
        content.setObj_id("");
        content.setObj_name("全部");
        content.setObj_type("");
        content.isChoice=true;
        content.setChild_objs(new ArrayList<SchduleTreeBean.Child_objs>());
        contentBean.add(0,content);

        List<Universal_Cell_Class> company_array = new ArrayList<>();
        List<List<Universal_Cell_Class>> parent_array = new ArrayList<>();
        List<List<List<Universal_Cell_Class>>> child_array = new ArrayList<>();

        // Level one holds one cell per top-level item; for example, two items from the server plus
        // the "all" entry give three cells.
        for(int i = 0;i<contentBean.size();i++){
            company_array.add(new Universal_Cell_Class().set_Cell_Value(contentBean.get(i)));
        }
        hashMap.put("company",company_array);

        //二级设置数据
        for(int i = 0;i<contentBean.size();i++){
            // Level two: parent_array.get(i) holds the children of company i. Every item needs a
            // non-null child list, because size() is called on it.
            List<Universal_Cell_Class> parentList = new ArrayList<>();
            for (int j=0;j<contentBean.get(i).getChild_objs().size();j++){
                parentList.add(new Universal_Cell_Class().set_Cell_Value(contentBean.get(i).getChild_objs().get(j)));
            }
            parent_array.add(parentList);
        }
        hashMap.put("department",parent_array);

            //三级数据
        for(int i = 0;i<contentBean.size();i++){
            // Level three: child_array.get(i).get(j) holds the grandchildren of department j under
            // company i. If the first real company has 3 departments, child_array.get(1) holds 3
            // lists.
            List<List<Universal_Cell_Class>> child_all = new ArrayList<>();
            for (int j=0;j<contentBean.get(i).getChild_objs().size();j++){
                List<Universal_Cell_Class> child_array1 = new ArrayList<>();
                for (int k=0;k<contentBean.get(i).getChild_objs().get(j).getChild_objs().size();k++){
                    child_array1.add(new Universal_Cell_Class().set_Cell_Value(contentBean.get(i).getChild_objs().get(j).getChild_objs().get(k)));
                }
                child_all.add(child_array1);
            }
            child_array.add(child_all);
        }
        hashMap.put("job",child_array);

        // The whole map is wrapped as a single cell and appended to data_Array; nothing is cleared
        // first.
        Universal_Cell_Class mUniversal_Cell_Class=new Universal_Cell_Class().set_Cell_Value(hashMap);
        data_Array.add(mUniversal_Cell_Class);
    }


    /**
     * Directive names for this view model. SUCCESS_JOBTREE_POST carries the list after the "all"
     * entry has been added.
     */
    public static class LaunchCommand {
        public static final String SUCCESS_GET_RANK_TYPE = "success_get_rank_type";
        public static final String SUCCESS_GET_RANK_PLAN = "success_get_rank_plan";
        public static final String FAILURE_GET_RANK_PLAN = "failure_get_rank_plan";
        public static final String SUCCESS_JOB_POST = "success_job_post";
        public static final String SUCCESS_JOBTREE_POST="success_jobtree_post";
    }
}
