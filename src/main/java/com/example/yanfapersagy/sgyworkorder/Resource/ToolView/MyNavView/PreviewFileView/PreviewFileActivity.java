/*
 * Shows a file inside a TbsReaderView, using the path, name, delete flag and key taken from the
 * launching Intent. onCreate reads those extras before initView. initView wires the nav bar, adds
 * the reader to the layout and opens the file, or shows a toast and closes when preOpen rejects
 * the extension. The right nav button posts a DeleteFileEvent carrying the key on the default
 * EventBus and closes the screen. No file is removed here. onDestroy stops the reader.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.PreviewFileView;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeleteFileEvent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.tencent.smtt.sdk.TbsReaderView;

import org.greenrobot.eventbus.EventBus;

public class PreviewFileActivity extends FatherActivity {
    @BindView(R.id.my_nav_view)
    MyNavView mMyNavView;
    @BindView(R.id.preview_file_relative)
    RelativeLayout mRelativeLayout;
    private String mFilePath;
    private String mFileName;
    private boolean mCanDelete;

    /**
     * Passed back unchanged in the DeleteFileEvent, and null if the Intent has no "key" extra.
     */
    private String mKey;

    private TbsReaderView mTbsReaderView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_file);

        // Must run after setContentView so both bound views exist, because initView uses them
        // immediately.
        ButterKnife.bind(this);

        mFilePath = getIntent().getStringExtra("file_path");
        mFileName = getIntent().getStringExtra("file_name");
        // Defaults to false, so the delete title is shown only when the caller asks for it.
        mCanDelete = getIntent().getBooleanExtra("can_delete", false);
        mKey = getIntent().getStringExtra("key");

        initView();
    }

    private void initView() {

        mMyNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
                finish();
            }

            @Override
            public void rightClick(View view, int tag) {

                //删除文件
                EventBus.getDefault().post(new DeleteFileEvent(mKey));
                // Closing right after posting means this screen never sees the outcome of the
                // delete.
                finish();

            }
        });

        mMyNavView.setTitle(TextUtils.isEmpty(mFileName) ? "预览附件" : mFileName);

        if (mCanDelete) {

            mMyNavView.setRightTitle("删除");
        } else {

            mMyNavView.setRightTitle("");
        }

        mTbsReaderView = new TbsReaderView(this, (integer, o, o1) -> {

        });
        mRelativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        Bundle bundle = new Bundle();
        bundle.putString("filePath", mFilePath);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());

        // Only the extension is checked, so "report.pdf" asks about "pdf". A path with no dot
        // gives "", and then the screen shows a toast and closes without opening anything.
        if (mTbsReaderView.preOpen(getFileType(mFilePath), false)) {
            mTbsReaderView.openFile(bundle);

        } else {

            ToastUtils.showMyToast("不支持的文件类型");
            finish();
        }


    }


    /**
     * Returns the text after the last dot, so "a.b.docx" gives "docx" and "file." gives "". Null,
     * empty or dotless input gives "".
     */
    private String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int position = fileName.lastIndexOf('.');
        return position > - 1 ? fileName.substring(position + 1) : "";

    }


    @Override
    protected void onDestroy() {
        // The reader is stopped before the base class finishes teardown.
        mTbsReaderView.onStop();
        super.onDestroy();
    }
}
