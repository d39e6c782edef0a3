/*
 * Callbacks for a touch's begin, move and end, each with an untyped payload.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

public interface LinePathInterface {

     void TouchBegin(Object o);
     void TouchMove(Object o);
     void TouchEnd(Object o);
}
