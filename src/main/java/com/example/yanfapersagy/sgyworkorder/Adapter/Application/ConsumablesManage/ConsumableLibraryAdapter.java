/*
 * Shows a selectable list of consumables, each row with a checkbox, thumbnail, name, count and
 * attribute labels, and stores ticked items in the shared SelectDataOperation singleton. The host
 * ConsumableLibraryActivity's jumpFrom picks the target list: "CreateOutboundOrderActivity" uses
 * the out-bound selection, while "CreateInboundOrderActivity" and "MaintenanceActivity" use the
 * in-bound one. Ticking a row copies the model into a request Consumables object. While isSearch
 * is true, additions and removals are mirrored in the search lists; otherwise they are reported to
 * the registered FloatingView. delToolListModel and clearToolListModelList let the caller undo
 * selections and redraw the rows.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableLibraryActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateinBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateoutBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.ConsumableDetailsModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 耗材列表
 */
public class ConsumableLibraryAdapter extends BaseRecyclerViewAdapter<ConsumableDetailsModel> {
    /**
     * Receives additions and removals made outside search mode; it may stay null, in which case
     * those events are not reported.
     */
    private FloatingView floatingView;
    /**
     * Out-bound items ticked while isSearch was true, kept alongside the singleton list rather
     * than instead of it.
     */
    public List<ReqCreateoutBoundOrder.Consumables> searchChooseOutConsumableDetailsList = new ArrayList<>();
    /**
     * In-bound counterpart of the list above, filled and emptied by the same search-mode rules.
     */
    public List<ReqCreateinBoundOrder.Consumables> searchChooseInConsumableDetailsList = new ArrayList<>();
    /**
     * Set by the caller; it decides whether checkbox changes go into the search lists or to
     * floatingView.
     */
    public boolean isSearch = false;
    /**
     * Assigned from outside. delToolListModel touches it only when it is non-empty, while
     * clearToolListModelList clears it unconditionally and so needs it to be set.
     */
    public ArrayList<ChuanZhiBean> floatingViewChuanZhiBeans;
    private ConsumableLibraryActivity consumableLibraryActivity;

    /**
     * True while bind code sets the checkbox state, so the change listener ignores that
     * programmatic change; a touch resets it to false so a real tap gets through.
     */
    private boolean noDoCheckedChangeListener;

    public ConsumableLibraryAdapter(Context context, List<ConsumableDetailsModel> beans) {
        super(context, beans);
        // Binding and both public helpers read jumpFrom and project_id through this reference, so
        // the adapter relies on being built with a ConsumableLibraryActivity context.
        if(mContext instanceof ConsumableLibraryActivity){
            consumableLibraryActivity = (ConsumableLibraryActivity) mContext;
        }
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, ConsumableDetailsModel consumableDetailsModel) {
        if (consumableDetailsModel != null) {
            CheckBox checkBox = holder.getView(R.id.cb_choose);
            checkBox.setTag(consumableDetailsModel.template_id);//防止CheckBox乱序重用

            //是否选中
            if ("CreateOutboundOrderActivity".equals(consumableLibraryActivity.jumpFrom)) {
                if (SelectDataOperation.getInstance().isCheckedForChooseOutConsumableDetail(consumableDetailsModel.template_id)) {
                    // A recycled holder still carries the previous row's change listener, and
                    // setChecked fires it. Raising the flag first stops that stale listener from
                    // adding or removing the previous row's item.
                    noDoCheckedChangeListener = true;
                    checkBox.setChecked(true);
                }else{
                    noDoCheckedChangeListener = true;
                    checkBox.setChecked(false);
                }
            }else if("CreateInboundOrderActivity".equals(consumableLibraryActivity.jumpFrom) || "MaintenanceActivity".equals(consumableLibraryActivity.jumpFrom)){
                if (SelectDataOperation.getInstance().isCheckedForChooseInConsumableDetail(consumableDetailsModel.template_id)) {
                    noDoCheckedChangeListener = true;
                    checkBox.setChecked(true);
                }else{
                    noDoCheckedChangeListener = true;
                    checkBox.setChecked(false);
                }
            }

            //checkBox点击监听
            checkBox.setOnTouchListener((v, event) -> {
                noDoCheckedChangeListener = false;
                return false;
            });

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (noDoCheckedChangeListener) {
                    return;
                }
                // The change is acted on only when the checkbox's tag still equals this row's
                // template_id.
                if (consumableDetailsModel.template_id.equals(checkBox.getTag())) {
                    if (isChecked) {
                        if ("CreateOutboundOrderActivity".equals(consumableLibraryActivity.jumpFrom)) {
                            // Consumables is an inner class, so an outer request object is created
                            // only to instantiate it.
                            ReqCreateoutBoundOrder creatorderRequest = new ReqCreateoutBoundOrder();
                            ReqCreateoutBoundOrder.Consumables cooumables = creatorderRequest.new Consumables();
                            cooumables.consumable_material_id = consumableDetailsModel.consumable_material_id;
                            cooumables.project_template_id = consumableDetailsModel.project_template_id;
                            cooumables.template_id = consumableDetailsModel.template_id;
                            cooumables.name = consumableDetailsModel.name;
                            cooumables.code = consumableDetailsModel.code;
                            cooumables.unit = consumableDetailsModel.unit;
                            cooumables.type = consumableDetailsModel.type;
                            cooumables.brand = consumableDetailsModel.brand;
                            cooumables.picture = consumableDetailsModel.picture;
                            cooumables.specification = consumableDetailsModel.specification;
                            cooumables.physical_count = consumableDetailsModel.physical_count;

                            // The item is added only if the list does not already contain it, so
                            // whether a duplicate is caught depends on how Consumables defines
                            // equality.
                            if(!SelectDataOperation.getInstance().getChooseOutConsumableDetailList().contains(cooumables)){
                                SelectDataOperation.getInstance().getChooseOutConsumableDetailList().add(cooumables);
                                // In search mode the floating view is not told; the pick is
                                // remembered in the search list instead.
                                if(isSearch){
                                    searchChooseOutConsumableDetailsList.add(cooumables);
                                }
                                if(!isSearch){
                                    if(floatingView != null){
                                        floatingView.onAddData(consumableDetailsModel);
                                    }
                                }
                            }
                        }else if("CreateInboundOrderActivity".equals(consumableLibraryActivity.jumpFrom) || "MaintenanceActivity".equals(consumableLibraryActivity.jumpFrom)){
                            // In-bound entries copy unit_price, supplier and goods_shelf, which
                            // the out-bound copy lacks, but not consumable_material_id.
                            ReqCreateinBoundOrder createinBoundOrder = new ReqCreateinBoundOrder();
                            ReqCreateinBoundOrder.Consumables cooumables = createinBoundOrder.new Consumables();
                            cooumables.template_id = consumableDetailsModel.template_id;
                            cooumables.project_template_id = consumableDetailsModel.project_template_id;
                            cooumables.name = consumableDetailsModel.name;
                            cooumables.code = consumableDetailsModel.code;
                            cooumables.unit_price = consumableDetailsModel.unit_price;
                            cooumables.type = consumableDetailsModel.type;
                            cooumables.brand = consumableDetailsModel.brand;
                            cooumables.specification = consumableDetailsModel.specification;
                            cooumables.supplier = consumableDetailsModel.supplier;
                            cooumables.unit = consumableDetailsModel.unit;
                            cooumables.picture = consumableDetailsModel.picture;
                            cooumables.goods_shelf = consumableDetailsModel.goods_shelf;
                            cooumables.physical_count = consumableDetailsModel.physical_count;

                            if(!SelectDataOperation.getInstance().getChooseInConsumableDetailList().contains(cooumables)){
                                SelectDataOperation.getInstance().getChooseInConsumableDetailList().add(cooumables);
                                if(isSearch){
                                    searchChooseInConsumableDetailsList.add(cooumables);
                                }
                                if(!isSearch){
                                    if(floatingView != null){
                                        floatingView.onAddData(consumableDetailsModel);
                                    }
                                }
                            }
                        }

                    }else{
                        if ("CreateOutboundOrderActivity".equals(consumableLibraryActivity.jumpFrom)) {
                            // Removal from the singleton goes by template_id, so no Consumables
                            // object needs to be rebuilt to untick a row.
                            SelectDataOperation.getInstance().removeChooseOutConsumableDetail(consumableDetailsModel.template_id);
                            if (isSearch) {
                                removeSearchChooseOutConsumableDetailsList(consumableDetailsModel.template_id);
                            }
                        }else if("CreateInboundOrderActivity".equals(consumableLibraryActivity.jumpFrom) || "MaintenanceActivity".equals(consumableLibraryActivity.jumpFrom)){
                            SelectDataOperation.getInstance().removeChooseInConsumableDetail(consumableDetailsModel.template_id);
                            if (isSearch) {
                                removeSearchChooseInConsumableDetailsList(consumableDetailsModel.template_id);
                            }
                        }

                        // As with adding, only the floating view hears about the removal outside
                        // search mode.
                        if(!isSearch){
                            if(floatingView != null){
                                floatingView.onDelData(consumableDetailsModel);
                            }
                        }
                    }
                }else{
                    LogUtils.e("fuyongle");
                }
            });

            ImageView imageView = holder.getView(R.id.iv_pic);
            // The template_id is stored under a separate tag key, so it does not overwrite any
            // other tag on the view.
            imageView.setTag(R.id.glide_iamgeview, consumableDetailsModel.template_id);
            if(consumableDetailsModel.template_id.equals(imageView.getTag(R.id.glide_iamgeview))){
                String url2 = "";
                // The thumbnail URL is ServerImageDown followed by a key taken from the first
                // element of the picture list.
                if (!CommonUtils.IsNull(consumableDetailsModel.picture)) {
                    if (consumableDetailsModel.picture instanceof List) {
                        List object = (List) consumableDetailsModel.picture;
                        // A map element supplies its "key" entry; a map without one loads nothing
                        // and leaves the URL empty.
                        if (object.get(0) instanceof Map) {
                            Map map = (Map) object.get(0);
                            if (map != null && map.get("key") != null) {
                                url2 = API.IP.ServerImageDown + (String) map.get("key");
                                GlideUtils.loadImageViewCornersByPathTwo(mContext, url2, imageView);
                            }
                        } else if (object.get(0) instanceof String) {
                            // A string element is first parsed as JSON with a "key" field. If
                            // parsing fails, the whole string is used as the key, so a plain
                            // "a.jpg" gives ServerImageDown + "a.jpg".
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject((String) object.get(0));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                url2 = API.IP.ServerImageDown + jsonObject.optString("key");
                                GlideUtils.loadImageViewCornersByPathTwo(mContext, url2, imageView);
                            } else {
                                url2 = API.IP.ServerImageDown + object.get(0);
                                GlideUtils.loadImageViewCornersByPathTwo(mContext, url2, imageView);
                            }
                        }
                    }
                } else {
                    // No picture shows the loading placeholder, and url2 stays empty for the
                    // preview click.
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.image_loading_icon));
                }

                // A final copy is needed for the lambda. The preview gets an empty URL when
                // picture was empty, was not a list, or held an element that yielded no key.
                final String url = url2;
                imageView.setOnClickListener(v -> LookBigPicActivity.launch((Activity) mContext, url, false));
            }else{
                LogUtils.e("fuyongla");
            }

            holder.setText(R.id.tv_name, consumableDetailsModel.name);

            if(!TextUtils.isEmpty(consumableDetailsModel.physical_count)){
                // Count and unit are joined with no space, so a count of "12" with unit "box"
                // shows "12box"; with no count the label is blank and the unit is not shown.
                holder.setText(R.id.tv_count, consumableDetailsModel.physical_count + consumableDetailsModel.unit);
            }else{
                holder.setText(R.id.tv_count, "");
            }
            // Each attribute label falls back to "--" when its field is empty or null.
            holder.setText(R.id.tv_one, "编码：" + (!TextUtils.isEmpty(consumableDetailsModel.code) ? consumableDetailsModel.code : "--"));
            holder.setText(R.id.tv_two, "类型：" + (!TextUtils.isEmpty(consumableDetailsModel.type_name) ? consumableDetailsModel.type_name : "--"));
            holder.setText(R.id.tv_three, "规格：" + (!TextUtils.isEmpty(consumableDetailsModel.specification) ? consumableDetailsModel.specification : "--"));
            holder.setText(R.id.tv_four, "单位：" + (!TextUtils.isEmpty(consumableDetailsModel.unit) ? consumableDetailsModel.unit : "--"));

            holder.getView(R.id.ll).setOnClickListener(v -> {
                // Tapping the row opens the detail screen with this item's template and warehouse
                // ids plus the host's jumpFrom and project_id.
                ConsumableDetailActivity.launch((Activity) mContext,
                        consumableDetailsModel.template_id,
                        consumableLibraryActivity.jumpFrom,
                        consumableDetailsModel.warehouse_id,
                        consumableLibraryActivity.project_id
                        );
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is one row type, so getItemLayoutId always returns the same layout.
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.out_bound_order_detail_item;
    }

    /**
     * Removes the first entry whose template_id matches. The break is needed because size was
     * captured before the removal, and continuing would index past the shortened list.
     */
    private void removeSearchChooseOutConsumableDetailsList(String template_id){
        int size = searchChooseOutConsumableDetailsList.size();

        for(int i = 0; i < size; i++){
            ReqCreateoutBoundOrder.Consumables consumables = searchChooseOutConsumableDetailsList.get(i);

            if(consumables.template_id.equals(template_id)){
                searchChooseOutConsumableDetailsList.remove(i);
                break;
            }
        }
    }

    /**
     * Same single-removal scan as above, over the in-bound search list.
     */
    private void removeSearchChooseInConsumableDetailsList(String template_id){
        int size = searchChooseInConsumableDetailsList.size();

        for(int i = 0; i < size; i++){
            ReqCreateinBoundOrder.Consumables cooumables = searchChooseInConsumableDetailsList.get(i);

            if(cooumables.template_id.equals(template_id)){
                searchChooseInConsumableDetailsList.remove(i);
                break;
            }
        }
    }


    /**
     * Undoes one selection named by the bean, passing its obj_id where the checkbox path passes a
     * template_id, and drops the bean from floatingViewChuanZhiBeans.
     */
    public void delToolListModel(ChuanZhiBean chuanZhiBean) {

        if(chuanZhiBean != null){
            if(!TextUtils.isEmpty(chuanZhiBean.obj_id)){
                if ("CreateOutboundOrderActivity".equals(consumableLibraryActivity.jumpFrom)) {
                    boolean bo = SelectDataOperation.getInstance().removeChooseOutConsumableDetail(chuanZhiBean.obj_id);
                    // Rows are redrawn only when the singleton actually held the item, so the
                    // unticked checkbox is refreshed on rebind.
                    if (bo) {
                        notifyDataSetChanged();
                    }
                }else if("CreateInboundOrderActivity".equals(consumableLibraryActivity.jumpFrom) || "MaintenanceActivity".equals(consumableLibraryActivity.jumpFrom)){
                    boolean bo = SelectDataOperation.getInstance().removeChooseInConsumableDetail(chuanZhiBean.obj_id);
                    if (bo) {
                        notifyDataSetChanged();
                    }
                }
            }

            if (!CommonUtils.IsNull(floatingViewChuanZhiBeans)) {
                // Removal here depends on how ChuanZhiBean defines equality.
                floatingViewChuanZhiBeans.remove(chuanZhiBean);
            }

        }

    }

    /**
     * Empties the whole selection for the current mode and the floating list, then redraws so
     * every checkbox rebinds as unticked.
     */
    public void clearToolListModelList() {
        if ("CreateOutboundOrderActivity".equals(consumableLibraryActivity.jumpFrom)) {
            SelectDataOperation.getInstance().clearChooseOutConsumableDetailList();
        }else if("CreateInboundOrderActivity".equals(consumableLibraryActivity.jumpFrom) || "MaintenanceActivity".equals(consumableLibraryActivity.jumpFrom)){
            SelectDataOperation.getInstance().clearChooseInConsumableDetailList();
        }
        floatingViewChuanZhiBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host to mirror additions and removals made outside search mode.
     */
    public interface FloatingView {
        void onAddData(ConsumableDetailsModel consumableDetailsModel);

        void onDelData(ConsumableDetailsModel consumableDetailsModel);
    }


    /**
     * Replaces any previously registered listener; passing null stops the notifications.
     */
    public void setOnFloatingView(FloatingView floatingView) {
        this.floatingView = floatingView;
    }

}
