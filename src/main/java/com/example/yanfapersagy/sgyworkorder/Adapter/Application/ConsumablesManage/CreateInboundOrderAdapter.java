/*
 * Renders the form for creating an inbound order as a list of cells, where each cell's cell_Type
 * string ("cell1" to "cell6") selects a layout and a binding branch, and its cell_Value HashMap
 * supplies the title and value. getItemViewType maps the type string to 1–6, getItemLayoutId turns
 * that number into a layout, and onBindDataToView fills the row. User edits are written back into
 * the row's map, into Consumables objects, or into the activity's view model, so that a recycled
 * row can be rebound from saved state. Clicks go out through listener interfaces that the owning
 * screen sets with the setter methods. The total row sums the amounts of the view model's
 * consumables list and writes the result back to that model.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeAddRemarkAttachmentAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.CreateInboundOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateinBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateInboundOrderAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Pattern "0.00" always gives two decimals, so 3.5 is formatted as "3.50" and 7 as "7.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private OnItemClick onItemClick;
    private AddAttr addAttr;
    private DelAttr delAttr;
    /**
     * Field initializers run after the superclass constructor returns, so this reads mContext as
     * the base class left it. A context of any other non-null type makes this cast throw
     * ClassCastException when the adapter is built.
     */
    private CreateInboundOrderActivity createInboundOrderActivity = (CreateInboundOrderActivity) mContext;
    private MyDialogViewSingle myDialogViewSingle;
    private OnChooseGoodshelf onChooseGoodshelf;
    /**
     * A single builder is shared by every remark row's counter text, so it is emptied before each
     * use.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    public CreateInboundOrderAdapter(Context mContext, List<Universal_Cell_Class> mBeans) {
        super(mContext, mBeans);
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class bean) {
        // Every branch except cell6 reads keys from this raw map. A missing "title" or "value" key
        // makes the toString calls below throw NullPointerException.
        HashMap hashMap=(HashMap)bean.cell_Value;
        switch (bean.cell_Type){
            case "cell1":
                ImageView iv_must=holder.getView(R.id.iv_must);
                String textTv=hashMap.get("title").toString();
                String value=hashMap.get("value").toString();
                holder.setText(R.id.tv_left,textTv);
                String textType=hashMap.get("style").toString();
                // Style "1" shows the value as real text. Any other style shows it only as the
                // hint and leaves the text empty, so it acts as a placeholder.
                if("1".equals(textType)){
                    holder.setHint(R.id.tv_right,"");
                    holder.setText(R.id.tv_right,value);
                }else {
                    holder.setText(R.id.tv_right,"");
                    holder.setHint(R.id.tv_right,value);
                }
                // Only the "仓库" row shows the required marker. Setting INVISIBLE instead of GONE
                // keeps the row layout aligned.
                if("仓库".equals(textTv)){
                    iv_must.setVisibility(View.VISIBLE);
                }else{
                    iv_must.setVisibility(View.INVISIBLE);
                }
                // The title decides what a click does: "入库日期" calls clickInboundDate, "仓库" calls
                // clickWarehouseName, and any other title is ignored. Rapid repeat clicks are
                // dropped.
                holder.getView(R.id.ll_root).setOnClickListener(v -> {
                    if(CommonUtils.isFastDoubleClick()){
                        return ;
                    }
                    if(onItemClick!=null){
                        if("入库日期".equals(textTv)){
                            onItemClick.clickInboundDate();
                        }else if("仓库".equals(textTv)){
                            onItemClick.clickWarehouseName();
                        }
                    }
                });
                break;
            case "cell2":
                EditText et_content=holder.getView(R.id.et_content);
                holder.setText(R.id.tv_title,hashMap.get("title").toString());
                et_content.setHint("输入备注，不超过200个汉字");
                // A recycled EditText still carries the watcher from its last bind in its tag.
                // That watcher is removed before setText, so writing this row's value cannot push
                // it into another row's map or into the remark. The new watcher is then added and
                // stored in the tag.
                if (et_content.getTag() instanceof TextWatcher) {
                    et_content.removeTextChangedListener((TextWatcher) et_content.getTag());
                }
                et_content.setText(hashMap.get("value").toString());
                TextWatcher remarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The remark is mirrored to the view model and the map, so a rebind
                        // restores it. The counter shows the length over 200, so 12 characters
                        // give "12/200". The counter changes only through this watcher, because
                        // the setText above runs before the watcher is attached.
                        createInboundOrderActivity.mViewModel.mModel.remark=s.toString();
                        hashMap.put("value",s.toString());
                        stringBuilder.delete(0,stringBuilder.length());
                        holder.setText(R.id.tv_count,stringBuilder.append(s.toString().length()).append("/").append(200).toString());
                    }
                };
                et_content.addTextChangedListener(remarkWatcher);
                et_content.setTag(remarkWatcher);
                break;
            case "cell3":
                holder.setText(R.id.create_task_cell4_title,hashMap.get("title").toString());
                RecyclerView mRecyclerView = holder.getView(R.id.item_task_cell4_rv);
                List<Attachments> attachmentsList = (List<Attachments>) hashMap.get("value");
                // The title shows the stored attachment count out of 9, so four attachments give
                // "title（4/9）".
                holder.setText(R.id.create_task_cell4_title, hashMap.get("title").toString()+"（" + attachmentsList.size() + "/9）");
                // The list is copied so that the extra itemType 1 entry, appended only while fewer
                // than 9 attachments exist, never enters the list stored in the map.
                List<Attachments> mrrayList = new ArrayList<>(attachmentsList);
                if (mrrayList.size() < 9) {
                    Attachments attachments1 = new Attachments();
                    attachments1.itemType=1;
                    mrrayList.add(attachments1);
                }
                // A new layout manager and a new inner adapter are built on every bind of this
                // row.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                NodeAddRemarkAttachmentAdapter nodeAddRemarkAttachmentAdapter = new NodeAddRemarkAttachmentAdapter(mContext, mrrayList,2);
                mRecyclerView.setAdapter(nodeAddRemarkAttachmentAdapter);
                nodeAddRemarkAttachmentAdapter.setOnAttrAdd(() -> {
                    if(addAttr!=null){
                        // The position is read when the inner callback fires, not captured at bind
                        // time, so it stays correct after rows above are inserted or removed.
                        addAttr.onAddAttr(holder.getCurrentPosition());
                    }
                });
                nodeAddRemarkAttachmentAdapter.setOnAttrDel(attrId -> {
                    if(delAttr!=null){
                        delAttr.onDelAttr(holder.getCurrentPosition(),attrId);
                    }

                });
                break;
            case "cell4":
                holder.setText(R.id.tv_left,hashMap.get("title").toString());
                holder.getView(R.id.iv_icon).setOnClickListener(v -> {
                    if(CommonUtils.isFastDoubleClick()){
                        return ;
                    }
                    if(onItemClick!=null){
                        onItemClick.addConsumablesOrTools();
                    }
                });
                break;
            case "cell5":
                // An empty unit_price becomes "0" so the parseDouble calls below never see an
                // empty string. unitPricesum is a second variable because unitPrice is reassigned,
                // which means the lambda cannot capture it.
                ReqCreateinBoundOrder.Consumables consumables=(ReqCreateinBoundOrder.Consumables)hashMap.get("value");
                String unitPrice=consumables.unit_price;
                if(TextUtils.isEmpty(unitPrice)){
                    unitPrice="0";
                }
                String unitPricesum=unitPrice;
                holder.getView(R.id.iv_del).setOnClickListener(v -> {
                    if(CommonUtils.isFastDoubleClick()){
                        return ;
                    }
                    if(onItemClick!=null){
                        onItemClick.delConsumablesOrTools(holder.getCurrentPosition());
                    }
                });
                holder.setText(R.id.tv_name,consumables.name);//名称
                holder.setText(R.id.tv_one,new StringBuilder().append("编码：").append(!TextUtils.isEmpty(consumables.code)?consumables.code:"--").toString());//编码
                holder.setText(R.id.tv_two,new StringBuilder().append("规格：").append(!TextUtils.isEmpty(consumables.specification)?consumables.specification:"--").toString());//规格
                holder.setText(R.id.tv_three,new StringBuilder().append("单位：").append(!TextUtils.isEmpty(consumables.unit)?consumables.unit:"--").toString());//单位
                // The raw unit_price is shown, not the "0" default, so an empty price displays
                // "--".
                holder.setText(R.id.tv_four,new StringBuilder().append("单价：").append(!TextUtils.isEmpty(consumables.unit_price)?consumables.unit_price:"--").toString());//单价
                holder.setVisible(R.id.rl_shelf);
                holder.setVisible(R.id.rl_total_count);
                holder.setInVisible(R.id.rl_money);
                TextView tv_tip=(TextView)holder.getView(R.id.tv_tip);
                if(consumables.can_not_in_bound){
                    tv_tip.setVisibility(View.VISIBLE);
                }else{
                    tv_tip.setVisibility(View.GONE);
                }

                // The total-count field saves its text straight into total_num, and empty text is
                // saved as "". Its old watcher is removed before the stored value is written back,
                // for the same reason as the remark field.
                final EditText et_total_count=holder.getView(R.id.et_total_count);
                TextWatcher count_textWatcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if(!TextUtils.isEmpty(s.toString())){
                            consumables.total_num=s.toString();
                        }else {
                            consumables.total_num="";
                        }
                    }
                };
                //先去掉Tag上的TextWatcher对象
                if (et_total_count.getTag() instanceof TextWatcher) {
                    et_total_count.removeTextChangedListener((TextWatcher) et_total_count.getTag());
                }
                if(!TextUtils.isEmpty(consumables.total_num)){
                    et_total_count.setText(consumables.total_num);
                    // The cursor is moved to the end of the restored text.
                    et_total_count.setSelection(et_total_count.getText().toString().length());
                }else {
                    et_total_count.setText("");
                }
                et_total_count.addTextChangedListener(count_textWatcher);
                et_total_count.setTag(count_textWatcher);

                final EditText in_et_total=holder.getView(R.id.in_et_total);
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Typed text is limited to 10 characters without a dot, so "12345678901"
                        // loses its last character. With a dot, only two decimals are kept by
                        // deleting the character at dot+3, so "12.345" becomes "12.34". Changing
                        // the Editable inside afterTextChanged triggers this method again, which
                        // checks the shortened text once more.
                        String editStr = s.toString();
                        if(!TextUtils.isEmpty(editStr)){
                            // dot：小数点的位置
                            int dot = editStr.indexOf(".");
                            if (dot < 0) {/*没有小数点，最大长度为10*/
                                if (editStr.length() > 10) {
                                    s.delete(editStr.length() - 1, editStr.length());
                                }
                            } else {
                                /*有小数点，最大小数点后两位 */
                                if (editStr.length() - dot - 1 > 2) {
                                    s.delete(dot + 3,dot + 4);
                                }
                            }
                            // Every change, including clearing the field, updates amount and asks
                            // the activity to recompute the grand total.
                            consumables.amount=s.toString();
                            createInboundOrderActivity.refreshTotalMoney();
                        }else {
                            consumables.amount="";
                            createInboundOrderActivity.refreshTotalMoney();
                        }
                    }
                };
                //先去掉Tag上的TextWatcher对象
                if (in_et_total.getTag() instanceof TextWatcher) {
                    in_et_total.removeTextChangedListener((TextWatcher) in_et_total.getTag());
                }
                // The listener allows unsigned input with decimals, so only digits and a dot can
                // be typed.
                in_et_total.setKeyListener(new DigitsKeyListener(false, true));
                // This watcher is attached before the amount is restored below. Those setText
                // calls therefore run it, and it stores the same amount again and refreshes the
                // total.
                in_et_total.addTextChangedListener(textWatcher);
                //给EditText控件设置Tag
                in_et_total.setTag(textWatcher);
                CommonNumberControl in_cnc_count=holder.getView(R.id.in_cnc_count);
                // A new count sets amount to unit price × count with two decimals, so price "2.5"
                // and count "3" give "7.50". Writing that value into the amount field also runs
                // the amount watcher. An empty count clears num, amount and the field.
                CommonNumberControl.onCommonNumberControlListener onCommonNumberControlListener = num -> {
                    if(!TextUtils.isEmpty(num)){
                        consumables.num=num;
                        BigDecimal x1 = new BigDecimal(Double.parseDouble(unitPricesum));//单价
                        BigDecimal x2 = new BigDecimal(Double.parseDouble(consumables.num));
                        consumables.amount= String.valueOf(decimalFormat.format(x1.multiply(x2).doubleValue()));
                        in_et_total.setText(consumables.amount);
                        in_et_total.setSelection(in_et_total.getText().toString().length());
                        createInboundOrderActivity.refreshTotalMoney();
                    }else {
                        consumables.num="";
                        consumables.amount="";
                        in_et_total.setText("");
                        createInboundOrderActivity.refreshTotalMoney();
                    }
                };
                // The control's listener is set to null before the stored count is written, so the
                // setText below runs with no listener attached. The new listener is attached
                // afterwards and kept in the tag.
                if (in_cnc_count.getTag() instanceof CommonNumberControl.onCommonNumberControlListener) {
                    in_cnc_count.setEditTextListener(null);
                }
                in_cnc_count.setMinNum(0);
                // The count range is 0 to 99999999.
                in_cnc_count.setMaxNum(99999999L); // 设置最大可输入数
                if(!TextUtils.isEmpty(consumables.num)){
                    // An amount is computed from price × count only when none was saved. An amount
                    // typed by hand takes priority over the product on rebind.
                    if(TextUtils.isEmpty(consumables.amount)){
                        BigDecimal x1 = new BigDecimal(Double.parseDouble(unitPrice));//单价
                        BigDecimal x2 = new BigDecimal(Double.parseDouble(consumables.num));
                        consumables.amount= String.valueOf(decimalFormat.format(x1.multiply(x2).doubleValue()));
                    }
                    in_et_total.setText(consumables.amount);
                    in_et_total.setSelection(in_et_total.getText().toString().length());
                    in_cnc_count.setText(consumables.num);
                    createInboundOrderActivity.refreshTotalMoney();
                }else {
                    // With no count saved, any amount typed by hand is still restored, and the
                    // count is left blank.
                    in_et_total.setText(!TextUtils.isEmpty(consumables.amount)?consumables.amount:"");
                    in_cnc_count.setText("");
                }
                in_cnc_count.setEditTextListener(onCommonNumberControlListener);
                in_cnc_count.setTag(onCommonNumberControlListener);


                if(!TextUtils.isEmpty(consumables.goods_shelf)){
                    holder.setText(R.id.tv_shelf,consumables.goods_shelf);
                }else {
                    holder.setText(R.id.tv_shelf,"");
                }
                holder.getView(R.id.tv_shelf).setOnClickListener(v -> {
                    if(onChooseGoodshelf!=null){
                        // The screen receives the Consumables object itself, so it can set
                        // goods_shelf on it directly and rebind the row.
                        onChooseGoodshelf.chooseGoodshelf(consumables);
                    }
                });
                holder.getView(R.id.tv_total_count).setOnClickListener(v -> {
                    // The total-count label opens a dialog that explains what total count means.
                    showTipDialog();
                });
                break;
            case "cell6":
                // The sum is shown with two decimals and "元". The model receives the unformatted
                // double, so a total of 7.5 is stored as "7.5" but displayed as "7.50元".
                double total=sumTotalMoney();
                holder.setText(R.id.tv_total_amount,new StringBuilder().append(decimalFormat.format(total)).append("元").toString());
                createInboundOrderActivity.mViewModel.mModel.total_amount=String.valueOf(total);
                break;
        }
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        // Type 1 and any unknown type share the default layout.
        switch (viewType){
            case 2:
                return R.layout.create_borrow_order_item_two;
            case 3:
                return R.layout.item_create_task_cell4;
            case 4:
                return R.layout.create_borrow_order_item_three_two;
            case 5:
                return R.layout.add_consumables_or_tools_item;
            case 6:
                return R.layout.create_borrow_order_item_four;
            default:
                return R.layout.create_borrow_order_item_one;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // An unknown cell_Type falls back to type 1, and onBindDataToView matches no branch for
        // it, so the row is left as inflated.
        switch (mBeans.get(position).cell_Type){
            case "cell1":return 1;
            case "cell2":return 2;
            case "cell3":return 3;
            case "cell4":return 4;
            case "cell5":return 5;
            case "cell6":return 6;
        }
        return 1;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * These are callbacks for the date row, the warehouse row, the add icon and each consumable's
     * delete icon. The delete callback receives the adapter position of the row that was clicked.
     */
    public interface OnItemClick{
        void clickInboundDate();
        void clickWarehouseName();
        void addConsumablesOrTools();
        void delConsumablesOrTools(int position);
    }
    public void setOnAddAttr(AddAttr addAttr) {
        this.addAttr = addAttr;
    }
    /**
     * Gets the position of the attachment row whose add entry was tapped.
     */
    public interface AddAttr{
        void onAddAttr(int itemPosition);
    }
    public void setOnDelAttr(DelAttr delAttr) {
        this.delAttr = delAttr;
    }
    /**
     * Gets the attachment row position and the id that the inner adapter reported for the deleted
     * attachment.
     */
    public interface DelAttr{
        void onDelAttr(int itemPosition, String attrId);
    }
    public void setOnChooseGoodshelf(OnChooseGoodshelf onChooseGoodshelf) {
        this.onChooseGoodshelf = onChooseGoodshelf;
    }
    /**
     * Gets the Consumables object of the row whose shelf field was tapped.
     */
    public interface OnChooseGoodshelf{
        void chooseGoodshelf(ReqCreateinBoundOrder.Consumables consumables);
    }
    /**
     * Adds up the amount of each consumable in the view model's list, not of the adapter's rows.
     * Null entries and empty amounts add nothing, so an empty list returns 0.0.
     */
    private synchronized double sumTotalMoney() {
        double money=0.00;
        for(ReqCreateinBoundOrder.Consumables consumables:createInboundOrderActivity.mViewModel.mModel.consumables){
            if(consumables!=null){
                if(!TextUtils.isEmpty(consumables.amount)){
                    // Non-empty amounts are parsed as doubles, so two amounts of "0.10" and "0.20"
                    // sum to the double closest to 0.3.
                    money+=Double.parseDouble(consumables.amount);
                }else {
                    money+=0.00;
                }
            }
        }
        return money;
    }

    private void showTipDialog() {
        // A new dialog is built on every tap. The field holds the latest dialog, so the button
        // dismisses the dialog that is currently shown.
        myDialogViewSingle = new MyDialogViewSingle(mContext) {
            @Override
            protected void onBottomClick() throws InterruptedException {
                myDialogViewSingle.dismiss();
            }
        };
        myDialogViewSingle.show();
        // The title, message and button text are set after show() on the dialog that is already
        // displayed.
        myDialogViewSingle.setCancel(false);
        myDialogViewSingle.setContentviewText("总数量说明");
        myDialogViewSingle.setInfo("按照包装单位入库的耗材，可录入该包装的总数量。如：1包灯泡，一包有6个，总数量即为6");
        myDialogViewSingle.setButtonviewText("我知道了");
    }

}
