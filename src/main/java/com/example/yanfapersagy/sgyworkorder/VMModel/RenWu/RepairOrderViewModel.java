/*
 * Shows a repair work order as a list of detail rows and sends its completion data on. refreshUI
 * builds the rows from the order held in MyApplication.nowChoseOrderContent, wraps each in a
 * Universal_Cell_Class with a cell-type string, and then sends "load_success" through my_FaSheQi.
 * submitOrder fetches the submit model from the application on a worker thread and passes it to
 * mHandler. overruleReadStatus posts a read status for one order and ignores the reply.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.os.Message;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReqOverruleReadStatus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.HashMap;

public class RepairOrderViewModel extends BaseOrderViewModel {
    /**
     * Shown in the first row; a null or empty name renders as "--".
     */
    private String projectName;

    public RepairOrderViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity, String projectName) {
        super(baseViewModelInterface, mActivity);
        this.projectName = projectName;
    }

    @Override
    public void refreshUI() {
        // No rows are rebuilt and no directive is sent unless a current order with a workOrder
        // exists; the list is cleared only after that check, so otherwise the old rows stay.
        if (MyApplication.getInstance().nowChoseOrderContent != null && MyApplication.getInstance().nowChoseOrderContent.workOrder != null) {
            data_Array.clear();
            // Every row is a HashMap with a title and content, wrapped with a cell-type string;
            // canEdit and isMust are set on only some rows.
            HashMap<String, Object> mHashMap_1 = new HashMap<>(8);
            mHashMap_1.put("title", "所属项目");
            mHashMap_1.put("content", TextUtils.isEmpty(projectName) ? "--" : projectName);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(mHashMap_1));

            HashMap<String, Object> mHashMap_2 = new HashMap<>(8);
            mHashMap_2.put("title", "紧急程度");
            mHashMap_2.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.urgency);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(mHashMap_2));

            HashMap<String, Object> mHashMap_3 = new HashMap<>(8);
            mHashMap_3.put("title", "问题描述");
            mHashMap_3.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_describe);
            mHashMap_3.put("canEdit", false);
            mHashMap_3.put("isMust", false);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell10").set_Cell_Value(mHashMap_3));

            HashMap<String, Object> mHashMap_4 = new HashMap<>(8);
            mHashMap_4.put("title", "问题照片");
            mHashMap_4.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.pictures);
            mHashMap_4.put("canEdit", false);
            mHashMap_4.put("isMust", false);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(mHashMap_4));

            HashMap<String, Object> mHashMap_5 = new HashMap<>(8);
            mHashMap_5.put("title", "问题对象");
            // Only the first event object's name is shown; when the list is null or
            // CommonUtils.IsNull accepts it, "--" is shown instead.
            if (MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_objs != null
                    && !CommonUtils.IsNull(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_objs)){
                mHashMap_5.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_objs.get(0).obj_name);
            } else {
                mHashMap_5.put("content", "--");
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(mHashMap_5));

            HashMap<String, Object> mHashMap_6 = new HashMap<>(8);
            mHashMap_6.put("title", "执行人");
            mHashMap_6.put("canEdit", false);
            mHashMap_6.put("isMust", false);
            // getExecutorName comes from BaseOrderViewModel and receives the whole workOrder
            // rather than a single field.
            mHashMap_6.put("content", getExecutorName(MyApplication.getInstance().nowChoseOrderContent.workOrder));
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell10").set_Cell_Value(mHashMap_6));

            HashMap<String, Object> mHashMap_7 = new HashMap<>(8);
            mHashMap_7.put("title", "要求完成时间");
            // The deadline is stored as yyyyMMddHHmmss and shown as yyyy.MM.dd HH:mm; the report
            // time below goes through the same conversion.
            mHashMap_7.put("content", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.askEndTime));
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(mHashMap_7));

            // A cell9 row carries an empty map and sits between two groups of rows, so it holds no
            // order data.
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(new HashMap<String, Object>()));


            HashMap<String, Object> mHashMap_8 = new HashMap<>(8);
            mHashMap_8.put("title", "工单编号");
            mHashMap_8.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.wo_number);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(mHashMap_8));

            HashMap<String, Object> mHashMap_9 = new HashMap<>(8);
            mHashMap_9.put("title", "报修人");
            mHashMap_9.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_person_name);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(mHashMap_9));

            HashMap<String, Object> mHashMap_10 = new HashMap<>(8);
            mHashMap_10.put("title", "报修时间");
            mHashMap_10.put("content", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_time));
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(mHashMap_10));

            HashMap<String, Object> mHashMap_11 = new HashMap<>(8);
            mHashMap_11.put("title", "联系电话");
            mHashMap_11.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.contact_phone);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(mHashMap_11));

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(new HashMap<String, Object>()));


            HashMap<String, Object> mHashMap_12 = new HashMap<>(8);
            mHashMap_12.put("title", "申请物料");
            // The material row's content is a fixed label, not order data.
            mHashMap_12.put("content", "申请");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(mHashMap_12));

            HashMap<String, Object> mHashMap_13 = new HashMap<>(8);
            mHashMap_13.put("title", "维修内容");
            mHashMap_13.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_content);
            // The last two rows are the ones marked editable and required: the repair text and the
            // completion photos, both taken from the same repair_data.
            mHashMap_13.put("canEdit", true);
            mHashMap_13.put("isMust", true);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(mHashMap_13));


            HashMap<String, Object> mHashMap_14 = new HashMap<>(8);
            mHashMap_14.put("title", "完工照片");
            mHashMap_14.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.completed_pictures);
            mHashMap_14.put("canEdit", true);
            mHashMap_14.put("isMust", true);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(mHashMap_14));



            // Sent only after every row is added, so the screen redraws the complete list.
            my_FaSheQi.SendDircetive("load_success", "");
        }
    }


    @Override
    public void submitOrder() {
        // Builds the submit model off the main thread and hands it to mHandler with what set to 0;
        // what happens next is left to mHandler.
        new Thread(() -> {
            OrderContentModel orderContentModel = MyApplication.getSelf().getMySubMitOrderModel();
            //当完成时通知主线程更新UI
            Message msg = new Message();
            msg.what = 0;
            msg.obj = orderContentModel;
            mHandler.sendMessage(msg);
        }).start();
    }


    /**
     * Sends the given read status for one order; a success reply is ignored and no dialog is
     * shown.
     */
    public void overruleReadStatus(String order_id, String overrule_read_status) {
        ReqOverruleReadStatus requestBean = new ReqOverruleReadStatus();
        requestBean.order_id = order_id;
        requestBean.overrule_read_status = overrule_read_status;
        BaseObserver<BaseModel.Nothing> observer = new BaseObserver<BaseModel.Nothing>(mActivity) {

            @Override
            protected void onSuccess(BaseModel.Nothing mainModel) {
            }

        };
        sendRequest(RetrofitFactory.getInstance().overruleReadStatus(getRequestBody(requestBean, 1)), observer, false);
    }
}
