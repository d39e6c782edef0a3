/*
 * Page of schedule configurations, each tied to a position, with a code, a name, a creation time
 * and a list of start/end time ranges.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleConfigModel implements Serializable {
   public int Count;
   /**
    * Both lists start empty, so iterating them is possible before anything is assigned.
    */
   public ArrayList<Content> Content = new ArrayList<>();
   public static class Content implements Serializable {
       public String code;
       public String position_id;
       public String position_name;
       public String name;
       public String create_time;
       public ArrayList<Time_plan> time_plan = new ArrayList<>();

       public static class Time_plan implements Serializable {
           public String start;
           public String end;
       }
   }
}
