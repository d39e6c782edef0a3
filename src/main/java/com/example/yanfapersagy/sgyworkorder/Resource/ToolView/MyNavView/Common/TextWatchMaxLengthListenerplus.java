/*
 * Applies the same length cap as TextWatchMaxLengthListener, without per-screen cases: it always
 * uses the parenthesized counter and, for a non-null Context, the failure toast. It also forwards
 * beforeTextChanged and onTextChanged to an optional CurrentListener. The setters return this, so
 * listeners can be chained when the watcher is registered.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;

/**
 * 描    述：实时监听输入框的改变，更新字符和限制输入长度
 */
public class TextWatchMaxLengthListenerplus implements TextWatcher {

    public int maxLen;
    /**
     * Optional; set through setCurrentListener, it receives the raw before-change and on-change
     * callbacks with their arguments unchanged.
     */
    private CurrentListener currentListener;
    private EditText mEditText;
    private NotifyUIListener mListener;
    private UpdateCurrentListener mUpdateListener;
    private Context context;

    public TextWatchMaxLengthListenerplus(EditText et, int max, NotifyUIListener listener, Context context) {
        maxLen = max;
        mEditText = et;
        mListener = listener;
        this.context = context;
    }

    public TextWatchMaxLengthListenerplus setCurrentListener(CurrentListener currentListener) {
        this.currentListener = currentListener;
        return this;
    }

    public TextWatchMaxLengthListenerplus setUpdateListener(UpdateCurrentListener listener) {
        this.mUpdateListener = listener;
        return this;
    }

    public interface UpdateCurrentListener {
        void getText(String CurrentText);
    }

    public interface NotifyUIListener {
        void showNotice(String note);
    }

    public interface CurrentListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(currentListener!=null){
            currentListener.beforeTextChanged(s,start,count,after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(currentListener!=null){
            currentListener.onTextChanged(s,start,before,count);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Editable editable2 = mEditText.getText();
        int len = editable2.length();

        // Keeps the first maxLen characters and clamps the cursor: with maxLen 5 and 7 characters
        // with the cursor at 7, 5 characters remain and the cursor sits at 5.
        if (len > maxLen) {
            int selEndIndex = Selection.getSelectionEnd(editable2);
            String str = editable2.toString();
            String newStr = str.substring(0, maxLen);//新字符串
            mEditText.setText(newStr);
            editable2 = mEditText.getText();

            len = editable2.length();
            if (selEndIndex > len) {
                selEndIndex = editable2.length();
            }
            Selection.setSelection(editable2, selEndIndex);
            // A non-null Context is cast to Activity for the failure toast; a null Context falls
            // back to the plain toast.
            if (context != null) {
                ToastUtils.showNoticeFaild((Activity) context, "不超出" + maxLen + "个字");
            } else {
                ToastUtils.showMyToast("不超出" + maxLen + "个字");
            }
        }
        if (mListener != null) {
            // Sent on every change, not only when text is cut: 3 characters with maxLen 20 gives
            // "(3/20)".
            mListener.showNotice("(" + len + "/" + maxLen + ")");
        }

        if (mUpdateListener != null) {
            String editString = editable2.toString();
            mUpdateListener.getText(editString);
        }
    }


}
