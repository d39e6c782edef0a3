/*
 * Renders a task node's detail screen as a RecyclerView of mixed rows. Each Universal_Cell_Class
 * carries a cell_Type string and a cell_Value map. getItemViewType turns the type string into an
 * int, getItemLayoutId turns that int into a layout, and onBindDataToView reads map keys specific
 * to each type to fill the inflated row. Bound rows record download controllers in mMap_download
 * and the latest attachment adapter in mAttachmentAdapter, and cancelDownload stops both. Remark
 * rows cast mContext to NodeLowerDetailActivity and call deleteRemark, so the host must be that
 * activity and must call setOnDeleteRemark before a delete button is tapped.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeLowerDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeReasonActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Remarks;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.DownLoadController;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListBorderView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeLowerDetailAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * Keyed by attachment key and filled while remark rows are bound. A later put for the same key
     * replaces the earlier controller, so cancelDownload reaches only the last one stored per key.
     */
    private Map<String, DownLoadController> mMap_download;  // 备注附件的下载控制器
    /**
     * Reassigned every time a cell11 row is bound, so it holds only the adapter of the most
     * recently bound attachment row; cancelDownload forwards to it.
     */
    private NodeDetailAttachmentAdapter mAttachmentAdapter;
    /**
     * Set through setProjectId and added to the intent that opens NodeReasonActivity when an audit
     * row's reason view is tapped.
     */
    private String project_id;
    /**
     * Set through notifyDataSetChanged(boolean). When true, the delete button stays hidden even on
     * remarks written by the current person.
     */
    private boolean isDelete;
    /**
     * Invoked from the remark delete button; it is null until setOnDeleteRemark is called.
     */
    private DeleteRemark deleteRemark;

    /**
     * The download map is created here so cancelDownload and remark binding never see a null map.
     */
    public NodeLowerDetailAdapter(Context context, List<Universal_Cell_Class> mBeans) {
        super(context, mBeans);
        mMap_download = new HashMap<>();
    }

    /**
     * 绑定数据接口
     *
     * @param viewHolder 视图holder
     * @param bean       数据
     */
    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder viewHolder, Universal_Cell_Class bean) {
        // A raw Map is used because each cell type stores different keys and value types, such as
        // Strings, a Completion_Ask, lists, Remarks or an Audit_process; each case casts what it
        // reads.
        Map cell_Value = (Map) bean.cell_Value;
        // These type strings must match the ones in getItemViewType so that the inflated layout
        // contains the view ids looked up in each case.
        switch (bean.cell_Type) {
            case "cell1":  //普通文字编辑模块（带请假）
                ListBorderView mTextEditHelper = (ListBorderView) viewHolder.getView(R.id.item_node_detail);
                // Missing or non-String titles fall back to "--". For example, an Integer title
                // shows "--" rather than its number.
                if (cell_Value.get("title") != null && cell_Value.get("title") instanceof String) {
                    mTextEditHelper.setTitle(cell_Value.get("title").toString());
                } else {
                    mTextEditHelper.setTitle("--");
                }
                if (cell_Value.get("value") != null && cell_Value.get("value") instanceof String) {
                    mTextEditHelper.setContent(cell_Value.get("value").toString());
                } else {
                    mTextEditHelper.setContent("--");
                }
                // Rows are recycled, so editability, click listener and colour are reset on every
                // bind. Otherwise a row once bound as a blue, clickable task source would keep
                // that look and that link.
                mTextEditHelper.setCanEdit(false);
                mTextEditHelper.setOnClickListener(null);
                mTextEditHelper.setContentColor(R.color.black_272727);

                // Only the row titled "任务来源" becomes a link. It calls toString on task_from_id and
                // task_from_type, so both keys must be present in the map for that row.
                if (cell_Value.get("title") != null && cell_Value.get("title") instanceof String && cell_Value.get("title").toString().equals("任务来源")) {
                    // If either the id or the type is empty, the row stays plain black text with
                    // no listener.
                    if (TextUtils.isEmpty(cell_Value.get("task_from_id").toString()) || TextUtils.isEmpty(cell_Value.get("task_from_type").toString())) {

                    } else if (cell_Value.get("task_from_type").toString().equals("2") || cell_Value.get("task_from_type").toString().equals("3")) {
                        //2:进入隐患详情   3进入整改详情
                        mTextEditHelper.setContentColor(R.color.blue_2F48B7);
                        mTextEditHelper.setOnClickListener(v -> {
                            // Type "2" passes true and type "3" passes false as is_check_rectify,
                            // which selects between the two detail pages named in the comment
                            // above.
                            boolean is_check_rectify = cell_Value.get("task_from_type").toString().equals("2") ? true : false;
                            // Also reads the project_id key, so rows of type 2 or 3 need that key
                            // as well; mContext must be a FatherActivity.
                            CheckDetailsActivityHelp.launch((FatherActivity) mContext, cell_Value.get("task_from_id").toString(),
                                    null, null, cell_Value.get("project_id").toString(), is_check_rectify, "", false, false);
                        });
                    } else if (cell_Value.get("task_from_type").toString().equals("5")) {
                        //合同详情：
                        mTextEditHelper.setContentColor(R.color.blue_2F48B7);
                        mTextEditHelper.setOnClickListener(v -> {
                            ContractActivity.launch((FatherActivity) mContext, cell_Value.get("task_from_id").toString());
                        });
                    } else if ("4".equals(cell_Value.get("task_from_type").toString())) {
                        /*
                         *   任务来源（隐患排查计划） 点击 跳转到隐患排查计划详情
                         */
                        mTextEditHelper.setContentColor(R.color.blue_2F48B7);
                        mTextEditHelper.setOnClickListener(v -> {
                            OrderPlanDetailActivity.launch((FatherActivity) mContext, cell_Value.get("task_from_id").toString());
                        });
                    }

                }
                break;
            case "cell2":  //文字编辑模块（不带请假）
                // Shows the content key, or "--" when it is missing or not a String.
                if (cell_Value.get("content") != null && cell_Value.get("content") instanceof String) {
                    viewHolder.setText(R.id.node_detail_cell2_tv, cell_Value.get("content").toString());
                } else {
                    viewHolder.setText(R.id.node_detail_cell2_tv, "--");
                }
                break;
            case "cell5": //完工附件类型
                // These four views are hidden on every bind. When ask is null, nothing else in the
                // row is touched.
                Completion_Ask ask = (Completion_Ask) cell_Value.get("value");
                viewHolder.setInVisible(R.id.cb_task_detial_completion_ask_left);
                viewHolder.setInVisible(R.id.cb_task_detial_completion_ask_right);
                viewHolder.setInVisible(R.id.tv_task_detial_completion_ask_no_complt);
                viewHolder.setInVisible(R.id.et_task_detial_completion_ask);
                if (ask != null) {
                    viewHolder.setText(R.id.tv_task_detial_completion_ask_name, ask.name);
                    RecyclerView mComptAskPhotoRv = (RecyclerView) viewHolder.getView(R.id.rv_task_detial_completion_ask_photo);
                    if (!CommonUtils.IsNull(ask.photos)) {
                        // Each photo key is wrapped in a Photos object with itemType 0 so that
                        // NodeNinePicNewAdapter can show it. The grid has three columns, so, for
                        // example, five keys fill two rows.
                        List<Photos> photos = new ArrayList<>();
                        for (int i = 0; i < ask.photos.size(); i++) {
                            Photos photos1 = new Photos();
                            photos1.itemType = 0;
                            photos1.key = ask.photos.get(i);
                            photos.add(photos1);
                        }
                        mComptAskPhotoRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                        mComptAskPhotoRv.setAdapter(new NodeNinePicNewAdapter(mContext, photos, "", false, viewHolder.getCurrentPosition(), "2"));
                        mComptAskPhotoRv.setVisibility(View.VISIBLE);
                    } else {
                        mComptAskPhotoRv.setVisibility(View.GONE);
                    }
                    View mCompltAskLine = viewHolder.getView(R.id.view_task_detial_completion_ask);
                    EditText mCompltAskTextView = (EditText) viewHolder.getView(R.id.et_task_detial_completion_ask_text);
                    // The requirement text is shown read-only, and its hint is cleared below when
                    // text is present.
                    mCompltAskTextView.setEnabled(false);
                    TextView mCompltAskAddobj = (TextView) viewHolder.getView(R.id.tv_task_detial_completion_ask_add_obj);
                    viewHolder.setInVisible(R.id.wordWrapView);
                    RecyclerView mCompltAskPhotos = (RecyclerView) viewHolder.getView(R.id.rv_task_detial_completion_ask_photos);
                    RecyclerView mCompltAskAttachements = (RecyclerView) viewHolder.getView(R.id.rv_task_detial_completion_ask_attachments);
                    // 分隔线只跟随附件列表显示
                    boolean IsSomethingShow = false;
                    // When ask.ask is null, the text, mention, photo, attachment and separator
                    // views keep whatever state an earlier binding left on this recycled row.
                    if (ask.ask != null) {
                        if (!TextUtils.isEmpty(ask.ask.text)) {
                            mCompltAskTextView.setHint("");
                            mCompltAskTextView.setText(ask.ask.text);
                            mCompltAskTextView.setVisibility(View.VISIBLE);
                        } else {
                            mCompltAskTextView.setVisibility(View.GONE);
                        }
                        if (!CommonUtils.IsNull(ask.ask.obj_msg)) {
                            // Builds a mention line: obj names A and B produce "@A @B " with a
                            // trailing space.
                            StringBuilder str = new StringBuilder();
                            for (int i = 0, j = ask.ask.obj_msg.size(); i < j; i++) {
                                str.append("@");
                                str.append(ask.ask.obj_msg.get(i).obj_name);
                                str.append(" ");
                            }
                            mCompltAskAddobj.setText(str.toString());
                            mCompltAskAddobj.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                            mCompltAskAddobj.setVisibility(View.VISIBLE);
                        } else {
                            mCompltAskAddobj.setVisibility(View.GONE);
                        }
                        if (!CommonUtils.IsNull(ask.ask.photos)) {
                            List<Photos> photos = new ArrayList<>();
                            for (int i = 0; i < ask.ask.photos.size(); i++) {
                                Photos photos1 = new Photos();
                                photos1.itemType = 0;
                                photos1.key = ask.ask.photos.get(i);
                                photos.add(photos1);
                            }
                            mCompltAskPhotos.setLayoutManager(new GridLayoutManager(mContext, 3));
                            mCompltAskPhotos.setAdapter(new NodeNinePicNewAdapter(mContext, photos, "", false, viewHolder.getCurrentPosition(), "2"));
                            mCompltAskPhotos.setVisibility(View.VISIBLE);
                        } else {
                            mCompltAskPhotos.setVisibility(View.GONE);
                        }
                        if (!CommonUtils.IsNull(ask.ask.attachments)) {
                            // Copies key, name and type into new Attachments with itemType 0
                            // instead of passing the source objects to the adapter.
                            List<Attachments> attachments = new ArrayList<>();
                            for (int i = 0; i < ask.ask.attachments.size(); i++) {
                                Attachments attachments1 = new Attachments();
                                attachments1.itemType = 0;
                                attachments1.key = ask.ask.attachments.get(i).key;
                                attachments1.name = ask.ask.attachments.get(i).name;
                                attachments1.type = ask.ask.attachments.get(i).type;
                                attachments.add(attachments1);
                            }
                            mCompltAskAttachements.setLayoutManager(new LinearLayoutManager(mContext));
                            // A fresh adapter is created on each bind and is not stored, so its
                            // downloads are not reached by cancelDownload.
                            mCompltAskAttachements.setAdapter(new NodeAddRemarkAttachmentAdapter(mContext, attachments, 2, false));
                            mCompltAskAttachements.setVisibility(View.VISIBLE);
                            IsSomethingShow = true;
                        } else {
                            mCompltAskAttachements.setVisibility(View.GONE);
                        }
                        if (IsSomethingShow) {
                            mCompltAskLine.setVisibility(View.VISIBLE);
                        } else {
                            mCompltAskLine.setVisibility(View.GONE);
                        }
                    }
                }
                break;

            /**
             * 当有 图片时 点击显示
             */
            case "cell8": // 详情模块 - 图片
                // Calls toString on title directly, so cell8 rows must always carry a non-null
                // title.
                viewHolder.setText(R.id.node_detail_cell8_title, cell_Value.get("title").toString());
                // Unchecked cast: value must be an ArrayList of Photos or null.
                ArrayList<Photos> photo = (ArrayList<Photos>) (cell_Value.get("value"));
                RecyclerView mRecyclerView2 = (RecyclerView) viewHolder.getView(R.id.node_detail_cell8_recycler);

                // An absent photo list hides the grid but keeps the title.
                if (!CommonUtils.IsNull(photo)) {
                    mRecyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
                    mRecyclerView2.setAdapter(new NodeDetailPicAdapter(mContext, (List) photo));
                    mRecyclerView2.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView2.setVisibility(View.GONE);
                }

                break;

            /**
             * 文字备注 带title
             */
            case "cell9":  //文字备注 带title
                // Picks the content by the state key. An empty state or any state other than
                // "executor" shows the value key, while "executor" shows the executor key. State,
                // title and the chosen key must all be non-null.
                viewHolder.setText(R.id.node_detail_cell9_title, cell_Value.get("title").toString());
                if (TextUtils.isEmpty(cell_Value.get("state").toString())) {
                    viewHolder.setText(R.id.node_detail_cell9_content, cell_Value.get("value").toString());
                } else if (cell_Value.get("state").equals("executor")) {
                    viewHolder.setText(R.id.node_detail_cell9_content, cell_Value.get("executor").toString());
                } else {
                    viewHolder.setText(R.id.node_detail_cell9_content, cell_Value.get("value").toString());
                }
                break;
            case "cell10":  //判断
                // cell10 maps to view type 13 and layout item_node_detail_cell13, which is the
                // layout that holds node_detail_cell13_tv.
                viewHolder.setText(R.id.node_detail_cell13_tv, cell_Value.get("content").toString());
                break;
            case "cell11":  //附件
                // Attachment row: the title is required and the value must be an ArrayList of
                // Attachments or null.
                viewHolder.setText(R.id.node_detail_cell11_title, cell_Value.get("title").toString());
                ArrayList<Attachments> attachments = (ArrayList<Attachments>) cell_Value.get("value");
                RecyclerView mRecyclerView = (RecyclerView) viewHolder.getView(R.id.node_detail_cell11_recycler);
                if (!CommonUtils.IsNull(attachments)) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    // The assignment overwrites the field, so only the adapter of the last bound
                    // cell11 row can be cancelled later.
                    mRecyclerView.setAdapter(mAttachmentAdapter = new NodeDetailAttachmentAdapter(mContext, attachments));
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
                break;
            //备注（处理历史）
            case "cell12":

                // Remark (processing history) row. The value must be a non-null Remarks, since its
                // fields are read without checks.
                Remarks remarks = (Remarks) cell_Value.get("value");
                viewHolder.setText(R.id.node_history_remark_name, remarks.executor_name)
                        .setText(R.id.node_history_remark_time, DateUtil.fromatSysData(remarks.operate_time, "yyyy.MM.dd HH:mm"))
                        .setText(R.id.node_history_remark_opinion, remarks.description);
                // Hidden first, then shown again at the executor check below when allowed.
                viewHolder.setInVisible(R.id.node_history_remark_delete);

                // The separator is shown only when the next row is also a remark. For example,
                // with 5 rows, position 3 passes 3 <= 3 and checks row 4, while position 4 skips
                // this check and is handled by the last-row check further down.
                if (viewHolder.getCurrentPosition() <= mBeans.size() - 2) {
                    if (!mBeans.get(viewHolder.getCurrentPosition() + 1).cell_Type.equals("cell12")) {
                        viewHolder.setInVisible(R.id.node_history_remark_line);
                    } else {
                        viewHolder.setVisible(R.id.node_history_remark_line);
                    }
                }
                // The remark's photos are rendered by the host activity's setOnlyReadMediaType
                // with mode 2 into this view, which requires mContext to be a
                // NodeLowerDetailActivity.
                QuestionDescriptionViews questionDescriptionViews = (QuestionDescriptionViews) viewHolder.getView(R.id.item_node_remark_questionDescriptionView);
                ((NodeLowerDetailActivity)mContext).setOnlyReadMediaType(2, questionDescriptionViews, null, remarks.photos);
                LinearLayout mattachment_ll = (LinearLayout) viewHolder.getView(R.id.node_history_remark_attachment);
                // Clearing is needed because the row is recycled; without it, attachment chips
                // from an earlier binding would pile up beneath the new ones.
                mattachment_ll.removeAllViews();
                // attachments_ is iterated without a null check, so every Remarks must carry a
                // list, even an empty one.
                for (int i = 0; i < remarks.attachments_.size(); i++) {
                    TextView textView = new TextView(mContext);
                    textView.setText(remarks.attachments_.get(i).name);
                    textView.setTag(remarks.attachments_.get(i).key);
                    textView.setTextColor(mContext.getResources().getColor(R.color.TextBlue_2F48B7));
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.bg_round_attachment);
                    // Each chip is full width and 34dp tall, with 17dp side margins and 5dp top
                    // and bottom margins, all converted to pixels for the current screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 34));
                    layoutParams.setMargins(DensityUtils.dp2px(mContext, 17), DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 17), DensityUtils.dp2px(mContext, 5));
                    textView.setLayoutParams(layoutParams);
                    mattachment_ll.addView(textView);
                    // A chip whose key is empty is still shown, but it gets no controller and no
                    // click action.
                    if (!TextUtils.isEmpty(remarks.attachments_.get(i).key)) {
                        // The download path joins the system code and the attachment key as query
                        // parameters of file_get.
                        DownLoadController downLoadController = new DownLoadController(
                                mContext, "file_get?systemId=" + Constant.system_code + "&key=" + remarks.attachments_.get(i).key, false);
                        // Stored so cancelDownload can stop this download when the screen goes
                        // away.
                        mMap_download.put(remarks.attachments_.get(i).key, downLoadController);
                        textView.setOnClickListener(v -> {
                            downLoadController.start();
                        });
                    }

                }
                // The delete button appears only on the current person's own remarks, and only
                // while isDelete is false. executor_id must be non-null here.
                if (remarks.executor_id.equals(Constant.person_id) && !isDelete) {
                    viewHolder.setVisible(R.id.node_history_remark_delete);
                } else {
                    viewHolder.setInVisible(R.id.node_history_remark_delete);
                }
                // The last row of the list never shows a separator, which covers the position the
                // earlier check skips.
                if (viewHolder.getCurrentPosition() == mBeans.size()-1) {
                    viewHolder.setInVisible(R.id.node_history_remark_line);
                }
                // The position is read when the button is clicked, not when the row is bound, so
                // the callback receives the row's position at the time of the tap.
                viewHolder.getView(R.id.node_history_remark_delete).setOnClickListener(v -> {
                    deleteRemark.onDelete(remarks,viewHolder.getCurrentPosition());
                });
                break;
            //审核过程
            case "cell13":
                // Audit process row. The value must be a non-null Audit_process, and a location
                // key must be present.
                Audit_process audit_process = (Audit_process) cell_Value.get("value");

                // The bottom connector line is drawn for "start", "middle" and any unknown
                // location, and only "end" hides it, so the last entry in the timeline has no
                // trailing line.
                switch (cell_Value.get("location").toString()){
                    case "start":
                        viewHolder.getView(R.id.node_audit_line_bottom).setVisibility(View.VISIBLE);
                        break;
                    case "middle":
                    default:
                        viewHolder.getView(R.id.node_audit_line_bottom).setVisibility(View.VISIBLE);
                        break;
                    case "end":
                        viewHolder.getView(R.id.node_audit_line_bottom).setVisibility(View.INVISIBLE);
                        break;
                }

                viewHolder.setText(R.id.node_audit_time, DateUtil.fromatSysData(audit_process.operate_time, "yyyy.MM.dd HH:mm"));
                viewHolder.setText(R.id.node_audit_remark, audit_process.opinion);
                // node_audit_view is shown only when the previous row is not an audit entry, so a
                // run of consecutive audit rows shows it once, at the top of the run.
                if (!mBeans.get(viewHolder.getCurrentPosition() - 1).cell_Type.equals("cell13")) {
                    viewHolder.setVisible(R.id.node_audit_view);
                } else {
                    viewHolder.setInVisible(R.id.node_audit_view);
                }
                // The reason link is visible only when reasons exist and at least one of
                // completion_ask or modified_nodes is present.
                if (CommonUtils.IsNull(audit_process.reasons) ||
                        (CommonUtils.IsNull(audit_process.reasons.completion_ask) &&
                                CommonUtils.IsNull(audit_process.reasons.modified_nodes))) {
                    viewHolder.setInVisible(R.id.node_audit_reason);
                } else {
                    viewHolder.setVisible(R.id.node_audit_reason);
                }
                // Sets icon, status text, colour, name and role from the result code; see
                // setState.
                setState(viewHolder, audit_process.audit_result, audit_process);
                // The listener is set even when the reason view is hidden. The intent carries the
                // reasons object and the project id given through setProjectId.
                viewHolder.getView(R.id.node_audit_reason).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, NodeReasonActivity.class);
                    intent.putExtra("reasons", audit_process.reasons);
                    intent.putExtra("project_id", project_id);
                    mContext.startActivity(intent);
                });
                // Loads the head image with an empty URL and the operator name.
                GlideUtils.loadHeadImg(mContext, "", audit_process.operator_name,
                        (CustomHeadImageView) viewHolder.getView(R.id.node_audit_iv_head));
                break;
            default:
                break;
        }
    }

    /**
     * Maps an audit result code to the status display. Codes "0", "2" and "4" show the refuse icon
     * in red, "1" shows the green check, and "3" hides both icon and status text. Codes "0" to "2"
     * label the person "审核人" and codes "3" and "4" label them "申请人". Any other code leaves these
     * views as an earlier binding set them.
     */
    private void setState(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder viewHolder, String audit_result, Audit_process model) {
        TextView viewById = (TextView) viewHolder.getView(R.id.node_audit_status_tv);
        switch (audit_result) {
            case "0": //驳回
                viewHolder.setVisible(R.id.node_audit_state_iv).setVisible(R.id.node_audit_status_tv)
                        .setImage(R.id.node_audit_state_iv, R.mipmap.icon_refuse)
                        .setText(R.id.node_audit_status_tv, "驳回")
                        .setText(R.id.node_audit_name, model.operator_name)
                        .setText(R.id.node_audit_role, "审核人");
                viewById.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                break;
            case "1": //通过
                viewHolder.setVisible(R.id.node_audit_state_iv).setVisible(R.id.node_audit_status_tv)
                        .setImage(R.id.node_audit_state_iv, R.mipmap.icon_chose_green)
                        .setText(R.id.node_audit_status_tv, "通过")
                        .setText(R.id.node_audit_name, model.operator_name)
                        .setText(R.id.node_audit_role, "审核人");
                viewById.setTextColor(mContext.getResources().getColor(R.color.TextGreen_3AB87E));
                break;
            case "2": //不同意
                viewHolder.setVisible(R.id.node_audit_state_iv).setVisible(R.id.node_audit_status_tv)
                        .setImage(R.id.node_audit_state_iv, R.mipmap.icon_refuse)
                        .setText(R.id.node_audit_status_tv, "不同意")
                        .setText(R.id.node_audit_name, model.operator_name)
                        .setText(R.id.node_audit_role, "审核人");
                viewById.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                break;
            case "3": //申请
                // Case "3" sets the remark text again and hides the status views, so the status
                // colour set by an earlier binding does not matter.
                viewHolder.setInVisible(R.id.node_audit_state_iv).setInVisible(R.id.node_audit_status_tv)
                        .setText(R.id.node_audit_name, model.operator_name)
                        .setText(R.id.node_audit_role, "申请人")
                        .setText(R.id.node_audit_remark, model.opinion);
                break;
            case "4": //撤销
                viewHolder.setVisible(R.id.node_audit_state_iv).setVisible(R.id.node_audit_status_tv)
                        .setImage(R.id.node_audit_state_iv, R.mipmap.icon_refuse)
                        .setText(R.id.node_audit_status_tv, "已撤销")
                        .setText(R.id.node_audit_name, model.operator_name)
                        .setText(R.id.node_audit_role, "申请人")
                        .setText(R.id.node_audit_remark, model.opinion);
                viewById.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
                break;
        }
    }


    /**
     * Converts cell_Type to a view type that getItemLayoutId understands. The numbers are not in
     * type order, for example cell10 maps to 13 and cell14 maps to 10, so both methods must be
     * changed together. cell6, cell7 and cell14 get layouts but no binding case, so their rows
     * show the layout as inflated.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mBeans.get(position).cell_Type) {
            case "cell1": //普通文字编辑模块（带请假）
                return 0;
            case "cell2": //文字编辑模块（不带请假）
                return 1;
            case "cell5": //完工附件类型
                return 4;
            case "cell6":
                return 5;
            case "cell7":
                return 6;
            case "cell8":
                return 7;
            case "cell9":
                return 8;
            case "cell10":
                return 13;
            case "cell11":
                return 9;
            case "cell12":
                return 11;
            case "cell13":
                return 12;
            case "cell14":
                return 10;
        }
        // Unknown type strings fall back to view type 0 and inflate the cell1 layout.
        return 0;
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Stops every stored controller that is still loading, then lets the most recent
        // attachment adapter cancel its own downloads. Stored controllers are stopped but not
        // removed from the map.
        if (!CommonUtils.IsNull(mMap_download)) {
            for (String key : mMap_download.keySet()) {
                DownLoadController downLoadController = mMap_download.get(key);
                if (downLoadController.isLoading()) {
                    downLoadController.stop();
                }
            }
        }
        if (mAttachmentAdapter != null) {
            mAttachmentAdapter.cancelDownload();
        }
    }

    /**
     * Inverse of getItemViewType: every view type it returns has a layout here, and an unknown
     * view type returns 0.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_node_detail_cell1;
            case 1:
                return R.layout.item_node_detail_cell2_new;
            case 4:
                return R.layout.item_task_detial_completion_ask;
            case 5:
                return R.layout.item_node_detail_cell6;
            case 6:
                return R.layout.item_node_detail_cell7;
            case 7:
                return R.layout.item_node_detail_cell8;
            case 8:
                return R.layout.item_node_detail_cell9;
            case 13:
                return R.layout.item_node_detail_cell13;
            case 9:
                return R.layout.item_node_detail_cell11;
            case 10:
                return R.layout.item_node_detail_cell12;
            case 11:
                return R.layout.item_node_history_remark;
            case 12:
                return R.layout.item_node_detail_cell10;
        }
        return 0;
    }

    /**
     * Needed before the user opens an audit reason, because the click listener reads this field
     * when it fires.
     */
    public void setProjectId(String project_id) {
        this.project_id = project_id;
    }

    /**
     * Sets the flag and then rebinds every row, so all remark rows re-check whether their delete
     * button should show.
     */
    public void notifyDataSetChanged(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    /**
     * Must be called before any remark delete button can be tapped, since the click calls this
     * callback without a null check.
     */
    public void setOnDeleteRemark(DeleteRemark deleteRemark) {
        this.deleteRemark = deleteRemark;
    }

    /**
     * Receives the remark to delete and the row position at the moment of the tap.
     */
    public interface DeleteRemark{
        void onDelete(Remarks remarks,int itemPositon);
    }
}
