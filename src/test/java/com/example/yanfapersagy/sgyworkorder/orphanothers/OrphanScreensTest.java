/*
 * Hosts screens that nothing else in the app opens, each inside an activity built here or started
 * directly after a Host login, and checks their requests, texts and results. Fragments get a
 * FatherActivity or FragmentActivity pushed onto the driver's stack so the driver's later calls
 * act on it. NFC tags are delivered by rebuilding the foreground-dispatch intent the reader
 * registered. Files are written to external storage before the pickers read them. close() resets
 * the shadow NFC adapter and empties and removes the test folder, deleting its files first because
 * File.delete fails on a non-empty directory.
 */
package com.example.yanfapersagy.sgyworkorder.orphanothers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.WillDoRVItemAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ReadNFCActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.TestTestActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageListFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.MyViewPagerAdapterV2;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OpenAttachmentsUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FileManageActivity;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.PreviewFileView.PreviewFileActivity;
import com.example.yanfapersagy.sgyworkorder.Splash.TestActivity;
import com.example.yanfapersagy.sgyworkorder.start.Driver;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Other screens nothing in the app opens, joined to their hosts after logging in. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {
    private Driver d;
    /**
     * Set only by the tests that write files. close() deletes its direct files and then the
     * folder, so it must hold no subfolders.
     */
    private File folder;

    @After
    public void close() throws Exception {
        ShadowNfcAdapter.reset();
        if (folder != null) {
            for (File f : folder.listFiles()) f.delete();
            folder.delete();
        }
        if (d != null) d.close();
    }

    /**
     * Waits for the request to the given path and returns its body URL-decoded as UTF-8, so the
     * JSON fragments and Chinese text below can be matched literally.
     */
    private String body(String path) throws Exception {
        return URLDecoder.decode(d.request(path).body, "UTF-8");
    }

    @Test
    public void messageListMarksPageReadAndDeletes() throws Exception {
        d = Host.toMain();
        // getMyActivity() and the view model take a FatherActivity: the fragment's host
        ActivityController<FatherActivity> host = Robolectric.buildActivity(FatherActivity.class).setup();
        // Pushed onto the driver's stack so that the later screen reads and taps work on this host
        // and its fragment.
        d.stack.add(host);
        // commitNow attaches the fragment synchronously, so its first queryMessage request is
        // already made when the next line waits for it.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageListFragment()).commitNow();
        String q = body("queryMessage");
        // The first load asks for page 1 of the list with record_state 0.
        assertTrue(q, q.contains("\"record_state\":\"0\"") && q.contains("\"page\":1"));
        d.pass(100);
        assertTrue(d.screen(), Host.find(d, "配电房巡检提醒") != null && Host.find(d, "电梯维保已审批") != null);
        d.tap("MyNavRight1Image");                                   // more → this page read
        Host.tapText(d, "当前页标记已读");
        // The page-read action must send only the id of the row that was still unread. The two
        // later checks also require that no row still offers the mark-read action.
        String r = body("markReadMsgList");
        assertTrue(r, r.contains("\"msg_ids\":[\"M1\"]"));            // only the unread one
        assertNull(Host.find(d, "标为已读"));                          // both rows read now
        View row = Host.find(d, "电梯维保已审批");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        d.tap(row.findViewById(com.example.yanfapersagy.sgyworkorder.R.id.item_message_delete));
        assertTrue(body("deleteBatchMessage").contains("\"msg_id\":[\"M2\"]"));
        d.pass(100);
        assertNull(Host.find(d, "电梯维保已审批"));
    }

    @Test
    public void willDoPageShowsTheMainScreensTiles() throws Exception {
        d = Host.toMain();
        // The logged-in main screen's tile grid supplies real tile beans, read from the adapter's
        // private mBeans field.
        WillDoRVItemAdapter grid = find(d.current().getWindow().getDecorView(), WillDoRVItemAdapter.class);
        List<OrderCountItemBean> tiles = ReflectionHelpers.getField(grid, "mBeans");
        // the pager adapters' host: a ViewPager of tile pages in a plain activity
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The pager host is pushed onto the driver's stack like the fragment host above, so the
        // driver's reads and taps work on it.
        d.stack.add(host);
        ViewPager pager = new ViewPager(host.get());
        pager.setId(View.generateViewId());
        host.get().setContentView(pager);
        MyViewPagerAdapterV2 pages = new MyViewPagerAdapterV2(host.get().getSupportFragmentManager(), "工单");
        // One page holds all the main screen's tiles, and the listener records the index n of each
        // tapped tile.
        pages.setList(Collections.singletonList(tiles));
        List<Integer> taps = new ArrayList<>();
        pages.setmListener((bean, n) -> taps.add(n));
        pager.setAdapter(pages);
        d.pass(100);
        assertTrue(d.screen(), Host.find(d, "待执行") != null && Host.find(d, "3") != null);
        // The label's ancestor with id root is the view that receives the tap.
        View tile = Host.find(d, "待执行");                   // the tile that holds the label
        while (tile.getId() != com.example.yanfapersagy.sgyworkorder.R.id.root) tile = (View) tile.getParent();
        d.tap(tile);
        // Only the first tile was tapped, and only once, so the list must hold the single index 0.
        assertEquals(Collections.singletonList(0), taps);
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View v, Class<T> adapter) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) return (T) ((RecyclerView) v).getAdapter();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T r = find(((ViewGroup) v).getChildAt(i), adapter);
            if (r != null) return r;
        }
        return null;
    }

    @Test
    public void nfcReaderShowsTagTextAndTestPageItsId() throws Exception {
        d = Host.toMain();
        // NFC is reported as present and enabled before ReadNFCActivity starts, so the reader
        // comes up showing the prompt asserted below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        shadowOf(nfc).setEnabled(true);
        d.current().startActivity(new Intent(d.current(), ReadNFCActivity.class));
        d.settle();
        assertTrue(d.current() instanceof ReadNFCActivity);
        assertEquals("请将NFC标签靠近手机背面", d.<android.widget.TextView>view("tv_tip").getText().toString());
        tag(nfc, "B1-3F-配电房");
        assertTrue(d.current() instanceof ReadNFCActivity);
        assertEquals("B1-3F-配电房", d.<android.widget.TextView>view("tvData").getText().toString());
        // Tapping the tip opens TestActivity. For the tag made by tag(), its text view shows the
        // id bytes 04 and AB as hex, then the tag text on the next line.
        d.tap("tv_tip");
        assertTrue(d.current() instanceof TestActivity);
        tag(nfc, "B2");
        assertEquals("ID：04AB\nB2", d.<android.widget.TextView>view("tvData").getText().toString());
    }

    /**
     * The NFC device (Robolectric's) finds a tag: the system fills the foreground-dispatch intent in and
     * hands it to the resumed activity when it runs single-top, else starts the activity anew.
     */
    private void tag(NfcAdapter nfc, String text) throws Exception {
        // The pending intent the reader registered for foreground dispatch. The found-tag intent
        // is built from its saved intent so it targets the same component.
        PendingIntent pi = shadowOf(nfc).getIntent();
        // A mock tag with id bytes {4, 0xAB} and no technologies, made through the hidden static
        // Tag.createMockTag.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag", ClassParameter.from(byte[].class, new byte[]{4, (byte) 0xAB}),
                ClassParameter.from(int[].class, new int[0]), ClassParameter.from(Bundle[].class, new Bundle[0]), ClassParameter.from(long.class, 0L));
        // One well-known TEXT record whose payload is the raw UTF-8 text alone, with no status
        // byte or language code before it.
        NdefRecord record = new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], text.getBytes(StandardCharsets.UTF_8));
        Intent found = new Intent(shadowOf(pi).getSavedIntent()).setAction(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, tag.getId())
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{new NdefMessage(record)});
        ActivityInfo info = d.current().getPackageManager().getActivityInfo(found.getComponent(), 0);
        // Single-top holds when the manifest launch mode says so or the intent carries the flag.
        // Only then, and only if that activity is on top, does it get the intent through
        // onNewIntent; otherwise a new instance starts.
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (found.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if (singleTop && d.current().getClass().getName().equals(found.getComponent().getClassName())) {
            d.stack.get(d.stack.size() - 1).newIntent(found);
        } else {
            d.current().startActivity(found);
        }
        d.settle();
    }

    @Test
    public void filePickerListsAFolderAndReturnsTheChosenPath() throws Exception {
        d = Host.toMain();
        // The folder and its two files are written before the picker opens. close() removes them
        // again.
        folder = new File(Environment.getExternalStorageDirectory(), "巡检资料");
        folder.mkdirs();
        Files.write(new File(folder, "配电房.pdf").toPath(), "%PDF-1.4".getBytes());
        Files.write(new File(folder, "台账.xlsx").toPath(), new byte[]{80, 75});
        FileManageActivity.launch(d.current());
        d.settle();
        Activity picker = d.current();
        assertTrue(picker instanceof FileManageActivity);
        // Tapping the folder's row lists its files, and tapping a file row then ends the picker
        // with that file's absolute path as extra "path".
        pick("巡检资料");
        assertTrue(d.screen(), Host.find(d, "配电房.pdf") != null && Host.find(d, "台账.xlsx") != null);
        pick("台账.xlsx");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(new File(folder, "台账.xlsx").getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
    }

    private void pick(String name) throws Exception {
        // Finds the row that is the list's direct child and asks the list for its position. It
        // then performs the item click at that position with that row, as a tap on the row would.
        ListView list = d.view("file_selector_view");
        View row = Host.find(d, name);
        while (row.getParent() != list) row = (View) row.getParent();
        int at = list.getPositionForView(row);
        d.reach(row);
        list.performItemClick(row, at, at);
        d.settle();
    }

    /**
     * Without the X5 core (native, not in the served jar) TbsReaderView refuses the file: the preview
     * says so and closes. QbSdk.openFileReader falls back to its own "open with" chooser.
     */
    @Test
    public void filePreviewRunsAsFarAsTheTencentReaderDoes() throws Exception {
        d = Host.toMain();
        // The PDF is written to this folder, so the preview and TestTestActivity below both have a
        // file to open.
        folder = new File(Environment.getExternalStorageDirectory(), "aLog");      // TestTestActivity's folder
        folder.mkdirs();
        File pdf = new File(folder, "test.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        // Opening the file in the app first starts PreviewFileActivity. That start is checked
        // before settle runs the activity.
        new OpenAttachmentsUtils().openFileInApp(d.current(), pdf, true, "K1", "配电房.pdf");
        assertEquals(PreviewFileActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        d.settle();
        // The preview refuses the file with a toast and closes, which leaves the main screen on
        // top.
        assertEquals("不支持的文件类型", d.toast());
        assertTrue(d.current() instanceof com.example.yanfapersagy.sgyworkorder.MainActivity);
        d.current().startActivity(new Intent(d.current(), TestTestActivity.class));
        d.settle();
        // The "world" button goes through QbSdk.openFileReader, whose fallback chooser must be the
        // latest dialog and be showing.
        d.tap("world");
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser != null && chooser.isShowing());
        assertTrue(d.screen(), d.screen().contains("QQ浏览器"));
    }
}
