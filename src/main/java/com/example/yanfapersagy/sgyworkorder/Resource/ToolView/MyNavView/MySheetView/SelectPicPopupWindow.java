/*
 * Builds a bottom sheet in code from three 50 dp rows on a light grey background: two choices and
 * a cancel button. The grey shows through the gaps between rows as dividers. The two choices are
 * kept in mButtons so that setBtn and setSelect can change their text and colour.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;

/**
 * Bottom sheet with two choices ("拍照" / "从相册选择" unless setBtn names them) and a cancel
 * button. A choice reaches the constructor's listener with its tag, 0 or 1; cancel only closes
 * the sheet.
 */
public class SelectPicPopupWindow extends PopupWindow {
    /**
     * Only the two choices are kept here; the cancel row needs no later changes.
     */
    private final TextView[] mButtons = new TextView[2];

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        // 50 dp in pixels, e.g. 150 px at density 3. It is used both as the row height and to size
        // the gap above cancel.
        int h = (int) (50 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        String[] texts = {"拍照", "从相册选择", "取消"};
        for (int i = 0; i < 3; i++) {
            TextView tv = new TextView(context);
            tv.setText(texts[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(Color.parseColor("#272727"));
            tv.setBackgroundColor(Color.WHITE);
            tv.setTag(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            // No gap above the first row, a 1 px line between the two choices, and a wider band
            // above cancel. For example, with h = 150 that band is 25 px.
            lp.topMargin = i == 0 ? 0 : (i == 2 ? h / 6 : 1);
            root.addView(tv, lp);
            if (i < 2) {
                mButtons[i] = tv;
                // Choice clicks go straight to the caller's listener. The sheet does not dismiss
                // itself here, so it stays open unless the listener closes it.
                tv.setOnClickListener(itemsOnClick);
            } else {
                // Cancel only closes the sheet; it never reaches the caller's listener.
                tv.setOnClickListener(v -> dismiss());
            }
        }
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.pop_bottom_show);
    }

    /**
     * Both choices must be given, since each call overwrites both texts.
     */
    public void setBtn(String first, String second) {
        mButtons[0].setText(first);
        mButtons[1].setText(second);
    }

    /** Marks choice select - 1 in blue (select counts from 1; other values mark none). */
    public void setSelect(int select) {
        for (int i = 0; i < 2; i++) {
            // For example, select = 2 colours the second choice blue and the first dark grey;
            // select = 0 leaves both dark grey.
            mButtons[i].setTextColor(Color.parseColor(i == select - 1 ? "#2F48B7" : "#272727"));
        }
    }
}
