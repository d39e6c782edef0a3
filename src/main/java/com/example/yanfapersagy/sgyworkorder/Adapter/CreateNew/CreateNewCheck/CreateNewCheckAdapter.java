/*
 * Renders a dynamic create form for a question or inspection as RecyclerView rows, one
 * QueryCreateFieldsBean per Universal_Cell_Class, and writes user edits back into those beans.
 * getItemViewType maps each cell_Type (and, for images, returnFieldKey) to an int, getItemLayoutId
 * maps that int to a layout, and onBindDataToView fills the row according to createEditFlag and
 * createRequireFlag. Typed text flows back through the watchers from setTextChangedListener, while
 * add-object, self-repair and material/tool deletions go out through the three listener
 * interfaces. Several rows share adapter state: one-shot isFirst* flags, obj_name carried from the
 * exception row to the title row, and the material/tool versus completion-photo lock. Most media
 * rows need the host context to be a BaseMultiMediaActivity, and the exception row needs a
 * CreateNewCheckActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.EventExceptionInfoRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.MaterialAndToolAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChooseMaterialActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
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
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.EventExceptionInfoViewModel;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * =================================
 * 新建问题，巡检adapter
 * ================================
 */
public class CreateNewCheckAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    private int mWidth = 0;
    /**
     * Used to copy returnFieldValue into typed lists: read-only material and tool rows become
     * ArrayList<MaterielsBean>, and the exception row gets an ExceptionMessagePointBean.
     */
    private Gson gson = new Gson();
    //刷新对象点击事件
    private onItemClickListener mListener;
    private boolean isFirstTitle = true;
    /**
     * Holds the last non-null object name found in an exception row; the exception row and the
     * title row both read and write it, so it persists across binds.
     */
    private String obj_name;
    private String beizhu;
    /**
     * Optional; when null, taps on the self-repair options change nothing.
     */
    private SelfRepairFlag selfRepairFlag;
    /**
     * Optional receiver for deletions from the nested material and tool lists, tagged
     * "inventory_material" or "inventory_tools".
     */
    private DeleteMaterial deleteMaterial;
    //类型
    private String mType;
    //静态库对象
    private MatterSteps2CCustoms custom;
    //静态库对象
    private MatterSteps2CInfoPoint infoPoint;
    //图片帮助类
    private NineImageHelper nineImageHelper;
    /**
     * One-shot guards for the picture, completion-photo, video and voice rows. Each is cleared
     * after the first editable bind, so downloads and record appends run once even though
     * RecyclerView rebinds the same row many times.
     */
    private boolean isFirst = true, isFirstComPic = true, isFirstVideo = true, isFirstVoice = true;
    /**
     * Set through setMaterialNull and setToolNull; when true, the matching row shows its ll_error
     * strip.
     */
    private boolean materialNull, toolNull;
    //是否从草稿箱中来
    private boolean isFromDraft;
    //项目id
    private String projectId;

    /**
     * Passed to the host activity when the voice row sets up its recording UI.
     */
    private CommonMediaBottomButtonView commonMediaBottomButtonView;


    /**
     * Keeps the form mode, draft flag, project id and the media helpers that the bind code uses;
     * mType "2" selects the remote-download and auto-title paths.
     */
    public CreateNewCheckAdapter(Context context, List<Universal_Cell_Class> list,
                                 String type, boolean isFromDraft, MatterSteps2CCustoms custom, MatterSteps2CInfoPoint infoPoint,
                                 CommonMediaBottomButtonView bottomButtonView, NineImageHelper nineImageHelper, String projectId) {
        super(context, list);
        // The add-object button works only if the host context implements onItemClickListener;
        // otherwise mListener stays null and onSingleViewClick ignores the click.
        if (context instanceof onItemClickListener) {
            mListener = (onItemClickListener) context;
        }
        this.mType = type;
        this.custom = custom;
        this.infoPoint = infoPoint;
        this.nineImageHelper = nineImageHelper;
        this.isFromDraft = isFromDraft;
        this.projectId = projectId;
        this.commonMediaBottomButtonView = bottomButtonView;

    }

    /**
     * Every row's cell_Value must be a QueryCreateFieldsBean, because the cast before the switch
     * runs for every cell_Type, including unknown ones.
     */
    @Override
    protected void onBindDataToView(final ViewHolder holder, Universal_Cell_Class bean) {
        //定义赋值对象
        QueryCreateFieldsBean fieldBean = (QueryCreateFieldsBean) bean.cell_Value;

        switch (bean.cell_Type) {
            case "T_materials": {
                // Shown only after the host calls setMaterialNull(true), which lets the host flag
                // an empty material list.
                LinearLayout llError = ((LinearLayout) holder.getView(R.id.ll_error));
                if (materialNull)
                    llError.setVisibility(View.VISIBLE);
                else
                    llError.setVisibility(View.GONE);
                TextView materialTv = ((TextView) holder.getView(R.id.material_title));
                View materialView = holder.getView(R.id.material_view);

                // Materials stay editable only while no completion photos exist: either no
                // nineImageHelper is present or its mList_image_keys is empty. The
                // completedPictures row applies the reverse rule, so the two lock each other.
                boolean isEdit = (nineImageHelper == null || CommonUtils.IsNull(nineImageHelper.mList_image_keys)) ? true : false;
                // Both conditions must hold; for example, createEditFlag "1" with one completion
                // photo already added still takes the read-only branch.
                if (isEdit && "1".equals(fieldBean.createEditFlag)) {
                    RecyclerView recyclerView = ((RecyclerView) holder.getView(R.id.material_recyclerview));
                    TextView textView = ((TextView) holder.getView(R.id.add_material_tv));
                    textView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    ArrayList<MaterielsBean> materielsBeans = new ArrayList<>();

                    // returnFieldValue arrives either as a list of maps (for example after Gson
                    // parsed a draft without a type) or as a list of MaterielsBean. Only the first
                    // element decides which one it is.
                    if (fieldBean.returnFieldValue != null && fieldBean.returnFieldValue instanceof List) {
                        List<?> temp = (List<?>) fieldBean.returnFieldValue;
                        // 判断实体类型
                        if (!CommonUtils.IsNull(temp)) {
                            if (temp.get(0) instanceof Map) {
                                // Copies twelve known keys into a new MaterielsBean; any key
                                // missing from the map leaves that field null.
                                List<Map<String, String>> list = (List<Map<String, String>>) temp;
                                // 转化实体类型
                                for (Map<String, String> item : list) {
                                    MaterielsBean bean2 = new MaterielsBean();
                                    bean2.id = item.get("id");
                                    bean2.material_type = item.get("material_type");
                                    bean2.unit_name = item.get("unit_name");
                                    bean2.inventory_amount = item.get("inventory_amount");
                                    bean2.number_amount = item.get("number_amount");
                                    bean2.house_name = item.get("house_name");
                                    bean2.house_no = item.get("house_no");
                                    bean2.material_en_name = item.get("material_en_name");
                                    bean2.inventory_num = item.get("inventory_num");
                                    bean2.model_number = item.get("model_number");
                                    bean2.unit_price = item.get("unit_price");
                                    bean2.material_name = item.get("material_name");
                                    materielsBeans.add(bean2);
                                }
                            } else {
                                materielsBeans.addAll(((List<MaterielsBean>) temp));
                            }

                        }
                    }

                    // The third argument true makes the nested list editable; the "material" tag
                    // tells the nested adapter which kind it shows.
                    MaterialAndToolAdapter adapter = new MaterialAndToolAdapter(mContext, materielsBeans, true, "material");
                    recyclerView.setAdapter(adapter);
                    // The nested adapter reports id and number only; the fixed
                    // "inventory_material" key lets the host tell material deletions from tool
                    // deletions.
                    adapter.setOnDeleteItem((id, number) -> {
                        if (deleteMaterial != null) {
                            deleteMaterial.onDeleteMaterial(id, number, "inventory_material");
                        }
                    });

                    ArrayList<MaterielsBean> finalMaterielsBeans = materielsBeans;
                    textView.setOnClickListener(view -> {
                        // Puts the current selection into the SelectDataOperation singleton before
                        // the chooser is launched with the project id and the "material" kind.
                        SelectDataOperation.getInstance().mInventoryModelList = finalMaterielsBeans;
                        ChooseMaterialActivity.launch(mContext, projectId, "material");

                    });
                    // A recycled row may have been disabled and greyed by the read-only branch, so
                    // the enabled state and colours are reset explicitly here.
                    textView.setEnabled(true);
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    materialTv.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    materialView.setBackgroundResource(R.drawable.bg_rect_blue_303b8a);

                } else {
                    RecyclerView recyclerView = ((RecyclerView) holder.getView(R.id.material_recyclerview));
                    TextView textView = ((TextView) holder.getView(R.id.add_material_tv));
                    // Read-only path: after the Gson round-trip every element is a MaterielsBean,
                    // whether the source held maps or beans.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    // The read-only branch copies returnFieldValue through Gson, so maps and
                    // beans both reach the adapter as MaterielsBean.
                    ArrayList<MaterielsBean> list = gson.fromJson(gson.toJson(fieldBean.returnFieldValue), new TypeToken<ArrayList<MaterielsBean>>() {
                    }.getType());

                    // An empty listener replaces any chooser listener left on this recycled view
                    // by an earlier editable bind.
                    textView.setOnClickListener(view -> {

                    });

                    // false gives the nested list a read-only mode for the same material data.
                    MaterialAndToolAdapter adapter = new MaterialAndToolAdapter(mContext, list, false, "material");
                    recyclerView.setAdapter(adapter);
                    textView.setEnabled(false);
                    textView.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                    materialTv.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                    materialView.setBackgroundResource(R.drawable.bg_rect_blue_ff303b8a);
                }

            }
            break;
            // Works the same way as the material row but uses the tool views, the toolNull flag,
            // the "tool" tag and the "inventory_tools" delete key.
            case "T_tools": {
                LinearLayout llError = ((LinearLayout) holder.getView(R.id.ll_error));
                if (toolNull)
                    llError.setVisibility(View.VISIBLE);
                else
                    llError.setVisibility(View.GONE);
                TextView textView1 = ((TextView) holder.getView(R.id.tool_title));
                View materialView = holder.getView(R.id.tool_view);
                // Uses the same completion-photo lock as the material row.
                boolean isEdit = (nineImageHelper == null || CommonUtils.IsNull(nineImageHelper.mList_image_keys)) ? true : false;
                if (isEdit && "1".equals(fieldBean.createEditFlag)) {
                    RecyclerView recyclerView = ((RecyclerView) holder.getView(R.id.tool_recyclerview));
                    TextView textView = ((TextView) holder.getView(R.id.add_tool_tv));
                    textView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    ArrayList<MaterielsBean> materielsBeans = new ArrayList<>();
                    // Map entries are converted field by field; lists of MaterielsBean are added
                    // as they are.
                    if (fieldBean.returnFieldValue != null && fieldBean.returnFieldValue instanceof List) {
                        List<?> temp = (List<?>) fieldBean.returnFieldValue;
                        // 判断实体类型
                        if (!CommonUtils.IsNull(temp)) {
                            if (temp.get(0) instanceof Map) {
                                List<Map<String, String>> list = (List<Map<String, String>>) temp;
                                // 转化实体类型
                                for (Map<String, String> item : list) {
                                    MaterielsBean bean2 = new MaterielsBean();
                                    bean2.id = item.get("id");
                                    bean2.material_type = item.get("material_type");
                                    bean2.unit_name = item.get("unit_name");
                                    bean2.inventory_amount = item.get("inventory_amount");
                                    bean2.number_amount = item.get("number_amount");
                                    bean2.house_name = item.get("house_name");
                                    bean2.house_no = item.get("house_no");
                                    bean2.material_en_name = item.get("material_en_name");
                                    bean2.inventory_num = item.get("inventory_num");
                                    bean2.model_number = item.get("model_number");
                                    bean2.unit_price = item.get("unit_price");
                                    bean2.material_name = item.get("material_name");
                                    materielsBeans.add(bean2);
                                }
                            } else {
                                materielsBeans.addAll((List<MaterielsBean>) temp);
                            }

                        }
                    }
                    MaterialAndToolAdapter adapter = new MaterialAndToolAdapter(mContext, materielsBeans, true, "tool");
                    recyclerView.setAdapter(adapter);
                    adapter.setOnDeleteItem((id, number) -> {
                        if (deleteMaterial != null) {
                            // The "inventory_tools" key matches the key that the completedPictures
                            // row looks for when deciding whether photos may be added.
                            deleteMaterial.onDeleteMaterial(id, number, "inventory_tools");
                        }
                    });

                    ArrayList<MaterielsBean> finalMaterielsBeans1 = materielsBeans;


                    textView.setOnClickListener(view -> {
                        // The current tool list is passed to the chooser through the shared
                        // singleton.
                        SelectDataOperation.getInstance().mInventoryModelList = finalMaterielsBeans1;
                        ChooseMaterialActivity.launch(mContext, projectId, "tool");
                    });
                    textView.setEnabled(true);
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    textView1.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    materialView.setBackgroundResource(R.drawable.bg_rect_blue_303b8a);
                } else {
                    RecyclerView recyclerView = ((RecyclerView) holder.getView(R.id.tool_recyclerview));
                    TextView textView = ((TextView) holder.getView(R.id.add_tool_tv));
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    // A Gson round-trip gives a typed list, whatever element type returnFieldValue
                    // held.
                    ArrayList<MaterielsBean> list = gson.fromJson(gson.toJson(fieldBean.returnFieldValue), new TypeToken<ArrayList<MaterielsBean>>() {
                    }.getType());
                    // Clears any chooser listener a recycled editable row left behind.
                    textView.setOnClickListener(view -> {

                    });
                    MaterialAndToolAdapter adapter = new MaterialAndToolAdapter(mContext, list, false, "tool");
                    recyclerView.setAdapter(adapter);
                    textView.setEnabled(false);
                    textView.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                    textView1.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                    materialView.setBackgroundResource(R.drawable.bg_rect_blue_ff303b8a);
                }
            }
            break;
            case "T_text": {
                // INVISIBLE rather than GONE keeps the star's space, so single-line labels stay
                // aligned whether or not the field is required.
                if ("1".equals(fieldBean.createRequireFlag)) {//0非必填，1必填
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.INVISIBLE);
                }
                EditText editText = ((EditText) holder.getView(R.id.et));
                // The editable branch sets hint, text and input type by returnFieldKey;
                // createEditFlag values other than "1" or "0" leave the recycled view untouched.
                if ("1".equals(fieldBean.createEditFlag)) {//0不可编辑，1可编辑
                    holder.setEditEnable(R.id.et, true);
                    switch (fieldBean.returnFieldKey) {
                        case "contactPerson"://联系人
                            holder.setTextHint(R.id.et, "请输入联系人");//设置hint
                            if (fieldBean.fieldValue != null) {
                                holder.setText(R.id.et, fieldBean.fieldValue.toString());//赋值
                            } else {
                                holder.setText(R.id.et, "");
                            }
                            // The input type is set on every bind because recycled rows may have
                            // shown a phone field with number input.
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                            // Moves the cursor to the end of the text just set.
                            editText.setSelection(editText.getText().length());
                            break;
                        case "contactPhone"://联系电话
                            holder.setTextHint(R.id.et, "请输入联系电话");//设置hint
                            if (fieldBean.fieldValue != null) {
                                holder.setText(R.id.et, fieldBean.fieldValue.toString());//赋值
                            } else {
                                holder.setText(R.id.et, "");
                            }
                            // The phone field uses numeric input; setTextChangedListener caps its
                            // length at 13.
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            editText.setSelection(editText.getText().length());
                            break;
                        case "eventTitle": {
                            holder.setTextHint(R.id.et, "问题名称（不超过20个汉字）");//设置hint
                            if (fieldBean.fieldValue != null) {
                                holder.setText(R.id.et, fieldBean.fieldValue.toString());//赋值
                            } else {
                                holder.setText(R.id.et, "");
                            }

                            //根据异常对象名称自动生成标题
                            if ("2".equals(mType)) {

                                for (int i = 0; i < mBeans.size(); i++) {
                                    if ("T_link_exception_message".equals(mBeans.get(i).cell_Type)) {
                                        //异常
                                        Map<String, Object> map = ((QueryCreateFieldsBean) mBeans.get(i).cell_Value).eventContent;
                                        if (map != null) {
                                            ExceptionMessagePointBean pointBean;
                                            // exceptionMessagePoint may be stored as the bean
                                            // itself, or as a map that holds the bean under the
                                            // same key again; any other shape gives null and
                                            // leaves obj_name as it was.
                                            if (map.get("exceptionMessagePoint") instanceof ExceptionMessagePointBean) {
                                                pointBean = (ExceptionMessagePointBean) (map.get("exceptionMessagePoint"));
                                            } else if (map.get("exceptionMessagePoint") instanceof Map) {
                                                pointBean = (ExceptionMessagePointBean) ((Map<?, ?>) map.get("exceptionMessagePoint")).get("exceptionMessagePoint");
                                            } else {
                                                pointBean = null;
                                            }
                                            if (pointBean != null) {
                                                //异常对象
                                                if (pointBean.obj_msg != null) {
                                                    //对象名称
                                                    if (pointBean.obj_msg.obj_name != null) {
                                                        obj_name = pointBean.obj_msg.obj_name;
                                                    }
                                                }

                                            }
                                        }

                                    }
                                }

                                // For example, obj_name "Pump 3" gives "Pump 3：异常" on the two
                                // configured servers and "Pump 3数据异常" elsewhere; an empty obj_name
                                // gives just the suffix.
                                StringBuilder buffer = new StringBuilder();
                                // The suffix depends on whether Constant.NewServerIP contains
                                // either of two fixed hosts.
                                if (Constant.NewServerIP.contains("203.0.113.1") || Constant.NewServerIP.contains("203.0.113.2")) {
                                    if (!TextUtils.isEmpty(obj_name)) {
                                        buffer.append(obj_name);
                                    }
                                    buffer.append("：异常");
                                } else {
                                    if (!TextUtils.isEmpty(obj_name)) {
                                        buffer.append(obj_name);
                                    }
                                    buffer.append("数据异常");
                                }
                                // Written once per adapter, so rebinds after the user edits the
                                // title fall back to fieldValue above.
                                if (isFirstTitle) {
                                    holder.setText(R.id.et, buffer.toString());//赋值
                                    isFirstTitle = false;
                                }
                            }


                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                            editText.setSelection(editText.getText().length());

                        }
                        break;
                        // An unknown key shows an error hint with the field name and sets no text.
                        default:
                            holder.setTextHint(R.id.et, "后台返回有误" + fieldBean.fieldName);//设置hint
                            break;
                    }
                } else if ("0".equals(fieldBean.createEditFlag)) {    //0不可编辑，1可编辑
                    //设置hint
                    switch (fieldBean.returnFieldKey) {
                        case "eventTitle"://问题标题
                            holder.setTextHint(R.id.et, "问题名称（不超过20个汉字）（不可编辑）");//设置hint
                            holder.setEditEnable(R.id.et, false);//禁止编辑
                            if (fieldBean.fieldValue != null) {
                                holder.setText(R.id.et, fieldBean.fieldValue.toString());//赋值
                            } else {
                                holder.setText(R.id.et, "");
                            }
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                            editText.setSelection(editText.getText().length());
                            break;
                        case "contactPerson"://联系人
                            holder.setTextHint(R.id.et, "请输入联系人（不可编辑）");//设置hint
                            holder.setEditEnable(R.id.et, false);//禁止编辑
                            if (fieldBean.fieldValue != null) {
                                holder.setText(R.id.et, fieldBean.fieldValue.toString());//赋值
                            } else {
                                holder.setText(R.id.et, "");
                            }
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                            editText.setSelection(editText.getText().length());
                            break;
                        case "contactPhone"://联系电话
                            holder.setTextHint(R.id.et, "请输入联系电话（不可编辑）");//设置hint
                            holder.setEditEnable(R.id.et, false);//禁止编辑
                            if (fieldBean.fieldValue != null) {
                                holder.setText(R.id.et, fieldBean.fieldValue.toString());//赋值
                            } else {
                                holder.setText(R.id.et, "");
                            }
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            editText.setSelection(editText.getText().length());
                            break;
                        // The approval keys leave the text box as it is.
                        case "approvalPersonName"://审批人
                        case "approvalTime"://审批时间
                        case "approvalResult"://审批结果
                        case "approvalIdea"://审批意见
                            break;
                        default:
                            holder.setTextHint(R.id.et, "后台返回有误" + fieldBean.fieldName);//设置hint
                            break;

                    }
                }
            }
            break;
            case "T_textfile": {
                // The counter shows typed length against the 200-character cap set in
                // setTextChangedListener.
                TextView tvNum = ((TextView) holder.getView(R.id.tv_num));
                ((EditText) holder.getView(R.id.et_multiply)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // For example, 37 characters show "37/200".
                        tvNum.setText(s.toString().length() + "/200");
                    }
                });
                if ("1".equals(fieldBean.createRequireFlag)) {//0非必填，1必填
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    // Unlike the single-line row, a field that is not required hides the star with
                    // GONE.
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                if ("1".equals(fieldBean.createEditFlag)) {//0不可编辑，1可编辑
                    holder.setTextHint(R.id.et_multiply, "输入问题描述（不超过200个汉字）");//设置hint
                    // Text is written only when fieldValue is non-null; a null value leaves the
                    // box's current content.
                    if (fieldBean.fieldValue != null) {
                        EditText editText = (EditText) holder.getView(R.id.et_multiply);
                        holder.setText(R.id.et_multiply, fieldBean.fieldValue.toString());//赋值
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                        editText.setSelection(editText.getText().length());
                    }
                } else if ("0".equals(fieldBean.createEditFlag)) {
                    holder.setTextHint(R.id.et_multiply, "输入问题描述（不超过200个汉字）(不可编辑)");//设置hint
                    // A grey title marks the description as locked.
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));
                    holder.setEditEnable(R.id.et_multiply, false);//禁止编辑
                    if (fieldBean.fieldValue != null) {
                        EditText editText = (EditText) holder.getView(R.id.et_multiply);
                        holder.setText(R.id.et_multiply, fieldBean.fieldValue.toString());//赋值
                        editText.setSelection(editText.getText().length());
                    }
                }
            }
            break;
            case "T_image": {
                // The "pictures" row uses the host activity's own image state; the
                // "completedPictures" row uses the injected nineImageHelper.
                if ("pictures".equals(fieldBean.returnFieldKey)) {
                    if ("1".equals(fieldBean.createRequireFlag)) {//0非必填，1必填
                        holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_must).setVisibility(View.GONE);
                    }
                    QuestionDescriptionViews quesDesView = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                    final ArrayList mList_image_keys;
                    if ("1".equals(fieldBean.createEditFlag)) {//0不可编辑，1可编辑
                        // setOnConfirm(..., true) makes the grid editable and rewrites the title
                        // with the new count, for example 3 images give "添加图片（3/9）"; nine is the
                        // ceiling shown.
                        if (mContext instanceof BaseMultiMediaActivity) {

                            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                            ((BaseMultiMediaActivity) mContext).setOnConfirm(size -> {
                                holder.setText(R.id.tv_title, "添加图片（" + size + "/9）");

                            }, true).setMultiMediaType(2, quesDesView, null);

                            // A remote order not loaded from drafts downloads its stored image
                            // keys once; the title count then comes from the confirm callback.
                            if ("2".equals(mType) && !isFromDraft) {//下载远程图片
                                mList_image_keys = (ArrayList) fieldBean.returnFieldValue;
                                if (!CommonUtils.IsNull(mList_image_keys) && isFirst) {
                                    ((BaseMultiMediaActivity) mContext).downloadImage(mList_image_keys);
                                }
                            } else {
                                // Other cases clear the image cache before downloading, so a
                                // reopened draft does not mix old cached images with its saved
                                // keys, and they write the count immediately.
                                mList_image_keys = (ArrayList) fieldBean.returnFieldValue;
                                if (!CommonUtils.IsNull(mList_image_keys) && isFirst) {
                                    ((BaseMultiMediaActivity) mContext).clearImageCache();
                                    ((BaseMultiMediaActivity) mContext).downloadImage(mList_image_keys);
                                    holder.setText(R.id.tv_title, "添加图片（" + mList_image_keys.size() + "/9）");
                                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                                }
                            }
                        }
                        // Cleared even when the host is not a BaseMultiMediaActivity, so the
                        // download guard still ends after the first bind.
                        isFirst = false;

                    } else if ("0".equals(fieldBean.createEditFlag)) {
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));
                        ((BaseMultiMediaActivity) mContext).setOnConfirm(size -> holder.setText(R.id.tv_title, "添加图片（" + size + "/9）"), false)//显示图片可以放大
                                .setMultiMediaType(2, quesDesView, null);
                    }
                } else if ("completedPictures".equals(fieldBean.returnFieldKey)) {
                    // Resets the title to zero only until the first editable bind; after that the
                    // confirm callback keeps the count.
                    if (isFirstComPic) {
                        holder.setText(R.id.tv_title, "完工照片（0/9）");
                    }
                    if ("1".equals(fieldBean.createRequireFlag)) {//0非必填，1必填
                        holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_must).setVisibility(View.GONE);
                    }
                    QuestionDescriptionViews quesDesView = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                    final ArrayList mList_image_keys;
                    // isStatus ends true only when at least one material or tool row exists and
                    // all of them are empty; the first non-empty one forces false and stops the
                    // loop.
                    boolean isStatus = false;

                    for (Universal_Cell_Class model : mBeans) {
                        QueryCreateFieldsBean fieldsBean = (QueryCreateFieldsBean) model.cell_Value;
                        // Rows are matched by either fieldKey or returnFieldKey, so materials and
                        // tools count whichever key carries the name.
                        if ("inventory_material".equals(fieldsBean.fieldKey) || "inventory_material".equals(fieldsBean.returnFieldKey) || "inventory_tools".equals(fieldsBean.fieldKey) || "inventory_tools".equals(fieldsBean.returnFieldKey)) {
                            if (!CommonUtils.IsNull(fieldsBean.returnFieldValue)) {
                                isStatus = false;
                                break;
                            }
                            isStatus = true;
                        }

                    }
                    // For example, one chosen material makes isStatus false and the photos
                    // read-only; a form with no material or tool rows also gets read-only photos.
                    if (isStatus && "1".equals(fieldBean.createEditFlag)) {//0不可编辑，1可编辑
                        quesDesView.setEnabled(true);
                        if (mContext instanceof BaseMultiMediaActivity) {
                            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                            // After each change the callback posts notifyDataSetChanged, so the
                            // material and tool rows re-check their isEdit against the new photo
                            // keys; posting runs the refresh after the current callback.
                            nineImageHelper.setOnConfirm(size -> {
                                holder.setText(R.id.tv_title, "完工照片（" + size + "/9）");
                                //更新附件删除
                                quesDesView.post(() -> notifyDataSetChanged());
                            }, true).setMultiMediaType(2, quesDesView, null);

                            // Same download rules as the pictures row, but guarded by
                            // isFirstComPic and run through nineImageHelper.
                            if (mType.equals("2") && !isFromDraft) {//下载远程图片
                                mList_image_keys = (ArrayList) fieldBean.returnFieldValue;
                                if (!CommonUtils.IsNull(mList_image_keys) && isFirstComPic) {
                                    nineImageHelper.downloadImage(mList_image_keys);
                                }
                            } else {
                                mList_image_keys = (ArrayList) fieldBean.returnFieldValue;
                                if (!CommonUtils.IsNull(mList_image_keys) && isFirstComPic) {
                                    nineImageHelper.clearImageCache();
                                    nineImageHelper.downloadImage(mList_image_keys);
                                    holder.setText(R.id.tv_title, "完工照片（" + mList_image_keys.size() + "/9）");
                                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                                }
                            }
                        }
                        isFirstComPic = false;
                    } else {
                        // nineImageHelper is used without a null check here, so any form with a
                        // completedPictures row needs a helper.
                        quesDesView.setEnabled(false);
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));
                        nineImageHelper.setOnConfirm(size -> holder.setText(R.id.tv_title, "完工照片（" + size + "/9）"), false)
                                .setMultiMediaType(2, quesDesView, null);
                    }

                }
            }
            break;
            case "T_object": {
                if ("1".equals(fieldBean.createRequireFlag)) {//0非必填，1必填
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                // Both branches build the same chip list; the read-only one also hides the add
                // icon.
                if ("1".equals(fieldBean.createEditFlag)) {//0不可编辑，1可编辑
                    WordWrapView wordWrapView = ((WordWrapView) holder.getView(R.id.wordWrapView));
                    // Registers btn_addObj with the base adapter, so a tap reaches
                    // onSingleViewClick with this row's position.
                    holder.setClickListener(R.id.btn_addObj);
                    final List<Universal_Cell_Class> objectBeen = new ArrayList<>();
                    // returnFieldValue must be an ArrayList of maps holding an "obj_name" string,
                    // because refreshWordWrapView and changedUIValue read that key.
                    final ArrayList<Object> objList = (ArrayList<Object>) fieldBean.returnFieldValue;
                    if (!CommonUtils.IsNull(objList)) {
                        for (int i = 0; i < objList.size(); i++) {
                            // Each object is wrapped in a Universal_Cell_Class so that chip index
                            // i matches index i in returnFieldValue.
                            Universal_Cell_Class be = new Universal_Cell_Class();
                            Object object = objList.get(i);
                            be.set_Cell_Value(object);
                            objectBeen.add(be);
                        }
                        wordWrapView.setVisibility(View.VISIBLE);
                    } else {
                        wordWrapView.setVisibility(View.GONE);
                    }
                    // Runs even for an empty list, so chips left in a recycled view are cleared.
                    refreshWordWrapView(wordWrapView, objectBeen, fieldBean);
                } else if ("0".equals(fieldBean.createEditFlag)) {  //0不可编辑，1可编辑
                    WordWrapView wordWrapView = ((WordWrapView) holder.getView(R.id.wordWrapView));
                    // Only the add icon is hidden; the chips still get their delete handlers from
                    // refreshWordWrapView.
                    holder.getView(R.id.im_add_object).setVisibility(View.GONE);
                    holder.setClickListener(R.id.btn_addObj);
                    final List<Universal_Cell_Class> objectBeen = new ArrayList<>();
                    final ArrayList<Object> objList = (ArrayList<Object>) fieldBean.returnFieldValue;
                    if (!CommonUtils.IsNull(objList)) {
                        for (int i = 0; i < objList.size(); i++) {
                            Universal_Cell_Class be = new Universal_Cell_Class();
                            Object object = objList.get(i);
                            be.set_Cell_Value(object);
                            objectBeen.add(be);
                        }
                        wordWrapView.setVisibility(View.VISIBLE);
                    } else {
                        wordWrapView.setVisibility(View.GONE);
                    }
                    refreshWordWrapView(wordWrapView, objectBeen, fieldBean);
                }
            }
            break;
            case "T_link_exception_message": {

                if ("1".equals(fieldBean.createEditFlag)) {//0不可编辑，1可编辑

                    // The exception row is built only when editable; with createEditFlag "0" its
                    // RecyclerView keeps whatever it held before.
                    Map<String, Object> map = fieldBean.eventContent;
                    ExceptionMessagePointBean pointBean = null;
                    if (map != null) {
                        if (map.get("exceptionMessagePoint") instanceof ExceptionMessagePointBean) {
                            pointBean = (ExceptionMessagePointBean) (map.get("exceptionMessagePoint"));
                        } else if (map.get("exceptionMessagePoint") instanceof Map) {
                            // Handles the nested form, where the stored map holds the bean under
                            // the same key again.
                            pointBean = (ExceptionMessagePointBean) ((Map<?, ?>) map.get("exceptionMessagePoint")).get("exceptionMessagePoint");
                        }
                        // Serialising the extracted bean, or else the stored exceptionMessagePoint,
                        // and parsing it back gives an ExceptionMessagePointBean whether the map
                        // held a bean or a Gson LinkedTreeMap. The result replaces whatever
                        // pointBean held.
                        String json = gson.toJson(pointBean != null ? pointBean : map.get("exceptionMessagePoint"));
                        pointBean = gson.fromJson(json, ExceptionMessagePointBean.class);
                        // Copies the object name into the shared obj_name field, which the title
                        // row reads on its next bind.
                        if (pointBean != null) {
                            //异常对象
                            if (pointBean.obj_msg != null) {
                                //对象名称
                                if (pointBean.obj_msg.obj_name != null) {
                                    obj_name = pointBean.obj_msg.obj_name;
                                }
                            }

                        }
                    }
                    // The view model gets a mapper from a cell type string to a view type int;
                    // viewType is ignored. For example, Constant.Cell_Read maps to 6, and any
                    // unlisted string falls back to 2, the normal list cell.
                    final EventExceptionInfoViewModel mViewModel = new EventExceptionInfoViewModel((selfMsgModel, viewType) -> ((java.util.function.ToIntFunction<String>) type -> {
                        switch (type) {
                            //自定义表单
                            case Constant.T_diy_check_table:
                                return 0;
                            //自定义对象
                            case Constant.T_diy_obj:
                                return 1;
                            //常规list显示cell
                            case Constant.Cell_Normal_show_list:
                                return 2;
                            //富文本数据cell
                            case Constant.T_richTextEditor:
                                return 3;
                            //输入cell
                            case Constant.Cell_Nomal_Enter:
                                return 4;
                            //输入cell整数
                            case Constant.Cell_Nomal_Enter_integer:
                                return 5;
                            //只读cell
                            case Constant.Cell_Read:
                                return 6;
                            //日期选择器cell
                            case Constant.Cell_Nomal_Data_picker:
                                return 7;
                            //普通图片上传
                            case Constant.Cell_pic:
                                return 8;
                            //语音去附件
                            case Constant.T_voice:
                                return 9;
                            //取文件去
                            case "TYPE_File":
                                return 10;
                            case Constant.Cell_StartAndEndTIme:
                                return 11;
                        }
                        return 2;
                    }).applyAsInt(selfMsgModel), (CreateNewCheckActivity) mContext);
                    // A new view model is built and filled from pointBean on every bind;
                    // data_Array then feeds the nested adapter.
                    mViewModel.initData(pointBean);
                    RecyclerView exceptionRV = (RecyclerView) holder.getView(R.id.exceptionRV);
                    exceptionRV.setLayoutManager(new LinearLayoutManager(mContext));
                    // The nested adapter plays media through the host activity's mMediaManager.
                    exceptionRV.setAdapter(new EventExceptionInfoRVAdapter(mContext, mViewModel.data_Array, ((CreateNewCheckActivity) mContext).mMediaManager));
                }
            }
            break;
            case "T_voice": {
                // Same required-star rule as the other media rows.
                if ("1".equals(fieldBean.createRequireFlag)) {//0非必填，1必填
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                QuestionDescriptionViews quesDesView = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                final ArrayList<RecordBean> mList_records;
                if ("1".equals(fieldBean.createEditFlag)) {//0不可编辑，1可编辑
                    if (mContext instanceof BaseMultiMediaActivity) {
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                        ((BaseMultiMediaActivity) mContext).setMultiMediaType(1, quesDesView, commonMediaBottomButtonView);

                        // Remote orders not loaded from drafts assume returnFieldValue already
                        // holds RecordBean objects; they append them to the host's list once, then
                        // re-run setup so the view shows them.
                        if (mType.equals("2") && !isFromDraft) {
                            mList_records = (ArrayList<RecordBean>) fieldBean.returnFieldValue;
                            if (!CommonUtils.IsNull(mList_records) && isFirstVoice) {
                                ((BaseMultiMediaActivity) mContext).mList_records.addAll(mList_records);
                                ((BaseMultiMediaActivity) mContext).setMultiMediaType(1, quesDesView, commonMediaBottomButtonView);
                            }
                        } else {
                            // Draft or local data may hold Gson LinkedTreeMap entries, which are
                            // converted field by field; a RecordBean list is used as it is, and
                            // any other shape yields an empty list.
                            ArrayList<RecordBean> list = new ArrayList<>();
                            ArrayList<?> temp = (ArrayList<?>) fieldBean.returnFieldValue;
                            // 判断实体类型
                            if (!CommonUtils.IsNull(temp) && temp.get(0) instanceof LinkedTreeMap) {
                                ArrayList<LinkedTreeMap<String, Object>> lists = (ArrayList<LinkedTreeMap<String, Object>>) fieldBean.returnFieldValue;
                                if (!CommonUtils.IsNull(lists))
                                    // 转化实体类型
                                    for (int i = 0; i < lists.size(); i++) {
                                        RecordBean item = new RecordBean();
                                        // duration, path and key are read with toString and
                                        // isUpload is cast to Boolean, so each map entry needs all
                                        // four keys.
                                        item.duration = lists.get(i).get("duration").toString();
                                        item.path = lists.get(i).get("path").toString();
                                        item.isUpload = (Boolean) lists.get(i).get("isUpload");
                                        item.key = lists.get(i).get("key").toString();
                                        list.add(item);
                                    }
                            } else if (!CommonUtils.IsNull(temp) && temp.get(0) instanceof RecordBean) {
                                list = (ArrayList<RecordBean>) fieldBean.returnFieldValue;
                            }

                            mList_records = list;
                            // Appending only on the first bind keeps rebinds from duplicating
                            // recordings in the host's mList_records.
                            if (!CommonUtils.IsNull(mList_records) && isFirstVoice) {
                                ((BaseMultiMediaActivity) mContext).mList_records.addAll(mList_records);
                                holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                            }
                        }
                    }
                    // Cleared after the first editable bind whatever data was found.
                    isFirstVoice = false;
                } else if ("0".equals(fieldBean.createEditFlag)) {
                    // The read-only branch casts mContext unchecked and shows the recordings
                    // without edit controls.
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));
                    ((BaseMultiMediaActivity) mContext).setOnlyReadMediaType(1, quesDesView, null, null);
                }
            }
            break;
            case "T_video": {
                if ("1".equals(fieldBean.createRequireFlag)) {//0非必填，1必填
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                QuestionDescriptionViews quesDesView = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                // Hides the video label in the shared media view before either branch sets up the
                // player.
                quesDesView.setVideoTvGone();
                if ("1".equals(fieldBean.createEditFlag)) {//0不可编辑，1可编辑
                    if (mContext instanceof BaseMultiMediaActivity) {
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));

                        // Only one video is supported: just the first element becomes the host's
                        // video.
                        if (mType.equals("2") && !isFromDraft) {
                            ArrayList<Video> videos = (ArrayList<Video>) fieldBean.returnFieldValue;
                            if (!CommonUtils.IsNull(videos) && isFirstVideo) {
                                ((BaseMultiMediaActivity) mContext).video = videos.get(0);
                                ((BaseMultiMediaActivity) mContext).setVideo(quesDesView, ((BaseMultiMediaActivity) mContext).video, true);
                            }
                        } else {


                            ArrayList<Video> videos = new ArrayList<>();
                            ArrayList<?> temp = (ArrayList<?>) fieldBean.returnFieldValue;
                            // 判断实体类型
                            if (!CommonUtils.IsNull(temp) && temp.get(0) instanceof LinkedTreeMap) {

                                // Gson maps are converted using only their "key" and "pic"
                                // entries.
                                ArrayList<LinkedTreeMap<String, Object>> temp2 = (ArrayList<LinkedTreeMap<String, Object>>) fieldBean.returnFieldValue;
                                if (!CommonUtils.IsNull(temp2))
                                    for (int i = 0; i < temp2.size(); i++) {
                                        Video item = new Video();
                                        item.key = temp2.get(i).get("key").toString();
                                        item.pic = temp2.get(i).get("pic").toString();
                                        videos.add(item);
                                    }
                            } else if (!CommonUtils.IsNull(temp) && temp.get(0) instanceof Video) {
                                // With a Video list, only element 0 is taken.
                                videos.add(((ArrayList<Video>) fieldBean.returnFieldValue).get(0));
                            }


                            // The host's video is set only on the first bind, so later rebinds
                            // keep any video the user recorded or removed in between.
                            if (!CommonUtils.IsNull(videos) && isFirstVideo) {
                                ((BaseMultiMediaActivity) mContext).video = videos.get(0);
                                holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                            }
                        }

                        ((BaseMultiMediaActivity) mContext).setVideo(quesDesView, ((BaseMultiMediaActivity) mContext).video, true);
                    }
                    isFirstVideo = false;
                } else if ("0".equals(fieldBean.createEditFlag)) {
                    // Read-only rows show the player without a video.
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));
                    ((BaseMultiMediaActivity) mContext).setVideo(quesDesView, null, true);
                }
            }
            break;
            case "T_selfRepair": {
                LinearLayout rbSelfRepair = (LinearLayout) holder.getView(R.id.rb_self_repair);
                LinearLayout rbOtherRepair = (LinearLayout) holder.getView(R.id.rb_other_repair);
                ImageView otherIV = (ImageView) holder.getView(R.id.rb_other_repair_iv);
                TextView otherTV = (TextView) holder.getView(R.id.rb_other_repair_tv);
                ImageView selfIV = (ImageView) holder.getView(R.id.rb_self_repair_iv);
                TextView selfTV = (TextView) holder.getView(R.id.rb_self_repair_tv);
                // Icon state follows returnFieldValue: "1" checks self-repair, "0" checks other
                // repair, and any other value leaves the icons as the recycled view had them.
                if ("1".equals(fieldBean.returnFieldValue)) {
                    selfIV.setImageResource(R.mipmap.checked_multiple);
                    otherIV.setImageResource(R.mipmap.uncheck);
                } else if ("0".equals(fieldBean.returnFieldValue)) {
                    selfIV.setImageResource(R.mipmap.uncheck);
                    otherIV.setImageResource(R.mipmap.checked_multiple);
                }
                if ("1".equals(fieldBean.createEditFlag)) {
                    // A tap writes the choice into both fieldValue and returnFieldValue and
                    // reports it; the icons are not changed here and follow returnFieldValue on
                    // the next bind.
                    rbSelfRepair.setOnClickListener(view -> {
                        if (selfRepairFlag != null) {
                            fieldBean.fieldValue = "1";
                            fieldBean.returnFieldValue = "1";
                            selfRepairFlag.onSelfRepairFlag("1");
                        }
                    });
                    rbOtherRepair.setOnClickListener(view -> {
                        if (selfRepairFlag != null) {
                            fieldBean.fieldValue = "0";
                            fieldBean.returnFieldValue = "0";
                            selfRepairFlag.onSelfRepairFlag("0");
                        }
                    });
                    // Re-enables both options, because a recycled read-only row may have disabled
                    // them.
                    rbSelfRepair.setEnabled(true);
                    selfTV.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    rbOtherRepair.setEnabled(true);
                    otherTV.setTextColor(mContext.getResources().getColor(R.color.black_272727));

                } else if ("0".equals(fieldBean.createEditFlag)) {
                    rbSelfRepair.setEnabled(false);
                    selfTV.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                    rbOtherRepair.setEnabled(false);
                    otherTV.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                }
            }
            break;
            // All picker-style types share layout 1; this code only shows the label, the hint and
            // the current text, and the picking happens outside this adapter.
            case "T_time"://开始时间
            case "T_item_time_begin"://开始时间
            case "T_item_time_end"://结束时间
            case "T_date"://选择日期类型
            case "T_item_tree"://选择树形结构
            case "T_item_tree_multiple"://选择树形结构(多选)
            case "T_item_map"://选择地图坐标
            case "T_item_message": {//选择对象类型、点位类型
                if ("1".equals(fieldBean.createEditFlag)) {//0不可编辑，1可编辑
                    holder.setTextNotNull(R.id.tv_left, fieldBean.fieldName);
                    holder.setTextHint(R.id.tv_right, "选择" + fieldBean.fieldName);//设置hint
                    // false shows the right arrow for editable pickers; true hides it for locked
                    // ones.
                    holder.setRightIconGone(R.id.iv_right, false);
                    holder.setTextColor(R.id.tv_left, mContext.getResources().getColor(R.color.TextBlack_272727));
                } else if ("0".equals(fieldBean.createEditFlag)) {
                    //设置hint
                    holder.setTextNotNull(R.id.tv_left, fieldBean.fieldName);
                    holder.setTextHint(R.id.tv_right, "--");//设置hint
                    holder.setRightIconGone(R.id.iv_right, true);
                    holder.setTextColor(R.id.tv_left, mContext.getResources().getColor(R.color.gray_4D272727));
                }
                if (fieldBean.fieldValue != null) {
                    // The shown value comes from fieldValue, which holds the display text;
                    // returnFieldValue is not read here.
                    holder.setText(R.id.tv_right, fieldBean.fieldValue.toString());//赋值
                } else {
                    holder.setText(R.id.tv_right, "");//赋值
                }
                // The value text is black in both modes; only the label is greyed when locked.
                holder.setTextColor(R.id.tv_right, mContext.getResources().getColor(R.color.TextBlack_272727));
                //判空
                ListItemView listItemView = (ListItemView) holder.getView(R.id.root);
                // This layout's required star belongs to the ListItemView root rather than a
                // separate iv_must view.
                if ("1".equals(fieldBean.createRequireFlag)) {//0非必填，1必填
                    listItemView.setMustVisibility(View.VISIBLE);
                } else {
                    listItemView.setMustVisibility(View.INVISIBLE);
                }
            }
            break;
            case "T_file": {
                if ("1".equals(fieldBean.createRequireFlag)) {//0非必填，1必填
                    holder.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_must).setVisibility(View.GONE);
                }
                QuestionDescriptionViews quesDesView = (QuestionDescriptionViews) holder.getView(R.id.quesDesView);
                // The list is filled from returnFieldValue in both the editable and read-only
                // branches.
                ArrayList mList_files = new ArrayList<>();
                // A list whose first element is a map goes through the host's getAttachment
                // conversion; any other list is used as it is; null, empty or non-list values
                // leave an empty list.
                if (fieldBean.returnFieldValue instanceof List) {
                    if (((ArrayList<?>) fieldBean.returnFieldValue).size() > 0) {
                        if (((ArrayList<?>) fieldBean.returnFieldValue).get(0) instanceof Map) {
                            // The host must be a BaseMultiMediaActivity here, because the cast has
                            // no check.
                            mList_files = ((BaseMultiMediaActivity) mContext).getAttachment((ArrayList) fieldBean.returnFieldValue);
                        } else {
                            mList_files = (ArrayList) fieldBean.returnFieldValue;
                        }
                    }
                }
                if ("1".equals(fieldBean.createEditFlag)) {//0不可编辑，1可编辑
                    if (mContext instanceof BaseMultiMediaActivity) {
                        holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.TextBlack_272727));
                        ((BaseMultiMediaActivity) mContext).setOnAttaSize(size -> {
                            // The title shows the count out of four, for example 2 attachments
                            // give "上传文件（2/4）".
                            holder.setText(R.id.tv_title, "上传文件（" + size + "/4）");
                        }, true).setAttachment(quesDesView, mList_files);

                    }
                } else if ("0".equals(fieldBean.createEditFlag)) {
                    // false gives a view-only attachment list with the same count title.
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_4D272727));
                    ((BaseMultiMediaActivity) mContext).setOnAttaSize(size -> {
                        holder.setText(R.id.tv_title, "上传文件（" + size + "/4）");
                    }, false).setAttachment(quesDesView, mList_files);
                }
            }
            break;
            default:
                // Unknown cell types get the error layout (view type 0) and only log the position
                // and field name.
                MyLog.e("报错条目：" + holder.getCurrentPosition() + fieldBean.fieldName);
                break;

        }
    }


    /**
     * =================================
     * 刷新W对象标签数据
     * ================================
     */
    private void refreshWordWrapView(WordWrapView wordWrapView, List<Universal_Cell_Class> objectBeen, QueryCreateFieldsBean fieldBean) {
        // Clears all chips before rebuilding, so this method can be called again after each
        // deletion.
        wordWrapView.removeAllViews();
        for (int i = 0; i < objectBeen.size(); i++) {
            // Inflated with a null parent, so the chip layout's own root size is used without
            // parent layout params.
            View chapterView = LayoutInflater.from(mContext).inflate(R.layout.common_event_t_diy_obj, null);
            chapterView.setTag(i);
            final TextView textView = ((TextView) chapterView.findViewById(R.id.tv_objName));
            // Caps the name width at screen width minus 124dp; for example, 1080px at density 3
            // gives 1080 − 372 = 708px.
            textView.setMaxWidth(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 124));
            // Every cell_Value must be a Map whose "obj_name" is a String.
            textView.setText((String) ((Map<?, ?>) objectBeen.get(i).cell_Value).get("obj_name"));
            final int finalI = i;
            final ImageView deleteIv = ((ImageView) chapterView.findViewById(R.id.iv_delete));
            // Deletion removes index finalI from both lists, which were built in the same order,
            // then rebuilds the chips so the indices run from zero again; for example, deleting B
            // from A,B,C leaves A,C at indices 0 and 1.
            deleteIv.setOnClickListener(view -> {
                objectBeen.remove(finalI);
                ((ArrayList<Object>) fieldBean.returnFieldValue).remove(finalI);
                // Recomputes the joined display text before rebuilding, so fieldValue matches the
                // remaining objects.
                changedUIValue(fieldBean);
                refreshWordWrapView(wordWrapView, objectBeen, fieldBean);
            });
            wordWrapView.addView(chapterView);
        }
    }

    /**
     * Joins every object's obj_name with "、" into fieldValue, with no trailing separator; for
     * example, A, B, C give "A、B、C". A null or empty list gives "".
     */
    private void changedUIValue(QueryCreateFieldsBean fieldBean) {
        if (fieldBean.returnFieldValue != null) {
            if (!CommonUtils.IsNull((ArrayList<Object>) fieldBean.returnFieldValue)) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < ((ArrayList<Object>) fieldBean.returnFieldValue).size(); i++) {

                    // The separator is skipped when i equals size − 1, the last element.
                    buffer.append((String) ((Map<?, ?>) ((ArrayList<Object>) fieldBean.returnFieldValue).get(i)).get("obj_name")).append((((ArrayList<Object>) fieldBean.returnFieldValue).size() - 1 == i) ? "" : "、");
                }
                fieldBean.fieldValue = buffer.toString();
            } else {
                fieldBean.fieldValue = "";
            }
        } else {
            fieldBean.fieldValue = "";
        }
    }


    /**
     * Called with each holder's views; each watcher finds its row through
     * holder.getCurrentPosition when text changes, so a recycled holder writes into the row it
     * currently shows.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setTextChangedListener(final ViewHolder holder, View convertView) {
        // 编辑框动态监听
        final EditText et = ((EditText) holder.getView(R.id.et));
        // Null when the row's layout has no et view; only single-line text rows have one.
        if (et != null) {

            // 设置编辑框长度的监听
            final TextWatchMaxLengthListener textWatch = new TextWatchMaxLengthListener(et, 20, null, mContext);
            // Each change writes the text into both fieldValue and returnFieldValue. The cap
            // changes afterwards: 13 for contactPhone, 20 otherwise, so it applies to the next
            // input. In a phone row the first edit still runs under 20.
            textWatch.setUpdateListener(str -> {
                QueryCreateFieldsBean model = (QueryCreateFieldsBean) mBeans.get(holder.getCurrentPosition()).cell_Value;
                model.fieldValue = str;
                model.returnFieldValue = str;

                if ("contactPhone".equals(model.returnFieldKey)) {
                    textWatch.maxLen = 13;
                } else {
                    textWatch.maxLen = 20;
                }
            });
            et.addTextChangedListener(textWatch);

        }

        // 编辑框动态监听
        final EditText et_mutiply = ((EditText) holder.getView(R.id.et_multiply));
        // Null unless the row is the multi-line description.
        if (et_mutiply != null) {

            // From seven lines up, the box keeps vertical drags for its own scrolling instead of
            // the list taking them.
            solveScrollConflict(et_mutiply, 7);

            // 设置编辑框长度的监听
            final TextWatchMaxLengthListener textWatch = new TextWatchMaxLengthListener(et_mutiply, 200, null, mContext);
            textWatch.setUpdateListener(str -> {
                QueryCreateFieldsBean model = (QueryCreateFieldsBean) mBeans.get(holder.getCurrentPosition()).cell_Value;
                model.fieldValue = str;
                model.returnFieldValue = str;
            });
            et_mutiply.addTextChangedListener(textWatch);

        }

    }

    /**
     * maxLines is compared with the current line count on every touch event, so the behaviour
     * changes as text is typed or deleted.
     */
    private void solveScrollConflict(EditText et, int maxLines) {
        et.setOnTouchListener((v, event) -> {
            boolean flag;
            // 根据需求判断是否满足
            flag = et.getLineCount() >= maxLines;
            // The request goes to the direct parent, which passes it up through each ancestor
            // ViewGroup.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 按下
                v.getParent().requestDisallowInterceptTouchEvent(flag);// 达到最大行数时由编辑框自身处理滚动
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // 移动
                v.getParent().requestDisallowInterceptTouchEvent(flag);// 达到最大行数时由编辑框自身处理滚动
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // 抬起
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText handle the touch normally, for cursor placement
            // and its own scrolling.
            return false;
        });
    }

    /**
     * The int returned here is the key getItemLayoutId uses to pick a layout, so the two switches
     * must agree.
     */
    @Override
    public int getItemViewType(int position) {
        String type = mBeans.get(position).cell_Type;
        // The image layout depends on returnFieldKey, so cell_Value is read here as well as
        // cell_Type.
        QueryCreateFieldsBean bean = (QueryCreateFieldsBean) mBeans.get(position).cell_Value;
        switch (type) {
            case "T_file":
                return 6;
            case "T_item_time_begin"://开始时间
            case "T_item_time_end"://结束时间
            case "T_time"://开始时间
            case "T_date"://选择日期类型
            case "T_item_tree"://选择树形结构
            case "T_item_tree_multiple"://选择树形结构(多选)
            case "T_item_map"://选择地图坐标
            case "T_item_message"://选择对象类型、点位类型
                return 1;
            case "T_text":
                return 2;
            case "T_textfile":
                return 3;
            case "T_object":
                return 4;
            case "T_image": {
                // "pictures" gets the upload-image layout and "completedPictures" gets the
                // completion-photo layout.
                if ("pictures".equals(bean.returnFieldKey)) {
                    return 5;
                } else if ("completedPictures".equals(bean.returnFieldKey)) {
                    return 13;
                }
            }
            // An image row with any other key leaves the switch and gets 6, the file layout.
            break;
            case "T_link_exception_message":
                return 7;
            case "T_voice":
                return 8;
            case "T_video":
                return 9;
            case "T_selfRepair":
                return 10;
            case "T_materials":
                return 11;
            case "T_tools":
                return 12;
            default:
                // Unknown types return 0, which getItemLayoutId has no case for, so they get the
                // error layout.
                return 0;
        }
        return 6;

    }


    @Override
    protected int getItemLayoutId(int viewType) {
        // Any value outside 1–13, including 0, falls through to the error layout.
        switch (viewType) {
            case 1://开始时间 结束时间 选择日期类型 选择树形结构 选择地图坐标 选择对象类型、点位类型
                return R.layout.common_event_t_item_tree_from;
            case 2://单行输入（标题、联系人、联系电话）
                return R.layout.common_event_t_text;
            case 3://问题描述（200字以内）
                return R.layout.common_event_t_textfile;
            case 4://选择点位/设备
                return R.layout.common_event_t_object;
            case 5://上传图片
                return R.layout.common_event_t_image;
            case 6://上传文件
                return R.layout.common_event_t_file;
            case 7://异常信息
                return R.layout.common_event_exception_info;
            case 8://语音
                return R.layout.common_event_t_voice;
            case 9://视频
                return R.layout.common_event_t_video;
            case 10://是否自主修复
                return R.layout.common_event_t_selfrepair;
            case 11://物料
                return R.layout.common_event_t_materials;
            case 12://工具
                return R.layout.common_event_t_tools;
            case 13://完工图片
                return R.layout.common_event_t_images;
        }
        return R.layout.common_event_error;    //报错条目
    }


    @Override
    protected void onSingleViewClick(View v, int position) {
        // Only the add-object button is handled; the position tells the host which object row to
        // refresh.
        if (mListener != null && v.getId() == R.id.btn_addObj) {//点击添加对象
            mListener.onRefreshObject(position);
        }
    }


    /**
     * Triggers a full rebind so the material row shows or hides its error strip.
     */
    public void setMaterialNull(boolean materialNull) {
        this.materialNull = materialNull;
        notifyDataSetChanged();
    }

    /**
     * Triggers a full rebind so the tool row shows or hides its error strip.
     */
    public void setToolNull(boolean toolNull) {
        this.toolNull = toolNull;
        notifyDataSetChanged();
    }

    /**
     * =================================
     * 刷新对象点击事件
     * ================================
     */
    public interface onItemClickListener {
        //刷新对象
        void onRefreshObject(int position);
    }


    /**
     * Without a listener, self-repair taps leave the bean unchanged.
     */
    public void setOnSelfRepairFlag(SelfRepairFlag selfRepairFlag) {
        this.selfRepairFlag = selfRepairFlag;
    }

    /**
     * Without a listener, deletions in the nested lists are not reported to the host.
     */
    public void setOndeleteMaterial(DeleteMaterial deleteMaterial) {
        this.deleteMaterial = deleteMaterial;
    }

    public interface SelfRepairFlag {
        /**
         * Receives "1" for self-repair or "0" for other repair, after the bean has been updated.
         */
        void onSelfRepairFlag(String fieldValue);
    }

    public interface DeleteMaterial {
        /**
         * type is "inventory_material" or "inventory_tools"; id and number come from the nested
         * list item.
         */
        void onDeleteMaterial(String id, String number, String type);
    }
}
