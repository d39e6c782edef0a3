/*
 * Choice list of order time options: Count, a Result string and code, name and description
 * entries, each with an isChoice selection flag.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The outer class is not Serializable, although each Content entry is.
 */
public class OrderTimeModel {
    public int Count;
    public ArrayList<OrderTimeModel.Content> Content;
    public String Result;
    public static class Content implements Serializable {
        public String code;
        public String name;
        public String description;
        public boolean isChoice;
    }
}
