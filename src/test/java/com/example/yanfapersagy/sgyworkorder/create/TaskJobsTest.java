/*
 * Exercises the task flows end to end from the main screen: executing and auditing task nodes from
 * 待办, creating and previewing tasks from templates via 新建, and browsing, stopping and listing
 * tasks from 应用 and 我. Each test starts from toMain with a list of data folders, putting a
 * case-specific folder such as create-expired or create-audit ahead of create and sample. Helpers
 * chain the shared navigation, toNodeList for the execute path and toTemplates for the template
 * list. Assertions check the top activity, the visible text and the body read back for each named
 * request.
 */
package com.example.yanfapersagy.sgyworkorder.create;

import static com.example.yanfapersagy.sgyworkorder.create.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ExpandableListView;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.TaskManage.TaskManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.ChoseAuditActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.CreateTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.PreviewNodeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.PreviewNodeManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.PreviewTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.TaskTempleActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.PersonTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.WaitingCheckListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeApplyDelayActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeApplyDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeLowerDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeMineActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.TaskTypeActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tasks, each from the main screen through the app's own screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class TaskJobsTest {
    private Driver d;

    @After
    public void close() throws Exception {
        // Closes after every test; the field is null only if the test failed before assigning it.
        if (d != null) d.close();
    }

    /** 待办 → 任务 待执行 → type 质量 → node list. */
    private void toNodeList() throws Exception {
        d = toMain("create", "sample");
        tapIn(d, "任务", "待执行", "root");
        assertTrue(d.screen(), d.current() instanceof TaskTypeActivity);
        shows(d, "质量", "安全", "任务：2", "节点：3");
        // The execute path asks for counts with query_type execute; the 待审核 path in
        // auditNodeApplication sends audit instead.
        assertTrue(body(d, "getTaskNodeTypeCount").contains("\"query_type\":\"execute\""));
        tapRow(d, "质量", "root");
        assertTrue(d.current() instanceof NodeMineActivity);
    }

    /** A user's touch (down and up), as the code listens for touches before checks. */
    private void touch(View v) throws Exception {
        d.reach(v);
        // Down at event time 0 and up at 10, both at point (1,1) with no meta keys, make one short
        // tap; settle runs before the next step reads the result.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        d.settle();
    }

    @Test
    public void tasksToExecuteByType() throws Exception {
        toNodeList();
        shows(d, "巡检配电房", "清洗水箱", "审核1/2", "紧急");
        String body = body(d, "queryExecuteTaskList");
        // The list request must filter by the chosen type, ty_01 as a one-element array, and by
        // person P1001.
        assertTrue(body, body.contains("\"type_id\":[\"ty_01\"]") && body.contains("\"person_id\":\"P1001\""));
    }

    @Test
    public void expiredTaskInList() throws Exception {
        // create-expired put first is the only difference from the plain setup, and with it 更换楼道灯管
        // appears marked 已失效.
        d = toMain("create-expired", "create", "sample");
        tapIn(d, "任务", "待执行", "root");
        tapRow(d, "质量", "root");
        assertTrue(d.current() instanceof NodeMineActivity);
        shows(d, "巡检配电房", "更换楼道灯管", "已失效");
    }

    @Test
    public void executeNodeFeedbackAndSubmit() throws Exception {
        toNodeList();
        tapRow(d, "巡检配电房", "item_node_mine_relative");
        assertTrue(d.current() instanceof NodeDetailActivity);
        shows(d, "节点概述", "检查电柜温度", "规程.pdf", "图纸.dwg", "验收.doc", "签字.pdf", "测量温度", "拍照留档");
        // Exactly two photos must be in the recycler nearest the 现场照片 label.
        assertEquals(2, Steps.<RecyclerView>near(d, "现场照片", "node_detail_cell8_recycler").getAdapter().getItemCount());
        d.type(Steps.<TextView>near(d, "测量温度", "et_task_detial_completion_ask_text"), "42℃");  // feedback on one item
        d.pass(200);
        // The feedback read after this touch must carry item C1, state "1" and the typed 42℃, so
        // typing has to come before the touch.
        touch(Steps.near(d, "测量温度", "cb_task_detial_completion_ask_right"));
        String feedback = body(d, "setTaskNodeAskFeedBack");
        assertTrue(feedback, feedback.contains("\"id\":\"C1\"") && feedback.contains("\"state\":\"1\"") && feedback.contains("42℃"));
        // Clearing the recorded requests makes the next setTaskNodeAskFeedBack read come from the
        // commit, not from the C1 feedback above.
        d.server.requests.clear();
        tap(d, "node_detail_button_commit");                                  // the rest is saved, then submitted
        assertTrue(body(d, "setTaskNodeAskFeedBack").contains("\"id\":\"C2\""));
        // The commit leads to a confirm dialog, whose edittext takes the remark and whose approve
        // button sends addAuditResult for node N1 with that remark.
        await(d, "确定提交审核");
        type(d, "edittext", "已完成巡检");
        tap(d, "approve");
        String submit = body(d, "addAuditResult");
        assertTrue(submit, submit.contains("\"task_node_id\":\"N1\"") && submit.contains("已完成巡检"));
    }

    @Test
    public void requestNodeExtension() throws Exception {
        toNodeList();
        tapRow(d, "巡检配电房", "item_node_mine_relative");
        await(d, "节点概述");
        tap(d, "node_detail_button_apply");
        tapInPopup(d, "申请延期", "choice_layout");
        assertTrue(d.current() instanceof NodeApplyDelayActivity);
        tap(d, "MyNavRightTitle");                                     // no days chosen yet
        shows(d, "请选择延期天数");
        assertEquals(null, d.server.last("addAuditResult"));
        // Two taps on the add control set 2 days, which the request carries as the string "2"
        // together with application_type "2".
        tap(d, "number_control_add");
        tap(d, "number_control_add");
        tap(d, "MyNavRightTitle");
        String body = body(d, "addAuditResult");
        assertTrue(body, body.contains("\"application_type\":\"2\"") && body.contains("\"apply_extension_days\":\"2\""));
    }

    @Test
    public void auditNodeApplication() throws Exception {
        d = toMain("create-audit", "create", "sample");
        tapIn(d, "任务", "待审核", "root");
        assertTrue(d.current() instanceof TaskTypeActivity);
        assertTrue(body(d, "getTaskNodeTypeCount").contains("\"query_type\":\"audit\""));
        tapRow(d, "质量", "root");
        assertTrue(d.current() instanceof WaitingCheckListActivity);
        shows(d, "巡检配电房", "清洗水箱");
        tapText(d, "巡检配电房");
        assertTrue(d.current() instanceof NodeApplyDetailActivity);
        shows(d, "任务节点-申请完成", "申请人：张三", "已完成巡检", "测量温度", "拍照留档");
        tap(d, "MyNavRightTitle");                                      // agree (the default choice)
        String body = body(d, "addAuditResult");
        // application_type "1" marks a completion request here, against "2" for the extension;
        // audit_result "1" is the agreeing result and R1 the routing control answered.
        assertTrue(body, body.contains("\"task_node_id\":\"N1\"") && body.contains("\"application_type\":\"1\"")
                && body.contains("\"audit_result\":\"1\"") && body.contains("\"routing_control_id\":\"R1\""));
    }

    @Test
    public void returnLowerNodeAfterFoldingTheHeader() throws Exception {
        // Four folders, with create-return ahead of the audit data, provide the lower node N12
        // that is returned below.
        d = toMain("create-return", "create-audit", "create", "sample");
        tapIn(d, "任务", "待审核", "root");
        tapRow(d, "质量", "root");
        tapText(d, "巡检配电房");
        assertTrue(d.current() instanceof NodeApplyDetailActivity);
        shows(d, "任务节点-申请完成");
        tap(d, "common_head_cardview");                                 // open the header
        d.pass(500);
        // The loop below climbs from this name view to the list row, the ancestor whose parent is
        // the RecyclerView, so the disagree button and the lower-node rows are looked up inside
        // that row only.
        View top = view(d, "task_audit_top_cell1_name");
        while (!(top.getParent() instanceof RecyclerView)) top = (View) top.getParent();
        tap(d, top.findViewById(d.id("node_apply_disagree")));
        android.view.ViewGroup rows = top.findViewById(d.id("node_apply_node_remark"));
        View check = null;
        // Scans the lower-node rows by title; if several rows read 检查二号电柜, the last one's check is
        // taken.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("检查二号电柜".contentEquals(((TextView) row.findViewById(d.id("node_lower_title"))).getText()))
                check = row.findViewById(d.id("node_lower_check"));
        }
        tap(d, check);                                                  // return this lower node
        tap(d, "common_head_cardview");                                 // fold the header
        d.pass(500);
        // The header is folded before submitting, and the body must still carry the disagree
        // result "2" for N12.
        tap(d, "MyNavRightTitle");
        String body = body(d, "addAuditResult");
        assertTrue(body, body.contains("\"audit_result\":\"2\"") && body.contains("\"task_node_id\":\"N12\""));
    }

    /** 新建+ → 新建任务 → project → template list (group and project templates). */
    private void toTemplates() throws Exception {
        toTemplates("create", "sample");
    }

    /**
     * Takes the folders for toMain, so a test can put its own folder in front; the no-argument
     * form passes create and sample.
     */
    private void toTemplates(String... folders) throws Exception {
        d = toMain(folders);
        tap(d, "bottomBtn_center");
        tapInPopup(d, "新建任务", null);
        tapInPopup(d, "示例大厦", "choice_layout");
        assertTrue(d.current() instanceof TaskTempleActivity);
        // Templates are asked for both the group and the chosen project, Pj1001, in that order.
        assertTrue(body(d, "queryTaskTempletList").contains("\"project_ids\":[\"group\",\"Pj1001\"]"));
        ExpandableListView lv = ofClass(d.current().getWindow().getDecorView(), ExpandableListView.class);
        // Waiting for 集团模板 first means the groups exist before expandGroup is called on indices 0
        // and 1; children of a collapsed group are not shown, so both are expanded before the
        // template names are checked.
        await(d, "集团模板");
        lv.expandGroup(0);
        lv.expandGroup(1);
        shows(d, "消防巡检模板", "设备保养模板");
    }

    @Test
    public void createTaskFromTemplate() throws Exception {
        toTemplates();
        tapRow(d, "设备保养模板", "item_task_temple_root");
        assertTrue(d.current() instanceof CreateTaskActivity);
        assertTrue(body(d, "getTaskTempletByIdV2").contains("TP2"));
        shows(d, "检查压力表", "更换过期灭火器");
        tap(d, "MyNavRightTitle");
        String add = body(d, "addTaskV2");
        // Creating sends addTaskV2 with the task name, principal P1001, an item from the template
        // and the template id TP2 opened above.
        assertTrue(add, add.contains("\"name\":\"月度消防巡检\"") && add.contains("\"principal_person_id\":\"P1001\"") && add.contains("检查压力表")
                && add.contains("\"task_templet_id\":\"TP2\""));
    }

    @Test
    public void removeEveryAuditLevelThenAdd() throws Exception {
        toTemplates("create-auditflow", "create", "sample");
        tapRow(d, "设备保养模板", "item_task_temple_root");
        assertTrue(d.current() instanceof CreateTaskActivity);
        tapRow(d, "审核流程", "item_create_task_cell1_root");
        assertTrue(d.current() instanceof ChoseAuditActivity);
        tapRow(d, "1级审核", "item_chose_audit_delete");            // the only level
        tap(d, "MyNavRightTitle");                                       // 添加
        // With no level left, 添加 keeps ChoseAuditActivity open and only the toast answers.
        assertTrue(d.current() instanceof ChoseAuditActivity);
        assertEquals("请选择审核流", d.toast());
    }

    @Test
    public void previewTemplateAndNodes() throws Exception {
        toTemplates();
        tapRow(d, "消防巡检模板", "item_task_temple_detail");
        assertTrue(d.current() instanceof PreviewTaskActivity);
        assertTrue(body(d, "getTaskTempletByIdV2").contains("TP1"));
        shows(d, "月度消防巡检", "检查灭火器压力", "检查压力表", "更换过期灭火器");
        // On the preview the right title opens the node management list, whose rows each open a
        // single node's preview.
        tap(d, "MyNavRightTitle");
        assertTrue(d.current() instanceof PreviewNodeManageActivity);
        shows(d, "一层巡检", "二层巡检");
        tapRow(d, "二层巡检", "item_preview_manager_root");
        assertTrue(d.current() instanceof PreviewNodeActivity);
        shows(d, "二层巡检");
    }

    @Test
    public void previewSkipsAnAuditLevelWithoutNodes() throws Exception {
        toTemplates("create-auditgap", "create", "sample");     // second level has no audit node
        tapRow(d, "消防巡检模板", "item_task_temple_detail");
        assertTrue(d.current() instanceof PreviewTaskActivity);
        // The level without a node is passed over, while 安全主管 of the other level still shows.
        shows(d, "月度消防巡检", "审核流程", "安全主管");
    }

    @Test
    public void previewWhoseTemplateFailedToLoadStaysOpen() throws Exception {
        toTemplates("create-notemplate", "create", "sample");
        tapRow(d, "消防巡检模板", "item_task_temple_detail");
        // The template request still goes out for TP1; with create-notemplate the right title then
        // leaves the preview open.
        assertTrue(body(d, "getTaskTempletByIdV2").contains("TP1"));
        tap(d, "MyNavRightTitle");
        assertTrue(d.current() instanceof PreviewTaskActivity);
    }

    @Test
    public void browseAllTasks() throws Exception {
        d = toMain("create", "sample");
        tab(d, "应用");
        tapText(d, "任务管理");
        assertTrue(d.current() instanceof TaskManageActivity);
        shows(d, "季度消防检查", "年度电梯年检", "未提交", "审核1/3");
        // The first page is requested as page 1.
        assertTrue(body(d, "queryTaskList").contains("\"page\":1"));
    }

    @Test
    public void stopTaskFromItsDetails() throws Exception {
        d = toMain("create", "sample");
        tab(d, "应用");
        tapText(d, "任务管理");
        tapRow(d, "季度消防检查", "root");
        assertTrue(d.current() instanceof NodeLowerDetailActivity);
        assertTrue(body(d, "getTaskByIdV2").contains("T1"));
        shows(d, "季度消防检查", "检查全部消防栓");
        tap(d, "god_stop");
        // Stopping first shows this warning; after tv_dialog_confirm, stopTask must carry task T1.
        await(d, "当前任务尚未完成，终止后该任务将不能再继续操作");
        tap(d, "tv_dialog_confirm");
        String stop = body(d, "stopTask");
        assertTrue(stop, stop.contains("\"task_id\":\"T1\""));
    }

    @Test
    public void myCreatedAndJoinedTasks() throws Exception {
        d = toMain("create", "sample");
        tab(d, "我");
        tapRow(d, "我的任务", "cell_1_Root");
        assertTrue(d.current() instanceof PersonTaskActivity);
        shows(d, "电梯月检", "清洗水箱", "审核1/2");                       // 我参与的
        // Only the request's presence is checked here, not its body.
        assertTrue(d.request("queryMyParticipantTask") != null);
    }

    @Test
    public void joinedTaskInAuditOpensItsApplication() throws Exception {
        d = toMain("create-nonode", "create", "sample");
        tab(d, "我");
        tapRow(d, "我的任务", "cell_1_Root");
        assertTrue(d.current() instanceof PersonTaskActivity);
        tapRow(d, "外墙清洗", "item_task_linear");                        // 我参与的, in audit, no node yet
        assertTrue(body(d, "getTaskByIdV2").contains("\"task_id\":\"T3\""));   // loaded, the screen stays
        assertTrue(d.current() instanceof NodeApplyDetailActivity);
        // The task id T3 is passed on as the task_node_id extra of the application screen.
        assertEquals("T3", d.current().getIntent().getStringExtra("task_node_id"));
    }
}
