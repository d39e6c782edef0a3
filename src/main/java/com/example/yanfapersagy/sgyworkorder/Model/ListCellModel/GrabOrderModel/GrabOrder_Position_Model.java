/*
 * Serializable response with an int count and a list of domain entries giving code, level, level
 * description and unit price.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GrabOrder_Position_Model implements Serializable {

    public int Count ;
    /**
     * Left null until it is assigned.
     */
    public ArrayList<Content> Content;


   public static class Content implements Serializable {


       public String domain_code;

       public String unit_price;

       public String domain_level;

       public String domain_level_desc;


   }

}
