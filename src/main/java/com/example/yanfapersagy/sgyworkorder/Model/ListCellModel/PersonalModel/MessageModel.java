/*
 * Message list: Count plus message entries, each with ids, a type, a status, a title and body, a
 * creation time, and links to a task, order, project and control code.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageModel implements Serializable {
    public int Count;
    /**
     * Named mContents, unlike the Content field used by the other list models, so code that fills
     * it must use this name.
     */
    public ArrayList<Content> mContents;

    public static class Content implements Serializable {
        public String msg_id;
        public String type;
        public String status;
        public String title;
        public String content;
        public String create_time;
        public String task_id;
        public String task_node_id;
        public String project_name;
        public String from_data;
        public String application_type;
        public String order_id;
        public String msg_type;
        public String control_code;
        public String project_id;

        /**
         * Selection flag held only on the entry itself and carried along when the entry is
         * serialized.
         */
        public boolean isCheck;
    }
}
