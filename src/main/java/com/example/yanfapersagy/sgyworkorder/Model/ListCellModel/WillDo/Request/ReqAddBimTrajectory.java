/*
 * Request body for adding trajectory points, each tagged with BIM major, minor and UUID values and
 * a time. The user, project and person ids are copied from Constant when the object is built, so
 * later changes to Constant do not reach an existing instance.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 手动添加轨迹请求
 */
public class ReqAddBimTrajectory extends BaseRequestModel {

    public String user_id = Constant.user_id;
    public String project_id= Constant.project_id;
    public String person_id = Constant.person_id;
    public List<Trajectory> trajectory = new ArrayList<>();

    public class Trajectory{
       public String bimMajor;
       public String bimMinor;
       public String time;
       public String bimUuid;
    }
}
