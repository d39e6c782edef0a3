/*
 * Builds a horizontally scrolling search field whose content is a row of removable chips followed
 * by one EditText, all inside a single LinearLayout. Typing text followed by a space turns that
 * text into a DeleteButton chip inserted just before the EditText. keys holds the chip ids in
 * display order and deleteBtnMap maps each id to its view, and both must change together with the
 * layout. Removing a chip by its button or by backspace on an empty field, and the keyboard search
 * action, call OnSearchListener.search, and getAllText joins the chip labels.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.SearchEdit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseEditText extends HorizontalScrollView implements TextWatcher, DeleteButton.OnDeleteButtonClickListener {
    public EditText mEditText;
    private LinearLayout linearLayout;


    private int mTextSize = 15;
    private int mChooseTextColor;
    private int mChooseBgColor;
    private CharSequence mHint = "请输入关键字";

    /**
     * Chip ids in the order they were added, so the last entry matches the chip just before the
     * EditText.
     */
    private List<Long> keys;
    /**
     * Chip id to chip view; its size is the chip count, used to restore the hint and for the
     * insert index in addItem.
     */
    private HashMap<Long, View> deleteBtnMap;

    private OnSearchListener listener;
    /**
     * Latest field content, copied by afterTextChanged; lastTextToItem reads it instead of the
     * field.
     */
    private String tempText;

    public ChooseEditText(Context context) {
        super(context);
        init(context);
    }

    public ChooseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initStyle(context, attrs, 0, 0);
    }

    public ChooseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initStyle(context, attrs, defStyleAttr, 0);
    }

    private void init(Context context) {
        keys = new ArrayList<>();

        // 隐藏滚动条
        setHorizontalScrollBarEnabled(false);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout);
        ViewGroup.LayoutParams l = linearLayout.getLayoutParams();
        l.height = ViewGroup.LayoutParams.MATCH_PARENT;
        l.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        linearLayout.setLayoutParams(l);


        mEditText = new EditText(context);
        mEditText.setMinWidth(dp2Px(context, 300));
        mEditText.setHeight(dp2Px(context, 50));
        mEditText.addTextChangedListener(this);
        mEditText.setHint(mHint);
        setCursorDrawableColor(mEditText, context.getResources().getColor(R.color.black_272727));
        mEditText.setBackgroundColor(context.getResources().getColor(R.color.BgTransparentWhite_00000000));
        mEditText.setTextColor(context.getResources().getColor(R.color.black_272727));
        mEditText.setTextSize(mTextSize);
        mEditText.setFocusable(true);
        mEditText.setHintTextColor(context.getResources().getColor(R.color.gray_A6A6A6));


        // 当按下delete时需要删除左侧Item
        mEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Backspace on an empty field removes the last chip instead of editing text;
                // search runs even when there was no chip, and returning true consumes the key.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && TextUtils.isEmpty(mEditText.getText().toString())) {
                    if (deleteBtnMap.size() != 0) {
                        deleteLastItem();
                    }
                    if (listener != null) {
                        listener.search();
                    }
                    return true;
                }
                return false;
            }
        });

        // 设置搜索按钮和搜索动作
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setSingleLine(true);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (listener != null) {
                        listener.search();
                    }
                    return true;
                }
                return false;
            }
        });


        // The EditText is added first and stays the last child, since chips are always inserted at
        // indices before it.
        linearLayout.addView(mEditText);
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) mEditText.getLayoutParams();
        ll.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mEditText.setLayoutParams(ll);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        deleteBtnMap = new HashMap<>();
    }


    public void setOnSearchListener(OnSearchListener listener) {
        this.listener = listener;
    }

    public int dp2Px(Context context, int dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to nearest; density 2.0 and 300 dp give 600.5,
        // stored as 600.
        return (int) (dip * scale + 0.5f);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a trailing space turns text into a chip, and text made only of spaces is left
        // alone. Example: "abc " becomes chip "abc"; clearing the field re-enters this method with
        // empty text, which does nothing.
        tempText = mEditText.getText().toString();
        if (!TextUtils.isEmpty(tempText) && tempText.endsWith(" ")) {
            boolean hasNoEmpty = false;
            for (int i = 0; i < tempText.length(); i++) {
                if (tempText.charAt(i) != 32) {
                    hasNoEmpty = true;
                }
            }

            if (!hasNoEmpty) {
                return;
            }
            addItem(tempText.trim());
            mEditText.setText("");
            // The hint stays hidden while any chip exists and is restored when the last chip is
            // removed.
            mEditText.setHint("");
        }
    }

    // 把输入框中剩余的文字转为item
    public void lastTextToItem() {
        // Relies on tempText matching the field; right after a chip is made it is empty, so a
        // repeat call adds nothing.
        if (!TextUtils.isEmpty(tempText)) {
            boolean hasNoEmpty = false;
            for (int i = 0; i < tempText.length(); i++) {
                if (tempText.charAt(i) != 32) {
                    hasNoEmpty = true;
                }
            }

            if (!hasNoEmpty) {
                return;
            }

            tempText = tempText.trim();
            addItem(tempText);
            mEditText.setText("");
        }
    }

    @Override
    public void onDelecteClick(long index) {
        // The chip is found by its id, not by position, so removal works wherever it sits in the
        // row.
        linearLayout.removeView(deleteBtnMap.get(index));
        deleteBtnMap.remove(index);
        // Removes the id by value from keys, keeping it in step with the map.
        keys.remove((Long) index);
        if (deleteBtnMap.size() == 0) {
            mEditText.setHint(mHint);
        }

        if (this.listener != null) {
            this.listener.search();
        }
    }

    private void deleteLastItem() {
        // childCount - 2 is the last chip because the EditText is the final child, and the last
        // entry of keys is its id.
        linearLayout.removeView(linearLayout.getChildAt(linearLayout.getChildCount() - 2));
        deleteBtnMap.remove(keys.get(keys.size() - 1));
        keys.remove(keys.size() - 1);
        if (deleteBtnMap.size() == 0) {
            mEditText.setHint(mHint);
        }
    }

    private void addItem(String text) {
        DeleteButton deleBtn = getDeleBtn(text);
        // getDeleBtn has already put the new chip in the map, so size() - 1 is the number of older
        // chips. Example: with two chips, the new one goes in at index 2 and the EditText moves to
        // index 3.
        linearLayout.addView(deleBtn, deleteBtnMap.size() - 1);
    }

    private DeleteButton getDeleBtn(String text) {
        DeleteButton deleBtn = new DeleteButton(getContext());
        deleBtn.setTextColor(mChooseTextColor);
        deleBtn.setBgColor(mChooseBgColor);
        if (mTextSize > 0) {
            deleBtn.setTextSize(mTextSize);
        }
        deleBtn.setText(text);
        deleBtn.setOnDeleteButtonClickListener(this);
        // The id from getIndex goes into both keys and the map, and onDelecteClick later receives
        // it to find the chip.
        keys.add(deleBtn.getIndex());
        deleteBtnMap.put(deleBtn.getIndex(), deleBtn);
        return deleBtn;
    }


    /**
     * Skips the last child, the EditText, and casts each other child to DeleteButton; text still
     * in the field is not included.
     */
    public String getAllText() {
        StringBuffer sp = new StringBuffer();
        for (int i = 0; i < linearLayout.getChildCount() - 1; i++) {
            sp.append(((DeleteButton) linearLayout.getChildAt(i)).getText() + " ");
        }
        return sp.toString().trim();
    }

    public interface OnSearchListener {
        void search();
    }


    @Override
    public void onContentClick(String content) {

    }


    protected void initStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // White text on gray are the defaults when the attribute set gives no color.
        mChooseTextColor = Color.WHITE;
        mChooseBgColor = Color.GRAY;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChooseEditText, defStyleAttr, defStyleRes);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            // 按ChooseEditText样式属性的下标读取
            int attr = a.getIndex(i);
            if (attr == 3) {
                // Read after init has already sized the EditText, so this value reaches only chips
                // created later.
                mTextSize = a.getDimensionPixelSize(attr, 0);
            } else if (attr == 2) {
                mHint = a.getText(attr);
                mEditText.setHint(mHint);
            } else if (attr == 0) {
                mChooseBgColor = a.getColor(attr, 0);
            } else if (attr == 1) {
                mChooseTextColor = a.getColor(attr, 0);
            }
        }
    }

    /**
     * [反射]设置编辑框光标的颜色
     */
    public static void setCursorDrawableColor(EditText editText, int color) {
        // Reads private TextView fields by reflection to tint the cursor; any Throwable, such as a
        // field that does not exist, is swallowed and the cursor keeps its default look.
        try {
            //Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int drawableResId = field.getInt(editText);

            //Get the editor
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(editText);

            //Get the drawables and set a color filter
            Drawable[] drawables = {editText.getContext().getResources().getDrawable(drawableResId), editText.getContext().getResources().getDrawable(drawableResId)};
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);

            //Set the drawables
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            field.set(editor, drawables);
        } catch (Throwable ignored) {
        }
    }


}
