/*
 * Drives the reviewer handover screen. queryTaskRoutingControlId fetches an audit stream id for a
 * task or task node, then chains into a lookup of the reviewers on that stream and sends them to
 * the listener as "load_success". initData turns those reviewers into "cell1" rows and keeps the
 * same list, so changes made through clearPersons show up in getHandoverInfoList.
 * getHandoverInfoList pairs each reviewer with their replacement persons, and
 * handoverTaskNodeAuditStream submits those pairs. The audit_stream_id field links the lookup to
 * the submission, so the lookup must succeed before the list is built.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.HandoverInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryPersonsByAuditStreamId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryTaskRoutingControlId;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.TaskReplaceReviewerModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryPersonsByAuditStreamIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryTaskRoutingControlIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:任务移交
 * @FileName:TaskReplaceReviewerViewModel
 */
public class TaskReplaceReviewerViewModel extends Base_ViewModel {

    /**
     * Directive key sent to the listener once the handover request succeeds.
     */
    public static final String REVIEWER_PERSONS_SUCCESS = "REVIEWER_PERSONS_SUCCESS";
    /**
     * Same list object that initData receives; its items are also the cell values in data_Array,
     * so both hold the same reviewer objects.
     */
    private List<QueryPersonsByAuditStreamIdModel> queryPersonsByAuditStreamIdModelList;
    /**
     * Set from the first routing-control result and copied into every HandoverInfo; it stays null
     * until a lookup returns data.
     */
    private String audit_stream_id;

    public TaskReplaceReviewerViewModel(BaseViewModelInterface mFaShe_Move, FatherActivity mActivity) {
        super(mFaShe_Move, mActivity);
    }

    /**
     * Each non-null reviewer becomes one "cell1" row and null entries are skipped, so row and list
     * indexes can drift apart: [A, null, B] puts A at row 0 and B at row 1.
     */
    public void initData(List<QueryPersonsByAuditStreamIdModel> result) {
        queryPersonsByAuditStreamIdModelList = result;

        data_Array.clear();

        for (int i = 0; i < result.size(); i++) {
            QueryPersonsByAuditStreamIdModel model = result.get(i);
            if (model != null) {
                Universal_Cell_Class mUniversal_Model = new Universal_Cell_Class();
                mUniversal_Model.set_Cell_Value(model).set_Cell_Type("cell1");
                data_Array.add(mUniversal_Model);
            }
        }
    }

    /**
     * 查询审批流id
     */
    public void queryTaskRoutingControlId(String task_node_id, String task_id, String project_id) {
        ReqQueryTaskRoutingControlId request = new ReqQueryTaskRoutingControlId();
        request.user_id = Constant.user_id;
        // With no node id, the task id goes into the task_node_id field instead; the other two
        // requests use the same fallback.
        if (!TextUtils.isEmpty(task_node_id)) {
            request.task_node_id = task_node_id;
        } else {
            request.task_node_id = task_id;
        }

        sendRequest(RetrofitFactory.getInstance().queryTaskRoutingControlId(getRequestBody(request, 1)), new BaseObserver<List<QueryTaskRoutingControlIdModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryTaskRoutingControlIdModel> result) {
                if (!CommonUtils.IsNull(result)) {
                    // Only the first routing result is used; its id is stored for
                    // getHandoverInfoList and passed to the reviewer lookup.
                    audit_stream_id = result.get(0).audit_stream_id;
                    queryAuditorByAuditStreamId(task_node_id, task_id, project_id, audit_stream_id);
                } else {
                    // An empty routing result stops the chain here with an empty-string payload,
                    // while an empty reviewer list below sends true.
                    my_FaSheQi.SendDircetive("no_data", "");
                }
            }
        }, true);
    }

    /**
     * 根据审批流id查询审核人
     */
    private void queryAuditorByAuditStreamId(String task_node_id, String task_id, String project_id, String audit_stream_id) {
        ReqQueryPersonsByAuditStreamId request = new ReqQueryPersonsByAuditStreamId();
        request.user_id = Constant.user_id;
        if (!TextUtils.isEmpty(task_node_id)) {
            request.task_node_id = task_node_id;
        } else {
            request.task_node_id = task_id;
        }

        // Unlike the routing query, this request also sends the task id alongside the node-or-task
        // id.
        request.task_id = task_id;
        request.audit_stream_id = audit_stream_id;

        sendRequest(RetrofitFactory.getInstance().queryAuditorByAuditStreamId(
                getRequestBody(request, 1)), new BaseObserver<List<QueryPersonsByAuditStreamIdModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryPersonsByAuditStreamIdModel> result) {
                if (!CommonUtils.IsNull(result)) {
                    // The raw list goes to the listener; rows are only built when initData is
                    // called with it.
                    my_FaSheQi.SendDircetive("load_success", result);
                } else {
                    my_FaSheQi.SendDircetive("no_data", true);
                }
            }
        }, false);
    }

    /**
     * 移交
     */
    public void handoverTaskNodeAuditStream(String task_node_id, String task_id, List<HandoverInfo> handover_infos) {
        mActivity.showWithStatus("提交中");

        TaskReplaceReviewerModel model = new TaskReplaceReviewerModel();
        model.user_id = Constant.user_id;
        model.person_id = Constant.person_id;
        // type tells the server which id is in task_node_id: "node" for a node id, or "task" when
        // the task id is used in its place.
        if (!TextUtils.isEmpty(task_node_id)) {
            model.task_node_id = task_node_id;
            model.type = "node";
        } else {
            model.task_node_id = task_id;
            model.type = "task";
        }
        model.handover_infos = handover_infos;

        sendRequest(RetrofitFactory.getInstance().handoverTaskNodeAuditStream(
                getRequestBody(model, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing result) {
                my_FaSheQi.SendDircetive(REVIEWER_PERSONS_SUCCESS, "");
            }
        }, false);
    }

    /**
     * Builds one HandoverInfo per reviewer that still has persons; reviewers whose persons are
     * null or empty, for example after clearPersons, are left out. For reviewer A with persons [X,
     * Y] and reviewer B with none, the result is one entry from A to X and Y, tagged with the
     * stored audit_stream_id.
     */
    public List<HandoverInfo> getHandoverInfoList() {
        List<HandoverInfo> handoverInfoList = new ArrayList<>();
        if (!CommonUtils.IsNull(queryPersonsByAuditStreamIdModelList)) {
            for (QueryPersonsByAuditStreamIdModel model : queryPersonsByAuditStreamIdModelList) {
                if (model != null && !CommonUtils.IsNull(model.persons)) {
                    HandoverInfo info = new HandoverInfo();
                    info.audit_stream_id = audit_stream_id;
                    info.from = model.person_id;
                    for (PersonByPosition.Persons person : model.persons) {
                        info.to.add(person.person_id);
                    }
                    handoverInfoList.add(info);
                }
            }
        }
        return handoverInfoList;
    }

    /**
     * Turns the persons of the reviewer at this row into ChuanZhiBean entries, copying position_id
     * only when it is non-empty; position must be a valid data_Array index whose row holds a
     * reviewer.
     */
    public ArrayList<ChuanZhiBean> getSelectedList(int position) {
        ArrayList<ChuanZhiBean> mList = new ArrayList<>();
        Universal_Cell_Class mModel = data_Array.get(position);
        QueryPersonsByAuditStreamIdModel model = (QueryPersonsByAuditStreamIdModel) mModel.cell_Value;
        if (model.persons.size() > 0) {
            for (PersonByPosition.Persons persons : model.persons) {
                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                chuanZhiBean.obj_id = persons.person_id;
                chuanZhiBean.obj_name = persons.name;
                if (!TextUtils.isEmpty(persons.position_id)) {
                    chuanZhiBean.multiplePositionId = persons.position_id;
                }
                mList.add(chuanZhiBean);
            }
        }
        return mList;
    }

    /**
     * Empties the reviewer's persons in place; because the stored list holds the same object,
     * getHandoverInfoList skips this reviewer afterwards.
     */
    public void clearPersons(int position) {
        Universal_Cell_Class mModel = data_Array.get(position);
        QueryPersonsByAuditStreamIdModel model = (QueryPersonsByAuditStreamIdModel) mModel.cell_Value;
        model.persons.clear();
    }

}
