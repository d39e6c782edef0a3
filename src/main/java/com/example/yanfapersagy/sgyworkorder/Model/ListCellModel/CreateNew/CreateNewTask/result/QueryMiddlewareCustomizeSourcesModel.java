/*
 * Maps one customizable source id to its list of key, name, value and code entries.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result;

import java.util.List;

public class QueryMiddlewareCustomizeSourcesModel {
    public String customize_id;
    public List<CustomizeValue> customize_value;

    /**
     * A non-static inner class, so each CustomizeValue instance is tied to an enclosing
     * QueryMiddlewareCustomizeSourcesModel instance.
     */
    public class CustomizeValue {
        public String key;
        public String name;
        public String value;
        public String code;
    }
}
