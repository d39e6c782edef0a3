/*
 * Holds a counted list of executor records, each with the executor's identity, a comment flag,
 * comment text, score and creation time. Count arrives separately from the list, and nothing here
 * keeps it equal to Content.size().
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryExecutorInfoBean implements Serializable{
    /**
     * Count : 1
     * Content : [{"executor_person_id":"0","executor_person_name":"0","comment_flag":true,"comment":"0","score":"0","create_time":"0"}]
     */

    public int Count;
    /**
     * Starts empty, so iteration works even when the key is absent and the parser keeps the
     * initial value.
     */
    public ArrayList<Content> Content = new ArrayList<>();

    public static class Content {
        public String executor_person_id;
        public String executor_person_name;
        public boolean comment_flag;
        public String comment;
        public String score;
        public String create_time;

        /**
         * Has no counterpart in the documented payload, so it stays false after parsing until
         * client code sets it, for example on the final entry of a list.
         */
        public boolean isLast;
    }
}
