/*
 * Turns the optional filters of the problem list screen into a ReqQueryProblemList and hands it to
 * the inherited queryProblemList overload. The request always asks for ascending order on the
 * "state" column.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryProblemList;

public class ExamineQuestionListViewModel extends ExamineBaseViewModel {


    public ExamineQuestionListViewModel(BaseViewModelInterface bvi, FatherActivity activity) {
        super(bvi, activity);
    }

    /**
     * 查询问题列表
     *
     * @param taskId           任务id
     * @param taskItemResultId 事项id
     * @param taskClassifyId   任务类型id
     */

    public void queryProblemList(final String taskId, String taskItemResultId, String taskClassifyId, String mProblemTypeIds, String mSecurityLevelCode) {


        ReqQueryProblemList queryProblemList = new ReqQueryProblemList();
        // Each filter is set only when non-empty, so a blank argument leaves that request field at
        // its default.
        if (!TextUtils.isEmpty(taskId))
            queryProblemList.content.taskId = taskId;
        if (!TextUtils.isEmpty(taskItemResultId))
            queryProblemList.content.affiliatedId = taskItemResultId;
        if (!TextUtils.isEmpty(taskClassifyId))
            queryProblemList.content.taskClassifyId = taskClassifyId;
        if (!TextUtils.isEmpty(mProblemTypeIds))
            queryProblemList.content.problemTypeIds.add(mProblemTypeIds);
        if (!TextUtils.isEmpty(mSecurityLevelCode))
            queryProblemList.content.securityLevelCode = mSecurityLevelCode;
        queryProblemList.content.isAsc = true;
        queryProblemList.content.orderByColumn = "state";

        // This resolves to the base-class overload that takes the built request, not to this
        // method.
        queryProblemList(queryProblemList);

    }

}
