/*
 * Holds one task template as returned by a lookup: descriptive and ownership strings, lists of
 * critical times, audit streams, photos and attachments, start and end time expressions, and a
 * nested list of Nodes. The list fields start as empty ArrayLists, so code that fills or reads
 * them needs no null check unless something later assigns null. The class does not implement
 * Serializable, so it cannot go through the ObjectOutputStream copy that Nodes uses.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_end_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_start_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Asks;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;

import java.util.ArrayList;
import java.util.List;

public class GetTaskTempletByIdModel {

    public String task_id;
    public String name;
    public String describe;
    public String create_time;
    public String type_id;
    public String type_name;
    public String department_id;
    public String urgency;
    public String update_time;
    public String creator_id;
    public String creator_name;
    public String department_name;
    public String principal_person_id;
    public String principal_person_name;
    /**
     * Like the other initialized lists, this is empty on a new instance, not null.
     */
    public List<Critical_times> critical_times = new ArrayList<>();
    public List<Audit_stream> audit_stream = new ArrayList<>();
    public List<String> photos = new ArrayList<>();
    public List<Attachments> attachments_ = new ArrayList<>();
    public String complete_set;
    public String update_person_id;
    public String update_person_name;
    public Ask_start_time_expression ask_start_time_expression;
    public Ask_end_time_expression ask_end_time_expression;

    /**
     * Unlike the lists above, nodes and asks have no initializer and stay null until assigned, so
     * check them before use.
     */
    public List<Nodes> nodes;
    public Asks asks;
}
