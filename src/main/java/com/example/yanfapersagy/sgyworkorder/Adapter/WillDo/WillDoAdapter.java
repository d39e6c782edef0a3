/*
 * Binds the to-do RecyclerView, whose rows are Universal_Cell_Class items. The string cell_Type,
 * "cell1" to "cell6", drives getItemViewType, which turns it into a number that getItemLayoutId
 * maps to a layout. onBindDataToView makes the same choice when it fills the row from cell_Value.
 * onItemClick and onSingleViewClick turn a clicked position, and for the latter the clicked view's
 * id, into a Constant code. That code is passed with the position to the single click listener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 待办页面数据适配
 */
public class WillDoAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * 常量小类
     */
    public static class Constant {
        //cell类型
        public static final int TASK_NODE = 0;
        /**
         * Values 0 to 9 name cell kinds and 10 to 15 button events, but all of them travel
         * together as subTag. TASK_NODE and ORDER are sent for the two links in a cell1 row, not
         * for a cell kind.
         */
        public static final int ORDER = 1;
        public static final int WILL_CHECK_TITLE = 2;
        public static final int WILL_CHECK_ITEM = 3;
        public static final int WILL_ASSIGN_TITLE = 4;
        public static final int WILL_ASSIGN_ITEM = 5;
        public static final int WILL_GRAB_TITLE = 6;  //抢单标题
        public static final int WILL_GRAB_ITEM = 7;  //抢单项
        public static final int WILL_COMMENT_TITLE = 8;
        public static final int WILL_COMMENT_ITEM = 9;

        //事件值
        public static final int WILL_COMMENT_BUTTON = 10;
        public static final int WILL_ASSIGN_BUTTON = 11;
        /**
         * GRAB and EXECUTE both come from the same btn_grab and are chosen by the row's robbing
         * flag, while BACK comes from btn_chargeBack.
         */
        public static final int WILL_GRAB_BTN_GRAB = 12;
        public static final int WILL_GRAB_BTN_IGNORE = 13;
        public static final int WILL_GRAB_BTN_EXECUTE = 14;
        public static final int WILL_GRAB_BTN_BACK = 15;
    }

    public interface onWillDoAdapterClickListener {
        /**
         * tag carries the adapter position of the clicked row and subTag one Constant value, so a
         * receiver has to look the row up again by position.
         */
        void onClick(int tag, int subTag);
    }

    /**
     * Only one listener is held: setListener replaces it, and null turns every click event off.
     */
    private onWillDoAdapterClickListener mListener;

    public WillDoAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    public void setListener(onWillDoAdapterClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // Only one of map and result is filled, depending on cell_Value's runtime type, and the
        // other stays null. cell1 and cell2 expect a Map of strings, cell3 to cell6 a
        // GetCheckAssignExecuteListBean. The Map cast is unchecked, so non-string values fail only
        // where they are read.
        Map<String, String> map = null;
        GetCheckAssignExecuteListBean result = null;
        if (bean.cell_Value instanceof Map){
            map = (Map<String, String>) bean.cell_Value;
        }
        else if (bean.cell_Value instanceof GetCheckAssignExecuteListBean) {
            result = (GetCheckAssignExecuteListBean) bean.cell_Value;
        }

        switch (bean.cell_Type) {
            case "cell1":
                //工单
                holder.setText(R.id.tv_orderNum, map.get("showText_orderNum"))
                        .setText(R.id.tv_taskNum, map.get("showText_taskNum"));
                //设置监听
                holder.setClickListener(R.id.ll_task);
                holder.setClickListener(R.id.ll_order);
                break;
            case "cell2":
                //分组表头
                String num = map.get("showText_num");
                // Header text joins state and count, e.g. state "A" and num "3" give "A (3)". A
                // missing key shows as "null" through string concatenation.
                holder.setText(R.id.tv_num, map.get("showText_state")+ " (" + num + ")");
                //查看全部
                holder.setVisible(R.id.btn_lookAtAll_check)
                        .setClickListener(R.id.btn_lookAtAll_check);
                break;
            case "cell3":
                //待核实项
                if (!CommonUtils.IsNull(result.recommend_control))
                    holder.setText(R.id.tv_state, CommonUtils.getCheckDescription(result.recommend_control.get(0).recommend_control_code,
                        true));
                holder.setTextNotNull(R.id.tv_introduce, result.summary)
                        .setProjectName(R.id.tv_project_name, result.project_name);
                break;
            case "cell4": {
                //待指派项

                //工单来源
                String resource = "";
                // An empty source code shows the labelled placeholder. Codes "1" to "3" map to
                // plain names without the label, and any other code leaves an empty string.
                if (TextUtils.isEmpty(result.order_from_type)) {
                    resource = "工单来源：--";
                } else {
                    switch (result.order_from_type) {
                        case "1":
                            resource = "正常创建";
                            break;
                        case "2":
                            resource = "工单计划";
                            break;
                        case "3":
                            resource = "事件";
                            break;
                    }
                }
                //时间
                String request_start_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", result.ask_start_time);
                String start = "要求开始：" + (TextUtils.isEmpty(request_start_time) ? "--" : request_start_time);
                String request_end_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", result.ask_end_time);
                String end = "要求完成：" + (TextUtils.isEmpty(request_end_time) ? "--" : request_end_time);
                String create_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", result.create_time);
                String publishTime = "发布时间：" + (TextUtils.isEmpty(create_time) ? "--" : create_time);
                holder.setTextNotNull(R.id.tv_urgency, result.urgency)
                        .setTextNotNull(R.id.tv_work_type, result.work_type_name)
                        .setTextNotNull(R.id.tv_order_type, result.order_type_name)
                        .setTextNotNull(R.id.tv_introduce, result.summary)
                    .setProjectName(R.id.tv_project_name, result.project_name)
                        .setTextNotNull(R.id.tv_startTime, start)
                        .setTextNotNull(R.id.tv_endTime, end)
                        .setTextNotNull(R.id.tv_publishTime, publishTime)
                        .setTextNotNull(R.id.tv_resource, resource)
                        .setClickListener(R.id.btn_assign);

                // The inner Constant class shadows the imported ToolClass one, hence the full
                // name. The project row is hidden when that global project_id is non-empty or the
                // bean has no project name, and shown otherwise.
                if (!CommonUtils.IsNull(com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.project_id) || CommonUtils.IsNull(result.project_name)) {
                    holder.setInVisible(R.id.ll_project_name);
                } else {
                    holder.setVisible(R.id.ll_project_name);
                }

                // Both branches set a background because holders are reused across rows; only the
                // exact urgency "高" gets the red style.
                if ("高".equals(result.urgency)) {
                    holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_red_fff0f0);
                } else {
                    holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_gray_f2f3f6);
                }
                break;
            }
            case "cell5": {
                //待评论项
                //要求完成
                String request_end_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", result.ask_end_time);
                String requestEndTime = "要求完成时间：" + (TextUtils.isEmpty(request_end_time) ? "--" : request_end_time);

                //发布时间
                String create_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", result.create_time);
                String publishTime = "发布时间：" + (TextUtils.isEmpty(create_time) ? "--" : create_time);

                //实际完成时间
                String finish_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", result.real_finish_time);
                String actualFinishTime = "实际完成时间：" + (TextUtils.isEmpty(finish_time) ? "--" : finish_time);

                holder.setTextNotNull(R.id.tv_urgency, result.urgency)
                        .setTextNotNull(R.id.tv_work_type, result.work_type_name)
                        .setTextNotNull(R.id.tv_order_type, result.order_type_name)
                        .setTextNotNull(R.id.tv_introduce, result.summary)
                        .setProjectName(R.id.tv_project_name, result.project_name)
                        .setTextNotNull(R.id.tv_publishTime, publishTime)
                        .setTextNotNull(R.id.tv_endTime, requestEndTime)
                        .setTextNotNull(R.id.tv_realEndTime, actualFinishTime)
                        .setClickListener(R.id.btn_comment);
                if ("高".equals(result.urgency)) {
                    holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_red);
                } else {
                    holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_gray);
                }
                break;
            }
            case "cell6": {
                //待抢单项
                //工单来源
                String resource = "";
                // Unlike cell4, every source text here includes the label prefix, and unknown
                // codes still leave it empty.
                if (TextUtils.isEmpty(result.order_from_type)) {
                    resource = "工单来源：--";
                } else {
                    switch (result.order_from_type) {
                        case "1":
                            resource = "工单来源：正常创建";
                            break;
                        case "2":
                            resource = "工单来源：工单计划";
                            break;
                        case "3":
                            resource = "工单来源：事件";
                            break;
                    }
                }
                //要求开始时间
                String request_start_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", result.ask_start_time);
                String start = "要求开始：" + (TextUtils.isEmpty(request_start_time) ? "--" : request_start_time);
                //要求完成时间
                String request_end_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", result.ask_end_time);
                String end = "要求完成：" + (TextUtils.isEmpty(request_end_time) ? "--" : request_end_time);
                //发布时间
                String create_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", result.create_time);
                String publishTime = "发布时间：" + (TextUtils.isEmpty(create_time) ? "--" : create_time);
                //抢单按钮
                String flagGrab = CommonUtils.IsNull(result.recommend_control) ? "0": result.recommend_control.get(0).robbing_flag;

                holder.setTextNotNull(R.id.tv_urgency, result.urgency)
                        .setTextNotNull(R.id.tv_work_type, result.work_type_name)
                        .setTextNotNull(R.id.tv_order_type, result.order_type_name)
                        .setTextNotNull(R.id.tv_introduce, result.summary)
                        .setProjectName(R.id.tv_project_name, result.project_name)

                        .setTextNotNull(R.id.tv_startTime, start)
                        .setTextNotNull(R.id.tv_endTime, end)
                        .setTextNotNull(R.id.tv_publishTime, publishTime)
                        .setTextNotNull(R.id.tv_resource, resource)
                        .setTextNotNull(R.id.btn_grab, flagGrab.equals("0") ? "抢单" : "确认执行")
                        .setClickListener(R.id.btn_grab)
                        .setClickListener(R.id.btn_chargeBack);

                TextView btn_grab = (TextView) holder.getView(R.id.btn_grab);
                // Styling tests for "1" exactly. "1" gives the green button and shows
                // btn_chargeBack; every other flag gives the gray button and hides it. Both
                // branches run on each bind so a recycled row does not keep the previous style.
                if ("1".equals(flagGrab)) {
                    btn_grab.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_green_15));
                    btn_grab.setTextColor(mContext.getResources().getColor(R.color.TextWhite_ffffff));
                    holder.setVisible(R.id.btn_chargeBack);
                } else {
                    btn_grab.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_gray_15));
                    btn_grab.setTextColor(mContext.getResources().getColor(R.color.TextBlack_262626));
                    holder.setInVisible(R.id.btn_chargeBack);
                }

                if ("高".equals(result.urgency)) {
                    holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_red);
                } else {
                    holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_gray);
                }

                break;
            }
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // View type numbers come from getItemViewType. A 0, produced by an unknown cell_Type,
        // falls through to layout id 0.
        switch (viewType) {
            case 1:
                return R.layout.fragment_will_do_item1;
            case 2:
                return R.layout.fragment_will_do_item2;
            case 3:
                return R.layout.fragment_will_do_item3;
            case 4:
                return R.layout.fragment_will_do_item4;
            case 5:
                return R.layout.fragment_will_do_item5;
            case 6:
                return R.layout.fragment_will_do_item6;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        //视图类型与cell编号一致
        switch (mBeans.get(position).cell_Type) {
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
        }
        return 0;
    }
    @Override
    protected void onItemClick(int position) {
        // Only item rows cell3 to cell6 report whole-row clicks, each with its _ITEM constant;
        // cell1 and cell2 rows send nothing here.
        String type = mBeans.get(position).cell_Type;
        if (mListener == null) return;
        switch (type) {
            case "cell3":
                mListener.onClick(position, Constant.WILL_CHECK_ITEM);
                break;
            case "cell4":
                mListener.onClick(position, Constant.WILL_ASSIGN_ITEM);
                break;
            case "cell5":
                mListener.onClick(position, Constant.WILL_COMMENT_ITEM);
                break;
            case "cell6":
                mListener.onClick(position, Constant.WILL_GRAB_ITEM);
                break;
        }
    }

    @Override
    protected void onSingleViewClick(View view, int position) {
        if (mListener == null) return;
        switch (view.getId()) {
            // click_type in the header's map picks the group whose title event is sent: "1" check,
            // "2" assign, "3" comment, "4" grab, and other values send nothing. The cast holds
            // only if cell_Value is a HashMap.
            case R.id.btn_lookAtAll_check:
                //查看更多
                HashMap mapCheck = (HashMap) mBeans.get(position).cell_Value;
                String tag = (String) mapCheck.get("click_type");
                switch (tag) {
                    case "1":
                        mListener.onClick(position, Constant.WILL_CHECK_TITLE);
                        break;
                    case "2":
                        mListener.onClick(position, Constant.WILL_ASSIGN_TITLE);
                        break;
                    case "3":
                        mListener.onClick(position, Constant.WILL_COMMENT_TITLE);
                        break;
                    case "4":
                        mListener.onClick(position, Constant.WILL_GRAB_TITLE);
                        break;
                }
                break;
            case R.id.btn_assign:
                mListener.onClick(position, Constant.WILL_ASSIGN_BUTTON);
                break;
            case R.id.btn_grab:
                // The flag is read again from the bean rather than from the button text, using the
                // same "1" test as the green style in binding. A first entry whose robbing_flag is
                // "1" sends EXECUTE, and anything else sends GRAB.
                GetCheckAssignExecuteListBean grabData = (GetCheckAssignExecuteListBean) mBeans.get(position).cell_Value;
                if (!CommonUtils.IsNull(grabData.recommend_control) && "1".equals(grabData.recommend_control.get(0).robbing_flag)) {
                    mListener.onClick(position, Constant.WILL_GRAB_BTN_EXECUTE);
                } else {
                    mListener.onClick(position, Constant.WILL_GRAB_BTN_GRAB);
                }
                break;
            case R.id.btn_chargeBack:
                mListener.onClick(position, Constant.WILL_GRAB_BTN_BACK);
                break;
            case R.id.btn_comment:
                mListener.onClick(position, Constant.WILL_COMMENT_BUTTON);
                break;
            // ll_task and ll_order belong to the cell1 row and reuse TASK_NODE and ORDER as event
            // values.
            case R.id.ll_task:
                mListener.onClick(position, Constant.TASK_NODE);
                break;
            case R.id.ll_order:
                mListener.onClick(position, Constant.ORDER);
                break;
        }
    }
}
