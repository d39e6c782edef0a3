/*
 * Binds a mixed list of detail cells for a check or event details screen into a RecyclerView.
 * getItemViewType reads each cell's type string and value class and picks a numeric view type,
 * getItemLayoutId turns that number into a layout, and onBindDataToView fills the layout. Binding
 * converts loosely typed field values, such as strings or lists of Gson-parsed maps or typed
 * beans, into display data. Link cells go through setLinkData into a nested adapter, and media
 * cells hand their views to the hosting multimedia activity or to the shared NineImageHelper. The
 * completed-pictures row depends on the isFirstComPic and canComPicEdit flags, and user actions
 * leave through three optional listener interfaces set by the setters at the end.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.EventExceptionInfoRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.MaterialAndToolAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeNinePicNewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChooseMaterialActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.Person;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.ReviewProblemOperationBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ExpandableTextView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListBorderView;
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
 * Each cell is a Universal_Cell_Class whose cell_Value is either a QueryCreateFieldsBean (a form
 * field) or a ReviewProblemOperationBean (a review record). A value of any other class gets view
 * type -1 and the error layout, and binding writes nothing into it.
 */
public class CheckDetailsRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Supplied by the caller and used only by the completed-pictures row, where each bind of that
     * row gives it new confirm and delete callbacks.
     */
    private NineImageHelper nineImageHelper;
    /**
     * Used for the execPerson row: the Gson-parsed person list is serialized and parsed again to
     * get typed Person objects.
     */
    private Gson mGSon = new Gson();
    private SelfRepairFlag selfRepairFlag;
    /**
     * Passed unchanged to every CheckDetailsLinkItemRVAdapter that setLinkData creates.
     */
    private Boolean isOrder;
    /**
     * When false, a field titled "事件状态" shows the value "待处理" as "待确认". When true, that field
     * takes the general path, where "待确认" is shown as "待处理".
     */
    private Boolean isEvent;
    /**
     * Notified when a picture is deleted in the editable completed-pictures row. It may stay null,
     * in which case deletions are not reported.
     */
    private UpdateCompletePictures updateCompletePictures;
    /**
     * True until the editable completed-pictures row has been bound once. While it is true,
     * binding takes the title count from the bean and downloads the bean's pictures. After that
     * the helper's own state is kept across rebinds.
     */
    private boolean isFirstComPic = true;
    /**
     * Set through setComPicEdit. When false, the completed-pictures row is shown read-only
     * whatever the field's createEditFlag says.
     */
    private boolean canComPicEdit = true;
    /**
     * Receives taps on the contactPhone value. It may stay null.
     */
    private ClickItem clickItem;
    /**
     * Passed to ChooseMaterialActivity.launch by the material and tool add-button listeners.
     */
    private String projectId;
    /**
     * Non-null only when the adapter's context is a CheckDetailsActivity. The
     * maintainTimeConsuming date cell and no other reads the view model through this field.
     */
    private CheckDetailsActivity checkDetailsActivity;

    /**
     * The beans list goes to the base adapter, which holds it as mBeans for getItemViewType. The
     * helper, flags and project id are stored for later binds.
     */
    public CheckDetailsRVAdapter(Context context, List<Universal_Cell_Class> beans, Boolean isEvent, boolean isOrder, NineImageHelper nineImageHelper, String projectId) {
        super(context, beans);
        this.nineImageHelper = nineImageHelper;
        this.isEvent = isEvent;
        this.isOrder = isOrder;
        this.projectId = projectId;

        // The other activity-specific branches cast mContext directly, but the
        // maintenance-duration cell goes through this stored reference.
        if(context instanceof CheckDetailsActivity){
            checkDetailsActivity = (CheckDetailsActivity) context;
        }
    }

    /**
     * Called for each visible row. It dispatches first on the value class and then on cell_Type.
     * Rows are recycled, so each branch sets visibility, text, colours and listeners itself.
     * Anything a branch leaves unset keeps whatever the last binding of that view put there.
     */
    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder mHolder, Universal_Cell_Class mData) {

        if(mData.cell_Value instanceof QueryCreateFieldsBean){
            QueryCreateFieldsBean bean =(QueryCreateFieldsBean)mData.cell_Value;
            switch (mData.cell_Type){
                case "M_text":{
                    // Approval fields are matched by either fieldKey or returnFieldKey. They use
                    // the plain title/content pair in text_ll and hide the bordered row. Both
                    // views live in the same layout, which view type 14 also uses, so each path
                    // hides the other.
                    if("approvalPersonName".equals(bean.fieldKey)||"approvalIdea".equals(bean.fieldKey)||"approvalResult".equals(bean.fieldKey)
                    || "approvalPersonName".equals(bean.returnFieldKey)||"approvalIdea".equals(bean.returnFieldKey)||"approvalResult".equals(bean.returnFieldKey)){
                        mHolder.setInVisible(R.id.itemView_listBorderView);
                        mHolder.setVisible(R.id.text_ll);
                        mHolder.setTextNotNull(R.id.title_tv,bean.fieldName);
                        // Only String values are shown. Any other type, including null, shows
                        // "--".
                        if(bean.fieldValue instanceof String){
                            mHolder.setTextNotNull(R.id.content_tv,bean.fieldValue.toString());
                        }else{
                            mHolder.setTextNotNull(R.id.content_tv,"--");
                        }

                    }else{
                        // General text path: the bordered row is shown and text_ll is hidden, the
                        // reverse of the approval path above.
                        ListBorderView itemView_listBorderView=(ListBorderView) mHolder.getView(R.id.itemView_listBorderView);
                        mHolder.setVisible(R.id.itemView_listBorderView);
                        mHolder.setInVisible(R.id.text_ll);
                        mHolder.setTextNotNull(R.id.item_border_title, bean.fieldName);
                        if(bean.fieldValue instanceof String){
                            // This is the only place isEvent is read. For a non-event screen the
                            // status field maps "待处理" to "待确认" and shows every other string
                            // unchanged.
                            if("事件状态".equals(bean.fieldName) && !isEvent){
                                mHolder.setTextNotNull(R.id.item_border_content, "待处理".equals(bean.fieldValue.toString()) ? "待确认" : bean.fieldValue.toString());
                            }else{
                                // An empty string shows "---", "待确认" is displayed as "待处理", and
                                // any other string is shown as it is.
                                if(TextUtils.isEmpty(bean.fieldValue.toString())){
                                    itemView_listBorderView.setContent("---");
                                }else{
                                    if("待确认".equals(bean.fieldValue.toString())){
                                        itemView_listBorderView.setContent("待处理");
                                    }else{
                                        itemView_listBorderView.setContent(bean.fieldValue.toString());
                                    }
                                }
                            }
                        }else{
                            itemView_listBorderView.setContent("--");
                        }

                        // The event title row gets the view_space10 spacer instead of view_space1.
                        // The other spacer is hidden so a recycled row never shows both.
                        if("eventTitle".equals(bean.returnFieldKey)){
                            mHolder.setInVisible(R.id.view_space1);
                            mHolder.setVisible(R.id.view_space10);
                        }else{
                            mHolder.setVisible(R.id.view_space1);
                            mHolder.setInVisible(R.id.view_space10);
                        }
                        // Person rows replace the content written above. returnFieldValue must be
                        // a list, which is serialized and parsed again into Person objects whose
                        // names are joined with "/"; for example, three people A, B and C give
                        // "A/B/C". A null, empty or non-list value shows "--".
                        if("execPerson".equals(bean.returnFieldKey)){
                            if(!CommonUtils.IsNull(bean.returnFieldValue)){
                                if(bean.returnFieldValue instanceof java.util.List){
                                    ArrayList<Person> person = mGSon.fromJson(mGSon.toJson(bean.returnFieldValue), new TypeToken<List<Person>>(){}.getType());
                                    if(!CommonUtils.IsNull(person)){
                                        String personName="";
                                        for (Person myPerson:person){
                                            // An empty accumulator marks the first name, so no
                                            // leading separator is added.
                                            if(personName.equals("")){
                                                personName=myPerson.getPerson_name();
                                            }else{
                                                personName+="/"+myPerson.getPerson_name();
                                            }
                                        }
                                        itemView_listBorderView.setContent(personName);
                                    }else{
                                        itemView_listBorderView.setContent("--");
                                    }
                                }else{
                                    itemView_listBorderView.setContent("--");
                                }
                            }else{
                                itemView_listBorderView.setContent("--");
                            }
                        }
                        // The contact phone is drawn in blue and forwards its raw returnFieldValue
                        // to clickItem under the key "contactPhone". Taps do nothing while no
                        // listener is set.
                        if("contactPhone".equals(bean.returnFieldKey)){
                            itemView_listBorderView.getBorderContent().setTextColor(mContext.getResources().getColor(R.color.blue_2F48B7));
                            itemView_listBorderView.getBorderContent().setOnClickListener(v ->{
                                if(clickItem != null){
                                    clickItem.onClickItem("contactPhone",bean.returnFieldValue);
                                }
                            } );
                        }else{
                            // Other rows reset the colour and install an empty listener. This
                            // replaces any phone listener a recycled view still carries, so the
                            // view no longer calls clickItem.
                            itemView_listBorderView.setContentColor(R.color.black_272727);
                            itemView_listBorderView.getBorderContent().setOnClickListener(v ->{
                            } );
                        }
                        mHolder.cancelClickListener(R.id.root);
                    }
                    break;
                }

                case "M_image":{
                    // Plain pictures are read-only. fieldValue is cast to a list of strings and
                    // handed to the activity's read-only media display. Outside a
                    // BaseMultiMediaActivity the view is left untouched.
                    if("pictures".equals(bean.returnFieldKey)){ //  图片
                        mHolder.getView(R.id.iv_must).setVisibility(View.GONE);
                        mHolder.setTextNotNull(R.id.tv_title,"图片");
                        QuestionDescriptionViews quesDesView = mHolder.getView(R.id.quesDesView);
                        if(mContext instanceof BaseMultiMediaActivity){
                            ((BaseMultiMediaActivity) mContext).setOnlyReadPicType(0).
                                    setOnlyReadMediaType(2, quesDesView, null, (ArrayList<String>) bean.fieldValue);
                        }
                    }else if("completedPictures".equals(bean.returnFieldKey)){ // 完工照片
                        if("1".equals(bean.createRequireFlag)){
                            mHolder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                        }else{
                            mHolder.getView(R.id.iv_must).setVisibility(View.GONE);
                        }
                        QuestionDescriptionViews quesDesView = mHolder.getView(R.id.quesDesView);

                        // On the first bind the title count comes from returnFieldValue; for
                        // example, a list of three keys gives "完工照片（3/9）", and a null or empty
                        // list gives "（0/9）". Later binds leave the title to the helper's confirm
                        // callback.
                        if(isFirstComPic){
                            if(!CommonUtils.IsNull((ArrayList<String>) bean.returnFieldValue)){
                                mHolder.setText(R.id.tv_title,"完工照片"+ "（"+((ArrayList<String>) bean.returnFieldValue).size()+"/9）");
                            }else{
                                mHolder.setText(R.id.tv_title,"完工照片"+ "（0/9）");
                            }

                        }
                        // The row is editable only when the adapter allows it and the field's
                        // createEditFlag is "1". Every other combination falls to one of the
                        // read-only branches below.
                        if(canComPicEdit){
                            if("1".equals(bean.createEditFlag)){
                                mHolder.getView(R.id.iv_must).setVisibility(View.VISIBLE);

                                if(mContext instanceof BaseMultiMediaActivity){
                                    mHolder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                                    // The confirm callback rewrites the title with the helper's
                                    // current count; for example, 5 gives "完工照片（5/9）".
                                    // setMultiMediaType then attaches the helper's editable picker
                                    // to quesDesView.
                                    nineImageHelper.setOnConfirm(number -> {
                                        mHolder.setText(R.id.tv_title,"完工照片"+ "（"+number+"/9）");

                                    },true).setMultiMediaType(2, quesDesView, null);
                                    // Deleting a picture only notifies updateCompletePictures. The
                                    // adapter keeps no picture list of its own, so the listener
                                    // must read the pictures from wherever it keeps them.
                                    nineImageHelper.setOnDeletePic(() -> {
                                        if(updateCompletePictures != null){
                                            updateCompletePictures.onUpdateCompletePictures();
                                        }
                                    });

                                    ArrayList<String> completedPictures = (ArrayList<String>) bean.returnFieldValue;
                                    // Server pictures are loaded once. The cache is cleared first
                                    // so the helper holds only these keys, then the bean's keys
                                    // are downloaded and the title is set to their count.
                                    if(!CommonUtils.IsNull(completedPictures) && isFirstComPic){
                                        nineImageHelper.clearImageCache();
                                        nineImageHelper.downloadImage(completedPictures);
                                        mHolder.setText(R.id.tv_title,"完工照片"+ "（"+completedPictures.size()+"/9）");
                                        mHolder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                                    }
                                }
                                // The flag is cleared even when the context is not a
                                // BaseMultiMediaActivity, so the first-bind work above never runs
                                // on a later bind.
                                isFirstComPic = false;
                            }else{
                                // With createEditFlag other than "1", the same pictures are shown
                                // read-only with no required marker. The confirm callback still
                                // keeps the title count current.
                                mHolder.getView(R.id.iv_must).setVisibility(View.GONE);
                                ArrayList<String> completedPictures = (ArrayList<String>) bean.returnFieldValue;
                                nineImageHelper.setOnConfirm(number -> {
                                    mHolder.setText(R.id.tv_title,"完工照片"+ "（"+number+"/9）");

                                },false).initPicture_onlyRead(quesDesView, completedPictures);
                            }

                        }else{
                            // Adapter-level read-only mode, set by setComPicEdit(false), takes
                            // this path whatever the field's flags say.
                            mHolder.getView(R.id.iv_must).setVisibility(View.GONE);
                            ArrayList<String> completedPictures = (ArrayList<String>) bean.returnFieldValue;
                            nineImageHelper.setOnConfirm(number -> {
                                mHolder.setText(R.id.tv_title,"完工照片"+ "（"+number+"/9）");

                            },false).initPicture_onlyRead(quesDesView, completedPictures);
                        }


                    }

                    break;
                }

                case "M_voice":{
                    mHolder.setTextNotNull(R.id.tv_title,"语音");
                    QuestionDescriptionViews quesDesView = mHolder.getView(R.id.quesDesView);
                    if(mContext instanceof BaseMultiMediaActivity){
                        // The conversion is chosen by the class of the first element only, and the
                        // rest of the list is treated as the same kind. A null or empty list
                        // passes null to the media view.
                        ArrayList arrayList= (ArrayList) bean.fieldValue;
                        if(!CommonUtils.IsNull(arrayList)){
                            // Typed RecordBean lists are passed through as they are.
                            if (arrayList.get(0) instanceof com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean) {
                                ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, quesDesView, (ArrayList<com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean>) bean.fieldValue, null);
                            }else if(arrayList.get(0) instanceof java.util.Map){
                                // Gson maps are turned into RecordBean objects. "duration" and
                                // "key" are read with toString, so both must be present. "path"
                                // and "isUpload" are optional, and isUpload must hold a Boolean.
                                ArrayList<Map<String,Object>> mapList = (ArrayList<Map<String,Object>>) bean.fieldValue;
                                ArrayList<RecordBean> recordBeanArrayList=new ArrayList<RecordBean>();
                                for(int i=0;i<mapList.size();i++){
                                    RecordBean recordBean=new RecordBean();
                                    recordBean.setDuration(mapList.get(i).get("duration").toString());
                                    if(mapList.get(i).get("path")!=null){
                                        recordBean.setPath(mapList.get(i).get("path").toString());
                                    }
                                    if(mapList.get(i).get("isUpload")!=null){
                                        recordBean.setUpload((Boolean) mapList.get(i).get("isUpload"));
                                    }
                                    recordBean.setKey(mapList.get(i).get("key").toString());
                                    recordBeanArrayList.add(recordBean);
                                }
                                ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, quesDesView, recordBeanArrayList, null);
                            }else if(arrayList.get(0) instanceof java.util.LinkedHashMap){
                                ArrayList<LinkedHashMap<String,Object>> mapList = (ArrayList<LinkedHashMap<String,Object>>) bean.fieldValue;
                                ArrayList<RecordBean> recordBeanArrayList=new ArrayList<RecordBean>();
                                for(int i=0;i<mapList.size();i++){
                                    RecordBean recordBean=new RecordBean();
                                    recordBean.setDuration(mapList.get(i).get("duration").toString());
                                    if(mapList.get(i).get("path")!=null){
                                        recordBean.setPath(mapList.get(i).get("path").toString());
                                    }
                                    if(mapList.get(i).get("isUpload")!=null){
                                        recordBean.setUpload((Boolean) mapList.get(i).get("isUpload"));
                                    }
                                    recordBean.setKey(mapList.get(i).get("key").toString());
                                    recordBeanArrayList.add(recordBean);
                                }
                                ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, quesDesView, recordBeanArrayList, null);
                            }else{
                                ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, quesDesView, null, null);
                            }
                        }else{
                            ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, quesDesView, null, null);
                        }

                    }
                    break;
                }

                case "M_video":{
                    mHolder.setTextNotNull(R.id.tv_title,"视频");
                    QuestionDescriptionViews quesDesView = mHolder.getView(R.id.quesDesView);
                    quesDesView.setVideoTvGone();
                    if(mContext instanceof BaseMultiMediaActivity){
                        ArrayList arrayList= (ArrayList) bean.fieldValue;
                        if(!CommonUtils.IsNull(arrayList)){
                            // Only one video is ever shown: either the first typed Video, or the
                            // first Gson map that has both a non-empty pic and a non-empty key.
                            // Otherwise null is passed, so the view shows no video.
                            if(arrayList.get(0) instanceof Video){
                                ((BaseMultiMediaActivity) mContext).setVideo(quesDesView, ((ArrayList<Video>) bean.fieldValue).get(0), false);
                            }else if(arrayList.get(0) instanceof LinkedTreeMap){
                                ArrayList<LinkedTreeMap<String,Object>> arrayList1= (ArrayList<LinkedTreeMap<String,Object>>) bean.fieldValue;
                                ArrayList<Video> videoNeedShow = new ArrayList<>();
                                for(int i=0 ;i<arrayList1.size();i++){
                                    // Null entries in the parsed list are skipped.
                                    if(arrayList1.get(i)!=null){
                                        Video video = new Video();
                                        if(arrayList1.get(i).get("pic")!=null){
                                            video.pic = arrayList1.get(i).get("pic").toString();
                                        }
                                        if(arrayList1.get(i).get("key")!=null){
                                            video.key = arrayList1.get(i).get("key").toString();
                                        }
                                        // Entries missing either value are dropped; for example,
                                        // [{key only}, {pic, key}] shows the second entry.
                                        if(!TextUtils.isEmpty(video.key) && !TextUtils.isEmpty(video.pic)){
                                            videoNeedShow.add(video);
                                        }
                                    }
                                }
                                if(!CommonUtils.IsNull(videoNeedShow)){
                                    ((BaseMultiMediaActivity) mContext).setVideo(quesDesView, videoNeedShow.get(0), false);
                                }else{
                                    ((BaseMultiMediaActivity) mContext).setVideo(quesDesView, null, false);
                                }
                            }else{
                                ((BaseMultiMediaActivity) mContext).setVideo(quesDesView, null, false);
                            }

                        }else{
                            ((BaseMultiMediaActivity) mContext).setVideo(quesDesView, null, false);
                        }

                    }

                    break;
                }

                case "M_file":{
                    mHolder.setTextNotNull(R.id.tv_title,"文件");
                    QuestionDescriptionViews quesDesView = mHolder.getView(R.id.quesDesView);
                    ArrayList<Attachments> attachments = new ArrayList<>();
                    // returnFieldValue decides the source. A list of maps is converted by the
                    // activity's getAttachment, and a list of Attachments is used directly.
                    // Anything else, including an empty list, leaves the empty list, so the view
                    // shows no files.
                    if (bean.returnFieldValue instanceof java.util.List) {
                        if (((List) bean.returnFieldValue).size() > 0){
                            if (((List) bean.returnFieldValue).get(0) instanceof java.util.Map) {
                                attachments = ((BaseMultiMediaActivity) mContext).getAttachment((ArrayList<LinkedHashMap<String, Object>>) bean.returnFieldValue);
                            } else if (((List) bean.returnFieldValue).get(0) instanceof com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments) {
                                attachments = (ArrayList<com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments>) bean.returnFieldValue;
                            }
                        }
                    }

                    if(mContext instanceof BaseMultiMediaActivity){
                        ((BaseMultiMediaActivity) mContext).initAttachment_onlyRead(quesDesView, attachments);
                    }
                    break;
                }

                case "M_textfile":{
                    // The expandable view is reused across rows, so it is reset after setting a
                    // two-line limit and before the new content is applied. Non-String values show
                    // "--".
                    ExpandableTextView tv_event_desc = mHolder.getView(R.id.tv_event_desc);
                    tv_event_desc.setMaxLine(2);
                    tv_event_desc.reSet();
                    tv_event_desc.setTitle("");
                    if(bean.fieldValue instanceof String){
                        tv_event_desc.setContent(bean.fieldValue.toString());
                    }else{
                        tv_event_desc.setContent("--");
                    }
                    break;
                }

                case "M_materials":{
                    TextView materialTitle = mHolder.getView(R.id.material_title);
                    View materialView = mHolder.getView(R.id.material_view);
                    LinearLayout materialLl = mHolder.getView(R.id.material_ll);
                    RecyclerView recyclerView=mHolder.getView(R.id.material_recyclerview);
                    TextView addMaterial = mHolder.getView(R.id.add_material_tv);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    addMaterial.setVisibility(View.GONE);
                    // Declared final because the add-button listener captures it. It stays empty
                    // when returnFieldValue is null, not a list, or empty.
                    final List<MaterielsBean> materielsBeans =new ArrayList<>();
                    if (bean.returnFieldValue != null && bean.returnFieldValue instanceof java.util.List) {
                        List<Object> myMaterielsBeans = (List<Object>) bean.returnFieldValue;
                        if (!CommonUtils.IsNull(myMaterielsBeans)) {
                            // The first element decides the shape. Gson maps are copied key by key
                            // into MaterielsBean, and any missing key leaves that field null.
                            // Typed beans are added as they are.
                            if(myMaterielsBeans.get(0) instanceof java.util.Map) {
                                List<Map<String,String>> myMaterielsBeans1 = (List<Map<String,String>>) bean.returnFieldValue;
                                for(Map<String ,String> map:myMaterielsBeans1){
                                    MaterielsBean materielsBean = new MaterielsBean();
                                    materielsBean.id = map.get("id");
                                    materielsBean.material_type = map.get("material_type");
                                    materielsBean.unit_name = map.get("unit_name");
                                    materielsBean.inventory_amount = map.get("inventory_amount");
                                    materielsBean.number_amount = map.get("number_amount");
                                    materielsBean.house_name = map.get("house_name");
                                    materielsBean.house_no = map.get("house_no");
                                    materielsBean.material_en_name = map.get("material_en_name");
                                    materielsBean.inventory_num = map.get("inventory_num");
                                    materielsBean.model_number = map.get("model_number");
                                    materielsBean.unit_price = map.get("unit_price");
                                    materielsBean.material_name = map.get("material_name");
                                    materielsBeans.add(materielsBean);
                                }
                            }else {
                                materielsBeans.addAll((List) myMaterielsBeans);
                            }
                        }
                    }
                    // The nested adapter is rebuilt on every bind with "material" mode. Its false
                    // argument is passed the same way for tools.
                    MaterialAndToolAdapter materialAdapter = new MaterialAndToolAdapter(mContext, materielsBeans, false, "material");
                    recyclerView.setAdapter(materialAdapter);
                    // When the button fires, the shown materials are appended to the
                    // SelectDataOperation singleton's inventory list and ChooseMaterialActivity
                    // opens for this project. The same bind leaves the button hidden and disabled.
                    addMaterial.setOnClickListener(v -> {
                        SelectDataOperation.getInstance().getInventoryModelList().addAll(materielsBeans);
                        ChooseMaterialActivity.launch(mContext, projectId, "material");
                    });
                    // The whole material block is hidden when there is nothing to list.
                    if (CommonUtils.IsNull(materielsBeans)) {
                        materialLl.setVisibility(View.GONE);
                    } else {
                        materialLl.setVisibility(View.VISIBLE);
                    }
                    // The details screen shows the materials for display only: the add button is
                    // disabled and greyed, the divider is hidden, material_iv is shown, and the
                    // block gets a grey background.
                    addMaterial.setEnabled(false);
                    addMaterial.setTextColor(mContext.getResources().getColor(R.color.gray_ff272727));
                    materialTitle.setTextColor(mContext.getResources().getColor(R.color.gray_ff272727));
                    materialView.setVisibility(View.GONE);
                    mHolder.setVisible(R.id.material_iv);
                    materialLl.setBackgroundResource(R.color.colorBgGray_f7f7f7);
                    break;
                }

                // Same conversion and setup as M_materials, using the tool views and "tool" mode
                // for the nested adapter and the chooser.
                case "M_tools":{
                    TextView toolsTitle = mHolder.getView(R.id.tool_title);
                    View toolsView = mHolder.getView(R.id.tool_view);
                    LinearLayout toolsLl = mHolder.getView(R.id.tool_ll);
                    RecyclerView recyclerView=mHolder.getView(R.id.tool_recyclerview);
                    TextView addTool = mHolder.getView(R.id.add_tool_tv);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    addTool.setVisibility(View.GONE);
                    final List<MaterielsBean> materielsBeans =new ArrayList<>();
                    // Tools arrive in the same shapes as materials: a list of Gson maps copied
                    // field by field, or a list of typed MaterielsBean.
                    if(bean.returnFieldValue != null && bean.returnFieldValue instanceof java.util.List){
                        List<Object> myMaterielsBeans = (List<Object>) bean.returnFieldValue;
                        if (!CommonUtils.IsNull(myMaterielsBeans)) {
                            if(myMaterielsBeans.get(0) instanceof java.util.Map) {
                                List<Map<String,String>> myMaterielsBeans1 = (List<Map<String,String>>) bean.returnFieldValue;
                                for(Map<String ,String> map:myMaterielsBeans1){
                                    MaterielsBean materielsBean = new MaterielsBean();
                                    materielsBean.id = map.get("id");
                                    materielsBean.material_type = map.get("material_type");
                                    materielsBean.unit_name = map.get("unit_name");
                                    materielsBean.inventory_amount = map.get("inventory_amount");
                                    materielsBean.number_amount = map.get("number_amount");
                                    materielsBean.house_name = map.get("house_name");
                                    materielsBean.house_no = map.get("house_no");
                                    materielsBean.material_en_name = map.get("material_en_name");
                                    materielsBean.inventory_num = map.get("inventory_num");
                                    materielsBean.model_number = map.get("model_number");
                                    materielsBean.unit_price = map.get("unit_price");
                                    materielsBean.material_name = map.get("material_name");
                                    materielsBeans.add(materielsBean);
                                }
                            }else {
                                materielsBeans.addAll((List) myMaterielsBeans);
                            }
                        }
                    }
                    MaterialAndToolAdapter toolAdapter = new MaterialAndToolAdapter(mContext, materielsBeans,false, "tool");
                    recyclerView.setAdapter(toolAdapter);
                    // When the button fires, it appends the shown tools to the same shared
                    // inventory list used for materials before opening the chooser in "tool" mode.
                    addTool.setOnClickListener(v -> {
                        SelectDataOperation.getInstance().getInventoryModelList().addAll(materielsBeans);
                        ChooseMaterialActivity.launch(mContext, projectId,"tool");
                    });
                    if (CommonUtils.IsNull(materielsBeans)) {
                        toolsLl.setVisibility(View.GONE);
                    } else {
                        toolsLl.setVisibility(View.VISIBLE);
                    }

                    // As with materials, the tool block is display only, with the add button
                    // disabled and greyed.
                    addTool.setEnabled(false);
                    addTool.setTextColor(mContext.getResources().getColor(R.color.gray_ff272727));
                    toolsTitle.setTextColor(mContext.getResources().getColor(R.color.gray_ff272727));
                    toolsLl.setBackgroundResource(R.color.colorBgGray_f7f7f7);
                    toolsView.setVisibility(View.GONE);
                    mHolder.setVisible(R.id.tool_iv);
                    break;
                }

                //  关联地图
                case "M_link_Map": {
                    // All five link cell types share view type 5 and differ only by cell_Type,
                    // which setLinkData passes on so the nested adapter can tell them apart.
                    // is_Select is forwarded unchanged.
                    mHolder.setTextNotNull(R.id.item_border_title, bean.fieldName);
                    setLinkData(mHolder, bean.fieldValue,mData.cell_Type, mData.is_Select);
                    break;
                }
                //  关联工单
                case "M_link_Order": {
                    mHolder.setTextNotNull(R.id.item_border_title, bean.fieldName);
                    setLinkData(mHolder, bean.fieldValue,mData.cell_Type, mData.is_Select);
                    break;
                }
                //  关联闭合工单
                case "M_link_close": {
                    mHolder.setTextNotNull(R.id.item_border_title, bean.fieldName);
                    setLinkData(mHolder, bean.fieldValue,mData.cell_Type, mData.is_Select);
                    break;
                }
                //  关联资产
                case "M_link_Object":{
                    mHolder.setTextNotNull(R.id.item_border_title, bean.fieldName);
                    setLinkData(mHolder, bean.fieldValue,mData.cell_Type, mData.is_Select);
                    break;
                }
                //  关联任务
                case "M_link_Task":{
                    mHolder.setTextNotNull(R.id.item_border_title, bean.fieldName);
                    setLinkData(mHolder, bean.fieldValue,mData.cell_Type, mData.is_Select);
                    break;
                }

                //  日期时间
                case "M_Date_Time":{
                    // Stored approval timestamps use the pattern yyyyMMddHHmmss and are shown as
                    // yyyy.MM.dd HH:mm in the plain text_ll pair.
                    if("approvalTime".equals(bean.fieldKey)||"approvalTime".equals(bean.returnFieldKey)){
                        mHolder.setInVisible(R.id.itemView_listBorderView);
                        mHolder.setVisible(R.id.text_ll);
                        mHolder.setTextNotNull(R.id.title_tv,bean.fieldName);
                        if(bean.fieldValue instanceof String){
                            mHolder.setTextNotNull(R.id.content_tv,CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd HH:mm",bean.fieldValue.toString()));
                        }else{
                            mHolder.setTextNotNull(R.id.content_tv,"--");
                        }
                    }else if("maintainTimeConsuming".equals(bean.fieldKey)){
                        mHolder.setVisible(R.id.itemView_listBorderView);
                        mHolder.setInVisible(R.id.text_ll);
                        mHolder.setTextNotNull(R.id.item_border_title, bean.fieldName);
                        // The maintenance duration is not read from the bean. The activity's view
                        // model calculates it from its maintainStartTime and maintainEndTime, so
                        // this branch needs the adapter to have been built with a
                        // CheckDetailsActivity context.
                        mHolder.setTextNotNull(R.id.item_border_content, checkDetailsActivity.mViewModel.calculateTimeConsuming(checkDetailsActivity.mViewModel.maintainStartTime,checkDetailsActivity.mViewModel.maintainEndTime));
                    }else{
                        mHolder.setVisible(R.id.itemView_listBorderView);
                        mHolder.setInVisible(R.id.text_ll);
                        mHolder.setTextNotNull(R.id.item_border_title, bean.fieldName);
                        // A value is shown only when viewType is also "M_Date_Time" and
                        // returnFieldValue is set; otherwise "--" appears. A fieldValue containing
                        // "小时后结束" is shown verbatim in place of the formatted returnFieldValue.
                        if("M_Date_Time".equals(bean.viewType) && bean.returnFieldValue != null){
                            if(bean.fieldValue != null && bean.fieldValue.toString().contains("小时后结束")){
                                mHolder.setTextNotNull(R.id.item_border_content, bean.fieldValue.toString());
                            }else {
                                mHolder.setTextNotNull(R.id.item_border_content, CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd HH:mm",bean.returnFieldValue.toString()));
                            }
                        } else{
                            mHolder.setTextNotNull(R.id.item_border_content, "--");
                        }
                        // General date rows use the normal spacer and black content text,
                        // resetting what a recycled view may hold.
                        mHolder.setVisible(R.id.view_space1);
                        mHolder.setInVisible(R.id.view_space10);
                        mHolder.cancelClickListener(R.id.root);
                        mHolder.setTextColor(R.id.item_border_content,mContext.getResources().getColor(R.color.TextBlack_272727));
                    }
                    break;
                }

                case "M_selfRepair":{
                    LinearLayout repairLl = (LinearLayout) mHolder.getView(R.id.rb_self_repair);
                    LinearLayout otherRepairLl = (LinearLayout) mHolder.getView(R.id.rb_other_repair);
                    ImageView rbOtherRepairImg = mHolder.getView(R.id.rb_other_repair_iv);
                    TextView rbOtherRepairTv = mHolder.getView(R.id.rb_other_repair_tv);
                    ImageView rbSelfRepairImg = mHolder.getView(R.id.rb_self_repair_iv);
                    TextView rbSelfRepairTv = mHolder.getView(R.id.rb_self_repair_tv);

                    // A returnFieldValue of "1" checks the self-repair option and "0" checks the
                    // other option. Any other value, such as null, leaves the images as the
                    // recycled view had them.
                    if ("1".equals(bean.returnFieldValue)) {
                        rbSelfRepairImg.setImageResource(R.mipmap.checked_multiple);
                        rbOtherRepairImg.setImageResource(R.mipmap.uncheck);
                    } else if ("0".equals(bean.returnFieldValue)) {
                        rbSelfRepairImg.setImageResource(R.mipmap.uncheck);
                        rbOtherRepairImg.setImageResource(R.mipmap.checked_multiple);
                    }
                    // Only createEditFlag "1" installs listeners. A tap writes "1" or "0" into
                    // both fieldValue and returnFieldValue and then reports it, but only when
                    // selfRepairFlag is set. The images are not switched here; they change on the
                    // next bind of the row.
                    if("1".equals(bean.createEditFlag)){
                        repairLl.setOnClickListener(v ->{
                            if(selfRepairFlag != null){
                                bean.fieldValue = "1";
                                bean.returnFieldValue = "1";
                                selfRepairFlag.onSelfRepairFlag(bean.fieldValue.toString());
                            }
                        });

                        otherRepairLl.setOnClickListener(v ->{
                            if(selfRepairFlag != null){
                                bean.fieldValue = "0";
                                bean.returnFieldValue = "0";
                                selfRepairFlag.onSelfRepairFlag(bean.fieldValue.toString());
                            }
                        });
                        repairLl.setEnabled(true);
                        rbSelfRepairTv.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                        otherRepairLl.setEnabled(true);
                        rbOtherRepairTv.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    }else if ("0".equals(bean.createEditFlag)){
                        repairLl.setEnabled(false);
                        rbSelfRepairTv.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                        otherRepairLl.setEnabled(false);
                        rbOtherRepairTv.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                    }

                    break;
                }
                case "M_link_exception_message":{
                    // fieldValue must be a map, as Gson parses objects. It is serialized and
                    // parsed again into ExceptionMessagePointBean.
                    Map<String,Object> message = (Map<String,Object>)bean.fieldValue;

                    Gson gson = new Gson();
                    ExceptionMessagePointBean exceptionMessagePointBean = gson.fromJson(gson.toJson(message), ExceptionMessagePointBean.class);
                    RecyclerView rv_exception_info = mHolder.getView(R.id.rv_array_item);
                    // A fresh view model with a no-op callback builds data_Array from the bean,
                    // and a nested EventExceptionInfoRVAdapter shows it. Both this cast and the
                    // mMediaManager cast below need the context to be a CheckDetailsActivity.
                    EventExceptionInfoViewModel eventExceptionInfoViewModel = new EventExceptionInfoViewModel((action, params) -> {}, (CheckDetailsActivity)mContext);
                    eventExceptionInfoViewModel.initData(exceptionMessagePointBean);
                    rv_exception_info.setLayoutManager(new LinearLayoutManager(mContext));
                    EventExceptionInfoRVAdapter adapter = new EventExceptionInfoRVAdapter(mContext, eventExceptionInfoViewModel.data_Array, ((CheckDetailsActivity)mContext).mMediaManager);
                    rv_exception_info.setAdapter(adapter);
                    break;
                }

                default:
                    // Field types with no branch only log their position and field name.
                    // getItemViewType gives them -1, which maps to the error layout.
                    MyLog.e("报错条目："+mHolder.getCurrentPosition()+bean.fieldName);
                    break;

            }
        }else if(mData.cell_Value instanceof ReviewProblemOperationBean){
            ReviewProblemOperationBean bean = (ReviewProblemOperationBean)mData.cell_Value;
            if("M_check_review".equals(mData.cell_Type)){
                // Only the record flagged isFirst shows the tv_check_review header, so a list of
                // records gets a single heading.
                if(bean.isFirst){
                    mHolder.setVisible(R.id.tv_check_review);
                }else {
                    mHolder.setInVisible(R.id.tv_check_review);
                }
                // A reviewType of "0" shows the period and count; for example, round 2 and
                // frequency 3 give "第2期第3次". Every other reviewType shows "移交验收".
                if("0".equals(bean.reviewType)){
                    mHolder.setText(R.id.tv_check_round, "第" + bean.round + "期第" + bean.frequency + "次");
                }else{
                    mHolder.setText(R.id.tv_check_round, "移交验收");
                }
                // A state of "2" shows "通过" in green, and "1" shows "不通过" in red. Any other state
                // leaves the recycled text and colour.
                if("2".equals(bean.state)){
                    mHolder.setText(R.id.tv_check_status, "通过");
                    mHolder.setTextColor(R.id.tv_check_status, mContext.getResources().getColor(R.color.green_4AB38E));
                }else if("1".equals(bean.state)){
                    mHolder.setText(R.id.tv_check_status, "不通过");
                    mHolder.setTextColor(R.id.tv_check_status, mContext.getResources().getColor(R.color.red_E65959));
                }
                mHolder.setText(R.id.tv_check_person, "复核人：" + bean.reviewPersonName);
                // An empty reviewTime shows only the label. Otherwise DateUtil formats the time as
                // yyyy.MM.dd.
                mHolder.setText(R.id.tv_check_time, "复核时间：" + (TextUtils.isEmpty(bean.reviewTime) ? "" : DateUtil.fromatSysData(bean.reviewTime, "yyyy.MM.dd")));
                if (!TextUtils.isEmpty(bean.reviewDesc)) {
                    mHolder.setText(R.id.tv_check_opinion, bean.reviewDesc);
                    mHolder.setVisible(R.id.tv_check_opinion);
                } else {
                    mHolder.setInVisible(R.id.tv_check_opinion);
                }

                RecyclerView rv_check_image = (RecyclerView) mHolder.getView(R.id.rv_check_image);
                // Each icon key becomes a Photos item with itemType 0 in a three-column grid; for
                // example, five keys give a row of three and a row of two. A null or empty icon
                // list hides the grid.
                if (!CommonUtils.IsNull(bean.iconList)) {
                    List<Photos> photosList = new ArrayList<>();
                    for (int i = 0; i < bean.iconList.size(); i++) {
                        Photos photos = new Photos();
                        photos.key = bean.iconList.get(i);
                        photos.itemType = 0;
                        photosList.add(photos);
                    }
                    rv_check_image.setLayoutManager(new GridLayoutManager(mContext, 3));
                    NodeNinePicNewAdapter ninePicAdapter = new NodeNinePicNewAdapter(mContext, photosList, "", false, mHolder.getCurrentPosition(),"2");
                    rv_check_image.setAdapter(ninePicAdapter);
                    rv_check_image.setVisibility(View.VISIBLE);
                } else {
                    rv_check_image.setVisibility(View.GONE);
                }
            }else{
                // Review values with any cell type other than M_check_review only log their
                // position.
                MyLog.e("报错条目："+mHolder.getCurrentPosition());
            }
        }
    }

    /**
     * No view ids are handled, so clicks passed down by the base adapter have no effect here.
     */
    @Override
    protected void onSingleViewClick(View v,int index) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Builds the nested list for one link cell. A null or non-list value is replaced by a
     * one-element list holding an empty map, and an empty list gets an empty map added to it, so
     * the nested adapter has at least one row to draw. A non-empty list is passed as the same
     * object.
     */
    private void setLinkData(ViewHolder mHolder, Object fieldValue, String cell_Type, boolean is_Select) {
        RecyclerView recyclerView = mHolder.getView(R.id.rv_array_item);

        List<Object> dataArray = new ArrayList<>();
        if(fieldValue != null && fieldValue instanceof List){
            dataArray = (List<Object>)fieldValue;
            if(dataArray != null && dataArray.size() == 0){
                dataArray.add(new HashMap<String,String>());
            }
        }else{
            dataArray.add(new HashMap<String,String>());
        }

        CheckDetailsLinkItemRVAdapter linkItemRVAdapter = new CheckDetailsLinkItemRVAdapter(mContext, (List) dataArray, cell_Type, is_Select, isOrder);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(linkItemRVAdapter);
    }

    /**
     * The numbers must match getItemLayoutId. Types 1 and 14 share the text-table layout, and 5
     * covers every link type. M_image splits into 3 for pictures, 13 for completedPictures, and 4
     * (the file layout) for any other key. Unknown cell types, and review values with another cell
     * type, return -1.
     */
    @Override
    public int getItemViewType(int position) {
        int type = -1;
        if(mBeans.get(position).cell_Value instanceof QueryCreateFieldsBean){
            QueryCreateFieldsBean bean = (QueryCreateFieldsBean)mBeans.get(position).cell_Value;
            switch (mBeans.get(position).cell_Type){
                case "M_text":
                    type = 1;
                    break;
                case "M_file":  //  文件
                    type = 4;
                    break;
                case "M_image":  //  图片
                    if("pictures".equals(bean.returnFieldKey)){
                        type = 3;
                    }else if("completedPictures".equals(bean.returnFieldKey)){
                        type = 13;
                    }else{
                        type = 4;
                    }
                    break;
                case "M_voice":  //  语音
                    type = 9;
                    break;
                case "M_video":  //  视频
                    type = 8;
                    break;
                case "M_link_Map":  //  关联地图
                    type = 5;
                    break;
                case "M_link_Order":  //  关联工单
                    type = 5;
                    break;
                case "M_link_close":  //  关联闭合工单
                    type = 5;
                    break;
                case "M_link_Object":
                    type = 5;
                    break;
                case "M_link_Task":
                    type = 5;
                    break;
                case "M_Date_Time":  //  日期时间
                    type = 14;
                    break;
                case "M_materials":
                    type = 11;
                    break;
                case "M_tools":
                    type = 12;
                    break;

                case "M_textfile":
                    type = 2;//ExpandableTextView
                    break;

                case "M_selfRepair":
                    type = 10;
                    break;

                case "M_link_exception_message":
                    type = 7;
                    break;
                default:
                    type = -1;
                    break;
            }

        }else if(mBeans.get(position).cell_Value instanceof ReviewProblemOperationBean){
            ReviewProblemOperationBean bean = (ReviewProblemOperationBean)mBeans.get(position).cell_Value;
            if("M_check_review".equals(mBeans.get(position).cell_Type)){
                type = 15;
            }
        }
        return type;
    }

    /**
     * Any number not listed, including -1 and 6, falls to common_event_error.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.common_event_m_text_diy_table;
            case 2:
                return R.layout.common_event_m_textfile;
            case 3:
                return R.layout.common_event_t_image;
            case 4:
                return R.layout.common_event_t_file;
            case 5:
                return R.layout.common_event_m_link_array;

            case 7:
                return R.layout.common_event_exception_info;
            case 8:
                return R.layout.common_event_t_video;
            case 9:
                return R.layout.common_event_t_voice;
            case 10:
                return R.layout.common_event_t_selfrepair;
            case 11:
                return R.layout.common_event_t_materials;
            case 12:
                return R.layout.common_event_t_tools;
            case 13:
                return R.layout.common_event_t_images;
            case 14:
                return R.layout.common_event_m_text_diy_table;
            case 15:
                return R.layout.item_check_review_record;
            default:
                return R.layout.common_event_error;
        }
    }

    /**
     * Takes effect the next time the completed-pictures row is bound, so it should be called
     * before the list is bound or refreshed.
     */
    public void setComPicEdit(boolean canComPicEdit){
        this.canComPicEdit = canComPicEdit;
    }
    /**
     * Receives "1" for self repair or "0" for the other option, after the bean has already been
     * updated.
     */
    public interface SelfRepairFlag {
        void onSelfRepairFlag(String flag);
    }

    public void setOnSelfRepairFlag(SelfRepairFlag selfRepairFlag){
        this.selfRepairFlag = selfRepairFlag;
    }

    /**
     * Called with no arguments after a picture is deleted in the editable completed-pictures row.
     */
    public interface UpdateCompletePictures {
        void onUpdateCompletePictures();
    }

    public void setOnUpdateCompletePictures(UpdateCompletePictures updateCompletePictures){
        this.updateCompletePictures = updateCompletePictures;
    }


    /**
     * key is "contactPhone", and value is that field's raw returnFieldValue, not the displayed
     * text.
     */
    public interface ClickItem {
        void onClickItem(String key, Object value);
    }

    public void setOnClickItem(ClickItem clickItem){
        this.clickItem = clickItem;
    }

}
