/*
 * Opens the first work order from the execute data, laid over the sample data, as the execution
 * tests do. It then starts two screens from that order. One is an omitted-points list built from
 * the first matter's steps, and the other is the audit-result screen for the order's first
 * execution control. Both read the order through MyApplication.getSelf().nowChoseOrderContent,
 * which toExecute(0) must have filled first.
 */
package com.example.yanfapersagy.sgyworkorder.orphanmisc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.ErrorPointActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OrderApplyJieguoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoLiuChengPage;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ErrorBean;
import com.example.yanfapersagy.sgyworkorder.execute.Flow;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Screens an open work order starts (its data loaded by the execution tests' way in). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class OrderFlowExtrasTest {
    private Flow f;

    @Before
    public void open() throws Exception {
        f = new Flow("execute", "sample");
        f.toExecute(0);
    }

    @After
    public void close() throws Exception {
        f.d.close();
    }

    @Test
    public void omittedObjectsOpenTheirSteps() throws Exception {
        // the list BaseMultiMediaActivity.findErrorAndOmit builds for the order's unfinished objects
        ArrayList<ErrorBean> omits = new ArrayList<>();
        // The first matter of the loaded order supplies the objects, one entry for each step.
        Matters m = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(0);
        for (int j = 0; j < m.matter_steps.size(); j++) {
            MatterSteps step = m.matter_steps.get(j);
            ErrorBean bean = new ErrorBean();
            // objectPos is the step's index. Tapping 空调机组2 should therefore open step 1, and the
            // later check for KT-Eq2 confirms this.
            bean.objectPos = j;
            bean.obj_code = step.obj_code;
            bean.obj_name = step.obj_name;
            bean.matter_name = m.matter_name;
            omits.add(bean);
        }
        // The omit mode decides the title that the next assertion expects.
        ErrorPointActivity.launch(f.d.current(), omits, "omit");
        f.d.settle();
        String s = Host.screen(f.d);
        assertTrue(s, s.contains("漏检点") && s.contains("空调机组1") && s.contains("KT-Eq1") && s.contains("空调机组2"));
        // tapText climbs from the name to the clickable row, which opens that object's steps.
        Host.tapText(f.d, "空调机组2");
        assertTrue(f.d.current() instanceof CaoZuoLiuChengPage);
        s = Host.screen(f.d);
        assertTrue(s, s.contains("对象详情") && s.contains("KT-Eq2"));
    }

    @Test
    public void auditOpinionIsRequiredBeforeSaving() throws Exception {
        // Status 1 selects the confirm-pass wording on the submit button, which the next line
        // checks.
        Host.open(f.d, OrderApplyJieguoActivity.class, "execControl",
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.get(0), "status", 1);
        assertEquals("确认审核通过", Host.text(f.d, "tv_assign_submit"));
        f.d.tap("tv_assign_submit");
        // With no opinion entered, the save stops at a toast.
        assertEquals("请输入意见", f.d.toast());
        f.d.type("et_pause", "同意延期");
        // The counter shows 4 of 200 for the four characters typed.
        assertEquals("(4/200)", Host.text(f.d, "tv_pause_alert"));
        // The recorded requests are cleared, so the check below sees only what the second tap
        // sent.
        f.d.server.requests.clear();
        f.d.tap("tv_assign_submit");
        assertTrue(f.d.request("getCurrentTime") != null);                 // the save starts from the server's time
    }
}
