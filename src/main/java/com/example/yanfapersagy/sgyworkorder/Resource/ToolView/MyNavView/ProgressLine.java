/*
 * Draws a horizontal progress bar: a background colour, on API 21 and later an outlined frame, and
 * a filled bar whose length callers set in pixels through either startProgress overload, each of
 * which triggers a redraw. Colours and sizes are read once from styleable attributes in the
 * constructor. initPaint must run after those reads, because the paints copy the values.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

public class ProgressLine extends View {
    private int bg_color;
    private int bg_storkColor;
    private int selectLineColor;
    private float bg_storkWidth;
    private float selectLineHeight;
    private float bg_height;

    private int currentProgress = 0;



    private Context context;
    private Paint  bgStorkPaint;
    private Paint selectLinePaint;

    public ProgressLine(Context context){
        this(context,null);
    }

    public ProgressLine(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ProgressLine(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressLine);
        // Attributes are read by position in R.styleable.ProgressLine and fall back to app colours
        // and dimensions when unset.
        bg_color = typedArray.getColor(1,getResources().getColor(R.color.LineGray_d8d8d8));
        bg_storkColor = typedArray.getColor(3, getResources().getColor(R.color.BgGray_8E8E8E));
        selectLineColor = typedArray.getColor(0, getResources().getColor(R.color.TextBlue_3895f3));
        bg_storkWidth = typedArray.getDimension(4,1);
        bg_height = typedArray.getDimension(2, DensityUtils.dp2px(context,5));
        typedArray.recycle();
        // The fill is inset by the stroke on both edges. With the default 1-pixel stroke and a
        // height that dp2px turns into 10 pixels, the fill is 8 pixels tall.
        selectLineHeight = bg_height - bg_storkWidth * 2;
        initPaint();
    }

    private void initPaint() {
        bgStorkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgStorkPaint.setColor(bg_storkColor);

        selectLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectLinePaint.setColor(selectLineColor);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            selectLinePaint.setStrokeWidth(DensityUtils.dp2px(MyApplication.getContext(), 5));
        }else {
            bgStorkPaint.setStyle(Paint.Style.STROKE);
            bgStorkPaint.setStrokeWidth(bg_storkWidth);

            selectLinePaint.setStrokeWidth(selectLineHeight);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bg_color);
        // The float overload of drawRoundRect exists only from API 21. Older devices instead draw
        // a plain line along the top edge, using the 5 dp stroke set in initPaint.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawLine(0,0,currentProgress,0,selectLinePaint);
        }else {
            canvas.drawRoundRect(0, 0, getMeasuredWidth(), bg_height, 0, 0, bgStorkPaint);
            canvas.drawRoundRect(0, 2, currentProgress, selectLineHeight, bg_height, bg_height, selectLinePaint);
        }
    }

    public void startProgress(double p) {
        // Both overloads depend on getMeasuredWidth, which is 0 before the view is measured, so
        // calls made earlier leave the bar empty. Here p is a fraction: 0.25 on a 400-pixel view
        // gives 100.
        this.currentProgress = (int) (p * getMeasuredWidth());
        invalidate();
    }
    public void startProgress(int i) {
        // Here i is a percentage, and multiplying before dividing keeps int precision: 400 * 40 /
        // 100 = 160, whereas computing 40 / 100 first would give 0.
        this.currentProgress = getMeasuredWidth() * i / 100;
        invalidate();
    }
}
