/*
 * Single callback that hands an untyped model object to its listener.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

public interface ModelInterface {

    public  void sendModel(Object model);
}
