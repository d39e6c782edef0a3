/*
 * Loads the tasks the current user created, one page at a time, and turns them into list cells for
 * the screen. queryMyCreatedTask fills a ReqQueryMyCreatedTask, sends it through RetrofitFactory,
 * and on success either replaces or extends mModel. initUIData then rebuilds data_Array from
 * mModel, and the screen learns the outcome through my_FaSheQi directives. mModel is the state
 * shared by the callback and initUIData, so after each successful response the cells match the
 * pages loaded so far.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.QueryMyCreatedTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request.ReqQueryMyCreatedTask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class PersonTaskCreateViewModel extends Base_ViewModel {

    /**
     * Directive keys for my_FaSheQi. queryMyCreatedTask reports only with the two JOIN_IN keys, so
     * a listener must match those strings.
     */
    public static final String SUCCESS_GET_MY_PUBLISH = "success_get_my_publish";
    public static final String SUCCESS_GET_MY_JOIN_IN = "success_get_my_join_in";
    public static final String NO_MORE_MY_PUBLISH = "n_my_publish";
    public static final String NO_MORE_MY_JOIN_IN = "failure_get_my_join_in";
    /**
     * Rows loaded so far, in page order. A fresh first "down" page replaces the list; every other
     * page is appended.
     */
    public List<QueryMyCreatedTaskModel> mModel = new ArrayList<>();

    public PersonTaskCreateViewModel(BaseViewModelInterface my_faSheQi, FatherActivity activity) {
        super(my_faSheQi, activity);
    }

    /**
     * Clears data_Array and adds one "cell1" cell per entry of mModel, in the same order. Each
     * click handler forwards the click name together with the row captured when the cell was
     * built, not the object the cell passes in.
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
     * 1我创建的
     */
    public void queryMyCreatedTask(String project_id, String type, String state, final int page, int upPage, int page_size,
                                   String updown, String from_time, String overdue_state, String orderBy
    ) {
        ReqQueryMyCreatedTask task = new ReqQueryMyCreatedTask();
        task.project_id = project_id;
        task.type = type;
        task.state = state;
        // updown must not be null. "down" loads forward with page; any other value uses upPage.
        // For example, updown "up" with page 3 and upPage 1 sends page "1".
        if (updown.equals("down")) {
            task.page = page + "";
        } else {
            task.page = upPage + "";
        }
        task.page_size = page_size + "";
        // With a from_time, the server gets both the anchor time and the direction. Without one,
        // the updown field carries orderBy instead.
        if (!TextUtils.isEmpty(from_time)) {
            task.from_time = from_time;
            task.updown = updown;
        } else {
            task.updown = orderBy;
        }
        task.overdue_state = overdue_state;
        sendRequest(RetrofitFactory.getInstance().queryMyCreatedTask(getRequestBody(task, 1)), new BaseObserver<List<QueryMyCreatedTaskModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryMyCreatedTaskModel> contents) {
                // A null result is treated as an empty page, so the addAll calls below never
                // receive null.
                if (contents == null) {
                    contents = new ArrayList<QueryMyCreatedTaskModel>();
                }
                if (updown.equals("down")) {
                    // Only page 1 loaded downward replaces the list; later down pages and every
                    // other load append. For example, 20 rows plus a 10-row page 2 give 30 cells.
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
                // page is checked before direction, so an empty page 1 reports that no related
                // work orders were found even on an "up" load. Other empty pages report that the
                // bottom or the top was reached.
                if (strContentSize.equals("0")) {
                    if (page == 1) {
                        my_FaSheQi.SendDircetive(NO_MORE_MY_JOIN_IN, "未查询到相关工单");
                    } else if (updown.equals("down")) {
                        my_FaSheQi.SendDircetive(NO_MORE_MY_JOIN_IN, "已经加载到底了");
                    } else if (updown.equals("up")) {
                        my_FaSheQi.SendDircetive(NO_MORE_MY_JOIN_IN, "已经加载到顶了");
                    }
                }
                // Sent even after a no-more message. The payload is this response's row count as a
                // string, not the total held in mModel.
                my_FaSheQi.SendDircetive(SUCCESS_GET_MY_JOIN_IN, strContentSize);

            }
        }, false);
    }
}
