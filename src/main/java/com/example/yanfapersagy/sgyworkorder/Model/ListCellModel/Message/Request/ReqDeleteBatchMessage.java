/*
 * Serializable request listing message ids to delete; the list starts empty, so callers can add to
 * it directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqDeleteBatchMessage implements Serializable {
    public List<String> msg_id = new ArrayList<>();
}
