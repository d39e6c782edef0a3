/*
 * Shows text with keyword highlighting. setText shows the plain string and keeps a trimmed
 * SpannableString copy. changedKeywordColor paints the whole copy black, then paints the first
 * occurrence of each space-separated keyword blue. show() displays the styled copy. Calls must
 * follow that order: setSpan before setText hits a null spannable, whose exception is caught and
 * printed.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.yanfapersagy.sgyworkorder.R;

public class RichTextView extends AppCompatTextView {
    private Context mContext;
    private SpannableString mSpannable;


    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public RichTextView setText(String character) {
        super.setText(character, BufferType.SPANNABLE);
        // The copy is trimmed, so with surrounding whitespace getText().length() exceeds its
        // length; the whole-text black span then throws and is skipped inside setSpan.
        mSpannable = new SpannableString(character.toString().trim());
        return this;
    }

    /**
     * @param string
     * @param keyword 通过keyword，切割string，关键字与string同时存在才生效；
     * @return
     */
    public RichTextView changedKeywordColor(String string, String keyword) {
        String s = string;
        // Black is laid over the full range first, so only keyword ranges end up blue.
        setSpan(0, getText().length(), R.style.style_text_color_black);
        if (!TextUtils.isEmpty(keyword)) {
            // Example: keyword "pump valve" on "check valve pump" colors "valve" at 6–11 and
            // "pump" at 12–16. Indexes come from the string argument, so it must match the text
            // given to setText.
            String[] split = keyword.split(" ");
            for (int i = 0; i < split.length; i++) {
                if (s.contains(split[i])) {
                    int index = s.indexOf(split[i]);
                    setSpan(index, index + split[i].length(), R.style.style_text_color_blue);
                }
            }
        }
        return this;
    }

    public RichTextView setSpan(int start, int end, int textStyle) {
        try {
            // Any failure, such as a bad range or a missing spannable, is printed and the chain
            // continues.
            mSpannable.setSpan(new TextAppearanceSpan(mContext, textStyle), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public void show() {
        // Until this runs, only the unstyled text from setText is displayed.
        setText(mSpannable, BufferType.SPANNABLE);
    }
}
