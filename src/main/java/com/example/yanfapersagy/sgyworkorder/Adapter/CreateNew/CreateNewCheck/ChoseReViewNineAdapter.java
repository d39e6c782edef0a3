/*
 * Shows one row per list entry; the strings only decide the row count, because bind ignores them.
 * Each row has two radio buttons and a comment field capped at 200 characters. iv_ok sets the
 * row's code to 1 and iv_not sets it to 0. Every button click and every text update reports the
 * row's latest text and code through onChoseNineClick. Focus changes and touches on the edit field
 * are sent through onFocusChange.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;

import java.util.List;

public class ChoseReViewNineAdapter extends RecyclerView.Adapter<ChoseReViewNineAdapter.ChoseReViewNineViewHolder> {
    private List<String> list;
    Context mContext;
    private onChoseNineClick onChoseNineClick;
    private LayoutInflater inflater;

    public ChoseReViewNineAdapter(List<String> list, Context mcontex) {
        this.list = list;
        this.mContext = mcontex;
        inflater = LayoutInflater.from(mcontex);
    }

    @Override
    public ChoseReViewNineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoseReViewNineViewHolder(inflater.inflate(
                R.layout.item_chosereview_nine_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ChoseReViewNineViewHolder holder, int position) {
        // The string at this position is handed to bind, which does nothing with it.
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public void setOnChoseNineClick(onChoseNineClick onChoseNineClick) {
        this.onChoseNineClick = onChoseNineClick;
    }

    /**
     * onChoseNineClick receives the current comment text and the 1/0 code. onFocusChange receives
     * focus changes, and every touch is reported as gaining focus.
     */
    public interface onChoseNineClick {
        void onChoseNineClick(String message, int code);
        void onFocusChange(View v, boolean hasFocus);
    }

    class ChoseReViewNineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatchMaxLengthListener.NotifyUIListener, TextWatchMaxLengthListener.UpdateCurrentListener {
        RadioButton iv_ok;
        RadioButton iv_not;
        QuestionDescriptionViews iv_edtext;
        /**
         * code starts at 1, the value iv_ok sets, so a text update sent before either button is
         * clicked reports 1.
         */
        int code = 1;
        /**
         * value starts empty, so clicking a button before typing reports an empty comment.
         */
        String value = "";

        public ChoseReViewNineViewHolder(View itemView) {
            super(itemView);
            iv_ok = (RadioButton) itemView.findViewById(R.id.iv_ok);
            iv_not = (RadioButton) itemView.findViewById(R.id.iv_not);
            iv_edtext = itemView.findViewById(R.id.iv_edtext);
            iv_edtext.setEditHint("添加审核意见（选填，不超过200个汉字）");
            iv_ok.setOnClickListener(this);
            iv_not.setOnClickListener(this);
            // The watcher gets the field, the 200 limit and this holder as its NotifyUIListener.
            // setUpdateListener then registers the holder as its UpdateCurrentListener, so
            // showNotice and getText below are the watcher's callbacks.
            TextWatchMaxLengthListener listener = new TextWatchMaxLengthListener(
                    iv_edtext.mEditText, 200, this, mContext);
            listener.setUpdateListener(this);
            iv_edtext.mEditText.addTextChangedListener(listener);
            // Focus changes reach the outer callback only once setOnChoseNineClick has supplied
            // one.
            iv_edtext.mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (onChoseNineClick !=null){
                        onChoseNineClick.onFocusChange(v,hasFocus);
                    }
                }
            });
            // Any touch is reported as focus gained. Returning false leaves the event unconsumed,
            // so the EditText still handles the touch itself.
            iv_edtext.mEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (onChoseNineClick !=null){
                        onChoseNineClick.onFocusChange(v,true);
                    }
                    return false;
                }
            });
        }

        /**
         * bind leaves the row untouched, so the code, text and checked buttons stay with the
         * holder rather than with the list position.
         */
        public void bind(String list) {

        }

        @Override
        public void showNotice(String mas) {
            // Notices from the length watcher go into the description view's mTextView.
            iv_edtext.mTextView.setText(mas);
        }

        @Override
        public void getText(String value) {
            // The latest text is stored so a later button click can report it. The text is also
            // sent right away with the current code.
            this.value = value;
            if (onChoseNineClick != null) {
                onChoseNineClick.onChoseNineClick(value, code);
            }
        }


        @Override
        public void onClick(View v) {
            // The two buttons are kept exclusive by hand, each click checking one and unchecking
            // the other. Tapping iv_not sets code to 0, checks iv_not, unchecks iv_ok, and calls
            // back with the current value and 0.
            if (v == iv_ok) {
                code = 1;
                iv_ok.setChecked(true);
                iv_not.setChecked(false);
                sendCallBack();
            } else if (v == iv_not) {
                code = 0;
                iv_not.setChecked(true);
                iv_ok.setChecked(false);
                sendCallBack();
            }
        }

        /**
         * Reports the current value and code together, and does nothing until a listener is set.
         */
        private void sendCallBack() {
            if (onChoseNineClick != null) {
                onChoseNineClick.onChoseNineClick(value, code);
            }
        }
    }
}
