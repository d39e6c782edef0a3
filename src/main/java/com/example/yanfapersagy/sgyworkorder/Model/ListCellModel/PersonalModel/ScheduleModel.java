/*
 * Page of schedule rows: Count plus Content entries, each a list of column strings that starts
 * empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleModel implements Serializable{


    public int Count;
    public ArrayList<Content> Content;

    public static class Content implements Serializable {

        public ArrayList<String> columns = new ArrayList<>();

    }
}
