/*
 * Holds the shared key name used to pass a work type value.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo;

public class WillDoConstant {
    public static class SendValue {
        public static final String WORK_TYPE = "work_type";
    }
}
