/*
 * Builds, edits, loads and saves the labour and material cost rows of one work order. initParams
 * sets the order id. sendRequest_getChargeDetails then fetches the cost record into mResultBean
 * and renders it read-only, while initUIData(true) rebuilds the rows as editable, with each row
 * delegate writing user input straight back into mResultBean. Before saving, initSaveParams must
 * copy mResultBean's man and material into the save request, and only then should
 * sendRequest_saveCharge post it. Results reach the view as "load_success" and "commit_success"
 * directives through my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.MaterialBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestGetOrderChargeDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestSaveOrderChargeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.GetOrderChargeDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;

public class OrderChargeViewModel extends Base_ViewModel {


    /**
     * Save payload; man and material are filled only by initSaveParams, so sendRequest_saveCharge
     * must come after that call.
     */
    private RequestSaveOrderChargeBean mRequestBean_saveCharge = new RequestSaveOrderChargeBean();


    /**
     * Fetch payload; it carries only the order id set in initParams.
     */
    private RequestGetOrderChargeDetailsBean mRequestBean_getChargeDetails = new RequestGetOrderChargeDetailsBean();

    /**
     * Current cost record used by every method here; it is replaced whole on each successful fetch
     * and changed in place by the row delegates and by initUIData itself.
     */
    private GetOrderChargeDetailsBean mResultBean = new GetOrderChargeDetailsBean();

    public OrderChargeViewModel(BaseViewModelInterface Faxian, FatherActivity activity) {
        super(Faxian, activity);
    }

    @Override
    public void initParams(String orderId) {
        mRequestBean_getChargeDetails.order_id=orderId;
    }

    /**
     * Assigns references, not copies, so later edits to mResultBean.man or material still reach
     * the save request, until a new fetch replaces mResultBean with a different object.
     */
    public void initSaveParams(String order_id){
        mRequestBean_saveCharge.order_id=order_id;
        mRequestBean_saveCharge.man=mResultBean.man;
        mRequestBean_saveCharge.material=mResultBean.material;
        Log.e("tag",mRequestBean_saveCharge.toString());
    }

    /**
     * 提交费用
     */
    public void sendRequest_saveCharge(){
        // Only a successful save produces a directive here, "commit_success" with no payload.
        sendRequest( RetrofitFactory.getInstance().saveWoOutlayByWoId(getRequestBody(mRequestBean_saveCharge,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive("commit_success",null);
            }
        },true);
    }

    /**
     * 获取费用
     */
    public void sendRequest_getChargeDetails(){
        // On success the response replaces mResultBean and the rows are rebuilt read-only before
        // "load_success" is sent, so the view finds the new data_Array when the directive arrives.
        sendRequest(RetrofitFactory.getInstance().queryWoOutlayByWoId(getRequestBody(mRequestBean_getChargeDetails,1)), new BaseObserver<GetOrderChargeDetailsBean>(mActivity) {
            @Override
            protected void onSuccess(GetOrderChargeDetailsBean getOrderChargeDetailsBean) {
                mResultBean=getOrderChargeDetailsBean;
                initUIData(false);
                my_FaSheQi.SendDircetive("load_success",null);
            }
        },true);
    }

    @Override
    /**
     * 初始化UI的数据
     */
    public void initUIData(boolean can_edit) {
        // Rebuilds data_Array from scratch on each call; when mResultBean or its man is null the
        // list stays empty. Both branches use one order: labour header, labour cost, head count,
        // material header, material cost, the optional detail rows between cell4 and cell5, then
        // the material total. The editable branch also puts the cell9 add row just before the
        // total.
        data_Array.clear();
        if(mResultBean!=null&& null!=mResultBean.man){
     /*
            人员费用
             */
     if (can_edit){
         HashMap<String,Object> map1 = new HashMap<>();
         map1.put("icon", R.mipmap.icon_order_man);
         map1.put("text", "人工");
         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell1")
                 .set_Cell_Value(map1)
                 .set_Is_Select(can_edit));

         HashMap<String,Object> map2 = new HashMap<>();
         map2.put("text_left", "人工费用");
         map2.put("text_right", mResultBean.man.totalCost);
         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell6")
                 .set_Cell_Value(map2)
                 .set_Is_Select(can_edit)
                 .set_Parameter(new AbsCellDelegate() {
                     @Override
                     public void cellClickFunction(String motheName, Object chuanshuValue) {
                         // Stores the typed text as it is, with no numeric check; this totalCost
                         // is a manual figure, separate from the realTotalCost summed from the
                         // detail rows.
                         String result = chuanshuValue.toString();
                         mResultBean.man.totalCost= result;

                     }
                 }));

         HashMap<String,Object> map3 = new HashMap<>();
         map3.put("text_left", "人数");
         // An empty head count is replaced by "0" in the bean itself, so the value also goes into
         // a later save.
         if(TextUtils.isEmpty(mResultBean.man.num)){
             mResultBean.man.num="0";
         }
         map3.put("text_right", mResultBean.man.num);
         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell7")
                 .set_Cell_Value(map3)
                 .set_Is_Select(can_edit)
                 .set_Parameter(new AbsCellDelegate() {
                     @Override
                     public void cellClickFunction(String motheName, Object chuanshuValue) {
                         String result = chuanshuValue.toString();
                         mResultBean.man.num= result;

                     }
                 }));
            /*
            材料费用
             */
         HashMap<String,Object> map4 = new HashMap<>();
         map4.put("icon", R.mipmap.icon_order_material);
         map4.put("text", "材料");
         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell1")
                 .set_Cell_Value(map4)
                 .set_Is_Select(can_edit));

         HashMap<String,Object> map5 = new HashMap<>();
         map5.put("text_left", "实际材料费用");
         map5.put("text_right",mResultBean.material.totalCost);
         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell6")
                 .set_Cell_Value(map5)
                 .set_Is_Select(can_edit)
                 .set_Parameter(new AbsCellDelegate() {
                     @Override
                     public void cellClickFunction(String motheName, Object chuanshuValue) {
                         String result = chuanshuValue.toString();
                         mResultBean.material.totalCost= result;
                     }
                 }));

         // Detail rows, with the cell4 row before them and the cell5 row after, are added only
         // when the detail list is present as judged by CommonUtils.IsNull.
         if (!CommonUtils.IsNull(mResultBean.material.detail)){


             data_Array.add(new Universal_Cell_Class()
                     .set_Cell_Type("cell4")
                     .set_Cell_Value(new HashMap<String,Object>()));
             for (int i=0;i<mResultBean.material.detail.size();i++){

                 HashMap<String,Object> map6 = new HashMap<>();
                 map6.put("icon", R.mipmap.delete_default);
                 map6.put("text_left", mResultBean.material.detail.get(i).name);
                 map6.put("text_right",mResultBean.material.detail.get(i).cost);
                 // finalI freezes the row index for the delegate. It stays correct because every
                 // delete or cost change rebuilds all rows with fresh indexes. Example: deleting
                 // row 1 of 3 rebuilds two rows whose delegates hold 0 and 1 for the old rows 0
                 // and 2.
                 int finalI = i;
                 data_Array.add(new Universal_Cell_Class()
                         .set_Cell_Type("cell8")
                         .set_Cell_Value(map6)
                         .set_Is_Select(can_edit)
                         .set_Parameter(new AbsCellDelegate() {
                             @Override
                             public void cellClickFunction(String motheName, Object chuanshuValue) {
                             // A name edit only updates the bean and does not rebuild, since no
                             // other row shows the name.
                             if("name".equals(motheName)){
                                 String result = chuanshuValue.toString();
                                 mResultBean.material.detail.get(finalI).name=result;
                             }else if("cost".equals(motheName)){
                                 String result = chuanshuValue.toString();
                                 mResultBean.material.detail.get(finalI).cost=result;
                                 // A cost edit recomputes realTotalCost and rebuilds, so the total
                                 // row, which holds the string taken at build time, shows the new
                                 // sum. Example: costs "10" and "5.5" make realTotalCost "15.50".
                                 if (!CommonUtils.IsNull(mResultBean.material.detail.size())){
                                     mResultBean.material.realTotalCost= addTotal()+"";
                                 }
                                 initUIData(true);
                             }else if("delete".equals(motheName)){
                                 // remove(int) drops the row at that index; the total is
                                 // recomputed and the list rebuilt so the delegates of later rows
                                 // get their shifted indexes.
                                 mResultBean.material.detail.remove(finalI);
                                 mResultBean.material.realTotalCost= addTotal()+"";
                                 initUIData(true);
                             }
                             }
                         }));
             }
             data_Array.add(new Universal_Cell_Class()
                     .set_Cell_Type("cell5")
                     .set_Cell_Value(new HashMap<String,Object>()));
         }

         HashMap<String,Object> map7 = new HashMap<>();
         map7.put("text", "添加材料");
         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell9")
                 .set_Cell_Value(map7)
                 .set_Is_Select(can_edit)
                 .set_Parameter(new AbsCellDelegate() {
                     @Override
                     public void cellClickFunction(String motheName, Object chuanshuValue) {
                      // A new row is refused while any existing row has an empty name; this check
                      // runs before the motheName test, so the error appears for any action on
                      // this row.
                      if(materialNameIsNull()){
                        mActivity.showErrorWithStatus("请输入材料名称");
                      }else if("add".equals(motheName)){
                          mResultBean.material.detail.add(new MaterialBean.Detail());
                          initUIData(true);
                      }
                     }
                 }));


         HashMap<String,Object> map8 = new HashMap<>();
         map8.put("text_left", "材料费");
         // Shows the stored realTotalCost as it is; in editable mode it changes only through a
         // cost edit or a delete, as this branch does not recompute it.
         map8.put("text_right",mResultBean.material.realTotalCost+"元");

         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell2")
                 .set_Cell_Value(map8)
                 .set_Is_Select(can_edit));
     }else {
         // Read-only mode: every value row is a plain display row with a unit suffix added, and no
         // delegates are attached.
         HashMap<String,Object> map1 = new HashMap<>();
         map1.put("icon", R.mipmap.icon_order_man);
         map1.put("text", "人工");
         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell1")
                 .set_Cell_Value(map1)
                 .set_Is_Select(can_edit));

         HashMap<String,Object> map2 = new HashMap<>();
         map2.put("text_left", "人工费用");
         map2.put("text_right", mResultBean.man.totalCost+"元");
         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell2")
                 .set_Cell_Value(map2)
                 .set_Is_Select(can_edit));

         HashMap<String,Object> map3 = new HashMap<>();
         map3.put("text_left", "人数");
         map3.put("text_right", mResultBean.man.num+"人");
         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell2")
                 .set_Cell_Value(map3)
                 .set_Is_Select(can_edit));
            /*
            材料费用
             */
         HashMap<String,Object> map4 = new HashMap<>();
         map4.put("icon", R.mipmap.icon_order_material);
         map4.put("text", "材料");
         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell1")
                 .set_Cell_Value(map4)
                 .set_Is_Select(can_edit));

         HashMap<String,Object> map5 = new HashMap<>();
         map5.put("text_left", "实际材料费用");
         map5.put("text_right", mResultBean.material.totalCost+"元");

         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell2")
                 .set_Cell_Value(map5)
                 .set_Is_Select(can_edit));

         if (!CommonUtils.IsNull(mResultBean.material.detail)){


             data_Array.add(new Universal_Cell_Class()
                     .set_Cell_Type("cell4")
                     .set_Cell_Value(new HashMap<String,Object>()));
             for (int i=0;i<mResultBean.material.detail.size();i++){

                 HashMap<String,Object> map6 = new HashMap<>();
                 map6.put("icon", R.mipmap.delete_default);
                 map6.put("text_left", mResultBean.material.detail.get(i).name);
                 map6.put("text_right",mResultBean.material.detail.get(i).cost+"元");

                 data_Array.add(new Universal_Cell_Class()
                         .set_Cell_Type("cell3")
                         .set_Cell_Value(map6)
                         .set_Is_Select(can_edit));
             }
             data_Array.add(new Universal_Cell_Class()
                     .set_Cell_Type("cell5")
                     .set_Cell_Value(new HashMap<String,Object>()));
         }

         HashMap<String,Object> map8 = new HashMap<>();
         map8.put("text_left", "材料费");
         // Unlike the editable branch, this one recomputes the total from the detail rows and
         // writes it back into realTotalCost, so after a fetch the row sum is shown and not the
         // fetched realTotalCost.
         if(!CommonUtils.IsNull(mResultBean.material.detail.size())){

             mResultBean.material.realTotalCost= addTotal()+"";

             map8.put("text_right",addTotal()+"元");
         }else{

             map8.put("text_right","0.00元");
         }
         // Tells the total cell whether any detail rows exist, using hasMaterial.
         map8.put("has_material",hasMaterial());

         data_Array.add(new Universal_Cell_Class()
                 .set_Cell_Type("cell2")
                 .set_Cell_Value(map8)
                 .set_Is_Select(can_edit));
     }
        }

    }

    /**
     * 添加材料以后计算合计
     * @return
     */
    private String addTotal(){
        // Sums the row costs and skips empty strings. A cost that is not a valid number is skipped
        // as well. Example: "12.5", "" and "3" give "15.50". The default locale decides the decimal
        // separator.
        double total=0;
        if(!CommonUtils.IsNull(mResultBean.material.detail.size())){
            for (int i=0;i<mResultBean.material.detail.size();i++){
               if(!TextUtils.isEmpty(mResultBean.material.detail.get(i).cost)){
                   try {
                       total=total+Double.parseDouble(mResultBean.material.detail.get(i).cost);
                   } catch (NumberFormatException e) {
                       Log.e("tag", "invalid cost: " + mResultBean.material.detail.get(i).cost);
                   }

               }
            }

        }
        // Two decimals are always written, so a sum of 7 becomes "7.00".
        return String.format("%1.2f",total);
    }

    /**
     * True when any detail row has an empty or null name; a missing detail list counts as no
     * unnamed rows. The add row uses it to block a new row.
     */
    public boolean materialNameIsNull(){
        if(CommonUtils.IsNull(mResultBean.material.detail)){
            return false;
        }
        for (int i=0;i<mResultBean.material.detail.size();i++){
            if(TextUtils.isEmpty(mResultBean.material.detail.get(i).name)){
                return true;
            }
        }
     return false;
    }
    /**
     * 是否有材料
     * @return
     */
    public boolean hasMaterial(){
        // False when there is no material record; otherwise the result follows CommonUtils.IsNull
        // on the detail list, which decides whether an empty list counts.
        if(mResultBean.material==null){
            return false;
        }else {
            return !CommonUtils.IsNull(mResultBean.material.detail);
        }

    }
}
