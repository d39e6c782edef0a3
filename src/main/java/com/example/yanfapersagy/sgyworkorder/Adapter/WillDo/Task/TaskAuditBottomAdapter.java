/*
 * Binds a mixed audit list in which each cell's cell_Type picks the kind of row. "cell1" shows a
 * section title, "cell3" shows a completion requirement with its photos and an optional
 * not-completed area, and "cell6" shows a numbered node with a colored status. getItemViewType
 * turns the type string into a number and getItemLayoutId turns that number into a layout, so both
 * switches must stay in step with the types handled in onBindDataToView. Photo grids and
 * attachment lists get freshly built item lists and nested adapters on every bind.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetNodesByTaskNodeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskAuditBottomAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    public TaskAuditBottomAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // Every cell type keeps its data in a map. "cell1" needs "title", "cell3" needs "value",
        // and "cell6" needs both "value" and "number".
        HashMap<String, Object> cell_Value = (HashMap<String, Object>) universal_cell_class.cell_Value;
        String cell_Type = universal_cell_class.cell_Type;
        switch (cell_Type) {
            case "cell1":
                holder.setText(R.id.task_bottom_cell1_ask_title, cell_Value.get("title").toString());
                break;
            case "cell3":
                // The value may be null; the row then keeps only the hidden defaults set just
                // below.
                Completion_Ask completion_ask = (Completion_Ask) cell_Value.get("value");
                {//初始化赋值
                    // The two checkboxes and the edit area are hidden on every bind before any
                    // data is applied, so a recycled view never keeps them visible.
                    holder.setInVisible(R.id.cb_task_detial_completion_ask_left);
                    holder.setInVisible(R.id.cb_task_detial_completion_ask_right);
                    holder.setInVisible(R.id.et_task_detial_completion_ask);
                }
                if (completion_ask != null) {
                    //复选框name
                    holder.setText(R.id.tv_task_detial_completion_ask_name, completion_ask.name);
                    //复选框状态
                    TextView tv_task_detial_completion_ask_no_complt = (TextView) holder.getView(R.id.tv_task_detial_completion_ask_no_complt);
                    // State "1" hides the 未完成 marker. Any other value, null included, shows it.
                    if ("1".equals(completion_ask.state)) {
                        tv_task_detial_completion_ask_no_complt.setVisibility(View.GONE);
                    } else {
                        tv_task_detial_completion_ask_no_complt.setText("未完成");
                        tv_task_detial_completion_ask_no_complt.setVisibility(View.VISIBLE);
                    }
                    RecyclerView rv_task_detial_completion_ask_photo = (RecyclerView) holder.getView(R.id.rv_task_detial_completion_ask_photo);
                    //复选框附件照片
                    if (!CommonUtils.IsNull(completion_ask.photos)) {
                        List<Photos> photos = new ArrayList<>();
                        for (int i = 0; i < completion_ask.photos.size(); i++) {
                            Photos rsphoto = new Photos();
                            rsphoto.itemType = 0;
                            rsphoto.key = completion_ask.photos.get(i);
                            photos.add(rsphoto);
                        }
                        rv_task_detial_completion_ask_photo.setLayoutManager(new GridLayoutManager(mContext, 3));
                        rv_task_detial_completion_ask_photo.setAdapter(new NodeNinePicNewAdapter(
                                mContext,
                                photos,
                                "",
                                false,
                                holder.getCurrentPosition(),
                                "2"
                        ));
                        rv_task_detial_completion_ask_photo.setVisibility(View.VISIBLE);
                    } else {
                        rv_task_detial_completion_ask_photo.setVisibility(View.GONE);
                    }


                    //"不完成区域" 默认false
                    boolean isNoComplete = false;
                    View view_task_detial_completion_ask = holder.getView(R.id.view_task_detial_completion_ask);
                    EditText et_task_detial_completion_ask_text = (EditText) holder.getView(R.id.et_task_detial_completion_ask_text);
                    // The comment box is disabled, so the text is shown but cannot be edited here.
                    et_task_detial_completion_ask_text.setEnabled(false);
                    TextView tv_task_detial_completion_ask_add_obj = (TextView) holder.getView(R.id.tv_task_detial_completion_ask_add_obj);
                    // wordWrapView is hidden on every bind of this cell type.
                    holder.setInVisible(R.id.wordWrapView);
                    RecyclerView rv_task_detial_completion_ask_photos = (RecyclerView) holder.getView(R.id.rv_task_detial_completion_ask_photos);
                    RecyclerView rv_task_detial_completion_ask_attachments = (RecyclerView) holder.getView(R.id.rv_task_detial_completion_ask_attachments);
                    // When ask is null, the comment, tags, photos, attachments and area are hidden.
                    if (completion_ask.ask != null) {//显示“不完成区域”
                        isNoComplete = true;
                        //评论
                        if (!TextUtils.isEmpty(completion_ask.ask.text)) {
                            et_task_detial_completion_ask_text.setHint("");
                            et_task_detial_completion_ask_text.setText(completion_ask.ask.text);
                            et_task_detial_completion_ask_text.setVisibility(View.VISIBLE);
                        } else {
                            et_task_detial_completion_ask_text.setVisibility(View.GONE);
                        }
                        //标签数据
                        if (!CommonUtils.IsNull(completion_ask.ask.obj_msg)) {
                            // Tag names are joined with no separator, so tags A and B show as AB.
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0, n = completion_ask.ask.obj_msg.size(); i < n; i++) {
                                stringBuilder.append(completion_ask.ask.obj_msg.get(i).obj_name);
                            }
                            tv_task_detial_completion_ask_add_obj.setText(stringBuilder.toString());
                            tv_task_detial_completion_ask_add_obj.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                            tv_task_detial_completion_ask_add_obj.setVisibility(View.VISIBLE);
                        } else {
                            tv_task_detial_completion_ask_add_obj.setVisibility(View.GONE);
                        }
                        //照片
                        if (!CommonUtils.IsNull(completion_ask.ask.photos)) {
                            List<Photos> photos = new ArrayList<>();
                            for (int i = 0; i < completion_ask.ask.photos.size(); i++) {
                                Photos rsphoto = new Photos();
                                rsphoto.itemType = 0;
                                rsphoto.key = completion_ask.ask.photos.get(i);
                                photos.add(rsphoto);
                            }
                            rv_task_detial_completion_ask_photos.setLayoutManager(new GridLayoutManager(mContext, 3));
                            rv_task_detial_completion_ask_photos.setAdapter(new NodeNinePicNewAdapter(
                                    mContext,
                                    photos,
                                    "",
                                    false,
                                    holder.getCurrentPosition(),
                                    "2"
                            ));
                            rv_task_detial_completion_ask_photos.setVisibility(View.VISIBLE);
                        } else {
                            rv_task_detial_completion_ask_photos.setVisibility(View.GONE);
                        }
                        //附件
                        if (!CommonUtils.IsNull(completion_ask.ask.attachments)) {
                            // Attachments are copied field by field (key, name, type) into new
                            // items with itemType 0. They are shown in a vertical list through
                            // NodeAddRemarkAttachmentAdapter with the arguments 2 and false.
                            List<Attachments> fileAttachments = new ArrayList<>();
                            for (int i = 0; i < completion_ask.ask.attachments.size(); i++) {
                                Attachments fileAttachment = new Attachments();
                                fileAttachment.itemType = 0;
                                fileAttachment.key = completion_ask.ask.attachments.get(i).key;
                                fileAttachment.name = completion_ask.ask.attachments.get(i).name;
                                fileAttachment.type = completion_ask.ask.attachments.get(i).type;
                                fileAttachments.add(fileAttachment);
                            }
                            rv_task_detial_completion_ask_attachments.setLayoutManager(new LinearLayoutManager(mContext));
                            rv_task_detial_completion_ask_attachments.setAdapter(new NodeAddRemarkAttachmentAdapter(
                                    mContext,
                                    fileAttachments,
                                    2,
                                    false
                            ));
                            rv_task_detial_completion_ask_attachments.setVisibility(View.VISIBLE);
                        } else {
                            rv_task_detial_completion_ask_attachments.setVisibility(View.GONE);
                            // With no attachments the flag is cleared. So
                            // view_task_detial_completion_ask is shown only when ask has
                            // attachments, even if text, tags or photos are visible above.
                            isNoComplete = false;
                        }
                        if (isNoComplete) {
                            view_task_detial_completion_ask.setVisibility(View.VISIBLE);
                        } else {
                            view_task_detial_completion_ask.setVisibility(View.GONE);
                        }
                    } else {
                        // Without ask, every element of the not-completed area is hidden, so a
                        // recycled view does not keep another row's content.
                        et_task_detial_completion_ask_text.setVisibility(View.GONE);
                        tv_task_detial_completion_ask_add_obj.setVisibility(View.GONE);
                        rv_task_detial_completion_ask_photos.setVisibility(View.GONE);
                        rv_task_detial_completion_ask_attachments.setVisibility(View.GONE);
                        view_task_detial_completion_ask.setVisibility(View.GONE);
                    }
                }
                break;
            case "cell6":
                // This cell maps states with this adapter's own table, where "0" reads 未提交 and "2"
                // reads 已驳回, unlike the node list adapter.
                GetNodesByTaskNodeIdModel nodes = (GetNodesByTaskNodeIdModel) cell_Value.get("value");
                holder.setText(R.id.task_bottom_cell_num, cell_Value.get("number").toString())
                        .setText(R.id.task_bottom_cell5_title, nodes.name)
                        .setText(R.id.task_bottom_cell5_status, getStatus(nodes.state));
                TextView task_bottom_cell5_status = (TextView) holder.getView(R.id.task_bottom_cell5_status);
                // getStatusDrawale colors the label as a side effect and returns the matching
                // background; for state "5" that is yellow text on bg_yellow_e88946.
                task_bottom_cell5_status.setBackgroundResource(getStatusDrawale(nodes.state,task_bottom_cell5_status));
                break;
            default:
                break;
        }
    }


    /**
     * Returns the background for a state and colors the given label to match: 1 green, 0 blue, 5
     * yellow, and 2, 3, 4 and 6 red. Unknown codes, "7" included, return 0, which removes the
     * background and leaves the text color as it was.
     */
    private int getStatusDrawale(String taskStatus,TextView status) {
        switch (taskStatus) {
            case "1":
                status.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                return R.drawable.bg_green_2c989e;
            case "0":
                status.setTextColor(mContext.getResources().getColor(R.color.TextBlue_5079D9));
                return R.drawable.bg_blue_5079d9;
            case "2":
                status.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                return R.drawable.bg_red_e65959;
            case "3":
                status.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                return R.drawable.bg_red_e65959;
            case "4":
                status.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                return R.drawable.bg_red_e65959;
            case "5":
                status.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                return R.drawable.bg_yellow_e88946;
            case "6":
                status.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                return R.drawable.bg_red_e65959;

            default:
                return 0;

        }
    }

    //字符状态
    private String getStatus(String taskStatus) {
        // Returns the label for each code from 0 to 7. Unknown codes give an empty string, and a
        // null state throws in the switch.
        switch (taskStatus) {
            case "0":
                return "未提交";
            case "1":
                return "已完成";
            case "2":
                return "已驳回";
            case "3":
                return "已终止";
            case "4":
                return "已删除";
            case "5":
                return "审核中";
            case "6":
                return "不同意";
            case "7":
                return "已失效";
            default:
                return "";
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Maps the cell type string to the number getItemLayoutId expects: cell1 gives 1, cell3
        // gives 3, cell6 gives 6, and anything else gives 0. A null cell_Type throws in this
        // switch.
        switch (mBeans.get(i).cell_Type) {
            case "cell1":
                return 1;
            case "cell3":
                return 3;
            case "cell6":
                return 6;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Turns the view type into a layout. Type 3 uses item_task_detial_completion_ask, and any
        // unlisted type, 0 included, yields layout id 0.
        switch (viewType) {
            case 1:
                return R.layout.item_task_audit_bottom_cell1;
            case 2:
                return R.layout.item_task_audit_bottom_cell2;
            case 3:
                return R.layout.item_task_detial_completion_ask;
            case 4:
                return R.layout.item_task_audit_bottom_cell4;
            case 5:
                return R.layout.item_task_audit_bottom_cell5;
            case 6:
                return R.layout.item_task_audit_bottom_cell6;
            default:
                return 0;
        }
    }
}
