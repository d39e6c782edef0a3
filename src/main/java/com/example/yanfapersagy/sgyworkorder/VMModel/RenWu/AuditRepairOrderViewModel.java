/*
 * Builds the read-only list of display cells for the audit screen of a repair work order, and
 * fetches picking and tool request details from the server. initData reads the currently chosen
 * order from the MyApplication singleton together with the recommend control code, then appends
 * typed cells to the inherited data_Array in a fixed order. Groups of cells are split by empty
 * "cell9" entries. The four public material lists are only read here, so callers must fill them
 * before initData runs if the "cell7" request cell should appear. queryMaterialOrToolsDetail posts
 * a request and reports back through my_FaSheQi with the directive "load_success" or
 * "load_failure".
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MaterielModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderPickingBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** 审核
 */
public class AuditRepairOrderViewModel extends BaseOrderViewModel {
    // 领用申领数据
    public ArrayList<MaterielsBean> mConsumableList = new ArrayList<>();
    /**
     * Tool entries of the request, handled exactly like mConsumableList; the list object itself is
     * placed in the cell7 dictionary, so later changes to it are visible through that cell without
     * rebuilding.
     */
    public ArrayList<MaterielsBean> mToolsList = new ArrayList<>();

    /**
     * Custom entries use MaterielModel rather than MaterielsBean but are checked and passed to the
     * cell7 dictionary the same way as the two lists above.
     */
    public ArrayList<MaterielModel> mCustomConsumableList = new ArrayList<>();
    public ArrayList<MaterielModel> mCustomToolsList = new ArrayList<>();

    /**
     * my_FaSheQi and mActivity used below are inherited fields and are not set in this class, so
     * everything here relies on the base constructor storing them.
     */
    public AuditRepairOrderViewModel(BaseViewModelInterface fasheqi, FatherActivity activity) {
        super(fasheqi, activity);
    }
    /** 初始化数据。
     *
     */
    public void initData(){
        // One control record and one dictionary variable are reused; each cell gets a freshly
        // created map, so earlier cells are not overwritten.
        OrderContentWoExecControl my_ControlInfo;
        HashMap<String,Object> innerDict;

        // 如果现在没有选择工单
        if (MyApplication.getInstance().nowChoseOrderContent == null ||
                MyApplication.getInstance().nowChoseOrderContent.workOrder == null  ){
            // Returns before data_Array is cleared, so cells from an earlier call stay in place
            // when no order is chosen.
            return;
        }

        // Clearing first makes repeated calls rebuild the list instead of appending a second copy
        // of every cell.
        data_Array.clear();
        //视图数组重置

        if(MyApplication.getSelf().recommendControl.recommend_control_code == null){
            // Returning here, after the clear, leaves data_Array empty.
            return;
        }
        // 3.3.1获取申请人信息 // 1:定义是停用申请还是关闭申请
        String mCurrActionName = "";
        // Maps the audit or approval action to the apply action whose record holds the applicant:
        // approvalStop and auditStop map to applyStop, approvalClose and auditClose map to
        // applyClose; any other code keeps the initial value of mCurrActionName.
        if(MyApplication.getSelf().recommendControl.recommend_control_code.equals("approvalStop") ||
                MyApplication.getSelf().recommendControl.recommend_control_code.equals("auditStop")){
            mCurrActionName = "applyStop";
        }else if (MyApplication.getSelf().recommendControl.recommend_control_code.equals("approvalClose") ||
                MyApplication.getSelf().recommendControl.recommend_control_code.equals("auditClose") ){
            mCurrActionName = "applyClose";
        }
        // 3.3.2 获取申请对应的执行控制信息
        my_ControlInfo = OrderDataHelper.getExecControl(MyApplication.getInstance().nowChoseOrderContent.workOrder, mCurrActionName);
        //申请人信息
        innerDict = new HashMap<String,Object>(8);
        // The control record returned by getExecControl is read without a null check, so it has to
        // exist for the chosen action; its applicant and apply time fill the cell8 header.
        innerDict.put("content1","申请人："+ my_ControlInfo.apply_person_name);
        innerDict.put("content2","申请时间："+ DateUtil.fromatSysData(my_ControlInfo.apply_time,"yyyy.MM.dd HH:mm"));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell8").set_Cell_Value(innerDict));//填充值
        // An empty map with type cell9 carries no data and only separates the applicant header
        // from the order details.
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(new HashMap<String,Object>()));//填充值

        // 3.5 所属项目
        innerDict = new HashMap<String,Object>(8);
        innerDict.put("title","所属项目");
        // A null or empty project name is shown as "--" rather than as a blank row.
        innerDict.put("content",TextUtils.isEmpty(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.project_name)?"--":MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.project_name);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(innerDict));//填充值
        // 3.6 紧急程度
        innerDict = new HashMap<String,Object>(8);
        innerDict.put("title","紧急程度");
        innerDict.put("content",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.urgency);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(innerDict));//填充值
        //3.7 问题描述
        innerDict = new HashMap<String,Object>(8);
        innerDict.put("title","问题描述");
        innerDict.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_describe);
        innerDict.put("canEdit",false);
        innerDict.put("isMust",false);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(innerDict));//填充值
        //3.8 问题照片
        innerDict = new HashMap<String,Object>(8);
        innerDict.put("title","问题照片");
        innerDict.put("content",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.pictures);
        innerDict.put("canEdit",false);
        innerDict.put("isMust",false);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(innerDict));//填充值
        //3.9 问题对象
        innerDict = new HashMap<String,Object>(8);
        innerDict.put("title","问题对象");
        // Only the first event object's name is shown; when the list is null or CommonUtils.IsNull
        // reports it as empty, "--" is shown instead.
        if(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_objs!=null && !CommonUtils.IsNull(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_objs)) {
            innerDict.put("content",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_objs.get(0).obj_name);
        }else{
            innerDict.put("content","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(innerDict));//填充值

        //3.10 执行人
        innerDict = new HashMap<String,Object>(8);
        innerDict.put("title","执行人");
        innerDict.put("canEdit",false);
        innerDict.put("isMust",false);
        // 执行人名称
        innerDict.put("content",getExecutorName(MyApplication.getInstance().nowChoseOrderContent.workOrder));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(innerDict));//填充值

        //3.11 要求完成时间
        innerDict = new HashMap<String,Object>(8);
        innerDict.put("title","要求完成时间");
        // The required finish time is stored in the compact yyyyMMddHHmmss pattern and is
        // reformatted to the dotted yyyy.MM.dd HH:mm pattern used by every time row on this
        // screen.
        innerDict.put("content", CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd HH:mm",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.askEndTime));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(innerDict));//填充值
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(new HashMap<String,Object>()));//填充值


                // 领用申请
                if(!CommonUtils.IsNull(mConsumableList) || !CommonUtils.IsNull(mToolsList)
                        || !CommonUtils.IsNull(mCustomConsumableList) || !CommonUtils.IsNull(mCustomToolsList)){
                    innerDict = new HashMap<String,Object>(16);
                    innerDict.put("mConsumableList", mConsumableList);
                    innerDict.put("mToolsList", mToolsList);
                    innerDict.put("mCustomConsumableList", mCustomConsumableList);
                    innerDict.put("mCustomToolsList", mCustomToolsList);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell7").set_Cell_Value(innerDict));//填充值
                }

                //4.2 维修内容
                innerDict = new HashMap<String,Object>(8);
                innerDict.put("title","维修内容");
                innerDict.put("content",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_content);
                innerDict.put("canEdit",false);
                innerDict.put("isMust",false);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(innerDict));//填充值
                //4.3 完工照片
                innerDict = new HashMap<String,Object>(8);
                innerDict.put("title","完工照片");
                innerDict.put("content",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.completed_pictures);
                innerDict.put("canEdit",false);
                innerDict.put("isMust",false);
                // Completion photos use cell6, whereas the problem photos above use cell3, so the
                // adapter can lay the two photo rows out differently.
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(innerDict));//填充值
                //4.4 维修开始时间
                innerDict = new HashMap<String,Object>(8);
                innerDict.put("title","维修开始时间");
                innerDict.put("content",CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd HH:mm",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.real_start_time));
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(innerDict));//填充值
                //4.5 维修结束时间
                innerDict = new HashMap<String,Object>(8);
                innerDict.put("title","维修结束时间");
                innerDict.put("content",CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd HH:mm",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.real_finish_time));
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(innerDict));//填充值
                // The duration row is added only for order states "6", "7" and "8"; calling equals
                // on the literal keeps a null orderState from throwing and simply skips the row.
                if("6".equals(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.orderState)
                        ||"7".equals(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.orderState)
                        ||"8".equals(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.orderState)) {
                    //4.6 维修耗时
                    innerDict = new HashMap<String,Object>(8);
                    innerDict.put("title","维修耗时");
                    // A blank or "0" duration shows an empty value; otherwise the text comes from
                    // calculateTimeConsuming applied to the real start and finish times, not from
                    // the duration string itself.
                    innerDict.put("content",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody == null ? "" : (TextUtils.isEmpty(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.duration)|| "0".equals(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.duration)? "" : calculateTimeConsuming(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.real_start_time,MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.real_finish_time)));
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(innerDict));//填充值
                }
                // Separator closing the repair result group before the order metadata rows.
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(new HashMap<String,Object>()));//填充值

                //5.2 工单编码
                innerDict = new HashMap<String,Object>(8);
                innerDict.put("title","工单编码");
                // The order number is taken from workOrder itself, while the rows that follow read
                // repair_data inside woBody.
                innerDict.put("content",MyApplication.getInstance().nowChoseOrderContent.workOrder.wo_number);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(innerDict));//填充值
                //5.3 报修人
                innerDict = new HashMap<String,Object>(8);
                innerDict.put("title","报修人");
                innerDict.put("content",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_person_name);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(innerDict));//填充值
                //5.4 报修时间
                innerDict = new HashMap<String,Object>(8);
                innerDict.put("title","报修时间");
                innerDict.put("content", CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd HH:mm",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_time));
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(innerDict));//填充值
                //5.5 联系电话
                innerDict = new HashMap<String,Object>(8);
                innerDict.put("title","联系电话");
                innerDict.put("content",MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.contact_phone);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(innerDict));//填充值

        // Final separator, so the list always ends with an empty cell9 after the contact phone
        // row.
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(new HashMap<String,Object>()));//填充值

    }

    /**领用申领详情
     *
     * @param order_id
     * @param request_type
     */
    public void queryMaterialOrToolsDetail(String order_id, String request_type){
        // Request body fields: the logged-in user from Constant, the order id, the request type
        // and a custom_flag for the deployment variant.
        JSONObject param = new JSONObject();
        try{
            param.put("user_id", Constant.user_id);
            param.put("order_id", order_id);
            param.put("request_type",request_type);
            // SOHO is checked before WANDA, so when both flags are set the value sent is "SOHO";
            // when neither is set it is "common".
            if(Constant.SOHO) {
                param.put("custom_flag", "SOHO");
            }else if(Constant.WANDA) {
                param.put("custom_flag", "WANDA");
            }else{
                param.put("custom_flag", "common");
            }
        }catch (JSONException e) {
            // A JSONException is only printed; the request below is still sent with whatever keys
            // were already added.
            e.printStackTrace();
        }
        // getRequestBody and sendRequest are inherited; the observer converts the reply into
        // OrderPickingBean and turns each outcome into a directive for the view.
        sendRequest(RetrofitFactory.getInstance().queryMaterialOrToolsDetail(getRequestBody(param, 1)), new BaseObserver<OrderPickingBean>(mActivity) {
            @Override
            protected void onSuccess(OrderPickingBean entity) {
                // The parsed entity is passed on unchanged, so the receiver decides which of the
                // four material lists to fill from it.
                my_FaSheQi.SendDircetive("load_success",entity);
            }

            @Override
            protected void onFailure(String errorMsg) {
                // A failure reported by the server sends the same directive as a transport error,
                // with a null payload, so the listener cannot tell the two apart.
                my_FaSheQi.SendDircetive("load_failure",null);
            }
            @Override
            public void onError(Throwable e) {
                // Errors thrown while sending or parsing end up here and produce the same
                // "load_failure" directive as onFailure.
                my_FaSheQi.SendDircetive("load_failure",null);
            }
        }, true);
    }
}
