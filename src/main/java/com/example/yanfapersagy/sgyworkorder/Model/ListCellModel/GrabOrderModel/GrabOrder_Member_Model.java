/*
 * Serializable response with an int count and a list of member entries, each holding a name,
 * person id, level description, unit price and portrait.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GrabOrder_Member_Model implements Serializable {

    public int Count;
    /**
     * Has no initializer, so it stays null unless it is set.
     */
    public ArrayList<Content> Content;

    public static class Content implements Serializable{

        public String name;

        public String person_id;

        public String domain_level_desc;

        public String unit_price;

        public String head_portrait;


    }
}
