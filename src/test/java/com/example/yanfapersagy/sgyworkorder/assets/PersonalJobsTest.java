/*
 * Drives each job of the personal centre from the main screen's 我 tab against the sample data. The
 * jobs are changing the avatar through gallery and crop, gender, email and password, the settings
 * rows for version and cache, the offline floor map download, the contact list, the official
 * account page, the shift schedule and the emergency plans page. Each test logs in afresh through
 * Nav, and toMe, toProfile and toSettings build on each other so a test starts from the screen it
 * needs. Requests the app sends are checked in the server's log. Screens of other apps are
 * captured with Nav.tapOut and answered with Nav.answer instead of being opened.
 */
package com.example.yanfapersagy.sgyworkorder.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ScheduleManage.ScheduleNewManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.ContactActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.OfficialAccountsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.OfflineMapActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.PersonalInfoDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Setting_Email_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Setting_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Setting_Password_Page;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The personal centre (我), each job from the main screen's 我 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "")
public class PersonalJobsTest {
    /**
     * One driver per test, closed by close() after every test, even a failed one; it stays null if
     * login threw before returning.
     */
    private Driver d;

    @After
    public void close() throws Exception {
        if (d != null) d.close();
    }

    private void toMe() throws Exception {
        // External storage is reported mounted before login, since several jobs below write files
        // there.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        d = Nav.toMain();
        Nav.tab(d, "我");
    }

    private void toProfile() throws Exception {
        toMe();
        // The profile opens from the row showing the logged-in user's name from the sample data.
        Nav.tapText(d, "张三");
        assertTrue(d.current() instanceof PersonalInfoDetailsActivity);
    }

    private void toSettings() throws Exception {
        toMe();
        Nav.tapText(d, "设置");
        assertTrue(d.current() instanceof Setting_Page);
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        toProfile();
        // An 8 by 8 PNG on external storage serves as the picked picture; its file name is what
        // the upload key is checked against.
        File picked = new File(Environment.getExternalStorageDirectory(), "pick.png");
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the device's media store, as the code was written for it: it takes the file path a new picture goes to
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new MediaStand());
        d.tap("iv_header");
        // The header tap shows a popup sheet, and its second child is the gallery option.
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Intent pick = Nav.tapOut(d, sheet.getChildAt(1));                     // 从相册选择
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery answers with a file URI pointing at the PNG written above.
        Nav.answer(d, pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Handling the pick starts the crop screen, which is read here without being opened.
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop answers with its bitmap in the data extra, and that leads to the upload.
        Nav.answer(d, crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertNotNull(d.request("file_upload"));
        // The upload key is the picked file's name, and the profile update then carries that same
        // name.
        assertTrue(d.server.last("file_upload").query.contains("key=pick.png"));
        String body = Nav.body(d, "updatePersonByIdService");
        assertTrue(body, body.contains("pick.png"));
    }

    @Test
    public void genderIsChosenWhenNoneIsStored() throws Exception {
        // The extra data folder is looked at first, so its profile without a gender replaces the
        // default one.
        d = Nav.toMain("assets-nogender");
        Nav.tab(d, "我");
        Nav.tapText(d, "张三");
        // With no gender stored, tapping this row pops up a choice sheet.
        d.tap("cell_2_layout");
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Driver.find looks through the sheet's views for the option's text.
        d.tap(Driver.find(sheet, "男"));
        String body = Nav.body(d, "updatePersonByIdService");
        // The choice is sent as the English value, not the shown label.
        assertTrue(body, body.contains("\"gender\":\"male\""));
    }

    @Test
    public void emailIsCheckedThenSaved() throws Exception {
        toProfile();
        d.tap("cell_6_layout");
        assertTrue(d.current() instanceof Setting_Email_Page);
        d.type("email_Et", "wrong-mail");
        // The first save uses text with no @; it is refused with a toast and the page stays open.
        d.tap("save_Button");
        assertEquals("请输入有效的电子邮箱 !", d.toast());
        assertTrue(d.current() instanceof Setting_Email_Page);
        d.type("email_Et", "zhang@example.com");
        // reach comes first because returns clicks with performClick, not through the driver's
        // tap.
        d.reach(d.view("save_Button"));
        // The valid save finishes the email page with a result, which returns hands to the profile
        // screen.
        Nav.returns(d, () -> d.view("save_Button").performClick());
        String body = Nav.body(d, "updatePersonByIdService");
        assertTrue(body, body.contains("zhang@example.com"));
    }

    @Test
    public void passwordIsChangedFromSettings() throws Exception {
        toSettings();
        d.tap("cell_7_layout");
        assertTrue(d.current() instanceof Setting_Password_Page);
        // The old password is the one Nav.toMain logs in with, and both new fields hold the same
        // value.
        d.type("et_oldPwd", "demo1234");
        d.type("et_newPwd", "newpass99");
        d.type("et_resetPwd", "newpass99");
        d.tap("save_Button");
        String body = Nav.body(d, "updatePasswordService");
        assertTrue(body, body.contains("newpass99"));
    }

    @Test
    public void settingsShowTheVersionAndClearTheCache() throws Exception {
        // 300 KiB are placed in the external cache before settings open, so the cache row's size
        // starts with 300 on first display.
        File junk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "junk.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        toSettings();
        // The version row shows the second entry of getVersionMsg.
        assertEquals(CommonUtils.getVersionMsg(d.current())[1], right("cell_9_layout"));
        assertTrue(right("cell_8_layout"), right("cell_8_layout").startsWith("300"));
        d.tap("cell_8_layout");
        // Clearing asks first, and the dialog's question is on screen.
        assertTrue(d.screen(), d.screen().contains("您确定要清理缓存吗？"));
        d.tap(d.withText("清理"));
        // Confirming deletes the file, and the size row no longer reads 300.
        assertTrue(!junk.exists());
        assertTrue(right("cell_8_layout"), !right("cell_8_layout").startsWith("300"));
    }

    /** The device's media store as the code was written for (before it refused file paths). */
    static final class MediaStand extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return "image/png"; }
        /**
         * Every insert returns the given URI with 1 appended, and queries return null, so the
         * app's write path gets a URI under the media authority without a real store.
         */
        @Override public Uri insert(Uri u, android.content.ContentValues v) { return Uri.withAppendedPath(u, "1"); }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** The right-hand text of a settings row. */
    private String right(String row) {
        // tv_right is looked up inside the given row, so the same id in the other rows does not
        // get in the way.
        int id = d.current().getResources().getIdentifier("tv_right", "id", d.current().getPackageName());
        return ((android.widget.TextView) d.view(row).findViewById(id)).getText().toString();
    }

    @Test
    public void offlineFloorMapIsDownloaded() throws Exception {
        toSettings();
        // Four known bytes are put on the server first under key F3.map, so the later download has
        // a known length.
        byte[] map = {1, 2, 3, 4};
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        // Uploaded straight to the file_upload path with OkHttp, without going through the app.
        http.newCall(new okhttp3.Request.Builder().url("http://" + d.server.address() + "/image-service/common/file_upload?systemId=x&key=F3.map")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), map)).build()).execute().close();
        d.tap("cell_11_layout");
        assertTrue(d.current() instanceof OfflineMapActivity);
        // The offline-map screen asks for floors by the logged-in person's id.
        assertTrue(Nav.body(d, "queryFloorByPersonId").contains("P1001"));
        // The building list fills in after the reply, so this waits up to 10 s for the second
        // building.
        assertTrue(d.waitFor(() -> d.screen().contains("二号楼"), 10));
        assertTrue(d.screen(), d.screen().contains("示例大厦") && d.screen().contains("一号楼"));
        android.view.View row = d.withText("一号楼");
        while (((android.view.View) row.getParent()).findViewById(d.current().getResources().getIdentifier("iv_state", "id", d.current().getPackageName())) == null) row = (android.view.View) row.getParent();
        d.tap(((android.view.View) row.getParent()).findViewById(d.current().getResources().getIdentifier("iv_state", "id", d.current().getPackageName())));
        // Done when the preference pairs F3 with its file name, the same key FloorMapTest writes
        // by hand; the server's request list is the failure message.
        assertTrue(d.server.requests.toString(), d.waitFor(() -> "F3.map".equals(PreferencesUtility.getInstance(MyApplication.getInstance()).getSomething("offlineMap-F3")), 10));
        assertTrue(d.server.last("file_get").query.contains("key=F3.map"));
        File saved = new File(Environment.getExternalStorageDirectory(), "Android/data/" + d.current().getPackageName() + "/offlineMap/F3.map");
        // The saved file holds exactly the four uploaded bytes, at the path FloorMapTest reads its
        // offline copy from.
        assertEquals(4, saved.length());
    }

    @Test
    public void workmateIsListedAndCalled() throws Exception {
        toMe();
        Nav.tapText(d, "通讯录");
        assertTrue(d.current() instanceof ContactActivity);
        // The contact list is requested for the user's project.
        assertTrue(Nav.body(d, "queryPersonsByProjectIdForAddressList").contains("Pj1001"));
        String s = d.screen();
        assertTrue(s, s.contains("李娜") && s.contains("张伟"));
        android.view.View row = d.withText("张伟");
        int phone = d.current().getResources().getIdentifier("contact_child_phone", "id", d.current().getPackageName());
        while (row.findViewById(phone) == null) row = (android.view.View) row.getParent();
        // Tapping the phone starts the dialler with a tel URI, captured without opening it.
        Intent dial = Nav.tapOut(d, row.findViewById(phone));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000003", dial.getDataString());
    }

    @Test
    public void officialAccountNameIsCopiedAndQrSaved() throws Exception {
        toMe();
        Nav.tapText(d, "公众号");
        assertTrue(d.current() instanceof OfficialAccountsActivity);
        d.tap("offcial_account_copy");
        ClipboardManager cb = (ClipboardManager) d.current().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the account name on the clipboard as the first clip item.
        assertEquals("示例公众号", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", d.toast());
        d.tap("offcial_account_save");
        assertEquals("保存成功", d.toast());
        // Saving the QR code writes exactly one non-empty file into that folder.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "example_app").listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
    }

    @Test
    public void shiftScheduleIsShown() throws Exception {
        toMe();
        // The schedule opens from the right-hand image in the shown tab's bar, found with inTab.
        d.tap(Nav.inTab(d, "MyNavRightImage"));
        assertTrue(d.current() instanceof ScheduleNewManageActivity);
        assertTrue(Nav.body(d, "queryMonthSchedulingForApp").contains("Pj1001"));
        // The month schedule fills in after the reply, so this waits up to 10 s for both names and
        // a night shift.
        assertTrue(d.screen(), d.waitFor(() -> d.screen().contains("李娜") && d.screen().contains("张伟") && d.screen().contains("夜班"), 10));
    }

    @Test
    public void emergencyPlansOpenInTheWebScreen() throws Exception {
        toMe();
        Nav.tapText(d, "我的应急预案");
        assertTrue(d.current() instanceof EmergencyActivity);
        // The plans load in a web view whose last loaded URL carries the project and person ids
        // and the platform.
        String url = shadowOf((WebView) d.view("download_webview")).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://fmapp.example/plan?projectId=Pj1001&personId=P1001&platform=android"));
    }
}
