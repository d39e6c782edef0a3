/*
 * Renders the claim-task form from a list of typed cells, each holding a map. cell1 is project
 * info, cell2 is the editable start and end times, cell3 is an editable responsible-person row
 * with removable classify chips, and cell4 is a read-only person summary. getItemViewType turns
 * each cell_Type into a number and getItemLayoutId turns that number into a layout. Taps are not
 * handled here but reported through OnBtnClickListener as a button tag plus a person type. Chip
 * deletion writes directly into the hosting ExamineClaimTaskActivity's chooseClassifys and its
 * view model's chosen list.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineClaimTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Members;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;

import java.util.HashMap;
import java.util.List;

public class ExamineClaimTaskAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    /**
     * Set only when the context is an ExamineClaimTaskActivity; chip delete taps dereference it,
     * so cell3 rows with classifys need that host.
     */
    private ExamineClaimTaskActivity activity;
    /**
     * Width cap for chip labels, so one long classify name cannot run past the row.
     */
    private int maxWidth;

    private OnBtnClickListener onBtnClickListener;

    public ExamineClaimTaskAdapter(Context mContext, List<Universal_Cell_Class> mBeans) {
        super(mContext, mBeans);
        if (mContext instanceof ExamineClaimTaskActivity)
            activity = (ExamineClaimTaskActivity) mContext;
        int width = ScreenUtils.getScreenWidth(mContext);
        // The cap is the screen width minus 124dp. For example, a 1080px screen where 124dp
        // converts to 372px gives a 708px cap.
        maxWidth = width - DensityUtils.dp2px(mContext, 124);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class cellClass) {
        //刷新Cell
        switch (cellClass.cell_Type) {
            case "cell1":
                // 项目信息
                HashMap<String, Object> map = (HashMap<String, Object>) cellClass.cell_Value;
                holder.setTextNotNull(R.id.tv_task_type, (String) map.get("taskName"));
                String str = (String) map.get("groupManageZoneName");
                holder.setText(R.id.tv_task_area, "区域：" + (TextUtils.isEmpty(str) ? "--" : str));
                str = (String) map.get("projectName");
                holder.setText(R.id.tv_task_project, "项目：" + (TextUtils.isEmpty(str) ? "--" : str));
                str = (String) map.get("leader");
                holder.setText(R.id.tv_task_leader, "组长：" + (TextUtils.isEmpty(str) ? "--" : str));
                break;
            case "cell2":
                // 检查时间
                map = (HashMap<String, Object>) cellClass.cell_Value;
                // Style "1" shows an editable chosen value, style "2" shows the 请选择 placeholder in
                // the faint colour, and any other style shows the value read-only with the arrow
                // hidden.
                String style = (String) map.get("askStartTimeStyle");
                if ("1".equals(style)) {
                    holder.setText(R.id.tv_check_start_time, (String) map.get("askStartTimeValue"));
                    holder.setTextColor(R.id.tv_check_start_time, mContext.getResources().getColor(R.color.gray_666666));
                    holder.setVisible(R.id.iv_arrow_one);
                } else if ("2".equals(style)) {
                    holder.setText(R.id.tv_check_start_time, "请选择");
                    holder.setTextColor(R.id.tv_check_start_time, mContext.getResources().getColor(R.color.gray_4D272727));
                    holder.setVisible(R.id.iv_arrow_one);
                } else {
                    holder.setText(R.id.tv_check_start_time, (String) map.get("askStartTimeValue"));
                    holder.setTextColor(R.id.tv_check_start_time, mContext.getResources().getColor(R.color.gray_666666));
                    holder.setInVisible(R.id.iv_arrow_one);
                }
                // Only styles 1 and 2 accept taps, which send "askStartTime" with an empty
                // position tag.
                if ("1".equals(style) || "2".equals(style)) {
                    holder.getView(R.id.tv_check_start_time).setEnabled(true);
                    holder.getView(R.id.tv_check_start_time).setOnClickListener(v -> {
                        if (onBtnClickListener != null) {
                            onBtnClickListener.onBtnClick("askStartTime", "");
                        }
                    });
                } else {
                    // Disabling matters because a recycled holder may still carry the click
                    // listener from an earlier binding; a disabled view does not fire it.
                    holder.getView(R.id.tv_check_start_time).setEnabled(false);
                }
                // The end time follows the same style rules as the start time and sends
                // "askEndTime" when tapped.
                style = (String) map.get("askEndTimeStyle");
                if ("1".equals(style)) {
                    holder.setText(R.id.tv_check_end_time, (String) map.get("askEndTimeValue"));
                    holder.setTextColor(R.id.tv_check_end_time, mContext.getResources().getColor(R.color.gray_666666));
                    holder.setVisible(R.id.iv_arrow_two);
                } else if ("2".equals(style)) {
                    holder.setText(R.id.tv_check_end_time, "请选择");
                    holder.setTextColor(R.id.tv_check_end_time, mContext.getResources().getColor(R.color.gray_4D272727));
                    holder.setVisible(R.id.iv_arrow_two);
                } else {
                    holder.setText(R.id.tv_check_end_time, (String) map.get("askEndTimeValue"));
                    holder.setTextColor(R.id.tv_check_end_time, mContext.getResources().getColor(R.color.gray_666666));
                    holder.setInVisible(R.id.iv_arrow_two);
                }
                if ("1".equals(style) || "2".equals(style)) {
                    holder.getView(R.id.tv_check_end_time).setEnabled(true);
                    holder.getView(R.id.tv_check_end_time).setOnClickListener(v -> {
                        if (onBtnClickListener != null) {
                            onBtnClickListener.onBtnClick("askEndTime", "");
                        }
                    });
                } else {
                    holder.getView(R.id.tv_check_end_time).setEnabled(false);
                }
                break;
            case "cell3": {
                // 检查组长、安品负责人、工程负责人
                map = (HashMap<String, Object>) cellClass.cell_Value;
                // type picks the row label and becomes the position tag in callbacks. Types other
                // than leader, qualityManager and projectManager fall through to the 物业负责人 label.
                String type = (String) map.get("type");
                Members members = (Members) map.get("Members");
                if ("leader".equals(type)) {
                    holder.setText(R.id.tv_left, "检查组长");
                } else if ("qualityManager".equals(type)) {
                    holder.setText(R.id.tv_left, "安品负责人");
                } else if ("projectManager".equals(type)) {
                    holder.setText(R.id.tv_left, "工程负责人");
                } else {
                    holder.setText(R.id.tv_left, "物业负责人");
                }
                // With no Members entry, the right text, chips and allocate button keep whatever
                // this holder last showed.
                if (members != null) {
                    // The leader row is display-only: the name is shown without an arrow and no
                    // person picker is attached.
                    if ("leader".equals(type)) {
                        holder.setText(R.id.tv_right, members.personName);
                        holder.setTextColor(R.id.tv_right, mContext.getResources().getColor(R.color.gray_666666));
                        holder.setInVisible(R.id.iv_arrow);
                    } else {
                        // An empty personId means nobody is chosen yet, so the placeholder appears
                        // instead of the name. Tapping still sends ("person", type) so the host
                        // can open a picker.
                        if (!TextUtils.isEmpty(members.personId)) {
                            holder.setText(R.id.tv_right, members.personName);
                            holder.setTextColor(R.id.tv_right, mContext.getResources().getColor(R.color.gray_666666));
                        } else {
                            holder.setText(R.id.tv_right, "请选择");
                            holder.setTextColor(R.id.tv_right, mContext.getResources().getColor(R.color.gray_4D272727));
                        }
                        holder.setVisible(R.id.iv_arrow);
                        holder.getView(R.id.tv_right).setOnClickListener(v -> {
                            if (onBtnClickListener != null) {
                                onBtnClickListener.onBtnClick("person", type);
                            }
                        });
                    }
                    // Chips are rebuilt from members.classifys on each bind. With an empty or null
                    // list the chip area is hidden rather than left with stale chips.
                    if (!CommonUtils.IsNull(members.classifys)) {
                        WordWrapView wordWrapView = (WordWrapView) holder.getView(R.id.wordWrapView);
                        refreshWordWrapView(wordWrapView, members.classifys);
                        holder.setVisible(R.id.wordWrapView);
                    } else {
                        holder.setInVisible(R.id.wordWrapView);
                    }
                    // Attached for every member type, the leader included, and reports
                    // ("classifys", type).
                    holder.getView(R.id.tv_allocate_task).setOnClickListener(v -> {
                        if (onBtnClickListener != null) {
                            onBtnClickListener.onBtnClick("classifys", type);
                        }
                    });
                }
                break;
            }
            case "cell4": {
                // 检查组长、安品负责人、工程负责人
                map = (HashMap<String, Object>) cellClass.cell_Value;
                String type = (String) map.get("type");
                Members members = (Members) map.get("Members");
                if ("leader".equals(type)) {
                    holder.setText(R.id.tv_left, "检查组长");
                } else if ("qualityManager".equals(type)) {
                    holder.setText(R.id.tv_left, "安品负责人");
                } else if ("projectManager".equals(type)) {
                    holder.setText(R.id.tv_left, "工程负责人");
                } else {
                    holder.setText(R.id.tv_left, "物业负责人");
                }
                // The colour is set before the null check, so the "--" fallback also uses the
                // normal grey.
                holder.setTextColor(R.id.tv_right, mContext.getResources().getColor(R.color.gray_666666));
                if (members != null) {
                    holder.setText(R.id.tv_right, members.personName);
                    if (!CommonUtils.IsNull(members.classifys)) {
                        // Joins classify names after 负责 with 、 between them. For example, names A,
                        // B and C give 负责A、B、C.
                        StringBuilder builder = new StringBuilder();
                        builder.append("负责");
                        for (int i = 0; i < members.classifys.size(); i++) {
                            builder.append(members.classifys.get(i).classifyName);
                            if (i != members.classifys.size() - 1) {
                                builder.append("、");
                            } else {
                                builder.append("");
                            }
                        }
                        holder.setText(R.id.tv_name, builder.toString());
                    } else {
                        holder.setText(R.id.tv_name,"--");
                    }
                } else {
                    holder.setText(R.id.tv_right, "--");
                    holder.setText(R.id.tv_name,"--");
                }
                break;
            }
        }
    }

    /**
     * Maps cell_Type to a view type so that getItemLayoutId can pick the layout. cell1 and any
     * unknown type share type 1 and the first layout.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mBeans.get(position).cell_Type) {
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            case "cell4":
                return 4;
            default:
                return 1;
        }
    }

    /**
     * Clears the container and inflates one chip per classify, in list order.
     */
    private void refreshWordWrapView(WordWrapView wordWrapView, List<Classifys> classifys) {
        wordWrapView.removeAllViews();
        for (int i = 0; i < classifys.size(); i++) {
            // Inflating with a null parent means the chip's root layout parameters come from the
            // WordWrapView when it is added, not from the XML.
            final View v = LayoutInflater.from(mContext).inflate(R.layout.common_event_t_diy_obj, null);
            TextView tvObjName = (TextView) v.findViewById(R.id.tv_objName);
            tvObjName.setMaxWidth(maxWidth);
            tvObjName.setText(classifys.get(i).classifyName);
            ImageView iv_delete = (ImageView) v.findViewById(R.id.iv_delete);
            final int finalI = i;
            // finalI stays valid because every delete rebuilds all chips from the shortened list,
            // re-capturing fresh indices.
            iv_delete.setOnClickListener(v1 -> {
                // The classify is removed from the activity's selection by equality first, and
                // that list is then pushed into the view model so both hold the same selection.
                activity.chooseClassifys.remove(classifys.get(finalI));
                activity.viewModel.extraClassifysModel.chosenClassifys = activity.chooseClassifys;
                // This list is members.classifys from the cell map, so the cell's model also loses
                // the item and a later rebind will not bring the chip back.
                classifys.remove(finalI);
                refreshWordWrapView(wordWrapView, classifys);
            });
            wordWrapView.addView(v);
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * buttonTag names the action ("askStartTime", "askEndTime", "person" or "classifys"), and
     * positionTag carries the member type, or is empty for the time fields.
     */
    public interface OnBtnClickListener {
        void onBtnClick(String buttonTag, String positionTag);
    }

    /**
     * Must stay in step with getItemViewType; each returned layout must contain the view ids that
     * the matching cell branch binds.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 2:
                return R.layout.item_examine_claim_task_2;
            case 3:
                return R.layout.item_examine_claim_task_3;
            case 4:
                return R.layout.item_examine_claim_task_4;
            default:
                return R.layout.item_examine_claim_task_1;
        }
    }
}
