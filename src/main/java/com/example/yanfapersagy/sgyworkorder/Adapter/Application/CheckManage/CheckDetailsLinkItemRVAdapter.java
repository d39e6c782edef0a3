/*
 * Turns a list of Map rows into one text cell each and routes taps on them to an
 * ItemClickListener. The constructor's viewType string picks one rendering branch in
 * onBindDataToView and the matching branch in onItemClick, and every row of an adapter uses the
 * same branch. The layout is chosen by whether the context is a WillDoCheckDetailsActivity. The
 * listener is taken from the context only when the context implements ItemClickListener. Taps do
 * nothing unless canEdit is true and that listener exists.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.WillDoCheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;
import java.util.Map;

public class CheckDetailsLinkItemRVAdapter extends BaseRecyclerViewAdapter<Map> {

    private boolean canEdit;
    private boolean isOrder;
    private String viewType;

    public CheckDetailsLinkItemRVAdapter(Context context, List<Map> beans, String viewType, boolean canEdit, boolean isOrder) {
        super(context, beans);
        if (context instanceof ItemClickListener) {
            mListener = (ItemClickListener) context;
        }
        this.viewType = viewType;
        this.canEdit = canEdit;
        this.isOrder = isOrder;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (mContext instanceof WillDoCheckDetailsActivity) {
            return R.layout.activity_check_details_link_item_two;
        } else {
            return R.layout.activity_check_details_link_item;

        }
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Map map) {
        Log.e("tag", "==========" + viewType + "==========" + viewType);
        // Object rows show "@" plus obj_name, a line break, then obj_code, with "--" when the code
        // is null or empty; for example name "A" and code "" gives "@A\n--".
        if (viewType.equals("M_link_Object")) {// 空间对象
            if (map.get("obj_name") != null) {
                StringBuffer buffer = new StringBuffer();
                buffer.append("@" + map.get("obj_name").toString());
                buffer.append("\n");
                if (map.get("obj_code") != null) {
                    String f = map.get("obj_code").toString();
                    if (!TextUtils.isEmpty(f)) {
                        buffer.append(f);
                    } else {
                        buffer.append("--");

                    }
                } else {
                    buffer.append("--");
                }
                holder.setTextNotNull(R.id.item_border_content, buffer.toString());
                Log.e("tag", "=" + map.get("obj_name"));
            } else {
                holder.setTextNotNull(R.id.item_border_content, "--");
            }
        } else if (viewType.equals("M_link_close")) {//关闭原因
            if (map.get("obj_name") != null) {
                // The value is cast, so obj_name must be a String here and in the order and task
                // branches.
                holder.setTextNotNull(R.id.item_border_content, (String) map.get("obj_name"));
            } else {
                holder.setTextNotNull(R.id.item_border_content, "--");
            }
        } else if (viewType.equals("M_link_Order")) {//关联工单
            if (map.get("obj_name") != null) {
                holder.setTextNotNull(R.id.item_border_content, (String) map.get("obj_name"));

                // isOrder only forces black text; when false the layout's own text color stays.
                if (isOrder) {
                    holder.setTextColor(R.id.item_border_content, mContext.getResources().getColor(R.color.TextBlack_272727));
                }
            } else {
                holder.setTextNotNull(R.id.item_border_content, "--");
            }
        } else if (viewType.equals("M_link_Task")) {//关联任务
            if (map.get("obj_name") != null) {
                holder.setTextNotNull(R.id.item_border_content, (String) map.get("obj_name"));
            } else {
                holder.setTextNotNull(R.id.item_border_content, "--");
            }
        } else if (viewType.equals("M_link_Map")) {//地图
            StringBuffer buffer = new StringBuffer();
            if (map.get("x") != null && map.get("y") != null) {
                buffer.append("(" + map.get("x") + "," + map.get("y") + ")");
                // Both coordinates can be non-null but empty; x "" and y "" build exactly "(,)",
                // which is shown as "--", while x "1.5" and y "" still shows "(1.5,)".
                if ("(,)".equals(buffer.toString())) {
                    holder.setTextNotNull(R.id.item_border_content, "--");
                } else {
                    holder.setTextNotNull(R.id.item_border_content, buffer.toString());
                }

            } else {
                holder.setTextNotNull(R.id.item_border_content, "--");
            }
        }
    }

    @Override
    protected void onItemClick(int position) {
        // With canEdit false every tap is ignored, even when a listener exists.
        if (canEdit) {
            try {
                if (mListener != null) {
                    Map map = mBeans.get(position);
                    if (viewType.equals("M_link_Order")) {//关联工单
                        String obj_type = (String) map.get("obj_type");
                        String obj_id = (String) map.get("obj_id");
                        // Only obj_type "2" opens order details; rows with any other type do
                        // nothing when tapped.
                        if ("2".equals(obj_type)) {
                            mListener.click(ItemClickListener.SKIP_ORDER_DETAILS, obj_id, null);
                        }
                    } else if (viewType.equals("M_link_Task")) {//子任务
                        String obj_type = (String) map.get("obj_type");
                        String obj_id = (String) map.get("obj_id");
                        if ("3".equals(obj_type)) {
                            mListener.click(ItemClickListener.SKIP_TASK_DETAILS, obj_id, null);
                        }
                    } else if (viewType.equals("M_link_close")) {//关闭原因
                        String obj_type = (String) map.get("obj_type");
                        String obj_id = (String) map.get("obj_id");
                        // Each close-reason obj_type maps to its own jump code: "1" to REPEAT, "2"
                        // to NOTE and "0" to WRONG; other values are ignored.
                        if ("1".equals(obj_type)) {//重复
                            mListener.click(ItemClickListener.SKIP_CLOSE_REASON_REPEAT, obj_id, null);
                        } else if ("2".equals(obj_type)) {//转小记
                            mListener.click(ItemClickListener.SKIP_CLOSE_REASON_NOTE, obj_id, null);
                        } else if ("0".equals(obj_type)) {//录错
                            mListener.click(ItemClickListener.SKIP_CLOSE_REASON_WRONG, obj_id, null);
                        }
                    } else if (viewType.equals("M_link_Map")) {//电子地图定位
                        // floorKey is required because it is passed as the id; without it the tap
                        // is dropped.
                        if(map.get("floorKey")==null){
                            return;

                        }
                        GisCoordinate gisCoordinate = new GisCoordinate();
                        // Coordinates are optional: when x or y is missing, the listener still
                        // gets a GisCoordinate, but its fields are left unset.
                        if(map.get("x")!=null&&map.get("y")!=null){
                            gisCoordinate.x = (String) map.get("x");
                            gisCoordinate.y = (String) map.get("y");
                            gisCoordinate.description = (String) map.get("description");
                        }
                        mListener.click(ItemClickListener.SKIP_MAP_DETAILS, (String) map.get("floorKey"), gisCoordinate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * It stays null when the context does not implement the interface, which turns onItemClick
     * into a no-op.
     */
    private ItemClickListener mListener;

    public interface ItemClickListener {
        int SKIP_CLOSE_REASON_WRONG = 0;//关闭原因
        int SKIP_CLOSE_REASON_REPEAT = 1;//关闭原因
        int SKIP_CLOSE_REASON_NOTE = 2;//关闭原因
        int SKIP_ORDER_DETAILS = 3;//跳转工单
        int SKIP_TASK_DETAILS = 4;//跳转任务
        int SKIP_MAP_DETAILS = 5;//电子地图

        /**
         * type is one of the SKIP_ codes. type_id is obj_id, or floorKey for map rows.
         * gisCoordinate is non-null only for SKIP_MAP_DETAILS.
         */
        void click(int type, String type_id, GisCoordinate gisCoordinate);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, so getItemLayoutId gets the same argument for all rows and
        // picks its layout from the context instead.
        return 0;
    }

}
