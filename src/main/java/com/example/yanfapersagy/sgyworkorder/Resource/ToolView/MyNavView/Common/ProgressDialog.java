/*
 * Shows a progress dialog with a round progress bar, a status text and pause, continue and cancel
 * buttons that report to a ClickListener. The listener comes from the context when it implements
 * ClickListener, or from setListener. onCreate inflates base_progress_dialog and binds the views,
 * so setProgress, setText, setMax and the getters need the dialog to have been created first.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;

public class ProgressDialog extends Dialog implements View.OnClickListener {
    private RoundProgressBar mProgressBar;
    private TextView mTv_progress;
    private ClickListener mListener;

    public ProgressDialog(Context context) {
        super(context, R.style.MyDialog);

        if (context instanceof ClickListener)
            mListener = (ClickListener) context;
    }

    public interface ClickListener {
        void pauses();

        void cancels();

        void reStarts();
    }

    public ProgressDialog setListener(ClickListener clickListener) {
        this.mListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_progress_dialog);
        // Together with setCancelable(false) in initView, neither an outside touch nor the back
        // key can close the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        initListener();
    }

    private void initListener() {
        findViewById(R.id.btn_pause).setOnClickListener(this);
        findViewById(R.id.btn_continue).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

    }

    private void initView() {
        setCancelable(false);
        mProgressBar = (RoundProgressBar) findViewById(R.id.progressBar);
        mTv_progress = (TextView) findViewById(R.id.tv_progress);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void setText(String s) {
        mTv_progress.setText(s);
    }

    public void setMax(int i) {
        // A negative maximum is replaced by 1, while 0 is passed through unchanged.
        if (i < 0)
            i = 1;
        mProgressBar.setMax(i);
    }

    public int getProgress() {
        return mProgressBar.getProgress();
    }

    public int getMax() {
        return mProgressBar.getMax();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, no button does anything, and cancel does not even dismiss the
        // dialog.
        if (mListener != null) {
            switch (v.getId()) {
                case R.id.btn_pause:
                    mListener.pauses();
                    break;
                case R.id.btn_continue:
                    mListener.reStarts();
                    break;
                // Only cancel dismisses the dialog; pause and continue leave it open.
                case R.id.btn_cancel:
                    mListener.cancels();
                    dismiss();
                    break;
            }
        }
    }
}
