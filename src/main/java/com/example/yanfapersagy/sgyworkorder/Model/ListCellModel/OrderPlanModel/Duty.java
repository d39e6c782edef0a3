/*
 * Serializable step record carrying a code, a name, an execution mode, several boolean switches, a
 * minute string and a next code. It nests in two ways: next_route holds PostAndDuty entries, which
 * in turn hold Duty lists, and apply_items holds further Duty objects directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel;

import java.io.Serializable;
import java.util.ArrayList;

public class Duty implements Serializable{
    public String code;
    public String name;
    public String executie_mode;
    public boolean arrival_time_allow_execute;
    public boolean filter_scheduling;
    public boolean limit_domain;
    public boolean expecte_operation;
    public String minute;
    public String next_code;
    public ArrayList<PostAndDuty> next_route;
    public ArrayList<Duty> apply_items;

    /**
     * Builds a one-line debug string that quotes the string fields. Null fields print as null.
     * Lists print through their own toString, so nested Duty entries expand recursively, while
     * PostAndDuty elements, which override no toString, print in Object's default class@hash form.
     */
    @Override
    public String toString() {
        return "Duty{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", executie_mode='" + executie_mode + '\'' +
                ", arrival_time_allow_execute=" + arrival_time_allow_execute +
                ", filter_scheduling=" + filter_scheduling +
                ", limit_domain=" + limit_domain +
                ", expecte_operation=" + expecte_operation +
                ", minute='" + minute + '\'' +
                ", next_code='" + next_code + '\'' +
                ", next_route=" + next_route +
                ", apply_items=" + apply_items +
                '}';
    }
}
