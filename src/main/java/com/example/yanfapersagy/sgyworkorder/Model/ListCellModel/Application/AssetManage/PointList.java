/*
 * Groups dynamic data points under one tag; the equipment and space detail models below each hold
 * a list of these.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipDynamicInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资产管理 查询设备动态信息的实体
 */
public class PointList implements Serializable {
    public String tag;

    /**
     * Starts as an empty list, so a newly built instance can be iterated without a null check.
     */
    public List<EquipDynamicInfoModel.Info_Points> info_Points  = new ArrayList<>();
}
