/*
 * Logs in before each test and closes the driver after it. Each test starts an event screen from
 * the main screen through that screen's static launch method. It then checks the request the
 * screen sent to the stub server and the text the screen shows from the reply.
 */
package com.example.yanfapersagy.sgyworkorder.orphanmisc;

import static org.junit.Assert.assertTrue;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.EventExceptionInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.EventProcessRecordActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The event screens nothing opens, started through their launch methods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class EventExtrasTest {
    private Driver d;

    @Before
    public void login() throws Exception {
        d = Host.toMain();
    }

    @After
    public void close() throws Exception {
        d.close();
    }

    @Test
    public void processRecordListsTheEventsOperations() throws Exception {
        // The event id E1 and the state id 3 passed here must reach the request body, as the next
        // assertion checks.
        EventProcessRecordActivity.launch(d.current(), "E1", "3", "Pj1001", false);
        d.settle();
        String body = Host.body(d, "queryEventOperationsById");
        assertTrue(body, body.contains("\"eventId\":\"E1\"") && body.contains("\"eventStateId\":\"3\""));
        // Host.screen waits briefly so the list rows exist before the texts are read.
        String s = Host.screen(d);
        // The two operators, actions and times come from the stub's reply. The contains checks
        // prove only that each is present, not the order of the rows.
        assertTrue(s, s.contains("张三") && s.contains("创建事件") && s.contains("2024.06.01 09:00")
                && s.contains("李四") && s.contains("转为工单") && s.contains("2024.06.01 10:00"));
    }

    @Test
    public void exceptionInfoShowsThePointsValueAndRange() throws Exception {
        // The bean is built here, so this screen is shown without any server request. It has one
        // info point whose value 45 is also listed among the wrong values.
        ExceptionMessagePointBean bean = new ExceptionMessagePointBean();
        bean.obj_msg.obj_name = "冷却塔1";
        bean.obj_msg.obj_code = "LQT-1";
        ExceptionMessagePointBean.ObjMsg.InfoPoint p = new ExceptionMessagePointBean.ObjMsg.InfoPoint();
        p.value = "45";
        p.unit = "℃";
        p.wrongs.add("45");
        bean.obj_msg.info_points.add(p);
        EventExceptionInfoActivity.launch(d.current(), bean);
        d.settle();
        String s = Host.screen(d);
        // The expected text shows that the object name and code are joined after @ with no
        // separator. It also shows the unit is appended to both the value and the abnormal range.
        assertTrue(s, s.contains("@冷却塔1LQT-1") && s.contains("信息点值：45℃ 异常范围：45℃"));
    }
}
