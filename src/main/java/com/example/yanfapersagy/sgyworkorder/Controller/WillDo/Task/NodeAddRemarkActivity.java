/*
 * Lets the user write a remark, add up to 9 images through the multimedia base class and up to 9
 * file attachments, then hands all three back to the calling screen. An attachment is picked with
 * the system content chooser and checked by FileRuleUtils. It is then uploaded on a background
 * thread under a generated key and added to mAttachmentsList on success. An EventBus
 * DeleteFileEvent removes an attachment by that key. Handler message 0 closes the loading
 * indicator once an upload ends. The right navigation button returns the text, the image keys and
 * the attachments through setResult. The EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeAddRemarkAttachmentAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeleteFileEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FileRuleUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NodeAddRemarkActivity extends BaseMultiMediaActivity {
    @BindView(R.id.myNav)
    MyNavView mMyNavView;

    @BindView(R.id.descEt)
    EditText mDescEt;
    @BindView(R.id.descNum)
    TextView mDescNum;

    @BindView(R.id.node_add_remark_atta_title)
    TextView mAttaTitle;

    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;

    @BindView(R.id.node_add_remark_recycler)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.node_add_remark_pic_title)
    TextView mPicTitle;

    private NodeAddRemarkAttachmentAdapter mAdapter;
    /**
     * Holds only attachments whose upload succeeded. The same list instance is given to the
     * adapter, so notify calls on the adapter reflect changes made here.
     */
    public ArrayList<Attachments> mAttachmentsList = new ArrayList<>();

    public Handler mHandler = new NodeAddRemarkHandler(this);

    /**
     * The handler is static and holds only a weak reference, so a pending message does not keep a
     * finished activity alive. A message arriving after the activity is collected is ignored.
     */
    private static class NodeAddRemarkHandler extends Handler {
        WeakReference<NodeAddRemarkActivity> weakReference;

        private NodeAddRemarkHandler(NodeAddRemarkActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            NodeAddRemarkActivity activity = weakReference.get();
            if (null != activity) {
                // Message 0 closes the indicator opened by showWithStatus and puts the cursor back
                // at the end of the remark text.
                if (what == 0) {
                    activity.dismiss();
                    activity.mDescEt.requestFocus();
                    activity.mDescEt.setSelection(activity.mDescEt.getText().toString().length());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_add_remark);
        ButterKnife.bind(this);
        // Registers this activity for EventBus delivery so onEvent receives delete events. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        mDescEt.requestFocus();
        mDescEt.setSelection(mDescEt.getText().toString().length());
    }

    private void initView() {

        // Sets the base class's maxAtta to 9, the same limit shown as "/9" in both titles below.
        maxAtta = 9;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setMultiMediaType(2, mQuesDesView, null);
        mMyNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int pos) {
                // Leaves without calling setResult, so the caller receives RESULT_CANCELED.
                mAdapter.cancelDownload();
                finish();
            }

            @Override
            public void rightClick(View v, int pos) {
                // Rejects submission only when all three parts are empty: the text, the image keys
                // and the attachment list. Any one of them is enough to proceed.
                if (TextUtils.isEmpty(mDescEt.getText().toString()) && CommonUtils.IsNull(mList_image_keys) && CommonUtils.IsNull(mAttachmentsList)) {
                    ToastUtils.showMyToast("请添加备注内容");
                } else {
                    upLoadImage();
                    Intent intent = new Intent();
                    // The caller reads the result under the extra keys "description", "photos" and
                    // "attachments".
                    intent.putExtra("description", mDescEt.getText().toString());
                    intent.putExtra("photos", mList_image_keys);
                    intent.putExtra("attachments", mAttachmentsList);

                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // The adapter shares mAttachmentsList.
        mAdapter = new NodeAddRemarkAttachmentAdapter(this, mAttachmentsList, 1);
        mRecyclerView.setAdapter(mAdapter);

        // The base class reports the current image count, for example 3, which shows as
        // "添加图片(3/9)".
        setOnConfirm(count -> {
            mPicTitle.setText("添加图片(" + count + "/9)");
            mDescEt.requestFocus();
            mDescEt.setSelection(mDescEt.getText().toString().length());
        });

        setOnAttaSize(size -> {
            mAttaTitle.setText("添加附件(" + size + "/9)");
            mDescEt.requestFocus();
            mDescEt.setSelection(mDescEt.getText().toString().length());
        });
    }

    //附件上传
    private static final int REQUEST_CODE_FILE = 0X41;

    /**
     * Opens a chooser for any openable file type with request code 1003, which onActivityResult
     * checks for.
     */
    @OnClick(R.id.node_add_remark_add)
    public void onViewClicked() {

        // When the list already holds 9 attachments, the chooser is not opened.
        if (mAttachmentsList.size() == 9) {
            ToastUtils.showMyToast("附件数量已达上限");
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 1003);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request code 1003. Any other result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {

                // A non-empty "path" extra is used directly and passed to uploadFile. Otherwise
                // the returned content Uri is resolved to a file path and uploaded below.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("path"))) {
                    String path1 = data.getStringExtra("path");
                    File file = new File(path1);

                    if (!FileRuleUtils.conformityRule(file.getName())) {
                        showFail("文件格式不支持");
                        return;
                    }
                    uploadFile(file);
                } else {
                    // A null intent gives a null path, which is reported as an unsupported format.
                    String path = data == null ? null : FileRuleUtils.getRealPathFromURI(this, data.getData());
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }
                    File file = new File(path);

                    if (!FileRuleUtils.conformityRule(file.getName())) {
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }

                    // The indicator shown here is closed by handler message 0 on both the success
                    // and the failure branch.
                    showWithStatus("正在加载数据");
                    new Thread(() -> {
                        // The suffix keeps the dot: "report.pdf" gives ".pdf".
                        String suffixName = file.getName().substring(file.getName().lastIndexOf("."));
                        // With project id "P1", time 123 and ".pdf", the key is "P1123.pdf". The
                        // same key forms the upload URL and is later matched by DeleteFileEvent.
                        final String key = Constant.project_id + System.currentTimeMillis() + suffixName;

                        // A blocking network call, which is why it runs on this thread. A null
                        // result is treated as an upload failure.
                        final String result = UploadImage.uploadFiles(file, API.IP.ServerImageUp + key);
                        LogUtil.e("上传文件结果：" + result);

                        if (result != null) {
                            runOnUiThread(() -> {
                                String err = null;
                                // 更新UI
                                try {
                                    JSONObject jsonObj = new JSONObject(result);
                                    // The upload counts as a success only if the JSON field
                                    // "Result" equals "success". A parse error leaves err null,
                                    // which falls into the failure branch.
                                    err = jsonObj.getString("Result");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if (TextUtils.isEmpty(err) || !err.equals("success")) {
                                    ToastUtils.showMyToast("上传失败");
                                    Log.e("params", "上传失败");

                                    mDescEt.requestFocus();
                                    mDescEt.setSelection(mDescEt.getText().toString().length());
                                } else {
                                    Attachments attachments = new Attachments();
                                    attachments.key = key;
                                    LogUtils.e(key);
                                    attachments.name = file.getName();
                                    attachments.type = "file";
                                    attachments.itemType = 0;

                                    // The list is changed only on the main thread, since the
                                    // adapter reads the same instance.
                                    mAttachmentsList.add(attachments);
                                    mAdapter.notifyDataSetChanged();
                                    mAttaTitle.setText("添加附件(" + mAttachmentsList.size() + "/9)");

                                    mDescEt.requestFocus();
                                    mDescEt.setSelection(mDescEt.getText().toString().length());
                                }
                                mHandler.sendEmptyMessage(0);
                            });
                        } else {
                            runOnUiThread(() -> {
                                ToastUtils.showMyToast("上传失败");
                                mHandler.sendEmptyMessage(0);
                            });
                        }
                    }).start();
                }

            }
        }
    }

    /**
     * Delivered on the main thread. Removes only the first attachment whose key matches. The title
     * is refreshed even when nothing matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteFileEvent eventBus) {
        final String key = eventBus.getKey();
        for (int i = 0; i < mAttachmentsList.size(); i++) {
            if (mAttachmentsList.get(i).key.equals(key)) {
                // The loop breaks right after the removal, so indexes shifted by remove are never
                // read.
                mAttachmentsList.remove(i);
                mAdapter.notifyItemRemoved(i);

                mDescEt.requestFocus();
                mDescEt.setSelection(mDescEt.getText().toString().length());
                break;
            }
        }
        mAttaTitle.setText("添加附件(" + mAttachmentsList.size() + "/9)");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any queued message 0 so the handler does not touch views after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
