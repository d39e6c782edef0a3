/*
 * Caps an EditText's length after each edit, warns the user when text is cut, and passes a length
 * counter and the current text to optional listeners. afterTextChanged does all the work and reads
 * the EditText given to the constructor, not the Editable passed in. The warning style and the
 * counter format depend on which activity the Context is.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseReviewAppActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.MatterConfirmActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;

/**
 * 描    述：限制输入字符长度，更新显示
 */
public class TextWatchMaxLengthListener implements TextWatcher {

    /**
     * Public and read on every edit, so a new value takes effect at the next change.
     */
    public int maxLen;
    private EditText mEditText;
    private NotifyUIListener mListener;
    private UpdateCurrentListener mUpdateListener;
    private Context context;

    public TextWatchMaxLengthListener(EditText et, int max, NotifyUIListener listener, Context context) {
        maxLen = max;
        mEditText = et;
        mListener = listener;
        this.context = context;
    }

    public TextWatchMaxLengthListener setUpdateListener(UpdateCurrentListener listener) {
        this.mUpdateListener = listener;
        return this;
    }

    public interface UpdateCurrentListener {
        void getText(String CurrentText);
    }

    public interface NotifyUIListener {
        void showNotice(String note);
    }

    /** The counter listener under the name some screens use; it receives what showNotice gets. */
    public interface InputNumbeListioner extends NotifyUIListener {
        void countNum(String notice);

        default void showNotice(String note) { countNum(note); }
    }

    /** The text listener under the name some screens use; it receives what getText gets. */
    public interface updateTextBack extends UpdateCurrentListener {
        void updateTextBack(String content);

        default void getText(String CurrentText) { updateTextBack(CurrentText); }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Read from mEditText so that, after truncation below, the new text object is what gets
        // measured and reported.
        Editable editable2 = mEditText.getText();
        int len = editable2.length();

        // Example with maxLen 10: pasting up to 12 characters with the cursor at 12 keeps the
        // first 10 and puts the cursor at 10. setText fires text watchers again, so if this
        // watcher is on the same EditText, a nested call sees length 10 and skips this branch.
        if (len > maxLen) {
            int selEndIndex = Selection.getSelectionEnd(editable2);
            String str = editable2.toString();
            String newStr = str.substring(0, maxLen);//新字符串
            mEditText.setText(newStr);
            editable2 = mEditText.getText();

            len = editable2.length();
            // Clamps the saved cursor so it never points past the shortened text.
            if (selEndIndex > len) {
                selEndIndex = editable2.length();
            }
            Selection.setSelection(editable2, selEndIndex);
            if (context != null) {
                // These two screens get the activity's status error through a cast to
                // FatherActivity; any other non-null Context is cast to Activity for a failure
                // toast, and a null Context uses the plain toast.
                if (context instanceof CheckDetailsActivity || context instanceof MatterConfirmActivity) {
                    ((FatherActivity) context).showErrorWithStatus("文字需少于" + maxLen + "字");
                } else {
                    ToastUtils.showNoticeFaild((Activity) context, "不超出" + maxLen + "个字");
                }
            } else {
                ToastUtils.showMyToast("不超出" + maxLen + "个字");
            }
        }
        if (mListener != null) {
            // Counter format by screen: plain "7/10" for these two, "(7/10)" for all others; len
            // is the length after any truncation.
            if (context instanceof CheckDetailsActivity || context instanceof ChoseReviewAppActivity) {
                mListener.showNotice(len + "/" + maxLen);
            } else {
                mListener.showNotice("(" + len + "/" + maxLen + ")");
            }

        }

        if (mUpdateListener != null) {
            String editString = editable2.toString();
            mUpdateListener.getText(editString);
        }
    }
}
