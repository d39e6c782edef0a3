package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result;

import java.io.Serializable;

//查询个人己收的公告列表
public class QueryReceivedBulletinListModel implements Serializable {
    public String publish_time;//发送时间
    public String publisher_name;//发送人
    public String bulletin_id;//公告ID
    public String project_name;//项目名称
    /**
     * A string code: "1" means read, "0" unread. Compare it as text, not as a number.
     */
    public String record_state;//记录状态 1为已阅  0为未阅
    public String bulletin_type;//公告分类名称
    public String title;//公告标题
    public String publisher_id;//发送人
    public String institution_name;//部门名称
    public String institution_id;//部门id
    public String project_id;//项目id
}
