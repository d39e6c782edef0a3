/*
 * Binds a node-detail list in which each Universal_Cell_Class row carries a cell_Type string and a
 * cell_Value map. getItemViewType maps the string to a numeric type, getItemLayoutId maps that
 * type to a layout, and onBindDataToView fills the layout from the map keys that type uses. The
 * completion-question row ("cell5") is the interactive one: text, tagged objects, photos and
 * attachments are written into the bound Completion_Ask, and checkbox changes and add/delete
 * requests go to listener interfaces the host registers. The canEdit flag, set through setCanEdit,
 * gates every editable control and rebinds all rows when it changes.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderPlanDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.ContractActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Obj_msg;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.DownLoadController;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListBorderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeDetailAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Controllers keyed by string; cancelDownload stops each one that is still loading.
     */
    private Map<String, DownLoadController> mMap_download = new HashMap<>();
    /**
     * Holds only the attachment adapter created by the most recent "cell11" bind, so
     * cancelDownload reaches that one alone.
     */
    private NodeDetailAttachmentAdapter mAttachmentAdapter;

    /**
     * Global edit permission; checked alongside each completion question's own state when deciding
     * what can be changed.
     */
    private boolean canEdit = false; // 能否编辑

    private ChangeSubmitType changeSubmitType; //改变提交情况

    private ReviseExecutor reviseExecutor;  //添加补充执行人

    private CompletionChange completionChange; //改变完工质询

    private AddObjMsg addObjMsg; //添加指定对象
    private DelObjMsg delObjMsg;

    private AddAttr addAttr;//添加附件
    private DelAttr delAttr;//删除附件

    private EditPic editPic;//编辑图片

    /**
     * Maximum pixel width for each tagged-object chip built in refreshWordWrapView.
     */
    private int maxWidth;

    private LayoutInflater inflater;

    private NodeDetailActivity nodeDetailActivity;

    /**
     * Both maxWidth and inflater are computed once here from the base adapter's mContext and
     * reused on every bind.
     */
    public NodeDetailAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
        // The screen width less the pixel value DensityUtils gives for 124 dp, so long object
        // names are capped instead of pushing a chip off the row.
        maxWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 124);

        inflater = LayoutInflater.from(mContext);
        // Set only when the adapter lives in a NodeDetailActivity; the text watcher writes the
        // question being edited into this activity field.
        if (mContext instanceof NodeDetailActivity)
            nodeDetailActivity = (NodeDetailActivity) mContext;
    }

    /**
     * Dispatches on cell_Type; types with no case here (for example an unknown string that
     * getItemViewType sends to type 0) are left as inflated and unbound.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class bean) {
        // A raw Map; each case reads its own keys and casts values to what it expects, so the map
        // must match the cell type.
        Map value = (Map) bean.cell_Value;
        switch (bean.cell_Type) {
            case "cell1": //节点详情Cell1
                // "cell1" is a title/value row; either part falls back to "--" when its key is
                // missing or not a String.
                ListBorderView listBorderView = holder.getView(R.id.item_node_detail);

                if (value.get("title") != null && value.get("title") instanceof String) {
                    listBorderView.setTitle(value.get("title").toString());
                } else listBorderView.setTitle("--");

                if (value.get("value") != null && value.get("value") instanceof String) {
                    listBorderView.setContent(value.get("value").toString());
                } else listBorderView.setContent("--");


                //根据state判断是否可编辑 并设置点击监听
                if (value.get("state") != null && !TextUtils.isEmpty(value.get("state").toString())
                        && value.get("state").equals("submit")) {
                    // The row is editable only when state is "submit" and the canEdit entry's text
                    // is "true"; in that case a click on the root asks the host, via
                    // changeSubmitType, to change the submit choice.
                    listBorderView.setCanEdit(value.get("canEdit").toString().equals("true"));

                    if (value.get("canEdit").toString().equals("true")){
                        holder.getView(R.id.node_detail_cell1_root).setOnClickListener(v -> {
                            changeSubmitType.changeSubmitType();
                        });
                    }
                    else{
                        // A no-op listener rather than none, so a click handler left from a
                        // recycled editable row cannot fire here.
                        holder.getView(R.id.node_detail_cell1_root).setOnClickListener(v->{});
                    }
                } else {
                    listBorderView.setCanEdit(false);

                    holder.getView(R.id.node_detail_cell1_root).setOnClickListener(v->{});
                }

                // Link styling is reset on every bind because a recycled view may still carry the
                // blue colour and click handler from a task-source row.
                listBorderView.setOnClickListener(null);
                listBorderView.setClickable(false);
                listBorderView.setContentColor(R.color.black_272727);

                //任务来源特殊处理（加重要特殊性 点击具体选中任务）
                if (value.get("title") != null && value.get("title") instanceof String &&
                        value.get("title").toString().equals("任务来源")
                        && !TextUtils.isEmpty(value.get("task_from_id").toString())
                        && !TextUtils.isEmpty(value.get("task_from_type").toString())){
                    // For the task-source row with a non-empty source id and type, types "2" and
                    // "3" open the check details screen: "2" passes isInspect true, "3" passes
                    // false. Type "5" opens the contract screen and "4" opens the order plan
                    // screen; any other type stays plain black and unclickable.
                    if (value.get("task_from_type").toString().equals("2")
                            || value.get("task_from_type").toString().equals("3")){

                        listBorderView.setContentColor(R.color.blue_2F48B7);

                        listBorderView.setOnClickListener(v->{
                            boolean isInspect;
                            if (value.get("task_from_type").toString().equals("2")){ //巡检
                                isInspect = true;
                            }
                            else{//养护
                                isInspect = false;
                            }

                            // mContext is cast to NodeDetailActivity here, so this link only works
                            // when the adapter is hosted by that activity; project_id must be
                            // present in the map.
                            CheckDetailsActivityHelp.launch((NodeDetailActivity)mContext,
                                    value.get("task_from_id").toString(), null, null, value.get("project_id").toString(),
                                    isInspect,
                                    "", false,false);
                        });
                    }
                    else if (value.get("task_from_type").toString().equals("5")){

                        listBorderView.setContentColor(R.color.blue_2F48B7);

                        listBorderView.setOnClickListener(v->{
                            ContractActivity.launch((NodeDetailActivity)mContext, value.get("task_from_id").toString());
                        });
                    }

                    else if (("4").equals(value.get("task_from_type").toString())){
                        listBorderView.setContentColor(R.color.blue_2F48B7);

                        listBorderView.setOnClickListener(v->{
                            OrderPlanDetailActivity.launch((NodeDetailActivity)mContext, value.get("task_from_id").toString());
                        });
                    }

                }

                break;
            case "cell2":
                if (value.get("content") != null && value.get("content") instanceof String) {
                    holder.setText(R.id.node_detail_cell2_tv, value.get("content").toString());
                } else holder.setText(R.id.node_detail_cell2_tv, "--");
                break;
            case "cell8": //图片cell
                // "cell8" shows a picture grid; the value key is expected to be an ArrayList of
                // maps.
                holder.setText(R.id.node_detail_cell8_title, value.get("title").toString());

                ArrayList<Map> value_list = (ArrayList<Map>) value.get("value");

                RecyclerView recycler_pic = holder.getView(R.id.node_detail_cell8_recycler);

                if (!CommonUtils.IsNull(value_list)) {
                    // Three-column grid; the recycler is hidden when CommonUtils.IsNull flags the
                    // list, so an empty section takes no space.
                    recycler_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
                    recycler_pic.setAdapter(new NodeDetailPicAdapter(mContext, (List) value_list));
                    recycler_pic.setVisibility(View.VISIBLE);
                } else {
                    recycler_pic.setVisibility(View.GONE);
                }
                break;

            case "cell9": //审核执行人

                // "cell9" shows auditors or executors; the state key selects which.
                holder.setText(R.id.node_detail_cell9_title, value.get("title").toString());

                //state
                // audit 审核
                // executor 执行

                if (!TextUtils.isEmpty(value.get("state").toString()) && value.get("state").toString().equals("executor")) { //执行人
                    // In executor mode the "value" entry holds the Executers list and the
                    // displayed text comes from the separate "executor" key.
                    List<Executers> executers = (List<Executers>)value.get("value");
                    holder.setText(R.id.node_detail_cell9_content, value.get("executor").toString());

                    //判断是否可编辑执行人
                    if (value.get("canEdit").toString().equals("true")) {
                        holder.setVisible(R.id.node_detail_cell9_edit);

                        // When editable, a tap hands the current executor list to reviseExecutor;
                        // otherwise a no-op listener replaces any one left from a recycled row.
                        holder.getView(R.id.node_detail_cell9_relative).setOnClickListener(v -> {
                            reviseExecutor.reviseExecutor(executers);
                        });
                    } else {
                        holder.setInVisible(R.id.node_detail_cell9_edit);
                        holder.getView(R.id.node_detail_cell9_relative).setOnClickListener(v ->{});
                    }
                } else if (!TextUtils.isEmpty(value.get("state").toString()) && value.get("state").toString().equals("audit")) {
                    holder.setInVisible(R.id.node_detail_cell9_edit);
                    // In audit mode and any other state, the "value" entry is shown as text and
                    // the edit icon is hidden.
                    holder.setText(R.id.node_detail_cell9_content, value.get("value").toString());
                    Log.e("=======value", value.get("value").toString());
                } else {
                    holder.setInVisible(R.id.node_detail_cell9_edit);
                    holder.setText(R.id.node_detail_cell9_content, value.get("value").toString());
                }
                break;

            case "cell5": //完工质询
                // "cell5" is a completion question; when the value is null, only the three views
                // reset below are touched.
                Completion_Ask completion_ask = (Completion_Ask) value.get("value");
                //初始化状态（避免复用 模拟勾选状态）
                holder.setInVisible(R.id.cb_task_detial_completion_ask_left);
                holder.setInVisible(R.id.tv_task_detial_completion_ask_no_complt);
                holder.setInVisible(R.id.et_task_detial_completion_ask);

                //若为空（一种情况 固定字段没有返回）
                if (completion_ask != null) {

                    //名字
                    TextView tv_completion_ask_name = holder.getView(R.id.tv_task_detial_completion_ask_name);
                    tv_completion_ask_name.setText(completion_ask.name);

                    //checkbox
                    CheckBox cb_completion_ask = holder.getView(R.id.cb_task_detial_completion_ask_right);
                    // Tagging the checkbox with its question lets the change listener tell whether
                    // the checkbox still belongs to that question after recycling.
                    cb_completion_ask.setTag(completion_ask);

                    String state = completion_ask.state;
                    if (TextUtils.isEmpty(state))
                        state = "0";
                    // Checked exactly when state is "1"; an empty state is treated as "0". This
                    // setChecked runs before the new listener is attached, so a listener left from
                    // a previous bind may fire; the tag comparison below drops that case.
                    cb_completion_ask.setChecked(("1").equals(state));

                    // A touch marks the name view's tag true before the checkbox handles the
                    // event; returning false lets the checkbox still toggle.
                    cb_completion_ask.setOnTouchListener((v, event) -> {
                        tv_completion_ask_name.setTag(true);
                        return false;
                    });
                    //选中事件
                    tv_completion_ask_name.setTag(false);
                    cb_completion_ask.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (tv_completion_ask_name.getTag() != null && (Boolean) tv_completion_ask_name.getTag()) {
                            // The listener's own question must equal the checkbox's current tag; a
                            // stale listener from a recycled bind fails this and only logs.
                            if (completion_ask.equals(cb_completion_ask.getTag())) {
                                //isChecked回调
                                completionChange.completionChange(isChecked, completion_ask.id, holder.getCurrentPosition());
                            } else {
                                LogUtils.e("fuyong");
                            }
                        }
                    });

                    //图片cell
                    RecyclerView rv_task_detial_completion_ask_photo = holder.getView(R.id.rv_task_detial_completion_ask_photo);
                    // Reference photos of the question are shown read-only: each key becomes a
                    // Photos tile of itemType 0 and the adapter gets false for its editable flag.
                    if (!CommonUtils.IsNull(completion_ask.photos)) {

                        List<Photos> photos = new ArrayList<>();
                        for (int i = 0; i < completion_ask.photos.size(); i++) {
                            Photos photo = new Photos();
                            photo.itemType = 0;
                            photo.key = completion_ask.photos.get(i);

                            photos.add(photo);
                        }

                        rv_task_detial_completion_ask_photo.setLayoutManager(new GridLayoutManager(mContext, 3));
                        rv_task_detial_completion_ask_photo.setAdapter(new NodeNinePicNewAdapter(mContext, photos, "", false, holder.getCurrentPosition(), "2"));

                        rv_task_detial_completion_ask_photo.setVisibility(View.VISIBLE);
                    } else {
                        rv_task_detial_completion_ask_photo.setVisibility(View.GONE);
                    }

                    LinearLayout ll_task_detial_completion_ask = holder.getView(R.id.ll_task_detial_completion_ask);
                    // Names the inputs this question asks for: "text", "obj_msg", "photos" and
                    // "attachments"; other strings are ignored.
                    ArrayList<String> item = completion_ask.item;

                    if (!CommonUtils.IsNull(item)) {

                        //勾选框是否可编辑

                        boolean write_flag = false;
                        // write_flag becomes true as soon as one requested input already has
                        // content. Example: item ["text", "photos"] with empty text and one photo
                        // key skips text, then finds photos and stops.
                        for (int i = 0, len = item.size(); i < len; i++) {
                            if ("text".equals(item.get(i))) {
                                if (!TextUtils.isEmpty(completion_ask.ask.text)) {
                                    write_flag = true;
                                    break;
                                }
                            } else if ("obj_msg".equals(item.get(i))) {
                                if (!CommonUtils.IsNull(completion_ask.ask.obj_msg)) {
                                    write_flag = true;
                                    break;
                                }
                            } else if ("photos".equals(item.get(i))) {
                                if (!CommonUtils.IsNull(completion_ask.ask.photos)) {
                                    write_flag = true;
                                    break;
                                }
                            } else if ("attachments".equals(item.get(i))) {
                                if (!CommonUtils.IsNull(completion_ask.ask.attachments)) {
                                    write_flag = true;
                                    break;
                                }
                            }
                        }

                        // With edit rights the checkbox is enabled when something is filled in or
                        // it is already checked, so a question can be unchecked but not checked
                        // while empty; otherwise it is disabled and dimmed to 0.3 alpha.
                        if (canEdit) { //有编辑权限

                            if (write_flag) { //已有检查项填写
                                cb_completion_ask.setEnabled(true);
                                cb_completion_ask.setAlpha(1f);
                            } else {
                                if (("1").equals(state)) { //不全是灰色
                                    cb_completion_ask.setEnabled(true);
                                    cb_completion_ask.setAlpha(1f);
                                } else { //全部灰色
                                    cb_completion_ask.setEnabled(false);
                                    cb_completion_ask.setAlpha(0.30f);
                                }
                            }

                        } else { //没有编辑权限
                            cb_completion_ask.setEnabled(false);
                            cb_completion_ask.setAlpha(0.30f);
                        }

                        boolean isShow = false;
                        View view_task_detial_completion_ask = holder.getView(R.id.view_task_detial_completion_ask);

                        EditText et_task_detial_compltion_ask_text = holder.getView(R.id.et_task_detial_completion_ask_text);
                        TextView tv_task_detial_compltion_ask_add_obj = holder.getView(R.id.tv_task_detial_completion_ask_add_obj);
                        WordWrapView wordWrapView = holder.getView(R.id.wordWrapView);

                        RecyclerView rv_task_detial_compltion_ask_photos = holder.getView(R.id.rv_task_detial_completion_ask_photos);

                        RecyclerView rv_task_detial_completion_ask_attachments = holder.getView(R.id.rv_task_detial_completion_ask_attachments);

                        // Text is editable only while the question is unchecked (state "0"); a
                        // checked question shows its saved text read-only with no hint.
                        if (item.contains("text")) {

                            if (("0").equals(state)) {
                                //可编辑
                                if (canEdit) {
                                    et_task_detial_compltion_ask_text.setEnabled(true);
                                } else { //不可编辑
                                    et_task_detial_compltion_ask_text.setEnabled(false);
                                }

                                // Writes the trimmed text back into the question and records the
                                // question on the activity. It rebinds the row only when the text
                                // turns from empty to non-empty or becomes empty, so the checkbox
                                // enable rule is recomputed. Example: typing "a" into an empty box
                                // rebinds once, typing "b" does not, and clearing the box rebinds
                                // again.
                                TextWatcher watcher = new TextWatcher() {
                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        nodeDetailActivity.completion_ask = completion_ask;
                                        completion_ask.ask.text = s.toString().trim();

                                        if (!completion_ask.is_edit_text) {
                                            if(!TextUtils.isEmpty(s.toString().trim())&& s.toString().trim().length()>0){
                                                completion_ask.is_edit_text = true;

                                                updateAdapter(holder.getCurrentPosition());
                                            }
                                        }

                                        // This branch does not check the previous flag, so every
                                        // change that leaves the box empty schedules a rebind.
                                        if (TextUtils.isEmpty(s.toString().trim()))  {
                                            completion_ask.is_edit_text = false;

                                            updateAdapter(holder.getCurrentPosition());
                                        }
                                    }

                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }
                                };

                                // The watcher from the previous bind is kept in the tag; removing
                                // it before setText stops that text from being written into
                                // another question's model.
                                if (et_task_detial_compltion_ask_text.getTag() instanceof TextWatcher)
                                    et_task_detial_compltion_ask_text.removeTextChangedListener((TextWatcher) et_task_detial_compltion_ask_text.getTag());

                                // Set before the new watcher is attached, so restoring saved text
                                // does not count as an edit.
                                et_task_detial_compltion_ask_text.setText(completion_ask.ask.text);

                                // Brings is_edit_text in line with the restored text, so the
                                // watcher's first change compares against the real starting state.
                                if (!TextUtils.isEmpty(completion_ask.ask.text)) {
                                    completion_ask.is_edit_text = true;
                                }else {
                                    completion_ask.is_edit_text = false;
                                }

                                // Puts the cursor after existing text so the user continues typing
                                // at the end.
                                if (!TextUtils.isEmpty(completion_ask.ask.text))
                                    et_task_detial_compltion_ask_text.setSelection(completion_ask.ask.text.length());

                                et_task_detial_compltion_ask_text.setHint("请输入（不超过200个汉字）");
                                et_task_detial_compltion_ask_text.addTextChangedListener(watcher);

                                // Remembered so the next bind of this view can detach it.
                                et_task_detial_compltion_ask_text.setTag(watcher);
                            } else { //不可编辑
                                et_task_detial_compltion_ask_text.setEnabled(false);
                                if (et_task_detial_compltion_ask_text.getTag() instanceof TextWatcher)
                                    et_task_detial_compltion_ask_text.removeTextChangedListener((TextWatcher) et_task_detial_compltion_ask_text.getTag());
                                et_task_detial_compltion_ask_text.setText(completion_ask.ask.text);
                                et_task_detial_compltion_ask_text.setHint("");
                            }

                            et_task_detial_compltion_ask_text.setVisibility(View.VISIBLE);

                            isShow = true;
                        } else {
                            et_task_detial_compltion_ask_text.setVisibility(View.GONE);
                        }

                        if (item.contains("obj_msg")) {
                            // The add-object control follows canEdit. State "0" shows it as a blue
                            // "@add object" button with removable chips; a checked question shows
                            // a black "@name" list with no action.
                            if (canEdit) {
                                tv_task_detial_compltion_ask_add_obj.setEnabled(true);
                            } else {
                                tv_task_detial_compltion_ask_add_obj.setEnabled(false);
                            }
                            if (("0").equals(state)) {

                                tv_task_detial_compltion_ask_add_obj.setTextColor(mContext.getResources().getColor(R.color.blue_2F48B7));
                                tv_task_detial_compltion_ask_add_obj.setText("@"+"添加对象");

                                tv_task_detial_compltion_ask_add_obj.setOnClickListener(v -> {
                                    if (null != addObjMsg) {
                                        // Reports the question id and adapter position; the host
                                        // is expected to add the object and refresh the row.
                                        addObjMsg.onAddObjMsg(completion_ask.id, holder.getCurrentPosition());
                                    }
                                });

                                refreshWordWrapView(wordWrapView, completion_ask.ask.obj_msg, completion_ask.id, holder.getCurrentPosition());

                                wordWrapView.setVisibility(View.VISIBLE);
                            } else {
                                tv_task_detial_compltion_ask_add_obj.setOnClickListener(v->{
                                });

                                refreshObjTextView(tv_task_detial_compltion_ask_add_obj, completion_ask.ask.obj_msg);
                                wordWrapView.setVisibility(View.GONE);
                            }

                            tv_task_detial_compltion_ask_add_obj.setVisibility(View.VISIBLE);

                            isShow = true;
                        } else {
                            tv_task_detial_compltion_ask_add_obj.setVisibility(View.GONE);
                            wordWrapView.setVisibility(View.GONE);
                        }
                        if (item.contains("photos")) { //图片
                            // Saved photo keys become display tiles of itemType 0; a single
                            // trailing itemType 1 tile acts as the add button.
                            List<Photos> photos = new ArrayList<>();
                            if (!CommonUtils.IsNull(completion_ask.ask.photos)) {
                                for (int i = 0; i < completion_ask.ask.photos.size(); i++) {
                                    Photos photo = new Photos();

                                    photo.itemType = 0;
                                    photo.key = completion_ask.ask.photos.get(i);

                                    photos.add(photo);
                                }
                            }
                            // The add tile appears only below 9 photos, with edit rights and an
                            // unchecked question. Example: 8 photos give 9 tiles with the add tile
                            // last; 9 photos give no add tile.
                            if (photos.size() < 9&&canEdit&&("0").equals(state)) { //添加图片
                                Photos photo = new Photos();
                                photo.itemType = 1;

                                photos.add(photo);
                            }

                            if (!CommonUtils.IsNull(photos)) {

                                rv_task_detial_compltion_ask_photos.setLayoutManager(new GridLayoutManager(mContext, 3));
                                NodeNinePicNewAdapter nodeNinePicNewAdapter = new NodeNinePicNewAdapter(mContext, photos, "", ("0").equals(state), holder.getCurrentPosition(), "2");
                                rv_task_detial_compltion_ask_photos.setAdapter(nodeNinePicNewAdapter);


                                //添加图片
                                nodeNinePicNewAdapter.setOnPicAdd(() -> {
                                    if (null != editPic) {
                                        // Passes the question's current photo count, not the tile
                                        // count, so the add tile is not counted.
                                        editPic.onAddPic(completion_ask.ask.photos.size(), completion_ask.id, holder.getCurrentPosition());
                                    }
                                });

                                rv_task_detial_compltion_ask_photos.setVisibility(View.VISIBLE);
                            } else {
                                rv_task_detial_compltion_ask_photos.setVisibility(View.GONE);
                            }
                            isShow = true;
                        } else {
                            rv_task_detial_compltion_ask_photos.setVisibility(View.GONE);
                        }

                        if (item.contains("attachments")) { //附件（+文件类型）
                            // Copies key, name and type into new itemType 0 items, so the list
                            // handed to the adapter is separate from the question's own attachment
                            // list.
                            List<Attachments> attachments = new ArrayList<>();
                            if (!CommonUtils.IsNull(completion_ask.ask.attachments)) {
                                for (int i = 0; i < completion_ask.ask.attachments.size(); i++) {
                                    Attachments attachment = new Attachments();
                                    attachment.itemType = 0;

                                    attachment.key = completion_ask.ask.attachments.get(i).key;
                                    attachment.name = completion_ask.ask.attachments.get(i).name;
                                    attachment.type = completion_ask.ask.attachments.get(i).type;

                                    attachments.add(attachment);
                                }
                            }
                            // Same rule as photos: one add entry of itemType 1 while there are
                            // fewer than 9 attachments and the question is editable and unchecked.
                            if (attachments.size() < 9&&canEdit&&("0").equals(state)) { //添加附件
                                Attachments attachment = new Attachments();
                                attachment.itemType = 1;

                                attachments.add(attachment);
                            }

                            if (!CommonUtils.IsNull(attachments)) {

                                rv_task_detial_completion_ask_attachments.setLayoutManager(new LinearLayoutManager(mContext));

                                // Editable flag follows the question's state; add and delete
                                // requests are forwarded with the question id and the row's
                                // current position.
                                NodeAddRemarkAttachmentAdapter adapter = new NodeAddRemarkAttachmentAdapter(mContext, attachments, 2, ("0").equals(state));
                                rv_task_detial_completion_ask_attachments.setAdapter(adapter);
                                rv_task_detial_completion_ask_attachments.setVisibility(View.VISIBLE);

                                //点击添加附件
                                adapter.setOnAttrAdd(() -> {
                                    if (null != addAttr) {
                                        addAttr.onAddAttr(completion_ask.id, holder.getCurrentPosition());
                                    }
                                });
                                //删除附件
                                adapter.setOnAttrDel(key -> {
                                    if (null != delAttr) {
                                        delAttr.onDelAttr(key, completion_ask.id, holder.getCurrentPosition());
                                    }
                                });

                                rv_task_detial_completion_ask_attachments.setVisibility(View.VISIBLE);
                            } else {
                                rv_task_detial_completion_ask_attachments.setVisibility(View.GONE);
                            }

                            isShow = true;
                        } else {
                            rv_task_detial_completion_ask_attachments.setVisibility(View.GONE);
                        }

                        //最后一行加分割线
                        ll_task_detial_completion_ask.setVisibility(View.VISIBLE);
                        if (isShow) {
                            view_task_detial_completion_ask.setVisibility(View.VISIBLE);
                        } else {
                            view_task_detial_completion_ask.setVisibility(View.GONE);
                        }

                    } else {
                        //都不显示
                        ll_task_detial_completion_ask.setVisibility(View.GONE);

                        // With no requested inputs, the checkbox can only be unchecked: it is
                        // enabled just when editing is allowed and the question is already
                        // checked.
                        if (canEdit) {
                            if (("1").equals(state)) { //不全是灰色
                                cb_completion_ask.setEnabled(true);
                                cb_completion_ask.setAlpha(1f);
                            } else { //全部灰色
                                cb_completion_ask.setEnabled(false);
                                cb_completion_ask.setAlpha(0.30f);
                            }

                        } else { //没有编辑权限
                            cb_completion_ask.setEnabled(false);
                            cb_completion_ask.setAlpha(0.30f);
                        }

                    }

                }

                break;

            case "cell10": //节点评论
                // "cell10" is a comment row; its text comes from the content key.
                holder.setText(R.id.node_detail_cell13_tv, value.get("content").toString());
                break;
            case "cell11": //附件
                holder.setText(R.id.node_detail_cell11_title, value.get("title").toString());

                // "cell11" lists attachments; a new NodeDetailAttachmentAdapter replaces
                // mAttachmentAdapter on each bind.
                ArrayList<Map> value_attachment_list = (ArrayList<Map>) value.get("value");

                RecyclerView recycler_attachment = holder.getView(R.id.node_detail_cell11_recycler);

                if (!CommonUtils.IsNull(value_attachment_list)) {
                    recycler_attachment.setLayoutManager(new LinearLayoutManager(mContext));
                    mAttachmentAdapter = new NodeDetailAttachmentAdapter(mContext, (List) value_attachment_list);
                    recycler_attachment.setAdapter(mAttachmentAdapter);
                    recycler_attachment.setVisibility(View.VISIBLE);
                } else {
                    recycler_attachment.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 流式布局 添加指定对象
     *
     * @param wordWrapView    布局
     * @param list_obj_msg    list集合
     * @param task_id         任务id
     * @param currentPosition 当前下标
     */
    private void refreshWordWrapView(WordWrapView wordWrapView, List<Obj_msg> list_obj_msg, String task_id, int currentPosition) {
        // Rebuilds every chip from scratch, so removed objects vanish without tracking;
        // list_obj_msg must not be null.
        wordWrapView.removeAllViews();

        //重新生成
        for (int i = 0, len = list_obj_msg.size(); i < len; i++) {
            // Inflated with no parent; the WordWrapView places each chip itself.
            View child = inflater.inflate(R.layout.common_event_t_diy_obj, null);
            TextView tv_objName = child.findViewById(R.id.tv_objName);
            tv_objName.setMaxWidth(maxWidth);
            tv_objName.setText(list_obj_msg.get(i).obj_name);

            // Copied into an effectively final local so each delete button reports its own index
            // in list_obj_msg.
            int item = i;
            child.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                if (null != delObjMsg) {
                    delObjMsg.onDelObjMsg(item, task_id, currentPosition);
                }
            });

            wordWrapView.addView(child);
        }
    }

    /**
     * 刷新文本
     *
     * @param tv_task_detial_compltion_ask_add_obj textView
     * @param list_obj_msg                         数据源
     */
    private void refreshObjTextView(TextView tv_task_detial_compltion_ask_add_obj, List<Obj_msg> list_obj_msg) {
        // Builds one line of "@name " entries. Example: objects A and B give "@A @B " with a
        // trailing space; an empty list gives empty text.
        tv_task_detial_compltion_ask_add_obj.setTextColor(mContext.getResources().getColor(R.color.black_272727));
        StringBuilder obj_name = new StringBuilder();

        for (int i = 0, len = list_obj_msg.size(); i < len; i++) {
            obj_name.append("@").append(list_obj_msg.get(i).obj_name).append(" ");
        }
        tv_task_detial_compltion_ask_add_obj.setText(obj_name.toString());
    }

    /**
     * 是否可编辑
     */
    public void setCanEdit(boolean canEdit) {
        // Every row depends on this flag, so the whole list is rebound rather than single items.
        this.canEdit = canEdit;

        notifyDataSetChanged();
    }

    /**
     * 指定对象 内部接口
     */
    public interface AddObjMsg {
        /**
         * Asks the host to add a tagged object to the question with this id at this row.
         */
        void onAddObjMsg(String task_id, int currentPosition);
    }

    /**
     * 指定对象
     */
    public void setOnAddObjMsg(AddObjMsg addObjMsg) {
        this.addObjMsg = addObjMsg;
    }

    public interface DelObjMsg {
        /**
         * item is the index of the chip within the question's object list.
         */
        void onDelObjMsg(int item, String task_id, int currentPosition);
    }

    /**
     * 删除指定对象
     */
    public void setOnDelObjMsg(DelObjMsg delObjMsg) {
        this.delObjMsg = delObjMsg;
    }

    public interface AddAttr {
        /**
         * Asks the host to add an attachment to the question with this id.
         */
        void onAddAttr(String task_id, int currentPosition);
    }

    /**
     * 添加附件
     */
    public void setOnAddAttr(AddAttr addAttr) {
        this.addAttr = addAttr;
    }

    public interface DelAttr {
        /**
         * url receives the key the attachment adapter reports for the entry being deleted.
         */
        void onDelAttr(String url, String task_id, int currentPosition);
    }

    /**
     * 删除附件
     */
    public void setOnDelAttr(DelAttr delAttr) {
        this.delAttr = delAttr;
    }

    public interface EditPic {
        /**
         * size is the number of photos the question already holds.
         */
        void onAddPic(int size, String task_id, int currentPosition);
    }

    /**
     * 编辑图片（添加）
     */
    public void setOnEditPic(EditPic editPic) {
        this.editPic = editPic;
    }

    public interface ChangeSubmitType{
        /**
         * Fired from an editable submit row when it is tapped.
         */
        void changeSubmitType();
    }

    /**
     * 改变审批状态
     */
    public void setChangeSubmitType(ChangeSubmitType changeSubmitType) {
        this.changeSubmitType = changeSubmitType;
    }

    public interface ReviseExecutor{
        /**
         * Receives the executor list taken from the row's value entry.
         */
        void reviseExecutor(List<Executers> executers);
    }

    /**
     * 修改补充执行人
     */
    public void setOnReviseExecutor(ReviseExecutor reviseExecutor) {
        this.reviseExecutor = reviseExecutor;
    }

    public interface CompletionChange{
        /**
         * Fired only for touch-started changes on a checkbox still tagged with its own question.
         */
        void completionChange(boolean isChecked, String id, int position);
    }

    /**
     * isChecked改变的事件
     */
    public void setOnCompletionChange(CompletionChange completionChange) {
        this.completionChange = completionChange;
    }

    @Override
    protected int getItemLayoutId(int itemType) {
        // Each type returned by getItemViewType has a layout here; 0 is returned for any other
        // type.
        switch (itemType) {
            case 0:
                return R.layout.item_node_detail_cell1;
            case 1:
                return R.layout.item_node_detail_cell2_new;
            case 4:
                return R.layout.item_task_detial_completion_ask;
            case 7:
                return R.layout.item_node_detail_cell8;
            case 8:
                return R.layout.item_node_detail_cell9;
            case 9:
                return R.layout.item_node_detail_cell11;
            case 11:
                return R.layout.item_node_detail_cell13;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with the cases in onBindDataToView; any unknown cell_Type falls to
        // type 0 and gets the "cell1" layout.
        Universal_Cell_Class bean = mBeans.get(position);
        String cell_Type = bean.cell_Type;
        switch (cell_Type) {
            case "cell1":
                return 0;
            case "cell2":
                return 1;
            case "cell5":
                return 4;
            case "cell8":
                return 7;
            case "cell9":
                return 8;
            case "cell11":
                return 9;
            case "cell10":
                return 11;
            default:
                return 0;
        }
    }

    public void cancelDownload() {
        //取消下载
        if (!CommonUtils.IsNull(mMap_download))
            for (String key : mMap_download.keySet()) {
                // Only controllers that report loading are stopped; others are left as they are.
                DownLoadController controller = mMap_download.get(key);
                if (controller.isLoading())
                    controller.stop();
            }

        // Also cancels downloads in the most recently bound attachment list.
        if (mAttachmentAdapter != null)
            mAttachmentAdapter.cancelDownload();

    }

    /**
     * Posting defers notifyItemChanged until the current callback has finished, because
     * RecyclerView rejects change notifications made while it is computing a layout; mContext must
     * be a NodeDetailActivity.
     */
    private void updateAdapter(int pos) {
        ((NodeDetailActivity) mContext).mRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                NodeDetailAdapter.this.notifyItemChanged(pos);
            }
        });
    }
}
