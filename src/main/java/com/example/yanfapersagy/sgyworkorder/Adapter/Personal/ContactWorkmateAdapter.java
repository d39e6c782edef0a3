/*
 * Feeds an expandable contact list. Groups are address-list entries titled by group_flag, and each
 * group's persons come from the children list at the same index. Each child row shows a divider
 * unless it is the last in its group, a position/department line, the name, an avatar, a phone
 * icon that opens the dialer, and a row tap that opens ContactDetailActivity. mContext is cast to
 * ContactActivity for that launch, so the adapter depends on being created with that activity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseExpandListViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.ContactActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.ContactDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.Persons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.QueryPersonsByProjectIdForAddressListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

/**
 * 联系人 同事
 */
public class ContactWorkmateAdapter extends BaseExpandListViewAdapter<QueryPersonsByProjectIdForAddressListModel, Persons> {


    public ContactWorkmateAdapter(Context context, List<QueryPersonsByProjectIdForAddressListModel> parent, List<List<Persons>> children, int parentLayoutId, int childLayoutId) {
        super(context, parent, children, parentLayoutId, childLayoutId);

    }

    @Override
    protected void setParentContent(ViewHolder holder, QueryPersonsByProjectIdForAddressListModel queryPersonsByProjectIdForAddressListModel, int groupPosition, boolean isExpanded) {
        holder.setText(R.id.item_contact_parent, queryPersonsByProjectIdForAddressListModel.group_flag);
    }

    @Override
    protected void setChildContent(ViewHolder holder, Persons persons, boolean isLastChild) {
        // INVISIBLE hides the last child's divider but keeps its height, so every row has the same
        // size.
        if (isLastChild) {
            holder.getView(R.id.contact_child_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.contact_child_line).setVisibility(View.VISIBLE);
        }
        // The department id, not the name, decides the fallback. With no dept_id the line reads
        // "--" even when a position exists.
        if (TextUtils.isEmpty(persons.dept_id)) {
            holder.setText(R.id.contact_child_dept, "--");
        } else {
            // Only non-empty parts are added. Position "主管" with dept "工程部" gives "主管-工程部". Dept
            // alone gives "-工程部". Neither gives an empty line.
            StringBuilder branch = new StringBuilder();
            if (!TextUtils.isEmpty(persons.position_name)) {
                branch.append(persons.position_name);
            }
            if (!TextUtils.isEmpty(persons.dept_name)) {
                branch.append("-" + persons.dept_name);
            }
            holder.setText(R.id.contact_child_dept, TextUtils.isEmpty(branch.toString()) ? "" : branch.toString());
        }
        holder.setText(R.id.contact_child_name, persons.name);
        GlideUtils.loadHeadImg(mContext, persons.head_portrait, persons.name, (CustomHeadImageView) holder.getView(R.id.contact_child_head));
        // A tap with no number does nothing.
        holder.getView(R.id.contact_child_phone).setOnClickListener(v -> {
            if (!(TextUtils.isEmpty(persons.phone_num))) {
                callPhone(persons.phone_num);
            }
        });
        // This cast fails at tap time if mContext is not a ContactActivity.
        holder.getView(R.id.root).setOnClickListener(v -> ContactDetailActivity.launch((ContactActivity) mContext, persons.person_id, persons.name, persons.project_id));
    }

    /**
     * The dialer opens with the number filled in, and the user places the call.
     */
    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mContext.startActivity(intent);
    }
}
