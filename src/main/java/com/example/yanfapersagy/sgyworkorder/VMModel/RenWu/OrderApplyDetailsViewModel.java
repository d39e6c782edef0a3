/*
 * Turns one application record and its audit and approval trail into typed list cells for a detail
 * screen. When isNeedApply is set, initData first adds three header cells. cell1 holds the title,
 * control code, applicant, time and type-specific fields; cell2 holds the application text, photos
 * and sounds; cell3 holds a section title. It then drops every entry of the passed list whose
 * controlCode starts with "apply" and adds one cell4 for each remaining entry. Replacement, delay
 * and adding-people details always go under the shared keys apply_first, apply_second and
 * apply_third, so one cell layout can show any request type.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class OrderApplyDetailsViewModel extends Base_ViewModel {
    /**
     * Set once in the constructor; when false, initData builds only the cell4 audit and approval
     * rows and never reads currentData.
     */
    private boolean isNeedApply;

    public OrderApplyDetailsViewModel(BaseViewModelInterface Interface, FatherActivity toCreate, boolean isNeedApply) {
        super(Interface, toCreate);
        this.isNeedApply = isNeedApply;
    }

    /**
     * 传过来的 currentData和auditOrApprovalList
     * 如果某个字段会多个地方都有的话 比如 间隔时长和延期原因 而且显示的样式是相同的 那么在放到list中的时候，会重新命名一个字段 然后去获取该字段获取对应的值，比如 apply_first...
     *
     * @param currentData
     * @param auditOrApprovalList
     */
    public void initData(OrderContentWoExecControl currentData, ArrayList<OrderContentWoExecControl> auditOrApprovalList) {
        // Cleared first so repeated calls rebuild the list instead of appending to it.
        data_Array.clear();
        if (isNeedApply) {
            Log.e("tag===详情页", currentData.toString());
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("title", "工单-" + currentData.controlName);
            map1.put("controlCode", currentData.controlCode);
            map1.put("applyPerson", "申请人：" + currentData.apply_person_name);
            // A null apply_time shows "--"; otherwise the yyyyMMddHHmmss string is rewritten in
            // yyyy.MM.dd HH:mm form.
            map1.put("applyTime", "申请时间：" + (currentData.apply_time == null ? "--" : CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", currentData.apply_time)));
            // controlCode is compared with equals, so it must be non-null here; codes other than
            // the three handled below, such as applyClose, get no apply_* keys.
            if (currentData.controlCode.equals("applyReplacePeople")) {
                //要更换的人
                map1.put("apply_first", "要更换的人：" + (TextUtils.isEmpty(currentData.replace_person_name) ? "--" : currentData.replace_person_name));
            } else if (currentData.controlCode.equals("applyDelay")) {
                if (!TextUtils.isEmpty(currentData.delay_hour)) {
                    // delay_hour must be integer text, since Integer.parseInt throws
                    // NumberFormatException on anything else.
                    int delay_hour = Integer.parseInt(currentData.delay_hour);
                    // Splits the hours into whole days and a remainder. "50" gives 2 days and 2
                    // hours, shown with both units; "5" gives day 0, so only the hours are shown;
                    // "24" gives 1 day and 0 hours.
                    int day = delay_hour / 24;
                    int hour = delay_hour % 24;
                    if (day != 0)
                        map1.put("apply_first", "延期时长：" + day + "天" + hour + "小时");
                    else
                        map1.put("apply_first", "延期时长：" + hour + "小时");
                } else {
                    map1.put("apply_first", "延期时长：--");
                }

                // A missing delay_reason object and an empty explanation both fall back to "--".
                if (!CommonUtils.IsNull(currentData.delay_reason)) {//延期原因的实体类
                    map1.put("apply_second", TextUtils.isEmpty(currentData.delay_reason.explanation) ? "--" : currentData.delay_reason.explanation);
                } else {
                    map1.put("apply_second", "--");
                }
            } else if (currentData.controlCode.equals("applyAddingPeople")) {
                // Joins domain_names with 、 and no trailing separator, so A, B, C becomes A、B、C; a
                // null or empty list leaves the buffer empty and the row shows "--".
                StringBuffer buffer = new StringBuffer();
                if (!CommonUtils.IsNull(currentData.domain_names)) {
                    for (int i = 0; i < currentData.domain_names.size(); i++) {
                        buffer.append(currentData.domain_names.get(i) + (i == (currentData.domain_names.size() - 1) ? "" : "、"));
                    }
                }
                map1.put("apply_first", "专业要求：" + (TextUtils.isEmpty(buffer.toString()) ? "--" : buffer.toString()));
                // An empty person_num is shown as 0 persons in this header cell.
                map1.put("apply_second", "需增加人数：" + (TextUtils.isEmpty(currentData.person_num) ? "0" : currentData.person_num) + "人");

                StringBuffer bufferNames = new StringBuffer();
                if (!CommonUtils.IsNull(currentData.person_names)) {
                    for (int i = 0; i < currentData.person_names.size(); i++) {
                        bufferNames.append(currentData.person_names.get(i) + (i == (currentData.person_names.size() - 1) ? "" : "、"));
                    }
                }
                // apply_third carries only the joined person names, with no label, or "--" when
                // there are none.
                map1.put("apply_third", TextUtils.isEmpty(bufferNames.toString()) ? "--" : bufferNames.toString());
            }
            // The cell type string picks the layout: cell1 is the summary, cell2 the content and
            // media, cell3 the heading, and cell4 an audit or approval record.
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(map1).set_Cell_Type("cell1"));

            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("introduce", currentData.apply_content);
            map2.put("picture", currentData.apply_photos);
            map2.put("record", currentData.apply_sounds);
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(map2).set_Cell_Type("cell2"));

            HashMap<String, Object> map3 = new HashMap<>();
            map3.put("title", "审核记录");
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(map3).set_Cell_Type("cell3"));
        }

        //审核或者审批记录中 去除申请的数据
        Iterator<OrderContentWoExecControl> iterator = auditOrApprovalList.iterator();
        // Removes through the iterator, so the list can shrink while it is walked without a
        // ConcurrentModificationException; this changes the caller's auditOrApprovalList in place,
        // and every entry needs a non-null controlCode.
        while (iterator.hasNext()) {
            OrderContentWoExecControl next = iterator.next();
            if (next.controlCode.startsWith("apply")) {
                iterator.remove();
            }
        }

        // i is the position in the already filtered list, and that position is what the index key
        // records.
        for (int i = 0; i < auditOrApprovalList.size(); i++) {
            HashMap<String, Object> map4 = new HashMap<>();
            String operateTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", auditOrApprovalList.get(i).operateTime);
            map4.put("time", operateTime);
            // Only the audit and approval prefixes set the actor label; a code with neither prefix
            // leaves actor unset.
            if (auditOrApprovalList.get(i).controlCode.startsWith("audit")) {
                //审核人
                map4.put("actor", "审核人");//审核人 审批人
            } else if (auditOrApprovalList.get(i).controlCode.startsWith("approval")) {
                //审批人
                map4.put("actor", "审批人");//审核人 审批人
            } else if (auditOrApprovalList.get(i).controlCode.startsWith("apply")) {
                continue;
            }
            map4.put("header", auditOrApprovalList.get(i).operator_head_portrait);
            map4.put("name", auditOrApprovalList.get(i).operatorName);
            map4.put("isPass", auditOrApprovalList.get(i).auditResult);//审核结果
            map4.put("introduce", auditOrApprovalList.get(i).opinion);//审核意见
            map4.put("picture", auditOrApprovalList.get(i).photos);//审核图片
            map4.put("record", auditOrApprovalList.get(i).sounds);//审核录音
            // Stored as text; for example, the third remaining entry gets "2".
            map4.put("index", i + "");
            OrderContentWoExecControl execControl = auditOrApprovalList.get(i);
            // Matches the full codes of all three stages, so audit and approval rows of a
            // replacement, delay or adding-people request get the same detail keys as the header
            // cell.
            if (execControl.controlCode.equals("applyReplacePeople") || execControl.controlCode.equals("auditReplacePeople")
                    || execControl.controlCode.equals("approvalReplacePeople")) {
                //要更换的人
                map4.put("apply_first", "要更换的人：" + (TextUtils.isEmpty(execControl.replace_person_name) ? "--" : execControl.replace_person_name));
            } else if (execControl.controlCode.equals("applyDelay") || execControl.controlCode.equals("auditDelay") || execControl.controlCode.equals("approvalDelay")) {
                if (!TextUtils.isEmpty(execControl.delay_hour)) {
                    int delay_hour = Integer.parseInt(execControl.delay_hour);
                    int day = delay_hour / 24;
                    int hour = delay_hour % 24;
                    if (day != 0)
                        map4.put("apply_first", "延期时长：" + day + "天" + hour + "小时");
                    else
                        map4.put("apply_first", "延期时长：" + hour + "小时");
                } else {
                    map4.put("apply_first", "延期时长：--");
                }

                if (!CommonUtils.IsNull(execControl.delay_reason)) {//延期原因的实体类
                    map4.put("apply_second", TextUtils.isEmpty(execControl.delay_reason.explanation) ? "--" : execControl.delay_reason.explanation);
                } else {
                    map4.put("apply_second", "--");
                }
            } else if (execControl.controlCode.equals("applyAddingPeople") || execControl.controlCode.equals("auditAddingPeople") || execControl.controlCode.equals("approvalAddingPeople")) {
                StringBuffer buffer = new StringBuffer();
                if (!CommonUtils.IsNull(execControl.domain_names)) {
                    for (int i1 = 0; i1 < execControl.domain_names.size(); i1++) {
                        buffer.append(execControl.domain_names.get(i1) + (i1 == (execControl.domain_names.size() - 1) ? "" : "、"));
                    }
                }
                map4.put("apply_first", "专业要求：" + (TextUtils.isEmpty(buffer.toString()) ? "--" : buffer.toString()));
                // Unlike the header cell, an empty person_num here shows "--", and the 人 unit is
                // added only to a present value.
                map4.put("apply_second", "需增加人数：" + (TextUtils.isEmpty(execControl.person_num) ? "--" : execControl.person_num + "人"));

                StringBuffer bufferNames = new StringBuffer();
                if (!CommonUtils.IsNull(execControl.person_names)) {
                    for (int i1 = 0; i1 < execControl.person_names.size(); i1++) {
                        bufferNames.append(execControl.person_names.get(i1) + (i1 == (execControl.person_names.size() - 1) ? "" : "、"));
                    }
                }
                map4.put("apply_third", TextUtils.isEmpty(bufferNames.toString()) ? "--" : bufferNames.toString());
            }
            // The code is kept in each cell4 map so the row can tell which request type and stage
            // it shows.
            map4.put("controlCode", execControl.controlCode);
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(map4).set_Cell_Type("cell4"));
        }
    }
}
