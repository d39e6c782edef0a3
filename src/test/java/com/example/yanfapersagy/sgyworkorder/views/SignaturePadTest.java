package com.example.yanfapersagy.sgyworkorder.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.QianMingPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.QianMingView.LinePathView;
import com.example.yanfapersagy.sgyworkorder.execute.Flow;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signature pad of an order's 结束后签字 step keeps what is drawn, up to the image the app uploads. */
@RunWith(RobolectricTestRunner.class)
public class SignaturePadTest {
    private Flow f;

    @After
    public void close() throws Exception {
        if (f != null) f.d.close();
    }

    @Test
    public void drawnSignatureIsUploadedWithTheOrder() throws Exception {
        f = new Flow("views-sign", "execute", "sample");   // the order's matter ends with a 签字 step
        f.toExecute(0);
        assertTrue(f.d.current() instanceof OrderExecuteListActivity);
        f.d.tap("ll_after");                                   // 结束后 on the matter card
        // the card offers its after-steps in a popup when it shows more than one (the layout's
        // 结束后拍照 icon shows by default)
        if (!(f.d.current() instanceof QianMingPage)) Steps.popupTap(f.d, "结束后签字");
        assertTrue(f.d.current() instanceof QianMingPage);
        f.d.screen();                                          // lays the page out: the pad gets its size
        LinePathView pad = f.d.view("linePathView");
        com.example.yanfapersagy.sgyworkorder.start.Driver.stroke(pad, 20, 20, 120, 60, 200, 30);
        android.app.Activity page = f.d.current(), exec = f.d.stack.get(f.d.stack.size() - 2).get();
        com.example.yanfapersagy.sgyworkorder.start.Driver.resetTapGuards();
        f.d.reach(f.d.view("qianming_sure"));
        int w = pad.getWidth(), h = pad.getHeight();            // as shown: the first touch hid the hint, the pad took its room
        f.d.view("qianming_sure").performClick();            // 确定: saved, handed back, sent with the order
        org.robolectric.Shadows.shadowOf(exec).receiveResult(page.getIntent(),
                org.robolectric.Shadows.shadowOf(page).getResultCode(), org.robolectric.Shadows.shadowOf(page).getResultIntent());
        // the image is queued on a thread of its own, which a real reply to the order never outruns
        long end = System.currentTimeMillis() + com.example.yanfapersagy.sgyworkorder.start.Driver.LIMIT * 1000L;
        while (com.example.yanfapersagy.sgyworkorder.Base.MyApplication.getSelf().getImageList().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50);
        f.d.settle();
        assertTrue(f.d.current() instanceof OrderExecuteListActivity);

        String key = f.d.request("file_upload").query.replaceAll(".*key=", "");
        String order = f.body("saveWorkOrderV2");
        assertTrue(order, order.contains("\"content\":\"已签名\"") && order.contains("\"photos\":[\"" + key + "\"]"));
        byte[] png = uploaded(key);
        Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(w + "x" + h, b.getWidth() + "x" + b.getHeight());
        assertEquals(Color.BLACK, b.getPixel(20, 20));          // the stroke's ends are drawn
        assertEquals(Color.BLACK, b.getPixel(200, 30));
        assertEquals(0, Color.alpha(b.getPixel(w - 10, h - 10))); // away from it the pad stays blank
    }

    /** The bytes the image service holds under the key. */
    private byte[] uploaded(String key) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url("http://" + f.d.server.address() + "/image-service/common/file_get?key=" + key).build()).execute()) {
            return r.body().bytes();
        }
    }
}
