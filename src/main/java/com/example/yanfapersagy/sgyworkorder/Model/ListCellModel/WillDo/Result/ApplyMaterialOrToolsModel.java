package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

/**
 * 申请消耗性物料
 */

public class ApplyMaterialOrToolsModel implements Serializable{
    /**
     * relation_id: 4d9594bc-1b5a-4a3f-85e2-700bccf4f0c4,
     */
    public String relation_id;
}
