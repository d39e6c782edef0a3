/*
 * Restricts typed text to unsigned decimals with at most digits places after the point; this is 2
 * unless setDigits changes it, and setDigits returns this for chaining.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class CustomValueFilter extends DigitsKeyListener {
    //小数点后的位数
    private int digits = 2;

    public CustomValueFilter() {
        super(false, true);
    }

    public CustomValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The parent strips disallowed characters; a non-null result replaces the typed range
        // before the checks below.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // 如果out为null，则传入的参数是有效的
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // 如果输入为空
        if (len == 0) {
            return source;
        }
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        int len2 = dest.length();
        // 查找小数点的位置
        int dotPos = -1;
        // With a point already before the cursor, input is kept only if the dest characters after
        // that point plus the input length fit in digits: for 2, typing "3" into "1.5" passes,
        // while a further "4" returns "" and is rejected.
        for (int i = 0; i < dstart; i++) {
            char c = dest.charAt(i);
            if (c == '.') {
                dotPos = i;
                int diffPos = len2 - (dotPos + 1);  //小数点后的长度
                return diffPos + len <= digits ? new SpannableStringBuilder(source, start, end) : "";    //小数点后的长度+输入长度<=digits

            }
        }
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                dotPos = i;
                break;
            }
        }
        // 如果小数点不存在
        if (dotPos < 0) {
            return new SpannableStringBuilder(source, start, end);
        }
        // When the input brings the point, the dest text after dend becomes decimals: typing "."
        // at index 2 of "1234" counts 2 and passes.
        int diffPos = len2 - dend;      //插入位置之后的长度

        if (diffPos + (end - (dotPos + 1)) > digits) {   //如果插入位置之后的长度加输入中小数点后的长度>digits,返回空字符串
            return "";
        } else {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(source, start, end);     //返回长度为end-start
            return stringBuilder;
        }
    }
}
