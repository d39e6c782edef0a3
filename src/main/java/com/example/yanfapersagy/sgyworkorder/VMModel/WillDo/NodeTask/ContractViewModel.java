/*
 * Loads one contract's details from the server and turns them into the ordered list of typed rows
 * that the contract detail screen shows. queryContractDetails sends the contract id. On success it
 * keeps the response in model and hands it to initData, which rebuilds data_Array and then sends
 * load_success to the listener. Row order in data_Array is display order, and each row's cell type
 * decides which map keys it carries.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.NodeTask;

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

/**
 * 合同详情
 *
 */
public class ContractViewModel extends Base_ViewModel {
  /**
   * Latest contract returned by queryContractDetails; null until the first successful response,
   * then replaced on each later one.
   */
  public QueryContractDetailsModel model;

  public ContractViewModel(BaseViewModelInterface father_faSheQi, FatherActivity mActivity) {
    super(father_faSheQi, mActivity);
  }

  /**
   * The result is 20 rows, or 21 when attachment is non-empty: section header, twelve title/value
   * rows, remark, empty cell4 row, second section header, payment sub-header, two status rows,
   * optional attachment header, attachment row.
   */
  private void initData(QueryContractDetailsModel model) {
    // Clearing first keeps a repeated query from appending a second copy of the rows.
    data_Array.clear();
    HashMap<String, String> headMap = new HashMap<>();
    headMap.put("content", "基本信息");
    // cell2 rows carry only a content key holding the section heading.
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(headMap));

    HashMap<String, String> map1 = new HashMap<>();
    map1.put("title", "合同名称");
    map1.put("value", model.name);
    // cell1 rows carry a title and the raw field; a null field becomes a null map value.
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map1));

    HashMap<String, String> map2 = new HashMap<>();
    map2.put("title", "合同编号");
    map2.put("value", model.contract_serial_number);
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map2));

    HashMap<String, String> map3 = new HashMap<>();
    map3.put("title", "合同类型");
    map3.put("value", model.type_name);
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map3));

    HashMap<String, String> map4 = new HashMap<>();
    map4.put("title", "供应商名称");
    map4.put("value", model.supplier_name);
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map4));

    HashMap<String, String> map5 = new HashMap<>();
    map5.put("title", "签署部门 ");
    map5.put("value", model.department_name);
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map5));

    HashMap<String, String> map6 = new HashMap<>();
    map6.put("title", "联系人");
    map6.put("value", model.contacts);
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map6));

    HashMap<String, String> map7 = new HashMap<>();
    map7.put("title", "联系方式");
    map7.put("value", model.contact_phone);
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map7));

    HashMap<String, String> map8 = new HashMap<>();
    map8.put("title", "合同开始时间");
    // Both time fields go through CommonUtils.formatDate with source pattern yyyyMMddHHmmss and
    // display pattern yyyy.MM.dd HH:mm, so the server value is expected in the compact
    // fourteen-digit form.
    map8.put("value", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", model.start_time));
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map8));

    HashMap<String, String> map9 = new HashMap<>();
    map9.put("title", "合同结束时间");
    map9.put("value", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", model.end_time));
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map9));

    HashMap<String, String> map10 = new HashMap<>();
    map10.put("title", "项目名称");
    map10.put("value", model.project_name);
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map10));

    HashMap<String, String> map11 = new HashMap<>();
    map11.put("title", "合同单价");
    map11.put("value", model.unit_price);
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map11));

    HashMap<String, String> map12 = new HashMap<>();
    map12.put("title", "合同总价");
    map12.put("value", model.total_price);
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map12));


    HashMap<String, String> map13 = new HashMap<>();
    map13.put("title", "备注");
    map13.put("value", model.remark);
    // The remark uses cell3 but keeps the same title/value keys as cell1.
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map13));


    HashMap<String, String> head0Map = new HashMap<>();
    // cell4 row with an empty map, placed between the basic and extended sections.
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(head0Map));

    HashMap<String, String> head1Map = new HashMap<>();
    head1Map.put("content", "扩展信息");
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(head1Map));

    HashMap<String, String> head1Map5 = new HashMap<>();
    head1Map5.put("content", "付款信息");
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(head1Map5));

    HashMap<String, String> map21 = new HashMap<>();
    map21.put("title", "是否已付款");
    map21.put("content", model.payment_status);
    map21.put("remark", model.payment_remark);
    // cell6 rows carry title, content with the status field, and remark with its note.
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map21));

    HashMap<String, String> map23 = new HashMap<>();
    map23.put("title", "是否扣款");
    map23.put("content", model.deduction_status);
    map23.put("remark", model.deduction_remark);
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map23));

    // Only the attachment header depends on CommonUtils.IsNull; the cell7 row below is added in
    // either case.
    if(!CommonUtils.IsNull(model.attachment)){
      HashMap<String, String> head2Map = new HashMap<>();
      head2Map.put("content", "合同附件");
      data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(head2Map));
    }

    // Typed String to Object so the attachment field goes in without conversion.
    HashMap<String, Object> contentMap = new HashMap<>();
    contentMap.put("content", model.attachment);
    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell7").set_Cell_Value(contentMap));

    // Sent only after the whole list is built.
    my_FaSheQi.SendDircetive("load_success", null);
  }

  public void queryContractDetails(String id) {
    ReqQueryContractDetails aModel = new ReqQueryContractDetails();
    aModel.id = id;
    sendRequest(RetrofitFactory.getInstance().queryContractDetails(getRequestBody(aModel, 1)), new BaseObserver<QueryContractDetailsModel>(mActivity) {
      @Override
      protected void onSuccess(QueryContractDetailsModel model) {
        // Stored before initData runs, so a listener reacting to load_success can already read
        // model.
        ContractViewModel.this.model = model;
        initData(model);
      }
    }, true);
  }
}
