/*
 * Renders a read-only preview of a dynamic form, where each Universal_Cell_Class row carries a
 * field-type string in cell_Type and, in cell_Value, a QueryCreateFieldsBean with the field's
 * data. getItemViewType turns the type string into a number, getItemLayoutId turns that number
 * into a layout, and onBindDataToView switches on the same string to fill that layout. Text-like
 * fields fill a title/content pair. Video, image, file and voice fields are handed to the hosting
 * BaseMultiMediaActivity, which fills a QuestionDescriptionViews. The exception-message field
 * builds a nested list through an EventExceptionInfoViewModel. All three mappings must be changed
 * together when a type is added.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.EventExceptionInfoRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckPreviewActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ExpandableTextView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.EventExceptionInfoViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateNewCheckPreviewRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    /**
     * One Gson instance serves every bind; loosely typed values (maps and lists parsed from JSON)
     * are turned into typed beans by writing them back to JSON and parsing with the target type.
     */
    private Gson mGson;

    public CreateNewCheckPreviewRVAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
        mGson = new Gson();
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, final Universal_Cell_Class bean) {
        // Rows whose cell_Value is not a QueryCreateFieldsBean are left unbound.
        if (bean.cell_Value instanceof QueryCreateFieldsBean) {
            final QueryCreateFieldsBean viewBean = (QueryCreateFieldsBean) bean.cell_Value;
            // The case strings here must match those in getItemViewType. For example, "M_link_Map"
            // shares layout 1 with the text fields there, but it has its own binding branch below.
            switch (bean.cell_Type) {
                case "M_text":
                case "M_Date_Time":
                case "M_link_Object":
                case "M_link_Order":
                case "M_link_Task":
                case "M_link_close":
                    //单行文本
                    holder.setTextNotNull(R.id.item_border_title, viewBean.fieldName);
                    TextView content = (TextView) holder.getView(R.id.item_border_content);
                    // This branch depends on viewBean.viewType, not cell_Type, and needs a
                    // non-null returnFieldValue; otherwise the generic fieldValue handling below
                    // is used.
                    if ("M_Date_Time".equals(viewBean.viewType) && viewBean.returnFieldValue != null) {//日期时间点
                        // A fieldValue that already contains "小时后结束" is shown as it stands instead
                        // of being parsed as a timestamp.
                        if (viewBean.fieldValue != null && viewBean.fieldValue.toString().contains("小时后结束")) {
                            holder.setTextNotNull(R.id.item_border_content, viewBean.fieldValue.toString());
                        } else {

                            //年月日时分秒
                            holder.setTextNotNull(R.id.item_border_content,
                                    CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm"
                                            , viewBean.returnFieldValue.toString()));
                        }

                    } else {
                        if (viewBean.fieldValue instanceof String) {
                            LogUtils.e("bean.fieldName---" + viewBean.fieldName);
                            holder.setTextNotNull(R.id.item_border_content, viewBean.fieldValue.toString());
                        } else if (viewBean.fieldValue instanceof List) {
                            StringBuilder sb = new StringBuilder();
                            List list = (List) viewBean.fieldValue;
                            if (!CommonUtils.IsNull(list)) {
                                for (int i = 0; i < list.size(); i++) {
                                    // The contains check already covers the exact match. Each
                                    // object becomes an "@name" line followed by its code line,
                                    // with a newline before every entry after the first; for
                                    // example, A/1 and B/2 give "@A\n1\n@B\n2". Null entries and
                                    // entries with an empty obj_name are skipped.
                                    if (viewBean.fieldName != null && ("关联对象".equals(viewBean.fieldName) || viewBean.fieldName.contains("关联对象"))) {
                                        //关联对象 要换行 @对象名称\n对象编码
                                        if (list.get(i) != null && ((Map) list.get(i)).get("obj_name") != null && !TextUtils.isEmpty(((Map) list.get(i)).get("obj_name").toString())) {
                                            if (i != 0)
                                                sb.append("\n");
                                            sb.append("@");
                                            sb.append(((Map) list.get(i)).get("obj_name"));
                                            sb.append("\n");
                                            sb.append(((Map) list.get(i)).get("obj_code"));
                                        }
                                    } else {
                                        //其他类型 用顿号连接
                                        sb.append(((Map) list.get(i)).get("obj_name"));
                                        sb.append(i == list.size() - 1 ? "" : "、");
                                    }

                                }
                            }
                            // StringBuilder appends the text "null" for a missing obj_name, so a
                            // one-item list without a name yields exactly "null", which is shown
                            // as "--". An empty list leaves an empty string.
                            if ("null".equals(sb.toString())) {
                                holder.setTextNotNull(R.id.item_border_content, "--");
                            } else {
                                holder.setTextNotNull(R.id.item_border_content, sb.toString());
                            }
                        } else {
                            // Any other fieldValue type, including null, shows "--".
                            holder.setTextNotNull(R.id.item_border_content, "--");
                        }
                    }

                    // "M_link_close" content is coloured and registered for clicks through the
                    // base adapter. Colours are set in every branch because views are recycled, so
                    // a row does not keep the blue of an earlier row.
                    if (bean.cell_Type.equals("M_link_close")) {
                        holder.setTextColor(R.id.item_border_content, mContext.getResources().getColor(R.color.TextBlue_2F48B7))
                                .setClickListener(R.id.item_border_content);
                    } else if ("关联对象".equals(viewBean.fieldName)) {
                        // Only the exact name "关联对象" turns blue here; names that merely contain it
                        // stay black.
                        content.setTextColor(mContext.getResources().getColor(R.color.blue_2F48B7));
                    } else {
                        content.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    }
                    //控制动态表单前面那条长线
                    if ("eventTitle".equals(viewBean.returnFieldKey)) {
                        holder.setInVisible(R.id.view_space1);
                        holder.setVisible(R.id.view_space10);
                    } else {
                        holder.setVisible(R.id.view_space1);
                        holder.setInVisible(R.id.view_space10);
                    }
                    break;
                case "M_textfile":
                    //多行文本
                    ExpandableTextView etv = (ExpandableTextView) holder.getView(R.id.tv_event_desc);
                    // The same setup runs on every bind because the ExpandableTextView may come
                    // from another row.
                    etv.setMaxLine(2);
                    etv.reSet();
                    etv.setTitle("");
                    // Non-String values, including null, show "--".
                    if (viewBean.fieldValue instanceof String)
                        etv.setContent(viewBean.fieldValue.toString());
                    else
                        etv.setContent("--");
                    break;
                case "M_video":
                    //相册-视频
                    holder.setTextNotNull(R.id.tv_title, "视频");
                    QuestionDescriptionViews vvVie = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                    vvVie.setVideoTvGone();
                    if (mContext instanceof BaseMultiMediaActivity) {
                        // The JSON round trip turns a list of maps into Video beans; only the
                        // first video is ever shown. Nothing is bound when the context is not a
                        // BaseMultiMediaActivity.
                        ArrayList<Video> list_video = mGson.fromJson(mGson.toJson(viewBean.returnFieldValue), new TypeToken<List<Video>>() {
                        }.getType());
                        //只显示有地址和封面的视频
                        if (!CommonUtils.IsNull(list_video) && list_video.get(0) != null
                                && list_video.get(0).key != null && list_video.get(0).pic != null) {
                            ((BaseMultiMediaActivity) mContext).setVideo(vvVie, list_video.get(0), false);
                        } else {
                            ((BaseMultiMediaActivity) mContext).setVideo(vvVie, null, false);
                        }
                    }
                    break;
                case "M_image":
                    //相册-图片
                    holder.setTextNotNull(R.id.tv_title, "图片");
                    QuestionDescriptionViews ivVie = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                    if (mContext instanceof BaseMultiMediaActivity) {
                        // Non-empty image_caches take priority and use pic type 1. Otherwise
                        // returnFieldValue is passed as Attachments with type 0; that cast is not
                        // checked against the element type at runtime.
                        if (!CommonUtils.IsNull(viewBean.image_caches)) {
                            ((BaseMultiMediaActivity) mContext).setOnlyReadPicType(1)
                                    .setOnlyReadMediaType(2, ivVie, null, viewBean.image_caches);
                        } else {
                            ArrayList<Attachments> images = (ArrayList<Attachments>) viewBean.returnFieldValue;
                            ((BaseMultiMediaActivity) mContext).setOnlyReadPicType(0)
                                    .setOnlyReadMediaType(2, ivVie, null, images);
                        }

                    }
                    break;
                case "M_file":
                    //相册-文件
                    holder.setTextNotNull(R.id.tv_title, "文件");
                    QuestionDescriptionViews flVie = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                    // Starts empty; anything other than a non-empty List leaves it empty.
                    ArrayList<Map<String, Object>> files = new ArrayList<>();
                    if (viewBean.returnFieldValue instanceof List && ((List) viewBean.returnFieldValue).size() > 0) {
                        // The first element decides the shape of the whole list: maps go through
                        // getAttachment, while an Attachments list is passed on as is.
                        if (((List) viewBean.returnFieldValue).get(0) instanceof Map) {//serverdata
                            files = ((BaseMultiMediaActivity) mContext).getAttachment((ArrayList<Map<String, Object>>) viewBean.returnFieldValue);
                        } else if (((List) viewBean.returnFieldValue).get(0) instanceof Attachments) {//olddata
                            files = (ArrayList<Map<String, Object>>) viewBean.returnFieldValue;
                        }

                    }

                    if (mContext instanceof BaseMultiMediaActivity) {
                        ((BaseMultiMediaActivity) mContext).initAttachment_onlyRead(flVie, files);
                    }
                    break;
                case "M_voice":
                    holder.setTextNotNull(R.id.tv_title, "语音");
                    QuestionDescriptionViews vdVie = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                    if (mContext instanceof BaseMultiMediaActivity) {
                        // A non-empty list is converted to RecordBean through a JSON round trip. A
                        // non-empty value that is not a List binds nothing. An empty value binds
                        // an empty list.
                        if (!CommonUtils.IsNull(viewBean.returnFieldValue)) {
                            if (viewBean.returnFieldValue instanceof List) {
                                ArrayList<RecordBean> list_voice = mGson.fromJson(mGson.toJson(viewBean.returnFieldValue), new TypeToken<List<RecordBean>>() {
                                }.getType());
                                ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, vdVie, list_voice, null);
                            }
                        } else {
                            ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, vdVie, new ArrayList<RecordBean>(), null);
                        }
                    }

                    break;
                case "M_link_Map":

                    holder.setTextNotNull(R.id.item_border_title, viewBean.fieldName);
                    // The coordinate comes from returnFieldValue first (a GisCoordinate or a Map
                    // with x and y), and otherwise from the first map in a fieldValue list. It is
                    // shown as "(x,y)"; for example, x "120.1" and y "30.2" give "(120.1,30.2)".
                    if (viewBean.returnFieldValue != null) {
                        // Casting a Map's x or y to String throws if the parsed value is a number;
                        // the exception is only printed and the content text is not set.
                        try {
                            if (viewBean.returnFieldValue instanceof GisCoordinate) {
                                GisCoordinate map = (GisCoordinate) viewBean.returnFieldValue;
                                if (!TextUtils.isEmpty(map.x)) {
                                    holder.setTextNotNull(R.id.item_border_content, "(" + map.x + "," + map.y + ")");
                                }
                            } else if (viewBean.returnFieldValue instanceof Map) {
                                Map map = (Map) viewBean.returnFieldValue;
                                if (map.get("x") != null) {
                                    holder.setTextNotNull(R.id.item_border_content, "(" + (String) map.get("x") + "," + (String) map.get("y") + ")");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (viewBean.fieldValue != null) {
                        if (viewBean.fieldValue instanceof List && !((List) viewBean.fieldValue).isEmpty()) {
                            Map m = (Map) ((List) viewBean.fieldValue).get(0);
                            GisCoordinate map = new GisCoordinate();
                            map.description = (String) m.get("description");
                            map.x = (String) m.get("x");
                            map.y = (String) m.get("y");
                            if (!TextUtils.isEmpty(map.x) && !TextUtils.isEmpty(map.y)) {
                                holder.setTextNotNull(R.id.item_border_content, "(" + map.x + "," + map.y + ")");
                            }
                        }
                    } else {
                        // The content is cleared only when both returnFieldValue and fieldValue
                        // are null.
                        holder.setText(R.id.item_border_content, "");
                    }

                    //设置空间 隐藏显示
                    holder.setVisible(R.id.view_space1);
                    holder.setInVisible(R.id.view_space10);
                    break;
                case "M_link_exception_message":

                    // fieldValue must be a Map or null. Gson writes null as "null" and parses that
                    // back to null, which leads to the fallback on eventContent's
                    // "exceptionMessagePoint" entry.
                    Map map = (Map) viewBean.fieldValue;

                    ExceptionMessagePointBean mBean = mGson.fromJson(mGson.toJson(map), ExceptionMessagePointBean.class);
                    if (mBean == null) {
                        if (viewBean.eventContent != null) {
                            mBean = mGson.fromJson(mGson.toJson(viewBean.eventContent.get("exceptionMessagePoint")), ExceptionMessagePointBean.class);
                        }
                    }

                    // The context must be a CreateNewCheckPreviewActivity or this cast throws. The
                    // callback lambda ignores every event, and a new view model and nested adapter
                    // are built on every bind.
                    EventExceptionInfoViewModel mViewModel = new EventExceptionInfoViewModel((name, params) -> {
                    }, (CreateNewCheckPreviewActivity) mContext);
                    mViewModel.initData(mBean);

                    RecyclerView mRecycelerView = (RecyclerView) holder.getView(R.id.rv_data_eventException);

                    mRecycelerView.setLayoutManager(new LinearLayoutManager(mContext));
                    mRecycelerView.setAdapter(new EventExceptionInfoRVAdapter(mContext, mViewModel.data_Array, ((CreateNewCheckPreviewActivity) mContext).mMediaManager));

                    break;
                default:
                    // Unknown types are logged with position and field name; getItemViewType gives
                    // them the error layout.
                    MyLog.e("报错条目：" + holder.getCurrentPosition() + viewBean.fieldName);
                    break;
            }
        }
    }


    @Override
    protected void onSingleViewClick(View view, int postion) {
    }

    @Override
    public int getItemViewType(int position) {
        // mBeans comes from the base adapter and holds the list passed to the constructor.
        Universal_Cell_Class bean = mBeans.get(position);
        switch (bean.cell_Type) {
            case "M_text":
            case "M_link_Order":
            case "M_link_Task":
            case "M_link_Object":
            case "M_link_close":
            case "M_Date_Time":
            case "M_link_Map":
                // Every single-line field shares the title/content layout, so each case above must
                // also appear in a binding branch.
                return 1;
            case "M_textfile":
                return 2;
            case "M_image":
                return 3;
            case "M_file":
                return 4;
            case "M_link_exception_message":
                return 7;
            case "M_video":
                return 8;
            case "M_voice":
                return 9;
        }
        // Any unlisted type falls to 0, which getItemLayoutId maps to the error layout.
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                //单行文本
                return R.layout.common_event_m_text_diy_table;
            case 2:
                //多行文本
                return R.layout.common_event_m_textfile;
            case 3:
                //图片
                return R.layout.common_event_t_image;
            case 4:
                //文件
                return R.layout.common_event_t_file;
            case 5:

                //空格layout
                return R.layout.common_event_space_10_f7f7f7;
            case 7:
                //异常信息详情
                return R.layout.common_event_exception_info;
            case 8:
                //视频
                return R.layout.common_event_t_video;
            case 9:
                //音频
                return R.layout.common_event_t_voice;
        }
        // Used for view type 0 and any other number not handled above.
        return R.layout.common_event_error;
    }
}
