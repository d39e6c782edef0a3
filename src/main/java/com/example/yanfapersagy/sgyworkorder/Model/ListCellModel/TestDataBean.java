/*
 * Public name and string list, both null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel;

import java.util.List;

public class TestDataBean {

    public String  name;

    public List<String> list;

    public TestDataBean() {
    }

}
