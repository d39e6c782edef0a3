/*
 * Wraps one Major together with its own selection flag, which starts false; this flag is separate
 * from Major.isSelected, and toString prints the Major through its own toString.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder;

import java.io.Serializable;

public class ChoseMajorBean implements Serializable {
    public Major major;
    // 是否被选择
    public boolean isSelected; //false  默认没有 被选中 （没有点击副中心 确定推送 heard 传递 选择的专业）

    public ChoseMajorBean(Major major) {
        this.major = major;
    }

    @Override
    public String toString() {
        return "ChoseMajorBean{" +
                "major='" + major + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
