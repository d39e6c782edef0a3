/*
 * Binds an expandable list whose groups are MatterSteps.Parent headers and whose children are
 * MatterSteps objects, filling views through the ViewHolder that BaseExpandListViewAdapter passes
 * in. setParentContent writes the group name and sets both expand icons of the ListItemChoiceView
 * to match the expanded state. setChildContent shows the object name and code, a finished or
 * pending icon, a background on all but the last child, and a badge counting abnormal readings
 * gathered from the object's feedback.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseExpandListViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemChoiceView;

import java.util.List;

public class OrderInfoObjectExListAdapter extends BaseExpandListViewAdapter<MatterSteps.Parent, MatterSteps> {

    private boolean isExecute;

    public OrderInfoObjectExListAdapter(Context context, List<MatterSteps.Parent> parents, List<List<MatterSteps>> childs, int groupLayoutId, int childLayoutId, boolean isExecute) {
        super(context, parents, childs, groupLayoutId, childLayoutId);

        this.isExecute = isExecute;
    }

    @Override
    protected void setParentContent(ViewHolder convertView, MatterSteps.Parent parent, int position, boolean ifExpand) {
        // The cast requires the group layout's root view to be a ListItemChoiceView; any other
        // root throws ClassCastException.
        ListItemChoiceView item = (ListItemChoiceView) convertView.getConvertView();

        convertView.setText(R.id.tv_name, parent.parent_name);
        if (ifExpand) {
            item.setExpandIcon(true);
            item.setExpandIcon2(true);
        } else {
            item.setExpandIcon(false);
            item.setExpandIcon2(false);
        }
    }

    @Override
    protected void setChildContent(ViewHolder convertView, MatterSteps object, boolean ifLastChild) {
        convertView.setText(R.id.tv_left_top, TextUtils.isEmpty("@" + object.obj_name) ? "--" : object.obj_name); // 对象名称
        // An empty or null code is shown as "--".
        convertView.setText(R.id.tv_left_bottom, TextUtils.isEmpty(object.obj_code) ? "--" : object.obj_code); // 对象编码

        // The last child in a group drops its background, while every other child gets the
        // common_line_ffffff_single_16 drawable.
        if (ifLastChild) {
            convertView.getView(R.id.root).setBackground(null);
        } else {
            convertView.getView(R.id.root).setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_16));
        }

        TextView tv_left_top = (TextView) convertView.getView(R.id.tv_left_top);
        TextView tv_left_bottom = (TextView) convertView.getView(R.id.tv_left_bottom);
        // Both texts are capped at the screen width minus dp2px of 76; for example, a width of
        // 1080 with dp2px returning 228 gives 852 px per text.
        int width = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 76);
        tv_left_top.setMaxWidth(width);
        tv_left_bottom.setMaxWidth(width);

        // 状态
        if (object.obj_finish) {
            convertView.setImage(R.id.iv_left, R.mipmap.icon_green);
        } else {
            convertView.setImage(R.id.iv_left, R.mipmap.icon_gray_right);
        }

        // 异常点
        int exceptionCount = 0;
        // Walks feedback, then each confirm_result, then its customs and info_points lists, adding
        // one for every entry whose info_point_value_status is "1"; any list that
        // CommonUtils.IsNull flags is skipped. For example, customs statuses "1" and "0" plus one
        // info_point with "1" give a count of 2.
        if (!CommonUtils.IsNull(object.feedback)) {
            for (int i = 0; i < object.feedback.size(); i++) {
                if (!CommonUtils.IsNull(object.feedback.get(i).confirm_result)) {
                    for (int j = 0; j < object.feedback.get(i).confirm_result.size(); j++) {
                        if(!CommonUtils.IsNull(object.feedback.get(i).confirm_result.get(j).customs))
                        {
                            for (int k = 0; k < object.feedback.get(i).confirm_result.get(j).customs.size(); k++) {
                                if ("1".equals(object.feedback.get(i).confirm_result.get(j).customs.get(k).info_point_value_status)) {
                                    exceptionCount++;
                                }
                            }
                        }
                        if(!CommonUtils.IsNull(object.feedback.get(i).confirm_result.get(j).info_points))
                        {
                            for (int k = 0; k < object.feedback.get(i).confirm_result.get(j).info_points.size(); k++) {
                                if ("1".equals(object.feedback.get(i).confirm_result.get(j).info_points.get(k).info_point_value_status)) {
                                    exceptionCount++;
                                }
                            }
                        }

                    }
                }
            }
        }
        // The badge container is hidden when the count is zero, but the text below is still set,
        // so it reads "异常点0个" while gone.
        if (exceptionCount == 0) {
            convertView.getView(R.id.error_state_linear).setVisibility(View.GONE);
        } else {
            convertView.getView(R.id.error_state_linear).setVisibility(View.VISIBLE);
        }
        TextView textView = (TextView) convertView.getView(R.id.error_state_tv);

        textView.setText("异常点" + exceptionCount + "个");
    }
}
