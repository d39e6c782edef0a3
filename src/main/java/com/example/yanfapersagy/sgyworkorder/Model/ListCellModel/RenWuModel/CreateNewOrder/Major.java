/*
 * Profession entry whose name and code fields Gson reads from and writes to JSON keys "name" and
 * "code", so renaming the Java fields does not change the wire format.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Major implements Serializable {
    @SerializedName("name") public String domain_name; // 专业名称
    @SerializedName("code") public String domain_code; // 专业 code
    public String description;
    /**
     * Because the field is transient, both Java serialization and Gson's default settings skip it,
     * so after either round trip it comes back false.
     */
    transient public boolean isSelected; //false 默认没有 被选中 （没有点击副中心 确定推送 heard 传递 选择的专业）

    public Major(String domain_name, String domain_code) {
        this.domain_name = domain_name;
        this.domain_code = domain_code;
    }


    @Override
    public String toString() {
        return "Major{" +
                "domain_name='" + domain_name + '\'' +
                ", domain_code='" + domain_code + '\'' +
                '}';
    }
}
