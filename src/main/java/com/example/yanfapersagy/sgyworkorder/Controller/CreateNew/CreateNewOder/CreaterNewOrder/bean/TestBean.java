/*
 * Declares an empty class with no fields or methods.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

public class TestBean {
}
