/*
 * Holds a display name, a count and an optional type for one review-count category. Both value
 * constructors replace a null or empty count with "0", so typeCount from them is never empty. The
 * no-argument constructor leaves every field null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo;

import android.text.TextUtils;

public class CheckReviewCountTypeModel {
    public String typeName; //类型名称
    public String typeCount; //类型数量
    public String type; //类型

    public CheckReviewCountTypeModel() {
    }

    public CheckReviewCountTypeModel(String typeName, String typeCount) {
        this.typeName = typeName;
        if (!TextUtils.isEmpty(typeCount)) {
            this.typeCount = typeCount;
        } else {
            this.typeCount = "0";
        }
    }

    public CheckReviewCountTypeModel(String typeName, String typeCount, String type) {
        this.typeName = typeName;
        if (!TextUtils.isEmpty(typeCount)) {
            this.typeCount = typeCount;
        } else {
            this.typeCount = "0";
        }
        this.type = type;
    }
}
