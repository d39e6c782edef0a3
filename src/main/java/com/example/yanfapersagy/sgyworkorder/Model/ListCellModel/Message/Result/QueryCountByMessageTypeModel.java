/*
 * Serializable record of one message-type summary row: a count, the id, title, type and source of
 * a message, and its create time, all kept as strings, plus a list of content strings. Because
 * msg_count is text, arithmetic on it needs parsing first, for example Integer.parseInt("1").
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryCountByMessageTypeModel implements Serializable {
    /**
     * msg_count : 1
     * msg_id : ddc7608ee08c3680fdab1588048992C7
     * business_type : 30
     * msg_title : 【质量】asd提交了:【综合验评】-asd_ceshi的【综合验评】检测 
     * msg_type_name : 管理驾驶舱
     * msg_type : 99
     * create_time : 2022-01-11 17:54:13
     * message_source_name : 任务异常通知
     * msg_content : [80300107500255E9EE67000050000000,80300107500255E9EE67000050000000D:\image,,,,]
     */

    public String msg_count;
    public String msg_id;
    public String business_type;
    public String msg_title;
    public String msg_type_name;
    public String msg_type;
    public String create_time;
    public String message_source_name;
    /**
     * Initialised empty, so readers get a list even when nothing fills it.
     */
    public ArrayList<String> msg_content=new ArrayList<>();

}
