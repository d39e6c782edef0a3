/*
 * Loads the tasks the current user takes part in, page by page, and exposes them as list cells.
 * queryMyParticipantTask sends a ReqQueryMyParticipantTask through RetrofitFactory; the rows come
 * back as QueryMyCreatedTaskModel, the same row type the created-task list uses. On success the
 * callback merges the rows into mModel, initUIData turns mModel into data_Array, and my_FaSheQi
 * receives a no-more notice when needed plus a count.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.QueryMyCreatedTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request.ReqQueryMyParticipantTask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class PersonTaskJoinViewModel extends Base_ViewModel {
    /**
     * Directive keys for my_FaSheQi. The query reports with the two JOIN_IN keys only.
     */
    public static final String SUCCESS_GET_MY_PUBLISH = "success_get_my_publish";
    public static final String SUCCESS_GET_MY_JOIN_IN = "success_get_my_join_in";
    public static final String NO_MORE_MY_PUBLISH = "n_my_publish";
    public static final String NO_MORE_MY_JOIN_IN = "failure_get_my_join_in";
    /**
     * Accumulated rows for the list. It is reset by page 1 of a "down" load and grows on every
     * other successful load.
     */
    public List<QueryMyCreatedTaskModel> mModel = new ArrayList<>();

    public PersonTaskJoinViewModel(BaseViewModelInterface my_faSheQi, FatherActivity activity) {
        super(my_faSheQi, activity);
    }

    /**
     * Rebuilds data_Array from scratch with one "cell1" cell per row. On click, each cell sends
     * its click name together with the row it was built from.
     */
    public void initUIData() {
        this.data_Array.clear();
        for (int i = 0; i < mModel.size(); i++) {
            QueryMyCreatedTaskModel myModel = mModel.get(i);
            Universal_Cell_Class my = new Universal_Cell_Class().set_Cell_Type("cell1")
                    .set_Cell_Value(myModel).set_Parameter(new AbsCellDelegate() {
                        @Override
                        public void cellClickFunction(String name, Object lart) {
                            my_FaSheQi.SendDircetive(name, myModel);
                        }
                    }).set_Is_Select(true);
            this.data_Array.add(my);
        }
    }
    /**
     * 我参与的
     */
    public void queryMyParticipantTask(String project_id, String type, String state, final int page, int upPage, int page_size, String updown, String from_time, String overdue_state, String orderBy
    ) {
        ReqQueryMyParticipantTask task = new ReqQueryMyParticipantTask();
        task.project_id = project_id;
        task.type = type;
        task.state = state;
        // updown must be non-null. "down" sends page; anything else sends upPage, so an "up" call
        // with page 4 and upPage 2 requests page "2".
        if (updown.equals("down")) {
            task.page = page + "";
        } else {
            task.page = upPage + "";
        }

        task.page_size = page_size + "";
        // from_time set: the request carries the time anchor and the direction. from_time empty:
        // the updown field holds orderBy and no time is sent.
        if (!TextUtils.isEmpty(from_time)) {
            task.from_time = from_time;
            task.updown = updown;
        } else {
            task.updown = orderBy;
        }
        task.overdue_state = overdue_state;
        sendRequest(RetrofitFactory.getInstance().queryMyParticipantTask(getRequestBody(task, 1)), new BaseObserver<List<QueryMyCreatedTaskModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryMyCreatedTaskModel> contents) {
                // Null is turned into an empty list so the merge below can call addAll safely.
                if (contents == null) {
                    contents = new ArrayList<QueryMyCreatedTaskModel>();
                }
                if (updown.equals("down")) {
                    // Example: a down load of page 1 with 10 rows leaves 10 rows. A following page
                    // 2 with 10 rows leaves 20, and any up load adds its rows after them.
                    if (page == 1) {
                        mModel = contents;
                    } else {
                        mModel.addAll(contents);
                    }
                } else {
                    mModel.addAll(contents);
                }
                initUIData();
                String strContentSize = "";
                if (!CommonUtils.IsNull(contents)) {

                    strContentSize = contents.size() + "";
                } else {

                    strContentSize = "0";
                }
                // On an empty page, page 1 is checked first, which reports that nothing matched;
                // otherwise the direction picks the bottom-reached or top-reached message.
                if (strContentSize.equals("0")) {
                    if (page == 1) {
                        my_FaSheQi.SendDircetive(NO_MORE_MY_JOIN_IN, "未查询到相关工单");
                    } else if (updown.equals("down")) {
                        my_FaSheQi.SendDircetive(NO_MORE_MY_JOIN_IN, "已经加载到底了");
                    } else if (updown.equals("up")) {
                        my_FaSheQi.SendDircetive(NO_MORE_MY_JOIN_IN, "已经加载到顶了");
                    }
                }
                // Always sent, with the size of this page only, e.g. "0" right after a no-more
                // notice.
                my_FaSheQi.SendDircetive(SUCCESS_GET_MY_JOIN_IN, strContentSize);

            }
        }, false);
    }
}
