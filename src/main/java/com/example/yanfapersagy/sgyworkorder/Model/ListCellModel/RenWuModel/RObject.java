/*
 * Bean with three text fields and plain getters and setters; no method here checks or combines
 * them.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import java.io.Serializable;

/**
 * An object inserted into an REditText: objectRule is the leading mark ("@", "#"), objectText the
 * text shown after it.
 */
public class RObject implements Serializable {
    private String objectRule;
    private String objectText;
    /**
     * Extra text carried with the object; no method here reads or checks it.
     */
    private String tag;

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
