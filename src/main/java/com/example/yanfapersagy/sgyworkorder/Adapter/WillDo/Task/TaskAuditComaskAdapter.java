/*
 * Binds each completion requirement (Completion_Ask) into a row with its name, a "未完成" label
 * driven by state, a photo grid, an optional ask section, and an opinion box that shows only while
 * the row's left checkbox is checked. The ask section holds text, @-mentioned objects, photos, and
 * attachments with a divider. Toggling the checkbox writes isCheck back to the model and posts
 * notifyItemChanged, so the row re-binds and re-evaluates the opinion box. Typed opinion text
 * flows into the model through a TextWatcher kept in the EditText's tag, which lets a recycled row
 * detach the old watcher before binding again. Nested photo and attachment lists get new adapters
 * on every bind.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskAuditComaskAdapter extends BaseRecyclerViewAdapter<Completion_Ask> {

    /**
     * The list hosting this adapter; it is used only to post notifyItemChanged so the call runs
     * after the checkbox callback returns.
     */
    private RecyclerView recyclerView;
    public TaskAuditComaskAdapter(Context mContext, List<Completion_Ask> mDataList, RecyclerView recyclerView) {
        super(mContext, mDataList);
        this.recyclerView = recyclerView;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_task_detial_completion_ask;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type.
        return 0;
    }


    @Override
    protected void onBindDataToView(ViewHolder holder, Completion_Ask bean) {
        // The right checkbox is hidden on every bind; only the left one drives selection.
        holder.setInVisible(R.id.cb_task_detial_completion_ask_right);
        Completion_Ask datas = bean;
        if(datas !=null){
            holder.setText(R.id.tv_task_detial_completion_ask_name,datas.name);

            TextView tv_task_detial_completion_ask_no_complt = holder.getView(R.id.tv_task_detial_completion_ask_no_complt);
            CheckBox cb_task_detial_completion_ask_left = holder.getView(R.id.cb_task_detial_completion_ask_left);
            EditText et_task_detial_completion_ask = holder.getView(R.id.et_task_detial_completion_ask);


            // The listener is removed before setChecked. Otherwise, restoring the state on a
            // recycled view would fire the listener from the previous binding and overwrite that
            // other model's isCheck.
            cb_task_detial_completion_ask_left.setOnCheckedChangeListener(null);
            cb_task_detial_completion_ask_left.setChecked(datas.isCheck);
            // The tag records which model this view is bound to. The listener compares it with its
            // captured datas and only logs if the view has since been re-bound to a different
            // item.
            cb_task_detial_completion_ask_left.setTag(datas);
            cb_task_detial_completion_ask_left.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(cb_task_detial_completion_ask_left.getTag().equals(datas)){
                        datas.isCheck = isChecked;
                        // notifyItemChanged is deferred with post because RecyclerView throws
                        // IllegalStateException when notified during layout or scroll. The
                        // resulting re-bind is what shows or hides the opinion box.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(holder.getCurrentPosition());
                            }
                        });
                    }else {
                        LogUtils.e("fuyongle");
                    }
                }
            });

            // Only state "1" counts as complete; any other value, including null, shows the label.
            if("1".equals(datas.state)){
                //完成
                tv_task_detial_completion_ask_no_complt.setVisibility(View.GONE);
            }else{
                //未完成
                tv_task_detial_completion_ask_no_complt.setText("未完成");
                tv_task_detial_completion_ask_no_complt.setVisibility(View.VISIBLE);
            }

            RecyclerView rv_task_detial_completion_ask_photo = holder.getView(R.id.rv_task_detial_completion_ask_photo);
            if(!CommonUtils.IsNull(datas.photos)){
                // Each photo key is wrapped in a Photos cell with itemType 0; for example, five
                // keys become five cells laid out in two rows of the 3-column grid.
                List<Photos> dataList = new ArrayList<>();
                for (int i = 0; i < datas.photos.size(); i++) {
                    Photos itemParam = new Photos();
                    itemParam.itemType = 0;
                    itemParam.key = datas.photos.get(i);
                    dataList.add(itemParam);
                }
                rv_task_detial_completion_ask_photo.setLayoutManager(new GridLayoutManager(mContext, 3));
                // The position is read at bind time and handed to the nested adapter together with
                // the fixed "", false and "2" arguments.
                rv_task_detial_completion_ask_photo.setAdapter(new NodeNinePicNewAdapter(mContext, dataList, "", false,holder.getCurrentPosition(),"2"));
                rv_task_detial_completion_ask_photo.setVisibility(View.VISIBLE);
            }else {
                rv_task_detial_completion_ask_photo.setVisibility(View.GONE);
            }
            View view_task_detial_completion_ask = holder.getView(R.id.view_task_detial_completion_ask);
            EditText et_task_detial_completion_ask_text = holder.getView(R.id.et_task_detial_completion_ask_text);
            // The ask text is shown read-only.
            et_task_detial_completion_ask_text.setEnabled(false);
            TextView tv_task_detial_completion_ask_add_obj = holder.getView(R.id.tv_task_detial_completion_ask_add_obj);
            holder.setInVisible(R.id.wordWrapView);
            RecyclerView rv_task_detial_completion_ask_photos = holder.getView(R.id.rv_task_detial_completion_ask_photos);
            RecyclerView rv_task_detial_completion_ask_attachments = holder.getView(R.id.rv_task_detial_completion_ask_attachments);
            // With no ask, the ask views below are hidden on this bind.
            if(datas.ask !=null){
                if(!TextUtils.isEmpty(datas.ask.text)){
                    et_task_detial_completion_ask_text.setHint("");
                    et_task_detial_completion_ask_text.setText(datas.ask.text);
                    et_task_detial_completion_ask_text.setVisibility(View.VISIBLE);
                }else  {
                    et_task_detial_completion_ask_text.setVisibility(View.GONE);
                }

                if(!CommonUtils.IsNull(datas.ask.obj_msg)){
                    StringBuilder sb = new StringBuilder();
                    int objLength = datas.ask.obj_msg.size();
                    for (int i = 0; i < objLength; i++) {
                        // Names are concatenated with no separator; for example, obj_names A and B
                        // give "@A@B".
                        sb.append("@");
                        sb.append(datas.ask.obj_msg.get(i).obj_name);
                    }
                    tv_task_detial_completion_ask_add_obj.setText(sb.toString());
                    tv_task_detial_completion_ask_add_obj.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                    tv_task_detial_completion_ask_add_obj.setVisibility(View.VISIBLE);
                }else {
                    tv_task_detial_completion_ask_add_obj.setVisibility(View.GONE);
                }
                if(!CommonUtils.IsNull(datas.ask.photos)){
                    List<Photos> dataList = new ArrayList<>();
                    for (int i = 0; i < datas.ask.photos.size(); i++) {
                        Photos itemPhotoParam = new Photos();
                        itemPhotoParam.itemType = 0;
                        itemPhotoParam.key = datas.ask.photos.get(i);
                        dataList.add(itemPhotoParam);
                    }
                    rv_task_detial_completion_ask_photos.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rv_task_detial_completion_ask_photos.setAdapter(new NodeNinePicNewAdapter(mContext, dataList, "", false,holder.getCurrentPosition(),"2"));
                    rv_task_detial_completion_ask_photos.setVisibility(View.VISIBLE);
                }else {
                    rv_task_detial_completion_ask_photos.setVisibility(View.GONE);
                }
    
                // The divider depends only on whether attachments were shown, not on text,
                // mentions or photos.
                boolean hasAttchment = false;
                if(!CommonUtils.IsNull(datas.ask.attachments)){
                    List<Attachments> dataList = new ArrayList<>();
                    for (int i = 0; i < datas.ask.attachments.size(); i++) {
                        Attachments itemPhotoParam = new Attachments();
                        itemPhotoParam.itemType = 0;
                        // Key, name and type are copied into new Attachments objects, so the
                        // nested adapter gets its own list with itemType set to 0.
                        itemPhotoParam.key = datas.ask.attachments.get(i).key;
                        itemPhotoParam.name = datas.ask.attachments.get(i).name;
                        itemPhotoParam.type = datas.ask.attachments.get(i).type;
                        dataList.add(itemPhotoParam);
                    }
                    rv_task_detial_completion_ask_attachments.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_task_detial_completion_ask_attachments.setAdapter(new NodeAddRemarkAttachmentAdapter(mContext,dataList,2,false ));
                    rv_task_detial_completion_ask_attachments.setVisibility(View.VISIBLE);
                    hasAttchment = true;
                }else {
                    rv_task_detial_completion_ask_attachments.setVisibility(View.GONE);
                }

                //只有后端有返回结果 才显示分割线
                if(hasAttchment){
                    view_task_detial_completion_ask.setVisibility(View.VISIBLE);
                }else {
                    view_task_detial_completion_ask.setVisibility(View.GONE);
                }
            }else {
                et_task_detial_completion_ask_text.setVisibility(View.GONE);
                tv_task_detial_completion_ask_add_obj.setVisibility(View.GONE);
                rv_task_detial_completion_ask_photos.setVisibility(View.GONE);
                rv_task_detial_completion_ask_attachments.setVisibility(View.GONE);
                view_task_detial_completion_ask.setVisibility(View.GONE);
            }


                // A fresh watcher is built on each bind so it captures the model currently bound
                // to this row.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        datas.opinion = s.toString();
                    }
                };
                // The watcher left by the previous bind is detached. Without this, it would keep
                // writing into the old model, and the setText below would push this row's opinion
                // into that model.
                if(et_task_detial_completion_ask.getTag()!=null && et_task_detial_completion_ask.getTag() instanceof TextWatcher  ){
                    et_task_detial_completion_ask.removeTextChangedListener((TextWatcher) et_task_detial_completion_ask.getTag());
                }
                // The box is visible only while isCheck is true. The opinion value stays in the
                // model even when the box is hidden.
                et_task_detial_completion_ask.setVisibility(datas.isCheck?View.VISIBLE:View.GONE);
                // Text is restored before the new watcher is attached, so filling in the stored
                // opinion does not route through it; a null opinion shows an empty box.
                et_task_detial_completion_ask.setText(datas.opinion);
                et_task_detial_completion_ask.addTextChangedListener(textWatcher);
                // The watcher is stored in the tag so the next bind of this view can find and
                // remove it.
                et_task_detial_completion_ask.setTag(textWatcher);


        }

    }

}
