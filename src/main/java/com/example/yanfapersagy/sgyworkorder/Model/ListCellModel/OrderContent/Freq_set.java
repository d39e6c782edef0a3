package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;
import java.util.ArrayList;

//频率设置
//{
// 	"$ID": "3",
// 	"effective_set_type": "manual",
// 	"effective_start_time": "",
// 	"effective_end_time": "",
// 	"loop_type": "u",
// 	"freq_times": "",
// 	"freq_num": "",
// 	"freq_cycle": "none",
// 	"single_detail_time": {},
// 	"many_detail_time": [],
// 	"work_calendar": []
// }

public class Freq_set implements Serializable {
    ///有效设置
    public String effective_set_type;

    ///有效时间开始时间
    public String effective_start_time;

    ///有效时间结束时间
    public String effective_end_time;

    ///任务开始方式
    public String loop_type;

    ///任务周期
    public String freq_times;

    ///任务周期 次数
    public String freq_num;

    ///任务周期 时间
    public String freq_cycle;

    ///周期内通知时间
    public String before_time;

    /**
     * Left null by default, unlike the two lists below, so check it before reading its fields.
     */
    public Single_detail_time single_detail_time;

    /**
     * Starts as an empty list, so a reader that leaves this key untouched yields an empty list,
     * not null.
     */
    public ArrayList<Many_detail_time> many_detail_time = new ArrayList<Many_detail_time>();

    /**
     * Nested list of Work_calendar lists; the sample payload sends an empty outer array.
     */
    public ArrayList< ArrayList<Work_calendar> > work_calendar = new ArrayList<ArrayList<Work_calendar> >();
}
