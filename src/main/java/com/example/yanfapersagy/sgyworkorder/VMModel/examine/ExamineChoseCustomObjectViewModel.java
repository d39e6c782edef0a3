/*
 * Lists candidate equipment or spaces for a custom-rule task item and submits the one the user
 * picks as a new task object. queryEquip and querySpace each empty verticalTaskObjectList, post a
 * JSON query built from Constant.user_id and the project, turn every returned entry into a
 * TaskObject tagged "equip" or "space", and then send a directive through my_FaSheQi so the view
 * can read the list. addTaskObject copies one chosen TaskObject into the shared reqAddTaskObject
 * and reports either the returned task items or a fail directive.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiRightBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSpaceBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqAddTaskObject;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义规则对象
 */

public class ExamineChoseCustomObjectViewModel extends ExamineBaseViewModel {
    /**
     * Reused on every addTaskObject call, which clears its content list first, so each request
     * carries exactly one object.
     */
    private ReqAddTaskObject reqAddTaskObject = new ReqAddTaskObject();

    /**
     * Directive keys sent through my_FaSheQi: ADD_TASK_OBJECT carries the server's task item list
     * and ADD_TASK_OBJECT_FAIL carries null.
     */
    public static final String ADD_TASK_OBJECT = "addTaskObject";
    public static final String ADD_TASK_OBJECT_FAIL = "addTaskObjectFail";
    public List<TaskObject> horizontalTaskObjectList = new ArrayList<>();
    /**
     * Refilled by queryEquip or querySpace; the view reads it after the success directive arrives.
     */
    public List<TaskObject> verticalTaskObjectList = new ArrayList<>();

    public ExamineChoseCustomObjectViewModel(BaseViewModelInterface iSB, FatherActivity activity) {
        super(iSB, activity);
    }
     // 查询设备
    public void queryEquip(String projectId, String equip_code, String keyword) {
        // Emptied before the request goes out, so results from a previous query are not mixed into
        // this one.
        verticalTaskObjectList.clear();
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", Constant.user_id);
            json.put("project_id", projectId);
            json.put("equip_code", equip_code);
            // TextUtils.isEmpty treats null and "" alike, so an empty search leaves the keyword
            // field out of the query.
            if (!TextUtils.isEmpty(keyword)) {
                json.put("keyword", keyword);
            }
            json.put("need_back_parents",false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The trailing true fills the same sendRequest argument that queryProblemCount passes as
        // isNeedProgress.
        sendRequest(RetrofitFactory.getInstance().queryshebei(getRequestBody(json, 1)),
                new BaseObserver<List<ChoseSheBeiRightBean.ContentBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChoseSheBeiRightBean.ContentBean> modelList) {
                        // A null or empty result skips the loop but still sends the success
                        // directive, so the view gets an empty list rather than no callback.
                        if (!CommonUtils.IsNull(modelList)){
                            for(ChoseSheBeiRightBean.ContentBean model: modelList){
                                TaskObject verticalTaskObject = new TaskObject();
                                verticalTaskObject.objId = model.getObj_id();
                                verticalTaskObject.objCode = model.getObj_code();
                                verticalTaskObject.objName = model.getObj_name();
                                // The type string is later copied by addTaskObject into the
                                // request, telling the server which kind of object it is.
                                verticalTaskObject.objType = "equip";
                                verticalTaskObjectList.add(verticalTaskObject);
                            }
                        }
                        // The payload is null; the view reads verticalTaskObjectList directly.
                        my_FaSheQi.SendDircetive("success_query_equip_object", null);
                    }
                }, true);
    }
     // 查询空间
    public void querySpace(String projectId, String room_func_type) {
        // Same clearing as queryEquip; this query has no keyword and filters by room_func_type
        // instead.
        verticalTaskObjectList.clear();
        JSONObject json = new JSONObject();
            try {
                json.put("user_id", Constant.user_id);
                json.put("project_id", projectId);
                json.put("room_func_type", room_func_type);
                json.put("need_back_parents",false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendRequest(RetrofitFactory.getInstance().querykongjain(getRequestBody(json, 1)),
                    new BaseObserver<List<ChoseSpaceBean.ContentBean>>(mActivity) {
                        @Override
                        protected void onSuccess(List<ChoseSpaceBean.ContentBean> modelList) {
                            if(!CommonUtils.IsNull(modelList)){
                                for(ChoseSpaceBean.ContentBean model: modelList){
                                    TaskObject verticalTaskObject = new TaskObject();
                                    verticalTaskObject.objId = model.getObj_id();
                                    verticalTaskObject.objCode = model.getObj_code();
                                    verticalTaskObject.objName = model.getObj_name();
                                    // Spaces are tagged "space" where equipment is tagged "equip".
                                    verticalTaskObject.objType = "space";
                                    verticalTaskObjectList.add(verticalTaskObject);
                                }
                            }
                            my_FaSheQi.SendDircetive("success_query_room", null);
                        }
                    }, true);
    }
//新增任务对象
    public void addTaskObject(TaskObject verticalTaskObject) {
        // Content is an inner class, so it is created through this request instance.
        ReqAddTaskObject.Content content = reqAddTaskObject.new Content();
        // The caller must set taskItemResultId on the chosen object first; the query methods above
        // never fill it.
        content.taskItemResultId = verticalTaskObject.taskItemResultId;
        content.objId = verticalTaskObject.objId;
        content.objCode = verticalTaskObject.objCode;
        content.objName = verticalTaskObject.objName;
        content.objType = verticalTaskObject.objType;
        // Clearing first keeps the shared request at one entry even after earlier calls.
        reqAddTaskObject.content.clear();
        reqAddTaskObject.content.add(content);

        sendRequest(RetrofitFactory.getInstance().addTaskObject(getRequestBody(reqAddTaskObject, 1)),
                new BaseObserver<List<QueryTaskItemModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryTaskItemModel> modelList) {
                        // The server's updated task item list is forwarded unchanged as the
                        // payload.
                        my_FaSheQi.SendDircetive(ADD_TASK_OBJECT, modelList);
                    }

                    // Network errors and server-reported failures both map to
                    // ADD_TASK_OBJECT_FAIL; neither override calls super, so the base handling is
                    // not run here.
                    @Override
                    public void onError(Throwable e) {
                        my_FaSheQi.SendDircetive(ADD_TASK_OBJECT_FAIL, null);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        my_FaSheQi.SendDircetive(ADD_TASK_OBJECT_FAIL, null);
                    }
                }, true);
    }
}
