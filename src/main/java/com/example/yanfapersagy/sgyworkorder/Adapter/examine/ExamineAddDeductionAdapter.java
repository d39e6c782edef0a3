/*
 * Binds the rows of a deduction form from a list of Universal_Cell_Class cells. Each cell's
 * cell_Type picks both the row layout, through getItemViewType and getItemLayoutId, and the
 * binding branch, and each cell_Value is a HashMap read under keys such as "value", "hint",
 * "content", "pic" and "file". The editType given to the constructor sets the mode: when it equals
 * "1" the required markers, counter, focus and upload controls are turned on, otherwise rows are
 * shown read-only. The single-choice deduction reason is stored by flipping isCheck on the model
 * objects themselves, and the remark text goes out through the DataChange callback set with
 * setOnDataChange. Photo and attachment rows hand their views to the hosting
 * BaseMultiMediaActivity, which does the media work.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryDeductionReasonListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamineAddDeductionAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Null until setOnDataChange is called; every use below checks it first.
     */
    private DataChange dataChange;
    public String editType;

    /**
     * Adapter-wide flag: the saved "content" is written into the remark field only on the first
     * bind that finds it, so later rebinds don't overwrite what the user has typed since.
     */
    private boolean fisrtInitDescribe = true;

    /**
     * Cursor start captured by the remark watcher and used to place the overflow cut; it is shared
     * by all watchers this adapter creates.
     */
    private int editStart;
    private int editEnd;
    /**
     * Adapter-wide flag that lets the photo row clear the activity's image cache and download the
     * saved pictures only once in edit mode; later rebinds leave the activity's current images
     * alone.
     */
    private boolean isFirst = true;

    public ExamineAddDeductionAdapter(Context context, List<Universal_Cell_Class> beans, String type) {
        super(context, beans);
        this.editType = type;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class cellClass) {
        // Every cell is expected to carry a HashMap; each branch below reads its own keys from it.
        HashMap value = (HashMap) cellClass.cell_Value;

        switch (cellClass.cell_Type) {
            case "cell1":
                if ("1".equals(editType)) {
                    holder.setVisible(R.id.icon_must);
                } else {
                    holder.setInVisible(R.id.icon_must);
                }
                break;
            case "cell2":
                if ("1".equals(editType)) {
                    holder.setVisible(R.id.item_examine_add_deduction_cell2_iv);
                } else {
                    holder.setInVisible(R.id.item_examine_add_deduction_cell2_iv);
                }
                // A reason row holds either a QueryTaskById.Deductions, which is shown as text
                // only, or a QueryDeductionReasonListModel, which can be selected. Both show the
                // reason text followed by the score, formatted through CommonUtils.subZeroAndDot,
                // inside full-width brackets.
                if (value.get("value") instanceof QueryTaskById.Deductions) {
                    QueryTaskById.Deductions deductions = (QueryTaskById.Deductions) value.get("value");
                    holder.setText(R.id.item_examine_add_deduction_cell2_tv, deductions.reasonDesc + "（" + CommonUtils.subZeroAndDot(deductions.deductionScore) + "分）");
                } else if (value.get("value") instanceof QueryDeductionReasonListModel) {
                    QueryDeductionReasonListModel deductions = (QueryDeductionReasonListModel) value.get("value");
                    holder.setText(R.id.item_examine_add_deduction_cell2_tv, deductions.reasonDesc + "（" + CommonUtils.subZeroAndDot(deductions.deductionScore) + "分）");
                    ImageView iv = holder.getView(R.id.item_examine_add_deduction_cell2_iv);
                    if (deductions.isCheck) {
                        iv.setImageResource(R.mipmap.checked_single);
                    } else {
                        iv.setImageResource(R.mipmap.uncheck);
                    }
                    // Single choice: the click clears isCheck on every cell2 row and casts each
                    // value to QueryDeductionReasonListModel, so all cell2 rows must hold that
                    // type when this branch is used. It then marks this row and redraws the whole
                    // list so each icon matches its flag.
                    holder.getView(R.id.root).setOnClickListener(v -> {
                        for (int i = 0; i < mBeans.size(); i++) {
                            if ("cell2".equals(mBeans.get(i).cell_Type)) {
                                HashMap valueL = (HashMap) mBeans.get(i).cell_Value;
                                QueryDeductionReasonListModel deductionss = (QueryDeductionReasonListModel) valueL.get("value");
                                deductionss.isCheck = false;
                            }
                        }
                        deductions.isCheck = true;
                        notifyDataSetChanged();
                    });
                }
                break;
            case "cell4":
                ((TextView) holder.getView(R.id.item_patrol_cell2_title)).setText("备注");
                EditText edt = ((EditText) holder.getView(R.id.item_patrol_cell2_content));
                TextView numTv = ((TextView) holder.getView(R.id.item_patrol_cell2_num));
                // Rows are recycled, so the watcher from an earlier bind is kept in the view's tag
                // and removed before any setText; otherwise the restore below would fire the old
                // watcher, and watchers would pile up on one field.
                if (edt.getTag() instanceof TextWatcher) {
                    edt.removeTextChangedListener(((TextWatcher) edt.getTag()));
                }
                edt.setHint(value.get("hint").toString());
                // The counter shows the length against 200; for example, a saved remark of 12
                // characters shows 12/200.
                if (value.get("content") != null && fisrtInitDescribe) {
                    edt.setText(value.get("content").toString());
                    numTv.setText(value.get("content").toString().length() + "/200");
                    fisrtInitDescribe = false;
                }
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editStart = edt.getSelectionStart();
                        editEnd = edt.getSelectionEnd();
                        if (edt.getText().length() > 200) {
                            ((FatherActivity) mContext).showErrorWithStatus("文字需少于200字");
                            // Trims exactly the overflow from just before the cursor, where new
                            // text ends. With 205 characters and the cursor at 120, excess is 5
                            // and cutStart is 115, so characters 115 to 119 go and the cursor
                            // lands at 115. If the cursor sits closer to the start than the
                            // overflow, cutStart is clamped to 0 and the first characters are
                            // removed instead.
                            int excess = s.length() - 200;
                            int cutStart = Math.max(0, editStart - excess);
                            // Changing s here runs this watcher again, but the text is then 200
                            // long, so the nested pass skips this branch and only refreshes the
                            // counter and the callback.
                            s.delete(cutStart, cutStart + excess);
                            int tempSelection = cutStart;
                            edt.setText(s);
                            edt.setSelection(Math.min(tempSelection, s.length()));
                        }
                        numTv.setText(s.toString().length() + "/200");
                        if (dataChange != null) {
                            dataChange.onDataChange(s.toString());
                        }
                    }
                };
                // Reports the field's current text on every bind, before the new watcher is
                // attached, so the listener holds the shown value even if the user never types.
                if (dataChange != null) {
                    dataChange.onDataChange(edt.getText().toString());
                }
                edt.addTextChangedListener(textWatcher);
                edt.setTag(textWatcher);
                // Returning false leaves the touch for the EditText to handle as usual; the
                // listener only stops the parent list from taking over drags while the finger is
                // down.
                edt.setOnTouchListener((view, motionEvent) -> {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        // 禁止上层控件中断事件分发，false表示允许事件中断
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                });

                // Outside mode "1" the field can't take focus, so it can't be edited, and the
                // required marker and the counter are hidden.
                if ("1".equals(editType)) {
                    holder.setVisible(R.id.item_patrol_cell2_must);
                    holder.setVisible(R.id.item_patrol_cell2_num);
                    edt.setFocusable(true);

                } else {
                    holder.setInVisible(R.id.item_patrol_cell2_must);
                    holder.setInVisible(R.id.item_patrol_cell2_num);
                    edt.setFocusable(false);
                }
                break;
            case "cell5":
                holder.setInVisible(R.id.item_patrol_create_process_cell5_must);
                if ("1".equals(editType)) {
                    holder.setText(R.id.item_patrol_create_process_cell5_title, "添加照片");
                } else {
                    holder.setText(R.id.item_patrol_create_process_cell5_title, "照片");
                }

                // An empty list prints as "[]", so it passes this test and is used as is; only a
                // missing value or an empty string falls back to a new list.
                ArrayList<String> picPath = new ArrayList<>();
                if ((value.get("pic") != null) && (!TextUtils.isEmpty(value.get("pic").toString()))) {
                    picPath = (ArrayList<String>) value.get("pic");
                } else {
                    picPath = new ArrayList<>();
                }
                QuestionDescriptionViews quesDesViews = (QuestionDescriptionViews) holder.getView(R.id.quesDesViews);
                // Photos are bound only inside a BaseMultiMediaActivity; with any other context
                // this row is left as inflated.
                if (mContext instanceof BaseMultiMediaActivity) {
                    if ("1".equals(editType)) {
                        ((BaseMultiMediaActivity) mContext).setMultiMediaType(2, quesDesViews, null);
                        // Saved pictures are loaded into the activity once, after its cache is
                        // cleared. isFirst is cleared even when there is nothing to download, so
                        // paths that appear later are not fetched by this adapter.
                        if (!CommonUtils.IsNull(picPath) && isFirst) {
                            ((BaseMultiMediaActivity) mContext).clearImageCache();
                            ((BaseMultiMediaActivity) mContext).downloadImage(picPath);
                        }
                        isFirst = false;
                    } else {
                        ((BaseMultiMediaActivity) mContext).setOnlyReadPicType(0).setOnlyReadMediaType(2, quesDesViews, null, picPath);
                    }
                }
                break;
            case "cell6":
                ArrayList<Attachments> files = new ArrayList<>();
                QuestionDescriptionViews quesDesViews2 = (QuestionDescriptionViews) holder.getView(R.id.quesDesViews);
                // The "file" value is cast to a list of Attachments; a value that
                // CommonUtils.IsNull reports as empty is replaced by a new empty list, so the
                // activity always receives a list.
                files = (ArrayList<Attachments>) value.get("file");
                if (CommonUtils.IsNull(files)) {
                    files = new ArrayList<>();
                }
                // Edit mode registers an empty size callback and attaches the list. The read-only
                // branch casts the context without checking it, so that path needs a
                // BaseMultiMediaActivity.
                if ("1".equals(editType)) {
                    if (mContext instanceof BaseMultiMediaActivity) {
                        ((BaseMultiMediaActivity) mContext).setOnAttaSize(allattaList -> {

                        }, true).setAttachment(quesDesViews2, files);
                    }
                    holder.setText(R.id.item_patrol_create_process_cell5_title, "上传附件");
                } else {
                    ((BaseMultiMediaActivity) mContext).initAttachment_onlyRead(quesDesViews2, files);
                    holder.setText(R.id.item_patrol_create_process_cell5_title, "附件");
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps cell_Type to view types 1 to 6, which getItemLayoutId turns into layouts; any other
        // type becomes 0. cell3 gets a layout, but onBindDataToView has no branch for it, so that
        // row is shown as inflated.
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            case "cell4":
                return 4;
            case "cell5":
                return 5;
            case "cell6":
                return 6;
            default:
                return 0;
        }
    }

    //给EditText定义一个回调接口
    public interface DataChange {
        /**
         * Called with the full remark text on each bind of the remark row and after each edit,
         * including the trimmed text after an overflow.
         */
        void onDataChange(String data);

        void onChooseChange(String choose);
    }

    public void setOnDataChange(DataChange dataChange) {
        this.dataChange = dataChange;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // View types 4 and 5 inflate the question-detail cell8 and cell9 layouts, so the remark
        // and photo branches look up their views by ids those layouts must contain.
        switch (viewType) {
            case 1:
                return R.layout.item_examine_add_deduction_cell1;
            case 2:
                return R.layout.item_examine_add_deduction_cell2;
            case 3:
                return R.layout.item_examine_add_deduction_cell3;
            case 4:
                return R.layout.item_examine_question_detail_cell8;
            case 5:
                return R.layout.item_examine_question_detail_cell9;
            case 6:
                return R.layout.item_examine_add_deduction_cell6;
            default:
                return 0;
        }
    }
}
