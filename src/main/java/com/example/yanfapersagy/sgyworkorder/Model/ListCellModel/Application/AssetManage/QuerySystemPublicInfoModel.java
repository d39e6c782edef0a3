/*
 * Holds the public attributes of one system fetched by id: its building, local id and name, and
 * domain and category names, all as strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import java.io.Serializable;

/**
 * 根据ID查询系统公共属性返回记录
 */
public class QuerySystemPublicInfoModel implements Serializable {
    public String projectName;
    public String BIMID;
    public String build_local_name;
    public String system_id;
    public String system_local_id;
    public String system_local_name;
    public String domain_name;
    public String system_category_name;
}
