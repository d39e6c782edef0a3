/*
 * Binds editable info point rows, choosing each row's layout and behaviour from the item's cmpt
 * string. Text and number rows use an EditText: on focus, valueCheck attaches a watcher that
 * writes input back into item.value and, for number rows, checks it against wrong_ranges. Radio
 * and multi-select rows nest RadioPointAdapter or CheckBoxPointAdapter, whose callbacks update
 * value or values and compare them with wrongs. A value judged wrong sets the item's
 * info_point_value_status to "1" and also the info_point_flag of the order held in MyApplication,
 * which this adapter never sets back.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.RemarkOrderPointsPage;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SystemUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

public class InfoPointAdapter extends BaseRecyclerViewAdapter<MatterSteps2CInfoPoint> {

    private Context context;
    /**
     * The same list passed to the base constructor; getItemViewType reads cmpt from it by
     * position.
     */
    private List<MatterSteps2CInfoPoint> customs;

    private static final int VIEW_TYPE_TEXT = 0; //文字展示
    private static final int VIEW_TYPE_RADIO = 1; //单选展示
    private static final int VIEW_TYPE_MULTI = 2; //多选展示
    /**
     * VIEW_TYPE_NO rows hide the unit view, while VIEW_TYPE_NOUNIT rows fill it from item.unit.
     */
    private static final int VIEW_TYPE_NO = 3; //无单位文字展示
    private static final int VIEW_TYPE_NOUNIT = 4; //带单位文字展示

    InfoPointAdapter(Context context, List<MatterSteps2CInfoPoint> customs) {
        super(context, customs);
        this.context = context;
        this.customs = customs;
    }


    @Override
    protected void onBindDataToView(ViewHolder holder, MatterSteps2CInfoPoint item) {
        // The type is recomputed from the holder's current position, so it must still agree with
        // the layout the holder was inflated with.
        int viewType = getItemViewType(holder.getCurrentPosition());
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                holder.setText(R.id.tv_custom_name, item.name);
                // setText fires any TextWatcher still attached to the EditText, so the watcher
                // that rememberWatcher tagged on it goes to removeTaggedWatcher before the bound
                // value is written.
                CommonUtils.removeTaggedWatcher((EditText) holder.getView(R.id.tv_custom_value), R.id.tv_custom_value);
                // A null value is shown as an empty field.
                if (item.value != null) {
                    holder.setText(R.id.tv_custom_value, item.value);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                EditText valueTv = (EditText) holder.getView(R.id.tv_custom_value);
                // Text rows get a plain text keyboard.
                valueTv.setInputType(InputType.TYPE_CLASS_TEXT);
                valueCheck(item, valueTv);
                remarkClick(holder,item);
                break;
            case VIEW_TYPE_RADIO:
                holder.setText(R.id.tv_custom_name, item.name);
                // Each bind builds a new RadioPointAdapter. Its callback stores the chosen name
                // and resets the status to "0". It then sets the status to "1", plus the
                // order-wide flag, when the name is in wrongs.
                RadioPointAdapter adapter = new RadioPointAdapter(context, item.cmpt_data, name -> {
                    item.value = name;
                    item.info_point_value_status="0";
                    if (item.wrongs.contains(item.value)){
                        item.info_point_value_status="1";
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.info_point_flag="1";
                    }
                });
                // Radio and multi-select rows share the item_custom_radio layout and its lv_radio
                // list, and nested scrolling is off so the list scrolls with the outer one.
                CustomRecycleView recyclerView = (CustomRecycleView) holder.getView(R.id.lv_radio);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapter);
                remarkClick(holder,item);
                break;
            case VIEW_TYPE_MULTI:
                holder.setText(R.id.tv_custom_name, item.name);
                CheckBoxPointAdapter checkBoxAdapter = new CheckBoxPointAdapter(context, item.cmpt_data, (name,isCheck) -> {
                    // Checking adds the name only if it is absent and unchecking removes it only
                    // if present, so these calls never put duplicates into values.
                    if (isCheck) {
                        if (!item.values.contains(name))
                            item.values.add(name);
                    } else {
                        if (item.values.contains(name))
                            item.values.remove(name);
                    }
                    // The status is rebuilt from the full selection on every change. For example,
                    // values A and B with wrongs B gives "1", and unchecking B brings it back to
                    // "0".
                    item.info_point_value_status="0";
                    if (item.values != null && item.values.size() != 0) {
                        for (int i=0;i<item.values.size();i++){
                            if (item.wrongs.contains(item.values.get(i))){
                                item.info_point_value_status="1";
                                MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.info_point_flag="1";

                            }
                        }
                    }
                });
                CustomRecycleView recycler = (CustomRecycleView) holder.getView(R.id.lv_radio);
                recycler.setNestedScrollingEnabled(false);
                recycler.setLayoutManager(new LinearLayoutManager(context));
                recycler.setAdapter(checkBoxAdapter);
                remarkClick(holder,item);
                break;
            case VIEW_TYPE_NO:
                holder.setText(R.id.tv_custom_name, item.name);
                holder.getView(R.id.tv_custom_unit).setVisibility(View.GONE);
                CommonUtils.removeTaggedWatcher((EditText) holder.getView(R.id.tv_custom_value), R.id.tv_custom_value);
                if (item.value != null) {
                    holder.setText(R.id.tv_custom_value, item.value);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                EditText valueEdt = (EditText) holder.getView(R.id.tv_custom_value);
                // Number rows get a numeric keyboard that allows a decimal point; no sign flag is
                // set.
                valueEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                valueCheck(item, valueEdt);
                remarkClick(holder,item);
                break;
            case VIEW_TYPE_NOUNIT:
                holder.setText(R.id.tv_custom_name, item.name).setText(R.id.tv_custom_unit, item.unit);
                CommonUtils.removeTaggedWatcher((EditText) holder.getView(R.id.tv_custom_value), R.id.tv_custom_value);
                if (item.value != null) {
                    holder.setText(R.id.tv_custom_value, item.value);
                } else {
                    holder.setText(R.id.tv_custom_value, "");
                }
                EditText nounitEdt = (EditText) holder.getView(R.id.tv_custom_value);
                nounitEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                valueCheck(item, nounitEdt);
                remarkClick(holder,item);
                break;

        }
    }

    /**
     * The cast requires the adapter's context to be an Activity. The tapped item is stored in
     * MyApplication.pageInfopoint right after RemarkOrderPointsPage.launch returns, for code
     * outside this adapter to read.
     */
    private void remarkClick(ViewHolder holder, MatterSteps2CInfoPoint item) {
        holder.getView(R.id.remark).setOnClickListener(view->{
            RemarkOrderPointsPage.launch((Activity) context,true,0);
            MyApplication.getSelf().pageInfopoint=item;

        });
    }

    /**
     * Radio and multi-select share one layout, as do both number types, and a type outside the
     * five constants gives 0.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                return R.layout.item_custom_text;
            case VIEW_TYPE_RADIO:
            case VIEW_TYPE_MULTI:
                return R.layout.item_custom_radio;
            case VIEW_TYPE_NO:
            case VIEW_TYPE_NOUNIT:
                return R.layout.item_custom_nounit;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty cmpt, or any string not listed, falls back to VIEW_TYPE_TEXT; for
        // example, "Numberentry02" gives VIEW_TYPE_NOUNIT.
        String ctype = customs.get(position).cmpt;
        if (!TextUtils.isEmpty(ctype)) {
            switch (ctype) {
                case "Multiselect01":
                    return VIEW_TYPE_MULTI;
                case "Radio01":
                    return VIEW_TYPE_RADIO;
                case "Numberentry01":
                    return VIEW_TYPE_NO;
                case "Numberentry02":
                    return VIEW_TYPE_NOUNIT;
            }
        }
        return VIEW_TYPE_TEXT;
    }
    /**
     * The watcher is attached when the field gains focus, not at bind time. rememberWatcher swaps
     * out the earlier watcher each time, so repeated focus does not stack watchers, and losing
     * focus leaves the current watcher in place.
     */
    private void valueCheck(MatterSteps2CInfoPoint item, EditText edt) {
        edt.setOnFocusChangeListener((view, b) -> {
            if (b) {
                edt.addTextChangedListener(rememberWatcher(edt, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Cleared input is stored as is and leaves info_point_value_status
                        // unchanged.
                        if (TextUtils.isEmpty(s)){//为空
                            item.value = s.toString();
                        }else {
                            if ("Numberentry01".equals(item.cmpt)||"Numberentry02".equals(item.cmpt)){//数字填报
                                // Text that SystemUtils.isNumeric rejects is not stored, so
                                // item.value keeps its last accepted number.
                                if (SystemUtils.isNumeric(edt.getText().toString())){//数字填报数据合法性判断
                                    item.value = s.toString();
                                    // The status starts at "0" for each accepted number, and any
                                    // matching rule below turns it to "1", so the rules combine as
                                    // OR.
                                    item.info_point_value_status="0";
                                    // With no wrong ranges the number is stored and the status
                                    // stays "0".
                                    if (item.wrong_ranges==null||item.wrong_ranges.size()==0||TextUtils.isEmpty(item.value))
                                        return;
                                    for (int i=0;i<item.wrong_ranges.size();i++){
                                        if ("gt".equals(item.wrong_ranges.get(i).type)){//超过
                                            // For gt, values holds a single number as a String:
                                            // value 12 against "10" is wrong, while 10 is not.
                                            if (Float.parseFloat(item.value)>Float.parseFloat((String)item.wrong_ranges.get(i).values)){
                                                item.info_point_value_status="1";

                                            }
                                        }
                                        if ("gte".equals(item.wrong_ranges.get(i).type)){//大于等于
                                            // gte also counts equality, so 10 against "10" is
                                            // wrong.
                                            if (Float.parseFloat(item.value)>=Float.parseFloat((String)item.wrong_ranges.get(i).values)){
                                                item.info_point_value_status="1";

                                            }
                                        }
                                        if ("lt".equals(item.wrong_ranges.get(i).type)){//少于
                                            if (Float.parseFloat(item.value)<Float.parseFloat((String)item.wrong_ranges.get(i).values)){
                                                item.info_point_value_status="1";

                                            }
                                        }
                                        if ("lte".equals(item.wrong_ranges.get(i).type)){//少于等于
                                            if (Float.parseFloat(item.value)<=Float.parseFloat((String)item.wrong_ranges.get(i).values)){
                                                item.info_point_value_status="1";

                                            }
                                        }
                                        if ("range".equals(item.wrong_ranges.get(i).type)){//区间范围
                                            // For range, values is a list of two Strings read as
                                            // an inclusive lower and upper bound. With ["5","8"],
                                            // the values 5, 6.5 and 8 are wrong and 8.1 is not.
                                            if (Float.parseFloat(item.value)>=Float.parseFloat(((ArrayList<String>)item.wrong_ranges.get(i).values).get(0))&&Float.parseFloat(item.value)<=Float.parseFloat(((ArrayList<String>)item.wrong_ranges.get(i).values).get(1))){
                                                item.info_point_value_status="1";

                                            }
                                        }
                                    }
                                    if (TextUtils.isEmpty(item.info_point_value_status))
                                        return;;
                                    // Only a wrong value touches the order-wide flag, and only to
                                    // set it to "1".
                                    if (item.info_point_value_status.equals("1")){
                                        MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.info_point_flag="1";

                                    }

                                }
                            }else {
                                // Non-number types store any non-empty text without range checks.
                                item.value = s.toString();
                            }
                        }//输入不为空
                    }
                }));
            }
        });

    }

    /**
     * Hands the tagged watcher to removeTaggedWatcher, tags the new one and returns it for
     * addTextChangedListener, so the tag names the watcher most recently handed out.
     */
    private TextWatcher rememberWatcher(EditText edt, TextWatcher watcher) {
        CommonUtils.removeTaggedWatcher(edt, R.id.tv_custom_value);
        edt.setTag(R.id.tv_custom_value, watcher);
        return watcher;
    }
}
