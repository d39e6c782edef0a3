/*
 * Places child tags left to right and wraps to a new row when the next one would not fit.
 * onMeasure pads each child, measures it at its content size and runs the wrap rule to get its own
 * height; onLayout runs the same rule to place the children. When type is nonzero, onLayout also
 * gives each child a click listener that reports its index to the ItemClick set through
 * setItemClickListener.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.example.yanfapersagy.sgyworkorder.R;

/**
 * 处理性类标签类
 *
 */


public class CkSopWordWrapView  extends ViewGroup {

    private static final int PADDING_VERTICAL = 15;        //标签内部竖直填充
    private static final int PADDING_HOR = 15;          //标签内部水平填充
    private static final int TEXT_MARGIN = 30;          //标签之间间隙
    private ItemClick mListener;
    private static final int SIDE_MARGIN = 5;         //标签边距
    private int type;


    public CkSopWordWrapView(Context context) {
        this(context, null, -1);
    }


    public CkSopWordWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CkSopWordWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CkSopWordWrapView);
        type = a.getInt(0, 0);
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = SIDE_MARGIN;
        int y  = 0;   //竖直方向累加

        int mColumn = 1;
        int childWidth;
        int childHeight;

        int childCount = getChildCount();   //获取子标签的个数
        int layoutWidth = r - l;            //layout的宽度

        // mColumn counts rows from 1. In row 1, x ends as the child's right edge plus TEXT_MARGIN;
        // after a wrap it is the exact right edge, hence the split tests and placements. With
        // width 300 and 100-wide children, x runs 135, 265 (children at 5–105 and 135–235), then
        // 395 wraps to row 2 with x 105 (child at 5–105).
        for (int i = 0; i < childCount; i++) {
            View ck_word = getChildAt(i);
            if (type != 0) {
                int finalI = i;
                // mListener is read at click time, so a listener set after layout still works;
                // listeners are reattached on each layout pass.
                ck_word.setOnClickListener(view -> {
                    if (mListener!=null) {
                        mListener.itemClickListener(finalI);
                    }
                });
            }
            childWidth = ck_word.getMeasuredWidth();
            childHeight = ck_word.getMeasuredHeight();

            //当前子标签位置处于第n列（n>=1），前n-1列子标签间隙的总值
            x += (TEXT_MARGIN) + childWidth;
            if (mColumn==1){
               // A first child wider than the row also wraps, leaving row 1 empty; a too-wide
               // child in a later row gets a row of its own.
               if ((x-TEXT_MARGIN)>layoutWidth){
                   mColumn++;
                   x = childWidth + SIDE_MARGIN;        //换一行，x重置回边距
               }
            }else{
                if (x>layoutWidth){
                    mColumn++;
                    x = childWidth + SIDE_MARGIN;        //换一行，x重置回边距
                }
            }

            // Row n's bottom is n times the current child's height plus TEXT_MARGIN, so even row 1
            // starts TEXT_MARGIN below the top.
            y = (TEXT_MARGIN+childHeight)*mColumn;
            if (mColumn==1){
                ck_word.layout(x - childWidth - TEXT_MARGIN, y - childHeight , x - TEXT_MARGIN, y);
            }else{
                ck_word.layout(x - childWidth, y - childHeight , x , y);
            }

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取layout在x轴上的最大宽度
        int modeWidth = MeasureSpec.UNSPECIFIED;
        int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        int layoutWidthL = (layoutWidth - (2 * SIDE_MARGIN));
        int modeHeigth = MeasureSpec.UNSPECIFIED;
        //遍历子标签
        int childCount = getChildCount();
        int column =1;
        int width=SIDE_MARGIN;
        int height=0;

        int cHeight=0;          //子标签高度
        int  cWidth=0;          //子标签宽度
        for (int i = 0; i < childCount; i++) {
            View ck_word = getChildAt(i);
            //设置内部填充空间
            ck_word.setPadding(PADDING_HOR, PADDING_VERTICAL, PADDING_HOR, PADDING_VERTICAL);
            // The UNSPECIFIED constant used as a spec means size 0 with mode UNSPECIFIED, so each
            // child takes its content size.
            ck_word.measure(modeWidth, modeHeigth);     //自适应自身内容大小

            cWidth = ck_word.getMeasuredWidth();
            cHeight = ck_word.getMeasuredHeight();

            width +=(cWidth+TEXT_MARGIN);
            // As in onLayout, the first row ignores the trailing gap and later rows start at the
            // side margin, so measure and layout wrap at the same points.
            if ((column == 1 ? width - TEXT_MARGIN : width) > layoutWidthL) {
                column++;
                width = cWidth + SIDE_MARGIN;
            }
            // Height uses the last child's height times the row count, and stays 0 when there are
            // no children.
            height = (cHeight+TEXT_MARGIN)*column;

        }
        setMeasuredDimension(layoutWidthL,height);
    }


    public void setItemClickListener(ItemClick itemClickListener){
        this.mListener = itemClickListener;
    }

    public interface ItemClick{
        public void itemClickListener(int position);

    }

}
