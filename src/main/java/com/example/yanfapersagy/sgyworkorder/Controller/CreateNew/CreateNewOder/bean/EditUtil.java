/*
 * Carries a single string value, set by the constructor and exposed only through a getter.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean;

public class EditUtil {
    private String editput;
    public EditUtil(String editput) {
        this.editput = editput;
    }

    public String getEditput() {
        return editput;
    }

}
