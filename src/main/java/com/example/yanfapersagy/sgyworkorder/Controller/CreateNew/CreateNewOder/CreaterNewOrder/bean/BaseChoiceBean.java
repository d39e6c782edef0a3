/*
 * Holds one selection flag that a list item can carry.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

public class BaseChoiceBean {
    public boolean isChoice;
}
