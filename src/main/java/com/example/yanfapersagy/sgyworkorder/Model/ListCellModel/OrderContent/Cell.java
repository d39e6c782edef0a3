package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

//单元
//{
// 	"$ID": "2",
// 	"cell_id": "1507342936908-628297471-180",
// 	"cell_name": "管理中心测试单元1",
// 	"effective_start_time": "2017-10-07 11:00:00",
// 	"effective_end_time": "2017-10-13 18:00:00",
// 	"cell_type": "施工作业",
// 	"cell_order": "11",
// 	"freq_set": {}
// }
public class Cell implements Serializable {
    ///单元id
    public String cell_id;
    ///单元名
    public String cell_name;
    ///有效时间开始时间
    public String effective_start_time;
    ///有效时间结束时间
    public String effective_end_time;
    ///单元类型
    public String cell_type;
    ///单元顺序
    public String cell_order;
    /// 频率设置
    public Freq_set freq_set;
}
