/*
 * Binds the editable rows of a step's custom info points and writes every edit straight back into
 * its MatterSteps2CCustoms bean. The row kind comes from the bean's type string: "2" is a single
 * choice, "3" is multiple choice, "4" is a number without a unit, "5" is a number with a unit, and
 * anything else is free text. Text goes into content, numbers go into value, and choices go into
 * item or selectItems. A wrong choice or an out-of-range number sets info_point_value_status to
 * "1" and sets info_point_flag on the application's current work order. The remark button puts the
 * bean in MyApplication.pageInfopoint and opens RemarkOrderPointsPage.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.RemarkOrderPointsPage;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustomMulti;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitLogInterceptor;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SystemUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseRecyclerViewAdapter<MatterSteps2CCustoms> {

    /**
     * View type codes returned by getItemViewType and mapped to layouts by getItemLayoutId. RADIO
     * and MULTI share item_custom_radio, and NO ("4") and NOUNIT ("5") share item_custom_nounit.
     */
    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_RADIO = 1;
    private static final int VIEW_TYPE_MULTI = 2;
    private static final int VIEW_TYPE_NO = 3;     //文本不带单位
    private static final int VIEW_TYPE_NOUNIT = 4;

    private Context context;
    /**
     * Same list that is passed to the base class. getItemViewType indexes it by adapter position.
     */
    private List<MatterSteps2CCustoms> customs;

    CustomAdapter(Context context, List<MatterSteps2CCustoms> list) {
        super(context, list);
        this.context = context;
        this.customs = list;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, MatterSteps2CCustoms bean) {

        // The view type is recomputed from the holder's position. It therefore comes from the same
        // type string that getItemLayoutId was given, so each case finds the views of the layout
        // it expects.
        switch (getItemViewType(holder.getCurrentPosition())) {
            case VIEW_TYPE_TEXT:
                holder.setText(R.id.tv_custom_name, bean.name);
                // An empty content clears the field's current text.
                holder.setText(R.id.tv_custom_value, TextUtils.isEmpty(bean.content) ? "" : bean.content);

                // Text rows get plain text input, while the numeric cases set decimal number input
                // on their own field.
                EditText tv_custom_value=(EditText) holder.getView(R.id.tv_custom_value);
                tv_custom_value.setInputType(InputType.TYPE_CLASS_TEXT);

                // Text rows pass through valueCheck too. Its watcher skips the numeric checks for
                // any type other than "4" or "5" and only stores content.
                valueCheck(bean,(EditText) holder.getView(R.id.tv_custom_value));
                remarkClick(holder,bean);

                break;
            case VIEW_TYPE_RADIO:


                holder.setText(R.id.tv_custom_name, bean.name);
                // selectItems is built once from items, with every entry unchecked, and kept on
                // the bean so choices survive rebinding. For example, items ["A","B"] become [A
                // false, B false].
                if (bean.selectItems.size() == 0) {
                    for (int i = 0; i < bean.items.size(); i++) {
                        bean.selectItems.add(new MatterSteps2CCustomMulti(false, bean.items.get(i)));
                    }
                }
                // The callback's position indexes items. This works because selectItems was built
                // from items in the same order. Status is reset to "0" and only a choice listed in
                // wrongs sets it back to "1".
                RadioAdapter adapterRadio = new RadioAdapter(context, bean.selectItems, position -> {

                    bean.item=bean.items.get(position);
                    bean.info_point_value_status = "0";
                    if (bean.wrongs.contains(bean.item)) {
                        Log.e(RetrofitLogInterceptor.TAG, "checkboxClick: "+bean.item);
                        bean.info_point_value_status = "1";
                        // This code only ever raises the work-order flag to "1" and never lowers
                        // it, so a later correct choice leaves it set.
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.info_point_flag = "1";
                    }

                });

                CustomRecycleView lv_radio = (CustomRecycleView) holder.getView(R.id.lv_radio);
                // The inner list does not scroll on its own; the outer page does the scrolling.
                lv_radio.setNestedScrollingEnabled(false);

                lv_radio.setLayoutManager(new LinearLayoutManager(context));
                // Asks the parent not to intercept touches. Returning false lets the list still
                // handle the event itself.
                lv_radio.setOnTouchListener((v, event) -> {
                    lv_radio.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                });

                lv_radio.setAdapter(adapterRadio);
                remarkClick(holder,bean);

                break;

            case VIEW_TYPE_MULTI:

                holder.setText(R.id.tv_custom_name, bean.name);
                // Lazily built the same way as in the radio case, so checkbox states persist on
                // the bean.
                if (bean.selectItems.size() == 0) {
                    for (int i = 0; i < bean.items.size(); i++) {
                        bean.selectItems.add(new MatterSteps2CCustomMulti(false, bean.items.get(i)));
                    }
                }

                // The callback ignores its arguments and rescans every checked entry. Status
                // becomes "1" if any checked item is in wrongs. For example, with wrongs ["B"],
                // checking A and B gives "1", and unchecking B gives "0".
                CheckBoxAdapter checkBoxAdapter = new CheckBoxAdapter(context, bean.selectItems, (string, isCheck) -> {
                    bean.info_point_value_status = "0";
                    if (bean.selectItems == null || bean.selectItems.size() == 0)
                        return;
                    for (int i = 0; i < bean.selectItems.size(); i++) {
                        MatterSteps2CCustomMulti customMulti = bean.selectItems.get(i);
                        if (!customMulti.isCheck)
                            continue;
                        if (bean.wrongs.contains(customMulti.item)) {
                            Log.e(RetrofitLogInterceptor.TAG, "checkboxClick: "+customMulti.item);
                            bean.info_point_value_status = "1";
                            MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.info_point_flag = "1";
                        }
                    }
                });
                CustomRecycleView lv_radio1 = (CustomRecycleView) holder.getView(R.id.lv_radio);
                // Same parent-intercept handling as the radio case, done through the helper.
                setOnTouchListener(lv_radio1);
                lv_radio1.setNestedScrollingEnabled(false);
                lv_radio1.setLayoutManager(new LinearLayoutManager(context));
                lv_radio1.setAdapter(checkBoxAdapter);

                remarkClick(holder,bean);
                break;

            case VIEW_TYPE_NO:

                holder.setText(R.id.tv_custom_name, bean.name);

                // Type "4" hides the unit view, while type "5" fills it with bean.unit.
                holder.getView(R.id.tv_custom_unit).setVisibility(View.GONE);
                holder.setText(R.id.tv_custom_value, TextUtils.isEmpty(bean.value) ? "" : bean.value);

                EditText tv_custom_value1=(EditText) holder.getView(R.id.tv_custom_value);
                // Decimal number input, so a value such as "3.5" can be typed.
                tv_custom_value1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                valueCheck(bean,tv_custom_value1);
                remarkClick(holder,bean);
                break;

            case VIEW_TYPE_NOUNIT:

                holder.setText(R.id.tv_custom_name, bean.name);
                holder.setText(R.id.tv_custom_unit, bean.unit);

                holder.setText(R.id.tv_custom_value, TextUtils.isEmpty(bean.value) ? "" : bean.value);

                EditText tv_custom_value2=(EditText) holder.getView(R.id.tv_custom_value);
                tv_custom_value2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                valueCheck(bean,tv_custom_value2);

                remarkClick(holder,bean);
                break;
            default:
                break;
        }

    }

    /**
     * The remark page is launched with true here, where the read-only right-hand adapter passes
     * false. The bean is handed over through the application-wide pageInfopoint field.
     */
    private void remarkClick(ViewHolder holder , MatterSteps2CCustoms bean) {

        holder.getView(R.id.remark).setOnClickListener(view -> {
            RemarkOrderPointsPage.launch((Activity) context, true, 1);
            MyApplication.getSelf().pageInfopoint = bean;
        });
    }

    /**
     * Any type that is null, empty or unrecognised (for example "1" or "7") falls back to a text
     * row.
     */
    @Override
    public int getItemViewType(int currentPosition) {

        String type=customs.get(currentPosition).type;
        if(!TextUtils.isEmpty(type)){
            switch (type){

                case "2":
                    return VIEW_TYPE_RADIO;
                case "3":
                    return VIEW_TYPE_MULTI;
                case "4":
                    return VIEW_TYPE_NO;
                case "5":
                    return VIEW_TYPE_NOUNIT;
                default:
                    return VIEW_TYPE_TEXT;
            }
        }
        else {
            return VIEW_TYPE_TEXT;
        }

    }

    /**
     * Shared by the multiple-choice case to keep a scrolling parent from taking the inner list's
     * touches.
     */
    private void setOnTouchListener(CustomRecycleView lv_radio) {

        lv_radio.setOnTouchListener((v, event) -> {
            //通知父布局ScrollView不要拦截RecyclerView的Touch事件
            lv_radio.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    /**
     * Any watcher stored under the tv_custom_value tag is handed to
     * CommonUtils.removeTaggedWatcher first. After that, a new watcher is created only when the
     * field gains focus. Focus loss repeats the removal call and adds nothing, so edits reach the
     * bean only while the user is in the field.
     */
    private void valueCheck(MatterSteps2CCustoms bean , EditText editText) {

        CommonUtils.removeTaggedWatcher(editText, R.id.tv_custom_value);
        editText.setOnFocusChangeListener((view, hasFocus) -> {

            CommonUtils.removeTaggedWatcher(editText, R.id.tv_custom_value);
            if (hasFocus) {
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // An empty field stores "" in bean.value (and in bean.content for text
                        // rows) and returns before the range checks, leaving
                        // info_point_value_status as it was.
                        if (TextUtils.isEmpty(editable)) {
                            bean.value = editable.toString();
                            if (!"4".equals(bean.type) && !"5".equals(bean.type)) bean.content = editable.toString();

                            return;
                        }
                        // Only types "4" and "5" are parsed and range-checked. Every other type
                        // stores the raw text in content.
                        if("4".equals(bean.type)||"5".equals(bean.type)){


                            // If SystemUtils.isNumeric rejects the text, nothing is written.
                            // bean.value and the status keep their previous values.
                            if (SystemUtils.isNumeric(editText.getText().toString())) {
                                bean.value = editable.toString();
                                // Status is cleared before the rules run, so a value edited back
                                // into range drops back to "0".
                                bean.info_point_value_status = "0";

                                // 数值类型的异常状态检查
                                if (bean.wrong_ranges == null || bean.wrong_ranges.size() == 0 || TextUtils.isEmpty(bean.value))
                                    return;
                                // Each rule is tested on its own, and any single match sets "1".
                                // For example, value "12" with rules gt "10" and lte "5" matches
                                // the first rule only, giving "1".
                                for (int i = 0; i < bean.wrong_ranges.size(); i++) {

                                    if ("gt".equals(bean.wrong_ranges.get(i).type)) {
                                        if (Float.parseFloat(bean.value) > Float.parseFloat((String) bean.wrong_ranges.get(i).values)) {
                                            bean.info_point_value_status = "1";
                                        }
                                    }

                                    if ("gte".equals(bean.wrong_ranges.get(i).type)) {
                                        if (Float.parseFloat(bean.value) >= Float.parseFloat((String) bean.wrong_ranges.get(i).values)) {
                                            bean.info_point_value_status = "1";
                                        }
                                    }

                                    if ("lt".equals(bean.wrong_ranges.get(i).type)) {
                                        if (Float.parseFloat(bean.value) < Float.parseFloat((String) bean.wrong_ranges.get(i).values)) {
                                            bean.info_point_value_status = "1";
                                        }
                                    }

                                    if ("lte".equals(bean.wrong_ranges.get(i).type)) {
                                        if (Float.parseFloat(bean.value) <= Float.parseFloat((String) bean.wrong_ranges.get(i).values)) {
                                            bean.info_point_value_status = "1";
                                        }
                                    }

                                    // A range rule's values is a two-string list [low, high] with
                                    // both ends inclusive. With ["3","7"], "7" matches while "7.5"
                                    // and "2.9" do not.
                                    if ("range".equals(bean.wrong_ranges.get(i).type)) {
                                        if (Float.parseFloat(bean.value) >= Float.parseFloat((String) ((ArrayList)bean.wrong_ranges.get(i).values).get(0))
                                                && Float.parseFloat(bean.value) <= Float.parseFloat((String) ((ArrayList)bean.wrong_ranges.get(i).values).get(1))) {
                                            bean.info_point_value_status = "1";
                                        }
                                    }
                                }
                                // The work-order flag is raised only when a range rule matched. It
                                // is never lowered here.
                                if (!TextUtils.isEmpty(bean.info_point_value_status) && bean.info_point_value_status.equals("1")) {
                                    MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.info_point_flag = "1";
                                }
                            }
                        }else {
                            // Type-less and other non-numeric rows store every keystroke's text as
                            // content.
                            bean.content = editable.toString();

                        }
                    }
                };
                // The watcher is stored under the same tag key that removeTaggedWatcher is given,
                // so the next focus change or rebind can find it.
                editText.setTag(R.id.tv_custom_value, watcher);
                editText.addTextChangedListener(watcher);
            }
        });
    }



    /**
     * Returns 0 for a viewType outside the five codes.
     */
    @Override
    protected int getItemLayoutId(int viewType) {

        int layoutId = 0;

        switch (viewType) {
            case VIEW_TYPE_TEXT:
                layoutId = R.layout.item_custom_text;
                break;
            case VIEW_TYPE_RADIO:
                layoutId = R.layout.item_custom_radio;
                break;
            case VIEW_TYPE_MULTI:
                layoutId = R.layout.item_custom_radio;
                break;

            case VIEW_TYPE_NO:
                layoutId = R.layout.item_custom_nounit;
                break;
            case VIEW_TYPE_NOUNIT:
                layoutId = R.layout.item_custom_nounit;
                break;
        }

        return layoutId;
    }
}
