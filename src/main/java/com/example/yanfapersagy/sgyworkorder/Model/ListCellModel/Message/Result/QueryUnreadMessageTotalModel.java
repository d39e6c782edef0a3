/*
 * Serializable holder of one unread-message total, kept as text in total_count.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result;

import java.io.Serializable;

public class QueryUnreadMessageTotalModel implements Serializable {

    /**
     * total_count : 25
     */

    public String total_count;


}
