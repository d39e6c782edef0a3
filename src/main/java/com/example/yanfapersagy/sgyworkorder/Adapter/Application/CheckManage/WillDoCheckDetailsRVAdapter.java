/*
 * Binds each row of a detail list to its field: every row carries a QueryCreateFieldsBean, and its
 * cell_Type string picks both a view-type number (getItemViewType), that number's layout
 * (getItemLayoutId) and the matching branch in onBindDataToView. Field values may be typed beans
 * or the generic maps and lists Gson leaves behind, so several branches turn maps into
 * Attachments, Video, RecordBean, Executers, Repair_Objs or MaterielsBean before passing them to
 * the host BaseMultiMediaActivity, the shared NineImageHelper or nested adapters. User edits
 * (self-repair choice, repair text, executor removal) are written straight back into the bound
 * bean. The host hears about them through the SelfRepairFlag, onItemClickListenerPlus,
 * UpdateCompletePictures and ClickItem callbacks registered by the setters. Several branches read
 * willDoCheckDetailsActivity.mViewModel, which is assigned only when the constructor's context is
 * a WillDoCheckDetailsActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.EventExceptionInfoRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.MaterialAndToolAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.WillDoCheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_Objs;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ExpandableTextView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.EventExceptionInfoViewModel;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡检详情适配器
 */
public class WillDoCheckDetailsRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    /**
     * Receives the history refresh after an executor chip is deleted, the adapter position of an
     * add-object tap, and the jump to the process history; while null, those events are dropped.
     */
    private onItemClickListenerPlus onItemClickListenerPlus;//局部刷新
    /**
     * Called when NineImageHelper reports that a completion photo was deleted; while null,
     * deletions are not forwarded.
     */
    private UpdateCompletePictures updateCompletePictures;//更新完工照片

    /**
     * Host-supplied helper behind the completion-photo grid; the same instance gets its callbacks
     * and grid view set again on every bind of that row.
     */
    private NineImageHelper nineImageHelper;
    /**
     * Not used by this class's own binding; it is handed to every CheckDetailsLinkItemRVAdapter
     * created in setLinkData.
     */
    private Boolean isOrder;//是否类型单据
    /**
     * One Gson instance, used to round-trip untyped values through JSON so that map-shaped lists
     * come back as typed lists.
     */
    private Gson mGSon = new Gson();
    /**
     * True until the first editable bind of the completion-photo row. While true, the title count
     * comes from the bean and the bean's photo list is downloaded into nineImageHelper. After it
     * flips, rebinds keep whatever count the confirm callback last wrote, and no images are
     * downloaded again.
     */
    private boolean isFirstComPic = true;
    /**
     * Combined with the bean's createEditFlag. When false, the completion-photo row binds
     * read-only whatever the flag says; set through setComPicEdit.
     */
    private boolean canComPicEdit = true;
    /**
     * Typed view of the constructor's context, left null for any other context. The repairContent,
     * completedPictures, M_tools, M_materials, M_Date_Time and execPerson branches read its
     * mViewModel.
     */
    private WillDoCheckDetailsActivity willDoCheckDetailsActivity;
    /**
     * Told "1" or "0" after a self-repair tap; while null, the tap changes neither the bean nor
     * the icons.
     */
    private SelfRepairFlag selfRepairFlag;//是否自修设置
    /**
     * The executor delete handler in refreshWordWrapView removes the tapped index from this public
     * list as well as from the bound executor list.
     */
    public ArrayList<ChuanZhiBean> personByPositions = new ArrayList<>();
    /**
     * The executor list last drawn by refreshWordWrapView; it is the same instance that delete
     * taps shrink and that changedUIValue stores into the bean.
     */
    public List<Executers> executersList;
    /**
     * Receives "contactPhone" taps with the bean's returnFieldValue, and askEndTime row taps with
     * the whole bean.
     */
    private ClickItem clickItem;

    public WillDoCheckDetailsRVAdapter(Context context, List<Universal_Cell_Class> datas, Boolean isEvent, boolean isOrder, NineImageHelper nineImageHelper, String mode_id) {
        super(context, datas);
        this.nineImageHelper = nineImageHelper;
        this.isOrder = isOrder;
        // The typed reference is what lets the bind branches reach the host's view model; with any
        // other context it stays null.
        if (context instanceof WillDoCheckDetailsActivity)
            this.willDoCheckDetailsActivity = (WillDoCheckDetailsActivity) context;
    }


    /**
     * Chooses a branch by cell_Type. Holders are recycled between rows of the same view type, so
     * branches set each visibility they rely on both ways: M_text and M_Date_Time share one layout
     * and switch between its text_ll panel and its itemView_listBorderView row.
     */
    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class model) {
        // Rows whose value is not a QueryCreateFieldsBean get no binding at all, so a recycled
        // view keeps whatever it last showed.
        if (!(model.cell_Value instanceof QueryCreateFieldsBean)) {
            return;
        }
        QueryCreateFieldsBean bean = (QueryCreateFieldsBean) model.cell_Value;
        switch (model.cell_Type) {
            // Multi-line read-only text shown in an ExpandableTextView collapsed to two lines.
            case "M_textfile"://巡检内容
                ExpandableTextView tvContent = holder.getView(R.id.tv_event_desc);
                // Under repairContent, the third divider shows only when the view model has
                // neither inventory material nor inventory tool; every other field of this type
                // hides it.
                if ("repairContent".equals(bean.fieldKey)) {
                    if (willDoCheckDetailsActivity.mViewModel.hasInventoryMaterial || willDoCheckDetailsActivity.mViewModel.hasInventoryTool) {
                        holder.setInVisible(R.id.view_line_three);
                    } else {
                        holder.setVisible(R.id.view_line_three);
                    }
                } else {
                    holder.setInVisible(R.id.view_line_three);
                }
                holder.setTextNotNull(R.id.tv_title, bean.fieldName);
                // Set before setContent on every bind, because the view may have been recycled
                // from another row.
                tvContent.setMaxLine(2);
                tvContent.reSet();
                tvContent.setTitle("");
                // Null, lists and any other non-String value all display "--".
                if (bean.fieldValue instanceof String) {
                    tvContent.setContent(bean.fieldValue.toString());
                } else {
                    tvContent.setContent("--");
                }
                break;
            // One layout, two looks: the four process-info keys use the text_ll panel with title
            // and content, and every other field uses the left/right row inside
            // itemView_listBorderView.
            case "M_text"://过程信息
                // Process-info fields hide the bordered row and show the panel instead.
                if ("approvalPersonName".equals(bean.fieldKey) || "approvalIdea".equals(bean.fieldKey) || "approvalResult".equals(bean.fieldKey) || "execPerson".equals(bean.fieldKey)) {//过程信息
                    holder.setInVisible(R.id.itemView_listBorderView);
                    holder.setVisible(R.id.text_ll);
                    // Only approvalPersonName reveals process_detail_ll and the two divider lines;
                    // the other three process keys hide them.
                    if ("approvalPersonName".equals(bean.fieldKey)) {
                        holder.setVisible(R.id.process_detail_ll);
                        holder.setVisible(R.id.view_line);
                        holder.setVisible(R.id.view_line_two);
                    } else {
                        holder.setInVisible(R.id.process_detail_ll);
                        holder.setInVisible(R.id.view_line);
                        holder.setInVisible(R.id.view_line_two);
                    }
                    holder.setTextNotNull(R.id.title_tv, bean.fieldName);
                    // This test uses returnFieldKey, not fieldKey. The executors' names are joined
                    // with "、" and no separator follows the last index, so names A, B, C give
                    // "A、B、C". A null value or an empty list gives an empty string.
                    if ("execPerson".equals(bean.returnFieldKey)) {//执行人特殊处理
                        StringBuilder persons = new StringBuilder("");
                        if (bean.returnFieldValue != null) {
                            // Serializing and reparsing turns either Gson maps or existing
                            // Executers objects into a fresh typed list.
                            ArrayList<Executers> executers = mGSon.fromJson(mGSon.toJson(bean.returnFieldValue), new TypeToken<List<Executers>>() {
                            }.getType());
                            if (!CommonUtils.IsNull(executers))
                                for (int i = 0; i < executers.size(); i++) {
                                    persons.append(executers.get(i).person_name)
                                            .append((executers.size() - 1) == i ? "" : "、");
                                }
                        }
                        holder.setTextNotNull(R.id.content_tv, persons.toString());
                    } else {
                        // Null and non-String values both fall back to "--".
                        if (bean.fieldValue == null) {
                            holder.setText(R.id.content_tv, "--");
                        } else if (bean.fieldValue instanceof String) {
                            holder.setTextNotNull(R.id.content_tv, bean.fieldValue.toString());
                        } else {
                            holder.setText(R.id.content_tv, "--");
                        }
                    }
                } else {
                    // Key/value look: no arrow, process panel hidden, bordered row shown again
                    // below.
                    holder.setInVisible(R.id.iv_arrow);
                    TextView tv_right = holder.getView(R.id.tv_right);
                    holder.setInVisible(R.id.text_ll);
                    // Shows a fixed label and only the first object's obj_name. With two objects
                    // only the first name appears; a non-list value, an empty list or a blank name
                    // gives "--".
                    if ("relationObjs".equals(bean.fieldKey)) {
                        holder.setText(R.id.tv_left, "问题对象");
                        if (bean.returnFieldValue instanceof List) {
                            if (!CommonUtils.IsNull(bean.returnFieldValue)) {
                                ArrayList<Repair_Objs> repair_objs = mGSon.fromJson(mGSon.toJson(bean.returnFieldValue), new TypeToken<List<Repair_Objs>>() {
                                }.getType());
                                // An empty result after reparsing also falls back to "--".
                                if (CommonUtils.IsNull(repair_objs)) {
                                    tv_right.setText("--");
                                } else {
                                    if (!TextUtils.isEmpty(repair_objs.get(0).obj_name))
                                        tv_right.setText(repair_objs.get(0).obj_name);
                                    else
                                        tv_right.setText("--");
                                }
                            } else {
                                tv_right.setText("--");
                            }
                        } else {
                            tv_right.setText("--");
                        }
                        tv_right.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                    } else if ("askEndTime".equals(bean.fieldKey)) {
                        // The value is read as a compact yyyyMMddHHmmss timestamp and shown as
                        // yyyy.MM.dd HH:mm; non-String values show "--".
                        holder.setTextNotNull(R.id.tv_left, bean.fieldName);
                        if (bean.fieldValue instanceof String)
                            holder.setTextNotNull(R.id.tv_right, CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", bean.fieldValue.toString()));
                        else
                            tv_right.setText("--");
                        tv_right.setTextColor(mContext.getResources().getColor(R.color.gray_666666));

                    } else {
                        holder.setTextNotNull(R.id.tv_left, bean.fieldName);
                        if (bean.fieldValue instanceof String)
                            holder.setTextNotNull(R.id.tv_right, bean.fieldValue.toString());
                        else
                            tv_right.setText("--");
                        // A contact phone is drawn in blue, everything else in grey.
                        if ("contactPhone".equals(bean.fieldKey)) {//处理联系电话
                            tv_right.setTextColor(mContext.getResources().getColor(R.color.blue_2F48B7));
                        } else
                            tv_right.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                        // This listener is attached for every field in this branch, which replaces
                        // any left by a recycled row. It acts only for contactPhone, and it passes
                        // returnFieldValue, not the displayed fieldValue.
                        tv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("contactPhone".equals(bean.fieldKey)) {//处理联系电话
                                    if (WillDoCheckDetailsRVAdapter.this.clickItem != null) {
                                        WillDoCheckDetailsRVAdapter.this.clickItem.onClickItem("contactPhone", bean.returnFieldValue);
                                    }
                                }
                            }
                        });
                    }
                    // Shown again because the process-info branch hides this bordered row on the
                    // same layout.
                    holder.setVisible(R.id.itemView_listBorderView);
                    // Only repairPersonName gets the third divider.
                    if ("repairPersonName".equals(bean.fieldKey)) {
                        holder.setVisible(R.id.view_line_three);
                    } else
                        holder.setInVisible(R.id.view_line_three);
                }
                break;
            // Two choices drawn as checkbox icons. returnFieldValue "1" checks self-repair, "0"
            // checks the other; any other value leaves the icons as they are.
            case "M_selfRepair"://自修选择
                LinearLayout ll_selfRepair = holder.getView(R.id.rb_self_repair);
                LinearLayout ll_notSelfRepair = holder.getView(R.id.rb_other_repair);
                ImageView iv_not = holder.getView(R.id.rb_other_repair_iv);
                TextView tv_not = holder.getView(R.id.rb_other_repair_tv);
                ImageView iv_isSelf = holder.getView(R.id.rb_self_repair_iv);
                TextView tv_isSelf = holder.getView(R.id.rb_self_repair_tv);
                if ("1".equals(bean.returnFieldValue)) {
                    iv_isSelf.setImageResource(R.mipmap.checked_multiple);
                    iv_not.setImageResource(R.mipmap.uncheck);
                } else if ("0".equals(bean.returnFieldValue)) {
                    iv_isSelf.setImageResource(R.mipmap.uncheck);
                    iv_not.setImageResource(R.mipmap.checked_multiple);
                }
                // With createEditFlag "1", each tap writes "1" or "0" into both fieldValue and
                // returnFieldValue and then notifies the host. The icons are redrawn only by a
                // later bind of this row, not by the tap itself.
                if ("1".equals(bean.createEditFlag)) {//选择
                    ll_selfRepair.setOnClickListener(v -> {
                        if (selfRepairFlag != null) {
                            bean.fieldValue = "1";
                            bean.returnFieldValue = "1";
                            selfRepairFlag.onSelfRepairFlag("1");
                        }
                    });
                    ll_notSelfRepair.setOnClickListener(v -> {
                        if (selfRepairFlag != null) {
                            bean.fieldValue = "0";
                            bean.returnFieldValue = "0";
                            selfRepairFlag.onSelfRepairFlag("0");
                        }
                    });
                    ll_selfRepair.setEnabled(true);
                    tv_isSelf.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    ll_notSelfRepair.setEnabled(true);
                    tv_not.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                } else if ("0".equals(bean.createEditFlag)) {//灰化
                    ll_selfRepair.setEnabled(false);
                    tv_isSelf.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                    ll_notSelfRepair.setEnabled(false);
                    tv_not.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                }
                break;
            // Read-only attachment list titled "文件".
            case "M_file":
                String title = "文件";
                holder.setTextNotNull(R.id.tv_title, title);
                QuestionDescriptionViews file = holder.getView(R.id.quesDesView);
                ArrayList<Attachments> attachments_ = new ArrayList<>();
                // The first element decides the shape. Maps go through the host's getAttachment,
                // Attachments lists are used as they are, and null, empty or other shapes leave an
                // empty list.
                if (bean.returnFieldValue instanceof List) {
                    if ((((List) bean.returnFieldValue)).size() > 0) {
                        if (((List) bean.returnFieldValue).get(0) instanceof Map) {
                            attachments_ = ((BaseMultiMediaActivity) mContext).getAttachment((ArrayList<Map<String, String>>) bean.returnFieldValue);
                        } else if (((List) bean.returnFieldValue).get(0) instanceof Attachments) {
                            attachments_ = (ArrayList<Attachments>) bean.returnFieldValue;
                        }
                    }
                }
                if (mContext instanceof BaseMultiMediaActivity)
                    ((BaseMultiMediaActivity) mContext).initAttachment_onlyRead(file, attachments_);
                break;
            // Read-only video row; only the first usable video is passed to the host, and null is
            // passed when there is none.
            case "M_video":
                holder.setTextNotNull(R.id.tv_title, "视频");
                QuestionDescriptionViews videoView = holder.getView(R.id.quesDesView);
                videoView.setVideoTvGone();
                if (mContext instanceof BaseMultiMediaActivity) {
                    ArrayList videos = (ArrayList) bean.fieldValue;
                    if (!CommonUtils.IsNull(videos)) {
                        if (videos.get(0) instanceof Video) {
                            ((BaseMultiMediaActivity) mContext).setVideo(videoView, ((ArrayList<Video>) bean.fieldValue).get(0), false);
                        } else if (videos.get(0) instanceof LinkedTreeMap) {
                            ArrayList<Map<String, String>> videos_oneStep = (ArrayList<Map<String, String>>) bean.fieldValue;
                            ArrayList<Video> videosResult = new ArrayList<>();
                            // Gson maps become Video objects, and null entries are skipped.
                            for (int i = 0; i < videos_oneStep.size(); i++) {
                                if (videos_oneStep.get(i) != null) {
                                    Video video = new Video();
                                    if (videos_oneStep.get(i).get("pic") != null)
                                        video.pic = videos_oneStep.get(i).get("pic").toString();
                                    if (videos_oneStep.get(i).get("key") != null)
                                        video.key = videos_oneStep.get(i).get("key").toString();
                                    // An entry is kept only when both key and pic are non-empty:
                                    // [{key:"a",pic:""},{key:"b",pic:"p"}] keeps just the second,
                                    // which is then shown.
                                    if (!TextUtils.isEmpty(video.key) && !TextUtils.isEmpty(video.pic))
                                        videosResult.add(video);
                                }
                            }
                            if (CommonUtils.IsNull(videosResult))
                                ((BaseMultiMediaActivity) mContext).setVideo(videoView, null, false);
                            else
                                ((BaseMultiMediaActivity) mContext).setVideo(videoView, videosResult.get(0), false);
                        } else {
                            ((BaseMultiMediaActivity) mContext).setVideo(videoView, null, false);
                        }
                    } else {
                        ((BaseMultiMediaActivity) mContext).setVideo(videoView, null, false);
                    }
                }
                break;
            // Read-only voice row passed to the host as media type 1. A RecordBean list is used
            // directly, and map entries are rebuilt into RecordBeans first.
            case "M_voice":
                holder.setTextNotNull(R.id.tv_title, "语音");
                QuestionDescriptionViews voiceView = holder.getView(R.id.quesDesView);
                if (mContext instanceof BaseMultiMediaActivity) {
                    ArrayList audios = (ArrayList) bean.fieldValue;
                    if (!CommonUtils.IsNull(audios)) {
                        if (audios.get(0) instanceof RecordBean) {
                            ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, voiceView, (ArrayList<RecordBean>) bean.fieldValue, null);
                        } else if (audios.get(0) instanceof Map) {
                            // This branch needs every map to hold duration and key, since both are
                            // converted with toString without a null check; path and isUpload are
                            // optional, and isUpload must be a Boolean when present.
                            ArrayList<Map> audios_oneStep = (ArrayList<Map>) bean.fieldValue;
                            ArrayList<RecordBean> audioResult = new ArrayList<>();
                            for (int i = 0; i < audios_oneStep.size(); i++) {
                                RecordBean recorder = new RecordBean();
                                recorder.duration = audios_oneStep.get(i).get("duration").toString();
                                if (audios_oneStep.get(i).get("path") != null)
                                    recorder.path = audios_oneStep.get(i).get("path").toString();
                                if (audios_oneStep.get(i).get("isUpload") != null)
                                    recorder.isUpload = (Boolean) audios_oneStep.get(i).get("isUpload");
                                recorder.key = audios_oneStep.get(i).get("key").toString();
                                audioResult.add(recorder);
                            }
                            ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, voiceView, audioResult, null);
                        } else if (audios.get(0) instanceof LinkedHashMap) {
                            ArrayList<LinkedHashMap> audios_oneStep = (ArrayList<LinkedHashMap>) bean.fieldValue;
                            ArrayList<RecordBean> audioResult = new ArrayList<>();
                            for (int i = 0; i < audios_oneStep.size(); i++) {
                                RecordBean recorder = new RecordBean();
                                recorder.duration = audios_oneStep.get(i).get("duration").toString();
                                if (audios_oneStep.get(i).get("path") != null)
                                    recorder.path = audios_oneStep.get(i).get("path").toString();
                                if (audios_oneStep.get(i).get("isUpload") != null)
                                    recorder.isUpload = (Boolean) audios_oneStep.get(i).get("isUpload");
                                recorder.key = audios_oneStep.get(i).get("key").toString();
                                audioResult.add(recorder);
                            }
                            ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, voiceView, audioResult, null);
                        } else {
                            ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, voiceView, null, null);
                        }
                    } else {
                        ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, voiceView, null, null);
                    }
                }
                break;
            // Two image rows: the problem pictures (view type 3) and the completion photos (view
            // type 13).
            case "M_image":
                // Problem pictures are read-only: no required marker, pic type 0, media type 2,
                // URL list taken from fieldValue.
                if ("pictures".equals(bean.returnFieldKey)) {//问题图片
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                    holder.setTextNotNull(R.id.tv_title, "问题图片");
                    QuestionDescriptionViews quesView = holder.getView(R.id.quesDesView);
                    if (mContext instanceof BaseMultiMediaActivity)
                        ((BaseMultiMediaActivity) mContext).setOnlyReadPicType(0).setOnlyReadMediaType(2, quesView, null, (ArrayList<String>) bean.fieldValue);
                } else if ("completedPictures".equals(bean.returnFieldKey)) {//设置完工照片
                    // The root background depends on whether the host shows a submit button.
                    if (willDoCheckDetailsActivity.mViewModel.hasSubmitBtn)
                        holder.setBackgroundColor(R.id.ll_root, R.color.white);
                    else
                        holder.setBackground(R.id.ll_root, R.drawable.common_line_ffffff_single_16);
                    if ("1".equals(bean.createRequireFlag)) {
                        holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_must).setVisibility(View.GONE);
                    }
                    QuestionDescriptionViews quesView = holder.getView(R.id.quesDesView);
                    // The title shows the count out of a nine-photo limit, e.g. three URLs give
                    // "完工照片（3/9）". After the first editable bind this block is skipped and the
                    // count comes from the confirm callback.
                    if (isFirstComPic) {
                        if (!CommonUtils.IsNull(bean.returnFieldValue))
                            holder.setText(R.id.tv_title, "完工照片（" + ((ArrayList) bean.returnFieldValue).size() + "/9）");
                        else
                            holder.setText(R.id.tv_title, "完工照片（0/9）");
                    }
                    // Editable only when setComPicEdit allows it and the bean's createEditFlag is
                    // "1"; the required marker is then forced visible.
                    if (canComPicEdit && ("1".equals(bean.createEditFlag))) {//选择
                        holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                        if (mContext instanceof BaseMultiMediaActivity) {
                            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                            // The confirm callback rewrites the title with the grid's current
                            // length after each change, e.g. 5 gives "完工照片（5/9）".
                            nineImageHelper
                                    .setOnConfirm(length -> holder.setText(R.id.tv_title, "完工照片（" + length + "/9）"), true)
                                    .setMultiMediaType(2, quesView, null);
                            // Deletions are forwarded so the host can update its copy of the
                            // completed pictures.
                            nineImageHelper.setOnDeletePic(() -> {
                                if (updateCompletePictures != null)
                                    updateCompletePictures.onUpdateCompletePictures();
                            });
                            ArrayList<String> strings = (ArrayList<String>) bean.returnFieldValue;
                            // The bean's URLs are loaded into the helper only on the first
                            // editable bind, after its image cache is cleared.
                            if (!CommonUtils.IsNull(strings) && isFirstComPic) {
                                nineImageHelper.clearImageCache();
                                nineImageHelper.downloadImage(strings);
                                holder.setText(R.id.tv_title, "完工照片（" + strings.size() + "/9）");
                                holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                            }
                        }
                        // Flips after the first editable bind even when the list was empty, so
                        // URLs that reach returnFieldValue later are not downloaded by this
                        // branch.
                        isFirstComPic = false;
                    } else {//只读
                        holder.setText(R.id.tv_title, "完工照片");
                        holder.getView(R.id.iv_must).setVisibility(View.GONE);
                        ArrayList<String> strings = (ArrayList<String>) bean.returnFieldValue;
                        nineImageHelper.setOnConfirm(length -> holder.setText(R.id.tv_title, "完工照片"), false)
                                .initPicture_onlyRead(quesView, strings);
                    }
                }
                break;
            // The third divider shows here only when there is an inventory tool and no inventory
            // material.
            case "M_tools"://工具选择
                if (willDoCheckDetailsActivity.mViewModel.hasInventoryMaterial) {
                    holder.setInVisible(R.id.view_line_three);
                } else if (willDoCheckDetailsActivity.mViewModel.hasInventoryTool) {
                    holder.setVisible(R.id.view_line_three);
                } else {
                    holder.setInVisible(R.id.view_line_three);
                }
                RecyclerView recyclerView = holder.getView(R.id.tool_recyclerview);
                TextView addTool = holder.getView(R.id.add_tool_tv);
                // A new layout manager and nested adapter are made on every bind, so the nested
                // list always reflects the current bean.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                addTool.setVisibility(View.GONE);
                ArrayList<MaterielsBean> materielsBeanArrayList = new ArrayList<>();
                // Maps are copied field by field into MaterielsBean, and each listed value must be
                // a String or absent for the casts to succeed.
                if ((bean.returnFieldValue != null) && (bean.returnFieldValue instanceof List)) {
                    List<?> results = (List<?>) bean.returnFieldValue;
                    if (!CommonUtils.IsNull(results)) {
                        // The first element decides the shape for the whole list; a list that does
                        // not start with a map is taken as MaterielsBean objects.
                        if (results.get(0) instanceof Map) {
                            List<Map> resultsHis = (List<Map>) results;
                            for (Map map : resultsHis) {
                                MaterielsBean materielsBean = new MaterielsBean();
                                materielsBean.id = (String) map.get("id");
                                materielsBean.material_type = (String) map.get("material_type");
                                materielsBean.unit_name = (String) map.get("unit_name");
                                materielsBean.inventory_amount = (String) map.get("inventory_amount");
                                materielsBean.number_amount = (String) map.get("number_amount");
                                materielsBean.house_name = (String) map.get("house_name");
                                materielsBean.house_no = (String) map.get("house_no");
                                materielsBean.material_en_name = (String) map.get("material_en_name");
                                materielsBean.inventory_num = (String) map.get("inventory_num");
                                materielsBean.model_number = (String) map.get("model_number");
                                materielsBean.unit_price = (String) map.get("unit_price");
                                materielsBean.material_name = (String) map.get("material_name");
                                materielsBeanArrayList.add(materielsBean);
                            }
                        } else {
                            List<MaterielsBean> results_bean = (List<MaterielsBean>) results;
                            materielsBeanArrayList.addAll(results_bean);
                        }
                    }
                }
                // The nested adapter gets false and "tool"; the add button above was hidden, so
                // the list is display-only here.
                MaterialAndToolAdapter<MaterielsBean> toolAdapter = new MaterialAndToolAdapter<>(mContext, materielsBeanArrayList, false, "tool");
                recyclerView.setAdapter(toolAdapter);
                break;
            case "M_materials"://材料选择
                // The third divider shows under materials exactly when the view model has
                // inventory material.
                if (willDoCheckDetailsActivity.mViewModel.hasInventoryMaterial) {
                    holder.setVisible(R.id.view_line_three);
                } else {
                    holder.setInVisible(R.id.view_line_three);
                }
                RecyclerView materiaRecyclerView = holder.getView(R.id.material_recyclerview);
                TextView addMaterial = holder.getView(R.id.add_material_tv);
                materiaRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                addMaterial.setVisibility(View.GONE);
                ArrayList<MaterielsBean> materielsBeanArrayList1 = new ArrayList<>();
                if ((bean.returnFieldValue != null) && (bean.returnFieldValue instanceof List)) {
                    List<?> results = (List<?>) bean.returnFieldValue;
                    if (!CommonUtils.IsNull(results)) {
                        if (results.get(0) instanceof Map) {
                            List<Map> resultsHis = (List<Map>) results;
                            for (Map map : resultsHis) {
                                MaterielsBean materielsBean = new MaterielsBean();
                                materielsBean.id = (String) map.get("id");
                                materielsBean.material_type = (String) map.get("material_type");
                                materielsBean.unit_name = (String) map.get("unit_name");
                                materielsBean.inventory_amount = (String) map.get("inventory_amount");
                                materielsBean.number_amount = (String) map.get("number_amount");
                                materielsBean.house_name = (String) map.get("house_name");
                                materielsBean.house_no = (String) map.get("house_no");
                                materielsBean.material_en_name = (String) map.get("material_en_name");
                                materielsBean.inventory_num = (String) map.get("inventory_num");
                                materielsBean.model_number = (String) map.get("model_number");
                                materielsBean.unit_price = (String) map.get("unit_price");
                                materielsBean.material_name = (String) map.get("material_name");
                                materielsBeanArrayList1.add(materielsBean);
                            }
                        } else {
                            List<MaterielsBean> results_bean = (List<MaterielsBean>) results;
                            materielsBeanArrayList1.addAll(results_bean);
                        }
                    }
                }
                // Same conversion as the tools row, displayed with the "material" mode.
                MaterialAndToolAdapter<MaterielsBean> materialAdapter = new MaterialAndToolAdapter<>(mContext, materielsBeanArrayList1, false, "material");
                materiaRecyclerView.setAdapter(materialAdapter);
                break;
            // The fieldValue map is round-tripped into an ExceptionMessagePointBean and fed to a
            // fresh EventExceptionInfoViewModel, whose data_Array backs a nested
            // EventExceptionInfoRVAdapter. This branch requires the context to be a
            // CheckDetailsActivity, since it is cast both for the view model and for
            // mMediaManager.
            case "M_link_exception_message"://异常事件类型
                Map ext = (Map) bean.fieldValue;
                String json = mGSon.toJson(ext);
                ExceptionMessagePointBean messageBean = mGSon.fromJson(json, ExceptionMessagePointBean.class);
                // The first argument is a callback that just returns the name's hash code.
                EventExceptionInfoViewModel eventExceptionInfoViewModel = new EventExceptionInfoViewModel((name, params) -> name.hashCode(), (CheckDetailsActivity) mContext);
                eventExceptionInfoViewModel.initData(messageBean);
                RecyclerView exceptionDesRecyclerView = holder.getView(R.id.RecyclerView);
                exceptionDesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                EventExceptionInfoRVAdapter adapter = new EventExceptionInfoRVAdapter(mContext, eventExceptionInfoViewModel.data_Array, ((CheckDetailsActivity) mContext).mMediaManager);
                exceptionDesRecyclerView.setAdapter(adapter);
                break;
            // These four link types share one layout and setLinkData, and is_Select is passed on
            // as the edit flag.
            case "M_link_Map"://地址
            case "M_link_Order"://关联工单
            case "M_link_Task"://关联任务
            case "M_link_close"://是否关单
                holder.setTextNotNull(R.id.item_border_title, bean.fieldName);
                // cell_Type is passed on so the nested adapter can tell the link kinds apart.
                setLinkData(holder, bean.fieldValue, model.cell_Type, model.is_Select);
                break;
            // approvalTime, matched on either key, uses the process panel; every other date uses
            // the bordered left/right row.
            case "M_Date_Time"://日期选择
                if ("approvalTime".equals(bean.fieldKey) || "approvalTime".equals(bean.returnFieldKey)) {
                    holder.setInVisible(R.id.itemView_listBorderView);
                    holder.setVisible(R.id.text_ll);
                    holder.setInVisible(R.id.process_detail_ll);
                    holder.setInVisible(R.id.view_line);
                    holder.setInVisible(R.id.view_line_two);
                    holder.setTextNotNull(R.id.title_tv, bean.fieldName);
                    if (bean.fieldValue instanceof String) {
                        String timeStr = bean.fieldValue.toString();
                        timeStr = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", timeStr);
                        holder.setTextNotNull(R.id.content_tv, timeStr);
                    } else {
                        holder.setTextNotNull(R.id.content_tv, "--");
                    }
                } else {
                    TextView tv_right_other = holder.getView(R.id.tv_right);
                    holder.setInVisible(R.id.text_ll);
                    holder.setTextNotNull(R.id.tv_left, bean.fieldName);
                    // The time consumed is computed by the view model from its own start and end
                    // times, not from the bean's value.
                    if ("maintainTimeConsuming".equals(bean.fieldKey)) {
                        tv_right_other.setText(willDoCheckDetailsActivity.mViewModel.calculateTimeConsuming(willDoCheckDetailsActivity.mViewModel.maintainStartTime, willDoCheckDetailsActivity.mViewModel.maintainEndTime));
                        tv_right_other.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
                        holder.setInVisible(R.id.iv_arrow);
                    } else if (bean.returnFieldValue instanceof String) {
                        String timeStr = (String) bean.returnFieldValue;
                        if (!TextUtils.isEmpty(timeStr)) {
                            timeStr = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", timeStr);
                            tv_right_other.setText(timeStr);
                            tv_right_other.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
                            if ("askEndTime".equals(bean.fieldKey))
                                holder.setVisible(R.id.iv_arrow);
                            else holder.setInVisible(R.id.iv_arrow);
                        } else {
                            if ("askEndTime".equals(bean.fieldKey)) {
                                tv_right_other.setText("请选择");
                                tv_right_other.setTextColor(mContext.getResources().getColor(R.color.TextGray_FF666666));
                                holder.setVisible(R.id.iv_arrow);
                            } else {
                                tv_right_other.setText("--");
                                tv_right_other.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
                                holder.setInVisible(R.id.iv_arrow);
                            }
                        }
                    } else {
                        if ("askEndTime".equals(bean.fieldKey)) {
                            tv_right_other.setText("请选择");
                            tv_right_other.setTextColor(mContext.getResources().getColor(R.color.TextGray_FF666666));
                            holder.setVisible(R.id.iv_arrow);
                        } else {
                            tv_right_other.setText("--");
                            tv_right_other.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
                            holder.setInVisible(R.id.iv_arrow);
                        }
                    }
                    holder.setVisible(R.id.itemView_listBorderView);
                }
                // Attached in both branches; it acts only for askEndTime and hands the whole bean
                // to clickItem so the host can fill it.
                holder.getView(R.id.itemView_listBorderView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("askEndTime".equals(bean.fieldKey)) {
                            if (WillDoCheckDetailsRVAdapter.this.clickItem != null) {
                                WillDoCheckDetailsRVAdapter.this.clickItem.onClickItem(bean.fieldKey, bean);
                            }
                        }
                    }
                });
                break;
            // Tapping the link forwards to onJumpHisActivity when a listener is set.
            case "T_textHis"://查看流程记录
                TextView tv_lookList = holder.getView(R.id.tv_lookList);
                tv_lookList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListenerPlus != null) {
                            onItemClickListenerPlus.onJumpHisActivity();
                        }
                    }
                });
                break;
            // Chip row of linked objects; only execPerson shows the required marker, the add
            // button and the chips.
            case "M_link_Object"://关联对象点选
                holder.setTextNotNull(R.id.tv_title, bean.fieldName);
                WordWrapView wordWrapView = holder.getView(R.id.wordWrapView);
                if ("execPerson".equals(bean.fieldKey)) {//处理点击执行人
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                    // Registers the add button with the base adapter, whose clicks arrive in
                    // onSingleViewClick below.
                    holder.setClickListener(R.id.btn_addObj);
                    if (bean.returnFieldValue != null) {
                        ArrayList<Executers> executers = mGSon.fromJson(mGSon.toJson(bean.returnFieldValue), new TypeToken<List<Executers>>() {
                        }.getType());
                        if (!CommonUtils.IsNull(executers)) {
                            refreshWordWrapView(wordWrapView, executers, bean);
                            wordWrapView.setVisibility(View.VISIBLE);
                        } else {
                            // With no executors left, the view model's maintainStartTime is
                            // cleared, and that start time feeds the maintainTimeConsuming date
                            // row.
                            willDoCheckDetailsActivity.mViewModel.maintainStartTime = "";
                            wordWrapView.setVisibility(View.GONE);
                        }
                    } else {
                        wordWrapView.setVisibility(View.GONE);
                    }
                } else {
                    wordWrapView.setVisibility(View.GONE);
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                break;
            // Editable text bound to fieldValue, with the character count shown out of 200.
            case "T_textfile"://完成措施
                holder.setTextNotNull(R.id.tv_title, bean.fieldName);
                holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                TextView tvNum = holder.getView(R.id.tv_num);
                EditText editText = holder.getView(R.id.et_multiply);
                if (bean.fieldValue instanceof String) {
                    editText.setText(bean.fieldValue.toString());
                } else {
                    editText.setText("");
                }
                editText.setHint("维修内容");
                // Each edit is written straight into the bean; 37 characters show "37/200", and
                // clearing the box stores "" and shows "0/200".
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            bean.fieldValue = s.toString();
                            String num = s.toString().length() + "/200";
                            tvNum.setText(num);
                        } else {
                            bean.fieldValue = "";
                            tvNum.setText("0/200");
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                break;
            // Unknown cell types are only logged, with the holder's position followed by the field
            // name.
            default:
                MyLog.e("报错条目：" + holder.getCurrentPosition() + bean.fieldName);
                break;
        }
    }

    /**
     * Maps getItemViewType's numbers to layouts; 1 and 14 share one layout, which is why the
     * M_text and M_Date_Time branches toggle the same panels.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        int layout;
        switch (viewType) {
            case 1:
            case 14://处理日期时间格式
                layout = R.layout.willdo_common_event_m_text_diy_table;
                break;
            case 2:
                layout = R.layout.common_event_m_textfile;
                break;
            case 3:
                layout = R.layout.common_event_t_image;
                break;
            case 4:
                layout = R.layout.common_event_t_file;
                break;
            case 5:
                layout = R.layout.will_do_common_event_m_link_array;
                break;
            case 7:
                layout = R.layout.common_event_exception_info;
                break;
            case 8:
                layout = R.layout.common_event_t_video;
                break;
            case 9:
                layout = R.layout.common_event_t_voice;
                break;
            case 10:
                layout = R.layout.common_event_t_selfrepair;
                break;
            case 11:
                layout = R.layout.common_event_t_materials1;
                break;
            case 12:
                layout = R.layout.common_event_t_tools1;
                break;
            case 13:
                layout = R.layout.common_event_t_images;
                break;
            case 15:
                layout = R.layout.common_event_t_hisrepad_detail;
                break;
            case 16:
                layout = R.layout.willdo_common_event_t_object;
                break;
            case 17:
                layout = R.layout.common_event_t_textfile;
                break;
            // Covers -1 from getItemViewType and any number not listed, including 6, which
            // getItemViewType never returns.
            default:
                layout = R.layout.common_event_error;
                break;
        }
        return layout;
    }


    /**
     * Builds a nested link list from fieldValue. A non-list or null value becomes a list holding
     * one empty HashMap, so the nested adapter still draws one empty row.
     */
    private void setLinkData(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Object fieldValue, String itemType, boolean isEdit) {
        RecyclerView mRecyclerView = holder.getView(R.id.RecyclerView);
        // Layouts without this RecyclerView id are skipped.
        if (mRecyclerView == null) return;
        List<Object> orderObjs;
        // An empty list from the bean is padded in place, so the bean's own list gains the empty
        // entry.
        if ((fieldValue != null) && (fieldValue instanceof List<?>)) {
            orderObjs = (List<Object>) fieldValue;
            if ((orderObjs != null) && (orderObjs.size() == 0))
                orderObjs.add(new HashMap<String, String>());
        } else {
            orderObjs = new ArrayList<>();
            orderObjs.add(new HashMap<String, String>());
        }
        // isOrder comes from the constructor and is passed unchanged to every link list.
        CheckDetailsLinkItemRVAdapter CheckDetailsLinkItemRVAdapter = new CheckDetailsLinkItemRVAdapter(mContext, (List) orderObjs, itemType, isEdit, isOrder);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(CheckDetailsLinkItemRVAdapter);
    }

    /**
     * Maps cell_Type to the numbers getItemLayoutId understands. The cast runs for every row, so
     * each row's cell_Value must be a QueryCreateFieldsBean or null.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType;
        // Only the M_image case reads the cast value, to tell problem pictures from completion
        // photos.
        QueryCreateFieldsBean cell_value = (QueryCreateFieldsBean) mBeans.get(position).cell_Value;
        String cell_Type = mBeans.get(position).cell_Type;
        switch (cell_Type) {
            case "M_text":
                itemType = 1;
                break;
            case "M_textfile":
                itemType = 2;
                break;
            // An M_image with any other return key falls back to 4, the file layout.
            case "M_image":
                if ("pictures".equals(cell_value.returnFieldKey)) {
                    itemType = 3;
                } else if ("completedPictures".equals(cell_value.returnFieldKey)) {
                    itemType = 13;
                } else {
                    itemType = 4;
                }
                break;
            case "M_file":
                itemType = 4;
                break;
            case "M_link_Map":
            case "M_link_Order":
            case "M_link_Task":
            case "M_link_close":
                itemType = 5;
                break;
            case "M_link_exception_message":
                itemType = 7;
                break;
            case "M_video":
                itemType = 8;
                break;
            case "M_voice":
                itemType = 9;
                break;
            case "M_selfRepair":
                itemType = 10;
                break;
            case "M_materials":
                itemType = 11;
                break;
            case "M_tools":
                itemType = 12;
                break;
            case "T_textfile":
                itemType = 17;
                break;
            case "M_Date_Time":
                itemType = 14;
                break;
            case "T_textHis":
                itemType = 15;
                break;
            case "M_link_Object":
                itemType = 16;
                break;
            // -1 selects the error layout.
            default:
                itemType = -1;
                break;
        }
        return itemType;
    }

    /**
     * 刷新执行人
     */
    private void refreshWordWrapView(WordWrapView word_wrap_base, ArrayList<Executers> personByPosition, QueryCreateFieldsBean bean) {
        // Keeps the list as executersList and rebuilds every chip from scratch, so chips from an
        // earlier bind do not pile up.
        executersList = personByPosition;
        // Old chips are removed first because the row's view may have been recycled.
        word_wrap_base.removeAllViews();
        for (int i = 0; i < personByPosition.size(); i++) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.common_event_t_diy_obj, null);
            itemView.setTag(i);
            TextView tv_objName = itemView.findViewById(R.id.tv_objName);
            // Each name is capped at the screen width minus 124 dp, so one long name cannot exceed
            // the row.
            tv_objName.setMaxWidth((ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 124)));
            tv_objName.setText(personByPosition.get(i).person_name);
            // The captured index stays valid because a delete triggers notifyDataSetChanged, which
            // rebinds the row and rebuilds chips with fresh indices: deleting index 1 of [A,B,C]
            // leaves [A,C], and C becomes index 1.
            final int position = i;
            ImageView iv_delete = itemView.findViewById(R.id.iv_delete);
            // A delete removes the index from both lists, writes the shrunk list into the bean,
            // asks the host to refresh its history and then redraws the whole list.
            iv_delete.setOnClickListener(v -> {
                personByPositions.remove(position);
                personByPosition.remove(position);
                changedUIValue(bean, personByPosition);
                notifyDataSetChanged();
            });
            word_wrap_base.addView(itemView);
        }
    }

    /**
     * Raised from the completion-photo grid's delete callback.
     */
    public interface UpdateCompletePictures {
        void onUpdateCompletePictures();
    }

    /**
     * The same list instance goes into both fieldValue and returnFieldValue, so later edits to it
     * show up in both.
     */
    private void changedUIValue(QueryCreateFieldsBean bean, ArrayList<Executers> personByPositions) {
        bean.fieldValue = personByPositions;
        bean.returnFieldValue = personByPositions;
        if (onItemClickListenerPlus != null)
            onItemClickListenerPlus.onRefreshHis();
    }

    /**
     * Takes effect on the next bind of the completion-photo row.
     */
    public void setComPicEdit(boolean canComPicEdit) {
        this.canComPicEdit = canComPicEdit;
    }

    /**
     * Receives clicks on views registered through setClickListener; btn_addObj is the one handled,
     * and it forwards the adapter position.
     */
    @Override
    protected void onSingleViewClick(View v, int position) {
        switch (v.getId()) {
            case R.id.btn_addObj:
                if (onItemClickListenerPlus != null)
                    onItemClickListenerPlus.onRefreshObject(position);
                break;
        }
    }

    /**
     * title is "contactPhone" from the key/value row or "askEndTime" from the date row, and bean
     * is the return value or the whole field bean respectively.
     */
    public interface ClickItem {
        void onClickItem(String title, Object bean);
    }

    /**
     * 自修/非自修接口
     */
    public interface SelfRepairFlag {
        /**
         * Receives "1" for self-repair and "0" for the other choice, after the bean has been
         * updated.
         */
        void onSelfRepairFlag(String selfRepairFlag);
    }

    /**
     * Must be set for the self-repair choices to do anything, because their handlers check it
     * first.
     */
    public void setOnSelfRepairFlag(SelfRepairFlag selfRepairFlag) {
        this.selfRepairFlag = selfRepairFlag;
    }

    /**
     * 局部刷新接口
     */
    public interface onItemClickListenerPlus {
        /**
         * Called after an executor chip is deleted and the bean has been updated.
         */
        void onRefreshHis();

        /**
         * Called with the adapter position when the add button of the executor row is tapped.
         */
        void onRefreshObject(int position);

        /**
         * Called when the process-history link is tapped.
         */
        void onJumpHisActivity();
    }


    /**
     * Without this listener, executor deletions still update the bean, but adding executors and
     * opening the history do nothing.
     */
    public void setOnItemClickListenerPlus(onItemClickListenerPlus onItemClickListenerPlus) {
        this.onItemClickListenerPlus = onItemClickListenerPlus;
    }

    /**
     * Registers the receiver of completion-photo deletions; it is read each time a delete fires,
     * so it can be set at any time.
     */
    public void setOnUpdateCompletePictures(UpdateCompletePictures updateCompletePictures) {
        this.updateCompletePictures = updateCompletePictures;
    }

    /**
     * Registers the receiver of contact-phone and askEndTime taps; without it, those taps are
     * ignored.
     */
    public void setOnClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

}
