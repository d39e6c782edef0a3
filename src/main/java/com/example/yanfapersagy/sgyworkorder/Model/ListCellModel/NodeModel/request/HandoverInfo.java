/*
 * Plain holder with one source string, a list of target strings that starts empty, and an audit
 * stream id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import java.util.ArrayList;
import java.util.List;

public class HandoverInfo {

    /**
     * 交接人来源
     */
    public String from;
    /**
     * 交接人结果
     */
    public List<String> to = new ArrayList<>();
    /**
     * 审核流id
     */
    public String audit_stream_id;
}
