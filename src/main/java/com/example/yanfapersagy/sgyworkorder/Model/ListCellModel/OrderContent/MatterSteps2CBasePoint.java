/*
 * A base information point: the entered value, its description, name and unit, plus picture paths,
 * sound recordings and picture descriptions, each list starting empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;
import java.util.ArrayList;

public class MatterSteps2CBasePoint implements Serializable {
    public String value;//信息点值
    public String description;//描述
    public String name;//信息点名称
    public String unit;
    public ArrayList<String> pictures = new ArrayList<String>();
    public ArrayList<RecordBean> sounds = new ArrayList<RecordBean>();
    public ArrayList<PictureBean> pic_descs = new ArrayList<PictureBean>();
}
