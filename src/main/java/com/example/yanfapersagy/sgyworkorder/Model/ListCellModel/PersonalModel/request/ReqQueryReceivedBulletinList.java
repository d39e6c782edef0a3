/*
 * Paged query parameters for received bulletins. The constructor copies the user and person ids
 * from Constant, page_size defaults to 10, and page starts at 0 unless set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

//查询个人己收的公告列表
public class ReqQueryReceivedBulletinList extends BaseRequestModel {
    public int page; //页码
    public String user_id;//用户Id
    public String person_id;//人员Id
    public String bulletin_type;//公告类别
    public String title;//公告标题
    public int page_size=10;//每页显示多少条数据
    public String record_state;//记录状态
    public ReqQueryReceivedBulletinList (){
        this.user_id= Constant.user_id;
        this.person_id=Constant.person_id;
    }
}
