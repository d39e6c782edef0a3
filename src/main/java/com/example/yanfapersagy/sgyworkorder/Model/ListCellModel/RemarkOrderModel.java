/*
 * Holds one operation record on an order: operator, type, time, content, a nine-grid model, a
 * problem type and a list of bitmaps. Each setter returns the instance, so a record can be built
 * in one chained expression. problemType has no setter and must be assigned directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel;

import android.graphics.Bitmap;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryProblemTypeBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.JiuGongGeView.NineGridTestModel;

import java.util.ArrayList;

public class RemarkOrderModel {

    public String name; //操作人

    public String type; //  操作类型

    public String time; //  操作时间

    public String content; //  操作内容


    /**
     * Stays null until setNineGridTestModel is called.
     */
    public  NineGridTestModel userGridTestModel;

    public  QueryProblemTypeBean problemType; //  问题类型
//    输入 图片

    public ArrayList<Bitmap> userLoacationImage=new ArrayList<>();

    public RemarkOrderModel() {

    }

    public RemarkOrderModel setName(String name) {
        this.name = name;
        return this;
    }

    public RemarkOrderModel setType(String type) {
        this.type = type;
        return this;
    }

    public RemarkOrderModel setTime(String time) {
        this.time = time;
        return this;
    }

    public RemarkOrderModel setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Writes userGridTestModel, not a field named after this setter.
     */
    public RemarkOrderModel setNineGridTestModel(NineGridTestModel  nineGridTestModel){
        this.userGridTestModel=nineGridTestModel;
        return this;
    }


    /**
     * Replaces the list instead of appending to it; passing null leaves the field null rather than
     * the empty list it starts with.
     */
    public RemarkOrderModel setUserLoacationImage(ArrayList<Bitmap> loacationImage) {
        this.userLoacationImage = loacationImage;
        return this;
    }
}
