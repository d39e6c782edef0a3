package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import java.io.Serializable;

/*
 * @describe 竖井档案界面
 */

public class QueryShaftByIdModel  implements Serializable {
    //项目名称
    public String  projectName ;
    /**
     * Area and height are Strings, so numeric use needs parsing; shaft_id, not shaft_local_id, is
     * the field ReqQueryShaftById sends.
     */
    public String  BIMID  ;
    //竖井名称
    public String  shaft_local_name  ;
    //返回竖井id
    public String  shaft_local_id ;
    //Uuid   返回竖井id
    public String shaft_id  ;
    //类型
    public String  shaft_type  ;
    //编号
    public String  shaft_sequence_id  ;
    //面积(m^2)
    public String   area  ;
    //二维码
    public String  shaft_qrCode  ;
    //高度
    public String  height  ;

}
