/*
 * Builds the task detail screen and ends a task. queryTaskById wraps the id and calls the
 * inherited queryTaskById overload. initData turns a QueryTaskById into rows in data_Array: a
 * header, goal and time, problem count and score, one row per classify, a deduction total with one
 * row per deduction, and an action row unless the state is "5". It then requests problem
 * statistics, and those rows are appended after the others. The "load_success" directive goes out
 * on success, error or failure, so the screen is always told once that request ends. finishTask
 * closes the activity after the server confirms.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqFinishTask;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryProblemStatisticsByTaskId;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemStatisticsByTaskIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class ExamineTaskDetailViewModel extends ExamineBaseViewModel {


    public ExamineTaskDetailViewModel(BaseViewModelInterface bvi, FatherActivity activity) {
        super(bvi, activity);
    }


    /**
     * 通过id查找 数据  用于查看历史任务和任务详情
     *
     * @param taskId 数据id
     */

    public void queryTaskById(String taskId) {
        ReqExamineTaskModel taskModel = new ReqExamineTaskModel();
        taskModel.content.taskId = taskId;
        queryTaskById(taskModel);
    }

    /**
     * 获取数据成功，初始化页面数据
     */
    public void initData(final QueryTaskById queryTaskById) {

        // initData rebuilds the whole list, so the statistics rows appended later always follow
        // the fresh task rows.
        data_Array.clear();

        HashMap<String, Object> map;
        map = new HashMap<>(8);
        map.put("name", queryTaskById.taskName);
        map.put("area", queryTaskById.groupManageZoneName);
        map.put("project", queryTaskById.projectName);
        // The loop stops at the first member whose roleCode is "leader". If there is none, the
        // "leader" key is never put. members must not be null.
        for (int i = 0; i < queryTaskById.members.size(); i++) {
            if ("leader".equals(queryTaskById.members.get(i).roleCode)) {
                map.put("leader", queryTaskById.members.get(i).personName);
                break;
            }

        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell8").set_Cell_Value(new HashMap<>()));
        //任务目标与时间
        map = new HashMap<>(8);
        // An empty totalScope shows as "0".
        map.put("maxGoal", TextUtils.isEmpty(queryTaskById.totalScope) ? "0" : queryTaskById.totalScope);
        if (TextUtils.isEmpty(queryTaskById.finalGoal))
            map.put("trueGoal", "0");
        else {
            String finalGoal = CommonUtils.subZeroAndDot(queryTaskById.finalGoal);
            // A negative goal is clamped, so "-3" shows as "0". The value returned by
            // subZeroAndDot must parse as a double.
            if (Double.parseDouble(finalGoal) < 0)
                map.put("trueGoal", "0");
            else
                map.put("trueGoal", finalGoal);
        }

        // Each end is checked on its own. With an empty start and a valid end, the text reads
        // "--", then "-", then the formatted end date.
        map.put("time", (TextUtils.isEmpty(queryTaskById.askStartTime) ? "--" : DateUtil.fromatSysData(queryTaskById.askStartTime, "yyyy.MM.dd")) + "-" + (TextUtils.isEmpty(queryTaskById.askEndTime) ? "--" : DateUtil.fromatSysData(queryTaskById.askEndTime, "yyyy.MM.dd")));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map));

        //问题总数与得分
        map = new HashMap<>(8);
        // problemCount is shown with the 个问题 suffix, and an empty count becomes "0个问题".
        map.put("size", TextUtils.isEmpty(queryTaskById.problemCount) ? "0个问题" : queryTaskById.problemCount + "个问题");
        if (TextUtils.isEmpty(queryTaskById.goal))
            map.put("goal", "0分");
        else
            map.put("goal", CommonUtils.subZeroAndDot(queryTaskById.goal) + "分");
        map.put("taskId", queryTaskById.taskId);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map));

        // One cell4 row is added per classify. classifys must not be null.
        for (int i = 0; i < queryTaskById.classifys.size(); i++) {
            map = new HashMap<>(8);
            map.put("name", TextUtils.isEmpty(queryTaskById.classifys.get(i).classifyName) ? "--" : queryTaskById.classifys.get(i).classifyName);
            // The count and the manager are joined, so if both are empty the text is "0个问题；--".
            map.put("size", (TextUtils.isEmpty(queryTaskById.classifys.get(i).problemCount) ? "0" : queryTaskById.classifys.get(i).problemCount) + "个问题；" + (TextUtils.isEmpty(queryTaskById.classifys.get(i).manager) ? "--" : queryTaskById.classifys.get(i).manager));
            map.put("taskClassifyId", queryTaskById.classifys.get(i).taskClassifyId);
            map.put("taskId", queryTaskById.taskId);
            if (TextUtils.isEmpty(queryTaskById.classifys.get(i).goal))
                map.put("goal", "0分");
            else
                map.put("goal", CommonUtils.subZeroAndDot(queryTaskById.classifys.get(i).goal) + "分");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map));

        }
        //扣分点
        if (!CommonUtils.IsNull(queryTaskById.deductions)) {
            map = new HashMap<>(8);
            double allDeuction = 0.0;
            for (int i = 0; i < queryTaskById.deductions.size(); i++) {
                // The scores are summed as doubles, so "2" and "1.5" give 3.5, shown as "3.5分".
                // Every deductionScore must parse as a number.
                allDeuction = allDeuction + Double.parseDouble(queryTaskById.deductions.get(i).deductionScore);
            }
            map.put("goal", CommonUtils.subZeroAndDot(String.valueOf(allDeuction)) + "分");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(map));
        }
        // The null check sits in the loop condition, so a null list adds no rows.
        for (int i = 0; queryTaskById.deductions != null && i < queryTaskById.deductions.size(); i++) {
            map = new HashMap<>(8);
            map.put("name", queryTaskById.deductions.get(i).reasonDesc);
            map.put("goal", CommonUtils.subZeroAndDot(queryTaskById.deductions.get(i).deductionScore) + "分");
            map.put("taskId", queryTaskById.taskId);
            map.put("projectId", queryTaskById.projectId);
            map.put("deductions", queryTaskById.deductions.get(i));
            // A task in state "4" gets editType "2"; every other state gets "0".
            if ("4".equals(queryTaskById.state))
                map.put("editType", "2");
            else
                map.put("editType", "0");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell7").set_Cell_Value(map));
        }
        // The cell6 action row is left out only for state "5".
        if (!"5".equals(queryTaskById.state)) {
            map = new HashMap<>(8);
            map.put("taskId", queryTaskById.taskId);
            map.put("projectId", queryTaskById.projectId);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map));
        }
        // Sent last so the statistics rows land after every task row.
        queryProblemStatisticsByTaskId(queryTaskById.taskId);
    }

    /**
     * 查询问题统计
     */
    private void queryProblemStatisticsByTaskId(final String taskId) {

        ReqQueryProblemStatisticsByTaskId entity = new ReqQueryProblemStatisticsByTaskId();
        entity.content.taskId = taskId;

        sendRequest(RetrofitFactory.getInstance().queryProblemStatisticsByTaskId(getRequestBody(entity, 1)), new BaseObserver<ArrayList<QueryProblemStatisticsByTaskIdModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryProblemStatisticsByTaskIdModel> t) {
                // The cell8 and cell9 rows always precede the statistics entries, even when t is
                // empty.
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell8").set_Cell_Value(new HashMap<>()));
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(new HashMap<>()));
                for (QueryProblemStatisticsByTaskIdModel model : t) {
                    HashMap<String, Object> map = new HashMap<>(8);
                    map.put("model", model);
                    map.put("taskId", taskId);
                    //筛选有无节点数据

                    if (data_Array.get(data_Array.size() - 1).cell_Type.equals("cell11"))
                        map.put("hasNode", true);
                    else
                        map.put("hasNode", false);
                    // hasNode is true when the row just before this cell10 is a cell11, which
                    // means the previous entry added subitem rows. The first entry always gets
                    // false because cell9 comes before it. For entries A with two subitems and
                    // then B, A gets false and B gets true.
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell10").set_Cell_Value(map));

                    // Each subitem adds a cell11 row that carries both the parent model and its
                    // own item.
                    if (!CommonUtils.IsNull(model.subitems)) {
                        for (int i = 0; i < model.subitems.size(); i++) {
                            map = new HashMap<>(8);
                            map.put("model", model);
                            map.put("subitems", model.subitems.get(i));
                            map.put("taskId", taskId);
                            // Only the final subitem is marked last, so three subitems give false,
                            // false, true.
                            if (i == model.subitems.size() - 1)
                                map.put("last", true);
                            else
                                map.put("last", false);
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell11").set_Cell_Value(map));
                        }
                    }
                }
                // The directive is sent only after every statistics row is appended.
                my_FaSheQi.SendDircetive("load_success", null);
            }

            @Override
            public void onError(Throwable e) {
                // On error the directive is still sent, so the rows built by initData are shown
                // without statistics.
                my_FaSheQi.SendDircetive("load_success", null);
            }

            @Override
            protected void onFailure(String error) {
                // The failure path does the same, so a failed request still reports load_success.
                my_FaSheQi.SendDircetive("load_success", null);
            }
        }, true);
    }

    /**
     * @param taskId 任务id
     */
    public void finishTask(String taskId) {
        ReqFinishTask finishTask = new ReqFinishTask();
        finishTask.content.taskId = taskId;
        sendRequest(RetrofitFactory.getInstance().finishTask(getRequestBody(finishTask, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing t) {
                // The activity is closed only in onSuccess, so if the request fails the screen
                // stays open.
                mActivity.dismiss();
                mActivity.finish();
            }
        }, true);
    }


}
