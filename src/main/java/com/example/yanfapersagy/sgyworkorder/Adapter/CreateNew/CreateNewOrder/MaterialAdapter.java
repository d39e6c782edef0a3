/*
 * Lists materials or tools with a per-row quantity control and keeps the chosen quantities in the
 * shared SelectDataOperation selection, keyed by id and house_no. Binding first restores each
 * row's count from that selection, then attaches a listener that adds, updates or removes the bean
 * there as the number changes. Additions and removals are also reported to the floating view set
 * through setOnFloatingView. requestType "material" or "tool" picks the detail fields and the
 * maximum count, Constant.WANDA picks another field set, and isSearch sends new selections to
 * searchChooseOutConsumableDetailsList instead of the floating view.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder;

import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;

import java.util.ArrayList;
import java.util.List;

/**
 * 物资列表
 */
public class MaterialAdapter extends BaseRecyclerViewAdapter<MaterielsBean> {
    /**
     * Receives add and delete notices from the quantity listener; it stays null until
     * setOnFloatingView is called.
     */
    private FloatingView floatingView;
    private String requestType;

    /**
     * 是否是搜索
     */
    public boolean isSearch = false;

    public MaterialAdapter(Context context, List<MaterielsBean> beans, String requestType) {
        super(context, beans);
        this.requestType = requestType;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_material_num_choose;
    }

    /**
     * Resets every shown row to "0", empties the shared selection and the floating list, then
     * redraws so the controls show zero.
     */
    public void clearToolListModelList() {
        for (MaterielsBean toolListModel : mBeans) {
            toolListModel.number_amount = "0";
        }
        SelectDataOperation.getInstance().clearInventoryModelListList();
        floatingViewChuanZhiBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除悬浮窗的一条数据
     */
    public void delToolListModel(ChuanZhiBean chuanZhiBean) {
        // Removal from the selection uses obj_id and house_no and redraws only when something was
        // actually removed; the floating list entry is removed separately by object.
        if (chuanZhiBean != null) {
            if (!TextUtils.isEmpty(chuanZhiBean.obj_id)) {
                if (SelectDataOperation.getInstance().removeInventoryModelList(chuanZhiBean.obj_id, chuanZhiBean.house_no)) {
                    notifyDataSetChanged();
                }
            }
            if (!CommonUtils.IsNull(floatingViewChuanZhiBeans)) {
                floatingViewChuanZhiBeans.remove(chuanZhiBean);
            }
        }
    }

    /**
     * 传值给悬浮窗的集合
     */
    public ArrayList<ChuanZhiBean> floatingViewChuanZhiBeans = new ArrayList<>();
    /**
     * 搜索结果集合
     */
    public List<MaterielsBean> searchChooseOutConsumableDetailsList = new ArrayList<>();

    @Override
    protected void onBindDataToView(final ViewHolder holder, final MaterielsBean data) {
        if (data == null) {
            return;
        }

        // The stock text is inventory_num followed by the unit, e.g. "5" and "pcs" give "5pcs"; an
        // empty count shows a bare "0" without a unit.
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(data.inventory_num)) {
            sb.append("0");
        } else {
            sb.append(data.inventory_num);
        }
        if (!TextUtils.isEmpty(data.inventory_num)) {
            sb.append(data.unit_name);
        }
        holder.setText(R.id.tv_name, data.material_name) //物料名称
                .setText(R.id.tv_count, sb.toString()); //物料库存数量

        //细节填充
        if (Constant.WANDA) {
            holder.setVisible(R.id.tv_count);
            holder.setText(R.id.tv_one, "仓库：" + (!TextUtils.isEmpty(data.house_name) ? data.house_name : "--"));//仓库名称
            holder.setText(R.id.tv_two, "编码：" + (!TextUtils.isEmpty(data.id) ? data.id : "--"));//编码
            holder.setText(R.id.tv_three, "类型：" + (!TextUtils.isEmpty(data.material_type) ? data.material_type : "--"));//工具类型
            holder.setText(R.id.tv_four, "规格：" + (!TextUtils.isEmpty(data.model_number) ? data.model_number : "--"));//型号
            holder.setText(R.id.tv_five, "单价：" + (!TextUtils.isEmpty(data.unit_price) ? data.unit_price + "元" : "--元"));//单价
            //拦截条目区域的点击
            holder.getView(R.id.ll).setOnClickListener(view -> {
            });
        } else {
            holder.setInVisible(R.id.tv_count);
            // Otherwise the stock count is hidden: material rows show code, type, model, brand and
            // unit with tv_six hidden, while tool rows show six fields, including the idle count.
            if ("material".equals(requestType)) {
                //编码、材料类型、材料规格、品牌、单位
                holder.setText(R.id.tv_one, "编码：" + (!TextUtils.isEmpty(data.code) ? data.code : "--"));//编码
                holder.setText(R.id.tv_two, "类型：" + (!TextUtils.isEmpty(data.material_type) ? data.material_type : "--"));//材料类型
                holder.setText(R.id.tv_three, "规格：" + (!TextUtils.isEmpty(data.model_number) ? data.model_number : "--"));//材料规格
                holder.setText(R.id.tv_four, "品牌：" + (!TextUtils.isEmpty(data.material_brand) ? data.material_brand : "--"));//品牌
                holder.setText(R.id.tv_five, "单位：" + (TextUtils.isEmpty(data.unit_name) ? "--" : "" + data.unit_name));//单位
                holder.setInVisible(R.id.tv_six);
            } else if ("tool".equals(requestType)) {
                //仓库、编码、类型、规格、品牌、闲置数量
                holder.setText(R.id.tv_one, "仓库：" + (!TextUtils.isEmpty(data.house_name) ? data.house_name : "--"));//仓库名称
                holder.setText(R.id.tv_two, "编码：" + (!TextUtils.isEmpty(data.tool_local_id) ? data.tool_local_id : "--"));//编码
                holder.setText(R.id.tv_three, "类型：" + (!TextUtils.isEmpty(data.material_type) ? data.material_type : "--"));//材料类型
                holder.setText(R.id.tv_four, "规格：" + (!TextUtils.isEmpty(data.model_number) ? data.model_number : "--"));//材料规格
                holder.setText(R.id.tv_five, "品牌：" + (!TextUtils.isEmpty(data.material_brand) ? data.material_brand : "--"));//品牌
                holder.setText(R.id.tv_six, "闲置数量：" + (!TextUtils.isEmpty(data.inventory_num) ? data.inventory_num : "--"));//闲置数量
                holder.setVisible(R.id.tv_six);
            }
        }

        //多样性控件的重用
        final CommonNumberControl num_control = (CommonNumberControl) holder.getView(R.id.num_control);
        // A recycled row still holds the previous bean's listener in its tag, so that listener is
        // detached before the restored count is set; otherwise setting this row's number would
        // fire the old bean's listener.
        if (num_control.getTag() instanceof CommonNumberControl.onCommonNumberControlListener) {//数据重用重要逻辑
            num_control.setEditTextListener(null);
        }
        //设置最大值
        if ("material".equals(requestType)){
            // Materials are capped at 9999. Tools are capped at their inventory truncated to int
            // and limited to 9999; e.g. "12.7" gives 12, "20000" gives 9999, and an empty value
            // gives 0.
            num_control.setMaxNum(9999);
        }else if ("tool".equals(requestType)){
            int max_num = 0;
            if(!TextUtils.isEmpty(data.inventory_num)){
                max_num = (int) Float.parseFloat(data.inventory_num);
            }
            if(max_num>9999){
                num_control.setMaxNum(9999);
            }else{
                num_control.setMaxNum(max_num);
            }
        }
        //设置对应的事件变化监听
        CommonNumberControl.onCommonNumberControlListener listener = (cell_num -> {
            // A non-empty value is stored on the bean. "0" removes it from the selection and the
            // floating view. A bean not yet selected is added, and also goes to the search list or
            // the floating view depending on isSearch. An already selected bean only has its
            // stored count updated.
            if (!TextUtils.isEmpty(cell_num)) {
                data.number_amount = cell_num;//每次值变更调用到这里的时候，都把它放到对象中保存
                if ("0".equals(cell_num)) {
                    //生成删除条件
                    SelectDataOperation.getInstance().removeInventoryModelList(data.id, data.house_no);
                    floatingView.onDelData(data);

                } else if (!SelectDataOperation.getInstance().containsInventoryModelList(data)) {//不包含的进行,包含的由控件重用进行修改
                    SelectDataOperation.getInstance().getInventoryModelList().add(data);
                    if (isSearch) {
                        searchChooseOutConsumableDetailsList.add(data);
                    }
                    if (!isSearch) {
                        if (floatingView != null) {
                            floatingView.onAddData(data);
                        }
                    }
                } else if (SelectDataOperation.getInstance().getInventoryModel(data.id, data.house_no) != null) {//包含
                    SelectDataOperation.getInstance().getInventoryModel(data.id, data.house_no).number_amount = cell_num;

                }
            } else {
                // Clearing the field counts as zero: the bean is reset to "0" and removed like an
                // explicit zero.
                data.number_amount = "0";//每次值变更调用到这里的时候，都把它放到对象中保存
                SelectDataOperation.getInstance().removeInventoryModelList(data.id, data.house_no);
                floatingView.onDelData(data);
            }
        });

        // Focus clears the field for typing; leaving it empty restores "0" on both the bean and
        // the control.
        num_control.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                num_control.setText("");
            } else {
                if (TextUtils.isEmpty(num_control.getText().toString())) {
                    data.number_amount = "0";
                    num_control.setCurrentNum("0");
                }

            }
        });

        //赋值操作
        String string = SelectDataOperation.getInstance().getCountForInventoryModelList(data.id, data.house_no);//赋值操作
        data.number_amount = string;
        if (!TextUtils.isEmpty(data.number_amount)) {
            num_control.setCurrentNum(data.number_amount);//设置上一次的数量
        }

        // Keeps the stored selected bean's count in step with the value just restored.
        if (SelectDataOperation.getInstance().getInventoryModel(data.id, data.house_no) != null) {
            SelectDataOperation.getInstance().getInventoryModel(data.id, data.house_no).number_amount = data.number_amount;
        }

        //监听设置
        num_control.setEditTextListener(listener);
        num_control.setTag(listener);

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * 设値给弹窗
     */
    public void setOnFloatingView(FloatingView floatingView) {
        this.floatingView = floatingView;
    }

    /**
     * 悬浮窗的对应接口
     */
    public interface FloatingView {
        void onAddData(MaterielsBean materielsBean);

        void onDelData(MaterielsBean materielsBean);
    }


}
