/*
 * Presents a dialog with a title, a content text and three buttons: detail, sure and back.
 * onCreate inflates the layout and looks up the views, so the chainable setters below only work
 * once the dialog has been created. A tap on any of the three buttons calls the matching abstract
 * callback and then always dismisses the dialog; the callback has no way to keep it open.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.example.yanfapersagy.sgyworkorder.R;

public abstract class MyDialogThreebtnView extends Dialog {
    /**
     * Package-private rather than private, so classes in the same package can reach these buttons
     * directly.
     */
    TextView detail;
    TextView back;
    TextView sure;
    private TextView titleContent;
    private TextView content;

    public MyDialogThreebtnView(Context context) {
        super(context);
    }

    public MyDialogThreebtnView(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_myview_threebtn);
        titleContent = (TextView) findViewById(R.id.titleContent);
        content = (TextView) findViewById(R.id.content);
        detail = (TextView) findViewById(R.id.detail);
        sure = (TextView) findViewById(R.id.sure);
        back = (TextView) findViewById(R.id.back);

        // The listener dispatches on the view id. Each branch runs the callback before dismiss, so
        // the dialog's views are still showing while the subclass reacts.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.detail:
                        onDetailClick();
                        dismiss();
                        break;

                    case R.id.sure:
                        onSureClick();
                        dismiss();
                        break;
                    case R.id.back:
                        onBackClick();
                        dismiss();
                        break;
                }
            }
        };
        detail.setOnClickListener(onClickListener);
        sure.setOnClickListener(onClickListener);
        back.setOnClickListener(onClickListener);
    }

    protected abstract void onDetailClick();

    protected abstract void onSureClick();

    protected abstract void onBackClick();

    public MyDialogThreebtnView setDetailButtonText(String leftText) {
        detail.setText(leftText);
        return this;
    }

    public MyDialogThreebtnView setSureButtonText(String rightText) {
        sure.setText(rightText);

        return this;
    }

    public MyDialogThreebtnView setBackButtonText(String rightText) {
        back.setText(rightText);
        return this;
    }

    /**
     * The Boolean parameter is unboxed in the condition, so passing null throws
     * NullPointerException. Passing false hides the title, but the text is still written.
     */
    public MyDialogThreebtnView setTitleText(Boolean bool, String titleText) {
        titleContent.setVisibility(bool ? View.VISIBLE : View.GONE);
        titleContent.setText(titleText);
        return this;
    }

    public MyDialogThreebtnView setContentText(String titleText) {
        content.setText(titleText);
        return this;
    }

    /**
     * setTextSize(float) takes scaled pixels, so the same number gives the same apparent size
     * across densities.
     */
    public MyDialogThreebtnView setContentTextSize(int contentTextSize) {
        content.setTextSize(contentTextSize);
        return this;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
     * missing "#".
     */
    public MyDialogThreebtnView setContentTextColor(String contentTextColor) {
        content.setTextColor(Color.parseColor(contentTextColor));
        return this;
    }

    public MyDialogThreebtnView setDetailButtonTextSize(int leftButtonTextSize) {
        detail.setTextSize(leftButtonTextSize);
        return this;
    }

    public MyDialogThreebtnView setSureButtonTextSize(int centerButtonTextSize) {
        sure.setTextSize(centerButtonTextSize);
        return this;
    }

    public MyDialogThreebtnView setBackButtonTextSize(int rightButtonTextSize) {
        back.setTextSize(rightButtonTextSize);
        return this;
    }

    public MyDialogThreebtnView setDetailTextColor(String leftButtonTextColor) {
        detail.setTextColor(Color.parseColor(leftButtonTextColor));
        return this;
    }

    public MyDialogThreebtnView setSureTextColor(String centerButtonTextColor) {
        sure.setTextColor(Color.parseColor(centerButtonTextColor));
        return this;
    }

    public MyDialogThreebtnView setDetailTextColor(int leftButtonTextColor) {
        return this;
    }

    public MyDialogThreebtnView setSureTextColor(int centerButtonTextColor) {
        return this;
    }

    public MyDialogThreebtnView setBackTextColor(int rightButtonTextColor) {
        return this;
    }

    public MyDialogThreebtnView setBackTextColor(String rightButtonTextColor) {
        back.setTextColor(Color.parseColor(rightButtonTextColor));
        return this;
    }
}
