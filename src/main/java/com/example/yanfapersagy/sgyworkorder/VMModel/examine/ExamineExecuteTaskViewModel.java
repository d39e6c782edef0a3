/*
 * Runs the task-execution screen's item handling: it loads a task's items, records completion, and
 * submits results. queryTaskItem fills the reused request and fetches the items. Its callback
 * passes them through dealData before announcing them. dealData rebuilds the item list and the
 * finished counts. When a QR code was scanned, it also marks unfinished type "0" items complete,
 * stores them locally, and submits each one through itemExecuteTask while online. executeTask
 * later sends every item that has a status in one batch.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExecuteTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel_;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import io.objectbox.Box;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ExamineExecuteTaskViewModel extends ExamineBaseViewModel {
    public static final java.lang.String EXECUTE_TASK = "executeTask";
    /**
     * Reused across calls. queryTaskItem overwrites taskItemId every time but sets objId only when
     * a non-empty one is given, so otherwise an earlier objId stays in place.
     */
    public ReqQueryTaskItemModel reqQueryTaskItemModel = new ReqQueryTaskItemModel();
    public List<QueryTaskItemModel> queryTaskItemModelList = new ArrayList<>();
    /**
     * Task item ids of type "2" items that already carry a status; each dealData call rebuilds
     * this list from scratch.
     */
    public List<String> finishedTaskItemIdList= new ArrayList<>();
    /**
     * Holds the request of the most recent executeTask or itemExecuteTask call; each of those
     * calls replaces it.
     */
    public ReqExecuteTaskModel reqExecuteTaskModel;//上报任务的bean

    /**
     * Set to one less than the number of loaded items: 5 items give 4, and an empty list gives -1.
     */
    public int childCount = 0;
    /**
     * Counts only type "2" items with a non-empty status.
     */
    public int childFinishCount =0;//已完成的子项数量


    public ExamineExecuteTaskViewModel(BaseViewModelInterface itModel, FatherActivity mActivity) {
        super(itModel, mActivity);
    }

    public void queryTaskItem(String taskItemId,String objId,boolean isScaned) {
        reqQueryTaskItemModel.content.taskItemId = taskItemId;
        if(!TextUtils.isEmpty(objId)){
            reqQueryTaskItemModel.content.objId = objId;
        }
        queryTaskItem(reqQueryTaskItemModel,params -> {
            List<QueryTaskItemModel> list = (List<QueryTaskItemModel>) params;
            // The data is processed before the directive goes out, so listeners read the updated
            // lists and counts.
            dealData(list,isScaned);
            my_FaSheQi.SendDircetive("queryTaskItem",list);
        });
    }

    /**
     * Items replace the contents of queryTaskItemModelList, so repeated calls do not accumulate
     * entries. The finished count and id list are reset and then rebuilt over the whole list.
     */
    public void dealData(List<QueryTaskItemModel> list,boolean isScaned) {
        childFinishCount = 0;
        finishedTaskItemIdList.clear();
        queryTaskItemModelList.clear();
        queryTaskItemModelList.addAll(list);
        childCount = queryTaskItemModelList.size() -1;
        for (QueryTaskItemModel queryTaskItemModel:queryTaskItemModelList) {
            if ("2".equals(queryTaskItemModel.itemType)&&!TextUtils.isEmpty(queryTaskItemModel.status)) {
                finishedTaskItemIdList.add(queryTaskItemModel.taskItemId);
                childFinishCount ++;
                continue;
            }
            // A scan completes only type "0" items that still have no status; items that already
            // have one are left untouched.
            if ("0".equals(queryTaskItemModel.itemType)&&isScaned&&TextUtils.isEmpty(queryTaskItemModel.status)){//扫描了二维码且status为空时，将其状态变更为“已完成”
                queryTaskItemModel.status =  "1";//完成
                // Stamps the current time as 14 digits, from the year down to the seconds.
                queryTaskItemModel.finishTime= new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() ));
                // A positive id means the item is already a stored local record. It is flagged as
                // uploaded, written back, and skips the network submission below.
                if(queryTaskItemModel.id>0){
                    queryTaskItemModel.isUpload ="1";//已上传
                    ObjectBox.get().boxFor(QueryTaskItemModel.class).put(queryTaskItemModel);
                    continue;
                }else {
                    Box<QueryTaskItemModel> queryTaskItemModelBox = ObjectBox.get().boxFor(QueryTaskItemModel.class);
                    // Otherwise the stored copy is matched by taskItemResultId and marked "0" with
                    // the new status and time. When nothing matches, nothing is stored.
                    QueryTaskItemModel queryTaskItemModel1 = queryTaskItemModelBox.query().equal(QueryTaskItemModel_.taskItemResultId, queryTaskItemModel.taskItemResultId).build().findFirst();
                    if (queryTaskItemModel1 != null) {
                        queryTaskItemModel1.isUpload = "0";//未上传
                        queryTaskItemModel1.status = queryTaskItemModel.status;
                        queryTaskItemModel1.finishTime = queryTaskItemModel.finishTime;
                        queryTaskItemModelBox.put(queryTaskItemModel1);
                    }
                }
                // The item is submitted only with a connection; while offline, the stored record
                // keeps its "0" flag.
                if(FatherActivity.isHaveInternet()){
                    itemExecuteTask(queryTaskItemModel);
                }
            }
        }
    }

    public void executeTask() {
        mActivity.showWithStatus("保存中");
        reqExecuteTaskModel = new ReqExecuteTaskModel();
        // Only items with a non-empty status go into the batch; all others are left out of the
        // request.
        for (QueryTaskItemModel queryTaskItemModel :queryTaskItemModelList) {
            if(!TextUtils.isEmpty(queryTaskItemModel.status)){
                ReqExecuteTaskModel.Content content = new ReqExecuteTaskModel.Content();
                content.taskItemResultId = queryTaskItemModel.taskItemResultId;
                content.status = queryTaskItemModel.status;
                if(!TextUtils.isEmpty(queryTaskItemModel.finishTime)){
                    content.finishTime = queryTaskItemModel.finishTime;
                }
                content.pictures = queryTaskItemModel.pictures;
                reqExecuteTaskModel.content.add(content);
            }

        }

        sendRequest(RetrofitFactory.getInstance().executeTask(getRequestBody(reqExecuteTaskModel,1)),new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                // A null payload tells listeners this came from the batch submission rather than
                // from a single item.
                my_FaSheQi.SendDircetive(EXECUTE_TASK, null);
            }

        },false);
    }

    /**
     * 提交单个任务项的执行结果
     * @param queryTaskItemModel
     */
    public void itemExecuteTask(QueryTaskItemModel queryTaskItemModel) {
        mActivity.showWithStatus("保存中");
        reqExecuteTaskModel = new ReqExecuteTaskModel();
        ReqExecuteTaskModel.Content content = new ReqExecuteTaskModel.Content();
        content.taskItemResultId = queryTaskItemModel.taskItemResultId;
        content.status = queryTaskItemModel.status;
        if(!TextUtils.isEmpty(queryTaskItemModel.finishTime)){
            content.finishTime = queryTaskItemModel.finishTime;
        }
        content.pictures = queryTaskItemModel.pictures;
        reqExecuteTaskModel.content.add(content);
        sendRequest(RetrofitFactory.getInstance().executeTask(getRequestBody(reqExecuteTaskModel, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                // The item type is passed along, so listeners can tell a single-item submission
                // from the batch call, which sends null.
                my_FaSheQi.SendDircetive(EXECUTE_TASK, queryTaskItemModel.itemType);
            }
        },false);
    }
}
