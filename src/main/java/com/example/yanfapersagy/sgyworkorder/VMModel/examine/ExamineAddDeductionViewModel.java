/*
 * Builds and submits the form for adding, editing or deleting a deduction on an examine task.
 * queryDeductionReasonList fills the inherited data_Array with six kinds of cells (cell1 to cell6)
 * and then sends "load_success". addTaskDeduction and updateTaskDeduction read the checked reason
 * back out of the cell2 cells and take the description from the public issuesDesc field. So the
 * list must be loaded, and issuesDesc set by the view, before either is called. Both check the
 * input, upload images through the activity, and send the request only once the upload succeeds.
 * On success they finish the activity.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqAddTaskDeduction;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqDeleteTaskDeduction;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryDeductionReasonList;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqUpdateTaskDeduction;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryDeductionReasonListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class ExamineAddDeductionViewModel extends ExamineBaseViewModel {
    public ExamineAddDeductionViewModel(BaseViewModelInterface delegate, FatherActivity ac) {
        super(delegate, ac);
    }

    /**
     * 查询扣分原因列表
     * */
    public void queryDeductionReasonList(QueryTaskById.Deductions deductions, String page_from){
        // useRange is fixed to "2" for every reason-list query made here.
        ReqQueryDeductionReasonList model = new ReqQueryDeductionReasonList();
        model.content.useRange = "2";
        Observable<BaseModel<ArrayList<QueryDeductionReasonListModel>>> observable = RetrofitFactory.getInstance().queryDeductionReasonList(getRequestBody(model, 1));
        sendRequest(observable, new BaseObserver<ArrayList<QueryDeductionReasonListModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryDeductionReasonListModel> data) {
                // Cells are appended to whatever data_Array already holds, starting with an empty
                // header cell.
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(new HashMap<String, Object>(8)));
                // With page_from "1", one cell2 is made per reason the server returned. With any
                // other value, a single cell2 holds the passed deductions object, which may be
                // null.
                if ("1".equals(page_from)) {
                    for (int i = 0; i < data.size(); i++) {
                        HashMap<String, Object> cell2_value = new HashMap<>(8);
                        // Pre-checking only happens for an existing deduction, meaning one with a
                        // non-empty taskDeductionId. The match compares reasonDesc text, so each
                        // server reason whose text equals the saved one is marked.
                        if (deductions != null && !TextUtils.isEmpty(deductions.taskDeductionId)) {
                            if (deductions.reasonDesc.equals(data.get(i).reasonDesc)) {
                                // isCheck is set on the server object itself, so the later add and
                                // update scans will see it as the selected reason.
                                data.get(i).isCheck = true;
                            }
                        }
                        cell2_value.put("value", data.get(i));
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(cell2_value));
                    }
                } else {
                    HashMap<String, Object> cell2_value = new HashMap<>(8);
                    cell2_value.put("value",deductions);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(cell2_value));
                }
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(new HashMap<String, Object>(8)));
                HashMap<String, Object> cell4_value = new HashMap<>(8);
                // A saved description pre-fills the description cell; otherwise only the hint is
                // set.
                if (deductions != null && !TextUtils.isEmpty(deductions.issuesDesc)) {
                    cell4_value.put("content",deductions.issuesDesc);
                }
                cell4_value.put("hint","输入扣分描述（不超过200个汉字）");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(cell4_value));
                HashMap<String, Object> cell5_value = new HashMap<>(8);
                // The picture cell uses the "pic" key when the deduction has pictures. Otherwise
                // it gets an empty list under "file", so the view must handle both keys.
                if (deductions != null && !CommonUtils.IsNull(deductions.pictures)) {
                    cell5_value.put("pic",deductions.pictures);
                }else{
                    cell5_value.put("file", new ArrayList<Attachments>());
                }
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(cell5_value));
                HashMap<String, Object> cell6_value = new HashMap<>(8);
                if (deductions != null && !CommonUtils.IsNull(deductions.files)) {
                    cell6_value.put("file",deductions.files);
                }else{
                    cell6_value.put("file", new ArrayList<Attachments>());
                }
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(cell6_value));
                // This is sent only after all cells, cell1 through cell6, have been appended.
                my_FaSheQi.SendDircetive("load_success", null);
            }
        }, true);
    }

    /**
     * 删除扣分项
     * */
    public void deleteTaskDeduction(QueryTaskById.Deductions deductions){
        // Nothing is deleted until the user confirms; the reject button only closes the dialog.
        MyDialogView exitCurCheckDialog = new MyDialogView(mActivity) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                // The dialog is closed before the request starts, so it cannot be confirmed twice.
                dismiss();
                ReqDeleteTaskDeduction model = new ReqDeleteTaskDeduction();
                model.content.taskDeductionId = deductions.taskDeductionId;
                Observable<BaseModel<BaseModel.Nothing>> observable = RetrofitFactory.getInstance().deleteTaskDeduction(getRequestBody(model, 1));
                sendRequest(observable, new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing data) {
                        // After a delete, the screen closes; no list refresh happens here.
                        mActivity.dismiss();
                        mActivity.finish();
                    }
                }, true);
            }
        };
        exitCurCheckDialog.show();
        exitCurCheckDialog.setTitleText(true,"提示");
        exitCurCheckDialog.setContentText("您确定要删除扣分项吗，删除后将不能恢复");
        exitCurCheckDialog.setApproveText("删除");
        exitCurCheckDialog.setRejectText("取消");
    }

    /**
     * Set by the view before add or update. Both copy it into the request, and both refuse an
     * empty value.
     */
    public String issuesDesc;


    public void addTaskDeduction(String taskId, ArrayList<String> list_image_keys, ArrayList<Attachments> attaList,String projectId){
        ReqAddTaskDeduction model = new ReqAddTaskDeduction();
        model.content.taskId = taskId;
        model.content.projectId = projectId;
        // The first cell2 whose reason is checked wins, and the scan stops there. If none is
        // checked, reasonDesc and deductionScore keep whatever the request object was built with,
        // and the check below rejects them when empty.
        for (int i = 0; i < data_Array.size(); i++) {
            if ("cell2".equals(data_Array.get(i).cell_Type)) {
                QueryDeductionReasonListModel model1 = (QueryDeductionReasonListModel) ((HashMap) data_Array.get(i).cell_Value).get("value");
                if (model1.isCheck) {
                    model.content.reasonDesc = model1.reasonDesc;
                    model.content.reasonId = model1.reasonId;
                    model.content.deductionScore = model1.deductionScore;
                    break;
                }
            }
        }
        model.content.issuesDesc = issuesDesc;
        model.content.pictures = list_image_keys;
        model.content.files = attaList;

        // Checks run in order and stop at the first failure. A missing reason is reported before a
        // missing description.
        if (TextUtils.isEmpty(model.content.deductionScore) || TextUtils.isEmpty(model.content.reasonDesc)) {
            mActivity.showFail("请选择扣分原因");
            return;
        }

        if (TextUtils.isEmpty(model.content.issuesDesc)) {
            mActivity.showFail("备注不能为空");
            return;
        }

        // The progress status is shown before the upload. The onSuccess handler below calls
        // mActivity.dismiss() before finishing.
        mActivity.showWithStatus("正在加载数据");

        ((BaseMultiMediaActivity) mActivity).upLoadImage(new InternetDelegate() {
            @Override
            public void success(Object params) {
                // The add request is posted to the UI thread before it is sent.
                mActivity.runOnUiThread(() -> {
                    Observable<BaseModel<BaseModel.Nothing>> observable = RetrofitFactory.getInstance().addTaskDeduction(getRequestBody(model, 1));
                    sendRequest(observable, new BaseObserver<BaseModel.Nothing>(mActivity) {
                        @Override
                        protected void onSuccess(BaseModel.Nothing data) {
                            mActivity.dismiss();
                            mActivity.finish();
                        }
                    }, true);
                });
            }

            @Override
            public void Error(Object params) {

            }

            @Override
            public void timeOut(Object params) {

            }

            @Override
            public void faile(Object params) {

            }

            @Override
            public void invalid(Object params) {

            }
        });
    }

    /**
     * Unlike add, update sends the existing taskDeductionId and no projectId. Because
     * deductions.taskDeductionId is read at once, deductions must not be null.
     */
    public void updateTaskDeduction(String taskId, QueryTaskById.Deductions deductions, ArrayList<String> list_image_keys, ArrayList<Attachments> attaList){
        ReqUpdateTaskDeduction model = new ReqUpdateTaskDeduction();
        model.content.taskDeductionId = deductions.taskDeductionId;
        model.content.taskId = taskId;
        // This uses the same reason scan as addTaskDeduction: the first checked cell2 supplies the
        // reason, id and score.
        for (int i = 0; i < data_Array.size(); i++) {
            if ("cell2".equals(data_Array.get(i).cell_Type)) {
                QueryDeductionReasonListModel model1 = (QueryDeductionReasonListModel) ((HashMap) data_Array.get(i).cell_Value).get("value");
                if (model1.isCheck) {
                    model.content.reasonDesc = model1.reasonDesc;
                    model.content.reasonId = model1.reasonId;
                    model.content.deductionScore = model1.deductionScore;
                    break;
                }
            }
        }
        model.content.issuesDesc = issuesDesc;
        model.content.pictures = list_image_keys;
        model.content.files = attaList;

        // Validation here matches addTaskDeduction: the reason first, then the description.
        if (TextUtils.isEmpty(model.content.deductionScore) || TextUtils.isEmpty(model.content.reasonDesc)) {
            mActivity.showFail("请选择扣分原因");
            return;
        }

        if (TextUtils.isEmpty(model.content.issuesDesc)) {
            mActivity.showFail("备注不能为空");
            return;
        }

        mActivity.showWithStatus("正在加载数据");

        ((BaseMultiMediaActivity) mActivity).upLoadImage(new InternetDelegate() {
            @Override
            public void success(Object params) {
                mActivity.runOnUiThread(() -> {
                    Observable<BaseModel<BaseModel.Nothing>> observable = RetrofitFactory.getInstance().updateTaskDeduction(getRequestBody(model, 1));
                    sendRequest(observable, new BaseObserver<BaseModel.Nothing>(mActivity) {
                        @Override
                        protected void onSuccess(BaseModel.Nothing data) {
                            mActivity.dismiss();
                            mActivity.finish();
                        }
                    }, true);
                });
            }

            @Override
            public void Error(Object params) {

            }

            @Override
            public void timeOut(Object params) {

            }

            @Override
            public void faile(Object params) {

            }

            @Override
            public void invalid(Object params) {

            }
        });
    }
}
