/*
 * Binds the rows of a repair-order screen in a RecyclerView, where each row's cell_Type picks both
 * a layout and a branch of onBindDataToView that reads its data from the row's HashMap value. The
 * row kinds are plain title/content rows, multi-line text rows (editable or collapsed into an
 * ExpandableTextView), read-only and editable photo grids, a material entry row, a
 * consumables-and-tools view and a two-text row. Several adapter-wide flags carry state across
 * binds. isItemEdit dims and disables the editable rows. hasInitRepairContent and isFirstComPic
 * make the repair text and completion photos load from the model only once, so later rebinds keep
 * what the user changed. Callers set the listeners and isItemEdit, then refresh the list so the
 * new state is applied on the next bind.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage.CheckDetailsRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OrderMaterialActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ExpandableTextView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.consumableAndToolsView.ConsumableAndToolsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RepairOrderAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Receives the content string when a row titled with the contact-phone label is tapped; null
     * means taps do nothing.
     */
    private ClickContactPhone clickContactPhone;

    /**
     * Set during binding to the EditText of the row titled with the repair-content label, so the
     * owning screen can read or change the typed repair text directly.
     */
    public EditText mMulContentTv;

    /**
     * Passed with projectId to OrderMaterialActivity when the material row is tapped.
     */
    private String orderId;
    private String projectId;

    /**
     * When false, editable text rows, the editable photo row and the material row are dimmed to
     * 0.4 alpha and lose focus or click ability; it only takes effect on rows bound after it
     * changes.
     */
    private boolean isItemEdit = true; //cell是否可编辑

    /**
     * One helper instance, supplied by the caller, drives the editable completion-photo grid;
     * every cell6 bind reconfigures this same instance.
     */
    private NineImageHelper nineImageHelper;

    public RepairOrderAdapter(Context context, List<Universal_Cell_Class> beans, NineImageHelper nineImageHelper, String orderId, String project_id) {
        super(context, beans);
        this.nineImageHelper = nineImageHelper;
        this.orderId = orderId;
        this.projectId = project_id;
    }


    /**
     * Cursor positions captured inside the cell2 watcher just before over-length text is trimmed;
     * they are only meaningful during that callback.
     */
    private int editStart;
    private int editEnd;

    /**
     * Notified after a completion photo is deleted through nineImageHelper.
     */
    private CheckDetailsRVAdapter.UpdateCompletePictures updateCompletePictures;

    /**
     * True until the first cell6 bind; only that bind pushes the model's photo list into
     * nineImageHelper and sets the title, so later rebinds do not overwrite photos added or
     * removed by the user.
     */
    private boolean isFirstComPic = true;
    /**
     * Becomes true after the first bind of the repair-content row; afterwards the model's text is
     * no longer written into that EditText, which keeps the user's typing across rebinds.
     */
    private boolean hasInitRepairContent;


    @Override
    protected void onBindDataToView(final ViewHolder holder, Universal_Cell_Class bean) {
        // Every branch reads its keys from this map; boolean flags such as isMust and canEdit must
        // be stored as Boolean values or the casts below fail.
        HashMap hashMap = (HashMap) bean.cell_Value;
        switch (bean.cell_Type) {
            case "cell1":
                TextView mContentTv = holder.getView(R.id.item_repair_order1_content);
                // Defaults to "--" when the title key is missing or empty.
                String title = "--";
                if (hashMap.get("title") != null && !TextUtils.isEmpty(hashMap.get("title").toString())) {
                    title = hashMap.get("title").toString();
                }
                holder.setText(R.id.item_repair_order1_title, title);

                String content = "--";
                if (hashMap.get("content") != null && !TextUtils.isEmpty(hashMap.get("content").toString())) {
                    content = hashMap.get("content").toString();
                    // The contact-phone row is coloured blue to look tappable; every other case
                    // resets to gray, which is needed because a recycled view may still carry the
                    // blue colour.
                    if("联系电话".equals(title)){
                        mContentTv.setTextColor(mContext.getResources().getColor(R.color.blue_2F48B7));
                    }else {
                        mContentTv.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                    }
                }else {
                    mContentTv.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                }

                holder.setText(R.id.item_repair_order1_content, content);
                // Copies made final for the lambda; with a missing content the click still
                // forwards "--".
                String finalTitle = title;
                String finalContent = content;
                // For example, a row titled with the contact-phone label and a non-empty number
                // shows blue text, and a tap passes that number to clickContactPhone.
                holder.getView(R.id.item_repair_order1_content).setOnClickListener(v->{
                    if("联系电话".equals(finalTitle)){
                        if(clickContactPhone != null)
                            clickContactPhone.onClickContactPhone(finalContent);
                    }
                });

                break;
            case "cell2":
                EditText mulContentTv = holder.getView(R.id.item_repair_order2_content);
                ExpandableTextView content2ETV = holder.getView(R.id.item_repair_order2_expand);
                content2ETV.setMaxLine(2);

                // A new watcher is built on each bind and stored in the view's tag, so the next
                // bind of this recycled view can remove it before attaching its own.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Live counter, for example 57 characters shows "57/200".
                        holder.setText(R.id.item_repair_order2_count,s.length() + "/200");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editStart = mulContentTv.getSelectionStart();
                        editEnd = mulContentTv.getSelectionEnd();
                        // Over 200 characters the character before the cursor is removed and the
                        // error toast shown, which requires mContext to be a FatherActivity.
                        if (mulContentTv.getText().length() > 200) {
                            ((FatherActivity) mContext).showErrorWithStatus("备注文字需少于200字");
                            s.delete(editStart-1, editEnd);
                            int tempSelection = editStart;
                            mulContentTv.setText(s);
                            mulContentTv.setSelection(tempSelection);
                        }
                    }
                };

                // Detaches the watcher from the previous bind so text written below for this row
                // does not trigger the old row's counter or trimming logic.
                if(mulContentTv.getTag() instanceof TextWatcher){
                    mulContentTv.removeTextChangedListener((TextWatcher) mulContentTv.getTag());
                }



                boolean isMust  = false;
                if (hashMap.get("isMust") != null) {
                    isMust = (boolean) hashMap.get("isMust");
                }
                if (isMust) {
                    holder.setVisible(R.id.iv_must);
                } else {
                    holder.setInVisible(R.id.iv_must);
                }

                title = "--";
                if (hashMap.get("title") != null && !TextUtils.isEmpty(hashMap.get("title").toString())) {
                    title = hashMap.get("title").toString();
                }
                holder.setText(R.id.item_repair_order2_title, title);
                // Only the repair-content row is exposed through mMulContentTv; other cell2 rows
                // are bound the same way but not exposed.
                if ("维修内容".equals(title)){
                    mMulContentTv = mulContentTv;
                }


                content = "--";
                boolean canEdit = false;
                if (hashMap.get("canEdit") != null) {
                    canEdit = (boolean) hashMap.get("canEdit");
                }
                // Provisional focus state; the canEdit branch further down overrides it according
                // to isItemEdit.
                mulContentTv.setFocusable(canEdit);

                // Claims the touch stream from the parent so dragging inside the multi-line field
                // scrolls its text instead of the list, releasing it on ACTION_UP; returning false
                // lets the EditText still handle the event itself.
                mulContentTv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        return false;
                    }
                });

                // An editable empty row shows a hint and an empty string instead of "--", so the
                // placeholder never becomes part of what the user types.
                if (hashMap.get("content") != null && !TextUtils.isEmpty(hashMap.get("content").toString())) {
                    content = hashMap.get("content").toString();
                }else {
                    if(canEdit) {
                        mulContentTv.setHint("输入维修内容（不超过200个汉字）");
                        content = "";
                    }
                }
                // The repair-content row is filled from the model, and its counter set, only on
                // its first bind; other cell2 rows are rewritten on every bind.
                if ("维修内容".equals(title)) {
                    if (!hasInitRepairContent) {
                        holder.setText(R.id.item_repair_order2_content, content);
                        holder.setText(R.id.item_repair_order2_count,content.length() + "/200");
                        hasInitRepairContent = true;
                    }
                }else{
                    holder.setText(R.id.item_repair_order2_content, content);
                }

                //解决复用问题
                content2ETV.reSet();
                content2ETV.setTitle("");
                // The collapsed ExpandableTextView always gets the content, but is only visible in
                // the read-only branch.
                content2ETV.setContent(content);


                // Editable rows show the EditText and counter and hide the expandable view;
                // read-only rows do the reverse and reset alpha to full, so a recycled dimmed view
                // does not stay dimmed.
                if(canEdit){
                    holder.setVisible(R.id.item_repair_order2_count);
                    mulContentTv.setVisibility(View.VISIBLE);
                    content2ETV.setVisibility(View.GONE);
                    if (isItemEdit) {
                        mulContentTv.setFocusable(true);
                        holder.getView(R.id.iv_must).setAlpha(1f);
                        holder.getView(R.id.item_repair_order2_title).setAlpha(1f);
                        holder.getView(R.id.item_repair_order2_content).setAlpha(1f);
                        holder.getView(R.id.item_repair_order2_count).setAlpha(1f);
                    } else {
                        mulContentTv.setFocusable(false);
                        holder.getView(R.id.iv_must).setAlpha(0.4f);
                        holder.getView(R.id.item_repair_order2_content).setAlpha(0.4f);
                        holder.getView(R.id.item_repair_order2_title).setAlpha(0.4f);
                        holder.getView(R.id.item_repair_order2_count).setAlpha(0.4f);
                    }
                }else{
                    holder.getView(R.id.item_repair_order2_content).setVisibility(View.GONE);
                    holder.getView(R.id.item_repair_order2_count).setVisibility(View.GONE);
                    mulContentTv.setVisibility(View.GONE);
                    content2ETV.setVisibility(View.VISIBLE);
                    mulContentTv.setFocusable(false);
                    holder.getView(R.id.iv_must).setAlpha(1f);
                    holder.getView(R.id.item_repair_order2_title).setAlpha(1f);
                    holder.getView(R.id.item_repair_order2_content).setAlpha(1f);
                    holder.getView(R.id.item_repair_order2_count).setAlpha(1f);
                    holder.setInVisible(R.id.item_repair_order2_count);
                }
                // The watcher is attached only after all text has been set, so the initial content
                // does not fire the counter or the 200-character check.
                mulContentTv.addTextChangedListener(textWatcher);
                mulContentTv.setTag(textWatcher);
                break;
            case "cell3":
                // cell3 is a read-only photo row that reuses the item_repair_order3 layout shared
                // with cell6.
                isMust = false;
                if (hashMap.get("isMust") != null) {
                    isMust = (boolean) hashMap.get("isMust");
                }
                if (isMust) {
                    holder.setVisible(R.id.iv_must);
                } else {
                    holder.setInVisible(R.id.iv_must);
                }
                ArrayList<String> images = new ArrayList<>();
                if (hashMap.get("content") != null && !TextUtils.isEmpty(hashMap.get("content").toString())) {
                    // The content value must be an ArrayList of strings; a missing or empty value
                    // leaves an empty list.
                    images = (ArrayList<String>) hashMap.get("content");
                }else {
                    images = new ArrayList<>();
                }

                QuestionDescriptionViews quesDesView_3 = (QuestionDescriptionViews) holder.getView(R.id.item_repair_order3_quesDesView);
                // Display is delegated to the hosting activity, so the photos only appear when
                // mContext is a BaseMultiMediaActivity.
                if (mContext instanceof BaseMultiMediaActivity) {
                    ((BaseMultiMediaActivity) mContext)
                            .setOnlyReadPicType(0)
                            .setOnlyReadMediaType(2, quesDesView_3, null, images);
                }
                break;
            // Completion-photo row, editable or read-only according to canEdit.
            case "cell6":
                QuestionDescriptionViews quesDesView_6 = (QuestionDescriptionViews) holder.getView(R.id.item_repair_order3_quesDesView);

                images = new ArrayList<>();

                if (hashMap.get("content") != null && !TextUtils.isEmpty(hashMap.get("content").toString())) {
                    images = (ArrayList<String>) hashMap.get("content");
                }else {
                    images = new ArrayList<>();
                }

                isMust = false;
                if (hashMap.get("isMust") != null) {
                    isMust = (boolean) hashMap.get("isMust");
                }
                if (isMust) {
                    holder.setVisible(R.id.iv_must);
                } else {
                    holder.setInVisible(R.id.iv_must);
                }

                 canEdit = false;
                if (hashMap.get("canEdit") != null) {
                    canEdit = (boolean) hashMap.get("canEdit");
                }
                if(canEdit){
                    holder.setTextColor(R.id.item_repair_order3_title,mContext.getResources().getColor(R.color.TextBlack_272727));
                    if(canEdit){
                        // While editable, nineImageHelper reports the current photo count and the
                        // title is rewritten, for example three photos show the completion-photo
                        // label followed by "3/9".
                        nineImageHelper.setOnConfirm(index -> holder.setText(R.id.item_repair_order3_title, "完工照片（" + index + "/9）"),
                                true);
                    }else {
                        holder.setText(R.id.item_repair_order3_title, "完工照片");
                    }
                    nineImageHelper.setMultiMediaType(2,quesDesView_6,null);
                    // Deleting a photo in the grid is forwarded to updateCompletePictures so the
                    // owner can refresh its data.
                    nineImageHelper.setOnDeletePic(()->{
                        if(updateCompletePictures != null)
                            updateCompletePictures.onUpdateCompletePictures();
                    });

                    //更新图片完工照片
                    if (!CommonUtils.IsNull(images) &&  isFirstComPic ) {//进页面 赋值操作
                        nineImageHelper.clearImageCache();
                        nineImageHelper.downloadImage(images);
                        if(canEdit){
                            int completePhotosNumber = images.size();
                            holder.setText(R.id.item_repair_order3_title, "完工照片（" + completePhotosNumber + "/9）");
                        }else {
                            holder.setText(R.id.item_repair_order3_title, "完工照片");
                        }
                        holder.setTextColor(R.id.item_repair_order3_title,mContext.getResources().getColor(R.color.TextBlack_272727));
                    } else if(isFirstComPic){
                        if(canEdit){
                            int completePhotosNumber = images.size();
                            holder.setText(R.id.item_repair_order3_title, "完工照片（" + completePhotosNumber + "/9）");
                        }else {
                            holder.setText(R.id.item_repair_order3_title, "完工照片");
                        }
                    }
                    if (isItemEdit) {
                        holder.getView(R.id.iv_must).setAlpha(1f);
                        holder.getView(R.id.item_repair_order3_title).setAlpha(1f);
                        quesDesView_6.setAlpha(1f);
                        quesDesView_6.setFocusable(true);
                    } else {
                        holder.getView(R.id.iv_must).setAlpha(0.4f);
                        holder.getView(R.id.item_repair_order3_title).setAlpha(0.4f);
                        quesDesView_6.setAlpha(0.4f);
                        quesDesView_6.setFocusable(false);
                    }
                    // Both the container and its inner image RecyclerView are toggled, and the
                    // helper's image adapter is told whether adding or deleting is allowed.
                    quesDesView_6.setEnabled(isItemEdit);
                    quesDesView_6.mRV_image.setEnabled(isItemEdit);
                    // Cleared here so that later binds of this row skip the initial load above.
                    isFirstComPic = false;
                    nineImageHelper.mAdapter_image.setCanEdit(isItemEdit);

                }else {
                    holder.getView(R.id.iv_must).setAlpha(1f);
                    holder.getView(R.id.item_repair_order3_title).setAlpha(1f);
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);

                    nineImageHelper.setOnConfirm(index -> holder.setText(R.id.item_repair_order3_title, "完工照片（" + index + "/9）"),
                            false).initPicture_onlyRead(quesDesView_6,images);
                    // The plain title without a count is set once; isFirstComPic shares its
                    // one-time meaning with the editable branch.
                    if(isFirstComPic) {
                        holder.setText(R.id.item_repair_order3_title, "完工照片");
                        isFirstComPic = false;
                    }
                }




                break;
            // Material row: tapping its content opens OrderMaterialActivity in "create" mode for
            // this order and project.
            case "cell4":
                title = "--";

                if (hashMap.get("title") != null && !TextUtils.isEmpty(hashMap.get("title").toString())) {
                    title = hashMap.get("title").toString();
                }

                holder.setText(R.id.item_repair_order4_title, title);

                holder.getView(R.id.item_repair_order4_content).setOnClickListener(v -> {
                    OrderMaterialActivity.launch(mContext,orderId,projectId,"create");
                });

                // When editing is off the content is disabled as well as dimmed, so the click
                // listener above cannot fire.
                if(isItemEdit){
                    holder.getView(R.id.item_repair_order4_title).setAlpha(1f);
                    holder.getView(R.id.item_repair_order4_content).setAlpha(1f);
                    holder.getView(R.id.item_repair_order4_content).setEnabled(true);
                }else {
                    holder.getView(R.id.item_repair_order4_title).setAlpha(0.4f);
                    holder.getView(R.id.item_repair_order4_content).setAlpha(0.4f);
                    holder.getView(R.id.item_repair_order4_content).setEnabled(false);
                }
                break;
            // Same structure as cell2, except the watcher only updates the counter, the text is
            // rewritten on every bind and the view is not exposed through mMulContentTv.
            case "cell10":
                EditText content10ET = (EditText) holder.getView(R.id.item_repair_order10_content);
                ExpandableTextView content10ETV = holder.getView(R.id.item_repair_order10_expand);
                //默认最多显示两行
                content10ETV.setMaxLine(2);

                // No length enforcement here; the count, such as "201/200", can exceed the limit
                // shown.
                TextWatcher mTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        holder.setText(R.id.item_repair_order10_count,s.length() + "/200");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // Removes the previous bind's watcher so the text set below does not update a
                // stale counter.
                if(content10ET.getTag() instanceof TextWatcher){
                    content10ET.removeTextChangedListener((TextWatcher) content10ET.getTag());
                }


                 isMust  = false;
                if (hashMap.get("isMust") != null) {
                    isMust = (boolean) hashMap.get("isMust");
                }
                if (isMust) {
                    holder.setVisible(R.id.iv_must);
                } else {
                    holder.setInVisible(R.id.iv_must);
                }

                title = "--";
                if (hashMap.get("title") != null && !TextUtils.isEmpty(hashMap.get("title").toString())) {
                    title = hashMap.get("title").toString();
                }
                holder.setText(R.id.item_repair_order10_title, title);

                 canEdit = false;
                if (hashMap.get("canEdit") != null) {
                    canEdit = (boolean) hashMap.get("canEdit");
                }
                content10ET.setFocusable(canEdit);

                // Keeps vertical drags inside the field from scrolling the list until the finger
                // lifts.
                content10ET.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        return false;
                    }
                });

                content = "--";
                if (hashMap.get("content") != null && !TextUtils.isEmpty(hashMap.get("content").toString())) {
                    content = hashMap.get("content").toString();
                }else {
                    // Editable empty rows get a hint and an empty string rather than "--".
                    if(canEdit) {
                        content10ET.setHint("输入维修内容（不超过200个汉字）");
                        content = "";
                    }
                }

                // Written on every bind, so unlike cell2's repair-content row, text typed but not
                // stored in the model is replaced when the row is rebound.
                holder.setText(R.id.item_repair_order10_content, content);

                //解决复用问题
                content10ETV.reSet();
                content10ETV.setTitle("");
                content10ETV.setContent(content);

                // Visibility and alpha are reset in both branches because recycled views may carry
                // the opposite state.
                if(canEdit){
                    holder.setVisible(R.id.item_repair_order10_count);
                    content10ET.setVisibility(View.VISIBLE);
                    content10ETV.setVisibility(View.GONE);
                    if (isItemEdit) {
                        content10ET.setFocusable(true);
                        holder.getView(R.id.iv_must).setAlpha(1f);
                        holder.getView(R.id.item_repair_order10_title).setAlpha(1f);
                        holder.getView(R.id.item_repair_order10_content).setAlpha(1f);
                        holder.getView(R.id.item_repair_order10_count).setAlpha(1f);
                    } else {
                        content10ET.setFocusable(false);
                        holder.getView(R.id.iv_must).setAlpha(0.4f);
                        holder.getView(R.id.item_repair_order10_content).setAlpha(0.4f);
                        holder.getView(R.id.item_repair_order10_title).setAlpha(0.4f);
                        holder.getView(R.id.item_repair_order10_count).setAlpha(0.4f);
                    }
                }else{
                    holder.getView(R.id.item_repair_order10_content).setVisibility(View.GONE);
                    holder.getView(R.id.item_repair_order10_count).setVisibility(View.GONE);
                    content10ET.setVisibility(View.GONE);
                    content10ETV.setVisibility(View.VISIBLE);
                    content10ET.setFocusable(false);
                    holder.getView(R.id.iv_must).setAlpha(1f);
                    holder.getView(R.id.item_repair_order10_title).setAlpha(1f);
                    holder.getView(R.id.item_repair_order10_content).setAlpha(1f);
                    holder.getView(R.id.item_repair_order10_count).setAlpha(1f);
                    holder.setInVisible(R.id.item_repair_order10_count);
                }
                // Attached after the content is set, so the initial text does not fire the
                // watcher.
                content10ET.addTextChangedListener(mTextWatcher);
                content10ET.setTag(mTextWatcher);
                break;
            // Each of the four lists in the view is replaced only when its key exists; a missing
            // key leaves whatever the recycled view already held.
            case "cell7":
                ConsumableAndToolsView consumableAndToolsView = holder.getView(R.id.consumable_tool_view);
                if(hashMap.get("mConsumableList") != null) {
                    consumableAndToolsView.mConsumableList.clear();
                    consumableAndToolsView.mConsumableList.addAll((ArrayList) hashMap.get("mConsumableList"));
                }
                if(hashMap.get("mToolsList")!= null){
                    consumableAndToolsView.mToolsList.clear();
                    consumableAndToolsView.mToolsList.addAll((ArrayList) hashMap.get("mToolsList"));
                }

                if(hashMap.get("mCustomConsumableList")!= null){
                    consumableAndToolsView.mCustomConsumableList.clear();
                    consumableAndToolsView.mCustomConsumableList.addAll((ArrayList) hashMap.get("mCustomConsumableList"));

                }

                if(hashMap.get("mCustomToolsList")!= null){
                    consumableAndToolsView.mCustomToolsList.clear();
                    consumableAndToolsView.mCustomToolsList.addAll((ArrayList) hashMap.get("mCustomToolsList"));
                }


                // Always shown read-only in this adapter.
                consumableAndToolsView.setEdit(false);
                consumableAndToolsView.setRepairOderStytle();

                break;
            case "cell8":
                // Both keys are read without null checks, so the cell value must carry content1
                // and content2.
                String content1= hashMap.get("content1").toString();
                holder.setText(R.id.item_repair_order8_content1, content1);
                String content2= hashMap.get("content2").toString();
                holder.setText(R.id.item_repair_order8_content2, content2);
                break;

        }
    }

    /**
     * Maps "cellN" to N; an unknown type falls back to 1 and is bound with the cell1 layout,
     * though onBindDataToView still branches on the original string.
     */
    @Override
    public int getItemViewType(int position) {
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
            case "cell7":
                return 7;
            case "cell8":
                return 8;
            case "cell9":
                return 9;
            case "cell10":
                return 10;
            default:
                return 1;
        }
    }

    /**
     * Only stores the flag; the caller must refresh the list for bound rows to pick it up.
     */
    public void setEditItemEdit(boolean itemEdit) {
        isItemEdit = itemEdit;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Types 3 and 6 share one layout because both show a photo grid; cell9 gets its own layout
        // but has no case in onBindDataToView, so its views keep their layout defaults.
        switch (viewType) {
            case 1:
                return R.layout.item_repair_order1;
            case 2:
                return R.layout.item_repair_order2;
            case 3:
                return R.layout.item_repair_order3;
            case 6:
                return R.layout.item_repair_order3;
            case 4:
                return R.layout.item_repair_order4;
            case 7:
                return R.layout.item_repair_order7;
            case 8:
                return R.layout.item_repair_order8;
            case 9:
                return R.layout.item_repair_order9;
            case 10:
                return R.layout.item_repair_order10;
            default:
                break;
        }
        return 0;

    }

    /**
     * Takes CheckDetailsRVAdapter's callback type, so that adapter's listener can be passed in
     * directly.
     */
    public void setOnUpdateCompletePictures(CheckDetailsRVAdapter.UpdateCompletePictures updateCompletePictures){
        this.updateCompletePictures  = updateCompletePictures;
    }

    /**
     * Implemented by the owner to act on the phone string from a contact-phone row.
     */
    public interface ClickContactPhone{
        void onClickContactPhone(String phone);
    }

    public void  setOnClickContactPhone(ClickContactPhone clickContactPhone){
        this.clickContactPhone = clickContactPhone;
    }

    /**
     * Declares the same single no-argument callback shape as the CheckDetailsRVAdapter type
     * accepted by setOnUpdateCompletePictures.
     */
    public interface UpdateCompletePictures {
        void onUpdateCompletePictures();
    }
}
