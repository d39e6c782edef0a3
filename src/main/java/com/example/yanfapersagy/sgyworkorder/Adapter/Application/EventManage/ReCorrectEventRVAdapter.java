/*
 * Drives an editable correction form shown in a RecyclerView, where each row wraps a
 * QueryCreateFieldsBean and its cell_Type string picks how the row looks and is edited.
 * getItemViewType groups cell types into numeric view types, getItemLayoutId turns those into
 * layouts, and onBindDataToView fills each row from the bean's fieldValue and returnFieldValue.
 * User edits go back into the same bean through the text watchers set up in setTextChangedListener
 * and through the delete handlers on object tags. Image, file, voice and video rows hand their
 * views to the hosting BaseMultiMediaActivity, and three first-bind flags stop preloaded media
 * from being loaded again when rows are rebound. The add-object button is passed to the context
 * when it implements onItemClickListener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:修正页面 编辑态（可编辑的列表）
 */
public class ReCorrectEventRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    /**
     * Handed to the activity only when an editable voice row is bound; other row types never use
     * it.
     */
    private CommonMediaBottomButtonView commonMediaBottomButtonView;
    /**
     * Taken from the constructor's context, not passed in directly; it stays null when the context
     * does not implement the interface, and then onSingleViewClick ignores every click.
     */
    private onItemClickListener mListener;

    /**
     * Callback for the add-object button of a T_object row; it receives that row's adapter
     * position so the host can add objects to the matching bean.
     */
    public interface onItemClickListener {
        void onRefreshObject(int position);
    }

    /**
     * The list becomes the adapter's row data, which the other methods read as mBeans; each row's
     * cell_Value is expected to be a QueryCreateFieldsBean.
     */
    public ReCorrectEventRVAdapter(Context context, List<Universal_Cell_Class> list, CommonMediaBottomButtonView commonMediaBottomButtonView) {
        super(context, list);
        this.commonMediaBottomButtonView = commonMediaBottomButtonView;
        // instanceof is false for null, so a null context simply leaves mListener unset.
        if (context instanceof onItemClickListener) // 看看是不是接口的实现类
            mListener = (onItemClickListener) context;
    }

    //防止多次刷新,加载第一次显示
    private boolean isFirstVoice = true;
    /**
     * Cleared after the first bind of an editable video row, so later rebinds keep whatever video
     * the activity holds now instead of resetting it from the bean.
     */
    private boolean isFirstVideo = true;
    /**
     * Public so outside code can set it back to true; while true, the next T_image bind downloads
     * the bean's image list into the activity.
     */
    public boolean isFirst = true;//防止图片重复加载

    //数据绑定
    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // The cast runs before the type switch, so every row, including one of an unknown type,
        // must hold a QueryCreateFieldsBean or binding throws ClassCastException.
        QueryCreateFieldsBean record = (QueryCreateFieldsBean) universal_cell_class.cell_Value;
        // The view ids looked up in each branch are expected in the layout that getItemLayoutId
        // picks for the same cell type, so the two switches and getItemViewType must be changed
        // together.
        switch (universal_cell_class.cell_Type) {

            // All picker-style types share one layout; what the right-hand text shows depends on
            // the bean's viewType and modifyType, not on which of these cell types the row has.
            case "T_item_message"://选取
            case "T_date":
            case "T_time":
            case "T_item_time_begin":
            case "T_item_time_end":
            case "T_item_tree":
            case "T_item_tree_multiple":
            case "T_item_map": {
                holder.setTextNotNull(R.id.tv_left, record.fieldName);
                holder.setTextHint(R.id.tv_right, "选择" + (record.fieldName));

                // The date check comes first, so a bean that is both a date/time view and a map
                // type is shown as a time.
                if ("M_Date_Time".equals(record.viewType)) {
                    //时间字段，显示returnFieldValue转换后的时间
                    if (record.fieldValue != null && record.fieldValue instanceof String && record.fieldValue.toString().contains("小时后结束")) {
                        //后台预计处理时间字段，内容时一句话，并不是代表时间的数字串，所以要直接赋值，不需要转换时间显示格式
                        holder.setTextNotNull(R.id.tv_right, record.fieldValue.toString());
                    } else {
                        // Reads the 14-digit yyyyMMddHHmmss value and shows it as yyyy.MM.dd
                        // HH:mm, which drops the seconds; a null value clears the text.
                        if (record.returnFieldValue != null) {
                            holder.setText(R.id.tv_right, CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", record.returnFieldValue.toString()));
                        } else {
                            holder.setText(R.id.tv_right, "");
                        }
                    }
                } else if ("T_item_map".equals(record.modifyType)) {
                    // For map rows the picked value in returnFieldValue takes priority; fieldValue
                    // is read only when returnFieldValue is null.
                    if (record.returnFieldValue != null) {
                        // The String casts on map entries throw if the values are of another type;
                        // the exception is printed and the text view is left as it was.
                        try {
                            // A GisCoordinate shows as "(x,y)" only when x is non-empty; with an
                            // empty x nothing is written.
                            if (record.returnFieldValue instanceof GisCoordinate) {
                                GisCoordinate bean = (GisCoordinate) record.returnFieldValue;
                                if (!TextUtils.isEmpty(bean.x)) {
                                    holder.setTextNotNull(R.id.tv_right, "(" + bean.x + "," + bean.y + ")");
                                }
                            } else if (record.returnFieldValue instanceof Map) {
                                Map map = (Map) record.returnFieldValue;
                                // Example: x "120.1" and y "30.2" give "(120.1,30.2)", while x ""
                                // and y "" build "(,)", which is shown as an empty string.
                                if (map.get("x") != null) {
                                    StringBuffer str = new StringBuffer();
                                    str.append("(" + (String) map.get("x") + "," + (String) map.get("y") + ")");
                                    if ("(,)".equals(str.toString())) {
                                        holder.setTextNotNull(R.id.tv_right, "");
                                    } else {
                                        holder.setTextNotNull(R.id.tv_right, "(" + (String) map.get("x") + "," + (String) map.get("y") + ")");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (record.fieldValue != null) {
                            if (record.fieldValue instanceof List && !((List) record.fieldValue).isEmpty()) {
                                // Only the first element is read, and an empty list shows nothing.
                                // A coordinate is shown only when both x and y are non-empty.
                                Map map = (Map) ((List) record.fieldValue).get(0);
                                // The GisCoordinate only carries the extracted strings; its
                                // description is filled but never shown.
                                GisCoordinate bean = new GisCoordinate();
                                bean.description = (String) map.get("description");
                                bean.x = (String) map.get("x");
                                bean.y = (String) map.get("y");
                                if (!TextUtils.isEmpty(bean.x) && !TextUtils.isEmpty(bean.y)) {
                                    holder.setTextNotNull(R.id.tv_right, "(" + bean.x + "," + bean.y + ")");
                                }
                            }
                        } else {
                            holder.setText(R.id.tv_right, "");
                        }

                    }
                } else {
                    //非时间字段，直接显示fieldValue
                    if (record.fieldValue != null) {
                        // Logs each plain value with the row position in the tag, which helps
                        // match log lines to rows.
                        Log.e("tag" + holder.getCurrentPosition(), record.fieldValue.toString());
                        holder.setText(R.id.tv_right, record.fieldValue.toString());
                    } else {
                        holder.setText(R.id.tv_right, "");
                    }
                }


                // The row root is a ListItemView with its own required-field marker; "1" shows it,
                // and any other value, null included, hides it while keeping its space.
                ListItemView root = (ListItemView) holder.getView(R.id.root);
                if ("1".equals(record.modifyRequireFlag)) {

                    root.setMustVisibility(View.VISIBLE);
                } else {
                    root.setMustVisibility(View.INVISIBLE);

                }
                break;
            }
            case "T_text": {
                // T_text hides the marker with INVISIBLE, which keeps its space; the other
                // non-picker rows use GONE, which removes it.
                if ("1".equals(record.modifyRequireFlag)) {

                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.INVISIBLE);

                }

                // Only text, hint, input type and cursor are set here; the watcher that writes
                // edits back to the bean is installed in setTextChangedListener.
                EditText et = (EditText) holder.getView(R.id.et);
                //问题名称，联系人，联系电话
                switch (record.returnFieldKey) {
                    case "eventTitle": {
                        holder.setTextHint(R.id.et, "问题名称（不超过20个汉字）");
                        if (record.fieldValue != null) {
                            holder.setText(R.id.et, record.fieldValue.toString());
                        } else {
                            holder.setText(R.id.et, "");
                        }
                        // A plain text keyboard; the 20-character limit comes from the watcher in
                        // setTextChangedListener.
                        et.setInputType(InputType.TYPE_CLASS_TEXT);
                        // Must come after setText, since it reads the length of the text just set.
                        et.setSelection(et.getText().length());//定位到尾部
                        break;
                    }
                    case "contactPerson": {
                        holder.setTextHint(R.id.et, "请输入联系人");
                        if (record.fieldValue != null) {
                            holder.setText(R.id.et, record.fieldValue.toString());
                        } else {
                            holder.setText(R.id.et, "");
                        }
                        et.setInputType(InputType.TYPE_CLASS_TEXT);
                        et.setSelection(et.getText().length());//定位到尾部
                        break;
                    }
                    // Contact phone uses a numeric keyboard, and its watcher lowers the limit to
                    // 13 characters.
                    case "contactPhone": {
                        holder.setTextHint(R.id.et, "请输入联系电话");
                        if (record.fieldValue != null) {
                            holder.setText(R.id.et, record.fieldValue.toString());
                        } else {
                            holder.setText(R.id.et, "");
                        }
                        et.setInputType(InputType.TYPE_CLASS_NUMBER);
                        et.setSelection(et.getText().length());//定位到尾部
                        break;
                    }
                    // An unknown key shows an error hint with the field name; text and input type
                    // are left untouched.
                    default://未知字段，提示后台返回有误
                        holder.setTextHint(R.id.et, "后台返回有误" + record.fieldName);
                        break;
                }
                break;
            }
            case "T_textfile": {
                // The counter watcher is added before the text is set below, so setting the bound
                // value updates it at once; for example 35 characters show "35/200".
                TextView tvNum = (TextView) holder.getView(R.id.tv_num);
                EditText et = (EditText) holder.getView(R.id.et_multiply);
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        tvNum.setText(str.length() + "/200");
                    }
                });
                if ("1".equals(record.modifyRequireFlag)) {

                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);

                }
                // If fieldValue is null the text is not set, so the field keeps whatever content
                // it already had.
                holder.setTextHint(R.id.et_multiply, "输入问题描述（不超过200个汉字）");
                EditText et_multiply = (EditText) holder.getView(R.id.et_multiply);
                if (record.fieldValue != null) {
                    holder.setText(R.id.et_multiply, record.fieldValue.toString());
                }
                // Places the cursor after the last character, whether or not text was set above.
                et_multiply.setSelection(et_multiply.getText().length());//定位到尾部
                break;
            }
            case "T_file": {
                if ("1".equals(record.modifyRequireFlag)) {
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }

                // The attachment list starts empty, so a missing, empty or unrecognized
                // returnFieldValue still passes an empty list to the activity.
                QuestionDescriptionViews quesDesView = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                ArrayList<Attachments> list_attachment = new ArrayList<>();
                if (record.returnFieldValue instanceof List) {//附件已上传到的显示
                    if (((List) record.returnFieldValue).size() > 0) {
                        // The first element decides the format: Map entries are converted by the
                        // activity's getAttachment, while Attachments objects are used as they
                        // are.
                        if (((List) record.returnFieldValue).get(0) instanceof Map) {
                            //草稿的本地记录
                            list_attachment = ((BaseMultiMediaActivity) mContext).getAttachment((ArrayList<Map<String, String>>) record.returnFieldValue);
                        } else if (((List) record.returnFieldValue).get(0) instanceof Attachments) {
                            list_attachment = (ArrayList<Attachments>) record.returnFieldValue;
                        }
                    }
                }
                // The size callback is set before setAttachment in the same call chain, so the
                // title shows counts such as "上传文件（2/4）" whenever the activity reports a size.
                if (mContext instanceof BaseMultiMediaActivity) {

                    //只要存在这个型，就没有值也要显示已上传个数
                    ((BaseMultiMediaActivity) mContext).setOnAttaSize(new BaseMultiMediaActivity.OnAttaSize() {
                        @Override
                        public void onAttaSize(int size) {
                            holder.setText(R.id.tv_title, "上传文件（" + size + "/4）");
                        }

                    }).setAttachment(quesDesView, list_attachment);
                }
                break;
            }
            case "T_object": {
                if ("1".equals(record.modifyRequireFlag)) {
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }

                // The add button goes through the base class click handling to onSingleViewClick,
                // which forwards the row position to mListener.
                WordWrapView wordWrapView = (WordWrapView) holder.getView(R.id.wordWrapView);
                holder.setClickListener(R.id.btn_addObj);

                List<Universal_Cell_Class> list_obj = new ArrayList<>();
                // returnFieldValue must be an ArrayList or null here; each element is wrapped in a
                // Universal_Cell_Class, and refreshWordWrapView later reads it as a Map holding
                // obj_name.
                ArrayList<Object> returnList = (ArrayList<Object>) record.returnFieldValue;
                if (!CommonUtils.IsNull(returnList)) {
                    for (int i = 0; i < returnList.size(); i++) {
                        list_obj.add(new Universal_Cell_Class().set_Cell_Value(returnList.get(i)));//再次封装
                    }
                    wordWrapView.setVisibility(View.VISIBLE);
                } else {
                    wordWrapView.setVisibility(View.GONE);
                }
                // Called even when the list is empty, so removeAllViews clears any tags left from
                // the row this holder showed before.
                refreshWordWrapView(wordWrapView, list_obj, record);
                break;
            }
            case "T_image": {
                if ("1".equals(record.modifyRequireFlag)) {
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                // setOnConfirm returns the activity, so the title callback is in place before
                // setMultiMediaType(2, ...) binds the photo view.
                QuestionDescriptionViews diyPhoto = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                if (mContext instanceof BaseMultiMediaActivity) {

                    //只要存在这个型，就没有值也要显示已选择个数,防止删除图片
                    ((BaseMultiMediaActivity) mContext).setOnConfirm(new BaseMultiMediaActivity.OnConfirmSize() {
                        @Override
                        public void onConfirmSize(int size) {
                            holder.setText(R.id.tv_title, "添加图片（" + size + "/9）");
                        }

                    }).setMultiMediaType(2, diyPhoto, null);
                    // The images come from fieldValue, not returnFieldValue; the cache is cleared
                    // and the list downloaded only on the first bind with a non-empty list.
                    ArrayList imgList = (ArrayList) record.fieldValue;
                    if (!CommonUtils.IsNull(imgList) && isFirst) {//类型不一致，记得强转
                        ((BaseMultiMediaActivity) mContext).clearImageCache();
                        ((BaseMultiMediaActivity) mContext).downloadImage(imgList);
                    }
                    //只有数据回显的时候加载，不能在那边删除其他类型的也加载进去
                    isFirst = false;
                }
                break;
            }
            case "T_voice": {
                if ("1".equals(record.modifyRequireFlag)) {
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                // createEditFlag "1" makes the voice row editable and "0" read-only with a grey
                // title; any other value sets only the required marker.
                QuestionDescriptionViews quesDesViev_voice = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                if ("1".equals(record.createEditFlag)) {
                    if (mContext instanceof BaseMultiMediaActivity) {
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                        ((BaseMultiMediaActivity) mContext).setMultiMediaType(1, quesDesViev_voice, commonMediaBottomButtonView);
                        ArrayList<RecordBean> list_voice = new ArrayList<>();
                        // The first element decides the format: LinkedTreeMap entries, as Gson
                        // gives for generic JSON objects, are copied into RecordBean objects,
                        // while RecordBean entries are used directly.
                        ArrayList list_Record = (ArrayList) record.returnFieldValue;
                        if (!CommonUtils.IsNull(list_Record) && list_Record.get(0) instanceof LinkedTreeMap) {//类型不一致，记得强转
                            list_Record = (ArrayList) record.returnFieldValue;
                            if (!CommonUtils.IsNull(list_Record)) {
                                for (int i = 0; i < list_Record.size(); i++) {
                                    RecordBean voice = new RecordBean();
                                    // duration and key must be present, since toString on a
                                    // missing value throws; path and isUpload are optional and
                                    // keep their defaults when absent.
                                    voice.duration = ((LinkedTreeMap) list_Record.get(i)).get("duration").toString();
                                    if (((LinkedTreeMap) list_Record.get(i)).get("path") != null) {
                                        voice.path = ((LinkedTreeMap) list_Record.get(i)).get("path").toString();
                                    }
                                    if (((LinkedTreeMap) list_Record.get(i)).get("isUpload") != null) {
                                        voice.isUpload = (Boolean) ((LinkedTreeMap) list_Record.get(i)).get("isUpload");
                                    }
                                    voice.key = ((LinkedTreeMap) list_Record.get(i)).get("key").toString();
                                    list_voice.add(voice);
                                }
                            }
                        } else if (!CommonUtils.IsNull(list_Record) && list_Record.get(0) instanceof RecordBean) {//类型不一致，记得强转
                            list_voice = (ArrayList<RecordBean>) record.returnFieldValue;
                        }
                        // Recordings are added to the activity's mList_records only on the first
                        // bind, so scrolling the row back into view does not add them again.
                        if (!CommonUtils.IsNull(list_voice) && isFirstVoice) {
                            //只有数据回显的时候加载，不能在那边删除其他类型的也加载进去
                            ((BaseMultiMediaActivity) mContext).mList_records.addAll(list_voice);
                            //有数据时才把title变黑
                            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                        }
                    }
                    // Cleared even when the context is not a BaseMultiMediaActivity, so no later
                    // bind will load the recordings.
                    isFirstVoice = false;
                } else if ("0".equals(record.createEditFlag)) {
                    // This read-only branch casts mContext without an instanceof check, so it
                    // needs the context to be a BaseMultiMediaActivity.
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));
                    ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, quesDesViev_voice, null, null);
                }
                break;
            }
            case "T_video": {
                if ("1".equals(record.modifyRequireFlag)) {
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                // A video row binds at most one video: parsed entries collect into list_Video, but
                // only index 0 is handed to the activity.
                QuestionDescriptionViews quesDesViev_video = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                //隐藏视频的文字提示
                quesDesViev_video.setVideoTvGone();
                if ("1".equals(record.createEditFlag)) {
                    if (mContext instanceof BaseMultiMediaActivity) {
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                        ArrayList<Video> list_Video = new ArrayList<>();
                        ArrayList list_Record = (ArrayList) record.returnFieldValue;
                        // Map entries missing key or pic are dropped, so a list of two entries
                        // where only the second is complete yields just that second video.
                        if (!CommonUtils.IsNull(list_Record) && list_Record.get(0) instanceof Map) {//类型不一致，记得强转
                            list_Record = (ArrayList) record.returnFieldValue;
                            if (!CommonUtils.IsNull(list_Record)) {
                                for (int i = 0; i < list_Record.size(); i++) {
                                    if (list_Record.get(i) != null) {
                                        Video video = new Video();
                                        if (((Map) list_Record.get(i)).get("key") != null) {
                                            video.key = ((Map) list_Record.get(i)).get("key").toString();
                                        }
                                        if (((Map) list_Record.get(i)).get("pic") != null) {
                                            video.pic = ((Map) list_Record.get(i)).get("pic").toString();
                                        }
                                        //缺少key或pic视为无效视频
                                        if (!TextUtils.isEmpty(video.key) && !TextUtils.isEmpty(video.pic)) {
                                            list_Video.add(video);
                                        }
                                    }
                                }
                            }
                        } else if (!CommonUtils.IsNull(list_Record) && list_Record.get(0) instanceof LinkedHashMap) {
                            list_Record = (ArrayList) record.returnFieldValue;
                            if (!CommonUtils.IsNull(list_Record)) {
                                for (int i = 0; i < list_Record.size(); i++) {

                                    Video video = new Video();
                                    video.key = ((LinkedHashMap) list_Record.get(i)).get("key").toString();
                                    video.pic = ((LinkedHashMap) list_Record.get(i)).get("pic").toString();
                                    list_Video.add(video);
                                }
                            }
                        } else if (!CommonUtils.IsNull(list_Record) && list_Record.get(0) instanceof Video) {//类型不一致，记得强转
                            //草稿的缓存记录
                            list_Video.add((Video) ((ArrayList) record.returnFieldValue).get(0));
                        } else {
                            ((BaseMultiMediaActivity) mContext).setVideo(quesDesViev_video, null, true);
                        }
                        // On the first bind the activity's video becomes the first parsed video,
                        // or null when none was parsed; later binds keep the activity's current
                        // video and only redisplay it.
                        if (!CommonUtils.IsNull(list_Video) && isFirstVideo) {
                            //只有数据回显的时候才加载，不能在那边删除其他类型的也加载进去
                            ((BaseMultiMediaActivity) mContext).video = list_Video.get(0);
                            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                        } else if (isFirstVideo) {
                            //草稿的视频在没有录制的时候赋值为null
                            ((BaseMultiMediaActivity) mContext).video = null;
                        }
                        ((BaseMultiMediaActivity) mContext).setVideo(quesDesViev_video, ((BaseMultiMediaActivity) mContext).video, true);
                    }
                    // Cleared even when the context is not a BaseMultiMediaActivity.
                    isFirstVideo = false;
                } else if ("0".equals(record.createEditFlag)) {
                    // Read-only video rows get a grey title and an empty video view.
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));

                    ((BaseMultiMediaActivity) mContext).setVideo(quesDesViev_video, null, true);
                }
                break;
            }
            //非常规字段显示
            default: {
                // Unknown cell types get view type 0 and the error layout; here they are only
                // logged with their position and field name.
                MyLog.e("报错条目：" + holder.getCurrentPosition() + record.fieldName);
                break;
            }
        }
    }

    /**
     * 对象标签显示
     */
    private void refreshWordWrapView(WordWrapView wordWrapView, List<Universal_Cell_Class> list_obj, QueryCreateFieldsBean record) {

        // Rebuilds every tag on each call; after a deletion the recursive call rebuilds the whole
        // row, so each delete handler's captured index matches its tag's new position.
        wordWrapView.removeAllViews();
        for (int i = 0; i < list_obj.size(); i++) {
            final int in = i;
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.common_event_t_diy_obj, null);
            view.setTag(i);
            TextView tv = (TextView) view.findViewById(R.id.tv_objName);
            // Caps the name width at screen width minus 124dp so a long name cannot push the tag's
            // delete icon off screen.
            tv.setMaxWidth(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 124));
            tv.setText((String) ((Map) list_obj.get(i).cell_Value).get("obj_name"));

            ImageView iv = (ImageView) view.findViewById(R.id.iv_delete);
            iv.setOnClickListener(v -> {
                // Removes the same index from the wrapper list and from returnFieldValue; both
                // were built one-to-one during binding and must stay aligned. Example: tags A, B,
                // C and deleting B (index 1) leave A, C, and the rebuild gives C index 1.
                list_obj.remove(in);
                ((ArrayList<Object>) record.returnFieldValue).remove(in);
                // Must run after the removal so the joined display string no longer includes the
                // deleted name.
                changedUIValue(record);//更改显示UI值
                refreshWordWrapView(wordWrapView, list_obj, record);
            });
            wordWrapView.addView(view);
        }


    }

    /**
     * 改变显示UI
     */
    private void changedUIValue(QueryCreateFieldsBean record) {
        // Joins obj_name values with "、" without a trailing separator, so [A, B] becomes "A、B"; a
        // null or empty list gives "".
        if (record.returnFieldValue != null) {
            if (!CommonUtils.IsNull((ArrayList<Object>) record.returnFieldValue)) {

                StringBuffer obj_content = new StringBuffer();
                for (int i = 0; i < ((ArrayList<Object>) record.returnFieldValue).size(); i++) {
                    // The last index gets no separator, which works out the same for a list with a
                    // single entry.
                    obj_content.append((String) ((Map) ((ArrayList<Object>) record.returnFieldValue).get(i)).get("obj_name") + (((ArrayList<Object>) record.returnFieldValue).size() - 1 != i ? "、" : ""));
                }
                record.fieldValue = obj_content.toString();
            } else {
                record.fieldValue = "";
            }
        } else {
            record.fieldValue = "";
        }
    }

    /**
     * @description :解决滑动冲突
     * @param maxLine 达到多少行可滑动
     */
    private void solveScrollConflict(EditText editText, int maxLine) {

        // With maxLine lines or more, DOWN and MOVE ask the parent chain not to intercept, so the
        // EditText scrolls its own text; UP releases the request.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Counted on every event, so the behaviour changes as soon as the text grows or
                // shrinks past the threshold; with 7 as the limit, 6 lines still let the list
                // scroll.
                boolean canVerticalScroll = editText.getLineCount() >= maxLine;
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(canVerticalScroll);

                }
                if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(canVerticalScroll);

                }
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);

                }

                // Returning false lets the EditText handle the touch itself, so cursor placement
                // and scrolling still work.
                return false;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Numbers are shared with getItemLayoutId; any cell type not listed returns 0, which maps
        // to the error layout.
        String viewType = mBeans.get(position).cell_Type;
        switch (viewType) {

            case "T_text":
                return 2;//输入框
            case "T_item_message"://选取
            case "T_date":
            case "T_time":
            case "T_item_time_begin":
            case "T_item_time_end":
            case "T_item_tree":
            case "T_item_tree_multiple":
            case "T_item_map": {
                return 1;
            }
            case "T_textfile"://自定义文字
                return 3;
            case "T_object"://自定义对象
                return 4;
            case "T_image":
                return 5;
            case "T_file":
                return 6;
            case "T_voice":
                return 8;
            case "T_video":
                return 9;
        }
        return 0;
    }

    @Override
    protected void setTextChangedListener(ViewHolder holder, final View itemView) {
        EditText et = (EditText) holder.getView(R.id.et);
        if (et != null) {
            // Starts at 20 characters; inside the callback the limit is set from the current row's
            // key, 13 for contactPhone and 20 otherwise.
            final TextWatchMaxLengthListener listener = new TextWatchMaxLengthListener(et, 20, null, mContext);
            listener.setUpdateListener(new TextWatchMaxLengthListener.updateTextBack() {
                @Override
                public void updateTextBack(String content) {
                    int position = holder.getCurrentPosition();
                    QueryCreateFieldsBean record = (QueryCreateFieldsBean) mBeans.get(position).cell_Value;
                    // Both fields get the same string, so the shown value and the value read from
                    // returnFieldValue stay equal.
                    record.fieldValue = content;
                    record.returnFieldValue = content;

                    //联系电话最多13位，其余最多20位
                    if ("contactPhone".equals(record.returnFieldKey)) {
                        listener.maxLen = 13;
                    } else {
                        listener.maxLen = 20;
                    }
                }
            });
            et.addTextChangedListener(listener);
        }

        EditText et_multiply = (EditText) holder.getView(R.id.et_multiply);
        if (et_multiply != null) {
            // The multi-line field scrolls its own text from 7 lines up and is capped at 200
            // characters.
            solveScrollConflict(et_multiply, 7);
            final TextWatchMaxLengthListener listener = new TextWatchMaxLengthListener(et_multiply, 200, null, mContext);
            listener.setUpdateListener(new TextWatchMaxLengthListener.updateTextBack() {
                @Override
                public void updateTextBack(String content) {
                    int position = holder.getCurrentPosition();
                    // Multi-line edits overwrite both value fields just as the single-line watcher
                    // does.
                    QueryCreateFieldsBean record = (QueryCreateFieldsBean) mBeans.get(position).cell_Value;
                    record.fieldValue = content;
                    record.returnFieldValue = content;
                }
            });
            et_multiply.addTextChangedListener(listener);
        }
    }

    @Override
    protected void onSingleViewClick(View view, int position) {
        // Without a listener every click is ignored, including the add-object button.
        if (mListener == null) return;
        switch (view.getId()) {
            // Only the add-object button is handled; other clickable views reaching this method do
            // nothing.
            case R.id.btn_addObj://添加对象
                mListener.onRefreshObject(position);
                break;

        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 1://选取
                return R.layout.common_event_t_item_tree_from;
            case 2://输入框
                return R.layout.common_event_t_text;
            case 3://自定义文字
                return R.layout.common_event_t_textfile;
            case 4://自定义对象
                return R.layout.common_event_t_object;
            case 5://相片
                return R.layout.common_event_t_image;
            case 6://附件
                return R.layout.common_event_t_file;
            case 8://语音
                return R.layout.common_event_t_voice;
            case 9://视频
                return R.layout.common_event_t_video;
        }

        return R.layout.common_event_error;
    }


}
