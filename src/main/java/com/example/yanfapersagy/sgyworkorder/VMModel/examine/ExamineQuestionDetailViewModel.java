/*
 * Builds the rows of a problem detail screen from two chained server calls. queryProblemById
 * fetches the problem and renders it through initData, then passes the same model to
 * queryProblemFlowRecord. When the flow records arrive, that method rebuilds the detail rows and
 * appends a header plus one row per record. Both steps write to the inherited data_Array and send
 * a "load_success" directive. Because the record request is only sent after the detail request
 * succeeds, a failed record call leaves the detail rows on screen.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryProblemById;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryProblemFlowRecord;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemFlowRecordModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class ExamineQuestionDetailViewModel extends ExamineBaseViewModel {

    public ExamineQuestionDetailViewModel(BaseViewModelInterface bvi, FatherActivity activity) {
        super(bvi, activity);
    }

    /**
     * 用于问题详情界面
     */
    public void queryProblemById(final String taskProblemId) {

        ReqQueryProblemById entity = new ReqQueryProblemById();
        entity.content.taskProblemId = taskProblemId;

        sendRequest(RetrofitFactory.getInstance().queryProblemById(getRequestBody(entity, 1)), new BaseObserver<QueryProblemByIdModel>(mActivity) {
            @Override
            protected void onSuccess(final QueryProblemByIdModel t) {
                // The detail rows are rendered at once. They are rebuilt with the record rows when
                // the flow record request returns.
                initData(t, true);
                // The model is handed on so the record callback can rebuild the detail rows
                // without fetching the problem again.
                queryProblemFlowRecord(taskProblemId, t);

            }
        }, true);
    }

    /**
     * 用于问题的历史记录
     */
    private void queryProblemFlowRecord(String taskProblemId, final QueryProblemByIdModel queryProblemByIdModel) {

        ReqQueryProblemFlowRecord entity = new ReqQueryProblemFlowRecord();
        entity.content.taskProblemId = taskProblemId;

        sendRequest(RetrofitFactory.getInstance().queryProblemFlowRecord(getRequestBody(entity, 1)), new BaseObserver<ArrayList<QueryProblemFlowRecordModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryProblemFlowRecordModel> t) {
                // The list is cleared and rebuilt so the record rows always follow a fresh set of
                // ten detail rows. isFinish is false so no signal goes out before the records are
                // added.
                initData(queryProblemByIdModel, false);
                // The header and record rows are added only when CommonUtils.IsNull(t) is false;
                // otherwise the screen shows just the detail rows.
                if (!CommonUtils.IsNull(t)) {
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell10").set_Cell_Value(new HashMap<>()));
                    for (int i = 0; i < t.size(); i++) {
                        HashMap<String, Object> map = new HashMap<>(8);
                        map.put("recordModels", t.get(i));
                        // The position is the index within the record list, not within data_Array.
                        // The ten detail rows fill indices 0 to 9 and the header takes 10, so the
                        // third record gets position 2 but sits at row 13.
                        map.put("position", i);
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell11").set_Cell_Value(map));
                    }
                }
                // This single signal fires only after the detail and record rows are all in place.
                my_FaSheQi.SendDircetive("load_success", null);
            }
        }, true);
    }

    /**
     * 初始化数据
     */
    public void initData(QueryProblemByIdModel problemByIdModel, boolean isFinish) {
        // Both callers rebuild from scratch, so old rows never pile up.
        data_Array.clear();
        HashMap<String, Object> map = new HashMap<>(8);
        map.put("title", "问题描述");
        // TextUtils.isEmpty covers null as well as "", so a missing description shows "--".
        map.put("content", TextUtils.isEmpty(problemByIdModel.problemDesc) ? "--" : problemByIdModel.problemDesc);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));

        map = new HashMap<>(8);
        map.put("title", "问题照片");
        // The pictures value is passed through as is, with no "--" placeholder.
        map.put("content", problemByIdModel.pictures);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map));

        map = new HashMap<>(8);
        map.put("title", "问题类型");
        map.put("content", TextUtils.isEmpty(problemByIdModel.problemTypeName) ? "--" : problemByIdModel.problemTypeName);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map));

        map = new HashMap<>(8);
        map.put("title", "问题原因");
        map.put("content", TextUtils.isEmpty(problemByIdModel.reasonDesc) ? "--" : problemByIdModel.reasonDesc);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map));

        map = new HashMap<>(8);
        map.put("title", "归属部门");
        map.put("content", TextUtils.isEmpty(problemByIdModel.deptName) ? "--" : problemByIdModel.deptName);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map));

        map = new HashMap<>(8);
        map.put("title", "要求整改完成时间");
        map.put("content", DateUtil.fromatSysData(problemByIdModel.askEndTime, "yyyy.MM.dd HH:mm"));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map));

        map = new HashMap<>(8);
        map.put("title", "关联事项");
        map.put("content", TextUtils.isEmpty(problemByIdModel.itemName) ? "--" : problemByIdModel.itemName);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map));

        map = new HashMap<>(8);
        map.put("title", "关联对象");
        map.put("content", TextUtils.isEmpty(problemByIdModel.objName) ? "--" : problemByIdModel.objName);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map));

        map = new HashMap<>(8);
        map.put("title", "是否提出申诉");
        // Only the exact string "0" shows 否; any other value, null included, shows 是.
        map.put("content", "0".equals(problemByIdModel.appealState) ? "否" : "是");
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map));

        // The empty cell4 row closes the detail section, and record rows are appended after it.
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(new HashMap<>()));

        // The first call passes true to show the details at once. The record callback passes false
        // and signals itself once its rows are added.
        if (isFinish)
            my_FaSheQi.SendDircetive("load_success", null);
    }
}
