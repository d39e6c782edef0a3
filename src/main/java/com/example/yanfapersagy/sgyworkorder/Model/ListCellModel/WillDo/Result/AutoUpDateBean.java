/*
 * The outer class has no fields; the nested Content holds a build string and a download URL, with
 * a setter only for build.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

public class AutoUpDateBean implements Serializable {

    public static class Content implements Serializable {
        private String build;
        private String downloadUrl;

        public String getBuild() {
            return build;
        }

        public void setBuild(String build) {
            this.build = build;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
