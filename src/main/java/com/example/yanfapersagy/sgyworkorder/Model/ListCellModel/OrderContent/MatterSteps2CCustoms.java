/*
 * Models one custom information point attached to a confirmation entry, holding both its server
 * definition and the answer being collected. The same object serves several input modes: value for
 * a single-line box, item for multi-line text, and selectItems, items and PeiEn_isChose for choice
 * lists. Media lists, remarks and abnormal-handling settings sit alongside, and toString prints
 * most of them for logging.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatterSteps2CCustoms implements Serializable {

    public String id;
    public String code;//信息点编号
    public String name;//信息点名称
    public String type;//信息点类型 自定义信息点
    public String unit;//信息点单位
    /**
     * Each entry pairs an option's text with its ticked flag; the list starts empty.
     */
    public ArrayList<MatterSteps2CCustomMulti> selectItems = new ArrayList<>();
    public String content;
    public List<String> items = new ArrayList<String>();
    public ArrayList<String> wrongs = new ArrayList<String>();
    /**
     * wrongs holds plain strings while wrong_ranges holds typed range rules; both start empty.
     */
    public ArrayList<MatterSteps2CWrongRanges> wrong_ranges = new ArrayList<MatterSteps2CWrongRanges>();

    public String info_point_value_status;

    //选择框模式
    public ArrayList<Boolean> PeiEn_isChose = new ArrayList<Boolean>();

    @Override
    public String toString() {
        return "MatterSteps2CCustoms{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", unit='" + unit + '\'' +
                ", selectItems=" + selectItems +
                ", content='" + content + '\'' +
                ", items=" + items +
                ", wrongs=" + wrongs +
                ", wrong_ranges=" + wrong_ranges +
                ", info_point_value_status='" + info_point_value_status + '\'' +
                ", PeiEn_isChose=" + PeiEn_isChose +
                ", value='" + value + '\'' +
                ", item='" + item + '\'' +
                ", description='" + description + '\'' +
                ", pictures=" + pictures +
                ", path_list=" + path_list +
                ", sounds=" + sounds +
                ", temp_sounds=" + temp_sounds +
                ", pic_descs=" + pic_descs +
                ", abnormal_set=" + abnormal_set +
                '}';
    }

    //输入框模式
    public String value;//信息点值

    //多行文本
    public String item;
    public String description; //描述
    public String content_description; //描述
    public ArrayList<String> pictures = new ArrayList<String>();
    public ArrayList<String> path_list = new ArrayList<String>();
    public ArrayList<RecordBean> sounds = new ArrayList<RecordBean>();
    public ArrayList<RecordBean> temp_sounds = new ArrayList<RecordBean>();
    public ArrayList<PictureBean> pic_descs = new ArrayList<PictureBean>();

    /**
     * Starts as a settings object whose strings are all null, so code can read its fields without
     * a null check on abnormal_set itself when the JSON omits the key.
     */
    public MatterSteps2CInfoPointAbnormalSet abnormal_set = new MatterSteps2CInfoPointAbnormalSet();

    public List<RemarkBean> remark = new ArrayList<RemarkBean>();

    @Expose(deserialize = false, serialize = false)
    public ArrayList<String> allCamareImageUUID  = new ArrayList<String>();
    @Expose(deserialize = false, serialize = false)
    public ArrayList<String> allCamareImageFILE  = new ArrayList<String>();

    @Expose(deserialize = false, serialize = false)
    public ArrayList< HashMap < String, Object > > picMapList = new ArrayList<HashMap<String,Object>>();
}
