/*
 * Plain pair of a position id and its name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel;

public class PositionInfoBean {
    public String position_id;
    public String position_name;
}
