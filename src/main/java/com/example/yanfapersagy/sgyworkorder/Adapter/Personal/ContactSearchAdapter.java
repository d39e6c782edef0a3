/*
 * Binds search-result persons into contact rows. Each row shows a "position-dept" line, the name,
 * and an avatar loaded through GlideUtils with the name passed alongside. The phone icon opens the
 * dialer when phone_num is not empty. Tapping the row opens ContactDetailActivity with the person,
 * name and project ids. mContext is cast to ContactSearchActivity for that call, so the adapter
 * depends on being created with that activity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.ContactDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.ContactSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.Persons;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

/**
 * 通讯录 搜索结果
 */
public class ContactSearchAdapter extends BaseRecyclerViewAdapter<Persons> {


    public ContactSearchAdapter(Context context, List<Persons> beans) {
        super(context, beans);

    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, Persons persons) {
        // Both parts are joined with no empty checks. A null position with dept "工程部" shows
        // "null-工程部" through string concatenation.
        holder.setText(R.id.contact_child_dept, persons.position_name + "-" + persons.dept_name);
        holder.setText(R.id.contact_child_name, persons.name);
        GlideUtils.loadHeadImg(mContext, persons.head_portrait, persons.name, (CustomHeadImageView) holder.getView(R.id.contact_child_head));
        // A tap with no number does nothing.
        holder.getView(R.id.contact_child_phone).setOnClickListener(v -> {
            if (!(TextUtils.isEmpty(persons.phone_num))) {
                callPhone(persons.phone_num);
            }
        });
        // This cast fails at tap time if mContext is any other kind of context.
        holder.getView(R.id.root).setOnClickListener(v -> ContactDetailActivity.launch((ContactSearchActivity) mContext, persons.person_id, persons.name, persons.project_id));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_contact_child;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    /**
     * The dialer is opened with the number filled in; no call is placed automatically.
     */
    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mContext.startActivity(intent);
    }
}
