/*
 * Swaps a page's content view in its parent for an inflated empty or error placeholder and back,
 * keeping the same child index and layout params. setCurrentView() must run first: it inflates the
 * placeholder, finds the parent and records the content's index. refreshUI() maps a type code to
 * one of the show methods. showContent() puts the original view back and then calls the retry
 * listener.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorAndMapActivity;
import com.example.yanfapersagy.sgyworkorder.R;

/**
 * 显示整个页面的异常辅助工具
 */

public class ShowExceptionUIHelper implements ShowExceptionUIListener {
    public static final int NETWORK_ERROR = 0;
    public static final int EMPTY_SEARCH = 1;
    public static final int EMPTY_CONTENT = 2;
    public static final int NORMAL_CONTENT = 3;
    private Context mContext;
    private LayoutInflater mInflater;
    private ImageView mEmptyImageView;
    private TextView mEmptyTextView, mEmptyRetryView;
    private View mEmptyView, mCurrentView;
    private ViewGroup mParentView;
    private ViewGroup.LayoutParams mParams;
    /**
     * Position of the content view in mParentView; it stays 0 if init does not find the view among
     * the children.
     */
    private int mCurrentViewIndex;
    //是否需要无网络时的状态图
    private boolean isRealNeedNetworkError = true;
    private OnExceptionClickListener mNetWorkClickListener;
    private OnNetWorkRetryListener mRetryListener;

    private String notice_noContent = "页面内容为空";
    private String notice_noNetwork = "网络异常";

    /**
     * Makes the view the child at mCurrentViewIndex. If another child sits there, the view is
     * detached from any old parent, the old child is removed, and the view is added with the
     * content's layout params, so a placeholder takes the content's exact place. The placeholder
     * is made visible on every call, whichever view is shown.
     */
    private void showView(View view) {
        mEmptyView.setVisibility(View.VISIBLE);
        if (mParentView.getChildAt(mCurrentViewIndex) != view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            mParentView.removeViewAt(mCurrentViewIndex);
            mParentView.addView(view, mCurrentViewIndex, mParams);
        }

    }

    public ShowExceptionUIHelper setIsRealNeedNetworkError(boolean isRealNeedNetworkError) {
        this.isRealNeedNetworkError = isRealNeedNetworkError;
        return this;
    }

    /**
     * 重置ContentView
     */
    public void resetContentView() {
        // Unlike showContent(), this does not call the retry listener.
        showView(mCurrentView);
    }

    /**
     * 根据请求异常的情况来更新异常UI
     *
     * @param type 0:NETWORK_ERROR
     *             1:EMPTY_SEARCH
     *             2:EMPTY_CONTENT
     *             3:NORMAL_CONTENT
     */
    public void refreshUI(int type) {
        Log.e("tag", "type=" + type);
        switch (type) {
            case 0:
                // A network error is not shown when the context is ChoseFloorAndMapActivity or the
                // flag is off; the current view then stays as it is. Codes outside 0 to 3 do
                // nothing.
                if (!(mContext instanceof ChoseFloorAndMapActivity)) {
                    if (this.isRealNeedNetworkError) {
                        showNoNetWork();
                    }
                }
                break;
            case 1:
                showNoSearchContent();
                break;
            case 2:
                showNoContent();
                break;
            case 3:
                showContent();
                break;
        }
    }

    @Override
    public void showNoContent() {
        mEmptyRetryView.setVisibility(View.GONE);
        mEmptyTextView.setText(notice_noContent);
        mEmptyImageView.setImageResource(R.mipmap.empty_page);
        showView(mEmptyView);
    }

    @Override
    public void showNoSearchContent() {
        mEmptyRetryView.setVisibility(View.GONE);
        mEmptyTextView.setText("搜索结果为空");
        mEmptyImageView.setImageResource(R.mipmap.empty_search);
        showView(mEmptyView);
    }

    @Override
    public void showNoNetWork() {
        mEmptyTextView.setText(notice_noNetwork);
        mEmptyRetryView.setVisibility(View.VISIBLE);
        mEmptyImageView.setImageResource(R.mipmap.network_error);
        // The click handler is attached only if a listener is already set; one registered later
        // takes effect on the next call.
        if (mNetWorkClickListener != null) {
            mEmptyRetryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNetWorkClickListener.onClick();

                }
            });
        }
        showView(mEmptyView);
    }

    @Override
    public void showContent() {
        showView(mCurrentView);
        // The retry listener runs every time content is shown, including through refreshUI(3).
        if (mRetryListener != null) {
            mRetryListener.retry();
        }
    }


    /**
     * 注册无网络时的重试事件监听器
     *
     * @param netWorkClickListener 监听器
     * @return 当前类实例对象
     */
    public ShowExceptionUIHelper setOnNetworkErrorClickListener(OnExceptionClickListener netWorkClickListener) {
        mNetWorkClickListener = netWorkClickListener;
        return this;
    }

    public ShowExceptionUIHelper setCurrentView(View currentView) {
        this.mCurrentView = currentView;
        // Every show method depends on the fields init fills in, so this must be called before any
        // of them.
        init(mCurrentView);
        return this;
    }

    public ShowExceptionUIHelper(Context context) {
        this.mContext = context;
    }

    private void init(View currentView) {

        mInflater = LayoutInflater.from(mContext);
        this.mCurrentView = currentView;
        mEmptyView = mInflater.inflate(R.layout.common_no_content, null);
        mEmptyImageView = mEmptyView.findViewById(R.id.iv_error);
        mEmptyTextView = mEmptyView.findViewById(R.id.tv_errorMessage);
        mEmptyRetryView = mEmptyView.findViewById(R.id.btn_retry);


        if (mCurrentView == null) {
            Log.e("tag", "currentView is null");

            // Without a view, the first child of the Activity's content frame is used, which needs
            // an Activity context.
            mParentView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);

            mCurrentView = mParentView.getChildAt(0);
        } else {
            if (mCurrentView.getParent() != null) {
                Log.e("tag", "currentView is not null");
                mParentView = (ViewGroup) mCurrentView.getParent();
            } else {
                Log.e("tag", "currentView is not null !!");
                // A view with no parent falls back to the content frame found from its root view.
                mParentView = (ViewGroup) mCurrentView.getRootView().findViewById(android.R.id.content);
            }

        }
        // These params are reused for whichever view is swapped into the content's slot.
        mParams = mCurrentView.getLayoutParams();
        for (int i = 0, j = mParentView.getChildCount(); i < j; i++) {
            if (mCurrentView == mParentView.getChildAt(i)) {
                mCurrentViewIndex = i;
                break;
            }
        }
    }

    /**
     * 设置整个页面内容为空时的indicatorLayout
     *
     * @param emptyView 整个页面的页面
     * @return 当前类实例对象
     */
    public ShowExceptionUIHelper setEmptyView(View emptyView) {
        // init assigns a freshly inflated placeholder, so a view set here before setCurrentView()
        // is replaced.
        this.mEmptyView = emptyView;
        return this;
    }

    public ShowExceptionUIHelper setRetryListener(OnNetWorkRetryListener netWorkRetryListener) {
        mRetryListener = netWorkRetryListener;
        return this;
    }

    /**
     * 设置页面为空的提醒内容
     *
     * @param text 内容
     * @return 当前类实例对象
     */
    public ShowExceptionUIHelper setNotice_noContent(String text) {
        notice_noContent = text;
        return this;
    }

    /**
     * 设置无网络提示内容
     *
     * @param text 内容
     * @return 当前类实例对象
     */
    public ShowExceptionUIHelper setNotice_noNetwork(String text) {
        notice_noNetwork = text;
        return this;
    }
}
