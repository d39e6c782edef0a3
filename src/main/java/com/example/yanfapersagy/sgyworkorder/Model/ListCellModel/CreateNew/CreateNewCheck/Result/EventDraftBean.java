package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 *  描述：创建新工单 - 工单列表 - 本地缓存草稿bean
 *
 */
public class EventDraftBean implements Serializable{

    // 草稿箱列表数据；（可能是新建、补发、重开）
    public ArrayList<QueryCreateFieldsBean> beans = new ArrayList<>();
    // 草稿箱修改时间
    public long currentTime;
    // 数据类型（新建、补发、重开）
    public String type;
}
