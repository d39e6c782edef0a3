/*
 * A task template detail that nests: nodes holds child templates of the same type, to any depth,
 * while basic_infos stays null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务模板详情数据模型
 */
public class TaskTempletDetailModel implements Serializable{
    public boolean isInit;
    public List<Config_Infos> config_infos = new ArrayList<>();
    public List<TaskTempletDetailModel> nodes = new ArrayList<>();
    public TaskTempletBasicInfos basic_infos;

}
