/*
 * A full-width panel that rests near the bottom of the screen and slides up to fill it, holding a
 * bottom list and a top list from the inflated layout. Its state is the root's top margin,
 * mirrored in mtopMargin: it equals VIEW_HEIGHT when collapsed and 0 when expanded. The touch,
 * click and scroll handlers set up in initView test that value to choose between showTopView and
 * hideTopView. Those two methods move the root with a 300 ms translate animation, restyle the
 * header card after 300 ms and call the TopState listener after 350 ms. setNoBottom switches to a
 * fixed expanded mode with the header hidden and the gesture handlers replaced.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;

import java.lang.reflect.Method;

public class DragBottomView extends RelativeLayout {

    //TODO 底部整个布局
    private RelativeLayout mDragRoot;
    //TODO 底部内容部分
    private RecyclerView mDragRv;
    //TODO 顶部内容部分
    private RecyclerView mTopRv;

    /**
     * Collapsed top offset in pixels; the initial 1020 is replaced in initView by screen height
     * minus DensityUtils.dp2px(topViewHeight), e.g. 2340 minus a returned 600 gives 1740.
     */
    public float VIEW_HEIGHT = 1020;
    /**
     * Current top margin of the root; the class tests exact equality with VIEW_HEIGHT for
     * collapsed and with 0 for expanded, so any other value matches neither branch.
     */
    public float mtopMargin = VIEW_HEIGHT;
    /**
     * Raw screen Y captured on ACTION_DOWN on the root, the reference point for every following
     * MOVE distance.
     */
    private float mRawY;
    /**
     * Latest raw Y from a MOVE on the root; read only by the log line.
     */
    private float mCurrentRawY;

    //TODO 底部按键整个布局
    private CardView headCv;
    //TODO 底部按键整个布局 背景半透明部分
    private CardView headCv2;
    private ImageView headIv;

    private Context mContext;
    /**
     * Set true on DOWN and cleared once a move passes 20 px either way; public so callers can read
     * whether the gesture was a tap.
     */
    public boolean isClick;
    /**
     * Raw Y captured on DOWN on the top list only when that list is already scrolled to its top; 0
     * counts as unset in the MOVE check, and nothing resets it afterwards.
     */
    private float mTopRawY;
    /**
     * Height taken from styleable index 0 as an int (default 0) and passed through dp2px to size
     * the collapsed offset.
     */
    private int topViewHeight;
    //TODO 两个页面切换的状态接口
    private TopState topState;
    /**
     * Public flag set at once by showTopView and hideTopView, before their delayed restyling runs.
     */
    public boolean isTopView;
    //TODO 是否去底部样式
    private boolean mNoBottom;
    /**
     * Screen height minus status bar height; every layout params object the class builds for the
     * root uses it as the height.
     */
    private int mDragRootHeight;

    /**
     * Callbacks run 350 ms after showTopView or hideTopView, i.e. after the 300 ms header restyle
     * has been posted.
     */
    public interface TopState {
        void beHide();

        void beShow();
    }

    public DragBottomView(Context context) {
        this(context, null);
    }

    public DragBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * The attribute must be read before initView, because initView uses topViewHeight to compute
     * VIEW_HEIGHT.
     */
    public DragBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragBottomView);
            topViewHeight = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
        initView(context);
        // Gives the header card the same shadow drawable that hideTopView restores, so the first
        // collapsed look matches later ones.
        headCv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_shadow));
    }

    /**
     * One handler carries the restyle runnables and the other the listener callbacks; nothing in
     * the class cancels them, so each show or hide call queues its own pair.
     */
    private Handler mHandler = new Handler();
    private Handler mHandler2 = new Handler();

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        View mInflate = LayoutInflater.from(context).inflate(R.layout.drag_bottom_view, this, true);
        mDragRoot = mInflate.findViewById(R.id.drag_view_root);
        mDragRv = mInflate.findViewById(R.id.drag_view_rv_bottom);
        mTopRv = mInflate.findViewById(R.id.drag_view_rv_top);
        headCv = mInflate.findViewById(R.id.common_head_cardview);
        headCv2 = mInflate.findViewById(R.id.common_head_cardview2);
        headIv = mInflate.findViewById(R.id.common_head_iv);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        // The root is sized to the full visible height so that at margin 0 it covers the screen
        // below the status bar.
        mDragRootHeight = metrics.heightPixels - getStatusBarHeight(context);
        mtopMargin = VIEW_HEIGHT = metrics.heightPixels - DensityUtils.dp2px(mContext, topViewHeight);
        // The bottom list is as tall as the collapsed offset.
        ViewGroup.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) VIEW_HEIGHT);
        mDragRv.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, mDragRootHeight);
        // Starts collapsed: the root is pushed down by VIEW_HEIGHT, leaving only its upper part on
        // screen.
        rootLayoutParams.setMargins(0, (int) mtopMargin, 0, 0);
        mDragRoot.setLayoutParams(rootLayoutParams);
        isTopView = false;
        // mNoBottom is only set by setNoBottom, which runs after construction, so here it is false
        // and these listeners are always installed.
        if (!mNoBottom) {
            // The handler returns true for every action, so the root consumes all touches that
            // reach it.
            mDragRoot.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.e("TAG", "ACTION_DOWN");
                        Log.e("mDragRoot.getY()", mDragRoot.getY() + "");
                        Log.e("mRawY", mRawY + "");
                        //TODO 按住键记录初始y坐标，当下的y坐标
                        isClick = true;
                        mRawY = event.getRawY();
                        if (mRawY < mDragRoot.getTop()) {
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.e("TAG", "ACTION_MOVE");
                        Log.e("TAG", "mCurrentRawY - mRawY" + (mCurrentRawY - mRawY));
                        float nowRawY = event.getRawY();
                        mCurrentRawY = nowRawY;
                        float moveY = mRawY - nowRawY;
                        // While the bottom list reports a scroll offset, moves are consumed
                        // without dragging the panel.
                        if (mDragRv.getScrollY() != 0) {
                            return true;
                        }
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, mDragRootHeight);
                        if (moveY > 20 || moveY < -20) {
                            //TODO 如果移动超过20像素判断不是点击事件
                            isClick = false;
                        }
                        // Only the collapsed state expands; moveY is positive for an upward swipe,
                        // e.g. down at 1800 and now at 1600 gives 200 px, which expands when
                        // dp2px(50) returns 150. Later moves no longer match because mtopMargin is
                        // then 0.
                        if (mtopMargin == VIEW_HEIGHT)           //说明是下半部分摆放状态
                        {
                            if (moveY > DensityUtils.dp2px(context, 50)) { //滑动超过50dp才判定上移展开顶部view
                                showTopView();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.e("TAG", "ACTION_UP");
                        break;
                    default:
                        break;
                }
                //true消耗掉事件
                return true;
            });
            //按键单击事件，顶部内容出现/消失
            headCv.setOnClickListener(v -> {
                LogUtils.e("mtopMargin" + mtopMargin);
                LogUtils.e("VIEW_HEIGHT" + VIEW_HEIGHT);
                if (mtopMargin == VIEW_HEIGHT) {
                    showTopView();
                } else {
                    hideTopView();
                }
            });
            //TODO 当列表滚动到顶时，获取手指的滑动
            mTopRv.setOnTouchListener((v, event) -> {
                LogUtils.e(mTopRv.canScrollVertically(-1) + "mTopRv.canScrollVertically(-1)");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start point is recorded only when the list cannot scroll further up,
                        // so a downward pull that would scroll the list does not collapse the
                        // panel.
                        if (!mTopRv.canScrollVertically(-1)) {
                            mTopRawY = event.getRawY();
                        }
                        // Returning false leaves DOWN to the RecyclerView so its own scrolling
                        // starts normally.
                        return false;
                    case MotionEvent.ACTION_UP:
                        downY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float nowRawY = event.getRawY();
                        // Collapse needs all four: a recorded start, a downward pull over 50 dp,
                        // the list at its top and the expanded state.
                        if (mTopRawY != 0 && nowRawY - mTopRawY > DensityUtils.dp2px(mContext, 50) && !mTopRv.canScrollVertically(-1) && mtopMargin == 0) {
                            hideTopView();
                            return true;
                        }
                        LogUtils.e(mTopRawY + "mTopRawY");
                        LogUtils.e(nowRawY + "rawY");
                        // While collapsed, an upward move over 50 dp from the recorded start
                        // expands, and every move is consumed so the list does not scroll behind
                        // the collapsed panel.
                        if (mtopMargin == VIEW_HEIGHT)           //说明是下半部分摆放状态
                        {
                            if (mTopRawY - nowRawY > DensityUtils.dp2px(context, 50)) { //滑动超过50dp才判定上移展开顶部view
                                showTopView();
                            }
                            return true;
                        }
                        break;
                }
                return false;
            });
            //TODO 上滑效果
            mTopRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LogUtils.e("dydydy==" + dy);
                    if (mtopMargin == VIEW_HEIGHT) {
                        // The first onScrolled seen while collapsed never expands; after it,
                        // isFirstScroll stays false for the life of the view.
                        if (dy > 0 && !isFirstScroll) {
                            showTopView();
                        }
                        isFirstScroll = false;
                    } else if (!mNoBottom && mtopMargin == 0 && !mTopRv.canScrollVertically(-1) && dy < -50) {
                        hideTopView();
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    private float downY;

    //TODO 展开顶部内容
    public void showTopView() {
        // State flags change before the animation so handlers firing during it already see the
        // expanded state.
        mtopMargin = 0;
        isTopView = true;
        mHandler.postDelayed(() -> {
            headCv.setRadius(0);
            headCv.setBackgroundColor(mContext.getResources().getColor(R.color.blue_EEF0FF));
            headIv.setImageResource(R.mipmap.icon_arrow_down_gray);
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Gravity value 1 is Gravity.CENTER_HORIZONTAL.
            layoutParams1.gravity = 1;
            layoutParams1.setMargins(0, DensityUtils.dp2px(mContext, 1), 0, 0);
            headIv.setLayoutParams(layoutParams1);
        }, 300);
        mHandler2.postDelayed(() -> {
            if (topState != null) {
                topState.beShow();
            }
        }, 350);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, mDragRootHeight);
        // The root jumps to margin 0 at once; the animation below then draws it from the old
        // position so the jump is not visible.
        layoutParams.setMargins(0, 0, 0, 0);
        mDragRoot.setLayoutParams(layoutParams);
        // Offsets are pixels relative to the new layout: it starts VIEW_HEIGHT lower, i.e. where
        // the collapsed panel was, and ends 1 px down.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, VIEW_HEIGHT, 1);
        translateAnimation.setInterpolator(AnimationUtils.loadInterpolator(mContext, android.R.anim.accelerate_interpolator));
        translateAnimation.setDuration(300);
        mDragRoot.startAnimation(translateAnimation);
    }

    //TODO 隐藏顶部
    public void hideTopView() {
        isTopView = false;
        mHandler.postDelayed(() -> {
            headCv.setRadius(DensityUtils.dp2px(mContext, 20));
            headCv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_card_shadow));
            headIv.setImageResource(R.mipmap.icon_node_top);
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, DensityUtils.dp2px(mContext, 5), 0, 0);
            layoutParams1.gravity = 1;
            headIv.setLayoutParams(layoutParams1);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, mDragRootHeight);
            layoutParams.setMargins(0, (int) VIEW_HEIGHT, 0, 0);
            mDragRoot.setLayoutParams(layoutParams);
        }, 300);
        mHandler2.postDelayed(() -> {
            if (topState != null) {
                topState.beHide();
            }
        }, 350);
        // Runs from 1 px to VIEW_HEIGHT below the current top-of-screen layout.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 1, VIEW_HEIGHT);
        translateAnimation.setInterpolator(AnimationUtils.loadInterpolator(mContext, android.R.anim.accelerate_interpolator));
        translateAnimation.setDuration(300);
        mDragRoot.startAnimation(translateAnimation);
        // Set right away so touch and click handlers treat the panel as collapsed during the
        // animation.
        mtopMargin = VIEW_HEIGHT;
        // Returns the top list to its first item so the next expansion starts at the top.
        mTopRv.scrollToPosition(0);
    }

    private boolean isFirstScroll = true;

    //TODO 以下为兼容不同设备获取虚拟按键栏的高度
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Returns the navigation bar height in pixels, 0 when none is detected or when the reflective
     * call fails.
     */
    public static int getVirtualBarHeight(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            // Real height minus the app display height, e.g. 2400 - 2270 = 130 px.
            vh = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For the manufacturer matched by isMIUI, a nonzero value of the global setting read in
        // isFullScreen means no bar is shown.
        if (isMIUI()) {
            return isFullScreen(context) ? 0 : vh;
        }

        return hasDeviceNavigationBar(context) ? vh : 0;
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException on API
     * 17 and above.
     */
    public static boolean hasDeviceNavigationBar(Context context) {
        boolean hasNavigationBar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point realSize = new Point();
            Point size = new Point();
            d.getSize(size);
            d.getRealSize(realSize);
            // A difference between real and usable height is taken as a bar.
            hasNavigationBar = (realSize.y != size.y);
        } else {
            boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            // Below API 17, a device with neither a permanent menu key nor a back key is assumed
            // to use an on-screen bar.
            hasNavigationBar = !(menu || back);
        }
        return hasNavigationBar;
    }

    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER;
        // Case-insensitive match of Build.MANUFACTURER against one fixed vendor name.
        return "xiaomi".equalsIgnoreCase(manufacturer);
    }

    public static boolean isFullScreen(Context context) {
        // Any nonzero value of this global setting counts as full screen; a missing setting reads
        // as 0.
        int val = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
        if (val != 0) {
            return true;
        }
        return false;
    }

    public RecyclerView getBottomRv() {
        return mDragRv;
    }

    public RecyclerView getTopRv() {
        return mTopRv;
    }

    /**
     * Switches to permanently expanded: headCv2 fills the view, the header is hidden and the panel
     * expands.
     */
    public void setNoBottom() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        headCv2.setLayoutParams(layoutParams);
        // Set before showTopView and before new listeners, so the collapse branch of the scroll
        // listener added in initView, which stays registered, can no longer fire.
        mNoBottom = true;
        headCv.setVisibility(GONE);
        // showTopView still posts beShow after 350 ms, so a listener set beforehand is notified
        // once.
        showTopView();
        // The root now consumes all touches with no drag, and the top list gets touches
        // unmodified.
        mDragRoot.setOnTouchListener((v, event) -> true);
        headCv.setOnClickListener(null);
        mTopRv.setOnTouchListener((v, event) -> false);
        mTopRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
    /**
     * Replaces any earlier listener; the delayed runnables read the field when they run, so a null
     * set in between suppresses pending callbacks.
     */
    public void setOnTopStateListener(TopState topState) {
        this.topState = topState;
    }
}
