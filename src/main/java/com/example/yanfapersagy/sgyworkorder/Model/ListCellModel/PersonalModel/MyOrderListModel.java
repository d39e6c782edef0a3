/*
 * Page of work orders: Count plus Content entries, each giving an order's id, its state codes and
 * names, object names, a summary, a publish time, a project, type and urgency, an overdue flag and
 * a source.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MyOrderListModel implements Serializable {
   public int Count;
   public ArrayList<Content> Content;
   public static class Content implements Serializable {
       public String order_id;
       public String custom_state_name;
       public String order_state;
       public String order_state_name;
       public String wo_obj_names;
       public String summary;
       public String publish_time;
       public String project_name;
       public String order_type;
       public String order_type_name;
       public String urgency;
       public String work_type_name;
       /**
        * Kept as a String, not a boolean, so checks must compare text values.
        */
       public String overdue_flag;
       public String wo_name;
       public String from_data;
   }
}
