/*
 * Binds the rows of a maintenance work-order form in a RecyclerView, where each
 * Universal_Cell_Class carries a cell_Type string from "cell1" to "cell7" and a HashMap of
 * settings and saved values in cell_Value. getItemViewType turns the type string into an int
 * constant, getItemLayoutId turns that int into a layout, and onBindDataToView fills the layout
 * from the map. User actions go out through the ChooseClick callbacks registered with
 * setOnChooseClick. Edited manhours, consumables, custom items and editors stay in fields that the
 * host reads back through the getters. First-bind flags make several values load from the map only
 * once, so rebinding a recycled row keeps in-progress edits. getLaborCost, getWarranty and
 * getFeedbackRemarks only work after their rows have been bound.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.AddConsumablesOrToolsAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Consumable;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Custom;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Location;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Manhour;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryOperatedWorkOrderPersonModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CustomValueFilter;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * canEdit is fixed at construction and drives every edit control in every row type: add and delete
 * buttons, editors, counters and the nested adapters all receive or check it.
 */
public class MaintenanceAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class>{

    /**
     * Taken from the "custom" key on the first cell7 bind only, then handed to each new
     * MaintenanceCustomAdapter, so later binds reuse the same list object; null until a cell7 row
     * has been bound.
     */
    private ArrayList<Custom> mCustom;
    /**
     * Starts empty, gets one zero-hour entry per person appended on the first cell4 bind, and may
     * then be replaced outright by the map's "value" list; getManhour returns it.
     */
    private ArrayList<Manhour> mManhourList = new ArrayList<>();
    private boolean canEdit;
    /**
     * Cleared at the end of the first cell4 bind so recycling that row does not append the person
     * entries to mManhourList a second time.
     */
    private boolean isFirstInitPerson = true;
    /**
     * 0 文本
     * 1 标题
     * 2 对象
     * 3 保修提醒
     * 4 人力
     * 5 耗材
     * 6 反馈
     * 7 自定义
     */
    private static final int TEXT = 0;
    /**
     * These constants are what getItemViewType returns; getItemLayoutId switches on the same
     * numbers written as literals, so changing a value here means changing the matching case there
     * too.
     */
    private static final int TITLE = 1;
    private static final int OBJECT = 2;
    private static final int WARRANTY = 3;
    private static final int MANHOUR = 4;
    private static final int CONSUMABLE = 5;
    private static final int FEEDBACK = 6;
    private static final int CUSTOM = 7;
    /**
     * Labor cost editor captured on the most recent cell4 bind; getLaborCost reads it and throws a
     * NullPointerException if no cell4 row has been bound yet.
     */
    private EditText mEditText;
    /**
     * Feedback remark editor captured on each cell6 bind and handed out by getFeedbackRemarks;
     * null before the first cell6 bind.
     */
    private EditText mItem_maintenance_cell6_edt;
    private ChooseClick chooseClick;
    /**
     * Each first-init flag is read and then cleared inside its own row type's bind, so only the
     * first bind of that row copies the matching saved value from the map.
     */
    private boolean isFirstInitmCustom = true;
    private boolean isFirstInitmRemarks = true;
    private boolean isFirstInitmLaborCost = true;
    /**
     * Replaced on every cell5 bind, either by a fresh empty list or by the very list object stored
     * under "consumableList", so the delete callback's removals also change the list inside the
     * row's map.
     */
    private ArrayList<Consumable> mConsumableList = new ArrayList<>();
    /**
     * Consumable total as text; reset to "0.00" on every cell5 bind, then overwritten by
     * "consumable_cost" if present and by each recalculation.
     */
    private String mConsumableCost;
    public boolean hasInitConsumable = false;//标记是否初始化过耗材列表
    /**
     * Warranty number control from the latest cell3 bind; getWarranty goes through it, so it must
     * be bound first.
     */
    private CommonNumberControl mNumberControl;
    public MaintenanceAdapter(Context context, List<Universal_Cell_Class> beans, boolean canEdit) {
        super(context, beans);
        this.canEdit = canEdit;
    }

    //显示item布局
    @Override
    protected int getItemLayoutId(int viewType) {
        // The numbers match the view type constants; 0, returned for TEXT and any unknown type, is
        // not a layout resource, and this method gives no layout for those rows.
        int layoutId;
        switch (viewType){
            case 0:
                layoutId = 0;
                break;
            case 1:
                layoutId = R.layout.item_maintenance_cell1;
                break;
            case 2:
                layoutId = R.layout.item_maintenance_cell2;
                break;
            case 3:
                layoutId = R.layout.item_maintenance_cell3;
                break;
            case 4:
                layoutId = R.layout.item_maintenance_cell4;
                break;
            case 5:
                layoutId = R.layout.item_maintenance_cell5;
                break;
            case 6:
                layoutId = R.layout.item_maintenance_cell6;
                break;
            case 7:
                layoutId = R.layout.item_maintenance_cell7;
                break;
            default:
                layoutId = 0;
                break;
        }
        return layoutId;
    }

    /**
     * onBindDataToView treats every bean's cell_Value as a HashMap and dispatches on the cell_Type
     * string, so each case reads only its own keys. The boolean and int keys a case reads must be
     * present, because casting a null to a primitive throws a NullPointerException.
     */
    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        HashMap hashMap = (HashMap) bean.cell_Value;
        switch (bean.cell_Type){
            case "cell1":
                // "image" holds a drawable resource id; the required marker below shows only when
                // the form is editable and "isMust" is true, and is hidden in every other case.
                int image = (int) hashMap.get("image");
                ImageView view = (ImageView) holder.getView(R.id.item_maintenance_cell1_iv);
                view.setImageResource(image);
                holder.setText(R.id.item_maintenance_cell1_title,hashMap.get("title").toString());
                if(canEdit){
                    if((boolean)hashMap.get("isMust")){
                        holder.setVisible(R.id.item_maintenance_cell1_must);
                    }else {
                        holder.setInVisible(R.id.item_maintenance_cell1_must);
                    }
                }else {
                    holder.setInVisible(R.id.item_maintenance_cell1_must);
                }
                break;
            case "cell2":
                LinearLayout cell2_ll = (LinearLayout) holder.getView(R.id.item_maintenance_cell2_ll);
                // Rows are recycled, so the container is cleared before object views are inflated
                // again; without this each rebind would stack a duplicate set.
                cell2_ll.removeAllViews();
                boolean objectShow = (boolean)hashMap.get("objectShow");//采用扫码添加
                boolean representationShow = (boolean) hashMap.get("representationShow");//问题现象
                boolean representationCustom = (boolean) hashMap.get("representationCustom");//自定义现象
                boolean causeShow = (boolean) hashMap.get("causeShow");//问题原因
                boolean causeCustom = (boolean) hashMap.get("causeCustom");//自定义问题

                // A missing "value" key is treated as an empty list of scanned objects.
                List<Location> list = hashMap.get("value") != null ? (List<Location>) hashMap.get("value") : new ArrayList<>();
                //显示扫描对象按钮
                if(canEdit){
                    holder.getView(R.id.item_maintenance_cell2_add).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.item_maintenance_cell2_add).setVisibility(View.GONE);
                }
                //扫描按钮图标
                holder.getView(R.id.item_maintenance_cell2_add).setOnClickListener(v -> {
                    if (MaintenanceAdapter.this.chooseClick != null){
                        MaintenanceAdapter.this.chooseClick.onObjectClick();
                    }
                });


                //是否显示采用扫码添加按钮
                if(objectShow && canEdit){
                    holder.getView(R.id.item_maintenance_cell2_add).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.item_maintenance_cell2_add).setVisibility(View.GONE);
                }

                // With no objects, scanning mode adds no rows; otherwise a single placeholder row
                // offers "add phenomenon" or, if phenomena are off, "add cause". Phenomena win
                // when both are enabled.
                if (CommonUtils.IsNull(list)) {
                    if (objectShow) {
                        //是否显示采用扫码添加
                    } else if(representationShow){
                        View objectView = View.inflate(mContext, R.layout.item_maintenance_object, null);
                        objectView.findViewById(R.id.item_maintenance_object_name).setVisibility(View.GONE);
                        objectView.findViewById(R.id.item_maintenance_object_code).setVisibility(View.GONE);
                        objectView.findViewById(R.id.item_maintenance_object_del).setVisibility(View.GONE);
                        TextView add_name = objectView.findViewById(R.id.item_maintenance_object_add_name);
                        add_name.setText("添加问题现象");
                        objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.VISIBLE);
                        if(canEdit){
                            objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.VISIBLE);
                        }else {
                            objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.GONE);
                        }
                        objectView.findViewById(R.id.item_maintenance_object_add).setOnClickListener(v -> {
                            if (MaintenanceAdapter.this.chooseClick != null){
                                // Empty object id and type plus index -1 tell the receiver the
                                // phenomenon is not attached to any object.
                                MaintenanceAdapter.this.chooseClick.onRepresentationClick(representationCustom,"","",-1);
                            }
                        });
                        cell2_ll.addView(objectView);
                    }else if(causeShow){
                        View objectView = View.inflate(mContext, R.layout.item_maintenance_object, null);
                        objectView.findViewById(R.id.item_maintenance_object_name).setVisibility(View.GONE);
                        objectView.findViewById(R.id.item_maintenance_object_code).setVisibility(View.GONE);
                        objectView.findViewById(R.id.item_maintenance_object_del).setVisibility(View.GONE);
                        TextView add_name = objectView.findViewById(R.id.item_maintenance_object_add_name);
                        add_name.setText("添加问题原因");
                        objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.VISIBLE);
                        if(canEdit){
                            objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.VISIBLE);
                        }else {
                            objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.GONE);
                        }
                        objectView.findViewById(R.id.item_maintenance_object_add).setOnClickListener(v -> {
                            if (MaintenanceAdapter.this.chooseClick != null){
                                // Arguments run custom, representationId, objId,
                                // representationPosition, objPosition, objType; all empty or -1
                                // here because no object or phenomenon exists yet.
                                MaintenanceAdapter.this.chooseClick.onCauseClick(causeCustom,"","",-1,-1,"");
                            }
                        });
                        cell2_ll.addView(objectView);
                    }
                } else {
                    cell2_ll.removeAllViews();
                    int size = list.size();
                    // One inflated object view per Location, in list order, so index i in every
                    // callback below is the position in this list.
                    for (int i = 0 ; i < size; i++ ) {
                        View objectView = View.inflate(mContext, R.layout.item_maintenance_object, null);
                        TextView name = objectView.findViewById(R.id.item_maintenance_object_name);
                        TextView code = objectView.findViewById(R.id.item_maintenance_object_code);
                        ImageView del = objectView.findViewById(R.id.item_maintenance_object_del);
                        LinearLayout representation_ll = objectView.findViewById(R.id.item_maintenance_representation);

                        //是否显示采用扫描添加
                        if(objectShow){
                            name.setVisibility(View.VISIBLE);
                            code.setVisibility(View.VISIBLE);
                            del.setVisibility(View.VISIBLE);
                        }else {
                            name.setVisibility(View.GONE);
                            code.setVisibility(View.GONE);
                            del.setVisibility(View.GONE);
                        }

                        name.setText(list.get(i).obj_name);
                        code.setText(list.get(i).obj_code);

                        // Overrides the objectShow visibility just set for the delete icon, so
                        // object deletion follows canEdit alone.
                        if(canEdit){
                            del.setVisibility(View.VISIBLE);
                        }else {
                            del.setVisibility(View.GONE);
                        }

                        //点击删除按钮
                        int finalIndex = i;
                        // Delete indices follow one pattern: (i, -1, -1) deletes object i, (i, m,
                        // -1) its phenomenon m, and (i, m, j) cause j of that phenomenon. For
                        // example, the second cause of the first phenomenon of object 3 sends (3,
                        // 0, 1).
                        del.setOnClickListener(v -> {
                            if (MaintenanceAdapter.this.chooseClick != null){
                                MaintenanceAdapter.this.chooseClick.onDeleteClick(finalIndex,-1,-1);
                            }
                        });

                        //是否显示问题现象
                        if(representationShow){
                            TextView add_name = objectView.findViewById(R.id.item_maintenance_object_add_name);
                            add_name.setText("添加问题现象");
                            objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.VISIBLE);
                            if(canEdit){
                                objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.VISIBLE);
                            }else {
                                objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.GONE);
                            }
                            int finalI = i;
                            objectView.findViewById(R.id.item_maintenance_object_add).setOnClickListener(v -> {
                                if (MaintenanceAdapter.this.chooseClick != null){
                                    // Unlike the empty-list placeholder, this passes the object's
                                    // id, type and index so the chosen phenomenon is attached to
                                    // that object.
                                    MaintenanceAdapter.this.chooseClick.onRepresentationClick(representationCustom,list.get(finalI).obj_id,list.get(finalI).obj_type,finalI);
                                }
                            });
                            representation_ll.removeAllViews();
                            // Each Location's problem_representation must be non-null here, and
                            // each phenomenon's problem_cause list must be non-null for the inner
                            // loop.
                            for (int m = 0; m < list.get(i).problem_representation.size(); m++){
                                View representView = View.inflate(mContext, R.layout.item_maintenance_representation, null);
                                TextView representation_name = representView.findViewById(R.id.item_maintenance_representation_name);

                                if(canEdit){
                                    representView.findViewById(R.id.item_maintenance_representation_delete).setVisibility(View.VISIBLE);
                                }else {
                                    representView.findViewById(R.id.item_maintenance_representation_delete).setVisibility(View.GONE);
                                }

                                int finalI1 = i;
                                int finalM = m;
                                representView.findViewById(R.id.item_maintenance_representation_delete).setOnClickListener(v -> {
                                    if (MaintenanceAdapter.this.chooseClick != null){
                                        MaintenanceAdapter.this.chooseClick.onDeleteClick(finalI1, finalM,-1);
                                    }
                                });
                                //点击问题现象添加问题原因
                                LinearLayout representation_add = representView.findViewById(R.id.item_maintenance_representation_add);
                                LinearLayout cause_ll = representView.findViewById(R.id.item_maintenance_cause);
                                representation_name.setText(list.get(i).problem_representation.get(m).problem_representation_description);
                                if(causeShow){
                                    if(canEdit){
                                        representation_add.setVisibility(View.VISIBLE);
                                    }else {
                                        representation_add.setVisibility(View.GONE);
                                    }
                                    // The listener is given this adapter, the custom flag, the
                                    // object list and both indices; onAddCauseClick below takes
                                    // the same values and sends the phenomenon's id and type on to
                                    // onCauseClick.
                                    representation_add.setOnClickListener(new MaintenanceAdapterClickListener(this, causeCustom, list, i, m));
                                    // Cleared before inflating causes so a recycled phenomenon
                                    // view never shows leftovers, matching the clearing of the
                                    // outer containers.
                                    cause_ll.removeAllViews();
                                    int size2 = list.get(i).problem_representation.get(m).problem_cause.size();
                                    for (int j = 0; j< size2 ; j++){
                                        View causeView = View.inflate(mContext, R.layout.item_maintenance_cause, null);
                                        TextView cause_name = causeView.findViewById(R.id.item_maintenance_cause_name);
                                        cause_name.setText(list.get(i).problem_representation.get(m).problem_cause.get(j).problem_cause_description);
                                        if(canEdit){
                                            causeView.findViewById(R.id.item_maintenance_cause_delete).setVisibility(View.VISIBLE);
                                        }else {
                                            causeView.findViewById(R.id.item_maintenance_cause_delete).setVisibility(View.GONE);
                                        }
                                        int finalI3 = i;
                                        int finalM2 = m;
                                        int finalJ = j;
                                        causeView.findViewById(R.id.item_maintenance_cause_delete).setOnClickListener(v -> {
                                            if (MaintenanceAdapter.this.chooseClick != null){
                                                MaintenanceAdapter.this.chooseClick.onDeleteClick(finalI3, finalM2, finalJ);
                                            }
                                        });
                                        cause_ll.addView(causeView);
                                    }
                                }else {
                                    representation_add.setVisibility(View.GONE);
                                }
                                representation_ll.addView(representView);
                            }
                        }else if(causeShow){
                            TextView add_name = objectView.findViewById(R.id.item_maintenance_object_add_name);
                            add_name.setText("添加问题原因");
                            objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.VISIBLE);
                            if(canEdit){
                                objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.VISIBLE);
                            }else {
                                objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.GONE);
                            }
                            int finalI4 = i;
                            objectView.findViewById(R.id.item_maintenance_object_add).setOnClickListener(v -> {
                                if (MaintenanceAdapter.this.chooseClick != null){
                                    // Only the object position is filled in; the object id,
                                    // phenomenon id and type stay empty and the phenomenon
                                    // position is -1, so the receiver must resolve the object from
                                    // objPosition.
                                    MaintenanceAdapter.this.chooseClick.onCauseClick(causeCustom,"","",-1,finalI4,"");
                                }
                            });

                            representation_ll.removeAllViews();
                            for (int m = 0; m < list.get(i).problem_representation.size(); m++){
                                int size2 = list.get(i).problem_representation.get(m).problem_cause.size();
                                for (int j = 0; j< size2 ; j++) {
                                    View causeView = View.inflate(mContext, R.layout.item_maintenance_cause, null);
                                    TextView cause_name = causeView.findViewById(R.id.item_maintenance_cause_name);
                                    if(canEdit){
                                        causeView.findViewById(R.id.item_maintenance_cause_delete).setVisibility(View.VISIBLE);
                                    }else {
                                        causeView.findViewById(R.id.item_maintenance_cause_delete).setVisibility(View.GONE);
                                    }
                                    int finalI5 = i;
                                    int finalM3 = m;
                                    int finalJ1 = j;
                                    causeView.findViewById(R.id.item_maintenance_cause_delete).setOnClickListener(v -> {
                                        if (MaintenanceAdapter.this.chooseClick != null){
                                            MaintenanceAdapter.this.chooseClick.onDeleteClick(finalI5, finalM3, finalJ1);
                                        }
                                    });
                                    cause_name.setText(list.get(i).problem_representation.get(m).problem_cause.get(j).problem_cause_description);
                                    representation_ll.addView(causeView);
                                }
                            }
                        }else{
                            TextView add_name = objectView.findViewById(R.id.item_maintenance_object_add_name);
                            // With neither phenomena nor causes enabled the object row is only a
                            // name, code and delete icon; the add button is hidden.
                            objectView.findViewById(R.id.item_maintenance_object_add).setVisibility(View.GONE);
                        }
                        cell2_ll.addView(objectView);
                    }
                }
                break;
            case "cell3":
                // Stored in a field so getWarranty can reach the control's editor later; its range
                // is 1 to 9999.
                mNumberControl = (CommonNumberControl) holder.getView(R.id.item_maintenance_cell3_numcontrol);
                mNumberControl.setMaxNum(9999);
                if(canEdit){
                    mNumberControl.canEdit(true);
                }else{
                    mNumberControl.canEdit(false);
                }
                mNumberControl.setMinNum(1);
                // A saved warranty duration is shown on every bind, not only the first, so the
                // value in the map wins over any unsaved change after recycling.
                if(hashMap.get("value") != null) {
                    // 保修期反显
                    mNumberControl.setCurrentNum(hashMap.get("value").toString());
                }

                // Each change in the control is reported as a string; the host keeps the value,
                // not this adapter.
                mNumberControl.setEditTextListener(num ->{
                    if (MaintenanceAdapter.this.chooseClick != null){
                        MaintenanceAdapter.this.chooseClick.onWarrantyClick(num);
                    }
                });
                break;

            case "cell4":
                // Nested scrolling is turned off so the inner manhour list scrolls with the outer
                // form instead of on its own.
                RecyclerView manhour_rv = (RecyclerView) holder.getView(R.id.item_maintenance_cell4_rv);
                manhour_rv.setNestedScrollingEnabled(false);
                mEditText = (EditText) holder.getView(R.id.item_maintenance_cell4_edt);

                manhour_rv.setLayoutManager(new LinearLayoutManager(mContext));
                mEditText.setOnTouchListener(onTouchListener);

                // "personList" must be non-null on the first cell4 bind because its size is read
                // then; later binds ignore it.
                ArrayList<QueryOperatedWorkOrderPersonModel> list1 = (ArrayList<QueryOperatedWorkOrderPersonModel>) hashMap.get("personList");
                // Each person starts with "0" executed and "0" audited hours, so two assigned
                // people give two entries of zero hours.
                if(isFirstInitPerson) {
                    for (int i = 0; i < list1.size(); i++) {
                        Manhour manhour = new Manhour();
                        manhour.exe_manhour = "0";
                        manhour.audit_manhour = "0";
                        manhour.person_id = list1.get(i).person_id;
                        manhour.person_name = list1.get(i).person_name;
                        mManhourList.add(manhour);
                    }
                }
                boolean exeManhourShow = (boolean) hashMap.get("exeManhourShow");
                boolean manhourShow = (boolean) hashMap.get("manhourShow");
                if(isFirstInitPerson){
                    // A saved "value" list replaces the entries built above entirely, without
                    // merging them, so on a reloaded order the saved hours are the ones edited.
                    if(hashMap.get("value") != null){
                        mManhourList = (ArrayList<Manhour>) hashMap.get("value");
                    }
                }
                isFirstInitPerson = false;

                String laborCost = "";
                if(hashMap.get("laborCost") != null){
                     laborCost = hashMap.get("laborCost").toString();
                }

                //是否显示当前人力标准单位
                if (exeManhourShow) {
                    manhour_rv.setVisibility(View.VISIBLE);
                    // A new ExeManhourAdapter is created each bind but over the same mManhourList
                    // object, so edits it makes stay in the list that getManhour returns.
                    manhour_rv.setAdapter(new ExeManhourAdapter(mContext, mManhourList, "execute",canEdit));
                }else {
                    manhour_rv.setVisibility(View.GONE);
                }

                //是否显示保修人力
                if(manhourShow){
                    // Editable forms enable the field; read-only forms instead block focus and
                    // hide the cursor so the value stays visible but cannot be typed into.
                    if(canEdit){
                        mEditText.setEnabled(canEdit);
                    }else{
                        mEditText.setFocusable(false);
                        mEditText.setFocusableInTouchMode(false);
                        mEditText.setCursorVisible(false);
                    }
                    holder.getView(R.id.item_maintenance_cell4_ll).setVisibility(View.VISIBLE);
                    // The saved labor cost is applied only on the first bind and only when it
                    // parses to a nonzero number, so "0" or "0.00" leaves the field as it is; a
                    // non-numeric string would throw NumberFormatException.
                    if(isFirstInitmLaborCost && !TextUtils.isEmpty(laborCost) && Double.parseDouble(laborCost)!=0){
                        mEditText.setText(laborCost);
                    }
                    isFirstInitmLaborCost = false;
                    mEditText.setFilters(new InputFilter[]{new CustomValueFilter()});
                    mEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // An empty field is reported as "0", the same rule getLaborCost uses,
                            // so the host never receives a blank manhour value.
                            if(MaintenanceAdapter.this.chooseClick != null){
                                if(TextUtils.isEmpty(s.toString())){
                                    MaintenanceAdapter.this.chooseClick.onManhourClick("0");
                                }else {
                                    MaintenanceAdapter.this.chooseClick.onManhourClick(s.toString());
                                }
                            }
                        }
                    });
                }else{
                    holder.getView(R.id.item_maintenance_cell4_ll).setVisibility(View.GONE);
                }

                break;
            case "cell5":
                // Set on every cell5 bind and never cleared in this class; the public flag lets
                // the host tell whether the consumable list has been built.
                hasInitConsumable = true;
                RecyclerView view1 = (RecyclerView) holder.getView(R.id.item_maintenance_cell5_rv);
                EditText money = (EditText) holder.getView(R.id.item_maintenance_cell5_money);
                //显示添加耗材
                if(canEdit){
                    holder.getView(R.id.item_maintenance_cell5_add).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.item_maintenance_cell5_add).setVisibility(View.GONE);
                }
                //点击添加耗材
                holder.getView(R.id.item_maintenance_cell5_add).setOnClickListener(v -> {
                    if(MaintenanceAdapter.this.chooseClick != null){
                        MaintenanceAdapter.this.chooseClick.onConsumableClick();
                    }
                });

                // moneyEdt and money are found by the same id, so they are one editor; the watcher
                // and the displayed total share it.
                EditText moneyEdt =  (EditText) holder.getView(R.id.item_maintenance_cell5_money);

                view1.setLayoutManager(new LinearLayoutManager(mContext));
                mConsumableCost = "0.00";

                // A missing "consumableList" leaves a fresh empty list, which then belongs only to
                // this adapter and not to the row's map.
                mConsumableList = new ArrayList<>();
                if(hashMap.get("consumableList") != null){
                    mConsumableList = (ArrayList<Consumable>) hashMap.get("consumableList");
                }

                if(hashMap.get("consumable_cost") != null){
                    mConsumableCost = hashMap.get("consumable_cost").toString();
                }
                // Each consumable is wrapped as the cell value of a Universal_Cell_Class because
                // AddConsumablesOrToolsAdapter takes a list of those cells.
                ArrayList<Universal_Cell_Class> cell_Classes = new ArrayList<>();
                for (int i = 0 ;i < mConsumableList.size(); i++){
                    cell_Classes.add(new Universal_Cell_Class().set_Cell_Value(mConsumableList.get(i)));
                }
                AddConsumablesOrToolsAdapter adapter = new AddConsumablesOrToolsAdapter(mContext, cell_Classes,canEdit);
                view1.setAdapter(adapter);

                // When read-only the stored cost is rounded to two decimals, so "12.5" shows as
                // "12.50"; editable forms show the stored string unchanged, and a non-numeric cost
                // makes parseDouble throw.
                DecimalFormat df_two_zero = new DecimalFormat("######0.00");
                if(canEdit){
                    money.setText(mConsumableCost);
                }else{
                    money.setText(df_two_zero.format(Double.parseDouble(mConsumableCost)));
                }
                //耗材总费用改变
                moneyEdt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if(MaintenanceAdapter.this.chooseClick != null){
                            MaintenanceAdapter.this.chooseClick.onConsumableCostClick(s.toString());
                        }
                    }
                });

                DecimalFormat format = new DecimalFormat("0.00");
                // The total is rebuilt from scratch as the sum of unit_price times num, and blank
                // fields are written back as "0". For example, 2.5 × 4 plus 1.2 × 3 gives 13.6,
                // shown as "13.60".
                adapter.setOnTotalAmountChanged(() -> {
                    int size = mConsumableList.size();
                    double total = 0;
                    for (int i = 0; i < size; i++){
                        if(TextUtils.isEmpty(mConsumableList.get(i).unit_price)){
                            mConsumableList.get(i).unit_price = "0";
                        }
                        BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(mConsumableList.get(i).unit_price));
                        if(TextUtils.isEmpty(mConsumableList.get(i).num)){
                            mConsumableList.get(i).num = "0";
                        }
                        BigDecimal bigDecimal1 = new BigDecimal(Double.parseDouble(mConsumableList.get(i).num));
                        BigDecimal multiply = bigDecimal.multiply(bigDecimal1);
                        double doubleValue = multiply.doubleValue();
                        total+=doubleValue;
                    }
                    mConsumableCost = format.format(total);
                    holder.setText(R.id.item_maintenance_cell5_money, mConsumableCost);
                });

                //删除耗材
                adapter.setOnDelConsumablesOrTools(position -> {
                    // The item is removed before the host is notified, so onConsumableChange
                    // receives the shortened list; the total is then recomputed with the same
                    // formula as above.
                    mConsumableList.remove(position);
                    if(MaintenanceAdapter.this.chooseClick != null){
                        MaintenanceAdapter.this.chooseClick.onConsumableChange(mConsumableList);
                    }
                    double total = 0;
                    for (int i = 0; i < mConsumableList.size(); i++){
                        if(TextUtils.isEmpty(mConsumableList.get(i).unit_price)){
                            mConsumableList.get(i).unit_price = "0";
                        }
                        BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(mConsumableList.get(i).unit_price));
                        if(TextUtils.isEmpty(mConsumableList.get(i).num)){
                            mConsumableList.get(i).num = "0";
                        }
                        BigDecimal bigDecimal1 = new BigDecimal(Double.parseDouble(mConsumableList.get(i).num));
                        BigDecimal multiply = bigDecimal.multiply(bigDecimal1);
                        double doubleValue = multiply.doubleValue();
                        total+=doubleValue;
                    }
                    mConsumableCost = format.format(total);
                    holder.setText(R.id.item_maintenance_cell5_money, mConsumableCost);
                });
                holder.setText(R.id.item_maintenance_cell5_money, mConsumableCost);
                money.setOnTouchListener(onTouchListener);
                break;
            case "cell6":
                // The editor is kept in a field for getFeedbackRemarks, and reassigned on each
                // cell6 bind.
                mItem_maintenance_cell6_edt = (EditText) holder.getView(R.id.item_maintenance_cell6_edt);
                mItem_maintenance_cell6_edt.setOnTouchListener(onTouchListener);
                // Only editable forms get the counter, updated on every change as length over 200,
                // so 37 characters read "37/200"; read-only forms hide the counter instead.
                if(canEdit){
                    mItem_maintenance_cell6_edt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            holder.setText(R.id.item_maintenance_cell6_num,s.length()+"/200");
                        }
                    });
                }else{
                    holder.setInVisible(R.id.item_maintenance_cell6_num);
                    mItem_maintenance_cell6_edt.setFocusable(false);
                    mItem_maintenance_cell6_edt.setFocusableInTouchMode(false);
                    mItem_maintenance_cell6_edt.setCursorVisible(false);
                    // "--" is written first so that non-empty saved remarks, applied below on
                    // every bind, replace it.
                    mItem_maintenance_cell6_edt.setText("--");
                }

                // Saved remarks are applied on the first bind, and on every bind when read-only.
                // Later editable binds keep whatever is in the field.
                if(hashMap.get("feedbackRemarks") != null && (isFirstInitmRemarks || !canEdit)){
                    if(!TextUtils.isEmpty(hashMap.get("feedbackRemarks").toString())){
                        holder.setText(R.id.item_maintenance_cell6_edt,hashMap.get("feedbackRemarks").toString());
                    }
                }
                // Cleared after the first bind so later editable binds keep the user's typing
                // rather than reloading the saved remarks.
                isFirstInitmRemarks = false;
                break;
            case "cell7":
                // The custom items are shown through a nested adapter that gets the "image" value
                // as its title argument and the canEdit flag.
                RecyclerView custom_rv = (RecyclerView) holder.getView(R.id.item_maintenance_cell7_rv);
                custom_rv.setLayoutManager(new LinearLayoutManager(mContext));
                int title = (int) hashMap.get("image");
                // Only the first bind takes the list from the map; later binds reuse mCustom, so
                // getCustom returns the object the nested adapter was given.
                if(isFirstInitmCustom){
                    mCustom = (ArrayList<Custom>) hashMap.get("custom");
                }
                isFirstInitmCustom = false;
                custom_rv.setAdapter(new MaintenanceCustomAdapter(mContext,mCustom,title,canEdit));
                break;

            default:
                break;
        }

    }

    /**
     * getItemViewType maps each cell_Type string to its constant; any unknown type becomes TEXT,
     * for which getItemLayoutId gives layout 0.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType;
        switch (mBeans.get(position).cell_Type){
            case "cell1":
                itemType = TITLE;
                break;
            case "cell2":
                itemType = OBJECT;
                break;
            case "cell3":
                itemType = WARRANTY;
                break;
            case "cell4":
                itemType = MANHOUR;
                break;
            case "cell5":
                itemType = CONSUMABLE;
                break;
            case "cell6":
                itemType = FEEDBACK;
                break;
            case "cell7":
                itemType = CUSTOM;
                break;
            default:
                itemType = TEXT;
                break;
        }
        return itemType;
    }
    //返回自定义列表
    public ArrayList<Custom> getCustom() {
        // Null until a cell7 row has been bound.
        return mCustom;
    }

    /**
     * Returns the same list object the nested manhour adapter edits, so the hours read here
     * include the user's changes.
     */
    public ArrayList<Manhour> getManhour() {
        return mManhourList;
    }

    public ArrayList<Consumable> getConsumableList() {
        // Returns the list from the latest cell5 bind, after any deletions; before that bind it is
        // the empty list created with the field.
        return mConsumableList;
    }
    public String getLaborCost() {
        // An empty field is returned as "0"; mEditText comes from a cell4 bind and is null before
        // one happens.
        return TextUtils.isEmpty(mEditText.getText().toString()) ? "0" : mEditText.getText().toString();
    }


    /**
     * Every listener in this adapter checks for a null chooseClick, so actions taken before this
     * is set are silently dropped.
     */
    public void setOnChooseClick(ChooseClick chooseClick){
        this.chooseClick = chooseClick;
    }
    /**
     * 获取 反馈备注编辑器
     */
    public EditText getFeedbackRemarks() {
        // Null until a cell6 row has been bound.
        return mItem_maintenance_cell6_edt;
    }
    //返回保修期时长
    public EditText getWarranty() {
        // Depends on mNumberControl from a cell3 bind; calling earlier throws a
        // NullPointerException.
        return mNumberControl.getEditText();
    }

    //单号操作类型
    public interface ChooseClick{
        //对象扫码
        void onObjectClick();

        //现象选择
        void onRepresentationClick(boolean custom, String objId, String objType, int position);

        //原因选择
        void onCauseClick(boolean custom, String representationId, String objId, int representationPosition, int objPosition, String objType);

        //现象原因删除按钮
        void onDeleteClick(int i, int m ,int j);

        //对象删除
        void onObjectDel(String position);

        //耗材选择
        void onConsumableClick();

        //保修期
        void onWarrantyClick(String num);
        //人力
        void onManhourClick(String s);

        //删除耗材
        void onConsumableChange(ArrayList<Consumable> mConsumableList);

        //耗材总费用
        void onConsumableCostClick(String s);
    }


    /**
     * 点击问题现象的“添加问题原因”（MaintenanceAdapterClickListener 转来）：
     * list 为对象列表（Location），objIndex 为对象位置，repIndex 为其问题现象的位置。
     */
    public void onAddCauseClick(boolean causeCustom, List list, int objIndex, int repIndex, View v) {
        // list must hold Location objects. The phenomenon at repIndex of the object at objIndex
        // supplies its id, and its type goes in the objType slot, so objIndex 1 and repIndex 0
        // send the first phenomenon of the second object.
        if (MaintenanceAdapter.this.chooseClick != null){
            Location location = (Location) list.get(objIndex);
            MaintenanceAdapter.this.chooseClick.onCauseClick(causeCustom,location.problem_representation.get(repIndex).problem_representation_id,location.obj_id,repIndex,objIndex,location.problem_representation.get(repIndex).type);
        }
    }
}
