/*
 * Describes one media file on a building or floor record, by its name, type and key.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import java.io.Serializable;

/**
 * 资产管理 查询建筑及楼层厦档案信息 媒体文件信息
 */
public class Picture implements Serializable {
    public String name;
    public String type;
    public String key;

}
