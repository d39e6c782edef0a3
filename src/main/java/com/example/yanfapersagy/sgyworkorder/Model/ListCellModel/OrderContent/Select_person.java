/*
 * Plain serializable pair of a person id and a position id, both null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class Select_person implements Serializable {
    public String person_id;
    public String position_id;
}
