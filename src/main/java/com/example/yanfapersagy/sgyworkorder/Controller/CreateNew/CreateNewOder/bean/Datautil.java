/*
 * Wraps one string, fixed at construction and read back through its getter.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean;

public class Datautil {

    private String data;
    public Datautil(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

}
