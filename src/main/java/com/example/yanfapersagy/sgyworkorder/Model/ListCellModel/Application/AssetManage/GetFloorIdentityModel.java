/*
 * Holds one floor category returned by a query, as a code and a name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import java.io.Serializable;

/**
 * 查询楼层分类返回
 */
public class GetFloorIdentityModel implements Serializable {
    public String code ;

    public String name;

}
