/*
 * Builds and refreshes the pending-work sections of a to-do dashboard, and also sends the
 * location, trajectory and map requests for the same screen. refreshData rebuilds listWIllDoBeans
 * with one entry per enabled Constant feature flag, each under a fixed title with zeroed counts.
 * Each count request then finds its entry by that title, writes the server counts into it, adds
 * them to unDoCount and reports through my_FaSheQi.SendDircetive. On failure a set* helper zeroes
 * the counts, and a disabled flag removes the entry via deleteList. So refreshData must run before
 * the count requests, and unDoCount grows across them until a caller resets it.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.WillDoRVAdapterV2;
import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteWebViewActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragmentHelp;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.GetMapInfoByPidModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.ReqGetMapInfoByPid;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestEventCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventCountListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventCountPlusBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserProjectPersonsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqAddBimTrajectory;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqAddTrajectory;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetOrderCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetTaskNodeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.Trajectory;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.CheckTaskCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.CheckTaskCountPlusBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.DepotManageBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.DoTitleItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetOrderCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetOrderCountDataBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetTaskNodeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.ListWIllDoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderTItleOrItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QuipManageBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.RepairBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.TotalCountModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoEventCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoTaskBean;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryMyPendingTaskDashboard;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExaminBean;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingTaskDashboardModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses members that are not declared here and so are inherited: listWIllDoBeans, data_Array,
 * mActivity, mGSon, my_FaSheQi, sendRequest and getRequestBody. Each network method passes an
 * anonymous BaseObserver whose callbacks do the section-specific handling.
 */
public class WillDoFragmentViewModel extends Base_ViewModel {
    /**
     * Request body reused by sendRequest_getEventCount and getPendingReviewAmount. Each of them
     * clears eventTypeIds and rewrites project_id and queryType before building the body, so
     * whatever the previous call left is overwritten.
     */
    private RequestEventCountBean mRequest_eventCountBean = new RequestEventCountBean();
    /**
     * Running total of pending items across all sections. Every success path that reads a count
     * adds to it, and setOrderTotal adds the order counts. No method here sets it back to 0, so a
     * caller must reset it before a new round of requests or the totals pile up.
     */
    public int unDoCount = 0;
    /**
     * Index of the entry last matched by getCertainItem or getCertainItemPlus; a failed search
     * leaves the previous value. Both searches write it, so it refers to whichever list was
     * searched last.
     */
    public int itemPosition = 0;
    /**
     * Passed as the first boolean to sendRequest by the order, event, task, check/repair, handover
     * and inventory count requests; the other requests pass only false.
     */
    public boolean isShowLoading = false;
    /**
     * Separate request body used only by sendListEventCount, so event-list queries do not share
     * state with mRequest_eventCountBean.
     */
    private RequestEventCountBean requestEventCountBean = new RequestEventCountBean();
    /**
     * Directive name that getMapInfoByPid sends with the map model; public so the receiver can
     * compare against the same constant.
     */
    public static final String GET_MAP_INFO_SUCCESS = "GET_MAP_INFO_SUCCESS";

    public ArrayList<DoTitleItemBean> doTitleItemBeanArrayList = new ArrayList<>();
    public ArrayList<DoTitleItemBean> eventdoTitleItemBeanArrayList = new ArrayList<>();
    public ArrayList<OrderTItleOrItemBean> orderTItleOrItemBeansone = new ArrayList<>();
    public ArrayList<OrderTItleOrItemBean> orderTItleOrItemBeansEvent = new ArrayList<>();

    /**
     * Staging list for order rows. getOrderBean and setOrderNum fill it, and the rows are then
     * copied by reference into the 工单 entry's list, so the entry and list1 hold the same bean
     * objects until list1 is cleared.
     */
    public ArrayList<WillDoOrderBean> list1 = new ArrayList<>();//工单列表
    /**
     * Staging list for event rows, filled by getEventBean and sendListEventCount and copied into
     * the 事件 entry the same way list1 is.
     */
    public ArrayList<WillDoEventCountBean> list1v = new ArrayList<>();//事件列表

    public WillDoFragmentViewModel(BaseViewModelInterface vmInterface, FatherActivity mainActivity) {
        super(vmInterface, mainActivity);
    }

    /***我要做***/
    public synchronized void refreshData() {
        // Clears the list and appends one entry per enabled feature flag in this fixed order: 工单,
        // 进/撤场审批, 事件, 任务, 承接查验, 移交验收, 库存, 报修, 设备管理, 联合检查. Every later lookup uses the titles set
        // here as keys, so a title changed here must also be changed in those lookups. Being
        // synchronized only orders refreshData against itself; the count callbacks change the same
        // list without taking the lock.
        listWIllDoBeans.clear();

        if (Constant.appWorkorder_status){
            ListWIllDoBean listWIllDoBean = new ListWIllDoBean();
            WillDoOrderCountBean orderCountBean = new WillDoOrderCountBean();
            // Sub-feature flags are copied as the string "1" for true and "0" for false, and every
            // entry below uses the same mapping. The counts for this entry come later from
            // sendRequest_getOrderCount or getOrderBean.
            orderCountBean.setAppToAssign_status(Constant.appToAssign_status?"1":"0");
            orderCountBean.setAppToAudit_status(Constant.appToAudit_status?"1":"0");
            orderCountBean.setAppToEvaluate_status(Constant.appToEvaluate_status?"1":"0");
            orderCountBean.setAppToExecute_status(Constant.appToExecute_status?"1":"0");
            orderCountBean.setGrabOrder_status(Constant.grabOrder_status?"1":"0");
            listWIllDoBean.setTitle("工单");
            listWIllDoBean.setDoOrderCountBeanList(orderCountBean);
            listWIllDoBeans.add(listWIllDoBean);
        }
        if (Constant.appEntryWithdrawalApproval){
            /***进/撤场审批***/
            ListWIllDoBean listWIllDoBean = new ListWIllDoBean();
            // Both constructor arguments are 0. getIntoAndLeaveSiteStatistics and
            // setIntoAndLeaveSite later call setEnter and setLeave on this same object.
            IntoAndLeaveSiteBean intoAndLeaveSiteBean = new IntoAndLeaveSiteBean(0,0);
            listWIllDoBean.setTitle("进/撤场审批");
            listWIllDoBean.setIntoAndLeaveSiteBean(intoAndLeaveSiteBean);
            listWIllDoBeans.add(listWIllDoBean);
        }
        if (Constant.appEvent){
            WillDoEventBean eventBean = new WillDoEventBean();
            ListWIllDoBean listWIllDoBean = new ListWIllDoBean();
            // No counts are set on the event entry here. Its rows are added later by
            // sendListEventCount or, as a fallback, by getEventBean.
            eventBean.setAppHandleEvent_status(Constant.appHandleEvent_status?"1":"0");
            eventBean.setAppToExecute_status(Constant.appToExecute_status?"1":"0");
            listWIllDoBean.setTitle("事件");
            listWIllDoBean.setWillDoEventBean(eventBean);
            listWIllDoBeans.add(listWIllDoBean);
        }
        if (Constant.appTask_status){
            ListWIllDoBean listWIllDoBean = new ListWIllDoBean();
            WillDoTaskBean taskBean = new WillDoTaskBean();
            // A count is set to "0" only when its sub-flag is on; a count whose sub-flag is off
            // keeps whatever WillDoTaskBean starts with. The check, handover, stock, repair,
            // equipment and joint-inspection entries follow the same pattern.
            if (Constant.appToExecuteTask) { taskBean.setTo_execute_coun_task("0");}
            if (Constant.appToAuditTask) { taskBean.setTo_audit_count_task("0");}
            taskBean.setAppToAuditTask(Constant.appToAuditTask?"1":"0");
            taskBean.setAppToExecuteTask(Constant.appToExecuteTask?"1":"0");
            taskBean.setAppToExecute_status(Constant.appToExecute_status?"1":"0");
            taskBean.setAppToAudit_status(Constant.appToAudit_status?"1":"0");
            listWIllDoBean.setTitle("任务");
            listWIllDoBean.setWillDoTaskBean(taskBean);
            listWIllDoBeans.add(listWIllDoBean);
        }
        if (Constant.appCheck){
            ListWIllDoBean listWIllDoBean = new ListWIllDoBean();
            CheckTaskCountBean checkTaskCountBean = new CheckTaskCountBean();
            if (Constant.appToHandleCheck) {checkTaskCountBean.setCheck_count("0");}
            if (Constant.appCheckToExecuteTask) {checkTaskCountBean.setCheck_to_execute_count_task("0");}
            if (Constant.appCheckToAuditTask) {checkTaskCountBean.setCheck_to_audit_count_task("0");}
            checkTaskCountBean.setAppCheckToAuditTask(Constant.appCheckToAuditTask?"1":"0");
            checkTaskCountBean.setAppCheckToExecuteTask(Constant.appCheckToExecuteTask?"1":"0");
            checkTaskCountBean.setAppToHandleCheck(Constant.appToHandleCheck?"1":"0");
            checkTaskCountBean.setAppToExecute_status(Constant.appToExecute_status?"1":"0");
            listWIllDoBean.setTitle("承接查验");
            listWIllDoBean.setCheckTaskCountBean(checkTaskCountBean);
            listWIllDoBeans.add(listWIllDoBean);
        }
        if (Constant.appHandOver){
            ListWIllDoBean listWIllDoBean = new ListWIllDoBean();
            CheckTaskCountPlusBean checkTaskCountPlusBean = new CheckTaskCountPlusBean();
            if (Constant.appReCheckConfirm) {checkTaskCountPlusBean.setConfirmApply("0");}
            if (Constant.appPendingReCheck) {checkTaskCountPlusBean.setCheckProblem("0");}
            if (Constant.appPrerequisiteConfirm) {checkTaskCountPlusBean.setConfirmMatter("0");}
            if (Constant.appReCheckAcceptanc) {checkTaskCountPlusBean.setReviewProblem("0");}
            // Each handover count has a differently named flag field. appReCheckConfirm pairs
            // check_confirmApply with confirmApply, appPendingReCheck pairs ischeckProblem with
            // checkProblem, appPrerequisiteConfirm pairs check_confirmMatter with confirmMatter,
            // and appReCheckAcceptanc pairs check_reviewProblem with reviewProblem.
            checkTaskCountPlusBean.setCheck_confirmApply(Constant.appReCheckConfirm?"1":"0");
            checkTaskCountPlusBean.setIscheckProblem(Constant.appPendingReCheck?"1":"0");
            checkTaskCountPlusBean.setCheck_confirmMatter(Constant.appPrerequisiteConfirm?"1":"0");
            checkTaskCountPlusBean.setCheck_reviewProblem(Constant.appReCheckAcceptanc?"1":"0");
            listWIllDoBean.setTitle("移交验收");
            listWIllDoBean.setCheckTaskCountPlusBean(checkTaskCountPlusBean);
            listWIllDoBeans.add(listWIllDoBean);
        }
        if (Constant.appDepotManage){
            ListWIllDoBean listWIllDoBean = new ListWIllDoBean();
            DepotManageBean depotManageBean = new DepotManageBean();
            depotManageBean.setAppAuditing(Constant.appAuditing?"1":"0");
            depotManageBean.setAppToExecute_status(Constant.appToExecute_status?"1":"0");
            if (Constant.appAuditing) {depotManageBean.setInventory_count("0");}
            listWIllDoBean.setTitle("库存");
            listWIllDoBean.setDepotManageBean(depotManageBean);
            listWIllDoBeans.add(listWIllDoBean);
        }
        if (Constant.appRepair){
            ListWIllDoBean listWIllDoBean = new ListWIllDoBean();
            RepairBean repairBean = new RepairBean();
            repairBean.setAppTohandleRepair(Constant.appTohandleRepair?"1":"0");
            repairBean.setAppToExecute_status(Constant.appToExecute_status?"1":"0");
            if (Constant.appTohandleRepair) {repairBean.setRepair_count("0");}
            listWIllDoBean.setTitle("报修");
            listWIllDoBean.setRepairBean(repairBean);
            listWIllDoBeans.add(listWIllDoBean);
        }
        if (Constant.appEquipManage){
            ListWIllDoBean listWIllDoBean = new ListWIllDoBean();
            QuipManageBean quipManageBean = new QuipManageBean();
            if (Constant.appEquipManageAudit) {quipManageBean.setDevice_manage_count("0");}
            quipManageBean.setAppEquipManageAudit(Constant.appEquipManageAudit?"1":"0");
            quipManageBean.setAppToExecute_status(Constant.appToExecute_status?"1":"0");
            listWIllDoBean.setTitle("设备管理");
            listWIllDoBean.setQuipManageBean(quipManageBean);
            listWIllDoBeans.add(listWIllDoBean);
        }
        if (Constant.appJointExamination){
            ListWIllDoBean listWIllDoBean = new ListWIllDoBean();
            ExaminBean examinBean = new ExaminBean();
            // ExaminBean is filled through its public fields rather than through setters.
            // setExamine and queryMyPendingTaskDashboard write the same five count fields.
            if(Constant.appExaminationDuty) {examinBean.taskCount = "0";}
            if(Constant.appExaminationPending) {examinBean.problemToAssign = "0";}
            if(Constant.appExaminationRectify) {examinBean.problemToHand = "0";}
            if(Constant.appExaminationExamine) {examinBean.problemToAudit = "0";}
            if(Constant.appExaminationAppeal) {examinBean.problemToAppealAudit = "0";}
            examinBean.appExaminationDuty = Constant.appExaminationDuty?"1":"0";
            examinBean.appExaminationPending = Constant.appExaminationPending?"1":"0";
            examinBean.appExaminationRectify = Constant.appExaminationRectify?"1":"0";
            examinBean.appExaminationExamine = Constant.appExaminationExamine?"1":"0";
            examinBean.appExaminationAppeal = Constant.appExaminationAppeal?"1":"0";
            listWIllDoBean.setTitle("联合检查");
            listWIllDoBean.examinBean = examinBean;
            listWIllDoBeans.add(listWIllDoBean);
        }
    }

    public void getOrderBean(){
            // Fallback for the order section. list1 is reset to one placeholder row whose work
            // type and name are both "工单" and whose counts are all "0", and that row then replaces
            // the 工单 entry's rows. It is called when the order request fails or yields no rows. If
            // there is no 工单 entry, only list1 changes.
            list1.clear();
            WillDoOrderBean willDoOrderBean = new WillDoOrderBean();
                willDoOrderBean.setUnOrderCount("0");
                willDoOrderBean.setWork_type("工单");
                willDoOrderBean.setWork_type_name("工单");
                willDoOrderBean.setProcessing_count("0");
                willDoOrderBean.setProcession_unread("0");
                willDoOrderBean.setTo_receive_count("0");
                willDoOrderBean.setTo_audit_count("0");
                willDoOrderBean.setTo_assign("0");
                willDoOrderBean.setTo_evaluate("0");
                willDoOrderBean.setCan_grab("0");
                willDoOrderBean.setWork_type1("0");
                willDoOrderBean.setWork_type2("0");
                willDoOrderBean.setWork_type3("0");
                willDoOrderBean.setWork_type4("0");
                willDoOrderBean.setTo_receive_unread("0");
                willDoOrderBean.setTo_assign_unread("0");
                willDoOrderBean.setTo_evaluate_unread("0");
                willDoOrderBean.setCan_grab_unread("0");
                list1.add(willDoOrderBean);
            ListWIllDoBean orderBean = WillDoFragmentHelp.getListWIllDoBean("工单",listWIllDoBeans);
            if (!StringUtils.checkNull(orderBean)){
                orderBean.getDoOrderCountBeanList().getWillDoOrderBeans().clear();
                // addAll copies the element references present now, so the entry keeps this row
                // even after list1 is cleared later. Wrapping list1 in
                // Collections.synchronizedList does not change what is copied.
                orderBean.getDoOrderCountBeanList().getWillDoOrderBeans().addAll(Collections.synchronizedList(list1));
            }
    }

    public void getEventBean(){
            // Event counterpart of getOrderBean. list1v gets one placeholder row with id and name
            // "事件" and count "0", which then replaces the 事件 entry's rows.
            list1v.clear();
            WillDoEventCountBean willDoOrderBean = new WillDoEventCountBean();
            willDoOrderBean.setUnOrderCount("0");
            willDoOrderBean.setEvent_count("0");
            willDoOrderBean.setEventTypeId("事件");
            willDoOrderBean.setEventTypeName("事件");
            list1v.add(willDoOrderBean);
            ListWIllDoBean eventBean = WillDoFragmentHelp.getListWIllDoBean("事件",listWIllDoBeans);
            if (!StringUtils.checkNull(eventBean)){
                eventBean.getWillDoEventBean().getWillDoEventCountBean().clear();
                eventBean.getWillDoEventBean().getWillDoEventCountBean().addAll(Collections.synchronizedList(list1v));
            }
    }

    public void setCertainBean(){
        // Fallback for the 任务 entry, used when the task request fails or when the entry or the
        // answer is missing. Within the 任务 flag it writes "0" to to_execute_count and
        // to_audit_count for the enabled sub-flags, and writes "0" to to_audit_count_task
        // unconditionally.
        ListWIllDoBean doTaskBean= getCertainItemPlus("任务");
        if (StringUtils.checkNull(doTaskBean)){return;}
        if (Constant.appTask_status){
            if (Constant.appToExecuteTask) { doTaskBean.getWillDoTaskBean().setTo_execute_count("0");}
            if (Constant.appToAuditTask) { doTaskBean.getWillDoTaskBean().setTo_audit_count("0");}
            doTaskBean.getWillDoTaskBean().setTo_audit_count_task("0");
        }
    }

    public void setyijiao(){
        // Fallback for the 移交验收 entry, used by getPendingReviewAmount's failure paths. Each
        // enabled handover count goes back to "0". A missing entry or a disabled appHandOver
        // leaves everything unchanged.
        ListWIllDoBean doCheengeAcceptBean= getCertainItemPlus("移交验收");
        if (StringUtils.checkNull(doCheengeAcceptBean)){return;}
        if (Constant.appHandOver){
            if (Constant.appReCheckConfirm) {doCheengeAcceptBean.getCheckTaskCountPlusBean().setConfirmApply("0");}
            if (Constant.appPendingReCheck) {doCheengeAcceptBean.getCheckTaskCountPlusBean().setCheckProblem("0");}
            if (Constant.appPrerequisiteConfirm) {doCheengeAcceptBean.getCheckTaskCountPlusBean().setConfirmMatter("0");}
            if (Constant.appReCheckAcceptanc) {doCheengeAcceptBean.getCheckTaskCountPlusBean().setReviewProblem("0");}
        }
    }

    public void setExamine(){
        // Fallback for the 联合检查 entry, used when queryMyPendingTaskDashboard fails. Each of the
        // five count fields whose flag is on goes back to "0".
        ListWIllDoBean doCheengeAcceptBean= getCertainItemPlus("联合检查");
        if (StringUtils.checkNull(doCheengeAcceptBean)){return;}
        if (Constant.appJointExamination){
            if(Constant.appExaminationDuty) {doCheengeAcceptBean.examinBean.taskCount = "0";}
            if(Constant.appExaminationPending) {doCheengeAcceptBean.examinBean.problemToAssign = "0";}
            if(Constant.appExaminationRectify) {doCheengeAcceptBean.examinBean.problemToHand = "0";}
            if(Constant.appExaminationExamine) {doCheengeAcceptBean.examinBean.problemToAudit = "0";}
            if(Constant.appExaminationAppeal) {doCheengeAcceptBean.examinBean.problemToAppealAudit = "0";}
        }
    }

    public void setIntoAndLeaveSite(){
        // Fallback for the 进/撤场审批 entry. appEntryApproval and appWithdrawalApproval gate the enter
        // and leave resets separately, so with only one of them on, the other count keeps its last
        // value.
        ListWIllDoBean listWIllDoBean = getCertainItemPlus("进/撤场审批");
        if (StringUtils.checkNull(listWIllDoBean)){return;}
        if (Constant.appEntryWithdrawalApproval){
            /***进场审批***/
            if (Constant.appEntryApproval) {
                listWIllDoBean.getIntoAndLeaveSiteBean().setEnter(0);
            }
            /***撤场审批***/
            if (Constant.appWithdrawalApproval) {
                listWIllDoBean.getIntoAndLeaveSiteBean().setLeave(0);
            }
        }
    }

    public void setChengjian(String eventTypeId){
        // Zeroes counts by event type id. "SJLX04000000000000" resets the 承接查验 counts and
        // "SJLX14000000000000" resets the 报修 count; any other id, including null, does nothing. It
        // is used by the failure paths of sendRequest_getEventCount and by its success path for
        // other ids.
        if ("SJLX04000000000000".equals(eventTypeId)){
            //承接查验
            ListWIllDoBean doCheengeAcceptBean = getCertainItemPlus("承接查验");
            if (StringUtils.checkNull(doCheengeAcceptBean)){return;}
            // The two appCheck blocks act as one. check_count, check_to_execute_count_task and
            // check_to_audit_count_task are each reset only when their own sub-flag is on.
            if (Constant.appCheck) {
                if (Constant.appToHandleCheck) {doCheengeAcceptBean.getCheckTaskCountBean().setCheck_count("0");}
            }
            if (Constant.appCheck){
                if (Constant.appCheckToExecuteTask){doCheengeAcceptBean.getCheckTaskCountBean().setCheck_to_execute_count_task("0");}
                if (Constant.appCheckToAuditTask){doCheengeAcceptBean.getCheckTaskCountBean().setCheck_to_audit_count_task("0");}
            }
        }else if ("SJLX14000000000000".equals(eventTypeId)){
            //报修统计
            ListWIllDoBean doRepairBean= getCertainItemPlus("报修");
            if (StringUtils.checkNull(doRepairBean)){return;}
            if (Constant.appRepair){
                if (Constant.appTohandleRepair) {doRepairBean.getRepairBean().setRepair_count("0");}
            }

        }
    }

    public void setKucun(String businessTypeStr){
        // Zeroes the stock or equipment count chosen by businessTypeStr and then sends the
        // matching directive itself. If the entry is missing it returns before sending anything,
        // and any other businessTypeStr does nothing.
        if ("stock".equals(businessTypeStr)){
            //库存管理
            ListWIllDoBean doDepotManageBean = getCertainItemPlus("库存");
            if (StringUtils.checkNull(doDepotManageBean)){return;}
            if (Constant.appDepotManage){
                if (Constant.appAuditing) {doDepotManageBean.getDepotManageBean().setInventory_count("0");}
            }
            my_FaSheQi.SendDircetive("get_inventory_count",null);
        }else if ("equipApplyDiscard".equals(businessTypeStr)){
            //设备管理
            ListWIllDoBean doQuipManageBean= getCertainItemPlus("设备管理");
            if (StringUtils.checkNull(doQuipManageBean)){return;}
            if (Constant.appEquipManage){
                if (Constant.appEquipManageAudit) {doQuipManageBean.getQuipManageBean().setDevice_manage_count("0");}
            }
            my_FaSheQi.SendDircetive("get_device_manage_count",null);
        }
    }

    /**
     * Decides whether to look up the nearest project. With Constant.gps_status false, a stored fix
     * leads to queryRecentProjectForUser and no fix leads straight to fragment.sendRequest. Either
     * way gps_status becomes true in memory and in preferences, so later calls take the final
     * branch and only call fragment.sendRequest unless something else clears the flag. When a
     * listener is set, it is told true in every case except no fix.
     */
    public void getLocation(WillDoFragment fragment) {
        if (!Constant.gps_status){
            // Both coordinates must be non-zero. For example, latitude 0 with longitude 120 counts
            // as no fix, so the toast branch runs.
            if (Constant.Location.latitude != 0 && Constant.Location.longitude != 0){
                //定位成功
                if (fragment.onQueryRecentProjectListener != null) {
                    fragment.onQueryRecentProjectListener.queryRecentProject(true);
                }
                Log.e("FLY.LocationUtils", "纬度：" + Constant.Location.latitude + "经度：" + Constant.Location.longitude);
                PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("gps_status", true);
                Constant.gps_status = true;
                // The coordinates are turned into strings and passed longitude first, matching the
                // parameter order gps_lon, gps_lat.
                queryRecentProjectForUser(Constant.Location.longitude + "", Constant.Location.latitude + "");
            }else {
                if (fragment.onQueryRecentProjectListener != null) {
                    fragment.onQueryRecentProjectListener.queryRecentProject(false);
                }
                //定位失败
                ToastUtils.showMyToast("定位权限未开启");
                // gps_status is set to true even though no fix was found, so this toast and
                // fallback happen at most once while the flag stays set.
                PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("gps_status", true);
                Constant.gps_status = true;
                fragment.sendRequest();
            }
        } else {
            if (fragment.onQueryRecentProjectListener != null) {
                fragment.onQueryRecentProjectListener.queryRecentProject(true);
            }
            fragment.sendRequest();
        }
    }

    /**
     * 根据定位查询用户最近的项目
     */
    public void queryRecentProjectForUser(String gps_lon, String gps_lat) {
        // Sends the user, the person and the given coordinates to find the user's closest project.
        // On success, a UserContent is sent as "queryRecentProjectForUser_success". It combines
        // the cached user name and portrait with the returned project, position, person number and
        // domain fields. A failure sends nothing, so receivers get no signal in that case.
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("user_id", Constant.user_id);
            paramsObject.put("person_id", Constant.person_id);
            paramsObject.put("longitude",gps_lon);
            paramsObject.put("latitude",gps_lat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryRecentProjectForUser(getRequestBody(paramsObject, 1)), new BaseObserver<UserProjectPersonsModel>(mActivity) {
            @Override
            protected void onSuccess(UserProjectPersonsModel userProjectModel) {
                // name and headPortrait come from MyApplication's my_UserModel, not from the
                // response, so that model must already be loaded when this callback runs.
                UserContent userContent = new UserContent();
                userContent.name = MyApplication.getSelf().my_UserModel.name;
                userContent.headPortrait = MyApplication.getSelf().my_UserModel.headPortrait;
                userContent.projectId = userProjectModel.project_id;
                userContent.projectName = userProjectModel.project_local_name;
                userContent.positionId = userProjectModel.position_id;
                userContent.positionName = userProjectModel.position_name;
                userContent.personNum = userProjectModel.person_num;
                userContent.domain_codes = userProjectModel.domain_codes;
                userContent.domain_names = userProjectModel.domain_names;
                my_FaSheQi.SendDircetive("queryRecentProjectForUser_success",userContent);
            }

            @Override
            protected void onFailure(String msg) {
            }
        },false);
    }

    public  void sendRequest_getOrderCount() {
        // Requests order counts per work type. On success with the 工单 feature on,
        // WillDoFragmentHelp.setCheangeData turns the response into rows, and their JSON is
        // compared with the copy cached under "SP_WillDOOrderListIndex". A new or changed list is
        // cached, rebuilt into list1 by setOrderNum and copied into the 工单 entry, and then
        // "get_order_count" is sent. An unchanged list only runs setOrderNum, which still adds to
        // unDoCount. It then sends "get_event_countplus" and returns, leaving the entry's rows as
        // they were.
        sendRequest(RetrofitFactory.getInstanceIndex().getWillDoOrderCount(getRequestBody(new RequestGetOrderCountBean(), 1)), new BaseObserver<GetOrderCountBean>(mActivity) {
            @Override
            protected void onSuccess(GetOrderCountBean mod) {
                if (Constant.appWorkorder_status){
                    ListWIllDoBean doOrderCountBean = WillDoFragmentHelp.getListWIllDoBean("工单",listWIllDoBeans);
                    List<GetOrderCountDataBean> list_order = new ArrayList<>();
                    list_order.clear();
                    if (!StringUtils.checkNull(mod)){
                        list_order.addAll(WillDoFragmentHelp.setCheangeData(mod));
                    }
                            if (!StringUtils.checkNull(doOrderCountBean)&& list_order.size()>0){
                                String spList = (String) SPUtils.get("SP_WillDOOrderListIndex", "");
                                // The comparison uses the exact JSON text from mGSon.toJson, so
                                // identical counts in the same order count as unchanged. For
                                // example, a second refresh that returns the same counts takes the
                                // else branch.
                                if (StringUtils.checkNull(spList)||!spList.equals(mGSon.toJson(list_order))){
                                    SPUtils.put("SP_WillDOOrderListIndex",mGSon.toJson(list_order));
                                    list1.clear();
                                    doOrderCountBean.getDoOrderCountBeanList().getWillDoOrderBeans().clear();
                                    /***给数据***/
                                    setOrderNum(list_order,true);
                                    doOrderCountBean.getDoOrderCountBeanList().getWillDoOrderBeans().addAll(Collections.synchronizedList(list1));

                                }else {
                                    setOrderNum(list_order,true);
                                    my_FaSheQi.SendDircetive("get_event_countplus","");
                                    return;
                                }

                            }else {
                                // With no 工单 entry or no rows from the response, the method falls
                                // back to the single zeroed placeholder row.
                                getOrderBean();
                            }

                }else {
                    // With the feature off, any 工单 entry is dropped. This path, the rebuild path
                    // and the placeholder path all send "get_order_count"; only the
                    // unchanged-cache path sends "get_event_countplus" instead.
                    deleteList(listWIllDoBeans,"工单");
                }
                my_FaSheQi.SendDircetive("get_order_count","");
            }

            @Override
            protected void onFailure(String msg) {
                // Failure and error both install the placeholder row and still send
                // "get_order_count", so the receiver is notified however the request ends.
                getOrderBean();
                my_FaSheQi.SendDircetive("get_order_count","");
            }

            @Override
            public void onError(Throwable th) {
                th.printStackTrace();
                getOrderBean();
                my_FaSheQi.SendDircetive("get_order_count","");
            }
        },isShowLoading, false);
    }

    private void setOrderNum(List<GetOrderCountDataBean> listOrder,boolean isDefault){
        // Turns each response row into a WillDoOrderBean appended to list1. A null row ends the
        // whole loop, so rows after it are dropped, while a row without an overview is only
        // skipped. setOrderTotal adds the row's enabled counts to unDoCount whether or not
        // isDefault is true, and both callers pass true. UnOrderCount is always "0" on the rows
        // built here.
        for (GetOrderCountDataBean ordelist : listOrder) {
            if (StringUtils.checkNull(ordelist)){return;}
            if (StringUtils.checkNull(ordelist.getOverview())){
                continue;
            }
            WillDoOrderBean wODOrderCount = new WillDoOrderBean();
            GetOrderCountBean answer = ordelist.getOverview();
            // Example: take an overview with processing 2, to_receive 3 and to_audit 1, with
            // appToExecute_status and appToAudit_status on and the other order flags off. This
            // adds 2 + 3 + 1 = 6 to unDoCount.
            setOrderTotal(answer,0);
            if (isDefault){
                wODOrderCount.setUnOrderCount(Integer.toString(0));
                wODOrderCount.setWork_type(ordelist.getWork_type());
                wODOrderCount.setWork_type_name(ordelist.getWork_type_name());
                wODOrderCount.setProcessing_count(Integer.toString(answer.getProcessing_count()));
                wODOrderCount.setProcession_unread(Integer.toString(answer.getProcession_unread()));
                wODOrderCount.setTo_receive_count(Integer.toString(answer.getTo_receive_count()));
                wODOrderCount.setTo_audit_count(Integer.toString(answer.getTo_audit_count()));
                wODOrderCount.setTo_audit_unread(Integer.toString(answer.getTo_audit_unread()));
                wODOrderCount.setTo_assign(Integer.toString(answer.getTo_assign()));//待派单
                wODOrderCount.setTo_evaluate(Integer.toString(answer.getTo_evaluate()));//待评价
                wODOrderCount.setCan_grab(Integer.toString(answer.getCan_grab()));//抢单数量
                wODOrderCount.setWork_type1(Integer.toString(answer.getWork_type1()));
                wODOrderCount.setWork_type2(Integer.toString(answer.getWork_type2()));
                wODOrderCount.setWork_type3(Integer.toString(answer.getWork_type3()));
                wODOrderCount.setWork_type4(Integer.toString(answer.getWork_type4()));
                wODOrderCount.setTo_receive_unread(Integer.toString(answer.getTo_receive_unread()));
                wODOrderCount.setTo_assign_unread(Integer.toString(answer.getTo_assign_unread()));
                wODOrderCount.setTo_evaluate_unread(Integer.toString(answer.getTo_evaluate_unread()));
                wODOrderCount.setCan_grab_unread(Integer.toString(answer.getCan_grab_unread()));
                list1.add(wODOrderCount);
            }
        }
    }

    private void setOrderTotal(GetOrderCountBean answer,int unOrderCount){
        // Adds the counts of the enabled order sub-features to unDoCount. appToExecute_status adds
        // processing and to_receive, appToAudit_status adds to_audit, appToAssign_status adds
        // to_assign, appToEvaluate_status adds to_evaluate, and grabOrder_status adds can_grab.
        if (Constant.appToExecute_status){
            unDoCount += answer.getProcessing_count();
            unDoCount += answer.getTo_receive_count();
            unOrderCount +=answer. getProcessing_count();
            unOrderCount +=answer. getTo_receive_count();
        }
        if (Constant.appToAudit_status) {
            unDoCount += answer.getTo_audit_count();
            unOrderCount +=answer. getTo_audit_count();
        }
        if (Constant.appToAssign_status) {
            unDoCount += answer.getTo_assign();
            unOrderCount += answer.getTo_assign();
        }
        if (Constant.appToEvaluate_status) {
            unDoCount += answer.getTo_evaluate();
            unOrderCount += answer.getTo_evaluate();
        }
        if (Constant.grabOrder_status) {
            unDoCount += answer.getCan_grab();
            unOrderCount += answer.getCan_grab();
        }
    }
    /**
     * 事件
     */
    public  void sendListEventCount(String eventTypeId,String queryType) {
        // Requests per-type event counts using requestEventCountBean, with the same cache pattern
        // as the order request under the key "SP_WillDOEventListIndex". A new or changed list
        // rebuilds list1v and the 事件 entry's rows and sends "get_event_count". An unchanged list
        // only adds the counts to unDoCount, sends "get_event_countPlusss" and returns. With no
        // rows or no entry it falls back to getEventBean, and a disabled feature removes the
        // entry. Failure and error call getEventBean and send "get_event_count".
        requestEventCountBean.project_id =  Constant.project_id;
        requestEventCountBean.eventTypeIds.clear();
        requestEventCountBean.queryType = queryType;
        // TextUtils.isEmpty is true for both null and "", and in either case the request goes out
        // with an empty eventTypeIds list.
        if (!TextUtils.isEmpty(eventTypeId))
            requestEventCountBean.eventTypeIds.add(eventTypeId);
        sendRequest(RetrofitFactory.getInstanceIndex().countProjectEvents(getRequestBody(requestEventCountBean, 1)), new BaseObserver<EventCountBean>(mActivity) {
            @Override
            protected void onSuccess(EventCountBean mod) {
                if (Constant.appEvent){
                    ListWIllDoBean doEventCountBean = WillDoFragmentHelp.getListWIllDoBean("事件",listWIllDoBeans);
                    List<EventCountListBean> list_order = new ArrayList<>();
                    list_order.clear();
                    if (!StringUtils.checkNull(mod)){
                        list_order.addAll(WillDoFragmentHelp.setEventCheangeData(mod));
                    }
                    if (!StringUtils.checkNull(doEventCountBean)&&list_order.size()>0){
                        String spList = (String) SPUtils.get("SP_WillDOEventListIndex", "");
                        if (StringUtils.checkNull(spList)||!spList.equals(mGSon.toJson(list_order))){
                            SPUtils.put("SP_WillDOEventListIndex",mGSon.toJson(list_order));
                            list1v.clear();
                            doEventCountBean.getWillDoEventBean().getWillDoEventCountBean().clear();
                            for (EventCountListBean ordelist : list_order) {
                                WillDoEventCountBean WILLDOEVENTCOUNT = new WillDoEventCountBean();
                                // total restarts at 0 for each row, so UnOrderCount equals that
                                // row's own subCount. For example, subCount "4" gives UnOrderCount
                                // "4" and event_count "4", and adds 4 to unDoCount. A missing
                                // subCount is stored back on the response row as "0"; a
                                // non-numeric one makes Integer.parseInt throw
                                // NumberFormatException.
                                int total = 0;
                                if (StringUtils.checkNull(ordelist.getSubCount())){
                                    ordelist.setSubCount("0");
                                }


                                total +=Integer.parseInt(ordelist.getSubCount());
                                unDoCount+=Integer.parseInt(ordelist.getSubCount());
                                WILLDOEVENTCOUNT.setUnOrderCount(Integer.toString(total));

                                WILLDOEVENTCOUNT.setEvent_count(ordelist.getSubCount());
                                WILLDOEVENTCOUNT.setEventTypeId(ordelist.getEventTypeId());
                                WILLDOEVENTCOUNT.setEventTypeName(ordelist.getEventTypeName());
                                list1v.add(WILLDOEVENTCOUNT);
                            }
                            doEventCountBean.getWillDoEventBean().getWillDoEventCountBean().addAll(Collections.synchronizedList(list1v));
                        }else {
                            for (EventCountListBean ordelist : list_order) {
                                // In the cached branch the counts still go into unDoCount, so the
                                // total includes events even though the rows are not rebuilt.
                                unDoCount+=Integer.parseInt(TextUtils.isEmpty(ordelist.getSubCount())?"0":ordelist.getSubCount());
                            }
                            my_FaSheQi.SendDircetive("get_event_countPlusss","");
                            return;
                        }
                    }else {
                        getEventBean();
                    }
                }else {
                    deleteList(listWIllDoBeans,"事件");
                }
                my_FaSheQi.SendDircetive("get_event_count",null);
            }

            @Override
            protected void onFailure(String msg) {
                getEventBean();
                my_FaSheQi.SendDircetive("get_event_count",null);
            }

            @Override
            public void onError(Throwable e) {
                getEventBean();
                my_FaSheQi.SendDircetive("get_event_count",null);
            }
        }, isShowLoading,false);
    }

    /**
     * 任务
     */
    public void sendRequest_getTaskNodeCount() {
        // Requests task node counts. With the 任务 feature on and both entry and answer present,
        // each enabled count is first set to "0" and then to the server value when there is one.
        // The parsed value, or 0 when empty, is added to unDoCount. A missing entry or answer
        // falls back to setCertainBean, and a disabled feature removes the entry. All three
        // callbacks end by sending "get_task_node_count".
        sendRequest(RetrofitFactory.getInstanceIndex().getWillDoTaskNodeCount(getRequestBody(new RequestGetTaskNodeBean(), 1)), new BaseObserver<GetTaskNodeBean>(mActivity) {
            @Override
            protected void onSuccess(GetTaskNodeBean answer) {
                ListWIllDoBean doTaskBean = getCertainItemPlus("任务");
                if (Constant.appTask_status){
                    if (doTaskBean != null && !StringUtils.checkNull(answer)) {
                        //待执行
                        if (Constant.appToExecuteTask) {
                            doTaskBean.getWillDoTaskBean().setTo_execute_coun_task("0");
                            if (!StringUtils.checkNull(answer.to_execute_count)){
                                doTaskBean.getWillDoTaskBean().setTo_execute_coun_task(answer.to_execute_count);
                            }
                            // Example: to_execute_count "3" sets to_execute_coun_task to "3" and
                            // adds 3 to unDoCount. An empty value leaves "0" and adds 0.
                            unDoCount += Integer.parseInt(!TextUtils.isEmpty(answer.to_execute_count)?answer.to_execute_count:"0");
                        }
                        //待审批
                        if (Constant.appToAuditTask) {
                            doTaskBean.getWillDoTaskBean().setTo_audit_count_task("0");
                            if (!StringUtils.checkNull(answer.to_audit_count)){
                                doTaskBean.getWillDoTaskBean().setTo_audit_count_task(answer.to_audit_count);
                            }
                            unDoCount += Integer.parseInt(!TextUtils.isEmpty(answer.to_audit_count)?answer.to_audit_count:"0");
                        }

                    }else {setCertainBean();}
                }else {
                    deleteList(listWIllDoBeans,"任务");
                }
                my_FaSheQi.SendDircetive("get_task_node_count","");
            }

            @Override
            public void onError(Throwable th) {
                th.printStackTrace();
                setCertainBean();
                my_FaSheQi.SendDircetive("get_task_node_count","");
            }

            @Override
            protected void onFailure(String msg) {
                setCertainBean();
                my_FaSheQi.SendDircetive("get_task_node_count","");
            }
        }, isShowLoading,false);

    }

    /**
     * 承接查验、报修统计
     */
    public void sendRequest_getEventCount(String eventTypeId,String queryType) {
        // Requests counts for one event type and routes the answer by eventTypeId, which the
        // callbacks read as a captured parameter. "SJLX04000000000000" fills the 承接查验 entry and
        // sends "get_check_task_count"; "SJLX14000000000000" fills the 报修 entry and sends
        // "get_repair_count". Any other id only reaches setChengjian, which does nothing for it,
        // and on success no directive is sent.
        mRequest_eventCountBean.project_id = Constant.project_id;
        mRequest_eventCountBean.eventTypeIds.clear();
        mRequest_eventCountBean.queryType = queryType;
        if (!TextUtils.isEmpty(eventTypeId))
            mRequest_eventCountBean.eventTypeIds.add(eventTypeId);
        sendRequest(RetrofitFactory.getInstanceIndex().countProjectEvents(getRequestBody(mRequest_eventCountBean, 1)), new BaseObserver<EventCountBean>(mActivity) {
            @Override
            protected void onSuccess(EventCountBean answer) {
                if ("SJLX04000000000000".equals(eventTypeId)){
                    //承接查验
                    ListWIllDoBean doCheengeAcceptBean = getCertainItemPlus("承接查验");
                    // The entry is removed when appCheck is off and also when the entry is
                    // missing, in which case the removal changes nothing. Empty counts are written
                    // back into the response as "0" before parsing, so this path never stores an
                    // empty string in the entry.
                    if (Constant.appCheck&&doCheengeAcceptBean!=null){
                        //待办
                        if (Constant.appToHandleCheck) {
                            if (TextUtils.isEmpty(answer.subCount)){
                                answer.subCount="0";
                            }
                            unDoCount += Integer.parseInt(answer.subCount);
                            doCheengeAcceptBean.getCheckTaskCountBean().setCheck_count(answer.subCount);

                        }
                        if (Constant.appCheckToExecuteTask){
                            if (TextUtils.isEmpty(answer.to_execute_count)){
                                answer.to_execute_count="0";
                            }
                            unDoCount += Integer.parseInt(answer.to_execute_count);
                            doCheengeAcceptBean.getCheckTaskCountBean().setCheck_to_execute_count_task(answer.to_execute_count);
                        }
                        if (Constant.appCheckToAuditTask){
                            if (TextUtils.isEmpty(answer.to_audit_count)){
                                answer.to_audit_count="0";
                            }
                            unDoCount += Integer.parseInt(answer.to_audit_count);
                            doCheengeAcceptBean.getCheckTaskCountBean().setCheck_to_audit_count_task(answer.to_audit_count);
                        }
                    }else {deleteList(listWIllDoBeans,"承接查验");}
                    my_FaSheQi.SendDircetive("get_check_task_count","");
                }else if ("SJLX14000000000000".equals(eventTypeId)){
                    //报修统计
                    ListWIllDoBean doRepairBean= getCertainItemPlus("报修");
                    if (Constant.appRepair){
                        // For repairs the entry is removed only when appRepair is off. With
                        // appRepair on but the entry missing or appTohandleRepair off, nothing
                        // changes, but the directive is still sent.
                        if (Constant.appTohandleRepair&&doRepairBean!=null){
                            if (TextUtils.isEmpty(answer.subCount)){
                                answer.subCount="0";
                            }
                            unDoCount += Integer.parseInt(answer.subCount);
                            doRepairBean.getRepairBean().setRepair_count(answer.subCount);
                        }
                    }else {deleteList(listWIllDoBeans,"报修");}
                    my_FaSheQi.SendDircetive("get_repair_count",null);
                }else {
                    setChengjian(eventTypeId);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Failure and error zero the counts via setChengjian and still send a directive
                // chosen by the same id test, falling back to "get_event_count" for other ids.
                setChengjian(eventTypeId);
                if ("SJLX04000000000000".equals(eventTypeId)){
                    //承接查验
                    my_FaSheQi.SendDircetive("get_check_task_count",null);
                }else if ("SJLX14000000000000".equals(eventTypeId)){
                    //报修统计
                    my_FaSheQi.SendDircetive("get_repair_count",null);
                }else {
                    my_FaSheQi.SendDircetive("get_event_count",null);
                }
            }

            @Override
            public void onError(Throwable e) {
                setChengjian(eventTypeId);
                if ("SJLX04000000000000".equals(eventTypeId)){
                    //承接查验
                    my_FaSheQi.SendDircetive("get_check_task_count",null);
                }else if ("SJLX14000000000000".equals(eventTypeId)){
                    //报修统计
                    my_FaSheQi.SendDircetive("get_repair_count",null);
                }else {
                    my_FaSheQi.SendDircetive("get_event_count",null);
                }
            }
        }, isShowLoading,false);
    }

    /**
     * 事件移交验收
     */
    public void getPendingReviewAmount(String eventTypeId,String queryType){
        // Requests the four handover counts, reusing mRequest_eventCountBean. Each enabled count
        // is defaulted to "0" when empty, added to unDoCount and stored on the 移交验收 entry; a
        // disabled feature or a missing entry removes it. Every path sends "get_event_countPlus".
        // That name differs from the order path's "get_event_countplus" and the event path's
        // "get_event_countPlusss" only in case and suffix, so receivers must match each one
        // exactly.
        mRequest_eventCountBean.project_id =  Constant.project_id;
        mRequest_eventCountBean.eventTypeIds.clear();
        if (!TextUtils.isEmpty(eventTypeId))
            mRequest_eventCountBean.eventTypeIds.add(eventTypeId);
        mRequest_eventCountBean.queryType = queryType;

        sendRequest(RetrofitFactory.getInstanceIndex().getPendingReviewAmoun(getRequestBody(mRequest_eventCountBean, 1)), new BaseObserver<EventCountPlusBean>(mActivity) {
            @Override
            protected void onSuccess(EventCountPlusBean answer) {
                ListWIllDoBean doCheengeAcceptBean = getCertainItemPlus("移交验收");
                if (Constant.appHandOver&&doCheengeAcceptBean!=null){
                    //待确认申请
                        if (Constant.appReCheckConfirm) {
                            if (TextUtils.isEmpty(answer.confirmApply)){
                                answer.confirmApply="0";
                            }
                            // Example: with both flags on, confirmApply "2" and checkProblem ""
                            // add 2 + 0 = 2 to unDoCount and store "2" and "0".
                            unDoCount += Integer.parseInt(answer.confirmApply);
                            doCheengeAcceptBean.getCheckTaskCountPlusBean().setConfirmApply(answer.confirmApply);
                        }
                        //待复查个数
                        if (Constant.appPendingReCheck){
                            if (TextUtils.isEmpty(answer.checkProblem)){
                                answer.checkProblem="0";
                            }
                            unDoCount += Integer.parseInt(answer.checkProblem);
                            doCheengeAcceptBean.getCheckTaskCountPlusBean().setCheckProblem(answer.checkProblem);
                        }
                    //待确认事项
                        if (Constant.appPrerequisiteConfirm){
                            if (TextUtils.isEmpty(answer.confirmMatter)){
                                answer.confirmMatter="0";
                            }
                            unDoCount += Integer.parseInt(answer.confirmMatter);
                            doCheengeAcceptBean.getCheckTaskCountPlusBean().setConfirmMatter(answer.confirmMatter);
                        }
                        if (Constant.appReCheckAcceptanc){
                            if (TextUtils.isEmpty(answer.reviewProblem)){
                                answer.reviewProblem="0";
                            }
                            unDoCount += Integer.parseInt(answer.reviewProblem);
                            doCheengeAcceptBean.getCheckTaskCountPlusBean().setReviewProblem(answer.reviewProblem);
                        }
                }else {
                    deleteList(listWIllDoBeans,"移交验收");
                }
                my_FaSheQi.SendDircetive("get_event_countPlus","");
            }
            @Override
            protected void onFailure(String msg) {
                setyijiao();
                my_FaSheQi.SendDircetive("get_event_countPlus",null);
            }

            @Override
            public void onError(Throwable e) {
                setyijiao();
                my_FaSheQi.SendDircetive("get_event_countPlus",null);
            }
        }, isShowLoading,false);
    }

    /**
     * 库存管理、设备管理
     * */
    public void sendRequest_getInventoryCount(String businessTypeStr,String auditFlag) {
        // Requests an audit-stream count for one business type. The JSON body carries
        // businessTypeStr as a one-element array, together with the user, person, project and
        // auditFlag. "stock" fills the 库存 entry and sends "get_inventory_count",
        // "equipApplyDiscard" fills the 设备管理 entry and sends "get_device_manage_count", and any
        // other type sends nothing on success.
        JSONObject paramsObject = new JSONObject();
        JSONArray businessType = new JSONArray();
        businessType.put(businessTypeStr);
        try {
            paramsObject.put("user_id", Constant.user_id);
            paramsObject.put("auditFlag", auditFlag);
            paramsObject.put("businessType", businessType);
            paramsObject.put("person_id", Constant.person_id);
            paramsObject.put("projectId", Constant.project_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        sendRequest(RetrofitFactory.getInstanceIndex().queryAuditStreamCount(getRequestBody(paramsObject, 1)), new BaseObserver<TotalCountModel>(mActivity) {
            @Override
            protected void onSuccess(TotalCountModel answer) {
                // A null answer is handled like a failure: setKucun zeroes the count, and then the
                // matching directive is sent here as well.
                if (answer!=null){
                    if ("stock".equals(businessTypeStr)){
                        //库存管理
                        ListWIllDoBean doDepotManageBean = getCertainItemPlus("库存");
                        if (Constant.appDepotManage){
                            // The count is used only when the entry exists and appAuditing is on;
                            // otherwise, with appDepotManage on, the entry is left as it is. For
                            // example, totalCount "5" adds 5 to unDoCount and stores "5".
                            if (doDepotManageBean != null&& Constant.appAuditing) {
                                if (TextUtils.isEmpty(answer.totalCount)){
                                    answer.totalCount="0";
                                }
                                unDoCount += Integer.parseInt(answer.totalCount);
                                doDepotManageBean.getDepotManageBean().setInventory_count(answer.totalCount);
                            }
                        }else {deleteList(listWIllDoBeans,"库存");}
                        my_FaSheQi.SendDircetive("get_inventory_count",null);
                    }else if ("equipApplyDiscard".equals(businessTypeStr)){
                        //设备管理
                        ListWIllDoBean doQuipManageBean= getCertainItemPlus("设备管理");
                        if (Constant.appEquipManage){
                            if (doQuipManageBean!=null&&Constant.appEquipManageAudit) {
                                if (TextUtils.isEmpty(answer.totalCount)){
                                    answer.totalCount="0";
                                }
                                unDoCount += Integer.parseInt(answer.totalCount);
                                doQuipManageBean.getQuipManageBean().setDevice_manage_count(answer.totalCount);
                            }
                        }else {deleteList(listWIllDoBeans,"设备管理");}
                        my_FaSheQi.SendDircetive("get_device_manage_count",null);
                    }
                }else {
                    setKucun(businessTypeStr);
                    if ("stock".equals(businessTypeStr)){
                        //库存管理
                        my_FaSheQi.SendDircetive("get_inventory_count",null);
                    }else if ("equipApplyDiscard".equals(businessTypeStr)){
                        //设备管理
                        my_FaSheQi.SendDircetive("get_device_manage_count",null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                setKucun(businessTypeStr);
                if ("stock".equals(businessTypeStr)){
                    //库存管理
                    my_FaSheQi.SendDircetive("get_inventory_count",null);
                }else if ("equipApplyDiscard".equals(businessTypeStr)){
                    //设备管理
                    my_FaSheQi.SendDircetive("get_device_manage_count",null);
                }
            }

            @Override
            protected void onFailure(String msg) {
                setKucun(businessTypeStr);
                if ("stock".equals(businessTypeStr)){
                    //库存管理
                    my_FaSheQi.SendDircetive("get_inventory_count",null);
                }else if ("equipApplyDiscard".equals(businessTypeStr)){
                    //设备管理
                    my_FaSheQi.SendDircetive("get_device_manage_count",null);
                }
            }
        }, isShowLoading,false);
    }

    /**
     * 联合检查
     */
    public void queryMyPendingTaskDashboard() {
        // Requests the joint-inspection dashboard counts for the current project. With
        // appJointExamination on and the entry present, each of the five fields whose flag is on
        // is defaulted to "0" when empty, added to unDoCount and copied to the entry's examinBean.
        // Otherwise the entry is removed. Every path sends "SUCCESS_GET_EXAMINE_COUNT", and
        // failure and error first zero the counts with setExamine.
        ReqQueryMyPendingTaskDashboard params = new ReqQueryMyPendingTaskDashboard();
        params.projectId = Constant.project_id;
        sendRequest(RetrofitFactory.getInstance().queryMyPendingTaskDashboard(getRequestBody(params, 1)), new BaseObserver<QueryMyPendingTaskDashboardModel>(mActivity) {
            @Override
            protected void onSuccess(QueryMyPendingTaskDashboardModel model) {
                ListWIllDoBean doCheengeAcceptBean = getCertainItemPlus("联合检查");
                if (Constant.appJointExamination&&doCheengeAcceptBean!=null){
                    if(Constant.appExaminationDuty) {
                        if (TextUtils.isEmpty(model.taskCount)){
                            model.taskCount="0";
                        }
                        unDoCount += Integer.parseInt(model.taskCount);
                        doCheengeAcceptBean.examinBean.taskCount = model.taskCount;
                    }
                    if(Constant.appExaminationPending)  {
                        if (TextUtils.isEmpty(model.problemToAssign)){
                            model.problemToAssign="0";
                        }
                        unDoCount += Integer.parseInt(model.problemToAssign);
                        doCheengeAcceptBean.examinBean.problemToAssign = model.problemToAssign;
                    }
                    if(Constant.appExaminationRectify)  {
                        if (TextUtils.isEmpty(model.problemToHand)){
                            model.problemToHand="0";
                        }
                        unDoCount += Integer.parseInt(model.problemToHand);
                        doCheengeAcceptBean.examinBean.problemToHand = model.problemToHand;
                    }
                    if(Constant.appExaminationExamine)  {
                        if (TextUtils.isEmpty(model.problemToAudit)){
                            model.problemToAudit="0";
                        }
                        unDoCount += Integer.parseInt(model.problemToAudit);
                        doCheengeAcceptBean.examinBean.problemToAudit = model.problemToAudit;
                    }
                    if(Constant.appExaminationAppeal){
                        if (TextUtils.isEmpty(model.problemToAppealAudit)){
                            model.problemToAppealAudit="0";
                        }
                        unDoCount += Integer.parseInt(model.problemToAppealAudit);
                        doCheengeAcceptBean.examinBean.problemToAppealAudit = model.problemToAppealAudit;
                    }
                }else {
                    deleteList(listWIllDoBeans,"联合检查");
                }
                my_FaSheQi.SendDircetive("SUCCESS_GET_EXAMINE_COUNT",null);
            }

            @Override
            protected void onFailure(String msg) {
                setExamine();
                my_FaSheQi.SendDircetive("SUCCESS_GET_EXAMINE_COUNT",null);
            }

            @Override
            public void onError(Throwable e) {
                setExamine();
                my_FaSheQi.SendDircetive("SUCCESS_GET_EXAMINE_COUNT",null);
            }
        },false);
    }

    public void getIntoAndLeaveSiteStatistics() {
        // Requests entry and exit approval counts. The answer's enter and leave are ints, so they
        // are added to unDoCount without parsing, each only when its own flag is on. This callback
        // does not test appEntryWithdrawalApproval, but the entry only exists when that flag was
        // on during refreshData. Every path sends "SUCCESS_INTO_AND_LEAVE_SITE_COUNT", and failure
        // and error first zero the counts through setIntoAndLeaveSite.
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("user_id", Constant.user_id);
            paramsObject.put("personId",Constant.person_id);
            paramsObject.put("projectId", Constant.project_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getIntoAndLeaveSiteStatistics(getRequestBody(paramsObject, 1)), new BaseObserver<IntoAndLeaveSiteBean>(mActivity) {
            @Override
            protected void onSuccess(IntoAndLeaveSiteBean model) {
                ListWIllDoBean intoAndLeaveSiteBean = getCertainItemPlus("进/撤场审批");
                if (intoAndLeaveSiteBean!= null) {
                        if (Constant.appEntryApproval) {
                            unDoCount += model.getEnter();
                            intoAndLeaveSiteBean.getIntoAndLeaveSiteBean().setEnter(model.getEnter());
                        }
                        if (Constant.appWithdrawalApproval) {
                            unDoCount += model.getLeave();
                            intoAndLeaveSiteBean.getIntoAndLeaveSiteBean().setLeave(model.getLeave());
                        }
                }else {deleteList(listWIllDoBeans,"进/撤场审批");}
                my_FaSheQi.SendDircetive("SUCCESS_INTO_AND_LEAVE_SITE_COUNT",null);
            }
            @Override
            protected void onFailure(String msg) {
                setIntoAndLeaveSite();
                my_FaSheQi.SendDircetive("SUCCESS_INTO_AND_LEAVE_SITE_COUNT",null);
            }
            @Override
            public void onError(Throwable e) {
                setIntoAndLeaveSite();
                my_FaSheQi.SendDircetive("SUCCESS_INTO_AND_LEAVE_SITE_COUNT",null);
            }
        }, false);
    }

    /**
     * 按标题查找对应的数据项
     * @param itemName 标题
     */
    private Map<String, String> getCertainItem(String itemName) {
        // Searches data_Array rather than listWIllDoBeans, matching the "title" value in each
        // cell's map. It returns the first match and stores its index in itemPosition, or returns
        // null if nothing matches. The cast assumes every cell_Value is a Map<String,String>.
        for (int i = 0; i < data_Array.size(); i++) {
            Map<String,String> cell_Value = (Map<String, String>) data_Array.get(i).cell_Value;
            if (itemName.equals(cell_Value.get("title"))) {
                itemPosition = i;
                return cell_Value;
            }
        }
        return null;
    }
    private ListWIllDoBean getCertainItemPlus(String itemName) {
        // Returns the first entry whose title equals itemName exactly and stores its index in
        // itemPosition. It returns null when nothing matches, and callers handle that by skipping
        // the update or by removing the entry.
        for (int i = 0; i < listWIllDoBeans.size(); i++) {
            ListWIllDoBean cellModel = listWIllDoBeans.get(i);
            if (itemName.equals(cellModel.getTitle())) {
                itemPosition = i;
                return cellModel;
            }
        }
        return null;
    }
    /**
     * 取第一项的待接收数量
     */
    public int getApplyCount() {
        // Reads "to_receive_count" from the first cell of data_Array, which must exist and hold a
        // HashMap. A null or empty value gives 0, "7" gives 7, and a non-numeric value throws
        // NumberFormatException.
        String valueStr = ((HashMap<String,String>)data_Array.get(0).cell_Value).get("to_receive_count");
        if (TextUtils.isEmpty(valueStr)){
            return 0;
        }
        return Integer.parseInt(valueStr);
    }


    /**
     * 获取不同类型里面的数据
     */
    public WillDoOrderBean getApplyCountPlus(OrderCountItemBean countItemBean,int checkType) {
        // Builds the row handed on for a work-type jump. If the 工单 entry or its count bean is
        // missing, a blank bean is returned without a jump type. If the entry has rows, the result
        // is the last row whose work_type matches countItemBean's. That is the stored row itself,
        // so setJumpCheckType changes it inside the entry. If no row matches, a fresh bean with no
        // work type is used, and with no rows at all a fresh bean takes its work type and name
        // from countItemBean.
        WillDoOrderBean wODOrderCount = new WillDoOrderBean();
        ListWIllDoBean doDepotManageBean = WillDoFragmentHelp.getListWIllDoBean("工单",listWIllDoBeans);
        if (StringUtils.checkNull(doDepotManageBean)||StringUtils.checkNull((doDepotManageBean.getDoOrderCountBeanList()))){
            return wODOrderCount;
        }
        WillDoOrderCountBean answer = doDepotManageBean.getDoOrderCountBeanList();
        if (!StringUtils.checkNull(answer)&&!StringUtils.checkNull(answer.getWillDoOrderBeans())&&answer.getWillDoOrderBeans().size()>0){
            List<WillDoOrderBean> listOrder = answer.getWillDoOrderBeans();
            for (WillDoOrderBean ordelist : listOrder) {
                // There is no break, so a later match replaces an earlier one. For example, rows
                // with work types A, B, A return the second A.
                if (ordelist.work_type.equals(countItemBean.getWorkType())){
                    wODOrderCount = ordelist;
                }
            }
        }else {
            wODOrderCount.setWork_type(countItemBean.getWorkType());
            wODOrderCount.setWork_type_name(countItemBean.getWorkTypeName());
        }
        wODOrderCount.setJumpCheckType(checkType);
        return wODOrderCount;
    }



    /**
     * 定位数据
     * @param trajectories
     */
    public void addTrajectory(List<Trajectory> trajectories) {
        // Uploads every point except the newest one. For example, with five points, indices 0 to 3
        // are uploaded, and on success "ADDTRAJECTORY_SUCCESS" carries a one-element view holding
        // point 4, so the receiver gets the point that was held back. With zero or one point
        // nothing is uploaded, and the whole list is sent back at once through the same directive.
        // Failures send nothing.
        if (trajectories.size() > 1){
            ReqAddTrajectory reqAddTrajectory = new ReqAddTrajectory();
            // subList returns views backed by trajectories, so the caller must not change that
            // list structurally while the request and its success callback are still pending.
            reqAddTrajectory.trajectory = trajectories.subList(0, trajectories.size()-1);
            sendRequest(RetrofitFactory.getInstance().addTrajectory(getRequestBody(reqAddTrajectory,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
                @Override
                protected void onSuccess(BaseModel.Nothing mod) {
                    LogUtil.e("发送了一次定位数据");
                    List<Trajectory>list = trajectories.subList(trajectories.size()-1,trajectories.size());
                    my_FaSheQi.SendDircetive("ADDTRAJECTORY_SUCCESS",list);
                }
                @Override
                public void onError(Throwable e) {
                }
                @Override
                protected void onFailure(String msg) {
                }
            },false);
        } else{
            my_FaSheQi.SendDircetive("ADDTRAJECTORY_SUCCESS",trajectories);
        }
    }

    /**
     * 发送蓝牙数据
     * @param trajectoryList
     */
    public void addBimTrajectory(List<ReqAddBimTrajectory.Trajectory> trajectoryList) {
        // Copies the given points into a new request and uploads them. Success only logs, and
        // failure and error do nothing, so no directive is ever sent from here.
        ReqAddBimTrajectory reqAddTrajectory = new ReqAddBimTrajectory();
        reqAddTrajectory.trajectory.addAll(trajectoryList);
        sendRequest(RetrofitFactory.getInstance().addBimTrajectory(getRequestBody(reqAddTrajectory,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing mod) {
                LogUtil.e("示例客户发送了一次蓝牙数据");
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            protected void onFailure(String msg) {
            }
        },false);
    }

    /**
     * 获取项目地图信息
     */
    public void getMapInfoByPid() {
        // Does nothing without a project id or when Constant.XINCHENG is false. On success the
        // model goes to receivers under GET_MAP_INFO_SUCCESS; failures are silent.
        if (TextUtils.isEmpty(Constant.project_id)) return;
        if (!Constant.XINCHENG) {
            return;
        }
        ReqGetMapInfoByPid reqGetMapInfoByPid = new ReqGetMapInfoByPid();
        reqGetMapInfoByPid.project_id = Constant.project_id;
        sendRequest(RetrofitFactory.getInstance().getMapInfoByPid(getRequestBody(reqGetMapInfoByPid,1)), new BaseObserver<GetMapInfoByPidModel>(mActivity) {
            @Override
            protected void onSuccess(GetMapInfoByPidModel mod) {
                my_FaSheQi.SendDircetive(GET_MAP_INFO_SUCCESS,mod);

            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            protected void onFailure(String msg) {
            }
        },false);
    }

    public void CheckItem(DoTitleItemBean cName, int itemPosition, WillDoFragmentViewModel doFragmentViewModel, String cName1, WillDoRVAdapterV2 adapter) {
        // Acts only for the item named "装修清单". Without a selected project it shows an error and
        // stops; otherwise it opens IntoAndLeaveSiteWebViewActivity with that title.
        if (cName1.equals("装修清单")) {
            if (TextUtils.isEmpty(Constant.project_id)) {
                mActivity.showErrorWithStatus("请选择项目");
                return;
            }
            IntoAndLeaveSiteWebViewActivity.launch(mActivity,"","装修清单");
        }
    }


    /**
     * 深拷贝工单列表
     *
     * @param zhiBeans 要复制的列表
     * @return 复制后的列表，失败时为 null
     */
    private ArrayList<WillDoOrderBean> copyData(ArrayList<WillDoOrderBean> zhiBeans) {
        // Deep-copies the order rows by serializing the list to bytes and reading it back, which
        // gives new bean objects. Any failure, such as an element that is not Serializable, is
        // printed and null is returned, so callers must handle null.
        ArrayList<WillDoOrderBean> newObject = null;
        try {
            newObject = (ArrayList<WillDoOrderBean>) deepClone(zhiBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObject;
    }
    private Object deepClone(ArrayList<WillDoOrderBean> zhiBeans) throws Exception {

        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // Java serialization copies the whole object graph reachable from the list. Every element,
        // and each object it references, must implement Serializable, or writeObject throws
        // NotSerializableException.
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(zhiBeans);
        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return oi.readObject();
    }
    /**
     * 深拷贝事件列表
     *
     * @param zhiBeans 要复制的列表
     * @return 复制后的列表，失败时为 null
     */
    private ArrayList<WillDoEventCountBean> copyEventData(ArrayList<WillDoEventCountBean> zhiBeans) {
        // Event-row counterpart of copyData, likewise returning null on failure.
        ArrayList<WillDoEventCountBean> newObject = null;
        try {
            newObject = (ArrayList<WillDoEventCountBean>) deepClonev(zhiBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObject;
    }
    private Object deepClonev(ArrayList<WillDoEventCountBean> zhiBeans) throws Exception {

        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // Same byte-array round trip as deepClone, typed for event rows.
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(zhiBeans);
        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return oi.readObject();
    }

    public static void deleteList(List<ListWIllDoBean> listWIllDoBeans,String title){
        // Removes every entry with the given title, not just the first, and ignores a null list.
        // Removing through the iterator keeps the iteration valid, whereas calling list.remove
        // inside a for-each loop would throw ConcurrentModificationException.
        if (StringUtils.checkNull(listWIllDoBeans)){ return;}
        for (Iterator<ListWIllDoBean> it = listWIllDoBeans.iterator();it.hasNext();){
            ListWIllDoBean bean = it.next();
            if (title.equals(bean.getTitle())){
                it.remove();
            }
        }
    }

    public static <T>  T copy(Parcelable data) {
        // Copies a Parcelable by writing it into a pooled Parcel, rewinding with
        // setDataPosition(0) and reading it back with the class loader of the data's own class, so
        // the reader can find that class. The finally block returns the Parcel to the pool even
        // when reading throws. The caller chooses T, so a mismatched type fails with
        // ClassCastException where the result is assigned.
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            parcel.writeParcelable(data, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(data.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
