/*
 * Binds material, tool and stock-out items into one row layout, in either an editable or a
 * read-only form chosen by canEdit. onBindDataToView branches on the runtime class of each item. A
 * MaterielsBean gets type, spec and brand labels. When editable, it also gets a quantity control
 * whose listeners write the amount straight back into the bean's number_amount, and a delete
 * button that reports through OnDelete. A StocksBean gets the same labels and a fixed outbound
 * count, while the type string and Constant.WANDA decide which extra lines show and the quantity
 * limit.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage;

import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.StocksBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;

import java.util.List;

public class MaterialAndToolAdapter<T> extends BaseRecyclerViewAdapter<T> {

    /**
     * Read on every bind and by getItemLayoutId; true selects item_material_show and the
     * quantity-editing branch.
     */
    public boolean canEdit;
    /**
     * Assigned only by setRepairOderStytle; it changes just the read-only quantity label.
     */
    private boolean isOrderStyle;
    /**
     * 物资 material
     * 工具 tool
     */
    private String type;
    private OnDelete onDelete;

    public MaterialAndToolAdapter(Context mContext, List<T> mBeans, boolean canEdit, String type) {
        super(mContext, mBeans);
        this.canEdit = canEdit;
        this.type = type;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (canEdit) {
            return R.layout.item_material_show;
        }
        return R.layout.item_material_show_no_edit;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, T t) {
        LogUtil.e("--" + (t instanceof MaterielsBean));
        if (t instanceof MaterielsBean) {
            final MaterielsBean bean = (MaterielsBean) t;
            // Empty or null values show as "--" so each label keeps its prefix.
            String material_type = TextUtils.isEmpty(bean.material_type) ? "--" : bean.material_type;
            String model_number = TextUtils.isEmpty(bean.model_number) ? "--" : bean.model_number;
            holder.setText(R.id.tv_name, bean.material_name).
                    setText(R.id.tv_one, "类型：" + material_type).
                    setText(R.id.tv_two, "规格：" + model_number);
            // With Constant.WANDA set, the brand line is hidden instead of filled.
            if (Constant.WANDA) {
                holder.setInVisible(R.id.tv_three);
            } else {
                String material_brand = TextUtils.isEmpty(bean.material_brand) ? "--" : bean.material_brand;
                holder.setVisible(R.id.tv_three).setText(R.id.tv_three, "品牌：" + material_brand);
            }
            if (canEdit) {
                if (Constant.WANDA) {
                    holder.setInVisible(R.id.tv_four);
                } else {
                    // In editable mode a "tool" row shows its idle stock from inventory_num and a
                    // "material" row hides the line; any other type leaves tv_four as it is.
                    if ("material".equals(type)) {
                        holder.setInVisible(R.id.tv_four);
                    } else if ("tool".equals(type)) {
                        holder.setVisible(R.id.tv_four);
                        holder.setText(R.id.tv_four, "闲置数量：" + (TextUtils.isEmpty(bean.inventory_num) ? "--" : bean.inventory_num));
                    }
                }
                CommonNumberControl view = (CommonNumberControl) holder.getView(R.id.num_control);
                // The tag holds the listener from this recycled view's previous bind; it is
                // detached before the control is reconfigured and given this row's amount, and the
                // new listener is attached only afterwards.
                Object tag = view.getTag();
                if (tag instanceof CommonNumberControl.onCommonNumberControlListener) {
                    view.setEditTextListener(null);
                }
                view.setMinNum(1);
                // Empty input is ignored; "0" is turned into "1" in both bean and control,
                // matching setMinNum(1); other text is stored as typed, so "5" sets number_amount
                // to "5".
                CommonNumberControl.onCommonNumberControlListener listener = (num) -> {
                    if (!TextUtils.isEmpty(num)) {
                        bean.number_amount = num;
                        if ("0".equals(num)) {
                            bean.number_amount = "1";
                            view.setCurrentNum("1");
                        } else {
                            bean.number_amount = num;
                        }
                    }
                };
                // The limit comes from stock: inventory_num is parsed as a float and truncated, so
                // "3.7" allows 3 and an empty value allows 0. WANDA uses that limit as is;
                // otherwise materials get 9999 and tools get the stock capped at 9999, so "12500"
                // gives 9999.
                if (Constant.WANDA) {
                    int resultNum = 0;
                    if (!TextUtils.isEmpty(bean.inventory_num)) {
                        resultNum = (int) Float.parseFloat(bean.inventory_num);
                    }
                    view.setMaxNum(resultNum);
                } else {
                    if ("material".equals(type)) {
                        view.setMaxNum(9999L);
                    } else if ("tool".equals(type)) {
                        int resultNum = 0;
                        if (!TextUtils.isEmpty(bean.inventory_num)) {
                            resultNum = (int) Float.parseFloat(bean.inventory_num);
                        }
                        if (resultNum > 9999) {
                            view.setMaxNum(9999L);
                        } else {
                            view.setMaxNum(resultNum);
                        }
                    }
                }
                // Shows the bean's stored amount once this row's limits are in place.
                view.setCurrentNum(bean.number_amount);
                // Focusing clears the field for fresh input; leaving it empty restores "1" in both
                // the field and the bean.
                view.setOnFocusChangeListener((view1, b) -> {
                    if (b) {
                        view.setText("");
                    } else {
                        String string = view.getText().toString();
                        if (TextUtils.isEmpty(string)) {
                            bean.number_amount = "1";
                            view.setText("1");
                        }
                    }
                });
                view.setEditTextListener(listener);
                view.setTag(listener);
                // Reports the bean's id and house_no to the owner; the adapter does not change
                // mBeans itself.
                holder.getView(R.id.iv_delete).setOnClickListener(view1 -> {
                    if (onDelete != null) {
                        onDelete.onDeleteItem(bean.id, bean.house_no);
                    }
                });
            } else {
                holder.setInVisible(R.id.tv_four);
                // Read-only rows label the amount as a quantity after setRepairOderStytle,
                // otherwise as an application count.
                if (isOrderStyle) {
                    holder.setText(R.id.tv_num, "数量：" + bean.number_amount);
                } else {
                    holder.setText(R.id.tv_num, "申请 " + bean.number_amount);
                }
            }
        } else if (t instanceof StocksBean) {
            holder.setInVisible(R.id.tv_four);
            final StocksBean bean = (StocksBean) t;
            String material_type = TextUtils.isEmpty(bean.material_type) ? "--" : bean.material_type;
            String model_number = TextUtils.isEmpty(bean.model_number) ? "--" : bean.model_number;
            String material_brand = TextUtils.isEmpty(bean.material_brand) ? "--" : bean.material_brand;
            holder.setText(R.id.tv_name, bean.material_name).
                    setText(R.id.tv_one, "类型：" + material_type).
                    setText(R.id.tv_two, "规格：" + model_number);
            if (Constant.WANDA) {
                holder.setInVisible(R.id.tv_three);
            } else {
                holder.setVisible(R.id.tv_three).setText(R.id.tv_three, "品牌：" + material_brand);
            }
            holder.setText(R.id.tv_num, "出库 " + bean.number_amount);
        }
        // In editable mode the last row gets a plain white background and the others a lined
        // drawable; in read-only mode every row uses the same drawable.
        if (holder.getCurrentPosition() == mBeans.size() - 1) {
            if (canEdit) {
                holder.getView(R.id.ll).setBackgroundResource(R.color.white_FFFFFF);
            } else {
                holder.getView(R.id.ll).setBackgroundResource(R.drawable.common_line_ffffff_single_16);
            }
        } else {
            if (canEdit) {
                holder.getView(R.id.ll).setBackgroundResource(R.drawable.common_line_ffffff_single_all);
            } else {
                holder.getView(R.id.ll).setBackgroundResource(R.drawable.common_line_ffffff_single_16);
            }
        }
    }

    public void setRepairOderStytle() {
        isOrderStyle = true;
    }

    /**
     * A single view type, so the layout depends only on canEdit.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setOnDeleteItem(OnDelete onDelete) {
        this.onDelete = onDelete;
    }

    /**
     * Callback for the delete button of editable rows.
     */
    public interface OnDelete {
        void onDeleteItem(String id, String house_no);
    }
}
