/*
 * Renders the header row of a node-application review screen and collects the reviewer's decision
 * from it. On binding a "cell1" row, it fills in the applicant, time, content and media, then
 * titles the row as an extension, a person-change or a completion request based on the row's
 * flags. It wires three mutually exclusive decision buttons, which reveal the unqualified and
 * refuse sections. It also rebuilds a flattened, numbered list of returnable nodes in which the
 * reviewer ticks nodes and writes opinions. The hosting screen calls the getters afterwards to
 * read the decision, the opinion, the reasons, the ticked nodes and the re-audit nodes, so a cell1
 * bind must happen before any of them is used.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeApplyDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeLowerDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeUnqualifiedLowerActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetNodesByTaskNodeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Modified_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Re_audit_stream_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reason_Completion_item_asks_obj_photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ChoseView.ChoosePersonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 节点申请审核top
 */
public class TaskAuditTopAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * Filled only by the re-audit adapter's check callback, which adds on check and removes on
     * uncheck. It is public and is not cleared on rebind, so ticks survive notifyDataSetChanged.
     */
    public ArrayList<Re_audit_stream_nodes> mReAuditList = new ArrayList<>();
    private TextView mCbAsk, mCbLower;
    private RadioButton mRbAgree, mRbDisagree, mRbReject;
    private RelativeLayout mRelativeUnqualified, mRelativeRefuse;
    private TextView mTvLower;
    private LinearLayout mNodeNodeLinear;
    private LinearLayout node_apply_linear_node;
    private LinearLayout node_apply_linear_ask;
    /**
     * Flat depth-first list of returnable nodes, numbered like "1", "1-1", "2". It is rebuilt on
     * each cell1 bind, and the node rows, getNodesList and the lower-activity intent all read it.
     */
    private ArrayList<Modified_nodes> mNodesList = new ArrayList<>();
    /**
     * Starts empty and is replaced only by notifyDataSetChanged(ArrayList). It feeds the re-audit
     * adapter, not the rows of this adapter, which come from the constructor argument passed to
     * super.
     */
    private List<Universal_Cell_Class> data_array = new ArrayList<>();
    private GetTaskNodeByIdModel mNodeModel;
    /**
     * Holds one of "agree", "disagree" or "reject", set by the matching radio listener. It
     * defaults to "agree" so getCheck has a value before any button is touched.
     */
    public String checkString = "agree";
    private Reasons mReasons;
    /**
     * Set only through isShow. When false, the bind hides the detail views and drops the
     * remembered editor focus.
     */
    private boolean isTopShow;
    private EditText descEt;
    private QuestionDescriptionViews node_apply_detail_opinion;
    private ChangeTopState changeTopState;
    /**
     * Records that the opinion editor has had focus while expanded, so a later expanded rebind can
     * give focus back after the views are redrawn.
     */
    private boolean isClickEdittext = false;
    /**
     * Passed through as the "type" extra when opening the read-only node detail screen.
     */
    private String mType;
    //节点附加审核意见添加
    private RecyclerView node_apply_recycler_com_ask;

    //批量打回节点数据
    private List<GetNodesByTaskNodeIdModel> mNodeList = new ArrayList<>();

    /**
     * Rows go to the base adapter, while the separate data_array field starts empty.
     */
    public TaskAuditTopAdapter(Context context, List<Universal_Cell_Class> data_array, String type) {
        super(context, data_array);
        mType = type;
    }

    /**
     * Each cell1 row's cell_Value must be a HashMap with "value", "nodeList", "processes",
     * "nodeModel" and a non-null "extension_flag". "replace_person_flag" may be absent. Each bind
     * also overwrites the view fields, so the latest bound cell1 row is the one the getters read.
     */
    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        //数值赋值
        HashMap<String, Object> mData = (HashMap<String, Object>) bean.cell_Value;
        switch (bean.cell_Type) {

            case "cell1":
                Audit_process item = (Audit_process) mData.get("value");

                // Source tree for the batch-return list. Its children are flattened further down
                // by resolveData.
                mNodeList = (List<GetNodesByTaskNodeIdModel>) mData.get("nodeList");

                //审核不合格历史记录
                ArrayList processes = (ArrayList) mData.get("processes");

                // Kept in a field because the click listeners and getReasons read it after the
                // bind returns.
                mNodeModel = (GetTaskNodeByIdModel) mData.get("nodeModel");
                holder.setText(R.id.task_audit_top_cell1_name, item.submitter_name)
                        //格式化时间戳
                        .setText(R.id.task_audit_top_cell1_time, DateUtil.fromatSysData(item.submit_time, "yyyy.MM.dd HH:mm"));

                // The extension-day count is only written when application_type is "2"; for any
                // other type the view keeps whatever text it already had.
                if (!TextUtils.isEmpty(item.application_type)) {
                    if (item.application_type.equals("2")) {
                        holder.setText(R.id.task_audit_top_cell1_day, item.apply_extension_days);
                    }
                }

                // The head loader gets the submitter name as well as the portrait URL, presumably
                // so it has something to show when no picture is available.
                CustomHeadImageView imageViewById = (CustomHeadImageView) holder.getView(R.id.task_audit_top_cell1_head);

                GlideUtils.loadHeadImg(mContext, item.submitter_head_portrait, item.submitter_name, imageViewById);

                // The opinion line is hidden rather than left empty when there is no content. The
                // media call that follows casts the context, so the host must be a
                // BaseMultiMediaActivity.
                if (!TextUtils.isEmpty(item.submit_content)) {
                    holder.setVisible(R.id.task_audit_top_cell1_day_opinion);
                    holder.setText(R.id.task_audit_top_cell1_day_opinion, item.submit_content);
                } else {
                    holder.setInVisible(R.id.task_audit_top_cell1_day_opinion);
                }
                ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(0,
                        (QuestionDescriptionViews) holder.getView(R.id.quesDesView_onlyShow), item.submit_sounds, item.submit_photos);

                //是节点展示申请延期
                if ("1".equals(mData.get("extension_flag").toString())) {
                    // Extension request: show the day line, hide the person picker and the reject
                    // option. Because extension_flag is read with toString, a missing key fails
                    // here.
                    holder.setVisible(R.id.task_audit_top_cell1_linear);
                    holder.setInVisible(R.id.change_person_view);
                    holder.setInVisible(R.id.node_apply_reject);
                    holder.setText(R.id.task_audit_top_cell1_title, "申请延期");
                } else if (mData.get("replace_person_flag") != null && "1".equals(mData.get("replace_person_flag").toString())) {
                    holder.setInVisible(R.id.task_audit_top_cell1_linear);
                    holder.setVisible(R.id.change_person_view);
                    holder.setInVisible(R.id.node_apply_reject);
                    holder.setText(R.id.task_audit_top_cell1_title, "申请换人");

                    // replace_person_info must be non-null here. An empty id shows the "choose
                    // person" hint and clears the name; otherwise the name is shown and the hint
                    // cleared.
                    if (!TextUtils.isEmpty(mNodeModel.replace_person_info.replace_person_id)) {

                        ((ChoosePersonView) (holder.getView(R.id.change_person_view))).setRightText(mNodeModel.replace_person_info.replace_person_name);
                        ((ChoosePersonView) (holder.getView(R.id.change_person_view))).setRightHint("");

                    } else {
                        ((ChoosePersonView) (holder.getView(R.id.change_person_view))).setRightHint(mContext.getResources().getString(R.string.choose_person));
                        ((ChoosePersonView) (holder.getView(R.id.change_person_view))).setRightText("");
                    }
                    // The context must be a NodeApplyDetailActivity; that activity handles picking
                    // the replacement person.
                    holder.getView(R.id.change_person_view).setOnClickListener(v -> {

                        //选择人
                        ((NodeApplyDetailActivity) mContext).applyChangePerson();
                    });

                } else {
                    // Any other row counts as a completion request, the only kind where the reject
                    // option stays visible.
                    holder.setInVisible(R.id.task_audit_top_cell1_linear);
                    holder.setInVisible(R.id.change_person_view);
                    holder.setVisible(R.id.node_apply_reject);
                    holder.setText(R.id.task_audit_top_cell1_title, "申请完成");
                }
                // Opens the node detail read-only. A node id takes priority; the task id is sent
                // only when the node id is empty.
                holder.getView(R.id.task_audit_top_cell1_node).setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setClass(mContext, NodeLowerDetailActivity.class);
                    if (!TextUtils.isEmpty(mNodeModel.task_node_id)) {
                        intent.putExtra("task_node_id", mNodeModel.task_node_id);
                    } else {
                        intent.putExtra("task_id", mNodeModel.task_id);
                    }
                    intent.putExtra("project_id", mNodeModel.project_id);
                    intent.putExtra("type", mType);
                    intent.putExtra("onlyRead", true);
                    mContext.startActivity(intent);
                });

                // These views are cached in fields so the listeners, initAskRemark, initNodeRemark
                // and getOpinion can reach them after binding.
                mRbAgree = (RadioButton) holder.getView(R.id.node_apply_agree);

                node_apply_detail_opinion = (QuestionDescriptionViews) holder.getView(R.id.node_apply_detail_opinion);
                // The opinion editor lives inside the composite description view, and getOpinion
                // reads from it.
                descEt = (EditText) node_apply_detail_opinion.getView(R.id.descEt);

                mRbDisagree = (RadioButton) holder.getView(R.id.node_apply_disagree);
                mRbReject = (RadioButton) holder.getView(R.id.node_apply_reject);

                View node_apply_line2 = holder.getView(R.id.node_apply_line2);
                //批量打回view
                mRelativeUnqualified = (RelativeLayout) holder.getView(R.id.node_apply_linear_unqualified);
                mRelativeRefuse = (RelativeLayout) holder.getView(R.id.node_apply_relative_refuse);


                mCbAsk = (TextView) holder.getView(R.id.node_apply_cb_ask);
                mCbLower = (TextView) holder.getView(R.id.node_apply_cb_lower);

                // This list holds nodes that can be audited again after a failed audit.
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.node_apply_cb_recycler);
                mTvLower = (TextView) holder.getView(R.id.node_apply_add_lower);
                mNodeNodeLinear = (LinearLayout) holder.getView(R.id.node_apply_node_remark);
                node_apply_linear_node = (LinearLayout) holder.getView(R.id.node_apply_linear_node);
                node_apply_linear_ask = (LinearLayout) holder.getView(R.id.node_apply_linear_ask);
                View node_apply_line4 = holder.getView(R.id.node_apply_line4);
                //节点附加审核问题
                node_apply_recycler_com_ask = (RecyclerView) holder.getView(R.id.node_apply_recycler_com_ask);


                //审核不通过时可重新审核的节点
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A new adapter is created on every bind over the current data_array. Its check
                // callback keeps mReAuditList in step with the ticks.
                NodeReAuditAdapter mAdapter = new NodeReAuditAdapter(mContext, data_array);
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnAuditChecked((isCheck, re_audit_stream_nodes) -> {
                    if (isCheck) {
                        mReAuditList.add(re_audit_stream_nodes);
                    } else {
                        mReAuditList.remove(re_audit_stream_nodes);
                    }
                });
                // The three buttons are kept exclusive by hand: each checked listener unchecks the
                // other two, whose listeners then see isChecked false and do nothing. Each also
                // notifies changeTopState first when one is registered.
                mRbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        if (changeTopState != null) {
                            changeTopState.onChangeTopState(true);
                        }
                        checkString = "agree";
                        // Agreeing hides both the unqualified and the refuse sections.
                        mRelativeUnqualified.setVisibility(View.GONE);
                        mRelativeRefuse.setVisibility(View.GONE);
                        mRbDisagree.setChecked(false);
                        mRbReject.setChecked(false);
                    }
                });
                // Disagreeing shows the unqualified section only for completion requests, that is,
                // when the model's extension and replace flags are both not "1".
                mRbDisagree.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        if (changeTopState != null) {
                            changeTopState.onChangeTopState(true);
                        }
                        checkString = "disagree";

                        // Within that section, the extra-question block and the node block each
                        // appear only when their list is non-empty, and each hides its divider
                        // along with it.
                        if (!"1".equals(mNodeModel.extension_flag) && !"1".equals(mNodeModel.replace_person_flag)) {

                            mRelativeUnqualified.setVisibility(View.VISIBLE);
                            if (!CommonUtils.IsNull(mNodeModel.completion_ask)) {
                                node_apply_linear_ask.setVisibility(View.VISIBLE);
                                node_apply_line2.setVisibility(View.VISIBLE);
                            } else {
                                node_apply_linear_ask.setVisibility(View.GONE);
                                node_apply_line2.setVisibility(View.GONE);
                            }
                            if (!CommonUtils.IsNull(mNodeList)) {
                                node_apply_linear_node.setVisibility(View.VISIBLE);
                                node_apply_line4.setVisibility(View.VISIBLE);
                            } else {
                                node_apply_linear_node.setVisibility(View.GONE);
                                node_apply_line4.setVisibility(View.GONE);
                            }

                        } else {
                            mRelativeUnqualified.setVisibility(View.GONE);
                        }

                        mRelativeRefuse.setVisibility(View.GONE);
                        mRbAgree.setChecked(false);
                        mRbReject.setChecked(false);
                    }
                });
                // Rejecting shows the refuse-history section only when earlier failed processes
                // exist. It never hides that section itself; agree and disagree do.
                mRbReject.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        //打回
                        if (changeTopState != null) {
                            changeTopState.onChangeTopState(true);
                        }
                        checkString = "reject";
                        //历史不通过拒绝
                        if (!CommonUtils.IsNull(processes)) {
                            mRelativeRefuse.setVisibility(View.VISIBLE);
                        }

                        // The same completion-only rule as disagree applies, but the inner ask and
                        // node blocks keep whatever visibility they last had.
                        if (!"1".equals(mNodeModel.extension_flag) && !"1".equals(mNodeModel.replace_person_flag)) {
                            //批量打回节点
                            mRelativeUnqualified.setVisibility(View.VISIBLE);

                        } else {
                            mRelativeUnqualified.setVisibility(View.GONE);
                        }

                        mRbAgree.setChecked(false);
                        mRbDisagree.setChecked(false);
                    }
                });

                // Opens the picker for more nodes to return, sending the current flat list.
                // Request code 49 goes through the host, which must be a FatherActivity to receive
                // the result.
                mTvLower.setOnClickListener(v -> {
                    //添加批量打回的节点
                    Intent intent = new Intent();
                    intent.setClass(mContext, NodeUnqualifiedLowerActivity.class);
                    intent.putExtra("task_node_id", mNodeModel.task_node_id);
                    intent.putExtra("task_id", mNodeModel.task_id);
                    // The list travels as a Serializable extra, so every Modified_nodes entry must
                    // serialize.
                    intent.putExtra("mNodesList", mNodesList);
                    ((FatherActivity) mContext).startActivityForResult(intent, 49);
                });

                //节点详情附加审核问题添加
                List<Completion_Ask> completion_ask = mNodeModel.completion_ask;
                // Rebuilds the extra-question list from the model every bind, or hides it when
                // there are no questions.
                initAskRemark(completion_ask);

                // The batch-return list is rebuilt from mNodeList with new entries on every bind,
                // and setReason, isShow and notifyDataSetChanged all cause a rebind. Checks, states
                // and opinions of the earlier entries, including those given through setNodeList,
                // are carried into the new entries by task_node_id.
                ArrayList<Modified_nodes> oldNodes = new ArrayList<>(mNodesList);
                mNodesList.clear();
                //批量打回子节点
                if (!CommonUtils.IsNull(mNodeList)) {
                    // Top-level entries are numbered from 1, and children are appended right after
                    // their parent. For example, two roots where the first has two children give
                    // "1", "1-1", "1-2", "2".
                    for (int i = 0; i < mNodeList.size(); i++) {
                        Modified_nodes nodes = new Modified_nodes();
                        nodes.num = (i + 1) + "";
                        nodes.task_node_id = mNodeList.get(i).task_node_id;
                        nodes.task_node_name = mNodeList.get(i).name;
                        nodes.status = mNodeList.get(i).state;
                        mNodesList.add(nodes);

                        if (!CommonUtils.IsNull(mNodeList.get(i).nodes)) {
                            resolveData(mNodeList.get(i).nodes, (i + 1) + "");
                        }
                    }
                }
                // This must run after the rebuild and before the rows are inflated, so the rows
                // show the carried-over ticks and opinions.
                restoreNodeState(oldNodes);
                // Redraws every returnable-node row from scratch for the new list.
                initNodeRemark(mNodesList);

                // The expanded state repeats the title and visibility setup because the collapsed
                // branch below hides these same views on an earlier bind.
                if (isTopShow) {
                    if (!TextUtils.isEmpty(item.submit_content)) {
                        holder.setVisible(R.id.task_audit_top_cell1_day_opinion);
                        holder.setText(R.id.task_audit_top_cell1_day_opinion, item.submit_content);
                    } else {
                        holder.setInVisible(R.id.task_audit_top_cell1_day_opinion);
                    }
                    // The read-only media block is forced visible here; the earlier media call
                    // only filled it.
                    holder.setVisible(R.id.quesDesView_onlyShow);
                    //是节点展示申请延期
                    if ("1".equals(mData.get("extension_flag").toString())) {
                        holder.setVisible(R.id.task_audit_top_cell1_linear);
                        holder.setInVisible(R.id.change_person_view);
                        holder.setInVisible(R.id.node_apply_reject);
                        holder.setText(R.id.task_audit_top_cell1_title, "申请延期");
                    } else if (mData.get("replace_person_flag") != null && "1".equals(mData.get("replace_person_flag").toString())) {
                        holder.setInVisible(R.id.task_audit_top_cell1_linear);
                        holder.setVisible(R.id.change_person_view);
                        holder.setInVisible(R.id.node_apply_reject);
                        holder.setText(R.id.task_audit_top_cell1_title, "申请换人");
                        if (!TextUtils.isEmpty(mNodeModel.replace_person_info.replace_person_id)) {

                            ((ChoosePersonView) (holder.getView(R.id.change_person_view))).setRightText(mNodeModel.replace_person_info.replace_person_name);
                            ((ChoosePersonView) (holder.getView(R.id.change_person_view))).setRightHint("");

                        } else {
                            ((ChoosePersonView) (holder.getView(R.id.change_person_view))).setRightHint(mContext.getResources().getString(R.string.choose_person));
                            ((ChoosePersonView) (holder.getView(R.id.change_person_view))).setRightText("");
                        }

                    } else {
                        holder.setInVisible(R.id.task_audit_top_cell1_linear);
                        holder.setInVisible(R.id.change_person_view);
                        holder.setVisible(R.id.node_apply_reject);
                        holder.setText(R.id.task_audit_top_cell1_title, "申请完成");
                    }

                    holder.setVisible(R.id.node_apply_detail_line5);
                    //记住编辑框获得过焦点，重新绑定后恢复焦点
                    descEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Only gaining focus is recorded. Losing focus leaves the flag set
                            // until the view collapses.
                            if (hasFocus) {
                                isClickEdittext = true;
                            }
                        }
                    });
                    // A rebind redraws the editor and drops its focus. After 100 ms the editor
                    // asks for focus again, unless it already has it, so typing can continue.
                    if (isClickEdittext) {
                        descEt.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!descEt.hasFocus()) {
                                    descEt.setFocusable(true);
                                    descEt.setFocusableInTouchMode(true);
                                    descEt.requestFocus();
                                }
                            }
                        }, 100);
                    }
                } else {
                    // Collapsing forgets the editor focus, hides the details and, when the host is
                    // a FatherActivity, closes the soft keyboard.
                    isClickEdittext = false;
                    holder.setInVisible(R.id.change_person_view);
                    holder.setInVisible(R.id.task_audit_top_cell1_day_opinion);
                    holder.setInVisible(R.id.quesDesView_onlyShow);
                    holder.setInVisible(R.id.task_audit_top_cell1_linear);
                    holder.setInVisible(R.id.node_apply_detail_line5);
                    if (mContext instanceof FatherActivity) {
                        ((FatherActivity) mContext).dismissSoftKeyboard();
                    }
                }
                break;

            // cell2 rows bind nothing; getItemLayoutId supplies no layout for their type.
            case "cell2":

                break;
            default:
                break;

        }
    }


    /**
     * 处理多级节点数据
     *
     * @param nodes 子节点列表
     * @param num   层级num
     */
    private void resolveData(List<GetNodesByTaskNodeIdModel> nodes, String num) {
        // Recursive pre-order walk. Each child's number is its parent's number plus "-" and its
        // 1-based index, so the parent "1-2" yields "1-2-1", "1-2-2". Depth is bounded only by the
        // data.
        for (int i = 0; i < nodes.size(); i++) {
            Modified_nodes nodes1 = new Modified_nodes();
            nodes1.num = num + "-" + (i + 1);
            nodes1.task_node_id = nodes.get(i).task_node_id;
            nodes1.task_node_name = nodes.get(i).name;
            nodes1.status = nodes.get(i).state;
            mNodesList.add(nodes1);

            if (!CommonUtils.IsNull(nodes.get(i).nodes)) {
                resolveData(nodes.get(i).nodes, nodes1.num);
            }

        }
    }

    /**
     * Matches old and new entries by task_node_id, and the first old match wins. Objects.equals
     * makes two null ids count as equal. isCheck, state and opinion are copied, but status is left
     * as the server gave it.
     */
    private void restoreNodeState(List<Modified_nodes> oldNodes) {
        for (Modified_nodes node : mNodesList) {
            for (Modified_nodes old : oldNodes) {
                if (Objects.equals(node.task_node_id, old.task_node_id)) {
                    node.isCheck = old.isCheck;
                    node.state = old.state;
                    node.opinion = old.opinion;
                    break;
                }
            }
        }
    }

    /**
     * 节点附加审核问题列表
     */
    private void initAskRemark(List<Completion_Ask> completion_ask_list) {

        // The question adapter also receives the RecyclerView it is shown in; when the list is
        // empty, the whole list is hidden.
        if (!CommonUtils.IsNull(completion_ask_list)) {
            TaskAuditComaskAdapter audisubnodeAdapter = new TaskAuditComaskAdapter(mContext, completion_ask_list, node_apply_recycler_com_ask);

            node_apply_recycler_com_ask.setLayoutManager(new LinearLayoutManager(mContext));
            node_apply_recycler_com_ask.setAdapter(audisubnodeAdapter);
            node_apply_recycler_com_ask.setVisibility(View.VISIBLE);
        } else {
            node_apply_recycler_com_ask.setVisibility(View.GONE);
        }
    }

    /**
     * 添加批量打回节点
     *
     * @param lowerList 可打回的节点
     */
    private void initNodeRemark(ArrayList<Modified_nodes> lowerList) {
        // Clearing first avoids duplicate rows, since this runs on every bind and on every
        // setNodeList call.
        mNodeNodeLinear.removeAllViews();
        for (int i = 0; i < lowerList.size(); i++) {
            // The row index is captured so each listener edits its own entry in lowerList.
            final int finalI = i;
            View inflate = View.inflate(mContext, R.layout.node_apply_list_top, null);

            ImageView checkState = (ImageView) inflate.findViewById(R.id.node_lower_check);
            TextView number = (TextView) inflate.findViewById(R.id.node_lower_number);
            TextView mTvName = (TextView) inflate.findViewById(R.id.node_lower_title);
            final TextView mTvStatus = (TextView) inflate.findViewById(R.id.node_lower_tv_status);
            EditText mEdit = (EditText) inflate.findViewById(R.id.node_lower_edit);


            mTvName.setText(lowerList.get(i).task_node_name);
            number.setText(lowerList.get(i).num);
            // getStatusDrawale also sets the text colour, so it has to run on the same view before
            // the text is set.
            mTvStatus.setBackgroundResource(getStatusDrawale(lowerList.get(i).status, mTvStatus));
            mTvStatus.setText(getStatus(lowerList.get(i).status));

            // Toggles the entry. The branch tests the old isCheck value, and the flip happens at
            // the end. Checking sets state to "0" and shows the opinion box; unchecking sets state
            // to "", hides the box and restores the icon.
            checkState.setOnClickListener(v -> {
                if (!lowerList.get(finalI).isCheck) {
                    // A checked entry with status "1" (completed) turns its status label into a
                    // "modify state" button with grey styling.
                    if (lowerList.get(finalI).status.equals("1")) {
                        mTvStatus.setText("修改状态");
                        mTvStatus.setPadding(DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 6), DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 6));
                        mTvStatus.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                        mTvStatus.setTextSize(DensityUtils.px2sp(mContext, 24));
                        mTvStatus.setBackgroundResource(R.drawable.bg_gray_f2f2f2_d9d9d9);
                        mTvStatus.setGravity(Gravity.CENTER);
                        // Approving in the dialog only relabels the view as not-submitted with
                        // status-"0" styling. The entry's status field is not changed, and
                        // rejecting just closes the dialog.
                        mTvStatus.setOnClickListener(v2 -> {
                            MyDialogView myDialogView = new MyDialogView(mContext) {
                                @Override
                                protected void onRejectClick() {
                                    dismiss();
                                }

                                @Override
                                protected void onApproveClick() {
                                    dismiss();
                                    mTvStatus.setText("未提交");
                                    mTvStatus.setBackgroundResource(getStatusDrawale("0", mTvStatus));
                                    mTvStatus.setTextSize(DensityUtils.px2sp(mContext, 24));
                                    mTvStatus.setPadding(DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2));
                                }
                            };
                            myDialogView.show();
                            myDialogView.setTitleText(true, "修改节点状态");
                            myDialogView.setContentText("当前节点状态可修改为“未提交”，修改完成后该节点需重新执行，是否确定修改");
                            myDialogView.setApproveText("修改");
                            myDialogView.setRejectText("不修改");
                        });
                    }
                    mEdit.setVisibility(View.VISIBLE);
                    lowerList.get(finalI).state = "0";
                    checkState.setImageResource(R.mipmap.common_multi_check);
                } else {
                    // Unchecking a completed entry puts back its original label and styling and
                    // detaches the modify button.
                    mEdit.setVisibility(View.GONE);
                    lowerList.get(finalI).state = "";
                    checkState.setImageResource(R.mipmap.common_multi_uncheck);
                    if (lowerList.get(finalI).status.equals("1")) {
                        mTvStatus.setText(getStatus("1"));
                        mTvStatus.setPadding(DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 2));
                        mTvStatus.setBackgroundResource(getStatusDrawale(lowerList.get(finalI).status, mTvStatus));
                        mTvStatus.setTextSize(DensityUtils.px2sp(mContext, 24));
                        mTvStatus.setOnClickListener(null);
                    }
                }
                lowerList.get(finalI).isCheck = !lowerList.get(finalI).isCheck;
            });
            // Restores the check icon and the opinion box visibility from the entry's saved
            // isCheck when the row is redrawn.
            if (lowerList.get(finalI).isCheck) {
                mEdit.setVisibility(View.VISIBLE);
                checkState.setImageResource(R.mipmap.common_multi_check);
            } else {
                mEdit.setVisibility(View.GONE);
                checkState.setImageResource(R.mipmap.common_multi_uncheck);
            }
            // The saved opinion is set before any watcher is attached, so restoring text does not
            // write back into the entry.
            mEdit.setText(lowerList.get(finalI).opinion);
            mEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is copied straight into the entry, which is how opinions reach
                    // getNodesList and survive the rebuild.
                    lowerList.get(finalI).opinion = s.toString();
                }
            });
            mNodeNodeLinear.addView(inflate);

            mEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    lowerList.get(finalI).opinion = s.toString();

                }
            });
        }
    }

    /**
     * 显示软键盘
     *
     * @param editText EditText
     */
    public void showSoftInputFromWindow(EditText editText) {
        // The view is made focusable and focused before the input manager is asked to show the
        // keyboard for it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }


    @Override
    public int getItemViewType(int position) {
        // Maps "cell1" to 1 and "cell2" to 2. Any other type yields 0.
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            default:
                break;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        // Only type 1 has a layout, item_task_audit_top_cell1.
        switch (viewType) {
            case 1:
                return R.layout.item_task_audit_top_cell1;
            case 2:

                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * 设置原因
     *
     * @param reason 原因
     */
    public void setReason(Reasons reason) {
        // Stores the reasons and rebinds every row. getReasons later replaces this value with a
        // new object.
        this.mReasons = reason;
        notifyDataSetChanged();
    }

    /**
     * 设置节点数据
     *
     * @param list 节点列表
     */
    public void setNodeList(ArrayList<Modified_nodes> list) {
        // This replaces the contents of mNodesList in place and redraws the rows. The next bind
        // rebuilds the list from mNodeList, keeping the entries' checks and opinions.
        mNodesList.clear();
        // The new entries are held by reference, so later edits in the rows change the caller's
        // objects too.
        mNodesList.addAll(list);
        // The view field is null until cell1 has been bound once; before that, only the list is
        // updated.
        if (mNodeNodeLinear != null) {
            initNodeRemark(mNodesList);
        }
    }

    /**
     * Chooses a background by status code and sets the text colour as a side effect. Codes 2, 3, 4
     * and 6 share the red style, and an empty status gets the blue background without any colour
     * change.
     */
    final int getStatusDrawale(String status, TextView textView) {
        if (TextUtils.isEmpty(status)) {
            return R.drawable.bg_blue_5079d9;
        }
        switch (status) {
            case "0":
                textView.setTextColor(mContext.getResources().getColor(R.color.TextBlue_5079D9));
                return R.drawable.bg_blue_5079d9;
            case "1":
                textView.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                return R.drawable.bg_green_2c989e;
            case "2":
                textView.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                return R.drawable.bg_red_e65959;
            case "3":
                textView.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                return R.drawable.bg_red_e65959;
            case "4":
                textView.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                return R.drawable.bg_red_e65959;
            case "5":
                textView.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                return R.drawable.bg_yellow_e88946;
            case "6":
                textView.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                return R.drawable.bg_red_e65959;
            default:
                break;
        }
        return 0;
    }

    /**
     * Turns a status code into its display label. Empty or unlisted codes give an empty string.
     */
    private String getStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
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
                break;
        }
        return "";
    }

    /**
     * Replaces the list used by the re-audit adapter; the rebind then builds a new adapter over
     * it.
     */
    public void notifyDataSetChanged(ArrayList<Universal_Cell_Class> list) {
        data_array = list;
        notifyDataSetChanged();
    }


    //获取意见
    public String getOpinion() {
        // Reads the editor cached during the cell1 bind, so that bind must have happened, or
        // descEt is still null.
        return descEt.getText().toString();
    }

    //输入原因
    public Reasons getReasons() {
        // Builds a new Reasons from the model's checked extra questions, copying each one's id,
        // name, opinion, state, photos and ask. It needs mNodeModel from a prior cell1 bind.
        mReasons = new Reasons();
        if (!CommonUtils.IsNull(mNodeModel.completion_ask)) {
            for (int i = 0; i < mNodeModel.completion_ask.size(); i++) {
                if (mNodeModel.completion_ask.get(i).isCheck) {
                    Reason_Completion_item_asks_obj_photos completion_item_asks_obj_photos = new Reason_Completion_item_asks_obj_photos();
                    completion_item_asks_obj_photos.id = mNodeModel.completion_ask.get(i).id;
                    completion_item_asks_obj_photos.name = mNodeModel.completion_ask.get(i).name;
                    completion_item_asks_obj_photos.opinion = mNodeModel.completion_ask.get(i).opinion;
                    completion_item_asks_obj_photos.state = mNodeModel.completion_ask.get(i).state;
                    completion_item_asks_obj_photos.photos = mNodeModel.completion_ask.get(i).photos;
                    completion_item_asks_obj_photos.ask = mNodeModel.completion_ask.get(i).ask;
                    mReasons.completion_ask.add(completion_item_asks_obj_photos);
                }
            }
        }
        return mReasons;
    }

    /**
     * 获取批量打回子节点
     *
     * @return 已勾选的节点
     */
    public ArrayList<Modified_nodes> getNodesList() {
        // Returns the checked entries themselves, not copies, in list order. An empty list means
        // no node was ticked.
        ArrayList<Modified_nodes> selectNodesList = new ArrayList<>();
        for (int i = 0; i < mNodesList.size(); i++) {
            if (mNodesList.get(i).isCheck) {
                selectNodesList.add(mNodesList.get(i));
            }
        }
        return selectNodesList;
    }

    /**
     * 获取审核不过复制节点
     *
     * @return 已勾选的重新审核节点
     */
    public ArrayList<Re_audit_stream_nodes> getReAuditList() {
        // Returns the live list, so the caller sees, and can change, the adapter's own ticks.
        return mReAuditList;
    }

    public String getCheck() {
        return checkString;
    }

    /**
     * 收缩展开
     *
     * @param show 是否展开
     */
    public void isShow(boolean show) {
        // Rebinds all rows so the cell1 bind can switch between the expanded and collapsed
        // layouts.
        isTopShow = show;

        notifyDataSetChanged();
    }

    /**
     * Called with true whenever one of the three decision buttons becomes checked.
     */
    public interface ChangeTopState {
        void onChangeTopState(boolean state);
    }

    /**
     * Optional. Every call site checks for null before using the listener.
     */
    public void setOnChangeTopState(ChangeTopState changeTopState) {
        this.changeTopState = changeTopState;
    }

}
