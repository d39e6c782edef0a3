/*
 * Request body for adding trajectory points of x, y, time and floor, using the same-package
 * Trajectory class. The ids are copied from Constant at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 手动添加轨迹请求
 */
public class ReqAddTrajectory extends BaseRequestModel {

    public String user_id = Constant.user_id;
    public String project_id= Constant.project_id;
    public String person_id = Constant.person_id;
    public List<Trajectory> trajectory = new ArrayList<>();
}
