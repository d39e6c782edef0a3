/*
 * Binds the rows of an add-question form whose state lives in the viewModel of the hosting
 * ExamineAddQuestionActivity rather than in the cells. The description row writes problemDesc on
 * each edit, the photo row shows viewModel.picPathList, and the picker rows show the chosen type,
 * reason or department. The adapter only renders that state and passes user actions to the EditPic
 * listener set with setOnEditPic, so changes made by the listener show only after the rows are
 * bound again. The row kind comes from cell_Type, and picker rows further switch on their String
 * cell_Value.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeNinePicNewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAddQuestionActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.List;

public class ExamineAddQuestionAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Set only when the context is an ExamineAddQuestionActivity; every row branch reads
     * activity.viewModel, so binding needs that context.
     */
    private ExamineAddQuestionActivity activity;
    /**
     * Null until setOnEditPic is called; both callbacks check it first.
     */
    private EditPic editPic;

    /**
     * Selection bounds captured by the description watcher just before an overflow trim.
     */
    private int editStart;
    private int editEnd;

    public ExamineAddQuestionAdapter(Context context, List<Universal_Cell_Class> beans){
        super(context,beans);
        if(mContext instanceof ExamineAddQuestionActivity){
            activity = (ExamineAddQuestionActivity)mContext;
        }
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        switch (universal_cell_class.cell_Type){
            case "cell1":
                holder.setVisible(R.id.iv_must);
                holder.setText(R.id.item_create_task_cell2_title, "问题描述");
                EditText item_create_task_cell2_content = holder.getView(R.id.item_create_task_cell2_content);
                TextView item_create_task_cell2_num = holder.getView(R.id.item_create_task_cell2_num);
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editStart = item_create_task_cell2_content.getSelectionStart();
                        editEnd = item_create_task_cell2_content.getSelectionEnd();
                        // When the text goes past 200, the range from one before the selection
                        // start up to the selection end is removed. Typing a 201st character at
                        // the end leaves the cursor at 201, so delete(200, 201) drops it, leaving
                        // 200 characters, and the cursor moves to the end.
                        if (item_create_task_cell2_content.getText().length() > 200) {
                            ((FatherActivity) mContext).showErrorWithStatus("文字需少于200字");
                            s.delete(editStart - 1, editEnd);
                            item_create_task_cell2_content.setText(s);
                            item_create_task_cell2_content.setSelection(s.length());
                        }
                        item_create_task_cell2_num.setText(s.toString().length() + "/" + 200);
                        // Every change, trimmed or not, is stored in the viewModel, which is where
                        // the description survives view recycling.
                        activity.viewModel.content.problemDesc = s.toString();
                    }
                };
                // The old watcher is removed before the text is restored, and the new one is added
                // only afterwards. This way the restore doesn't write back into the viewModel, and
                // each field carries one watcher.
                if (item_create_task_cell2_content.getTag() instanceof TextWatcher) {
                    item_create_task_cell2_content.removeTextChangedListener(((TextWatcher) item_create_task_cell2_content.getTag()));
                }
                item_create_task_cell2_content.setHint("输入问题描述（不超过200个汉字）");
                // Setting "" when nothing is saved stops a recycled view from showing another
                // row's text; restored text gets the cursor at its end.
                if(!TextUtils.isEmpty(activity.viewModel.content.problemDesc)){
                    item_create_task_cell2_content.setText(activity.viewModel.content.problemDesc);
                    item_create_task_cell2_content.setSelection(activity.viewModel.content.problemDesc.length());
                }else{
                    item_create_task_cell2_content.setText("");
                }
                // Keeps the parent list from intercepting drags while the field is pressed, so
                // long text can scroll inside it; returning false lets the EditText still handle
                // the touch.
                item_create_task_cell2_content.setOnTouchListener((view, motionEvent) -> {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        // 禁止上层控件中断事件分发，false表示允许事件中断
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                });
                item_create_task_cell2_content.addTextChangedListener(textWatcher);
                item_create_task_cell2_content.setTag(textWatcher);
                break;

            case "cell2":
                holder.setText(R.id.item_task_cell3_title, "问题照片");
                RecyclerView rv = (RecyclerView) holder.getView(R.id.item_task_cell3_rv);
                rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                // Copying means the extra entry added below never enters viewModel.picPathList
                // itself.
                List<Photos> photosList = new ArrayList<>(activity.viewModel.picPathList);
                // With fewer than 9 photos, one extra Photos with itemType 1 is appended after
                // them, and with 9 or more nothing is added; for example, 4 photos give 5 grid
                // items and 9 give 9.
                if (photosList.size() < 9) {
                    Photos photos = new Photos();
                    photos.itemType = 1;
                    photosList.add(photos);
                }
                // A new grid adapter is built on every bind, so the grid reflects the viewModel
                // list as it stood at bind time.
                NodeNinePicNewAdapter nodeNinePicNewAdapter = new NodeNinePicNewAdapter(mContext, photosList, "", true, holder.getCurrentPosition(), "2");
                rv.setAdapter(nodeNinePicNewAdapter);
                nodeNinePicNewAdapter.setOnPicAdd(() -> {
                    if (editPic != null) {
                        // Passes the current photo count and this row's position, so the listener
                        // knows how many photos are already held and which row asked.
                        editPic.onAddPic(activity.viewModel.picPathList.size(), holder.getCurrentPosition());
                    }
                });
                break;

            case "cell3":
                // Picker rows carry a String key: "question_type" and "question_reason" select
                // those rows, and any other value shows the department row.
                String value = (String) universal_cell_class.cell_Value;
                holder.setVisible(R.id.iv_must);
                if ("question_type".equals(value)) {
                    holder.setText(R.id.item_create_task_cell1_title, "问题类型");
                    // A choice counts as made when its id is non-empty: the name is then shown in
                    // black, otherwise the "请选择" prompt is shown in gray.
                    if (!TextUtils.isEmpty(activity.viewModel.content.problemTypeId)) {
                        holder.setTextNotNull(R.id.item_create_task_cell1_content,activity.viewModel.content.problemTypeName);
                        holder.setTextColor(R.id.item_create_task_cell1_content, mContext.getResources().getColor(R.color.black_272727));
                    } else {
                        holder.setText(R.id.item_create_task_cell1_content, "请选择");
                        holder.setTextColor(R.id.item_create_task_cell1_content, mContext.getResources().getColor(R.color.gray_A6A6A6));
                    }
                }else if("question_reason".equals(value)){
                    holder.setText(R.id.item_create_task_cell1_title, "问题原因");
                    if (!TextUtils.isEmpty(activity.viewModel.content.reasonId)) {
                        // A reason id without a description shows "其他" instead of blank text.
                        holder.setText(R.id.item_create_task_cell1_content, (!TextUtils.isEmpty(activity.viewModel.content.reasonDesc)?activity.viewModel.content.reasonDesc:"其他"));
                        holder.setTextColor(R.id.item_create_task_cell1_content, mContext.getResources().getColor(R.color.black_272727));
                    } else {
                        holder.setText(R.id.item_create_task_cell1_content, "请选择");
                        holder.setTextColor(R.id.item_create_task_cell1_content, mContext.getResources().getColor(R.color.gray_A6A6A6));
                    }
                } else {
                    holder.setText(R.id.item_create_task_cell1_title, "归属部门");
                    if (!TextUtils.isEmpty(activity.viewModel.content.deptId)) {
                        holder.setTextNotNull(R.id.item_create_task_cell1_content, activity.viewModel.content.deptName);
                        holder.setTextColor(R.id.item_create_task_cell1_content, mContext.getResources().getColor(R.color.black_272727));
                    } else {
                        holder.setText(R.id.item_create_task_cell1_content, "请选择");
                        holder.setTextColor(R.id.item_create_task_cell1_content, mContext.getResources().getColor(R.color.gray_A6A6A6));
                    }
                }
                // The click sends the row's key rather than a position, so the listener decides
                // which picker to open.
                holder.getView(R.id.item_create_task_cell1_root).setOnClickListener(v -> {
                    if (editPic != null) {
                        editPic.onClick(value);
                    }
                });
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any cell_Type other than cell1 or cell2 is treated as a picker row with type 3.
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            default:
                return 3;
        }
    }

    public interface EditPic {
        void onAddPic(int size, int pos);

        void onClick(String type);
    }

    public void setOnEditPic(EditPic editPic) {
        this.editPic = editPic;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_create_task_cell2;
            case 2:
                return R.layout.item_add_question_pic;
            default:
                return R.layout.item_create_task_cell1;
        }
    }
}
