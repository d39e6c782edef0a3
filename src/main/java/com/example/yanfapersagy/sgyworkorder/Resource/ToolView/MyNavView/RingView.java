/*
 * Draws a three-part ring centred in the view, with its radius fixed at 70dp. Each segment is a
 * coloured pie wedge whose angle comes from angles, drawn clockwise from the top, and a white
 * circle covers the middle to leave a ring. setRatioNumber turns percentages into those angles and
 * redraws.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.yanfapersagy.sgyworkorder.R;

public class RingView extends View {
    /**
     * Computed once, from the system display density, when the class loads.
     */
    private static final int radius = (int)RingView.dip2px(70.0f);
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    Paint paint = new Paint(1);
    Paint paintrn = new Paint(1);
    RectF bounds = new RectF();
    public long[] angles = {120, 120, 120};
    public int[] colors = {Color.parseColor("#00D6BA"), Color.parseColor("#FEB52F"), Color.parseColor("#EF595D")};
    Context mcontext;

    public RingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mcontext = context;
        this.initView();
    }

    private void initView() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the arc bounds a square of side 2 × radius around the view centre, whatever the
        // view size.
        bounds.set(getWidth()/2 - radius, getHeight()/2 - radius, getWidth()/2 + radius, getHeight()/2 + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 270° is straight up in Canvas angles, which run clockwise from three o'clock.
        int startAngle = 270;
        for (int i=0; i<this.angles.length; i++){
            paint.setColor(colors[i]);
            canvas.save();
            canvas.drawArc(bounds, startAngle, angles[i], true, paint);
            canvas.restore();
            startAngle += this.angles[i];
        }
        // white inner circle turns the pie into a ring
        paintrn.setColor(ContextCompat.getColor(mcontext, R.color.white));
        canvas.drawCircle(getWidth()/2, getHeight()/2, radius / 1.2f, paintrn);
    }

    public static float dip2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    // arguments are percentages of the full circle
    public void setRatioNumber(float one, float two, float there) {
        // 25 gives round(0.01 × 9000) = 90 degrees. The three values are not normalised, so 30, 30
        // and 30 fill 324° and leave a 36° gap.
        this.angles[0] = Math.round(0.01 * (double)(one * 360.0f));
        this.angles[1] = Math.round(0.01 * (double)(two * 360.0f));
        this.angles[2] = Math.round(0.01 * (double)(there * 360.0f));
        this.invalidate();
    }
}
