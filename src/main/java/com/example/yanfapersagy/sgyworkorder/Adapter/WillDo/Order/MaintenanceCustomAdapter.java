/*
 * Shows one row per Custom field, with its name, an icon from the image1 resource and its value in
 * an EditText. When canEdit is true, each row's watcher writes the typed text into that Custom and
 * updates a counter out of 200. Otherwise the field is made unfocusable, the counter is hidden and
 * an empty value is shown as "--".
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Custom;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class MaintenanceCustomAdapter extends BaseRecyclerViewAdapter<Custom> {
    /**
     * Drawable resource id that is set on every row's icon.
     */
    private int image1;
    private boolean canEdit;

    public MaintenanceCustomAdapter(Context context, List<Custom> beans, int image1, boolean canEdit) {
        super(context, beans);
        this.image1 = image1;
        this.canEdit = canEdit;
    }

    @Override
    protected int getItemLayoutId(int viewType) {


        return R.layout.item_maintenance_custom;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Custom custom) {

        EditText item_maintenance_cell7_edt = holder.getView(R.id.item_maintenance_cell7_edt);
        holder.setText(R.id.item_maintenance_cell7_title, custom.name);
        item_maintenance_cell7_edt.setOnTouchListener(onTouchListener);

        if (canEdit) {
            // The previous row's watcher is replaced on every bind, before the text is set. Setting the text below
            // therefore fires it, which writes the value back and refreshes the counter.
            CommonUtils.removeTaggedWatcher(item_maintenance_cell7_edt, R.id.item_maintenance_cell7_edt);
            // The watcher captures this row's Custom and holder, which is why a stale one must not
            // stay on a recycled view.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    custom.value = s.toString();
                    // The counter shows the current length, so 15 characters give "15/200".
                    holder.setText(R.id.item_maintenance_cell7_num, s.length() + "/200");
                }
            };
            item_maintenance_cell7_edt.addTextChangedListener(watcher);
            // Tagging under the view's own id lets the next bind find and remove exactly this
            // watcher.
            item_maintenance_cell7_edt.setTag(R.id.item_maintenance_cell7_edt, watcher);
            if (!TextUtils.isEmpty(custom.value)) {
                holder.setText(R.id.item_maintenance_cell7_edt, custom.value);
            } else {
                // An empty value still sets "", so a recycled field does not keep the previous
                // row's text.
                holder.setText(R.id.item_maintenance_cell7_edt, "");
            }

        } else {
            // canEdit is fixed for each adapter, so no watcher is ever attached in this mode, and
            // the "--" placeholder appears only on screen, never in custom.value.
            holder.setInVisible(R.id.item_maintenance_cell7_num);

            item_maintenance_cell7_edt.setFocusable(false);
            item_maintenance_cell7_edt.setFocusableInTouchMode(false);
            item_maintenance_cell7_edt.setCursorVisible(false);

            if (!TextUtils.isEmpty(custom.value)) {
                holder.setText(R.id.item_maintenance_cell7_edt, custom.value);
            } else {
                item_maintenance_cell7_edt.setText("--");
            }
        }

        ImageView item_maintenance_cell7_iv = holder.getView(R.id.item_maintenance_cell7_iv);
        item_maintenance_cell7_iv.setImageResource(image1);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
