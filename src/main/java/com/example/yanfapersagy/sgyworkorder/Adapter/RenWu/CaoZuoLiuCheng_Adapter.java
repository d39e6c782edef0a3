/*
 * Renders a RecyclerView of Universal_Cell_Class rows, where each row's cell_Type string "cell0"
 * to "cell23" picks a view type, a layout and the shape its cell_Value is cast to. getItemViewType
 * maps the string to an int, and onCreateViewHolder inflates the matching layout and builds a
 * MyCaoZuoHolder that looks up only that layout's views. onBindViewHolder then fills those views.
 * Most user actions go back through the row's parameter, cast to CellDelegate, as a string key
 * plus an optional value. Adapter-wide state is shared across rows: one MediaManager for voice
 * playback, every RecordAdapter created so far, download controllers keyed by attachment key, and
 * a QueryVideo callback that must be set through setOnQueryVideo for the video, data and edit-box
 * touch events to reach anyone.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.CommonAddPictureAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.Repair_Detail_Image_Adapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.SopDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.PicDialog;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RemarkOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.DownLoadController;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.MediaPlayerListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DividerGridItemDecoration;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListBorderView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.NoClickRadioGroup;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds on MaintenanceDetails_Adapter: it uses the inherited arrayList and MyViewHolder, and
 * getItemViewType hands unknown cell types to the superclass.
 */
public class CaoZuoLiuCheng_Adapter extends MaintenanceDetails_Adapter {

    /**
     * Used to inflate attachment rows, get the input method service and resources, and to check
     * for SopDetailsActivity when binding cell21.
     */
    public Context context;

    /**
     * A single decoration instance is shared by every cell8 image grid; binding removes it before
     * adding it so a recycled grid never holds it twice.
     */
    private DividerGridItemDecoration mDecoration;

    // 播放器
    private MediaManager mMediaManager;
    /**
     * These three indices are only set by the seven-argument constructor; the shorter constructor
     * leaves them at 0.
     */
    private int currentPos_matter;
    private int currentPos_obj;
    private int currentPos_step;

    // 录音关闭其它动画存值
    private List<RecordAdapter> mList_adapter = new ArrayList<>();
    /**
     * Download controllers keyed by attachment key; binding an attachment with a key already
     * present replaces the earlier controller.
     */
    private Map<String, DownLoadController> mMap_download = new HashMap<>();
    private MatterSteps matterSteps;

    /**
     * Takes the row list by reference, so edits that bind code makes to cell values (typed text,
     * picture lists) change the caller's data directly.
     */
    public CaoZuoLiuCheng_Adapter(ArrayList<Universal_Cell_Class> dataArray, Context context, MediaManager mediaManager,
                                  MatterSteps matterSteps) {
        this.arrayList = dataArray;
        this.context = context;
        mDecoration = new DividerGridItemDecoration(context);
        mMediaManager = mediaManager;
        this.matterSteps = matterSteps;
    }

    /**
     * Same as the shorter constructor, and also keeps the three position indices given by the
     * caller.
     */
    public CaoZuoLiuCheng_Adapter(ArrayList<Universal_Cell_Class> dataArray, Context context, MediaManager mediaManager,
                                  MatterSteps matterSteps, int currentPos_matter, int currentPos_obj, int currentPos_step) {
        this.arrayList = dataArray;
        this.context = context;
        mDecoration = new DividerGridItemDecoration(context);
        mMediaManager = mediaManager;
        this.matterSteps = matterSteps;
        this.currentPos_matter = currentPos_matter;
        this.currentPos_obj =currentPos_obj;
        this.currentPos_step =currentPos_step;
    }

    /**
     * Turns "cellN" into the int N for N from 0 to 23; for example "cell17" gives 17. Any other
     * string, including a null-free unknown one, is resolved by the superclass.
     */
    @Override public int getItemViewType(int position) {
        Universal_Cell_Class model =arrayList.get(position);
        switch(model.cell_Type){
            case "cell0":
                return 0;
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            case "cell4":
                return 4;
            case "cell5":
                return 5;
            case "cell6":
                return 6;
            case "cell7":
                return 7;
            case "cell8":
                return 8;
            case "cell9":
                return 9;
            case "cell10":
                return 10;
            case "cell11":
                return 11;
            case "cell12":
                return 12;
            case "cell13":
                return 13;
            case "cell14":
                return 14;
            case "cell15":
                return 15;
            case "cell16":
                return 16;
            case "cell17":
                return 17;
            case "cell18":
                return 18;
            case "cell19":
                return 19;
            case "cell20":
                return 20;
            case "cell21":
                return 21;
            case "cell22":
                return 22;
            case "cell23":
                return 23;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Each view type gets its own layout, except that 9 and 10 share cao_zuo_liu_cheng_cell_10, 18
     * and 19 share cao_zuo_liu_cheng_cell_18, and 12 uses cao_zuo_ji_lu_cell_12.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_0, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_1, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_2, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_3, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_4, parent, false);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_5, parent, false);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_6, parent, false);
                break;
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_7, parent, false);
                break;
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_8, parent, false);
                break;
            case 9:
            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_10, parent, false);
                break;
            case 11:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_11, parent, false);
                break;
            case 12:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_ji_lu_cell_12, parent, false);
                break;
            case 13:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_13, parent, false);
                break;
            case 14:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_14, parent, false);
                break;
            case 15:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_15, parent, false);
                break;
            case 16:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_16, parent, false);
                break;
            case 17:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_17, parent, false);
                break;
            case 18:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_18, parent, false);
                break;
            case 19:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_18, parent, false);
                break;
            case 20:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_20, parent, false);
                break;
            case 21:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_21, parent, false);
                break;
            case 22:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_22, parent, false);
                break;
            case 23:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_liu_cheng_cell_23, parent, false);
                break;
        }
        // The holder receives the viewType so its constructor looks up only the view ids that
        // exist in the layout just inflated.
        MyViewHolder viewHolder = new MyCaoZuoHolder(view, viewType);
        // The root view carries its view type as its tag, so code holding only the view can tell
        // which kind of cell it is.
        view.setTag(viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only rows flagged is_Select route a tap on the whole row to the adapter's own click
        // handler.
        if (arrayList.get(position).is_Select) {
            holder.itemView.setOnClickListener(this);
        }
        // 判断哪一个标签
        /** 0 运行/停止/关闭单选按钮 */
        if (arrayList.get(position).cell_Type.equals("cell0")) {
            // For cell0, cell_Value is a String map. pre_execute_result "1", "2" or "3" checks
            // run, stop or close, and any other value clears all three. isDisable of "1" is what
            // makes the group respond.
            HashMap<String, String> map = (HashMap<String, String>) arrayList.get(position).cell_Value;
            String pre_execute_result = map.get("pre_execute_result");

            ((MyCaoZuoHolder) holder).rg_choice.setOnCheckedChangeListener(null);
            ((MyCaoZuoHolder) holder).rg_choice.clearCheck();
            // The change listener was removed and the group cleared just before this, so these
            // programmatic setChecked calls cannot fire a listener left over from the row this
            // holder showed before.
            if ("1".equals(pre_execute_result)) {
                ((MyCaoZuoHolder) holder).btn_run.setChecked(true);
                ((MyCaoZuoHolder) holder).btn_stop.setChecked(false);
                ((MyCaoZuoHolder) holder).btn_close.setChecked(false);
            } else if ("2".equals(pre_execute_result)) {
                ((MyCaoZuoHolder) holder).btn_run.setChecked(false);
                ((MyCaoZuoHolder) holder).btn_stop.setChecked(true);
                ((MyCaoZuoHolder) holder).btn_close.setChecked(false);
            } else if ("3".equals(pre_execute_result)) {
                ((MyCaoZuoHolder) holder).btn_run.setChecked(false);
                ((MyCaoZuoHolder) holder).btn_stop.setChecked(false);
                ((MyCaoZuoHolder) holder).btn_close.setChecked(true);
            } else {
                ((MyCaoZuoHolder) holder).btn_run.setChecked(false);
                ((MyCaoZuoHolder) holder).btn_stop.setChecked(false);
                ((MyCaoZuoHolder) holder).btn_close.setChecked(false);
            }

            // 可编辑
            if ("1".equals(map.get("isDisable"))) {
                ((MyCaoZuoHolder) holder).rg_choice.setOnCheckedChangeListener((group, checkedId) -> {
                    // If checkedId matches none of the three buttons, _key stays empty and is
                    // still sent with "SureButClick".
                    String _key = "";
                    if (checkedId == ((MyCaoZuoHolder) holder).btn_run.getId()) {
                        _key = "1";
                    } else if (checkedId == ((MyCaoZuoHolder) holder).btn_stop.getId()) {
                        _key = "2";
                    } else if (checkedId == ((MyCaoZuoHolder) holder).btn_close.getId()) {
                        _key = "3";
                    }

                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("SureButClick", _key);
                });
                ((MyCaoZuoHolder) holder).rg_choice.setIntercept(false);
                // 不可编辑
            } else {
                ((MyCaoZuoHolder) holder).rg_choice.setIntercept(true);
            }
        }

        /** 1 section展示 */
        else if (arrayList.get(position).cell_Type.equals("cell1")) {

            // For cell1 the list holds the title at index 0, a map with "TextColor" and "BGColor"
            // colour strings at index 1, and a Boolean at index 2 that shows or hides the bottom
            // line.
            ArrayList<Object> dataArray = (ArrayList<Object>) arrayList.get(position).cell_Value;
            ((MyCaoZuoHolder) holder).titleLabel.setText((String) dataArray.get(0));
            // Color.parseColor throws IllegalArgumentException when a colour string is not in a
            // form such as "#333333", so both keys must carry valid colours.
            HashMap<String, String> dict = (HashMap<String, String>) dataArray.get(1);
            ((MyCaoZuoHolder) holder).titleLabel.setTextColor(Color.parseColor(dict.get("TextColor")));

            if ((boolean) dataArray.get(2)) {
                ((MyCaoZuoHolder) holder).lineView.setVisibility(View.VISIBLE);
            } else {
                ((MyCaoZuoHolder) holder).lineView.setVisibility(View.GONE);
            }

            ((MyCaoZuoHolder) holder).rootView.setBackgroundColor(Color.parseColor(dict.get("BGColor")));

        }

        /** 2 按钮 */
        else if (arrayList.get(position).cell_Type.equals("cell2")) {

            ((MyCaoZuoHolder) holder).button.setText((String) arrayList.get(position).cell_Value);

            ((MyCaoZuoHolder) holder).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click is forwarded only when CommonUtils.is1Time() returns false; the
                    // delegate gets "SureButClick" with no value.
                    if (!CommonUtils.is1Time()) {
                        ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("SureButClick", null);
                    }
                }
            });

        }
        /** 3 标题展示 */
        else if (arrayList.get(position).cell_Type.equals("cell3")) {
            // For cell3 the list has the same shape as for cell1 (title, colour map, line flag),
            // but only "TextColor" is read and no background is set.
            ArrayList<Object> dataArray = (ArrayList<Object>) arrayList.get(position).cell_Value;
            ((MyCaoZuoHolder) holder).titleLabel5.setText((String) dataArray.get(0));
            HashMap<String, String> dict = (HashMap<String, String>) dataArray.get(1);
            ((MyCaoZuoHolder) holder).titleLabel5.setTextColor(Color.parseColor(dict.get("TextColor")));

            if ((boolean) dataArray.get(2)) {
                ((MyCaoZuoHolder) holder).lineView5.setVisibility(View.VISIBLE);
            } else {
                ((MyCaoZuoHolder) holder).lineView5.setVisibility(View.GONE);
            }
        }
        /** 4 带单位编辑框 */
        else if (arrayList.get(position).cell_Type.equals("cell4")) {
            // For cell4 the map carries "Color", "Unit", "Value", "Type" and "isDisable". The
            // watcher writes typed text back into this same map, so a later rebind restores what
            // the user entered.
            HashMap<String, String> hashMap = (HashMap<String, String>) arrayList.get(position).cell_Value;
            ((MyCaoZuoHolder) holder).danWeiLabel.setTextColor(Color.parseColor(hashMap.get("Color")));
            ((MyCaoZuoHolder) holder).danWeiLabel.setText(hashMap.get("Unit"));

            // A new watcher is made on every bind and stored in the EditText's tag, which lets the
            // next bind of this recycled view find it and detach it.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit first updates "Value" in the row map and then reports the full
                    // text to the delegate under "infoPoint".
                    hashMap.put("Value", s.toString());
                    ((CellDelegate)arrayList.get(position).parameter).cellClickFunction("infoPoint", s.toString());
                }
            };

            // 触摸事件
            View.OnTouchListener onTouchListener = (v, event) -> {
                // Forwards the touched EditText to the QueryVideo callback when one is set.
                // Returning false leaves normal touch handling, such as focus and cursor
                // placement, in place.
                if (queryVideo != null) {
                    queryVideo.onTouchEditText(((MyCaoZuoHolder) holder).editText);
                }
                return false;
            };


            // 复用的EditText要先移除之前绑定的TextWatcher
            if (((MyCaoZuoHolder) holder).editText.getTag()instanceof TextWatcher){
                ((MyCaoZuoHolder) holder).editText.removeTextChangedListener((TextWatcher) ((MyCaoZuoHolder) holder).editText.getTag());
            }

            ((MyCaoZuoHolder) holder).editText.setTextColor(Color.parseColor(hashMap.get("Color")));
            // The stored value is set after the old watcher is removed and before the new one is
            // added, so restoring text on a rebind does not echo back into the map or the
            // delegate.
            if (!TextUtils.isEmpty(hashMap.get("Value"))) {
                ((MyCaoZuoHolder) holder).editText.setText(hashMap.get("Value"));


            } else {
                ((MyCaoZuoHolder) holder).editText.setText("");
            }

            // Type "1" gives plain text, and "4" and "5" both give decimal numbers. Any other Type
            // leaves whatever input type the recycled EditText already had.
            if ("1".equals(hashMap.get("Type"))) {
                ((MyCaoZuoHolder) holder).editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if ("4".equals(hashMap.get("Type"))) {
                ((MyCaoZuoHolder) holder).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else if ("5".equals(hashMap.get("Type"))) {
                ((MyCaoZuoHolder) holder).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
                // Every bind asks the soft keyboard to show implicitly for this EditText.
                // Focusability then follows isDisable, where "1" makes the field focusable.
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(((MyCaoZuoHolder) holder).editText, InputMethodManager.SHOW_IMPLICIT);
                ((MyCaoZuoHolder) holder).editText.setFocusable("1".equals(hashMap.get("isDisable")));

                ((MyCaoZuoHolder) holder).editText.setOnTouchListener(onTouchListener);

                ((MyCaoZuoHolder) holder).editText.addTextChangedListener(textWatcher);

                ((MyCaoZuoHolder) holder).editText.setTag(textWatcher);


        }
        /** 5 判断题 */
        else if (arrayList.get(position).cell_Type.equals("cell5")) {
            // For cell5 the map carries "Color", "singleChoice", "IsChose", "abnormal", "Value",
            // "Index" and "isDisable". The "IsChose" cast fails with a NullPointerException if the
            // key is missing.
            HashMap<String, Object> hashMap = (HashMap<String, Object>) arrayList.get(position).cell_Value;
            ((MyCaoZuoHolder) holder).pan_duan_cell_TextView.setTextColor(Color.parseColor(hashMap.get("Color").toString()));
            // "singleChoice" equal to "0" selects the multi-select icons; a missing key or any
            // other value takes the single-choice branch.
            if (hashMap.get("singleChoice") != null && hashMap.get("singleChoice").toString().equals("0")) {//多选
                if ((boolean) hashMap.get("IsChose")) {
                    ((MyCaoZuoHolder) holder).pan_duan_cell_ImageView.setImageResource(R.mipmap.common_multi_check);
                } else {
                    ((MyCaoZuoHolder) holder).pan_duan_cell_ImageView.setImageResource(R.mipmap.common_multi_uncheck);
                }
            } else { //单选
                if ((boolean) hashMap.get("IsChose")) {
                    // With Constant.WANDA set, a chosen single-choice item is drawn red with an
                    // error icon when "abnormal" is "1", and green with a success icon otherwise;
                    // without the flag one shared selected icon is used.
                    if (Constant.WANDA) {
                        if ("1".equals(hashMap.get("abnormal"))){ //异常项
                            ((MyCaoZuoHolder) holder).pan_duan_cell_TextView.setTextColor(context.getResources().getColor(R.color.red_F36161));
                            ((MyCaoZuoHolder) holder).pan_duan_cell_ImageView.setImageResource(R.mipmap.ic_single_error);
                        }else { //正常项
                            ((MyCaoZuoHolder) holder).pan_duan_cell_TextView.setTextColor(context.getResources().getColor(R.color.green_3BACB2));
                            ((MyCaoZuoHolder) holder).pan_duan_cell_ImageView.setImageResource(R.mipmap.ic_single_success);
                        }
                    } else { //其他公司
                        ((MyCaoZuoHolder) holder).pan_duan_cell_ImageView.setImageResource(R.mipmap.icon_must_sel);
                    }
                } else {  //通用的未选中图标
                    ((MyCaoZuoHolder) holder).pan_duan_cell_ImageView.setImageResource(R.mipmap.icon_single_nor);
                }
            }
            ((MyCaoZuoHolder) holder).pan_duan_cell_TextView.setText(hashMap.get("Value").toString());

            ((MyCaoZuoHolder) holder).panDuanRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delegate gets "ChengType" with the item's "Index" and this adapter
                    // position, so it can find which option row was tapped.
                    if (!CommonUtils.is1Time()) {
                        ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("ChengType", hashMap.get("Index"), position);
                    }
                }
            });

            // "isDisable" must be present, because equals is called on the value returned for it;
            // "1" keeps the row clickable.
            if (hashMap.get("isDisable").equals("1")) {
                ((MyCaoZuoHolder) holder).panDuanRootView.setClickable(true);
            } else {
                ((MyCaoZuoHolder) holder).panDuanRootView.setClickable(false);
            }

        }

        /** 6 异常原因 */
        else if (arrayList.get(position).cell_Type.equals("cell6")) {
            // For cell6 the text is Value followed by Unit when Unit is non-empty; for example
            // Value "12" and Unit "kPa" display "12kPa". An empty Value hides the text.
            HashMap<String, String> hashMap = (HashMap<String, String>) arrayList.get(position).cell_Value;

            if (!TextUtils.isEmpty(hashMap.get("Value"))) {
                ((MyCaoZuoHolder) holder).abnormol_text.setVisibility(View.VISIBLE);
                ((MyCaoZuoHolder) holder).abnormol_text.setText(hashMap.get("Value").toString() +
                        (!TextUtils.isEmpty(hashMap.get("Unit")) ? hashMap.get("Unit") : ""));

            } else {
                ((MyCaoZuoHolder) holder).abnormol_text.setVisibility(View.GONE);
            }
            // "abnormal" must be present. "1" shows the warning image and uses red text, and any
            // other value hides the image and uses grey.
            if (hashMap.get("abnormal").equals("1")) {

                ((MyCaoZuoHolder) holder).abnormol_image.setVisibility(View.VISIBLE);
                ((MyCaoZuoHolder) holder).abnormol_text.setTextColor(Color.parseColor("#d44d44"));

            } else {

                ((MyCaoZuoHolder) holder).abnormol_image.setVisibility(View.GONE);
                ((MyCaoZuoHolder) holder).abnormol_text.setTextColor(Color.parseColor("#666666"));
            }

        }
        /** 7 纯文字按钮 */
        else if (arrayList.get(position).cell_Type.equals("cell7")) {

            ((MyCaoZuoHolder) holder).button_text.setText((String) arrayList.get(position).cell_Value);

            ((MyCaoZuoHolder) holder).button_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends "button_click" with no value, gated by the same CommonUtils.is1Time()
                    // check as the other buttons.
                    if (!CommonUtils.is1Time()) {
                        ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("button_click", null);
                    }
                }
            });

        }

        /** 8 录音和拍照的额外操作工单备注 */
        else if (arrayList.get(position).cell_Type.equals("cell8")) {
            // For cell8, cell_Value is a RemarkOrderModel whose userGridTestModel provides both
            // the image URL list and the recording list.
            RemarkOrderModel remarkOrderModel = (RemarkOrderModel) arrayList.get(position).cell_Value;

            ((MyCaoZuoHolder) holder).remaskContent.setText("备注：" + remarkOrderModel.content);

            /** 图片 */
            ((MyCaoZuoHolder) holder).recyclerviewImage.setLayoutManager(new GridLayoutManager(context, 3));
            ((MyCaoZuoHolder) holder).recyclerviewImage.removeItemDecoration(mDecoration);
            ((MyCaoZuoHolder) holder).recyclerviewImage.addItemDecoration(mDecoration);
            ((MyCaoZuoHolder) holder).recyclerviewImage.setNestedScrollingEnabled(false);

            // The image grid is shown only when the URL list is non-null and non-empty; otherwise
            // the view is hidden so a recycled holder does not keep old images.
            if (remarkOrderModel.userGridTestModel.urlList != null && remarkOrderModel.userGridTestModel.urlList.size() != 0) {

                // The grid height comes from CommonUtils.setImageRecyclerViewHeight, using a 27dp
                // offset, 3 columns and the image count; the row adapter is then given that
                // height.
                int imageHeight = CommonUtils.setImageRecyclerViewHeight(((MyCaoZuoHolder) holder).recyclerviewImage, DensityUtils.dp2px(context, 27), 3, remarkOrderModel.userGridTestModel.urlList.size(), true);

                // A new image adapter is created on every bind rather than reused, and is filled
                // with the URL list right after it is attached.
                Repair_Detail_Image_Adapter image_adapter = new Repair_Detail_Image_Adapter(imageHeight);
                ((MyCaoZuoHolder) holder).recyclerviewImage.setAdapter(image_adapter);
                ((MyCaoZuoHolder) holder).recyclerviewImage.setVisibility(View.VISIBLE);
                image_adapter.setItems(remarkOrderModel.userGridTestModel.urlList, context, 0);
                image_adapter.notifyDataSetChanged();
            } else {
                ((MyCaoZuoHolder) holder).recyclerviewImage.setVisibility(View.GONE);
            }

            /** 录音 */
            // 处理录音数据
            if (!CommonUtils.IsNull(remarkOrderModel.userGridTestModel.recordBeans)) {
                ((MyCaoZuoHolder) holder).recyclerViewRecord.setLayoutManager(new LinearLayoutManager(context));

                ((MyCaoZuoHolder) holder).recyclerViewRecord.setNestedScrollingEnabled(false);

                // The divider is added only when the recycler has no decoration yet, so repeated
                // binds of a recycled holder do not stack dividers.
                if (((MyCaoZuoHolder) holder).recyclerViewRecord.getItemDecorationCount() == 0) {
                    ((MyCaoZuoHolder) holder).recyclerViewRecord.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                }


                // Each bind builds a fresh RecordAdapter whose listener drives the shared
                // MediaManager, so only one recording plays at a time through that single player.
                RecordAdapter recordAdapter = new RecordAdapter(context, remarkOrderModel.userGridTestModel.recordBeans, false, true, new MediaPlayerListener() {
                    @Override
                    public void play(RecordBean bean) {
                        // Playback streams API.IP.ServerImageDown followed by the bean's key. The
                        // completion callback calls stop on the same bean, and closeOtherAnim then
                        // stops the current animation in every stored RecordAdapter.
                        bean.animIsFinished = false;
                        mMediaManager.play(API.IP.ServerImageDown + bean.key, () -> stop(bean));
                        closeOtherAnim();
                    }

                    @Override
                    public void stop(RecordBean bean) {
                        // Stopping marks the bean's animation finished, stops the player and
                        // resets the animation to its first frame before stopping it.
                        bean.animIsFinished = true;
                        mMediaManager.stop();
                        bean.mAnim.selectDrawable(0);
                        bean.mAnim.stop();
                    }

                    @Override
                    public void cancel(RecordBean bean) {

                    }
                });

                ((MyCaoZuoHolder) holder).recyclerViewRecord.setVisibility(View.VISIBLE);
                ((MyCaoZuoHolder) holder).recyclerViewRecord.setAdapter(recordAdapter);

                // Entries are only ever added to this list, so it grows by one for every bind of a
                // cell8 row that has recordings, and closeOtherAnim walks all of them.
                mList_adapter.add(recordAdapter);
            } else {
                ((MyCaoZuoHolder) holder).recyclerViewRecord.setVisibility(View.GONE);
            }
        }

        // 9 与 10 使用同一布局，右侧标签按钮按数据显示或隐藏
        else if (arrayList.get(position).cell_Type.equals("cell9")) {

            // For cell9 the list holds the label text at index 0 and a Boolean at index 1 that
            // shows or hides the instantiation button. The button's click sends
            // "InstantiationClick".
            ArrayList<Object> dataArray = (ArrayList<Object>) arrayList.get(position).cell_Value;

            ((MyCaoZuoHolder) holder).equip_class.setText((String) dataArray.get(0));
            if ((boolean) dataArray.get(1)) {
                ((MyCaoZuoHolder) holder).equip_class_instantiation.setVisibility(View.VISIBLE);
            } else {
                ((MyCaoZuoHolder) holder).equip_class_instantiation.setVisibility(View.GONE);
            }
            ((MyCaoZuoHolder) holder).equip_class_instantiation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.is1Time()) {
                        ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("InstantiationClick", null);
                    }
                }
            });
        }
        /** 12 左右展示cell,类似设备信息 */
        else if (arrayList.get(position).cell_Type.equals("cell12")) {
            // For cell12 the map supplies "title" and "content" strings to the chained setters of
            // the ListBorderView.
            HashMap<String, Object> dict = (HashMap<String, Object>) arrayList.get(position).cell_Value;

            ((MyCaoZuoHolder) holder).itemView_border.setTitle((String) dict.get("title"))
                    .setContent((String) dict.get("content"));
        }
        /** 13 section标签展示 */
        else if (arrayList.get(position).cell_Type.equals("cell13")) {
            // For cell13 index 0 is shown through toString, and index 1 is a map whose "TextColor"
            // colours the label.
            ArrayList<Object> dataArray = (ArrayList<Object>) arrayList.get(position).cell_Value;
            ((MyCaoZuoHolder) holder).equip_class.setText(dataArray.get(0).toString());
            HashMap<String, String> dict = (HashMap<String, String>) dataArray.get(1);
            ((MyCaoZuoHolder) holder).equip_class.setTextColor(Color.parseColor(dict.get("TextColor")));
        }
        /** 14 步骤展示 */
        else if (arrayList.get(position).cell_Type.equals("cell14")) {

            ArrayList<Object> dataArray = (ArrayList<Object>) arrayList.get(position).cell_Value;
            ((MyCaoZuoHolder) holder).tv_step.setText(dataArray.get(0).toString());

        }
        /** 15 信息点填写录入框 */
        else if (arrayList.get(position).cell_Type.equals("cell15")) {

            // For cell15 index 0 is the label text and index 2 is the bottom-line Boolean; index 1
            // is not read here.
            ArrayList<Object> dataArray = (ArrayList<Object>) arrayList.get(position).cell_Value;
            ((MyCaoZuoHolder) holder).tv_info_point.setText(dataArray.get(0).toString());
            if ((boolean) dataArray.get(2)) {
                ((MyCaoZuoHolder) holder).bottom_line_15.setVisibility(View.VISIBLE);
            } else {
                ((MyCaoZuoHolder) holder).bottom_line_15.setVisibility(View.GONE);
            }

        }
        /**16 预览下一个SOP用来查看*/
        else if (arrayList.get(position).cell_Type.equals("cell16")) {

            // For cell16 index 0 is the SOP name and index 1 the version; tapping the row sends
            // "preViewNextSop".
            ArrayList<Object> dataArray = (ArrayList<Object>) arrayList.get(position).cell_Value;
            ((MyCaoZuoHolder) holder).tv_sop_name.setText(dataArray.get(0).toString());
            ((MyCaoZuoHolder) holder).tv_version.setText(dataArray.get(1).toString());
            ((MyCaoZuoHolder) holder).RootView.setOnClickListener(v -> {
                if (!CommonUtils.is1Time()) {
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("preViewNextSop", null);
                }
            });
        }
        /**17 设备根据名称进行实例化，有两种类型 1. 设备实例化 2. 设备（无编号）实例化 */
        else if (arrayList.get(position).cell_Type.equals("cell17")) {

            // For cell17 an optional third element holds a code string, shown only when the list
            // has exactly three elements and that string is non-empty; otherwise the code view is
            // hidden.
            ArrayList<Object> dataArray = (ArrayList<Object>) arrayList.get(position).cell_Value;

            ((MyCaoZuoHolder) holder).equip_class.setText((String) dataArray.get(0));
            if (dataArray.size() == 3 && !TextUtils.isEmpty((String) dataArray.get(2))) {
                ((MyCaoZuoHolder) holder).equip_class_code.setVisibility(View.VISIBLE);
                ((MyCaoZuoHolder) holder).equip_class_code.setText((String) dataArray.get(2));
            } else {
                ((MyCaoZuoHolder) holder).equip_class_code.setVisibility(View.GONE);
            }
            if ((boolean) dataArray.get(1)) {
                ((MyCaoZuoHolder) holder).equip_class_instantiation.setVisibility(View.VISIBLE);
            } else {
                ((MyCaoZuoHolder) holder).equip_class_instantiation.setVisibility(View.GONE);
            }
            ((MyCaoZuoHolder) holder).equip_class_instantiation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.is1Time()) {
                        ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("InstantiationClick", null);
                    }
                }
            });
        }
        /**18 拍照功能 对于搜集信息点和用户自定义的动态展示与赋值策略*/
        else if (arrayList.get(position).cell_Type.equals("cell18")) {


            // For cell18 each picture is a map with "Is_Show" (true marks the trailing add tile)
            // and "Image_Bit". Every map must carry "Is_Show", because it is unboxed from a cast.
            ArrayList<HashMap<String, Object>> dataArray;

            // The list is taken from the cell value's own picMapList, so adding or removing the
            // add tile changes the model in place. For any other cell value a new empty list is
            // used, and it is not stored back.
            if (arrayList.get(position).cell_Value instanceof MatterSteps2CCustoms) {
                MatterSteps2CCustoms step2CCustoms= (MatterSteps2CCustoms) arrayList.get(position).cell_Value;
                dataArray= step2CCustoms.picMapList;
            }else if (arrayList.get(position).cell_Value instanceof MatterSteps2CInfoPoint){
                MatterSteps2CInfoPoint step2CInfoPoint= (MatterSteps2CInfoPoint) arrayList.get(position).cell_Value;
                dataArray= step2CInfoPoint.picMapList;
            } else {
                dataArray = new ArrayList<>();
            }



            boolean is_Select = arrayList.get(position).is_Select;

            RecyclerView recyclerView = ((MyCaoZuoHolder) holder).recyclerViewImage;

            /**  不同情况下展示添加图片的按钮 */
            // 可编辑且图片少于9张时，确保最后一项是添加按钮
            if (is_Select && dataArray.size() < 9) {

                // An editable row with fewer than nine entries always ends with one add tile. For
                // example, three photos become four entries, the last being the add tile; an empty
                // list becomes a single add tile.
                if (dataArray.size() > 0) {

                    if (!(boolean) dataArray.get(dataArray.size() - 1).get("Is_Show")) {// 如果相机按钮没有显示，要加到最后
                        HashMap<String, Object> imageMap = new HashMap<>();
                        imageMap.put("Is_Show", true);
                        imageMap.put("Image_Bit", null);
                        dataArray.add(dataArray.size(), imageMap);
                    }

                } else {
                    HashMap<String, Object> imageMap = new HashMap<>();
                    imageMap.put("Is_Show", true);
                    imageMap.put("Image_Bit", null);
                    dataArray.add(dataArray.size(), imageMap);
                }
            } else {// 不可编辑或超过9张时，移除末尾的添加按钮
                // The add tile is dropped when the row is read-only, or when the list has grown
                // past nine. For example, nine photos plus the tile (ten entries) lose the tile,
                // while eight photos plus the tile (nine entries) keep it.
                if ((!is_Select || dataArray.size() > 9) && dataArray.size() > 0) {
                    HashMap<String, Object> imageMap = dataArray.get(dataArray.size() - 1);
                    if ((boolean) imageMap.get("Is_Show")) {
                        dataArray.remove(imageMap);
                    }
                }
            }

            // The height is computed from the final size, add tile included, with 3 columns and a
            // 27dp offset.
            int imageHeight = CommonUtils.setImageRecyclerViewHeight(recyclerView, DensityUtils.dp2px(context, 27), 3, dataArray.size(), false);
            CommonAddPictureAdapter mAdapter = new CommonAddPictureAdapter(imageHeight);
            // A read-only row puts the picture adapter into preview, where pictures cannot be
            // deleted.
            mAdapter.setIsPreview(!is_Select); //传方法使预览状态下不能删除
            // The picture adapter reports type 1 for the add tile, 3 for a delete tap and 2 for a
            // picture tap; pos is the tapped index within dataArray.
            mAdapter.setOnItemClickListener((type, pos) -> {
                //type1 相机按钮
                if (type == 1) {
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("updatePicture",null);
                }
                //type 3 是删除按钮
                else if (type == 3) {

                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("deletePicture", pos);
                    // The delegate hears "deletePicture" before the local list loses that entry.
                    // The same index is then removed from the model's parallel lists, and any
                    // exception, such as an index past their end, is only printed.
                    dataArray.remove(pos);

                    //有可能存在对象本身子数据的删除
                    if (arrayList.get(position).cell_Value instanceof MatterSteps2CCustoms) {
                        MatterSteps2CCustoms step2CCustoms= (MatterSteps2CCustoms) arrayList.get(position).cell_Value;
                        try {
                            step2CCustoms.items.remove(pos);
                            step2CCustoms.selectItems.remove(pos);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else if (arrayList.get(position).cell_Value instanceof MatterSteps2CInfoPoint) {
                        MatterSteps2CInfoPoint step2CInfoPoint= (MatterSteps2CInfoPoint) arrayList.get(position).cell_Value;
                        try {
                            step2CInfoPoint.values.remove(pos);
                            step2CInfoPoint.cmpt_data.remove(pos);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }


                    /** 删除后重新调整添加按钮 */
                    if (is_Select && dataArray.size() < 9) {

                        // After a delete the same add-tile rule is applied again. For example,
                        // deleting one of nine photos leaves eight, and a new add tile is appended
                        // because the list is now below nine.
                        if (dataArray.size() > 0) {

                            if (!(boolean) dataArray.get(dataArray.size() - 1).get("Is_Show")) {// 如果相机按钮没有显示，要加到最后
                                HashMap<String, Object> imageMap = new HashMap<>();
                                imageMap.put("Is_Show", true);
                                imageMap.put("Image_Bit", null);
                                dataArray.add(dataArray.size(), imageMap);
                            }

                        } else {
                            HashMap<String, Object> imageMap = new HashMap<>();
                            imageMap.put("Is_Show", true);
                            imageMap.put("Image_Bit", null);
                            dataArray.add(dataArray.size(), imageMap);
                        }
                    } else {// 不可编辑或超过9张时，移除末尾的添加按钮
                        if ((!is_Select || dataArray.size() > 9) && dataArray.size() > 0) {
                            HashMap<String, Object> imageMap = dataArray.get(dataArray.size() - 1);
                            if ((boolean) imageMap.get("Is_Show")) {
                                dataArray.remove(imageMap);
                            }
                        }
                    }
                    // notifyDataSetChanged rebinds every row of this outer list, which rebuilds
                    // the picture grid from the updated dataArray.
                    notifyDataSetChanged();
                }
                //type 2 查看大图
                else if (type == 2) {
                    // The dialog receives the whole list, add tile included, and starts at the
                    // tapped index.
                    PicDialog picDialog = new PicDialog(context, dataArray, pos);
                    picDialog.show();
                }
            });
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mAdapter);
            // Items are set only after the adapter is attached, then a full refresh is requested
            // so the grid draws the prepared list.
            mAdapter.setItems(dataArray, context, 0);
            mAdapter.notifyDataSetChanged();
        }

        /**19 只展示图片*/
        else if (arrayList.get(position).cell_Type.equals("cell19")) {

            // For cell19 cell_Value is a list of image URL strings, shown in a three-column grid
            // with no add tile and no delete.
            ArrayList<String> dataArray = (ArrayList<String>) arrayList.get(position).cell_Value;
            RecyclerView recyclerView = ((MyCaoZuoHolder) holder).recyclerViewImage;
            int imageHeight = CommonUtils.setImageRecyclerViewHeight(recyclerView, DensityUtils.dp2px(context, 27), 3, dataArray.size(), true);
            Repair_Detail_Image_Adapter mAdapter = new Repair_Detail_Image_Adapter(imageHeight,dataArray,context,0);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mAdapter);

        }
        /**20 附件*/
        else if (arrayList.get(position).cell_Type.equals("cell20")) {

            // For cell20 the attachment list goes to initAttachment_onlyRead, which hides the area
            // when the list is null or empty.
            ArrayList<Attachments> datas = (ArrayList<Attachments> ) arrayList.get(position).cell_Value;
            QuestionDescriptionViews questionDescriptionViews = ((MyCaoZuoHolder) holder).quesDesViewFile;
            //显示 文件附件
            initAttachment_onlyRead(questionDescriptionViews, datas);
        }
        /**21 图片 附件*/
        else if (arrayList.get(position).cell_Type.equals("cell21")) {

            // For cell21 the map holds "pic" and "att" lists. Both are bound only when the context
            // is a SopDetailsActivity; otherwise the holder's views are left as they were.
            HashMap<String, Object> datas = (HashMap<String, Object>) arrayList.get(position).cell_Value;

            if (context instanceof SopDetailsActivity) {
                ArrayList picDatas = (ArrayList) datas.get("pic");
                ((SopDetailsActivity) context).setOnlyReadMediaType(2, ((MyCaoZuoHolder) holder).quesDesViewPic, null, picDatas);
                // The picture area is hidden when the "pic" list is null or empty after the
                // activity has bound it.
                if (CommonUtils.IsNull(picDatas)) {
                    ((MyCaoZuoHolder) holder).quesDesViewPic.setVisibility(View.GONE);
                } else {
                    ((MyCaoZuoHolder) holder).quesDesViewPic.setVisibility(View.VISIBLE);
                }

                //显示 文件附件
                ArrayList<Attachments> atts = (ArrayList<Attachments>) datas.get("att");
                ((SopDetailsActivity) context).initAttachment_onlyRead(((MyCaoZuoHolder) holder).quesDesViewAtt, atts);
                // The attachment area is likewise hidden when "att" is null or empty.
                if (CommonUtils.IsNull(atts)) {
                    ((MyCaoZuoHolder) holder).quesDesViewAtt.setVisibility(View.GONE);
                } else {
                    ((MyCaoZuoHolder) holder).quesDesViewAtt.setVisibility(View.VISIBLE);
                }
            }

        }
        /*** 22 视频展示 */
        else if (arrayList.get(position).cell_Type.equals("cell22")) {
            // For cell22 the "video" and "data" Booleans set their buttons' visibility and click
            // handlers only when the key is present; a missing key leaves that button as the
            // recycled view had it.
            HashMap<String, Object> datas = (HashMap<String, Object>) arrayList.get(position).cell_Value;

            if (null != datas.get("video")) {
                if ((boolean) datas.get("video")) {
                    ((MyCaoZuoHolder) holder).caozuo22Video.setVisibility(View.VISIBLE);
                } else {
                    ((MyCaoZuoHolder) holder).caozuo22Video.setVisibility(View.GONE);
                }
                ((MyCaoZuoHolder) holder).caozuo22Video.setOnClickListener(v -> {
                    if (!CommonUtils.is1Time()) {
                        // A click reaches the caller only when a QueryVideo has been set through
                        // setOnQueryVideo; otherwise it is dropped.
                        if (null != queryVideo) {
                            queryVideo.onQueryVideo();
                        }
                    }
                });
            }

            if (null != datas.get("data")) {
                if ((boolean) datas.get("data")) {
                    ((MyCaoZuoHolder) holder).caozuo22data.setVisibility(View.VISIBLE);
                } else {
                    ((MyCaoZuoHolder) holder).caozuo22data.setVisibility(View.GONE);
                }
                ((MyCaoZuoHolder) holder).caozuo22data.setOnClickListener(v -> {
                    if (!CommonUtils.is1Time()) {
                        if (null != queryVideo) {
                            queryVideo.onQuerydata();
                        }
                    }
                });
            }

            ((MyCaoZuoHolder) holder).caozuoliu22root.setVisibility(View.VISIBLE);
            // The root is shown first and then hidden again when both buttons are gone, so a row
            // with nothing to offer takes no space.
            if (((MyCaoZuoHolder) holder).caozuo22Video.getVisibility() == View.GONE && ((MyCaoZuoHolder) holder).caozuo22data.getVisibility() == View.GONE) {
                ((MyCaoZuoHolder) holder).caozuoliu22root.setVisibility(View.GONE);
            }

            // A row not flagged is_Select always hides the whole video/data area, whatever the two
            // flags say.
            if (!arrayList.get(position).is_Select) {
                ((MyCaoZuoHolder) holder).caozuoliu22root.setVisibility(View.GONE);
            }
        }
        /**23只有文字*/
        else if (arrayList.get(position).cell_Type.equals("cell23")) {
            // For cell23, cell_Value is a plain String placed in the title label.
            String text = (String) arrayList.get(position).cell_Value;
            ((MyCaoZuoHolder) holder).titleLabel.setText(text);
        }
    }

    public void initAttachment_onlyRead(QuestionDescriptionViews qdv, ArrayList<Attachments> datas) {
        // A null or empty list hides the image and attachment areas and clears earlier attachment
        // rows.
        if (CommonUtils.IsNull(datas)) {
            qdv.mRV_image.setVisibility(View.GONE);
            qdv.mRl_attachment.setVisibility(View.GONE);
            qdv.mAttaLinear.removeAllViews();
        } else {
            // Each call rebuilds every attachment row from scratch after clearing the old ones, so
            // rebinding never duplicates rows. The add control stays hidden because the list is
            // read-only.
            qdv.mRl_attachment.setVisibility(View.VISIBLE);
            qdv.mAttaAdd.setVisibility(View.GONE);
            qdv.mAttaLinear.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                // Each attachment is inflated from item_node_cell7_attachment with its delete icon
                // hidden, so the user can only open it, not remove it.
                View root = View.inflate(context, R.layout.item_node_cell7_attachment, null);
                TextView name = (TextView) root.findViewById(R.id.node_cell7_attachment_name);
                name.setText(datas.get(i).name);
                name.setTextColor(context.getResources().getColor(R.color.black_272727));
                ImageView del = (ImageView) root.findViewById(R.id.node_cell7_attachment_del);
                del.setVisibility(View.GONE);

                // The controller targets the "file_get" path with Constant.system_code and the
                // attachment key as query values; it is stored in mMap_download under that key.
                DownLoadController downloadController = new DownLoadController(context,
                        "file_get?systemId=" + Constant.system_code + "&key=" + datas.get(i).key, false);
                mMap_download.put(datas.get(i).key, downloadController);

                // Tapping the name starts this attachment's download, guarded by
                // CommonUtils.is1Time().
                name.setOnClickListener(v -> {
                    if (!CommonUtils.is1Time()) {
                        downloadController.start();
                    }
                });
                qdv.mAttaLinear.addView(root);
            }
        }
    }


    // 点击播放之前一个需要关闭：
    private void closeOtherAnim() {
        // Calls stopCurrentAnim on every RecordAdapter made so far, including the one that just
        // started playing.
        for (int i = 0; i < mList_adapter.size(); i++) {
            mList_adapter.get(i).stopCurrentAnim();
        }
    }

    /**
     * 视频查看回调方法
     */
    private CaoZuoLiuCheng_Adapter.QueryVideo queryVideo;

    /**
     * A null callback is allowed; every use checks for null before calling it.
     */
    public void setOnQueryVideo(CaoZuoLiuCheng_Adapter.QueryVideo queryVideo) {
        this.queryVideo = queryVideo;
    }

    /**
     * onQueryVideo and onQuerydata come from the cell22 buttons, and onTouchEditText from touches
     * on the cell4 edit box.
     */
    public interface QueryVideo {
        void onQueryVideo();
        void onQuerydata();

        void onTouchEditText(EditText editText);
    }

    /**
     * Fills only the fields that belong to the given view type and leaves the rest null. Types
     * with no branch here, such as 10 and 11, get no fields at all.
     */
    class MyCaoZuoHolder extends MyViewHolder {
        public MyCaoZuoHolder(View itemView, int type) {
            // The superclass constructor receives null as its second argument.
            super(itemView, null);
            /** 0 运行/停止/关闭单选 */
            if (type == 0) {
                rg_choice = itemView.findViewById(R.id.rg_choice);
                btn_run = itemView.findViewById(R.id.btn_run);
                btn_close = itemView.findViewById(R.id.btn_close);
                btn_stop = itemView.findViewById(R.id.btn_stop);

            }
            /** 1 section展示 */
            else if (type == 1) {
                titleLabel = itemView.findViewById(R.id.topTitleLabel);
                lineView = itemView.findViewById(R.id.bottomLine);
                rootView = itemView.findViewById(R.id.RootView);
            }
            /** 2 按钮 */
            else if (type == 2) {
                button = itemView.findViewById(R.id.button);
            }
            /** 3 标题展示 */
            else if (type == 3) {
                titleLabel5 = itemView.findViewById(R.id.topTitleLabel5);
                remark = itemView.findViewById(R.id.remark);
                lineView5 = itemView.findViewById(R.id.bottomLine5);
                rootView5 = itemView.findViewById(R.id.RootView5);
            }
            /** 4 带单位编辑框 */
            else if (type == 4) {
                editText = itemView.findViewById(R.id.caoZuoEditText);
                danWeiLabel = itemView.findViewById(R.id.danWeiLabel);
                cell_3_rootView = itemView.findViewById(R.id.editViewRootView);
            }
            /** 5 判断题 */
            else if (type == 5) {
                pan_duan_cell_ImageView = itemView.findViewById(R.id.panDuanTopLeftImage);
                pan_duan_cell_TextView = itemView.findViewById(R.id.panDuanText);
                panDuanRootView = itemView.findViewById(R.id.panDuanRootView);
            }
            /** 6 异常原因 */
            else if (type == 6) {
                abnormol_image = itemView.findViewById(R.id.abnormol_image);
                abnormol_text = itemView.findViewById(R.id.abnormol_text);
            }
            /** 7 纯文字按钮 */
            else if (type == 7) {
                button_text = itemView.findViewById(R.id.button_text);
            }
            /** 8 备注和录音 */
            else if (type == 8) {
                remaskContent = itemView.findViewById(R.id.remaskContent);
                recyclerviewImage = itemView.findViewById(R.id.recyclerviewImage);
                recyclerViewRecord = itemView.findViewById(R.id.recyclerViewRecord);
            }
            /** 9 右侧有标签按钮cell */
            else if (type == 9) {
                equip_class = itemView.findViewById(R.id.equip_class);
                equip_class_instantiation = itemView.findViewById(R.id.equip_class_instantiation);
            }
            /** 12 左右展示 */
            else if (type == 12) {
                itemView_border = itemView.findViewById(R.id.itemView_border);

            }
            /** 13 section标签展示 */
            else if (type == 13) {
                equip_class = itemView.findViewById(R.id.equip_class);
                iv_right = itemView.findViewById(R.id.iv_right);
                ll_root = itemView.findViewById(R.id.ll_root);
                bottomLine = itemView.findViewById(R.id.bottomLine);
            }
            //14 步骤展示
            else if (type == 14) {
                tv_step = itemView.findViewById(R.id.tv_step);
            }
            //15 信息点填写录入框
            else if (type == 15) {
                tv_info_point = itemView.findViewById(R.id.tv_info_point);
                // In the cell15 layout the bottom line is found under R.id.bottomLine5.
                bottom_line_15 = itemView.findViewById(R.id.bottomLine5);
            }
            //16 预览sop
            else if (type == 16) {
                tv_sop_name = itemView.findViewById(R.id.tv_sop_name);
                tv_version = itemView.findViewById(R.id.tv_version);
                RootView = itemView.findViewById(R.id.RootView);
            }
            //17 设备根据名称进行实例化，有两种类型 1. 设备实例化 2. 设备（无编号）实例化
            else if (type == 17) {
                equip_class = itemView.findViewById(R.id.equip_class);
                equip_class_code = itemView.findViewById(R.id.equip_class_code);
                equip_class_instantiation = itemView.findViewById(R.id.equip_class_instantiation);

            }
            //18 图片展示有添加按钮
            else if (type == 18) {
                // Types 18 and 19 share one layout, so both find the picture grid under
                // R.id.recyclerViewImage.
                recyclerViewImage = itemView.findViewById(R.id.recyclerViewImage);
            }
            //19 图片展示 无添加按钮
            else if (type == 19) {
                recyclerViewImage = itemView.findViewById(R.id.recyclerViewImage);
            }
            //20 只展示附件
            else if (type == 20) {
                quesDesViewFile = itemView.findViewById(R.id.quesDesViewFile);
            }
            //21 只展示附件 和 图片
            else if (type == 21) {
                quesDesViewAtt = itemView.findViewById(R.id.quesDesView_onlyShow_att);
                quesDesViewPic = itemView.findViewById(R.id.quesDesView_onlyShow_pic);
            }
            //22 视频展示
            else if (type == 22) {
                caozuo22Video = itemView.findViewById(R.id.caozuoliu_22_video);
                caozuo22data = itemView.findViewById(R.id.caozuoliu_22_data);
                caozuoliu22root = itemView.findViewById(R.id.caozuoliu_22_root);
            }
            //23 只有文字
            else if (type == 23) {
                // Type 23 reuses titleLabel, looked up under R.id.topTitleLabel as for type 1, so
                // the cell23 bind can write its text there.
                titleLabel = itemView.findViewById(R.id.topTitleLabel);
            }
        }

        /** 0 运行/停止/关闭单选 */
        NoClickRadioGroup rg_choice;
        RadioButton btn_run;
        RadioButton btn_close;
        RadioButton btn_stop;

        /** 1 section展示 */
        RelativeLayout rootView = null;
        TextView titleLabel = null;
        TextView lineView = null;

        /** 2 按钮 */
        Button button = null;

        /** 3 标题展示 */
        RelativeLayout rootView5 = null;
        TextView titleLabel5 = null;
        TextView remark = null;
        TextView lineView5 = null;

        /** 4 带单位编辑框 */
        TextView danWeiLabel = null;
        EditText editText = null;
        RelativeLayout cell_3_rootView = null;

        /** 5 判断题 */
        ImageView pan_duan_cell_ImageView = null;
        TextView pan_duan_cell_TextView = null;
        RelativeLayout panDuanRootView = null;

        /** 6 异常原因 */
        ImageView abnormol_image;
        TextView abnormol_text;

        /** 7 纯文字按钮 */
        TextView button_text;

        /** 8 工单备注和带文件的cell */
        TextView remaskContent = null;
        RecyclerView recyclerviewImage = null;
        RecyclerView recyclerViewRecord = null;

        /** 9 右侧有标签按钮cell */
        TextView equip_class = null;
        TextView equip_class_code = null;
        /**
         * Filled for types 9 and 17; their binds toggle this view's visibility and attach the
         * "InstantiationClick" handler.
         */
        TextView equip_class_instantiation = null;

        /** 12 左右展示cell 集合*/
        ListBorderView itemView_border;

        /**13 section展示*/
        LinearLayout ll_root;
        ImageView iv_right;
        TextView bottomLine;

        /**14 步骤展示*/
        TextView tv_step;
        /**15 标签填写录入框*/
        TextView tv_info_point;
        TextView bottom_line_15;
        /**16 标签预览SOP按钮*/
        TextView tv_sop_name;
        TextView tv_version;
        private RelativeLayout RootView;
        /**18 图片展示有添加按钮*/
        private RecyclerView recyclerViewImage;
        /**20 只展示文件*/
        private QuestionDescriptionViews quesDesViewFile;
        /**21 只展示附件和图片*/
        private QuestionDescriptionViews quesDesViewAtt;
        private QuestionDescriptionViews quesDesViewPic;
        /** 22 视频查看 */
        private TextView caozuo22Video;
        private TextView caozuo22data;
        /**
         * Container for the two cell22 buttons; it is hidden when both are gone or the row is not
         * is_Select.
         */
        private RelativeLayout caozuoliu22root;


    }

}
