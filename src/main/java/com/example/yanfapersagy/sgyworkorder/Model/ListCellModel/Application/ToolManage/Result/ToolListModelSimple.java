/*
 * Tool entry with a public tool id and its idle count, both held as text.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result;

import java.io.Serializable;

public class ToolListModelSimple implements Serializable {
    public String public_tool_id;
    public String idle_num;
}
