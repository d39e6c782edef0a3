/*
 * Request body that pairs an event id with a list of completed-picture entries, stamped with the
 * current user id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

public class UpdateEventCompletedPicturesModel extends BaseRequestModel {
    public String user_id = Constant.user_id;
    public String eventId;//事件ID
    /**
     * Starts as an empty list so entries can be appended right away; it stays non-null unless it
     * is reassigned.
     */
    public ArrayList<String> completedPictures = new ArrayList<>();
}
