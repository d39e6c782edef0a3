/*
 * Gives fragments access to their host FatherActivity's HUD and notices, each skipped when the
 * fragment has no activity. It also provides a lazily built NineImageHelper for picking and
 * showing media. helper() creates the helper on first use. On every call it then points the
 * helper's lists at this fragment's fields and copies video and maxNum, so changes to those fields
 * reach the helper before each media call.
 */
package com.example.yanfapersagy.sgyworkorder.Base;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.CommonAddPictureAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils.OnNetWorkRetryListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils.ShowExceptionUIHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the app's fragments: the host FatherActivity's progress HUD and notices, the empty /
 * no-network view helper, and a NineImageHelper (results come back to this fragment) whose lists
 * are the media fields below.
 */
public class BaseFragment extends Fragment {
    public ShowExceptionUIHelper mShowExceptionUIHelper;
    /**
     * These lists are assigned to the helper's fields by reference in helper(), so both hold the
     * same list objects.
     */
    public ArrayList<String> mList_image_keys = new ArrayList<>();
    public ArrayList<String> mList_image_path = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> mList_image = new ArrayList<>();
    /** 录音（RecordBean） */
    public List mList_records = new ArrayList<>();
    /** 附件；元素为 Attachments（表单回填时也可能是 key/name/type 的 Map） */
    public ArrayList attaList = new ArrayList<>();
    public CommonAddPictureAdapter mAdapter_image;
    public Video video;
    /**
     * Pushed to the helper through setPicMaxNum on every helper() call. A change takes effect at
     * the next media call.
     */
    public int maxNum = 9;
    /**
     * Created on first use by helper() rather than in the constructor, because the helper is built
     * with getActivity(), which is null until the fragment is attached.
     */
    private Helper mHelper;

    public interface OnConfirmSize {
        void onConfirmSize(int size);
    }

    private class Helper extends NineImageHelper {
        Helper() {
            super(getActivity());
            setNeedFragment(true);
            setFragment(BaseFragment.this);
        }

        @Override
        public NineImageHelper setVideo(QuestionDescriptionViews views, Video video, boolean hasRight) {
            // The video is mirrored back into the fragment's field, because helper() copies the
            // fragment's video into the helper on each call. Without this, the next call would
            // overwrite the helper's video with the old value.
            BaseFragment.this.video = video;
            return super.setVideo(views, video, hasRight);
        }

        void records() {
            upLoadRecord();
        }

        void maxNum(int max) {
            setPicMaxNum(max);
        }
    }

    public BaseFragment() {
        super();
    }

    /** 宿主页面 */
    public FatherActivity getMyActivity() {
        // Throws ClassCastException if the host is not a FatherActivity, and returns null while
        // the fragment is detached.
        return (FatherActivity) getActivity();
    }

    /** 把本页字段交给 helper 后返回它 */
    @SuppressWarnings("unchecked")
    private NineImageHelper helper() {
        if (mHelper == null) {
            mHelper = new Helper();
        }
        mHelper.mList_image_keys = mList_image_keys;
        mHelper.mList_image_path = mList_image_path;
        mHelper.mList_image = mList_image;
        mHelper.mList_records = mList_records;
        mHelper.attaList = attaList;
        mHelper.video = video;
        mHelper.maxNum(maxNum);
        return mHelper;
    }

    /** 图片数量回调，isEdit 为 false 时不可添加 */
    public BaseFragment setOnConfirm(OnConfirmSize onConfirm, boolean isEdit) {
        // A null callback is passed on as null; otherwise the method reference adapts it to the
        // helper's own callback type.
        helper().setOnConfirm(onConfirm == null ? null : onConfirm::onConfirmSize, isEdit);
        return this;
    }

    /** @param type 0 全部，1 录音，2 图片，3 附件 */
    public BaseFragment setMultiMediaType(int type, QuestionDescriptionViews views, CommonMediaBottomButtonView recordView) {
        helper().setMultiMediaType(type, views, recordView);
        // Copied after the call so the fragment holds whatever picture adapter the helper has once
        // setup is done.
        mAdapter_image = mHelper.mAdapter_image;
        return this;
    }

    public void downloadImage(List<String> keys) {
        helper().downloadImage(keys);
    }

    public void clearImageCache() {
        // Only keys and paths are cleared; mList_image, records and attachments are kept.
        mList_image_keys.clear();
        mList_image_path.clear();
    }

    public void upLoadRecord() {
        // helper() runs first so the helper exists and holds the current lists and records before
        // the upload starts.
        helper();
        mHelper.records();
    }

    public String getFilePath() {
        return getMyActivity().getFilePath();
    }

    /**
     * 初始化异常界面（无数据/无网络），重试时先恢复内容再回调 listener。
     */
    protected ShowExceptionUIHelper initShowExceptionView(View currentView, OnNetWorkRetryListener listener) {
        // The earlier helper resets its content view before a new helper takes over currentView.
        if (mShowExceptionUIHelper != null) {
            mShowExceptionUIHelper.resetContentView();
        }
        mShowExceptionUIHelper = new ShowExceptionUIHelper(getActivity())
                .setCurrentView(currentView)
                .setOnNetworkErrorClickListener(() -> {
                    mShowExceptionUIHelper.refreshUI(3);
                    if (listener != null) {
                        listener.retry();
                    }
                });
        return mShowExceptionUIHelper;
    }

    public boolean isHaveInternet() {
        return FatherActivity.isHaveInternet();
    }

    public boolean isShowing() {
        // False while detached, so callers need no null check.
        return getMyActivity() != null && getMyActivity().isShowing();
    }

    public void dismiss() {
        if (getMyActivity() != null) {
            getMyActivity().dismiss();
        }
    }

    public void showWithStatus(String status) {
        if (getMyActivity() != null) {
            getMyActivity().showWithStatus(status);
        }
    }

    public void showInfoWithStatus(String status) {
        if (getMyActivity() != null) {
            getMyActivity().showInfoWithStatus(status);
        }
    }

    public void showSuccessWithStatus(String status) {
        if (getMyActivity() != null) {
            getMyActivity().showSuccessWithStatus(status);
        }
    }

    public void showErrorWithStatus(String status) {
        if (getMyActivity() != null) {
            getMyActivity().showErrorWithStatus(status);
        }
    }

    public void showSuccess(String msg) {
        if (getMyActivity() != null) {
            getMyActivity().showSuccess(msg);
        }
    }

    public void showFail(String msg) {
        if (getMyActivity() != null) {
            getMyActivity().showFail(msg);
        }
    }
}
