/*
 * Drives the media part of a form screen: a grid of pictures, a list of voice recordings, one
 * video and a row of file attachments, each in an editable or a read-only form. Callers first
 * configure the helper with its chained setters, then call setMultiMediaType, setAttachment and
 * setVideo for editing, or setOnlyReadMediaType and the initXxx_onlyRead methods for display.
 * Picture and recording uploads run in an AsyncTask that posts one success or failure message per
 * file to mHandler. The handler counts these messages in static counters and, once the count
 * reaches the batch size, passes the failed files to MyApplication. Image downloads run one at a
 * time, each finishing callback starting the next, while video and file uploads use plain threads
 * and return to the UI thread before they touch views. The picture cell list, the path list and
 * the key list are treated as index-aligned, so a delete removes the same position from all three.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.CommonAddPictureAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.Repair_Detail_Image_Adapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.RecordAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_Create_Image_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_ImgSelActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.VideoPlayActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.VideoTakeActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.IBaseView;
import com.example.yanfapersagy.sgyworkorder.Interface.ImageDownLoadCallBack;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.DownLoadController;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.MediaPlayerListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MP3Recorder1;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.RecorderManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.widget.LongPressRecordView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DividerGridItemDecoration;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ProgressHUD.SVProgressHUD;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.zbar.lib.bitmap.LuminanceSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides its media work, the class implements IBaseView's progress-HUD methods by delegating to
 * one SVProgressHUD, which getHUD creates lazily for the hosting Activity.
 */
public class NineImageHelper implements IBaseView {
    /**
     * Handler message that only dismisses the HUD; the video and file upload threads post it when
     * their upload round ends.
     */
    public static final int UpLoadSuccess = 0x2012;//上传视频完成
    /**
     * Request code that VideoTakeActivity.launch receives once the camera and microphone
     * permissions are granted; the host Activity has to handle the result itself.
     */
    public static final int VIDEO_RESULT = 0x2022;
    /**
     * Used as the AndPermission request code for the camera plus microphone request made before
     * video capture, not as a scanner code.
     */
    public static final int SCAN_CODE_BASE = 4;
    /**
     * Request code for opening Repair_Create_Image_Page on a tapped picture; the host Activity
     * receives the result.
     */
    public static final int IMAGE_RESULT = 10022;

    /**
     * 版本监测+存储卡权限
     */
    private final static int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Requested together in the constructor under REQUEST_EXTERNAL_STORAGE, although only the
     * write permission is checked first.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Tried in this order by findAudioRecord, so the lowest rate the device accepts wins.
     */
    private static int[] mSampleRates = new int[]{8000, 11025, 22050, 44100};
    /**
     * 全部功能
     */
    public static final int FUNCTION_ALL = 0x0000;
    /**
     * 录音功能
     */
    public static final int FUNCTION_ONLY_RECORD = 0x0001;
    /**
     * 图片功能
     */
    public static final int FUNCTION_ONLY_PICTURE = 0x0002;
    /**
     * 附件功能
     */
    public static final int FUNCTION_ONLY_ATTATCHMENT = 0x0003;
    /**
     * Request code for the image picker; 0 means unset, and addImageFromLocal then falls back to
     * REQUEST_CODE (10012) and stores it here.
     */
    private int REQUEST_CODEV;
    /**
     * Adapter of the read-only picture grid; it is created anew on every initPicture_onlyRead
     * call.
     */
    public Repair_Detail_Image_Adapter mImageAdapter;
    private DividerGridItemDecoration MDividerGridItemDecoration;
    private Activity mContext;
    /**
     * Adapter of the editable picture grid; the handler, the download chain and the delete path
     * all refill it from mList_image and then call notifyDataSetChanged.
     */
    public CommonAddPictureAdapter mAdapter_image;
    private SVProgressHUD mSvProgressHUD;

    /**
     * Guard for setAttachment: after the first call the row is not rebuilt again until something
     * sets this back to false, as the private three-argument overload does.
     */
    public boolean hasInit = false;
    private UploadFinishedListener uploadFinishedListener;
    public QuestionDescriptionViews quesDesView;
    /**
     * Static, so the counter is shared by every NineImageHelper instance; it is the position
     * inside the current recording batch and is reset to 0 by a background thread once the whole
     * batch has been counted.
     */
    private static int upRecordNum = 0;
    /**
     * Static position inside the current picture batch; mHandler uses it to look up the key and
     * path of a failed picture, and UpLoadTask only starts a batch while it is 0.
     */
    private static int upImageNum = 0;
    public ConfirmClick confirmClick;
    public MediaManager mMediaManager;
    public int mType_function;
    public final static int REQUEST_CODE = 10012;
    public static final int REQUEST_CODE_FILE = 10032;//文件选取
    /**
     * When this is non-empty, tapping the editable video thumbnail plays this local file instead
     * of downloading the uploaded copy.
     */
    public String mVideoPath;
    public Video video;
    private AttaSize attaSize;//刷新附件数量界面
    private boolean hasRecordRight;//是否有录音权限
    private RecorderManager mp3Recorder;//录音类
    /**
     * Used only by checkLowVersionPermission to test the microphone by starting a short recording
     * below API 23.
     */
    private AudioRecord audioRecord;//6.0以下没有录音权限检查
    /**
     * True from startRecord until endRecord. While it is set, the touch listener consumes every
     * event without passing it to the gesture detector, and endRecord ignores calls made while it
     * is false.
     */
    private boolean isNewRecord;//是否正在录制
    /**
     * Seconds elapsed in the current recording; mTimer sends the value and then increments it, and
     * endRecord resets it to 0.
     */
    private int mRecord_time;//录制时间
    private DividerItemDecoration mDividerItemDecoration;
    /**
     * Set when the permission rationale dialog is shown, so that the next granted callback only
     * clears this flag instead of setting hasRecordRight.
     */
    private boolean isDeny;//是否拒绝授权
    private DeletePic deletePic;//删除图片回调
    protected RecordAdapter mAdapter_record;//发布功能的录音界面
    protected RecordAdapter mAdapter_record_onlyRead;//只读功能的录音界面
    private CommonMediaBottomButtonView mRecordView;
    /**
     * Recording most recently started in the editable list; cancel compares keys against it to
     * stop playback of a deleted item.
     */
    private RecordBean playBean;//当前播放的录音
    /**
     * When true and a fragment is set, the image picker and the file chooser are started from the
     * fragment, so the fragment receives onActivityResult instead of the Activity.
     */
    private boolean isNeedFragment = false;
    /**
     * Becomes true when a delete removes an entry from mList_image_keys.
     */
    public boolean hasPicChange = false;    //照片是否改变
    /**
     * DownLoadController per file key; putting the same key again replaces the earlier controller.
     */
    private Map<String, DownLoadController> mMap_download = new HashMap<>();
    /**
     * setAttachment hides the add button once the number of attachment rows reaches this value.
     */
    public int maxAtta = 4;
    private QuestionDescriptionViews videoViews;
    private QuestionDescriptionViews views;
    private Fragment fragment;
    /**
     * Ticks once a second while recording. For example, the first run sends 0 and then posts
     * itself again, so the label reads 0, 1, 2 and so on. Removing pending callbacks before
     * posting keeps at most one tick queued, even if the runnable was posted twice.
     */
    private Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            //录制语音时的界面更新
            mHandler.sendMessage(Message.obtain(mHandler, 0, mRecord_time));
            mRecord_time++;
            mHandler.removeCallbacks(mTimer);
            mHandler.postDelayed(mTimer, 1000);
        }
    };
    /**
     * The message codes below are private to mHandler and must not collide with UpLoadSuccess
     * (0x2012); RECORD_TIVE_START is 0, which is also the what that Message.obtain(mHandler, 0,
     * ...) in mTimer uses.
     */
    private static final int RECORD_TIVE_START = 0;//录音计时
    private static final int SUCC_UPLOAD_RECORD = 290;//上传录音成功
    private static final int SUCC_UPLOAD_IMAGE = 291;//上传图片成功
    private static final int FAIL_UPLOAD_IMAGE = 292;//上传图片失败
    private static final int FAIL_UPLOAD_RECORD = 293;//上传录音失败
    private static final int DOWNLOAD_IMAGE_SUCCESS = 294;//下载图片成功
    private static final int DOWNLOAD_IMAGE_FAIL = 295;//下载图片失败
    private static final int ADD_DOWNLOAD_IMAGE = 296;//追加下载的图片
    /**
     * Recordings made in editable mode, in recording order; the record upload walks this list and
     * the handler indexes it with upRecordNum.
     */
    public List<RecordBean> mList_records = new ArrayList<>();
    /**
     * Failed items collected during one batch; they are handed to MyApplication and cleared on a
     * background thread when the batch ends.
     */
    private ArrayList<RecordBean> mList_failureRecord = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> mList_failurePicture = new ArrayList<>();
    /**
     * The key of a picture is the file name used in the upload URL; key, path and cell at the same
     * index describe one picture.
     */
    public ArrayList<String> mList_image_keys = new ArrayList<>();
    public ArrayList<String> mList_image_path = new ArrayList<>();
    /**
     * One map per grid cell, with Is_Show (true marks the add cell) and Image_Bit (the bitmap, or
     * null for the add cell).
     */
    public ArrayList<HashMap<String, Object>> mList_image = new ArrayList<>();
    /**
     * Upper limit of pictures. It caps how many files the picker may return and where the handler
     * trims the grid.
     */
    public int maxNum = 9;//图片最大张数(默认9张)
    public ArrayList<Attachments> attaList = new ArrayList<>();
    /**
     * When true, the grid keeps a trailing add cell as its last element, and the insert and trim
     * code relies on that position.
     */
    public boolean IsNeedAddIcon = true;
    /**
     * Placeholders for downloaded images are inserted only on the first downloadImage call of this
     * helper instance, because the flag is never set back to true.
     */
    private boolean firstAddImage = true;

    /**
     * Leaves mContext, mMediaManager and the decorations null, so methods that use them need the
     * Activity constructor.
     */
    public NineImageHelper() {
    }

    /**
     * Field initializers, including mHandler and mTimer, run before this body, so the handler
     * already exists when MediaManager receives it.
     */
    public NineImageHelper(Activity aty) {
        //如果未获取到权限则需要提醒用户获取存储卡读取权限
        mContext = aty;
        // The storage request is fired and not awaited; the result goes to the Activity's
        // onRequestPermissionsResult under request code 1.
        if (ActivityCompat.checkSelfPermission(aty, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
        mMediaManager = new MediaManager(mContext, mHandler);
        MDividerGridItemDecoration = new DividerGridItemDecoration(mContext);
        mDividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
    }

    /**
     * Overrides the request code used by addImageFromLocal; leaving it at 0 selects REQUEST_CODE.
     */
    public void setREQUEST_CODE(int REQUEST_CODE) {
        this.REQUEST_CODEV = REQUEST_CODE;
    }

    public void setNeedFragment(boolean needFragment) {
        isNeedFragment = needFragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 清空对象数据
     */
    private void clear() {
        mMediaManager.release();
        if (mp3Recorder != null) {
            mp3Recorder.stop();
            mp3Recorder = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the helper. Background
     * upload and download code posts here, so the counters, lists and adapters are changed on that
     * one thread, and messages from one sender arrive in the order they were sent.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RECORD_TIVE_START:
                    //录音计时
                    mp3Recorder.setTime(msg.obj.toString() + "＂");
                    mRecordView.setTime(msg.obj.toString() + " s");
                    break;
                case UpLoadSuccess:
                    dismiss();
                    break;
                // arg1 is the placeholder position to fill and arg2 the total number of photos in
                // the download chain.
                case DOWNLOAD_IMAGE_SUCCESS: {
                    //用下载好的图片替换对应位置的占位图
                    String absolutePath = ((File) msg.obj).getAbsolutePath();
                    Log.e("TAG", "handleMessage: " + absolutePath);
                    Bitmap bitmap = Tool_Class.getLoacalBitmap(absolutePath);
                    if (bitmap != null) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("Is_Show", false);
                        map.put("Image_Bit", bitmap);
                        if (IsNeedAddIcon) {
                            // The downloaded bitmap replaces the placeholder in place. If the list
                            // has grown past maxNum, index maxNum is dropped; for example, with
                            // maxNum 9, nine pictures plus the add cell make 10 entries, and
                            // removing index 9 drops the add cell.
                            mList_image.set(msg.arg1, map);
                            if (mList_image.size() >= maxNum + 1) {
                                mList_image.remove(maxNum);
                            }
                        } else {
                            LogUtils.e("msg.arg1" + msg.arg1);
                            mList_image.set(msg.arg1, map);
                        }
                        // Path and key are appended in download order, which matches the
                        // placeholder order because the chain downloads one photo at a time.
                        mList_image_path.add(absolutePath);
                        // The key is the part after the last slash, for example a path ending in
                        // /abc.jpg gives the key abc.jpg.
                        String[] parts = absolutePath.split("\\/");
                        mList_image_keys.add(parts[parts.length - 1]);
                        mAdapter_image.setItems(mList_image, mContext, 1);
                        // Deleting stays disabled until the last placeholder is filled; for
                        // example, with 3 photos that happens when arg1 is 2.
                        if (msg.arg1 == msg.arg2 - 1) {
                            mAdapter_image.setCanDelete(true);
                        }
                        mAdapter_image.notifyDataSetChanged();
                    }
                    break;
                }
                case DOWNLOAD_IMAGE_FAIL:
                    break;
                // Appends a downloaded picture instead of replacing a placeholder; with the add
                // cell on, the picture goes in just before it, at size - 1.
                case ADD_DOWNLOAD_IMAGE: {
                    String absolutePath = ((File) msg.obj).getAbsolutePath();
                    Log.e("TAG", "handleMessage: " + absolutePath);
                    Bitmap bitmap = Tool_Class.getLoacalBitmap(absolutePath);
                    if (bitmap != null) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("Is_Show", false);
                        map.put("Image_Bit", bitmap);
                        if (IsNeedAddIcon) {
                            mList_image.add(mList_image.size() - 1, map);
                            if (mList_image.size() >= maxNum + 1) {
                                mList_image.remove(maxNum);
                            }
                        } else {
                            mList_image.add(mList_image.size(), map);
                        }
                        mList_image_path.add(absolutePath);
                        String[] parts = absolutePath.split("\\/");
                        mList_image_keys.add(parts[parts.length - 1]);
                        mAdapter_image.setItems(mList_image, mContext, 1);
                        mAdapter_image.notifyDataSetChanged();
                    }
                    break;
                }
                // Both outcomes advance the counter, so each file of the batch is counted exactly
                // once, whether it succeeded or failed.
                case SUCC_UPLOAD_RECORD:
                case FAIL_UPLOAD_RECORD://上传失败
                    if (msg.what != SUCC_UPLOAD_RECORD) {
                        // upRecordNum still points at the file this message belongs to, because
                        // the task sends messages in list order and this handler handles them in
                        // that order.
                        mList_failureRecord.add(mList_records.get(upRecordNum)/*将失败的语音储存起来等待下次上传*/);
                        Log.e("tag==", "key=" + mList_records.get(upRecordNum).key + ",path=" + mList_records.get(upRecordNum).path);
                    }
                    upRecordNum++;//失败后的item条目数应该也加上
                    //如果是最后一条就要执行将失败的数据储存起来的逻辑
                    if (upRecordNum == mList_records.size()) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                MyApplication.getSelf().addRecordList(mList_failureRecord);
                                mList_failureRecord.clear();
                                upRecordNum = 0;
                            }
                        }).start();
                    }
                    break;
                case SUCC_UPLOAD_IMAGE:
                case FAIL_UPLOAD_IMAGE:
                    // The failure record holds UUID (the key) and FILE (the path), each only if
                    // its list is non-empty.
                    if (msg.what == FAIL_UPLOAD_IMAGE) {
                        HashMap<String, Object> map = new HashMap<>();
                        if (mList_image_keys.size() > 0)
                            map.put("UUID", mList_image_keys.get(upImageNum));
                        if (mList_image_path.size() > 0)
                            map.put("FILE", mList_image_path.get(upImageNum));
                        mList_failurePicture.add(map);
                    }
                    upImageNum++;
                    // For pictures the batch size is the key count. When it is reached, the HUD is
                    // closed and the listener is told before the failures are stored and the
                    // counter is reset.
                    if (upImageNum == mList_image_keys.size()) {
                        if (isShowing()) {
                            dismiss();
                        }
                        if (uploadFinishedListener != null) {
                            uploadFinishedListener.finish();
                        }
                        new Thread(() -> {
                            MyApplication.getSelf().addImageList(mList_failurePicture);
                            mList_failurePicture.clear();
                            upImageNum = 0;
                        }).start();
                    }
                    break;
            }
        }
    };
    /**
     * Tries 4 rates times 2 encodings times 2 channel layouts, 16 combinations in all. It returns
     * the first recorder that reaches STATE_INITIALIZED, or null if none does. A constructor
     * exception on one combination only moves the search on to the next.
     */
    public AudioRecord findAudioRecord() {
        for (int rate : mSampleRates) {
            for (short audioFormat : new short[]{AudioFormat.ENCODING_PCM_8BIT, AudioFormat.ENCODING_PCM_16BIT}) {
                for (short channelConfig : new short[]{AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO}) {
                    try {
                        Log.d("test", "Attempting rate " + rate + "Hz, bits: " + audioFormat + ", channel: "
                                + channelConfig);
                        int buffer_size = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat);


                        // getMinBufferSize returns ERROR_BAD_VALUE for parameters the device does
                        // not support, so those combinations are skipped without building a
                        // recorder.
                        if (buffer_size != AudioRecord.ERROR_BAD_VALUE) {
                            // check if we can instantiate and have a success
                            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, rate, channelConfig, audioFormat, buffer_size);

                            if (recorder.getState() == AudioRecord.STATE_INITIALIZED)
                                return recorder;
                        }
                    } catch (Exception e) {
                        Log.e("test", rate + "Exception, keep trying.", e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * When false, tapping the add cell shows an error in the HUD instead of opening the picker;
     * setOnConfirm(listener, isEdit) sets it.
     */
    private boolean edit = true;
    /**
     * Same switch for the attachment add button; setOnAttaSize(listener, isEdit) sets it.
     */
    private boolean editFile = true;


    /**
     * 设置只读状态下的多媒体类型
     *
     * @param type                   多媒体类型(0:全部;1:录音;2:图片)
     * @param quesDesView_onlyShow   只读页面UI对象(内含项目描述录音图片等控件)
     * @param list_records_onlyRead  可播放录音列表
     * @param list_picture_canSee_id 可下载图片key_id
     */
    public void setOnlyReadMediaType(int type, final QuestionDescriptionViews quesDesView_onlyShow, ArrayList<RecordBean> list_records_onlyRead, ArrayList<String> list_picture_canSee_id) {
        // FUNCTION_ALL matches both checks, so it builds both the recording list and the picture
        // grid; any other type value builds neither.
        if (type == FUNCTION_ONLY_RECORD || type == FUNCTION_ALL) {
            initRecord_onlyRead(quesDesView_onlyShow, list_records_onlyRead);
        }
        if (type == FUNCTION_ONLY_PICTURE || type == FUNCTION_ALL) {
            initPicture_onlyRead(quesDesView_onlyShow, list_picture_canSee_id);
        }
    }

    /**
     * 设置只读照片类型
     *
     * @param type 只读照片类型
     */
    public NineImageHelper setOnlyReadPicType(int type) {
        // Call this before initPicture_onlyRead, because the value is only read when that method
        // hands the list to the adapter.
        this.onlyReadPicType = type;
        return this;
    }
    public int onlyReadPicType = 0;//只读照片类型

    /**
     * 只读状态初始化所有图片
     *
     * @param quesDesView_onlyShow
     * @param list
     */
    public void initPicture_onlyRead(final QuestionDescriptionViews quesDesView_onlyShow, ArrayList<String> list) {
        // The list is stored even when it is empty, so mList_picture always reflects the last
        // read-only call.
        mList_picture = list;
        if (CommonUtils.IsNull(list)) {
            quesDesView_onlyShow.mRV_image.setVisibility(View.GONE);/*如果没有图片则隐藏掉控件*/
            return;
        }
        quesDesView_onlyShow.mRV_image.setVisibility(View.VISIBLE);
        quesDesView_onlyShow.mRV_image.setLayoutManager(new GridLayoutManager(mContext, 3));
        quesDesView_onlyShow.mRV_image.setNestedScrollingEnabled(false);
        // Removing before adding keeps the decoration from being applied twice when the method
        // runs again on the same RecyclerView.
        quesDesView_onlyShow.mRV_image.removeItemDecoration(MDividerGridItemDecoration);
        quesDesView_onlyShow.mRV_image.addItemDecoration(MDividerGridItemDecoration);
        // The grid height is computed for 3 columns from the item count, with mWidth when setWidth
        // was called and 27dp converted to pixels otherwise; the adapter receives the returned
        // height.
        int adapterHeight = CommonUtils.setImageRecyclerViewHeight(quesDesView_onlyShow.mRV_image, mWidth == 0 ? DensityUtils.dp2px(mContext, 27) : mWidth, 3, list.size(), true);
        mImageAdapter = new Repair_Detail_Image_Adapter(adapterHeight);
        quesDesView_onlyShow.mRV_image.setAdapter(mImageAdapter);
        mImageAdapter.setItems(list, mContext, onlyReadPicType);
        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the video thumbnail from the server image URL plus video.pic. Tapping the thumbnail or
     * the play icon starts a download of video.key, and a null video hides the whole block.
     */
    public void initVideo_onlyRead(final QuestionDescriptionViews views, Video video) {
        this.views = views;
        this.video = video;
        if (video != null) {
            views.mLl_video.setVisibility(View.VISIBLE);
            views.mTv_video.setVisibility(View.GONE);
            views.mLl_video.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, API.IP.ServerImageDown + video.pic, views.mIv_video, false);
            DownLoadController downLoadController = new DownLoadController(mContext, "file_get?" + "systemId=" + Constant.system_code + "&key=" + video.key, false);
            mMap_download.put(video.key,
                    downLoadController);
            views.mIv_video.setOnClickListener(v -> downLoadController.start());
            views.mIv_video_play.setVisibility(View.VISIBLE);
            views.mIv_video_play.setOnClickListener(v -> views.mIv_video.performClick());
        } else {
            views.mLl_video.setVisibility(View.GONE);
        }
    }

    /**
     * Editable video slot. With a video it shows the thumbnail, the play icon and, when hasRight
     * is set, a delete icon. Without one it shows the add icon, or hides the slot when there is no
     * right, and a tap asks for camera and microphone before starting video capture. It returns
     * this for chaining.
     */
    public NineImageHelper setVideo(final QuestionDescriptionViews views, Video video, boolean hasRight) {
        videoViews = views;
        this.video = video;
        views.mLl_video.setVisibility(View.VISIBLE);
        if (this.video != null) {
            if (hasRight) {
                videoViews.mIv_video_delete.setVisibility(View.VISIBLE);
            }
            videoViews.mIv_video.setVisibility(View.VISIBLE);
            videoViews.mRl_video.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, API.IP.ServerImageDown + this.video.pic, videoViews.mIv_video, false);
            DownLoadController downLoadController = new DownLoadController(mContext, "file_get?" + "systemId=" + Constant.system_code + "&key=" + this.video.key, hasRight);
            mMap_download.put(this.video.key,
                    downLoadController);
            videoViews.mIv_video.setOnClickListener(v -> {
                //首先检测是否有本地地址
                if (!TextUtils.isEmpty(mVideoPath)) {
                    VideoPlayActivity.launch(mContext, mVideoPath, true);
                } else {
                    downLoadController.start();
                }
            });
            videoViews.mIv_video_play.setVisibility(View.VISIBLE);
            videoViews.mIv_video_play.setOnClickListener(v -> views.mIv_video.performClick());
            // Deleting calls this method again with null, which rewires the same views into the
            // empty add state; the upload itself is not touched here.
            videoViews.mIv_video_delete.setOnClickListener(v -> {
                setVideo(videoViews, null, hasRight);
            });
        } else {
            if (hasRight) {
                videoViews.mIv_video.setImageResource(R.mipmap.icon_add_video);
            } else {
                videoViews.mIv_video.setVisibility(View.GONE);
                videoViews.mRl_video.setVisibility(View.GONE);
            }
            videoViews.mIv_video_play.setVisibility(View.GONE);
            videoViews.mIv_video_delete.setVisibility(View.GONE);
            videoViews.mIv_video.setOnClickListener(v -> CheckPermission(SCAN_CODE_BASE));
        }
        return this;
    }

    /**
     * Asks for camera and microphone under the given request code; results go to
     * permissionListener, and a rationale is shown in AndPermission's own dialog.
     */
    private void CheckPermission(int RequestCode) {
        AndPermission.with(mContext)
                .requestCode(RequestCode)
                .permission(Permission.CAMERA, Permission.MICROPHONE)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(mContext, rationale).show();
                    }
                })
                .start();
    }

    /**
     * Only SCAN_CODE_BASE has an action: on success it opens video capture with VIDEO_RESULT, and
     * any other request code is ignored.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case SCAN_CODE_BASE: {
                    VideoTakeActivity.launch(mContext, VIDEO_RESULT);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case SCAN_CODE_BASE: {
                    ToastUtils.showMyToast("相机权限获取失败");
                    break;
                }
                default:
                    break;
            }
            ToastUtils.showMyToast("相机权限获取失败");
        }
    };

    /**
     * 只读状态下初始化所有附件
     *
     * @param views 主页控件
     * @param list  数据
     */
    public void initAttachment_onlyRead(final QuestionDescriptionViews views, ArrayList<Attachments> list) {
        // An empty or null list hides the row and also clears any rows left from an earlier call.
        if (CommonUtils.IsNull(list)) {
            views.mRl_attachment.setVisibility(View.GONE);
            views.mAttaLinear.removeAllViews();
            return;
        }
        attaList.clear();
        attaList.addAll(list);
        views.mRl_attachment.setVisibility(View.VISIBLE);
        views.mAttaAdd.setVisibility(View.GONE);
        views.mAttaLinear.removeAllViews();
        if (attaSize != null) {
            attaSize.attaSize(attaList.size());
        }
        for (int i = 0; i < list.size(); i++) {
            final View view = View.inflate(mContext, R.layout.item_node_cell7_attachment, null);
            TextView name = view.findViewById(R.id.node_cell7_attachment_name);
            name.setText(list.get(i).name);
            name.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            ImageView del = view.findViewById(R.id.node_cell7_attachment_del);
            del.setVisibility(View.GONE);
            DownLoadController downLoadController = new DownLoadController(mContext, "file_get?" + "systemId=" + Constant.system_code + "&key=" + list.get(i).key, false);
            mMap_download.put(list.get(i).key,
                    downLoadController);
            name.setOnClickListener(v -> downLoadController.start());
            views.mAttaLinear.addView(view);
        }
    }

    /**
     * Converts maps with the keys key, name and type into Attachments; a map without one of these
     * keys leaves that field null.
     */
    public ArrayList<Attachments> getAttachment(ArrayList<Map<String, String>> list) {
        ArrayList<Attachments> list_s = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Attachments attachments = new Attachments();
            attachments.key = list.get(i).get("key");
            attachments.name = list.get(i).get("name");
            attachments.type = list.get(i).get("type");
            list_s.add(attachments);
        }
        return list_s;
    }

    /**
     * 设置附件列表及附件上传操作
     *
     * @param views 主页控件
     * @param list  附件数据
     */
    public NineImageHelper setAttachment(final QuestionDescriptionViews views, ArrayList<Attachments> list) {
        if (views != null) {
            this.views = views;
        }
        //防刷新
        if (hasInit) {
            return this;
        }
        hasInit = true;
        // A null or empty list is swapped for a new empty list, so the loop below draws no rows
        // while the add button can still appear.
        if (CommonUtils.IsNull(list)) {
            list = new ArrayList<>();
            attaList.clear();
        } else {
            //当存在bean数据时赋值进来,每次处理后进行ui完全刷新
            attaList.clear();
            attaList.addAll(list);
        }
        if (attaSize != null) {
            attaSize.attaSize(attaList.size());
        }
        if (views == null) return this;
        // Falls back to looking up the container in the current page view; if it is still missing,
        // the call ends with an error toast after attaList has already been updated.
        if (views.mRl_attachment == null) {
            views.mRl_attachment = views.mCurrentView.findViewById(R.id.rl_attachment);
        }
        if (views.mRl_attachment == null) {
            ToastUtils.showMyToast("附件上传失败");
            return this;
        }
        views.mRl_attachment.setVisibility(View.VISIBLE);
        views.mAttaLinear.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final View view = View.inflate(mContext, R.layout.item_node_cell7_attachment, null);
            TextView name = view.findViewById(R.id.node_cell7_attachment_name);
            // The key stored as the tag is what the delete handler uses to find this row again
            // among the current children.
            view.setTag(list.get(i).key);
            name.setText(list.get(i).name);
            name.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            ImageView del = view.findViewById(R.id.node_cell7_attachment_del);
            del.setVisibility(View.VISIBLE);
            // Delete scans the current rows for the matching tag, because indexes shift after
            // earlier deletes. It removes the row, shows the add button again, removes the first
            // attaList entry with the same key and reports the new size.
            del.setOnClickListener(v -> {
                for (int i1 = 0; i1 < views.mAttaLinear.getChildCount(); i1++) {
                    View View_Attachment = views.mAttaLinear.getChildAt(i1);
                    if (view.getTag().equals(View_Attachment.getTag())) {
                        views.mAttaLinear.removeViewAt(i1);
                        views.mAttaAdd.setVisibility(View.VISIBLE);
                        for (int i2 = 0; i2 < attaList.size(); i2++) {
                            if (attaList.get(i2).key.equals(View_Attachment.getTag().toString())) {
                                attaList.remove(i2);
                                if (attaSize != null) {
                                    attaSize.attaSize(attaList.size());
                                }
                                return;
                            }
                        }
                        return;
                    }
                }
            });
            DownLoadController downLoadController = new DownLoadController(mContext, "file_get?" + "systemId=" + Constant.system_code + "&key=" + list.get(i).key, true);
            mMap_download.put(list.get(i).key, downLoadController);
            name.setOnClickListener(v -> downLoadController.start());
            views.mAttaLinear.addView(view);
        }
        // For example, with maxAtta 4, four rows hide the add button and three leave it visible.
        if (views.mAttaLinear.getChildCount() < maxAtta) {
            views.mAttaAdd.setVisibility(View.VISIBLE);
        } else {
            views.mAttaAdd.setVisibility(View.GONE);
        }
        // Opens a system chooser for any openable file type; the result comes back as
        // REQUEST_CODE_FILE to the fragment or the Activity, which is expected to call uploadFile.
        views.mAttaAdd.setOnClickListener(v -> {
            if (editFile) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                if (isNeedFragment && fragment != null) {
                    fragment.startActivityForResult(intent, REQUEST_CODE_FILE);
                } else {
                    mContext.startActivityForResult(intent, REQUEST_CODE_FILE);
                }
            } else {
                showErrorWithStatus("不可编辑");
            }
        });
        return this;
    }

    /**
     * 初始化并显示只读录音控件录音list
     *
     * @param quesDesView_onlyShow
     */
    private void initRecord_onlyRead(final QuestionDescriptionViews quesDesView_onlyShow, ArrayList<RecordBean> list_records_onlyRead) {
        mList_records1 = list_records_onlyRead;
        if (CommonUtils.IsNull(list_records_onlyRead)) {
            quesDesView_onlyShow.mRl_record.setVisibility(View.GONE);
            return;
        }
        quesDesView_onlyShow.mRl_record.setVisibility(View.VISIBLE);
        quesDesView_onlyShow.rl_record_title.setVisibility(View.GONE);
        quesDesView_onlyShow.mRv_record.setLayoutManager(new LinearLayoutManager(mContext));
        quesDesView_onlyShow.mRv_record.setNestedScrollingEnabled(false);
        quesDesView_onlyShow.mRv_record.removeItemDecoration(mDividerItemDecoration);
        quesDesView_onlyShow.mRv_record.addItemDecoration(mDividerItemDecoration);
        mAdapter_record_onlyRead = new RecordAdapter(mContext, list_records_onlyRead, false, true, new MediaPlayerListener() {
            @Override
            public void play(RecordBean recordBean) {
                // Play then clears the animation of every item in both lists, so only one item
                // appears to be playing.
                mMediaManager.play(API.IP.ServerImageDown + recordBean.key, () -> stop(recordBean));
                closeOtherAnim();
            }

            @Override
            public void stop(RecordBean recordBean) {
                mMediaManager.stop();
            }

            @Override
            public void cancel(RecordBean recordBean) {
            }
        });
        quesDesView_onlyShow.mRv_record.setAdapter(mAdapter_record_onlyRead);
        mAdapter_record_onlyRead.notifyDataSetChanged();
    }

    /**
     * 遍历全部item实现播放状态下全部item播放器动画关闭
     */
    private void closeOtherAnim() {
        //遍历全部item实现播放状态下全部item播放器动画关闭
        if (mAdapter_record != null) {
            mAdapter_record.stopCurrentAnim();
        }
        if (mAdapter_record_onlyRead != null) {
            mAdapter_record_onlyRead.stopCurrentAnim();
        }
    }

    /**
     * 根据传进来的maxNum进行重新赋值照片数量
     *
     * @param maxNum 最大上传数量
     */
    protected void setPicMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * @param type         多媒体类型(0:全部,1:录音,2:图片,3:附件)
     * @param quesDesView  主页UI对象
     * @param recordView   录音按钮UI对象
     */
    public NineImageHelper setMultiMediaType(int type, final QuestionDescriptionViews quesDesView, CommonMediaBottomButtonView recordView) {
        this.quesDesView = quesDesView;
        mType_function = type;
        if (type == FUNCTION_ALL || type == FUNCTION_ONLY_RECORD) {
            mRecordView = recordView;
            initRecord(quesDesView.mRv_record);
        }
        if (mType_function == FUNCTION_ALL || mType_function == FUNCTION_ONLY_PICTURE) {
            initPicture(quesDesView.mRV_image, quesDesView);
        }
        quesDesView.setBottomButtonView(recordView);
        return this;
    }

    /**
     * 设置是否显示加号
     *
     * @param IsNeedAddIcon 是否需要显示加号
     */
    public NineImageHelper isNeedAddIcon(boolean IsNeedAddIcon) {
        this.IsNeedAddIcon = IsNeedAddIcon;
        return this;
    }

    /**
     * 初始化录音功能
     */
    private void initRecord(RecyclerView recyclerView) {
        gestureListener listener = new gestureListener();
        final GestureDetector detector = new GestureDetector(listener);//手势监听
        mRecordView.mLongPressRecordView.setFocusable(true);
        mRecordView.mLongPressRecordView.setClickable(true);
        mRecordView.mLongPressRecordView.setLongClickable(true);
        // Up or cancel ends the recording when the below-23 probe flag is set. Events reach the
        // gesture detector, which runs the permission check on down and starts recording on long
        // press, only while no recording is running.
        mRecordView.mLongPressRecordView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if ((action == MotionEvent.ACTION_UP/*手指抬起事件*/ ||
                    action == MotionEvent.ACTION_CANCEL /*事件取消*/) && MP3Recorder1.hasRecordRight) {
                endRecord();
            }
            if (!isNewRecord/*是否正在录制语音*/)
                return detector.onTouchEvent(event);/*正在录制时不处理touch事件*/
            return true;
        });

        mRecordView.mLongPressRecordView.setListener(new LongPressRecordView.OnGestureListener() {
            @Override
            public void longClick() {
                // On API 23 and above the runtime permission result in hasRecordRight decides;
                // below it the probe result in MP3Recorder1.hasRecordRight decides, with a toast
                // when it is false.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (hasRecordRight) startRecord();
                } else {
                    if (MP3Recorder1.hasRecordRight) {
                        startRecord();
                    } else {
                        ToastUtils.showMyToast("您无录音权限");
                    }
                }
            }

            @Override
            public void actionUp() {
                if (MP3Recorder1.hasRecordRight) endRecord();
            }

            @Override
            public void onDown() {
                if (Build.VERSION.SDK_INT >= 23) {
                    //检查版本，以防调用时出错
                    checkPermission(65536, Permission.MICROPHONE, new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                            if (requestCode == 65536) {
                                //成功
                                Log.e("tag", "有录音权限");
                                // A grant that follows a rationale only clears isDeny;
                                // hasRecordRight becomes true on the next granted check.
                                if (isDeny) {
                                    isDeny = false;
                                } else {
                                    hasRecordRight = true;
                                }
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> grantPermissions) {
                            hasRecordRight = false;
                            ToastUtils.showMyToast("录音权限获取失败");
                        }
                    }, new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            Log.e("tag", " showRequestPermissionRationale");
                            hasRecordRight = false;
                            isDeny = true;
                            AndPermission.rationaleDialog(mContext, rationale).show();
                        }
                    });
                } else {
                    checkLowVersionPermission();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.removeItemDecoration(mDividerItemDecoration);
        recyclerView.addItemDecoration(mDividerItemDecoration);
        recyclerView.setNestedScrollingEnabled(false);
        //初始化语音列表的动画状态
        for (int i = 0; i < mList_records.size(); i++)
            mList_records.get(i).animIsFinished = true;
        // The editable adapter is created with the flags (true, false) and the read-only one with
        // (false, true); its listener plays, stops and deletes items of mList_records.
        recyclerView.setAdapter((mAdapter_record = new RecordAdapter(mContext, mList_records, true, false, new MediaPlayerListener() {
            @Override
            public void play(RecordBean bean) {
                //当前播放的语音
                playBean = bean;
                closeOtherAnim();
                // A local path is preferred, which covers recordings made on this device;
                // otherwise the file is streamed from the server download URL plus its key.
                String path = bean != null && !TextUtils.isEmpty(bean.path) ? bean.path : API.IP.ServerImageDown + bean.key;
                mMediaManager.playSound(
                        path, mediaPlayer -> {
                            //结束回掉也需要做列表元素的状态恢复
                            Log.e("tag", "finished");
                            stop(bean);
                        });
            }

            @Override
            public void stop(RecordBean bean) {
                mAdapter_record.stopAnim(bean);
            }

            @Override
            public void cancel(RecordBean bean) {
                // Cancel deletes the local file if it exists, removes the item from the list, and
                // stops playback when the deleted item has the same key as the one last played.
                File file = new File(bean.path);
                if (file.exists()) {
                    Log.e("tag", "删除文件！");
                    file.delete();
                }
                mList_records.remove(bean);
                mAdapter_record.notifyDataSetChanged();
                //如果是当前正在播放的录音则直接取消播放
                if (playBean != null && mMediaManager != null) {
                    if (bean.key.equals(playBean.key)) {
                        mMediaManager.mediaStop();
                    }
                }
            }
        })));
    }

    /**
     * Tests the microphone by starting a recording and checking its state, then stops and releases
     * it. If findAudioRecord returned null or the recorder throws, the exception is caught and
     * MP3Recorder1.hasRecordRight keeps its previous value.
     */
    private void checkLowVersionPermission() {
        //6.0以下通过试录音判断是否有录音权限
        if (audioRecord == null) {
            audioRecord = findAudioRecord();
        }
        try {
            audioRecord.startRecording();
            MP3Recorder1.hasRecordRight = audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
            audioRecord.stop();
            audioRecord.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束录制
     */
    private void endRecord() {
        if (isNewRecord) {
            mRecordView.setImage(false);
            mRecordView.setTime("按住说话");
            mp3Recorder.stop();
            mHandler.removeCallbacks(mTimer);
            mRecord_time = 0;
            isNewRecord = false;
            PreferencesUtility.getInstance(mContext).setSomething(
                    /*语音保存地址*/
                    mp3Recorder.getAbsolutePath(),
                    /*语音总计时间*/
                    mp3Recorder.getTime());
            //获取录音储存路径key
            mList_records.add(new RecordBean().setPath(mp3Recorder.getAbsolutePath())
                    .setTime(mp3Recorder.getTime()).setType("cell2")
                    .setKey(mp3Recorder.getKey()));

            mAdapter_record.notifyDataSetChanged();
            mRecordView.endAnim();
        }
    }

    /**
     * 后台异步上传文件，根据type来区分上传的是录音还是图片
     */
    private class UpLoadTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<Activity> weakAty;
        private String type;

        private UpLoadTask(Activity aty, String type) {
            weakAty = new WeakReference<>(aty);
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... params) {
            String url = "";
            if ("upLoadImage".equals(type)) {
                // The batch starts only while the shared counter is 0 and both the path list and
                // the key list are non-empty; otherwise the task ends without a single message.
                if (upImageNum == 0 && !CommonUtils.IsNull(mList_image_path) && !CommonUtils.IsNull(mList_image_keys)) {
                    for (int i = 0; i < mList_image_path.size(); i++) {
                        String uploadFile = mList_image_path.get(i);
                        File file = new File(uploadFile);
                        // A missing file counts as a failure, so the handler's count still reaches
                        // the list size.
                        if (file.exists()) {
                            //上传文件完整地址=IP+key
                            url = API.IP.ServerImageUp + mList_image_keys.get(i);
                            Log.e("url", url);
                            String status = UploadImage.uploadFiles(file, url);
                            if (status != null) {
                                // This exact string from UploadImage means the network is down.
                                // This image and the rest of the batch are reported as failures.
                                if (status.equals("网络异常，请检查网络后重试")) {
                                    //文件上传失败可直接结束不需要再次处理先前进度文件
                                    for (int j = i; j < mList_image_path.size(); j++) {
                                        Message message = new Message();
                                        message.what = FAIL_UPLOAD_IMAGE;
                                        mHandler.sendMessage(message);
                                    }
                                    return null;
                                }
                                //如果图片上传成功
                                String result = "";
                                // A reply that is not JSON, or has no Result field, leaves result
                                // empty and is counted as a failure.
                                try {
                                    JSONObject jsonObject = new JSONObject(status);
                                    result = jsonObject.getString("Result");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if ("success".equals(result)) {
                                    Message message = new Message();
                                    message.what = SUCC_UPLOAD_IMAGE;
                                    mHandler.sendMessage(message);
                                } else {
                                    Log.e("params", "网络异常，请检查网络后重试");
                                    Message message = new Message();
                                    message.what = FAIL_UPLOAD_IMAGE;
                                    mHandler.sendMessage(message);
                                }
                            } else {
                                Message message = new Message();
                                message.what = FAIL_UPLOAD_IMAGE;
                                mHandler.sendMessage(message);
                            }
                        } else {
                            Message message = new Message();
                            message.what = FAIL_UPLOAD_IMAGE;
                            mHandler.sendMessage(message);
                        }
                        // Cancellation is checked only after a file's message has been sent, so a
                        // cancelled task stops between files.
                        if (isCancelled()) {
                            return null;
                        }
                    }
                }
            } else if ("upLoadRecord".equals(type)) {
                // Same protocol as the picture branch, but over mList_records, using each bean's
                // path and key and the record message codes.
                if (upRecordNum == 0 && !CommonUtils.IsNull(mList_records)) {
                    for (int i = 0; i < mList_records.size(); i++) {
                        String uploadFile = mList_records.get(i).path;
                        File file = new File(uploadFile);
                        if (file.exists()) {
                            //上传文件完整地址=IP+key
                            url = API.IP.ServerImageUp + mList_records.get(i).key;
                            Log.e("url", url);
                            String status = UploadImage.uploadFiles(file, url);
                            if (status != null) {
                                if (status.equals("网络异常，请检查网络后重试")) {
                                    //文件上传失败可直接结束不需要再次处理先前进度文件
                                    for (int j = i; j < mList_records.size(); j++) {
                                        Message message = new Message();
                                        message.what = FAIL_UPLOAD_RECORD;
                                        mHandler.sendMessage(message);
                                    }
                                    return null;
                                }
                                //如果语音上传成功
                                String result = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(status);
                                    result = jsonObject.getString("Result");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (result.equals("success")) {
                                    Message message = new Message();
                                    message.what = SUCC_UPLOAD_RECORD;
                                    mHandler.sendMessage(message);
                                } else {
                                    Log.e("params", "网络异常，请检查网络后重试");
                                    Message message = new Message();
                                    message.what = FAIL_UPLOAD_RECORD;
                                    mHandler.sendMessage(message);
                                }
                            } else {
                                Message message = new Message();
                                message.what = FAIL_UPLOAD_RECORD;
                                mHandler.sendMessage(message);
                            }
                        } else {
                            Message message = new Message();
                            message.what = FAIL_UPLOAD_RECORD;
                            mHandler.sendMessage(message);
                        }
                        if (isCancelled()) {
                            return null;
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * 上传录音
     */
    protected void upLoadRecord() {
        UpLoadTask upLoadTask = new UpLoadTask(mContext, "upLoadRecord");
        upLoadTask.execute();
    }

    /**
     * Cell width for the grid height calculation; 0 means fall back to 27dp.
     */
    private int mWidth = 0;

    /**
     * 开始录音
     */
    private void startRecord() {
        try {
            isNewRecord = true;
            mRecordView.setImage(true);
            mp3Recorder = RecorderManager.getInstance(System.currentTimeMillis() + "");
            mp3Recorder.start();
            if (MP3Recorder1.hasRecordRight) {
                mHandler.post(mTimer);
            } else {
                mRecordView.setImage(false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 录音文件
     */
    protected List getRecordDaveData() {
        return mList_records;
    }

    /**
     * Latest lists passed to the read-only picture and recording setup, kept for callers to read
     * back.
     */
    public ArrayList<String> mList_picture = new ArrayList<>();
    public ArrayList<RecordBean> mList_records1 = new ArrayList<>();

    /**
     * 初始化照片
     */
    private void initPicture(RecyclerView recyclerView, final QuestionDescriptionViews quesDesView) {
        if (IsNeedAddIcon && CommonUtils.IsNull(mList_image)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Is_Show", true);
            map.put("Image_Bit", null);
            mList_image.add(map);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.removeItemDecoration(MDividerGridItemDecoration);
        recyclerView.addItemDecoration(MDividerGridItemDecoration);
        int adapterHeight = CommonUtils.setImageRecyclerViewHeight(recyclerView, mWidth == 0 ? DensityUtils.dp2px(mContext, 27) : mWidth, 3, mList_image.size(), false);
        recyclerView.setAdapter((mAdapter_image = new CommonAddPictureAdapter(adapterHeight)));
        mAdapter_image.setOnItemClickListener((type, position) -> {
            if (type == 1) {
                //添加图片
                if (edit) {
                    addImageFromLocal();
                } else {
                    showErrorWithStatus("不可编辑");
                }
            } else if (type == 2) {
                //如果点击查看大图
                Intent i = new Intent(mContext, Repair_Create_Image_Page.class);
                //存在一种情况，当前点击的position在path中不存在，此处需要避免
                if (position >= mList_image_path.size()) {
                    return;
                }
                i.putExtra("path", mList_image_path.get(position));
                i.putExtra("position", position);
                mContext.startActivityForResult(i, IMAGE_RESULT);
            } else if (type == 3) {
                //删除图片
                mList_image.remove(position);
                mList_image_path.remove(position);
                if (mList_image_keys.size() > position) {
                    mList_image_keys.remove(position);
                    hasPicChange = true;
                }
                if (mList_image_path.size() == maxNum - 1) {
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("Is_Show", true);
                    map1.put("Image_Bit", null);
                    mList_image.add(map1);
                }
                mAdapter_image.setItems(mList_image, mContext, 1);
                // The label counts cells minus the trailing add cell and shows a fixed total of 9,
                // whatever maxNum is.
                quesDesView.setNumText("添加图片（" + (mList_image.size() - 1) + "/" + "9）");
                mAdapter_image.notifyDataSetChanged();
                // deletePic runs only when a confirmClick listener is also set; confirmClick
                // receives the key count after the delete.
                if (confirmClick != null) {
                    confirmClick.confirmClick(mList_image_keys.size());
                    if (deletePic != null) {
                        deletePic.deletePic();
                    }
                }
            }
        });
        mAdapter_image.setItems(mList_image, mContext, 1);
        mAdapter_image.notifyDataSetChanged();
    }

    /**
     * 本地添加图片
     */
    protected void addImageFromLocal() {
        if (CommonUtils.is1Time()) return;
        // 自由配置选项
        ImgSelConfig config = new ImgSelConfig.Builder(mContext, loader)
                // 是否多选
                .multiSelect(true)
                // 保存上次选择图片状态
                .rememberSelected(false)
                .btnTextColor(Color.WHITE)
                .statusBarColor(mContext.getResources().getColor(R.color.BgBlue_2E3679))
                .backResId(R.mipmap.nav_back)
                .title("选择图片")
                .titleColor(Color.WHITE)
                .titleBgColor(mContext.getResources().getColor(R.color.BgBlue_2E3679))
                .needCrop(false)
                .cropSize(1, 1, 200, 200)
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(maxNum - mList_image_path.size())
                .build();
        // 调用图库选择
        if (REQUEST_CODEV == 0) REQUEST_CODEV = REQUEST_CODE;
        if (isNeedFragment && fragment != null) {
            Repair_ImgSelActivity.startActivity(fragment, config, REQUEST_CODEV);
        } else {
            Repair_ImgSelActivity.startActivity(mContext, config, REQUEST_CODEV);
        }
    }

    /**
     * Thumbnails in the picker are loaded with Glide from the given path.
     */
    private ImageLoader loader = (context, path, imageView) -> Glide.with(context)
            .load(path)
            .into(imageView);

    /**
     * Position in the current download chain; it is shared across the recursive calls and reset to
     * 0 when the chain finishes.
     */
    private int index_download = 0;

    /**
     * 图片下载
     *
     * @param photos
     */
    public void downloadImage(final List<String> photos) {
        Bitmap defaultBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.image_loading_icon)).getBitmap();
        if (firstAddImage) {
            mAdapter_image.setCanDelete(false);
            for (int i = 0; i < photos.size(); i++) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("Is_Show", false);
                map.put("Image_Bit", defaultBitmap);
                map.put("show_delete", false);
                // Placeholders go before the add cell, or at 0 if the list is empty. For example,
                // [add] with 3 photos becomes [p, p, p, add].
                this.mList_image.add(this.mList_image.size() - 1 == -1 ? 0 : this.mList_image.size() - 1, map);
            }
            if (this.mList_image.size() >= maxNum + 1) {
                this.mList_image.remove(maxNum);
            }
            firstAddImage = false;
        }
        // Runs on the UI thread because every later step of the recursion arrives from a download
        // thread.
        mContext.runOnUiThread(() -> {
            if (mAdapter_image != null) {
                mAdapter_image.notifyDataSetChanged();
            }
            if (confirmClick != null) {
                confirmClick.confirmClick(photos.size());
            }
        });
        if (index_download < photos.size()) {
            Log.e("photos.get(i)", "第" + index_download + "张图片" + photos.get(index_download));
            // The download runs on a new thread, and its callback starts the next step of the
            // chain from that thread.
            DownLoadImageService it = new DownLoadImageService(mContext, API.IP.ServerImageDown + photos.get(index_download), new ImageDownLoadCallBack() {

                @Override
                public void onDownLoadSuccess(File file) {
                    // 在这里执行图片保存方法
                    Message message = new Message();
                    message.obj = file;
                    // The position is read before the index moves on, so the handler fills the
                    // placeholder that belongs to this photo.
                    message.arg1 = index_download;
                    message.arg2 = photos.size();
                    message.what = DOWNLOAD_IMAGE_SUCCESS;
                    mHandler.sendMessage(message);
                    index_download++;
                    downloadImage(photos);
                }

                // This callback sends no file or position and does not start the next download.
                @Override
                public void onDownLoadSuccess(Bitmap bitmap) {
                    Message message = new Message();
                    message.what = DOWNLOAD_IMAGE_SUCCESS;
                    mHandler.sendMessage(message);
                }

                @Override
                public void onDownLoadFailed() {
                    // A failed photo keeps its loading placeholder and adds no path or key; the
                    // chain moves on to the next photo.
                    Message message = new Message();
                    message.what = DOWNLOAD_IMAGE_FAIL;
                    mHandler.sendMessage(message);
                    index_download++;
                    downloadImage(photos);
                }
            });
            new Thread(it).start();
        } else {
            index_download = 0;
        }
    }

    /**
     * Resets the shared counter first, so the task's counter-is-0 guard lets the picture batch
     * start.
     */
    public void upLoadImage() {
        upImageNum = 0;//重置上传下标
        UpLoadTask upLoadTask = new UpLoadTask(mContext, "upLoadImage");
        upLoadTask.execute();
    }

    /**
     * Uploads the video under the key project_id + current milliseconds + file suffix, then the
     * JPEG thumbnail under a second key. Only when both succeed does setVideo show the new video
     * with those keys. UpLoadSuccess is posted after the thumbnail attempt to close the HUD.
     */
    public void uploadVideo(File uploadFile, Bitmap bitmap) {
        showWithStatus("正在上传数据");
        new Thread(() -> {
            String suffix = uploadFile.getName().substring(uploadFile.getName().lastIndexOf("."));
            String finalUri = Constant.project_id + System.currentTimeMillis() + suffix;
            //上传文件完整地址=IP+key
            String url = API.IP.ServerImageUp + finalUri;
            String status = UploadImage.uploadFiles(uploadFile, url);
            LogUtil.e("上传文件结果：" + status);
            if (status != null) {
                mContext.runOnUiThread(() -> {
                    //先上传视频本身，然后上传图片
                    String result = null;
                    try {
                        JSONObject jsonObject = new JSONObject(status);
                        result = jsonObject.getString("Result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(result) && result.equals("success")) {
                        //上传成功
                        new Thread(() -> {
                            File file_bitmap = getFile(bitmap);
                            String suffix1 = file_bitmap.getName().substring(file_bitmap.getName().lastIndexOf("."));
                            String finalUri1 = Constant.project_id + System.currentTimeMillis() + suffix1;
                            //上传文件完整地址=IP+key
                            String url1 = API.IP.ServerImageUp + finalUri1;
                            String status1 = UploadImage.uploadFiles(file_bitmap, url1);
                            if (status1 != null) {
                                mContext.runOnUiThread(() -> {
                                    String result1 = null;
                                    try {
                                        JSONObject jsonObject = new JSONObject(status1);
                                        result1 = jsonObject.getString("Result");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (!TextUtils.isEmpty(result1) && result1.equals("success")) {
                                        //上传成功
                                        Video video = new Video();
                                        video.key = finalUri;
                                        video.pic = finalUri1;
                                        setVideo(videoViews, video, true);
                                        // The app-wide video bitmap is recycled only after both
                                        // uploads succeeded.
                                        MyApplication.getSelf().videoBitmap.recycle();
                                    }
                                });
                            } else {
                                showErrorWithStatus("网络异常，请检查网络后重试");
                                Log.e("params", "网络异常，请检查网络后重试");
                            }
                            mHandler.sendEmptyMessage(UpLoadSuccess);/*提示上传完成*/
                        }).start();
                    } else {
                        //上传失败
                        showErrorWithStatus("网络异常，请检查网络后重试");
                        Log.e("params", "网络异常，请检查网络后重试");
                    }
                });
            } else {
                mContext.runOnUiThread(() -> showErrorWithStatus("网络异常，请检查网络后重试"));
                Log.e("params", "网络异常，请检查网络后重试");
            }
        }).start();
    }

    /**
     * Compresses the bitmap as JPEG at quality 50 into temp.jpg at the root of external storage,
     * overwriting any earlier file, and returns that File even when writing failed.
     */
    public File getFile(Bitmap bitmap) {
        //保存进sd卡中
        ByteArrayOutputStream baos = new ByteArrayOutputStream();//字节数组输出流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);//压缩位图
        InputStream is = new ByteArrayInputStream(baos.toByteArray());//将字节数组输出流转化为字节数组输入流
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buf = new byte[1024 * 100];
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 文件上传
     *
     */
    public void uploadFile(File uploadFile) {
        showWithStatus("正在上传数据");
        new Thread(() -> {
            //上传
            String suffix = uploadFile.getName().lastIndexOf(".") < 0 ? "" : uploadFile.getName().substring(uploadFile.getName().lastIndexOf("."));
            String finalUri = Constant.project_id + System.currentTimeMillis() + suffix;
            //上传文件完整地址=IP+key
            String url = API.IP.ServerImageUp + finalUri;
            String status = UploadImage.uploadFiles(uploadFile, url);
            LogUtil.e("上传文件结果：" + status);
            if (status != null) {
                mContext.runOnUiThread(() -> {
                    String result = null;
                    try {
                        JSONObject jsonObject = new JSONObject(status);
                        result = jsonObject.getString("Result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(result) && result.equals("success")) {
                        //上传成功
                        Attachments attachments = new Attachments();
                        attachments.key = finalUri;
                        attachments.name = uploadFile.getName();
                        attachments.type = "file";
                        attaList.add(attachments);
                        //新建列表并去重后刷新界面
                        ArrayList<Attachments> list = removeSameAtta(new ArrayList<>(attaList));
                        // The private overload sets hasInit to false first, so setAttachment's
                        // once-only guard lets this redraw happen.
                        setAttachment(views, list, false);
                    } else {
                        //上传失败
                        ToastUtils.showMyToast("网络异常，请检查网络后重试");
                        Log.e("params", "网络异常，请检查网络后重试");
                    }
                    mHandler.sendEmptyMessage(UpLoadSuccess);/*提示上传完成*/
                });
            } else {
                mContext.runOnUiThread(() -> showErrorWithStatus("网络异常，请检查网络后重试"));
            }
        }).start();
    }

    /**
     * 去重
     *
     * @param strings
     * @return
     */
    public ArrayList<Attachments> removeSameAtta(ArrayList<Attachments> strings) {
        for (int i = 0; i < strings.size() - 1; i++) {
            for (int j = strings.size() - 1; j > i; j--) {
                if (strings.get(j).key.equals(strings.get(i).key)) {
                    strings.remove(j);
                }
            }
        }
        return strings;
    }

    /**
     * Touch gestures of the record button: a down runs the permission check, and a long press
     * starts recording when the check allows it; taps are reported as handled.
     */
    public class gestureListener extends GestureDetector.SimpleOnGestureListener {
        private View change;
        private boolean flag;
        private float bottom;
        private LuminanceSource defaul;

        @Override
        public boolean onDown(MotionEvent e) {
            if (Build.VERSION.SDK_INT >= 23) {
                //检查版本，以防调用时出错
                checkPermission(65536, Permission.MICROPHONE, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == 65536) {
                            //成功
                            Log.e("tag", "有录音权限");
                            if (isDeny) {
                                isDeny = false;
                            } else {
                                hasRecordRight = true;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> grantPermissions) {
                        hasRecordRight = false;
                        ToastUtils.showMyToast("录音权限获取失败");
                    }
                }, new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        Log.e("tag", " showRequestPermissionRationale");
                        hasRecordRight = false;
                        isDeny = true;
                        AndPermission.rationaleDialog(mContext, rationale).show();
                    }
                });
            } else {
                checkLowVersionPermission();
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            LogUtil.e("onShowPress");
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            setLongPressDoing(e);
        }

        private void setLongPressDoing(MotionEvent e) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (hasRecordRight) startRecord();
            } else {
                if (MP3Recorder1.hasRecordRight) {
                    startRecord();
                } else {
                    ToastUtils.showMyToast("您无录音权限");
                }
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    /**
     * android6.X权限检测
     *
     * @param requestCode
     * @param permissions
     * @param listener
     * @param rationaleListener
     */
    public void checkPermission(int requestCode, String[] permissions, PermissionListener listener, RationaleListener rationaleListener) {
        AndPermission.with(mContext)
                .requestCode(requestCode)
                .permission(permissions)
                .callback(listener)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * 设置图片宽度
     *
     * @param width 宽度
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    /**
     * 刷新界面
     *
     * @param view
     */
    private void setAttachment(final QuestionDescriptionViews view, ArrayList<Attachments> attaLists, boolean data) {
        hasInit = data;
        setAttachment(view, attaLists);
    }

    /**
     * 清空图片路径缓存内容
     */
    public void clearImageCache() {
        mList_image_keys.clear();
        mList_image_path.clear();
    }

    public void setOnDeletePic(DeletePic deletePic) {
        this.deletePic = deletePic;
    }

    /**
     * Called after a picture delete, only when a ConfirmClick listener is also set.
     */
    public interface DeletePic {
        void deletePic();
    }

    /**
     * 设置图片数量回调
     *
     * @param confirmClick
     */
    public NineImageHelper setOnConfirm(ConfirmClick confirmClick) {
        this.confirmClick = confirmClick;
        return this;
    }

    /**
     * 设置图片数量回调及图片是否可编辑
     *
     * @param confirmClick
     * @param isEdit
     */
    public NineImageHelper setOnConfirm(ConfirmClick confirmClick, boolean isEdit) {
        this.confirmClick = confirmClick;
        this.edit = isEdit;
        return this;
    }

    /**
     * 设置附件数量回调
     *
     * @param attaSize
     */
    public NineImageHelper setOnAttaSize(AttaSize attaSize) {
        this.attaSize = attaSize;
        return this;
    }

    /**
     * 设置附件数量回调及附件是否可编辑
     *
     * @param attaSize
     * @param isEdit
     */
    public NineImageHelper setOnAttaSize(AttaSize attaSize, boolean isEdit) {
        this.attaSize = attaSize;
        this.editFile = isEdit;
        return this;
    }

    /**
     * Called once a picture upload batch has been fully counted, after the HUD has been closed.
     */
    public NineImageHelper setUploadFinishedListener(UploadFinishedListener listener) {
        uploadFinishedListener = listener;
        return this;
    }

    /**
     * No operation.
     */
    @Override
    public void showWithProgress() {
        //未加功能
    }

    @Override
    public void show() {
        getHUD().show();
    }

    @Override
    public boolean isShowing() {
        // getHUD may create the HUD as a side effect, and returns null once the Activity is
        // finishing.
        if (getHUD() != null) return getHUD().isShowing();
        return false;
    }

    @Override
    public void showWithStatus(String s) {
        // The HUD is not shown for a finishing Activity, which avoids creating or showing it while
        // the window is going away.
        if (!mContext.isFinishing())
            getHUD().showWithStatus(s);
    }

    @Override
    public void showInfoWithStatus(String s) {
        if (!mContext.isFinishing())
            getHUD().showInfoWithStatus(s);
    }

    @Override
    public void showSuccessWithStatus(String s) {
        if (!mContext.isFinishing())
            getHUD().showSuccessWithStatus(s);
    }

    @Override
    public void showErrorWithStatus(String s) {
        Log.e("tag", "showErrorWithStatus=" + s);
        if (!mContext.isFinishing())
            getHUD().showErrorWithStatus(s);
    }

    @Override
    public void dismiss() {
        // Only closes a HUD that already exists and is showing; it never creates one.
        if (mSvProgressHUD != null && mSvProgressHUD.isShowing())
            getHUD().dismiss();
    }

    /**
     * Creates the HUD on first use unless the Activity is finishing, in which case it may return
     * null; cancelling the HUD triggers the Activity's back action.
     */
    public SVProgressHUD getHUD() {
        if (mSvProgressHUD == null && !mContext.isFinishing()) {
            mSvProgressHUD = new SVProgressHUD(mContext);
            mSvProgressHUD.setOnCancelListener(dialog -> mContext.onBackPressed());
        }
        return mSvProgressHUD;
    }

    /**
     * The three showX methods below show toasts through ToastUtils instead of the HUD.
     */
    public void showSuccess(String msg) {
        ToastUtils.showNoticeSuccess(mContext, msg);
    }

    public void showFail(String msg) {
        ToastUtils.showNoticeFaild(mContext, msg);
    }

    public void showError(String msg) {
        ToastUtils.showNoticeError(mContext, msg);
    }

    /**
     * Callback interfaces the host screen implements to hear about picture counts, attachment
     * counts and the end of a picture upload.
     */
    public interface ConfirmClick {
        void confirmClick(int size);
    }

    public interface AttaSize {
        void attaSize(int size);
    }

    public interface UploadFinishedListener {
        void finish();
    }

    /**
     * 获取文件存储路径
     *
     * @return
     */
    public String getFilePath() {
        String SD_path = Environment.getExternalStorageDirectory() + "/JianDan/Camera";
        File f = new File(SD_path);
        if (!f.exists()) {
            f.mkdirs();
        }
        SD_path = SD_path + "/" + System.currentTimeMillis() + "2.png";
        return SD_path;
    }

}
