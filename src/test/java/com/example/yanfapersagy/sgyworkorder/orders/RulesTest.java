/*
 * Checks two selection rules without logging in. The first is how
 * FatherActivity.getRecommendControl picks one routing control from a list, either by the page
 * state or by an explicit routing id. The second is how DataController.setPersonSelect marks every
 * position and person in a list as chosen.
 */
package com.example.yanfapersagy.sgyworkorder.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the order screens rest on: which routing point an order page acts on, who is assigned. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Sets only the id, the code and the receipt flag. The name field is left unset, so the later
     * assertion that it reads 执行 shows that the lookup fills it in.
     */
    private static RecommendControl control(String id, String code, String receipt) {
        RecommendControl c = new RecommendControl();
        c.routing_control_id = id;
        c.recommend_control_code = code;
        c.receipt_ignore_flag = receipt;
        return c;
    }

    @Test
    public void theRoutingPointFollowsTheListAndTheRequestRow() {
        // Both controls share the code execute. Only the receipt flag tells them apart: "1" counts
        // as received and "2" as waiting.
        RecommendControl received = control("R1", "execute", "1"), waiting = control("R2", "execute", "2");
        // The waiting control comes first, so the "doing" lookup cannot pass by simply taking the
        // first element.
        List<RecommendControl> execute = Arrays.asList(waiting, received);
        assertSame(received, FatherActivity.getRecommendControl(execute, "doing", ""));   // 待执行: received ones
        assertSame(waiting, FatherActivity.getRecommendControl(execute, "wait", ""));     // 待接单: not yet received
        assertEquals("执行", waiting.recommend_control_name);
        // With an empty state argument, the third argument picks the control by
        // routing_control_id. R14 is found in second place and R11 in first place, so list order
        // does not decide the result.
        RecommendControl pause = control("R11", "auditPause", "1"), delay = control("R14", "auditDelay", "1");
        List<RecommendControl> audits = Arrays.asList(pause, delay);
        assertSame(delay, FatherActivity.getRecommendControl(audits, "", "R14"));         // the row tapped in 待审核
        assertSame(pause, FatherActivity.getRecommendControl(audits, "", "R11"));
        // For an empty list the call still returns an object, because its code is read without a
        // null check. That code is null, so the lookup returns a blank control rather than null.
        assertNull(FatherActivity.getRecommendControl(new ArrayList<>(), "doing", "").recommend_control_code);
    }

    @Test
    public void everyoneOfferedForTheNextStepStartsChosen() {
        // One position holds an unselected person and another holds a null persons list, so the
        // call must tolerate a missing list.
        PersonByPosition position = new PersonByPosition();
        position.selected = false;
        PersonByPosition.Persons p = new PersonByPosition.Persons();
        p.selected = false;
        position.persons.add(p);
        PersonByPosition empty = new PersonByPosition();
        empty.selected = false;
        empty.persons = null;
        // The flags are checked on the original objects, so the call marks them in place. A list
        // size of 2 shows that the entry without persons is kept.
        List<PersonByPosition> list = DataController.setPersonSelect(new ArrayList<>(Arrays.asList(position, empty)));
        assertTrue(position.selected && p.selected && empty.selected);
        assertEquals(2, list.size());
        // A null list goes in and null comes out, without throwing.
        assertNull(DataController.setPersonSelect(null));
    }
}
