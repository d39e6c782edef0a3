/*
 * Holds a network response whose fields may come under several spellings. Its accessors pick
 * whichever variant is filled: result or Result for status, and content, Content or Item for the
 * payload.
 */
package com.example.yanfapersagy.sgyworkorder.Base;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @Description: 网络返回的类
 */
public class BaseModel<T> implements Serializable {
    private String result;
    private String reason;
    public String respCode;
    public String respMsg;


    public boolean isSuccess() {
        // Success if either result spelling equals "success" or respCode equals "00000".
        return "success".equals(result) || "success".equals(Result) || "00000".equals(respCode);
    }

    public String getResult() {
        return TextUtils.isEmpty(result)?Result:result;
    }

    /**
     * Returns the first non-empty of reason, ResultMsg and respMsg, and 请求失败 when all three are
     * empty.
     */
    public String getMsg() {
        if (TextUtils.isEmpty(reason) && TextUtils.isEmpty(ResultMsg) && TextUtils.isEmpty(respMsg)) {
            return "请求失败";
        }
        if (!TextUtils.isEmpty(reason)) return reason;
        if (!TextUtils.isEmpty(ResultMsg)) return ResultMsg;
        if (!TextUtils.isEmpty(respMsg)) return respMsg;
        return "请求失败";
    }

    private T content;
    private T Content;
    private T Item;
    public int Count;
    private String Result;
    private String ResultMsg;

    /**
     * Checks content, then Content, then Item, and returns null when all three are null.
     */
    public T getData() {
        T bean;
        if (content != null) {
            bean = content;
        } else if (Content != null) {
            bean = Content;
        } else if (Item != null) {
            bean = Item;
        } else {
            bean = null;
        }
        return bean;
    }

    public static class Nothing {
    }
}
