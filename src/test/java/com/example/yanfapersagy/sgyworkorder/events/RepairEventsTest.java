/*
 * Robolectric tests that drive the repair and event screens through a Flow, each built over named
 * data sets, by tapping and typing as a user would. Each test checks two things: which activity is
 * in front, and the bodies of the requests the screens send, read back by request name. The field
 * f is shared between a test, the helpers that start a flow for it, and the @After hook that
 * closes it. toRepairDetails and toRepairHandling create f themselves, so a test that uses one of
 * them must call it first and must not build its own Flow.
 */
package com.example.yanfapersagy.sgyworkorder.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.WillDoCheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.EventManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_Detail_OtherReason_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Historical.HistoricalRepairRecordActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Personal_MyRepair_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.RepairProcessActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.WillDoEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.WillDoEventMapActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.WillDoRepairActivity;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.ReCorrectEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckPreviewActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2Activity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2Fragment;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.CreateTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;

import android.view.View;

import cn.brinolix.android.cadengine.FloorScene;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PhotoView.PhotoView;
import com.lormevio.android.graphy.SGraphyView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Repair reports and events, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class RepairEventsTest {
    /**
     * Holds the flow of the running test. It stays null if a test fails before creating one, which
     * is why close checks for null.
     */
    private Flow f;

    @After
    public void close() throws Exception {
        // Closing after every test keeps the next test from starting on the previous flow's
        // screens.
        if (f != null) f.close();
    }

    /** 待办 报修 row → pending repairs → a repair's details with its action buttons. */
    private void toRepairDetails() throws Exception {
        // Builds the flow itself. A Flow created earlier in the same test would be replaced
        // without being closed.
        f = new Flow("events", "sample");
        f.todo("报修", "待处理");
        assertTrue(f.d.current() instanceof WillDoRepairActivity);
        // The pending list has to come back before the leak row (给排水-三楼漏水) can be tapped.
        f.d.request("queryPendingEventList");
        f.tapText("给排水-三楼漏水");
        assertTrue(f.d.current() instanceof CheckDetailsActivity);
        // Once the admin details load, the repair's action buttons (关闭, 驳回, 提交, 转工单, 转任务, 修正) are
        // on screen for the tests below.
        f.d.request("getEventAdminById");
    }

    @Test
    public void reportForAnEventTypeNeedsTitleThenIsSaved() throws Exception {
        f = new Flow("events", "sample");
        // The centre bottom button opens the event-type popup, which fills from
        // queryEventTypesForCreate.
        f.d.tap("bottomBtn_center");
        f.d.request("queryEventTypesForCreate");
        f.popupTap("设备故障");
        assertTrue(f.d.current() instanceof CreateNewCheckActivity);
        // The chosen type's id goes into the fields query, so the form's fields depend on the type
        // picked in the popup.
        assertTrue(f.body("queryCreateFieldsByEventTypeId").contains("SJLX03000000000000"));
        f.d.request("queryPersonDetailById");
        // The first save with an empty title is refused with a message and stays on the form.
        f.d.tap("MyNavRightTitle");
        assertTrue(f.shows("事件标题不能为空"));
        f.typeHint("问题名称（不超过20个汉字）", "五楼门禁失灵");
        // With a title the same button moves to the preview. Tapping it once more on the preview
        // sends saveEvent.
        f.d.tap("MyNavRightTitle");
        assertTrue(f.d.current() instanceof CreateNewCheckPreviewActivity);
        assertTrue(f.shows("五楼门禁失灵"));
        f.d.tap("MyNavRightTitle");
        String sent = f.body("saveEvent");
        // Passing the body as the assertion message prints the whole request when the check fails.
        assertTrue(sent, sent.contains("\"eventTitle\":\"五楼门禁失灵\"") && sent.contains("SJLX03000000000000"));
    }

    @Test
    public void floorKeepsItsBuildingWhenAnotherWasOnlyLookedAt() throws Exception {
        f = new Flow("events-location", "events", "sample");      // 建筑, 楼层, 位置 editable
        f.d.tap("bottomBtn_center");
        f.d.request("queryEventTypesForCreate");
        f.popupTap("设备故障");
        assertTrue(f.d.current() instanceof CreateNewCheckActivity);
        f.d.request("queryPersonDetailById");
        f.tapText("楼层");
        assertTrue(f.d.current() instanceof ChoseFloorActivity);
        // The filter view is fetched before its popup opens, so its confirm child can be found by
        // the tag certain.
        FilterView filter = f.d.view("filterView");
        f.tapText("建筑");                                                  // the filter: A座, confirmed
        f.tapText("A座");
        f.d.tap(filter.findViewWithTag("certain"));
        // A B1 floor in the floors reply shows the confirmed A座 was queried.
        assertTrue(f.body("queryFloorWithOrder").contains("B1"));
        f.tapText("A座");                                                   // B座 looked at, the popup shut by its title
        f.tapText("B座");
        f.tapText("A座");
        // 3F is picked from the A座 floors, and btn_certain returns to the form.
        f.tapText("3F");
        f.d.tap("btn_certain");
        assertTrue(f.d.current() instanceof CreateNewCheckActivity);
        // Only A座 and 3F may show. B座 was looked at but never confirmed, so it must not take the
        // floor's building.
        assertTrue(f.d.screen(), f.shows("3F") && f.shows("A座") && !f.shows("B座"));
    }

    @Test
    public void quickRepairNeedsDescriptionThenIsSaved() throws Exception {
        f = new Flow("events-quick", "events", "sample");
        f.d.tap("bottomBtn_center");
        f.d.request("queryEventTypesForCreate");
        f.popupTap("快速报修");
        assertTrue(f.d.current() instanceof CreateNewCheckV2Activity);
        // The quick type's id (SJLX14000000000000) reaches the fields query, the same way the
        // equipment-fault test checks its own type id.
        assertTrue(f.body("queryCreateFieldsByEventTypeId").contains("SJLX14000000000000"));
        f.d.request("queryPersonDetailById");
        // Views are looked up inside this fragment's own view rather than the whole window, so
        // btn_submit and the hint text are found on this page.
        View page = CreateNewCheckV2Fragment.getsInstance().getView();      // 他人维修, the page shown first
        assertTrue(Flow.find(page, "示例大厦") != null && Flow.find(page, "问题描述") != null);
        f.d.tap(page.findViewById(f.d.id("btn_submit")));
        assertTrue(f.shows("问题描述不能为空"));
        // With an empty description no saveEvent request is made at all.
        assertNull(f.d.server.last("saveEvent"));
        f.typeHint(page, "输入问题描述（不超过200个汉字）", "二楼水管爆裂");
        f.d.tap(page.findViewById(f.d.id("btn_submit")));
        String sent = f.body("saveEvent");
        // The body carries the typed description, the quick type, the project Pj1001, and
        // self_repair_flag "0" for the page shown first.
        assertTrue(sent, sent.contains("\"eventDescribe\":\"二楼水管爆裂\"") && sent.contains("\"eventTypeId\":\"SJLX14000000000000\"")
                && sent.contains("\"project_id\":\"Pj1001\"") && sent.contains("\"self_repair_flag\":\"0\""));
    }

    @Test
    public void mapModeShowsPendingEventsOnTheFloorPlan() throws Exception {
        f = new Flow("events-mapimage", "events-map", "events", "sample");
        f.offlineFloor("F3");
        f.todo("事件", "待处理");
        f.d.request("queryPendingEventList");
        // The map switch sits in the myNav bar as MyNavRight2Image. Tapping it replaces the list
        // with the map activity.
        f.d.tap(f.d.<View>view("myNav").findViewById(f.d.id("MyNavRight2Image")));   // the map switch
        assertTrue(f.d.current() instanceof WillDoEventMapActivity);
        f.d.quiet();                                // as a user waits for the map screen to fill: its reply closes the filter
        f.tapText("请选择项目建筑楼层");
        assertTrue(f.has("示例大厦") && f.has("数字大厦"));
        // Picks 数字大厦, A座, 3F. Each level waits for its own query before the next tap.
        pickFloor("数字大厦", "A座", "3F");
        String sent = f.body("queryPendingEventList");
        // The list is asked again for the chosen floor F3 and the project Pj6105020001.
        assertTrue(sent, sent.contains("\"floor_id\":\"F3\"") && sent.contains("Pj6105020001"));
        FloorScene scene = (FloorScene) f.d.<SGraphyView>view("graphy_view").getScene();
        // Waits, up to the limit of 10, until the floor scene holds its two spaces. Only then are
        // its points checked.
        assertTrue(f.d.waitFor(() -> scene.getSpaceList().size() == 2, 10));
        // each event is a point where it lies (the plan's y runs opposite to the event's)
        assertEquals(2, scene.getPointItemList().size());
        // The second event's point lies at x 6000 and y -2000, each within 1.
        assertEquals(6000f, scene.getPointItemList().get(1).getData().getMX(), 1f);
        assertEquals(-2000f, scene.getPointItemList().get(1).getData().getMY(), 1f);
        // A tap at those plan coordinates selects that point, and only its event, 大堂灯不亮, shows.
        f.tapPlan("graphy_view", 6000f, -2000f);                        // on the second event's point
        assertTrue(f.d.screen(), f.shows("大堂灯不亮") && !f.shows("三楼漏水"));
        // a floor of a project whose plan is an image on the image service: it shows, the events over it
        f.upload("F5.png", 640, 240, android.graphics.Color.TRANSPARENT);
        // Tapping the current selection label opens the picker again.
        f.tapText("数字大厦-A座-3F");
        pickFloor("示例大厦", "A座", "5F");
        PhotoView map = f.d.view("mapView");
        // The plan arrives as a bitmap loaded from the image service, so the test waits for it.
        assertTrue(f.d.waitFor(() -> map.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10));
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) map.getDrawable()).getBitmap();
        // The shown bitmap keeps the uploaded size of 640 by 240.
        assertEquals(640, shown.getWidth());
        assertEquals(240, shown.getHeight());
        // Both events are drawn over the image as entries of mList_data.
        assertEquals(2, map.mList_data.size());
    }

    /** In the open project/building/floor picker: the project, its building, its floor, 确定. */
    private void pickFloor(String project, String building, String floor) throws Exception {
        // Each list fills from its own reply, so every tap waits for the query that fills the next
        // column.
        f.tapText(project);
        f.d.request("queryBuildList");
        f.tapText(building);
        f.d.request("queryFloorWithOrder");
        f.tapText(floor);
        f.tapText("确定");
    }

    @Test
    public void pendingRepairsListedAndOpenDetails() throws Exception {
        f = new Flow("events", "sample");
        f.todo("报修", "待处理");
        String sent = f.body("queryPendingEventList");
        // The 报修 row limits the query to the one event type SJLX14000000000000.
        assertTrue(sent, sent.contains("\"eventTypeIds\":[\"SJLX14000000000000\"]"));
        assertTrue(f.shows("给排水-三楼漏水") && f.shows("照明-大堂灯不亮"));
        f.tapText("照明-大堂灯不亮");
        assertTrue(f.d.current() instanceof CheckDetailsActivity);
        // The tapped 大堂灯不亮 row opens the details for E2.
        assertTrue(f.body("getEventDetailById").contains("\"eventId\":\"E2\""));
    }

    @Test
    public void pendingEventsListedAndRepairOpensRepairDetails() throws Exception {
        f = new Flow("events", "sample");
        f.todo("事件", "待处理");
        assertTrue(f.d.current() instanceof WillDoEventActivity);
        f.d.request("queryPendingEventList");
        assertTrue(f.shows("给排水-三楼漏水") && f.shows("照明-大堂灯不亮"));
        f.tapText("给排水-三楼漏水");
        // Coming from the 事件 row, the same event opens WillDoCheckDetailsActivity, not the
        // CheckDetailsActivity reached from 报修.
        assertTrue(f.d.current() instanceof WillDoCheckDetailsActivity);
        assertTrue(f.body("getEventDetailById").contains("\"eventId\":\"E1\""));
    }

    @Test
    public void detailsShowFieldsAndProcessRecord() throws Exception {
        f = new Flow("events", "sample");
        // A red 200×200 E1.png is uploaded so the details can load it as the event's photo.
        f.upload("E1.png", 200, 200, android.graphics.Color.RED);
        f.todo("事件", "待处理");
        f.d.request("queryPendingEventList");
        f.tapText("给排水-三楼漏水");
        f.d.request("getEventAdminById");
        assertTrue(f.shows("示例大厦"));
        // 问题图片: the event's photo from the image service shows
        assertTrue(f.has("问题图片"));
        View root = f.d.current().getWindow().getDecorView();
        // The photo loads in the background; the wait ends once picture_add holds an image.
        assertTrue(f.d.waitFor(() -> f.picture(root, f.d.id("picture_add")) != null, 10));
        android.widget.ImageView shown = f.picture(root, f.d.id("picture_add"));
        f.d.reach(shown);                                                // where a user sees it
        android.graphics.Bitmap photo = ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap();
        // The centre pixel being red proves the uploaded file is the one displayed.
        assertEquals(android.graphics.Color.RED, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
        // The file_get request asked for key E1.png.
        assertTrue(f.d.server.last("file_get").query.contains("key=E1.png"));
        // the nav bar this screen binds (my_nav) carries the records menu
        f.d.tap(f.d.<android.view.View>view("my_nav").findViewById(f.d.view("MyNavRightImage").getId()));
        // Waiting 200 lets the menu popup open before its 处理记录 item is tapped.
        f.d.pass(200);
        f.popupTap("处理记录");
        assertTrue(f.d.current() instanceof RepairProcessActivity);
        assertTrue(f.body("queryEventOperationsById").contains("\"eventId\":\"E1\""));
        // The records screen lists the create and dispatch steps and the person 李四.
        assertTrue(f.shows("创建报修") && f.shows("派单") && f.shows("李四"));
    }

    @Test
    public void closeWithReasonSendsTypeAndRemark() throws Exception {
        toRepairDetails();
        f.tapText("关闭");
        // The close types come from queryCloseTypesByEventTypeId. 其他原因 opens the remark page.
        f.d.request("queryCloseTypesByEventTypeId");
        f.popupTap("其他原因");
        assertTrue(f.d.current() instanceof Repair_Detail_OtherReason_Page);
        f.d.type("remarkEt", "已自行修好");
        f.d.tap("MyNavRightTitle");
        String sent = f.body("closeProjectEventById");
        // The close sends close type CT0, the typed remark, and the event E1.
        assertTrue(sent, sent.contains("\"closeTypeId\":\"CT0\"") && sent.contains("\"closeRemark\":\"已自行修好\"")
                && sent.contains("\"eventId\":\"E1\""));
        // Success shows the toast 提交成功.
        assertEquals("提交成功", f.d.toast());
    }

    @Test
    public void rejectSendsReason() throws Exception {
        toRepairDetails();
        f.tapText("驳回");
        f.typeDialog("描述不清");
        // The typed reason goes out as approvalResult in turnDownEventById.
        f.tapDialog("approve");
        String sent = f.body("turnDownEventById");
        assertTrue(sent, sent.contains("\"approvalResult\":\"描述不清\"") && sent.contains("\"eventId\":\"E1\""));
    }

    @Test
    public void submitChecksOutboundThenSubmits() throws Exception {
        toRepairDetails();
        f.tapText("提交");
        // The outbound-inventory check for E1 comes first, then submitEventById is sent for the
        // same event.
        assertTrue(f.body("checkInventoryOutState").contains("\"businessId\":\"E1\""));
        assertTrue(f.body("submitEventById").contains("\"eventId\":\"E1\""));
    }

    @Test
    public void toWorkOrderOpensOrderFormFromEvent() throws Exception {
        toRepairDetails();
        f.tapText("转工单");
        // The event's details are fetched before the order form opens. Its title and project then
        // show on CreateOrderPage.
        assertTrue(f.body("queryEventDetailById").contains("\"eventId\":\"E1\""));
        assertTrue(f.d.current() instanceof CreateOrderPage);
        assertTrue(f.shows("三楼漏水") && f.shows("示例大厦"));     // the event's project comes along
    }

    @Test
    public void toTaskPicksTypeThenOpensTaskForm() throws Exception {
        toRepairDetails();
        f.tapText("转任务");
        f.d.request("queryEventDetailById");
        assertTrue(f.d.current() instanceof CommonSearchActivity);
        // The task types load into CommonSearchActivity. Picking 维修任务 and confirming opens the
        // task form.
        f.d.request("queryTaskTypeList");
        assertTrue(f.has("维修任务") && f.has("巡查任务"));
        f.tapText("维修任务");
        f.d.tap("common_search_sure");
        assertTrue(f.d.current() instanceof CreateTaskActivity);
    }

    @Test
    public void correctNeedsRequiredFieldThenUpdates() throws Exception {
        toRepairDetails();
        f.tapText("修正");
        assertTrue(f.d.current() instanceof ReCorrectEventActivity);
        f.d.tap("MyNavRightTitle");
        // The missing contact is refused with 请填写联系人 before any preview opens.
        assertTrue(f.shows("请填写联系人"));
        f.typeHint("请输入联系人", "王工");
        f.d.tap("MyNavRightTitle");
        // Waiting 500 lets the preview activity start before it is checked.
        f.d.pass(500);
        assertTrue(f.d.current() instanceof CreateNewCheckPreviewActivity);
        f.d.tap("MyNavRightTitle");
        // The update carries the new contact 王工 and the event E1.
        String sent = f.body("updateEventDetailById");
        assertTrue(sent, sent.contains("王工") && sent.contains("E1"));
    }

    /** 待办 事件 row → pending events → a repair opens the repair details screen. */
    private void toRepairHandling() throws Exception {
        f = new Flow("events", "sample");
        f.todo("事件", "待处理");
        f.d.request("queryPendingEventList");
        f.tapText("给排水-三楼漏水");
        assertTrue(f.d.current() instanceof WillDoCheckDetailsActivity);
        f.d.request("getEventAdminById");
    }

    @Test
    public void executorRequiredThenPickedAndSent() throws Exception {
        toRepairHandling();
        f.tapText("提交");
        assertTrue(f.shows("执行人不能为空"));
        // With no executor chosen, the update request is never sent.
        assertEquals(null, f.d.server.last("updateRepairEventExecPersonsAndAskEndTime"));
        f.tapIn("指派给", "btn_addObj");
        assertTrue(f.d.current() instanceof CommonSearchActivity);
        // The person list is asked for the event's project Pj1001. The people are grouped by job
        // (维修工, 电工).
        assertTrue(f.body("queryPersonListByOrderType").contains("\"project_id\":\"Pj1001\""));
        assertTrue(f.has("维修工") && f.has("电工"));
        f.tapText("维修工");
        f.tapText("赵六");
        f.d.tap("common_search_sure");
        assertTrue(f.d.current() instanceof WillDoCheckDetailsActivity);
        f.tapText("提交");
        String sent = f.body("updateRepairEventExecPersonsAndAskEndTime");
        // The picked 赵六 is sent as person_id P2 with the event E1.
        assertTrue(sent, sent.contains("\"person_id\":\"P2\"") && sent.contains("E1"));
    }

    @Test
    public void objectRepairHistoryListed() throws Exception {
        toRepairHandling();
        // Opening the details already asks for the repeat history of the event's object OBJ1.
        String sent = f.body("listRepeatedProjectEvents");
        assertTrue(sent, sent.contains("OBJ1"));
        f.tapText("查看");                                    // the object's repair history
        assertTrue(f.d.current() instanceof HistoricalRepairRecordActivity);
        f.d.request("listRepeatedProjectEvents");
        assertTrue(f.has("水泵漏水") && f.has("水泵异响"));
        f.tapText("水泵异响");
        assertTrue(f.d.current() instanceof WillDoCheckDetailsActivity);
        // A history row opens the details of its own event, E8.
        assertTrue(f.body("getEventDetailById").contains("\"eventId\":\"E8\""));
    }

    @Test
    public void allEventsListedAndOpenDetails() throws Exception {
        f = new Flow("events", "sample");
        f.tab("应用");
        f.tapText("事件管理");
        assertTrue(f.d.current() instanceof EventManageActivity);
        f.d.request("queryEventList");
        assertTrue(f.shows("消防-消防通道堵塞") && f.shows("电梯-电梯异响"));
        f.tapText("电梯-电梯异响");
        assertTrue(f.d.current() instanceof CheckDetailsActivity);
        // The tapped 电梯异响 row opens E4's details.
        assertTrue(f.body("getEventDetailById").contains("\"eventId\":\"E4\""));
    }

    @Test
    public void myRepairsListed() throws Exception {
        f = new Flow("events", "sample");
        f.tab("我");
        f.tapText("我发起的报修");
        assertTrue(f.d.current() instanceof Personal_MyRepair_Page);
        // The creator's list is asked for from page "1".
        assertTrue(f.body("queryEventListByCreatorId").contains("\"page\":\"1\""));
        assertTrue(f.has("门窗-门锁损坏") && f.has("暖通-空调不制冷"));
        f.tapText("暖通-空调不制冷");
        assertTrue(f.d.current() instanceof CheckDetailsActivity);
        assertTrue(f.body("getEventDetailById").contains("\"eventId\":\"E6\""));
    }

    @Test
    public void myRepairsListedWhenTheFirstHasNoCreateTime() throws Exception {
        f = new Flow("events-notime", "events", "sample");
        f.tab("我");
        f.tapText("我发起的报修");
        assertTrue(f.d.current() instanceof Personal_MyRepair_Page);
        f.d.request("queryEventListByCreatorId");
        assertTrue(f.has("门窗-门锁损坏") && f.has("暖通-空调不制冷"));
        // Even when the first repair has no create time, the list still shows, and the dated
        // repair's day header (12.06) appears.
        assertTrue(f.d.screen(), f.has("12.06"));                // the dated repair starts its day
    }
}
