/*
 * Turns work-order operation codes into display text and builds the records and lookups that go
 * with them. saveProcessRecord stamps a new process record with the current user and time, takes
 * its text from getControlName, and registers it with the application unless the code is "create".
 * getSimpleControlName and getApplyControlName map the same codes to different wordings, and any
 * code none of them knows is returned unchanged. getExecControl searches a work order's execution
 * controls against the recommended control held by MyApplication, preferring the most recently
 * appended match.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 给与工单相关的数据处理
 */
public class OrderDataHelper {

    /**
     * Builds the record for the step the current user has just taken. control_code must be
     * non-null: getControlName accepts null, but the equals call below would then throw.
     */
    public static OrderContentWoExecRecord saveProcessRecord(String control_code) {
        String control_name = getControlName(control_code);
        // "execute" gets its own record text here instead of the generic label from
        // getControlName.
        if (control_code.equals("execute")) {
            control_name = "接单了";
        }
        //存入过程中数据。
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        // The step id is the person id followed by the 14-digit yyyyMMddHHmmss stamp, so the same
        // person acting twice within one second gets the same id. For example, person id "42"
        // gives "42" plus 14 digits.
        String step_id = Constant.person_id + time;
        OrderContentWoExecRecord new_add_woExecRecord = new OrderContentWoExecRecord();
        // A "create" step is only returned to the caller and is not added to the application's
        // record list. The record is added before its fields are filled in below.
        if (!control_code.equals("create"))
            MyApplication.getSelf().addWoExecRecord(new_add_woExecRecord);
        new_add_woExecRecord.step_id = step_id;
        // operateType and data_type are fixed values for every record built here.
        new_add_woExecRecord.operateType = "3";
        new_add_woExecRecord.data_type = new ArrayList<>();
        new_add_woExecRecord.data_type.add("1");
        new_add_woExecRecord.operatorId = Constant.person_id;
        new_add_woExecRecord.operatorName = Constant.person_name;
        new_add_woExecRecord.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
        // The record text comes from the code's label, or from the override for "execute".
        new_add_woExecRecord.record = control_name;
        // operateTime holds the same string that was used in step_id, so the two always agree.
        new_add_woExecRecord.operateTime = time;
        return new_add_woExecRecord;
    }

    /**
     * Gives the action label for a code. Each audit/apply/approval request kind has its own label.
     */
    public static String getControlName(String control_code) {
        String control_name;
        // TextUtils.isEmpty treats both null and "" as empty, so either gives "".
        if (TextUtils.isEmpty(control_code))
            control_name = "";
        else {
            switch (control_code) {
                case "create": control_name = "新建工单"; break;
                case "assign": control_name = "指派工单"; break;
                case "apply": control_name = "申请"; break;
                case "execute": control_name = "执行"; break;
                case "approve": control_name = "审批"; break;
                case "stop": control_name = "终止"; break;
                case "audit": control_name = "审核"; break;
                case "auditReplacePeople": control_name = "审核换人"; break;
                case "applyReplacePeople": control_name = "申请换人"; break;
                case "approvalReplacePeople": control_name = "审批换人"; break;

                case "auditAddingPeople": control_name = "审核加人"; break;
                case "applyAddingPeople": control_name = "申请加人"; break;
                case "approvalAddingPeople": control_name = "审批加人"; break;

                case "auditPause": control_name = "审核暂停"; break;
                case "applyPause": control_name = "申请暂停"; break;
                case "approvalPause": control_name = "审批暂停"; break;

                case "auditClose": control_name = "审核结束"; break;
                case "applyClose": control_name = "申请结束"; break;
                case "approvalClose": control_name = "审批结束"; break;

                case "auditDelay": control_name = "审核延期"; break;
                case "applyDelay": control_name = "申请延期"; break;
                case "approvalDelay": control_name = "审批延期"; break;

                case "auditMatters": control_name = "审核事项"; break;
                case "applyMatters": control_name = "申请事项"; break;
                case "approvalMatters": control_name = "审批事项"; break;

                case "auditStop": control_name = "审核终止"; break;
                case "applyStop": control_name = "申请终止"; break;
                case "approvalStop": control_name = "审批终止"; break;

                case "robbing": control_name = "抢单"; break;
                case "god_assign": control_name = "指派"; break;
                // 未知的操作词原样返回
                default: control_name = control_code; break;
            }
        }
        return control_name;
    }

    /**
     * 根据操作词代码得到某人执行过的某项操作
     * @param control_code_origin     传入操作词
     * @return      返回操作词名称。
     */
    public static String getSimpleControlName(String control_code_origin) {
        String control_name;
        // Null or empty input gives "", as in getControlName.
        if (TextUtils.isEmpty(control_code_origin))
            control_name = "";
        else {
            // Gives wording for the outcome of a step rather than the action itself, so many codes
            // share a label: every audit* code completes an audit, every approval* code completes
            // an approval, and most apply* codes map to the same taken label. "applyPause" has no
            // case here, so it is returned unchanged by the default branch.
            switch (control_code_origin) {
                case "create": control_name = "被接单"; break;
                case "assign": control_name = "完成指派"; break;
                case "apply": control_name = "被接单"; break;
                case "execute": control_name = "被接单"; break;
                case "approve": control_name = "完成审批"; break;
                case "stop": control_name = "被终止"; break;
                case "audit": control_name = "完成审核"; break;
                case "evaluate": control_name = "评价"; break;
                case "auditReplacePeople": control_name = "完成审核"; break;
                case "applyReplacePeople": control_name = "被接单"; break;
                case "approvalReplacePeople": control_name = "完成审批"; break;

                case "auditAddingPeople": control_name = "完成审核"; break;
                case "applyAddingPeople": control_name = "被接单"; break;
                case "approvalAddingPeople": control_name = "完成审批"; break;

                case "auditPause": control_name = "完成审核"; break;
                case "approvalPause": control_name = "完成审批"; break;

                case "auditClose": control_name = "完成审核"; break;
                case "applyClose": control_name = "被接单"; break;
                case "approvalClose": control_name = "完成审批"; break;

                case "auditDelay": control_name = "完成审核"; break;
                case "applyDelay": control_name = "被接单"; break;
                case "approvalDelay": control_name = "完成审批"; break;

                case "auditMatters": control_name = "完成审核"; break;
                case "applyMatters": control_name = "被接单"; break;
                case "approvalMatters": control_name = "完成审批"; break;

                case "auditStop": control_name = "完成审核"; break;
                case "applyStop": control_name = "被接单"; break;
                case "approvalStop": control_name = "完成审批"; break;

                case "god_assign": control_name = "被指派"; break;
                case "robbing": control_name = "被接单"; break;

                // 未知的操作词原样返回
                default: control_name = control_code_origin; break;
            }
        }
        return control_name;
    }

    /**
     * 根据绑定的操作词来对执行词进行查找，并找到提交方式的所有数据。（<A>多次同一操作，选最新的(按照入队顺序)</A>）
     * 先按推荐操作的操作人、时间和操作词查找，找不到再按传入的操作词查找。
     * @param workOrder 工单实体
     * @param exec_control 操作词*/
    //点击按钮所需要提交的申请数据。
    public static OrderContentWoExecControl getExecControl(OrderContentWorkOrder workOrder, String exec_control) {
        // Any exception inside the search, such as a null woBody or a null recommended control, is
        // printed, and null is returned.
        try {
            OrderContentWoExecControl find_item = null;
            // Returns null when the order has no execution controls at all.
            if (workOrder.woBody.woExecControls == null || workOrder.woBody.woExecControls.size() == 0) return find_item;
            //先对上条记录进行查找
            for (int i = workOrder.woBody.woExecControls.size() - 1; i >= 0; --i) {
                // The first pass requires the operator, time and control code to all equal those
                // of MyApplication's recommended control.
                if (MyApplication.getSelf().recommendControl.creator_person_id.equals(workOrder.woBody.woExecControls.get(i).operatorId) &&
                        MyApplication.getSelf().recommendControl.create_time.equals(workOrder.woBody.woExecControls.get(i).operateTime) &&
                        MyApplication.getSelf().recommendControl.control_code.equals(workOrder.woBody.woExecControls.get(i).controlCode)) {
                    find_item = workOrder.woBody.woExecControls.get(i);
                    break;
                }
            }
            //没找到就直接搜索栈，选择最近的那个。
            if (find_item == null)
                for (int i = workOrder.woBody.woExecControls.size() - 1; i >= 0; --i) {
                    if (MyApplication.getSelf().recommendControl.creator_person_id.equals(workOrder.woBody.woExecControls.get(i).operatorId) &&
                            MyApplication.getSelf().recommendControl.create_time.equals(workOrder.woBody.woExecControls.get(i).operateTime) &&
                            exec_control.equals(workOrder.woBody.woExecControls.get(i).controlCode)) {
                        find_item = workOrder.woBody.woExecControls.get(i);
                        // 找到就打断
                        break;
                    }
                }
            // May still be null when neither pass matched.
            return find_item;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gives the request label used when applying. The audit, apply and approval variants of one
     * request kind all collapse to that kind's apply label, for example "auditDelay", "applyDelay"
     * and "approvalDelay" give the same text.
     */
    public static String getApplyControlName(String control_code) {
        String control_name;
        // Null or empty input gives "", and unknown codes are returned as is.
        if (TextUtils.isEmpty(control_code))
            control_name = "";
        else {
            switch (control_code) {
                case "create":                      control_name = "新建工单";      break;
                case "assign":                      control_name = "指派工单";      break;
                case "apply":                       control_name = "申请";        break;
                case "execute":                     control_name = "执行";       break;
                case "approve":                     control_name = "审批";       break;
                case "stop":                        control_name = "终止";        break;
                case "audit":                       control_name = "审核";       break;
                case "auditReplacePeople":
                case "applyReplacePeople":
                case "approvalReplacePeople":
                                                    control_name = "申请换人";      break;
                case "auditAddingPeople":
                case "applyAddingPeople":
                case "approvalAddingPeople": control_name = "申请加人"; break;
                case "auditPause":
                case "applyPause":
                case "approvalPause":
                                                    control_name = "申请暂停";      break;

                case "auditClose":
                case "applyClose":
                case "approvalClose":
                                                    control_name = "申请结束";      break;
                case "auditDelay":
                case "applyDelay":
                case "approvalDelay":
                                                    control_name = "申请延期";      break;
                case "auditMatters":
                case "applyMatters":
                case "approvalMatters":
                                                    control_name = "申请事项";      break;
                case "auditStop":
                case "applyStop":
                case "approvalStop":
                                                    control_name = "申请终止";      break;
                case "robbing": control_name = "抢单"; break;
                case "god_assign": control_name = "指派"; break;
                // 未知的操作词原样返回
                default: control_name = control_code; break;
            }
        }
        return control_name;
    }
}
