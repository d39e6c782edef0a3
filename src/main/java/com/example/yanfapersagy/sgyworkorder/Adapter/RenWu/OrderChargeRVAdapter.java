/*
 * Binds a list of Universal_Cell_Class rows into a charge form, where cell_Type picks both the
 * view type and the layout, and is_Select switches between an editable mode and a read-only
 * display. In editable mode, user actions are sent to the CellDelegate stored in each row's
 * parameter, with the keys "num", "delete", "add", "cost" and "name". Text watchers attached in
 * setTextChangedListener trim the cost field to at most 9 integer digits and 2 decimals. Each edit
 * is forwarded, and the last row is then re-bound. Callbacks look up the row through
 * holder.getCurrentPosition() when they fire, not through the bean that was bound.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;

import java.util.HashMap;
import java.util.List;

public class OrderChargeRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    public OrderChargeRVAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        boolean is_Select = bean.is_Select;
        String cell_Type = bean.cell_Type;
        // cell_Value is read as a raw map, and each case reads only the keys its layout needs,
        // such as "icon"/"text" for cell1 or "text_left"/"text_right" for most others.
        HashMap nameMap = (HashMap) bean.cell_Value;
        // The editable branch binds values and wires delegate callbacks. The read-only branch
        // below only formats text and backgrounds.
        if (is_Select) {
            switch (cell_Type) {
                case "cell1":
                    holder.setImage(R.id.iv_left, nameMap.get("icon"))
                            .setText(R.id.tv_left, nameMap.get("text").toString());
                    break;
                case "cell2":
                    holder.setText(R.id.tv_left, nameMap.get("text_left").toString())
                            .setText(R.id.tv_right, nameMap.get("text_right").toString());
                    break;
                case "cell4":
                // cell4 and cell5 share view type 4. Here both get a plain white background, but
                // in read-only mode cell5 gets the line drawable instead.
                case "cell5":
                    holder.setBackground(R.id.rl_root, R.color.BgWhite_ffffff);
                    break;
                case "cell6":
                    holder.setText(R.id.tv_left, nameMap.get("text_left").toString())
                            .setText(R.id.et_right, nameMap.get("text_right").toString());
                    break;
                // The number control reports each change as "num". The delegate is fetched from
                // the row at the holder's current position when the callback fires, so a row that
                // has moved still reaches its own delegate.
                case "cell7":
                    holder.setText(R.id.tv_left, nameMap.get("text_left").toString())
                            .setText(R.id.tv_right, "人");
                    ((CommonNumberControl) holder.getView(R.id.commonNumberControl)).setCurrentNum(nameMap.get("text_right").toString()).setEditTextListener(num -> {
                        ((CellDelegate) mBeans.get(holder.getCurrentPosition()).parameter).cellClickFunction("num", num);
                    });
                    break;
                case "cell8":
                    holder.setText(R.id.et_left, nameMap.get("text_left").toString()).setText(R.id.et_right, nameMap.get("text_right").toString());
                    // Delete passes the row's current position to the delegate and then redraws
                    // the whole list, since removing a row shifts every row after it.
                    holder.getView(R.id.iv_left).setOnClickListener(v -> {
                        ((CellDelegate) mBeans.get(holder.getCurrentPosition()).parameter).cellClickFunction("delete", holder.getCurrentPosition());
                        notifyDataSetChanged();
                    });
                    break;
                case "cell9":
                    // The add row sends "add" with an empty payload, and the full refresh then
                    // shows whatever row the delegate inserted.
                    holder.getView(R.id.tv_left).setOnClickListener(v -> {
                        ((CellDelegate) mBeans.get(holder.getCurrentPosition()).parameter).cellClickFunction("add", "");
                        notifyDataSetChanged();
                    });
                    break;
                default:
                    break;
            }
        } else {
            switch (cell_Type) {
                case "cell1":
                    holder.setImage(R.id.iv_left, nameMap.get("icon"))
                            .setText(R.id.tv_left, nameMap.get("text").toString());
                    break;
                case "cell2":
                    // Read-only values get placeholders. Null, empty or a bare "元" becomes "--元",
                    // and a bare "人" becomes "--人".
                    String rightText = (String) nameMap.get("text_right");
                    if (TextUtils.isEmpty(rightText) || "元".equals(rightText)) rightText = "--元";
                    if ("人".equals(rightText)) rightText = "--人";

                    // The check is skipped when "has_material" is absent. Only an explicit false
                    // combined with exactly "0.00元" is shown as "--元"; a value of "12.00元" stays
                    // as is.
                    if (nameMap.get("has_material") != null && !(boolean) nameMap.get("has_material") && "0.00元".equals(rightText)) {
                        rightText = "--元";
                    }

                    holder.setText(R.id.tv_left, nameMap.get("text_left").toString())
                            .setText(R.id.tv_right, rightText);
                    break;
                case "cell3":
                    rightText = (String) nameMap.get("text_right");
                    if (TextUtils.isEmpty(rightText) || "元".equals(rightText)) rightText = "--元";
                    if ("人".equals(rightText)) rightText = "--人";

                    // cell3 is bound only in read-only mode. With is_Select true it falls through
                    // to default and nothing is set.
                    holder.setText(R.id.et_left, nameMap.get("text_left").toString()).setText(R.id.tv_right, rightText);
                    break;
                case "cell4":
                    holder.setBackground(R.id.rl_root, R.color.BgWhite_ffffff);
                    break;
                case "cell5":
                    holder.setBackground(R.id.rl_root, R.drawable.common_line_ffffff_single_16);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void setTextChangedListener(ViewHolder holder, View itemView) {
        // Layouts without et_right skip this watcher. The watcher locates its row through
        // holder.getCurrentPosition() on every edit.
        final EditText et_right = itemView.findViewById(R.id.et_right);
        if (et_right != null)
            et_right.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String input = s.toString();
                    int isBeyond = isBeyond(input);
                    if (isBeyond != -1) {
                        if (isBeyond == 1) {                          //  小数大于2位
                            // Keeps two digits after the first dot: for "12.345", indexOf(".") is
                            // 2, so the cut at 5 gives "12.34". setText fires this watcher again,
                            // and that second pass finds valid input.
                            input = (String) input.subSequence(0, s.toString().indexOf(".") + 3);
                            et_right.setText(input);
                            et_right.setSelection(input.length());
                        } else if (isBeyond == 2) {                   //  整数位大于9位
                            if (input.contains(".")) {
                                String[] split = input.split("\\.");
                                if (split[0].length() > 9) {
                                    // For "1234567890.5" the first 9 characters, "123456789", are
                                    // joined with "." and "5" to give "123456789.5". If a value
                                    // has both too many decimals and too many integer digits,
                                    // isBeyond reports the decimals first, and the integer part is
                                    // trimmed on the re-entrant pass.
                                    input = input.substring(0, 9) + "." + (split.length > 1 ? split[1] : "");
                                    et_right.setText(input);
                                    et_right.setSelection(input.length());
                                }
                            } else {
                                if (input.length() > 9) {
                                    input = input.substring(0, 9);
                                    et_right.setText(input);
                                    et_right.setSelection(input.length());
                                }
                            }
                        }
                    }

                    // Reports the field's current text rather than the local input, so the value
                    // sent matches what any correction above wrote back. The last row is then
                    // re-bound.
                    if (mBeans.get(holder.getCurrentPosition()).parameter != null) {
                        ((CellDelegate) mBeans.get(holder.getCurrentPosition()).parameter).cellClickFunction("cost", et_right.getText().toString());
                        // A failure from notifying, for example while RecyclerView is computing a
                        // layout, is only printed, so the edit itself still stands.
                        try {
                            notifyItemChanged(mBeans.size() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


        final EditText et_left = itemView.findViewById(R.id.et_left);
        if (et_left != null)
            et_left.addTextChangedListener(new TextWatchMaxLengthListener(et_left,
                    20, null, mContext).setUpdateListener(text -> {
                // Name edits reach the delegate only for rows in editable mode.
                if (mBeans.get(holder.getCurrentPosition()).is_Select)
                    ((CellDelegate) mBeans.get(holder.getCurrentPosition()).parameter).cellClickFunction("name", text);
            }));
    }

    /**
     * Returns -1 for empty or acceptable input, 1 when more than two digits follow the first dot,
     * and 2 when the integer part is longer than 9. The decimal test runs first.
     */
    private int isBeyond(String input) {
        if (TextUtils.isEmpty(input)) return -1;

        if (input.contains(".")) {                          //  包含
            // split drops trailing empty parts, so "12." yields ["12"] and skips the decimal test,
            // while ".5" yields ["", "5"].
            String[] split = input.split("\\.");
            if (split.length > 1 && split[1].length() > 2) {         //  小数保留位数大于2
                return 1;
            }

            if (split[0].length() > 9) {                              //  整数位大于9
                return 2;
            }
        } else {
            if (input.length() > 9) {
                return 2;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        String cellType = mBeans.get(position).cell_Type;
        switch (cellType) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            case "cell4":
            case "cell5":
                return 4;
            case "cell6":
                return 5;
            case "cell7":
                return 6;
            case "cell8":
                return 7;
            case "cell9":
                return 8;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.activity_order_charge_item1;
            case 2:
                return R.layout.activity_order_charge_item2;
            case 3:
                return R.layout.activity_order_charge_item3;
            case 4:
                return R.layout.activity_order_charge_item4;
            case 5:
                return R.layout.activity_order_charge_item5;
            case 6:
                return R.layout.activity_order_charge_item6;
            case 7:
                return R.layout.activity_order_charge_item7;
            case 8:
                return R.layout.activity_order_charge_item8;
        }
        return 0;
    }
}
