package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

/**
 * 故障原因所属系统组件
 */

public class Object implements Serializable{

    /**
     * "is_must": false,   //是否必填
     "customizable": true,  //是否可编辑
     "is_show": true   //是否显示
     */
    public boolean is_must;

    /**
     * In this package, a bare Object names this class rather than java.lang.Object.
     */
    public boolean customizable;
    public boolean is_show;

}
