/*
 * Shows a two-button confirm dialog, styled with R.style.MyDialog. Its body is a content text, a
 * text input, or, in title-only mode, a single title line. onCreate inflates the layout and binds
 * the views, and every setter writes into those views, so setters must be called after the dialog
 * has been created. The input setters switch the body to input mode by showing edittext and hiding
 * content, while onlyTitle hides both title and content. The approve and reject buttons call their
 * callback and then dismiss, so onApproveClick can still read the typed text through
 * getEditTextString or the public edittext.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;

public abstract class MyDialogView extends Dialog {
    private TextView approve;
    private TextView reject;
    private TextView titleContent;
    private TextView content;
    public EditText edittext;
    private LinearLayout root;
    private TextView tv_onlyTitle;

    public MyDialogView(Context context) {
        super(context, R.style.MyDialog);  //设置自定义样式
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_myview);
        root = (LinearLayout) findViewById(R.id.root);
        approve = (TextView) findViewById(R.id.approve);
        reject = (TextView) findViewById(R.id.reject);
        titleContent = (TextView) findViewById(R.id.titleContent);
        tv_onlyTitle = (TextView) findViewById(R.id.tv_onlyTitle);
        content = (TextView) findViewById(R.id.content);
        edittext = (EditText) findViewById(R.id.edittext);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.approve:
                        onApproveClick();
                        dismiss();
                        break;

                    case R.id.reject:
                        onRejectClick();
                        dismiss();
                        break;
                }
            }
        };
        approve.setOnClickListener(onClickListener);
        reject.setOnClickListener(onClickListener);
    }

    protected abstract void onApproveClick();

    protected abstract void onRejectClick();

    public MyDialogView setApproveText(String approveText) {
        approve.setText(approveText);
        return this;
    }

    public MyDialogView setRejectText(String rejectText) {
        reject.setText(rejectText);
        return this;
    }

    /**
     * Passing false switches to title-only mode through onlyTitle; passing true only writes the
     * text and leaves visibility as it is. A null Boolean throws NullPointerException when unboxed
     * in the condition.
     */
    public MyDialogView setTitleText(Boolean bool, String titleText) {
        if (!bool) {
            onlyTitle(titleText);
        } else {
            titleContent.setText(titleText);
        }

        return this;
    }

    /**
     * Taking a CharSequence keeps spans such as links or colored ranges. Link spans only react to
     * taps once setContentTextMovementMethod has been called.
     */
    public MyDialogView setContentText(CharSequence titleText) {
        content.setText(titleText);
        return this;
    }

    public MyDialogView setContentBold() {
        content.setTypeface(Typeface.DEFAULT_BOLD);
        return this;
    }

    public MyDialogView setContentGravityLeft() {
        content.setGravity(Gravity.LEFT);
        return this;
    }

    public MyDialogView setContentTextColor(int contentTextColor) {
        content.setTextColor(contentTextColor);
        return this;
    }

    public MyDialogView setContentHighlightColor(int contentHighlightColor) {
        content.setHighlightColor(contentHighlightColor);
        return this;
    }

    public MyDialogView setContentTextMovementMethod() {
        content.setMovementMethod(LinkMovementMethod.getInstance());//可以点击超链接
        return this;
    }

    /**
     * Public, so callers can enter title-only mode directly. It leaves the buttons unchanged, and
     * no method here makes content or titleContent visible again afterward.
     */
    public void onlyTitle(String title) {
        tv_onlyTitle.setVisibility(View.VISIBLE);
        titleContent.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        tv_onlyTitle.setText(title);
    }

    public void setTitleContentGone() {
        titleContent.setVisibility(View.GONE);
    }

    public void setContentGone() {
        content.setVisibility(View.GONE);
    }

    public void setTitleContenText(String text) {
        titleContent.setText(text);
    }

    /**
     * The value is read as scaled pixels by TextView.setTextSize(float).
     */
    public MyDialogView setContentTextSize(int contenttextsize) {
        content.setTextSize(contenttextsize);
        return this;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
     */
    public MyDialogView setContetnTextColor(String contenttextcolor) {
        content.setTextColor(Color.parseColor(contenttextcolor));
        return this;
    }

    public MyDialogView setApproveButtonTextSize(int approvetextsize) {
        approve.setTextSize(approvetextsize);
        return this;
    }

    public MyDialogView setRejectButtonTextSize(int rejecttextsize) {
        reject.setTextSize(rejecttextsize);
        return this;
    }

    public MyDialogView setApproveButtonTextColor(String approvetextcolor) {
        approve.setTextColor(Color.parseColor(approvetextcolor));
        return this;
    }

    /**
     * The int overloads take an already resolved color value, such as one from Color.rgb, not a
     * color resource id.
     */
    public MyDialogView setApproveButtonTextColor(int approvetextcolor) {
        approve.setTextColor(approvetextcolor);
        return this;
    }

    /**
     * Unlike the color setters, this takes a drawable resource id and replaces the whole button
     * background.
     */
    public MyDialogView setApproveButtonBackground(int approvetextback) {
        approve.setBackgroundResource(approvetextback);
        return this;
    }

    public MyDialogView setRejectButtonTextColor(String rejecttextcolor) {
        reject.setTextColor(Color.parseColor(rejecttextcolor));
        return this;
    }

    public MyDialogView setRejectButtonTextColor(int rejecttextcolor) {
        reject.setTextColor(rejecttextcolor);
        return this;
    }

    public MyDialogView setRejectButtonVISIBLE() {
        reject.setVisibility(View.VISIBLE);
        return this;
    }

    public MyDialogView setRejectButtonGone() {
        reject.setVisibility(View.GONE);
        return this;
    }

    /**
     * Switches the body to input mode; content is hidden rather than cleared, so its text stays
     * set.
     */
    public MyDialogView setEditShow() {
        edittext.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        return this;
    }

    public MyDialogView setEditHint(String hint) {
        edittext.setVisibility(View.VISIBLE);
        edittext.setHint(hint);
        content.setVisibility(View.GONE);
        return this;
    }

    public MyDialogView setEditText(String edit) {
        edittext.setText(edit);
        return this;
    }

    /**
     * The index must lie within the current text length, or EditText.setSelection throws
     * IndexOutOfBoundsException. So set the text first: setEditText("abc").setSelection(3) puts
     * the cursor at the end.
     */
    public MyDialogView setSelection(int index) {
        edittext.setSelection(index);
        return this;
    }

    //最大长度限制
    public MyDialogView setTextChangedListener(int maxlength, Context context) {
        edittext.addTextChangedListener(new TextWatchMaxLengthListener(edittext, maxlength, null, context));
        return this;
    }

    /**
     * setFilters replaces any filters already on the field, so only this length limit remains.
     * With count 20, typed or pasted text is cut at 20 characters, and a count of 0 blocks all
     * input.
     */
    public MyDialogView setEditShow(String hint, int count) {
        edittext.setVisibility(View.VISIBLE);
        InputFilter inputFilter = new InputFilter.LengthFilter(count);
        edittext.setFilters(new InputFilter[]{inputFilter});
        edittext.setHint(hint);
        content.setVisibility(View.GONE);
        return this;
    }

    /**
     * Besides returning the text, this forces input mode by showing edittext and hiding content,
     * so calling it as a plain getter still changes what is displayed.
     */
    public String getEditTextString() {
        edittext.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        return edittext.getText().toString();
    }

}
