/*
 * Plain holder pairing a date string with a list of strings.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import java.util.ArrayList;

public class RecodeBean {
    public String      date;
    public ArrayList<String> myData;
}
