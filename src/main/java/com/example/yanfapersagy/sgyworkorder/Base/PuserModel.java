/*
 * User payload set at creation to the current Constant user id and pd code, with login device
 * Android.
 */
package com.example.yanfapersagy.sgyworkorder.Base;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class PuserModel {
    public String userId = Constant.user_id;
    public String loginDevice = "Android";
    public String pd = Constant.pdMD5Code;
}
