/*
 * Binds the rows of a problem detail list in a RecyclerView from Universal_Cell_Class entries.
 * Each entry's cell_Type string, "cell1" to "cell15", picks both a view type and a row layout, and
 * its cell_Value is a HashMap of that row's fields. getItemViewType turns the string into a
 * number, getItemLayoutId turns the number into a layout, and onBindDataToView reads that row
 * type's map keys into the row's views. The rows cover text, picture grids, a person header, an
 * audit opinion input, a description input, attachments, a timeline of questioner, assign, handler
 * and auditor steps, an audit summary and a delay request. Typed text and the radio choice go out
 * through the optional DataChange listener, and the delay buttons go out through IDelay. Two
 * adapter-wide flags make the description fill and the image download happen only once.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewEvent.EventNinePicNewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineHandleDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineProcessActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.AuditStreams;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemFlowRecordModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getItemLayoutId receives the numbers produced by getItemViewType, so every number returned there
 * needs a matching case in the layout switch. The two switches are kept in step by hand.
 */
public class ExamineQuestionDetailAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * This flag belongs to the adapter, not to a row. The first cell9 bind inside a
     * BaseMultiMediaActivity clears it. After that no later bind starts another download, even one
     * that carries pictures.
     */
    private boolean isFirst = true;
    /**
     * Holds the selection start that the cell7 and cell8 watchers read just before trimming. Both
     * watchers write this one field, so it only holds the most recent edit's value. Each watcher
     * reads it in the same callback that wrote it.
     */
    private int editStart;
    private int editEnd;
    /**
     * Makes cell8 copy the map's "content" into its EditText once. After the first bind with
     * non-null content the flag stays false, so a rebind keeps whatever text the field already
     * holds instead of resetting it to the stored value.
     */
    private boolean fisrtInitDescribe = true;
    /**
     * Optional receiver for user input. onDataChange gets the whole text of the cell7 or cell8
     * field, and onChooseChange gets "2" or "4" from the cell7 radio buttons. Every call site
     * checks for null first.
     */
    private DataChange dataChange;
    /**
     * Optional receiver for the two cell13 buttons. While this is null, taps on them do nothing.
     */
    private IDelay iDelay;
    /**
     * The list goes straight to the base class and is not inspected here. A cell_Type outside
     * cell1 to cell15 only shows up later, as view type 0.
     */
    public ExamineQuestionDetailAdapter(Context context, List<Universal_Cell_Class> data) {
        super(context, data);
    }

    /**
     * Maps a view type from getItemViewType to its row layout. Any value outside 1 to 15,
     * including the 0 returned for an unknown cell_Type, leaves layout at 0 rather than a layout
     * resource.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        int layout = 0;
        switch (viewType){
            case 1:
                layout = R.layout.item_examine_question_detail_cell1;
                break;
            case 2:
                layout = R.layout.item_examine_question_detail_cell2;
                break;
            case 3:
                layout = R.layout.item_examine_question_detail_cell3;
                break;
            case 4:
                layout = R.layout.item_examine_question_detail_cell4;
                break;
            case 5:
                layout = R.layout.item_examine_question_detail_cell5;
                break;
            case 6:
                layout = R.layout.item_examine_question_detail_cell6;
                break;
            case 7:
                layout = R.layout.item_examine_question_detail_cell7;
                break;
            case 8:
                layout = R.layout.item_examine_question_detail_cell8;
                break;
            case 9:
                layout = R.layout.item_examine_question_detail_cell9;
                break;
            case 10:
                layout = R.layout.item_examine_question_detail_cell10;
                break;
            case 11:
                layout = R.layout.item_examine_question_detail_cell11;//时间轴
                break;
            case 12:
                layout = R.layout.item_examine_question_detail_cell12;//审核意见视图
                break;
            case 13:
                layout = R.layout.item_examine_question_detail_cell13;
                break;
            case 14:
                layout = R.layout.item_examine_question_detail_cell14;
                break;
            case 15:
                layout = R.layout.item_examine_question_detail_cell15;
                break;
        }
        return layout;
    }

    /**
     * Fills one row. The bean's cell_Value must be a HashMap or the cast throws, and each branch
     * reads fixed keys from it. Wherever a key is read with toString() and no null check, that key
     * must be present and non-null. cell4 binds nothing, and cell10 and cell14 have no branch, so
     * those rows show only their layouts. Views are recycled, so a property that a branch sets
     * only in some cases keeps its old value in the other cases.
     */
    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // The cast does not copy the map, so the click lambda in cell15 reads this same map when
        // it runs later.
        Map<String, Object> muData = (HashMap<String, Object>) bean.cell_Value;
        switch (bean.cell_Type){
            // Plain title and content row; both keys are required.
            case "cell1":
                holder.setText(R.id.item_examine_ques_detail_cell1_title, muData.get("title").toString());
                holder.setText(R.id.item_examine_ques_detail_cell1_content, muData.get("content").toString());
                break;
            case "cell2":
                holder.setText(R.id.item_examine_question_detail_cell2_title, muData.get("title").toString());
                // When CommonUtils.IsNull flags the "content" list, an empty list takes its place
                // and the grid is hidden. Otherwise the grid is set visible again, which a
                // recycled row needs if it was hidden on an earlier bind.
                RecyclerView rv = holder.getView(R.id.item_examine_ques_detail_cell2_recyclerview);
                ArrayList pics = (ArrayList) muData.get("content");
                if (CommonUtils.IsNull(pics)){
                    pics = new ArrayList<>();
                    rv.setVisibility(View.GONE);
                }else {
                    rv.setVisibility(View.VISIBLE);
                }
                // A new three-column grid manager and a new EventNinePicNewAdapter are created on
                // every bind. For example, 7 pictures lay out as rows of 3, 3 and 1.
                rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                EventNinePicNewAdapter npa = new EventNinePicNewAdapter(mContext, pics, false);
                rv.setAdapter(npa);
                break;
            case "cell3":
                holder.setText(R.id.item_examine_question_detail_cell3_title, muData.get("title").toString());
                holder.setText(R.id.item_examine_question_detail_cell3_content, muData.get("content").toString());
                break;
            case "cell4":
                break;
            // Same picture grid as cell2, but here the grid stays visible even when the list is
            // replaced by an empty one.
            case "cell6":
                holder.setText(R.id.item_examine_ques_detail_cell6_type, muData.get("type").toString());
                // A missing "describe" shows "--", while "type" has no such fallback and is
                // required.
                String describe = muData.get("describe") != null ? muData.get("describe").toString() : "--";
                holder.setText(R.id.item_examine_ques_detail_cell6_describe, describe);
                RecyclerView recyclerView = holder.getView(R.id.item_examine_ques_detail_cell6_recyclerview);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                ArrayList pic2s = (ArrayList) muData.get("content");
                if (CommonUtils.IsNull(pic2s)){
                    pic2s = new ArrayList<>();
                }
                EventNinePicNewAdapter ne = new EventNinePicNewAdapter(mContext, pic2s, false);
                recyclerView.setAdapter(ne);
                break;
            // Person row with a type label, name, avatar, time and description. The avatar gets an
            // empty string when "head" is missing, and the name is passed along with it. "type",
            // "name", "time" and "describe" are all required.
            case "cell5":
                TextView tv = holder.getView(R.id.item_examine_question_detail_cell5_type);
                tv.getPaint();
                holder.setText(R.id.item_examine_question_detail_cell5_type, muData.get("type").toString());
                holder.setText(R.id.item_examine_question_detail_cell5_name, muData.get("name").toString());
                CustomHeadImageView cv = holder.getView(R.id.item_examine_question_detail_cell5_head);
                String head = muData.get("head") != null ? muData.get("head").toString() :"";
                GlideUtils.loadHeadImg(mContext,head, muData.get("name").toString(), cv);
                holder.setText(R.id.item_examine_question_detail_cell5_time, muData.get("time").toString());
                holder.setText(R.id.item_examine_question_detail_cell5_describe, muData.get("describe").toString());
                // Only an "applyType" of exactly "delay" takes this branch. A missing key or any
                // other value falls to the else branch.
                if (muData.get("applyType") != null && "delay".equals(muData.get("applyType").toString())){
                    //延期申请的特殊处理
                    // 1、隐藏描述
                    holder.setInVisible(R.id.item_examine_question_detail_cell5_describe_title);
                    holder.setInVisible(R.id.item_examine_question_detail_cell5_describe);
                    // 2、15sp 非粗体 申请人
                    holder.setText(R.id.item_examine_question_detail_cell5_type, "申请人");
                    // The label was already set from "type" above, and the branch overwrites it,
                    // so the order of the two setText calls decides which text wins. With one
                    // argument, setTextSize is in sp.
                    tv.setTextSize(15);
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // The avatar's layout params are changed in place to a 16dp top margin, which
                    // DensityUtils.dp2px converts to pixels for the screen. The cast needs the
                    // avatar's parent to be a RelativeLayout.
                    RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) cv.getLayoutParams();
                    rl.topMargin = DensityUtils.dp2px(mContext, 16);
                }else {
                    // Puts back the describe views and the 18sp bold label for rows that are not
                    // delay requests, so a recycled row does not keep the 15sp normal style.
                    holder.setVisible(R.id.item_examine_question_detail_cell5_describe_title);
                    holder.setVisible(R.id.item_examine_question_detail_cell5_describe);
                    tv.setTextSize(18);
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                break;
            // Audit opinion row with two radio buttons and a text field.
            // setOnCheckedChangeListener replaces the previous listener rather than adding one, so
            // rebinding does not stack radio listeners.
            case "cell7":
                //审核意见
                RadioButton r1 = holder.getView(R.id.item_patrol_audit_top_agree);
                RadioButton r2 = holder.getView(R.id.item_patrol_audit_top_reject);
                // A button reports only when it becomes checked. Agree reports "2" and reject
                // reports "4", the same codes that cell11 and cell12 show as 同意 and 驳回. The other
                // button's uncheck arrives with isChecked false and is ignored, so each switch
                // reports once.
                r1.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked){
                        if (dataChange != null){
                            dataChange.onChooseChange("2");
                        }
                    }
                });
                r2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked){
                        if (dataChange != null){
                            dataChange.onChooseChange("4");
                        }
                    }
                });
                // The watcher from the previous bind is kept in the view's tag and removed here.
                // Without this, each rebind of a recycled row would add one more watcher and a
                // single edit would be reported several times.
                EditText mEditText = holder.getView(R.id.descEt);
                if (mEditText.getTag() instanceof TextWatcher){
                    mEditText.removeTextChangedListener((TextWatcher) mEditText.getTag());
                }
                // The before and on-change callbacks stay empty. All the work happens after the
                // edit is applied, when the Editable can be changed in place.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The cursor position before any cut; editStart decides where the excess
                        // characters are taken from.
                        editStart = mEditText.getSelectionStart();
                        editEnd = mEditText.getSelectionEnd();
                        // Input is capped at 200 characters. The characters past 200 just before the
                        // cursor are removed. For example, with 201 characters and the cursor at 201,
                        // delete(200, 201) leaves 200.
                        if(mEditText.getText().length()>200)
                        {
                            ((com.example.yanfapersagy.sgyworkorder.FatherActivity) mContext).showErrorWithStatus("文字需少于200字");
                            // A paste in the middle is trimmed at its tail. 195 characters plus 10
                            // pasted at position 50 gives 205 with the cursor at 60, so excess is
                            // 5, cutStart is 55, the last 5 pasted characters go and the cursor
                            // ends at 55. With the cursor at 3 and excess 5, cutStart clamps to 0
                            // and characters 0 to 4 are removed, two of them after the cursor.
                            int excess = s.length() - 200;
                            int cutStart = Math.max(0, editStart - excess);
                            s.delete(cutStart, cutStart + excess);
                            int tempSelection = cutStart;
                            // Writing the trimmed text back runs this watcher again on a
                            // 200-character text, which skips the cut and reports that text. The
                            // outer call then reports the same text a second time. The error call
                            // just before needs mContext to be a FatherActivity, or the cast
                            // throws.
                            mEditText.setText(s);
                            mEditText.setSelection(tempSelection);
                        }
                        // Every edit, trimmed or not, passes the whole current text, so the
                        // receiver always holds the latest value rather than a change.
                        if (dataChange != null){
                            dataChange.onDataChange(s.toString());
                        }
                    }
                };
                // The watcher is attached and then stored in the tag, so the next bind of this
                // view can find and remove it.
                mEditText.addTextChangedListener(watcher);
                mEditText.setTag(watcher);
                // Between finger down and finger up the parent may not intercept touches, so a
                // vertical drag inside the field moves its text instead of scrolling the list.
                // Returning false lets the EditText handle the event as usual.
                mEditText.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (MotionEvent.ACTION_UP == event.getAction()) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                });
                break;
            // Description row with a 200-character counter. The title falls back to "问题描述" when
            // "title" is missing or empty. The body follows the same trimming rule as cell7 and
            // also updates the counter.
            case "cell8":
                //整改描述
                TextView cource = holder.getView(R.id.item_patrol_cell2_title);
                cource.setText("问题描述");
                if (muData.get("title") != null && !TextUtils.isEmpty(muData.get("title").toString())){
                    cource.setText(muData.get("title").toString());
                }
                EditText edt = holder.getView(R.id.item_patrol_cell2_content);
                TextView num = holder.getView(R.id.item_patrol_cell2_num);
                // The old watcher is removed before the text is filled in below, so the fill does
                // not run through a watcher from an earlier bind.
                if (edt.getTag() instanceof TextWatcher){
                    edt.removeTextChangedListener((TextWatcher) edt.getTag());
                }
                // The field is filled only on the first bind that has non-null "content", and the
                // counter is set at the same time. For example, a 37-character text shows
                // "37/200". Later binds keep the field's current text and counter.
                if (muData.get("content") != null &&fisrtInitDescribe){
                    edt.setText(muData.get("content").toString());
                    num.setText(muData.get("content").toString().length() + "/200");
                    fisrtInitDescribe = false;
                }
                // The hint depends on the host. ExamineHandleDetailActivity asks for the root
                // cause plus the rectification note, and any other host asks for the rectification
                // note alone.
                if (mContext instanceof ExamineHandleDetailActivity){
                    edt.setHint("输入根本原因及整改说明（不超过200字）");
                }else {
                    edt.setHint("输入整改说明（不超过200个汉字）");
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
                        if(edt.getText().length()>200)
                        {
                            ((com.example.yanfapersagy.sgyworkorder.FatherActivity) mContext).showErrorWithStatus("文字需少于200字");
                            // Same trimming as cell7. With 204 characters and the cursor at 204,
                            // excess is 4 and characters 200 to 203 are dropped.
                            int excess = s.length() - 200;
                            int cutStart = Math.max(0, editStart - excess);
                            s.delete(cutStart, cutStart + excess);
                            int tempSelection = cutStart;
                            edt.setText(s);
                            edt.setSelection(tempSelection);
                        }
                        // The counter shows the length after any trimming, so an over-long edit
                        // ends at "200/200".
                        num.setText(s.toString().length() + "/200");
                        if (dataChange != null){
                            dataChange.onDataChange(s.toString());
                        }
                    }
                };
                // Reports the field's text once at bind time, before the new watcher is attached.
                // A listener set before binding therefore learns the initial description even if
                // the user never types.
                if (dataChange != null){
                    dataChange.onDataChange(edt.getText().toString());
                }
                edt.addTextChangedListener(textWatcher);
                edt.setTag(textWatcher);
                edt.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (MotionEvent.ACTION_UP == event.getAction()) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                });
                break;
            // Attachment row. When "noNeed" is present it must be a Boolean; true hides the must
            // marker, and anything else shows it.
            case "cell9": //相关图片
                if (muData.get("noNeed") != null && (boolean) muData.get("noNeed")){
                    holder.setInVisible(R.id.item_patrol_create_process_cell5_must);
                }else {
                    holder.setVisible(R.id.item_patrol_create_process_cell5_must);
                }
                // "pic" defaults to an empty list. When it is present with a non-empty string
                // form, it must be an ArrayList<String> for the cast.
                ArrayList<String> filePathList =new ArrayList<>();
                if (muData.get("pic") !=null && !TextUtils.isEmpty(muData.get("pic").toString())){
                    filePathList = (ArrayList<String>) muData.get("pic");
                }
                QuestionDescriptionViews views = holder.getView(R.id.quesDesViews);
                // Only a BaseMultiMediaActivity host wires the picture view, and it sets media
                // type 2 on every bind. The cache clear and download run only while isFirst holds
                // and IsNull does not flag the list. isFirst is cleared on the first such bind
                // even when there are no pictures. Other hosts leave isFirst untouched.
                if (mContext instanceof BaseMultiMediaActivity){
                    ((BaseMultiMediaActivity) mContext).setMultiMediaType(2, views,null);
                    if (!CommonUtils.IsNull(filePathList) && isFirst){
                        ((BaseMultiMediaActivity) mContext).clearImageCache();
                        ((BaseMultiMediaActivity) mContext).downloadImage(filePathList);
                    }
                    isFirst = false;
                }
                break;
            // Timeline entry. "recordModels" must hold a QueryProblemFlowRecordModel and
            // "position" an Integer. Only the entry at position 0 shows item_repair_process_view.
            case "cell11"://时间轴
                QueryProblemFlowRecordModel model = (QueryProblemFlowRecordModel) muData.get("recordModels");
                if ((int)muData.get("position") == 0){
                    holder.setVisible(R.id.item_repair_process_view);
                }else {
                    holder.setInVisible(R.id.item_repair_process_view);
                }
                CustomHeadImageView view = holder.getView(R.id.item_repair_process_head);
                TextView tvstate = holder.getView(R.id.item_repair_process_operate);
                View v2 = holder.getView(R.id.item_repair_process_dot);
                View v3 = holder.getView(R.id.item_repair_process_dot2);
                StringBuilder string;
                // The result text is hidden first. It is shown again only for a finished auditor
                // step with a non-empty opinion, so recycled rows do not keep an old opinion.
                holder.setInVisible(R.id.item_repair_process_result);
                // A null operateType becomes "" so the String switch does not throw, and "" or any
                // unknown type matches no case. Inside each known type, operateFlag "0" shows a
                // gray label and the role names, "1" shows a blue label, v3 instead of v2 and the
                // role names, and "2" shows a black label, the formatted time and the first role's
                // avatar and name.
                switch (model.operateType != null ? model.operateType : "") {
                    // A questioner step has no flag check. It always shows its label and formatted
                    // time, plus the first role's avatar and name when IsNull does not flag
                    // operateRoles.
                    case "questioner":
                        tvstate.setText("提报问题");
                        v2.setVisibility(View.VISIBLE);
                        v3.setVisibility(View.INVISIBLE);
                        tvstate.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                        holder.setText(R.id.item_repair_process_time, DateUtil.fromatSysData(model.operateTime,"yyyy.MM.dd HH:mm"));
                        holder.setInVisible(R.id.item_repair_process_skip);
                        if (!CommonUtils.IsNull(model.operateRoles)){
                            holder.setVisible(R.id.item_repair_process_head);
                            holder.setVisible(R.id.item_repair_process_name);
                            GlideUtils.loadHeadImg(mContext, model.operateRoles.get(0).operatePersonIcon, model.operateRoles.get(0).operatePersonName, view);
                            holder.setText(R.id.item_repair_process_name, model.operateRoles.get(0).operatePersonName);
                        }
                        break;
                    case "assign":
                        holder.setInVisible(R.id.item_repair_process_skip);
                        // In the pending state the time field is reused to list the role names,
                        // and the avatar and name are hidden.
                        if ("0".equals(model.operateFlag)){
                            v2.setVisibility(View.VISIBLE);
                            v3.setVisibility(View.INVISIBLE);
                            holder.setInVisibleTwo(R.id.item_repair_process_head);
                            holder.setInVisible(R.id.item_repair_process_name);
                            tvstate.setText("待指派");
                            tvstate.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                            // Names are joined with "、", using operatePersonName and falling back
                            // to operatePositionName. A separator is added only when something was
                            // already appended. For example, roles ("", position "P") then ("A")
                            // give "P、A", and an empty role then ("A") gives "A". This branch
                            // iterates operateRoles without an IsNull check, so the list must be
                            // non-null.
                            string = new StringBuilder();
                            for (int i = 0; i < model.operateRoles.size(); i++) {
                                if (i != 0 && !TextUtils.isEmpty(string.toString())){
                                    string.append("、");
                                }
                                if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePersonName)){
                                    string.append(model.operateRoles.get(i).operatePersonName);
                                }else if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePositionName)){
                                    string.append(model.operateRoles.get(i).operatePositionName);
                                }
                            }
                            holder.setText(R.id.item_repair_process_time,string.toString());
                        }else if ("1".equals(model.operateFlag)){
                            v2.setVisibility(View.INVISIBLE);
                            v3.setVisibility(View.VISIBLE);
                            holder.setInVisibleTwo(R.id.item_repair_process_head);
                            holder.setInVisible(R.id.item_repair_process_name);
                            tvstate.setText("指派中");
                            tvstate.setTextColor(mContext.getResources().getColor(R.color.blue_2F3775));
                            string = new StringBuilder();
                            if (!CommonUtils.IsNull(model.operateRoles)){
                                for (int i = 0; i < model.operateRoles.size(); i++) {
                                    if (i != 0 && !TextUtils.isEmpty(string.toString())){
                                        string.append("、");
                                    }
                                    if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePersonName)){
                                        string.append(model.operateRoles.get(i).operatePersonName);
                                    }else if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePositionName)){
                                        string.append(model.operateRoles.get(i).operatePositionName);
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(string.toString())){
                                string.append("--");
                            }
                            holder.setText(R.id.item_repair_process_time,string.toString());
                        }
                        else if ("2".equals(model.operateFlag)){
                            v2.setVisibility(View.VISIBLE);
                            v3.setVisibility(View.INVISIBLE);
                            tvstate.setText("指派");
                            tvstate.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                            holder.setText(R.id.item_repair_process_time, DateUtil.fromatSysData(model.operateTime,"yyyy.MM.dd HH:mm"));
                            if (!CommonUtils.IsNull(model.operateRoles)){
                                holder.setVisible(R.id.item_repair_process_head);
                                holder.setVisible(R.id.item_repair_process_name);
                                GlideUtils.loadHeadImg(mContext, model.operateRoles.get(0).operatePersonIcon, model.operateRoles.get(0).operatePersonName, view);
                                holder.setText(R.id.item_repair_process_name, model.operateRoles.get(0).operatePersonName);
                            }
                        }
                        break;
                    // Same three states as assign, with rectification labels. Here both the
                    // pending and in-progress lists are guarded against a flagged operateRoles and
                    // fall back to "--".
                    case "handler":
                        holder.setInVisible(R.id.item_repair_process_skip);
                        if ("0".equals(model.operateFlag)){
                            v2.setVisibility(View.VISIBLE);
                            v3.setVisibility(View.INVISIBLE);
                            holder.setInVisibleTwo(R.id.item_repair_process_head);
                            holder.setInVisible(R.id.item_repair_process_name);
                            tvstate.setText("待整改");
                            tvstate.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                            string = new StringBuilder();
                            if (!CommonUtils.IsNull(model.operateRoles)){
                                for (int i = 0; i < model.operateRoles.size(); i++) {
                                    if (i != 0 && !TextUtils.isEmpty(string.toString())){
                                        string.append("、");
                                    }
                                    if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePersonName)){
                                        string.append(model.operateRoles.get(i).operatePersonName);
                                    }else if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePositionName)){
                                        string.append(model.operateRoles.get(i).operatePositionName);
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(string.toString())){
                                string.append("--");
                            }
                            holder.setText(R.id.item_repair_process_time,string.toString());
                        }else if ("1".equals(model.operateFlag)){
                            v2.setVisibility(View.INVISIBLE);
                            v3.setVisibility(View.VISIBLE);
                            holder.setInVisibleTwo(R.id.item_repair_process_head);
                            holder.setInVisible(R.id.item_repair_process_name);
                            tvstate.setText("整改中");
                            tvstate.setTextColor(mContext.getResources().getColor(R.color.blue_2F3775));
                            string = new StringBuilder();
                            if (!CommonUtils.IsNull(model.operateRoles)){
                                for (int i = 0; i < model.operateRoles.size(); i++) {
                                    if (i != 0 && !TextUtils.isEmpty(string.toString())){
                                        string.append("、");
                                    }
                                    if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePersonName)){
                                        string.append(model.operateRoles.get(i).operatePersonName);
                                    }else if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePositionName)){
                                        string.append(model.operateRoles.get(i).operatePositionName);
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(string.toString())){
                                string.append("--");
                            }
                            holder.setText(R.id.item_repair_process_time,string.toString());
                        }
                        else if ("2".equals(model.operateFlag)){
                            v2.setVisibility(View.VISIBLE);
                            v3.setVisibility(View.INVISIBLE);
                            tvstate.setText("整改完成");
                            tvstate.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                            holder.setText(R.id.item_repair_process_time, DateUtil.fromatSysData(model.operateTime,"yyyy.MM.dd HH:mm"));
                            if (!CommonUtils.IsNull(model.operateRoles)){
                                holder.setVisible(R.id.item_repair_process_head);
                                holder.setVisible(R.id.item_repair_process_name);
                                GlideUtils.loadHeadImg(mContext, model.operateRoles.get(0).operatePersonIcon, model.operateRoles.get(0).operatePersonName, view);
                                holder.setText(R.id.item_repair_process_name, model.operateRoles.get(0).operatePersonName);
                            }
                        }
                        break;
                    // Same three states, with audit labels. The skip view is hidden for pending
                    // and in progress and shown for a finished audit, where it carries the result.
                    case "auditor":
                        if ("0".equals(model.operateFlag)){
                            holder.setInVisible(R.id.item_repair_process_skip);
                            v2.setVisibility(View.VISIBLE);
                            v3.setVisibility(View.INVISIBLE);
                            holder.setInVisibleTwo(R.id.item_repair_process_head);
                            holder.setInVisible(R.id.item_repair_process_name);
                            tvstate.setText("待审核");
                            tvstate.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                            string = new StringBuilder();
                            if (!CommonUtils.IsNull(model.operateRoles)){
                                for (int i = 0; i < model.operateRoles.size(); i++) {
                                    if (i != 0 && !TextUtils.isEmpty(string.toString())){
                                        string.append("、");
                                    }
                                    if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePersonName)){
                                        string.append(model.operateRoles.get(i).operatePersonName);
                                    }else if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePositionName)){
                                        string.append(model.operateRoles.get(i).operatePositionName);
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(string.toString())){
                                string.append("--");
                            }
                            holder.setText(R.id.item_repair_process_time,string.toString());
                        }else if ("1".equals(model.operateFlag)){
                            holder.setInVisible(R.id.item_repair_process_skip);
                            v2.setVisibility(View.INVISIBLE);
                            v3.setVisibility(View.VISIBLE);
                            holder.setInVisibleTwo(R.id.item_repair_process_head);
                            holder.setInVisible(R.id.item_repair_process_name);
                            tvstate.setText("审核中");
                            tvstate.setTextColor(mContext.getResources().getColor(R.color.blue_2F3775));
                            string = new StringBuilder();
                            if (!CommonUtils.IsNull(model.operateRoles)){
                                for (int i = 0; i < model.operateRoles.size(); i++) {
                                    if (i != 0 && !TextUtils.isEmpty(string.toString())){
                                        string.append("、");
                                    }
                                    if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePersonName)){
                                        string.append(model.operateRoles.get(i).operatePersonName);
                                    }else if (!TextUtils.isEmpty(model.operateRoles.get(i).operatePositionName)){
                                        string.append(model.operateRoles.get(i).operatePositionName);
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(string.toString())){
                                string.append("--");
                            }
                            holder.setText(R.id.item_repair_process_time,string.toString());
                        }
                        else if ("2".equals(model.operateFlag)){
                            v2.setVisibility(View.VISIBLE);
                            v3.setVisibility(View.INVISIBLE);
                            tvstate.setText("已审核");
                            tvstate.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                            holder.setText(R.id.item_repair_process_time, DateUtil.fromatSysData(model.operateTime,"yyyy.MM.dd HH:mm"));
                            if (!CommonUtils.IsNull(model.operateRoles)){
                                holder.setVisible(R.id.item_repair_process_head);
                                holder.setVisible(R.id.item_repair_process_name);
                                GlideUtils.loadHeadImg(mContext, model.operateRoles.get(0).operatePersonIcon, model.operateRoles.get(0).operatePersonName, view);
                                holder.setText(R.id.item_repair_process_name, model.operateRoles.get(0).operatePersonName);
                            }
                            holder.setVisible(R.id.item_repair_process_skip);
                            TextView tv2 = holder.getView(R.id.item_process_tv);
                            ImageView tv3 = holder.getView(R.id.item_process_iv);
                            // auditResult "2" shows agree with green text and the success icon.
                            // "3" shows disagree and "4" shows reject, both in red with the error
                            // icon. Any other value leaves the label and icon from the view's
                            // previous binding.
                            if ("2".equals(model.auditResult)){
                                tv2.setText("同意");
                                tv2.setTextColor(mContext.getResources().getColor(R.color.green_36A4AA));
                                tv3.setImageResource(R.mipmap.ic_patrol_success);
                            }else if ("3".equals(model.auditResult)){
                                tv2.setText("不同意");
                                tv2.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                                tv3.setImageResource(R.mipmap.icon_error);
                            }
                            else if ("4".equals(model.auditResult)){
                                tv2.setText("驳回");
                                tv2.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                                tv3.setImageResource(R.mipmap.icon_error);
                            }
                            // The opinion line appears only when auditOpinion exists and its
                            // describe is non-empty.
                            if (model.auditOpinion !=null && !TextUtils.isEmpty(model.auditOpinion.describe)){
                                holder.setVisible(R.id.item_repair_process_result);
                                holder.setText(R.id.item_repair_process_result,model.auditOpinion.describe);
                            }
                        }
                        break;
                }
                break;
            // Audit summary row that reuses the cell5 head, name and time ids. "value" must be an
            // AuditStreams. The avatar and name come from its first role when IsNull does not flag
            // operateRoles.
            case "cell12"://审核意见
                AuditStreams streams = (AuditStreams) muData.get("value");
                CustomHeadImageView headimage1 = holder.getView(R.id.item_examine_question_detail_cell5_head);
                if (!CommonUtils.IsNull(streams.operateRoles)){
                    GlideUtils.loadHeadImg(mContext, streams.operateRoles.get(0).operatePersonIcon, streams.operateRoles.get(0).operatePersonName, headimage1);
                    holder.setText(R.id.item_examine_question_detail_cell5_name, streams.operateRoles.get(0).operatePersonName);
                }
                // The time line reads "于 <time> 审核结束" with the time formatted as yyyy.MM.dd HH:mm,
                // or "于 -- 审核结束" when operateTime is empty.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("于 ");
                if (!TextUtils.isEmpty(streams.operateTime)){
                    stringBuilder.append(DateUtil.fromatSysData(streams.operateTime,"yyyy.MM.dd HH:mm"));
                }else {
                    stringBuilder.append("--");
                }
                stringBuilder.append(" 审核结束");
                holder.setText(R.id.item_examine_question_detail_cell5_time, stringBuilder.toString());
                TextView tvre = holder.getView(R.id.item_process_tv);
                ImageView ivre = holder.getView(R.id.item_process_iv);
                // The result codes match cell11 and the cell7 radio buttons: "2" is agree, "3"
                // disagree, "4" reject.
                if ("2".equals(streams.auditResult)){
                    tvre.setText("同意");
                    tvre.setTextColor(mContext.getResources().getColor(R.color.green_36A4AA));
                    ivre.setImageResource(R.mipmap.ic_patrol_success);
                }else if ("3".equals(streams.auditResult)){
                    tvre.setText("不同意");
                    tvre.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                    ivre.setImageResource(R.mipmap.icon_error);
                }
                else if ("4".equals(streams.auditResult)){
                    tvre.setText("驳回");
                    tvre.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                    ivre.setImageResource(R.mipmap.icon_error);
                }
                // auditOpinion must be non-null here, because its describe field is read without a
                // check.
                holder.setTextNotNull(R.id.cell12_tv,streams.auditOpinion.describe);
                break;
            // Delay request row. The two click listeners are replaced on each bind and read iDelay
            // at tap time, so an IDelay set after binding still receives the taps.
            case "cell13":
                holder.setText(R.id.cell13_title, muData.get("title").toString());
                holder.setText(R.id.cell13_content, muData.get("content").toString());
                // 延期审核按钮
                holder.getView(R.id.cell13_process).setOnClickListener(v -> {
                    if (iDelay != null) {
                        iDelay.onDelayProcess();
                    }
                });
                // 延期申请提报撤销按钮
                holder.getView(R.id.cell13_cancel).setOnClickListener(v -> {
                    if (iDelay != null) {
                        iDelay.onDelayCancel();
                    }
                });
                //delayState '2' 审核驳回
                if (muData.get("delayState") != null) {
                    // delayState "2" turns the cancel button into a disabled 审核驳回 label, and any
                    // other non-null state restores "取消申请" and enables it. A missing state leaves
                    // the button as the view last had it.
                    if ("2".equals(muData.get("delayState").toString())) {
                        holder.setText(R.id.cell13_cancel, "审核驳回");
                        holder.getView(R.id.cell13_cancel).setEnabled(false);
                    } else {
                        holder.setText(R.id.cell13_cancel, "取消申请");
                        holder.getView(R.id.cell13_cancel).setEnabled(true);
                    }
                }
                break;
            // Linked record row; "title", "content" and "time" are required.
            case "cell15":
                holder.setText(R.id.cell15_title, muData.get("title").toString());
                holder.setText(R.id.cell15_content, muData.get("content").toString());
                holder.setText(R.id.cell15_time, muData.get("time").toString());
                // "taskProblemApplyId" is read when the arrow is tapped, not at bind time, so the
                // map's value at tap time is what goes to ExamineProcessActivity.launch. It must
                // then be non-null.
                holder.getView(R.id.cell15_arrow).setOnClickListener(v -> ExamineProcessActivity.launch(mContext, muData.get("taskProblemApplyId").toString()));
                break;
        }
    }


    /**
     * Turns cell_Type "cellN" into N for N from 1 to 15, matching the cases of getItemLayoutId.
     * cell_Type must be non-null, because a switch on a null String throws.
     */
    @Override
    public int getItemViewType(int position) {
        Universal_Cell_Class bean = mBeans.get(position);
        switch (bean.cell_Type){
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
            case "cell7":
                return 7;
            case "cell8":
                return 8;
            case "cell9":
                return 9;
            case "cell10":
                return 10;
            case "cell11":
                return 11;
            case "cell12":
                return 12;
            case "cell13":
                return 13;
            case "cell14":
                return 14;
            case "cell15":
                return 15;
        }
        // Any other string, such as "cell16", falls through to 0, which getItemLayoutId has no
        // layout for.
        return 0;
    }

    /**
     * Set this before the list is bound if cell8's bind-time report of its initial text is needed.
     * Text and radio events pick up a later listener anyway, since each call reads the field.
     */
    public void setOnDataChange(DataChange dataChange){
        this.dataChange = dataChange;
    }

    /**
     * Callbacks for user input. onDataChange gets the full text of either the cell7 or the cell8
     * field with nothing saying which. onChooseChange gets "2" for agree or "4" for reject.
     */
    public interface DataChange{
        /**
         * 数据输入改变
         * @param str
         */
        void onDataChange(String str);

        /**
         * 审批意见改变
         * @param str
         */
        void onChooseChange(String str);
    }

    /**
     * Replaces any earlier IDelay; passing null makes the cell13 buttons do nothing.
     */
    public void setOnIDelay(IDelay iDelay) {
        this.iDelay = iDelay;
    }

    /**
     * Callbacks for the cell13 delay row. onDelayProcess runs for its review button and
     * onDelayCancel for its cancel button, which is disabled while delayState is "2".
     */
    public interface IDelay {
        /**
         * 延期审核
         */
        void onDelayProcess();

        /**
         * 延期申请的撤销
         */
        void onDelayCancel();
    }

}
