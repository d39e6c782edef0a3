/*
 * Click callback taking a title and payload, optionally with an int type.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

public interface CellDelegate {

    void cellClickFunction(String title, Object  object);


    void cellClickFunction(String title, Object  object, int type);
}
