/*
 * TAG is the simple class name, "WheelView", fixed once when the class loads.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder;

/**
 * Holds the log tag the asset adapters write under.
 */
public class WheelView {
    public static final String TAG = WheelView.class.getSimpleName();
}
