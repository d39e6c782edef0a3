/*
 * Holds one selectable item with id, code and name behind accessors, plus public unit, cmpt,
 * cmpt_data, wrongs and wrong_ranges fields that are used without accessors.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.List;

public class ChoseXxBean implements Serializable {

    public static class ContentBean implements Serializable {
        private String id;
        private String code;
        private String name;
        public String unit;
        public String cmpt;
        public List<ResourceData> cmpt_data;
        public List<String> wrongs;
        public List<Range> wrong_ranges;
        public boolean ischose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class Range implements Serializable {
            public String type;
            /**
             * Typed as Object, so readers must check its runtime type before casting; Java
             * serialization of the bean throws NotSerializableException if the object placed here
             * is not Serializable.
             */
            public Object values;
        }

        public static class ResourceData implements Serializable {
            public String name;
            public String code;
        }
    }
}
