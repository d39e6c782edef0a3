/*
 * Loads one contract's details from the server and turns them into a flat list of typed display
 * rows. queryContractDetails sends the request, and its success callback stores the response in
 * model and then calls initData. initData rebuilds data_Array from that model and signals
 * "load_success" through my_FaSheQi. Each row is a Universal_Cell_Class whose cell type ("cell1"
 * to "cell7") tells the list which layout to use. Its value map holds the keys that layout reads:
 * "title"/"value", "content" or "remark". Nothing appears on screen until a request has succeeded,
 * because initData is private and only the callback calls it.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryContractDetails;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryContractDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;
import java.util.Map;

public class ContractViewModel extends Base_ViewModel {
    /**
     * Holds the last successful response. It stays null until the first request succeeds and is
     * replaced on each later success.
     */
    public QueryContractDetailsModel model;

    public ContractViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * Builds the rows in a fixed order: a "cell2" section header, twelve "cell1" title/value rows,
     * a "cell3" remark row and an empty "cell4" row. These are followed by a second "cell2"
     * header, a "cell5" sub-header, two "cell6" status rows, an optional "cell5" attachment header
     * and a final "cell7" attachment row.
     */
    private void initData(QueryContractDetailsModel model) {
        // Clearing first means a repeated load replaces the rows instead of appending a second
        // copy after the first.
        data_Array.clear();

        //基本信息
        Map<String, String> cell2 = new HashMap<>();
        cell2.put("content", "基本信息");
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(cell2));

        //合同名称
        Map<String, String> cell11 = new HashMap<>();
        cell11.put("title", "合同名称");
        cell11.put("value", model.name);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell11));

        //合同编号
        Map<String, String> cell12 = new HashMap<>();
        cell12.put("title", "合同编号");
        cell12.put("value", model.contract_serial_number);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell12));

        //合同类型
        Map<String, String> cell13 = new HashMap<>();
        cell13.put("title", "合同类型");
        cell13.put("value", model.type_name);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell13));

        //供应商名称
        Map<String, String> cell14 = new HashMap<>();
        cell14.put("title", "供应商名称");
        cell14.put("value", model.supplier_name);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell14));

        //签署部门
        Map<String, String> cell15 = new HashMap<>();
        cell15.put("title", "签署部门 ");
        cell15.put("value", model.department_name);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell15));

        //联系人
        Map<String, String> cell16 = new HashMap<>();
        cell16.put("title", "联系人");
        cell16.put("value", model.contacts);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell16));

        //联系方式
        Map<String, String> cell17 = new HashMap<>();
        cell17.put("title", "联系方式");
        cell17.put("value", model.contact_phone);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell17));

        //合同开始时间
        Map<String, String> cell18 = new HashMap<>();
        cell18.put("title", "合同开始时间");
        // Reparses the 14-digit server timestamp pattern yyyyMMddHHmmss into the shorter display
        // pattern yyyy.MM.dd HH:mm, dropping the seconds. The end time below uses the same
        // conversion.
        cell18.put("value", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", model.start_time));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell18));

        //合同结束时间
        Map<String, String> cell19 = new HashMap<>();
        cell19.put("title", "合同结束时间");
        cell19.put("value", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", model.end_time));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell19));

        //项目名称
        Map<String, String> cell110 = new HashMap<>();
        cell110.put("title", "项目名称");
        cell110.put("value", model.project_name);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell110));

        //合同单价
        Map<String, String> cell111 = new HashMap<>();
        cell111.put("title", "合同单价");
        cell111.put("value", model.unit_price);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell111));

        //合同总价
        Map<String, String> cell112 = new HashMap<>();
        cell112.put("title", "合同总价");
        cell112.put("value", model.total_price);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell112));

        //备注
        Map<String, String> cell113 = new HashMap<>();
        cell113.put("title", "备注");
        cell113.put("value", model.remark);
        // The remark goes into its own "cell3" type rather than "cell1", so its layout can differ
        // from the other title/value rows.
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(cell113));

        // This "cell4" row carries an empty map: its layout needs no data, and it only marks the
        // end of the basic-information block.
        Map<String, String> cell23 = new HashMap<>();
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(cell23));

        //扩展信息
        Map<String, String> cell22 = new HashMap<>();
        cell22.put("content", "扩展信息");
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(cell22));

        // A "cell5" row is a sub-header under the extension section. It uses the same "content"
        // key as "cell2", but the different type selects a different layout.
        Map<String, String> cell5 = new HashMap<>();
        cell5.put("content", "付款信息");
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(cell5));

        // Each "cell6" row packs three values: the title, the status in "content" and the matching
        // remark in "remark". The deduction row below follows the same shape.
        Map<String, String> cell31 = new HashMap<>();
        cell31.put("title", "是否已付款");
        cell31.put("content", model.payment_status);
        cell31.put("remark", model.payment_remark);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(cell31));

        Map<String, String> cell32 = new HashMap<>();
        cell32.put("title", "是否扣款");
        cell32.put("content", model.deduction_status);
        cell32.put("remark", model.deduction_remark);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(cell32));

        // Only the attachment sub-header depends on CommonUtils.IsNull. The "cell7" row after it
        // is added either way, so the list always ends with an attachment row.
        if (!CommonUtils.IsNull(model.attachment)) {
            Map<String, String> cell33 = new HashMap<>();
            cell33.put("content", "合同附件");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(cell33));
        }

        // The map holds Object values, so model.attachment is stored as is, whatever its type,
        // instead of being turned into a String.
        Map<String, Object> cell34 = new HashMap<>();
        cell34.put("content", model.attachment);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell7").set_Cell_Value(cell34));

        // The payload is null: the listener gets only the signal, and the rows themselves are in
        // data_Array.
        my_FaSheQi.SendDircetive("load_success", null);
    }

    /**
     * 合同详情
     *
     * @param contract_id
     */
    public void queryContractDetails(String contract_id) {
        // The request carries only the contract id. getRequestBody wraps the bean, and the
        // response is parsed into QueryContractDetailsModel by BaseObserver.
        ReqQueryContractDetails bean = new ReqQueryContractDetails();
        bean.id = contract_id;
        sendRequest(RetrofitFactory.getInstance().queryContractDetails(getRequestBody(bean, 1)), new BaseObserver<QueryContractDetailsModel>(mActivity) {
            @Override
            protected void onSuccess(QueryContractDetailsModel object) {
                // model is assigned before initData runs, so it already matches the rows by the
                // time "load_success" is sent.
                model = object;
                initData(model);
            }
        }, true);
    }
}
