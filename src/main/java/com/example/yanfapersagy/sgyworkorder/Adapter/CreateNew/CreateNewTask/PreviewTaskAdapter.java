/*
 * Renders a read-only task preview from cells whose cell_Type picks both the layout and the
 * binding. Text cells show a title and content. Media cells hand their lists to the hosting
 * BaseMultiMediaActivity in read-only mode. The completion-requirement cell shows its checkboxes,
 * photos and ask text with every input disabled. getItemViewType maps each cell type to a view
 * type and getItemLayoutId maps that to a layout, so both switches and onBindDataToView must stay
 * in step when a cell type is added.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeNinePicNewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreviewTaskAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public PreviewTaskAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder viewHolder, Universal_Cell_Class bean) {
        // cell_Value must be a HashMap, and cell_Type must be non-null because switching on a null
        // String throws.
        HashMap map = (HashMap) bean.cell_Value;
        String cellType = bean.cell_Type;
        switch (cellType) {
            case "cell1":
                viewHolder.setText(R.id.item_preview_task_cell1_title, map.get("title").toString());
                // Missing content is shown as "--" instead.
                if (map.get("content") != null) {
                    viewHolder.setTextNotNull(R.id.item_preview_task_cell1_content, map.get("content").toString());
                } else {
                    viewHolder.setText(R.id.item_preview_task_cell1_content, "--");
                }
                break;
            case "cell2":
                // Both title and content must be present here; a null value throws on toString().
                viewHolder.setText(R.id.item_preview_task_cell2_title, map.get("title").toString())
                        .setText(R.id.item_preview_task_cell2_content, map.get("content").toString());
                break;
            case "cell3":
                ArrayList noticePhotos = (ArrayList) map.get("value");
                ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(2, (QuestionDescriptionViews) viewHolder.getView(R.id.questionDescriptionView), null, noticePhotos);
                break;
            case "cell4":
                ArrayList noticeAttachmentsArrayList = (ArrayList) map.get("value");
                ((BaseMultiMediaActivity) mContext).initAttachment_onlyRead((QuestionDescriptionViews) viewHolder.getView(R.id.preview_task_cell4_atta), noticeAttachmentsArrayList);
                break;
            case "cell5":
                // The preview reuses the create-task layout, so its add button is hidden.
                viewHolder.getView(R.id.task_cell5_add).setVisibility(View.GONE);
                break;
            case "cell7":
                Completion_Ask completion_ask = (Completion_Ask) map.get("content");
                if (completion_ask != null) {
                    EditText edt_ask = (EditText) viewHolder.getView(R.id.item_compl_ask_edt);
                    edt_ask.setEnabled(false);
                    RecyclerView rv = (RecyclerView) viewHolder.getView(R.id.item_compl_ask_rv);
                    viewHolder.setInVisible(R.id.item_compl_ask_line_two);
                    viewHolder.setInVisible(R.id.item_compl_ask_iv);
                    // The hidden line and icon plus the dimmed container mark the block as not
                    // editable.
                    viewHolder.getView(R.id.item_compl_ask_ll).setAlpha(0.3f);

                    CheckBox mTextCe = (CheckBox) viewHolder.getView(R.id.item_compl_ask_check_text);
                    // Each checkbox is ticked when completion_ask.item contains its token (text,
                    // photos, attachments, obj_msg) and is then locked.
                    mTextCe.setChecked(completion_ask.item.contains("text"));
                    mTextCe.setEnabled(false);
                    CheckBox mImgCe = (CheckBox) viewHolder.getView(R.id.item_compl_ask_check_img);
                    mImgCe.setChecked(completion_ask.item.contains("photos"));
                    mImgCe.setEnabled(false);
                    CheckBox mFileCe = (CheckBox) viewHolder.getView(R.id.item_compl_ask_check_file);
                    mFileCe.setChecked(completion_ask.item.contains("attachments"));
                    mFileCe.setEnabled(false);
                    CheckBox mObjCe = (CheckBox) viewHolder.getView(R.id.item_compl_ask_check_obj);
                    mObjCe.setChecked(completion_ask.item.contains("obj_msg"));
                    mObjCe.setEnabled(false);

                    // Photos are laid out three per row.
                    rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                    List<Photos> list = new ArrayList<>();
                    // Each photo key becomes a Photos entry of itemType 0; completion_ask.photos
                    // must be non-null.
                    for (int i = 0; i < completion_ask.photos.size(); i++) {
                        Photos photos = new Photos();
                        photos.itemType = 0;
                        photos.key = completion_ask.photos.get(i);
                        list.add(photos);
                    }
                    //只显示 不点击
                    NodeNinePicNewAdapter adapter = new NodeNinePicNewAdapter(mContext, list, "",
                            false, viewHolder.getCurrentPosition(), "1");
                    rv.setAdapter(adapter);

                    // Ask text is the name followed by "@" and each object name; for example, name
                    // "Check" with objects A and B gives "Check@A@B".
                    StringBuilder asks = new StringBuilder();
                    asks.append(completion_ask.name);
                    if (completion_ask.ask != null && !CommonUtils.IsNull(completion_ask.ask.obj_msg)) {
                        for (int i = 0; i < completion_ask.ask.obj_msg.size(); i++) {
                            asks.append("@");
                            asks.append(completion_ask.ask.obj_msg.get(i).obj_name);
                        }
                    }
                    edt_ask.setText(asks.toString());
                }
                break;
            // Uses the cell1 layout (view type 0) but puts content in the title view. It also
            // blanks the content view, which clears any text a recycled cell1 view left there.
            case "cell8":
                if (map.get("content") != null) {
                    viewHolder.setText(R.id.item_preview_task_cell1_title, map.get("content").toString());
                } else {
                    viewHolder.setText(R.id.item_preview_task_cell1_title, "");
                }
                viewHolder.setText(R.id.item_preview_task_cell1_content, "");
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // cell8 shares view type 0 with cell1; a type not listed returns -1, for which
        // getItemLayoutId's default returns 0.
        String type = mBeans.get(position).cell_Type;
        switch (type) {
            case "cell1":
                return 0;
            case "cell2":
                return 1;
            case "cell3":
                return 2;
            case "cell4":
                return 3;
            case "cell5":
                return 4;
            case "cell7":
                return 6;
            case "cell8":
                return 0;
        }
        return -1;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // View type 5 has no layout here; 6 is the completion-requirement layout.
        switch (viewType) {
            case 0:
                return R.layout.item_preview_task_cell1;
            case 1:
                return R.layout.item_preview_task_cell2;
            case 2:
                return R.layout.item_preview_task_cell3;
            case 3:
                return R.layout.item_preview_task_cell4;
            case 4:
                return R.layout.item_create_task_cell5;
            case 6:
                return R.layout.item_completion_ask;
            default:
                return 0;
        }
    }
}
