/*
 * Displays a task-execution list of mixed rows on top of MaintenanceDetails_Adapter, reusing its
 * arrayList and MyViewHolder. onCreateViewHolder treats viewType as an index into arrayList and
 * uses that row's cell_Type to pick a layout and build a MyChuLiHolder. That holder looks up only
 * the views its type needs. onBindViewHolder then reads each row's cell_Value in the form its
 * cell_Type expects: a title string, a HashMap of display flags and text, a MatterStepsFB whose
 * description is shown or edited with a 1000-character counter, or a list for the nine-grid view.
 * Edits in the description box are forwarded to a CellDelegate stored in the row's parameter
 * field.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyJiuGongGeView.MyJiuGongGeView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作用 : 任务执行 adapter
 */
public class ChuLiList_Adapter extends MaintenanceDetails_Adapter {

    /**
     * Keeps the caller's list itself, so changes the caller makes to it show up on the next
     * refresh.
     */
    public ChuLiList_Adapter(ArrayList<Universal_Cell_Class> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row at index viewType decides the layout; note that cell1 uses chu_li_cell_2, cell2
        // uses chu_li_cell_1, and end_cell_1 uses end_cell_4.
        View itemLayoutView = null;
        if (arrayList.get(viewType).cell_Type.equals("cell1")) {
            itemLayoutView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.chu_li_cell_2, parent, false);
        } else if (arrayList.get(viewType).cell_Type.equals("cell2")) {
            itemLayoutView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.chu_li_cell_1, parent, false);
        } else if (arrayList.get(viewType).cell_Type.equals("cell3")) {
            itemLayoutView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.chu_li_cell_3, parent, false);
        } else if (arrayList.get(viewType).cell_Type.equals("cell4")) {
            itemLayoutView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.chu_li_cell_4, parent, false);
        } else if (arrayList.get(viewType).cell_Type.equals("end_cell_1")) {
            itemLayoutView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.end_cell_4, parent, false);
        } else if (arrayList.get(viewType).cell_Type.equals("end_cell_2")) {
            itemLayoutView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.end_cell_2, parent, false);
        } else if (arrayList.get(viewType).cell_Type.equals("end_cell_3")) {
            itemLayoutView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.end_cell_3, parent, false);
        }

        // The holder is given the cell type so it finds only that layout's views; fields for the
        // other types stay null.
        MyChuLiHolder myChuLiHolder = new MyChuLiHolder(itemLayoutView, arrayList.get(viewType).cell_Type);

        // Whether the row is clickable is decided once, from the row at index viewType when the
        // view is created, and is not checked again on bind.
        if (arrayList.get(viewType).is_Select) {
            itemLayoutView.setOnClickListener(this);
        }

        // The tag records the viewType index of the row this view was created for.
        itemLayoutView.setTag(viewType);
        return myChuLiHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The branch is chosen by the cell_Type at this position; cell3 and end_cell_2 bind
        // nothing, and end_cell_3 hands its cell_Value list to the nine-grid view.
        if (arrayList.get(position).cell_Type.equals("cell1")) {

            if (((MyChuLiHolder) holder).cell_1_CenTitle != null) {
                ((MyChuLiHolder) holder).cell_1_CenTitle.setText((String) arrayList.get(position).cell_Value);
            }

        } else if (arrayList.get(position).cell_Type.equals("cell2")) {

            // cell2 values are maps with Boolean keys IsShow and IsChose, plus Content and
            // TextColor; TextColor must be a string that Color.parseColor accepts.
            HashMap<String, Object> rowDic = (HashMap<String, Object>) arrayList.get(position).cell_Value;

            // When IsShow is true, IsChose picks the yes or no image; otherwise the icon is set to
            // GONE so it takes no space.
            if ((Boolean) rowDic.get("IsShow")) {
                if (((MyChuLiHolder) holder).icon != null) {

                    ((MyChuLiHolder) holder).icon.setVisibility(View.VISIBLE);
                    if ((Boolean) rowDic.get("IsChose")) {
                        ((MyChuLiHolder) holder).icon.setImageResource(R.mipmap.zhixingiconyes);
                    } else {
                        ((MyChuLiHolder) holder).icon.setImageResource(R.mipmap.zhixingiconno);
                    }
                }
            } else {
                ((MyChuLiHolder) holder).icon.setVisibility(View.GONE);
            }

            // A null Content shows as empty text, but TextColor is parsed either way.
            if (((MyChuLiHolder) holder).cell_2_titleText != null) {

                ((MyChuLiHolder) holder).cell_2_titleText.setText(rowDic.get("Content") != null ? rowDic.get("Content").toString() : "");
                ((MyChuLiHolder) holder).cell_2_titleText.setTextColor(Color.parseColor(rowDic.get("TextColor").toString()));

            }


        } else if (arrayList.get(position).cell_Type.equals("cell3")) {


        } else if (arrayList.get(position).cell_Type.equals("cell4")) {

            HashMap<String, Object> rowDic = (HashMap<String, Object>) arrayList.get(position).cell_Value;

            if (((MyChuLiHolder) holder).cell_4_Title != null) {

                // With a null Content, neither text nor colour is set, so the view keeps whatever
                // it showed before.
                if (rowDic.get("Content") != null) {
                    ((MyChuLiHolder) holder).cell_4_Title.setText(rowDic.get("Content").toString());
                    ((MyChuLiHolder) holder).cell_4_Title.setTextColor(Color.parseColor(rowDic.get("TextColor").toString()));
                }
            }

        } else if (arrayList.get(position).cell_Type.equals("end_cell_1")) {

            // The old watcher is detached before setText below; otherwise the text set here would
            // fire it and send this row's text to the delegate and position of the row bound
            // earlier.
            if (((MyChuLiHolder) holder).end_cell_1_watcher != null) {
                ((MyChuLiHolder) holder).end_cell_1_editText.removeTextChangedListener(((MyChuLiHolder) holder).end_cell_1_watcher);
                ((MyChuLiHolder) holder).end_cell_1_watcher = null;
            }

            MatterStepsFB model = null;
            if (arrayList.get(position).cell_Value != null) {
                model = (MatterStepsFB) arrayList.get(position).cell_Value;
            }

            if (model != null) {
                // A finished step shows its description as read-only text; INVISIBLE keeps the
                // edit box's space in the layout. An unfinished step shows the editable box
                // instead.
                if (model.step_finish) {
                    ((MyChuLiHolder) holder).end_cell_1_editText.setVisibility(View.INVISIBLE);

                    ((MyChuLiHolder) holder).topText.setVisibility(View.VISIBLE);
                    // The counter shows the description length out of 1000; for example, a
                    // 25-character description gives "(25/1000)", and an empty or null one gives
                    // "(0/1000)".
                    if (!TextUtils.isEmpty(model.description)) {
                        ((MyChuLiHolder) holder).topText.setText(model.description);
                        ((MyChuLiHolder) holder).put_number.setText("(" + model.description.length() + "/1000)");
                    } else {
                        ((MyChuLiHolder) holder).topText.setText("");
                        ((MyChuLiHolder) holder).put_number.setText("(0/1000)");
                    }

                } else {
                    ((MyChuLiHolder) holder).end_cell_1_editText.setVisibility(View.VISIBLE);
                    ((MyChuLiHolder) holder).topText.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(model.description)) {
                        ((MyChuLiHolder) holder).end_cell_1_editText.setText(model.description);
                        ((MyChuLiHolder) holder).put_number.setText("(" + model.description.length() + "/1000)");
                    } else {
                        ((MyChuLiHolder) holder).end_cell_1_editText.setText("");
                        ((MyChuLiHolder) holder).put_number.setText("(0/1000)");
                    }
                }
            }

            // A new watcher is made on each bind, holding this position and holder, and is stored
            // on the holder so the next bind can remove it.
            TextWatcher watcher = new TextWatcher() {
                private CharSequence temp;  //用于保存最新输入的文字
                private int editStart;   //光标开始位置
                private int editEnd;     //光标结束位置

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    temp = charSequence;
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each change logs the text and passes it in full to the row's parameter with
                    // the key "EditText"; parameter must be a CellDelegate for this cast to
                    // succeed.
                    Log.e("EditText", charSequence.toString());
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("EditText", charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // When the text passes 1000 characters, the text from one before the cursor
                    // start to the cursor end is deleted. For example, typing a 1001st character at
                    // the end removes index 1000.
                    editStart = ((MyChuLiHolder) holder).end_cell_1_editText.getSelectionStart();
                    editEnd = ((MyChuLiHolder) holder).end_cell_1_editText.getSelectionEnd();
                    ((MyChuLiHolder) holder).put_number.setText("(" + temp.length() + "/1000)");
                    //判断输入的文字是否大于1000字
                    if (temp.length() > 1000) {
                        //删除超过部分的文字
                        editable.delete(editStart - 1, editEnd);
                        // The setText below fires this watcher's callbacks again, so the shortened
                        // text is also passed on to the delegate.
                        int tempSelection = editStart;
                        ((MyChuLiHolder) holder).end_cell_1_editText.setText(editable);
                        ((MyChuLiHolder) holder).end_cell_1_editText.setSelection(tempSelection);
                    }
                }
            };
            ((MyChuLiHolder) holder).end_cell_1_watcher = watcher;
            ((MyChuLiHolder) holder).end_cell_1_editText.addTextChangedListener(watcher);
        } else if (arrayList.get(position).cell_Type.equals("end_cell_3")) {
            ((MyChuLiHolder) holder).end_cell_3_Nine.setData((ArrayList) arrayList.get(position).cell_Value);
        }
    }

    /**
     * Holds the views of a single cell type, found once when the holder is made, plus the watcher
     * now attached to the end_cell_1 edit box.
     */
    class MyChuLiHolder extends MyViewHolder {

        //一个小标题
        TextView cell_1_CenTitle = null;
        ImageView icon = null;
        TextView cell_2_titleText = null;
        TextView cell_4_Title = null;
        EditText end_cell_1_editText = null;
        TextView topText = null;
        TextView put_number = null;
        /**
         * Set on each end_cell_1 bind and cleared when the next bind removes the watcher, so the
         * box has at most one listener from this adapter.
         */
        TextWatcher end_cell_1_watcher = null;
        MyJiuGongGeView end_cell_3_Nine = null;

        public MyChuLiHolder(View itemView, String cellType) {
            super(itemView, null);

            // Only the ids in this type's layout are looked up; cell3 looks up none.
            if (cellType.equals("cell1")) {
                cell_1_CenTitle = (TextView) itemView.findViewById(R.id.cenTitle);
            } else if (cellType.equals("cell2")) {
                icon = (ImageView) itemView.findViewById(R.id.leftIcon);
                cell_2_titleText = (TextView) itemView.findViewById(R.id.buZhouText);
            } else if (cellType.equals("cell3")) {
            } else if (cellType.equals("cell4")) {
                cell_4_Title = (TextView) itemView.findViewById(R.id.chuliCell4Title);
            } else if (cellType.equals("end_cell_1")) {
                end_cell_1_editText = (EditText) itemView.findViewById(R.id.topExit);
                topText = (TextView) itemView.findViewById(R.id.topText);
                put_number = (TextView) itemView.findViewById(R.id.put_number);
            } else if (cellType.equals("end_cell_3")) {
                end_cell_3_Nine = (MyJiuGongGeView) itemView.findViewById(R.id.myJiuGongGe);
            }
        }
    }
}
