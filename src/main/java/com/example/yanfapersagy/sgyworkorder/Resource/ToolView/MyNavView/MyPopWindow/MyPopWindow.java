/*
 * Builds a dropdown menu of text rows from a list of strings, shows it beside an anchor view and
 * tells subclasses which row was tapped. initViews inflates the add_menu container once.
 * addPopWindow then fills its big_Menu column with one add_menu_item row per string and wraps the
 * container in a new PopupWindow held in my_PopWindow, sized from viewWidth and the row count. The
 * show methods and dismiss act on my_PopWindow, so addPopWindow must run before any of them.
 * setViewWidth and setTextColor only take effect if called before it.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.InboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.OutboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.BorrowOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.ArrayList;

public abstract class MyPopWindow extends PopupWindow {
    private Context context;
    /**
     * Popup width in dp; rows are drawn 4dp narrower. When hasImage is set, addPopWindow replaces
     * it with 160.
     */
    public int viewWidth = 136;
    /**
     * Set only through the four-argument addPopWindow, and stays set for later calls of the
     * three-argument one.
     */
    private boolean hasImage;
    public String textColor = "#272727";
    public View layout;
    public LinearLayout menu_1;
    public RelativeLayout menu_icon_layout;
    /**
     * Cap on how many 50dp rows the window height and showPopWindowByUp allow for; a longer list
     * gets no more height than this many rows.
     */
    public int hightSize;
    /**
     * Screen density from DensityUtils, used as the dp-to-pixel factor in every size and offset
     * below.
     */
    public float mDensity;
    private disMissListener disMissListener;
    /**
     * One shared instance that addPopWindow resizes and assigns to every row.
     */
    public FrameLayout.LayoutParams params;
    /**
     * The window the show methods actually display; null until addPopWindow runs.
     */
    public PopupWindow my_PopWindow;
    public ArrayList<String> list;
    /**
     * initViews runs here, so a subclass override of initViews executes before the subclass's own
     * fields are initialised.
     */
    public MyPopWindow(Context context){
        this.context=context;
        initViews();
    }
    /**
     * 设置宽
     */
    public  void setViewWidth(int width){
        viewWidth=width;
    }
    @SuppressLint("WrongConstant")
    protected void initViews() {
        mDensity = DensityUtils.getDensity(context);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));  // 设置背景透明
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the root's layout attributes are not applied; the window
        // size is set later in addPopWindow.
        layout = ((LayoutInflater) context
                .getSystemService("layout_inflater")).inflate(R.layout.add_menu, null);
        menu_1 = layout.findViewById(R.id.big_Menu);
        menu_icon_layout = layout.findViewById(R.id.menu_icon_layout);

    }
    /**
     * 设置字体颜色
     */
    public  void setTextColor(String str){
        textColor=str;
    }
    /**
     * 添加列表
     *
     * @param popup_list
     * @param men_bg
     * @param hightSize
     */
    public void addPopWindow( final ArrayList<String> popup_list, int men_bg, int hightSize) {
        // Kept for showPopWindowByUp, which derives its offset from list.size().
        list=popup_list;
        this.hightSize=hightSize;
        // Each call appends rows to menu_1 without removing rows from an earlier call.
        for (int i = 0; i < popup_list.size(); i++) {
            ViewGroup item = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.add_menu_item,null,false);
            TextView textView = item.findViewById(R.id.menu_Text);
            ImageView imageView = item.findViewById(R.id.menu_iv);
            // With images, the width is forced to 160dp, overriding setViewWidth, and the icon is
            // shown; without them, the icon is GONE and takes no space.
            if(hasImage){
                viewWidth=160;
                textView.setTextColor(context.getResources().getColor(R.color.black_272727));
                imageView.setVisibility(View.VISIBLE);
            }else{
                imageView.setVisibility(View.GONE);
            }
            View bottom_line = item.findViewById(R.id.bottom_line);
            textView.setText(popup_list.get(i));
            // This entry gets a leading drawable only when the context is one of the three order
            // detail activities.
            if("申请记录".equals(popup_list.get(i))){
                if(context instanceof BorrowOrderDetailActivity||context instanceof OutboundOrderDetailActivity||context instanceof InboundOrderDetailActivity){
                    textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.deal_process), null, null, null);
                }
            }
            // Applied after the hasImage branch, so textColor overrides the colour set there.
            textView.setTextColor(Color.parseColor(textColor));
            // Each row is 50dp high and viewWidth-4 dp wide; at density 2 with width 136 that is
            // 100 by 264 px.
            params.height = (int) (50 * mDensity);
            params.width = (int) ((viewWidth-4) * mDensity);
            // Margins depend on position. A lone row gets 4dp on all sides and no divider, the
            // first row gets a 4dp top margin, the last row has no divider, and middle rows get
            // side margins only. The text is centred in every row.
            if(i==popup_list.size()-1&&i==0){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins((int)(4*mDensity), (int)(4*mDensity), (int)(4*mDensity), (int)(4*mDensity));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(params);
                bottom_line.setVisibility(View.GONE);
            }else if(i==0){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins((int)(4*mDensity), (int)(4*mDensity), (int)(4*mDensity), 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(params);
            }else if(i==popup_list.size()-1){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins((int)(4*mDensity), 0, (int)(4*mDensity), 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(params);
                bottom_line.setVisibility(View.GONE);
            }else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins((int)(4*mDensity), 0, (int)(4*mDensity), 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(params);
            }
            // This uses the shared field params, not the branch-local ones, which only set the
            // text view's layout.
            item.setLayoutParams(params);
            // The position passed to onItemClick is the 0-based index into popup_list; the window
            // closes after the callback returns.
            final int finalI = i;
            item.setOnClickListener(v -> {
                onItemClick(finalI);
                my_PopWindow.dismiss();
            });
            menu_1.addView(item);
        }
        // Height is min(size, hightSize) rows of 50dp plus 14dp. For example, 5 items with
        // hightSize 3 at density 2 give (3*50+14)*2 = 328 px, and the width is 136*2 = 272 px. The
        // override runs the dismiss listener after every close made through dismiss(), including
        // item taps.
        my_PopWindow = new PopupWindow(layout, (int) (viewWidth * mDensity), (int) (mDensity * (((popup_list.size() < hightSize) ? popup_list.size() : hightSize) * 50 + 14))){
            @Override
            public void dismiss() {
                super.dismiss();
                if (disMissListener != null) {
                    disMissListener.dismissL();
                }

            }
        };
        my_PopWindow.setFocusable(true);
        my_PopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));  // 设置背景透明
        my_PopWindow.setOutsideTouchable(true);// 设置点击菜单外其它地方取消菜单
        // Only zero versus non-zero matters; INVISIBLE keeps the icon's space, so the layout does
        // not shift.
        if (men_bg == 0) {
            menu_icon_layout.setVisibility(View.INVISIBLE);

        } else {
            menu_icon_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 项的点击事件
     *
     * @param position 传点击的项，第一项开始
     */
    protected abstract void onItemClick(int position);

    public interface disMissListener {
        void dismissL();
    }


    /**
     * 通过有消失事件的控件 点击出现 消失的出现在控件下面
     *
     * @param view1
     */
    public void showPopWindowByDown(View view1) {
        // The screen position is read now, but the bottom and width are read inside post, after
        // the anchor has been laid out.
        int count[] = new int[2];
        view1.getLocationOnScreen(count);
        view1.post(() -> {
            int h = view1.getBottom();
            int w = view1.getWidth() / 2;
            // Puts the popup's right edge 23dp right of the anchor's centre. For example, at
            // density 2 with width 136 and an anchor at x 600 that is 80 wide: 600-272+40+46 =
            // 414, so the window spans 414 to 686 around a centre of 640.
            int x = (int) (count[0] - mDensity * viewWidth + (w + (int) (23* mDensity)));
            // Adds the anchor's bottom within its parent to its screen top, then lifts the window
            // by 6dp so it overlaps the anchor slightly.
            int y = count[1] + (int) (h - 6*mDensity);
            my_PopWindow.showAtLocation(view1, Gravity.NO_GRAVITY, x, y);
        });

    }

    /**
     * Works like showPopWindowByDown but places the window 20dp further right (43dp instead of
     * 23dp). It also passes menu_icon_layout and 32dp in pixels to CommonUtils.setRightMargin.
     */
    public void showPopWindowByDown2(View view1) {
        CommonUtils.setRightMargin(menu_icon_layout, DensityUtils.dp2px(view1.getContext(),32));
        int count[] = new int[2];
        view1.getLocationOnScreen(count);
        view1.post(() -> {
            int h = view1.getBottom();
            int w = view1.getWidth() / 2;
            int x = (int) (count[0] - mDensity * viewWidth + (w + (int) (43* mDensity)));
            int y = count[1] + (int) (h - 6*mDensity);
            my_PopWindow.showAtLocation(view1, Gravity.NO_GRAVITY, x, y);
        });

    }
    /**
     * 通过有消失事件的控件 点击出现 消失的出现在控件下面
     *
     * @param view1
     */
    public void showPopWindowByDown1(View view1) {
        int count[] = new int[2];
        view1.getLocationOnScreen(count);
        int x=count[0];
        // Left-aligned with the anchor and 35dp below its screen top; there is no post, so the
        // anchor must already be laid out.
        int y=count[1]+(int) (35* mDensity);
        my_PopWindow.showAtLocation(view1, Gravity.NO_GRAVITY,x, y);

    }

    /**
     * 通过有消失事件的控件 点击出现 消失的出现在控件上面
     *
     * @param view1
     */
    public void showPopWindowByUp(View view1) {
        int count[] = new int[2];
        view1.getLocationOnScreen(count);
        int x=count[0];
        // Lifts the window by 30 raw pixels plus 50dp per visible row. For example, 3 rows at
        // density 2 with an anchor top of 800 give 800-30-300 = 470. Needs list from addPopWindow.
        int y=(int) (count[1]-30-50* mDensity* ((list.size() < hightSize) ? list.size() : hightSize));
        my_PopWindow.showAtLocation(view1, Gravity.NO_GRAVITY, x, y);

    }
    /**
     * 通过有消失事件的控件 点击出现 消失的出现在控件左侧
     *
     * @param view1
     */
    public void showPopWindowByLeft(View view1) {
        int count[] = new int[2];
        view1.getLocationOnScreen(count);
        // Uses my_PopWindow's width so the window's right edge meets the anchor's left edge.
        int x=count[0]-my_PopWindow.getWidth();
        int y=count[1];
        my_PopWindow.showAtLocation(view1, Gravity.NO_GRAVITY, x, y);

    }
    /**
     * 通过有消失事件的控件 点击出现 消失的出现在控件右侧
     *
     * @param view1
     */
    public void showPopWindowByRight(View view1) {
        int count[] = new int[2];
        view1.getLocationOnScreen(count);
        // Starts at the anchor's right edge, top-aligned with it.
        int x=count[0]+view1.getWidth();
        int y=count[1];
        my_PopWindow.showAtLocation(view1, Gravity.NO_GRAVITY, x, y);

    }
    /**
     * Returns false before addPopWindow has built the window.
     */
    public boolean isShowing() {
        if(my_PopWindow!=null){
            return my_PopWindow.isShowing();
        }else{
            return false;
        }
    }

    /**
     * Closes the inner window rather than this PopupWindow, and requires addPopWindow to have run.
     */
    public void dismiss() {
        my_PopWindow.dismiss();
    }

    public void setDisMissListener(MyPopWindow.disMissListener disMissListener) {
        this.disMissListener = disMissListener;
    }

    /**
     * Sets hasImage before building so the row loop sees it.
     */
    public void addPopWindow(ArrayList<String> popup_list, int men_bg, int i, boolean hasImage) {
        this.hasImage = hasImage;
        addPopWindow(popup_list,men_bg,i);
    }

    /**
     * 计算出来的位置，y方向就在anchorView的上面和下面对齐显示，x方向就是与屏幕右边对齐显示
     * 如果anchorView的位置有变化，就可以适当自己额外加入偏移来修正
     * @param anchorView  呼出window的view
     * @param contentView   window的内容布局
     * @return window显示的左上角的xOff,yOff坐标
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // measure(0,0) asks for the content's unconstrained size, which is then used as the window
        // size.
        contentView.measure(0, 0);
        int bottomSpaceHeight = screenHeight - anchorLoc[1] - anchorHeight;
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        //判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = (bottomSpaceHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
