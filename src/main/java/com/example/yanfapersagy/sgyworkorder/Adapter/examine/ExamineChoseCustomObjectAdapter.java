/*
 * Backs a picker of task objects in two modes chosen by the constructor's type. Mode 1 renders
 * list rows with item_chose_custom_obj, and mode 2 renders object rows with
 * item_chose_custom_obj_two. The selection lives in taskObjectHashMap, keyed by objId, and both
 * modes read it at bind time. In mode 2 a row tap replaces the selection with that one object,
 * redraws every row and then notifies the OnBtnClickListener. Objects in chosenTaskObjectList,
 * which exists only in mode 2, are drawn checked, dimmed and disabled.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamineChoseCustomObjectAdapter extends BaseRecyclerViewAdapter<TaskObject> {

    /**
     * Fixed at construction. It also selects the layout, since getItemViewType always returns 0.
     */
    private int type; //1 清单类型 2 对象类型

    private OnBtnClickListener onBtnClickListener;

    /**
     * Public so callers can read or preset the selection. A mode-2 row tap clears the map first,
     * so after any tap it holds exactly one entry.
     */
    public HashMap<String, TaskObject> taskObjectHashMap = new HashMap<>(1);//key objId; 已选
    /**
     * Created only when type is 2 and null in mode 1, where this adapter does not read it.
     */
    public List<TaskObject> chosenTaskObjectList;//已选的对象列表 不可选

    public ExamineChoseCustomObjectAdapter(Context context, List<TaskObject> beans, int type) {
        super(context, beans);
        this.type = type;
        if (2 == type) {
            chosenTaskObjectList = new ArrayList<>();
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        if (1 == type)
            return R.layout.item_chose_custom_obj;
        else return R.layout.item_chose_custom_obj_two;

    }

    @Override
    protected void onBindDataToView(ViewHolder holder, TaskObject taskObject) {
        if (1 == type) {
            holder.setText(R.id.tv_task_name, taskObject.objName);
            // The view is shown only on the last row, found by comparing getAdapterPosition with
            // the size of mBeans.
            if (holder.getAdapterPosition() == mBeans.size() - 1) {
                holder.setVisible(R.id.view);
            } else {
                holder.setInVisible(R.id.view);
            }
            if (taskObjectHashMap.containsKey(taskObject.objId)) {
                holder.setVisible(R.id.view_line);
            } else {
                holder.setInVisible(R.id.view_line);
            }
        } else {
            holder.setText(R.id.tv_object_name, taskObject.objName);
            holder.setText(R.id.tv_object_id, taskObject.objCode);

            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_root);
            ImageView iv_status = (ImageView) holder.getView(R.id.iv_status);

            //已选
            if (!CommonUtils.IsNull(chosenTaskObjectList) && chosenTaskObjectList.contains(taskObject)) {
                linearLayout.setEnabled(false);
                iv_status.setImageResource(R.mipmap.common_multi_check);
                iv_status.setAlpha(0.5f);
            } else {

                // The currently selected row is disabled too, so tapping it again does not fire
                // its listener.
                if (taskObjectHashMap.containsKey(taskObject.objId)) {
                    linearLayout.setEnabled(false);
                    iv_status.setImageResource(R.mipmap.common_multi_check);
                } else {
                    linearLayout.setEnabled(true);
                    iv_status.setImageResource(R.mipmap.common_multi_uncheck);
                }

                iv_status.setAlpha(1f);
            }

            // A tap replaces the selection with this object alone, so the picker is single-select.
            // notifyDataSetChanged redraws every row so the previous choice unchecks. The listener
            // takes no arguments and runs after the map is updated, so it must read
            // taskObjectHashMap to learn the choice.
            linearLayout.setOnClickListener(v -> {
                taskObjectHashMap.clear();
                taskObjectHashMap.put(taskObject.objId, taskObject);
                notifyDataSetChanged();

                if (null != onBtnClickListener)
                    onBtnClickListener.onClick();
            });

        }
    }

    public interface OnBtnClickListener {
        void onClick();
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
