/*
 * Builds the rows of a form for creating a task or a node in a RecyclerView. Each row's layout is
 * chosen from its cell_Type string, and its settings are read from the HashMap held in cell_Value.
 * getItemViewType turns the type string into a view type, getItemLayoutId turns that into a
 * layout, and onBindDataToView fills the row. Edits are written straight back into the same map,
 * into the row's Config_Infos and, for the built-in name and description fields, into the model of
 * the hosting CreateTaskActivity or CreateNodeActivity. Actions the host must handle go out
 * through small listener interfaces registered with the setter methods: picking times, adding
 * pictures, attachments or objects, and deleting chips. Recycled views are kept apart by storing
 * the current TextWatcher in each EditText's tag and the bound Completion_Ask in a RecyclerView's
 * tag.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeAddRemarkAttachmentAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeNinePicNewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.CreateNodeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.CreateTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Obj_msg;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each row's map must hold the keys its case reads. is_required is cast and unboxed directly in
 * cell1, cell2, cell3, cell4, cell6 and cell8, so there it must be a non-null Boolean.
 */
public class CreateTaskAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /*
    Cell类型如下：
    0:cell1：标题+尖括号+点击删除，style=3的关键时间使用
    1:cell2：标题+输入框，任务标准/描述使用
    2:cell3：标题+多图添加+点开大图
    3:cell4：标题+多附件添加
    4:/cell5:标题+单选框（不可编辑），完成要求使用
    5:/cell6:标题+输入框，任务名称使用
    6:cell7:标题+switch，关联对象使用
    7:/cell5add:完成要求使用
    8:cell8:关联对象新样式
     */
    private boolean canBatch;//是否可以批量添加对象,true可以，false不可以
    /**
     * Written by each bound cell5 row that carries a canComEdit entry, so it holds the value from
     * the last such row bound and stays null before that.
     */
    public Boolean canComEdit;//完成要求是否可以编辑
    /**
     * Called without a null check from cell1 rows and setClick, so setOnCell1Click must be called
     * before any cell1 or cell8 row can be tapped.
     */
    private Cell1Click cell1Click;
    /**
     * Notified only by chip deletions that have no Config_Infos to update, which in this adapter
     * means the chips of cell7 rows.
     */
    private ObjDelete objDelete;
    private AddObjMsg addObjMsg;
    private AddAttr addAttr;
    private DelAttr delAttr;
    private EditPic editPic;
    /**
     * Screen width minus 124 dp, fixed at construction and used as the maximum width of each
     * chip's name. For example, a 1080 px screen at density 3 gives 1080 - 372 = 708 px.
     */
    private int maxWidth;
    /**
     * Refers to the switch of the most recently bound cell7 row. With more than one cell7 row,
     * getSwitchState reports only the one bound last.
     */
    private ImageView mSwitchIv;

    /**
     * canBatch is combined with each cell7 row's isBatch entry, and the batch switch is shown only
     * when both are true.
     */
    public CreateTaskAdapter(Context context, List<Universal_Cell_Class> beans, boolean canBatch) {
        super(context, beans);
        this.canBatch = canBatch;
        maxWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 124);
    }

    /**
     * Every case sets every visible state and listener it uses, because a recycled view still
     * carries the text, visibility and listeners of whichever row it showed before.
     */
    @Override
    protected void onBindDataToView(final ViewHolder holder, final Universal_Cell_Class item) {
        // The map is kept by reference in the listeners below, so edits written into it survive
        // scrolling and rebinding.
        final HashMap<String, Object> hashMap = (HashMap<String, Object>) item.cell_Value;
        switch (item.cell_Type) {
            case "cell1":
                holder.setText(R.id.item_create_task_cell1_title, hashMap.get("field_name").toString());
                final TextView mContent = (TextView) holder.getView(R.id.item_create_task_cell1_content);
                final ImageView mDelete = (ImageView) holder.getView(R.id.item_create_task_cell1_delete);
                final ImageView mArrow = (ImageView) holder.getView(R.id.item_create_task_cell1_arrow);
                ImageView im_must = (ImageView) holder.getView(R.id.iv_must);
                if ((Boolean) hashMap.get("is_required")) {
                    im_must.setVisibility(View.VISIBLE);
                } else {
                    im_must.setVisibility(View.INVISIBLE);
                }
                // Only a String value is shown. Any other value, or none, clears the text so a
                // recycled view does not keep the previous row's content.
                if (hashMap.get("field_value") != null && hashMap.get("field_value") instanceof String) mContent.setText(hashMap.get("field_value").toString());
                else mContent.setText("");
                // The text colour, arrow, delete icon and click listener are all set only when
                // style is present. Style "1" or "3" gives dark text and "2" gives grey text.
                if (hashMap.get("style") != null) {
                    String style = hashMap.get("style").toString();
                    if ("1".equals(style) || "3".equals(style)) {       //style==3的为关键时间设置
                        mContent.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    } else if ("2".equals(style)) {
                        mContent.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                    }
                    if (hashMap.get("canEdit") != null) {//是否可编辑
                        if ((Boolean) hashMap.get("canEdit")) {
                            if ("3".equals(style)) {   //delete
                                mArrow.setVisibility(View.GONE);
                                mDelete.setVisibility(View.VISIBLE);
                                // The position is read when the icon is tapped rather than when
                                // the row is bound. The timeKey entry must be present, because
                                // toString is called on it.
                                mDelete.setOnClickListener(v -> cell1Click.deleteCriticalTime(hashMap.get("timeKey").toString(), holder.getCurrentPosition()));
                                // The Config_Infos is passed as null. setClick then calls
                                // changeKeyTime when the map has data, and otherwise clickFieldKey
                                // with a null Config_Infos.
                                holder.getView(R.id.item_create_task_cell1_root).setOnClickListener(v -> setClick(null, hashMap, item.cell_Type, holder.getCurrentPosition()));
                            } else {
                                mArrow.setVisibility(View.VISIBLE);
                                mDelete.setVisibility(View.GONE);
                                // Taps on an editable row that is not style "3" are ignored when
                                // no Config_Infos is attached to the row.
                                holder.getView(R.id.item_create_task_cell1_root).setOnClickListener(v -> {//关键时间、任务长
                                    Config_Infos config_infos = (Config_Infos) hashMap.get("config_infos");
                                    if (config_infos != null) setClick(config_infos, hashMap, item.cell_Type, holder.getCurrentPosition());
                                });
                            }
                        } else {
                            mArrow.setVisibility(View.GONE);
                            mDelete.setVisibility(View.GONE);
                            if ("3".equals(style)) {   //关键点所选时间（不可编辑）
                                // A read-only critical time still opens through changeKeyTime with
                                // the row's data, but it cannot be deleted.
                                holder.getView(R.id.item_create_task_cell1_root).setOnClickListener(v -> {
                                    Critical_times criticalTimes = (Critical_times) hashMap.get("data");
                                    cell1Click.changeKeyTime(criticalTimes);
                                });
                            } else {
                                // The empty listener replaces any listener left on a recycled root
                                // view, so taps on read-only rows do nothing.
                                holder.getView(R.id.item_create_task_cell1_root).setOnClickListener(v -> {
                                });
                            }
                        }
                    } else {
                        // When canEdit is absent, the arrow is shown but tapping the row does
                        // nothing.
                        mArrow.setVisibility(View.VISIBLE);
                        mDelete.setVisibility(View.GONE);
                        holder.getView(R.id.item_create_task_cell1_root).setOnClickListener(v -> {
                        });
                    }
                }

                break;
            case "cell2":
                EditText mEditText = (EditText) holder.getView(R.id.item_create_task_cell2_content);
                final TextView numView = holder.getView(R.id.item_create_task_cell2_num);
                // May be null. In that case edits reach only the map's field_value and no hint is
                // set.
                final Config_Infos config_infos = (Config_Infos) hashMap.get("config_infos");
                ImageView iv_must = (ImageView) holder.getView(R.id.iv_must);
                if ((Boolean) hashMap.get("is_required")) {
                    iv_must.setVisibility(View.VISIBLE);
                } else {
                    iv_must.setVisibility(View.GONE);
                }
                if (hashMap.get("canEdit") != null) {//是否可编辑
                    if ((Boolean) hashMap.get("canEdit")) {
                        mEditText.setEnabled(true);
                    } else {
                        mEditText.setEnabled(false);
                    }
                } else {
                    mEditText.setEnabled(true);
                }
                holder.setText(R.id.item_create_task_cell2_title, hashMap.get("field_name").toString());
                // num is the maximum text length and must parse as an int. For example, "200"
                // limits input to 200 characters and drives the counter.
                final int num = Integer.parseInt(hashMap.get("num").toString());
                mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Refreshes the counter on each change. For example, 37 characters with
                        // num 200 shows "37/200".
                        numView.setText(s.toString().length() + "/" + num);
                        if (config_infos != null) {
                            // customize_field "0" marks the built-in description field. Its text
                            // is also copied into the host activity's describe field, depending on
                            // which activity hosts the list.
                            if ("0".equals(config_infos.customize_field)) {
                                if (mContext instanceof CreateTaskActivity) {
                                    ((CreateTaskActivity) mContext).mModel.describe = s.toString();
                                    config_infos.field_value = s.toString();
                                } else if (mContext instanceof CreateNodeActivity) {
                                    ((CreateNodeActivity) mContext).mNodes.describe = s.toString();
                                    config_infos.field_value = s.toString();
                                }
                            } else {
                                config_infos.field_value = s.toString();
                            }
                        }
                        // Written for every edit, even without a Config_Infos, so the map always
                        // holds the current text.
                        hashMap.put("field_value", s.toString());
                    }
                };
                // The watcher from the view's previous binding must come off before setText.
                // Otherwise setText would fire it and write this row's text into the other row's
                // map and Config_Infos.
                if (mEditText.getTag() instanceof TextWatcher) mEditText.removeTextChangedListener((TextWatcher) mEditText.getTag());
                // field_value must be non-null here, because toString is called on it.
                mEditText.setText(hashMap.get("field_value").toString());
                numView.setText(hashMap.get("field_value").toString().length() + "/" + num);
                if (config_infos != null) {
                    if ("0".equals(config_infos.customize_field)) {
                        if (mContext instanceof CreateTaskActivity) mEditText.setHint("请输入任务描述");
                        else if (mContext instanceof CreateNodeActivity) mEditText.setHint("请输入节点标准");
                    } else {
                        mEditText.setHint("请输入" + config_infos.field_name);
                    }
                }
                // The new watcher is added only after setText, so filling the view does not count
                // as an edit.
                mEditText.addTextChangedListener(watcher);
                // The watcher is kept in the tag so the next binding of this view can remove it.
                mEditText.setTag(watcher);
                break;
            case "cell3":
                // Nothing is drawn when canEdit is absent, and a recycled view then keeps its old
                // pictures.
                if (hashMap.get("canEdit") != null) {
                    Boolean canEdit = (Boolean) hashMap.get("canEdit");
                    final boolean isRequired = (Boolean) hashMap.get("is_required");
                    TextView title = holder.getView(R.id.item_task_cell3_title);
                    if (isRequired) title.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_must), null, null, null);
                    else title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    // Must be present, because its field_name and field_id are read without a null
                    // check.
                    final Config_Infos config_info = (Config_Infos) hashMap.get("config_infos");
                    String fieldName = config_info.field_name;
                    String filedId = config_info.field_id;//个性化字段id
                    title.setTag(filedId);
                    RecyclerView picRv = (RecyclerView) holder.getView(R.id.item_task_cell3_rv);
                    if (title.getTag().equals(filedId)) {
                        if (hashMap.get("field_value") != null && hashMap.get("field_value") instanceof List) {
                            final List<Object> field_value = (List<Object>) hashMap.get("field_value");
                            // The title shows the count against a cap of nine. For example, four
                            // pictures give "name（4/9）".
                            title.setText(fieldName + "（" + field_value.size() + "/9）");
                            //为添加照片预留位置
                            List<Object> list = new ArrayList<>(field_value);
                            // The grid works on a copy, so the add tile never enters field_value.
                            // Four pictures on an editable row give five tiles, and at nine
                            // pictures no add tile is shown.
                            if (list.size() < 9 && canEdit) {
                                Photos bean = new Photos();
                                bean.itemType = 1;
                                list.add(bean);
                            }
                            picRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                            NodeNinePicNewAdapter adapter = new NodeNinePicNewAdapter(mContext, (List) list, "", canEdit, holder.getCurrentPosition(), "2", config_info);
                            picRv.setAdapter(adapter);
                            // The count passed on is field_value's own size, which excludes the
                            // add tile. With four pictures it is 4, so the host can allow at most
                            // five more.
                            adapter.setOnPicAdd(() -> {
                                if (editPic != null)
                                    editPic.onAddPic(field_value.size(), holder.getCurrentPosition(), config_info);
                            });
                        }
                    } else {
                        LogUtils.e("fuyongpic");
                    }
                }
                break;
            case "cell4":
                if (hashMap.get("canEdit") != null) {
                    Boolean canEdit = (Boolean) hashMap.get("canEdit");
                    final boolean isRequired = (Boolean) hashMap.get("is_required");
                    TextView title = holder.getView(R.id.create_task_cell4_title);
                    if (isRequired) {
                        title.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_must), null, null, null);
                    } else
                        title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    // Must be present, because its field_name and field_id are read without a null
                    // check.
                    final Config_Infos config_info = (Config_Infos) hashMap.get("config_infos");
                    String fieldName = config_info.field_name;
                    String filedId = config_info.field_id;//个性化字段id
                    title.setTag(filedId);
                    RecyclerView attr_rv = holder.getView(R.id.item_task_cell4_rv);
                    if (title.getTag().equals(filedId)) {
                        if (hashMap.get("field_value") != null && hashMap.get("field_value") instanceof List) {
                            // Cast to ArrayList rather than List, so a field_value that is some
                            // other List type fails here.
                            final ArrayList<Object> field_value = (ArrayList<Object>) hashMap.get("field_value");
                            title.setText(fieldName + "（" + field_value.size() + "/9）");
                            // Copied so the add tile does not enter field_value. As with pictures,
                            // the tile is offered only below nine items and only when the row is
                            // editable.
                            List<Object> list = new ArrayList<>(field_value);
                            if (list.size() < 9 && canEdit) {
                                Attachments attachments = new Attachments();
                                attachments.itemType = 1;
                                list.add(attachments);
                            }
                            // Attachments are listed one per line, unlike pictures, which use a
                            // three-column grid.
                            attr_rv.setLayoutManager(new LinearLayoutManager(mContext));
                            NodeAddRemarkAttachmentAdapter adapter = new NodeAddRemarkAttachmentAdapter(mContext, (List) list, 2, canEdit);
                            attr_rv.setAdapter(adapter);
                            adapter.setOnAttrAdd(() -> {
                                if (addAttr != null)
                                    addAttr.onAddAttr(holder.getCurrentPosition(), config_info);
                            });
                            // The host receives the file key from the attachment adapter, together
                            // with the row's position and Config_Infos, so it can remove the
                            // matching attachment.
                            adapter.setOnAttrDel((filekey) -> {
                                if (delAttr != null)
                                    delAttr.onDelAttr(holder.getCurrentPosition(), config_info, filekey);
                            });
                        }
                    } else {
                        LogUtils.e("fuyongattr");
                    }
                }
                break;
            case "cell5add":
                // Without a value entry the row is left as the recycled view had it.
                if (hashMap.get("value") != null) {
                    initCompData((Completion_Ask) hashMap.get("value"), holder, (Boolean) hashMap.get("canComEdit"));
                }
                break;
            case "cell5":
                // Draws nothing. It only updates the adapter-wide canComEdit field from the row.
                if (hashMap.get("canComEdit") != null)
                    canComEdit = (Boolean) hashMap.get("canComEdit");
                break;
            case "cell6":
                ImageView im_must1 = (ImageView) holder.getView(R.id.iv_must);
                if ((Boolean) hashMap.get("is_required")) {
                    im_must1.setVisibility(View.VISIBLE);
                } else {
                    im_must1.setVisibility(View.INVISIBLE);
                }
                EditText mEdt = (EditText) holder.getView(R.id.item_create_task_cell6_edt);
                // field_key must be present. The value "name" marks the built-in name field, whose
                // edits are also copied into the host activity's name field.
                final String field_key = hashMap.get("field_key").toString();
                final Config_Infos config_infos3 = (Config_Infos) hashMap.get("config_infos");
                if (hashMap.get("canEdit") != null) {//是否可编辑
                    if ((Boolean) hashMap.get("canEdit")) {
                        mEdt.setEnabled(true);
                    } else {
                        mEdt.setEnabled(false);
                    }
                } else {
                    mEdt.setEnabled(true);
                }
                TextWatcher watcher3 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Unlike cell2, nothing is written when the row has no Config_Infos, not
                        // even the map's field_value.
                        if (config_infos3 != null) {
                            if ("name".equals(field_key)) {
                                if (mContext instanceof CreateTaskActivity) {
                                    ((CreateTaskActivity) mContext).mModel.name = s.toString();
                                    config_infos3.field_value = s.toString();
                                } else if (mContext instanceof CreateNodeActivity) {
                                    ((CreateNodeActivity) mContext).mNodes.name = s.toString();
                                    config_infos3.field_value = s.toString();
                                }
                            } else {
                                config_infos3.field_value = s.toString();
                            }
                            hashMap.put("field_value", s.toString());
                        }
                    }
                };
                if (mEdt.getTag() instanceof TextWatcher) mEdt.removeTextChangedListener((TextWatcher) mEdt.getTag());
                // Filters are cleared before setText, because EditText applies filters to set text
                // too. A short limit left by the previous row would otherwise cut this row's
                // value.
                mEdt.setFilters(new InputFilter[0]);
                mEdt.setText(hashMap.get("field_value").toString());
                if (config_infos3 != null) {
                    if ("0".equals(config_infos3.customize_field)) {
                        if (mContext instanceof CreateTaskActivity) mEdt.setHint("请输入任务名称");
                        else if (mContext instanceof CreateNodeActivity) mEdt.setHint("请输入节点名称");
                    } else {
                        mEdt.setHint("请输入" + config_infos3.field_name);
                    }
                    // The built-in name field allows 20 characters and a custom field allows 50.
                    // Without a Config_Infos no limit is applied.
                    mEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter("0".equals(config_infos3.customize_field) ? 20 : 50)});
                }
                mEdt.addTextChangedListener(watcher3);
                mEdt.setTag(watcher3);
                break;
            case "cell7":
                // The chips work on a copy, so deleting a chip leaves the map's value list
                // unchanged. The host learns of the deletion only through objDelete.
                List<Obj_msg> obj_msgList = new ArrayList<>();
                mSwitchIv = (ImageView) holder.getView(R.id.task_cell7_switch);
                TextView tv_addobj = (TextView) holder.getView(R.id.task_cell7_addobj);
                WordWrapView wordWrapView = holder.getView(R.id.wordWrapView);
                if (hashMap.get("value") != null) {
                    List<Obj_msg> obj_msg = (List<Obj_msg>) hashMap.get("value");
                    obj_msgList.addAll(obj_msg);
                } else {
                    mSwitchIv.setVisibility(View.GONE);
                }
                // Shows the object count against a cap of 100. For example, three objects give
                // "添加对象(3/100)".
                holder.setText(R.id.task_cell7_addobj, "添加对象(" + obj_msgList.size() + "/100)");
                // isBatch is unboxed directly, so it must be a non-null Boolean. The switch and
                // its label are shown only when both this row and the adapter allow batch adding.
                if ((Boolean) hashMap.get("isBatch") && canBatch) {
                    holder.getView(R.id.task_cell7_tv).setVisibility(View.VISIBLE);
                    mSwitchIv.setVisibility(View.VISIBLE);
                } else {
                    mSwitchIv.setVisibility(View.GONE);
                    holder.getView(R.id.task_cell7_tv).setVisibility(View.GONE);
                }
                mSwitchIv.setOnClickListener(v -> {
                    // The on/off state is kept as a "true" or "false" string in the switch's tag.
                    // A tag that is null or "true" turns the switch off, and "false" turns it on.
                    if (mSwitchIv.getTag() == null || mSwitchIv.getTag().toString().equals("true")) {
                        mSwitchIv.setImageResource(R.mipmap.icon_switch_off);
                        mSwitchIv.setTag("false");
                    } else {
                        mSwitchIv.setImageResource(R.mipmap.icon_switch_on);
                        mSwitchIv.setTag("true");
                    }
                });
                // Tapping the label acts exactly like tapping the switch itself.
                holder.getView(R.id.task_cell7_tv).setOnClickListener(v -> mSwitchIv.performClick());
                tv_addobj.setOnClickListener(v -> {
                    if (addObjMsg != null) addObjMsg.onAddObjMsg();
                });
                // Passing no Config_Infos sends chip deletions to objDelete instead of into a
                // field value.
                refreshWordWrapView(wordWrapView, obj_msgList, null);

                break;
            case "cell8"://关联对象
                ImageView iv_must1 = (ImageView) holder.getView(R.id.iv_must);
                if ((Boolean) hashMap.get("is_required")) {
                    iv_must1.setVisibility(View.VISIBLE);
                } else {
                    iv_must1.setVisibility(View.INVISIBLE);
                }
                if (hashMap.get("canEdit") != null) {//是否可编辑
                    Boolean canEdit = (Boolean) hashMap.get("canEdit");
                    final Config_Infos config_infos1 = (Config_Infos) hashMap.get("config_infos");
                    // The add button is only hidden, not removed, when the row is read-only. Its
                    // listener is replaced with an empty one so a recycled view's old listener
                    // cannot fire.
                    if (canEdit) {
                        holder.getView(R.id.im_add_object).setVisibility(View.VISIBLE);
                        holder.getView(R.id.im_add_object).setOnClickListener(v -> {//添加
                            if (config_infos1 != null) setClick(config_infos1, hashMap, item.cell_Type, holder.getCurrentPosition());
                        });
                    } else {
                        holder.getView(R.id.im_add_object).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.im_add_object).setOnClickListener(v -> {

                        });
                    }

                    ((WordWrapView) holder.getView(R.id.wordWrapView)).removeAllViews();
                    // The chip area was cleared just above, so a null field_value leaves the row
                    // with no chips.
                    if (hashMap.get("field_value") != null) {
                        // If CommonUtils.IsNull reports the value as empty, binding stops here
                        // with the old chips already cleared.
                        if (CommonUtils.IsNull(hashMap.get("field_value"))) {
                            break;
                        }
                        WordWrapView wordWrapView1 = holder.getView(R.id.wordWrapView);
                        // The chips work on a copy of field_value, stored back in this map, so
                        // deletions through refreshWordWrapView reach both the map and config_infos1.field_value.
                        List<Obj_msg> obj_msgList1 = new ArrayList<>((List<Obj_msg>) hashMap.get("field_value"));
                        hashMap.put("field_value", obj_msgList1);
                        refreshWordWrapView(wordWrapView1, obj_msgList1, config_infos1);
                    }
                }
                break;
        }
    }

    /**
     * Guarded by CommonUtils.isFastDoubleClick. Only cell1 and cell8 rows are handled, and other
     * row types fall through with no effect.
     */
    private void setClick(Config_Infos config_infos, HashMap<String, Object> hashMap, String cell_Type, int pos) {
        //关键时间、时间长度
        if (CommonUtils.isFastDoubleClick()) return;
        if ("cell1".equals(cell_Type) || "cell8".equals(cell_Type)) {
            // A stored Critical_times means an existing key time that is being changed. Without
            // one, the host is asked to handle the field itself through its Config_Infos and
            // position.
            if (hashMap.get("data") != null) {
                Critical_times criticalTimes = (Critical_times) hashMap.get("data");
                cell1Click.changeKeyTime(criticalTimes);
            }else {
                cell1Click.clickFieldKey(config_infos, pos);
            }
        }
    }

    /**
     * Binds one completion requirement row. The Completion_Ask is edited in place: its name, its
     * item list of required kinds and, through the host's view model, its removal.
     */
    private void initCompData(Completion_Ask ask, ViewHolder holder, Boolean canEdit) {
        RecyclerView recyclerView = holder.getView(R.id.item_compl_ask_rv);
        EditText editText = holder.getView(R.id.item_compl_ask_edt);
        ImageView img = holder.getView(R.id.item_compl_ask_iv);
        CheckBox check_ck = holder.getView(R.id.item_compl_ask_check_text);
        CheckBox check_zp = holder.getView(R.id.item_compl_ask_check_img);
        CheckBox check_fj = holder.getView(R.id.item_compl_ask_check_file);
        CheckBox check_dx = holder.getView(R.id.item_compl_ask_check_obj);
        // Tagging the grid with this ask lets listeners created in an earlier binding of this view
        // tell that the view now shows a different ask.
        recyclerView.setTag(ask);
        // A read-only row dims the delete icon and the check area to 30% opacity and disables
        // every input.
        if (!canEdit) {
            editText.setEnabled(false);
            img.setAlpha(0.3f);
            img.setEnabled(false);
            holder.getView(R.id.item_compl_ask_ll).setAlpha(0.3f);
            check_ck.setEnabled(false);
            check_zp.setEnabled(false);
            check_fj.setEnabled(false);
            check_dx.setEnabled(false);
        } else {
            editText.setEnabled(true);
            img.setAlpha(1.0f);
            img.setEnabled(true);
            holder.getView(R.id.item_compl_ask_ll).setAlpha(1.0f);
            check_ck.setEnabled(true);
            check_zp.setEnabled(true);
            check_fj.setEnabled(true);
            check_dx.setEnabled(true);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ask.name = s.toString();
            }
        };
        // Same order as in cell2: remove the old watcher, set the text, then attach the new
        // watcher. This keeps the fill from overwriting another ask's name.
        if (editText.getTag() instanceof TextWatcher) editText.removeTextChangedListener((TextWatcher) editText.getTag());
        editText.setText(ask.name);
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);

        // Removal goes through the host's view model, using the position at tap time.
        img.setOnClickListener(v -> {
            if (mContext instanceof CreateTaskActivity) ((CreateTaskActivity) mContext).mViewModel.delCompletionAsks(holder.getCurrentPosition());
            else if (mContext instanceof CreateNodeActivity) ((CreateNodeActivity) mContext).mViewModel.delCompletionAsks(holder.getCurrentPosition());
        });

        List<Photos> photos = new ArrayList<>();
        // Uploaded pictures become type 0 tiles that carry only their key.
        for (int i = 0; i < ask.photos.size(); i++) {
            Photos photo = new Photos();
            photo.itemType = 0;
            photo.key = ask.photos.get(i);
            photos.add(photo);
        }
        // Pictures not yet uploaded become type 2 tiles with a local path. Their keys come from
        // unLoadKeys at the same index, so that list must be at least as long as unLoadPath.
        for (int i = 0; i < ask.unLoadPath.size(); i++) {
            Photos photo = new Photos();
            photo.itemType = 2;
            photo.path = ask.unLoadPath.get(i);
            photo.key = ask.unLoadKeys.get(i);
            photos.add(photo);
        }
        // For example, three uploaded and two local pictures on an editable row give six tiles:
        // five pictures and one add tile.
        if (photos.size() < 9 && canEdit) {
            Photos photo = new Photos();
            photo.itemType = 1;
            photos.add(photo);
        }
        if (recyclerView.getTag().equals(ask)) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            NodeNinePicNewAdapter adapter = new NodeNinePicNewAdapter(mContext, photos, "", canEdit, holder.getCurrentPosition(), "1");
            recyclerView.setAdapter(adapter);
            adapter.setOnPicAdd(() -> {
                // With three uploaded and two local pictures, the host is told that five already
                // exist.
                if (editPic != null)
                    editPic.onAddPic(ask.photos.size() + ask.unLoadPath.size(), holder.getCurrentPosition(), null);
            });
        }

        // setChecked runs while the listener from the view's previous binding is still attached.
        // When that binding held a different ask, its tag check fails and it only logs, so the old
        // ask's item list is not changed.
        check_ck.setChecked(ask.item.contains("text"));
        // Each checkbox adds or removes its own kind string, here "text", in the ask's item list.
        check_ck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (recyclerView.getTag().equals(ask)) {
                if (isChecked) {
                    ask.item.add("text");
                } else {
                    ask.item.remove("text");
                }
            } else {
                LogUtils.e("fuyong1");
            }

        });

        check_zp.setChecked(ask.item.contains("photos"));
        check_zp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (recyclerView.getTag().equals(ask)) {
                if (isChecked) {
                    ask.item.add("photos");
                } else {
                    ask.item.remove("photos");
                }
            } else {
                LogUtils.e("fuyong2");
            }
        });
        check_fj.setChecked(ask.item.contains("attachments"));
        check_fj.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (recyclerView.getTag().equals(ask)) {
                if (isChecked) {
                    ask.item.add("attachments");
                } else {
                    ask.item.remove("attachments");
                }
            } else {
                LogUtils.e("fuyong3");
            }
        });
        check_dx.setChecked(ask.item.contains("obj_msg"));
        check_dx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (recyclerView.getTag().equals(ask)) {
                if (isChecked) {
                    ask.item.add("obj_msg");
                } else {
                    ask.item.remove("obj_msg");
                }
            } else {
                LogUtils.e("fuyong4");
            }
        });
    }

    /**
     * Any unrecognised type string falls back to 0, which uses the cell1 layout.
     */
    @Override
    public int getItemViewType(int position) {
        String str = mBeans.get(position).cell_Type;
        switch (str) {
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
            case "cell6":
                return 5;
            case "cell7":
                return 6;
            case "cell5add":
                return 7;
            case "cell8":
                return 8;
            default:
                return 0;
        }
    }

    /**
     * Receives the actions of cell1 time rows and of the cell8 add button.
     */
    public interface Cell1Click {
        void changeKeyTime(Critical_times criticalTimes);

        void deleteCriticalTime(String timeKey, int pos);

        void clickFieldKey(Config_Infos config_infos, int pos);
    }

    public void setOnCell1Click(Cell1Click cell1Click) {
        this.cell1Click = cell1Click;
    }

    /**
     * Returns false when no cell7 row has been bound or its switch has not been tapped yet.
     * Otherwise it returns true only when the tag reads "true".
     */
    public boolean getSwitchState() {
        if (mSwitchIv == null) return false;
        if (mSwitchIv.getTag() == null) return false;
        else return mSwitchIv.getTag().toString().equals("true");
    }

    /**
     * num is the number of pictures the field already holds. config_info is null when the pictures
     * belong to a completion requirement.
     */
    public interface EditPic {
        void onAddPic(int num, int position, Config_Infos config_info);
    }

    public void setOnEditPic(EditPic editPic) {
        this.editPic = editPic;
    }

    /**
     * Called when the add entry of an attachment list is tapped, with the row position and the
     * field's Config_Infos.
     */
    public interface AddAttr {
        void onAddAttr(int position, Config_Infos config_info);
    }

    public void setOnAddAttr(AddAttr addAttr) {
        this.addAttr = addAttr;
    }

    /**
     * filekey is the key the attachment adapter reports for the attachment being removed.
     */
    public interface DelAttr {
        void onDelAttr(int position, Config_Infos config_info, String filekey);

    }

    public void setOnDelAttr(DelAttr delAttr) {
        this.delAttr = delAttr;
    }

    /**
     * Raised by the add-object text of cell7 rows. The host then supplies the objects itself.
     */
    public interface AddObjMsg {
        void onAddObjMsg();
    }

    public void setonAddObjMsg(AddObjMsg addObjMsg) {
        this.addObjMsg = addObjMsg;
    }

    /**
     * Receives the remaining list after a cell7 chip is deleted.
     */
    public interface ObjDelete {
        void onObjDelete(List<Obj_msg> obj_msgList);
    }

    public void setOnObjDelete(ObjDelete objDelete) {
        this.objDelete = objDelete;
    }

    /**
     * The view type here comes from getItemViewType, so types 0 to 8 match cell1 through cell8 as
     * listed in the class comment.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        int res = 0;
        switch (viewType) {
            case 0:
                res = R.layout.item_create_task_cell1;
                break;
            case 1:
                res = R.layout.item_create_task_cell2;
                break;
            case 2:
                res = R.layout.item_create_task_cell3;
                break;
            case 3:
                res = R.layout.item_create_task_cell4;
                break;
            case 4:
                res = R.layout.item_create_task_cell5_false;
                break;
            case 5:
                res = R.layout.item_create_task_cell6;
                break;
            case 6:
                res = R.layout.item_create_task_cell7;
                break;
            case 7:
                res = R.layout.item_completion_ask;
                break;
            case 8:
                res = R.layout.common_event_t_object;
                break;
        }
        return res;
    }

    /**
     * Rebuilds the chip row from mDatas. A deletion edits mDatas in place and then either stores
     * it into config_infos.field_value or, when config_infos is null, passes it to objDelete.
     */
    private void refreshWordWrapView(final WordWrapView wordWrapView, final List<Obj_msg> mDatas, final Config_Infos config_infos) {
        wordWrapView.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            // One chip is inflated per object, and its name width is capped at maxWidth.
            View obj_view = LayoutInflater.from(mContext).inflate(R.layout.common_event_t_diy_obj, null);
            TextView tv_objName = obj_view.findViewById(R.id.tv_objName);
            tv_objName.setMaxWidth(maxWidth);
            tv_objName.setText(mDatas.get(i).obj_name);//给对象控件设置值
            ImageView iv_obj_delete = obj_view.findViewById(R.id.iv_delete);
            // The index is captured per chip. It stays correct only because every deletion
            // rebuilds all the chips.
            final int index = i;
            iv_obj_delete.setOnClickListener(v -> {   //为对象删除按钮设置点击事件
                // Removing by index changes the caller's list itself, which is why cell8 stores a
                // copy back into its map before binding.
                mDatas.remove(index);
                if (config_infos != null) {
                    config_infos.field_value = mDatas;
                } else {
                    if (objDelete != null) objDelete.onObjDelete(mDatas);
                }
                // Rebuilding gives every remaining chip a fresh index. For example, deleting index
                // 1 of three chips leaves two chips, now at indexes 0 and 1.
                refreshWordWrapView(wordWrapView, mDatas, config_infos);
            });
            wordWrapView.addView(obj_view);
        }
    }
}
