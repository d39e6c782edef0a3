/*
 * Selectable person entry with a name and ID; isSelect starts as a boxed false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.BoHuiModel;

/**
 * 驳回人员数据model
 */
public class BoHuiPeopleModel {
    public BoHuiPeopleModel() {
    }

    public Boolean isSelect = false;
    public String name;
    public String ID;


}
