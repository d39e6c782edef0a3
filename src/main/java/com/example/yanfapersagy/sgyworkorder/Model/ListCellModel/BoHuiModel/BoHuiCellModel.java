/*
 * Mutable row model holding a selection flag, display name, type and ID; isSelect starts as a
 * boxed false, and zhiZeArray and people start as empty lists so callers can add entries without
 * null checks.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.BoHuiModel;

import java.util.ArrayList;

/**
 * 驳回cell 数据model
 */
public class BoHuiCellModel {
    public BoHuiCellModel() {
    }

    public Boolean isSelect = false;
    public String name;
    public String type;
    public String ID;//选择列表ID对应

    public ArrayList<String> zhiZeArray = new ArrayList<>();
    public ArrayList<BoHuiPeopleModel> people = new ArrayList<>();//有负责人选人

}
