/*
 * Models one step of a matter as the server sends it, together with client-only working state for
 * the screens that edit it. Gson maps the JSON keys onto the public fields. The nested
 * MatterSteps2, MatterStepsFB, MatterSteps2Yulan and Pause lists carry the step details, feedback,
 * preview content and pause settings. Fields marked with @Expose(false, false) hold image picks,
 * indexes and UI flags. The object also travels through Java serialization, where writeObject
 * keeps the Bitmap previews out of the stream.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

//步骤
//  步骤
//{
//        "$ID": "9",
//        "step_id": "1504495643746-633053637-665",
//        "operate_sequence": "1",
//        "description": "测试描述",
//        "step_type": "按操作顺序执行",
//        "obj_finish": false,
//        "obj_type": "RSG",
//        "obj_id": "1498012921457630745",
//        "obj_step_id": "1507186801048-687083071-402",
//        "obj_code": "TEst-RSGleix-F1-X2",
//        "obj_name": "测试0714RSG类型001-R1-01",
//        "obj_show_item": [   "指针状态",
//        "设置温度",
//        "当前温度"],
//        "pause_flag": "before",
//        "pause": [],
//        "executors": ["12"],
//        "start_time": 2017-09-04 20:17:49,
//        "finish_time": 2017-09-04 20:17:49,
//        "steps": []
//        }




public class MatterSteps implements Serializable {
    /**
     * Bookkeeping id copied from the JSON "$ID" key, as in the sample above.
     */
    public String $ID;

    ///事项步骤

    /**
     * 事项顺序(seq)
     */
    @SerializedName("operate_sequence")
    public int operateSequence;
    /**
     * 描述
     */
    public String description;
    /**
     * 事项步骤类型(type)
     */
    public String step_type;
    /**
     * 是否完成
     */
    public boolean obj_finish;
    /**
     * 对象类型
     */
    public String obj_type;
    /**
     * 对象ID
     */
    public String obj_id;
    /**
     * 对象步骤ID
     */
    public String obj_step_id;
    /**
     * 对象编码(code)
     */
    public String obj_code;
    /**
     * 对象名称(name)
     */
    public String obj_name;
    /**
     * 暂停标识“before立即暂停”或“after环节前暂停”
     */
    public String pause_flag;
    /**
     * 执行人【维修员，班长，junior】
     */
    public ArrayList<String> executors;
    /**
     * 开始时间
     */
    public String start_time;
    /**
     * 结束时间
     */
    public String finish_time;
    /**
     *父对象：父对象名称
     */
    public Parent parents;

    ///事项对象要显示的配置字段
    public ArrayList<String> obj_show_item = new ArrayList<String>();

    ///事项步骤详细详情
    public ArrayList<MatterSteps2> steps = new ArrayList<MatterSteps2>();

    ///事项步骤详细详情--反馈
    public ArrayList<MatterStepsFB> feedback = new ArrayList<MatterStepsFB>();

    ///预览
    @Expose(deserialize = false, serialize = false)
    public ArrayList<Bitmap> allChoseImageView  = new ArrayList<Bitmap>();
    @Expose(deserialize = false, serialize = false)
    public ArrayList<String> allChoseImageUUID  = new ArrayList<String>();
    @Expose(deserialize = false, serialize = false)
    public ArrayList<String> allChoseImageFILE  = new ArrayList<String>();
    @Expose(deserialize = false, serialize = false)
    public ArrayList<String> allCamareImageUUID  = new ArrayList<String>();
    @Expose(deserialize = false, serialize = false)
    public ArrayList<String> allCamareImageFILE  = new ArrayList<String>();
    @Expose(deserialize = false, serialize = false)
    public boolean isAllStepNonAddCard = false;

    //新建子单使用
    public ArrayList<MatterSteps2Yulan> step_content = new ArrayList<MatterSteps2Yulan>();

    //新建修改使用
    public ArrayList<Pause> pause = new ArrayList<Pause>();
    /**
     * MatterIndex and MatterStepIndex are plain ints that stay 0 until client code assigns them.
     */
    @Expose(deserialize = false, serialize = false)
    public int MatterIndex;
    @Expose(deserialize = false, serialize = false)
    public int MatterStepIndex;
    @Expose(deserialize = false, serialize = false)
    public int eventIndex    = 0;
    @Expose(deserialize = false, serialize = false)
    public boolean isClicked = false;
    @Expose(deserialize = false, serialize = false)
    public boolean isDone = false; // 是否已完成
    @Expose(deserialize = false, serialize = false)
    public boolean isAllStepNon = false;

    /**
     * Java serialization hook. Bitmap is not Serializable, so a non-empty allChoseImageView would
     * make defaultWriteObject throw NotSerializableException. The list is swapped for an empty one
     * for the write and restored in finally, even if the write fails. A deserialized copy
     * therefore comes back with an empty preview list, while the UUID and file lists survive.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        ArrayList<Bitmap> local = allChoseImageView;
        allChoseImageView = new ArrayList<Bitmap>();
        try {
            out.defaultWriteObject();
        } finally {
            allChoseImageView = local;
        }
    }

    /**
     * Parent object reference with one id and one name, both strings.
     */
    public static class Parent implements Serializable {

        /**
         * 父对象ID(先做假定)
         */
        public String parent_id;

        /**
         * 父对象名称
         */
        public String parent_name;

        public Parent() {
        }
    }

}
