/*
 * Shows a full-screen popup holding a RecyclerView, backed by TaskLeftMenuAdapter over the
 * caller's list. Two optional search inputs both narrow the list by passing a keyword to the
 * adapter. Tapping an item reports its position to TaskLeftPopItemClick and closes the popup, and
 * tapping the outer layout_pop_bottom area also closes it. Every close runs through the dismiss
 * override, which then notifies the optional DismissListener. When shown below an anchor on API 24
 * and later, the popup's height is cut to the space under that anchor.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.TaskLeftMenuAdapter;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.SearchEdit.ChooseEditText;

import java.util.ArrayList;

public class ProjectListPopWindow<T>  extends PopupWindow implements View.OnClickListener {
    RecyclerView mRecyclerView;
    LinearLayout mLlNormalSearch;
    TextView mNormalEditText;
    ImageView mNormalChoseIcon;
    ImageView mNormalDelete;
    private TaskLeftMenuAdapter mAdapter;
    FrameLayout layout;
    private ChooseEditText mChoseView;
    private boolean hideSearch;

    public void setType(int type){
    }
    private boolean normalSearch;



    public interface  TaskLeftPopItemClick{
        void itemClick(int position);

    }


    public interface DismissListener{
        void dismiss();
    }

    TaskLeftPopItemClick itemClickListener;

    /**
     * Each constructor assigns data and the flags before init, because init builds the adapter
     * from data and reads hideSearch and normalSearch only once. Setting them afterwards would
     * have no effect. This form leaves both flags false: the chip-style search stays shown and the
     * plain search keeps its layout visibility.
     */
    public ProjectListPopWindow(Context mContext, ArrayList<T> data, TaskLeftPopItemClick itemClickListener)
    {
        super(mContext);
        this.itemClickListener=itemClickListener;
        this.data = data;
        init(mContext);
        setSearchBox(true);
    }

    public ProjectListPopWindow(Context mContext, ArrayList<T> data, TaskLeftPopItemClick itemClickListener,boolean hideSearch)
    {
        super(mContext);
        this.itemClickListener=itemClickListener;
        this.hideSearch=hideSearch;
        this.data = data;
        init(mContext);
        setSearchBox(true);
    }


    public ProjectListPopWindow(Context mContext, ArrayList<T> data, TaskLeftPopItemClick itemClickListener,boolean hideSearch,boolean normalSearch)
    {
        super(mContext);
        this.itemClickListener=itemClickListener;
        this.hideSearch = hideSearch;
        this.normalSearch=normalSearch;
        this.data = data;
        init(mContext);
        setSearchBox(true);
    }
    ArrayList<T> data;

    /**
     * Only true installs anything. On a search, the listener calls lastTextToItem on the input,
     * then passes the input's whole text to the adapter as the keyword. The method returns this so
     * calls can be chained.
     */
    public ProjectListPopWindow setSearchBox(boolean set){
        if (set) {
            mChoseView.setOnSearchListener(() -> {
                mChoseView.lastTextToItem();
                String allText = mChoseView.getAllText();
                mAdapter.setKeyWord(allText);
            });
        }
        return this;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if(dismissListener!=null)
            dismissListener.dismiss();
    }
    DismissListener dismissListener;
    public void setDismissListener(DismissListener dismissListener){
        this.dismissListener=dismissListener;
    }

    private void init(Context context){
        View v = LayoutInflater.from(context).inflate(R.layout.pop_task_leftmenu, null);
        setContentView(v);
        // Outside-touch and focus settings let outside taps and the Back key close the popup, and
        // let its text fields receive keyboard input. The transparent ColorDrawable keeps the area
        // around the content see-through.
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        layout = (FrameLayout) v.findViewById(R.id.layout_pop_bottom);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.lv_task_leftmenu);
        mLlNormalSearch = (LinearLayout) v.findViewById(R.id.ll_normal_search);
        mNormalEditText = (TextView) v.findViewById(R.id.normal_mChoseView);
        mNormalChoseIcon = (ImageView) v.findViewById(R.id.normal_mChoseIcon);
        mNormalDelete = (ImageView) v.findViewById(R.id.normal_delete);
        mAdapter = new TaskLeftMenuAdapter<>(context, this.data);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);

        layout.setOnClickListener(this);
        // The position is reported before dismiss, so the callback runs while the popup is still
        // showing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            itemClickListener.itemClick(position);
            dismiss();
        });
        mChoseView = (ChooseEditText) v.findViewById(R.id.mChoseView);
        LinearLayout llChose = (LinearLayout) v.findViewById(R.id.ll_chose);
        if (hideSearch) {
            llChose.setVisibility(View.GONE);
        }
        if (normalSearch) {
            mLlNormalSearch.setVisibility(View.VISIBLE);
        }
        mNormalEditText.setOnEditorActionListener((textView, i, keyEvent) -> {
            // The keyboard's search action and the search icon both apply a keyword only when the
            // text is non-empty. Returning true consumes the action, so the keyboard's default
            // handling is skipped.
            if(i == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(mNormalEditText.getText().toString())) {
                mAdapter.setKeyWord(mNormalEditText.getText().toString());
                return true;
            }
            return false;
        });
        mNormalChoseIcon.setOnClickListener(view1 -> {
            if(!TextUtils.isEmpty(mNormalEditText.getText().toString()))
                mAdapter.setKeyWord(mNormalEditText.getText().toString());
        });
        mNormalEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field is the only path that sends an empty keyword. It also hides the
                // delete icon. The delete icon reaches this path by setting the text to an empty
                // string.
                if(TextUtils.isEmpty(editable.toString())) {
                    mNormalDelete.setVisibility(View.GONE);
                    mAdapter.setKeyWord(mNormalEditText.getText().toString());
                } else {
                    mNormalDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mNormalDelete.setOnClickListener(view1 ->{
            mNormalEditText.setText("");
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.layout_pop_bottom) {
            dismiss();
        }

    }

    @Override
    public void showAsDropDown(View anchor) {

        // From API 24 the height is set to the display height minus the anchor's bottom edge, so
        // the popup fills exactly the space below the anchor. For example, on a 1920-pixel-tall
        // display with the anchor ending at 300, the height becomes 1620. The value stays set for
        // later shows, and the overload with offsets does the same.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

}
