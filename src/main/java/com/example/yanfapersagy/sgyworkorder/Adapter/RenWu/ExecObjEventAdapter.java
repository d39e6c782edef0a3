/*
 * Lists MatterSteps groups as single-text rows. Each row shows the group's description and object
 * name, or a fixed signing prompt. Its styling depends on isAllDone: rows with no pending step get
 * the dark background and gray text, and the rest get the outlined background and near-black text.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * description: 设备下事项点适配器
 *
 */
public class ExecObjEventAdapter extends BaseRecyclerViewAdapter<MatterSteps> {


    public ExecObjEventAdapter(Context context, List<MatterSteps> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_exec_event;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holderholder, MatterSteps matterSteps) {
        TextView tvitemexecevent = (TextView) holderholder.getView(R.id.tv_item_event);
        // The signing prompt is used only when obj_id is empty and the group holds exactly one
        // step, whose type is "6". For example, a group with two steps, or with one type "5" step,
        // falls back to "description -- obj_name".
        if (TextUtils.isEmpty(matterSteps.obj_id) && matterSteps.steps != null && matterSteps.steps.size() == 1 && matterSteps.steps.get(0).step_type.equals("6")) { //设备id为空 但是事项点步骤中包含签字事项
            tvitemexecevent.setText("确认事项完成后签字");
        } else {
            tvitemexecevent.setText(matterSteps.description + " -- " + matterSteps.obj_name);
        }
        // Both branches set the background and the text color, so a reused row never keeps another
        // group's styling.
        if (isAllDone(matterSteps)) {
            tvitemexecevent.setBackgroundResource(R.drawable.bg_dark);
            tvitemexecevent.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
        } else {
            tvitemexecevent.setBackgroundResource(R.drawable.bg_dark_stroke);
            tvitemexecevent.setTextColor(mContext.getResources().getColor(R.color.black_272727));
        }
    }

    /**
     * Returns false at the first step that is neither PeiEn_isEnd nor step_finish and has a
     * non-empty step_sequence, so steps without a sequence never count as pending. A null group, a
     * null steps list or an empty list all count as done.
     */
    private boolean isAllDone(MatterSteps matterSteps) {
        if (matterSteps != null && matterSteps.steps != null) {
            for (int i = 0; i < matterSteps.steps.size(); i++) {
                MatterSteps2 matterSteps2 = matterSteps.steps.get(i);
                if (!matterSteps2.PeiEn_isEnd && !matterSteps2.step_finish && !TextUtils.isEmpty(matterSteps2.step_sequence)) {
                    return false;
                }
            }
        }
        return true;
    }
}
