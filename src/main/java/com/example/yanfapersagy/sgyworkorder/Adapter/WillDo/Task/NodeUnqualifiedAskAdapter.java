/*
 * Lists completion asks that can be picked for an unqualified review: cell1 rows are title lines,
 * and cell2 rows render a Completion_Ask taken from the cell map's "content" key. cell2 rows are
 * read-only: the right checkbox and the input are hidden, the text field is not clickable, and the
 * ask's photos and its earlier reply (text, named objects, photos, attachments) appear in nested
 * lists. Toggling the left checkbox copies the ask, together with the cell map's "id", into a
 * Reason_Completion_item_asks_obj_photos and passes it with the checked state to the AddAsk
 * listener set through setOnAddAsk, which must be registered before the first toggle.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reason_Completion_item_asks_obj_photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NodeUnqualifiedAskAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Set by setOnAddAsk and called on every real checkbox toggle.
     */
    private AddAsk addAsk;

    public NodeUnqualifiedAskAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, Universal_Cell_Class cellClass) {
        // cell1 needs a "title" key; cell2 needs "content", "isCheck" and, when the box is
        // toggled, "id", all read from this map.
        HashMap cell_Value = (HashMap) cellClass.cell_Value;
        String cell_Key = cellClass.cell_Type;
        switch (cell_Key) {

            case "cell1": {
                holder.setText(R.id.node_detail_cell4_tv,cell_Value.get("title").toString());
            }break;
            case "cell2": {
                Completion_Ask ask = (Completion_Ask) cell_Value.get("content");
                // These two views are hidden for every cell2 row, including rows whose ask is
                // null.
                holder.setInVisible(R.id.cb_task_detial_completion_ask_right);
                holder.setInVisible(R.id.et_task_detial_completion_ask);
                if(ask != null){
                    holder.setText(R.id.tv_task_detial_completion_ask_name, ask.name);
                    holder.setText(R.id.tv_task_detial_completion_ask_no_complt, "1".equals(ask.state) ? "已完成" : "未完成");
                    CheckBox cb_task_detial_completion_ask_left = (CheckBox) holder.getView(R.id.cb_task_detial_completion_ask_left);
                    // setChecked below runs before the new listener is attached, so a recycled
                    // checkbox can fire the listener left from its previous row; that old
                    // listener's captured ask fails the equals check against this new tag, so it
                    // logs instead of reporting a toggle for the wrong row.
                    cb_task_detial_completion_ask_left.setTag(ask);
                    // Any stored value whose toString() is "true" counts as checked, whether it is
                    // Boolean.TRUE or the string "true".
                    cb_task_detial_completion_ask_left.setChecked(cell_Value.get("isCheck").toString().equals("true"));
                    cb_task_detial_completion_ask_left.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if(ask.equals(cb_task_detial_completion_ask_left.getTag())){
                            Reason_Completion_item_asks_obj_photos bean = new Reason_Completion_item_asks_obj_photos();
                            // The id comes from the cell map, not from the ask; the other fields
                            // are copied straight from the ask.
                            bean.id = cell_Value.get("id").toString();
                            bean.name = ask.name;
                            bean.opinion = ask.opinion;
                            bean.state = ask.state;
                            bean.photos = ask.photos;
                            bean.ask = ask.ask;
                            addAsk.addAsk(isChecked, bean);
                        }else{
                            LogUtils.e("fuyong");
                        }
                    });
                    RecyclerView photos = (RecyclerView) holder.getView(R.id.rv_task_detial_completion_ask_photo);
                    // When CommonUtils.IsNull reports the photo list missing, the grid is hidden
                    // with GONE, so no empty grid space is left.
                    if(!CommonUtils.IsNull(ask.photos)){
                        List<Photos> newPhotos = new ArrayList<>();
                        // Each photo key becomes a Photos with itemType 0; 4 keys fill 4 cells of
                        // the 3-column grid, which wraps to a second row.
                        for(int i=0;i<ask.photos.size();i++) {
                            Photos images = new Photos();
                            images.itemType = 0;
                            images.key = ask.photos.get(i);
                            newPhotos.add(images);
                        }
                        photos.setLayoutManager(new GridLayoutManager(mContext, 3));
                        photos.setAdapter(new NodeNinePicNewAdapter(mContext, newPhotos,"",false,holder.getCurrentPosition(),"2"));
                        photos.setVisibility(View.VISIBLE);
                    }else{
                        photos.setVisibility(View.GONE);
                    }

                    EditText et_task_detial_completion_ask_text = (EditText) holder.getView(R.id.et_task_detial_completion_ask_text);
                    // Together with the hidden checkbox, input and wordWrapView, this keeps the
                    // reply section display-only.
                    et_task_detial_completion_ask_text.setClickable(false);
                    TextView tv_task_detial_completion_ask_add_obj = (TextView) holder.getView(R.id.tv_task_detial_completion_ask_add_obj);
                    holder.setInVisible(R.id.wordWrapView);
                    RecyclerView rv_task_detial_completion_ask_photos = (RecyclerView) holder.getView(R.id.rv_task_detial_completion_ask_photos);
                    TextView tv_task_detial_completion_ask_add_interaction_attachments = (TextView) holder.getView(R.id.node_detail_cell7_title);
                    RecyclerView rv_task_detial_completion_ask_attachments = (RecyclerView) holder.getView(R.id.rv_task_detial_completion_ask_attachments);
                    // ask.ask holds the earlier reply; each of its parts (object names, photos,
                    // attachments) is shown or hidden on its own.
                    if(ask.ask != null){
                        et_task_detial_completion_ask_text.setText(ask.ask.text);
                        if(!CommonUtils.IsNull(ask.ask.obj_msg)){
                            int obj_size = ask.ask.obj_msg.size();
                            StringBuilder builder = new StringBuilder();
                            // Names are joined with no separator, so A and B give "AB", unlike the
                            // @-prefixed mentions in NodeReasonAdapter.
                            for(int j=0;j<obj_size;j++){
                                builder.append(ask.ask.obj_msg.get(j).obj_name);
                            }
                            tv_task_detial_completion_ask_add_obj.setText(builder.toString());
                            tv_task_detial_completion_ask_add_obj.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                            tv_task_detial_completion_ask_add_obj.setVisibility(View.VISIBLE);
                        }else {
                            tv_task_detial_completion_ask_add_obj.setVisibility(View.GONE);
                        }
                        if(!CommonUtils.IsNull(ask.ask.photos)){
                            List<Photos> newPhotos2 = new ArrayList<>();
                            for(int i=0;i<ask.ask.photos.size();i++) {
                                Photos images = new Photos();
                                images.itemType = 0;
                                images.key = ask.ask.photos.get(i);
                                newPhotos2.add(images);
                            }
                            rv_task_detial_completion_ask_photos.setLayoutManager(new GridLayoutManager(mContext, 3));
                            rv_task_detial_completion_ask_photos.setAdapter(new NodeNinePicNewAdapter(mContext, newPhotos2,"",false,holder.getCurrentPosition(),"2"));
                            rv_task_detial_completion_ask_photos.setVisibility(View.VISIBLE);
                        }else{
                            rv_task_detial_completion_ask_photos.setVisibility(View.GONE);
                        }
                        if(!CommonUtils.IsNull(ask.ask.attachments)){
                            // The label shows the attachment count against a fixed 9, so 4
                            // attachments read "(4/9)".
                            tv_task_detial_completion_ask_add_interaction_attachments.setText("上传附件("+ask.ask.attachments.size()+"/9)");
                            List<Attachments> newAttachments2 = new ArrayList<>();
                            for(int i=0;i<ask.ask.attachments.size();i++) {
                                // Only key, name and type are copied into each new Attachments,
                                // with itemType 0, before the list is shown in a vertical
                                // LinearLayoutManager.
                                Attachments attachments = new Attachments();
                                attachments.itemType = 0;
                                attachments.key = ask.ask.attachments.get(i).key;
                                attachments.name = ask.ask.attachments.get(i).name;
                                attachments.type = ask.ask.attachments.get(i).type;
                                newAttachments2.add(attachments);
                            }
                            rv_task_detial_completion_ask_attachments.setLayoutManager(new LinearLayoutManager(mContext));
                            rv_task_detial_completion_ask_attachments.setAdapter(new NodeAddRemarkAttachmentAdapter(mContext, newAttachments2, 2));
                            rv_task_detial_completion_ask_attachments.setVisibility(View.VISIBLE);
                            tv_task_detial_completion_ask_add_interaction_attachments.setVisibility(View.VISIBLE);
                        }else{
                            rv_task_detial_completion_ask_attachments.setVisibility(View.GONE);
                            tv_task_detial_completion_ask_add_interaction_attachments.setVisibility(View.GONE);
                        }
                    }else{
                        // With no earlier reply, the text is cleared and every reply view is
                        // hidden, so a recycled row does not show the previous ask's reply.
                        et_task_detial_completion_ask_text.setText("");
                        tv_task_detial_completion_ask_add_obj.setVisibility(View.GONE);
                        rv_task_detial_completion_ask_photos.setVisibility(View.GONE);
                        rv_task_detial_completion_ask_attachments.setVisibility(View.GONE);
                        tv_task_detial_completion_ask_add_interaction_attachments.setVisibility(View.GONE);
                    }
                }
            }break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // cell1 maps to 0 and cell2 to 1; any other string gives -1, which getItemLayoutId turns
        // into 0.
        String item_Type = mBeans.get(position).cell_Type;
        switch (item_Type) {
            case "cell1":
                return 0;
            case "cell2":
                return 1;
        }
        return -1;
    }

    public interface AddAsk{

        /**
         * isCheck is the checkbox's new state, and bean is a new copy built at toggle time from
         * the row's ask and the cell map's id.
         */
        void addAsk(boolean isCheck, Reason_Completion_item_asks_obj_photos bean);

    }

    public void setOnAddAsk(AddAsk addAsk){

        this.addAsk = addAsk;
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        // View type 0 is the title row and 1 is the completion-ask row; any other value returns 0,
        // which is not a layout id.
        switch (viewType){
            case 0:
                return R.layout.item_node_detail_cell4;
            case 1:
                return R.layout.item_task_detial_completion_ask;
        }
        return 0;
    }
}
