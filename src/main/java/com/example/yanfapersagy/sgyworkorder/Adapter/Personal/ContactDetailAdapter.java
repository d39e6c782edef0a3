/*
 * Shows contact details as a header row ("cell1": avatar and name) followed by attribute rows
 * ("cell2": two label/value pairs read from dept_* and position_* keys). Each cell_Value is a
 * HashMap. getItemViewType maps cell1 to 0, cell2 to 1 and any unknown type to 0. getItemLayoutId
 * maps 0 to the header layout and every other type to the two-pair layout. In a cell2 row whose
 * first label is 电话 and whose value is not empty, a call icon opens the dialer with that value.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 联系人 详情
 */
public class ContactDetailAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    public ContactDetailAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        if (universal_cell_class != null) {
            // The map is raw and each value is cast to String, so a missing key yields null.
            HashMap cellValue = (HashMap) universal_cell_class.cell_Value;
            switch (universal_cell_class.cell_Type) {
                case "cell1":
                    String name = (String) cellValue.get("name");
                    String head = (String) cellValue.get("head_portrait");
                    GlideUtils.loadHeadImg(mContext, head, name, (CustomHeadImageView) holder.getView(R.id.contact_detail_head));
                    holder.setTextNotNull(R.id.contact_detail_name, name);
                    break;
                case "cell2":
                    // The dept_* pair fills the first label/value slots and position_* fills the
                    // second. The keys are generic, so the first pair may hold a phone number, as
                    // the check below shows.
                    String key_tag = (String) cellValue.get("dept_left");
                    String key_value = (String) cellValue.get("dept_right");
                    String position_tag = (String) cellValue.get("position_left");
                    String position_value = (String) cellValue.get("position_right");
                    holder.setText(R.id.tv_dept, key_tag);
                    holder.setTextNotNull(R.id.tv_dept_name, key_value);
                    holder.setText(R.id.tv_position, position_tag);
                    holder.setTextNotNull(R.id.tv_position_name, position_value);
                    // The call icon appears only for a 电话 row with a number. Its listener is
                    // attached whatever the visibility.
                    if ("电话".equals(key_tag) && !TextUtils.isEmpty(key_value)) {
                        holder.setVisible(R.id.iv_call);
                    } else {
                        holder.setInVisible(R.id.iv_call);
                    }
                    holder.getView(R.id.iv_call).setOnClickListener(v -> callPhone(key_value));
                    break;
            }
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_contact_detail_one;
            default:
                return R.layout.item_contact_detail_two;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An unknown cell type returns 0, so it gets the header layout, but the bind switch writes
        // nothing into it.
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 0;
            case "cell2":
                return 1;
        }
        return 0;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mContext.startActivity(intent);
    }
}
