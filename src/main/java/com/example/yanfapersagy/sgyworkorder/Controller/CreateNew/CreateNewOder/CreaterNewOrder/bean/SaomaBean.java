/*
 * Declares a Serializable outer class with an empty nested ItemBean and no fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class SaomaBean implements Serializable {

    public static class ItemBean implements Serializable {
    }
}
