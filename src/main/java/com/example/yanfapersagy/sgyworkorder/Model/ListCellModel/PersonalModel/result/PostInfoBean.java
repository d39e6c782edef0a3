/*
 * Serializable result holding a Count and a list of positions, each with an id, name and type; the
 * list starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostInfoBean implements Serializable{

    public List<Content> Content = new ArrayList<>();
    public int Count;


    public static class Content {
        public String position_id;
        public String position_name;
        public String position_type;
    }
}
