/*
 * Order body with a status string and a matter list that starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestModel;

import java.util.ArrayList;

public class SubmitOrderBody{
    public String execute_status;
    public ArrayList<SubmitOrderBodyMatter> matters = new ArrayList<>();
}
