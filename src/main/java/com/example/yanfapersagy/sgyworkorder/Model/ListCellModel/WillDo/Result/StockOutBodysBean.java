/*
 * Holds one stock-out record (number, creation time, confirm type) with its StocksBean lines, in a
 * list that starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.util.ArrayList;
import java.util.List;

public class StockOutBodysBean {

    public String stock_no;
    public String create_time;
    public String confirm_type;
    public List<StocksBean> stocks=new ArrayList<>();

}
