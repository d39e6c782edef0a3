/*
 * Loads the signed-in person's work orders page by page from the server and turns them into list
 * cells, covering either the orders they take part in or the orders they published. Each query
 * builds a JSON body with getRequestBean and sends it through RetrofitFactory. On success it
 * merges the rows into order_model, rebuilds data_Array with initUIData and reports to the screen
 * through my_FaSheQi with the LaunchCommand tags. Both queries write the same order_model, so
 * after switching between them only a page-1 "down" load replaces the earlier rows.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.MyOrderListModel;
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

public class PersonalMyOrderViewModel extends Base_ViewModel {
    /**
     * Orders gathered across all loaded pages, and initUIData renders exactly this list. A page-1
     * "down" load swaps in the server's own list object instead of copying into this one.
     */
    public List<MyOrderListModel.Content> order_model = new ArrayList();

    @Override
    public void initUIData() {

        this.data_Array.clear();

        for (int i = 0; i < order_model.size(); i++) {
            final MyOrderListModel.Content myModel = order_model.get(i);

            // Each order becomes a selectable "cell1" cell whose value is the order itself.
            data_Array.add((new Universal_Cell_Class()).set_Cell_Type("cell1").set_Cell_Value(myModel).
                    set_Parameter(new AbsCellDelegate() {
                        @Override
                        public void cellClickFunction(String functionTag, Object object) {
                            // A click forwards the cell's function tag with the captured order,
                            // not the object argument that the cell passes in.
                            my_FaSheQi.SendDircetive(functionTag, myModel);
                        }
                    }).set_Is_Select(true));
        }


    }


    public PersonalMyOrderViewModel(BaseViewModelInterface viewModelInterface, FatherActivity mActivity) {
        super(viewModelInterface, mActivity);

    }

    public void queryMyParticipantWorkOrder(String project_id, String work_type, String order_state, final int page, final int upPage, int page_size, final String updown, String from_time, String urgency, String domain_require, String overDue) {
        // page picks the page for "down" loads and upPage for any other updown value. updown must
        // be non-null, because it is compared with equals here and in the callback.
        JSONObject object = getRequestBean(project_id, work_type, order_state, updown, page, upPage, page_size, from_time, urgency, domain_require, overDue);
        sendRequest(RetrofitFactory.getInstance().queryMyParticipantWorkOrder(getRequestBody(object, 1)), new BaseObserver<List<MyOrderListModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<MyOrderListModel.Content> returned_eventLists) {
                // A null response is treated as an empty page, so the merge and the count below
                // never dereference null.
                if (returned_eventLists == null) {
                    returned_eventLists = new ArrayList<MyOrderListModel.Content>();
                }
                // Merge rule: a "down" load of page 1 replaces order_model, so with 20 rows loaded
                // a refresh that returns 5 leaves 5. A "down" load of page 3 that returns 5 leaves
                // 25, and any non-"down" load appends as well.
                if (updown.equals("down")) {

                    if (page == 1) {
                        order_model = returned_eventLists;
                    } else {
                        order_model.addAll(returned_eventLists);
                    }
                } else {
                    order_model.addAll(returned_eventLists);
                }
                // Rebuilt after the merge, so the cells match order_model before the screen hears
                // about the result.
                initUIData();
                String sizeOfResult;
                // sizeOfResult is the count from this response only, held as text, and it falls
                // back to "0" when CommonUtils.IsNull flags the list.
                if (!CommonUtils.IsNull(returned_eventLists)) {
                    sizeOfResult = returned_eventLists.size() + "";
                } else {
                    sizeOfResult = "0";
                }
                // An empty response first sends NO_MORE_MY_JOIN_IN. Page 1 gets one message, later
                // pages get a message chosen by "down" or "up", and any other updown value sends
                // nothing here.
                if (sizeOfResult.equals("0")) {
                    if (page == 1) {
                        my_FaSheQi.SendDircetive(LaunchCommand.NO_MORE_MY_JOIN_IN, "未查询到相关工单");
                    } else {
                        if (updown.equals("down")) {
                            my_FaSheQi.SendDircetive(LaunchCommand.NO_MORE_MY_JOIN_IN, "已经加载到底了");
                        } else if (updown.equals("up")) {
                            my_FaSheQi.SendDircetive(LaunchCommand.NO_MORE_MY_JOIN_IN, "已经加载到顶了");
                        }
                    }
                }
                // Sent on every successful response, after any NO_MORE directive, and it carries
                // the count of this page rather than the total.
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_MY_JOIN_IN, sizeOfResult);
            }
        }, false);
    }

    /**
     * Same request, merge and reporting flow as queryMyParticipantWorkOrder, but against the
     * publish endpoint and with the two PUBLISH tags. nodeOverdue goes into the body as
     * overdue_flag.
     */
    public void queryMyPublishWorkOrder(String project_id, String work_type, String order_state, final int page, final int upPage, int page_size, final String updown, String from_time, String urgency, String domain_require, String nodeOverdue) {
        JSONObject object = getRequestBean(project_id, work_type, order_state, updown, page, upPage, page_size, from_time, urgency, domain_require, nodeOverdue);
        sendRequest(RetrofitFactory.getInstance().queryMyPublishWorkOrder(getRequestBody(object, 1)), new BaseObserver<List<MyOrderListModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<MyOrderListModel.Content> returned_eventLists) {
                if (returned_eventLists == null) {
                    returned_eventLists = new ArrayList<MyOrderListModel.Content>();
                }
                if (updown.equals("down")) {

                    if (page == 1) {
                        order_model = returned_eventLists;
                    } else {
                        order_model.addAll(returned_eventLists);
                    }
                } else {
                    order_model.addAll(returned_eventLists);
                }
                initUIData();
                String sizeOfResult;
                if (!CommonUtils.IsNull(returned_eventLists)) {
                    sizeOfResult = returned_eventLists.size() + "";
                } else {
                    sizeOfResult = "0";
                }
                if (sizeOfResult.equals("0")) {
                    if (page == 1) {
                        my_FaSheQi.SendDircetive(LaunchCommand.NO_MORE_MY_PUBLISH, "未查询到相关工单");
                    } else {
                        if (updown.equals("down")) {
                            my_FaSheQi.SendDircetive(LaunchCommand.NO_MORE_MY_PUBLISH, "已经加载到底了");
                        } else if (updown.equals("up")) {
                            my_FaSheQi.SendDircetive(LaunchCommand.NO_MORE_MY_PUBLISH, "已经加载到顶了");
                        }
                    }
                }
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_MY_PUBLISH, sizeOfResult);
            }

            // Both overrides only defer to BaseObserver, so a failed load sends no directive of
            // its own from here.
            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, false);

    }

    /**
     * Optional filters are added only when non-empty, so an empty string and null both leave the
     * key out. user_id and person_id come from Constant on every call.
     */
    private JSONObject getRequestBean(String project_id,
                                      String work_type, String order_state,
                                      String updown, int page, int upPage, int page_size, String from_time, String urgency, String domain_require, String nodeOverdue) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            if (!TextUtils.isEmpty(project_id)) {
                object.put("project_id", project_id);
            }
            object.put("person_id", Constant.person_id);
            // work_type and urgency are put unconditionally. With Android's JSONObject, a null
            // value removes the key instead of sending null.
            object.put("work_type", work_type);
            if (!TextUtils.isEmpty(order_state)) {
                object.put("order_state", order_state);
            }
            if (!TextUtils.isEmpty(domain_require)) {
                object.put("domain_require", domain_require);
            }
            if (!TextUtils.isEmpty(nodeOverdue)) {
                object.put("overdue_flag", nodeOverdue);
            }
            if (updown.equals("down")) {
                object.put("page", page);
            } else {
                object.put("page", upPage);
            }

            object.put("page_size", page_size);
            // updown and from_time are sent together and only when from_time is given, so a
            // request without from_time carries no direction.
            if (!TextUtils.isEmpty(from_time)) {
                object.put("updown", updown);
                object.put("from_time", from_time);
            }
            object.put("urgency", urgency);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Directive tags sent through my_FaSheQi. On an empty page, a NO_MORE tag goes out before the
     * matching SUCCESS tag.
     */
    public  static class LaunchCommand {
        public static final String SUCCESS_GET_MY_JOIN_IN = "success_get_my_join_in";
        public static final String NO_MORE_MY_JOIN_IN = "failure_get_my_join_in";
        public static final String SUCCESS_GET_MY_PUBLISH = "success_get_my_publish";
        public static final String NO_MORE_MY_PUBLISH = "n_my_publish";
    }

}
