/*
 * Sends asset-management requests for an object detail screen and reports each result to the
 * listener as a directive through my_FaSheQi, holding no state between calls. addTaskObject and
 * batchQuery each wrap a single value in a one-element request list, getProjectObjId picks its
 * failure directive from a caller-supplied type code, and getObjectName maps object type codes to
 * display labels.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.AssetManage;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.ProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqAddTaskObject;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqBatchQuery;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.EquipOrSpaceModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

/**
 * 资产管理——对象详情VM
 * */

public class ManagementViewModel extends Base_ViewModel {

    public static final String LOAD_FAILURE2 = "ManagementViewModel_load_failure";
    public static final String LOAD_ERROR = "ManagementViewModel_load_error";

    public ManagementViewModel(BaseViewModelInterface target, FatherActivity mActivity) {
        super(target, mActivity);
    }

    public void addTaskObject(final TaskObject taskObject) {
        //数据转化为请求实体
        ReqAddTaskObject addTaskObject = new ReqAddTaskObject();
        // Content is an inner class, so it must be created through the ReqAddTaskObject instance
        // it will be added to.
        ReqAddTaskObject.Content content = addTaskObject.new Content();
        content.taskItemResultId=taskObject.taskItemResultId;
        content.objId=taskObject.objId;
        content.objCode=taskObject.objCode;
        content.objName=taskObject.objName;
        content.objType=taskObject.objType;
        // itemType is fixed at "0" for every object added here; only the single entry built above
        // is sent.
        content.itemType="0";
        addTaskObject.content.add(content);

        sendRequest(RetrofitFactory.getInstance().addTaskObject(getRequestBody(addTaskObject, 1)), new BaseObserver<List<QueryTaskItemModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryTaskItemModel> models) {

                // The returned task items are passed on unchanged as the addTaskObject payload.
                my_FaSheQi.SendDircetive("addTaskObject", models);
            }

            @Override
            public void onError(Throwable e) {
                // Errors and server failures both end in addTaskObjectFail with no payload; super
                // is not called, so BaseObserver's own onError handling does not run.
                my_FaSheQi.SendDircetive("addTaskObjectFail", null);
            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("addTaskObjectFail", null);
            }
        },true);
    }

    public static final String BATCH_QUERY_SUCCESS = "batchQuerySuccess";
    public static final String BATCH_QUERY_FAIL = "batchQueryFail";

    public void batchQuery(final String projectId, final String objId) {
        //数据转化为请求实体
        ReqBatchQuery batchQuery = new ReqBatchQuery();
        batchQuery.projectId = projectId;
        // Queries one object by id within a project through a single criterion, built through the
        // request instance because Criteria is an inner class.
        ReqBatchQuery.Criteria criteria = batchQuery.new Criteria();
        criteria.id=objId;
        batchQuery.criterias.add(criteria);

        sendRequest(RetrofitFactory.getInstance().batchQuery(getRequestBody(batchQuery, 1)), new BaseObserver<List<EquipOrSpaceModel>>(mActivity) {
            @Override
            protected void onSuccess(List<EquipOrSpaceModel> models) {
                my_FaSheQi.SendDircetive(BATCH_QUERY_SUCCESS, models);
            }

            @Override
            protected void onFailure(String msg) {
                // Any failure or error sends BATCH_QUERY_FAIL with null, so listeners get no
                // message text.
                my_FaSheQi.SendDircetive(BATCH_QUERY_FAIL, null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(BATCH_QUERY_FAIL, null);
            }
        },true);
    }

    /**
     * 获取对象ID
     * @param data 请求参数
     * @param type 调用来源，决定请求失败时发送的指令
     */
    public void getProjectObjId(final RequestProjectObjIdBean data, final int type){

        sendRequest(RetrofitFactory.getInstance().getProjectObjId(getRequestBody(data,1)), new BaseObserver<ProjectObjIdBean>(mActivity) {
            @Override
            protected void onSuccess(ProjectObjIdBean object) {
                my_FaSheQi.SendDircetive("load_success",object);
            }

            @Override
            protected void onFailure(String msg) {
                // Failure routing by type: 1 sends load_failure, 2 and 7 send LOAD_FAILURE2, every
                // other value sends LOAD_ERROR, each with the server message.
                if (type==1){
                    my_FaSheQi.SendDircetive("load_failure",msg);
                }else if (type==2|| type==7){
                    my_FaSheQi.SendDircetive(LOAD_FAILURE2,msg);
                }else {
                    my_FaSheQi.SendDircetive(LOAD_ERROR,msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors route differently from failures: only type 7 gets LOAD_FAILURE2, with
                // null; types 1 and 2 fall to LOAD_ERROR with the exception text. Type 2 thus
                // yields LOAD_FAILURE2 on a server failure but LOAD_ERROR on an error.
                if (type==7){
                    my_FaSheQi.SendDircetive(LOAD_FAILURE2,null);
                }else{
                    my_FaSheQi.SendDircetive(LOAD_ERROR,e.toString());
                }
            }
        },true);
    }

    /**
     * obj_type must be non-null, since a switch on a null String throws NullPointerException; any
     * code other than the four listed returns an empty string.
     */
    public String getObjectName(String obj_type){
        switch (obj_type){
            case "build":
                return "建筑";
            case "floor":
                return "楼层";
            case "system":
                return "系统";
            case "shaft":
                return "竖井";
        }
        return "";
    }
}
