/*
 * Drives the task execution list: the classify packages of a task and, for one package, its groups
 * of task items. Both queries empty their result lists before the request, fill them in the
 * callback and send a directive. dealListData rearranges the item groups so that unfinished groups
 * come first and the finished groups follow in sorted order.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqFinishTaskClassifyModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryTaskGroupByClassifyId;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModelComparator;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能：
 * 任务列表页
 */
public class ExamineExecuteTaskListViewModel extends ExamineBaseViewModel {
    public static final String QUERY_TASK_ITEM = "queryTaskItem";//查询任务项
    public static final String FINISH_TASK_CLASSIFY = "finishTaskClassify";//完成任务
    private ReqExamineTaskListModel reqExamineTaskListModel = new ReqExamineTaskListModel();
    /**
     * Created on the first finishTaskClassify call and reused after that; only taskClassifyId
     * changes.
     */
    public ReqFinishTaskClassifyModel reqFinishTaskClassifyModel;
    public ReqQueryTaskGroupByClassifyId reqQueryTaskGroupByClassifyId = new ReqQueryTaskGroupByClassifyId();//请求model：根据组织架构id查询任务项列表
    public List<Classifys> classifysList = new ArrayList();//组织架构列表
    public List<QueryTaskGroupByClassifyIdModel> queryTaskGroupByClassifyIdModelList = new ArrayList();//任务项列表
    /**
     * A staging list for finished groups; after dealListData these groups also appear at the end
     * of queryTaskGroupByClassifyIdModelList.
     */
    public List<QueryTaskGroupByClassifyIdModel> finishedQueryTaskGroupByClassifyIdModelList = new ArrayList();//已完成的任务项列表

    public ExamineExecuteTaskListViewModel(BaseViewModelInterface my_faSheQi, FatherActivity activity){
        super(my_faSheQi,activity);
    }

    /**
     * 查询任务组织架构
     * @param taskId 任务id
     */
    public void queryTaskClassifyByTaskId(String taskId){
        reqExamineTaskListModel.content.taskId = taskId;
        // Cleared before the request, so a failed or empty reply leaves the list empty instead of
        // stale. The callback's local list shadows this field, which is why the copy uses
        // this.classifysList.
        classifysList.clear();
        queryTaskClassifyByTaskId(null, reqExamineTaskListModel, true, o -> {
            List<Classifys> classifysList = (List<Classifys>) o;
            // An empty or null reply sends no_data instead of load_success.
            if (!CommonUtils.IsNull(classifysList)){
                this.classifysList.addAll(classifysList);
                my_FaSheQi.SendDircetive("load_success",null);
            }else {
                my_FaSheQi.SendDircetive("no_data",null);
            }
        });
    }

    /**
     * 查询任务项列表
     * @param taskClassifyId 大项id
     * @param needDialog 是否需要弹框
     */
    public void queryTaskGroupByClassifyId(String taskClassifyId, boolean needDialog){
        reqQueryTaskGroupByClassifyId.content.taskClassifyId = taskClassifyId;
        // Both lists are emptied here because dealListData only appends, and calling it again
        // without clearing would repeat entries.
        queryTaskGroupByClassifyIdModelList.clear();
        finishedQueryTaskGroupByClassifyIdModelList.clear();
        sendRequest(RetrofitFactory.getInstance().queryTaskGroupByClassifyId(getRequestBody(reqQueryTaskGroupByClassifyId,1))
                , new BaseObserver<List<QueryTaskGroupByClassifyIdModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryTaskGroupByClassifyIdModel> result) {
                        dealListData(result);
                        my_FaSheQi.SendDircetive(QUERY_TASK_ITEM,null);
                    }
                },needDialog);
    }

    //整合数据源
    public void dealListData(List<QueryTaskGroupByClassifyIdModel> list){
        if (!CommonUtils.IsNull(list)){
            for (int i=0;i<list.size();i++){
                //如果任务大项状态已完成并且完成时间不为空
                if ("1".equals(list.get(i).state) && !TextUtils.isEmpty(list.get(i).finishTime)){
                    finishedQueryTaskGroupByClassifyIdModelList.add(list.get(i));
                }else {
                    queryTaskGroupByClassifyIdModelList.add(list.get(i));
                }
            }
        }
        //已完成的数据排序后追加到列表末尾
        if (!CommonUtils.IsNull(finishedQueryTaskGroupByClassifyIdModelList)){
            // Only the finished groups are sorted; unfinished groups keep the order the server
            // sent them in.
            Collections.sort(finishedQueryTaskGroupByClassifyIdModelList,new QueryTaskGroupByClassifyIdModelComparator());
            queryTaskGroupByClassifyIdModelList.addAll(finishedQueryTaskGroupByClassifyIdModelList);
        }
    }

    //完成任务
    public void finishTaskClassify(String taskClassifyId){
        if (null == reqFinishTaskClassifyModel){
            reqFinishTaskClassifyModel = new ReqFinishTaskClassifyModel();
        }
        reqFinishTaskClassifyModel.content.taskClassifyId = taskClassifyId;
        sendRequest(RetrofitFactory.getInstance().finishTaskClassify(getRequestBody(reqFinishTaskClassifyModel,1))
                , new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing data) {
                        my_FaSheQi.SendDircetive(FINISH_TASK_CLASSIFY,null);
                    }
                },true);
    }

}
