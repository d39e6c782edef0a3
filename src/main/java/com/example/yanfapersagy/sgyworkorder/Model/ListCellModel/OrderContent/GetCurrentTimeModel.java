/*
 * Holds the server's current time as an unparsed string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class GetCurrentTimeModel implements Serializable {
    public String time;//服务器当前时间
}
