/*
 * Loads work orders page by page from two server queries, one for orders already grabbed and one
 * for orders that can be grabbed, keeps them in order_model, and rebuilds the inherited data_Array
 * rows from that list. Both query methods build the same JSON body from Constant's user, person
 * and project ids plus optional filters. On success, page 1 replaces order_model and any later
 * page adds to it. initUIData then runs, and a CommandLaunch directive reports either how many
 * rows came back or a message. The two queries share order_model, so one query's results replace
 * or mix with the other's depending on the page passed.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.GrabOrder;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel.GrabOrder_Model;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GrabOrderRecordViewModel extends Base_ViewModel {

    /**
     * Holds rows gathered across pages: page 1 replaces the reference with the server's list, and
     * later pages append to it.
     */
    public List<GrabOrder_Model> order_model = new ArrayList<>();

    public GrabOrderRecordViewModel(BaseViewModelInterface object, FatherActivity mActivity) {
        super(object, mActivity);
    }

    /**
     * Rebuilds data_Array from all of order_model, not only the latest page, so after page 2 the
     * rows cover pages 1 and 2.
     */
    public void initUIData(){
        data_Array.clear();
        for (int i=0;i<order_model.size();i++){
            final GrabOrder_Model myModel = order_model.get(i);
            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell1")
                    .set_Cell_Value(myModel)
                    .set_Parameter(new AbsCellDelegate() {
                        @Override
                        public void cellClickFunction(String link_function, Object parameter) {
                            // Sends the clicked row's own GrabOrder_Model instead of the cell's
                            // parameter; the final local captures a separate model for each
                            // iteration.
                            my_FaSheQi.SendDircetive(link_function,myModel);
                        }
                    })
                    .set_Is_Select(true)
            );
        }
    }

    /**
     * Queries orders already grabbed. page is final because the success callback reads it to
     * choose between replacing and appending. Empty or null string filters are left out of the
     * body, while page_size and from_time are put without any emptiness check.
     */
    public void queryHaveGrabbedWo(String work_type,final int page, int page_size,
                                                    String from_time,String  specialty,
                                                    String urgency_name,String overdue_flag,
                                                    String order_field, String orderby,
                                                    String keyword,  WillDoOrderBean willDoOrderBean ){
        JSONObject jb = new JSONObject();
        try{
            jb.put("user_id",Constant.user_id);
            jb.put("person_id",Constant.person_id);
            // specialty goes in under the key domain_require and urgency_name under urgency; the
            // other filters keep their own names as keys.
            if (!TextUtils.isEmpty(specialty)){
                jb.put("domain_require",specialty);
            }
            if (!TextUtils.isEmpty(Constant.project_id)){
                jb.put("project_id",Constant.project_id);
            }

            if (!TextUtils.isEmpty(urgency_name)){
                jb.put("urgency",urgency_name);
            }

            if (!TextUtils.isEmpty(overdue_flag)){
                jb.put("overdue_flag",overdue_flag);
            }

            if (!TextUtils.isEmpty(order_field)){
                jb.put("order_field",order_field);
            }

            if (!TextUtils.isEmpty(orderby)){
                jb.put("orderby",orderby);
            }

            if (!TextUtils.isEmpty(keyword)){
                jb.put("keyword",keyword);
            }
            // page is sent only when the sort field is ask_end_time; with any other sort the body
            // has no page key, but the callback still uses page locally.
            if ("ask_end_time".equals(order_field)) {
                jb.put("page", page);
            }
            jb.put("page_size",page_size);
            jb.put("from_time",from_time);
            if (!TextUtils.isEmpty(work_type)){
                jb.put("work_type",work_type);
            }
        }catch (JSONException e){

        }

        sendRequest(RetrofitFactory.getInstance().queryHaveGrabbedWoForProject(getRequestBody(jb, 1)), new BaseObserver<List<GrabOrder_Model>>(mActivity) {

            @Override
            protected void onSuccess(List<GrabOrder_Model> grabOrder_models) {
                // Page 1 replaces the list and any other page value appends to it, so a call for
                // page 2 before page 1 adds to whatever order_model already holds.
                if (page == 1) {
                    // Page 1 takes the returned list (or an empty list when none comes back),
                    // so rows from earlier pages are dropped.
                    order_model = grabOrder_models != null ? grabOrder_models : new ArrayList<GrabOrder_Model>();
                } else {
                    // When CommonUtils.IsNull reports the returned page as null, order_model is
                    // left as it was.
                    if (!CommonUtils.IsNull(grabOrder_models)) {
                        for (int i = 0; i < grabOrder_models.size(); i++) {
                            order_model.add(grabOrder_models.get(i));
                        }
                    }
                }

                initUIData();
                // The success directive carries only this page's size: with 20 rows on page 1 and
                // 10 on page 2, the page 2 directive sends 10, not 30.
                if (!CommonUtils.IsNull(grabOrder_models)) {
                    my_FaSheQi.SendDircetive(CommandLaunch.QUERY_HAVE_GRAB_SUCCESS, grabOrder_models.size());
                } else {
                    // When no rows come back, page 1 sends a no-orders-found message and later
                    // pages send an end-of-list message, both under the same failure directive.
                    if (page == 1) {
                        my_FaSheQi.SendDircetive(CommandLaunch.QUERY_HAVE_GRAB_FAILURE, "未查询到相关工单");
                    } else {
                        my_FaSheQi.SendDircetive(CommandLaunch.QUERY_HAVE_GRAB_FAILURE, "已经加载到底了");
                    }
                }
            }
        }, false);
    }
    /**
     * Uses the same body rules and paging as queryHaveGrabbedWo, but posts to
     * queryCanGrabWoForProject and reports through the QUERY_CAN_GRAB directives.
     */
    public void queryCanGrabWo(String work_type,final int page, int page_size,
                               String from_time,String  specialty,
                               String urgency_name,String overdue_flag,
                               String order_field, String orderby,
                               String keyword, WillDoOrderBean willDoOrderBean){

        JSONObject jb = new JSONObject();
        try{
            jb.put("user_id",Constant.user_id);
            jb.put("person_id",Constant.person_id);
            if (!TextUtils.isEmpty(specialty)){
                jb.put("domain_require",specialty);
            }
            if (!TextUtils.isEmpty(Constant.project_id)){
                jb.put("project_id",Constant.project_id);
            }

            if (!TextUtils.isEmpty(urgency_name)){
                jb.put("urgency",urgency_name);
            }

            if (!TextUtils.isEmpty(overdue_flag)){
                jb.put("overdue_flag",overdue_flag);
            }

            if (!TextUtils.isEmpty(order_field)){
                jb.put("order_field",order_field);
            }

            if (!TextUtils.isEmpty(orderby)){
                jb.put("orderby",orderby);
            }

            if (!TextUtils.isEmpty(keyword)){
                jb.put("keyword",keyword);
            }
            if ("ask_end_time".equals(order_field)) {
                jb.put("page", page);
            }
            jb.put("page_size",page_size);
            jb.put("from_time",from_time);
            if (!TextUtils.isEmpty(work_type)){
                jb.put("work_type",work_type);
            }
        }catch (JSONException e){

        }


        sendRequest(RetrofitFactory.getInstance().queryCanGrabWoForProject(getRequestBody(jb, 1)), new BaseObserver<List<GrabOrder_Model>>(mActivity) {

            @Override
            protected void onSuccess(List<GrabOrder_Model> grabOrder_models) {
                // Writes into the same order_model as the grabbed query, so a page 1 result here
                // replaces any grabbed rows.
                if (page == 1) {
                    order_model = grabOrder_models != null ? grabOrder_models : new ArrayList<GrabOrder_Model>();
                } else {
                    if (!CommonUtils.IsNull(grabOrder_models)) {
                        for (int i = 0; i < grabOrder_models.size(); i++) {
                            order_model.add(grabOrder_models.get(i));
                        }
                    }
                }

                initUIData();
                if (!CommonUtils.IsNull(grabOrder_models)) {
                    my_FaSheQi.SendDircetive(CommandLaunch.QUERY_CAN_GRAB_SUCCESS, grabOrder_models.size());
                } else {
                    if (page == 1) {
                        my_FaSheQi.SendDircetive(CommandLaunch.QUERY_CAN_GRAB_FAILURE, "未查询到相关工单");
                    } else {
                        my_FaSheQi.SendDircetive(CommandLaunch.QUERY_CAN_GRAB_FAILURE, "已经加载到底了");
                    }
                }
            }
        }, false);
    }

    /**
     * Directive names sent by the two query callbacks, one success and one failure name per query;
     * a success carries an Integer row count and a failure carries a String message.
     */
    public static class CommandLaunch {
        public static final String QUERY_HAVE_GRAB_SUCCESS = "queryHaveGrabbedWoForProject_success";
        public static final String QUERY_HAVE_GRAB_FAILURE = "queryHaveGrabbedWoForProject_failure";
        public static final String QUERY_CAN_GRAB_SUCCESS = "queryCanGrabWoForProject_success";
        public static final String QUERY_CAN_GRAB_FAILURE = "queryCanGrabWoForProject_failure";
    }
}
