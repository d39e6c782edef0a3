/*
 * A TextView that colors parts of its text with foreground spans. setSpecifiedTextsColor and
 * setSpecifiedTextsColor1 find each non-overlapping literal occurrence of content, collect the
 * start offsets, apply one span per offset and set the result as the view's text.
 * matcherSearchTitle does the same for regex matches but returns the SpannableString for the
 * caller to display.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTextView extends TextView {

    /**
     * Instantiates a new My text view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MyTextView(Context context, AttributeSet attrs) {
        // Only this two-argument constructor exists, so the view can be inflated from XML but not
        // created from a Context alone.
        super(context, attrs);
    }

    /**
     *  设置文本前景色
     * @param fulltext 全部文本
     * @param content  要加色的文本内容
     * @param color    颜色
     */
    public void setSpecifiedTextsColor(String fulltext,  String content,int color ) {
        List<Integer> sumList = new ArrayList<Integer>();
        int contentlen = content.length();
        String fullText2 = fulltext;
        int num = 0;
        int lenCount = 0;
        // lenCount holds the absolute offset in fulltext: each hit adds the local index, records
        // it, then moves past the match. Example: fulltext abcab and content ab give a hit at 0,
        // leaving cab; the local hit at 1 becomes 3, leaving nothing, so spans cover 0-2 and 3-5.
        // Matches never overlap, so aaa with aa colors only 0-2.
        do {
            num = fullText2.indexOf(content);
            if (num != -1) {
                lenCount = lenCount + num;
                sumList.add(lenCount);
                lenCount = lenCount + contentlen;
                // Cutting from fulltext at the absolute offset, not from fullText2, keeps lenCount
                // and the remaining text in step.
                fullText2 = fulltext.substring(lenCount);
            }
        } while (num != -1);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fulltext);
        for (int i = 0; i < sumList.size(); i++) {
            ForegroundColorSpan foreSpan = new ForegroundColorSpan(color);
            spannableStringBuilder.setSpan(foreSpan, sumList.get(i), sumList.get(i) + contentlen,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableStringBuilder);
    }

    /**
     * 给搜索结果关键字加色
     *
     * @param color 颜色
     * @param str   文本
     * @param regex 关键字，按正则匹配
     * @return 加色后的文本
     */
    public static SpannableString matcherSearchTitle(int color, String str, String[] regex) {
        SpannableString s = new SpannableString(str);
        for (int i = 0; i < regex.length; i++) {
            // Each entry is compiled as a regular expression, so metacharacters such as . or (
            // need escaping to match literally, and an invalid pattern throws
            // PatternSyntaxException.
            Pattern p = Pattern.compile(regex[i]);
            Matcher m = p.matcher(s);

            // Matches from different patterns may overlap; each one just adds another span of the
            // same color.
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                s.setSpan(new ForegroundColorSpan(color), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return s;
    }

    /**
     *  设置文本前景色
     * @param fulltext 全部文本
     * @param content  要加色的文本内容
     * @param color    颜色
     */
    public void setSpecifiedTextsColor1( String fulltext,String content , int color) {
        // Uses the same algorithm as setSpecifiedTextsColor, with fulltext and content taken in a
        // different parameter order.
        List<Integer> sumList = new ArrayList<Integer>();
        //内容长度
        int contentlen = content.length();
        //剩余待查找的文本
        String fullText2 = fulltext;
        //记录每次找到数据的位置
        int num = 0;
        int lenCount = 0;
        do {
            num = fullText2.indexOf(content);
            if (num != -1) {
                //换算为在原文本中的位置
                lenCount = lenCount + num;
                //记录要改变的文字位置
                sumList.add(lenCount);

                //新的文本是原文本从该符合要求数据的后面截取
                lenCount = lenCount + contentlen;
                fullText2 = fulltext.substring(lenCount);

            }

        } while (num != -1);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(fulltext);
        for (int i = 0; i < sumList.size(); i++) {
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(
                    color);
             /*
             * SPAN_EXCLUSIVE_EXCLUSIVE：            在spannableStringBuilder上Text的前端和后端都不包括
             * SPAN_INCLUSIVE_EXCLUSIVE：            spannableStringBuilder上text的flag, 前端包括
             * SPAN_EXCLUSIVE_INCLUSIVE：            spannableStringBuilder上Text的flag,后端包括
             * SPAN_INCLUSIVE_INCLUSIVE：            留在spannableStringBuilder 的Text的前后端都包括
             * */
            spannableString.setSpan(blackSpan, sumList.get(i), sumList
                    .get(i) + contentlen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
    }
}
