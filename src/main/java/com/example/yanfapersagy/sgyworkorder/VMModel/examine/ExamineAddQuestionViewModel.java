/*
 * Drives the "report a problem" form: builds its cell list and submits the problem held in the
 * public content object, which the view fills. initUIData lays out the cells, and
 * isShowQuestionReason decides both whether the reason cell appears and whether a reason is
 * required. reportProblem checks the fields, then either posts content to the server when online,
 * or stores it in ObjectBox. In the offline case it also attaches a copy to the matching local
 * task record, and tells the view through the "reportProblem" directive.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqReportProblemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqReportProblemModelContent;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel_;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import io.objectbox.Box;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ExamineAddQuestionViewModel extends ExamineBaseViewModel {

    private BaseReqModel baseReqModel;
    /**
     * A reusable request wrapper. Its content list is refilled with the single current content on
     * each online submit.
     */
    public ReqReportProblemModel model = new ReqReportProblemModel();
    /**
     * Holds the form values the view edits; reportProblem validates and sends or stores this
     * object.
     */
    public ReqReportProblemModelContent content = new ReqReportProblemModelContent();
    public List<Photos> picPathList = new ArrayList<>();
    /**
     * Read by both initUIData and reportProblem, so it should be set before the cells are built to
     * keep the form and the checks in step.
     */
    public boolean isShowQuestionReason;
    public final static String QUREY_PROBLEM_TYPE_LIST = "queryProblemTypeList";
    public final static String QUREY_ATTRIBUTION_DEPT_LIST = "queryAttributionDeptList";
    /**
     * This matches the directive name that reportProblem sends on success.
     */
    public final static String REPORT_PROBLEM = "reportProblem";

    public ExamineAddQuestionViewModel(BaseViewModelInterface delegate, FatherActivity ac) {
        super(delegate, ac);
    }

    public void initUIData(){
        // Clearing first makes repeated calls rebuild the list instead of appending duplicates.
        data_Array.clear();

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1"));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2"));
        // All cell3 rows share one type; the string value (type, reason or department) tells them
        // apart.
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value("question_type"));//问题类型
        if (isShowQuestionReason) {//问题原因显示
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value("question_reason"));//问题原因
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value("question_dept"));//归属部门
        my_FaSheQi.SendDircetive("load_success", null);
    }


    /**
     * 上报问题
     */
    public void reportProblem(String problemFrom, String item_value) {
        // Checks stop at the first failure and show one message. For example, if both the
        // description and the type are empty, only the description error appears.
        if (TextUtils.isEmpty(content.problemDesc)) {
            mActivity.showFail("问题描述不能为空");
            return;
        }
        if (TextUtils.isEmpty(content.problemTypeId)) {
            mActivity.showFail("问题类型不能为空");
            return;
        }
        if (isShowQuestionReason) {
            if (TextUtils.isEmpty(content.reasonId)) {
                mActivity.showFail("问题原因不能为空");
                return;
            }
        }
        if (TextUtils.isEmpty(content.deptId)) {
            mActivity.showFail("归属部门不能为空");
            return;
        }

        // The branch is chosen once per call: a server request when online, otherwise a local
        // save.
        if (FatherActivity.isHaveInternet()) {
            mActivity.showWithStatus("正在提交");
            // model.content is cleared first, so it holds only the current content.
            model.content.clear();
            model.content.add(content);
            Observable<BaseModel<BaseModel.Nothing>> observable = RetrofitFactory.getInstance().reportProblem(getRequestBody(model, 1));
            sendRequest(observable, new BaseObserver<BaseModel.Nothing>(mActivity) {
                @Override
                protected void onSuccess(BaseModel.Nothing data) {
                    // The online success directive carries no payload; the offline path sends the
                    // new problem object instead.
                    my_FaSheQi.SendDircetive("reportProblem",null);
                }
            }, false);
        } else {
            // The user id is stamped on the content only for offline saves.
            content.userId = Constant.user_id;
            // ObjectBox returns the stored id, and a value above 0 is treated as saved. If the
            // matching task record is missing, the problem stays stored but no directive is sent.
            long insertId = ObjectBox.get().boxFor(ReqReportProblemModelContent.class).put(content);
            if (insertId > 0) {
                LogUtils.e("devlog", "数据库-提报问题保存成功");
                // A Gson round trip copies the fields with matching names from the content into a
                // problem-list entry for local display.
                QueryProblemListModel queryProblemListModel = mActivity.mGson.fromJson(mActivity.mGson.toJson(content),QueryProblemListModel.class);
                queryProblemListModel.appealState = "0";
                queryProblemListModel.state = "1";
                // For "bigItem", item_value is matched against taskItemId on the group model.
                // Otherwise it is matched against taskItemResultId on the item model.
                if ("bigItem".equals(problemFrom)) {
                    Box<QueryTaskGroupByClassifyIdModel> queryTaskGroupByClassifyIdModelBox = ObjectBox.get().boxFor(QueryTaskGroupByClassifyIdModel.class);
                    QueryTaskGroupByClassifyIdModel queryTaskGroupByClassifyIdModel = queryTaskGroupByClassifyIdModelBox.query().equal(QueryTaskGroupByClassifyIdModel_.taskItemId, item_value).build().findFirst();
                    if (queryTaskGroupByClassifyIdModel != null) {
                        // Resetting the id to 0 makes ObjectBox store the copied problem as a new
                        // object rather than one with an existing id.
                        queryProblemListModel.id = 0;
                        // problemCount is kept as text: empty becomes "1", and "3" becomes "4".
                        // Text that is not a number makes parseInt throw.
                        if (TextUtils.isEmpty(queryTaskGroupByClassifyIdModel.problemCount)) {
                            queryTaskGroupByClassifyIdModel.problemCount = "1";
                        }else{
                            queryTaskGroupByClassifyIdModel.problemCount = String.valueOf(Integer.parseInt(queryTaskGroupByClassifyIdModel.problemCount) + 1);
                        }
                        queryTaskGroupByClassifyIdModel.queryProblems.add(queryProblemListModel);
                        long bookId = queryTaskGroupByClassifyIdModelBox.put(queryTaskGroupByClassifyIdModel);
                        if (bookId > 0) {
                            LogUtils.e("devlog", "保存成功");
                            // The view is notified on the UI thread with the new problem, so it
                            // can show it without a reload.
                            mActivity.runOnUiThread(() -> {
                                my_FaSheQi.SendDircetive("reportProblem",queryProblemListModel);
                            });
                        }
                    }
                } else {
                    Box<QueryTaskItemModel> queryTaskItemModelBox = ObjectBox.get().boxFor(QueryTaskItemModel.class);
                    QueryTaskItemModel queryTaskItemModel = queryTaskItemModelBox.query().equal(QueryTaskItemModel_.taskItemResultId, item_value).build().findFirst();
                    if (queryTaskItemModel != null) {
                        queryProblemListModel.itemName = queryTaskItemModel.itemName;
                        queryProblemListModel.id = 0;
                        if (TextUtils.isEmpty(queryTaskItemModel.problemCount)) {
                            queryTaskItemModel.problemCount = "1";
                        }else{
                            // This is the same counter rule as the bigItem branch, applied to the
                            // item record.
                            queryTaskItemModel.problemCount = String.valueOf(Integer.parseInt(queryTaskItemModel.problemCount) + 1);
                        }
                        queryTaskItemModel.queryProblems.add(queryProblemListModel);
                        long bookId = queryTaskItemModelBox.put(queryTaskItemModel);
                        if (bookId > 0) {
                            LogUtils.e("devlog", "保存成功");
                            mActivity.runOnUiThread(() -> {
                                my_FaSheQi.SendDircetive("reportProblem",queryProblemListModel);
                            });
                        }
                    }
                }
            }
        }
    }

}
