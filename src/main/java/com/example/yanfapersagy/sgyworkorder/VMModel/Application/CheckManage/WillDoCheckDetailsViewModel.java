/*
 * Backs a screen that shows the details of one repair event and carries out the actions on it.
 * sendRequest_getCheckDetails fetches the event's field list and stores it. It also copies the
 * event state into the rights request and signals load_success, so sendRequest_getRight can ask
 * for the allowed operations next. initData reads those operations from queryEventAdminBeanList,
 * which this class never fills itself, and turns the fields into ordered display cells in
 * data_Array. Other calls close, submit, approve or reject the event, or update pictures,
 * executors and the planned end time; each reports back through a my_FaSheQi directive. initParams
 * must run first, because the request beans and the edit flag come from it.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.CheckManage;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2ActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescObjBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestCloseEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestQueryCheckDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestQueryCloseReasonBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestQueryEventAdminBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CloseEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryCloseReasonBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventAdminBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventDetailBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqAgreeEventById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqCheckInventoryOutState;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqSubmitEventById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqTurnDownEventById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CheckInventoryOutStateModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.UpdateEventCompletedPicturesModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.UpdateRepairEventExecPersonsAndAskEndTime;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.ReqListRepeatedProjectEvents;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RepeatedProjectBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_Objs;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 待办已办详情
 */
public class WillDoCheckDetailsViewModel extends Base_ViewModel {

    /**
     * Directive sent through my_FaSheQi once updateEventCompletedPictures succeeds; it carries no
     * payload.
     */
    public static final String UPDATE_PIC_SUCCESS = "UPDATE_PIC_SUCCESS";
    /**
     * Directive sent once updateRepairEventExecPersonsAndAskEndTime succeeds; it carries no
     * payload.
     */
    public static final String UPDATE_REPAIR_EVENT_EXECPERSONS_AND_ASKENDTIME = "updateRepairEventExecPersonsAndAskEndTime";
    /**
     * Copied from initParams and stamped as the select flag on every cell that initData and
     * insertHistoricalepairRecordItem build.
     */
    private boolean canEdit;
    /**
     * Raw field list from the last successful sendRequest_getCheckDetails. It stays null until
     * then, so getPointBean and getCompletedPicturesBean must not run before the first load, or
     * their size() call throws.
     */
    public ArrayList<QueryCreateFieldsBean> mList_queryCheckDetailsBeans;

    //是否是自己维修标记 1：true 0:false
    public String self_repair_flag;
    /**
     * Set to true by initData when relationObjs holds a non-empty list. Nothing in this class sets
     * it back to false, so once set it stays true for the life of this view model.
     */
    public boolean hasRelationObjs = false;
    /**
     * Allowed operations for the event. initData scans it only for a fieldKey of "submit", and a
     * null or empty list leaves hasSubmitBtn unchanged.
     */
    public List<QueryEventAdminBean> queryEventAdminBeanList;
    /**
     * Main section of cells, cleared and rebuilt by initData and sorted by sort position. The
     * repair-result and approval sections are appended after it before the whole list is copied
     * into data_Array.
     */
    public ArrayList<Universal_Cell_Class> sort_data_array = new ArrayList<>();
    /**
     * Repair-result cells, filled only in the self-repair branch of initData. They are sorted by
     * their own positions 0 to 7 and placed after the main section.
     */
    private ArrayList<Universal_Cell_Class> sort_data_array_small = new ArrayList<>();
    /**
     * Approval cells from the self-repair branch, kept only when their value is not empty. They
     * are sorted by positions 0 to 3 and placed last in data_Array.
     */
    private ArrayList<Universal_Cell_Class> sort_data_array_approveal = new ArrayList<>();
    //是否有物料
    public boolean hasInventoryMaterial = false;
    /**
     * True only when self_repair_flag is "1" and the inventory_tools field has a non-empty
     * fieldValue. Together with hasInventoryMaterial it chooses the sort slot of the tools cell.
     */
    public boolean hasInventoryTool = false;
    /**
     * True when queryEventAdminBeanList contains "submit". It makes the execPerson, askEndTime and
     * repairContent cells editable and hides the self-repair time, person and phone cells.
     * initData never resets it to false.
     */
    public boolean hasSubmitBtn = false;
    /**
     * Taken from the domainName fieldValue, the domainId returnFieldValue and the first
     * relationObjs entry's obj_id. A null value keeps whatever was stored before.
     */
    public String domainId, domainName, relationObjs_id;
    /**
     * Read from fieldValue by a String cast, so a non-String value there throws
     * ClassCastException. updateRepairEventExecPersonsAndAskEndTime sends maintainStartTime back
     * unchanged.
     */
    public String maintainStartTime, maintainEndTime;
    /**
     * Synthetic history cell bean with view type T_textHis, rebuilt on each
     * insertHistoricalepairRecordItem call.
     */
    public QueryCreateFieldsBean historicalepairRecordBean;
    /**
     * The relationObjs field bean, saved by initData only when its value is a non-empty list; in
     * the self-repair branch, also only when hasSubmitBtn is true. insertHistoricalepairRecordItem
     * reads it, so that call needs it to be set.
     */
    public QueryCreateFieldsBean relationObjsQueryCreateFieldsBean;
    /**
     * Set by initParams and compared by isMiniProgramRepair, which changes both the initData gate
     * and the slot layout.
     */
    private String eventTypeId;
    /**
     * Index where insertHistoricalepairRecordItem puts the history cell, one past the relationObjs
     * sort slot (5 or 6). It only lands right after relationObjs when every earlier slot was
     * actually filled, since data_Array indices are dense.
     */
    private int historicalepairRecordPosition;
    /**
     * Replaced on each successful sendRequest_queryCloseReason; getCloseTypeId searches it by
     * type.
     */
    public List<QueryCloseReasonBean> mList_closeReasons = new ArrayList<>();
    /**
     * Filled by initParams with the event id and state; both detail queries send it.
     */
    private RequestQueryCheckDetailsBean mRequestBean = new RequestQueryCheckDetailsBean();
    /**
     * Starts with the state from initParams. sendRequest_getCheckDetails then overwrites
     * eventStateId with the state in the detail response.
     */
    private RequestQueryEventAdminBean mRequestBean_queryRight = new RequestQueryEventAdminBean();
    /**
     * Carries only the event type id, set in initParams.
     */
    private RequestQueryCloseReasonBean mRequestBean_queryReason = new RequestQueryCloseReasonBean();
    /**
     * Filled by initCloseEventParams, which must run before sendRequest_closeEvent.
     */
    private RequestCloseEventBean mRequestBean_closeEvent = new RequestCloseEventBean();

    /**
     * Hands the view callback interface and the hosting activity to Base_ViewModel, which supplies
     * mActivity, my_FaSheQi, mGSon, data_Array and sendRequest.
     */
    public WillDoCheckDetailsViewModel(BaseViewModelInterface mBaseViewModelInterface, FatherActivity activity) {
        super(mBaseViewModelInterface, activity);
    }

    /**
     * Posts mRequestBean and, on success, keeps the field list and signals load_success.
     * isNeedProgress is passed straight to sendRequest. The cast to ArrayList holds because Gson
     * builds ArrayList for List targets by default.
     */
    public void sendRequest_getCheckDetails(boolean isNeedProgress) {
        sendRequest(RetrofitFactory.getInstance().queryEventDetails(getRequestBody(mRequestBean, 1)), new BaseObserver<List<QueryCreateFieldsBean>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryCreateFieldsBean> resultBean) {
                mList_queryCheckDetailsBeans = (ArrayList<QueryCreateFieldsBean>) resultBean;
                // getItemBeanByIdPlus returns the first bean whose fieldKey or returnFieldKey is
                // eventStateId, so the state is found under either key.
                QueryCreateFieldsBean itemBeanByIdPlus = getItemBeanByIdPlus("eventStateId", mList_queryCheckDetailsBeans);
                if (itemBeanByIdPlus != null) {
                    // A match on returnFieldKey reads returnFieldValue, and a match on fieldKey
                    // alone reads fieldValue. The chosen value is converted with toString, so it
                    // must not be null.
                    if ("eventStateId".equals(itemBeanByIdPlus.returnFieldKey)) {
                        mRequestBean_queryRight.eventStateId = itemBeanByIdPlus.returnFieldValue.toString();
                    } else {
                        mRequestBean_queryRight.eventStateId = itemBeanByIdPlus.fieldValue.toString();
                    }
                }
                // load_success is sent even when no state field was found; the rights request then
                // keeps the state given to initParams.
                my_FaSheQi.SendDircetive("load_success", null);
            }
        }, isNeedProgress);

    }

    /**
     * True only when eventTypeId equals this fixed type id. In that case initData shows a
     * self-repair layout even without a self_repair_flag field. In the non-self-repair layout it
     * also drops eventLocalId and moves every later slot down by one.
     */
    private boolean isMiniProgramRepair() {
        return "SJLX11000000000000".equals(eventTypeId);
    }

    /**
     * Rebuilds data_Array from a field list in three sections: main, repair result and approval,
     * each sorted by slot. When the list has no self_repair_flag field and isMiniProgramRepair is
     * false, it returns without touching data_Array. The flag value "0" picks the layout for
     * repairs done by others, and any other value picks the self-repair layout.
     */
    public void initData(List<QueryCreateFieldsBean> resultBean) {
        sort_data_array.clear();
        sort_data_array_small.clear();
        sort_data_array_approveal.clear();
        QueryCreateFieldsBean itemBeanByIdPlus = getItemBeanByIdPlus("self_repair_flag", resultBean);
        // This gate covers the whole method: data_Array is cleared and refilled only inside it.
        if (itemBeanByIdPlus != null || isMiniProgramRepair()) {
            if (!CommonUtils.IsNull(queryEventAdminBeanList)) {
                for (int i = 0; i < queryEventAdminBeanList.size(); i++) {
                    // Only the presence of a "submit" entry matters; the scan stops at the first
                    // one.
                    if ("submit".equals(queryEventAdminBeanList.get(i).fieldKey)) {
                        hasSubmitBtn = true;
                        break;
                    }
                }
            }
            data_Array.clear();
            if (itemBeanByIdPlus != null) {
                // Only a String value is taken. Any other type leaves self_repair_flag as it was
                // from an earlier call, or null, and a null flag falls into the self-repair branch
                // below.
                if (itemBeanByIdPlus.returnFieldValue instanceof String) {
                    self_repair_flag = (String) itemBeanByIdPlus.returnFieldValue;
                }
            } else if (isMiniProgramRepair()) {
                self_repair_flag = "0";
            }
            //如果是自己维修，判断是否有关联物料库存
            if ("1".equals(self_repair_flag)) {
                // Both inventory flags need a non-empty fieldValue. They must be known before the
                // loop because the tools slot depends on whether the material cell exists.
                QueryCreateFieldsBean queryCreateFieldsBean = getItemBeanByIdPlus("inventory_material", resultBean);
                if (queryCreateFieldsBean != null && !CommonUtils.IsNull(queryCreateFieldsBean.fieldValue)) {
                    hasInventoryMaterial = true;
                }
                QueryCreateFieldsBean queryCreateFieldsBean1 = getItemBeanByIdPlus("inventory_tools", resultBean);
                if (queryCreateFieldsBean1 != null && !CommonUtils.IsNull(queryCreateFieldsBean1.fieldValue)) {
                    hasInventoryTool = true;
                }
            }
            // One pass over the fields. Cells get fixed slot numbers here and are sorted
            // afterwards, so the server's field order does not matter.
            for (int i = 0; i < resultBean.size(); i++) {
                QueryCreateFieldsBean queryCreateFieldsBean = resultBean.get(i);
                // The domain is read in both layouts and for every field, so a later matching
                // field overwrites an earlier one.
                if ("domainName".equals(queryCreateFieldsBean.fieldKey)) {
                    if (queryCreateFieldsBean.fieldValue != null) {
                        domainName = queryCreateFieldsBean.fieldValue.toString();
                    }
                }
                if ("domainId".equals(queryCreateFieldsBean.returnFieldKey)) {
                    if (queryCreateFieldsBean.returnFieldValue != null) {
                        domainId = queryCreateFieldsBean.returnFieldValue.toString();
                    }
                }
                //非自己维修
                if ("0".equals(self_repair_flag)) {
                    // Slots for a normal event: projectName 0, eventLocalId 1, urgentName 2,
                    // eventDescribe 3, pictures 4, relationObjs 5, repairPersonName 6, repairTime
                    // 7, contactPhone 8, execPerson 9, askEndTime 10. For a mini-program repair,
                    // eventLocalId is left out and each later slot is one lower, so askEndTime
                    // lands at 9.
                    if ("projectName".equals(queryCreateFieldsBean.fieldKey)) {
                        sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(0));
                    } else if ("eventLocalId".equals(queryCreateFieldsBean.fieldKey) && !isMiniProgramRepair()) {
                        sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(1));
                    } else if ("urgentName".equals(queryCreateFieldsBean.fieldKey)) {//客服：紧急程度
                        if (isMiniProgramRepair()) {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(1));
                        } else {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(2));
                        }
                    } else if ("eventDescribe".equals(queryCreateFieldsBean.fieldKey)) {//故障描述
                        if (isMiniProgramRepair()) {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(2));
                        } else {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(3));
                        }
                    } else if ("pictures".equals(queryCreateFieldsBean.fieldKey)) {
                        if (isMiniProgramRepair()) {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(3));
                        } else {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(4));
                        }
                    } else if ("relationObjs".equals(queryCreateFieldsBean.fieldKey)) {//维修模块
                        // The view type is forced to read-only text before the cell copies it.
                        queryCreateFieldsBean.viewType = "M_text";
                        // The raw value holds Gson-parsed maps; a toJson/fromJson round trip turns
                        // it into Repair_Objs. Only the first entry's obj_id is kept.
                        if ((queryCreateFieldsBean.returnFieldValue instanceof List) && !CommonUtils.IsNull(queryCreateFieldsBean.returnFieldValue)) {
                            relationObjsQueryCreateFieldsBean = queryCreateFieldsBean;
                            hasRelationObjs = true;
                            ArrayList<Repair_Objs> repair_objsList = mGSon.fromJson(mGSon.toJson(queryCreateFieldsBean.returnFieldValue), new TypeToken<List<Repair_Objs>>() {
                            }.getType());
                            if (!CommonUtils.IsNull(repair_objsList)) {
                                relationObjs_id = repair_objsList.get(0).obj_id;
                            }
                        }
                        if (isMiniProgramRepair()) {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(4));
                            // The history cell goes one slot past relationObjs: 5 for a
                            // mini-program repair, 6 otherwise.
                            historicalepairRecordPosition = 5;
                        } else {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(5));
                            historicalepairRecordPosition = 6;
                        }
                    } else if ("repairPersonName".equals(queryCreateFieldsBean.fieldKey)) {//物业人员:name
                        if (isMiniProgramRepair()) {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(5));
                        } else {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(6));
                        }
                    } else if ("repairTime".equals(queryCreateFieldsBean.fieldKey)) {//维修时间:data
                        if (isMiniProgramRepair()) {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(6));
                        } else {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(7));
                        }
                    } else if ("contactPhone".equals(queryCreateFieldsBean.fieldKey)) {//联系电话:phone
                        if (isMiniProgramRepair()) {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(7));
                        } else {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(8));
                        }
                    } else if ("execPerson".equals(queryCreateFieldsBean.fieldKey)) {//指派给
                        // With submit rights, the assignee becomes a linked-object picker;
                        // otherwise it is shown as plain text.
                        if (hasSubmitBtn) {
                            queryCreateFieldsBean.viewType = "M_link_Object";
                        } else {
                            queryCreateFieldsBean.viewType = "M_text";
                        }
                        if (isMiniProgramRepair()) {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(8));
                        } else {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(9));
                        }

                    } else if ("askEndTime".equals(queryCreateFieldsBean.fieldKey)) {//计划完成时间
                        // With submit rights, the planned end time becomes a date-time picker;
                        // otherwise it is plain text.
                        if (hasSubmitBtn) {
                            queryCreateFieldsBean.viewType = "M_Date_Time";
                        } else {
                            queryCreateFieldsBean.viewType = "M_text";
                        }
                        if (isMiniProgramRepair()) {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(9));
                        } else {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(10));
                        }
                    } else if ("maintainStartTime".equals(queryCreateFieldsBean.fieldKey)) {//维修开始时间
                        // Both maintenance times are only stored in this layout, not shown; the
                        // String cast throws ClassCastException on any other type.
                        maintainStartTime = (String) queryCreateFieldsBean.fieldValue;
                    } else if ("maintainEndTime".equals(queryCreateFieldsBean.fieldKey)) {//维修结束时间
                        maintainEndTime = (String) queryCreateFieldsBean.fieldValue;
                    }
                } else {
                    //自己维修
                    if ("projectName".equals(queryCreateFieldsBean.fieldKey)) {
                        // Self-repair main slots run projectName 0 to pictures 4 and relationObjs
                        // 5. Slot 6 is execPerson when there are no submit rights, so the material
                        // and tools cells shift by one in that case.
                        sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(0));
                    } else if ("eventLocalId".equals(queryCreateFieldsBean.fieldKey)) {
                        sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(1));
                    } else if ("urgentName".equals(queryCreateFieldsBean.fieldKey)) {//客服：紧急程度
                        sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(2));
                    } else if ("eventDescribe".equals(queryCreateFieldsBean.fieldKey)) {//故障描述
                        sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(3));
                    } else if ("pictures".equals(queryCreateFieldsBean.fieldKey)) {
                        sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(4));
                    } else if ("relationObjs".equals(queryCreateFieldsBean.fieldKey)) {//维修模块
                        queryCreateFieldsBean.viewType = "M_text";
                        // Unlike the other layout, relationObjs is only recorded, and
                        // hasRelationObjs only set, when hasSubmitBtn is true. The cell itself is
                        // added either way.
                        if ((queryCreateFieldsBean.returnFieldValue instanceof List) && !CommonUtils.IsNull(queryCreateFieldsBean.returnFieldValue)) {
                            if (hasSubmitBtn) {
                                relationObjsQueryCreateFieldsBean = queryCreateFieldsBean;
                                hasRelationObjs = true;
                                ArrayList<Repair_Objs> repair_objsList = mGSon.fromJson(mGSon.toJson(queryCreateFieldsBean.returnFieldValue), new TypeToken<List<Repair_Objs>>() {
                                }.getType());
                                if (!CommonUtils.IsNull(repair_objsList)) {
                                    relationObjs_id = repair_objsList.get(0).obj_id;
                                }
                            }
                        }
                        sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(5));
                        // The history index is 6 in this layout whatever the rights are.
                        historicalepairRecordPosition = 6;
                    } else if ("execPerson".equals(queryCreateFieldsBean.fieldKey) && !hasSubmitBtn) {//指派给
                        queryCreateFieldsBean.viewType = "M_text";
                        sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(6));
                    } else if ("inventory_material".equals(queryCreateFieldsBean.fieldKey) && hasInventoryMaterial) {//关联物料
                        if (hasSubmitBtn) {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(6));
                        } else {
                            sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(7));
                        }
                    } else if ("inventory_tools".equals(queryCreateFieldsBean.fieldKey) && hasInventoryTool) {//关联工具
                        // The tools cell follows whichever of execPerson and material are present.
                        // Submit rights with material gives 7, without material 6; no submit
                        // rights with material gives 8, without material 7.
                        if (hasSubmitBtn) {
                            if (hasInventoryMaterial) {
                                sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(7));
                            } else {
                                sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(6));
                            }
                        } else {
                            if (hasInventoryMaterial) {
                                sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(8));
                            } else {
                                sort_data_array.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(7));
                            }
                        }
                    } else if ("repairContent".equals(queryCreateFieldsBean.fieldKey)) {//维修内容
                        // With submit rights the repair content uses the T_textfile view type,
                        // otherwise M_textfile; the cell starts the repair-result section at slot
                        // 0.
                        if (hasSubmitBtn) {
                            queryCreateFieldsBean.viewType = "T_textfile";//维修内容
                        } else {
                            queryCreateFieldsBean.viewType = "M_textfile";//维修内容
                        }
                        sort_data_array_small.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(0));
                    } else if ("completedPictures".equals(queryCreateFieldsBean.fieldKey)) {//完工照片
                        // Completed pictures are shown at slot 1 whether or not the user may
                        // submit.
                        sort_data_array_small.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(1));
                    } else if ("maintainStartTime".equals(queryCreateFieldsBean.fieldKey)) {//维修开始时间
                        // The start time is stored in both cases but shown only without submit
                        // rights. The same rule hides the end time, duration, repair person,
                        // repair time and phone cells while the event can still be submitted.
                        maintainStartTime = (String) queryCreateFieldsBean.fieldValue;
                        if (!hasSubmitBtn)
                            sort_data_array_small.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(2));
                    } else if ("maintainEndTime".equals(queryCreateFieldsBean.fieldKey)) {//维修结束时间
                        maintainEndTime = (String) queryCreateFieldsBean.fieldValue;
                        if (!hasSubmitBtn)
                            sort_data_array_small.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(3));
                    } else if ("maintainTimeConsuming".equals(queryCreateFieldsBean.fieldKey)) {//维修耗时
                        if (!hasSubmitBtn)
                            sort_data_array_small.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(4));
                    } else if ("repairPersonName".equals(queryCreateFieldsBean.fieldKey)) {//物业人员:name
                        if (!hasSubmitBtn)
                            sort_data_array_small.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(5));
                    } else if ("repairTime".equals(queryCreateFieldsBean.fieldKey)) {//维修时间:data
                        if (!hasSubmitBtn)
                            sort_data_array_small.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(6));
                    } else if ("contactPhone".equals(queryCreateFieldsBean.fieldKey)) {//联系电话:phone
                        if (!hasSubmitBtn)
                            sort_data_array_small.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(7));
                    } else if ("approvalPersonName".equals(queryCreateFieldsBean.fieldKey)) {//审批人name
                        // An approval cell is added only when its value is not empty. Because this
                        // is the last branch in the loop, continue has the same effect as skipping
                        // the add.
                        if (CommonUtils.IsNull(queryCreateFieldsBean.fieldValue))
                            continue;
                        sort_data_array_approveal.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(0));
                    } else if ("approvalResult".equals(queryCreateFieldsBean.fieldKey)) {//审批结果
                        if (CommonUtils.IsNull(queryCreateFieldsBean.fieldValue))
                            continue;
                        sort_data_array_approveal.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(1));
                    } else if ("approvalIdea".equals(queryCreateFieldsBean.fieldKey)) {//审批意见
                        if (CommonUtils.IsNull(queryCreateFieldsBean.fieldValue))
                            continue;
                        sort_data_array_approveal.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(2));
                    } else if ("approvalTime".equals(queryCreateFieldsBean.fieldKey)) {//审批时间
                        if (CommonUtils.IsNull(queryCreateFieldsBean.fieldValue))
                            continue;
                        sort_data_array_approveal.add(new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBean).set_Cell_Type(queryCreateFieldsBean.viewType).set_Is_Select(canEdit).setSortPosition(3));
                    }
                }
            }
            //排序
            Collections.sort(sort_data_array, new Comparator<Universal_Cell_Class>() {
                @Override
                public int compare(Universal_Cell_Class o1, Universal_Cell_Class o2) {
                    return o1.getSortPosition() - o2.getSortPosition();
                }
            });

            // The repair-result section is sorted on its own and appended, so its slots 0 to 7
            // never mix with the main slots.
            if (sort_data_array_small.size() > 0) {
                Collections.sort(sort_data_array_small, new Comparator<Universal_Cell_Class>() {
                    @Override
                    public int compare(Universal_Cell_Class o1, Universal_Cell_Class o2) {
                        return o1.getSortPosition() - o2.getSortPosition();
                    }
                });
                sort_data_array.addAll(sort_data_array_small);
            }

            // The approval section goes last, after the repair-result section.
            if (sort_data_array_approveal.size() > 0) {
                Collections.sort(sort_data_array_approveal, new Comparator<Universal_Cell_Class>() {
                    @Override
                    public int compare(Universal_Cell_Class o1, Universal_Cell_Class o2) {
                        return o1.getSortPosition() - o2.getSortPosition();
                    }
                });
                sort_data_array.addAll(sort_data_array_approveal);
            }
            // data_Array was cleared above, so after this it holds exactly main, repair-result and
            // approval cells, in that order.
            data_Array.addAll(sort_data_array);
            Log.e("tag", "size=" + data_Array.size());
        }
    }

    /**
     * 插入历史维修记录item
     */
    public void insertHistoricalepairRecordItem() {
        // Needs relationObjsQueryCreateFieldsBean to be set, or reading its value throws
        // NullPointerException. historicalepairRecordPosition must be no greater than data_Array's
        // size, or add throws IndexOutOfBoundsException. Each call adds one more cell, so
        // deleteHis() must run first to keep only one history cell.
        historicalepairRecordBean = new QueryCreateFieldsBean();
        historicalepairRecordBean.setViewType("T_textHis");
        historicalepairRecordBean.setFieldKey("HistoricalMaintenance");
        historicalepairRecordBean.setReturnFieldKey("HistoricalMaintenance");
        historicalepairRecordBean.setFieldValue(relationObjsQueryCreateFieldsBean.returnFieldValue);
        // No sort position is given; the cell is placed directly by index after sorting has
        // already happened.
        data_Array.add(historicalepairRecordPosition, new Universal_Cell_Class().set_Cell_Value(historicalepairRecordBean).set_Cell_Type(historicalepairRecordBean.viewType).set_Is_Select(canEdit));
    }


    /**
     * 根据是否自己维修，调整self_repair_flag字段的位置
     */
    public static void updataSelf_repair_flag(ArrayList<Universal_Cell_Class> data_Array, String title) {
        // Moves the self_repair_flag cell within a prepared list, and only when title equals the
        // literal checked below. The cell is removed as a deep copy, then put back after
        // HistoricalMaintenance, or after relationObjs when that is missing, for value "0". For
        // value "1" it goes just before inventory_material. The anchor lookups run after the
        // removal, so their indices already reflect the shorter list.
        if (StringUtils.checkNull(data_Array))
            return;
        if (!"自己维修".equals(title)) {
            return;
        }
        //取出self_repair_flag字段
        Universal_Cell_Class self_repair_flagUcc = deleteHis(data_Array, "self_repair_flag");
        //获取关联对象(非自己维修时用到)
        QueryCreateFieldsBean relationObjsQueryCreateFieldsBean = getItemBeanById(data_Array, "relationObjs");
        //获取HistoricalMaintenance对象(非自己维修时用到)
        QueryCreateFieldsBean historicalMaintenanceQueryCreateFieldsBean = getItemBeanById(data_Array, "HistoricalMaintenance");
        // The list size is the default, and it fails the size-1 guard below. So in the "0" case
        // with neither anchor present, the removed cell is not put back.
        int positionIndex = data_Array.size();
        if (self_repair_flagUcc == null) {
            return;
        }
        QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) self_repair_flagUcc.cell_Value;
        if (StringUtils.checkNull(queryCreateFieldsBean)) {
            return;
        }
        // returnFieldValue is compared with the Strings "0" and "1". Any other value matches
        // neither branch, and the cell removed above stays out of the list.
        if ("0".equals(queryCreateFieldsBean.returnFieldValue)) {//非自己维修
            if (!StringUtils.checkNull(historicalMaintenanceQueryCreateFieldsBean)) {
                positionIndex = setSelf_repair_flag(data_Array, "HistoricalMaintenance");
            } else if (!StringUtils.checkNull(relationObjsQueryCreateFieldsBean)) {
                positionIndex = setSelf_repair_flag(data_Array, "relationObjs");
            }
            // Example: with relationObjs at index 5 and no history cell, the flag cell is inserted
            // at index 6.
            if (!StringUtils.checkNull(self_repair_flagUcc) && (positionIndex <= data_Array.size() - 1)) {
                data_Array.add(positionIndex + 1, self_repair_flagUcc);
            }
        } else if ("1".equals(queryCreateFieldsBean.returnFieldValue)) {//属于自己维修
            // setSelf_repair_flag returns 0 when inventory_material is absent, so in that case the
            // flag cell goes to the top of the list.
            positionIndex = setSelf_repair_flag(data_Array, "inventory_material");
            if (!StringUtils.checkNull(self_repair_flagUcc) && (positionIndex <= data_Array.size() - 1)) {
                // The insert is at the anchor index itself, so the flag cell ends up right before
                // inventory_material.
                data_Array.add(positionIndex, self_repair_flagUcc);
            }
        }
    }

    /**
     * 根据fieldKey获取QueryCreateFieldsBean
     */
    public static QueryCreateFieldsBean getItemBeanByIdAllPlus(ArrayList<Universal_Cell_Class> data_Array, String fileyKey) {
        // Returns the bean of the first cell whose fieldKey equals fileyKey, matching fieldKey
        // only. Every cell_Value must be a QueryCreateFieldsBean, and fileyKey must not be null.
        if (!CommonUtils.IsNull(data_Array)) {
            for (int i = 0; i < data_Array.size(); i++) {
                QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) data_Array.get(i).cell_Value;
                if (fileyKey.equals(queryCreateFieldsBean.fieldKey)) {
                    return queryCreateFieldsBean;
                }
            }
        }
        return null;
    }

    /**
     * 在关联对象之后插入历史维修记录item
     */
    public static void inseatData(ArrayList<Universal_Cell_Class> data_Array, String title) {
        // Finds the first relationObjs cell with a non-empty list value and inserts, right after
        // it, a history cell built by CreateNewCheckV2ActivityHelp.getHisRead for the title. Its
        // value is that list. When relationObjs is the last cell, the index is size-1 and the
        // history cell is appended at the end.
        if (StringUtils.checkNull(data_Array)) {
            return;
        }
        int positionIndex = data_Array.size();
        boolean isNeed = false;
        QueryCreateFieldsBean queryCreateFieldsBean = new QueryCreateFieldsBean();
        for (int i = 0; i < data_Array.size(); i++) {
            Universal_Cell_Class item = data_Array.get(i);
            if (StringUtils.checkNull(item)) {
                continue;
            }
            QueryCreateFieldsBean queryCreateFieldsBeanTemp = (QueryCreateFieldsBean) item.cell_Value;
            // An empty relationObjs cell does not stop the scan; a later relationObjs cell with
            // entries can still match. The value is cast to ArrayList, so any other non-null type
            // throws.
            if (queryCreateFieldsBeanTemp.fieldKey.equals("relationObjs")) {
                positionIndex = i;
                queryCreateFieldsBean = queryCreateFieldsBeanTemp;
                if (!StringUtils.checkNull(queryCreateFieldsBeanTemp.returnFieldValue) && ((ArrayList) queryCreateFieldsBeanTemp.returnFieldValue).size() > 0) {
                    isNeed = true;
                    break;
                }
            }
        }
        if (isNeed) {
            QueryCreateFieldsBean queryCreateFieldsBeanTemp = CreateNewCheckV2ActivityHelp.getHisRead(title);
            queryCreateFieldsBeanTemp.setFieldValue((ArrayList) queryCreateFieldsBean.returnFieldValue);
            if (positionIndex <= data_Array.size() - 1) {
                data_Array.add(positionIndex + 1, new Universal_Cell_Class().set_Cell_Value(queryCreateFieldsBeanTemp).set_Cell_Type(queryCreateFieldsBeanTemp.getCreateType()));
            }
        }
    }

    /**
     * 删除指定 fileyKey的item 并返回其副本
     */
    public static Universal_Cell_Class deleteHis(ArrayList<Universal_Cell_Class> data_Array, String fileyKey) {
        // Removes the first cell whose bean fieldKey equals fileyKey and returns a serialized deep
        // copy of it. It returns null for a null list, a null key or no match.
        if (StringUtils.checkNull(data_Array) || StringUtils.checkNull(fileyKey)) {
            return null;
        }
        Universal_Cell_Class universal_Cell_Class = null;
        Iterator<Universal_Cell_Class> iterator = data_Array.iterator();
        try {
            while (iterator.hasNext()) {
                Universal_Cell_Class item = iterator.next();
                if (!StringUtils.checkNull(item)) {
                    QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) item.cell_Value;
                    if (!StringUtils.checkNull(queryCreateFieldsBean) && fileyKey.equals(queryCreateFieldsBean.fieldKey)) {
                        // The clone is made before the removal. If serialization fails, the
                        // exception is caught and printed, the cell stays in the list, and null is
                        // returned.
                        universal_Cell_Class = (Universal_Cell_Class) deepClone(item);
                        iterator.remove();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return universal_Cell_Class;
    }

    /**
     * Returns the index of the first cell whose bean fieldKey equals filey, or 0 when none
     * matches. A miss therefore looks the same as a match at index 0.
     */
    public static int setSelf_repair_flag(ArrayList<Universal_Cell_Class> data_Array, String filey) {
        int index = 0;
        for (int i = 0; i < data_Array.size(); i++) {
            Universal_Cell_Class item = data_Array.get(i);
            if (!StringUtils.checkNull(item)) {
                QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) item.cell_Value;
                if (queryCreateFieldsBean.fieldKey.equals(filey)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Matches on fieldKey only, unlike the overloads below that also accept returnFieldKey. An
     * empty list returns null.
     */
    public static QueryCreateFieldsBean getItemBeanById(ArrayList<Universal_Cell_Class> data_Array, String filey) {
        if (data_Array.size() > 0) {
            for (int i = 0; i < data_Array.size(); i++) {
                QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) data_Array.get(i).cell_Value;
                if (filey.equals(queryCreateFieldsBean.fieldKey)) {
                    return queryCreateFieldsBean;
                }
            }
        }
        return null;
    }

    /**
     * Removes every T_textHis cell from data_Array. These are the history cells added by
     * insertHistoricalepairRecordItem, so clearing them first prevents duplicates when the history
     * is inserted again.
     */
    public void deleteHis() {
        if (StringUtils.checkNull(data_Array)) {
            return;
        }
        Iterator<Universal_Cell_Class> iterator = data_Array.iterator();
        while (iterator.hasNext()) {
            Universal_Cell_Class item = iterator.next();
            if ("T_textHis".equals(item.cell_Type)) {
                iterator.remove();
            }
        }
    }

    /**
     * Deep-copies through Java serialization: it writes to a byte array and reads back a new
     * object graph. Every object reachable from the cell must be Serializable, or writeObject
     * throws NotSerializableException.
     */
    private static Object deepClone(Universal_Cell_Class zhiBeans) throws Exception {
        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(zhiBeans);
        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return (oi.readObject());
    }

    /**
     * Returns the first bean in list order whose fieldKey or returnFieldKey equals id, or null. A
     * null list throws on size().
     */
    public QueryCreateFieldsBean getItemBeanByIdPlus(String id, List<QueryCreateFieldsBean> resultBean) {
        if (resultBean.size() > 0) {
            for (int i = 0; i < resultBean.size(); i++) {
                QueryCreateFieldsBean queryCreateFieldsBean1 = resultBean.get(i);
                if (id.equals(queryCreateFieldsBean1.fieldKey) || id.equals(queryCreateFieldsBean1.returnFieldKey)) {
                    return queryCreateFieldsBean1;
                }
            }
        }
        return null;
    }

    /**
     * Same test as getItemBeanByIdPlus with the two keys swapped. Both are checked for each
     * element, so the result is the same.
     */
    public static QueryCreateFieldsBean getItemBeanById(String id, List<QueryCreateFieldsBean> resultBean) {
        if (resultBean.size() > 0) {
            for (int i = 0; i < resultBean.size(); i++) {
                QueryCreateFieldsBean queryCreateFieldsBean1 = resultBean.get(i);
                if (id.equals(queryCreateFieldsBean1.returnFieldKey) || id.equals(queryCreateFieldsBean1.fieldKey)) {
                    return queryCreateFieldsBean1;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup over display cells; each cell_Value must be a QueryCreateFieldsBean.
     */
    public static QueryCreateFieldsBean getItemBeanById(String id, ArrayList<Universal_Cell_Class> resultBean) {
        if (resultBean.size() > 0) {
            for (int i = 0; i < resultBean.size(); i++) {
                QueryCreateFieldsBean queryCreateFieldsBean1 = (QueryCreateFieldsBean) resultBean.get(i).cell_Value;
                if (id.equals(queryCreateFieldsBean1.returnFieldKey) || id.equals(queryCreateFieldsBean1.fieldKey)) {
                    return queryCreateFieldsBean1;
                }
            }
        }
        return null;
    }

    /**
     * Returns the cell rather than its bean, so the caller can change the cell's type or flags in
     * place.
     */
    public static Universal_Cell_Class getItemBeanByIdCell(String id, ArrayList<Universal_Cell_Class> resultBean) {
        if (resultBean.size() > 0) {
            for (int i = 0; i < resultBean.size(); i++) {
                QueryCreateFieldsBean queryCreateFieldsBean1 = (QueryCreateFieldsBean) resultBean.get(i).cell_Value;
                if (id.equals(queryCreateFieldsBean1.returnFieldKey) || id.equals(queryCreateFieldsBean1.fieldKey)) {
                    return resultBean.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 权限操作
     */
    public void sendRequest_getRight() {
        // Sends the rights request, which holds the state taken from the detail response, and
        // passes the returned list as the update_success payload. Failure and error go only to the
        // base observer.
        sendRequest(RetrofitFactory.getInstance().queryEventRight(getRequestBody(mRequestBean_queryRight, 1)), new BaseObserver<List<QueryEventAdminBean>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryEventAdminBean> beans) {
                my_FaSheQi.SendDircetive("update_success", beans);
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, true);
    }

    /**
     * 根据事件ID获取详情
     */
    public void sendRequest_queryEventDetail() {
        // Uses the same request bean as sendRequest_getCheckDetails but a different endpoint, and
        // delivers the whole QueryEventDetailBean through SUCCESS_GET_EVENT_DETAILS.
        sendRequest(RetrofitFactory.getInstance().queryEventDetail(getRequestBody(mRequestBean, 1)), new BaseObserver<QueryEventDetailBean>(mActivity) {
            @Override
            protected void onSuccess(QueryEventDetailBean beans) {
                my_FaSheQi.SendDircetive(LaunchCommend.SUCCESS_GET_EVENT_DETAILS, beans);
            }
        }, true);
    }

    /**
     * 获取关闭事件原因选择列表
     */
    public void sendRequest_queryCloseReason() {
        // The list is stored before the directive is sent, so the receiver can read
        // mList_closeReasons or call getCloseTypeId at once.
        sendRequest(RetrofitFactory.getInstance().queryCloseReason(getRequestBody(mRequestBean_queryReason, 1)), new BaseObserver<List<QueryCloseReasonBean>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryCloseReasonBean> beans) {
                mList_closeReasons = beans;
                my_FaSheQi.SendDircetive(LaunchCommend.SUCCESS_GET_CLOSE_REASON, "");
            }
        }, true);
    }

    /**
     * 关闭事件
     */
    public void sendRequest_closeEvent() {
        // Sends whatever initCloseEventParams last stored; on success it signals
        // SUCCESS_CLOSE_EVENT with an empty payload.
        sendRequest(RetrofitFactory.getInstance().getCloseEvent(getRequestBody(mRequestBean_closeEvent, 1)), new BaseObserver<CloseEventBean>(mActivity) {
            @Override
            protected void onSuccess(CloseEventBean beans) {
                my_FaSheQi.SendDircetive(LaunchCommend.SUCCESS_CLOSE_EVENT, "");
            }
        }, true);
    }

    /**
     * Only stores the values; nothing is sent until sendRequest_closeEvent.
     */
    public void initCloseEventParams(String eventId, String closeTypeId, String repeatedEventId, String closeRemark) {
        mRequestBean_closeEvent.eventId = eventId;
        mRequestBean_closeEvent.closeTypeId = closeTypeId;
        mRequestBean_closeEvent.repeatedEventId = repeatedEventId;
        mRequestBean_closeEvent.closeRemark = closeRemark;
    }

    /**
     * Must run before any request. The event id and state go to both the details and rights
     * requests, and the type goes to both the close-reason request and isMiniProgramRepair.
     */
    public void initParams(String eventId, String eventStaticId, String eventType, String isTake, boolean canEdit) {
        this.eventTypeId = eventType;
        mRequestBean.eventId = eventId;
        mRequestBean.eventStateId = eventStaticId;

        mRequestBean_queryRight.eventId = eventId;
        mRequestBean_queryRight.eventStateId = eventStaticId;

        mRequestBean_queryReason.eventTypeId = eventType;

        // An empty or null isTake leaves the rights request's earlier isTake in place.
        if (!TextUtils.isEmpty(isTake)) {
            mRequestBean_queryRight.isTake = isTake;
        }
        this.canEdit = canEdit;
    }

    /**
     * Returns the closeTypeId of the first reason whose type equals the argument, or null when
     * none matches or the list is empty. A null type throws NullPointerException.
     */
    public String getCloseTypeId(String type) {
        for (int i = 0; i < mList_closeReasons.size(); i++) {
            if (type.equals(mList_closeReasons.get(i).type)) {
                return mList_closeReasons.get(i).closeTypeId;
            }
        }
        return null;
    }

    /**
     * Returns the stored list itself, so changes by the caller are seen here too; it is null
     * before the first successful load.
     */
    public ArrayList<QueryCreateFieldsBean> getAllList() {
        return mList_queryCheckDetailsBeans;
    }

    /**
     * Finds the field whose returnFieldKey is exceptionMessagePoint; Gson leaves its fieldValue as
     * a Map. A toJson/fromJson round trip converts it to ExceptionMessagePointBean. The list is
     * parsed again on every call, and the result is null when the field is absent.
     */
    public ExceptionMessagePointBean getPointBean() {
        for (int i = 0; i < mList_queryCheckDetailsBeans.size(); i++) {
            if ("exceptionMessagePoint".equals(mList_queryCheckDetailsBeans.get(i).returnFieldKey)) {
                Map map = (Map) mList_queryCheckDetailsBeans.get(i).fieldValue;
                ExceptionMessagePointBean exceptionMessagePointBean = mGSon.fromJson(mGSon
                        .toJson(map), ExceptionMessagePointBean.class);
                return exceptionMessagePointBean;
            }
        }
        return null;
    }

    /**
     * 返回完工照片的bean
     */
    public QueryCreateFieldsBean getCompletedPicturesBean() {
        // Searches the raw field list by returnFieldKey and returns null when there is no
        // completedPictures field.
        for (int i = 0; i < mList_queryCheckDetailsBeans.size(); i++) {
            if ("completedPictures".equals(mList_queryCheckDetailsBeans.get(i).returnFieldKey)) {
                return mList_queryCheckDetailsBeans.get(i);
            }
        }
        return null;
    }

    /**
     * 返回完工照片的bean
     */
    public QueryCreateFieldsBean getCompletedPicturesBeanPlus() {
        // Searches the display cells by fieldKey. With no match it returns the bean of the last
        // cell, which may be null. It returns a new empty bean only when data_Array is empty.
        QueryCreateFieldsBean queryCreateFieldsBean = new QueryCreateFieldsBean();
        for (int i = 0; i < data_Array.size(); i++) {
            queryCreateFieldsBean = (QueryCreateFieldsBean) data_Array.get(i).cell_Value;
            if (StringUtils.checkNull(queryCreateFieldsBean))
                continue;
            if ("completedPictures".equals(queryCreateFieldsBean.fieldKey)) {
                return queryCreateFieldsBean;
            }
        }
        return queryCreateFieldsBean;
    }

    /**
     * Copies the code, id, name and type of the exception object. Without point data the fields
     * stay at their defaults, but an object is still returned.
     */
    public DescObjBean getExceptionObject() {
        DescObjBean descObjBean = new DescObjBean();
        ExceptionMessagePointBean pointBean = getPointBean();
        if (pointBean != null && pointBean.obj_msg != null) {
            descObjBean.obj_code = pointBean.obj_msg.obj_code;
            descObjBean.obj_id = pointBean.obj_msg.obj_id;
            descObjBean.obj_name = pointBean.obj_msg.obj_name;
            descObjBean.obj_type = pointBean.obj_msg.obj_type;
        }
        return descObjBean;
    }

    /**
     * True when any given object's obj_id equals the exception point's obj_id. getPointBean runs
     * once per element, and an element with a null obj_id throws.
     */
    public boolean isSame(ArrayList<DescObjBean> descObj) {
        for (int i = 0; i < descObj.size(); i++) {
            ExceptionMessagePointBean pointBean = getPointBean();
            if (pointBean != null && pointBean.obj_msg != null && descObj.get(i).obj_id.equals(pointBean.obj_msg.obj_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only the first info point's remark at index position and collects its picture entries.
     * position must be within that remark list, or get throws IndexOutOfBoundsException.
     */
    public ArrayList<String> getExceptionPictures(int position) {
        ArrayList<String> pictures = new ArrayList<>();
        ExceptionMessagePointBean pointBean = getPointBean();
        if (pointBean != null && pointBean.obj_msg != null && !CommonUtils.IsNull(pointBean.obj_msg.info_points)) {
            List<ExceptionMessagePointBean.ObjMsg.InfoPoint> infoPoints = pointBean.obj_msg.info_points;
            boolean isNull = CommonUtils.IsNull(infoPoints.get(0).remark);
            if (!isNull) {
                RemarkBean remarkBean = pointBean.obj_msg.info_points.get(0).remark.get(position);
                if (!CommonUtils.IsNull(remarkBean.pic_descs)) {
                    for (int i = 0; i < remarkBean.pic_descs.size(); i++) {
                        pictures.add(remarkBean.pic_descs.get(i).picture);
                    }
                }
            }
        }
        return pictures;
    }

    /**
     * Builds one line per info point: description·name-value with unit, then the wrongs or wrong
     * ranges in "-（异常范围：…）", then "，-备注：" with the remark at position. For example, description
     * 温度, name A, value 30, unit ℃ and wrongs [50] give 温度·A-30℃-（异常范围：50℃）. Returns "" without
     * point data; a point with no remark at position adds none.
     */
    public String getDescription(int position) {
        ExceptionMessagePointBean pointBean = getPointBean();
        StringBuffer description = new StringBuffer();
        if (pointBean != null) {
            // The prefix is added whenever point data exists, even if there are no info points.
            description.append("标准作业操作内容：");
            if (pointBean.obj_msg != null && !CommonUtils.IsNull(pointBean.obj_msg.info_points)) {
                for (int i = 0; i < pointBean.obj_msg.info_points.size(); i++) {
                    // Plain string concatenation, so a null description is written as the text
                    // null followed by the dot.
                    description.append(pointBean.obj_msg.info_points.get(i).description + "·");
                    if (!TextUtils.isEmpty(pointBean.obj_msg.info_points.get(i).name)) {
                        description.append(pointBean.obj_msg.info_points.get(i).name);
                    }
                    description.append("-");
                    // A single value is formatted with its unit; otherwise the values list is
                    // joined with 、, each entry followed by the unit.
                    if (!TextUtils.isEmpty(pointBean.obj_msg.info_points.get(i).value)) {
                        description.append(pointBean.obj_msg.info_points.get(i).value);
                        if (!TextUtils.isEmpty(pointBean.obj_msg.info_points.get(i).unit)) {
                            description.append(pointBean.obj_msg.info_points.get(i).unit);
                        }
                        // Listed wrongs take precedence; wrong_ranges are used only when wrongs is
                        // empty.
                        if (!CommonUtils.IsNull(pointBean.obj_msg.info_points.get(i).wrongs)) {
                            description.append("-（异常范围：");
                            for (int j = 0; j < pointBean.obj_msg.info_points.get(i).wrongs.size(); j++) {
                                description.append(pointBean.obj_msg.info_points.get(i).wrongs.get(j));
                                if (!TextUtils.isEmpty(pointBean.obj_msg.info_points.get(i).unit)) {
                                    description.append(pointBean.obj_msg.info_points.get(i).unit);
                                }
                                if (j != pointBean.obj_msg.info_points.get(i).wrongs.size() - 1) {
                                    description.append("、");
                                }
                            }
                            description.append("）");
                        } else if (!CommonUtils.IsNull(pointBean.obj_msg.info_points.get(i).wrong_ranges)) {
                            description.append("-（异常范围：");
                            for (int j = 0; j < pointBean.obj_msg.info_points.get(i).wrong_ranges.size(); j++) {
                                // A "range" entry is written as low~high, each with the unit:
                                // values 10 and 20 with unit ℃ give 10℃~20℃. It needs at least two
                                // values.
                                if (("range").equals(pointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).type)) {
                                    ArrayList<String> values = (ArrayList<String>) pointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).values;
                                    if (!CommonUtils.IsNull(values)) {
                                        description.append(values.get(0) + pointBean.obj_msg.info_points.get(i).unit + "~" + values.get(1) + pointBean.obj_msg.info_points.get(i).unit);
                                    }
                                } else {
                                    // Any other type is written as the operator from
                                    // getWrongRangesType followed by the text of values and the
                                    // unit, e.g. >, then the values, then ℃ for type gt.
                                    description.append(getWrongRangesType(pointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).type));
                                    description.append(pointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).values.toString() + pointBean.obj_msg.info_points.get(i).unit);
                                }
                                if (j != pointBean.obj_msg.info_points.get(i).wrong_ranges.size() - 1) {
                                    description.append("、");
                                }
                            }
                            description.append("）");
                        }
                    } else if (!CommonUtils.IsNull(pointBean.obj_msg.info_points.get(i).values)) {
                        for (int j = 0; j < pointBean.obj_msg.info_points.get(i).values.size(); j++) {
                            description.append(pointBean.obj_msg.info_points.get(i).values.get(j));
                            if (!TextUtils.isEmpty(pointBean.obj_msg.info_points.get(i).unit)) {
                                description.append(pointBean.obj_msg.info_points.get(i).unit);
                            }
                            if (j != pointBean.obj_msg.info_points.get(i).values.size() - 1) {
                                description.append("、");
                            }
                        }
                        if (!CommonUtils.IsNull(pointBean.obj_msg.info_points.get(i).wrongs)) {
                            description.append("-（异常范围：");
                            for (int j = 0; j < pointBean.obj_msg.info_points.get(i).wrongs.size(); j++) {
                                description.append(pointBean.obj_msg.info_points.get(i).wrongs.get(j));
                                if (!TextUtils.isEmpty(pointBean.obj_msg.info_points.get(i).unit)) {
                                    description.append(pointBean.obj_msg.info_points.get(i).unit);
                                }
                                if (j != pointBean.obj_msg.info_points.get(i).wrongs.size() - 1) {
                                    description.append("、");
                                }
                            }
                            description.append("）");
                        } else if (!CommonUtils.IsNull(pointBean.obj_msg.info_points.get(i).wrong_ranges)) {
                            description.append("-（异常范围：");
                            for (int j = 0; j < pointBean.obj_msg.info_points.get(i).wrong_ranges.size(); j++) {
                                if (("range").equals(pointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).type)) {
                                    ArrayList<String> values = (ArrayList<String>) pointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).values;
                                    if (!CommonUtils.IsNull(values)) {
                                        description.append(values.get(0) + pointBean.obj_msg.info_points.get(i).unit + "~" + values.get(1) + pointBean.obj_msg.info_points.get(i).unit);
                                    }
                                } else {
                                    description.append(getWrongRangesType(pointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).type));
                                    description.append(pointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).values.toString() + pointBean.obj_msg.info_points.get(i).unit);
                                }
                                if (j != pointBean.obj_msg.info_points.get(i).wrong_ranges.size() - 1) {
                                    description.append("、");
                                }
                            }
                            description.append("）");
                        }
                    }
                    // The remark at position is added only when position is within the point's
                    // remark list and its description is not empty. Other points are unaffected.
                    if (!CommonUtils.IsNull(pointBean.obj_msg.info_points.get(i).remark)
                            && position < pointBean.obj_msg.info_points.get(i).remark.size()) {
                        if (!TextUtils.isEmpty(pointBean.obj_msg.info_points.get(i).remark.get(position).description)) {
                            description.append("，-备注：");
                            description.append(pointBean.obj_msg.info_points.get(i).remark.get(position).description);
                        }
                    }
                }
            }
            String string = description.toString();
            // If the text ends with the two characters "，-", they are cut off.
            if (string.endsWith("，-")) {
                string = string.substring(0, string.length() - 2);
            }
            Log.e("tag===============", string);
            return string;
        } else {
            return "";
        }
    }

    /**
     * Maps gt, lt, lte and gte to >, <, <= and >=; any other type gives an empty string. A null
     * type throws NullPointerException in the String switch.
     */
    private String getWrongRangesType(String type) {
        String result = "";
        switch (type) {
            case "gt": {
                result = ">";
                break;
            }
            case "lt": {
                result = "<";
                break;
            }
            case "lte": {
                result = "<=";
                break;
            }
            case "gte": {
                result = ">=";
                break;
            }
        }
        return result;
    }

    /**
     * 提交时检测是否已出库的网络请求
     */
    public void checkInventoryOutState(String eventId, String repact, NineImageHelper nineImageHelper,
                                       String requestFlag) {
        // 关联物料出库状态校验
        ReqCheckInventoryOutState mRequestBean_checkOut = new ReqCheckInventoryOutState();

        // Builds a new request for each call. requestFlag picks the result handling: "back" only
        // reports out_state, while any other flag either blocks or goes on to submit.
        mRequestBean_checkOut.businessId = eventId;
        //万达标记
        if (Constant.WANDA) {
            mRequestBean_checkOut.custom_flag = "WANDA";
        } else if (Constant.SOHO) {
            mRequestBean_checkOut.custom_flag = "SOHO";
        } else {
            mRequestBean_checkOut.custom_flag = "common";
        }
        // The progress view is shown only for the "submit" flag.
        boolean isNeedProgress = "submit".equals(requestFlag);

        sendRequest(RetrofitFactory.getInstance().checkInventoryOutState(getRequestBody(mRequestBean_checkOut, 1)),
                new BaseObserver<CheckInventoryOutStateModel>(mActivity) {
                    @Override
                    protected void onSuccess(CheckInventoryOutStateModel checkInventoryOutStateModel) {
                        // For "back", out_state is sent through CHECK_INVENTORY_OUT_STATE, or an
                        // empty string when the body is null. Failure and error send the same
                        // empty string, so the receiver always gets an answer.
                        if ("back".equals(requestFlag)) {
                            if (checkInventoryOutStateModel != null) {
                                my_FaSheQi.SendDircetive(LaunchCommend.CHECK_INVENTORY_OUT_STATE, checkInventoryOutStateModel.out_state);
                            } else {
                                my_FaSheQi.SendDircetive(LaunchCommend.CHECK_INVENTORY_OUT_STATE, "");
                            }
                        } else if (checkInventoryOutStateModel != null) {
                            // out_state "0" shows a dialog that cannot be cancelled and does not
                            // submit. "1" goes on to submitEventById with the same arguments. Any
                            // other state, or a null body, does nothing.
                            if ("0".equals(checkInventoryOutStateModel.out_state)) {
                                //未出库，无法提交
                                MyDialogViewSingle single = new MyDialogViewSingle(mActivity) {
                                    @Override
                                    protected void onBottomClick() throws InterruptedException {
                                        // The button closes the dialog and then calls the
                                        // activity's dismiss.
                                        dismiss();
                                        mActivity.dismiss();
                                    }
                                };
                                single.show();
                                // The cancel flag and the texts are set after show().
                                single.setCancel(false);
                                single.setContentviewText("提示");
                                single.setInfo("物料出库后才可提交");
                                single.setButtonviewText("我知道了");
                            } else if ("1".equals(checkInventoryOutStateModel.out_state)) {
                                //透传到之前的逻辑
                                submitEventById(eventId, repact, nineImageHelper);
                            }
                        }
                    }

                    // For flags other than "back", a failure sends no directive and does not
                    // submit. These overrides do not call super, unlike those in
                    // sendRequest_getRight.
                    @Override
                    protected void onFailure(String message) {
                        if ("back".equals(requestFlag)) {
                            my_FaSheQi.SendDircetive(LaunchCommend.CHECK_INVENTORY_OUT_STATE, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if ("back".equals(requestFlag)) {
                            my_FaSheQi.SendDircetive(LaunchCommend.CHECK_INVENTORY_OUT_STATE, "");
                        }
                    }
                }, isNeedProgress);
    }

    /**
     * 提交请求
     */
    public void submitEventById(String eventId, String repact, NineImageHelper nineImageHelper) {
        // 提交
        ReqSubmitEventById mRequestByReqSubmitEventById = new ReqSubmitEventById();
        // The end time is the device's current time as yyyyMMddHHmmss. The picture keys come from
        // nineImageHelper, which must not be null.
        mRequestByReqSubmitEventById.eventId = eventId;
        mRequestByReqSubmitEventById.repairContent = repact;
        mRequestByReqSubmitEventById.maintainEndTime = CommonUtils.translateMillionToCertain(System.currentTimeMillis(), "yyyyMMddHHmmss");
        //万达标记
        if (Constant.WANDA) {
            mRequestByReqSubmitEventById.custom_flag = "WANDA";
        } else if (Constant.SOHO) {
            mRequestByReqSubmitEventById.custom_flag = "SOHO";
        } else {
            mRequestByReqSubmitEventById.custom_flag = "common";
        }
        // On success the activity calls dismiss and then finishes, so no directive is sent.
        mRequestByReqSubmitEventById.completedPictures = nineImageHelper.mList_image_keys;

        sendRequest(RetrofitFactory.getInstance().submitEventById(getRequestBody(mRequestByReqSubmitEventById, 1)),
                new BaseObserver<List>(mActivity) {
                    @Override
                    protected void onSuccess(List nothing) {
                        mActivity.dismiss();
                        mActivity.finish();
                    }
                }, true);
    }

    /**
     * 同意
     */
    public void agreeEventById(String eventId) {
        // 同意
        ReqAgreeEventById mRequestBeanByReqAgreeEventById = new ReqAgreeEventById();
        // Sends only the event id and the custom flag chosen from the two Constant flags in turn,
        // with common as the fallback. On success the activity calls dismiss and then finishes.
        mRequestBeanByReqAgreeEventById.eventId = eventId;
        //万达标记
        if (Constant.WANDA) {
            mRequestBeanByReqAgreeEventById.custom_flag = "WANDA";
        } else if (Constant.SOHO) {
            mRequestBeanByReqAgreeEventById.custom_flag = "SOHO";
        } else {
            mRequestBeanByReqAgreeEventById.custom_flag = "common";
        }

        sendRequest(RetrofitFactory.getInstance().agreeEventById(getRequestBody(mRequestBeanByReqAgreeEventById, 1)),
                new BaseObserver<List>(mActivity) {
                    @Override
                    protected void onSuccess(List nothing) {
                        mActivity.dismiss();
                        mActivity.finish();
                    }

                }, true);
    }

    /**
     * 驳回
     */
    public void turnDownEventById(String eventId, String approvalResult) {
        // 驳回
        ReqTurnDownEventById mRequestBeanByTurnDownEventById = new ReqTurnDownEventById();
        // Like agreeEventById, but also sends approvalResult; on success the activity closes the
        // same way.
        mRequestBeanByTurnDownEventById.eventId = eventId;
        //万达标记
        if (Constant.WANDA) {
            mRequestBeanByTurnDownEventById.custom_flag = "WANDA";
        } else if (Constant.SOHO) {
            mRequestBeanByTurnDownEventById.custom_flag = "SOHO";
        } else {
            mRequestBeanByTurnDownEventById.custom_flag = "common";
        }
        mRequestBeanByTurnDownEventById.approvalResult = approvalResult;
        sendRequest(RetrofitFactory.getInstance().turnDownEventById(getRequestBody(mRequestBeanByTurnDownEventById, 1)),
                new BaseObserver<List>(mActivity) {
                    @Override
                    protected void onSuccess(List nothing) {
                        mActivity.dismiss();
                        mActivity.finish();
                    }
                }, true);
    }

    /**
     * 上传完工照片
     */
    public void updateEventCompletedPictures(ArrayList<String> mList, String eventId) {
        // Sends the full picture list for the event; the caller learns of success through
        // UPDATE_PIC_SUCCESS.
        UpdateEventCompletedPicturesModel mRequestBeanByReqSubmitEventById = new UpdateEventCompletedPicturesModel();
        mRequestBeanByReqSubmitEventById.eventId = eventId;
        mRequestBeanByReqSubmitEventById.completedPictures = mList;

        sendRequest(RetrofitFactory.getInstance().updateEventCompletedPictures(getRequestBody(mRequestBeanByReqSubmitEventById, 1)),
                new BaseObserver<List>(mActivity) {
                    @Override
                    protected void onSuccess(List nothing) {
                        my_FaSheQi.SendDircetive(UPDATE_PIC_SUCCESS, null);
                    }
                }, true);
    }

    /**
     * 修改执行人和计划完成时间
     */
    public void updateRepairEventExecPersonsAndAskEndTime(String eventId, List<Executers> execPerson, String askEndTime) {
        // maintainStartTime comes from the last initData; before that, or if the field was absent,
        // null is sent.
        UpdateRepairEventExecPersonsAndAskEndTime mRequestBeanByReqSubmitEventById = new UpdateRepairEventExecPersonsAndAskEndTime();
        mRequestBeanByReqSubmitEventById.eventId = eventId;
        mRequestBeanByReqSubmitEventById.execPerson = execPerson;
        mRequestBeanByReqSubmitEventById.askEndTime = askEndTime;
        mRequestBeanByReqSubmitEventById.maintainStartTime = maintainStartTime;

        sendRequest(RetrofitFactory.getInstance().updateRepairEventExecPersonsAndAskEndTime(getRequestBody(mRequestBeanByReqSubmitEventById, 1)),
                new BaseObserver<List<BaseModel.Nothing>>(mActivity) {
                    @Override
                    protected void onSuccess(List<BaseModel.Nothing> nothing) {
                        my_FaSheQi.SendDircetive(UPDATE_REPAIR_EVENT_EXECPERSONS_AND_ASKENDTIME, null);
                    }
                }, true);
    }

    /**
     * 获取重复报事列表
     */
    public void getListRepeatedProjectEvents(String objId, String projectId, String eventId) {
        // Asks for repeated events of this project and object, limited to two fixed event type
        // ids, without a progress view. The receiver only gets a boolean: true when the list is
        // not empty.
        ReqListRepeatedProjectEvents mRequestBeanByReqSubmitEventById = new ReqListRepeatedProjectEvents();
        mRequestBeanByReqSubmitEventById.eventId = eventId;
        mRequestBeanByReqSubmitEventById.eventTypeIds.add("SJLX14000000000000");
        mRequestBeanByReqSubmitEventById.eventTypeIds.add("SJLX11000000000000");
        mRequestBeanByReqSubmitEventById.projectId = projectId;
        mRequestBeanByReqSubmitEventById.objIds.add(objId);

        sendRequest(RetrofitFactory.getInstance().getListRepeatedProjectEvents(getRequestBody(mRequestBeanByReqSubmitEventById, 1)),
                new BaseObserver<List<RepeatedProjectBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<RepeatedProjectBean> beans) {
                        if (CommonUtils.IsNull(beans)) {
                            my_FaSheQi.SendDircetive(LaunchCommend.GET_LIST_REPEATED_PROJECT_EVENTS, false);
                        } else {
                            my_FaSheQi.SendDircetive(LaunchCommend.GET_LIST_REPEATED_PROJECT_EVENTS, true);
                        }
                    }
                }, false);
    }


    /**
     * Names of the directives this class sends through my_FaSheQi. The view side matches on these
     * strings, so a changed value must be changed on both sides.
     */
    public static final class LaunchCommend {//指令
        public static final String SUCCESS_GET_EVENT_DETAILS = "success_get_event_details";//获取事件详情
        public static final String SUCCESS_GET_CLOSE_REASON = "success_get_close_reason";//获取关闭事件原因列表
        public static final String SUCCESS_CLOSE_EVENT = "success_close_event";//获取关闭事件结果
        public static final String CHECK_INVENTORY_OUT_STATE = "checkInventoryOutState";//检测物料出库状态结果
        public static final String GET_LIST_REPEATED_PROJECT_EVENTS = "getListRepeatedProjectEvents";//获取重复报事列表的结果
    }


}
