/*
 * Loads the task objects of one task item, sorts them into fixed objects and class objects with
 * custom children, and keeps the offline ObjectBox copy in step when a custom object has just been
 * added. queryTaskObjectByMatterId empties the three lists and fetches objects; dealData then
 * fills taskObjectList with every selectable object, classTaskObjectList with entries whose
 * objType ends in "_class", and notCustomTaskObjectList with the rest. dealDataOffline does the
 * same sort from stored data. When addCustomObj is set, the matching child goes to
 * updateTaskObjectListForOffline, which relies on classTaskObject and queryTaskItemModels having
 * been assigned by the caller. removeTaskObject deletes on the server and then drops the child
 * locally through delTaskObject.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineChoseObjectModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryProblemCountModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqRemoveTaskObject;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExamineEventBusModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamineChoseObjectViewModel extends ExamineBaseViewModel {
    /**
     * Shared request bodies; each call overwrites only its id fields before sending.
     */
    private ReqExamineChoseObjectModel model = new ReqExamineChoseObjectModel();
    private ReqQueryProblemCountModel reqQueryProblemCountModel = new ReqQueryProblemCountModel();
    public static final String QUERY_PROBLEM_COUNT = "queryProblemCount";

    public List<TaskObject> taskObjectList = new ArrayList<>();
    public List<TaskObject> notCustomTaskObjectList = new ArrayList<>();//这类标签不带有自定义
    /**
     * Parent entries whose objType ends in "_class"; delTaskObject searches only their children.
     */
    public ArrayList<TaskObject> classTaskObjectList = new ArrayList<>();
    /**
     * Set true as soon as any "_class" object is seen; this class never sets it back to false.
     */
    public boolean isCanAddCustomObj = false;

    /**
     * Must be set before a custom object is added: its objId is matched against stored objects,
     * and it is itself stored when none match.
     */
    public TaskObject classTaskObject;
    /**
     * Task items copied into the new custom object's queryChilds before it is written offline.
     */
    public List<QueryTaskItemModel> queryTaskItemModels;

    public ExamineChoseObjectViewModel(BaseViewModelInterface iSB, FatherActivity activity) {
        super(iSB, activity);
    }
    //获得 任务项目的任务对象
    public void queryTaskObjectByMatterId(String taskItemId, boolean addCustomObj,String addCustomObjId) {
        // All three lists are emptied before each request so repeated loads do not duplicate
        // entries.
        taskObjectList.clear();
        classTaskObjectList.clear();
        notCustomTaskObjectList.clear();
        model.content.taskItemId = taskItemId;
        sendRequest(RetrofitFactory.getInstance().queryTaskObjectByMatterId(getRequestBody(model, 1)),
                new BaseObserver<List<TaskObject>>(mActivity) {
                    @Override
                    protected void onSuccess(List<TaskObject> modelList) {
                        // A null or empty result sends "no_data" and skips dealData, so the lists
                        // stay empty.
                        if (!CommonUtils.IsNull(modelList)) {
                            // The returned object is null unless addCustomObj is true and some
                            // child's objId equals addCustomObjId.
                            TaskObject newCustomeObject = dealData(modelList,addCustomObj,addCustomObjId,taskItemId);
                            my_FaSheQi.SendDircetive("load_success", newCustomeObject);
                        } else {
                            my_FaSheQi.SendDircetive("no_data", null);
                        }
                    }
                }, true);
    }

    public TaskObject dealData(List<TaskObject> modelList,boolean addCustomObj,String addCustomObjId,String taskItemId){
        TaskObject newCustomeObject = null;
        for (TaskObject taskObject : modelList) {
            // For example, objType "equip_class" takes this branch, while "equip", null or "" go
            // to the fixed-object branch.
            if (!TextUtils.isEmpty(taskObject.objType) && taskObject.objType.endsWith("_class")) {
                isCanAddCustomObj = true;
                classTaskObjectList.add(taskObject);
                if (!CommonUtils.IsNull(taskObject.children)) {
                    for (TaskObject childTaskObject : taskObject.children) {
                        // Only the children of a class object are flattened into taskObjectList,
                        // marked custom; the class object itself is not added there.
                        childTaskObject.isCustom = true;
                        taskObjectList.add(childTaskObject);
                        if(addCustomObj){
                            // A child's objId must not be null here; if several children match,
                            // each is stored offline and the last one is returned.
                            if(childTaskObject.objId.equals(addCustomObjId)){
                                updateTaskObjectListForOffline(childTaskObject,taskItemId);
                                newCustomeObject = childTaskObject;
                            }
                        }
                    }
                }
            } else {
                taskObject.isCustom = false;
                notCustomTaskObjectList.add(taskObject);
                taskObjectList.add(taskObject);
            }
        }
        return newCustomeObject;
    }

    private void updateTaskObjectListForOffline(TaskObject newCustomeObject, String taskItemId){
        // Looks up the stored record for this task item; findFirst gives null when none exists.
        Box<QueryTaskGroupByClassifyIdModel> box = ObjectBox.get().boxFor(QueryTaskGroupByClassifyIdModel.class);
        //查询数据库中是否已有值
        QueryTaskGroupByClassifyIdModel modelResult = box.query().equal(QueryTaskGroupByClassifyIdModel_.taskItemId, taskItemId)
                .build().findFirst();
        //更新数据库
        if(modelResult != null){
            // With no task items, nothing is written and no event is posted.
            if (!CommonUtils.IsNull(queryTaskItemModels)) {
                for (QueryTaskItemModel model : queryTaskItemModels) {
                    // Each item is stamped with the current user, and its deduction and problems
                    // are appended, not replaced, into the query collections that are saved.
                    model.userId = Constant.user_id;
                    if (!CommonUtils.IsNull(model.deduction)) {
                        model.queryDeduction.addAll(model.deduction);
                        LogUtils.e("weimo","deduction保存成功");
                    }
                    if (!CommonUtils.IsNull(model.problems)) {
                        model.queryProblems.addAll(model.problems);
                        LogUtils.e("weimo","problems保存成功");
                    }
                }
                newCustomeObject.queryChilds.addAll(queryTaskItemModels);//任务项子任务重新赋值
                boolean isFindCurrentObj = false;
                // Exposes the loaded relation list through objects so the loop below sees the
                // stored entries.
                modelResult.objects = modelResult.queryObjects;
                if(!CommonUtils.IsNull(modelResult.objects)){
                    for(TaskObject object : modelResult.objects){
                        if(object.objId.equals(classTaskObject.objId)){
                            isFindCurrentObj = true;
                            // The new child is added to the stored class object, which is saved
                            // through the TaskObject box; put returns an id above zero on success.
                            object.queryChildren.add(newCustomeObject);
                            if (ObjectBox.get()
                                    .boxFor(TaskObject.class)
                                    .put(object) > 0) {
                                LogUtils.e("weimo","数据库-对象列表更新成功1");
                            } else {
                                LogUtils.e("weimo","数据库-对象列表更新失败1");
                            }
                            //发送事件
                            EventBus.getDefault().post(new ExamineEventBusModel("goToExamineExecuteTaskActivity"));
                        }
                    }
                }
                //添加新的自定义任务对象
                if (!isFindCurrentObj){
                    classTaskObject.queryChildren.add(newCustomeObject);
                    modelResult.queryObjects.add(classTaskObject);
                    if(box.put(modelResult) > 0){
                        LogUtils.e("weimo","数据库-对象列表更新成功2");
                    } else{
                        LogUtils.e("weimo","数据库-对象列表更新失败2");
                    }
                    //发送事件
                    EventBus.getDefault().post(new ExamineEventBusModel("goToExamineExecuteTaskActivity"));
                }

            }
        } else{
            //发送事件
            EventBus.getDefault().post(new ExamineEventBusModel("goToExamineExecuteTaskActivity"));
        }
    }

    /**
     * Offline form of dealData; it does not clear the lists, so the caller must, and it copies
     * queryChildren into children first so that later code reading children works as it does
     * online.
     */
    public void dealDataOffline(List<TaskObject> modelList){
        for (TaskObject taskObject : modelList) {
            if (!TextUtils.isEmpty(taskObject.objType) && taskObject.objType.endsWith("_class")) {
                isCanAddCustomObj = true;
                classTaskObjectList.add(taskObject);
                taskObject.children = taskObject.queryChildren;
                if (!CommonUtils.IsNull(taskObject.children)) {
                    for (TaskObject childTaskObject : taskObject.children) {
                        childTaskObject.isCustom = true;
                        taskObjectList.add(childTaskObject);
                    }
                }
            } else {
                taskObject.isCustom = false;
                notCustomTaskObjectList.add(taskObject);
                taskObjectList.add(taskObject);
            }
        }
    }

    /**
     * Removes only the first child with this objId from the class objects' children and then
     * returns; taskObjectList is left unchanged, and objId must not be null.
     */
    public void delTaskObject(String objId) {
        if (!CommonUtils.IsNull(classTaskObjectList)) {
            for (TaskObject taskObject : classTaskObjectList) {
                if (!CommonUtils.IsNull(taskObject.children)) {
                    for (Iterator<TaskObject> it = taskObject.children.iterator(); it.hasNext(); ) {
                        TaskObject t = it.next();
                        if (objId.equals(t.objId)) {
                            it.remove();
                            return;
                        }
                    }
                }
            }
        }
    }

    //获取问题数量
    public void queryProblemCount(final String affiliatedId, boolean isNeedProgress) {
        reqQueryProblemCountModel.content.affiliatedId = affiliatedId;
        sendRequest(RetrofitFactory.getInstance().queryProblemCount(getRequestBody(reqQueryProblemCountModel, 1)),
                new BaseObserver<Integer>(mActivity) {
                    @Override
                    protected void onSuccess(Integer model) {
                        // The Integer count from the server is the payload.
                        my_FaSheQi.SendDircetive(QUERY_PROBLEM_COUNT, model);
                    }
                }, isNeedProgress);
    }

    private ReqRemoveTaskObject reqRemoveTaskObject = new ReqRemoveTaskObject();
    public static final String REMOVE_TASK_OBJECT = "removeTaskObject";//删除任务对象，仅限自定义任务对象
    public static final String REMOVE_TASK_OBJECT_FAIL = "removeTaskObjectFail";

    public void removeTaskObject(final String taskItemResultId, final String objId) {
        reqRemoveTaskObject.content.taskItemResultId = taskItemResultId;
        reqRemoveTaskObject.content.objId = objId;
        sendRequest(RetrofitFactory.getInstance().removeTaskObject(getRequestBody(reqRemoveTaskObject, 1)),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing modelList) {
                        // The local list is changed only after the server confirms the removal.
                        delTaskObject(objId);
                        my_FaSheQi.SendDircetive(REMOVE_TASK_OBJECT, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike addTaskObject, both failure paths call super before sending
                        // REMOVE_TASK_OBJECT_FAIL.
                        super.onError(e);
                        my_FaSheQi.SendDircetive(REMOVE_TASK_OBJECT_FAIL, null);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        my_FaSheQi.SendDircetive(REMOVE_TASK_OBJECT_FAIL, null);
                    }
                }, true);
    }
}
