/*
 * Plain serializable pair of a key string and a pic string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class Video implements Serializable {
    public String key;
    public String pic;
}
