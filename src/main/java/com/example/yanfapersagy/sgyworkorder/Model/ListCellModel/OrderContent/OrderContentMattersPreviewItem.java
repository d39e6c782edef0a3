/*
 * A summary with tool, domain and matter lists, each starting empty so a key missing from the JSON
 * leaves an empty list rather than null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderContentMattersPreviewItem implements Serializable {


    public String summary;
    public ArrayList<String> required_tools = new ArrayList<>();
    public ArrayList<String> domain_list = new ArrayList<>();//空间编码
    public ArrayList<Matters> matters = new ArrayList<>();



}
