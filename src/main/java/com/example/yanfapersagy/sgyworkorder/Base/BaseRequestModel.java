/*
 * Smaller request body with only the pd code and a newly built phone info, reusing BaseReqModel's
 * static PhoneInfo.
 */
package com.example.yanfapersagy.sgyworkorder.Base;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;

public class BaseRequestModel implements Serializable {
    public String pd = Constant.pdMD5Code;  //请求Code   R 不可空
    public BaseReqModel.PhoneInfo phoneInfo = new BaseReqModel.PhoneInfo(); //手机信息
}
