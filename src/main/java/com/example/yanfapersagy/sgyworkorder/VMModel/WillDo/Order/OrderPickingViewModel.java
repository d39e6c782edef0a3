/*
 * Turns one work order's material and tool requests into a flat list of typed display rows, and
 * sends the server calls that load or change those requests. The constructor picks custom_flag
 * once, and every request body carries it. queryMaterialOrToolsDetail hands a successful response
 * to initData, which rebuilds the inherited data_Array and then sends "load_success".
 * applyMaterialOrTools and sendOrderStatus both react to success by calling
 * queryMaterialOrToolsDetail(order_id, false), so the rows are rebuilt without a second loading
 * indicator.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterialBodysBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderPickingBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.StockOutBodysBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.StocksBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPickingViewModel extends Base_ViewModel {

    /**
     * Set only in the constructor and sent as "custom_flag" with all three requests, so it cannot
     * change for the life of this instance.
     */
    private String custom_flag;

    public OrderPickingViewModel(BaseViewModelInterface baseViewInterface, FatherActivity fatherActivity) {
        super(baseViewInterface, fatherActivity);
        // This is a substring match on Constant.NewServerIP, read once at construction. If the
        // address matches either of the two hosts the flag is "SOHO", and any other address gives
        // "common".
        if (Constant.NewServerIP.contains("203.0.113.42") || Constant.NewServerIP.contains("192.168.100.222")) {
            custom_flag = "SOHO";
        } else {
            custom_flag = "common";
        }
    }

    /**
     * Clears data_Array first, so each refresh replaces the rows rather than adding to them. A
     * null bean leaves the list empty and sends no directive. Example: one request with 2
     * materials and 1 stock-out holding 3 stocks gives cell1, cell2, cell3, cell4 ×2, cell5,
     * cell3, cell4 ×3, cell6, which is 11 rows.
     */
    public void initData(OrderPickingBean orderPickingBean) {
        data_Array.clear();
        if (orderPickingBean != null) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("content", orderPickingBean.order_local_id);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map1));
            if (!CommonUtils.IsNull(orderPickingBean.material_bodys)) {
                for (MaterialBodysBean bodysBean : orderPickingBean.material_bodys) {
                    if (bodysBean != null) {
                        HashMap<String, String> map2 = new HashMap<>();
                        // Only the exact value "material" gets the picking label. Any other
                        // request_type, including null, is labelled as tools.
                        map2.put("content", "material".equals(bodysBean.request_type) ? "领料" : "工具");
                        map2.put("request_state", bodysBean.request_state);
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map2));
                        HashMap<String, String> map3 = new HashMap<>();
                        map3.put("content", "申请");
                        map3.put("request_state", bodysBean.request_state);
                        map3.put("relation_id", bodysBean.relation_id);
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map3));
                        if (!CommonUtils.IsNull(bodysBean.materials)) {
                            // is_last is decided by reference to the element at the last index. A
                            // null last element means no row is marked "1", and an object listed
                            // twice is marked "1" both times.
                            MaterielsBean tmpMater = bodysBean.materials.get(bodysBean.materials.size() - 1);
                            for (MaterielsBean item : bodysBean.materials) {
                                if (item != null) {
                                    HashMap<String, Object> map4 = new HashMap<>();
                                    map4.put("value", item);
                                    if (item == tmpMater) {
                                        map4.put("is_last", "1");
                                    } else {
                                        map4.put("is_last", "0");
                                    }
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map4));
                                }
                            }
                        }
                        if (!CommonUtils.IsNull(bodysBean.stock_out_bodys)) {
                            StockOutBodysBean bodysBeanTmp = bodysBean.stock_out_bodys.get(0);
                            HashMap<String, String> map5 = new HashMap<>();
                            // A single cell5 header row comes before the stock-out rows of this
                            // request, and it is added only when stock_out_bodys is non-empty.
                            map5.put("content", "");
                            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(map5));
                            for (int i = 0, len = bodysBean.stock_out_bodys.size(); i < len; i++) {
                                StockOutBodysBean stockOutBodysBean = bodysBean.stock_out_bodys.get(i);
                                if (stockOutBodysBean != null) {
                                    HashMap<String, String> map6 = new HashMap<>();
                                    // The number is the list index plus one, so a skipped null
                                    // entry leaves a gap: if the second entry is null, the third
                                    // is labelled 3.
                                    map6.put("content", "出库单" + (i + 1));
                                    map6.put("stock_no", stockOutBodysBean.stock_no);
                                    map6.put("confirm_type", stockOutBodysBean.confirm_type);
                                    // The relation_id comes from the parent request, so the apply
                                    // row and every stock-out row of one request share it. The
                                    // stock-out rows differ only by stock_no and confirm_type.
                                    map6.put("relation_id", bodysBean.relation_id);
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map6));
                                    if (!CommonUtils.IsNull(stockOutBodysBean.stocks)) {
                                        StocksBean tmpStocksBean = stockOutBodysBean.stocks.get(stockOutBodysBean.stocks.size() - 1);
                                        for (StocksBean stocksBean : stockOutBodysBean.stocks) {
                                            if (stocksBean != null) {
                                                HashMap<String, Object> map7 = new HashMap<>();
                                                map7.put("value", stocksBean);
                                                if (stocksBean == tmpStocksBean) {
                                                    map7.put("is_last", "1");
                                                } else {
                                                    map7.put("is_last", "0");
                                                }
                                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map7));
                                            }
                                        }
                                        // The cell6 closing row is added only for a stock-out that
                                        // has stocks. A stock-out without stocks produces just its
                                        // cell3 row.
                                        HashMap<String, String> map8 = new HashMap<>();
                                        map8.put("content", "");
                                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map8));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Sent only after every row is built, and it carries the raw bean rather than the
            // rows.
            my_FaSheQi.SendDircetive("load_success", orderPickingBean);
        }
    }

    /**
     * 获取领料
     */
    public void queryMaterialOrToolsDetail(String order_id, boolean isLoadingShow) {
        // A JSONException is only printed. The request still goes out with whatever keys were set
        // before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("order_id", order_id);
            jsonObject.put("custom_flag", custom_flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Whether a loading indicator shows is up to the caller: true on a user-driven load, false
        // on the refresh after an action.
        sendRequest(RetrofitFactory.getInstance().queryMaterialOrToolsDetail(getRequestBody(jsonObject, 1)), new BaseObserver<OrderPickingBean>(mActivity) {
            @Override
            protected void onSuccess(OrderPickingBean data) {
                initData(data);
            }

            @Override
            protected void onFailure(String message) {
                // Both failure paths run the base handling first and then send "load_failure" with
                // an empty payload. initData is not called, so the existing rows stay as they
                // were.
                super.onFailure(message);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, isLoadingShow);
    }

    /**
     * 申请领料、工具
     */
    public void applyMaterialOrTools(String relation_id, String order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("order_id", order_id);
            jsonObject.put("custom_flag", custom_flag);
            jsonObject.put("relation_id", relation_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The returned list is ignored, and only success triggers the reload. This request shows
        // loading, and it has no failure override, so errors get only the BaseObserver default
        // handling.
        sendRequest(RetrofitFactory.getInstance().applyMaterialOrTools(getRequestBody(jsonObject, 1)), new BaseObserver<List>(mActivity) {
            @Override
            protected void onSuccess(List data) {
                //刷新数据
                queryMaterialOrToolsDetail(order_id, false);
            }
        }, true);
    }

    /**
     * 领料、工具状态操作
     */
    public void sendOrderStatus(String relation_id, String order_id, String stockNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("order_id", order_id);
            // stockNo identifies which stock-out the status change applies to. relation_id ties it
            // to the parent request, matching the values stored in the cell3 rows.
            jsonObject.put("stock_no", stockNo);
            jsonObject.put("relation_id", relation_id);
            jsonObject.put("custom_flag", custom_flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same pattern as applyMaterialOrTools: loading is shown, and success reloads the detail
        // quietly.
        sendRequest(RetrofitFactory.getInstance().sendOrderStatus(getRequestBody(jsonObject, 1)), new BaseObserver<List>(mActivity) {
            @Override
            protected void onSuccess(List data) {
                //刷新数据
                queryMaterialOrToolsDetail(order_id, false);
            }
        }, true);
    }
}
