/*
 * Renders a create or edit form as a RecyclerView list in which each row wraps a
 * QueryCreateFieldsBean, and the row's cell type string picks both its view type and its layout.
 * getItemViewType turns the cell type into a number, getItemLayoutId turns that number into a
 * layout, and onBindDataToView fills the row. For editable rows, onBindDataToView also wires
 * listeners that write user input back into the bean's fieldValue and returnFieldValue. Media rows
 * hand their views to the host activity, the BaseFragment or the NineImageHelper, and one-shot
 * flags make stored media load only on the first bind. Host screens hear about clicks, deletions
 * and self-repair choices through the nested callback interfaces.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.EventExceptionInfoRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.MaterialAndToolAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2Activity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChooseMaterialActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListenerplus;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.EventExceptionInfoViewModel;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every row's cell_Value must be a QueryCreateFieldsBean, because binding and getItemViewType cast
 * it without a check. Several rows also cast mContext to BaseMultiMediaActivity, FatherActivity or
 * CreateNewCheckV2Activity, so the context passed in must be an activity of the matching type
 * whenever those rows are present.
 */
public class CreateNewCheckV2Adapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Compared against "2" in several branches. When it equals "2" and isFromDraft is false, the
     * image, voice and video rows take their first loading path and the eventTitle row generates a
     * default title.
     */
    private String mType;
    /**
     * Set only when the context implements the empty onItemClickListener interface.
     */
    private onItemClickListener mListener;

    private int mWidth = 0;
    /**
     * Turns loosely typed field values into typed lists by serializing them to JSON and parsing
     * the result back with a TypeToken.
     */
    private Gson gson = new Gson();

    private MatterSteps2CCustoms custom;
    private MatterSteps2CInfoPoint infoPoint;
    /**
     * Cleared after the generated eventTitle text is written the first time. Later rebinds then
     * keep what the user typed instead of overwriting it with the generated title.
     */
    private boolean isFirstTitle = true;

    private onItemClickListenerPlus onItemClickListenerPlus;
    /**
     * Second Gson instance, used only for the executor conversion in T_object rows.
     */
    private Gson mGSon = new Gson();
    private String title;
    /**
     * One-shot flag for the draft path of the "pictures" row. The image cache is cleared and the
     * draft images downloaded only on the first bind where this is still true.
     */
    public boolean isDraftFirst = true;
    /**
     * One-shot flag for the "pictures" row, set to false at the end of the first editable bind.
     * Downloads and the count title taken from returnFieldValue therefore happen at most once per
     * adapter.
     */
    public boolean isFirst = true;
    private String projectId;
    private CommonMediaBottomButtonView commonMediaBottomButtonView;
    /**
     * When true, the mType "2" branches of the pictures, completed pictures, voice and video rows
     * are skipped and their other loading path runs instead.
     */
    private boolean isFromDraft;
    private SelfRepairFlag selfRepairFlag;
    private DeleteMaterial deleteMaterial;

    /**
     * Same role as isFirst, but for the "completedPictures" row. While it is true, the title
     * starts at a zero count and stored images are loaded; the first editable bind clears it.
     */
    private boolean isFirstComPic = true;
    private NineImageHelper nineImageHelper;

    /**
     * One-shot flags for the video and voice rows. Each is cleared at the end of its row's first
     * editable bind, so stored media is pushed into the activity only once.
     */
    private boolean isFirstVideo = true;
    private boolean isFirstVoice = true;

    private BaseFragment baseFragment;

    /**
     * Selection bounds captured in afterTextChanged for the two multi-line fields before over-long
     * text is trimmed. Because they are fields, every watcher for the same field key writes into
     * the same pair.
     */
    private int eventDescribeEditStart;
    private int eventDescribeEditEnd;
    private int repairContentEditStart;
    private int repairContentEditEnd;

    /**
     * The self-repair row's click handlers change the bean only when this listener has been set.
     */
    public void setOnSelfRepairFlag(SelfRepairFlag selfRepairFlag) {
        this.selfRepairFlag = selfRepairFlag;
    }

    /**
     * Receives deletions from the tool and material lists, together with a type string naming the
     * list the item came from.
     */
    public void setOndeleteMaterial(DeleteMaterial deleteMaterial) {
        this.deleteMaterial = deleteMaterial;
    }

    public void setOnItemClickListenerPlus(CreateNewCheckV2Adapter.onItemClickListenerPlus onItemClickListenerPlus) {
        this.onItemClickListenerPlus = onItemClickListenerPlus;
    }

    /**
     * Name of the object from the linked exception point. It is filled while binding the exception
     * row or while scanning rows for the eventTitle default, persists across binds, and feeds the
     * generated title.
     */
    private String obj_name;

    /**
     * Only stores references; nothing is bound here. title must be non-null if any row maps to
     * view type 10, because getItemLayoutId calls equals on it. baseFragment must be non-null if a
     * "pictures" row is bound, and nineImageHelper if a "completedPictures" row is bound, since
     * both are dereferenced in either edit state.
     */
    public CreateNewCheckV2Adapter(Context context, List<Universal_Cell_Class> beans, String type, boolean isFromDraft, MatterSteps2CCustoms custom,
                                   MatterSteps2CInfoPoint infoPoint, CommonMediaBottomButtonView commonMediaBottomButtonView, NineImageHelper nineImageHelper, String projectId
            , String title, BaseFragment baseFragment
    ) {
        super(context, beans);
        //如果该Activity实现了接口，则进行赋值
        if (context instanceof onItemClickListener) {
            mListener = (onItemClickListener) context;
        }
        mType = type;
        this.title = title;
        this.baseFragment = baseFragment;
        this.custom = custom;
        this.infoPoint = infoPoint;
        this.nineImageHelper = nineImageHelper;
        this.isFromDraft = isFromDraft;
        this.projectId = projectId;
        this.commonMediaBottomButtonView = commonMediaBottomButtonView;
    }

    /**
     * Attaches per-holder input handling: the single-line field gets a length-limited watcher and
     * the multi-line field gets the scroll handling. The watcher looks up
     * holder.getCurrentPosition() each time it fires. After recycling, it therefore writes into
     * whichever row the holder shows at that moment, not the row it was created for.
     */
    @Override
    protected void setTextChangedListener(ViewHolder holder, View itemView) {
        EditText et = holder.getView(R.id.et);
        if (et != null) {
            // The limit starts at 20 characters.
            TextWatchMaxLengthListenerplus textWatchMaxLengthListener = new TextWatchMaxLengthListenerplus(et, 20, null, mContext);
            textWatchMaxLengthListener.setUpdateListener(content -> {

                // Looked up at change time. The cast assumes the row now shown by this holder is
                // backed by a QueryCreateFieldsBean.
                int position = holder.getCurrentPosition();
                QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) mBeans.get(position).cell_Value;
                // Both value fields get the same text. This keeps later binds, which read
                // fieldValue, showing what was typed.
                queryCreateFieldsBean.fieldValue = content;
                queryCreateFieldsBean.returnFieldValue = content;

                // The limit is 13 for the contact phone key and 20 for every other key. Because it
                // is chosen inside the callback, it follows the key of the row bound when the text
                // changes.
                if ("contactPhone".equals(queryCreateFieldsBean.returnFieldKey)) {
                    textWatchMaxLengthListener.maxLen = 13;
                } else {
                    textWatchMaxLengthListener.maxLen = 20;
                }

            });
            et.addTextChangedListener(textWatchMaxLengthListener);
        }
        EditText EditText_multi = holder.getView(R.id.et_multiply);
        if (EditText_multi != null) {
            // Seven lines is the point at which the field starts scrolling its own content instead
            // of letting the list scroll.
            int edgeMinLines = 7;

            //处理EditText 的滑动事件冲突
            solveScrollConflict(EditText_multi, edgeMinLines);

        }
    }

    /**
     * Once the text has at least max lines, DOWN and MOVE ask the parent not to intercept, so a
     * drag inside the field scrolls its text rather than the list; UP always releases the parent.
     * Below max lines the parent may intercept as usual. The line count is read on every event, so
     * adding or deleting lines changes the behavior at once. Returning false leaves the event to
     * EditText's own handling, so cursor placement keeps working.
     */
    private void solveScrollConflict(EditText et, int max) {
        et.setOnTouchListener((v, event) -> {
            boolean isUseScrollStrategy = et.getLineCount() >= max; // 判断边界条件
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(isUseScrollStrategy);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(isUseScrollStrategy);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    /**
     * 与Adapter进行交互的回调接口
     */
    public interface onItemClickListener {

    }

    /**
     * 与Adapter进行交互的回调接口
     */
    public interface onItemClickListenerPlus {

        /**
         * Called when the history link in a T_textHis row is tapped.
         */
        public void onJumpHisActivity();

        /**
         * Called from changedUIValue when the linked object list ends up null or empty.
         */
        public void onRefreshHis();

        /**
         * Receives the adapter position of the row whose add-object button was tapped.
         */
        public void onRefreshObject(int position);

        /**
         * Called after every change to the eventDescribe field, with the updated bean and the key
         * "eventDescribe".
         */
        public void TextWatchMaxLengthListene(QueryCreateFieldsBean bean, String queryId);

        public void showErrorMessage(String message);
    }

    //自己维修的标记
    public interface SelfRepairFlag {
        /**
         * Receives "1" when the self-repair option is tapped and "0" for the other option, in both
         * cases after the bean has been updated.
         */
        void onSelfRepairFlag(String flag);
    }

    //删除材料
    public interface DeleteMaterial {
        /**
         * Receives the item id, its house number, and either "inventory_tools" or
         * "inventory_material".
         */
        void onDeleteMaterial(String id, String houseNo, String type);
    }

    /**
     * When true, the matching list's add button is hidden at the start of its bind. The editable
     * branch then shows it again, so the flag only changes read-only rows.
     */
    private boolean materialNull;
    private boolean toolNull;

    /**
     * Rebinds every row so the new flag takes effect at once.
     */
    public void setMaterialNull(boolean materialNull) {
        this.materialNull = materialNull;
        notifyDataSetChanged();
    }

    public void setToolNull(boolean toolNull) {
        this.toolNull = toolNull;
        notifyDataSetChanged();
    }

    /**
     * Dispatches on the row's cell type. Most cases test createEditFlag: "1" means editable with
     * listeners attached, and "0" means read-only with gray text. In cases that test both values,
     * any other value leaves those parts of the row as the recycled view had them. Every case
     * reads and writes the shared bean directly, so edits survive rebinds without a separate save
     * step.
     */
    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class mBean) {

        // Cast without a check: a row whose cell value has another type throws ClassCastException
        // here.
        QueryCreateFieldsBean bean = (QueryCreateFieldsBean) mBean.cell_Value;
        String cell_type = mBean.cell_Type;
        switch (cell_type) {
            // Tools list. The editable branch shows an add button and a deletable list built from
            // returnFieldValue; the read-only branch shows a fixed list and a disabled, grayed
            // button.
            case "T_tools":
                TextView toolAdd = holder.getView(R.id.add_tool_tv);
                if (toolNull) {
                    toolAdd.setVisibility(View.GONE);
                } else {
                    toolAdd.setVisibility(View.VISIBLE);
                }
                TextView toolTitle = holder.getView(R.id.tool_title);

                if ("1".equals(bean.createEditFlag)) {
                    RecyclerView materialRV = holder.getView(R.id.tool_recyclerview);
                    toolAdd.setVisibility(View.VISIBLE);
                    materialRV.setLayoutManager(new LinearLayoutManager(mContext));

                    ArrayList<MaterielsBean> models = new ArrayList<>();
                    models.clear();
                    // returnFieldValue may hold raw maps, such as the LinkedTreeMap Gson builds
                    // for untyped JSON, or MaterielsBean items. Only the first element is checked,
                    // so the list must hold a single kind. Each map value is cast to String, so an
                    // entry holding a number throws ClassCastException.
                    if (bean.returnFieldValue != null && bean.returnFieldValue instanceof List) {
                        List list = (List) bean.returnFieldValue;
                        if (!CommonUtils.IsNull(list)) {
                            if (list.get(0) instanceof Map) {
                                for (Map map : (List<Map>) list) {
                                    MaterielsBean models1 = new MaterielsBean();
                                    models1.id = (String) map.get("id");
                                    models1.material_type = (String) map.get("material_type");
                                    models1.unit_name = (String) map.get("unit_name");
                                    models1.inventory_amount = (String) map.get("inventory_amount");
                                    models1.number_amount = (String) map.get("number_amount");
                                    models1.house_name = (String) map.get("house_name");
                                    models1.house_no = (String) map.get("house_no");
                                    models1.material_en_name = (String) map.get("material_en_name");
                                    models1.inventory_num = (String) map.get("inventory_num");
                                    models1.model_number = (String) map.get("model_number");
                                    models1.unit_price = (String) map.get("unit_price");
                                    models1.material_name = (String) map.get("material_name");
                                    models.add(models1);
                                }
                            } else {
                                // Non-map lists are added as they are and must already hold
                                // MaterielsBean items.
                                models.addAll(list);
                            }
                        }
                    }


                    // The row adapter is built anew on every bind with editing enabled, so its
                    // contents always come from models. Its deletions are forwarded to
                    // deleteMaterial with the tools type.
                    MaterialAndToolAdapter adapter = new MaterialAndToolAdapter(mContext, models, true, "tool");

                    materialRV.setAdapter(adapter);
                    adapter.setOnDeleteItem((id, houseNo) -> {
                        if (deleteMaterial != null) {
                            deleteMaterial.onDeleteMaterial(id, houseNo, "inventory_tools");
                        }
                    });

                    // At tap time the singleton field receives the very list the row adapter
                    // shows. ChooseMaterialActivity is then launched with the project id and the
                    // "tool" kind.
                    toolAdd.setOnClickListener(view -> {
                        SelectDataOperation.getInstance().mInventoryModelList = models;
                        ChooseMaterialActivity.launch(mContext, projectId, "tool");

                    });
                    toolAdd.setEnabled(true);
                    toolAdd.setTextColor(mContext.getResources().getColor(R.color.blue_303B8A));
                    toolTitle.setTextColor(mContext.getResources().getColor(R.color.black_272727));

                } else {
                    RecyclerView materialRV = holder.getView(R.id.tool_recyclerview);
                    materialRV.setLayoutManager(new LinearLayoutManager(mContext));
                    // The read-only branch copies the value through Gson, so maps and beans both
                    // reach the adapter as MaterielsBean.
                    ArrayList<MaterielsBean> models = gson.fromJson(gson.toJson(bean.returnFieldValue), new TypeToken<ArrayList<MaterielsBean>>() {
                    }.getType());
                    // An empty listener replaces any handler left on this recycled view by an
                    // earlier editable bind.
                    toolAdd.setOnClickListener((view) -> {
                    });
                    materialRV.setAdapter(new MaterialAndToolAdapter<>(mContext,
                            models, false, "tool"));
                    toolAdd.setEnabled(false);
                    toolAdd.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                    toolTitle.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                }
                break;
            // Materials list. It works like the tools case, using "material" as the chooser kind
            // and "inventory_material" as the deletion type.
            case "T_materials":
                TextView materialAdd = holder.getView(R.id.add_material_tv);
                if (materialNull) {
                    materialAdd.setVisibility(View.GONE);
                } else {
                    materialAdd.setVisibility(View.VISIBLE);
                }
                TextView materialTitle = holder.getView(R.id.material_title);

                if ("1".equals(bean.createEditFlag)) {
                    RecyclerView materialRV = holder.getView(R.id.material_recyclerview);
                    materialAdd.setVisibility(View.VISIBLE);
                    materialRV.setLayoutManager(new LinearLayoutManager(mContext));
                    ArrayList<MaterielsBean> models = new ArrayList<>();

                    // Same map-to-bean conversion as the tools case; keep the two field lists in
                    // step when MaterielsBean changes.
                    if (bean.returnFieldValue != null && bean.returnFieldValue instanceof List) {
                        List list = (List) bean.returnFieldValue;
                        if (!CommonUtils.IsNull(list)) {
                            if (list.get(0) instanceof Map) {
                                for (Map map : (List<Map>) list) {
                                    MaterielsBean models1 = new MaterielsBean();
                                    models1.id = (String) map.get("id");
                                    models1.material_type = (String) map.get("material_type");
                                    models1.unit_name = (String) map.get("unit_name");
                                    models1.inventory_amount = (String) map.get("inventory_amount");
                                    models1.number_amount = (String) map.get("number_amount");
                                    models1.house_name = (String) map.get("house_name");
                                    models1.house_no = (String) map.get("house_no");
                                    models1.material_en_name = (String) map.get("material_en_name");
                                    models1.inventory_num = (String) map.get("inventory_num");
                                    models1.model_number = (String) map.get("model_number");
                                    models1.unit_price = (String) map.get("unit_price");
                                    models1.material_name = (String) map.get("material_name");
                                    models.add(models1);
                                }
                            } else {
                                models.addAll(list);
                            }
                        }
                    }

                    MaterialAndToolAdapter adapter = new MaterialAndToolAdapter(mContext, models, true, "material");

                    materialRV.setAdapter(adapter);
                    adapter.setOnDeleteItem((id, houseNo) -> {
                        if (deleteMaterial != null) {
                            deleteMaterial.onDeleteMaterial(id, houseNo, "inventory_material");
                        }
                    });
                    materialAdd.setOnClickListener(view -> {
                        SelectDataOperation.getInstance().mInventoryModelList = models;

                        ChooseMaterialActivity.launch(mContext, projectId, "material");
                    });
                    materialAdd.setEnabled(true);
                    materialAdd.setTextColor(mContext.getResources().getColor(R.color.blue_303B8A));
                    materialTitle.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                } else {
                    RecyclerView materialRV = holder.getView(R.id.material_recyclerview);
                    materialRV.setLayoutManager(new LinearLayoutManager(mContext));
                    // Read-only copy through Gson, as in the tools case. A null returnFieldValue
                    // serializes to "null" and parses back to a null list.
                    ArrayList<MaterielsBean> models = gson.fromJson(gson.toJson(bean.returnFieldValue), new TypeToken<ArrayList<MaterielsBean>>() {
                    }.getType());
                    materialAdd.setOnClickListener((view) -> {
                    });
                    materialRV.setAdapter(new MaterialAndToolAdapter<>(mContext,
                            models, false, "material"));
                    materialAdd.setEnabled(false);
                    materialAdd.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                    materialTitle.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                }
                break;
            // These cell types fall through to one shared binding. All of them use view type 1: a
            // label on the left and the chosen value on the right.
            case "T_date":

            case "T_time":

            case "T_item_tree":
            case "T_item_map":

            case "T_item_time_begin":

            case "T_item_tree_multiple":
            case "T_item_time_end":

            case "T_item_message":
                // Editable rows get a hint built from the field name and show the arrow icon.
                // Read-only rows get "--" as the hint, hide the icon and gray the label.
                if ("1".equals(bean.createEditFlag)) {
                    holder.setTextNotNull(R.id.tv_left, bean.fieldName)
                            .setTextHint(R.id.tv_right, "选择" + bean.fieldName);
                    holder.setRightIconGone(R.id.iv_right, false);
                    holder.setTextColor(R.id.tv_left, mContext.getResources().getColor(R.color.TextBlack_272727));
                }
                else if ("0".equals(bean.createEditFlag)) {
                    holder.setTextNotNull(R.id.tv_left, bean.fieldName)
                            .setTextHint(R.id.tv_right, "--");
                    holder.setRightIconGone(R.id.iv_right, true);
                    //变更左边文字颜色
                    holder.setTextColor(R.id.tv_left, mContext.getResources().getColor(R.color.gray_4D272727));
                }
                // fieldValue may be any object, and its toString() is displayed. A null value sets
                // empty text so a recycled row does not keep an older value.
                if (bean.fieldValue != null) {
                    holder.setText(R.id.tv_right, bean.fieldValue.toString());
                } else {
                    holder.setText(R.id.tv_right, "");
                }
                holder.setTextColor(R.id.tv_right, mContext.getResources().getColor(R.color.TextBlack_272727));
                ListItemView view = holder.getView(R.id.root);
                if ("urgentName".equals(bean.fieldKey) || "askEndTime".equals(bean.fieldKey) || "projectName".equals(bean.fieldKey)) {
                    view.setIvRight(-2);
                }
                // createRequireFlag "1" shows the required marker. INVISIBLE rather than GONE
                // keeps the label in the same position.
                if ("1".equals(bean.createRequireFlag)) {
                    view.setMustVisibility(View.VISIBLE);
                } else {
                    view.setMustVisibility(View.INVISIBLE);
                }
                break;
            // Only the editable flag builds the exception details list.
            case "T_link_exception_message":
                //事件包含异常的关联信息点
                if ("1".equals(bean.createEditFlag)) {
                    RecyclerView view4 = holder.getView(R.id.rv_exceptionContent);


                    ExceptionMessagePointBean exceptionBean = null;
                    // exceptionMessagePoint may be stored either as the bean itself or as a map
                    // that holds the bean under the same key. Either form is then copied through
                    // Gson into a fresh ExceptionMessagePointBean. When neither form matched, the
                    // raw value is serialized instead, so a plain map of fields also converts.
                    if (bean.eventContent != null) {
                        if (bean.eventContent.get("exceptionMessagePoint") instanceof ExceptionMessagePointBean) {
                            exceptionBean = (ExceptionMessagePointBean) bean.eventContent.get("exceptionMessagePoint");
                        } else if (bean.eventContent.get("exceptionMessagePoint") instanceof Map) {
                            exceptionBean = ((ExceptionMessagePointBean) ((Map) bean.eventContent.get("exceptionMessagePoint")).get("exceptionMessagePoint"));
                        }

                        exceptionBean = gson.fromJson(gson.toJson(exceptionBean != null ? exceptionBean : bean.eventContent.get("exceptionMessagePoint")), ExceptionMessagePointBean.class);
                        // The name is cached in obj_name for the generated eventTitle text.
                        if (exceptionBean != null && exceptionBean.obj_msg != null && exceptionBean.obj_msg.obj_name != null) {
                            obj_name = exceptionBean.obj_msg.obj_name;
                        }
                    }

                    // mContext must be a CreateNewCheckV2Activity here, because its media manager
                    // goes to the list adapter. A new view model and adapter are created on every
                    // bind and filled from exceptionBean, which stays null when eventContent is
                    // null.
                    EventExceptionInfoViewModel model = new EventExceptionInfoViewModel(
                            (name, params) -> name.hashCode(),
                            (CreateNewCheckV2Activity) mContext);
                    model.initData(exceptionBean);
                    view4.setLayoutManager(new LinearLayoutManager(mContext));
                    view4.setAdapter(new EventExceptionInfoRVAdapter(mContext, model.data_Array, ((CreateNewCheckV2Activity) mContext).mMediaManager));
                }
                break;
            // Two option buttons backed by one value: "1" checks the self-repair image and "0"
            // checks the other. Any other value leaves both images as the recycled view had them.
            case "T_selfRepair":
                LinearLayout selfRepair = holder.getView(R.id.rb_self_repair);
                LinearLayout otherRepair = holder.getView(R.id.rb_other_repair);

                ImageView otherImage = holder.getView(R.id.rb_other_repair_iv);
                TextView otherTextView = holder.getView(R.id.rb_other_repair_tv);
                ImageView selfImage = holder.getView(R.id.rb_self_repair_iv);
                TextView selfTextView = holder.getView(R.id.rb_self_repair_tv);
                if ("1".equals(bean.returnFieldValue)) {
                    selfImage.setImageResource(R.mipmap.checked_multiple);
                    otherImage.setImageResource(R.mipmap.uncheck);
                } else if ("0".equals(bean.returnFieldValue)) {
                    selfImage.setImageResource(R.mipmap.uncheck);
                    otherImage.setImageResource(R.mipmap.checked_multiple);
                }
                if ("1".equals(bean.createEditFlag)) {
                    // A tap updates the bean only when selfRepairFlag is set, then reports the
                    // choice. The images are not changed here; they follow the bean on the next
                    // bind.
                    selfRepair.setOnClickListener(view1 -> {
                        if (selfRepairFlag != null) {
                            bean.fieldValue = "1";
                            bean.returnFieldValue = "1";
                            selfRepairFlag.onSelfRepairFlag("1");
                        }
                    });
                    otherRepair.setOnClickListener(view1 -> {
                        if (selfRepairFlag != null) {
                            bean.fieldValue = "0";
                            bean.returnFieldValue = "0";
                            selfRepairFlag.onSelfRepairFlag("0");
                        }
                    });
                    selfRepair.setEnabled(true);
                    selfTextView.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    otherRepair.setEnabled(true);
                    otherTextView.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                } else if ("0".equals(bean.createEditFlag)) {
                    // Disabling both layouts stops their click listeners from firing and grays
                    // both labels.
                    selfRepair.setEnabled(false);
                    selfTextView.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                    otherRepair.setEnabled(false);
                    otherTextView.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                }
                break;
            // Only wires the link to the history screen; no bean data is shown.
            case "T_textHis":
                TextView view1 = holder.getView(R.id.tv_lookList);
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListenerPlus != null) {
                            onItemClickListenerPlus.onJumpHisActivity();
                        }
                    }
                });
                break;
            // Single-line text field. The required marker uses INVISIBLE so the layout keeps its
            // width.
            case "T_text":
                if ("1".equals(bean.createRequireFlag)) {
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.INVISIBLE);
                }

                EditText et = holder.getView(R.id.et);
                if ("1".equals(bean.createEditFlag)) {
                    // Editing is enabled before the key switch. Switching on a String throws
                    // NullPointerException when returnFieldKey is null, so every T_text row needs
                    // a key.
                    holder.setEditEnable(R.id.et, true);
                    //根据类型进行变更资源

                    switch (bean.returnFieldKey) {
                        case "eventTitle":
                            holder.setTextHint(R.id.et, "问题名称（不超过20个汉字）");
                            if (bean.fieldValue != null) {
                                holder.setText(R.id.et, bean.fieldValue.toString());
                            } else {
                                holder.setText(R.id.et, "");
                            }
                            // For mType "2", a default title is generated from the linked
                            // exception object. Every exception row is scanned, and the last one
                            // with an object name sets obj_name; without one, obj_name keeps
                            // whatever an earlier bind cached.
                            if ("2".equals(mType)) {

                                for (int i = 0; i < mBeans.size(); i++) {
                                    if ("T_link_exception_message".equals(mBeans.get(i).cell_Type)) {
                                        ExceptionMessagePointBean exceptionBean = null;
                                        QueryCreateFieldsBean item = (QueryCreateFieldsBean) mBeans.get(i).cell_Value;

                                        if (item.eventContent != null) {
                                            if (item.eventContent.get("exceptionMessagePoint") instanceof ExceptionMessagePointBean) {
                                                exceptionBean = (ExceptionMessagePointBean) item.eventContent.get("exceptionMessagePoint");
                                            } else if (item.eventContent.get("exceptionMessagePoint") instanceof Map) {
                                                exceptionBean = ((ExceptionMessagePointBean) ((Map) item.eventContent.get("exceptionMessagePoint")).get("exceptionMessagePoint"));
                                            }

                                            if (exceptionBean != null && exceptionBean.obj_msg != null && exceptionBean.obj_msg.obj_name != null) {
                                                obj_name = exceptionBean.obj_msg.obj_name;
                                            }
                                        }
                                    }
                                }

                                // The suffix depends on whether the configured server address
                                // contains either of two hosts. The object name, when present,
                                // comes first; with no name, only the suffix is written.
                                StringBuilder sb = new StringBuilder();
                                if (Constant.NewServerIP.contains("203.0.113.10") || Constant.NewServerIP.contains("203.0.113.20")) {
                                    if (!TextUtils.isEmpty(obj_name)) {
                                        sb.append(obj_name);
                                    }
                                    sb.append("：异常");
                                } else {
                                    if (!TextUtils.isEmpty(obj_name)) {
                                        sb.append(obj_name);
                                    }
                                    sb.append("数据异常");
                                }

                                // Applied once per adapter, after the bean's own value was written
                                // above, so it replaces that value on the first bind only. Writing
                                // the text also passes through the watcher attached in
                                // setTextChangedListener.
                                if (isFirstTitle) {
                                    holder.setText(R.id.et, sb.toString());
                                    isFirstTitle = false;
                                }
                            }
                            // The input type is set first, then the cursor is moved to the end of
                            // the shown text.
                            et.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                            et.setSelection(et.getText().length());

                            break;
                        case "contactPerson":
                            holder.setTextHint(R.id.et, "请输入联系人");
                            if (bean.fieldValue != null) {
                                holder.setText(R.id.et, bean.fieldValue.toString());
                            } else {
                                holder.setText(R.id.et, "");
                            }
                            et.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                            et.setSelection(et.getText().length());
                            break;
                        case "contactPhone":
                            holder.setTextHint(R.id.et, "请输入联系电话");
                            if (bean.fieldValue != null) {
                                holder.setText(R.id.et, bean.fieldValue.toString());
                            } else {
                                holder.setText(R.id.et, "");
                            }
                            et.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                            et.setSelection(et.getText().length());
                            break;
                        // Unknown keys get only an error hint containing the field name.
                        default:
                            holder.setTextHint(R.id.et, "后台返回有误" + bean.fieldName);

                            break;
                    }

                }
                else if ("0".equals(bean.createEditFlag)) {
                    //根据类型进行变更资源

                    switch (bean.returnFieldKey) {
                        // The approval fields are left untouched in read-only mode.
                        case "approvalIdea":
                        case "approvalPersonName":
                        case "approvalResult":
                        case "approvalTime":
                            break;
                        // The read-only cases show the same values as the editable ones, with
                        // editing disabled and hints marking them as not editable.
                        case "eventTitle":
                            holder.setTextHint(R.id.et, "问题名称（不超过20个汉字）（不可编辑）");
                            holder.setEditEnable(R.id.et, false);
                            if (bean.fieldValue != null) {
                                holder.setText(R.id.et, bean.fieldValue.toString());
                            } else {
                                holder.setText(R.id.et, "");
                            }
                            et.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                            et.setSelection(et.getText().length());
                            break;
                        case "contactPerson":
                            holder.setTextHint(R.id.et, "请输入联系人（不可编辑）");
                            holder.setEditEnable(R.id.et, false);
                            if (bean.fieldValue != null) {
                                holder.setText(R.id.et, bean.fieldValue.toString());
                            } else {
                                holder.setText(R.id.et, "");
                            }
                            et.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                            et.setSelection(et.getText().length());
                            break;
                        case "contactPhone":
                            holder.setTextHint(R.id.et, "请输入联系电话（不可编辑）");
                            holder.setEditEnable(R.id.et, false);

                            if (bean.fieldValue != null) {
                                holder.setText(R.id.et, bean.fieldValue.toString());
                            } else {
                                holder.setText(R.id.et, "");
                            }
                            et.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                            et.setSelection(et.getText().length());
                            break;
                        default:
                            holder.setTextHint(R.id.et, "后台返回有误" + bean.fieldName);

                            break;
                    }
                }
                break;
            // Chip list of selected people or objects, with fieldKey deciding which. A null
            // fieldKey throws here, because equals is called on it.
            case "T_object":
                if (bean.fieldKey.equals("execPerson")) {
                    holder.setText(R.id.tv_title, "执行人");
                    if ("1".equals(bean.createEditFlag)) {
                        WordWrapView wordWrapView = holder.getView(R.id.wordWrapView);
                        // btn_addObj is the id that onSingleViewClick handles, so a tap forwards
                        // this row's position to the host.
                        holder.setClickListener(R.id.btn_addObj);
                        List<Universal_Cell_Class> temp = new ArrayList<>();
                        ArrayList<Executers> beans = new ArrayList<>();
                        // returnFieldValue is copied through Gson into Executers, so both maps and
                        // beans convert. Each executor is wrapped in a Universal_Cell_Class so
                        // refreshWordWrapView can read it from cell_Value.
                        if (bean.returnFieldValue != null) {
                            beans = mGSon.fromJson(mGSon.toJson(bean.returnFieldValue), new TypeToken<List<Executers>>() {
                            }.getType());
                        }
                        if (!CommonUtils.IsNull(beans)) {
                            for (int j = 0; j < beans.size(); j++) {
                                Universal_Cell_Class classBean = new Universal_Cell_Class().set_Cell_Value(beans.get(j));
                                temp.add(classBean);
                            }
                            wordWrapView.setVisibility(View.VISIBLE);
                        } else {
                            wordWrapView.setVisibility(View.GONE);
                        }
                        refreshWordWrapView(wordWrapView, temp, bean);

                    } else if ("0".equals(bean.createEditFlag)) {
                        WordWrapView wordWrapView = holder.getView(R.id.wordWrapView);
                        // Read-only rows still list the executors but hide the add icon.
                        holder.getView(R.id.im_add_object).setVisibility(View.GONE);
                        holder.setClickListener(R.id.btn_addObj);
                        List<Universal_Cell_Class> temp = new ArrayList<>();
                        ArrayList<Executers> beans = new ArrayList<>();
                        if (bean.returnFieldValue != null) {
                            beans = mGSon.fromJson(mGSon.toJson(bean.returnFieldValue), new TypeToken<List<Executers>>() {
                            }.getType());
                        }
                        if (!CommonUtils.IsNull(beans)) {
                            for (int j = 0; j < beans.size(); j++) {
                                Universal_Cell_Class classBean = new Universal_Cell_Class().set_Cell_Value(beans.get(j));
                                temp.add(classBean);
                            }
                            wordWrapView.setVisibility(View.VISIBLE);
                        } else {
                            wordWrapView.setVisibility(View.GONE);
                        }
                        refreshWordWrapView(wordWrapView, temp, bean);
                    }
                } else if (bean.fieldKey.equals("relationObjs")) {
                    holder.setText(R.id.tv_title, "问题对象");
                    if ("1".equals(bean.createEditFlag)) {
                        WordWrapView wordWrapView = holder.getView(R.id.wordWrapView);
                        holder.setClickListener(R.id.btn_addObj);
                        List<Universal_Cell_Class> temp = new ArrayList<>();
                        // Unlike execPerson, this list is cast directly, so returnFieldValue must
                        // be an ArrayList of maps with an obj_name key. The chips share those same
                        // map objects, and deleting a chip edits this same list.
                        ArrayList<Map<String, Object>> beans = (ArrayList<Map<String, Object>>) bean.returnFieldValue;
                        // The chip area stays hidden in editable mode and the names go to the
                        // add-object view instead. Each loop pass overwrites that text, so the
                        // last object's name is the one shown.
                        wordWrapView.setVisibility(View.GONE);

                        if (!CommonUtils.IsNull(beans)) {
                            for (int j = 0; j < beans.size(); j++) {
                                holder.setTextNotNull(R.id.im_add_object, (String) beans.get(j).get("obj_name"));
                                Universal_Cell_Class classBean = new Universal_Cell_Class().set_Cell_Value(beans.get(j));
                                temp.add(classBean);
                            }
                        } else {
                            wordWrapView.setVisibility(View.GONE);
                        }
                        refreshWordWrapView(wordWrapView, temp, bean);
                    } else if ("0".equals(bean.createEditFlag)) {
                        WordWrapView wordWrapView = holder.getView(R.id.wordWrapView);
                        holder.getView(R.id.im_add_object).setVisibility(View.GONE);
                        holder.setClickListener(R.id.btn_addObj);
                        List<Universal_Cell_Class> temp = new ArrayList<>();
                        ArrayList<Map<String, Object>> beans = (ArrayList<Map<String, Object>>) bean.returnFieldValue;
                        if (!CommonUtils.IsNull(beans)) {
                            for (int j = 0; j < beans.size(); j++) {
                                Universal_Cell_Class classBean = new Universal_Cell_Class().set_Cell_Value(beans.get(j));
                                temp.add(classBean);
                            }
                            wordWrapView.setVisibility(View.VISIBLE);
                        } else {
                            wordWrapView.setVisibility(View.GONE);
                        }
                        refreshWordWrapView(wordWrapView, temp, bean);
                    }
                }

                // Runs after either key's branch, so the required marker is also set for keys
                // other than the two handled.
                if ("1".equals(bean.createRequireFlag)) {
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.INVISIBLE);
                }
                break;
            // Image rows: "pictures" goes through baseFragment and "completedPictures" through
            // nineImageHelper. Other keys map to the file layout in getItemViewType but are not
            // filled here.
            case "T_image":
                if ("pictures".equals(bean.returnFieldKey)) {
                    if ("1".equals(bean.createRequireFlag)) {
                        holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_must).setVisibility(View.GONE);
                    }
                    QuestionDescriptionViews imageViews = holder.getView(R.id.quesDesView);

                    if ("1".equals(bean.createEditFlag)) {
                        //根据类型进行变更资源

                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                        // The count callback rewrites the title as "n/9" whenever the picker
                        // reports a new number, and true marks the images as editable.
                        baseFragment.setOnConfirm(editNum -> {
                            holder.setText(R.id.tv_title, "问题照片（" + editNum + "/9）");
                        }, true).setMultiMediaType(2, imageViews, null);
                        // With mType "2" and no draft, stored images are downloaded once, on the
                        // first bind while isFirst is true.
                        if ("2".equals(mType) && !isFromDraft) {
                            ArrayList<String> images = (ArrayList<String>) bean.returnFieldValue;
                            if (!CommonUtils.IsNull(images)) {
                                if (isFirst) {
                                    baseFragment.downloadImage(images);
                                }
                            }
                        } else {
                            // On this path the first bind fills the count title from the stored
                            // list; for example, three stored images show 3/9. A draft also clears
                            // the image cache and downloads the images, but only while
                            // isDraftFirst is true.
                            ArrayList<String> images = (ArrayList<String>) bean.returnFieldValue;
                            if (!CommonUtils.IsNull(images)) {
                                if (isFirst) {
                                    if (isFromDraft && isDraftFirst) {
                                        isDraftFirst = false;
                                        baseFragment.clearImageCache();
                                        baseFragment.downloadImage(images);
                                    }

                                    holder.setText(R.id.tv_title, "问题照片（" + images.size() + "/9）");
                                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                                }
                            }
                        }
                        // Cleared after the first editable bind even when no images were stored,
                        // so later binds never reload.
                        isFirst = false;
                    } else if ("0".equals(bean.createEditFlag)) {
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));

                        baseFragment.setOnConfirm(editNum -> {
                            holder.setText(R.id.tv_title, "问题照片（" + editNum + "/9）");
                        }, false).setMultiMediaType(2, imageViews, null);
                    }
                } else if ("completedPictures".equals(bean.returnFieldKey)) {
                    // The title starts at a zero count until the first editable bind. After that,
                    // the helper's callback keeps it up to date.
                    if (isFirstComPic) {
                        holder.setText(R.id.tv_title, "完工照片（0/9）");
                    }
                    if ("1".equals(bean.createRequireFlag)) {
                        holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_must).setVisibility(View.GONE);
                    }
                    QuestionDescriptionViews imageViews = holder.getView(R.id.quesDesView);
                    if ("1".equals(bean.createEditFlag)) {
                        imageViews.setEnabled(true);
                        if (mContext instanceof BaseMultiMediaActivity) {
                            //根据类型进行变更资源
                            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));

                            // After a count change, post queues notifyDataSetChanged to run once
                            // the current callback has returned, rather than during it.
                            nineImageHelper.setOnConfirm(editNum -> {
                                holder.setText(R.id.tv_title, "完工照片（" + editNum + "/9）");
                                imageViews.post(() -> {
                                    this.notifyDataSetChanged();
                                });
                            }, true).setMultiMediaType(2, imageViews, null);

                            // Same two loading paths as the pictures row, except that the second
                            // path clears the helper cache before downloading whether or not the
                            // form is a draft, and it relies on isFirstComPic alone.
                            if (mType.equals("2") && !isFromDraft) {
                                ArrayList<String> images = (ArrayList<String>) bean.returnFieldValue;
                                if (!CommonUtils.IsNull(images)) {
                                    if (isFirstComPic) {
                                        nineImageHelper.downloadImage(images);
                                    }
                                }
                            } else {
                                ArrayList<String> images = (ArrayList<String>) bean.returnFieldValue;
                                if (!CommonUtils.IsNull(images)) {
                                    if (isFirstComPic) {
                                        nineImageHelper.clearImageCache();
                                        nineImageHelper.downloadImage(images);

                                        holder.setText(R.id.tv_title, "完工照片（" + images.size() + "/9）");
                                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                                    }
                                }
                            }
                        }
                        // Cleared even when the context is not a BaseMultiMediaActivity and
                        // nothing was set up.
                        isFirstComPic = false;
                    } else {
                        // Read-only rows disable the grid and register the count callback with
                        // false.
                        imageViews.setEnabled(false);
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));
                        nineImageHelper.setOnConfirm(editNum -> {
                            holder.setText(R.id.tv_title, "完工照片（" + editNum + "/9）");
                        }, false).setMultiMediaType(2, imageViews, null);
                    }
                }
                break;
            // Attachment row, with its title showing the count out of 4.
            case "T_file":
                if ("1".equals(bean.createRequireFlag)) {
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                QuestionDescriptionViews fileViews = holder.getView(R.id.quesDesView);
                // A non-empty list whose first item is a map is converted by the activity's
                // getAttachment, and any other non-empty list is used as it is. Null, a non-list
                // or an empty list leaves the attachment list empty. The value must be an
                // ArrayList, because it is cast to one.
                ArrayList attachments = new ArrayList<>();
                //根据类型进行变更资源
                if (bean.returnFieldValue instanceof List && ((ArrayList) bean.returnFieldValue).size() > 0) {
                    if (((ArrayList) bean.returnFieldValue).get(0) instanceof Map) {
                        attachments = ((BaseMultiMediaActivity) mContext).getAttachment((ArrayList) bean.returnFieldValue);
                    } else {
                        attachments = (ArrayList) bean.returnFieldValue;
                    }
                }
                // The editable branch checks the context type first, but the read-only branch
                // casts it directly, so a read-only file row needs a BaseMultiMediaActivity
                // context.
                if ("1".equals(bean.createEditFlag)) {
                    if (mContext instanceof BaseMultiMediaActivity) {
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                        ((BaseMultiMediaActivity) mContext).setOnAttaSize(editNum -> {
                            holder.setText(R.id.tv_title, "上传文件（" + editNum + "/4）");
                        }, true).setAttachment(fileViews, attachments);
                    }
                } else if ("0".equals(bean.createEditFlag)) {
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));
                    ((BaseMultiMediaActivity) mContext).setOnAttaSize(editNum -> {
                        holder.setText(R.id.tv_title, "上传文件（" + editNum + "/4）");
                    }, false).setAttachment(fileViews, attachments);
                }
                break;
            // Multi-line text with a 200-character counter. The watcher is rebuilt on every bind
            // because it captures this row's bean.
            case "T_textfile":

                TextView tvNum = holder.getView(R.id.tv_num);
                EditText editText = holder.getView(R.id.et_multiply);
                //每次bindview时判断如果tag不为空的话先remove掉
                if (editText.getTag() instanceof TextWatcher) {
                    // Without this removal, a recycled EditText would keep a watcher that writes
                    // into the bean of the row it showed before.
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }

                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Trimming happens only for the two known keys; text for other keys is
                        // stored untrimmed.
                        if ("eventDescribe".equals(bean.fieldKey)) {
                            eventDescribeEditStart = editText.getSelectionStart();
                            eventDescribeEditEnd = editText.getSelectionEnd();
                            if (editText.getText().length() > 200) {
                                ((FatherActivity) mContext).showErrorWithStatus("备注文字需少于200字");
                                // Once the text is longer than 200 characters, this deletes as many
                                // characters before the cursor as are over the limit (taking from
                                // after it when there are too few), plus any selected range. The
                                // result is put back into the field, which runs this watcher again
                                // while it is still attached. That nested pass sees at most 200
                                // characters and stores the value.
                                int over = s.length() - 200;
                                // Example: 205 characters with the cursor at the end (start = end
                                // = 205) give over = 5 and tempSelection = 200, so 200–205 is
                                // deleted. With the cursor at 3, over = 5 gives tempSelection = 0,
                                // and 0–5 is deleted, two characters beyond the cursor.
                                int tempSelection = Math.max(0, eventDescribeEditStart - over);
                                s.delete(tempSelection, Math.max(eventDescribeEditEnd, tempSelection + over));
                                editText.setText(s);
                                editText.setSelection(tempSelection);
                            }
                        } else if ("repairContent".equals(bean.fieldKey)) {
                            repairContentEditStart = editText.getSelectionStart();
                            repairContentEditEnd = editText.getSelectionEnd();
                            if (editText.getText().length() > 200) {
                                ((FatherActivity) mContext).showErrorWithStatus("备注文字需少于200字");
                                // Same trimming as for eventDescribe, using this field's own
                                // selection bounds.
                                int over = s.length() - 200;
                                int tempSelection = Math.max(0, repairContentEditStart - over);
                                s.delete(tempSelection, Math.max(repairContentEditEnd, tempSelection + over));
                                editText.setText(s);
                                editText.setSelection(tempSelection);
                            }
                        }
                        // Runs after any trimming, so for the two trimmed keys the counter and the
                        // bean never exceed 200 characters. For example, 57 characters show
                        // "57/200".
                        tvNum.setText(editText.getText().toString().length() + "/" + "200");
                        //  设置数据更改后的reurnfieldValue
                        bean.fieldValue = editText.getText().toString();
                        bean.returnFieldValue = editText.getText().toString();

                        // Only changes to the description are reported to the host.
                        if ("eventDescribe".equals(bean.fieldKey)) {
                            if (onItemClickListenerPlus != null) {
                                onItemClickListenerPlus.TextWatchMaxLengthListene(bean, "eventDescribe");
                            }
                        }
                    }
                };


                if ("1".equals(bean.createRequireFlag)) {
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }

                // fieldName must be non-null, because toString() is called on it.
                holder.setText(R.id.tv_title, bean.fieldName.toString());
                // The text is set before the watcher is added further down. Filling the field from
                // the bean therefore does not feed back into the bean or trigger the description
                // callback.
                if ("1".equals(bean.createEditFlag)) {
                    //根据类型进行变更资源
                    if ("eventDescribe".equals(bean.fieldKey)) {
                        holder.setTextHint(R.id.et_multiply, "输入问题描述（不超过200个汉字）");
                    } else if ("repairContent".equals(bean.fieldKey)) {
                        holder.setTextHint(R.id.et_multiply, "输入维修内容（不超过200个汉字）");
                    }
                    if (bean.fieldValue != null) {
                        EditText cell_multiply = holder.getView(R.id.et_multiply);
                        holder.setText(R.id.et_multiply, bean.fieldValue.toString());
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                        cell_multiply.setSelection(cell_multiply.getText().length());
                    } else {
                        holder.setText(R.id.et_multiply, "");
                    }
                } else if ("0".equals(bean.createEditFlag)) {
                    //根据类型进行变更资源
                    if ("eventDescribe".equals(bean.fieldKey)) {
                        holder.setTextHint(R.id.et_multiply, "输入问题描述（不超过200个汉字）(不可编辑)");
                    } else if ("repairContent".equals(bean.fieldKey)) {
                        holder.setTextHint(R.id.et_multiply, "输入维修内容（不超过200个汉字）(不可编辑)");
                    }

                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));

                    // Read-only rows disable editing, so the watcher attached below never sees
                    // typed input.
                    holder.setEditEnable(R.id.et_multiply, false);
                    if (bean.fieldValue != null) {
                        EditText reStr = holder.getView(R.id.et_multiply);
                        holder.setText(R.id.et_multiply, bean.fieldValue.toString());
                        reStr.setSelection(reStr.getText().length());
                    }
                }

                // Added only after all text is filled in, then stored in the tag so the next bind
                // can remove it.
                editText.addTextChangedListener(watcher);

                //保存一下tag,方便在每次bindview中进行判断并移除
                editText.setTag(watcher);
                break;
            // Voice recordings go into the activity's mList_records and are shown through
            // setMultiMediaType with media type 1 and the bottom button view.
            case "T_voice":
                if ("1".equals(bean.createRequireFlag)) {
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                QuestionDescriptionViews voiceViews = holder.getView(R.id.quesDesView);
                if ("1".equals(bean.createEditFlag)) {
                    if (mContext instanceof BaseMultiMediaActivity) {
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                        ((BaseMultiMediaActivity) mContext).setMultiMediaType(1, voiceViews, commonMediaBottomButtonView);
                        // With mType "2" and no draft, the records are cast directly to RecordBean
                        // and added once, while isFirstVoice is true. The views are then set up
                        // again so they include the added records.
                        if (mType.equals("2") && !isFromDraft) {
                            ArrayList<RecordBean> recordBeans = (ArrayList<RecordBean>) bean.returnFieldValue;
                            if (!CommonUtils.IsNull(recordBeans)) {
                                if (isFirstVoice) {
                                    ((BaseMultiMediaActivity) mContext).mList_records.addAll(recordBeans);
                                    ((BaseMultiMediaActivity) mContext).setMultiMediaType(1, voiceViews, commonMediaBottomButtonView);
                                }
                            }
                        } else {
                            // The other path accepts LinkedTreeMap entries or RecordBean items,
                            // judged by the first element. Each map must contain duration, path,
                            // isUpload and key, because a missing value throws
                            // NullPointerException, and isUpload must be a Boolean.
                            ArrayList<RecordBean> recordBeans = new ArrayList<>();
                            //Map形式的数据需要转换为RecordBean
                            ArrayList value = (ArrayList) bean.returnFieldValue;
                            if (!CommonUtils.IsNull(value)) {
                                if (value.get(0) instanceof LinkedTreeMap) {
                                    ArrayList<Map<String, Object>> records = (ArrayList<Map<String, Object>>) bean.returnFieldValue;
                                    if (!CommonUtils.IsNull(records)) {
                                        for (int i = 0; i < records.size(); i++) {
                                            RecordBean recordBean = new RecordBean();
                                            recordBean.duration = records.get(i).get("duration").toString();
                                            recordBean.path = records.get(i).get("path").toString();
                                            recordBean.isUpload = (Boolean) records.get(i).get("isUpload");
                                            recordBean.key = records.get(i).get("key").toString();
                                            recordBeans.add(recordBean);
                                        }
                                    }
                                } else if (value.get(0) instanceof RecordBean) {
                                    recordBeans = (ArrayList<RecordBean>) bean.returnFieldValue;
                                }
                                if (!CommonUtils.IsNull(recordBeans)) {
                                    if (isFirstVoice) {
                                        ((BaseMultiMediaActivity) mContext).mList_records.addAll(recordBeans);
                                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                                    }
                                }
                            }
                        }
                    }
                    // Cleared after the first editable bind, so later binds never add the same
                    // records to mList_records again.
                    isFirstVoice = false;
                } else if ("0".equals(bean.createEditFlag)) {
                    // Read-only voice rows use the read-only media setup and cast the context
                    // without checking it.
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));
                    ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, voiceViews, null, null);
                }
                break;
            // A single video is kept in the activity's video field; only the first element of the
            // stored list is used.
            case "T_video":
                if ("1".equals(bean.createRequireFlag)) {
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                QuestionDescriptionViews videoViews = holder.getView(R.id.quesDesView);
                // The video label is hidden before the edit-flag branches run, whatever the flag
                // value.
                videoViews.setVideoTvGone();
                if ("1".equals(bean.createEditFlag)) {
                    if (mContext instanceof BaseMultiMediaActivity) {
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));

                        // With mType "2" and no draft, the first stored Video is taken and shown
                        // once.
                        if (mType.equals("2") && !isFromDraft) {
                            ArrayList<Video> videos = (ArrayList<Video>) bean.returnFieldValue;

                            if (!CommonUtils.IsNull(videos)) {
                                if (isFirstVideo) {
                                    ((BaseMultiMediaActivity) mContext).video = videos.get(0);
                                    ((BaseMultiMediaActivity) mContext).setVideo(videoViews, ((BaseMultiMediaActivity) mContext).video, true);
                                }
                            }
                        } else {
                            // The other path converts LinkedTreeMap entries using their key and
                            // pic values, or takes the first Video directly. The activity's video
                            // is set only while isFirstVideo is true.
                            ArrayList<Video> videos = new ArrayList<>();
                            ArrayList value = (ArrayList) bean.returnFieldValue;
                            if (!CommonUtils.IsNull(value) && value.get(0) instanceof LinkedTreeMap) {
                                ArrayList<Map<String, Object>> records = (ArrayList<Map<String, Object>>) bean.returnFieldValue;
                                if (!CommonUtils.IsNull(records)) {
                                    for (int i = 0; i < records.size(); i++) {
                                        Video video = new Video();
                                        video.key = records.get(i).get("key").toString();
                                        video.pic = records.get(i).get("pic").toString();
                                        videos.add(video);
                                    }
                                }
                            } else if (!CommonUtils.IsNull(value) && value.get(0) instanceof Video) {
                                videos.add(((ArrayList<Video>) bean.returnFieldValue).get(0));
                            }

                            if (!CommonUtils.IsNull(videos)) {
                                if (isFirstVideo) {
                                    ((BaseMultiMediaActivity) mContext).video = videos.get(0);
                                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                                }
                            }
                        }
                        ((BaseMultiMediaActivity) mContext).setVideo(videoViews, ((BaseMultiMediaActivity) mContext).video, true);

                    }
                    // Cleared after the first editable bind. Later binds skip returnFieldValue and
                    // only redraw the video the activity already holds.
                    isFirstVideo = false;
                } else if ("0".equals(bean.createEditFlag)) {
                    // Read-only rows pass a null video to setVideo and cast the context without
                    // checking it.
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));
                    ((BaseMultiMediaActivity) mContext).setVideo(videoViews, null, true);
                }
                break;
            // Unknown cell types map to view type 0 and the error layout; binding only logs the
            // position and the field name.
            default:
                MyLog.e("报错条目：" + holder.getCurrentPosition() + bean.fieldName);
                break;
        }
    }

    /**
     * Rebuilds the chip views from temp. Each entry becomes an inflated chip labelled with an
     * Executers person_name for execPerson, or with a map's obj_name for relationObjs. The delete
     * handlers edit temp, and redrawing from it keeps each chip's captured index in line with the
     * list.
     */
    private void refreshWordWrapView(WordWrapView wordWrapView, List<Universal_Cell_Class> temp,
                                     QueryCreateFieldsBean bean) {
        wordWrapView.removeAllViews();

        for (int j = 0; j < temp.size(); j++) {
            // Inflated with a null parent, so the root's layout attributes are not applied until
            // addView supplies the parent's default parameters.
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_event_t_diy_obj, null);
            view.setTag(j);

            TextView add_physics_tv = view.findViewById(R.id.tv_objName);
            // Caps the name width at the screen width minus 124 dp. For example, a 360 dp wide
            // screen leaves 236 dp for the name.
            add_physics_tv.setMaxWidth(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 124));
            // Index captured for the delete handler. It stays valid because the whole chip list is
            // rebuilt after every deletion.
            int finalJ = j;
            if (bean.fieldKey.equals("execPerson")) {
                add_physics_tv.setText(((Executers) temp.get(j).cell_Value).person_name);
            } else if (bean.fieldKey.equals("relationObjs")) {
                add_physics_tv.setText((String) ((Map<String, Object>) temp.get(j).cell_Value).get("obj_name"));
            }

            // For execPerson, the remaining executors are copied into a new list that is stored in
            // both value fields. For relationObjs, the same index is removed from temp and from
            // returnFieldValue, which line up only because temp was built from that list in order;
            // changedUIValue then rebuilds fieldValue.
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                if (bean.fieldKey.equals("execPerson")) {
                    temp.remove(finalJ);
                    ArrayList<Executers> list = new ArrayList<>();
                    for (int i = 0; i < temp.size(); i++) {
                        list.add(((Executers) temp.get(i).cell_Value));
                    }
                    bean.fieldValue = list;
                    bean.returnFieldValue = list;
                } else if (bean.fieldKey.equals("relationObjs")) {
                    temp.remove(finalJ);
                    ((ArrayList<Map<String, Object>>) bean.returnFieldValue).remove(finalJ);
                    changedUIValue(bean);
                }
                // Chips are redrawn at once, and notifyDataSetChanged then rebinds every row from
                // the updated bean.
                refreshWordWrapView(wordWrapView, temp, bean);
                notifyDataSetChanged();
            });
            wordWrapView.addView(view);
        }
    }

    /**
     * Rebuilds fieldValue as the linked objects' names joined with "、". For example, names A, B
     * and C give "A、B、C", and after B is removed the result is "A、C". A null or empty list sets
     * fieldValue to "" and calls onRefreshHis.
     */
    private void changedUIValue(QueryCreateFieldsBean bean) {
        if (bean.returnFieldValue != null) {
            if (!CommonUtils.IsNull((ArrayList<Map<String, Object>>) bean.returnFieldValue)) {   //如果没有置空
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < ((ArrayList<Map<String, Object>>) bean.returnFieldValue).size(); i++) {
                    // The separator is skipped after the last element, where size - 1 == i.
                    stringBuffer.append((String) ((ArrayList<Map<String, Object>>) bean.returnFieldValue).get(i).get("obj_name") +
                            (((ArrayList<Map<String, Object>>) bean.returnFieldValue).size() - 1 == i ? "" : "、"));
                }
                bean.fieldValue = stringBuffer.toString();
            } else {
                bean.fieldValue = "";
                if (onItemClickListenerPlus != null) {
                    onItemClickListenerPlus.onRefreshHis();
                }
            }
        } else {
            bean.fieldValue = "";
            if (onItemClickListenerPlus != null) {
                onItemClickListenerPlus.onRefreshHis();
            }
        }
    }

    /**
     * Maps the numbers from getItemViewType to layouts, so the two methods must change together.
     * Unknown numbers fall back to the error layout, the same layout as type 0.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        int returnID;
        switch (viewType) {
            case 11:
                returnID = R.layout.common_event_t_materialsplus;
                break;
            case 12:
                returnID = R.layout.common_event_t_toolsplus;
                break;
            case 0:
                returnID = R.layout.common_event_error;
                break;
            case 1:
                returnID = R.layout.common_event_t_item_tree_from;
                break;
            case 2:
                returnID = R.layout.common_event_t_text;
                break;
            case 3:
                returnID = R.layout.common_event_t_textfileplus;
                break;
            case 4:
                returnID = R.layout.willdo_common_event_t_object;
                break;
            case 5:
                returnID = R.layout.common_event_t_image1;
                break;
            case 6:
                returnID = R.layout.common_event_t_file;
                break;
            case 7:
                returnID = R.layout.common_event_exception_info;
                break;
            case 8:
                returnID = R.layout.common_event_t_voice;
                break;
            case 9:
                returnID = R.layout.common_event_t_video;
                break;
            case 10:
                // Type 10 picks one of two self-repair layouts by comparing the title string, and
                // a null title throws here.
                if (title.equals("自己维修")) {
                    returnID = R.layout.common_event_t_selfrepairplus;
                } else {
                    returnID = R.layout.common_event_t_selfrepairv2;
                }
                break;
            case 13:
                returnID = R.layout.common_event_t_images;
                break;
            case 14:
                returnID = R.layout.common_event_t_hisrepad;
                break;
            default:
                returnID = R.layout.common_event_error;

        }

        return returnID;
    }

    /**
     * Groups cell types by the view they need. The eight picker-style types share type 1, T_image
     * splits by returnFieldKey into 5, 13 or 6, and any other cell type becomes 0. RecyclerView
     * recycles views only within one type, so every cell type in a group must be bindable from
     * that group's layout.
     */
    @Override
    public int getItemViewType(int position) {
        int returnType;
        String cell_type = mBeans.get(position).cell_Type;
        // The bean is needed only for T_image, but the cast still runs for every row.
        QueryCreateFieldsBean bean = (QueryCreateFieldsBean) mBeans.get(position).cell_Value;
        switch (cell_type) {
            case "T_tools":
                returnType = 12;
                break;
            case "T_materials":
                returnType = 11;
                break;
            case "T_date":
                returnType = 1;
                break;
            case "T_time":
                returnType = 1;
                break;
            case "T_item_tree":
                returnType = 1;
                break;
            case "T_item_map":
                returnType = 1;
                break;
            case "T_item_time_begin":
                returnType = 1;
                break;
            case "T_item_tree_multiple":
                returnType = 1;
                break;
            case "T_item_time_end":
                returnType = 1;
                break;
            case "T_item_message":
                returnType = 1;
                break;
            case "T_link_exception_message":
                returnType = 7;
                break;
            case "T_selfRepair":
                returnType = 10;
                break;
            case "T_textHis":
                returnType = 14;
                break;
            case "T_text":
                returnType = 2;
                break;
            case "T_object":
                returnType = 4;
                break;
            case "T_image":
                if ("pictures".equals(bean.returnFieldKey)) {
                    returnType = 5;
                } else if ("completedPictures".equals(bean.returnFieldKey)) {
                    returnType = 13;
                } else {
                    returnType = 6;
                }
                break;
            case "T_voice":
                returnType = 8;
                break;
            case "T_video":
                returnType = 9;
                break;
            case "T_file":
                returnType = 6;
                break;
            case "T_textfile":
                returnType = 3;
                break;
            default:
                returnType = 0;
        }
        return returnType;
    }

    /**
     * Only the add-object button is handled. It forwards the adapter position to onRefreshObject
     * when a listener is set, and other ids are ignored.
     */
    @Override
    protected void onSingleViewClick(View v, int position) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_addObj:
                if (onItemClickListenerPlus != null) {
                    onItemClickListenerPlus.onRefreshObject(position);
                }
                break;
        }
    }
}
