/*
 * Looks up people by keyword, with likeQueryFlag and projectFullPathFlag preset and user_id copied
 * from Constant.user_id when the request is created.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 根据姓名获取人员信息
 */
public class ReqQueryPersonMesByName extends BaseRequestModel
{
    public String likeQueryFlag="1";
    public String keyword;
    public String projectFullPathFlag="1";
    public String user_id= Constant.user_id;
}
