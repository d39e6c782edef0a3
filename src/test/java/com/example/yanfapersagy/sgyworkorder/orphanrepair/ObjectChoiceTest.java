/*
 * Walks the question-correction flow through the object page and its pickers. A Steps helper is
 * built from named service data and exposes the driver as s.d. Results travel back in two hops,
 * from picker to object page and from object page to correction, and the test passes each one on
 * itself. The pickers test opens each picker from the correction screen and finishes twice per
 * round, so every round starts from the same screen.
 */
package com.example.yanfapersagy.sgyworkorder.orphanrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.QuestionCorrectionActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.AddDuiXiangActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseBuJianActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseJianZhuActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseSBSXActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseTYSheBeiActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseTYXiTongActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.NewOrderdiyActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ScanCodeActivitytwo;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearchXxPointActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Choosing the object of a question correction (QuestionCorrectionActivity → AddDuiXiangActivity → pickers). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class ObjectChoiceTest {
    /**
     * Created inside each test; close() shuts its driver only when a test got that far.
     */
    private Steps s;

    @After
    public void close() throws Exception {
        if (s != null) s.d.close();
    }

    @Test
    public void buildingPickedComesBackToTheCorrection() throws Exception {
        s = new Steps("orphanrepair");
        QuestionCorrectionActivity.launch(s.d.current());
        s.d.settle();
        s.d.tap("rl_object");
        Activity add = s.d.current();
        assertTrue(add instanceof AddDuiXiangActivity);
        s.d.tap("duixiang_jianzhuti");
        Activity pick = s.d.current();
        assertTrue(pick instanceof ChoseJianZhuActivity);
        // The building list is requested for the logged-in user U1001.
        assertTrue(s.body("queryBuild").contains("\"user_id\":\"U1001\""));
        s.find("一号楼");
        // The first building is found to show that the list loaded. The second is selected by
        // tapping the sing_relate area inside its own row.
        s.tapIn("二号楼", "sing_relate");
        s.d.tap("jianzhu_sure");
        // Both results are passed on in order, the picker's first, so each screen has its child's
        // answer before returning its own. Afterwards the correction screen is on top.
        s.result(pick, 1100);
        s.result(add, QuestionCorrectionActivity.REQUEST_OBJECT);
        assertTrue(s.d.current() instanceof QuestionCorrectionActivity);
        // The object page's result carries the chosen buildings under "loucenglist": exactly one,
        // Bd2.
        @SuppressWarnings("unchecked") List<ChuanZhiBean> chosen = (List<ChuanZhiBean>) shadowOf(add).getResultIntent().getSerializableExtra("loucenglist");
        assertEquals(1, chosen.size());
        assertEquals("Bd2", chosen.get(0).obj_id);
    }

    /** Each picker the object page opens lists what the service holds; so do the older pickers started as plain screens. */
    @Test
    public void pickersListWhatTheServiceHolds() throws Exception {
        s = new Steps("orphanrepair");
        QuestionCorrectionActivity.launch(s.d.current());
        s.d.settle();
        // Each row names the object page's button, the group to open first (null when the list is
        // flat) and a text that must then be shown.
        String[][] pickers = {{"object_Cenote", "一号楼", "水井"}, {"duixiang_louceng", "一号楼", "2F"}, {"duixiang_syshili", "给排水", "排水系统"},
                {"duixiang_kongjian", null, "二号楼"}, {"duixiang_sbshili", null, "二号楼"}};   // button, group to open, then shown
        for (String[] p : pickers) {
            s.d.tap("rl_object");
            s.d.tap(p[0]);
            if (p[1] != null) s.tapText(p[1]);
            s.find(p[2]);
            s.d.current().finish();                                   // back to the object page, then to the correction
            s.d.settle();
            s.d.current().finish();
            s.d.settle();
        }
        AddDuiXiangActivity.launch(s.d.current(), 1, "Pj1001", 0, "1");          // objects with parts and tools
        s.d.settle();
        s.d.tap("duixiang_part");
        assertTrue(s.d.current() instanceof ChoseBuJianActivity);
        s.find("水表");
        // ChoseSBSXActivity gets project Pj1001 and an empty name list as extras, and must then
        // show a criterion from the service.
        s.start(new Intent(s.d.current(), ChoseSBSXActivity.class).putExtra("projectid", "Pj1001").putExtra("namelist", new java.util.ArrayList<String>()), 2);
        s.find("电气");
        assertTrue(s.start(new Intent(s.d.current(), ChoseTYSheBeiActivity.class), -1) instanceof ChoseTYSheBeiActivity);
        assertTrue(s.start(new Intent(s.d.current(), ChoseTYXiTongActivity.class), -1) instanceof ChoseTYXiTongActivity);
        ((android.media.AudioManager) s.d.current().getSystemService(android.content.Context.AUDIO_SERVICE))
                .setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);             // the phone on silent: no beep
        // The ringer is set to silent on the line above before the scanner starts.
        ScanCodeActivitytwo.launch(s.d.current(), "Pj1001", 1100);
        // settle returns the screen on top after the launch, which must be the scanner.
        assertTrue(s.d.settle() instanceof ScanCodeActivitytwo);
    }

    /** In the info-point mode a building tapped in the building picker opens the search of its points. */
    @Test
    public void infoPointModeBuildingOpensItsPoints() throws Exception {
        s = new Steps("orphanrepair");
        AddDuiXiangActivity.launch(s.d.current(), 1, "Pj1001", 0, "2");          // 添加新对象和信息点
        s.d.settle();
        s.d.tap("duixiang_jianzhuti");
        assertTrue(s.d.current() instanceof ChoseJianZhuActivity);
        // In this mode a tapped building is not chosen. It opens the point search with Bd2 as
        // obj_id.
        s.tapText("二号楼");
        assertTrue(s.d.current() instanceof SearchXxPointActivity);
        assertEquals("Bd2", s.d.current().getIntent().getStringExtra("obj_id"));
    }

    /** A custom object name stops at 20 characters: a 21st typed at the end is taken back. */
    @Test
    public void customObjectNameStopsAt20Characters() throws Exception {
        s = new Steps("orphanrepair");
        QuestionCorrectionActivity.launch(s.d.current());
        s.d.settle();
        s.d.tap("rl_object");
        s.d.tap("duixiang_sure");                                               // the custom object
        assertTrue(s.d.current() instanceof NewOrderdiyActivity);
        EditText name = s.d.view("neworder_diy_edit");
        // The longer text ends up as exactly 20 characters, so input is cut at 20.
        s.d.type(name, "一号楼二层东侧走廊尽头消防栓箱旁边的水管");
        assertEquals(20, name.length());
        name.setSelection(name.length());
        // With the cursor at the end, one more character is committed through the input connection
        // as a keyboard would. The text must stay unchanged afterwards.
        name.onCreateInputConnection(new EditorInfo()).commitText("阀", 1);   // the keyboard types a 21st at the end
        s.d.settle();
        assertEquals("一号楼二层东侧走廊尽头消防栓箱旁边的水管", name.getText().toString());
    }
}
