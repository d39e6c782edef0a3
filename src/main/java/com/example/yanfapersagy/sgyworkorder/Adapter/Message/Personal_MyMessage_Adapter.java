/*
 * Renders message list rows from Universal_Cell_Class entries whose cell_Value holds a
 * QueryMessageModel, using the holder base from MaintenanceDetails_Adapter. Binding fills the
 * title, a shortened time, up to three content lines, a source tag, the project name and an unread
 * marker. In normal mode a row tap goes to the entry's CellDelegate, and the read and delete
 * buttons report through SwipeClick. In select mode a check image toggles the model's isCheck
 * instead. SetOnSwipeClick must be called before any check, read or delete tap, because those
 * listeners call swipeClick directly.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryMessageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.ArrayList;

public class Personal_MyMessage_Adapter extends MaintenanceDetails_Adapter {

    /**
     * The list is stored by reference, so the adapter sees any change the caller makes to it. The
     * mode is fixed for the adapter's lifetime.
     */
    public Personal_MyMessage_Adapter(ArrayList<Universal_Cell_Class> arrayList, boolean isSelectMode) {
        this.arrayList = arrayList;
        this.isSelectMode = isSelectMode;
    }

    /**
     * The second argument is used as an index into arrayList to choose the layout. Only a "cell1"
     * entry gets an inflated view.
     */
    @Override
    public RepairListHolder onCreateViewHolder(ViewGroup parent, int position) {
        RepairListHolder holder;
        View view = null;
        if (arrayList.get(position).cell_Type.equals("cell1")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_mymessage_cell1, parent, false);
        }
        holder = new RepairListHolder(view, arrayList.get(position).cell_Type);
        // The adapter itself is the click listener only for entries flagged is_Select. The index
        // stored in the tag lets that listener find its entry.
        if ((arrayList.get(position)).is_Select) {
            view.setOnClickListener(this);
        }
        view.setTag(position);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (arrayList.get(position).cell_Type.equals("cell1")) {
            final QueryMessageModel model = (QueryMessageModel) arrayList.get(position).cell_Value;
            RepairListHolder mholder = (RepairListHolder) holder;
            mholder.nameLabel.setText(model.msg_title);
            //今天的数据只显示时间，本年的数据去掉年份
            String fromatty = DateUtil.fromatSysData(model.create_time, "yyyy.MM.dd" + " HH:mm");
            if (CommonUtils.isThisDay(model.create_time)) {
                fromatty = fromatty.substring(10, fromatty.length());
            } else if (CommonUtils.isThisYear(model.create_time)) {
                fromatty = fromatty.substring(5, fromatty.length());
            }
            mholder.timeLabel.setText(fromatty);
            // The first content line comes from msg_content index 0. When CommonUtils.IsNull
            // reports the list as absent, that label is hidden.
            if (!(CommonUtils.IsNull(model.msg_content))) {
                mholder.contentLabel.setText(model.msg_content.get(0));
            } else {
                mholder.contentLabel.setVisibility(View.GONE);
            }
            // The second line appears only when the list holds at least two entries, and the third
            // line needs at least three. Otherwise each is removed with GONE.
            if (!(CommonUtils.IsNull(model.msg_content)) && model.msg_content.size() >= 2) {
                mholder.contentLabel2.setVisibility(View.VISIBLE);
                mholder.contentLabel2.setText(model.msg_content.get(1));
            } else {
                mholder.contentLabel2.setVisibility(View.GONE);
            }
            if (!(CommonUtils.IsNull(model.msg_content)) && model.msg_content.size() >= 3) {
                mholder.contentLabel3.setVisibility(View.VISIBLE);
                mholder.contentLabel3.setText(model.msg_content.get(2));
            } else {
                mholder.contentLabel3.setVisibility(View.GONE);
            }
            // INVISIBLE is used here, so the tag's space stays reserved even when there is no
            // source name.
            if (!TextUtils.isEmpty(model.message_source_name)) {
                mholder.messageTips.setVisibility(View.VISIBLE);
                mholder.messageTips.setText(model.message_source_name);
            } else {
                mholder.messageTips.setVisibility(View.INVISIBLE);
            }
            //项目名称 总Project_id为空 显示  非空不显示
            if (TextUtils.isEmpty(Constant.project_id)) {
                // The project name is shown only when no global project is set and the message
                // carries a name. Every other case collapses the label.
                if (!TextUtils.isEmpty(model.project_name)) {
                    mholder.projectLabel.setVisibility(View.VISIBLE);
                    mholder.projectLabel.setText(model.project_name);
                } else {
                    mholder.projectLabel.setVisibility(View.GONE);
                }
            } else {
                mholder.projectLabel.setVisibility(View.GONE);
            }
            // A record_state of "1" means read: the marker is hidden, and the button below then
            // offers to mark the message unread.
            if (model.record_state.equals("1")) {
                mholder.messageImage.setVisibility(View.GONE);
            } else {
                mholder.messageImage.setVisibility(View.VISIBLE);
            }

            //点击消息
            if (!isSelectMode) {
                // The listener casts the entry's parameter to CellDelegate and sends the key
                // "message" with the model.
                mholder.repairView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("message", model);
                    }
                });
            }
            //编辑模式
            if (isSelectMode) {
                // Select mode swaps the read and delete buttons for the check image. Normal mode
                // does the reverse.
                mholder.messageRead.setVisibility(View.GONE);
                mholder.messageDelete.setVisibility(View.GONE);
                mholder.messageCheck.setVisibility(View.VISIBLE);
            } else {
                mholder.messageRead.setVisibility(View.VISIBLE);
                mholder.messageDelete.setVisibility(View.VISIBLE);
                mholder.messageCheck.setVisibility(View.GONE);
            }
            if (model.isCheck) {
                mholder.messageCheck.setImageResource(R.mipmap.common_multi_check);
            } else {
                mholder.messageCheck.setImageResource(R.mipmap.common_multi_uncheck);
            }
            // A tap flips isCheck. Unchecking calls OnNotAllSelect so the host can clear its
            // select-all state, and OnRefresh always follows. The row is then redrawn at
            // holder.getAdapterPosition(), the holder's current position, not the one captured at
            // bind time.
            mholder.messageCheck.setOnClickListener(v -> {
                //选中状态反选中，更新adapter,更新全选，更新数字
                model.isCheck = !model.isCheck;
                if (!model.isCheck) {
                    swipeClick.OnNotAllSelect();
                }
                swipeClick.OnRefresh();
                notifyItemChanged(holder.getAdapterPosition());
            });

            //滑动按钮
            if (model.record_state.equals("1")) {
                // The flag sent is the target state. A read message offers "标为未读" and sends "0";
                // an unread message offers "标为已读" and sends "1".
                mholder.messageRead.setText("标为未读");
                mholder.messageRead.setOnClickListener(v -> swipeClick.OnRead(model.msg_id, "0"));
            } else {
                mholder.messageRead.setText("标为已读");
                mholder.messageRead.setOnClickListener(v -> swipeClick.OnRead(model.msg_id, "1"));
            }
            // Delete passes only msg_id and leaves removing the row to the host.
            mholder.messageDelete.setOnClickListener(v -> swipeClick.OnDelete(model.msg_id));
        }
    }

    /**
     * This stays null until SetOnSwipeClick is called.
     */
    private SwipeClick swipeClick;
    /**
     * Set once by the constructor. True selects checkbox mode; false selects tap-to-open with the
     * read and delete buttons.
     */
    private boolean isSelectMode;

    public void SetOnSwipeClick(SwipeClick swipeClick) {
        this.swipeClick = swipeClick;
    }

    /**
     * View lookups happen only for the "cell1" type; any other type leaves every field null. The
     * base holder receives null as its second argument.
     */
    class RepairListHolder extends MyViewHolder {

        public RepairListHolder(View itemView, String type) {
            super(itemView, null);
            if (type.equals("cell1")) {
                repairView = (RelativeLayout) itemView.findViewById(R.id.repairView);
                messageImage = (ImageView) itemView.findViewById(R.id.messageImage);
                nameLabel = (TextView) itemView.findViewById(R.id.nameLabel);
                timeLabel = (TextView) itemView.findViewById(R.id.timeLabel);
                contentLabel = (TextView) itemView.findViewById(R.id.contentLabel);
                contentLabel2 = (TextView) itemView.findViewById(R.id.contentLabel2);
                contentLabel3 = (TextView) itemView.findViewById(R.id.contentLabel3);
                messageTips = (TextView) itemView.findViewById(R.id.message_vp_tips);
                projectLabel = (TextView) itemView.findViewById(R.id.projectLabel);
                messageRead = (TextView) itemView.findViewById(R.id.item_message_read);
                messageDelete = (TextView) itemView.findViewById(R.id.item_message_delete);
                messageCheck = (ImageView) itemView.findViewById(R.id.item_message_check);
            }
        }

        RelativeLayout repairView = null;
        TextView nameLabel = null;
        TextView timeLabel = null;
        TextView contentLabel = null;
        TextView contentLabel2 = null;
        TextView contentLabel3 = null;
        TextView projectLabel = null;
        TextView messageRead = null;
        TextView messageDelete = null;
        TextView messageTips = null;
        ImageView messageImage = null;
        ImageView messageCheck = null;
    }

    /**
     * Callbacks through which the host applies read, delete and selection changes. OnRead receives
     * the message id and the new state, "0" or "1".
     */
    public interface SwipeClick {
        void OnRead(String id, String flag);

        void OnDelete(String id);

        void OnNotAllSelect();

        void OnRefresh();
    }


}
