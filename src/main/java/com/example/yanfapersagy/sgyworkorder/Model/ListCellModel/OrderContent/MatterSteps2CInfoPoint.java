/*
 * Models one information point of a confirmation entry, with its definition from the server and
 * the value being recorded. A check-type point carries its components in cmpt_data and the chosen
 * one in cmpt, and range rules sit in wrong_ranges. It shares the media, remark and abnormal-set
 * fields with MatterSteps2CCustoms.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 该model，是创建子单或修改子单时获取的信息点。分为info_point和custom。info_point会有一个cmpt字段，应类型为check时，选择的元件。
 * 预览的信息点的value值，也就是values字段的第一个值。
 */
public class MatterSteps2CInfoPoint implements Serializable {

    public String id;
    public String code;//信息点编号
    public String name;//所有信息点
    public String unit;//单位


    //最开始选择的元素在 ，下面cmpt_data字段。在完成时，使得输入框选中选中的对项使用
    public String cmpt;
    /**
     * cmpt_data and wrong_ranges have no initializer, so unlike the other lists they are null when
     * the JSON lacks them.
     */
    public ArrayList<MatterSteps2CInfoPointCmpt> cmpt_data;
    //无用
    public String content_description;

    //描述
    public String description;

    public String value;//信息点值

    public String info_point_value_status; //默认为 未录入，如果有传回的 status却是关联代码
    /**
     * Filled with the value list from the JSON. Per the class note, its first element is the
     * preview value, so an empty list yields no preview value.
     */
    public ArrayList<String> values = new ArrayList<>();//[-90,-80,-55],

    public ArrayList<MatterSteps2CWrongRanges> wrong_ranges;

    ///存储所有类型为输入框类型得信息点的值
    public ArrayList<String> wrongs = new ArrayList<String>();
    /// 信息点 下拉框模式的实例化
    public ArrayList<Boolean> PeiEn_isChose = new ArrayList<Boolean>();

    /// 新增辅助型信息点属性
    public String item;//多行文本时，单行文本时，下拉框时，通过该字段判断，有此字段的，必定是 辅助信息点
    public ArrayList<String> pictures = new ArrayList<String>();
    public ArrayList<String> path_list = new ArrayList<String>();
    public ArrayList<RecordBean> sounds = new ArrayList<RecordBean>();
    public ArrayList<RecordBean> temp_sounds = new ArrayList<RecordBean>();
    public ArrayList<PictureBean> pic_descs = new ArrayList<PictureBean>();

    public MatterSteps2CInfoPointAbnormalSet abnormal_set = new MatterSteps2CInfoPointAbnormalSet();

    public List<RemarkBean> remark = new ArrayList<RemarkBean>();

    @Expose(deserialize = false, serialize = false)
    public ArrayList<String> allCamareImageUUID  = new ArrayList<String>();
    @Expose(deserialize = false, serialize = false)
    public ArrayList<String> allCamareImageFILE  = new ArrayList<String>();

    @Expose(deserialize = false, serialize = false)
    public ArrayList< HashMap < String, Object > > picMapList = new ArrayList<HashMap<String,Object>>();
}
