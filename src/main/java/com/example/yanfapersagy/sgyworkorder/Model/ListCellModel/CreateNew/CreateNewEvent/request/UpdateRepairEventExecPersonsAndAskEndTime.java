/*
 * Request body that sets the executors, the start time and the required end time of one event,
 * stamped with the current user and person ids.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.List;

public class UpdateRepairEventExecPersonsAndAskEndTime extends BaseRequestModel {

    public String user_id;
    public String person_id;
    public String eventId;//事件ID
    public String maintainStartTime;//执行时间
    public String askEndTime;//要求结束时间

    /**
     * Both ids are copied from Constant when the object is built, so a later change to Constant
     * does not reach a request that already exists.
     */
    public UpdateRepairEventExecPersonsAndAskEndTime() {
        person_id = Constant.person_id;
        user_id = Constant.user_id;
    }

    /**
     * No initializer, so this list stays null until it is assigned, unlike the list fields of the
     * other requests.
     */
    public List<Executers> execPerson;
}
