/*
 * One person on an order. Gson maps $ID, head_portrait, person_id and person_name onto camel-case
 * fields, and the class also carries client flags.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderContentCurrent implements Serializable{
    @SerializedName("$ID")
    public String iD;
    @SerializedName("head_portrait")
    public String headPortrait;
    @SerializedName("person_id")
    public String personId;
    @SerializedName("person_name")
    public String personName;

    ///多任务跳转判断是否为尾部-->identical model
    public boolean isLast = false;
    /**
     * Starts false and, like isLast, maps to a JSON key only under its own field name.
     */
    public boolean isUnReceive = false;
    public String update_time; //修改时间//显示签名时间

    public String control_code;//管控编码-开关机使用判断
}
/*
	current: Array[1]
		0:
			head_portrait: "http://files.example:10031/uploads/20170929091718")
			person_id: "1"
			person_name: "user_a"
 */
