/*
 * Drives a personal menu list whose rows come in five kinds, identified by each item's cell_Type
 * string "cell1" to "cell5". onCreateViewHolder treats the view type as an index into arrayList
 * and picks the layout and PersonalHolder from the type of the item at that index. PersonalHolder
 * then looks up only the views of that kind. onBindViewHolder reads the item's cell_Value as a
 * HashMap keyed by strings such as "title" and "bitmap". It also wires clicks to the CellDelegate
 * held in the item's parameter, passing either the title or a fixed label.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.ArrayList;
import java.util.HashMap;

//资产管理 身份列表 adapter
public class Personal_Adapter extends MaintenanceDetails_Adapter {

    /**
     * The view type is used as a list position: the item at arrayList index viewType decides which
     * of the five layouts is inflated, so the view type in use must be a valid index into this
     * list. That item's cell_Type must be one of the five strings, or no layout is inflated.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public PersonalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        if (arrayList.get(viewType).cell_Type.equals("cell1"))
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_cell1, parent, false);
        else if (arrayList.get(viewType).cell_Type.equals("cell2"))
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_cell2, parent, false);
        else if (arrayList.get(viewType).cell_Type.equals("cell3"))
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_cell3, parent, false);
        else if (arrayList.get(viewType).cell_Type.equals("cell4"))
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_cell4, parent, false);
        else if (arrayList.get(viewType).cell_Type.equals("cell5"))
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_cell5, parent, false);

        PersonalHolder holder = new PersonalHolder(view, arrayList.get(viewType).cell_Type);
        // Only items flagged is_Select get the adapter itself as the whole-row click listener.
        // Every row's tag holds the same index that chose its layout.
        if (arrayList.get(viewType).is_Select) {
            view.setOnClickListener(this);
        }

        view.setTag(viewType);
        return holder;
    }

    /**
     * Fills the holder according to the cell_Type of the item at this position. The holder must be
     * a PersonalHolder built for that same type, because only that type's view fields are filled.
     * Each click listener captures the position at bind time and reads that item's parameter when
     * clicked.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MaintenanceDetails_Adapter.MyViewHolder holder, final int position) {
        int i = -1;
        if (arrayList.get(position).cell_Type.equals("cell1")) {

            // cell_Value must be a HashMap with a non-null "title" and an Integer "bitmap"
            // drawable id; otherwise toString or the int cast throws.
            final HashMap<String, Object> hashMap = (HashMap<String, Object>) arrayList.get(position).cell_Value;

            PersonalHolder personalHolder = (PersonalHolder) holder;
            personalHolder.cell_1_titleLabel.setText(hashMap.get("title").toString());
            personalHolder.cell_1_personal_image.setBackgroundResource(((int) hashMap.get("bitmap")));

            // Sends the title as both arguments to the item's CellDelegate.
            personalHolder.cell_1_Root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction(hashMap.get("title").toString(), hashMap.get("title").toString());
                }
            });

            // Position 2 and the last row show the top spacer and hide the bottom one. Elsewhere,
            // only the row titled "我发起的报修" shows a bottom spacer. Both spacers are set in every
            // branch so that a recycled row does not keep an earlier row's spacers.
            if (position == 2 || position == arrayList.size() - 1) {
                personalHolder.cell_1_view_top.setVisibility(View.VISIBLE);
                personalHolder.cell_1_view_bottom.setVisibility(View.GONE);
            } else {
                if(hashMap.get("title").toString().equals("我发起的报修")){
                    personalHolder.cell_1_view_top.setVisibility(View.GONE);
                    personalHolder.cell_1_view_bottom.setVisibility(View.VISIBLE);
                }else{
                    personalHolder.cell_1_view_top.setVisibility(View.GONE);
                    personalHolder.cell_1_view_bottom.setVisibility(View.GONE);
                }

            }

            // The count badge shows draft_count as text unless the key is missing or its text is
            // "0". For example, a count of 3 shows "3", while 0 hides the badge.
            if(hashMap.get("draft_count")!=null && !hashMap.get("draft_count").toString().equals("0")){
                personalHolder.cell_1_tv_count.setVisibility(View.VISIBLE);
                personalHolder.cell_1_tv_count.setText(hashMap.get("draft_count").toString());
            }else{
                personalHolder.cell_1_tv_count.setVisibility(View.GONE);
            }

            // Maps each of the twelve listed titles to an index from 0 to 11; any other title
            // leaves i at -1.
            switch (hashMap.get("title").toString()) {
                case "我的草稿箱":
                    i = 0;
                    break;
                case "设置":
                    i = 1;
                    break;
                case "公众号":
                    i = 2;
                    break;
                case "通讯录":
                    i = 3;
                    break;
                case "我的工单记录":
                    i = 4;
                    break;
                case "我的库存管理":
                    i = 5;
                    break;
                case "我的应急预案":
                    i = 6;
                    break;
                case "我的任务":
                    i = 7;
                    break;
                case "我的公告":
                    i = 8;
                    break;
                case "我的审批":
                    i = 9;
                    break;
                case "我发起的报修":
                    i = 10;
                    break;
                case "未完成的对象":
                    i = 11;
                    break;

            }


            // Indexes 0 to 11 all apply the same rounded white background and hide line_bottom.
            // When i is -1, neither view is touched, so both keep the state they already had.
            switch (i) {
                case 0:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);
                    break;
                case 1:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);
                    break;
                case 2:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);
                    break;
                case 3:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);
                    break;
                case 4:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);
                    break;
                case 5:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);
                    break;
                case 6:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);
                    break;
                case 7:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);
                    break;
                case 8:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);
                    break;
                case 9:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);
                    break;

                case 10:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);

                    break;
                case 11:
                    personalHolder.personal_cell1_relative.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                    personalHolder.line_bottom.setVisibility(View.GONE);

                    break;
            }
        } else if (arrayList.get(position).cell_Type.equals("cell2")) {

            final HashMap<String, Object> hashMap = (HashMap<String, Object>) arrayList.get(position).cell_Value;

            PersonalHolder personalHolder = (PersonalHolder) holder;
            personalHolder.cell_2_titleLabel.setText(hashMap.get("title").toString());
            personalHolder.cell_2_personal_image.setBackgroundResource(((int) hashMap.get("bitmap")));
            // "hasnew" must be present and a Boolean, because the cast unboxes it; true shows the
            // tips view and false hides it.
            if ((boolean) hashMap.get("hasnew")) {
                personalHolder.cell_2_personal_tips.setVisibility(View.VISIBLE);
            } else {
                personalHolder.cell_2_personal_tips.setVisibility(View.GONE);
            }

            // Sends the title as both arguments to the item's CellDelegate.
            personalHolder.cell_2_Root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction(hashMap.get("title").toString(), hashMap.get("title").toString());
                }
            });
        } else if (arrayList.get(position).cell_Type.equals("cell3")) {

            final HashMap<String, Object> hashMap = (HashMap<String, Object>) arrayList.get(position).cell_Value;

            PersonalHolder personalHolder = (PersonalHolder) holder;
            personalHolder.cell_3_titleLabel.setText(hashMap.get("title").toString());
            // Rows of this kind show only a title; their image is always hidden and they get no
            // click listener here.
            personalHolder.cell_3_personal_image.setVisibility(View.GONE);
        } else if (arrayList.get(position).cell_Type.equals("cell4")) {

            final HashMap<String, Object> hashMap = (HashMap<String, Object>) arrayList.get(position).cell_Value;

            PersonalHolder personalHolder = (PersonalHolder) holder;
            // user_name and login_name are cast to CharSequence, so they must be strings or null.
            personalHolder.cell_4_nameLabel.setText((CharSequence) hashMap.get("user_name"));
            personalHolder.cell_4_numberLabel.setText((CharSequence) hashMap.get("login_name"));

            // Loads the avatar from the "header" value through GlideUtils, also passing the user
            // name. It uses the application context, not the parent's.
            GlideUtils.loadHeadImg(MyApplication.getContext(), (String) hashMap.get("header"), (String) hashMap.get("user_name"), personalHolder.cell_4_headImage);

            // Sends the fixed label "个人信息" (personal info) with a null value instead of the title.
            personalHolder.cell_4_root.setOnClickListener(v -> {
                ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("个人信息", null);
            });
        } else if (arrayList.get(position).cell_Type.equals("cell5")) {

            final HashMap<String, Object> hashMap = (HashMap<String, Object>) arrayList.get(position).cell_Value;

            PersonalHolder personalHolder = (PersonalHolder) holder;
            personalHolder.cell_5_titleLabel.setText(hashMap.get("title").toString());
            // Uses the same "title" and "bitmap" keys as cell2 rows but has no new-item tips view.
            personalHolder.cell_5_personal_image.setBackgroundResource(((int) hashMap.get("bitmap")));

            personalHolder.cell_5_Root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction(hashMap.get("title").toString(), hashMap.get("title").toString());
                }
            });
        }
    }

    /**
     * Holds view references for one row kind; the cell_Type given at construction decides which
     * fields are filled.
     */
    class PersonalHolder extends MaintenanceDetails_Adapter.MyViewHolder {

        /**
         * Passes null as the second argument to the parent holder. Only the views of the given
         * cell_Type are looked up, so all other fields stay null.
         */
        public PersonalHolder(View itemView, String cell_Type) {
            super(itemView, null);
            if (cell_Type.equals("cell1")) {
                //章节条
                cell_1_Root = (RelativeLayout) itemView.findViewById(R.id.cell_1_Root);
                cell_1_titleLabel = (TextView) itemView.findViewById(R.id.cell_1_titleLabel);
                cell_1_personal_image = (ImageView) itemView.findViewById(R.id.cell_1_personal_image);
                // These are the top and bottom spacers that onBindViewHolder toggles by position
                // and title.
                cell_1_view_top = itemView.findViewById(R.id.view_top);
                cell_1_view_bottom = itemView.findViewById(R.id.view_bottom);
                cell_1_tv_count = (TextView) itemView.findViewById(R.id.tv_count);
                personal_cell1_relative = (RelativeLayout) itemView.findViewById(R.id.personal_cell1_relative);
                line_bottom = itemView.findViewById(R.id.line_bottom);
            } else if (cell_Type.equals("cell2")) {
                //地址条
                cell_2_Root = (RelativeLayout) itemView.findViewById(R.id.cell_2_Root);
                cell_2_titleLabel = (TextView) itemView.findViewById(R.id.cell_2_titleLabel);
                cell_2_personal_image = (ImageView) itemView.findViewById(R.id.cell_2_personal_image);
                cell_2_personal_tips = (TextView) itemView.findViewById(R.id.cell_2_personal_tips);
            } else if (cell_Type.equals("cell3")) {
                //其他条
                cell_3_Root = (RelativeLayout) itemView.findViewById(R.id.cell_3_Root);
                cell_3_titleLabel = (TextView) itemView.findViewById(R.id.cell_3_titleLabel);
                cell_3_personal_image = (ImageView) itemView.findViewById(R.id.cell_3_personal_image);
            } else if (cell_Type.equals("cell4")) {
                //个人信息展示
                cell_4_root = (RelativeLayout) itemView.findViewById(R.id.root);
                cell_4_headImage = (CustomHeadImageView) itemView.findViewById(R.id.headImage);
                cell_4_imageLabel = (TextView) itemView.findViewById(R.id.imageLabel);
                cell_4_nameLabel = (TextView) itemView.findViewById(R.id.nameLabel);
                cell_4_jobLabel = (TextView) itemView.findViewById(R.id.jobLabel);
                cell_4_numberLabel = (TextView) itemView.findViewById(R.id.numberLabel);
            } else if (cell_Type.equals("cell5")) {
                //其他样式 尝试 展示
                cell_5_titleLabel = (TextView) itemView.findViewById(R.id.cell_5_titleLabel);
                cell_5_personal_image = (ImageView) itemView.findViewById(R.id.cell_5_personal_image);
                cell_5_Root = (RelativeLayout) itemView.findViewById(R.id.cell_5_Root);
            }
        }

        //章节条
        RelativeLayout cell_1_Root = null;
        TextView cell_1_titleLabel = null;
        ImageView cell_1_personal_image = null;
        View cell_1_view_top;
        View cell_1_view_bottom;

        //地址条
        RelativeLayout cell_2_Root = null;
        TextView cell_2_titleLabel = null;
        ImageView cell_2_personal_image = null;
        TextView cell_2_personal_tips = null;

        //其他条
        RelativeLayout cell_3_Root = null;
        TextView cell_3_titleLabel = null;
        ImageView cell_3_personal_image = null;
        /**
         * Although grouped here, these two fields are looked up only in cell1 layouts.
         */
        RelativeLayout personal_cell1_relative;
        TextView cell_1_tv_count;

        //个人信息
        RelativeLayout cell_4_root = null;
        CustomHeadImageView cell_4_headImage = null;
        TextView cell_4_imageLabel = null;
        TextView cell_4_nameLabel = null;
        TextView cell_4_jobLabel = null;
        TextView cell_4_numberLabel = null;
        /**
         * Looked up only for cell1 rows; onBindViewHolder hides it for every listed title.
         */
        View line_bottom = null;

        TextView cell_5_titleLabel = null;
        ImageView cell_5_personal_image = null;
        RelativeLayout cell_5_Root = null;
    }

    /**
     * Keeps a reference to the caller's list as arrayList. Both view creation and binding read
     * items from it by index.
     */
    public Personal_Adapter(ArrayList<Universal_Cell_Class> array) {
        this.arrayList = array;
    }
}
