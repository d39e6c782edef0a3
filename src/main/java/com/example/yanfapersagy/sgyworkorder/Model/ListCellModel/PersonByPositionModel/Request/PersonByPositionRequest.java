/*
 * Request body for looking up persons by position. It extends BaseRequestModel with user and
 * project ids, a list of position ids, a work-order-count flag, a requested start and end time,
 * scheduling and domain filter flags, a domain list and an event id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonByPositionRequest extends BaseRequestModel implements Serializable {

    public String user_id;
    public String project_id;
    public ArrayList<String> position_ids;
    public boolean wo_count_flag;
    public String ask_start_time;
    public String ask_end_time;
    public boolean filter_scheduling;
    public boolean limit_domain ;
    public ArrayList<String> domain_list;
    public String eventId;

}
